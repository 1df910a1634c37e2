package gsondata.fbs

// 회차 표출 정보 변경
data class ReqUpdateSeriesDisplay(
    val request_id: String?,
    val member_info: MemberBaseInfo,

    val series_ids: List<String>
)
