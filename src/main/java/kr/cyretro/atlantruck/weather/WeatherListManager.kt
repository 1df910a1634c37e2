/*
 * Sends weather lookups for lists of POIs to the DCS server asynchronously, over two independent
 * channels, A and B. Each channel has its own coordinate list, last result and listener. A caller
 * registers a listener, starts a load, and reads the matching lastResult field when notified. Both
 * load methods follow the same path: check the list size, turn each POI's coordinates into strings
 * (encrypted or plain, per MgrConfig), wrap them in a WeatherListReqBody, serialize it with Gson
 * and enqueue a Retrofit call. The shared instance comes from getInstance.
 */
package kr.cyretro.atlantruck.weather

import android.util.Log
import app.config.AppPaths
import com.google.gson.Gson
import gsondata.ResultWeatherInfoList
import gsondata.WeatherCoordList
import gsondata.WeatherListReqBody
import java.nio.charset.Charset
import kotlin.jvm.JvmName
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.SearchPoi
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherListManager {
    // loadWeatherListB 결과
    var lastResultB: ResultWeatherInfoList? = null
    /**
     * Every B load clears and rebuilds this list, and that request body refers to it. Each entry's
     * coordIdx is the POI's position in the request list.
     */
    var coordListB: ArrayList<WeatherCoordList> = ArrayList()

    // loadWeatherListA 결과
    var lastResultA: ResultWeatherInfoList? = null
    /**
     * Channel A's counterpart of coordListB. Only loadWeatherListA rebuilds it, so the two
     * channels don't overwrite each other's coordinates.
     */
    var coordListA: ArrayList<WeatherCoordList> = ArrayList()

    var loadState: Int = 0
    
    /**
     * Each channel has one listener slot, and registering a new listener replaces the old one.
     * With no listener set, a successful load is still stored but nobody is told.
     */
    var listenerB: WeatherListLoadListener? = null
    var listenerA: WeatherListLoadCompleteListener? = null

    /**
     * Returns without sending anything when the list is empty or longer than FavoriteManager's
     * pageSize. Any exception while building or enqueuing the request is caught and only logged,
     * so the caller gets no error signal.
     */
    fun loadWeatherListB(reqList: List<SearchPoi>) {
        try {
            if (reqList.isEmpty() || reqList.size > FavoriteManager.getInstance().pageSize) return
            val reqBody = WeatherListReqBody()
            val count = reqList.size
            coordListB.clear()

            // After the loop this holds the encryption setting seen on the last pass. It is sent
            // as isCipher so the server knows how to read the coordinates.
            var enableCipher = 0
            for (i in 0 until count) {
                val coordItem = WeatherCoordList()
                val cipher = MgrConfig.getInstance().m_cipher
                var encodeX = ""
                var encodeY = ""
                try {
                    // With encryption on, each coordinate's text is padded to the cipher block,
                    // encrypted to a hex string and passed through a UTF-8 byte round trip.
                    // Otherwise the plain toString form is sent.
                    if (MgrConfig.getInstance().useEncryption) {
                        encodeX = String(
                            cipher.encryptEcbHex(cipher.padToBlock(reqList[i].poiX.toString())).toByteArray(
                                Charset.forName("utf-8")
                            ), Charsets.UTF_8
                        )
                        encodeY = String(
                            cipher.encryptEcbHex(cipher.padToBlock(reqList[i].poiY.toString())).toByteArray(
                                Charset.forName("utf-8")
                            ), Charsets.UTF_8
                        )
                        enableCipher = 1
                    } else {
                        encodeX = reqList[i].poiX.toString()
                        encodeY = reqList[i].poiY.toString()
                        enableCipher = 0
                    }
                } catch (e: Exception) {
                    // An error here is only printed. The item is still added with whatever strings
                    // were set, which are empty if the first encryption threw, so the index
                    // sequence has no gaps.
                    e.printStackTrace()
                }

                // For three POIs the entries get coordIdx 0, 1 and 2, matching coordCnt 3 set
                // below.
                coordItem.coordIdx = i
                coordItem.coordX = encodeX
                coordItem.coordY = encodeY
                coordListB.add(coordItem)
            }

            reqBody.authKey = MgrConfig.getInstance().dcsAuthNum
            reqBody.privateKey = AppPaths.OPENAPI_PRIVATE_KEY
            reqBody.options = 1
            reqBody.isCipher = enableCipher
            reqBody.coordCnt = count
            reqBody.coordList = coordListB
            reqBody.isMappers = 1

            val api = ApiClientFactory.create(ServerConfig.getDcsUrl())
            // The JSON is built here, before enqueue, so the request already holds the coordinates
            // even if a later load clears coordListB.
            val json = Gson().toJson(reqBody)
            val call = api.getWeatherInfoList(json.toRequestBody("application/json".toMediaType()))
            lastResultB = null // 새로운 요청 전에 이전 결과 초기화

            // Only a successful HTTP response with a body and errorCode 0 stores the result and
            // notifies listenerB. A nonzero errorCode, an unsuccessful response or a transport
            // failure is only logged, and lastResultB stays null.
            call.enqueue(object : Callback<ResultWeatherInfoList> {
                override fun onResponse(call: Call<ResultWeatherInfoList>, response: Response<ResultWeatherInfoList?>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        if (body.errorCode == 0) {
                            Log.i("WeatherList", "WeatherListManager::LoadWeatherListData::onResponse obj.weatherInfoCnt = " + body.weatherInfoCnt)
                            lastResultB = body
                            listenerB?.onWeatherListLoaded() 
                        } else {
                            Log.e("WeatherList", "WeatherListManager::LoadWeatherListData::onResponse onResponse errorCode = " + body.errorCode)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultWeatherInfoList?>, t: Throwable) {
                    Log.e("WeatherListManager", "WeatherManager::LoadWeatherListData::onResponse onFailure = $t")
                }
            })

        } catch (e: Exception) {
            Log.e("WeatherListManager", "WeatherManager::LoadWeatherListData::Exception : $e")
        }
    }

    /**
     * Works the same way as loadWeatherListB, but fills coordListA, sets lastResultA and notifies
     * listenerA. A caller can therefore run one request per channel without the results replacing
     * each other.
     */
    fun loadWeatherListA(reqList: List<SearchPoi>) {
        try {
            if (reqList.isEmpty() || reqList.size > FavoriteManager.getInstance().pageSize) return

            val reqBody = WeatherListReqBody()
            val count = reqList.size
            coordListA.clear() // A용 리스트를 비워줌

            var enableCipher = 0
            for (i in 0 until count) {
                val coordItem = WeatherCoordList()
                val cipher = MgrConfig.getInstance().m_cipher
                var encodeX = ""
                var encodeY = ""
                try {
                    if (MgrConfig.getInstance().useEncryption) {
                        encodeX = String(
                            cipher.encryptEcbHex(cipher.padToBlock(reqList[i].poiX.toString())).toByteArray(
                                Charset.forName("utf-8")
                            ), Charsets.UTF_8
                        )
                        encodeY = String(
                            cipher.encryptEcbHex(cipher.padToBlock(reqList[i].poiY.toString())).toByteArray(
                                Charset.forName("utf-8")
                            ), Charsets.UTF_8
                        )
                        enableCipher = 1
                    } else {
                        encodeX = reqList[i].poiX.toString()
                        encodeY = reqList[i].poiY.toString()
                        enableCipher = 0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                coordItem.coordIdx = i
                coordItem.coordX = encodeX
                coordItem.coordY = encodeY
                coordListA.add(coordItem) // A용 리스트에 추가
            }

            reqBody.authKey = MgrConfig.getInstance().dcsAuthNum
            reqBody.privateKey = AppPaths.OPENAPI_PRIVATE_KEY
            reqBody.options = 1
            reqBody.isCipher = enableCipher
            reqBody.coordCnt = count
            reqBody.coordList = coordListA // A용 리스트를 사용
            reqBody.isMappers = 1

            val api = ApiClientFactory.create(ServerConfig.getDcsUrl())
            val json = Gson().toJson(reqBody)
            val call = api.getWeatherInfoList(json.toRequestBody("application/json".toMediaType()))
            lastResultA = null // 새로운 요청 전에 이전 결과 초기화

            // As on channel B, lastResultA is set and listenerA is called only when errorCode is
            // 0. Every other outcome is logged and leaves lastResultA null.
            call.enqueue(object : Callback<ResultWeatherInfoList> {
                override fun onResponse(call: Call<ResultWeatherInfoList>, response: Response<ResultWeatherInfoList?>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        if (body.errorCode == 0) {
                            Log.i("WeatherList", "WeatherListManager::LoadWeatherListData::onResponse obj.weatherInfoCnt = " + body.weatherInfoCnt)
                            lastResultA = body // A 결과에 저장
                            listenerA?.onWeatherListLoaded() // A 리스너 호출
                        } else {
                            Log.e("WeatherList", "WeatherListManager::LoadWeatherListData::onResponse onResponse errorCode = " + body.errorCode)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultWeatherInfoList?>, t: Throwable) {
                    Log.e("WeatherListManager", "WeatherManager::LoadWeatherListData::onResponse onFailure = $t")
                }
            })

        } catch (e: Exception) {
            Log.e("WeatherListManager", "WeatherManager::LoadWeatherListData::Exception : $e")
        }
    }

    // 리스너 등록 함수들
    @JvmName("setWeatherListLoadCompleteListener1")
    fun setWeatherInfoLoadListener(listener: WeatherListLoadListener) { 
        // This setter feeds channel B, so its listener hears only about loadWeatherListB results.
        this.listenerB = listener
    }

    @JvmName("setWeatherListLoadCompleteListener1")
    fun setWeatherListLoadCompleteListener(listener: WeatherListLoadCompleteListener) {
        // Stores the channel A listener, which loadWeatherListA notifies.
        this.listenerA = listener
    }

    companion object {
        @Volatile private var instance: WeatherListManager? = null
        /**
         * The volatile field lets the fast path skip the lock. The second null check inside
         * synchronized keeps two racing threads from each creating an instance.
         */
        fun getInstance(): WeatherListManager = instance ?: synchronized(this) {
            instance ?: WeatherListManager().also { instance = it }
        }
    }

    // 리스너 인터페이스 정의
    interface WeatherListLoadListener {
        /**
         * The two interfaces have the same callback. A class tells channel B notifications from
         * channel A ones by which interface it registered through.
         */
        fun onWeatherListLoaded()
    }

    interface WeatherListLoadCompleteListener {
        fun onWeatherListLoaded()
    }
}
