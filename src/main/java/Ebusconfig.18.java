/**
*
*	OBJECT Config <p>
*
*/	
public class Ebusconfig extends EbusProg {
	
	// Felder
	private String[] h_156 = EbusStatic.dimString(301);
	/**
	 * The lengths 301 and 302 match the [301] and [302] dimensions of entries 156 and 157 in
	 * varNames, and each field's number is that entry's index, so change an array and its varNames
	 * entry together.
	 */
	private String[] h_157 = EbusStatic.dimString(302);

	// allgemeine Methode zum setzen von String-Arrays (index -1 setzt das ganze Array)
	public void setStringArray(int varIndex, String[] wert, int index) {
		// varIndex is the third field of a varNames entry. Only 156 and 157 are dimensioned string
		// variables, so they are the only cases.
		switch(varIndex) {
			case 156:
				// With index -1 the whole array is filled from wert. Any other index writes only
				// wert[0] into that one slot, and an index outside 0..300 or an empty wert throws
				// ArrayIndexOutOfBoundsException.
				if(index == -1) {
					for(int i = 0; i < wert.length; i++) {
						// Copies min(wert.length, 301) values. For example, 305 values fill all
						// 301 slots and the last 4 are dropped, while 10 values overwrite slots
						// 0..9 and leave the rest as they were.
						if(i < h_156.length) h_156[i] = wert[i];
					}
				} else h_156[index] = wert[0];
				// Without this break, a call for 156 would fall through and also overwrite h_157.
				break;
			case 157:
				// This case is the same as 156, but it has 302 slots, so single-slot indices run
				// from 0 to 301.
				if(index == -1) {
					for(int i = 0; i < wert.length; i++) {
						// Copies min(wert.length, 302) values, and any extra values are ignored.
						if(i < h_157.length) h_157[i] = wert[i];
					}
				} else h_157[index] = wert[0];
				// Without this break, execution would reach the default branch, which only
				// returns.
				break;
			// Any other varIndex, including scalar variables and unknown numbers, is ignored
			// without an error and leaves both arrays unchanged.
			default:
				return;
		}
	}

	// allgemeine Methode zum setzen von Long-Arrays (keine vorhanden)
	public void setIntArray(int varIndex, int index, long wert) {
		// The value parameter is a long, matching the l type in varNames. No varNames entry of
		// type l has a dimension, so there is no case and every call does nothing.
		switch(varIndex) {
			default:
				return;
		}
	}

	// allgemeine Methode zum setzen von Double-Arrays (keine vorhanden)
	public void setDoubleArray(int varIndex, int index, double wert) {
		// No varNames entry of type d has a dimension, so every call returns without changing
		// anything.
		switch(varIndex) {
			default:
				return;
		}
	}
	
