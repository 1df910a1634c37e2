package kr.cyretro.atlantruck.tsp

import kr.cyretro.atlantruck.tsp.struct.OptimizedTask

/** 액션: 해당 OptimizedTask를 COMPLETED 상태로 전이. */
internal class SetCompleteFromIdAction(
    private val optimizedTask: OptimizedTask,
) : () -> Unit {
    /**
     * This only mutates the given object in memory and sends nothing to the server.
     */
    override fun invoke() {
        optimizedTask.task_state = 2    // set complete
    }
}
