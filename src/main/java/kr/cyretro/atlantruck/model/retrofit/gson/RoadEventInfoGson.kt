/*
 * Maps a road-event payload onto nested data classes through Gson's SerializedName keys: a result
 * code and message wrap a VMSInfo holding a count and a list of RoadEventInfo entries.
 * getRoadEventInfoList reads that list through VMSList and drops entries whose roadName is empty.
 */
package kr.cyretro.atlantruck.model.retrofit.gson

import com.google.gson.annotations.SerializedName

data class RoadEventInfoGson (

    @SerializedName("resultCode")   val resultCode : String,
    @SerializedName("resultMsg")    val resultMsg : String,
    @SerializedName("vmsInfo")      val vmsInfo : VMSInfo
) {
    /**
     * Builds a new list and keeps the original order, e.g. entries with roadName "A", "" and "B"
     * yield the two named ones.
     */
    fun getRoadEventInfoList() : List<VMSInfo.RoadEventInfo> {
        return vmsInfo.VMSList.filter {
            it.hasRoadName()
        }
    }

    override fun toString() : String {
        return "RoadEventInfoGson(resultCode='$resultCode', resultMsg='$resultMsg', vmsInfo=$vmsInfo)"
    }

    /**
     * vmsCnt is parsed on its own and is never compared with the list size.
     */
    data class VMSInfo (
        @SerializedName("vmsCnt")   val vmsCnt : Int,
        @SerializedName("vmsList")  val vmsList : List<RoadEventInfo>
    ) {
        /**
         * Upper-case alias that returns the same list object as vmsList, without copying it.
         */
        val VMSList : List<RoadEventInfo>
            get() = vmsList

        data class RoadEventInfo (
            @SerializedName("idx")          val idx : Int,
            @SerializedName("eventVer")     val eventVer : String,
            @SerializedName("eventId")      val eventId : String,
            @SerializedName("providerCd")   val providerCd : String,
            @SerializedName("startTime")    val startTime : String,
            @SerializedName("endTime")      val endTime : String,
            @SerializedName("coordX")       val coordX : String,
            @SerializedName("coordY")       val coordY : String,
            @SerializedName("eventTitle")   val eventTitle : String,
            @SerializedName("roadName")     val roadName : String,
            @SerializedName("linkCount")    val linkCount : String,
            @SerializedName("linkId")       val linkId : String,
            @SerializedName("mainCause")    val mainCause : String
        ) {
            /**
             * Only the exact empty string counts as missing, so a roadName of a single space still
             * passes.
             */
            fun hasRoadName() : Boolean = roadName != ""

            /**
             * Quotes each string field, so an empty value shows as '' when logged.
             */
            override fun toString() : String {
                return "RoadEventInfo(idx=$idx, eventVer='$eventVer', eventId='$eventId', providerCd='$providerCd', " +
                        "startTime='$startTime', endTime='$endTime', coordX='$coordX', coordY='$coordY', " +
                        "eventTitle='$eventTitle', roadName='$roadName', linkCount='$linkCount', linkId='$linkId', " +
                        "mainCause='$mainCause')"
            }
        }
    }
}
