package kr.cyretro.atlantruck.tsp.struct

/**
 * Mirrors PointsData, but carries OptimizedTask entries instead of TspPoint ones.
 */
data class PointsResultData(
    val tsp_point_list: List<OptimizedTask>,
    val curr_coord: List<Double>,
    val map_type: String,
)
