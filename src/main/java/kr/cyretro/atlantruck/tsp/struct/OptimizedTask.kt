/*
 * Holds one stop of an optimized route with its segment figures, and converts it into either a
 * LOCINFO or a TspPoint built from the same coordinate and labels.
 */
package kr.cyretro.atlantruck.tsp.struct

import kr.cyretro.atlantruck.struct.LOCINFO

data class OptimizedTask(
    val task_id: Int,
    var task_type: String,
    var visit_seq: Int,
    val address: String,
    var name: String,
    val task_coord: List<Double>,
    val segment_distance: String,
    val segment_duration: String?,
    val segment_toll: String,
    val item: String,
    var client_requested: String,
    var task_state: Int,
    var task_source: Int,
    var finish_date: String,
    var segment_route: List<List<Double>>,
    val sub_task_count: Int = 0,
) {
    /**
     * task_coord needs at least two entries: index 0 becomes X and index 1 becomes Y, copied to
     * both the plain and E-prefixed coordinate pairs.
     */
    fun toLocinfo() = LOCINFO().apply {
        m_nPoiCoordX = task_coord[0]
        m_nPoiCoordY = task_coord[1]
        m_nEPoiCoordX = task_coord[0]
        m_nEPoiCoordY = task_coord[1]
        // The title falls back to address when name is empty or task_source is 3 or 4, so a
        // source-3 task named "A" shows its address.
        m_szLocTitle =
            if (name.isEmpty() || task_source == 3 || task_source == 4)
                address
            else
                name
        m_szNewAddress = address
    }
    fun toTspPoint() = TspPoint(true, address, name, item, client_requested, task_coord, task_type, visit_seq, task_source)
}
