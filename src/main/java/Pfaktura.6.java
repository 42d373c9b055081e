public class Pfaktura extends EbusMain {

	private int masknr = 0;
	private int fieldnr = 0;
	private int gotoMaske = 0;
	private int absolute_fieldnr = -1;
	private boolean endprog = false;
	private int aktuelleEbusMask = 0;
	private String pnull = "";
	public int ebusSubProgNr = 0;
	public EbusOnKey[] onKey;
	private int unterprogNr = 0;
	public Pfaktura mainprog;
	private Ebus ebus;

	public EbusIndexFile I_DRECHKOP;
	public EbusIndexFile I_DKUNDEN;

	private double h_9;
	private String h_29 = "";
	private String h_31 = "";
	private String h_33 = "";
	private double h_34;
	private double h_35;
	private double h_36;
	private double h_37;
	private double h_38;
	private double h_39;
	private long h_40;
	private long h_41;
	private String h_43 = "";
	private long h_57;
	private long h_58;
	private long h_59;
	private long h_60;
	private double h_82;
	private double h_83;
	private long h_84;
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
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[5], (int) (1), ebus.getString("A"))) {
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
				|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], (int) (1),
						ebus.getString("J"))) {
			h_34 = ((double) (h_82));
			h_35 = ((double) (mainprog.h_67));
			h_36 = ((double) (h_96));
		}
	} else if (ebusmain.__isspace((String) (I_DKUNDEN.feldwert[5])) != 0
			|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], (int) (1),
					ebus.getString("J"))) {
		h_34 = ((double) (h_83));
		h_35 = ((double) (mainprog.h_68));
		h_36 = ((double) (h_98));
	}
	if ((h_82) > (0.0) && (h_83) > (0.0)) {
		if (ebusmain.__isspace((String) (I_DKUNDEN.feldwert[5])) != 0
				|| ebusmain.__vgl(I_DKUNDEN.feldwert[14], (int) (1),
						ebus.getString("J"))) {
			h_37 = ((double) (h_83));
			h_38 = ((double) (mainprog.h_68));
			h_39 = ((double) (h_98));
		}
	}
	return 1;
}


