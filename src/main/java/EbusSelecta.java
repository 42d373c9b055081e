/*
 * Shows a string table as a Swing selection list and drives it for ebus. The constructor splits
 * each row of tabelle into cells at the first separator character and builds one or two JTables,
 * with a fixed-column table on the left when fixcolumns > 0. It then places them in a new JDialog
 * or JWindow, or inside an existing panel, split pane or mask. Navigation buttons and the mouse
 * wheel feed synthetic key presses to the table's first key listener. Macros started through
 * macro_ausfuehren are queued on macro_sync (macro2_sync during editing), and their results move
 * aktZeile, end the list or change cells; selaedit edits fields of the current row with cell
 * editors and blocks on selaedit_sync between fields. Row text, model rows and the program's array
 * variable are kept in step after each change, column layouts are saved under the make_entry key,
 * and closing ends in dialogBeenden_later, which sets beendet and notifies beendet_sync.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumnModel;
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.HashSet;
import java.util.Set;
import javax.swing.SwingUtilities;
import javax.swing.text.PlainDocument;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableCellRenderer;


public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener {

    /**
     * One displayed cell. wert keeps the raw cell text including marker, colour, picture,
     * alignment and checkbox prefixes; spalte is the 1-based column counted over fixed and
     * scrolling columns; ausrichtung is a SwingConstants value taken from the header.
     * macro_ausfuehren1 reads row to derive eb_sela, createBi sizes its images from width and
     * height, and macro_ausfuehren2 checks bi to decide whether the cell must be repainted.
     */
    class EbusSelectaElement {
        String wert;
        int spalte;
        int ausrichtung;
        BufferedImage bi = null;
        BufferedImage bi2 = null;
        Graphics2D g2 = null;
        boolean isSelected = false;
        int height = -1;
        int width = -1;
        int row = -1;
        int column = -1;

        public EbusSelectaElement(String wert, int spalte, int ausrichtung) {
            this.wert = wert;
            this.spalte = spalte;
            this.ausrichtung = ausrichtung;
        }
    }

    /**
     * List type: 2 is a paged select whose rows come from getSelect (a -2 argument becomes 2 with
     * show set), 3 and 4 get no navigation button bar, and 4 is the list view whose rows are
     * reshaped by listview_bilder_entfernen. A value of 3 or more also changes which separator
     * position means the checkbox character.
     */
    public int seltyp;
    boolean show = false;
    Ebus ebus;
    EbusSelecta ebusSelecta;
    DefaultTableModel tableModel;
    private DefaultTableModel editModel;
    DefaultTableModel fixtableModel = null;
    private DefaultCellEditor textFieldEditor = null;
    private DefaultCellEditor checkboxEditor = null;
    private TableColumn akt_col;
    /**
     * 1-based position of the current row inside the visible part of the table; anzeigenAktZeile
     * recomputes it and mirrors it to ebus.eb_sel_pos.
     */
    int aktPos = 0;
    /**
     * Set when a macro returned a different eb_sel_pos; the next anzeigenAktZeile then scrolls so
     * that the current row lands at that visible position, and clears the flag.
     */
    private boolean pos_geaendert = false;
    private String indexdatei_name = "";
    private int indexdatei_key = -1;
    private TimerTask button_timertask = null;
    private Timer button_timer = null;
    private KeyAdapter keyAdapter = null;
    Object key_pressed = new Object();
    public Object gestartet_sync = new Object();
    /**
     * beendet is set and beendet_sync notified once the list has ended, both on the early return
     * from the constructor and at the end of dialogBeenden_later.
     */
    public Object beendet_sync = new Object();
    public boolean beendet = false;
    public boolean gestartet = false;
    private Window window = null;
    /**
     * True when the list gets its own window; false when it is embedded in parentPanel. The
     * constructor turns it false for no title, no border and no waiting, or when a split pane was
     * found, and back to true when the active window has no focus panel.
     */
    boolean window_erzeugen = true;
    public Container contentPane = null;
    private JPanel buttonLeiste = null;
    public EbusPanel ebusPanel = null;
    JPanel  parentPanel = null;
    /**
     * Mask that holds the list as one of its fields; set only when the list is embedded without a
     * split pane and the active window's object is a mask.
     */
    EbusMask parentPanel_ebusmask = null;
    private EbusMask.EbusField ebusfield = null;
    EbusSplitPane esp = null;
    private int esp_wtiefe = 0;
    public JTable jtable;
    JTable fixtable = null;
    private JTable edittable = null;
    public JScrollPane scrollPane = null;
    private JScrollPane fixscrollPane = null;
    private boolean vertical_scrollbar_visible = false;
    /**
     * Row strings indexed from 1; element 0 is never shown, and anzahl_zeilen is clamped so that
     * tabelle[anzahl_zeilen] always exists.
     */
    String[] tabelle = null;
    /**
     * List view only: the first two separated fields of each row, kept aside while tabelle holds
     * the picture-prefixed display form.
     */
    private String[] tabelle2 = null;
    int varNrTabelle = 0;
    /**
     * Per row a Vector of EbusSelectaElement for the scrolling columns; fixzeilen holds the same
     * for the fixed columns.
     */
    Vector  zeilen = null;
    Vector  fixzeilen = null;
    /**
     * Model data handed to DefaultTableModel: per row a Vector of String, or Boolean for checkbox
     * columns. tableModelErzeugen rebuilds it, and refreshSelecta and selaedit replace single
     * rows.
     */
    private Vector  tableZeilen = null;
    private Vector  fixtableZeilen = null;
    private Vector  spaltenBez = null;
    private Vector  fixspaltenBez = null;
    private Vector  variablen = null;
    private Object variablen_sync = new Object();
    /**
     * Icons cached by name through bildEintragen and iconAusPuffer.
     */
    private Vector  bilder = new Vector(5, 5);
    /**
     * Pixel widths indexed by column number minus fixcolumns minus 1; fixspalten_breite covers the
     * fixed columns with the plain column number minus 1.
     */
    private int[] spalten_breite = null;
    private int[] fixspalten_breite = null;
    /**
     * Width of the last column handled by tableModelErzeugen; _fenster_ausfuellen resets the
     * column it stretches to this value before adding the free space.
     */
    private int spalten_breite_letzt = 0;
    int[] spalten_sort = null;
    int[] fixspalten_sort = null;
    boolean[] fixspalten_visible = null;
    /** Spaltenklassen der Tabellenmodelle (Boolean fuer Checkboxen, sonst String), einmal geladen. */
    static Class class$java$lang$Boolean;
    static Class class$java$lang$String;

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * 1 marks a column whose header starts with checkbox_char after the marker and colour prefix;
     * such columns are modelled as Boolean and drawn by CheckBoxRenderer.
     */
    public int[] spalten_checkbox = null;
    public int[] fixspalten_checkbox = null;
    /**
     * Last row that is not empty. For seltyp 2, every computed eb_sela is capped at it.
     */
    int select_maxzeil = 0;
    int anzahl_zeilen = 0;
    int anzahl_spalten = 0;
    /**
     * Column count of fixed plus scrolling columns; anzahl_spalten ends up holding only the
     * scrolling ones.
     */
    private int gesamt_spalten = 0;
    int colorSpaltenUeb = 0;
    private String voreinstellung;
    private String voreinstellung1 = "";
    private String voreinstellung2 = "";
    private String listview_trennz2 = "";
    /**
     * Control characters by position: 0 separates cells, 1 marks right alignment, 2 centring, 3
     * the row marker for seltyp below 3 or the checkbox character for seltyp 3 and above, and 4
     * the checkbox character for seltyp below 3.
     */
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
    public int selaedit_uprogNr;
    private int selaedit_macro_vorher = 0;
    private int selaedit_macro_nachher = 0;
    private int selaedit_anzahl = 0;
    /**
     * warten == 1 means the caller waits for the list; the list then gets the active window as
     * owner and as parent window. Otherwise window 0 becomes the owner and no parent window is
     * recorded.
     */
    boolean wait = true;
    private int exitMacroNr = 0;
    /**
     * Number of the split pane to embed into; set to -1 when it is 0 or below or when no pane with
     * that number exists.
     */
    int splithandle = 0;


    private JPanel splitPanel = null;
    private int startZeile = 0;


    private String selaColumns;
    private String selectlineColumns;
    /**
     * Per 0-based column, whether the select-line event applies; all true when no column list was
     * given.
     */
    boolean[] selectlineAufruf;
    private int[] ausrichtung;
    /**
     * 0-based selected row; eb_sela and ebus.eb_sela hold the 1-based equivalent.
     */
    public int aktZeile = 0;
    /**
     * Result seen by the caller: -1 when there were no rows, aktZeile + 1 when a macro ended the
     * list with endselect 2, and -7958 when listview_delete removed the last row.
     */
    public int retcode = 0;

    int eb_sela = 1;

    /**
     * True while a macro started through macro_ausfuehren holds the list. Other macro threads wait
     * on macro_sync until it drops back, and mouseWheelMoved ignores the wheel meanwhile.
     */
    public boolean macro_laeuft = false;
    /**
     * Count of event macros requested through macro_ausfuehren that have not yet taken macro_sync;
     * it is lowered when they do, or when their event has no macro.
     */
    int macro_gestartet = 0;
    private Object macro_gestartet_sync = new Object();

    private int    macro_laeuft_nr;
    private boolean macro2_laeuft = false;
    private int    macro2_laeuft_nr;

    public Object macro_sync = new Object();
    private Object macro2_sync = new Object();
    private Object macro3_sync = new Object();
    public Color defaultBackground = null;


    String spaltenUeberschrift;
    
    private String windowUeberschrift;
    
    /**
     * Macro number registered for event 481; refreshed after each macro run.
     */
    public int on_selectline_macro = 0;
    public EbusSelectaElement on_selectline_element = null;
    
    private boolean sort = true;
    private int indexInSelects = 0;
    
    public boolean selaedit_laeuft = false;
    /**
     * During selaedit this is the view column being edited; -1 means no editor column. The editing
     * loop treats -2 as "edit the same field again without marking and without the before-macro"
     * and -3 as "continue with the field of column selaedit_column in row selaedit_row".
     */
    int selaedit_aktiv = -1;
    int selaedit_row=0, selaedit_column=0;
    private String selaedit_felder;
    public JTextField textField = null;
    /**
     * Last text taken from the editor or set by a transfer; after editing it is stored into the
     * row.
     */
    String textField_text = "";
    public JCheckBox checkbox = null;
    private boolean checkbox_isSelected = false;
    /**
     * textField_nr is the 1-based position in the selaedit field list. textField_feldnr is the
     * 1-based column number of that field, fixed columns first, and while it is above 0 both table
     * models report their cells editable. textField_col is the view column index inside edittable.
     */
    int textField_nr = 0;
    public int textField_feldnr = 0;
    public int textField_col = 0;
    private String feldtyp = "";
    Object selaedit_sync = new Object();
    /**
     * Set on the event thread once the editor has focus; selaedit_tastaturpuffer_verarbeiten
     * replays buffered keys only while it is true.
     */
    boolean editierung_laeuft = false;
    KeyEvent selaedit_keyEvent;
    public int last_key_pressed = 0;
    /**
     * Value written to variable n1/n2 before the after-macro and again when selaedit ends.
     */
    String erg_taste = "";
    
    KeyEvent last_keyEvent = null;

    String searchString = "";
    private int hilitemode = 0;
    /**
     * Number of leading columns shown in fixtable; clamped to 0 .. gesamt_spalten - 1, and 0 for a
     * single column.
     */
    int fixcolumns = 0;

    private boolean go_to = false;
    
    /**
     * Prevents queuing a second key-buffer replay before the first one has run.
     */
    boolean puffer_verarbeitung_gestartet = false;
    
    /**
     * Attribute prefix of the edited cell (marker, colour, and a picture, alignment or checkbox
     * character), put back in front of the edited value.
     */
    String selaedit_attr = "";
    
    private String selaedit_altwert = "";
    
    /**
     * Saved "modelIndex,width;" list read from the ini file under make_entry(); empty when nothing
     * was saved.
     */
    private String inidatei_eintrag = "";
    /**
     * Passed with each macro call so the program can identify the list by program number and table
     * variable.
     */
    private EbusAktSelectaData akt_selecta_data = null;
    /**
     * Result of the last synchronous selaedit macro; selaedit reads it right after
     * macro_ausfuehren returns.
     */
    private EbusMacroRetcode selaeditRetcode = null; 
    public Font font = null;
    public int fontstyle = 0;
    
    private boolean markieren = true;
    
    KeyEvent lastEvent = null;
    /**
     * A table row is pixel_zeile + zeilen_abstand pixels high, and all row arithmetic in this
     * class divides by that sum.
     */
    int pixel_zeile, zeilen_abstand;
    private int pixel_spalte;
    
    /**
     * Navigation buttons, created only for seltyp other than 3 and 4: page up, row up, page down,
     * row down, column left and column right.
     */
    JToggleButton b1 = null;
    JToggleButton b2 = null;
    JToggleButton b3 = null;
    JToggleButton b4 = null;
    JToggleButton b5 = null;
    JToggleButton b6 = null;

    /**
     * Header renderer shared by all columns. The empty layout, repaint and property-change
     * overrides skip work for a component that is only used to paint header cells.
     */
    private DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer()
    {
        public void validate() {}
        public void revalidate() {}
        public void repaint(long tm, int x, int y, int width, int height) {}
        public void repaint(Rectangle r) { }
        public void firePropertyChange(String propertyName, Object oldValue, Object newValue) { }
        
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // header cells of the data columns are centered, the rest left-aligned
            ((JLabel)this).setHorizontalAlignment(column < (anzahl_spalten+fixcolumns) ? CENTER : LEFT);
            // the heading keeps its colour/alignment prefix in the column name; it is not shown
            if (value != null) value = entferneAttr(value.toString());
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    };
    // cells: colour, picture, alignment and on-selectline macros (EbusSelectaCellRenderer)
    private DefaultTableCellRenderer selectaRenderer = new EbusSelectaCellRenderer(this);


  /**
   * Builds and shows the list in one pass, and the order of steps matters. The table is unzipped
   * and the column count found before the models are built, and the models and widths exist before
   * the viewport size is derived from them. The listeners are added last, after the first row has
   * been selected and shown. With no rows it sets retcode -1, notifies beendet_sync and returns
   * before any Swing component is created.
   */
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
  // The unzipped array is read from index 1 on; see the clamp on anzahl_zeilen below.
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
  
  // For a paged select (2 or -2), the widths come from the two width texts through
  // berechneSpaltenBreiten instead of the selaColumns argument; that call also sets trennz.
  if(this.seltyp == 2||this.seltyp == -2) {
    this.selaColumns = berechneSpaltenBreiten(breitenText1,breitenText2);
  }
  else {
    this.selaColumns = selaColumns;
  }

  // Rows start at index 1, so at most tabelle.length - 1 rows can be shown; for example, an array
  // of length 11 allows 10.
  if (anzahl_zeilen > tabelle.length - 1) anzahl_zeilen = tabelle.length - 1;
  // An empty list ends at once: retcode -1 and a notified beendet let a waiting caller go on
  // without a window.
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
  // In the list view, a nonzero indexInSelects is reused as a second separator character for the
  // result variable.
  if ((this.seltyp == 4) && (this.indexInSelects != 0)) this.listview_trennz2 = (new Character((char)this.indexInSelects)).toString();

  // No title, no border and no waiting means the list is embedded instead of getting its own
  // window.
  if ((windowUeberschrift.equals("")) && (this.ebus.border_fl == 0) && (!wait)) this.window_erzeugen = false;
  EbusWindow aktWindow = this.ebus.getAktWindow();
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
    // A found pane takes the list into its panel, and its window becomes aktWindow; otherwise the
    // list behaves as if no pane had been requested.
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
  // The select font is built on ebus and measured with the main frame's graphics;
  // select_fontMetrics is what getStringBreite uses.
  this.ebus.eb_select_font = eb_select_font;
  this.ebus.select_font = this.ebus.fontErzeugen(1.0,eb_select_font);
  this.ebus.select_fontMetrics = this.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(this.ebus.select_font);
  this.font = this.ebus.select_font;
  this.fontstyle = eb_select_font;
  // -2 was only needed above to pick the width source; from here on the list behaves as type 2
  // with show set.
  if(this.seltyp == -2) {
    this.seltyp = 2;
    show = true;
  }
  // The select-line macro is the one registered for event 481.
  this.on_selectline_macro = this.ebus.getOnEvent(481).macroNummer;
  if (bildzeichenText.length()>0) this.bildzeichen = bildzeichenText.charAt(0);
  // Only colour numbers from 1 to the length of ebusColor less one are accepted. Any other value becomes 0.
  if (colorSpaltenUeb>=1 && colorSpaltenUeb<this.ebus.ebusColor.length) this.colorSpaltenUeb = colorSpaltenUeb;
  else this.colorSpaltenUeb = 0;
  // Without a separator each row is one column. Otherwise the column count is the largest
  // separator count plus one over the header and all rows; for example, header "A;B" and a row
  // "x;y;z" give 3.
  if(this.trennzeichen.length() == 0) {
    anzahl_spalten = 1;
  }
  else {
    trennz = this.trennzeichen.substring(0,1);
    anzahl_spalten = EbusStatic.__instcount(this.spaltenUeberschrift,trennz)+1;
    for (int i=1;i<=anzahl_zeilen;i++) {
      int spalten = EbusStatic.__instcount(this.tabelle[i],trennz)+1;
      if(spalten>anzahl_spalten) anzahl_spalten = spalten;
    }
  }
  this.gesamt_spalten = anzahl_spalten;
  // The fixed part must leave at least one scrolling column: with 4 columns, fixcolumns 6 becomes
  // 3, and a single column never has a fixed part.
  if(this.gesamt_spalten == 1) this.fixcolumns = 0;
  
  if(this.fixcolumns >= this.gesamt_spalten) this.fixcolumns = this.gesamt_spalten - 1;
  if(this.fixcolumns < 0) this.fixcolumns = 0;
  this.anzahl_spalten = anzahl_spalten - this.fixcolumns;
  
  this.jtable = new SelectaTable(this);
  // 0 allows a single row, 1 one contiguous interval, and any other value free multiple selection.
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
    this.fixtable = new SelectaFixedTable(this);	
  }
  // Embedding needs the active window's focus panel; without one, a window is created after all.
  if (aktWindow.focus_panel == null) this.window_erzeugen = true;
  if (!this.window_erzeugen) {
    if (this.splithandle<=0) this.parentPanel = aktWindow.focus_panel;
    else this.parentPanel = esp.panel;
  }
  EbusSelectaTableFocusListener fokus_listener = new EbusSelectaTableFocusListener(this);
  this.jtable.addFocusListener(fokus_listener);
  if (this.fixtable != null) this.fixtable.addFocusListener(fokus_listener);
  // select_background_color is an RGB int, with -1 meaning the table's own background; for
  // example, 0x336699 gives Color(51,102,153).
  if (this.ebus.select_background_color!=-1) this.defaultBackground = new Color((this.ebus.select_background_color>>16)&0xff,(this.ebus.select_background_color>>8)&0xff,this.ebus.select_background_color&0xff);
  else this.defaultBackground = jtable.getBackground();
  // This is set in the global UIManager defaults, so it applies to any table header that reads
  // this key from now on, not only to this list.
  UIManager.getDefaults().put("TableHeader.cellBorder",new EbusSelectaHeaderBorder(this));
  this.anzahl_zeilen = anzahl_zeilen;
  this.select_maxzeil = anzahl_zeilen;
  // A paged select hides trailing empty rows: with rows "a", "b", "", "" select_maxzeil drops from
  // 4 to 2.
  if (this.seltyp == 2) {
    while ((this.select_maxzeil>0) && (this.tabelle[this.select_maxzeil].equals(""))) this.select_maxzeil--;
  }
  // The list view reshapes its rows before the models are built, and its preset is matched against
  // the reshaped rows.
  if (this.seltyp == 4) {
    listview_bilder_entfernen();
    listview_voreinstellung_anpassen();
  }
  
  if (farbText.length()>0) this.farbzeichen = farbText.charAt(0);
  if (this.trennzeichen.length()>1) this.rechts = this.trennzeichen.charAt(1);
  if (this.trennzeichen.length()>2) this.zentriert = this.trennzeichen.charAt(2);
  if (this.seltyp >= 3) {
    if (this.trennzeichen.length()>3) this.checkbox_char = this.trennzeichen.charAt(3);
  }
  else {
    if (this.trennzeichen.length()>3) this.markier_char = this.trennzeichen.charAt(3);
    if (this.trennzeichen.length()>4) this.checkbox_char = this.trennzeichen.charAt(4);
  }
  // Alignment per column (index 1..gesamt_spalten) comes from the first header character after the
  // marker and colour prefix: rechts gives RIGHT, zentriert or checkbox_char gives CENTER, and
  // anything else or an empty header gives LEFT.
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
  // The scrolling-column arrays are sized anzahl_spalten, which already excludes the fixed
  // columns.
  this.spaltenBez = new Vector(this.anzahl_spalten,1);
  this.spalten_checkbox = new int[this.anzahl_spalten];
  this.spalten_sort = new int[this.anzahl_spalten];
  this.spalten_breite = new int[this.anzahl_spalten];
  if(this.fixcolumns > 0) {
    this.fixspaltenBez = new Vector(this.fixcolumns,1);
    this.fixspalten_checkbox = new int[this.fixcolumns];
    this.fixspalten_sort = new int[this.fixcolumns];
    this.fixspalten_visible = new boolean[this.fixcolumns];
    this.fixspalten_breite = new int[this.fixcolumns];
  }  
  // Fill mode 1 creates the row vectors and reads the saved ini entry; it needs ausrichtung and
  // the checkbox, sort and width arrays to exist already.
  tableModelErzeugen(1);
  
  // The select-line column list holds 1-based numbers separated by ";". Non-positive and
  // out-of-range entries are skipped; for example, "2;9" with 3 columns enables only column 2.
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
  // Columns keep their own widths instead of being fitted to the viewport; the row height is the
  // text line plus the gap.
  this.jtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  this.jtable.setRowHeight(this.pixel_zeile + this.zeilen_abstand);
  this.jtable.setFont(this.font);
  this.jtable.getTableHeader().setFont(this.font);

  // Each button acts once on click through its ActionListener and repeats while held through
  // mousePressed.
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
  // In a window, the height is the row count times the row height, capped at getMaxZeilen rows.
  // Embedded, it is the whole available panel height. fenster_hoehe (in rows) caps it further; for
  // example, 12 rows of 20 pixels (240) with fenster_hoehe 10 give 200.
  int max_hoehe;
  if (this.window_erzeugen) {
    max_hoehe = getMaxZeilen(this.ebus,zeilenPos, this.splithandle, this.seltyp)*(this.pixel_zeile+this.zeilen_abstand);
    this.table_hoehe = this.anzahl_zeilen*(this.pixel_zeile+this.zeilen_abstand);
  }
  else {
    max_hoehe = getMaxHoehe(this.ebus,zeilenPos);
    this.table_hoehe = max_hoehe;
  }
  if (this.table_hoehe>max_hoehe) this.table_hoehe = max_hoehe;
  if ((fenster_hoehe>0) && (this.table_hoehe > fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand)) ) {
    this.table_hoehe = fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand);
  }
  // Without a border, the given size in rows and columns is used exactly, even when it is larger
  // than the content.
  if (this.ebus.border_fl == 0) {
    if (fenster_hoehe>0) this.table_hoehe = fenster_hoehe*(this.pixel_zeile+this.zeilen_abstand);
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
    // The fixed table is as wide as its columns and as high as the main table's viewport; it never
    // shows a vertical scrollbar but always a horizontal one.
    Dimension dim = this.fixtable.getPreferredSize();
    dim.height = this.table_hoehe;
    this.fixtable.setPreferredScrollableViewportSize(dim);
    this.fixscrollPane = new JScrollPane(this.fixtable,JScrollPane.VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    this.fixscrollPane.getViewport().setBackground(defaultBackground);
    // keep the vertical scroll positions of both tables in sync
    this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        // The value is only set when it differs, so the listener on the other bar stops after one
        // round instead of echoing the change back.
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
  this.scrollPane.addMouseListener(new EbusSelectaScrollPaneMouseListener(this));
  // A header takes one extra row. If the required rows exceed the table height, the scroll pane is
  // made tall enough for them plus one pixel.
  if (this.spaltenUeberschrift.length()>0) zusatzZeilen++;
  if (zusatzZeilen*(this.pixel_zeile+this.zeilen_abstand) > this.table_hoehe) {
      Dimension dim = this.scrollPane.getPreferredSize();
      dim.height = zusatzZeilen*(this.pixel_zeile+this.zeilen_abstand)+1;
      this.scrollPane.setPreferredSize(dim);
  }
  // The owner is the active window when the caller waits, otherwise the first window in
  // ebus.windows, read under windows_sync.
  this.owner = this.ebus.getAktWindow();
  synchronized (this.ebus.windows_sync) {
    if (!this.wait) {
      this.owner = (EbusWindow)this.ebus.windows.elementAt(0);
    }
  }
  // A bordered list becomes a titled JDialog, otherwise an undecorated JWindow. Each is parented
  // to the owner's dialog or frame, falling back to the main frame. The dialog's close button does
  // not dispose it by itself.
  if (this.window_erzeugen) {
    if (this.ebus.border_fl == 1) {
      JDialog jdialog;
      if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JDialog)) jdialog = new JDialog((JDialog)this.owner.window,windowUeberschrift);
      else if ((this.owner!=null) && (this.owner.window!=null) && (this.owner.window instanceof JFrame)) jdialog = new JDialog((JFrame)this.owner.window,windowUeberschrift);
      else jdialog = new JDialog(this.ebus.mainframe,windowUeberschrift);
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
    this.window.addComponentListener(new EbusSelectaWindowResizeListener(this));
    this.window.addWindowListener(new SelectaWindowListener(this));
    this.contentPane.setLayout(new BorderLayout());
    if ((this.seltyp != 3) && (this.seltyp != 4)) this.contentPane.add(this.buttonLeiste,BorderLayout.NORTH);
    if (fixscrollPane != null) this.contentPane.add(this.fixscrollPane,BorderLayout.WEST);
    this.contentPane.add(this.scrollPane, BorderLayout.CENTER);
  }
  else {
    this.ebus.mainframe_ScrollPane.getSize();
    double zeilenPos_aux = zeilenPos;
    double spaltenPos_aux = spaltenPos;
    // A position of 0 centres the list: for example, 40 main-frame rows and a 10-row table give
    // row (40 - 10) / 2 = 15. A result below 1 becomes 1.
    if (zeilenPos_aux == 0) {
      zeilenPos_aux = (this.ebus.mainframe_zeilen - table_hoehe/(this.pixel_zeile+this.zeilen_abstand))/2.0;
      if (zeilenPos_aux < 1) zeilenPos_aux = 1;
    }
    if (spaltenPos_aux == 0) {
      spaltenPos_aux = (this.ebus.mainframe_spalten - table_breite/this.pixel_spalte)/2.0;
      if (spaltenPos_aux < 1) spaltenPos_aux = 1;
    }
    // Extra pixels for the panel width depend on the look and feel: 4 by default, 3 for Metal and
    // Motif. Metal also subtracts 2 from the scrollbar width that is added when not all rows fit.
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
    // Panel height is the table height plus 4, plus the header and, when present, the button bar.
    int auxhoehe = this.table_hoehe + 4 + this.jtable.getTableHeader().getPreferredSize().height;
    if ((this.seltyp != 3) && (this.seltyp != 4)) auxhoehe += this.buttonLeiste.getPreferredSize().height;
    int auxbreite = this.table_breite+diff;
    if (this.table_hoehe < this.jtable.getPreferredSize().height) {
      auxbreite += this.ebus.__atoi("" + UIManager.get("ScrollBar.width")) - diff2;
    }
    // Inside a split pane, a mask in the pane supplies its panel. Otherwise the split panel itself
    // becomes the parent, its current width replaces the computed one, and the pane's object is
    // set to this list.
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
        this.esp.object = this;
      }
      this.parentPanel.setOpaque(true);
      this.parentPanel.setBackground(this.defaultBackground);
      // The scroll pane takes the parent's current size. The title, if any, is drawn as a label in
      // caption colours above the button bar.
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
      this.parentPanel.addComponentListener(new EbusSelectaPanelResizeListener(this));
    }
    else {
      // Embedded without a split pane: in a mask, the list is registered as a mask field at its
      // row and column, and ebusfield is the field just added (the last one), which
      // get_ebusmask_feldnr later finds again.
      this.ebusPanel = new EbusPanel(this.ebus,null,zeilenPos_aux,spaltenPos_aux, auxhoehe, auxbreite-diff);
      this.ebusPanel.diff = diff;
      if (aktWindow.object instanceof EbusMask) {
        this.parentPanel_ebusmask = (EbusMask)aktWindow.object;
        this.parentPanel_ebusmask.add(this.ebusPanel.zeile,this.ebusPanel.spalte,this);
        this.ebusfield = (EbusMask.EbusField)this.parentPanel_ebusmask.felder.elementAt(this.parentPanel_ebusmask.anzahl_felder-1);
      }
      if ((this.seltyp != 3) && (this.seltyp != 4)) this.ebusPanel.add(this.buttonLeiste,BorderLayout.NORTH);
      this.ebusPanel.add(this.scrollPane, BorderLayout.CENTER);
      // the fixed columns (edited by selaedit) stand left of the list as in the other branches
      if(fixscrollPane != null) this.ebusPanel.add(this.fixscrollPane,BorderLayout.WEST);
    }
  }
  if (this.window_erzeugen) {
    // The window is packed first so its preferred size is known to berechneWindowpos, which turns
    // row and column positions plus the size into a screen point.
    this.window.pack();
    this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,this.window.getPreferredSize().height,this.window.getPreferredSize().width));
    Dimension dim = this.window.getPreferredSize();
    if (this.ebus.border_fl == 0) {
      dim.height++;
      this.window.setSize(dim);
    }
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
      // A window wider than the main area is narrowed to the area width minus its column offset,
      // made taller by a horizontal scrollbar, and positioned again; for example, area 800,
      // spaltenPos 5 and pixel_spalte 8 give 760.
      if (dim.width > principalWidth) {
        int unusedSpace = this.ebus.mainframe.getSize().width - principalWidth;
        dim.width = principalWidth - (int)(spaltenPos*this.ebus.pixel_spalte);
        dim.height += this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
        this.window.setSize(dim);
        this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,this.window.getSize().height,this.window.getSize().width));
      }
    }
    if (spaltenPos != 0) this.window.setLocation(this.ebus.berechneWindowpos(zeilenPos,spaltenPos,dim.height,dim.width)); 
    // Type 4 is registered as type 3, and only a waiting list gets the owner as parent window. All
    // other windows lose focus, and the new one is appended to ebus.windows under windows_sync.
    int lseltyp = this.seltyp; 
    if (lseltyp == 4) lseltyp = 3;
    int lwait = 0;
    if (this.wait) lwait = 1;
    EbusWindow lparentEbusWindow=null;
    if (this.wait) lparentEbusWindow=this.owner;
    this.ebusWindow = new EbusWindow(this.ebus,lseltyp,lwait,this.window,this,null,lparentEbusWindow);
    synchronized (this.ebus.windows_sync) {
      for (int i=0;i<this.ebus.windows.size();i++) ((EbusWindow)this.ebus.windows.elementAt(i)).hasFocus = false;
      this.ebusWindow.hasFocus = true;
      this.ebus.windows.add(this.ebusWindow);
    }
    this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();
  }
  else {
     // In a split pane whose object is now this list, the panel goes in the centre of a
     // BorderLayout. Otherwise the EbusPanel is passed as its own layout constraint, which the
     // parent's layout manager reads.
     if ((this.splithandle>0) && (this.esp.object instanceof EbusSelecta)) {
       this.parentPanel.add(this.ebusPanel,BorderLayout.CENTER);
       this.parentPanel.validate();
     }
     else {
       this.parentPanel.add(this.ebusPanel,this.ebusPanel);
       this.parentPanel.validate();
       this.parentPanel.revalidate();
     }
     // _fenster_ausfuellen widens a column so that the columns fill the panel width.
     _fenster_ausfuellen();
    int lseltyp = 0;
    lseltyp = this.seltyp; 
    if (lseltyp == 4) lseltyp = 3;
    int lwait = 0;
    if (this.wait) lwait = 1;
    this.ebusWindow = new EbusWindow(this.ebus,lseltyp,lwait,null,this,null,null);
    this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();
  }
  // startZeile is the 0-based row equal to the first part of the preset, found by
  // tableModelErzeugen; it is 0 when nothing matched.
  this.aktZeile = this.startZeile;
  anzeigenAktZeile();
  
  if (!this.voreinstellung2.equals("")) {
    // preselect every row whose text matches one of the tab-separated entries
    char trenner_ascii = 9;
    String trenner = (new Character(trenner_ascii)).toString();
    int anzahl_eintraege = EbusStatic.__instcount(this.voreinstellung2,trenner) + 1;
    for (int zeile=1;zeile<=anzahl_eintraege;zeile++) {
      String t = EbusStatic.substr(this.voreinstellung2,trenner,zeile);
      for (int i=1;i<=this.anzahl_zeilen;i++) {
        // Only the first equal row per entry is selected, and the row text must match in full,
        // including attribute prefixes.
        if (tabelle[i].equals(t)) {
          this.jtable.addRowSelectionInterval(i-1,i-1);
          break;
        }
      }
    }
  }
  // Focus keys, the current field, the icons and an emptied key buffer are set up before the
  // window becomes visible; the table then takes focus and the wait cursor is switched off.
  setTraversal();
  this.ebus.aktuelles_feld = this.jtable;
  showOnEventIcons();
  this.ebus.tastaturPuffer.removeAllElements();
  if (this.seltyp == 2) _fenster_ausfuellen();
  if (this.window_erzeugen) this.window.setVisible(true);
  this.jtable.requestFocus();
  this.ebus.sanduhrAusschalten();
  // Mouse, key and column listeners are attached only now, after the first row has been shown, and
  // each listener instance serves both tables.
  this.jtable.addMouseWheelListener(this);
  if (this.fixtable != null)	this.fixtable.addMouseWheelListener(this);
  SelectaMouseListener maus_listener = new SelectaMouseListener(this);
  this.jtable.addMouseListener(maus_listener);
  if (this.fixtable != null) this.fixtable.addMouseListener(maus_listener);
  SelectaMouseMotionListener maus_listener2 = new SelectaMouseMotionListener(this);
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
            // The width of an appearing scrollbar is taken from the rightmost column wider than
            // the bar plus 10; for example, widths 50 and 120 with a 17-pixel bar make the 120
            // column 103. When the bar disappears, the last column gets the width back.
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
  // Column moves and width changes save the layout right away; see columnMoved and
  // columnMarginChanged.
  this.jtable.getColumnModel().addColumnModelListener(this);
  if (this.fixtable != null) this.fixtable.getColumnModel().addColumnModelListener(this);
  EbusSelectaTableKeyListener tasten_listener = new  EbusSelectaTableKeyListener(this);
  this.jtable.addKeyListener(tasten_listener);
  if (this.fixtable != null) this.fixtable.addKeyListener(tasten_listener);
  EbusSelectaHeaderMouseListener tabelle_maus_listener = new EbusSelectaHeaderMouseListener(this);
  this.jtable.getTableHeader().addMouseListener(tabelle_maus_listener);
  if (this.fixtable != null) this.fixtable.getTableHeader().addMouseListener(tabelle_maus_listener);
  }



    /**
     * Builds the row vectors and, when fillmode > 0, the header names, checkbox flags, widths,
     * models and renderers. Fill mode 1 creates the vectors and reads the saved ini entry. Fill
     * mode 0 empties and refills the existing row vectors without creating new models, and its
     * callers fire the table events themselves. Fill mode 2 also rebuilds models and renderers,
     * and measures every width from the text even when selaColumns gives one.
     */
    final void tableModelErzeugen(int fillmode) {
        int i, j, MODUSnr;
        String s, ss;

        if (fillmode == 1) {
            zeilen = new Vector(anzahl_zeilen, 1);
            fixzeilen = new Vector(anzahl_zeilen, 1);
            tableZeilen = new Vector(anzahl_zeilen, 1);
            fixtableZeilen = new Vector(anzahl_zeilen, 1);
            // Saved layouts are read only when not running as an applet, with an ini file, more
            // than one column and eb_save_select switched on.
            if (!ebus.ist_applet && !((Ebus) ebus).noIni) {
                if (gesamt_spalten > 1) {
                    if (ebus.eb_save_select != 0) {
                        inidatei_eintrag = EbusFile.getProfileString(null, ebus.ini_dateiname, "Select", make_entry(), 0);
                    }
                }
            }
        } else {
            zeilen.removeAllElements();
            fixzeilen.removeAllElements();
            tableZeilen.removeAllElements();
            fixtableZeilen.removeAllElements();
        }

        // the preset may hold a second part after a tab
        voreinstellung1 = voreinstellung;
        voreinstellung2 = "";
        if (trennzeichen.length() > 0) {
            // For example, preset "r3\tr5\tr7" gives voreinstellung1 "r3", which becomes the start
            // row, and voreinstellung2 "r5\tr7", whose rows the constructor preselects.
            int z = voreinstellung1.indexOf('\t');
            if (z >= 0) {
                voreinstellung1 = voreinstellung.substring(0, z);
                voreinstellung2 = voreinstellung.substring(z + 1);
            }
        }

        // Each row is split at trennz into cells. Every cell gets an EbusSelectaElement for the
        // renderer and a model value: a Boolean for checkbox columns (true when the cell starts
        // with eb_check_y), otherwise the raw text.
        for (i = 1; i <= anzahl_zeilen; i++) {
            Vector v, vfix, vs, vfixs;
            v = new Vector(gesamt_spalten, 1);
            vs = new Vector(gesamt_spalten, 1);
            vfix = null;
            vfixs = null;
            if (fixcolumns > 0) {
                vfix = new Vector(fixcolumns, 1);
                vfixs = new Vector(fixcolumns, 1);
            }

            for (j = 1; j <= gesamt_spalten; j++) {
                if (gesamt_spalten == 1) {
                    v.add(new EbusSelectaElement(tabelle[i], 1, ausrichtung[j]));
                    vs.add(tabelle[i]);
                } else if (j <= fixcolumns) {
                    vfix.add(new EbusSelectaElement(EbusStatic.substr(tabelle[i], trennz, j), j, ausrichtung[j]));

                    if (fixspalten_checkbox[j - 1] == 1) {
                        s = EbusStatic.substr(tabelle[i], trennz, j);
                        if (s.length() > 0 && (s.charAt(0) == ebus.eb_check_y))
                            vfixs.add(new Boolean(true));
                        else
                            vfixs.add(new Boolean(false));
                    } else
                        vfixs.add(EbusStatic.substr(tabelle[i], trennz, j));
                } else {
                    v.add(new EbusSelectaElement(EbusStatic.substr(tabelle[i], trennz, j), j, ausrichtung[j]));
                    if (spalten_checkbox[j - 1 - fixcolumns] == 1) {
                        s = EbusStatic.substr(tabelle[i], trennz, j);
                        if (s.length() > 0 && (s.charAt(0) == ebus.eb_check_y))
                            vs.add(new Boolean(true));
                        else
                            vs.add(new Boolean(false));
                    } else
                        vs.add(EbusStatic.substr(tabelle[i], trennz, j));
                }
            }

            zeilen.add(v);
            tableZeilen.add(vs);
            if (fixcolumns > 0) {
                fixtableZeilen.add(vfixs);
                fixzeilen.add(vfix);
            }
            // The first row equal in full to voreinstellung1 becomes the 0-based start row; it is
            // set only while startZeile is still 0.
            if (startZeile == 0 && voreinstellung1.equals("") == false
                    && tabelle[i].equals(voreinstellung1))
                startZeile = i - 1;
        }

        if (fillmode > 0) {

            // For each header field, the sort state and checkbox flag are reset to 0, then the
            // checkbox flag is taken from the first character after the marker and colour prefix.
            for (j = 1; j <= gesamt_spalten; j++) {

                ss = EbusStatic.substr(spaltenUeberschrift, trennz, j);
                if (j <= fixcolumns) {
                    fixspaltenBez.add(ss);
                    fixspalten_sort[j - 1] = 0;
                    fixspalten_checkbox[j - 1] = 0;
                } else {
                    spaltenBez.add(ss);
                    spalten_sort[j - 1 - fixcolumns] = 0;
                    spalten_checkbox[j - 1 - fixcolumns] = 0;
                }
                s = entferneFarbe(ss);
                if (s.length() > 0 &&
                        s.charAt(0) == checkbox_char) {

                    if (j <= fixcolumns)
                        fixspalten_checkbox[j - 1] = 1;
                    else
                        spalten_checkbox[j - 1 - fixcolumns] = 1;
                }
                ss = entferneAttr(s);

                // selaColumns gives widths in character units separated by ";"; for example,
                // "12.5" with pixel_spalte 8 is 100 pixels.
                int tempbreite = (int) (ebus.__atod(EbusStatic.substr(selaColumns, ";", j)) * pixel_spalte);

                // no width given or refit requested: widest of header and cells
                if (tempbreite == 0 || fillmode == 2) {
                    // 8 pixels of padding are added to the measured text; for example, a widest
                    // text of 52 pixels gives a 60-pixel column.
                    tempbreite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(ss) + 8;

                    for (int i1 = 1; i1 <= anzahl_zeilen; i1++) {
                        s = entferneAttr(EbusStatic.substr(tabelle[i1], trennz, j));

                        int x = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(s) + 8;
                        if (x > tempbreite)
                            tempbreite = x;
                    }
                }

                if (j <= fixcolumns)
                    fixspalten_breite[j - 1] = tempbreite;
                else
                    spalten_breite[j - 1 - fixcolumns] = tempbreite;
                spalten_breite_letzt = tempbreite;
            }


            // Cells are editable only while selaedit has a field (textField_feldnr > 0), in both
            // models.
            tableModel = new DefaultTableModel(tableZeilen, spaltenBez) {
                public boolean isCellEditable(int row, int col) {
                    return textField_feldnr > 0;
                }
            };

            jtable.setModel(tableModel);
            if (fixcolumns > 0) {
                fixtableModel = new DefaultTableModel(fixtableZeilen, fixspaltenBez) {
                    public boolean isCellEditable(int row, int col) {
                        return textField_feldnr > 0;
                    }
                };

                fixtable.setModel(fixtableModel);
            }

            // table_breite is recomputed below as the sum of all column widths.
            table_breite = 0;

            // restore column widths and order saved in the ini file
            if (!inidatei_eintrag.equals("") && ebus.eb_save_select != 0) {

                int e, breite;
                TableColumnModel tcm;

                for (j = 1; j <= gesamt_spalten; j++) {
                    s = EbusStatic.substr(inidatei_eintrag, ";", j);
                    // Each entry is "modelIndex,width", with the index counted over all columns
                    // and fixed columns first. Indices below fixcolumns address fixtable, and the
                    // rest are shifted down by fixcolumns; for example, with one fixed column,
                    // "2,60" sets scrolling column 1 to 60 pixels.
                    i = ebus.__atoi(EbusStatic.substr(s, ",", 1));
                    breite = ebus.__atoi(EbusStatic.substr(s, ",", 2));
                    if (i < fixcolumns) {
                        e = i;
                        tcm = fixtable.getColumnModel();
                        fixspalten_breite[e] = breite;
                        table_breite += fixspalten_breite[e];
                        MODUSnr = fixspalten_checkbox[e];
                    } else {
                        e = i - fixcolumns;
                        tcm = jtable.getColumnModel();
                        spalten_breite[e] = breite;
                        table_breite += spalten_breite[e];
                        MODUSnr = spalten_checkbox[e];
                    }

                    TableColumn tablecolumn = tcm.getColumn(e);

                    tablecolumn.setPreferredWidth(breite);

                    tablecolumn.setHeaderRenderer(headerRenderer);

                    if (MODUSnr == 1)
                        tablecolumn.setCellRenderer(new CheckBoxRenderer(this));
                    else
                        tablecolumn.setCellRenderer(selectaRenderer);
                    spalten_breite_letzt = breite;
                }

                // A second pass moves columns into the saved order: the j-th entry is wanted at
                // view position j - 1 (minus fixcolumns in the scrolling table). A column already
                // at or left of that position is not moved.
                for (j = 1; j <= gesamt_spalten; j++) {
                    s = EbusStatic.substr(inidatei_eintrag, ";", j);
                    i = ebus.__atoi(EbusStatic.substr(s, ",", 1));
                    if (i < fixcolumns) {
                        e = i;
                        tcm = fixtable.getColumnModel();
                        MODUSnr = j - 1;
                    } else {
                        e = i - fixcolumns;
                        tcm = jtable.getColumnModel();
                        MODUSnr = j - 1 - fixcolumns;
                    }
                    if (MODUSnr < 0
                            || e <= MODUSnr
                            || MODUSnr >= tcm.getColumnCount())
                        continue;
                    tcm.moveColumn(e, MODUSnr);
                }
            } else {
                // Without a saved layout, columns keep model order and get the widths computed
                // above.
                for (j = 1; j <= gesamt_spalten; j++) {

                    int e;
                    TableColumnModel tcm;

                    if (j <= fixcolumns) {
                        e = j;
                        table_breite += fixspalten_breite[j - 1];
                        tcm = fixtable.getColumnModel();
                    } else {
                        tcm = jtable.getColumnModel();
                        e = j - fixcolumns;
                        table_breite += spalten_breite[e - 1];
                    }
                    TableColumn tablecolumn = tcm.getColumn(e - 1);

                    tablecolumn.setHeaderRenderer(headerRenderer);

                    if (j <= fixcolumns) {
                        tablecolumn.setPreferredWidth(fixspalten_breite[j - 1]);
                        tablecolumn.setWidth(fixspalten_breite[j - 1]);
                        MODUSnr = fixspalten_checkbox[j - 1];
                    } else {
                        tablecolumn.setPreferredWidth(spalten_breite[e - 1]);
                        tablecolumn.setWidth(spalten_breite[e - 1]);
                        MODUSnr = spalten_checkbox[e - 1];
                    }

                    if (MODUSnr == 1)
                        tablecolumn.setCellRenderer(new CheckBoxRenderer(this));
                    else
                        tablecolumn.setCellRenderer(selectaRenderer);
                }

            }
        }

    }


    /**
     * Selects aktZeile in both tables, scrolls it into view, then derives aktPos and publishes
     * eb_sela and eb_sel_pos. After a macro changed the position, the row is placed eb_sel_pos - 1
     * rows below the top; for example, 20-pixel rows, aktZeile 14 at y 280 and eb_sel_pos 3 give a
     * view top of 240.
     */
    final void anzeigenAktZeile() {
        if (fixtable != null)
            fixtable.getSelectionModel().setSelectionInterval(aktZeile, aktZeile);
        jtable.getSelectionModel().setSelectionInterval(aktZeile, aktZeile);

        Rectangle cellRect = jtable.getCellRect(aktZeile, 0, true);
        if (pos_geaendert) {
            cellRect.y -= (ebus.eb_sel_pos - 1) * (pixel_zeile + zeilen_abstand);
            if (cellRect.y < 0)
                cellRect.y = 0;
        }

        Rectangle vis_rect = scrollPane.getViewport().getViewRect();
        // The view scrolls up when the row is above it or the stored position differs, and scrolls
        // down just far enough to show the row's bottom edge when the row is below it.
        if (cellRect.y < vis_rect.y ||
                (aktPos > 0 && aktPos != ebus.eb_sel_pos))
            vis_rect.y = cellRect.y;
        if ((cellRect.y + cellRect.height) > (vis_rect.y + vis_rect.height))
            vis_rect.y = cellRect.y + cellRect.height - vis_rect.height;

        scrollPane.getViewport().setViewPosition(
                new Point(vis_rect.x, vis_rect.y));
        // aktPos is 1-based within the view: a view top of 200 with 20-pixel rows and aktZeile 14
        // gives 15 - 10 = 5.
        aktPos = aktZeile + 1 - scrollPane.getViewport().getViewPosition().y /
                (pixel_zeile + zeilen_abstand);
        eb_sela = aktZeile + 1;
        ebus.eb_sela = aktZeile + 1;
        ebus.eb_sel_pos = aktPos;
        pos_geaendert = false;
    }


    /**
     * Nach dem Sortieren ueber eine Spaltenueberschrift (EbusSelectaHeaderMouseListener): Tabellen und
     * Ueberschriften neu zeichnen und die Liste wieder freigeben, die der Klick mit macro_laeuft
     * gesperrt hat.
     */
    final void diaetaktRepaint() {
        jtable.getTableHeader().repaint();
        jtable.repaint();
        if (fixtable != null) {
            fixtable.getTableHeader().repaint();
            fixtable.repaint();
        }
        synchronized (macro_sync) {
            macro_laeuft = false;
            macro_sync.notify();
        }
    }

    /**
     * Runs anzeigenAktZeile on the event thread; used from macro and editing threads.
     */
    private void anzeigenAktZeile_later() {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        anzeigenAktZeile();
                    }
                }
        );
    }


    /**
     * Scrolls horizontally so that column spalte starts at the left edge, limited to the scrollbar
     * maximum.
     */
    final void anzeigenSpalte(int spalte) {
        Rectangle vis_rect;
        vis_rect = jtable.getCellRect(0, spalte, true);
        if (vis_rect.x > scrollPane.getHorizontalScrollBar().getMaximum())
            vis_rect.x = scrollPane.getHorizontalScrollBar().getMaximum();
        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    /**
     * Scrolls only when the edited column is not fully visible; edittable's cell position is
     * compared against the main scroll pane's view.
     */
    private void anzeigenSpalte_later(int spalte) {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        Rectangle vis_rect = scrollPane.getViewport().getViewRect();
                        Rectangle cellRect = edittable.getCellRect(0, spalte, true);
                        if (cellRect.x > scrollPane.getHorizontalScrollBar().getMaximum())
                            cellRect.x = scrollPane.getHorizontalScrollBar().getMaximum();

                        if (cellRect.x < vis_rect.x ||
                                cellRect.x + cellRect.width > vis_rect.x + vis_rect.width)
                            scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
                    }
                }
        );
    }


    final void anzeigenNaechsteSpalte() {
        int i;
        Point p = scrollPane.getViewport().getViewPosition();

        // first column starting right of the current view position
        for (i = 0; i < anzahl_spalten; i++) {
            if (jtable.getCellRect(0, i, true).x > p.x) {
                break;
            }
        }

        Rectangle vis_rect;
        // The found column's x is capped at the scrollbar maximum, so the last columns end at the
        // right edge.
        vis_rect = jtable.getCellRect(0, i, true);
        if (vis_rect.x > scrollPane.getHorizontalScrollBar().getMaximum()) {
            vis_rect.x = scrollPane.getHorizontalScrollBar().getMaximum();
        }

        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    final void anzeigenVorherigeSpalte() {
        int i;
        Point p = scrollPane.getViewport().getViewPosition();
        // last column starting left of the current view position
        for (i = anzahl_spalten - 1; i >= 0; i--)
            if (jtable.getCellRect(0, i, true).x < p.x) {
                break;
            }
        // When no column starts left of the view, the first column is shown.
        if (i < 0)
            i = 0;
        Rectangle vis_rect;
        vis_rect = jtable.getCellRect(0, i, true);
        if (vis_rect.x < 0)
            vis_rect.x = 0;
        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    /** Checkbox flag (1 marks a checkbox column) of the 1-based field nr, fixed columns counted first. */
    int spaltenCheckbox(int feldnr) {
        return feldnr <= fixcolumns ? fixspalten_checkbox[feldnr - 1] : spalten_checkbox[feldnr - fixcolumns - 1];
    }

    /**
     * Queued on the event thread: it reinstalls the editor for the current field if the edit table
     * has none, focuses the checkbox or text field, and replays buffered keys. macro_ausfuehren2,
     * _fenster_ausfuellen and checkboxStateChanged use it to return focus to the editor.
     */
    public void focusTextfield_later() {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        int c = spaltenCheckbox(textField_feldnr);

                        if (c == 1) {
                            if (edittable.getCellEditor() == null) {
                                akt_col.setCellEditor(checkboxEditor);
                                edittable.editCellAt(aktZeile, textField_col);
                            }

                            if (checkbox != null)
                                checkbox.requestFocus();

                            // The replay is requested under selaedit_sync, the lock the editing
                            // loop waits on.
                            synchronized (selaedit_sync) {
                                selaedit_tastaturpuffer_verarbeiten(checkbox);
                            }
                        } else {
                            if (edittable.getCellEditor() == null) {
                                akt_col.setCellEditor(textFieldEditor);
                                edittable.editCellAt(aktZeile, textField_col);
                            }
                            if (textField != null)
                                textField.requestFocus();
                            if (textField != null)
                                textField.repaint();
                            synchronized (selaedit_sync) {
                                selaedit_tastaturpuffer_verarbeiten(textField);
                            }
                        }
                    }
                }
        );
    }


    // Ctrl+Tab leaves the table forwards, Ctrl+Shift+Tab backwards
    private void setTraversal() {
        // As its own focus cycle root with only Ctrl combinations as traversal keys, the table
        // receives a plain Tab as a key event instead of moving focus away.
        jtable.setFocusCycleRoot(true);
        Set set1 = new HashSet();
        set1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.CTRL_DOWN_MASK));
        jtable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set1);
        Set set2 = new HashSet();
        set2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK));
        jtable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set2);
    }


    /**
     * Entry point for running a macro for the list. For an event macro (onEvent 1, nr > 0),
     * macro_gestartet is raised before any thread starts, so the count already includes it when
     * this returns. Positive numbers start in a new thread. Negative ones (selaedit's before- and
     * after-macros, passed as -number) run to completion in the caller's thread, so selaedit can
     * read selaeditRetcode right after. macro3_sync serializes only this start-up.
     */
    final void macro_ausfuehren(final int onEvent, final int nr, final EbusSelectaElement element) {
        // ebus.e_splithandle tells the macro which split pane the list lives in, 0 for none.
        if (splithandle > 0)
            ebus.e_splithandle = splithandle;
        else
            ebus.e_splithandle = 0;

        if (onEvent == 1 && nr > 0) {
            synchronized (macro_gestartet_sync) {
                macro_gestartet++;
            }
        }

        synchronized (macro3_sync) {
            final Runnable r =
                    new Runnable() {
                        public void run() {
                            macro_ausfuehren1(onEvent, nr, element);
                        }
                    };

            // negative numbers run synchronously, others in their own thread
            if (nr < 0) {
                r.run();
            } else
                new Thread(r).start();
        }
    }

	
	/**
	 * Resolves the macro and its program. For an event number, the macro, subprogram and
	 * sub-program index come from ebus.getOnEvent; for a negative number, the macro is -nr in
	 * selaedit's program; otherwise it is nr itself. A runnable then takes its turn on macro_sync
	 * (or macro2_sync while selaedit runs), so only one macro per queue runs at a time, and
	 * finally calls macro_ausfuehren2.
	 */
	private void macro_ausfuehren1(int onEvent,int nr,EbusSelectaElement element)
	{
		// falls nr = 0, kein Macro starten
		if (nr == 0) return;
		
		// bei listview die Zeilennr hier sofort setzen
		if (seltyp == 4) listview_variable_setzen();
		
		final int hnr = nr;
		final int fOnEvent = onEvent;
		int unusedInt = 0;
		int eventSubProg = -99;
		int macroFromEvent;
		int selaedit_uprogNr;
		
		if (onEvent == 1)
		{
			if (nr < 0)
			{
				macroFromEvent = -nr;
				selaedit_uprogNr = this.selaedit_uprogNr;
			}
			else
			{
				EbusOnEventData onEventData = ebus.getOnEvent(nr);
				macroFromEvent = onEventData.macroNummer;
				selaedit_uprogNr = onEventData.unterprogNr;
				eventSubProg = onEventData.ebusSubProgNr;
			}
		}
		else
		{
			macroFromEvent = nr;
			selaedit_uprogNr = this.selaedit_uprogNr;
		}
		
		// -- lokale Variablen für den Thread -------
		final int macroNr = macroFromEvent;
		final EbusSelectaElement el = element;
		final int uprogNr = selaedit_uprogNr;
		final int subprogNr = eventSubProg;
		// An event without a registered macro is taken off macro_gestartet here, since no thread
		// will do it.
		if (macroNr == 0)
		{
			if (fOnEvent == 1)
			{
				synchronized (macro_gestartet_sync)
				{
					--macro_gestartet;
				}
			}
			return;
		}
		
		// thread_gestartet lets the caller return only after the new thread has entered its queue
		// lock; the caller holds it while starting the thread, so the notify cannot come before
		// the wait.
		final Object thread_gestartet = new Object();
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				// aktuellen Wert des Feldes zum Zeitpunkt der Ausfuehrung verwenden
				boolean selaedit_laeuft = EbusSelecta.this.selaedit_laeuft;
				
				// Synchronous runs (negative numbers) skip the queue.
				if (hnr < 0)
				{
					synchronized (thread_gestartet)
					{
						thread_gestartet.notify();
					}
				}
				else if (selaedit_laeuft)
				{
					try
					{
						synchronized (macro2_sync)
						{
							synchronized (thread_gestartet)
							{
								thread_gestartet.notify();
							}

							// During selaedit, a second macro waits once for the running one's
							// notify on macro2_sync.
							if (macro2_laeuft)
							{
								ebus.waitMapPut("EbusSelecta-1");
								macro2_sync.wait();
								ebus.waitMapPut("");
							}
							macro2_laeuft_nr = hnr;
							macro2_laeuft = true;
						}
					}
					catch (Exception x)
					{
						ebus.exception(x);
						return;
					}
				}
				else
				{
					try
					{
						synchronized (macro_sync)
						{
							synchronized (thread_gestartet)
							{
								thread_gestartet.notify();
							}

							// The thread waits until the running macro clears macro_laeuft, then
							// marks the list busy and, for an event macro, leaves the pending
							// count.
							while (macro_laeuft)
							{
								ebus.waitMapPut("EbusSelecta-2");
								macro_sync.wait();
								ebus.waitMapPut("");
							}
							macro_laeuft_nr = hnr;
							macro_laeuft = true;
								
							if (fOnEvent == 1)
							{
								synchronized (macro_gestartet_sync)
								{
									--macro_gestartet;
								}
							}
						}
					}
					catch (Exception x)
					{
						ebus.exception(x);
						return;
					}
				}
				// Select-line event 481: the element gives the column and the 1-based row, and
				// eb_sel_pos is that row's place in the view. For example, element row 9 with a
				// 100-pixel view top and 20-pixel rows gives eb_sela 10 and eb_sel_pos 10 - 5 = 5.
				// The element's image is dropped so it is drawn anew, and a paged select re-reads
				// its record.
				if (hnr == 481 && fOnEvent == 1)
				{
					ebus.on_selectline_window = ebusWindow;
					on_selectline_element = el;
					int spalte = on_selectline_element.spalte; // ausgewaehlte Spalte
					ebus.e_sel_field = spalte;
					ebus.e_sel_column = 1;
					ebus.e_sel_row = 1;
					// Zeile der ausgewaehlten Spalte
					eb_sela = on_selectline_element.row + 1;
					ebus.eb_sela = eb_sela;
					// Position der ersten zur Anzeige kommenden Zeile
					ebus.eb_sel_pos = eb_sela - (scrollPane.getViewport().getViewPosition().y / (pixel_zeile + zeilen_abstand));
					aktPos = ebus.eb_sel_pos;
					on_selectline_element.bi = null;
					// die Daten der angestoßenen Zeile neu einlesen
					if (seltyp == 2) datensatz_lesen();
				}
				else
				{
					ebus.eb_sel_pos = aktPos;
					ebus.eb_sela = eb_sela;
				}
				
				EbusSelecta.this.macro_ausfuehren2(fOnEvent,hnr,macroNr,selaedit_laeuft,uprogNr,subprogNr);
			}
		};
		
		// Event 481 and negative numbers run in the current thread (481 still passes the queue);
		// all other macros run in the new thread, with the caller blocked until it signals.
		if (hnr >= 0 && (nr != 481 || onEvent != 1))
		{
			Thread thread = new Thread(runnable);
			
			// thread wartet auf notify, bevor das Schloss freigegeben wird
			try
			{
				synchronized (thread_gestartet)
				{
					thread.start();
					ebus.waitMapPut("EbusSelecta-3");
					thread_gestartet.wait();
					ebus.waitMapPut("");
				}
			}
			catch (Exception x)
			{
				ebus.exception(x);
				return;
			}
		}
		else
		{
			// direkt im aktuellen Thread ausfuehren
			runnable.run();
		}
	}
	
	/**
	 * Runs the resolved macro through the server interface (client) or the local program object,
	 * then applies its result. That covers the new current row; ending the list (endselect 1,
	 * endselect 2 with retcode aktZeile + 1, or endprog); transfers into the edited field; release
	 * of the queue lock; field jumps; and buffered keys. useMacro2 tells which queue lock to
	 * release.
	 */
	private void macro_ausfuehren2(int onEvent,int nr,int macroNr,boolean useMacro2,int unterprogNr,int subProgNr)
	{
		// Macro selbst ausloesen
		EbusMacroRetcode retcode = EbusStatic.standardEbusMacroRetcode();

		ebus.endselect = 0;
		if (nr != 481) ebus.sanduhrEinschalten();
		else
		{
			ebusWindow.ebusSelecta = ebusSelecta;
		}
		int dataFlags = 0;
		// In dataFlags, bit 0 marks a select-line call, and a paged select adds (indexInSelects +
		// 1) << 1; for example, index 0 with a select-line call gives 1 + 2 = 3.
		if (nr == 481 && onEvent == 1) dataFlags = 1;
		if (seltyp == 2) dataFlags += ((indexInSelects + 1) << 1);
		EbusMacroData data = new EbusMacroData(ebus,dataFlags,ebus.e_fenr,true);
		if (nr == 481 && onEvent == 1)
		{
			data.do_display = 0;
		}
		
		data.akt_selecta_data = akt_selecta_data;
		
		// For selaedit's after-macro, the data carry whether Tab or Enter left the field (only
		// when no editor column is active), the before and after macro numbers, the field count,
		// and direction -1 for Shift+Tab.
		if (nr < 0)
		{
			if (macroNr == selaedit_macro_nachher)
			{
				if (selaedit_aktiv == -1)
				{
					if (last_key_pressed == KeyEvent.VK_TAB || last_key_pressed == KeyEvent.VK_ENTER)
						data.selaedit_ist_macro_nachher = true;
				}
				data.selaedit_macro_vorher = selaedit_macro_vorher;
				data.selaedit_macro_nachher = selaedit_macro_nachher;
				data.feld_anzahl = selaedit_anzahl;
				if (last_key_pressed == KeyEvent.VK_TAB && last_keyEvent.isShiftDown())
					data.feld_richtung = -1;
			}
		}
		pos_geaendert = false;
		
		try
		{
			// Client: pending variable changes from selaedit travel to the server with the macro
			// call, and the list is emptied under variablen_sync so they are sent once.
			if (ebus.ist_client)
			{
				EbusIServer programmobject = (EbusIServer)ebus.programmobject;
				Vector vector = null;
				// Variablen schon vor starteMacro uebertragen
				synchronized (variablen_sync)
				{
					if (variablen != null)
					{
						vector = variablen;
						variablen = null;
					}
				}

				// nur Client!
				if (subProgNr >= 0)
				{
					retcode = EbusStatic.unzipRetcode(ebus,programmobject.starte_macroSub(ebus.user_nr,subProgNr,macroNr,data.toString(),-1,-1,vector));
				}
				else
				{
					retcode = EbusStatic.unzipRetcode(ebus,programmobject.starte_macro(ebus.user_nr,unterprogNr,macroNr,data.toString(),-1,-1,vector));
				}
				// The returned row is clamped to 1..anzahl_zeilen and, for a paged select, to
				// select_maxzeil; for example, eb_sela 0 becomes 1.
				if (nr != 481 && nr > 0 && onEvent == 1)
				{
					// vor und nach ebus.verarbeite_macroretcode(retcode) setzen
					eb_sela = retcode.eb_sela;
					if (eb_sela < 1) eb_sela = 1;
					if (eb_sela > anzahl_zeilen) eb_sela = anzahl_zeilen;
					if (seltyp == 2 && eb_sela > select_maxzeil) eb_sela = select_maxzeil;
					ebus.eb_sela = eb_sela;
					ebus.eb_sel_pos = retcode.eb_sel_pos;
				}
				ebus.verarbeite_macroretcode(retcode);
				if (retcode.onEvent != null) showOnEventIcons();
			}
			else
			{
				EbusMain programmobject = (EbusMain)ebus.programmobject;
				
				if (subProgNr >= 0)
				{
					EbusSubProg subProg = (EbusSubProg)programmobject.subProgList.elementAt(subProgNr);
					retcode = subProg.prog.starteMacro(macroNr,data);
				}
				else if (unterprogNr == 0)
				{
					retcode = programmobject.starteMacro(macroNr,data);
				}
				else
				{
					Vector unterprogramme = programmobject.unterprogramme;
					
					// An out-of-range subprogram number leaves the default retcode.
					if (unterprogNr < unterprogramme.size())
					{
						EbusSubProg subProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
						retcode = subProg.prog.starteMacro(macroNr,data);
					}
				}
			}
			// A changed position or a different row moves the selection later, on the event
			// thread; aktPos takes eb_sel_pos + 1 only when the row changed.
			if (nr != 481 && nr > 0 && onEvent == 1)
			{
				eb_sela = retcode.eb_sela;
				if (eb_sela < 1) eb_sela = 1;
				if (eb_sela > anzahl_zeilen) eb_sela = anzahl_zeilen;
				if (seltyp == 2 && eb_sela > select_maxzeil) eb_sela = select_maxzeil;
				ebus.eb_sela = eb_sela;
				if (ebus.eb_sel_pos != retcode.eb_sel_pos)
					pos_geaendert = true;
				ebus.eb_sel_pos = retcode.eb_sel_pos;
				if (eb_sela != aktZeile + 1 || pos_geaendert)
				{
					if (eb_sela != aktZeile + 1)
					{
						aktPos = ebus.eb_sel_pos + 1;
					}

					aktZeile = eb_sela - 1;
					if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
					if (aktZeile < 0) aktZeile = 0;
					
					anzeigenAktZeile_later();
				}
			}
		}
		catch (Exception x)
		{
			ebus.exception(x);
			retcode = EbusStatic.standardEbusMacroRetcode();
		}
		
		// When the select-line element has an image after the macro, that cell is repainted on the
		// event thread.
		if (nr == 481 && onEvent == 1 && on_selectline_element.bi != null)
		{
			final int f_row = on_selectline_element.row;
			final int f_col = on_selectline_element.spalte - 1; // Property ist ja eins weniger
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					tableModel.fireTableCellUpdated(f_row,f_col);
					if (fixtableModel != null)
						fixtableModel.fireTableCellUpdated(f_row,f_col);
				}
			});
		}
		
		// Synchronous selaedit macros hand their result to selaedit through selaeditRetcode.
		if (nr < 0) selaeditRetcode = retcode;
		
		if (nr < 0)
		{
			if (ebus.eb_sel_pos != selaeditRetcode.eb_sel_pos)
				pos_geaendert = true;
		}
		
		// endselect is taken from the result and reset: 1 closes the list, and 2 closes it with
		// the current 1-based row as its result.
		ebus.endselect = retcode.endselect;
		if (ebus.endselect == 1)
		{
			ebus.endselect = 0;
			dialogBeenden();
			return;
		}
		if (ebus.endselect == 2)
		{
			ebus.endselect = 0;
			// es muss aber die ausgewaehlte Zeile gespeichert sein
			this.retcode = aktZeile + 1;	// Zeilennr ist 1-basiert
			dialogBeenden();
			return;
		}
		if (retcode.endprog)
		{
			dialogBeenden();
			return;
		}
		// erst nach Ueberpruefung von endselect
		if (onEvent == 0)
			verarbeiteEBUS_TRANSFER(retcode,textField_feldnr);
			
		if (nr > 0)
		{
			// macro_laeuft auf false setzen, damit ggf. weitere Macros ausgefuehrt werden
			if (useMacro2)
			{
				synchronized(macro2_sync)
				{
					macro2_laeuft = false;

					macro2_sync.notify();
					if (parentPanel_ebusmask == null)
					{
						focusTextfield_later();
					}
				}
			}
			else
			{
				synchronized(macro_sync)
				{
					macro_laeuft = false;

					// muss vor notify stehen
					ebus.tastaturPufferVerarbeiten(jtable);

					macro_sync.notify();
				}
			}
			
			// A jump to a field of the same list during editing wakes the editing loop with
			// editierung_laeuft false, and the loop continues at field fieldnr.
			if (onEvent == 0 && selaedit_laeuft && retcode.gotoMaske != 0 && retcode.masknr == 0)
			{
				// editierung_laeuft auf false, damit der Sprung draussen verarbeitet wird
				selaedit_aktiv = -1;
				go_to = true;
				textField_nr = retcode.fieldnr - 1;
				synchronized (selaedit_sync)
				{
					editierung_laeuft = false;
					selaedit_sync.notify();
				}
				return;
			}
			if (onEvent == 0 && selaedit_laeuft)
			{
				focusTextfield_later();
			}
		}
		if (nr != 481)
		{
			// Bei SELLINE wird noch kein Cursor wiedergegeben
			ebus.sanduhrAusschalten();
			if (nr > 0)
			if (!selaedit_laeuft)
				showOnEventIcons();
		}
		on_selectline_macro = ebus.getOnEvent(481).macroNummer;
		// In a mask, a jump to a field of the same mask (masknr1 or 0) is made by feld_ansprung,
		// and processing ends there.
		if (parentPanel_ebusmask != null && !selaedit_laeuft && retcode.gotoMaske != 0)
		{
			EbusMask.EbusField field = (EbusMask.EbusField)parentPanel_ebusmask.felder.elementAt(get_ebusmask_feldnr());

			if ((retcode.masknr == parentPanel_ebusmask.masknr1 || retcode.masknr == 0) && retcode.fieldnr > 0)
			{
				if (retcode.fieldnr <= parentPanel_ebusmask.anzahl_felder)
				{
					// gewuenschtes Feld anspringen
					boolean hidden = false;
					parentPanel_ebusmask.feld_ansprung(retcode.fieldnr,true,hidden,retcode.fieldnr,1,1,null,null);
					return;
				}
			}
		}
		
		// Buffered keys go to the active editor while editing, otherwise to the table.
		if (selaedit_laeuft && textField_feldnr > 0)
		{
			if (spaltenCheckbox(textField_feldnr) == 1)
				selaedit_tastaturpuffer_verarbeiten(checkbox);
			else
				selaedit_tastaturpuffer_verarbeiten(textField);
		}
		else ebus.tastaturPufferVerarbeiten(jtable);
	}
	
	/**
	 * Runs the exit macro after the list has closed. The program sees eb_ndata as retcode, reduced
	 * to 1 for a paged select with a positive result; for example, 7 becomes 1.
	 */
	private void exitmacro_ausfuehren()
	{
		if (exitMacroNr != 0)
		{
			int retcode = this.retcode;
			if (seltyp == 2 && retcode > 0) retcode = 1;
			ebus.eb_ndata = retcode;	// bei Return-Wert 0 immer 0
			EbusMacroData data = new EbusMacroData(ebus,0,ebus.e_fenr,true);
			data.akt_selecta_data = akt_selecta_data;
			
			try
			{
				if (ebus.ist_client)
				{
					EbusIServer programmobject = (EbusIServer)ebus.programmobject;
					
					Vector vector = null;
					// Variablen schon vor starteMacro uebertragen
					synchronized (variablen_sync)
					{
						if (variablen != null)
						{
							vector = variablen;
							variablen = null;
						}
					}
					
					// nur Client!
					EbusMacroRetcode retcode1 = EbusStatic.unzipRetcode(ebus,programmobject.starte_macro(ebus.user_nr,unterprogNr,exitMacroNr,data.toString(),-1,-1,vector));
					
					ebus.verarbeite_macroretcode(retcode1);
				}
				else
				{
					EbusMain programmobject = (EbusMain)ebus.programmobject;
					if (unterprogNr == 0)
					{
						programmobject.starteMacro(exitMacroNr,data);
					}
					else
					{
						Vector unterprogramme = programmobject.unterprogramme;
						if (unterprogNr < unterprogramme.size())
						{
							EbusSubProg subprog = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
							subprog.prog.starteMacro(exitMacroNr,data);
						}
					}
				}
			}
			catch (Exception x)
			{
				ebus.exception(x);
			}
		}
	}
	
	// Routine, mit der der dialog beendet wird, falls er mit endselect
	// beendet wurde
	public void dialogBeenden()
	{
		if (seltyp == 4)
			listview_variable_setzen();
		// The close is queued behind pending events and then run in a fresh thread, so
		// dialogBeenden_later can call the program without holding the event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				Runnable o = new Runnable()
				{
					public void run()
					{
						dialogBeenden_later();
					}
				};
				Thread thread = new Thread(o);
				thread.start();
			}
		});
	}
	
	// vor dem Beenden werden hier die Widthwerte der Spalten abgespeichert
	public void dialogBeenden_later()
	{
		// Spaltenwidthwerte abspeichern
		save_spalten();
		
		// erst aus Liste herausloeschen, dann dispose
		synchronized (ebus.windows_sync)
		{
			// Index 0 is never removed; the list's own window is searched from index 1, and its
			// parent window forgets it as a child.
			for (int i = 1;i < ebus.windows.size();i++)
			{
				EbusWindow ebusWindow = (EbusWindow)ebus.windows.elementAt(i);
				if (ebusWindow == EbusSelecta.this.ebusWindow)
				{
					ebus.windows.removeElementAt(i);
					break;
				}
			}
			if (ebusWindow.parent_window != null)
				ebusWindow.parent_window.child_window = null;
		}
		
		// An embedded list leaves its panel. In a mask its field is removed and, if it was the
		// current field, the field before it is entered without checks.
		if (window_erzeugen) window.dispose();
		else
		{
			parentPanel.remove(ebusPanel);
			if (parentPanel_ebusmask != null)
			{
				int get_ebusmask_feldnr = get_ebusmask_feldnr();
				parentPanel_ebusmask.felder.removeElementAt(get_ebusmask_feldnr);
				parentPanel_ebusmask.anzahl_felder--;
				if (parentPanel_ebusmask.aktuelles_feld - 1 == get_ebusmask_feldnr)
					// ansprung ohne Feldueberpruefung
					parentPanel_ebusmask.feld_ansprung(get_ebusmask_feldnr - 1,false,false,get_ebusmask_feldnr - 1,1,-1,null,null);
			}
	
			parentPanel.repaint();
		}

		// Paged select: a positive result fetches the chosen record (select type 25); otherwise
		// the select is closed in the program.
		if (seltyp == 2)
		{
			if (retcode > 0)
			{
				ebus.setWindowFocus(2);
				holenSelectDaten(25);
			}
			else
			{
				try
				{
					if (ebus.ist_client)
					{
						EbusIServer programmobject = (EbusIServer)ebus.programmobject;
						// nur Client!
						programmobject.selectBeenden(ebus.user_nr,unterprogNr,indexInSelects);
					}
					else
					{
						EbusMain programmobject = (EbusMain)ebus.programmobject;
						if (unterprogNr == 0)
						{
							programmobject.selectBeenden(indexInSelects);
						}
						else
						{
							Vector unterprogramme = programmobject.unterprogramme;
							if (unterprogNr < unterprogramme.size())
							{
								EbusSubProg subProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
								subProg.prog.selectBeenden(indexInSelects);
							}
						}
					}
				}
				catch (Exception x)
				{
					ebus.exception(x);
				}
			}
		}
		
		// beendet, the window flag and the exit macro all run under beendet_sync, so a caller
		// waiting there wakes only after the exit macro has finished.
		synchronized(beendet_sync)
		{
			beendet = true;
			ebusWindow.beendet = true;
			exitmacro_ausfuehren();
			beendet_sync.notify();
		}
	}
	
	/**
	 * Builds the key for the saved layout in section Select: type, column count, index file, key,
	 * title and header joined by "_", with spaces, "-" and "=" turned into "_". For example, type
	 * 1, 3 columns, "kunden", key 2, title "Liste A" and header "Nr;Name" give
	 * "1_3_kunden_2_Liste_A_Nr;Name".
	 */
	private String make_entry()
	{
		String s = "" + seltyp + "_" + gesamt_spalten + "_" + indexdatei_name + "_" +
			indexdatei_key + "_" + windowUeberschrift + "_" + spaltenUeberschrift;
		// jetzt noch Sonderzeichen ersetzen
		for (int i = 0;i < s.length();i++)
			if (s.charAt(i) == ' ' || s.charAt(i) == '-' || s.charAt(i) == '=')
				s = s.substring(0,i) + "_" + s.substring(i+1);
		return s;
	}


  /**
   * Writes the current layout as "modelIndex,width;" in view order, fixed table first, with
   * scrolling indices shifted by fixcolumns so they count over all columns. For example, one fixed
   * column of 40 and scrolling columns in order model 1, model 0 with widths 60 and 80 give
   * "0,40;2,60;1,80;".
   */
  private void save_spalten() {
    String line = "";
    if(ebus.eb_save_select==0)return;
    TableColumnModel aColumnModel;
    TableColumn aColumn;
    int c;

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
      line = line + (aColumn.getModelIndex()+fixcolumns) + "," + 
                       aColumn.getWidth() + ";";
    }

    EbusFile.writeProfileString(ebus, ebus.ini_dateiname, "Select", make_entry(), line, 0);
  }
  
  
  /**
   * Strips the row marker first, then a colour prefix of farbzeichen plus one digit, or plus "-"
   * and one digit. For example, with marker "*" and colour "#": "*#3Name" becomes "Name" and
   * "#-2Name" becomes "Name". A colour prefix is only recognised in a text of at least two
   * characters.
   */
  final String entferneFarbe(String s) {
    if(s.length()>0)
      if(s.charAt(0)==markier_char)s = s.substring(1);
    if(s.length()>1)
      if(s.charAt(0)==farbzeichen){
        if(s.charAt(1)=='-')s = s.substring(3);
        else s = s.substring(2);
      }
        
    return s;
  }

  /**
   * Also drops one picture, right, centre or checkbox character after the colour prefix, only the
   * first that matches; for example, ">Total" with rechts ">" becomes "Total".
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
   * Returns the prefix that entferneAttr removes, so that edits can keep it; for example, "*#3>12"
   * gives "*#3>" with marker "*", colour "#" and rechts ">". Control characters equal to a space
   * are ignored here.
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
   * Colour number from the prefix: "#4x" gives 4, and "#-3x" gives -3 because the "-" and the
   * digit are parsed together. -99 means there is no colour prefix. A leading marker is not
   * skipped here.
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
   * Creates two transparent ABGR images of the select-line element's width and height, plus a
   * Graphics2D on the first. on_selectline_element must have a positive width and height.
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
    int aktZeile = this.aktZeile;
    // Cases 1 to 3 re-read the select as kinds 10 to 12, and a null result closes the list. The
    // row index is restored afterwards, since holenSelectDaten moves it to the first visible row.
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
    // A new header changes the key of the saved layout (make_entry includes the header) and resets
    // the header name vectors, which tableModelErzeugen(2) refills.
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
        // anz_neu <= 0 with a row number replaces only that row, from s or else fetched from the
        // program; the fetched array is indexed like tabelle, so element 1 holds the row.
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

      // The models change on the event thread. Row 0 or a changed row count rebuilds all rows, and
      // a new header also rebuilds widths and renderers. A single row in range only rebuilds that
      // row's cells and fires an update for it.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
    int alteAnzahl = anzahl_zeilen;
    if (f_zeile == 0
      || (anz_neu > 0 && anz_neu != anzahl_zeilen)) {
      if (anz_neu > 0) {
        anzahl_zeilen = anz_neu;
        select_maxzeil = anzahl_zeilen;
      }
      aktZeile = eb_sela - 1;

      if (!f_spaltenUeb.equals(""))
                tableModelErzeugen(2);

      else
                tableModelErzeugen(0);

      // The delete or insert event covers the new row range 0..anzahl_zeilen - 1.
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
              if(fixspalten_checkbox[jj-1]==1){
                String s = EbusStatic.substr(EbusSelecta.this.tabelle[f_zeile], trennz, jj);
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
        zeilen.set(f_zeile - 1, v);
          tableZeilen.set(f_zeile-1,manzeilen);
            tableModel
              .fireTableRowsUpdated(f_zeile - 1, f_zeile - 1);
          if(fixtableModel!=null){
            // the fixed columns have their own rows
            fixzeilen.set(f_zeile - 1, v2);
            fixtableZeilen.set(f_zeile-1,manzeilen2);
              fixtableModel
                .fireTableRowsUpdated(f_zeile - 1, f_zeile - 1);
          }
    }
        anzeigenAktZeile();
        }
      });
  }


	//-----------------------------------------------------------------------selaedit--
	public int selaedit( int modus,										//ab 3: Zeilenwechsel über Tasten
	                     int selaedit_uprogNr,								//Unterprogrammnummer bzw. 0 bei Hauptprogramm
	                     int hilitemode,									//Bit 8: farbliche Markierung des Feldes
	                     String f,											//Feldnummern, durch ; getrennt
									        String typen,									//Feldtypen
	                     String dezimal_zchn,								//leer -> dezimal_punkt_str, sonst der erste Character wird als Dezimaltrenner benutzt
									        int n1,												//Variablennr. für Editwert
									        int n2,												//Indexnr.1 für Editwert
										 	int uep,											//MACRO-NR VORHER
										 	int unp 											//MACRO-NR NACHHER
										 )
	/*---------- Funktionsbeschreibung --------------------------------------------------
	-> Editiert die angegebenen Felder der aktuellen Zeile nacheinander
	-> je Feld wird ein Textfeld bzw. eine Checkbox als Zellen-Editor erzeugt
 	--------------------------------------------------------------------------------------*/
	{
		// Returns 0 when the loop ends, or an error code for an invalid field number or type. The
		// loop walks the field list by textField_nr. For each field it runs the before-macro,
		// installs an editor on the event thread and waits on selaedit_sync until editing is
		// signalled finished. It then writes the value into the row, the models and the program
		// variable, and runs the after-macro; keys and macro results move textField_nr or the row
		// before the next turn.
		int j;
		int erstesFeld = 1;			 									//1=erster Feldaufruf
		int vorMacroErlaubt = 1;										//für Vor-Macro
		
		go_to=false;
		selaedit_laeuft=true;
        this.selaedit_uprogNr = selaedit_uprogNr;
		selaedit_macro_vorher=uep;
		selaedit_macro_nachher=unp;
		
		// selaedit_felder wraps the list in ";" on both sides; for example, "2;4" becomes ";2;4;".
		selaedit_felder =
				new StringBuffer().append(";").append(f).append(";").toString();
		int anzahlFelder = EbusStatic.__instcount(f,";")+1; //Anzahl der Felder
		selaedit_anzahl = anzahlFelder;
        markieren = true;

		ebus.sanduhrAusschalten();
		
		this.hilitemode = hilitemode;

		textField = null;
		checkbox = null;
		textField_nr = 0;
		// textField_nr is 1-based and is raised at the top, so lowering it by one before a
		// continue repeats a field, and lowering it by two goes back one field.
		while (++textField_nr <= anzahlFelder) {
		    textField_feldnr=ebus.__atoi(EbusStatic.substr(f,";",textField_nr));

		    textField_col=0;

		    //Feststellen, ob im fixierten Tabellenbereich oder im nicht-fixierten?
		    akt_col=null;
		    edittable = null;
		    Vector hilfezeilen = zeilen;
		    // The view column showing the field is found by model index: in the fixed table when
		    // it equals feldnr - 1, otherwise in the scrolling table at feldnr - fixcolumns - 1.
		    // For example, with 2 fixed columns, field 5 is model column 2 of jtable.
		    if (fixcolumns>0) {
			    TableColumnModel fcm = fixtable.getColumnModel();
			    for(int ii=0;ii<fixcolumns;ii++) {
				    akt_col = fcm.getColumn(ii);
				    if (akt_col.getModelIndex()==textField_feldnr-1) {
						    textField_col=ii;
						    edittable = fixtable;
						    editModel = fixtableModel;
						    hilfezeilen = fixzeilen;
						    break;
					    }
			    }
		    }
		    if (edittable==null) {
			    for(int ii=0;ii<anzahl_spalten;ii++) {
					akt_col = jtable.getColumnModel().getColumn(ii);
					if (akt_col.getModelIndex()==textField_feldnr-fixcolumns-1) {
						textField_col=ii;
						edittable = jtable;
						editModel = tableModel;
						break;
					}
			    }
		    }
		    if (textField_feldnr<1 || textField_feldnr>gesamt_spalten) {
		        selaedit_laeuft=false;
				return 6206; //Feldnummer in Select-Edit-Operation nicht im zulässigen Bereich!
		    }

			ebus.e_mouse_in_field=0;

		    go_to=false;

			int kopie_aktZeile;

			// The before-macro runs synchronously (negative number) with e_fenr set to the field's
			// list position, and its transfer is applied to the field. A jump it returns can move
			// the row and choose another field of the list, and ends the loop when that field
			// number is outside 1..anzahlFelder.
			if (uep!=0 && vorMacroErlaubt!=0) { //Macro vor SelectaEdit
				String zeilerinhalt_alt = tabelle[aktZeile+1];
				ebus.e_col=1;
				ebus.eb_trans=0;
				ebus.e_fenr=textField_nr;
				macro_ausfuehren(1,-uep,null);
				verarbeiteEBUS_TRANSFER(selaeditRetcode,textField_feldnr);
		        if (selaeditRetcode.gotoMaske!=0) { //es wurde eine ebus_sela übergeben
		            go_to=true;
		            eb_sela = selaeditRetcode.eb_sela;
			        ebus.eb_sel_pos=selaeditRetcode.eb_sel_pos;
		            if (eb_sela<1) eb_sela=1;
		            if (eb_sela>anzahl_zeilen) eb_sela=anzahl_zeilen;
			        if (seltyp==2)
						if (eb_sela>select_maxzeil) eb_sela=select_maxzeil;
					ebus.eb_sela=eb_sela;
					if (eb_sela!=aktZeile+1 || pos_geaendert) {
						aktZeile = eb_sela - 1;
						if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
						if (aktZeile < 0) aktZeile = 0;
						anzeigenAktZeile_later();
					}
		            if (selaeditRetcode.fieldnr == -999) { // übergebene Feldnummer ungültig
		                selaeditRetcode.fieldnr = textField_nr;
					}          
		            if (selaeditRetcode.fieldnr <= 0 || selaeditRetcode.fieldnr > anzahlFelder)  {
		                break;
					}
		            textField_nr=selaeditRetcode.fieldnr;
				    textField_feldnr=ebus.__atoi(EbusStatic.substr(f,";",textField_nr));
					if (textField_feldnr<1 || textField_feldnr>gesamt_spalten) {
					    selaedit_laeuft=false;
						return 6206; //Feldnummer in Select-Edit-Operation nicht im zulässigen Bereich!
					}
		        }
				//Feld geän. durch Macro? Wenn ja, dann in Vector geänd.Feld eintragen:
				if (!tabelle[aktZeile+1].equals(zeilerinhalt_alt)) {
					Vector zl = new Vector(gesamt_spalten,1);
					Vector ztl = new Vector(gesamt_spalten,1);
					Vector fzl = null;
					Vector fztl = null;
					if (fixcolumns>0) {
						fzl = new Vector(fixcolumns,1);
						fztl = new Vector(fixcolumns,1);
					}
					for(int ii=1;ii<=gesamt_spalten;ii++) {
						if (gesamt_spalten==1) {
							zl.add(new EbusSelectaElement(tabelle[aktZeile+1],1,ausrichtung[ii]));
							ztl.add(tabelle[aktZeile+1]);
						}
						else if (ii<=fixcolumns) {
							fzl.add(new EbusSelectaElement(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii),ii,ausrichtung[ii]));
							if (fixspalten_checkbox[ii-1]==1) {
								String hs = EbusStatic.substr(tabelle[aktZeile+1], trennz, ii);
								if (hs.length()>0 && hs.charAt(0)==ebus.eb_check_y)
									fztl.add(new Boolean(true));
								else
									fztl.add(new Boolean(false));
							}
							else
								fztl.add(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii));
						} else {
							zl.add(new EbusSelectaElement(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii),ii,ausrichtung[ii]));
							if (spalten_checkbox[ii-1-fixcolumns]==1) {
								String hs = EbusStatic.substr(tabelle[aktZeile+1], trennz, ii);
								if (hs.length()>0 && hs.charAt(0)==ebus.eb_check_y)
									ztl.add(new Boolean(true));
								else
									ztl.add(new Boolean(false));
							}
							else
								ztl.add(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii));
						}
					}
					zeilen.set(aktZeile, zl);
					tableZeilen.set(aktZeile, ztl);
					if (fixcolumns>0) {
						fixzeilen.set(aktZeile, fzl);
						fixtableZeilen.set(aktZeile, fztl);
					}
				}
		        if (selaeditRetcode.nextfield==1) { //es wurde im Makro eine Transferoperation mit FELDNR=0 und TAB vorgegeben
		            go_to=true;
			        if (last_key_pressed==9 && last_keyEvent.isShiftDown()) { // Shift-Tab
						textField_nr -= 2;
					}
					continue;
				}
		    } //macro_vorher != 0
		    vorMacroErlaubt = 1;

		    // After a jump, non-paged lists redo the chosen list position, while a paged select
		    // leaves the loop.
		    if (go_to) {
		        if (seltyp!=2) {
		            textField_nr--;
		            continue;
		        }
		        break;
		    }

			selaedit_attr = "";

			// The field type text is comma separated: a letter A, D or N, then length, decimals, a
			// zeros-as-blanks flag and a thousands flag (1 when missing). A missing length takes
			// the column width in characters, at least 1.
			feldtyp = EbusStatic.substr(typen,";",textField_nr);
			if (feldtyp.equals("")) {
			    selaedit_laeuft=false;
				return 6201; // Feldtyp nicht zulässig, im Feldtyps-Parameter!
			}
					    
			String h = EbusStatic.substr(tabelle[aktZeile+1], trennz, textField_feldnr);
			selaedit_attr = holeAttr(h);
			selaedit_altwert = h;
			textField= new JTextField();
			textField.setFont(font);
			checkbox= new JCheckBox();
			checkbox.setHorizontalAlignment(SwingConstants.CENTER);

	        int laenge=ebus.__atoi(EbusStatic.substr(feldtyp,",",2));
	        int nachkomma_stellen=ebus.__atoi(EbusStatic.substr(feldtyp,",",3));
	        int nullen_sind_blanks=ebus.__atoi(EbusStatic.substr(feldtyp,",",4));
	        int dez_punkt_ausgabe=ebus.__atoi(EbusStatic.substr(feldtyp,",",5));
			if (EbusStatic.substr(feldtyp,",",5).equals(""))
				dez_punkt_ausgabe=1; // 1:,-Trennzeichen für Tausender

			int anzahl_spaces;

	        // For example, a 96-pixel column with pixel_spalte 8 gives length 12.
	        if (laenge==0)
				laenge=(textField_feldnr<=fixcolumns ? fixspalten_breite[textField_feldnr-1] : spalten_breite[textField_feldnr-fixcolumns-1]) / pixel_spalte;
			if (laenge<1)
				laenge=1;

			int breite;
	        String format = "", vorgabe = "";
			PlainDocument document = null;

			// Each type gets its own PlainDocument and widens the column when the current text or
			// a format sample would not fit.
			switch (feldtyp.charAt(0)) {
				case 'A': //alphanumerische Feld-Edit-Operation
					format = ebus.__stri( laenge,"&");
					if (spaltenCheckbox(textField_feldnr)==0) {
						document = new EbusListenAlphaField
							(ebus,this,this,laenge,format,vorgabe);
						((EbusListenAlphaField)document).setTextField(textField);
						//Breite anpassen?
						breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(h) + 8;
						if (akt_col.getWidth()<breite)
							akt_col.setPreferredWidth(breite);
					}
					break;
				// Dates of length 6 or 8: each of the three parts named at characters 0, 2 and 4
				// of datum_format adds two placeholders, the year two more for length 8, with
				// datum_tr between the parts. For example, "T.M.J" with "." and length 8 gives
				// "^^.^^.^^^^".
				case 'D': //Datumsfeld-Edit-Operation
			    	if (laenge!=6 && laenge!=8) {
			        	selaedit_laeuft=false;
			        	return 6207; //falscher Datumstyp in Select-Edit-Operation!
			    	}
					for (j = 0 ; j < 3 ; j++) {
			    		switch(ebus.datum_format.charAt(j*2)) {
							case 'T':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				break;
							case 'M':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				break;
							case 'J':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				if (laenge==8)
			    					format = new StringBuffer().append(format).append("^^").toString();
			    				break;
			    		}
			    		if (j<2)
			    			format = new StringBuffer().append(format).append(ebus.datum_tr).toString();
			    	}

					document = new EbusListenDateField(ebus,this,null,laenge+2);
					((EbusListenDateField)document).setTextField(textField);
					//Breite anpassen?
					String hs = format;
					for(j=0;j<hs.length();j++)
						if (hs.charAt(j)=='^')
							hs=hs.substring(0,j)+"0"+hs.substring(j+1);
					breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(hs) + 8;
					if (akt_col.getWidth()<breite)
						akt_col.setPreferredWidth(breite);
			    	break;
				// For numbers without decimals, the format ends in "#" when zeros show as blanks
				// and gets a "," every three places from the right when thousands are shown; for
				// example, length 7 gets (7 - 1) / 3 = 2 commas. With decimals, the format is the
				// integer places, "#.", then the decimal places, and the length grows by one for
				// the point.
				case 'N': //numerische Feld-Edit-Operation
					if (nachkomma_stellen>laenge) {
			    		selaedit_laeuft=false;
						return 6203; // ungültige Eingabelänge im Feldtyps-Parameter!
			    	}
			    	if (nachkomma_stellen==0) {
			    		format = ebus.__stri(laenge,"$");
			    		if (nullen_sind_blanks!=0)
			    			format = new StringBuffer().append(format.substring(0, laenge)).append("#").toString();
			    		if (dez_punkt_ausgabe!=0) {
			    			anzahl_spaces=(laenge-1)/3;
			    			for(j=1;j<=anzahl_spaces;j++)
			    				format=format.substring(0,format.length()-(j*3+j-1))+","+
			    						format.substring(format.length()-(j*3+j-1));
			    		}
			    	} else {
			    		format = new StringBuffer().append(ebus.__stri(laenge-nachkomma_stellen-1,"$")).append("#.").append(ebus.__stri(nachkomma_stellen,"#")).toString();
			    		laenge++;
			    	}
		            // The decimal character is the first one given, or the program's default when
		            // none is given.
		            if (dezimal_zchn.length()==0)
		            	dezimal_zchn = ebus.dezimal_punkt_str;
		            else dezimal_zchn = dezimal_zchn.substring(0,1);

					document = new EbusListenNumField(ebus,this,null,format.length(), nachkomma_stellen,laenge-nachkomma_stellen,nachkomma_stellen,format,dezimal_zchn);
					((EbusListenNumField)document).setTextField(textField);
					//Breite anpassen?
			    	hs = ebus.__stri(laenge,"0");
			    	if (nachkomma_stellen>0)
				        hs = new StringBuffer().append(hs).append(".").toString();
					breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(hs) + 8;
					if (akt_col.getWidth()<breite)
						akt_col.setPreferredWidth(breite);
			    	break;
				default: //nicht implementiert oder kein bekannter Feldtyp
					selaedit_laeuft=false;
				    return 6201; // Feldtyp nicht zulässig, im Feldtyps-Parameter!
			}

			//Feld belegen
			if ((textField_feldnr<=fixcolumns && fixspalten_checkbox[textField_feldnr-1]==0) ||
				(textField_feldnr>fixcolumns && spalten_checkbox[textField_feldnr-fixcolumns-1]==0)) {
				textField.setDocument(document);
			}
			keyAdapter = new EbusSelectaCellEditKeyListener(this);
			last_key_pressed = 0;
		    // f_check 1 means a checkbox column, edited with a JCheckBox editor; otherwise a text
		    // field with the document built above is used.
		    int f_check = ((textField_feldnr<=fixcolumns && fixspalten_checkbox[textField_feldnr-1]==1) ||
			    (textField_feldnr>fixcolumns && spalten_checkbox[textField_feldnr-fixcolumns-1]==1)) ? 1 : 0;
			if (f_check==1) { //Tabelleneintrag ist Checkbox
				checkbox.addKeyListener(keyAdapter);
				checkbox.addMouseListener(new EbusSelectaCheckBoxMouseListener(this));
				checkboxEditor = new EbusSelectaCheckBoxCellEditor(this, checkbox);
			} else { //Tabelleneintrag ist Textfeld
				textField.addKeyListener(keyAdapter);
				textFieldEditor = new EbusSelectaTextFieldCellEditor(this, textField);
			}
			selaedit_aktiv = textField_col; // für selaedit-check

			kopie_aktZeile = aktZeile;
			anzeigenSpalte_later(textField_col);
			showOnKeyIcons();
			markieren = true;

			//Checkbox beim ersten Feld: Wert übernehmen und Leertaste simulieren
			if (f_check==1 && erstesFeld!=0) {
				if (EbusStatic.substr(tabelle[aktZeile+1], trennz,textField_feldnr).equals(Character.toString(ebus.eb_check_y)))
					checkbox.setSelected(true);
				keyAdapter.keyPressed(new KeyEvent(checkbox,KeyEvent.KEY_PRESSED,System.currentTimeMillis(), 0,KeyEvent.VK_SPACE,KeyEvent.CHAR_UNDEFINED));
			}
			erstesFeld=0;

			go_to=false;

			// Two runnables are queued while selaedit_sync is held, and then the loop waits on it.
			// The first installs the editor and starts editing; the second colours the field,
			// selects its text, sets editierung_laeuft and replays buffered keys. Since the wait
			// releases the lock, a notify under selaedit_sync can only come after the loop is
			// waiting.
			final int eb_sela = this.eb_sela;
			final int f_check_m = f_check;
			try {
				synchronized(selaedit_sync) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (f_check_m==1) {
								akt_col.setCellEditor(checkboxEditor);
							}
							else {
								akt_col.setCellEditor(textFieldEditor);
							}
							edittable.editCellAt(aktZeile,textField_col);
							focusTextfield_later();
						}
					} );
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (f_check_m==0) {
								if ((EbusSelecta.this.hilitemode & 8) != 0) {
									textField.setCaretColor(ebus.hilite_foreground);
									textField.setForeground(ebus.hilite_foreground);
									textField.setBackground(ebus.hilite_background);
								}
								else
									textField.setCaretColor(textField.getForeground());
								// The whole text is selected when field marking is on, unless the
								// field is being repeated after selaedit_aktiv -2, which clears
								// markieren.
								if (ebus.fieldmark_fl==1 && markieren==true) {
									textField.setSelectionStart(0);
									textField.setSelectionEnd(textField.getText().length());
								}
							}
							synchronized(selaedit_sync) {
								editierung_laeuft = true;
							}

							if (f_check_m==1) {
								checkbox.requestFocus();
								selaedit_tastaturpuffer_verarbeiten(checkbox);
							}
							else {
								textField.requestFocus();
								selaedit_tastaturpuffer_verarbeiten(textField);
							}
						}
					} );
					ebus.waitMapPut("EbusSelecta-4");
					selaedit_sync.wait();
					ebus.waitMapPut("");
				}
			} catch (Exception ex) {
				ebus.exception(ex);
			}

			//Feldinhalte von variablem Objekt übernehmen
			String hh = textField.getText();

	        // A wrong date shows an error and is replaced by the format filled with zeros; for
	        // example, "^^.^^.^^" becomes "00.00.00".
	        if (feldtyp.charAt(0)=='D') {
	            String hs2 = ebus.datum_pruefen(hh,format,format.length());
				if (hs2==null) {
	    			ebus.__errmesDialog(ebus.getString("Fehler"),
	    								ebus.getString("Fehlerhaftes Datum:")+" "+hh);
	    			hs2=format;
					for(j=0;j<hs2.length();j++)
						if (hs2.charAt(j)=='^')
							hs2=hs2.substring(0,j)+"0"+hs2.substring(j+1);
				}
	            hh=hs2;
			}

			// A jump signalled during editing skips storing, and the loop moves to the field
			// chosen there.
			if (go_to) {
				continue;
			}

			if (seltyp==2) {
				wertSetzen(-1,-1,hh);
			}

			//Wichtige Ergebnisse gelangen in die globalen Variablen
			int spalte = 0;
			if (textField!=null) {
				textField_text = hh;
				spalte = textField.getCaretPosition() + 1;
			}
			if (checkbox!=null) {
				checkbox_isSelected = checkbox.isSelected();
			}
			textField = null;
			checkbox = null;
			edittable.removeEditor();
			if (ebus.popup_aktiv==false) {
				jtable.requestFocus();
			}
			anzeigenAktZeile();
			// Escape on a text field puts the old cell text back into the row.
			if (last_key_pressed==KeyEvent.VK_ESCAPE && f_check==0)
				tabelle[aktZeile+1] = EbusStatic.replstr(tabelle[aktZeile+1], trennz, textField_feldnr, selaedit_altwert);

			//Gewissen Feldtypen muss evtl. noch das Attribut-Byte
			//und das führende Null-Byte angehängt werden

			if (last_key_pressed!=KeyEvent.VK_ESCAPE) { //ESC? -> keine Wertänderung
				// sse is the element of the edited row in the table holding the field; its index
				// subtracts fixcolumns only for scrolling columns.
				int akt_spaltemodel = 0;
				if (textField_feldnr>fixcolumns) akt_spaltemodel = fixcolumns;
		    	EbusSelectaElement sse = ((EbusSelectaElement)((Vector)hilfezeilen.elementAt(kopie_aktZeile))
		                                            .elementAt(textField_feldnr-akt_spaltemodel -1));
				String hs;
				if (f_check==0) {
			    	hs = this.selaedit_attr + textField_text;
					sse.wert = hs;
				}
				boolean bWeInRaus = false;
	    		if (feldtyp.charAt(0)=='D' && f_check==0) { //Datum
				    h = textField_text;
				    if (h.length()==0) {
				    	if (nullen_sind_blanks!=0) {
				    		h=format;
							for(j=0;j<h.length();j++)
								if (h.charAt(j)=='^')
									h=h.substring(0,j)+"0"+h.substring(j+1);
				    	}
				    }
		            // An empty date becomes the zero date when zeros count as blanks. An invalid
		            // date shows an error and the field is repeated.
		            if (h.length()>0) {
			    		String hs2 = ebus.datum_pruefen(h,format,laenge+2);
			    		if (hs2==null) {
			    			ebus.__errmesDialog(ebus.getString("Fehler"),
			    								ebus.getString("Fehlerhaftes Datum:")+" "+h);
			    			bWeInRaus = true;
							textField_nr--;
			    		} else
			    		{
				    		sse.wert = this.selaedit_attr + hs2;
							editModel.fireTableCellUpdated(kopie_aktZeile,textField_feldnr-akt_spaltemodel -1);
			    		}
					}
				}

	    		if (feldtyp.charAt(0)=='N' && f_check==0) {
	    			// With nullen_sind_blanks 0, a zero value leaves the cell with only its
	    			// prefix.
	    			if (nullen_sind_blanks==0 && ebus.__atodVal(textField_text)==0.) {
						sse.wert = this.selaedit_attr;
						editModel.fireTableCellUpdated(kopie_aktZeile,textField_feldnr-akt_spaltemodel -1);
	    			}
	    		}

				if (bWeInRaus)
					continue;

				String neuerWert = "";
				if (f_check==1) { //Tabelleneintrag ist Checkbox
					if (checkbox_isSelected==true)
						neuerWert = Character.toString(ebus.eb_check_y);
					else
						neuerWert = Character.toString(ebus.eb_check_n);
				}
				else
					neuerWert = textField_text;

				// Only text fields write into tabelle here; checkboxStateChanged writes checkbox
				// values.
				if (f_check==0) { //nur wenn Tabelleneintrag keine Checkbox ist
					tabelle[kopie_aktZeile+1] = EbusStatic.replstr(tabelle[kopie_aktZeile+1], trennz, textField_feldnr, this.selaedit_attr + neuerWert);
				}

				// A changed value reaches the program array. A client that will run the
				// after-macro sends it with that macro call through variablen; otherwise it is set
				// at once.
				if (ebus.ist_client &&
						!neuerWert.equals(selaedit_altwert)) {
					if (unp != 0 && selaedit_aktiv!=-2 && f_check==0
					                 && !(last_key_pressed==KeyEvent.VK_TAB && last_keyEvent.isShiftDown())) {
						//für Serverservice: variablen-Operation übertragen
					   synchronized (variablen_sync) {
						 if (variablen==null) {
						   variablen = new Vector(3, 1);
						 }
						 variablen.add(new EbusVariable(varNrTabelle, kopie_aktZeile+1,tabelle[kopie_aktZeile+1],null));
					   }
					} else {
						try {
							String[] sarray = new String[1];
							sarray[0] = tabelle[kopie_aktZeile+1];
							
							((EbusIServer) ebus.programmobject).setServerStringArray (ebus.user_nr, unterprogNr,
																					  varNrTabelle, sarray, kopie_aktZeile+1);
						} catch (Exception e) {
							ebus.exception(e);
						}
					}
				}
				else if (ebus.ist_client==false &&
						!neuerWert.equals(selaedit_altwert)) {
					EbusMain hprog;
					String[] sarray = new String[1];
					hprog = ((EbusMain)ebus.programmobject);
					sarray[0] = tabelle[kopie_aktZeile+1];
					if (unterprogNr==0)
						hprog.setStringArray(varNrTabelle,sarray,kopie_aktZeile+1);
					else {
						Vector v = hprog.unterprogramme;
						if (unterprogNr<v.size()) {
							EbusSubProg esp = (EbusSubProg)v.elementAt(unterprogNr);
							esp.prog.setStringArray(varNrTabelle,sarray,kopie_aktZeile+1);
						}
					}
				}

				// The after-macro runs only for text fields, not after Shift+Tab and not when
				// selaedit_aktiv is -2; erg_taste goes to variable n1/n2 first.
				if (unp!=0 && selaedit_aktiv!=-2 && f_check==0 && !(last_key_pressed==KeyEvent.VK_TAB && last_keyEvent.isShiftDown())) { //Macro nach SelectaEdit
					if (f_check==1) spalte=1;
					ebus.e_col=spalte;
					ebus.eb_trans=0;
					ebus.e_fenr=textField_nr;
					if (ebus.ist_client) {
					   synchronized (variablen_sync) {
						if (variablen==null) {
							variablen = new Vector(3, 1);
						}
						variablen.add(new EbusVariable(n1,n2,erg_taste,null));
					   }
					} else {
						wertSetzen(n1,n2,erg_taste);
					}

					// The macro runs for the edited row: this.eb_sela is set back to the value
					// copied before editing, and the view follows if that differs. Unless the
					// macro jumped or returned another row, the row reached before the macro is
					// kept afterwards; otherwise the edited row is selected again.
					int kopie_eb_sela = this.eb_sela;
					this.eb_sela = eb_sela;
					if (kopie_eb_sela!=this.eb_sela) {
						aktZeile = this.eb_sela-1;
						anzeigenAktZeile();
					}

					macro_ausfuehren(1,-unp,null);
			        if (selaeditRetcode.gotoMaske==0 && selaeditRetcode.eb_sela==eb_sela)
			        	selaeditRetcode.eb_sela=kopie_eb_sela;
			        else {
						selaeditRetcode.eb_sela=eb_sela;
						aktZeile = selaeditRetcode.eb_sela-1;
						anzeigenAktZeile();
			        }

					// Client after Tab or Enter with no active editor column: the server supplies
					// the next field (neue_feldnr) and a list of transfers, each applied to the
					// column at its list position. The before-macro is skipped for that next
					// field.
					if (ebus.ist_client && selaedit_aktiv==-1 && (last_key_pressed==KeyEvent.VK_TAB || last_key_pressed==KeyEvent.VK_ENTER)) {
						//Nur macro_nachher darf Tabberechnung liefern
						vorMacroErlaubt = 0;
						textField_nr = selaeditRetcode.neue_feldnr - 1;

						verarbeiteEBUS_TRANSFER(selaeditRetcode,selaeditRetcode.neue_feldnr);
						if (selaeditRetcode.ebtransfer!=null) {
							for (int ilauf=0;ilauf<selaeditRetcode.ebtransfer.size();ilauf++) {
								EbusTransfer ebustransfer = (EbusTransfer)selaeditRetcode.ebtransfer.elementAt(ilauf);
								selaeditRetcode.eb_trans = ebustransfer.eb_trans;
								selaeditRetcode.eb_ndata = ebustransfer.eb_ndata;
								selaeditRetcode.eb_adata = ebustransfer.eb_adata;
								int feldnr = ebus.__atoi(EbusStatic.substr(f,";", ebustransfer.feldnr));
								verarbeiteEBUS_TRANSFER(selaeditRetcode,feldnr);
							}
						}
					} else {
				        verarbeiteEBUS_TRANSFER(selaeditRetcode,textField_feldnr);
				        if (selaeditRetcode.gotoMaske!=0) { //es wurde im Macro eine Transferoperation mit FELDNR=0 und TAB vorgegeben
				            if (selaeditRetcode.fieldnr == -999) { // übergebene Feldnummer ungültig
				                selaeditRetcode.fieldnr = textField_nr;
							}          
				            if (selaeditRetcode.fieldnr > 0 && selaeditRetcode.fieldnr <= anzahlFelder)  {
			                	textField_nr=selaeditRetcode.fieldnr - 1;
								last_key_pressed = 0;//überschreiben, damit nicht wieder TAB o.a. ausgewertet wird
								if (selaedit_aktiv!=-1) {
									selaedit_aktiv = -1;
									synchronized(selaedit_sync) {
										editierung_laeuft = false;
										selaedit_sync.notify();
									}
						      	}
				            }
						}
					}
			        this.eb_sela=selaeditRetcode.eb_sela;
					ebus.eb_sel_pos=selaeditRetcode.eb_sel_pos;
		    	} //unp!=0

				// The row is clamped as elsewhere, and the view follows when it or the position
				// changed.
				if (this.eb_sela<1)
					this.eb_sela=1;
				if (this.eb_sela>anzahl_zeilen)
					this.eb_sela=anzahl_zeilen;
				if (seltyp==2)
					if (this.eb_sela>select_maxzeil)
						this.eb_sela=select_maxzeil;
				ebus.eb_sela=this.eb_sela;

	            if (this.eb_sela!=aktZeile+1 || pos_geaendert) {
	            	aktZeile = this.eb_sela-1;
	            	if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
	            	if (aktZeile < 0) aktZeile = 0;

					anzeigenAktZeile_later();
	            }

	            // With modus 3 and above, row keys move the row: page keys by the rows fitting in
	            // the view, arrows by one, each repeating the same field, while Shift+Tab steps
	            // back one field. For example, a 200-pixel view with 20-pixel rows moves 10 rows.
	            if (modus>=3 && selaedit_aktiv==-1) {
	            	int kopie_aktZeile1 = aktZeile;
	            	int hoehe = pixel_zeile+zeilen_abstand;
	            	Rectangle rect = scrollPane.getViewport().getViewRect();
                	int zeilen_pro_seite = rect.height / hoehe;
	            	aktZeile = jtable.getSelectedRow();

					switch (last_key_pressed) {
						case KeyEvent.VK_PAGE_UP:
							textField_nr--;
							aktZeile-=zeilen_pro_seite;
							break;
						case KeyEvent.VK_PAGE_DOWN:
							textField_nr--;
		            		aktZeile+=zeilen_pro_seite;
							break;
						case KeyEvent.VK_TAB:
							if (last_keyEvent.isShiftDown())
									textField_nr -= 2;
							break;
						case KeyEvent.VK_UP:
							textField_nr--;
		            		aktZeile--;
							break;
						case KeyEvent.VK_DOWN:
							textField_nr--;
		            		aktZeile++;
							break;
						default:
		            		aktZeile = this.eb_sela - 1;
							break;
					}

					if (textField_nr<0)
						textField_nr=0;
					if (modus>=3 && aktZeile!=kopie_aktZeile1) {
						if (aktZeile > anzahl_zeilen - 1)
							aktZeile = anzahl_zeilen - 1;
						if (aktZeile < 0)
							aktZeile = 0;
					    this.eb_sela = aktZeile + 1;
						anzeigenAktZeile_later();
					}
				}

	            // -2 repeats the field without text marking and without the before-macro.
	            if (selaedit_aktiv==-2) {
					selaedit_aktiv=-1;
					textField_nr--;
                    markieren = false;
                    vorMacroErlaubt=0;
				}

				// -3 continues with the list position of column selaedit_column + 1 in row
				// selaedit_row, or ends when that column is not in the list; the next field is
				// then handled as a first field.
				if (selaedit_aktiv==-3) {
			    	selaedit_aktiv=-1;
					int irgendwas=0;
			        for(j=1;j<=anzahlFelder;j++) {
						if (selaedit_column+1 == ebus.__atoi(EbusStatic.substr(f,";",j))) {
							irgendwas = j;
							break;
						}
					}
					if (irgendwas==0) {
						textField_nr = anzahlFelder+1;
					} else {
						textField_nr = irgendwas -1;
					}
			    	erstesFeld=1;
					aktZeile = selaedit_row;
					anzeigenAktZeile();
				}
	            selaedit_aktiv=-1;											// reset

				// A paged select leaves after one pass; other lists go on with the next list
				// position until it exceeds the field count.
				if (seltyp!=2)
					continue;
		    }
			break;
		} //ENDE WHILE

		// On ending, the editor is removed, focus and row are restored, erg_taste is stored in
		// n1/n2, and icons and the key buffer go back to the table.
		selaedit_laeuft=false;

		edittable.removeEditor();
		if (ebus.popup_aktiv==false) {
			jtable.requestFocus();
		}
		anzeigenAktZeile();
		wertSetzen(n1,n2,erg_taste);
		showOnEventIcons();
		ebus.tastaturPufferVerarbeiten(jtable);
		return 0;
	} //ENDE SELECTEDIT