	/**
	 * Slot 0 is empty, so macro n sits at macroNames[n], as the n markers show, from 1 to 95.
	 * Numbering is by position, so inserting or removing an entry shifts the number of every macro
	 * after it.
	 */
	public String[] macroNames = { "", 
/*   1 */  "EBCONFIG.AUFRUF",
/*   2 */  "EBCONFIG.BUTTON.SPEICHERN",
/*   3 */  "EBCONFIG.ABBRUCH",
/*   4 */  "EBCONFIG.FIXED.FONT.AUSWAHL",
/*   5 */  "EBCONFIG.PROP.FONT.AUSWAHL",
/*   6 */  "EBCONFIG.MENUE.FONT.AUSWAHL",
/*   7 */  "EBCONFIG.BUTTON.NACH.1",
/*   8 */  "EBCONFIG.BUTTON.NACH.2",
/*   9 */  "EBCONFIG.BUTTON.NACH.4",
/*  10 */  "EBCONFIG.BUTTON.NACH.5",
/*  11 */  "EBCONFIG.BUTTON.NACH.6",
/*  12 */  "EBCONFIG.BUTTON.NACH.7",
/*  13 */  "EBCONFIG.BUTTON.NACH.8",
/*  14 */  "EBCONFIG.CHECKBOX.NACH.1",
/*  15 */  "EBCONFIG.CHECKBOX.NACH.2",
/*  16 */  "EBCONFIG.CHECKBOX.NACH.4",
/*  17 */  "EBCONFIG.CHECKBOX.NACH.5",
/*  18 */  "EBCONFIG.CHECKBOX.NACH.6",
/*  19 */  "EBCONFIG.RADIOBUTTON.NACH.1",
/*  20 */  "EBCONFIG.RADIOBUTTON.NACH.2",
/*  21 */  "EBCONFIG.RADIOBUTTON.NACH.4",
/*  22 */  "EBCONFIG.RADIOBUTTON.NACH.5",
/*  23 */  "EBCONFIG.RADIOBUTTON.NACH.6",
/*  24 */  "EBCONFIG.HERVORHEBEN",
/*  25 */  "ENDPROG",
/*  26 */  "EBCONFIG.PRUEFEN.FARBE",
/*  27 */  "EBCONFIG.FARBE.MASKENFELDER",
/*  28 */  "EBCONFIG.FILLRECT.GRADIENT.MAIN",
/*  29 */  "EBCONFIG.FILLRECT.GRADIENT.WIN",
/*  30 */  "EBCONFIG.DIALOG.MARKIERUNG",
/*  31 */  "EBCONFIG.DIALOG.HERVORHEBUNG",
/*  32 */  "EBCONFIG.DIALOG.MAIN",
/*  33 */  "EBCONFIG.DIALOG.WINDOW",
/*  34 */  "EBCONFIG.DIALOG.SELECT",
/*  35 */  "EBCONFIG.DIALOG.MAIN.GRAD.VON",
/*  36 */  "EBCONFIG.DIALOG.MAIN.GRAD.NACH",
/*  37 */  "EBCONFIG.DIALOG.WIN.GRAD.VON",
/*  38 */  "EBCONFIG.DIALOG.WIN.GRAD.NACH",
/*  39 */  "EBCONFIG.16.PRUEFEN.FARBE",
/*  40 */  "EBCONFIG.DIALOG.TEXT.BUTTON",
/*  41 */  "EBCONFIG.DIALOG.TEXT.CHECKBOX",
/*  42 */  "EBCONFIG.DIALOG.TEXT.RADIO",
/*  43 */  "EBCONFIG.DIALOG.TEXT.COMBO",
/*  44 */  "EBCONFIG.DIALOG.TEXT.LIST",
/*  45 */  "EBCONFIG.DIALOG.TEXT.DISABLED",
/*  46 */  "EBCONFIG.DIALOG.TEXT.DISABLED2",
/*  47 */  "EBCONFIG.DIALOG.TEXT.FELD",
/*  48 */  "EBCONFIG.DIALOG.TEXT.FELD.2",
/*  49 */  "EBCONFIG.DIALOG.TEXT.TEXT",
/*  50 */  "EBCONFIG.NACH.FLACHE.ICONS",
/*  51 */  "EBCONFIG.VOR.LOG.DATEI",
/*  52 */  "EBCONFIG.LOG.DATEI.LOESCHEN",
/*  53 */  "EBCONFIG.VOR.LOG.DATEI.INHALT",
/*  54 */  "EBCONFIG.NACH.SPRACHE",
/*  55 */  "EBCONFIG.NACH.LAND",
/*  56 */  "EBCONFIG.SELECT.ZURUECKSETZEN",
/*  57 */  "EBCONFIG.INIT",
/*  58 */  "EBCONFIG.VOR.MASKE.5",
/*  59 */  "EBCONFIG.MASKE.5",
/*  60 */  "EBCONFIG.VOR.MASKE.10",
/*  61 */  "EBCONFIG.MASKE.10",
/*  62 */  "EBCONFIG.VOR.MASKE.15",
/*  63 */  "EBCONFIG.NACH.MASKE.15",
/*  64 */  "EBCONFIG.NACH.MASKE.16",
/*  65 */  "EBCONFIG.VOR.MASKE.20",
/*  66 */  "EBCONFIG.MASKE.20",
/*  67 */  "EBCONFIG.VOR.MASKE.25",
/*  68 */  "EBCONFIG.MASKE.30",
/*  69 */  "EBCONFIG.ERRORMES",
/*  70 */  "EBCONFIG.FILLRECT.MARK",
/*  71 */  "EBCONFIG.FILLRECT.HILITE",
/*  72 */  "EBCONFIG.FILLRECT.MAIN",
/*  73 */  "EBCONFIG.FILLRECT.WINDOW",
/*  74 */  "EBCONFIG.FILLRECT.SELECT",
/*  75 */  "EBCONFIG.FILLRECT.BUTTON",
/*  76 */  "EBCONFIG.FILLRECT.CHECKBOX",
/*  77 */  "EBCONFIG.FILLRECT.RADIO",
/*  78 */  "EBCONFIG.FILLRECT.COMBO",
/*  79 */  "EBCONFIG.FILLRECT.LIST",
/*  80 */  "EBCONFIG.FILLRECT.DISABLED",
/*  81 */  "EBCONFIG.FILLRECT.FELD",
/*  82 */  "EBCONFIG.FILLRECT.TEXT",
/*  83 */  "EBCONFIG.LESEN.LOGDATEI",
/*  84 */  "EBCONFIG.SPRACHEN",
/*  85 */  "EBCONFIG.LAENDER",
/*  86 */  "EBCONFIG.LESE.INI",
/*  87 */  "EBCONFIG.TASTEN.RESET",
/*  88 */  "EBCONFIG.WIEDER.HERSTELLEN",
/*  89 */  "EBCONFIG.SPEICHERN",
/*  90 */  "PLOCALE.HOLEN.SPRACHEN",
/*  91 */  "PLOCALE.HOLEN.LAENDER",
/*  92 */  "EBCONFIG.ESC",
/*  93 */  "EBCONFIG.DISABLE.ICONS",
/*  94 */  "EBCONFIG.BUTTON.TYP",
/*  95 */  "EBCONFIG.DUMMY" 
	};