private int __mac43(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	int mesbox_ret = 0;
	h_40 = (0);
	if (ebusmain.__vgl(h_43, (int) (4), ebusmain.__recrd((int) (1)))
			&& ((I_DRECHKOP.value(1)) != (0.0))) {
		ebusmain.wy = ((int) (0));
		ebusmain.wx = ((int) (0));
		// Adding and then subtracting 999 cancels out, so h_58 is the dialog result itself. A
		// result of 0 leaves with masknr = -1 before any branch runs.
		h_58 = ((long) (999 + (mesbox_ret = ebusmain.__mesbox(
				this, 1, 0, unterprogNr,
				ebus.getString("Rechnungsdaten wurden geändert"),
				ebus.getString("Sollen die geänderten Daten gespeichert werden ?"),
				ebus.getString("&Ja;&Nein;&Abbrechen"),
				"1;2;5",
				";",
				ebus.getString("ebusstop.gif"),
				(int) (0), (int) (1), (int) (2), (double) (1.1),
				(double) (1.5), (int) (22), (int) (6), (int) (6), 1, 0,
				0, (int) (0), -1, -1, -1)) - 999));
		if (mesbox_ret == 0) {
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		@SuppressWarnings("unused")
		int scratch3 = 0;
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
		h_43 = ((String) (ebusmain.__recrd((int) (1))));
	}
	ebusmain.__nounlock(1, 0);
	return 1;
}


private int __mac47(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	int mesbox_ret = 0;
	h_40 = (0);
	if ((h_57) == (1)) {
		ebusmain.wy = ((int) (0));
		ebusmain.wx = ((int) (0));
		h_58 = ((long) (999 + (mesbox_ret = ebusmain.__mesbox(
				this, 1, 0, unterprogNr,
				ebus.getString("Positionsdaten wurden geändert"),
				ebus.getString("Sollen die geänderten Daten gespeichert und gedruckt werden ?"),
				ebus.getString("speichern + &drucken;nur &speichern;&nicht speichern;&abbrechen"),
				"1;1;2;5",
				";",
				ebus.getString("ebusstop.gif"),
				(int) (0), (int) (1), (int) (2), (double) (1.1),
				(double) (1.5), (int) (22), (int) (6), (int) (6), 1, 0,
				0, (int) (0), -1, -1, -1)) - 999));
		if (mesbox_ret == 0) {
			gotoMaske = 1;
			masknr = -1;
			return -1;
		}
		@SuppressWarnings("unused")
		int scratch3 = 0;
		h_100 = ((double) (h_58));
		if (h_100 == (1.0)) {
			// Field 7 is zeroed before macros 79 and 80 run. h_59 and h_60 are set before macro 62
			// because that macro runs after them.
			I_DRECHKOP.set(7, ebusmain.__dtoa((int) (6), (int) (2),0.0));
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
	h_43 = ((String) (ebusmain.__recrd((int) (1))));
	return 1;
}


private int __mac48(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	String scratchStr = "";
	@SuppressWarnings("unused")
	long mesbox_curpos = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	int mesbox_ret = 0;
	String pieces48 = "";
	// Macro set 1 is saved and emptied so its keys do nothing while the lists are open. It is put
	// back on every path that goes past a dialog result of 0.
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			(int) (1))));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			(int) (1))));
	ebusmain.__initialize((int) (2));
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, (int) (1),
			(int) (0), -1, 1, 2, I_DKUNDEN,
			(int) (0), (int) (0),
			ebus.getString("Kunden nach Nr."),
			ebus.getString(";;Nr;Anrede;Name1;Name2;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@",
			(int) (0), (int) (0), (int) (0),
			"-3,102,3;1,0;2,0;3,0;4,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == 0) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	@SuppressWarnings("unused")
	int scratch3 = 0;
	ebusmain.__setOnEvent(windowNr, 
			93, (int) (0),
			(int) (0), (int) (0), "");
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, (int) (1),
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) != (1)) {
		h_101 = ((long) (ebusmain.__putmacros(windowNr,
				this, onKey, (int) unterprogNr,
				(String) (pieces48), (int) (1))));
		gotoMaske = 0;
		if (gotoMaske == 0)
			return 1;
	}
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	// Switch 146 is 0 while the invoice list is open and is set back to 1 right after it closes.
	ebusmain.__setSwitch(windowNr, this, 146,
			(int) (0));
	ebusmain.__setOnEvent(windowNr, 
			93, (int) unterprogNr,
			ebusSubProgNr, 82, "");
	long pieces29 = 0;
	// The current field 1 is kept in pieces29 and written back if the second list is not confirmed
	// (h_58 != 1). This keeps the invoice that was shown before.
	pieces29 = ((int) (I_DRECHKOP.value(1)));
	// Field 2 takes the number of the customer picked in the first list, the same number shown in
	// the second list's title.
	I_DRECHKOP.set(2, ebusmain.__stl((int) (6),
			I_DKUNDEN.value(1)));
	I_DRECHKOP.set(3, ebusmain.__stl((int) (8),
			99999999));
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			(int) (0), -1, 1, 1, I_DRECHKOP,
			(int) (3), (int) (6),
			ebus.getString("Rechnungen von Kunde")
			+ (ebusmain.__str((int) (1), I_DKUNDEN.value(1)))
					+ " "
					+ EbusStatic.__noblank((int) (1),
							I_DKUNDEN.feldwert[3]),
			ebus.getString(";Bearb.;Nr;Datum;Kunde;Name"),
			2, pnull, 1, 3, pnull,
			1, (int) (0), (int) (0),
			"11,0;1,0;3,0;2,0;-3,64,40")) - 999));
	if (mesbox_ret == 0) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	@SuppressWarnings("unused")
	int scratch4 = 0;
	ebusmain.__setSwitch(windowNr, this, 146, 1);
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), (int) (1))));
	if ((h_58) != (1)) {
		I_DRECHKOP.set(1, ebusmain.__stl((int) (6),
				pieces29));
	}
	h_43 = ((String) (ebusmain.__recrd((int) (1))));
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, (int) (1),
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	// On confirmation e_curu is pushed back as input so that the chosen record is handled as if
	// that key had been pressed.
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				(int) (0));
	}
	return 1;
}


