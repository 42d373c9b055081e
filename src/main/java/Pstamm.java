/*
 * Runs the four master-data input screens titled Stammdaten Kunden, Artikel, Parameter and
 * Schlusstexte, one each for the index files I_DKUNDEN, I_DARTIKEL, I_DPARAM and I_DSCHLUSS.
 * subbegin runs start macro 28, which picks a screen from the menu text and opens it through
 * callMaske. Each __maskeN method adds an EbusMaskSync entry to mask_sync, runs its own start
 * macro, builds an EbusMask with its fields and labels, and hands it to ebus.startMaske. Key and
 * event handlers come back in through __macros, whose numbered __macN methods read, write, delete
 * and select records. They steer navigation by setting the shared flags gotoMaske, masknr,
 * fieldnr, nextfield and endprog, which starteMacro reports back and then resets. Screens are
 * numbered 1 to 4 for __masken, __display and aktuelleMaske, but 5, 10, 20 and 26 for __setValue
 * and the EbusMask constructor.
 */
import java.util.Vector;

/**
 * Public entry points such as __macros, __masken, __display, __setValue, getVar and setVar select
 * their target by number rather than by name. The tables macroNames and varNames at the end of the
 * class use the same numbering.
 */
public class Pstamm extends EbusProg {
    /**
     * h_1 to h_5 hold the captions of the five buttons of screen 1, which are fields 23 to 27.
     * Macro 29 fills them, and they must be set before __maske5 adds the buttons, because the add
     * calls read them at that moment.
     */
    private String h_1 = "";
    private String h_2 = "";
    private String h_3 = "";
    private String h_4 = "";
    private String h_5 = "";
    /**
     * Target screen chosen by a macro. starteMacro resets it to 0 before each macro, and every
     * dialog or selection macro sets it to -1 together with gotoMaske = 1 when the dialog returns
     * -999.
     */
    private int masknr = 0;
    /**
     * Field at which ebus.startMaske starts input, and the field starteMacro reports back. Macros
     * set it to 1 or 2 to jump back to that field, and to -999 on the paths where a read or value
     * check rejects the input.
     */
    private int fieldnr = 0;
    /**
     * A non-zero value asks the caller to jump. __masken releases all waiting screens when it
     * finds a non-zero value on entry, and each __maskeN returns early when the value is 1 and
     * masknr names a different screen.
     */
    private int gotoMaske = 0;
    /**
     * Set to 1 by macro 41 to move on to the next field. starteMacro reports it and clears it, and
     * each __maskeN also clears it before running its start macro.
     */
    private int nextfield = 0;
    /**
     * -1 means no absolute field is set. callMaske resets it to -1, and macros set it alongside
     * fieldnr whenever they jump to field 1 or 2.
     */
    private int absolute_fieldnr = -1;
    /**
     * Set to true by a macro to end the program. starteMacro copies it into the result and clears
     * it, and when it is set while mask_sync is empty, it wakes the thread waiting in subbegin.
     */
    private boolean endprog = false;
    /**
     * Only reset to false in this class; starteMacro passes its value on in the EbusMacroRetcode.
     */
    private boolean endmenue = false;
    /**
     * Internal screen number (1 to 4) of the screen built last. __display_changed, __dform and
     * macro 41 use it to decide which display method to call.
     */
    private int aktuelleMaske = 0;
    /**
     * Screen kind of the screen built last. __setAktMask and callMaske can overwrite it, and
     * callMaske restores the old value after a waiting call.
     */
    private int aktuelleEbusMask = 0;
    /**
     * Empty string passed to __sel where an argument is to be left empty.
     */
    private String pnull = "";
    /**
     * starteMacro clears it before each macro and calls __showOnKeyIcons when it is set
     * afterwards. No code in this class sets it to true.
     */
    private boolean showIcons = false;
    // Ebus-Instanzvariablen
    public EbusSubProg esp = null;
    /**
     * Index returned by ebusmain.addSubProg. Event registrations pass it together with
     * unterprogNr, so that the macro named in the registration runs on this instance.
     */
    public int ebusSubProgNr = 0;
    /**
     * Starts at 1 for every run of subbegin; it is read and written through getExitCode and
     * setExitCode.
     */
    public int exitcode = 1;
    private String e_progname = "";
    /**
     * One EbusOnKey per key slot, sized to ebusmain.onKeySize. Handlers rebind slot 23 through
     * __onfu as the screens change.
     */
    public EbusOnKey[] onKey;
    /**
     * Position of this instance in ebusmain.unterprogramme. subbegin sets it before adding the
     * entry, so the value equals the index of that new entry.
     */
    private int unterprogNr = 0;
    /**
     * Monitor on which subbegin waits while screens are still open. starteMacro notifies it once a
     * macro ends the program and no mask_sync entry is left.
     */
    private Object upro_sync = new Object();
    // Hauptprogrammreferenz
    public Pfaktura mainprog;
    // Maskenartenabhaengige Instanzvariablen
    private Vector mask_sync = new Vector(10,10);
    /**
     * Incremented each time a screen is opened. The new value is the id stored in mask_sync and
     * passed to EbusMask and to __notify, which matches entries on it.
     */
    private int sync_counter = 0;
    // Masken fuer Pstamm
    public EbusMask maske5 = null;
    public EbusMask maske10 = null;
    public EbusMask maske20 = null;
    public EbusMask maske26 = null;
    // Alte Feldwerte je Maske
    private Object[] old_value5 = new Object[28];
    /**
     * Sized 14 for fields 1 to 13 of screen 2; index 0 stays unused.
     */
    private Object[] old_value10 = new Object[14];
    /**
     * Sized 25 for fields 1 to 24 of screen 3; index 0 stays unused.
     */
    private Object[] old_value20 = new Object[25];
    /**
     * Sized 7 for fields 1 to 6 of screen 4; index 0 stays unused.
     */
    private Object[] old_value26 = new Object[7];
    // Indexdateien
    public EbusIndexFile I_DRECHKOP;
    public EbusIndexFile I_DKUNDEN;
    public EbusIndexFile I_DARTIKEL;
    public EbusIndexFile I_DRECHPOS;
    public EbusIndexFile I_DPARAM;
    public EbusIndexFile I_DSCHLUSS;
    
    // Konstruktor
    public Pstamm(Ebus ebus, Pfaktura mainprog) {
        // ebusmain is the same object as ebus, viewed as EbusMain. The cast throws
        // ClassCastException unless the Ebus passed in is an EbusMain.
        this.ebus = ebus;
        this.ebusmain = (EbusMain)ebus;
        this.mainprog = mainprog;
        // Every slot below onKeySize gets its own EbusOnKey, created with its index, 0 and an
        // empty string. As a result, getOnKeyHelptext never meets a null slot inside that range.
        onKey = new EbusOnKey[ebusmain.onKeySize];
        for ( int i = 0; i < ebusmain.onKeySize; i++) {
            onKey[i] = new EbusOnKey(i, 0, "");
        }
        // The order that follows matters: this instance is registered first, and then __gdinit
        // fetches the index files. Every screen builder reads I_DKUNDEN.feldwert and the other
        // files' values, so __gdinit must run before any screen is opened.
        e_progname = "pstamm";
        // Referenzobjekt im EbusSubProg-Vector
        ebusSubProgNr = ebusmain.addSubProg(new EbusSubProg(ebus, e_progname, this));
        // Variable mit globaler Gueltigkeit einrichten
        __gdinit();
        // Maskenvariablen einrichten
        __maskVarInit();
    }

    /**
     * Returns intval unchanged; varnr is not used.
     */
    private int addClientVar(int varnr, int intval) {
        return intval;
    }
    /**
     * Returns strval unchanged; varnr is not used.
     */
    private String addClientVarStr(int varnr, String strval) {
        return strval;
    }

