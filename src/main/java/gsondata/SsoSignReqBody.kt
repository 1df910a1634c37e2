/*
 * Collects the ten fields of a sign-in request as mutable properties, and clear() returns each to
 * its declared default, so dscoreAgree goes back to "N" rather than empty.
 */
package gsondata

class SsoSignReqBody {
    var syncAccessAck :Boolean = false
    var signinLoc :String = ""
    var signinId :String = ""
    var userId :String = ""
    var userIdType :String = ""
    var ssaid :String = ""
    var fcmRegId :String = ""
    var dscoreAgree :String = "N"
    var cellphone :String = ""
    var recCode :String = ""

    fun clear() {
        signinLoc = ""
        signinId = ""
        userId = ""
        userIdType = ""
        ssaid = ""
        fcmRegId = ""
        syncAccessAck = false
        dscoreAgree = "N"
        cellphone = ""
        recCode = ""
    }


}
