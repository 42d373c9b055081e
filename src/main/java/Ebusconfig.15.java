import java.util.Locale;
import java.util.Vector;

public class Ebusconfig extends EbusProg {

  private int        masknr = 0;
  private int        fieldnr = 0;
  private int        gotoMaske = 0;
  private int        nextfield = 0;
  private int        absolute_fieldnr = -1;
  private boolean    endprog = false;
  private boolean    endmenue = false;
  private boolean    showIcons = false;
  public EbusOnKey[] onKey;
  private int        unterprogNr = 0;
  private Object     upro_sync   = new Object();

  // Synchronisation
  private Vector     mask_sync = new Vector(10,10);

  //-----------------------
  // Variablen-Definitions
  //-----------------------
  private String m001_001;
  private String m001_002;
  private String m010_002;
  private String m010_004;
  private String m010_008;
  private String m010_010;
  private String m010_012;
  private String m010_014;
  private String m010_016;
  private String m010_102;
  private String m011_009;
  private String m015_016;
  private String m015_201;
  private String m015_202;
  private String m015_203;
  private String m015_204;
  private String m015_205;
  private String m015_206;
  private String m015_207;
  private String m015_208;
  private String m015_209;
  private String m016_201;
  private String m016_202;
  private String m016_203;
  private String m016_204;
  private String m016_205;
  private String m016_206;
  private String m016_207;
  private String m016_208;
  private String m016_209;
  private String m016_210;
  private String m016_999;
  private String m025_002;
  private String m030_005;
  private String h_22 = "";
  private String h_23 = "";
  private String h_29 = "";

  //-----------------------
  // Werte-Definitionen
  //-----------------------

  // Gewaehlter Eintrags-Index
  private double h_130;

  // Sprach- und Laenderlisten: max. 300 Eintraege (Index 0 unbenutzt)
  private String[] h_156 = EbusStatic.dimString(301);
  private String[] h_157 = EbusStatic.dimString(302);

  // Gefundene Eintraege:
  private long h_161;
  private long h_162;

  //----------------------
  // Lokale Dialog-Daten
  //----------------------

  private String h_237 = "";

  // Lokale Variabeln:
  private long h_240;


  /**
   * Fills h_156 from index 1 with "code name" entries, for example "de German" when the default
   * locale is English. Names come in the JVM's default locale.
   */
  private int __mac90(int synckey) {

    // Lokale Variabeln
    int i = 0;
    int j = 0;


    // Sprach-Liste anlegen + bestimmen
    String[] isoLanguages = Locale.getISOLanguages();

    for (i=0; i<(int)isoLanguages.length; i++) {

      // Sprach-Name
      Locale locale = new Locale(isoLanguages[i]);
      String name = locale.getDisplayLanguage();

      // Eintrag:
      if (i < 300) {
        h_156[i+1] = isoLanguages[i] + " " + name;
      }

    }

    // Gefundene Anzahl:
    h_161 = isoLanguages.length;

    // Zurueck ....
    return 1;

  }

  /**
   * Same layout as __mac90, for countries into h_157 with the count in h_162. The empty language
   * argument makes getDisplayCountry give only the country name.
   */
  private int __mac91(int synckey) {

    // Lokale Variabeln
    int i = 0;


    // Laender-Liste anlegen + bestimmen
    String[] countries = Locale.getISOCountries();

    for (i=0; i<(int)countries.length; i++) {

      // Laender-Name
      Locale locale = new Locale("", countries[i]);
      String name = locale.getDisplayCountry();
      // Entries go into slots 1..300 only.
      if (i < 300) {
        h_157[i+1] = countries[i] + " " + name;
      }

    }

    // Gefundene Anzahl:
    h_162 = countries.length;


    // Zurueck ....
    return 1;

  }

  /**
   * Runs macro 88 first and passes a -1 from it straight up. Setting endprog makes starteMacro
   * report the subprogram as ended and, once no mask is left in mask_sync, wake one waiter on
   * upro_sync.
   */
  private int __mac92(int synckey) {

    if (__macros(88, synckey) == -1) {
      return -1;
    }
    endprog = true;
    if (endprog) return -1;

    // Zurueck ....
    return 1;

  }

