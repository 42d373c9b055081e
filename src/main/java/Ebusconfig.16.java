/**
 * Holds a fixed set of numbered variables, each read by number through getVar. The field suffix is
 * the number, and the field type decides whether the value comes back as a String, a Double or a
 * String[].
 */
public class Ebusconfig extends EbusProg
{
    /**
     * String variables start as empty strings, not null. Until one is assigned, getVar returns ""
     * for its number, which keeps it distinct from the null given for unknown numbers.
     */
    private String h_1 = "";
    private String h_2 = "";
    /**
     * Numeric variables rely on Java's default of 0.0, or 0 for long. getVar therefore returns a
     * Double of 0.0 for any numeric variable that has not been assigned.
     */
    private double h_3;
    private String h_4 = "";
    private String h_5 = "";
    private double h_6;
    private double h_7;
    private String h_8 = "";
    private String h_9 = "";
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
    private String h_24 = "";
    private String h_25 = "";
    private String h_26 = "";
    private String h_27 = "";
    private String h_28 = "";
    private String h_29 = "";
    private String h_30 = "";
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
    private String h_70 = "";
    private String h_71 = "";
    private String h_72 = "";
    private String h_73 = "";
    private String h_74 = "";
    private String h_75 = "";
    private String h_76 = "";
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
    private String h_108 = "";
    private String h_109 = "";
    private String h_110 = "";
    private String h_111 = "";
    private double h_112;
    private String h_113 = "";
    private String h_114 = "";
    private String h_115 = "";
    private String h_116 = "";
    private String h_117 = "";
    private String h_118 = "";
    private String h_119 = "";
    private String h_120 = "";
    /**
     * Long-typed variables are not returned as Long. getVar boxes them as Double like the double
     * fields, so callers only ever see Double for numeric numbers.
     */
    private long h_121;
    private double h_122;
    private double h_123;
    private long h_124;
    private String h_125 = "";
    private long h_126;
    private String h_127 = "";
    private long h_128;
    private long h_129;
    private double h_130;
    private double h_131;
    private double h_132;
    private double h_133;
    private double h_134;
    private double h_135;
    private double h_136;
    private long h_137;
    private long h_138;
    private long h_139;
    private double h_140;
    private double h_141;
    private double h_142;
    private double h_143;
    private double h_144;
    private double h_145;
    private long h_146;
    private long h_147;
    private long h_148;
    private long h_149;
    private String h_150 = "";
    private double h_151;
    private double h_152;
    private double h_153;
    private long h_154;
    private String h_155 = "";
    /**
     * These two are filled through EbusStatic.dimString with the arguments 301 and 302. They are
     * the only numbered variables that getVar returns as arrays (numbers 156 and 157).
     */
    private String[] h_156 = EbusStatic.dimString(301);
    private String[] h_157 = EbusStatic.dimString(302);
    private String h_158 = "";
    private String h_159 = "";
    private String h_160 = "";
    private long h_161;
    private long h_162;
    private String h_163 = "";
    private long h_164;
    private long h_165;
    private long h_166;
    private long h_167;
    private long h_168;
    private long h_169;
    private long h_170;
    private long h_171;
    private long h_172;
    private long h_173;
    private long h_174;
    private long h_175;
    private long h_176;
    private long h_177;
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

