/*
 * Response body that reports is_agree as a Boolean, with processing_time and status.
 */
package gsondata.fbs

data class ConfirmAgreeTos(
    val processing_time: Int,
    val status: ResponseStatus,
    val is_agree: Boolean
)
