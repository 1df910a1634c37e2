/*
 * Request body for SMS authentication; authno defaults to an empty string when it is not passed.
 */
package gsondata

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class AuthSMSReqBody (
    var loc: String,
    var ssaid: String,
    var cellphone: String,
    var authno: String = ""
)
