/*
 * Describes a delete response whose items carry only myplace_id; isok and totalitems are strings
 * here.
 */
package kr.cyretro.atlantruck.model.retrofit.gson

data class DelMyPlaceGson(
    val isok: String,
    val errcode: Int,
    val last_update: String,
    val isDelall: String,
    val totalitems: String,
    val items: List<DelMyPlaceItem>
) {
    data class DelMyPlaceItem(
        val myplace_id: String
    )
}
