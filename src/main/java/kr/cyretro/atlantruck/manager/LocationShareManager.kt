/*
 * Shares the driver's destination and expected arrival time by text message through a process-wide
 * singleton. shareLocation is the entry point: it reverse-geocodes the destination when it has
 * neither a POI ID nor an address code, then calls registerShareInfo. registerShareInfo posts the
 * current position, the goal, the remaining distance and time, and the chosen option to the FBS
 * server, and stores the returned event key. For option 0 it then calls requestShortUrl, which
 * marks sharing active, sends an update for the key, and opens the SMS app with a short or long
 * link. For options 1 and 2 it records a 10- or 30-minute reservation instead. The goal and route
 * data come from the shared MgrConfig and MgrConfigCourseInfo singletons, and the flags here are
 * cleared by reset or resetAll.
 */
package kr.cyretro.atlantruck.manager

import android.content.Intent
import android.app.Activity
import android.location.Location
import android.net.Uri
import android.widget.Toast
import gsondata.GeoCode_Result
import gsondata.fbs.ReqCommentItemPush
import gsondata.fbs.ReqIssueShortUrl
import gsondata.fbs.ReqRegistShareInfo
import gsondata.fbs.ReqUpdateShareInfo
import gsondata.fbs.ResBody
import gsondata.fbs.ResIssueShortUrl
import gsondata.fbs.ResRegistShareInfo
import gsondata.fbs.ResUpdateShareInfo
import java.util.Calendar
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import navigation.AppNavigator
import network.ApiClientFactory
import kr.cyretro.atlantruck.obclass.ObservableControlView
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationShareManager {
    companion object {

        @Volatile
        private var sInstance: LocationShareManager? = null

        /**
         * Double-checked locking: the unlocked read avoids taking the lock once the instance
         * exists, and the second read inside the lock stops two racing threads from each creating
         * one.
         */
        fun getInstance(): LocationShareManager {
            var value = sInstance
            if (value == null) {
                synchronized(this) {
                    value = sInstance
                    if (value == null) {
                        value = LocationShareManager()
                        sInstance = value
                    }
                }
            }
            return value!!
        }

        const val STATE_ON = 1
        const val STATE_OFF = 0

        const val PERIOD_NONE = 0
        const val PERIOD_10_MIN = 1
        const val PERIOD_30_MIN = 2
        /**
         * Numerically these match the indexes returned by getReserveOptionIndex: 0 none, 1 for 10
         * minutes, 2 for 30 minutes, 3 while sharing.
         */
        const val PERIOD_FOREVER = 3


        // 예약 시간
        const val OPTION_NONE = 0
        /**
         * These are the option values handled by registerShareInfo: 0 shares immediately, 1 and 2
         * reserve a message for 10 or 30 minutes before arrival.
         */
        const val OPTION_10_MIN = 1
        const val OPTION_30_MIN = 2
    }


    /**
     * Set true only by requestShortUrl once an immediate share starts, and cleared by reset and
     * resetAll.
     */
    var isSharing = false
    var isSending = false
    /**
     * registerShareInfo sets canRequest and canSend to false after any successful registration;
     * only resetAll sets them back to true.
     */
    var canRequest = true
    var canSend = true
    /**
     * Filled from AppState.goalTitle in registerShareInfo and printed as the destination line of
     * the SMS.
     */
    var goalPosition: String = ""
    var reserveMinutes = 0
    /**
     * The loc_share_key returned by registration; updateShareInfo and the share link both depend
     * on it, so it must be set before requestShortUrl runs.
     */
    var eventKey: String = "";
    var carType: String = ""
    var carNumber: String = ""
    var phoneNumber: String = ""

    var remainingMinutes = 0
    var shareType = 0

    var mgrConfig = MgrConfig.getInstance()


    /**
     * Active sharing outranks a reservation, so 3 is returned even if reserveMinutes is still set;
     * any reservation other than 10 or 30 gives 0.
     */
    fun getReserveOptionIndex(): Int {
        return if (isSharing) 3 else if (reserveMinutes == 10) 1 else if (reserveMinutes == 30) 2 else 0
    }

    fun reverseGeocodeAndShare(option: Int) {
        // In navigator state 11 the POI coordinates of the goal are used; otherwise, with valid
        // service data, the goal comes from the route's label record, and without it the POI
        // coordinates are used again. registerShareInfo chooses goalPos the same way.
        val coordinate: List<Double> = if (AppNavigator.getInstance().getCurrentStateId() == 11) {
            listOf(
                MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX,
                MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY
            )
        } else {
            if (MgrConfig.getInstance().validServiceData == 1) {
                val labelRecord = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(labelRecord)
                // The label record's integer x and y are divided by 524288 to get the longitude
                // and latitude values sent to the geocoder.
                val lng = labelRecord.extra.from.x.toFloat() / 524288.0f
                val lat = labelRecord.extra.from.y.toFloat() / 524288.0f
                listOf(lng.toDouble(), lat.toDouble())
            } else {
                listOf(
                    MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX,
                    MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY
                )
            }
        }
        // The list order is longitude then latitude, so coordinate[0] is sent before coordinate[1]
        // in that order.
        val reverseGeocodeService = ApiClientFactory.create(ServerConfig.getSearchUrl())
        reverseGeocodeService.geocode(
            "21",
            coordinate[0].toString(),
            coordinate[1].toString(),
            mgrConfig.language,
            8,
            MgrConfig.getInstance().dcsAuthNum
        ).enqueue(object : Callback<GeoCode_Result> {
            // registerShareInfo runs on success, on an HTTP error and on failure, so a failed
            // reverse geocode never blocks the share. Only the address fields stay unfilled. On
            // success the first Item is used when the body holds one.
            override fun onResponse(
                call: Call<GeoCode_Result>,
                response: Response<GeoCode_Result>
            ) {
                if (response.isSuccessful) {
                    val item = response.body()?.Item?.firstOrNull()
                    if (item != null) {
                        // Writing the address into the shared goal info means a later
                        // shareLocation sees a non-empty address code and skips geocoding.
                        MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nAddrecode = item.AddrCode
                        MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szNewAddress = item.NAddrStr
                        MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szJibun = item.JibunStr
                    }
                    registerShareInfo(option)
                } else {
                    registerShareInfo(option)
                }
            }


            override fun onFailure(call: Call<GeoCode_Result>, t: Throwable) {
                registerShareInfo(option)
            }
        })
    }

    fun shareLocation(option: Int) {
        // Geocoding is needed only when both the POI ID is 0 and the address code is empty; either
        // one alone is taken as enough to identify the destination.
        val needsReverseGeocode =
            MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiID == 0 &&
                    MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nAddrecode.isEmpty()

        if (needsReverseGeocode) {
            reverseGeocodeAndShare(option)
        } else {
            registerShareInfo(option)
        }
    }


    /**
     * Clears the share data but leaves canRequest and canSend as they are, so a completed
     * registration stays blocked until resetAll runs.
     */
    fun reset() {
        eventKey = ""
        shareType = 0
        remainingMinutes = 0
        reserveMinutes = 0
        goalPosition = ""
        phoneNumber = ""
        carNumber = ""
        carType = ""
        isSharing = false
        isSending = false
    }

    private fun sendSms(url: String) {
        // An smsto: URI with ACTION_SENDTO opens a messaging app with the number and the sms_body
        // text filled in; the user still sends the message there.
        val smsTo = "smsto:" + phoneNumber

        var smsMessage: String = "[아틀란 트럭] 도착예정 안내\n"
        // The car number and car type lines are left out when empty, but the destination and
        // arrival lines are always included.
        if (carNumber.isNotEmpty()) {
            smsMessage += "■ 차량번호 : $carNumber\n"
        }
        if (carType.isNotEmpty()) {
            smsMessage += "■ 차종 : $carType\n"
        }
        smsMessage += "■ 목적지 : $goalPosition\n"

        smsMessage += "■ 도착예정 : " + buildArrivalText() + "\n"

        smsMessage += "▶ 링크를 클릭하면 자세히 볼 수 있습니다.\n"
        smsMessage += url

        val smsIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse(smsTo)
        ).apply {
            putExtra("sms_body", smsMessage)
        }

        AtlanSmart.appContext.startActivity(smsIntent)
    }

    /**
     * Builds text such as "1시간 30분 후 (오후 4시 15분)": the remaining duration, then the clock time of
     * arrival in 12-hour form.
     */
    private fun buildArrivalText(): String {
        // The remaining seconds come from the selected route summary in state 11, otherwise from
        // the live drive info, falling back to the route summary total when remainTime is 0.
        val totalSeconds =
            if (AppNavigator.getInstance().getCurrentStateId() == 11) {
                MgrConfig.getInstance().m_simplyResult[AppState.getInstance().currentIndex].totalTime
            } else {
                if (mgrConfig.m_stDriveInfo.location.remainTime != 0) {
                    mgrConfig.m_stDriveInfo.location.remainTime
                } else {
                    mgrConfig.m_stRGServiceData.summary.totalTime
                }
            }


        // ===== m 파트 =====
        val minutes = totalSeconds / 60 % 60
        // Example: 5400 s gives hours 1 and minutes 90 % 60 = 30, so hourPart is "1시간 ". Because
        // 5400 % 3600 is not 0, minutePart is "30분 후"; for an exact 7200 it would be only "후".
        val hours = totalSeconds / 3600

        val hourPart = if (hours == 0) "" else "${hours}시간 "
        val minutePart =
            if (totalSeconds % 3600 == 0) "후"
            else "${minutes}분 후"

        // ===== (n) 파트 =====
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field (0–11), so the sum counts from the current half of
        // the day. At 2:45:00 PM, 5400 + 7200 + 2700 = 15300.
        val currentNow =
            (totalSeconds +
                    calendar[Calendar.HOUR] * 60 * 60 +
                    calendar[Calendar.MINUTE] * 60 +
                    calendar[Calendar.SECOND])
        var ampm = if (calendar[Calendar.AM_PM] == 0)
            "오전"
        else
            "오후"

        // The hour and the minutes are each split into a tens digit and a units digit; for 15300
        // that gives hour 0, hour2 4, minute2 1 and minute3 5.
        var hour = currentNow / 60 / 60 / 10
        var hour2 = currentNow / 60 / 60 % 10
        var minute2 = currentNow / 60 % 60 / 10
        var minute3 = currentNow / 60 % 60 % 10

        var hour1 = hour * 10 + hour2

        // Going past 12 wraps the hour and flips 오전/오후 once; at 10:00 AM plus 3 hours, hour1 13
        // becomes 1 with 오후.
        if (hour1 >= 12) {
            hour1 %= 12
            hour = hour1 / 10
            hour2 = hour1 % 10
            ampm = if (ampm == "오전") "오후" else "오전"
        }

        // Hour 0 on a 12-hour clock is shown as 12.
        if (hour == 0 && hour2 == 0) {
            hour = 1
            hour2 = 2
        }

        // A leading zero is dropped from the hour, so 4 prints as "4" rather than "04".
        val hourString = if (hour == 0) "${hour2}" else "${hour}${hour2}"

        val nPart =
            StringBuilder().apply {
                append(ampm)
                append(" ")
                append(hourString)
                append("시 ")
                // The tens digit of the minutes is left out when it is 0, so 5 past prints "5분"
                // and 15 past prints "15분".
                if (minute2 != 0) append(minute2)
                append(minute3)
                append("분")
            }.toString()

        return hourPart + minutePart + " (" + nPart + ")"
    }

    /**
     * Registers the share for the given option. When the server state is busy it returns before
     * any request, so no dialog is dismissed and nothing is shown.
     */
    fun registerShareInfo(option: Int) {

        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return
        }

        val sharedPrefs = AtlanSmart.sharedPrefs
        val isFbpDevelopMode = sharedPrefs.getBoolean("FbpDevelopMode", false)

        var curPos: List<Double>
        // When the service has no last fix yet, one is built from MgrConfig's GPS info and stored
        // back, so later callers see it too. The speed is divided by 3.6 because Location.speed is
        // in metres per second.
        if (AtlanSmartService.lastLocation != null) {
            curPos = listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        } else {
            AtlanSmartService.lastLocation = Location("gps")
            AtlanSmartService.lastLocation.time = MgrConfig.getInstance().m_GpsInfo.time
            AtlanSmartService.lastLocation.longitude = MgrConfig.getInstance().m_GpsInfo.longitude
            AtlanSmartService.lastLocation.latitude = MgrConfig.getInstance().m_GpsInfo.latitude
            AtlanSmartService.lastLocation.bearing = MgrConfig.getInstance().m_GpsInfo.bearing.toFloat()
            AtlanSmartService.lastLocation.speed = (MgrConfig.getInstance().m_GpsInfo.speed.toFloat()) / 3.6f
            AtlanSmartService.lastLocation.provider = "gps"
            curPos = listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        }

        val goalPos: List<Double> = if (AppNavigator.getInstance().getCurrentStateId() == 11) {
            listOf(
                MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX,
                MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY
            )
        } else {
            if (MgrConfig.getInstance().validServiceData == 1) {
                val labelRecord = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(labelRecord)
                val lng = labelRecord.extra.from.x.toFloat() / 524288.0f
                val lat = labelRecord.extra.from.y.toFloat() / 524288.0f
                listOf(lng.toDouble(), lat.toDouble())
            } else {
                listOf(
                    MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX,
                    MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY
                )
            }
        }

        goalPosition = AppState.getInstance().goalTitle

        var remain_distance = 0
        var remain_time = 0

        // Remaining distance and time come from the selected route in state 11. With valid service
        // data they come from the live drive info, falling back to the route summary when the live
        // value is 0 or less. In any other case both are sent as 0.
        if (AppNavigator.getInstance().getCurrentStateId() == 11) {
            remain_distance = MgrConfig.getInstance().m_simplyResult[AppState.getInstance().currentIndex]
                .getTotalDistance()
            remain_time = MgrConfig.getInstance().m_simplyResult[AppState.getInstance().currentIndex].totalTime
        } else {
            if (MgrConfig.getInstance().validServiceData == 1) {
                val MgrConfig = mgrConfig
                remain_distance =
                    MgrConfig.m_stDriveInfo.location.remainDistance
                if (remain_distance <= 0) {
                    remain_distance = mgrConfig.m_stRGServiceData.summary.totalDist
                }

                remain_time =
                    MgrConfig.m_stDriveInfo.location.remainTime
                if (remain_time <= 0) {
                    remain_time = mgrConfig.m_stRGServiceData.summary.totalTime
                }

                if (remain_distance < 0) remain_distance = 0
            }
        }

        val m_GoalPosInfo = MgrConfigCourseInfo.getInstance().m_GoalPosInfo


        val poi_id = m_GoalPosInfo.m_nPoiID
        val addrcode = MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nAddrecode
        val new_address = m_GoalPosInfo.m_szNewAddress
        val jibun = m_GoalPosInfo.m_szJibun

        val poiItem = ReqCommentItemPush(poi_id, addrcode, new_address, jibun)

        // memberInfo is asserted non-null here and in updateShareInfo and requestShortUrl, so a
        // member must be loaded before any share starts.
        val memberBaseInfo = FbsManager.getInstance().memberInfo!!

        val reqRegistShareInfo = ReqRegistShareInfo(
            memberBaseInfo, carNumber, carType, phoneNumber, curPos,
            goalPos, goalPosition, remain_distance, remain_time, option, poiItem
        )

        val fbsHost = MgrConfig.getInstance().fbsHost
        RetrofitFactoryFBS
            .getService(fbsHost)
            .registShareInfo(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqRegistShareInfo
            )
            .enqueue(object : Callback<ResRegistShareInfo> {
                override fun onResponse(
                    call: Call<ResRegistShareInfo>,
                    response: Response<ResRegistShareInfo>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()

                        // The event key is stored before branching, so every successful option
                        // keeps it, including ones outside 0–2, which only clear the flags below.
                        eventKey = result!!.loc_share_key
                        when (option) {
                            0 -> {
                                reserveMinutes = 0
                                requestShortUrl()
                            }

                            1 -> {
                                reserveMinutes = 10
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "도착 10분 전 문자보내기를 예약하셨습니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            2 -> {
                                reserveMinutes = 30
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "도착 30분 전 문자보내기를 예약하셨습니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        canSend = false
                        canRequest = false
                        // In navigator state 3 the arrive button is redrawn on the UI thread so it
                        // shows the new request state.
                        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                            (AtlanSmart.appContext as Activity).runOnUiThread { ObservableControlView.getInstance()
                                .updateArriveButtonBackground()
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // A message from the server takes priority; a bare non-zero code still
                        // gets the information popup; otherwise, or if the error body cannot be
                        // parsed, the generic server error popup with argument 1 is shown.
                        try {
                            val errorBody: ResponseBody = response.errorBody()!!
                            val jsonObject = JSONObject(errorBody.string())
                            val resBody: ResBody = FbsManager.parseResBody(jsonObject)
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (resBody.status.message.length > 0) {
                                    PopupManager.getInstance().showInfoPopupConditional(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        resBody.status.code,
                                        resBody.status.message
                                    )
                                } else if (resBody.status.code != 0) {
                                    PopupManager.getInstance().showInfoPopupConditional(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        resBody.status.code,
                                        resBody.status.message
                                    )
                                } else {
                                    PopupManager.getInstance().showServerErrorPopup(1)
                                }
                            }
                        } catch (e: Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            PopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                    // Open dialogs are dismissed after every response, whether it succeeded or
                    // failed.
                    DialogManager.dismissAllOnUiThread()
                }

                // On a network failure, develop mode (the FbpDevelopMode preference) shows the
                // exception message; otherwise the server error popup is shown with argument 0.
                override fun onFailure(call: Call<ResRegistShareInfo>, t: Throwable) {
                    DialogManager.dismissAllOnUiThread()
                    if (isFbpDevelopMode) {
                        PopupManager.getInstance().showInfoPopupSimple(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            "통신실패 메시지 : " + t.message
                        )
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(0)
                    }
                }
            })
    }


    /**
     * Sends only the member info and the stored event key. It returns silently while the server is
     * busy.
     */
    fun updateShareInfo() {

        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return
        }

        val sharedPrefs = AtlanSmart.sharedPrefs
        val isFbpDevelopMode = sharedPrefs.getBoolean("FbpDevelopMode", false)

        val memberBaseInfo = FbsManager.getInstance().memberInfo!!


        val reqUpdateShareInfo = ReqUpdateShareInfo(memberBaseInfo, eventKey)

        val fbsHost = MgrConfig.getInstance().fbsHost
        RetrofitFactoryFBS
            .getService(fbsHost)
            .updateShareInfo(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqUpdateShareInfo
            )
            .enqueue(UpdateShareCallback(isFbpDevelopMode))
    }

    /**
     * The response is ignored; only a network failure is reported, and only in develop mode.
     */
    class UpdateShareCallback(private val isFbpDevelopMode: Boolean) :
        Callback<ResUpdateShareInfo> {
        override fun onResponse(
            call: Call<ResUpdateShareInfo>,
            response: Response<ResUpdateShareInfo>
        ) {
        }

        override fun onFailure(call: Call<ResUpdateShareInfo>, t: Throwable) {
            if (isFbpDevelopMode) {
                PopupManager.getInstance().showInfoPopupSimple(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "통신실패 메시지 : " + t.message
                )
            }
        }
    }

    /**
     * Same as reset but also sets canRequest and canSend back to true, allowing a new
     * registration.
     */
    fun resetAll() {
        eventKey = ""
        shareType = 0
        remainingMinutes = 0
        reserveMinutes = 0
        goalPosition = ""
        phoneNumber = ""
        carNumber = ""
        carType = ""
        isSharing = false
        isSending = false
        canRequest = true
        canSend = true
    }

    /**
     * isSharing is set and updateShareInfo is sent before the short link is requested, so both
     * happen even if the link call fails.
     */
    fun requestShortUrl() {
        isSharing = true
        updateShareInfo()
        var MemberBaseInfo = FbsManager.getInstance().memberInfo!!

        // Any unsuccessful response or failure falls back to the long fbsWebHost link with the
        // event key, so the SMS is always opened.
        val shortLinkCallback = object : Callback<ResIssueShortUrl> {
            override fun onResponse(
                call: Call<ResIssueShortUrl>,
                response: Response<ResIssueShortUrl>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val result = response.body()
                    val shortUrl = result!!.short_url
                    sendSms(shortUrl)
                } else {
                    sendSms(mgrConfig.fbsWebHost + "loc_share/?event_key=" + eventKey)
                }
            }

            override fun onFailure(call: Call<ResIssueShortUrl>, t: Throwable) {
                sendSms(mgrConfig.fbsWebHost + "loc_share/?event_key=" + eventKey)
            }
        }

        var reqIssueShortUrl = ReqIssueShortUrl(
            MemberBaseInfo.mtruck_id,
            mgrConfig.fbsWebHost + "loc_share/?event_key=" + eventKey
        )

        // The short link is issued by the auth host rather than fbsHost, and the authorization
        // value is sent without its leading "Bearer" text.
        val shortFbsHost = MgrConfig.getInstance().fbsAuthHost
        RetrofitFactoryFBS
            .getService(shortFbsHost)
            .queryIssueShortUrl(
                SingleSignOnManager.getInstance().signUserInfo.authorization
                    .removePrefix("Bearer"),
                "v1",
                reqIssueShortUrl
            )
            .enqueue(shortLinkCallback)
    }

}