	/**
	 * Each entry has the form NAME;dimension;index;type; where the index equals the entry's
	 * position (slot 0 is empty) and the type is s (string), d or l. String names end in $, l
	 * names end in %, and d names have no suffix. Only 156 and 157 carry a dimension. For example,
	 * "SPRACHEN$;[301];156;s;" is the 301-slot string array h_156, set through setStringArray(156,
	 * ...). Adding a dimensioned entry needs a matching field and a case in the setter for its
	 * type.
	 */
	public String[] varNames = {"",
/*   1 */ "FIXED_FONT$;;1;s;",
/*   2 */ "BUTTON_FIXED_FONT$;;2;s;",
/*   3 */ "FIXED_FONT_BREITE;;3;d;",
/*   4 */ "PROP_FONT$;;4;s;",
/*   5 */ "BUTTON_PROP_FONT$;;5;s;",
/*   6 */ "SCHRIFT_HOEHE;;6;d;",
/*   7 */ "SCHRIFT_BREITE;;7;d;",
/*   8 */ "MENUE_FONT$;;8;s;",
/*   9 */ "BUTTON_MENUE_FONT$;;9;s;",
/*  10 */ "MENUE_FONTHOEHE;;10;d;",
/*  11 */ "SCHRIFTART_FELDER$;;11;s;",
/*  12 */ "FETT_FELDER$;;12;s;",
/*  13 */ "KURSIV_FELDER$;;13;s;",
/*  14 */ "SCHRIFTART_TEXTE$;;14;s;",
/*  15 */ "FETT_TEXTE$;;15;s;",
/*  16 */ "KURSIV_TEXTE$;;16;s;",
/*  17 */ "SCHRIFTART_SELECT$;;17;s;",
/*  18 */ "FETT_SELECT$;;18;s;",
/*  19 */ "KURSIV_SELECT$;;19;s;",
/*  20 */ "FETT_MENUE$;;20;s;",
/*  21 */ "KURSIV_MENUE$;;21;s;",
/*  22 */ "BUTTON_TYP$;;22;s;",
/*  23 */ "CHECKBOX_TYP$;;23;s;",
/*  24 */ "HCS$;;24;s;",
/*  25 */ "HCA$;;25;s;",
/*  26 */ "HC1$;;26;s;",
/*  27 */ "HC2$;;27;s;",
/*  28 */ "HC3$;;28;s;",
/*  29 */ "RADIOBUTTON_TYP$;;29;s;",
/*  30 */ "HR$;;30;s;",
/*  31 */ "TABCON$;;31;s;",
/*  32 */ "FIELDMARK$;;32;s;",
/*  33 */ "HILITE_MODUS_1$;;33;s;",
/*  34 */ "HILITE_MODUS_2$;;34;s;",
/*  35 */ "HILITE_MODUS_3$;;35;s;",
/*  36 */ "HILITE_MODUS_4$;;36;s;",
/*  37 */ "HILITE_MODUS_5$;;37;s;",
/*  38 */ "HILITE_MODUS_6$;;38;s;",
/*  39 */ "HILITE_MODUS_7$;;39;s;",
/*  40 */ "HILITE_MODUS_8$;;40;s;",
/*  41 */ "MARK_RED;;41;d;",
/*  42 */ "MARK_GREEN;;42;d;",
/*  43 */ "MARK_BLUE;;43;d;",
/*  44 */ "HILITE_RED;;44;d;",
/*  45 */ "HILITE_GREEN;;45;d;",
/*  46 */ "HILITE_BLUE;;46;d;",
/*  47 */ "MAIN_RED;;47;d;",
/*  48 */ "MAIN_GREEN;;48;d;",
/*  49 */ "MAIN_BLUE;;49;d;",
/*  50 */ "WINDOW_RED;;50;d;",
/*  51 */ "WINDOW_GREEN;;51;d;",
/*  52 */ "WINDOW_BLUE;;52;d;",
/*  53 */ "SELECT_RED;;53;d;",
/*  54 */ "SELECT_GREEN;;54;d;",
/*  55 */ "SELECT_BLUE;;55;d;",
/*  56 */ "MAIN_GRAD_VON_RED;;56;d;",
/*  57 */ "MAIN_GRAD_VON_GREEN;;57;d;",
/*  58 */ "MAIN_GRAD_VON_BLUE;;58;d;",
/*  59 */ "MAIN_GRAD_NACH_RED;;59;d;",
/*  60 */ "MAIN_GRAD_NACH_GREEN;;60;d;",
/*  61 */ "MAIN_GRAD_NACH_BLUE;;61;d;",
/*  62 */ "MAIN_RICHTUNG$;;62;s;",
/*  63 */ "FUELL_RICHTUNG$;;63;s;",
/*  64 */ "WIN_GRAD_VON_RED;;64;d;",
/*  65 */ "WIN_GRAD_VON_GREEN;;65;d;",
/*  66 */ "WIN_GRAD_VON_BLUE;;66;d;",
/*  67 */ "WIN_GRAD_NACH_RED;;67;d;",
/*  68 */ "WIN_GRAD_NACH_GREEN;;68;d;",
/*  69 */ "WIN_GRAD_NACH_BLUE;;69;d;",
/*  70 */ "STATIC_VON$;;70;s;",
/*  71 */ "STATIC_NACH$;;71;s;",
/*  72 */ "STATIC_RICHTUNG$;;72;s;",
/*  73 */ "WIN_RICHTUNG$;;73;s;",
/*  74 */ "TEXT_ROT$;;74;s;",
/*  75 */ "TEXT_GRUEN$;;75;s;",
/*  76 */ "TEXT_BLAU$;;76;s;",
/*  77 */ "BUTTON_RED;;77;d;",
/*  78 */ "BUTTON_GREEN;;78;d;",
/*  79 */ "BUTTON_BLUE;;79;d;",
/*  80 */ "CHECKBOX_RED;;80;d;",
/*  81 */ "CHECKBOX_GREEN;;81;d;",
/*  82 */ "CHECKBOX_BLUE;;82;d;",
/*  83 */ "RADIO_RED;;83;d;",
/*  84 */ "RADIO_GREEN;;84;d;",
/*  85 */ "RADIO_BLUE;;85;d;",
/*  86 */ "COMBO_RED;;86;d;",
/*  87 */ "COMBO_GREEN;;87;d;",
/*  88 */ "COMBO_BLUE;;88;d;",
/*  89 */ "LIST_RED;;89;d;",
/*  90 */ "LIST_GREEN;;90;d;",
/*  91 */ "LIST_BLUE;;91;d;",
/*  92 */ "DISABLED_RED;;92;d;",
/*  93 */ "DISABLED_GREEN;;93;d;",
/*  94 */ "DISABLED_BLUE;;94;d;",
/*  95 */ "DISABLED2_RED;;95;d;",
/*  96 */ "DISABLED2_GREEN;;96;d;",
/*  97 */ "DISABLED2_BLUE;;97;d;",
/*  98 */ "FELD_RED;;98;d;",
/*  99 */ "FELD_GREEN;;99;d;",
/* 100 */ "FELD_BLUE;;100;d;",
/* 101 */ "FELD2_RED;;101;d;",
/* 102 */ "FELD2_GREEN;;102;d;",
/* 103 */ "FELD2_BLUE;;103;d;",
/* 104 */ "TEXT_RED;;104;d;",
/* 105 */ "TEXT_GREEN;;105;d;",
/* 106 */ "TEXT_BLUE;;106;d;",
/* 107 */ "LOOK_AND_FEEL$;;107;s;",
/* 108 */ "LOOK_AND_FEELS$;;108;s;",
/* 109 */ "FLACHE_ICONS$;;109;s;",
/* 110 */ "GRAY_ICONS$;;110;s;",
/* 111 */ "TEXT_TOOLTIP_ANZEIG$;;111;s;",
/* 112 */ "TOOLTIP_ZEIT;;112;d;",
/* 113 */ "LOG_DATEI$;;113;s;",
/* 114 */ "LOG_DATEI_INHALT$;;114;s;",
/* 115 */ "SPRACHE$;;115;s;",
/* 116 */ "FUELL_SPRACHEN$;;116;s;",
/* 117 */ "LAND$;;117;s;",
/* 118 */ "FUELL_LAENDER$;;118;s;",
/* 119 */ "MASKE_CENTER$;;119;s;",
/* 120 */ "SAVE_SELECT$;;120;s;",
/* 121 */ "AUFRUF_LAEUFT%;;121;l;",
/* 122 */ "SICH_HEADERSIZE;;122;d;",
/* 123 */ "SICH_DEPTH;;123;d;",
/* 124 */ "H%;;124;l;",
/* 125 */ "MELDUNG$;;125;s;",
/* 126 */ "SPEICHERN%;;126;l;",
/* 127 */ "H_STYLE$;;127;s;",
/* 128 */ "HOEHE%;;128;l;",
/* 129 */ "RET%;;129;l;",
/* 130 */ "$case;;130;d;",
/* 131 */ "ALT_MAIN_GRAD_VON_RED;;131;d;",
/* 132 */ "ALT_MAIN_GRAD_VON_GREEN;;132;d;",
/* 133 */ "ALT_MAIN_GRAD_VON_BLUE;;133;d;",
/* 134 */ "ALT_MAIN_GRAD_NACH_RED;;134;d;",
/* 135 */ "ALT_MAIN_GRAD_NACH_GREEN;;135;d;",
/* 136 */ "ALT_MAIN_GRAD_NACH_BLUE;;136;d;",
/* 137 */ "RICHTUNG%;;137;l;",
/* 138 */ "ALT_MAIN_RICHTUNG%;;138;l;",
/* 139 */ "I%;;139;l;",
/* 140 */ "ALT_WIN_GRAD_VON_RED;;140;d;",
/* 141 */ "ALT_WIN_GRAD_VON_GREEN;;141;d;",
/* 142 */ "ALT_WIN_GRAD_VON_BLUE;;142;d;",
/* 143 */ "ALT_WIN_GRAD_NACH_RED;;143;d;",
/* 144 */ "ALT_WIN_GRAD_NACH_GREEN;;144;d;",
/* 145 */ "ALT_WIN_GRAD_NACH_BLUE;;145;d;",
/* 146 */ "ALT_WIN_RICHTUNG%;;146;l;",
/* 147 */ "R%;;147;l;",
/* 148 */ "G%;;148;l;",
/* 149 */ "B%;;149;l;",
/* 150 */ "UEB$;;150;s;",
/* 151 */ "DISABLED_RED2;;151;d;",
/* 152 */ "DISABLED_GREEN2;;152;d;",
/* 153 */ "DISABLED_BLUE2;;153;d;",
/* 154 */ "MASKE25_INIT%;;154;l;",
/* 155 */ "H$;;155;s;",
/* 156 */ "SPRACHEN$;[301];156;s;",
/* 157 */ "LAENDER$;[302];157;s;",
/* 158 */ "LOCALE$;;158;s;",
/* 159 */ "SP$;;159;s;",
/* 160 */ "LA$;;160;s;",
/* 161 */ "SPRACHEN_ANZ%;;161;l;",
/* 162 */ "LAENDER_ANZ%;;162;l;",
/* 163 */ "ALT_LOOK_AND_FEEL$;;163;s;",
/* 164 */ "X%;;164;l;",
/* 165 */ "P1%;;165;l;",
/* 166 */ "P2%;;166;l;",
/* 167 */ "EBCONFIG_STYLES%;;167;l;",
/* 168 */ "EBCONFIG_CONTROLS%;;168;l;",
/* 169 */ "EBCONFIG_COLORS%;;169;l;",
/* 170 */ "EBCONFIG_ICONS%;;170;l;",
/* 171 */ "EBCONFIG_FONTHEIGHT%;;171;l;",
/* 172 */ "EBCONFIG_FONTWIDTH%;;172;l;",
/* 173 */ "EBCONFIG_FIXEDFONTWIDTH%;;173;l;",
/* 174 */ "EBCONFIG_FIELDFONT%;;174;l;",
/* 175 */ "EBCONFIG_MENUEFONT%;;175;l;",
/* 176 */ "EBCONFIG_TEXTFONT%;;176;l;",
/* 177 */ "EBCONFIG_SELECTFONT%;;177;l;",
/* 178 */ "BUTTAKT%;;178;l;",
/* 179 */ "CHECKFIELDS%;;179;l;",
/* 180 */ "BORDER_FL%;;180;l;",
/* 181 */ "NOPOINT_FL%;;181;l;",
/* 182 */ "SICH_EXTENT_VERTI;;182;d;",
/* 183 */ "SICH_EXTENT_HORI;;183;d;",
/* 184 */ "SICH_1$;;184;s;",
/* 185 */ "SICH_2$;;185;s;",
/* 186 */ "SICH_3$;;186;s;",
/* 187 */ "SICH_DISPLAYMODE;;187;d;",
/* 188 */ "SICH_HILITEMODE%;;188;l;",
/* 189 */ "ALT_MARK_RED;;189;d;",
/* 190 */ "ALT_MARK_GREEN;;190;d;",
/* 191 */ "ALT_MARK_BLUE;;191;d;",
/* 192 */ "ALT_HILITE_RED;;192;d;",
/* 193 */ "ALT_HILITE_GREEN;;193;d;",
/* 194 */ "ALT_HILITE_BLUE;;194;d;",
/* 195 */ "ALT_MAIN_RED;;195;d;",
/* 196 */ "ALT_MAIN_GREEN;;196;d;",
/* 197 */ "ALT_MAIN_BLUE;;197;d;",
/* 198 */ "ALT_WINDOW_RED;;198;d;",
/* 199 */ "ALT_WINDOW_GREEN;;199;d;",
/* 200 */ "ALT_WINDOW_BLUE;;200;d;",
/* 201 */ "ALT_SELECT_RED;;201;d;",
/* 202 */ "ALT_SELECT_GREEN;;202;d;",
/* 203 */ "ALT_SELECT_BLUE;;203;d;",
/* 204 */ "ALT_BUTTON_RED;;204;d;",
/* 205 */ "ALT_BUTTON_GREEN;;205;d;",
/* 206 */ "ALT_BUTTON_BLUE;;206;d;",
/* 207 */ "ALT_CHECKBOX_RED;;207;d;",
/* 208 */ "ALT_CHECKBOX_GREEN;;208;d;",
/* 209 */ "ALT_CHECKBOX_BLUE;;209;d;",
/* 210 */ "ALT_RADIO_RED;;210;d;",
/* 211 */ "ALT_RADIO_GREEN;;211;d;",
/* 212 */ "ALT_RADIO_BLUE;;212;d;",
/* 213 */ "ALT_COMBO_RED;;213;d;",
/* 214 */ "ALT_COMBO_GREEN;;214;d;",
/* 215 */ "ALT_COMBO_BLUE;;215;d;",
/* 216 */ "ALT_LIST_RED;;216;d;",
/* 217 */ "ALT_LIST_GREEN;;217;d;",
/* 218 */ "ALT_LIST_BLUE;;218;d;",
/* 219 */ "ALT_DISABLED_RED;;219;d;",
/* 220 */ "ALT_DISABLED_GREEN;;220;d;",
/* 221 */ "ALT_DISABLED_BLUE;;221;d;",
/* 222 */ "ALT_DISABLED2_RED;;222;d;",
/* 223 */ "ALT_DISABLED2_GREEN;;223;d;",
/* 224 */ "ALT_DISABLED2_BLUE;;224;d;",
/* 225 */ "L;;225;d;",
/* 226 */ "ALT_FELD_RED;;226;d;",
/* 227 */ "ALT_FELD_GREEN;;227;d;",
/* 228 */ "ALT_FELD_BLUE;;228;d;",
/* 229 */ "ALT_FELD2_RED;;229;d;",
/* 230 */ "ALT_FELD2_GREEN;;230;d;",
/* 231 */ "ALT_FELD2_BLUE;;231;d;",
/* 232 */ "ALT_TEXT_RED;;232;d;",
/* 233 */ "ALT_TEXT_GREEN;;233;d;",
/* 234 */ "ALT_TEXT_BLUE;;234;d;",
/* 235 */ "INHALT$;;235;s;",
/* 236 */ "H2%;;236;l;",
/* 237 */ "$case$;;237;s;",
/* 238 */ "DRUCKEN_TASTE%;;238;l;",
/* 239 */ "F12_TASTE%;;239;l;",
/* 240 */ "KONFIG_TASTE%;;240;l;" };

}
