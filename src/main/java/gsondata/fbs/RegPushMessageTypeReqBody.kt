/*
 * Carries member info with a list of integer message_type values.
 */
package gsondata.fbs

data class RegPushMessageTypeReqBody(
    val member_info : MemberBaseInfo,
    val message_type : List<Int>
)
