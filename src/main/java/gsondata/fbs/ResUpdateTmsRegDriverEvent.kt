/*
 * Pairs a processing time with a ResponseStatus in one immutable value-compared record.
 */
package gsondata.fbs

data class ResUpdateTmsRegDriverEvent(
    val processing_time: Int,
    val status : ResponseStatus
)
