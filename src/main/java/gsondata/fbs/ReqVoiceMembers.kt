package gsondata.fbs

/**
 * The search center is sent as a bare list of doubles, not an object.
 */
data class ReqVoiceMembers(
    val member_info: MemberBaseInfo,
    val coordinate: List<Double> // 검색 중심 위치
)
