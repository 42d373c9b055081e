/**
 * Screen 15: holds the values of 48 mask lines and pushes them to maske15.
 */
public class Ebusconfig extends EbusProg 
{

	public EbusMask maske15 = null;

	/**
	 * Slot i caches what line i last showed, as a Double or a String depending on its case in
	 * __display15. Slot 0 stays unused, so 49 slots cover lines 1 to 48.
	 */
	private Object old_value15[] = new Object[49];

	private String m015_016, m015_201, m015_202, m015_203, m015_204,
	               m015_205, m015_206, m015_207, m015_208, m015_209;

	private double h_41, h_42, h_43, h_44, h_45,
	               h_46, h_47, h_48, h_49, h_50;
	private double h_51, h_52, h_53, h_54, h_55,
	               h_56, h_57, h_58, h_59, h_60;
	private double h_61;
	private String h_62 = "";
	private double h_64, h_65, h_66, h_67, h_68,
	               h_69;
	private String h_70 = "", h_71 = "", h_72 = "", h_73 = "", h_74 = "",
	               h_75 = "", h_76 = "";

	/**
	 * Displays line fromLine, or all 48 lines when fromLine <= 0, and returns null. With flag 1 it
	 * instead returns the cached value of the first line handled. Example: __display15(5, 1)
	 * stores h_45 in slot 5 and returns it as a Double.
	 */
	private Object __display15(int fromLine, int flag) {

		// Without a mask nothing is cached or shown.
		if (maske15 == null)
			return null;

		int Start = 1, End = 48;

		// a line <= 0 means: display all lines
		if (fromLine <= 0) {
			ebusmain.displayAll = 0;
		} else
			Start = End = fromLine;

	// A fromLine above 48 reaches the default case, which shows an empty string on that line.
	for (int i = Start; i <= End; i++) {

// flag 1: only read the value of the line; flag 2: skip lines whose value is unchanged

  switch (i) {
	 // With flag 2 the slot must already hold a Double from an earlier call, since it is cast and
	 // compared. A NaN value never equals itself, so such a line is shown every time.
	 case 1:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_41)){
				old_value15[i] = new Double(h_41);
			} else {
				// continue skips the display step below the switch; break reaches it.
				continue;
			} break;
	 case 2:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_42)){
				old_value15[i] = new Double(h_42);
			} else {
				continue;
			} break;
	 case 3:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_43)){
				old_value15[i] = new Double(h_43);
			} else {
				continue;
			} break;
	 case 4:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_44)){
				old_value15[i] = new Double(h_44);
			} else {
				continue;
			} break;
	 case 5:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_45)){
				old_value15[i] = new Double(h_45);
			} else {
				continue;
			} break;
	 case 6:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_46)){
				old_value15[i] = new Double(h_46);
			} else {
				continue;
			} break;
	 case 7:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_47)){
				old_value15[i] = new Double(h_47);
			} else {
				continue;
			} break;
	 case 8:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_48)){
				old_value15[i] = new Double(h_48);
			} else {
				continue;
			} break;
	 case 9:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_49)){
				old_value15[i] = new Double(h_49);
			} else {
				continue;
			} break;
	 case 10:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_50)){
				old_value15[i] = new Double(h_50);
			} else {
				continue;
			} break;
	 case 11:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_51)){
				old_value15[i] = new Double(h_51);
			} else {
				continue;
			} break;
	 case 12:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_52)){
				old_value15[i] = new Double(h_52);
			} else {
				continue;
			} break;
	 case 13:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_53)){
				old_value15[i] = new Double(h_53);
			} else {
				continue;
			} break;
	 case 14:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_54)){
				old_value15[i] = new Double(h_54);
			} else {
				continue;
			} break;
	 case 15:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_55)){
				old_value15[i] = new Double(h_55);
			} else {
				continue;
			} break;
	 // String lines compare with equals, so for flag 2 the slot must already hold a String.
	 case 16:if (!(flag == 2) || (!(((String)old_value15[i]).equals(m015_016 )))){
				old_value15[i] = m015_016;
			} else {
				continue;
			} break;
	 case 17:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_56))){
				old_value15[i] = new Double(h_56);
			} else {
				continue;
			} break;
	 case 18:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_57))){
				old_value15[i] = new Double(h_57);
			} else {
				continue;
			} break;
	 case 19:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_58))){
				old_value15[i] = new Double(h_58);
			} else {
				continue;
			} break;
	 case 20:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_59))){
				old_value15[i] = new Double(h_59);
			} else {
				continue;
			} break;
	 case 21:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_60))){
				old_value15[i] = new Double(h_60);
			} else {
				continue;
			} break;
	 case 22:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_61))){
				old_value15[i] = new Double(h_61);
			} else {
				continue;
			} break;
	 case 23:if (!(flag == 2) || (!(((String )old_value15[i]).equals(h_62 )))){
				old_value15[i] = h_62;
			} else {
				continue;
			} break;
	 // Line 24 takes h_64; there is no field h_63.
	 case 24:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_64))){
				old_value15[i] = new Double(h_64);
			} else {
				continue;
			} break;
	 case 25:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_65))){
				old_value15[i] = new Double(h_65);
			} else {
				continue;
			} break;
	 case 26:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_66))){
				old_value15[i] = new Double(h_66);
			} else {
				continue;
			} break;
	 case 27:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_67))){
				old_value15[i] = new Double(h_67);
			} else {
				continue;
			} break;
	 case 28:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_68))){
				old_value15[i] = new Double(h_68);
			} else {
				continue;
			} break;
	 case 29:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_69))){
				old_value15[i] = new Double(h_69);
			} else {
				continue;
			} break;
	 case 30:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_70 ))){
				old_value15[i] = h_70;
			} else {
				continue;
			} break;
	 case 31:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_71 ))){
				old_value15[i] = h_71;
			} else {
				continue;
			} break;
	 case 32:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_72 ))){
				old_value15[i] = h_72;
			} else {
				continue;
			} break;
	 // Lines 33 to 35 show the same fields as lines 30 to 32.
	 case 33:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_70))){
				old_value15[i] = h_70;
			} else {
				continue;
			} break;
	 case 34:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_71))){
				old_value15[i] = h_71;
			} else {
				continue;
			} break;
	 case 35:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_72))){
				old_value15[i] = h_72;
			} else {
				continue;
			} break;
	 case 36:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_73))){
				old_value15[i] = h_73;
			} else {
				continue;
			} break;
	 case 37:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_201))){
				old_value15[i] = m015_201;
			} else {
				continue;
			} break;
	 case 38:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_202))){
				old_value15[i] = m015_202;
			} else {
				continue;
			} break;
	 case 39:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_203))){
				old_value15[i] = m015_203;
			} else {
				continue;
			} break;
	 case 40:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_204))){
				old_value15[i] = m015_204;
			} else {
				continue;
			} break;
	 case 41:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_205))){
				old_value15[i] = m015_205;
			} else {
				continue;
			} break;
	 case 42:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_206))){
				old_value15[i] = m015_206;
			} else {
				continue;
			} break;
	 case 43:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_207))){
				old_value15[i] = m015_207;
			} else {
				continue;
			} break;
	 case 44:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_208))){
				old_value15[i] = m015_208;
			} else {
				continue;
			} break;
	 case 45:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_209))){
				old_value15[i] = m015_209;
			} else {
				continue;
			} break;
	 case 46:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_74))){
				old_value15[i] = h_74;
			} else {
				continue;
			} break;
	 case 47:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_75))){
				old_value15[i] = h_75;
			} else {
				continue;
			} break;
	 case 48:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_76))){
				old_value15[i] = h_76;
			} else {
				continue;
			} break;
	 // Returns at once, so no later line in the range is handled.
	 default: maske15.display(i, ""); return null;
  }

 if (i > 0 && i < 49) {
 
  // The slot was updated above before returning, so a following flag 2 call compares against this
  // value.
  if (flag == 1)  // read only: return the value instead of displaying it
	 return old_value15[i];

  maske15.display(i, old_value15[i]);

 }

	} // for
	return null;
	} // done __display15()

} // eof
