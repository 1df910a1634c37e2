/*
 * Holds a mutable integer x/y pair that can be copied or reassigned in place, and converts it to a
 * two-element list in degrees, with longitude (from x) first and latitude (from y) second.
 */
package kr.cyretro.atlantruck.common

class FixedPoint(var x: Int = 0, var y: Int = 0) {
    constructor(src: FixedPoint) : this(src.x, src.y)

    fun set(newX: Int, newY: Int) {
        x = newX
        y = newY
    }

    fun toDoubleList(): List<Double> {
        // 524288 units per degree: x = 65536000 gives 125.0, divided in Double precision.
        val LATLON_PRECISION_D = 1024 * 1024 * 0.5
        val lon = x / LATLON_PRECISION_D
        val lat = y / LATLON_PRECISION_D
        return listOf(lon.toDouble(), lat.toDouble())
    }
}
