package gsondata

/**
 * Password reset request body; passwd and cpasswd are carried as given, with no check here.
 */
class ResetPwReqBody(

    var signinLoc: String, // 회원 가입 시 받는 회원가입 지점
    var userId:String,
    var userIdType: String,
    var passwd: String,
    var cpasswd: String


)
