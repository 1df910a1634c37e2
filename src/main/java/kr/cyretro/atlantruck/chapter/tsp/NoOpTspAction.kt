/*
 * Shared do-nothing action for TSP code that needs a () -> Unit.
 */
package kr.cyretro.atlantruck.chapter.tsp

internal val NoOpTspAction: () -> Unit = {}
