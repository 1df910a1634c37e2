/*
 * Immutable pair of integer distance and time values with data-class equality.
 */
package gsondata

data class DrivingInfo(
    val distance: Int,
    val time: Int
)
