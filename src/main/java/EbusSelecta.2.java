import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener {

  public int seltyp;
  boolean show = false;
  Ebus ebus;
  EbusSelecta ebusSelecta;
  private String indexdatei_name = "";
  private int indexdatei_key = -1;
  public Object beendet_sync = new Object();
  public boolean beendet = false;
  private Window window = null;
  boolean window_erzeugen = true;
  public Container contentPane = null;
  private JPanel buttonLeiste = null;
  public EbusPanel ebusPanel = null;
  JPanel parentPanel = null;
  EbusMask parentPanel_ebusmask = null;
  private EbusMask.EbusField ebusfield = null;
  EbusSplitPane esp = null;
  private int esp_wtiefe = 0;
  public JTable jtable;
  JTable fixtable = null;
  public JScrollPane scrollPane = null;
  private JScrollPane fixscrollPane = null;
  private boolean vertical_scrollbar_visible = false;
  String[] tabelle = null;
  int varNrTabelle = 0;
  Vector zeilen = null;
  private Vector spaltenBez = null;
  private Vector fixspaltenBez = null;
  private int[] spalten_breite = null;
  private int[] fixspalten_breite = null;
  int[] spalten_sort = null;
  int[] fixspalten_sort = null;
  public int[] spalten_checkbox = null;
  public int[] fixspalten_checkbox = null;
  int select_maxzeil = 0;
  int anzahl_zeilen = 0;
  int anzahl_spalten = 0;
  private int gesamt_spalten = 0;
  int colorSpaltenUeb = 0;
  private String voreinstellung;
  private String voreinstellung2 = "";
  private String listview_trennz2 = "";
  String trennzeichen;
  String trennz = null;
  char rechts = 0;
  char zentriert = 0;
  private char farbzeichen = 0;
  char bildzeichen = 0;
  char checkbox_char = 0;
  char markier_char = 0;
  int anzeigeArt = 1;
  private int table_breite = 0;
  private int table_hoehe = 0;
  public EbusWindow ebusWindow = null;
  private EbusWindow owner = null;
  public int unterprogNr;
  boolean wait = true;
  private int exitMacroNr = 0;
  int splithandle = 0;
  private JPanel splitPanel = null;
  private int startZeile = 0;
  private String selaColumns;
  private String selectlineColumns;
  boolean[] selectlineAufruf;
  private int[] ausrichtung;
  public int aktZeile = 0;
  public int retcode = 0;
  public Color defaultBackground = null;
  String spaltenUeberschrift;
  private String windowUeberschrift;
  public int on_selectline_macro = 0;
  private int indexInSelects = 0;
  int fixcolumns = 0;
  private EbusAktSelectaData akt_selecta_data = null;
  public Font font = null;
  public int fontstyle = 0;
  int pixel_zeile;
  private int pixel_spalte;
  int zeilen_abstand;
  JToggleButton b1 = null;
  JToggleButton b2 = null;
  JToggleButton b3 = null;
  JToggleButton b4 = null;
  JToggleButton b5 = null;
  JToggleButton b6 = null;


  public EbusSelecta(Ebus ebus,
                     int seltyp,
                     int unterprogNr,
                     int fenster_hoehe,
                     int fenster_breite,
                     int border,
                     byte[] tabelleDaten,
                     int varNrTabelle,
                     String windowUeberschrift,
                     String voreinstellung,
                     int anzahl_zeilen,
                     String trennzeichen,
                     String spaltenUeberschrift,
                     int colorSpaltenUeb,
                     int warten,
                     int exitMacroNr,
                     int spli,
                     String bildzeichenText,
                     int anzeigeArt,
                     int zusatzZeilen,
                     String farbText,
                     String selaColumns,
                     String selectlineText,
                     double zeilenPos,
                     double spaltenPos,
                     int indexInSelects,
                     int eb_select_font,
                     Vector vector,
                     String breitenText1,
                     String breitenText2,
                     String indexdatei_name,
                     int indexdatei_key,
                     int fixedColumns, 
                     int selectMode) {

  this.seltyp = seltyp;
  this.ebus = ebus;
  tabelle = (String [])EbusStatic.unzipObject(this.ebus,tabelleDaten);
  this.varNrTabelle = varNrTabelle;
  if (warten == 1) this.wait = true;
  else this.wait = false;
  this.unterprogNr = unterprogNr;
  this.exitMacroNr = exitMacroNr;
  this.splithandle = spli;
  this.voreinstellung = voreinstellung;
  this.selectlineColumns = EbusStatic.__loeblank(selectlineText);
  this.ebusSelecta = this;
  this.spaltenUeberschrift = spaltenUeberschrift;
  this.windowUeberschrift = windowUeberschrift;
  this.anzeigeArt = anzeigeArt;
  this.indexInSelects = indexInSelects;
  this.trennzeichen = trennzeichen;
  this.indexdatei_name = indexdatei_name;
  this.indexdatei_key = indexdatei_key;
  this.fixcolumns = fixedColumns;
  if(this.fixcolumns < 0) {
    this.fixcolumns = 0;
  }
  
  // For type 2, the column widths come from the two width texts. Type -2 behaves like type 2 but
  // also sets show.
  if(this.seltyp == 2||this.seltyp == -2) {
    this.selaColumns = berechneSpaltenBreiten(breitenText1,breitenText2);
  }
  else {
    this.selaColumns = selaColumns;
  }

  // With no rows there is nothing to show, so the constructor ends here with retcode -1, before
  // any table or window is built. beendet is set and beendet_sync is notified so that a thread
  // waiting for the select to finish is released.
  if (anzahl_zeilen<1) {
    this.retcode = -1;
    synchronized (this.beendet_sync) {
      this.beendet = true;
      this.beendet_sync.notify();
    }
    return ;
  }
  this.pixel_zeile = this.ebus.pixel_zeile;
  this.pixel_spalte = this.ebus.pixel_spalte;
  this.zeilen_abstand = this.ebus.zeilen_abstand;
  this.akt_selecta_data = new EbusAktSelectaData(unterprogNr, this.varNrTabelle);

  if (vector != null) {
    this.ebus.__setOnEventRetcode(vector);
  }
  // For a list view, a nonzero indexInSelects is used as a character code for a second separator.
  if ((this.seltyp == 4) && (this.indexInSelects != 0)) this.listview_trennz2 = (new Character((char)this.indexInSelects)).toString();

  // Without a title, without a border and without waiting, the table is placed in an existing
  // panel instead of its own window.
  if ((windowUeberschrift.equals("")) && (this.ebus.border_fl == 0) && (!wait)) this.window_erzeugen = false;
  EbusWindow aktWindow = this.ebus.getAktWindow();
  // The select is looked for in every window's split panes. If it is found, it goes into that pane
  // and no window is created. If it is not found, splithandle becomes -1 and the select is handled
  // like one with no split pane.
  if (this.splithandle>0) {
    // search all windows for the split pane with the given handle
    int wtiefe0 = 0;
    boolean splf_vorhanden = false;
    for (wtiefe0=0;wtiefe0 < this.ebus.windows.size();wtiefe0++) {
      EbusWindow splitWindow = (EbusWindow)this.ebus.windows.elementAt(wtiefe0);
      for (int i=0;i<splitWindow.splitpanes.size();i++) {
        this.esp = (EbusSplitPane)splitWindow.splitpanes.elementAt(i);
        if (this.esp.splitPaneNr==this.splithandle) {
          aktWindow = splitWindow;
          this.splitPanel = this.esp.panel;
          splf_vorhanden = true;
          this.esp_wtiefe = wtiefe0;
          break;
        }
      }
      if (splf_vorhanden) break;
    }
    if (splf_vorhanden) {
      this.window_erzeugen=false;
    }
    else {
      this.splithandle = -1;
    }
  }
  else {
    this.splithandle = -1;
  }
  this.ebus.eb_select_font = eb_select_font;
  // The select font is stored on the shared ebus object, so it replaces the font set by any
  // earlier select.
  this.ebus.select_font = this.ebus.fontErzeugen(1.0,eb_select_font);
  this.ebus.select_fontMetrics = this.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(this.ebus.select_font);
  this.font = this.ebus.select_font;
  this.fontstyle = eb_select_font;
  if(this.seltyp == -2) {
    this.seltyp = 2;
    show = true;
  }
  this.on_selectline_macro = this.ebus.getOnEvent(481).macroNummer;
  if (bildzeichenText.length()>0) this.bildzeichen = bildzeichenText.charAt(0);
  // Only colour numbers from 1 to the length of ebusColor are accepted. Any other value becomes 0.
  if (colorSpaltenUeb>=1 && colorSpaltenUeb<=this.ebus.ebusColor.length) this.colorSpaltenUeb = colorSpaltenUeb;
  else this.colorSpaltenUeb = 0;
  if(this.trennzeichen.length() == 0) {
    anzahl_spalten = 1;
  }
  else {
    trennz = this.trennzeichen.substring(0,1);
    // The column count is the number of separators in the header plus one, raised by any row that
    // has more. For example, header "A;B;C" gives 3 columns, and a row "x;y;z;w" raises it to 4.
    // The rows of tabelle are read from index 1 to anzahl_zeilen.
    anzahl_spalten = EbusStatic.__instcount(this.spaltenUeberschrift,trennz)+1;
    for (int i=1;i<=anzahl_zeilen;i++) {
      int spalten = EbusStatic.__instcount(this.tabelle[i],trennz)+1;
      if(spalten>anzahl_spalten) anzahl_spalten = spalten;
    }
  }
  this.gesamt_spalten = anzahl_spalten;
  // The fixed column count is kept between 0 and gesamt_spalten - 1, so at least one column always
  // scrolls. For example, 5 columns with fixedColumns 7 gives 4 fixed columns and 1 scrolling
  // column.
  if(this.gesamt_spalten == 1) this.fixcolumns = 0;
  
  if(this.fixcolumns >= this.gesamt_spalten) this.fixcolumns = this.gesamt_spalten - 1;
  if(this.fixcolumns < 0) this.fixcolumns = 0;
  // From here on, anzahl_spalten counts only the scrolling columns of jtable. gesamt_spalten still
  // counts all columns, including the fixed ones.
  this.anzahl_spalten = anzahl_spalten - this.fixcolumns;
  
  this.jtable = new EbusSelecta$1(this);
  switch(selectMode) {
    case 0: 
      jtable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      break;
    case 1: 
      jtable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      break;
    default: 
      jtable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      break;
  }
  if(this.fixcolumns > 0) {
    this.fixtable = new EbusSelecta$2(this);	
  }
  // If the active window has no focus panel, there is nothing to embed into, so a window is always
  // created.
  if (aktWindow.focus_panel == null) this.window_erzeugen = true;
  if (!this.window_erzeugen) {
    if (this.splithandle<=0) this.parentPanel = aktWindow.focus_panel;
    else this.parentPanel = esp.panel;
  }
  EbusSelecta$3 fokus_listener = new EbusSelecta$3(this);
  this.jtable.addFocusListener(fokus_listener);
  if (this.fixtable != null) this.fixtable.addFocusListener(fokus_listener);
  // select_background_color is packed as 0xRRGGBB. For example, 0x336699 gives red 0x33, green
  // 0x66 and blue 0x99. A value of -1 keeps the table's own background.
  if (this.ebus.select_background_color!=-1) this.defaultBackground = new Color((this.ebus.select_background_color>>16)&0xff,(this.ebus.select_background_color>>8)&0xff,this.ebus.select_background_color&0xff);
  else this.defaultBackground = jtable.getBackground();
  // UIManager defaults are shared by the whole application, so this border also applies to table
  // headers created later elsewhere.
  UIManager.getDefaults().put("TableHeader.cellBorder",new EbusSelecta$4(this));
  if (anzahl_zeilen > tabelleDaten.length) anzahl_zeilen = tabelleDaten.length;
  this.anzahl_zeilen = anzahl_zeilen;
  this.select_maxzeil = anzahl_zeilen;
  // For type 2, trailing empty rows are not counted as selectable. If all rows are empty,
  // select_maxzeil ends at 0.
  if (this.seltyp == 2) {
    while ((this.select_maxzeil>0) && (this.tabelle[this.select_maxzeil].equals(""))) this.select_maxzeil--;
  }
  if (this.seltyp == 4) {
    listview_bilder_entfernen();
    listview_voreinstellung_anpassen();
  }
  
  if (farbText.length()>0) this.farbzeichen = farbText.charAt(0);
  // The characters of trennzeichen are read by position. Position 0 is the column separator, 1
  // marks right alignment and 2 marks centring. For seltyp 3 and above, position 3 is the checkbox
  // marker; for lower types, 3 is the mark character and 4 is the checkbox marker. With ";><", for
  // example, the separator is ';', right alignment is '>' and centring is '<'.
  if (this.trennzeichen.length()>1) this.rechts = this.trennzeichen.charAt(1);
  if (this.trennzeichen.length()>2) this.zentriert = this.trennzeichen.charAt(2);
  if (this.seltyp >= 3) {
    if (this.trennzeichen.length()>3) this.checkbox_char = this.trennzeichen.charAt(3);
  }
  else {
    if (this.trennzeichen.length()>3) this.markier_char = this.trennzeichen.charAt(3);
    if (this.trennzeichen.length()>4) this.checkbox_char = this.trennzeichen.charAt(4);
  }
  // This array is indexed from 1 to gesamt_spalten, so slot 0 is unused. A column's alignment
  // comes from the first character of its header after the colour has been removed. A header
  // starting with the checkbox marker is centred as well.
  this.ausrichtung = new int[this.gesamt_spalten + 1];
  for(int i=1;i<=this.gesamt_spalten;i++) {
    String sp = entferneFarbe(EbusStatic.substr(this.spaltenUeberschrift,this.trennz,i));
    if(sp.length()==0)
      this.ausrichtung[i] = SwingConstants.LEFT;
    else {
      if(sp.charAt(0) == this.rechts)
        this.ausrichtung[i] = SwingConstants.RIGHT;
      else {
        if(sp.charAt(0) == this.zentriert || sp.charAt(0) == this.checkbox_char) 
          this.ausrichtung[i] = SwingConstants.CENTER;
        else 
          this.ausrichtung[i] = SwingConstants.LEFT;
      }
    }
  }
  this.spaltenBez = new Vector(this.anzahl_spalten,1);
  this.spalten_checkbox = new int[this.anzahl_spalten];
  this.spalten_sort = new int[this.anzahl_spalten];
  this.spalten_breite = new int[this.anzahl_spalten];
  if(this.fixcolumns > 0) {
    this.fixspaltenBez = new Vector(this.fixcolumns,1);
    this.fixspalten_checkbox = new int[this.fixcolumns];
    this.fixspalten_sort = new int[this.fixcolumns];
    this.fixspalten_breite = new int[this.fixcolumns];
  }  
  // The table model is built only after the column arrays above are allocated, because it fills
  // them.
  tableModelErzeugen(1);
  
  // This array is indexed from 0 over all columns, including the fixed ones. An empty list lets
  // every column trigger selectline. Otherwise the list holds 1-based column numbers separated by
  // ';', and numbers out of range are skipped. For example, "2;4" with 5 columns gives false,
  // true, false, true, false.
  this.selectlineAufruf = new boolean[this.gesamt_spalten];
  if (this.selectlineColumns.equals("")) {
    for (int i=1;i<=this.gesamt_spalten;i++) this.selectlineAufruf[i-1] = true;
  }
  else {
    for (int i=1;i<=this.gesamt_spalten;i++) this.selectlineAufruf[i-1] = false;
    int anzahl_sl_spalten = EbusStatic.__instcount(this.selectlineColumns,";") + 1;
    for (int i=1;i<=anzahl_sl_spalten;i++) {
      int sl_spalte = this.ebus.__atoi(EbusStatic.substr(this.selectlineColumns,";",i));
      if (sl_spalte<=0||sl_spalte>this.gesamt_spalten) continue;
      this.selectlineAufruf[sl_spalte-1] = true;
    }
  }
  this.jtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  this.jtable.setRowHeight(this.pixel_zeile + this.zeilen_abstand);
  this.jtable.setFont(this.font);
  this.jtable.getTableHeader().setFont(this.font);

  if ((this.seltyp != 3) && (this.seltyp != 4)){
      this.b1 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusup2.gif",false,true,false));
      this.b2 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusup.gif",false,true,false));
      this.b3 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusdown2.gif",false,true,false));
      this.b4 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusdown.gif",false,true,false));
      this.b5 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusleft.gif",false,true,false));
      this.b6 = new JToggleButton("",EbusImage.getImageIcon(this.ebus,"ebusright.gif",false,true,false));
      
      this.b1.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebusup2o.gif",false,true,false));
      this.b2.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebusupo.gif",false,true,false));
      this.b3.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebusdown2o.gif",false,true,false));
      this.b4.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebusdowno.gif",false,true,false));
      this.b5.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebuslefto.gif",false,true,false));
      this.b6.setRolloverIcon(EbusImage.getImageIcon(this.ebus,"ebusrighto.gif",false,true,false));
      
      this.b1.setToolTipText(this.ebus.getString("vorherige Seite"));
      this.b2.setToolTipText(this.ebus.getString("vorherige Zeile"));
      this.b3.setToolTipText(this.ebus.getString("n\u00e4chste Seite"));
      this.b4.setToolTipText(this.ebus.getString("n\u00e4chste Zeile"));
      this.b5.setToolTipText(this.ebus.getString("vorherige Spalte"));
      this.b6.setToolTipText(this.ebus.getString("n\u00e4chste Spalte"));

      this.b1.addMouseListener(this);
      this.b2.addMouseListener(this);
      this.b3.addMouseListener(this);
      this.b4.addMouseListener(this);
      this.b5.addMouseListener(this);
      this.b6.addMouseListener(this);

      // the navigation buttons pass a simulated key press to the table's key listener
      this.b1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // This forwards a simulated PAGE_UP to the table's first key listener. That listener
          // must be tasten_listener, which is added at the end of the constructor. Adding another
          // key listener to jtable before it would send the button presses elsewhere.
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_PAGE_UP,' '));
        }
      });
      this.b2.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_UP,' '));
        }
      });
      this.b3.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_PAGE_DOWN,' '));
        }
      });
      this.b4.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_DOWN,' '));
        }
      });
      this.b5.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_LEFT,' '));
        }
      });
      this.b6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_RIGHT,' '));
        }
      });
      this.buttonLeiste = new JPanel();
      buttonLeiste.add(b1);
      buttonLeiste.add(b2);
      buttonLeiste.add(b3);
      buttonLeiste.add(b4);
      buttonLeiste.add(b5);      
      buttonLeiste.add(b6);
    }
  int max_hoehe;
  if (this.window_erzeugen) {
    // Heights are rows times the row height. For example, with pixel_zeile 16, zeilen_abstand 2
    // and 10 rows, the height is 180 pixels. The height is then capped by the maximum that
    // getMaxZeilen or getMaxHoehe returns.
    max_hoehe = getMaxZeilen(this.ebus,zeilenPos, this.splithandle, this.seltyp)*(this.pixel_zeile+this.zeilen_abstand);
    this.table_hoehe = this.anzahl_zeilen*(this.pixel_zeile+this.zeilen_abstand);
  }
  else {
    max_hoehe = getMaxHoehe(this.ebus,zeilenPos);
    this.table_hoehe = max_hoehe;
  }
  if (this.table_hoehe>max_hoehe) this.table_hoehe = max_hoehe;
  // fenster_hoehe is counted in rows. It caps the table height here, but without a border it sets
  // the height outright, even when that is larger.
  if ((fenster_hoehe>0) && (this.table_hoehe > fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand)) ) {
    this.table_hoehe = fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand);
  }
  if (this.ebus.border_fl == 0) {
    if (fenster_hoehe>0) this.table_hoehe = fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand);
    // fenster_breite is counted in columns of pixel_spalte pixels.
    if (fenster_breite>0) this.table_breite = fenster_breite*this.pixel_spalte;
  }
  if ((fenster_breite>0) && (this.table_breite>fenster_breite*this.pixel_spalte)) this.table_breite = fenster_breite*this.pixel_spalte;
  if (window_erzeugen) jtable.setPreferredScrollableViewportSize(new Dimension(table_breite,table_hoehe));
  this.scrollPane = new JScrollPane(this.jtable);
  this.scrollPane.getViewport().setBackground(defaultBackground);
  if(this.fixcolumns > 0) {
    if(this.fixcolumns > 0) {
      this.fixtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.fixtable.setRowHeight(this.pixel_zeile + this.zeilen_abstand);
      this.fixtable.setFont(this.font);
      this.fixtable.getTableHeader().setFont(this.font);
    }
    Dimension dim = this.fixtable.getPreferredSize();
    dim.height = this.table_hoehe;
    this.fixtable.setPreferredScrollableViewportSize(dim);
    // The fixed pane has no vertical scrollbar of its own. Its vertical position follows the main
    // pane through the listeners below.
    this.fixscrollPane = new JScrollPane(this.fixtable,JScrollPane.VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    this.fixscrollPane.getViewport().setBackground(defaultBackground);
    // keep the vertical scroll positions of both tables in sync
    this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        // The values are compared before setting so that the two listeners do not keep triggering
        // each other.
        if(fixscrollPane.getVerticalScrollBar().getValue() != ((JScrollBar) e.getSource()).getValue()) 
          fixscrollPane.getVerticalScrollBar().setValue(((JScrollBar) e.getSource()).getValue());
      }
    });
    this.fixscrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        if(scrollPane.getVerticalScrollBar().getValue() != ((JScrollBar) e.getSource()).getValue()) 
          scrollPane.getVerticalScrollBar().setValue(((JScrollBar) e.getSource()).getValue());
      }
    });
  }  
  this.scrollPane.addMouseListener(new EbusSelecta$13(this));
  // The column header counts as one extra row. If the extra rows need more height than the table
  // has, the scroll pane is made tall enough for them, plus 1 pixel.
  if (this.spaltenUeberschrift.length()>0) zusatzZeilen++;
  if (zusatzZeilen*(this.pixel_zeile+this.zeilen_abstand) > this.table_hoehe) {
      Dimension dim = this.scrollPane.getPreferredSize();
      dim.height = zusatzZeilen*(this.pixel_zeile+this.zeilen_abstand)+1;
      this.scrollPane.setPreferredSize(dim);
  }
  this.owner = this.ebus.getAktWindow();
  synchronized (this.ebus.windows_sync) {
    // A select that does not wait is owned by the first window in the list rather than by the
    // active one.
    if (!this.wait) {
      this.owner = (EbusWindow)this.ebus.windows.elementAt(0);
    }
  }
  if (this.window_erzeugen) {
    if (this.ebus.border_fl == 1) {
      JDialog jdialog;
      if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JDialog)) jdialog = new JDialog((JDialog)this.owner.window,windowUeberschrift);
      else if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JFrame)) jdialog = new JDialog((JFrame)this.owner.window,windowUeberschrift);
      else jdialog = new JDialog(this.ebus.mainframe,windowUeberschrift);
      // The close button does nothing by itself. Closing is left to the listeners added below.
      jdialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      this.contentPane = jdialog.getContentPane();
      this.window = jdialog;
    }
    else {
      JWindow jwindow;
      if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JDialog)) jwindow = new JWindow((JDialog)this.owner.window);
      else if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JFrame)) jwindow = new JWindow((JFrame)this.owner.window);
      else jwindow = new JWindow(this.ebus.mainframe);
      this.contentPane = jwindow.getContentPane();
      this.window = jwindow;
    }
    this.window.addComponentListener(new EbusSelecta$14(this));
    this.window.addWindowListener(new EbusSelecta$16(this));
    this.contentPane.setLayout(new BorderLayout());
    if ((this.seltyp != 3) && (this.seltyp != 4)) this.contentPane.add(this.buttonLeiste,BorderLayout.NORTH);
    if (fixscrollPane != null) this.contentPane.add(this.fixscrollPane,BorderLayout.WEST);
    this.contentPane.add(this.scrollPane, BorderLayout.CENTER);
  }
  else {
    this.ebus.mainframe_ScrollPane.getSize();
    double zeilenPos_aux = zeilenPos;
    double spaltenPos_aux = spaltenPos;
    // A position of 0 centres the table in the main frame, but never above row or column 1. For
    // example, with 30 frame rows and a table 10 rows high, the start row is 10.0.
    if (zeilenPos_aux == 0) {
      zeilenPos_aux = (this.ebus.mainframe_zeilen - table_hoehe/(this.pixel_zeile+this.zeilen_abstand))/2.0;
      if (zeilenPos_aux < 1) zeilenPos_aux = 1;
    }
    if (spaltenPos_aux == 0) {
      spaltenPos_aux = (this.ebus.mainframe_spalten - table_breite/this.pixel_spalte)/2.0;
      if (spaltenPos_aux < 1) spaltenPos_aux = 1;
    }
    int diff = 4;
    int diff2 = 0;
    LookAndFeel laf = UIManager.getLookAndFeel();
    if (laf.getID().equals("Metal")) {
      diff = 3;
      diff2 = 2;
    }
    else if (laf.getID().equals("Motif")) {
      diff = 3;
      diff2 = 0;
    }
    int auxhoehe = this.table_hoehe + 4 + this.jtable.getTableHeader().getPreferredSize().height;
    if ((this.seltyp != 3) && (this.seltyp != 4)) auxhoehe += this.buttonLeiste.getPreferredSize().height;
    int auxbreite = this.table_breite+diff;
    // A table taller than its visible area will show a vertical scrollbar, so the panel width
    // reserves the scrollbar width less diff2.
    if (this.table_hoehe < this.jtable.getPreferredSize().height) {
      auxbreite += this.ebus.__atoi("" + UIManager.get("ScrollBar.width")) - diff2;
    }
    if (this.splithandle>0) {
      if (zeilenPos < 1) zeilenPos = 1;
      if (spaltenPos < 1) spaltenPos = 1;
      if (this.esp.object instanceof EbusMask) {
        this.parentPanel = ((EbusMask)this.esp.object).panel;
      }
      else {
         int zeilen=0;
         int spalten=0;
         if (this.esp_wtiefe==0) {
           zeilen=this.ebus.mainframe_zeilen;
         }
         else {
           if (this.esp.ebusWindow.object instanceof EbusMask) {
             zeilen=((EbusMask)this.esp.ebusWindow.object).zeilen;
           }
           else {
             zeilen=auxhoehe/(this.ebus.pixel_zeile+this.ebus.zeilen_abstand)+1;
           }
         }
         spalten=auxbreite/this.ebus.pixel_spalte+1;
        this.splitPanel.setLayout(new BorderLayout());
        this.parentPanel = this.splitPanel;
        auxbreite = this.parentPanel.getSize().width;
        // Storing this select in the split pane marks the pane as holding a list. The check
        // further down relies on that to add ebusPanel with BorderLayout.CENTER.
        this.esp.object = this;
      }
      this.parentPanel.setOpaque(true);
      this.parentPanel.setBackground(this.defaultBackground);
      this.scrollPane.setPreferredSize(this.parentPanel.getSize());
      int auxhoehe2 = this.parentPanel.getSize().height;
      this.ebusPanel = new EbusPanel(this.ebus,esp.ebusWindow,zeilenPos,spaltenPos,auxhoehe2,auxbreite);
      this.ebusPanel.setOpaque(false);
      JPanel pan2 = new JPanel(new BorderLayout());
      if (!this.windowUeberschrift.equals("")) {
        JLabel headerLabel = new JLabel(this.windowUeberschrift,SwingConstants.CENTER);
        headerLabel.setFont(this.font);
        headerLabel.setOpaque(true);
        headerLabel.setBackground(SystemColor.activeCaption);
        headerLabel.setForeground(SystemColor.activeCaptionText);
        pan2.add(headerLabel,BorderLayout.NORTH);
      }
      if ((this.seltyp != 3) && (this.seltyp != 4)) pan2.add(this.buttonLeiste,BorderLayout.CENTER);
      this.ebusPanel.add(pan2,BorderLayout.NORTH);
      this.ebusPanel.add(this.scrollPane, BorderLayout.CENTER);
      if(fixscrollPane != null) {
        this.ebusPanel.add(this.fixscrollPane,BorderLayout.WEST);
      }
      this.parentPanel.addComponentListener(new EbusSelecta$17(this));
    }
    else {
      this.ebusPanel = new EbusPanel(this.ebus,null,zeilenPos_aux,spaltenPos_aux, auxhoehe, auxbreite-diff);
      this.ebusPanel.diff = diff;
      if (aktWindow.object instanceof EbusMask) {
        this.parentPanel_ebusmask = (EbusMask)aktWindow.object;
        this.parentPanel_ebusmask.add(this.ebusPanel.zeile,this.ebusPanel.spalte,this);
        // This takes the last field of the mask, which is the field added on the line before.
        this.ebusfield = (EbusMask.EbusField)this.parentPanel_ebusmask.felder.elementAt(this.parentPanel_ebusmask.anzahl_felder-1);
      }
      if ((this.seltyp != 3) && (this.seltyp != 4)) this.ebusPanel.add(this.buttonLeiste,BorderLayout.NORTH);
      this.ebusPanel.add(this.scrollPane, BorderLayout.CENTER);
    }
  }
  if (this.window_erzeugen) {
    this.window.pack();
    this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,this.window.getPreferredSize().height,this.window.getPreferredSize().width));
    Dimension dim = this.window.getPreferredSize();
    if (this.ebus.border_fl == 0) {
      dim.height++;
      this.window.setSize(dim);
    }
    // The window is moved down if it starts above the main scroll pane. If the main window has
    // split panes, the split panel is used instead. A window wider than that area is narrowed and
    // made taller by the height of the horizontal scrollbar.
    synchronized (this.ebus.mainframe_ScrollPane) {
      // keep the window below the top of the main scroll pane and inside its width
      Point p = this.window.getLocation();
      int top = this.ebus.mainframe_ScrollPane.getLocationOnScreen().y;
      if (this.ebus.mainEbusWindow.splitpanes.size()>0) top = this.ebus.split_Panel.getLocationOnScreen().y;
      if (p.y<top) {
        p.y = top;
        this.window.setLocation(p);
      }
      int principalWidth = this.ebus.mainframe_ScrollPane.getSize().width;
      if (this.ebus.mainEbusWindow.splitpanes.size()>0) principalWidth = this.ebus.split_Panel.getSize().width;
      if (dim.width > principalWidth) {
        int unusedSpace = this.ebus.mainframe.getSize().width - principalWidth;
        // For example, with principalWidth 800, spaltenPos 10 and pixel_spalte 8, the window
        // becomes 720 pixels wide.
        dim.width = principalWidth - (int)(spaltenPos*this.ebus.pixel_spalte);
        dim.height += this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
        this.window.setSize(dim);
        this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,this.window.getSize().height,this.window.getSize().width));
      }
    }
    if (spaltenPos != 0) this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,dim.height,dim.width)); 
    int lseltyp = this.seltyp; 
    // A list view is registered as type 3.
    if (lseltyp == 4) lseltyp = 3;
    int lwait = 0;
    if (this.wait) lwait = 1;
    EbusWindow lparentEbusWindow=null;
    if (this.wait) lparentEbusWindow=this.owner;
    this.ebusWindow = new EbusWindow(this.ebus,lseltyp,lwait,this.window,this,null,lparentEbusWindow);
    synchronized (this.ebus.windows_sync) {
      // The new window becomes the only one with focus. This is done under windows_sync together
      // with adding it to the list.
      for (int i=0;i<this.ebus.windows.size();i++) ((EbusWindow)this.ebus.windows.elementAt(i)).hasFocus = false;
      this.ebusWindow.hasFocus = true;
      this.ebus.windows.add(this.ebusWindow);
    }
    this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();
  }
  else {
     if ((this.splithandle>0) && (this.esp.object instanceof EbusSelecta)) {
       this.parentPanel.add(this.ebusPanel,BorderLayout.CENTER);
       this.parentPanel.validate();
     }
     else {
       this.parentPanel.add(this.ebusPanel,this.ebusPanel);
       this.parentPanel.validate();
       this.parentPanel.revalidate();
     }
     _fenster_ausfuellen();
    int lseltyp = 0;
    lseltyp = this.seltyp; 
    if (lseltyp == 4) lseltyp = 3;
    int lwait = 0;
    if (this.wait) lwait = 1;
    this.ebusWindow = new EbusWindow(this.ebus,lseltyp,lwait,null,this,null,null);
    this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();
  }
  this.aktZeile = this.startZeile;
  anzeigenAktZeile();
  
  // voreinstellung2 holds entries separated by tabs. Each entry selects the first row whose text
  // is equal to it, and entries with no match are ignored. Rows in tabelle start at 1, while rows
  // in jtable start at 0.
  if (!this.voreinstellung2.equals("")) {
    // preselect every row whose text matches one of the tab-separated entries
    char trenner_ascii = 9;
    String trenner = (new Character(trenner_ascii)).toString();
    int anzahl_eintraege = EbusStatic.__instcount(this.voreinstellung2,trenner) + 1;
    for (int zeile=1;zeile<=anzahl_eintraege;zeile++) {
      String t = EbusStatic.substr(this.voreinstellung2,trenner,zeile);
      for (int i=1;i<=this.anzahl_zeilen;i++) {
        if (tabelle[i].equals(t)) {
          this.jtable.addRowSelectionInterval(i-1,i-1);
          break;
        }
      }
    }
  }
  setTraversal();
  this.ebus.aktuelles_feld = this.jtable;
  showOnEventIcons();
  // Keys that were typed before the list appeared are discarded.
  this.ebus.tastaturPuffer.removeAllElements();
  if (this.seltyp == 2) _fenster_ausfuellen();
  // The window is shown only after its contents, position and preselection are in place.
  if (this.window_erzeugen) this.window.setVisible(true);
  this.jtable.requestFocus();
  this.ebus.sanduhrAusschalten();
  this.jtable.addMouseWheelListener(this);
  if (this.fixtable != null)	this.fixtable.addMouseWheelListener(this);
  EbusSelecta$19 maus_listener = new EbusSelecta$19(this);
  this.jtable.addMouseListener(maus_listener);
  if (this.fixtable != null) this.fixtable.addMouseListener(maus_listener);
  EbusSelecta$20 maus_listener2 = new EbusSelecta$20(this);
  this.jtable.addMouseMotionListener(maus_listener2);
  if (this.fixtable != null) this.fixtable.addMouseMotionListener(maus_listener2);
  if (this.parentPanel_ebusmask != null) {
    // when the vertical scrollbar appears or disappears, give its width to or take it from the columns
    this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        if (vertical_scrollbar_visible != scrollPane.getVerticalScrollBar().isVisible()) {
          int maxwidth = scrollPane.getVerticalScrollBar().getMaximumSize().width;
          TableColumnModel colmodel = jtable.getColumnModel();
          if (!vertical_scrollbar_visible) {
            for (int i=anzahl_spalten;i>0;i--) {
              if (spalten_breite[i-1]>(maxwidth+10)) {
                spalten_breite[i-1] -= maxwidth;
                colmodel.getColumn(i-1).setPreferredWidth(spalten_breite[i-1]);
                break;
              }
            }
          }
          else {
            int i = anzahl_spalten;
            spalten_breite[i-1] += maxwidth;
            colmodel.getColumn(i-1).setPreferredWidth(spalten_breite[i-1]);
          }
          vertical_scrollbar_visible = scrollPane.getVerticalScrollBar().isVisible();
        }
      }
    });
  }
  this.jtable.getColumnModel().addColumnModelListener(this);
  if (this.fixtable != null) this.fixtable.getColumnModel().addColumnModelListener(this);
  EbusSelecta$22 tasten_listener = new  EbusSelecta$22(this);
  this.jtable.addKeyListener(tasten_listener);
  if (this.fixtable != null) this.fixtable.addKeyListener(tasten_listener);
  EbusSelecta$23 tabelle_maus_listener = new EbusSelecta$23(this);
  this.jtable.getTableHeader().addMouseListener(tabelle_maus_listener);
  if (this.fixtable != null) this.fixtable.getTableHeader().addMouseListener(tabelle_maus_listener);
  }
}
