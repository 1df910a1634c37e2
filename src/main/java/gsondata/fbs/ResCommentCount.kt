/*
 * Response holding processing time, status and a list of per-request comment-count entries.
 */
package gsondata.fbs

data class ResCommentCount (
        val processing_time: Int,
        val status: ResponseStatus,
        val response_comment_info_list: List<ResCommentCountInfo>
)
