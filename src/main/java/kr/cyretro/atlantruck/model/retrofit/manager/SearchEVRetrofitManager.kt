/*
 * Implements the charger-search contract by passing the parameters to AtlanApi endpoints and
 * queueing each request asynchronously through Retrofit. Both methods share the same response
 * handling, and every path ends in exactly one callback call. onResponse is reached only when the
 * HTTP status is successful, the body was parsed and its location list is present.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import gsondata.Search_EV_List
import kr.cyretro.atlantruck.manager.ServerConfig
import network.ApiClientFactory
import network.AtlanApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchEVRetrofitManager : SearchEVRetrofitInterface {
    /**
     * Created on construction, so each manager instance holds its own AtlanApi client bound to
     * ServerConfig.getSearchUrl().
     */
    private val service: AtlanApi = ApiClientFactory.create(ServerConfig.getSearchUrl())

    override fun getEVSearchAll(
        cateType: Int,
        CateName: String,
        isOriginal: Int,
        isTruck: Int,
        isWci: Int,
        isXGS: Int,
        isCloseGs: Int,
        schRange: String,
        curPosX: String,
        curPosY: String,
        curSearchMode: Int,
        serverTimeout: Long,
        option8: Int,
        option9: Int,
        option10: Int,
        ver: String,
        option: Int,
        eCF: String,
        option11: Int,
        option12: Int,
        bizKey: String,
        callback: SearchEVRetrofitInterface.searchEVCallback
    ) {
        // Arguments are matched by position, and most are same-typed Ints and Strings, so the
        // compiler cannot catch a swap; this order must follow the searchEvChargers declaration.
        service.searchEvChargers(CateName, isOriginal, isTruck, isWci, isXGS, isCloseGs,
            schRange, curPosX, curPosY, curSearchMode, serverTimeout, option8, option9, option10,
            ver, option, eCF, option11, option12, bizKey).enqueue(object : Callback<Search_EV_List> {
                override fun onFailure(call: Call<Search_EV_List>?, t: Throwable?) {
                    // Transport errors such as lost connectivity land here; a null Throwable
                    // becomes the string "null" because Kotlin's toString accepts a null receiver.
                    callback.onFailure(t.toString())
                }

                override fun onResponse(call: Call<Search_EV_List>?, response: Response<Search_EV_List>?) {
                    // The response parameter is nullable in this override, so a null is reported
                    // as a failure with no message instead of being dereferenced.
                    if (response == null) {
                        callback.onFailure(null)
                        return;
                    }

                    if (response.isSuccessful) {
                        val searchEVList = response.body()
                        if(searchEVList == null) {
                            callback.onFailure(null)
                            return;
                        }

                        // A parsed body without a location list counts as a failure, so onResponse
                        // receivers can rely on locInfoList being non-null.
                        if(searchEVList.locInfoList == null) {
                            callback.onFailure("getLocInfoList is null")
                            return;
                        }

                        // 결과값을 받았을 때
                        callback.onResponse(searchEVList)

                    } else {
                        // Statuses outside 2xx, e.g. 404 or 500, are reported with a null message,
                        // and the error body is not read.
                        callback.onFailure(null)
                    }
                }
            })
    }

    override fun getEVSearchFilter(
        cateType: Int,
        CateName: String,
        isOriginal: Int,
        isTruck: Int,
        isWci: Int,
        isXGS: Int,
        isCloseGs: Int,
        schRange: String,
        curPosX: String,
        curPosY: String,
        curSearchMode: Int,
        serverTimeout: Long,
        option8: Int,
        option9: Int,
        option10: Int,
        ver: String,
        option: Int,
        eCF: String,
        option11: Int,
        option12: Int,
        option13: Int,
        option14: Int,
        bizKey: String,
        callback: SearchEVRetrofitInterface.searchEVCallback
    ) {
        // Handled like getEVSearchAll, but this calls searchEvList and inserts option13 and
        // option14 after option12, matching that declaration's positional order.
        service.searchEvList(CateName, isOriginal, isTruck, isWci, isXGS, isCloseGs,
            schRange, curPosX, curPosY, curSearchMode, serverTimeout, option8, option9, option10,
            ver, option, eCF, option11, option12, option13, option14, bizKey).enqueue(object : Callback<Search_EV_List> {
            override fun onFailure(call: Call<Search_EV_List>?, t: Throwable?) {
                callback.onFailure(t.toString())
            }

            override fun onResponse(call: Call<Search_EV_List>?, response: Response<Search_EV_List>?) {
                if (response == null) {
                    callback.onFailure(null)
                    return;
                }

                if (response.isSuccessful) {
                    val searchEVList = response.body()
                    if(searchEVList == null) {
                        callback.onFailure(null)
                        return;
                    }

                    if(searchEVList.locInfoList == null) {
                        callback.onFailure("getLocInfoList is null")
                        return;
                    }

                    // 결과값을 받았을 때
                    callback.onResponse(searchEVList)

                } else {
                    callback.onFailure(null)
                }
            }
        })
    }
}
