import java.rmi.RemoteException;

/**
 * Holds one snapshot of the font, highlight, button-type and colour settings, filled in by __mac86
 * from values read through ebusmain and ebus.
 */
public class Ebusconfig_2T extends EbusProg {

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

	private double h_225;

	private double h_227;

	private double h_228;

	private double h_229;

	private double h_230;

	private double h_231;

	private double h_232;

	private double h_233;

	private double h_234;

	private double h_235;

	private long h_237;

	private String h_238 = "";

  /**
   * Reads every setting into the fields in a fixed sequence. A RemoteException thrown partway
   * leaves the earlier fields updated and the later ones as they were.
   */
  private int __mac86(int mode) throws RemoteException {
		int work1 = 0;
		int work2 = 0;

    // The font widths are read as strings and converted with __val, while fontheight and
    // menufontheight come from __get_data directly.
    h_4      = ebusmain.__get_data_string(ebus.getString("fontprop"));
    h_1      = ebusmain.__get_data_string(ebus.getString("fontfixed")); 
    h_6      = ebusmain.__get_data(ebus.getString("fontheight"));
    h_7      = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
    h_3      = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));

    h_8      = ebusmain.__get_data_string(ebus.getString("menufont"));
    h_10      = ebusmain.__get_data(ebus.getString("menufontheight"));

    // h_124 is a scratch value that each section overwrites before use. Sections can therefore be
    // moved only as whole blocks, and no later code should rely on what h_124 held earlier.
    h_124 = ebusmain.__get_data(ebus.getString("menufontstyle"));

    // Both flags start at eb_check_n because the branches below only ever switch them to
    // eb_check_y.
    h_20   = ebusmain.__chr(ebusmain.eb_check_n);

    h_21   = ebusmain.__chr(ebusmain.eb_check_n);

/*
    ' fett
    ' kursiv
*/
		h_130 = h_124;

    // menufontstyle is compared as a whole number, not bit by bit. 1 sets only h_20, 2 only h_21
    // and 3 both. Any other value, 4 included, leaves both at eb_check_n.
    if (h_130 == 1) {
      h_20 = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (h_130 == 2) {
      h_21 = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (h_130 == 3) {

      h_20 = ebusmain.__chr(ebusmain.eb_check_y);
      h_21 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' fieldfont */
    
    h_124      = ebusmain.__get_data(ebus.getString("fieldfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/
    h_237      = (int)(h_124/2.0);

    // Bits 0 to 2 of fieldfont are taken off one at a time by halving. Here an even value sets
    // h_11 to code 80 and an odd one to code 70. For example, 5 gives 70 here, then 2 makes h_12
    // eb_check_n, then 1 makes h_13 eb_check_y. Higher bits are never looked at.
    if (h_237 * 2 == h_124) {
      h_11 = ebusmain.__chr(80);
    } else {
      h_11 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    // The halved value replaced h_124, so this test reads the next bit up. The cast truncates
    // toward zero, so a negative odd value still fails the doubling test and counts as odd.
    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_12   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_12   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_13  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_13  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' textfont */
    h_124      = ebusmain.__get_data(ebus.getString("textfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/
    h_237      = (int)(h_124/2.0);

    // textfont is split into three bits the same way, into h_14, h_15 and h_16.
    if (h_237 * 2 == h_124) {
      h_14 = ebusmain.__chr(80);
    } else {
      h_14 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_15   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_15   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_16  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_16  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' selectfont */
    h_124      = ebusmain.__get_data(ebus.getString("selectfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/

    h_237      = (int)(h_124/2.0);

    // selectfont is split the same way, into h_17, h_18 and h_19.
    if (h_237 * 2 == h_124) {
      h_17 = ebusmain.__chr(80);
    } else {
      h_17 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_18   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_18   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_19  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_19  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' hilitemode */
    h_124      = ebusmain.eb_hilitemode;

    // All eight flags are reset first, so a bit that is clear in eb_hilitemode cannot keep an
    // eb_check_y from an earlier call.
    h_33      = ebusmain.__chr(ebusmain.eb_check_n);

    h_34       = ebusmain.__chr(ebusmain.eb_check_n);

    h_35      = ebusmain.__chr(ebusmain.eb_check_n);

    h_36      = ebusmain.__chr(ebusmain.eb_check_n);

    h_37        = ebusmain.__chr(ebusmain.eb_check_n);

    h_38       = ebusmain.__chr(ebusmain.eb_check_n);

    h_39      = ebusmain.__chr(ebusmain.eb_check_n);

    h_40      = ebusmain.__chr(ebusmain.eb_check_n);

    // Each flag follows one bit of eb_hilitemode, from bit 0 for h_33 up to bit 7 for h_40. For
    // example, 5 sets h_33 and h_35. Bits worth more than 128 are not read.
    if (ebusmain.__bit_and((int)h_124,1) == 1) h_33 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,2) == 2) h_34 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,4) == 4) h_35 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,8) == 8) h_36 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,16) == 16) h_37 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,32) == 32) h_38 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,64) == 64) h_39 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,128) == 128) h_40 = ebusmain.__chr(ebusmain.eb_check_y);

/* ' drawpushbutton */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$"))),";",1);

    h_238 = h_155; /* drawpushbutton */

    // Only the first ";"-separated field, upper-cased, is compared. The tests run in order, so the
    // first matching type wins, and a value that matches none falls through to the "S" resource.
    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_22 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_22  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_22  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_22  = "3";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_04"))) {
      h_22  = "4";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_05"))) {
      h_22  = "5";
    } else {

      h_22      = ebus.getString("S");
    }

