import java.applet.Applet;
import java.awt.*;
import java.awt.datatransfer.*;
import java.awt.event.*;
import java.io.*;
import java.net.*;
import java.text.*;
import java.util.*;
import javax.swing.*;
import javax.swing.event.*;

/**
 * The runtime object: settings from ebus.ini, the log, messages, the language's string, number
 * and date functions, environment, variables, keys, keyboard buffer, on-event macros, and (in the
 * screen parts) main frame, windows, masks, menus and drawing. Every part holds it as `ebus`.
 */
public class Ebus {

  // A colour pair of the colour table: indices into color[] for foreground (v) and background (h)
  public static class EbusColor implements Serializable {
    public int v;
    public int h;
    public EbusColor(int v, int h) { this.v = v; this.h = h; }
  }

  // the runtime object itself (EbusMain and the programs extend Ebus; EbusMainMaskKeyListener reaches it here)
  public Ebus ebus;
  public Object programmobject = null;
  public JApplet applet = null;

  // program identity, start command and log
  public String e_command = "";
  public String e_gendate = "";
  public String e_mainprogname = "";
  public String e_client_name = "";
  public String logdatei = "ebus.log";
  public String ini_dateiname = "ebus.ini";
  public boolean noIni = false;
  public boolean noConfig = false;
  public boolean no_mainframe = false;
  public String jobName = "Ebus";

  // client / server mode
  public boolean ist_client = false;
  public boolean ist_applet = false;
  public boolean client_ist_applet = false;
  public boolean ist_2T = false;
  public EbusIClient client = null;
  public int user_nr = 0;
  public boolean ist_windows = false;

  // last error text and messages
  public String e_errortext = "";
  public boolean last_message_geaendert = false;
  public boolean meldung_geloescht = false;

  // number and date format
  public char dezimal_punkt = ',';
  public String dezimal_punkt_str = ",";
  public char tausender_punkt = '.';
  public String datum_tr = ".";
  public String datum_format = "TTMMJJ";
  public String euroString = "\u20ac";
  public String dateg8 = "";
  public String date1 = "";
  public String date2 = "";
  public String sysdat = "";
  public String sysdat8 = "";
  public int zerodate_fl = 0;

  // macro transfer values (variable interface between masks and macros)
  public int eb_trans = 0;
  public double eb_ndata = 0.0;
  public double eb_fndata = 0.0;
  public String eb_fadata = "";
  public int displayAll = 0;
  public int e_fenr = 0;
  public int e_col = 0;
  public int mnr = 0;
  public int modus = 0;
  public int e_edit_change = 0;
  public int e_listbox_change = 0;
  public int e_splithandle = 0;
  public int akt_splithandle = 0;
  public int e_treeview_nr = 0;
  public int e_treeview_rmouse = 0;
  public int e_mouse_in_field = 0;
  public int gr_mouse_x = 0;
  public int gr_mouse_y = 0;
  public int mouse_x = 0;
  public int mouse_y = 0;
  public int end_taste = 0;
  public int back_taste = 0;
  public int longjmp_fl = 0;
  public int reorgAbbruch = 0;
  public String seledit_taste = "";
  public String seledit_wert = "";

  // list (selecta) state
  public int eb_sela = 0;
  public int eb_sel_pos = 0;
  public int endselect = 0;
  public int e_sel_column = 0;
  public int e_sel_field = 0;
  public int e_sel_geklickt = 0;
  public int e_sel_info = 0;
  public int e_sel_key = 0;
  public int e_sel_row = 0;
  public int e_sel_sortcolumn = 0;
  public int e_sel_sortcolumntype = 0;
  public int e_sel_sortdirection = 0;
  public int eb_save_select = 0;
  public int eb_sel_transparentmode = 0;
  public int eb_select_font = 0;
  public Font select_font = null;
  public FontMetrics select_fontMetrics = null;
  public int select_background_color = -1;
  public int select_search_fl = 0;
  public int selecta_sort_fl = 0;
  public int seldouble_fl = 0;
  public EbusAktSelectaData akt_selecta_data = null;
  public Vector selrefresh = null;
  public Object selrefresh_sync = new Object();
  public Object sync_on_selectline = new Object();
  public EbusWindow on_selectline_window = null;
  public static final int SELECT_CURRENT = -2;

  // behaviour flags (ebus.ini [Ebus])
  public int rotate_fl = 1;
  public int home_fl = 1;
  public int end_fl = 1;
  public int tab_fl = 1;
  public int back_fl = 1;
  public int f10_fl = 0;
  public int clear_fl = 0;
  public int fieldmark_fl = 0;
  public int checkfields_fl = 0;
  public int button_fl = 1;
  public int border_fl = 1;
  public int noasync_fl = 1;
  public int autodisplay_fl = 0;
  public int gr_listbox_fl = 1;
  public int no_macro_on_exit_fl = 0;
  public int windowpos_fl = 0;
  public int stv_fl = 0;
  public int gr_gdiprint_fl = 0;
  public int gr_terminate_fl = 1;
  public int gr_title_fl = 0;
  public int eb_insalpha = 0;
  public int eb_insnum = 0;
  public int eb_displaymode = 0;
  public int eb_num_field_mode = 0;
  public int eb_hilitemode = 0;
  public int eb_standard_popup = 1;
  public int eb_picture_caching = 1;
  public int eb_propfont_stretch = 0;
  public int[] eb_enab = new int[10];

  // controls: look of buttons, check boxes, radio buttons, boxes
  public String eb_push_name = "";
  public String eb_check_name = "";
  public String eb_radio_name = "";
  public int eb_push_depth = 2;
  public int eb_check_depth = 2;
  public int eb_radio_depth = 2;
  public int eb_edit_depth = 2;
  public int eb_list_depth = 2;
  public double eb_push_size = 1.0;
  public double eb_check_size = 1.0;
  public double eb_radio_size = 1.0;
  public char eb_check_y = 'J';
  public char eb_check_n = 'N';
  public int eb_box_font = 0;
  public int eb_box_style = 0;
  public double eb_box_extent_hori = 0.5;
  public double eb_box_extent_verti = 0.4;
  public double eb_alpha_len_1 = 10;
  public double eb_alpha_len_2 = 20;
  public String eb_header_prefix = "";
  public String eb_header_suffix = "";

  // colours
  public Color[] color = new Color[17];
  public EbusColor[] ebusColor = new EbusColor[17];
  public Color eb_field_backcolor = null;
  public Color eb_field_textcolor = null;
  public Color eb_disabled_backgroundcolor = null;
  public Color eb_disabled_textcolor = null;
  public Color eb_window_backcolor = null;
  public Color eb_check_textcolor = null;
  public Color eb_combo_textcolor = null;
  public Color eb_list_textcolor = null;
  public Color eb_push_textcolor = null;
  public Color eb_radio_textcolor = null;
  public Color eb_text_textcolor = null;
  public Color hilite_background = Color.yellow;
  public Color hilite_foreground = Color.black;
  public Color menuColor = null;
  public Color metal_farbe = null;
  public Color fillrect_gradientcolor1 = null;
  public Color fillrect_gradientcolor2 = null;
  public int fillrect_gradientrichtung = 0;
  public String akt_look_and_feel = "";
  public boolean is_metal = false;

  // fonts and cell geometry
  public String eb_fontname = "Arial";
  public int eb_fonthoehe = 12;
  public int eb_field_font = 0;
  public int eb_text_font = 0;                           // style bits of the label font (textfont)
  public String eb_static_fontname = "";
  public String eb_lpfontname = "Courier New";
  public Font standard_font = null;
  public Font field_font = null;
  public Font menuFont = null;
  public FontMetrics fontMetrics = null;
  public int pixel_zeile = 16;
  public int pixel_spalte = 8;
  public int zeilen_abstand = 2;
  public int einrueck_x = 0;
  public double wy = 0.0;
  public double wx = 0.0;

  // main frame, windows, split panes, tab controls
  public JFrame mainframe = null;
  public JPanel haupt_Panel = null;
  public JPanel mainframe_Panel = null;
  public JScrollPane mainframe_ScrollPane = null;
  public JPanel split_Panel = null;
  public Image mainframe_farbverlauf = null;
  public ComponentListener mfl = null;
  public int mainframe_zeilen = 27;
  public int mainframe_spalten = 100;
  public int mainframe_maxicons = 24;
  public int maximized = 0;
  public int minimized = 0;
  public int no_minimize = 0;
  public EbusWindow mainEbusWindow = null;
  public Vector windows = new Vector(10, 10);
  public Object windows_sync = new Object();
  public Vector tabcontrols = new Vector(5, 5);
  public JFrame thilf_frame = null;

  // current mask, field and focus; mouse state
  public EbusMask akt_ebusmask = null;
  public EbusMask.EbusField akt_ebusfield = null;
  public Component aktuelles_feld = null;
  public int object_focussed = 0;
  public int mouse_status = 0;
  public boolean mouse_in_icon = false;
  public boolean mouse_in_menue = false;

  // keyboard buffer and input state
  public Vector tastaturPuffer = new Vector(10, 10);
  public Object tasten_sync = new Object();
  public boolean wartenGetchar = false;
  public int keyState = 0;
  public int eb_key = 0;
  public int mouse_wtiefe = 0;

  // on-key and on-event macros, toolbar icons
  public int onKeySize = 500;
  public Vector onKeyVector = new Vector(10, 10);
  public boolean onKey_changed = false;
  public EbusOnEventData[] onEvent = new EbusOnEventData[1000];
  /** A binding and the current window's copy change together, and a copy is reinstated whole. */
  private final Object onEvent_sync = new Object();
  public Vector onEvent_changed = null;
  public int[] standardOnKey = new int[8];
  public int standardOnKey_max = 8;
  public EbusIcon[] toolBarIcons = new EbusIcon[25];
  public int akt_icon_typ = 0;
  public int akt_icon_uprogNr = 0;

  // menus and popups
  public MenuElement[] menuPath = null;
  public MenuElement[] menuPath_alt = null;
  public Object menuPath_alt_sync = new Object();
  public EbusMacroRetcode menuRetcode = null;
  public boolean menu_selected = false;
  public boolean menue_ist_aktiv = false;
  public boolean[] menue_aktiv = new boolean[3];
  public int menuMacros = 0;
  public boolean waiting_sync_menu = false;
  public Object sync_menu = new Object();
  public Object sync_menuMacros = new Object();
  public Object sync_popup = new Object();
  public Object sync_action = new Object();
  public boolean popup_aktiv = false;
  public boolean popup_action = false;

  // hourglass
  public java.util.Timer timer_sanduhr = null;
  public Object sanduhr_sync = new Object();

  // printing, report, preview, mail
  public boolean report_laeuft = false;
  public boolean preview_laeuft = false;
  public int preview_zoom = 100;
  public Object sync_report = new Object();
  public boolean ebusmail_ist_aktiv = false;
  public Object mail_sync = new Object();
  public int mail_threads = 0;

  // program state at the end
  public boolean prog_ending = false;
  public boolean prog_beendet = false;
  public long idle_start = System.currentTimeMillis();
  public long start_zeit = System.currentTimeMillis();
  public Hashtable waitMap = new Hashtable();

  // numbered runtime variables (variable_holen / client_var_setzen) without a field of their own
  public int[] varInt = new int[200];
  public double[] varDouble = new double[200];
  public String[] varString = new String[200];
  // key strings put back for __ink / __cget / menus (oldest first)
  public Vector ungetPuffer = new Vector(10, 10);
  // translations of getString (loaded for the current locale, empty: the key is the text)
  public Properties sprachTabelle = new Properties();
  public Locale locale = Locale.getDefault();


  // ===== Start and settings =====

  // screen state
  public JToolBar toolBar = null;                        // icon bar of the main frame (NORTH)
  public JPanel statusline_Panel = null;                 // status line (SOUTH)
  public JLabel statusline_Label = null;                 // text of the status line
  public JMenuBar menuBar = null;                        // menu bar built by __startmenu
  public Vector menues = new Vector(5, 5);               // EbusMenu entries of __addmenu (top level)
  public JPopupMenu aktPopup = null;                     // popup menu shown by __startmenu (typ 1)
  public PopupFactory popupFactory = null;               // EbusPopupFactory, heavyweight popups above masks
  public Font iconhelp_font = null;                      // tooltip font of the icon bar
  public boolean maskenZugriff_aktiv = false;            // a mask is being built (start/endeMaskenZugriff)
  public Object maskenZugriff_sync = new Object();     
  public boolean sanduhr_an = false;                     // hourglass cursor is shown
  public int tabcon_zaehler = 0;                         // last tabcontrolNr given
  public int split_zaehler = 0;                          // last split handle given
  public Color eb_print_textcolor = null;                // text colour for printing in a window (slot 8)
  public Color eb_print_backcolor = null;                // background colour for printing in a window (slot 14)
  public Color[] window_gradientcolor = new Color[2];    // WINDOW_GRADIENTCOLOR1/2
  public int window_gradientrichtung = 0;                // WINDOW_GRADIENTRICHTUNG
  // MAIN_GRADIENTCOLOR1/2, MAIN_GRADIENTRICHTUNG (fillrect_gradient* carry a drawn rectangle's)
  public Color[] main_gradientcolor = new Color[2];
  public int main_gradientrichtung = 0;
  public Color eb_main_backcolor = null;                 // MAIN_BACKGROUNDCOLOR (null: the look and feel's)
  public double eb_fontbreite = 1.0;                     // width factor of the proportional font
  public double eb_fixedfontbreite = 1.0;                // width factor of the fixed font
  public int blink_frequenz = 500;                       // blink interval of blinking text in ms
  public EbusTreeview akt_treeview = null;               // last tree view opened by __treeview
  public EbusReorgDialog reorgDialog = null;             // reorganisation dialog on a client
  public String clientPrinter = "";                      // printer chosen on the client
  private boolean kein_drucker_gemeldet = false;         // "no print service" logged once

  public Ebus() {
    ebus = this;
  }

  // The applet client (Ebus_Client_Applet) starts the runtime inside a browser applet.
  public Ebus(boolean applet) {
    ebus = this;
    ist_applet = applet;
    client_ist_applet = applet;
  }

  /**
   * Prepares the runtime before the program's constructor goes on: system dates, operating
   * system, colour table, on-key/on-event tables, fonts and the [Ebus] settings of ebus.ini.
   */
  public void initEbus() {
    ebus = this;
    start_zeit = System.currentTimeMillis();
    idle_start = start_zeit;
    String os = System.getProperty("os.name", "");
    ist_windows = os.toLowerCase().indexOf("windows") >= 0;
    // standard colour table: 16 colours, pairs (foreground, background) with the same number
    int[][] rgb = { {0,0,0}, {0,0,0}, {0,0,128}, {0,128,0}, {0,128,128}, {128,0,0}, {128,0,128},
      {128,128,0}, {192,192,192}, {128,128,128}, {0,0,255}, {0,255,0}, {0,255,255}, {255,0,0},
      {255,0,255}, {255,255,0}, {255,255,255} };
    for (int i = 0; i < color.length; i++) color[i] = new Color(rgb[i][0], rgb[i][1], rgb[i][2]);
    for (int i = 0; i < ebusColor.length - 1; i++) ebusColor[i] = new EbusColor(i, 16);
    ebusColor[ebusColor.length - 1] = new EbusColor(0, 16);
    // on-key / on-event tables
    onKeyVector = new Vector(10, 10);
    onKey_changed = false;
    onEvent = new EbusOnEventData[1000];
    onEvent_changed = null;
    standardOnKey = new int[8];
    standardOnKey_max = standardOnKey.length;
    toolBarIcons = new EbusIcon[25];
    maximized = 0;
    mainframe_maxicons = 24;
    menue_aktiv = new boolean[3];
    datumSetzen();
    // number format from the locale
    DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
    dezimal_punkt = dfs.getDecimalSeparator();
    dezimal_punkt_str = String.valueOf(dezimal_punkt);
    tausender_punkt = dfs.getGroupingSeparator();
    if (tausender_punkt == '\u00a0' || tausender_punkt == '\u202f') tausender_punkt = ' ';
    readIniFileData();
    standard_font = fontErzeugen(1.0, eb_text_font);
    field_font = fontErzeugen(1.0, eb_field_font);
    select_font = fontErzeugen(1.0, eb_select_font);
    if (menuFont == null) menuFont = standard_font;
    try {
      String lf = UIManager.getLookAndFeel().getName();
      akt_look_and_feel = lf;
      is_metal = lf.indexOf("Metal") >= 0;
    } catch (Exception e) { }
    if (is_metal) metal_farbe = UIManager.getColor("Panel.background");
  }

  // System dates: dateg8 "TT.MM.JJJJ", date1 "TT.MM.JJ", date2 "MM/TT/JJ"; sysdat/sysdat8 for S fields
  void datumSetzen() {
    Calendar c = Calendar.getInstance();
    int d = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    String s = String.valueOf(d);
    dateg8 = s.substring(6, 8) + "." + s.substring(4, 6) + "." + s.substring(0, 4);
    date1 = s.substring(6, 8) + "." + s.substring(4, 6) + "." + s.substring(2, 4);
    date2 = s.substring(4, 6) + "/" + s.substring(6, 8) + "/" + s.substring(2, 4);
    sysdat = datumLocale(1, d, 6);
    sysdat8 = datumLocale(1, d, 8);
  }

  /** Sets ini_dateiname: ebus.ini in the working directory, unless the program named its own (createMainframe). */
  public void make_ini_dateiname() {
    if (ini_dateiname == null || ini_dateiname.trim().equals("")) ini_dateiname = "ebus.ini";
  }

  // One [Ebus] entry as int, or the default when missing or not a number
  private int iniInt(String key, int def) {
    String s = EbusFile.getProfileString(null, ini_dateiname, "Ebus", key, 0).trim();
    if (s.equals("")) return def;
    try { return Integer.parseInt(s); } catch (Exception e) { return def; }
  }

  private double iniDouble(String key, double def) {
    String s = EbusFile.getProfileString(null, ini_dateiname, "Ebus", key, 0).trim();
    if (s.equals("")) return def;
    try { return Double.parseDouble(s.replace(',', '.')); } catch (Exception e) { return def; }
  }

  private String iniString(String key, String def) {
    String s = EbusFile.getProfileString(null, ini_dateiname, "Ebus", key, 0);
    return s.equals("") ? def : s;
  }

  // "r;g;b" to a Color; null when empty or not three numbers
  Color farbeAusText(String s) {
    if (s == null || s.trim().equals("")) return null;
    StringTokenizer st = new StringTokenizer(s, ";, ");
    if (st.countTokens() < 3) return null;
    try {
      int r = Integer.parseInt(st.nextToken().trim());
      int g = Integer.parseInt(st.nextToken().trim());
      int b = Integer.parseInt(st.nextToken().trim());
      return new Color(r & 0xff, g & 0xff, b & 0xff);
    } catch (Exception e) { return null; }
  }

  String farbeAlsText(Color c) {
    if (c == null) return "";
    return c.getRed() + ";" + c.getGreen() + ";" + c.getBlue();
  }

  /** Reads the [Ebus] settings of ebus.ini (unless noIni); every missing entry keeps its default. */
  void readIniFileData() {
    make_ini_dateiname();
    if (noIni) return;
    try {
      String lf = iniString("LOGFILE", "");
      if (!lf.equals("")) logdatei = lf;
      eb_fontname = iniString("fontprop", eb_fontname);
      eb_static_fontname = iniString("fontfixed", eb_static_fontname);
      eb_fonthoehe = iniInt("fontheight", eb_fonthoehe);
      eb_field_font = iniInt("fieldfont", eb_field_font);
      eb_select_font = iniInt("selectfont", eb_select_font);
      String mf = iniString("menufont", "");
      if (!mf.equals(""))
        menuFont = new Font(mf, iniInt("menufontstyle", Font.PLAIN), iniInt("menufontheight", eb_fonthoehe));
      eb_push_name = iniString("EBUS_PUSHBUTTON$", eb_push_name);
      eb_check_name = iniString("EBUS_CHECKBOX$", eb_check_name);
      eb_radio_name = iniString("EBUS_RADIOBUTTON$", eb_radio_name);
      eb_hilitemode = iniInt("hilitemode", eb_hilitemode);
      eb_save_select = iniInt("save_select", eb_save_select);
      einrueck_x = iniInt("einrueck", einrueck_x);
      fieldmark_fl = iniInt("fieldmark", fieldmark_fl);
      rotate_fl = iniInt("rotate", rotate_fl);
      home_fl = iniInt("home", home_fl);
      end_fl = iniInt("end", end_fl);
      tab_fl = iniInt("tab", tab_fl);
      back_fl = iniInt("back", back_fl);
      clear_fl = iniInt("clear", clear_fl);
      checkfields_fl = iniInt("checkfields", checkfields_fl);
      button_fl = iniInt("button", button_fl);
      border_fl = iniInt("border", border_fl);
      noasync_fl = iniInt("noasync", noasync_fl);
      autodisplay_fl = iniInt("autodisplay", autodisplay_fl);
      zerodate_fl = iniInt("zerodate", zerodate_fl);
      windowpos_fl = iniInt("windowpos", windowpos_fl);
      eb_standard_popup = iniInt("standard_popup", eb_standard_popup);
      eb_picture_caching = iniInt("picture_caching", eb_picture_caching);
      pixel_zeile = iniInt("pixel_zeile", pixel_zeile);
      pixel_spalte = iniInt("pixel_spalte", pixel_spalte);
      zeilen_abstand = iniInt("zeilen_abstand", zeilen_abstand);
      preview_zoom = iniInt("preview_zoom", preview_zoom);
      eb_box_extent_hori = iniDouble("box_extent_hori", eb_box_extent_hori);
      eb_box_extent_verti = iniDouble("box_extent_verti", eb_box_extent_verti);
      eb_text_font = iniInt("textfont", eb_text_font);
      eb_fontbreite = iniDouble("fontwidth", eb_fontbreite);
      eb_fixedfontbreite = iniDouble("fixedfontwidth", eb_fixedfontbreite);
      if (this instanceof EbusMain) {
        EbusMain em = (EbusMain) this;
        em.eb_center = iniInt("center", em.eb_center);
        em.eb_icon_type = iniInt("icon_type", em.eb_icon_type);
        em.eb_tabcon = iniInt("tabcon", em.eb_tabcon);
        em.eb_tooltip_delay = iniInt("tooltip_delay", em.eb_tooltip_delay);
        if (em.eb_tooltip_delay > 0) client_var_setzen(3, em.eb_tooltip_delay);
      }
      Color c;
      if ((c = farbeAusText(iniString("MARK_BACKGROUNDCOLOR", ""))) != null) hilite_background = c;
      if ((c = farbeAusText(iniString("HILITE_BACKGROUNDCOLOR", ""))) != null) hilite_background = c;
      eb_window_backcolor = farbeAusText(iniString("WINDOW_BACKGROUNDCOLOR", ""));
      eb_field_backcolor = farbeAusText(iniString("FIELD_BACKGROUNDCOLOR", ""));
      eb_field_textcolor = farbeAusText(iniString("FIELD_TEXTCOLOR", ""));
      eb_disabled_backgroundcolor = farbeAusText(iniString("DISABLED_BACKGROUNDCOLOR", ""));
      eb_disabled_textcolor = farbeAusText(iniString("DISABLED_TEXTCOLOR", ""));
      eb_check_textcolor = farbeAusText(iniString("CHECKBOX_TEXTCOLOR", ""));
      eb_combo_textcolor = farbeAusText(iniString("COMBOBOX_TEXTCOLOR", ""));
      eb_list_textcolor = farbeAusText(iniString("LISTBOX_TEXTCOLOR", ""));
      eb_push_textcolor = farbeAusText(iniString("PUSHBUTTON_TEXTCOLOR", ""));
      eb_radio_textcolor = farbeAusText(iniString("RADIOBUTTON_TEXTCOLOR", ""));
      eb_text_textcolor = farbeAusText(iniString("TEXT_TEXTCOLOR", ""));
      Color sb = farbeAusText(iniString("SELECT_BACKGROUNDCOLOR", ""));
      if (sb != null) select_background_color = sb.getRGB() & 0xffffff;
      eb_main_backcolor = farbeAusText(iniString("MAIN_BACKGROUNDCOLOR", ""));
      main_gradientcolor[0] = farbeAusText(iniString("MAIN_GRADIENTCOLOR1", ""));
      main_gradientcolor[1] = farbeAusText(iniString("MAIN_GRADIENTCOLOR2", ""));
      main_gradientrichtung = iniInt("MAIN_GRADIENTRICHTUNG", main_gradientrichtung);
      window_gradientcolor[0] = farbeAusText(iniString("WINDOW_GRADIENTCOLOR1", ""));
      window_gradientcolor[1] = farbeAusText(iniString("WINDOW_GRADIENTCOLOR2", ""));
      window_gradientrichtung = iniInt("WINDOW_GRADIENTRICHTUNG", window_gradientrichtung);
      // the look and feel goes in before the first frame is built
      String laf = iniString("lookandfeel", "");
      UIManager.LookAndFeelInfo[] li = UIManager.getInstalledLookAndFeels();
      for (int i = 0; i < li.length && !laf.equals(""); i++)
        if (li[i].getName().equalsIgnoreCase(laf.trim())) { UIManager.setLookAndFeel(li[i].getClassName()); break; }
      String lang = iniString("language", "");
      if (!lang.equals("")) {
        locale = new Locale(lang, iniString("country", ""));
        sprachTabelleLaden();
      }
    } catch (Exception e) {
      exception(e);
    }
  }

  /** Writes one entry to ebus.ini (section mostly "Ebus"); nothing when the ini file is switched off. */
  public void writeIniFileData(String section, String key, String value) {
    if (noIni) return;
    if (ini_dateiname == null || ini_dateiname.equals("")) make_ini_dateiname();
    EbusFile.writeProfileString(this, ini_dateiname, section, key, value, 0);
  }

