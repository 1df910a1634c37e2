/*
 * Response returning processing time, status and the comment push sequence number.
 */
package gsondata.fbs

data class ResCommentPush(
        val processing_time: Int,
        val status: ResponseStatus,
        val comment_push_seq: Int
)