    // Beginn des Unterprogramms
    public int subbegin() {
        // Starts at 1, so the -1 test below cannot fire before the start macro has run.
        int lastokey = 1;
        // Exitcode setzen
        exitcode = 1;
        Object retpos = null;
        // Endeflags auf false setzen
        endprog = endmenue = false;
        // kein Sprung innerhalb des Programms
        gotoMaske = 0;
        // Eintrag einer Referenz auf das Unterprogramm im
        // Vector
        unterprogNr = ebusmain.unterprogramme.size();
        // The entry added here is a second EbusSubProg for this instance, kept in unterprogramme
        // under index unterprogNr. The constructor registered the first one through addSubProg.
        EbusSubProg esp = new EbusSubProg(ebus, "Pstamm", this);
        ebusmain.unterprogramme.add(esp);
        ebusmain.__onfu(-99, unterprogNr, onKey, 0, "");
        // aktuelle Maskennummer auf 0
        aktuelleMaske = 0;
        // aktuelle Ebusmaskenart setzen
        aktuelleEbusMask = 0;
        // -99 is only a placeholder, because starteMacro sets masknr to 0 before it runs the
        // macro.
        masknr = -99;
        fieldnr = 1;
        // Cannot hold at this point, since lastokey is still 1.
        if (lastokey == -1) return exitcode;
        if ( !endprog && gotoMaske == 0 ) {
            // Startmakro ausfuehren
            nextfield = 0;
            endprog = false;
            // Macro 28 opens the chosen screen with callMaske and waits for it. On every path it
            // either returns -1 or sets endprog, so this method normally returns right after this
            // call. The code that falls back to screen 1 runs only when the macro ends neither
            // way, for example when __macros turns an exception into 1.
            EbusMacroRetcode erc = starteMacro(28, new EbusMacroData(ebus, 64, -1, true));
            lastokey = erc.retcode;
            // bei endprog beenden
            if ( erc.endprog ) return exitcode;
            // bei retcode -1 beenden
            if ( lastokey == -1 ) return exitcode;
            // Wenn kein Sprung zu einer neuen Maske vorgegeben,
            // springe zu Maske 1
            if ( masknr <= 0) masknr = 1;
        }
        // weiter mit Maske #masknr
        if ( !endprog && gotoMaske == 0 && masknr != 0) {
            // callMaske startet die neue Maske
            callMaske(true, masknr, 0, -1);
        }
        // Noch offene Masken?
        // Dann warten, bis alle Masken geschlossen wurden
        if ( mask_sync.size() > 0 ) {
            // Entries are left in mask_sync when screens were opened without waiting. The thread
            // then blocks until starteMacro finds endprog set with mask_sync empty and notifies
            // upro_sync.
            try {
                synchronized(upro_sync) {
                    upro_sync.wait();
                }
            } catch (Exception exc) {
                // An interrupt or other exception is passed to ebus.exception, and the method
                // still returns the current exitcode.
                ebus.exception(exc);
            }
        }
        return exitcode;
    }
    // Maskenprogramm fuer Maske 5
    private void __maske5( EbusSyncObject eso, int retflag, int callmode, int altmask) {
        // Builds screen 1 for I_DKUNDEN. It adds a mask_sync entry, runs start macro 29, and
        // returns early when that macro ended the program or asked for another screen. Otherwise
        // it creates maske5 with 27 fields and 17 labels, fills all fields from the current
        // values, and starts input. retflag is the back flag from __masken, callmode is the
        // caller's hauptMaske (0 for a top-level call), and altmask is the row passed on to
        // EbusMask.
        int maskennr = 5;
        int ebusmaskenart = 1;
        int lastokey = 0;
        int unten = 24;
        boolean call_wait = true;
        String maskenname = "Stammdaten Kunden";
        int maskenbox = 93;
        int referenzzeile = 0;
        int referenzspalte = 0;
        // Referenzobjekt dieses Programms nutzen
        Pstamm obj = this;
        // call_wait und exitmacro entnehmen, wenn eso uebergeben
        if (eso != null) lastokey = eso.exitmacro;
        if (eso != null) call_wait = eso.wait;
		// The id of the entry is the incremented counter. The same counter value goes to EbusMask
		// and to __notify below, which is how a later __notify finds this entry by mask number and
		// id.
		synchronized (obj.mask_sync) {
           obj.mask_sync.add( new EbusMaskSync(maskennr, eso, 
                ++obj.sync_counter, callmode));
		}
        // The current screen is set before the start macro runs, because macros such as 41
        // redisplay through __display(aktuelleMaske, …).
        obj.aktuelleEbusMask = ebusmaskenart;
        obj.aktuelleMaske = 1;
        obj.gotoMaske = 0;
        nextfield = 0;
        obj.endprog = false;
        // Startmacro starten
        this.__macros( 29, 0);
        if ( obj.endprog ) {
            obj.__notify( ebusmaskenart, obj.sync_counter, 1, callmode);
        }
        // Whichever of these two returns fires, a start macro that ended the program leaves before
        // maske5 is created, so maske5 keeps its earlier value.
        if (( obj.endprog ) && (retflag == 1)) return;
        if ( obj.endprog) return;
        // The start macro asked for a jump to a screen other than 1, so this screen is not built.
        if (( obj.gotoMaske == ebusmaskenart ) && ( masknr != ebusmaskenart )) return;
        // Only a top-level call (callmode 0) calls startMaskenZugriff; calls with a non-zero
        // callmode skip it.
        if (callmode == 0) ebusmain.startMaskenZugriff();
        // sync_counter and callmode passed here are the same values stored in this screen's
        // mask_sync entry.
        obj.maske5 = new EbusMask( maskennr, 1, 0,
            obj, ebus, obj.unterprogNr, ebusmaskenart, unten, maskenbox, ebus.wy, ebus.wx,  
            ebus.getString(maskenname), retflag, 
            obj.sync_counter, callmode, ebus.eb_box_font, ebus.eb_box_style, 
            lastokey, call_wait, referenzzeile, referenzspalte, 0, 0, null, altmask, 
            ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, 
            ebusmain.eb_num_field_mode);
        // Fields are added in the order 1 to 27. That position is the field number used by
        // __display5, __setValue5 and enableField. The last argument is the I_DKUNDEN feldwert
        // index bound to the field, or -1 for buttons; for example, field 6, DKUNDEN.AUSLAND$,
        // uses feldwert[5]. The two numbers after the type string match macro numbers that
        // __macros dispatches: field 1 carries 1 and 2.
        obj.maske5.add(false, 'N', 1.0, 19.0, 1.0, 6.0, 6, "J  N", "", "DKUNDEN.NR", "$$$$$#"
            , "", "N", "", 1, 2, 2, 0, -2, 1);
        obj.maske5.add(false, 'A', 3.0, 19.0, 1.0, 30.0, 30, "JAJN", 
            obj.I_DKUNDEN.feldwert[2], "DKUNDEN.ANREDE$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 3, 0, 2, 0, -2, 2);
        obj.maske5.add(false, 'A', 4.0, 19.0, 1.0, 30.0, 30, "JAJN", 
            obj.I_DKUNDEN.feldwert[3], "DKUNDEN.NAME1$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 3, 0, 2, 1, -2, 3);
        obj.maske5.add(false, 'A', 5.0, 19.0, 1.0, 30.0, 30, "JAJN", 
            obj.I_DKUNDEN.feldwert[4], "DKUNDEN.NAME2$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 3, 0, 2, 1, -2, 4);
        obj.maske5.add(false, 'A', 6.0, 19.0, 1.0, 30.0, 30, "JAJN", 
            obj.I_DKUNDEN.feldwert[13], "DKUNDEN.STRASSE$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 3, 0, 2, 4
            , -2, 13);
        obj.maske5.add(false, 'A', 7.0, 19.0, 1.0, 3.0, 3, "JGJN", 
            obj.I_DKUNDEN.feldwert[5], "DKUNDEN.AUSLAND$", "&&&", "", "003", "", 3, 0, 2, 0, -2, 5);
        obj.maske5.add(false, 'A', 7.0, 24.0, 1.0, 5.0, 5, "JGNN", 
            obj.I_DKUNDEN.feldwert[11], "DKUNDEN.PLZ$", "&&&&&", "", "005", "", 3, 0, 2, 2, -2, 11);
        obj.maske5.add(false, 'A', 7.0, 31.0, 1.0, 30.0, 30, "JAJN", 
            obj.I_DKUNDEN.feldwert[12], "DKUNDEN.ORT$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 3, 0, 2, 0, -2, 12);
        obj.maske5.add(false, 'A', 3.0, 68.0, 1.0, 15.0, 15, "JAJN", 
            obj.I_DKUNDEN.feldwert[15], "DKUNDEN.IDENT.NR$", "&&&&&&&&&&&&&&&", "", "015", "", 0, 0, 2, 0, -2, 15);
        obj.maske5.add(false, 'A', 7.0, 68.0, 1.0, 20.0, 20, "JAJN", 
            obj.I_DKUNDEN.feldwert[16], "DKUNDEN.TELEFON$", "&&&&&&&&&&&&&&&&&&&&", "", "020", "", 0, 0, 2, 0, -2, 16);
        obj.maske5.add(false, 'A', 8.0, 68.0, 1.0, 20.0, 20, "JAJN", 
            obj.I_DKUNDEN.feldwert[17], "DKUNDEN.FAX$", "&&&&&&&&&&&&&&&&&&&&", "", "020", "", 0, 0, 2, 0, -2, 17);
        // Numeric fields start with an empty value here; __display5(-1, 0) fills them from
        // I_DKUNDEN before input starts.
        obj.maske5.add(false, 'N', 9.0, 19.0, 1.0, 2.0, 2, "J  N", "", "DKUNDEN.RABATT", "$#", 
            "", "N", "", 3, 0, 2, 0, -2, 6);
        obj.maske5.add(false, 'A', 10.0, 19.0, 1.0, 1.0, 1, "JGJN", 
            obj.I_DKUNDEN.feldwert[7], "DKUNDEN.ZAHLMODUS$", "&", "AB", "001", 
            "", 3, 0, 2, 0, -2, 7);
        obj.maske5.add(false, 'A', 10.0, 28.0, 1.0, 60.0, 60, "JAJN", 
            obj.I_DKUNDEN.feldwert[18], "DKUNDEN.INFO.1$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", 
            "060", "", 0, 0, 2, 0, -2, 18);
        obj.maske5.add(false, 'A', 11.0, 28.0, 1.0, 60.0, 60, "JAJN", 
            obj.I_DKUNDEN.feldwert[19], "DKUNDEN.INFO.2$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", 
            "060", "", 0, 0, 2, 0, -2, 19);
        obj.maske5.add(false, 'A', 12.0, 28.0, 1.0, 60.0, 60, "JAJN", 
            obj.I_DKUNDEN.feldwert[20], "DKUNDEN.INFO.3$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", 
            "060", "", 0, 0, 2, 0, -2, 20);
        obj.maske5.add(false, 'A', 13.0, 28.0, 1.0, 60.0, 60, "JAJN", 
            obj.I_DKUNDEN.feldwert[21], "DKUNDEN.INFO.4$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", 
            "060", "", 0, 0, 2, 0, -2, 21);
        // Check-box fields take their caption from ebus.getString, not from a feldwert. Their
        // value is shown as field 18, and for the second check box as field 20.
        obj.maske5.add(false, 'C', 16.0, 2.0, 0.0, 1.0, 1, "JAJN", 
            ebus.getString("Vorkasse"), "DKUNDEN.VORKASSE$", "&", "", "", "", 3, 0, 2, 0, -2, 22);
        obj.maske5.add(false, 'A', 16.0, 28.0, 1.0, 40.0, 40, "JAJN", 
            obj.I_DKUNDEN.feldwert[10], "DKUNDEN.HINWEIS.TEXT$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", 
            "040", "", 3, 0, 2, 0, -2, 10);
        obj.maske5.add(false, 'C', 18.0, 2.0, 0.0, 1.0, 1, "JAJN", 
            ebus.getString("USt-pflichtig Ausland"), "DKUNDEN.UST.PFLICHTIG$", "&", "", "", "", 4, 0, 2, 0, -2, 14);
        obj.maske5.add(false, 'N', 20.0, 26.0, 1.0, 10.0, 10, "J  N", "", "DKUNDEN.LETZTES.BESTELLDATUM", "^^.^^.^^^^"
            , "", "N", "", 3, 0, 2, 5, -2, 8);
        obj.maske5.add(false, 'N', 21.0, 26.0, 1.0, 12.0, 12, "J  N", "", "DKUNDEN.GESAMTE.BESTELLSUMME", "$,$$$,$$#.##"
            , "", "N", "", 3, 0, 2, 0, -2, 9);
        // Fields 23 to 27 are the five buttons. Each carries only its own macro number (5 to 9),
        // and macros 1, 2, 35 and 36 switch fields 23 and 24 on and off through enableField.
        obj.maske5.add(false, 'B', 23.0, 2.0, 0.0, 15.0, 0, "JAJN", 
            obj.h_1, "BUTTON_5_WRITE$", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 
            0, 5, 0, 0, 1, -1);
        obj.maske5.add(false, 'B', 23.0, 21.0, 0.0, 15.0, 0, "JAJN", 
            obj.h_2, "BUTTON_5_DELETE$", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 
            0, 6, 0, 0, 2, -1);
        obj.maske5.add(false, 'B', 23.0, 40.0, 0.0, 15.0, 0, "JAJN", 
            obj.h_3, "BUTTON_5_SELECT$", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 
            0, 7, 0, 0, 3, -1);
        obj.maske5.add(false, 'B', 23.0, 59.0, 0.0, 15.0, 0, "JAJN", 
            obj.h_4, "BUTTON_5_SELECT2$", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 
            0, 8, 0, 0, 4, -1);
        obj.maske5.add(false, 'B', 23.0, 78.0, 0.0, 15.0, 0, "JAJN", 
            obj.h_5, "BUTTON_5_SELECT3$", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 
            0, 9, 0, 0, 5, -1);
        // Each label is placed on the same row value as the field it belongs to; for example, the
        // label Nummer sits in row 1 next to DKUNDEN.NR.
        obj.maske5.add( 1.0, 2.0, 16.0, ebus.getString("Nummer"));
        obj.maske5.add( 3.0, 2.0, 16.0, ebus.getString("Anrede"));
        obj.maske5.add( 3.0, 59.0, 8.0, ebus.getString("Ident-Nr."));
        obj.maske5.add( 4.0, 2.0, 16.0, ebus.getString("Name"));
        obj.maske5.add( 5.0, 2.0, 16.0, ebus.getString("Vorname"));
        obj.maske5.add( 6.0, 2.0, 16.0, ebus.getString("Strasse"));
        obj.maske5.add( 7.0, 2.0, 16.0, ebus.getString("Ausland/PLZ/Ort"));
        obj.maske5.add( 7.0, 64.0, 3.0, ebus.getString("Tel"));
        obj.maske5.add( 8.0, 64.0, 3.0, ebus.getString("Fax"));
        obj.maske5.add( 9.0, 2.0, 16.0, ebus.getString("Rabatt"));
        obj.maske5.add( 9.0, 22.0, 0.0, ebus.getString("%"));
        obj.maske5.add( 10.0, 2.0, 16.0, ebus.getString("Zahlmodus (A/B)"));
        obj.maske5.add( 10.0, 23.0, 4.0, ebus.getString("Info"));
        obj.maske5.add( 16.0, 20.0, 7.0, ebus.getString("Hinweis"));
        obj.maske5.add( 20.0, 2.0, 23.0, ebus.getString("Datum letzte Bestellung"));
        obj.maske5.add( 21.0, 2.0, 23.0, ebus.getString("Gesamt-Bestellsumme"));
        obj.maske5.add( 21.0, 39.0, 0.0, ebus.getString("\u20ac"));
        // Fills all 27 fields and old_value5 from the current values and sets displayAll to 0
        // before input starts. The mode-2 redisplay later relies on old_value5 being filled here.
        obj.__display5(-1, 0);
        // fieldnr was set to 0 by callMaske, unless the start macro changed it.
        ebus.startMaske( ebusmaskenart, obj.maske5, fieldnr);
    }
    // Feldwert fuer Maske 5 uebernehmen und als alten Wert merken
    private void __setValue5( int fnr, String feldwert) {
        // Converts the screen text of field fnr with __dnum or __dalpha and stores it in the bound
        // feldwert index, and also in old_value5. Because of the second store, a later mode-2
        // redisplay treats the value as already shown. The counts given to __dnum equal the digit
        // places and decimals of the field's edit mask: for example, $,$$$,$$#.## has nine digit
        // places and two decimals, hence 9 and 2 for field 22. Field numbers outside 1 to 22, such
        // as the buttons, are ignored.
        switch (fnr) {
            case 1:
                // Field 1 maps to feldwert[1]. The 6 and 0 match the six-place mask $$$$$#, which
                // has no decimals.
                I_DKUNDEN.feldwert[1] = ebusmain.__dnum(feldwert, 6, 0);
                old_value5[fnr] = I_DKUNDEN.feldwert[1];
            break;
            case 2:
                I_DKUNDEN.feldwert[2] = ebusmain.__dalpha(feldwert, 30);
                old_value5[fnr] = I_DKUNDEN.feldwert[2];
            break;
            case 3:
                I_DKUNDEN.feldwert[3] = ebusmain.__dalpha(feldwert, 30);
                old_value5[fnr] = I_DKUNDEN.feldwert[3];
            break;
            case 4:
                I_DKUNDEN.feldwert[4] = ebusmain.__dalpha(feldwert, 30);
                old_value5[fnr] = I_DKUNDEN.feldwert[4];
            break;
            case 5:
                I_DKUNDEN.feldwert[13] = ebusmain.__dalpha(feldwert, 30);
                old_value5[fnr] = I_DKUNDEN.feldwert[13];
            break;
            case 6:
                I_DKUNDEN.feldwert[5] = ebusmain.__dalpha(feldwert, 3);
                old_value5[fnr] = I_DKUNDEN.feldwert[5];
            break;
            case 7:
                I_DKUNDEN.feldwert[11] = ebusmain.__dalpha(feldwert, 5);
                old_value5[fnr] = I_DKUNDEN.feldwert[11];
            break;
            case 8:
                I_DKUNDEN.feldwert[12] = ebusmain.__dalpha(feldwert, 30);
                old_value5[fnr] = I_DKUNDEN.feldwert[12];
            break;
            case 9:
                I_DKUNDEN.feldwert[15] = ebusmain.__dalpha(feldwert, 15);
                old_value5[fnr] = I_DKUNDEN.feldwert[15];
            break;
            case 10:
                I_DKUNDEN.feldwert[16] = ebusmain.__dalpha(feldwert, 20);
                old_value5[fnr] = I_DKUNDEN.feldwert[16];
            break;
            case 11:
                I_DKUNDEN.feldwert[17] = ebusmain.__dalpha(feldwert, 20);
                old_value5[fnr] = I_DKUNDEN.feldwert[17];
            break;
            case 12:
                // Field 12 has the two-place mask $#, so 2 and 0 are passed; it is bound to
                // feldwert[6], not feldwert[12].
                I_DKUNDEN.feldwert[6] = ebusmain.__dnum(feldwert, 2, 0);
                old_value5[fnr] = I_DKUNDEN.feldwert[6];
            break;
            case 13:
                I_DKUNDEN.feldwert[7] = ebusmain.__dalpha(feldwert, 1);
                old_value5[fnr] = I_DKUNDEN.feldwert[7];
            break;
            case 14:
                I_DKUNDEN.feldwert[18] = ebusmain.__dalpha(feldwert, 60);
                old_value5[fnr] = I_DKUNDEN.feldwert[18];
            break;
            case 15:
                I_DKUNDEN.feldwert[19] = ebusmain.__dalpha(feldwert, 60);
                old_value5[fnr] = I_DKUNDEN.feldwert[19];
            break;
            case 16:
                I_DKUNDEN.feldwert[20] = ebusmain.__dalpha(feldwert, 60);
                old_value5[fnr] = I_DKUNDEN.feldwert[20];
            break;
            case 17:
                I_DKUNDEN.feldwert[21] = ebusmain.__dalpha(feldwert, 60);
                old_value5[fnr] = I_DKUNDEN.feldwert[21];
            break;
            case 18:
                I_DKUNDEN.feldwert[22] = ebusmain.__dalpha(feldwert, 1);
                old_value5[fnr] = I_DKUNDEN.feldwert[22];
            break;
            case 19:
                I_DKUNDEN.feldwert[10] = ebusmain.__dalpha(feldwert, 40);
                old_value5[fnr] = I_DKUNDEN.feldwert[10];
            break;
            case 20:
                I_DKUNDEN.feldwert[14] = ebusmain.__dalpha(feldwert, 1);
                old_value5[fnr] = I_DKUNDEN.feldwert[14];
            break;
            case 21:
                // The date mask ^^.^^.^^^^ has eight digit places, hence 8 and 0.
                I_DKUNDEN.feldwert[8] = ebusmain.__dnum(feldwert, 8, 0);
                old_value5[fnr] = I_DKUNDEN.feldwert[8];
            break;
            case 22:
                I_DKUNDEN.feldwert[9] = ebusmain.__dnum(feldwert, 9, 2);
                old_value5[fnr] = I_DKUNDEN.feldwert[9];
            break;
        }
    }
  /**
   * Captions of the three buttons of screen 2 (fields 11 to 13). Macro 30 sets them.
   */
  private   String h_6                      = ""     ;
  private   String h_7                      = ""     ;
  private   String h_8                      = ""     ;

   /**
    * Copies the current values into old_value5 and shows them on maske5. A field of 0 or less
    * walks fields 1 to 27 and resets ebusmain.displayAll, while a positive field handles only that
    * one field. Mode 1 returns the value of the first field handled instead of showing it. Mode 2
    * skips every field whose old_value5 entry already equals the current value, and other modes
    * show every field handled. The method returns null except in mode 1.
    */
   private Object  __display5(int field, int mode)              {
     if (maske5 == null ) return null ;
     int list ;
     int anf  ;
     // Setting both to 27 and then list to 1 makes the loop run from 1 to 27.
     if (field <= 0 )                                 {anf = list = 27;
                                                       list = 1;
                                                       ebusmain.displayAll = 0;
                                                       }
     else                                                                     {anf = list = field;}
     for (int i = list;i <= anf; i++ )       {
       switch (i)                            {
                         
        // In mode 2, continue moves to the next field without touching old_value5 or the screen.
        // The String cast needs the entry to be filled first, which __maske5 does with
        // __display5(-1, 0).
        case 1  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[1]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[1]  ;         break;
        case 2  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[2]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[2]  ;         break;
        case 3  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[3]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[3]  ;         break;
        case 4  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[4]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[4]  ;         break;
        case 5  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[13]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[13] ;         break;
        case 6  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[5]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[5]  ;         break;
        case 7  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[11]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[11] ;         break;
        case 8  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[12]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[12] ;         break;
        case 9  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[15]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[15] ;         break;

        case 10  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[16]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[16] ;         break;
        case 11  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[17]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[17] ;         break;
        case 12  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[6]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[6]  ;         break;
        case 13  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[7]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[7]  ;         break;
        case 14  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[18]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[18] ;         break;
        case 15  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[19]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[19] ;         break;
        case 16  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[20]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[20] ;         break;
        case 17  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[21]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[21] ;         break;

        case 18  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[22]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[22] ;         break;
        case 19  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[10]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[10] ;         break;
        case 20  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[14]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[14] ;         break;
        case 21  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[8]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[8]  ;         break;
        case 22  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[9]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[9]  ;         break;
        case 23  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_1))                                       continue;
        old_value5[i] =  h_1                    ;         break;
        case 24  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_2))                                       continue;
        old_value5[i] =  h_2                    ;         break;
        case 25  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_3))                                       continue;
        old_value5[i] =  h_3                    ;         break;
        case 26  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_4))                                       continue;
        old_value5[i] =  h_4                    ;         break;
        case 27  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_5))                                       continue;
        old_value5[i] =  h_5                    ;         break;
        // Only a positive field above 27 reaches this case; it is shown as empty, and the call
        // ends.
        default           :maske5.display(i, "");
                           return null;
        }
         if (i > 0 && i < 28)   {
          // In mode 1 the loop ends at the first field it handles, so __display5(0, 1) returns the
          // value of field 1 alone.
          if (mode == 1)
            return old_value5[i];
            maske5.display(i, old_value5[i]);

          }
        }
        return null;
      
      }
  
   /**
    * Builds screen 2 for I_DARTIKEL in the same steps as __maske5: it adds the mask_sync entry,
    * runs start macro 30, takes the early exits, and then adds 13 fields and 11 labels before
    * calling startMaske. sync is the back flag, sync_type is the caller's hauptMaske (0 calls
    * startMaskenZugriff), and sync_nachricht is the row passed to EbusMask.
    */
   private  void  __maske10(EbusSyncObject mask_sync_obj, int sync, int sync_type, int sync_nachricht)    {
     int    eb_exitmacro = 0;                    
     boolean eb_wait = true;
     if (mask_sync_obj != null) eb_exitmacro = mask_sync_obj.exitmacro;
     if (mask_sync_obj != null) eb_wait = mask_sync_obj.wait;
     
     // Screen kind 1 is passed to EbusMask; startMaske below also gets the literal 1.
     int eb_ebus_mask = 1;
     synchronized (mask_sync) {
		mask_sync.add(new EbusMaskSync(10, mask_sync_obj, ++sync_counter, sync_type));
     }
     // Both current-screen values become 2 before the start macro, so that macros redisplay this
     // screen.
     aktuelleEbusMask = 2;
     aktuelleMaske = 2;
     gotoMaske = 0;
     nextfield = 0;
     
     endprog = false;
     // Macro 30 sets the captions h_6 to h_8, resets h_23, h_24 and h_27, and takes the snapshot
     // h_25. It must run before the buttons are added, because the buttons read h_6 to h_8.
     __macros(30,0);
     
     // The 2 passed here is the internal screen number, and sync_counter is the id of the entry
     // added above.
     if (endprog)
        __notify(2, sync_counter, 1, sync_type);
     
     if (endprog && sync == 1)
       return;

     if (endprog)
       return;
     
      if (gotoMaske == 1 && masknr != 2 ) return;   // GOTO MASKE xx ausfuehren, also hier sofort wieder verlassen
     if (sync_type == 0)
     ebusmain.startMaskenZugriff();
     
     // Box height 16 and width 60 are given as literals. Title, sync id and back flag follow in
     // the same order as in __maske5.
     maske10 = new EbusMask(
     10,
     2,
     0,
     this,
     ebus,
     unterprogNr,
		 eb_ebus_mask,
		 16,
		 60,
		 ebus.wy,
		 ebus.wx,
		 ebus.getString("Stammdaten Artikel"),
     sync,
		 sync_counter,
		 sync_type,
		 ebus.eb_box_font,
		 ebus.eb_box_style,
		 eb_exitmacro,
		 eb_wait,
		 0,
		 0,
		 0,
		 0,
		 null,
		 sync_nachricht,
		 ebus.eb_hilitemode,
		 ebusmain.eb_box_extent_hori,
     ebusmain.eb_box_extent_verti,
     ebusmain.eb_num_field_mode
     );
     
     // Eingabefelder und Buttons
 		maske10.add(false,'N', 2.000000,19.000000, 1.000000,8.000000,8,"J  N","","DARTIKEL.NR","$$$$$$$#","","N","",10,11,3,0,-3,1);
 		// As with the first add above, the position (1 to 13) is the field number of __display10
 		// and __setValue10. The last argument is the I_DARTIKEL feldwert index, so field 2,
 		// DARTIKEL.BEZEICHNUNG$, is bound to feldwert[8].
 		maske10.add(false,'A', 4.000000,19.000000, 1.000000,30.000000,30,"JAJN",I_DARTIKEL.feldwert[8],"DARTIKEL.BEZEICHNUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","030","",12,0,3,1,-3,8);
 		maske10.add(false,'N', 5.000000,19.000000, 1.000000,7.000000,7,"J  N","","DARTIKEL.VERKAUFS.PREIS","$$$#.##","","N","",12,0,3,0,-3,2);
 		// Field 4 carries macro 13 as its second macro number; macro 13 rejects any value of
 		// feldwert[3] other than 1 or 2.
 		maske10.add(false,'N', 6.000000,19.000000, 1.000000,1.000000,1,"J  N","","DARTIKEL.MWST","#","","N","",12,13,3,0,-3,3);
 		maske10.add(false,'N', 7.000000,19.000000, 1.000000,4.000000,4,"J  N","","DARTIKEL.GEWICHT","$$$#","","N","",12,0,3,0,-3,4);
 		maske10.add(false,'N', 8.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.LAGERBESTAND","$$$$$#","","J","",12,0,3,0,-3,5);
 		maske10.add(false,'N', 9.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.VERKAUFT.GESAMT","$$$$$#","","N","",12,0,3,0,-3,6);
 		maske10.add(false,'N',10.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.MINDESTBESTAND","$$$$$#","","N","",12,0,3,0,-3,7);
 		// Field 9 is a check box with an empty caption; the label Gesperrt is added separately at
 		// row 12.
 		maske10.add(false,'C',12.000000,19.000000, 0.000000,1.000000,1,"JAJN","","DARTIKEL.GESPERRT$","&","","","",12,0,3,0,-3,9);
 		maske10.add(false,'A',12.000000,28.000000, 1.000000,30.000000,30,"JAJN",I_DARTIKEL.feldwert[10],"DARTIKEL.GESPERRT.GRUND$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","030","",12,0,3,0,-3,10);
 		// Fields 11 to 13 are the buttons; they carry macros 14 to 16. Macros 10, 11 and 45 switch
 		// fields 11 and 12 on and off.
 		maske10.add(false,'B',15.000000,3.000000, 0.000000,15.000000,0,"JAJN",h_6,"BUTTON_10_WRITE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0,14,0,0,6,-1);
 		maske10.add(false,'B',15.000000,23.000000, 0.000000,15.000000,0,"JAJN",h_7,"BUTTON_10_DELETE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",0,15,0,0,7,-1);
 		maske10.add(false,'B',15.000000,43.000000, 0.000000,15.000000,0,"JAJN",h_8,"BUTTON_10_SELECT$","&&&&&&&&&&&&&&&","","EBUS_TYPE_04;;;;J;J;L;A;;","",0,16,0,0,8,-1);
     // Beschriftungen
		maske10.add(2.0,2.0,16.0,ebus.getString("Artikel-Nr."));
		// Labels follow the row values of the fields; the extra label at column 24 in row 7 shows
		// the unit g next to the weight field.
		maske10.add(4.0,2.0,16.0,ebus.getString("Bezeichnung"));
		maske10.add(5.0,2.0,16.0,ebus.getString("Verkaufs-Preis"));
		maske10.add(6.0,2.0,16.0,ebus.getString("Mwst"));
		maske10.add(7.0,2.0,16.0,ebus.getString("Gewicht"));
		maske10.add(7.0,24.0,0.0,ebus.getString("g"));
		maske10.add(8.0,2.0,16.0,ebus.getString("Lagerbestand"));
		maske10.add(9.0,2.0,16.0,ebus.getString("Verkauft-Gesamt"));
		maske10.add(10.0,2.0,16.0,ebus.getString("Mindestbestand"));
		maske10.add(12.0,2.0,16.0,ebus.getString("Gesperrt"));
		maske10.add(12.0,22.0,5.0,ebus.getString("Grund"));

    //   Feld gefuellte Variable
    //   1     DARTIKEL
    //   2     DARTIKEL
    //   3     DARTIKEL
    //   4     DARTIKEL
    //   5     DARTIKEL
    //   6     DARTIKEL
    //   7     DARTIKEL
    //   8     DARTIKEL
    //   9     DARTIKEL
    //  10     DARTIKEL

    
	__display10(-1, 0); // Alle Felder auf ihren anfangswert setzen.  

  // Starts input on screen kind 1 at the field set in fieldnr.
  ebus.startMaske( 
              1 ,
         maske10,
         fieldnr ) ;
  
  }
  /**
   * Converts the screen text of a field of screen 2 into its I_DARTIKEL feldwert index and records
   * it in old_value10. The numeric counts follow the edit masks; for example, the price mask
   * $$$#.## has six digit places and two decimals, so 6 and 2 are passed. Numbers outside 1 to 10
   * are ignored.
   */
  private  void  __setValue10(int field, String value)                                 {

   switch (field)                                                         {

   // Field 1 maps to feldwert[1] with eight digit places for the mask $$$$$$$#.
   case  1  : I_DARTIKEL.feldwert[1]  = ebusmain.__dnum(value,8,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[1]      ;
              break                                                        ;
   case  2  : I_DARTIKEL.feldwert[8]  = ebusmain.__dalpha(value,30)   ;
              old_value10[field]      = I_DARTIKEL.feldwert[8]      ;
              break                                                        ;
   // Field 3 is the price, bound to feldwert[2], not feldwert[3]; this shift runs through all
   // fields of this screen.
   case  3  : I_DARTIKEL.feldwert[2]  = ebusmain.__dnum(value,6,2)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[2]      ;
              break                                                        ;
   case  4  : I_DARTIKEL.feldwert[3]  = ebusmain.__dnum(value,1,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[3]      ;
              break                                                        ;
   case  5  : I_DARTIKEL.feldwert[4]  = ebusmain.__dnum(value,4,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[4]      ;
              break                                                        ;
   case  6  : I_DARTIKEL.feldwert[5]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[5]      ;
              break                                                        ;
   case  7  : I_DARTIKEL.feldwert[6]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[6]      ;
              break                                                        ;
   case  8  : I_DARTIKEL.feldwert[7]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[7]      ;
              break                                                        ;
   case  9  : I_DARTIKEL.feldwert[9]  = ebusmain.__dalpha(value,1)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[9]      ;
              break                                                        ;
   case  10  : I_DARTIKEL.feldwert[10]  = ebusmain.__dalpha(value,30)   ;
              old_value10[field]      = I_DARTIKEL.feldwert[10]      ;
              break                                                        ;
	}
  }
   /**
    * Same scheme as __display5, over fields 1 to 13 of maske10. Mode 1 returns a value, mode 2
    * redisplays only changed fields, and a field above 13 is shown as empty.
    */
   private Object  __display10(int field, int mode)              {
     if (maske10 == null ) return null ;
     int list ;
     int anf  ;
     // The loop runs from 1 to 13 when field is 0 or less.
     if (field <= 0 )                                 {anf = list = 13;
                                                       list = 1;
                                                       ebusmain.displayAll = 0;
                                                       }
     else                                                                     {anf = list = field;}
     for (int i = list;i <= anf; i++ )       {
       switch (i)                            {
                         
        // Field 1 is compared with feldwert[1], field 2 with feldwert[8], and so on, following the
        // same map as __setValue10.
        case 1  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[1]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[1] ;         break;
        case 2  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[8]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[8]  ;         break;
        case 3  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[2]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[2]  ;         break;
        case 4  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[3]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[3]  ;         break;
        case 5  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[4]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[4] ;         break;
        case 6  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[5]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[5]  ;         break;
        case 7  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[6]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[6] ;         break;
        case 8  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[7]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[7] ;         break;
        case 9  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[9]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[9] ;         break;

        case 10  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[10]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[10] ;         break;
        case 11  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_6))                     continue;
        old_value10[i] =  h_6  ;         break;
        case 12  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_7))                    continue;
        old_value10[i] =  h_7;         break;
        case 13  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_8))                    continue;
        old_value10[i] =  h_8;         break;
       
        // Reached only for a positive field above 13.
        default           :maske10.display(i, "");
                           return null;
        }
         if (i > 0 && i < 14)   {
          if (mode == 1)
            return old_value10[i];
            maske10.display(i, old_value10[i]);

          }
        }
        return null;
      
      }

	//-------------------------------------
	private String     h_9  = "";
	/**
	 * Captions of the two buttons of screen 3 (fields 23 and 24); macro 31 sets them.
	 */
	private String     h_10 = "";

	//==================================
	private void __maske20( EbusSyncObject obsync, int aktion, int nextproc, int mn )
	//==================================
	{
		// Builds screen 3 for I_DPARAM: it adds the mask_sync entry, runs start macro 31, takes
		// the early exits, and then adds a framed group, 24 fields and 23 labels. pm_nr (1) is the
		// screen kind for EbusMask and startMaske, and mask_id (3) is this screen's internal
		// number for the jump check. aktion is the back flag, nextproc the caller's hauptMaske,
		// and mn the row.
		int pm_nr = 1, mask_id=3;

		//-------------------------------------------------------------------------------
		int exitmacro    = 0;
		if( obsync != null ) exitmacro    = obsync.exitmacro;
	   	//--
		boolean wait     = true;
		if( obsync != null ) wait			= obsync.wait;
		//-------------------------------------------------------------------------------

		synchronized(mask_sync)
		{
			// The fourth value is nextproc, which __notify compares with a non-zero hauptMaske.
			mask_sync.add( new EbusMaskSync(20,obsync, ++sync_counter, nextproc) );
		}

		//--- Maske ---------------------------------------------
		aktuelleMaske=3; aktuelleEbusMask=3;
		gotoMaske = nextfield = 0;
		endprog = false;

		// Macro 31 sets h_9, h_10 and h_38, resets h_28 and h_39, and takes the snapshot h_29.
		__macros( 31, 0 );
		// 3 is the internal number of this screen, which __notify matches together with the id.
		if( endprog ) __notify( 3, sync_counter, 1, nextproc );
		//-----------------------------------------------------

		if( aktion==1)				// Makro Bildzeugs
		{
			// Both returns leave before maske20 is created whenever the start macro ended the
			// program, whatever aktion is.
			if( endprog ) return;
		}
		if( endprog ) return;
		//--
		if( gotoMaske == 1 && masknr != mask_id ) return;

  	    // Only a top-level call with nextproc 0 calls startMaskenZugriff.
  	    if( nextproc==0 )
			ebusmain.startMaskenZugriff();


	 	// Same constructor order as the other screens; the box size here is 24 by 66.
	 	maske20=new EbusMask(20, 3, 0, this, ebus, unterprogNr, pm_nr,24,66, ebus.wy, ebus.wx, ebus.getString( "Stammdaten Parameter" ), aktion, sync_counter, nextproc, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0,0, 0,0, null, mn, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		// Adds a framed group titled Porto-Tabelle around the postage fields; the layout string is
		// passed on as it is.
		maske20.addBox("0204121063S20NN1N0100L-01-01-01", ebus.getString( "Porto-Tabelle" ), 0 );
   	    // Fields 1 to 22 are added in order, and for every one of them the position equals the
   	    // DPARAM feldwert index in the last argument. Field 1 carries macros 17 and 18; fields 2
   	    // to 22 carry only macro 19.
   	    maske20.add(false,'N',2.0, 8.0,1.0,3.0,3,"J  N","",            "DPARAM.NR","$$#","","N","",17,18,5,0,-5,1);
			maske20.add(false,'N',4.0,27.0,1.0,6.0,6,"J  N","",            "DPARAM.RECHNUNGS.NUMMER","$$$$$#","","N","",19,0,5,0,-5,2);
					maske20.add(false,'N',5.0,27.0,1.0,6.0,6,"J  N","",            "DPARAM.NAECHSTE.KUNDEN.NR","$$$$$#","","N","",19,0,5,0,-5,3);
					maske20.add(false,'N',7.0,11.0,1.0,5.0,5,"J  N","",            "DPARAM.MWST.1","$#.##","","N","",19,0,5,0,-5,4);
					maske20.add(false,'N',8.0,11.0,1.0,5.0,5,"J  N","",            "DPARAM.MWST.2","$#.##","","N","",19,0,5,0,-5,5);

					// Fields 6 to 22 run down column 57 from row 4 to row 20; each has a label in
					// column 44 on the same row.
					maske20.add(false,'N',4.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.500","$#.##","","N","",19,0,5,0,-5,6);
					maske20.add(false,'N',5.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.1000","$#.##","","N","",19,0,5,0,-5,7);
					maske20.add(false,'N',6.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.2000","$#.##","","N","",19,0,5,0,-5,8);
					maske20.add(false,'N',7.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.5000","$#.##","","N","",19,0,5,0,-5,9);

					maske20.add(false,'N',8.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.6000","$#.##","","N","",19,0,5,0,-5,10);
					maske20.add(false,'N',9.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.7000","$#.##","","N","",19,0,5,0,-5,11);
					maske20.add(false,'N',10.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.8000","$#.##","","N","",19,0,5,0,-5,12);
					maske20.add(false,'N',11.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.9000","$#.##","","N","",19,0,5,0,-5,13);
					maske20.add(false,'N',12.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.10000","$#.##","","N","",19,0,5,0,-5,14);

					maske20.add(false,'N',13.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.12000","$#.##","","N","",19,0,5,0,-5,15);
					maske20.add(false,'N',14.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.14000","$#.##","","N","",19,0,5,0,-5,16);
					maske20.add(false,'N',15.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.16000","$#.##","","N","",19,0,5,0,-5,17);
					maske20.add(false,'N',16.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.18000","$#.##","","N","",19,0,5,0,-5,18);
					maske20.add(false,'N',17.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.20000","$#.##","","N","",19,0,5,0,-5,19);

					maske20.add(false,'N',18.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.25000","$#.##","","N","",19,0,5,0,-5,20);
					maske20.add(false,'N',19.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.UEBER.25000","$#.##","","N","",19,0,5,0,-5,21);
					maske20.add(false,'N',20.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.VERPACKUNG","$#.##","","N","",19,0,5,0,-5,22);




					// Fields 23 and 24 are the buttons, with macros 20 and 21. Macros 17, 18 and
					// 53 switch them on and off.
					maske20.add(false, 'B',23.0,16.0,0.0,15.0,0,"JAJN",h_9,"BUTTON_20_WRITE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0, 20, 0,0,9,-1);
		maske20.add(false, 'B',23.0,37.0,0.0,15.0,0,"JAJN",h_10,"BUTTON_20_DELETE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",0, 21, 0,0,10,-1);

		//--------------------------------------------------------------------------------------

		maske20.add(2.0,2.0,5.0,ebus.getString( "Nr." ));
		maske20.add(4.0,2.0,24.0,ebus.getString( "laufende Rechnungs-Nr." ));
			maske20.add(4.0,44.0,12.0,ebus.getString( "bis 0,5 KG" ));

		maske20.add(5.0,2.0,24.0,ebus.getString( "nächste freie Kunden-Nr." ));
				maske20.add(5.0,44.0,12.0,ebus.getString( "bis 1 KG" ));
						maske20.add(6.0,44.0,12.0,ebus.getString( "bis 2 KG" ));

		maske20.add(7.0,2.0,8.0,ebus.getString( "Mwst-1" ));
				maske20.add(7.0,44.0,12.0,ebus.getString( "bis 5 KG" ));
		maske20.add(8.0,2.0,8.0,ebus.getString( "Mwst-2" ));
				maske20.add(8.0,44.0,12.0,ebus.getString( "bis 6 KG" ));
						maske20.add(9.0,44.0,12.0,ebus.getString( "bis 7 KG" ));
								maske20.add(10.0,44.0,12.0,ebus.getString( "bis 8 KG" ));
										maske20.add(11.0,44.0,12.0,ebus.getString( "bis 9 KG" ));
												maske20.add(12.0,44.0,12.0,ebus.getString( "bis 10 KG" ));
														maske20.add(13.0,44.0,12.0,ebus.getString( "bis 12 KG" ));
																maske20.add(14.0,44.0,12.0,ebus.getString( "bis 14 KG" ));
																		maske20.add(15.0,44.0,12.0,ebus.getString( "bis 16 KG" ));
																				maske20.add(16.0,44.0,12.0,ebus.getString( "bis 18 KG" ));
																						maske20.add(17.0,44.0,12.0,ebus.getString( "bis 20 KG" ));
																								maske20.add(18.0,44.0,12.0,ebus.getString( "bis 25 KG" ));
																										maske20.add(19.0,44.0,12.0,ebus.getString( "über 25 KG" ));
																												maske20.add(20.0,44.0,12.0,ebus.getString( "Verpackung" ));

		// Fills fields 1 to 24 and old_value20 before input starts.
		__display20(-1, 0);			// Komplettanzeige
		// Starts input on screen kind 1 at fieldnr.
		ebus.startMaske( pm_nr, maske20, fieldnr );
	}

	//======================================
	private void __setValue20( int field_nr, String wert )
   	//======================================
	{
		// Converts the screen text into DPARAM feldwert[field_nr]; for all 22 fields the index
		// equals the field number. Field 1 uses 3 and 0 for the mask $$#, fields 2 and 3 use 6 and
		// 0, and fields 4 to 22 use 4 and 2 for the mask $#.##. Button numbers 23 and 24 are
		// ignored.
		switch( field_nr ) //maske 20
		{
			case 1:
					  // The converted value is also stored in old_value20, so a mode-2 redisplay
					  // does not show the field again.
					  I_DPARAM.feldwert[1] = ebusmain.__dnum( wert, 3, 0);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[1];
					  break;
			case 2:
					  I_DPARAM.feldwert[2] = ebusmain.__dnum( wert, 6, 0);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[2];
					  break;
			case 3:
					  I_DPARAM.feldwert[3] = ebusmain.__dnum( wert, 6, 0);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[3];
					  break;
			case 4:
					  // From field 4 onward every field is a decimal value with four digit places,
					  // two of them after the point.
					  I_DPARAM.feldwert[4] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[4];
					  break;
			case 5:
					  I_DPARAM.feldwert[5] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[5];
					  break;
			case 6:
					  I_DPARAM.feldwert[6] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[6];
					  break;
			case 7:
					  I_DPARAM.feldwert[7] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[7];
					  break;
			case 8:
					  I_DPARAM.feldwert[8] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[8];
					  break;
			case 9:
					  I_DPARAM.feldwert[9] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[9];
					  break;
			case 10:
					  I_DPARAM.feldwert[10] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[10];
					  break;
			case 11:
					  I_DPARAM.feldwert[11] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[11];
					  break;
			case 12:
					  I_DPARAM.feldwert[12] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[12];
					  break;
			case 13:
					  I_DPARAM.feldwert[13] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[13];
					  break;
			case 14:
					  I_DPARAM.feldwert[14] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[14];
					  break;
			case 15:
					  I_DPARAM.feldwert[15] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[15];
					  break;
			case 16:
					  I_DPARAM.feldwert[16] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[16];
					  break;
			case 17:
					  I_DPARAM.feldwert[17] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[17];
					  break;
			case 18:
					  I_DPARAM.feldwert[18] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[18];
					  break;
			case 19:
					  I_DPARAM.feldwert[19] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[19];
					  break;
			case 20:
					  I_DPARAM.feldwert[20] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[20];
					  break;
			case 21:
					  I_DPARAM.feldwert[21] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[21];
					  break;
			case 22:
					  I_DPARAM.feldwert[22] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[22];
					  break;

		}
	}

	//======================================
	private Object __display20( int fieldnr, int flag )
   	//======================================
	{
		// Same scheme as __display5, over fields 1 to 24 of maske20. Mode 1 returns a value, mode
		// 2 redisplays only changed fields, and a field above 24 is shown as empty.
		if( maske20==null ) return(null); // maske wurde noch nicht angelegt
		int anfang = fieldnr;
		int ende   = fieldnr;
		//--------------
		if( fieldnr <= 0 )
		{
			// The range runs from 1 to 24 when fieldnr is 0 or less; otherwise it covers the one
			// field given.
			anfang = 1;
			ende = 24;
			ebusmain.displayAll = 0;
		}
		//---------------------------
		for( int l=anfang; l<=ende; l++ )
		{
			switch( l ) //maske 20
			{
				case 1:
						// The inner if belongs to the outer one, so continue fires only in flag 2
						// when the shown value already equals feldwert[1].
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[1] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[1];
						break;
				case 2:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[2] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[2];
						break;
				case 3:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[3] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[3];
						break;
				case 4:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[4] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[4];
						break;
				case 5:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[5] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[5];
						break;
				case 6:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[6] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[6];
						break;
				case 7:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[7] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[7];
						break;
				case 8:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[8] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[8];
						break;
				case 9:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[9] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[9];
						break;
				case 10:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[10] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[10];
						break;
				case 11:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[11] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[11];
						break;
				case 12:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[12] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[12];
						break;
				case 13:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[13] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[13];
						break;
				case 14:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[14] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[14];
						break;
				case 15:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[15] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[15];
						break;
				case 16:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[16] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[16];
						break;
				case 17:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[17] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[17];
						break;
				case 18:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[18] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[18];
						break;
				case 19:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[19] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[19];
						break;
				case 20:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[20] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[20];
						break;
				case 21:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[21] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[21];
						break;
				case 22:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[22] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[22];
						break;
				 	case 23:
					 	if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( h_9 ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	     old_value20[ l ] = h_9;
						break;
				 	case 24:
					 	if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( h_10 ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	     old_value20[ l ] = h_10;
						break;
				// Reached only for a positive fieldnr above 24.
				default:
					maske20.display( l, "" );
					return( null );
				}
				//----------------------
				// Anzeige des Wertes
				if( l > 0     &&
				    l < 25 )
				{
					// In flag 1 the loop ends at its first field, so a full call returns the value
					// of field 1.
					if( flag == 1 ) // Rueckgabe des Wertes und nicht weiter !
						return( old_value20[l] );
		    		//------------------------------
					maske20.display( l, old_value20[l] );
				}
			}
			//---------------------------
			return( null );
	   	}

// Merker

	private  String           h_11 = "";
	/**
	 * h_11 to h_13 are the captions of the three buttons of screen 4 (fields 4 to 6); macro 32
	 * sets them.
	 */
	private  String           h_12 = "";
	private  String           h_13 = "";
	/**
	 * Set from ebusmain.e_fenr by macro 3, and cleared by macros 1, 7 to 9 and 29. While it is
	 * above 0, macros 1, 7, 8 and 9 run save check 33 first, and macros 7 to 9 register event 226
	 * again.
	 */
	private  long             h_14;
	/**
	 * Set by save checks 33, 43, 51 and 59: it becomes 1 when the answer to the changed-data
	 * dialog was 3, and 0 otherwise. On 1 the callers stay on the screen or go back to field 2
	 * instead of going on.
	 */
	private  long             h_15;
	/**
	 * Snapshot of the current record of file 2 from __recrd(2). Macro 33 compares it with a fresh
	 * __recrd(2), and it is retaken after reads and saves.
	 */
	private  String           h_16 = "";
	/**
	 * 1 while a customer selection list from macros 7 to 9 is open. Macro 33 shows its dialog only
	 * while this is 0.
	 */
	private  long             h_17;
	/**
	 * Holds ebusmain.eb_push_depth while a dialog runs with depth 0; each dialog macro writes it
	 * back afterwards.
	 */
	private  long             h_18;
	/**
	 * Raw result of the last dialog or selection, found by subtracting the 999 offset from the
	 * value those calls produce.
	 */
	private  long             h_19;
	/**
	 * Window depth taken by macro 2. Macro 37 ends the program when the current depth differs from
	 * it.
	 */
	private  long             h_20;
//---------------------------------
//  Maskendeklaration Maske 26
//---------------------------------

    private void __maske26(EbusSyncObject object,int backFlag,int hauptMaske,int maskRow) {

        // Builds screen 4 for I_DSCHLUSS in the same steps as the other screens: sync entry, start
        // macro 32, early exits, three fields, three buttons, three labels and startMaske.
        // backFlag is the back flag, hauptMaske the caller's value stored in the entry, and
        // maskRow the row passed to EbusMask.
        int           exitMacro=0;
        boolean       wait=true;
        // 0 is passed as the screen kind both to EbusMask and to startMaske.
        int           menu_row=0;

		if (object!=null) exitMacro = object.exitmacro;
		if (object!=null) wait      = object.wait;
		synchronized (mask_sync) {
			// The entry holds 26 as its mask number and the incremented counter as its id.
			mask_sync.add(new EbusMaskSync(26,object,++sync_counter,hauptMaske));
		}

        // Internal number 4 is set before macro 32 runs, so that redisplay in a macro reaches this
        // screen.
        aktuelleEbusMask = 4;
        aktuelleMaske = 4;
        gotoMaske=0;
        nextfield=0;
        endprog=false;

//----- Makro II -------------------------------------------
		__macros(32,0);
//----------------------------------------------------------

		if (endprog) __notify(4,sync_counter,1,hauptMaske);

        // Both returns leave without building maske26 when the start macro ended the program.
        if (endprog && backFlag==1) return;
        if (endprog) return;
        // A jump to a screen other than 4 leaves before the screen is built.
        if (gotoMaske==1 && masknr!=4) return;

		// Only a top-level call with hauptMaske 0 calls startMaskenZugriff.
		if (hauptMaske==0) ebusmain.startMaskenZugriff();

        // The box size is 26 by 100, and the title passes through ebus.getString.
        maske26=new EbusMask(26,4,0,this,ebus,unterprogNr,menu_row,26,100,ebus.wy,ebus.wx,ebus.getString("Stammdaten Schlusstexte"),
                             backFlag,sync_counter,hauptMaske,ebus.eb_box_font,ebus.eb_box_style,exitMacro,wait,0,0,0,0,null,
                             maskRow,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode);

			// Field 1 is the number and carries macros 22 and 23. Field 2 carries macro 24, like
			// the long text field 3.
			maske26.add(false, 'N',2.0, 17.0, 1.0, 6.0,  6,"J  N","","DSCHLUSS.NR","$$$$$#","","N","",22,23,6,0,-6,1);
			maske26.add(false, 'A',4.0, 17.0, 1.0,40.0, 40,"JAJN",I_DSCHLUSS.feldwert[2],"DSCHLUSS.BEZEICHNUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","040","",
	                                                                                                                                                                   24,0,6,1,-6,2);
			// Field 3 is a multi-line 'E' field of up to 800 characters, matching __dalpha(v, 800)
			// in __setValue26; its layout string is passed on as it is.
			maske26.add(false, 'E',7.0, 2.0,15.0,98.0,800,"JAJN",I_DSCHLUSS.feldwert[3],"DSCHLUSS.TEXT$",
	                   "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
	                                                                                                                              "","0080015JNNJNNNJLN00NN               NNN","",
	                                                                                                                                                                   24,0,6,0,-6,3);

			// Fields 4 to 6 are the buttons with macros 25 to 27. Macros 22, 23 and 61 switch
			// fields 4 and 5 on and off.
			maske26.add(false, 'B',23.0, 22.0, 0.0,15.0,   0,"JAJN",h_11  ,"BUTTON_26_WRITE$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_01;;;;J;J;L;A;;","",0,25,0,0,11,-1);
			maske26.add(false, 'B',23.0, 43.0, 0.0,15.0,   0,"JAJN",h_12  ,"BUTTON_26_DELETE$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_02;;;;J;J;L;A;;","",0,26,0,0,12,-1);
			maske26.add(false, 'B',23.0, 64.0, 0.0,15.0,   0,"JAJN",h_13  ,"BUTTON_26_SELECT$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_04;;;;J;J;L;A;;","",0,27,0,0,13,-1);

			maske26.add(2.0, 2.0,14.0,ebus.getString("Schlu\u00dftext-Nr."));
			maske26.add(4.0, 2.0,14.0,ebus.getString("Bezeichnung"));
			maske26.add(6.0, 2.0, 0.0,ebus.getString("Text"));

        // Fills fields 1 to 6 and old_value26 before input starts.
        __display26(-1,0);
        ebus.startMaske(menu_row,maske26,fieldnr);
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void __setValue26(int f,String v) {
        // Field 1 is converted with six digit places and no decimals, and fields 2 and 3 as text
        // of 40 and 800 characters. Each value also goes into old_value26, and numbers outside 1
        // to 3 are ignored.
        switch(f) {
            case 1 : I_DSCHLUSS.feldwert[1]=ebusmain.__dnum(v,6,0);
                     old_value26[f]=I_DSCHLUSS.feldwert[1];
                     break;
            case 2 : I_DSCHLUSS.feldwert[2]=ebusmain.__dalpha(v,40);
                     old_value26[f]=I_DSCHLUSS.feldwert[2];
                     break;
            case 3 : I_DSCHLUSS.feldwert[3]=ebusmain.__dalpha(v,800);
                     old_value26[f]=I_DSCHLUSS.feldwert[3];
                     break;
        }
    }

	/**
	 * Same scheme as __display5, over fields 1 to 6 of maske26. Mode 1 returns a value, mode 2
	 * redisplays only changed fields, and a field above 6 is shown as empty.
	 */
	private Object __display26(int f,int m) {

		int i,bis,von;

		if (maske26==null) return null;

		// The range runs from 1 to 6 when f is 0 or less; otherwise it covers just f.
		if (f<=0) { von=1; bis=6; ebusmain.displayAll=0;   }
		else       von=bis=f;

		for (i=von;i<=bis;i++) {
			switch(i) {
				// The String cast in mode 2 needs old_value26[i] to have been filled by an earlier
				// display call.
				case 1 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[1])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[1];
						 break;
				case 2 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[2])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[2];
						 break;
				case 3 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[3])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[3];
						 break;
				case 4 : if (m==2 && ((String)old_value26[i]).equals(h_11)) continue;
						 old_value26[i]=h_11;
						 break;
				case 5 : if (m==2 && ((String)old_value26[i]).equals(h_12)) continue;
						 old_value26[i]=h_12;
						 break;
				case 6 : if (m==2 && ((String)old_value26[i]).equals(h_13)) continue;
						 old_value26[i]=h_13;
						 break;
				// Reached only for a positive f above 6.
				default : maske26.display(i,"");
						  return null;
	        }
            if (i>0 && i<7) {
				// Mode 1 returns the value of the first field handled, so a full call yields field
				// 1.
				if (m==1) return old_value26[i];
				else      maske26.display(i,old_value26[i]);
            }
        }
        return null;
    }

//---------------------------------------------------------------------------------------------------------

    public void __masken(int nr,EbusSyncObject object,int backFlag,int hauptMaske,int maskRow) {

        // gotoMaske is saved before the screen is built and restored at the end, because each
        // __maskeN resets it to 0 before its start macro.
        int go=gotoMaske;

        // A pending jump first wakes every waiting screen with return code -1 and drops the
        // entries not flagged menue_wait, before the new screen is opened.
        if (gotoMaske!=0) __notifyAll();

	    try {
            // The cases are the internal screen numbers 1 to 4; any other number builds nothing.
            switch(nr) {
                case  1 : __maske5(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  2 : __maske10(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  3 : __maske20(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  4 : __maske26(object,backFlag,hauptMaske,maskRow);
                		  break;
                default : break;
            }
        }
        catch (Exception e) {
            // An exception while building a screen is passed to ebus.exception, and gotoMaske is
            // still restored.
            ebus.exception(e);
	    }
        // Restores the jump request as it was on entry, overriding the 0 set inside the screen
        // builder.
        gotoMaske=go;
    }

    /**
     * Sets the current internal screen number and screen kind without building or showing
     * anything.
     */
    public void __setAktMask(int m,int n) {
        aktuelleMaske=m;
        aktuelleEbusMask=n;
    }

    /**
     * Redisplays the current screen. A col of 0 or less shows every field; a positive col shows
     * just that field.
     */
    public void __displayAll(int col) {
        __display(aktuelleMaske,col,0);
    }

    /**
     * Repaints the current screen and then shows all its fields again. For an aktuelleMaske
     * outside 1 to 4 it only runs the full display, which then returns null.
     */
    private void __dform() {

	    // The repaint in each case expects the matching screen field to have been built already.
	    switch(aktuelleMaske) {
		    case 1 : maske5.repaint();  break;
		    case 2 : maske10.repaint();  break;
		    case 3 : maske20.repaint(); break;
		    case 4 : maske26.repaint(); break;
	    }
	    __displayAll(0);
    }

	/**
	 * Wakes every waiting entry in mask_sync with return code -1, then removes every entry not
	 * flagged menue_wait. Entries flagged menue_wait are neither woken nor removed. Both passes
	 * run under the mask_sync lock, so no screen can add an entry between them.
	 */
	public void __notifyAll() {

		int i;

		synchronized (mask_sync) {

			// Each sync object is locked before notify, because Object.notify requires its
			// monitor; callMaske waits on the same object.
			for (i=0;i<mask_sync.size();i++) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				if (obj.object != null && !obj.menue_wait) {
					synchronized (obj.object) {
						obj.object.returnCode = -1;
						obj.object.notify();
					}
				}
			}
			// i advances only when an entry is kept. After removeElementAt the next entry moves
			// into slot i, and advancing there would skip it.
			for (i=0;i<mask_sync.size();) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				if (!obj.menue_wait) mask_sync.removeElementAt(i);
					else             i++;
			}
		}
	}

	/**
	 * Wakes the waiter of one screen and removes its entry. The search takes the first entry with
	 * this mask number and id that is not flagged menue_wait, sets its return code to rc and
	 * notifies it. When hauptMaske is non-zero, every further entry whose tabcontrolNr equals it
	 * is released the same way. When no entry matches, nothing changes.
	 */
	public void __notify(int masknr,int mask_id,int rc,int hauptMaske) {

		int i,j;

		synchronized (mask_sync) {

			for (i=0;i<mask_sync.size();i++) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				// masknr here is the parameter, which shadows the field of the same name.
				if (obj.masknr==masknr && obj.id==mask_id && !obj.menue_wait) {
					if (obj.object != null) {
						synchronized (obj.object) {
							obj.object.returnCode = rc;
							obj.object.notify();
						}
					}
					mask_sync.removeElementAt(i);

					// The inner loop restarts at 0 after the first removal and advances j only
					// when an entry is kept. For example, with hauptMaske 0 nothing further is
					// removed, because the first condition fails.
					for (j=0;j<mask_sync.size();) {
						EbusMaskSync obj1 = (EbusMaskSync)mask_sync.elementAt(j);
						if (hauptMaske!=0 && hauptMaske==obj1.tabcontrolNr) {
							if (obj1.object != null) {
								synchronized (obj1.object) {
									obj1.object.returnCode = rc;
									obj1.object.notify();
								}
							}
							mask_sync.removeElementAt(j);
						}
						else j++;
					}
					// Stops after the first match, so duplicate entries with the same number and
					// id keep waiting.
					break;
				}
			}
		}
	}

    /**
     * Routes to the display method of internal screen 1 to 4; col and flag mean field and mode as
     * in __display5. Other numbers return null.
     */
    public Object __display(int nr,int col,int flag) {

        switch(nr) {
            case  1 : return __display5(col,flag);
            case  2 : return __display10(col,flag);
            case  3 : return __display20(col,flag);
            case  4 : return __display26(col,flag);
            default : return null;
        }
    }

	/**
	 * Redisplays only the changed fields of the current screen (mode 2). It is used by starteMacro
	 * after a macro when the caller asks for it.
	 */
	private void __display_changed() {
	  switch(aktuelleMaske) {
	    case 1 : __display5(0,2);  break;
	    case 2 : __display10(0,2);  break;
	    case 3 : __display20(0,2); break;
	    case 4 : __display26(0,2); break;
	  }
	}
    /**
     * Uses the screen numbers 5, 10, 20 and 26, not 1 to 4; source_mnr lists the same four
     * numbers. Any other number is ignored.
     */
    public void __setValue(int nr,int col,String v) {

        switch(nr) {
            case  5 : __setValue5(col,v);
                      break;
            case 10 : __setValue10(col,v);
                      break;
            case 20 : __setValue20(col,v);
                      break;
            case 26 : __setValue26(col,v);
                      break;
        }
    }

    /**
     * Opens screen nr and, when wait is true, blocks until __notify or __notifyAll wakes the sync
     * object. It then restores the current screen, screen kind, displayAll, e_fenr and mnr saved
     * beforehand, and returns the return code the waker stored, for example -1 from __notifyAll.
     * With wait false it returns 1 as soon as the screen is started, without restoring anything.
     */
    private int callMaske(boolean wait,int nr,int mask_id,int maskRow) {

		// mask_id and wait travel with the sync object, and each __maskeN reads exitmacro and wait
		// from it.
		EbusSyncObject object=new EbusSyncObject(mask_id,wait);
        int hz=aktuelleMaske;
        int hz1=aktuelleEbusMask;
        int hz2=ebusmain.displayAll;
        int hz3=ebusmain.e_fenr;
        int hz4=ebusmain.mnr;
        // displayAll, fieldnr and absolute_fieldnr are reset before the screen is built; the saved
        // copies are restored only after a waiting call.
        ebusmain.displayAll=0; fieldnr=0; absolute_fieldnr=-1;

		try {
			// The lock on object is held while __masken builds the screen. A __notify from another
			// thread therefore blocks on this lock until object.wait releases it, and cannot slip
			// in before the wait starts.
			synchronized (object) {
				__masken(nr,object,0,0,maskRow);
				// The return of 1 leaves the synchronized block and skips the restore steps below.
				if (!wait) return 1;
				object.wait();
	        }
	        // The state is restored only after the screen has released this thread, so the
	        // caller's screen and field context are back in place.
	        aktuelleMaske=hz;
	        aktuelleEbusMask=hz1;
	        ebusmain.displayAll=hz2;
	        ebusmain.e_fenr=hz3;
	        ebusmain.mnr=hz4;
		}
		catch (Exception e) {
			// If an exception occurs, the saved state is not restored, and the return code set
			// when the sync object was created is returned.
			ebus.exception(e);
		}
		return object.returnCode;
	}

                                                                                               

//----------------------------
//  Maskenmakros Maske 5
//----------------------------


private int __mac1(int unterprogNr)           {

   // Macro 1 is the first macro number given to the number field of screen 1. If a field was left
   // earlier (h_14 above 0), it first runs save check 33 and, on answer 3, goes back to field 2.
   // It then arms the key and event handlers, reads the record and takes a snapshot. The parameter
   // unterprogNr shadows the field, so this.unterprogNr is used where the field is meant.
   int cr=-1;
   int n1,n2;

   // h_14 is 0 after macro 29 and after a pick in a selection list, so the save check runs only
   // once a field has been left.
   if (h_14>0L) {
      if (__macros(33,unterprogNr)==cr) return cr;

      // h_15 is 1 only when the dialog in macro 33 was answered with 3.
      if (h_15==1L) {
         gotoMaske=1; fieldnr=2; absolute_fieldnr=2;
         if (gotoMaske==1) return cr;
      }
      h_14=0L;
   }
   // Key slot 23 is bound to macro 34. Events 180, 135 and 226 are set with target and macro 0,
   // and event 2 is bound to macro 35 on this instance.
   ebusmain.__onfu(23, this.unterprogNr, onKey,34,"PSTAMM.M5.ENDPROG");
   ebusmain.__setOnEvent(unterprogNr,180,0,0,0,"");
   ebusmain.__setOnEvent(unterprogNr,135,0,0,0,"");
   ebusmain.__setOnEvent(unterprogNr,226,0,0,0,"");
   // Event 2 runs macro 35, which switches both buttons on and retakes the snapshot.
   ebusmain.__setOnEvent(unterprogNr,2,this.unterprogNr,ebusSubProgNr,35,"");
   // A read that sets ok1 to a non-zero value disables the write and delete buttons, fields 23 and
   // 24.
   I_DKUNDEN.read(0,1,0,1);
   if (ebusmain.ok1!=0) {
      if (maske5!=null) maske5.enableField(0,23);
      if (maske5!=null) maske5.enableField(0,24);
   }
   // The snapshot below is taken after the read, so macro 33 compares against the record as
   // loaded.
   ebusmain.__nounlock(2,0);
   h_16=ebusmain.__recrd(2);
   return 1;
}


private int __mac33(int unterprogNr)          {

   // Macro 33 is the save check of screen 1. It compares the snapshot h_16 with a fresh __recrd(2)
   // and, when __vgl with mode 4 holds and no selection list is open, asks whether to save. Answer
   // 1 writes through macro 36, answer 3 sets h_15, and answer 2 does neither. A dialog result of
   // -999 sets gotoMaske = 1 and masknr = -1 and returns -1.
   int cr=-1;
   int n1,n2;

   // Cleared first, so a check that shows no dialog reports 0.
   h_15=0L;
   // h_17 is 1 while macros 7 to 9 show a selection list, and the dialog is skipped then.
   if (ebusmain.__vgl(h_16,4,ebusmain.__recrd(2)) && h_17==0L) {
      // eb_push_depth is saved and set to 0 for the dialog, and written back only on the path that
      // does not leave.
      ebusmain.wy=0.0; ebusmain.wx=0.0; h_18=ebusmain.eb_push_depth; ebusmain.eb_push_depth=0;
      // n1 is the dialog result plus 999, and h_19 is n1 minus 999, which is the raw result. For
      // example, a result of 3 gives n1 = 1002 and h_19 = 3, and so sets h_15 = 1; a result of
      // -999 gives n1 = 0.
      h_19=(n1=999+ebusmain.__mesbox(this,
            1,0,this.unterprogNr,ebus.getString("A C H T U N G"),ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
            ebus.getString("&Ja;&Nein;&Abbrechen"),
            "1;2;3",";",ebus.getString("stop.ico"),0,1,2,1.0,1.5,14,6,6,
            0,0,0,0,-1,-1,-1))-999;
      // n1 of 0 means the dialog returned -999, and the screen is left.
      if (n1==0) {
         gotoMaske=1; masknr=-1;
         return cr;
      }
      n2=0;
      ebusmain.eb_push_depth=(int)h_18;
      // Answer 1 saves the record; a -1 from macro 36 is passed straight up.
      if (h_19==1L) {
         if (__macros(36,unterprogNr)==cr) return cr;
      }
      // Answer 3 sets h_15 = 1, so the caller stays on the screen.
      if (h_19==3L) {
         h_15=1L;
      }
   }
   return 1;
}


private int __mac34(int unterprogNr)          {

   // Macro 34 is bound to key slot 23 by macro 1. It unbinds that key and event 226, then either
   // jumps back to field 1 or ends the program. For example, with the cursor in field 5 the user
   // returns to field 1, while in field 1 the program ends. Both paths return -1.
   int cr=-1;
   int n1,n2;

   // Macro number -1 with an empty name is the value used throughout to unbind a key slot.
   ebusmain.__onfu(23, this.unterprogNr, onKey,-1,"");
   ebusmain.__setOnEvent(unterprogNr,226,0,0,0,"");
   // e_fenr is the current field number, as macro 41 shows when it passes e_fenr to __display.
   if (ebusmain.e_fenr>1) {
      gotoMaske=1; fieldnr=1; absolute_fieldnr=1;
      if (gotoMaske==1) return cr;
   }
   else                   {
      // endprog is reported by starteMacro, and callers end the screen on it.
      endprog=true;
      if (endprog) return cr;
   }
   return 1;
}


private int __mac35(int unterprogNr)          {

   // Macro 35 runs for event 2 after a record is read. It switches the write and delete buttons on
   // and retakes the snapshot, so the save check compares against the new record.
   int cr=-1;
   int n1,n2;

   // A first argument of 1 switches a field on and 0 switches it off; the second argument is the
   // field number.
   if (maske5!=null) maske5.enableField(1,23);
   if (maske5!=null) maske5.enableField(1,24);
   h_16=ebusmain.__recrd(2);
   return 1;
}


private int __mac36(int unterprogNr)          {

   // Macro 36 writes the current I_DKUNDEN record. On failure it shows the ok1 and ok2 codes and
   // stays on the screen. On success it retakes the snapshot and reads the record back.
   int cr=-1;
   int n1,n2;

   // A non-zero ebusmain.ok1 after the write is treated as failure.
   I_DKUNDEN.write(1);
   if (ebusmain.ok1!=0) {
      // -1 from __errmes is passed up; otherwise the method returns 1 without a jump.
      if (ebusmain.__errmes(unterprogNr,1,ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebusmain.__str(1,ebusmain.ok2)+
                            ebus.getString(" beim Speichern des Datensatzes in der Datei DKUNDEN"),null)==cr) return -1;
      // The check after the assignment always holds, so the method returns 1 here.
      gotoMaske=0;
      if (gotoMaske==0) return 1;
   }
   // The snapshot is taken right after the write, so a later save check finds no change.
   h_16=ebusmain.__recrd(2);
   I_DKUNDEN.read(0,1,0,1);
   return 1;
}


private int __mac2(int unterprogNr)           {

   // Macro 2 is the second macro of the number field of screen 1. It uses a small state machine:
   // state 0 checks the number and reads, and state 1 records the window depth and arms the ESC
   // key and the events 135, 180 and 226.
   int cr=-1;
   int n1,n2;
   // 0 starts with the read, 1 skips straight to arming the handlers, and -1 ends the loop.
   int state=0;

   for (;state>=0;) {
      switch (state) {
         // A record number of 0 is refused and the cursor stays on the field (fieldnr -999).
         case 0 : if (I_DKUNDEN.value(1)==0.0) {
                     gotoMaske=1; fieldnr=-999;
                     if (gotoMaske==1) return cr;
                  }
                  // The write button is switched on before the read, so it is usable both for an
                  // existing record and for a new one.
                  if (maske5!=null) maske5.enableField(1,23);
                  I_DKUNDEN.read(0,1,0,1);
                  if (ebusmain.ok1!=0) {
                     // A read result of 1901 keeps the cursor on the number field and ends the
                     // macro with -1.
                     if (ebusmain.ok1==1901) {
                        gotoMaske=1; fieldnr=-999;
                        if (gotoMaske==1) return cr;
                     }
                     // Any other failed read is handled as a new record: the delete button is
                     // switched off and state 1 follows. The break leaves only the switch, not the
                     // loop.
                     if (maske5!=null) maske5.enableField(0,24);
                     state= 1; break;
                  }
                  // A successful read switches delete on and falls through into case 1 without a
                  // break.
                  if (maske5!=null) maske5.enableField(1,24);
      case  1 : n2=0;
                // The snapshot is taken after the read, so macro 33 sees changes made from this
                // point on.
                h_16=ebusmain.__recrd(2);
                // Macro 37 ends the program when the window depth later differs from this value.
                h_20=ebusmain.__get_wdepth(1);
                // Key slot 23 is rebound to macro 37, and events 135, 180 and 226 are bound to
                // macros 38, 39 and 40.
                ebusmain.__onfu(23, this.unterprogNr, onKey,37,"PSTAMM.M5.ESC");
                ebusmain.__setOnEvent(unterprogNr,135,this.unterprogNr,ebusSubProgNr,38,"");
                ebusmain.__setOnEvent(unterprogNr,180,this.unterprogNr,ebusSubProgNr,39,"");
                ebusmain.__setOnEvent(unterprogNr,226,this.unterprogNr,ebusSubProgNr,40,"");
                // Setting state to -1 ends the loop after one pass through the handler setup.
                state=-1; break;
      }
   }
   return 1;
}


private int __mac3(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // Macro 3 records the current field number, which later tells macros 1 and 7 to 9 that a field
   // was left.
   h_14=ebusmain.e_fenr;
   return 1;
}


private int __mac4(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // Macro 4 runs macro 3 and then macro 41; a -1 from either ends it with -1.
   if (__macros(3,unterprogNr)==cr) return cr;
   if (__macros(41,unterprogNr)==cr) return cr;
   return 1;
}


private int __mac5(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // Macro 5 is the write button of screen 1. It saves through macro 36 and always jumps back to
   // field 1 with -1, even after a failed write, because macro 36 returns 1 after its error
   // message.
   if (__macros(36,unterprogNr)==cr) return cr;
   gotoMaske=1; fieldnr=1; absolute_fieldnr=1;
   if (gotoMaske==1) return cr;
   return 1;
}
    /**
     * Column headings for the selection lists, set anew by each selection macro.
     */
    private String h_21 = "";
    /**
     * Field number taken by macro 12 for screen 2. While it is above 0, macros 10 and 16 run save
     * check 43 first.
     */
    private long h_23;
    /**
     * Set to 1 by macro 11 when a read returns 1901, and reset only by macro 30. While it is 1,
     * macro 10 switches off both buttons without reading.
     */
    private long h_24;
    /**
     * Snapshot of the current record of file 3; macro 43 compares it with a fresh __recrd(3).
     */
    private String h_25 = "";
    /**
     * Window depth taken by macro 11. Macro 46 ends the program when the current depth differs
     * from it.
     */
    private long h_26;
    /**
     * 1 while the article selection of macro 16 is open; macro 43 shows its dialog only while this
     * is 0.
     */
    private long h_27;
    /**
     * Field number taken by macro 19 for screen 3. While it is above 0, macro 17 runs save check
     * 51 first.
     */
    private long h_28;
    /**
     * Snapshot of the current record of file 5; macro 51 compares it with a fresh __recrd(5).
     */
    private String h_29 = "";
    /**
     * Window depth taken by macro 18. Macro 54 ends the program when the current depth differs
     * from it.
     */
    private long h_30;


    private int __mac6(int iWin) {

        // Macro 6 is the delete button of screen 1. It asks for confirmation, deletes the record
        // on answer 1, and then jumps back to field 1; answer 2 or a failed delete keeps the
        // screen as it is.
        int iCursor = 0;
        int iGetFieldNr = 0;
        // eb_push_depth is saved and set to 0 for the dialog, and written back once the dialog has
        // returned anything other than -999.
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // a dialog result of -999 leaves the mask
        int iRet = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("Löschen"),
                ebus.getString("Soll der Datensatz gelöscht werden ?"), ebus.getString("&Ja;&Nein"),
                ((String) ("1;2")), ((String) (";")), ebus.getString("stop.ico"), 0, 2, 2, 1.1, 1.5, 12, 6, 6, 0, 255, 0, 0, -1, -1, -1);
        // iRet is the result plus 999. For example, answer 2 gives iRet 1001 and h_19 2, while a
        // result of -999 gives iRet 0.
        h_19 = iRet - 999;
        // A result of -999 leaves with gotoMaske 1 and masknr -1.
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        ebusmain.eb_push_depth = (int) h_18;
        // Answer 2 keeps the record and stays on the screen.
        if (h_19 == 2) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        // Deletion depends on the current I_DKUNDEN record, which macro 2 read.
        I_DKUNDEN.delete(1);
        // On a failed delete the error message shows ok1 and ok2, and the screen stays as it is.
        if (ebusmain.ok1 != 0) {
            if (ebusmain.__errmes(iWin, 1,
                    ebus.getString("Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2) + ebus.getString(" beim Löschen des Datensatzes in der Datei DKUNDEN"), null) == -1) {
                return -1;
            }
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        // After a successful delete the cursor goes back to field 1, and the check that follows
        // makes the method return -1.
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if (gotoMaske == 1) {
            return -1;
        }

        return 1;
    }

    private int __mac7(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 7 is the first selection button of screen 1. It lists I_DKUNDEN by key 0 with the
        // number first, runs the save check first when a field was left, and on a pick pushes the
        // current key back and returns to field 1. Answer 3 in the save check cancels the list and
        // returns 1.
        if (h_14 > 0) {
            if (__macros(33, iWin) == -1) {
                return -1;
            }
            if (h_15 == 1) {
                gotoMaske = 0;
                if (gotoMaske == 0) {
                    return 1;
                }
            }
        }
        // Events 226 and 2 are set with target and macro 0 while the list is open, and set again
        // after it closes.
        ebusmain.__setOnEvent(iWin, 226, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 2, 0, 0, 0, "");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // The heading string is split at semicolons; its order matches the column list passed as
        // the last argument to __sel.
        h_21 = ebus.getString(";;Nr;Titel;Name;Vorname;Strasse;Ausland;PLZ;Ort");
        // While this is 1, macro 33 shows no save dialog, even if the list moves the record
        // pointer.
        h_17 = 1;
        // Event 93 runs macro 42 while the list is open; macro 42 chooses an image name from
        // feldwert[22].
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 0, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;1,0;2,0;3,0;4,0;13,0;5,0;11,6;12,0")));
        // h_19 is the raw selection result. A result of 1 takes the pick branch, -1 shows Keine
        // Daten gefunden, and -999 (iRet 0) leaves.
        h_19 = iRet - 999;
        // iRet 0 means __sel returned -999.
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        // Event 93 is set back to target and macro 0 once the list has closed.
        ebusmain.__setOnEvent(iWin, 93, 0, 0, 0, "");
        h_17 = 0;
        // Event 226 gets macro 40 again only when a field was left before the list was opened.
        if (h_14 > 0) {
            ebusmain.__setOnEvent(iWin, 226, unterprogNr, ebusSubProgNr, 40, "");
        }
        // Event 2 is bound to macro 35 again, so the next read switches the buttons on.
        ebusmain.__setOnEvent(iWin, 2, unterprogNr, ebusSubProgNr, 35, "");
        // After a pick, h_14 is cleared, so the next macro 1 skips the save check. __ungetchar
        // pushes e_curu back for the number field, and the method returns -1 with a jump to field
        // 1.
        if (h_19 == 1) {
            h_14 = 0;
            ebusmain.__ungetchar(iWin, this, ebusmain.e_curu, 0);
            gotoMaske = 1;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if (gotoMaske == 1) {
                return -1;
            }
        } else if (h_19 == -1) {
            // -1 from __errmes is passed up; otherwise the method returns 1 after the message.
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Keine Daten gefunden"), null) == -1) {
                return -1;
            }
        }

        return 1;
    }

    private int __mac8(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 8 matches macro 7, but lists by key 1 with name and first name before the number.
        if (h_14 > 0) {
            if (__macros(33, iWin) == -1) {
                return -1;
            }
            if (h_15 == 1) {
                gotoMaske = 0;
                if (gotoMaske == 0) {
                    return 1;
                }
            }
        }
        ebusmain.__setOnEvent(iWin, 226, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 2, 0, 0, 0, "");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // Heading order Name, Vorname, Nr matches the column list 3,0;4,0;1,0 passed below.
        h_21 = ebus.getString(";;Name;Vorname;Nr;Titel;Strasse;Ausland;PLZ;Ort");
        h_17 = 1;
        // Event 93 is bound to macro 42 for as long as the list is open, as in macro 7.
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 1, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;3,0;4,0;1,0;2,0;13,0;5,0;11,6;12,0")));
        // Same result handling as macro 7: 1 picks, -1 reports no data, and -999 leaves.
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        ebusmain.__setOnEvent(iWin, 93, 0, 0, 0, "");
        h_17 = 0;
        if (h_14 > 0) {
            ebusmain.__setOnEvent(iWin, 226, unterprogNr, ebusSubProgNr, 40, "");
        }
        ebusmain.__setOnEvent(iWin, 2, unterprogNr, ebusSubProgNr, 35, "");
        if (h_19 == 1) {
            h_14 = 0;
            ebusmain.__ungetchar(iWin, this, ebusmain.e_curu, 0);
            gotoMaske = 1;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if (gotoMaske == 1) {
                return -1;
            }
        } else if (h_19 == -1) {
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Keine Daten gefunden"), null) == -1) {
                return -1;
            }
        }

        return 1;
    }

    private int __mac9(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 9 matches macro 7, but lists by key 2 with postal code and town first.
        if (h_14 > 0) {
            if (__macros(33, iWin) == -1) {
                return -1;
            }
            if (h_15 == 1) {
                gotoMaske = 0;
                if (gotoMaske == 0) {
                    return 1;
                }
            }
        }
        ebusmain.__setOnEvent(iWin, 226, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 2, 0, 0, 0, "");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // Heading order PLZ, Ort matches the column list 11,6;12,0 passed below.
        h_21 = ebus.getString(";;PLZ;Ort;Name;Vorname;Nr;Titel;Strasse;Ausland");
        h_17 = 1;
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 2, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;11,6;12,0;3,0;4,0;1,0;2,0;13,0;5,0")));
        // Same result handling as macro 7.
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        ebusmain.__setOnEvent(iWin, 93, 0, 0, 0, "");
        h_17 = 0;
        if (h_14 > 0) {
            ebusmain.__setOnEvent(iWin, 226, unterprogNr, ebusSubProgNr, 40, "");
        }
        ebusmain.__setOnEvent(iWin, 2, unterprogNr, ebusSubProgNr, 35, "");
        if (h_19 == 1) {
            h_14 = 0;
            ebusmain.__ungetchar(iWin, this, ebusmain.e_curu, 0);
            gotoMaske = 1;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if (gotoMaske == 1) {
                return -1;
            }
        } else if (h_19 == -1) {
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Keine Daten gefunden"), null) == -1) {
                return -1;
            }
        }

        return 1;
    }

    private int __mac10(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 10 is the first macro of the number field of screen 2. It runs save check 43 when
        // a field was left, arms the ENDPROG key and event 3, and switches the write and delete
        // buttons (fields 11 and 12) off when a read failed or fails now.
        if (h_23 > 0) {
            if (__macros(43, iWin) == -1) {
                return -1;
            }
            // Answer 3 in the save check keeps the user on the screen at field 2.
            if (h_15 == 1) {
                gotoMaske = 1;
                fieldnr = 2;
                absolute_fieldnr = 2;
                if (gotoMaske == 1) {
                    return -1;
                }
            }
            // Cleared after the check, so the check runs once per field left.
            h_23 = 0;
        }
        // Key slot 23 is bound to macro 44, which goes back to field 1 or ends the program.
        ebusmain.__onfu(23, unterprogNr, onKey, 44, "PSTAMM.M10.ENDPROG");
        ebusmain.__setOnEvent(iWin, 180, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 135, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 227, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 3, unterprogNr, ebusSubProgNr, 45, "");
        // After a 1901 result in macro 11, the buttons are switched off without another read.
        if (h_24 == 1) {
            if (maske10 != null) {
                maske10.enableField(0, 11);
            }
            if (maske10 != null) {
                maske10.enableField(0, 12);
            }
        } else {
            // A failed read leaves both buttons off; a successful one leaves them as they were.
            I_DARTIKEL.read(0, 1, 0, 1);
            if (ebusmain.ok1 != 0) {
                if (maske10 != null) {
                    maske10.enableField(0, 11);
                }
                if (maske10 != null) {
                    maske10.enableField(0, 12);
                }
            }
        }
        // The snapshot h_25 is taken after the read, for save check 43.
        ebusmain.__nounlock(3, 0);
        h_25 = ebusmain.__recrd(3);

        return 1;
    }

    private int __mac11(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 11 is the second macro of the number field of screen 2. It works like macro 2 as a
        // labelled loop: state 0 switches write on and reads, and state 1 skips to arming the
        // handlers. Unlike macro 2, it does not refuse number 0.
        int i = 0;
        // continue für restarts the loop with i = 1, and break für leaves after the handler setup.
        für:
        while (i >= 0) {
            if (i == 0) {
                if (maske10 != null) {
                    maske10.enableField(1, 11);
                }
                I_DARTIKEL.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    // On 1901, h_24 is set so that macro 10 later switches the buttons off, and
                    // the cursor stays on the field.
                    if (ebusmain.ok1 == 1901) {
                        // h_24 stays 1 until macro 30 runs again.
                        h_24 = 1;
                        gotoMaske = 1;
                        fieldnr = -999;
                        if (gotoMaske == 1) {
                            return -1;
                        }
                    }
                    if (maske10 != null) {
                        maske10.enableField(0, 12);
                    }
                    // Any other failed read counts as a new record: delete is off and the loop
                    // restarts in state 1.
                    i = 1;
                    continue für;
                } else if (maske10 != null) {
                    maske10.enableField(1, 12);
                }

            }
            // Both states take the snapshot and the window depth, and bind key 23 to macro 46 and
            // events 135, 180 and 227 to macros 47, 48 and 49.
            if (i == 0 || i == 1) {
                iGetFieldNr = 0;
                h_25 = ebusmain.__recrd(3);
                h_26 = ebusmain.__get_wdepth(1);
                ebusmain.__onfu(23, unterprogNr, onKey, 46, "PSTAMM.M10.ESC");
                ebusmain.__setOnEvent(iWin, 135, unterprogNr, ebusSubProgNr, 47, "");
                ebusmain.__setOnEvent(iWin, 180, unterprogNr, ebusSubProgNr, 48, "");
                ebusmain.__setOnEvent(iWin, 227, unterprogNr, ebusSubProgNr, 49, "");

            }
            // The loop always runs this last block once and then ends.
            break für;
        }

        return 1;
    }

    private int __mac12(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 12 records the current field number for screen 2.
        h_23 = ebusmain.e_fenr;

        return 1;
    }

    private int __mac13(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 13 checks the Mwst field, field 4, bound to feldwert[3]. A value other than 1 or
        // 2, such as 3, shows Nur 1 und 2 zulässig and keeps the cursor on the field with -1.
        if (((I_DARTIKEL.value(3) != 1) && (I_DARTIKEL.value(3) != 2))) {
            // -1 from __errmes ends the macro before the cursor is held.
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Nur 1 und 2 zulässig"), null) == -1) {
                return -1;
            }
            // fieldnr -999 is the value set wherever input is refused and the cursor stays on the
            // field.
            gotoMaske = 1;
            fieldnr = -999;
            if (gotoMaske == 1) {
                return -1;
            }
        }

        return 1;
    }

    private int __mac14(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 14 is the write button of screen 2: it saves through macro 50 and jumps back to
        // field 1 with -1.
        if (__macros(50, iWin) == -1) {
            return -1;
        }
        // The jump happens even after a failed write, since macro 50 returns 1 after its message.
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if (gotoMaske == 1) {
            return -1;
        }

        return 1;
    }

    private int __mac15(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 15 deletes the current article after confirmation, with the same dialog, offsets
        // and outcomes as macro 6.
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // a dialog result of -999 leaves the mask
        int iRet = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("Löschen"),
                ebus.getString("Soll der Datensatz gelöscht werden ?"), ebus.getString("&Ja;&Nein"),
                ((String) ("1;2")), ((String) (";")), ebus.getString("stop.ico"), 0, 2, 2, 1.1, 1.5, 12, 6, 6, 0, 255, 0, 0, -1, -1, -1);
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        ebusmain.eb_push_depth = (int) h_18;
        // Answer 2 keeps the record.
        if (h_19 == 2) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        // The delete applies to the record macro 11 read.
        I_DARTIKEL.delete(1);
        if (ebusmain.ok1 != 0) {
            if (ebusmain.__errmes(iWin, 1,
                    ebus.getString("Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2) + ebus.getString(" beim Löschen des Datensatzes in der Datei DARTIKEL"), null) == -1) {
                return -1;
            }
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if (gotoMaske == 1) {
            return -1;
        }

        return 1;
    }

    private int __mac16(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 16 is the selection button of screen 2. It runs save check 43 when a field was
        // left and lists I_DARTIKEL by key 0. On a pick it pushes the key back and returns to
        // field 1. Unlike the customer lists, it binds no event 93.
        if (h_23 > 0) {
            if (__macros(43, iWin) == -1) {
                return -1;
            }
            if (h_15 == 1) {
                gotoMaske = 0;
                if (gotoMaske == 0) {
                    return 1;
                }
            }
        }
        // Events 227 and 3 are set with target and macro 0 while the list is open.
        ebusmain.__setOnEvent(iWin, 227, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 3, 0, 0, 0, "");
        // Unlike the other lists, wy is set to 3 before __sel.
        ebusmain.wy = 3;
        ebusmain.wx = 0;
        // The headings list ten columns, matching the column list 1,0 to 10,0 below.
        h_21 = ebus.getString(";Nr;Verkaufs-Preis;Mwst;Gewicht;Lagerbestand;Verkauft-Gesamt;Mindestbestand;Bezeichnung;Gesperrt;Grund");
        // Macro 43 shows no save dialog while this is 1.
        h_27 = 1;
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 3, I_DARTIKEL, 0, 0, ebus.getString("Artikel"), h_21, 2,
                pnull, 1, 3, ((String) (pnull)), 1, 0, 0,
                ((String) ("1,0;2,0;3,0;4,0;5,0;6,0;7,0;8,0;9,0;10,0")));
        // Same result handling as macro 7: 1 picks, -1 reports no data, and -999 leaves.
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        h_27 = 0;
        // Event 227 gets macro 49 again only when a field was left before the list.
        if (h_23 > 0) {
            ebusmain.__setOnEvent(iWin, 227, unterprogNr, ebusSubProgNr, 49, "");
        }
        ebusmain.__setOnEvent(iWin, 3, unterprogNr, ebusSubProgNr, 45, "");
        // After a pick, h_23 is cleared so that macro 10 skips the save check.
        if (h_19 == 1) {
            h_23 = 0;
            ebusmain.__ungetchar(iWin, this, ebusmain.e_curu, 0);
            gotoMaske = 1;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if (gotoMaske == 1) {
                return -1;
            }
        } else if (h_19 == -1) {
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Keine Daten gefunden"), null) == -1) {
                return -1;
            }
        }

        return 1;
    }

    private int __mac17(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 17 is the first macro of the number field of screen 3. It runs save check 51 when
        // a field was left, arms the ENDPROG key and event 5, reads the record, and switches both
        // buttons off on a failed read.
        if (h_28 > 0) {
            if (__macros(51, iWin) == -1) {
                return -1;
            }
            // Answer 3 keeps the user on the screen at field 2.
            if (h_15 == 1) {
                gotoMaske = 1;
                fieldnr = 2;
                absolute_fieldnr = 2;
                if (gotoMaske == 1) {
                    return -1;
                }
            }
            h_28 = 0;
        }
        // Key slot 23 is bound to macro 52.
        ebusmain.__onfu(23, unterprogNr, onKey, 52, "PSTAMM.M20.ENDPROG");
        ebusmain.__setOnEvent(iWin, 180, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 135, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 229, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 5, unterprogNr, ebusSubProgNr, 53, "");
        // Unlike macros 10 and 22, this macro has no 1901 flag and always reads.
        I_DPARAM.read(0, 1, 0, 1);
        if (ebusmain.ok1 != 0) {
            if (maske20 != null) {
                maske20.enableField(0, 23);
            }
            if (maske20 != null) {
                maske20.enableField(0, 24);
            }
        }
        // The snapshot h_29 is taken after the read, for save check 51.
        ebusmain.__nounlock(5, 0);
        h_29 = ebusmain.__recrd(5);

        return 1;
    }

    private int __mac18(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Macro 18 is the same two-state read as macro 11, for I_DPARAM and buttons 23 and 24. A
        // 1901 result keeps the cursor on the field without setting a flag.
        int i = 0;
        für:
        while (i >= 0) {
            if (i == 0) {
                if (maske20 != null) {
                    maske20.enableField(1, 23);
                }
                I_DPARAM.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    // 1901 keeps the cursor on the number field.
                    if (ebusmain.ok1 == 1901) {
                        gotoMaske = 1;
                        fieldnr = -999;
                        if (gotoMaske == 1) {
                            return -1;
                        }
                    }
                    if (maske20 != null) {
                        maske20.enableField(0, 24);
                    }
                    i = 1;
                    continue für;
                } else if (maske20 != null) {
                    maske20.enableField(1, 24);
                }

            }
            // Key 23 is bound to macro 54, and events 135, 180 and 229 to macros 55, 56 and 57.
            if (i == 0 || i == 1) {
                iGetFieldNr = 0;
                h_29 = ebusmain.__recrd(5);
                h_30 = ebusmain.__get_wdepth(1);
                ebusmain.__onfu(23, unterprogNr, onKey, 54, "PSTAMM.M20.ESC");
                ebusmain.__setOnEvent(iWin, 135, unterprogNr, ebusSubProgNr, 55, "");
                ebusmain.__setOnEvent(iWin, 180, unterprogNr, ebusSubProgNr, 56, "");
                ebusmain.__setOnEvent(iWin, 229, unterprogNr, ebusSubProgNr, 57, "");

            }
            break für;
        }

        return 1;
    }

        /**
         * Image name chosen by macro 42 while a customer list is open.
         */
        private String h_22 = "";

        /**
         * Field number taken by macro 24 for screen 4. While it is above 0, macros 22 and 27 run
         * save check 59 first.
         */
        private long h_31;

        /**
         * Set to 1 by macro 23 on a 1901 read, and reset by macro 32. While it is 1, macro 22
         * switches the buttons off without reading.
         */
        private long h_32;

        /**
         * Snapshot of the current record of file 6; macro 59 compares it with a fresh __recrd(6).
         */
        private String h_33 = "";

        /**
         * Window depth taken by macro 23; macro 62 ends the program when the current depth differs
         * from it.
         */
        private long h_34;

        /**
         * 1 while the list of macro 27 is open; macro 59 shows its dialog only while this is 0.
         */
        private long h_35;

        /**
         * Customer number reserved by macro 67. Macro 28 uses it afterwards to check whether a
         * record was stored under it.
         */
        private long h_36;

        /**
         * Copy of ebusmain.e_gr_menue, taken by macro 28 to pick the screen.
         */
        private String h_37 = "";

        /**
         * Set only by macro 31 and through setVar; screen 3 has no third button that shows it.
         */
        private String h_38 = "";

        /**
         * Reset to 0 by macro 31; macro 51 shows its dialog only while it is 0.
         */
        private long h_39;



        private int __mac19(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 19 records the current field number for screen 3.
            h_28 = ebusmain.e_fenr;

            return 1;



        }

        private int __mac20(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 20 is the write button of screen 3: it saves through macro 58 and jumps back
            // to field 1 with -1.
            if (__macros(58, _i) == -1)
                return -1;

            gotoMaske = 1;

            fieldnr = 1;

            absolute_fieldnr = 1;

            if (gotoMaske == 1)
                return -1;
                

            return 1;



        }

        private int __mac21(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 21 deletes the current DPARAM record after confirmation, with the same steps
            // as macro 6.
            h_18 = ebusmain.eb_push_depth;

            ebusmain.eb_push_depth = 0;

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

            // The assignment inside the test stores the raw dialog result in h_19. Only a result
            // of -999 takes the branch that leaves.
            if ((h_19 = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("L\u00f6schen"), ebus.getString("Soll der Datensatz gel\u00f6scht werden ?"), ebus.getString("&Ja;&Nein"), "1;2", ";", ebus.getString("stop.ico"), 0, 2, 2, 1.100000, 1.500000, 12, 6, 6, 0, 255, 0, 0, -1, -1, -1) - 999) == -999)
                    {
                    gotoMaske = 1;

                    masknr = -1;

                    return -1;

                    }
                else
                    {

                    invariantNumber1 = 0;

                    }

            // eb_push_depth is written back on every path that does not leave.
            ebusmain.eb_push_depth = (int) h_18;

            // Answer 2 keeps the record.
            if (h_19 == 2)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            // A non-zero ok1 after the delete shows the error and keeps the screen.
            I_DPARAM.delete(1);

            if (ebusmain.ok1 != 0)
            {
                if (ebusmain.__errmes(_i, 1, ebus.getString("Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2) + ebus.getString(" beim L\u00f6schen des Datensatzes in der Datei DPARAM"), null) == -1)
                    return -1;

                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            // A successful delete returns to field 1 with -1.
            gotoMaske = 1;

            fieldnr = 1;

            absolute_fieldnr = 1;

            if (gotoMaske == 1)
                return -1;
                

            return 1;



        }

        private int __mac22(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 22 is the first macro of the number field of screen 4. It runs save check 59
            // when a field was left, arms key 23 and event 6, and switches the write and delete
            // buttons (fields 4 and 5) off after a 1901 result or a failed read.
            if (h_31 > 0)
            {
                if (__macros(59, _i) == -1)
                    return -1;

                // Answer 3 keeps the user on the screen at field 2.
                if (h_15 == 1)
                {
                    gotoMaske = 1;

                    fieldnr = 2;

                    absolute_fieldnr = 2;

                    if (gotoMaske == 1)
                        return -1;
                        

                }

                // Cleared after the check, so the check runs once per field left.
                h_31 = 0;

            }

            // Key slot 23 is bound to macro 60.
            ebusmain.__onfu(23, unterprogNr, onKey, 60, "PSTAMM.M26.ENDPROG");

            ebusmain.__setOnEvent(_i, 180, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 135, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 230, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 6, unterprogNr, ebusSubProgNr, 61, "");

            // h_32 is 1 after macro 23 saw result 1901, and the read is skipped then.
            if (h_32 == 1)
            {
                if (maske26 != null)
                    maske26.enableField(0, 4);

                if (maske26 != null)
                    maske26.enableField(0, 5);

            }
            else
            {
                // A failed read switches both buttons off.
                I_DSCHLUSS.read(0, 1, 0, 1);

                if (ebusmain.ok1 != 0)
                {
                    if (maske26 != null)
                        maske26.enableField(0, 4);

                    if (maske26 != null)
                        maske26.enableField(0, 5);

                }

            }

            // The snapshot is taken after the read.
            ebusmain.__nounlock(6, 0);

            h_33 = ebusmain.__recrd(6);

            return 1;



        }

        private int __mac23(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // 0 starts with the read, 1 skips to the handler setup, and a negative value would end
            // the loop.
            int _offen = 0;

            // Macro 23 is the same two-state read as macro 11, for I_DSCHLUSS and buttons 4 and 5,
            // and it runs a single pass.
            while (_offen >= 0) {

                  if (_offen == 0) {
                        if (maske26 != null)
                            maske26.enableField(1, 4);

                        I_DSCHLUSS.read(0, 1, 0, 1);

                        if (ebusmain.ok1 != 0)
                        {
                            // 1901 sets h_32 and keeps the cursor on the number field.
                            if (ebusmain.ok1 == 1901)
                            {
                                h_32 = 1;

                                gotoMaske = 1;

                                fieldnr = -999;

                                if (gotoMaske == 1)
                                    return -1;
                                    

                            }

                            if (maske26 != null)
                                maske26.enableField(0, 5);
                                
                            // Any other failed read counts as a new record with delete switched
                            // off.
                            _offen = 1;
                            continue;
                        }

                        if (maske26 != null)
                            maske26.enableField(1, 5);
                        }

                  // Both states take the snapshot and the window depth, and bind key 23 to macro
                  // 62 and events 135, 180 and 230 to macros 63, 64 and 65.
                  if (_offen == 0 || _offen == 1) {

                        invariantNumber1 = 0;

                        h_33 = ebusmain.__recrd(6);

                        h_34 = ebusmain.__get_wdepth(1);

                        ebusmain.__onfu(23, unterprogNr, onKey, 62, "PSTAMM.M26.ESC");

                        ebusmain.__setOnEvent(_i, 135, unterprogNr, ebusSubProgNr, 63, "");

                        ebusmain.__setOnEvent(_i, 180, unterprogNr, ebusSubProgNr, 64, "");

                        ebusmain.__setOnEvent(_i, 230, unterprogNr, ebusSubProgNr, 65, "");
                          }

                  // The loop always ends after this pass.
                  break;
            }
            return 1;

        }

        private int __mac24(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 24 records the current field number for screen 4.
            h_31 = ebusmain.e_fenr;

            return 1;



        }

        private int __mac25(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 25 is the write button of screen 4: it saves through macro 66 and jumps back
            // to field 1 with -1.
            if (__macros(66, _i) == -1)
                return -1;

            gotoMaske = 1;

            fieldnr = 1;

            absolute_fieldnr = 1;

            if (gotoMaske == 1)
                return -1;
                

            return 1;



        }

        private int __mac26(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 26 deletes the current DSCHLUSS record after confirmation, with the same steps
            // as macro 6.
            h_18 = ebusmain.eb_push_depth;

            ebusmain.eb_push_depth = 0;

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

            // Only a raw dialog result of -999 leaves the screen.
            if ((h_19 = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("L\u00f6schen"), ebus.getString("Soll der Datensatz gel\u00f6scht werden ?"), ebus.getString("&Ja;&Nein"), "1;2", ";", ebus.getString("stop.ico"), 0, 2, 2, 1.100000, 1.500000, 12, 6, 6, 0, 255, 0, 0, -1, -1, -1) - 999) == -999)
                    {
                    gotoMaske = 1;

                    masknr = -1;

                    return -1;

                    }
                else
                    {

                    invariantNumber1 = 0;

                    }

            ebusmain.eb_push_depth = (int) h_18;

            if (h_19 == 2)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            // The delete applies to the record macro 23 read.
            I_DSCHLUSS.delete(1);

            if (ebusmain.ok1 != 0)
            {
                if (ebusmain.__errmes(_i, 1, ebus.getString("Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2) + ebus.getString(" beim L\u00f6schen des Datensatzes in der Datei DSCHLUSS"), null) == -1)
                    return -1;

                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            gotoMaske = 1;

            fieldnr = 1;

            absolute_fieldnr = 1;

            if (gotoMaske == 1)
                return -1;
                

            return 1;



        }

        private int __mac27(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 27 is the selection button of screen 4. It runs save check 59 when a field was
            // left and lists I_DSCHLUSS by key 0; on a pick it pushes the key back and returns to
            // field 1. It binds no event 93.
            if (h_31 > 0)
            {
                if (__macros(59, _i) == -1)
                    return -1;

                // Answer 3 in the save check cancels the list and returns 1.
                if (h_15 == 1)
                {
                    gotoMaske = 0;

                    if (gotoMaske == 0)
                        return 1;
                        

                }

            }

            // Events 230 and 6 are set with target and macro 0 while the list is open.
            ebusmain.__setOnEvent(_i, 230, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 6, 0, 0, 0, "");

            // As in macro 16, wy is 3 for this list.
            ebusmain.wy = 3.000000;

            ebusmain.wx = 0.000000;

            // Three headings, matching the column list 1,0;2,0;3,0 passed to __sel.
            h_21 = ebus.getString(";Nr;Bezeichnung;Text");

            // Macro 59 shows no dialog while this is 1.
            h_35 = 1;

            // The raw result goes into h_19; -999 leaves the screen.
            if ((h_19 = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 6, I_DSCHLUSS, 0, 0, ebus.getString("Auswahl DSCHLUSS"), h_21, 2, pnull, 1, 3, pnull, 1, 0, 0, "1,0;2,0;3,0") - 999) == -999)
                    {
                    gotoMaske = 1;

                    masknr = -1;

                    return -1;

                    }
                else
                    {

                    invariantNumber1 = 0;

                    }

            // Cleared once the list has closed, whatever the result.
            h_35 = 0;

            // Event 230 gets macro 65 again only when a field was left before the list.
            if (h_31 > 0)
                ebusmain.__setOnEvent(_i, 230, unterprogNr, ebusSubProgNr, 65, "");

            ebusmain.__setOnEvent(_i, 6, unterprogNr, ebusSubProgNr, 61, "");

            // A result of 1 pushes the key back and returns to field 1; -1 reports Keine Daten
            // gefunden.
            if (h_19 == 1)
            {
                h_31 = 0;

                ebusmain.__ungetchar(_i, this, ebusmain.e_curu, 0);

                gotoMaske = 1;

                fieldnr = 1;

                absolute_fieldnr = 1;

                if (gotoMaske == 1)
                    return -1;
                    

            }
            else if (h_19 == -1)
            {
                if (ebusmain.__errmes(_i, 1, ebus.getString("Keine Daten gefunden"), null) == -1)
                    return -1;

            }

            return 1;



        }

        private int __mac28(int _i)
        {
            int _sret = 0;

            String invariantText0 = "";

            int invariantNumber1 = 0;

            // Macro 28 is the start macro run by subbegin. It calls __putmacros with an empty
            // macro string, handles the two requests stored in mainprog.h_55, and otherwise opens
            // the screen named by the menu text. Every path ends in -1, with endprog set or
            // returned from a failed call.
            h_19 = ebusmain.__putmacros(_i, this, onKey, unterprogNr, "", 0);

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

            // Request 1: macro 67 reserves a customer number in h_36, and screen 1 opens and
            // waits. If that number still cannot be read from I_DKUNDEN afterwards, DPARAM field 3
            // is set back to it. For example, h_36 102 advanced the counter to 103; when no record
            // 102 was saved, the counter returns to 102.
            if (mainprog.h_55 == 1)
            {
                // Cleared first, so the request is handled once.
                mainprog.h_55 = 0;

                // Macro 67 also fills a new record with the reserved number before the screen
                // opens.
                if (__macros(67, _i) == -1)
                    return -1;

                // callMaske blocks until the screen is released; -1 from it ends the macro.
                if (callMaske(true, 1, 0, -1) == -1)
                    return -1;

                // The record position of file 2 is saved here and put back by __setRecord below,
                // because the check read moves it.
                String _n = ebusmain.__recrd(2);

                // The check reads the record with the reserved number.
                I_DKUNDEN.set(1, ebusmain.__stl(6, h_36));

                I_DKUNDEN.read(0, 1, 0, 1);

                // A failed read means nothing was stored under the reserved number.
                if (ebusmain.ok1 != 0)
                {
                    // __nounlock(5, 1) and (5, 0) bracket the read and write of the parameter
                    // record.
                    ebusmain.__nounlock(5, 1);

                    // The parameter record is read again before its field 3 is changed.
                    I_DPARAM.read(0, 1, 0, 1);

                    I_DPARAM.set(3, ebusmain.__stl(6, h_36));

                    // The result of this write is not checked.
                    I_DPARAM.write(1);

                    ebusmain.__nounlock(5, 0);

                }

                // Restores the record position saved in _n.
                ebusmain.__setRecord(2, _n);

                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            // Request 2 opens screen 1 and then ends the program.
            if (mainprog.h_55 == 2)
            {
                mainprog.h_55 = 0;

                if (callMaske(true, 1, 0, -1) == -1)
                    return -1;

                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            // The menu text picks the screen: Kunden screen 1, Artikel 2, Parameter 3,
            // Schlusstexte 4. Any other text opens screen 3.
            h_37 = ebusmain.e_gr_menue;

            // __vgl with mode 1 compares h_37 with the translated menu text.
            if (ebusmain.__vgl(h_37, 1, ebus.getString("Kunden")))
            {
                if (callMaske(true, 1, 0, -1) == -1)
                    return -1;

            }
            else if (ebusmain.__vgl(h_37, 1, ebus.getString("Artikel")))
            {
                if (callMaske(true, 2, 0, -1) == -1)
                    return -1;

            }
            else if (ebusmain.__vgl(h_37, 1, ebus.getString("Parameter")))
            {
                if (callMaske(true, 3, 0, -1) == -1)
                    return -1;

            }
            else if (ebusmain.__vgl(h_37, 1, ebus.getString("Schlusstexte")))
            {
                if (callMaske(true, 4, 0, -1) == -1)
                    return -1;

            }
            else
            {
                // Fallback for a menu text that matches none of the four.
                if (callMaske(true, 3, 0, -1) == -1)
                    return -1;

            }

            // After the chosen screen returns, the program ends.
            endprog = true;

            if (endprog)
                return -1;
                

            return 1;



        }

        private int __mac29(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 29 is the start macro of screen 1. It sets the header, the switch and the five
            // button captions, clears h_14 and h_17, and takes the first snapshot of file 2.
            ebusmain.__gr_header(1, ebus.getString("Stammdaten Kunden"));

            // Switch 124 is set the same way by all four screen start macros.
            ebusmain.__setSwitch(_i, this, 124, 0);

            // The captions must be set before __maske5 adds the buttons, because the add calls
            // read h_1 to h_5.
            h_1 = ebus.getString("&Speichern");

            h_2 = ebus.getString("&L\u00f6schen");

            h_3 = ebus.getString("Auswahl &Nr.");

            h_4 = ebus.getString("Auswahl Na&me");

            h_5 = ebus.getString("Auswahl PL&Z");

            // Clearing h_14 means the first save check waits until a field is left; clearing h_17
            // lets macro 33 show its dialog.
            h_14 = 0;

            h_17 = 0;

            // Initial snapshot, before the first read by macro 2.
            h_16 = ebusmain.__recrd(2);

            return 1;



        }

        private int __mac30(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 30 is the start macro of screen 2: captions h_6 to h_8, cleared flags, and the
            // first snapshot of file 3.
            ebusmain.__setSwitch(_i, this, 124, 0);

            h_6 = ebus.getString("&Speichern");

            h_7 = ebus.getString("&L\u00f6schen");

            h_8 = ebus.getString("&Auswahl");

            // h_23, h_27 and h_24 all start at 0, so the first read is not skipped and the save
            // check is not suppressed.
            h_23 = 0;

            h_27 = 0;

            // Clearing h_24 undoes a 1901 flag left from an earlier run of the screen.
            h_24 = 0;

            // Initial snapshot of file 3.
            h_25 = ebusmain.__recrd(3);

            return 1;



        }

        private int __mac31(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 31 is the start macro of screen 3: captions h_9, h_10 and h_38, cleared flags,
            // and the first snapshot of file 5.
            ebusmain.__setSwitch(_i, this, 124, 0);

            h_9 = ebus.getString("&Speichern");

            h_10 = ebus.getString("&L\u00f6schen");

            h_38 = ebus.getString("&Auswahl");

            // h_28 and h_39 start at 0.
            h_28 = 0;

            // With h_39 at 0, macro 51 is allowed to prompt.
            h_39 = 0;

            h_29 = ebusmain.__recrd(5);

            return 1;



        }

        private int __mac32(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 32 is the start macro of screen 4: captions h_11 to h_13, cleared flags, and
            // the first snapshot of file 6.
            ebusmain.__setSwitch(_i, this, 124, 0);

            h_11 = ebus.getString("&Speichern");

            h_12 = ebus.getString("&L\u00f6schen");

            h_13 = ebus.getString("&Auswahl");

            // h_31, h_35 and h_32 start at 0.
            h_31 = 0;

            h_35 = 0;

            // Clearing h_32 undoes a 1901 flag from an earlier run.
            h_32 = 0;

            h_33 = ebusmain.__recrd(6);

            return 1;



        }





        private int __mac37(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 37 is bound to key 23 by macro 2. When the window depth differs from h_20 the
            // program ends at once. Otherwise it runs save check 33, stays on answer 3, and then
            // unbinds the key and events before running macro 34.
            if (h_20 != ebusmain.__get_wdepth(1))
            {
                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            // The save check runs only when the window depth is unchanged.
            if (__macros(33, _i) == -1)
                return -1;

            if (h_15 == 1)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            // The snapshot is retaken before leaving, so no further change is reported.
            h_16 = ebusmain.__recrd(2);

            // Key 23 and events 180, 135, 226 and 2 are set with target and macro 0 before macro
            // 34 decides between field 1 and the end.
            ebusmain.__onfu(23, unterprogNr, onKey, -1, "");

            ebusmain.__setOnEvent(_i, 180, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 135, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 226, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 2, 0, 0, 0, "");

            // Macro 34 returns -1 on both of its paths, so this macro normally returns -1 here.
            if (__macros(34, _i) == -1)
                return -1;

            return 1;



        }

        private int __mac38(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 38 runs for event 135: save check 33, then either stay with eb_ndata 0 on
            // answer 3, or unbind key 23 and events 180, 135, 226 and 2.
            if (__macros(33, _i) == -1)
                return -1;

            if (h_15 == 1)
            {
                // eb_ndata 0 is set only when the user cancels.
                ebusmain.eb_ndata = 0.000000;

                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            // After the check passed, the handlers set up by macro 2 are removed.
            ebusmain.__onfu(23, unterprogNr, onKey, -1, "");

            ebusmain.__setOnEvent(_i, 180, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 135, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 226, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 2, 0, 0, 0, "");

            return 1;



        }

        private int __mac39(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 39 runs for event 180: save check 33, and on answer 3 eb_trans is set to 1 and
            // the macro returns 1.
            if (__macros(33, _i) == -1)
                return -1;

            if (h_15 == 1)
            {
                // Otherwise eb_trans is not changed.
                ebusmain.eb_trans = 1;

                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            return 1;



        }

        private int __mac40(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 40 runs for event 226: save check 33, then eb_trans 0 on answer 3, or else a
            // new snapshot.
            if (__macros(33, _i) == -1)
                return -1;

            // The snapshot is retaken only when the user did not cancel, so an answer of 2
            // discards the change.
            if (h_15 == 1)
                ebusmain.eb_trans = 0;
            else
                h_16 = ebusmain.__recrd(2);

            return 1;



        }

        private int __mac41(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 41 runs after field 20 through macro 4. When __isspace reports non-zero for
            // feldwert[5] (field 6), field 20 (feldwert[14]) is set to N, redisplayed, and
            // nextfield is set to 1.
            if (ebusmain.__isspace(I_DKUNDEN.feldwert[5]) != 0)
            {
                // The value is looked up through ebus.getString before it is stored.
                I_DKUNDEN.set(14, ebus.getString("N"));

                // e_fenr picks the one field to redisplay on the current screen.
                __display(aktuelleMaske, ebusmain.e_fenr, 0);

                // The check after the assignment always holds, so the macro returns -1 with
                // nextfield 1.
                nextfield = 1;

                if (nextfield == 1)
                    return -1;
                    

            }

            return 1;



        }

        private int __mac42(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 42 runs for event 93 while a customer list is open. It picks one of two image
            // names for h_22 depending on whether feldwert[22] compares equal to J.
            if (ebusmain.__vgl(I_DKUNDEN.feldwert[22], 1, ebus.getString("J")))
                h_22 = ebus.getString("@ebukbr02.gif");
            else
                h_22 = ebus.getString("@ebukbr01.gif");

            return 1;



        }

        private int __mac43(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 43 is the save check of screen 2, with the same dialog and offsets as macro
            // 33. Answer 1 writes through macro 50, and answer 3 sets h_15.
            h_15 = 0;

            // The dialog appears only when __vgl with mode 4 holds for the snapshot h_25 and the
            // fresh __recrd(3).
            if (ebusmain.__vgl(h_25, 4, ebusmain.__recrd(3)))
            {
                // No dialog while the article list of macro 16 is open.
                if (h_27 == 0)
                {

                    ebusmain.wy = 0.000000;

                    ebusmain.wx = 0.000000;

                    h_18 = ebusmain.eb_push_depth;

                    ebusmain.eb_push_depth = 0;

                    // The raw result goes into h_19, and -999 leaves the screen.
                    if ((h_19 = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("A C H T U N G"), ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"), ebus.getString("&Ja;&Nein;&Abbrechen"), "1;2;3", ";", ebus.getString("stop.ico"), 0, 1, 2, 1.000000, 1.500000, 14, 6, 6, 0, 0, 0, 0, -1, -1, -1) - 999) == -999)
                    {
                        gotoMaske = 1;

                        masknr = -1;

                        return -1;

                    }
                    else
                    {

                        invariantNumber1 = 0;

                    }

                    ebusmain.eb_push_depth = (int) h_18;

                    // Answer 1 saves; a -1 from macro 50 is passed up.
                    if (h_19 == 1)
                    {
                        if (__macros(50, _i) == -1)
                            return -1;

                    }

                    // Answer 3 keeps the user on the screen through h_15.
                    if (h_19 == 3)
                        h_15 = 1;
                        

                }

            }

            return 1;



        }

        private int __mac44(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // Macro 44 is the ENDPROG key of screen 2. It unbinds key 23 and event 227, then goes
            // back to field 1 when e_fenr is above 1, or ends the program; both paths return -1.
            ebusmain.__onfu(23, unterprogNr, onKey, -1, "");

            ebusmain.__setOnEvent(_i, 227, 0, 0, 0, "");

            // For example, from field 3 the cursor returns to field 1, while from field 1 the
            // program ends.
            if (ebusmain.e_fenr > 1)
            {
                gotoMaske = 1;

                fieldnr = 1;

                absolute_fieldnr = 1;

                if (gotoMaske == 1)
                    return -1;
                    

            }
            else
            {
                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            return 1;



        }
  /**
   * Loop flag for the free-number search in macro 67. It stays 1 while the number under test
   * exists and drops to 0 on the first failed read.
   */
  private long h_40;

  /**
   * Macro 45 runs for event 3 after a read on screen 2: it switches the write and delete buttons,
   * fields 11 and 12, on and retakes the snapshot h_25.
   */
  private int __mac45(int halt)
  {
    // These locals are not used.
    int fnr=0,retcode=0;
    // Both checks guard against a screen that has not been built yet.
    if(maske10 != null)
      {
        maske10.enableField(1, 11);
      }
    if(maske10 != null)
      {
        maske10.enableField(1, 12);
      }
    // The snapshot follows the newly read record, so save check 43 compares against it.
    h_25 = ebusmain.__recrd(3);
    return 1;
  }

  private int __mac46(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 46 is bound to key 23 by macro 11. It ends the program when the window depth differs
    // from h_26, otherwise runs save check 43, and then unbinds the handlers and runs macro 44.
    if(h_26 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // -1 from the save check is passed up at once.
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    // Answer 3 keeps the user on the screen.
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot is retaken so that nothing counts as changed any more.
    h_25 = ebusmain.__recrd(3);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 227, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 3, 0, 0, 0, "");
    // Macro 44 returns -1 on both of its paths.
    if(__macros(44, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac47(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 47 runs for event 135 on screen 2, with the same steps as macro 38 but using check 43
    // and event 227.
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On cancel, eb_ndata is set to 0 and the macro stays on the screen.
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 227, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 3, 0, 0, 0, "");
    return 1;
  }

  private int __mac48(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 48 runs for event 180 on screen 2: check 43, and on answer 3 eb_trans is set to 1.
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // Otherwise eb_trans stays as it was.
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac49(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 49 runs for event 227 on screen 2: check 43, then eb_trans 0 on cancel, or else a new
    // snapshot.
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On cancel the snapshot is kept, so the change is still pending.
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_25 = ebusmain.__recrd(3);
      }
    return 1;
  }

  private int __mac50(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 50 writes the current I_DARTIKEL record. On failure it shows ok1 and ok2 and stays; on
    // success it retakes the snapshot and reads the record back.
    I_DARTIKEL.write(1);
    if(ebusmain.ok1 != 0)
      {
        // The message text is built in the same order as in macro 36, but with a StringBuffer.
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DARTIKEL")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot comes before the read-back, as in macro 36.
    h_25 = ebusmain.__recrd(3);
    I_DARTIKEL.read(0, 1, 0, 1);
    return 1;
  }

  private int __mac51(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 51 is the save check of screen 3. It prompts when the snapshot h_29 differs in the
    // __vgl mode-4 sense and h_39 is 0; answer 1 writes through macro 58 and answer 3 sets h_15.
    h_15 = 0L;
    // record changed since it was loaded: ask whether to save
    if(ebusmain.__vgl(h_29, 4, ebusmain.__recrd(5)) && h_39 == 0L)
      {
        // The dialog runs at position 0,0 with eb_push_depth 0; the old depth is written back
        // after it returns anything other than -999.
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        int mesret;
        // mesret is the result plus 999 and h_19 the raw result. For example, answer 1 gives
        // mesret 1000 and h_19 1.
        h_19 = (mesret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("A C H T U N G"),
                                                 ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
                                                 ebus.getString("&Ja;&Nein;&Abbrechen"), "1;2;3", ";", ebus.getString("stop.ico"),
                                                 0, 1, 2, 1.0, 1.5, 14, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        // mesret 0 means -999 and leaves the screen.
        if(mesret == 0)
          {
            gotoMaske = 1;
            masknr = -1;
            return -1;
          }
        int rest = 0;
        ebusmain.eb_push_depth = (int) h_18;
        // The && makes macro 58 run only on answer 1, and a -1 from it is passed up.
        if(h_19 == 1L && __macros(58, halt) == -1)
          {
            return -1;
          }
        // Answer 3 keeps the user on the screen.
        if(h_19 == 3L)
          {
            h_15 = 1L;
          }
      }
    return 1;
  }

  private int __mac52(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 52 is the ENDPROG key of screen 3, with the same steps as macro 44 but using event
    // 229.
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    // Field 1 goes back to field 1 when e_fenr is above 1; otherwise the program ends.
    if(ebusmain.e_fenr > 1)
      {
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if(gotoMaske == 1)
          {
            return -1;
          }
      }
    else
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    return 1;
  }

  private int __mac53(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 53 runs for event 5 after a read on screen 3: buttons 23 and 24 are switched on and
    // the snapshot h_29 is retaken.
    if(maske20 != null)
      {
        maske20.enableField(1, 23);
      }
    if(maske20 != null)
      {
        maske20.enableField(1, 24);
      }
    // The snapshot matches the record just read.
    h_29 = ebusmain.__recrd(5);
    return 1;
  }

  private int __mac54(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 54 is bound to key 23 by macro 18, with the same steps as macro 46 but using check 51,
    // h_30 and macro 52.
    if(h_30 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // -1 from check 51 is passed up.
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot is retaken before the handlers are removed.
    h_29 = ebusmain.__recrd(5);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 5, 0, 0, 0, "");
    // Macro 52 decides between field 1 and the end.
    if(__macros(52, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac55(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 55 runs for event 135 on screen 3, with the same steps as macro 38 but using check 51
    // and event 229.
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On cancel, eb_ndata is set to 0 and the macro stays.
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 5, 0, 0, 0, "");
    return 1;
  }

  private int __mac56(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 56 runs for event 180 on screen 3: check 51, and eb_trans 1 on cancel.
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // Otherwise eb_trans stays as it was.
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac57(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 57 runs for event 229 on screen 3: check 51, then eb_trans 0 on cancel, or else a new
    // snapshot.
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On cancel the snapshot is kept.
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_29 = ebusmain.__recrd(5);
      }
    return 1;
  }

  private int __mac58(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 58 writes the current I_DPARAM record. On failure it shows ok1 and ok2 and stays; on
    // success it retakes the snapshot, reads the record back and copies two values into the main
    // program.
    I_DPARAM.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DPARAM")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot comes before the read-back.
    h_29 = ebusmain.__recrd(5);
    I_DPARAM.read(0, 1, 0, 1);
    // Values 4 and 5 of DPARAM, the fields labelled Mwst-1 and Mwst-2 on screen 3, go into
    // mainprog.h_67 and h_68 after every successful save.
    mainprog.h_67 = I_DPARAM.value(4);
    mainprog.h_68 = I_DPARAM.value(5);
    return 1;
  }

  private int __mac59(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 59 is the save check of screen 4. It prompts when the snapshot h_33 differs in the
    // __vgl mode-4 sense and h_35 is 0; answer 1 writes through macro 66 and answer 3 sets h_15.
    h_15 = 0L;
    // record changed since it was loaded: ask whether to save
    if(ebusmain.__vgl(h_33, 4, ebusmain.__recrd(6)) && h_35 == 0L)
      {
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        int mesret;
        // mesret is the result plus 999, and h_19 is the raw result.
        h_19 = (mesret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("A C H T U N G"),
                                                 ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
                                                 ebus.getString("&Ja;&Nein;&Abbrechen"), "1;2;3", ";", ebus.getString("stop.ico"),
                                                 0, 1, 2, 1.0, 1.5, 14, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        if(mesret == 0)
          {
            gotoMaske = 1;
            masknr = -1;
            return -1;
          }
        int rest = 0;
        ebusmain.eb_push_depth = (int) h_18;
        // Macro 66 runs only on answer 1, and a -1 from it is passed up.
        if(h_19 == 1L && __macros(66, halt) == -1)
          {
            return -1;
          }
        if(h_19 == 3L)
          {
            h_15 = 1L;
          }
      }
    return 1;
  }

  private int __mac60(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 60 is the ENDPROG key of screen 4, with the same steps as macro 44 but using event
    // 230.
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    // Above field 1 the cursor returns to field 1; in field 1 the program ends.
    if(ebusmain.e_fenr > 1)
      {
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if(gotoMaske == 1)
          {
            return -1;
          }
      }
    else
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    return 1;
  }

  private int __mac61(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 61 runs for event 6 after a read on screen 4: buttons 4 and 5 are switched on and the
    // snapshot h_33 is retaken.
    if(maske26 != null)
      {
        maske26.enableField(1, 4);
      }
    if(maske26 != null)
      {
        maske26.enableField(1, 5);
      }
    h_33 = ebusmain.__recrd(6);
    return 1;
  }

  private int __mac62(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 62 is bound to key 23 by macro 23, with the same steps as macro 46 but using check 59,
    // h_34 and macro 60.
    if(h_34 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // -1 from check 59 is passed up.
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    h_33 = ebusmain.__recrd(6);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 6, 0, 0, 0, "");
    // Macro 60 decides between field 1 and the end.
    if(__macros(60, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac63(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 63 runs for event 135 on screen 4, with the same steps as macro 38 but using check 59
    // and event 230.
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On cancel, eb_ndata is set to 0 and the macro stays.
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 6, 0, 0, 0, "");
    return 1;
  }

  private int __mac64(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 64 runs for event 180 on screen 4: check 59, and eb_trans 1 on cancel.
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // Otherwise eb_trans stays as it was.
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac65(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 65 runs for event 230 on screen 4: check 59, then eb_trans 0 on cancel, or else a new
    // snapshot.
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_33 = ebusmain.__recrd(6);
      }
    return 1;
  }

  private int __mac66(int halt)
  {
    int fnr=0,retcode=0;
    // Macro 66 writes the current I_DSCHLUSS record. On failure it shows ok1 and ok2 and stays; on
    // success it retakes the snapshot and reads the record back.
    I_DSCHLUSS.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DSCHLUSS")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot comes before the read-back.
    h_33 = ebusmain.__recrd(6);
    I_DSCHLUSS.read(0, 1, 0, 1);
    return 1;
  }

  private int __mac67(int halt)
  {
    int fnr=0,retcode=0;
    // __nounlock(5, 1) here is paired with __nounlock(5, 0) on the read-error path, the
    // write-error path and the success path below.
    ebusmain.__nounlock(5, 1);
    // Macro 67 reserves the next free customer number. It starts at DPARAM field 3, steps up past
    // every number that can be read from I_DKUNDEN, keeps the first free one in h_36, and stores
    // the next free number after it back into DPARAM. The new record is then prepared with that
    // number and payment mode A.
    I_DPARAM.read(0, 1, 0, 1);
    // A failed read of the parameter record shows its text, releases the lock and ends the
    // program.
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Read DPARAM: "))
                             .append(ebusmain.e_errortext).toString(), null) == -1)
          {
            return -1;
          }
        // The lock is released before ending, as on the write-error path.
        ebusmain.__nounlock(5, 0);
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // find the next free customer number, starting at the stored counter
    I_DKUNDEN.set(1, ebusmain.__stl(6, I_DPARAM.value(3)));
    // Set to 1 so that the loop runs at least once.
    h_40 = 1L;
    // Worked case: with DPARAM field 3 at 100 and records 100 and 101 present, the reads succeed
    // twice and fail at 102, so h_36 becomes 102.
    while(h_40 == 1L)
      {
        I_DKUNDEN.read(0, 1, 0, 1);
        if(ebusmain.ok1 != 0)
          {
            h_40 = 0L;
          }
        if(h_40 == 1L)
          {
            // Only reached when the read succeeded; the number under test is then taken up by one.
            I_DKUNDEN.set(1, ebusmain.__stl(6, I_DKUNDEN.value(1) + 1.0));
          }
      }
    // The first number with a failed read; any failed read ends the search, not only a missing
    // record.
    h_36 = (int) I_DKUNDEN.value(1);
    // advance the stored counter to the next free number after the one taken
    I_DKUNDEN.set(1, ebusmain.__stl(6, h_36 + 1L));
    // The same search runs again starting right after the reserved number.
    h_40 = 1L;
    // Continuing the case: starting at 103, if 103 is absent the loop stops at once, and 103
    // becomes the new DPARAM value.
    while(h_40 == 1L)
      {
        I_DKUNDEN.read(0, 1, 0, 1);
        if(ebusmain.ok1 != 0)
          {
            h_40 = 0L;
          }
        if(h_40 == 1L)
          {
            I_DKUNDEN.set(1, ebusmain.__stl(6, I_DKUNDEN.value(1) + 1.0));
          }
      }
    // DPARAM field 3 receives the next free number after h_36, not h_36 itself.
    I_DPARAM.set(3, ebusmain.__stl(6, I_DKUNDEN.value(1)));
    // A failed write shows its text, releases the lock and ends the program.
    I_DPARAM.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Write DPARAM: "))
                             .append(ebusmain.e_errortext).toString(), null) == -1)
          {
            return -1;
          }
        // The lock is released before ending.
        ebusmain.__nounlock(5, 0);
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // Success path: the lock is released before the new record is prepared.
    ebusmain.__nounlock(5, 0);
    // File 2, I_DKUNDEN, is reset before the reserved number is put in.
    ebusmain.__initialize(2);
    // The customer record gets the number reserved in h_36.
    I_DKUNDEN.set(1, ebusmain.__stl(6, h_36));
    // feldwert[7] is the field DKUNDEN.ZAHLMODUS$ on screen 1.
    I_DKUNDEN.set(7, ebus.getString("A"));
    // Pushes e_curu back, as the selection macros do after a pick.
    ebusmain.__ungetchar(halt, this, ebusmain.e_curu, 0);
    return 1;
  }

  // runs a macro and returns the resulting navigation state
  public EbusMacroRetcode starteMacro(int macnr, EbusMacroData data)
  {
    // onKey_changed and e_fenr are saved here and restored at the end, so a macro's changes to
    // them do not outlast the call.
    boolean onKey_changed = ebusmain.onKey_changed;
    int e_fenr = ebusmain.e_fenr;
    // -1 in data.e_fenr keeps the current field number; any other value replaces it for the
    // duration of the macro.
    if(data.e_fenr != -1)
      ebusmain.e_fenr = data.e_fenr;
    // Cleared before the run and restored from the saved value afterwards.
    ebusmain.onKey_changed = false;
    // All navigation flags start from zero, so the result reports only what this macro set.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    masknr = 0;
    showIcons = false;
    // data.syncKey is passed to the macro as its single int argument.
    int ret = __macros(macnr, data.syncKey);
    // With do_display 1, only the fields of the current screen whose values changed are shown
    // again.
    if(data.do_display == 1)
      __display_changed();
    // The result copies the flags before they are cleared below, together with selection and
    // transfer state from ebusmain.
    EbusMacroRetcode emrc = new EbusMacroRetcode(ebus, ret, endprog, gotoMaske, masknr, fieldnr,
                                                 absolute_fieldnr, nextfield, ebusmain.eb_trans,
                                                 ebusmain.eb_ndata, ebusmain.eb_adata, endmenue,
                                                 ebusmain.displayAll, ebusmain.endselect,
                                                 ebusmain.eb_sela, ebusmain.eb_sel_pos);
    // When the macro ended the program and no screen is left open, the thread waiting in subbegin
    // is woken.
    if(endprog && mask_sync.size() == 0)
      {
        synchronized(upro_sync)
          {
            upro_sync.notify();
          }
      }
    // The flags are cleared after being copied, so the next macro starts from zero.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    // selrefresh is handed to the result once and cleared under its lock, so two callers cannot
    // both receive it.
    synchronized(ebus.selrefresh_sync)
      {
        emrc.selrefresh = ebus.selrefresh;
        ebus.selrefresh = null;
      }
    // Restoring e_fenr here undoes the override made from data.e_fenr.
    ebusmain.onKey_changed = onKey_changed;
    ebusmain.e_fenr = e_fenr;
    // showIcons is cleared before the macro and checked here; no code in this class sets it.
    if(showIcons)
      ebusmain.__showOnKeyIcons();
    return emrc;
  }
	
	
	/**
	 * Runs macro __var with argument n and returns its result. By the convention of the macros, -1
	 * means a jump, the end of the program, or an aborted step, and callers pass -1 straight up.
	 * An unknown number returns 1. An exception is passed to ebus.exception and also yields 1, so
	 * a failing macro looks like success to its caller.
	 */
	public int __macros(int __var, int n) {
		try {
			// The case number equals the index of the macro's name in macroNames; for example, 34
			// is the name passed with __onfu when macro 1 binds key 23.
			switch(__var) {
			case 1: return __mac1(n);
			case 2: return __mac2(n);
			case 3: return __mac3(n);
			case 4: return __mac4(n);
			case 5: return __mac5(n);
			case 6: return __mac6(n);
			case 7: return __mac7(n);
			case 8: return __mac8(n);
			case 9: return __mac9(n);
			case 10: return __mac10(n);
			case 11: return __mac11(n);
			case 12: return __mac12(n);
			case 13: return __mac13(n);
			case 14: return __mac14(n);
			case 15: return __mac15(n);
			case 16: return __mac16(n);
			case 17: return __mac17(n);
			case 18: return __mac18(n);
			case 19: return __mac19(n);
			case 20: return __mac20(n);
			case 21: return __mac21(n);
			case 22: return __mac22(n);
			case 23: return __mac23(n);
			case 24: return __mac24(n);
			case 25: return __mac25(n);
			case 26: return __mac26(n);
			case 27: return __mac27(n);
			case 28: return __mac28(n);
			case 29: return __mac29(n);
			case 30: return __mac30(n);
			case 31: return __mac31(n);
			case 32: return __mac32(n);
			case 33: return __mac33(n);
			case 34: return __mac34(n);
			case 35: return __mac35(n);
			case 36: return __mac36(n);
			case 37: return __mac37(n);
			case 38: return __mac38(n);
			case 39: return __mac39(n);
			case 40: return __mac40(n);
			case 41: return __mac41(n);
			case 42: return __mac42(n);
			case 43: return __mac43(n);
			case 44: return __mac44(n);
			case 45: return __mac45(n);
			case 46: return __mac46(n);
			case 47: return __mac47(n);
			case 48: return __mac48(n);
			case 49: return __mac49(n);
			case 50: return __mac50(n);
			case 51: return __mac51(n);
			case 52: return __mac52(n);
			case 53: return __mac53(n);
			case 54: return __mac54(n);
			case 55: return __mac55(n);
			case 56: return __mac56(n);
			case 57: return __mac57(n);
			case 58: return __mac58(n);
			case 59: return __mac59(n);
			case 60: return __mac60(n);
			case 61: return __mac61(n);
			case 62: return __mac62(n);
			case 63: return __mac63(n);
			case 64: return __mac64(n);
			case 65: return __mac65(n);
			case 66: return __mac66(n);
			case 67: return __mac67(n);
			// Macro numbers outside 1 to 67 do nothing.
			default: return 1;
		}
		} catch(Exception ex) {
			// The exception is reported rather than thrown, and 1 is returned.
			ebus.exception(ex);
			return 1;
		}
	}

	/**
	 * Clears fields of screen mnr, which uses the numbering 5, 10, 20 or 26 as in __setValue, by
	 * setting each listed field to an empty string. clist holds field numbers separated by
	 * semicolons; for example, 1;3 on screen 5 clears feldwert[1] and feldwert[2]. A number that
	 * Integer.decode rejects, or a failure inside __setValue, is skipped silently.
	 */
	public void __fclear(int mnr, String clist) {
		// The loop takes the items that EbusStatic.substr returns for positions 1 to this count.
		int hmax = EbusStatic.__instcount(clist, ";");
		int hstart = 1;
		for(; hstart <= hmax; hstart++) {
			try {
				// Integer.decode also accepts 0x and # prefixes and a leading sign.
				__setValue(mnr, Integer.decode(EbusStatic.substr(clist, ";", hstart)).intValue(), "");
			} catch (Exception ex) {
			}
		};
	}

	/**
	 * Empty; the constructor still calls it after __gdinit.
	 */
	private void __maskVarInit() {
	}

	/**
	 * Takes the six index files by their fixed position in ebusmain.indexFiles. The order must
	 * match the file numbers used in this class, where file n sits at position n-1.
	 */
	private void __gdinit() {
		I_DRECHKOP = (EbusIndexFile)ebusmain.indexFiles.elementAt(0);
		I_DKUNDEN = (EbusIndexFile)ebusmain.indexFiles.elementAt(1);
		I_DARTIKEL = (EbusIndexFile)ebusmain.indexFiles.elementAt(2);
		I_DRECHPOS = (EbusIndexFile)ebusmain.indexFiles.elementAt(3);
		I_DPARAM = (EbusIndexFile)ebusmain.indexFiles.elementAt(4);
		I_DSCHLUSS = (EbusIndexFile)ebusmain.indexFiles.elementAt(5);
	}

	/**
	 * Returns the key table as the string built by __getmacros with mode 0.
	 */
	public String getOnKeyMacros() {
		return ebusmain.__getmacros(onKey, 0);
	}

	/**
	 * Loads a key table string with __putmacros, using window 0 and this instance's unterprogNr.
	 */
	public void setOnKeyMacros(String value) {
		ebusmain.__putmacros(0, this, onKey, unterprogNr, value, 0);
	}

	/**
	 * tnr must be below onKeySize; larger values throw ArrayIndexOutOfBoundsException.
	 */
	public String getOnKeyHelptext(int tnr) {
		return onKey[tnr].helptext;
	}

	/**
	 * Returns a new EbusOnEventData with the routing of event ev, or null when no handler is
	 * stored for it. ev must be inside the onEvent array.
	 */
	public EbusOnEventData getOnEventMacro(int ev) {
		if (ebusmain.onEvent[ev] == null)
			return null;
		return new EbusOnEventData(ebusmain.onEvent[ev].unterprogNr, ebusmain.onEvent[ev].macroNummer, ebusmain.onEvent[ev].ebusSubProgNr);
	}

	/**
	 * Changes only the macro number of an event that already has an entry; an empty slot stays
	 * empty.
	 */
	public void setOnEventMacro(int ev, int macronr) {
		if (ebusmain.onEvent[ev] != null) {
			ebusmain.onEvent[ev].macroNummer = macronr;
		}
	}

	/**
	 * Returns variable varnr by the numbers listed in varNames. Strings are returned as they are,
	 * long variables boxed as Double, and numbers 44, 53, 55 and 67 to 73 are read from mainprog.
	 * Any other number returns null.
	 */
	public Object getVar(int varnr) {
		switch(varnr) {
		case 1: return h_1;
		case 2: return h_2;
		case 3: return h_3;
		case 4: return h_4;
		case 5: return h_5;
		case 6: return h_6;
		case 7: return h_7;
		case 8: return h_8;
		case 9: return h_9;
		case 10: return h_10;
		case 11: return h_11;
		case 12: return h_12;
		case 13: return h_13;
		// The long value is widened to double, so getVar returns a Double even for whole numbers.
		case 14: return new Double(h_14);
		case 15: return new Double(h_15);
		case 16: return h_16;
		case 17: return new Double(h_17);
		case 18: return new Double(h_18);
		case 19: return new Double(h_19);
		case 20: return new Double(h_20);
		case 21: return h_21;
		case 22: return h_22;
		case 23: return new Double(h_23);
		case 24: return new Double(h_24);
		case 25: return h_25;
		case 26: return new Double(h_26);
		case 27: return new Double(h_27);
		case 28: return new Double(h_28);
		case 29: return h_29;
		case 30: return new Double(h_30);
		case 31: return new Double(h_31);
		case 32: return new Double(h_32);
		case 33: return h_33;
		case 34: return new Double(h_34);
		case 35: return new Double(h_35);
		case 36: return new Double(h_36);
		case 37: return h_37;
		case 38: return h_38;
		case 39: return new Double(h_39);
		case 40: return new Double(h_40);
		// For 44, 70 and 73 the whole array from mainprog is returned.
		case 44: return mainprog.h_44;
		case 53: return mainprog.h_53;
		case 55: return new Double(mainprog.h_55);
		case 67: return new Double(mainprog.h_67);
		case 68: return new Double(mainprog.h_68);
		case 69: return new Double(mainprog.h_69);
		case 70: return mainprog.h_70;
		case 71: return new Double(mainprog.h_71);
		case 72: return mainprog.h_72;
		case 73: return mainprog.h_73;
		// Numbers not listed, such as 41 to 43, return null.
		default: return null;
		}
	}

	/**
	 * Stores value into variable varnr. Numbers 0 and -1 set ebus.seledit_taste and seledit_wert.
	 * String variables take a String, and long variables take an Integer that is widened with
	 * longValue; any other type fails the cast with ClassCastException. Numbers 67 and 68 take a
	 * String converted by __atodVal, and unlisted numbers are ignored.
	 */
	public void setVar(int varnr, Object value) {
		switch (varnr) {
		// 0 and -1 are not variables of this class; they go to ebus.
		case 0: ebus.seledit_taste =(String)value; break;
		case -1: ebus.seledit_wert =(String)value; break;
		case 1: h_1 = (String)value; break;
		case 2: h_2 = (String)value; break;
		case 3: h_3 = (String)value; break;
		case 4: h_4 = (String)value; break;
		case 5: h_5 = (String)value; break;
		case 6: h_6 = (String)value; break;
		case 7: h_7 = (String)value; break;
		case 8: h_8 = (String)value; break;
		case 9: h_9 = (String)value; break;
		case 10: h_10 = (String)value; break;
		case 11: h_11 = (String)value; break;
		case 12: h_12 = (String)value; break;
		case 13: h_13 = (String)value; break;
		// Unlike getVar, which returns a Double, this needs an Integer.
		case 14: h_14 = ((Integer)value).longValue(); break;
		case 15: h_15 = ((Integer)value).longValue(); break;
		case 16: h_16 = (String)value; break;
		case 17: h_17 = ((Integer)value).longValue(); break;
		case 18: h_18 = ((Integer)value).longValue(); break;
		case 19: h_19 = ((Integer)value).longValue(); break;
		case 20: h_20 = ((Integer)value).longValue(); break;
		case 21: h_21 = (String)value; break;
		case 22: h_22 = (String)value; break;
		case 23: h_23 = ((Integer)value).longValue(); break;
		case 24: h_24 = ((Integer)value).longValue(); break;
		case 25: h_25 = (String)value; break;
		case 26: h_26 = ((Integer)value).longValue(); break;
		case 27: h_27 = ((Integer)value).longValue(); break;
		case 28: h_28 = ((Integer)value).longValue(); break;
		case 29: h_29 = (String)value; break;
		case 30: h_30 = ((Integer)value).longValue(); break;
		case 31: h_31 = ((Integer)value).longValue(); break;
		case 32: h_32 = ((Integer)value).longValue(); break;
		case 33: h_33 = (String)value; break;
		case 34: h_34 = ((Integer)value).longValue(); break;
		case 35: h_35 = ((Integer)value).longValue(); break;
		case 36: h_36 = ((Integer)value).longValue(); break;
		case 37: h_37 = (String)value; break;
		case 38: h_38 = (String)value; break;
		case 39: h_39 = ((Integer)value).longValue(); break;
		case 40: h_40 = ((Integer)value).longValue(); break;
		case 53: mainprog.h_53 = (String)value; break;
		case 55: mainprog.h_55 = ((Integer)value).longValue(); break;
		// The String value is converted with ebus.__atodVal before it is stored in mainprog.
		case 67: mainprog.h_67 = ebus.__atodVal((String)value); break;
		case 68: mainprog.h_68 = ebus.__atodVal((String)value); break;
		case 69: mainprog.h_69 = ((Integer)value).longValue(); break;
		case 71: mainprog.h_71 = ((Integer)value).longValue(); break;
		case 72: mainprog.h_72 = (String)value; break;
		}
	}
	/**
	 * Maps index 1 to 4 to the screen numbers 5, 10, 20 and 26 used by __setValue; index 0 is
	 * unused.
	 */
	private int[] source_mnr = { 0,5,10,20,26,  };

	/**
	 * exitcode is set to 1 at the start of every subbegin.
	 */
	public int getExitCode() { return exitcode; }
	public void setExitCode(int c) { exitcode = c; }

	/**
	 * Returns the macro name table for -1 and the variable name table for -2. For 44, 70 and 73,
	 * indx -1 returns the whole mainprog array, while any other indx returns a two-element array
	 * holding an empty string and the element at indx. Other numbers return null.
	 */
	public String[] getStringArray(int varnr, int indx) {
		switch (varnr) {
		case -1: return macroNames;
		// indx must be inside mainprog.h_44, or the lookup throws.
		case 44: if (indx == -1) return mainprog.h_44;
			return new String[]{ "", mainprog.h_44[indx] };
		case 70: if (indx == -1) return mainprog.h_70;
			return new String[]{ "", mainprog.h_70[indx] };
		case 73: if (indx == -1) return mainprog.h_73;
			return new String[]{ "", mainprog.h_73[indx] };
		case -2: return varNames;
		}
		return null;
	}

	public void setStringArray(int varnr, String[] value, int indx) {
		switch (varnr) {
		// With indx -1 the elements are copied one by one up to the shorter of the two lengths, so
		// surplus input is dropped. Otherwise value[0] is stored at indx.
		case 44: if (indx == -1) {
			for (int hi=0; hi<value.length; hi++) {
				// The bound check skips indices beyond the target array.
				if (hi < mainprog.h_44.length) mainprog.h_44[hi] = value[hi];
			}
		} else { mainprog.h_44[indx] = value[0]; }; break;
		case 70: if (indx == -1) {
			for (int hi=0; hi<value.length; hi++) {
				if (hi < mainprog.h_70.length) mainprog.h_70[hi] = value[hi];
			}
		} else { mainprog.h_70[indx] = value[0]; }; break;
		case 73: if (indx == -1) {
			for (int hi=0; hi<value.length; hi++) {
				if (hi < mainprog.h_73.length) mainprog.h_73[hi] = value[hi];
			}
		} else { mainprog.h_73[indx] = value[0]; }; break;
		}
	}

	/**
	 * No double arrays are defined for this class, so every number returns null.
	 */
	public Double getDoubleArray(int varnr, int indx) {
		switch (varnr) {
		}
		return null;
	}

	/**
	 * No long arrays are defined for this class, so nothing is stored.
	 */
	public void setIntArray(int varnr, int indx, long value) {
		switch (varnr) {
		}
	}

	/**
	 * No double arrays are defined for this class, so nothing is stored.
	 */
	public void setDoubleArray(int varnr, int indx, double value) {
		switch (varnr) {
		}
	}

	/**
	 * Index n is the name of macro n as dispatched by __macros, and index 0 is empty. The names at
	 * 34, 37, 44, 46, 52, 54, 60 and 62 are the same strings passed to __onfu when key 23 is
	 * bound.
	 */
	public String[] macroNames = {
		"", "PSTAMM.M5.DISABLE", "PSTAMM.M5.READ", "PSTAMM.M5.FENR", 
		"PSTAMM.UST.PFLICHTIG", "PSTAMM.M5.WRITE.1", "PSTAMM.M5.DELETE", "PSTAMM.M5.SELECT", 
		"PSTAMM.M5.SELECT2", "PSTAMM.M5.SELECT3", "PSTAMM.M10.DISABLE", "PSTAMM.M10.READ", 
		"PSTAMM.M10.FENR", "PSTAMM.MWST", "PSTAMM.M10.WRITE.1", "PSTAMM.M10.DELETE", 
		"PSTAMM.M10.SELECT", "PSTAMM.M20.DISABLE", "PSTAMM.M20.READ", "PSTAMM.M20.FENR", 
		"PSTAMM.M20.WRITE.1", "PSTAMM.M20.DELETE", "PSTAMM.M26.DISABLE", "PSTAMM.M26.READ", 
		"PSTAMM.M26.FENR", "PSTAMM.M26.WRITE.1", "PSTAMM.M26.DELETE", "PSTAMM.M26.SELECT", 
		"PSTAMM.INIT", "PSTAMM.M5", "PSTAMM.M10", "PSTAMM.M20", "PSTAMM.M26", "PSTAMM.M5.SAVE", 
		"PSTAMM.M5.ENDPROG", "PSTAMM.M5.ON.READ", "PSTAMM.M5.WRITE", "PSTAMM.M5.ESC", 
		"PSTAMM.M5.MENUE", "PSTAMM.M5.EXIT", "PSTAMM.M5.ON.BEGIN.READ", "PSTAMM.AUSLAND", 
		"PFAKTURA.AUSWAHL.KUNDEN.ON.SEL", "PSTAMM.M10.SAVE", "PSTAMM.M10.ENDPROG", 
		"PSTAMM.M10.ON.READ", "PSTAMM.M10.ESC", "PSTAMM.M10.MENUE", "PSTAMM.M10.EXIT", 
		"PSTAMM.M10.ON.BEGIN.READ", "PSTAMM.M10.WRITE", "PSTAMM.M20.SAVE", 
		"PSTAMM.M20.ENDPROG", "PSTAMM.M20.ON.READ", "PSTAMM.M20.ESC", "PSTAMM.M20.MENUE", 
		"PSTAMM.M20.EXIT", "PSTAMM.M20.ON.BEGIN.READ", "PSTAMM.M20.WRITE", "PSTAMM.M26.SAVE", 
		"PSTAMM.M26.ENDPROG", "PSTAMM.M26.ON.READ", "PSTAMM.M26.ESC", "PSTAMM.M26.MENUE", 
		"PSTAMM.M26.EXIT", "PSTAMM.M26.ON.BEGIN.READ", "PSTAMM.M26.WRITE", 
		"PSTAMM.NAECHSTE.KUNDEN.NR"
	};

	/**
	 * Entry n describes a variable. It holds the name, an optional bracketed size for the arrays
	 * 44, 70 and 73, the number used by getVar and setVar, and a type letter: s for String, l for
	 * long, and d for numbers 67 and 68.
	 */
	public String[] varNames = {
		"", "BUTTON_5_WRITE$;;1;s;", "BUTTON_5_DELETE$;;2;s;", "BUTTON_5_SELECT$;;3;s;", 
		"BUTTON_5_SELECT2$;;4;s;", "BUTTON_5_SELECT3$;;5;s;", "BUTTON_10_WRITE$;;6;s;", 
		"BUTTON_10_DELETE$;;7;s;", "BUTTON_10_SELECT$;;8;s;", "BUTTON_20_WRITE$;;9;s;", 
		"BUTTON_20_DELETE$;;10;s;", "BUTTON_26_WRITE$;;11;s;", "BUTTON_26_DELETE$;;12;s;", 
		"BUTTON_26_SELECT$;;13;s;", "FELDNR_5%;;14;l;", "ABBRUCH%;;15;l;", 
		"RECORD_DKUNDEN$;;16;s;", "SELECT_5%;;17;l;", "SICH_DEPTH%;;18;l;", "H%;;19;l;", 
		"WDEPTH_5%;;20;l;", "SEL_UEB$;;21;s;", "BILD$;;22;s;", "FELDNR_10%;;23;l;", 
		"LOCK_10_1901%;;24;l;", "RECORD_DARTIKEL$;;25;s;", "WDEPTH_10%;;26;l;", 
		"SELECT_10%;;27;l;", "FELDNR_20%;;28;l;", "RECORD_DPARAM$;;29;s;", 
		"WDEPTH_20%;;30;l;", "FELDNR_26%;;31;l;", "LOCK_26_1901%;;32;l;", 
		"RECORD_DSCHLUSS$;;33;s;", "WDEPTH_26%;;34;l;", "SELECT_26%;;35;l;", 
		"FREIE_NR%;;36;l;", "$case$;;37;s;", "BUTTON_20_SELECT$;;38;s;", "SELECT_20%;;39;l;", 
		"VORHANDEN%;;40;l;", "P$;[1001];44;s;", "CH_1$;;53;s;", "AUFRUF_KUNDEN%;;55;l;", 
		"MWST_1;;67;d;", "MWST_2;;68;d;", "AUFRUF_VORBEST%;;69;l;", 
		"FLOPPY_DATEI$;[101];70;s;", "FLOPPY_ANZ%;;71;l;", "FIXED_FONT$;;72;s;", 
		"PUFFER$;[101];73;s;"
	};
}
