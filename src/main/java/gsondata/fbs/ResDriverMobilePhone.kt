/*
 * Data class holding a status and phone string; equality compares all three fields.
 */
package gsondata.fbs

data class ResDriverMobilePhone(
    val processing_time: Int,
    val status: ResponseStatus,
    val mobile_phone: String
)
