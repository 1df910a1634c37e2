/*
 * Holds four named integer constants, forming two pairs of consecutive values.
 */
package kr.cyretro.atlantruck

object CodeConstants {
    const val CODE_LOWER_B = 20
    const val CODE_LOWER_C = 21
    const val CODE_LOWER_D = 10
    const val CODE_LOWER_E = 11
}
