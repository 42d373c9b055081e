/**
 * Pushes the values held in the h_ fields into ebusmain and ebus settings. The __mac methods
 * return -1 as soon as a nested __macros call returns -1, and 1 otherwise.
 */
public class Ebusconfig extends EbusProg {

	// Member Variablen
	public EbusOnKey[] onKey;
	private int unterprogNr = 0;

	private String h_1 = "";
	private double h_3;
	private String h_4 = "";
	private double h_6;
	private double h_7;
	private String h_8 = "";
	private double h_10;
	private String h_11 = "";
	private String h_12 = "";
	private String h_13 = "";
	private String h_14 = "";
	private String h_15 = "";
	private String h_16 = "";
	private String h_17 = "";
	private String h_18 = "";
	private String h_19 = "";
	private String h_20 = "";
	private String h_21 = "";
	private String h_31 = "";
	private String h_32 = "";
	private String h_33 = "";
	private String h_34 = "";
	private String h_35 = "";
	private String h_36 = "";
	private String h_37 = "";
	private String h_38 = "";
	private String h_39 = "";
	private String h_40 = "";
	private double h_41;
	private double h_42;
	private double h_43;
	private double h_44;
	private double h_45;
	private double h_46;
	private double h_47;
	private double h_48;
	private double h_49;
	private double h_50;
	private double h_51;
	private double h_52;
	private double h_53;
	private double h_54;
	private double h_55;
	private double h_56;
	private double h_57;
	private double h_58;
	private double h_59;
	private double h_60;
	private double h_61;
	private String h_62 = "";
	private String h_63 = "";
	private double h_64;
	private double h_65;
	private double h_66;
	private double h_67;
	private double h_68;
	private double h_69;
	private String h_73 = "";
	private double h_77;
	private double h_78;
	private double h_79;
	private double h_80;
	private double h_81;
	private double h_82;
	private double h_83;
	private double h_84;
	private double h_85;
	private double h_86;
	private double h_87;
	private double h_88;
	private double h_89;
	private double h_90;
	private double h_91;
	private double h_92;
	private double h_93;
	private double h_94;
	private double h_95;
	private double h_96;
	private double h_97;
	private double h_98;
	private double h_99;
	private double h_100;
	private double h_101;
	private double h_102;
	private double h_103;
	private double h_104;
	private double h_105;
	private double h_106;
	private String h_107 = "";
	private String h_109 = "";
	private String h_110 = "";
	private double h_112;
	private String h_115 = "";
	private String h_117 = "";
	private String h_119 = "";
	private String h_120 = "";
	private long h_124;
	private double h_130;
	private long h_137;
	private long h_139;
	/**
	 * Only index 1 of h_156 and h_157 is read in this class. Both arrays are large enough for that
	 * index.
	 */
	private String[] h_156 = EbusStatic.dimString(301);
	private String[] h_157 = EbusStatic.dimString(302);
	private String h_163 = "";
	private long h_178;
	private long h_179;
	private long h_180;
	private long h_181;
	private double h_182;
	private double h_183;
	private String h_184 = "";
	private String h_185 = "";
	private String h_186 = "";
	private double h_187;
	private long h_188;
	private long h_238;
	private long h_239;


