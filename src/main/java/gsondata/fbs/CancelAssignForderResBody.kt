/*
 * Response body holding processing_time, a ResponseStatus and the notice_cancel_forder text; as a
 * data class it compares by value.
 */
package gsondata.fbs

data class CancelAssignForderResBody (
    val processing_time: Int,
    val status: ResponseStatus,
    val notice_cancel_forder: String
)
