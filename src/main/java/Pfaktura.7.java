/**
 * Macros of the Pfaktura program cover customer, article, closing-text and invoice selections,
 * invoice numbering, invoice totals and invoice printing.
 */
public class Pfaktura extends EbusMain {

	
	//declare befehlmaske and field macros.
	private int	masknr = 0;
	private int	fieldnr = 0;
	private int	gotoMaske = 0;
        private String pnull="";
        private boolean showIcons = false;

        //needed for embedding subprograms.
	public EbusSubProg esp = null;

	public int	ebusSubProgNr = 0;
	public EbusOnKey[] onKey;

	private int unterprogNr = 0;
	public Pfaktura mainprog;
	private Ebus ebus;
	public EbusIndexFile I_DRECHKOP;
	public EbusIndexFile I_DKUNDEN;
	public EbusIndexFile I_DARTIKEL;
	public EbusIndexFile I_DRECHPOS;
	public EbusIndexFile I_DPARAM;
	public EbusIndexFile I_DSCHLUSS;

	private String h_3 = "";
	private String h_5 = "";
	private double h_8;
	private double h_9; //brutto
	private double h_10;
	private long h_40;
	private String h_43 = "";
	private long h_58;
	private long h_59;
	private long h_60;
	private double h_82;
	private double h_83;
	private long h_84;
	private long h_85;
	private double h_95;
	private double h_96;
	private double h_97;
	private double h_98;
	private long h_101;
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
				return -1;
			// fieldnr -999 together with a -1 return leaves the mask after the error message.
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
				return -1;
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
}
