/*
 * Request data pairing the member's base info with a menu-pick type string.
 */
package gsondata.fbs

data class ReqPickMenu(
    val member_info: MemberBaseInfo,
    val pick_menu_type: String // CRRNT_MENU_LOC || ALL_MENU_LOC

)
