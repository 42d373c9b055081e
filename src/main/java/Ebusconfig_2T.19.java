import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
{

	/**
	 * Stays 1 until setExitCode is called.
	 */
	public int exitcode=1;

	/**
	 * The sizes 301 and 302 must match the "[301]" and "[302]" fields of entries 156 and 157 in
	 * varNames. Change both together.
	 */
	private String h_156[]=EbusStatic.dimString(301);
	private String h_157[]=EbusStatic.dimString(302);

	private Vector v2=new Vector(10,10);


	/**
	 * Returns the live vector, so additions made by callers are kept here.
	 */
	public Vector getv2() {return v2;}
	/**
	 * A new vector is installed instead of emptying the old one, so a reference obtained earlier
	 * from getv2 keeps its old contents.
	 */
	public void clearv2() {v2=new Vector(10,10);}
	public Vector getv5() {return ebusmain.v5;}
	/**
	 * The vector held on ebusmain is replaced, not emptied, so earlier references from getv5 still
	 * see the old entries.
	 */
	public void clearv5() {ebusmain.v5=new Vector(10,10);}

	public void setExitCode(int exitcode)
	{
		this.exitcode=exitcode;
	}

	// An index of -1 selects the whole array; otherwise a single entry is returned after an empty one.
	public String[] getStringArray(int i, int j)
	{
		// Cases 156 and 157 are keyed by the variable number in varNames. Any other index returns
		// null.
		switch(i)
		{
			// Both name tables are returned directly, so changes made by callers affect this
			// object.
			case -2: return varNames;
			case -1: return macroNames;
			case 156:
				// The stored array itself is returned, not a copy, so writing into it changes this
				// object's values. A j outside the array bounds throws
				// ArrayIndexOutOfBoundsException.
				if(j==-1) return h_156;
				String[] tmp_156={"",h_156[j]};
				return tmp_156;
			case 157:
				if(j==-1) return h_157;
				String[] tmp_157={"",h_157[j]};
				return tmp_157;
		}
		return null;
	}

	public Double getDoubleArray(int i, int j)
	{
		// No double arrays are declared here, so this always returns null.
		switch(i)
		{
		}
		return null;
	}

	// An index of -1 copies as many entries as fit; otherwise the first given entry is stored at that index.
	public void setStringArray(int i, String as[], int j)
	{
		switch(i)
		{
			// For a bulk copy, input longer than 301 entries is cut off and shorter input leaves
			// the rest unchanged. For example, 5 entries overwrite 0..4 and keep 5..300.
			case 156:
				if(j==-1) {
					for(int k=0;k<as.length;k++) {
						if( k< h_156.length) h_156[k]=as[k];
					}
					break;
				}
				// The single value is read from as[0], but getStringArray returns it at index 1,
				// so passing a fetched pair straight back stores the empty string. The array must
				// hold at least one element, and j outside 0..300 throws
				// ArrayIndexOutOfBoundsException.
				h_156[j]=as[0];
				break;
			case 157:
				if(j==-1) {
					for(int k=0;k<as.length;k++) {
						if( k< h_157.length) h_157[k]=as[k];
					}
					break;
				}
				// Same rules as 156, with valid indexes 0..301.
				h_157[j]=as[0];
				break;
		}
	}

	public void setIntArray(int i, int j, long l)
	{
		// No integer arrays are declared here, so every call is ignored.
		switch(i)
		{
		}
	}

	public void setDoubleArray(int i, int j, double d)
	{
		// No double arrays are declared here, so every call is ignored.
		switch(i)
		{
		}
	}


    /**
     * Entry 0 is empty so that macro numbering starts at 1.
     */
    public String [] macroNames =
    {
			"",
			"EBCONFIG.AUFRUF",
			"EBCONFIG.BUTTON.SPEICHERN",
			"EBCONFIG.ABBRUCH",
			"EBCONFIG.FIXED.FONT.AUSWAHL",
			"EBCONFIG.PROP.FONT.AUSWAHL",
			"EBCONFIG.MENUE.FONT.AUSWAHL",
			"EBCONFIG.BUTTON.NACH.1",
			"EBCONFIG.BUTTON.NACH.2",
			"EBCONFIG.BUTTON.NACH.4",
			"EBCONFIG.BUTTON.NACH.5",
			"EBCONFIG.BUTTON.NACH.6",
			"EBCONFIG.BUTTON.NACH.7",
			"EBCONFIG.BUTTON.NACH.8",
			"EBCONFIG.CHECKBOX.NACH.1",
			"EBCONFIG.CHECKBOX.NACH.2",
			"EBCONFIG.CHECKBOX.NACH.4",
			"EBCONFIG.CHECKBOX.NACH.5",
			"EBCONFIG.CHECKBOX.NACH.6",
			"EBCONFIG.RADIOBUTTON.NACH.1",
			"EBCONFIG.RADIOBUTTON.NACH.2",
			"EBCONFIG.RADIOBUTTON.NACH.4",
			"EBCONFIG.RADIOBUTTON.NACH.5",
			"EBCONFIG.RADIOBUTTON.NACH.6",
			"EBCONFIG.HERVORHEBEN",
			"ENDPROG",
			"EBCONFIG.PRUEFEN.FARBE",
			"EBCONFIG.FARBE.MASKENFELDER",
			"EBCONFIG.FILLRECT.GRADIENT.MAIN",
			"EBCONFIG.FILLRECT.GRADIENT.WIN",
			"EBCONFIG.DIALOG.MARKIERUNG",
			"EBCONFIG.DIALOG.HERVORHEBUNG",
			"EBCONFIG.DIALOG.MAIN",
			"EBCONFIG.DIALOG.WINDOW",
			"EBCONFIG.DIALOG.SELECT",
			"EBCONFIG.DIALOG.MAIN.GRAD.VON",
			"EBCONFIG.DIALOG.MAIN.GRAD.NACH",
			"EBCONFIG.DIALOG.WIN.GRAD.VON",
			"EBCONFIG.DIALOG.WIN.GRAD.NACH",
			"EBCONFIG.16.PRUEFEN.FARBE",
			"EBCONFIG.DIALOG.TEXT.BUTTON",
			"EBCONFIG.DIALOG.TEXT.CHECKBOX",
			"EBCONFIG.DIALOG.TEXT.RADIO",
			"EBCONFIG.DIALOG.TEXT.COMBO",
			"EBCONFIG.DIALOG.TEXT.LIST",
			"EBCONFIG.DIALOG.TEXT.DISABLED",
			"EBCONFIG.DIALOG.TEXT.DISABLED2",
			"EBCONFIG.DIALOG.TEXT.FELD",
			"EBCONFIG.DIALOG.TEXT.FELD.2",
			"EBCONFIG.DIALOG.TEXT.TEXT",
			"EBCONFIG.NACH.FLACHE.ICONS",
			"EBCONFIG.VOR.LOG.DATEI",
			"EBCONFIG.LOG.DATEI.LOESCHEN",
			"EBCONFIG.VOR.LOG.DATEI.INHALT",
			"EBCONFIG.NACH.SPRACHE",
			"EBCONFIG.NACH.LAND",
			"EBCONFIG.SELECT.ZURUECKSETZEN",
			"EBCONFIG.INIT",
			"EBCONFIG.VOR.MASKE.5",
			"EBCONFIG.MASKE.5",
			"EBCONFIG.VOR.MASKE.10",
			"EBCONFIG.MASKE.10",
			"EBCONFIG.VOR.MASKE.15",
			"EBCONFIG.NACH.MASKE.15",
			"EBCONFIG.NACH.MASKE.16",
			"EBCONFIG.VOR.MASKE.20",
			"EBCONFIG.MASKE.20",
			"EBCONFIG.VOR.MASKE.25",
			"EBCONFIG.MASKE.30",
			"EBCONFIG.ERRORMES",
			"EBCONFIG.FILLRECT.MARK",
			"EBCONFIG.FILLRECT.HILITE",
			"EBCONFIG.FILLRECT.MAIN",
			"EBCONFIG.FILLRECT.WINDOW",
			"EBCONFIG.FILLRECT.SELECT",
			"EBCONFIG.FILLRECT.BUTTON",
			"EBCONFIG.FILLRECT.CHECKBOX",
			"EBCONFIG.FILLRECT.RADIO",
			"EBCONFIG.FILLRECT.COMBO",
			"EBCONFIG.FILLRECT.LIST",
			"EBCONFIG.FILLRECT.DISABLED",
			"EBCONFIG.FILLRECT.FELD",
			"EBCONFIG.FILLRECT.TEXT",
			"EBCONFIG.LESEN.LOGDATEI",
			"EBCONFIG.SPRACHEN",
			"EBCONFIG.LAENDER",
			"EBCONFIG.LESE.INI",
			"EBCONFIG.TASTEN.RESET",
			"EBCONFIG.WIEDER.HERSTELLEN",
			"EBCONFIG.SPEICHERN",
			"PLOCALE.HOLEN.SPRACHEN",
			"PLOCALE.HOLEN.LAENDER",
			"EBCONFIG.ESC",
			"EBCONFIG.DISABLE.ICONS",
			"EBCONFIG.BUTTON.TYP",
			"EBCONFIG.DUMMY"
	};


    /**
     * Each entry reads name;dimension;number;type; and its number equals its position in the
     * array. Entry 0 is empty so that numbering starts at 1. Only entries 156 and 157 carry a
     * dimension, and those are the arrays handled below.
     */
    public String[] varNames=
	{
      "","FIXED_FONT$;;1;s;","BUTTON_FIXED_FONT$;;2;s;","FIXED_FONT_BREITE;;3;d;","PROP_FONT$;;4;s;","BUTTON_PROP_FONT$;;5;s;","SCHRIFT_HOEHE;;6;d;","SCHRIFT_BREITE;;7;d;","MENUE_FONT$;;8;s;","BUTTON_MENUE_FONT$;;9;s;","MENUE_FONTHOEHE;;10;d;","SCHRIFTART_FELDER$;;11;s;","FETT_FELDER$;;12;s;","KURSIV_FELDER$;;13;s;","SCHRIFTART_TEXTE$;;14;s;","FETT_TEXTE$;;15;s;","KURSIV_TEXTE$;;16;s;","SCHRIFTART_SELECT$;;17;s;","FETT_SELECT$;;18;s;","KURSIV_SELECT$;;19;s;","FETT_MENUE$;;20;s;","KURSIV_MENUE$;;21;s;","BUTTON_TYP$;;22;s;","CHECKBOX_TYP$;;23;s;","HCS$;;24;s;","HCA$;;25;s;","HC1$;;26;s;","HC2$;;27;s;","HC3$;;28;s;","RADIOBUTTON_TYP$;;29;s;","HR$;;30;s;","TABCON$;;31;s;","FIELDMARK$;;32;s;","HILITE_MODUS_1$;;33;s;","HILITE_MODUS_2$;;34;s;","HILITE_MODUS_3$;;35;s;","HILITE_MODUS_4$;;36;s;","HILITE_MODUS_5$;;37;s;","HILITE_MODUS_6$;;38;s;","HILITE_MODUS_7$;;39;s;","HILITE_MODUS_8$;;40;s;","MARK_RED;;41;d;","MARK_GREEN;;42;d;","MARK_BLUE;;43;d;","HILITE_RED;;44;d;","HILITE_GREEN;;45;d;","HILITE_BLUE;;46;d;","MAIN_RED;;47;d;","MAIN_GREEN;;48;d;","MAIN_BLUE;;49;d;","WINDOW_RED;;50;d;","WINDOW_GREEN;;51;d;","WINDOW_BLUE;;52;d;","SELECT_RED;;53;d;","SELECT_GREEN;;54;d;","SELECT_BLUE;;55;d;","MAIN_GRAD_VON_RED;;56;d;","MAIN_GRAD_VON_GREEN;;57;d;","MAIN_GRAD_VON_BLUE;;58;d;","MAIN_GRAD_NACH_RED;;59;d;","MAIN_GRAD_NACH_GREEN;;60;d;","MAIN_GRAD_NACH_BLUE;;61;d;","MAIN_RICHTUNG$;;62;s;","FUELL_RICHTUNG$;;63;s;","WIN_GRAD_VON_RED;;64;d;","WIN_GRAD_VON_GREEN;;65;d;","WIN_GRAD_VON_BLUE;;66;d;","WIN_GRAD_NACH_RED;;67;d;","WIN_GRAD_NACH_GREEN;;68;d;","WIN_GRAD_NACH_BLUE;;69;d;","STATIC_VON$;;70;s;","STATIC_NACH$;;71;s;","STATIC_RICHTUNG$;;72;s;","WIN_RICHTUNG$;;73;s;","TEXT_ROT$;;74;s;","TEXT_GRUEN$;;75;s;","TEXT_BLAU$;;76;s;","BUTTON_RED;;77;d;","BUTTON_GREEN;;78;d;","BUTTON_BLUE;;79;d;","CHECKBOX_RED;;80;d;","CHECKBOX_GREEN;;81;d;","CHECKBOX_BLUE;;82;d;","RADIO_RED;;83;d;","RADIO_GREEN;;84;d;","RADIO_BLUE;;85;d;","COMBO_RED;;86;d;","COMBO_GREEN;;87;d;","COMBO_BLUE;;88;d;","LIST_RED;;89;d;","LIST_GREEN;;90;d;","LIST_BLUE;;91;d;","DISABLED_RED;;92;d;","DISABLED_GREEN;;93;d;","DISABLED_BLUE;;94;d;","DISABLED2_RED;;95;d;","DISABLED2_GREEN;;96;d;","DISABLED2_BLUE;;97;d;","FELD_RED;;98;d;","FELD_GREEN;;99;d;","FELD_BLUE;;100;d;","FELD2_RED;;101;d;","FELD2_GREEN;;102;d;","FELD2_BLUE;;103;d;","TEXT_RED;;104;d;","TEXT_GREEN;;105;d;","TEXT_BLUE;;106;d;","LOOK_AND_FEEL$;;107;s;","LOOK_AND_FEELS$;;108;s;","FLACHE_ICONS$;;109;s;","GRAY_ICONS$;;110;s;","TEXT_TOOLTIP_ANZEIG$;;111;s;","TOOLTIP_ZEIT;;112;d;","LOG_DATEI$;;113;s;","LOG_DATEI_INHALT$;;114;s;","SPRACHE$;;115;s;","FUELL_SPRACHEN$;;116;s;","LAND$;;117;s;","FUELL_LAENDER$;;118;s;","MASKE_CENTER$;;119;s;","SAVE_SELECT$;;120;s;","AUFRUF_LAEUFT%;;121;l;","SICH_HEADERSIZE;;122;d;","SICH_DEPTH;;123;d;","H%;;124;l;","MELDUNG$;;125;s;","SPEICHERN%;;126;l;","H_STYLE$;;127;s;","HOEHE%;;128;l;","RET%;;129;l;","$case;;130;d;","ALT_MAIN_GRAD_VON_RED;;131;d;","ALT_MAIN_GRAD_VON_GREEN;;132;d;","ALT_MAIN_GRAD_VON_BLUE;;133;d;","ALT_MAIN_GRAD_NACH_RED;;134;d;","ALT_MAIN_GRAD_NACH_GREEN;;135;d;","ALT_MAIN_GRAD_NACH_BLUE;;136;d;","RICHTUNG%;;137;l;","ALT_MAIN_RICHTUNG%;;138;l;","I%;;139;l;","ALT_WIN_GRAD_VON_RED;;140;d;","ALT_WIN_GRAD_VON_GREEN;;141;d;","ALT_WIN_GRAD_VON_BLUE;;142;d;","ALT_WIN_GRAD_NACH_RED;;143;d;","ALT_WIN_GRAD_NACH_GREEN;;144;d;","ALT_WIN_GRAD_NACH_BLUE;;145;d;","ALT_WIN_RICHTUNG%;;146;l;","R%;;147;l;","G%;;148;l;","B%;;149;l;","UEB$;;150;s;","DISABLED_RED2;;151;d;","DISABLED_GREEN2;;152;d;","DISABLED_BLUE2;;153;d;","MASKE25_INIT%;;154;l;","H$;;155;s;","SPRACHEN$;[301];156;s;","LAENDER$;[302];157;s;","LOCALE$;;158;s;","SP$;;159;s;","LA$;;160;s;","SPRACHEN_ANZ%;;161;l;","LAENDER_ANZ%;;162;l;","ALT_LOOK_AND_FEEL$;;163;s;","X%;;164;l;","P1%;;165;l;","P2%;;166;l;","SICH_OPTIMIZE_2T;;167;d;","EBCONFIG_STYLES%;;168;l;","EBCONFIG_CONTROLS%;;169;l;","EBCONFIG_COLORS%;;170;l;","EBCONFIG_ICONS%;;171;l;","EBCONFIG_FONTHEIGHT%;;172;l;","EBCONFIG_FONTWIDTH%;;173;l;","EBCONFIG_FIXEDFONTWIDTH%;;174;l;","EBCONFIG_FIELDFONT%;;175;l;","EBCONFIG_MENUEFONT%;;176;l;","EBCONFIG_TEXTFONT%;;177;l;","EBCONFIG_SELECTFONT%;;178;l;","BUTTAKT%;;179;l;","CHECKFIELDS%;;180;l;","BORDER_FL%;;181;l;","NOPOINT_FL%;;182;l;","SICH_EXTENT_VERTI;;183;d;","SICH_EXTENT_HORI;;184;d;","SICH_1$;;185;s;","SICH_2$;;186;s;","SICH_3$;;187;s;","SICH_DISPLAYMODE;;188;d;","SICH_HILITEMODE%;;189;l;","ALT_MARK_RED;;190;d;","ALT_MARK_GREEN;;191;d;","ALT_MARK_BLUE;;192;d;","ALT_HILITE_RED;;193;d;","ALT_HILITE_GREEN;;194;d;","ALT_HILITE_BLUE;;195;d;","ALT_MAIN_RED;;196;d;","ALT_MAIN_GREEN;;197;d;","ALT_MAIN_BLUE;;198;d;","ALT_WINDOW_RED;;199;d;","ALT_WINDOW_GREEN;;200;d;","ALT_WINDOW_BLUE;;201;d;","ALT_SELECT_RED;;202;d;","ALT_SELECT_GREEN;;203;d;","ALT_SELECT_BLUE;;204;d;","ALT_BUTTON_RED;;205;d;","ALT_BUTTON_GREEN;;206;d;","ALT_BUTTON_BLUE;;207;d;","ALT_CHECKBOX_RED;;208;d;","ALT_CHECKBOX_GREEN;;209;d;","ALT_CHECKBOX_BLUE;;210;d;","ALT_RADIO_RED;;211;d;","ALT_RADIO_GREEN;;212;d;","ALT_RADIO_BLUE;;213;d;","ALT_COMBO_RED;;214;d;","ALT_COMBO_GREEN;;215;d;","ALT_COMBO_BLUE;;216;d;","ALT_LIST_RED;;217;d;","ALT_LIST_GREEN;;218;d;","ALT_LIST_BLUE;;219;d;","ALT_DISABLED_RED;;220;d;","ALT_DISABLED_GREEN;;221;d;","ALT_DISABLED_BLUE;;222;d;","ALT_DISABLED2_RED;;223;d;","ALT_DISABLED2_GREEN;;224;d;","ALT_DISABLED2_BLUE;;225;d;","L;;226;d;","ALT_FELD_RED;;227;d;","ALT_FELD_GREEN;;228;d;","ALT_FELD_BLUE;;229;d;","ALT_FELD2_RED;;230;d;","ALT_FELD2_GREEN;;231;d;","ALT_FELD2_BLUE;;232;d;","ALT_TEXT_RED;;233;d;","ALT_TEXT_GREEN;;234;d;","ALT_TEXT_BLUE;;235;d;","INHALT$;;236;s;","H2%;;237;l;","$case$;;238;s;","DRUCKEN_TASTE%;;239;l;","F12_TASTE%;;240;l;","KONFIG_TASTE%;;241;l;"
	};



}
