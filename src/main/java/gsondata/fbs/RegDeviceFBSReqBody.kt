/*
 * Immutable data class holding two non-null strings, ssaid and userAgent.
 */
package gsondata.fbs

data class RegDeviceFBSReqBody(
    val ssaid : String,
    val userAgent : String
)
