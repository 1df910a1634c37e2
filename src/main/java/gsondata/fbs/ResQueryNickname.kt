/*
 * Data class pairing a status with a nickname string, equal by value.
 */
package gsondata.fbs

data class ResQueryNickname(
    val processing_time: Int,
    val status: ResponseStatus,
    val nickname: String
)
