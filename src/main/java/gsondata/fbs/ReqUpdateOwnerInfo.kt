package gsondata.fbs

/**
 * Every field is non-null, so fields that are not being updated still need a value.
 */
data class ReqUpdateOwnerInfo(
    val request_id: String, //enum(CHECK_NICKNAME) :닉네임 중복 확인 요청 수정 요청 시 수정할 mtruck아이디 추가
    val mtruck_id: Int, //int :닉네임 수정할 경우 넣는다
    val email_addr: String, //string :이메일 주소 수정할 경우 넣는다
    val owner_phone: String //string :전화번호 수정할 경우 넣는다

)
