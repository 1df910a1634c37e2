/*
 * Response giving processing time, a status and a push log sequence number.
 */
package gsondata.fbs

data class FilteredForderOnAppResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val push_log_seq: Long
)
