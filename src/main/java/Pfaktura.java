import java.util.Vector;

/**
 * Fakturierung: Programmstart, Masken 5 und 10 (Rechnungserfassung).
 */
public class Pfaktura extends EbusMain {

  private   int mainsize_y = 27;
  private   int mainsize_x = 100;
  private   int mainpos_x = -999;
  private   int mainpos_y = -999;
  private   int mainpixel_y = 0;
  private   int mainpixel_x = 0;
  private   int fontheight = 0;
  private   String progIcon = "ebusjava.gif";
  private   String iniFile = "";
  private   int noConfig = 0;
  private   int noIni = 0;
  private   int noMaxi = 0;
  private   int noMini = 0;
  private   int noThick = 0;
  private   boolean no_mainframe = false;
  private   int p_maxIcons = 24;
  private   int menue = 0;
  private   String mainHeader = "";
  private   String chainProg = "";

  private   double h_1;
  private   String h_2 = "";
  private   String h_3 = "";
  private   String h_4 = "";
  private   String h_5 = "";
  private   String h_6 = "";
  private   String h_7 = "";

  private   int masknr = 0;
  private   int fieldnr = 0;
  private   int gotoMaske = 0;
  private   int nextfield = 0;
  private   int absolute_fieldnr = -1;
  private   boolean endprog = false;
  private   boolean endmenue = false;
  private   int aktuelleMaske = 0;
  private   int aktuelleEbusMask = 0;
  private   String pnull = "";
  private   boolean showIcons = false;
  public    EbusSubProg esp = null;
  public    int ebusSubProgNr = 0;
  public    int exitcode = 1;
  private   String e_progname = "";
  public    EbusOnKey[] onKey;
  private   int unterprogNr = 0;
  public    Pfaktura mainprog;
  /**
   * Only touched inside synchronized(mask_sync).
   */
  private   Vector mask_sync = new Vector<>(10, 10);
  private   int sync_counter = 0;

  public    EbusMask   maske5 = null;
  public    EbusMask   maske10 = null;
  public    EbusMask   maske15 = null;
  public    EbusMask   maske20 = null;
  public    EbusMask   maske75 = null;
  private   Object[]  old_value5 = new Object[1];
  /**
   * Slot 0 is unused; slots 1–15 hold the last shown value of each mask 10 field.
   */
  private   Object[]  old_value10 = new Object[16];
  private   Object[]  old_value15 = new Object[6];
  private   Object[]  old_value20 = new Object[6];
  private   Object[]  old_value75 = new Object[9];

  private   Ebus ebus;
  public    EbusIndexFile I_DRECHKOP;
  public    EbusIndexFile I_DKUNDEN;
  public    EbusIndexFile I_DARTIKEL;
  public    EbusIndexFile I_DRECHPOS;
  public    EbusIndexFile I_DPARAM;
  public    EbusIndexFile I_DSCHLUSS;



  public Pfaktura(String[] sysarg) {
    ebus = this;
    ebusmain = this;
    // ebus is typed Ebus, so this writes the Ebus field of the same name, not this class's private
    // one. initEbus then sees the flag.
    ebus.no_mainframe = no_mainframe;
    ebus.initEbus();
    mainprog = this;

    e_command = "Pfaktura";
    int arg_counter;
    // Rebuilds the command line, e.g. arguments {"a", "b"} give "Pfaktura a b".
    for(arg_counter = 0; arg_counter < sysarg.length; arg_counter++) {
      e_command = e_command + " " + sysarg[arg_counter];
    }

    e_gendate = "29.12.2004";


    onKey=new EbusOnKey[this.onKeySize];
    programmobject = this;
    ist_client = false;

    // Every slot gets an EbusOnKey, so onKey holds no null when Pfaktura_begin passes it to
    // __onfu.
    for(arg_counter = 0; arg_counter < onKeySize; arg_counter++) {
      onKey[arg_counter] = new EbusOnKey(arg_counter, 0, "");
    }
    
    e_progname = "pfaktura";
    e_mainprogname = "pfaktura";
    e_client_name = __get_computername() + " " +  __get_username() + " Java_" + e_mainprogname;

    logdatei = "Pfaktura.log";

    progInit();
    ebusSubProgNr = -1;

    __gdinit();

    __maskVarInit();

    // Set before createMainframe, which receives the same p_maxIcons.
    ebusmain.mainframe_maxicons = p_maxIcons;

    if(!no_mainframe) {
      ebusmain.createMainframe(mainsize_y, mainsize_x, mainpos_y, mainpos_x, 
                               mainpixel_y, mainpixel_x, 
                               ebus.getString(mainHeader),
                               p_maxIcons, "Arial", 0,
                               fontheight, ebusmain.standardOnKey, menue, ebusmain.maximized, 
                               chainProg, progIcon,
                               iniFile, noConfig, noIni, noMaxi, noMini, noThick);
    }

    // Runs last, once the fields are initialised and the main frame exists.
    Pfaktura_begin();
  }

  private int addClientVar(int nr, int value) {
    return value;
  }

  private String addClientVarStr(int nr, String value) {
    return value;
  }



  public int Pfaktura_begin() {
  /* Start des Programms, nachdem Felder initialisiert, Fenster aufgebaut u. Mainframe gestartet ist */

  	exitcode = 1;
    EbusMacroData macrodata = null;
    // Read before the add, so unterprogNr is the index of the new entry (0 for an empty list).
    unterprogNr = unterprogramme.size();
    EbusSubProg subprog = new EbusSubProg(ebus, "Pfaktura", this);
    unterprogramme.add(subprog);                                       // Tabelle der  Unterprogramme fortschreiben
    __onfu(-99, unterprogNr, onKey, 0, "");  // onKey-Definitionen u.s.w. uebergeben

    /* allgemeine Variable vorbereiten */
    aktuelleMaske = 0;
    aktuelleEbusMask = 0;
    // The -99 start value means a masknr <= 0 after "Main-Start" is replaced by mask 1.
    masknr = -99;
    fieldnr = 1;
    gotoMaske = 0;
    nextfield = 0;
    /* Makro "Programmstart" */
    endprog = false;
    macrodata = new EbusMacroData(ebus, 64, -1, true);
    EbusMacroRetcode macroRetcode = starteMacro(27, macrodata);
    int retcode = macroRetcode.retcode;
    if(macroRetcode.endprog) { exit(0, 1); return exitcode; }
  
    /* Datenbanken oeffnen */
    if(__indexOpen(1) == -1) { exit(0, 1); return exitcode; }
  
    if(retcode == -1) return exitcode;
    /* Makro "Main-Start" */
    if(gotoMaske == 0) {
      nextfield = 0;
      endprog = false;
      macrodata = new EbusMacroData(ebus, 64, -1, true);
      macroRetcode = starteMacro(28, macrodata);
      retcode = macroRetcode.retcode;
      if(macroRetcode.endprog) { exit(0, 1); return exitcode; }
  
      if(retcode == -1) return exitcode;
      if(masknr <= 0) {      // Programmstart mit erster Hauptmaske
        masknr = 1;
      }
    }
    if(gotoMaske == 0) {     // nicht verlassen, wenn im Startmakro Maske aufgerufen wurde
      if(masknr != 0) {      // von 0 kann kein Aufruf direkt erfolgen
        callMaske(true, masknr, 0, -1);
        // The program ends only if callMaske returns without a further mask having been requested.
        if(gotoMaske == 0) exit(0, 1);
      }
    }
    return exitcode;
  }



  /**
   * Builds mask 5 and hands it to ebus.startMaske. With a null sync the mask runs with exitmacro 0
   * and wait = true.
   */
  private void __maske5(EbusSyncObject sync, int mode, int typ, int synctype) {
    int exitmacro = 0;
    boolean wait = true;
    if(sync != null) {
      exitmacro = sync.exitmacro;
      wait = sync.wait;
    }
    int calltype = 0;
    String help = "";
    // The counter increment and the list entry happen together under the lock on mask_sync, so
    // each entry gets its own sync number.
    synchronized(mask_sync) {
      mask_sync.add(new EbusMaskSync(5, sync, ++sync_counter, typ));
    }

    aktuelleEbusMask = 1;
    aktuelleMaske = 1;
    if(typ == 0) {
      ebusmain.startMaskenZugriff();
    }
    // Mask 5 is built with an empty help text and gets no boxes or fields.
    maske5 = new EbusMask(5, 1, 0, this, ebus, unterprogNr, calltype,
                     26, 100, wy, wx, ebus.getString(help), mode, sync_counter, typ,
                     ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait,
                     0, 0, 0, 29, null, synctype, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    __display5(-1, 0);
    ebus.startMaske(calltype, maske5, fieldnr);
  }

  private void __setValue5(int nrh, String h) {
    switch(nrh) {
      default:
        return;
    }
  }

  private Object __display5(int nrh, int calltype) {   // Wenn calltype == 1 Feldinhalt zurueckliefern
    if(maske5 == null) return null;
    
    int start;
    int ende;

    // Mask 5 has no input fields. A full refresh (nrh <= 0) runs no iteration, and any single
    // field number only gets blanked.
    if(nrh <= 0) {
      start = 1;
      ende = 0;
      ebusmain.displayAll = 0;
    }
    else {
      start = nrh;
      ende = nrh;
    }
    for(int i = start; i <= ende; i++) {
      switch(i) {
        case 999999 :
          break;
			  default:
          maske5.display(i, "");
          return null;
      }
      if(i > 0 && i < 1) {
        if(calltype == 1) return old_value5[i];
        maske5.display(i, old_value5[i]);
      }
    }
    return null;
  }



  /**
   * Builds mask 10 (invoice entry), fills every field slot through a full display, then starts
   * input.
   */
  private void __maske10(EbusSyncObject sync, int mode, int typ, int synctype) {
    int exitmacro = 0;
    boolean wait = true;
    if(sync != null) {
      exitmacro = sync.exitmacro;
      wait = sync.wait;
    }
    int calltype = 0;
    String help = "Faktura";
    synchronized(mask_sync) {
      mask_sync.add(new EbusMaskSync(10, sync, ++sync_counter, typ));
    }

    aktuelleEbusMask = 2;
    aktuelleMaske = 2;
    if(typ == 0) {
      ebusmain.startMaskenZugriff();
    }
    maske10 = new EbusMask(10, 2, 0, this, ebus, unterprogNr, calltype,
                     27, 100, wy, wx, ebus.getString(help), mode, sync_counter, typ,
                     ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait,
                     0, 0, 30, 0, null, synctype, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
    // The box layout strings are passed to EbusMask unchanged.
    maske10.addBox("0100206058S20NN1N0100 230255231", ebus.getString(""), 0);
    maske10.addBox("0700215099S20NN1N0100 223243255", ebus.getString(""), 0);

    // The display index of each field is its position in this sequence of add calls (1 =
    // RECHNUNGS_DATUM … 15 = DARTIKEL.LAGERBESTAND). __setValue10 and __display10 rely on this
    // order, so reordering these calls misaligns them.
    maske10.add(false, 'N', 2.0, 19.0, 1.0, 10.0, 10, 
       "J  N", "", "RECHNUNGS_DATUM", "^^.^^.^^^^", 
       "", "N", "", 1, 
       2, 0, 0, 1, -1);

    maske10.add(false, 'A', 3.0, 19.0, 1.0, 5.0, 5, 
         "JKJN", h_2, "BEARBEITER$", 
         "&&&&&", "", "005", "", 3, 
         4, 0, 0, 2, -1);

    maske10.add(false, 'M', 5.0, 11.0, 1.0, 19.0, 19, 
         "JAJN", h_4, "DRUCKER$", 
         "&&&&&&&&&&&&&&&&&&&", "", "ON00N00017N00NN               J", "", 3, 
         5, 0, 0, 3, -1);

    maske10.add(false, 'C', 5.0, 33.0, 0.0, 1.0, 1, 
   "JAJN", ebus.getString("Dru&ckvorschau"), "FAKTURA_PREVIEW$", 
          "&", "", "", "", 0,
         6, 0, 0, 5, -1);

    // The last argument matches the feldwert index that __setValue10 and __display10 use for this
    // column (DRECHKOP.NR is feldwert[1]).
    maske10.add(false, 'N', 8.0, 17.0, 1.0, 6.0, 6, 
         "J  N", "", "DRECHKOP.NR", "$$$$$#", 
         "", "N", "", 7, 
         8, 1, 0, -1, 1);

    // I_DRECHKOP and I_DKUNDEN are dereferenced while the mask is built. Pfaktura_begin runs
    // __indexOpen(1) before it calls any mask.
    maske10.add(false, 'A', 9.0, 17.0, 1.0, 37.0, 35, 
        "JAJN", I_DRECHKOP.feldwert[4], "DRECHKOP.BESTELL.KZ$", 
        "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "035", "", 9, 
         0, 1, 0, -1, 4);

    maske10.add(false, 'N', 10.0, 17.0, 1.0, 6.0, 6, 
         "J  N", "", "DRECHKOP.KUNDEN.NR", "$$$$$#", 
         "", "N", "", 10, 
         11, 1, 3, -1, 2);

    maske10.add(false, 'A', 10.0, 25.0, 1.0, 30.0, 30, 
        "NAJN", I_DKUNDEN.feldwert[3], "DKUNDEN.NAME1$", 
        "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0, 
         0, 2, 1, -2, 3);

    maske10.add(false, 'N', 11.0, 17.0, 1.0, 2.0, 2, 
         "J  N", "", "DRECHKOP.RABATT", "$#", 
         "", "N", "", 12, 
         0, 1, 0, -1, 8);

    maske10.add(false, 'A', 12.0, 17.0, 1.0, 2.0, 1, 
        "JGJN", I_DRECHKOP.feldwert[5], "DRECHKOP.ZAHLMODUS$", 
        "&&", "AB", "001", "", 13, 
         0, 1, 0, -1, 5);

    maske10.add(false, 'C', 8.0, 63.0, 0.0, 1.0, 1, 
   "JAJN", ebus.getString("Porto berec&hnen"), "DRECHKOP.PORTO$", 
          "&", "", "", "", 14,
         0, 1, 0, -1, 9);

    maske10.add(false, 'E', 11.0, 63.0, 4.0, 35.0, 800, 
        "JAJN", I_DRECHKOP.feldwert[10], "DRECHKOP.SCHLUSSTEXT$", 
        "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "0080004JNNJNNNJLN00NN               NNN", "", 15, 
         16, 1, 0, -1, 10);

    maske10.add(false, 'B', 3.0, 66.0, 0.95, 32.0, 0, 
    "JAJN", h_6, "BUTTON_DRUCKEN$", 
          "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "druck.png;.95;;.9;J;J;L;A;;", "", 3,
         17, 0, 0, 6, -1);

    maske10.add(false, 'B', 4.0, 66.0, 0.95, 32.0, 0, 
    "JAJN", h_7, "BUTTON_LOESCHEN$", 
          "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;.95;;.9;J;J;L;A;;", "", 3,
         18, 0, 0, 7, -1);

    maske10.add(false, 'N', 16.0, 11.0, 1.0, 6.0, 6, 
         "N  N", "", "DARTIKEL.LAGERBESTAND", "$$$$$#", 
         "", "N", "", 0, 
         0, 3, 0, -3, 5);

    maske10.add((double) 2, (double) 3, (double) 15, ebus.getString("Rechnungsdatum")); 
    maske10.add((double) 3, (double) 3, (double) 15, ebus.getString("Bearbeiter")); 
    maske10.add((double) 5, (double) 3, (double) 7, ebus.getString("Drucker")); 
    maske10.add((double) 8, (double) 3, (double) 13, ebus.getString("Rechnungs-Nr.")); 
    maske10.add((double) 8, (double) 25, (double) 37, ebus.getString("(0 = neue Rechnung)")); 
    maske10.add((double) 9, (double) 3, (double) 13, ebus.getString("Bestell-KZ")); 
    maske10.add((double) 10, (double) 3, (double) 13, ebus.getString("Kunden-Nr.")); 
    maske10.add((double) 11, (double) 3, (double) 13, ebus.getString("Rabatt")); 
    // Char 223 is ß in Unicode, so the literal stays ASCII-only. Together with "text" one row
    // below, it forms the label beside SCHLUSSTEXT.
    maske10.add((double) 11, (double) 56, (double) 6, ebus.getString("Schlu"+(char)223+"-")); 
    maske10.add((double) 12, (double) 3, (double) 13, ebus.getString("Zahlungsmodus")); 
    maske10.add((double) 12, (double) 56, (double) 0, ebus.getString("text")); 
    maske10.add((double) 16, (double) 2, (double) 8, ebus.getString("Bestand")); 

    // The full display fills old_value10[1..15] before input starts. Later calls with calltype 1
    // or 2 cast and compare these slots.
    __display10(-1, 0);
    ebus.startMaske(calltype, maske10, fieldnr);
  }

  /**
   * Stores typed input for display index nrh and mirrors it into old_value10. Indexes 13 and 14
   * (the buttons) and numbers outside 1–15 are ignored.
   */
  private void __setValue10(int nrh, String h) {
    switch(nrh) {
      case 1 :
        h_1 = ebus.__atodVal(h);
        old_value10[nrh] = (Object) new Double(h_1);
        break;
      case 2 :
        // Passed through __dalpha with length 5, the width of BEARBEITER$.
        h_2 = __dalpha(h, 5);
        old_value10[nrh] = (Object) h_2;
        break;
      case 3 :
        h_3 = h;
        old_value10[nrh] = (Object) h;
        break;
      case 4 :
        h_5 = h;
        old_value10[nrh] = (Object) h;
        break;
      case 5 :
        I_DRECHKOP.feldwert[1] = __dnum(h, 6, 0);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[1];
        break;
      case 6 :
        I_DRECHKOP.feldwert[4] = __dalpha(h, 35);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[4];
        break;
      case 7 :
        I_DRECHKOP.feldwert[2] = __dnum(h, 6, 0);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[2];
        break;
      case 8 :
        I_DKUNDEN.feldwert[3] = __dalpha(h, 30);
        old_value10[nrh] = (Object) I_DKUNDEN.feldwert[3];
        break;
      case 9 :
        I_DRECHKOP.feldwert[8] = __dnum(h, 2, 0);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[8];
        break;
      case 10 :
        I_DRECHKOP.feldwert[5] = __dalpha(h, 1);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[5];
        break;
      case 11 :
        I_DRECHKOP.feldwert[9] = __dalpha(h, 1);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[9];
        break;
      case 12 :
        I_DRECHKOP.feldwert[10] = __dalpha(h, 800);
        old_value10[nrh] = (Object) I_DRECHKOP.feldwert[10];
        break;
      case 15 :
        I_DARTIKEL.feldwert[5] = __dnum(h, 6, 0);
        old_value10[nrh] = (Object) I_DARTIKEL.feldwert[5];
        break;
    }
  }

  private Object __display10(int nrh, int calltype) {   // Wenn calltype == 1 Feldinhalt zurueckliefern
    if(maske10 == null) return null;
    
    int start;
    int ende;

    // nrh <= 0 refreshes all 15 fields; a positive nrh refreshes only that one.
    if(nrh <= 0) {
      start = 1;
      ende = 15;
      ebusmain.displayAll = 0;
    }
    else {
      start = nrh;
      ende = nrh;
    }
    for(int i = start; i <= ende; i++) {
      switch(i) {
        case 1 :
          // With calltype 2 an unchanged field is skipped by continue, so it is neither stored nor
          // redisplayed.
          if(calltype == 2) {
            if(((Double)old_value10[i]).doubleValue() == h_1) continue;
          }
          old_value10[i] = (Object) new Double(h_1);
          break;
        case 2 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(h_2)) continue;
          }
          // This repeats the __dalpha(…, 5) step from __setValue10, so a value assigned to h_2
          // directly is stored the same way as typed input.
          h_2 = __dalpha(h_2, 5);
          old_value10[i] = (Object) h_2;
          break;
        case 3 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(h_3)) continue;
          }
          old_value10[i] = (Object) h_3;
          break;
        case 4 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(h_5)) continue;
          }
          old_value10[i] = (Object) h_5;
          break;
        case 5 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[1])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[1];
          break;
        case 6 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[4])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[4];
          break;
        case 7 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[2])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[2];
          break;
        case 8 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DKUNDEN.feldwert[3])) continue;
          }
          old_value10[i] = (Object) I_DKUNDEN.feldwert[3];
          break;
        case 9 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[8])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[8];
          break;
        case 10 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[5])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[5];
          break;
        case 11 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[9])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[9];
          break;
        case 12 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DRECHKOP.feldwert[10])) continue;
          }
          old_value10[i] = (Object) I_DRECHKOP.feldwert[10];
          break;
        case 13 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(h_6)) continue;
          }
          old_value10[i] = (Object) h_6;
          break;
        case 14 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(h_7)) continue;
          }
          old_value10[i] = (Object) h_7;
          break;
        case 15 :
          if(calltype == 2) {
            if(((String)old_value10[i]).equals(I_DARTIKEL.feldwert[5])) continue;
          }
          old_value10[i] = (Object) I_DARTIKEL.feldwert[5];
          break;
			  // A field number above 15 is blanked and ends the call with null, even for calltype
			  // 1.
			  default:
          maske10.display(i, "");
          return null;
      }
      if(i > 0 && i < 16) {
        // calltype 1 returns the first field in range without displaying it; over the full range
        // that is field 1.
        if(calltype == 1) return old_value10[i];
        maske10.display(i, old_value10[i]);
      }
    }
    return null;
  }

	private String
		m015_004,
		m015_005,
		m020_004,
		m020_005,
		m075_007,
		m075_008;

	private double
		h_8,
		h_9,
		h_10,
		h_12,
		h_13;

	private String
		h_11 = "";

	private void __maske15( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		int maskalist = 1;

		synchronized( mask_sync )
		{
			// The counter is incremented under the lock and the same value is passed to EbusMask
			// as its sync id, so __notify can find this entry by mask number 15 and id.
			mask_sync.add( new EbusMaskSync( 15, syncobject, ++sync_counter, direct) );
		}

		// 3 is the index that __masken, __display and __dform use for this mask; it must stay in
		// step with those switches.
		aktuelleEbusMask = 3;
		aktuelleMaske = 3;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske15 = new EbusMask( 15, 3, 0, this, ebus, unterprogNr, maskalist, 7, 42, ebus.wy, ebus.wx, ebus.getString("Porto"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		maske15.add( false,  'N', 2, 10, 1,         6,  6, "N  N", "", "GEWICHT", "$$#.##", "", "N", "", 0,0,0,0,8, -1 );
		maske15.add( false,  'N', 2, 29, 1,        10, 10, "N  N", "", "ENDSUMME", "$$$,$$#.##", "", "N", "", 0,0,0,0,9, -1 );
		maske15.add( false,  'N', 4, 10, 1,         6,  6, "J  N", "", "SUMME_PORTO", "$$#.##", "", "N", "", 0,0,0,0,10, -1 );
		maske15.add( false,  'B', 6,  8,           0,        13,                       0, "JAJN", ebus.getString( m015_004), "m015_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 19    , 0, 0             , 0, -1);
		maske15.add( false,  'B', 6, 23,           0,        13,                       0, "JAJN", ebus.getString( m015_005), "m015_005", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske15.add( 	2,  2, 	7,  ebus.getString("Gewicht" ) );
		maske15.add( 	2, 18, 	3,  ebus.getString("KG" ) );
		maske15.add( 	2, 22, 	6,  ebus.getString("Summe" ) );
		maske15.add( 	2, 40, 	0,  ebus.getString("\u20ac" ) );
		maske15.add( 	4,  2, 	7,  ebus.getString("Porto" ) );
		maske15.add( 	4, 18, 	0,  ebus.getString("\u20ac" ) );

		// The cache is filled before the mask starts, because later display-2 calls cast these
		// slots without a null check.
		__display15( -1, 0 );
		ebus.startMaske( maskalist, maske15, fieldnr );
	}

	/**
	 * Only the three numeric fields can be set. The buttons at positions 4 and 5, and any unknown
	 * position, are ignored.
	 */
	private void __setValue15( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				h_8 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_8 );
				break;

			case 2:
				h_9 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_9 );
				break;

			case 3:
				h_10 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_10 );
				break;
		}
	}

	/**
	 * nr <= 0 covers every field (1..5) and resets displayAll; any other nr covers just that
	 * field. With display 1, the cached value of the first field in range is returned without
	 * drawing. With display 2, a field is only redrawn if its value differs from the cache. Any
	 * other display value redraws every field in range.
	 */
	private Object __display15( int nr, int display )
	{
		if ( maske15 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 5;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					// The cast relies on the cache having been filled by the initial
					// __display15(-1, 0) in __maske15. display 2 therefore only works once the
					// mask has been built.
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_8 )
						continue;

					old_value15[i] = new Double( h_8 );
					break;

				case 2:
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_9 )
						continue;

					old_value15[i] = new Double( h_9 );
					break;

				case 3:
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_10 )
						continue;

					old_value15[i] = new Double( h_10 );
					break;

				case 4:
					if ( display == 2 && (( String )old_value15[i]).equals( m015_004 ) )
						continue;

					old_value15[i] = m015_004;
					break;

				case 5:
					if ( display == 2 && (( String )old_value15[i]).equals( m015_005 ) )
						continue;

					old_value15[i] = m015_005;
					break;

				// Reached only for an nr beyond the field count: the field is cleared and the loop
				// ends.
				default:
					maske15.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 5+1 )
			{
				if ( display == 1 )
					return( old_value15[i] );

				maske15.display( i, old_value15[i] );
			}
		}

		return( null );
	}

	private void __maske20( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		int maskalist = 1;

		synchronized( mask_sync )
		{
			mask_sync.add( new EbusMaskSync( 20, syncobject, ++sync_counter, direct) );
		}

		aktuelleEbusMask = 4;
		aktuelleMaske = 4;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske20 = new EbusMask( 20, 4, 0, this, ebus, unterprogNr, maskalist, 8, 39, ebus.wy, ebus.wx, ebus.getString("Rechnungssummen"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		maske20.add( false,  'A', 2,  18, 1,         5,  5, "JAJN", h_11, "FUER_BEARBEITER$", "&&&&&", "", "005", "", 0, 0, 0, 0, 11, -1 );
		maske20.add( false,  'N', 4,  18, 1,        10, 10, "J  N", "", "VON_DATUM", "^^.^^.^^^^", "", "N", "", 0, 0, 0, 0, 12, -1 );
		maske20.add( false,  'N', 5,  18, 1,        10, 10, "J  N", "", "BIS_DATUM", "^^.^^.^^^^", "", "N", "", 0, 0, 0, 0, 13, -1 );
		maske20.add( false,  'B', 7,  3,           0,        16,                       0, "JAJN", ebus.getString( m020_004), "m020_004", "&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21    , 0, 0             , 0, -1);
		maske20.add( false,  'B', 7,  22,           0,        16,                       0, "JAJN", ebus.getString( m020_005), "m020_005", "&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske20.add( 	2,  3, 	14, ebus.getString("für Bearbeiter" ) );
		maske20.add( 	2,  24,	0,  ebus.getString("(leer = alle)" ) );
		maske20.add( 	4,  3, 	14, ebus.getString("von Datum" ) );
		maske20.add( 	5,  3, 	14, ebus.getString("bis Datum" ) );

		__display20( -1, 0 );
		ebus.startMaske( maskalist, maske20, fieldnr );
	}

	private void __setValue20( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				// The width 5 matches the five-character field FUER_BEARBEITER$.
				h_11 = ebusmain.__dalpha( value, 5 );
				old_value20[pos] = h_11;
				break;

			case 2:
				h_12 = ebus.__atodVal( value );
				old_value20[pos] = new Double( h_12 );
				break;

			case 3:
				h_13 = ebus.__atodVal( value );
				old_value20[pos] = new Double( h_13 );
				break;
		}
	}

	private Object __display20( int nr, int display )
	{
		if ( maske20 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 5;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					if ( display == 2 && (( String )old_value20[i]).equals( h_11 ) )
						continue;

					// Normalised to the same width 5 as in __setValue20, so the cached value
					// matches what the field holds.
					h_11 = ebusmain.__dalpha( h_11, 5 );
					old_value20[i] = h_11;
					break;

				case 2:
					if ( display == 2 && ((Double)old_value20[i]).doubleValue() == h_12 )
						continue;

					old_value20[i] = new Double( h_12 );
					break;

				case 3:
					if ( display == 2 && ((Double)old_value20[i]).doubleValue() == h_13 )
						continue;

					old_value20[i] = new Double( h_13 );
					break;

				case 4:
					if ( display == 2 && (( String )old_value20[i]).equals( m020_004 ) )
						continue;

					old_value20[i] = m020_004;
					break;

				case 5:
					if ( display == 2 && (( String )old_value20[i]).equals( m020_005 ) )
						continue;

					old_value20[i] = m020_005;
					break;

				default:
					maske20.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 5+1 )
			{
				if ( display == 1 )
					return( old_value20[i] );

				maske20.display( i, old_value20[i] );
			}
		}

		return( null );
	}

	private void __maske75( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		// This mask uses list 0, while masks 15 and 20 use list 1.
		int maskalist = 0;

		synchronized( mask_sync )
		{
			mask_sync.add( new EbusMaskSync( 75, syncobject, ++sync_counter, direct) );
		}

		aktuelleEbusMask = 5;
		aktuelleMaske = 5;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske75 = new EbusMask( 75, 5, 0, this, ebus, unterprogNr, maskalist, 26, 100, ebus.wy, ebus.wx, ebus.getString("Suchen"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );

		maske75.addBox( "0401911082S20NN1N0100 -01-01-01", ebus.getString(""), 0 );

		maske75.add( false,  'N', 5, 31, 1,         8,  8, "J  N", "", "DARTIKEL.NR", "$$$$$$$#", "", "N", "", 22,23,3,0,-3,1 );
		maske75.add( false,  'A', 5, 50, 1,        30, 30, "NAJN", I_DARTIKEL.feldwert[8], "DARTIKEL.BEZEICHNUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,3,1,-3,8 );
		maske75.add( false,  'N', 7, 31, 1,         6,  6, "J  N", "", "DKUNDEN.NR", "$$$$$#", "", "N", "", 24,25,2,0,-2,1 );
		maske75.add( false,  'A', 7, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[2], "DKUNDEN.ANREDE$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,0,-2,2 );
		maske75.add( false,  'A', 8, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[3], "DKUNDEN.NAME1$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,1,-2,3 );
		maske75.add( false,  'A', 9, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[4], "DKUNDEN.NAME2$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,1,-2,4 );
		maske75.add( false,  'B', 15, 28,           0,        20,                       0, "JAJN", ebus.getString( m075_007), "m075_007", "&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 26    , 0, 0             , 0, -1);
		maske75.add( false,  'B', 15, 53,           0,        20,                       0, "JAJN", ebus.getString( m075_008), "m075_008", "&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske75.add(  	5, 22, 	8,  ebus.getString("Artikel" ) );
		maske75.add( 	7, 22, 	8,  ebus.getString("Kunde" ) );
		maske75.add( 	7, 38, 	11, ebus.getString("(0 = alle)" ) );

		__display75( -1, 0 );
		ebus.startMaske( maskalist, maske75, fieldnr );
	}

	/**
	 * Positions follow the field order of maske75: 1 and 2 go to DARTIKEL slots 1 and 8, and 3 to
	 * 6 go to DKUNDEN slots 1 to 4. The widths 8, 30, 6 and 30 match the field lengths. The
	 * buttons at 7 and 8 cannot be set.
	 */
	private void __setValue75( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				I_DARTIKEL.feldwert[1] = ebusmain.__dnum( value, 8, 0 );
				old_value75[pos] = I_DARTIKEL.feldwert[1];
				break;

			case 2:
				I_DARTIKEL.feldwert[8] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DARTIKEL.feldwert[8];
				break;

			case 3:
				I_DKUNDEN.feldwert[1] = ebusmain.__dnum( value, 6, 0 );
				old_value75[pos] = I_DKUNDEN.feldwert[1];
				break;

			case 4:
				I_DKUNDEN.feldwert[2] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[2];
				break;

			case 5:
				I_DKUNDEN.feldwert[3] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[3];
				break;

			case 6:
				I_DKUNDEN.feldwert[4] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[4];
				break;
		}
	}

	/**
	 * Same display rules as __display15, over 8 fields. The record fields are cached and compared
	 * as strings.
	 */
	private Object __display75( int nr, int display )
	{
		if ( maske75 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 8;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DARTIKEL.feldwert[1] ) )
						continue;

					old_value75[i] = I_DARTIKEL.feldwert[1];
					break;

				case 2:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DARTIKEL.feldwert[8] ) )
						continue;

					old_value75[i] = I_DARTIKEL.feldwert[8];
					break;

				case 3:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[1] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[1];
					break;

				case 4:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[2] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[2];
					break;

				case 5:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[3] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[3];
					break;

				case 6:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[4] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[4];
					break;

				case 7:
					if ( display == 2 && (( String )old_value75[i]).equals( m075_007 ) )
						continue;

					old_value75[i] = m075_007;
					break;

				case 8:
					if ( display == 2 && (( String )old_value75[i]).equals( m075_008 ) )
						continue;

					old_value75[i] = m075_008;
					break;

				default:
					maske75.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 8+1 )
			{
				if ( display == 1 )
					return( old_value75[i] );

				maske75.display( i, old_value75[i] );
			}
		}

		return( null );
	}

	public void __masken( int aktuelle_maske, EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		// Any pending goto first releases all waiters. The value is restored at the end so that a
		// change made while a mask is being built does not survive this call.
		int old_gotoMaske = gotoMaske;
		
		if ( gotoMaske != 0 )
			__notifyAll();

		try // Auf alle Exceptions reagieren.
		{
			switch ( aktuelle_maske )
			{
				case 1:
					__maske5( syncobject, anf_index, direct, call );
					break;

				case 2:
					__maske10( syncobject, anf_index, direct, call );
					break;

				case 3:
					__maske15( syncobject, anf_index, direct, call );
					break;

				case 4:
					__maske20( syncobject, anf_index, direct, call );
					break;

				case 5:
					__maske75( syncobject, anf_index, direct, call );
					break;
			}
		}
		catch( Exception exception )
		{
			ebus.exception( exception );
		}

		gotoMaske = old_gotoMaske;
	}

	public void __setAktMask( int maske, int ebusmask )
	{
		aktuelleMaske = maske;
		aktuelleEbusMask = ebusmask;
	}

	public void __displayAll( int display )
	{
		__display( aktuelleMaske, display, 0 );
	}

	private void __dform()
	{
		switch ( aktuelleMaske )
		{
			case 1:
				maske5.repaint();
				break;

			case 2:
				maske10.repaint();
				break;

			case 3:
				maske15.repaint();
				break;

			case 4:
				maske20.repaint();
				break;

			case 5:
				maske75.repaint();
				break;
		}

		// After the repaint, every field of the current mask is written again with display 0.
		__displayAll( 0 );
	}

	/**
	 * Every waiting entry that is not menue_wait gets returnCode -1 and is removed. menue_wait
	 * entries are neither woken nor removed. Waking and removing are done in two passes so that
	 * removal does not skip elements during notification.
	 */
	public void __notifyAll()
	{
		synchronized( mask_sync )
		{
			for ( int i = 0; i < mask_sync.size(); ++i )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.object != null && ms.menue_wait == false )
				{
					// notify() needs the waiter's own monitor, taken inside the mask_sync lock, so
					// the lock order is always mask_sync first and then the object.
					synchronized( ms.object )
					{
						ms.object.returnCode = -1;
						ms.object.notify();
					}
				}
			}

			int i = 0;

			while ( i < mask_sync.size() )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.menue_wait )
					++i;
				else
					mask_sync.removeElementAt(i);
			}
		}
	}

	/**
	 * Wakes only the first entry that matches both mask number and id and is not a menue_wait
	 * entry, handing it rc, and then removes it. Every other entry with the same nonzero
	 * tabcontrolnr is also woken with the same rc and removed, whatever its menue_wait flag; a
	 * tabcontrolnr of 0 wakes nothing more. The method returns after the first match, so at most
	 * one primary entry is served per call.
	 */
	public void __notify( int maske, int count, int rc, int tabcontrolnr )
	{
		synchronized( mask_sync )
		{
			for ( int i = 0; i < mask_sync.size(); ++i )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.masknr == maske && ms.id == count && ms.menue_wait == false )
				{
					if ( ms.object != null )
					{
						synchronized( ms.object )
						{
							ms.object.returnCode = rc;
							ms.object.notify();
						}
					}

					mask_sync.removeElementAt(i);
	
					// The index restarts at 0 because the list has just shrunk; it only advances
					// when an entry is kept, since removeElementAt shifts the later entries down.
					i = 0;

					while ( i < mask_sync.size() )
					{
						EbusMaskSync ms1 = ( EbusMaskSync )mask_sync.elementAt(i);
	
						if ( tabcontrolnr != 0 && tabcontrolnr == ms1.tabcontrolNr )
						{
							if ( ms1.object != null )
							{
								synchronized( ms1.object )
								{
									ms1.object.returnCode = rc;
									ms1.object.notify();
								}
							}

							mask_sync.removeElementAt(i);
						}
						else
							++i;
					}
	
					return;
				}
			}
		}
	}

	/**
	 * An unknown index returns null without drawing anything.
	 */
	public Object __display( int ebusindex, int nr, int display )
	{
		switch ( ebusindex )
		{
			case 1:
				return( __display5( nr, display ) );

			case 2:
				return( __display10( nr, display ) );

			case 3:
				return( __display15( nr, display ) );

			case 4:
				return( __display20( nr, display ) );

			case 5:
				return( __display75( nr, display ) );
		}

		return( null );
	}

	/**
	 * Mode 2 redraws only the fields whose values changed since they were last cached.
	 */
	private void __display_changed()
	{
		switch ( aktuelleMaske )
		{
			case 1:
				__display5( 0, 2 );
				break;

			case 2:
				__display10( 0, 2 );
				break;

			case 3:
				__display15( 0, 2 );
				break;

			case 4:
				__display20( 0, 2 );
				break;

			case 5:
				__display75( 0, 2 );
				break;
		}
	}
 private long  h_40;
 private long  h_41;
 private long  h_42;
 private String h_43 = "";
 /**
  * 1001 entries, indices 0 to 1000. The selection code fills rows from index 1.
  */
 public String h_44 [] = EbusStatic.dimString(1001);
 private long  h_45;
 private double h_46;
 private String h_47 = "";
 private String h_48 = "";
 private String h_49 = "";
 private String h_50 = "";
 private String h_51 = "";
 private String h_52 = "";
 public String h_53= "";
 private double h_54;
 
