/*
 * Request body carrying user and device identifiers plus a refresh token; every field defaults to
 * empty.
 */
package gsondata

class RefreshAccessTokenReqBody(
    var signinLoc:String ="",
    var userId:String ="",
    var userIdType:String = "",
    var ssaid:String = "",
    var fcmRegId:String = "",
    var refreshToken:String = ""
)
