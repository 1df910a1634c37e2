package gsondata.fbs

// 제목 : 오너드라이버 등록요청
data class ReqOwnerJoin(
    val request_id: String,
    val mtruck_id: Int,
    val email_addr: String,
    val login_site: String,
    val login_id: String,
    val owner_phone: String
)
