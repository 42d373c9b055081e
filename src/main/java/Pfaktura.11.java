/**
 * The boxing in getVar uses the deprecated Double constructor; this annotation silences those
 * warnings.
 */
@SuppressWarnings("deprecation")
public class Pfaktura extends EbusMain
{
  /**
   * Starts at 1 and keeps that value unless setExitCode is called.
   */
  public int exitcode=1;
  public Pfaktura mainprog;
  private Ebus    ebus;


  public int getExitCode() { return exitcode; }
  public void setExitCode(int code) { exitcode=code; }

  /**
   * Every numeric variable comes back boxed as a Double, including the long ones, so callers never
   * receive a Long. A long above 2^53 loses precision: 9007199254740993 comes back as
   * 9007199254740992.0. Array variables return the array itself, so changes made through it affect
   * the stored data. Unknown numbers return null.
   */
  public Object getVar(int varnr)
  {
    switch (varnr) {
      case 1: return new Double((double)h_1); 
      case 2: return h_2; 
      case 3: return h_3; 
      case 4: return h_4; 
      case 5: return h_5; 
      case 6: return h_6; 
      case 7: return h_7; 
      case 8: return new Double((double)h_8); 
      case 9: return new Double((double)h_9); 
      case 10: return new Double((double)h_10); 
      case 11: return h_11; 
      case 12: return new Double((double)h_12); 
      case 13: return new Double((double)h_13); 
      case 14: return h_14; 
      case 15: return h_15; 
      case 16: return h_16; 
      case 17: return h_17; 
      case 18: return h_18; 
      case 19: return h_19; 
      case 20: return h_20; 
      case 21: return h_21; 
      case 22: return h_22; 
      case 23: return h_23; 
      case 24: return h_24; 
      // The long cases from here on are widened to double on return and arrive in setVar as
      // Integer, so a value outside the int range cannot be set through setVar.
      case 25: return new Double((double)h_25); 
      case 26: return new Double((double)h_26); 
      case 27: return h_27; 
      case 28: return h_28; 
      case 29: return h_29; 
      case 30: return h_30; 
      case 31: return h_31; 
      case 32: return h_32; 
      case 33: return h_33; 
      case 34: return new Double((double)h_34); 
      case 35: return new Double((double)h_35); 
      case 36: return new Double((double)h_36); 
      case 37: return new Double((double)h_37); 
      case 38: return new Double((double)h_38); 
      case 39: return new Double((double)h_39); 
      case 40: return new Double((double)h_40); 
      case 41: return new Double((double)h_41); 
      case 42: return new Double((double)h_42); 
      case 43: return h_43; 
      // Cases 44, 53, 55, 67 to 73 read from mainprog instead of this instance and throw
      // NullPointerException when mainprog is null.
      case 44: return mainprog.h_44; 
      case 45: return new Double((double)h_45); 
      case 46: return new Double((double)h_46); 
      case 47: return h_47; 
      case 48: return h_48; 
      case 49: return h_49; 
      case 50: return h_50; 
      case 51: return h_51; 
      case 52: return h_52; 
      case 53: return mainprog.h_53; 
      case 54: return new Double((double)h_54); 
      case 55: return new Double((double)mainprog.h_55); 
      case 56: return new Double((double)h_56); 
      case 57: return new Double((double)h_57); 
      case 58: return new Double((double)h_58); 
      case 59: return new Double((double)h_59); 
      case 60: return new Double((double)h_60); 
      case 61: return new Double((double)h_61); 
      case 62: return h_62; 
      case 63: return h_63; 
      case 64: return h_64; 
      case 65: return h_65; 
      case 66: return h_66; 
      case 67: return new Double((double)mainprog.h_67); 
      case 68: return new Double((double)mainprog.h_68); 
      case 69: return new Double((double)mainprog.h_69); 
      case 70: return mainprog.h_70; 
      case 71: return new Double((double)mainprog.h_71); 
      case 72: return mainprog.h_72; 
      case 73: return mainprog.h_73; 
      case 74: return h_74; 
      case 75: return h_75; 
      case 76: return h_76; 
      case 77: return h_77; 
      case 78: return new Double((double)h_78); 
      case 79: return h_79; 
      case 80: return new Double((double)h_80); 
      case 81: return new Double((double)h_81); 
      case 82: return new Double((double)h_82); 
      case 83: return new Double((double)h_83); 
      case 84: return new Double((double)h_84); 
      case 85: return new Double((double)h_85); 
      case 86: return h_86; 
      case 87: return new Double((double)h_87); 
      case 88: return new Double((double)h_88); 
      case 89: return new Double((double)h_89); 
      case 90: return h_90; 
      case 91: return h_91; 
      case 92: return h_92; 
      case 93: return h_93; 
      case 94: return h_94; 
      case 95: return new Double((double)h_95); 
      case 96: return new Double((double)h_96); 
      case 97: return new Double((double)h_97); 
      case 98: return new Double((double)h_98); 
      case 99: return h_99; 
      case 100: return new Double((double)h_100); 
      case 101: return new Double((double)h_101); 
      case 102: return h_102; 
      case 103: return h_103; 
      case 104: return h_104; 
      case 105: return new Double((double)h_105); 
      case 106: return new Double((double)h_106); 
      case 107: return new Double((double)h_107); 
      case 108: return new Double((double)h_108); 
      case 109: return h_109; 
      case 110: return h_110; 
      case 111: return h_111; 
      case 112: return h_112; 
      case 113: return new Double((double)h_113); 
      case 114: return new Double((double)h_114); 
      case 115: return h_115; 
      case 116: return h_116; 
      case 117: return h_117; 
      case 118: return new Double((double)h_118); 
      case 119: return new Double((double)h_119); 
      case 120: return new Double((double)h_120); 
      case 121: return new Double((double)h_121); 
      case 122: return new Double((double)h_122); 
      default: return null;
    }
  }

