/*
 * Declares the ordered labels for a timeout choice.
 */
package kr.cyretro.atlantruck.popup

/**
 * Index 0 means unused; 1 to 4 are 5, 10, 20 and 30 seconds.
 */
val labels = arrayOf("사용안함", "5초", "10초", "20초", "30초")
