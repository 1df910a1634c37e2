package gsondata.fbs

//사용자 광고성 정보 수신 동의
data class SaveAgreeReceiveAdinfoReqBody(
    val member_info : MemberBaseInfo,
    val agree_tos_list: List<AgreeTosInfo>
)
