/*
 * Holds a signed-in user's account, token and device fields as mutable values that start empty,
 * zero or false. clear() puts every field back to those starting values, so one instance can be
 * reused. The secondary constructor copies every field from another instance into a new one. Each
 * field is a String, Long or Boolean, so changing one object's fields later does not change the
 * other's.
 */
package gsondata

class SignUserInfo()  {
    var userUnique :String = ""
    var userDisplayId :String = ""
    var signinLoc :String = ""//서명인 위치
    var regDate :String = ""
    var authorization:String = ""
    var signinId :String = ""//서명인 소셜
    var userId :String = ""//서명인 소셜별 아이디
    var userIdType :String = ""
    var passwd :String = ""
    var ssaid :String = ""
    var fcmRegId :String = ""
    var accessToken:String = ""
    var accessTokenExpiresIn = 0L
    var refreshToken:String = ""
    var refreshTokenExpiresIn = 0L
    var tokenType:String = ""
    var phoneNumber = ""
    var currentTime:Long = 0L
    var isUsedFreePeriod:Boolean = false

    /**
     * Resets all nineteen fields to the values their declarations start with, including both token
     * expiry times and currentTime, which go back to 0L.
     */
    fun clear() {
        userUnique = ""
        userDisplayId = ""
        signinLoc = ""
        regDate = ""
        authorization = ""
        signinId = ""
        userId = ""
        userIdType = ""
        passwd  = ""
        ssaid  = ""
        fcmRegId = ""
        accessToken = ""
        accessTokenExpiresIn = 0L
        refreshToken = ""
        refreshTokenExpiresIn = 0L
        tokenType = ""
        currentTime = 0L
        isUsedFreePeriod = false
        phoneNumber  = ""
    }

    constructor(src : SignUserInfo) : this() {
        userUnique = src.userUnique
        userDisplayId = src.userDisplayId
        signinLoc = src.signinLoc
        regDate = src.regDate
        authorization = src.authorization
        signinId = src.signinId
        userId = src.userId
        userIdType = src.userIdType
        passwd  = src.passwd
        ssaid  = src.ssaid
        fcmRegId = src.fcmRegId
        accessToken = src.accessToken
        accessTokenExpiresIn = src.accessTokenExpiresIn
        refreshToken = src.refreshToken
        refreshTokenExpiresIn = src.refreshTokenExpiresIn
        tokenType = src.tokenType
        currentTime = src.currentTime
        isUsedFreePeriod = src.isUsedFreePeriod
        phoneNumber  = src.phoneNumber
    }

    /**
     * Provider names held as string constants; nothing in this class compares any field against
     * them.
     */
    companion object {
        const val KAKAO = "kakao"
        const val NAVER = "naver"
        const val GOOGLE = "google"
        const val MAPPERS = "mappers"
    }
}
