/*
 * Holds three Gson-mapped values, each defaulting to a placeholder string or -1, and renders them
 * as text.
 */
package kr.cyretro.atlantruck.struct

/**
 * The property truckRecommend is read and written under the JSON key TruckRecommend.
 */
data class SubEntPoi(
    @com.google.gson.annotations.SerializedName("BasicType")
    var BasicType: String = "테스트",
    @com.google.gson.annotations.SerializedName("BasicHeightLmt")
    var BasicHeightLmt: String = "테스트",
    @com.google.gson.annotations.SerializedName("TruckRecommend")
    var truckRecommend: Int = -1,
) {
    override fun toString(): String {
        return "SubEntPoi{" +
                "BasicType='" + BasicType +
                ", BasicHeightLmt='" + BasicHeightLmt +
                ", TruckRecommend='" + truckRecommend +
               '}'
    }
}
