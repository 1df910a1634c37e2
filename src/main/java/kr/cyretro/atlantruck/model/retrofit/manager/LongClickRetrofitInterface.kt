/*
 * Contract for a geocode lookup at a given position and level, which reports a GeoCode_Result or a
 * failure message to its callback.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import gsondata.GeoCode_Result

interface LongClickRetrofitInterface {

    interface longClickCallback{
        fun onResponse(result : GeoCode_Result)
        fun onFailure(message: String?)
    }

    fun getLongClick(IsTest: String, SchType: String, CurPosX: String, CurPosY: String, level: Int, callback: LongClickRetrofitInterface.longClickCallback)
}
