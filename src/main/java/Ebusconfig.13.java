public class Ebusconfig extends EbusProg {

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
	private String h_22 = "";
	private String h_23 = "";
	private String h_29 = "";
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
	private long h_124;
	private double h_130;
	private double h_131;
	private double h_132;
	private double h_133;
	private double h_134;
	private double h_135;
	private double h_136;
	private long h_138;
	private double h_140;
	private double h_141;
	private double h_142;
	private double h_143;
	private double h_144;
	private double h_145;
	private long h_146;
	private String h_155 = "";
	private double h_189;
	private double h_190;
	private double h_191;
	private double h_192;
	private double h_193;
	private double h_194;
	private double h_195;
	private double h_196;
	private double h_197;
	private double h_198;
	private double h_199;
	private double h_200;
	private double h_201;
	private double h_202;
	private double h_203;
	private double h_204;
	private double h_205;
	private double h_206;
	private double h_207;
	private double h_208;
	private double h_209;
	private double h_210;
	private double h_211;
	private double h_212;
	private double h_213;
	private double h_214;
	private double h_215;
	private double h_216;
	private double h_217;
	private double h_218;
	private double h_219;
	private double h_220;
	private double h_221;
	private double h_222;
	private double h_223;
	private double h_224;
	private double h_226;
	private double h_227;
	private double h_228;
	private double h_229;
	private double h_230;
	private double h_231;
	private double h_232;
	private double h_233;
	private double h_234;
	private long h_236;
	private String h_237 = "";

	/**
	 * Loads font, highlight, control-type, colour and gradient settings into this object's fields.
	 * Each call rereads every setting and overwrites the previous values. It always returns 1.
	 */
	private int __mac86(int _1011parameterCount) {
		int _1011exitCountdown1 = 0;
		int _1011exitCountdown2 = 0;

		h_4 = ebusmain.__get_data_string(ebus.getString("fontprop"));
		h_1 = ebusmain.__get_data_string(ebus.getString("fontfixed"));
		h_6 = ebusmain.__get_data(ebus.getString("fontheight"));
		h_7 = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
		h_3 = ebusmain
				.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));

		h_8 = ebusmain.__get_data_string(ebus.getString("menufont"));
		h_10 = ebusmain.__get_data(ebus.getString("menufontheight"));

		h_124 = ebusmain.__get_data(ebus.getString("menufontstyle"));
		// Both flags start at eb_check_n because the branches below only ever switch them on.
		h_20 = ebusmain.__chr(ebusmain.eb_check_n);
		h_21 = ebusmain.__chr(ebusmain.eb_check_n);
		// Only the exact values 1, 2 and 3 set flags here, because this is not a bit test. A value
		// of 0 or anything above 3 leaves both h_20 and h_21 at eb_check_n.
		h_130 = h_124;
		if (h_130 == 1.0) {
			h_20 = ebusmain.__chr(ebusmain.eb_check_y);
		} else if (h_130 == 2.0) {
			h_21 = ebusmain.__chr(ebusmain.eb_check_y);
		} else if (h_130 == 3.0) {
			h_20 = ebusmain.__chr(ebusmain.eb_check_y);
			h_21 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		// lowest bit picks the font kind ('P' or 'F'), the next two bits are flags
		h_124 = ebusmain.__get_data(ebus.getString("fieldfont"));
		// Each halving moves the value right by one bit. The value is even exactly when the halved
		// value, doubled, gives it back, and an even value gives 'P'. For example, fieldfont 5
		// (binary 101) yields 'F', h_12 eb_check_n and h_13 eb_check_y. Bits above the third are
		// ignored.
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_11 = ebusmain.__chr(80);
		} else {
			h_11 = ebusmain.__chr(70);
		}
		// Drop the bit just tested so the next test sees the following bit.
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_12 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_12 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_13 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_13 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.__get_data(ebus.getString("textfont"));
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_14 = ebusmain.__chr(80);
		} else {
			h_14 = ebusmain.__chr(70);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_15 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_15 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_16 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_16 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.__get_data(ebus.getString("selectfont"));
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_17 = ebusmain.__chr(80);
		} else {
			h_17 = ebusmain.__chr(70);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_18 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_18 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_19 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_19 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.eb_hilitemode;
		// All eight flags are reset first, since each bit test below only switches its flag on.
		h_33 = ebusmain.__chr(ebusmain.eb_check_n);
		h_34 = ebusmain.__chr(ebusmain.eb_check_n);
		h_35 = ebusmain.__chr(ebusmain.eb_check_n);
		h_36 = ebusmain.__chr(ebusmain.eb_check_n);
		h_37 = ebusmain.__chr(ebusmain.eb_check_n);
		h_38 = ebusmain.__chr(ebusmain.eb_check_n);
		h_39 = ebusmain.__chr(ebusmain.eb_check_n);
		h_40 = ebusmain.__chr(ebusmain.eb_check_n);
		// Bits 1 through 128 of eb_hilitemode map in order to h_33 through h_40. A mode of 5 sets
		// only h_33 and h_35, and bits from 256 up are ignored.
		if (ebusmain.__bit_and((int) h_124, 1) == 1) {
			h_33 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 2) == 2) {
			h_34 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 4) == 4) {
			h_35 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 8) == 8) {
			h_36 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 16) == 16) {
			h_37 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 32) == 32) {
			h_38 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 64) == 64) {
			h_39 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 128) == 128) {
			h_40 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_PUSHBUTTON$"))),
						";", 1);
		h_237 = h_155;
		// Only the first ';'-separated field, uppercased, is matched. TYPE_00 gives the "A"
		// resource string and TYPE_01 to TYPE_05 give that digit as text. Anything else falls back
		// to the "S" resource string.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_22 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_22 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_22 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_22 = 3 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_04"))) {
			h_22 = 4 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_05"))) {
			h_22 = 5 + "";
		} else {
			h_22 = ebus.getString("S");
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_RADIOBUTTON$"))),
						";", 1);
		h_237 = h_155;
		// Only TYPE_00 to TYPE_03 are tested for radio buttons, so any other type ends at the "S"
		// fallback.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_29 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_29 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_29 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_29 = 3 + "";
		} else {
			h_29 = ebus.getString("S");
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_CHECKBOX$"))),
						";", 1);
		h_237 = h_155;
		// As for radio buttons, only TYPE_00 to TYPE_03 are tested here.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_23 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_23 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_23 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_23 = 3 + "";
		} else {
			h_23 = ebus.getString("S");
		}

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MARK_BACKGROUNDCOLOR"));
		// Each colour setting is three ';'-separated numbers. The first is stored as read and
		// again, minus one, in h_189, and the other two are copied unchanged. For example,
		// "2;128;64" gives h_41 = 2, h_189 = 1, h_190 = 128 and h_191 = 64.
		h_41 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_42 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_43 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		// The same minus-one shift of the first component is applied to every colour read below.
		h_189 = h_41 - 1;
		h_190 = h_42;
		h_191 = h_43;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("HILITE_BACKGROUNDCOLOR"));
		h_44 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_45 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_46 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_192 = h_44 - 1;
		h_193 = h_45;
		h_194 = h_46;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_BACKGROUNDCOLOR"));
		h_47 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_48 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_49 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_195 = h_47 - 1;
		h_196 = h_48;
		h_197 = h_49;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_BACKGROUNDCOLOR"));
		h_50 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_51 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_52 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_198 = h_50 - 1;
		h_199 = h_51;
		h_200 = h_52;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("SELECT_BACKGROUNDCOLOR"));
		h_53 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_54 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_55 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_201 = h_53 - 1;
		h_202 = h_54;
		h_203 = h_55;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_GRADIENTCOLOR1"));
		h_56 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_57 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_58 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_131 = h_56 - 1;
		h_132 = h_57;
		h_133 = h_58;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_GRADIENTCOLOR2"));
		h_59 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_60 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_61 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_134 = h_59 - 1;
		h_135 = h_60;
		h_136 = h_61;

		h_124 = ebusmain.__get_data(ebus
				.getString("MAIN_GRADIENTRICHTUNG"));
		// Only values above 3 are reset to 0. The result is used both to pick the text field and
		// as the stored direction.
		if (h_124 > 3) {
			h_124 = 0;
		}
		// The field index is the direction plus one because substr counts fields from 1. Direction
		// 0 takes the first field and direction 3 the fourth.
		h_62 = EbusStatic.substr(h_63, ";",
				(int) (h_124 + 1));
		// The numeric direction is kept alongside the selected text.
		h_138 = (int) h_124;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_GRADIENTCOLOR1"));
		h_64 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_65 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_66 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_140 = h_64 - 1;
		h_141 = h_65;
		h_142 = h_66;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_GRADIENTCOLOR2"));
		h_67 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_68 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_69 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_143 = h_67 - 1;
		h_144 = h_68;
		h_145 = h_69;

		h_124 = ebusmain.__get_data(ebus
				.getString("WINDOW_GRADIENTRICHTUNG"));
		// This is the same reset as for the main gradient, and h_146 keeps the window direction.
		if (h_124 > 3) {
			h_124 = 0;
		}
		h_73 = EbusStatic.substr(h_63, ";",
				(int) (h_124 + 1));
		h_146 = (int) h_124;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("PUSHBUTTON_TEXTCOLOR"));
		h_77 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				1));
		h_78 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				2));
		h_79 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				3));

		h_204 = h_77 - 1;
		h_205 = h_78;
		h_206 = h_79;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("CHECKBOX_TEXTCOLOR"));
		h_80 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_81 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_82 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_207 = h_80 - 1;
		h_208 = h_81;
		h_209 = h_82;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("RADIOBUTTON_TEXTCOLOR"));
		h_83 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				1));
		h_84 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				2));
		h_85 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				3));

		h_210 = h_83 - 1;
		h_211 = h_84;
		h_212 = h_85;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("FIELD_TEXTCOLOR"));
		h_98 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_99 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_100 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_226 = h_98 - 1;
		h_227 = h_99;
		h_228 = h_100;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("FIELD_BACKGROUNDCOLOR"));
		h_101 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_102 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_103 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_229 = h_101 - 1;
		h_230 = h_102;
		h_231 = h_103;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("COMBOBOX_TEXTCOLOR"));
		h_86 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_87 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_88 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_213 = h_86 - 1;
		h_214 = h_87;
		h_215 = h_88;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("LISTBOX_TEXTCOLOR"));
		h_89 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_90 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_91 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_216 = h_89 - 1;
		h_217 = h_90;
		h_218 = h_91;

		h_155 = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
		h_104 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_105 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_106 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_232 = h_104 - 1;
		h_233 = h_105;
		h_234 = h_106;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("DISABLED_TEXTCOLOR"));
		h_92 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_93 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_94 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_219 = h_92 - 1;
		h_220 = h_93;
		h_221 = h_94;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("DISABLED_BACKGROUNDCOLOR"));
		h_95 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_96 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_97 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_222 = h_95 - 1;
		h_223 = h_96;
		h_224 = h_97;

		return 1;
	}
}
