package gsondata.fbs

// TMS 기사 등록 이벤트 수락 여부 변경
data class ReqUpdateTmsRegDriverEvent(
    val request_id: String?,
    val member_info: MemberBaseInfo,

    val tms_corp_event_seq: Int,
    val tms_corp_seq: Int,
    val reg_driver_accept: Int
)
