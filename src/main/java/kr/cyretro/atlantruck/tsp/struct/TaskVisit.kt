/*
 * Pairs a task id with its visit sequence number.
 */
package kr.cyretro.atlantruck.tsp.struct

data class TaskVisit(
    val task_id: Int,
    val visit_seq: Int
)
