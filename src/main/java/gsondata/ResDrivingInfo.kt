/*
 * Response body pairing a result code and message with a driving-info object.
 */
package gsondata

data class ResDrivingInfo(
    val resultCode:String,
    val resultMessage:String,
    val drivingInfo: DrivingInfo
)
