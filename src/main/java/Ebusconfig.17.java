/**
 * Holds a fixed set of indexed values. Callers reach them only by number: setVar(N, ...) writes
 * field h_N, and getStringArray(N, ...) reads the two array fields. A field's number is the only
 * link to its callers, so changing a case number or a field's type breaks every caller that uses
 * that index.
 */
public class Ebusconfig extends EbusProg
{

/**
 * The Java type that value must have depends on the field type behind index. String fields take a
 * String. Double fields take a String, which ebus.__atodVal converts. Long fields take an Integer,
 * which is widened. A value of the wrong type throws ClassCastException before any field changes.
 */
public void setVar(int index, Object value)
{
  // An index with no case is ignored without any error. This covers 156 and 157, everything above
  // 240, and every negative index except -1. A typo in an index therefore loses the value
  // silently.
  switch( index )
  {
    case 0:
    {
      // Indices 0 and -1 are the only cases that write to ebus rather than to this object. -1 is
      // the only negative index setVar accepts.
      ebus.seledit_taste = (String) value;
      break;
    }
    case -1:
    {
      ebus.seledit_wert = (String) value;
      break;
    }
    case 1:
    {
      // String cases store the reference exactly as passed. A null value passes the cast and
      // replaces the initial "" with null.
      h_1 = (String) value;
      break;
    }
    case 2:
    {
      h_2 = (String) value;
      break;
    }
    case 3:
    {
      // The value is converted here, at set time, so the field only ever holds the result of
      // __atodVal. Passing an already numeric object instead of a String throws
      // ClassCastException.
      h_3 = ebus.__atodVal( (String) value );
      break;
    }
    case 4:
    {
      h_4 = (String) value;
      break;
    }
    case 5:
    {
      h_5 = (String) value;
      break;
    }
    case 6:
    {
      h_6 = ebus.__atodVal( (String) value );
      break;
    }
    case 7:
    {
      h_7 = ebus.__atodVal( (String) value );
      break;
    }
    case 8:
    {
      h_8 = (String) value;
      break;
    }
    case 9:
    {
      h_9 = (String) value;
      break;
    }
    case 10:
    {
      h_10 = ebus.__atodVal( (String) value );
      break;
    }
    case 11:
    {
      h_11 = (String) value;
      break;
    }
    case 12:
    {
      h_12 = (String) value;
      break;
    }
    case 13:
    {
      h_13 = (String) value;
      break;
    }
    case 14:
    {
      h_14 = (String) value;
      break;
    }
    case 15:
    {
      h_15 = (String) value;
      break;
    }
    case 16:
    {
      h_16 = (String) value;
      break;
    }
    case 17:
    {
      h_17 = (String) value;
      break;
    }
    case 18:
    {
      h_18 = (String) value;
      break;
    }
    case 19:
    {
      h_19 = (String) value;
      break;
    }
    case 20:
    {
      h_20 = (String) value;
      break;
    }
    case 21:
    {
      h_21 = (String) value;
      break;
    }
    case 22:
    {
      h_22 = (String) value;
      break;
    }
    case 23:
    {
      h_23 = (String) value;
      break;
    }
    case 24:
    {
      h_24 = (String) value;
      break;
    }
    case 25:
    {
      h_25 = (String) value;
      break;
    }
    case 26:
    {
      h_26 = (String) value;
      break;
    }
    case 27:
    {
      h_27 = (String) value;
      break;
    }
    case 28:
    {
      h_28 = (String) value;
      break;
    }
    case 29:
    {
      h_29 = (String) value;
      break;
    }
    case 30:
    {
      h_30 = (String) value;
      break;
    }
    case 31:
    {
      h_31 = (String) value;
      break;
    }
    case 32:
    {
      h_32 = (String) value;
      break;
    }
    case 33:
    {
      h_33 = (String) value;
      break;
    }
    case 34:
    {
      h_34 = (String) value;
      break;
    }
    case 35:
    {
      h_35 = (String) value;
      break;
    }
    case 36:
    {
      h_36 = (String) value;
      break;
    }
    case 37:
    {
      h_37 = (String) value;
      break;
    }
    case 38:
    {
      h_38 = (String) value;
      break;
    }
    case 39:
    {
      h_39 = (String) value;
      break;
    }
    case 40:
    {
      h_40 = (String) value;
      break;
    }
    case 41:
    {
      h_41 = ebus.__atodVal( (String) value );
      break;
    }
    case 42:
    {
      h_42 = ebus.__atodVal( (String) value );
      break;
    }
    case 43:
    {
      h_43 = ebus.__atodVal( (String) value );
      break;
    }
    case 44:
    {
      h_44 = ebus.__atodVal( (String) value );
      break;
    }
    case 45:
    {
      h_45 = ebus.__atodVal( (String) value );
      break;
    }
    case 46:
    {
      h_46 = ebus.__atodVal( (String) value );
      break;
    }
    case 47:
    {
      h_47 = ebus.__atodVal( (String) value );
      break;
    }
    case 48:
    {
      h_48 = ebus.__atodVal( (String) value );
      break;
    }
    case 49:
    {
      h_49 = ebus.__atodVal( (String) value );
      break;
    }
    case 50:
    {
      h_50 = ebus.__atodVal( (String) value );
      break;
    }
    case 51:
    {
      h_51 = ebus.__atodVal( (String) value );
      break;
    }
    case 52:
    {
      h_52 = ebus.__atodVal( (String) value );
      break;
    }
    case 53:
    {
      h_53 = ebus.__atodVal( (String) value );
      break;
    }
    case 54:
    {
      h_54 = ebus.__atodVal( (String) value );
      break;
    }
    case 55:
    {
      h_55 = ebus.__atodVal( (String) value );
      break;
    }
    case 56:
    {
      h_56 = ebus.__atodVal( (String) value );
      break;
    }
    case 57:
    {
      h_57 = ebus.__atodVal( (String) value );
      break;
    }
    case 58:
    {
      h_58 = ebus.__atodVal( (String) value );
      break;
    }
    case 59:
    {
      h_59 = ebus.__atodVal( (String) value );
      break;
    }
    case 60:
    {
      h_60 = ebus.__atodVal( (String) value );
      break;
    }
    case 61:
    {
      h_61 = ebus.__atodVal( (String) value );
      break;
    }
    case 62:
    {
      h_62 = (String) value;
      break;
    }
    case 63:
    {
      h_63 = (String) value;
      break;
    }
    case 64:
    {
      h_64 = ebus.__atodVal( (String) value );
      break;
    }
    case 65:
    {
      h_65 = ebus.__atodVal( (String) value );
      break;
    }
    case 66:
    {
      h_66 = ebus.__atodVal( (String) value );
      break;
    }
    case 67:
    {
      h_67 = ebus.__atodVal( (String) value );
      break;
    }
    case 68:
    {
      h_68 = ebus.__atodVal( (String) value );
      break;
    }
    case 69:
    {
      h_69 = ebus.__atodVal( (String) value );
      break;
    }
    case 70:
    {
      h_70 = (String) value;
      break;
    }
    case 71:
    {
      h_71 = (String) value;
      break;
    }
    case 72:
    {
      h_72 = (String) value;
      break;
    }
    case 73:
    {
      h_73 = (String) value;
      break;
    }
    case 74:
    {
      h_74 = (String) value;
      break;
    }
    case 75:
    {
      h_75 = (String) value;
      break;
    }
    case 76:
    {
      h_76 = (String) value;
      break;
    }
    case 77:
    {
      h_77 = ebus.__atodVal( (String) value );
      break;
    }
    case 78:
    {
      h_78 = ebus.__atodVal( (String) value );
      break;
    }
    case 79:
    {
      h_79 = ebus.__atodVal( (String) value );
      break;
    }
    case 80:
    {
      h_80 = ebus.__atodVal( (String) value );
      break;
    }
    case 81:
    {
      h_81 = ebus.__atodVal( (String) value );
      break;
    }
    case 82:
    {
      h_82 = ebus.__atodVal( (String) value );
      break;
    }
    case 83:
    {
      h_83 = ebus.__atodVal( (String) value );
      break;
    }
    case 84:
    {
      h_84 = ebus.__atodVal( (String) value );
      break;
    }
    case 85:
    {
      h_85 = ebus.__atodVal( (String) value );
      break;
    }
    case 86:
    {
      h_86 = ebus.__atodVal( (String) value );
      break;
    }
    case 87:
    {
      h_87 = ebus.__atodVal( (String) value );
      break;
    }
    case 88:
    {
      h_88 = ebus.__atodVal( (String) value );
      break;
    }
    case 89:
    {
      h_89 = ebus.__atodVal( (String) value );
      break;
    }
    case 90:
    {
      h_90 = ebus.__atodVal( (String) value );
      break;
    }
    case 91:
    {
      h_91 = ebus.__atodVal( (String) value );
      break;
    }
    case 92:
    {
      h_92 = ebus.__atodVal( (String) value );
      break;
    }
    case 93:
    {
      h_93 = ebus.__atodVal( (String) value );
      break;
    }
    case 94:
    {
      h_94 = ebus.__atodVal( (String) value );
      break;
    }
    case 95:
    {
      h_95 = ebus.__atodVal( (String) value );
      break;
    }
    case 96:
    {
      h_96 = ebus.__atodVal( (String) value );
      break;
    }
    case 97:
    {
      h_97 = ebus.__atodVal( (String) value );
      break;
    }
    case 98:
    {
      h_98 = ebus.__atodVal( (String) value );
      break;
    }
    case 99:
    {
      h_99 = ebus.__atodVal( (String) value );
      break;
    }
    case 100:
    {
      h_100 = ebus.__atodVal( (String) value );
      break;
    }
    case 101:
    {
      h_101 = ebus.__atodVal( (String) value );
      break;
    }
    case 102:
    {
      h_102 = ebus.__atodVal( (String) value );
      break;
    }
    case 103:
    {
      h_103 = ebus.__atodVal( (String) value );
      break;
    }
    case 104:
    {
      h_104 = ebus.__atodVal( (String) value );
      break;
    }
    case 105:
    {
      h_105 = ebus.__atodVal( (String) value );
      break;
    }
    case 106:
    {
      h_106 = ebus.__atodVal( (String) value );
      break;
    }
    case 107:
    {
      h_107 = (String) value;
      break;
    }
    case 108:
    {
      h_108 = (String) value;
      break;
    }
    case 109:
    {
      h_109 = (String) value;
      break;
    }
    case 110:
    {
      h_110 = (String) value;
      break;
    }
    case 111:
    {
      h_111 = (String) value;
      break;
    }
    case 112:
    {
      h_112 = ebus.__atodVal( (String) value );
      break;
    }
    case 113:
    {
      h_113 = (String) value;
      break;
    }
    case 114:
    {
      h_114 = (String) value;
      break;
    }
    case 115:
    {
      h_115 = (String) value;
      break;
    }
    case 116:
    {
      h_116 = (String) value;
      break;
    }
    case 117:
    {
      h_117 = (String) value;
      break;
    }
    case 118:
    {
      h_118 = (String) value;
      break;
    }
    case 119:
    {
      h_119 = (String) value;
      break;
    }
    case 120:
    {
      h_120 = (String) value;
      break;
    }
    case 121:
    {
      // Long fields accept only an Integer. A Long or any other Number throws ClassCastException.
      // A null throws NullPointerException when longValue() is called. For example, setVar(121,
      // Integer.valueOf(7)) stores 7L. Because the source is an int, values outside the int range
      // cannot be set through this path.
      h_121 = ((Integer) value).longValue();
      break;
    }
    case 122:
    {
      h_122 = ebus.__atodVal( (String) value );
      break;
    }
    case 123:
    {
      h_123 = ebus.__atodVal( (String) value );
      break;
    }
    case 124:
    {
      h_124 = ((Integer) value).longValue();
      break;
    }
    case 125:
    {
      h_125 = (String) value;
      break;
    }
    case 126:
    {
      h_126 = ((Integer) value).longValue();
      break;
    }
    case 127:
    {
      h_127 = (String) value;
      break;
    }
    case 128:
    {
      h_128 = ((Integer) value).longValue();
      break;
    }
    case 129:
    {
      h_129 = ((Integer) value).longValue();
      break;
    }
    case 130:
    {
      h_130 = ebus.__atodVal( (String) value );
      break;
    }
    case 131:
    {
      h_131 = ebus.__atodVal( (String) value );
      break;
    }
    case 132:
    {
      h_132 = ebus.__atodVal( (String) value );
      break;
    }
    case 133:
    {
      h_133 = ebus.__atodVal( (String) value );
      break;
    }
    case 134:
    {
      h_134 = ebus.__atodVal( (String) value );
      break;
    }
    case 135:
    {
      h_135 = ebus.__atodVal( (String) value );
      break;
    }
    case 136:
    {
      h_136 = ebus.__atodVal( (String) value );
      break;
    }
    case 137:
    {
      h_137 = ((Integer) value).longValue();
      break;
    }
    case 138:
    {
      h_138 = ((Integer) value).longValue();
      break;
    }
    case 139:
    {
      h_139 = ((Integer) value).longValue();
      break;
    }
    case 140:
    {
      h_140 = ebus.__atodVal( (String) value );
      break;
    }
    case 141:
    {
      h_141 = ebus.__atodVal( (String) value );
      break;
    }
    case 142:
    {
      h_142 = ebus.__atodVal( (String) value );
      break;
    }
    case 143:
    {
      h_143 = ebus.__atodVal( (String) value );
      break;
    }
    case 144:
    {
      h_144 = ebus.__atodVal( (String) value );
      break;
    }
    case 145:
    {
      h_145 = ebus.__atodVal( (String) value );
      break;
    }
    case 146:
    {
      h_146 = ((Integer) value).longValue();
      break;
    }
    case 147:
    {
      h_147 = ((Integer) value).longValue();
      break;
    }
    case 148:
    {
      h_148 = ((Integer) value).longValue();
      break;
    }
    case 149:
    {
      h_149 = ((Integer) value).longValue();
      break;
    }
    case 150:
    {
      h_150 = (String) value;
      break;
    }
    case 151:
    {
      h_151 = ebus.__atodVal( (String) value );
      break;
    }
    case 152:
    {
      h_152 = ebus.__atodVal( (String) value );
      break;
    }
    case 153:
    {
      h_153 = ebus.__atodVal( (String) value );
      break;
    }
    case 154:
    {
      h_154 = ((Integer) value).longValue();
      break;
    }
    case 155:
    {
      h_155 = (String) value;
      break;
    }
    case 158:
    {
      h_158 = (String) value;
      break;
    }
    case 159:
    {
      h_159 = (String) value;
      break;
    }
    case 160:
    {
      h_160 = (String) value;
      break;
    }
    case 161:
    {
      h_161 = ((Integer) value).longValue();
      break;
    }
    case 162:
    {
      h_162 = ((Integer) value).longValue();
      break;
    }
    case 163:
    {
      h_163 = (String) value;
      break;
    }
    case 164:
    {
      h_164 = ((Integer) value).longValue();
      break;
    }
    case 165:
    {
      h_165 = ((Integer) value).longValue();
      break;
    }
    case 166:
    {
      h_166 = ((Integer) value).longValue();
      break;
    }
    case 167:
    {
      h_167 = ((Integer) value).longValue();
      break;
    }
    case 168:
    {
      h_168 = ((Integer) value).longValue();
      break;
    }
    case 169:
    {
      h_169 = ((Integer) value).longValue();
      break;
    }
    case 170:
    {
      h_170 = ((Integer) value).longValue();
      break;
    }
    case 171:
    {
      h_171 = ((Integer) value).longValue();
      break;
    }
    case 172:
    {
      h_172 = ((Integer) value).longValue();
      break;
    }
    case 173:
    {
      h_173 = ((Integer) value).longValue();
      break;
    }
    case 174:
    {
      h_174 = ((Integer) value).longValue();
      break;
    }
    case 175:
    {
      h_175 = ((Integer) value).longValue();
      break;
    }
    case 176:
    {
      h_176 = ((Integer) value).longValue();
      break;
    }
    case 177:
    {
      h_177 = ((Integer) value).longValue();
      break;
    }
    case 178:
    {
      h_178 = ((Integer) value).longValue();
      break;
    }
    case 179:
    {
      h_179 = ((Integer) value).longValue();
      break;
    }
    case 180:
    {
      h_180 = ((Integer) value).longValue();
      break;
    }
    case 181:
    {
      h_181 = ((Integer) value).longValue();
      break;
    }
    case 182:
    {
      h_182 = ebus.__atodVal( (String) value );
      break;
    }
    case 183:
    {
      h_183 = ebus.__atodVal( (String) value );
      break;
    }
    case 184:
    {
      h_184 = (String) value;
      break;
    }
    case 185:
    {
      h_185 = (String) value;
      break;
    }
    case 186:
    {
      h_186 = (String) value;
      break;
    }
    case 187:
    {
      h_187 = ebus.__atodVal( (String) value );
      break;
    }
    case 188:
    {
      h_188 = ((Integer) value).longValue();
      break;
    }
    case 189:
    {
      h_189 = ebus.__atodVal( (String) value );
      break;
    }
    case 190:
    {
      h_190 = ebus.__atodVal( (String) value );
      break;
    }
    case 191:
    {
      h_191 = ebus.__atodVal( (String) value );
      break;
    }
    case 192:
    {
      h_192 = ebus.__atodVal( (String) value );
      break;
    }
    case 193:
    {
      h_193 = ebus.__atodVal( (String) value );
      break;
    }
    case 194:
    {
      h_194 = ebus.__atodVal( (String) value );
      break;
    }
    case 195:
    {
      h_195 = ebus.__atodVal( (String) value );
      break;
    }
    case 196:
    {
      h_196 = ebus.__atodVal( (String) value );
      break;
    }
    case 197:
    {
      h_197 = ebus.__atodVal( (String) value );
      break;
    }
    case 198:
    {
      h_198 = ebus.__atodVal( (String) value );
      break;
    }
    case 199:
    {
      h_199 = ebus.__atodVal( (String) value );
      break;
    }
    case 200:
    {
      h_200 = ebus.__atodVal( (String) value );
      break;
    }
    case 201:
    {
      h_201 = ebus.__atodVal( (String) value );
      break;
    }
    case 202:
    {
      h_202 = ebus.__atodVal( (String) value );
      break;
    }
    case 203:
    {
      h_203 = ebus.__atodVal( (String) value );
      break;
    }
    case 204:
    {
      h_204 = ebus.__atodVal( (String) value );
      break;
    }
    case 205:
    {
      h_205 = ebus.__atodVal( (String) value );
      break;
    }
    case 206:
    {
      h_206 = ebus.__atodVal( (String) value );
      break;
    }
    case 207:
    {
      h_207 = ebus.__atodVal( (String) value );
      break;
    }
    case 208:
    {
      h_208 = ebus.__atodVal( (String) value );
      break;
    }
    case 209:
    {
      h_209 = ebus.__atodVal( (String) value );
      break;
    }
    case 210:
    {
      h_210 = ebus.__atodVal( (String) value );
      break;
    }
    case 211:
    {
      h_211 = ebus.__atodVal( (String) value );
      break;
    }
    case 212:
    {
      h_212 = ebus.__atodVal( (String) value );
      break;
    }
    case 213:
    {
      h_213 = ebus.__atodVal( (String) value );
      break;
    }
    case 214:
    {
      h_214 = ebus.__atodVal( (String) value );
      break;
    }
    case 215:
    {
      h_215 = ebus.__atodVal( (String) value );
      break;
    }
    case 216:
    {
      h_216 = ebus.__atodVal( (String) value );
      break;
    }
    case 217:
    {
      h_217 = ebus.__atodVal( (String) value );
      break;
    }
    case 218:
    {
      h_218 = ebus.__atodVal( (String) value );
      break;
    }
    case 219:
    {
      h_219 = ebus.__atodVal( (String) value );
      break;
    }
    case 220:
    {
      h_220 = ebus.__atodVal( (String) value );
      break;
    }
    case 221:
    {
      h_221 = ebus.__atodVal( (String) value );
      break;
    }
    case 222:
    {
      h_222 = ebus.__atodVal( (String) value );
      break;
    }
    case 223:
    {
      h_223 = ebus.__atodVal( (String) value );
      break;
    }
    case 224:
    {
      h_224 = ebus.__atodVal( (String) value );
      break;
    }
    case 225:
    {
      h_225 = ebus.__atodVal( (String) value );
      break;
    }
    case 226:
    {
      h_226 = ebus.__atodVal( (String) value );
      break;
    }
    case 227:
    {
      h_227 = ebus.__atodVal( (String) value );
      break;
    }
    case 228:
    {
      h_228 = ebus.__atodVal( (String) value );
      break;
    }
    case 229:
    {
      h_229 = ebus.__atodVal( (String) value );
      break;
    }
    case 230:
    {
      h_230 = ebus.__atodVal( (String) value );
      break;
    }
    case 231:
    {
      h_231 = ebus.__atodVal( (String) value );
      break;
    }
    case 232:
    {
      h_232 = ebus.__atodVal( (String) value );
      break;
    }
    case 233:
    {
      h_233 = ebus.__atodVal( (String) value );
      break;
    }
    case 234:
    {
      h_234 = ebus.__atodVal( (String) value );
      break;
    }
    case 235:
    {
      h_235 = (String) value;
      break;
    }
    case 236:
    {
      h_236 = ((Integer) value).longValue();
      break;
    }
    case 237:
    {
      h_237 = (String) value;
      break;
    }
    case 238:
    {
      h_238 = ((Integer) value).longValue();
      break;
    }
    case 239:
    {
      h_239 = ((Integer) value).longValue();
      break;
    }
    case 240:
    {
      h_240 = ((Integer) value).longValue();
      break;
    }
  }
}

/**
 * String fields start as "" so that any read before the first setVar sees an empty string, not
 * null. They can only become null through setVar.
 */
private String h_1 = "";
private String h_2 = "";
/**
 * Double and long fields start at 0 until setVar assigns them. A read cannot tell "never set" from
 * "set to zero".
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
 * These two arrays have no case in setVar. They can only be read, or modified in place, through
 * getStringArray with index 156 or 157.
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
private double h_220;
private double h_221;
private double h_222;
private double h_223;
private double h_224;
private double h_225;
private double h_226;
private double h_227;
private double h_228;
private double h_229;
private double h_230;
private double h_231;
private double h_232;
private double h_233;
private double h_234;
private String h_235 = "";
private long h_236;
private String h_237 = "";
private long h_238;
private long h_239;
private long h_240;
private int[] source_mnr = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};

public int getExitCode()
{
  return exitcode;
}

public void setExitCode(int exitcode)
{
  this.exitcode = exitcode;
}

/**
 * Returns one of the string arrays, chosen by index. A count of -1 returns the whole array. Any
 * other count returns a single element of it. Indices -1 and -2 ignore count.
 */
public String[] getStringArray(int index, int count)
{
  switch( index )
  {
    case -1:
    {
      // Indices -1 and -2 return the inherited macroNames and varNames references themselves,
      // without copying.
      return macroNames;
    }
    case -2:
    {
      return varNames;
    }
    case 156:
    {
      // With count -1 the field itself is returned, not a copy. Anything the caller writes into
      // the result changes h_156 directly.
      if( count == -1 )
        return h_156;
      else
        return new String[]
        {
          "", h_156[count]
        };
    }
    case 157:
    {
      // Same contract as index 156. With count -1 the live h_157 array is returned. Any other
      // count returns {"", h_157[count]}, with the same bounds rule.
      if( count == -1 )
        return h_157;
      else
        return new String[]
        {
          "", h_157[count]
        };
    }
  }
  // Every index not listed above returns null, including all indices that setVar accepts. Callers
  // must check for null before using the result.
  return null;
}

public Double getDoubleArray(int index, int count)
{
  switch( index )
  {
  }
  return null;
}

}
