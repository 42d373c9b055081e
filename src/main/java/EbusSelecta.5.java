import java.awt.Graphics2D;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener {
  /**
   * referiert das ebus-objekt für die freigabe des jdialogs
   */
  Ebus ebus;
  /**
   * das eBus Tabellen Modell
   */
  DefaultTableModel tableModel;
  DefaultTableModel fixtableModel=null;
  /**
   * da jtable
   */
  public JTable jtable;
  /**
   * die fixe jtable
   */
  JTable fixtable=null;
  /**
   * array von ident genannt
   */
  String[] tabelle = null;
  /**
   * varnr von ident genannt
   */
  int varNrTabelle = 0;
  /**
   * zeilen des select
   */
  Vector zeilen = null;
  /**
   * die kopie für das table model
   */
  private Vector tableZeilen = null;
  private Vector spaltenBez   = null;
  private Vector fixspaltenBez   = null;
  /**
   * array für checkbox ja/nein
   */
  public int[] spalten_checkbox = null;
  public int[] fixspalten_checkbox = null;
  /**
   * maximal anzahl zeilen im select
   */
  int select_maxzeil = 0;
  /**
   * effektive anzahl zeilen im selecta
   */
  int anzahl_zeilen = 0;
  /**
   * anzahl der spalten
   */
  int anzahl_spalten = 0;
  /**
   * Column count including the fixed columns.
   */
  private int gesamt_spalten = 0;
  /**
   * trennzeichen
   */
  String trennz = null;
  /**
   * rechtsbündig
   */
  char rechts;
  /**
   * zentriert
   */
  char zentriert;
  /**
   * farbe
   */
  private char farbzeichen;
  /**
   * bildzeichen
   */
  char bildzeichen;
  /**
   * checkbox zeichen
   */
  char checkbox_char;
  /**
   * markier zeichen
   */
  char markier_char;
  /**
   * unterprogramm-nr
   */
  public int unterprogNr;
  /**
   * ob zeilenzwischenraum im multiline display vergrössert wird
   */
  int splithandle =0;
  /**
   * ausrichtung der spalten
   */
  private int ausrichtung[];
  /**
   * auf was steht der cursor
   */
  public int aktZeile = 0;
  /**
   * zeile zur Übermitlung des index
   */
  int eb_sela = 1;
  /**
   * ausgangs string für die überschriften
   */
  String spaltenUeberschrift;
  public EbusSelectaElement on_selectline_element=null;
  /**
   * Number of leading columns shown in the separate fixed table.
   */
  int fixcolumns = 0;
  private String inidatei_eintrag="";
 
  
  /**
   * One cell with its text, 1-based column and alignment. row, column, width and height stay -1
   * until set.
   */
  class EbusSelectaElement {
    String wert;
    int spalte, ausrichtung;
    BufferedImage bi=null;
    BufferedImage bi2=null;
    Graphics2D g2=null;
    boolean isSelected=false;
    int height=-1;
    int width=-1;
    int row=-1;
    int column=-1;
    
    public EbusSelectaElement(String wert, int spalte, int ausrichtung) {
      this.wert = wert;
      this.spalte = spalte;
      this.ausrichtung = ausrichtung;
    }
  }

  /**
   * Stores column order and widths as "modelIndex,width;" pairs under the "Select" section.
   * Nothing is stored when eb_save_select is 0.
   */
  private void save_spalten() {
    String line = "";
    if(ebus.eb_save_select==0)return;
    TableColumnModel aColumnModel;
    TableColumn aColumn;
    int c;

    // Must run before the write, since the write uses ebus.ini_dateiname.
    ebus.make_ini_dateiname();


    if(fixcolumns>0){
      aColumnModel = fixtable.getColumnModel();
      for (c=0; c<aColumnModel.getColumnCount(); c++) {
            aColumn = aColumnModel.getColumn(c);
        line = line + aColumn.getModelIndex() + "," + 
                         aColumn.getWidth() + ";";
      }
    }

    aColumnModel = jtable.getColumnModel();
    for (c=0; c<aColumnModel.getColumnCount(); c++) {
          aColumn = aColumnModel.getColumn(c);
      // Main-table model indices are shifted by fixcolumns so both tables share one column
      // numbering. With fixcolumns=2, a main column with model index 0 and width 80 is saved as
      // "2,80;".
      line = line + (aColumn.getModelIndex()+fixcolumns) + "," + 
                       aColumn.getWidth() + ";";
    }

    EbusFile.writeProfileString(ebus, ebus.ini_dateiname, "Select", make_entry(), line, 0);
  }
  
  
  final String entferneFarbe(String s) {
    if(s.length()>0)
      if(s.charAt(0)==markier_char)s = s.substring(1);
    // The colour prefix is the colour char plus one digit, or plus '-' and one digit. With F as
    // the colour char, "F5Text" and "F-3Text" both become "Text".
    if(s.length()>1)
      if(s.charAt(0)==farbzeichen){
        if(s.charAt(1)=='-')s = s.substring(3);
        else s = s.substring(2);
      }
        
    return s;
  }

  /**
   * Order is marker, colour, then at most one of picture, right, centre or checkbox.
   */
  final String entferneAttr(String s) {
    s=entferneFarbe(s);
    if(s.length()>0)
      if(s.charAt(0)==bildzeichen)s = s.substring(1);
      else if(s.charAt(0)==rechts)s = s.substring(1);
      else if(s.charAt(0)==zentriert)s = s.substring(1);
      else if(s.charAt(0)==checkbox_char)s = s.substring(1);
    return s;
  }

  /**
   * Returns the prefixes that entferneAttr strips, in the same order. A marker, colour or
   * attribute char set to ' ' is never taken as a prefix.
   */
  private String holeAttr(String value) {
    String ret="";
    if(value.length()>0)
      if(value.charAt(0)==markier_char && markier_char!=' '){
        ret+=value.substring(0,1);
        value = value.substring(1);
      }
    if(value.length()>1)
      if(value.charAt(0)== farbzeichen && farbzeichen!=' '){
        if(value.charAt(1)=='-'){
          ret+=value.substring(0,3);value = value.substring(3);
        }
        else{
          ret+=value.substring(0,2);value = value.substring(2);
        }
      }
    if(value.length()>0)
      if(value.charAt(0)==bildzeichen && bildzeichen!=' '){
        ret+=value.substring(0,1);
      }
      else if(value.charAt(0)==rechts && rechts!=' '){
        ret+=value.substring(0,1);
      }
      else if(value.charAt(0)==zentriert && zentriert!=' '){
        ret+=value.substring(0,1);
      }
      else if(value.charAt(0)==checkbox_char && checkbox_char!=' '){
        ret+=value.substring(0,1);
      }

    return ret;
  }
  
  
  /**
   * Parses the sign and digit after the colour char, so "F-3" gives -3 and "F5" gives 5. The
   * result is -99 when there is no colour prefix.
   */
  final int holeFarbe(String s) {
    if(s.length()>1)
      if(s.charAt(0)==farbzeichen){
        if(s.charAt(1)=='-')return ebus.__atoi(s.substring(1,3));
        return ebus.__atoi(s.substring(1,2));
      }
    
    return -99;
  }

  
  /**
   * width and height default to -1 and must be set positive first, since BufferedImage rejects
   * sizes of 0 or less. g2 draws only into bi.
   */
  public void createBi(){
      on_selectline_element.bi = new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      on_selectline_element.bi2 = new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      if(on_selectline_element.bi!=null)
        on_selectline_element.g2 = on_selectline_element.bi.createGraphics();
  }
  
  /**
   *aktualisiert das select, die aktuelle zeile bleibt erhalten
   */
  public void refreshSelect(int fall) {
    // Saved and restored so the cursor row survives the reload.
    int aktZeile = this.aktZeile;
    // Cases 1 to 3 reload with modes 10 to 12. A result of 0 closes the dialog. Any other value
    // only redisplays the cursor.
    switch (fall) {
      case 1:
        if (holenSelectDaten(10) == 0)
          dialogBeenden();
        break;
      case 2:
        if (holenSelectDaten(11) == 0)
          dialogBeenden();
        break;
      case 3:
        if (holenSelectDaten(12) == 0)
          dialogBeenden();
        break;
    }
    this.aktZeile = aktZeile;
    anzeigenAktZeile();
  }

  /**
   *aktualisiert das ganze selecta
   *@param anz_neu int anzahl der zeilen
   *@param f_zeile int zeile
   *@param f_spaltenUeb String spaltenueberschriften
   *@param s String ein Elementstring des Arrays
   *@param tabelle String[] d.tabellenarray
   */
  public void refreshSelecta(
    int anz_neu,
    int f_zeile,
    String f_spaltenUeb,
    String s,
    String[] tabelle) {
    // Only a non-empty header string resets the header vectors and rereads the saved column
    // layout.
    if (!f_spaltenUeb.equals("")) {
      spaltenUeberschrift = f_spaltenUeb;
      spaltenBez   = new Vector(anzahl_spalten,1);
      if(fixcolumns>0){
        fixspaltenBez   = new Vector(fixcolumns,1);
      }
      inidatei_eintrag=EbusFile.getProfileString(null,ebus.ini_dateiname,"Select",make_entry(),0);
    }

    if (ebus.ist_client) {
      try {
        EbusIServer programmobject =
          (EbusIServer) ebus.programmobject;
        // anz_neu<=0 with f_zeile>0 replaces one line, taken from s or else from element [1] of
        // the fetched array. Any other call replaces the whole table.
        if (anz_neu <= 0 && f_zeile > 0) {
          if (s != null)
            this.tabelle[f_zeile] = s;
          else {
            String[] line1 =
              programmobject.getServerStringArray(
                ebus.user_nr,
                unterprogNr,
                varNrTabelle,
                f_zeile);
            this.tabelle[f_zeile] = line1[1];
          }
        } else if (tabelle != null)
          this.tabelle = tabelle;
        else
          this.tabelle =
            programmobject.getServerStringArray(
              ebus.user_nr,
              unterprogNr,
              varNrTabelle,
              -1);
      } catch (Exception ex) {
        ebus.exception(ex);
        // A failed server call leaves the table as it was and skips the display update.
        return;
      }
    } else {
      if (anz_neu <= 0 && f_zeile > 0) {
        if (s != null)
          this.tabelle[f_zeile] = s;
        else {
          EbusMain programmobject = (EbusMain) ebus.programmobject;
          if (unterprogNr == 0) {
            String[] line1 =
              (String[]) programmobject.getStringArray(
                varNrTabelle,
                f_zeile);
            this.tabelle[f_zeile] = line1[1];
          } else {
            Vector unterprogramme = programmobject.unterprogramme;
            // An unterprogNr beyond the subprogram list leaves tabelle unchanged.
            if (unterprogNr < unterprogramme.size()) {
              EbusSubProg eups =
                (EbusSubProg) unterprogramme.elementAt(unterprogNr);
              String[] line1 =
                (String[]) eups.prog.getStringArray(
                  varNrTabelle,
                  f_zeile);
              this.tabelle[f_zeile] = line1[1];
            }
          }
        }
      } else if (tabelle != null)
        this.tabelle = tabelle;
  else{
    EbusMain programmobject = (EbusMain) ebus.programmobject;
    if (unterprogNr == 0)
      this.tabelle =
        (String[]) programmobject.getStringArray(varNrTabelle, -1);
    else {
      Vector unterprogramme = programmobject.unterprogramme;
      if (unterprogNr < unterprogramme.size()) {
        EbusSubProg eups =
          (EbusSubProg) unterprogramme.elementAt(unterprogNr);
        this.tabelle = (String[]) eups.prog.getStringArray(varNrTabelle, -1);
      }
    }
  }
    }

      // Table and model changes run on the event dispatch thread. The data fetch above runs on the
      // calling thread.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
    int alteAnzahl = anzahl_zeilen;
    // Rebuild everything when f_zeile is 0 or the row count changes. Otherwise update only row
    // f_zeile.
    if (f_zeile == 0
      || (anz_neu > 0 && anz_neu != anzahl_zeilen)) {
      if (anz_neu > 0) {
        anzahl_zeilen = anz_neu;
        select_maxzeil = anzahl_zeilen;
      }
      // eb_sela is 1-based and aktZeile is 0-based.
      aktZeile = eb_sela - 1;

      // A new header string needs the model built with mode 2. Otherwise mode 0 keeps the existing
      // headers.
      if (!f_spaltenUeb.equals(""))
                tableModelErzeugen(2);

      else
                tableModelErzeugen(0);

      if (anz_neu < alteAnzahl) {
                tableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);
        if(fixtableModel!=null)fixtableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);
      } else {
                tableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
        if(fixtableModel!=null)fixtableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
      }
      if (splithandle > 0)
                jtable.validate();
    } else if (f_zeile > 0 && f_zeile <= anzahl_zeilen) {
      // der parameter tabelle verdeckt hier das feld, daher EbusSelecta.this.tabelle
      Vector v = new Vector(gesamt_spalten,1);
          Vector manzeilen = new Vector(gesamt_spalten,1);
          Vector manzeilen2=null;
          Vector v2=null;
          if(fixcolumns>0){
            v2=new Vector(fixcolumns,1);
            manzeilen2 = new Vector(fixcolumns,1);
          }

      for (int jj = 1; jj <= gesamt_spalten; jj++) {
            // A single column takes the whole line unsplit, so trennz is not used.
            if(gesamt_spalten==1){
              v.add(
                new EbusSelectaElement(
                  EbusSelecta.this.tabelle[f_zeile],
                  1,
                  ausrichtung[jj]));
              manzeilen.add(EbusSelecta.this.tabelle[f_zeile]);
            }
            else if(jj<=fixcolumns){
              v2.add(
                new EbusSelectaElement(
                  EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj),
                  jj,
                  ausrichtung[jj]));
              // Fixed columns use their own flags, indexed jj-1.
              if(fixspalten_checkbox[jj-1]==1){
                String s = EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj);
                // A checkbox cell becomes true only when its text starts with ebus.eb_check_y. An
                // empty text gives false.
                if (s.length()>0 && s.charAt(0)
                  == ebus.eb_check_y)
                  manzeilen2.add(new Boolean(true));
                else
                  manzeilen2.add(new Boolean(false));
              }else manzeilen2.add(EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj));
            }else{
            v.add(
                new EbusSelectaElement(
                  EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj),
                  jj,
                  ausrichtung[jj]));
            // Main-table checkbox flags start after the fixed columns. With fixcolumns=2, jj=3
            // reads spalten_checkbox[0].
            if(spalten_checkbox[(jj-1)-fixcolumns]==1){
              String s = EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj);
              if (s.length()>0 && s.charAt(0)
                == ebus.eb_check_y)
                manzeilen.add(new Boolean(true));
              else
                manzeilen.add(new Boolean(false));
            }else manzeilen.add(EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj));
            }
      }
        // tabelle lines are 1-based (tabelle[f_zeile]) while model rows are 0-based, so line
        // f_zeile is row f_zeile-1.
        zeilen.set(f_zeile - 1, v);
          tableZeilen.set(f_zeile-1,manzeilen);
            tableModel
              .fireTableRowsUpdated(f_zeile - 1, f_zeile - 1);
          if(fixtableModel!=null){
            zeilen.set(f_zeile - 1, v2);
            tableZeilen.set(f_zeile-1,manzeilen2);
              fixtableModel
                .fireTableRowsUpdated(f_zeile - 1, f_zeile - 1);
          }
    }
        anzeigenAktZeile();
        }
      });
  }

}
