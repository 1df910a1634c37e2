/*
 * Holds only compile-time constants: letter-grouped ints, ten booleans that are all true, and one
 * version string, with no methods or state. Each is a static final field with a constant
 * initializer, so javac copies the value into every class that reads it. A change here therefore
 * reaches a caller only when that caller is recompiled. Several suffix columns across the groups
 * form counters or runs of single bits, as traced below.
 */
package kr.cyretro.atlantruck.service;

public class ProtocolConstants {
    /**
     * Names here may share a number: CODE_A and CODE_Q are both 512, and VALUE_A0 and VALUE_A3 are
     * both 8. Using two such names as case labels in one switch would not compile.
     */
    public static final int CODE_A = 512;
    public static final int VALUE_A0 = 8;
    public static final int VALUE_A1 = 5;
    public static final int VALUE_A2 = 7;
    /**
     * The _3 members run from VALUE_A3 = 8 (1 << 3) to VALUE_Z3 = 268435456 (1 << 28), each double
     * the previous group's. Any of them can be OR-ed into one int and tested back with &:
     * (VALUE_B3 | VALUE_D3) & VALUE_D3 is 64, not 0.
     */
    public static final int VALUE_A3 = 8;
    public static final int VALUE_A4 = 0;
    /**
     * The _5 member doubles over the first three groups, 128, 256 and 512, while VALUE_D5 = 192 is
     * 128 + 64, with two bits set.
     */
    public static final int VALUE_A5 = 128;
    public static final int CODE_B = 5;
    /**
     * The _0 column counts up by one from VALUE_A0 = 8 to VALUE_I0 = 16, restarts at VALUE_J0 = 0
     * and climbs again to VALUE_Z0 = 16.
     */
    public static final int VALUE_B0 = 9;
    public static final int VALUE_B1 = 7;
    /**
     * The _2 column rises by exactly one per group, from VALUE_A2 = 7 through VALUE_Z2 = 32.
     */
    public static final int VALUE_B2 = 8;
    public static final int VALUE_B3 = 16;
    /**
     * 1553 recurs as VALUE_B4, VALUE_F4, VALUE_S_4, VALUE_W_4 and VALUE_X_4, and 273 appears as
     * both VALUE_D4 and VALUE_E4. A number seen at run time therefore cannot be mapped back to a
     * single name.
     */
    public static final int VALUE_B4 = 1553;
    public static final int VALUE_B5 = 256;
    public static final int CODE_C = 2000;
    public static final int VALUE_C0 = 10;
    public static final int VALUE_C1 = 0;
    public static final int VALUE_C2 = 9;
    public static final int VALUE_C3 = 32;
    public static final int VALUE_C4 = 0;
    public static final int VALUE_C5 = 512;
    public static final int CODE_D = 1000;
    public static final int VALUE_D0 = 11;
    public static final int VALUE_D1 = 1;
    public static final int VALUE_D2 = 10;
    public static final int VALUE_D3 = 64;
    public static final int VALUE_D4 = 273;
    public static final int VALUE_D5 = 192;
    public static final int CODE_E = 6;
    public static final int VALUE_E0 = 12;
    public static final int VALUE_E1 = 2;
    public static final int VALUE_E2 = 11;
    public static final int VALUE_E3 = 128;
    public static final int VALUE_E4 = 273;
    /**
     * VALUE_E5 (-65536, 0xFFFF0000) and VALUE_F5 (65535, 0x0000FFFF) are bitwise complements
     * covering all 32 bits. For 0x12345678, & VALUE_E5 gives 0x12340000 and & VALUE_F5 gives
     * 0x5678.
     */
    public static final int VALUE_E5 = -65536;
    public static final int CODE_F = 50;
    public static final int VALUE_F0 = 13;
    public static final int VALUE_F1 = 1;
    public static final int VALUE_F2 = 12;
    public static final int VALUE_F3 = 256;
    public static final int VALUE_F4 = 1553;
    public static final int VALUE_F5 = 65535;
    /**
     * From CODE_G the CODE_ members run 0, 1, 2, 4, 8 and keep doubling to CODE_Z = 262144 (1 <<
     * 18). CODE_G adds no bit when OR-ed in, and x & CODE_G is 0 for every x.
     */
    public static final int CODE_G = 0;
    public static final int VALUE_G0 = 14;
    public static final int VALUE_G1 = 2;
    public static final int VALUE_G2 = 13;
    public static final int VALUE_G3 = 512;
    /**
     * From VALUE_G4 the _4 column counts 0 to 7 (G4 to N4), then 0 to 6 (O4 to U4), then 0 to 4
     * (V4 to Z4).
     */
    public static final int VALUE_G4 = 0;
    public static final int VALUE_G5 = 6;
    public static final int CODE_H = 1;
    public static final int VALUE_H0 = 15;
    public static final int VALUE_H1 = 3;
    public static final int VALUE_H2 = 14;
    public static final int VALUE_H3 = 1024;
    public static final int VALUE_H4 = 1;
    public static final int VALUE_H5 = 48;
    public static final int CODE_I = 2;
    public static final int VALUE_I0 = 16;
    public static final int VALUE_I1 = 4;
    public static final int VALUE_I2 = 15;
    public static final int VALUE_I3 = 2048;
    public static final int VALUE_I4 = 2;
    public static final int VALUE_I5 = 1;
    public static final int CODE_J = 4;
    public static final int VALUE_J0 = 0;
    public static final int VALUE_J1 = 5;
    public static final int VALUE_J2 = 16;
    public static final int VALUE_J3 = 4096;
    public static final int VALUE_J4 = 3;
    public static final int VALUE_J5 = 2;
    public static final int CODE_K = 8;
    public static final int VALUE_K0 = 1;
    public static final int VALUE_K1 = 6;
    public static final int VALUE_K2 = 17;
    public static final int VALUE_K3 = 8192;
    public static final int VALUE_K4 = 4;
    public static final int VALUE_K5 = 3;
    public static final int CODE_L = 16;
    public static final int VALUE_L0 = 2;
    public static final int VALUE_L1 = 1;
    public static final int VALUE_L2 = 18;
    public static final int VALUE_L3 = 16384;
    public static final int VALUE_L4 = 5;
    public static final int VALUE_L5 = 4;
    public static final int CODE_M = 32;
    public static final int VALUE_M0 = 3;
    public static final int VALUE_M1 = 2;
    public static final int VALUE_M2 = 19;
    public static final int VALUE_M3 = 32768;
    public static final int VALUE_M4 = 6;
    public static final int VALUE_M5 = 20;
    public static final int CODE_N = 64;
    public static final int VALUE_N0 = 4;
    public static final int VALUE_N1 = 3;
    public static final int VALUE_N2 = 20;
    public static final int VALUE_N3 = 65536;
    public static final int VALUE_N4 = 7;
    public static final int VALUE_N5 = 40;
    public static final int CODE_O = 128;
    public static final int VALUE_O0 = 5;
    public static final int VALUE_O1 = 4;
    public static final int VALUE_O2 = 21;
    public static final int VALUE_O3 = 131072;
    public static final int VALUE_O4 = 0;
    public static final int VALUE_O5 = 30;
    public static final int CODE_P = 256;
    public static final int VALUE_P0 = 6;
    public static final int VALUE_P1 = 5;
    public static final int VALUE_P2 = 22;
    public static final int VALUE_P3 = 262144;
    public static final int VALUE_P4 = 1;
    public static final int VALUE_P5 = 60;
    public static final int CODE_Q = 512;
    public static final int VALUE_Q0 = 7;
    public static final int VALUE_Q1 = 20;
    public static final int VALUE_Q2 = 23;
    public static final int VALUE_Q3 = 524288;
    public static final int VALUE_Q4 = 2;
    public static final int VALUE_Q5 = 40;
    public static final int CODE_R = 1024;
    public static final int VALUE_R0 = 8;
    public static final int VALUE_R1 = 43200;
    public static final int VALUE_R2 = 24;
    public static final int VALUE_R3 = 1048576;
    public static final int VALUE_R4 = 3;
    public static final int VALUE_R5 = 70;
    public static final int CODE_S = 2048;
    public static final int VALUE_S0 = 9;
    public static final int VALUE_S1 = 2;
    public static final int VALUE_S2 = 25;
    public static final int VALUE_S3 = 2097152;
    public static final int VALUE_S4 = 4;
    public static final int VALUE_S5 = 15;
    public static final int CODE_T = 4096;
    public static final int VALUE_T0 = 10;
    /**
     * VALUE_T1, VALUE_U1, VALUE_W1 and VALUE_Z1 are negative (-2, -1, -1, -1), so code using the
     * _1 column as an index or a count cannot assume it is non-negative.
     */
    public static final int VALUE_T1 = -2;
    public static final int VALUE_T2 = 26;
    public static final int VALUE_T3 = 4194304;
    public static final int VALUE_T4 = 5;
    public static final int VALUE_T5 = 30;
    public static final int CODE_U = 8192;
    public static final int VALUE_U0 = 11;
    public static final int VALUE_U1 = -1;
    public static final int VALUE_U2 = 27;
    public static final int VALUE_U3 = 8388608;
    public static final int VALUE_U4 = 6;
    public static final int VALUE_U5 = 10;
    public static final int CODE_V = 16384;
    public static final int VALUE_V0 = 12;
    public static final int VALUE_V1 = 0;
    public static final int VALUE_V2 = 28;
    public static final int VALUE_V3 = 16777216;
    public static final int VALUE_V4 = 0;
    public static final int VALUE_V5 = 25;
    public static final int CODE_W = 32768;
    public static final int VALUE_W0 = 13;
    public static final int VALUE_W1 = -1;
    public static final int VALUE_W2 = 29;
    public static final int VALUE_W3 = 33554432;
    public static final int VALUE_W4 = 1;
    public static final int VALUE_W5 = 40;
    public static final int CODE_X = 65536;
    public static final int VALUE_X0 = 14;
    public static final int VALUE_X1 = 0;
    public static final int VALUE_X2 = 30;
    public static final int VALUE_X3 = 67108864;
    public static final int VALUE_X4 = 2;
    public static final int VALUE_X5 = 70;
    public static final int CODE_Y = 131072;
    public static final int VALUE_Y0 = 15;
    public static final int VALUE_Y1 = 1;
    public static final int VALUE_Y2 = 31;
    public static final int VALUE_Y3 = 134217728;
    public static final int VALUE_Y4 = 3;
    public static final int VALUE_Y5 = 0;
    public static final int CODE_Z = 262144;
    public static final int VALUE_Z0 = 16;
    public static final int VALUE_Z1 = -1;
    public static final int VALUE_Z2 = 32;
    public static final int VALUE_Z3 = 268435456;
    public static final int VALUE_Z4 = 4;
    public static final int VALUE_Z5 = 1;
    public static final String VERSION = "1.01";
    /**
     * The groups after VERSION continue the earlier runs with suffixes one higher. VALUE_A = 1 <<
     * 19 follows CODE_Z = 1 << 18, VALUE_A_1 = 17 follows VALUE_Z0 = 16, VALUE_A_3 = 33 follows
     * VALUE_Z2 = 32, and VALUE_A_4 = 1 << 29 follows VALUE_Z3.
     */
    public static final int VALUE_A = 524288;
    public static final int VALUE_A_1 = 17;
    public static final int VALUE_A_2 = 0;
    public static final int VALUE_A_3 = 33;
    public static final int VALUE_A_4 = 536870912;
    public static final int VALUE_A_5 = 5;
    /**
     * The _6 column rises from 2 to 6 over VALUE_A_6 to VALUE_E_6. After that it holds larger
     * values, in which 300, 1000 and 400 each appear twice (F and J, G and K, H and L).
     */
    public static final int VALUE_A_6 = 2;
    /**
     * VALUE_B through VALUE_K are all true, so an if on one of them is a constant condition and
     * javac may leave out the other branch. Switching one to false needs its callers rebuilt.
     */
    public static final boolean VALUE_B = true;
    /**
     * VALUE_B_0, VALUE_C_0, VALUE_D_0 and VALUE_E_0 keep doubling the same run, from 1 << 20 to 1
     * << 23.
     */
    public static final int VALUE_B_0 = 1048576;
    public static final int VALUE_B_1 = 18;
    public static final int VALUE_B_2 = 1;
    public static final int VALUE_B_3 = 34;
    /**
     * VALUE_B_4 = 1 << 30 is the highest single bit a positive int holds; one more doubling would
     * give 1 << 31, which is Integer.MIN_VALUE. The column instead goes on with VALUE_C_4 = 0.
     */
    public static final int VALUE_B_4 = 1073741824;
    public static final int VALUE_B_5 = 1;
    public static final int VALUE_B_6 = 3;
    public static final boolean VALUE_C = true;
    public static final int VALUE_C_0 = 2097152;
    public static final int VALUE_C_1 = 19;
    public static final int VALUE_C_2 = 2;
    public static final int VALUE_C_3 = 35;
    public static final int VALUE_C_4 = 0;
    public static final int VALUE_C_5 = 2;
    public static final int VALUE_C_6 = 4;
    public static final boolean VALUE_D = true;
    public static final int VALUE_D_0 = 4194304;
    public static final int VALUE_D_1 = 20;
    public static final int VALUE_D_2 = 3;
    public static final int VALUE_D_3 = 36;
    public static final int VALUE_D_4 = 1;
    public static final int VALUE_D_5 = 3;
    public static final int VALUE_D_6 = 5;
    public static final boolean VALUE_E = true;
    public static final int VALUE_E_0 = 8388608;
    /**
     * The _1 column carries the earlier count on to VALUE_D_1 = 20 and restarts at VALUE_E_1 = 0.
     * It then rises by one to VALUE_U_1 = 16 and restarts again at VALUE_V_1 = 0.
     */
    public static final int VALUE_E_1 = 0;
    public static final int VALUE_E_2 = 4;
    public static final int VALUE_E_3 = 37;
    public static final int VALUE_E_4 = 2;
    public static final int VALUE_E_5 = 4;
    public static final int VALUE_E_6 = 6;
    public static final boolean VALUE_F = true;
    public static final int VALUE_F_0 = 8388576;
    public static final int VALUE_F_1 = 1;
    public static final int VALUE_F_2 = 0;
    public static final int VALUE_F_3 = 38;
    /**
     * From VALUE_F_4 = 4 to VALUE_M_4 = 1024 the _4 members are single bits: 4, 8, 16, 32, 64,
     * 256, 512 and 1024, with no 128. They combine and test like the _3 run.
     */
    public static final int VALUE_F_4 = 4;
    public static final int VALUE_F_5 = 5;
    public static final int VALUE_F_6 = 300;
    public static final boolean VALUE_G = true;
    public static final int VALUE_G_0 = 31;
    public static final int VALUE_G_1 = 2;
    public static final int VALUE_G_2 = 1;
    public static final int VALUE_G_3 = 39;
    public static final int VALUE_G_4 = 8;
    public static final int VALUE_G_5 = 0;
    public static final int VALUE_G_6 = 1000;
    public static final boolean VALUE_H = true;
    public static final int VALUE_H_0 = 30;
    public static final int VALUE_H_1 = 3;
    public static final int VALUE_H_2 = 2;
    public static final int VALUE_H_3 = 40;
    public static final int VALUE_H_4 = 16;
    public static final int VALUE_H_5 = 1;
    public static final int VALUE_H_6 = 400;
    public static final boolean VALUE_I = true;
    public static final int VALUE_I_0 = -31;
    public static final int VALUE_I_1 = 4;
    public static final int VALUE_I_2 = 0;
    public static final int VALUE_I_3 = 41;
    public static final int VALUE_I_4 = 32;
    public static final int VALUE_I_5 = 2;
    public static final int VALUE_I_6 = 200;
    public static final boolean VALUE_J = true;
    public static final int VALUE_J_0 = 6;
    public static final int VALUE_J_1 = 5;
    public static final int VALUE_J_2 = 1;
    public static final int VALUE_J_3 = 42;
    public static final int VALUE_J_4 = 64;
    public static final int VALUE_J_5 = 3;
    public static final int VALUE_J_6 = 300;
    public static final boolean VALUE_K = true;
    public static final int VALUE_K_0 = 8388577;
    public static final int VALUE_K_1 = 6;
    public static final int VALUE_K_2 = 2;
    public static final int VALUE_K_3 = 45;
    public static final int VALUE_K_4 = 256;
    public static final int VALUE_K_5 = 4;
    public static final int VALUE_K_6 = 1000;
    /**
     * From VALUE_L, the lead member of each group is an int instead of a boolean. From VALUE_N on,
     * the groups end at _5 instead of _6.
     */
    public static final int VALUE_L = 10;
    /**
     * The _0 column counts 0 to 6 over VALUE_L_0 to VALUE_R_0, then 0 to 7 over VALUE_S_0 to
     * VALUE_Z_0.
     */
    public static final int VALUE_L_0 = 0;
    public static final int VALUE_L_1 = 7;
    public static final int VALUE_L_2 = 3;
    public static final int VALUE_L_3 = 46;
    public static final int VALUE_L_4 = 512;
    public static final int VALUE_L_5 = 5;
    public static final int VALUE_L_6 = 400;
    public static final int VALUE_M = 20;
    public static final int VALUE_M_0 = 1;
    public static final int VALUE_M_1 = 8;
    /**
     * The _2 column counts 0 to 6 over VALUE_M_2 to VALUE_S_2, and again over VALUE_T_2 to
     * VALUE_Z_2.
     */
    public static final int VALUE_M_2 = 0;
    public static final int VALUE_M_3 = 47;
    public static final int VALUE_M_4 = 1024;
    public static final int VALUE_M_5 = 0;
    public static final int VALUE_M_6 = 20;
    public static final int VALUE_N = 18;
    public static final int VALUE_N_0 = 2;
    public static final int VALUE_N_1 = 9;
    public static final int VALUE_N_2 = 1;
    public static final int VALUE_N_3 = 48;
    public static final int VALUE_N_4 = 1663;
    public static final int VALUE_N_5 = 1;
    public static final int VALUE_O = 2;
    public static final int VALUE_O_0 = 3;
    public static final int VALUE_O_1 = 10;
    public static final int VALUE_O_2 = 2;
    public static final int VALUE_O_3 = 49;
    public static final int VALUE_O_4 = 1559;
    public static final int VALUE_O_5 = 2;
    public static final int VALUE_P = 500;
    public static final int VALUE_P_0 = 4;
    public static final int VALUE_P_1 = 11;
    public static final int VALUE_P_2 = 3;
    public static final int VALUE_P_3 = 50;
    public static final int VALUE_P_4 = 1815;
    public static final int VALUE_P_5 = 3;
    public static final int VALUE_Q = 2;
    public static final int VALUE_Q_0 = 5;
    public static final int VALUE_Q_1 = 12;
    public static final int VALUE_Q_2 = 4;
    /**
     * The _3 column reached 50 at VALUE_P_3, restarts here, and counts 0 to 6 up to VALUE_W_3.
     */
    public static final int VALUE_Q_3 = 0;
    public static final int VALUE_Q_4 = 261;
    public static final int VALUE_Q_5 = 0;
    public static final int VALUE_R = 18;
    public static final int VALUE_R_0 = 6;
    public static final int VALUE_R_1 = 13;
    public static final int VALUE_R_2 = 5;
    public static final int VALUE_R_3 = 1;
    public static final int VALUE_R_4 = 0;
    public static final int VALUE_R_5 = 0;
    public static final int VALUE_S = 40;
    public static final int VALUE_S_0 = 0;
    public static final int VALUE_S_1 = 14;
    public static final int VALUE_S_2 = 6;
    public static final int VALUE_S_3 = 2;
    public static final int VALUE_S_4 = 1553;
    public static final int VALUE_S_5 = 0;
    public static final int VALUE_T = 300;
    public static final int VALUE_T_0 = 1;
    public static final int VALUE_T_1 = 15;
    public static final int VALUE_T_2 = 0;
    public static final int VALUE_T_3 = 3;
    public static final int VALUE_T_4 = 0;
    /**
     * From VALUE_T_5 the _5 members are 1, 2, 4, 8, 16, 32 and 64, one bit each. So VALUE_V_5 |
     * VALUE_X_5 is 20, and masking 20 with VALUE_W_5 gives 0.
     */
    public static final int VALUE_T_5 = 1;
    public static final int VALUE_U = 300;
    public static final int VALUE_U_0 = 2;
    public static final int VALUE_U_1 = 16;
    public static final int VALUE_U_2 = 1;
    public static final int VALUE_U_3 = 4;
    public static final int VALUE_U_4 = 279;
    public static final int VALUE_U_5 = 2;
    public static final int VALUE_V = 15;
    public static final int VALUE_V_0 = 3;
    public static final int VALUE_V_1 = 0;
    public static final int VALUE_V_2 = 2;
    public static final int VALUE_V_3 = 5;
    public static final int VALUE_V_4 = 277;
    public static final int VALUE_V_5 = 4;
    public static final int VALUE_W = 100;
    public static final int VALUE_W_0 = 4;
    public static final int VALUE_W_1 = 1;
    public static final int VALUE_W_2 = 3;
    public static final int VALUE_W_3 = 6;
    public static final int VALUE_W_4 = 1553;
    public static final int VALUE_W_5 = 8;
    public static final int VALUE_X = 10;
    public static final int VALUE_X_0 = 5;
    public static final int VALUE_X_1 = 2;
    public static final int VALUE_X_2 = 4;
    public static final int VALUE_X_3 = 1;
    public static final int VALUE_X_4 = 1553;
    public static final int VALUE_X_5 = 16;
    public static final int VALUE_Y = 1000000;
    public static final int VALUE_Y_0 = 6;
    public static final int VALUE_Y_1 = 3;
    public static final int VALUE_Y_2 = 5;
    public static final int VALUE_Y_3 = 2;
    public static final int VALUE_Y_4 = 1809;
    public static final int VALUE_Y_5 = 32;
    public static final int VALUE_Z = 20;
    public static final int VALUE_Z_0 = 7;
    public static final int VALUE_Z_1 = 3;
    public static final int VALUE_Z_2 = 6;
    public static final int VALUE_Z_3 = 4;
    public static final int VALUE_Z_4 = 257;
    public static final int VALUE_Z_5 = 64;
}