  /**
   * No integer-array variable is defined, so every call returns without effect.
   */
  public void setIntArray(int varnr, int index, long value)
  {
    switch (varnr) {
      default: return;
    }
  }

  /**
   * Only variables 75 and 76 are writable here. The index must lie in 0 to 5000, otherwise
   * ArrayIndexOutOfBoundsException is thrown. Other numbers are ignored.
   */
  public void setDoubleArray(int varnr, int index, double value)
  {
    switch (varnr) {
      case 75: h_75[index] = value; return; 
      case 76: h_76[index] = value; return; 
      default: return;
    }
  }

  /**
   * Index -1 returns the whole array. Any other index returns a new two-element array with an
   * empty string in slot 0 and the element in slot 1, so callers read result[1]. An index outside
   * the array throws ArrayIndexOutOfBoundsException. Numbers -2 and -1 return varNames and
   * macroNames.
   */
  public String[] getStringArray(int varnr, int index)
  {
    switch (varnr) {
      case -2: return varNames; 
      case -1: return macroNames; 
      case 44: if (index == -1) return mainprog.h_44; else  {  String data[] = { "", mainprog.h_44[index] }; return data; } 
      case 70: if (index == -1) return mainprog.h_70; else  {  String data[] = { "", mainprog.h_70[index] }; return data; } 
      case 73: if (index == -1) return mainprog.h_73; else  {  String data[] = { "", mainprog.h_73[index] }; return data; } 
      case 74: if (index == -1) return h_74; else   {  String data[] = { "", h_74[index] }; return data; } 
      default: return null;
    }
  }

