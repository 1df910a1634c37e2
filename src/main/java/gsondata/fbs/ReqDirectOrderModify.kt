package gsondata.fbs

// 화물 수정
data class ReqDirectOrderModify(
    val member_info: MemberBaseInfo, // 회원정보
    val OrderID: Int, // 화물아이디
    val TransportFee: Int, // 운임
)
