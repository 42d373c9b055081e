/*
 * Captures an Ebus runtime's state at the moment a macro is called, moves it as a string and
 * writes it back into a runtime. On one side the Ebus constructor copies the fields, and the
 * caller then fills in the list and follow-up-field values. toString turns the object into Base64
 * text of Java serialization. On the other side the String constructor rebuilds the object from
 * that text, and zuweisen copies the runtime fields back into an Ebus. During the rebuild, only
 * classes from this class's own package, java.lang and java.util (and primitives or arrays of
 * them) are resolved.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

/**
 * Laufzeitzustand, den ein Macro braucht, festgehalten beim Aufruf (Feld, Taste, Maus, Liste,
 * Transferwerte). Im 2-Tier-Betrieb geht er als String zum Server: toString() liefert ihn,
 * new EbusMacroData(String) stellt ihn wieder her, zuweisen() setzt ihn in die Laufzeit ein.
 */
public class EbusMacroData implements Serializable {

  // Aufruf
  public int syncKey;            // an __macros weitergereicht
  public int e_fenr;             // aktuelles Feld, -1: unveraendert lassen
  public int do_display;         // 1: nach dem Macro geaenderte Felder anzeigen

  // Zustand von ebus
  public int eb_trans;
  public int displayAll;
  public int endselect;
  public int eb_sela;
  public int eb_sel_pos;
  public double eb_ndata;
  public String eb_adata;
  public int mnr;
  public int back_taste;
  public int end_taste;
  public int e_col;
  public int eb_key;
  public double eb_fndata;
  public String eb_fadata;
  public int e_edit_change;
  public int e_listbox_change;
  public int e_sel_column;
  public int e_sel_field;
  public int e_sel_info;
  public int e_sel_key;
  public int e_sel_row;
  public int e_mouse_in_field;
  public int keyState;
  public int mouse_status;
  public int mouse_wtiefe;
  public int e_treeview_nr;
  public int e_treeview_rmouse;
  public int mouse_x;
  public int mouse_y;
  public int gr_mouse_x;
  public int gr_mouse_y;
  public boolean last_message_geaendert;

  // vom Aufrufer gesetzt
  public EbusAktSelectaData akt_selecta_data = null;   // Liste, aus der das Macro kommt
  public int naechstes_feld = 0;         // >0: Server fuehrt die Macro-vorher der Folgefelder aus
  public int feld_anzahl = 0;
  public int feld_richtung = 1;          // 1 vorwaerts, -1 rueckwaerts (Shift-Tab)
  public String macro_vorher_liste = ""; // Macro-vorher je Feld, ";"-getrennt
  public boolean selaedit_ist_macro_nachher = false;
  public int selaedit_macro_vorher = 0;
  public int selaedit_macro_nachher = 0;

  /**
   * Only the runtime fields are copied here. The caller-set fields keep their defaults (null, 0,
   * 0, 1, "", false, 0, 0) until the caller assigns them, and they are sent with toString in
   * whatever state they are in at that point.
   */
  public EbusMacroData(Ebus ebus, int syncKey, int e_fenr, boolean display) {
    this.syncKey = syncKey;
    this.e_fenr = e_fenr;
    this.do_display = display ? 1 : 0;

    eb_trans = ebus.eb_trans;
    displayAll = ebus.displayAll;
    endselect = ebus.endselect;
    eb_sela = ebus.eb_sela;
    eb_sel_pos = ebus.eb_sel_pos;
    eb_ndata = ebus.eb_ndata;
    // eb_adata fuehrt nur das Programm (EbusMain); der Client hat keinen Wert
    if (ebus instanceof EbusMain)
      eb_adata = ((EbusMain)ebus).eb_adata;
    else
      eb_adata = "";
    mnr = ebus.mnr;
    back_taste = ebus.back_taste;
    end_taste = ebus.end_taste;
    e_col = ebus.e_col;
    eb_key = ebus.eb_key;
    eb_fndata = ebus.eb_fndata;
    eb_fadata = ebus.eb_fadata;
    e_edit_change = ebus.e_edit_change;
    e_listbox_change = ebus.e_listbox_change;
    e_sel_column = ebus.e_sel_column;
    e_sel_field = ebus.e_sel_field;
    e_sel_info = ebus.e_sel_info;
    e_sel_key = ebus.e_sel_key;
    e_sel_row = ebus.e_sel_row;
    e_mouse_in_field = ebus.e_mouse_in_field;
    keyState = ebus.keyState;
    mouse_status = ebus.mouse_status;
    mouse_wtiefe = ebus.mouse_wtiefe;
    e_treeview_nr = ebus.e_treeview_nr;
    e_treeview_rmouse = ebus.e_treeview_rmouse;
    mouse_x = ebus.mouse_x;
    mouse_y = ebus.mouse_y;
    gr_mouse_x = ebus.gr_mouse_x;
    gr_mouse_y = ebus.gr_mouse_y;
    last_message_geaendert = ebus.last_message_geaendert;
  }

