/*
 * Pairs a MemberBaseInfo with an email address as one immutable value.
 */
package gsondata.fbs

data class UpdateBizInfoEmailReqBody(
    val member_info: MemberBaseInfo,
    val email_addr: String,
)
