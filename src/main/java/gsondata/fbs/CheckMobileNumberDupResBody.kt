/*
 * Response body that returns the duplicate check as a Boolean, with processing_time and status.
 */
package gsondata.fbs

data class CheckMobileNumberDupResBody(
    val processing_time: Int,
    val mobile_number_dup_result: Boolean,
    val status: ResponseStatus
)
