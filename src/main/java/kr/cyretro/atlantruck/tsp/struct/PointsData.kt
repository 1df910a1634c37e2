package kr.cyretro.atlantruck.tsp.struct

/**
 * Bundles TspPoint stops with the current coordinate and a map type string.
 */
data class PointsData(
    val tsp_point_list: List<TspPoint>,
    val curr_coord: List<Double>,
    val map_type: String,
)
