/**
 * Each public I_ index file is created and registered by __gdinit; starteMacro is the entry point
 * that runs one numbered macro and packs the resulting state into an EbusMacroRetcode.
 */
public class Pfaktura extends EbusMain {
    public EbusOnKey onKey[];

    private int unterprogNr = 0;
    public Pfaktura mainprog;
    private Ebus ebus;
    // Indexfiles
    public EbusIndexFile I_DRECHKOP;
    public EbusIndexFile I_DKUNDEN;
    public EbusIndexFile I_DARTIKEL;
    public EbusIndexFile I_DRECHPOS;
    public EbusIndexFile I_DPARAM;
    public EbusIndexFile I_DSCHLUSS;

    // M-Felder
    private String m015_004;
    private String m015_005;
    private String m020_004;
    private String m020_005;
    private String m075_007;
    private String m075_008;
    // Interne Variablen
    private long h_45;
    private double h_46;
    private String h_50 = "";
    private String h_51 = "";
    private String h_52 = "";

    private long h_118;
    private double h_119;
    private double h_120;
    private double h_121;
    private long h_122;

    private String h_49 = "";
    private long h_101;

    private void __maskVarInit() {
        // M-Felder
        m015_004 = "&OK";
        m015_005 = "&Abbrechen";
        m020_004 = "&OK";
        m020_005 = "&Abbrechen";
        m075_007 = "&Suchen";
        m075_008 = "&Abbrechen";
    }

