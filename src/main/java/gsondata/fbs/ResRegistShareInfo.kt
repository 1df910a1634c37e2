/*
 * Data class pairing a status with a share key string, equal by value.
 */
package gsondata.fbs

data class ResRegistShareInfo(
    val processing_time: Int,
    val status: ResponseStatus,
    val loc_share_key: String
)
