package gsondata.fbs

/**
 * request_id holds an enum name such as CHECK_NICKNAME as free text, unchecked.
 */
data class ReqQueryNickname(
    val request_id: String, //enum(CHECK_NICKNAME) :닉네임 중복 확인 요청 수정 요청 시 수정할 mtruck아이디 추가
    val member_info: MemberBaseInfo

)
