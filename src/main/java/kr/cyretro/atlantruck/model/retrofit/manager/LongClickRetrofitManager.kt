/*
 * Runs a geocode request for a position and level through a client created along with the manager,
 * and turns every outcome into one of the two callback methods. Only a successful response with a
 * body and a nonzero TotCnt reaches onResponse. Every other case calls onFailure, with a message
 * only for transport errors and a zero count.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import gsondata.GeoCode_Result
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import network.ApiClientFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LongClickRetrofitManager : LongClickRetrofitInterface {

    private val service = ApiClientFactory.create(ServerConfig.getSearchUrl())

    override fun getLongClick(
        IsTest: String,
        SchType: String,
        CurPosX: String,
        CurPosY: String,
        level: Int,
        callback: LongClickRetrofitInterface.longClickCallback
    ) {

        // Each request also sends the fixed value 8 and the auth number from the MgrConfig
        // singleton.
        val longClickService = service.geocode(SchType, CurPosX, CurPosY, level, 8, MgrConfig.getInstance().dcsAuthNum)

        longClickService.enqueue(object : Callback<GeoCode_Result> {
            override fun onFailure(call: Call<GeoCode_Result>?, t: Throwable?) {
                // t is nullable, and Kotlin's toString on a null gives the text "null" rather than
                // throwing.
                callback.onFailure(t.toString())
            }

            override fun onResponse(call: Call<GeoCode_Result>?, response: Response<GeoCode_Result>?) {

                if (response != null) {
                    if (response.isSuccessful) {
                        val result = response.body()

                        if (result != null) {
                            // A zero count counts as failure and gets this fixed message.
                            if (result.TotCnt == 0) {
                                callback.onFailure("TotCnt is null")
                            } else {
                                callback.onResponse(result)
                            }
                        } else {
                            callback.onFailure(null)
                        }
                    } else {
                        callback.onFailure(null)
                    }
                } else {
                    callback.onFailure(null)
                }
            }
        })
    }
}
