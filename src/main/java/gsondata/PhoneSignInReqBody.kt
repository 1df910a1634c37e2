/*
 * Mutable sign-in request body whose fields start as empty strings or false and can be reset for
 * reuse.
 */
package gsondata

class PhoneSignInReqBody {
    var syncAccessAck: Boolean = false
    var signinLoc: String = ""
    var userId: String = ""
    var userIdType = ""
    var passwd: String = ""
    var ssaid: String = ""
    var fcmRegId: String = ""

    /**
     * Restores all seven fields to their initial defaults.
     */
    fun clear() {
        this.signinLoc = ""
        this.userId  = ""
        this.userIdType= ""
        this.passwd = ""
        this.ssaid = ""
        this.fcmRegId = ""
        this.syncAccessAck = false
    }

}
