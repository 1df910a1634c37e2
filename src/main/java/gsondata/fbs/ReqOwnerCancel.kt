package gsondata.fbs

// 제목 : 오너드라이버 취소 요청
data class ReqOwnerCancel(
    val request_id: String,
    val mtruck_id: Int
)
