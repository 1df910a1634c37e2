/*
 * Carries the two string fields ssaid and logType, both reassignable after construction.
 */
package gsondata

class SignOutReqBody(
    var ssaid: String,
    var logType: String

)