public void __setValue(int dkfz, int i_fldnr, String value)
{
 // Unknown dkfz values are ignored without error.
 switch (dkfz)
  {
   case  5: __setValue5(i_fldnr, value ); break;
   case 10: __setValue10(i_fldnr, value ); break;
   case 15: __setValue15(i_fldnr, value ); break;
   case 20: __setValue20(i_fldnr, value ); break;
   case 75: __setValue75(i_fldnr, value ); break;
 }
}

/**
 * Saves the current mask and field state and shows mask i_maskennr. A main call then blocks until
 * the mask signals completion and puts the state back.
 */
private int callMaske(boolean isMain, int i_maskennr, int locMaskennr, int attr)
 {
  EbusSyncObject  locEbusSyncObject = new EbusSyncObject(locMaskennr, isMain) ;
  int locAktuelleMaske = aktuelleMaske ;
  int locAktuelleEbusMask = aktuelleEbusMask ;
  int locDisplayAll = ebusmain.displayAll ;
  int locE_fenr = ebusmain.e_fenr ;
  int locMnr = ebusmain.mnr ;
  ebusmain.displayAll=0 ;
  fieldnr=0 ;
  absolute_fieldnr=-1 ;
 
  try {
   synchronized(locEbusSyncObject)
    {
     __masken(i_maskennr, locEbusSyncObject, 0,0,attr) ;
     // A non-main call returns 1 at once, without waiting. The state saved above is not restored,
     // so fieldnr, absolute_fieldnr and displayAll keep the values reset above.
     if (!isMain) return 1 ;
     // wait releases the monitor taken above and blocks until something calls notify on this sync
     // object. Because __masken runs while the monitor is held, a notify from another thread
     // cannot land before the wait starts. The saved mask, field and display state is restored
     // only after the wait ends.
     locEbusSyncObject.wait() ;
    }
   aktuelleMaske=locAktuelleMaske ;
   aktuelleEbusMask=locAktuelleEbusMask ;
   ebusmain.displayAll=locDisplayAll ;
   ebusmain.e_fenr=locE_fenr ;
   ebusmain.mnr=locMnr ;
   } catch (Exception ex) { ebus.exception(ex) ; }
  return locEbusSyncObject.returnCode ;
 }

private void __rep100(int i_modus)
{
 EbusReport temprt = new EbusReport(this, ebus, ebusmain, unterprogNr, 100);

 // Each index in the trailing comments follows from call order. Inserting or removing a line
 // shifts every later index.
 temprt.addText ( "K01" ); /* 0 */
 temprt.addText ( "K02" ); /* 1 */
 temprt.addText ( "K03" ); /* 2 */
 temprt.addText ( "K04" ); /* 3 */
 temprt.addText ( "K05" ); /* 4 */
 temprt.addText ( "K06" ); /* 5 */
 temprt.addText ( "K07" ); /* 6 */
 temprt.addText ( "K08" ); /* 7 */
 temprt.addText ( "K09" ); /* 8 */
 temprt.addText ( "K10" ); /* 9 */
 temprt.addText ( "K11" ); /* 10 */
 temprt.addText ( "K12" ); /* 11 */
 temprt.addText ( "K13" ); /* 12 */
 temprt.addText ( "K14" ); /* 13 */
 temprt.addText ( "K15" +ebus.getString("                                                      Kunde    Rech.Nr.   Datum") ); /* 14 */
 temprt.addText ( "K16" ); /* 15 */
 temprt.addText ( "K17" ); /* 16 */
 temprt.addText ( "K18" ); /* 17 */
 temprt.addText ( "K19" +ebus.getString("    Artikel  Bezeichnung                 Anzahl          Rab.%") ); /* 18 */
 temprt.addText ( "K20" +ebus.getString("    \b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b") ); /* 19 */
 temprt.addText ( "D01" ); /* 20 */
 temprt.addText ( "E01" ); /* 21 */
 temprt.addText ( "E02" ); /* 22 */
 temprt.addText ( "E03" ); /* 23 */
 temprt.addText ( "F01" ); /* 24 */
 temprt.addText ( "F02" +ebus.getString("    Leistungsdatum = Rechnungsdatum") ); /* 25 */
 temprt.addText ( "F03" ); /* 26 */
 temprt.addText ( "F04" ); /* 27 */
 temprt.addText ( "F05" +ebus.getString("                                                                      Porto") ); /* 28 */
 temprt.addText ( "F06" ); /* 29 */
 temprt.addText ( "F07" ); /* 30 */
 temprt.addText ( "F08" ); /* 31 */
 temprt.addText ( "F09" ); /* 32 */
 temprt.addText ( "F10" ); /* 33 */
 temprt.addText ( "F11" ); /* 34 */

 temprt.addAttribut (
 "010100100NNHNJIAJK001       N031NNNA00&",
 "DUMMY$"
 );
 temprt.addAttribut (
 "070503000NNDNJIAJK005      0N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DKUNDEN.ANREDE$"
 );
 temprt.addAttribut (
 "080505500NNHNJIAJK005       N032JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "REP_NAME$"
 );
 temprt.addAttribut (
 "090503000NNDNJIAJK005      4N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DKUNDEN.STRASSE$"
 );
 temprt.addAttribut (
 "110504300NNHNJIAJK005       N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "PLZ_ORT$"
 );
 temprt.addAttribut (
 "140503500NNHNJIAJK005       N033NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "IDENT_NR$"
 );
 temprt.addAttribut (
 "160504300NNDNJIAJK005      0N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& 02600000NNN",
 "DRECHKOP.BESTELL.KZ$"
 );
 temprt.addAttribut (
 "165500800NNHNJIAJK055       N034JNNA00&&&&&&&& 02600000NNN",
 "KUNDEN_NR$"
 );
 temprt.addAttribut (
 "166400800NNHNJIAJK064       N035JNNA00&&&&&&&& 02600000NNN",
 "RECHNUNGS_NR$"
 );
 temprt.addAttribut (
 "167501000NNHNJIAJK075       N036JNNA00&&&&&&&&&& 02600000NNN",
 "RECHNUNGS_DATUM$"
 );
 temprt.addAttribut (
 "195000600NNHNJIAJK050       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_PREIS$"
 );
 temprt.addAttribut (
 "196600600NNHNJIAJK066       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_NETTO$"
 );
 temprt.addAttribut (
 "197700800NNHNJIAJK077       N000NNNA00&&&&&&&& 00000000JNN",
 "REP_TEXT_GESAMT$"
 );
 temprt.addAttribut (
 "010500800NNHDJIAJD005       N037NNNA00&&&&&&&&",
 "ARTIKEL_NR$"
 );
 temprt.addAttribut (
 "011402600NNDDJIAJD014      0N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DRECHPOS.TEXT$"
 );
 temprt.addAttribut (
 "014200500NNDDJIAJD042      0N000NNNN00$$$$$ 00000000JNN",
 "DRECHPOS.ANZAHL"
 );
 temprt.addAttribut (
 "014800702NNDDJIAJD048      0N038NNNN00$$$$#.## 00000000JNN",
 "DRECHPOS.EINZEL.PREIS"
 );
 temprt.addAttribut (
 "015900300NNDDJIAJD059      0N000NNNN00$$$ 00000000JNN",
 "DRECHPOS.RABATT"
 );
 temprt.addAttribut (
 "016400702NNHDJIAJD064       N039NNNN00$$$$#.## 00000000JNN",
 "NETTO_PREIS"
 );
 temprt.addAttribut (
 "017300902NNHDJIAJD073       N040NNNN00$,$$$,$$#.## 00000000JNN",
 "GESAMT_PREIS"
 );
 temprt.addAttribut (
 "018600200NNHDJIAJD086       N000NNNA00&&",
 "STERN$"
 );
 temprt.addAttribut (
 "021405000NNHNJIAJE014       N041NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "ZUSATZ_TEXT$"
 );
 temprt.addAttribut (
 "020100100NNHNJIAJF001       N042NNNA00&",
 "DUMMY$"
 );
 temprt.addAttribut (
 "057800602NNDNJIAJF078      0N043NNNN00$,$$#.##",
 "DRECHKOP.PORTO.BETRAG"
 );
 temprt.addAttribut (
 "058700200NNHNJIAJF087       N043NNNA00&&",
 "EURO$"
 );
 temprt.addAttribut (
 "065300500NNHNJIAJF053       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_MWST$"
 );
 temprt.addAttribut (
 "070503400NNHNJIAJF005       N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "FUSS1$"
 );
 temprt.addAttribut (
 "074500600NNHNJIAJF045       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_NETTO$"
 );
 temprt.addAttribut (
 "075300500NNHNJIAJF053       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_SATZ$"
 );
 temprt.addAttribut (
 "076200500NNHNJIAJF062       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_MWST$"
 );
 temprt.addAttribut (
 "080503400NNHNJIAJF005       N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "FUSS2$"
 );
 temprt.addAttribut (
 "084200802NNHNJIAJF042       N044NNNN00$$$$$#.##",
 "REP_MWSTSU1"
 );
 temprt.addAttribut (
 "085300402NNHNJIAJF053       N044NNNN00$#.##",
 "REP_MWST_SATZ1"
 );
 temprt.addAttribut (
 "086000602NNHNJIAJF060       N044NNNN00$$$#.##",
 "REP_MWST1"
 );
 temprt.addAttribut (
 "087400902NNHNJIAJF074       N000JNNN00$,$$$,$$#.## 03000000NNN",
 "ENDSUMME"
 );
 temprt.addAttribut (
 "088700200NNHNJIAJF087       N000JNNA00&& 03000000NNN",
 "EURO$"
 );
 temprt.addAttribut (
 "094200802NNHNJIAJF042       N045NNNN00$$$$$#.##",
 "REP_MWSTSU2"
 );
 temprt.addAttribut (
 "095300402NNHNJIAJF053       N045NNNN00$#.##",
 "REP_MWST_SATZ2"
 );
 temprt.addAttribut (
 "096000602NNHNJIAJF060       N045NNNN00$$$#.##",
 "REP_MWST2"
 );
 // Page length 60 and width 90 are set on ebusmain before start runs the report over I_DRECHPOS.
 ebusmain.eb_rep_lg=60;
 ebusmain.e_rep_br=90;
 temprt.start("",I_DRECHPOS ,1, i_modus);
}

private void __rprt(int reportNr, int i_modus)
{
 // Only report 1 exists; any other number does nothing.
 switch (reportNr)
  {
   case  1: __rep100( i_modus ); break;
  }
}

public static void main(String[] args) 
 {
  new Pfaktura(args) ;
 }
 
private int __mac1(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(3,attr) == -1) return -1;
 return 1;
}

/**
 * Checks the invoice date h_1 three times: it must not be zero, not be before today's date, and
 * not be after the bound that __datadd derives from today's date and 21. Each failure shows its
 * message, moves to field 1 of mask 2 and returns -1, unless __masken resets gotoMaske.
 */
private int __mac2(int attr)
{
 int rc=0;
 int i=0;

 if (h_1==0.)
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum fehlt."),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }

 if (h_1<ebusmain.__numdate(ebusmain.dateg8))
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum ist kleiner als das aktuelle Tagesdatum."),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }

 if (h_1>ebusmain.__datadd(1,ebusmain.__numdate(ebusmain.dateg8),21))
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum ist gr\u00f6\u00dfer als Rechnungdatum + 21 Tage"),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }
 return 1;
}

private int __mac3(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(46,attr) == -1) return -1;
 if (h_40==1)
  {
   // Setting gotoMaske to 0 and testing it right away means this branch always returns 1.
   gotoMaske=0 ;
   if (gotoMaske==0) return 1;
  }
 // Called with -1 and empty text, unlike the bindings in __mac7 and __mac8, which pass a macro
 // number and a label.
 ebusmain.__onfu(23, unterprogNr, onKey,-1,"");
 if (__macros(47,attr) == -1) return -1;
 if (h_40==1)
  {
   // Jumps to the field just before (2,13). For example, if __get_ebus_fenr(2,13) returns 20,
   // fieldnr and absolute_fieldnr both become 19.
   h_41=ebusmain.__get_ebus_fenr(2,13)-1 ;
   gotoMaske=1; absolute_fieldnr = fieldnr = (int) h_41 ;
   if (gotoMaske==1) return -1;
  }
 // On fields (2,13) and (2,14) the method returns before the F1 to F4 calls below, so those keys
 // keep their current settings.
 if (ebusmain.e_fenr==ebusmain.__get_ebus_fenr(2,13)
  || ebusmain.e_fenr==ebusmain.__get_ebus_fenr(2,14))
  {
   gotoMaske=0 ;
   if (gotoMaske==0) return 1;
  }
 ebusmain.__onfu(1, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(2, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(3, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(4, unterprogNr, onKey,-1,"");

 return 1;
}

private int __mac4(int attr)
{
 int rc=0;
 int i=0;

 // Stores the value in Pfaktura.ini in a section named after the current user. Each user therefore
 // keeps their own "bearbeiter", "drucker" and "preview" entries, which __mac5 and __mac6 write
 // the same way.
 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("bearbeiter"),h_2);
 return 1;
}

private int __mac5(int attr)
{
 int rc=0;
 int i=0;

 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("drucker"),h_3);
 return 1;
}

private int __mac6(int attr)
{
 int rc=0;
 int i=0;

 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("preview"),h_5);
 return 1;
}

private int __mac7(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(3,attr) == -1) return -1;
 ebusmain.__onfu(1,unterprogNr,onKey,48,ebus.getString("@auswahlr.png,F1 = Auswahl Rechnungen nach Kundennr."));
 ebusmain.__onfu(2,unterprogNr,onKey,49,ebus.getString("@auswahlr.png,F2 = Auswahl Rechnungen nach Nr."));
 ebusmain.__onfu(3,unterprogNr,onKey,50,ebus.getString("@auswahlr.png,F3 = Auswahl Rechnungen nach Kundenname"));
 ebusmain.__onfu(4,unterprogNr,onKey,51,ebus.getString("@re.png,F4 = Rechnungssummen"));
 // h_42 is a one-shot flag. When it is nonzero, the reset below is skipped once, and every call
 // clears it to 0.
 if (h_42==0)
  {
   ebusmain.__initialize(1);
   ebusmain.__initialize(2);
   h_43 = ebusmain.__recrd(1);
   h_44 [1] = "";
   h_45 = 1;
   ebus.__selarfr ( (int) h_45,0,-1,pnull );
   __displayAll(0);
  }
 h_42 = 0;
 return 1;
}

private int __mac8(int attr)
{
 int rc=0;
 int i=0;

 // Invoice number 0 means a new invoice. A Bearbeiter is required, the header buffer and the list
 // are cleared, and the date and Bearbeiter are written after __initialize(1), so they survive it.
 if (I_DRECHKOP.value(1)==0.)
  {
   if (ebusmain.__isspace(h_2) != 0)
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Bearbeiter fehlt."),null ) == -1) return -1;
     gotoMaske=1 ;
     masknr = 2 ;
     fieldnr=2 ;
     if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
     if (gotoMaske==1) return -1 ;
    }
   ebusmain.__initialize(1);
   h_44 [1] = "";
   h_45 = 1;
   if (__macros(52,attr) == -1) return -1;
   I_DRECHKOP.set(3,ebusmain.__stl(8,h_1));
   I_DRECHKOP.set(11,h_2);
   __displayAll(0);
  }
 else
  {
   ebusmain.__nounlock(1,1);
   I_DRECHKOP.read(0,1,0, 1);
   if (ebusmain.ok1 != 0 )
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnung nicht vorhanden."),null ) == -1) return -1;
     h_43 = ebusmain.__recrd(1);
     gotoMaske=1 ;
     fieldnr= -999 ;
     if (gotoMaske==1) return -1 ;
    }
   I_DKUNDEN.set(1,ebusmain.__stl(6,I_DRECHKOP.value(2)));
   I_DKUNDEN.read(0,1,0, 1);
   // A missing customer only produces a warning. Buffer 2 is cleared, and loading the positions
   // goes on.
   if (ebusmain.ok1 != 0)
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Kunde Nr.") +
             ebusmain.__str( 1,I_DKUNDEN.value(1)) +
             ebus.getString(" nicht gefunden. Fehler") +
             ebusmain.__str(1,ebusmain.ok1) +
             ebusmain.__str(1,ebusmain.ok2) +
             ". " +
             ebusmain.e_errortext,null ) == -1) return -1;
     ebusmain.__initialize(2);
    }
   h_45 = 0;
   ebusmain.__initialize(4);
   I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1)));
   I_DRECHPOS.read(1,1,0, 1);
   if (ebusmain.ok1 != 0)
    {
     // If no position matches, the key is set to the invoice number minus one. The while condition
     // then fails at once and the list stays empty.
     I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1) - 1 ));
    }
   /* one selection row per invoice position */
   while(I_DRECHPOS.value(1)==I_DRECHKOP.value(1))
    {
     h_45 = (int) (h_45 + 1);
       {
        double _rtnum_;
        // Net line amount: field 6 reduced by the percent in field 5, then multiplied by field 4,
        // with each step passed through __ebround(-2, ...). Example: 12.50 at 10 gives 11.25, and
        // times 3 gives 33.75.
        _rtnum_ =I_DRECHPOS.value(6) * (100 - I_DRECHPOS.value(5));
        h_46 = ebusmain.__ebround(-2,_rtnum_ / 100.);
        }
       {
        double _rtnum_;
        _rtnum_ =I_DRECHPOS.value(4);
        h_46 = ebusmain.__ebround(-2,_rtnum_ * h_46);
        }
       // A zero value is shown as an empty cell instead of "0".
       h_47 = ebusmain.__str(0,I_DRECHPOS.value(3));
       if (I_DRECHPOS.value(3)==0.)
        h_47="";
       h_48 = ebusmain.__str(0,I_DRECHPOS.value(4));
       if (I_DRECHPOS.value(4)==0.)
        h_48="";
       h_49 = ebusmain.__strnum(I_DRECHPOS.value(6) ,12 ,2 ,","  ,"." ,0 ,1);
       h_49 = EbusStatic.__noblank(0,h_49);
       if (I_DRECHPOS.value(6)==0.)
        h_49="";
       h_50 = ebusmain.__str(0,I_DRECHPOS.value(5));
       if (I_DRECHPOS.value(5)==0.)
        h_50="";
       h_51 = ebusmain.__strnum(I_DRECHPOS.value(7) ,12 ,2 ,","  ,"." ,0 ,1);
       h_51 = EbusStatic.__noblank(0,h_51);
       if (I_DRECHPOS.value(7)==0.)
        h_51="";
       h_52 = ebusmain.__strnum(h_46 ,12 ,2 ,","  ,"." ,0 ,1);
       h_52 = EbusStatic.__noblank(0,h_52);
       if (h_46==0.)
        h_52="";
       // A row is the columns joined by the separator h_53. Rows fill h_44 from index 1 upward,
       // and h_45 holds the last used index.
       h_44 [ (int)  h_45] = h_47 +
        h_53 +
        EbusStatic.__noblank(1,I_DRECHPOS.feldwert[8]) +
        h_53+
        h_48 +
        h_53+
        h_49 +
        h_53+
        h_50 +
        h_53+
        h_51 +
        h_53+
        h_52;
       I_DRECHPOS.readNext(1,0);
       if (ebusmain.ok1 != 0)
        {
         // Same trick at the end of the file: moving the key below the invoice number ends the
         // loop.
         I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1) - 1 ));
        }
      }
     // One empty row follows the positions only while h_45 is below 999.
     if (h_45 < 999)
      {
       h_45 = (int) (h_45 + 1);
       h_44 [ (int)  h_45] = "";
      }
    }
   h_43 = ebusmain.__recrd(1);
   ebusmain.__onfu(23,unterprogNr,onKey,53,"PFAKTURA.ON.ESC");
   ebus.__selarfr ( (int) h_45,0,-1,pnull );
 return 1;
}

