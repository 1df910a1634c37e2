/*
 * Request body pairing a member's base info with a popup type string.
 */
package gsondata.fbs

data class ReqUserPopupOption(
    val member_info: MemberBaseInfo,
    val popup_type: String
)
