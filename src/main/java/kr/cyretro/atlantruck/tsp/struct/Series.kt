/*
 * Data record for one series; distance, duration, toll and task count are held as String values,
 * not numbers.
 */
package kr.cyretro.atlantruck.tsp.struct

data class Series(
    val series_id: String,
    val name: String,
    val distance: String,
    val duration: String,
    val toll: String,
    val task_count: String,
    val task_addresses: List<String>,
    val reg_date: String,
    val corp_name: String,
    val tms_corp_event_seq: Int,
    val series_state: Int,
)
