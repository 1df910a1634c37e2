package gsondata.fbs

// 제목 : 멤버십 가입 로그인 사이트 조회 요청
data class queryLoginSiteReqBody(
    val cellphone: String
)
