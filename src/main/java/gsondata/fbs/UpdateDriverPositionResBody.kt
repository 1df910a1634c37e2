/*
 * Holds a ResponseStatus, a processing time and a follow_event string, all read-only.
 */
package gsondata.fbs

data class UpdateDriverPositionResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val follow_event: String,
)
{}
