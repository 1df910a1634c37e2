package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.TaskVisit

// 회차 내 배차 순서 변경
data class ReqUpdateTaskSeq(
    val request_id: String?,
    val member_info: MemberBaseInfo,

    val series_id: String,

    val task_visit: List<TaskVisit>
)
