/*
 * Data class with only timing and status, equal when both match.
 */
package gsondata.fbs

data class ResSetVoiceMode(
    val processing_time: Int,
    val status: ResponseStatus
)
