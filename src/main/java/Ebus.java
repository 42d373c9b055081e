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
  public boolean applet_modus = false;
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
  public int dateg8 = 0;
  public int date1 = 0;
  public int date2 = 0;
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
  public Vector ebusVariablen = new Vector(10, 10);
  public Vector clientVariablen = new Vector(10, 10);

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
  public int exit_code = 0;
  public Hashtable waitMap = new Hashtable();

}
