/*
 * Immutable request body carrying member info together with a request_id string.
 */
package gsondata.fbs

data class ReqCheckAgreeParty(
    val member_info: MemberBaseInfo,
    val request_id: String,
)
