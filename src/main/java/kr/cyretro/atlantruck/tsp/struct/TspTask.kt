/*
 * Data class grouping a coordinate list, address, name, item, client_requested text and integer
 * task_source.
 */
package kr.cyretro.atlantruck.tsp.struct

data class TspTask (
        val coord: List<Double>,
        val address: String,
        val name: String,
        val item: String,
        val client_requested: String,
        val task_source: Int

)
