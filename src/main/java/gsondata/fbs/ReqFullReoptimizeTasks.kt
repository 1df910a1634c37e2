/*
 * Immutable record of a nullable request id, member info, tasks, goal type and series id.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.TspTask

data class ReqFullReoptimizeTasks(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val tasks: List<TspTask>,
    val goal_type: Int,
    val series_id: String)
