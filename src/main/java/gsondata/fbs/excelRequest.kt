package gsondata.fbs

/**
 * Both properties are var in a data class. Changing one after the object is stored in a hash set
 * or map changes its hashCode.
 */
data class excelRequest(
    var request_id   : String, // 요청 고유번호
    var member_info  : MemberBaseInfo, // 회원정보
)
