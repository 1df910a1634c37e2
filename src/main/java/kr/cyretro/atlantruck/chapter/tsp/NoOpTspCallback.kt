package kr.cyretro.atlantruck.chapter.tsp

/**
 * Empty callback of type () -> Unit: calling it has no effect.
 */
private val NoOpTspCallback: () -> Unit = {}