    /**
     * The parameter receives unterprogNr from __macros, despite its name.
     */
    private int __mac92(int syncKey) 
    {
        int retcode = 0, o_retcode = 0;
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        // Button result shifted by 999; 0 here means the box returned -999
        int buttonret;
        h_101 = (buttonret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("Artikel ist gesperrt"), ebus.getString("Der Artikel ist gesperrt.;")+ EbusStatic.__noblank((int) 1, I_DARTIKEL.feldwert[10]), ebus.getString("&OK"), "1", ";", ebus.getString("ebusstop.gif"), 0, 1, 2, 1.1, 1.5, 25, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        // Setting gotoMaske 1 and masknr -1 reaches the caller only through the EbusMacroRetcode
        // built in starteMacro.
        if(buttonret == 0)
        {
            gotoMaske = 1;
            masknr = -1;
            return(-1);
        }
        int ret = 0;
        return(1);
    }

    private int __mac93(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        h_121 = I_DARTIKEL.value(2);
        h_49 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_121, 10, 2, ",", ".", 0, 1));
        // Writes h_49 into column 4 of the selected row, split by mainprog.h_53. __mac95 reads
        // that column back as h_119.
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4, h_49);
        return(1);
    }

    private int __mac94(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        // Column 6 takes h_67 when field 3 equals exactly 1, and h_68 for every other value,
        // including 0.
        if(I_DARTIKEL.value(3) == 1)
        {
            h_120 = mainprog.h_67;
        }
        else
        {
            h_120 = mainprog.h_68;
        }

        h_51 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_120, 6, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6, h_51);
        return(1);
    }

    private int __mac95(int unterprogNr) 
    {
        // Recomputes column 7 of the selected row from columns 3, 4 and 5, which __mac93, __mac97
        // and the user fill. The (int) casts truncate columns 3 and 5. A column 5 value of 100
        // gives 0, and anything above 100 gives a negative result.
        int retcode = 0, o_retcode = 0;
        h_118 = (int) ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3)));
        h_119 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4)));
        h_122 = (int) ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5)));
        // The discounted single value is rounded before it is multiplied by h_118, so the total is
        // h_118 times a rounded value, not a rounded product. Example: h_119 10.00 and h_122 15
        // give 8.50, and with h_118 4 the total is 34.00.
        h_46 = ebusmain.__ebround(-2, h_119 * (100 - h_122) / 100.0);
        h_46 = ebusmain.__ebround(-2, h_118 * h_46);
        h_52 = EbusStatic.__noblank((int) 0, ebusmain.__strnum(h_46, 12, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 7, h_52);
        // Only row eb_sela is refreshed, so the new column 7 text is not shown until this call.
        ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
        return(1);
    }

    /**
     * Grows the list by one empty row. This happens only when the cursor is on the last row h_45,
     * that row is not blank, and h_45 is below 999, which caps h_45 at 999.
     */
    private int __mac96(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        if((long) ebusmain.eb_sela == h_45 && h_45 < 999)
        {
            if(ebusmain.__isspace(mainprog.h_44[(int) h_45]) == 0)
            {
                h_45 = (int) (h_45 + 1);
                mainprog.h_44[(int) h_45] = "";
                ebus.__selarfr((int) h_45, 0, -1, pnull);
            }
        }

        // The key sequence e_curu followed by e_ret is queued on every call, whether or not a row
        // was added.
        ebusmain.__ungetchar(unterprogNr, this, "" + ebusmain.e_curu + ebusmain.e_ret, 0);
        return(1);
    }

    private int __mac97(int unterprogNr) 
    {
        int retcode = 0, o_retcode = 0;
        // A zero value leaves column 5 blank instead of writing the digit 0.
        if(I_DRECHKOP.value(8) == 0)
        {
            h_50 = "";
        }
        else
        {
            h_50 = ebusmain.__str((int) 0, I_DRECHKOP.value(8));
        }

        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5, h_50);
        return(1);
    }

    private boolean endmenue = false;
    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int nextfield = 0;
    private int absolute_fieldnr = -1;
    private boolean endprog = false;
    private String pnull = "";
    private boolean showIcons = false;
    
    /**
     * The caller's onKey_changed and e_fenr are overridden only for this call and restored before
     * returning. An e_fenr of -1 in macData keeps the current window number.
     */
    public EbusMacroRetcode starteMacro(int prognr, EbusMacroData macData)
    {
    	boolean oldOnKey = ebusmain.onKey_changed;
    	int oldEfenr = ebusmain.e_fenr;
    	if(macData.e_fenr != -1)
    	{
    		ebusmain.e_fenr = macData.e_fenr;
    	}
        ebusmain.onKey_changed = false;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        masknr = 0;
        showIcons = false;
        int retkey = __macros(prognr, macData.syncKey);
        if(macData.do_display == 1)
        {
            __display_changed();
        }
        // The snapshot must be taken before gotoMaske, nextfield and endprog are reset below.
        // masknr is not reset, so it keeps its value until the next call.
        EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, retkey, endprog, gotoMaske, masknr, fieldnr, absolute_fieldnr, nextfield, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, endmenue, ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        // selrefresh is read and cleared under the same lock, so a refresh queued by another
        // thread goes into either this result or the next one.
        synchronized(ebus.selrefresh_sync)
        {
        	retcode.selrefresh = ebus.selrefresh;
        	ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = oldOnKey;
        ebusmain.e_fenr = oldEfenr;
        if(showIcons)
        {
        	ebusmain.__showOnKeyIcons();
        }
        return(retcode);
    }

    /**
     * An unknown prognr returns 1. Any exception is passed to ebus.exception and also returns 1,
     * so the caller cannot tell a failure from normal completion.
     */
    public int __macros(int prognr, int unterprognr)
    {
    	try
    	{
        switch(prognr)
        {
        	case 1: return(__mac1(unterprognr));
            case 2: return(__mac2(unterprognr));
            case 3: return(__mac3(unterprognr));
            case 4: return(__mac4(unterprognr));
            case 5: return(__mac5(unterprognr));
            case 6: return(__mac6(unterprognr));
            case 7: return(__mac7(unterprognr));
            case 8: return(__mac8(unterprognr));
            case 9: return(__mac9(unterprognr));
            case 10: return(__mac10(unterprognr));
            case 11: return(__mac11(unterprognr));
            case 12: return(__mac12(unterprognr));
            case 13: return(__mac13(unterprognr));
            case 14: return(__mac14(unterprognr));
            case 15: return(__mac15(unterprognr));
            case 16: return(__mac16(unterprognr));
            case 17: return(__mac17(unterprognr));
            case 18: return(__mac18(unterprognr));
            case 19: return(__mac19(unterprognr));
            case 20: return(__mac20(unterprognr));
            case 21: return(__mac21(unterprognr));
            case 22: return(__mac22(unterprognr));
            case 23: return(__mac23(unterprognr));
            case 24: return(__mac24(unterprognr));
            case 25: return(__mac25(unterprognr));
            case 26: return(__mac26(unterprognr));
            case 27: return(__mac27(unterprognr));
            case 28: return(__mac28(unterprognr));
            case 29: return(__mac29(unterprognr));
            case 30: return(__mac30(unterprognr));
            case 31: return(__mac31(unterprognr));
            case 32: return(__mac32(unterprognr));
            case 33: return(__mac33(unterprognr));
            case 34: return(__mac34(unterprognr));
            case 35: return(__mac35(unterprognr));
            case 36: return(__mac36(unterprognr));
            case 37: return(__mac37(unterprognr));
            case 38: return(__mac38(unterprognr));
            case 39: return(__mac39(unterprognr));
            case 40: return(__mac40(unterprognr));
            case 41: return(__mac41(unterprognr));
            case 42: return(__mac42(unterprognr));
            case 43: return(__mac43(unterprognr));
            case 44: return(__mac44(unterprognr));
            case 45: return(__mac45(unterprognr));
            case 46: return(__mac46(unterprognr));
            case 47: return(__mac47(unterprognr));
            case 48: return(__mac48(unterprognr));
            case 49: return(__mac49(unterprognr));
            case 50: return(__mac50(unterprognr));
            case 51: return(__mac51(unterprognr));
            case 52: return(__mac52(unterprognr));
            case 53: return(__mac53(unterprognr));
            case 54: return(__mac54(unterprognr));
            case 55: return(__mac55(unterprognr));
            case 56: return(__mac56(unterprognr));
            case 57: return(__mac57(unterprognr));
            case 58: return(__mac58(unterprognr));
            case 59: return(__mac59(unterprognr));
            case 60: return(__mac60(unterprognr));
            case 61: return(__mac61(unterprognr));
            case 62: return(__mac62(unterprognr));
            case 63: return(__mac63(unterprognr));
            case 64: return(__mac64(unterprognr));
            case 65: return(__mac65(unterprognr));
            case 66: return(__mac66(unterprognr));
            case 67: return(__mac67(unterprognr));
            case 68: return(__mac68(unterprognr));
            case 69: return(__mac69(unterprognr));
            case 70: return(__mac70(unterprognr));
            case 71: return(__mac71(unterprognr));
            case 72: return(__mac72(unterprognr));
            case 73: return(__mac73(unterprognr));
            case 74: return(__mac74(unterprognr));
            case 75: return(__mac75(unterprognr));
            case 76: return(__mac76(unterprognr));
            case 77: return(__mac77(unterprognr));
            case 78: return(__mac78(unterprognr));
            case 79: return(__mac79(unterprognr));
            case 80: return(__mac80(unterprognr));
            case 81: return(__mac81(unterprognr));
            case 82: return(__mac82(unterprognr));
            case 83: return(__mac83(unterprognr));
            case 84: return(__mac84(unterprognr));
            case 85: return(__mac85(unterprognr));
            case 86: return(__mac86(unterprognr));
            case 87: return(__mac87(unterprognr));
            case 88: return(__mac88(unterprognr));
            case 89: return(__mac89(unterprognr));
            case 90: return(__mac90(unterprognr));
            case 91: return(__mac91(unterprognr));
            case 92: return(__mac92(unterprognr));
            case 93: return(__mac93(unterprognr));
            case 94: return(__mac94(unterprognr));
            case 95: return(__mac95(unterprognr));
            case 96: return(__mac96(unterprognr));
            case 97: return(__mac97(unterprognr));
            default: return(1);            
        }
        }
        catch(Exception e)
        {
        	ebus.exception(e);
        	return(1);
        }
    }

    /**
     * feldMaskennr is a ";"-separated list of field numbers, each set to "". Integer.decode also
     * accepts "0x" hex and reads a leading 0 as octal, so "010" clears field 8. An entry that
     * fails to parse, or whose __setValue throws, is skipped silently.
     */
    public void __fclear(int unterprogNr, String feldMaskennr)
    {
        int count;
        count = EbusStatic.__instcount(feldMaskennr, ";");
        for(int i = 1; i <= count; i++)
        {
            try
            {
                int feldnr = Integer.decode(EbusStatic.substr(feldMaskennr, ";", i)).intValue();
                __setValue(unterprogNr, feldnr, "");
            }
            catch(Exception e)
            {
            }
        }
    }

    private void __gdinit1()
    {
    // Indexfile DRECHKOP
        I_DRECHKOP = new EbusIndexFile(1, ebusmain, "DRECHKOP", 13, 4, false, false, 1379, 1, true, 0, "1111");
        ebusmain.indexFiles.add(I_DRECHKOP);
            I_DRECHKOP.add("NR", "N", 6, 0);
            I_DRECHKOP.add("KUNDEN.NR", "N", 6, 0);
            I_DRECHKOP.add("DATUM", "D", 8, 0);
            I_DRECHKOP.add("BESTELL.KZ$", "A", 35, 0);
            I_DRECHKOP.add("ZAHLMODUS$", "A", 1, 0);
            I_DRECHKOP.add("UST.PFLICHTIG$", "A", 1, 0);
            I_DRECHKOP.add("PORTO.BETRAG", "N", 6, 2);
            I_DRECHKOP.add("RABATT", "N", 2, 0);
            I_DRECHKOP.add("PORTO$", "A", 1, 0);
            I_DRECHKOP.add("SCHLUSSTEXT$", "A", 800, 0);
            I_DRECHKOP.add("BEARBEITER$", "A", 5, 0);
            I_DRECHKOP.add("INFO$", "A", 500, 0);
            I_DRECHKOP.add("SUMME.GRAMM", "N", 8, 0);
        I_DRECHKOP.initialize();
        I_DRECHKOP.addKey(0, 'N', 6, "1");
        // Key field lists use 1-based field positions, and the key length is the sum of their
        // widths. "3,1" is DATUM 8 plus NR 6, giving 14.
        I_DRECHKOP.addKey(1, 'N', 14, "3,1");
        I_DRECHKOP.addKey(2, 'N', 6, "1");
        I_DRECHKOP.addKey(3, 'N', 14, "2,3");
    }

    private void __gdinit2()
    {
    // Indexfile DKUNDEN
        I_DKUNDEN = new EbusIndexFile(2, ebusmain, "DKUNDEN", 22, 6, false, false, 521, 1, true, 0, "122221");
        ebusmain.indexFiles.add(I_DKUNDEN);
            I_DKUNDEN.add("NR", "N", 6, 0);
            I_DKUNDEN.add("ANREDE$", "A", 30, 0);
            I_DKUNDEN.add("NAME1$", "A", 30, 0);
            I_DKUNDEN.add("NAME2$", "A", 30, 0);
            I_DKUNDEN.add("AUSLAND$", "A", 3, 0);
            I_DKUNDEN.add("RABATT", "N", 2, 0);
            I_DKUNDEN.add("ZAHLMODUS$", "A", 1, 0);
            I_DKUNDEN.add("LETZTES.BESTELLDATUM", "D", 8, 0);
            I_DKUNDEN.add("GESAMTE.BESTELLSUMME", "N", 9, 2);
            I_DKUNDEN.add("HINWEIS.TEXT$", "A", 40, 0);
            I_DKUNDEN.add("PLZ$", "A", 5, 0);
            I_DKUNDEN.add("ORT$", "A", 30, 0);
            I_DKUNDEN.add("STRASSE$", "A", 30, 0);
            I_DKUNDEN.add("UST.PFLICHTIG$", "A", 1, 0);
            I_DKUNDEN.add("IDENT.NR$", "A", 15, 0);
            I_DKUNDEN.add("TELEFON$", "A", 20, 0);
            I_DKUNDEN.add("FAX$", "A", 20, 0);
            I_DKUNDEN.add("INFO.1$", "A", 60, 0);
            I_DKUNDEN.add("INFO.2$", "A", 60, 0);
            I_DKUNDEN.add("INFO.3$", "A", 60, 0);
            I_DKUNDEN.add("INFO.4$", "A", 60, 0);
            I_DKUNDEN.add("VORKASSE$", "A", 1, 0);
        I_DKUNDEN.initialize();
        I_DKUNDEN.addKey(0, 'X', 6, "1");
        I_DKUNDEN.addKey(1, 'N', 60, "3,4");
        // "11,3" is PLZ$ 5 plus NAME1$ 30, giving 35.
        I_DKUNDEN.addKey(2, 'N', 35, "11,3");
        I_DKUNDEN.addKey(3, 'N', 30, "3");
        I_DKUNDEN.addKey(4, 'N', 35, "11,13");
        I_DKUNDEN.addKey(5, 'N', 8, "8");
    }

    private void __gdinit3()
    {
    // Indexfile DARTIKEL
        I_DARTIKEL = new EbusIndexFile(3, ebusmain, "DARTIKEL", 10, 2, false, false, 98, 1, true, 0, "12");
        ebusmain.indexFiles.add(I_DARTIKEL);
            I_DARTIKEL.add("NR", "N", 8, 0);
            I_DARTIKEL.add("VERKAUFS.PREIS", "N", 6, 2);
            I_DARTIKEL.add("MWST", "N", 1, 0);
            I_DARTIKEL.add("GEWICHT", "N", 4, 0);
            I_DARTIKEL.add("LAGERBESTAND", "N", 6, 0);
            I_DARTIKEL.add("VERKAUFT.GESAMT", "N", 6, 0);
            I_DARTIKEL.add("MINDESTBESTAND", "N", 6, 0);
            I_DARTIKEL.add("BEZEICHNUNG$", "A", 30, 0);
            I_DARTIKEL.add("GESPERRT$", "A", 1, 0);
            I_DARTIKEL.add("GESPERRT.GRUND$", "A", 30, 0);
        I_DARTIKEL.initialize();
        I_DARTIKEL.addKey(0, 'J', 8, "1");
        I_DARTIKEL.addKey(1, 'N', 30, "8");
    }

    private void __gdinit4()
    {
    // Indexfile DRECHPOS
        I_DRECHPOS = new EbusIndexFile(4, ebusmain, "DRECHPOS", 8, 3, false, false, 65, 1, true, 0, "111");
        ebusmain.indexFiles.add(I_DRECHPOS);
            I_DRECHPOS.add("NR", "N", 6, 0);
            I_DRECHPOS.add("LFD.NR", "N", 3, 0);
            I_DRECHPOS.add("ARTIKEL.NR", "N", 8, 0);
            I_DRECHPOS.add("ANZAHL", "N", 6, 0);
            I_DRECHPOS.add("RABATT", "N", 2, 0);
            I_DRECHPOS.add("EINZEL.PREIS", "N", 6, 2);
            I_DRECHPOS.add("MWST", "N", 4, 2);
            I_DRECHPOS.add("TEXT$", "A", 30, 0);
        I_DRECHPOS.initialize();
        // "1,2" is NR 6 plus LFD.NR 3, giving 9. "3,1,2" is 8 + 6 + 3, giving 17.
        I_DRECHPOS.addKey(0, 'N', 9, "1,2");
        I_DRECHPOS.addKey(1, 'N', 14, "1,3");
        I_DRECHPOS.addKey(2, 'N', 17, "3,1,2");
    }

    private void __gdinit5()
    {
    // Indexfile DPARAM
        I_DPARAM = new EbusIndexFile(5, ebusmain, "DPARAM", 23, 1, false, false, 95, 1, true, 0, "1");
        ebusmain.indexFiles.add(I_DPARAM);
            I_DPARAM.add("NR", "N", 3, 0);
            I_DPARAM.add("RECHNUNGS.NUMMER", "N", 6, 0);
            I_DPARAM.add("NAECHSTE.KUNDEN.NR", "N", 6, 0);
            I_DPARAM.add("MWST.1", "N", 4, 2);
            I_DPARAM.add("MWST.2", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.500", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.1000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.2000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.5000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.6000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.7000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.8000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.9000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.10000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.12000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.14000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.16000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.18000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.20000", "N", 4, 2);
            I_DPARAM.add("PORTO.BIS.25000", "N", 4, 2);
            I_DPARAM.add("PORTO.UEBER.25000", "N", 4, 2);
            I_DPARAM.add("PORTO.VERPACKUNG", "N", 4, 2);
            I_DPARAM.add("PORTO.PAECKCHEN", "N", 4, 2);
        I_DPARAM.initialize();
        I_DPARAM.addKey(0, ' ', 3, "1");
    }

    private void __gdinit6()
    {
    // Indexfile DSCHLUSS
        I_DSCHLUSS = new EbusIndexFile(6, ebusmain, "DSCHLUSS", 3, 2, false, false, 846, 1, true, 0, "12");
        ebusmain.indexFiles.add(I_DSCHLUSS);
            I_DSCHLUSS.add("NR", "N", 6, 0);
            I_DSCHLUSS.add("BEZEICHNUNG$", "A", 40, 0);
            I_DSCHLUSS.add("TEXT$", "A", 800, 0);
        I_DSCHLUSS.initialize();
        I_DSCHLUSS.addKey(0, 'N', 6, "1");
        I_DSCHLUSS.addKey(1, 'N', 40, "2");
    }

    /**
     * The files are appended to ebusmain.indexFiles in the same order as their first constructor
     * argument, 1 to 6.
     */
    private void __gdinit()
    {
        __gdinit1();
        __gdinit2();
        __gdinit3();
        __gdinit4();
        __gdinit5();
        __gdinit6();
    }

    private void progInit()
    {
        ebusmain.maximized = 0;
        ebusmain.standardOnKey[0] = 22;
        ebusmain.standardOnKey[1] = 3;
        ebusmain.standardOnKey[2] = 4;
        ebusmain.standardOnKey[3] = 5;
        ebusmain.standardOnKey[4] = 6;
        ebusmain.standardOnKey[5] = 7;
        ebusmain.standardOnKey[6] = 21;
        ebusmain.standardOnKey[7] = 12;
    }

    public String getOnKeyMacros()
    {
        return(ebusmain.__getmacros(onKey, 0));
    }

    public void setOnKeyMacros(String keyMacro)
    {
        ebusmain.__putmacros(0, this, onKey, unterprogNr, keyMacro, 0);
    }

    public String getOnKeyHelptext(int keyNummer)
    {
        return(onKey[keyNummer].helptext);
    }

    /**
     * Returns a new EbusOnEventData built from the three values, so changing it does not touch
     * ebusmain.onEvent. It returns null for an event that is not set.
     */
    public EbusOnEventData getOnEventMacro(int eventNr)
    {
        if(ebusmain.onEvent[eventNr] == null)
        {
            return(null);
        }
        else
        {
            return(new EbusOnEventData(ebusmain.onEvent[eventNr].unterprogNr, ebusmain.onEvent[eventNr].macroNummer, ebusmain.onEvent[eventNr].ebusSubProgNr));
        }
    }

    /**
     * An event with no entry in onEvent is ignored. No entry is created for it.
     */
    public void setOnEventMacro(int eventNr, int macroNummer)
    {
    	if(ebusmain.onEvent[eventNr] != null)
    	{
    		ebusmain.onEvent[eventNr].macroNummer = macroNummer;
    	}
    }
}
