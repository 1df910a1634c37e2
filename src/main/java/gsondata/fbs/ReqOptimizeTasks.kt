/*
 * Same fields as the full-reoptimize record, minus the series id.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.TspTask

data class ReqOptimizeTasks(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val tasks: List<TspTask>,
    val goal_type: Int)
