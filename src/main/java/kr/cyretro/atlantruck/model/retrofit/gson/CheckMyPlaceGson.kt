/*
 * Describes a response that Gson reads into a header of status and count fields plus a list of
 * CheckMyPlaceItem entries. No annotations rename the fields, so each property name must match its
 * JSON key exactly, case included, as with EntCnt.
 */
package kr.cyretro.atlantruck.model.retrofit.gson

data class CheckMyPlaceGson(
    val isok: Int,
    val errcode: Int,
    val user_id: String,
    val totalitems: Int,
    val isFullSub: String,
    val last_update: String,
    val items: List<CheckMyPlaceItem>
) {
    /**
     * Coordinates such as poix and epoiy are held as strings, while visittime is a Long.
     */
    data class CheckMyPlaceItem(
        val poi_id: Int,
        val poi_nm: String,
        val poi_detail_type: Int,
        val type: String,
        val myplace_id: String,
        val ishomecom: Int,
        val client_regtime: String,
        val poix: String,
        val poiy: String,
        val epoix: String,
        val epoiy: String,
        val bname: String,
        val phone: String,
        val lcode: String,
        val hcode: String,
        val naddrstr: String,
        val jibunstr: String,
        val EntCnt: Int,
        val MultiEnts: String,
        val visitcount: Int,
        val visittime: Long,
        val EvSid: String,
        val DetailRepl: Int,
        val DetailCount: Int
    )
}
