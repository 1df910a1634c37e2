package gsondata.fbs

// 회차 작업 상태 변경
data class ReqUpdateTaskState(
    val request_id: String?,
    val member_info: MemberBaseInfo,

    val task_id: Int,

    val task_state: Int
)
