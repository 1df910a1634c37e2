/*
 * Builds and sends error reports to the FBS server. sendReport gathers the route's start, goal and
 * stopovers, the point being reported and the truck driving settings from configuration
 * singletons. It wraps them with the memo and the merged screenshot in a multipart form and posts
 * it asynchronously with OkHttp. Callers set the shared fields (memo, reportStatus, locInfo and
 * the rest) before sending, and reset clears them once the server answers or the call fails.
 * requestTempReportCount separately queries a count through a Retrofit service and reports 0 for
 * any failure.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.google.gson.Gson
import app.config.AppPaths
import gsondata.fbs.AddressPoint
import gsondata.fbs.MakeReport
import gsondata.fbs.QueryMemberBaseInfoReqBody
import gsondata.fbs.driverSetting
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.obclass.NaviBottomBar
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import navigation.AppNavigator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * One instance is shared app-wide through getInstance, so the per-report fields act as a single
 * pending report that every screen reads and writes.
 */
class ErrorReportManager {
    companion object {
        /**
         * Volatile makes a thread that reads instance outside the lock see a fully constructed
         * object, which the double-checked getInstance relies on.
         */
        @Volatile
        private var instance: ErrorReportManager? = null

        /**
         * None of the CODE, MODE or OPTION constants is read inside this class; callers pass them
         * in as sendReport's reportKind or option.
         */
        const val CODE_12 = 12 //("동적구간/사고");
        const val CODE_13 = 13 //("동적구간/도로공사");
        const val CODE_14 = 14 //("동적구간/기타");
        const val CODE_21 = 21 //("대표차로/삭제");
        const val CODE_22 = 22 //("대표차로/수정");
        const val CODE_23 = 23 //("대표차로/등록");
        const val CODE_24 = 24 //("대표차로/구분변경");
        const val CODE_31 = 31 //("종합병원/삭제");
        const val CODE_32 = 32 //("종합병원/수정");

        const val CODE_101 = 101 // ("주소/시작");
        const val CODE_102 = 102 // ("주소/경유");
        const val CODE_103 = 103 // ("주소/도착");

        // 돌발 제보 kind
        const val CODE_104 = 104 // ("돌발정보");

        const val CODE_1 = 1 // 편도
        const val CODE_2 = 2 // 왕복

        /**
         * TYPE_0 is the default for reportType and screenshotType. sendReport compares reportKind
         * with TYPE_1 only to pick which success message to show.
         */
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4

        // 일괄경로 제보 모드
        const val MODE_0 = 0 // 입력경로가 한개도 없을때
        const val MODE_1 = 1 // 한개 경로가 있는경우
        const val MODE_1B = 1 // 한개 경로가 있는경우 : 1과 같다
        const val MODE_2 = 2 // 경로가 2개 이상일 때

        // 일괄경로 제보 옵션
        const val OPTION_1 = 1 // 1경로 : 생김
        const val OPTION_2 = 2 // 2경로 : 우회
        const val OPTION_3 = 3 // 3경로 : 한산
        const val OPTION_4 = 4

        // 보간점 제보 kind
        const val CODE_10 = 10
        const val CODE_11 = 11

        /**
         * The first check skips locking once the instance exists. The second check, inside
         * synchronized(this), stops two racing threads from each creating one.
         */
        fun getInstance(): ErrorReportManager {
            return instance
                ?: synchronized(this) {
                    instance
                    ?: ErrorReportManager().also { instance = it }
                }
        }
    }

    /**
     * Used only to compute the report point while a truck guidance screen is active.
     */
    private val drawManager = ModuleDraw.getInstance()

    /**
     * Not read in this class, and reset leaves it unchanged.
     */
    var reportType: Int = TYPE_0

    var selectedTab = 0
    var screenshotType = TYPE_0
    var mapImage: Drawable? = null
    /**
     * sendReport uploads this file as app_screen if it exists and deletes it after either network
     * callback. The path itself is never changed by reset.
     */
    var mergedImagePath = AppPaths.errorReportDir + "mergeImg.png"
    /**
     * Supplies the report point when no truck guidance screen is active, so callers must fill it
     * before sendReport in that case.
     */
    var locInfo = LOCINFO()
    var memo = ""
    /**
     * Sent unchanged as report_status and set back to 0 by reset.
     */
    var reportStatus = 0

