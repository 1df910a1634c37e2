package gsondata.fbs

// 회차 내 모든 작업 완료 처리
data class ReqUpdateAllTaskFinish(
    val request_id: String?,
    val member_info: MemberBaseInfo,

    val series_id: String
)
