/*
 * Assigns an integer to each named code, grouped into blocks with separate, non-overlapping
 * ranges. Plain lowercase letters take 1–27 and plain uppercase 28–53. Lowercase with suffix 0
 * takes 54–82 and uppercase with suffix 0 takes 83–114. Lowercase with suffix 1 takes 115–152,
 * uppercase with suffix 1 takes 155–191, and lowercase with suffix 2 takes 192–216. No value
 * repeats inside this object, so any code can be told apart from every other. CODE_LOWER_B through
 * CODE_LOWER_E also exist in CodeConstants with other values, so references need the object name.
 */
package kr.cyretro.atlantruck

object RequestCodes {

    /**
     * Uppercase letters without a suffix run in alphabet order with no gaps, from CODE_A at 28 to
     * CODE_Z at 53.
     */
    const val CODE_A = 28
    const val CODE_B = 29
    const val CODE_C = 30
    const val CODE_D = 31
    const val CODE_E = 32
    const val CODE_F = 33
    const val CODE_G = 34
    const val CODE_H = 35
    const val CODE_I = 36
    const val CODE_J = 37
    const val CODE_K = 38
    const val CODE_L = 39
    const val CODE_M = 40
    const val CODE_N = 41
    const val CODE_O = 42
    const val CODE_P = 43
    const val CODE_Q = 44
    const val CODE_R = 45
    const val CODE_S = 46
    const val CODE_T = 47
    const val CODE_U = 48
    const val CODE_V = 49
    const val CODE_W = 50
    const val CODE_X = 51
    const val CODE_Y = 52
    const val CODE_Z = 53

    /**
     * Lowercase codes come as a plain letter plus suffixes 0, 1 and 2, but each suffix series has
     * gaps, so a value cannot be computed from the letter's position in the alphabet.
     */
    const val CODE_LOWER_A0 = 54
    const val CODE_LOWER_A1 = 115
    const val CODE_LOWER_A2 = 192
    /**
     * There is no plain CODE_LOWER_A; the plain lowercase series starts at b with 1.
     */
    const val CODE_LOWER_B = 1
    const val CODE_LOWER_B0 = 55
    const val CODE_LOWER_B1 = 116
    const val CODE_LOWER_B2 = 193
    const val CODE_LOWER_C = 2
    const val CODE_LOWER_C0 = 56
    const val CODE_LOWER_C1 = 117
    const val CODE_LOWER_C2 = 194
    /**
     * Values 3 and 4 are unused; from d on, each plain lowercase letter is one more than the
     * previous, reaching 27 at z.
     */
    const val CODE_LOWER_D = 5
    const val CODE_LOWER_D0 = 57
    const val CODE_LOWER_D1 = 119
    const val CODE_LOWER_D2 = 195
    const val CODE_LOWER_E = 6
    const val CODE_LOWER_E0 = 58
    const val CODE_LOWER_E1 = 120
    const val CODE_LOWER_E2 = 196
    const val CODE_LOWER_F = 7
    const val CODE_LOWER_F0 = 59
    const val CODE_LOWER_F1 = 121
    const val CODE_LOWER_F2 = 197
    const val CODE_LOWER_G = 8
    const val CODE_LOWER_G0 = 60
    const val CODE_LOWER_G1 = 122
    const val CODE_LOWER_G2 = 198
    const val CODE_LOWER_H = 9
    const val CODE_LOWER_H0 = 61
    const val CODE_LOWER_H1 = 123
    const val CODE_LOWER_H2 = 199
    const val CODE_LOWER_I = 10
    const val CODE_LOWER_I0 = 62
    const val CODE_LOWER_I1 = 124
    const val CODE_LOWER_I2 = 200
    const val CODE_LOWER_J = 11
    /**
     * The suffix-0 lowercase series skips 63 and 64 here, and it also skips 73 just before r.
     */
    const val CODE_LOWER_J0 = 65
    const val CODE_LOWER_J1 = 125
    const val CODE_LOWER_J2 = 201
    const val CODE_LOWER_K = 12
    const val CODE_LOWER_K0 = 66
    const val CODE_LOWER_K1 = 126
    const val CODE_LOWER_K2 = 202
    const val CODE_LOWER_L = 13
    const val CODE_LOWER_L0 = 67
    const val CODE_LOWER_L1 = 130
    const val CODE_LOWER_L2 = 203
    const val CODE_LOWER_M = 14
    const val CODE_LOWER_M0 = 68
    const val CODE_LOWER_M1 = 131
    const val CODE_LOWER_M2 = 204
    const val CODE_LOWER_N = 15
    const val CODE_LOWER_N0 = 69
    const val CODE_LOWER_N1 = 132
    const val CODE_LOWER_N2 = 205
    const val CODE_LOWER_O = 16
    const val CODE_LOWER_O0 = 70
    const val CODE_LOWER_O1 = 133
    const val CODE_LOWER_O2 = 206
    const val CODE_LOWER_P = 17
    const val CODE_LOWER_P0 = 71
    const val CODE_LOWER_P1 = 134
    const val CODE_LOWER_P2 = 207
    const val CODE_LOWER_Q = 18
    const val CODE_LOWER_Q0 = 72
    const val CODE_LOWER_Q1 = 135
    const val CODE_LOWER_Q2 = 208
    const val CODE_LOWER_R = 19
    const val CODE_LOWER_R0 = 74
    const val CODE_LOWER_R1 = 136
    const val CODE_LOWER_R2 = 209
    const val CODE_LOWER_S = 20
    const val CODE_LOWER_S0 = 75
    const val CODE_LOWER_S1 = 137
    const val CODE_LOWER_S2 = 210
    const val CODE_LOWER_T = 21
    const val CODE_LOWER_T0 = 76
    const val CODE_LOWER_T1 = 138
    const val CODE_LOWER_T2 = 211
    const val CODE_LOWER_U = 22
    const val CODE_LOWER_U0 = 77
    const val CODE_LOWER_U1 = 139
    const val CODE_LOWER_U2 = 212
    const val CODE_LOWER_V = 23
    const val CODE_LOWER_V0 = 78
    const val CODE_LOWER_V1 = 140
    const val CODE_LOWER_V2 = 213
    const val CODE_LOWER_W = 24
    const val CODE_LOWER_W0 = 79
    const val CODE_LOWER_W1 = 141
    const val CODE_LOWER_W2 = 214
    const val CODE_LOWER_X = 25
    const val CODE_LOWER_X0 = 80
    const val CODE_LOWER_X1 = 142
    const val CODE_LOWER_X2 = 215
    const val CODE_LOWER_Y = 26
    const val CODE_LOWER_Y0 = 81
    /**
     * The suffix-1 lowercase series jumps from 142 at x to 149 at y and 152 at z; it also skips
     * 118 after c and 127–129 after k.
     */
    const val CODE_LOWER_Y1 = 149
    const val CODE_LOWER_Y2 = 216
    const val CODE_LOWER_Z = 27
    const val CODE_LOWER_Z0 = 82
    /**
     * z has no suffix-2 code, so the suffix-2 series ends with y at 216.
     */
    const val CODE_LOWER_Z1 = 152

