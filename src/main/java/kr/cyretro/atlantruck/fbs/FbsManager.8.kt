package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.widget.Toast

import com.google.gson.Gson
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.LogisticsMessageAutoReportBody
import gsondata.fbs.LogisticsMessageManualReportBody
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.ResBody
import gsondata.fbs.SaveAppSceneStateinfoReqBody
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.VehicleDynamicInfo
import java.util.Timer

import kotlin.jvm.internal.Ref

import navigation.AppNavigator
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.manager.CargoPopupRecommendManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbsManager {

    private var bizLicense: BizLicenseDocument? = null
    private var bizLicenseDoc: BizLicenseDocument? = null
    private var taxInvoiceInfo: TaxInvoiceInfo? = null
    private var memberInfo: MemberBaseInfo? = null

    private var selectedIndex = -1
    private var searchOptions: List<MySearchOptionItem>? = null

    private var checkResult = IdentifyResult.Unidentified

    private var drivingOptNames = ArrayList<String>()
    private var extraOptNames = ArrayList<String>()

    private var drivingFlag = -1
    private var lastRptripIndex = -1
    private var lastRouteOption = 0
    private var currentStep = 0
    private var distanceRatio = 0f

    private var currentLocation:LOCINFO? = null
    private var locInfo: LOCINFO? = null

    private var initialized = false
    private var active = false
    private var enabled = true
    private var requested = false
    private var loaded = false
    private var registered = false


    private var accountName = ""
    private var accountKey = ""
    private var displayName = ""

    private var keyword = ""
    private var searchKeyword = ""
    private var lastText = ""

    private var assignItems = ArrayList<MyAssignForderItem>()
    private var timer: Timer? = null

    fun saveAppSceneState(sceneType: String, sceneTime: Long, sceneDesc: String) {
        // Nothing is sent when no host is configured.
        if (MgrConfig.getInstance().fbsHost == null) return
        // The UUID is created on demand. If it is still null afterwards, an empty string is sent.
        if (MgrConfig.getInstance().m_encryptAndroidUUID == null) {
            AppDelegate.getInstance().createAndroidUuid()
        }
        val uuid = MgrConfig.getInstance().m_encryptAndroidUUID ?: ""
        // Without member info, the ids are sent as 0 and the type as an empty string.
        val kakaoMsgUuid = memberInfo?.mtruck_id ?: 0L
        val fbpMemberId = memberInfo?.fbp_member_id ?: 0L
        val fbpMemberType = memberInfo?.fbp_member_type ?: ""
        val mobileNumber = SingleSignOnManager.getInstance21().signUserInfo.phoneNumber ?: ""
        val currentDateTime = Companion.getNowDateTime()
        val bodyData = SaveAppSceneStateinfoReqBody(uuid, kakaoMsgUuid, fbpMemberId, fbpMemberType, mobileNumber, sceneType, sceneTime, sceneDesc, currentDateTime, versionCode = "1000257")
        val retrofitService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // The response is ignored, so a failed save is neither retried nor reported.
        retrofitService.SaveAppSceneStateinfo(SingleSignOnManager.getInstance21().signUserInfo.authorization, "v1", bodyData).enqueue(NoOpResCallback())
    }

    fun getBizLicense2(): BizLicenseDocument? {
        return bizLicense
    }

    fun getSelectedRouteIndex(): Int = lastRptripIndex

    fun requestForderDetail2(forderId: Long, targetLogSeq:String) {
        // Without member info nothing is sent or reported. The memberInfo!! below relies on this
        // check.
        if (memberInfo == null) return

        // 특정 화면(104, 3)에서만 상세 조회
        val activityId = AppNavigator.getInstance().getCurrentActivity().getActivityId()
        // Detail is only requested while activity 104 or 3 is current. Anywhere else the call does
        // nothing, and nothing is reported.
        if (activityId != 104 && activityId != 3) return
        val isDevEnabled = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

        // A negative order id is reported as failed without calling the server.
        if (forderId < 0) {
            reportDetailResult(false, forderId.toString(), targetLogSeq)
            // Toasts are shown only in FbpDevelopMode, and they are posted to the UI thread
            // because the callback and the caller may run elsewhere.
            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread { showFailToast(forderId) }
            return
        }

        // When there is no last fix, one is built from the stored GPS info and kept in
        // AtlanSmartService.lastLocation, so later callers see it as well. The list order is
        // longitude, then latitude.
        val geoPosition = if (AtlanSmartService.lastLocation != null) {
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        } else {
            AtlanSmartService.lastLocation = Location(LocationManager.GPS_PROVIDER)
            AtlanSmartService.lastLocation.time = MgrConfig.getInstance().m_GpsInfo.time
            AtlanSmartService.lastLocation.longitude = MgrConfig.getInstance().m_GpsInfo.longitude
            AtlanSmartService.lastLocation.latitude = MgrConfig.getInstance().m_GpsInfo.latitude
            AtlanSmartService.lastLocation.bearing = MgrConfig.getInstance().m_GpsInfo.bearing
            // Location.speed is in metres per second, so the km/h value is divided by 3.6. For
            // example, 90 becomes 25.0.
            AtlanSmartService.lastLocation.speed = MgrConfig.getInstance().m_GpsInfo.speed.toFloat() / 3.6f
            AtlanSmartService.lastLocation.provider = LocationManager.GPS_PROVIDER
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        }

        val destPosition = if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val destPos = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(destPos)

            // The goal coordinates are divided in Float before widening to Double, so the result
            // keeps only Float precision. For example, an X of 66584576 gives 127.0.
            val poiLocationX = (destPos.position.point.getX() / 524288.0f).toDouble()
            val poiLocationY = (destPos.position.point.getY() / 524288.0f).toDouble()
            listOf(poiLocationX, poiLocationY)
        } else {
            // With no valid route the destination is sent as (0.0, 0.0), and the same holds for a
            // null locInfo.
            listOf(0.0, 0.0)
        }

        val vehicleInfoData = VehicleDynamicInfo(geoPosition, destPosition)

        val carInfoData = if (locInfo != null) {
            listOf(locInfo!!.m_nPoiCoordX, locInfo!!.m_nPoiCoordY)
        } else {
            listOf(0.0, 0.0)
        }

        val reqDetail = QueryForderDetailReqBody(memberInfo!!, forderId, vehicleInfoData, getOwnerVehicleInfo(),carInfoData, "target")
        val retrofitService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        val requestObject = retrofitService.queryForderDetail(SingleSignOnManager.getInstance21().signUserInfo.authorization, "v1", reqDetail)
        requestObject.enqueue(object : Callback<QueryForderDetailResBody?> {
            override fun onResponse(call: Call<QueryForderDetailResBody?>, response: Response<QueryForderDetailResBody?>) {
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    // 서버 응답이 http 성공 및 결과 body가 정상 수신된 분기조건

                    setForderDetail(responseBody.forder_info)

                    // The detail is already stored by setForderDetail, but in this state the
                    // request is reported as failed and no popup is shown.
                    if(AppState.getInstance().m_bAlightOnAppKilled) {
                        reportDetailResult(false, forderId.toString(), targetLogSeq)
                    } else {
                        // 배차 상세 응답이 서버로부터 정상수신된 경우 : ForderDetail 객체 저장 및, 화물 코치패널 debut 진행.
                        setLastUpdateTime(responseBody.forder_info.forder_id)
                        val queryResults = getForderQueryResults()
                        queryResults.add(toForderQueryResults(responseBody.forder_info))
                        CargoPopupRecommendManager.getInstance().showDetailPopup(responseBody.forder_info, forderId, targetLogSeq)
                    }
                } else { // 서버와 http 연결은 성공하였으나, api호출 실패
                    // 예외 처리 - 통신 에러
                    if (response.errorBody() != null) {
                        try {
                            // A body that is not valid JSON, or that parseResBody rejects, lands
                            // in the catch below, which also reports failure.
                            val errorJsonObj = JSONObject(response.errorBody()!!.string())
                            val errorRes = parseResBody(errorJsonObj)
                            reportDetailResult(false, forderId.toString(), targetLogSeq)
                            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code})", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // 예외 처리 - 데이터 포멧 파싱중 에러
                            reportDetailResult(false, forderId.toString(), targetLogSeq)
                            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: Http코드 : ${response.code()} , Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // 예외 처리 - 응답 비정상- 데이터 없음
                        reportDetailResult(false, forderId.toString(), targetLogSeq)
                        if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Dialogs are dismissed on every response path, whether success or error, and on
                // onFailure as well.
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(call: Call<QueryForderDetailResBody?>, t: Throwable) {
                // 통신 실패 또는 응답 처리 실패
                DialogManager.dismissAllOnUiThread()

                reportDetailResult(false, forderId.toString(), targetLogSeq)
                if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "통신실패 메시지 : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    enum class LoadState { Normal, Loading, Alight }
    private var driveState = LoadState.Normal

    private var payload: ByteArray? = null
    private var resBody: ResBody? = null

    fun setAssignedForders(list: ArrayList<MyAssignForderItem>) {
        // The list is kept by reference, so later changes the caller makes to it are visible here.
        assignItems = list
    }

    // 웹소켓 상태 자동 보고
    fun sendStatusReport(type: Int) {
        if (AtlanSmart.webSocket == null) return
        // Any type outside 1 to 10 sends an empty action string.
        val typeStr = when (type) {
            1 -> "route"
            2 -> "drive_start"
            3 -> "drive_stop"
            4 -> "safe_start"
            5 -> "safe_stop"
            6 -> "drive_minimode"
            7 -> "front"
            8 -> "background"
            9 -> "radio_fullscreen"
            10 -> "radio_minimode"
            else -> ""
        }

        val reportBody = LogisticsMessageAutoReportBody(type = "status_auto_report", action = typeStr)

        val gson = Gson()

        val json = gson.toJson(reportBody)
        AtlanSmart.webSocket.send(json)
    }

    // 등록. biz_lic_status = 1 : "심사대기" | 2 : "심사중" | 3 : "승인" | 4 : "반려" | 5 : "보류" | 6 : 재심사 요청 | 7 : 보완완료 | 8 : 변경보류
    fun getBizLicenseStatus(): String {
        bizLicenseDoc?.let {
            // Unregistered (0) and any code outside 0 to 8 match no branch and fall through to
            // "미등록".
            if(it.biz_lic_state == ReviewStatus.Approved.ordinal || it.biz_lic_state == ReviewStatus.CompletedChange.ordinal) {
                return "승인"
            }

            if (it.biz_lic_state == ReviewStatus.WaitingReview.ordinal || it.biz_lic_state == ReviewStatus.UnderReview.ordinal || it.biz_lic_state == ReviewStatus.RequestChange.ordinal) {
                return "대기"
            }

            if (it.biz_lic_state == ReviewStatus.Rejected.ordinal || it.biz_lic_state == ReviewStatus.Pending.ordinal || it.biz_lic_state == ReviewStatus.PendingChange.ordinal) {
                return "보류"
            }

        }

        return "미등록"
    }

    // 신원조회에 대한 결과별 분기
    fun getIdentifyResult(): IdentifyResult = checkResult

    enum class IdentifyResult { Unidentified, Success, Fail }

    /**
     * The ordinal of each entry is the numeric biz_lic_state code, from 0 to 8. Reordering or
     * inserting entries changes how every state maps.
     */
    enum class ReviewStatus {
        Unregistered, //미등록:0
        WaitingReview, //심사대기:1
        UnderReview, //심사중:2
        Approved, //승인:3
        Rejected, //반려:4
        Pending, //보류:5
        RequestChange, //보완요청:6
        CompletedChange, //보완완료:7
        PendingChange//보완보류:8

    }

    fun setSearchOptions(list: List<MySearchOptionItem>?) {
        searchOptions = list
    }

    // 웹소켓 수동 보고
    fun sendManualReport() {
        if (AtlanSmart.webSocket == null) return
        val route: Int
        // Ref holders are passed to the UI-thread lambda. Their values are final before it is
        // posted.
        val distance = Ref.IntRef()
        val eta = Ref.IntRef()
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            // Any route option not listed here is reported as 0, and so is the case of no valid
            // route.
            route = when (MgrConfig.getInstance().m_nSelectRouteOption) {
                131072 -> 2
                262144 -> 3
                524288 -> 1
                1048576 -> 4
                else -> 0
            }
            // 남은거리
            distance.element = MgrConfig.getInstance().m_stDriveInfo.remainInfo.distance
            // When the remaining distance is zero or less, the total from the route summary is
            // used. The time below does the same.
            if (distance.element <= 0) {
                distance.element = MgrConfig.getInstance().m_stRGServiceData.routeSummary.distance
            }
            // 남은시간
            eta.element = MgrConfig.getInstance().m_stDriveInfo.remainInfo.time
            if (eta.element <= 0) {
                eta.element = MgrConfig.getInstance().m_stRGServiceData.routeSummary.time
            }
            // Integer division truncates, so 119 becomes 1 and 59 becomes 0.
            eta.element = eta.element / 60
        } else {
            route = 0
            distance.element = 0
            eta.element = 0
        }

        val isDevEnabled = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        (AtlanSmart.appContext as Activity).runOnUiThread { showManualReportOnUi(isDevEnabled, route, distance, eta) }

        val reportBody = LogisticsMessageManualReportBody(type = "status_manual_report", route = route, remaining_distance = distance.element, remaining_time = eta.element)

        val gson = Gson()

        val json = gson.toJson(reportBody)
        AtlanSmart.webSocket.send(json)
    }

    fun getLocInfo(): LOCINFO? = currentLocation
    fun getTaxInvoice(): TaxInvoiceInfo? = taxInvoiceInfo
}
