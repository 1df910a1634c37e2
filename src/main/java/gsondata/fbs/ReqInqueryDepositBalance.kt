package gsondata.fbs

// 제목 : 예치금 잔액 조회
data class ReqInqueryDepositBalance(
    val member_info: MemberBaseInfo,
    val req_process_name: String
)
