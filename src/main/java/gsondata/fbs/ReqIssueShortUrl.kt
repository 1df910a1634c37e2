package gsondata.fbs

// 제목 : 단축 URL 발행 요청
data class ReqIssueShortUrl(
    val mtruck_id: Long,
    val url: String
)
