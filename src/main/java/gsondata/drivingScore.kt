/*
 * Immutable pair of a driving distance and a score, both whole numbers, with data-class equality.
 */
package gsondata

data class drivingScore (
    val distance : Int, //운행거리
    val score : Int
)