private int __mac9(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(54,attr) == -1) return -1;
 return 1;
}

private int __mac10(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(54,attr) == -1) return -1;
 ebusmain.__onfu(2,unterprogNr,onKey,55,ebus.getString("@auswahlk.png,F2 = Auswahl Kunden nach Name"));
 ebusmain.__onfu(3,unterprogNr,onKey,56,ebus.getString("@auswahlk.png,F3 = Auswahl Kunden nach PLZ"));
 ebusmain.__onfu(4,unterprogNr,onKey,57,ebus.getString("@kunde.png,F4 = Stammdaten Kunden"));
 // Keeps the customer number from field 2 of the header in h_54.
 h_54 = I_DRECHKOP.value(2);
 return 1;
}
   public  long    h_55;
   private long    h_56;
   private long    h_57;
   private long    h_58;
   private long    h_59;
   private long    h_60;
   private double  h_61;
   private String  h_62 = "";

   // Checks the customer number entered on the invoice header
   private int __mac11(int key)
   {
      int help = 0;
      String text = "";
      String text1 = "";
      int step = 0;
      // A customer number of 0 runs macro 58 first, and its customer field 1 is copied into the
      // header. If the number is still 0 afterwards, the cursor goes back to mask 2, field 7.
      if (I_DRECHKOP.value(2) == 0.0) {
         h_55 = 1L;
         if (__macros(58, key) == -1) {
            return -1;
         }
         I_DRECHKOP.set(2, ebusmain.__stl(6, I_DKUNDEN.value(1)));
         __display(2, 7, 0);
      }
      if (I_DRECHKOP.value(2) == 0.0) {
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         // Returns -1 while gotoMaske is still 1 after the mask switch.
         if (gotoMaske == 1) {
            return -1;
         }
      }
      I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
      I_DKUNDEN.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Kunde Nr.")).append(ebusmain.__str(1, I_DKUNDEN.value(1)))
               .append(ebus.getString(" nicht gefunden. Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
               .append(ebusmain.__str(1, ebusmain.ok2)).append(". ").append(ebusmain.e_errortext).toString(), null)
               == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      // Valid customer numbers run from 10000 to 79999, both ends included.
      if (I_DKUNDEN.value(1) < 10000.0 || I_DKUNDEN.value(1) > 79999.0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Die Kundennummer mu\u00df zwischen 10000 und 79999 liegen."),
               null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      // Fields 8 and 5 are copied from the customer only when header field 2 differs from h_54.
      // The note in customer field 10 is shown only if it is not blank.
      if (I_DRECHKOP.value(2) != h_54) {
         I_DRECHKOP.set(8, ebusmain.__stl(2, I_DKUNDEN.value(6)));
         I_DRECHKOP.set(5, I_DKUNDEN.feldwert[7]);
         if (ebusmain.__isspace(I_DKUNDEN.feldwert[10]) == 0 && ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Hinweis: "))
               .append(EbusStatic.__noblank(1, I_DKUNDEN.feldwert[10])).toString(), null) == -1) {
            return -1;
         }
         if (__macros(52, key) == -1) {
            return -1;
         }
         __displayAll(0);
      }
      return 1;
   }

   private int __mac12(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      return 1;
   }

   private int __mac13(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      return 1;
   }

   private int __mac14(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      // Clears function keys 1 to 4 for this subprogram.
      ebusmain.__onfu(1, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(3, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(4, unterprogNr, onKey, -1, "");
      return 1;
   }

   private int __mac15(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      ebusmain.__onfu(2, unterprogNr, onKey, 59, ebus.getString("@auswhlte.png,F2 = Auswahl Schlusstexte"));
      return 1;
   }

   // Saves the invoice header and updates the customer record
   private int __mac16(int key)
   {
      int help = 0;
      int step = 0;
      // Saving runs only for e_edit_change 2 or 3, or when end_taste is 1. Otherwise the method
      // returns 1 and does nothing.
      if (ebusmain.e_edit_change == 2 || ebusmain.e_edit_change == 3 || ebusmain.end_taste == 1) {
         if (I_DRECHKOP.value(2) == 0.0) {
            if (ebusmain.__errmes(key, 1, ebus.getString("Kundennummer fehlt."), null) == -1) {
               return -1;
            }
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 7;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         if (__macros(52, key) == -1) {
            return -1;
         }
         // A header number of 0 runs macro 60 before the write, and field 5 is redisplayed.
         if (I_DRECHKOP.value(1) == 0.0) {
            if (__macros(60, key) == -1) {
               return -1;
            }
            __display(2, 5, 0);
         }
         ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
         // When header field 9 matches "J", field 7 is reset to 0 before writing.
         if (ebusmain.__vgl(I_DRECHKOP.feldwert[9], 4, ebus.getString("J"))) {
            I_DRECHKOP.set(7, ebusmain.__dtoa(6, 2, 0.0));
         }
         I_DRECHKOP.write(1);
         if (ebusmain.ok1 != 0) {
            if (ebusmain.__errmes(key, 1,
                  new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                  .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Write DRECHKOP: "))
                  .append(ebusmain.e_errortext).toString(), null) == -1) {
               return -1;
            }
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         // The header is read back after the write, so h_43 holds the record as stored.
         I_DRECHKOP.read(0, 1, 0, 1);
         h_43 = ebusmain.__recrd(1);
         I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
         I_DKUNDEN.read(0, 1, 0, 1);
         // Customer field 8 takes header field 3. A failed customer write is reported, but the
         // save still finishes.
         I_DKUNDEN.set(8, ebusmain.__stl(8, I_DRECHKOP.value(3)));
         I_DKUNDEN.write(1);
         if (ebusmain.ok1 != 0 && ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
               .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei WRITE DKUNDEN:"))
               .append(ebusmain.e_errortext).append(ebus.getString(" KundenNr. ="))
               .append(ebusmain.__str(1, I_DKUNDEN.value(1))).toString(), null) == -1) {
            return -1;
         }
         h_56 = 1L;
         h_57 = 0L;
         // The return key is pushed back, and the cursor moves to the field after e_fenr.
         ebusmain.__ungetchar(key, this, ebusmain.e_ret, 0);
         gotoMaske = 1;
         absolute_fieldnr = fieldnr = ebusmain.e_fenr + 1;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }

   // Shows the positions of the current invoice, keeping the header record
   private int __mac17(int key)
   {
      int help = 0;
      String text = "";
      int step = 0;
      // Macro 61 and the position display can change record 1. It is saved here and restored at
      // the end, so the header stays as it was after this call.
      String savedRecord = ebusmain.__recrd(1);
      if (__macros(61, key) == -1) {
         return -1;
      }
      if (h_58 == 1L) {
         h_43 = ebusmain.__recrd(1);
         h_59 = (int) I_DRECHKOP.value(1);
         ebusmain.__initialize(4);
         I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
         I_DRECHPOS.read(1, 1, 0, 1);
         if (ebusmain.ok1 != 0) {
            // When the positioned read fails, the key is set one below the invoice number. The
            // comparison that follows then fails; for invoice 500 the key becomes 499, and the "no
            // positions" message is shown.
            I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1) - 1.0));
         }
         if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
            h_60 = 1L;
            if (__macros(62, key) == -1) {
               return -1;
            }
         } else if (ebusmain.__errmes(key, 1, ebus.getString("Diese Rechnung hat keine Positionen."), null) == -1) {
            return -1;
         }
      }
      ebusmain.__setRecord(1, savedRecord);
      h_43 = ebusmain.__recrd(1);
      return 1;
   }

   // Deletes the invoice with all its positions and returns the stock to the articles.
   // step: 0 = start, 1 = restore record, 2 = next position, 3 = delete header
   private int __mac18(int key)
   {
      // The steps form a loop over the positions of one invoice. Each position is deleted before
      // its stock is returned, so a missing article only reports an error and moves on to the next
      // position (step 2). When no further position matches, control falls through to the header
      // delete.
      int help = 0;
      String savedRecord = "";
      int step = 0;
      while (step >= 0) {
         if (step == 0) {
            savedRecord = ebusmain.__recrd(1);
            if (__macros(61, key) == -1) {
               return -1;
            }
            h_43 = ebusmain.__recrd(1);
            if (h_58 != 1L) {
               step = 1;
               continue;
            }
            ebusmain.wy = 0.0;
            ebusmain.wx = 0.0;
            int boxResult;
            // boxResult is 999 plus the result of __mesbox, and h_58 gets that result back
            // unchanged. boxResult is zero only when __mesbox returns -999; for example, 999 +
            // (-999) = 0.
            h_58 = (boxResult = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("L\u00f6schen"),
                  new StringBuffer().append(ebus.getString("Soll die Rechnung Nr."))
                  .append(ebusmain.__str(1, I_DRECHKOP.value(1)))
                  .append(ebus.getString(" wirklich komplett gel\u00f6scht werden ?")).toString(),
                  ebus.getString("&Ja;&Nein"), "1;2", ";", ebus.getString("ebusstop.gif"), 0, 2, 2, 1.1, 1.5, 22,
                  6, 6, 1, 0, 0, 0, -1, -1, -1)) - 999;
            if (boxResult == 0) {
               gotoMaske = 1;
               // masknr -1 here, unlike the other exits, which go to mask 2.
               masknr = -1;
               return -1;
            }
            int unused = 0;
            // Any answer other than 1 only restores the saved record and deletes nothing.
            if (h_58 != 1L) {
               step = 1;
               continue;
            }
         }
         if (step == 0 || step == 2) {
            step = 0;
            // The key is set to the invoice number and position 0 on every pass. Because the
            // previous position has already been deleted, each read lands on the first remaining
            // position of the same invoice.
            I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
            I_DRECHPOS.set(2, ebusmain.__stl(3, 0));
            I_DRECHPOS.read(1, 1, 0, 1);
            if (ebusmain.ok1 != 0) {
               step = 3;
               continue;
            }
            // A read can succeed on a position of another invoice. A number mismatch therefore
            // means no positions are left, and step stays 0 so the header delete below runs.
            if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
               I_DRECHPOS.delete(1);
               if (ebusmain.ok1 != 0) {
                  if (ebusmain.__errmes(key, 1,
                        new StringBuffer().append(ebus.getString("Fehler"))
                        .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                        .append(ebus.getString(" bei DELETE DRECHPOS:")).append(ebusmain.e_errortext).toString(),
                        null) == -1) {
                     return -1;
                  }
                  step = 1;
                  continue;
               }
               if (I_DRECHPOS.value(3) != 0.0) {
                  I_DARTIKEL.set(1, ebusmain.__stl(8, I_DRECHPOS.value(3)));
                  I_DARTIKEL.read(0, 1, 0, 1);
                  if (ebusmain.ok1 != 0) {
                     if (ebusmain.__errmes(key, 1,
                           new StringBuffer().append(ebus.getString("Artikel nicht gefunden:"))
                           .append(ebusmain.__str(1, I_DARTIKEL.value(1))).append(ebus.getString(". Fehler"))
                           .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                           .append(" ").append(ebusmain.e_errortext).toString(), null) == -1) {
                        return -1;
                     }
                     step = 2;
                     continue;
                  }
                  // The quantity in position field 4 is added to article field 5 and taken from
                  // field 6, so both fields move by the same amount.
                  I_DARTIKEL.set(5, ebusmain.__stl(6, I_DARTIKEL.value(5) + I_DRECHPOS.value(4)));
                  I_DARTIKEL.set(6, ebusmain.__stl(6, I_DARTIKEL.value(6) - I_DRECHPOS.value(4)));
                  I_DARTIKEL.write(1);
                  // A failed article write is reported, but the loop still goes on to the next
                  // position.
                  if (ebusmain.ok1 != 0 && ebusmain.__errmes(key, 1,
                        new StringBuffer().append(ebus.getString("Fehler"))
                        .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                        .append(ebus.getString(" bei Write DARTIKEL: ")).append(ebusmain.e_errortext).toString(),
                        null) == -1) {
                     return -1;
                  }
               }
               step = 2;
               continue;
            }
         }
         if (step == 0 || step == 3) {
            step = 0;
            I_DRECHKOP.delete(1);
            if (ebusmain.ok1 != 0) {
               if (ebusmain.__errmes(key, 1,
                     new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                     .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei DELETE DRECHKOP:"))
                     .append(ebusmain.e_errortext).toString(), null) == -1) {
                  return -1;
               }
               step = 1;
               continue;
            }
            if (ebusmain.__errmes(key, 1,
                  new StringBuffer().append(ebus.getString("Die Rechnung Nr."))
                  .append(ebusmain.__str(1, I_DRECHKOP.value(1))).append(ebus.getString(" wurde gel\u00f6scht."))
                  .toString(), null) == -1) {
               return -1;
            }
            // The header record is cleared after deletion, so h_43 is refreshed from the empty
            // record.
            ebusmain.__initialize(1);
            h_43 = ebusmain.__recrd(1);
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         if (step == 0 || step == 1) {
            int unusedRestore = 0;
            // Steps 1 and 0 end here, putting back the record saved before macro 61 ran.
            ebusmain.__setRecord(1, savedRecord);
            h_43 = ebusmain.__recrd(1);
         }
         break;
      }
      return 1;
   }

   private int __mac19(int key)
   {
      int help = 0;
      int step = 0;
      // h_40 is reset before ending. Both end macros always return -1.
      h_40 = 0L;
      endprog = true;
      if (endprog) {
         return -1;
      }
      return 1;
   }

   private int __mac20(int key)
   {
      int help = 0;
      int step = 0;
      endprog = true;
      if (endprog) {
         return -1;
      }
      return 1;
   }

   // Sums the invoices in the date range, optionally filtered by h_11
   private int __mac21(int key)
   {
      int help = 0;
      int step = 0;
      // "From" after "to" is checked before the missing "to" date. Both send the cursor back to
      // mask 4, field 2.
      if (h_12 > h_13) {
         if (ebusmain.__errmes(key, 1, ebus.getString("'von Datum' ist gr\u00f6\u00dfer als 'bis Datum'"), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 4;
         fieldnr = 2;
         if (aktuelleEbusMask != masknr) {
            __masken(4, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      if (h_13 == 0.0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Datum fehlt."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 4;
         fieldnr = 2;
         if (aktuelleEbusMask != masknr) {
            __masken(4, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      ebusmain.__initialize(1);
      I_DRECHKOP.set(3, ebusmain.__stl(8, h_12));
      h_61 = 0.0;
      // Reads the first header at or after h_12. If there is none, field 3 is set to h_13 + 1 so
      // the loop below never starts.
      I_DRECHKOP.read(1, 1, 1, 1);
      if (ebusmain.ok1 != 0) {
         I_DRECHKOP.set(3, ebusmain.__stl(8, h_13 + 1.0));
      }
      // The loop ends when a record lies past h_13, or when readNext fails and field 3 is pushed
      // to h_13 + 1.
      while (I_DRECHKOP.value(3) <= h_13) {
         // A blank h_11 counts every invoice in the range. Otherwise only headers whose field 11
         // matches h_11 are summed.
         if (ebusmain.__isspace(h_11) != 0 || ebusmain.__vgl(I_DRECHKOP.feldwert[11], 1, h_11)) {
            if (__macros(63, key) == -1) {
               return -1;
            }
            // h_9 is added after macro 63 runs for this record.
            h_61 += h_9;
         }
         I_DRECHKOP.readNext(1, 1);
         if (ebusmain.ok1 != 0) {
            I_DRECHKOP.set(3, ebusmain.__stl(8, h_13 + 1.0));
         }
      }
      h_62 = EbusStatic.__noblank(0, ebusmain.__strnum(h_61, 12, 2, ",", ".", 0, 1));
      if (ebusmain.__errmes(key, 1,
            new StringBuffer().append(ebus.getString("Rechnungssumme = ")).append(h_62).toString(), null) == -1) {
         return -1;
      }
      gotoMaske = 1;
      fieldnr = 1;
      absolute_fieldnr = 1;
      if (gotoMaske == 1) {
         return -1;
      }
      return 1;
   }

   private int __mac22(int key)
   {
      int help = 0;
      int step = 0;
      ebusmain.__onfu(2, unterprogNr, onKey, 64,
            ebus.getString("@auswahla.png,F2 = Auswahl Artikel nach Bezeichnung"));
      return 1;
   }

   private int __mac23(int key)
   {
      int help = 0;
      int step = 0;
      I_DARTIKEL.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Artikel nicht vorhanden."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         // fieldnr -999 is used after a missing article or customer.
         fieldnr = -999;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }

   private int __mac24(int key)
   {
      int help = 0;
      int step = 0;
      ebusmain.__onfu(2, unterprogNr, onKey, 65, ebus.getString("@auswahlk.png,F2 = Auswahl Kunden nach Name"));
      ebusmain.__onfu(3, unterprogNr, onKey, 66, ebus.getString("@auswahlk.png,F3 = Auswahl Kunden nach PLZ"));
      return 1;
   }

   private int __mac25(int key)
   {
      int help = 0;
      int step = 0;
      // Customer 0 clears record 2 and returns 1 without a read.
      if (I_DKUNDEN.value(1) == 0.0) {
         ebusmain.__initialize(2);
         __displayAll(0);
         gotoMaske = 0;
         if (gotoMaske == 0) {
            return 1;
         }
      }
      I_DKUNDEN.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Kunde nicht vorhanden."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         fieldnr = -999;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }
	private String h_15 = "", h_16 = "";
	private String h_17 = "", h_18 = "", h_19 = "", h_20 = "", h_21 = "";
	private String h_22 = "", h_23 = "", h_24 = "";
	private double h_25, h_26;
	private String h_27 = "", h_28 = "", h_30 = "", h_32 = "";
	private String h_65 = "", h_66 = "";
	private String h_77 = "";
	private long h_78;
	private String h_79 = "";
	private long h_80;
	private long h_81;
	private double h_82, h_83;
	private long h_84, h_85;
	private String h_86 = "";
	private long h_87, h_88, h_89;
	private String h_90 = "";

    /**
     * Checks that the article exists and, when a customer number is set, that the customer exists.
     * It then lists invoices for the article and runs macro 62 for each picked invoice until the
     * selection is left.
     */
    private int __mac26(int dummy) {
        // The body always returns, so this loop runs only once. Most methods here have the same
        // shape.
        while (true) {

            // Prüfen ob Artikel und Kunde in den Stammdaten existiert
            I_DARTIKEL.read(0, 1, 0, 1);
            if (ebusmain.ok1 != 0) {
                if (ebusmain.__errmes(dummy, 1, ebus.getString("Artikel nicht vorhanden."), null) == -1) {
                    return -1;
                }
                gotoMaske = 1;
                fieldnr = 1;
                absolute_fieldnr = 1;
                // gotoMaske was just set to 1, so a missing article always ends the method with
                // -1.
                if (gotoMaske == 1) {
                    return -1;
                }
            }
            // A customer number of 0 skips the customer check.
            if (I_DKUNDEN.value(1) != 0) {
                I_DKUNDEN.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    if (ebusmain.__errmes(dummy, 1, ebus.getString("Kunde nicht vorhanden."), null) == -1) {
                        return -1;
                    }
                    gotoMaske = 1;
                    masknr = 5;
                    fieldnr = 3;
                    // The mask is redrawn only when another mask is active. The return below
                    // always happens because gotoMaske was just set.
                    if (aktuelleEbusMask != masknr) {
                        __masken(5, null, 1, 0, -1);
                    }
                    if (gotoMaske == 1) {
                        return -1;
                    }
                }
            }
            // Event 93 and switch 146 are set for the selection. Only the branch that leaves the
            // loop with break resets them.
            ebusmain.__setOnEvent(dummy, 93, unterprogNr, ebusSubProgNr, 67, "");
            ebusmain.__setSwitch(dummy, this, 146, 0);
            ebusmain.wy = 0;
            ebusmain.wx = 0;
            I_DRECHPOS.set(3, ebusmain.__stl(8, I_DARTIKEL.value(1)));
            I_DRECHPOS.set(1, ebusmain.__stl(6, 999999));
            I_DRECHPOS.set(2, ebusmain.__stl(3, 999));

            // Rechnungen zum Artikel auswählen, bis die Auswahl verlassen wird
            while (true) {
                h_58 = ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax,
                        ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl,
                        ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 4, I_DRECHPOS, 2, 7,
                        ebus.getString("Suchen") + ebusmain.__str(1, I_DARTIKEL.value(1)),
                        ebus.getString(";Renr;Datum;Anzahl;Preis;Kunde;Name"), 2, pnull, 1, 3, pnull, 1, 0, 0,
                        "1,0;-3,63,10;4,0;6,0;-3,18,6;-3,64,30");
                // -999 beendet die Maske
                if (h_58 == -999) {
                    gotoMaske = 1;
                    masknr = -1;
                    return -1;
                }
                // -1 means no invoices were found. If the message does not return -1, h_58 is
                // still not 1, so the loop ends below.
                if (h_58 == -1 && ebusmain.__errmes(dummy, 1,
                        ebus.getString("Keine Rechnungen gefunden für") + ebusmain.__str(1, I_DARTIKEL.value(1)) + ".",
                        null) == -1) {
                    return -1;
                }
                // Any result other than 1 (a picked row) ends the selection.
                if (h_58 != 1) {
                    ebusmain.__setOnEvent(dummy, 93, 0, 0, 0, "");
                    ebusmain.__setSwitch(dummy, this, 146, 1);
                    break;
                }
                // Records 4 and 2 are saved here and put back after the position lookup below.
                h_65 = ebusmain.__recrd(4);
                h_66 = ebusmain.__recrd(2);
                h_59 = (int) I_DRECHPOS.value(1);
                ebusmain.__initialize(4);
                I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
                I_DRECHPOS.read(1, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    // If the read fails, the key is set one below the invoice number. The
                    // comparison below then cannot match, and the "no positions" message is shown
                    // instead of running macro 62.
                    I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1) - 1));
                }
                // A position belongs to the invoice only when both invoice numbers are equal. h_60
                // is reset before macro 62 runs.
                if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
                    h_60 = 0;
                    if (__macros(62, dummy) == -1) {
                        return -1;
                    }
                } else if (ebusmain.__errmes(dummy, 1, ebus.getString("Diese Rechnung hat keine Positionen."), null) == -1) {
                    return -1;
                }
                // Restoring the saved records and reading I_DRECHPOS again lets the next selection
                // pass continue from the state it had when the row was picked.
                ebusmain.__setRecord(4, h_65);
                I_DRECHPOS.read(0, 1, 2, 1);
                ebusmain.__setRecord(2, h_66);
            }
            return 1;
        }

    }

    private int __mac27(int dummy) {
        while (true) {
            mainprog.h_72 = ebus.getString("Monospaced");
            // The font stays Monospaced unless os.name contains "windows". The name is lowercased
            // first, so any capitalisation matches.
            h_77 = ebusmain.__get_property(2, ebus.getString("os.name"));
            if (ebusmain.__inst(1, ebusmain.__lower(h_77), ebus.getString("windows")) > 0) {
                mainprog.h_72 = ebus.getString("Courier new");
            }
            ebusmain.__ipath(ebusmain.indexFiles, 1, 999, "");
            ebusmain.eb_check_y = (char) addClientVar(5, ebusmain.__asc(ebus.getString("J")));
            ebusmain.eb_check_n = (char) addClientVar(6, ebusmain.__asc(ebus.getString("N")));
            ebusmain.eb_inkey_interval = 1000;
            ebusmain.eb_propfont_stretch = 0;

            ebusmain.__setSwitch(dummy, this, 151, 0);
            ebusmain.__setSwitch(dummy, this, 124, 0);
            ebusmain.__initialize(2);
            ebusmain.__initialize(3);
            ebusmain.__initialize(1);
            ebusmain.__initialize(4);
            ebusmain.__initialize(5);
            ebusmain.__opmode(999, 1);
            // Display-Texte

            h_6 = ebus.getString("&Wiederholungsdruck");
            h_7 = ebus.getString("&Löschen Rechnung");
            h_22 = ebus.getString("Netto");
            h_30 = ebus.getString("MWSt");
            h_32 = ebus.getString("Satz");
            h_21 = ebus.getString("Preis");
            h_23 = ebus.getString("Gesamt");
            h_4 = ebusmain.__gr_get_printernames(";");
            // Later selection boxes, such as the headings in __mac30, use this separator, so it
            // has to be set before they are built.
            mainprog.h_53 = ebusmain.__chr(1); // Trennzeichen für Selectboxen
            h_1 = ebusmain.__numdate(ebusmain.dateg8);
            ebusmain.eb_box_extent_verti = -0.6;
            h_78 = 1;

            if (__macros(68, dummy) == -1) {
                return -1;
            }

            return 1;
        }

    }

    private int __mac28(int dummy) {
        while (true) {
            // lesen des Parameter-Satzes
            while (true) {
                // Record 1 of DPARAM is read again after the Pstamm subprogram has run. There is
                // no retry limit; only a -1 from the message or from the subprogram leaves early.
                ebusmain.__nounlock(5, 1);
                I_DPARAM.set(1, ebusmain.__stl(3, 1));
                I_DPARAM.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    if (ebusmain.__errmes(dummy, 1, ebus.getString("Datensatz Nr. 1 in Datei DPARAM nicht gefunden."), null) == -1) {
                        return -1;
                    }
                    // Reuses a registered Pstamm subprogram, or creates one with this program's
                    // mainprog.
                    if ((esp = ebusmain.getSubProg("Pstamm")) == null) {
                        esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus, mainprog));

                    }
                    if (ebusmain.runSubProg(esp, ebusmain.unterprogramme.size()) == -1) {
                        return -1;
                    }
                    showIcons = true;
                } else {
                    break;
                }
            }
            mainprog.h_67 = I_DPARAM.value(4);
            mainprog.h_68 = I_DPARAM.value(5);
            ebusmain.__nounlock(5, 0);

            // Vorbelegungen
            h_62 = ebusmain.__getprofilestring(ebus.getString("Pfaktura.ini"), ebusmain.__get_username(), ebus.getString("preview"));
            // Only the first character of the preview entry counts. "J" gives h_5 = "J"; anything
            // else, including an empty entry, gives "N".
            if (ebusmain.__vgl(ebusmain.__left(h_62, 1), 1, ebus.getString("J"))) {
                h_5 = ebus.getString("J");
            } else {
                h_5 = ebus.getString("N");
            }
            h_2 = ebusmain.__getprofilestring(ebus.getString("Pfaktura.ini"), ebusmain.__get_username(), ebus.getString("bearbeiter"));
            h_3 = ebusmain.__getprofilestring(ebus.getString("Pfaktura.ini"), ebusmain.__get_username(), ebus.getString("drucker"));
            // When no printer names are returned, the printer from the ini file is used.
            if (ebusmain.__isspace(h_4) != 0) {
                h_4 = h_3;
            }
            return 1;
        }
    }

    private int __mac29(int dummy) {
        while (true) {
            // All three menu entries use handler 69.
            h_58 = ebusmain.__addmenu(unterprogNr, 0, "1", ebus.getString("&Stammdaten"), ebus.getString("&Kunden;&Artikel;&Schlusstexte;&Parameter"), 69);
            h_58 = ebusmain.__addmenu(unterprogNr, 0, "2", ebus.getString("&Faktura"), "", 69);
            h_58 = ebusmain.__addmenu(unterprogNr, 0, "9", ebus.getString("&Ende"), "", 69);
            // A Return key press is queued before the menu starts, so the menu receives it as its
            // first input.
            ebusmain.__ungetchar(dummy, this, ebusmain.e_ret, 0);
            h_58 = ebusmain.__startmenu(mask_sync, ebusmain.unterprogramme, unterprogNr, 0, 1, 1, 1, 2, ebus.getString("Faktura"));
            return 1;
        }

    }

    private int __mac30(int dummy) {
        while (true) {
            // Positionen bearbeiten
            mainprog.h_44[1] = "";
            h_45 = 1;
            h_79 = ebus.getString("Nr.") + mainprog.h_53 + ebus.getString("Bezeichnung") + mainprog.h_53
                    + ebus.getString("#Anzahl") + mainprog.h_53 + ebus.getString("#Preis") + mainprog.h_53
                    + ebus.getString("#Rabatt") + mainprog.h_53 + ebus.getString("#MWSt") + mainprog.h_53 + ebus.getString("#Gesamt");
            h_57 = 0;

            // Events 135 and 180 stay registered after the table closes. Only the six set below
            // are reset.
            ebusmain.__setOnEvent(dummy, 135, unterprogNr, ebusSubProgNr, 70, "");
            ebusmain.__setOnEvent(dummy, 180, unterprogNr, ebusSubProgNr, 71, "");
            // Seven widths, one per heading in h_79. Both lists have to keep the same count and
            // order.
            ebusmain.eb_sela_columns = "9;40;9;12;8;8;12";
            ebusmain.wy = 17;
            ebusmain.wx = 2;
            ebusmain.__setSwitch(dummy, this, 153, 0);
            ebusmain.__setOnEvent(dummy, 123, unterprogNr, ebusSubProgNr, 72, "");
            ebusmain.__setOnEvent(dummy, 137, unterprogNr, ebusSubProgNr, 73, "");
            ebusmain.__setOnEvent(dummy, 128, unterprogNr, ebusSubProgNr, 74, "");
            ebusmain.__setOnEvent(dummy, 133, unterprogNr, ebusSubProgNr, 75, "");
            ebusmain.__setOnEvent(dummy, 134, unterprogNr, ebusSubProgNr, 76, "");
            ebusmain.__setOnEvent(dummy, 477, unterprogNr, ebusSubProgNr, 77, "");
            h_58 = ebus.__sela(3, unterprogNr, this, ebusmain.select_ymax, ebusmain.select_xmax,
                    ebusmain.eb_border, ebusmain.wy, ebusmain.wx,
                    ebusmain.eb_sela_columns, ebusmain.eb_on_selectline_columns, 0,
                    78, 0, EbusStatic.zipObject(ebusmain, mainprog.h_44), 44, "", (int)
                            h_45, "", h_79, 2, 1, 3, pnull, 1,
                    mainprog.h_53 + "#@\\", 10, pnull, 0, "", "", "",
                    -1, ebusmain.eb_sela_selection);
            // -999 beendet die Maske
            if (h_58 == -999) {
                gotoMaske = 1;
                masknr = -1;
                return -1;
            }
            ebusmain.__setOnEvent(dummy, 123, 0, 0, 0, "");
            ebusmain.__setOnEvent(dummy, 137, 0, 0, 0, "");
            ebusmain.__setOnEvent(dummy, 128, 0, 0, 0, "");
            ebusmain.__setOnEvent(dummy, 133, 0, 0, 0, "");
            ebusmain.__setOnEvent(dummy, 134, 0, 0, 0, "");
            ebusmain.__setOnEvent(dummy, 477, 0, 0, 0, "");

            // h_80 records that the table was left with a non-negative result.
            if (h_58 >= 0) {
                h_80 = 1;
            }

            h_81 = ebusmain.__get_ebus_fenr(2, 15);
            h_58 = ebusmain.__change_fieldsequence((int) h_81, (int) (h_81 + 1));
            h_81 = ebusmain.__get_ebus_fenr(2, 14);
            h_58 = ebusmain.__change_fieldsequence((int) h_81, (int) (h_81 + 1));
            h_81 = ebusmain.__get_ebus_fenr(2, 13);
            h_58 = ebusmain.__change_fieldsequence((int) h_81, (int) (h_81 + 1));

            ebusmain.__setSwitch(dummy, this, 153, 1);
            h_43 = ebusmain.__recrd(1);
            h_78 = 1;
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
                __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
                return -1;
            }
            return 1;
        }

    }

    private int __mac31(int dummy) {
        while (true) {
            ebusmain.__printcmd(4, ebusmain.__str(0, 0));
            h_16 = EbusStatic.__noblank(1, I_DKUNDEN.feldwert[5]);
            if (ebusmain.__vgl(h_16, 4, "")) {
                h_16 = h_16 + " ";
            }
            h_16 = h_16 + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[11]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[12]);
            // chr(12) is a form feed. Sending it only from page 2 on means no page break comes
            // before the first page.
            if (ebusmain.eb_page > 1) {
                // nur ab 2. Seite
                ebusmain.__pra(dummy, this, -1, -2, "", 1, ebusmain.__chr(12), ";");
            }
            return 1;
        }

    }

    private int __mac32(int dummy) {
        while (true) {
            h_15 = EbusStatic.__noblank(1, I_DKUNDEN.feldwert[4]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[3]);
            h_15 = EbusStatic.__noblank(0, h_15);
            return 1;
        }

    }

    private int __mac33(int dummy) {
        while (true) {
            // A blank VAT id leaves the line empty instead of printing the label alone.
            if (ebusmain.__isspace(I_DKUNDEN.feldwert[15]) != 0) {
                h_17 = "";
            } else {
                h_17 = ebus.getString("Ust.Id.Nr. ") + I_DKUNDEN.feldwert[15];
            }
            return 1;
        }

    }

    private int __mac34(int dummy) {
        while (true) {
            h_18 = ebusmain.__str(0, I_DKUNDEN.value(1));
            return 1;
        }

    }

    private int __mac35(int dummy) {
        while (true) {
            h_19 = ebusmain.__str(0, I_DRECHKOP.value(1));
            return 1;
        }

    }

    private int __mac36(int dummy) {
        while (true) {
            h_20 = ebusmain.__strdate((int) I_DRECHKOP.value(3), 1);
            return 1;
        }

    }

    private int __mac37(int dummy) {
        while (true) {
            // The check after setting rep_flag always holds. A position from another invoice
            // therefore always ends the method with -1 and rep_flag 99.
            if (I_DRECHPOS.value(1) != I_DRECHKOP.value(1)) {
                ebusmain.rep_flag = 99;
                if (ebusmain.rep_flag != 0) {
                    return -1;
                }
            }
            // Net unit price after discount. For example, price 20.00 with discount 10 gives 20 *
            // 90 / 100 = 18.00. The line total is quantity times that, e.g. 3 * 18.00 = 54.00, and
            // it is added to h_9.
            h_25 = ebusmain.__ebround(-2, I_DRECHPOS.value(6) * (100 - I_DRECHPOS.value(5)) / 100);
            h_26 = ebusmain.__ebround(-2, I_DRECHPOS.value(4) * h_25);
            h_9 = h_9 + h_26;

            // Line totals are split by value(7): above 15 into h_82 with an extra " *" marker,
            // otherwise into h_83. A zero total prints no marker.
            if (I_DRECHPOS.value(7) > 15) {
                h_82 = h_82 + h_26;
                h_27 = ebusmain.__chr(128) + " *";
            } else {
                h_83 = h_83 + h_26;
                h_27 = ebusmain.__chr(128);
            }
            if (h_26 == 0) {
                h_27 = "";
            }
            if (I_DRECHPOS.value(3) != 0) {
                h_24 = ebusmain.__str(0, I_DRECHPOS.value(3));
            } else {
                // A position without a number clears record 3 and prints an empty number.
                ebusmain.__initialize(3);
                h_24 = "";
            }
            return 1;
        }

    }

    private int __mac38(int dummy) {
        while (true) {
            // The check after setting rep_flag always holds, so a zero value here always returns
            // -1 with rep_flag 3. Macros 39 and 40 do the same for h_25 and h_26.
            if (I_DRECHPOS.value(6) == 0) {
                ebusmain.rep_flag = 3;
                if (ebusmain.rep_flag != 0) {
                    return -1;
                }
            }
            return 1;
        }

    }

    private int __mac39(int dummy) {
        while (true) {
            if (h_25 == 0) {
                ebusmain.rep_flag = 3;
                if (ebusmain.rep_flag != 0) {
                    return -1;
                }
            }
            return 1;
        }

    }

    private int __mac40(int dummy) {
        while (true) {
            if (h_26 == 0) {
                ebusmain.rep_flag = 3;
                if (ebusmain.rep_flag != 0) {
                    return -1;
                }
            }
            return 1;
        }

    }

    /**
     * Prints the text of field 10 one line per call. Each call cuts off the next part that
     * measures at most 50, and rep_repeat is set while text remains.
     */
    private int __mac41(int dummy) {
        while (true) {
            h_84 = 1;

            if (ebusmain.__isspace(I_DRECHKOP.feldwert[10]) != 0) {
                ebusmain.rep_flag = 1;
                if (ebusmain.rep_flag != 0) {
                    return -1; // Wenn der Text leer ist

                }
            }
            // h_85 marks that the text is already loaded into h_86. Later calls continue with the
            // remainder kept there.
            if (h_85 == 0) {
                // Wenn der Text jetzt erstmals gezeigt werden soll.
                h_85 = 1;
                h_86 = EbusStatic.__noblank(1, I_DRECHKOP.feldwert[10]);
            }

            // Line height in whole units, e.g. a page height of 3360 gives 3360 / 56 = 60.
            h_87 = (int) (ebusmain.ebusPrintJob.getPageHeight(1) / 56);
            h_86 = EbusStatic.__noblank(0, h_86);
            h_88 = ebusmain.__inst(1, h_86, ebusmain.__chr(10)); // Gibt es einen Zeilenumbruch ?
            if (h_88 > 0) {
                // h_88 steht dann auf Pos. des Zeilenumbruchs
                h_62 = ebusmain.__left(h_86, (int) (h_88 - 1));
                // passt die bis hierhin gezählten rein ?
                if (ebusmain.__gr_lplen(ebusmain.ebusPrintJob.dpi_x, ebusmain.ebusPrintJob.pixel_pro_spalte, 4, h_62, 0, (int) h_87, 0) <= 50) {
                    h_28 = h_62;
                    // ab dem Umbruch noch den Rest ausschneiden.
                    h_86 = ebusmain.__lstrip(h_86, (int) h_88);
                    break;
                }
                // Zu lang: soweit kürzen, bis es passt.
                h_89 = (int) (h_88 - 1);
            } else {
                // Wenn kein Zeilenumbruch drin ist: reservieren, dass an den Text ein blank
                // angehängt wird und bis dahin schauen.
                h_86 = h_86 + " ";
                // The appended blank gives the backward scan a separator at the end, so text that
                // fits as a whole ends at that blank.
                h_89 = (int) h_86.length();
            }
            // Soweit kürzen, bis es passt.
            for (h_88 = (int) h_89; (h_88 > 1) && (ebusmain.__gr_lplen(ebusmain.ebusPrintJob.dpi_x, ebusmain.ebusPrintJob.pixel_pro_spalte, 4, ebusmain.__left(h_86, (int) h_88), 0,
                    (int) h_87, 0) > 50); h_88 = h_88 - 1) ;
            // h_89 keeps the longest length that fits, as a fallback cut.
            h_89 = (int) h_88;
            // h_90 is the character at the current cut position.
            h_90 = ebusmain.__mid(h_86, (int) h_88, 1);

            // Rückwärts bis zu einem Blank, Komma, Punkt oder Bindestrich suchen.
            while (h_88 > 1 && ebusmain.__vgl(h_90, 4, " ")
                    && ebusmain.__vgl(h_90, 4, ",") && ebusmain.__vgl(h_90, 4, ".") && ebusmain.__vgl(h_90, 4, "-")) {
                h_88 = h_88 - 1;
                h_90 = ebusmain.__mid(h_86, (int) h_88, 1);
            }

            // So kurze Zeilen gibts nicht; dann bis da eben abschneiden.
            if (h_88 == 1) {
                // No separator was found, so the line is cut at the longest length that fits.
                h_88 = (int) h_89;
            }

            // Beende die Zeile
            h_28 = ebusmain.__left(h_86, (int) h_88);
            h_86 = ebusmain.__lstrip(h_86, (int) h_88);
            break;
        }

        // Any remaining text sets rep_repeat so another line follows.
        if ((ebusmain.__isspace(h_86) == 0)) {
            ebusmain.rep_repeat = 1;
        }

        return 1;
    }
	private String h_29 = "";
	private String h_31 = "";
	private String h_33 = "";
	private double h_34;
	private double h_35;
	private double h_36;
	private double h_37;
	private double h_38;
	private double h_39;
	private String h_91 = "";
	private String h_92 = "";
	private String h_93 = "";
	private String h_94 = "";
	private double h_95;
	private double h_96;
	private double h_97;
	private double h_98;
	private String h_99 = "";
	private double h_100;
	private long h_101;

