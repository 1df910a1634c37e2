/*
 * Pairs a nullable request id and member info with a non-null cellphone string.
 */
package gsondata.fbs

data class ReqQueryTmsRegDriverEvent(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val cellphone: String
)
