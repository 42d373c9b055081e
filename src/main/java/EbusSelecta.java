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

/**
 * Acts as the mouse, mouse-wheel and column-model listener itself. The two header renderers below
 * are instance fields, so every table of one selection shares them.
 */
public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener {

    /**
     * One cell entry: the text, its column and its alignment come from the constructor. Size, row
     * and column stay -1 and the images stay null until assigned elsewhere, so a caller has to
     * check for -1 or null before using them.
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
    int aktPos = 0;
    private boolean pos_geaendert = false;
    private String indexdatei_name = "";
    private int indexdatei_key = -1;
    private TimerTask button_timertask = null;
    private Timer button_timer = null;
    private KeyAdapter keyAdapter = null;
    Object key_pressed = new Object();
    public Object gestartet_sync = new Object();
    public Object beendet_sync = new Object();
    public boolean beendet = false;
    public boolean gestartet = false;
    private Window window = null;
    boolean window_erzeugen = true;
    public Container contentPane = null;
    private JPanel buttonLeiste = null;
    public EbusPanel ebusPanel = null;
    JPanel  parentPanel = null;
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
    String[] tabelle = null;
    private String[] tabelle2 = null;
    int varNrTabelle = 0;
    Vector  zeilen = null;
    Vector  fixzeilen = null;
    private Vector  tableZeilen = null;
    private Vector  fixtableZeilen = null;
    private Vector  spaltenBez = null;
    private Vector  fixspaltenBez = null;
    private Vector  variablen = null;
    private Object variablen_sync = new Object();
    /**
     * Starts with room for 5 images and grows in steps of 5, so adding a 6th raises the capacity
     * to 10.
     */
    private Vector  bilder = new Vector(5, 5);
    private int[] spalten_breite = null;
    private int[] fixspalten_breite = null;
    private int spalten_breite_letzt = 0;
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
    private String voreinstellung1 = "";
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
    public int selaedit_uprogNr;
    private int selaedit_macro_vorher = 0;
    private int selaedit_macro_nachher = 0;
    private int selaedit_anzahl = 0;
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

    int eb_sela = 1;

    public boolean macro_laeuft = false;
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
    
    public int on_selectline_macro = 0;
    public EbusSelectaElement on_selectline_element = null;
    
    private boolean sort = true;
    private int indexInSelects = 0;
    
    public boolean selaedit_laeuft = false;
    int selaedit_aktiv = -1;
    int selaedit_row=0, selaedit_column=0;
    private String selaedit_felder;
    public JTextField textField = null;
    String textField_text = "";
    public JCheckBox checkbox = null;
    private boolean checkbox_isSelected = false;
    int textField_nr = 0;
    public int textField_feldnr = 0;
    public int textField_col = 0;
    private String feldtyp = "";
    Object selaedit_sync = new Object();
    boolean editierung_laeuft = false;
    KeyEvent selaedit_keyEvent;
    public int last_key_pressed = 0;
    String erg_taste = "";
    
    KeyEvent last_keyEvent = null;

    String searchString = "";
    private int hilitemode = 0;
    int fixcolumns = 0;

    private boolean go_to = false;
    
    boolean puffer_verarbeitung_gestartet = false;
    
    String selaedit_attr = "";
    
    private String selaedit_altwert = "";
    
    private String inidatei_eintrag = "";
    private EbusAktSelectaData akt_selecta_data = null;
    private EbusMacroRetcode selaeditRetcode = null; 
    public Font font = null;
    public int fontstyle = 0;
    
    private boolean markieren = true;
    
    KeyEvent lastEvent = null;
    int pixel_zeile, zeilen_abstand;
    private int pixel_spalte;
    
    JToggleButton b1 = null;
    JToggleButton b2 = null;
    JToggleButton b3 = null;
    JToggleButton b4 = null;
    JToggleButton b5 = null;
    JToggleButton b6 = null;

    /**
     * A renderer is only used to paint cells and is never part of a live component tree. Layout,
     * repaint and property-change calls on it would be wasted work, so they are dropped, the same
     * way DefaultTableCellRenderer drops them itself.
     */
    private DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer()
    {
        public void validate() {}
        public void revalidate() {}
        public void repaint(long tm, int x, int y, int width, int height) {}
        public void repaint(Rectangle r) { }
        public void firePropertyChange(String propertyName, Object oldValue, Object newValue) { }
        
        // This single label paints every header cell, so the alignment must be set again on each
        // call. Otherwise the alignment of the previously painted cell would carry over. The limit
        // is read on every call, so a change to the number of columns or fixed columns takes
        // effect at the next repaint. The super call comes last and fills in the text and colours
        // on top of the alignment.
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // header cells of the data columns are centered, the rest left-aligned
            ((JLabel)this).setHorizontalAlignment(column < (anzahl_spalten+fixcolumns) ? CENTER : LEFT);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    };
    private DefaultTableCellRenderer selectaRenderer = new DefaultTableCellRenderer()
    {
    };

}
