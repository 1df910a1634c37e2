/*
 * Response body that returns a MemberBaseInfo with processing_time and a ResponseStatus.
 */
package gsondata.fbs

data class CommonMembershipResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val member_info: MemberBaseInfo
)
