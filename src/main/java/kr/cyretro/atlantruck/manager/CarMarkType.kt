/*
 * Lists the car mark choices: eleven numbered marks, then EX1, TRUCK and UI_CARMARK_MAX.
 */
package kr.cyretro.atlantruck.manager

enum class CarMarkType {
    UI_CARMARK_1,
    UI_CARMARK_2,
    UI_CARMARK_3,
    UI_CARMARK_4,
    UI_CARMARK_5,
    UI_CARMARK_6,
    UI_CARMARK_7,
    UI_CARMARK_8,
    UI_CARMARK_9,
    UI_CARMARK_10,
    UI_CARMARK_11,
    UI_CARMARK_EX1,
    UI_CARMARK_TRUCK,
    UI_CARMARK_MAX,
}
