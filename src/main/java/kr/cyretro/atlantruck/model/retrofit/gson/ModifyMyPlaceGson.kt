/*
 * Data holder for a result flag, error code and three time strings.
 */
package kr.cyretro.atlantruck.model.retrofit.gson

data class ModifyMyPlaceGson (
    val isok : String,
    val errcode : Int,
    val client_regtime : String,
    val last_update : String,
    val visittime : String
)
