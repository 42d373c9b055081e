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
}
