/*
 * Immutable request pairing member info with a list of ReqCommentCountInfo entries.
 */
package gsondata.fbs

data class ReqCommentCount(
    val member_info: MemberBaseInfo,
    val request_comment_info_list: List<ReqCommentCountInfo>
)
