/*
 * Shared do-nothing callback for TSP code that takes a () -> Unit.
 */
package kr.cyretro.atlantruck.chapter.tsp

internal val NoOpTspCallback: () -> Unit = {}
