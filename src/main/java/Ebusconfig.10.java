public class Ebusconfig extends EbusProg {
    private int aktuelleEbusMask = 0;
    public EbusMask maske20 = null;
    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
	/**
	 * h_77 to h_106 hold ten red, green, blue triples. Each of __mac40 to __mac49 reads and writes
	 * one triple in that order, e.g. h_77, h_78 and h_79 in __mac40.
	 */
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
	private String h_109 = "";
	private String h_110 = "";
	private String h_113 = "";
	private String h_114 = "";
	private String h_115 = "";
	private String h_117 = "";
	private String h_125 = "";
	private long h_129;
	private double h_130;
	/**
	 * h_147 to h_149 are scratch copies of the triple being edited. They reach the stored fields
	 * only when the chooser returns a non-zero code.
	 */
	private long h_147;
	private long h_148;
	private long h_149;
	private String h_150 = "";
	private double h_151;
	private double h_152;
	private double h_153;
	private long h_154;
	private String h_155 = "";
	private String[] h_156 = EbusStatic.dimString(301);
	private String[] h_157 = EbusStatic.dimString(302);
	/**
	 * This list is passed with ebusmain.mnr to __get_source_mnr in __mac51.
	 */
	private int[] source_mnr = {0,1,5,10,11,15,16,20,25,30};
    
	// Checks that the colour value of the current field does not exceed 255
	private int __mac39 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		// Each case sets __line before a conditional continue, so continue re-enters the switch at
		// that case. Only a return leaves the loop.
		while (true)
			switch (__line ) {
			case 0:
				// h_130 takes e_fenr and selects which stored value is checked. Numbers outside 1
				// to 30 match no branch and the method returns 1.
				h_130 = ebusmain.e_fenr;
				// Fields come in groups, and each group runs the same macro its colour chooser
				// runs after a pick: 1-3 run 75, 4-6 run 76, 7-9 run 77, 10-12 run 78, 13-15 run
				// 79, 16-21 run 80, 22-27 run 81 and 28-30 run 82.
				if (h_130 == 1)
					{
					// __line is set to 1 before the test, so a value above 255 goes to the error
					// case without running the group macro.
					__line = 1;
					if  (h_77 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 2)
					{
					__line = 1;
					if  (h_78 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 3)
					{
					__line = 1;
					if  (h_79 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 4)
					{
					__line = 1;
					if  (h_80 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 5)
					{
					__line = 1;
					if  (h_81 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 6)
					{
					__line = 1;
					if  (h_82 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 7)
					{
					__line = 1;
					if  (h_83 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 8)
					{
					__line = 1;
					if  (h_84 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 9)
					{
					__line = 1;
					if  (h_85 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 10)
					{
					__line = 1;
					if  (h_86 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 11)
					{
					__line = 1;
					if  (h_87 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 12)
					{
					__line = 1;
					if  (h_88 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 13)
					{
					__line = 1;
					if  (h_89 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 14)
					{
					__line = 1;
					if  (h_90 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 15)
					{
					__line = 1;
					if  (h_91 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 16)
					{
					__line = 1;
					if  (h_92 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 17)
					{
					__line = 1;
					if  (h_93 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 18)
					{
					__line = 1;
					if  (h_94 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 19)
					{
					__line = 1;
					if  (h_151 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 20)
					{
					__line = 1;
					if  (h_152 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 21)
					{
					__line = 1;
					if  (h_153 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 22)
					{
					__line = 1;
					if  (h_98 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 23)
					{
					__line = 1;
					if  (h_99 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 24)
					{
					__line = 1;
					if  (h_100 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 25)
					{
					__line = 1;
					if  (h_101 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 26)
					{
					__line = 1;
					if  (h_102 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 27)
					{
					__line = 1;
					if  (h_103 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 28)
					{
					__line = 1;
					if  (h_104 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 29)
					{
					__line = 1;
					if  (h_105 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 30)
					{
					__line = 1;
					if  (h_106 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				// Reached when the value is in range or the field number is outside 1 to 30. With
				// gotoMaske just set to 0, case 9 returns 1.
				gotoMaske = 0;
				__line = 9;
				continue;
			case 9:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 1:
				int flag = 0;
				// In this class macro 69 is always called right after h_125 is set, so h_125 must
				// hold the text before each call.
				h_125 =  ebus.getString("Größter zulässiger Wert ist 255.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				// gotoMaske 1 together with fieldnr -999 makes case 14 return -1. An out-of-range
				// value therefore always ends the macro with -1 after the message.
				gotoMaske = 1 ;
				fieldnr = -999;
				__line = 14;
				continue;
			case 14:
				__line = 10;
				if (gotoMaske != 1)
					continue;
				return -1;
			case 10:
				return 1;
			default:
				return __ret;
			}
		}



	/**
	 * Opens the colour chooser on the triple h_77 to h_79 and stores the pick. __mac41 to __mac49
	 * follow the same flow for their own triple and macro.
	 */
	private int __mac40 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The cast truncates, so a stored 200.7 is offered to the chooser as 200.
				h_147 = (int)h_77;
				h_148 = (int)h_78;
				h_149 = (int)h_79;
				h_150 =  ebus.getString("Textfarbe Button");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				// Only a non-zero code replaces the scratch triple and leads to case 1.
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				// A code of 0 leaves h_77 to h_79 unchanged, skips __displayAll and macro 75, and
				// returns 1.
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_77 = h_147;
				h_78 = h_148;
				h_79 = h_149;
				// The triple is written back before __displayAll(0), so the redisplay sees the new
				// values.
				__displayAll(0);
				// This is the same macro __mac39 runs for fields 1 to 3.
				if (__macros(75 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac41 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_80;
				h_148 = (int)h_81;
				h_149 = (int)h_82;
				h_150 =  ebus.getString("Textfarbe Checkbox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_80 = h_147;
				h_81 = h_148;
				h_82 = h_149;
				__displayAll(0);
				if (__macros(76 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac42 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_83;
				h_148 = (int)h_84;
				h_149 = (int)h_85;
				h_150 =  ebus.getString("Textfarbe Radiobutton");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_83 = h_147;
				h_84 = h_148;
				h_85 = h_149;
				__displayAll(0);
				if (__macros(77 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac43 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_86;
				h_148 = (int)h_87;
				h_149 = (int)h_88;
				h_150 =  ebus.getString("Textfarbe Combobox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_86 = h_147;
				h_87 = h_148;
				h_88 = h_149;
				__displayAll(0);
				if (__macros(78 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac44 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_89;
				h_148 = (int)h_90;
				h_149 = (int)h_91;
				h_150 =  ebus.getString("Textfarbe Listbox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_89 = h_147;
				h_90 = h_148;
				h_91 = h_149;
				__displayAll(0);
				if (__macros(79 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac45 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_92;
				h_148 = (int)h_93;
				h_149 = (int)h_94;
				h_150 =  ebus.getString("Textfarbe gesperrte Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_92 = h_147;
				h_93 = h_148;
				h_94 = h_149;
				__displayAll(0);
				if (__macros(80 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac46 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// This runs macro 80, the same one __mac45 runs.
				h_147 = (int)h_95;
				h_148 = (int)h_96;
				h_149 = (int)h_97;
				h_150 =  ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_95 = h_147;
				h_96 = h_148;
				h_97 = h_149;
				__displayAll(0);
				if (__macros(80 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac47 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_98;
				h_148 = (int)h_99;
				h_149 = (int)h_100;
				h_150 =  ebus.getString("Textfarbe Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_98 = h_147;
				h_99 = h_148;
				h_100 = h_149;
				__displayAll(0);
				if (__macros(81 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac48 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// This runs macro 81, the same one __mac47 runs.
				h_147 = (int)h_101;
				h_148 = (int)h_102;
				h_149 = (int)h_103;
				h_150 =  ebus.getString("Hintergrundfarbe Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_101 = h_147;
				h_102 = h_148;
				h_103 = h_149;
				__displayAll(0);
				if (__macros(81 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac49 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_104;
				h_148 = (int)h_105;
				h_149 = (int)h_106;
				h_150 =  ebus.getString("Textfarbe Maskentexte");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_104 = h_147;
				h_105 = h_148;
				h_106 = h_149;
				__displayAll(0);
				if (__macros(82 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac50 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// h_109 is tested against the eb_check_n character through __vgl mode 1. A match
				// sets h_110 to that character, redisplays mask 7 field 3 and calls
				// enableField(0,3). No match calls enableField(1,3).
				if (ebusmain.__vgl(h_109 ,1 ,ebusmain.__chr(ebusmain.eb_check_n)))
					continue;
				// When maske20 is null the enable state is left alone and the method still returns
				// 1.
				if (maske20 != null)
		            maske20.enableField(1,3);
				return 1;
			case 1:
				h_110 = ebusmain.__chr(ebusmain.eb_check_n);
				__display(7,3,0);
				if (maske20 != null)
		            maske20.enableField(0,3);
				return 1;
			default:
				return __ret;
			}
		}



	// Jumps to mask 8, field 3 when called from source mask 25
	private int __mac51 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// h_154 works as a one-shot flag: only the value 1 triggers. It is cleared before
				// macro 83 runs, so a repeat call returns 1 until it is set to 1 again.
				if (!(h_154 == 1))
					continue;
				h_154 = 0;
				if (__macros(83 ,__startat ) == -1)
					return -1;
				__line = 2;
				// Only the result 25 reaches the jump in case 2. Every other result returns 1.
				if (!(ebusmain.__get_source_mnr(source_mnr ,ebusmain.mnr) != 25))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 2:
				gotoMaske = 1 ;
				masknr = 8;
				fieldnr = 3;
				__line = 5;
				// __masken(8, ...) is skipped when mask 8 is already current. Either way, case 5
				// returns -1 while gotoMaske is still 1.
				if (!(aktuelleEbusMask != masknr))
					continue;
				__line = 5;
				__masken(8,null ,1 ,0 ,-1);
				continue;
			case 5:
				__line = 1;
				if (gotoMaske != 1)
					continue;
				return -1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac52 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// h_155 only serves to test what the client returned for the file named in h_113.
				// When __vgl matches it against "", the missing-file message is shown and __kill
				// is never called.
				h_155 = ebusmain.__get_file_from_client(h_113 ,0);
				__line = 1;
				if (!(ebusmain.__vgl(h_155 ,1 ,"")))
					continue;
				h_125 =  ebus.getString("Die Log-Datei existiert nicht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				ebusmain.__kill(h_113);
				__line = 13;
				// ok1 is read right after __kill. A non-zero value is shown with e_errortext, and
				// the method returns 1 without clearing h_114.
				if (!(ebusmain.ok1 != 0))
					continue;
				h_125 = ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext;
				if (__macros(69 ,__startat ) == -1)
					return -1;
				gotoMaske = 0 ;
				__line = 8;
				continue;
			case 8:
				__line = 13;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 13:
				// h_114 is cleared and mask 8 field 3 redisplayed only after ok1 came back 0,
				// before the confirmation message.
				h_114 = "";
				__display(8,3,0);
				h_125 =  ebus.getString("Die Log-Datei wurde gelöscht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				__line = 18;
				continue;
			case 18:
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac53 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The column is set to the length of h_114, e.g. 12 for a 12-character text, or 0
				// after __mac52 has cleared it.
				ebusmain.__setcol((int) (long)h_114.length());
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac54 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// Only listbox change codes 3 to 6 act, and only entry 1 of h_156 is compared. A
				// match copies entry 1 of h_157 into h_117 and redisplays mask 9 field 2. __mac55
				// does the reverse, so the two fields follow each other.
				if (!(ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 &&  ebusmain.__vgl(h_115 ,1 ,h_156[1])))
					continue;
				h_117 = h_157[1];
				__display(9,2,0);
				return 1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac55 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// This mirrors __mac54. Entry 1 of h_157 in h_117 puts entry 1 of h_156 into
				// h_115, shown in mask 9 field 1.
				if (!(ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 &&  ebusmain.__vgl(h_117 ,1 ,h_157[1])))
					continue;
				h_115 = h_156[1];
				__display(9,1,0);
				return 1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac56 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The confirmation is shown after __reset_select with no check of its outcome.
				ebusmain.__reset_select();
				h_125 =  ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				return 1;
			default:
				return __ret;
			}
		}


	}
