import java.io.Serializable;
import java.util.Vector;

/**
 * Ergebnis eines Macros: Rueckgabewert, Sprungwuensche (Maske, Feld, naechstes Feld, Ende),
 * Transferwerte und die gesammelten Auftraege an die Oberflaeche (Anzeigen, Tasten, Events,
 * Listen-Refresh, Sonstiges). Im 2-Tier-Betrieb gepackt zum Client (getBytes).
 */
public class EbusMacroRetcode implements Serializable {

  public int retcode;
  public boolean endprog;
  public boolean endmenue;
  public int gotoMaske;
  public int masknr;
  public int fieldnr;
  public int absolute_fieldnr;
  public int nextfield;
  public int neue_feldnr = 0;          // Server: Feld nach den Macro-vorher der Folgefelder

  // Transferwerte
  public int eb_trans;
  public double eb_ndata;
  public String eb_adata;
  public int eb_key;
  public Vector ebtransfer = null;     // EbusTransfer der uebersprungenen Felder

  public int displayAll;
  public int endselect;
  public int eb_sela;
  public int eb_sel_pos;

  // Auftraege an die Oberflaeche
  public EbusOnKey[] onKey = null;     // neue Tastenbelegung, null: unveraendert
  public int onKey_unterprogNr = 0;
  public Vector onEvent = null;
  public Vector display = null;
  public Vector selrefresh = null;
  public Vector sonstiges = null;

  public EbusMacroRetcode(Ebus ebus, int retcode, boolean endprog, int gotoMaske, int masknr,
                          int fieldnr, int absolute_fieldnr, int nextfield, int eb_trans,
                          double eb_ndata, String eb_adata, boolean endmenue, int displayAll,
                          int endselect, int eb_sela, int eb_sel_pos) {
    this.retcode = retcode;
    this.endprog = endprog;
    this.gotoMaske = gotoMaske;
    this.masknr = masknr;
    this.fieldnr = fieldnr;
    this.absolute_fieldnr = absolute_fieldnr;
    this.nextfield = nextfield;
    this.eb_trans = eb_trans;
    this.eb_ndata = eb_ndata;
    this.eb_adata = eb_adata;
    this.endmenue = endmenue;
    this.displayAll = displayAll;
    this.endselect = endselect;
    this.eb_sela = eb_sela;
    this.eb_sel_pos = eb_sel_pos;
    // die vom Macro (Event 191) gelieferte Taste; ohne Laufzeit (Standard-Retcode) keine
    if (ebus != null)
      this.eb_key = ebus.eb_key;
  }

  /**
   * Gepackte Form fuer den Client (EbusStatic.unzipRetcode packt sie aus).
   */
  public byte[] getBytes(Ebus ebus) {
    return EbusStatic.zipObject(ebus, this);
  }

  /**
   * Kopie mit allen Werten; die Vectoren und onKey werden mit uebernommen (nicht kopiert).
   */
  public EbusMacroRetcode kopie() {
    EbusMacroRetcode k = new EbusMacroRetcode(null, retcode, endprog, gotoMaske, masknr, fieldnr,
        absolute_fieldnr, nextfield, eb_trans, eb_ndata, eb_adata, endmenue, displayAll, endselect,
        eb_sela, eb_sel_pos);
    k.eb_key = eb_key;
    k.neue_feldnr = neue_feldnr;
    k.ebtransfer = ebtransfer;
    k.onKey = onKey;
    k.onKey_unterprogNr = onKey_unterprogNr;
    k.onEvent = onEvent;
    k.display = display;
    k.selrefresh = selrefresh;
    k.sonstiges = sonstiges;
    return k;
  }
}
