package gsondata.fbs

// 톨게이트 통과 이력 수집
data class ReqSaveTollPassHistory(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val toll_id: Int,
    val toll_name: String,
    val toll_charge: Int,
    val vehicle_type: String,
    val vehicle_weight: Int,

    val path_id: String
)