	private int __mac87(int convert) {
		int localVar1 = 0;
		int localVar2 = 0;
		// Calls __onfu with -1 and an empty text for keys 1 to 20, 36 and 38, then once for key 23
		// with 92 and the file name.
		ebusmain.__onfu(1, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(3, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(4, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(5, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(6, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(7, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(8, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(9, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(10, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(11, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(12, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(13, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(14, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(15, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(16, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(17, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(18, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(19, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(20, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(36, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(38, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(23, unterprogNr, onKey, 92, "EBCONFIG.ESC");
		// A -1 from __macros is passed straight back to the caller.
		if (__macros(93, convert) == -1) return -1;
		return 1;
	}


	private int __mac88(int convert) {
		int localVar1 = 0;
		int localVar2 = 0;
		ebusmain.eb_hilitemode = (int)(h_188);
		ebusmain.eb_push_name = h_184;
		ebusmain.eb_radio_name = h_185;
		ebusmain.eb_check_name = h_186;
		ebusmain.eb_box_extent_hori = h_183;
		ebusmain.eb_box_extent_verti = h_182;
		ebusmain.eb_displaymode = (int)(h_187);
		// Each switch is set only when its field is exactly 1; every other value, including 0,
		// sets it to 0.
		if (h_178 == 1) {
			ebusmain.__setSwitch(convert,this,124,1);
		} else {
			ebusmain.__setSwitch(convert,this,124,0);
		}
		if (h_179 == 1) {
			ebusmain.__setSwitch(convert,this,139,1);
		} else {
			ebusmain.__setSwitch(convert,this,139,0);
		}
		if (h_180 == 1) {
			ebusmain.__setSwitch(convert,this,153,1);
		} else {
			ebusmain.__setSwitch(convert,this,153,0);
		}
		if (h_181 == 1) {
			ebusmain.__setSwitch(convert,this,109,1);
		} else {
			ebusmain.__setSwitch(convert,this,109,0);
		}
		// The text in h_31 is converted with __val and truncated to int.
		ebusmain.eb_tabcon = (int)(ebusmain.__val(h_31));
		// h_124 receives the result of __activate and is overwritten again by __mac89.
		h_124 = ebusmain.__activate(unterprogNr, 0, "" ,1);
		return 1;
	}


	private int __mac89(int convert) {
		// ***************************************************************************************
		// Zuweisungen nach ebus, die Client-Spezifisch gemacht werden können
		// ***************************************************************************************
		int localVar1 = 0;
		int localVar2 = 0;
		// If either code matches its list entry at index 1, both locale parts are set empty.
		// Otherwise each part is the first two characters of h_115 and h_117.
		if(ebusmain.__vgl(h_115, 1,h_156[1]) || ebusmain.__vgl(h_117,1,h_157[1]) ) {
			ebusmain.__set_locale("", "");
		} else {
			ebusmain.__set_locale(ebusmain.__left(h_115,2),ebusmain.__left(h_117,2));
		}
		if(ebusmain.__vgl(h_119,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_center = 1;
			ebusmain.__einrueck(ebusmain.eb_center);
		} else {
			ebusmain.eb_center= 0;
			ebusmain.__einrueck(ebusmain.eb_center);
		}
		if (ebusmain.__vgl(h_120,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_save_select = 1;
		} else {
			ebusmain.eb_save_select = 0;
		}
		// Icon type is 0 by default and 1 when h_109 is checked. It is 2 only when h_110 is also
		// checked; h_110 on its own has no effect.
		ebusmain.eb_icon_type = addClientVar(7,0);
		if (ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_icon_type = addClientVar(7,1);
			if (ebusmain.__vgl(h_110,1,ebusmain.__chr(ebusmain.eb_check_y))) {
				ebusmain.eb_icon_type = addClientVar(7,2);
			}
		}
		if(ebusmain.__vgl(h_107,4,h_163)) {
			ebusmain.__set_lookandfeel(h_107);
		}
		// The cast truncates any fraction. The same int is then sent as client variable 3.
		ebusmain.eb_tooltip_delay =(int)(h_112);
		ebusmain.client_var_setzen(3, ebusmain.eb_tooltip_delay);
		if(ebusmain.__vgl(h_1,4,ebusmain.__get_data_string(ebus.getString("fontfixed")))) {  // read from ebus
			ebusmain.__fontname(1, EbusStatic.__noblank(1,h_1));
		}
		if(ebusmain.__vgl(h_4,4,ebusmain.__get_data_string(ebus.getString("fontprop")))) { // read from ebus
			ebusmain.__fontname(0, EbusStatic.__noblank(1,h_4));
		}
		if(ebusmain.__vgl(h_8,4,ebusmain.__get_data_string(ebus.getString("menufont")))) { // read from ebus
			ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,h_8));
		}
		if(h_10 != ebusmain.__get_data(ebus.getString("menufontheight"))) { // read from ebus
			ebusmain.__gr_menuefontheight((int)(h_10));
		}
		// When the height equals the ebus value, the main size is reset with __setMainSize(0,0)
		// instead of applying a new height.
		if(h_6 != ebusmain.__get_data(ebus.getString("fontheight"))) { // read from ebus
			ebus.__gr_fontheight((int)(h_6));
		} else {
			ebusmain.__setMainSize(0,0);
		}
		// Width values come back from ebus as strings, so they are converted with __val before the
		// numeric comparison.
		if(h_7 != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))) { // read from ebus
			ebus.__gr_fontwidth(0, h_7);
		}
		if(h_3 != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))) { // read from ebus
			ebus.__gr_fontwidth(1, h_3);
		}

		// font styles are built as bit flags
		if(ebusmain.__vgl(h_11,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_12,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_13,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		// The font is re-applied only when the computed flags differ from the value stored in
		// ebus.
		if (h_124 != ebusmain.__get_data(ebus.getString("fieldfont"))) { // read from ebus
			ebusmain.__gr_fieldfont((int)(h_124));
		}

		if(ebusmain.__vgl(h_14,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_15,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_16,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("textfont"))) { // read from ebus
			ebusmain.__gr_textfont((int)(h_124));
		}
		// The menu style has only two bits: 1 from h_20 and 2 from h_21, so its range is 0 to 3.
		h_124 = 0;
		if(ebusmain.__vgl(h_20,1, ebusmain.__chr(ebusmain.eb_check_y))) {h_124 = (int)(h_124 + 1);} 
		if(ebusmain.__vgl(h_21,1, ebusmain.__chr(ebusmain.eb_check_y))) {h_124 = (int)(h_124 + 2);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("menufontstyle"))) { // read from ebus
			ebusmain.__gr_menuefont((int)(h_124));
		}
		if(ebusmain.__vgl(h_17,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_18,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_19,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("selectfont"))) { // read from ebus
			ebusmain.__gr_selectfont((int)(h_124));
		}

		// Eight independent bits give eb_hilitemode a range of 0 to 255. This overwrites the
		// eb_hilitemode value that __mac88 copied from h_188.
		h_124 = 0;
		if(ebusmain.__vgl(h_33,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 1);
		if(ebusmain.__vgl(h_34,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 2);
		if(ebusmain.__vgl(h_35,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 4);
		if(ebusmain.__vgl(h_36,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 8);
		if(ebusmain.__vgl(h_37,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 16);
		if(ebusmain.__vgl(h_38,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 32);
		if(ebusmain.__vgl(h_39,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 64);
		if(ebusmain.__vgl(h_40,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 128);
		ebusmain.eb_hilitemode = (int)(h_124);
		if (ebusmain.__vgl(h_32,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.__setSwitch(convert,this,131,1);
		} else {
			ebusmain.__setSwitch(convert,this,131,0);
		}
		// If __macros returns -1, the method returns before any text colour or gradient is
		// applied. Font, locale and highlight settings made above stay in effect.
		if (__macros(94, convert) == -1) return -1;
		// Each call takes three consecutive h_ fields after the colour slot number. Slot numbers
		// do not follow field order (h_86 to h_88 go to slot 16, h_98 to h_100 to slot 12), so
		// keep each pairing when editing.
		ebusmain.__textcolor(convert, this, 4, (int)(h_41), (int)(h_42), (int)(h_43)); 
		ebusmain.__textcolor(convert, this, 5, (int)(h_44), (int)(h_45), (int)(h_46)); 
		ebusmain.__textcolor(convert, this, 6, (int)(h_47), (int)(h_48), (int)(h_49)); 
		ebusmain.__textcolor(convert, this, 7, (int)(h_50), (int)(h_51), (int)(h_52)); 
		ebusmain.__textcolor(convert, this, 13, (int)(h_53), (int)(h_54), (int)(h_55)); 
		ebusmain.__textcolor(convert, this, 1, (int)(h_77), (int)(h_78), (int)(h_79)); 
		ebusmain.__textcolor(convert, this, 3, (int)(h_80), (int)(h_81), (int)(h_82)); 
		ebusmain.__textcolor(convert, this, 2, (int)(h_83), (int)(h_84), (int)(h_85)); 
		ebusmain.__textcolor(convert, this, 12, (int)(h_98), (int)(h_99), (int)(h_100)); 
		ebusmain.__textcolor(convert, this, 11, (int)(h_101), (int)(h_102), (int)(h_103)); 
		ebusmain.__textcolor(convert, this, 16, (int)(h_86), (int)(h_87), (int)(h_88)); 
		ebusmain.__textcolor(convert, this, 17, (int)(h_89), (int)(h_90), (int)(h_91)); 
		ebusmain.__textcolor(convert, this, 20, (int)(h_104), (int)(h_105), (int)(h_106)); 
		ebusmain.__textcolor(convert, this, 18, (int)(h_92), (int)(h_93), (int)(h_94)); 
		ebusmain.__textcolor(convert, this, 19, (int)(h_95), (int)(h_96), (int)(h_97)); 
		// position (0-based) of the selected entry within the ';'-separated list h_63
		h_137= 0;
		h_139= 1;
		while(true) {
			if (h_139 > 4) break;
			if(ebusmain.__vgl(h_62,1, EbusStatic.substr(h_63, ";" , (int)(h_139)))) {
				h_137=(int)(h_139 - 1);
			}
			h_139++;
		}
		ebusmain.__gradientcolor(true, 1, (int)(h_56), (int)(h_57), (int)(h_58), (int)(h_59), (int)(h_60), (int)(h_61), (int)(h_137));
		// This scan uses the same list h_63 as above, but compares it against h_73. It resets
		// h_137 first, so the first scan's result cannot leak into gradient 2.
		h_137= 0;
		h_139= 1;
		while(true) {
			if (h_139 > 4) break;
			if(ebusmain.__vgl(h_73,1, EbusStatic.substr(h_63, ";" ,(int)(h_139)))) {
				h_137= (int)(h_139 - 1);
			}
			h_139++;
		}
		ebusmain.__gradientcolor(true, 2, (int)(h_64), (int)(h_65), (int)(h_66), (int)(h_67), (int)(h_68), (int)(h_69), (int)(h_137));
		
		// The long read from ebus is kept in h_238, then copied into h_130 for the range tests
		// below.
		h_238 = ebusmain.__get_data(ebus.getString("VAR48"));
		h_130 = h_238;
		// VAR48 values 1 to 20 select the key with the same number, and 21, 22 and 23 select keys
		// 36, 37 and 38. Any other value, 0 included, makes no __onfu call.
		if (h_130 == 1) {
			ebusmain.__onfu(1, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 2) {
			ebusmain.__onfu(2, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 3) {
			ebusmain.__onfu(3, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 4) {
			ebusmain.__onfu(4, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 5) {
			ebusmain.__onfu(5, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 6) {
			ebusmain.__onfu(6, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 7) {
			ebusmain.__onfu(7, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 8) {
			ebusmain.__onfu(8, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 9) {
			ebusmain.__onfu(9, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 10) {
			ebusmain.__onfu(10, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 11) {
			ebusmain.__onfu(11, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 12) {
			ebusmain.__onfu(12, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 13) {
			ebusmain.__onfu(13, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 14) {
			ebusmain.__onfu(14, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 15) {
			ebusmain.__onfu(15, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 16) {
			ebusmain.__onfu(16, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 17) {
			ebusmain.__onfu(17, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 18) {
			ebusmain.__onfu(18, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 19) {
			ebusmain.__onfu(19, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 20) {
			ebusmain.__onfu(20, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 21) {
			ebusmain.__onfu(36, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 22) {
			ebusmain.__onfu(37, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 23) {
			ebusmain.__onfu(38, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		}
		
		h_239 = ebusmain.__get_data(ebus.getString("VAR49"));
		h_130 = h_239;
		// VAR49 uses the same mapping as VAR48: 1 to 20 unchanged, 21 to 23 become 36 to 38, and
		// anything else does nothing.
		if (h_130 == 1) {
			ebusmain.__onfu(1, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 2) {
			ebusmain.__onfu(2, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 3) {
			ebusmain.__onfu(3, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 4) {
			ebusmain.__onfu(4, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 5) {
			ebusmain.__onfu(5, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 6) {
			ebusmain.__onfu(6, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 7) {
			ebusmain.__onfu(7, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 8) {
			ebusmain.__onfu(8, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 9) {
			ebusmain.__onfu(9, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 10) {
			ebusmain.__onfu(10, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 11) {
			ebusmain.__onfu(11, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 12) {
			ebusmain.__onfu(12, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 13) {
			ebusmain.__onfu(13, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 14) {
			ebusmain.__onfu(14, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 15) {
			ebusmain.__onfu(15, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 16) {
			ebusmain.__onfu(16, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 17) {
			ebusmain.__onfu(17, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 18) {
			ebusmain.__onfu(18, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 19) {
			ebusmain.__onfu(19, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 20) {
			ebusmain.__onfu(20, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 21) {
			ebusmain.__onfu(36, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 22) {
			ebusmain.__onfu(37, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 23) {
			ebusmain.__onfu(38, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		}
		return 1;
	}
}
