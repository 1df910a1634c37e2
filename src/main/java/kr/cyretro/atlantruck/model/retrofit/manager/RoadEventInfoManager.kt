/*
 * Fetches road event information through one shared instance, reverses the vmsList inside the
 * response, and hands the response to the caller. isLoading stays true while a request is out.
 * RoadEventInfo_AUTH_KEY must be assigned first, because reading an unset lateinit property
 * throws. The class also holds a tap listener and two tables that pair a one-letter code with an
 * index.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import java.util.Collections
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryKT
import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoadEventInfoManager : RoadEventInfoInterface {

    var roadEventInfoClickListener: RoadEventInfoInterface.roadEventInfoClickListener? = null

    companion object {
        lateinit var RoadEventInfo_AUTH_KEY : String

        var INSTANCE: RoadEventInfoManager? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards. INSTANCE is
         * public and can be replaced.
         */
        fun getInstance(): RoadEventInfoManager{
            if (INSTANCE == null) INSTANCE = RoadEventInfoManager()

            return INSTANCE!!
        }
    }

    /**
     * codeIndex follows declaration order here, from NONE at 0 to EX at 4, and MainCauseCode below
     * does the same.
     */
    enum class ProviderCode(val providerCd: String, val codeIndex: Int){
        NONE("", 0),
        SEOUL("S", 1),
        TBS("T", 2),
        UTIC("U", 3),
        EX("E", 4)
    }

    enum class MainCauseCode(val mainCause: String, val codeIndex: Int){
        NONE("", 0),
        ACCIDENT("A", 1),
        CONSTRUCTION("B", 2),
        EVENT("C", 3),
        ETC("T", 4)
    }

    /**
     * Built when the instance is constructed, so the URL in MgrConfig is read once per instance.
     */
    val service = RetrofitFactoryKT.getService(MgrConfig.getInstance().roadEventInfoUrl)
    var isLoading = false

    fun setRoadEvnetInfoClickListener(listener: RoadEventInfoInterface.roadEventInfoClickListener){
        roadEventInfoClickListener = listener
    }

    override fun getRoadEventInfos(callback: RoadEventInfoInterface.roadEventInfoCallback) {
        isLoading = true
        val roadEventCall: Call<RoadEventInfoGson?> = service.requestRoadEventInfo(RoadEventInfo_AUTH_KEY)

        roadEventCall.enqueue(object: Callback<RoadEventInfoGson?> {
            override fun onResponse(call: Call<RoadEventInfoGson?>, response: Response<RoadEventInfoGson?>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if(body != null) {

                        try {
                            // Reverses the body's list in place. An unmodifiable list throws
                            // UnsupportedOperationException, which is reported as onFailure(null).
                            // A body without vmsInfo goes to the caller as it is.
                            body.vmsInfo?.let { Collections.reverse(it.vmsList) }
                            callback.onResponse(body)
                        } catch (e: UnsupportedOperationException){
                            e.printStackTrace()
                            callback.onFailure(null)
                        } catch (e: Exception){
                            e.printStackTrace()
                            callback.onFailure(null)
                        }
                    } else {
                        callback.onFailure(null)
                    }
                } else {
                    callback.onFailure(null)
                }

                // isLoading clears only after the caller's callback returns, so code inside that
                // callback still sees it as true.
                isLoading = false
            }
            override fun onFailure(call: Call<RoadEventInfoGson?>, t: Throwable) {
                // The fixed suffix, meaning failure in the manager, sets transport errors apart
                // from the null messages above.
                callback.onFailure(t.toString() + "(Manager에서 실패)")
                isLoading = false
            }
        })
    }
}
