/**
 * Works on the index files I_DRECHKOP, I_DRECHPOS, I_DKUNDEN and I_DARTIKEL. The edited list lives
 * in mainprog.h_44 (rows 1..h_45, at most 1000), and deleted rows are archived in mainprog.h_73
 * (at most 100).
 */
public class Pfaktura extends EbusMain {

    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int aktuelleEbusMask = 0;
    // die gerade aktive Maske des Unterprogrammes                                             
    private String pnull = "";
    // Hilfsstring fuer Cursor-Funktionen von ebus.                                   
    private boolean showIcons = false;
    public EbusSubProg esp = null;
    // Verwaltungsobjekt fuer Unterprogramm                                   
    public int ebusSubProgNr = 0;
    public EbusOnKey[] onKey;
    private int unterprogNr = 0;
    public Pfaktura mainprog;
    private Ebus ebus;
    public EbusIndexFile I_DRECHKOP;
    public EbusIndexFile I_DKUNDEN;
    public EbusIndexFile I_DARTIKEL;
    public EbusIndexFile I_DRECHPOS;
    /**
     * Customer number of the current order as a 6-digit string, set by __mac67.
     */
    private String h_18 = "";
    private long h_40;
    // Fehler ?                                                                
    private long h_45;
    // Anzahl der Zeilen in Selektionsliste                                            
    private long h_56;
    private long h_57;
    // Selektionsliste wurde geaendert                                         
    private long h_58;
    private String h_63 = "";
    // Datum des Auftrags                                                         
    private String h_64 = "";
    // Sachbearbeiter                                                      
    private long h_78;
    // Geschenkt Option an ?                                                         
    private long h_80;
    // Offen Option an ?                                                             
    private long h_88;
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
}