/**
 * Name and icon pair cached in bilder.
 */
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


public void showOnEventIcons()
  {
  // Skipped during editing, where the key icons are shown instead.
  if (selaedit_laeuft) return;
  ebus.akt_icon_typ = 1;
  ebus.akt_icon_uprogNr = unterprogNr;
  ebus.showOnEventIcons();
  }

/**
 * Marks each configured standard key numbered 1 to 24 that has a toolbar icon as a standard icon,
 * disables four fixed standard icons, and shows the resulting set.
 */
public void showOnKeyIcons()
  {
  ebus.akt_icon_typ = 0;  // OnKeyIcons
  ebus.akt_icon_uprogNr = unterprogNr;
  for (int i=0; i<ebus.standardOnKey_max; i++)
    if (ebus.standardOnKey[i] > 0 && ebus.standardOnKey[i] < 25 && ebus.toolBarIcons[ebus.standardOnKey[i]] != null) ebus.toolBarIcons[ebus.standardOnKey[i]].standardIcon =1 ;
  ebus.disableStandardIcon(1,0);
  ebus.disableStandardIcon(2,0);
  ebus.disableStandardIcon(5,0);
  ebus.disableStandardIcon(7,0);
  ebus.__showOnKeyIcons();
  }

/**
 * Stores a value into variable varNr of the list's program. A non-negative arrayIndex writes one
 * array element, and a negative one writes the plain variable. Clients go through the server;
 * locally, the main program or subprogram unterprogNr is used, and an out-of-range subprogram is
 * skipped. Errors are reported through ebus.exception, not thrown.
 */
