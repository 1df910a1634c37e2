package gsondata.fbs

/**
 * Only request_id is nullable here, so it may be omitted; mtruck_id must always be given.
 */
data class ReqDriverMobilePhone(
    val request_id: String?, // 요청 아이디
    val mtruck_id: Int, // 기사의 아이디
)
