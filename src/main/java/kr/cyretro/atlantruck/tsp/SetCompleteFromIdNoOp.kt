package kr.cyretro.atlantruck.tsp

/** 액션(noop): 아무 동작도 하지 않는다. */
internal val SetCompleteFromIdNoOp: () -> Unit = {
}
