/*
 * Declares the calls that travel from the server to a client over Java RMI: building windows and
 * masks, fields, drawing and printing, menus and icons, client-side variables, file and clipboard
 * transfer, and queries about the client's machine. The server receives an object of this type as
 * the first argument of EbusIServer.logon, so the two interfaces form a two-way link in which each
 * side calls into the other. Over RMI, a result reaches the caller only through the return value:
 * an int, double, String, array or small result object. RMI makes no promise about which thread
 * runs an incoming call, and calls may overlap, so an implementation that touches Swing components
 * has to move that work onto the event dispatch thread.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote interface of the client (Ebus_Client1): the calls the server makes into the client to
 * drive its user interface. Every argument and result crosses the wire, so each type is
 * Serializable.
 */
public interface EbusIClient extends Remote {
  /**
   * Each method declares RemoteException, as RMI requires of a Remote interface. The caller gets
   * it when marshalling, the network or the client fails, and by then the call may have run fully,
   * partly or not at all on the client, so repeating a call can repeat its effect.
   */
  int __activateTabcon_cl(int r1, int r2, int r3) throws RemoteException;
  int __activate_cl(int r1, int r2, String r3, int r4) throws RemoteException;
  int __addmenu_cl(int v1, int v2, String v3, String v4, String v5, int v6) throws RemoteException;
  int __append_text_cl(int r1, int r2, String r3) throws RemoteException;
  void __bell_cl() throws RemoteException;
  void __blink_frequency_cl(int r1) throws RemoteException;
  int __callPrintDialog_cl(int r1, String r2) throws RemoteException;
  String __cget_cl() throws RemoteException;
  void __chain_cl(String s) throws RemoteException;
  int __change_bitmap_cl(int r1, int r2, String r3) throws RemoteException;
  int __change_fieldsequence_cl(int r1, int r2) throws RemoteException;
  /**
   * The EbusChooseColorRetcode result comes back as a serialized copy, so later changes the client
   * makes to its own instance never reach the server, and its class must be loadable on both
   * sides.
   */
  EbusChooseColorRetcode __choosecolor_cl(String r1, int r2, int r3, int r4) throws RemoteException;
  EbusChooseFontRetcode __choosefont_cl(int r1, String r2, String r3, int r4) throws RemoteException;
  void __clear_cl() throws RemoteException;
  void __clientPrinter_cl(String name) throws RemoteException;
  void __cls_cl(int window, int fnr) throws RemoteException;
  int __copy_file_to_client_cl(String v1, String v2) throws RemoteException;
  int __delfield_cl(int r1, int r2, int r3) throws RemoteException;
  int __delmenu_cl(int v1, int v2, String v3) throws RemoteException;
  /**
   * The long positional list has runs of one type: four doubles d1 to d4, seven Strings s1 to s7
   * and ints j1 to j4. Swapping two neighbours still compiles and only shows at run time. The
   * declared Object r2 is checked for serializability only when the call is marshalled, and a
   * value that cannot be serialized makes the call fail with a RemoteException.
   */
  int __doAddField_cl(int r1, Object r2, Vector r3, Vector r4, char c1, double d1, double d2,
      double d3, double d4, int i1, String s1, String s2, String s3, String s4, String s5,
      String s6, String s7, int i2, int j1, int j2, int j3, int j4,
      int windowstyle) throws RemoteException;
  void __einrueck_cl(int r1) throws RemoteException;
  void __enable_window_cl(int r1, int r2) throws RemoteException;
  int __errmes_cl(int i1, int i2, String s1, Vector v1) throws RemoteException;
  void __field_color(int id, int nr, int r1, int g1, int b1, int r2, int g2, int b2) throws RemoteException;
  Dimension __getScreenSize_cl() throws RemoteException;
  String __get_clipboard_cl(int i1) throws RemoteException;
  String __get_computername_cl() throws RemoteException;
  String __get_current_lookandfeel_cl() throws RemoteException;
  int __get_data_cl(String name) throws RemoteException;
  String __get_data_string_cl(String name) throws RemoteException;
  /**
   * RMI tells the two __get_ebus_fenr_cl overloads apart by their full signatures, and the
   * compiler picks one from the static argument types, so a call with two ints never reaches the
   * String version.
   */
  int __get_ebus_fenr_cl(int i1, int i2) throws RemoteException;
  int __get_ebus_fenr_cl(String s) throws RemoteException;
  int __get_feldmax_cl() throws RemoteException;
  /**
   * The whole file travels as one byte array in one call, so it must fit in memory on both sides
   * and cannot exceed the largest Java array, just under 2^31 bytes (about 2 GiB).
   */
  byte[] __get_file_from_client_cl(String name, int mode) throws RemoteException;
  int __get_idletime_cl() throws RemoteException;
  String __get_locale_cl() throws RemoteException;
  String __get_lookandfeels_cl() throws RemoteException;
  int __get_lpcolor_cl() throws RemoteException;
  int __get_mainsize_cl(int modus) throws RemoteException;
  int __get_processtime_cl() throws RemoteException;
  String __get_property_cl(int nr, String name) throws RemoteException;
  String __get_selecta_selected_rows_cl() throws RemoteException;
  String __get_username_cl() throws RemoteException;
  String __get_varname_cl(int fnr, int w) throws RemoteException;
  int __get_wdepth_cl(int wnr) throws RemoteException;
  String __getcodebase_cl() throws RemoteException;
  String __getenv_cl(String x) throws RemoteException;
  /**
   * Over RMI the EbusOnKey array is serialized together with its elements, so the client works on
   * a copy: changes it makes to the array or its elements do not appear in the caller's array, and
   * only the returned String comes back.
   */
  String __getmacros_cl(EbusOnKey x[], int y) throws RemoteException;
  int __gr_circle_cl(int i1, double d1, double d2, double d3, double d4, int r1, int g1, int b1,
      int r2, int g2) throws RemoteException;
  void __gr_create_menue_cl(int y) throws RemoteException;
  void __gr_cursor_cl(int x1, double d1, double d2, int x4, int x5) throws RemoteException;
  void __gr_fieldfont_cl(int x1) throws RemoteException;
  int __gr_fillrect_cl(int x1, double d1, double d2, double d3, double d4, int r1, int g1, int b1,
      int x10) throws RemoteException;
  int __gr_fillrect_gradient_cl(int x1, double d1, double d2, double d3, double d4, int r1, int g1,
      int b1, int r2, int g2, int b2, int x13, int x01) throws RemoteException;
  void __gr_fontheight_cl(int x1) throws RemoteException;
  void __gr_fontwidth_cl(int f, double d) throws RemoteException;
  EbusRetcode __gr_get_bitmapsize_client_cl(String s, int x, int y, int w, int h) throws RemoteException;
  String __gr_get_fontnames_cl(int d1, int d2, String d3) throws RemoteException;
  String __gr_get_listbox_items_cl(int nr, int fnr, String name) throws RemoteException;
  EbusRetcode __gr_get_menue_bitmapsize_cl() throws RemoteException;
  String __gr_get_printernames_cl(String system) throws RemoteException;
  int __gr_graphic_cl(String s1, int s2, double d1, double d2, double d3, double d4, String s3,
      String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11,
      String s12, String s13, String s14) throws RemoteException;
  void __gr_header_cl(int x1, String x2) throws RemoteException;
  void __gr_hide_cl(int x1) throws RemoteException;
  void __gr_iconmode_cl(int nr, int modus) throws RemoteException;
  double __gr_len_cl(String text, int art, double faktor) throws RemoteException;
  int __gr_line_cl(int x1, double d1, double d2, double d3, double d4, int r1, int g1, int b1,
      int r2, int g2) throws RemoteException;
  int __gr_listbox_add_cl(int i1, int i2, int i4, String s1) throws RemoteException;
  String __gr_lpdevicename_cl() throws RemoteException;
  double __gr_lplen_cl(int i1, double s1, int x1, String y1, int d1, int t1,
      double u1) throws RemoteException;
  String __gr_lppaperboxnames_cl() throws RemoteException;
  int __gr_lppaperboxnumber_cl(String name) throws RemoteException;
  void __gr_mainsize_cl(int i1, int x, int y, int width, int height, int fnr) throws RemoteException;
  void __gr_maxicons_cl(int x1) throws RemoteException;
  void __gr_menuefont_cl(int x1) throws RemoteException;
  void __gr_menuefontheight_cl(int x1) throws RemoteException;
  void __gr_menuefontname_cl(String name) throws RemoteException;
  void __gr_neucursor_cl(int x1, String x2) throws RemoteException;
  int __gr_playsound_cl(String name, int loop, int sync) throws RemoteException;
  int __gr_remove_graphic_cl(double x, double y) throws RemoteException;
  void __gr_rgb_cl(int r1, int g1, int b1, int y) throws RemoteException;
  void __gr_set_scrollrange_cl(int i1, int r1, int r2, int r3, int r4) throws RemoteException;
  void __gr_set_windowstyle_cl(int x1) throws RemoteException;
  void __gr_showdropdown_cl(int x1) throws RemoteException;
  void __gr_size_cl(int x1) throws RemoteException;
  void __gr_statusline_text_cl(String x1) throws RemoteException;
  void __gr_textfont_cl(int x1) throws RemoteException;
  void __gradientcolor_cl(boolean base, int s1, int s2, int s3, int s4, int s5, int s6, int s7,
      int s8) throws RemoteException;
  void __iconhelpfontname_cl(String name, int hight) throws RemoteException;
  void __icons_enab_cl(int x1, int x2) throws RemoteException;
  String __ink_cl() throws RemoteException;
  int __is_window_enabled_cl(int x) throws RemoteException;
  int __kill_client_cl(String name) throws RemoteException;
  int __listview_change_cl(int tableview, int row, String name) throws RemoteException;
  int __listview_hilite_cl(int r1, int r2) throws RemoteException;
  /**
   * The whole of bild is sent again on every call. As with r2 of __doAddField_cl, the Object a
   * must be serializable at run time, or the call fails during marshalling.
   */
  int __load_picture_cl(Object a, double b, double c, double d, double e, int f, int g,
      String filenamex, int h, int i, byte bild[]) throws RemoteException;
  /**
   * i7 to i16 are ten int parameters in a row, so their position is the only thing tying each
   * value to its meaning, and caller and client have to list them in the same order.
   */
  int __mesbox_cl(Vector r1, Vector r2, int i1, int i2, int i3, String r3, String r4, String r5,
      String r6, String r7, String r8, int i4, int i5, int i6, double d1, double d2, int i7, int i8,
      int i9, int i10, int i11, int i12, int i13, int i14, int i15, int i16,
      Vector r9) throws RemoteException;
  void __mess_cl(int tabcon, int fnr, String r1, Vector v1) throws RemoteException;
  void __mouse_cursor_cl(double x, double y) throws RemoteException;
  int __move_picture_cl(String filenamex, double d1, double d2, double d3, double d4,
      int j1) throws RemoteException;
  void __move_window_cl(double d1, double d2, double d3, double d4) throws RemoteException;
  void __onfu_cl(int x, int r1, EbusOnKey x1[], int r2, String r3) throws RemoteException;
  EbusObject __openfile2_cl(String title, String directory, String filename, String filter,
      String brand, int finr, int kill, String encoding, boolean binary, boolean popen,
      String marker) throws RemoteException;
  int __prf_cl(int d1, String d2, int d3, int d4, String d5, int d6) throws RemoteException;
  /**
   * java.awt.Color is serializable. A null textColor or linCol crosses as null, and the client
   * gets its own copy of each Color.
   */
  int __print_cl(int windowstyle, String pages, int fromPage, int toPage, double faktor, int width,
      Color textColor, Color linCol, int fontsize, int seitenscrollmode, int laenderscrollmode,
      int albumkey) throws RemoteException;
  int __put_clipboard_cl(int i1, String s1) throws RemoteException;
  int __putmacros_cl(EbusOnKey x[], int i1, String name, int mode) throws RemoteException;
  int __remove_picture_cl(String filenamex, double d1, double d2, int j1) throws RemoteException;
  int __remove_split_window_cl(int nr) throws RemoteException;
  /**
   * Over RMI the Vector and every element in it are serialized, so each element must be
   * serializable and the client receives copies. Changes made on the client stay on the client.
   */
  void __repaint_cl(int i1, Vector fields) throws RemoteException;
  void __reset_select_cl() throws RemoteException;
  /**
   * Adding, removing or reordering a parameter of this or any other method changes the hash RMI
   * uses to identify the remote method. Both ends must therefore be compiled against the same
   * declaration, or the call fails with an unmarshalling error instead of mixing up arguments.
   */
  int __sela_cl(int i1, int i2, Vector r1, Vector data, int mode, int typ, int frozen, int easy,
      int editier, int multi, byte[] o, int datalen, String formel, int t, String r2, String r3,
      int i3, int i4, int transferDatalen, String factory, int facnr, String querycallback,
      int maxrows, String selected_callback, String sort_callback, String filter_callback,
      double szgrid, double szgriddivider, int releaseobjects, int memory_only, Vector groupBy,
      String columncolor_callback_str, String facfunc, String script_export_html_callback_str,
      int unique_pkey, int minrows, int autochart_save) throws RemoteException;
  int __selaedit_cl(int fnr, Vector daten, Vector ori, int read_only, int count, String factory,
      String xdsfile, String formel, int selnr, int selwhere, int select_colors,
      int i2) throws RemoteException;
  void __selrfr_cl(int nr, int i) throws RemoteException;
  int __send_mail_cl(int mtype, String to, String cc, String bcc, String buff, String betreff,
      int loeschen, String sname, String spwd, String htmltext) throws RemoteException;
  void __setColor_cl(int i, int i1, int i4) throws RemoteException;
  void __setMainSize_cl(int x, int y) throws RemoteException;
  void __setOnEvent_cl(int i1, int i2, int i3, int i4, int i5, String s) throws RemoteException;
  void __setSwitch_cl(int i, int i1) throws RemoteException;
  String __set_locale_cl(String laenderkey, String sprachkey) throws RemoteException;
  void __set_lookandfeel_cl(String s) throws RemoteException;
  void __set_wdepth_cl(int x, int w, Vector rettab) throws RemoteException;
  void __setcol_cl(int x) throws RemoteException;
  void __shell_cl(boolean p, boolean q, String s) throws RemoteException;
  void __showOnEventIcons_cl() throws RemoteException;
  void __showOnKeyIcons_cl() throws RemoteException;
  int __show_document_cl(String r1, String r2) throws RemoteException;
  int __split_window_cl(int nr, int mode, double splitpos) throws RemoteException;
  double __split_window_info_cl(int i, int i2, double d) throws RemoteException;
  int __startfield_cl() throws RemoteException;
  int __startmenu_cl(int i1, int i2, double d1, double d2, String r1, Vector r2) throws RemoteException;
  int __substitute_image_cl(String i1, String i2) throws RemoteException;
  int __tabcon_cl(int i1, int i2, int i3, int i4, int i5, int i6, double d1, double d2, double d3,
      double d4, int j1, String ms, Vector mtext, Vector r2, Vector v5) throws RemoteException;
  void __terminate_server_on_exit_cl(String name, int z) throws RemoteException;
  void __textcolor_cl(int t1, int r1, int g1, int b1, int modus) throws RemoteException;
  void __thilf_cl(int field, String text) throws RemoteException;
  int __treeview_cl(int r1, int i2, Vector r2, Vector r3, double a, double b, int i3, int i4,
      int i5, String tabelle[], int tabanz, String primary, int i8, String r9, String qdir, int i9,
      int i10, int i11, int i12, int i13, int i14, Vector v) throws RemoteException;
  String __treeview_get_path_cl(int x) throws RemoteException;
  int __treeview_get_table_cl(int x, int y, int fnr, int modus) throws RemoteException;
  int __treeview_change_cl(int x, String y, String z) throws RemoteException;
  void __ungetchar_cl(String x, int y) throws RemoteException;
  void __wclear_cl() throws RemoteException;
  void __wclose_cl(Vector r1, Vector r2) throws RemoteException;
  void __window_cl(Vector r1, int x, int y, int x1, double x2, double x3, int x4, double x7,
      double x8, int x10, int x11, String sname, int splitpane) throws RemoteException;
  void __workingline_cl(int x1, int x2, int x3, int x4, int x5, int x6) throws RemoteException;
  void changeIcon_cl(int i1, int i2, int i3, String txt) throws RemoteException;
  int client_var_setzen_cl(int x, int y) throws RemoteException;
  void client_var_setzen_string_cl(int x, String y) throws RemoteException;
  int client_variable_holen_cl(int x) throws RemoteException;
  double client_variable_holen_double_cl(int x) throws RemoteException;
  String client_variable_holen_string_cl(int x) throws RemoteException;
  void createMainframe(int x, int y, int width, int height, int fontsize, int laenderscrollmode,
      String ebushost, int showmenubutton, String programmtitel, int maxpos, int startalbum,
      int actions[], int menuhoehe, int buttonhoehe, String hostname, String username,
      String appserver, int ni1, int ni2, int ni3, int albumscrollmode,
      int albumkey) throws RemoteException;
  void enableField(int id, int feldnr, int enable) throws RemoteException;
  void endeMaskenZugriff_cl() throws RemoteException;
  /**
   * The exception is sent as an argument, not thrown. It is serialized together with its cause and
   * stack trace, and its class must be loadable on the client, or the call fails while
   * unmarshalling.
   */
  void exception_cl(Exception e1) throws RemoteException;
  void exit_cl(int f) throws RemoteException;
  /**
   * Dimension is serializable, so the caller gets a detached width and height copy that does not
   * follow later changes on the client.
   */
  Dimension getMainframeScrollPaneSize_cl() throws RemoteException;
  int getMainframeScrollPaneValue_cl() throws RemoteException;
  int getPixelZeile_cl() throws RemoteException;
  int listeAnzeigen_cl(int aufrufer, int anzahl, int maxwidth) throws RemoteException;
  void listeDrucken_cl(int pos, int zuviel, String queue) throws RemoteException;
  /**
   * flimmern is the only boolean among the ints, and exo, declared as Object, must be serializable
   * at run time. The array b and both Vectors are copied in full to the client on every call.
   */
  int maske(int id, int i1, int i2, int i3, int i4, int i5, double w1, double w2, String text,
      int rahmentyp, int l, int r, int lgr, int mgr, int rgr, boolean flimmern, int cm, int slm,
      int dc, int mrf, Object exo, int wxpos, int wypos, double w3, double w4, int windowstyle,
      EbusOnKey b[], Vector ret, Vector displayCmds) throws RemoteException;
  void maskeAdd(byte[] por) throws RemoteException;
  void maskeRepaint(int id) throws RemoteException;
  void maskeSendText(int id, Vector v) throws RemoteException;
  /**
   * ob is declared as Object, so the compiler accepts any value. A value that is neither
   * serializable nor an exported remote object is rejected only when the call is marshalled.
   */
  void maskeSetText(int id, int nr, Object ob) throws RemoteException;
  void messageFromServer_cl(String txt, String jointxt) throws RemoteException;
  void printScreen_cl() throws RemoteException;
  void programmEnde_cl() throws RemoteException;
  void reorgDialog_cl(int win, String col, String tabx, String buttontxt) throws RemoteException;
  int selectaGetMaxZeilen_cl(double titlefont, int maxw) throws RemoteException;
  void startMaskenZugriff_cl() throws RemoteException;
  void tastaturPufferAbarbeiten_cl() throws RemoteException;
  void tastaturPufferLoeschen_cl() throws RemoteException;
  /**
   * Over RMI the byte array arrives as the client's own copy, so changing it on the client does
   * not affect the sender's array.
   */
  void verarbeite_macroretcode_cl(byte[] porretcode) throws RemoteException;
}
