/*
 * Mutable record of one timetag with coord, angle, speed, link_id and road_cate; compared by
 * identity.
 */
package gsondata.fbs

class MovCoordinate(
    var timetag: String,
    var coord: List<Double>,
    var angle: Int,
    var speed: Int,
    var link_id: String,
    var road_cate: Int
)