private int __mac42(int windowNr) {
	// When h_84 is zero, rep_flag 2 is set and -1 is returned before any total is touched.
	if ((h_84) == 0) {
		ebusmain.rep_flag = 2;
		if (ebusmain.rep_flag != 0) {
			return -1;
		}
	}
	h_29 = "€";
	h_91 = ebus
			.getString("Zahlbar rein netto nach Erhalt");
	h_92 = "";
	h_93 = ebus
			.getString("Zahlbar innerhalb 30 Tagen");
	h_94 = ebus
			.getString("innerhalb 10 Tagen 2% Skonto");
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[5], 1, ebus.getString("A"))) {
		h_31 = ((String) (h_91));
		h_33 = ((String) (h_92));
	} else {
		h_31 = ((String) (h_93));
		h_33 = ((String) (h_94));
	}
	// The amount in field 7 goes to whichever of h_83 and h_82 is larger, and to h_82 on a tie. It
	// is added before the split below, so it is divided into net and rate share like the rest.
	if ((h_83) > (h_82)) {
		h_83 = (((double) (h_83 + I_DRECHKOP.value(7))));
	} else {
		h_82 = (((double) (h_82 + I_DRECHKOP.value(7))));
	}
	h_9 = ((double) (ebusmain.__ebround(-2, h_9 + I_DRECHKOP.value(7))));
	// With h_82 = 119 and h_67 = 19, h_95 is 119 / 1.19 = 100 and h_96 takes the remaining 19.
	// h_96 must be computed before h_82 is overwritten by h_95 on the next lines, or the
	// difference comes out as zero.
	h_95 = ((double) (ebusmain.__ebround(-2,
			h_82 / (1.0 + (mainprog.h_67) / (100.0)))));
	h_96 = ((double) (ebusmain.__ebround(-2, h_82 - h_95)));
	h_82 = (((double) (h_95)));
	h_97 = ((double) (ebusmain.__ebround(-2,
			h_83 / (1.0 + (mainprog.h_68) / (100.0)))));
	h_98 = ((double) (ebusmain.__ebround(-2, h_83 - h_97)));
	h_83 = (((double) (h_97)));
	// All six result fields are cleared on every call so that values from an earlier record never
	// carry over. If the I_DKUNDEN test below fails, they all stay zero.
	h_34 = (0);
	h_35 = (0);
	h_36 = (0);
	h_37 = (0);
	h_38 = (0);
	h_39 = (0);
	// Without a positive h_82, the first set of result fields comes from h_83 instead. The second
	// set (h_37 to h_39) is filled only when both totals are positive.
	if ((h_82) > (0.0)) {
		if (ebusmain.__isspace((String) (I_DKUNDEN.feldwert[5])) != 0
				|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], 1,
						ebus.getString("J"))) {
			h_34 = ((double) (h_82));
			h_35 = ((double) (mainprog.h_67));
			h_36 = ((double) (h_96));
		}
	} else if (ebusmain.__isspace((String) (I_DKUNDEN.feldwert[5])) != 0
			|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], 1,
					ebus.getString("J"))) {
		h_34 = ((double) (h_83));
		h_35 = ((double) (mainprog.h_68));
		h_36 = ((double) (h_98));
	}
	if ((h_82) > (0.0) && (h_83) > (0.0)) {
		if (ebusmain.__isspace((String) (I_DKUNDEN.feldwert[5])) != 0
				|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], 1,
						ebus.getString("J"))) {
			h_37 = ((double) (h_83));
			h_38 = ((double) (mainprog.h_68));
			h_39 = ((double) (h_98));
		}
	}
	return 1;
}


private int __mac43(int windowNr) {
	// A zero in field 7 emits a newline and returns -1 with rep_flag 1.
	if ((I_DRECHKOP.value(7)) == (0)) {
		ebusmain.__newline();
		ebusmain.rep_flag = 1;
		if (ebusmain.rep_flag != 0) {
			return -1;
		}
	}
	return 1;
}


private int __mac44(int windowNr) {
	h_99 = "%";
	// h_34 stays zero when __mac42 filled nothing, and the return of -1 with rep_flag 3 then stops
	// this row. __mac45 does the same for h_37.
	if ((h_34) == 0) {
		ebusmain.rep_flag = 3;
		if (ebusmain.rep_flag != 0) {
			return -1;
		}
	}
	return 1;
}


private int __mac45(int windowNr) {
	h_99 = "%";
	if ((h_37) == 0) {
		ebusmain.rep_flag = 3;
		if (ebusmain.rep_flag != 0) {
			return -1;
		}
	}
	return 1;
}


private int __mac46(int windowNr) {
	int mesbox_ret = 0;
	h_40 = (0);
	if (ebusmain.__vgl(h_43, 4, ebusmain.__recrd(1))
			&& ((I_DRECHKOP.value(1)) != (0.0))) {
		ebusmain.wy = (0);
		ebusmain.wx = (0);
		// Adding and then subtracting 999 cancels out, so h_58 is the dialog result itself. A
		// result of -999 (Esc) leaves with masknr = -1 before any branch runs.
		h_58 = ((long) (999 + (mesbox_ret = ebusmain.__mesbox(
				this, 1, 0, unterprogNr,
				ebus.getString("Rechnungsdaten wurden geändert"),
				ebus.getString("Sollen die geänderten Daten gespeichert werden ?"),
				ebus.getString("&Ja;&Nein;&Abbrechen"),
				"1;2;5",
				";",
				ebus.getString("ebusstop.gif"),
				0, 1, 2, 1.1,
				1.5, 22, 6, 6, 1, 0,
				0, 0, -1, -1, -1)) - 999));
		if (mesbox_ret == -999) {
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		h_100 = ((double) (h_58));
		if (h_100 == (1.0)) {
			if (__macros(79, windowNr) == -1)
				return -1;
		} else if (h_100 == (2.0)) {
		} else {
			h_40 = (1);
			gotoMaske = 0;
			if (gotoMaske == 0)
				return 1;
		}
		// h_43 is refreshed after saving or discarding, so the next comparison with __recrd(1) no
		// longer prompts.
		h_43 = ((String) (ebusmain.__recrd(1)));
	}
	ebusmain.__nounlock(1, 0);
	return 1;
}


private int __mac47(int windowNr) {
	int mesbox_ret = 0;
	h_40 = (0);
	if ((h_57) == (1)) {
		ebusmain.wy = (0);
		ebusmain.wx = (0);
		h_58 = ((long) (999 + (mesbox_ret = ebusmain.__mesbox(
				this, 1, 0, unterprogNr,
				ebus.getString("Positionsdaten wurden geändert"),
				ebus.getString("Sollen die geänderten Daten gespeichert und gedruckt werden ?"),
				ebus.getString("speichern + &drucken;nur &speichern;&nicht speichern;&abbrechen"),
				"1;1;2;5",
				";",
				ebus.getString("ebusstop.gif"),
				0, 1, 2, 1.1,
				1.5, 22, 6, 6, 1, 0,
				0, 0, -1, -1, -1)) - 999));
		if (mesbox_ret == -999) {
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		h_100 = ((double) (h_58));
		if (h_100 == (1.0)) {
			// Field 7 is zeroed before macros 79 and 80 run. h_59 and h_60 are set before macro 62
			// because that macro runs after them.
			I_DRECHKOP.set(7, ebusmain.__dtoa(6, 2,0.0));
			if (__macros(79, windowNr) == -1)
				return -1;
			if (__macros(80, windowNr) == -1)
				return -1;
			h_59 = ((int) (I_DRECHKOP.value(1)));
			h_60 = (1);
			if (__macros(62, windowNr) == -1)
				return -1;
		} else if (h_100 == (2.0)) {
			if (__macros(80, windowNr) == -1)
				return -1;
		} else if (h_100 == (3.0)) {
			// Clearing h_57 means the next call asks no question.
			h_57 = (0);
		} else {
			h_40 = (1);
			gotoMaske = 0;
			if (gotoMaske == 0)
				return 1;
		}
	}
	h_43 = ((String) (ebusmain.__recrd(1)));
	return 1;
}


private int __mac48(int windowNr) {
	int mesbox_ret = 0;
	String pieces48 = "";
	// Macro set 1 is saved and emptied so its keys do nothing while the lists are open. It is put
	// back on every path that goes past a list result of -999 (abort).
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			1)));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			1)));
	ebusmain.__initialize(2);
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			0, -1, 1, 2, I_DKUNDEN,
			0, 0,
			ebus.getString("Kunden nach Nr."),
			ebus.getString(";;Nr;Anrede;Name1;Name2;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@",
			0, 0, 0,
			"-3,102,3;1,0;2,0;3,0;4,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == -999) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	ebusmain.__setOnEvent(windowNr, 
			93, 0,
			0, 0, "");
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, 1,
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) != (1)) {
		h_101 = ((long) (ebusmain.__putmacros(windowNr,
				this, onKey, (int) unterprogNr,
				(String) (pieces48), 1)));
		gotoMaske = 0;
		if (gotoMaske == 0)
			return 1;
	}
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	// Switch 146 is 0 while the invoice list is open and is set back to 1 right after it closes.
	ebusmain.__setSwitch(windowNr, this, 146,
			0);
	ebusmain.__setOnEvent(windowNr, 
			93, (int) unterprogNr,
			ebusSubProgNr, 82, "");
	long pieces29 = 0;
	// The current field 1 is kept in pieces29 and written back if the second list is not confirmed
	// (h_58 != 1). This keeps the invoice that was shown before.
	pieces29 = ((int) (I_DRECHKOP.value(1)));
	// Field 2 takes the number of the customer picked in the first list, the same number shown in
	// the second list's title.
	I_DRECHKOP.set(2, ebusmain.__stl(6,
			I_DKUNDEN.value(1)));
	I_DRECHKOP.set(3, ebusmain.__stl(8,
			99999999));
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			0, -1, 1, 1, I_DRECHKOP,
			3, 6,
			ebus.getString("Rechnungen von Kunde")
			+ (ebusmain.__str(1, I_DKUNDEN.value(1)))
					+ " "
					+ EbusStatic.__noblank(1,
							I_DKUNDEN.feldwert[3]),
			ebus.getString(";Bearb.;Nr;Datum;Kunde;Name"),
			2, pnull, 1, 3, pnull,
			1, 0, 0,
			"11,0;1,0;3,0;2,0;-3,64,40")) - 999));
	if (mesbox_ret == -999) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	ebusmain.__setSwitch(windowNr, this, 146, 1);
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), 1)));
	if ((h_58) != (1)) {
		I_DRECHKOP.set(1, ebusmain.__stl(6,
				pieces29));
	}
	h_43 = ((String) (ebusmain.__recrd(1)));
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, 1,
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	// On confirmation e_curu is pushed back as input so that the chosen record is handled as if
	// that key had been pressed.
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				0);
	}
	return 1;
}


private int __mac49(int windowNr) {
	if (__macros(61, windowNr) == -1)
		return -1;
	h_43 = ((String) (ebusmain.__recrd(1)));
	// h_58 here is the value left behind by macro 61.
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				0);
	}
	return 1;
}


private int __mac50(int windowNr) {
	int mesbox_ret = 0;
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			1)));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			1)));
	ebusmain.__initialize(2);
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			0, -1, 1, 2, I_DKUNDEN,
			1, 0,
			ebus.getString("Kunden nach Name"),
			ebus.getString(";;Name1;Name2;Nr.;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@", 0,
			0, 0,
			"-3,102,3;3,0;4,0;1,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == -999) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	ebusmain.__setOnEvent(windowNr, 
			93, 0, 0, 0, "");
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, 1,
					ebus.getString("Keine Kunden vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) != (1)) {
		h_101 = ((long) (ebusmain.__putmacros(windowNr,
				this, onKey, (int) unterprogNr,
				(String) (pieces48), 1)));
		gotoMaske = 0;
		if (gotoMaske == 0)
			return 1;
	}
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	ebusmain.__setSwitch(windowNr, this, 146,
			0);
	ebusmain.__setOnEvent(windowNr, 
			93, (int) unterprogNr,
			ebusSubProgNr, 82, "");
	long pieces29 = 0;
	pieces29 = ((int) (I_DRECHKOP.value(1)));
	I_DRECHKOP.set(2, ebusmain.__stl(6,
			I_DKUNDEN.value(1)));
	I_DRECHKOP.set(3, ebusmain.__stl(8,
			99999999));
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			0, -1, 1, 1, I_DRECHKOP,
			3, 6,
			ebus.getString("Rechnungen von Kunde")
			+ (ebusmain.__str(1, I_DKUNDEN.value(1)))
					+ " "
					+ EbusStatic.__noblank(1,
							I_DKUNDEN.feldwert[3]),
			ebus.getString(";Bearb.;Nr;Datum;Kunde;Name"),
			2, pnull, 1, 3, pnull,
			1, 0, 0,
			"11,0;1,0;3,0;2,0;-3,64,40")) - 999));
	if (mesbox_ret == -999) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	ebusmain.__setSwitch(windowNr, this, 146, 1);
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), 1)));
	if ((h_58) != (1)) {
		I_DRECHKOP.set(1, ebusmain.__stl(6,
				pieces29));
	}
	h_43 = ((String) (ebusmain.__recrd(1)));
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, 1,
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				0);
	}
	return 1;
}


private int __mac51(int windowNr) {
	String pieces57 = "";
	// Both macro sets are saved and emptied around mask 4, then restored and reinitialised once it
	// returns.
	pieces57 = ((String) (ebusmain.__getmacros(onKey,
			0)));
	h_58 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			0)));
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			1)));
	h_58 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			1)));
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	if (callMaske(true, 4, 0, -1) == -1)
		return -1;
	h_58 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces57), 0)));
	h_58 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), 1)));
	ebusmain.__initialize(1);
	ebusmain.__initialize(2);
	return 1;
}


private int __mac52(int windowNr) {
	// When both comparisons hold for field 9, it falls back to "J". Field 5 falls back to "A" in
	// the same way, and __mac42 uses "A" in field 5 to choose the payment text.
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[9], 4,
			ebus.getString("J"))
			&& ebusmain.__vgl(I_DRECHKOP.feldwert[9], 4,
					ebus.getString("N"))) {
		I_DRECHKOP.set(9, ebus.getString("J"));
	}
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[5], 4,
			ebus.getString("A"))
			&& ebusmain.__vgl(I_DRECHKOP.feldwert[5], 4,
					ebus.getString("B"))) {
		I_DRECHKOP.set(5, ebus.getString("A"));
	}
	return 1;
}


private int __mac53(int windowNr) {
	if (__macros(46, windowNr) == -1)
		return -1;
	if ((h_40) == (1)) {
		gotoMaske = 0;
		if (gotoMaske == 0)
			return 1;
	}
	ebusmain.__onfu(23, unterprogNr, onKey, -1,
			"");
	// Past field 5 of mask 2, focus returns there, and __masken is called only when that mask is
	// not already active. Otherwise the program ends.
	if (ebusmain.e_fenr > ebusmain.__get_ebus_fenr(2, 5)) {
		gotoMaske = 1;
		masknr = 2;
		fieldnr = 5;
		if (aktuelleEbusMask != masknr) {
			this.__masken(2, null, 1,
					0, -1);
		}
		if (gotoMaske == 1) {
			return -1;
		}
	} else {
		endprog = true;
		if (endprog) {
			return -1;
		}
	}
	return 1;
}


