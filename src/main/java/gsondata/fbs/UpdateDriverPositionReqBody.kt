/*
 * Carries a list of MovCoordinate positions with destination, route and state values; only
 * member_info may be null, and every other property must be supplied.
 */
package gsondata.fbs

data class UpdateDriverPositionReqBody(
    val member_info: MemberBaseInfo?,
    val positions: List<MovCoordinate>,
    val routed_flag: Int,
    val app_scene_state: Int,
    val dest_coord: List<Double>,
    val distance: Int,
    val dest_name: String,
    val duration: Int,
    val address_info: ReqCommentItemPush,
    val fgbgmode: Int

)
{
}
