package gsondata

/**
 * Mutable request body; unset fields hold "" so Gson still sends their keys, since it omits only
 * nulls by default.
 */
class PhoneSignUpReqBody {
    var signinLoc:String = ""    // 가입경로
    var userId:String = ""        // 사용자의 Id
    var userIdType:String = ""   // 사용자의 ID Type
    var email:String = ""        // 사용자의 이메일
    var passwd:String = ""        // 사용자의 패스워드
    var cpasswd:String = ""     // 사용자의 비밀번호 확인
    var ssaid:String = ""         // 사용자 단말의 Ssaid 값
    var fcmRegId:String = ""     // 사용자 단말의 Firebase_Cloud_Message Registration_ID 값
    var dscoreAgree:String = "N" // 사용자의 DScoreAgree 값
    var recCode:String = ""      // 추천인 코드

    /**
     * Restores declared defaults, so dscoreAgree returns to "N" rather than an empty string.
     */
    fun clear() {
        signinLoc = ""
        userId = ""
        userIdType = ""
        email = ""
        passwd = ""
        cpasswd = ""
        ssaid = ""
        fcmRegId = ""
        dscoreAgree = "N"
        recCode = ""
    }
}
