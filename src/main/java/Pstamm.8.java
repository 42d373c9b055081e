public class Pstamm extends EbusProg {

	public int exitcode = 1;
	public EbusOnKey[] onKey;
	private int unterprogNr = 0;

	public Pfaktura mainprog;

	public EbusIndexFile I_DRECHKOP;
	public EbusIndexFile I_DKUNDEN;
	public EbusIndexFile I_DARTIKEL;
	public EbusIndexFile I_DRECHPOS;
	public EbusIndexFile I_DPARAM;
	public EbusIndexFile I_DSCHLUSS;
	
	
	/**
	 * Runs macro n of this program by its number (1 to 67); unknown numbers and any exception,
	 * which goes to ebus.exception, both return 1.
	 */
	public int __macros(int __var, int n) {
		try {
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
			default: return 1;
		}
		} catch(Exception ex) {
			ebus.exception(ex);
			return 1;
		}
	}

	/**
	 * Sets each variable listed in clist to "" via __setValue on mnr; e.g. "3;7" clears variables
	 * 3 and 7. Entries are parsed with Integer.decode, so "0x10" is 16 and "010" is 8; unparsable
	 * entries are skipped silently.
	 */
	public void __fclear(int mnr, String clist) {
		int hmax = EbusStatic.__instcount(clist, ";");
		int hstart = 1;
		for(; hstart <= hmax; hstart++) {
			try {
				__setValue(mnr, Integer.decode(EbusStatic.substr(clist, ";", hstart)).intValue(), "");
			} catch (Exception ex) {
			}
		};
	}

	private void __maskVarInit() {
	}

	/**
	 * Positions 0 to 5 of ebusmain.indexFiles must hold the files in exactly this order; a
	 * reordered list assigns the wrong file to each handle.
	 */
	private void __gdinit() {
		I_DRECHKOP = (EbusIndexFile)ebusmain.indexFiles.elementAt(0);
		I_DKUNDEN = (EbusIndexFile)ebusmain.indexFiles.elementAt(1);
		I_DARTIKEL = (EbusIndexFile)ebusmain.indexFiles.elementAt(2);
		I_DRECHPOS = (EbusIndexFile)ebusmain.indexFiles.elementAt(3);
		I_DPARAM = (EbusIndexFile)ebusmain.indexFiles.elementAt(4);
		I_DSCHLUSS = (EbusIndexFile)ebusmain.indexFiles.elementAt(5);
	}

	public String getOnKeyMacros() {
		return ebusmain.__getmacros(onKey, 0);
	}

	public void setOnKeyMacros(String value) {
		ebusmain.__putmacros(0, this, onKey, unterprogNr, value, 0);
	}

	public String getOnKeyHelptext(int tnr) {
		return onKey[tnr].helptext;
	}

	/**
	 * Returns a fresh EbusOnEventData built from the handler's three fields, or null when no
	 * handler is set for ev.
	 */
	public EbusOnEventData getOnEventMacro(int ev) {
		if (ebusmain.onEvent[ev] == null)
			return null;
		return new EbusOnEventData(ebusmain.onEvent[ev].unterprogNr, ebusmain.onEvent[ev].macroNummer, ebusmain.onEvent[ev].ebusSubProgNr);
	}

	/**
	 * Does nothing when no handler exists for ev; a macro number is never attached without one.
	 */
	public void setOnEventMacro(int ev, int macronr) {
		if (ebusmain.onEvent[ev] != null) {
			ebusmain.onEvent[ev].macroNummer = macronr;
		}
	}

	/**
	 * Numeric variables are held as long but returned boxed as Double. Numbers 44 and up are read
	 * from mainprog, with arrays returned by reference. Numbers not listed return null.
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
		default: return null;
		}
	}

	/**
	 * Numbers 0 and -1 set the selection key and value on ebus. Long variables must be passed as
	 * Integer; any other boxed type throws ClassCastException. 67 and 68 take a String parsed by
	 * __atodVal. The arrays 44, 70 and 73 are set through setStringArray; other numbers are
	 * ignored.
	 */
	public void setVar(int varnr, Object value) {
		switch (varnr) {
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
		case 67: mainprog.h_67 = ebus.__atodVal((String)value); break;
		case 68: mainprog.h_68 = ebus.__atodVal((String)value); break;
		case 69: mainprog.h_69 = ((Integer)value).longValue(); break;
		case 71: mainprog.h_71 = ((Integer)value).longValue(); break;
		case 72: mainprog.h_72 = (String)value; break;
		}
	}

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
	private long h_26;
	private long h_27;
	private long h_28;
	private String h_29 = "";
	private long h_30;
	private long h_31;
	private long h_32;
	private String h_33 = "";
	private long h_34;
	private long h_35;
	private long h_36;
	private String h_37 = "";
	private String h_38 = "";
	private long h_39;
	private long h_40;
	/**
	 * Holds 0 followed by 5, 10, 20 and 26, the same numbers used in the M5, M10, M20 and M26
	 * macro names.
	 */
	private int[] source_mnr = { 0,5,10,20,26,  };

	public int getExitCode() { return exitcode; }
	public void setExitCode(int c) { exitcode = c; }

	/**
	 * -1 and -2 return the macro and variable name tables. For arrays 44, 70 and 73, indx -1
	 * returns mainprog's own array, so changes to it write through. Any other indx returns {"",
	 * element}, with the element in slot 1.
	 */
	public String[] getStringArray(int varnr, int indx) {
		switch (varnr) {
		case -1: return macroNames;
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

	/**
	 * With indx -1 the array is copied element by element: entries past the target length are
	 * dropped, and slots past value.length keep their old contents. Otherwise only value[0] is
	 * stored, at indx.
	 */
	public void setStringArray(int varnr, String[] value, int indx) {
		switch (varnr) {
		case 44: if (indx == -1) {
			for (int hi=0; hi<value.length; hi++) {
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
	 * This program declares no numeric arrays, so this always returns null and the two setters
	 * below do nothing.
	 */
	public Double getDoubleArray(int varnr, int indx) {
		switch (varnr) {
		}
		return null;
	}

	public void setIntArray(int varnr, int indx, long value) {
		switch (varnr) {
		}
	}

	public void setDoubleArray(int varnr, int indx, double value) {
		switch (varnr) {
		}
	}

	/**
	 * Slot 0 is empty so that macroNames[n] names the macro run by __macros(n); entry 67 is the
	 * last case there.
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
	 * Each entry reads "NAME;[size];number;type;", with type s for String, l for long and d for
	 * double. The size is given only for arrays, e.g. [101] for 70 and 73. After 40 the numbers
	 * skip ahead to 44, so index and variable number no longer match (index 41 is variable 44).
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
