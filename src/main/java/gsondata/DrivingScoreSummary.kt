/*
 * Read-only summary of a code, a message and a value of type drivingScore. It is not a data class,
 * so two instances are equal only when they are the same object.
 */
package gsondata

class DrivingScoreSummary(
    val resultCode: String,
    val resultMessage: String,
    val drivingScore: drivingScore
)