private int __mac54(int windowNr) {
	if (__macros(47, windowNr) == -1)
		return -1;
	if ((h_40) == (1)) {
		// h_40 = 1 means the dialog in __mac47 was cancelled. Focus then moves to the field just
		// before field 13 of mask 2, and the function keys below are not reset.
		h_41 = ((long) (ebusmain.__get_ebus_fenr(2, 13) - 1));
		gotoMaske = 1;
		fieldnr = absolute_fieldnr = (int) (h_41);
		if (gotoMaske == 1)
			return -1;
	}
	ebusmain.__onfu(1, unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu(2, unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu(3, unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu(4, unterprogNr, onKey, -1,
			"");
	return 1;
}


private int __mac55(int windowNr) {
	int mesbox_ret = 0;
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			1)));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			1)));
	ebusmain.wy = (0);
	ebusmain.wx = (0);
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	ebusmain.__initialize(2);
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			0, -1, 1, 2, I_DKUNDEN,
			1, 0,
			ebus.getString("Kunden nach Name"),
			ebus.getString(";;Anrede;Name1;Name2;Nr;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@", 0,
			0, 0,
			"-3,102,3;2,0;3,0;4,0;1,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == -999) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	ebusmain.__setOnEvent(windowNr, 
			93, 0,
			0, 0, "");
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), 1)));
	// Field 2 receives the customer number only when the list was confirmed. Macro set 1 is
	// already restored at this point either way.
	if ((h_58) == (1)) {
		I_DRECHKOP.set(2, ebusmain.__stl(6,
				I_DKUNDEN.value(1)));
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				0);
	}
	return 1;
}
	private String h_103 = "";
	private String h_104 = "";
	private double h_105;
	private long h_106;
	private double h_107;
	private double h_108;

	//select a customer by postal code
	private int __mac56(int event) {
		int result = 0;
		String text = "";
		int option = 0;
		String savedMacro = ebusmain.__getmacros(onKey, 1); //save the macro definition at index 1

		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1); //disable it while in selection

		// The selection window is placed at 0,0. Event 93 is routed to entry 81 while it is open
		// and is cleared again after a normal return.
		ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
		ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 81, "");
		int selResult;
		// h_58 ends up holding the raw __sel result, because the 999 added inside is subtracted
		// again. A value of 1 means a row was picked, and only then is the customer number copied
		// below.
		h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                        ebusmain.select_ymax, ebusmain.select_xmax,
                        ebusmain.eb_border,
                        ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                        1, 0, -1, 1, 2, I_DKUNDEN,
                        2, 0, ebus.getString("Kunden nach PLZ"), ebus.getString(";;PLZ;Anrede;Name1;Name2;Nr;PLZ;Ort;Straße"),
                        2, pnull, 1, 3, "@", 0, 0, 0, "-3,102,3;11,6;2,0;3,0;4,0;1,0;12,0;13,0")) - 999;
		//selection returned -999: leave the mask
		if(selResult == 0)
		{
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		int cleared = 0;
		ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");  //clear the select event
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1); //restore the saved macro
		if(h_58 == 1L)
		{
			I_DRECHKOP.set(2, ebusmain.__stl(6, I_DKUNDEN.value(1)));
			ebusmain.__ungetchar(event, this, ebusmain.e_curu, 0);
		}
		return 1;
	}


	private int __mac57(int event)
	{
		int result = 0;
		int option = 0;
		// __mac57 marks the call through h_55 = 2 before running macro 58, which resets it to 0.
		mainprog.h_55 = 2L;
		if(__macros(58, event) == -1)
			return -1;
		return 1;
	}


	private int __mac58(int event)
	{
		int result = 0;
		int option = 0;

		// The customer of the current invoice is loaded before the Pstamm subprogram runs.
		I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
		I_DKUNDEN.read(0, 1, 0, 1);

		ebusmain.eb_enab[3] = 1;		ebusmain.eb_enab[4] = 1; //enable icons 3 and 4
                ebusmain.__icons_enab(3, 1);
                ebusmain.__icons_enab(4, 1);

		h_103 = ebusmain.__getmacros(onKey, 0);
		h_104 = ebusmain.__getmacros(onKey, 1);
		// Macros 0 and 1 are saved in h_103 and h_104, cleared while the subprogram runs, and
		// restored afterwards.
		h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 0); //clear macros 0 and 1 while the subprogram runs
		h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);

		// An already registered Pstamm subprogram is reused, and a new one is created only when
		// none is found.
		if((esp = ebusmain.getSubProg("Pstamm")) == null)
			esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus, mainprog));
		if(ebusmain.runSubProg(esp, ebusmain.unterprogramme.size()) == -1)
			return -1;

		// Icons 3 and 4 are enabled only for the duration of the subprogram. h_55, which __mac57
		// set to 2, is reset here.
		showIcons = true;
		ebusmain.eb_enab[3] = 0;
		ebusmain.eb_enab[4] = 0;
		ebusmain.__icons_enab(3, 0);
		ebusmain.__icons_enab(4, 0);
		mainprog.h_55 = 0L;
		h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, h_103, 0); //restore the saved macros
		h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, h_104, 1);

		return 1;
	}


	private int __mac59(int event)
	{
		int result = 0;
		String text = "";
		int option = 0;
		String savedMacro = ebusmain.__getmacros(onKey, 1);  //save the macro definition at index 1
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1); //disable it while in selection

                ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
		// Unlike the customer and article selections, no event 93 routing is set for this
		// selection.
		ebusmain.__initialize(6);
		int selResult;
		h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                        ebusmain.select_ymax, ebusmain.select_xmax,
                        ebusmain.eb_border,
                        ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                        1, 0, -1, 1, 6, I_DSCHLUSS,
                        1, 0, ebus.getString("Auswahl Schlusstexte"), ebus.getString(";Bezeichnung;Nr;Text"), 2, pnull,
                        1, 3, pnull, 1, 0, 0,
                        "2,0;1,0;3,0")) - 999;
		if(selResult == 0)                    //selection returned -999: leave the mask
		{
			gotoMaske = 1;		masknr = -1;
			return -1;
		}
		int cleared = 0;
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1); //restore the saved macro
		// The chosen closing text, field 3, is appended to field 10 of the invoice header, both
		// passed through __noblank.
		if(h_58 == 1L)
			I_DRECHKOP.set(10, (new StringBuffer()).append(EbusStatic.__noblank(1, I_DRECHKOP.feldwert[10])).append(EbusStatic.__noblank(1, I_DSCHLUSS.feldwert[3])).toString());
		return 1;
	}

	private int __mac60(int event)
	{
		int result = 0;
		int option = 0;
		// This is paired with __nounlock(5, 0) once the counter record has been written.
		ebusmain.__nounlock(5, 1);
		I_DPARAM.set(1, ebusmain.__stl(3, 1));
		I_DPARAM.read(0, 1, 0, 1);
		if(ebusmain.ok1 != 0)
		{
			if(ebusmain.__errmes(event, 1, (new StringBuffer()).append(ebus.getString("READ-Fehler")).append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" DPARAM-Datei ")).append(ebusmain.e_errortext).toString(), null) == -1)
			{
				ebusmain.__nounlock(5, 0);
				return -1;
			}
			// fieldnr -999 together with a -1 return leaves the mask after the error message.
			ebusmain.__nounlock(5, 0);
			gotoMaske = 1;
			fieldnr = -999;
			if(gotoMaske == 1)
				return -1;
		}
		// The invoice gets the current value of DPARAM field 2, and the stored counter is advanced
		// by one. For example, 1005 becomes this invoice's number and 1006 is written back. The
		// read, then set, then write order must stay, or two invoices could share a number.
		I_DRECHKOP.set(1, ebusmain.__stl(6, I_DPARAM.value(2)));
		I_DPARAM.set(2, ebusmain.__stl(6, I_DPARAM.value(2) + 1.0D));
		I_DPARAM.write(1);
		if(ebusmain.ok1 != 0)
		{
			if(ebusmain.__errmes(event, 1, (new StringBuffer()).append(ebus.getString("WRITE-FEHLER")).append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" DPARAM-Datei: ")).append(ebusmain.e_errortext).toString(), null) == -1)
			{
				ebusmain.__nounlock(5, 0);
				return -1;
			}
			ebusmain.__nounlock(5, 0);
			gotoMaske = 1;
			fieldnr = -999;
			if(gotoMaske == 1)
				return -1;
		}
		ebusmain.__nounlock(5, 0);
		return 1;
	}


	private int __mac61(int event)
	{
		int result = 0;
		String text = "";
		long savedNr = 0L;
		int option = 0;
		String savedMacro = ebusmain.__getmacros(onKey, 1);
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1); //disable the macro while in selection
		ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
		ebusmain.__setSwitch(event, this, 146, 0);
		ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 82, "");
		// The current invoice number is kept, and the key is set to 999999 for the selection. If
		// no row is picked, the kept number is put back.
		savedNr = (int)I_DRECHKOP.value(1);
		I_DRECHKOP.set(1, ebusmain.__stl(6, 999999));
		int selResult;
		h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                        ebusmain.select_ymax, ebusmain.select_xmax,
                        ebusmain.eb_border,
                        ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                        1, 0, -1, 1, 1, I_DRECHKOP,
                        0, 0, ebus.getString("Auswahl Rechnungen"), ebus.getString(";Bearb.;Nr.;Datum;Kunde;Name"), 2, pnull,
                        1, 3, pnull, 1, 0, 0,
                        "11,0;1,0;3,0;2,0;-3,64,40")) - 999;
		if(selResult == 0)                    //selection returned -999: leave the mask
		{
			gotoMaske = 1;		masknr = -1;
			return -1;
		}
		int cleared = 0;
		ebusmain.__setSwitch(event, this, 146, 1);
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1); //restore the saved macro
		if(h_58 != 1L)
			I_DRECHKOP.set(1, ebusmain.__stl(6, savedNr));
		// A __sel result of -1 is reported to the user as no invoices being present.
		if(h_58 == -1L && ebusmain.__errmes(event, 1, ebus.getString("Keine Rechnungen vorhanden."), null) == -1)
				return -1;
		return 1;
	}


	private int __mac62(int event)
	{
		int result = 0;
		String text = "";
		int option = 0;
		I_DRECHKOP.set(1, ebusmain.__stl(6, h_59));
		I_DRECHKOP.read(0, 1, 0, 1);
		if(ebusmain.ok1 != 0)
		{
			if(ebusmain.__errmes(event, 1, (new StringBuffer()).append(ebus.getString("Rechnung Nr.")).append(ebusmain.__str(1, h_59)).append(ebus.getString(" nicht gefunden. Fehler")).append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2)).append(". ").append(ebusmain.e_errortext).toString(), null) == -1)
				return -1;
			// A missing invoice or customer is reported, and the macro then returns 1, not -1, so
			// the mask stays open.
			gotoMaske = 0;
			if(gotoMaske == 0)
				return 1;
		}
		I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
		I_DKUNDEN.read(0, 1, 0, 1);
		if(ebusmain.ok1 != 0)
		{
			if(ebusmain.__errmes(event, 1, (new StringBuffer()).append(ebus.getString("Kunde Nr.")).append(ebusmain.__str(1, I_DKUNDEN.value(1))).append(ebus.getString(" nicht gefunden. Fehler")).append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2)).append(". ").append(ebusmain.e_errortext).toString(), null) == -1)
				return -1;
			gotoMaske = 0;
			if(gotoMaske == 0)
				return 1;
		}
		// This runs only for invoices whose field 9 is "J" and whose field 7 is still zero. Macro
		// 63 recalculates h_9 before the 150 test, and because field 7 is zero the test is on the
		// position total alone.
		if(ebusmain.__vgl(I_DRECHKOP.feldwert[9], 1, ebus.getString("J")) && I_DRECHKOP.value(7) == 0.0D)
                {
			if(__macros(83, event) == -1)
				return -1;
			if(__macros(63, event) == -1)
				return -1;
			if(h_9 - I_DRECHKOP.value(7) <= 150D)
			{
				if(__macros(84, event) == -1)
					return -1;
			}
			else
			{
				h_10 = 0.0D;
				h_8 = h_105 / 1000D;
			}
			I_DRECHKOP.set(13, ebusmain.__stl(8, h_105));
			// Mask 3 is shown with macro 0 disabled. If h_40 is still 1 when it returns, the
			// invoice is neither written nor printed.
			if(h_60 == 1L)
			{

				String savedMacro = ebusmain.__getmacros(onKey, 0);
				h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 0);
				ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
				h_40 = 1L;
                                if(callMaske(true, 3, 0, -1) == -1)
                                    return -1;

				h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 0);
				if(h_40 == 1L)
				{
					gotoMaske = 0;
					if(gotoMaske == 0)
						return 1;
				}
			}
			// Field 7 receives h_10 with 2 decimals. The record is then re-read so that h_43 takes
			// __recrd(1) of the written record.
			I_DRECHKOP.set(7, ebusmain.__dtoa(6, 2, h_10));
                        I_DRECHKOP.write(1);
			if(ebusmain.ok1 != 0)
				if(ebusmain.__errmes(event, 1, (new StringBuffer()).append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Write DRECHKOP: ")).append(ebusmain.e_errortext).toString(), null) == -1)
					return -1;
			I_DRECHKOP.read(0, 1, 0, 1);
                        h_43 = ebusmain.__recrd(1);
		}
		// Totals are cleared after the possible write above and before the report run.
		h_9 = 0.0D;
		h_82 = 0.0D;
		h_83 = 0.0D;
		h_106 = 0L;
		h_85 = 0L;
		ebusmain.__initialize(4);
		I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));

		// The print offsets apply only to this printout and are set back to 0 after it.
		ebusmain.gr_lp_y_offset = 10D;
                ebusmain.gr_lp_x_offset = 17D;
                ebusmain.__printcmd(0, (new StringBuffer()).append("@").append(h_3).toString());
		ebusmain.__setSwitch(event, this, 159, 1);
		ebusmain.__printcmd(1, ebus.getString("Arial"));
                ebusmain.__printcmd(2, ebusmain.__str(0, 0));

		// The autorecorder is switched on only when h_5 is "J". It is always reset to 0 after
		// printing.
		if(ebusmain.__vgl(h_5, 1, ebus.getString("J"))) {
			ebusmain.autorecorder_fl = 1;
			ebusmain.show_f1button = 1;
		} else {
			ebusmain.autorecorder_fl = 0;
		}
                h_84 = 0L;
		__rprt(1, 0);

                ebusmain.__pra(event, this, -1, -2, "", 1, ebusmain.__chr(12), ";");

		ebusmain.__printcmd(0, "");
		ebusmain.autorecorder_fl = 0;

                ebusmain.gr_lp_y_offset = 0D;
                ebusmain.gr_lp_x_offset = 0D;
		return 1;
	}

	private int __mac63(int event)
	{
		int result = 0;
		int option = 0;
		h_82 = 0.0D;
		h_83 = 0.0D;
		h_9 = 0.0D;

                ebusmain.__initialize(4);
		I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
		I_DRECHPOS.read(1, 1, 0, 1);

		//on a read error, move the key off the invoice so the loop ends
		if(ebusmain.ok1 != 0)
                    I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1) - 1.0D));

		// The loop runs only while the position's field 1 equals the invoice number. A failed read
		// moves the key below it, so the loop always ends.
		while(I_DRECHPOS.value(1) == I_DRECHKOP.value(1))
		{
			h_107 = I_DRECHPOS.value(7);
			// This is the unit price less the position's percent discount, rounded to two places.
			// For example, 20.00 at 10 discount gives 18.00, and a quantity of 3 then gives 54.00.
			h_95 = ebusmain.__ebround(-2, I_DRECHPOS.value(6) * (100D - I_DRECHPOS.value(5)) / 100D); //Einzelpreis abzgl. Nachlass
			h_108 = ebusmain.__ebround(-2, I_DRECHPOS.value(4) * h_95); //Menge mal Einzelpreis abzgl. Nachlass Gesamtpreis
			h_9 += h_108;
			// Positions whose field 7 exceeds 15 are summed in h_82, and all others in h_83.
			if(I_DRECHPOS.value(7) > 15D)
				h_82 += h_108;
			else
				h_83 += h_108;
			I_DRECHPOS.readNext(1, 0);
			if(ebusmain.ok1 != 0)
                            I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1) - 1.0D));
		}
		// h_9 stays gross, meaning the position totals plus header field 7.
		h_9 = ebusmain.__ebround(-2, h_9 + I_DRECHKOP.value(7));

		// The header's field 7 amount is added to the larger of the two groups. On a tie it goes
		// to h_82.
		if(h_83 > h_82)
			h_83 += I_DRECHKOP.value(7);
		else
			h_82 += I_DRECHKOP.value(7);

		// Each group is turned from gross into net plus difference. For example, 119.00 at h_67 =
		// 19 gives 100.00 net and 19.00 difference. h_95 is reused here and now holds the group's
		// net, not a position value.
		h_95 = ebusmain.__ebround(-2, h_82 / (1D + mainprog.h_67 / 100D));
		h_96 = ebusmain.__ebround(-2, h_82 - h_95);
		h_82 = h_95;
		h_97 = ebusmain.__ebround(-2, h_83 / (1D + mainprog.h_68 / 100D));
		h_98 = ebusmain.__ebround(-2, h_83 - h_97);
		h_83 = h_97;
		return 1;
	}

	private int __mac64(int event)
	{
		int result = 0;
		String text = "";
		int option = 0;

		if(option >= 0 && (option == 0 || option == 1))
		{
			int unusedFlag = 0;
			String savedMacro = ebusmain.__getmacros(onKey, 1);
			h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1); //disable the macro while in selection

			ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
			ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 85, "");
			int selResult;
			h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                                ebusmain.select_ymax, ebusmain.select_xmax,
                                ebusmain.eb_border,
                                ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                                1, 0, -1, 1, 3, I_DARTIKEL,
                                1, 0, ebus.getString("Auswahl Artikel"), ebus.getString(";;Nr.;Bezeichnung"), 2, pnull,
                                1, 3, "@", 0, 0, 0,
                                "-3,102,3;1,8;8,0")) - 999;
			if(selResult == 0)                    //selection returned -999: leave the mask
			{
				gotoMaske = 1;                        masknr = -1;
				return -1;
			}
			int cleared = 0;
			ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");
			h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1);
			if(h_58 == 1L)
			ebusmain.__ungetchar(event, this, ebusmain.e_curu, 0);
		}
		return 1;
	}

	private int __mac65(int event)
	{
		int result = 0;
		String text = "";
		int option = 0;
		String savedMacro = ebusmain.__getmacros(onKey, 1);
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);
		ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
		ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 81, "");
		ebusmain.__initialize(2);
		int selResult;
		// The customers are listed by name. Field 1 is placed into DRECHKOP only by the PLZ
		// selection in __mac56, not here.
		h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                        ebusmain.select_ymax, ebusmain.select_xmax,
                        ebusmain.eb_border,
                        ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                        1, 0, -1, 1, 2, I_DKUNDEN,
                        1, 0, ebus.getString("Kunden nach Name"), ebus.getString(";;Anrede;Name1;Name2;Nr;PLZ;Ort;Straße"), 2, pnull,
                        1, 3, "@", 0, 0, 0,
                        "-3,102,3;2,0;3,0;4,0;1,0;11,6;12,0;13,0")) - 999;
		if(selResult == 0)                    //selection returned -999: leave the mask
		{
                    gotoMaske = 1;
                    masknr = -1;
                    return -1;
		}
		int cleared = 0;
		ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1);
		if(h_58 == 1L)
                    ebusmain.__ungetchar(event, this, ebusmain.e_curu, 0);
		return 1;
	}

	private int __mac66(int event)
	{
		int result = 0;
		String text = "";
		int option = 0;
		String savedMacro = ebusmain.__getmacros(onKey, 1);
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);

		ebusmain.wy = 0.0D;		ebusmain.wx = 0.0D;
		ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 81, "");
		int selResult;
		// This is the same PLZ selection as __mac56, but a picked row only pushes e_curu back and
		// does not copy the customer number.
		h_58 = (selResult = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr,
                        ebusmain.select_ymax, ebusmain.select_xmax,
                        ebusmain.eb_border,
                        ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar,
                        1, 0, -1, 1, 2, I_DKUNDEN,
                        2, 0, ebus.getString("Kunden nach PLZ"), ebus.getString(";;PLZ;Anrede;Name1;Name2;Nr;PLZ;Ort;Straße"),
                        2, pnull, 1, 3, "@", 0, 0, 0, "-3,102,3;11,6;2,0;3,0;4,0;1,0;12,0;13,0")) - 999;


		if(selResult == 0)                    //selection returned -999: leave the mask
                {
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		int cleared = 0;
		ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");
		h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, savedMacro, 1);
		if(h_58 == 1L)
                    ebusmain.__ungetchar(event, this, ebusmain.e_curu, 0);
		return 1;
	}
    private String h_63 = "";
    // Datum des Auftrags                                                         
    private String h_64 = "";
    // Schleifenzaehler                                                        
    private String h_109 = "";
    // Welcher Menuepunkt wurde angewaehlt ?                                         
    private String h_110 = "";
    // Non-Editierbare Spalten (1..6)                                                        
    private String h_111 = "";
    // Formatstring fuer Zeilen-Edit                                              
    private long h_113;
    // Anzahl der archivierten (geloeschten) Zeilen                                                               

    private int __mac67(int mode) {
        int spare1 = 0;
        int state = 0;
        // Auf Satz in I_DRECHKOP stehen . . .                                         
        I_DRECHKOP.set(1, ebusmain.__stl(6, I_DRECHPOS.value(1)));
        I_DRECHKOP.read(0, 1, 0, 1);
        // An order header that cannot be read deselects the row.
        if (ebusmain.ok1 != 0) {
            // Fehler ?                                                                
            ebusmain.eb_sel = 0;
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        // Stimmt der Kunde noch mit dem aktuellen Eintrag in DRECHKOP ueberein ?     
        if (I_DKUNDEN.value(1) != 0.0) {
            if (I_DRECHKOP.value(2) != I_DKUNDEN.value(1)) {
                ebusmain.eb_sel = 0;
                gotoMaske = 0;
                if (gotoMaske == 0) {
                    return 1;
                }
            }
        }

        // Without a selected customer, the order's customer is read only to fill h_64 from field
        // 3. __initialize(2) runs afterwards on both paths; after a failed read it also runs
        // before h_64 is taken.
        if (I_DKUNDEN.value(1) == 0) {
            // Default-Belegung fuer Sachbearbeiter holen . . .                            
            I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
            I_DKUNDEN.read(0, 1, 0, 1);
            if (ebusmain.ok1 != 0) {
                ebusmain.__initialize(2);
            }
            h_64 = I_DKUNDEN.feldwert[3];
            ebusmain.__initialize(2);
        } else {
            h_64 = I_DKUNDEN.feldwert[3];
        }

        // h_63 is the order date from header field 3. h_18 is the customer number as 6 digits with
        // no decimals.
        h_63 = ebusmain.__strdate((int) I_DRECHKOP.value(3), 1);
        h_18 = ebusmain.__strnum(I_DRECHKOP.value(2), 6, 0, "", "", 0, 1);
        return 1;
    }

    private int __mac68(int mode) {
        int spare1 = 0;
        int state = 0;
        return 1;
    }

    private int __mac69(int mode) {
        int spare1 = 0;
        int state = 0;
        // Default-Belegungen fuer Funktionstasten setzen                              
        if (__macros(86, mode) == -1)
            return -1;
        ebusmain.__setSwitch(mode, this, 124, 0);
        ebusmain.__setSwitch(mode, this, 138, 0);
        ebusmain.__setSwitch(mode, this, 165, 1);
        ebusmain.__setSwitch(mode, this, 159, 1);
        ebusmain.eb_enab[3] = 1;
        ebusmain.eb_enab[4] = 1;
        ebusmain.__icons_enab(3, 1);
        ebusmain.__icons_enab(4, 1);
        ebusmain.__setSwitch(mode, this, 153, 1);
        ebusmain.__setSwitch(mode, this, 139, 1);
        ebusmain.__setSwitch(mode, this, 146, 1);
        ebusmain.__setSwitch(mode, this, 129, 0);
        mainprog.h_55 = 0;
        mainprog.h_69 = 0;
        h_56 = 0;
        ebusmain.__printcmd(1, mainprog.h_72);
        ebusmain.output_charset = "";
        ebusmain.autorecorder_fl = 0;
        ebusmain.gr_lp_y_offset = 0.0;
        ebusmain.gr_lp_x_offset = 0.0;
        ebusmain.eb_lp_orientation = 1;
        ebusmain.__printcmd(10, "");
        ebusmain.eb_sela_columns = "";
        ebusmain.__nounlock(1, 0);
        // Both key tables are emptied before the chosen menu point sets its own keys.
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, "", 0);
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, "", 1);
        h_109 = ebusmain.e_gr_menue;
        // The four master-data points all attach the same subprogram Pstamm. An instance already
        // registered is reused, else a new one is created. It runs with the current number of
        // subprograms as position.
        if (ebusmain.__vgl(h_109, 1, ebus.getString("Kunden"))) {

            // Unterprogramm einhaengen . . .                                          
            esp = ebusmain.getSubProg("Pstamm");
            if (esp == null) {
                // neu anlegen                                                             
                esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus,
                        mainprog));
            }
            if (ebusmain
                    .runSubProg(esp, ebusmain.unterprogramme.size()) == -1) {
                return -1;
            }
            showIcons = true;
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Artikel"))) {

            // Unterprogramm einhaengen . . .                                          
            esp = ebusmain.getSubProg("Pstamm");
            if (esp == null) {
                // neu anlegen                                                             
                esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus,
                        mainprog));
            }
            if (ebusmain
                    .runSubProg(esp, ebusmain.unterprogramme.size()) == -1) {
                return -1;
            }
            showIcons = true;
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Parameter"))) {

            // Unterprogramm einhaengen . . .                                          
            esp = ebusmain.getSubProg("Pstamm");
            if (esp == null) {
                // neu anlegen                                                             
                esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus,
                        mainprog));
            }
            if (ebusmain
                    .runSubProg(esp, ebusmain.unterprogramme.size()) == -1) {
                return -1;
            }
            showIcons = true;
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Schlusstexte"))) {

            // Unterprogramm einhaengen . . .                                          
            esp = ebusmain.getSubProg("Pstamm");
            if (esp == null) {
                // neu anlegen                                                             
                esp = new EbusSubProg(ebus, "Pstamm", new Pstamm(ebus,
                        mainprog));
            }
            if (ebusmain
                    .runSubProg(esp, ebusmain.unterprogramme.size()) == -1) {
                return -1;
            }
            showIcons = true;
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Faktura"))) {

            // Faktura switches 3 and 4 back off (eb_enab and icons), which were enabled above. It
            // also resets the Geschenkt option and opens mask 2.
            ebusmain.eb_enab[3] = 0;
            ebusmain.eb_enab[4] = 0;
            ebusmain.__icons_enab(3, 0);
            ebusmain.__icons_enab(4, 0);
            h_78 = 0;
            // Am Anfang: Geschenkt aus !                                                    
            ebusmain.__setOnEvent(mode, 135, unterprogNr, ebusSubProgNr, 87, "");
            ebusmain.__setSwitch(mode, this, 165, 0);
            ebusmain.__initialize(1);
            ebusmain.__initialize(2);
            if (callMaske(true, 2, 0, -1) == -1) {
                return -1;
            }
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Suchen"))) {

            if (callMaske(true, 5, 0, -1) == -1) {
                return -1;
            }
        }

        else if (ebusmain.__vgl(h_109, 1, ebus.getString("Ende"))) {

            // Returns -1 after exit so no further step of this macro runs.
            ebus.exit(0, 0);
            return -1;
        }

        if (__macros(86, mode) == -1)
            return -1;

        return 1;
    }

    private int __mac70(int mode) {
        int spare1 = 0;
        int state = 0;
        // pruefe auf Geschenkt Option                                                 
        if (h_78 != 1) {
            ebusmain.eb_ndata = 0.0;
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        if (__macros(46, mode) == -1)
            return -1;
        if (h_40 == 1) {
            ebusmain.eb_ndata = 0.0;
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        if (__macros(47, mode) == -1)
            return -1;
        if (h_40 == 1) {
            ebusmain.eb_ndata = 0.0;
        }

        return 1;
    }

    private int __mac71(int mode) {
        int spare1 = 0;
        int state = 0;
        // pruefe zuerst auf Geschenkt . .                                             
        if (__macros(46, mode) == -1)
            return -1;
        if (h_40 == 1) {
            ebusmain.eb_trans = 1;
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        // pruefe dann Offen . .                                                       
        if (__macros(47, mode) == -1)
            return -1;
        if (h_40 == 1) {
            ebusmain.eb_trans = 1;
        }

        return 1;
    }

    private int __mac72(int mode) {
        int spare1 = 0;
        int state = 0;
        if (__macros(47, mode) == -1)
            return -1;
        // A failed Offen check stays on the current field.
        if (h_40 == 1) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        // Tastaturpuffer leeren                                                            
        while (ebusmain.__vgl(ebusmain.__ink(), 4, "")) {
        }

        // Selektionsliste neu erzeugen                                                
        ebusmain.eb_sela = 1;
        // Setting gotoMaske and returning -1 sends control to mask 2, field 5. __masken is called
        // only when mask 2 is not already active.
        gotoMaske = 1;
        masknr = 2;
        fieldnr = 5;
        if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
        }
        if (gotoMaske == 1) {
            return -1;
        }
        return 1;
    }

    private int __mac73(int mode) {
        int spare1 = 0;
        String empty = "";
        String empty1 = "";
        int state = 0;
        // hole alte Funktionstasten . . .                                           
        // bevor eventuelle neue Macros dort definiert werden . . .                    

        String savedKeys0 = ebusmain.__getmacros(onKey, 0);
        String savedKeys1 = ebusmain.__getmacros(onKey, 1);

        // alle Tasten auf 0 . .                                                       
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, "", 0);
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, "", 1);
        // During the edit, event 135 is bound to macro 70 and event 180 to macro 71.
        ebusmain.__setOnEvent(mode, 135, unterprogNr, ebusSubProgNr, 70, "");
        ebusmain.__setOnEvent(mode, 180, unterprogNr, ebusSubProgNr, 71, "");
        h_110 = "1;2;3;4;5;6";
        // One entry per column of h_110, in the same order. Types and widths match how __mac80
        // parses the columns, e.g. column 2 is alphanumeric with width 30.
        h_111 = ebus.getString("N,8,0,0,0;A,30,0,0;N,6,0,0,0;N,6,2,0,1;N,2,0,0,0;N,4,2,0,1");
        h_58 = ebus.__selaedit(3, this, unterprogNr, ebusmain.eb_hilitemode,
                h_110, h_111, ",", 112, -1, 88, 89);
        // alte Funktionstasten wiederherstellen . . .                                             
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, savedKeys0, 0);
        h_58 = ebusmain.__putmacros(mode, this, onKey, unterprogNr, savedKeys1, 1);
        return 1;
    }

    private int __mac74(int mode) {
        int spare1 = 0;
        int state = 0;
        // Eine Zeile eingefuegt ?                              
        if (ebusmain.eb_sela == h_45 && h_45 < 999) {
            // A non-blank last row gets a blank row appended after it, so there is always an empty
            // row to type into.
            if (ebusmain.__isspace(mainprog.h_44[(int) h_45]) == 0) {
                // irgendwas eingegeben ?                                                      
                h_45++;
                // so stimmt h_45 mit aktueller Anzahl ueberein                                
                mainprog.h_44[(int) h_45] = "";
                ebus.__selarfr((int) h_45, 0, -1, pnull);
            }

        }

        return 1;
    }

    private int __mac75(int mode) {
        int spare1 = 0;
        int state = 0;
        h_57 = 1;
        // h_45 is capped at 999 before the increment, so the index never passes 1000. With 1000
        // rows the shift overwrites row 1000 and that row is lost.
        if (h_45 == 1000) {
            h_45 = 999;
        }

        // Einfuegen eines neuen Satzes (h_44[sela])                                  
        h_45++;
        h_88 = (int) h_45;
        // Rows are moved from the end backwards so each one is copied before its slot is
        // overwritten.
        while (ebusmain.__for(h_88, ebusmain.eb_sela + 1, -1.0) == 1) {
            // Schiebe Rest der Selektionsliste . . .                                      
            mainprog.h_44[(int) h_88] = mainprog.h_44[(int) (h_88 - 1)];
            h_88--;
        }

        // The slot freed at the cursor becomes an empty row.
        mainprog.h_44[ebusmain.eb_sela] = "";
        ebus.__selarfr((int) h_45, 0, -1, pnull);
        return 1;
    }

    private int __mac76(int mode) {
        int spare1 = 0;
        int state = 0;
        ebusmain.wy = 0.0;
        // Gebe Warnung aus, dass Zeile wirklich geloescht werden soll . .             
        ebusmain.wx = 0.0;
        // The __mesbox result is shifted by 999, so answer 0 can only come from a result of -999.
        // That case leaves the mask with masknr -1. Otherwise h_58 holds the chosen value, 1 for
        // "Ja" and 2 for "Nein".
        int answer = 999
                + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus
                        .getString("Löschen"), ebus
                        .getString("Soll die Zeile gelöscht werden ?"),
                        ebus.getString("&Ja;&Nein"), "1;2", ";", ebus
                                .getString("ebusstop.gif"), 0, 1, 2, 1.1, 1.5,
                        12, 6, 6, 1, 0, 0, 0, -1, -1, -1);
        h_58 = answer - 999;
        if (answer == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }

        int spare2 = 0;
        // Any choice other than 1 keeps the row.
        if (h_58 != 1) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        h_57 = 1;
        // Archiviere geloeschten Satz . .                                   
        if (h_113 >= 100) {
            for (h_88 = 1; h_88 <= 99; h_88 += 1) {
                mainprog.h_73[(int) h_88] = mainprog.h_73[(int) (h_88 + 1)];
                // nach oben schieben . . .                                                    
            }
            h_113 = 99;
        }

        h_113++;
        mainprog.h_73[(int) h_113] = mainprog.h_44[ebusmain.eb_sela];
        // Rows after the cursor move up one to close the gap. Row h_45 is then blanked; h_45
        // itself is not changed here.
        h_88 = ebusmain.eb_sela;
        while (h_88 <= h_45 - 1) {
            mainprog.h_44[(int) h_88] = mainprog.h_44[(int) (h_88 + 1)];
            // Schiebe Rest der Selektionsliste . . .                                      
            h_88 += 1;
        }

        mainprog.h_44[(int) h_45] = "";
        ebus.__selarfr(0, 0, -1, pnull);
        // Selektionsliste neu darstellen . . .                                        
        return 1;
    }

    private int __mac77(int mode) {
        int spare1 = 0;
        int state = 0;
        // Nothing is restored while the archive is empty.
        if (h_113 == 0) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }

        h_57 = 1;
        // Same cap as in __mac75: with 1000 rows, row 1000 is lost by the shift.
        if (h_45 == 1000) {
            h_45 = 999;
        }

        // Einfuegen des archivierten Satzes nun in h_44[sela]                         
        h_45++;
        h_88 = (int) h_45;
        while (ebusmain.__for(h_88, ebusmain.eb_sela + 1, -1.0) == 1) {
            // Schiebe Rest der Selektionsliste . . .                                      
            mainprog.h_44[(int) h_88] = mainprog.h_44[(int) (h_88 - 1)];
            h_88--;
        }

        // The most recently archived row comes back first (last in, first out), and its archive
        // slot is released.
        mainprog.h_44[ebusmain.eb_sela] = mainprog.h_73[(int) h_113];
        // Daten aus Archiv holen                                                      
        h_113--;
        ebus.__selarfr((int) h_45, 0, -1, pnull);
        return 1;
    }

    private int __mac78(int mode) {
        int spare1 = 0;
        int state = 0;
        // setze Navigationsfeld wieder auf Offen                                      
        h_80 = 0;
        // Same jump to mask 2, field 5 as in __mac72, after resetting h_80.
        gotoMaske = 1;
        masknr = 2;
        fieldnr = 5;
        if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
        }
        if (gotoMaske == 1) {
            return -1;
        }
        return 1;
    }

    private int __mac79(int mode) {
        int spare1 = 0;
        int state = 0;
        I_DRECHKOP.write(1);
        if (ebusmain.ok1 != 0) {
            if (ebusmain
                    .__errmes(
                            mode,
                            1,
                            ebus.getString("Fehler")
                                    + ebusmain.__str(1, ebusmain.ok1)
                                    + ebusmain.__str(1, ebusmain.ok2)
                                    + ebus.getString(" bei Write DRECHKOP: ")
                                    + ebusmain.e_errortext, null) == -1) {
                return -1;
            }
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
                __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
                return -1;
            }
        }

        // The header is read again after the write. A failed write shows a message and returns to
        // mask 2, field 5 before this line.
        I_DRECHKOP.read(0, 1, 0, 1);
        return 1;
    }

    /**
     * Replaces all stored positions of the current order with the rows of the list and keeps
     * article fields 5 and 6 in step: each deleted position gives its quantity back, each written
     * one books it again.
     */
    private int __mac80(int mode) {
        int spare1 = 0;
        int state = 0;
        // ACHTUNG: Nachfolgende Schleife dient nicht nur der Ausfuehrung des Statements, 
        // die zwischen TRY und CATCH steht, sondern sie muss auch im Falle des 'goto'   
        // durch dieselbe durchlaufen werden. . .                                          
        while (state >= 0) {
            if (state == 0 || state == 1) {
                // Resetting to 0 lets the writing block below run once the record read no longer
                // belongs to this order.
                state = 0;

                I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
                // Auftragsnummer  . . .                                                       
                I_DRECHPOS.set(2, ebusmain.__stl(3, 0));
                // Loesche wirklich erstmal alle Saetze, deshalb ZeilenNr = 0 . . .            
                I_DRECHPOS.read(1, 1, 0, 1);
                // Loesche alte POS . .                                                        
                if (ebusmain.ok1 != 0) {
                    // Fehler                                                                  
                    state = 2;
                    continue;
                }

                // A record of another order means no old position is left. A failed read (state 2)
                // leads to the same writing step.
                if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
                    // Solange gehoert Satz noch dazu                                              
                    I_DRECHPOS.delete(1);
                    if (ebusmain.ok1 != 0) {
                        if (ebusmain.__errmes(mode, 1,
                                ebus
                                        .getString("Fehler")
                                        + ebusmain.__str(1, ebusmain.ok1)
                                        + ebusmain.__str(1, ebusmain.ok2)
                                        + ebus
                                                .getString(" bei Delete DRECHPOS: ")
                                        + ebusmain.e_errortext, null) == -1) {
                            return -1;
                        }
                        h_40 = 1;
                        gotoMaske = 0;
                        if (gotoMaske == 0) {
                            return 1;
                        }
                    }

                    // Positions with article number 0 are text-only and change no article record.
                    if (I_DRECHPOS.value(3) != 0) {
                        I_DARTIKEL.set(1, ebusmain.__stl(8, I_DRECHPOS
                                .value(3)));
                        I_DARTIKEL.read(0, 1, 0, 1);
                        // A missing article only shows a message; the position stays deleted and
                        // the loop goes on.
                        if (ebusmain.ok1 != 0) {
                            if (ebusmain
                                    .__errmes(
                                            mode,
                                            1,
                                            ebus
                                                    .getString("Artikel nicht gefunden:")
                                                    + ebusmain.__str(1,
                                                            I_DARTIKEL.value(1))
                                                    + ebus.getString(". Fehler")
                                                    + ebusmain.__str(1,
                                                            ebusmain.ok1)
                                                    + ebusmain.__str(1,
                                                            ebusmain.ok2) + " "
                                                    + ebusmain.e_errortext,
                                            null) == -1) {
                                return -1;
                            }
                        } else {
                            // Deleting reverses the booking done at 769: the quantity is added to
                            // field 5 and taken from field 6.
                            I_DARTIKEL.set(5, ebusmain.__stl(6, I_DARTIKEL
                                    .value(5)
                                    + I_DRECHPOS.value(4)));
                            I_DARTIKEL.set(6, ebusmain.__stl(6, I_DARTIKEL
                                    .value(6)
                                    - I_DRECHPOS.value(4)));
                            I_DARTIKEL.write(1);
                            if (ebusmain.ok1 != 0) {
                                if (ebusmain.__errmes(
                                        mode,
                                        1,
                                        ebus
                                                .getString("Fehler")
                                                + ebusmain.__str(1,
                                                        ebusmain.ok1)
                                                + ebusmain.__str(1,
                                                        ebusmain.ok2)
                                                + ebus
                                                        .getString(" bei Write DARTIKEL: ")
                                                + ebusmain.e_errortext, null) == -1) {
                                    return -1;
                                }
                            }
                        }
                    }

                    // naechsten alten Satz loeschen . . .                                        
                    state = 1;
                    continue;
                }

            }

            if (state == 0 || state == 2) {
                int spare3 = 0;
                // <Catch> . . .                                                               
                I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
                I_DRECHPOS.set(2, ebusmain.__stl(3, 0));
                // Rows 1..h_45 of mainprog.h_44 are written. Each row holds six columns split by
                // mainprog.h_53, in the layout of h_111 in __mac73. Column 1 goes to field 3 with
                // 8 digits and column 2 to field 8 as text. Column 3 goes to field 4 with 6
                // digits, column 4 to field 6 as 6.2, column 5 to field 5 with 2 digits, and
                // column 6 to field 7 as 4.2.
                h_88 = 1;
                while (h_88 <= h_45) {
                    // Zu schreibende Zeilenanzahl                                                 
                    int innerState = 0;
                    // Runs exactly once per row because of the break at its end.
                    while (innerState >= 0) {
                        if (innerState == 0) {
                            I_DRECHPOS
                                    .set(
                                            3,
                                            ebusmain
                                                    .__stl(
                                                            8,
                                                            ebusmain
                                                                    .__val(ebusmain
                                                                            .__strval(
                                                                                    1,
                                                                                    EbusStatic
                                                                                            .substr(
                                                                                                    mainprog.h_44[(int) h_88],
                                                                                                    mainprog.h_53,
                                                                                                    1)))));
                            // Artikel-Nummer wegschreiben                                             
                            I_DRECHPOS.set(8, EbusStatic.substr(
                                    mainprog.h_44[(int) h_88], mainprog.h_53, 2));
                            I_DRECHPOS
                                    .set(
                                            4,
                                            ebusmain
                                                    .__stl(
                                                            6,
                                                            ebusmain
                                                                    .__val(ebusmain
                                                                            .__strval(
                                                                                    1,
                                                                                    EbusStatic
                                                                                            .substr(
                                                                                                    mainprog.h_44[(int) h_88],
                                                                                                    mainprog.h_53,
                                                                                                    3)))));
                            // Stueckzahl                                                              
                            I_DRECHPOS
                                    .set(
                                            6,
                                            ebusmain
                                                    .__dtoa(
                                                            6,
                                                            2,
                                                            ebusmain
                                                                    .__val(ebusmain
                                                                            .__strval(
                                                                                    1,
                                                                                    EbusStatic
                                                                                            .substr(
                                                                                                    mainprog.h_44[(int) h_88],
                                                                                                    mainprog.h_53,
                                                                                                    4)))));
                            I_DRECHPOS
                                    .set(
                                            5,
                                            ebusmain
                                                    .__stl(
                                                            2,
                                                            ebusmain
                                                                    .__val(ebusmain
                                                                            .__strval(
                                                                                    1,
                                                                                    EbusStatic
                                                                                            .substr(
                                                                                                    mainprog.h_44[(int) h_88],
                                                                                                    mainprog.h_53,
                                                                                                    5)))));
                            I_DRECHPOS
                                    .set(
                                            7,
                                            ebusmain
                                                    .__dtoa(
                                                            4,
                                                            2,
                                                            ebusmain
                                                                    .__val(ebusmain
                                                                            .__strval(
                                                                                    1,
                                                                                    EbusStatic
                                                                                            .substr(
                                                                                                    mainprog.h_44[(int) h_88],
                                                                                                    mainprog.h_53,
                                                                                                    6)))));
                            // nur Zeilen mit Artikel oder Text schreiben              
                            if (I_DRECHPOS.value(3) != 0
                                    || ebusmain
                                            .__isspace(I_DRECHPOS.feldwert[8]) == 0) {
                                I_DRECHPOS.set(2, ebusmain.__stl(3,
                                        I_DRECHPOS.value(2) + 1));
                                I_DRECHPOS.write(1);
                                if (ebusmain.ok1 != 0) {
                                    if (ebusmain
                                            .__errmes(
                                                    mode,
                                                    1,
                                                    ebus
                                                            .getString("Fehler")
                                                            + ebusmain.__str(1,
                                                                    ebusmain.ok1)
                                                            + ebusmain.__str(1,
                                                                    ebusmain.ok2)
                                                            + ebus
                                                                    .getString(" bei Delete DRECHPOS: ")
                                                            + ebusmain.e_errortext,
                                                    null) == -1) {
                                        return -1;
                                    }
                                    // A failed write sets h_40 and returns before h_57 is reset,
                                    // so the list still counts as changed.
                                    h_40 = 1;
                                    gotoMaske = 0;
                                    if (gotoMaske == 0) {
                                        return 1;
                                    }
                                }

                                if (I_DRECHPOS.value(3) != 0) {
                                    I_DARTIKEL.set(1, ebusmain.__stl(8,
                                            I_DRECHPOS.value(3)));
                                    I_DARTIKEL.read(0, 1, 0, 1);
                                    if (ebusmain.ok1 != 0) {
                                        if (ebusmain
                                                .__errmes(
                                                        mode,
                                                        1,
                                                        ebus
                                                                .getString("Artikel nicht gefunden:")
                                                                + ebusmain
                                                                        .__str(
                                                                                1,
                                                                                I_DARTIKEL
                                                                                        .value(1))
                                                                + ebus
                                                                        .getString(". Fehler")
                                                                + ebusmain
                                                                        .__str(
                                                                                1,
                                                                                ebusmain.ok1)
                                                                + ebusmain
                                                                        .__str(
                                                                                1,
                                                                                ebusmain.ok2)
                                                                + ebusmain.e_errortext,
                                                        null) == -1) {
                                            return -1;
                                        }
                                    } else {
                                        // Booking a position takes its quantity from field 5 and
                                        // adds it to field 6 of the article.
                                        I_DARTIKEL.set(5, ebusmain.__stl(6,
                                                I_DARTIKEL.value(5)
                                                        - I_DRECHPOS.value(4)));
                                        I_DARTIKEL.set(6, ebusmain.__stl(6,
                                                I_DARTIKEL.value(6)
                                                        + I_DRECHPOS.value(4)));
                                        I_DARTIKEL.write(1);
                                        if (ebusmain.ok1 != 0) {
                                            if (ebusmain
                                                    .__errmes(
                                                            mode,
                                                            1,
                                                            ebus
                                                                    .getString("Fehler")
                                                                    + ebusmain
                                                                            .__str(
                                                                                    1,
                                                                                    ebusmain.ok1)
                                                                    + ebusmain
                                                                            .__str(
                                                                                    1,
                                                                                    ebusmain.ok2)
                                                                    + ebus
                                                                            .getString(" bei Write DARTIKEL: ")
                                                                    + ebusmain.e_errortext,
                                                            null) == -1) {
                                                return -1;
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        if (innerState == 0 || innerState == 3) {
                            int spare4 = 0;
                        }

                        break;
                    }

                    h_88 += 1;
                }

                // Reached only when every row went through; marks the list as unchanged.
                h_57 = 0;
            }

            break;
        }

        return 1;
    }
  private String h_102 = "";
  private String h_112 = "";
  private double h_114 = 0.0;
  private String h_115 = "";
  private String h_116 = "";
  private String h_117 = "";
  private long h_118 = 0L;
  private double h_119 = 0.0;
  private double h_120 = 0.0;

  private int __mac81(int event) {
    int mac_return = 0;
    int e_ret = 0;
    if ( ebusmain.__vgl(I_DKUNDEN.feldwert[22], 1, ebus.getString("J")) ) {
      h_102 = ebus.getString("@ebukbr02.gif");
    }
    else {
      h_102 = ebus.getString("@ebukbr01.gif");
    }
    return 1;
  }

  private int __mac82(int event) {
    int mac_return = 0;
    int e_ret = 0;
    I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
    I_DKUNDEN.read(0, 1, 0, 1);
    if ( ebusmain.ok1 != 0 ) {
      // Record 2 is reset before field 3 gets the not-found text. h_64 then joins the reset fields
      // 2 and 4 around that text.
      ebusmain.__initialize(2);
      I_DKUNDEN.set(3, ebus.getString("*** Kunde nicht gefunden ***"));
    }
    h_64 = EbusStatic.__noblank(1, I_DKUNDEN.feldwert[2]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[3]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[4]);
    return 1;
  }

  private int __mac83(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // The sum starts at 100.0, not 0. For example, one position with value(4) = 2 and an article
    // value(4) = 15.5 gives 131.0.
    h_105 = 100.0;
    I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
    // Key field 2 is set to 0 so the read lands on the first position of this header. The loop
    // then stops at the first record whose value(1) differs.
    I_DRECHPOS.set(2, ebusmain.__stl(3, 0));
    I_DRECHPOS.read(1, 1, 0, 1);
    if ( ebusmain.ok1 != 0 ) {
      gotoMaske = 0 /*weiter*/;
      if ( gotoMaske == 0 /*weiter*/ ) return 1;
    }
    while ( I_DRECHPOS.value(1) == I_DRECHKOP.value(1) ) {
      if ( I_DRECHPOS.value(3) != 0.0 ) {
        I_DARTIKEL.set(1, ebusmain.__stl(8, I_DRECHPOS.value(3)));
        I_DARTIKEL.read(0, 1, 0, 1);
        // When the article is missing, record 3 is reset and the product is taken from the reset
        // values. The position is still counted.
        if ( ebusmain.ok1 != 0 ) ebusmain.__initialize(3);
        h_105 = h_105 + I_DRECHPOS.value(4) * I_DARTIKEL.value(4);
      }
      I_DRECHPOS.readNext(1, 0);
      if ( ebusmain.ok1 != 0 ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    return 1;
  }

  private int __mac84(int event) {
    int mac_return = 0;
    int e_ret = 0;
    h_10 = 0.0;
    // h_8 is h_105 scaled down by 1000, e.g. 2500.0 gives 2.5. It is set before the early exits,
    // so it holds even when h_10 stays 0.
    h_8 = h_105 / 1000.0;
    if ( ebusmain.__isspace(I_DKUNDEN.feldwert[5]) == 0 ) {
      gotoMaske = 0 /*weiter*/;
      if ( gotoMaske == 0 /*weiter*/ ) return 1;
    }
    // Customers keyed 20001 through 59999 get the limit 100 on h_114. All others get 150.
    // Exceeding the limit, or h_115 matching "N", leaves h_10 at 0.
    if ( I_DKUNDEN.value(1) >= 20001.0 && I_DKUNDEN.value(1) <= 59999.0 ) {
      if ( h_114 > 100.0 || ebusmain.__vgl(h_115, 1, ebus.getString("N")) ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    else {
      if ( h_114 > 150.0 || ebusmain.__vgl(h_115, 1, ebus.getString("N")) ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    // The bands are tested in ascending order and each upper bound is inclusive. For example,
    // 1000.0 takes value(7) and 1000.01 takes value(8). Reordering the branches would change which
    // band matches.
    if ( h_105 <= 500.0 ) {
      h_10 = I_DPARAM.value(6);
    }
    else if ( h_105 <= 1000.0 ) {
      h_10 = I_DPARAM.value(7);
    }
    else if ( h_105 <= 2000.0 ) {
      h_10 = I_DPARAM.value(8);
    }
    else if ( h_105 <= 5000.0 ) {
      h_10 = I_DPARAM.value(9);
    }
    else if ( h_105 <= 6000.0 ) {
      h_10 = I_DPARAM.value(10);
    }
    else if ( h_105 <= 7000.0 ) {
      h_10 = I_DPARAM.value(11);
    }
    else if ( h_105 <= 8000.0 ) {
      h_10 = I_DPARAM.value(12);
    }
    else if ( h_105 <= 9000.0 ) {
      h_10 = I_DPARAM.value(13);
    }
    else if ( h_105 <= 10000.0 ) {
      h_10 = I_DPARAM.value(14);
    }
    else if ( h_105 <= 12000.0 ) {
      h_10 = I_DPARAM.value(15);
    }
    else if ( h_105 <= 14000.0 ) {
      h_10 = I_DPARAM.value(16);
    }
    else if ( h_105 <= 16000.0 ) {
      h_10 = I_DPARAM.value(17);
    }
    else if ( h_105 <= 18000.0 ) {
      h_10 = I_DPARAM.value(18);
    }
    else if ( h_105 <= 20000.0 ) {
      h_10 = I_DPARAM.value(19);
    }
    else if ( h_105 <= 25000.0 ) {
      h_10 = I_DPARAM.value(20);
    }
    else {
      h_10 = I_DPARAM.value(21);
    }
    // value(22) is added on top of whichever band matched. It is only added when none of the early
    // exits above returned.
    h_10 = h_10 + I_DPARAM.value(22);
    return 1;
  }

  private int __mac85(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // The images are assigned the opposite way round from __mac81, and __vgl is called here with
    // mode 4 instead of 1.
    if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 4, ebus.getString("J")) ) {
      h_102 = ebus.getString("@ebukbr01.gif");
    }
    else {
      h_102 = ebus.getString("@ebukbr02.gif");
    }
    return 1;
  }

  private int __mac86(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // Both calls store into h_58, so only the result of the second call, with mode 1, is kept.
    h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 0);
    h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);
    ebusmain.select_ymax = 0;
    ebusmain.select_xmax = 0;
    return 1;
  }

  private int __mac87(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // eb_ndata is cleared for every h_78 except exactly 1.
    if ( h_78 != 1 ) ebusmain.eb_ndata = 0.0;
    return 1;
  }

  private int __mac88(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // These are snapshots of column 1 and of the current column taken on entering the field.
    // __mac89 compares against h_117 to decide whether the entry changed.
    h_116 = EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1);
    h_117 = EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr);
    ebusmain.__onfu(12, unterprogNr, onKey, 90, ebus.getString("@ebusf12.gif,Eingabe-Ende"));
    // The F2 selection is offered only in columns 1 and 2. In later columns key 2 is unbound.
    if ( ebusmain.e_fenr > 2 ) {
      ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
    }
    else {
      ebusmain.__onfu(2, unterprogNr, onKey, 91, ebus.getString("@auswahla.png,F2 = Auswahl Artikel nach Bezeichnung"));
    }
    // Past column 3, a zero quantity sends the cursor back to field 3.
    if ( ebusmain.e_fenr > 3 && ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3)) == 0.0 ) {
      gotoMaske = 1 /*goto ausgang*/;
      fieldnr = 3;
      absolute_fieldnr = 3;
      if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
    }
    return 1;
  }

  private int __mac89(int event) {
    int mac_return = 0;
    int e_ret = 0;
    if ( ebusmain.__vgl(h_117, 4, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr)) ) h_57 = 1L;
    h_100 = ebusmain.e_fenr;
    if ( h_100 == 1.0 ) {
      I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
      if ( I_DARTIKEL.value(1) != 0.0 ) {
        I_DARTIKEL.read(0, 1, 0, 1);
        if ( ebusmain.ok1 != 0 ) {
          if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden:") + ebusmain.__str(1, I_DARTIKEL.value(1)) + ebus.getString(". Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 1;
          absolute_fieldnr = 1;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        __display(2, 15, 0);
        if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 1, ebus.getString("J")) ) {
          if ( __macros(92, event) == -1 ) return -1 /*goto__return:*/;
          // Articles flagged "J" in field 9 are refused: column 1 is cleared, the row is redrawn
          // and input returns to field 1.
          mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1, "");
          ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 1;
          absolute_fieldnr = 1;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2, EbusStatic.__noblank(1, I_DARTIKEL.feldwert[8]));
        h_118 = (int)ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3));
        // Amount macros 93, 94 and 95 only rerun when a positive quantity is already present.
        if ( h_118 > 0 ) {
          if ( __macros(93, event) == -1 ) return -1 /*goto__return:*/;
          if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
          if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
        }
        ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
        // After Return or Tab on column 1, the cursor skips column 2 and goes straight to field 3.
        if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 3;
          absolute_fieldnr = 3;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
      }
    }
    else if ( h_100 == 2.0 ) {
      if ( ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2)) != 0 && ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1)) != 0 ) {
        gotoMaske = 1 /*goto ausgang*/;
        fieldnr = -999;
        if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      }
    }
    else if ( h_100 == 3.0 ) {
      h_118 = (int)ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3));
      if ( h_118 == 0 ) {
        // Column 1 is concatenated with itself, so this only tests whether column 1 is blank. A
        // zero quantity with an article entered is rejected. A zero quantity on an empty row with
        // Return or Tab ends input instead.
        if ( ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1) + EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1)) == 0 ) {
          if ( ebusmain.__errmes(event, 1, ebus.getString("Anzahl mu\u00df angegeben werden."), null) == -1 ) return -1 /*goto__return:*/;
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = -999;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        else if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
          ebusmain.__ungetchar(event, this, ebusmain.e_esc, 0);
          if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
        }
      }
      else {
        I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
        if ( I_DARTIKEL.value(1) != 0.0 && ebusmain.__vgl(h_117, 4, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr)) ) {
          I_DARTIKEL.read(0, 1, 0, 1);
          if ( ebusmain.ok1 != 0 ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden. Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
            gotoMaske = 1 /*goto ausgang*/;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
          }
          if ( __macros(93, event) == -1 ) return -1 /*goto__return:*/;
          // The stock check only warns and does not stop the macro. For example, value(5) = 10 and
          // quantity 8 leave 2, which is below a value(7) of 5.
          if ( I_DARTIKEL.value(5) - h_118 < I_DARTIKEL.value(7) ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Mindest-Bestand wird unterschritten !"), null) == -1 ) return -1 /*goto__return:*/;
          }
        }
        if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
        // Macro 97 runs only while column 5 compares equal to the empty string.
        if ( ebusmain.__vgl(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5), 1, "") ) {
          if ( __macros(97, event) == -1 ) return -1 /*goto__return:*/;
        }
        if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
      }
    }
    else if ( h_100 == 4.0 ) {
      h_119 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4)));
      if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
    }
    else if ( h_100 == 5.0 ) {
    }
    else if ( h_100 == 6.0 ) {
      h_120 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6)));
      // Column 6 accepts only mainprog.h_67 or h_68. Any other value is replaced by h_67 when the
      // article's value(3) is 1 or no article number is given, and by h_68 otherwise.
      if ( h_120 == mainprog.h_67 || h_120 == mainprog.h_68 ) {
      }
      else {
        if ( ebusmain.__errmes(event, 1, ebus.getString("Nur") + ebusmain.__str(1, mainprog.h_67) + ebus.getString(" und") + ebusmain.__str(1, mainprog.h_68) + ebus.getString(" zul\u00e4ssig."), null) == -1 ) return -1 /*goto__return:*/;
        I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
        if ( I_DARTIKEL.value(1) != 0.0 ) {
          I_DARTIKEL.read(0, 1, 0, 1);
          if ( ebusmain.ok1 != 0 ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden. Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
            gotoMaske = 1 /*goto ausgang*/;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
          }
          if ( I_DARTIKEL.value(3) == 1 ) {
            h_120 = mainprog.h_67;
          }
          else {
            h_120 = mainprog.h_68;
          }
        }
        else {
          h_120 = mainprog.h_67;
        }
        // The corrected value is written back into column 6 before the jump, so the row never
        // keeps the rejected number.
        h_51 = EbusStatic.__noblank(0, ebusmain.__strnum(h_120, 6, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6, h_51);
        gotoMaske = 1 /*goto ausgang*/;
        fieldnr = -999;
        if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      }
      if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
        if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
      }
    }
    return 1;
  }

  private int __mac90(int event) {
    int mac_return = 0;
    int e_ret = 0;
    ebusmain.__ungetchar(event, this, ebusmain.e_esc, 0);
    if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
    return 1;
  }

  private int __mac91(int event) {
    int mac_return = 0;
    String t_r = "";
    int e_ret = 0;
    while ( true ) {
      // The current key bindings are saved in t_r and restored after the selection. The selection
      // list therefore does not inherit the row's function keys.
      t_r = ebusmain.__getmacros(onKey, 1);
      h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);
      ebusmain.__initialize(3);
      ebusmain.wy = 0;
      ebusmain.wx = 0;
      ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 85, "");
      int sel_ret = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 3, I_DARTIKEL, 1, 0, ebus.getString("Auswahl Artikel"), ebus.getString(";;Nr.;Bezeichnung"), 2, pnull, 1, 3, "@", 0, 0, 0, "-3,102,3;1,8;8,0");
      h_58 = sel_ret - 999;
      // __sel returned -999
      if ( sel_ret == 0 ) {
        gotoMaske = 1 /*goto ausgang*/;
        masknr = -1;
        return -1 /*break*/;
      }
      ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");
      h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, t_r, 1);
      // -1 from the selection means the list was empty. Any result other than 1 leaves the macro
      // without changing the row.
      if ( h_58 == -1 ) {
        if ( ebusmain.__errmes(event, 1, ebus.getString("Keine Artikel vorhanden."), null) == -1 ) return -1 /*goto__return:*/;
      }
      if ( h_58 != 1 ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
      // A refused article reopens the selection list instead of leaving, because of the continue.
      if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 1, ebus.getString("J")) ) {
        if ( __macros(92, event) == -1 ) return -1 /*goto__return:*/;
        continue;
      }
      h_57 = 1L;
      // A chosen article fills columns 1, 2 and 4 and marks the row changed via h_57. The amount
      // macros then run and the cursor moves to quantity field 3.
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1, ebusmain.__str(0, I_DARTIKEL.value(1)));
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2, EbusStatic.__noblank(1, I_DARTIKEL.feldwert[8]));
      h_49 = EbusStatic.__noblank(0, ebusmain.__strnum(I_DARTIKEL.value(2), 10, 2, ",", ".", 0, 1));
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4, h_49);
      if ( __macros(97, event) == -1 ) return -1 /*goto__return:*/;
      if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
      if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
      gotoMaske = 1 /*goto ausgang*/;
      fieldnr = 3;
      absolute_fieldnr = 3;
      if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      break;
    }
    return 1;
  }
    private double h_121;
    private long h_122;

    private void __maskVarInit() {
        // M-Felder
        m015_004 = "&OK";
        m015_005 = "&Abbrechen";
        m020_004 = "&OK";
        m020_005 = "&Abbrechen";
        m075_007 = "&Suchen";
        m075_008 = "&Abbrechen";
    }

    /**
     * The parameter receives unterprogNr from __macros, despite its name.
     */
    private int __mac92(int syncKey) 
    {
        int retcode = 0, o_retcode = 0;
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        // Button result shifted by 999; 0 here means the box returned -999
        int buttonret;
        h_101 = (buttonret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("Artikel ist gesperrt"), ebus.getString("Der Artikel ist gesperrt.;")+ EbusStatic.__noblank((int) 1, I_DARTIKEL.feldwert[10]), ebus.getString("&OK"), "1", ";", ebus.getString("ebusstop.gif"), 0, 1, 2, 1.1, 1.5, 25, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        // Setting gotoMaske 1 and masknr -1 reaches the caller only through the EbusMacroRetcode
        // built in starteMacro.
        if(buttonret == 0)
        {
            gotoMaske = 1;
            masknr = -1;
            return(-1);
        }
        int ret = 0;
        return(1);
    }

    private int __mac93(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        h_121 = I_DARTIKEL.value(2);
        h_49 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_121, 10, 2, ",", ".", 0, 1));
        // Writes h_49 into column 4 of the selected row, split by mainprog.h_53. __mac95 reads
        // that column back as h_119.
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4, h_49);
        return(1);
    }

    private int __mac94(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        // Column 6 takes h_67 when field 3 equals exactly 1, and h_68 for every other value,
        // including 0.
        if(I_DARTIKEL.value(3) == 1)
        {
            h_120 = mainprog.h_67;
        }
        else
        {
            h_120 = mainprog.h_68;
        }

        h_51 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_120, 6, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6, h_51);
        return(1);
    }

    private int __mac95(int unterprogNr) 
    {
        // Recomputes column 7 of the selected row from columns 3, 4 and 5, which __mac93, __mac97
        // and the user fill. The (int) casts truncate columns 3 and 5. A column 5 value of 100
        // gives 0, and anything above 100 gives a negative result.
        int retcode = 0, o_retcode = 0;
        h_118 = (int) ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3)));
        h_119 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4)));
        h_122 = (int) ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5)));
        // The discounted single value is rounded before it is multiplied by h_118, so the total is
        // h_118 times a rounded value, not a rounded product. Example: h_119 10.00 and h_122 15
        // give 8.50, and with h_118 4 the total is 34.00.
        h_46 = ebusmain.__ebround(-2, h_119 * (100 - h_122) / 100.0);
        h_46 = ebusmain.__ebround(-2, h_118 * h_46);
        h_52 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_46, 12, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 7, h_52);
        // Only row eb_sela is refreshed, so the new column 7 text is not shown until this call.
        ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
        return(1);
    }

    /**
     * Grows the list by one empty row. This happens only when the cursor is on the last row h_45,
     * that row is not blank, and h_45 is below 999, which caps h_45 at 999.
     */
    private int __mac96(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        if((long) ebusmain.eb_sela == h_45 && h_45 < 999)
        {
            if(ebusmain.__isspace(mainprog.h_44[(int) h_45]) == 0)
            {
                h_45 = (int) (h_45 + 1);
                mainprog.h_44[(int) h_45] = "";
                ebus.__selarfr((int) h_45, 0, -1, pnull);
            }
        }

        // The key sequence e_curu followed by e_ret is queued on every call, whether or not a row
        // was added.
        ebusmain.__ungetchar(unterprogNr, this, "" + ebusmain.e_curu + ebusmain.e_ret, 0);
        return(1);
    }

    private int __mac97(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        // A zero value leaves column 5 blank instead of writing the digit 0.
        if(I_DRECHKOP.value(8) == 0)
        {
            h_50 = "";
        }
        else
        {
            h_50 = ebusmain.__str((int) 0, I_DRECHKOP.value(8));
        }

        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5, h_50);
        return(1);
    }
    
    /**
     * The caller's onKey_changed and e_fenr are overridden only for this call and restored before
     * returning. An e_fenr of -1 in macData keeps the current window number.
     */
    public EbusMacroRetcode starteMacro(int prognr, EbusMacroData macData)
    {
    	boolean oldOnKey = ebusmain.onKey_changed;
    	int oldEfenr = ebusmain.e_fenr;
    	if(macData.e_fenr != -1)
    	{
    		ebusmain.e_fenr = macData.e_fenr;
    	}
        ebusmain.onKey_changed = false;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        masknr = 0;
        showIcons = false;
        int retkey = __macros(prognr, macData.syncKey);
        if(macData.do_display == 1)
        {
            __display_changed();
        }
        // The snapshot must be taken before gotoMaske, nextfield and endprog are reset below.
        // masknr is not reset, so it keeps its value until the next call.
        EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, retkey, endprog, gotoMaske, masknr, fieldnr, absolute_fieldnr, nextfield, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, endmenue, ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        // selrefresh is read and cleared under the same lock, so a refresh queued by another
        // thread goes into either this result or the next one.
        synchronized(ebus.selrefresh_sync)
        {
        	retcode.selrefresh = ebus.selrefresh;
        	ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = oldOnKey;
        ebusmain.e_fenr = oldEfenr;
        if(showIcons)
        {
        	ebusmain.__showOnKeyIcons();
        }
        return(retcode);
    }

    /**
     * An unknown prognr returns 1. Any exception is passed to ebus.exception and also returns 1,
     * so the caller cannot tell a failure from normal completion.
     */
    public int __macros(int prognr, int unterprognr)
    {
    	try
    	{
        switch(prognr)
        {
        	case 1: return(__mac1(unterprognr));
            case 2: return(__mac2(unterprognr));
            case 3: return(__mac3(unterprognr));
            case 4: return(__mac4(unterprognr));
            case 5: return(__mac5(unterprognr));
            case 6: return(__mac6(unterprognr));
            case 7: return(__mac7(unterprognr));
            case 8: return(__mac8(unterprognr));
            case 9: return(__mac9(unterprognr));
            case 10: return(__mac10(unterprognr));
            case 11: return(__mac11(unterprognr));
            case 12: return(__mac12(unterprognr));
            case 13: return(__mac13(unterprognr));
            case 14: return(__mac14(unterprognr));
            case 15: return(__mac15(unterprognr));
            case 16: return(__mac16(unterprognr));
            case 17: return(__mac17(unterprognr));
            case 18: return(__mac18(unterprognr));
            case 19: return(__mac19(unterprognr));
            case 20: return(__mac20(unterprognr));
            case 21: return(__mac21(unterprognr));
            case 22: return(__mac22(unterprognr));
            case 23: return(__mac23(unterprognr));
            case 24: return(__mac24(unterprognr));
            case 25: return(__mac25(unterprognr));
            case 26: return(__mac26(unterprognr));
            case 27: return(__mac27(unterprognr));
            case 28: return(__mac28(unterprognr));
            case 29: return(__mac29(unterprognr));
            case 30: return(__mac30(unterprognr));
            case 31: return(__mac31(unterprognr));
            case 32: return(__mac32(unterprognr));
            case 33: return(__mac33(unterprognr));
            case 34: return(__mac34(unterprognr));
            case 35: return(__mac35(unterprognr));
            case 36: return(__mac36(unterprognr));
            case 37: return(__mac37(unterprognr));
            case 38: return(__mac38(unterprognr));
            case 39: return(__mac39(unterprognr));
            case 40: return(__mac40(unterprognr));
            case 41: return(__mac41(unterprognr));
            case 42: return(__mac42(unterprognr));
            case 43: return(__mac43(unterprognr));
            case 44: return(__mac44(unterprognr));
            case 45: return(__mac45(unterprognr));
            case 46: return(__mac46(unterprognr));
            case 47: return(__mac47(unterprognr));
            case 48: return(__mac48(unterprognr));
            case 49: return(__mac49(unterprognr));
            case 50: return(__mac50(unterprognr));
            case 51: return(__mac51(unterprognr));
            case 52: return(__mac52(unterprognr));
            case 53: return(__mac53(unterprognr));
            case 54: return(__mac54(unterprognr));
            case 55: return(__mac55(unterprognr));
            case 56: return(__mac56(unterprognr));
            case 57: return(__mac57(unterprognr));
            case 58: return(__mac58(unterprognr));
            case 59: return(__mac59(unterprognr));
            case 60: return(__mac60(unterprognr));
            case 61: return(__mac61(unterprognr));
            case 62: return(__mac62(unterprognr));
            case 63: return(__mac63(unterprognr));
            case 64: return(__mac64(unterprognr));
            case 65: return(__mac65(unterprognr));
            case 66: return(__mac66(unterprognr));
            case 67: return(__mac67(unterprognr));
            case 68: return(__mac68(unterprognr));
            case 69: return(__mac69(unterprognr));
            case 70: return(__mac70(unterprognr));
            case 71: return(__mac71(unterprognr));
            case 72: return(__mac72(unterprognr));
            case 73: return(__mac73(unterprognr));
            case 74: return(__mac74(unterprognr));
            case 75: return(__mac75(unterprognr));
            case 76: return(__mac76(unterprognr));
            case 77: return(__mac77(unterprognr));
            case 78: return(__mac78(unterprognr));
            case 79: return(__mac79(unterprognr));
            case 80: return(__mac80(unterprognr));
            case 81: return(__mac81(unterprognr));
            case 82: return(__mac82(unterprognr));
            case 83: return(__mac83(unterprognr));
            case 84: return(__mac84(unterprognr));
            case 85: return(__mac85(unterprognr));
            case 86: return(__mac86(unterprognr));
            case 87: return(__mac87(unterprognr));
            case 88: return(__mac88(unterprognr));
            case 89: return(__mac89(unterprognr));
            case 90: return(__mac90(unterprognr));
            case 91: return(__mac91(unterprognr));
            case 92: return(__mac92(unterprognr));
            case 93: return(__mac93(unterprognr));
            case 94: return(__mac94(unterprognr));
            case 95: return(__mac95(unterprognr));
            case 96: return(__mac96(unterprognr));
            case 97: return(__mac97(unterprognr));
            default: return(1);            
        }
        }
        catch(Exception e)
        {
        	ebus.exception(e);
        	return(1);
        }
    }

    /**
     * feldMaskennr is a ";"-separated list of field numbers, each set to "". Integer.decode also
     * accepts "0x" hex and reads a leading 0 as octal, so "010" clears field 8. An entry that
     * fails to parse, or whose __setValue throws, is skipped silently.
     */
    public void __fclear(int unterprogNr, String feldMaskennr)
    {
        int count;
        count = EbusStatic.__instcount(feldMaskennr, ";");
        for(int i = 1; i <= count; i++)
        {
            try
            {
                int feldnr = Integer.decode(EbusStatic.substr(feldMaskennr, ";", i)).intValue();
                __setValue(unterprogNr, feldnr, "");
            }
            catch(Exception e)
            {
            }
        }
    }

    private void __gdinit1()
    {
    // Indexfile DRECHKOP
        I_DRECHKOP = new EbusIndexFile(1, ebusmain, "DRECHKOP", 13, 4, false, false, 1379, 1, true, 0, "1111");
        ebusmain.indexFiles.add(I_DRECHKOP);
            I_DRECHKOP.add("NR", "N", 6, 0);
            I_DRECHKOP.add("KUNDEN.NR", "N", 6, 0);
            I_DRECHKOP.add("DATUM", "D", 8, 0);
            I_DRECHKOP.add("BESTELL.KZ$", "A", 35, 0);
            I_DRECHKOP.add("ZAHLMODUS$", "A", 1, 0);
            I_DRECHKOP.add("UST.PFLICHTIG$", "A", 1, 0);
            I_DRECHKOP.add("PORTO.BETRAG", "N", 6, 2);
            I_DRECHKOP.add("RABATT", "N", 2, 0);
            I_DRECHKOP.add("PORTO$", "A", 1, 0);
            I_DRECHKOP.add("SCHLUSSTEXT$", "A", 800, 0);
            I_DRECHKOP.add("BEARBEITER$", "A", 5, 0);
            I_DRECHKOP.add("INFO$", "A", 500, 0);
            I_DRECHKOP.add("SUMME.GRAMM", "N", 8, 0);
        I_DRECHKOP.initialize();
        I_DRECHKOP.addKey(0, 'N', 6, "1");
        // Key field lists use 1-based field positions, and the key length is the sum of their
        // widths. "3,1" is DATUM 8 plus NR 6, giving 14.
        I_DRECHKOP.addKey(1, 'N', 14, "3,1");
        I_DRECHKOP.addKey(2, 'N', 6, "1");
        I_DRECHKOP.addKey(3, 'N', 14, "2,3");
    }

    private void __gdinit2()
    {
    // Indexfile DKUNDEN
        I_DKUNDEN = new EbusIndexFile(2, ebusmain, "DKUNDEN", 22, 6, false, false, 521, 1, true, 0, "122221");
        ebusmain.indexFiles.add(I_DKUNDEN);
            I_DKUNDEN.add("NR", "N", 6, 0);
            I_DKUNDEN.add("ANREDE$", "A", 30, 0);
            I_DKUNDEN.add("NAME1$", "A", 30, 0);
            I_DKUNDEN.add("NAME2$", "A", 30, 0);
            I_DKUNDEN.add("AUSLAND$", "A", 3, 0);
            I_DKUNDEN.add("RABATT", "N", 2, 0);
            I_DKUNDEN.add("ZAHLMODUS$", "A", 1, 0);
            I_DKUNDEN.add("LETZTES.BESTELLDATUM", "D", 8, 0);
            I_DKUNDEN.add("GESAMTE.BESTELLSUMME", "N", 9, 2);
            I_DKUNDEN.add("HINWEIS.TEXT$", "A", 40, 0);
            I_DKUNDEN.add("PLZ$", "A", 5, 0);
            I_DKUNDEN.add("ORT$", "A", 30, 0);
            I_DKUNDEN.add("STRASSE$", "A", 30, 0);
            I_DKUNDEN.add("UST.PFLICHTIG$", "A", 1, 0);
            I_DKUNDEN.add("IDENT.NR$", "A", 15, 0);
            I_DKUNDEN.add("TELEFON$", "A", 20, 0);
            I_DKUNDEN.add("FAX$", "A", 20, 0);
            I_DKUNDEN.add("INFO.1$", "A", 60, 0);
            I_DKUNDEN.add("INFO.2$", "A", 60, 0);
            I_DKUNDEN.add("INFO.3$", "A", 60, 0);
            I_DKUNDEN.add("INFO.4$", "A", 60, 0);
            I_DKUNDEN.add("VORKASSE$", "A", 1, 0);
        I_DKUNDEN.initialize();
        I_DKUNDEN.addKey(0, 'X', 6, "1");
        I_DKUNDEN.addKey(1, 'N', 60, "3,4");
        // "11,3" is PLZ$ 5 plus NAME1$ 30, giving 35.
        I_DKUNDEN.addKey(2, 'N', 35, "11,3");
        I_DKUNDEN.addKey(3, 'N', 30, "3");
        I_DKUNDEN.addKey(4, 'N', 35, "11,13");
        I_DKUNDEN.addKey(5, 'N', 8, "8");
    }

    private void __gdinit3()
    {
    // Indexfile DARTIKEL
        I_DARTIKEL = new EbusIndexFile(3, ebusmain, "DARTIKEL", 10, 2, false, false, 98, 1, true, 0, "12");
        ebusmain.indexFiles.add(I_DARTIKEL);
            I_DARTIKEL.add("NR", "N", 8, 0);
            I_DARTIKEL.add("VERKAUFS.PREIS", "N", 6, 2);
            I_DARTIKEL.add("MWST", "N", 1, 0);
            I_DARTIKEL.add("GEWICHT", "N", 4, 0);
            I_DARTIKEL.add("LAGERBESTAND", "N", 6, 0);
            I_DARTIKEL.add("VERKAUFT.GESAMT", "N", 6, 0);
            I_DARTIKEL.add("MINDESTBESTAND", "N", 6, 0);
            I_DARTIKEL.add("BEZEICHNUNG$", "A", 30, 0);
            I_DARTIKEL.add("GESPERRT$", "A", 1, 0);
            I_DARTIKEL.add("GESPERRT.GRUND$", "A", 30, 0);
        I_DARTIKEL.initialize();
        I_DARTIKEL.addKey(0, 'J', 8, "1");
        I_DARTIKEL.addKey(1, 'N', 30, "8");
    }

    private void __gdinit4()
    {
    // Indexfile DRECHPOS
        I_DRECHPOS = new EbusIndexFile(4, ebusmain, "DRECHPOS", 8, 3, false, false, 65, 1, true, 0, "111");
        ebusmain.indexFiles.add(I_DRECHPOS);
            I_DRECHPOS.add("NR", "N", 6, 0);
            I_DRECHPOS.add("LFD.NR", "N", 3, 0);
            I_DRECHPOS.add("ARTIKEL.NR", "N", 8, 0);
            I_DRECHPOS.add("ANZAHL", "N", 6, 0);
            I_DRECHPOS.add("RABATT", "N", 2, 0);
            I_DRECHPOS.add("EINZEL.PREIS", "N", 6, 2);
            I_DRECHPOS.add("MWST", "N", 4, 2);
            I_DRECHPOS.add("TEXT$", "A", 30, 0);
        I_DRECHPOS.initialize();
        // "1,2" is NR 6 plus LFD.NR 3, giving 9. "3,1,2" is 8 + 6 + 3, giving 17.
        I_DRECHPOS.addKey(0, 'N', 9, "1,2");
        I_DRECHPOS.addKey(1, 'N', 14, "1,3");
        I_DRECHPOS.addKey(2, 'N', 17, "3,1,2");
    }

    private void __gdinit5()
    {
    // Indexfile DPARAM
        I_DPARAM = new EbusIndexFile(5, ebusmain, "DPARAM", 23, 1, false, false, 95, 1, true, 0, "1");
        ebusmain.indexFiles.add(I_DPARAM);
            I_DPARAM.add("NR", "N", 3, 0);
            I_DPARAM.add("RECHNUNGS.NUMMER", "N", 6, 0);
            I_DPARAM.add("NAECHSTE.KUNDEN.NR", "N", 6, 0);
            I_DPARAM.add("MWST.1", "N", 4, 2);
            I_DPARAM.add("MWST.2", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.500", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.1000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.2000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.5000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.6000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.7000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.8000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.9000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.10000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.12000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.14000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.16000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.18000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.20000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.25000", "N", 4, 2);
            I_DPARAM.add("PORTO.UEBER.25000", "N", 4, 2);
            I_DPARAM.add("PORTO.VERPACKUNG", "N", 4, 2);
            I_DPARAM.add("PORTO.PAECKCHEN", "N", 4, 2);
        I_DPARAM.initialize();
        I_DPARAM.addKey(0, ' ', 3, "1");
    }

    private void __gdinit6()
    {
    // Indexfile DSCHLUSS
        I_DSCHLUSS = new EbusIndexFile(6, ebusmain, "DSCHLUSS", 3, 2, false, false, 846, 1, true, 0, "12");
        ebusmain.indexFiles.add(I_DSCHLUSS);
            I_DSCHLUSS.add("NR", "N", 6, 0);
            I_DSCHLUSS.add("BEZEICHNUNG$", "A", 40, 0);
            I_DSCHLUSS.add("TEXT$", "A", 800, 0);
        I_DSCHLUSS.initialize();
        I_DSCHLUSS.addKey(0, 'N', 6, "1");
        I_DSCHLUSS.addKey(1, 'N', 40, "2");
    }

    /**
     * The files are appended to ebusmain.indexFiles in the same order as their first constructor
     * argument, 1 to 6.
     */
    private void __gdinit()
    {
        __gdinit1();
        __gdinit2();
        __gdinit3();
        __gdinit4();
        __gdinit5();
        __gdinit6();
    }

    private void progInit()
    {
        ebusmain.maximized = 0;
        ebusmain.standardOnKey[0] = 22;
        ebusmain.standardOnKey[1] = 3;
        ebusmain.standardOnKey[2] = 4;
        ebusmain.standardOnKey[3] = 5;
        ebusmain.standardOnKey[4] = 6;
        ebusmain.standardOnKey[5] = 7;
        ebusmain.standardOnKey[6] = 21;
        ebusmain.standardOnKey[7] = 12;
    }

    public String getOnKeyMacros()
    {
        return(ebusmain.__getmacros(onKey, 0));
    }

    public void setOnKeyMacros(String keyMacro)
    {
        ebusmain.__putmacros(0, this, onKey, unterprogNr, keyMacro, 0);
    }

    public String getOnKeyHelptext(int keyNummer)
    {
        return(onKey[keyNummer].helptext);
    }

    /**
     * Returns a new EbusOnEventData built from the three values, so changing it does not touch
     * ebusmain.onEvent. It returns null for an event that is not set.
     */
    public EbusOnEventData getOnEventMacro(int eventNr)
    {
        if(ebusmain.onEvent[eventNr] == null)
        {
            return(null);
        }
        else
        {
            return(new EbusOnEventData(ebusmain.onEvent[eventNr].unterprogNr, ebusmain.onEvent[eventNr].macroNummer, ebusmain.onEvent[eventNr].ebusSubProgNr));
        }
    }

    /**
     * An event with no entry in onEvent is ignored. No entry is created for it.
     */
    public void setOnEventMacro(int eventNr, int macroNummer)
    {
    	if(ebusmain.onEvent[eventNr] != null)
    	{
    		ebusmain.onEvent[eventNr].macroNummer = macroNummer;
    	}
    }


  public int getExitCode() { return exitcode; }
  public void setExitCode(int code) { exitcode=code; }

  /**
   * Every numeric variable comes back boxed as a Double, including the long ones, so callers never
   * receive a Long. A long above 2^53 loses precision: 9007199254740993 comes back as
   * 9007199254740992.0. Array variables return the array itself, so changes made through it affect
   * the stored data. Unknown numbers return null.
   */
  public Object getVar(int varnr)
  {
    switch (varnr) {
      case 1: return new Double((double)h_1); 
      case 2: return h_2; 
      case 3: return h_3; 
      case 4: return h_4; 
      case 5: return h_5; 
      case 6: return h_6; 
      case 7: return h_7; 
      case 8: return new Double((double)h_8); 
      case 9: return new Double((double)h_9); 
      case 10: return new Double((double)h_10); 
      case 11: return h_11; 
      case 12: return new Double((double)h_12); 
      case 13: return new Double((double)h_13); 
      case 14: return h_14; 
      case 15: return h_15; 
      case 16: return h_16; 
      case 17: return h_17; 
      case 18: return h_18; 
      case 19: return h_19; 
      case 20: return h_20; 
      case 21: return h_21; 
      case 22: return h_22; 
      case 23: return h_23; 
      case 24: return h_24; 
      // The long cases from here on are widened to double on return and arrive in setVar as
      // Integer, so a value outside the int range cannot be set through setVar.
      case 25: return new Double((double)h_25); 
      case 26: return new Double((double)h_26); 
      case 27: return h_27; 
      case 28: return h_28; 
      case 29: return h_29; 
      case 30: return h_30; 
      case 31: return h_31; 
      case 32: return h_32; 
      case 33: return h_33; 
      case 34: return new Double((double)h_34); 
      case 35: return new Double((double)h_35); 
      case 36: return new Double((double)h_36); 
      case 37: return new Double((double)h_37); 
      case 38: return new Double((double)h_38); 
      case 39: return new Double((double)h_39); 
      case 40: return new Double((double)h_40); 
      case 41: return new Double((double)h_41); 
      case 42: return new Double((double)h_42); 
      case 43: return h_43; 
      // Cases 44, 53, 55, 67 to 73 read from mainprog instead of this instance and throw
      // NullPointerException when mainprog is null.
      case 44: return mainprog.h_44; 
      case 45: return new Double((double)h_45); 
      case 46: return new Double((double)h_46); 
      case 47: return h_47; 
      case 48: return h_48; 
      case 49: return h_49; 
      case 50: return h_50; 
      case 51: return h_51; 
      case 52: return h_52; 
      case 53: return mainprog.h_53; 
      case 54: return new Double((double)h_54); 
      case 55: return new Double((double)mainprog.h_55); 
      case 56: return new Double((double)h_56); 
      case 57: return new Double((double)h_57); 
      case 58: return new Double((double)h_58); 
      case 59: return new Double((double)h_59); 
      case 60: return new Double((double)h_60); 
      case 61: return new Double((double)h_61); 
      case 62: return h_62; 
      case 63: return h_63; 
      case 64: return h_64; 
      case 65: return h_65; 
      case 66: return h_66; 
      case 67: return new Double((double)mainprog.h_67); 
      case 68: return new Double((double)mainprog.h_68); 
      case 69: return new Double((double)mainprog.h_69); 
      case 70: return mainprog.h_70; 
      case 71: return new Double((double)mainprog.h_71); 
      case 72: return mainprog.h_72; 
      case 73: return mainprog.h_73; 
      case 74: return h_74; 
      case 75: return h_75; 
      case 76: return h_76; 
      case 77: return h_77; 
      case 78: return new Double((double)h_78); 
      case 79: return h_79; 
      case 80: return new Double((double)h_80); 
      case 81: return new Double((double)h_81); 
      case 82: return new Double((double)h_82); 
      case 83: return new Double((double)h_83); 
      case 84: return new Double((double)h_84); 
      case 85: return new Double((double)h_85); 
      case 86: return h_86; 
      case 87: return new Double((double)h_87); 
      case 88: return new Double((double)h_88); 
      case 89: return new Double((double)h_89); 
      case 90: return h_90; 
      case 91: return h_91; 
      case 92: return h_92; 
      case 93: return h_93; 
      case 94: return h_94; 
      case 95: return new Double((double)h_95); 
      case 96: return new Double((double)h_96); 
      case 97: return new Double((double)h_97); 
      case 98: return new Double((double)h_98); 
      case 99: return h_99; 
      case 100: return new Double((double)h_100); 
      case 101: return new Double((double)h_101); 
      case 102: return h_102; 
      case 103: return h_103; 
      case 104: return h_104; 
      case 105: return new Double((double)h_105); 
      case 106: return new Double((double)h_106); 
      case 107: return new Double((double)h_107); 
      case 108: return new Double((double)h_108); 
      case 109: return h_109; 
      case 110: return h_110; 
      case 111: return h_111; 
      case 112: return h_112; 
      case 113: return new Double((double)h_113); 
      case 114: return new Double((double)h_114); 
      case 115: return h_115; 
      case 116: return h_116; 
      case 117: return h_117; 
      case 118: return new Double((double)h_118); 
      case 119: return new Double((double)h_119); 
      case 120: return new Double((double)h_120); 
      case 121: return new Double((double)h_121); 
      case 122: return new Double((double)h_122); 
      default: return null;
    }
  }

  /**
   * No integer-array variable is defined, so every call returns without effect.
   */
  public void setIntArray(int varnr, int index, long value)
  {
    switch (varnr) {
      default: return;
    }
  }

  /**
   * Only variables 75 and 76 are writable here. The index must lie in 0 to 5000, otherwise
   * ArrayIndexOutOfBoundsException is thrown. Other numbers are ignored.
   */
  public void setDoubleArray(int varnr, int index, double value)
  {
    switch (varnr) {
      case 75: h_75[index] = value; return; 
      case 76: h_76[index] = value; return; 
      default: return;
    }
  }

  /**
   * Index -1 returns the whole array. Any other index returns a new two-element array with an
   * empty string in slot 0 and the element in slot 1, so callers read result[1]. An index outside
   * the array throws ArrayIndexOutOfBoundsException. Numbers -2 and -1 return varNames and
   * macroNames.
   */
  public String[] getStringArray(int varnr, int index)
  {
    switch (varnr) {
      case -2: return varNames; 
      case -1: return macroNames; 
      case 44: if (index == -1) return mainprog.h_44; else  {  String data[] = { "", mainprog.h_44[index] }; return data; } 
      case 70: if (index == -1) return mainprog.h_70; else  {  String data[] = { "", mainprog.h_70[index] }; return data; } 
      case 73: if (index == -1) return mainprog.h_73; else  {  String data[] = { "", mainprog.h_73[index] }; return data; } 
      case 74: if (index == -1) return h_74; else   {  String data[] = { "", h_74[index] }; return data; } 
      default: return null;
    }
  }

  /**
   * With index -1, values are copied from position 0 up to the shorter of the two lengths. For
   * example, 3 values into h_70 replace entries 0 to 2 and leave 3 to 100 unchanged, and 150
   * values keep only the first 101. Any other index stores only values[0], so values must hold at
   * least one element.
   */
  public void setStringArray(int varnr, String values[], int index)
  {
    switch (varnr) {
      case 44: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_44.length) mainprog.h_44[i] = values[i]; } else mainprog.h_44[index] = values[0]; return; } 
      case 70: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_70.length) mainprog.h_70[i] = values[i]; } else mainprog.h_70[index] = values[0]; return; } 
      case 73: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_73.length) mainprog.h_73[i] = values[i]; } else mainprog.h_73[index] = values[0]; return; } 
      case 74: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < h_74.length) h_74[i] = values[i]; } else h_74[index] = values[0]; return; } 
      default: return;
    }
  }

  /**
   * Returns null for any number other than 75 and 76, so callers must check before unboxing.
   */
  public Double getDoubleArray(int varnr, int index)
  {
    switch (varnr) {
      case 75: return new Double(h_75[index]); 
      case 76: return new Double(h_76[index]); 
      default: return null;
    }
  }

  /**
   * Callers must pass the boxed type each number expects. Double variables take a String that
   * ebus.__atodVal parses. Long variables take an Integer widened with longValue. String variables
   * take a String. A Long or Double passed where a String or Integer is expected throws
   * ClassCastException. Unknown numbers, and the array numbers 44, 70 and 73 to 76, fall to
   * default and are ignored.
   */
  public void setVar(int varnr, Object val)
  {
    switch (varnr) {
      // Numbers -1 and 0 write to ebus rather than to a field of this class, and every double case
      // also calls into ebus, so ebus must be set before setVar is used.
      case -1: ebus.seledit_wert = (String)val; break; 
      case 0: ebus.seledit_taste = (String)val; break; 
      case 1: h_1 = ebus.__atodVal((String)val); break; 
      case 2: h_2 = (String)val; break; 
      case 3: h_3 = (String)val; break; 
      case 4: h_4 = (String)val; break; 
      case 5: h_5 = (String)val; break; 
      case 6: h_6 = (String)val; break; 
      case 7: h_7 = (String)val; break; 
      case 8: h_8 = ebus.__atodVal((String)val); break; 
      case 9: h_9 = ebus.__atodVal((String)val); break; 
      case 10: h_10 = ebus.__atodVal((String)val); break; 
      case 11: h_11 = (String)val; break; 
      case 12: h_12 = ebus.__atodVal((String)val); break; 
      case 13: h_13 = ebus.__atodVal((String)val); break; 
      case 14: h_14 = (String)val; break; 
      case 15: h_15 = (String)val; break; 
      case 16: h_16 = (String)val; break; 
      case 17: h_17 = (String)val; break; 
      case 18: h_18 = (String)val; break; 
      case 19: h_19 = (String)val; break; 
      case 20: h_20 = (String)val; break; 
      case 21: h_21 = (String)val; break; 
      case 22: h_22 = (String)val; break; 
      case 23: h_23 = (String)val; break; 
      case 24: h_24 = (String)val; break; 
      case 25: h_25 = ebus.__atodVal((String)val); break; 
      case 26: h_26 = ebus.__atodVal((String)val); break; 
      case 27: h_27 = (String)val; break; 
      case 28: h_28 = (String)val; break; 
      case 29: h_29 = (String)val; break; 
      case 30: h_30 = (String)val; break; 
      case 31: h_31 = (String)val; break; 
      case 32: h_32 = (String)val; break; 
      case 33: h_33 = (String)val; break; 
      case 34: h_34 = ebus.__atodVal((String)val); break; 
      case 35: h_35 = ebus.__atodVal((String)val); break; 
      case 36: h_36 = ebus.__atodVal((String)val); break; 
      case 37: h_37 = ebus.__atodVal((String)val); break; 
      case 38: h_38 = ebus.__atodVal((String)val); break; 
      case 39: h_39 = ebus.__atodVal((String)val); break; 
      case 40: h_40 = ((Integer)val).longValue(); break; 
      case 41: h_41 = ((Integer)val).longValue(); break; 
      case 42: h_42 = ((Integer)val).longValue(); break; 
      case 43: h_43 = (String)val; break; 
      case 45: h_45 = ((Integer)val).longValue(); break; 
      case 46: h_46 = ebus.__atodVal((String)val); break; 
      case 47: h_47 = (String)val; break; 
      case 48: h_48 = (String)val; break; 
      case 49: h_49 = (String)val; break; 
      case 50: h_50 = (String)val; break; 
      case 51: h_51 = (String)val; break; 
      case 52: h_52 = (String)val; break; 
      // Variables 53, 55, 67 to 69, 71 and 72 are written on mainprog, not on this instance, so
      // mainprog must be non-null before these cases run.
      case 53: mainprog.h_53 = (String)val; break; 
      case 54: h_54 = ebus.__atodVal((String)val); break; 
      case 55: mainprog.h_55 = ((Integer)val).longValue(); break; 
      case 56: h_56 = ((Integer)val).longValue(); break; 
      case 57: h_57 = ((Integer)val).longValue(); break; 
      case 58: h_58 = ((Integer)val).longValue(); break; 
      case 59: h_59 = ((Integer)val).longValue(); break; 
      case 60: h_60 = ((Integer)val).longValue(); break; 
      case 61: h_61 = ebus.__atodVal((String)val); break; 
      case 62: h_62 = (String)val; break; 
      case 63: h_63 = (String)val; break; 
      case 64: h_64 = (String)val; break; 
      case 65: h_65 = (String)val; break; 
      case 66: h_66 = (String)val; break; 
      case 67: mainprog.h_67 = ebus.__atodVal((String)val); break; 
      case 68: mainprog.h_68 = ebus.__atodVal((String)val); break; 
      case 69: mainprog.h_69 = ((Integer)val).longValue(); break; 
      case 71: mainprog.h_71 = ((Integer)val).longValue(); break; 
      case 72: mainprog.h_72 = (String)val; break; 
      case 77: h_77 = (String)val; break; 
      case 78: h_78 = ((Integer)val).longValue(); break; 
      case 79: h_79 = (String)val; break; 
      case 80: h_80 = ((Integer)val).longValue(); break; 
      case 81: h_81 = ((Integer)val).longValue(); break; 
      case 82: h_82 = ebus.__atodVal((String)val); break; 
      case 83: h_83 = ebus.__atodVal((String)val); break; 
      case 84: h_84 = ((Integer)val).longValue(); break; 
      case 85: h_85 = ((Integer)val).longValue(); break; 
      case 86: h_86 = (String)val; break; 
      case 87: h_87 = ((Integer)val).longValue(); break; 
      case 88: h_88 = ((Integer)val).longValue(); break; 
      case 89: h_89 = ((Integer)val).longValue(); break; 
      case 90: h_90 = (String)val; break; 
      case 91: h_91 = (String)val; break; 
      case 92: h_92 = (String)val; break; 
      case 93: h_93 = (String)val; break; 
      case 94: h_94 = (String)val; break; 
      case 95: h_95 = ebus.__atodVal((String)val); break; 
      case 96: h_96 = ebus.__atodVal((String)val); break; 
      case 97: h_97 = ebus.__atodVal((String)val); break; 
      case 98: h_98 = ebus.__atodVal((String)val); break; 
      case 99: h_99 = (String)val; break; 
      case 100: h_100 = ebus.__atodVal((String)val); break; 
      case 101: h_101 = ((Integer)val).longValue(); break; 
      case 102: h_102 = (String)val; break; 
      case 103: h_103 = (String)val; break; 
      case 104: h_104 = (String)val; break; 
      case 105: h_105 = ebus.__atodVal((String)val); break; 
      case 106: h_106 = ((Integer)val).longValue(); break; 
      case 107: h_107 = ebus.__atodVal((String)val); break; 
      case 108: h_108 = ebus.__atodVal((String)val); break; 
      case 109: h_109 = (String)val; break; 
      case 110: h_110 = (String)val; break; 
      case 111: h_111 = (String)val; break; 
      case 112: h_112 = (String)val; break; 
      case 113: h_113 = ((Integer)val).longValue(); break; 
      case 114: h_114 = ebus.__atodVal((String)val); break; 
      case 115: h_115 = (String)val; break; 
      case 116: h_116 = (String)val; break; 
      case 117: h_117 = (String)val; break; 
      case 118: h_118 = ((Integer)val).longValue(); break; 
      case 119: h_119 = ebus.__atodVal((String)val); break; 
      case 120: h_120 = ebus.__atodVal((String)val); break; 
      case 121: h_121 = ebus.__atodVal((String)val); break; 
      case 122: h_122 = ((Integer)val).longValue(); break; 
      default: return;
    }
  }
  private String    h_14 = "";
  public double    h_67 = 0.0D;
  public double    h_68 = 0.0D;
  public long      h_69 = 0;
  /**
   * Reached through mainprog. It holds 101 entries, indexes 0 to 100.
   */
  public String[] h_70 = EbusStatic.dimString(101); /* dim */
  public long      h_71 = 0;
  public String    h_72 = "";
  /**
   * Reached through mainprog. It holds 101 entries, indexes 0 to 100.
   */
  public String[] h_73 = EbusStatic.dimString(101); /* dim */
  /**
   * Unlike 44, 70 and 73, this array is read on this instance, not through mainprog. It holds 5001
   * entries, indexes 0 to 5000.
   */
  private String[] h_74 = EbusStatic.dimString(5001); /* dim */
  /**
   * h_75 and h_76 both hold 5001 entries starting at 0.0, indexes 0 to 5000, the same bound as
   * h_74.
   */
  private double[]  h_75 = new double[5001]; /* dim */
  private double[]  h_76 = new double[5001];
  
  private int[] source_mnr = { 0,5,10,15,20,75 };
   /**
    * A macro's number is its position in this array. Inserting, removing or reordering an entry
    * therefore shifts the number of every entry after it. Names are kept exactly as written,
    * including the entries without the common prefix.
    */
   public String[] macroNames = { "", // Index 0 wird nicht benützt!
                                 "PFAKTURA.VOR.RECHNUNGS.DATUM", 
                                 "PFAKTURA.RECHNUNGS.DATUM", 
                                 "PFAKTURA.FELDANSPRUNG", 
                                 "PFAKTURA.NACH.BEARBEITER", 
                                 "PFAKTURA.NACH.DRUCKER", 
                                 "PFAKTURA.NACH.PREVIEW", 
                                 "PFAKTURA.VOR.RENR", 
                                 "PFAKTURA.NACH.RENR", 
                                 "PFAKTURA.VOR.BESTELL.KZ", 
                                 "PFAKTURA.VOR.KUNDEN.NR",
                                 "PFAKTURA.NACH.KUNDEN.NR", 
                                 "PFAKTURA.VOR.RABATT", 
                                 "PFAKTURA.VOR.ZAHLUNGSMODUS", 
                                 "PFAKTURA.VOR.PORTO", 
                                 "PFAKTURA.VOR.SCHLUSSTEXT",
                                 "PFAKTURA.NACH.SCHLUSSTEXT", 
                                 "PFAKTURA.BUTTON.WIEDERHOLUNGS.DR", 
                                 "PFAKTURA.LOESCHEN.RECHNUNG", 
                                 "PFAKTURA.15.OK", 
                                 "ENDPROG", 
                                 "PFAKTURA.20.OK", 
                                 "PFAKTURA.75.VOR.ARTIKEL", 
                                 "PFAKTURA.75.NACH.ARTIKEL",
                                 "PFAKTURA.75.VOR.KUNDE", 
                                 "PFAKTURA.75.NACH.KUNDE", 
                                 "PFAKTURA.SUCHEN", 
                                 "PFAKTURA.INIT", 
                                 "PFAKTURA.INIT.2", 
                                 "PFAKTURA.MENUE.SAA", 
                                 "PFAKTURA.MASKE.10",
                                 "PFAKTURA.NEUE.SEITE", 
                                 "PFAKTURA.REP.100.NAME", 
                                 "PFAKTURA.REP.100.IDENT.NR", 
                                 "PFAKTURA.REP.100.KUNDEN.NR", 
                                 "PFAKTURA.REP.100.RECHNUNGS.NR", 
                                 "PFAKTURA.REP.100.RECHNUNGS.DATUM",
                                 "PFAKTURA.REP.100.DATEN", 
                                 "PFAKTURA.REP.100.EINZEL.PREIS", 
                                 "PFAKTURA.REP.100.NETTO.PREIS", 
                                 "PFAKTURA.REP.100.GESAMT.PREIS", 
                                 "PFAKTURA.REP.100.ZUSATZ.TEXT",
                                 "PFAKTURA.REP.100.FUSS", 
                                 "PFAKTURA.REP.FUSS.PORTO", 
                                 "PFAKTURA.REP.FUSS.MWST1", 
                                 "PFAKTURA.REP.FUSS.MWST2", 
                                 "PFAKTURA.RECHNUNG.PRUEFEN.AEND",
                                 "PFAKTURA.PRUEFEN.AENDERUNG", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F1", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F2", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F3", 
                                 "PFAKTURA.RECHNUNGS.SUMMEN",
                                 "PFAKTURA.RECHKOPF.FELDER", 
                                 "PFAKTURA.ON.ESC", 
                                 "PFAKTURA.FELDANSPRUNG.2", 
                                 "PFAKTURA.AUSWAHL.KUNDEN", 
                                 "PFAKTURA.AUSWAHL.KUNDEN2",
                                 "PFAKTURA.AUSWAHL.KUNDEN.F4", 
                                 "PFAKTURA.STAMMDATEN.KUNDEN", 
                                 "PFAKTURA.AUSWAHL.SCHLUSSTEXTE", 
                                 "PFAKTURA.HOLEN.RECHNUNGS.NR", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG",
                                 "PFAKTURA.DRUCKEN", 
                                 "PFAKTURA.BERECHNEN.RECHNUNGS.SUM", 
                                 "PFAKTURA.75.AUSWAHL.ARTIKEL", 
                                 "PFAKTURA.75.AUSWAHL.KUNDEN", 
                                 "PFAKTURA.75.AUSWAHL.KUNDEN2",
                                 "PFAKTURA.SUCHEN.ON.SELECT", 
                                 "FAKTURA.FN.NR", 
                                 "PFAKTURA.MENUE.SAA.KEY", 
                                 "PFAKTURA.SELECTA.ON.MENUE", 
                                 "PFAKTURA.SELECTA.ON.EXIT",
                                 "PFAKTURA.SELECTA.ESC", 
                                 "PFAKTURA.SELECTA.RETURN", 
                                 "PFAKTURA.SELECTA.CURSU", 
                                 "PFAKTURA.SELECTA.INS", 
                                 "PFAKTURA.SELECTA.DEL",
                                 "PFAKTURA.SELECTA.SHIFT.INS", 
                                 "PFAKTURA.SELECTA.EXIT", 
                                 "PFAKTURA.RECHNUNG.SPEICHERN", 
                                 "PFAKTURA.POSITIONEN.SPEICHERN", 
                                 "PFAKTURA.AUSWAHL.KUNDEN.ON.SEL",
                                 "PFAKTURA.AUSWAHL.RECHNUNG.ON.SEL", 
                                 "PFAKTURA.BERECHNEN.GEWICHT", 
                                 "PFAKTURA.BERECHNEN.PORTO", 
                                 "PFAKTURA.AUSWAHL.ARTIKEL.ON.SEL", 
                                 "PFAKTURA.TASTEN.RESET",
                                 "PFAKTURA.MENU", 
                                 "PFAKTURA.SELAEDIT.VOR", 
                                 "PFAKTURA.SELAEDIT.NACH", 
                                 "PFAKTURA.SELAEDIT.F12", 
                                 "PFAKTURA.AUSWAHL.ARTIKEL",
                                 "PFAKTURA.ARTIKEL.IST.GESPERRT", 
                                 "PFAKTURA.SELAEDIT.PREIS", 
                                 "PFAKTURA.SELAEDIT.MWST", 
                                 "PFAKTURA.SELAEDIT.GESAMT.PREIS",
                                 "PFAKTURA.SELECTA.NAECHSTE.ZEILE", 
                                 "PFAKTURA.SELAEDIT.RABATT" };                                              
                                  
   /**
    * Each entry reads name;second field;number;type. The number always equals the entry's position
    * in the array. For example, "RECHNUNGS_DATUM;;1;d;" sits at index 1 and "RABATT%;;122;l;" at
    * index 122, so an insertion must renumber every later entry. The type letter follows the
    * name's suffix: "$" gives s, "%" gives l, and no suffix gives d. The second field is empty
    * except for six entries, such as "P$;[1001];44;s;", that carry a bracketed count.
    */
   public String[] varNames = { "",  // Index 0 wird nicht benützt!
                               "RECHNUNGS_DATUM;;1;d;", 
                               "BEARBEITER$;;2;s;", 
                               "DRUCKER$;;3;s;", 
                               "FUELL_DRUCKER$;;4;s;", 
                               "FAKTURA_PREVIEW$;;5;s;",
                               "BUTTON_DRUCKEN$;;6;s;", 
                               "BUTTON_LOESCHEN$;;7;s;", 
                               "GEWICHT;;8;d;", 
                               "ENDSUMME;;9;d;", 
                               "SUMME_PORTO;;10;d;", 
                               "FUER_BEARBEITER$;;11;s;",
                               "VON_DATUM;;12;d;", 
                               "BIS_DATUM;;13;d;", 
                               "DUMMY$;;14;s;", 
                               "REP_NAME$;;15;s;", 
                               "PLZ_ORT$;;16;s;", 
                               "IDENT_NR$;;17;s;",
                               "KUNDEN_NR$;;18;s;",
                               "RECHNUNGS_NR$;;19;s;", 
                               "RECHNUNGS_DATUM$;;20;s;", 
                               "REP_TEXT_PREIS$;;21;s;", 
                               "REP_TEXT_NETTO$;;22;s;", 
                               "REP_TEXT_GESAMT$;;23;s;",
                               "ARTIKEL_NR$;;24;s;", 
                               "NETTO_PREIS;;25;d;", 
                               "GESAMT_PREIS;;26;d;", 
                               "STERN$;;27;s;", 
                               "ZUSATZ_TEXT$;;28;s;", 
                               "EURO$;;29;s;", 
                               "REP_TEXT_MWST$;;30;s;",
                               "FUSS1$;;31;s;", 
                               "REP_TEXT_SATZ$;;32;s;", 
                               "FUSS2$;;33;s;", 
                               "REP_MWSTSU1;;34;d;", 
                               "REP_MWST_SATZ1;;35;d;", 
                               "REP_MWST1;;36;d;",
                               "REP_MWSTSU2;;37;d;", 
                               "REP_MWST_SATZ2;;38;d;", 
                               "REP_MWST2;;39;d;", 
                               "ABBRUCH%;;40;l;", 
                               "FELDNR%;;41;l;", 
                               "NICHT_LOESCHEN%;;42;l;",
                               "REC_DRECHKOP$;;43;s;", 
                               "P$;[1001];44;s;", 
                               "P_ANZ%;;45;l;", 
                               "GESAMT;;46;d;", 
                               "ARTNR$;;47;s;", 
                               "ANZ$;;48;s;", 
                               "PREIS$;;49;s;",
                               "RABATT$;;50;s;", 
                               "MWST$;;51;s;", 
                               "GESAMT$;;52;s;", 
                               "CH_1$;;53;s;", 
                               "ALT_KUNDEN_NR;;54;d;", 
                               "AUFRUF_KUNDEN%;;55;l;", 
                               "SELECTA_LAEUFT%;;56;l;",
                               "GEAENDERT%;;57;l;", 
                               "H%;;58;l;", 
                               "RENR%;;59;l;", 
                               "MASKE15_AUFRUFEN%;;60;l;", 
                               "RECH_SUMME;;61;d;",
                               "H$;;62;s;", 
                               "DATUM$;;63;s;", 
                               "NAME$;;64;s;", 
                               "SICH$;;65;s;", 
                               "SICH2$;;66;s;", 
                               "MWST_1;;67;d;", 
                               "MWST_2;;68;d;", 
                               "AUFRUF_VORBEST%;;69;l;", 
                               "FLOPPY_DATEI$;[101];70;s;", 
                               "FLOPPY_ANZ%;;71;l;", 
                               "FIXED_FONT$;;72;s;", 
                               "PUFFER$;[101];73;s;", 
                               "TT$;[5001];74;s;", 
                               "TB;[5001];75;d;", 
                               "TB2;[5001];76;d;", 
                               "OS$;;77;s;", 
                               "MENUE_FERTIG%;;78;l;", 
                               "UEB$;;79;s;", 
                               "SELECTA_AKTIV%;;80;l;", 
                               "NR%;;81;l;", 
                               "MWSTSU1;;82;d;", 
                               "MWSTSU2;;83;d;", 
                               "REPORT_ENDE%;;84;l;",
                               "ZUSTEXT_ZEILE%;;85;l;", 
                               "REST$;;86;s;", 
                               "HOEHE%;;87;l;", 
                               "I%;;88;l;", 
                               "POS%;;89;l;", 
                               "X$;;90;s;", 
                               "TEXTA1$;;91;s;",
                               "TEXTA2$;;92;s;", 
                               "TEXTB1$;;93;s;", 
                               "TEXTB2$;;94;s;", 
                               "H1;;95;d;", 
                               "MWST1;;96;d;", 
                               "H2;;97;d;", 
                               "MWST2;;98;d;",
                               "PROZENT$;;99;s;", 
                               "$case;;100;d;", 
                               "X%;;101;l;", 
                               "BILD$;;102;s;", 
                               "SICH_TASTEN$;;103;s;", 
                               "SICH_TASTEN2$;;104;s;", 
                               "SUMME_GRAMM;;105;d;",
                               "FAKTEXT_ZEILE%;;106;l;", 
                               "MWST_SATZ;;107;d;", 
                               "H;;108;d;", 
                               "$case$;;109;s;", 
                               "H1$;;110;s;", 
                               "H2$;;111;s;", 
                               "TASTE$;;112;s;", 
                               "PUFFER_ANZ%;;113;l;", 
                               "SUMME;;114;d;", 
                               "PORTO$;;115;s;", 
                               "ALT_NR$;;116;s;", 
                               "ALT_WERT$;;117;s;", 
                               "ANZAHL%;;118;l;", 
                               "EINZEL_PREIS;;119;d;", 
                               "MWST;;120;d;", 
                               "PREIS;;121;d;", 
                               "RABATT%;;122;l;" };