  /**
   * Stellt die Daten aus der Stringform von toString() wieder her.
   */
  public EbusMacroData(String data) {
    EbusMacroData d;
    try {
      // The text is Base64-decoded and read as one object. resolveClass runs for each class
      // descriptor in the stream before that class can be used. Text that is not valid Base64
      // already fails in the decoder and ends up in the catch below.
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data))) {
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          Class<?> c = super.resolveClass(desc);
          // A class outside the allowed packages aborts the read with InvalidClassException, so no
          // instance of that class is built from the stream.
          if (!erlaubt(c))
            throw new InvalidClassException(desc.getName(), "Klasse nicht zulaessig");
          return c;
        }
      };
      // If the stream holds an object of another type, the cast throws ClassCastException, which
      // is wrapped below like every other failure.
      d = (EbusMacroData)in.readObject();
      in.close();
    }
    catch (Exception e) {
      // Any failure reaches the caller as IllegalArgumentException carrying the cause text. This
      // covers decoding, stream errors, rejected classes and the cast, and no field of this object
      // is set in that case.
      throw new IllegalArgumentException("EbusMacroData: " + e);
    }
    // Every field is copied, including the caller-set ones. akt_selecta_data is the instance read
    // from the stream, so the rebuilt object matches the sent one field by field.
    syncKey = d.syncKey;
    e_fenr = d.e_fenr;
    do_display = d.do_display;
    eb_trans = d.eb_trans;
    displayAll = d.displayAll;
    endselect = d.endselect;
    eb_sela = d.eb_sela;
    eb_sel_pos = d.eb_sel_pos;
    eb_ndata = d.eb_ndata;
    eb_adata = d.eb_adata;
    mnr = d.mnr;
    back_taste = d.back_taste;
    end_taste = d.end_taste;
    e_col = d.e_col;
    eb_key = d.eb_key;
    eb_fndata = d.eb_fndata;
    eb_fadata = d.eb_fadata;
    e_edit_change = d.e_edit_change;
    e_listbox_change = d.e_listbox_change;
    e_sel_column = d.e_sel_column;
    e_sel_field = d.e_sel_field;
    e_sel_info = d.e_sel_info;
    e_sel_key = d.e_sel_key;
    e_sel_row = d.e_sel_row;
    e_mouse_in_field = d.e_mouse_in_field;
    keyState = d.keyState;
    mouse_status = d.mouse_status;
    mouse_wtiefe = d.mouse_wtiefe;
    e_treeview_nr = d.e_treeview_nr;
    e_treeview_rmouse = d.e_treeview_rmouse;
    mouse_x = d.mouse_x;
    mouse_y = d.mouse_y;
    gr_mouse_x = d.gr_mouse_x;
    gr_mouse_y = d.gr_mouse_y;
    last_message_geaendert = d.last_message_geaendert;
    akt_selecta_data = d.akt_selecta_data;
    naechstes_feld = d.naechstes_feld;
    feld_anzahl = d.feld_anzahl;
    feld_richtung = d.feld_richtung;
    macro_vorher_liste = d.macro_vorher_liste;
    selaedit_ist_macro_nachher = d.selaedit_ist_macro_nachher;
    selaedit_macro_vorher = d.selaedit_macro_vorher;
    selaedit_macro_nachher = d.selaedit_macro_nachher;
  }

  /**
   * Array levels are stripped first, so int[][] is checked as int and passes as primitive, while
   * String[] is checked as String and passes via java.lang. The package must match exactly:
   * java.util.concurrent.TimeUnit is rejected even though it lies below java.util.
   */
  private static boolean erlaubt(Class<?> c) {
    while (c.isArray())
      c = c.getComponentType();
    if (c.isPrimitive())
      return true;
    String p = paket(c);
    return p.equals(paket(EbusMacroData.class)) || p.equals("java.lang") || p.equals("java.util");
  }

  /**
   * Returns the class name up to its last dot, so java.util.Vector gives java.util. A name without
   * a dot yields an empty package name.
   */
  private static String paket(Class<?> c) {
    String n = c.getName();
    int i = n.lastIndexOf('.');
    return i < 0 ? "" : n.substring(0, i);
  }

  /**
   * Stringform fuer die Uebertragung zum Server (serialisiert, Base64).
   */
  public String toString() {
    // Serializes the whole object, including akt_selecta_data and anything it references. If one
    // of those objects cannot be serialized, writeObject throws and the caller gets
    // IllegalStateException instead of a string.
    try {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bout);
      out.writeObject(this);
      out.close();
      return Base64.getEncoder().encodeToString(bout.toByteArray());
    }
    catch (Exception e) {
      throw new IllegalStateException("EbusMacroData: " + e);
    }
  }

  /**
   * Setzt den festgehaltenen Zustand in die Laufzeit ein (wie Ebus_2T_Server vor starte_macro).
   */
  public void zuweisen(Ebus ebus) {
    // syncKey, e_fenr, do_display and the caller-set fields are not written back. They stay in
    // this object, and starteMacro, for instance, reads e_fenr and do_display from it directly.
    ebus.eb_trans = eb_trans;
    ebus.displayAll = displayAll;
    ebus.endselect = endselect;
    ebus.eb_sela = eb_sela;
    ebus.eb_sel_pos = eb_sel_pos;
    ebus.eb_ndata = eb_ndata;
    // Same rule as the constructor: eb_adata exists only on EbusMain, so a plain Ebus ignores the
    // transported value.
    if (ebus instanceof EbusMain)
      ((EbusMain)ebus).eb_adata = eb_adata;
    ebus.mnr = mnr;
    ebus.back_taste = back_taste;
    ebus.end_taste = end_taste;
    ebus.e_col = e_col;
    ebus.eb_key = eb_key;
    ebus.eb_fndata = eb_fndata;
    ebus.eb_fadata = eb_fadata;
    ebus.e_edit_change = e_edit_change;
    ebus.e_listbox_change = e_listbox_change;
    ebus.e_sel_column = e_sel_column;
    ebus.e_sel_field = e_sel_field;
    ebus.e_sel_info = e_sel_info;
    ebus.e_sel_key = e_sel_key;
    ebus.e_sel_row = e_sel_row;
    ebus.e_mouse_in_field = e_mouse_in_field;
    ebus.keyState = keyState;
    ebus.mouse_status = mouse_status;
    ebus.mouse_wtiefe = mouse_wtiefe;
    ebus.e_treeview_nr = e_treeview_nr;
    ebus.e_treeview_rmouse = e_treeview_rmouse;
    ebus.mouse_x = mouse_x;
    ebus.mouse_y = mouse_y;
    ebus.gr_mouse_x = gr_mouse_x;
    ebus.gr_mouse_y = gr_mouse_y;
    ebus.last_message_geaendert = last_message_geaendert;
  }
}
