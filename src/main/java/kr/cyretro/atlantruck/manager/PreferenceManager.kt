/*
 * Turns the vehicle settings of the current navigation mode in MgrConfig into labels for the
 * preference screen, and converts the high-pass setting between stored values and list positions.
 * Every reader goes through config.naviMode with its currType, so each label follows whichever
 * mode is active at call time. A shared change flag lets syncPreferences decide whether to send.
 * Sending goes through SingleSignOnManager's token check to CarInfoSaveAction, which builds a
 * CarInfoSaveEventReqBody, serialises it with Gson and posts it to the dynamic host, logging the
 * reply; pushEmissionGrade sends a separate request to the DCS server.
 */
package kr.cyretro.atlantruck.manager

import androidx.annotation.Keep
import com.google.gson.Gson
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import kr.cyretro.atlantruck.utils.DebugLog
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class PreferenceManager {

    companion object PreferenceDisplay {

        /**
         * Fetched once when the companion is initialised and shared by every method here and by
         * CarInfoSaveAction.
         */
        private val config = MgrConfig.getInstance()
        /**
         * One value for all callers: setConfigChangedFlag sets it, isConfigChanged reads it and
         * syncPreferences clears it.
         */
        private var bConfigChanged = false

        fun getTruckHeightLabel(): String {
            return if (config.naviMode.getCarHeightUseByModeType(config.naviMode.currType)) {
                AtlanSmart.getStringRes(R.string.truck_h)
            } else {
                ""
            }
        }

        fun isConfigChanged(): Boolean {
            return bConfigChanged
        }

        fun getCarTypeShortName(): String {
            // The stored car type, read with a default of 0, is used directly as the array index,
            // so it must lie inside preferenceCarTypeShort; the value sent to the server is this
            // same number plus one.
            return AtlanSmart.getStringArrayRes(R.array.preferenceCarTypeShort)[config.naviMode.getCarTypeByModeType(config.naviMode.getCurrType(), 0)]
        }

        fun getTruckWeightLabel(): String {
            return if (config.naviMode.getCarWeightUseByModeType(config.naviMode.currType)) {
                AtlanSmart.getStringRes(R.string.truck_w)
            } else {
                ""
            }
        }

        /**
         * 하이패스 설정값을 목록 인덱스로 변환.
         * [value] default[0->1, 그 외->0], electric[0->2, 1->0, 2->1]
         *
         *
         * mgrconfig/navimode [getHiPassByModeType] 참고
         */
        fun toHipassIndex(value: Int): Int {
            // Electric mode maps 0→2, 1→0 and 2→1, and any other value falls through to 0; other
            // modes map 0→1 and everything else to 0.
            if (config.naviMode.currType == NaviModeType.ELECTRIC) {
                when (value) {
                    0 -> {
                        return 2 // None
                    }
                    1 -> {
                        return 0 // 1종
                    }
                    2 -> {
                        return 1 // 2종
                    }
                }
            } else {
                if (value == 0) {
                    return 1 // None
                } else if (value == 1) {
                    return 0 // 1종
                }
            }
            return 0
        }

        /**
         * 하이패스 설정 라벨
         */
        fun getHipassLabel(): String {
            // Reads with a default of 0, so in a non-electric mode an unset value shows the entry
            // at position 1.
            val index = toHipassIndex(config.naviMode.getHiPassByModeType(config.naviMode.currType, 0))
            return AtlanSmart.getStringArrayRes(R.array.hipass_on_off)[index]
        }

        /**
         * hipass 인덱스를 config에 저장할 int 값으로 변환
         */
        fun toHipassValue(listPos: Int): Int {
            // Inverse of toHipassIndex: electric maps positions 2→0, 1→2 and 0→1, other positions
            // fall to 1; other modes map 1→0 and anything else to 1. Example: an electric stored 2
            // gives index 1, and index 1 gives back 2.
            if (config.naviMode.currType == NaviModeType.ELECTRIC) {
                when (listPos) {
                    2 -> {
                        return 0 // None
                    }
                    1 -> {
                        return 2 // 2종
                    }
                    0 -> {
                        return 1 //1종
                    }
                }
            } else {
                if (listPos == 1) {
                    return 0 // None
                }
            }
            return 1
        }

        // 연료
        fun getFuelTypeLabel(): String {
            val fuelTypeVal: Int = config.naviMode.getFuelTypeByModeType(config.naviMode.currType)
            val typeList: Array<String> = AtlanSmart.appContext.getResources().getStringArray(R.array.selectOilTypePopup_list_sub)

            // Stored values 1, 2 and 129 pick positions 0, 1 and 2; any other value falls back to
            // position 0, the same label as 1.
            if (fuelTypeVal == 1) return typeList.get(0)
            else if (fuelTypeVal == 2) return typeList.get(1)
            else if (fuelTypeVal == 129) return typeList.get(2)
            else return typeList.get(0)
        }

        /**
         * 시간제한 적용 라벨
         */
        fun getTimeLimitLabel(): String {
            return if (config.naviMode.getTimeLimitByModeType(config.naviMode.currType)) {
                AtlanSmart.getStringRes(R.string.truck_time)
            } else {
                ""
            }
        }

        /**
         * 회피 도로 라벨
         *
         * @param type 0: 좁은 도로 회피, 그 외: U턴 회피
         */
        fun getAvoidRoadLabel(type: Int): String {
            // Only type 0 reads the narrow-road setting; every other type reads the U-turn
            // setting.
            val avoidVal: Int =
                if (type == 0) {
                    config.naviMode.getAvoidNarrowRoadByModeType(config.naviMode.currType)
                } else {
                    config.naviMode.getAvoidUTurnByModeType(config.naviMode.currType)
                }

            // Zero shows the "unused" label; otherwise the number is placed in the text, e.g. 2
            // gives "왕복 2차선 이하".
            return if (avoidVal == 0) AtlanSmart.getStringRes(R.string.unuse)
            else "왕복 " + avoidVal + "차선 이하"
        }

        /**
         * 에코 제한속도 라벨
         */
        fun getEcoSpeedLabel(): String {
            // Zero means unused; any other speed is shown with its unit, e.g. 80 gives "80km/h".
            // The value is read twice, once for the test and once for the text.
            return if (config.naviMode.getEcoSpeedByModeType(config.naviMode.currType) == 0) {
                AtlanSmart.getStringRes(R.string.unuse)
            } else {
                config.naviMode.getEcoSpeedByModeType(config.naviMode.currType).toString() + "km/h"
            }
        }

        /**
         * 높이 제한 단위 텍스트
         */
        fun getCarHeightText(bPreText: Boolean = true): String {
            // Height is a float, so a stored 3.5 shows as "3.5m", with the truck_h label and a
            // space in front when bPreText is true; exactly 0f shows "unused".
            val height = config.naviMode.getCarHeightValueByModeType(config.naviMode.currType)

            val tempStr = when (bPreText) {
                true -> AtlanSmart.getStringRes(R.string.truck_h) + " "
                false -> ""
            }

            return if (height == 0f) {
                tempStr + AtlanSmart.getStringRes(R.string.unuse)
            } else {
                tempStr + height + "m"
            }
        }

        /**
         * 무게 제한 단위 텍스트
         */
        fun getCarWeightText(bPreText : Boolean = true): String {
            // Weight is an integer; 0 shows "unused", and any other value gets the unit from
            // truck_wu appended.
            val weight = config.naviMode.getCarWeightValueByModeType(config.naviMode.currType)

            val tempStr = when (bPreText) {
                true -> AtlanSmart.getStringRes(R.string.truck_w) + " "
                false -> ""
            }

            return if (weight == 0) {
                tempStr + AtlanSmart.getStringRes(R.string.unuse)
            } else {
                tempStr + weight + AtlanSmart.getStringRes(R.string.truck_wu)
            }
        }

        fun sendCarInfo() {
            // Hands over the shared CarInfoSaveAction; the request itself is built in its invoke
            // once the token check reports back.
            SingleSignOnManager.getInstance().checkAccessToken(CarInfoSaveAction.instance)
        }

        /**
         * The emission grade alert (pref "emissionGradePush", 배출가스 5등급 운행 제한 구역): sends the
         * device's DCS auth number to the DCS server's capital-area low-emission-zone service. The
         * answer is only logged, as the car info's is.
         */
        fun pushEmissionGrade(authNum: String) {
            ApiClientFactory.create(ServerConfig.getDcsUrl()).getLezShotInfo(authNum)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        DebugLog.logTagged("EmissionGrade", "Fail : " + t.message)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Logs the status code for any reply, 2xx or not; the body is never read.
                        DebugLog.logTagged("EmissionGrade", "result : " + response.code())
                    }
                })
        }

        fun sendCarInfoWithCallback(callback: (isSuccess: Boolean) -> Unit) {
            // Forwards only the login outcome, ignoring the second argument; no car info request
            // is made here.
            SingleSignOnManager.getInstance().checkAccessToken { isLogin, _ ->
                callback(isLogin)
            }
        }

        fun setConfigChangedFlag(flag: Boolean){
            bConfigChanged = flag
        }

        /**
         * Sends the car info when a setting changed since the last send, then clears the flag.
         */
        fun syncPreferences() {
            // sendCarInfo only starts an asynchronous token check, so the flag is cleared at once,
            // whether or not the later request succeeds.
            if (bConfigChanged) {
                sendCarInfo()
            }
            bConfigChanged = false
        }

        /**
         * Being a (Boolean, Int) -> Unit lets it be passed straight to checkAccessToken; the
         * private constructor leaves the companion instance as the only one.
         */
        class CarInfoSaveAction : (Boolean, Int) -> Unit {
            companion object{
                val instance = CarInfoSaveAction()
            }
            private constructor()
            /**
             * @param isLogin false일 경우 재시작 유도 팝업 표시
             * */
            override fun invoke(isLogin: Boolean, retry: Int) {
                if (isLogin) {
                    // Boolean settings are sent as 1 or 0.
                    val isCarHeightUse = if(config.naviMode.getCarHeightUseByModeType(config.naviMode.currType)) 1 else 0         //높이제한 사용
                    val isCarWeightUse = if(config.naviMode.getCarWeightUseByModeType(config.naviMode.currType)) 1 else 0        //무게제한 사용
                    // Height is scaled by ten and truncated toward zero: 3.5 m becomes 35.
                    val carHeight = (config.naviMode.getCarHeightValueByModeType(config.naviMode.currType) * 10).toInt()        //높이제한 값
                    // Weight is an integer scaled by ten, so 5 becomes 50.
                    val carWeight = (config.naviMode.getCarWeightValueByModeType(config.naviMode.currType) * 10)           //무게제한 값
                    val avoidYakRoad = config.naviMode.getAvoidNarrowRoadByModeType(config.naviMode.currType)                   //작은도로 회피
                    val avoidKangRoad = config.naviMode.getAvoidUTurnByModeType(config.naviMode.currType)                           //U턴 금지
                    val isTimeLimit = if(config.naviMode.getTimeLimitByModeType(config.naviMode.currType)) 1 else 0                   //시간제한 사용
                    val isDangerSet = if(config.naviMode.getDangerLimitByModeType(config.naviMode.currType)) 1 else 0                 //위험물, 터널 사용
                    // Reading with default -1 and adding one makes an unset type 0 and a stored 0
                    // become 1.
                    val carType = config.naviMode.getCarTypeByModeType(config.naviMode.currType, -1) + 1                          //차량종류
                    // Any non-zero value, including the -1 default and both electric classes,
                    // collapses to 1.
                    val isHiPass = if (config.naviMode.getHiPassByModeType(config.naviMode.currType, -1) == 0) 0 else 1       //하이패스
                    val isInterchargeCameraAlert = if (config.naviMode.getCameraForTruckByModeType(config.naviMode.currType)) 1 else 0
                    val ecoSpeed = config.naviMode.getEcoSpeedByModeType(config.naviMode.currType)                                          //에코주행 제한속도

                    val fuelTypeVal = config.naviMode.getFuelTypeByModeType(config.naviMode.currType)                             //연료 종류
                    // Maps 1, 2 and 129 to 1, 2 and 3; unlike getFuelTypeLabel, an unknown value
                    // is sent as 0 rather than treated like 1.
                    val fuelTypeStr = if (fuelTypeVal == 1) 1
                    else if (fuelTypeVal == 2) 2
                    else if (fuelTypeVal == 129) 3
                    else 0

                    // The brand index from TruckServiceManager is used directly as the array
                    // index, so it must lie inside truck_brand_list_abbreviation.
                    val vehicleBrand: String = AtlanSmart.appContext.getResources().getStringArray(R.array.truck_brand_list_abbreviation).get(TruckServiceManager.getInstance().getVehicleBrandIndex())

                    // Arguments bind by position to the constructor, so reordering either the
                    // values here or the parameters changes which JSON field carries which value.
                    val carInfoSaveEvent = CarInfoSaveEventReqBody(
                        isCarHeightUse, isCarWeightUse, carHeight, carWeight,
                        avoidYakRoad, avoidKangRoad,
                        isTimeLimit, isDangerSet, carType, isHiPass, isInterchargeCameraAlert, ecoSpeed, fuelTypeStr, vehicleBrand)
                    val gsonObj = Gson()
                    // Gson takes the JSON keys from the property names, e.g. height_flag.
                    val jsonStr = gsonObj.toJson(carInfoSaveEvent)
                    val body: RequestBody = jsonStr.toRequestBody("application/json".toMediaType())

                    val service = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
                    // The authorization value is read from signUserInfo at send time; the call
                    // runs asynchronously, and the reply goes to a fresh CarInfoSaveCallback.
                    service.saveClientConfig(SingleSignOnManager.getInstance().signUserInfo.authorization, body)
                        .enqueue(CarInfoSaveCallback())
                } else {
                    // Shown when the token check reports no login; nothing is sent in that case.
                    PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        AtlanSmart.getStringRes(R.string.messagebox_msg_restart).format(13)
                    )
                }
            }
            class CarInfoSaveCallback : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()

                    DebugLog.logTagged("CarInfoSaveEvent", "Fail : " + Unit)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A non-2xx reply logs only the success flag, and a 2xx reply with a null body
                    // logs nothing.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            try {
                                // The body can be read only once; malformed JSON, or a missing
                                // resultCode or resultMessage, makes org.json throw, which the
                                // catch below logs.
                                val jObj = JSONObject(response.body()!!.string())
                                val resultCode = jObj.getString("resultCode")
                                val resultMsg = jObj.getString("resultMessage")

                                DebugLog.logTagged("CarInfoSaveEvent", "result : code=" + resultCode + ", message=" + resultMsg)
                            } catch (e: Exception) {
                                e.printStackTrace()

                                DebugLog.logDebugTagged("CarInfoSaveEvent", "Exception : " + Unit)
                            }
                        }
                    } else {
                        DebugLog.logTagged("CarInfoSaveEvent", "Fail : " + response.isSuccessful())
                    }
                }
            }
        }
    }
    @Keep
    data class CarInfoSaveEventReqBody(val height_flag: Int,
                                       val weight_flag: Int,
                                       val height: Int,
                                       val weight: Int,
                                       val avoidRoad: Int,
                                       val avoidUturn: Int,
                                       val timeLimit: Int,
                                       val dangerLimit: Int,
                                       val carType: Int,
                                       val hipassFlag: Int,
                                       val speedLimit: Int,
                                       val ecoSpeedFlag: Int,
                                       val fuelType: Int,
                                       val vehicleBrand: String)
}
