import java.io.Serializable;
import java.util.Vector;

/**
 * Inhalt einer Maske fuer den Client (gepackt an EbusIClient.maskeAdd): Felder und Texte (v),
 * Feldwerte (v3), Boxen (v4), sonstige Auftraege (v5), dazu Fenster und Startfeld fuer
 * startMaske.
 */
public class EbusMaskAdd implements Serializable {

  public int nr;          // Nummer der Maske beim Client (Ergebnis von maske(...))
  public Vector v;        // EbusMaskAddField / EbusMaskAddText
  public Vector v3;       // Anzeigewerte der Felder (sendText)
  public Vector v4;       // EbusBoxData
  public Vector v5;       // verarbeite_sonstiges
  public int window;
  public int fieldnr;

  public EbusMaskAdd(int nr, Vector v, Vector v3, Vector v4, Vector v5, int window, int fieldnr) {
    this.nr = nr;
    this.v = v;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.window = window;
    this.fieldnr = fieldnr;
  }
}
