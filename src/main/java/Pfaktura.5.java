import java.util.Vector;

/**
 * Invoicing program. Each __macNN method returns 1 when it completes and -1 when the caller has to
 * stop, either because an error message returned -1 or because a mask jump was requested.
 */
public class Pfaktura extends EbusMain {

	private int masknr = 0, fieldnr = 0, gotoMaske = 0, absolute_fieldnr = -1, aktuelleEbusMask = 0;
	private String pnull = "";

	private boolean showIcons = false;
	public EbusSubProg esp = null;
	public int ebusSubProgNr = 0;
	private int unterprogNr = 0;
	public Pfaktura mainprog;
	private Vector mask_sync = new Vector<>(10, 10);
	private Ebus ebus;

	public EbusIndexFile I_DRECHKOP, I_DKUNDEN, I_DARTIKEL, I_DRECHPOS, I_DPARAM;
	private double h_1;
	private String h_2 = "", h_3 = "", h_4 = "";
	private String h_5 = "", h_6 = "", h_7 = "";
	private double h_9;
	private String h_15 = "", h_16 = "";
	private String h_17 = "", h_18 = "", h_19 = "", h_20 = "", h_21 = "";
	private String h_22 = "", h_23 = "", h_24 = "";
	private double h_25, h_26;
	private String h_27 = "", h_28 = "", h_30 = "", h_32 = "";
	private String h_43 = "";
	private long h_45;
	private long h_57, h_58, h_59, h_60;
	private String h_62 = "";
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

}