    /**
     * Uppercase codes with suffixes 0 and 1 are listed interleaved from L on, but each suffix
     * keeps its own range.
     */
    const val CODE_A0 = 83
    const val CODE_B0 = 84
    const val CODE_C0 = 85
    const val CODE_D0 = 86
    /**
     * CODE_E0 takes 95 instead of continuing the run, so F0 through M0 fill 87–94, and the series
     * resumes at 97 with N0.
     */
    const val CODE_E0 = 95
    const val CODE_F0 = 87
    const val CODE_G0 = 88
    const val CODE_H0 = 89
    const val CODE_I0 = 90
    const val CODE_J0 = 91
    const val CODE_K0 = 92
    const val CODE_A1 = 155
    const val CODE_B1 = 156
    const val CODE_C1 = 157
    const val CODE_D1 = 158
    const val CODE_E1 = 159
    const val CODE_F1 = 160
    const val CODE_G1 = 161
    /**
     * Within the suffix-1 uppercase run, 162, 165, 166 and 168 are left unused.
     */
    const val CODE_H1 = 163
    const val CODE_I1 = 164
    const val CODE_J1 = 167
    const val CODE_K1 = 169
    const val CODE_L0 = 93
    const val CODE_L1 = 170
    const val CODE_M0 = 94
    const val CODE_M1 = 171
    const val CODE_N0 = 97
    const val CODE_N1 = 172
    const val CODE_O0 = 100
    const val CODE_O1 = 177
    const val CODE_P0 = 104
    const val CODE_P1 = 178
    const val CODE_Q0 = 105
    const val CODE_Q1 = 179
    const val CODE_R0 = 106
    const val CODE_R1 = 180
    const val CODE_S0 = 107
    const val CODE_S1 = 182
    const val CODE_T0 = 108
    const val CODE_T1 = 183
    const val CODE_U0 = 109
    const val CODE_U1 = 184
    const val CODE_V0 = 110
    const val CODE_V1 = 185
    const val CODE_W0 = 111
    const val CODE_W1 = 188
    const val CODE_X0 = 112
    const val CODE_X1 = 189
    const val CODE_Y0 = 113
    const val CODE_Y1 = 190
    const val CODE_Z0 = 114
    const val CODE_Z1 = 191
}
