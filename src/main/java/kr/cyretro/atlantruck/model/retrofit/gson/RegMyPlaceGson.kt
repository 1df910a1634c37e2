/*
 * Data holder for a result flag, error code, identifiers and update time.
 */
package kr.cyretro.atlantruck.model.retrofit.gson

data class RegMyPlaceGson (
    val isok : String,
    val errcode : Int,
    val ishomecom : String,
    val myplace_id : String,
    val last_update : String,
    val EvSid : String
)
