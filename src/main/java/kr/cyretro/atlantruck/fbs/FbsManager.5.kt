package kr.cyretro.atlantruck.fbs

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.ApplyVirtualAccountReqBody
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.OfficeInfo
import gsondata.fbs.ReqPickMenu
import gsondata.fbs.ResBody
import gsondata.fbs.VehicleRegistrationDocument
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.HighwayLangDatabase
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.manager.ViewUtils
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ScreenModeBridge
import kr.cyretro.atlantruck.mgrconfig.GUIDEPOINTDATA
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.obclass.OverlayController
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.MgrLog

class FbsManager {
    private var timestamp = 0L
    private var searchOptions: List<MySearchOptionItem>? = null
    private var currentIndex = 0
    private var bizInfo: BizInfo? = null
    private var regDocument: VehicleRegistrationDocument? = null
    private var freightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var bizLicenseDoc: BizLicenseDocument? = null
    private var loaded = false
    private var memberInfo: MemberBaseInfo? = null
    private var level = 0
    private var distanceRatio = 0f
    private var currentStep = 0
    private var resBody: ResBody? = null
    private var enabled = false
    private var extraInfo: String? = null
    private var checked = false
    private var stringList = ArrayList<String>()
    private var assignItems = ArrayList<MyAssignForderItem>()
    private var checkResult = IdentifyResult.Unidentified
    private var identifyMessage = ""
    private var identifyDetail = ""
    private var agreeTosList = ArrayList<AgreeTosInfo>()
    private var errorMessage = ""
    private val officeList = ArrayList<OfficeInfo>()
    /**
     * Returns the live list; changes made through it change this manager's state.
     */
    val assignForderItems: ArrayList<MyAssignForderItem>
        get() = assignItems

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEventStep(step: Int) {
        currentStep = step
    }

    /**
     * Posts nothing unless signUpBannerVersion is 0. Step 0 and step 3 use fixed texts. Any other
     * step fills the title with the step and the message with 3 - step, so step 1 gives 1 and 2.
     * Every call notifies with id 0, so a newer push replaces the older one.
     */
    fun showSignUpEventNotification(step: Int) {
        // 회원가입 이벤트 미등록처리시 푸시 발송하지 않음
        if (MgrConfig.getInstance().signUpBannerVersion != 0) {
            return
        }

        // 푸시에서 특정 화면으로 가기 위한 Intent
        val intent = Intent(AtlanSmart.appContext, AtlanSmart::class.java)
        // FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE is needed because Android 12+
        // requires a mutability flag on PendingIntents.
        val pIntent = PendingIntent.getActivity(
            AtlanSmart.appContext,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = AtlanSmart.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title: String
        val message: String
        if (step == 0) {
            // 회원가입 시작
            title = AtlanSmart.appContext.getString(R.string.signup_event_push_message_init_title)
            message = AtlanSmart.appContext.getString(R.string.signup_event_push_message_init)
        } else if (step == 3) {
            // 회원가입 완료
            title = AtlanSmart.appContext.getString(R.string.signup_event_push_message_complete_title)
            message = AtlanSmart.appContext.getString(R.string.signup_event_push_message_complete)
        } else {
            // 회원가입 스텝
            title =
                String.format(AtlanSmart.stringRes(R.string.signup_event_push_message_ing_title), step)
            message =
                String.format(AtlanSmart.stringRes(R.string.signup_event_push_message_ing), 3 - step)
        }

        // 푸시 노티 생성
        val builder: NotificationCompat.Builder
        // Notification channels exist only from API 26. Older versions use the channel-less
        // builder, where the priority set below applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Atlan Notification"
            val channel = NotificationChannel(channelId,
                "Event Notification",
                NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(AtlanSmart.appContext, channel.id)
        } else {
            builder = NotificationCompat.Builder(AtlanSmart.appContext)
        }
        builder.setSmallIcon(R.drawable.icon_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(AtlanSmart.appContext.resources,
                    R.drawable.atlanf_app_icon_01)
            )
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pIntent)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_MAX)

