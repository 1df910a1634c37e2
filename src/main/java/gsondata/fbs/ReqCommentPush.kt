/*
 * Request combining member info, a ReqCommentItemPush and poiStr; only the point coordinates are
 * mutable.
 */
package gsondata.fbs

data class ReqCommentPush(
    val member_info: MemberBaseInfo,
    val request_comment_info: ReqCommentItemPush,
    val poiStr: String,
    var point_x: Double,
    var point_y: Double
)