// Rounds the amount and pads it on the left with zeros to the given width.
public String __fn1(final int parameter,final double amount,final long width)
  {int upfunction,upcase;
 String result; long digits;
// Starting at 0 makes the first pass of the loop enter step 0.
upfunction = 0;
  upcase = 0;
  result = "";
  digits = 0;
  
  // The loop and switch form a step dispatcher keyed by upfunction. Only step 0 exists and it
  // always returns, so the body runs exactly once.
  while (upfunction >= 0)
      {
     switch (upfunction)
      {
       case 0:
               // The (int) cast keeps the rounded value inside the int range before it is widened
               // back into the long.
               digits = (int)ebusmain.__ebround(0,amount);
               result = ebusmain.__str(0,digits);
               // The pad count is width minus the length of the digit text. If the text is "42"
               // and width is 5, three zeros are requested and the result is "00042". A minus sign
               // counts toward the length and ends up after the zeros, so "-42" at width 5 gives
               // "00-42". When the text already fills or exceeds the width, the count is zero or
               // negative.
               return (ebusmain.__stri((int)(width - result.length()),"0") + result);
       } // Endeswitch
      } // Endewhile
  // This line is required only so the method compiles, because the compiler cannot see that step 0
  // always returns. It is never reached.
  return ("");
  }
}