    // navigation states 3 and 104 are the truck guidance screens
    private fun isTruckNavi(): Boolean {
        if (AppNavigator.getInstance().getCurrentStateId() == 3 || AppNavigator.getInstance().getCurrentStateId() == 104) {
            return true
        }
        return false
    }

    /**
     * Only the per-report fields are cleared. reportType, selectedTab and mergedImagePath keep their
     * values.
     */
    fun reset() {
        screenshotType = TYPE_0
        mapImage = null
        locInfo.clear()
        memo = ""
        reportStatus = 0
    }
    /**
     * When fbsHost is null or empty, nothing is sent and the callback is never called. Otherwise
     * the callback runs on an IO thread, not the UI thread, with the count or 0 on any failure.
     * memberInfo must already be loaded, or the !! throws on the caller's thread.
     */
    fun requestTempReportCount(callback: (Int) -> Unit) {
        val fbsUrl = MgrConfig.getInstance().fbsHost
        if (fbsUrl != null && fbsUrl.isNotEmpty()) {
            val authKey = SingleSignOnManager.getInstance().signUserInfo.authorization
            val version = "v1"
            val memberInfo = FbsManager.getInstance().memberInfo!!
            val requestBody = QueryMemberBaseInfoReqBody(memberInfo.mtruck_id)

            val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            val call = service.requestTempReportCount(authKey, version, requestBody)

            // call.execute() blocks until the server answers, which is why it runs on
            // Dispatchers.IO rather than on the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = call.execute()
                    val resTempReportCount = response.body()

                    if (response.isSuccessful) {
                        // If the body is null, status!! throws a NullPointerException, which the
                        // generic catch turns into callback(0). A non-zero status code also gives
                        // 0.
                        if (resTempReportCount?.status!!.code == 0) {
                            callback(resTempReportCount!!.temp_report_count)
                        } else {
                            callback(0)
                        }
                    } else {
                        callback(0)
                    }
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                    callback(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(0)
                }
            }
        }
    }

    /**
     * reportKind becomes report_type and option becomes report_method. The call returns right
     * after enqueueing; the outcome is shown to the user later in the OkHttp callbacks.
     */
    fun sendReport(reportKind: Int, option: Int) {
        val fbsUrl = MgrConfig.getInstance().fbsHost
        if (fbsUrl == null || fbsUrl.isEmpty()) return

        val courseInfo = MgrConfigCourseInfo.getInstance()
        val config = MgrConfig.getInstance()

        // Address falls back in order: H-code address, then L-code address, then the location
        // title. For example, if both codes are empty, the title is sent. Outside truck guidance
        // the address is empty.
        val startAddress = if (isTruckNavi()) {
            courseInfo.m_StartPosInfo.m_szHcodeAddress.ifEmpty {
                courseInfo.m_StartPosInfo.m_szLcodeAddress.ifEmpty { courseInfo.m_StartPosInfo.m_szLocTitle }
            }
        } else {
            ""
        }
        val endAddress = if (isTruckNavi()) {
            courseInfo.m_GoalPosInfo.m_szHcodeAddress.ifEmpty {
                courseInfo.m_GoalPosInfo.m_szLcodeAddress.ifEmpty { courseInfo.m_GoalPosInfo.m_szLocTitle }
            }
        } else {
            ""
        }

        // Outside truck guidance both endpoint coordinates are sent as 0.0, 0.0.
        val startAddressPoint = if (isTruckNavi()) {
            listOf(
                courseInfo.m_StartPosInfo.m_nPoiCoordX,
                courseInfo.m_StartPosInfo.m_nPoiCoordY
            )
        } else {
            listOf(0.0, 0.0)
        }
        val endAddressPoint = if (isTruckNavi()) {
            listOf(
                courseInfo.m_GoalPosInfo.m_nPoiCoordX,
                courseInfo.m_GoalPosInfo.m_nPoiCoordY
            )
        } else {
            listOf(0.0, 0.0)
        }

        // In truck guidance the point comes from the map position that drawManager reports, scaled
        // down. Otherwise it is the coordinate the caller stored in locInfo.
        val triggerPoint = if (isTruckNavi()) {
            val mapPoint = drawManager.convertToMapPoint(drawManager.fetchMapFloatPoint())
            // The division is done in Double. For example, an
            // x of 1048576 gives 2.0.
            val pointX = mapPoint.x.toDouble() / 524288
            val pointY = mapPoint.y.toDouble() / 524288
            listOf(pointX.toDouble(), pointY.toDouble())
        } else {
            listOf(locInfo.m_nPoiCoordX, locInfo.m_nPoiCoordY)
        }


        // code and display always come from the course info, even outside truck guidance. Only
        // address and coordinate are blanked there.
        val startPoint = AddressPoint(
            code = courseInfo.m_StartPosInfo.m_nAddrecode,
            address = startAddress,
            coordinate = startAddressPoint,
            display = courseInfo.m_StartPosInfo.m_szLocTitle,
        )
        val endPoint = AddressPoint(
            code = courseInfo.m_GoalPosInfo.m_nAddrecode,
            address = endAddress,
            coordinate = endAddressPoint,
            display = courseInfo.m_GoalPosInfo.m_szLocTitle,
        )
        // Stopovers are sent only in truck guidance. Their address falls back to the L-code
        // address only, never to the title.
        val multiPoints = arrayListOf<AddressPoint>()
        if (isTruckNavi()) {
            repeat(MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size) { index ->
                val info = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo[index]
                multiPoints.add(
                    AddressPoint(
                        code = info.m_nAddrecode,
                        address = info.m_szHcodeAddress.ifEmpty { info.m_szLcodeAddress },
                        coordinate = listOf(info.m_nPoiCoordX, info.m_nPoiCoordY),
                        display = info.m_szLocTitle,
                    )
                )
            }
        }

        // Settings are always read for the TRUCK mode, whatever screen is active. Arguments are
        // positional, so their order must match driverSetting's parameters; note that
        // timeRestriction sits between the weight value and weightRestriction.
        val drivingCondition = run {
            val carHeightUse = config.naviMode.getCarHeightUseByModeType(NaviModeType.TRUCK)
            val carHeightValue = "${config.naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK)}"
            val carWeightUse = config.naviMode.getCarWeightUseByModeType(NaviModeType.TRUCK)
            val carWeightValue = "${config.naviMode.getCarWeightValueByModeType(NaviModeType.TRUCK)}"
            val avoidNarrowRoad = config.naviMode.getAvoidNarrowRoadByModeType(NaviModeType.TRUCK)
            val avoidUTurn = config.naviMode.getAvoidUTurnByModeType(NaviModeType.TRUCK)
            val timeLimit = config.naviMode.getTimeLimitByModeType(NaviModeType.TRUCK)
            val dangerLimit = config.naviMode.getDangerLimitByModeType(NaviModeType.TRUCK)

            // Each boolean becomes 2 when true and 1 when false, for example carHeightUse = true
            // gives heightRestriction = 2.
            val heightRestriction = if (carHeightUse) 2 else 1
            val weightRestriction = if (carWeightUse) 2 else 1
            // For the avoid options, 0 gives flag 1, and the value argument is replaced by 2
            // (narrow road) or 4 (U-turn). Any non-zero value gives flag 2 and is passed through
            // as is. For example, avoidUTurn = 0 sends 1 and 4.
            val narrowWayAvoid = if (avoidNarrowRoad == 0) 1 else 2
            val uTurnAvoid = if(avoidUTurn ==0 ) 1 else 2
            val timeRestriction = if (timeLimit) 2 else 1
            val dangerousLoad = if (dangerLimit) 2 else 1

            driverSetting(
                carHeightValue,
                heightRestriction,
                carWeightValue,
                timeRestriction,
                weightRestriction,
                narrowWayAvoid,
                if(avoidNarrowRoad== 0 )2 else avoidNarrowRoad,
                uTurnAvoid,
                if(avoidUTurn== 0 )4 else avoidUTurn,

                dangerousLoad,
            )
        }

        // memberInfo must be loaded before sending, otherwise the !! throws here before any
        // request is built.
        val payload =
            MakeReport(
                mtruck_id = FbsManager.getInstance().memberInfo!!.mtruck_id,
                report_type = reportKind,
                report_status = reportStatus,
                report_method = option,
                contents = memo,
                start_point = startPoint,
                report_point = triggerPoint,
                end_point = endPoint,
                stopovers = multiPoints,
                driver_setting = drivingCondition,
                navi_user_id = FbsManager.getInstance().memberInfo!!.navi_user_id,
                )
        // The picture part is always sent as zero bytes.
        val emptyImage = ByteArray(0)
        // If no merged image exists, app_screen is sent as zero bytes, so the form always carries
        // all three parts.
        val appScreen = if (File(mergedImagePath).exists()) {
           FbsManager.getInstance().compressImage(mergedImagePath)
        } else {
            ByteArray(0)
        }
        // The report fields travel as one JSON string in the make_report form field, alongside the
        // two image parts.
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("make_report", Gson().toJson(payload))
            .addFormDataPart("picture", "picture.png", emptyImage.toRequestBody("image/*".toMediaType()))
            .addFormDataPart("app_screen", "app_screen.png", appScreen.toRequestBody("image/*".toMediaType()))
            .build()

        // The path is appended to fbsHost with no separator, so the host must end with a slash for
        // the URL to be valid.
        val request = Request.Builder()
            .addHeader("Authorization", SingleSignOnManager.getInstance().signUserInfo.authorization)
            .url(MgrConfig.getInstance().fbsHost + "fbs/v1/make_report")
            .post(multipartBody)
            .build()
        // A new client is built for each report, with connect and read timeouts taken from
        // AppState in milliseconds. The Sentry interceptor is told not to capture failed requests.
        val client = OkHttpClient.Builder()
            .connectTimeout(AppState.getInstance().connectTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(CustomLoggingInterceptor())
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false)) // Sentry 의 전용 인터셉터
            .eventListener(SentryOkHttpEventListener()) // Sentry eventListener
            .build()
        // OkHttp invokes these callbacks on a worker thread, so UI work is posted with
        // runOnUiThread. This needs AtlanSmart.appContext to be an Activity at that moment.
        client.newCall(request).enqueue(object : Callback {
            // A transport failure shows the network message, removes the screenshot and clears the
            // pending report, just as a completed response does.
            override fun onFailure(call: Call, e: IOException) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.messagebox_msg_network), Toast.LENGTH_LONG).show()
                    File(mergedImagePath).run {
                        if (exists()) {
                            delete()
                        }
                    }
                    reset()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // Success needs a 2xx code and a non-null body. Only state 3 uses the
                    // bottom-bar notice; state 104 and every other state get a toast.
                    if (response.isSuccessful && response.body != null) {
                        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                        if (reportKind == TYPE_1) {
                            NaviBottomBar.getInstance().showNotiText(R.string.report_msg_success2, R.string.report_msg_success3)
                        } else {
                            NaviBottomBar.getInstance().showNotiText(R.string.report_msg_success, R.string.report_msg_success1)
                        }
                        } else {
                            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.report_msg_success), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                            NaviBottomBar.getInstance().showReportNoti(false, R.string.server_error_noti_msg4)
                        } else {
                            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.server_error_noti_msg4), Toast.LENGTH_LONG).show()
                        }
                    }
                    // The file is deleted and the fields reset whatever the outcome, so a failed
                    // report is not resent with the next one.
                    File(mergedImagePath).run {
                        if (exists()) {
                            delete()
                        }
                    }
                    reset()
                }
                // Closing the body on the worker thread releases the connection. The posted UI
                // block only checks isSuccessful and whether the body is null, and both stay
                // readable after close.
                response.body?.close()
            }
        })
    }
}
