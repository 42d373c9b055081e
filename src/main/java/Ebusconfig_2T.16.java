import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg { 


   private int masknr=0;
   private int fieldnr=0;
   private int gotoMaske=0;
   private int nextfield=0;
   private int absolute_fieldnr=-1;
   private boolean endprog=false;
   private boolean endmenue=false;

   private boolean showIcons=false;

   public  EbusOnKey[] onKey;
   private int unterprogNr=0;
   
   private Object   upro_sync = new Object();
   private Vector   mask_sync = new Vector(10,10);
   private Vector   v2 = new Vector(10,10);

   private String  m001_001;
   private String  m001_002;
   private String  m010_002;
   private String  m010_004;
   private String  m010_008;
   private String  m010_010;
   private String  m010_012;
   private String  m010_014;
   private String  m010_016;
   private String  m010_102;
   private String  m011_009;
   private String  m015_016;
   private String  m015_201;
   private String  m015_202;
   private String  m015_203;
   private String  m015_204;
   private String  m015_205;
   private String  m015_206;
   private String  m015_207;
   private String  m015_208;
   private String  m015_209;
   private String  m016_201;
   private String  m016_202;
   private String  m016_203;
   private String  m016_204;
   private String  m016_205;
   private String  m016_206;
   private String  m016_207;
   private String  m016_208;
   private String  m016_209;
   private String  m016_210;
   private String  m016_999;
   private String  m025_002;
   private String  m030_005;

   private String h_22="";
   private String h_23="";
   private String h_29="";
   private double h_130;
   private String h_238="";
   private long h_241;

 
   /**
    * Maps the stored value to a key function. Values 1 to 20 pass through unchanged, 21 to 23
    * become 36 to 38, and any other value does nothing. The long is widened to double, which keeps
    * these small integers exact for the == tests.
    */
   private int __mac93 (int syncKey) throws RemoteException {
      h_241 = ebusmain.__get_data (ebus.getString ("VAR47"));
      h_130 = h_241;
      if (h_130 == 1) {
         ebusmain.__onfu (1, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 2) {
         ebusmain.__onfu (2, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 3) {
         ebusmain.__onfu (3, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 4) {
         ebusmain.__onfu (4, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 5) {
         ebusmain.__onfu (5, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 6) {
         ebusmain.__onfu (6, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 7) {
         ebusmain.__onfu (7, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 8) {
         ebusmain.__onfu (8, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 9) {
         ebusmain.__onfu (9, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 10) {
         ebusmain.__onfu (10, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 11) {
         ebusmain.__onfu (11, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 12) {
         ebusmain.__onfu (12, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 13) {
         ebusmain.__onfu (13, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 14) {
         ebusmain.__onfu (14, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 15) {
         ebusmain.__onfu (15, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 16) {
         ebusmain.__onfu (16, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 17) {
         ebusmain.__onfu (17, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 18) {
         ebusmain.__onfu (18, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 19) {
         ebusmain.__onfu (19, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 20) {
         ebusmain.__onfu (20, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 21) {
         // Past 20 the numbering jumps: 21 becomes 36, 22 becomes 37, 23 becomes 38.
         ebusmain.__onfu (36, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 22) {
         ebusmain.__onfu (37, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 23) {
         ebusmain.__onfu (38, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      return 1;
   }
 
   /**
    * Sets the push, radio and check type names from h_22, h_29 and h_23 and sends them as client
    * variables 1, 3 and 2 in that order. A value that matches no case falls back to EBUS_TYPE_00,
    * and its source field is set to "A", so the next run takes the "A" branch.
    */
   private int __mac94 (int syncKey) throws RemoteException {
      h_238=h_22;
      // "S" gives an empty name. "A" and the fallback both give EBUS_TYPE_00.
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_push_name="";
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "4")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_04");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "5")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_05");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (1, ebusmain.eb_push_name);
         h_22=ebus.getString ("A");
      }
      // Radio accepts types 1 to 3 only; push also accepts 4 and 5.
      h_238=h_29;
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_radio_name="";
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (3, ebusmain.eb_radio_name);
         h_29=ebus.getString ("A");
      }
      // Check also accepts types 1 to 3 only.
      h_238=h_23;
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_check_name="";
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (2, ebusmain.eb_check_name);
         h_23=ebus.getString ("A");
      }
      return 1;
   }
 
   private int __mac95 (int syncKey) throws RemoteException {
      return 1;
   }



  /**
   * Runs one macro for a caller and returns its result, including any display, key, event and
   * select changes it made. Caller-visible state that the run may alter is saved first and put
   * back before returning, so the instance is ready for the next call.
   */
  public EbusMacroRetcode starteMacro	(int 			nr, 
						 EbusMacroData 	ebusMacroData) throws RemoteException {

      int r;
      boolean o_oki_changed = ebusmain.onKey_changed;
      int o_e_fenr          = ebusmain.e_fenr;
      
      // An e_fenr of -1 means "keep the current field number".
      if (ebusMacroData.e_fenr != -1) 
         ebusmain.e_fenr = ebusMacroData.e_fenr;

      // Output gathered during this run goes into a fresh vector. The previous one is restored at
      // the end, so entries pending for an outer caller are neither mixed in nor lost.
      Vector new_v2 = v2; 
                    v2 =  new Vector(10,10);


      EbusAktSelectaData o_selectdata = ebus.akt_selecta_data;
      if (ebusMacroData.akt_selecta_data != null) 
       ebus.akt_selecta_data = ebusMacroData.akt_selecta_data;

      // Cleared so that the check after the run shows only changes made by this macro.
      ebusmain.onKey_changed = false;
      
      gotoMaske=0;
      nextfield=0;
      endprog=false;
      masknr=0;
      showIcons=false;      
      r=__macros(nr,ebusMacroData.syncKey);

      
      // A full display needs both flags set to 1. displayAll is reset even when do_display blocks
      // the display, and this happens before the return code is built, so the code carries 0
      // whenever this branch ran.
      if((ebusmain.displayAll==1) &&
          (ebusmain.autodisplay_fl==1)) {
 	if (ebusMacroData.do_display==1)
           __displayAll(0);
         ebusmain.displayAll=0;
      }

      if (ebusMacroData.do_display==1)
        __display_changed();


      EbusMacroRetcode mret = new EbusMacroRetcode (ebus, 
					   r, 
					   endprog, 
					   gotoMaske, 
					   masknr, 
					   fieldnr,
					   absolute_fieldnr,
					   nextfield,
					   ebusmain.eb_trans,
					   ebusmain.eb_ndata,
					   ebusmain.eb_adata,
					   endmenue,
					   ebusmain.displayAll,
					   ebusmain.endselect,
					   ebusmain.eb_sela,
					   ebusmain.eb_sel_pos
					   );

      // The waiter on upro_sync is woken only when the program ends and no mask is still
      // registered in mask_sync.
      if (endprog && mask_sync.size() == 0) {	
          synchronized (upro_sync) {
		   upro_sync.notify();
          }
      }		

      // Reset only after mret has copied these values, so the return code still reports them.
      gotoMaske=0;
      nextfield=0;
      endprog=false;
    
      
      // Key bindings are sent only if this run changed them, taken from this program's slot in
      // onKeyVector.
      if (ebusmain.onKey_changed) {
          mret.onKey = (EbusOnKey[]) ebusmain.onKeyVector.elementAt (unterprogNr);
      }
      
      mret.onKey_unterprogNr = unterprogNr;

      // Reported once, then cleared so the next call does not resend it.
      mret.onEvent = ebusmain.onEvent_changed;
      ebusmain.onEvent_changed = null;
      
      
      
      // Attached only when non-empty; otherwise mret.display keeps whatever the constructor set.
      if (v2.size()>0) {
          mret.display = v2;
      }

      v2 = new_v2;
      
      if (ebusmain.v5.size() > 0) {
	 mret.sonstiges = ebusmain.v5;
      }
      
      clearv5();
      
      ebus.akt_selecta_data = o_selectdata;
      
      
      // Read and cleared under the same lock so that a refresh set by another thread is not lost
      // between the two steps.
      synchronized (ebus.selrefresh_sync) {
          mret.selrefresh = ebus.selrefresh;
          ebus.selrefresh = null;
      }
      
      ebusmain.onKey_changed = o_oki_changed;
      ebusmain.e_fenr        = o_e_fenr;
	
      // Runs after e_fenr and onKey_changed have been restored.
      if (showIcons) {
         ebusmain.__showOnKeyIcons ();
      }
      
      return mret;

  }


  /*
   * runs the macro with the given number
   */
  public int __macros (int nr, int syncKey) throws RemoteException {
      // Returns -1 without running anything once the program is ending. An unknown macro number
      // returns 1. An exception is passed to ebus.exception and also returns 1, so callers cannot
      // tell a failure from a normal run by the value.
      if (ebusmain.prog_ending) return -1;
      try {
         switch (nr) {
            case 1:  return __mac1 (syncKey);
            case 2:  return __mac2 (syncKey);
            case 3:  return __mac3 (syncKey);
            case 4:  return __mac4 (syncKey);
            case 5:  return __mac5 (syncKey);
            case 6:  return __mac6 (syncKey);
            case 7:  return __mac7 (syncKey);
            case 8:  return __mac8 (syncKey);
            case 9:  return __mac9 (syncKey);
            case 10: return __mac10 (syncKey);
            case 11: return __mac11 (syncKey);
            case 12: return __mac12 (syncKey);
            case 13: return __mac13 (syncKey);
            case 14: return __mac14 (syncKey);
            case 15: return __mac15 (syncKey);
            case 16: return __mac16 (syncKey);
            case 17: return __mac17 (syncKey);
            case 18: return __mac18 (syncKey);
            case 19: return __mac19 (syncKey);
            case 20: return __mac20 (syncKey);
            case 21: return __mac21 (syncKey);
            case 22: return __mac22 (syncKey);
            case 23: return __mac23 (syncKey);
            case 24: return __mac24 (syncKey);
            case 25: return __mac25 (syncKey);
            case 26: return __mac26 (syncKey);
            case 27: return __mac27 (syncKey);
            case 28: return __mac28 (syncKey);
            case 29: return __mac29 (syncKey);
            case 30: return __mac30 (syncKey);
            case 31: return __mac31 (syncKey);
            case 32: return __mac32 (syncKey);
            case 33: return __mac33 (syncKey);
            case 34: return __mac34 (syncKey);
            case 35: return __mac35 (syncKey);
            case 36: return __mac36 (syncKey);
            case 37: return __mac37 (syncKey);
            case 38: return __mac38 (syncKey);
            case 39: return __mac39 (syncKey);
            case 40: return __mac40 (syncKey);
            case 41: return __mac41 (syncKey);
            case 42: return __mac42 (syncKey);
            case 43: return __mac43 (syncKey);
            case 44: return __mac44 (syncKey);
            case 45: return __mac45 (syncKey);
            case 46: return __mac46 (syncKey);
            case 47: return __mac47 (syncKey);
            case 48: return __mac48 (syncKey);
            case 49: return __mac49 (syncKey);
            case 50: return __mac50 (syncKey);
            case 51: return __mac51 (syncKey);
            case 52: return __mac52 (syncKey);
            case 53: return __mac53 (syncKey);
            case 54: return __mac54 (syncKey);
            case 55: return __mac55 (syncKey);
            case 56: return __mac56 (syncKey);
            case 57: return __mac57 (syncKey);
            case 58: return __mac58 (syncKey);
            case 59: return __mac59 (syncKey);
            case 60: return __mac60 (syncKey);
            case 61: return __mac61 (syncKey);
            case 62: return __mac62 (syncKey);
            case 63: return __mac63 (syncKey);
            case 64: return __mac64 (syncKey);
            case 65: return __mac65 (syncKey);
            case 66: return __mac66 (syncKey);
            case 67: return __mac67 (syncKey);
            case 68: return __mac68 (syncKey);
            case 69: return __mac69 (syncKey);
            case 70: return __mac70 (syncKey);
            case 71: return __mac71 (syncKey);
            case 72: return __mac72 (syncKey);
            case 73: return __mac73 (syncKey);
            case 74: return __mac74 (syncKey);
            case 75: return __mac75 (syncKey);
            case 76: return __mac76 (syncKey);
            case 77: return __mac77 (syncKey);
            case 78: return __mac78 (syncKey);
            case 79: return __mac79 (syncKey);
            case 80: return __mac80 (syncKey);
            case 81: return __mac81 (syncKey);
            case 82: return __mac82 (syncKey);
            case 83: return __mac83 (syncKey);
            case 84: return __mac84 (syncKey);
            case 85: return __mac85 (syncKey);
            case 86: return __mac86 (syncKey);
            case 87: return __mac87 (syncKey);
            case 88: return __mac88 (syncKey);
            case 89: return __mac89 (syncKey);
            case 90: return __mac90 (syncKey);
            case 91: return __mac91 (syncKey);
            case 92: return __mac92 (syncKey);
            case 93: return __mac93 (syncKey);
            case 94: return __mac94 (syncKey);
            case 95: return __mac95 (syncKey);
            default: return 1;
         }
      }
      catch (Exception e) {
         ebus.exception (e);
         return 1;
      }
  }


   /**
    * Sets each listed entry of ndata_field to "". Entries in fields are separated by ";". Each one
    * is parsed with Integer.decode, so "0x10" clears 16 and "010" clears 8. An entry that fails to
    * parse or to clear is skipped, and the rest are still handled.
    */
   public void __fclear ( int 		ndata_field, 
			  String 	fields) {
       int count = EbusStatic.__instcount (fields, ";");
       int idx;
       for (int i=1; i<=count; i++) {
            try {
		 idx = Integer.decode(EbusStatic.substr(fields, ";", i)).intValue();
		 __setValue (ndata_field, idx, "");
	    }
            catch (Exception e) {
	    }
       }
   }
   

  private void __maskVarInit () {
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
      m025_002 = "Log-Datei &löschen";
      m030_005 = "gespeicherte Auswahleinstellungen (Select) zurücksetzen";
   }


  private void __gdinit () {

  }


  public String getOnKeyMacros () {
      return ebusmain.__getmacros (onKey, 0);
  }

  public void setOnKeyMacros (String keys) {
      ebusmain.__putmacros (0, this, onKey, unterprogNr, keys, 0);

  }
  
  /**
   * idx must be a valid index into onKey.
   */
  public String getOnKeyHelptext (int idx) {
      return onKey[idx].helptext;
  }


  /**
   * Returns null when no handler is set for this event; otherwise returns a new object holding the
   * handler's numbers. onEvent must be a valid index into ebusmain.onEvent.
   */
  public EbusOnEventData getOnEventMacro (int onEvent) {
      
      if (ebusmain.onEvent[onEvent] == null) return null;


      return new EbusOnEventData (ebusmain.onEvent[onEvent].unterprogNr, ebusmain.onEvent[onEvent].macroNummer, ebusmain.onEvent[onEvent].ebusSubProgNr);
  }
  
  
  /**
   * Only replaces the macro number of a handler that already exists. For an unset event the call
   * does nothing, and the program and subprogram numbers are never changed here.
   */
  public void setOnEventMacro (int onEvent, int macro) {
      if (ebusmain.onEvent[onEvent] != null)
	      ebusmain.onEvent[onEvent].macroNummer = macro;
  }

}
