/**
 * Handlers for two masks, keyed by number. A return of 1 keeps the current position. A return of
 * -1 either passes up a -1 from a called routine or follows setting gotoMaske, masknr or fieldnr
 * for a jump.
 */
public class Pstamm extends EbusProg {

    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int absolute_fieldnr = -1;

    private String pnull = "";

    public int ebusSubProgNr = 0;

    
    public EbusOnKey onKey[];
    
    private int unterprogNr = 0;

    //masks
    public EbusMask maske10 = null;
    public EbusMask maske20 = null;

    //index files
    public EbusIndexFile I_DKUNDEN;
    public EbusIndexFile I_DARTIKEL;
    public EbusIndexFile I_DPARAM;

    //variables
    private long h_14;
    private long h_15;
    private long h_17;
    private long h_18;
    private long h_19;
    private String h_21 = "";
    private long h_23;
    private long h_24;
    private String h_25 = "";
    private long h_26;
    private long h_27;
    private long h_28;
    private String h_29 = "";
    private long h_30;


    private int __mac6(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Push depth is saved in h_18 and zeroed while the dialog is open. It is restored only
        // after the -999 check, so on that path it stays 0.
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
        // The buttons return 1 and 2, so 2 (Nein) returns before the delete and the mask stays as
        // is.
        if (h_19 == 2) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        I_DKUNDEN.delete(1);
        // The error text joins ok1 and ok2 from the failed delete. A -1 from __errmes is passed
        // up; otherwise the mask stays as is.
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
        // After a successful delete, input restarts at field 1.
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
        // When h_14 is positive, macro 33 runs first, and h_15 == 1 cancels the selection without
        // leaving the mask.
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
        // Events 226 and 2 are unbound while the list is open and rebound afterwards. 226 is
        // rebound only while h_14 is still positive.
        ebusmain.__setOnEvent(iWin, 226, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 2, 0, 0, 0, "");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // The header order follows the column list passed to __sel, so reorder both together.
        h_21 = ebus.getString(";;Nr;Titel;Name;Vorname;Strasse;Ausland;PLZ;Ort");
        // h_17 is 1 only while the selection runs, the same span in which event 93 goes to handler
        // 42.
        h_17 = 1;
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 0, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;1,0;2,0;3,0;4,0;13,0;5,0;11,6;12,0")));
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
        // Result 1 clears h_14, pushes the e_curu key back and resumes input at field 1. Result -1
        // reports that no data was found.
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

    private int __mac8(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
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
        // Same flow as __mac7, but it browses I_DKUNDEN by key 1 with the name columns first.
        h_21 = ebus.getString(";;Name;Vorname;Nr;Titel;Strasse;Ausland;PLZ;Ort");
        h_17 = 1;
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 1, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;3,0;4,0;1,0;2,0;13,0;5,0;11,6;12,0")));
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
        // Same flow as __mac7, but it browses I_DKUNDEN by key 2 with PLZ and Ort first.
        h_21 = ebus.getString(";;PLZ;Ort;Name;Vorname;Nr;Titel;Strasse;Ausland");
        h_17 = 1;
        ebusmain.__setOnEvent(iWin, 93, unterprogNr, ebusSubProgNr, 42, "");
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 2, I_DKUNDEN, 2, 0, ebus.getString("Auswahl Kunden"), h_21, 2,
                pnull, 1, 3, ((String) ("@")), 0, 0, 0,
                ((String) ("-3,22,3;11,6;12,0;3,0;4,0;1,0;2,0;13,0;5,0")));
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
        // A positive h_23 (set from e_fenr in __mac12) makes macro 43 run first. h_15 == 1 sends
        // input back to field 2; otherwise the flag is cleared.
        if (h_23 > 0) {
            if (__macros(43, iWin) == -1) {
                return -1;
            }
            if (h_15 == 1) {
                gotoMaske = 1;
                fieldnr = 2;
                absolute_fieldnr = 2;
                if (gotoMaske == 1) {
                    return -1;
                }
            }
            h_23 = 0;
        }
        ebusmain.__onfu(23, unterprogNr, onKey, 44, "PSTAMM.M10.ENDPROG");
        ebusmain.__setOnEvent(iWin, 180, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 135, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 227, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 3, unterprogNr, ebusSubProgNr, 45, "");
        // Once __mac11 has set h_24 after ok1 1901, fields 11 and 12 are disabled without a read.
        // Otherwise they are disabled only when the DARTIKEL read fails.
        if (h_24 == 1) {
            if (maske10 != null) {
                maske10.enableField(0, 11);
            }
            if (maske10 != null) {
                maske10.enableField(0, 12);
            }
        } else {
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
        ebusmain.__nounlock(3, 0);
        // h_25 takes the record of file 3 after __nounlock.
        h_25 = ebusmain.__recrd(3);

        return 1;
    }

    private int __mac11(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        int i = 0;
        // The labelled loop runs at most twice. With i == 0 it tries the read; a failed read sets
        // i = 1 and re-enters only for the shared setup, and break always ends it.
        für:
        while (i >= 0) {
            if (i == 0) {
                if (maske10 != null) {
                    maske10.enableField(1, 11);
                }
                I_DARTIKEL.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    // ok1 1901 sets h_24, which makes __mac10 disable fields 11 and 12, and
                    // returns with fieldnr -999, skipping the setup below. Any other read error
                    // goes on with field 12 disabled.
                    if (ebusmain.ok1 == 1901) {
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
                    i = 1;
                    continue für;
                } else if (maske10 != null) {
                    maske10.enableField(1, 12);
                }

            }
            // Reached both on a successful read (i still 0) and after a failed one (i == 1).
            if (i == 0 || i == 1) {
                iGetFieldNr = 0;
                h_25 = ebusmain.__recrd(3);
                h_26 = ebusmain.__get_wdepth(1);
                ebusmain.__onfu(23, unterprogNr, onKey, 46, "PSTAMM.M10.ESC");
                ebusmain.__setOnEvent(iWin, 135, unterprogNr, ebusSubProgNr, 47, "");
                ebusmain.__setOnEvent(iWin, 180, unterprogNr, ebusSubProgNr, 48, "");
                ebusmain.__setOnEvent(iWin, 227, unterprogNr, ebusSubProgNr, 49, "");

            }
            break für;
        }

        return 1;
    }

    private int __mac12(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // A positive h_23 makes __mac10 and __mac16 run macro 43 before anything else.
        h_23 = ebusmain.e_fenr;

        return 1;
    }

    private int __mac13(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Field 3 accepts only 1 or 2. Any other value shows the error and returns with fieldnr
        // -999.
        if (((I_DARTIKEL.value(3) != 1) && (I_DARTIKEL.value(3) != 2))) {
            if (ebusmain.__errmes(iWin, 1, ebus.getString("Nur 1 und 2 zulässig"), null) == -1) {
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

    private int __mac14(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        // Input goes to field 1 whatever macro 50 does, unless it returns -1.
        if (__macros(50, iWin) == -1) {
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

    private int __mac15(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        // a dialog result of -999 leaves the mask
        int iRet = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("Löschen"),
                ebus.getString("Soll der Datensatz gelöscht werden ?"), ebus.getString("&Ja;&Nein"),
                ((String) ("1;2")), ((String) (";")), ebus.getString("stop.ico"), 0, 2, 2, 1.1, 1.5, 12, 6, 6, 0, 255, 0, 0, -1, -1, -1);
        // Same flow as __mac6, but it deletes from DARTIKEL.
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        ebusmain.eb_push_depth = (int) h_18;
        if (h_19 == 2) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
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
        ebusmain.__setOnEvent(iWin, 227, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 3, 0, 0, 0, "");
        // wy is 3 here where the customer lists use 0.
        ebusmain.wy = 3;
        ebusmain.wx = 0;
        h_21 = ebus.getString(";Nr;Verkaufs-Preis;Mwst;Gewicht;Lagerbestand;Verkauft-Gesamt;Mindestbestand;Bezeichnung;Gesperrt;Grund");
        // h_27 marks the article selection. Unlike the customer lists, no event 93 handler is
        // bound.
        h_27 = 1;
        // a selection result of -999 leaves the mask
        int iRet = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 3, I_DARTIKEL, 0, 0, ebus.getString("Artikel"), h_21, 2,
                pnull, 1, 3, ((String) (pnull)), 1, 0, 0,
                ((String) ("1,0;2,0;3,0;4,0;5,0;6,0;7,0;8,0;9,0;10,0")));
        h_19 = iRet - 999;
        if (iRet == 0) {
            gotoMaske = 1;
            masknr = -1;
            return -1;
        }
        iGetFieldNr = 0;
        h_27 = 0;
        // Event 227 is rebound to 49 only while h_23 is positive; event 3 always goes back to 45.
        if (h_23 > 0) {
            ebusmain.__setOnEvent(iWin, 227, unterprogNr, ebusSubProgNr, 49, "");
        }
        ebusmain.__setOnEvent(iWin, 3, unterprogNr, ebusSubProgNr, 45, "");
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
        // Mirrors __mac10 for mask 20 and DPARAM, with macro 51, fields 23 and 24, events 229 and
        // 5, and the record of file 5 in h_29.
        if (h_28 > 0) {
            if (__macros(51, iWin) == -1) {
                return -1;
            }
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
        ebusmain.__onfu(23, unterprogNr, onKey, 52, "PSTAMM.M20.ENDPROG");
        ebusmain.__setOnEvent(iWin, 180, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 135, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 229, 0, 0, 0, "");
        ebusmain.__setOnEvent(iWin, 5, unterprogNr, ebusSubProgNr, 53, "");
        // There is no flag to skip this read, so DPARAM is read every time.
        I_DPARAM.read(0, 1, 0, 1);
        if (ebusmain.ok1 != 0) {
            if (maske20 != null) {
                maske20.enableField(0, 23);
            }
            if (maske20 != null) {
                maske20.enableField(0, 24);
            }
        }
        ebusmain.__nounlock(5, 0);
        h_29 = ebusmain.__recrd(5);

        return 1;
    }

    private int __mac18(int iWin) {

        int iCursor = 0;
        int iGetFieldNr = 0;
        int i = 0;
        für:
        while (i >= 0) {
            if (i == 0) {
                if (maske20 != null) {
                    maske20.enableField(1, 23);
                }
                I_DPARAM.read(0, 1, 0, 1);
                if (ebusmain.ok1 != 0) {
                    // ok1 1901 returns with fieldnr -999, but unlike __mac11 it sets no flag for
                    // __mac17.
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

}
