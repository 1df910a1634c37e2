package gsondata.fbs

/**
 * loc_share_key is the server-issued key, not a full share URL.
 */
data class ReqUpdateShareInfo(
    val member_info: MemberBaseInfo,
    val loc_share_key: String //String :서버에서 발급받은 url 제출 주소
)
