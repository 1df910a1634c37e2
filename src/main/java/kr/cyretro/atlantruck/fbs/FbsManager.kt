package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.util.Base64
import android.view.View

import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.ForderCompleteInfo
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.OfficeInfo
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryDriverBizInfoResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.ResBody
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.VehicleDynamicInfo
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo

import java.io.File
import java.io.FileInputStream
import java.util.Timer

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbsManager {

    private var memberState = -1
    private var isMember = false
    private var memberId = ""
    private var memberInfo: MemberBaseInfo? = null
    private var isFirstLoad = true
    private var reviewPending = false
    private var waiting = false
    private var driverName = ""
    private var noticeList = ArrayList<String>()
    private var vehicleNumber = ""
    private var vehicleType = 0
    private var vehicleWeight = 0f
    private var vehicleKind = 0
    private var vehicleTypeName = ""
    private var vehicleWeightName = ""
    private var vehicleOptionList = ArrayList<String>()
    private var vehicleStaticInfo: VehicleStaticInfo? = null
    private var vehicleChanged = false
    private var bizChanged = false
    private var vehicleRegDoc: VehicleRegistrationDocument? = null
    private var vehicleRegImage: ByteArray? = null
    private var freightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var freightLicenseImage: ByteArray? = null
    private var bizLicenseDoc: BizLicenseDocument? = null
    private var bizLicenseImage: ByteArray? = null
    private var isListLoaded = false
    private var loadingLocInfo: LOCINFO? = null
    private var alightLocInfo: LOCINFO? = null
    private var dispatchAvailable: Boolean? = null
    private var forderId = ""
    private var forderIndex = 0
    private var isDetailShown = false
    private var detailFbsInfo: ForderDetailInfo? = null
    private var detailQueryTime: Long = 0
    private var searchOptions: List<MySearchOptionItem>? = null
    private var assignForderInfo: MyAssignForderAddedInfo? = null
    private var loadingRegions: List<String>? = null
    private var loadingRegionText = ""
    private var alightRegions: List<String>? = null
    private var alightRegionText = ""
    private var forderListDisplayOption = -1
    private var selectedReqIndex = -1
    private var forderCompleteInfo: ForderCompleteInfo? = null
    private var taxInvoiceInfo: TaxInvoiceInfo? = null
    private var assignForderList = ArrayList<MyAssignForderItem>()
    private var assignForderInfoSimple = ArrayList<ForderCompleteInfoSimple>()
    private var selectedTagList: ArrayList<Int>? = null
    private var completePage = 0
    private var completeTotalCount = 0
    private var bizInfo: BizInfo? = null
    private var registeredVehicleRegDoc: VehicleRegistrationDocument? = null
    private var registeredFreightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var registeredBizLicenseDoc: BizLicenseDocument? = null
    private var result = IdentifyResult.Unidentified
    private var resultMessage = ""
    private var resultMessageDetail = ""
    private var agreeTerms = ArrayList<AgreeTosInfo>()
    private var agreeTermsLoaded = false
    private var totalTypeCount = -1
    private var displayName = ""
    private var refreshTimer: Timer? = null
    private var driveState = LoadState.Normal
    private var statusText = ""
    private var lastRouteOption = -1
    private var lastResBody: ResBody? = null
    private var retryCount = 0
    private var lastQueryTime: Long = 0
    private var isTimeout = false
    private var isUpdateRequired = false
    private var autoRefresh = true
    private var serviceExpireDate: String? = null
    private val logInfoList = ArrayList<String>()
    private var initialized = false
    private var gpsMode = false
    private var dontShowAgain = false
    private val officeList = ArrayList<OfficeInfo>()
    private var hasPendingAction = false
    private var autoRefreshDetail = false
    private var selectedOfficeIndex = -1
    private var lastGoalIndex = -1
    private var loadCount = 0
    private var lastRefreshTime: Long = 0
    private var localFbsInfoSimple = ArrayList<ForderQueryResults>()
    private var lastRegisterTime: Long = 0
    private var topFbsInfoSimple = ArrayList<ForderQueryResults>()

    companion object {
        private const val TRUCK_INDEX_SMALL_MEDIUM = 0
        private const val TRUCK_INDEX_LARGE = 1
        private const val TRUCK_INDEX_SPECIAL = 2

        // @Volatile makes a write to instance visible to other threads reading it.
        @Volatile
        private var instance: FbsManager? = null

        private var savedCount = 0
        private var savedIndex = 0
        private var savedType = 0
        private var savedMode = 0

        // 1800000 ms = 30 minutes.
        const val REFRESH_INTERVAL_MS: Long = 1800000

        private const val SMALL_MEDIUM_TRUCK_TYPE = "소/중형화물차"
        private const val LARGE_TRUCK_TYPE = "대형화물차"
        private const val SPECIAL_TRUCK_TYPE = "특수화물차"

        private const val MODE_DEFAULT = 0
        private const val MODE_FIRST = 1
        private const val MODE_SECOND = 2
        private const val SORT_RECOMMENDED = "추천순"
        private const val SORT_LATEST = "최신순"
        private const val SORT_UNIT_PRICE_HIGH = "단가높은"
        private const val SORT_FARE_HIGH = "운임높은"
        private const val SORT_NEAREST = "가까운순"
        private const val LABEL_MANUAL_WORK = "수작업"
        private const val LABEL_FORKLIFT = "지게차"
        private const val LABEL_HOIST = "호이스트"
        private const val LABEL_CRANE = "크레인"
        private const val LABEL_HAND_HELP = "수해줌"
        private const val LABEL_CONVEYOR = "컨베이어"
        private const val BTBT_DEFAULT_DISTANCE = -10000
        private const val CODE_THREE = 3
        private const val CODE_FOUR = 4
        private const val CODE_FIVE = 5
        private const val CODE_SIX = 6
        // The order of CODES matches the constant values 3 through 6.
        private val CODES = arrayListOf(CODE_THREE, CODE_FOUR, CODE_FIVE, CODE_SIX)
        private val emptyLongList = arrayListOf<Long>()

        private fun onSignOutClick(view: View) {
            PopupManager.getInstance().dismissDialog()
            SingleSignOnManager.getInstance().signOut { }
        }

        private fun onDismissClick(view: View) {
            PopupManager.getInstance().dismissDialog()
        }

        private fun onMoveChapterClick(view: View) {
            AppNavigator.getInstance().handleEvent(131)
            PopupManager.getInstance().dismissDialog()
        }

        private fun onCloseClick(view: View) {
            PopupManager.getInstance().dismissDialog()
        }
    }

    enum class ReviewStatus {
        Unregistered,
        WaitingReview,
        UnderReview,
        Approved,
        Rejected,
        Pending,
        RequestChange,
        CompletedChange,
        PendingChange
    }

    enum class IdentifyResult {
        Unidentified,
        Success,
        Fail
    }

    enum class LoadState {
        Normal,
        Loading,
        Alight
    }

    private fun pickForders(fbsReqType: String) {
        var isFbpDevelopMode = false
        try {
            // If the preference read throws, the request still goes out with the flag left false.
            isFbpDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }

        // The list filters each hold a single empty string or zero rather than being empty, and
        // "전체" is passed where a region choice would go.
        val searchOption = SearchOption(
            fbsReqType, "", 0, 0, 0, "", "", "", "전체", 0, 0,
            listOf(""),
            listOf(""),
            listOf(""),
            listOf(""),
            listOf(0),
            listOf(0),
            ArrayList<String>(),
            ArrayList<List<Double>>(),
            0,
            arrayListOf(0)
        )

        val location = AtlanSmartService.lastLocation
        val currentPosition = if (location != null) {
            listOf(location.longitude, location.latitude)
        } else {
            // Without a last known location, 0.0, 0.0 is sent as the current position.
            listOf(0.0, 0.0)
        }

        // 경로 안내 중이면 목적지 좌표를 524288 단위에서 변환하여 전달
        val goalPosition = if (MgrConfig.getInstance().validServiceData == 1) {
            val goalRecord = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(goalRecord)
            // The goal point is stored in units of 524288 per coordinate unit, so 66584576 /
            // 524288 = 127.0. The result keeps x before y, the same slot order currentPosition
            // uses for longitude then latitude.
            val goalX = goalRecord.extra.point.x / 524288f
            val goalY = goalRecord.extra.point.y / 524288f
            listOf(goalX.toDouble(), goalY.toDouble())
        } else {
            // Without valid route data, the goal is sent as 0.0, 0.0 as well.
            listOf(0.0, 0.0)
        }
        val vehicleDynamicInfo = VehicleDynamicInfo(currentPosition, goalPosition)

        // memberInfo must already be loaded before this is called; the !! throws otherwise.
        val reqBody = PickFordersReqBody(
            memberInfo!!,
            0,
            searchOption,
            getOwnerVehicleInfo(),
            vehicleDynamicInfo,
            lastRefreshTime,
            1,
            "",
            MgrConfig.getInstance().validServiceData,
            MgrConfig.getInstance().m_GpsInfo.state,
            localFbsInfoSimple,
            0L
        )

        // The response is handled by LogSendCallback; the develop-mode flag read above is the only
        // state passed to it.
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickForders(
            SingleSignOnManager.getInstance().getSignUserInfo().authorization,
            "v1",
            reqBody
        ).enqueue(LogSendCallback(isFbpDevelopMode))
    }

    private fun queryDriverBizInfo() {
        // 서버로부터 사업자 정보 조회
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).queryDriverBizInfo(SingleSignOnManager.getInstance().getSignUserInfo().authorization, "v1", MembershipReqBody(memberInfo!!)).enqueue(object : Callback<QueryDriverBizInfoResBody> {
            override fun onResponse(
                call: Call<QueryDriverBizInfoResBody>,
                response: Response<QueryDriverBizInfoResBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val resBodyInfo = response.body()!!

                    // The force-update check runs before anything else, and its return skips the
                    // waiting and pending-review handling for this response.
                    if (resBodyInfo.status.code == getForceUpdateCode()) {
                        DialogManager.dismissAllOnUiThread()
                        // The status message must hold at least one "|"; the part before it and
                        // the part after it become the two popup texts.
                        val msgs = resBodyInfo.status.message.split("|")
                        PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, msgs[0], msgs[1])
                        return
                    }

                    // The flag is cleared before the chapter change, so a later response with
                    // waiting already false does not dismiss or navigate again.
                    if (getWaiting()) {
                        setWaiting(false)
                        PopupManager.getInstance().dismissDialog()
                        AppNavigator.getInstance().handleEvent(192)
                    }

                    // 관리자 승인 대기중이면 팝업 다시 띄움
                    if (resBodyInfo.vehicle_reg.vehicle_reg_state == ReviewStatus.Pending.ordinal
                        || resBodyInfo.vehicle_reg.vehicle_reg_state == ReviewStatus.PendingChange.ordinal
                    ) {
                        setReviewPending(true)
                        if (AppNavigator.getInstance().getCurrentStateId() != 147) {
                            // The cast fails when the current chapter is not a MainListChapter; the
                            // popup is then skipped instead of crashing the callback.
                            try {
                                (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).getOverlayManager().showPendingReviewPopup()
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // string() reads the error body stream, so it can be consumed only once;
                        // everything below works on strBody.
                        val strBody = response.errorBody()!!.string()
                        val errorRes = parseResBody(JSONObject(strBody))
                        // Status 122 resets the selected office to the default index instead of
                        // showing anything.
                        if (errorRes.status.code == 122) {
                            setSelectedOfficeIndex(getDefaultValue())
                        } else if (errorRes.status.code == getForceUpdateCode()) {
                            DialogManager.dismissAllOnUiThread()
                            // Unlike the success branch, this path posts the popup through
                            // runOnUiThread. If appContext is not an Activity, the cast throws,
                            // and the catch below drops the error silently.
                            val activity = AtlanSmart.appContext as Activity
                            activity.runOnUiThread {
                                val msgs = errorRes.status.message.split("|")
                                PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, msgs[0], msgs[1])
                            }
                        }
                    } catch (ex: Exception) {
                        // do nothing.
                    }
                }
            }

            // A network failure is ignored, so flags such as waiting and reviewPending keep their
            // current values until a later successful query.
            override fun onFailure(call: Call<QueryDriverBizInfoResBody>, t: Throwable) {}
        })
    }

    // 파일 내용을 Base64로 인코딩한 뒤 다시 디코딩하여 반환
    private fun File.readFileBytes(): ByteArray {
        // use closes the stream even when reading throws, and the whole file is held in memory
        // while it is read.
        val encoded = FileInputStream(this).use {
            Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
        }
        return Base64.decode(encoded, Base64.DEFAULT)
    }

    /**
     * The leading 1 and trailing 0 are fixed for every result built from a detail record, whatever
     * the detail holds.
     */
    private fun buildQueryResults(detailFbsInfo: ForderDetailInfo): ForderQueryResults {
        return ForderQueryResults(
            1,
            detailFbsInfo.forder_id, //화물번호
            detailFbsInfo.rp_segment,
            detailFbsInfo.popup_flag, //팝업 여부
            detailFbsInfo.profit_distance, //수익 거리
            detailFbsInfo.estimated_profit, //예상 수익
            detailFbsInfo.tag, //태그
            detailFbsInfo.registry_date, //등록일시
            detailFbsInfo.loading_loc_addr, //상차지 주소
            detailFbsInfo.loading_loc_addr_alias, //상차지주소별칭
            detailFbsInfo.alight_loc_addr_alias, //하차지주소별칭
            detailFbsInfo.loading_loc_addr_detail, //상차지 상세 주소
            detailFbsInfo.loading_loc_coord, //상차지 좌표
            detailFbsInfo.alight_loc_addr, //하차지 주소
            detailFbsInfo.alight_loc_addr_detail, //하차지 상세주소
            detailFbsInfo.alight_loc_coord, //하차지 좌표
            detailFbsInfo.loading_date, //상차일자
            detailFbsInfo.loading_time, //상차시간
            detailFbsInfo.alight_date, //하차일자
            detailFbsInfo.alight_time, //하차시간
            detailFbsInfo.loading_method, //상차방법
            detailFbsInfo.alight_method, //하차방법
            detailFbsInfo.vehicle_type, //차량 종류
            detailFbsInfo.vehicle_weight, //톤수
            detailFbsInfo.pay_type, //결제방식
            detailFbsInfo.freight_info, //운임 정보
            detailFbsInfo.freight_charge, //운임
            detailFbsInfo.commission, //수수료
            detailFbsInfo.freight_charge_shipper, //화주 운임
            detailFbsInfo.roundtrip, //편도, 왕복
            detailFbsInfo.multi_loading, //상차지 복수 여부
            detailFbsInfo.order_registry_type, //주문 등록 유형
            detailFbsInfo.insurance, //보험
            detailFbsInfo.is_urgent, //긴급 여부
            0
        )
    }
}