  /**
   * Maps the selected entry index to a key slot: entries 1..20 map to slots 1..20, and 21..23 to
   * 36..38. Every branch binds macro 95 with the same icon. Any other value, including 0 or a
   * fraction, binds nothing.
   */
  private int __mac93(int synckey) {

    // Lokale Variabeln
    h_240 = ebusmain.__get_data(ebus.getString("VAR47"));
    h_130 = h_240;

    // Switch (Eintrags-Index)
    if (h_130 == 1) {
      ebusmain.__onfu(1,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 2) {
      ebusmain.__onfu(2,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 3) {
      ebusmain.__onfu(3,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 4) {
      ebusmain.__onfu(4,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 5) {
      ebusmain.__onfu(5,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 6) {
      ebusmain.__onfu(6,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 7) {
      ebusmain.__onfu(7,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 8) {
      ebusmain.__onfu(8,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 9) {
      ebusmain.__onfu(9,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 10) {
      ebusmain.__onfu(10,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 11) {
      ebusmain.__onfu(11,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 12) {
      ebusmain.__onfu(12,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 13) {
      ebusmain.__onfu(13,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 14) {
      ebusmain.__onfu(14,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 15) {
      ebusmain.__onfu(15,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 16) {
      ebusmain.__onfu(16,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 17) {
      ebusmain.__onfu(17,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 18) {
      ebusmain.__onfu(18,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 19) {
      ebusmain.__onfu(19,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 20) {
      ebusmain.__onfu(20,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 21) {
      ebusmain.__onfu(36,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 22) {
      ebusmain.__onfu(37,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 23) {
      ebusmain.__onfu(38,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    }

    // Zurueck ....
    return 1;

  }

  // Typ-Namen fuer Push, Radio und Check setzen
  private int __mac94(int synckey) {

    // TYPE / PUSH:
    h_237 = h_22;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_push_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
    } else if (ebusmain.__vgl(h_237, 1, "4")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
    } else if (ebusmain.__vgl(h_237, 1, "5")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
    } else {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
      h_22 = ebus.getString("A");
    }

    // TYPE / RADIO:
    h_237 = h_29;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_radio_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
    } else {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
      h_29 = ebus.getString("A");
    }

    // TYPE / CHECK:
    h_237 = h_23;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_check_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
    } else {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
      h_23 = ebus.getString("A");
    }

    // Zurueck ....
    return 1;

  }

  /**
   * Does nothing and returns 1; __mac93 binds it to every key it sets.
   */
  private int __mac95(int synckey) {

    // Zurueck:
    return 1;

  }

  /**
   * Runs one macro for the caller and packs the resulting navigation state into an
   * EbusMacroRetcode. The caller's onKey_changed and e_fenr are saved first and put back
   * afterwards, so a macro cannot leave them changed.
   */
  public EbusMacroRetcode starteMacro(int macroNr, EbusMacroData data) {

    // Zustand des Aufrufers sichern
    boolean onKey_changed = ebusmain.onKey_changed;
    int     e_fenr = ebusmain.e_fenr;

    // A data.e_fenr of -1 means the current field number stays as it is.
    if (data.e_fenr != -1) {
      ebusmain.e_fenr = data.e_fenr;
    }
    ebusmain.onKey_changed = false;
    // These flags are cleared before the run so the return code reflects only this macro. fieldnr
    // and absolute_fieldnr are not cleared and keep their previous values.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    masknr = 0;
    showIcons = false;

    int retval = __macros(macroNr, data.syncKey);

    if (data.do_display == 1) {
      __display_changed();
    }

    EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, retval, endprog, gotoMaske, masknr, fieldnr,
        absolute_fieldnr, nextfield, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, endmenue,
        ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);

    // Unterprogramm beendet und keine Maske mehr offen: Wartende benachrichtigen
    if (endprog && mask_sync.size() == 0) {
      synchronized (upro_sync) {
        upro_sync.notify();
      }
    }

    // The flags are cleared again only after retcode has copied them, so the next call starts from
    // false and 0.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;

    // The pending refresh is taken and cleared under the shared lock, so each refresh is handed to
    // exactly one return code.
    synchronized (ebus.selrefresh_sync) {
      retcode.selrefresh = ebus.selrefresh;
      ebus.selrefresh = null;
    }

    // Zustand des Aufrufers wiederherstellen
    ebusmain.onKey_changed = onKey_changed;
    ebusmain.e_fenr = e_fenr;

    // Icons are shown only after the caller's state has been restored.
    if (showIcons) {
      ebusmain.__showOnKeyIcons();
    }

    return retcode;

  }

  /**
   * Dispatches by macro number. Unknown numbers and any exception both return 1, the exception
   * after being passed to ebus.exception. A caller therefore sees -1 only when a macro returns it
   * itself.
   */
  public int __macros(int macroNr, int synckey) {

    try {
      switch (macroNr) {
        case 1:  return __mac1(synckey);
        case 2:  return __mac2(synckey);
        case 3:  return __mac3(synckey);
        case 4:  return __mac4(synckey);
        case 5:  return __mac5(synckey);
        case 6:  return __mac6(synckey);
        case 7:  return __mac7(synckey);
        case 8:  return __mac8(synckey);
        case 9:  return __mac9(synckey);
        case 10: return __mac10(synckey);
        case 11: return __mac11(synckey);
        case 12: return __mac12(synckey);
        case 13: return __mac13(synckey);
        case 14: return __mac14(synckey);
        case 15: return __mac15(synckey);
        case 16: return __mac16(synckey);
        case 17: return __mac17(synckey);
        case 18: return __mac18(synckey);
        case 19: return __mac19(synckey);
        case 20: return __mac20(synckey);
        case 21: return __mac21(synckey);
        case 22: return __mac22(synckey);
        case 23: return __mac23(synckey);
        case 24: return __mac24(synckey);
        case 25: return __mac25(synckey);
        case 26: return __mac26(synckey);
        case 27: return __mac27(synckey);
        case 28: return __mac28(synckey);
        case 29: return __mac29(synckey);
        case 30: return __mac30(synckey);
        case 31: return __mac31(synckey);
        case 32: return __mac32(synckey);
        case 33: return __mac33(synckey);
        case 34: return __mac34(synckey);
        case 35: return __mac35(synckey);
        case 36: return __mac36(synckey);
        case 37: return __mac37(synckey);
        case 38: return __mac38(synckey);
        case 39: return __mac39(synckey);
        case 40: return __mac40(synckey);
        case 41: return __mac41(synckey);
        case 42: return __mac42(synckey);
        case 43: return __mac43(synckey);
        case 44: return __mac44(synckey);
        case 45: return __mac45(synckey);
        case 46: return __mac46(synckey);
        case 47: return __mac47(synckey);
        case 48: return __mac48(synckey);
        case 49: return __mac49(synckey);
        case 50: return __mac50(synckey);
        case 51: return __mac51(synckey);
        case 52: return __mac52(synckey);
        case 53: return __mac53(synckey);
        case 54: return __mac54(synckey);
        case 55: return __mac55(synckey);
        case 56: return __mac56(synckey);
        case 57: return __mac57(synckey);
        case 58: return __mac58(synckey);
        case 59: return __mac59(synckey);
        case 60: return __mac60(synckey);
        case 61: return __mac61(synckey);
        case 62: return __mac62(synckey);
        case 63: return __mac63(synckey);
        case 64: return __mac64(synckey);
        case 65: return __mac65(synckey);
        case 66: return __mac66(synckey);
        case 67: return __mac67(synckey);
        case 68: return __mac68(synckey);
        case 69: return __mac69(synckey);
        case 70: return __mac70(synckey);
        case 71: return __mac71(synckey);
        case 72: return __mac72(synckey);
        case 73: return __mac73(synckey);
        case 74: return __mac74(synckey);
        case 75: return __mac75(synckey);
        case 76: return __mac76(synckey);
        case 77: return __mac77(synckey);
        case 78: return __mac78(synckey);
        case 79: return __mac79(synckey);
        case 80: return __mac80(synckey);
        case 81: return __mac81(synckey);
        case 82: return __mac82(synckey);
        case 83: return __mac83(synckey);
        case 84: return __mac84(synckey);
        case 85: return __mac85(synckey);
        case 86: return __mac86(synckey);
        case 87: return __mac87(synckey);
        case 88: return __mac88(synckey);
        case 89: return __mac89(synckey);
        case 90: return __mac90(synckey);
        case 91: return __mac91(synckey);
        case 92: return __mac92(synckey);
        case 93: return __mac93(synckey);
        case 94: return __mac94(synckey);
        case 95: return __mac95(synckey);
        default: return 1;
      }
    } catch (Exception e) {
      ebus.exception(e);
      return 1;
    }

  }

  // Felder (Liste mit ';' getrennt) der Maske leeren
  public void __fclear(int maske, String fields) {

    // Field numbers are counted from 1. Integer.decode also reads hex and octal forms, so "0x1A"
    // clears field 26 and "010" clears field 8.
    int count = EbusStatic.__instcount(fields, ";");

    for (int n = 1; n <= count; n++) {
      try {
        // An entry that does not decode, or whose clear throws, is skipped and the remaining
        // fields are still cleared.
        __setValue(maske, Integer.decode(EbusStatic.substr(fields, ";", n)), "");
      } catch (Exception e) {
        // ungueltige Feldnummer ueberspringen
      }
    }

  }

  private void __maskVarInit() {

    m001_001 = "S&peichern";
    m001_002 = "&Abbrechen";
    m010_002 = "Standard-Button";
    m010_004 = "";
    m010_008 = "";
    m010_010 = "";
    m010_012 = "";
    m010_014 = "";
    m010_016 = "";
    m010_102 = "Aktuelles Maskenfeld hervorheben";
    m011_009 = "&OK";
    m015_016 = "Farbe &Maskenfelder";
    m015_201 = "Farb-Dialog";
    m015_202 = "Farb-Dialog";
    m015_203 = "Farb-Dialog";
    m015_204 = "Farb-Dialog";
    m015_205 = "Farb-Dialog";
    m015_206 = "Farb-Dialog";
    m015_207 = "Farb-Dialog";
    m015_208 = "Farb-Dialog";
    m015_209 = "Farb-Dialog";
    m016_201 = "Farb-Dialog";
    m016_202 = "Farb-Dialog";
    m016_203 = "Farb-Dialog";
    m016_204 = "Farb-Dialog";
    m016_205 = "Farb-Dialog";
    m016_206 = "Farb-Dialog";
    m016_207 = "Farb-Dialog";
    m016_208 = "Farb-Dialog";
    m016_209 = "Farb-Dialog";
    m016_210 = "Farb-Dialog";
    m016_999 = "&OK";
    m025_002 = "Log-Datei &l\u00f6schen";
    m030_005 = "gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen";

  }

  private void __gdinit() {
  }

  public String getOnKeyMacros() {
    return ebusmain.__getmacros(onKey, 0);
  }

  public void setOnKeyMacros(String macros) {
    ebusmain.__putmacros(0, this, onKey, unterprogNr, macros, 0);
  }

  /**
   * key indexes onKey directly; a value outside the array throws.
   */
  public String getOnKeyHelptext(int key) {
    return onKey[key].helptext;
  }

  /**
   * Returns null for an empty event slot. Otherwise it returns a new EbusOnEventData built from
   * the slot's three fields.
   */
  public EbusOnEventData getOnEventMacro(int event) {
    if (ebusmain.onEvent[event] == null) {
      return null;
    }
    return new EbusOnEventData(ebusmain.onEvent[event].unterprogNr, ebusmain.onEvent[event].macroNummer,
        ebusmain.onEvent[event].ebusSubProgNr);
  }

  /**
   * An empty event slot is left untouched; no handler is created here.
   */
  public void setOnEventMacro(int event, int macroNummer) {
    if (ebusmain.onEvent[event] != null) {
      ebusmain.onEvent[event].macroNummer = macroNummer;
    }
  }

}
