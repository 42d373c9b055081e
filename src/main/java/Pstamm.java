import java.util.Vector;

public class Pstamm extends EbusProg {
    private String h_1 = "";
    private String h_2 = "";
    private String h_3 = "";
    private String h_4 = "";
    private String h_5 = "";
    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int nextfield = 0;
    private int absolute_fieldnr = -1;
    private boolean endprog = false;
    private boolean endmenue = false;
    private int aktuelleMaske = 0;
    private int aktuelleEbusMask = 0;
    private String pnull = "";
    private boolean showIcons = false;
    // Ebus-Instanzvariablen
    public EbusSubProg esp = null;
    public int ebusSubProgNr = 0;
    public int exitcode = 1;
    private String e_progname = "";
    public EbusOnKey[] onKey;
    private int unterprogNr = 0;
    /**
     * Monitor that subbegin waits on while masks are still open.
     */
    private Object upro_sync = new Object();
    // Hauptprogrammreferenz
    public Pfaktura mainprog;
    // Maskenartenabhaengige Instanzvariablen
    private Vector mask_sync = new Vector(10,10);
    private int sync_counter = 0;
    // Masken fuer Pstamm
    public EbusMask maske5 = null;
    public EbusMask maske10 = null;
    public EbusMask maske20 = null;
    public EbusMask maske26 = null;
    // Alte Feldwerte je Maske
    private Object[] old_value5 = new Object[28];
    private Object[] old_value10 = new Object[14];
    private Object[] old_value20 = new Object[25];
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
        this.ebus = ebus;
        this.ebusmain = (EbusMain)ebus;
        this.mainprog = mainprog;
        // Every slot receives its own EbusOnKey carrying its index, so no entry of onKey is null.
        onKey = new EbusOnKey[ebusmain.onKeySize];
        for ( int i = 0; i < ebusmain.onKeySize; i++) {
            onKey[i] = new EbusOnKey(i, 0, "");
        }
        e_progname = "pstamm";
        // Referenzobjekt im EbusSubProg-Vector
        ebusSubProgNr = ebusmain.addSubProg(new EbusSubProg(ebus, e_progname, this));
        // Variable mit globaler Gueltigkeit einrichten
        __gdinit();
        // Maskenvariablen einrichten
        __maskVarInit();
    }

    /**
     * The value is returned unchanged and varnr is ignored. addClientVarStr behaves the same way.
     */
    private int addClientVar(int varnr, int intval) {
        return intval;
    }
    private String addClientVarStr(int varnr, String strval) {
        return strval;
    }

    // Beginn des Unterprogramms
    public int subbegin() {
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
        // unterprogNr was read from the size before this add, so it is the index of this entry.
        // For example, a size of 3 gives index 3.
        EbusSubProg esp = new EbusSubProg(ebus, "Pstamm", this);
        ebusmain.unterprogramme.add(esp);
        ebusmain.__onfu(-99, unterprogNr, onKey, 0, "");
        // aktuelle Maskennummer auf 0
        aktuelleMaske = 0;
        // aktuelle Ebusmaskenart setzen
        aktuelleEbusMask = 0;
        // The value -99 marks that no mask has been chosen yet. The start macro may set masknr,
        // and any value of 0 or below afterwards falls back to mask 1.
        masknr = -99;
        fieldnr = 1;
        if (lastokey == -1) return exitcode;
        if ( !endprog && gotoMaske == 0 ) {
            // Startmakro ausfuehren
            nextfield = 0;
            endprog = false;
            // Macro 28 runs before any mask. It can stop the program either by setting endprog or
            // by returning retcode -1.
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
            // Blocks the caller on upro_sync until another thread calls notify on it. Only one
            // wait is done, and the open-mask check happens once, before entering. Any exception,
            // including an interrupt, goes to ebus.exception, and exitcode is still returned.
            try {
                synchronized(upro_sync) {
                    upro_sync.wait();
                }
            } catch (Exception exc) {
                ebus.exception(exc);
            }
        }
        return exitcode;
    }
    // Maskenprogramm fuer Maske 5
    private void __maske5( EbusSyncObject eso, int retflag, int callmode, int altmask) {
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
		// The entry is added before the start macro runs, even if that macro ends the program. The
		// pre-increment gives the first mask counter value 1, and __notify gets the same counter
		// value.
		synchronized (obj.mask_sync) {
           obj.mask_sync.add( new EbusMaskSync(maskennr, eso, 
                ++obj.sync_counter, callmode));
		}
        obj.aktuelleEbusMask = ebusmaskenart;
        obj.aktuelleMaske = 1;
        obj.gotoMaske = 0;
        nextfield = 0;
        obj.endprog = false;
        // Startmacro starten
        this.__macros( 29, 0);
        // When the start macro sets endprog, the sync entry is released through __notify and no
        // EbusMask is built.
        if ( obj.endprog ) {
            obj.__notify( ebusmaskenart, obj.sync_counter, 1, callmode);
        }
        if (( obj.endprog ) && (retflag == 1)) return;
        if ( obj.endprog) return;
        // Leaves without building the mask when gotoMaske equals this mask type (1) but masknr is
        // some other value. Note that masknr, not maskennr, is compared here.
        if (( obj.gotoMaske == ebusmaskenart ) && ( masknr != ebusmaskenart )) return;
        // startMaskenZugriff is called only for callmode 0.
        if (callmode == 0) ebusmain.startMaskenZugriff();
        obj.maske5 = new EbusMask( maskennr, 1, 0,
            obj, ebus, obj.unterprogNr, ebusmaskenart, unten, maskenbox, ebus.wy, ebus.wx,  
            ebus.getString(maskenname), retflag, 
            obj.sync_counter, callmode, ebus.eb_box_font, ebus.eb_box_style, 
            lastokey, call_wait, referenzzeile, referenzspalte, 0, 0, null, altmask, 
            ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, 
            ebusmain.eb_num_field_mode);
        // The order of these add calls fixes the field numbers that __setValue5 switches on: NR is
        // field 1, STRASSE field 5, GESAMTE.BESTELLSUMME field 22 and the five buttons fields 23
        // to 27. Inserting or moving a field shifts every later case there.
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
        // Check box fields pass "" for the edit value, where text fields pass a three-digit length
        // such as "030".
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
        // The buttons are bound to h_1 to h_5 instead of record fields. They pass -1 in the last
        // argument, where data fields pass their feldwert index.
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
        // The display runs before startMaske, so the fields already hold their values when input
        // begins on field fieldnr.
        obj.__display5(-1, 0);
        ebus.startMaske( ebusmaskenart, obj.maske5, fieldnr);
    }
    // Feldwert fuer Maske 5 uebernehmen und als alten Wert merken
    private void __setValue5( int fnr, String feldwert) {
        switch (fnr) {
            case 1:
                // The 6 digits match the six positions of the edit mask "$$$$$#". The discount in
                // field 12 likewise has 2 digits for "$#".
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
                // Field 18 is the VORKASSE check box, stored with length 1 in slot 22. Field 20,
                // USt-pflichtig, goes to slot 14 the same way.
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
                // Eight digits without decimals match the eight positions of the date mask
                // "^^.^^.^^^^".
                I_DKUNDEN.feldwert[8] = ebusmain.__dnum(feldwert, 8, 0);
                old_value5[fnr] = I_DKUNDEN.feldwert[8];
            break;
            case 22:
                // The 9 digits with 2 decimals match the edit mask "$,$$$,$$#.##", which has 7
                // integer and 2 decimal positions, so the largest value is 9,999,999.99.
                I_DKUNDEN.feldwert[9] = ebusmain.__dnum(feldwert, 9, 2);
                old_value5[fnr] = I_DKUNDEN.feldwert[9];
            break;
        }
    }
}
