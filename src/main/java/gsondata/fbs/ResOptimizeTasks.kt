/*
 * Response holding a status, series totals typed as strings and the optimized task list;
 * optimizedTasks, corp_name, series_name and series_state are var, and the two names default to
 * empty strings.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.OptimizedTask

data class ResOptimizeTasks(
        val processing_time : Int,
        val status: ResponseStatus,
        val series_id : String,
        val series_owner: String,
        val task_count: String,
        val series_distance : String,
        val series_duration : String,
        val series_toll : String,
        val start_time : String,
        var optimizedTasks: List<OptimizedTask>,
        var corp_name: String = "",
        var series_name: String = "",
        var series_state : Int) {
}
