package gsondata.fbs

/**
 * As a data class, equality compares member_info, forder_id and installation_info together.
 */
data class ReqExternalLinkHistory(
    val member_info: MemberBaseInfo, // 회원기본정보
    val forder_id: Int,  // 화물아이디
    val installation_info: String, // 설치 정보
)