        // 알림 띄우기
        manager.notify(0, builder.build())
    }

    /**
     * Returns -1 when there are no terms or the first entry has an empty tos_version. If the first
     * three entries are all unagreed, it returns the first entry's tos_version as an Int.
     * Otherwise it returns the configured notificationVersion.
     */
    fun resolveNotificationVersion(): Int {
        //Tos 미사용
        if (agreeTosList.size == 0 || agreeTosList[0].tos_version.isEmpty()) {
            return -1
        } else if (agreeTosList[0].agree_flag == false && agreeTosList[1].agree_flag == false && agreeTosList[2].agree_flag == false) {
            //동의 하지 않은 경우 Tos 버전
            return agreeTosList[0].tos_version.toInt()
        } else {
            //동의 한 경우
            return MgrConfig.getInstance().notificationVersion
        }
    }

    fun getSearchOptionItems(): List<MySearchOptionItem>? {
        return searchOptions
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun resetIdentifyResult() {
        checkResult = IdentifyResult.Unidentified
        identifyMessage = ""
        identifyDetail = ""
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun setScale(floatScale: Float) {
        distanceRatio = floatScale
    }

    enum class IdentifyResult {
        Unidentified,
        Success,
        Fail
    }

    /**
     * Returns false for an empty list. It also returns false as soon as a "push" entry is agreed
     * and POST_NOTIFICATIONS is already granted. Otherwise it returns true only when the newest
     * parsable agree_date of any entry, push or not, is more than one calendar month old. For
     * example, a newest date 40 days back gives true and one 20 days back gives false.
     */
    fun needsPushPermissionReminder(tosInfos: ArrayList<AgreeTosInfo>): Boolean {
        if (tosInfos.isEmpty()) return false

        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN)
        var latest: Date? = null
        for (i in tosInfos.indices) {
            if (tosInfos[i].tos_type == "push") {
                if (tosInfos[i].agree_flag) {
                    if (ContextCompat.checkSelfPermission(
                            AtlanSmart.appContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 이미 알림 허용 상태면 on 날짜와 비교할 필요 없음
                        return false
                    }
                }
            }
            val agreeDate = formatter.parse(tosInfos[i].agree_date)
            // Keeps the newest date seen so far; a date equal to the current latest does not
            // replace it.
            if (agreeDate == null || (latest != null && !agreeDate.after(latest))
            ) {
                continue
            }
            latest = agreeDate
        }
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        // If no date was kept, latest stays null and the result is false.
        return latest?.before(cal.time) ?: false
    }

    
    /**
     * Developer mode falls back to false if reading the preference throws. memberInfo must be set
     * before this call, because the !! throws otherwise.
     */
    fun requestVirtualAccount(isSuccess: (Int) -> Unit) {
        var isDevelopMode= false
        try { isDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false) //개발자모드 상태
        }catch (e: Exception) { }
        val body = ApplyVirtualAccountReqBody(memberInfo!!,errorMessage,"navi")
        val host = MgrConfig.getInstance().fbsHost
        val result = RetrofitFactoryFBS.getService(host).applyVirtualAccount(
            SingleSignOnManager.Companion.getInstance().signUserInfo.authorization, "v1", body
        )
        result.enqueue(VirtualAccountCallback(isDevelopMode, isSuccess))
    }

    fun getIdentifyMessage(): String {
        return identifyMessage
    }

    fun setStringList(stringList: ArrayList<String>) {
        this.stringList = stringList
    }

    /**
     * Only status code 1003 with a non-empty message shows the system-check popup with that
     * message. A null body, code 0, an empty message or any other code shows server error popup 2.
     */
    fun showStatusPopup() {
        val body = resBody
        if (body == null) {
            PopupManager.getInstance()
                .showServerErrorPopup(2)
        } else if (body.status.code == 0 || body.status.message.isEmpty()) {
            PopupManager.getInstance()
                .showServerErrorPopup(2)
        } else if (body.status.code == 1003) {
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.stringRes(R.string.popup_title_system_check),
                body.status.message.toString()
            )
        } else {
            PopupManager.getInstance()
                .showServerErrorPopup(2)
        }
    }

    fun getIdentifyDetail(): String {
        return identifyDetail
    }

    /**
     * Sends nothing when memberInfo is null. Any exception while building or enqueuing the call is
     * only logged, and the response goes to EmptyResBodyCallback.
     */
    fun requestPickMenu(pickMenuType: String) {
        try {
            if (this.memberInfo == null) {
                return
            }
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickMenu(
                SingleSignOnManager.Companion.getInstance().signUserInfo.authorization,
                "v1",
                ReqPickMenu(this.memberInfo!!, pickMenuType)
            ).enqueue(EmptyResBodyCallback())
        } catch (e: Exception){
            MgrLog.logVerbose("pickMenu str = $pickMenuType error")
        }
    }

    fun setExtraInfo(extraInfo: String?) {
        this.extraInfo = extraInfo
    }

    /**
     * The text is chosen in order and the first match wins. The cost check comes first, then the
     * satState id pairs, then screen mode 8. Otherwise the next-turn text is tried, and the road
     * name is used only if that returns false.
     */
    fun showGuideDirection(direction: TextView, nCnt: Int) {
        val routeItem = MgrConfig.getInstance().m_stRGServiceData.s[nCnt]
        val satState = MgrConfig.getInstance().m_stDriveInfo.q
        val highwayInfo = MgrConfig.getInstance().m_stHighwayInfo

        // Tests bit 0x10 of routeItem.id; the cost is shown only for a positive pointCount while
        // the overlay is active.
        if (OverlayController.isActiveSync() && (routeItem.id and 0x10) == 16 && routeItem.pointCount > 0) {
            ViewUtils.setTextIfChanged(
                direction,
                AtlanSmart.appContext.resources.getString(R.string.tg_cost) + RouteTextFormatter.formatCost(routeItem.pointCount)
            )
            return
        }

        // Blanks the view first, so a branch below that sets nothing leaves " " rather than stale
        // text.
        ViewUtils.setTextIfChanged(direction, " ")

        if ((satState.ids[0] == 155 || satState.ids[0] == 157) &&
            (satState.ids[1] == 302 ||
                    satState.ids[1] == 318)
        ) {
            val stGuidePoint = GUIDEPOINTDATA()
            MgrConfig.getInstance()
                .GetDetailedDataOfGuidePoint(highwayInfo.g[0].b, stGuidePoint)
            when (satState.ids[0]) {
                155 -> ViewUtils.setTextIfChanged(
                    direction,
                    stGuidePoint.m_szCrossName + AtlanSmart.appContext.resources.getString(R.string.GUIDEDATATYPE_SA)
                )
                157 -> if (satState.ids[1] == 302) {
                    ViewUtils.setTextIfChanged(direction,
                        AppState.getInstance().topbarText302)
                } else if (satState.ids[1] == 318) {
                    ViewUtils.setTextIfChanged(direction,
                        AppState.getInstance().topbarText318)
                }
            }
        } else if (ScreenModeBridge.getScreenMode() == 8) {
            if (satState.ids[0] == 302) {
                ViewUtils.setTextIfChanged(
                    direction,
                    AtlanSmart.appContext.resources.getString(R.string.text_stops_location)
                )
            } else {
                // An empty highway name leaves the blank set above.
                val strName = StringBuilder(highwayInfo.name)
                if (strName.length > 0) {
                    var foundToll = false
                    // Cuts the name just after the first "IC", else "JC", else "TG", checked in
                    // that order. For example, "A IC B JC" becomes "A IC".
                    val sTmpName: String =
                        if (strName.toString().contains("IC")) {
                            foundToll = true
                            strName.toString().substring(0, strName.toString().indexOf("IC") + 2)
                        } else if (strName.toString().contains("JC")) {
                            foundToll = true
                            strName.toString().substring(0, strName.toString().indexOf("JC") + 2)
                        } else if (strName.toString().contains("TG")) {
                            foundToll = true
                            strName.toString().substring(0, strName.toString().indexOf("TG") + 2)
                        } else ""

                    // A non-zero language shows a translation, looked up in topbarEngList by the
                    // full name. On a cache miss it translates the cut name and stores the result
                    // under the full name. A non-zero language with no marker shows a blank, and
                    // language 0 shows the full name as is.
                    if (foundToll && MgrConfig.getInstance().language != 0) {
                        val hashMap = AppState.getInstance().topbarEngList
                        if (hashMap != null && !hashMap.isEmpty()
                            && hashMap.containsKey(strName.toString())
                        ) {
                            ViewUtils.setTextIfChanged(direction, hashMap[strName.toString()])
                        } else {
                            val sTmpEngName = HighwayLangDatabase.getInstance().getTranslation(sTmpName)
                            AppState.getInstance().topbarEngList[strName.toString()] = sTmpEngName
                            ViewUtils.setTextIfChanged(direction, sTmpEngName)
                        }
                    } else if (!foundToll && MgrConfig.getInstance().language != 0) {
                        ViewUtils.setTextIfChanged(direction, " ")
                    } else {
                        ViewUtils.setTextIfChanged(direction, strName.toString())
                    }
                }
            }
        } else if (!showNextTurnText(direction)) {
            showRoadName(direction)
        }
    }

    fun getOfficeInfos(): ArrayList<OfficeInfo> {
        return officeList
    }

    /**
     * If several "push" entries exist, the last one's agree_flag wins.
     */
    fun requestNotificationPermission() {
        var agreePush = false
        for (i in agreeTosList.indices) {
            if (agreeTosList[i].tos_type == "push") {
                agreePush = agreeTosList[i].agree_flag
            }
        }
        //1. 권한 있음 -> 이대로 냅둠
        if (ContextCompat.checkSelfPermission(
            AtlanSmart.appContext,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
            && agreePush) {
            return
        } //2. 권한 없음 -> 동의(이전) -> 권한 요청 또는 팝업
        else if (ContextCompat.checkSelfPermission(
                AtlanSmart.appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && agreePush && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            // Requires AtlanSmart.appContext to be an Activity; otherwise the cast and !! throw.
            // The system permission request is made only when a rationale should be shown, and in
            // every other case the app popup appears instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (AtlanSmart.appContext as Activity?)!!, Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                ActivityCompat.requestPermissions(
                    (AtlanSmart.appContext as Activity?)!!,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    4112
                )
            } else {
                PopupManager.getInstance().showNotificationAgreementPopup()
            }
        } //3. 그 외 -> 알림 동의 팝업
        else {
            PopupManager.getInstance().showNotificationAgreementPopup()
        }
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
}