private void wertSetzen(int varNr, int arrayIndex, String wert)
  {
  try
    {
    if (ebus.ist_client)
      {
      EbusIServer programmobject = (EbusIServer) ebus.programmobject;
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

/**
 * Linear search by name; the first entry with that name wins, and null means it is not cached.
 */
final ImageIcon iconAusPuffer(String name)
  {
  for (int i=0; i<bilder.size(); i++)
    if (name.equals( ((SelectaBild) bilder.elementAt(i)).name))
      return ((SelectaBild) bilder.elementAt(i)).icon;
  return null;
  }

/**
 * Fetches rows for a paged select and updates tabelle. Kinds -2 and 2 replace it; -1 scrolls one
 * row up (rows move down and the new row comes first); 1 scrolls one row down; 10 to 12 and 20
 * replace it and set the row to the first visible one. Kind 20 sends searchString, and 25 sends
 * the result row and only returns 1. Returns 0 when nothing came back or the kind is unknown.
 */
final int holenSelectDaten(int selectArt)
  {
  String [] selectDaten = null;
  String selectParam = "";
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
  if (selectDaten == null) return 0;
  switch (selectArt)
    {
    case -2:
      tabelle = selectDaten;
      break;
    case -1:     // eine Zeile nach oben: neue Zeile oben einfuegen
      for (int z=anzahl_zeilen; z>1; z--)
        tabelle[z] = tabelle[z-1];
      tabelle[1] = selectDaten[1];
      break;
    case 1:      // eine Zeile nach unten: neue Zeile unten anhaengen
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
      aktZeile =scrollPane.getViewport().getViewPosition().y / (pixel_zeile+zeilen_abstand);
      break;
    case 25:
      return 1;
    default:
      return 0;
    }

  select_maxzeil = anzahl_zeilen; // Anzeigen nur bis zur Zeile mit Inhalt
  while (select_maxzeil >0 && tabelle[select_maxzeil].equals("")) select_maxzeil--;

  tableModelErzeugen(0);
  tableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der normalen Tabelle
  if (fixtableModel != null) fixtableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der fixen Tabelle
  // For example, 8 rows with only 5 non-empty move a current row 7 to 4.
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
  // Otherwise the height is the parent panel's height minus reserve + 1 rows; for example, 400
  // pixels, reserve 2 and 20-pixel rows give 400 - 60 = 340.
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
  // A nonzero reserve adds the main scroll pane's current scroll value to the height. A split
  // layout replaces the size with the split panel's size, and a found split pane with its
  // component's size.
  if (reserve != 0) dim.height += ebus.getMainframeScrollPaneValue();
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
    if (!gefunden) splitPaneNr = -1;
    }
  // Type 2 reserves the button bar (measured with a probe panel holding one button) and one row,
  // plus another row outside a split pane; other types reserve 3 rows. Rows count as pixel_zeile +
  // 1 here. For example, height 600, pixel_zeile 15 and type 1 give (600 - 48) / 16 = 34 rows,
  // never fewer than 3.
  if (typ == 2)
    {
    JButton button = new JButton("",EbusImage.getImageIcon(ebus,"ebusup2.gif",false, true, false));
    JPanel panel = new JPanel();
    panel.add(button);
    maxzeilen = dim.height - panel.getPreferredSize().height - (pixel_zeile+1);
    if (splitPaneNr <= 0) maxzeilen -= pixel_zeile+1;
    }
  else
    maxzeilen = dim.height - 3*(pixel_zeile+1);
  // A positive reserve overrides this; for example, reserve 2 gives (600 - 64) / 16 = 33.
  if (reserve > 0) maxzeilen = dim.height-(int)((reserve+2.)*(pixel_zeile + 1));
  maxzeilen = maxzeilen / (pixel_zeile+1);
  if (maxzeilen < 3) maxzeilen = 3;
  return maxzeilen;
  }

/**
 * Applies a macro's transfer to column spalteNr of the current row. eb_trans 0 or 99 does nothing;
 * 1 converts the number; any other value uses the text, parsing numbers and re-formatting dates.
 * The old attribute prefix is kept, and the value reaches tabelle, the open editor, the element
 * and the program array.
 */
private void verarbeiteEBUS_TRANSFER(EbusMacroRetcode retcode, int spalteNr)
  {
  String wert;
  int zeilenNr = aktZeile + 1;
  int spalte = spalteNr;  //  Spalte im String
  if (retcode.eb_trans == 0 || retcode.eb_trans == 99) return;
  int check;
  int offset = 0;
  Vector zeilen;
  if (spalteNr <= fixcolumns)
    {
    check =  fixspalten_checkbox[spalteNr-1];
    zeilen = this.fixzeilen;
    }
  else
    {
    check =  spalten_checkbox[spalteNr-fixcolumns-1];
    zeilen = this.zeilen;
    offset = fixcolumns;
    }
  if (retcode.eb_trans == 1)      // numerischer EBUS_TRANSFER
    {
    // With zerodate_fl 0, a zero date becomes an empty string.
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

  String attr = holeAttr(EbusStatic.substr(tabelle[zeilenNr],trennz,spalte)); // alte Attribute aufheben
  tabelle[zeilenNr] = EbusStatic.replstr(tabelle[zeilenNr],trennz,spalte,attr + wert);
  if (textField != null && spalteNr == textField_feldnr) textField.setText(wert);
  textField_text = wert;
  ((EbusSelectaElement) ((Vector) zeilen.elementAt(zeilenNr-1)).elementAt(spalte-offset-1)).wert = attr + wert;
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
    // With no open editor, the whole table is rebuilt so the change shows.
    tableModelErzeugen(0);
    tableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der normalen Tabelle
    if (fixtableModel != null) fixtableModel.fireTableRowsUpdated(0,anzahl_zeilen-1);   // Aktualisierung der fixen Tabelle
    }

  // --- Wert in Tabelle eintragen -------
  String [] werte = new String[1];
  werte[0] = tabelle[zeilenNr];
  // The list view does not write rows back to the program.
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

/**
 * Writes the checkbox state of the edited field as eb_check_y or eb_check_n into the current row
 * (prefix kept) and into the program array. It then runs the after-macro if the cell text differs
 * from the new value, otherwise it returns focus to the editor.
 */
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

/**
 * Reads the record of the current select; the number is (indexInSelects + 1) << 1, so index 0
 * gives 2 and index 1 gives 4.
 */
private void datensatz_lesen()
  {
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

/**
 * Widens one column so that the columns fill the visible width: the last column, or with a saved
 * layout the column whose model index comes last in the saved order. That width is reset to
 * spalten_breite_letzt and gets all remaining width; for example, 500 pixels visible with columns
 * of 100, 150 and 120 gives the last one 130 more.
 */
final void _fenster_ausfuellen()
  {
  int colNr = gesamt_spalten;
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
  spalten_breite[colNr_max] = spalten_breite_letzt;
  for (int i=0; i<=colNr_max; i++) breite -= spalten_breite[i];
  if (breite > 0) spalten_breite[colNr_max] += breite;
  // --- Breite der letzten Spalte aendern --
  for (int i=0; i<anzahl_spalten; i++)
    {
    TableColumnModel tcm;
    int i2;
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

  // While editing, focus goes back to the editor.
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
  // 0 when the field is not in the mask.
  return 0;
  }

/**
 * Shows the text through ebus.__mess in a new thread, so the caller does not wait for it.
 */
public void meldung(final String f_str)
  {
  Runnable o = new Runnable()
    {
    public void run()
      {
      ebus.__mess(0, 3, f_str, null);
      }
    };
  new Thread(o).start();
  }


// --------------------------------------------------------------------------------- mouseWheelMoved --
public void mouseWheelMoved(MouseWheelEvent unitsToScroll)
  {
  synchronized(macro_sync)
    {
    if (macro_laeuft) return;
    }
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

/**
 * A held navigation button is shown selected and, after 500 ms, sends a synthetic key every 60 ms
 * to the table's first key listener until mouseReleased cancels the timer. Each button maps to its
 * own function key, and the repeats run on the timer's thread.
 */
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
  if (pressed_taste == 0) return;
  sel_taste = pressed_taste;
  button_timertask = new TimerTask()
      {
      final int taste;
      public void run()
        {
        java.awt.event.KeyEvent ke=null;
        if (taste == 1) ke = new java.awt.event.KeyEvent(b1,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F1,' ');
        if (taste == 2) ke = new java.awt.event.KeyEvent(b2,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F2,' ');
        if (taste == 3) ke = new java.awt.event.KeyEvent(b3,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F3,' ');
        if (taste == 4) ke = new java.awt.event.KeyEvent(b4,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F4,' ');
        if (taste == 5) ke = new java.awt.event.KeyEvent(b5,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F5,' ');
        if (taste == 6) ke = new java.awt.event.KeyEvent(b6,1401,System.currentTimeMillis(),0,java.awt.event.KeyEvent.VK_F6,' ');
        jtable.getKeyListeners()[0].keyPressed(ke);
        }
    
      {
      taste = sel_taste;
      }
      };
  button_timer = new Timer();
  button_timer.schedule(button_timertask,500L, 60L);
  }

/**
 * Stops the repeating and clears the selected look of all six buttons.
 */
public void mouseReleased(MouseEvent e)
  {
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





   public void mouseClicked(MouseEvent evt)
   {
      return;
   }

   public void mouseEntered(MouseEvent evt)
   {
      return;
   }

   public void mouseExited(MouseEvent evt)
   {
      return;
   }

   public void columnAdded(TableColumnModelEvent e)
   {
      return;
   }

   public void columnMoved(TableColumnModelEvent e)
   {
      // The layout is saved on each move under the same conditions under which tableModelErzeugen
      // reads it.
      if (ebus.ist_applet == false
              && ebus.noIni == false
              && this.gesamt_spalten > 1
              && ebus.eb_save_select != 0)
         save_spalten();

      return;
   }

   public void columnRemoved(TableColumnModelEvent e)
   {
      return;
   }

   public void columnMarginChanged(ChangeEvent evt)
   {
      // Every width change saves the layout, so a drag writes the ini entry many times.
      if (ebus.ist_applet == false
              && ebus.noIni == false
              && this.gesamt_spalten > 1
              && ebus.eb_save_select != 0)
         save_spalten();
   }

   public void columnSelectionChanged(ListSelectionEvent evt)
   {
      return;
   }

   /**
    * Entfernt mit dem ersten Zeichen definierte Bildzüge von allen Zeilen und
    * verlegt sie in einen Dauerspeicher
    */
   public void listview_bilder_entfernen()
   {
      String ts;
      int zeil;
      int s;

      ts = ";";
      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // tabelle2 keeps fields 1 and 2 of every row; for example, "img;key;Text;x" keeps "img;key".
      if (tabelle2 == null || tabelle2.length < anzahl_zeilen + 1)
         tabelle2 = new String[anzahl_zeilen + 1];

      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         tabelle2[zeil] = "";
         if (tabelle[zeil].length() > 0)
            tabelle2[zeil] = EbusStatic.substr(tabelle[zeil], ts, 1) + ts + EbusStatic.substr(tabelle[zeil], ts, 2);
      }

      // The display row drops field 1, gets bildzeichen in front, and has its first separator
      // turned into ","; for example, with bildzeichen "@", "img;key;Text;x" becomes
      // "@key,Text;x".
      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         s = tabelle[zeil].indexOf(ts);
         if (s >= 0)
            tabelle[zeil] = tabelle[zeil].substring(s + 1);

         tabelle[zeil] = new Character(bildzeichen).toString() + tabelle[zeil];

         if (trennzeichen.length() > 0
                 && trennzeichen.charAt(0) != ',')
         {
            s = tabelle[zeil].indexOf(trennzeichen.charAt(0));
            if (s > 0)
               tabelle[zeil] = tabelle[zeil].substring(0, s) + "," + tabelle[zeil].substring(s + 1);
         }
      }
   }

   /**
    * Stellt die originale Tabelle wieder her
    */
   public void listview_original_tabelle()
   {
      int zeil;
      int s;
      String ts;

      ts = ";";
      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // Reverses that: everything after the first "," is appended to the saved first two fields;
      // for example, "@key,Text;x" with "img;key" gives "img;key;Text;x".
      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         s = tabelle[zeil].indexOf(',');
         tabelle[zeil] = tabelle2[zeil] + ts + tabelle[zeil].substring(s + 1);
      }
   }

   /**
    * @func : Sortiert die Voreinstellung auf die Erfordernisse der Selecta-Liste
    *
    */
   public void listview_voreinstellung_anpassen()
   {
      int zeil;
      int z;
      String s, ts, t;
      String voreins_neu;

      t = new Character('\t').toString();
      voreins_neu = "";
      ts = ";";

      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // Each tab-separated entry is replaced by the full display row whose first field, after its
      // first ",", equals the entry; for example, entry "Text" matches "@key,Text;x". Entries
      // without a match are dropped.
      z = EbusStatic.__instcount(voreinstellung, t) + 1;

      for (zeil = 1; zeil <= z; zeil++)
      {
         s = EbusStatic.substr(voreinstellung, t, zeil);

         for (int i = 1; i <= anzahl_zeilen; i++)
         {
            if (s.equals(EbusStatic.substr(tabelle[i], ts, 1).substring(EbusStatic.substr(tabelle[i], ts, 1).indexOf(',') + 1))
                    == true)
            {
               voreins_neu = voreins_neu + tabelle[i];

               if (zeil < z)
                  voreins_neu = voreins_neu + t;

               break;
            }
         }
      }
      voreinstellung = voreins_neu;
   }

   /**
    * @func : Setzt TABSELEKTVARIABLE auf die aktuelle Selektierung
    *
    */
   public void listview_variable_setzen()
   {
      int i;
      int z[];
      String ts, s, s2;

      ts = trennzeichen.substring(0, 1);
      if (!listview_trennz2.equals(""))
         ts = listview_trennz2;

      // The result is built from each selected row's text after the first ",": without a second
      // separator only its first field, with one all separators replaced by it, and the rows are
      // joined with the first separator. For example, the selected row "@key,Text;x" gives "Text".
      z = jtable.getSelectedRows();

      for (s = "", i = 0; i < z.length; i++)
      {
         s2 = tabelle[z[i] + 1];

         int index = s2.indexOf(',');
         if (index >= 0)
            s2 = s2.substring(index + 1);

         if (listview_trennz2.equals(""))
            s2 = EbusStatic.substr(s2, trennzeichen.substring(0, 1), 1);
         else
            for (; (index = s2.indexOf(trennzeichen.charAt(0))) >= 0;)
               s2 = s2.substring(0, index) + ts + s2.substring(index + 1);

         if (i > 0)
            s += trennzeichen.substring(0, 1);

         s += s2;
      }

      ebus.variable_setzen_string(5, s);
   }

   /**
    * @func : Löscht Elemente in der Selecta-Liste
    *
    * @param list : Liste der zu löschenden Einträge, getrennt durch das Trennzeichen
    *
    * @return : 0 = OK / !0 = Fehler
    */
   public int listview_delete(String list)
   {
      int i, j;
      String s, ts, s2;
      int z, koexist;
      boolean gefunden = false;

      ts = trennzeichen.substring(0, 1);
      koexist = 0;

      if (!listview_trennz2.equals(""))
         koexist = 1;

      // Deletion works on the original rows, and the display form is derived again afterwards.
      listview_original_tabelle();

      j = EbusStatic.__instcount(list, ts) + 1;

      for (i = 1; i <= j; i++)
      {
         s2 = EbusStatic.substr(list, ts, i);
         gefunden = false;

         // Each entry deletes the first row that matches and shifts later rows up. Without a
         // second separator, a row matches when field 3 equals the entry; with one, it matches
         // when any field i from 3 on equals field i - 2 of the entry split by that separator.
         // Entries without a match are skipped.
         for (z = 1; z <= anzahl_zeilen; z++)
         {
            if (koexist != 0)
            {
               int i2;

               for (i2 = 3, s = tabelle[z]; i2 <= EbusStatic.__instcount(s, ts) + 1; i2++)
                  if (EbusStatic.substr(tabelle[z], ts, i2) .equals(EbusStatic.substr(s2, listview_trennz2, i2 - 2)))
                     break;

                  if (i2 > EbusStatic.__instcount(s, ts) + 1)
                     continue;
            }
            else
            {
               s = EbusStatic.substr(tabelle[z], ts, 3);

               if (!s.equals(s2))
                  continue;
            }

            for (int i2 = z; i2 < anzahl_zeilen; i2++)
               tabelle[i2] = tabelle[i2 + 1];

            --anzahl_zeilen;

            gefunden = true;
            break;
         }

         if (gefunden == false)
         {
            int index = 7960;
         }
      }

      // When no rows are left, the list closes with retcode -7958 and 7958 is returned.
      if (anzahl_zeilen < 1)
      {
         retcode = -7958;
         dialogBeenden();
         return 7958;
      }

      if (eb_sela > anzahl_zeilen)
         eb_sela = anzahl_zeilen;

      if (seltyp == 2)
         if (eb_sela > select_maxzeil)
            eb_sela = select_maxzeil;

      aktZeile = eb_sela - 1;

      listview_bilder_entfernen();

      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);

              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * @func : Setzt Hilite in Selecta Window
    *
    * @param zeil : Zeile, die gehighlited werden soll
    * @param modus : 0 = Zeile zusätzlich markieren, sonst = nur diese Zeile markieren
    *
    * @return : 0 = OK / !0 = Fehler
    */
   public int listview_hilite(int zeil, int modus)
   {
      // Rows outside 1..anzahl_zeilen return 7953 without changing the selection.
      if (zeil < 1 || zeil > anzahl_zeilen)
         return 7953;


      if (modus == 0)
         jtable.addRowSelectionInterval(zeil - 1, zeil - 1);
      else
      {
         jtable.setRowSelectionInterval(zeil - 1, zeil - 1);
      }

      return 0;
   }

   /**
    * @func : Fuegt eine Zeile am Ende der Selecta-Liste hinzu
    *
    * @param list : neue Zeile
    *
    * @return : 0 = OK
    */
   public int listview_insert(String list)
   {
      int zeil;

      trennzeichen.substring(0, 1);
      listview_original_tabelle();

      // When the array is full, it grows by one slot and element 0 stays unused; for example, 5
      // rows in an array of length 6 make a new array of length 7.
      if (anzahl_zeilen + 1 >= tabelle.length)
      {
         String[] new_tab = new String[anzahl_zeilen + 2];

         for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
            new_tab[zeil] = tabelle[zeil];

         tabelle = new_tab;
      }
      anzahl_zeilen++;
      tabelle[anzahl_zeilen] = list;

      listview_bilder_entfernen();

      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);

              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * Ersetzt den Text der Zeile zeil
    */
   public int listview_change_text(int zeil, String text)
   {
      String s, s2, ts;
      int t, j;

      ts = trennzeichen.substring(0, 1);

      if (zeil < 1 || zeil > anzahl_zeilen)
         return 7953;

      s = tabelle[zeil];
      // Keeps the row up to and including the first ',' and takes every further field from text.
      // (a row of one column has no further separator)
      t = s.indexOf(ts, s.indexOf(",") + 1);
      s2 = s.substring(0, s.indexOf(",") + 1) + EbusStatic.substr(text, ts, 1) + (t < 0 ? "" : s.substring(t));

      // Then every further field j from 2 on is replaced by field j of text; for example, row
      // "@k,a;b" and text "x;y" give "@k,x;y".
      t = EbusStatic.__instcount(s2, ts) + 1;

      for (j = 2; j <= t; j++)
         s2 = EbusStatic.replstr(s2, ts, j, EbusStatic.substr(text, ts, j));

      tabelle[zeil] = s2;

      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * Startet die Verarbeitung des Tastaturpuffers, wenn eine Editierung läuft
    */
   final void selaedit_tastaturpuffer_verarbeiten(final Component f_comp)
   {
      // Replays buffered keys to the editor component on the event thread, only while editing runs
      // and no replay is pending; the check and the flag are set under ebus.tasten_sync.
      synchronized (ebus.tasten_sync)
      {
         if (ebus.tastaturPuffer.size() > 0
                 && this.editierung_laeuft == true
                 && this.puffer_verarbeitung_gestartet == false)
         {
            Runnable o = new Runnable()
            {

               public void run()
               {
                  ebus.tastaturPufferVerarbeiten(f_comp);
                  puffer_verarbeitung_gestartet = false;
               }
            };

            this.puffer_verarbeitung_gestartet = true;
            SwingUtilities.invokeLater(o);
         }
      }
   }

   /**
    * Computes ";"-joined column widths in character units for a paged select, and sets trennz.
    * Each width text starts with a type number. Type 0 or below (except -1) takes its third entry,
    * or when that is 0 the wider of the header and, for types -2 and -3, the row description. Type
    * -1 takes its fourth entry and positive types their second; when 0 and the field is not a
    * date, the width of a sample of nines with separators is used, or the header if wider.
    */
   private String berechneSpaltenBreiten(String selektstring_col, String selektstring_row)
   {
      int i, spalte;
      String temp_col;
      String temp_row;
      double breite;
      String s;
      String ergebnis = "";
      int col_typ;

      spalte = EbusStatic.__instcount(selektstring_col, ";") + 1;

      for (trennz = trennzeichen.substring(0, 1), i = 1; i <= spalte; i++)
      {
         temp_col = EbusStatic.substr(selektstring_col, ";", i);

         col_typ = ebus.__atoi(EbusStatic.substr(temp_col, ",", 1));

         temp_row = EbusStatic.substr(selektstring_row, trennz, i);

         if (col_typ <= 0 && col_typ != -1)
         {
            breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 3));
            if (breite == 0.0)
            {
               switch (col_typ)
               {
                  case -3:
                     breite = getStringBreite(temp_row);
                     break;

                  case -2:
                     breite = getStringBreite(temp_row);
                     break;
               }

               double breite2 = getStringBreite(EbusStatic.substr(spaltenUeberschrift, trennz, i));

               if (breite2 > breite)
                  breite = breite2;
            }
         }
         else
         {
            String typ_str = EbusStatic.substr(temp_row, ",", 1);
            int len_str = ebus.__atoi(EbusStatic.substr(temp_row, ",", 2));
            int len_nachkomma = ebus.__atoi(EbusStatic.substr(temp_row, ",", 3));

            if (col_typ == -1)
            {
               breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 4));
               ebus.__atoi(EbusStatic.substr(temp_col, ",", 3));
               ebus.__atoi(EbusStatic.substr(temp_col, ",", 2));
            }
            else
               breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 2));

            if (breite == 0.0
                    && typ_str.charAt(0) != 'D')
            {
               breite = len_str;

               switch (typ_str.charAt(0))
               {
                  case 'A':
                  case 'N':
                  case 'P':
                     s = "";

                     // For example, length 7 with 2 decimals gives seven nines plus the decimal
                     // point and one thousands separator, since 5 integer places form one group
                     // beyond three.
                     for (int j = 1; j <= len_str; j++)
                        s += "9";

                     if (len_nachkomma > 0)
                        s += Character.toString(ebus.dezimal_punkt);

                     int len_ohne_nk = len_str - len_nachkomma;

                     while (len_ohne_nk > 3)
                     {
                        len_ohne_nk -= 3;
                        s += Character.toString(ebus.tausender_punkt);
                     }

                     breite = getStringBreite(s);
                     break;
               }

               double breite2 = getStringBreite(EbusStatic.substr(spaltenUeberschrift, trennz, i));

               if (breite2 > breite)
                  breite = breite2;
            }

         }
         ergebnis += breite + ";";
      }

         return ergebnis;
   }

   /**
    * The pixel width plus 8, in character units; for example, 72 pixels with pixel_spalte 8 give
    * 10.0.
    */
   private double getStringBreite(String s)
   {
      return (double) (ebus.select_fontMetrics.stringWidth(s) + 8)
              / (double) ebus.pixel_spalte;
   }

   /**
    * Rescales to ebus's current character metrics. The font and row height change, while the panel
    * and table keep their number of rows and columns; for example, a 200-pixel table with 20-pixel
    * rows that become 25 grows to 250. Column widths scale by new over old pixel_spalte, and a
    * list with its own window is repacked.
    */
   public void resize(int hoehe_offset, int breite_offset)
   {
      double faktor_hoehe;
      double faktor_breite;

      int pixel_zeile_old = pixel_zeile;
      int pixel_spalte_old = pixel_spalte;
      int zeilen_abstand_old = zeilen_abstand;

      pixel_zeile = ebus.pixel_zeile;
      pixel_spalte = ebus.pixel_spalte;
      zeilen_abstand = ebus.zeilen_abstand;

      font = ebus.fontErzeugen(1.0, fontstyle);

      jtable.setFont(font);
      jtable.getTableHeader().setFont(font);

      if (ebusPanel != null)
      {
         faktor_hoehe = (double) ebusPanel.hoehe / (pixel_zeile_old
                 + zeilen_abstand_old);

         faktor_breite = (double) ebusPanel.breite / (pixel_spalte_old);

         ebusPanel.x = breite_offset;
         ebusPanel.y = hoehe_offset;
         ebusPanel.hoehe = (int) (faktor_hoehe * (ebus.pixel_zeile
                 + ebus.zeilen_abstand));
         ebusPanel.breite = (int) (faktor_breite * ebus.pixel_spalte);
      }

      faktor_hoehe = (double) table_hoehe / (pixel_zeile_old
              + zeilen_abstand_old);

      jtable.setRowHeight(pixel_zeile
              + zeilen_abstand);

      table_hoehe = (int) (faktor_hoehe * (pixel_zeile + zeilen_abstand));

      table_breite = 0;

      for (int i = 1, i2; i <= gesamt_spalten; i++)
      {
         if (i <= fixcolumns)
         {
            i2 = i;

            fixspalten_breite[i2 - 1] = (int) ((double) fixspalten_breite[i2 - 1]
                    * (double) pixel_spalte / pixel_spalte_old);

            table_breite += fixspalten_breite[i2 - 1];
         }
         else
         {
            i2 = i - fixcolumns;

            spalten_breite[i2 - 1] = (int) ((double) spalten_breite[i2 - 1]
                    * (double) pixel_spalte / pixel_spalte_old);

            table_breite += spalten_breite[i2 - 1];
         }

         TableColumn tc;

         if (i <= fixcolumns)
            tc = fixtable.getColumnModel().getColumn(i2 - 1);
         else
            tc = jtable.getColumnModel().getColumn(i2 - 1);

         tc.setHeaderRenderer(headerRenderer);

         if (i <= fixcolumns)
            tc.setPreferredWidth(fixspalten_breite[i2 - 1]);
         else
            tc.setPreferredWidth(spalten_breite[i2 - 1]);
      }

      Dimension tableSize = new Dimension(table_breite, table_hoehe);
      jtable.setSize(tableSize);
      jtable.setPreferredSize(tableSize);
      if (window != null)
      {
         jtable.setPreferredScrollableViewportSize(tableSize);

         scrollPane.setPreferredSize(null);
         window.pack();
      }
   }

   /**
    * Publishes the current 1-based row and view position, then hands a fresh EbusMacroData to the
    * server (client) or applies it locally.
    */
   public void emd_zuweisen()
   {
      ebus.eb_sela = this.aktZeile + 1;
      ebus.eb_sel_pos = aktPos;

      EbusMacroData emd = new EbusMacroData(ebus,0,ebus.e_fenr,false);

      if( ebus.ist_client == true )
      {
         try
         {
            ((EbusIServer)ebus.programmobject).emd_zuweisung( ebus.user_nr,this.unterprogNr,emd.toString());
         }
         catch( Exception ex ){ ebus.exception(ex); }
      }
      else
         emd.zuweisen(ebus);
   }

   /**
    * Draws Boolean cells as a centred checkbox. Unselected rows use the list's defaultBackground
    * and selected ones the table's selection background; the focused cell gets the look-and-feel
    * focus border.
    */
   private static class CheckBoxRenderer extends JCheckBox
            implements TableCellRenderer
   {

      private Border m_noFocusBorder;
      private final EbusSelecta owner;

      public CheckBoxRenderer(EbusSelecta owner)
      {
         this.owner = owner;

         m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
         setOpaque(true);
         setBorder(m_noFocusBorder);
      }

      public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column)
      {
         // A value that is not Boolean leaves the box as it was for the previously painted cell.
         if (value instanceof Boolean)
            setSelected(((Boolean) value).booleanValue());

         setBackground(isSelected && !hasFocus ? table.getSelectionBackground()
                 : table.getBackground());

         setForeground(isSelected && !hasFocus ? table.getSelectionForeground()
                 : table.getForeground());

         if (isSelected == false)
         {
            this.setForeground(table.getForeground());
            this.setBackground(owner.defaultBackground);
         }
         else
            this.setBackground(table.getSelectionBackground());

         setFont(table.getFont());

         setBorder((hasFocus) ? UIManager.getBorder("Table.focusCellHighlightBorder")
                 : m_noFocusBorder);

         setHorizontalAlignment(CENTER);

         return this;
      }

   }
}
