/*
 * Immutable response value pairing a processing time and status with a notice string.
 */
package gsondata.fbs

data class ApplyAssignForderResBody(
        val processing_time: Int,
        val status: ResponseStatus,
        val notice_assign_forder: String
)
