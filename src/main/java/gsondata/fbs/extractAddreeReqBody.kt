package gsondata.fbs

// 제목 : 문자에서 주소 추출 요청
data class extractAddreeReqBody(
    val member_info: MemberBaseInfo,
    val text: String
)
