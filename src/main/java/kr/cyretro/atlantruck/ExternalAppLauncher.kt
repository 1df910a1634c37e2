/*
 * Holds helpers that launch other apps or the store, make phone numbers in a TextView dialable,
 * delete recent-destination records, and post member requests to the fbsHost server through
 * Retrofit. One shared instance comes from getInstance, and the companion also keeps a
 * process-wide index and value pair. Each server request returns at once while SingleSignOnManager
 * reports the server busy, runs only when FbsManager has memberInfo, and sends the signed user's
 * authorization with "v1"; callbacks handle the replies asynchronously. App launches check
 * installation first, fall back to openMarket, and report the outcome through
 * sendExternalLinkHistory using the current detailInfo's forder_id.
 */
package kr.cyretro.atlantruck

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteException
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import gsondata.fbs.ReqCommonLogs
import gsondata.fbs.ReqQueryTmsRegDriverEvent
import gsondata.fbs.ReqQueryTmsSeriesEvent
import gsondata.fbs.ReqSaveAppSettingPush
import gsondata.fbs.ReqSaveTollPassHistory
import gsondata.fbs.ResCommonLogs
import gsondata.fbs.ResQueryTmsRegDriverEvent
import gsondata.fbs.ResQueryTmsSeriesEvent
import gsondata.fbs.ResSaveAppSettingPush
import gsondata.fbs.ResSaveTollPassHistory
import java.util.regex.Pattern
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.GUIDEPOINTDATA
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.popup.DriverRegisterDialogFragment
import kr.cyretro.atlantruck.popup.SeriesEventDialogFragment
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.RecentVisitManager
import kr.cyretro.atlantruck.scenario.ScenarioDatabase
import kr.cyretro.atlantruck.service.RouteHeader
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stateless apart from the companion fields, so any caller can share the single instance that
 * getInstance returns.
 */
class ExternalAppLauncher {

    companion object {
        @Volatile
        private var instance: ExternalAppLauncher? = null
        /**
         * Kept in the companion rather than the instance, so every caller sees the same value no
         * matter which object it holds; defaults to 0 and "" until a setter runs.
         */
        private var currentIndex: Int = 0
        private var currentValue : String = ""

        fun getInstance(): ExternalAppLauncher
        {
            // Double-checked locking: the fast path skips the lock once the instance exists, and
            // the second null check inside synchronized stops two racing threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: ExternalAppLauncher().also { instance = it }
            }
        }

        fun getCurrentIndex(): Int {
            return currentIndex
        }

        fun getCurrentValue(): String {
            return currentValue
        }

        fun setCurrentIndex(index: Int) {
            this.currentIndex = index
        }


