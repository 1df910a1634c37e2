/*
 * Immutable request values: a Long id plus six String member, contact and login fields.
 */
package gsondata.fbs

data class JoinMembershipReqBody(
    val mtruck_id: Long,
    val member_name: String,
    val mobile_number: String,
    val email_addr: String,
    val login_site: String,
    val login_id: String,
    val owner_phone: String
)
