/**
 * Event handlers for the master-data masks. Each __macNN returns 1 to go on, or returns -1 right
 * after setting gotoMaske, fieldnr, masknr, nextfield or endprog. The "if (flag == 1) return -1"
 * checks that follow those assignments are therefore always true.
 */
public class Pstamm extends EbusProg
{
        private int masknr = 0;
                 private int fieldnr = 0;
                 private int gotoMaske = 0;
                 private int nextfield = 0;
                 /**
                  * absolute_fieldnr starts at -1 and is set together with fieldnr on every jump.
                  */
                 private int absolute_fieldnr = -1;
                 private boolean endprog = false;
                 private int aktuelleMaske = 0;
                 private String pnull = "";
        /* Variablen fuer Standard-Event */
         public int ebusSubProgNr = 0;
         public EbusOnKey[] onKey;
/* =========================================================== */
           private int unterprogNr = 0;
                 /* Deklaration eines Logikprogrammes */
                 public Pfaktura mainprog;
                 /* Deklaration der Maske 'M26' */
                 public EbusMask maske26 = null;
                 public EbusIndexFile I_DKUNDEN;
                 public EbusIndexFile I_DPARAM;
                 public EbusIndexFile I_DSCHLUSS;



        private String h_1 = "";

        private String h_2 = "";

        private String h_3 = "";

        private String h_4 = "";

        private String h_5 = "";

        private String h_6 = "";

        private String h_7 = "";

        private String h_8 = "";

        private String h_9 = "";

        private String h_10 = "";

        private String h_11 = "";

        private String h_12 = "";

        private String h_13 = "";

        private long h_14;

        private long h_15;

        private String h_16 = "";

        private long h_17;

        private long h_18;

        private long h_19;

        private long h_20;

        private String h_21 = "";

        private String h_22 = "";

        private long h_23;

        private long h_24;

        private String h_25 = "";

        private long h_27;

        private long h_28;

        private String h_29 = "";

        private long h_31;

        private long h_32;

        private String h_33 = "";

        private long h_34;

        private long h_35;

        private long h_36;

        private String h_37 = "";

        private String h_38 = "";

        private long h_39;



        private int __mac19(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            h_28 = ebusmain.e_fenr;

            return 1;



        }