        fun setCurrentValue(value: String) {
            this.currentValue = value
        }
    }

    /**
     * Returns 0 when the package is not installed, because the NameNotFoundException is only
     * logged; callers therefore cannot tell a missing app from one whose version code is 0.
     */
    private fun getVersionCode(packageName: String): Long {
        var info: PackageInfo
        var versionCode: Long = 0
        try {
            info = AtlanSmart.appContext.applicationContext.packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists only from API 28; older devices fall back to the int
            // versionCode, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = info.longVersionCode
            } else {
                versionCode = info.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("", "getVersionInfo :" + e.message)
        }
        return versionCode
    }

    /**
     * Installation is judged only by whether getPackageInfo throws NameNotFoundException. A null
     * name fails at the !! with a NullPointerException, which this catch does not handle.
     */
    private fun isPackageInstalled( packageName: String?): Boolean {
        val packageManager = AtlanSmart.appContext.packageManager
        try {
            packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Removes every recent destination whose dbKey equals cmType from both SQL tables, from the
     * in-memory recentDests list and from one matching RecentVisitManager group. Any exception is
     * printed and swallowed, and execSQL calls run outside a transaction, so a failure mid-walk
     * leaves the rows already deleted gone.
     */
    fun removeRecentDestination(cmType: Int) {
        val favoriteManager = FavoriteManager.getInstance()
        val db = ScenarioDatabase.getInstance().openDatabase()
        try {
            val nSize: Int = favoriteManager.recentDests.size
            // Walk backwards so removals do not shift entries still to be visited
            for (i in nSize - 1 downTo 0) {
                val poi = favoriteManager.recentDests[i]
                if (poi.dbKey == cmType) {
                    val cipherRef = MgrConfig.getInstance().m_cipher
                    // RecentDest stores title and coordinates as plain text, so the values are
                    // bound as-is; all four are passed as strings to match the stored columns.
                    db.execSQL(
                        "DELETE FROM RecentDest WHERE m_nPoiID = ? AND (m_szLocTitle = ?) AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                        arrayOf<Any?>(poi.poiId.toString(), poi.poiName, poi.poiX.toString(), poi.poiY.toString())
                    )
                    // recentVisitInfo2 keeps title and coordinates encrypted, so each value is
                    // padded and hex-encrypted the same way before binding. ECB gives the same
                    // ciphertext for the same input, which lets an equality WHERE clause find the
                    // row; m_nPoiID stays in plain text.
                    db.execSQL(
                        "DELETE FROM recentVisitInfo2 WHERE m_nPoiID = ? AND (m_szLocTitle = ?) AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                        arrayOf<Any?>(
                            poi.poiId.toString(),
                            cipherRef.encryptEcbHex(cipherRef.padToBlock(poi.poiName)),
                            cipherRef.encryptEcbHex(cipherRef.padToBlock(poi.poiX.toString())),
                            cipherRef.encryptEcbHex(cipherRef.padToBlock(poi.poiY.toString()))
                        )
                    )

                    val groups = RecentVisitManager.getInstance().groups
                    val nSizeGroup = groups.size

                    for (k in 0 until nSizeGroup) {
                        val group = groups[k]
                        var bFound = false
                        // A group with a non-zero type matches on poiId alone. A type-0 group
                        // needs poiId to be 0 as well, plus X equal to latitude, Y equal to
                        // longitude and an identical name.
                        if (group.type != 0) {
                            if (poi.poiId == group.type)
                                bFound = true
                        } else if ((poi.poiId == group.type) && (poi.poiX == group.latitude) && (poi.poiY == group.longitude) && (poi.poiName == group.placeName)
                        ) {
                            bFound = true
                        }

                        if (bFound) {
                            groups.removeAt(k)
                            favoriteManager.setChanged(true)
                            // Only the first matching group is removed for each destination; the
                            // break also keeps the loop from reading past the shortened list.
                            break
                        }
                    }
                    // Removing index i is safe here because the outer loop runs from the end, so
                    // the entries still to visit keep their positions.
                    favoriteManager.recentDests.removeAt(i)
                    favoriteManager.setChanged(true)
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a two-element list in longitude, latitude order, not latitude first.
     */
    fun getCurrentCoordinates(): List<Double> {
        if (AtlanSmartService.lastLocation != null) {
            return listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        } else {
            // With no last fix, a Location is built from MgrConfig's stored GPS info and cached in
            // AtlanSmartService.lastLocation, so the next call takes the first branch.
            val location = Location("gps")
            AtlanSmartService.lastLocation = location
            location.time = MgrConfig.getInstance().m_GpsInfo.time
            location.longitude = MgrConfig.getInstance().m_GpsInfo.longitude
            location.latitude = MgrConfig.getInstance().m_GpsInfo.latitude
            location.bearing = MgrConfig.getInstance().m_GpsInfo.bearing.toFloat()
            // Location.speed is in metres per second, so the stored speed is treated as km/h and
            // divided by 3.6; for example 72 becomes 20.
            location.speed = MgrConfig.getInstance().m_GpsInfo.speed / 3.6f
            location.provider = LocationManager.GPS_PROVIDER
            return listOf(location.longitude, location.latitude)
        }
    }

    fun openMarket(appPackageName:String): Unit {
        try {
            val uri = "market://details?id=$appPackageName"
            val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
            AtlanSmart.appContext.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // 마켓 앱이 설치되지 않은 경우 브라우저를 사용해서 구글 플레이로 이동
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
            AtlanSmart.appContext.startActivity(intent)
        }
    }

    /**
     * Replaces the TextView's text with a SpannableString in which each phone-like match becomes a
     * PhoneLinkSpan. Existing spans on the text are lost because only its string form is copied.
     */
    fun linkifyPhoneNumbers(tv:TextView) {
        val text = tv.text.toString()
        // The first alternative matches 2–4, 3–4 and 4 digits with an optional '-' or '.' between
        // groups, so "010-1234-5678" and "02.123.4567" both match. The second matches a bare run
        // of 10 or 11 digits, such as "0212345678".
        val phonePattern ="\\b\\d{2,4}[-.]?\\d{3,4}[-.]?\\d{4}\\b|\\b\\d{10,11}\\b"
        val matcher = Pattern.compile(phonePattern).matcher(text)
        val ss = SpannableString(text)
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            val phoneNumber = matcher.group()
            ss.setSpan(PhoneLinkSpan(phoneNumber), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tv.text = ss
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps; without it the
        // spans are drawn but do nothing.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns everything before the first '(', trailing spaces included, so "Rest area (north)"
     * gives "Rest area ". Text without '(' comes back whole, and "(abc" gives "".
     */
    fun extractTextBeforeParen(str: String): String {
        // '('을 기준으로 문자열을 나눕니다.
        val parts = str.split("\\(".toRegex())
        // split always yields at least one element, so the "" fallback is not reached in practice.
        return parts.getOrElse(0) { "" } // '(' 이전 부분을 추출합니다.
    }

    /**
     * ACTION_DIAL only fills in the dialer with the matched text; the user still has to place the
     * call.
     */
    class PhoneLinkSpan(private val phone: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
            AtlanSmart.appContext.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super sets the default link styling first; only the color is then overridden, so the
            // underline stays.
            ds.color = AtlanSmart.getColorRes(R.color.color_main1) // 링크 색상 설정
        }
    }

    /**
     * Asks the server for driver-registration events for the cellphone of the signed-in member. On
     * a status code of 0 it shows a DriverRegisterDialogFragment for each event whose event_tyep
     * is 1, so several such events open several dialogs.
     */
    fun requestQueryTmsRegDriverEvent() {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return;
        }
        if (FbsManager.getInstance().memberInfo != null) {
            val user_id = SingleSignOnManager.getInstance().memberPrivacy.cellphone
            val req = ReqQueryTmsRegDriverEvent("", FbsManager.getInstance().memberInfo!!, user_id)
            val fbsUrl = MgrConfig.getInstance().fbsHost
            val call = RetrofitFactoryFBS.getService(fbsUrl).queryTmsRegDriverEvent(
                SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", req
            )
            call.enqueue(object : Callback<ResQueryTmsRegDriverEvent?> {
                override fun onResponse(
                    call: Call<ResQueryTmsRegDriverEvent?>,
                    response: Response<ResQueryTmsRegDriverEvent?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                       if (res.status.code == 0) {
                           DebugLog.logVerbose("reqQueryTmsRegDriverEvent 성공")

                           res.tmsRegDriverEvents.forEach {
                               // event type 1: driver registration
                               if(it.event_tyep == 1) {
                                   val driverRegisterDialog = DriverRegisterDialogFragment.newInstance(it)
                                   // The dialog is shown through AtlanSmart.appContext cast to
                                   // FragmentActivity, so that context must be a FragmentActivity
                                   // when the response arrives, or the cast throws.
                                   driverRegisterDialog.show((AtlanSmart.appContext as FragmentActivity).supportFragmentManager, "DriverRegister")
                               }
                           }
                       } else {
                           DebugLog.logVerbose("reqQueryTmsRegDriverEvent status.code " + res.status.code)
                       }
                    } else {
                        DebugLog.logVerbose("reqQueryTmsRegDriverEvent errbody " + Gson().toJson(response.errorBody()))
                    }
                }

                override fun onFailure(call: Call<ResQueryTmsRegDriverEvent?>, t: Throwable) {
                    DebugLog.logVerbose("reqQueryTmsRegDriverEvent fail " + t.message)
                }
            })
        }
    }

    /**
     * Same guard and request pattern as the driver-event query, without the user id; the reply
     * goes to QueryTmsSeriesEventCallback.
     */
    fun requestQueryTmsSeriesEvent() {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return;
        }
        if (FbsManager.getInstance().memberInfo != null) {
            val req = ReqQueryTmsSeriesEvent("", FbsManager.getInstance().memberInfo!!)
            val fbsUrl = MgrConfig.getInstance().fbsHost
            val call = RetrofitFactoryFBS.getService(fbsUrl).queryTmsSeriesEvent(
                SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", req
            )
            call.enqueue(QueryTmsSeriesEventCallback())
        }
    }

    /**
     * Opens a SeriesEventDialogFragment tagged "ReceiveNewRoute" for each event whose event_tyep
     * is 2. Any other status code is only logged with its message.
     */
    class QueryTmsSeriesEventCallback : Callback<ResQueryTmsSeriesEvent> {
        override fun onFailure(call: Call<ResQueryTmsSeriesEvent>, t: Throwable) {
            DebugLog.logVerbose("reqQueryTmsSeriesEvent fail " +t.message)
        }

        override fun onResponse(
            call: Call<ResQueryTmsSeriesEvent>,
            response: Response<ResQueryTmsSeriesEvent>
        ) {
           if (response.isSuccessful && response.body() != null) {
                val res = response.body()!!
                if (res.status.code == 0) {
                    DebugLog.logVerbose("reqQueryTmsSeriesEvent 성공")

                    res.tmsSeriesEvents.forEach {
                        // event type 2: saved route
                        if(it.event_tyep == 2) {
                            val seriesEventDialog = SeriesEventDialogFragment.newInstance(it)
                            seriesEventDialog.show((AtlanSmart.appContext as FragmentActivity).supportFragmentManager, "ReceiveNewRoute")
                        }
                    }
                } else {
                    DebugLog.logVerbose("reqQueryTmsSeriesEvent status.code " + res.status.code + " " + res.status.message)
                }
            } else {
                DebugLog.logVerbose("reqQueryTmsSeriesEvent errbody " + Gson().toJson(response.errorBody()))
            }
        }
    }

    /**
     * Sends the push setting as 1 when enable is true and 2 when false; the callback only logs
     * success and nothing changes locally.
     */
    fun requestSaveAppSettingPush(enable: Boolean) {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return;
        }
        if (FbsManager.getInstance().memberInfo != null) {
            val pushConfig = if (enable) 1 else 2
            val req =
                ReqSaveAppSettingPush("", FbsManager.getInstance().memberInfo!!, pushConfig)
            val fbsUrl = MgrConfig.getInstance().fbsHost
            val call = RetrofitFactoryFBS.getService(fbsUrl).saveAppSettingPush(
                SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", req
            )
            call.enqueue(SaveAppSettingPushCallback(enable))
        }
    }

    class SaveAppSettingPushCallback(
        val enable: Boolean
    ) :

        Callback<ResSaveAppSettingPush> {

        /**
         * Failures are ignored, so a setting that was not saved leaves no trace here.
         */
        override fun onFailure(call: Call<ResSaveAppSettingPush>, t: Throwable) {
        }

        override fun onResponse(
            call: Call<ResSaveAppSettingPush>,
            response: Response<ResSaveAppSettingPush>
        ) {
            if (response.isSuccessful && response.body() != null) {
                DebugLog.logVerbose("reqSaveAppSettingPush " + enable + " 성공")
            }
        }
    }

    /**
     * Opens the order page in a browser, then records a "실행" history entry. detailInfo must be set
     * and its forder_id must parse as an Int, or the !! or toInt throws after the page has already
     * been opened.
     */
    fun openOrderWebPage(orderId: String){
        // 웹 페이지를 열기 위한 인텐트 생성 및 실행
        val intent = Intent(Intent.ACTION_VIEW, "https://www.freight-partner.example/car/public/$orderId".toUri())
        AtlanSmart.appContext.startActivity(intent)
        FbsManager.getInstance()
            .sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "실행")
    }


    /**
     * Wraps eventLogData with the event key and member info and posts it. CommonLogsCallback
     * ignores both outcomes, so this is fire-and-forget.
     */
    fun requestCommonLogs(
        evenyKey: String,
        eventLogData: JsonObject
    ) {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return;
        }

        if (FbsManager.getInstance().memberInfo != null) {
            val req = ReqCommonLogs(evenyKey, FbsManager.getInstance().memberInfo!!, eventLogData)
            val fbsUrl = MgrConfig.getInstance().fbsHost
            val call = RetrofitFactoryFBS.getService(fbsUrl).commonLogs(
                SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", req
            )
            call.enqueue(CommonLogsCallback())
        }


    }

    class CommonLogsCallback:  Callback<ResCommonLogs> {
        override fun onFailure(call: Call<ResCommonLogs>, t: Throwable) {
        }

        override fun onResponse(call: Call<ResCommonLogs>, response: Response<ResCommonLogs>) {
        }
    }


    /**
     * When the package is missing, the store opens and "설치" is recorded. Otherwise "실행" is
     * recorded and a deep-link URI carrying orderNum and the getRefreshTimeMs value as driver_id
     * is sent to an explicitly named activity in that package.
     */
    fun launchDriverApp(orderId: String) {
        val appPackageName = "ktc.cargo.driver"

        // Google Play Store로 이동하는 인텐트 생성
        if (!isPackageInstalled(appPackageName)) {
            openMarket(appPackageName)
            FbsManager.getInstance()
                .sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "설치")
        } else {
            val scalarUrl = "ktc-driver://action?orderNum=${orderId}&driver_id=${FbsManager.getInstance().getRefreshTimeMs()}"
            FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "실행")
            val componentName = ComponentName(
                appPackageName,
                appPackageName + ".ui.activity.KTCActivity"
            )
            // Setting the component makes the intent explicit, so only that activity receives the
            // URI. FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scalarUrl)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.component = componentName
            }

            AtlanSmart.appContext.startActivity(intent)
        }
    }

    /**
     * Records "설치" before opening the store; the other launchers record it after opening.
     */
    fun launchItgoApp(orderId: String) {
        val appPackageName = "com.lguplus.itgo"

        if (!isPackageInstalled(appPackageName)) {
            FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "설치")
            openMarket(appPackageName)
            return
        }

        // 아이티고 함수 호출
        try {
            FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "실행")
            val intent = AtlanSmart.appContext.packageManager.getLaunchIntentForPackage(appPackageName)
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // callRequestId is sent as an Int, while driverId is the getRefreshTimeMs value sent
            // as a String.
            intent?.putExtra("callRequestId", orderId.toInt())
            intent?.putExtra("launch_from", "atlan") // 파라미터 추가
            intent?.putExtra("driverId", FbsManager.getInstance().getRefreshTimeMs().toString())
            AtlanSmart.appContext.startActivity(intent)
        } catch (e: Exception) {
            FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "업데이트")
            openMarket(appPackageName)
            return
        }
    }

    /**
     * Starts the package's main entry through ACTION_MAIN restricted by setPackage, and opens the
     * store when it is missing. No history entry is recorded here.
     */
    fun openKakaoTalk() {
        val appPackageName = "com.kakao.talk"
        if (!isPackageInstalled(appPackageName)) {
            openMarket(appPackageName)
        } else {
            val intent =
                Intent(Intent.ACTION_MAIN).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    setPackage(appPackageName)
                }
            AtlanSmart.appContext.startActivity(intent)
        }
    }

    /**
     * An installed copy is launched only when its version code is above 150. Otherwise, including
     * when getVersionCode falls back to 0, "업데이트" is recorded and the store opens.
     */
    fun launchOnecallApp(orderId: String) {
        val appPackageName = "com.gu.fns.onecall"

        // 원콜 함수 호출
        if (!isPackageInstalled(appPackageName)) {
            FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "설치")
            openMarket(appPackageName)
        } else {
            if (getVersionCode(appPackageName) > 150) {
                // 실행하자
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "실행")
                val schemaUrl =
                    "order_detail://action?caller=atlan_truck&order_seq=$orderId"

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = schemaUrl.toUri()
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    setPackage(appPackageName)
                }
                AtlanSmart.appContext.startActivity(intent)
            } else {
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "업데이트")
                openMarket(appPackageName)
            }
        }
    }



    /**
     * Posts a toll-pass record built from the current route header, the first highway entry's
     * guide point, the truck class and the stowage weight. mainAreaIdx must index routes, and
     * m_stHighwayInfo.entries must have at least one entry.
     */
    fun requestSaveTollPassHistory() {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return
        }
        if (FbsManager.getInstance().memberInfo != null) {
            val routeID = MgrConfig.getInstance().getPathId()
            // currentIndex selects which route header in routes describes the current drive.
            // It must be a valid index.
            val mainAreaIdx = MgrConfig.getInstance().m_stDriveInfo.currentIndex
            val rginfo: RouteHeader = MgrConfig.getInstance().m_stRGServiceData.routes[mainAreaIdx]

            // The motorcycle request is always 0 here, so getCarTypeByModeType gets the current
            // navigation mode type with no motorcycle request.
            val g_nMotorcycleRequest: Int = 0

            val g_Car_Type: Int =
                MgrConfig.getInstance().naviMode.getCarTypeByModeType(MgrConfig.getInstance().naviMode.currType, g_nMotorcycleRequest)
            // Maps the car type code to the class label sent to the server: 1 gives "2종", 3 gives
            // "4종" and 5 gives "1종 소형"; 0 and any unlisted code fall through to "1종".
            val truckCarType =
                when (g_Car_Type) {
                    1 -> "2종"
                    2 -> "3종"
                    3 -> "4종"
                    4 -> "5종"
                    5 -> "1종 소형"
                    else -> {
                        "1종"
                    }
                }

            // GetDetailedDataOfGuidePoint fills pGuide in place for the first highway entry's
            // kind; m_szCrossName is read from it below.
            val pGuide = GUIDEPOINTDATA()
            MgrConfig.getInstance()
                .GetDetailedDataOfGuidePoint(
                    MgrConfig.getInstance().m_stHighwayInfo.entries[0]
                        .kind, pGuide
                )

            // The cross name has its last character dropped, so it must be non-empty, or substring
            // gets an end index of -1 and throws. stowageWeight is truncated by toInt, so 12.9 is
            // sent as 12.
            val req = ReqSaveTollPassHistory(
                "",
                FbsManager.getInstance().memberInfo!!,
                rginfo.mode,
                pGuide.m_szCrossName.substring(0, pGuide.m_szCrossName.length - 1),
                rginfo.pointCount,
                truckCarType,
                MgrConfig.getInstance().mVehicleInfo.stowageWeight.toInt(),
                MgrConfig.getInstance().mtPathId
            )
            val fbsUrl = MgrConfig.getInstance().fbsHost
            kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS.getService(fbsUrl)
                .saveTollPassHistory(
                    SingleSignOnManager.getInstance().signUserInfo.authorization,
                    "v1",
                    req
                )
                .enqueue(SaveTollPassHistoryCallback())
        }
    }

    /**
     * Both outcomes are ignored; the toll record is sent without confirmation.
     */
    class SaveTollPassHistoryCallback:  Callback<ResSaveTollPassHistory> {
        override fun onFailure(call: Call<ResSaveTollPassHistory>, t: Throwable) {
        }

        override fun onResponse(call: Call<ResSaveTollPassHistory>, response: Response<ResSaveTollPassHistory>) {
        }
    }


    /**
     * Asks the system for the default messaging app through CATEGORY_APP_MESSAGING. Unlike
     * openMarket, nothing here catches ActivityNotFoundException, so a device with no handler
     * raises it to the caller.
     */
    fun openMessagingApp() {
        val intent =
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_MESSAGING)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        AtlanSmart.appContext.startActivity(intent)
    }



}
