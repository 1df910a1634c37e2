/*
 * Mutable point record whose fields all have defaults, so TspPoint() builds an empty one; deepCopy
 * clones it without sharing the coordinate list.
 */
package kr.cyretro.atlantruck.tsp.struct

data class TspPoint (
    var refineSuccess : Boolean = false,
    var address: String = "",
    var name : String = "",
    var item: String = "",
    var client_requested: String = "",
    var task_coord: List<Double> = emptyList(),
    val task_type: String = "",
    var visit_seq: Int = 0,
    var task_source: Int = 0
){

    /**
     * Arguments are positional in constructor order, so a field added later must be passed here or
     * the copy gets its default.
     */
    fun deepCopy(): TspPoint {
        return TspPoint(
            this.refineSuccess,
            this.address,
            this.name,
            this.item,
            this.client_requested,
            this.task_coord.toMutableList(), // 깊은 복사를 위해 toMutableList() 사용
            this.task_type,
            this.visit_seq,
            this.task_source,
        )
    }
}
