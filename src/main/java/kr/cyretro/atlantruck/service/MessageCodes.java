/*
 * Defines only int constants in two families, CODE_ and VALUE_, with no methods or state. The
 * CODE_ values fall in three bands, 19–36, 101–111 and 905–940. None of them equals any VALUE_
 * value, so every CODE_ constant can share one switch. VALUE_ numbers repeat across groups, so
 * constants from different VALUE_ runs cannot both be case labels in one switch.
 */
package kr.cyretro.atlantruck.service;

public class MessageCodes {

    /**
     * The first band skips 21, 28 and 30, so a range check such as CODE_A <= c && c <= CODE_O also
     * admits numbers that have no name here.
     */
    public static final int CODE_A = 19;
    public static final int CODE_B = 20;
    public static final int CODE_C = 22;
    public static final int CODE_D = 23;
    public static final int CODE_E = 24;
    public static final int CODE_F = 25;
    public static final int CODE_G = 26;
    public static final int CODE_H = 27;
    public static final int CODE_I = 29;
    public static final int CODE_J = 31;
    public static final int CODE_K = 32;
    public static final int CODE_L = 33;
    public static final int CODE_M = 34;
    public static final int CODE_N = 35;
    public static final int CODE_O = 36;
    /**
     * CODE_P to CODE_Z are consecutive, 101 to 111, so c - CODE_P gives a zero-based index from 0
     * to 10 for this run.
     */
    public static final int CODE_P = 101;
    public static final int CODE_Q = 102;
    public static final int CODE_R = 103;
    public static final int CODE_S = 104;
    public static final int CODE_T = 105;
    public static final int CODE_U = 106;
    public static final int CODE_V = 107;
    public static final int CODE_W = 108;
    public static final int CODE_X = 109;
    public static final int CODE_Y = 110;
    public static final int CODE_Z = 111;
    /**
     * The last band comes in runs 905–908, 910–912, 920–925, 930–931 and 940.
     */
    public static final int CODE_A0 = 905;
    public static final int CODE_B0 = 906;
    public static final int CODE_C0 = 907;
    public static final int CODE_D0 = 908;
    public static final int CODE_E0 = 910;
    public static final int CODE_F0 = 911;
    public static final int CODE_G0 = 912;
    public static final int CODE_H0 = 920;
    public static final int CODE_I0 = 921;
    public static final int CODE_J0 = 922;
    public static final int CODE_K0 = 923;
    public static final int CODE_L0 = 924;
    public static final int CODE_M0 = 925;
    public static final int CODE_N0 = 930;
    public static final int CODE_O0 = 931;
    public static final int CODE_P0 = 940;

    /**
     * VALUE_A, VALUE_I and VALUE_L are all 0, and VALUE_B to VALUE_F (10–14) equal VALUE_V to
     * VALUE_Z. A value read back therefore cannot tell which of those names produced it.
     */
    public static final int VALUE_A = 0;
    public static final int VALUE_B = 10;
    public static final int VALUE_C = 11;
    public static final int VALUE_D = 12;
    public static final int VALUE_E = 13;
    public static final int VALUE_F = 14;
    public static final int VALUE_G = 15;
    public static final int VALUE_H = 16;
    public static final int VALUE_I = 0;
    public static final int VALUE_J = 1;
    public static final int VALUE_K = 2;
    /**
     * VALUE_L to VALUE_Z cover 0 to 14, but VALUE_R is 7 and VALUE_S is 6, so name order and
     * numeric order differ at that pair.
     */
    public static final int VALUE_L = 0;
    public static final int VALUE_M = 1;
    public static final int VALUE_N = 2;
    public static final int VALUE_O = 3;
    public static final int VALUE_P = 4;
    public static final int VALUE_Q = 5;
    public static final int VALUE_R = 7;
    public static final int VALUE_S = 6;
    public static final int VALUE_T = 8;
    public static final int VALUE_U = 9;
    public static final int VALUE_V = 10;
    public static final int VALUE_W = 11;
    public static final int VALUE_X = 12;
    public static final int VALUE_Y = 13;
    public static final int VALUE_Z = 14;
    /**
     * From VALUE_A0 the values run in hundreds: 112–115, 202–208, 302–308, 500, 600–601 and
     * 900–904.
     */
    public static final int VALUE_A0 = 112;
    public static final int VALUE_B0 = 113;
    public static final int VALUE_C0 = 114;
    public static final int VALUE_D0 = 115;
    public static final int VALUE_E0 = 202;
    public static final int VALUE_F0 = 203;
    public static final int VALUE_G0 = 204;
    public static final int VALUE_H0 = 205;
    public static final int VALUE_I0 = 206;
    public static final int VALUE_J0 = 207;
    public static final int VALUE_K0 = 208;
    public static final int VALUE_L0 = 302;
    public static final int VALUE_M0 = 303;
    public static final int VALUE_N0 = 304;
    public static final int VALUE_O0 = 305;
    public static final int VALUE_P0 = 306;
    public static final int VALUE_Q0 = 307;
    public static final int VALUE_R0 = 308;
    public static final int VALUE_S0 = 500;
    public static final int VALUE_T0 = 600;
    public static final int VALUE_U0 = 601;
    public static final int VALUE_V0 = 900;
    public static final int VALUE_W0 = 901;
    public static final int VALUE_X0 = 902;
    public static final int VALUE_Y0 = 903;
    public static final int VALUE_Z0 = 904;
}
