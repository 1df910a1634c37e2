package gsondata.fbs

// 제목 : 회원 닉네임 생성 요청
data class ReqNickName(
    val request_id: String,
    val member_info: MemberBaseInfo,
    val nickname: String
)
