/*
 * Immutable request naming one comment by comment_seq alongside member info.
 */
package gsondata.fbs

data class ReqCommentDelete(
    val member_info: MemberBaseInfo,
    val comment_seq: Int
)
