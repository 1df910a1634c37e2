/*
 * Models a JSON payload made of a total count and a list of category rows, where each
 * @SerializedName fixes the exact JSON key Gson reads or writes for that property.
 */
package gsondata

import com.google.gson.annotations.SerializedName

data class TruckCategoryCode(
    @SerializedName("TotCnt")
    val TotCnt: Int,
    @SerializedName("Item")
    val Item: List<Category>
){
    data class Category(
        @SerializedName("trcid")
        val trcid: String,
        @SerializedName("trlv1")
        val trlv1: String,
        @SerializedName("trlv2")
        val trlv2: String,
        @SerializedName("trlv3")
        val trlv3: String,
        @SerializedName("trucd")
        val trucd: String,
        @SerializedName("trcnm")
        val trcnm: String
    )
}
