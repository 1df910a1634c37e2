/*
 * Holds a nullable request id and member info, and equality compares both fields.
 */
package gsondata.fbs

data class ReqQuerySeries(
    val request_id: String?,
    val member_info: MemberBaseInfo)