        private int __mac20(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // A -1 from macro 58 is passed up before the jump to field 1 is set.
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

            // eb_push_depth is saved in h_18 and set to 0 for the dialog, and wx and wy are set to
            // 0. The depth is restored right after the answer.
            h_18 = ebusmain.eb_push_depth;

            ebusmain.eb_push_depth = 0;

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

            // __mesbox's answer passes through unchanged, since 999 + r - 999 is r; for r = 2,
            // h_19 is 2. Only an answer of -999 leaves the mask with masknr = -1.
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

            // Answer 2 is "&Nein" under the values "1;2". It keeps the mask open without deleting;
            // any other answer deletes.
            if (h_19 == 2)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            I_DPARAM.delete(1);

            // A nonzero ok1 after the delete shows ok1 and ok2 in an error message and stays on
            // the current field. Only a successful delete jumps back to field 1.
            if (ebusmain.ok1 != 0)
            {
                if (ebusmain.__errmes(_i, 1, ebus.getString("Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2) + ebus.getString(" beim L\u00f6schen des Datensatzes in der Datei DPARAM"), null) == -1)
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

        private int __mac22(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // h_31 holds the field number saved by __mac24. When it is set, macro 59 runs first.
            // If h_15 is 1 afterwards, the mask jumps to field 2 and h_31 is not cleared.
            if (h_31 > 0)
            {
                if (__macros(59, _i) == -1)
                    return -1;

                if (h_15 == 1)
                {
                    gotoMaske = 1;

                    fieldnr = 2;

                    absolute_fieldnr = 2;

                    if (gotoMaske == 1)
                        return -1;
                        

                }

                h_31 = 0;

            }

            // Key 23 goes to macro 60, events 180, 135 and 230 are cleared, and event 6 goes to
            // macro 61. __mac23 binds 135, 180 and 230 to macros 63 to 65.
            ebusmain.__onfu(23, unterprogNr, onKey, 60, "PSTAMM.M26.ENDPROG");

            ebusmain.__setOnEvent(_i, 180, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 135, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 230, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 6, unterprogNr, ebusSubProgNr, 61, "");

            if (h_32 == 1)
            {
                if (maske26 != null)
                    maske26.enableField(0, 4);

                if (maske26 != null)
                    maske26.enableField(0, 5);

            }
            else
            {
                I_DSCHLUSS.read(0, 1, 0, 1);

                if (ebusmain.ok1 != 0)
                {
                    if (maske26 != null)
                        maske26.enableField(0, 4);

                    if (maske26 != null)
                        maske26.enableField(0, 5);

                }

            }

            ebusmain.__nounlock(6, 0);

            // h_33 is refreshed from record 6 at the end, as in __mac23 and __mac32.
            h_33 = ebusmain.__recrd(6);

            return 1;



        }

        private int __mac23(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            int _offen = 0;

            // The loop runs at most once, because the final break always ends it. The continue
            // with _offen = 1 only skips the first block, so the handler setup below still runs
            // after a failed read.
            while (_offen >= 0) {

                  if (_offen == 0) {
                        // Field 4 is enabled with 1 before the read. Field 5 gets 1 only when the
                        // read succeeds, and 0 when it fails.
                        if (maske26 != null)
                            maske26.enableField(1, 4);

                        I_DSCHLUSS.read(0, 1, 0, 1);

                        if (ebusmain.ok1 != 0)
                        {
                            // Status 1901 from the DSCHLUSS read sets h_32 = 1 and leaves with
                            // fieldnr = -999 without enabling field 5. __mac22 later sees h_32 ==
                            // 1 and enables fields 4 and 5 without reading again; __mac32 clears
                            // the flag.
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
                                
                            _offen = 1;
                            continue;
                        }

                        if (maske26 != null)
                            maske26.enableField(1, 5);
                        }

                  if (_offen == 0 || _offen == 1) {

                        invariantNumber1 = 0;

                        h_33 = ebusmain.__recrd(6);

                        h_34 = ebusmain.__get_wdepth(1);

                        ebusmain.__onfu(23, unterprogNr, onKey, 62, "PSTAMM.M26.ESC");

                        ebusmain.__setOnEvent(_i, 135, unterprogNr, ebusSubProgNr, 63, "");

                        ebusmain.__setOnEvent(_i, 180, unterprogNr, ebusSubProgNr, 64, "");

                        ebusmain.__setOnEvent(_i, 230, unterprogNr, ebusSubProgNr, 65, "");
                          }

                  break;
            }
            return 1;

        }

        private int __mac24(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // e_fenr is remembered here. A value above 0 makes __mac22 and __mac27 run macro 59
            // first.
            h_31 = ebusmain.e_fenr;

            return 1;



        }

        private int __mac25(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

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

            h_18 = ebusmain.eb_push_depth;

            ebusmain.eb_push_depth = 0;

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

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

            // This follows the same flow as __mac21, but deletes from DSCHLUSS instead of DPARAM.
            if (h_19 == 2)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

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

            if (h_31 > 0)
            {
                if (__macros(59, _i) == -1)
                    return -1;

                if (h_15 == 1)
                {
                    gotoMaske = 0;

                    if (gotoMaske == 0)
                        return 1;
                        

                }

            }

            // Events 230 and 6 are cleared while the DSCHLUSS list is open, and h_35 is 1 for that
            // time.
            ebusmain.__setOnEvent(_i, 230, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 6, 0, 0, 0, "");

            ebusmain.wy = 3.000000;

            ebusmain.wx = 0.000000;

            h_21 = ebus.getString(";Nr;Bezeichnung;Text");

            h_35 = 1;

            // The selection's answer passes through unchanged, since 999 + r - 999 is r. Only -999
            // leaves with masknr = -1. After that, h_19 == 1 means an entry was picked, and -1
            // means the list was empty.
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

            h_35 = 0;

            // Both handlers are registered again before h_19 is checked, so they are back even
            // when a pick jumps to field 1. Event 230 is restored only while h_31 still holds a
            // field number.
            if (h_31 > 0)
                ebusmain.__setOnEvent(_i, 230, unterprogNr, ebusSubProgNr, 65, "");

            ebusmain.__setOnEvent(_i, 6, unterprogNr, ebusSubProgNr, 61, "");

            if (h_19 == 1)
            {
                // h_31 is cleared before e_curu goes back through __ungetchar and the mask jumps
                // to field 1. This keeps a later __mac22 or __mac27 from acting on the old field
                // number.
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

            h_19 = ebusmain.__putmacros(_i, this, onKey, unterprogNr, "", 0);

            ebusmain.wy = 0.000000;

            ebusmain.wx = 0.000000;

            if (mainprog.h_55 == 1)
            {
                // h_55 is reset before any work so the request is handled once. Value 1 runs macro
                // 67, opens mask 1 and checks h_36 against DKUNDEN; value 2 only opens mask 1.
                mainprog.h_55 = 0;

                if (__macros(67, _i) == -1)
                    return -1;

                if (callMaske(true, 1, 0, -1) == -1)
                    return -1;

                // Record 2 is kept in _n and put back with __setRecord afterwards. This way the
                // DKUNDEN lookup of h_36 does not leave that record changed.
                String _n = ebusmain.__recrd(2);

                I_DKUNDEN.set(1, ebusmain.__stl(6, h_36));

                I_DKUNDEN.read(0, 1, 0, 1);

                // h_36 is written to field 3 of DPARAM only when the DKUNDEN read reports a
                // nonzero ok1. The DPARAM read, set and write sit between __nounlock(5, 1) and
                // __nounlock(5, 0).
                if (ebusmain.ok1 != 0)
                {
                    ebusmain.__nounlock(5, 1);

                    I_DPARAM.read(0, 1, 0, 1);

                    I_DPARAM.set(3, ebusmain.__stl(6, h_36));

                    I_DPARAM.write(1);

                    ebusmain.__nounlock(5, 0);

                }

                ebusmain.__setRecord(2, _n);

                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            if (mainprog.h_55 == 2)
            {
                mainprog.h_55 = 0;

                if (callMaske(true, 1, 0, -1) == -1)
                    return -1;

                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            // The menu text picks the mask: Kunden 1, Artikel 2, Parameter 3, Schlusstexte 4, and
            // any other text 3. Every path ends the program afterwards.
            h_37 = ebusmain.e_gr_menue;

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
                if (callMaske(true, 3, 0, -1) == -1)
                    return -1;

            }

            endprog = true;

            if (endprog)
                return -1;
                

            return 1;



        }

        private int __mac29(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            ebusmain.__gr_header(1, ebus.getString("Stammdaten Kunden"));

            ebusmain.__setSwitch(_i, this, 124, 0);

            h_1 = ebus.getString("&Speichern");

            h_2 = ebus.getString("&L\u00f6schen");

            h_3 = ebus.getString("Auswahl &Nr.");

            h_4 = ebus.getString("Auswahl Na&me");

            h_5 = ebus.getString("Auswahl PL&Z");

            h_14 = 0;

            h_17 = 0;

            // h_16 keeps record 2 as it stood when the mask started; __mac37 and __mac40 refresh
            // it.
            h_16 = ebusmain.__recrd(2);

            return 1;



        }

        private int __mac30(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            ebusmain.__setSwitch(_i, this, 124, 0);

            h_6 = ebus.getString("&Speichern");

            h_7 = ebus.getString("&L\u00f6schen");

            h_8 = ebus.getString("&Auswahl");

            h_23 = 0;

            h_27 = 0;

            h_24 = 0;

            // h_25 keeps record 3 as it stood when the mask started, for the comparison in
            // __mac43.
            h_25 = ebusmain.__recrd(3);

            return 1;



        }

        private int __mac31(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            ebusmain.__setSwitch(_i, this, 124, 0);

            h_9 = ebus.getString("&Speichern");

            h_10 = ebus.getString("&L\u00f6schen");

            h_38 = ebus.getString("&Auswahl");

            h_28 = 0;

            h_39 = 0;

            h_29 = ebusmain.__recrd(5);

            return 1;



        }

        private int __mac32(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            ebusmain.__setSwitch(_i, this, 124, 0);

            h_11 = ebus.getString("&Speichern");

            h_12 = ebus.getString("&L\u00f6schen");

            h_13 = ebus.getString("&Auswahl");

            // h_31, h_35 and h_32 start at 0, so no field number, open-list flag or 1901 marker is
            // left from an earlier visit.
            h_31 = 0;

            h_35 = 0;

            h_32 = 0;

            h_33 = ebusmain.__recrd(6);

            return 1;



        }





        private int __mac37(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            // The program ends when the window depth no longer equals h_20.
            if (h_20 != ebusmain.__get_wdepth(1))
            {
                endprog = true;

                if (endprog)
                    return -1;
                    

            }

            if (__macros(33, _i) == -1)
                return -1;

            // If h_15 is 1 after macro 33, the mask stays open and no handler is cleared.
            if (h_15 == 1)
            {
                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

            h_16 = ebusmain.__recrd(2);

            ebusmain.__onfu(23, unterprogNr, onKey, -1, "");

            ebusmain.__setOnEvent(_i, 180, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 135, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 226, 0, 0, 0, "");

            ebusmain.__setOnEvent(_i, 2, 0, 0, 0, "");

            if (__macros(34, _i) == -1)
                return -1;

            return 1;



        }

        private int __mac38(int _i)
        {
            int _sret = 0;

            int invariantNumber1 = 0;

            if (__macros(33, _i) == -1)
                return -1;

            if (h_15 == 1)
            {
                // eb_ndata is set to 0 only on the path that stays on the mask.
                ebusmain.eb_ndata = 0.000000;

                gotoMaske = 0;

                if (gotoMaske == 0)
                    return 1;
                    

            }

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

            if (__macros(33, _i) == -1)
                return -1;

            if (h_15 == 1)
            {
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

            if (__macros(33, _i) == -1)
                return -1;

            // When h_15 is 1, eb_trans is reset; otherwise the snapshot of record 2 is refreshed.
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

            // A blank field 5 sets field 14 to "N", redraws the current field and moves on with
            // nextfield.
            if (ebusmain.__isspace(I_DKUNDEN.feldwert[5]) != 0)
            {
                I_DKUNDEN.set(14, ebus.getString("N"));

                __display(aktuelleMaske, ebusmain.e_fenr, 0);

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

            // "J" in field 22 selects one image name, and any other value selects the other.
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

            // h_15 restarts at 0 so an earlier cancel does not carry over. It becomes 1 only for
            // answer 3, "&Abbrechen".
            h_15 = 0;

            // The prompt appears only when __vgl(h_25, 4, ...) holds between the snapshot from
            // __mac30 and record 3, and h_27 is 0. Answer 1 runs macro 50; answer 2 goes on
            // without saving.
            if (ebusmain.__vgl(h_25, 4, ebusmain.__recrd(3)))
            {
                if (h_27 == 0)
                {

                    ebusmain.wy = 0.000000;

                    ebusmain.wx = 0.000000;

                    h_18 = ebusmain.eb_push_depth;

                    ebusmain.eb_push_depth = 0;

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

                    if (h_19 == 1)
                    {
                        if (__macros(50, _i) == -1)
                            return -1;

                    }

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

            ebusmain.__onfu(23, unterprogNr, onKey, -1, "");

            ebusmain.__setOnEvent(_i, 227, 0, 0, 0, "");

            // From beyond field 1 the mask jumps back to field 1; on field 1 the program ends. Key
            // 23 and event 227 are cleared in both cases.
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




}