  /** Current numeric setting by its configuration key (the keys ebus.ini uses). */
  public int __get_data(String name) {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__get_data_cl(name); } catch (Exception e) { exception(e); return 0; } }
    String n = name.trim();
    if (n.equals("fontheight")) return eb_fonthoehe;
    if (n.equals("fieldfont")) return eb_field_font;
    if (n.equals("textfont")) return eb_text_font;
    if (n.equals("selectfont")) return eb_select_font;
    if (n.equals("menufontheight")) return menuFont != null ? menuFont.getSize() : eb_fonthoehe;
    if (n.equals("menufontstyle")) return menuFont != null ? menuFont.getStyle() : 0;
    if (n.equals("hilitemode")) return eb_hilitemode;
    if (n.equals("MAIN_GRADIENTRICHTUNG")) return main_gradientrichtung;
    if (n.equals("WINDOW_GRADIENTRICHTUNG")) return window_gradientrichtung;
    // configuration locks EBCONFIG_* (1: the part may be changed) and other numbered entries
    if (n.startsWith("EBCONFIG_")) return iniInt(n, 1);
    return iniInt(n, 0);
  }

  /** Current text setting by its configuration key; colours as "r;g;b". */
  public String __get_data_string(String name) {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__get_data_string_cl(name); } catch (Exception e) { exception(e); return ""; } }
    String n = name.trim();
    if (n.equals("LOGFILE")) return logdatei;
    if (n.equals("fontprop")) return eb_fontname;
    if (n.equals("fontfixed")) return eb_static_fontname.equals("") ? "Monospaced" : eb_static_fontname;
    if (n.equals("fontwidth")) return "" + eb_fontbreite;
    if (n.equals("fixedfontwidth")) return "" + eb_fixedfontbreite;
    if (n.equals("menufont")) return menuFont != null ? menuFont.getName() : eb_fontname;
    if (n.equals("EBUS_PUSHBUTTON$")) return eb_push_name;
    if (n.equals("EBUS_CHECKBOX$")) return eb_check_name;
    if (n.equals("EBUS_RADIOBUTTON$")) return eb_radio_name;
    // colours as in force (the look and feel's where none is set); a gradient that is off "-1;-1;-1"
    for (int typ = 1; typ < farbSchluessel.length; typ++)
      if (n.equals(farbSchluessel[typ])) return farbeAlsText(farbeInKraft(typ));
    if (n.equals("MAIN_GRADIENTCOLOR1")) return farbeOderAus(main_gradientcolor[0]);
    if (n.equals("MAIN_GRADIENTCOLOR2")) return farbeOderAus(main_gradientcolor[1]);
    if (n.equals("WINDOW_GRADIENTCOLOR1")) return farbeOderAus(window_gradientcolor[0]);
    if (n.equals("WINDOW_GRADIENTCOLOR2")) return farbeOderAus(window_gradientcolor[1]);
    if (noIni) return "";
    return EbusFile.getProfileString(null, ini_dateiname, "Ebus", n, 0);
  }

  /** Entry of any ini file of the program ("" when missing). */
  public String __getprofilestring(String datei, String section, String key) {
    return EbusFile.getProfileString(null, datei, section, key, 0);
  }

  public int __writeprofilestring(String datei, String section, String key, String value) {
    EbusFile.writeProfileString(this, datei, section, key, value, 0);
    return 0;
  }

  // Loads the translation table ebus_<language>.properties (from the class path or the working
  // directory) for getString; without one the texts stay as written.
  void sprachTabelleLaden() {
    sprachTabelle = new Properties();
    String name = "ebus_" + locale.getLanguage() + ".properties";
    InputStream in = null;
    try {
      in = Ebus.class.getResourceAsStream("/" + name);
      if (in == null && new File(name).exists()) in = new FileInputStream(name);
      if (in != null) sprachTabelle.load(new InputStreamReader(in, "UTF-8"));
    } catch (Exception e) {
    } finally {
      try { if (in != null) in.close(); } catch (Exception e) { }
    }
  }

  /** Text in the current language: the translation of the text, or the text itself. */
  public String getString(String text) {
    if (text == null) return "";
    if (sprachTabelle.isEmpty()) return text;
    return sprachTabelle.getProperty(text, text);
  }

  // ===== Log, errors, messages =====

  /** Appends a line "date: text" to the log file. */
  public void writeLogDatei(String text) {
    String s = new GregorianCalendar().getTime() + ": " + text;
    BufferedWriter bw = null;
    try {
      bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logdatei, true)));
      bw.newLine();
      bw.write(s);
    } catch (Exception ex) {
    } finally {
      try { if (bw != null) bw.close(); } catch (Exception ex) { }
    }
  }

  /** Sets e_errortext from an exception (class and message). */
  public void setErrorText(Exception e) {
    if (e == null) { e_errortext = ""; return; }
    String m = e.getMessage();
    e_errortext = e.getClass().getName() + (m != null ? ": " + m : "");
  }

  /** An unexpected exception: error text, stack trace to the log and to stderr. */
  public void exception(Exception e) {
    setErrorText(e);
    e.printStackTrace();
    writeLogDatei(e_errortext);
    PrintStream ps = null;
    try {
      ps = new PrintStream(new FileOutputStream(logdatei, true));
      e.printStackTrace(ps);
    } catch (Exception ex) {
    } finally {
      if (ps != null) ps.close();
    }
  }

  /** An exception inside a macro run: logged like exception() and shown to the user. */
  public void exception1(Exception e) {
    exception(e);
    __sysmes(getString("Fehler") + ": " + e_errortext);
  }

  /** System message: dialog on the screen (console without a screen) and a log line. */
  public void __sysmes(String text) {
    writeLogDatei(text);
    if (GraphicsEnvironment.isHeadless()) {
      System.out.println(text);
      return;
    }
    final String t = text;
    Runnable r = new Runnable() {
      public void run() {
        JOptionPane.showMessageDialog(mainframe, t, getString("Systemmeldung"), JOptionPane.WARNING_MESSAGE);
      }
    };
    dialogZeigen(r);
  }

  // Shows a dialog on the event thread and waits for it
  void dialogZeigen(Runnable r) {
    try {
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      setErrorText(e);
    }
  }

  /** Trace output of the runtime's key handlers (log only, no dialog). */
  public static void __subSysmes(String text) {
    System.err.println(new GregorianCalendar().getTime() + ": " + text);
  }

  /**
   * Error message of a macro: dialog with OK (mode 1) or OK/Cancel (mode 2), log line. Returns 1,
   * or -1 when the user cancels (mode 2) or the message is closed by the window button in mode 2.
   */
  public int __errmes(int attr, int modus, String text, Vector v) {
    writeLogDatei(getString("Fehler") + ": " + text);
    if (v != null) {
      for (int i = 0; i < v.size(); i++) text = text + "\n" + v.elementAt(i);
    }
    if (GraphicsEnvironment.isHeadless()) {
      System.out.println(text);
      return 1;
    }
    final String t = text;
    final int m = modus;
    final int[] ret = { 1 };
    dialogZeigen(new Runnable() {
      public void run() {
        if (m == 2) {
          int r = JOptionPane.showConfirmDialog(mainframe, t, getString("Fehler"), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.ERROR_MESSAGE);
          ret[0] = (r == JOptionPane.OK_OPTION) ? 1 : -1;
        } else {
          JOptionPane.showMessageDialog(mainframe, t, getString("Fehler"), JOptionPane.ERROR_MESSAGE);
        }
      }
    });
    tastaturPufferLoeschen();
    return ret[0];
  }

  /**
   * Message line of a mask: modus 0 information, 3 warning; an empty text only clears the last
   * message. The text goes to the status line when there is a main frame, else to a dialog.
   */
  public void __mess(int tabcon, int modus, String text, Vector v) {
    if (text == null) text = "";
    if (v != null) {
      for (int i = 0; i < v.size(); i++) text = text + " " + v.elementAt(i);
    }
    if (text.equals("")) {
      meldung_geloescht = true;
      last_message_geaendert = true;
      if (statusline_Label != null) __gr_statusline_text("");
      return;
    }
    meldung_geloescht = false;
    last_message_geaendert = true;
    writeLogDatei(text);
    // Hinweise (z.B. der Druckfortschritt) in die Statuszeile, ohne auf den Benutzer zu warten
    if (modus == 0 && statusline_Label != null) {
      __gr_statusline_text(text);
      return;
    }
    if (GraphicsEnvironment.isHeadless()) {
      System.out.println(text);
      return;
    }
    final String t = text;
    final int typ = (modus == 3) ? JOptionPane.WARNING_MESSAGE
      : (modus == 1 || modus == 2) ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
    dialogZeigen(new Runnable() {
      public void run() {
        JOptionPane.showMessageDialog(mainframe, t, getString("Meldung"), typ);
      }
    });
  }

  /** Message the server sends to a client: shown in a dialog and logged. */
  public void messageFromServer(String titel, String text) {
    // two-tier server: the message is for the user at the client
    if (ist_2T && !ist_client && client != null)
    { try { client.messageFromServer_cl(titel, text); } catch (Exception e) { exception(e); } return; }
    writeLogDatei(titel + ": " + text);
    if (GraphicsEnvironment.isHeadless()) {
      System.out.println(titel + ": " + text);
      return;
    }
    final String t1 = titel, t2 = text;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JOptionPane.showMessageDialog(mainframe, t2, t1, JOptionPane.INFORMATION_MESSAGE);
      }
    });
  }

  /**
   * Ends the program: modus 0 asks nothing further; the return code goes to the system. Each
   * sub-program is closed by its own exit handling before this; here the frame goes away, the
   * on-exit macro 180 runs (flag 1: not when the caller comes from that macro already).
   */
  public void exit(int code, int flag) {
    synchronized (this) {
      if (prog_beendet) return;
      prog_ending = true;
    }
    if (flag == 0 && no_macro_on_exit_fl == 0 && getOnEvent(180) != null && getOnEvent(180).macroNummer != 0) {
      try {
        // macro 180 may refuse the end (eb_trans 1, as Pfaktura's and Pstamm's exit macros set it)
        eb_trans = 0;
        EbusMacroRetcode r = onEventMacro_ausfuehren(180, 0);
        if (r != null && r.eb_trans == 1) { prog_ending = false; return; }
      } catch (Exception e) { exception(e); }
    }
    prog_beendet = true;
    programmEnde();
    writeLogDatei(e_mainprogname + " " + getString("beendet") + " (" + code + ")");
    // two-tier server: this user's client ends and he is logged off; the server goes on
    if (ist_2T && !ist_client && client != null) {
      try { client.exit_cl(1); } catch (Exception e) { }
      if (this instanceof EbusMain && ((EbusMain) this).iserver != null)
        ((EbusMain) this).iserver.logoff(user_nr, false, "", 1);
      return;
    }
    System.exit(code);
  }

  /** Removes the main frame and every window; on a client, tells the server. */
  public void programmEnde() {
    prog_ending = true;
    if (timer_sanduhr != null) { timer_sanduhr.cancel(); timer_sanduhr = null; }
    synchronized (windows_sync) {
      for (int i = windows.size() - 1; i >= 1; i--) {
        Object o = ((EbusWindow) windows.elementAt(i)).object;
        if (o instanceof Window) ((Window) o).dispose();
      }
    }
    if (mainframe != null) {
      final JFrame f = mainframe;
      SwingUtilities.invokeLater(new Runnable() { public void run() { f.dispose(); } });
    }
    // client: logs off at the server; called alone (server ended, time-out) it ends this process too
    if (ist_client && programmobject instanceof EbusIServer) {
      try { ((EbusIServer) programmobject).logoff(user_nr, terminate_server_name != null,
          terminate_server_name == null ? "" : terminate_server_name, terminate_server_fl); } catch (Exception e) { }
      if (!prog_beendet)
        SwingUtilities.invokeLater(new Runnable() { public void run() { exit(0, 1); } });
    }
  }


  // ===== Language functions: numbers =====

  /** Leading integer of a text (blanks and sign allowed), 0 when there is none. */
  public int __atoi(String s) {
    if (s == null) return 0;
    s = s.trim();
    int i = 0, n = s.length();
    if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
    int j = i;
    while (j < n && Character.isDigit(s.charAt(j))) j++;
    if (j == i) return 0;
    try { return (int) Long.parseLong(s.substring(0, j).replace("+", "")); } catch (Exception e) { return 0; }
  }

  // Leading number of a plain text ("12.5", "-3", "1e3"); 0 when there is none
  private double fuehrendeZahl(String s) {
    s = s.trim();
    int n = s.length(), j = 0;
    if (j < n && (s.charAt(j) == '-' || s.charAt(j) == '+')) j++;
    boolean ziffer = false, punkt = false;
    while (j < n) {
      char c = s.charAt(j);
      if (Character.isDigit(c)) ziffer = true;
      else if (c == '.' && !punkt) punkt = true;
      else break;
      j++;
    }
    if (!ziffer) return 0.0;
    try { return Double.parseDouble(s.substring(0, j)); } catch (Exception e) { return 0.0; }
  }

  /** Number of a text: with the decimal character of the locale (display form) or a point. */
  public double __atod(String s) {
    if (s == null) return 0.0;
    s = s.trim();
    if (dezimal_punkt != '.' && s.indexOf(dezimal_punkt) >= 0) return __atodVal(s);
    return fuehrendeZahl(s);
  }

  /** Number of a field text in display form: thousands separators dropped, locale decimal character. */
  public double __atodVal(String s) {
    if (s == null) return 0.0;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == dezimal_punkt) sb.append('.');
      else if (c == tausender_punkt || c == ' ') continue;
      else sb.append(c);
    }
    String t = sb.toString();
    // a trailing minus sign ("12,50-") counts as well
    if (t.endsWith("-") && !t.startsWith("-")) t = "-" + t.substring(0, t.length() - 1);
    return fuehrendeZahl(t);
  }

  /** VAL: number of a text (see __atod). */
  public double __val(String s) {
    return __atod(s);
  }

  // Number text without exponent and without ".0" for whole numbers
  private String zahlText(double d) {
    if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
    String s = new java.math.BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    return s;
  }

  /** STR: number as text; modus 1 puts a blank before a number that is not negative. */
  public String __str(int modus, double d) {
    String s = zahlText(d);
    if (modus == 1 && d >= 0) s = " " + s;
    return s;
  }

  public String __str(int modus, long l) {
    return __str(modus, (double) l);
  }

  public String __str(int modus, int i) {
    return __str(modus, (double) i);
  }

  /** Number text in storage form of an N field: len digits, zero padded, leading '-' when negative. */
  public String __stl(int len, double d) {
    long l = Math.round(d);
    String s = String.valueOf(Math.abs(l));
    int platz = l < 0 ? len - 1 : len;
    while (s.length() < platz) s = "0" + s;
    if (s.length() > platz) s = s.substring(s.length() - platz);
    return l < 0 ? "-" + s : s;
  }

  public String __stl(int len, long l) {
    return __stl(len, (double) l);
  }

  public String __stl(int len, int i) {
    return __stl(len, (double) i);
  }

  /** A text of n times the (first) character of s. */
  public String __stri(int n, String s) {
    StringBuffer sb = new StringBuffer();
    if (s == null || s.length() == 0) return "";
    for (int i = 0; i < n; i++) sb.append(s.charAt(0));
    return sb.toString();
  }

  /**
   * Number text with nks decimals, decimal text dez and thousands text tsd, right aligned in len
   * characters: nullmodus 1 gives blanks for the value 0; fuell 1 pads with blanks, 0 with zeros.
   */
  public String __strnum(double d, int len, int nks, String dez, String tsd, int nullmodus, int fuell) {
    if (nullmodus == 1 && d == 0.0) return __stri(len, " ");
    java.math.BigDecimal bd = new java.math.BigDecimal(Double.toString(d)).setScale(Math.max(nks, 0), java.math.RoundingMode.HALF_UP);
    boolean neg = bd.signum() < 0;
    String s = bd.abs().toPlainString();
    String ganz = s, nach = "";
    int p = s.indexOf('.');
    if (p >= 0) { ganz = s.substring(0, p); nach = s.substring(p + 1); }
    if (tsd != null && tsd.length() > 0) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < ganz.length(); i++) {
        if (i > 0 && (ganz.length() - i) % 3 == 0) sb.append(tsd);
        sb.append(ganz.charAt(i));
      }
      ganz = sb.toString();
    }
    String t = ganz;
    if (nks > 0) t = t + ((dez == null || dez.length() == 0) ? "." : dez) + nach;
    if (fuell == 0) {
      int platz = neg ? len - 1 : len;
      while (t.length() < platz) t = "0" + t;
      if (neg) t = "-" + t;
    } else {
      if (neg) t = "-" + t;
      while (t.length() < len) t = " " + t;
    }
    return t;
  }

  /** Display text of a number (thousands separators, locale decimal) to plain text for __val. */
  public String __strval(int modus, String s) {
    if (s == null) return "";
    // modus 1: text with a decimal comma and dots between thousands ("1.234,50"), whatever the locale
    if (modus == 1) return zahlText(fuehrendeZahl(s.replace(".", "").replace(" ", "").replace(',', '.')));
    return zahlText(__atodVal(s));
  }

  /**
   * Storage form of an N field: len digits, nks of them implied decimals, zero padded (20.5 with
   * len 6, nks 2 gives "002050"); the report fills its "$$#.##" masks digit by digit from it.
   */
  public String __dtoa(int len, int nks, double d) {
    return __stl(len, new java.math.BigDecimal(Double.toString(d)).movePointRight(Math.max(nks, 0)).doubleValue());
  }

  /** Text of an A field: padded with blanks or cut to len. */
  public String __dalpha(String s, int len) {
    if (s == null) s = "";
    if (s.length() > len) return s.substring(0, len);
    StringBuffer sb = new StringBuffer(s);
    while (sb.length() < len) sb.append(' ');
    return sb.toString();
  }

  /** Field text (display form) to storage form of an N field with len digits and nks implied decimals. */
  public String __dnum(String s, int len, int nks) {
    double d = __atodVal(s);
    return __stl(len, new java.math.BigDecimal(Double.toString(d)).movePointRight(nks).doubleValue());
  }

  /** Rounds half up: nks >= 0 decimals; negative values count the decimals as -nks as well. */
  public double __ebround(int nks, double d) {
    int n = Math.abs(nks);
    java.math.BigDecimal bd = new java.math.BigDecimal(Double.toString(d)).setScale(n, java.math.RoundingMode.HALF_UP);
    return bd.doubleValue();
  }

  /** Bitwise and. */
  public int __bit_and(int a, int b) {
    return a & b;
  }

  /** Loop test of FOR: 1 while the counter has not passed the end (step below 0: counting down). */
  public int __for(long zaehler, double ende, double schritt) {
    if (schritt < 0) return zaehler >= ende ? 1 : 0;
    return zaehler <= ende ? 1 : 0;
  }

  public int __for(long zaehler, int ende, int schritt) {
    return __for(zaehler, (double) ende, (double) schritt);
  }

  // ===== Language functions: texts =====

  /** Character of a code. */
  public String __chr(int code) {
    // 128-159 sind im ANSI-Zeichensatz (cp1252) Zeichen wie 128 = Euro, in Unicode Steuerzeichen
    if (code >= 128 && code <= 159)
      return new String(new byte[] { (byte) code }, java.nio.charset.Charset.forName("windows-1252"));
    return String.valueOf((char) code);
  }

  /** Code of the first character, 0 for an empty text. */
  public int __asc(String s) {
    if (s == null || s.length() == 0) return 0;
    return s.charAt(0);
  }

  /** Position (1-based) of such in s from position start, 0 when not found. */
  public int __inst(int start, String s, String such) {
    if (s == null || such == null) return 0;
    if (start < 1) start = 1;
    if (start > s.length() + 1) return 0;
    return s.indexOf(such, start - 1) + 1;
  }

  /** The first n characters. */
  public String __left(String s, int n) {
    if (s == null || n <= 0) return "";
    return n >= s.length() ? s : s.substring(0, n);
  }

  /** n characters from position pos (1-based). */
  public String __mid(String s, int pos, int n) {
    if (s == null || n <= 0 || pos > s.length()) return "";
    if (pos < 1) pos = 1;
    int e = Math.min(s.length(), pos - 1 + n);
    return s.substring(pos - 1, e);
  }

  /** Text without its first n characters. */
  public String __lstrip(String s, int n) {
    if (s == null) return "";
    if (n <= 0) return s;
    return n >= s.length() ? "" : s.substring(n);
  }

  /** Text without its last n characters. */
  public String __rstrip(String s, int n) {
    if (s == null) return "";
    if (n <= 0) return s;
    return n >= s.length() ? "" : s.substring(0, s.length() - n);
  }

  public String __lower(String s) {
    return s == null ? "" : s.toLowerCase();
  }

  public String __upper(String s) {
    return s == null ? "" : s.toUpperCase();
  }

  /** 1 when the text is empty or only blanks, else 0. */
  public int __isspace(String s) {
    if (s == null) return 1;
    for (int i = 0; i < s.length(); i++) if (!Character.isWhitespace(s.charAt(i)) && s.charAt(i) != 0) return 0;
    return 1;
  }

  // Text without trailing blanks, for comparisons
  private static String ohneEndBlanks(String s) {
    if (s == null) return "";
    int e = s.length();
    while (e > 0 && (s.charAt(e - 1) == ' ' || s.charAt(e - 1) == 0)) e--;
    return s.substring(0, e);
  }

  /**
   * Compares two texts (trailing blanks ignored): 1 equal, 2 less, 3 greater, 4 not equal,
   * 5 less or equal, 6 greater or equal.
   */
  public boolean __vgl(String a, int op, String b) {
    int c = ohneEndBlanks(a).compareTo(ohneEndBlanks(b));
    switch (op) {
      case 1: return c == 0;
      case 2: return c < 0;
      case 3: return c > 0;
      case 4: return c != 0;
      case 5: return c <= 0;
      case 6: return c >= 0;
      default: return false;
    }
  }

  // ===== Language functions: dates (date numbers are YYYYMMDD) =====

  /** Time of day "HH:MM:SS". */
  public String __time() {
    return new SimpleDateFormat("HH:mm:ss").format(new Date());
  }

  // Calendar of a date number, null when it is no valid date
  private static Calendar kalender(int datum) {
    int j = datum / 10000, m = (datum / 100) % 100, t = datum % 100;
    if (j < 1 || m < 1 || m > 12 || t < 1) return null;
    Calendar c = new GregorianCalendar(j, m - 1, 1);
    if (t > c.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
    c.set(Calendar.DAY_OF_MONTH, t);
    return c;
  }

  private static int datumsZahl(Calendar c) {
    return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Date number of a date text in the order of datum_format (e.g. "24.12.2004", "241204",
   * "24.12."); a missing year is the current one, two-digit years below 50 are 20xx. 0 when the
   * text holds no valid date.
   */
  public int __numdate(String s) {
    if (s == null) return 0;
    Vector teile = new Vector();
    StringBuffer sb = new StringBuffer();
    boolean getrennt = false;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (Character.isDigit(c)) sb.append(c);
      else if (sb.length() > 0) { teile.add(sb.toString()); sb.setLength(0); getrennt = true; }
    }
    if (sb.length() > 0) teile.add(sb.toString());
    if (teile.size() == 0) return 0;
    String[] tmj = new String[3];
    if (!getrennt && teile.size() == 1) {
      String z = (String) teile.elementAt(0);
      // digits only: two digits for day and month, the year takes the rest (2 or 4)
      int jl = Math.max(0, z.length() - 4);
      int p = 0;
      for (int k = 0; k < 3 && p < z.length(); k++) {
        int l = (datum_format.charAt(k * 2) == 'J') ? jl : 2;
        if (l == 0) continue;
        tmj[k] = z.substring(p, Math.min(z.length(), p + l));
        p += l;
      }
    } else {
      for (int k = 0; k < 3 && k < teile.size(); k++) tmj[k] = (String) teile.elementAt(k);
    }
    int t = 0, m = 0, j = Calendar.getInstance().get(Calendar.YEAR);
    boolean jahrGesetzt = false;
    for (int k = 0; k < 3; k++) {
      if (tmj[k] == null || tmj[k].equals("")) continue;
      int w = Integer.parseInt(tmj[k]);
      switch (datum_format.charAt(k * 2)) {
        case 'T': t = w; break;
        case 'M': m = w; break;
        default:
          if (tmj[k].length() <= 2) w += (w < 50) ? 2000 : 1900;
          j = w; jahrGesetzt = true;
      }
    }
    if (m == 0 && !jahrGesetzt) m = Calendar.getInstance().get(Calendar.MONTH) + 1;
    int d = j * 10000 + m * 100 + t;
    return kalender(d) == null ? 0 : d;
  }

  /** Date text of a date number: modus 1 or >= 5 with a four-digit year, else two digits. */
  public String __strdate(int datum, int modus) {
    int len = (modus == 1 || modus >= 5) ? 8 : 6;
    return datumLocale(1, datum, len);
  }

  /** Adds n days (modus 1), months (2) or years (3) to a date number. */
  public int __datadd(int modus, int datum, int n) {
    Calendar c = kalender(datum);
    if (c == null) return 0;
    switch (modus) {
      case 2: c.add(Calendar.MONTH, n); break;
      case 3: c.add(Calendar.YEAR, n); break;
      default: c.add(Calendar.DAY_OF_MONTH, n);
    }
    return datumsZahl(c);
  }

  /**
   * Date text in the order of datum_format with the separator datum_tr; len 8 gives a four-digit
   * year, 6 two digits. Date 0 gives zeros in the same form.
   */
  public String datumLocale(int modus, double datum, int len) {
    int d = (int) datum;
    String j = String.valueOf(d / 10000), m = String.valueOf((d / 100) % 100), t = String.valueOf(d % 100);
    while (j.length() < 4) j = "0" + j;
    if (m.length() < 2) m = "0" + m;
    if (t.length() < 2) t = "0" + t;
    if (len < 8) j = j.substring(2);
    StringBuffer sb = new StringBuffer();
    for (int k = 0; k < 3; k++) {
      if (k > 0) sb.append(datum_tr);
      char art = datum_format.charAt(k * 2);
      sb.append(art == 'T' ? t : art == 'M' ? m : j);
    }
    return sb.toString();
  }

  /**
   * Checks a date typed into a field: a valid date comes back in the field's form (len 10 or
   * more: four-digit year), an invalid one gives null.
   */
  public String datum_pruefen(String datum, String format, int len) {
    int d = __numdate(datum);
    if (d == 0) return null;
    return datumLocale(1, d, len >= 10 ? 8 : 6);
  }


  // ===== Environment =====

  public String __get_computername() {
    try {
      return java.net.InetAddress.getLocalHost().getHostName();
    } catch (Exception e) {
      String s = System.getenv("COMPUTERNAME");
      if (s == null) s = System.getenv("HOSTNAME");
      return s == null ? "" : s;
    }
  }

  public String __get_username() {
    return System.getProperty("user.name", "");
  }

  /** Property by source: 1 environment variable, otherwise Java system property ("" when unset). */
  public String __get_property(int nr, String name) {
    String s = (nr == 1) ? System.getenv(name) : System.getProperty(name);
    return s == null ? "" : s;
  }

  public String __getenv(String name) {
    String s = System.getenv(name);
    return s == null ? "" : s;
  }

  /** Milliseconds since the program started. */
  public int __get_processtime() {
    return (int) (System.currentTimeMillis() - start_zeit);
  }

  /** Seconds since the last key or mouse action. */
  public int __get_idletime() {
    return (int) ((System.currentTimeMillis() - idle_start) / 1000);
  }

  public void setIdle_start() {
    idle_start = System.currentTimeMillis();
  }

  public void __sleep(int ms) {
    try { Thread.sleep(ms); } catch (InterruptedException e) { }
  }

  /** Name of a new temporary file with the extension ext (deleted when the program ends). */
  public String __tempnam(String ext) {
    try {
      File f = File.createTempFile("eb", "." + (ext == null ? "" : ext));
      f.deleteOnExit();
      return f.getPath();
    } catch (Exception e) {
      setErrorText(e);
      return "";
    }
  }

  /** Deletes a file; ok1 0 when done, 1 with e_errortext when not. */
  public int __kill(String datei) {
    int ok = 0;
    File f = new File(datei == null ? "" : datei.trim());
    if (!f.exists()) { ok = 1; e_errortext = getString("Datei nicht gefunden:") + " " + datei; }
    else if (!f.delete()) { ok = 1; e_errortext = getString("Datei kann nicht gel\u00f6scht werden:") + " " + datei; }
    if (this instanceof EbusMain) ((EbusMain) this).ok1 = ok;
    return ok;
  }

  /** Runs a command; warten: wait for its end. The hidden flag needs no work, no console is opened. */
  public int __shell(boolean warten, boolean versteckt, String kommando) {
    try {
      String[] cmd = ist_windows ? new String[] { "cmd", "/c", kommando } : new String[] { "/bin/sh", "-c", kommando };
      ProcessBuilder pb = new ProcessBuilder(cmd);
      // a waited child's output goes nowhere, so a full pipe never blocks it
      if (warten) pb.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD);
      Process p = pb.start();
      if (warten) return p.waitFor();
      return 0;
    } catch (Exception e) {
      setErrorText(e);
      return -1;
    }
  }

  /** Starts another program and ends this one. */
  public void __chain(String kommando) {
    __shell(false, false, kommando);
    exit(0, 1);
  }

  /** Client: the server is to end too when this client logs off (its password, end flag); see programmEnde. */
  public void __terminate_server_on_exit(String name, int z) {
    terminate_server_name = name;
    terminate_server_fl = z;
  }
  public String terminate_server_name = null;  // null: the server goes on
  public int terminate_server_fl = 1;

  /** Clipboard text (nr 0: system clipboard, else the selection); "" when none. */
  public String __get_clipboard(int nr) {
    try {
      Clipboard cb = (nr == 0 || Toolkit.getDefaultToolkit().getSystemSelection() == null)
        ? Toolkit.getDefaultToolkit().getSystemClipboard() : Toolkit.getDefaultToolkit().getSystemSelection();
      Object o = cb.getData(DataFlavor.stringFlavor);
      return o == null ? "" : (String) o;
    } catch (Exception e) {
      return "";
    }
  }

  public int __put_clipboard(int nr, String text) {
    try {
      Clipboard cb = (nr == 0 || Toolkit.getDefaultToolkit().getSystemSelection() == null)
        ? Toolkit.getDefaultToolkit().getSystemClipboard() : Toolkit.getDefaultToolkit().getSystemSelection();
      StringSelection sel = new StringSelection(text);
      cb.setContents(sel, sel);
      return 0;
    } catch (Exception e) {
      setErrorText(e);
      return -1;
    }
  }

  /** Where the program was loaded from: the applet's code base or the working directory. */
  public String __getcodebase() {
    try {
      if (applet != null) return applet.getCodeBase().toString();
      return new File(System.getProperty("user.dir")).toURI().toURL().toString();
    } catch (Exception e) {
      return "";
    }
  }

  public void beep() {
    Toolkit.getDefaultToolkit().beep();
  }

  public void __bell() {
    beep();
  }

  /** Notes what the current thread is waiting for (empty text: waits no more), for diagnosis. */
  public void waitMapPut(String info) {
    String t = Thread.currentThread().getName();
    synchronized (waitMap) {
      if (info == null || info.equals("")) waitMap.remove(t);
      else waitMap.put(t, info);
    }
  }

  // ===== Key input for __ink / __cget (strings of keyPressedToString) =====

  /** Next key put back or typed, "" when there is none. */
  public String __ink() {
    synchronized (tasten_sync) {
      if (ungetPuffer.size() == 0) return "";
      return (String) ungetPuffer.remove(0);
    }
  }

  public String __inkClient() {
    return __ink();
  }

  /** Waits for the next key. */
  public String __cgetClient() {
    synchronized (tasten_sync) {
      wartenGetchar = true;
      try {
        while (ungetPuffer.size() == 0 && !prog_ending) tasten_sync.wait(200);
      } catch (InterruptedException e) {
      } finally {
        wartenGetchar = false;
      }
      if (ungetPuffer.size() == 0) return "";
      return (String) ungetPuffer.remove(0);
    }
  }

  /** Puts a key back: modus 0 in front (read next), 1 behind the keys already there. */
  public int __ungetchar(int fenster, Object prog, String taste, int modus) {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__ungetchar_cl(taste, modus); } catch (Exception e) { exception(e); } return 0; }
    if (taste == null || taste.equals("")) return 0;
    // several keys in one text ("" + e_curu + e_ret): each is put back, the first is read first
    int zweite = taste.indexOf('\u0001', 1);
    if (zweite > 0) {
      if (modus == 0) {
        __ungetchar(fenster, prog, taste.substring(zweite), 0);
        return __ungetchar(fenster, prog, taste.substring(0, zweite), 0);
      }
      __ungetchar(fenster, prog, taste.substring(0, zweite), 1);
      return __ungetchar(fenster, prog, taste.substring(zweite), 1);
    }
    // a program's key while one of its masks has the focus goes to that mask, as if typed there
    EbusMask m = fokusMaske();
    Component ziel = null;
    // (on a two-tier client the server's program sent it: prog is null there)
    if (m != null && m.panel != null && (ist_client ? prog == null : prog != null && m.programmobject == prog)) {
      Component f = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      if (f != null && f.isShowing()) ziel = f;
      else if (m.aktuelles_feld >= 1 && m.aktuelles_feld <= m.felder.size())
        ziel = ((EbusMask.EbusField) m.felder.elementAt(m.aktuelles_feld - 1)).feldcomp;
    }
    if (ziel != null) {
      synchronized (tasten_sync) {
        if (modus == 0) tastaturPuffer.add(taste);
        else tastaturPuffer.insertElementAt(taste, 0);
      }
      // from a macro of the mask (or of the mask holding its tab control): the mask replays the
      // keys at the field it goes to afterwards
      EbusMask tm = m.ebusTabcon != null ? m.ebusTabcon.ebusmask : null;
      if (!m.macro_laeuft && (tm == null || !tm.macro_laeuft)) tastaturPufferVerarbeiten(ziel);
      return 0;
    }
    synchronized (tasten_sync) {
      if (modus == 0) ungetPuffer.insertElementAt(taste, 0);
      else ungetPuffer.add(taste);
      tasten_sync.notifyAll();
    }
    return 0;
  }

  // ===== Numbered runtime variables =====

  /** Runtime variable nr: the settings a mask, list or tab control asks for by number. */
  public int variable_holen(int nr) {
    switch (nr) {
      case 39: return eb_push_depth;
      case 40: return eb_check_depth;
      case 41: return eb_radio_depth;
      case 42: return eb_list_depth;
      case 46: return eb_hilitemode;
      default:
        return (nr >= 0 && nr < varInt.length) ? varInt[nr] : 0;
    }
  }

  public double variable_holen_double(int nr) {
    return (nr >= 0 && nr < varDouble.length) ? varDouble[nr] : 0.0;
  }

  /** Sets text variable nr (1 job name, 2 menu text, 4 print file, 5 list, 6 tree path, 15 answer). */
  public void variable_setzen_string(int nr, String wert) {
    if (nr >= 0 && nr < varString.length) varString[nr] = wert;
    if (nr == 1 && wert != null) jobName = wert;
    // 2: text of the chosen menu entry (EbusMenu), read by the menu macros as e_gr_menue
    if (nr == 2 && this instanceof EbusMain) ((EbusMain) this).e_gr_menue = wert == null ? "" : wert;
  }

  public String variable_holen_string(int nr) {
    return (nr >= 0 && nr < varString.length && varString[nr] != null) ? varString[nr] : "";
  }

  /**
   * Client variable set by the program (two-tier: from the server): 3 tooltip delay, 5/6 check
   * box characters, 7 icon type, 8 highlight mode, 10 push button depth, 11 list font style
   * (__gr_selectfont), 15 save list settings.
   */
  public int client_var_setzen(int nr, int wert) {
    switch (nr) {
      case 3:
        ToolTipManager.sharedInstance().setInitialDelay(wert);
        break;
      case 11: __gr_selectfont(wert); break;
      case 5: eb_check_y = (char) wert; break;
      case 6: eb_check_n = (char) wert; break;
      case 8: eb_hilitemode = wert; break;
      case 10: eb_push_depth = wert; break;
      case 15: eb_save_select = wert; break;
    }
    if (nr >= 0 && nr < varInt.length) varInt[nr] = wert;
    return wert;
  }

  /** Text client variable: 1 push button, 2 check box, 3 radio button look, 7/8 fixed/proportional font (__fontname). */
  public void client_var_setzen_string(int nr, String wert) {
    switch (nr) {
      case 1: eb_push_name = wert; break;
      case 2: eb_check_name = wert; break;
      case 3: eb_radio_name = wert; break;
      case 7: __fontname(1, wert); break;
      case 8: __fontname(0, wert); break;
    }
    if (nr >= 0 && nr < varString.length) varString[nr] = wert;
  }

  public int client_variable_holen(int nr) {
    switch (nr) {
      case 5: return eb_check_y;
      case 6: return eb_check_n;
      case 8: return eb_hilitemode;
      case 10: return eb_push_depth;
      case 15: return eb_save_select;
      default: return variable_holen(nr);
    }
  }

  public double client_variable_holen_double(int nr) {
    return variable_holen_double(nr);
  }

  public String client_variable_holen_string(int nr) {
    switch (nr) {
      case 1: return eb_push_name;
      case 2: return eb_check_name;
      case 3: return eb_radio_name;
      default: return variable_holen_string(nr);
    }
  }

  // switches without a flag field of their own (__setSwitch)
  public int[] schalter = new int[256];

  /** Sets switch nr of the language to wert (0/1); returns the old value. */
  public int __setSwitch(int ctx, Object prog, int nr, int wert) {
    // two-tier server: the client's switch as well (its masks use it); the old value is this side's
    if (ist_2T && !ist_client && client != null)
      try { client.__setSwitch_cl(nr, wert); } catch (Exception e) { exception(e); }
    int alt = (nr >= 0 && nr < schalter.length) ? schalter[nr] : 0;
    switch (nr) {
      case 124: alt = button_fl; button_fl = wert; break;
      case 131: alt = fieldmark_fl; fieldmark_fl = wert; break;
      case 139: alt = checkfields_fl; checkfields_fl = wert; break;
      case 153: alt = border_fl; border_fl = wert; break;
      // Grafikdruck (gdiprint) fuer die naechsten Druckauftraege
      case 159: alt = gr_gdiprint_fl; gr_gdiprint_fl = wert; break;
      case 109:
        if (this instanceof EbusMain) { alt = (int) ((EbusMain) this).no_fl; ((EbusMain) this).no_fl = wert; }
        break;
    }
    if (nr >= 0 && nr < schalter.length) schalter[nr] = wert;
    return alt;
  }

  /** Before an event macro: the value of the current mask field goes into its variable. */
  public void ebusmask_variable_zuweisen() {
    EbusMask m = akt_ebusmask;
    if (m == null || m.aktuelles_feld <= 0) return;
    try {
      m.variable_zuweisen(m.aktuelles_feld);
    } catch (Exception e) {
      exception(e);
    }
  }

  // ===== On-key and on-event macros =====

  /**
   * Key table of a program: taste -99 registers the program's table onKey as number uprog; any
   * other key gets macro (0: none, -1: unchanged macro but new help) and "@icon,help".
   */
  public int __onfu(int taste, int uprog, EbusOnKey[] onKey, int macro, String hilfe) {
    if (taste == -99) {
      while (onKeyVector.size() <= uprog) onKeyVector.add(null);
      onKeyVector.setElementAt(onKey, uprog);
      onKey_changed = true;
      return 0;
    }
    if (onKey == null || taste < 0 || taste >= onKey.length) return -1;
    if (onKey[taste] == null) onKey[taste] = new EbusOnKey(taste, 0, "");
    if (macro >= 0) onKey[taste].macroNummer = macro;
    onKey[taste].helptext = hilfe == null ? "" : hilfe;
    onKey_changed = true;
    return 0;
  }

  /** Macro bound to a key in program uprog, 0 when none. */
  public int __get_onKeyMacro(int taste, int uprog) {
    if (uprog < 0 || uprog >= onKeyVector.size()) return 0;
    EbusOnKey[] k = (EbusOnKey[]) onKeyVector.elementAt(uprog);
    if (k == null || taste < 0 || taste >= k.length || k[taste] == null) return 0;
    return k[taste].macroNummer;
  }

  /**
   * Saves the key table as text "key,macro,help" separated by \u0001: modus 0 every bound key,
   * 1 also the help texts of keys without a macro. __putmacros restores it.
   */
  public String __getmacros(EbusOnKey[] onKey, int modus) {
    StringBuffer sb = new StringBuffer();
    if (onKey == null) return "";
    for (int i = 0; i < onKey.length; i++) {
      EbusOnKey k = onKey[i];
      if (k == null) continue;
      if (k.macroNummer == 0 && (modus == 0 || k.helptext == null || k.helptext.equals(""))) continue;
      if (sb.length() > 0) sb.append('\u0001');
      sb.append(i).append(',').append(k.macroNummer).append(',').append(k.helptext == null ? "" : k.helptext);
    }
    return sb.toString();
  }

  /**
   * Restores a key table saved by __getmacros; every key not in the text loses its macro (modus 1:
   * and its help text). An empty text clears the table. Returns the number of keys set.
   */
  public int __putmacros(int ctx, Object prog, EbusOnKey[] onKey, int uprog, String text, int modus) {
    if (onKey == null) return 0;
    for (int i = 0; i < onKey.length; i++) {
      if (onKey[i] == null) continue;
      onKey[i].macroNummer = 0;
      if (modus == 1) onKey[i].helptext = "";
    }
    int n = 0;
    StringTokenizer st = new StringTokenizer(text == null ? "" : text, "\u0001");
    while (st.hasMoreTokens()) {
      String e = st.nextToken();
      int p1 = e.indexOf(','), p2 = e.indexOf(',', p1 + 1);
      if (p1 < 0 || p2 < 0) continue;
      int taste = __atoi(e.substring(0, p1));
      if (taste < 0 || taste >= onKey.length) continue;
      if (onKey[taste] == null) onKey[taste] = new EbusOnKey(taste, 0, "");
      onKey[taste].macroNummer = __atoi(e.substring(p1 + 1, p2));
      onKey[taste].helptext = e.substring(p2 + 1);
      n++;
    }
    onKey_changed = true;
    return n;
  }

  /**
   * Binds event macro: event number, program (uprog / sub-program) and macro (0 removes it). The
   * change is noted in onEvent_changed as {event, uprog, macro, subprog} for a client.
   */
  public int __setOnEvent(int ctx, int event, int uprog, int subprog, int macro, String hilfe) {
    if (event < 0 || event >= onEvent.length) return -1;
    synchronized (onEvent_sync) {
      if (macro == 0) onEvent[event] = null;
      else onEvent[event] = new EbusOnEventData(uprog, macro, subprog);
      // the current window keeps the binding: its next field focus reinstates its copy (setzeOnEventMacros);
      // only this event changes there, as the table may hold the bindings an embedded list reinstated
      fensterBindungSetzen(getAktWindow(), event, uprog, macro, subprog);
    }
    if (onEvent_changed == null) onEvent_changed = new Vector(5, 5);
    onEvent_changed.add(new int[] { event, uprog, macro, subprog });
    return 0;
  }

  /** Applies event bindings sent with a mask or a macro result (elements {event, uprog, macro, subprog}). */
  public void __setOnEventRetcode(Vector v) {
    if (v == null) return;
    synchronized (onEvent_sync) {
      EbusWindow w = getAktWindow();
      for (int i = 0; i < v.size(); i++) {
        Object o = v.elementAt(i);
        if (!(o instanceof int[])) continue;
        int[] a = (int[]) o;
        if (a[0] < 0 || a[0] >= onEvent.length) continue;
        onEvent[a[0]] = (a[2] == 0) ? null : new EbusOnEventData(a[1], a[2], a[3]);
        fensterBindungSetzen(w, a[0], a[1], a[2], a[3]);
      }
    }
  }

  /** Replaces one event's binding in window w's copy (macro 0 removes it); called holding onEvent_sync. */
  private void fensterBindungSetzen(EbusWindow w, int event, int uprog, int macro, int subprog) {
    if (w != null && w.onEventMacros != null)
      w.onEventMacros = ((";" + w.onEventMacros + ";").replaceAll(";" + event + ",[^;]*;", ";")
          + (macro == 0 ? "" : event + "," + uprog + "," + macro + "," + subprog)).replaceAll("^;+|;+$", "");
  }

  /** Binding of an event; an empty binding (macro 0) when none is set. */
  public EbusOnEventData getOnEvent(int event) {
    if (event < 0 || event >= onEvent.length || onEvent[event] == null) return new EbusOnEventData(0, 0, 0);
    return onEvent[event];
  }

  /** Copy of the event table as text "event,uprog,macro,subprog;...". */
  public String getOnEventMacros() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < onEvent.length; i++) {
      EbusOnEventData d = onEvent[i];
      if (d == null) continue;
      if (sb.length() > 0) sb.append(';');
      sb.append(i).append(',').append(d.unterprogNr).append(',').append(d.macroNummer).append(',').append(d.ebusSubProgNr);
    }
    return sb.toString();
  }

  /**
   * Runs the macro bound to an event and returns its result; without a binding a standard result
   * with eb_ndata as set by the caller. A client runs it on the server.
   */
  public EbusMacroRetcode onEventMacro_ausfuehren(int event, int syncKey) {
    EbusOnEventData d = getOnEvent(event);
    EbusMacroRetcode retcode = null;
    EbusMacroData macrodata = new EbusMacroData(this, syncKey, -1, true);
    try {
      if (d.macroNummer == 0) {
        retcode = EbusStatic.standardEbusMacroRetcode();
        retcode.eb_ndata = eb_ndata;
        return retcode;
      }
      if (ist_client) {
        EbusIServer server = (EbusIServer) programmobject;
        byte[] zip = server.starte_macro(user_nr, d.unterprogNr, d.macroNummer, macrodata.toString(), -1, -1, null);
        retcode = EbusStatic.unzipRetcode(this, zip);
        verarbeite_macroretcode(retcode);
      } else {
        EbusMain main = (EbusMain) this;
        if (d.unterprogNr == 0)
          retcode = main.starteMacro(d.macroNummer, macrodata);
        else
          retcode = ((EbusSubProg) main.unterprogramme.elementAt(d.unterprogNr)).prog.starteMacro(d.macroNummer, macrodata);
      }
    } catch (Exception e) {
      exception1(e);
      retcode = EbusStatic.standardEbusMacroRetcode();
    }
    if (retcode == null) retcode = EbusStatic.standardEbusMacroRetcode();
    return retcode;
  }

  /** The same on a thread of its own (the caller must not wait, e.g. from the event thread). */
  public void onEventMacro_ausfuehren_thread(int event, int syncKey) {
    final int e = event, s = syncKey;
    new Thread(new Runnable() {
      public void run() { onEventMacro_ausfuehren(e, s); }
    }).start();
  }

  // the configuration program runs (the key in its own masks starts no second one)
  private volatile boolean konfiguration_laeuft = false;

  /** The configuration key: runs the configuration program (Ebusconfig) on a thread of its own. */
  public void startKonfigurationsMaske() {
    if (noConfig) return;
    // two-tier client: the configuration program runs on the server with its masks here
    if (ist_client) {
      new Thread(new Runnable() {
        public void run() {
          try { ((EbusIServer) programmobject).konfigurationsMaske(user_nr); } catch (Exception e) { exception(e); }
        }
      }).start();
      return;
    }
    final Object prog = programmobject != null ? programmobject : this;
    if (konfiguration_laeuft) return;
    konfiguration_laeuft = true;
    new Thread(new Runnable() {
      public void run() {
        try {
          String[] vorher = konfigurationFelder();
          int hiliteVorher = eb_hilitemode;
          Ebusconfig config = new Ebusconfig(Ebus.this, prog);
          // as a sub-program: its entries in unterprogramme and onKeyVector go again when it ends
          EbusMain em = (EbusMain) Ebus.this;
          em.runSubProg(new EbusSubProg(Ebus.this, "Ebusconfig", config), em.unterprogramme.size());
          // its window is gone: the focus goes back to the window it was called from
          setWindowFocus(1);
          // what the dialog set as plain settings (no setter of their own) is kept in ebus.ini
          String[] nachher = konfigurationFelder();
          for (int i = 0; i < nachher.length; i += 2)
            if (!nachher[i + 1].equals(vorher[i + 1])) iniSichern(nachher[i], nachher[i + 1]);
          if (eb_hilitemode != hiliteVorher) maskenFarbenNeu(hiliteVorher);
        } catch (Exception e) {
          exception1(e);
        } finally {
          konfiguration_laeuft = false;
        }
      }
    }).start();
  }


  // ebus.ini key and value of the settings the configuration dialog sets directly
  private String[] konfigurationFelder() {
    Vector v = new Vector();
    v.add("EBUS_PUSHBUTTON$"); v.add(eb_push_name);
    v.add("EBUS_CHECKBOX$"); v.add(eb_check_name);
    v.add("EBUS_RADIOBUTTON$"); v.add(eb_radio_name);
    v.add("hilitemode"); v.add("" + eb_hilitemode);
    v.add("fieldmark"); v.add("" + fieldmark_fl);
    v.add("save_select"); v.add("" + eb_save_select);
    if (this instanceof EbusMain) {
      EbusMain em = (EbusMain) this;
      v.add("icon_type"); v.add("" + em.eb_icon_type);
      v.add("tooltip_delay"); v.add("" + em.eb_tooltip_delay);
      v.add("tabcon"); v.add("" + em.eb_tabcon);
    }
    return (String[]) v.toArray(new String[v.size()]);
  }

  /** Macro dispatcher of a program; the runtime alone has no macros, so it just goes on (1). */
  public int __macros(int macroNr, int syncKey) {
    return 1;
  }

  // ===== Keys, keyboard buffer =====

  /**
   * A pressed key as text "\u0001code;modifiers;char" (modifiers as getModifiersEx); it goes into
   * the key buffers and comes back as a KeyEvent through tasteAusString.
   */
  public String keyPressedToString(KeyEvent e) {
    return "\u0001" + e.getKeyCode() + ";" + e.getModifiersEx() + ";" + (int) e.getKeyChar();
  }

  // KeyEvent of a key text for the component c (null when the text is no key text)
  KeyEvent tasteAusString(Component c, String s) {
    if (s == null || s.length() < 2 || s.charAt(0) != '\u0001') return null;
    StringTokenizer st = new StringTokenizer(s.substring(1), ";");
    if (st.countTokens() < 3) return null;
    int code = __atoi(st.nextToken()), mod = __atoi(st.nextToken());
    char ch = (char) __atoi(st.nextToken());
    return new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), mod, code, ch);
  }

  /** Remembers the state of the modifier keys of the last key event. */
  public void setKeyState(KeyEvent e) {
    keyState = e.getModifiersEx();
    if (e.getID() == KeyEvent.KEY_PRESSED) eb_key = e.getKeyCode();
  }

  /** Keys that belong to the menu bar: F10 and Alt with a letter or digit (menu mnemonics). */
  public boolean isMenuKey(KeyEvent e) {
    int k = e.getKeyCode();
    if (k == KeyEvent.VK_F10 && !e.isShiftDown() && !e.isControlDown() && !e.isAltDown()) return f10_fl == 1 && hatMenue();
    if (e.isAltDown() && !e.isControlDown() && ((k >= KeyEvent.VK_A && k <= KeyEvent.VK_Z) || (k >= KeyEvent.VK_0 && k <= KeyEvent.VK_9)))
      return hatMenue() && menueMnemonic(k);
    return false;
  }

  public boolean isMenuKey(MenuKeyEvent e) {
    int k = e.getKeyCode();
    return k == KeyEvent.VK_ESCAPE || k == KeyEvent.VK_F10;
  }

  private boolean hatMenue() {
    return mainframe != null && mainframe.getJMenuBar() != null && mainframe.getJMenuBar().getMenuCount() > 0;
  }

  // true when a menu of the menu bar has the key as mnemonic
  private boolean menueMnemonic(int k) {
    JMenuBar mb = mainframe.getJMenuBar();
    for (int i = 0; i < mb.getMenuCount(); i++) {
      JMenu m = mb.getMenu(i);
      if (m != null && m.getMnemonic() == k) return true;
    }
    return false;
  }

  /** Hands a menu key on to the main frame's menu bar (from a mask window or list). */
  public void postMenuKey(KeyEvent e) {
    if (!hatMenue()) return;
    final JMenuBar mb = mainframe.getJMenuBar();
    final int k = e.getKeyCode();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        mainframe.toFront();
        for (int i = 0; i < mb.getMenuCount(); i++) {
          JMenu m = mb.getMenu(i);
          if (m == null) continue;
          if (k == KeyEvent.VK_F10 || m.getMnemonic() == k) {
            m.doClick();
            return;
          }
        }
      }
    });
  }

  /**
   * Puts a character into the transfer fields before event macro 191 (key typed in a dialog
   * field): eb_trans 191, the character in eb_fadata, its code in eb_ndata, the caret in e_col.
   */
  public void setEbusKey(char c, int offset) {
    eb_trans = 191;
    eb_fadata = String.valueOf(c);
    eb_ndata = c;
    e_col = offset + 1;
  }

  /** Forgets every buffered key. */
  public void tastaturPufferLoeschen() {
    synchronized (tasten_sync) {
      tastaturPuffer.removeAllElements();
      ungetPuffer.removeAllElements();
    }
  }

  /** Replays buffered keys to the component that has the focus now. */
  public void tastaturPufferAbarbeiten() {
    Component c = aktuelles_feld;
    if (c == null) {
      Component f = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      c = f;
    }
    if (c != null) tastaturPufferVerarbeiten(c);
  }

  public void tastaturPufferVerarbeiten(EbusButton b) {
    tastaturPufferVerarbeiten((Component) b);
  }

  public void tastaturPufferVerarbeiten(JTable t) {
    tastaturPufferVerarbeiten((Component) t);
  }

  public void tastaturPufferVerarbeiten(JTree t) {
    tastaturPufferVerarbeiten((Component) t);
  }

  /**
   * Replays the keys typed while a macro ran to the component, oldest first (the buffer holds
   * the newest at index 0), as EbusKeyEvents on the event thread.
   */
  public void tastaturPufferVerarbeiten(Component c) {
    if (c == null) return;
    final Component comp = c;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        while (true) {
          // the mask has gone on to another field of the same window since: the keys go there
          if (comp != aktuelles_feld && aktuelles_feld != null && aktuelles_feld.isShowing()
              && SwingUtilities.getWindowAncestor(comp) == SwingUtilities.getWindowAncestor(aktuelles_feld)) {
            tastaturPufferVerarbeiten(aktuelles_feld);
            return;
          }
          Object o;
          int rest;
          synchronized (tasten_sync) {
            if (tastaturPuffer.size() == 0) return;
            o = tastaturPuffer.remove(tastaturPuffer.size() - 1);
            rest = tastaturPuffer.size();
          }
          KeyEvent ke = (o instanceof KeyEvent) ? (KeyEvent) o : tasteAusString(comp, (String) o);
          if (ke == null) continue;
          KeyEvent ne = new KeyEvent(comp, ke.getID(), ke.getWhen(), ke.getModifiersEx(), ke.getKeyCode(), ke.getKeyChar(), ke.getKeyLocation());
          comp.dispatchEvent(new EbusKeyEvent(ne));
          if (ne.getKeyChar() != KeyEvent.CHAR_UNDEFINED && ne.getID() == KeyEvent.KEY_PRESSED) {
            comp.dispatchEvent(new EbusKeyEvent(new KeyEvent(comp, KeyEvent.KEY_TYPED, ne.getWhen(), ne.getModifiersEx(),
              KeyEvent.VK_UNDEFINED, ne.getKeyChar())));
          }
          // the mask took the key back (a macro runs): it replays the rest when it is done
          synchronized (tasten_sync) {
            if (tastaturPuffer.size() > rest) return;
          }
          // a key may have moved the focus to another field: the rest goes there
          if (comp != aktuelles_feld && aktuelles_feld != null) {
            tastaturPufferVerarbeiten(aktuelles_feld);
            return;
          }
        }
      }
    });
  }

  // ===== Macro results (client side of two-tier; standalone masks use them too) =====

  /** Takes over what a macro result carries for the screen: transfer values, keys, events, display, list refresh. */
  public void verarbeite_macroretcode(EbusMacroRetcode retcode) {
    if (retcode == null) return;
    eb_trans = retcode.eb_trans;
    eb_ndata = retcode.eb_ndata;
    if (retcode.eb_sela != 0) eb_sela = retcode.eb_sela;
    if (retcode.eb_sel_pos != 0) eb_sel_pos = retcode.eb_sel_pos;
    endselect = retcode.endselect;
    displayAll = retcode.displayAll;
    if (retcode.onEvent != null) __setOnEventRetcode(retcode.onEvent);
    if (retcode.selrefresh != null) {
      synchronized (selrefresh_sync) {
        if (selrefresh == null) selrefresh = new Vector(5, 5);
        selrefresh.addAll(retcode.selrefresh);
      }
    }
    if (retcode.display != null) verarbeite_display(retcode.display);
  }

  /**
   * Display commands a program queued for the client: client variables (EbusClientVar) are set;
   * every other entry goes to the mask it names.
   */
  public void verarbeite_display(Vector v) {
    if (v == null) return;
    for (int i = 0; i < v.size(); i++) {
      Object o = v.elementAt(i);
      if (o instanceof EbusClientVar) {
        EbusClientVar cv = (EbusClientVar) o;
        if (cv.istString) client_var_setzen_string(cv.varNr, cv.stringWert);
        else client_var_setzen(cv.varNr, cv.intWert);
      } else {
        displayAnMaske(o);
      }
    }
  }


  // Finds the open mask of program uprog with number masknr (windows and their split panes)
  EbusMask findeMaske(int uprog, int masknr) {
    synchronized (windows_sync) {
      for (int i = windows.size() - 1; i >= 0; i--) {
        EbusWindow w = (EbusWindow) windows.elementAt(i);
        Object[] kandidaten = { w.object, w.split_object };
        for (int k = 0; k < kandidaten.length; k++) {
          if (kandidaten[k] instanceof EbusMask) {
            EbusMask m = (EbusMask) kandidaten[k];
            if (m.unterprogNr == uprog && (m.masknr == masknr || m.masknr1 == masknr)) return m;
          }
        }
      }
    }
    if (akt_ebusmask != null && akt_ebusmask.unterprogNr == uprog
        && (akt_ebusmask.masknr == masknr || akt_ebusmask.masknr1 == masknr)) return akt_ebusmask;
    return null;
  }

  // One display command for a mask: a field value (EbusDisplayField) or enable/disable (EbusEnableField)
  void displayAnMaske(Object o) {
    if (o instanceof EbusDisplayField) {
      EbusDisplayField df = (EbusDisplayField) o;
      EbusMask m = findeMaske(df.uprognr, df.masknr);
      if (m != null) m.display(df.feldnr, df.txt);
    } else if (o instanceof EbusEnableField) {
      EbusEnableField ef = (EbusEnableField) o;
      EbusMask m = findeMaske(ef.uprognr, ef.masknr);
      if (m != null) m.enableField(ef.kz, ef.feldnr);
    }
  }


  /** Integer of len characters from position pos (0-based) of an attribute text, 0 when none. */
  public int __getint(String s, int pos, int len) {
    if (s == null || pos >= s.length() || len <= 0) return 0;
    return __atoi(s.substring(pos, Math.min(s.length(), pos + len)));
  }

  /** Other commands sent with a mask packet: handled like display commands. */
  public void verarbeite_sonstiges(Vector v) {
    verarbeite_display(v);
  }

  /** Reinstates the event bindings the current window saved (getOnEventMacros) when it got them. */
  public void setzeOnEventMacros() {
    setzeOnEventMacros(getAktWindow());
  }

  /** The same for window w (an embedded list keeps its own bindings in its EbusWindow). */
  public void setzeOnEventMacros(EbusWindow w) {
    if (w == null || w.onEventMacros == null) return;
    synchronized (onEvent_sync) {
      EbusOnEventData[] neu = new EbusOnEventData[onEvent.length];
      StringTokenizer st = new StringTokenizer(w.onEventMacros, ";");
      while (st.hasMoreTokens()) {
        StringTokenizer t = new StringTokenizer(st.nextToken(), ",");
        if (t.countTokens() < 4) continue;
        int ev = __atoi(t.nextToken()), up = __atoi(t.nextToken()), mac = __atoi(t.nextToken()), sp = __atoi(t.nextToken());
        if (ev >= 0 && ev < neu.length) neu[ev] = new EbusOnEventData(up, mac, sp);
      }
      onEvent = neu;
    }
  }



  // =====================================================================================
  // Screen part 1: main frame, windows, masks, mouse and paint, hourglass, toolbar icons,
  // menus and popup, status line, split windows, tab controls
  // =====================================================================================


  // ------------------------------------------------------------------ main frame

  /**
   * Builds the main frame: mainframe -> haupt_Panel (BorderLayout): icon bar NORTH,
   * mainframe_ScrollPane(mainframe_Panel) CENTER, status line SOUTH; the menu bar comes with
   * __startmenu. windows[0] is the main EbusWindow. Sizes in rows/columns (zeilen, spalten),
   * position in pixels (-999 = centred), pixel_y/pixel_x a size in pixels overriding rows/columns.
   */
  public void createMainframe(int zeilen, int spalten, int pos_y, int pos_x, int p_pixel_y, int p_pixel_x,
                              String titel, int maxicons, String fontname, int fontart, int fonthoehe,
                              int[] stdOnKey, int menue, int maxi, String chainProg, String progIcon,
                              String iniFile, int p_noConfig, int p_noIni, int noMaxi, int noMini, int noThick)
  {
    if (zeilen > 0) mainframe_zeilen = zeilen;
    if (spalten > 0) mainframe_spalten = spalten;
    if (maxicons >= 0) mainframe_maxicons = Math.min(maxicons, toolBarIcons.length - 1);
    if (stdOnKey != null)
    {
      standardOnKey = stdOnKey;
      standardOnKey_max = stdOnKey.length;
    }
    maximized = maxi;
    no_minimize = noMini;
    if (p_noConfig != 0) noConfig = true;
    if (p_noIni != 0) noIni = true;
    if (iniFile != null && !iniFile.equals(""))
      ini_dateiname = iniFile;
    if (chainProg != null && !chainProg.equals(""))
      variable_setzen_string(1, chainProg);
    // a font given by the program replaces the one from ebus.ini
    if (fontname != null && !fontname.equals("") && fonthoehe > 0)
    {
      eb_fontname = fontname;
      eb_fonthoehe = fonthoehe;
      standard_font = fontErzeugen(1.0, fontart);
      field_font = fontErzeugen(1.0, eb_field_font);
    }

    final String f_titel = (titel == null || titel.equals("")) ? e_mainprogname : titel;
    final int f_pos_y = pos_y, f_pos_x = pos_x, f_pixel_y = p_pixel_y, f_pixel_x = p_pixel_x;
    final String f_icon = progIcon;
    final int f_noMaxi = noMaxi, f_noThick = noThick;
    Runnable r = new Runnable() {
      public void run()
      {
        mainframe = new JFrame(eb_header_prefix + f_titel + eb_header_suffix);
        mainframe.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        mainframe.addWindowListener(new EbusMainframeWindowListener(Ebus.this));
        if (f_noThick == 1 || f_noMaxi == 1) mainframe.setResizable(false);
        if (f_icon != null && !f_icon.equals(""))
        {
          ImageIcon ii = EbusImage.getImageIcon(Ebus.this, f_icon, false, true, false);
          if (ii != null) mainframe.setIconImage(ii.getImage());
        }
        // heavyweight popups, so menus and combo lists show above mask windows
        popupFactory = new EbusPopupFactory(Ebus.this);
        PopupFactory.setSharedInstance(popupFactory);
        fontMetrics = mainframe.getFontMetrics(standard_font);
        // cell size from the standard font (as after a font change)
        pixel_zeile = fontMetrics.getHeight();
        pixel_spalte = Math.max(1, (int) Math.round(fontMetrics.charWidth('0') * eb_fontbreite));

        haupt_Panel = new JPanel(new BorderLayout());
        // main colour: shows through the transparent panels of the main window
        if (eb_main_backcolor != null) haupt_Panel.setBackground(eb_main_backcolor);
        haupt_Panel.addMouseMotionListener(new EbusIdleMouseMotionListener(Ebus.this));
        mainframe.setContentPane(haupt_Panel);

        // initial content of the main window (replaced by the first main mask in EbusShowMaskRunnable)
        mainframe_Panel = new EbusMainframePanel(Ebus.this, new EbusLayout(mainframe_zeilen, mainframe_spalten, Ebus.this, 0));
        mainframe_Panel.setOpaque(false);
        if (eb_main_backcolor != null) mainframe_Panel.setBackground(eb_main_backcolor);
        mainframe_Panel.addMouseListener(new EbusMainframeMouseListener(Ebus.this));
        mainframe_Panel.addMouseMotionListener(new EbusMainframeMouseMotionListener(Ebus.this));
        mainframe_ScrollPane = new JScrollPane(mainframe_Panel);
        mainframe_ScrollPane.setOpaque(false);
        mainframe_ScrollPane.getViewport().setOpaque(false);
        haupt_Panel.add(mainframe_ScrollPane, BorderLayout.CENTER);

        // split_Panel takes the place of mainframe_ScrollPane once the main window is split
        split_Panel = new EbusSplitBackgroundPanel(Ebus.this, new BorderLayout());
        split_Panel.setOpaque(false);

        iconleisteErzeugen();
        statuszeileErzeugen();

        // main window: windows[0], never removed
        synchronized (windows_sync)
        {
          mainEbusWindow = new EbusWindow(Ebus.this, 0, 1, mainframe, null, mainframe_Panel, null);
          mainEbusWindow.hasFocus = true;
          windows.removeAllElements();
          windows.add(mainEbusWindow);
        }

        // size: pixels if given, else rows and columns plus frame, bar and status line
        mainframe.pack();
        Dimension d = mainframe.getSize();
        if (f_pixel_y > 0) d.height = f_pixel_y;
        if (f_pixel_x > 0) d.width = f_pixel_x;
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        if (d.height > screen.height) d.height = screen.height;
        if (d.width > screen.width) d.width = screen.width;
        mainframe.setSize(d);
        int y = f_pos_y, x = f_pos_x;
        if (y == -999) y = (screen.height - d.height) / 2;
        if (x == -999) x = (screen.width - d.width) / 2;
        mainframe.setLocation(Math.max(0, x), Math.max(0, y));
        mainframe_farbverlauf = farbverlaufErzeugen(1, Math.max(1, d.width), Math.max(1, d.height));

        // a size change of the frame renews the gradient of the main window
        mfl = new ComponentAdapter() {
          public void componentResized(ComponentEvent e)
          {
            if (mainframe_Panel == null) return;
            Dimension pd = mainframe_ScrollPane.getViewport().getExtentSize();
            mainframe_farbverlauf = farbverlaufErzeugen(1, Math.max(1, pd.width), Math.max(1, pd.height));
            if (Ebus.this instanceof EbusMain) einrueckBerechnen(((EbusMain) Ebus.this).eb_center);
            haupt_Panel.repaint();
          }
        };
        mainframe.addComponentListener(mfl);
        if (maximized == 1) mainframe.setExtendedState(Frame.MAXIMIZED_BOTH);
        if (!no_mainframe) mainframe.setVisible(true);
      }
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else
    {
      try { SwingUtilities.invokeAndWait(r); }
      catch (Exception e) { exception(e); }
    }
  }

  /** Icon bar with mainframe_maxicons slots (toolBarIcons[1..]); a slot stands for key 1..24. */
  private void iconleisteErzeugen()
  {
    toolBar = new JToolBar();
    toolBar.setFloatable(false);
    toolBar.setRollover(true);
    for (int i = 1; i <= mainframe_maxicons; i++)
    {
      final int nr = i;
      JButton b = new JButton();
      b.setFocusable(false);
      b.setMargin(new Insets(1, 1, 1, 1));
      b.setEnabled(false);
      if (iconhelp_font != null) b.setFont(iconhelp_font);
      b.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) { iconGedrueckt(nr); }
      });
      b.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e) { mouse_in_icon = true; }
        public void mouseExited(MouseEvent e) { mouse_in_icon = false; }
      });
      toolBarIcons[i] = new EbusIcon(i, b, this, "", "");
      toolBar.add(b);
    }
    for (int x = 0; x < standardOnKey_max && x < standardOnKey.length; x++)
      if (standardOnKey[x] > 0 && standardOnKey[x] <= mainframe_maxicons)
        toolBarIcons[standardOnKey[x]].standardIcon = 1;
    if (mainframe_maxicons > 0) haupt_Panel.add(toolBar, BorderLayout.NORTH);
  }

  private void statuszeileErzeugen()
  {
    statusline_Panel = new JPanel(new BorderLayout());
    statusline_Label = new JLabel(" ");
    statusline_Label.setBorder(BorderFactory.createLoweredBevelBorder());
    statusline_Panel.add(statusline_Label, BorderLayout.CENTER);
    haupt_Panel.add(statusline_Panel, BorderLayout.SOUTH);
  }

  /** Visible size of the main view (a new Dimension the caller may change). */
  public Dimension getMainframeScrollPaneSize()
  {
    if (mainframe_ScrollPane == null) return new Dimension(0, 0);
    return new Dimension(mainframe_ScrollPane.getViewport().getExtentSize());
  }

  /** Pixels the main view is scrolled down. */
  public int getMainframeScrollPaneValue()
  {
    if (mainframe_ScrollPane == null) return 0;
    return mainframe_ScrollPane.getVerticalScrollBar().getValue();
  }

  public int getPixelZeile()
  {
    return pixel_zeile;
  }

  public Dimension __getScreenSize()
  {
    return Toolkit.getDefaultToolkit().getScreenSize();
  }

  /** Main frame: modus 0 y, 1 x, 2 height, 3 width (pixels), 4 rows, 5 columns, 6 maximized. */
  public int __get_mainsize(int modus)
  {
    if (mainframe == null) return 0;
    Rectangle r = mainframe.getBounds();
    switch (modus)
    {
      case 0: return r.y;
      case 1: return r.x;
      case 2: return r.height;
      case 3: return r.width;
      case 4: return getMainframeScrollPaneSize().height / Math.max(1, pixel_zeile + zeilen_abstand);
      case 5: return getMainframeScrollPaneSize().width / Math.max(1, pixel_spalte);
      case 6: return (mainframe.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH ? 1 : 0;
    }
    return 0;
  }

  /**
   * Places the main frame: modus 0 in rows/columns (height, width) at pixels (y, x), 1 all in
   * pixels, 2 maximized, 3 minimized, 4 normal. A value below 0 keeps the old one; fnr, when > 0,
   * is the field of the current mask that gets the focus afterwards.
   */
  public void __gr_mainsize(int modus, int y, int x, int width, int height, int fnr)
  {
    final int m = modus, fy = y, fx = x, fw = width, fh = height, f_fnr = fnr;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (mainframe == null) return;
        if (m == 2) { mainframe.setExtendedState(Frame.MAXIMIZED_BOTH); maximized = 1; }
        else if (m == 3) { mainframe.setExtendedState(Frame.ICONIFIED); minimized = 1; }
        else if (m == 4) { mainframe.setExtendedState(Frame.NORMAL); maximized = 0; minimized = 0; }
        else
        {
          Rectangle r = mainframe.getBounds();
          int h = fh, w = fw;
          if (m == 0)
          {
            Dimension view = mainframe_ScrollPane.getViewport().getExtentSize();
            if (h > 0) { mainframe_zeilen = h; h = r.height - view.height + h * (pixel_zeile + zeilen_abstand) + 1; }
            if (w > 0) { mainframe_spalten = w; w = r.width - view.width + w * pixel_spalte + 2; }
          }
          if (fy >= 0) r.y = fy;
          if (fx >= 0) r.x = fx;
          if (h > 0) r.height = h;
          if (w > 0) r.width = w;
          mainframe.setExtendedState(Frame.NORMAL);
          mainframe.setBounds(r);
          mainframe.validate();
        }
        EbusMask mask = fokusMaske();
        if (f_fnr > 0 && mask != null && f_fnr <= mask.anzahl_felder) mask.feldFocus(f_fnr, 1);
      }
    });
  }

  /** Main frame size in rows and columns; 0,0 recomputes it from mainframe_zeilen/spalten (font change). */
  public void __setMainSize(int zeilen, int spalten)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__setMainSize_cl(zeilen, spalten); } catch (Exception e) { exception(e); } return; }
    if (zeilen > 0) mainframe_zeilen = zeilen;
    if (spalten > 0) mainframe_spalten = spalten;
    __gr_mainsize(0, -1, -1, mainframe_spalten, mainframe_zeilen, 0);
  }

  // ------------------------------------------------------------------ windows

  /**
   * Ends windows from index ab on (never windows[0]; ab 0 also removes the split panes of the main
   * window). melden 1: masks are ended through maskeBeenden2, which notifies their program;
   * dispose 1: the windows are disposed, else hidden. restore 1 (ab -1 after the main mask ended):
   * the main window gets back panel, focus panel and object saved before that mask.
   */
  public void closeAllWindows(int ab, int melden, int dispose, int restore,
                              JPanel save_panel, JPanel save_focus_panel, Object save_object)
  {
    if (ab >= 0)
    {
      Vector zuSchliessen = new Vector(5, 5);
      synchronized (windows_sync)
      {
        for (int i = windows.size() - 1; i >= Math.max(ab, 1); i--)
          zuSchliessen.add(windows.elementAt(i));
      }
      for (int i = 0; i < zuSchliessen.size(); i++)
      {
        final EbusWindow ew = (EbusWindow) zuSchliessen.elementAt(i);
        ew.beendet = true;
        if (melden == 1 && ew.object instanceof EbusMask)
        {
          ((EbusMask) ew.object).maskeBeenden2(dispose, null);
          continue;
        }
        synchronized (windows_sync)
        {
          windows.removeElement(ew);
          if (ew.parent_window != null && ew.parent_window.child_window == ew)
            ew.parent_window.child_window = null;
        }
        if (ew.window != null && ew.window != mainframe)
        {
          final int f_dispose = dispose;
          SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
              if (f_dispose == 1) ew.window.dispose();
              else ew.window.setVisible(false);
            }
          });
        }
      }
      if (ab == 0 && mainEbusWindow != null)
      {
        while (mainEbusWindow.splitpanes.size() > 0)
          __remove_split_window(((EbusSplitPane) mainEbusWindow.splitpanes.lastElement()).splitPaneNr);
      }
    }
    if (restore == 1 && save_panel != null && mainEbusWindow != null)
    {
      final JPanel f_panel = save_panel, f_focus = save_focus_panel;
      final Object f_object = save_object;
      Runnable r = new Runnable() {
        public void run()
        {
          mainEbusWindow.change(0, 1, mainframe, f_object, f_panel);
          if (f_focus != null) mainEbusWindow.focus_panel = f_focus;
          if (mainframe_Panel != f_panel && haupt_Panel != null)
          {
            Dimension dim = mainframe.getSize();
            mainframe.removeComponentListener(mfl);
            boolean split = mainEbusWindow.splitpanes.size() > 0;
            if (!split) haupt_Panel.remove(mainframe_ScrollPane);
            mainframe_Panel = f_panel;
            mainframe_ScrollPane = new JScrollPane(f_panel);
            mainframe_ScrollPane.setOpaque(false);
            mainframe_ScrollPane.getViewport().setOpaque(false);
            if (!split) haupt_Panel.add(mainframe_ScrollPane, BorderLayout.CENTER);
            mainframe.setSize(dim);
            mainframe.addComponentListener(mfl);
            mainframe.validate();
            mainframe.repaint();
          }
        }
      };
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeLater(r);
    }
  }

  /**
   * Gives the focus back to the current window and its current field (mode 1); mode 0 only brings
   * the window to the front.
   */
  public void setWindowFocus(int mode)
  {
    final int f_mode = mode;
    Runnable r = new Runnable() {
      public void run()
      {
        EbusWindow ew = getAktWindow();
        if (ew == null) return;
        if (ew.window != null && ew.window != mainframe && ew.window.isVisible())
          ew.window.toFront();
        if (f_mode == 0) return;
        Object o = ew.getObject();
        if (o instanceof EbusTabControl)
        {
          EbusTabControl tc = (EbusTabControl) o;
          if (tc.masken.size() > 0) o = tc.getAktuelleMaske();
        }
        if (o instanceof EbusMask)
        {
          EbusMask m = (EbusMask) o;
          if (m.ebusTabcon != null && m.ebusTabcon.masken.size() > 0 && m.tabcontrolNr == 0 && m.tabcontrol_aktiv)
            m = m.ebusTabcon.getAktuelleMaske();
          if (m.aktuelles_feld > 0 && m.aktuelles_feld <= m.anzahl_felder)
            m.feldFocus(m.aktuelles_feld, 1);
          // (a mask with fields but none current yet is starting: its field jump gives the focus)
          else if (m.panel != null && m.anzahl_felder == 0)
            m.panel.requestFocus();
        }
        else if (o instanceof EbusSelecta)
        {
          EbusSelecta es = (EbusSelecta) o;
          if (es.selaedit_laeuft && es.textField != null) es.textField.requestFocus();
          else if (es.jtable != null) es.jtable.requestFocus();
        }
        else if (o instanceof EbusTreeview)
        {
          EbusTreeview et = (EbusTreeview) o;
          if (et.tree != null) et.tree.requestFocus();
        }
        else if (o instanceof EbusMessageBox)
        {
          // the box's current button (keys and mnemonics are read there)
          EbusMessageBox mb = (EbusMessageBox) o;
          if (mb.nrFocus >= 1 && mb.nrFocus <= mb.buttons.size()) ((EbusButton) mb.buttons.elementAt(mb.nrFocus - 1)).requestFocus();
          else mb.dialog.requestFocus();
        }
        else if (ew.focus_panel != null)
          ew.focus_panel.requestFocus();
        else if (ew.window != null)
          ew.window.requestFocus();
      }
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeLater(r);
  }

  /** The current window: the newest one marked as focused, else the newest one. */
  public EbusWindow getAktWindow()
  {
    synchronized (windows_sync)
    {
      if (windows.size() == 0) return null;
      return (EbusWindow) windows.elementAt(getWindowTiefe());
    }
  }

  /** Index of the current window in windows (0: main window). */
  public int getWindowTiefe()
  {
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0; i--)
        if (((EbusWindow) windows.elementAt(i)).hasFocus)
          return i;
      return Math.max(0, windows.size() - 1);
    }
  }

  /** Index of ew in windows; a window not listed (tab card without waiting) counts as its parent's. */
  public int getWindowTiefe(EbusWindow ew)
  {
    synchronized (windows_sync)
    {
      EbusWindow w = ew;
      while (w != null)
      {
        int i = windows.indexOf(w);
        if (i >= 0) return i;
        w = w.parent_window;
      }
      return -1;
    }
  }

  /**
   * Screen position of a window of hoehe x breite pixels at row wy, column wx of the main view;
   * 0,0 centres it over the main view.
   */
  public Point berechneWindowpos(double wy, double wx, int hoehe, int breite)
  {
    Point p;
    Dimension d;
    try
    {
      if (mainEbusWindow != null && mainEbusWindow.splitpanes.size() > 0)
      {
        p = split_Panel.getLocationOnScreen();
        d = split_Panel.getSize();
      }
      else
      {
        p = mainframe_ScrollPane.getLocationOnScreen();
        d = mainframe_ScrollPane.getSize();
      }
    }
    catch (Exception e)
    {
      // main view not on screen (no main frame): place on the screen itself
      p = new Point(0, 0);
      d = Toolkit.getDefaultToolkit().getScreenSize();
    }
    int y, x;
    if (wy == 0.0 && wx == 0.0)
    {
      y = p.y + (d.height - hoehe) / 2;
      x = p.x + (d.width - breite) / 2;
    }
    else
    {
      y = p.y + (wy > 1.0 ? (int) ((wy - 1.0) * (pixel_zeile + zeilen_abstand)) : 0);
      x = p.x + (wx > 1.0 ? (int) ((wx - 1.0) * pixel_spalte) : 0);
    }
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    if (y + hoehe > screen.height) y = screen.height - hoehe;
    if (x + breite > screen.width) x = screen.width - breite;
    if (y < 0) y = 0;
    if (x < 0) x = 0;
    return new Point(x, y);
  }

  public Point berechneWindowpos(int wy, int wx, int hoehe, int breite)
  {
    return berechneWindowpos((double) wy, (double) wx, hoehe, breite);
  }

  /**
   * Opens a window mask of zeilen x spalten at wy, wx (EbusWindowWindow) for the program prog,
   * on the client with display commands r1. scroll 1: the window may scroll and be resized.
   */
  public void __window(int clientmode, Vector r1, Object prog, int unterprogNr, int box_font, int box_style,
                       double wy, double wx, int scroll, double zeilen, double spalten, int rand_y, int rand_x,
                       String titel, int splithandle)
  {
    if (r1 != null && r1.size() > 0) verarbeite_display(r1);
    if (splithandle > 0) akt_splithandle = splithandle;
    new EbusWindowWindow(this, clientmode, prog, unterprogNr, box_font, box_style, wy, wx, zeilen, spalten,
                         titel, scroll);
  }

  /** Clears the current window: its drawings, texts and output cursor. */
  public void __wclear()
  {
    EbusWindow ew = getAktWindow();
    if (ew != null) fensterLeeren(ew, 0);
  }

  /** Closes the newest window mask opened by __window (on a two-tier server: on the client). */
  public void __wclose(Object prog)
  {
    if (prog instanceof Ebusconfig_2T && ((Ebusconfig_2T) prog).client != null)
    {
      try
      {
        Vector v5 = (this instanceof EbusMain) ? ((EbusMain) this).v5 : new Vector(1, 1);
        ((Ebusconfig_2T) prog).client.__wclose_cl(v5, null);
        if (this instanceof EbusMain) ((EbusMain) this).v5 = new Vector(10, 10);
      }
      catch (Exception e) { exception(e); }
      return;
    }
    fensterMaskeSchliessen();
  }

  /** Client side of __wclose: r1 display commands, r2 event bindings of the server program. */
  public void __wcloseClient(Vector r1, Vector r2)
  {
    if (r1 != null && r1.size() > 0) verarbeite_display(r1);
    if (r2 != null) __setOnEventRetcode(r2);
    fensterMaskeSchliessen();
  }

  private void fensterMaskeSchliessen()
  {
    EbusWindow ww = null;
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i > 0; i--)
      {
        EbusWindow ew = (EbusWindow) windows.elementAt(i);
        if (ew.typ == 8) { ww = ew; break; }
      }
    }
    if (ww != null && ww.object instanceof EbusMask)
      ((EbusMask) ww.object).maskeBeenden(1, null);
  }

  /** Window nr (index in windows, -1 the current one) enabled (1) or locked (0). */
  public void __enable_window(int nr, int enable)
  {
    final EbusWindow ew = fensterNr(nr);
    if (ew == null || ew.window == null) return;
    final boolean en = enable != 0;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { ew.window.setEnabled(en); }
    });
  }

  public int __is_window_enabled(int nr)
  {
    EbusWindow ew = fensterNr(nr);
    if (ew == null || ew.window == null) return 0;
    return ew.window.isEnabled() ? 1 : 0;
  }

  private EbusWindow fensterNr(int nr)
  {
    synchronized (windows_sync)
    {
      if (nr >= 0 && nr < windows.size()) return (EbusWindow) windows.elementAt(nr);
    }
    return nr < 0 ? getAktWindow() : null;
  }

  /** Moves the current window to row wy, column wx and, if hoehe/breite > 0, resizes it in rows/columns. */
  public void __move_window(double wy, double wx, double hoehe, double breite)
  {
    final EbusWindow ew = getAktWindow();
    if (ew == null || ew.window == null || ew.window == mainframe) return;
    final double fy = wy, fx = wx, fh = hoehe, fb = breite;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Window w = ew.window;
        Dimension d = w.getSize();
        Dimension inhalt = (ew.panel != null && ew.panel.getParent() != null) ? ew.panel.getParent().getSize() : d;
        if (fh > 0) d.height = d.height - inhalt.height + (int) (fh * (pixel_zeile + zeilen_abstand)) + 1;
        if (fb > 0) d.width = d.width - inhalt.width + (int) (fb * pixel_spalte) + 2;
        w.setSize(d);
        w.setLocation(berechneWindowpos(fy, fx, d.height, d.width));
        w.validate();
      }
    });
  }

  /** Window depth: modus 1 the index of the current window, 0 the number of open windows. */
  public int __get_wdepth(int modus)
  {
    if (modus == 0)
    {
      synchronized (windows_sync) { return windows.size(); }
    }
    return getWindowTiefe();
  }

  /**
   * Client: back to window depth w (windows above it are ended, their programs notified); x 1
   * also disposes them. rettab: event bindings of the server program.
   */
  public void __set_wdepth_client(int x, int w, Vector rettab)
  {
    if (rettab != null) __setOnEventRetcode(rettab);
    if (w < 0) return;
    closeAllWindows(w + 1, 1, x == 1 ? 1 : 0, 0, null, null, null);
    setWindowFocus(1);
  }

  // ------------------------------------------------------------------ masks

  /**
   * Shows a built mask: a tab-control mask (tabcontrolNr > 0) becomes a card of its tab control,
   * every other mask is put on the screen by EbusShowMaskRunnable on the event thread; returns at once.
   */
  public void startMaske(int window, EbusMask mask, int fieldnr)
  {
    if (mask.tabcontrolNr > 0)
    {
      final EbusTabControl tc = mask.ebusTabcon;
      if (tc == null) return;
      final EbusMask f_mask = mask;
      mask.maske_init = 0;
      synchronized (tc.masken) { tc.masken.add(mask); }
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          EbusIconText it = EbusStatic.trennenIconText(f_mask.ueb);
          ImageIcon icon = it.icon == null ? null : EbusImage.getImageIcon(Ebus.this, it.icon, false, true, false);
          f_mask.panel.setOpaque(false);
          // the first card is selected as it is added: that is no tab change, the card is
          // entered (its macro after the mask) only when the tab control starts
          synchronized (tc.macroNachMaske_sync)
          {
            boolean laeuft = tc.macroNachMaske_laeuft;
            tc.macroNachMaske_laeuft = true;
            tc.tabbedPane.addTab(it.text, icon, f_mask.panel);
            tc.macroNachMaske_laeuft = laeuft;
          }
          if (f_mask.tabcontrolHiliteChar != 0)
            tc.tabbedPane.setMnemonicAt(tc.tabbedPane.getTabCount() - 1,
                                        Character.toUpperCase(f_mask.tabcontrolHiliteChar));
        }
      });
      return;
    }
    SwingUtilities.invokeLater(new EbusShowMaskRunnable(this, mask, window, fieldnr));
  }

  /** One mask at a time is built and shown: waits (at most 10 s) until the previous one is on screen. */
  public void startMaskenZugriff()
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.startMaskenZugriff_cl(); } catch (Exception e) { exception(e); } return; }
    synchronized (maskenZugriff_sync)
    {
      long ende = System.currentTimeMillis() + 10000;
      while (maskenZugriff_aktiv && !SwingUtilities.isEventDispatchThread())
      {
        long rest = ende - System.currentTimeMillis();
        if (rest <= 0) break;
        try { maskenZugriff_sync.wait(rest); }
        catch (InterruptedException e) { break; }
      }
      maskenZugriff_aktiv = true;
    }
  }

  /** Called by EbusShowMaskRunnable once the mask is on screen. */
  public void endeMaskenZugriff()
  {
    synchronized (maskenZugriff_sync)
    {
      maskenZugriff_aktiv = false;
      maskenZugriff_sync.notifyAll();
    }
  }

  /** The mask with the input focus: current window, its focused split part or current tab card. */
  private EbusMask fokusMaske()
  {
    EbusWindow ew = getAktWindow();
    Object o = ew == null ? null : ew.getObject();
    if (o instanceof EbusTabControl)
    {
      EbusTabControl tc = (EbusTabControl) o;
      if (tc.masken.size() > 0) return tc.getAktuelleMaske();
    }
    if (o instanceof EbusMask)
    {
      EbusMask m = (EbusMask) o;
      if (m.tabcontrol_aktiv && m.tabcontrol_ebusmask != null) return m.tabcontrol_ebusmask;
      return m;
    }
    if (ew != null && ew.object instanceof EbusMask) return (EbusMask) ew.object;
    return akt_ebusmask;
  }

  /** Mask with program mask number masknr1: the current one first, then all windows and tab cards. */
  private EbusMask maskeMitNummer(int masknr1)
  {
    EbusMask m = fokusMaske();
    if (m != null && m.masknr1 == masknr1) return m;
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0; i--)
      {
        EbusWindow ew = (EbusWindow) windows.elementAt(i);
        if (ew.object instanceof EbusMask && ((EbusMask) ew.object).masknr1 == masknr1) return (EbusMask) ew.object;
        if (ew.split_object instanceof EbusMask && ((EbusMask) ew.split_object).masknr1 == masknr1)
          return (EbusMask) ew.split_object;
      }
    }
    for (int i = 0; i < tabcontrols.size(); i++)
    {
      Vector v = ((EbusTabControl) tabcontrols.elementAt(i)).masken;
      for (int j = 0; j < v.size(); j++)
        if (((EbusMask) v.elementAt(j)).masknr1 == masknr1) return (EbusMask) v.elementAt(j);
    }
    return null;
  }

  /**
   * Clears window fenster (0 main window, else the current one): drawings and texts; fnr > 0 also
   * empties the fields of the current mask from field fnr on.
   */
  public void __cls(int fenster, Object prog, int fnr)
  {
    EbusWindow ew = fenster == 0 ? mainEbusWindow : getAktWindow();
    if (ew == null) return;
    fensterLeeren(ew, fnr);
  }

  private void fensterLeeren(final EbusWindow ew, int fnr)
  {
    synchronized (ew.paintObjects)
    {
      for (int i = 0; i < ew.paintObjects.size(); i++)
      {
        EbusPaintObject po = (EbusPaintObject) ew.paintObjects.elementAt(i);
        if (po.blink_timer != null) po.blink_timer.stop();
      }
      ew.paintObjects.removeAllElements();
    }
    ew.cursy = 1;
    ew.cursx = 1;
    if (fnr > 0 && ew.getObject() instanceof EbusMask)
    {
      EbusMask m = (EbusMask) ew.getObject();
      for (int i = fnr; i <= m.anzahl_felder; i++) m.display(i, "");
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        JPanel p = ew.focus_panel != null ? ew.focus_panel : ew.panel;
        if (p != null) p.repaint();
        else if (ew.window != null) ew.window.repaint();
      }
    });
  }

  /** Empties the input fields of the current mask. */
  public void __clear()
  {
    EbusMask m = fokusMaske();
    if (m != null) m.__clear();
  }

  /** Number of the current field of the current mask (the field input goes on from). */
  public int __startfield()
  {
    EbusMask m = fokusMaske();
    if (m == null) return 0;
    return m.aktuelles_feld;
  }

  /** Adds a field described by EbusAddField to the current mask; returns its field number. */
  public int __doAddField(int unterprogNr, Object programm, Vector onEventRetcodes, Vector anzeigen, char typ,
                          double zeile, double spalte, double hoehe, double breite, int eingabe_anz,
                          String sAtt, String name, String varname, String format, String zul_zeich,
                          String buttatt, String tooltip, int macro_vor, int macro_nach, int idateiNr,
                          int bl_key, int variablenNr, int indexNr)
  {
    if (onEventRetcodes != null) __setOnEventRetcode(onEventRetcodes);
    if (anzeigen != null && anzeigen.size() > 0) verarbeite_display(anzeigen);
    final EbusMask m = fokusMaske();
    if (m == null) return -1;
    m.add(true, typ, zeile, spalte, hoehe, breite, eingabe_anz, sAtt, name, varname, format, zul_zeich,
          buttatt, tooltip, macro_vor, macro_nach, idateiNr, bl_key, variablenNr, indexNr);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { m.panel.revalidate(); m.panel.repaint(); }
    });
    return m.anzahl_felder;
  }

  /** Removes field feldnr of mask masknr1 (0 the current mask); 0 ok, -1 no such field. */
  public int __delfield(int unterprogNr, int masknr1, int feldnr)
  {
    final EbusMask m = masknr1 > 0 ? maskeMitNummer(masknr1) : fokusMaske();
    if (m == null || feldnr < 1 || feldnr > m.anzahl_felder) return -1;
    final EbusMask.EbusField ef = (EbusMask.EbusField) m.felder.elementAt(feldnr - 1);
    m.felder.removeElementAt(feldnr - 1);
    m.anzahl_felder--;
    if (m.aktuelles_feld > m.anzahl_felder) m.aktuelles_feld = m.anzahl_felder;
    else if (m.aktuelles_feld > feldnr) m.aktuelles_feld--;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (ef.feldcomp != null) m.panel.remove(ef.feldcomp);
        if (ef.feldcomp2 != null && ef.feldcomp2 != ef.feldcomp) m.panel.remove(ef.feldcomp2);
        m.panel.revalidate();
        m.panel.repaint();
      }
    });
    return 0;
  }

  /** Swaps fields f1 and f2 of the current mask in the input order; 0 ok, -1 out of range. */
  public int __change_fieldsequence(int f1, int f2)
  {
    EbusMask m = fokusMaske();
    if (m == null || f1 < 1 || f2 < 1 || f1 > m.anzahl_felder || f2 > m.anzahl_felder) return -1;
    if (f1 == f2) return 0;
    synchronized (m.felder)
    {
      Object o = m.felder.elementAt(f1 - 1);
      m.felder.setElementAt(m.felder.elementAt(f2 - 1), f1 - 1);
      m.felder.setElementAt(o, f2 - 1);
    }
    if (m.aktuelles_feld == f1) m.aktuelles_feld = f2;
    else if (m.aktuelles_feld == f2) m.aktuelles_feld = f1;
    return 0;
  }

  /** Field number of the field named varname in the current mask (0: none). */
  public int __get_ebus_fenr(String varname)
  {
    EbusMask m = fokusMaske();
    if (m == null || varname == null) return 0;
    return m.getEbusFenr(varname);
  }

  /** Current field number of the field that was field original of mask masknr1 (-1: none). */
  public int __get_ebus_fenr(int masknr1, int original)
  {
    EbusMask m = maskeMitNummer(masknr1);
    if (m == null) return -1;
    return m.get_feldnr(original);
  }

  /** Number of fields of the current mask. */
  public int __get_feldmax()
  {
    EbusMask m = fokusMaske();
    return m == null ? 0 : m.anzahl_felder;
  }

  /**
   * Client: repaints the current mask; felder (Integer field numbers) limits it to those fields,
   * alle 1 repaints every window.
   */
  public void __repaint(int ctx, Vector felder, int alle)
  {
    final EbusMask m = fokusMaske();
    final Vector f = felder;
    final int f_alle = alle;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (f_alle == 1)
        {
          Vector ws;
          synchronized (windows_sync) { ws = new Vector(windows); }
          for (int i = 0; i < ws.size(); i++)
          {
            EbusWindow ew = (EbusWindow) ws.elementAt(i);
            if (ew.window != null) ew.window.repaint();
          }
          return;
        }
        if (m == null) return;
        if (f == null || f.size() == 0) { m.repaint(); return; }
        for (int i = 0; i < f.size(); i++)
        {
          int nr = (f.elementAt(i) instanceof Number) ? ((Number) f.elementAt(i)).intValue() : __atoi("" + f.elementAt(i));
          if (nr < 1 || nr > m.anzahl_felder) continue;
          EbusMask.EbusField ef = (EbusMask.EbusField) m.felder.elementAt(nr - 1);
          if (ef.feldcomp != null) ef.feldcomp.repaint();
        }
      }
    });
  }

  /** Help text window (thilf_frame) for field fnr; an empty text closes it. */
  public void __thilfClient(int fnr, String text)
  {
    final String t = text == null ? "" : text;
    final int f = fnr;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (t.equals(""))
        {
          if (thilf_frame != null) thilf_frame.dispose();
          thilf_frame = null;
          return;
        }
        if (thilf_frame == null)
        {
          thilf_frame = new JFrame();
          thilf_frame.addWindowListener(new EbusHelpFrameWindowListener(Ebus.this));
          JTextArea ta = new JTextArea(12, 50);
          ta.setEditable(false);
          ta.setLineWrap(true);
          ta.setWrapStyleWord(true);
          ta.setFont(standard_font);
          thilf_frame.getContentPane().add(new JScrollPane(ta), BorderLayout.CENTER);
          thilf_frame.pack();
          Dimension d = thilf_frame.getSize();
          thilf_frame.setLocation(berechneWindowpos(0.0, 0.0, d.height, d.width));
        }
        thilf_frame.setTitle(getString("Hilfe") + (f > 0 ? " (" + f + ")" : ""));
        JTextArea ta = (JTextArea) ((JScrollPane) thilf_frame.getContentPane().getComponent(0)).getViewport().getView();
        ta.setText(t);
        ta.setCaretPosition(0);
        thilf_frame.setVisible(true);
        thilf_frame.toFront();
      }
    });
  }

  /** Rows a list starting at row wy can show in the main view or in split pane splithandle. */
  public int selectaGetMaxZeilen(double wy, int splithandle)
  {
    // same rule as a list window itself: the rows from wy down to the bottom, at least 3
    return EbusSelecta.getMaxZeilen(this, wy, splithandle, 1);
  }

  /**
   * Font from ebus.ini's fonts, size faktor times eb_fonthoehe; art bits: 1 fixed font, 2 bold,
   * 4 italic.
   */
  public Font fontErzeugen(double faktor, int art)
  {
    if (faktor <= 0) faktor = 1.0;
    String name = eb_fontname;
    if ((art & 1) != 0)
      name = (eb_static_fontname == null || eb_static_fontname.equals("")) ? "Monospaced" : eb_static_fontname;
    int style = Font.PLAIN;
    if ((art & 2) != 0) style |= Font.BOLD;
    if ((art & 4) != 0) style |= Font.ITALIC;
    int groesse = (int) Math.round(faktor * eb_fonthoehe);
    return new Font(name, style, Math.max(1, groesse));
  }

  // ------------------------------------------------------------------ mouse and paint

  /** Mouse position in pixels and in rows/columns of the panel the event came from. */
  private void mausPosition(MouseEvent e)
  {
    mouse_x = e.getX();
    mouse_y = e.getY();
    gr_mouse_y = e.getY() / Math.max(1, pixel_zeile + zeilen_abstand) + 1;
    gr_mouse_x = e.getX() / Math.max(1, pixel_spalte) + 1;
  }

  /** Runs the macro of a mouse event (480 right press, 489 right release) on its own thread. */
  private void mausMacro(final int event)
  {
    ebusmask_variable_zuweisen();
    new Thread(new Runnable() {
      public void run()
      {
        EbusMacroRetcode r = onEventMacro_ausfuehren(event, 0);
        if (!ist_client && r != null) verarbeite_macroretcode(r);
      }
    }).start();
  }

  /**
   * Mouse pressed in a mask or the main window: notes the position, closes an open menu and runs
   * the right-mouse macro (event 480) when one is bound and no release macro (489) takes it.
   * Returns 1 when the press was used up by a macro.
   */
  public int doMousePressed(MouseEvent e)
  {
    setIdle_start();
    mausPosition(e);
    if (!mouse_in_menue) menueSchliessen(e.getComponent());
    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0
        && getOnEvent(480).macroNummer != 0 && getOnEvent(489).macroNummer == 0)
    {
      mausMacro(480);
      return 1;
    }
    return 0;
  }

  /** Mouse released: the right-mouse release macro (event 489). Returns 1 when it ran. */
  public int doMouseReleased(MouseEvent e)
  {
    setIdle_start();
    mausPosition(e);
    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0 && getOnEvent(489).macroNummer != 0)
    {
      mausMacro(489);
      return 1;
    }
    return 0;
  }

  /** Popup trigger on a mask panel outside the fields (window -1: inside a split pane). */
  public void doRightMouse(MouseEvent e, JPanel panel, int window)
  {
    e_mouse_in_field = 0;
    if (window == -1 && akt_splithandle > 0) e_splithandle = akt_splithandle;
    if (e.getID() == MouseEvent.MOUSE_PRESSED) doMousePressed(e);
    else doMouseReleased(e);
  }

  /** Mouse moved over a mask or the main window: position, and the hourglass kept while it is on. */
  public void doMouseMotion(MouseEvent e, JPanel panel, int window)
  {
    mausPosition(e);
    if (sanduhr_an && e.getComponent() != null)
      e.getComponent().setCursor(__getCursor(3));
  }

  /**
   * Paints a window panel: mode 1 the background (gradient image farbverlauf stretched over the
   * panel) before Swing paints it, mode 2 afterwards the drawings (paint objects) of the window.
   */
  public void doPaint(int mode, JPanel panel, Graphics g, Image farbverlauf, EbusWindow ew)
  {
    if (panel == null || g == null) return;
    if (mode == 1)
    {
      if (farbverlauf != null)
        g.drawImage(farbverlauf, 0, 0, Math.max(panel.getWidth(), 1), Math.max(panel.getHeight(), 1), null);
      return;
    }
    if (ew == null) return;
    Vector objekte;
    synchronized (ew.paintObjects) { objekte = new Vector(ew.paintObjects); }
    for (int i = 0; i < objekte.size(); i++)
    {
      EbusPaintObject po = (EbusPaintObject) objekte.elementAt(i);
      if (po.panel != null && po.panel != panel) continue;
      try
      {
        switch (po.typ)
        {
          case 1: po.drawLine(g); break;
          case 2: po.fillRect(g); break;
          case 3: po.drawOval(g); break;
          case 4: po.paintPicture(this, g); break;
          case 5: po.drawLinienZeichen(g); break;
          case 6: po.drawString(g, i, ew); break;
          case 7: po.fillRect_gradient(g); break;
          case 8: po.paintGraphic(g); break;
        }
      }
      catch (Exception ex)
      {
        exception1(ex);
      }
    }
  }

  /**
   * Gradient image breite x hoehe: modus 0 a drawn rectangle (colours fillrect_gradientcolor1/2,
   * direction fillrect_gradientrichtung), 1 the main window (main_gradientcolor,
   * main_gradientrichtung), 2 a window (window_gradientcolor, window_gradientrichtung). Direction 0 top to bottom, 1 left to right, 2 and 3 diagonal.
   * null when the colours are not set.
   */
  public Image farbverlaufErzeugen(int modus, int breite, int hoehe)
  {
    Color c1, c2;
    int richtung;
    if (modus == 2)
    {
      c1 = window_gradientcolor[0];
      c2 = window_gradientcolor[1];
      richtung = window_gradientrichtung;
    }
    else if (modus == 1)
    {
      c1 = main_gradientcolor[0];
      c2 = main_gradientcolor[1];
      richtung = main_gradientrichtung;
    }
    else
    {
      c1 = fillrect_gradientcolor1;
      c2 = fillrect_gradientcolor2;
      richtung = fillrect_gradientrichtung;
    }
    if (c1 == null || c2 == null || breite <= 0 || hoehe <= 0) return null;
    java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(breite, hoehe, java.awt.image.BufferedImage.TYPE_INT_RGB);
    Graphics2D g2 = bi.createGraphics();
    GradientPaint gp;
    switch (richtung)
    {
      case 1: gp = new GradientPaint(0, 0, c1, breite, 0, c2); break;
      case 2: gp = new GradientPaint(0, 0, c1, breite, hoehe, c2); break;
      case 3: gp = new GradientPaint(breite, 0, c1, 0, hoehe, c2); break;
      default: gp = new GradientPaint(0, 0, c1, 0, hoehe, c2); break;
    }
    g2.setPaint(gp);
    g2.fillRect(0, 0, breite, hoehe);
    g2.dispose();
    return bi;
  }

  /**
   * Ctrl+Tab (with Shift backwards) in window ew: the next card of a tab control, else the next
   * part of a split window, else the next open window.
   */
  public void doCtrlTab(EbusWindow ew, KeyEvent e)
  {
    if (ew == null) return;
    int richtung = e.isShiftDown() ? -1 : 1;
    Object o = ew.getObject();
    EbusTabControl tc = null;
    if (o instanceof EbusTabControl) tc = (EbusTabControl) o;
    else if (o instanceof EbusMask && ((EbusMask) o).ebusTabcon != null) tc = ((EbusMask) o).ebusTabcon;
    else if (o instanceof EbusMask)
    {
      EbusMask m = (EbusMask) o;
      for (int i = 0; i < m.anzahl_felder && tc == null; i++)
      {
        EbusMask.EbusField ef = (EbusMask.EbusField) m.felder.elementAt(i);
        if (ef.ebusTabControl != null) tc = ef.ebusTabControl;
      }
    }
    if (tc != null && tc.masken.size() > 1)
    {
      tc.nextTab(richtung);
      return;
    }
    if (ew.splitpanes.size() > 0)
    {
      next_splitpane(richtung, ew.focus_splithandle > 0 ? ew.focus_splithandle : getWindowTiefe(ew), ew);
      return;
    }
    // next open window of the same level (windows that do not wait for each other)
    synchronized (windows_sync)
    {
      int n = windows.size();
      if (n < 2) return;
      int i = windows.indexOf(ew);
      for (int k = 1; k < n; k++)
      {
        int j = ((i + richtung * k) % n + n) % n;
        EbusWindow w = (EbusWindow) windows.elementAt(j);
        if (w.child_window != null || w.window == null || !w.window.isVisible()) continue;
        for (int x = 0; x < n; x++) ((EbusWindow) windows.elementAt(x)).hasFocus = false;
        w.hasFocus = true;
        break;
      }
    }
    setWindowFocus(1);
  }

  /** Moves the mouse pointer to row y, column x of the current window. */
  public void __mouse_cursor(double y, double x)
  {
    EbusWindow ew = getAktWindow();
    JPanel p = ew == null ? mainframe_Panel : (ew.focus_panel != null ? ew.focus_panel : ew.panel);
    if (p == null) p = mainframe_Panel;
    try
    {
      Point o = p.getLocationOnScreen();
      int py = o.y + (int) ((y - 1.0) * (pixel_zeile + zeilen_abstand)) + pixel_zeile / 2;
      int px = o.x + (int) ((x - 1.0) * pixel_spalte) + pixel_spalte / 2;
      new Robot().mouseMove(px, py);
    }
    catch (Exception e)
    {
      exception1(e);
    }
  }

  /** Mouse pointer nr: 0 normal, 1 hand, 2 text, 3 hourglass, 4 cross, 5 move, 6 help. */
  public Cursor __getCursor(int nr)
  {
    switch (nr)
    {
      case 1: return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
      case 2: return Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
      case 3: return Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
      case 4: return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
      case 5: return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
      case 6: return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }
    return Cursor.getDefaultCursor();
  }

  /** Mouse pointer of the current window: picture bild (hot spot in the middle) or pointer nr. */
  public void __gr_neucursor(int nr, String bild)
  {
    Cursor c = __getCursor(nr);
    if (bild != null && !bild.equals(""))
    {
      ImageIcon ii = EbusImage.getImageIcon(this, bild, false, true, false);
      if (ii != null)
        c = Toolkit.getDefaultToolkit().createCustomCursor(ii.getImage(),
              new Point(ii.getIconWidth() / 2, ii.getIconHeight() / 2), bild);
    }
    final Cursor f_c = c;
    final EbusWindow ew = getAktWindow();
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Component k = ew == null ? mainframe : (ew.focus_panel != null ? ew.focus_panel : (Component) ew.window);
        if (k != null) k.setCursor(f_c);
      }
    });
  }

  /** Prints the current window as it is on screen (print dialog first). */
  public void printScreen()
  {
    final EbusWindow ew = getAktWindow();
    final Window w = (ew != null && ew.window != null) ? ew.window : mainframe;
    if (w == null) return;
    new Thread(new Runnable() {
      public void run()
      {
        try
        {
          final java.awt.image.BufferedImage bild = new Robot().createScreenCapture(w.getBounds());
          java.awt.print.PrinterJob job = java.awt.print.PrinterJob.getPrinterJob();
          job.setJobName(jobName);
          job.setPrintable(new java.awt.print.Printable() {
            public int print(Graphics g, java.awt.print.PageFormat pf, int seite)
            {
              if (seite > 0) return java.awt.print.Printable.NO_SUCH_PAGE;
              double f = Math.min(pf.getImageableWidth() / bild.getWidth(), pf.getImageableHeight() / bild.getHeight());
              if (f > 1.0) f = 1.0;
              Graphics2D g2 = (Graphics2D) g;
              g2.translate(pf.getImageableX(), pf.getImageableY());
              g2.scale(f, f);
              g2.drawImage(bild, 0, 0, null);
              return java.awt.print.Printable.PAGE_EXISTS;
            }
          });
          if (job.printDialog()) job.print();
        }
        catch (Exception e)
        {
          exception(e);
        }
      }
    }).start();
  }

  // ------------------------------------------------------------------ hourglass

  /** Shows the hourglass after a short delay (EbusHourglassTimerTask), unless it is switched off before. */
  public void sanduhrEinschalten()
  {
    synchronized (sanduhr_sync)
    {
      if (timer_sanduhr != null) return;
      timer_sanduhr = new java.util.Timer(true);
      timer_sanduhr.schedule(new EbusHourglassTimerTask(this), 500);
    }
  }

  /** Puts the hourglass on the main frame and every open window (from EbusHourglassTimerTask). */
  public void sanduhrEin()
  {
    synchronized (sanduhr_sync)
    {
      if (timer_sanduhr == null) return;
      sanduhr_an = true;
    }
    cursorAlleFenster(__getCursor(3));
  }

  /** Ends the hourglass (and its pending timer); the windows get the normal pointer back. */
  public void sanduhrAusschalten()
  {
    boolean war_an;
    synchronized (sanduhr_sync)
    {
      if (timer_sanduhr != null) timer_sanduhr.cancel();
      timer_sanduhr = null;
      war_an = sanduhr_an;
      sanduhr_an = false;
    }
    if (war_an) cursorAlleFenster(null);
  }

  private void cursorAlleFenster(final Cursor c)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Vector ws;
        synchronized (windows_sync) { ws = new Vector(windows); }
        if (mainframe != null) mainframe.setCursor(c);
        if (mainframe_Panel != null) mainframe_Panel.setCursor(c);
        for (int i = 0; i < ws.size(); i++)
        {
          EbusWindow ew = (EbusWindow) ws.elementAt(i);
          if (ew.window != null) ew.window.setCursor(c);
          if (ew.panel != null) ew.panel.setCursor(c);
          if (ew.focus_panel != null) ew.focus_panel.setCursor(c);
        }
      }
    });
  }

  // ------------------------------------------------------------------ toolbar icons

  /** Key shown on an icon without picture (icon nr = key nr: 1-12 F1-F12, 13-20 Shift-F1-F8 ...). */
  private String tastenName(int nr)
  {
    if (nr >= 1 && nr <= 12) return "F" + nr;
    if (nr >= 13 && nr <= 20) return "S-F" + (nr - 12);
    switch (nr)
    {
      case 21: return getString("Druck");
      case 22: return "S-F10";
      case 23: return "Esc";
      case 36: return "S-F9";
      case 37: return "S-F11";
      case 38: return "S-F12";
    }
    return "";
  }

  /** Key code and shift state of key nr (inverse of EbusStatic.getOnTasteMacroNr); null for none. */
  private int[] tasteZuKey(int nr)
  {
    if (nr >= 1 && nr <= 12) return new int[] { KeyEvent.VK_F1 + nr - 1, 0 };
    if (nr >= 13 && nr <= 20) return new int[] { KeyEvent.VK_F1 + nr - 13, InputEvent.SHIFT_DOWN_MASK };
    switch (nr)
    {
      case 21: return new int[] { KeyEvent.VK_PRINTSCREEN, 0 };
      case 22: return new int[] { KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK };
      case 23: return new int[] { KeyEvent.VK_ESCAPE, 0 };
      case 36: return new int[] { KeyEvent.VK_F9, InputEvent.SHIFT_DOWN_MASK };
      case 37: return new int[] { KeyEvent.VK_F11, InputEvent.SHIFT_DOWN_MASK };
      case 38: return new int[] { KeyEvent.VK_F12, InputEvent.SHIFT_DOWN_MASK };
    }
    return null;
  }

  /** A click on icon nr acts like its key in the component that has the focus. */
  private void iconGedrueckt(int nr)
  {
    EbusIcon ic = toolBarIcons[nr];
    if (ic == null || ic.disabled == 1) return;
    setIdle_start();
    int[] k = tasteZuKey(nr);
    if (k == null) return;
    Component ziel = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    if (ziel == null || !ziel.isShowing()) ziel = aktuelles_feld;
    if (ziel == null) ziel = mainframe_Panel;
    if (ziel == null) return;
    long t = System.currentTimeMillis();
    ziel.dispatchEvent(new KeyEvent(ziel, KeyEvent.KEY_PRESSED, t, k[1], k[0], KeyEvent.CHAR_UNDEFINED));
    ziel.dispatchEvent(new KeyEvent(ziel, KeyEvent.KEY_RELEASED, t, k[1], k[0], KeyEvent.CHAR_UNDEFINED));
  }

  /** Shows the state of icon nr on its button (picture or key name, tooltip, enabled). */
  private void iconAnzeigen(int nr)
  {
    final EbusIcon ic = (nr >= 1 && nr < toolBarIcons.length) ? toolBarIcons[nr] : null;
    if (ic == null || ic.button == null) return;
    final int f_nr = nr;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        ImageIcon bild = null;
        if (ic.icondatei != null && !ic.icondatei.equals(""))
          bild = EbusImage.getImageIcon(Ebus.this, ic.icondatei, false, true, false);
        if (bild != null && ic.iconmode == 2) bild = EbusImage.hiliteImage(bild);
        ic.setIcon(bild, ic.icondatei);
        boolean aktiv = ic.disabled == 0 && !(ic.standardIcon == 1 && ic.standardDisabled == 1 && ic.macroNr <= 0);
        ic.button.setText(bild == null && aktiv ? tastenName(f_nr) : "");
        ic.setParam(ic.icondatei, ic.tooltip);
        ic.button.setEnabled(aktiv);
        ic.button.getModel().setSelected(ic.pressed);
        ic.button.setBorderPainted(ic.pressed || ic.iconmode != 0 || !toolBar.isRollover());
      }
    });
  }

  /**
   * Sets icon nr: typ 0 key macro, 1 event macro; macroNr (-1 unchanged); helptext "@bild,tooltip"
   * (empty: picture and tooltip stay).
   */
  public void changeIcon(int typ, int nr, int macroNr, String helptext)
  {
    if (nr < 1 || nr >= toolBarIcons.length || toolBarIcons[nr] == null) return;
    EbusIcon ic = toolBarIcons[nr];
    ic.typ = typ;
    if (macroNr >= 0) ic.macroNr = macroNr;
    ic.helptext = helptext == null ? "" : helptext;
    if (!ic.helptext.equals(""))
    {
      EbusIconText it = EbusStatic.trennenIconText(ic.helptext);
      ic.icondatei = it.icon == null ? "" : it.icon;
      ic.tooltip = it.text;
    }
    iconAnzeigen(nr);
  }

  /** Locks the icon of standard key idx (index into standardOnKey: 1 browse ... 7 end of input). */
  public void disableStandardIcon(int idx, int modus)
  {
    standardIconSetzen(idx, 1);
  }

  /** Unlocks the icon of standard key idx. */
  public void enableStandardIcon(int idx, int modus)
  {
    standardIconSetzen(idx, 0);
  }

  private void standardIconSetzen(int idx, int gesperrt)
  {
    if (idx < 0 || idx >= standardOnKey_max || idx >= standardOnKey.length) return;
    int nr = standardOnKey[idx];
    if (nr < 1 || nr > mainframe_maxicons || toolBarIcons[nr] == null) return;
    EbusIcon ic = toolBarIcons[nr];
    if (ic.standardIcon != 1) return;
    ic.standardDisabled = gesperrt;
    if (ic.macroNr <= 0) ic.disabled = gesperrt;
    iconAnzeigen(nr);
  }

  /**
   * Program switch eb_enab[nr] for the standard icons (3 browse, 5 clear field, 6 truncate field,
   * 7 master data) with the icons it governs for the current field.
   */
  public void __icons_enab(int nr, int enable)
  {
    if (nr < 0 || nr >= eb_enab.length) return;
    eb_enab[nr] = enable;
    EbusMask m = fokusMaske();
    EbusMask.EbusField ef = null;
    if (m != null && m.aktuelles_feld > 0 && m.aktuelles_feld <= m.anzahl_felder)
      ef = (EbusMask.EbusField) m.felder.elementAt(m.aktuelles_feld - 1);
    switch (nr)
    {
      case 3:
        if (enable == 1 && ef != null && ef.idateiNr != 0) { enableStandardIcon(1, 0); enableStandardIcon(2, 0); }
        else { disableStandardIcon(1, 0); disableStandardIcon(2, 0); }
        break;
      case 5:
        if (enable == 1 && ef != null) enableStandardIcon(3, 0); else disableStandardIcon(3, 0);
        break;
      case 6:
        if (enable == 1 && ef != null) enableStandardIcon(4, 0); else disableStandardIcon(4, 0);
        break;
      case 7:
        if (enable == 1 && m != null && m.stammdatenMaske == 1) enableStandardIcon(5, 0); else disableStandardIcon(5, 0);
        break;
    }
  }

  /** Display of icon nr: 0 normal, 1 shown pressed, 2 highlighted. */
  public void __gr_iconmode(int nr, int modus)
  {
    if (nr < 1 || nr > mainframe_maxicons || toolBarIcons[nr] == null) return;
    toolBarIcons[nr].iconmode = modus;
    toolBarIcons[nr].pressed = modus == 1;
    iconAnzeigen(nr);
  }

  /** Number of icons in the icon bar (0 hides it). */
  public void __gr_maxicons(int anzahl)
  {
    final int n = Math.max(0, Math.min(anzahl, toolBarIcons.length - 1));
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (haupt_Panel == null) { mainframe_maxicons = n; return; }
        if (toolBar != null) haupt_Panel.remove(toolBar);
        EbusIcon[] alt = new EbusIcon[toolBarIcons.length];
        System.arraycopy(toolBarIcons, 0, alt, 0, alt.length);
        mainframe_maxicons = n;
        iconleisteErzeugen();
        for (int i = 1; i <= n; i++)
        {
          if (alt[i] == null) continue;
          EbusIcon ic = toolBarIcons[i];
          ic.icondatei = alt[i].icondatei; ic.tooltip = alt[i].tooltip; ic.typ = alt[i].typ;
          ic.macroNr = alt[i].macroNr; ic.helptext = alt[i].helptext; ic.disabled = alt[i].disabled;
          ic.standardDisabled = alt[i].standardDisabled; ic.iconmode = alt[i].iconmode; ic.pressed = alt[i].pressed;
          iconAnzeigen(i);
        }
        haupt_Panel.revalidate();
        haupt_Panel.repaint();
      }
    });
  }

  /** Icons of the key macros of program akt_icon_uprogNr (icon nr = key nr). */
  public void __showOnKeyIcons()
  {
    akt_icon_typ = 0;
    EbusOnKey[] keys = null;
    synchronized (onKeyVector)
    {
      if (akt_icon_uprogNr >= 0 && akt_icon_uprogNr < onKeyVector.size())
        keys = (EbusOnKey[]) onKeyVector.elementAt(akt_icon_uprogNr);
    }
    for (int i = 1; i <= mainframe_maxicons; i++)
    {
      EbusIcon ic = toolBarIcons[i];
      if (ic == null) continue;
      EbusOnKey k = (keys != null && i < keys.length) ? keys[i] : null;
      if (k != null && k.macroNummer > 0)
      {
        ic.disabled = 0;
        changeIcon(0, i, k.macroNummer, k.helptext);
      }
      else
      {
        ic.macroNr = 0;
        ic.disabled = (ic.standardIcon == 1) ? ic.standardDisabled : 1;
        String hilfe = (k != null && k.helptext != null) ? k.helptext : "";
        if (hilfe.equals("") && ic.standardIcon != 1) { ic.icondatei = ""; ic.tooltip = ""; }
        changeIcon(0, i, 0, hilfe);
      }
    }
  }

  /**
   * Icons of the event macros of a list (icon nr = the list's key event: F1-F12 101-112,
   * Shift-F1-F8 113-120).
   */
  public void showOnEventIcons()
  {
    akt_icon_typ = 1;
    for (int i = 1; i <= mainframe_maxicons; i++)
    {
      EbusIcon ic = toolBarIcons[i];
      if (ic == null) continue;
      int event = (i <= 20) ? 100 + i : 0;
      EbusOnEventData d = event > 0 ? getOnEvent(event) : null;
      if (d != null && d.macroNummer > 0)
      {
        ic.disabled = 0;
        changeIcon(1, i, d.macroNummer, "");
      }
      else
      {
        ic.macroNr = 0;
        ic.disabled = (ic.standardIcon == 1) ? ic.standardDisabled : 1;
        if (ic.standardIcon != 1) { ic.icondatei = ""; ic.tooltip = ""; }
        changeIcon(1, i, 0, "");
      }
    }
  }

  /** Picture of icon nr (modus 0) or of the program (modus 1: frame icon) from file datei. */
  public int __change_bitmap(int modus, int nr, String datei)
  {
    if (modus == 1)
    {
      ImageIcon ii = EbusImage.getImageIcon(this, datei, false, true, false);
      if (ii == null || mainframe == null) return -1;
      mainframe.setIconImage(ii.getImage());
      return 0;
    }
    if (nr < 1 || nr > mainframe_maxicons || toolBarIcons[nr] == null) return -1;
    toolBarIcons[nr].icondatei = datei == null ? "" : datei;
    iconAnzeigen(nr);
    return 0;
  }

  /** Font of the icon tooltips (and of the key names on icons without picture). */
  public void __iconhelpfontname(String name, int hoehe)
  {
    iconhelp_font = new Font(name == null || name.equals("") ? eb_fontname : name, Font.PLAIN,
                             hoehe > 0 ? hoehe : eb_fonthoehe);
    UIManager.put("ToolTip.font", new javax.swing.plaf.FontUIResource(iconhelp_font));
    for (int i = 1; i <= mainframe_maxicons; i++)
      if (toolBarIcons[i] != null && toolBarIcons[i].button != null) toolBarIcons[i].button.setFont(iconhelp_font);
  }

  // ------------------------------------------------------------------ menus and popup

  /**
   * Adds a menu entry: typ 0 menu bar, 1 popup; stufe "2" a top-level entry, "2.3" the third entry
   * below it; submenues "A;B;;C" its children (empty = separator); macro runs on selection. An
   * entry with the same stufe is replaced. 0 ok, -1 parent entry missing.
   */
  public int __addmenu(int unterprogNr, int typ, String stufe, String text, String submenues, int macro)
  {
    stufe = EbusStatic.__loeblank(stufe == null ? "" : stufe);
    int pos = stufe.lastIndexOf('.');
    int nr = __atoi(pos < 0 ? stufe : stufe.substring(pos + 1));
    synchronized (menues)
    {
      EbusMenu parent = null;
      Vector liste = menues;
      if (pos >= 0)
      {
        parent = menueSuchen(menues, typ, stufe.substring(0, pos));
        if (parent == null) return -1;
        liste = parent.submenu;
      }
      EbusMenu neu = new EbusMenu(this, unterprogNr, typ, stufe, text == null ? "" : text,
                                  submenues == null ? "" : submenues, macro, nr, parent);
      for (int i = 0; i < liste.size(); i++)
      {
        EbusMenu m = (EbusMenu) liste.elementAt(i);
        if (m.typ == typ && m.stufe.equals(stufe)) { liste.setElementAt(neu, i); return 0; }
      }
      // ordered by the number of the last level
      int i = 0;
      while (i < liste.size() && (((EbusMenu) liste.elementAt(i)).typ != typ || ((EbusMenu) liste.elementAt(i)).menueNr <= nr)) i++;
      liste.insertElementAt(neu, i);
    }
    return 0;
  }

  private EbusMenu menueSuchen(Vector liste, int typ, String stufe)
  {
    for (int i = 0; i < liste.size(); i++)
    {
      EbusMenu m = (EbusMenu) liste.elementAt(i);
      if (m.typ != typ) continue;
      if (m.stufe.equals(stufe)) return m;
      if (stufe.startsWith(m.stufe + "."))
      {
        EbusMenu s = menueSuchen(m.submenu, typ, stufe);
        if (s != null) return s;
      }
    }
    return null;
  }

  /** Removes menu entry stufe of typ (empty stufe: all entries of typ); 0 ok, -1 not found. */
  public int __delmenu(int unterprogNr, int typ, String stufe)
  {
    stufe = EbusStatic.__loeblank(stufe == null ? "" : stufe);
    synchronized (menues)
    {
      if (stufe.equals(""))
      {
        for (int i = menues.size() - 1; i >= 0; i--)
          if (((EbusMenu) menues.elementAt(i)).typ == typ) menues.removeElementAt(i);
        return 0;
      }
      EbusMenu m = menueSuchen(menues, typ, stufe);
      if (m == null) return -1;
      if (m.parent != null) m.parent.submenu.removeElement(m);
      else menues.removeElement(m);
    }
    return 0;
  }

  /** Menu bar from the entries of typ 0. */
  private JMenuBar menueLeisteErzeugen()
  {
    JMenuBar bar = new JMenuBar();
    if (menuColor != null) bar.setBackground(menuColor);
    synchronized (menues)
    {
      for (int i = 0; i < menues.size(); i++)
      {
        EbusMenu m = (EbusMenu) menues.elementAt(i);
        if (m.typ == 0) bar.add(m.create());
      }
    }
    return bar;
  }

  /**
   * Starts the menu: typ 0 puts the menu bar into the main frame, typ 1 shows the popup at row y,
   * column x of the current window. auswahl names an entry that is preselected; a Return key
   * waiting in the key buffer starts it (a top-level entry without children starts at once).
   * warten 1: returns only when the menu has ended (menu macro with endmenue/endprog, popup chosen
   * or cancelled). Returns 1 for endprog, -999 for a cancelled popup, else 0.
   */
  public int __startmenu(Vector mask_sync, Vector uprogs, int unterprogNr, int typ, int warten,
                         double y, double x, int stufe, String auswahl)
  {
    // sub-programs running now are not ended by a later selection of this menu (EbusMenu)
    if (typ == 0 && uprogs != null)
    {
      for (int i = 1; i < uprogs.size(); i++)
        ((EbusSubProg) uprogs.elementAt(i)).menue_gestartet = 1;
    }
    return menueStarten(typ, warten, y, x, stufe, auswahl);
  }

  /** Client side of __startmenu; onEventRetcodes: event bindings of the server program. */
  public int __startmenuClient(int typ, int warten, double y, double x, String auswahl, Vector onEventRetcodes)
  {
    if (onEventRetcodes != null) __setOnEventRetcode(onEventRetcodes);
    return menueStarten(typ, warten, y, x, 0, auswahl);
  }

  private int menueStarten(final int typ, int warten, final double y, final double x, final int stufe, final String auswahl)
  {
    menuRetcode = null;
    if (mainframe == null) return -1;
    if (typ == 0)
    {
      synchronized (sync_menu) { menue_aktiv[0] = true; }
      Runnable r = new Runnable() {
        public void run()
        {
          menuBar = menueLeisteErzeugen();
          mainframe.setJMenuBar(menuBar);
          mainframe.validate();
          menueAuswahl(stufe, auswahl);
        }
      };
      try
      {
        if (SwingUtilities.isEventDispatchThread()) r.run();
        else SwingUtilities.invokeAndWait(r);
      }
      catch (Exception e) { exception(e); }
      if (warten == 0) return 0;
      synchronized (sync_menu)
      {
        waiting_sync_menu = true;
        while (menue_aktiv[0])
        {
          try { sync_menu.wait(); }
          catch (InterruptedException e) { break; }
        }
        waiting_sync_menu = false;
      }
      return (menuRetcode != null && menuRetcode.endprog) ? 1 : 0;
    }

    // popup
    synchronized (sync_popup)
    {
      menue_aktiv[1] = true;
      popup_aktiv = true;
    }
    synchronized (sync_action) { popup_action = false; }
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        aktPopup = new JPopupMenu();
        synchronized (menues)
        {
          for (int i = 0; i < menues.size(); i++)
          {
            EbusMenu m = (EbusMenu) menues.elementAt(i);
            if (m.typ != 1) continue;
            if (m.submenu.size() == 0 && m.text.equals("")) aktPopup.addSeparator();
            else aktPopup.add(m.create());
          }
        }
        aktPopup.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
          public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) { } // built before show
          public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) { popupEnde(); }
          public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) { popupEnde(); }
        });
        EbusWindow ew = getAktWindow();
        Component c = ew == null ? null : (ew.focus_panel != null ? ew.focus_panel : ew.panel);
        if (c == null || !c.isShowing()) c = mainframe_Panel;
        int py = y > 1.0 ? (int) ((y - 1.0) * (pixel_zeile + zeilen_abstand)) : mouse_y;
        int px = x > 1.0 ? (int) ((x - 1.0) * pixel_spalte) : mouse_x;
        aktPopup.show(c, px, py);
        menueAuswahl(stufe, auswahl);
      }
    });
    if (warten == 0) return 0;
    synchronized (sync_popup)
    {
      while (menue_aktiv[1])
      {
        try { sync_popup.wait(); }
        catch (InterruptedException e) { break; }
      }
      popup_aktiv = false;
    }
    if (menuRetcode == null) return -999;
    return menuRetcode.endprog ? 1 : 0;
  }

  /** Popup closed: without a selection the waiting caller is released with no result. */
  private void popupEnde()
  {
    // a chosen entry reports through EbusMenu.notifyPopup after its macro
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        synchronized (sync_action)
        {
          if (popup_action) return;
        }
        synchronized (sync_popup)
        {
          menue_aktiv[1] = false;
          popup_aktiv = false;
          sync_popup.notifyAll();
        }
      }
    });
  }

  /** Preselects entry auswahl (text) or top-level entry number stufe; a waiting Return starts it. */
  private void menueAuswahl(int stufe, String auswahl)
  {
    boolean enter = false;
    synchronized (tasten_sync)
    {
      if (ungetPuffer.size() > 0 && this instanceof EbusMain
          && ((EbusMain) this).e_ret.equals(ungetPuffer.elementAt(0)))
      {
        ungetPuffer.removeElementAt(0);
        enter = true;
      }
      // put back by a mask macro (__ungetchar): the oldest key of tastaturPuffer is the last one
      else if (tastaturPuffer.size() > 0 && this instanceof EbusMain
          && ((EbusMain) this).e_ret.equals(tastaturPuffer.lastElement()))
      {
        tastaturPuffer.removeElementAt(tastaturPuffer.size() - 1);
        enter = true;
      }
    }
    JMenuItem item = null;
    synchronized (menues)
    {
      for (int i = 0; i < menues.size() && item == null; i++)
      {
        EbusMenu m = (EbusMenu) menues.elementAt(i);
        if (auswahl != null && !auswahl.equals(""))
        {
          if (m.submenu.size() == 0)
          {
            if (m.text.equals(auswahl)) { if (enter && m.enabled) m.starteMenuepunkt(auswahl); else item = m.jmenu; }
          }
          else item = m.starteMenuepunkt(auswahl);
        }
        else if (stufe > 0 && m.menueNr == stufe)
          item = m.jmenu != null ? (JMenuItem) m.jmenu : m.menuItem;
      }
    }
    if (item == null) return;
    if (enter && item.isEnabled())
    {
      item.doClick(0);
      return;
    }
    // open the menus down to the item
    Vector pfad = new Vector(5, 5);
    Component c = item;
    while (c != null)
    {
      if (c instanceof MenuElement) pfad.insertElementAt(c, 0);
      if (c instanceof JPopupMenu) c = ((JPopupMenu) c).getInvoker();
      else c = c.getParent();
    }
    if (pfad.size() > 0)
    {
      MenuElement[] p = new MenuElement[pfad.size()];
      pfad.copyInto(p);
      MenuSelectionManager.defaultManager().setSelectedPath(p);
      menuPath = p;
      menue_ist_aktiv = true;
    }
  }

  /** Closes an open menu or popup, unless comp (the component that got the focus) belongs to it. */
  public void menueSchliessen(Component comp)
  {
    if (comp instanceof MenuElement) return;
    Runnable r = new Runnable() {
      public void run()
      {
        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
        MenuElement[] p = msm.getSelectedPath();
        // a popup that comp itself opened (a combo box's list from its arrow button) stays open
        if (p.length > 0 && comp != null && p[0] instanceof JPopupMenu && ((JPopupMenu) p[0]).getInvoker() != null
            && SwingUtilities.isDescendingFrom(comp, ((JPopupMenu) p[0]).getInvoker())) return;
        if (p.length > 0) msm.clearSelectedPath();
        menue_ist_aktiv = false;
        mouse_in_menue = false;
      }
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeLater(r);
  }

  /** Menu bar of typ 0 built (1) or removed (0) without starting the menu. */
  public void __gr_create_menue(int anzeigen)
  {
    final int f = anzeigen;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (mainframe == null) return;
        menuBar = f != 0 ? menueLeisteErzeugen() : null;
        mainframe.setJMenuBar(menuBar);
        mainframe.validate();
      }
    });
  }

  /** Size of a picture in a menu entry: d1 height, d2 width in pixels (menu font height). */
  public EbusRetcode __gr_get_menue_bitmapsize()
  {
    Font f = menuFont != null ? menuFont : standard_font;
    int h = f == null ? 16 : Math.max(16, f.getSize() + 4);
    if (mainframe != null && f != null) h = Math.max(16, mainframe.getFontMetrics(f).getHeight());
    return new EbusRetcode((double) h, (double) h);
  }

  /**
   * On activation of a mask window: the menu bar of a running menu stays in the main frame
   * (bar null: menuBar, fenster null: mainframe).
   */
  public void setzeMenueInWindow(JMenuBar bar, Window fenster, EbusWindow ew)
  {
    final JMenuBar b = bar != null ? bar : menuBar;
    final Window w = fenster != null ? fenster : mainframe;
    if (b == null || !menue_aktiv[0]) return;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (w instanceof JFrame && ((JFrame) w).getJMenuBar() != b) { ((JFrame) w).setJMenuBar(b); w.validate(); }
        else if (w instanceof JDialog && ((JDialog) w).getJMenuBar() != b) { ((JDialog) w).setJMenuBar(b); w.validate(); }
      }
    });
  }

  // ------------------------------------------------------------------ status line, frame style

  public void __gr_statusline_text(String text)
  {
    final String t = (text == null || text.equals("")) ? " " : text;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { if (statusline_Label != null) statusline_Label.setText(t); }
    });
  }

  /**
   * Progress bar (EbusProgressBar) in the current window at zeile/spalte, laenge columns long,
   * showing prozent (0-100), background colour farbe1, bar colour farbe2 (0-9). A bar already at
   * that place of the window takes the new value; laenge 0 removes it.
   */
  public void __workingline(int zeile, int spalte, int laenge, int prozent, int farbe1, int farbe2)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__workingline_cl(zeile, spalte, laenge, prozent, farbe1, farbe2); } catch (Exception e) { exception(e); } return; }
    final EbusWindow ew = getAktWindow();
    if (ew == null) return;
    final int z = zeile, s = spalte, l = laenge, pz = prozent, f1 = farbe1, f2 = farbe2;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        for (int i = 0; i < ew.progressBars.size(); i++)
        {
          EbusProgressBar b = (EbusProgressBar) ew.progressBars.elementAt(i);
          if (b.zeile != z || b.spalte != s) continue;
          if (l > 0) { if (pz >= 0 && pz <= 100) b.setValue(pz); return; }
          ew.progressBars.removeElementAt(i);
          Container c = b.getParent();
          if (c != null) { c.remove(b); c.repaint(); }
          return;
        }
        JPanel pl = ew.focus_panel != null ? ew.focus_panel : ew.panel;
        if (l > 0 && pl != null) ew.progressBars.add(new EbusProgressBar(Ebus.this, z, s, l, pz, f1, f2, pl));
      }
    });
  }

  /** Frame of the following mask windows: 1 dialog with title bar, 0 window without frame. */
  public void __gr_set_windowstyle(int style)
  {
    border_fl = style == 0 ? 0 : 1;
  }

  /** Title: modus 0 the main frame, 1 the current window (the main frame if that is the main window). */
  public void __gr_header(int modus, String text)
  {
    final String t = eb_header_prefix + (text == null ? "" : text) + eb_header_suffix;
    final EbusWindow ew = modus == 0 ? null : getAktWindow();
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Window w = (ew == null || ew.window == null) ? mainframe : ew.window;
        if (w instanceof Frame) ((Frame) w).setTitle(t);
        else if (w instanceof Dialog) ((Dialog) w).setTitle(t);
        else if (mainframe != null) mainframe.setTitle(t);
      }
    });
  }

  /** Hides parts of the main frame: bit 1 the icon bar, 2 the status line, 4 the menu bar, 8 the whole frame. */
  public void __gr_hide(int was)
  {
    final int f = was;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (mainframe == null) return;
        if (toolBar != null) toolBar.setVisible((f & 1) == 0);
        if (statusline_Panel != null) statusline_Panel.setVisible((f & 2) == 0);
        if (mainframe.getJMenuBar() != null) mainframe.getJMenuBar().setVisible((f & 4) == 0);
        if (!no_mainframe) mainframe.setVisible((f & 8) == 0);
        mainframe.validate();
      }
    });
  }

  /** Main frame state: 0 normal, 1 maximized, 2 minimized. */
  public void __gr_size(int modus)
  {
    __gr_mainsize(modus == 1 ? 2 : (modus == 2 ? 3 : 4), -1, -1, 0, 0, 0);
  }

  // ------------------------------------------------------------------ split windows

  /**
   * Splits window nr (index in windows; 0 the main window): mode 0 side by side, 1 one above the
   * other; splitpos < 1 a share of the size, else the column (row) of the divider. The new part
   * gets a mask, list or tree view through its split handle, which is returned (-1: no window).
   */
  public int __split_window(int clientmode, Object prog, int nr, int mode, double splitpos)
  {
    final EbusWindow ew = fensterNr(nr);
    if (ew == null) return -1;
    final int handle;
    synchronized (windows_sync) { handle = ++split_zaehler; }
    final int orientation = mode == 1 ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT;
    final double pos = splitpos;
    Runnable r = new Runnable() {
      public void run()
      {
        Container ziel;
        Component alt;
        if (ew == mainEbusWindow)
        {
          if (ew.splitpanes.size() == 0)
          {
            alt = mainframe_ScrollPane;
            haupt_Panel.remove(mainframe_ScrollPane);
            split_Panel.removeAll();
            haupt_Panel.add(split_Panel, BorderLayout.CENTER);
          }
          else
          {
            alt = split_Panel.getComponent(0);
            split_Panel.remove(alt);
          }
          ziel = split_Panel;
        }
        else
        {
          ziel = ((RootPaneContainer) ew.window).getContentPane();
          alt = ziel.getComponentCount() > 0 ? ziel.getComponent(0) : new JPanel();
          ziel.remove(alt);
          ziel.setLayout(new BorderLayout());
        }
        EbusSplitPane esp = new EbusSplitPane(Ebus.this, ew, handle, orientation, alt);
        ew.splitpanes.add(esp);
        ziel.add(esp, BorderLayout.CENTER);
        ziel.validate();
        if (pos > 0.0 && pos < 1.0)
        {
          esp.setResizeWeight(pos);
          esp.setDividerLocation(pos);
        }
        else if (pos >= 1.0)
          esp.setDividerLocation(orientation == JSplitPane.HORIZONTAL_SPLIT
                                 ? (int) ((pos - 1.0) * pixel_spalte)
                                 : (int) ((pos - 1.0) * (pixel_zeile + zeilen_abstand)));
        if (ew.window != null) ew.window.validate();
        ziel.repaint();
      }
    };
    try
    {
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      exception(e);
      return -1;
    }
    return handle;
  }

  private EbusSplitPane splitPaneMitNummer(int handle)
  {
    synchronized (windows_sync)
    {
      for (int i = 0; i < windows.size(); i++)
      {
        EbusWindow ew = (EbusWindow) windows.elementAt(i);
        for (int j = 0; j < ew.splitpanes.size(); j++)
        {
          EbusSplitPane esp = (EbusSplitPane) ew.splitpanes.elementAt(j);
          if (esp.splitPaneNr == handle) return esp;
        }
      }
    }
    return null;
  }

  /**
   * Split pane handle: was 0 divider position in columns (rows), 1 sets it to wert, 2 width of the
   * new part in columns, 3 its height in rows, 4 the focused split handle. -1: no such split pane.
   */
  public double __split_window_info(int handle, int was, double wert)
  {
    if (was == 4)
    {
      EbusWindow ew = getAktWindow();
      return ew == null ? 0 : ew.focus_splithandle;
    }
    final EbusSplitPane esp = splitPaneMitNummer(handle);
    if (esp == null) return -1;
    boolean hori = esp.getOrientation() == JSplitPane.HORIZONTAL_SPLIT;
    double einheit = hori ? pixel_spalte : (pixel_zeile + zeilen_abstand);
    switch (was)
    {
      case 0: return esp.getDividerLocation() / einheit + 1.0;
      case 1:
        final int px = (int) ((wert - 1.0) * einheit);
        SwingUtilities.invokeLater(new Runnable() {
          public void run() { esp.setDividerLocation(px); }
        });
        return wert;
      case 2: return esp.neucomp.getWidth() / (double) Math.max(1, pixel_spalte);
      case 3: return esp.neucomp.getHeight() / (double) Math.max(1, pixel_zeile + zeilen_abstand);
    }
    return -1;
  }

  /** Removes split pane handle: its content (mask) is ended and the old part fills the window again. */
  public int __remove_split_window(int handle)
  {
    final EbusSplitPane esp = splitPaneMitNummer(handle);
    if (esp == null) return -1;
    final EbusWindow ew = esp.ebusWindow;
    ew.splitpanes.removeElement(esp);
    if (ew.focus_splithandle == handle)
    {
      ew.focus_splithandle = -1;
      ew.focus_panel = ew.panel;
      ew.split_object = null;
    }
    if (esp.object instanceof EbusMask) ((EbusMask) esp.object).maskeBeenden(1, null);
    Runnable r = new Runnable() {
      public void run()
      {
        Container ziel = esp.getParent();
        Component alt = esp.getLeftComponent();
        if (ziel == null) return;
        ziel.remove(esp);
        if (ziel == split_Panel && ew == mainEbusWindow && ew.splitpanes.size() == 0)
        {
          haupt_Panel.remove(split_Panel);
          haupt_Panel.add(mainframe_ScrollPane, BorderLayout.CENTER);
          haupt_Panel.revalidate();
          haupt_Panel.repaint();
        }
        else if (alt != null)
        {
          if (ziel instanceof JSplitPane) ((JSplitPane) ziel).setLeftComponent(alt);
          else ziel.add(alt, BorderLayout.CENTER);
          ziel.validate();
          ziel.repaint();
        }
        setWindowFocus(1);
      }
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeLater(r);
    return 0;
  }

  /**
   * Focus to the next (richtung 1) or previous (-1) part of split window ew; aktuell is the split
   * handle of the part that has the focus (any other value: the window's own part).
   */
  public void next_splitpane(int richtung, int aktuell, EbusWindow ew)
  {
    if (ew == null) return;
    int n = ew.splitpanes.size();
    int idx = 0;
    for (int j = 0; j < n; j++)
      if (((EbusSplitPane) ew.splitpanes.elementAt(j)).splitPaneNr == aktuell) idx = j + 1;
    int neu = ((idx + richtung) % (n + 1) + (n + 1)) % (n + 1);
    // skip empty parts
    for (int k = 0; k < n && neu > 0 && ((EbusSplitPane) ew.splitpanes.elementAt(neu - 1)).object == null; k++)
      neu = ((neu + richtung) % (n + 1) + (n + 1)) % (n + 1);
    if (neu == 0)
    {
      ew.focus_splithandle = -1;
      ew.focus_panel = ew.panel;
      ew.split_object = null;
      akt_splithandle = 0;
    }
    else
    {
      EbusSplitPane esp = (EbusSplitPane) ew.splitpanes.elementAt(neu - 1);
      ew.focus_splithandle = esp.splitPaneNr;
      ew.split_object = esp.object;
      ew.focus_panel = (esp.object instanceof EbusMask) ? ((EbusMask) esp.object).panel : esp.neucomp;
      akt_splithandle = esp.splitPaneNr;
    }
    synchronized (windows_sync)
    {
      for (int i = 0; i < windows.size(); i++) ((EbusWindow) windows.elementAt(i)).hasFocus = false;
      ew.hasFocus = true;
    }
    setWindowFocus(1);
  }

  // ------------------------------------------------------------------ tab controls

  /**
   * Tab control in the current mask (program mask saveMaske) at zeile/spalte, hoehe x breite, one
   * card per mask of maskenNummern ("2;3;5"): the program builds them through __masken. warten 1:
   * returns when the tab control has ended. reiter: tabs per row (< 1 wrap/scroll). 0 ok, 7804 no
   * mask to put it in. prog: the calling program (two-tier: its client builds it).
   */
  public int __tabcon(int saveMaske, int unterprogNr, Object prog, int warten, int exitMacroNr, int splithandle,
                      int typ, double zeile, double spalte, double hoehe, double breite, int reiter,
                      String maskenNummern)
  {
    if (prog instanceof Ebusconfig_2T && ((Ebusconfig_2T) prog).client != null)
    {
      try
      {
        Vector v5 = (this instanceof EbusMain) ? ((EbusMain) this).v5 : new Vector(1, 1);
        if (this instanceof EbusMain) ((EbusMain) this).v5 = new Vector(10, 10);
        return ((Ebusconfig_2T) prog).client.__tabcon_cl(saveMaske, unterprogNr, warten, exitMacroNr, splithandle,
                 typ, zeile, spalte, hoehe, breite, reiter, maskenNummern, null, null, v5);
      }
      catch (Exception e)
      {
        exception(e);
        return -1;
      }
    }
    return tabconStarten(saveMaske, unterprogNr, warten, exitMacroNr, splithandle, typ, zeile, spalte, hoehe,
                         breite, reiter, maskenNummern, null);
  }

  /**
   * Client side of __tabcon; titel: card titles (null: the mask titles), onEventRetcodes: event
   * bindings, anzeigen: display commands of the server program.
   */
  public int __tabconClient(int saveMaske, int unterprogNr, int warten, int exitMacroNr, int splithandle, int typ,
                            double zeile, double spalte, double hoehe, double breite, int reiter,
                            String maskenNummern, Vector titel, Vector onEventRetcodes, Vector anzeigen)
  {
    if (onEventRetcodes != null) __setOnEventRetcode(onEventRetcodes);
    if (anzeigen != null && anzeigen.size() > 0) verarbeite_display(anzeigen);
    return tabconStarten(saveMaske, unterprogNr, warten, exitMacroNr, splithandle, typ, zeile, spalte, hoehe,
                         breite, reiter, maskenNummern, titel);
  }

  private int tabconStarten(int saveMaske, int unterprogNr, int warten, int exitMacroNr, int splithandle, int typ,
                            double zeile, double spalte, double hoehe, double breite, int reiter,
                            String maskenNummern, final Vector titel)
  {
    EbusMask fm = fokusMaske();
    // the calling mask saveMaske, also while the focus is still on its way to its window
    if (fm == null || fm.masknr1 != saveMaske)
    {
      EbusMask n = maskeMitNummer(saveMaske);
      if (n != null) fm = n;
    }
    final EbusMask m = fm;
    if (m == null) return 7804;
    final EbusTabControl tc = new EbusTabControl(this, saveMaske, unterprogNr, warten, exitMacroNr, splithandle,
                                                 typ, zeile, spalte, hoehe, breite, reiter, maskenNummern);
    // the calling mask's window, not the current one: a late focus event may still mark another
    EbusWindow ew = m.ebusWindow;
    tc.frame = (ew != null && ew.window != null) ? ew.window : mainframe;
    tc.ebusmask = m;
    int nr;
    synchronized (windows_sync) { nr = ++tabcon_zaehler; }
    tc.tabcontrolNr = nr;
    tabcontrols.add(tc);
    final double f_zeile = zeile, f_spalte = spalte;
    Runnable einbauen = new Runnable() {
      public void run()
      {
        tc.ebusfield = m.add(f_zeile, f_spalte, tc);
        m.panel.add(tc, tc);
        m.panel.revalidate();
      }
    };
    try
    {
      if (SwingUtilities.isEventDispatchThread()) einbauen.run();
      else SwingUtilities.invokeAndWait(einbauen);
    }
    catch (Exception e) { exception(e); }

    // the program builds the cards; each joins through startMaske
    tc.holeMasken(nr);
    if (tc.splithandle > 0 && tc.ebusWindow == null) tc.ebusWindow = m.ebusWindow;

    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (titel != null)
          for (int i = 0; i < titel.size() && i < tc.tabbedPane.getTabCount(); i++)
            if (titel.elementAt(i) != null) tc.tabbedPane.setTitleAt(i, "" + titel.elementAt(i));
        if (tc.masken.size() == 0) return;
        tc.start(m);
      }
    });
    if (warten != 1) return 0;
    synchronized (tc.beendet_sync)
    {
      while (!tc.beendet)
      {
        try { tc.beendet_sync.wait(); }
        catch (InterruptedException e) { break; }
      }
    }
    return 0;
  }

  /** The newest tab control (the one of the current window first). */
  private EbusTabControl aktTabcon()
  {
    EbusWindow ew = getAktWindow();
    if (ew != null && ew.getObject() instanceof EbusTabControl) return (EbusTabControl) ew.getObject();
    if (tabcontrols.size() == 0) return null;
    return (EbusTabControl) tabcontrols.lastElement();
  }

  /** Card masknr1 of the current tab control: flag 0 locks, 1 unlocks, 2 shows it (focus on feldnr). */
  public int __activateTabcon(int flag, int masknr1, int feldnr)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__activateTabcon_cl(flag, masknr1, feldnr); } catch (Exception e) { exception(e); return -1; } }
    final EbusTabControl tc = aktTabcon();
    if (tc == null) return 7804;
    final int f = flag, m = masknr1, fnr = feldnr;
    final int[] ret = new int[1];
    Runnable r = new Runnable() {
      public void run() { ret[0] = tc.activate(f, m, fnr); }
    };
    try
    {
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      exception(e);
      return -1;
    }
    return ret[0];
  }

  public int __activateTabconClient(int flag, int masknr1, int feldnr)
  {
    return __activateTabcon(flag, masknr1, feldnr);
  }

  /**
   * Window of program unterprogNr (fenster 0: its newest window, else that depth; titel, if given,
   * must match): modus 0 brings it to the front with the focus, 1 also lays it out again after
   * changed settings. 0 ok, -1 no such window.
   */
  public int __activate(int unterprogNr, int fenster, String titel, int modus)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__activate_cl(unterprogNr, fenster, titel, modus); } catch (Exception e) { exception(e); return -1; } }
    EbusWindow gefunden = null;
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0 && gefunden == null; i--)
      {
        EbusWindow ew = (EbusWindow) windows.elementAt(i);
        if (fenster > 0 && i != fenster) continue;
        Object o = ew.object;
        int up = -1;
        String t = null;
        if (o instanceof EbusMask) { up = ((EbusMask) o).unterprogNr; t = ((EbusMask) o).ueb; }
        else if (o instanceof EbusTabControl && ((EbusTabControl) o).ebusmask != null)
        { up = ((EbusTabControl) o).ebusmask.unterprogNr; t = ((EbusTabControl) o).ebusmask.ueb; }
        if (up != unterprogNr && !(fenster > 0)) continue;
        if (titel != null && !titel.equals("") && (t == null || !t.equals(titel))) continue;
        gefunden = ew;
      }
      if (gefunden == null) return -1;
      for (int i = 0; i < windows.size(); i++) ((EbusWindow) windows.elementAt(i)).hasFocus = false;
      gefunden.hasFocus = true;
    }
    final EbusWindow ew = gefunden;
    final int f_modus = modus;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (ew.window != null)
        {
          if (f_modus == 1)
          {
            ew.window.invalidate();
            ew.window.validate();
            ew.window.repaint();
          }
          ew.window.toFront();
        }
        setWindowFocus(1);
      }
    });
    return 0;
  }


  // =====================================================================================
  // Screen part 2: drawing, fonts, colours, look and feel, locale, message boxes, lists,
  // list boxes, tree view, list view, choosers, mail/documents, print helpers, client files.
  // (fully qualified names for everything outside java.awt/java.util/java.io/javax.swing)
  // =====================================================================================


  // ---------------------------------------------------------------- helpers

  /** Runs r on the event thread and returns when it has run. */
  private void aufEdt(Runnable r)
  {
    if (SwingUtilities.isEventDispatchThread()) { r.run(); return; }
    try { SwingUtilities.invokeAndWait(r); }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      if (e.getCause() instanceof Exception) exception((Exception)e.getCause());
      else exception(e);
    }
    catch (Exception e) { exception(e); }
  }

  /** Waits on sync until fertig holds; on the event thread events keep being dispatched. */
  private void wartenBisFertig(final Object sync, final java.util.function.BooleanSupplier fertig, final String name)
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      Thread t = new Thread(new Runnable() {
        public void run() { wartenBisFertig(sync, fertig, name); loop.exit(); }
      });
      t.start();
      loop.enter();
      return;
    }
    synchronized (sync)
    {
      while (!fertig.getAsBoolean())
      {
        waitMapPut(name);
        try { sync.wait(); }
        catch (InterruptedException e) { break; }
        finally { waitMapPut(""); }
      }
    }
  }

  /** Window for drawing: fenster < 0 the current window, else the window at that depth. */
  private EbusWindow grFenster(int fenster)
  {
    synchronized (windows_sync)
    {
      if (fenster >= 0 && fenster < windows.size()) return (EbusWindow)windows.elementAt(fenster);
    }
    EbusWindow w = getAktWindow();
    if (w == null) w = (EbusWindow)windows.elementAt(0);
    return w;
  }

  /** Panel of a window that paint objects are drawn on. */
  private JPanel grPanel(EbusWindow w)
  {
    // a tab control in the window: the card shown (its mask draws there)
    EbusMask m = fokusMaske();
    if (m != null && m.tabcontrolNr > 0 && m.ebusWindow == w && m.panel != null) return m.panel;
    if (w.focus_panel != null) return w.focus_panel;
    if (w.panel != null) return w.panel;
    if (w.object instanceof EbusMask && ((EbusMask)w.object).panel != null) return ((EbusMask)w.object).panel;
    return mainframe_Panel;
  }

  /** Adds a paint object to a window and repaints the area it covers. */
  private int grZeichnen(EbusWindow w, EbusPaintObject po)
  {
    synchronized (w.paintObjects) { w.paintObjects.add(po); }
    final JPanel p = po.panel;
    final Rectangle r = po.paintrect;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { if (r != null) p.repaint(r); else p.repaint(); }
    });
    return 0;
  }

  /** Colour from 0-255 parts; null when a part is negative (= standard colour). */
  private static Color farbeAus(int r, int g, int b)
  {
    if (r < 0 || g < 0 || b < 0) return null;
    return new Color(Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
  }

  /** Mask with the given program mask number (masknr1) in the windows or the tab controls. */
  private EbusMask sucheMaske(int masknr1)
  {
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0; i--)
      {
        Object o = ((EbusWindow)windows.elementAt(i)).object;
        if (o instanceof EbusMask && (((EbusMask)o).masknr1 == masknr1 || masknr1 <= 0)) return (EbusMask)o;
      }
    }
    for (int i = 0; i < tabcontrols.size(); i++)
    {
      Vector m = ((EbusTabControl)tabcontrols.elementAt(i)).masken;
      for (int j = 0; j < m.size(); j++)
        if (m.elementAt(j) instanceof EbusMask && ((EbusMask)m.elementAt(j)).masknr1 == masknr1) return (EbusMask)m.elementAt(j);
    }
    if (akt_ebusmask != null && (masknr1 <= 0 || akt_ebusmask.masknr1 == masknr1)) return akt_ebusmask;
    return null;
  }

  /** Field fnr (1-based, 0 = current field) of the current mask. */
  private EbusMask.EbusField aktFeld(int fnr)
  {
    EbusMask m = akt_ebusmask;
    if (m == null) return null;
    if (fnr <= 0) fnr = m.aktuelles_feld;
    if (fnr < 1 || fnr > m.felder.size()) return null;
    return (EbusMask.EbusField)m.felder.elementAt(fnr - 1);
  }

  /** The open list: the newest window's or split pane's EbusSelecta, else a list in the current mask. seltyp 0 = any type. */
  private EbusSelecta sucheSelecta(int seltyp)
  {
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0; i--)
      {
        EbusWindow w = (EbusWindow)windows.elementAt(i);
        if (w.beendet) continue;
        Object o = w.object;
        if (o instanceof EbusSelecta && (seltyp == 0 || ((EbusSelecta)o).seltyp == seltyp)) return (EbusSelecta)o;
        if (w.ebusSelecta != null && (seltyp == 0 || w.ebusSelecta.seltyp == seltyp)) return w.ebusSelecta;
        for (int j = 0; j < w.splitpanes.size(); j++)
        {
          Object so = ((EbusSplitPane)w.splitpanes.elementAt(j)).object;
          if (so instanceof EbusSelecta && (seltyp == 0 || ((EbusSelecta)so).seltyp == seltyp)) return (EbusSelecta)so;
        }
      }
    }
    // a list embedded in the current mask (a field of type S)
    EbusMask m = fokusMaske();
    if (m != null)
    {
      for (int i = m.felder.size() - 1; i >= 0; i--)
      {
        EbusSelecta s = ((EbusMask.EbusField)m.felder.elementAt(i)).ebusSelecta;
        if (s != null && !s.beendet && (seltyp == 0 || s.seltyp == seltyp)) return s;
      }
    }
    return null;
  }

  /** Keeps a setting in ebus.ini, section Ebus. */
  private void iniSichern(String key, String wert)
  {
    if (noIni) return;
    writeIniFileData("Ebus", key, wert);
  }

  /** Repaints the main frame and every open window after a font, colour or look change. */
  private void allesNeuZeichnen(final boolean komponentenbaum)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Vector ws;
        synchronized (windows_sync) { ws = new Vector(windows); }
        if (mainframe != null)
        {
          if (komponentenbaum) SwingUtilities.updateComponentTreeUI(mainframe);
          mainframe.validate();
          mainframe.repaint();
        }
        for (int i = 0; i < ws.size(); i++)
        {
          Window win = ((EbusWindow)ws.elementAt(i)).window;
          if (win == null || win == mainframe) continue;
          if (komponentenbaum) SwingUtilities.updateComponentTreeUI(win);
          win.validate();
          win.repaint();
        }
      }
    });
  }

  // ---------------------------------------------------------------- drawing
  // The first argument of the drawing calls is the caller's macro context and the second its
  // program object; drawing locally needs neither. The last int names the window (-1 = current).

  public int __gr_circle(int ctx, Object prog, double zeile, double spalte, double radius, double staerke,
                         int fuellen, int r, int g, int b, int fenster)
  {
    EbusWindow w = grFenster(fenster);
    return grZeichnen(w, new EbusPaintObject(this, grPanel(w), zeile, spalte, radius, (int)staerke, fuellen, r, g, b));
  }

  public int __gr_fillrect(int ctx, Object prog, double zeile, double spalte, double hoehe, double breite,
                           int r, int g, int b, int fenster)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__gr_fillrect_cl(ctx, zeile, spalte, hoehe, breite, r, g, b, fenster); } catch (Exception e) { exception(e); return -1; } }
    EbusWindow w = grFenster(fenster);
    return grZeichnen(w, new EbusPaintObject(this, grPanel(w), zeile, spalte, hoehe, breite, r, g, b));
  }

  public int __gr_fillrect_gradient(int ctx, Object prog, double zeile, double spalte, double hoehe, double breite,
                                    int r1, int g1, int b1, int r2, int g2, int b2, int richtung, int fenster)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__gr_fillrect_gradient_cl(ctx, zeile, spalte, hoehe, breite, r1, g1, b1, r2, g2, b2, richtung, fenster); } catch (Exception e) { exception(e); return -1; } }
    EbusWindow w = grFenster(fenster);
    return grZeichnen(w, new EbusPaintObject(this, grPanel(w), zeile, spalte, hoehe, breite, r1, g1, b1, r2, g2, b2, richtung));
  }

  public int __gr_line(int ctx, Object prog, double zeile, double spalte, double laenge_y, double laenge_x,
                       int staerke, int r, int g, int b, int fenster)
  {
    EbusWindow w = grFenster(fenster);
    return grZeichnen(w, new EbusPaintObject(this, grPanel(w), zeile, spalte, laenge_y, laenge_x, staerke, r, g, b));
  }

  /** Output position for the next print in the window (row/column; pixel_y/pixel_x >= 0 give it in pixels). */
  public void __gr_cursor(int ctx, Object prog, double zeile, double spalte, int pixel_y, int pixel_x)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_cursor_cl(ctx, zeile, spalte, pixel_y, pixel_x); } catch (Exception e) { exception(e); } return; }
    EbusWindow w = grFenster(-1);
    if (pixel_y >= 0) zeile = pixel_y / (double)(pixel_zeile + zeilen_abstand) + 1;
    if (pixel_x >= 0) spalte = pixel_x / (double)pixel_spalte + 1;
    if (zeile >= 1) w.cursy = (int)zeile;
    if (spalte >= 1) w.cursx = (int)spalte;
  }

  /** Sets entry nr of the colour table. */
  public void __gr_rgb(int ctx, Object prog, int r, int g, int b, int nr)
  {
    if (nr < 0 || nr >= color.length) return;
    color[nr] = farbeAus(r, g, b);
  }

  /** Sets colour pair nr (foreground/background indices into the colour table). */
  public void __setColor(int ctx, Object prog, int nr, int vordergrund, int hintergrund)
  {
    if (nr < 0 || nr >= ebusColor.length) return;
    ebusColor[nr] = new EbusColor(vordergrund, hintergrund);
  }

  /**
   * Draws a chart as a picture into the window: typ "B" bars, "L" lines, "P" pie; werte and
   * beschriftung are ';' lists, farben "r,g,b;..." per value, titel above, the rest of the
   * arguments are axis texts (x, y). Returns 0, 7500 when there is nothing to draw.
   */
  public int __gr_graphic(String typ, int fenster, double zeile, double spalte, double hoehe, double breite,
                          String werte, String beschriftung, String titel, String farben, String xText, String yText,
                          String s9, String s10, String s11, String s12, String s13, String s14)
  {
    int anz = werte.trim().length() == 0 ? 0 : EbusStatic.__instcount(werte, ";") + 1;
    int h = (int)(hoehe * (pixel_zeile + zeilen_abstand));
    int br = (int)(breite * pixel_spalte);
    if (anz == 0 || h <= 0 || br <= 0) return 7500;
    double[] v = new double[anz];
    double max = 0, summe = 0;
    for (int i = 0; i < anz; i++)
    {
      v[i] = __atod(EbusStatic.substr(werte, ";", i + 1));
      if (v[i] > max) max = v[i];
      summe += Math.abs(v[i]);
    }
    if (max <= 0) max = 1;
    java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(br, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2 = bi.createGraphics();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Font f = standard_font != null ? standard_font : new Font(eb_fontname, Font.PLAIN, eb_fonthoehe);
    g2.setFont(f);
    FontMetrics fm = g2.getFontMetrics();
    int oben = titel.length() > 0 ? fm.getHeight() + 2 : 2;
    int unten = fm.getHeight() + 2 + (xText.length() > 0 ? fm.getHeight() : 0);
    int links = yText.length() > 0 ? fm.getHeight() + 4 : 4;
    g2.setColor(Color.black);
    if (titel.length() > 0) g2.drawString(titel, (br - fm.stringWidth(titel)) / 2, fm.getAscent());
    int ph = h - oben - unten, pw = br - links - 4;
    Color[] c = new Color[anz];
    for (int i = 0; i < anz; i++)
    {
      String fs = EbusStatic.substr(farben, ";", i + 1);
      c[i] = farbeAus(__atoi(EbusStatic.substr(fs, ",", 1)), __atoi(EbusStatic.substr(fs, ",", 2)), __atoi(EbusStatic.substr(fs, ",", 3)));
      if (fs.trim().length() == 0 || c[i] == null) c[i] = Color.getHSBColor((float)i / anz, 0.6f, 0.9f);
    }
    if (typ.toUpperCase().startsWith("P"))
    {
      int d = Math.min(ph, pw), winkel = 0;
      for (int i = 0; i < anz; i++)
      {
        int w = (int)Math.round(Math.abs(v[i]) * 360 / (summe == 0 ? 1 : summe));
        if (i == anz - 1) w = 360 - winkel;
        g2.setColor(c[i]);
        g2.fillArc(links + (pw - d) / 2, oben, d, d, winkel, w);
        winkel += w;
      }
    }
    else
    {
      g2.setColor(Color.black);
      g2.drawLine(links, oben, links, oben + ph);
      g2.drawLine(links, oben + ph, links + pw, oben + ph);
      int sw = pw / anz;
      int xa = -1, ya = -1;
      for (int i = 0; i < anz; i++)
      {
        int vh = (int)(Math.max(v[i], 0) * ph / max);
        g2.setColor(c[i]);
        if (typ.toUpperCase().startsWith("L"))
        {
          int x = links + i * sw + sw / 2, y = oben + ph - vh;
          if (xa >= 0) g2.drawLine(xa, ya, x, y);
          g2.fillOval(x - 2, y - 2, 5, 5);
          xa = x; ya = y;
        }
        else g2.fillRect(links + i * sw + 2, oben + ph - vh, Math.max(sw - 4, 1), vh);
        String t = EbusStatic.substr(beschriftung, ";", i + 1);
        g2.setColor(Color.black);
        g2.drawString(t, links + i * sw + (sw - fm.stringWidth(t)) / 2, oben + ph + fm.getAscent() + 1);
      }
      if (xText.length() > 0) g2.drawString(xText, links + (pw - fm.stringWidth(xText)) / 2, h - fm.getDescent());
      if (yText.length() > 0)
      {
        Graphics2D g3 = (Graphics2D)g2.create();
        g3.rotate(-Math.PI / 2);
        g3.drawString(yText, -(oben + (ph + fm.stringWidth(yText)) / 2), fm.getAscent());
        g3.dispose();
      }
    }
    g2.dispose();
    EbusWindow w = grFenster(fenster);
    int py = (int)((zeile - 1) * (pixel_zeile + zeilen_abstand) + 1);
    int px = (int)((spalte - 1) * pixel_spalte);
    return grZeichnen(w, new EbusPaintObject(this, grPanel(w), zeile, spalte, py, px, bi));
  }

  /** Removes the charts (picture objects of __gr_graphic) at row/column; returns how many. */
  public int __gr_remove_graphic(double zeile, double spalte)
  {
    int anz = 0;
    synchronized (windows_sync)
    {
      for (int i = 0; i < windows.size(); i++)
      {
        EbusWindow w = (EbusWindow)windows.elementAt(i);
        synchronized (w.paintObjects)
        {
          for (int j = w.paintObjects.size() - 1; j >= 0; j--)
          {
            EbusPaintObject po = (EbusPaintObject)w.paintObjects.elementAt(j);
            if (po.typ == 8 && po.zeile == zeile && po.spalte == spalte)
            {
              w.paintObjects.removeElementAt(j);
              anz++;
              final JPanel p = po.panel;
              SwingUtilities.invokeLater(new Runnable() { public void run() { p.repaint(); } });
            }
          }
        }
      }
    }
    return anz;
  }

  /**
   * Loads a picture into the window fenster (-1 current) at row/column; pic is the picture sent
   * by the server (null: load bild here). loeschen 1 first removes pictures at the same place.
   * Returns 0 or 7500 when the picture cannot be loaded.
   */
  public int __load_picture_Client(Object prog, double zeile, double spalte, double laenge_y, double laenge_x,
                                   int modus, int loeschen, String bild, int fenster, int splithandle, ImageIcon pic)
  {
    EbusWindow w = grFenster(fenster);
    JPanel panel = grPanel(w);
    if (splithandle > 0)
    {
      for (int i = 0; i < w.splitpanes.size(); i++)
      {
        EbusSplitPane sp = (EbusSplitPane)w.splitpanes.elementAt(i);
        if (sp.splitPaneNr == splithandle && sp.panel != null) panel = sp.panel;
      }
    }
    if (loeschen == 1) bilderEntfernen(w, null, zeile, spalte);
    EbusPaintObject po = new EbusPaintObject(this, panel, zeile, spalte, laenge_y, laenge_x, modus, loeschen, bild, pic);
    int rc = po.loadPicture(this, pic != null ? 1 : 0);
    if (rc != 0) return rc;
    return grZeichnen(w, po);
  }

  /** Removes pictures (typ 4) named bild (null: any) at row/column (<= 0: anywhere). */
  private int bilderEntfernen(EbusWindow w, String bild, double zeile, double spalte)
  {
    int anz = 0;
    synchronized (w.paintObjects)
    {
      for (int j = w.paintObjects.size() - 1; j >= 0; j--)
      {
        EbusPaintObject po = (EbusPaintObject)w.paintObjects.elementAt(j);
        if (po.typ != 4) continue;
        if (bild != null && !bild.equals(po.bild)) continue;
        if (zeile > 0 && po.zeile != zeile) continue;
        if (spalte > 0 && po.spalte != spalte) continue;
        w.paintObjects.removeElementAt(j);
        anz++;
        final JPanel p = po.panel;
        SwingUtilities.invokeLater(new Runnable() { public void run() { p.repaint(); } });
      }
    }
    return anz;
  }

  /** Moves the picture bild to a new place and size; returns 0 or 7500 when it is not shown. */
  public int __move_picture_Client(String bild, double zeile, double spalte, double laenge_y, double laenge_x, int fenster)
  {
    EbusWindow w = grFenster(fenster);
    EbusPaintObject alt = null;
    synchronized (w.paintObjects)
    {
      for (int j = 0; j < w.paintObjects.size(); j++)
      {
        EbusPaintObject po = (EbusPaintObject)w.paintObjects.elementAt(j);
        if (po.typ == 4 && bild.equals(po.bild)) alt = po;
      }
    }
    if (alt == null) return 7500;
    bilderEntfernen(w, bild, alt.zeile, alt.spalte);
    EbusPaintObject po = new EbusPaintObject(this, alt.panel, zeile, spalte, laenge_y, laenge_x, 1, 0, bild, null);
    int rc = po.loadPicture(this, 0);
    if (rc != 0) return rc;
    return grZeichnen(w, po);
  }

  /** Removes the picture bild (at row/column when given); returns 0 or 7500 when none was shown. */
  public int __remove_picture_Client(String bild, double zeile, double spalte, int fenster)
  {
    return bilderEntfernen(grFenster(fenster), bild, zeile, spalte) > 0 ? 0 : 7500;
  }

  /** Shows picture neu wherever picture alt is shown; returns the number of pictures replaced. */
  public int __substitute_image(String alt, String neu)
  {
    int anz = 0;
    Vector ws;
    synchronized (windows_sync) { ws = new Vector(windows); }
    for (int i = 0; i < ws.size(); i++)
    {
      EbusWindow w = (EbusWindow)ws.elementAt(i);
      synchronized (w.paintObjects)
      {
        for (int j = 0; j < w.paintObjects.size(); j++)
        {
          EbusPaintObject po = (EbusPaintObject)w.paintObjects.elementAt(j);
          if (po.typ != 4 || !alt.equals(po.bild)) continue;
          po.bild = neu;
          if (po.loadPicture(this, 0) != 0) { po.bild = alt; po.loadPicture(this, 0); continue; }
          anz++;
          final JPanel p = po.panel;
          SwingUtilities.invokeLater(new Runnable() { public void run() { p.repaint(); } });
        }
      }
    }
    return anz;
  }

  /**
   * Size of picture bild: d1 height, d2 width, in rows/columns (modus 1) or pixels; fitted into
   * w x h pixels (aspect kept) when both are > 0. i1 = 0, or 7500 when it cannot be loaded.
   */
  public EbusRetcode __gr_get_bitmapsize_client(String bild, int x, int y, int w, int h, int modus)
  {
    ImageIcon ic = EbusImage.getImageIcon(this, bild, true, eb_picture_caching > 0, false);
    if (ic == null || ic.getIconWidth() <= 0) return new EbusRetcode(0, 0, 7500);
    double bh = ic.getIconHeight(), bb = ic.getIconWidth();
    if (w > 0 && h > 0)
    {
      double f = Math.min(w / bb, h / bh);
      bh *= f; bb *= f;
    }
    if (modus == 1) return new EbusRetcode(bh / (pixel_zeile + zeilen_abstand), bb / pixel_spalte, 0);
    return new EbusRetcode(bh, bb, 0);
  }

  // ---------------------------------------------------------------- fonts

  /** Style bits of the field font (1 fixed, 2 bold, 4 italic). */
  public void __gr_fieldfont(int style)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_fieldfont_cl(style); } catch (Exception e) { exception(e); } return; }
    eb_field_font = style;
    field_font = fontErzeugen(1.0, style);
    iniSichern("fieldfont", "" + style);
    maskenNeu(0, true);
    allesNeuZeichnen(false);
  }

  /** Style bits of the text (label) font (1 fixed, 2 bold, 4 italic). */
  public void __gr_textfont(int style)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_textfont_cl(style); } catch (Exception e) { exception(e); } return; }
    iniSichern("textfont", "" + style);
    eb_text_font = style;
    standard_font = fontErzeugen(1.0, style);
    maskenNeu(0, true);
    allesNeuZeichnen(false);
  }

  /** Style bits of the list font (1 fixed, 2 bold, 4 italic). */
  public void __gr_selectfont(int style)
  {
    // two-tier server: the screen is the client's (no call of its own: client variable 11)
    if (ist_2T && !ist_client && client != null)
    { try { client.client_var_setzen_cl(11, style); } catch (Exception e) { exception(e); } return; }
    eb_select_font = style;
    select_font = fontErzeugen(1.0, style);
    if (mainframe != null && mainframe.getContentPane().getGraphics() != null)
      select_fontMetrics = mainframe.getContentPane().getGraphics().getFontMetrics(select_font);
    iniSichern("selectfont", "" + style);
  }

  /** Menu font style: 1 bold, 2 italic. */
  public void __gr_menuefont(int style)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_menuefont_cl(style); } catch (Exception e) { exception(e); } return; }
    iniSichern("menufontstyle", "" + style);
    menueFontSetzen(null, style, -1);
  }

  public void __gr_menuefontheight(int hoehe)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_menuefontheight_cl(hoehe); } catch (Exception e) { exception(e); } return; }
    iniSichern("menufontheight", "" + hoehe);
    menueFontSetzen(null, -1, hoehe);
  }

  public void __gr_menuefontname(String name)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_menuefontname_cl(name); } catch (Exception e) { exception(e); } return; }
    name = name.trim();
    iniSichern("menufont", name);
    menueFontSetzen(name, -1, -1);
  }

  /** Builds the menu font from the given parts (null / -1: keep) and gives it to the menus. */
  private void menueFontSetzen(String name, int style, int hoehe)
  {
    if (name == null || name.length() == 0) name = menuFont != null ? menuFont.getName() : eb_fontname;
    if (style < 0) style = menuFont != null ? menuFont.getStyle() : Font.PLAIN;
    if (hoehe <= 0) hoehe = menuFont != null ? menuFont.getSize() : eb_fonthoehe;
    menuFont = new Font(name, style & (Font.BOLD | Font.ITALIC), hoehe);
    UIManager.put("Menu.font", menuFont);
    UIManager.put("MenuItem.font", menuFont);
    UIManager.put("PopupMenu.font", menuFont);
    final Font f = menuFont;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (mainframe == null || mainframe.getJMenuBar() == null) return;
        JMenuBar mb = mainframe.getJMenuBar();
        for (int i = 0; i < mb.getMenuCount(); i++)
        {
          JMenu m = mb.getMenu(i);
          if (m == null) continue;
          m.setFont(f);
          for (int j = 0; j < m.getItemCount(); j++) if (m.getItem(j) != null) m.getItem(j).setFont(f);
        }
        mb.revalidate();
        mb.repaint();
      }
    });
  }

  /** Font height of the masks in points; row and column size follow it. */
  public void __gr_fontheight(int hoehe)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_fontheight_cl(hoehe); } catch (Exception e) { exception(e); } return; }
    if (hoehe <= 0) return;
    eb_fonthoehe = hoehe;
    iniSichern("fontheight", "" + hoehe);
    schriftNeuAufbauen();
    // the main frame takes the size that fits the new cell size
    __setMainSize(0, 0);
  }

  /** Width factor of the proportional (art 0) or fixed (art 1) font. */
  public void __gr_fontwidth(int art, double faktor)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gr_fontwidth_cl(art, faktor); } catch (Exception e) { exception(e); } return; }
    if (art == 1) { eb_fixedfontbreite = faktor; iniSichern("fixedfontwidth", "" + faktor); }
    else { eb_fontbreite = faktor; iniSichern("fontwidth", "" + faktor); }
    schriftNeuAufbauen();
  }

  /** Font name: fixed 1 the fixed font, 0 the proportional font. */
  public void __fontname(int fixed, String name)
  {
    // two-tier server: the screen is the client's (no call of its own: client variable 7/8)
    if (ist_2T && !ist_client && client != null)
    { try { client.client_var_setzen_string_cl(fixed == 1 ? 7 : 8, name); } catch (Exception e) { exception(e); } return; }
    name = name.trim();
    if (name.length() == 0) return;
    if (fixed == 1) { eb_static_fontname = name; iniSichern("fontfixed", name); }
    else { eb_fontname = name; iniSichern("fontprop", name); }
    schriftNeuAufbauen();
  }

  /** Rebuilds the standard fonts and cell sizes after a change of name, height or width. */
  private void schriftNeuAufbauen()
  {
    standard_font = fontErzeugen(1.0, __get_data("textfont"));
    field_font = fontErzeugen(1.0, eb_field_font);
    select_font = fontErzeugen(1.0, eb_select_font);
    if (mainframe != null && mainframe.getContentPane().getGraphics() != null)
    {
      Graphics g = mainframe.getContentPane().getGraphics();
      fontMetrics = g.getFontMetrics(standard_font);
      select_fontMetrics = g.getFontMetrics(select_font);
      pixel_zeile = fontMetrics.getHeight();
      pixel_spalte = Math.max(1, (int)Math.round(fontMetrics.charWidth('0') * eb_fontbreite));
    }
    maskenNeu(0, true);
    allesNeuZeichnen(false);
  }

  /** Width of text in columns, measured in the proportional (art 0) or fixed (art 1) font times faktor. */
  public double __gr_len(String text, int art, double faktor)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__gr_len_cl(text, art, faktor); } catch (Exception e) { exception(e); return 0; } }
    Font f = fontErzeugen(faktor <= 0 ? 1.0 : faktor, art == 1 ? 1 : 0);
    FontMetrics fm;
    if (mainframe != null && mainframe.getContentPane().getGraphics() != null)
      fm = mainframe.getContentPane().getGraphics().getFontMetrics(f);
    else
      fm = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(f);
    return fm.stringWidth(text) / (double)pixel_spalte;
  }

  /** Names of the installed font families joined by trenn (";" when empty); nur_fixed 1 lists fixed-pitch fonts only, max > 0 limits the count. */
  public String __gr_get_fontnames(int nur_fixed, int max, String trenn)
  {
    if (trenn == null || trenn.length() == 0) trenn = ";";
    String[] namen = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    Graphics g = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
    StringBuffer sb = new StringBuffer();
    int anz = 0;
    for (int i = 0; i < namen.length; i++)
    {
      if (nur_fixed == 1)
      {
        FontMetrics fm = g.getFontMetrics(new Font(namen[i], Font.PLAIN, 12));
        if (fm.charWidth('i') != fm.charWidth('W')) continue;
      }
      if (max > 0 && anz >= max) break;
      if (anz++ > 0) sb.append(trenn);
      sb.append(namen[i]);
    }
    g.dispose();
    return sb.toString();
  }

  // ---------------------------------------------------------------- colours

  /**
   * Colour of slot typ (r,g,b < 0: standard). Slots kept in ebus.ini: 1 push button, 2 radio
   * button, 3 check box text; 4 mark, 5 hilite, 6 main, 7 window, 13 list background; 11 field
   * background, 12 field text, 16 combo box, 17 list box, 18 disabled text, 19 disabled
   * background, 20 text colour. 8 and 14 (text and background of the next prints) only act.
   */
  public void __textcolor(int ctx, Object prog, int typ, int r, int g, int b)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__textcolor_cl(ctx, typ, r, g, b); } catch (Exception e) { exception(e); } return; }
    Color c = farbeAus(r, g, b);
    if (typ == 8) { eb_print_textcolor = c; return; }
    if (typ == 14) { eb_print_backcolor = c; return; }
    if (typ < 1 || typ >= farbSchluessel.length || farbSchluessel[typ] == null) return;
    // the colour already in force: nothing changes, nothing to keep
    if (c == null ? farbeGesetzt(typ) == null : c.equals(farbeInKraft(typ))) return;
    Color lafAlt = typ < lafFarbenVorher.length ? lafFarbenVorher[typ] : null;
    if (lafAlt != null) { lafFarbenVorher[typ] = null; if (lafAlt.equals(c)) return; }
    switch (typ)
    {
      case 1: eb_push_textcolor = c; break;
      case 2: eb_radio_textcolor = c; break;
      case 3: eb_check_textcolor = c; break;
      // mark and hilite colour are one colour of the runtime (read back as hilite_background)
      case 4: case 5: hilite_background = c != null ? c : Color.yellow; break;
      case 6:
        eb_main_backcolor = c;
        if (mainframe_Panel != null)
        {
          final Color c1 = c;
          SwingUtilities.invokeLater(new Runnable() { public void run() {
            mainframe_Panel.setBackground(c1);
            // the panels of the main window are transparent: the colour shows on the panel below
            haupt_Panel.setBackground(c1 != null ? c1 : UIManager.getColor("Panel.background"));
          } });
        }
        break;
      case 7: eb_window_backcolor = c; break;
      case 11: eb_field_backcolor = c; break;
      case 12: eb_field_textcolor = c; break;
      case 13: select_background_color = c == null ? -1 : (c.getRed() << 16) | (c.getGreen() << 8) | c.getBlue(); break;
      case 16: eb_combo_textcolor = c; break;
      case 17: eb_list_textcolor = c; break;
      case 18: eb_disabled_textcolor = c; break;
      case 19: eb_disabled_backgroundcolor = c; break;
      case 20: eb_text_textcolor = c; break;
    }
    iniSichern(farbSchluessel[typ], farbeAlsText(c));
    maskenFarbenNeu(eb_hilitemode);
    allesNeuZeichnen(false);
  }

  // ebus.ini keys of the colour slots of __textcolor (index = slot)
  static final String[] farbSchluessel = { null, "PUSHBUTTON_TEXTCOLOR", "RADIOBUTTON_TEXTCOLOR",
    "CHECKBOX_TEXTCOLOR", "MARK_BACKGROUNDCOLOR", "HILITE_BACKGROUNDCOLOR", "MAIN_BACKGROUNDCOLOR",
    "WINDOW_BACKGROUNDCOLOR", null, null, null, "FIELD_BACKGROUNDCOLOR", "FIELD_TEXTCOLOR",
    "SELECT_BACKGROUNDCOLOR", null, null, "COMBOBOX_TEXTCOLOR", "LISTBOX_TEXTCOLOR", "DISABLED_TEXTCOLOR",
    "DISABLED_BACKGROUNDCOLOR", "TEXT_TEXTCOLOR" };

  // Colour set for a slot of __textcolor, null when the look and feel's own is used
  private Color farbeGesetzt(int typ)
  {
    switch (typ)
    {
      case 1: return eb_push_textcolor;
      case 2: return eb_radio_textcolor;
      case 3: return eb_check_textcolor;
      case 4: case 5: return hilite_background;
      case 6: return eb_main_backcolor;
      case 7: return eb_window_backcolor;
      case 11: return eb_field_backcolor;
      case 12: return eb_field_textcolor;
      case 13: return select_background_color == -1 ? null : new Color(select_background_color);
      case 16: return eb_combo_textcolor;
      case 17: return eb_list_textcolor;
      case 18: return eb_disabled_textcolor;
      case 19: return eb_disabled_backgroundcolor;
      case 20: return eb_text_textcolor;
    }
    return null;
  }

  // Colour in force for a slot: the one set, else the look and feel's (a UIResource: the next
  // look and feel replaces it on the fields)
  Color farbeInKraft(int typ)
  {
    Color c = farbeGesetzt(typ);
    if (c != null) return c;
    String[] lf = { null, "Button.foreground", "RadioButton.foreground", "CheckBox.foreground", null, null,
      "Panel.background", "Panel.background", null, null, null, "TextField.background", "TextField.foreground",
      "Table.background", null, null, "ComboBox.foreground", "List.foreground", "TextField.inactiveForeground",
      "TextField.inactiveBackground", "Label.foreground" };
    return (typ > 0 && typ < lf.length && lf[typ] != null) ? UIManager.getColor(lf[typ]) : null;
  }

  // colours the look and feel gave the slots that follow it, before the last switch: the
  // configuration dialog passes them back on Save, no change of the user's (used once per slot)
  private Color[] lafFarbenVorher = new Color[0];

  // the runtime's text colours and highlight mode on the fields of the open masks (windows,
  // split parts, tab cards); masks that took hiliteVorher take the new highlight mode
  private void maskenFarbenNeu(final int hiliteVorher) { maskenNeu(hiliteVorher, false); }

  // schrift: the runtime's fonts instead of the colours
  private void maskenNeu(final int hiliteVorher, final boolean schrift)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        Vector ms = new Vector();
        synchronized (windows_sync)
        {
          for (int i = 0; i < windows.size(); i++)
          {
            EbusWindow ew = (EbusWindow) windows.elementAt(i);
            if (ew.object instanceof EbusMask) ms.add(ew.object);
            if (ew.split_object instanceof EbusMask) ms.add(ew.split_object);
          }
        }
        for (int i = 0; i < tabcontrols.size(); i++) ms.addAll(((EbusTabControl) tabcontrols.elementAt(i)).masken);
        for (int i = 0; i < ms.size(); i++)
          if (schrift) ((EbusMask) ms.elementAt(i)).schriftNeu();
          else ((EbusMask) ms.elementAt(i)).farbenNeu(hiliteVorher);
      }
    });
  }

  // "r;g;b", or "-1;-1;-1" for a colour that is off (gradients)
  private String farbeOderAus(Color c)
  {
    return c == null ? "-1;-1;-1" : farbeAlsText(c);
  }

  /**
   * Gradient nr 1 (main frame) or 2 (windows) from colour 1 to colour 2 in direction richtung
   * (0-3); a negative colour part switches the gradient off. base: keep it in ebus.ini.
   */
  public void __gradientcolor(boolean base, int nr, int r1, int g1, int b1, int r2, int g2, int b2, int richtung)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__gradientcolor_cl(base, nr, r1, g1, b1, r2, g2, b2, richtung); } catch (Exception e) { exception(e); } return; }
    Color c1 = farbeAus(r1, g1, b1), c2 = farbeAus(r2, g2, b2);
    if (nr == 1 || nr == 2)
    {
      // the gradient already in force (or off before and after): nothing changes
      Color a1 = nr == 1 ? main_gradientcolor[0] : window_gradientcolor[0];
      Color a2 = nr == 1 ? main_gradientcolor[1] : window_gradientcolor[1];
      int ar = nr == 1 ? main_gradientrichtung : window_gradientrichtung;
      boolean aus = c1 == null || c2 == null, warAus = a1 == null || a2 == null;
      if (aus && warAus) return;
      if (!aus && !warAus && c1.equals(a1) && c2.equals(a2) && richtung == ar) return;
    }
    String pre;
    if (nr == 1)
    {
      main_gradientcolor[0] = c1; main_gradientcolor[1] = c2; main_gradientrichtung = richtung;
      pre = "MAIN_";
      if (mainframe_Panel != null)
        mainframe_farbverlauf = (c1 == null || c2 == null) ? null
          : farbverlaufErzeugen(1, Math.max(1, mainframe_Panel.getWidth()), Math.max(1, mainframe_Panel.getHeight()));
    }
    else if (nr == 2)
    {
      window_gradientcolor[0] = c1; window_gradientcolor[1] = c2; window_gradientrichtung = richtung;
      pre = "WINDOW_";
    }
    else return;
    if (base)
    {
      iniSichern(pre + "GRADIENTCOLOR1", farbeAlsText(c1));
      iniSichern(pre + "GRADIENTCOLOR2", farbeAlsText(c2));
      iniSichern(pre + "GRADIENTRICHTUNG", "" + richtung);
    }
    allesNeuZeichnen(false);
  }

  /** Caret column (1-based) in the current field of the current mask. */
  public void __setcol(int col)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__setcol_cl(col); } catch (Exception e) { exception(e); } return; }
    if (akt_ebusmask == null || akt_ebusmask.aktuelles_feld < 1) return;
    final int c = col;
    final EbusMask m = akt_ebusmask;
    aufEdt(new Runnable() { public void run() { m.__setcol(c); } });
  }

  // ---------------------------------------------------------------- look and feel, locale

  public String __get_current_lookandfeel()
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__get_current_lookandfeel_cl(); } catch (Exception e) { exception(e); return ""; } }
    LookAndFeel laf = UIManager.getLookAndFeel();
    return laf == null ? "" : laf.getName();
  }

  /** Names of the installed looks and feels, separated by ';'. */
  public String __get_lookandfeels()
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__get_lookandfeels_cl(); } catch (Exception e) { exception(e); return ""; } }
    UIManager.LookAndFeelInfo[] li = UIManager.getInstalledLookAndFeels();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < li.length; i++)
    {
      if (i > 0) sb.append(";");
      sb.append(li[i].getName());
    }
    return sb.toString();
  }

  /** Switches to the look and feel with this name (or class name) and keeps it. */
  public void __set_lookandfeel(String name)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__set_lookandfeel_cl(name); } catch (Exception e) { exception(e); } return; }
    name = name.trim();
    String klasse = null;
    UIManager.LookAndFeelInfo[] li = UIManager.getInstalledLookAndFeels();
    for (int i = 0; i < li.length; i++)
      if (li[i].getName().equalsIgnoreCase(name) || li[i].getClassName().equals(name)) klasse = li[i].getClassName();
    if (klasse == null)
    {
      __sysmes(getString("Look and Feel nicht gefunden") + ": " + name);
      return;
    }
    final String k = klasse;
    Color[] vorher = new Color[farbSchluessel.length];
    for (int t = 1; t < vorher.length; t++) if (farbeGesetzt(t) == null) vorher[t] = farbeInKraft(t);
    aufEdt(new Runnable() {
      public void run()
      {
        try { UIManager.setLookAndFeel(k); }
        catch (Exception e) { exception(e); }
      }
    });
    lafFarbenVorher = vorher;
    // the fields keep the colours they restore after the highlight in the new look and feel's
    maskenFarbenNeu(eb_hilitemode);
    akt_look_and_feel = __get_current_lookandfeel();
    is_metal = akt_look_and_feel.equals("Metal");
    iniSichern("lookandfeel", akt_look_and_feel);
    allesNeuZeichnen(true);
  }

  /** Sets language and country ("" "" = the system's locale); returns "language,country" now in force. */
  public String __set_locale(String sprache, String land)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__set_locale_cl(sprache, land); } catch (Exception e) { exception(e); return ""; } }
    sprache = sprache.trim().toLowerCase();
    land = land.trim().toUpperCase();
    if (sprache.length() == 0 && land.length() == 0) locale = Locale.getDefault();
    else locale = new Locale(sprache, land);
    JComponent.setDefaultLocale(locale);
    // kept only when it differs from the one kept so far
    if (!sprache.equals(iniString("language", "").trim()) || !land.equals(iniString("country", "").trim()))
    {
      iniSichern("language", sprache);
      iniSichern("country", land);
    }
    sprachTabelleLaden();
    return sprache + "," + land;
  }

  /** "language,country" set for the program (ebus.ini); both empty when the standard is used. */
  public String __get_locale()
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__get_locale_cl(); } catch (Exception e) { exception(e); return ""; } }
    return __get_data_string("language").trim() + "," + __get_data_string("country").trim();
  }

  /** center 1: masks of the main frame are centred horizontally, 0: left aligned. */
  public void __einrueck(int center)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__einrueck_cl(center); } catch (Exception e) { exception(e); } return; }
    if (this instanceof EbusMain) ((EbusMain) this).eb_center = center;
    einrueckBerechnen(center);
    if (iniInt("center", 0) != center) iniSichern("center", "" + center);
    allesNeuZeichnen(false);
  }

  // left indent of the main frame's masks: centred (center 1) in the free width, else 0
  private void einrueckBerechnen(int center)
  {
    int x = 0;
    if (center == 1 && mainframe_ScrollPane != null)
    {
      int frei = mainframe_ScrollPane.getViewport().getWidth() - mainframe_spalten * pixel_spalte;
      if (frei > 0) x = frei / 2;
    }
    einrueck_x = x;
  }

  /** Forgets the saved column layouts of all lists (section Select of ebus.ini). */
  public void __reset_select()
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { client.__reset_select_cl(); } catch (Exception e) { exception(e); } return; }
    make_ini_dateiname();
    File f = new File(ini_dateiname);
    if (!f.exists()) return;
    try
    {
      BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "ISO-8859-1"));
      StringBuffer sb = new StringBuffer();
      String z;
      boolean inSelect = false;
      while ((z = in.readLine()) != null)
      {
        String t = z.trim();
        if (t.startsWith("[")) inSelect = t.equalsIgnoreCase("[Select]");
        if (!inSelect) sb.append(z).append(System.getProperty("line.separator"));
      }
      in.close();
      Writer out = new OutputStreamWriter(new FileOutputStream(f), "ISO-8859-1");
      out.write(sb.toString());
      out.close();
    }
    catch (Exception e) { exception(e); }
  }

  /** Blink interval (ms) of blinking texts; running ones follow at once. */
  public void __blink_frequency(int ms)
  {
    if (ms <= 0) return;
    blink_frequenz = ms;
    Vector ws;
    synchronized (windows_sync) { ws = new Vector(windows); }
    for (int i = 0; i < ws.size(); i++)
    {
      Vector po = ((EbusWindow)ws.elementAt(i)).paintObjects;
      synchronized (po)
      {
        for (int j = 0; j < po.size(); j++)
        {
          EbusPaintObject p = (EbusPaintObject)po.elementAt(j);
          if (p.blink_timer != null) p.blink_timer.setDelay(ms);
        }
      }
    }
  }

  // ---------------------------------------------------------------- message boxes

  /**
   * Message box (EbusMessageBox). Returns the number of the button chosen; -999 when it was
   * left with Esc or the window's close box; 0 at once when warten is 0.
   * The two ints after buttonSpalte (margins in the generated calls) have no counterpart in
   * EbusMessageBox.
   */
  public int __mesbox(Object prog, int warten, int exitMacroNr, int unterprogNr, String titel, String text,
                      String buttonTexte, String buttonTypen, String trenn, String icon, int aktuellerButton,
                      int defaultButton, int fontStil, double fontFaktor, double buttonHoehe, int buttonSpalte,
                      int rand1, int rand2, int esc_zul, int fr, int fg, int fb, int hr, int hg, int hb)
  {
    // two-tier server: the box is shown on the client (pending display commands go along)
    if (ist_2T && !ist_client && client != null)
    {
      try
      {
        Vector v5 = (this instanceof EbusMain) ? ((EbusMain) this).v5 : null;
        if (this instanceof EbusMain) ((EbusMain) this).v5 = new Vector(10, 10);
        return client.__mesbox_cl(null, v5, warten, exitMacroNr, unterprogNr, titel, text, buttonTexte, buttonTypen,
                                  trenn, icon, aktuellerButton, defaultButton, fontStil, fontFaktor, buttonHoehe,
                                  buttonSpalte, rand1, rand2, esc_zul, fr, fg, fb, hr, hg, hb, null);
      }
      catch (Exception e) { exception(e); return -999; }
    }
    final EbusMessageBox[] box = new EbusMessageBox[1];
    final Object[] a = { titel, text, buttonTexte, buttonTypen, trenn, icon };
    final int[] n = { warten, exitMacroNr, unterprogNr, aktuellerButton, defaultButton, fontStil, buttonSpalte,
                      esc_zul, fr, fg, fb, hr, hg, hb };
    final double[] d = { fontFaktor, buttonHoehe };
    aufEdt(new Runnable() {
      public void run()
      {
        box[0] = new EbusMessageBox(Ebus.this, n[0], n[1], n[2], (String)a[0], (String)a[1], (String)a[2],
                                    (String)a[3], (String)a[4], (String)a[5], n[3], n[4], n[5], d[0], d[1], n[6],
                                    n[7], n[8], n[9], n[10], n[11], n[12], n[13]);
      }
    });
    if (box[0] == null) return -999;
    if (warten == 0) return 0;
    final EbusMessageBox mb = box[0];
    wartenBisFertig(mb.beendet_sync, () -> mb.beendet, "EbusMessageBox");
    return mb.exitCode == 0 ? -999 : mb.exitCode;
  }

  /** __mesbox sent by the server: events (on-event retcodes) and display commands come first. */
  public int __mesboxClient(Vector onEventRetcodes, Vector anzeigen, int warten, int exitMacroNr, int unterprogNr,
                            String titel, String text, String buttonTexte, String buttonTypen, String trenn, String icon,
                            int aktuellerButton, int defaultButton, int fontStil, double fontFaktor, double buttonHoehe,
                            int buttonSpalte, int rand1, int rand2, int esc_zul, int fr, int fg, int fb, int hr, int hg, int hb,
                            Vector anzeigen2)
  {
    if (onEventRetcodes != null) __setOnEventRetcode(onEventRetcodes);
    if (anzeigen != null) verarbeite_display(anzeigen);
    if (anzeigen2 != null) verarbeite_display(anzeigen2);
    return __mesbox(null, warten, exitMacroNr, unterprogNr, titel, text, buttonTexte, buttonTypen, trenn, icon,
                    aktuellerButton, defaultButton, fontStil, fontFaktor, buttonHoehe, buttonSpalte, rand1, rand2,
                    esc_zul, fr, fg, fb, hr, hg, hb);
  }

  /** Error message with an OK button; returns when it has been confirmed. */
  public void __errmesDialog(String titel, String text)
  {
    if (mainframe == null || !mainframe.isDisplayable())
    {
      writeLogDatei(titel + ": " + text);
      return;
    }
    __mesbox(null, 1, 0, 0, titel, text, getString("&OK"), "1", ";", "ebusstop.gif", 0, 1, 2, 1.0, 1.5, 10,
             0, 0, 1, -1, -1, -1, -1, -1, -1);
  }

  // ---------------------------------------------------------------- lists (EbusSelecta)

  /**
   * Shows a list (EbusSelecta). With warten 1 it returns when the list is closed: the chosen
   * row (1-based), 0 when it was left with Esc. With warten 0 it returns 0 once the list is
   * shown. -1: the table has no rows.
   */
  public int __sela(int seltyp, int unterprogNr, Object prog, int fenster_hoehe, int fenster_breite, int border,
                    double zeilenPos, double spaltenPos, String selaColumns, String selectlineText, int warten,
                    int exitMacroNr, int splithandle, byte[] tabelleDaten, int varNrTabelle, String voreinstellung,
                    int anzahl_zeilen, String windowUeberschrift, String spaltenUeberschrift, int colorSpaltenUeb,
                    int fixedColumns, int nichtBelegt, String bildzeichenText, int anzeigeArt, String trennzeichen,
                    int zusatzZeilen, String farbText, int indexInSelects, String breitenText1, String breitenText2,
                    String indexdatei_name, int indexdatei_key, int selectMode)
  {
    return selaStarten(seltyp, unterprogNr, fenster_hoehe, fenster_breite, border, tabelleDaten, varNrTabelle,
                       windowUeberschrift, voreinstellung, anzahl_zeilen, trennzeichen, spaltenUeberschrift,
                       colorSpaltenUeb, warten, exitMacroNr, splithandle, bildzeichenText, anzeigeArt, zusatzZeilen,
                       farbText, selaColumns, selectlineText, zeilenPos, spaltenPos, indexInSelects, eb_select_font,
                       null, breitenText1, breitenText2, indexdatei_name, indexdatei_key, fixedColumns, selectMode);
  }

  private int selaStarten(final int seltyp, final int unterprogNr, final int fenster_hoehe, final int fenster_breite,
                          final int border, final byte[] tabelleDaten, final int varNrTabelle, final String windowUeberschrift,
                          final String voreinstellung, final int anzahl_zeilen, final String trennzeichen,
                          final String spaltenUeberschrift, final int colorSpaltenUeb, final int warten, final int exitMacroNr,
                          final int spli, final String bildzeichenText, final int anzeigeArt, final int zusatzZeilen,
                          final String farbText, final String selaColumns, final String selectlineText, final double zeilenPos,
                          final double spaltenPos, final int indexInSelects, final int selectFont, final Vector vector,
                          final String breitenText1, final String breitenText2, final String indexdatei_name,
                          final int indexdatei_key, final int fixedColumns, final int selectMode)
  {
    final EbusSelecta[] sel = new EbusSelecta[1];
    aufEdt(new Runnable() {
      public void run()
      {
        sel[0] = new EbusSelecta(Ebus.this, seltyp, unterprogNr, fenster_hoehe, fenster_breite, border, tabelleDaten,
                                 varNrTabelle, windowUeberschrift, voreinstellung, anzahl_zeilen, trennzeichen,
                                 spaltenUeberschrift, colorSpaltenUeb, warten, exitMacroNr, spli, bildzeichenText,
                                 anzeigeArt, zusatzZeilen, farbText, selaColumns, selectlineText, zeilenPos, spaltenPos,
                                 indexInSelects, selectFont, vector, breitenText1, breitenText2, indexdatei_name,
                                 indexdatei_key, fixedColumns, selectMode);
      }
    });
    final EbusSelecta s = sel[0];
    if (s == null) return -1;
    if (s.retcode == -1 && s.beendet) return -1;
    if (warten != 1) return 0;
    wartenBisFertig(s.beendet_sync, () -> s.beendet, "EbusSelecta");
    return s.retcode;
  }

  /**
   * Edits fields of the current row of the open list (EbusSelecta.selaedit). modus 2 edits the
   * field list f of the list whose table is komponente and leaves the value in seledit_wert;
   * from modus 3 on obj is the program and a/b are its subprogram number and hilite mode.
   */
  public int __selaedit(int modus, Object obj, int a, int b, String f, String typen, String dezimal,
                        int n1, int n2, int uep, int unp)
  {
    EbusSelecta s = null;
    int uprog = a, hilite = b;
    if (modus == 2)
    {
      uprog = 0;
      hilite = eb_hilitemode;
      s = sucheSelecta(0);
      if (obj instanceof Component)
      {
        EbusSelecta s2 = selectaZurKomponente((Component)obj);
        if (s2 != null) s = s2;
      }
    }
    else s = sucheSelecta(0);
    if (s == null) return 6201;
    int rc = s.selaedit(modus, uprog, hilite, f, typen, dezimal, n1, n2, uep, unp);
    if (modus == 2 && rc == 0)
    {
      int feld = __atoi(EbusStatic.substr(f, ";", 1));
      int zeile = s.aktZeile + 1;
      if (s.tabelle != null && zeile < s.tabelle.length && s.trennz != null)
        seledit_wert = EbusStatic.substr(s.tabelle[zeile], s.trennz, feld);
      else if (s.tabelle != null && zeile < s.tabelle.length)
        seledit_wert = s.tabelle[zeile];
    }
    return rc;
  }

  private EbusSelecta selectaZurKomponente(Component c)
  {
    synchronized (windows_sync)
    {
      for (int i = windows.size() - 1; i >= 0; i--)
      {
        Object o = ((EbusWindow)windows.elementAt(i)).object;
        if (o instanceof EbusSelecta && (((EbusSelecta)o).jtable == c || ((EbusSelecta)o).scrollPane == c)) return (EbusSelecta)o;
      }
    }
    return null;
  }

  /** __sela sent by the server (argument order of the client interface). */
  public int __selaClient(int seltyp, int unterprogNr, Vector onEventRetcodes, Vector anzeigen, int fenster_hoehe,
                          int fenster_breite, int border, int warten, int exitMacroNr, int splithandle, byte[] tabelleDaten,
                          int varNrTabelle, String voreinstellung, int anzahl_zeilen, String windowUeberschrift,
                          String spaltenUeberschrift, int colorSpaltenUeb, int fixedColumns, int nichtBelegt,
                          String bildzeichenText, int anzeigeArt, String trennzeichen, int zusatzZeilen, String farbText,
                          String selaColumns, String selectlineText, double zeilenPos, double spaltenPos,
                          int indexInSelects, int selectFont, Vector anzeigen2, String breitenText1, String breitenText2,
                          String indexdatei_name, int indexdatei_key, int selectMode, int saveSelect)
  {
    if (anzeigen != null) verarbeite_display(anzeigen);
    if (anzeigen2 != null) verarbeite_display(anzeigen2);
    if (saveSelect >= 0) eb_save_select = saveSelect;
    return selaStarten(seltyp, unterprogNr, fenster_hoehe, fenster_breite, border, tabelleDaten, varNrTabelle,
                       windowUeberschrift, voreinstellung, anzahl_zeilen, trennzeichen, spaltenUeberschrift,
                       colorSpaltenUeb, warten, exitMacroNr, splithandle, bildzeichenText, anzeigeArt, zusatzZeilen,
                       farbText, selaColumns, selectlineText, zeilenPos, spaltenPos, indexInSelects,
                       selectFont >= 0 ? selectFont : eb_select_font, onEventRetcodes, breitenText1, breitenText2,
                       indexdatei_name, indexdatei_key, fixedColumns, selectMode);
  }

  /** __selaedit sent by the server (modus 3 and up). */
  public int __selaeditClient(int modus, Vector onEventRetcodes, Vector anzeigen, int unterprogNr, int hilitemode,
                              String f, String typen, String dezimal, int n1, int n2, int uep, int unp)
  {
    if (onEventRetcodes != null) __setOnEventRetcode(onEventRetcodes);
    if (anzeigen != null) verarbeite_display(anzeigen);
    EbusSelecta s = sucheSelecta(0);
    if (s == null) return 6201;
    return s.selaedit(modus, unterprogNr, hilitemode, f, typen, dezimal, n1, n2, uep, unp);
  }

  /**
   * Refreshes the open list: anz_neu > 0 new row count (whole table), else row zeile; tabelle
   * null (or a String) fetches the rows from the program. nr: list index in selects, -1 = the
   * open list.
   */
  public void __selarfr(int anz_neu, int zeile, int nr, Object tabelle)
  {
    EbusSelecta s = sucheSelecta(0);
    if (s == null) return;
    String[] tab = (tabelle instanceof String[]) ? (String[])tabelle : null;
    s.refreshSelecta(anz_neu, anz_neu > 0 ? 0 : zeile, "", null, tab);
  }

  /** __selarfr sent by the server: the rows are fetched from the server by the list itself. */
  public void __selrfrClient(int anz_neu, int zeile)
  {
    __selarfr(anz_neu, zeile, -1, null);
  }

  /** Selected rows (1-based) of the open list, separated by ';'. */
  public String __get_selecta_selected_rowsClient()
  {
    final EbusSelecta s = sucheSelecta(0);
    if (s == null) return "";
    final StringBuffer sb = new StringBuffer();
    aufEdt(new Runnable() {
      public void run()
      {
        int[] rows = s.jtable.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
        {
          if (i > 0) sb.append(";");
          sb.append(rows[i] + 1);
        }
      }
    });
    return sb.toString();
  }

  // ---------------------------------------------------------------- print preview / print on a client

  /** Temporary file for print data fetched from the server. */
  private String tempDruckdatei()
  {
    try
    {
      File f = File.createTempFile("tmp", ".tmp");
      f.deleteOnExit();
      return f.toString();
    }
    catch (Exception e) { exception(e); return null; }
  }

  /** Client: shows the server's print job in the preview; returns the preview's code, 7600 on failure. */
  public int listeAnzeigen(int fTasteDrucken, int orientation, int lp_orientation)
  {
    EbusPrintJob pj = new EbusPrintJob(this, clientPrinter, true);
    pj.orientation = orientation;
    pj.gdiprint_fl = 1;
    pj.temp_druckdatei = tempDruckdatei();
    if (pj.temp_druckdatei == null || pj.holenDatenVomServer(1) < 0) return 7600;
    return pj.listeAnzeigen(fTasteDrucken, lp_orientation);
  }

  /** Client: prints the server's print job on the client's printer. */
  public void listeDrucken(int orientation, int gdiprint_fl, String queue)
  {
    if (queue != null && queue.length() > 0) jobName = queue;
    EbusPrintJob pj = new EbusPrintJob(this, clientPrinter, true);
    pj.orientation = orientation;
    pj.gdiprint_fl = gdiprint_fl;
    pj.temp_druckdatei = tempDruckdatei();
    if (pj.temp_druckdatei == null || pj.holenDatenVomServer(1) < 0) return;
    pj.drucken = true;
    pj.start();
  }

  // ---------------------------------------------------------------- list boxes, combo boxes, scroll bars

  /**
   * Entries (';'-separated) for list box / combo box field fnr (0 = current field): modus 0
   * replaces all entries, 1 appends, 2 inserts before entry pos (1-based), 3 removes entry pos.
   * Returns the number of entries, -1 when the field has no list.
   */
  public int __gr_listbox_add(int fnr, int modus, int pos, String eintraege)
  {
    final EbusMask.EbusField f = aktFeld(fnr);
    if (f == null || (f.lmodel == null && f.comb == null)) return -1;
    final Vector neu = new Vector();
    if (modus != 3)
    {
      int p = 0;
      for (int t = eintraege.indexOf(";"); t >= 0; t = eintraege.indexOf(";", p))
      {
        neu.add(eintraege.substring(p, t));
        p = t + 1;
      }
      if (eintraege.substring(p).length() > 0) neu.add(eintraege.substring(p));
    }
    final int[] anz = { -1 };
    final int m = modus, ps = pos;
    aufEdt(new Runnable() {
      public void run()
      {
        if (f.lmodel != null)
        {
          if (m == 0) f.lmodel.removeAllElements();
          if (m == 3) { if (ps >= 1 && ps <= f.lmodel.size()) f.lmodel.removeElementAt(ps - 1); }
          else for (int i = 0; i < neu.size(); i++)
          {
            if (m == 2 && ps >= 1 && ps <= f.lmodel.size()) f.lmodel.insertElementAt(neu.elementAt(i), ps - 1 + i);
            else f.lmodel.addElement(neu.elementAt(i));
          }
          anz[0] = f.lmodel.size();
        }
        else
        {
          if (m == 0) f.comb.removeAllItems();
          if (m == 3) { if (ps >= 1 && ps <= f.comb.getItemCount()) f.comb.removeItemAt(ps - 1); }
          else for (int i = 0; i < neu.size(); i++)
          {
            if (m == 2 && ps >= 1 && ps <= f.comb.getItemCount()) f.comb.insertItemAt(neu.elementAt(i), ps - 1 + i);
            else f.comb.addItem(neu.elementAt(i));
          }
          anz[0] = f.comb.getItemCount();
        }
      }
    });
    return anz[0];
  }

  /** Entries of list box / combo box fnr of mask nr (0 = current mask and field), joined by trenn (";" when empty). */
  public String __gr_get_listbox_items(int nr, int fnr, String trenn)
  {
    if (trenn == null || trenn.length() == 0) trenn = ";";
    EbusMask.EbusField f;
    if (nr > 0)
    {
      EbusMask m = sucheMaske(nr);
      if (m == null || fnr < 1 || fnr > m.felder.size()) return "";
      f = (EbusMask.EbusField)m.felder.elementAt(fnr - 1);
    }
    else f = aktFeld(fnr);
    if (f == null) return "";
    StringBuffer sb = new StringBuffer();
    if (f.lmodel != null)
      for (int i = 0; i < f.lmodel.size(); i++) { if (i > 0) sb.append(trenn); sb.append(String.valueOf(f.lmodel.elementAt(i))); }
    else if (f.comb != null)
      for (int i = 0; i < f.comb.getItemCount(); i++) { if (i > 0) sb.append(trenn); sb.append(String.valueOf(f.comb.getItemAt(i))); }
    return sb.toString();
  }

  /** 1 opens, 0 closes the drop-down list of the current combo box field. */
  public void __gr_showdropdown(int typ)
  {
    if (akt_ebusmask == null || akt_ebusmask.aktuelles_feld < 1) return;
    akt_ebusmask.__showdropdown(typ);
  }

  /** Value, visible amount, minimum and maximum of scroll bar field fnr (0 = current field). */
  public void __gr_set_scrollrange(int fnr, int wert, int sichtbar, int min, int max)
  {
    final EbusMask.EbusField f = aktFeld(fnr);
    if (f == null || f.sb == null) return;
    final int w = wert, s = sichtbar, mi = min, ma = max;
    aufEdt(new Runnable() { public void run() { f.sb.setValues(w, s, mi, ma); } });
  }

  // ---------------------------------------------------------------- tree view, list view

  /**
   * Shows a tree view (EbusTreeview) of the entries "level;picture;text" in tabelle[1..anzahl].
   * With warten 1 it returns its code when it is closed, else 0 once it is shown; the
   * EbusTreeview codes 7907-7910 when the table does not form a tree.
   */
  public int __treeview(int unterprogNr, int font, Vector anzeigen, Vector anzeigen2, double wy, double wx, int warten,
                        int exitMacroNr, int splithandle, String[] tabelle, int varNrTabelle, String voreinstellung,
                        int tab_anzahl, String trennzeichen, String ueberschrift, int zeilen, int spalten,
                        int bitmap_h, int bitmap_w, int expandier_stufe, int editieren, Vector onEventRetcodes)
  {
    if (anzeigen != null) verarbeite_display(anzeigen);
    if (anzeigen2 != null) verarbeite_display(anzeigen2);
    final EbusTreeview tv = new EbusTreeview(this, unterprogNr, font, wy, wx, warten, exitMacroNr, splithandle, tabelle,
                                             varNrTabelle, voreinstellung, tab_anzahl, trennzeichen, ueberschrift, zeilen,
                                             spalten, bitmap_h, bitmap_w, expandier_stufe, editieren, onEventRetcodes);
    int rc = tv.treeErzeugen();
    if (rc != 0) return rc;
    akt_treeview = tv;
    aufEdt(new Runnable() { public void run() { tv.start(); } });
    if (warten != 1) return 0;
    wartenBisFertig(tv.beendet_sync, () -> tv.beendet, "EbusTreeview");
    return tv.retcode;
  }

  /** Changes the open tree view (EbusTreeview.change: aktion 1-8). */
  public int __treeview_change(int aktion, String var, String wert)
  {
    final EbusTreeview tv = akt_treeview;
    if (tv == null || tv.beendet) return 7903;
    final int a = aktion;
    final String v = var, w = wert;
    final int[] rc = { 7903 };
    aufEdt(new Runnable() { public void run() { rc[0] = tv.change(a, v, w); } });
    return rc[0];
  }

  /** Path of node index (1-based, preorder) of the open tree view. */
  public String __treeview_get_path(int index)
  {
    if (akt_treeview == null) return "";
    return akt_treeview.getPath(index);
  }

  /** Writes the open tree view into array variable arrayVarNr (EbusTreeview.getTable). */
  public int __treeview_get_tableClient(int arrayVarNr, int laenge, int cntVarNr, int modus)
  {
    if (akt_treeview == null) return 7903;
    return akt_treeview.getTable(arrayVarNr, laenge, cntVarNr, modus);
  }

  /** Changes the open list view: aktion 1 removes the ';' list of entries in text, 2 inserts it, 3 replaces the text of row zeile. */
  public int __listview_change(int aktion, int zeile, String text)
  {
    EbusSelecta s = sucheSelecta(4);
    if (s == null) return -1;
    switch (aktion)
    {
      case 1: return s.listview_delete(text);
      case 2: return s.listview_insert(text);
      case 3: return s.listview_change_text(zeile, text);
    }
    return -1;
  }

  /** Marks row zeile of the open list view (EbusSelecta.listview_hilite). */
  public int __listview_hilite(int zeile, int modus)
  {
    final EbusSelecta s = sucheSelecta(4);
    if (s == null) return -1;
    // on the event thread, after the table rebuilds that earlier changes have queued
    final int[] rc = { 7953 };
    final int z = zeile, m = modus;
    aufEdt(new Runnable() { public void run() { rc[0] = s.listview_hilite(z, m); } });
    return rc[0];
  }

  // ---------------------------------------------------------------- choosers

  /** Font dialog; returnCode 1 with name, style ("fett"/"kursiv" texts) and size, 0 on cancel. */
  public EbusChooseFontRetcode __choosefont(int modus, String fontname, String fontstyle, int fontsize)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__choosefont_cl(modus, fontname, fontstyle, fontsize); } catch (Exception e) { exception(e); return null; } }
    int st = Font.PLAIN;
    if (fontstyle.indexOf(getString("fett")) >= 0) st |= Font.BOLD;
    if (fontstyle.indexOf(getString("kursiv")) >= 0) st |= Font.ITALIC;
    final Font alt = new Font(fontname.trim().length() > 0 ? fontname.trim() : eb_fontname, st, fontsize > 0 ? fontsize : eb_fonthoehe);
    final Font[] neu = new Font[1];
    aufEdt(new Runnable() {
      public void run() { neu[0] = EbusFontChooser.showDialog(Ebus.this, mainframe, getString("Schriftart"), alt); }
    });
    if (neu[0] == null) return new EbusChooseFontRetcode(0, fontname, fontstyle, fontsize);
    String s = "";
    if (neu[0].isBold()) s += getString("fett");
    if (neu[0].isItalic()) s += getString("kursiv");
    return new EbusChooseFontRetcode(1, neu[0].getFamily(), s, neu[0].getSize());
  }

  /** Colour dialog (JColorChooser); returnCode 1 with the colour, 0 on cancel. */
  public EbusChooseColorRetcode __choosecolor(String titel, int r, int g, int b)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__choosecolor_cl(titel, r, g, b); } catch (Exception e) { exception(e); return null; } }
    final Color alt = farbeAus(r, g, b);
    final String t = titel;
    final Color[] neu = new Color[1];
    aufEdt(new Runnable() {
      public void run() { neu[0] = JColorChooser.showDialog(mainframe, t, alt != null ? alt : Color.white); }
    });
    if (neu[0] == null) return new EbusChooseColorRetcode(0, r, g, b);
    return new EbusChooseColorRetcode(1, neu[0].getRed(), neu[0].getGreen(), neu[0].getBlue());
  }

  /**
   * File dialog (EbusFileChooser) on this machine. Returns an EbusObject with the chosen
   * path(s) in variable ("" on cancel) and the file name in bezeichnung; kill 1 deletes an
   * existing file of that name (a new file is wanted), popen 1 checks it can be opened with
   * encoding (binary: as bytes). brand is the default extension, marker the separator of the
   * result; finr (the file channel of the caller) is not needed for the choice.
   */
  public EbusObject __openfile2(String title, String directory, String filename, String filter, String brand,
                                int finr, int kill, String encoding, boolean binary, boolean popen, String marker)
  {
    // two-tier server: the dialog is the client's (it lists the server's files)
    if (ist_2T && !ist_client && client != null)
    { try { return client.__openfile2_cl(title, directory, filename, filter, brand, finr, kill, encoding, binary, popen, marker); } catch (Exception e) { exception(e); return new EbusObject("", ""); } }
    String trenn = (marker == null || marker.length() == 0) ? ";" : marker;
    final String[] p = { directory, title, filter, trenn, filename, brand };
    final EbusFileChooser[] fc = new EbusFileChooser[1];
    aufEdt(new Runnable() {
      public void run() { fc[0] = new EbusFileChooser(Ebus.this, p[0], p[1], p[2], 0, 0, p[3], p[4], p[5], false); }
    });
    EbusObject eo = new EbusObject("", "");
    final EbusFileChooser c = fc[0];
    // not shown: the first directory could not be read (the chooser has reported it)
    if (c == null || (!c.beendet && !c.dialog.isVisible())) return eo;
    wartenBisFertig(c.beendet_sync, () -> c.beendet, "EbusFileChooser");
    if (c.retcode != 1) return eo;
    eo.variable = c.retdatei;
    eo.bezeichnung = new File(EbusStatic.substr(c.retdatei, trenn, 1)).getName();
    File f = new File(EbusStatic.substr(c.retdatei, trenn, 1));
    if (kill == 1 && f.exists()) f.delete();
    if (popen && f.exists())
    {
      try
      {
        InputStream in = new FileInputStream(f);
        if (!binary && encoding != null && encoding.length() > 0) new InputStreamReader(in, encoding).close();
        else in.close();
      }
      catch (Exception e)
      {
        setErrorText(e);
        __sysmes(getString("Fehler beim \u00d6ffnen der Datei") + " " + f + ": " + e_errortext);
        eo.variable = "";
      }
    }
    return eo;
  }

  // ---------------------------------------------------------------- mail, documents, sound

  /**
   * Mail through EbusMail: mtype 1 shows the mail dialog, otherwise it is sent at once.
   * to/cc/bcc recipients, text (htmltext when text is empty), betreff subject, sender name
   * (blank: ebus.ini mail_sender). EbusMail knows one recipient, no copies and no password.
   * Returns 0, or EbusMail's 1080 on failure.
   */
  public int __send_mail(int mtype, String to, String cc, String bcc, String text, String betreff, int loeschen,
                         String absender, String passwort, String htmltext)
  {
    String nachricht = (text == null || text.length() == 0) ? htmltext : text;
    final EbusMail mail = new EbusMail(this, "", absender, to, betreff, nachricht, "", getString("Email senden"));
    if (mtype == 1)
    {
      aufEdt(new Runnable() { public void run() { mail.dialog(); } });
      return 0;
    }
    return mail.send();
  }

  /** Shows a document or URL (applet: the browser's target frame, else the desktop's viewer). */
  public int __show_document(String url, String ziel)
  {
    try
    {
      if (applet != null)
      {
        applet.getAppletContext().showDocument(new URL(url), ziel);
        return 0;
      }
      // no desktop: reported below like any other failure
      if (!Desktop.isDesktopSupported()) throw new UnsupportedOperationException("Desktop");
      File f = new File(url);
      if (f.exists()) Desktop.getDesktop().open(f);
      else Desktop.getDesktop().browse(new URI(url));
      return 0;
    }
    catch (Exception e)
    {
      setErrorText(e);
      __sysmes(getString("Dokument kann nicht angezeigt werden") + ": " + url + " " + e_errortext);
      return -1;
    }
  }

  /** Plays a sound file: loop > 0 repeats it, -1 endlessly; sync 1 returns when it has played. */
  public int __gr_playsound(String name, int loop, int sync)
  {
    try
    {
      javax.sound.sampled.AudioInputStream ais = javax.sound.sampled.AudioSystem.getAudioInputStream(new File(name));
      final javax.sound.sampled.Clip clip = javax.sound.sampled.AudioSystem.getClip();
      try { clip.open(ais); }
      finally { ais.close(); }
      final Object fertig = new Object();
      final boolean[] ende = { false };
      clip.addLineListener(new javax.sound.sampled.LineListener() {
        public void update(javax.sound.sampled.LineEvent ev)
        {
          if (ev.getType() == javax.sound.sampled.LineEvent.Type.STOP)
          {
            clip.close();
            synchronized (fertig) { ende[0] = true; fertig.notifyAll(); }
          }
        }
      });
      if (loop < 0) clip.loop(javax.sound.sampled.Clip.LOOP_CONTINUOUSLY);
      else if (loop > 0) clip.loop(loop);
      else clip.start();
      if (sync == 1 && loop >= 0) wartenBisFertig(fertig, () -> ende[0], "Sound");
      return 0;
    }
    catch (Exception e)
    {
      setErrorText(e);
      __sysmes(getString("Fehler beim Abspielen von") + " " + name + ": " + e_errortext);
      return -1;
    }
  }

  // ---------------------------------------------------------------- printers

  private javax.print.PrintService druckdienst(String name)
  {
    if (name != null && name.length() > 0 && name.charAt(0) == '@') name = name.substring(1);
    javax.print.PrintService[] ps = java.awt.print.PrinterJob.lookupPrintServices();
    if (name != null && name.trim().length() > 0)
      for (int i = 0; i < ps.length; i++) if (ps[i].getName().equals(name.trim())) return ps[i];
    return javax.print.PrintServiceLookup.lookupDefaultPrintService();
  }

  /** Names of all print services joined by trenn (";" when empty). */
  public String __gr_get_printernames(String trenn)
  {
    if (trenn == null || trenn.length() == 0) trenn = ";";
    javax.print.PrintService[] ps = java.awt.print.PrinterJob.lookupPrintServices();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ps.length; i++)
    {
      if (i > 0) sb.append(trenn);
      sb.append(ps[i].getName());
    }
    return sb.toString();
  }

  /** Name of the default printer, "" when there is none. */
  public String __gr_lpdevicename()
  {
    javax.print.PrintService p = javax.print.PrintServiceLookup.lookupDefaultPrintService();
    return p == null ? "" : p.getName();
  }

  /** Paper trays of the client's printer (default printer when none is set), separated by ';'. */
  public String __gr_lppaperboxnames()
  {
    javax.print.PrintService p = druckdienst(clientPrinter);
    if (p == null) return "";
    Object o = p.getSupportedAttributeValues(javax.print.attribute.standard.Media.class, null, null);
    if (!(o instanceof javax.print.attribute.standard.Media[])) return "";
    javax.print.attribute.standard.Media[] m = (javax.print.attribute.standard.Media[])o;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m.length; i++)
    {
      if (!(m[i] instanceof javax.print.attribute.standard.MediaTray)) continue;
      if (sb.length() > 0) sb.append(";");
      sb.append(m[i].toString());
    }
    return sb.toString();
  }

  /** Position (1-based) of tray name in __gr_lppaperboxnames, -1 when absent. */
  public int __gr_lppaperboxnumber(String name)
  {
    String namen = __gr_lppaperboxnames();
    if (namen.length() == 0) return -1;
    int anz = EbusStatic.__instcount(namen, ";") + 1;
    for (int i = 1; i <= anz; i++) if (EbusStatic.substr(namen, ";", i).equals(name)) return i;
    return -1;
  }

  /** 1 when the client's printer prints in colour, else 0. */
  public int __get_lpcolor()
  {
    javax.print.PrintService p = druckdienst(clientPrinter);
    if (p == null) return 0;
    Object a = p.getAttribute(javax.print.attribute.standard.ColorSupported.class);
    return javax.print.attribute.standard.ColorSupported.SUPPORTED.equals(a) ? 1 : 0;
  }

  /** Client: page dialog (mode 1) or print dialog for the printer; returns 1 when confirmed, else 0. */
  public int __callPrintDialog(int mode, String drucker)
  {
    if (druckdienst(drucker) == null)
    {
      __sysmes(getString("Kein Drucker vorhanden."));
      return 0;
    }
    final EbusPrintJob pj = new EbusPrintJob(this, drucker == null ? "" : drucker, true);
    final int m = mode;
    final int[] rc = { 0 };
    aufEdt(new Runnable() { public void run() { rc[0] = pj.callPrintDialog(m, ""); } });
    // the dialog's choice becomes the printer of the next print jobs sent to this client
    if (rc[0] == 1 && m != 1 && pj.printer != null && pj.printer.length() > 0) clientPrinter = pj.printer;
    return rc[0];
  }

  /** Client: printer used for the print jobs the server sends. */
  public void __clientPrinter(String name)
  {
    clientPrinter = name == null ? "" : EbusStatic.__loeblank(name);
  }

  /**
   * Client: prints the main window. windowstyle 1 asks with the print dialog first; pages is a
   * page range text ("1-3"), else fromPage..toPage; faktor scales (0 = fit to the page width).
   * Returns 0, 1 when the dialog was cancelled, -1 on failure. width, the colours, the font
   * size, the scroll modes and the key describe the screen view and do not change the hard copy.
   */
  public int __print_Client(int windowstyle, String pages, int fromPage, int toPage, double faktor, int width,
                            Color textColor, Color linCol, int fontsize, int seitenscrollmode, int laenderscrollmode,
                            int albumkey)
  {
    if (mainframe == null) return -1;
    final Component comp = mainframe.getContentPane();
    final double fk = faktor;
    java.awt.print.PrinterJob job = java.awt.print.PrinterJob.getPrinterJob();
    javax.print.PrintService ps = druckdienst(clientPrinter);
    if (ps == null)
    {
      __sysmes(getString("Kein Drucker vorhanden."));
      return -1;
    }
    try { job.setPrintService(ps); } catch (Exception e) { exception(e); }
    job.setJobName(jobName);
    job.setPrintable(new java.awt.print.Printable() {
      public int print(Graphics g, java.awt.print.PageFormat pf, int seite)
      {
        double s = fk > 0 ? fk : Math.min(1.0, pf.getImageableWidth() / Math.max(1, comp.getWidth()));
        double seitenHoehe = pf.getImageableHeight() / s;
        if (seite * seitenHoehe >= comp.getHeight()) return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D)g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.scale(s, s);
        g2.translate(0, -seite * seitenHoehe);
        comp.printAll(g2);
        return PAGE_EXISTS;
      }
    });
    javax.print.attribute.PrintRequestAttributeSet att = new javax.print.attribute.HashPrintRequestAttributeSet();
    int von = fromPage, bis = toPage;
    if (pages != null && pages.trim().length() > 0)
    {
      von = __atoi(EbusStatic.substr(pages.trim(), "-", 1));
      bis = pages.indexOf("-") >= 0 ? __atoi(EbusStatic.substr(pages.trim(), "-", 2)) : von;
    }
    if (von > 0) att.add(new javax.print.attribute.standard.PageRanges(von, Math.max(von, bis)));
    if (windowstyle == 1 && !job.printDialog(att)) return 1;
    try { job.print(att); }
    catch (Exception e) { exception(e); return -1; }
    return 0;
  }

  /**
   * Prints the file datei on drucker (blank: default printer), kopien copies; modus 1 sends it
   * as it is (printer language), else as text; loeschen 1 deletes it afterwards; orientierung 1
   * landscape. Returns 0, -1 on failure.
   */
  public int __prf(int modus, String datei, int kopien, int loeschen, String drucker, int orientierung)
  {
    javax.print.PrintService ps = druckdienst(drucker);
    if (ps == null)
    {
      __sysmes(getString("Kein Drucker vorhanden."));
      return -1;
    }
    try
    {
      javax.print.DocFlavor fl = modus == 1 ? javax.print.DocFlavor.INPUT_STREAM.AUTOSENSE
                                            : javax.print.DocFlavor.INPUT_STREAM.TEXT_PLAIN_HOST;
      if (!ps.isDocFlavorSupported(fl)) fl = javax.print.DocFlavor.INPUT_STREAM.AUTOSENSE;
      InputStream in = new FileInputStream(datei);
      try
      {
        javax.print.attribute.PrintRequestAttributeSet att = new javax.print.attribute.HashPrintRequestAttributeSet();
        if (kopien > 1) att.add(new javax.print.attribute.standard.Copies(kopien));
        if (orientierung == 1) att.add(javax.print.attribute.standard.OrientationRequested.LANDSCAPE);
        att.add(new javax.print.attribute.standard.JobName(jobName, null));
        ps.createPrintJob().print(new javax.print.SimpleDoc(in, fl, null), att);
      }
      finally { in.close(); }
      if (loeschen == 1) new File(datei).delete();
      return 0;
    }
    catch (Exception e)
    {
      setErrorText(e);
      __sysmes(getString("Fehler beim Drucken der Datei") + " " + datei + ": " + e_errortext);
      return -1;
    }
  }

  /**
   * Width of s in unit einheit (1 twips, 2 points, 3 mm, else columns of pixel_pro_spalte
   * printer pixels) on a printer of dpi_x dots per inch, font style bits (1 bold, 2 italic),
   * height and width in twips (width 0 = the font's own). Measured without a print run, so it
   * also works when no print service exists (that is logged once).
   */
  public double __gr_lplen(int dpi_x, double pixel_pro_spalte, int einheit, String s, int style, int hoehe, double breite)
  {
    if (dpi_x <= 0) dpi_x = 72;
    if (javax.print.PrintServiceLookup.lookupDefaultPrintService() == null
        && java.awt.print.PrinterJob.lookupPrintServices().length == 0 && !kein_drucker_gemeldet)
    {
      kein_drucker_gemeldet = true;
      writeLogDatei(getString("Kein Drucker vorhanden.") + " __gr_lplen: " + getString("Textbreite ohne Drucker berechnet."));
    }
    int st = 0;
    if ((style & 1) != 0) st |= Font.BOLD;
    if ((style & 2) != 0) st |= Font.ITALIC;
    float px = (float)(hoehe / 20.0 * dpi_x / 72.0);
    if (px <= 0) px = (float)(eb_fonthoehe * dpi_x / 72.0);
    Font f = new Font(eb_lpfontname, st, 1).deriveFont(px);
    java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
    if (breite > 0)
    {
      double ziel = breite / 20.0 * dpi_x / 72.0;
      double eigen = f.getStringBounds("0", frc).getWidth();
      if (eigen > 0) f = f.deriveFont(java.awt.geom.AffineTransform.getScaleInstance(ziel / eigen, 1.0));
    }
    double d = f.getStringBounds(s, frc).getWidth();
    switch (einheit)
    {
      case 1: return d * 1440 / dpi_x;
      case 2: return d * 72 / dpi_x;
      case 3: return d * 25.4 / dpi_x;
      default: return pixel_pro_spalte > 0 ? d / pixel_pro_spalte : d;
    }
  }

  // ---------------------------------------------------------------- files on this (client) machine

  /** Text of file name on this machine, "" when it does not exist. modus 1 reads it as UTF-8. */
  public String __get_file_from_client(String name, int modus)
  {
    if (ist_2T && !ist_client && client != null)
    { // Programm laeuft auf dem Server: die Datei liegt beim Client
      try { return (String) EbusStatic.unzipObject(this, client.__get_file_from_client_cl(name, modus)); }
      catch (Exception e) { exception(e); return ""; }
    }
    File f = new File(name.trim());
    if (!f.isFile()) return "";
    try
    {
      byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
      return new String(b, modus == 1 ? "UTF-8" : System.getProperty("file.encoding"));
    }
    catch (Exception e)
    {
      setErrorText(e);
      __sysmes(getString("Fehler beim Lesen der Datei") + " " + name + ": " + e_errortext);
      return "";
    }
  }

  /** Copies the server's file server_datei to client_datei on this machine; 0, or -1 on failure. */
  public int __copy_file_to_client(String server_datei, String client_datei)
  {
    // two-tier server: the client fetches the file with holeDateiVomServer
    if (ist_2T && !ist_client && client != null)
    { try { return client.__copy_file_to_client_cl(server_datei, client_datei); } catch (Exception e) { exception(e); return -1; } }
    try
    {
      EbusBytes eb = ((EbusIServer)programmobject).holeDateiVomServer(user_nr, server_datei);
      if (eb == null || eb.bytes == null || eb.anzahl < 0) return -1;
      FileOutputStream out = new FileOutputStream(client_datei);
      out.write(eb.bytes, 0, Math.min(eb.anzahl, eb.bytes.length));
      out.close();
      return 0;
    }
    catch (Exception e)
    {
      setErrorText(e);
      __sysmes(getString("Fehler beim Schreiben in die Datei") + " " + client_datei + ": " + e_errortext);
      return -1;
    }
  }

  /** Deletes file name on this machine; 0, -1 when it could not be deleted. */
  public int __kill_client(String name)
  {
    if (ist_2T && !ist_client && client != null)
    { try { return client.__kill_client_cl(name); }
      catch (Exception e) { exception(e); return -1; }
    }
    File f = new File(name.trim());
    if (!f.exists()) return -1;
    return f.delete() ? 0 : -1;
  }

  /** Appends text to text field feldnr of the mask with program mask number masknr1; 0, -1 when there is none. */
  public int __append_text(int masknr1, int feldnr, String text)
  {
    // two-tier server: the screen is the client's
    if (ist_2T && !ist_client && client != null)
    { try { return client.__append_text_cl(masknr1, feldnr, text); } catch (Exception e) { exception(e); return -1; } }
    EbusMask m = sucheMaske(masknr1);
    if (m == null || feldnr < 1 || feldnr > m.felder.size()) return -1;
    final EbusMask.EbusField f = (EbusMask.EbusField)m.felder.elementAt(feldnr - 1);
    final String t = text;
    final int[] rc = { -1 };
    aufEdt(new Runnable() {
      public void run()
      {
        javax.swing.text.JTextComponent tc = null;
        if (f.ta != null) tc = f.ta;
        else if (f.editor != null) tc = f.editor;
        else if (f.tf != null) tc = f.tf;
        if (tc == null) return;
        try
        {
          javax.swing.text.Document d = tc.getDocument();
          d.insertString(d.getLength(), t, null);
          tc.setCaretPosition(d.getLength());
          rc[0] = 0;
        }
        catch (Exception e) { exception(e); }
      }
    });
    // the field's new content is its variable's value, as after typing it (else entering the
    // field shows the variable's old value again)
    if (rc[0] == 0) m.variable_zuweisen(feldnr);
    return rc[0];
  }

  /**
   * Client: reorganisation dialog. modus 1 opens it (datei, record count, key count), 2 shows
   * the record count, 3 the progress text, 0 closes it.
   */
  public void reorgDialogClient(int modus, String text1, String text2, String text3)
  {
    final int m = modus;
    final String a = text1, b = text2, c = text3;
    aufEdt(new Runnable() {
      public void run()
      {
        switch (m)
        {
          case 1:
            if (reorgDialog != null) reorgDialog.dispose();
            reorgAbbruch = 0;
            reorgDialog = new EbusReorgDialog(Ebus.this, a, b, c);
            break;
          case 2: if (reorgDialog != null) reorgDialog.setAnzahl(a); break;
          case 3: if (reorgDialog != null) reorgDialog.setAnzeige(a); break;
          default:
            if (reorgDialog != null) reorgDialog.dispose();
            reorgDialog = null;
        }
      }
    });
  }

  /**
   * Variable name of field fnr (1-based) of the mask in window depth w (-1: the current mask);
   * "" when there is no such field. prog is the calling program (unused on the client).
   */
  public String __get_varname(Object prog, int fnr, int w)
  {
    EbusMask m = null;
    if (w < 0) m = fokusMaske();
    else synchronized (windows_sync)
    { if (w < windows.size() && ((EbusWindow) windows.elementAt(w)).object instanceof EbusMask)
        m = (EbusMask) ((EbusWindow) windows.elementAt(w)).object;
    }
    if (m == null || fnr < 1 || fnr > m.felder.size()) return "";
    String v = ((EbusMask.EbusField) m.felder.elementAt(fnr - 1)).varname;
    return v == null ? "" : v;
  }
}
