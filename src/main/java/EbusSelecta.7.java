import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Auswahlliste.
 *
 */
public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener
{

private class SelectaBild
  {
  String name;
  ImageIcon icon;

  public SelectaBild(String name, ImageIcon icon)
    {
    this.name = name;
    this.icon = icon;
    }
  }
// --- Ende von class SelectaBild

class EbusSelectaElement
  {
  String wert;
  int spalte;
  int ausrichtung;
  BufferedImage bi=null;     // Programmatische Zeichnungen (Texte, Icons, ...)
  BufferedImage bi2=null;
  Graphics2D g2=null;
  boolean isSelected = false;
  int height = -1;
  int width = -1;
  int row = -1;  // welche Zeile der Tabelle das Element darstellt
  int column = -1;  // welche Spalte der Tabelle das Element darstellt
  
  public EbusSelectaElement(String wert, int spalte, int ausrichtung)
    {
    this.wert = wert; 
    this.spalte = spalte;
    this.ausrichtung = ausrichtung;
    }
  }
// --- Ende von class EbusSelectaElement

Ebus ebus;
public int seltyp;   //  = Art des Auswahlfensters
DefaultTableModel tableModel;  // TableModel fuer normale Tabelle
DefaultTableModel fixtableModel = null;  // TableModel fuer fixe Tabelle
private TimerTask button_timertask = null;
private Timer button_timer = null;
private Window window = null;
public Container contentPane = null;   
public EbusPanel ebusPanel = null;        // EbusPanel aus einer Maske
JPanel parentPanel = null;
EbusMask parentPanel_ebusmask = null;
private EbusMask.EbusField ebusfield = null;
EbusSplitPane esp = null;
private int esp_wtiefe = 0;    // Verschachtelungstiefe ab der SplitPane, in der das Formular sitzt
public JTable jtable;  // Normale Tabelle
JTable fixtable = null; // Fixe Tabelle (optional)
public JScrollPane scrollPane = null;
String [] tabelle = null; // Daten der Tabelle
int varNrTabelle=0;   // Variablennummer der Tabelle
Vector zeilen = null; // Zeilen der normalen Tabelle enthalten EbusSelectaElement Objekte
Vector fixzeilen = null; // Zeilen der fixen Tabelle enthalten EbusSelectaElement Objekte
private Vector bilder = new Vector(5,5);
private int [] spalten_breite=null;
private int spalten_breite_letzt=0;
public int [] spalten_checkbox = null;    // statt der Daten soll eine Checkbox erzeugt werden
public int [] fixspalten_checkbox = null;    // wie spalten_checkbox aber fuer fixspalten
int select_maxzeil=0;
public int retcode=0;
int anzahl_zeilen=0;
int anzahl_spalten=0;
private int gesamt_spalten=0;
String trennz=null;
public int unterprogNr;
private int selaedit_macro_nachher=0;
int splithandle=0; // falls nicht 0: SplitPanel zur Unterteilung der Selecta
public boolean macro_laeuft=false;
public Object macro_sync = new Object();
private int indexInSelects=0; // Nummer des Selects
public boolean selaedit_laeuft=false;
public JTextField textField=null;      // Falls ein Auswahledit Eintrag parallel zur Tabelle existiert
String textField_text="";
public JCheckBox checkbox=null;      // Falls die edit-Spalte eine Checkbox sein soll
private boolean checkbox_isSelected=false;
int textField_nr=0;
public int textField_feldnr=0;
private String feldtyp="";
String searchString = "";
private JPanel splitPanel=null;
public int aktZeile=0;                        // aktZeile = 0 bis anzahl_zeilen-1
int fixcolumns=0;
private String inidatei_eintrag="";
int pixel_zeile;
int zeilen_abstand;
JToggleButton b1 = null;
JToggleButton b2 = null;
JToggleButton b3 = null;
JToggleButton b4 = null;
JToggleButton b5 = null;
JToggleButton b6 = null;

public void showOnEventIcons()
  {
  // Event icons are not shown while the selection edit is running.
  if (selaedit_laeuft) return;
  ebus.akt_icon_typ = 1;
  ebus.akt_icon_uprogNr = unterprogNr;
  ebus.showOnEventIcons();
  }

public void showOnKeyIcons()
  {
  ebus.akt_icon_typ = 0;  // OnKeyIcons
  ebus.akt_icon_uprogNr = unterprogNr;
  // Only entries 1 to 24 with an existing toolbar icon are marked as standard icons.
  for (int i=0; i<ebus.standardOnKey_max; i++)
    if (ebus.standardOnKey[i] > 0 && ebus.standardOnKey[i] < 25 && ebus.toolBarIcons[ebus.standardOnKey[i]] != null) ebus.toolBarIcons[ebus.standardOnKey[i]].standardIcon =1 ;
  ebus.disableStandardIcon(1,0);
  ebus.disableStandardIcon(2,0);
  ebus.disableStandardIcon(5,0);
  ebus.disableStandardIcon(7,0);
  ebus.__showOnKeyIcons();
  }

private void wertSetzen(int varNr, int arrayIndex, String wert)
  {
  try
    {
    if (ebus.ist_client)
      {
      EbusIServer programmobject = (EbusIServer) ebus.programmobject;
      // A negative arrayIndex writes a plain variable, otherwise one array element at that index.
      if (arrayIndex >= 0)
        {
        String [] werte = new String[1];
        werte[0] = wert;
        programmobject.setServerStringArray(ebus.user_nr,unterprogNr,varNr,werte,arrayIndex);
        }
      else
        programmobject.setServerVar(ebus.user_nr,unterprogNr,varNr, wert);
      }
    else // kein Client -> lokal 
    {
    EbusMain programmobject = (EbusMain) ebus.programmobject;
    if (unterprogNr == 0)
      {
      if (arrayIndex >= 0)
        {
        String [] werte = new String[1];
        werte[0] = wert;
        programmobject.setStringArray(varNr,werte,arrayIndex);
        }
      else 
        programmobject.setVar(varNr,wert);
      }
    else  //  ein Unterprogramm
    {
    java.util.Vector unterprogramme = ((EbusMain) ebus.programmobject).unterprogramme;
    // An unknown subprogram number writes nothing.
    if (unterprogNr < unterprogramme.size())
      {
      EbusSubProg prog = (EbusSubProg) unterprogramme.elementAt(unterprogNr);
      if (arrayIndex >= 0)
        {
        String [] werte = new String[1];
        werte[0] = wert;
        prog.prog.setStringArray(varNr,werte,arrayIndex);
        }
      else
        prog.prog.setVar(varNr,wert);
      }
    }
    }
    }
  catch (Exception e) { ebus.exception(e); }
  }

final void bildEintragen(String name, ImageIcon icon)
  {
  SelectaBild bild = new SelectaBild(name,icon);
  bilder.add(bild);
  }

final ImageIcon iconAusPuffer(String name)
  {
  for (int i=0; i<bilder.size(); i++)
    if (name.equals( ((SelectaBild) bilder.elementAt(i)).name))
      return ((SelectaBild) bilder.elementAt(i)).icon;
  return null;
  }

final int holenSelectDaten(int selectArt)
  {
  String [] selectDaten = null;
  String selectParam = "";
  // 20 passes the search string, 25 the current retcode, all others an empty parameter.
  if (selectArt == 20) selectParam = searchString;
  if (selectArt == 25) selectParam = retcode + "";
  try
    {
    if (ebus.ist_client)
      {
      byte zipped [] =  ((EbusIServer) ebus.programmobject).getSelect(ebus.user_nr, unterprogNr, indexInSelects, selectArt,selectParam);
      if (zipped == null) selectDaten = null;
      else selectDaten = (String []) EbusStatic.unzipObject(ebus, zipped);
      }
    else
      {
      EbusMain programmobject = (EbusMain) ebus.programmobject;
      if (unterprogNr == 0) 
        selectDaten = programmobject.getSelect(indexInSelects, selectArt, selectParam);
      else
        {
        java.util.Vector unterprogramme = programmobject.unterprogramme;
        if (unterprogNr < unterprogramme.size())
          {
          EbusSubProg prog = (EbusSubProg) unterprogramme.elementAt(unterprogNr);
          selectDaten = prog.prog.getSelect(indexInSelects, selectArt, selectParam);
          }
        }
      }
    }
  catch (Exception e) { ebus.exception(e); }
  // No data, or an exception already passed to ebus.exception, leaves the table untouched and
  // reports 0.
  if (selectDaten == null) return 0;
  switch (selectArt)
    {
    case -2:
      tabelle = selectDaten;
      break;
    case -1:     // eine Zeile nach oben: neue Zeile oben einfuegen
      // The rows are kept 1-based in tabelle. -1 shifts rows 1..anzahl_zeilen-1 one place down,
      // dropping the last, and puts the fetched row at 1. Only selectDaten[1] is read here.
      for (int z=anzahl_zeilen; z>1; z--)
        tabelle[z] = tabelle[z-1];
      tabelle[1] = selectDaten[1];
      break;
    case 1:      // eine Zeile nach unten: neue Zeile unten anhaengen
      // The mirror of -1: rows move one place up, row 1 is dropped and the fetched row goes to the
      // last slot.
      for (int z=1; z<anzahl_zeilen; z++)
        tabelle[z] = tabelle[z+1];
      tabelle[anzahl_zeilen] = selectDaten[1];
      break;
    case 2:
      tabelle = selectDaten;
      break;
    case 10:
    case 11:
    case 12:
    case 20:     // 20 = Suchen mit searchString
      tabelle = selectDaten;
      // The current row is derived from the scroll offset, e.g. y=180, pixel_zeile=16,
      // zeilen_abstand=2 gives 180/18 = row 10.
      aktZeile =scrollPane.getViewport().getViewPosition().y / (pixel_zeile+zeilen_abstand);
      break;
    case 25:
      // 25 only sends retcode to the select and leaves the table and display unchanged.
      return 1;
    default:
      return 0;
    }

  select_maxzeil = anzahl_zeilen; // Anzeigen nur bis zur Zeile mit Inhalt
  while (select_maxzeil >0 && tabelle[select_maxzeil].equals("")) select_maxzeil--;

  tableModelErzeugen(0);
  tableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der normalen Tabelle
  if (fixtableModel != null) fixtableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der fixen Tabelle
  // With no filled row this sets aktZeile to -1.
  if (aktZeile > select_maxzeil-1) aktZeile = select_maxzeil-1;
  anzeigenAktZeile();
  return 1;
  }  // Ende holenSelectDaten

/**
 * Ermittelt die max. Hoehe in Pixel in der die Selecta angezeigt werden soll
 * @param ebus
 * @param reserve Anzahl von Pixelzeilen (abhaengig von pixel_zeile + zeilen_abstand), die unter der Selecta freizulassen sind
 * @return die max. Hoehe in Pixel
 */
private int getMaxHoehe(Ebus ebus, double reserve)
  {
  if (splithandle > 0) // Selecta ist in SplitPane
    {
    if (esp_wtiefe == 0)    //  unmittelbar in SplitPane
      {
      if (splitPanel != null)
        return splitPanel.getSize().height;
      else
        return (ebus.mainframe_zeilen-1) * (pixel_zeile+zeilen_abstand);
      }
    else // -> Hoehe der Maske mit ihren Zeilen
      {
      if (esp.ebusWindow.object instanceof EbusMask)
        return (((EbusMask) esp.ebusWindow.object).zeilen-1) * (pixel_zeile+zeilen_abstand);
      }
    }
  // Reserve plus one row is kept free below, e.g. height 500, reserve 1, 16+2 pixel rows gives
  // 500-36 = 464.
  return parentPanel.getSize().height - (int)((reserve+1.)*(pixel_zeile + zeilen_abstand));
  }

/**
 * Ermittelt die max. Zeilenzahl der in die Mainframe oder in einen SplitPane passt
 * @param reserve Anzahl von Pixelzeilen (abhaengig von pixel_zeile + zeilen_abstand), die unter der Selecta freizulassen sind oder 0
 * @return die Anzahl der max. anzuzeigenden Zeilen (Zeilenhoehe + Zeilenabstand gleich 1 Zeile)
 */
public static int getMaxZeilen(Ebus ebus, double reserve, int splitPaneNr, int typ)
  {
  int maxzeilen=0;
  int pixel_zeile = ebus.getPixelZeile();
  Dimension dim = ebus.getMainframeScrollPaneSize();
  if (reserve != 0) dim.height += ebus.getMainframeScrollPaneValue();
  // Once the main window has split panes, their panel size overrides the scroll pane size,
  // including the scroll value added above.
  if (ebus.mainEbusWindow.splitpanes.size() > 0) dim = ebus.split_Panel.getSize();
  if (splitPaneNr > 0)  // Selecta ist in einem SplitPane
    {
    boolean gefunden = false;
    for (int fensterNr=0 ; fensterNr < ebus.windows.size()  ; fensterNr++)
      {
      EbusWindow window = (EbusWindow) ebus.windows.elementAt(fensterNr);
      for (int paneNr=0 ; paneNr < window.splitpanes.size() ; paneNr++)
        {
        EbusSplitPane esp = (EbusSplitPane) window.splitpanes.elementAt(paneNr);
        if (esp.splitPaneNr == splitPaneNr)
          {
          dim = esp.neucomp.getSize();
          gefunden = true;
          break;
          }
        }
      }
    // If no split pane has this number, it is treated as not in a split pane, so typ 2 also
    // reserves the extra row below.
    if (!gefunden) splitPaneNr = -1;
    }
  if (typ == 2)
    {
    // Measures the height of a panel holding one arrow button, which typ 2 keeps free besides the
    // rows.
    JButton button = new JButton("",EbusImage.getImageIcon(ebus,"ebusup2.gif",false, true, false));
    JPanel panel = new JPanel();
    panel.add(button);
    maxzeilen = dim.height - panel.getPreferredSize().height - (pixel_zeile+1);
    if (splitPaneNr <= 0) maxzeilen -= pixel_zeile+1;
    }
  else
    maxzeilen = dim.height - 3*(pixel_zeile+1);
  // A positive reserve replaces both results above, e.g. height 600, pixel_zeile 16, reserve 2
  // gives 600-4*17 = 532.
  if (reserve > 0) maxzeilen = dim.height-(int)((reserve+2.)*(pixel_zeile + 1));
  // Here one row is pixel_zeile+1 pixels. Height 600 with pixel_zeile 16 gives (600-51)/17 = 32
  // rows for typ other than 2.
  maxzeilen = maxzeilen / (pixel_zeile+1);
  // At least 3 rows are always returned, even for a tiny or zero-sized area.
  if (maxzeilen < 3) maxzeilen = 3;
  return maxzeilen;
  }

private void verarbeiteEBUS_TRANSFER(EbusMacroRetcode retcode, int spalteNr)
  {
  String wert;
  int zeilenNr = aktZeile + 1;
  int spalte = spalteNr;  //  Spalte im String
  // 0 and 99 mean no value is transferred. 1 is numeric, any other value alphanumeric.
  if (retcode.eb_trans == 0 || retcode.eb_trans == 99) return;
  int check;
  Vector zeilen;
  // spalteNr is 1-based. Columns up to fixcolumns belong to the fixed table, the rest to the
  // normal table.
  if (spalteNr <= fixcolumns)
    {
    check =  fixspalten_checkbox[spalteNr-1];
    zeilen = this.fixzeilen;
    }
  else
    {
    check =  spalten_checkbox[spalteNr-1];
    zeilen = this.zeilen;
    }
  if (retcode.eb_trans == 1)      // numerischer EBUS_TRANSFER
    {
    if (feldtyp.charAt(0) == 'D')
      if (ebus.zerodate_fl == 0 && retcode.eb_ndata == 0.)
        wert = "";
      else
        wert = ebus.__strdate((int) retcode.eb_ndata, 0);
    else
      if ( (int) retcode.eb_ndata == retcode.eb_ndata)
        wert = String.valueOf((int) retcode.eb_ndata);
      else
        wert = String.valueOf(retcode.eb_ndata);
    }
  else                          // Alphanumerischer EBUS_TRANSFER
    {
    if (feldtyp.charAt(0) == 'N') wert = String.valueOf(ebus.__val(retcode.eb_adata));
    else
      {
      if (feldtyp.charAt(0) == 'D')
        if (ebus.zerodate_fl == 0 && ebus.__val(retcode.eb_adata) == 0.)
          wert = "";
        else
          wert = ebus.__strdate(ebus.__numdate(retcode.eb_adata), 0);
      else
        wert = retcode.eb_adata;
      }
    }

  // The attribute prefix of the old cell is put in front of the new value so its formatting
  // survives.
  String attr = holeAttr(EbusStatic.substr(tabelle[zeilenNr],trennz,spalte)); // alte Attribute aufheben
  tabelle[zeilenNr] = EbusStatic.replstr(tabelle[zeilenNr],trennz,spalte,attr + wert);
  if (textField != null && spalteNr == textField_feldnr) textField.setText(wert);
  textField_text = wert;
  ((EbusSelectaElement) ((Vector) zeilen.elementAt(zeilenNr-1)).elementAt(spalte-1)).wert = attr + wert;
  if (check == 1)
    {
    if (wert.length() > 0 && wert.charAt(0) == ebus.eb_check_y)
      {
      if (checkbox != null && spalteNr == textField_feldnr) checkbox.setSelected(true);
      checkbox_isSelected = true;
      }
    else
      {
      if (checkbox != null && spalteNr == textField_feldnr) checkbox.setSelected(false);
      checkbox_isSelected = false;
      }
    }

  // --- Anzeigen aktualisieren ----
  if (textField == null && checkbox == null)
    {
    tableModelErzeugen(0);
    tableModel.fireTableRowsUpdated(0,5);   // Aktualisierung der normalen Tabelle
    if (fixtableModel != null) fixtableModel.fireTableRowsUpdated(0,5);   // Aktualisierung der fixen Tabelle
    }

  // --- Wert in Tabelle eintragen -------
  String [] werte = new String[1];
  werte[0] = tabelle[zeilenNr];
  // seltyp 4 never writes the row back to the program variable.
  if (seltyp != 4 && ebus.ist_client)
    try { ((EbusIServer) ebus.programmobject).setServerStringArray(ebus.user_nr,unterprogNr,varNrTabelle,werte,zeilenNr); }
    catch (Exception e) {ebus.exception(e); }
  if (seltyp != 4 && !ebus.ist_client)
    {
    EbusMain programmobject = (EbusMain) ebus.programmobject;
    if (unterprogNr == 0) programmobject.setStringArray(varNrTabelle,werte,zeilenNr);
    else
      {
      java.util.Vector unterprogramme = programmobject.unterprogramme;
      if (unterprogNr < unterprogramme.size())
        {
        EbusSubProg prog = (EbusSubProg) unterprogramme.elementAt(unterprogNr);
        prog.prog.setStringArray(varNrTabelle,werte,zeilenNr);
        }
      }
    }
  }

public void checkboxStateChanged()
  {
  String wert;
  if (checkbox.isSelected()) wert = Character.toString(ebus.eb_check_y);
  else wert = Character.toString(ebus.eb_check_n);

  String alterWert = EbusStatic.substr(tabelle[aktZeile+1],trennz,textField_feldnr);
  String attr = holeAttr(alterWert); // alte Attribute aufheben
  tabelle[aktZeile+1] = EbusStatic.replstr(tabelle[aktZeile+1],trennz,textField_feldnr,attr + wert);

  // --- Wert in Tabelle eintragen -------
  String [] werte = new String[1];
  werte[0] = tabelle[aktZeile+1];
  if (seltyp != 4 && ebus.ist_client)
    try { ((EbusIServer) ebus.programmobject).setServerStringArray(ebus.user_nr,unterprogNr,varNrTabelle,werte,aktZeile+1); }
    catch (Exception e) {ebus.exception(e); }
  if (seltyp != 4 && !ebus.ist_client)
    {
    EbusMain programmobject = (EbusMain) ebus.programmobject;
    if (unterprogNr == 0) programmobject.setStringArray(varNrTabelle,werte,aktZeile+1);
    else
      {
      java.util.Vector unterprogramme = programmobject.unterprogramme;
      if (unterprogNr < unterprogramme.size())
        {
        EbusSubProg prog = (EbusSubProg) unterprogramme.elementAt(unterprogNr);
        prog.prog.setStringArray(varNrTabelle,werte,aktZeile+1);
        }
      }
    }

  // The after-macro only runs when the value actually changed; otherwise focus goes back to the
  // edit field.
  if (selaedit_macro_nachher != 0 && !alterWert.equals(wert))
    {
    ebus.e_col = 1;
    ebus.eb_trans = 0;
    ebus.e_fenr = textField_nr;
    macro_ausfuehren(0,selaedit_macro_nachher, null);
    }  // if Macro-Nummer
    else
    focusTextfield_later();
  }

private void datensatz_lesen()
  {
  // Select numbers for __rdsel are twice the 1-based index, e.g. index 0 gives 2, index 1 gives 4.
  int selNr = (indexInSelects + 1) << 1;   // Select-Nummer fuer __rdsel
  try
    {
    if (ebus.ist_client)
      ((EbusIServer) ebus.programmobject).__rdsel(ebus.user_nr, selNr, true);
    else
      ((EbusMain) ebus.programmobject).__rdsel(selNr, true);
    }
  catch (Exception e) { ebus.exception(e); }
  }

final void _fenster_ausfuellen()
  {
  int colNr = gesamt_spalten;
  // When saved widths exist, the first number of the entry at position gesamt_spalten decides
  // which column takes the remaining width.
  if (! inidatei_eintrag.equals("") && ebus.eb_save_select != 0) // Spaltenbreiten aus der Datei uebernehen
    {            // Format: NNN,WWW;NNN,WWW...

    String s = EbusStatic.substr(inidatei_eintrag,";",gesamt_spalten);
    int breite = ebus.__atoi(EbusStatic.substr(s,",",1));
    colNr = breite + 1;
    }
  int colNr_max = colNr - fixcolumns-1;
  int breite;
  if (contentPane != null)
    breite = scrollPane.getViewport().getViewRect().width;
  else
    breite = ebusPanel.breite;
  // The filler column starts from its last width and gets whatever view width the other columns
  // leave, e.g. 800 wide with columns totalling 650 adds 150. It never shrinks.
  spalten_breite[colNr_max] = spalten_breite_letzt;
  for (int i=0; i<=colNr_max; i++) breite -= spalten_breite[i];
  if (breite > 0) spalten_breite[colNr_max] += breite;
  // --- Breite der letzten Spalte aendern --
  for (int i=0; i<anzahl_spalten; i++)
    {
    TableColumnModel tcm;
    int i2;
    // Overall column i maps to the fixed table for i < fixcolumns, otherwise to jtable at
    // i-fixcolumns.
    if (i<fixcolumns)
      {
      tcm = fixtable.getColumnModel();
      i2 = i;
      }
    else
      {
      tcm = jtable.getColumnModel();
      i2 = i-fixcolumns;
      }
    TableColumn tc = tcm.getColumn(i2);
    if (tc.getModelIndex() == colNr-1)
      {
      tc.setPreferredWidth(spalten_breite[colNr-1]);
      }
    }

  if (selaedit_laeuft)
    focusTextfield_later();
  }

/**
 * Ermittelt die Nummer des Feldes ebusfield in der Maske
 * @return die Nummer des Feldes in der Maske
 */
public int get_ebusmask_feldnr()
  {
  for (int i=0; i<parentPanel_ebusmask.felder.size(); i++) 
    if (ebusfield == (EbusMask.EbusField) parentPanel_ebusmask.felder.elementAt(i)) return i;
  // 0 is also returned when the field is not found, the same as for the first field.
  return 0;
  }

public void meldung(final String f_str)
  {
  Runnable o = new Runnable()
    {
    public void run()
      {
      ebus.__mess(0, 3, f_str, null);
      }
    };
  // Runs the message on its own thread so the caller does not wait for it.
  new Thread(o).start();
  }


// --------------------------------------------------------------------------------- mouseWheelMoved --
public void mouseWheelMoved(MouseWheelEvent unitsToScroll)
  {
  // Wheel events are ignored while a macro runs; the flag is read under macro_sync.
  synchronized(macro_sync)
    {
    if (macro_laeuft) return;
    }
  // Each wheel event moves by one row or one page, whatever the number of units. 401 is
  // KEY_PRESSED, sent to the table's first key listener.
  if (unitsToScroll.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
    {
    if (unitsToScroll.getUnitsToScroll() > 0)
      {
      jtable.getKeyListeners()[0].keyPressed(new java.awt.event.KeyEvent(jtable,401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_DOWN,' '));
      }
    else
      {
      jtable.getKeyListeners()[0].keyPressed(new java.awt.event.KeyEvent(jtable,401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_UP,' '));
      }
    }
  else
    {
    if (unitsToScroll.getUnitsToScroll() > 0)
      {
      jtable.getKeyListeners()[0].keyPressed(new java.awt.event.KeyEvent(jtable,401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_PAGE_DOWN,' '));
      }
    else
      {
      jtable.getKeyListeners()[0].keyPressed(new java.awt.event.KeyEvent(jtable,401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_PAGE_UP,' '));
      }
    }
  }

public void mousePressed(MouseEvent e)
  {
  final int sel_taste;
  int pressed_taste=0;
  if (e.getComponent() == b1) { pressed_taste=1; b1.getModel().setSelected(true); }
  if (e.getComponent() == b2) { pressed_taste=2; b2.getModel().setSelected(true); }
  if (e.getComponent() == b3) { pressed_taste=3; b3.getModel().setSelected(true); }
  if (e.getComponent() == b4) { pressed_taste=4; b4.getModel().setSelected(true); }
  if (e.getComponent() == b5) { pressed_taste=5; b5.getModel().setSelected(true); }
  if (e.getComponent() == b6) { pressed_taste=6; b6.getModel().setSelected(true); }
  // Only presses on the six toggle buttons start key repetition.
  if (pressed_taste == 0) return;
  sel_taste = pressed_taste;
  button_timertask = new TimerTask()
      {
      final int taste;
      public void run()
        {
        java.awt.event.KeyEvent ke=null;
        if (taste == 1) ke = new java.awt.event.KeyEvent(sel_f1,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F1,' ');
        if (taste == 2) ke = new java.awt.event.KeyEvent(sel_f2,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F2,' ');
        if (taste == 3) ke = new java.awt.event.KeyEvent(sel_f3,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F3,' ');
        if (taste == 4) ke = new java.awt.event.KeyEvent(sel_f4,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F4,' ');
        if (taste == 5) ke = new java.awt.event.KeyEvent(sel_f5,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F5,' ');
        if (taste == 6) ke = new java.awt.event.KeyEvent(sel_f6,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F6,' ');
        jtable.getKeyListeners()[0].keyPressed(ke);
        }
    
      {
      // The instance initializer copies the pressed button into the task, since sel_taste is only
      // fixed per press.
      taste = sel_taste;
      }
      };
  button_timer = new Timer();
  // The first key fires after 500 ms, then every 60 ms until mouseReleased cancels the timer.
  button_timer.schedule(button_timertask,500L, 60L);
  }

public void mouseReleased(MouseEvent e)
  {
  // Every press creates a new Timer, so the running one must be cancelled here to stop its thread.
  if (button_timer != null)
    {
    button_timer.cancel();
    button_timer =null;
    }
  b1.getModel().setSelected(false);
  b2.getModel().setSelected(false);
  b3.getModel().setSelected(false);
  b4.getModel().setSelected(false);
  b5.getModel().setSelected(false);
  b6.getModel().setSelected(false);
  }

// --- Ende von class EbusSelecta ---------------------
}
