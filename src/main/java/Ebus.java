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

  // the runtime object itself (EbusMain and the programs extend Ebus; Ebus$19 reaches it here)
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
  public Ebus_Client1 client = null;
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
  public String strToStr_char0String = "\u0000";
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
  public String auswahl_titel = "Auswahl";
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
  public boolean shift_down = false;
  public boolean ctrl_down = false;
  public boolean alt_down = false;

  // on-key and on-event macros, toolbar icons
  public int onKeySize = 500;
  public Vector onKeyVector = new Vector(10, 10);
  public boolean onKey_changed = false;
  public EbusOnEventData[] onEvent = new EbusOnEventData[1000];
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
    standard_font = new Font(eb_fontname, Font.PLAIN, eb_fonthoehe);
    field_font = standard_font;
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

  /** Sets ini_dateiname: ebus.ini in the user's home (working directory if that is not writable). */
  public void make_ini_dateiname() {
    if (ist_applet) { ini_dateiname = "ebus.ini"; return; }
    String home = System.getProperty("user.home", "");
    File f = new File(home);
    if (!home.equals("") && f.isDirectory() && f.canWrite())
      ini_dateiname = new File(f, "ebus.ini").getPath();
    else
      ini_dateiname = "ebus.ini";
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
    String n = name.trim();
    if (n.equals("fontheight")) return eb_fonthoehe;
    if (n.equals("fieldfont")) return eb_field_font;
    if (n.equals("textfont")) return iniInt("textfont", 0);
    if (n.equals("selectfont")) return eb_select_font;
    if (n.equals("menufontheight")) return menuFont != null ? menuFont.getSize() : eb_fonthoehe;
    if (n.equals("menufontstyle")) return menuFont != null ? menuFont.getStyle() : 0;
    if (n.equals("hilitemode")) return eb_hilitemode;
    if (n.equals("MAIN_GRADIENTRICHTUNG") || n.equals("WINDOW_GRADIENTRICHTUNG")) return iniInt(n, 0);
    // configuration locks EBCONFIG_* (1: the part may be changed) and other numbered entries
    if (n.startsWith("EBCONFIG_")) return iniInt(n, 1);
    return iniInt(n, 0);
  }

  /** Current text setting by its configuration key; colours as "r;g;b". */
  public String __get_data_string(String name) {
    String n = name.trim();
    if (n.equals("LOGFILE")) return logdatei;
    if (n.equals("fontprop")) return eb_fontname;
    if (n.equals("fontfixed")) return eb_static_fontname;
    if (n.equals("menufont")) return menuFont != null ? menuFont.getName() : eb_fontname;
    if (n.equals("EBUS_PUSHBUTTON$")) return eb_push_name;
    if (n.equals("EBUS_CHECKBOX$")) return eb_check_name;
    if (n.equals("EBUS_RADIOBUTTON$")) return eb_radio_name;
    if (n.equals("MARK_BACKGROUNDCOLOR") || n.equals("HILITE_BACKGROUNDCOLOR")) return farbeAlsText(hilite_background);
    if (n.equals("WINDOW_BACKGROUNDCOLOR")) return farbeAlsText(eb_window_backcolor);
    if (n.equals("FIELD_BACKGROUNDCOLOR")) return farbeAlsText(eb_field_backcolor);
    if (n.equals("FIELD_TEXTCOLOR")) return farbeAlsText(eb_field_textcolor);
    if (n.equals("DISABLED_BACKGROUNDCOLOR")) return farbeAlsText(eb_disabled_backgroundcolor);
    if (n.equals("DISABLED_TEXTCOLOR")) return farbeAlsText(eb_disabled_textcolor);
    if (n.equals("CHECKBOX_TEXTCOLOR")) return farbeAlsText(eb_check_textcolor);
    if (n.equals("COMBOBOX_TEXTCOLOR")) return farbeAlsText(eb_combo_textcolor);
    if (n.equals("LISTBOX_TEXTCOLOR")) return farbeAlsText(eb_list_textcolor);
    if (n.equals("PUSHBUTTON_TEXTCOLOR")) return farbeAlsText(eb_push_textcolor);
    if (n.equals("RADIOBUTTON_TEXTCOLOR")) return farbeAlsText(eb_radio_textcolor);
    if (n.equals("TEXT_TEXTCOLOR")) return farbeAlsText(eb_text_textcolor);
    if (n.equals("SELECT_BACKGROUNDCOLOR"))
      return select_background_color == -1 ? "" : ((select_background_color >> 16) & 0xff) + ";"
        + ((select_background_color >> 8) & 0xff) + ";" + (select_background_color & 0xff);
    if (n.equals("MAIN_GRADIENTCOLOR1")) return farbeAlsText(fillrect_gradientcolor1);
    if (n.equals("MAIN_GRADIENTCOLOR2")) return farbeAlsText(fillrect_gradientcolor2);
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
      return;
    }
    meldung_geloescht = false;
    last_message_geaendert = true;
    writeLogDatei(text);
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
        EbusMacroRetcode r = onEventMacro_ausfuehren(180, 0);
        // macro 180 may refuse the end (eb_ndata 1)
        if (r != null && r.eb_ndata == 1) { prog_ending = false; return; }
      } catch (Exception e) { exception(e); }
    }
    prog_beendet = true;
    programmEnde();
    writeLogDatei(e_mainprogname + " " + getString("beendet") + " (" + code + ")");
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
    java.math.BigDecimal bd = new java.math.BigDecimal(d).setScale(Math.max(nks, 0), java.math.RoundingMode.HALF_UP);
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
    return zahlText(__atodVal(s));
  }

  /** Number text in len characters with nks decimals and the locale decimal character, right aligned. */
  public String __dtoa(int len, int nks, double d) {
    return __strnum(d, len, nks, dezimal_punkt_str, "", 0, 1);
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
    return __stl(len, d * Math.pow(10, nks));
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
  public long __get_processtime() {
    return System.currentTimeMillis() - start_zeit;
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
      Process p = Runtime.getRuntime().exec(cmd);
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

  /** Client: end the server program too when this client ends (name of the server, flag). */
  public void __terminate_server_on_exit(String name, int z) {
    terminate_server_name = name;
    terminate_server_fl = z;
  }
  public String terminate_server_name = "";
  public int terminate_server_fl = 0;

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
    if (taste == null || taste.equals("")) return 0;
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
  }

  public String variable_holen_string(int nr) {
    return (nr >= 0 && nr < varString.length && varString[nr] != null) ? varString[nr] : "";
  }

  /**
   * Client variable set by the program (two-tier: from the server): 3 tooltip delay, 5/6 check
   * box characters, 7 icon type, 8 highlight mode, 10 push button depth, 15 save list settings.
   */
  public int client_var_setzen(int nr, int wert) {
    switch (nr) {
      case 3:
        ToolTipManager.sharedInstance().setInitialDelay(wert);
        break;
      case 5: eb_check_y = (char) wert; break;
      case 6: eb_check_n = (char) wert; break;
      case 8: eb_hilitemode = wert; break;
      case 10: eb_push_depth = wert; break;
      case 15: eb_save_select = wert; break;
    }
    if (nr >= 0 && nr < varInt.length) varInt[nr] = wert;
    return wert;
  }

  /** Text client variable: 1 push button, 2 check box, 3 radio button look. */
  public void client_var_setzen_string(int nr, String wert) {
    switch (nr) {
      case 1: eb_push_name = wert; break;
      case 2: eb_check_name = wert; break;
      case 3: eb_radio_name = wert; break;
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
    int alt = (nr >= 0 && nr < schalter.length) ? schalter[nr] : 0;
    switch (nr) {
      case 124: alt = button_fl; button_fl = wert; break;
      case 131: alt = fieldmark_fl; fieldmark_fl = wert; break;
      case 139: alt = checkfields_fl; checkfields_fl = wert; break;
      case 153: alt = border_fl; border_fl = wert; break;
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
    if (macro == 0) onEvent[event] = null;
    else onEvent[event] = new EbusOnEventData(uprog, macro, subprog);
    if (onEvent_changed == null) onEvent_changed = new Vector(5, 5);
    onEvent_changed.add(new int[] { event, uprog, macro, subprog });
    return 0;
  }

  /** Applies event bindings sent with a mask or a macro result (elements {event, uprog, macro, subprog}). */
  public void __setOnEventRetcode(Vector v) {
    if (v == null) return;
    for (int i = 0; i < v.size(); i++) {
      Object o = v.elementAt(i);
      if (!(o instanceof int[])) continue;
      int[] a = (int[]) o;
      if (a[0] < 0 || a[0] >= onEvent.length) continue;
      onEvent[a[0]] = (a[2] == 0) ? null : new EbusOnEventData(a[1], a[2], a[3]);
    }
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

  /** The configuration key: runs the configuration program (Ebusconfig) on a thread of its own. */
  public void startKonfigurationsMaske() {
    if (noConfig || ist_client) return;
    final Object prog = programmobject != null ? programmobject : this;
    new Thread(new Runnable() {
      public void run() {
        try {
          Ebusconfig config = new Ebusconfig(Ebus.this, prog);
          config.subbegin();
        } catch (Exception e) {
          exception1(e);
        }
      }
    }).start();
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
    shift_down = e.isShiftDown();
    ctrl_down = e.isControlDown();
    alt_down = e.isAltDown();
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
          Object o;
          synchronized (tasten_sync) {
            if (tastaturPuffer.size() == 0) return;
            o = tastaturPuffer.remove(tastaturPuffer.size() - 1);
          }
          KeyEvent ke = (o instanceof KeyEvent) ? (KeyEvent) o : tasteAusString(comp, (String) o);
          if (ke == null) continue;
          KeyEvent ne = new KeyEvent(comp, ke.getID(), ke.getWhen(), ke.getModifiersEx(), ke.getKeyCode(), ke.getKeyChar(), ke.getKeyLocation());
          comp.dispatchEvent(new EbusKeyEvent(ne));
          if (ne.getKeyChar() != KeyEvent.CHAR_UNDEFINED && ne.getID() == KeyEvent.KEY_PRESSED) {
            comp.dispatchEvent(new EbusKeyEvent(new KeyEvent(comp, KeyEvent.KEY_TYPED, ne.getWhen(), ne.getModifiersEx(),
              KeyEvent.VK_UNDEFINED, ne.getKeyChar())));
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

}