  /**
   * With index -1, values are copied from position 0 up to the shorter of the two lengths. For
   * example, 3 values into h_70 replace entries 0 to 2 and leave 3 to 100 unchanged, and 150
   * values keep only the first 101. Any other index stores only values[0], so values must hold at
   * least one element.
   */
  public void setStringArray(int varnr, String values[], int index)
  {
    switch (varnr) {
      case 44: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_44.length) mainprog.h_44[i] = values[i]; } else mainprog.h_44[index] = values[0]; return; } 
      case 70: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_70.length) mainprog.h_70[i] = values[i]; } else mainprog.h_70[index] = values[0]; return; } 
      case 73: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < mainprog.h_73.length) mainprog.h_73[i] = values[i]; } else mainprog.h_73[index] = values[0]; return; } 
      case 74: { if (index == -1) { for (int i=0; i<values.length; i++) if (i < h_74.length) h_74[i] = values[i]; } else h_74[index] = values[0]; return; } 
      default: return;
    }
  }

  /**
   * Returns null for any number other than 75 and 76, so callers must check before unboxing.
   */
  public Double getDoubleArray(int varnr, int index)
  {
    switch (varnr) {
      case 75: return new Double(h_75[index]); 
      case 76: return new Double(h_76[index]); 
      default: return null;
    }
  }

  /**
   * Callers must pass the boxed type each number expects. Double variables take a String that
   * ebus.__atodVal parses. Long variables take an Integer widened with longValue. String variables
   * take a String. A Long or Double passed where a String or Integer is expected throws
   * ClassCastException. Unknown numbers, and the array numbers 44, 70 and 73 to 76, fall to
   * default and are ignored.
   */
  public void setVar(int varnr, Object val)
  {
    switch (varnr) {
      // Numbers -1 and 0 write to ebus rather than to a field of this class, and every double case
      // also calls into ebus, so ebus must be set before setVar is used.
      case -1: ebus.seledit_wert = (String)val; break; 
      case 0: ebus.seledit_taste = (String)val; break; 
      case 1: h_1 = ebus.__atodVal((String)val); break; 
      case 2: h_2 = (String)val; break; 
      case 3: h_3 = (String)val; break; 
      case 4: h_4 = (String)val; break; 
      case 5: h_5 = (String)val; break; 
      case 6: h_6 = (String)val; break; 
      case 7: h_7 = (String)val; break; 
      case 8: h_8 = ebus.__atodVal((String)val); break; 
      case 9: h_9 = ebus.__atodVal((String)val); break; 
      case 10: h_10 = ebus.__atodVal((String)val); break; 
      case 11: h_11 = (String)val; break; 
      case 12: h_12 = ebus.__atodVal((String)val); break; 
      case 13: h_13 = ebus.__atodVal((String)val); break; 
      case 14: h_14 = (String)val; break; 
      case 15: h_15 = (String)val; break; 
      case 16: h_16 = (String)val; break; 
      case 17: h_17 = (String)val; break; 
      case 18: h_18 = (String)val; break; 
      case 19: h_19 = (String)val; break; 
      case 20: h_20 = (String)val; break; 
      case 21: h_21 = (String)val; break; 
      case 22: h_22 = (String)val; break; 
      case 23: h_23 = (String)val; break; 
      case 24: h_24 = (String)val; break; 
      case 25: h_25 = ebus.__atodVal((String)val); break; 
      case 26: h_26 = ebus.__atodVal((String)val); break; 
      case 27: h_27 = (String)val; break; 
      case 28: h_28 = (String)val; break; 
      case 29: h_29 = (String)val; break; 
      case 30: h_30 = (String)val; break; 
      case 31: h_31 = (String)val; break; 
      case 32: h_32 = (String)val; break; 
      case 33: h_33 = (String)val; break; 
      case 34: h_34 = ebus.__atodVal((String)val); break; 
      case 35: h_35 = ebus.__atodVal((String)val); break; 
      case 36: h_36 = ebus.__atodVal((String)val); break; 
      case 37: h_37 = ebus.__atodVal((String)val); break; 
      case 38: h_38 = ebus.__atodVal((String)val); break; 
      case 39: h_39 = ebus.__atodVal((String)val); break; 
      case 40: h_40 = ((Integer)val).longValue(); break; 
      case 41: h_41 = ((Integer)val).longValue(); break; 
      case 42: h_42 = ((Integer)val).longValue(); break; 
      case 43: h_43 = (String)val; break; 
      case 45: h_45 = ((Integer)val).longValue(); break; 
      case 46: h_46 = ebus.__atodVal((String)val); break; 
      case 47: h_47 = (String)val; break; 
      case 48: h_48 = (String)val; break; 
      case 49: h_49 = (String)val; break; 
      case 50: h_50 = (String)val; break; 
      case 51: h_51 = (String)val; break; 
      case 52: h_52 = (String)val; break; 
      // Variables 53, 55, 67 to 69, 71 and 72 are written on mainprog, not on this instance, so
      // mainprog must be non-null before these cases run.
      case 53: mainprog.h_53 = (String)val; break; 
      case 54: h_54 = ebus.__atodVal((String)val); break; 
      case 55: mainprog.h_55 = ((Integer)val).longValue(); break; 
      case 56: h_56 = ((Integer)val).longValue(); break; 
      case 57: h_57 = ((Integer)val).longValue(); break; 
      case 58: h_58 = ((Integer)val).longValue(); break; 
      case 59: h_59 = ((Integer)val).longValue(); break; 
      case 60: h_60 = ((Integer)val).longValue(); break; 
      case 61: h_61 = ebus.__atodVal((String)val); break; 
      case 62: h_62 = (String)val; break; 
      case 63: h_63 = (String)val; break; 
      case 64: h_64 = (String)val; break; 
      case 65: h_65 = (String)val; break; 
      case 66: h_66 = (String)val; break; 
      case 67: mainprog.h_67 = ebus.__atodVal((String)val); break; 
      case 68: mainprog.h_68 = ebus.__atodVal((String)val); break; 
      case 69: mainprog.h_69 = ((Integer)val).longValue(); break; 
      case 71: mainprog.h_71 = ((Integer)val).longValue(); break; 
      case 72: mainprog.h_72 = (String)val; break; 
      case 77: h_77 = (String)val; break; 
      case 78: h_78 = ((Integer)val).longValue(); break; 
      case 79: h_79 = (String)val; break; 
      case 80: h_80 = ((Integer)val).longValue(); break; 
      case 81: h_81 = ((Integer)val).longValue(); break; 
      case 82: h_82 = ebus.__atodVal((String)val); break; 
      case 83: h_83 = ebus.__atodVal((String)val); break; 
      case 84: h_84 = ((Integer)val).longValue(); break; 
      case 85: h_85 = ((Integer)val).longValue(); break; 
      case 86: h_86 = (String)val; break; 
      case 87: h_87 = ((Integer)val).longValue(); break; 
      case 88: h_88 = ((Integer)val).longValue(); break; 
      case 89: h_89 = ((Integer)val).longValue(); break; 
      case 90: h_90 = (String)val; break; 
      case 91: h_91 = (String)val; break; 
      case 92: h_92 = (String)val; break; 
      case 93: h_93 = (String)val; break; 
      case 94: h_94 = (String)val; break; 
      case 95: h_95 = ebus.__atodVal((String)val); break; 
      case 96: h_96 = ebus.__atodVal((String)val); break; 
      case 97: h_97 = ebus.__atodVal((String)val); break; 
      case 98: h_98 = ebus.__atodVal((String)val); break; 
      case 99: h_99 = (String)val; break; 
      case 100: h_100 = ebus.__atodVal((String)val); break; 
      case 101: h_101 = ((Integer)val).longValue(); break; 
      case 102: h_102 = (String)val; break; 
      case 103: h_103 = (String)val; break; 
      case 104: h_104 = (String)val; break; 
      case 105: h_105 = ebus.__atodVal((String)val); break; 
      case 106: h_106 = ((Integer)val).longValue(); break; 
      case 107: h_107 = ebus.__atodVal((String)val); break; 
      case 108: h_108 = ebus.__atodVal((String)val); break; 
      case 109: h_109 = (String)val; break; 
      case 110: h_110 = (String)val; break; 
      case 111: h_111 = (String)val; break; 
      case 112: h_112 = (String)val; break; 
      case 113: h_113 = ((Integer)val).longValue(); break; 
      case 114: h_114 = ebus.__atodVal((String)val); break; 
      case 115: h_115 = (String)val; break; 
      case 116: h_116 = (String)val; break; 
      case 117: h_117 = (String)val; break; 
      case 118: h_118 = ((Integer)val).longValue(); break; 
      case 119: h_119 = ebus.__atodVal((String)val); break; 
      case 120: h_120 = ebus.__atodVal((String)val); break; 
      case 121: h_121 = ebus.__atodVal((String)val); break; 
      case 122: h_122 = ((Integer)val).longValue(); break; 
      default: return;
    }
  }

  // Globale Programm-Variablen
  private int mainsize_y = 27;
  private int mainsize_x = 100;
  private int mainpos_x = -999;
  private int mainpos_y = -999;
  private int mainpixel_y = 0;
  private int mainpixel_x = 0;
  private int fontheight = 0;
  private String progIcon = "ebusjava.gif";
  private String iniFile = "";
  private int noConfig = 0;
  private int noIni = 0;
  private int noMaxi = 0;
  private int noMini = 0;
  private int noThick = 0;
  private boolean no_mainframe = false;
  private int p_maxIcons = 24;
  private int menue = 0;
  private String mainHeader = "";
  private String chainProg = "";
  private String m015_004;
  private String m015_005;
  private String m020_004;
  private String m020_005;
  private String m075_007;
  private String m075_008;
  // Variablen im Programm
  private double    h_1 = 0.0D;
  private String    h_2 = "";
  private String    h_3 = "";
  private String    h_4 = "";
  private String    h_5 = "";
  private String    h_6 = "";
  private String    h_7 = "";
  private double    h_8 = 0.0D;
  private double    h_9 = 0.0D;
  private double    h_10 = 0.0D;
  private String    h_11 = "";
  private double    h_12 = 0.0D;
  private double    h_13 = 0.0D;
  private String    h_14 = "";
  private String    h_15 = "";
  private String    h_16 = "";
  private String    h_17 = "";
  private String    h_18 = "";
  private String    h_19 = "";
  private String    h_20 = "";
  private String    h_21 = "";
  private String    h_22 = "";
  private String    h_23 = "";
  private String    h_24 = "";
  private double    h_25 = 0.0D;
  private double    h_26 = 0.0D;
  private String    h_27 = "";
  private String    h_28 = "";
  private String    h_29 = "";
  private String    h_30 = "";
  private String    h_31 = "";
  private String    h_32 = "";
  private String    h_33 = "";
  private double    h_34 = 0.0D;
  private double    h_35 = 0.0D;
  private double    h_36 = 0.0D;
  private double    h_37 = 0.0D;
  private double    h_38 = 0.0D;
  private double    h_39 = 0.0D;
  private long      h_40 = 0;
  private long      h_41 = 0;
  private long      h_42 = 0;
  private String    h_43 = "";
  /**
   * Read and written through mainprog by the accessors. It holds 1001 entries, so valid indexes
   * run from 0 to 1000.
   */
  public String[] h_44 = EbusStatic.dimString(1001); /* dim */
  private long      h_45 = 0;
  private double    h_46 = 0.0D;
  private String    h_47 = "";
  private String    h_48 = "";
  private String    h_49 = "";
  private String    h_50 = "";
  private String    h_51 = "";
  private String    h_52 = "";
  public String    h_53 = "";
  private double    h_54 = 0.0D;
  public long      h_55 = 0;
  private long      h_56 = 0;
  private long      h_57 = 0;
  private long      h_58 = 0;
  private long      h_59 = 0;
  private long      h_60 = 0;
  private double    h_61 = 0.0D;
  private String    h_62 = "";
  private String    h_63 = "";
  private String    h_64 = "";
  private String    h_65 = "";
  private String    h_66 = "";
  public double    h_67 = 0.0D;
  public double    h_68 = 0.0D;
  public long      h_69 = 0;
  /**
   * Reached through mainprog. It holds 101 entries, indexes 0 to 100.
   */
  public String[] h_70 = EbusStatic.dimString(101); /* dim */
  public long      h_71 = 0;
  public String    h_72 = "";
  /**
   * Reached through mainprog. It holds 101 entries, indexes 0 to 100.
   */
  public String[] h_73 = EbusStatic.dimString(101); /* dim */
  /**
   * Unlike 44, 70 and 73, this array is read on this instance, not through mainprog. It holds 5001
   * entries, indexes 0 to 5000.
   */
  private String[] h_74 = EbusStatic.dimString(5001); /* dim */
  /**
   * h_75 and h_76 both hold 5001 entries starting at 0.0, indexes 0 to 5000, the same bound as
   * h_74.
   */
  private double[]  h_75 = new double[5001]; /* dim */
  private double[]  h_76 = new double[5001]; /* dim */
  private String    h_77 = "";
  private long      h_78 = 0;
  private String    h_79 = "";
  private long      h_80 = 0;
  private long      h_81 = 0;
  private double    h_82 = 0.0D;
  private double    h_83 = 0.0D;
  private long      h_84 = 0;
  private long      h_85 = 0;
  private String    h_86 = "";
  private long      h_87 = 0;
  private long      h_88 = 0;
  private long      h_89 = 0;
  private String    h_90 = "";
  private String    h_91 = "";
  private String    h_92 = "";
  private String    h_93 = "";
  private String    h_94 = "";
  private double    h_95 = 0.0D;
  private double    h_96 = 0.0D;
  private double    h_97 = 0.0D;
  private double    h_98 = 0.0D;
  private String    h_99 = "";
  private double    h_100 = 0.0D;
  private long      h_101 = 0;
  private String    h_102 = "";
  private String    h_103 = "";
  private String    h_104 = "";
  private double    h_105 = 0.0D;
  private long      h_106 = 0;
  private double    h_107 = 0.0D;
  private double    h_108 = 0.0D;
  private String    h_109 = "";
  private String    h_110 = "";
  private String    h_111 = "";
  private String    h_112 = "";
  private long      h_113 = 0;
  private double    h_114 = 0.0D;
  private String    h_115 = "";
  private String    h_116 = "";
  private String    h_117 = "";
  private long      h_118 = 0;
  private double    h_119 = 0.0D;
  private double    h_120 = 0.0D;
  private double    h_121 = 0.0D;
  private long      h_122 = 0;
  
  private int[] source_mnr = { 0,5,10,15,20,75 };
}
