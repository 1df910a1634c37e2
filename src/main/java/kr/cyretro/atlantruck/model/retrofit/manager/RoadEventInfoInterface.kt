/*
 * Declares a tap listener taking screen coordinates, a callback for the road-event response or a
 * failure message, and the call that fetches it.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson

interface RoadEventInfoInterface {

    interface roadEventInfoClickListener {
        fun onSingleTapUP(x: Int, y: Int): Boolean
    }

    interface roadEventInfoCallback{
        fun onResponse(gson: RoadEventInfoGson)
        fun onFailure(message: String?)
    }

    fun getRoadEventInfos(callback: RoadEventInfoInterface.roadEventInfoCallback)

}