private int __mac49(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	if (__macros(61, windowNr) == -1)
		return -1;
	h_43 = ((String) (ebusmain.__recrd((int) (1))));
	// h_58 here is the value left behind by macro 61.
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				(int) (0));
	}
	return 1;
}


private int __mac50(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	String scratchStr = "";
	@SuppressWarnings("unused")
	long mesbox_curpos = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	int mesbox_ret = 0;
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			(int) (1))));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			(int) (1))));
	ebusmain.__initialize((int) (2));
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			(int) (0), -1, 1, 2, I_DKUNDEN,
			(int) (1), (int) (0),
			ebus.getString("Kunden nach Name"),
			ebus.getString(";;Name1;Name2;Nr.;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@", 0,
			(int) (0), (int) (0),
			"-3,102,3;3,0;4,0;1,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == 0) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	@SuppressWarnings("unused")
	int scratch3 = 0;
	ebusmain.__setOnEvent(windowNr, 
			93, (int) (0), 0, 0, "");
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, (int) (1),
					ebus.getString("Keine Kunden vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) != (1)) {
		h_101 = ((long) (ebusmain.__putmacros(windowNr,
				this, onKey, (int) unterprogNr,
				(String) (pieces48), (int) (1))));
		gotoMaske = 0;
		if (gotoMaske == 0)
			return 1;
	}
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	ebusmain.__setSwitch(windowNr, this, 146,
			0);
	ebusmain.__setOnEvent(windowNr, 
			93, (int) unterprogNr,
			ebusSubProgNr, 82, "");
	long pieces29 = 0;
	pieces29 = ((int) (I_DRECHKOP.value(1)));
	I_DRECHKOP.set(2, ebusmain.__stl((int) (6),
			I_DKUNDEN.value(1)));
	I_DRECHKOP.set(3, ebusmain.__stl((int) (8),
			99999999));
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			(int) (0), -1, 1, 1, I_DRECHKOP,
			(int) (3), (int) (6),
			ebus.getString("Rechnungen von Kunde")
			+ (ebusmain.__str((int) (1), I_DKUNDEN.value(1)))
					+ " "
					+ EbusStatic.__noblank((int) (1),
							I_DKUNDEN.feldwert[3]),
			ebus.getString(";Bearb.;Nr;Datum;Kunde;Name"),
			2, pnull, 1, 3, pnull,
			1, (int) (0), (int) (0),
			"11,0;1,0;3,0;2,0;-3,64,40")) - 999));
	if (mesbox_ret == 0) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	@SuppressWarnings("unused")
	int scratch4 = 0;
	ebusmain.__setSwitch(windowNr, this, 146, 1);
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), (int) (1))));
	if ((h_58) != (1)) {
		I_DRECHKOP.set(1, ebusmain.__stl((int) (6),
				pieces29));
	}
	h_43 = ((String) (ebusmain.__recrd((int) (1))));
	if ((h_58) == -1
			&& ebusmain.__errmes(windowNr, (int) (1),
					ebus.getString("Keine Rechnungen vorhanden."), null) == -1) {
		return -1;
	}
	if ((h_58) == (1)) {
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				(int) (0));
	}
	return 1;
}


private int __mac51(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	String scratchStr = "";
	@SuppressWarnings("unused")
	String mesbox_str = "";
	@SuppressWarnings("unused")
	int scratch2 = 0;
	String pieces57 = "";
	// Both macro sets are saved and emptied around mask 4, then restored and reinitialised once it
	// returns.
	pieces57 = ((String) (ebusmain.__getmacros(onKey,
			(int) (0))));
	h_58 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			(int) (0))));
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			(int) (1))));
	h_58 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			(int) (1))));
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	if (callMaske(true, (int) (4), (int) (0), -1) == -1)
		return -1;
	h_58 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces57), (int) (0))));
	h_58 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), (int) (1))));
	ebusmain.__initialize((int) (1));
	ebusmain.__initialize((int) (2));
	return 1;
}