    // Returns the variable with the given number; numeric values are boxed as Double, unknown numbers give null
    public Object getVar(int varType)
    {
        // Each case number matches the suffix of the field it reads, so case n returns h_n. A new
        // numbered field needs its own case here. Without one, it reads as null, just like an
        // unknown number.
        switch(varType)
        {
            case 1: return h_1;

            case 2: return h_2;

            // new Double makes a fresh object on every call. Two results for the same number are
            // equal by equals() but not by ==, so callers must compare boxed values with equals()
            // or doubleValue().
            case 3: return new Double(h_3);

            case 4: return h_4;

            case 5: return h_5;

            case 6: return new Double(h_6);

            case 7: return new Double(h_7);

            case 8: return h_8;

            case 9: return h_9;

            case 10: return new Double(h_10);

            case 11: return h_11;

            case 12: return h_12;

            case 13: return h_13;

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

            case 25: return h_25;

            case 26: return h_26;

            case 27: return h_27;

            case 28: return h_28;

            case 29: return h_29;

            case 30: return h_30;

            case 31: return h_31;

            case 32: return h_32;

            case 33: return h_33;

            case 34: return h_34;

            case 35: return h_35;

            case 36: return h_36;

            case 37: return h_37;

            case 38: return h_38;

            case 39: return h_39;

            case 40: return h_40;

            case 41: return new Double(h_41);

            case 42: return new Double(h_42);

            case 43: return new Double(h_43);

            case 44: return new Double(h_44);

            case 45: return new Double(h_45);

            case 46: return new Double(h_46);

            case 47: return new Double(h_47);

            case 48: return new Double(h_48);

            case 49: return new Double(h_49);

            case 50: return new Double(h_50);

            case 51: return new Double(h_51);

            case 52: return new Double(h_52);

            case 53: return new Double(h_53);

            case 54: return new Double(h_54);

            case 55: return new Double(h_55);

            case 56: return new Double(h_56);

            case 57: return new Double(h_57);

            case 58: return new Double(h_58);

            case 59: return new Double(h_59);

            case 60: return new Double(h_60);

            case 61: return new Double(h_61);

            case 62: return h_62;

            case 63: return h_63;

            case 64: return new Double(h_64);

            case 65: return new Double(h_65);

            case 66: return new Double(h_66);

            case 67: return new Double(h_67);

            case 68: return new Double(h_68);

            case 69: return new Double(h_69);

            case 70: return h_70;

            case 71: return h_71;

            case 72: return h_72;

            case 73: return h_73;

            case 74: return h_74;

            case 75: return h_75;

            case 76: return h_76;

            case 77: return new Double(h_77);

            case 78: return new Double(h_78);

            case 79: return new Double(h_79);

            case 80: return new Double(h_80);

            case 81: return new Double(h_81);

            case 82: return new Double(h_82);

            case 83: return new Double(h_83);

            case 84: return new Double(h_84);

            case 85: return new Double(h_85);

            case 86: return new Double(h_86);

            case 87: return new Double(h_87);

            case 88: return new Double(h_88);

            case 89: return new Double(h_89);

            case 90: return new Double(h_90);

            case 91: return new Double(h_91);

            case 92: return new Double(h_92);

            case 93: return new Double(h_93);

            case 94: return new Double(h_94);

            case 95: return new Double(h_95);

            case 96: return new Double(h_96);

            case 97: return new Double(h_97);

            case 98: return new Double(h_98);

            case 99: return new Double(h_99);

            case 100: return new Double(h_100);

            case 101: return new Double(h_101);

            case 102: return new Double(h_102);

            case 103: return new Double(h_103);

            case 104: return new Double(h_104);

            case 105: return new Double(h_105);

            case 106: return new Double(h_106);

            case 107: return h_107;

            case 108: return h_108;

            case 109: return h_109;

            case 110: return h_110;

            case 111: return h_111;

            case 112: return new Double(h_112);

            case 113: return h_113;

            case 114: return h_114;

            case 115: return h_115;

            case 116: return h_116;

            case 117: return h_117;

            case 118: return h_118;

            case 119: return h_119;

            case 120: return h_120;

            // Long fields are widened to double before boxing. Above 2^53 this rounds:
            // 9007199254740993 comes back as 9007199254740992.0. The same holds for every other
            // long-backed number.
            case 121: return new Double(h_121);

            case 122: return new Double(h_122);

            case 123: return new Double(h_123);

            case 124: return new Double(h_124);

            case 125: return h_125;

            case 126: return new Double(h_126);

            case 127: return h_127;

            case 128: return new Double(h_128);

            case 129: return new Double(h_129);

            case 130: return new Double(h_130);

            case 131: return new Double(h_131);

            case 132: return new Double(h_132);

            case 133: return new Double(h_133);

            case 134: return new Double(h_134);

            case 135: return new Double(h_135);

            case 136: return new Double(h_136);

            case 137: return new Double(h_137);

            case 138: return new Double(h_138);

            case 139: return new Double(h_139);

            case 140: return new Double(h_140);

            case 141: return new Double(h_141);

            case 142: return new Double(h_142);

            case 143: return new Double(h_143);

            case 144: return new Double(h_144);

            case 145: return new Double(h_145);

            case 146: return new Double(h_146);

            case 147: return new Double(h_147);

            case 148: return new Double(h_148);

            case 149: return new Double(h_149);

            case 150: return h_150;

            case 151: return new Double(h_151);

            case 152: return new Double(h_152);

            case 153: return new Double(h_153);

            case 154: return new Double(h_154);

            case 155: return h_155;

            // The array field itself is returned, not a copy. A caller that writes into the
            // returned array changes this object's content, and later calls see the change. Number
            // 157 behaves the same way.
            case 156: return h_156;

            case 157: return h_157;

            case 158: return h_158;

            case 159: return h_159;

            case 160: return h_160;

            case 161: return new Double(h_161);

            case 162: return new Double(h_162);

            case 163: return h_163;

            case 164: return new Double(h_164);

            case 165: return new Double(h_165);

            case 166: return new Double(h_166);

            case 167: return new Double(h_167);

            case 168: return new Double(h_168);

            case 169: return new Double(h_169);

            case 170: return new Double(h_170);

            case 171: return new Double(h_171);

            case 172: return new Double(h_172);

            case 173: return new Double(h_173);

            case 174: return new Double(h_174);

            case 175: return new Double(h_175);

            case 176: return new Double(h_176);

            case 177: return new Double(h_177);

            case 178: return new Double(h_178);

            case 179: return new Double(h_179);

            case 180: return new Double(h_180);

            case 181: return new Double(h_181);

            case 182: return new Double(h_182);

            case 183: return new Double(h_183);

            case 184: return h_184;

            case 185: return h_185;

            case 186: return h_186;

            case 187: return new Double(h_187);

            case 188: return new Double(h_188);

            case 189: return new Double(h_189);

            case 190: return new Double(h_190);

            case 191: return new Double(h_191);

            case 192: return new Double(h_192);

            case 193: return new Double(h_193);

            case 194: return new Double(h_194);

            case 195: return new Double(h_195);

            case 196: return new Double(h_196);

            case 197: return new Double(h_197);

            case 198: return new Double(h_198);

            case 199: return new Double(h_199);

            case 200: return new Double(h_200);

            case 201: return new Double(h_201);

            case 202: return new Double(h_202);

            case 203: return new Double(h_203);

            case 204: return new Double(h_204);

            case 205: return new Double(h_205);

            case 206: return new Double(h_206);

            case 207: return new Double(h_207);

            case 208: return new Double(h_208);

            case 209: return new Double(h_209);

            case 210: return new Double(h_210);

            case 211: return new Double(h_211);

            case 212: return new Double(h_212);

            case 213: return new Double(h_213);

            case 214: return new Double(h_214);

            case 215: return new Double(h_215);

            case 216: return new Double(h_216);

            case 217: return new Double(h_217);

            case 218: return new Double(h_218);

            case 219: return new Double(h_219);

            case 220: return new Double(h_220);

            case 221: return new Double(h_221);

            case 222: return new Double(h_222);

            case 223: return new Double(h_223);

            case 224: return new Double(h_224);

            case 225: return new Double(h_225);

            case 226: return new Double(h_226);

            case 227: return new Double(h_227);

            case 228: return new Double(h_228);

            case 229: return new Double(h_229);

            case 230: return new Double(h_230);

            case 231: return new Double(h_231);

            case 232: return new Double(h_232);

            case 233: return new Double(h_233);

            case 234: return new Double(h_234);

            case 235: return h_235;

            case 236: return new Double(h_236);

            case 237: return h_237;

            case 238: return new Double(h_238);

            case 239: return new Double(h_239);

            case 240: return new Double(h_240);

            // Null is reserved for numbers that have no case. Callers can tell an unknown number
            // apart from a string variable only because string fields start as "" rather than
            // null.
            default: return null; 
        }
    }
}