/* ' drawradiobutton */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$"))),";",1);

    h_238 = h_155; /* drawradiobutton */

    // Radio buttons accept only types 00 to 03, while push buttons also accept 04 and 05.
    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_29 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_29  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_29  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_29  = "3";
    } else {
      h_29      = ebus.getString("S");
    }

/* ' drawcheckbox */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$"))),";",1);

    h_238 = h_155; /* drawcheckbox */

    // Check boxes, like radio buttons, accept only types 00 to 03.
    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_23 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_23  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_23  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_23  = "3";
    } else {
      h_23      = ebus.getString("S");
    }

/* colors */
    h_155      = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));

    // Each colour setting is a ";"-separated triple. Its first component is stored reduced by 1.0
    // in the paired field, and the other two are copied as read. For example, "5;128;0" gives 4.0,
    // 128.0 and 0.0.
    h_41      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_42      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_43      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' mark_backgroundcolor */
    h_190      = h_41 - 1.0;

    h_191      = h_42;

    h_192      = h_43;

/* ' hilite_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));

    // This uses the same triple layout and first-component offset as the mark colour, and every
    // colour block below repeats it.
    h_44       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_45      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_46       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_193      = h_44 - 1.0;

    h_194  = h_45;

    h_195  = h_46;

/* ' main_backgroundcolor */
    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));

    h_47       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_48       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_49       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_196      = h_47 - 1.0;

    h_197 = h_48;

    h_198 = h_49;

/* ' window_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));

    h_50      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_51      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_52      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_199      = h_50 - 1.0;

    h_200  = h_51;

    h_201  = h_52;

/* ' select_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));

    h_53       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_54       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_55       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_202      = h_53 - 1.0;

    h_203 = h_54;

    h_204 = h_55;

/* ' gradient */

    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));

    h_56       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_57       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_58       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' main_gradientcolor1 */
    h_131      = h_56 - 1.0;

    h_132 = h_57;

    h_133 = h_58;

    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));

    h_59      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_60      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_61      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' main_gradientcolor2 */
    h_134      = h_59 - 1.0;

    h_135 = h_60;

    h_136 = h_61;

/* ' main_gradientrichtung, values above 3 fall back to 0 */
    h_124      = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));

    // Only values above 3 are replaced by 0, so any direction that is not negative ends up in the
    // range 0 to 3.
    if (h_124 > 3) {
      h_124 = 0;
    }

    // The direction selects field direction + 1 of h_63, so direction 0 takes the first field and
    // direction 3 the fourth.
    h_62      = EbusStatic.substr(h_63,";", (int)(h_124 + 1));

    // h_138 keeps the clamped direction as a number alongside the text field in h_62.
    h_138      = (int)h_124;

/* ' gradient */

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));

    h_64      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_65      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_66      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' window_gradientcolor1 */
    h_140      = h_64 - 1.0;

    h_141 = h_65;

    h_142 = h_66;

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));

    h_67      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_68      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_69      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' window_gradientcolor2 */
    h_143      = h_67 - 1.0;

    h_144 = h_68;

    h_145 = h_69;

/* ' window_gradientrichtung, values above 3 fall back to 0 */
    h_124      = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));

    // The window gradient direction is clamped the same way. h_73 takes its field text and h_146
    // its number.
    if (h_124 > 3) {
      h_124 = 0;
    }

    h_73      = EbusStatic.substr(h_63,";", (int)(h_124 + 1));

    h_146      = (int)h_124;

/* ' text- und schriftarten */

/* ' pushbutton_textcolor */
    h_155      = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));

    h_77      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_78      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_79       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_205      = h_77 - 1.0;

    h_206 = h_78;

    h_207 = h_79;

/* ' checkbox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));

    h_80      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_81      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_82      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_208      = h_80 - 1.0;

    h_209 = h_81;

    h_210 = h_82;

/* ' radiobutton_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));

    h_83      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_84      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_85      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_211      = h_83 - 1.0;

    h_212  = h_84;

    h_213  = h_85;

/* ' feld_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));

    h_98       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_99       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_100       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_227      = h_98 - 1.0;

    h_228 = h_99;

    h_229 = h_100;

/* ' feld_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));

    h_101      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_102      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_103      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_230      = h_101 - 1.0;

    h_231  = h_102;

    h_232  = h_103;

/* ' combobox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));

    h_86      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_87      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_88      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_214      = h_86 - 1.0;

    h_215 = h_87;

    h_216 = h_88;

/* ' listbox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));

    h_89      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_90      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_91      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_217      = h_89 - 1.0;

    h_218 = h_90;

    h_219 = h_91;

/* ' text_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));

    h_104       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_105      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_106      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_233      = h_104 - 1.0;

    h_234  = h_105;

    h_235  = h_106;

/* ' disabled_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));

    h_92       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_93       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_94       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_220       = h_92 - 1.0;

    h_221  = h_93;

    h_222  = h_94;

/* ' disabled_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));

    h_95      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_96       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_97       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_223      = h_95 - 1.0;

    h_224  = h_96;

    h_225  = h_97;

    // The result is always 1, so failures show up only as a RemoteException.
    return (1);

  }

} /* Ebusconfig_2T */