private int __mac52(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
	// When both comparisons hold for field 9, it falls back to "J". Field 5 falls back to "A" in
	// the same way, and __mac42 uses "A" in field 5 to choose the payment text.
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[9], (int) (4),
			ebus.getString("J"))
			&& ebusmain.__vgl(I_DRECHKOP.feldwert[9], (int) (4),
					ebus.getString("N"))) {
		I_DRECHKOP.set(9, ebus.getString("J"));
	}
	if (ebusmain.__vgl(I_DRECHKOP.feldwert[5], (int) (4),
			ebus.getString("A"))
			&& ebusmain.__vgl(I_DRECHKOP.feldwert[5], (int) (4),
					ebus.getString("B"))) {
		I_DRECHKOP.set(5, ebus.getString("A"));
	}
	return 1;
}


private int __mac53(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
			this.__masken(2, null, (int) (1),
					(int) (0), -1);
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
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	int scratch2 = 0;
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
	ebusmain.__onfu((int) (1), unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu((int) (2), unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu((int) (3), unterprogNr, onKey, -1,
			"");
	ebusmain.__onfu((int) (4), unterprogNr, onKey, -1,
			"");
	return 1;
}


private int __mac55(int windowNr) {
	@SuppressWarnings("unused")
	int scratchS = 0;
	@SuppressWarnings("unused")
	String scratchStr = "";
	@SuppressWarnings("unused")
	int scratch2 = 0;
	int mesbox_ret = 0;
	String pieces48 = "";
	pieces48 = ((String) (ebusmain.__getmacros(onKey,
			(int) (1))));
	h_101 = ((long) (ebusmain.__putmacros(windowNr, 
			this, onKey, (int) unterprogNr, "",
			(int) (1))));
	ebusmain.wy = ((int) (0));
	ebusmain.wx = ((int) (0));
	ebusmain.__setOnEvent(windowNr, 
			93, unterprogNr,
			ebusSubProgNr, 81, "");
	ebusmain.__initialize((int) (2));
	h_58 = ((long) (999 + (mesbox_ret = ebusmain.__sel(
			ebus, ebusmain, this,
			unterprogNr, ebusmain.select_ymax,
			ebusmain.select_xmax, ebusmain.eb_border,
			ebusmain.select_ascending_fl,
			ebusmain.eb_sel_checkboxchar, 1,
			(int) (0), -1, 1, 2, I_DKUNDEN,
			(int) (1), (int) (0),
			ebus.getString("Kunden nach Name"),
			ebus.getString(";;Anrede;Name1;Name2;Nr;PLZ;Ort;Straße"),
			2, pnull, 1, 3, "@", 0,
			(int) (0), (int) (0),
			"-3,102,3;2,0;3,0;4,0;1,0;11,6;12,0;13,0")) - 999));
	if (mesbox_ret == 0) {
		gotoMaske = 1;
		masknr = -1;
		return -1;
	}
	@SuppressWarnings("unused")
	int scratch3 = 0;
	ebusmain.__setOnEvent(windowNr, 
			93, (int) (0),
			(int) (0), (int) (0), "");
	h_101 = ((long) (ebusmain.__putmacros(windowNr,
			this, onKey, (int) unterprogNr,
			(String) (pieces48), (int) (1))));
	// Field 2 receives the customer number only when the list was confirmed. Macro set 1 is
	// already restored at this point either way.
	if ((h_58) == (1)) {
		I_DRECHKOP.set(2, ebusmain.__stl((int) (6),
				I_DKUNDEN.value(1)));
		ebusmain.__ungetchar(windowNr, this, ebusmain.e_curu,
				(int) (0));
	}
	return 1;
}
}
