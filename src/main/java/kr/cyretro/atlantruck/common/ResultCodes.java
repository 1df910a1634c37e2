/*
 * Holds named integer result codes as compile-time constants for other code to compare against or
 * return. Each name carries its own number: CODE_n equals n, and EXTRA_CODE_n also equals n. The
 * CODE_ series covers 0 to 157, 160 to 172, 180, 200 and 300 to 320. The EXTRA_CODE_ series holds
 * 1 to 5, 11 and 99, and each of those values also belongs to a CODE_ constant. Declarations are
 * interleaved rather than sorted, so look a value up by name, not by its position in the file.
 */
package kr.cyretro.atlantruck.common;

/**
 * Every member is a static final int initialised with a literal, so each is a constant expression
 * that javac copies into every class that reads it. Changing a value here does not reach callers
 * that are already compiled until they are rebuilt as well.
 */
public class ResultCodes {
    /**
     * Name and value move together: CODE_26 is 26, so the number at a call site can be read
     * straight from the name. Any new constant should keep that pairing so the rest of the table
     * still reads the same way.
     */
    public static final int CODE_26 = 26;
    public static final int CODE_78 = 78;
    public static final int CODE_130 = 130;
    public static final int CODE_309 = 309;
    public static final int CODE_27 = 27;
    public static final int CODE_79 = 79;
    public static final int CODE_131 = 131;
    public static final int CODE_310 = 310;
    public static final int CODE_28 = 28;
    public static final int CODE_80 = 80;
    public static final int CODE_132 = 132;
    public static final int CODE_311 = 311;
    public static final int CODE_29 = 29;
    public static final int CODE_81 = 81;
    public static final int CODE_133 = 133;
    public static final int CODE_312 = 312;
    public static final int CODE_30 = 30;
    public static final int CODE_82 = 82;
    public static final int CODE_134 = 134;
    public static final int CODE_313 = 313;
    public static final int CODE_31 = 31;
    public static final int CODE_83 = 83;
    public static final int CODE_135 = 135;
    public static final int CODE_314 = 314;
    public static final int CODE_32 = 32;
    public static final int CODE_84 = 84;
    public static final int CODE_136 = 136;
    public static final int CODE_315 = 315;
    public static final int CODE_33 = 33;
    public static final int CODE_85 = 85;
    public static final int CODE_137 = 137;
    public static final int CODE_316 = 316;
    public static final int CODE_34 = 34;
    public static final int CODE_86 = 86;
    public static final int CODE_138 = 138;
    public static final int CODE_317 = 317;
    public static final int CODE_35 = 35;
    public static final int CODE_87 = 87;
    public static final int CODE_139 = 139;
    public static final int CODE_318 = 318;
    public static final int CODE_36 = 36;
    public static final int CODE_88 = 88;
    public static final int CODE_140 = 140;
    public static final int CODE_319 = 319;
    public static final int CODE_37 = 37;
    public static final int CODE_89 = 89;
    public static final int CODE_141 = 141;
    public static final int CODE_320 = 320;
    public static final int CODE_38 = 38;
    public static final int CODE_90 = 90;
    public static final int CODE_142 = 142;
    /**
     * EXTRA_CODE_11 equals CODE_11, so an int comparison cannot tell which of the two names
     * produced the value. A switch that lists both as case labels fails to compile as a duplicate
     * label.
     */
    public static final int EXTRA_CODE_11 = 11;
    public static final int CODE_39 = 39;
    public static final int CODE_91 = 91;
    public static final int CODE_143 = 143;
    /**
     * EXTRA_CODE_1 to EXTRA_CODE_5 repeat the values of CODE_1 to CODE_5, so the same
     * duplicate-label rule applies to them in any switch.
     */
    public static final int EXTRA_CODE_1 = 1;
    public static final int CODE_40 = 40;
    public static final int CODE_92 = 92;
    public static final int CODE_144 = 144;
    public static final int EXTRA_CODE_2 = 2;
    public static final int CODE_41 = 41;
    public static final int CODE_93 = 93;
    public static final int CODE_145 = 145;
    public static final int EXTRA_CODE_3 = 3;
    public static final int CODE_42 = 42;
    public static final int CODE_94 = 94;
    public static final int CODE_146 = 146;
    public static final int EXTRA_CODE_4 = 4;
    public static final int CODE_43 = 43;
    public static final int CODE_95 = 95;
    public static final int CODE_147 = 147;
    public static final int EXTRA_CODE_5 = 5;
    public static final int CODE_44 = 44;
    public static final int CODE_96 = 96;
    public static final int CODE_148 = 148;
    /**
     * EXTRA_CODE_99 equals CODE_99 and stands far apart from the 1 to 11 range that the other
     * EXTRA_CODE_ values occupy.
     */
    public static final int EXTRA_CODE_99 = 99;
    public static final int CODE_45 = 45;
    public static final int CODE_97 = 97;
    public static final int CODE_149 = 149;
    public static final int CODE_46 = 46;
    public static final int CODE_98 = 98;
    public static final int CODE_150 = 150;
    public static final int CODE_47 = 47;
    public static final int CODE_99 = 99;
    public static final int CODE_151 = 151;
    public static final int CODE_48 = 48;
    public static final int CODE_100 = 100;
    public static final int CODE_152 = 152;
    public static final int CODE_49 = 49;
    public static final int CODE_101 = 101;
    public static final int CODE_153 = 153;
    public static final int CODE_50 = 50;
    public static final int CODE_102 = 102;
    public static final int CODE_154 = 154;
    public static final int CODE_51 = 51;
    public static final int CODE_103 = 103;
    public static final int CODE_155 = 155;
    /**
     * CODE_0 is the lowest value here and no constant is negative, so a negative int matches none
     * of these names.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_52 = 52;
    public static final int CODE_104 = 104;
    public static final int CODE_156 = 156;
    public static final int CODE_1 = 1;
    public static final int CODE_53 = 53;
    public static final int CODE_105 = 105;
    public static final int CODE_157 = 157;
    public static final int CODE_2 = 2;
    public static final int CODE_54 = 54;
    public static final int CODE_106 = 106;
    /**
     * The CODE_ run jumps from 157 to 160: there is no CODE_158 or CODE_159, so a value of 158
     * matches no name in this class.
     */
    public static final int CODE_160 = 160;
    public static final int CODE_3 = 3;
    public static final int CODE_55 = 55;
    public static final int CODE_107 = 107;
    public static final int CODE_161 = 161;
    public static final int CODE_4 = 4;
    public static final int CODE_56 = 56;
    public static final int CODE_108 = 108;
    public static final int CODE_162 = 162;
    public static final int CODE_5 = 5;
    public static final int CODE_57 = 57;
    public static final int CODE_109 = 109;
    public static final int CODE_163 = 163;
    public static final int CODE_6 = 6;
    public static final int CODE_58 = 58;
    public static final int CODE_110 = 110;
    public static final int CODE_164 = 164;
    public static final int CODE_7 = 7;
    public static final int CODE_59 = 59;
    public static final int CODE_111 = 111;
    public static final int CODE_165 = 165;
    public static final int CODE_8 = 8;
    public static final int CODE_60 = 60;
    public static final int CODE_112 = 112;
    public static final int CODE_166 = 166;
    public static final int CODE_9 = 9;
    public static final int CODE_61 = 61;
    public static final int CODE_113 = 113;
    public static final int CODE_167 = 167;
    public static final int CODE_10 = 10;
    public static final int CODE_62 = 62;
    public static final int CODE_114 = 114;
    public static final int CODE_168 = 168;
    public static final int CODE_11 = 11;
    public static final int CODE_63 = 63;
    public static final int CODE_115 = 115;
    public static final int CODE_169 = 169;
    public static final int CODE_12 = 12;
    public static final int CODE_64 = 64;
    public static final int CODE_116 = 116;
    public static final int CODE_170 = 170;
    public static final int CODE_13 = 13;
    public static final int CODE_65 = 65;
    public static final int CODE_117 = 117;
    public static final int CODE_171 = 171;
    public static final int CODE_14 = 14;
    public static final int CODE_66 = 66;
    public static final int CODE_118 = 118;
    public static final int CODE_172 = 172;
    public static final int CODE_15 = 15;
    public static final int CODE_67 = 67;
    public static final int CODE_119 = 119;
    /**
     * Above 172 only sparse values are named: 180 and 200 stand alone before the consecutive block
     * that begins at 300.
     */
    public static final int CODE_180 = 180;
    public static final int CODE_16 = 16;
    public static final int CODE_68 = 68;
    public static final int CODE_120 = 120;
    public static final int CODE_200 = 200;
    public static final int CODE_17 = 17;
    public static final int CODE_69 = 69;
    public static final int CODE_121 = 121;
    /**
     * CODE_300 opens a consecutive run that continues to CODE_308 at the end of the class and
     * resumes with CODE_309 to CODE_320 near the top.
     */
    public static final int CODE_300 = 300;
    public static final int CODE_18 = 18;
    public static final int CODE_70 = 70;
    public static final int CODE_122 = 122;
    public static final int CODE_301 = 301;
    public static final int CODE_19 = 19;
    public static final int CODE_71 = 71;
    public static final int CODE_123 = 123;
    public static final int CODE_302 = 302;
    public static final int CODE_20 = 20;
    public static final int CODE_72 = 72;
    public static final int CODE_124 = 124;
    public static final int CODE_303 = 303;
    public static final int CODE_21 = 21;
    public static final int CODE_73 = 73;
    public static final int CODE_125 = 125;
    public static final int CODE_304 = 304;
    public static final int CODE_22 = 22;
    public static final int CODE_74 = 74;
    public static final int CODE_126 = 126;
    public static final int CODE_305 = 305;
    public static final int CODE_23 = 23;
    public static final int CODE_75 = 75;
    public static final int CODE_127 = 127;
    public static final int CODE_306 = 306;
    public static final int CODE_24 = 24;
    public static final int CODE_76 = 76;
    public static final int CODE_128 = 128;
    public static final int CODE_307 = 307;
    public static final int CODE_25 = 25;
    public static final int CODE_77 = 77;
    public static final int CODE_129 = 129;
    /**
     * CODE_308 is the last declaration but not the largest value; CODE_320 near the top is the
     * maximum, so 321 is the next unused value in that run.
     */
    public static final int CODE_308 = 308;
}
