package kr.cyretro.atlantruck.fbs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import app.config.AppPaths
import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.ApplyVirtualAccountReqBody
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.DeliveryStepInfo
import gsondata.fbs.ForderCompleteInfo
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.LogisticsMessageAutoReportBody
import gsondata.fbs.LogisticsMessageManualReportBody
import gsondata.fbs.LogisticsMessageResBody
import gsondata.fbs.LogisticsMessageSendBody
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.OfficeInfo
import gsondata.fbs.OwnerVehicleInfo
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryAgreeReceiveAdinfoReqBody
import gsondata.fbs.QueryAgreeReceiveAdinfoResBody
import gsondata.fbs.QueryDriverBizInfoResBody
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.QueryMemberBaseInfoReqBody
import gsondata.fbs.QueryMemberBaseInfoResBody
import gsondata.fbs.QueryVehicleInfoResBody
import gsondata.fbs.ReqAvailableOfficeList
import gsondata.fbs.ReqExternalLinkHistory
import gsondata.fbs.ReqInqueryDepositBalance
import gsondata.fbs.ReqPickMenu
import gsondata.fbs.ReqQueryNickname
import gsondata.fbs.ReqUserPopupOption
import gsondata.fbs.ResAvailableOfficeList
import gsondata.fbs.ResBody
import gsondata.fbs.ResMembershipLoginSite
import gsondata.fbs.ResRoutingTripCount
import gsondata.fbs.ResponseStatus
import gsondata.fbs.RptripCountByMtruckReqBody
import gsondata.fbs.SaveAgreeReceiveAdinfoReqBody
import gsondata.fbs.SaveAppSceneStateinfoReqBody
import gsondata.fbs.SearchOption
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.UploadDeliveryStepPictureReqBody
import gsondata.fbs.VehicleDynamicInfo
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo
import gsondata.fbs.queryLoginSiteReqBody
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.StateNotifier
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.common.BooleanBox
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.CargoPopupRecommendManager
import kr.cyretro.atlantruck.manager.HighwayLangDatabase
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ScreenModeBridge
import kr.cyretro.atlantruck.manager.TurnIconMapper
import kr.cyretro.atlantruck.manager.ViewUtils
import kr.cyretro.atlantruck.mgrconfig.GUIDEPOINTDATA
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.obclass.ObTopBar
import kr.cyretro.atlantruck.obclass.OverlayController
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.BitmapUtils
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.AppNavigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import scanner.helpers.ImageCaptureHelper

/**
 * Singleton: the constructor is private, and the only instance is the companion's instance field,
 * reached through getInstance(). Every field below is therefore state shared by all screens and
 * callbacks. No field is guarded by a lock, and network callbacks write many of them whenever a
 * reply arrives.
 */
class FbsManager private constructor() {

    /**
     * Copy of membershipState that applyMembershipState takes after each member query finishes.
     */
    private var memberState = -1
    /**
     * Snapshot of hasMembership() taken by applyMembershipState, so it only changes when a member
     * query completes.
     */
    private var isMember = false
    private var memberId = ""
    /**
     * Null until queryMemberBaseInfo answers. After that it always holds a record: either the
     * server's record or the fallback built from the sign-on session. Methods that use
     * memberInfo!! throw if they are called before then.
     */
    var memberInfo: MemberBaseInfo? = null
    private var isFirstLoad = true
    /**
     * Set to true by queryDriverBizInfo when the vehicle registration state is Pending (5) or
     * PendingChange (8).
     */
    private var reviewPending = false
    /**
     * While true, the next successful queryDriverBizInfo reply clears it, dismisses the open
     * dialog and fires navigator event 192.
     */
    private var waiting = false
    private var driverName = ""
    var noticeList = ArrayList<String>()
    private var vehicleNumber = ""
    private var vehicleType = 0
    private var vehicleWeight = 0f
    private var vehicleKind = 0
    private var vehicleTypeName = ""
    private var vehicleWeightName = ""
    private var vehicleOptionList = ArrayList<String>()
    /**
     * Written only through setVehicleStaticInfo.
     */
    private var vehicleStaticInfo: VehicleStaticInfo? = null
    private var vehicleChanged = false
    private var bizChanged = false
    private var vehicleRegDoc: VehicleRegistrationDocument? = null
    private var vehicleRegImage: ByteArray? = null
    /**
     * Written by setFreightLicenseDoc. getDeliveryLicenseStatusText reads
     * currentDeliveryLicenseDoc, not this field.
     */
    private var freightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var freightLicenseImage: ByteArray? = null
    /**
     * Read by getBizLicenseStatus to choose the business-license label.
     */
    var bizLicenseDoc: BizLicenseDocument? = null
    private var bizLicenseImage: ByteArray? = null
    var isListLoaded = false
    private var loadingLocInfo: LOCINFO? = null
    private var alightLocInfo: LOCINFO? = null
    private var dispatchAvailable: Boolean? = null
    private var forderId = ""
    private var forderIndex = 0
    private var isDetailShown = false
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
    /**
     * Returned by getTaxInvoice.
     */
    var taxInvoiceInfo: TaxInvoiceInfo? = null
    private var assignForderList = ArrayList<MyAssignForderItem>()
    private var assignForderInfoSimple = ArrayList<ForderCompleteInfoSimple>()
    private var selectedTagList: ArrayList<Int>? = null
    private var completePage = 0
    private var completeTotalCount = 0
    var bizInfo: BizInfo? = null
    private var registeredVehicleRegDoc: VehicleRegistrationDocument? = null
    private var registeredFreightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var registeredBizLicenseDoc: BizLicenseDocument? = null
    private var result = IdentifyResult.Unidentified
    private var resultMessage = ""
    private var resultMessageDetail = ""
    private var agreeTerms = ArrayList<AgreeTosInfo>()
    /**
     * Becomes true through setPendingCount(1) once requestAgreeReceiveAdinfo has loaded a consent
     * list.
     */
    private var agreeTermsLoaded = false
    private var totalTypeCount = -1
    /**
     * Vehicle type name. refreshVehicleInfo fills it from MgrConfig's vehicleTypeMap, and
     * queryVehicleInfo or setVehicleTypeName fill it from the server's vehicle_number_type.
     * getOwnerVehicleInfo sends it as vehicle_number_type.
     */
    var displayName = ""
    /**
     * Public property, so Kotlin already generates setRefreshTimer for it; the explicit setter is
     * exposed to Java as writeRefreshTimer.
     */
    var refreshTimer: Timer? = null
    var driveState = LoadState.Normal
    var statusText = ""
    var lastRouteOption = -1
    var lastResBody: ResBody? = null
    /**
     * Counts upload attempts since the last successful uploadDeliveryStepPicture. It goes up
     * before each attempt and drops to 0 on success, so the third consecutive failure sees 3.
     */
    var retryCount = 0
    /**
     * Written by setLastRefreshMillis and read by getLastRefreshMillis. It is a different field
     * from lastRefreshTime, which pickForders sends.
     */
    private var lastQueryTime: Long = 0
    private var isTimeout = false
    private var isUpdateRequired = false
    /**
     * Returned by isPushEnabled().
     */
    var autoRefresh = true
    private var serviceExpireDate: String? = null
    private val logInfoList = ArrayList<String>()
    var initialized = false
    private var gpsMode = false
    private var dontShowAgain = false
    /**
     * Replaced wholesale by each loadAvailableOffices reply that carries a body. getOfficeInfos
     * returns this same list object, and getOfficeName searches it.
     */
    val officeList = ArrayList<OfficeInfo>()
    var hasPendingAction = false
    private var autoRefreshDetail = false
    /**
     * Set to -1 by queryDriverBizInfo when the server answers with error code 122.
     */
    var selectedOfficeIndex = -1
    private var lastGoalIndex = -1
    /**
     * Written by setStatusCode.
     */
    private var loadCount = 0
    /**
     * Sent as the last-refresh value in every pickForders request.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Sent as the list of known order summaries with every pickForders request.
     */
    private var localFbsInfoSimple = ArrayList<ForderQueryResults>()
    private var lastRegisterTime: Long = 0
    private var topFbsInfoSimple = ArrayList<ForderQueryResults>()
    private var requestState: Int = -1
    private var resultText: String = ""
    private var carNumber: String = ""
    private var nameList: ArrayList<String> = ArrayList()
    var addressText: String = ""
    var memoText: String = ""
    var stateText: String = ""
    /**
     * Garage place handed in through setLocInfo. Both detail queries send its POI coordinates as
     * vehicle_home_coord, or [0.0, 0.0] when it is null. getCargoAddress, getCargoTitle and
     * locationSummary also read it.
     */
    private var locInfo: LOCINFO? = null
    private var refreshTimeMs: Long = 0L
    var tagList: List<String>? = null
    var extraTags: List<String>? = null
    private var termsAgreed: Boolean = false
    var stateCode: Int = 0
    private var scale: Float = 0f
    private var level: Int = 0
    private var vehicleRegistrationDoc: VehicleRegistrationDocument? = null
    /**
     * Public property; the explicit setter is exposed to Java as writeRegPhoto to avoid a clash
     * with the generated setRegPhoto.
     */
    var regPhoto: ByteArray? = null
    var bizLicensePhoto: ByteArray? = null
    private var deliveryLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var photoBytes: ByteArray? = null
    /**
     * Read by getDeliveryLicenseStatusText, and through it by checkServiceJoin. While it is null
     * the delivery license counts as unregistered.
     */
    private var currentDeliveryLicenseDoc: FreightDeliveryLicenseDocument? = null
    var updated: Boolean = false
    private var selectedPosition: Int = -1
    private var lastIndex: Int = -1
    private var startTime: Long = 0L
    var queryResults: ArrayList<ForderQueryResults> = ArrayList()
    var loaded: Boolean = false
    /**
     * Last order detail received by either detail query; readDetailInfo (Kotlin getDetailInfo)
     * returns it.
     */
    var detailInfo: ForderDetailInfo? = null
    private var completedOrders: ArrayList<ForderCompleteInfoSimple> = ArrayList()
    /**
     * Kept in the order push, sms, phone. updateAgreeTosList and refreshAgreeTosList write indexes
     * 0 to 2, resolveNotificationVersion reads those three, and requestAgreeReceiveAdinfo replaces
     * the whole content with the server's list.
     */
    var agreeTosList: ArrayList<AgreeTosInfo> = ArrayList()
    var checked: Boolean = false
    private var shown: Boolean = false
    /**
     * Three-state flag: null until setConfirmed stores a value, returned as is by getConfirmed.
     */
    var cachedFlag: Boolean? = null
    /**
     * Holds the forder_id of the last successful detail reply, written through setLastUpdateTime.
     */
    private var lastUpdateTime = 0L
    /**
     * Written by setForderCompleteInfo, not the private forderCompleteInfo field.
     */
    var completeInfo: ForderCompleteInfo? = null
    /**
     * Vehicle registration document set by setVehicleRegistrationDoc. getRegistrationStatusText
     * and clearPendingDocsFlag read it, and clearPendingDocsFlag requires it to be non-null.
     */
    var regDocument: VehicleRegistrationDocument? = null
    private var detailRequested: Boolean = false
    /**
     * Loadable weight. refreshVehicleInfo stores MgrConfig's stowageWeight times ten (2.5 becomes
     * 25), and queryVehicleInfo stores the server's loadable_weight. getTruckSize returns it, and
     * getOwnerVehicleInfo sends it as loadable_weight.
     */
    var drivingFlag: Int = 0
    /**
     * Holds the server's loading-box length, stored through setScale by queryVehicleInfo;
     * getWeight returns it.
     */
    var distanceRatio = 0f
    /**
     * Holds the server's loadable pallet count, stored through setEventStep; getVehicleType
     * returns it.
     */
    var currentStep: Int = 0
    /**
     * Last server result handed in through setResBody; showStatusPopup picks its popup from it.
     */
    private var resBody: ResBody? = null
    /**
     * Written by setSignUpMode and read back by isLoading().
     */
    private var isLoading: Boolean = false
    /**
     * Written by setSyncing and read back by isPaused().
     */
    private var isPaused: Boolean = false
    /**
     * Written by setBackgroundMode and read back by isSelected().
     */
    var alightFlag: Boolean = false
    /**
     * Login site from the last successful queryLoginSite. While null, checkLoginSite asks the
     * server instead of comparing. getRegDateText also returns this value.
     */
    private var extraInfo: String? = null
    /**
     * Returned by isPending().
     */
    var autoRefresh2: Boolean = false
    var vehicleRegistration: VehicleRegistrationDocument? = null
    /**
     * Truck size name: one of the three companion truck-type constants from refreshVehicleInfo, or
     * the server's vehicle_size from queryVehicleInfo; sent as vehicle_size.
     */
    var keyword: String = ""
    var selectedIndex: Int = -1
    /**
     * Driving-option names; getOwnerVehicleInfo sends them as vehicle_operation_type_list.
     * getDrivingOptNames hands out this list object, and setDrivingOptNames swaps it for another.
     */
    private var drivingOptNames = arrayListOf<String>()
    /**
     * Stowage type name taken from MgrConfig's stowageTypeList or the server's vehicle_type; sent
     * as vehicle_type.
     */
    var accountKey: String = ""
    /**
     * Loading-box option names sent as loadingbox_type_list. refreshVehicleInfo leaves them as
     * they were when the configured stowageOpt is 0.
     */
    private var stowageOptNames = arrayListOf<String>()
    /**
     * Stowage type detail (MgrConfig's stowageType2 or the server's vehicle_type_detail); sent as
     * vehicle_type_detail.
     */
    var accountName: String = ""
    /**
     * Written by setMemo (JVM name writeMemo).
     */
    var lastErrorMessage = ""
    /**
     * Grows by one summary row per successful detail query. setForderQueryResults replaces the
     * list object itself.
     */
    private var forderQueryResults = arrayListOf<ForderQueryResults>()
    /**
     * Written by setLastCode.
     */
    private var errorCode = -1
    var lastLocation: LOCINFO? = null
    var dispatchActive = false
    /**
     * Receives the mtruck_id of the last successful requestForderDetail reply.
     */
    var lastUpdate = 0L
    var pageIndexes: ArrayList<Int>? = null
    var joinRequested = false
    /**
     * When true at the end of a successful member reply, it triggers queryDriverBizInfo through
     * requestReload and is then cleared.
     */
    var pendingReload = false
    /**
     * Raised when the member state is provisional (1). It is consumed by a later reply whose state
     * is 0, which dismisses the dialog and fires event 192.
     */
    var membershipNoticePending = false
    var currentPage = 0
    var loginChecked = false
    var uploading = false
    /**
     * Set to true after every outcome of queryMemberBaseInfo, including failures, so it only tells
     * that some record is in memberInfo.
     */
    var memberInfoLoaded = false
    /**
     * Set to true by loadAvailableOffices once an office list has arrived.
     */
    var verified = false
    /**
     * -1 until the first member query; afterwards statusCodeB (0), statusCodeC (1), statusCodeA
     * (2), or whatever the server reports. Every failure path sets 0.
     */
    var membershipState = -1
    var memberRegistryDate = ""
    /**
     * Becomes false only after an HTTP-successful member reply. checkServiceJoin starts a new
     * member query while it is true.
     */
    var needMemberInfoQuery = true
    var ownerNumber = ""
    var ownerAddress = ""
    /**
     * Sent as the second field of ApplyVirtualAccountReqBody by requestVirtualAccount.
     */
    var errorMessage = ""
    var selections = ArrayList<String>()
    var forderList = ArrayList<ForderCompleteInfoSimple>()
    var memberName = ""
    private var timestamp = 0L
    private var currentIndex = 0
    private var enabled = true
    /**
     * Assigned orders replaced by setAssignedForders; assignForderItems returns this same list
     * object.
     */
    private var assignItems = ArrayList<MyAssignForderItem>()
    /**
     * Reset to Unidentified by resetIdentifyResult and returned by getIdentifyResult.
     */
    var checkResult = IdentifyResult.Unidentified
    /**
     * setVerifiedName stores the confirmed name here and the phone number in identifyDetail.
     */
    private var identifyMessage = ""
    private var identifyDetail = ""
    val assignForderItems: ArrayList<MyAssignForderItem>
        get() = assignItems
    /**
     * Becomes true after the first office-list reply; getOfficeName returns "" until then.
     */
    private var isOfficeListLoaded = false
    /**
     * Icon numbers drawn last by updateDistanceViews, -1 when the image was cleared; a change
     * forces a bitmap reload.
     */
    private var btbtImageIndex = -1
    private var ntbtImageIndex = -1
    /**
     * Whether the current (isSRU) or next (isSSRU) turn image was loaded in its highlighted
     * variant. A change of the within-distance state against this value forces a reload.
     */
    private var isSRU = false
    private var isSSRU = false
    /**
     * Cleared by clearPendingDocsFlag once the registration is no longer pending.
     */
    var active = false
    var myAssignForderAddedInfo: MyAssignForderAddedInfo? = null
    var codeList: ArrayList<Int>? = null
    var totalCount = 0
    var bizLicenseDocument: BizLicenseDocument? = null
    var requested = false
    var requestCount = 0
    var vehicleRegistrationDocument: VehicleRegistrationDocument? = null
    var selectedId = -1
    var label = ""
    var title = ""
    var firstIndex = -1
    var secondIndex = -1
    var myAssignForderItems = ArrayList<MyAssignForderItem>()
    var noticeMessage = ""
    var agreeTosInfos = ArrayList<AgreeTosInfo>()
    var thirdIndex = -1
    var description = ""
    var driverMobilePhone = ""
    var fourthIndex = -1
    /**
     * Returned by getBizLicense2. It is separate from bizLicenseDoc, which getBizLicenseStatus
     * reads.
     */
    var bizLicense: BizLicenseDocument? = null
    private var extraOptNames = ArrayList<String>()
    /**
     * Returned by getSelectedRouteIndex. Only the value 0 lets requestAgreeReceiveAdinfo prompt
     * for notification permission.
     */
    var lastRptripIndex = -1
    /**
     * Returned by getLocInfo. The garage place set through setLocInfo lives in locInfo and is read
     * through getGarageLocInfo.
     */
    var currentLocation:LOCINFO? = null
    private var registered = false
    var searchKeyword = ""
    private var lastText = ""
    private var timer: Timer? = null
    private var payload: ByteArray? = null
    var currentFolderId: String = ""
    var isFirstRequest: Boolean = true
    var isRegistering: Boolean = false
    var forderCount: Int = 0
    /**
     * Copied into identifyDetail by setVerifiedName, so it must hold the checked number before
     * that call.
     */
    var phoneNumber: String = ""
    var imagePaths: ArrayList<String> = ArrayList()
    var firstDocumentImage: ByteArray? = null
    var secondDocumentImage: ByteArray? = null
    var thirdDocumentImage: ByteArray? = null
    var isDocumentChanged: Boolean = false
    var isNavigating: Boolean = false
    var assignForderAddedInfo: MyAssignForderAddedInfo? = null
    var pictureUrls: List<String>? = null
    var noticeText: String = ""
    var pictureNames: List<String>? = null
    var pictureComment: String = ""
    var selectedForderType: Int = -1
    var selectedCargoType: Int = -1
    /**
     * Set to 1 after a successful delivery-step picture upload.
     */
    var bizCount: Int = 0
    var uploadStep: Int = 0
    var freightLicenseDocument: FreightDeliveryLicenseDocument? = null
    var tosVersion: String = ""
    var lastLogSeq: String = ""
    var loadState: LoadState = LoadState.Normal
    var lastErrorCode: Int = -1
    var unreadCount: Int = 0
    var lastRequestTime: Long = 0
    var isPopupShowing: Boolean = false
    var isConnected: Boolean = false
    var isRecommendEnabled: Boolean = true
    var pushToken: String? = null
    val messageQueue: ArrayList<String> = ArrayList()
    var isMessageOpened: Boolean = false
    var isWebSocketOpen: Boolean = false
    var selectedStepIndex: Int = -1
    var lastUpdateTime2 = 0L
    var assignAddedInfo: MyAssignForderAddedInfo? = null
    private var taxInvoice: TaxInvoiceInfo? = null
    var bizLicenseFileBytes: ByteArray? = null
    var btbtLargeImage: Boolean = false
    private var dirty: Boolean = false
    var dateLabelText: String = ""
    var endDate: String = ""
    var completeSimpleItems = ArrayList<ForderCompleteInfoSimple>()
    val logList = ArrayList<String>()
    var extraCount = 0
    var intList: ArrayList<Int>? = null
    var extraText = ""
    var vehicleRegistrationFileBytes: ByteArray? = null
    var freightFileBytes : ByteArray? = null
    var isEmptyResult = false
    var isAutoCallPolling = false

    /**
     * The ordinals are compared directly with the integer states the server sends: Unregistered 0,
     * WaitingReview 1, UnderReview 2, Approved 3, Rejected 4, Pending 5, RequestChange 6,
     * CompletedChange 7, PendingChange 8. Reordering or inserting a constant would change every
     * status mapping in this class.
     */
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

    /**
     * Result of the identity check held in checkResult; it starts at Unidentified, and
     * resetIdentifyResult returns it there.
     */
    enum class IdentifyResult {
        Unidentified,
        Success,
        Fail
    }

    /**
     * Initial value of driveState and loadState.
     */
    enum class LoadState {
        Normal,
        Loading,
        Alight
    }

    /**
     * Sends the current position, route goal, owner vehicle values and known order summaries to
     * the order-pick endpoint. requestForderDetail calls it with its own query type right after a
     * detail arrives. It needs memberInfo to be loaded.
     */
    private fun pickForders(fbsReqType: String) {
        var isFbpDevelopMode = false
        // Any failure reading the preference leaves the developer flag false instead of aborting
        // the request.
        try {
            isFbpDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }

        // Only the request type comes from the caller; every other search field is a fixed empty,
        // zero or single-element value.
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
        // Coordinates are ordered longitude first. With no last fix, [0.0, 0.0] is sent.
        val currentPosition = if (location != null) {
            listOf(location.longitude, location.latitude)
        } else {
            listOf(0.0, 0.0)
        }

        // 경로 안내 중이면 목적지 좌표를 524288 단위에서 변환하여 전달
        val goalPosition = if (MgrConfig.getInstance().validServiceData == 1) {
            val goalRecord = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(goalRecord)
            // Only while route data is valid (validServiceData == 1). For example, a from.x of
            // 66060288 divided by 524288 gives 126.0. Without a route the goal is [0.0, 0.0].
            val goalX = goalRecord.extra.from.x / 524288f
            val goalY = goalRecord.extra.from.y / 524288f
            listOf(goalX.toDouble(), goalY.toDouble())
        } else {
            listOf(0.0, 0.0)
        }
        val vehicleDynamicInfo = VehicleDynamicInfo(currentPosition, goalPosition)

        // getOwnerVehicleInfo re-reads MgrConfig into the vehicle fields as a side effect when the
        // user is an owner.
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
            MgrConfig.getInstance().m_GpsInfo.fixStatus,
            localFbsInfoSimple,
            0L
        )

        // The request runs asynchronously; LogSendCallback receives the developer flag read above.
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickForders(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            reqBody
        ).enqueue(LogSendCallback(isFbpDevelopMode))
    }

    /**
     * Fetches the driver's business and vehicle registration state. In the shown flow it is
     * reached through requestReload when pendingReload is set after a member query. Failures leave
     * all state unchanged.
     */
    private fun queryDriverBizInfo() {
        // 서버로부터 사업자 정보 조회
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).queryDriverBizInfo(SingleSignOnManager.instance.signUserInfo.authorization, "v1", MembershipReqBody(memberInfo!!)).enqueue(object : Callback<QueryDriverBizInfoResBody> {
            override fun onResponse(
                call: Call<QueryDriverBizInfoResBody>,
                response: Response<QueryDriverBizInfoResBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val resBodyInfo = response.body()!!

                    // Status code -1 asks for an update popup. The message must hold at least two
                    // '|'-separated parts, because the first two are passed to the popup.
                    if (resBodyInfo.status.code == getDefaultValue()) {
                        DialogManager.dismissAllOnUiThread()
                        val msgs = resBodyInfo.status.message.split("|")
                        PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, msgs[0], msgs[1])
                        return
                    }

                    // Closes the waiting dialog that a preceding step left open and moves on with
                    // navigator event 192.
                    if (getWaiting()) {
                        setWaiting(false)
                        PopupManager.getInstance().dismissDialog()
                        AppNavigator.getInstance().handleEvent(192)
                    }

                    // 관리자 승인 대기중이면 팝업 다시 띄움
                    if (resBodyInfo.vehicle_reg.vehicle_reg_state == ReviewStatus.Pending.ordinal
                        || resBodyInfo.vehicle_reg.vehicle_reg_state == ReviewStatus.PendingChange.ordinal
                    ) {
                        // Ordinals 5 and 8 both count as pending, so either one raises
                        // reviewPending before the popup is offered.
                        setReviewPending(true)
                        // No popup while the navigator is in state 147.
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
                    // An error body is parsed as a ResBody. Code 122 clears the office selection,
                    // code -1 shows the update popup on the UI thread, and any other code or a
                    // parse error is ignored.
                    try {
                        val strBody = response.errorBody()!!.string()
                        val errorRes = parseResBody(JSONObject(strBody))
                        if (errorRes.status.code == 122) {
                            selectedOfficeIndex = getDefaultValue()
                        } else if (errorRes.status.code == getDefaultValue()) {
                            DialogManager.dismissAllOnUiThread()
                            // Relies on AtlanSmart.appContext being an Activity; otherwise the
                            // cast throws and the catch below swallows it.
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

            // Network failures are dropped without retry or message.
            override fun onFailure(call: Call<QueryDriverBizInfoResBody>, t: Throwable) {}
        })
    }

    // 파일 내용을 Base64로 인코딩한 뒤 다시 디코딩하여 반환
    private fun File.readFileBytes(): ByteArray {
        // use closes the stream even when reading throws; an IOException from opening or reading
        // reaches the caller, such as compressImage. The round trip returns the file's bytes
        // unchanged, and the whole file is held in memory twice over.
        val encoded = FileInputStream(this).use {
            Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
        }
        return Base64.decode(encoded, Base64.DEFAULT)
    }

    /**
     * Turns a detail reply into the summary row that both detail queries append to
     * forderQueryResults. The leading 1 and the trailing 0 are fixed, not taken from the detail.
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

    @JvmName("setTermsAgreed")
    fun setTermsAgreed(termsAgreed: Boolean) {
        this.termsAgreed = termsAgreed
    }

    @JvmName("setPhotoBytes")
    fun setPhotoBytes(photoBytes: ByteArray?) {
        this.photoBytes = photoBytes
    }

    @JvmName("setLocInfo")
    fun setLocInfo(loc: LOCINFO?) {
        locInfo = loc
    }

    @JvmName("writeStateText")
    fun setStateText(text: String) {
        stateText = text
    }

    @JvmName("writeStateCode")
    fun setStateCode(code: Int) {
        stateCode = code
    }

    @JvmName("writeAddressText")
    fun setAddressText(text: String) {
        addressText = text
    }

    @JvmName("writeMemoText")
    fun setMemoText(text: String) {
        memoText = text
    }

    @JvmName("writeTagList")
    fun setTagList(list: List<String>?) {
        tagList = list
    }

    @JvmName("getRefreshTimeMs")
    fun getRefreshTimeMs(): Long = refreshTimeMs

    @JvmName("getCarNumber")
    fun getCarNumber(): String = carNumber

    // Maps the stored delivery license review state to its display text
    @JvmName("getDeliveryLicenseStatusText")
    fun getDeliveryLicenseStatusText(): String {
        // A null document yields the same label as an unknown state. States 3 and 7 share one
        // label; 1, 2 and 6 another; 4, 5 and 8 a third. For example, RequestChange (6) lands in
        // the second group, the same grouping getRegistrationStatusText uses.
        val license = currentDeliveryLicenseDoc ?: return "\ubbf8\ub4f1\ub85d"

        return when (license.delivery_lic_state) {
            ReviewStatus.Approved.ordinal, ReviewStatus.CompletedChange.ordinal -> "\uc2b9\uc778"
            ReviewStatus.WaitingReview.ordinal, ReviewStatus.UnderReview.ordinal,
            ReviewStatus.RequestChange.ordinal -> "\ub300\uae30"
            ReviewStatus.Rejected.ordinal, ReviewStatus.Pending.ordinal,
            ReviewStatus.PendingChange.ordinal -> "\ubcf4\ub958"
            else -> "\ubbf8\ub4f1\ub85d"
        }
    }

    @JvmName("getCompletedOrders")
    fun getCompletedOrders(): ArrayList<ForderCompleteInfoSimple> = completedOrders

    /**
     * detailInfo is public, so this getter is exposed to Java as readDetailInfo; Java code can
     * also use the property getter getDetailInfo.
     */
    @JvmName("readDetailInfo")
    fun getDetailInfo(): ForderDetailInfo? = detailInfo

    @JvmName("getDeliveryLicenseDoc")
    fun getDeliveryLicenseDoc(): FreightDeliveryLicenseDocument? = deliveryLicenseDoc

    /**
     * Debug toast: a forderId of -1 shows "popup_fail-1". requestForderDetail2 calls it only in
     * developer mode for negative ids.
     */
    private fun showFailToast(time: Long) {
        Toast.makeText(AtlanSmart.appContext, "popup_fail$time", Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("SimpleDateFormat")
    fun updateAgreeTosList(isAgree: Boolean) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = sdf.format(Calendar.getInstance().time)
        var type = MgrConfig.getInstance().notificationVersion.toString()
        // With isAgree true the version becomes "", and resolveNotificationVersion then returns -1
        // for this list. Otherwise it is the current notificationVersion as text.
        if (isAgree) {
            type = ""
        }
        // A non-empty list must already hold at least three entries, or the set calls below throw.
        if (agreeTosList.size == 0) {
            agreeTosList.add(AgreeTosInfo("push", type, false, today))
            agreeTosList.add(AgreeTosInfo("sms", type, false, today))
            agreeTosList.add(AgreeTosInfo("phone", type, false, today))
        } else {
            agreeTosList.set(0, AgreeTosInfo("push", type, false, today))
            agreeTosList.set(1, AgreeTosInfo("sms", type, false, today))
            agreeTosList.set(2, AgreeTosInfo("phone", type, false, today))
        }
    }

    /**
     * Asks the server whether the virtual-account terms were accepted; AgreementCallback turns the
     * reply into the Boolean passed to isAgree. getInstance() is this same object, so memberInfo
     * must already be loaded.
     */
    fun checkVirtualAccountTerms(isAgree: (Boolean) -> Unit) {
        var developMode = false
        try {
            developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val authorization = SingleSignOnManager.instance.signUserInfo.authorization
        fbsService.checkVirtualAccountTermsAgree(authorization, "v1", MembershipReqBody(getInstance().memberInfo!!))
            .enqueue(AgreementCallback(developMode, isAgree))
    }

    /**
     * sendManualReport passes its route number in the is_violation parameter. Nothing is shown
     * unless showUI (developer mode) is true.
     */
    private fun showManualReportOnUi(showUI: Boolean, is_violation: Int, distance: Ref.IntRef, eta: Ref.IntRef) {
        if (showUI) {
            val activity = AtlanSmart.appContext as Activity
            activity.runOnUiThread {
                showManualReportToast(is_violation, distance, eta)
            }
        }
    }

    // Shows a debug toast with the manual report values
    private fun showManualReportToast(is_violation: Int, distance: Ref.IntRef, eta: Ref.IntRef) {
        // Reads the Ref elements when the toast is built, so it shows the values sendManualReport
        // computed, with the ETA already in minutes.
        Toast.makeText(
            AtlanSmart.appContext,
            "manual_report $is_violation / ${distance.element} /${eta.element} ",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Fallback text for showGuideDirection when setDirectionText found nothing. It only writes the
     * road name when the language setting is 0; otherwise the view keeps the blank set earlier.
     */
    private fun setRoadName(view: TextView) {
        val outRoadInfo = MgrConfig.getInstance().m_stDriveInfo.roadInfo
        if (outRoadInfo.name == "") {
            return
        }
        if (MgrConfig.getInstance().language != 0) {
            return
        }
        if (outRoadInfo.name.isNotEmpty()) {
            ViewUtils.setTextIfChanged(view, outRoadInfo.name)
        }
    }

    /**
     * Returns true when it wrote a direction text and false when the caller should fall back to
     * the road name. Checks run in this order: a finished truck guide, stopover codes, destination
     * codes with a goal name, then the far and near direction names of guide point 0.
     */
    private fun setDirectionText(direction: TextView): Boolean {
        if (MgrConfig.getInstance().naviMode.currType == NaviModeType.TRUCK && AppState.getInstance().truckGuideFinished) {
            ViewUtils.setTextIfChanged(direction, AtlanSmart.getStringRes(R.string.truck_guide_finish))
            direction.visibility = View.VISIBLE
            return true
        }
        val driveInfo = MgrConfig.getInstance().m_stDriveInfo
        val guidePointInfo = driveInfo.gpsState
        // The guide-point texts are fetched before any branch, so the name fallback below always
        // sees guide point 0.
        val turnTextInfo = GUIDEPOINTDATA().also { MgrConfig.getInstance().GetDetailedDataOfGuidePoint(0, it) }
        if (guidePointInfo.count > 0) {
            when (guidePointInfo.ids[0]) {
                // Stopover guidance codes
                in 302..317 -> {
                    ViewUtils.setTextResource(direction, R.string.text_stops_location)
                    return true
                }
                // Destination guidance codes: show the goal name
                318, 319, 320 -> {
                    // Goal name fallback order: the course's goal name, then the goal label's
                    // name, then the detail location title. If all are empty, execution falls
                    // through to the far and near names below.
                    val goalPos = LabelRecord()
                    val goalName = if ("" != MgrConfigCourseInfo.getInstance().m_szGoalName) {
                        MgrConfigCourseInfo.getInstance().m_szGoalName
                    } else {
                        MgrConfigCourseInfo.getInstance().GetGoalPos(goalPos)
                        if ("" != goalPos.extra.name) {
                            goalPos.extra.name
                        } else {
                            MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle
                        }
                    }
                    if ("" != goalName) {
                        ViewUtils.setTextIfChanged(direction, goalName)
                        return true
                    }
                }
            }
        }
        var farName: String
        val hasFar: Boolean
        if (turnTextInfo.m_szFarDirectionName.isNotEmpty()) {
            farName = turnTextInfo.m_szFarDirectionName
            hasFar = true
        } else {
            hasFar = false
            farName = ""
        }
        var nearName = ""
        val hasNear: Boolean
        if (turnTextInfo.m_szNearDirectionName.isNotEmpty()) {
            nearName = turnTextInfo.m_szNearDirectionName
            hasNear = true
        } else {
            hasNear = false
        }
        if (!hasFar && !hasNear) {
            return false
        }
        if (hasFar && hasNear) {
            // Example: far "Suwon" and near "Yongin" join to "Suwon, Yongin", which has 13
            // characters (more than 12), so only "Yongin" is shown.
            farName = String.format("%s, %s", farName, nearName)
            // Fall back to the near name when the combined text is too long
            if (farName.length > 12) {
                farName = nearName
            }
        } else if (hasNear) {
            farName = nearName
        }
        // The localized direction word is appended after a space, for example "Yongin " plus that
        // word.
        ViewUtils.setTextIfChanged(direction, farName + " " + AtlanSmart.appContext.resources.getString(R.string.direction))
        direction.visibility = View.VISIBLE
        return true
    }

    /**
     * Loads the server-side vehicle registration into the same fields that refreshVehicleInfo
     * fills from MgrConfig; updateMemberViews calls it after each successful member reply. For
     * owners, the next getOwnerVehicleInfo overwrites these fields again from MgrConfig, except
     * the loading-box length and pallet count.
     */
    private fun queryVehicleInfo() {
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val fbsToken = SingleSignOnManager.instance.signUserInfo.authorization
        fbsService.queryVehicleInfo(fbsToken, "v1", MembershipReqBody(memberInfo!!))
            .enqueue(object : Callback<QueryVehicleInfoResBody> {
                override fun onFailure(call: Call<QueryVehicleInfoResBody>, t: Throwable) {
                }

                override fun onResponse(call: Call<QueryVehicleInfoResBody>, response: Response<QueryVehicleInfoResBody>) {
                    // An unsuccessful or empty response, or one without vehicle info, like onFailure, keeps whatever vehicle
                    // values were set before.
                    if (response.isSuccessful && response.body()?.vehicle_sinfo != null) {
                        val vehicleInfo = response.body()!!.vehicle_sinfo!!
                        setVehicleTypeName(vehicleInfo.vehicle_number_type ?: "")
                        getDrivingOptNames().clear()
                        // When the server list is null, the cleared list is added to itself and
                        // stays empty; the same holds for the loading-box list below.
                        getDrivingOptNames().addAll(vehicleInfo.vehicle_operation_type_list ?: getDrivingOptNames())
                        setTruckSizeName(vehicleInfo.vehicle_size)
                        // Stores loadable_weight as is, unlike refreshVehicleInfo, which
                        // multiplies MgrConfig's stowage weight by ten.
                        drivingFlag = vehicleInfo.loadable_weight
                        setScale(vehicleInfo.loadingbox_len)
                        setEventStep(vehicleInfo.loadable_palette_cnt)
                        setStowageTypeName(vehicleInfo.vehicle_type)
                        setStowageTypeName2(vehicleInfo.vehicle_type_detail)
                        getStowageOptNames().clear()
                        getStowageOptNames().addAll(vehicleInfo.loadingbox_type_list ?: getStowageOptNames())
                    }
                }
            })
    }

    @JvmName("writeRegPhoto")
    fun setRegPhoto(photo: ByteArray?) {
        regPhoto = photo
    }

    @JvmName("writeExtraTags")
    fun setExtraTags(list: List<String>?) {
        extraTags = list
    }

    /**
     * Compresses the image through ImageCaptureHelper and returns the compressed file's bytes. A
     * read error is thrown to the caller.
     */
    fun compressImage(imagePath: String): ByteArray {
        val originalFile = File(imagePath)
        val compressedFile = ImageCaptureHelper.getInstance().compressImage(originalFile)
        return compressedFile.readFileBytes()!!
    }

    @SuppressLint("Range")
    fun readImageBytes(uri: Uri): ByteArray {
        return try {
            val inputStream: InputStream? =
                AtlanSmart.appContext.contentResolver.openInputStream(uri)
            inputStream?.use { it.readBytes() } ?: ByteArray(0)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    /**
     * Prefers the Lcode address, then the Hcode address, then the title, then the new address. For
     * example, with both codes empty and a title "Depot", it returns "Depot". Without locInfo it
     * returns "".
     */
    fun getCargoAddress(): String {
        if (this.locInfo == null) {
            return ""
        }
        return if (this.locInfo!!.m_szLcodeAddress.length > 0) {
            this.locInfo!!.m_szLcodeAddress
        } else if (this.locInfo!!.m_szHcodeAddress.length > 0) {
            this.locInfo!!.m_szHcodeAddress
        } else {
            if (this.locInfo!!.m_szLocTitle.length > 0) this.locInfo!!.m_szLocTitle
            else this.locInfo!!.m_szNewAddress }
    }

    /**
     * Writes lastQueryTime, which getLastRefreshMillis returns.
     */
    fun setLastRefreshMillis(mil: Long) {
        lastQueryTime = mil
    }

    @JvmName("writeRefreshTimer")
    fun setRefreshTimer(tim: Timer?) {
        refreshTimer = tim
    }

    /**
     * Title first, then Lcode address, Hcode address and new address; this is the opposite
     * priority of getCargoAddress for the title. Without locInfo it returns "".
     */
    fun getCargoTitle(): String {
        if (this.locInfo == null) {
            return ""
        }

        return if (this.locInfo!!.m_szLocTitle.length > 0) {
            this.locInfo!!.m_szLocTitle
        } else {
            if (this.locInfo!!.m_szLcodeAddress.length > 0) this.locInfo!!.m_szLcodeAddress
            else if (this.locInfo!!.m_szHcodeAddress.length > 0) this.locInfo!!.m_szHcodeAddress
            else this.locInfo!!.m_szNewAddress }
    }

    @SuppressLint("SimpleDateFormat")
    fun refreshAgreeTosList() {
        val iZero = 0
        val iOne = 1
        val iTwo = 2
        val strAgreeDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val notificationVersion = MgrConfig.getInstance().notificationVersion

        if (this.agreeTosList.size == iZero) {
            this.agreeTosList.add(AgreeTosInfo("push", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.add(AgreeTosInfo("sms", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.add(AgreeTosInfo("phone", notificationVersion.toString(), true, strAgreeDate))
        } else {
            this.agreeTosList.set(iZero, AgreeTosInfo("push", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.set(iOne, AgreeTosInfo("sms", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.set(iTwo, AgreeTosInfo("phone", notificationVersion.toString(), true, strAgreeDate))
        }
    }

    /**
     * Stores the code in loadCount.
     */
    fun setStatusCode(code: Int) {
        loadCount = code
    }

    /**
     * Rebuilds the owner vehicle fields from MgrConfig.mVehicleInfo; getOwnerVehicleInfo calls it
     * before each request. For non-owners it returns at once and every field keeps its value.
     */
    fun refreshVehicleInfo() {
        if( MgrConfig.getInstance().isOwner == false ){
            return;
        }
        // 차종
        when(MgrConfig.getInstance().mVehicleInfo.vehicleType) {
            1 -> {
                // Types 1 to 3 read their own map entry, and any other type uses entry 1. A
                // missing map key gives the text "null", because toString is called on the
                // nullable result.
                displayName = MgrConfig.getInstance().vehicleTypeMap.get(1).toString()
            }
            2 -> {
                displayName = MgrConfig.getInstance().vehicleTypeMap.get(2).toString()
            }
            3 -> {
                displayName = MgrConfig.getInstance().vehicleTypeMap.get(3).toString()
            }
            else -> {
                displayName = MgrConfig.getInstance().vehicleTypeMap.get(1).toString()
            }
        }
        drivingOptNames.clear()
        // strDrivingOpt
        if( MgrConfig.getInstance().mVehicleInfo.vehicleType != 3 ){
            if ((MgrConfig.getInstance().mVehicleInfo.drivingOpt and 1) != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(1).toString())
            }
            if ((MgrConfig.getInstance().mVehicleInfo.drivingOpt and 2) != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(2).toString())
            }
            if ((MgrConfig.getInstance().mVehicleInfo.drivingOpt and 4) != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(4).toString())
            }
            if ((MgrConfig.getInstance().mVehicleInfo.drivingOpt and 8) != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(8).toString())
            }
        }
        // strTruckSize
        when(MgrConfig.getInstance().mVehicleInfo.truckSize) {
            // truckSize 2 and 3 map to the large and special constants; every other value,
            // including 1 and 0, maps to small/medium.
            2 -> {
                keyword =LARGE_TRUCK_TYPE
            }
            3 -> {
                keyword =SPECIAL_TRUCK_TYPE
            }
            else -> {
                keyword =SMALL_MEDIUM_TRUCK_TYPE
            }
        }
        // strStowage
        val stowage = MgrConfig.getInstance().mVehicleInfo.stowageWeight
        // Scaled by ten and truncated: 2.5 gives 25, and 2.55 gives 25 as well.
        drivingFlag = (stowage * 10).toInt()
        // strStowageType
        when(MgrConfig.getInstance().mVehicleInfo.stowageType) {
            // stowageType 1 to 3 pick their own list entry, and any other value picks entry 0.
            1 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(1)
            }
            2 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(2)
            }
            3 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(3)
            }
            else -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(0)
            }
        }
        accountName = MgrConfig.getInstance().mVehicleInfo.stowageType2
        // With no stowage options this returns before the clear, so stowageOptNames keeps whatever
        // it held before.
        if (MgrConfig.getInstance().mVehicleInfo.stowageOpt == 0) {
            return
        }
        stowageOptNames.clear()
        // Type 1 reads bits 1, 2 and 4; types 2 and 3 read bits 8, 16 and 4; bit 32 is added for
        // every type. For example, type 2 with stowageOpt 36 (32 + 4) yields the names for 4 and
        // then 32. Each key must exist in stowageOptMap, or !! throws.
        if (MgrConfig.getInstance().mVehicleInfo.stowageType == 1) {
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 1) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(1)!!)
            }
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 2) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(2)!!)
            }
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 4) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(4)!!)
            }
        } else if (MgrConfig.getInstance().mVehicleInfo.stowageType == 2 || MgrConfig.getInstance().mVehicleInfo.stowageType == 3) {
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 8) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(8)!!)
            }
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 16) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(16)!!)
            }
            if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 4) != 0) {
                stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(4)!!)
            }
        }
        if ((MgrConfig.getInstance().mVehicleInfo.stowageOpt and 32) != 0) {
            stowageOptNames.add(MgrConfig.getInstance().stowageOptMap.get(32)!!)
        }

    }
    
    /**
     * Returns the live list, not a copy; queryVehicleInfo clears and refills it through this
     * getter.
     */
    fun getStowageOptNames(): ArrayList<String> {
        return this.stowageOptNames
    }

    /**
     * Stores the value in completeInfo.
     */
    fun setForderCompleteInfo(requestInfo: ForderCompleteInfo?) {
        this.completeInfo = requestInfo
    }

    /**
     * Feeds getRegistrationStatusText and clearPendingDocsFlag.
     */
    fun setVehicleRegistrationDoc(doc: VehicleRegistrationDocument?) {
        this.regDocument = doc
    }

    fun setFreightLicenseDoc(doc: FreightDeliveryLicenseDocument?) {
        this.freightLicenseDoc = doc
    }

    /**
     * Stores into vehicleRegistration, which no status getter here reads.
     */
    fun setVehicleRegistrationDocTwo(doc2: VehicleRegistrationDocument?) {
        this.vehicleRegistration = doc2
    }

    fun setResBody(body: ResBody?) {
        this.resBody = body
    }

    fun setVehicleStaticInfo(info: VehicleStaticInfo?) {
        this.vehicleStaticInfo = info
    }

    @JvmName("writeMemo")
    fun setMemo(memo: String) {
        this.lastErrorMessage = memo
    }
    
    /**
     * Requests the member's deposit balance with the fixed channel value "navi".
     * DepositBalanceCallback receives the developer flag, the result callback and this manager.
     * memberInfo must be loaded.
     */
    fun requestDepositBalance(deposit: (Int?) -> Unit) {
        var isDevelopMode = false
        try {
            isDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) { }
        val inquiryRequestData = ReqInqueryDepositBalance(this.memberInfo!!, "navi")
        val mgrConfig = MgrConfig.getInstance()
        RetrofitFactoryFBS.getService(mgrConfig.fbsHost).inquiryDepositBalance(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            inquiryRequestData
        ).enqueue(
            DepositBalanceCallback(
                isDevelopMode,
                deposit, this
            )
        )
    }

    /**
     * Returns detailRequested.
     */
    fun isReady(): Boolean {
        return this.detailRequested
    }

    /** True once the phone number passed the duplicate check; the join screen then skips it. */
    var mobileNumberChecked: Boolean = false

    fun isMobileNumberChecked(): Boolean {
        return this.mobileNumberChecked
    }

    // Codes picked during a join; CargoServiceTermsChapter clears them before a new join.
    var bCallSbLoginByServiceSuccess: Boolean = false
    var homeAddressCd2: String? = null
    var gasStationCd: String? = null
    var insuranceCd: String? = null
    var fbpAtlantTranCd: String? = null
    var paymentCardBscCd: String? = null
    var subsidiaryAtlantTranCd: String? = null
    var moblCallTonRcd: String? = null
    var moblCallCarTypeRcd: String? = null
    private var fbmrclFcltyTyCasm: String? = null

    /**
     * Read-once value: the first call returns the stored code and clears it, so a second call
     * returns null until the field is set again.
     */
    fun getAndDeleteFbmrclFcltyTyCasm(): String? {
        val value = fbmrclFcltyTyCasm
        fbmrclFcltyTyCasm = null
        return value
    }

    @SuppressLint("SimpleDateFormat")
    fun isRegisteredWithin(regDate: String): Boolean {
        val mgrConfig = MgrConfig.getInstance()
        val authwayStartDate = mgrConfig.signUpBannerStartDate

        val registerDate = regDate

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDate.now()
            val base = LocalDate.parse(registerDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            val isWithinWeek = ChronoUnit.DAYS.between(base, current) < 7

            if (authwayStartDate.isNotEmpty()) {
                val authwayStartDateTime = LocalDate.parse(
                    authwayStartDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )

                // registered before the banner start date
                if (ChronoUnit.DAYS.between(authwayStartDateTime, base) < 0) {
                    return false
                }
            }
            return isWithinWeek
        } else {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentTime = System.currentTimeMillis()

            val todayToDate = dateFormat.parse(dateFormat.format(Date(currentTime)))
            val registerToDate = dateFormat.parse(registerDate)

            val calDateDays = todayToDate.time - registerToDate.time
            // Day count by integer division of the millisecond difference: 6.9 days worth of
            // milliseconds counts as 6.
            val days = (calDateDays / (24 * 60 * 60 * 1000)).toInt()

            val isWithinWeek = days < 7

            if (authwayStartDate.length > 0) {
                val authwayStartDateTime = dateFormat.parse(authwayStartDate)
                // registered before the banner start date
                if ((registerToDate.time - authwayStartDateTime.time) / (24 * 60 * 60 * 1000) < 0) {
                    return false
                }
            }
            return isWithinWeek
        }
    }

    /**
     * Returns extraInfo, the login site stored by queryLoginSite, or null before it is known.
     */
    fun getRegDateText(): String? {
        return extraInfo
    }

    fun setBackgroundMode(mode: Boolean) {
        alightFlag = mode
    }

    fun setVehicleTypeName(name: String) {
        displayName = name
    }

    fun isSelected(): Boolean {
        return alightFlag
    }

    /**
     * Returns currentStep, which queryVehicleInfo fills with the pallet count.
     */
    fun getVehicleType(): Int {
        return currentStep
    }

    /**
     * Returns drivingFlag, the loadable weight.
     */
    fun getTruckSize(): Int {
        return drivingFlag
    }

    fun isPaused(): Boolean {
        return isPaused
    }

    fun setTruckSizeName(name: String) {
        keyword = name
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun setSyncing(type: Boolean) {
        isPaused = type
    }

    // Set on sign-in and cleared on sign-out by SingleSignOnManager.
    private var checkTruckConnectState = false
    private var isRegisterRequested = false
    private var settingInfo: String? = null
    private var usageGuide: String? = null

    fun setCheckTruckConnectState(on: Boolean) {
        checkTruckConnectState = on
    }

    fun setIsRegisterRequested(on: Boolean) {
        isRegisterRequested = on
    }

    fun setSettingInfo(info: String?) {
        settingInfo = info
    }

    fun setUsageGuide(guide: String?) {
        usageGuide = guide
    }

    /**
     * Returns the live list that both detail queries append to.
     */
    fun getForderQueryResults(): ArrayList<ForderQueryResults> {
        return forderQueryResults
    }

    fun setLastCode(code: Int) {
        errorCode = code
    }

    fun getLastRefreshMillis(): Long {
        return lastQueryTime
    }

    fun setStowageTypeName(name: String) {
        accountKey = name
    }

    fun setStowageTypeName2(name2: String) {
        accountName = name2
    }

    /**
     * Returns distanceRatio, the loading-box length set through setScale.
     */
    fun getWeight(): Float {
        return distanceRatio
    }

    fun getConfirmed(): Boolean? {
        return cachedFlag
    }

    /**
     * Returns the live list; queryVehicleInfo mutates it through this getter.
     */
    fun getDrivingOptNames(): ArrayList<String> {
        return drivingOptNames
    }

    fun isPushEnabled(): Boolean {
        return autoRefresh
    }

    fun setDrivingOptNames(names: ArrayList<String>) {
        drivingOptNames = names
    }

    fun isPending(): Boolean {
        return autoRefresh2
    }

    fun setConfirmed(on: Boolean?) {
        cachedFlag = on
    }

    /**
     * Loads the member record and membership state, then runs the follow-up queries. Every path
     * leaves memberInfo non-null and memberInfoLoaded true. The callback gets hasMembership(),
     * which is true only for a positive member id with a state above 0.
     */
    fun queryMemberBaseInfo(callback: (Boolean) -> Unit) {
        // Uses fbsAuthHost instead of the fbsHost that the other requests use.
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsAuthHost)
        val body = QueryMemberBaseInfoReqBody(
                SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong()
        )
        // This endpoint gets the authorization without its "Bearer " prefix, while the other calls
        // send the header as stored.
        service.queryMemberBaseInfo(
                SingleSignOnManager.instance.signUserInfo.authorization.replace("Bearer ", ""),
                "v1", body
        ).enqueue(object : Callback<QueryMemberBaseInfoResBody> {
            override fun onFailure(call: Call<QueryMemberBaseInfoResBody>, t: Throwable) {
                // Fall back to a basic member record built from the login session
                memberInfo = MemberBaseInfo(
                        SingleSignOnManager.instance.signUserInfo.userId,
                        SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong(),
                        MgrConfig.getInstance().m_nUserCode.toLong(), 0L, "", "3.3.049"
                )
                // The fallback record has member id 0 and state 0, so hasMembership() is false and
                // needMemberInfoQuery stays true for a later retry. Unlike onResponse, this path
                // does not notify StateNotifier.
                memberInfoLoaded = true
                membershipState = statusCodeB
                needMemberInfoQuery = true
                callback(hasMembership())
            }

            override fun onResponse(call: Call<QueryMemberBaseInfoResBody>, response: Response<QueryMemberBaseInfoResBody>) {
                if (response.isSuccessful && response.body() != null) {
                    // Any HTTP-successful body clears needMemberInfoQuery, even when its status
                    // code is not 0.
                    needMemberInfoQuery = false
                    if (response.body()!!.status.code == 0) {
                        memberInfo = response.body()!!.member_baseinfo
                        // The ids and the version string are always overwritten with the local
                        // sign-on values, whatever the server sent.
                        memberInfo!!.login_id = SingleSignOnManager.instance.signUserInfo.userId
                        memberInfo!!.mtruck_id =
                                SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong()
                        memberInfo!!.navi_user_id = MgrConfig.getInstance().m_nUserCode.toLong()
                        memberInfo!!.version = "3.3.049"
                        membershipState = response.body()!!.membership_state
                        memberRegistryDate = response.body()!!.member_registry_date ?: ""
                        if (response.body()!!.member_name != null) {
                            memberName = response.body()!!.member_name
                        } else {
                            memberName = ""
                        }
                        memberInfoLoaded = true
                        // the member's advertising-notice consents (the notification settings list)
                        requestAgreeReceiveAdinfo()
                    } else {
                        memberInfo = MemberBaseInfo(
                                SingleSignOnManager.instance.signUserInfo.userId,
                                SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong(),
                                MgrConfig.getInstance().m_nUserCode.toLong(), 0L, "", "3.3.049"
                        )
                        memberInfoLoaded = true
                        membershipState = statusCodeB
                        memberRegistryDate = ""
                        memberName = ""
                        // Reads the preference without a try, unlike the other developer-flag
                        // reads.
                        if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                        AtlanSmart.appContext,
                                        "\uc815\ubcf4\ub9dd \ud68c\uc6d0 \uae30\ubcf8\uc815\ubcf4 \uc870\ud68c \uc2e4\ud328 :: "
                                                + response.body()!!.status.message + " (code = " + response.body()!!.status.code + ")",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // The follow-up order matters. The notice flag is handled first, then
                    // applyMembershipState copies the fresh state, and only then do the
                    // business-info and vehicle queries start.
                    if (membershipState == statusCodeC) {
                        handlePendingMembership()
                    } else if (membershipNoticePending && membershipState == statusCodeB) {
                        membershipNoticePending = false
                        PopupManager.getInstance().dismissDialog()
                        AppNavigator.getInstance().handleEvent(192)
                    }
                    applyMembershipState()
                    // pendingReload is cleared only after queryDriverBizInfo has been enqueued.
                    if (needReload()) {
                        requestReload()
                        pendingReload = false
                    }
                    updateMemberViews()
                } else {
                    // Non-2xx reply: same fallback record as onFailure, with needMemberInfoQuery
                    // set back to true.
                    memberInfo = MemberBaseInfo(
                            SingleSignOnManager.instance.signUserInfo.userId,
                            SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong(),
                            MgrConfig.getInstance().m_nUserCode.toLong(), 0L, "", "3.3.049"
                    )
                    memberInfoLoaded = true
                    membershipState = statusCodeB
                    memberRegistryDate = ""
                    needMemberInfoQuery = true
                }
                StateNotifier.getInstance().notifyChanged()
                // Example: member id 77 with state 1 gives true; the fallback record (id 0) gives
                // false.
                callback(hasMembership())
            }
        })
    }

    /**
     * The reply is passed to VirtualAccountAgreementCallback, which calls isSuccess with an Int
     * result.
     */
    fun setVirtualAccountTermsAgree(isSuccess: (Int) -> Unit) {
        var developMode = false
        try {
            developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val authorization = SingleSignOnManager.instance.signUserInfo.authorization
        // memberInfo must already be loaded by queryMemberBaseInfo, or the !! throws here.
        service.setVirtualAccountTermsAgree(authorization, "v1", MembershipReqBody(getInstance().memberInfo!!))
                .enqueue(VirtualAccountAgreementCallback(developMode, isSuccess))
    }

    /**
     * Asks the user to confirm when the login site registered for the membership
     * differs from the current login type. Returns true when a popup was shown.
     */
    fun checkLoginSite(): Boolean {
        // Only a not-joined member (state 0) is checked; every other state returns false at once.
        val popupShown = Ref.BooleanRef()
        try {
            if (membershipState != statusCodeB) {
                return false
            }
            val listener = View.OnClickListener { view -> onSignOutClick(view) }
            val cancelListener = View.OnClickListener { view -> onDismissClick(view) }
            val loginSite = this.extraInfo
            // With no stored login site, the query runs asynchronously and this call returns false
            // before the answer arrives; SsoTypeHandler holds the same listeners and the flag
            // reference.
            if (loginSite == null) {
                queryLoginSite(SsoTypeHandler(listener, cancelListener, popupShown))
            } else {
                // Each known login_site string is paired with one signAuthType (1, 4, 3, 2). A
                // mismatch shows a confirm popup whose yes signs out and whose no dismisses it. An
                // unknown site shows nothing.
                when (loginSite) {
                    "google" -> if (SingleSignOnManager.instance.signAuthType != 1) {
                        PopupManager.getInstance().showSimpleConfirmRes(
                                R.string.popup_title, R.string.fbs_check_description_google,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "mobile" -> if (SingleSignOnManager.instance.signAuthType != 4) {
                        PopupManager.getInstance().showSimpleConfirmRes(
                                R.string.popup_title, R.string.fbs_check_description_phone,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "kakao" -> if (SingleSignOnManager.instance.signAuthType != 3) {
                        PopupManager.getInstance().showSimpleConfirmRes(
                                R.string.popup_title, R.string.fbs_check_description_kakao,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "naver" -> if (SingleSignOnManager.instance.signAuthType != 2) {
                        PopupManager.getInstance().showSimpleConfirmRes(
                                R.string.popup_title, R.string.fbs_check_description_naver,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception leaves the flag as it was and the method still returns it.
            e.printStackTrace()
        }
        return popupShown.element
    }

    /**
     * Asks the server which login site the member's phone number was registered with. On status
     * code 0 it stores the site in extraInfo and passes it to isSuccess; any other outcome leaves
     * both untouched.
     */
    fun queryLoginSite(isSuccess: (String) -> Unit) {
        var developMode = false
        try {
            developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        try {
            val cellphone = Ref.ObjectRef<String>()
            cellphone.element = ""
            // When the stored phone number is empty, requestMemberStatus is asked to fill the ref.
            // The body is built right after that call returns, so it carries whatever
            // CellphoneFetcher has written by then.
            if (SingleSignOnManager.instance.memberPrivacy.cellphone.length == 0) {
                SingleSignOnManager.instance.requestMemberStatus(CellphoneFetcher(cellphone))
            } else {
                cellphone.element = SingleSignOnManager.instance.memberPrivacy.cellphone
            }
            val body = queryLoginSiteReqBody(cellphone.element)
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
                    .getMembershipLoginSite(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
                    .enqueue(object : Callback<ResMembershipLoginSite> {
                        override fun onResponse(call: Call<ResMembershipLoginSite>, response: Response<ResMembershipLoginSite>) {
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()!!.status.code == 0) {
                                    extraInfo = response.body()!!.login_site
                                    isSuccess(extraInfo!!)
                                    if (developMode) {
                                        Toast.makeText(
                                                AtlanSmart.appContext,
                                                "query_loginsite_success loginSite = " + extraInfo,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            } else if (developMode) {
                                Toast.makeText(
                                        AtlanSmart.appContext,
                                        "query_loginsite_fail = " + response.raw().message + ", " + response.raw().code,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<ResMembershipLoginSite>, t: Throwable) {
                            t.printStackTrace()
                            if (developMode) {
                                Toast.makeText(AtlanSmart.appContext, "onFailure", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gate before the freight join flow. It returns false only for a member with a positive id and
     * a state above 0 whose documents raise no popup below; every other path shows a popup or
     * starts a member query, and returns true.
     */
    fun checkServiceJoin(): Boolean {
        if (getInstance().memberInfo != null) {
            if (getInstance().memberInfo!!.fbp_member_id > 0L && getInstance().membershipState > statusCodeB) {
                val joinedState = statusCodeA
                // The labels are compared by text: the first check matches the label
                // getDeliveryLicenseStatusText gives states 4, 5 and 8, and its Yes button fires
                // navigator event 131.
                if (getInstance().membershipState == joinedState &&
                        (getInstance().getRegistrationStatusText() == "\ubcf4\ub958" ||
                                getInstance().getDeliveryLicenseStatusText() == "\ubcf4\ub958")) {
                    PopupManager.getInstance().showPendingDocumentPopup(
                            View.OnClickListener { view -> onMoveChapterClick(view) },
                            View.OnClickListener { view -> onCloseClick(view) }
                    )
                    return true
                }
                // The second check matches the labels getDeliveryLicenseStatusText gives to a
                // missing or unknown document and to states 1, 2 and 6.
                if (getInstance().membershipState == joinedState &&
                        (getInstance().getRegistrationStatusText() == "\ubbf8\ub4f1\ub85d" ||
                                getInstance().getDeliveryLicenseStatusText() == "\ubbf8\ub4f1\ub85d" ||
                                getInstance().getRegistrationStatusText() == "\ub300\uae30" ||
                                getInstance().getDeliveryLicenseStatusText() == "\ub300\uae30")) {
                    PopupManager.getInstance().showInfoPopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle3)
                    )
                    return true
                }
                return false
            }
        }
        // If checkLoginSite showed its popup, nothing else is shown. Otherwise a GPS fixStatus
        // below 5 starts the join; a higher value only shows an information popup.
        if (!getInstance().checkLoginSite()) {
            if (MgrConfig.getInstance().m_GpsInfo.fixStatus < 5) {
                // The member record is queried again only while needMemberInfoQuery is true; the
                // progress dialog stays open until JoinResultCallback handles the result.
                if (getInstance().needMemberInfoQuery) {
                    DialogManager.showProgressDialogOnUiThread()
                    getInstance().queryMemberBaseInfo(JoinResultCallback)
                } else {
                    PopupManager.getInstance().showCargoJoinPopup()
                }
            } else {
                PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.cargo_popup_service_join_title),
                        AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle)
                )
            }
        }
        return true
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEventStep(step: Int) {
        currentStep = step
    }

    /**
     * Posts the sign-up event notification for a route-trip count: step 0 and step 3 use their own
     * texts, and any other step fills the title with the step and the message with 3 - step. For
     * example, step 1 shows 1 and 2.
     */
    fun showSignUpEventNotification(step: Int) {
        // 회원가입 이벤트 미등록처리시 푸시 발송하지 않음
        if (MgrConfig.getInstance().signUpBannerVersion != 0) {
            return
        }

        // 푸시에서 특정 화면으로 가기 위한 Intent
        val intent = Intent(AtlanSmart.appContext, AtlanSmart::class.java)
        val pIntent = PendingIntent.getActivity(
            AtlanSmart.appContext,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // Notification id 0 is reused, so each call replaces the previous event notification.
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
                String.format(AtlanSmart.getStringRes(R.string.signup_event_push_message_ing_title), step)
            message =
                String.format(AtlanSmart.getStringRes(R.string.signup_event_push_message_ing), 3 - step)
        }

        // 푸시 노티 생성
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change it, so repeated calls
            // keep the first settings.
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
     * Returns -1 when there is no consent list or its first entry has no version. When all three
     * flags are false, it returns that first version parsed as Int, which throws for non-numeric
     * text; otherwise it returns MgrConfig's notificationVersion. With a first version present,
     * the list must hold at least three entries.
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

    /**
     * True when push notifications are not already allowed and granted, and the newest agree_date
     * among all entries is more than one month old. For example, 40 days ago gives true and 10
     * days gives false. An empty list, or no parsable date, gives false.
     */
    fun needsPushPermissionReminder(tosInfos: ArrayList<AgreeTosInfo>): Boolean {
        if (tosInfos.isEmpty()) return false

        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN)
        var latest: Date? = null
        for (i in tosInfos.indices) {
            if (tosInfos[i].tos_type == "push") {
                // An agreed push entry only ends the check when the system permission is granted
                // too; otherwise the push entry's date still takes part in the search below.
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
            // Dates must be yyyy-MM-dd; any other text makes parse throw to the caller. Equal or
            // older dates do not replace the newest one found.
            val agreeDate = formatter.parse(tosInfos[i].agree_date)
            if (agreeDate == null || (latest != null && !agreeDate.after(latest))
            ) {
                continue
            }
            latest = agreeDate
        }
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        return latest?.before(cal.time) ?: false
    }

    
    /**
     * Applies for a virtual account with memberInfo and the current errorMessage. The Int result
     * reaches isSuccess through VirtualAccountCallback.
     */
    fun requestVirtualAccount(isSuccess: (Int) -> Unit) {
        var isDevelopMode= false
        try { isDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false) //개발자모드 상태
        }catch (e: Exception) { }
        val body = ApplyVirtualAccountReqBody(memberInfo!!,errorMessage,"navi")
        val host = MgrConfig.getInstance().fbsHost
        val result = RetrofitFactoryFBS.getService(host).applyVirtualAccount(
            SingleSignOnManager.instance.signUserInfo.authorization, "v1", body
        )
        result.enqueue(VirtualAccountCallback(isDevelopMode, isSuccess))
    }

    fun getIdentifyMessage(): String {
        return identifyMessage
    }

    fun setStowageOptNames(stowageOptNames: ArrayList<String>) {
        this.stowageOptNames = stowageOptNames
    }

    /**
     * Chooses a popup from the ResBody handed in through setResBody. Only code 1003 with a
     * non-empty message shows that message under the system-check title; a null body, code 0, an
     * empty message or any other code shows server error popup 2.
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
                AtlanSmart.getStringRes(R.string.popup_title_system_check),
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
     * Reports a menu pick. Without memberInfo it does nothing. Exceptions while building or
     * enqueuing are only logged, and the reply goes to EmptyResBodyCallback.
     */
    fun requestPickMenu(pickMenuType: String) {
        try {
            if (this.memberInfo == null) {
                return
            }
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickMenu(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                ReqPickMenu(this.memberInfo!!, pickMenuType)
            ).enqueue(EmptyResBodyCallback())
        } catch (e: Exception){
            DebugLog.logVerbose("pickMenu str = $pickMenuType error")
        }
    }

    fun setExtraInfo(extraInfo: String?) {
        this.extraInfo = extraInfo
    }

    /**
     * Writes one guidance line for route index nCnt, which must be a valid index into routes.
     * Precedence: toll cost, service-area or access text for the first two guide ids, the highway
     * name in screen mode 8, then setDirectionText, with the road name as the last fallback.
     */
    fun showGuideDirection(direction: TextView, nCnt: Int) {
        val routeItem = MgrConfig.getInstance().m_stRGServiceData.routes[nCnt]
        val satState = MgrConfig.getInstance().m_stDriveInfo.gpsState
        val highwayInfo = MgrConfig.getInstance().m_stHighwayInfo

        // The 0x10 bit selects the cost text: an id of 0x13 gives 0x13 and 0x10 = 16, so a route
        // with a positive pointCount shows the cost.
        if (OverlayController.isActiveSync() && (routeItem.id and 0x10) == 16 && routeItem.pointCount > 0) {
            ViewUtils.setTextIfChanged(
                direction,
                AtlanSmart.appContext.resources.getString(R.string.tg_cost) + RouteTextFormatter.formatCost(routeItem.pointCount)
            )
            return
        }

        // Starts from a single blank so that a stale text does not remain when no later branch
        // writes one.
        ViewUtils.setTextIfChanged(direction, " ")

        // Applies when the first id is 155 or 157 and the second is 302 or 318. 155 shows the
        // cross name with the service-area suffix; 157 shows the stopover (302) or goal (318)
        // access text.
        if ((satState.ids[0] == 155 || satState.ids[0] == 157) &&
            (satState.ids[1] == 302 ||
                    satState.ids[1] == 318)
        ) {
            val stGuidePoint = GUIDEPOINTDATA()
            MgrConfig.getInstance()
                .GetDetailedDataOfGuidePoint(highwayInfo.guides[0].kind, stGuidePoint)
            when (satState.ids[0]) {
                155 -> ViewUtils.setTextIfChanged(
                    direction,
                    stGuidePoint.m_szCrossName + AtlanSmart.appContext.resources.getString(R.string.GUIDEDATATYPE_SA)
                )
                157 -> if (satState.ids[1] == 302) {
                    ViewUtils.setTextIfChanged(direction,
                        AppState.getInstance().stopoverAccessText)
                } else if (satState.ids[1] == 318) {
                    ViewUtils.setTextIfChanged(direction,
                        AppState.getInstance().goalAccessText)
                }
            }
        } else if (ScreenModeBridge.getScreenMode() == 8) {
            if (satState.ids[0] == 302) {
                ViewUtils.setTextIfChanged(
                    direction,
                    AtlanSmart.appContext.resources.getString(R.string.text_stops_location)
                )
            } else {
                val strName = StringBuilder(highwayInfo.name)
                // An empty highway name writes nothing more, so the blank set above stays.
                if (strName.length > 0) {
                    var foundToll = false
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

                    if (foundToll && MgrConfig.getInstance().language != 0) {
                        val hashMap = AppState.getInstance().topbarEngList
                        // Translations are cached in topbarEngList under the full uncut name, so a
                        // second call with the same name skips the database lookup.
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
        } else if (!setDirectionText(direction)) {
            setRoadName(direction)
        }
    }

    fun getOfficeInfos(): ArrayList<OfficeInfo> {
        return officeList
    }

    /**
     * Decides how to ask for notification permission from the push consent, using the last push
     * entry's flag. Granted and agreed: nothing. Agreed but not granted on API 33 or later: a
     * system request when a rationale is due, else the agreement popup. Every other case shows the
     * agreement popup.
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
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (AtlanSmart.appContext as Activity?)!!, Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // The outcome reaches the activity's onRequestPermissionsResult under request code
                // 4112, and AtlanSmart.appContext must be an Activity.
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

    /**
     * Draws the current turn (btbt) and the next turn (ntbt): icon, distance, unit and colour.
     * Bitmaps are reloaded only when the icon, its two sub-codes or the within-distance state
     * differ from what was drawn last. That cache lives in btbtImageIndex, ntbtImageIndex, isSRU,
     * isSSRU and the companion's route and point indexes. It also writes gpsState.count, which
     * later decides whether the next-turn layout is shown.
     */
    fun updateDistanceViews(
        btbtImage: ImageView,
        btbtDistance: TextView,
        btbtDistanceUnit: TextView,
        ntbtImage: ImageView,
        ntbtDistance: TextView,
        ntbtDistanceUnit: TextView,
        ntbtLayout: LinearLayout,
        forceDistance: Boolean,
    ) {
        var btbtDistM: Int
        var ntbtDistM: Int

        var btbtIcon: Int
        var ntbtIcon: Int

        val mgr: MgrConfig = MgrConfig.getInstance()
        val g_stDriveInfo = mgr.m_stDriveInfo
        val turnInfo = g_stDriveInfo.gpsState
        val g_stHighwayInfo = mgr.m_stHighwayInfo

        val subCodeBtbt: IntArray
        val subCodeNtbt: IntArray

        // In screen mode 8 the highway info supplies the turn data, except for turn codes 302/318 or a forced distance
        if (ScreenModeBridge.getScreenMode() == 8) {
            // When either of the first two guide ids is 302 or 318, or when forceDistance is set,
            // the gpsState ids and tables drive the icon; otherwise the highway range and matrix
            // do.
            if (turnInfo.ids[0] == 302 || turnInfo.ids[0] == 318 || turnInfo.ids[1] == 302 || turnInfo.ids[1] == 318 || forceDistance) {
                btbtIcon = TurnIconMapper.getTurnIconType(turnInfo.ids[0])
                subCodeBtbt = turnInfo.table[0]
            } else {
                btbtIcon = TurnIconMapper.getTurnIconType(g_stHighwayInfo.range[0])
                subCodeBtbt = g_stHighwayInfo.matrix[0]
            }

            // An icon the mapper does not know (-1) is drawn as icon 14.
            if (btbtIcon == -1) {
                btbtIcon = 14
            }

            if (turnInfo.ids[1] == 302 || turnInfo.ids[1] == 318 || forceDistance) {
                ntbtIcon = TurnIconMapper.getTurnIconType(turnInfo.ids[1])
                subCodeNtbt = turnInfo.table[1]
            } else {
                ntbtIcon = TurnIconMapper.getTurnIconType(g_stHighwayInfo.range[1])
                subCodeNtbt = g_stHighwayInfo.matrix[1]
            }

            if (ntbtIcon == -1) {
                ntbtIcon = 14
            }

            // The distance follows the same source test as the icon, so icon and distance never
            // mix the two data sets.
            if (turnInfo.ids[0] == 302 || turnInfo.ids[0] == 318 || turnInfo.ids[1] == 302 || turnInfo.ids[1] == 318 || forceDistance) {
                btbtDistM = RouteTextFormatter.roundUpTo10m(turnInfo.snrs[0])
            } else {
                btbtDistM = RouteTextFormatter.roundUpTo10m(g_stHighwayInfo.bounds[0])
            }

        } else {
            // Outside screen mode 8, only gpsState supplies icons, distances and sub-codes.
            btbtIcon = TurnIconMapper.getTurnIconType(turnInfo.ids[0])
            ntbtIcon = TurnIconMapper.getTurnIconType(turnInfo.ids[1])

            btbtDistM = RouteTextFormatter.roundUpTo10m(turnInfo.snrs[0])

            subCodeBtbt = turnInfo.table[0]
            subCodeNtbt = turnInfo.table[1]
        }

        if (mgr.naviMode.getCurrType() == NaviModeType.TRUCK) {
            if (mgr.m_stTruckLimitInfo.first[0] == 1) {
                // A truck limit closer than the turn replaces it. For example, 850 m with a limit
                // of 500 becomes 500 with icon 69. The next turn is dropped (icon 0 and count 1),
                // and the limit is flagged in AppState.
                if (btbtDistM > mgr.m_stTruckLimitInfo.second[0]) {
                    btbtDistM = mgr.m_stTruckLimitInfo.second[0]
                    turnInfo.count = 1
                    AppState.getInstance().truckLimitApplied = true
                    btbtIcon = 69
                    ntbtIcon = 0
                }
            }
        }

        // A zero distance is shown as 10 m; negative distances skip the text and colour updates
        // below.
        if (btbtDistM == 0) {
            btbtDistM = 10
        }

        // formatDistanceValue sets this flag to choose km or m; the next-turn block reuses the
        // same box.
        val isKmUnit = BooleanBox()

        if (btbtDistM > 0) {
            val strBtbt = RouteTextFormatter.formatDistanceValue(btbtDistM, isKmUnit)
            var strBtbtUnit: String

            strBtbtUnit = if (isKmUnit.value) {
                AtlanSmart.getStringRes(R.string.unit_km)
            } else {
                AtlanSmart.getStringRes(R.string.unit_m)
            }

            val newText = RouteTextFormatter.buildSizedText(strBtbt, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_dist_decimal_txt_size), "", AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_meter_txt_size))

            btbtDistance.setText(newText)

            btbtDistanceUnit.setText(strBtbtUnit)

            // Icon 44 never gets a highlight colour. A green or pass type within isWithinDist gets
            // its own colour, and anything else uses color_ffe613.
            if (ObTopBar.isTypeGreen(subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]) && btbtIcon != 44 && ObTopBar.isWithinDist(btbtDistM)) {
                btbtDistance.setTextColor(Color.parseColor("#22E490"))
                btbtDistanceUnit.setTextColor(Color.parseColor("#22E490"))
            } else if (ObTopBar.isTypePass(subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]) && btbtIcon != 44 && ObTopBar.isWithinDist(btbtDistM)) {
                btbtDistance.setTextColor(Color.parseColor("#F77FC0"))
                btbtDistanceUnit.setTextColor(Color.parseColor("#F77FC0"))
            } else {
                btbtDistance.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613))
                btbtDistanceUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613))
            }
        }

        if (btbtIcon > 0) {
            // Reload test: no drawable yet, a new icon, new sub-codes, or a within-distance state
            // different from the recorded isSRU.
            if(btbtImage.drawable == null || btbtImageIndex != btbtIcon || btbtRouteIndex != subCodeBtbt[0] || btbtPointIndex != subCodeBtbt[1] || isSRU != ObTopBar.isWithinDist(btbtDistM)) {
                btbtImageIndex = btbtIcon
                btbtRouteIndex = subCodeBtbt[0]
                btbtPointIndex = subCodeBtbt[1]

                BitmapUtils.recycleImageView(btbtImage)

                val option: BitmapFactory.Options
                val szPath: String?
                var btbtBitmap: Bitmap?

                // Icons 23 and 61 use their own image when the language is not 0
                if ((btbtImageIndex == 23 || btbtImageIndex == 61) && MgrConfig.getInstance().language != 0) {
                    // The BitmapFactory options object is shared through AppState. inSampleSize 2
                    // decodes the file at half its width and height.
                    option = AppState.getInstance().bitmapOptions
                    option.inSampleSize = 2
                    isSRU = false
                    // Icon 23 shows as "btbt23_b_en.png". The other variants end in _b_g, _b_p or
                    // plain _b, chosen by the same tests as the colour above.
                    szPath = String.format(
                        "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_en.png", AppPaths.rootCopy, btbtImageIndex
                    )
                    btbtBitmap = BitmapFactory.decodeFile(szPath, option)
                } else {
                    if (ObTopBar.isTypeGreen(
                            subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]
                        ) && btbtIcon != 44  && ObTopBar.isWithinDist(btbtDistM)) {
                        val op: BitmapFactory.Options = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        isSRU = true
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_g.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    } else if (ObTopBar.isTypePass(
                            subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]
                        ) && btbtIcon != 44  && ObTopBar.isWithinDist(btbtDistM)) {
                        val op = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        isSRU = true
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_p.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    } else {
                        isSRU = false
                        val op = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    }
                }

                // decodeFile returns null for a missing file, which leaves the image view empty.
                btbtImage.setImageBitmap(btbtBitmap)
            }
        } else {
            BitmapUtils.recycleImageView(btbtImage)
            btbtImage.setImageResource(0)
            // Resetting to -1 makes the next positive icon reload, even when it is the same number
            // as before.
            btbtImageIndex = -1
        }

        // ntbtImageIndex still holds the previous call's next-turn icon here. When both are 44,
        // count is forced to 1, which hides the next turn below.
        if (btbtImageIndex == 44 && btbtImageIndex == ntbtImageIndex) {
            turnInfo.count = 1
        }

        // The next turn is only drawn when it has an icon and gpsState reports more than one guide
        // point.
        if (ntbtIcon > 0 && turnInfo.count > 1) {
            if (ScreenModeBridge.getScreenMode() == 8) {
                if (turnInfo.ids[1] == 302 || turnInfo.ids[1] == 318 || forceDistance) {
                    // In screen mode 8, the distance follows the same gpsState-or-highway choice
                    // as the next-turn icon.
                    ntbtDistM = RouteTextFormatter.roundUpTo10m(turnInfo.snrs[1])
                } else {
                    ntbtDistM = RouteTextFormatter.roundUpTo10m(g_stHighwayInfo.bounds[1])
                }
            } else {
                ntbtDistM = RouteTextFormatter.roundUpTo10m(turnInfo.snrs[1])
            }

            if (MgrConfig.getInstance().naviMode
                    .getCurrType() == NaviModeType.TRUCK
            ) {
                if (MgrConfig.getInstance().m_stTruckLimitInfo.first[0] == 1) {
                    // The next turn has its own cap in second[1], and exceeding it switches the
                    // icon to 69.
                    if (ntbtDistM > MgrConfig.getInstance().m_stTruckLimitInfo.second[1]) {
                        ntbtDistM = MgrConfig.getInstance().m_stTruckLimitInfo.second[1]
                        ntbtIcon = 69
                    }
                }
            }

            if (ntbtDistM > 0) {
                val strNtbt = RouteTextFormatter.formatDistanceValue(ntbtDistM, isKmUnit)
                var strNtbtUnit: String

                strNtbtUnit = if (isKmUnit.value) {
                    AtlanSmart.getStringRes(R.string.unit_km)
                } else {
                    AtlanSmart.getStringRes(R.string.unit_m)
                }

                val newText = RouteTextFormatter.buildSizedText(strNtbt, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_dist_decimal_txt_size), "", AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_meter_txt_size))

                ntbtDistance.setText(newText)

                ntbtDistanceUnit.setText(strNtbtUnit)

                // The next-turn colour tests raw sub-codes: 11/1 and 11/2 within isNtbtWithinDist
                // get the two highlight colours, and everything else gets color_d3dee5.
                if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 1 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtDistance.setTextColor(Color.parseColor("#22E490"))
                    ntbtDistanceUnit.setTextColor(Color.parseColor("#22E490"))
                } else if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 2 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtDistance.setTextColor(Color.parseColor("#F77FC0"))
                    ntbtDistanceUnit.setTextColor(Color.parseColor("#F77FC0"))
                } else {
                    ntbtDistance.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5))
                    ntbtDistanceUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5))
                }
            }

            if (ntbtIcon > 0) {
                // Same reload test as the current turn, compared against isSSRU.
                if(ntbtImage.drawable == null || ntbtImageIndex != ntbtIcon || ntbtRouteIndex != subCodeNtbt[0] || ntbtPointIndex != subCodeNtbt[1] || isSSRU != ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtImageIndex = ntbtIcon
                    ntbtRouteIndex = subCodeNtbt[0]
                    ntbtPointIndex = subCodeNtbt[1]

                    BitmapUtils.recycleImageView(ntbtImage)

                    val option: BitmapFactory.Options
                    val szPath: String?
                    var ntbtBitmap: Bitmap?

                    if ((ntbtImageIndex == 23 || ntbtImageIndex == 61) && MgrConfig.getInstance().language != 0) {
                        option = AppState.getInstance().bitmapOptions
                        option.inSampleSize = 2
                        isSSRU = false
                        // The English next-turn variants have no _b in the file name, for example
                        // "ntbt61_en.png".
                        szPath = String.format(
                            "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_en.png", AppPaths.rootCopy, ntbtImageIndex
                        )
                        ntbtBitmap = BitmapFactory.decodeFile(szPath, option)
                    } else {

                        option = AppState.getInstance().bitmapOptions
                        option.inSampleSize = 2

                        if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 1 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {

                            isSSRU = true

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_g.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        } else if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 2 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {

                            isSSRU = true

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_p.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        } else {

                            isSSRU = false

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        }
                    }

                    ntbtImage.setImageBitmap(ntbtBitmap)
                }
            }
        } else {
            BitmapUtils.recycleImageView(ntbtImage)
            ntbtImage.setImageResource(0)
            ntbtImageIndex = -1
        }

        // A display flag of 1 keeps the next-turn layout visible; otherwise a single guide point
        // hides it with INVISIBLE, which keeps its space in the layout.
        if (g_stDriveInfo.m_stDisplayInfo.m_nNtbtAlwaysOn == 1) {
            ntbtLayout.visibility = View.VISIBLE
        } else {
            if (turnInfo.count == 1) {
                ntbtLayout.visibility = View.INVISIBLE
            } else {
                ntbtLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns the first office whose order_registry_type matches, or "" when none matches or the
     * office list has not loaded yet.
     */
    fun getOfficeName(orderRegistryType: Int): String {
        var ret = ""

        if (isOfficeListLoaded) {
            for (officeInfo in officeList) {
                if (officeInfo.order_registry_type == orderRegistryType) {
                    ret = officeInfo.office_name
                    break
                }
            }
        }

        return ret
    }

    /**
     * Reloads the member's ad-consent list and, when lastRptripIndex is 0, may ask for
     * notification permission. The info dialog shown first is dismissed on every outcome. The list
     * is emptied on failure, on a non-2xx reply and on any exception.
     */
    fun requestAgreeReceiveAdinfo() {
        DialogManager.showInfoDialogOnUiThread()

        val host = MgrConfig.getInstance().fbsHost
        val apiServiceFBS = RetrofitFactoryFBS.getService(host)

        val req = QueryAgreeReceiveAdinfoReqBody(memberInfo!!)

        val callback = object : Callback<QueryAgreeReceiveAdinfoResBody> {
            override fun onResponse(
                call: Call<QueryAgreeReceiveAdinfoResBody>,
                response: Response<QueryAgreeReceiveAdinfoResBody>
            ) {
                try {
                    agreeTosList.clear()
                    if (response.isSuccessful && response.body() != null) {
                        agreeTosList.addAll(response.body()!!.agree_tos_list)

                        if (getSelectedRouteIndex() == 0) {
                            val version = resolveNotificationVersion()
                            // Example: with no consent version (-1), or an older one, the
                            // permission is requested at once. With the current version, it is
                            // requested only when needsPushPermissionReminder finds the consent
                            // more than a month old.
                            if (version >= MgrConfig.getInstance().notificationVersion) {
                                if(needsPushPermissionReminder(agreeTosList)) {
                                    requestNotificationPermission()
                                }
                            } else {
                                requestNotificationPermission()
                            }
                        }

                        // Marks the consent list as loaded through agreeTermsLoaded.
                        setPendingCount(1)
                    }
                    DialogManager.dismissAllOnUiThread()
                } catch (e: Exception) {
                    agreeTosList.clear()
                    DialogManager.dismissAllOnUiThread()
                }
            }

            override fun onFailure(
                call: Call<QueryAgreeReceiveAdinfoResBody>, t: Throwable
            ) {
                agreeTosList.clear()
                DialogManager.dismissAllOnUiThread()
            }
        }

        apiServiceFBS.queryAgreeReceiveAdinfo(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            req
        ).enqueue(callback)
    }

    fun setForderQueryResults(ret: ArrayList<ForderQueryResults>) {
        forderQueryResults = ret
    }

    /**
     * Returns the vehicle description sent with order requests. Non-owners get empty text, empty
     * lists and weight 0. Owners get the fields that refreshVehicleInfo rebuilds from MgrConfig
     * right before.
     */
    fun getOwnerVehicleInfo(): OwnerVehicleInfo {
        val config = MgrConfig.getInstance()

        if (!config.isOwner) return OwnerVehicleInfo(
            vehicle_number_type = "",
            vehicle_operation_type_list = emptyList(),
            vehicle_size = "",
            loadable_weight = 0,
            vehicle_type = "",
            vehicle_type_detail = "",
            loadingbox_type_list = emptyList()
        )

        refreshVehicleInfo()

        val ownerVhclInfo = OwnerVehicleInfo(
            vehicle_number_type = displayName,
            vehicle_operation_type_list = drivingOptNames,
            vehicle_size = keyword,
            loadable_weight = drivingFlag,
            vehicle_type = accountKey,
            vehicle_type_detail = accountName,
            loadingbox_type_list = stowageOptNames
        )
        return ownerVhclInfo
    }

    /**
     * Fetches the offices the member may use. Any reply with a body replaces officeList and sets
     * verified and isOfficeListLoaded; a reply without a body and a network failure leave
     * everything unchanged.
     */
    fun loadAvailableOffices() {
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .availableOfficeList(
                token = SingleSignOnManager.instance.signUserInfo.authorization,
                version = "v1",
                body = ReqAvailableOfficeList(memberInfo!!)
            )
            .enqueue(object : Callback<ResAvailableOfficeList> {
                override fun onResponse(
                    call: Call<ResAvailableOfficeList>,
                    response: Response<ResAvailableOfficeList>
                ) {
                    // Retrofit gives a null body for non-2xx replies, so only successful replies
                    // get past this check.
                    if (response.body() != null) {
                        if (officeList.size == 0) officeList.addAll(response.body()!!.offices)
                        else {
                            officeList.clear()
                            officeList.addAll(response.body()!!.offices)
                        }
                        verified = true
                        isOfficeListLoaded = true
                    }
                }

                override fun onFailure(call: Call<ResAvailableOfficeList>, t: Throwable) {}
            })
    }

    /**
     * Sends an empty nickname with the member record; NicknameQueryCallback delivers the result
     * string.
     */
    fun queryNickname(nickname: (String) -> Unit) {
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryNickname(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                ReqQueryNickname("", member_info = memberInfo!!)
            )
            .enqueue(NicknameQueryCallback(nickname))
    }

    @SuppressLint("SimpleDateFormat")
    fun requestRptripCount() {
        val debug_mode: Boolean = try {
            AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
            false
        }

        val loc = MgrConfig.getInstance().m_nUserCode
        val mtruck_id: Long = memberInfo?.mtruck_id ?: 0L
        val reg_date = SingleSignOnManager.instance.signUserInfo.regDate
        // Does nothing without an mtruck id or a sign-up date.
        if (mtruck_id == 0L || reg_date.isEmpty()) return

        var str_regDate = ""
        // The sign-up date arrives as yyyy-MM-dd HH:mm:ss and is reduced to yyyy-MM-dd. A
        // different format throws to the caller, because neither parse is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val localDate = LocalDateTime.parse(reg_date, formatter)
            val year = localDate.year
            val month = localDate.monthValue
            val day = localDate.dayOfMonth
            str_regDate = String.format("%04d-%02d-%02d", year, month, day)
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val d: Date? = sdf.parse(reg_date)
            // The Date getters count years from 1900 and months from 0, hence the +1900 and +1.
            val year = d!!.year + 1900
            val month = d.month + 1
            val day = d.date
            str_regDate = String.format("%04d-%02d-%02d", year, month, day)
        }

        if (debug_mode) {
            Toast.makeText(
                AtlanSmart.appContext,
                "tripcount req = $mtruck_id, $loc, $str_regDate",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Outside the 7-day window, or before the banner start date, no request is sent.
        if (!isRegisteredWithin(str_regDate)) {
            return
        }

        val reqRptripCount = RptripCountByMtruckReqBody(mtruck_id, loc.toLong(), str_regDate)
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsEventHost)
            .getEventRptripCount(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                body = reqRptripCount
            )
            .enqueue(object : Callback<ResRoutingTripCount> {
                override fun onResponse(
                    call: Call<ResRoutingTripCount>,
                    response: Response<ResRoutingTripCount>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val res: ResRoutingTripCount = response.body()!!
                        if (res.status.code == 0) { // success
                            val rptripCount: Int = res.rptrip_count
                            val evtResult: Int = res.event_result
                            // event_result 0 turns the event on and 1 turns it off, and both post
                            // the notification for rptrip_count. Any other result turns it off
                            // without a notification.
                            when (evtResult) {
                                0 -> {
                                    setRptripEnabled(true)
                                    showSignUpEventNotification(rptripCount)
                                }

                                1 -> {
                                    setRptripEnabled(false)
                                    showSignUpEventNotification(rptripCount)
                                }

                                else -> {
                                    setRptripEnabled(false)
                                }
                            }

                            if (debug_mode) {
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "tripcount rep = $evtResult, $rptripCount",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }
                    else {
                        if (debug_mode)
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "tripcount fail = ${response.raw().message}, ${response.raw().code}",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }

                override fun onFailure(call: Call<ResRoutingTripCount>, t: Throwable) {
                    t.printStackTrace()
                    if (debug_mode)
                        Toast.makeText(AtlanSmart.appContext, "onFailure", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Loads one order's detail for the list flow. On success it appends a summary row, sends
     * pickForders with the same queryType, stores the detail and fires event 184. Negative ids are
     * ignored.
     */
    fun requestForderDetail(forder_id: Long, queryType: String) {
        if (forder_id < 0) return

        DialogManager.showInfoDialogOnUiThread()

        // With no last fix, a GPS-provider Location is built from MgrConfig and stored back into
        // AtlanSmartService.lastLocation, so later readers see it too. Speed is divided by 3.6: 72
        // becomes 20.
        val location =
            with(AtlanSmartService.lastLocation) {
                if (this != null) {
                    listOf(this.longitude, AtlanSmartService.lastLocation.latitude)
                } else {
                    AtlanSmartService.lastLocation = Location("gps")
                    AtlanSmartService.lastLocation.time =
                        MgrConfig.getInstance().m_GpsInfo.time
                    AtlanSmartService.lastLocation.longitude =
                        MgrConfig.getInstance().m_GpsInfo.longitude
                    AtlanSmartService.lastLocation.latitude =
                        MgrConfig.getInstance().m_GpsInfo.latitude
                    AtlanSmartService.lastLocation.bearing =
                        MgrConfig.getInstance().m_GpsInfo.bearing.toFloat()
                    AtlanSmartService.lastLocation.speed =
                        MgrConfig.getInstance().m_GpsInfo.speed / 3.6f
                    AtlanSmartService.lastLocation.provider = "gps"

                    listOf(
                        AtlanSmartService.lastLocation.longitude,
                        AtlanSmartService.lastLocation.latitude
                    )
                }
            }

        // Same goal conversion as pickForders: the course goal divided by 524288 while route data
        // is valid, else [0.0, 0.0].
        val dynamicInfo: VehicleDynamicInfo =
            if (MgrConfig.getInstance().validServiceData == 1) {
                val goalPos = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(goalPos)

                val goalX = goalPos.extra.from.x / 524288.0f
                val goalY = goalPos.extra.from.y / 524288.0f

                VehicleDynamicInfo(
                    curr_loc_coord = location,
                    dest_loc_coord = listOf(goalX.toDouble(), goalY.toDouble())
                )
            } else {
                VehicleDynamicInfo(
                    curr_loc_coord = location,
                    dest_loc_coord = listOf(0.0, 0.0)
                )
            }

        val mapPosInfo =
            if (locInfo != null) listOf(locInfo!!.m_nPoiCoordX, locInfo!!.m_nPoiCoordY)
            else listOf(0.0, 0.0)

        val body = QueryForderDetailReqBody(
            member_info = memberInfo!!,
            forder_id = forder_id,
            vehicle_dinfo = dynamicInfo,
            owner_vehicle_info = getOwnerVehicleInfo(),
            vehicle_home_coord = mapPosInfo,
            queryType
        )

        val call = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryForderDetail(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                body
            )

        val mode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

        call.enqueue(object : Callback<QueryForderDetailResBody> {

            override fun onResponse(
                call: Call<QueryForderDetailResBody>,
                response: Response<QueryForderDetailResBody>
            ) {

                // The order id goes to lastUpdateTime and the reply's mtruck_id goes to
                // lastUpdate. pickForders is enqueued before detailInfo is replaced.
                if (response.isSuccessful && response.body() != null) {
                    setLastUpdateTime(response.body()!!.forder_info.forder_id)
                    getForderQueryResults().add(buildQueryResults(response.body()!!.forder_info))
                    pickForders(queryType)

                    detailInfo = response.body()!!.forder_info
                    lastUpdate = response.body()!!.mtruck_id
                    AppNavigator.getInstance().handleEvent(184)

                    PopupManager.getInstance().dismissDialog()
                }
                else {
                    if (response.errorBody() != null) {

                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            val resBody = parseResBody(jObjError)

                            (AtlanSmart.appContext as Activity).runOnUiThread {

                                // Developer mode shows the raw code and message. Otherwise a
                                // non-empty message goes to showInfoPopupConditional, and an empty
                                // one shows server error popup 2.
                                if (mode) {
                                    PopupManager.getInstance().showInfoPopupSimple(
                                        "화물 오더 상세조회 실패",
                                        "${resBody.status.message}\n(code = ${resBody.status.code})"
                                    )
                                } else {
                                    if (resBody.status.message.isNotEmpty()) {
                                        PopupManager.getInstance().showInfoPopupConditional(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            resBody.status.code,
                                            resBody.status.message
                                        )
                                    } else {
                                        PopupManager.getInstance()
                                            .showServerErrorPopup(2)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (mode) {
                                    PopupManager.getInstance().showInfoPopupSimple(
                                        "화물 오더 상세조회 실패",
                                        "Http코드 : ${response.code()}, Exception : ${e.message}"
                                    )
                                } else {
                                    PopupManager.getInstance()
                                        .showServerErrorPopup(1)
                                }
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (mode) {
                                PopupManager.getInstance().showInfoPopupSimple(
                                    "화물 오더 상세조회 실패",
                                    "Http코드 : ${response.code()}"
                                )
                            } else {
                                PopupManager.getInstance()
                                    .showServerErrorPopup(1)
                            }
                        }
                    }
                }
                // Dismisses the info dialog on every response path; onFailure does the same.
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(call: Call<QueryForderDetailResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()

                if (mode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : ${t.message}"
                    )
                } else {
                    PopupManager.getInstance()
                        .showServerErrorPopup(0)
                }
            }
        })
    }

    /**
     * Logs a screen event with the device id, member ids, phone number and the current time as
     * yyyy-MM-dd HH:mm:ss. A missing member sends 0 and "". The reply goes to NoOpResCallback.
     */
    fun saveAppSceneState(sceneType: String, sceneTime: Long, sceneDesc: String) {
        if (MgrConfig.getInstance().fbsHost == null) return
        // Creates the device id on first use so the body never carries a null uuid.
        if (MgrConfig.getInstance().m_encryptAndroidUUID == null) {
            AppDelegate.getInstance().createAndroidUuid()
        }
        val uuid = MgrConfig.getInstance().m_encryptAndroidUUID ?: ""
        val kakaoMsgUuid = memberInfo?.mtruck_id ?: 0L
        val fbpMemberId = memberInfo?.fbp_member_id ?: 0L
        val fbpMemberType = memberInfo?.fbp_member_type ?: ""
        val mobileNumber = SingleSignOnManager.instance.signUserInfo.phoneNumber ?: ""
        val currentDateTime = Companion.getNowDateTime()
        val bodyData = SaveAppSceneStateinfoReqBody(uuid, kakaoMsgUuid, fbpMemberId, fbpMemberType, mobileNumber, sceneType, sceneTime, sceneDesc, currentDateTime, app_version = "1000257")
        val retrofitService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        retrofitService.SaveAppSceneStateinfo(SingleSignOnManager.instance.signUserInfo.authorization, "v1", bodyData).enqueue(NoOpResCallback())
    }

    /**
     * Returns bizLicense, not bizLicenseDoc.
     */
    fun getBizLicense2(): BizLicenseDocument? {
        return bizLicense
    }

    /**
     * Returns lastRptripIndex.
     */
    fun getSelectedRouteIndex(): Int = lastRptripIndex

    /**
     * Fetches the detail of an order pushed over the websocket and shows it as a recommendation
     * popup. Every failure sends popup_fail for forderId and targetLogSeq. A null memberInfo, or a
     * state other than 104 or 3, returns without sending any result.
     */
    fun requestForderDetail2(forderId: Long, targetLogSeq:String) {
        if (memberInfo == null) return

        // 특정 화면(104, 3)에서만 상세 조회
        val activityId = AppNavigator.getInstance().getCurrentStateId()
        if (activityId != 104 && activityId != 3) return
        val isDevEnabled = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

        if (forderId < 0) {
            sendPopupResult(false, forderId.toString(), targetLogSeq)
            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread { showFailToast(forderId) }
            return
        }

        val geoPosition = if (AtlanSmartService.lastLocation != null) {
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        } else {
            // Same fallback as requestForderDetail: a Location built from MgrConfig's GPS is
            // stored into AtlanSmartService.lastLocation.
            AtlanSmartService.lastLocation = Location(LocationManager.GPS_PROVIDER)
            AtlanSmartService.lastLocation.time = MgrConfig.getInstance().m_GpsInfo.time
            AtlanSmartService.lastLocation.longitude = MgrConfig.getInstance().m_GpsInfo.longitude
            AtlanSmartService.lastLocation.latitude = MgrConfig.getInstance().m_GpsInfo.latitude
            AtlanSmartService.lastLocation.bearing = MgrConfig.getInstance().m_GpsInfo.bearing.toFloat()
            AtlanSmartService.lastLocation.speed = MgrConfig.getInstance().m_GpsInfo.speed.toFloat() / 3.6f
            AtlanSmartService.lastLocation.provider = LocationManager.GPS_PROVIDER
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        }

        val destPosition = if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val destPos = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(destPos)

            val poiLocationX = (destPos.extra.from.x / 524288.0f).toDouble()
            val poiLocationY = (destPos.extra.from.y / 524288.0f).toDouble()
            listOf(poiLocationX, poiLocationY)
        } else {
            listOf(0.0, 0.0)
        }

        val vehicleInfoData = VehicleDynamicInfo(geoPosition, destPosition)

        val carInfoData = if (locInfo != null) {
            listOf(locInfo!!.m_nPoiCoordX, locInfo!!.m_nPoiCoordY)
        } else {
            listOf(0.0, 0.0)
        }

        // Query type "target" is fixed here, unlike requestForderDetail, which takes it from the
        // caller.
        val reqDetail = QueryForderDetailReqBody(memberInfo!!, forderId, vehicleInfoData, getOwnerVehicleInfo(),carInfoData, "target")
        val retrofitService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        val requestObject = retrofitService.queryForderDetail(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDetail)
        requestObject.enqueue(object : Callback<QueryForderDetailResBody?> {
            override fun onResponse(call: Call<QueryForderDetailResBody?>, response: Response<QueryForderDetailResBody?>) {
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    // 서버 응답이 http 성공 및 결과 body가 정상 수신된 분기조건

                    detailInfo = responseBody.forder_info

                    // After an alight while the app was killed, the detail is kept but the popup
                    // is refused with popup_fail.
                    if(AppState.getInstance().m_bAlightOnAppKilled) {
                        sendPopupResult(false, forderId.toString(), targetLogSeq)
                    } else {
                        // 배차 상세 응답이 서버로부터 정상수신된 경우 : ForderDetail 객체 저장 및, 화물 코치패널 debut 진행.
                        setLastUpdateTime(responseBody.forder_info.forder_id)
                        val queryResults = getForderQueryResults()
                        queryResults.add(buildQueryResults(responseBody.forder_info))
                        // The success result is left to the recommendation manager, which receives
                        // the order id and the log sequence.
                        CargoPopupRecommendManager.getInstance().showDetailPopup(responseBody.forder_info, forderId, targetLogSeq)
                    }
                } else { // 서버와 http 연결은 성공하였으나, api호출 실패
                    // 예외 처리 - 통신 에러
                    if (response.errorBody() != null) {
                        try {
                            val errorJsonObj = JSONObject(response.errorBody()!!.string())
                            val errorRes = parseResBody(errorJsonObj)
                            sendPopupResult(false, forderId.toString(), targetLogSeq)
                            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code})", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // 예외 처리 - 데이터 포멧 파싱중 에러
                            sendPopupResult(false, forderId.toString(), targetLogSeq)
                            if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: Http코드 : ${response.code()} , Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // 예외 처리 - 응답 비정상- 데이터 없음
                        sendPopupResult(false, forderId.toString(), targetLogSeq)
                        if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(AtlanSmart.appContext, "화물 오더 상세조회 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(call: Call<QueryForderDetailResBody?>, t: Throwable) {
                // 통신 실패 또는 응답 처리 실패
                DialogManager.dismissAllOnUiThread()

                sendPopupResult(false, forderId.toString(), targetLogSeq)
                if (isDevEnabled) (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "통신실패 메시지 : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Replaces the list object that assignForderItems returns.
     */
    fun setAssignedForders(list: ArrayList<MyAssignForderItem>) {
        assignItems = list
    }

    // 웹소켓 상태 자동 보고
    fun sendStatusReport(type: Int) {
        // Without an open websocket, nothing is sent.
        if (AtlanSmart.webSocket == null) return
        // Codes 1 to 10 map to fixed status names: 3, for example, sends status_info "drive_stop".
        // Any other code sends an empty status_info.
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

        val reportBody = LogisticsMessageAutoReportBody(response = "status_auto_report", status_info = typeStr)

        val gson = Gson()

        val json = gson.toJson(reportBody)
        AtlanSmart.webSocket.send(json)
    }

    // 등록. biz_lic_status = 1 : "심사대기" | 2 : "심사중" | 3 : "승인" | 4 : "반려" | 5 : "보류" | 6 : 재심사 요청 | 7 : 보완완료 | 8 : 변경보류
    fun getBizLicenseStatus(): String {
        // A null document or state 0 gives the unregistered label. States 3 and 7 give the first
        // label, 1, 2 and 6 the second, and 4, 5 and 8 the third.
        bizLicenseDoc?.let {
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

    fun setSearchOptions(list: List<MySearchOptionItem>?) {
        searchOptions = list
    }

    // 웹소켓 수동 보고
    fun sendManualReport() {
        if (AtlanSmart.webSocket == null) return
        val route: Int
        val distance = Ref.IntRef()
        val eta = Ref.IntRef()
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            // Option flags map to route numbers: 524288 to 1, 131072 to 2, 262144 to 3, 1048576 to
            // 4, and anything else to 0.
            route = when (MgrConfig.getInstance().m_nSelectRouteOption) {
                131072 -> 2
                262144 -> 3
                524288 -> 1
                1048576 -> 4
                else -> 0
            }
            // 남은거리
            distance.element = MgrConfig.getInstance().m_stDriveInfo.location.remainDistance
            // A non-positive remaining distance or time falls back to the route summary's total.
            if (distance.element <= 0) {
                distance.element = MgrConfig.getInstance().m_stRGServiceData.summary.totalDist
            }
            // 남은시간
            eta.element = MgrConfig.getInstance().m_stDriveInfo.location.remainTime
            if (eta.element <= 0) {
                eta.element = MgrConfig.getInstance().m_stRGServiceData.summary.totalTime
            }
            // Integer division to minutes: 3599 seconds gives 59.
            eta.element = eta.element / 60
        } else {
            route = 0
            distance.element = 0
            eta.element = 0
        }

        val isDevEnabled = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        (AtlanSmart.appContext as Activity).runOnUiThread { showManualReportOnUi(isDevEnabled, route, distance, eta) }

        val reportBody = LogisticsMessageManualReportBody(response = "status_manual_report", route = route, distance = distance.element, eta = eta.element)

        val gson = Gson()

        val json = gson.toJson(reportBody)
        AtlanSmart.webSocket.send(json)
    }

    /**
     * Returns currentLocation, not the garage place in locInfo.
     */
    fun getLocInfo(): LOCINFO? = currentLocation
    fun getTaxInvoice(): TaxInvoiceInfo? = taxInvoiceInfo

    /**
     * Uploads one delivery-step picture as a multipart form through a plain OkHttp client. Success
     * sets bizCount to 1 and fires event 158 on the UI thread. Errors show a message chosen from
     * the reply. OkHttp runs these callbacks on a background thread, which is why every UI step
     * goes through runOnUiThread.
     */
    fun uploadDeliveryStepPicture(folderId: Long, step: Int, picture: ByteArray = ByteArray(0)) {
        DialogManager.showInfoDialogOnUiThread()

        // Counted before the request, so the first failure leaves 1 and the third consecutive
        // failure leaves 3.
        retryCount++

        // 사진 3장 자리: 첫 자리에 넘겨받은 사진, 나머지는 빈 데이터
        val pathList = ArrayList<ByteArray>(3)

        pathList.add(picture)
        pathList.add(ByteArray(0))
        pathList.add(ByteArray(0))

        // The JSON part carries the member record with the folder id and step.
        val req = UploadDeliveryStepPictureReqBody(
            memberInfo!!,
            DeliveryStepInfo(folderId, step)
        )

        val fbsServer = MgrConfig.getInstance().fbsHost

        // One JSON part plus three image parts, path1 to path3. All three are always sent; path1
        // carries the picture (zero-length when none is given), the other two are zero-length.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("upload_delivery_step_picture", Gson().toJson(req))
            .addFormDataPart(
                "path1",
                "path1.png",
                pathList[0].toRequestBody("image/*".toMediaType())
            )
            .addFormDataPart(
                "path2",
                "path2.png",
                pathList[1].toRequestBody("image/*".toMediaType())
            )
            .addFormDataPart(
                "path3",
                "path3.png",
                pathList[2].toRequestBody("image/*".toMediaType())
            )
            .build()

        // The path is appended directly, so fbsHost must end with '/'.
        val request =
            Request.Builder().addHeader("Authorization", SingleSignOnManager.instance.signUserInfo.authorization)
                .url(fbsServer + "fbs_order/v1/upload_delivery_step_picture/").post(requestBody)
                .build()
        // A new client is built for each upload, with AppState's connect and read timeouts in
        // milliseconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(AppState.getInstance().connectTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(CustomLoggingInterceptor())
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .eventListener(SentryOkHttpEventListener())
            .build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                DialogManager.dismissAllOnUiThread()
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    if (!AtlanSmart.sharedPrefs.getBoolean(
                            "FbpDevelopMode",
                            false
                        )
                    ) PopupManager.getInstance().showServerErrorPopup(0)
                    else PopupManager.getInstance().showInfoPopupSimple(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : " + e.message
                    )
                }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                if (response.isSuccessful && response.body != null) {
                    retryCount = 0
                    bizCount = 1

                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        AppNavigator.getInstance().handleEvent(158)
                    }
                } else {
                    if (response.body != null) {
                        try {
                            val errorRes = parseResBody(
                                JSONObject(response.body!!.string())
                            )

                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                // 3회 이상 실패하면 별도 안내를 띄움
                                if (retryCount >= 3) {
                                    PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_image_upload_notice3)
                                    )
                                } else if (errorRes.status.message.isNotEmpty()) {
                                    PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        errorRes.status.message
                                    )
                                } else if (errorRes.status.code != 0) {
                                    // Codes 332, 338 and 339 have their own guide texts. 330, 331
                                    // and 333 to 337 show server error popup 2, and other codes
                                    // show the bare code.
                                    when (errorRes.status.code) {
                                        330 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        331 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        332 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail1)
                                        )

                                        333 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        334 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        335 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        336 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        337 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        338 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail4)
                                        )

                                        339 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail3)
                                        )

                                        else -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            "(code = " + errorRes.status.code + ")"
                                        )
                                    }
                                } else PopupManager.getInstance().showServerErrorPopup(
                                    1
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (!AtlanSmart.sharedPrefs.getBoolean(
                                        "FbpDevelopMode",
                                        false
                                    )
                                ) PopupManager.getInstance()
                                    .showServerErrorPopup(1)
                                else PopupManager.getInstance().showInfoPopupSimple(
                                    "사진 업로드 실패",
                                    "Http코드 : " + response.code + ", Exception : " + e.message
                                )
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (!AtlanSmart.sharedPrefs.getBoolean(
                                    "FbpDevelopMode",
                                    false
                                )
                            ) PopupManager.getInstance().showServerErrorPopup(1)
                            else PopupManager.getInstance().showInfoPopupSimple(
                                "사진 업로드 실패",
                                "Http코드 : " + response.code
                            )
                        }
                    }
                }

                // The body is closed even after string() has read it. The dialog is dismissed only
                // after every branch above has run or queued its popup.
                if (response.body != null) response.body!!.close()

                DialogManager.dismissAllOnUiThread()
            }
        })
    }

    /**
     * 광고 수신동의 정보를 전송함
     */
    fun sendAgreeReceiveAdinfo() {
        // Sends the current agreeTosList as is, so it should already hold the user's choices.
        // Without memberInfo nothing happens. The reply goes to ResetUtilsCallback.
        if (memberInfo == null) return

        DialogManager.showInfoDialogOnUiThread()

        val server = MgrConfig.getInstance().fbsHost
        val rService = RetrofitFactoryFBS.getService(server)

        val call = rService.saveAgreeReceiveAdinfo(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            SaveAgreeReceiveAdinfoReqBody(memberInfo!!, agreeTosList)
        )
        call.enqueue(ResetUtilsCallback())
    }

    /**
     * Records an external order link with the request number and installation text. It does
     * nothing without memberInfo. The developer flag defaults to false when the preference cannot
     * be read.
     */
    fun sendExternalLinkHistory(req: Int, installationInfo: String) {
        if (memberInfo == null) return

        val developMode: Boolean = try {
            AtlanSmart.sharedPrefs.getBoolean(
                "FbpDevelopMode",
                false
            )
        } catch (e: Exception) {
            false
        }

        val server = MgrConfig.getInstance().fbsHost

        val rService = RetrofitFactoryFBS.getService(server)

        val respBodyCall = rService.externalOrderLinkHistory(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            ReqExternalLinkHistory(
                memberInfo!!,
                req,
                installationInfo
            )
        )
        respBodyCall.enqueue(SendOrderLinkHistoryCallback(developMode))
    }

    /**
     * Answers a pushed order popup over the websocket: res true sends popup_ok, false sends
     * popup_fail, each with the folder id and log sequence. Without a websocket nothing is sent.
     */
    fun sendPopupResult(
        res: Boolean,
        folderid: String,
        targetLogSeq: String
    ) {
        if (AtlanSmart.webSocket == null) return

        if (res) {
            AtlanSmart.webSocket.send(
                Gson().toJson(
                    LogisticsMessageSendBody(
                        "popup_ok",
                        folderid,
                        targetLogSeq
                    )
                )
            )
        } else {
            AtlanSmart.webSocket.send(
                Gson().toJson(
                    LogisticsMessageSendBody(
                        "popup_fail",
                        folderid,
                        targetLogSeq
                    )
                )
            )
        }
    }

    /**
     * Sends the recommendation-popup setting: "on" unless the recommendForderState preference is
     * false, which is also "on" when the preference was never saved.
     */
    fun requestUserPopupOption() {
        if (memberInfo == null) {
            return
        }

        val server = MgrConfig.getInstance().fbsHost

        val rService = RetrofitFactoryFBS.getService(server)

        var yesOrNo = "off"

        if (AtlanSmart.sharedPrefs.getBoolean("recommendForderState", true)) yesOrNo = "on"

        rService.userPopupOption(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            ReqUserPopupOption(memberInfo!!, yesOrNo)
        ).enqueue(EmptyResBodyCallbackAlt())
    }

    /**
     * regDocument must be set, or !! throws. A state other than Pending (5) or PendingChange (8),
     * such as Approved (3), clears active and the saved openPendingDocs flag; states 5 and 8 keep
     * both.
     */
    fun clearPendingDocsFlag() {
        if (regDocument!!.vehicle_reg_state != FbsManager.ReviewStatus.Pending.ordinal && regDocument!!.vehicle_reg_state != FbsManager.ReviewStatus.PendingChange.ordinal) {
            active = false
            AtlanSmart.sharedPrefs.edit().putBoolean("openPendingDocs", false).apply()
        }
    }

    /**
     * Always five fields joined by ';', even when empty: only a title "Depot" gives "Depot;;;;".
     * Without locInfo it returns "".
     */
    fun locationSummary(): String {
        return if (locInfo != null)
            locInfo!!.m_szLocTitle + ";" + locInfo!!.m_szHcodeAddress + ";" + locInfo!!.m_szLcodeAddress + ";" + locInfo!!.m_szJibun + ";" + locInfo!!.m_szNewAddress
        else ""
    }

    fun getRegistrationStatusText():String{
        // Starts from the unregistered label, which is kept for a null document, state 0 or any
        // unknown state.
        var statusText = "미등록"

        regDocument?.let {
            val status = it.vehicle_reg_state
            statusText = when {
                status == ReviewStatus.Approved.ordinal    || status == ReviewStatus.CompletedChange.ordinal -> {
                    "승인"
                }
                status == ReviewStatus.WaitingReview.ordinal|| status == ReviewStatus.UnderReview.ordinal || status == ReviewStatus.RequestChange.ordinal-> {
                    "대기"
                }
                status == ReviewStatus.Rejected.ordinal     ||status == ReviewStatus.Pending.ordinal   || status == ReviewStatus.PendingChange.ordinal -> {
                    "보류"
                }
                else -> {
                    "미등록"
                }
            }
        }
        return statusText
    }

    // Route-trip event state from requestRptripCount: 1 while the event applies, else 0
    private var rptripCount = 0

    /**
     * Stores 1 or 0, which getRptripCount returns.
     */
    private fun setRptripEnabled(enabled: Boolean) {
        rptripCount = if (enabled) 1 else 0
    }

    fun getRptripCount(): Int = rptripCount

    private fun setLastUpdateTime(time: Long) {
        lastUpdateTime = time
    }

    /**
     * Read only by queryDriverBizInfo.
     */
    private fun getWaiting(): Boolean = waiting

    private fun setWaiting(waiting: Boolean) {
        this.waiting = waiting
    }

    fun setReviewPending(pending: Boolean) {
        reviewPending = pending
    }

    // Marks the advertising-consent terms as loaded
    private fun setPendingCount(count: Int) {
        agreeTermsLoaded = count > 0
    }

    // A joined member: a member id and a state above not-joined
    private fun hasMembership(): Boolean {
        // Example: a member id of 0 from a fallback record gives false whatever the state.
        return memberInfo != null && memberInfo!!.fbp_member_id > 0L && membershipState > statusCodeB
    }

    // A provisional membership keeps its notice pending until the state changes
    private fun handlePendingMembership() {
        membershipNoticePending = true
    }

    /**
     * Must run after membershipState is updated, as queryMemberBaseInfo does.
     */
    private fun applyMembershipState() {
        memberState = membershipState
        isMember = hasMembership()
    }

    /**
     * True while pendingReload is set.
     */
    private fun needReload(): Boolean = pendingReload

    private fun requestReload() {
        // Runs queryDriverBizInfo.
        queryDriverBizInfo()
    }

    private fun updateMemberViews() {
        // Runs queryVehicleInfo.
        queryVehicleInfo()
    }

    // Key request after sign-in: the member record is queried again
    // Tax invoice state of the assigned order on screen
    var orderIndex = -1

    // Acceptance certificate state of the assigned order on screen
    private var acceptCertiState = -1

    fun updateAcceptCertiState(state: Int) {
        acceptCertiState = state
    }

    fun updateAssignForderAddedInfo(info: MyAssignForderAddedInfo?) {
        assignForderAddedInfo = info
    }

    // The garage place handed in with setLocInfo
    fun getGarageLocInfo(): LOCINFO? = locInfo

    // Name confirmed by the identity check, for the number it was asked for
    fun setVerifiedName(name: String) {
        // identifyDetail takes phoneNumber as it is at this moment.
        identifyMessage = name
        identifyDetail = phoneNumber
    }

    // While signing up, the sign-up screens are logged with saveAppSceneState
    fun setSignUpMode(on: Boolean) {
        // Stored in isLoading, which isLoading() returns.
        isLoading = on
    }

    // Tab of the order management screen
    private var selectedTab = 0

    fun saveSelectedTab(tab: Int) {
        selectedTab = tab
    }

    fun getSelectedTab(): Int = selectedTab

    // Tab of the order list screen: 0 orders, 1 garage
    private var orderTabIndex = 0

    fun setOrderTabIndex(index: Int) {
        orderTabIndex = index
    }

    fun getOrderTabIndex(): Int = orderTabIndex

    /**
     * Runs a member query and hands the callback the joined flag together with membershipState,
     * read after the reply has updated it.
     */
    fun RequestKeyVerify(callback: (Boolean, Int) -> Unit) {
        queryMemberBaseInfo { joined -> callback(joined, membershipState) }
    }

    /**
     * Holds the singleton, shared constants, popup click handlers, the turn-image cache indexes,
     * date helpers for order rows and JSON parsers for server and websocket messages.
     */
    companion object {
        private const val TRUCK_INDEX_SMALL_MEDIUM = 0
        private const val TRUCK_INDEX_LARGE = 1
        private const val TRUCK_INDEX_SPECIAL = 2

        private var savedCount = 0
        private var savedIndex = 0
        private var savedType = 0
        private var savedMode = 0

        /**
         * 1800000 ms is 30 minutes.
         */
        const val REFRESH_INTERVAL_MS: Long = 1800000

        /**
         * refreshVehicleInfo writes one of these into keyword, and it is sent as vehicle_size.
         */
        const val SMALL_MEDIUM_TRUCK_TYPE = "소/중형화물차"
        const val LARGE_TRUCK_TYPE = "대형화물차"
        const val SPECIAL_TRUCK_TYPE = "특수화물차"

        private const val MODE_DEFAULT = 0
        private const val MODE_FIRST = 1
        private const val MODE_SECOND = 2
        /**
         * Sort labels and loading-method labels handed out by the getters below; setMethodIcon
         * matches order method strings against the method labels.
         */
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
        /**
         * getPartnerTypes returns this list object itself.
         */
        private val CODES = arrayListOf(CODE_THREE, CODE_FOUR, CODE_FIVE, CODE_SIX)
        private val emptyLongList = arrayListOf<Long>()

        /**
         * Yes handler of the login-site popup: dismisses it, then signs out with an empty
         * completion callback.
         */
        private fun onSignOutClick(view: View) {
            PopupManager.getInstance().dismissDialog()
            SingleSignOnManager.instance.signOut { _, _ -> }
        }

        private fun onDismissClick(view: View) {
            PopupManager.getInstance().dismissDialog()
        }

        /**
         * Yes handler of the pending-document popup: fires navigator event 131, then dismisses.
         */
        private fun onMoveChapterClick(view: View) {
            AppNavigator.getInstance().handleEvent(131)
            PopupManager.getInstance().dismissDialog()
        }

        private fun onCloseClick(view: View) {
            PopupManager.getInstance().dismissDialog()
        }

        /**
         * Sub-codes last drawn by updateDistanceViews. They live in the companion, and the reload
         * test compares against them.
         */
        private var btbtRouteIndex = 0
        private var btbtPointIndex = 0
        private var ntbtRouteIndex = 0
        private var ntbtPointIndex = 0

        // Unset: no office selected; as a status code it asks for the update popup
        const val defaultValue: Int = -1

        @JvmStatic
        fun getDefaultValue(): Int = defaultValue

        // Membership states: not joined, provisionally joined, joined
        const val statusCodeB = 0
        const val statusCodeC = 1
        const val statusCodeA = 2

        @JvmStatic
        fun getStatusCodeA(): Int = statusCodeA

        @JvmStatic
        fun getStatusCodeB(): Int = statusCodeB
        /**
         * Today as yyyyMMdd.
         */
        fun getTodayDate(): String{
            var nowDate =""

            nowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                LocalDate.now().format(formatter)
            } else{
                val dateTime = Calendar.getInstance().time
                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                sdf.format(dateTime)
            }
            return nowDate
        }

        /**
         * Current local time as yyyy-MM-dd HH:mm:ss; saveAppSceneState sends it.
         */
        fun getNowDateTime(): String{
            var nowDate =""

            nowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                LocalDateTime.now().format(formatter)
            } else{
                val dateTime = Calendar.getInstance().time
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("UTF-8"))
                sdf.format(dateTime)
            }
            return nowDate
        }

        /**
         * Tomorrow as yyyyMMdd, one calendar day after today.
         */
        fun getTomorrowDate(): String{
            var tomorrowDate =""
            tomorrowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                LocalDate.now().plusDays(1).format(formatter)
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                calendar.add(Calendar.DATE, +1)
                val tomorrow = calendar.time
                val beforeDate = sdf.format(tomorrow)
                beforeDate
            }
            return tomorrowDate
        }

        @SuppressLint("SimpleDateFormat")
        private fun isToday(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                LocalDate.now().isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                val beforeDate = sdf.parse(regDate.toString())
                calendar.time.year == beforeDate!!.year && calendar.time.month == beforeDate.month && calendar.time.date == beforeDate.date
            }
        }

        @SuppressLint("SimpleDateFormat")
        private fun isTomorrow(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                LocalDate.now().plusDays(1).isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                calendar.add(Calendar.DATE, +1)
                val tomorrow = calendar.time
                val beforeDate = sdf.parse(regDate.toString())
                tomorrow.year == beforeDate!!.year && tomorrow.month == beforeDate.month && tomorrow.date == beforeDate.date
            }
        }

        @SuppressLint("SimpleDateFormat")
        private fun isNextMonday(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
               //Android 버전이 8 미만
                val clc = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                clc.add(Calendar.DATE,+7)
                clc[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val nextMonday = clc.time
                val beforeDate = sdf.parse(regDate.toString())
                nextMonday.year  == beforeDate!!.year  && nextMonday.month == beforeDate.month && nextMonday.date  == beforeDate.date
            }
        }

        /**
         * Today, tomorrow and next Monday get their own unload labels; any other date falls back
         * to the today label.
         */
        fun getUnloadDateLabel(regDate: String): String {
            return if (isToday(regDate)) {
                AtlanSmart.getStringRes(R.string.today_unload)
            } else if (isTomorrow(regDate)) {
                AtlanSmart.getStringRes(R.string.tomorrow_unload)
            } else if (isNextMonday(regDate)) {
                AtlanSmart.getStringRes(R.string.monday_unload)
            } else {
                AtlanSmart.getStringRes(R.string.today_unload)
            }
        }
        /**
         * time is in seconds. The first two values from splitDuration are shown as hours and
         * minutes, and the hour part is left out when it is 0.
         */
        fun setDurationText(textView: TextView, time: Int) {
            val durationMode = RouteTextFormatter.splitDuration(time * 1000L)
            val hourNumber = durationMode[0].toString()
            val hourMark = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)
            val timeNumber = durationMode[1].toString()
            val minMark = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min)

            textView.text = if (durationMode[0] > 0) {
                "$hourNumber$hourMark $timeNumber$minMark"
            } else {
                "$timeNumber$minMark"
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDateTime(regDate:String, regTime:String): String {
            // 등록일 변환: 오늘/내일/다음주 월요일이면 시간만 표시
            try {
                var dateText = ""
                if (isToday(regDate) || isTomorrow(regDate) || isNextMonday(regDate)){
                    if(regTime == "00:00")
                        dateText = ""
                    else
                        dateText = regTime
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val newDate = LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime
                        dateText = "${String.format("%02d/%02d %s",newDate.monthValue, newDate.dayOfMonth, newRegTime)}"
                    }else{
                        //Android 버전이 8 미만
                        val newRegDate = SimpleDateFormat("yyyyMMdd").parse(regDate)
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime

                        dateText = "${String.format("%02d/%02d %s",newRegDate!!.month+1,newRegDate.date, newRegTime)}"
                    }
                }

                return dateText
            }catch (e:Exception){

            }
            return regDate

        }

        @SuppressLint("SimpleDateFormat")
        fun formatDateSpanned(regDate:String, regTime:String): SpannableString {
            // 등록일 변환: 오늘/내일/다음주 월요일이면 시간만 표시
            try {
                var dateText = SpannableString("")
                if (isToday(regDate) || isTomorrow(regDate) || isNextMonday(regDate)){
                    if(regTime == "00:00")
                        dateText = SpannableString("")
                    else
                        dateText = SpannableString(regTime)
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val newDate = LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime
                        val match = String.format(AtlanSmart.getStringRes(R.string.loading_date),newDate.monthValue, newDate.dayOfMonth, newRegTime)

                        val spanned = HtmlCompat.fromHtml(match, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        dateText = SpannableString(spanned)
                    }else{
                        //Android 버전이 8 미만
                        val newRegDate = SimpleDateFormat("yyyyMMdd").parse(regDate)
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime

                        // Date.getMonth counts from zero, hence the +1.
                        var match = String.format(AtlanSmart.getStringRes(R.string.loading_date),newRegDate!!.month+1,newRegDate.date, newRegTime)

                        val spanned = HtmlCompat.fromHtml(match, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        dateText = SpannableString(spanned)
                    }
                }
                return dateText
            }catch (e:Exception){

            }
            return SpannableString(regDate)
        }

        /**
         * With more than two space-separated words, bolds the first two and the space between
         * them: "Today 14:30 load slot" bolds 5 + 1 + 5 = 11 characters. With one or two words,
         * the whole string is bold.
         */
        fun toBoldSpan(str: String): SpannableString {
            val list = str.split(" ")
            val ss = SpannableString(str)

            if(list.size > 2)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, list[0].length + list[1].length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return ss
        }

        /**
         * Today, tomorrow and next Monday get their up icons; any other date gets down_reser_icon.
         */
        fun setDateIcon(imageView: ImageView, regDate: String){
            if(isToday(regDate)){
                imageView.setImageResource(R.drawable.up_today_icon)
            }else if(isTomorrow(regDate)){
                imageView.setImageResource(R.drawable.up_tomorrow_icon)
            }else if(isNextMonday(regDate)){
                imageView.setImageResource(R.drawable.up_month_icon)
            }else {
                imageView.setImageResource(R.drawable.down_reser_icon)
            }
        }
        /**
         * An unknown method hides the view; a known method only sets the image and leaves
         * visibility as it was.
         */
        fun setMethodIcon(imageView: ImageView, method: String){
            when(method) {
                getMethodKey01() -> {
                    imageView.setImageResource(R.drawable.list_method_icon01)
                }
                getMethodKey02() -> {
                    imageView.setImageResource(R.drawable.list_method_icon02)
                }
                getMethodKey03() -> {
                    imageView.setImageResource(R.drawable.list_method_icon03)
                }
                getMethodKey04() -> {
                    imageView.setImageResource(R.drawable.list_method_icon04)
                }
                getMethodKey05() -> {
                    imageView.setImageResource(R.drawable.list_method_icon05)
                }
                getMethodKey06() -> {
                    imageView.setImageResource(R.drawable.list_method_icon06)
                }
                else -> {
                    imageView.visibility = View.GONE
                }
            }
        }

        /**
         * Same date choice as setDateIcon, with the down icons.
         */
        fun setDownloadIcon(imageView: ImageView, regDate: String) {
            if(isToday(regDate)){
                imageView.setImageResource(R.drawable.down_today_icon)
            } else if(isTomorrow(regDate)){
                imageView.setImageResource(R.drawable.down_tomorrow_icon)
            }else if (isNextMonday(regDate)){
                imageView.setImageResource(R.drawable.down_month_icon)
            }else{
                imageView.setImageResource(R.drawable.down_reser_icon)
            }
        }

        /**
         * Any date other than today, tomorrow or next Monday falls back to the today load label.
         */
        fun getLoadLabel(regDate: String): String {
            return when {
                isToday(regDate) -> AtlanSmart.getStringRes(R.string.today_load) // 상차 : 오늘 상차
                isTomorrow(regDate) -> AtlanSmart.getStringRes(R.string.tomorrow_load) // 상차 : 내일 상차
                isNextMonday(regDate) -> AtlanSmart.getStringRes(R.string.monday_load) // 상차 : 월요일 상차
                else -> AtlanSmart.getStringRes(R.string.today_load) // 기본값: 오늘 상차
            }
        }

        /**
         * Types 1 to 3 get their own icon; any other type gets payment_icon_02_2.
         */
        fun setPaymentIcon(imageView: ImageView, typeId: Int) {
            when(typeId){
                1->{
                    imageView.setImageResource(R.drawable.payment_icon_01)
                }
                2->{
                    imageView.setImageResource(R.drawable.payment_icon_02)
                }
                3->{
                    imageView.setImageResource(R.drawable.payment_icon_03)
                }
                else->{
                    imageView.setImageResource(R.drawable.payment_icon_02_2)
                }
            }
        }

        /**
         * Matches the localized pay-type names read at call time; unmatched names get
         * payment_icon_02_2.
         */
        fun setPayTypeIcon(imageView: ImageView, payType: String) {
            when(payType){
                AtlanSmart.getStringRes(R.string.receipt)->{
                    imageView.setImageResource(R.drawable.payment_icon_01)
                }
                AtlanSmart.getStringRes(R.string.prepayment)->{
                    imageView.setImageResource(R.drawable.payment_icon_02)
                }
                AtlanSmart.getStringRes(R.string.collectible_freight)->{
                    imageView.setImageResource(R.drawable.payment_icon_03)
                }
                else->{
                    imageView.setImageResource(R.drawable.payment_icon_02_2)
                }
            }
        }

        /**
         * on == 2 picks the _d icon variants; any other value behaves like the two-argument
         * setMethodIcon.
         */
        fun setMethodIcon(imageView: ImageView, method: String, on : Int) {
            if(on == 2) {
                when (method) {
                    getMethodKey01() -> {
                        imageView.setImageResource(R.drawable.list_method_icon01_d)
                    }
                    getMethodKey02() -> {
                        imageView.setImageResource(R.drawable.list_method_icon02_d)
                    }
                    getMethodKey03() -> {
                        imageView.setImageResource(R.drawable.list_method_icon03_d)
                    }
                    getMethodKey04() -> {
                        imageView.setImageResource(R.drawable.list_method_icon04_d)
                    }
                    getMethodKey05() -> {
                        imageView.setImageResource(R.drawable.list_method_icon05_d)
                    }
                    getMethodKey06() -> {
                        imageView.setImageResource(R.drawable.list_method_icon06_d)
                    }
                    else -> {
                        imageView.visibility = android.view.View.GONE
                    }
                }
            }else {
                when (method) {
                    getMethodKey01() -> {
                        imageView.setImageResource(R.drawable.list_method_icon01)
                    }
                    getMethodKey02() -> {
                        imageView.setImageResource(R.drawable.list_method_icon02)
                    }
                    getMethodKey03() -> {
                        imageView.setImageResource(R.drawable.list_method_icon03)
                    }
                    getMethodKey04() -> {
                        imageView.setImageResource(R.drawable.list_method_icon04)
                    }
                    getMethodKey05() -> {
                        imageView.setImageResource(R.drawable.list_method_icon05)
                    }

                    getMethodKey06() -> {
                        imageView.setImageResource(R.drawable.list_method_icon06)
                    }
                    else -> {
                        imageView.visibility = android.view.View.GONE
                    }
                }
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatRegDate(regDate: String) : String{
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26 이상
                    val current = LocalDateTime.now()
                    val inputDate = LocalDateTime.parse(regDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

                    return if (current.year == inputDate.year && current.month == inputDate.month && current.dayOfMonth == inputDate.dayOfMonth) {
                        String.format("%02d:%02d 등록", inputDate.hour, inputDate.minute) // 오늘 등록
                    } else {
                        String.format("%d/%d 등록", inputDate.monthValue, inputDate.dayOfMonth) // 과거 등록
                    }
                } else { // API 25 이하
                    val current = Date(System.currentTimeMillis())
                    val inputDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(regDate)

                    // 연도, 월, 일을 비교하여 오늘인지 확인
                    return if (current.year == inputDate.year && current.month == inputDate.month && current.date == inputDate.date) {
                        String.format("%02d:%02d 등록", inputDate.hours, inputDate.minutes) // 오늘 등록
                    } else {
                        String.format("%d/%d 등록", inputDate.month + 1, inputDate.date) // 과거 등록
                    }
                }
            } catch (e: Exception) {
                return regDate
            }
        }

        /**
         * From API 26 on, the first Monday strictly after today as yyyyMMdd; the older path adds
         * seven days and sets Monday.
         */
        fun getNextMondayDate(): String
        {
            var tString = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nextMonday = LocalDate.now()
                    .with(TemporalAdjusters.next(DayOfWeek.MONDAY)) // 오늘 이후 월요일

                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                tString = nextMonday.format(formatter)
            } else {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH, 7) // 다음 주로 무조건 이동
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 월요일로 설정

                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                tString = sdf.format(cal.time)
            }

            return tString
        }

        // 서버 응답의 처리 시간과 상태 정보를 읽는다
        @Throws(JSONException::class)
        fun parseResBody(@NonNull jsonObject: JSONObject): ResBody {
            // Expects {"processing_time": number, "status": {"code": int, "message": string}}. A
            // missing key throws JSONException, which every shown caller catches.
            val processingTime = jsonObject.getDouble("processing_time")
            val code = jsonObject.getJSONObject("status").getInt("code")
            val message = jsonObject.getJSONObject("status").getString("message")
            val status = ResponseStatus(code, message)
            return ResBody(processingTime, status)
        }

        @Throws(JSONException::class)
        fun parseLogisticsMessage(@NonNull jsonObject: JSONObject): LogisticsMessageResBody {
            val eventCode = jsonObject.getInt("event_code")
            val message = jsonObject.getString("message")
            val forderId = jsonObject.getString("forder_id")
            val targetLogSeq = jsonObject.getString("target_log_seq")
            return LogisticsMessageResBody(eventCode, message, forderId, targetLogSeq)
        }

        @Throws(JSONException::class)
        fun parseMemberBaseInfo(@NonNull jsonObject: JSONObject): MemberBaseInfo {
            val loginId = jsonObject.getString("login_id")
            val mtruckId = jsonObject.getLong("mtruck_id")
            val naviUserId = jsonObject.getLong("navi_user_id")
            val fbpMemberId = jsonObject.getLong("fbp_member_id")
            val fbpMemberType = jsonObject.getString("fbp_member_type")
            val version = jsonObject.getString("version")
            return MemberBaseInfo(loginId, mtruckId, naviUserId, fbpMemberId, fbpMemberType, version)
        }

        /**
         * This returns the list object itself, not a copy, so changes made by callers show in the
         * shared list. The same holds for getPartnerTypes.
         */
        fun getLongList(): ArrayList<Long> = emptyLongList

        /**
         * Truck index values 0, 1 and 2 for small/medium, large and special.
         */
        fun getFirstValue(): Int = TRUCK_INDEX_SMALL_MEDIUM

        fun getSecondValue(): Int = TRUCK_INDEX_LARGE

        fun getThirdValue(): Int = TRUCK_INDEX_SPECIAL

        fun getMethodKey01(): String = LABEL_MANUAL_WORK

        fun getMethodKey02(): String = LABEL_FORKLIFT

        fun getMethodKey03(): String = LABEL_HOIST

        fun getMethodKey04(): String = LABEL_CRANE

        fun getMethodKey05(): String = LABEL_HAND_HELP

        fun getMethodKey06(): String = LABEL_CONVEYOR

        /**
         * Fixed partner codes, the same values that CODES holds.
         */
        fun getBarunType(): Int = CODE_SIX

        fun getHwamulmanType(): Int = CODE_FOUR

        fun getItgoType(): Int = CODE_FIVE

        fun getOnecallType(): Int = CODE_THREE

        fun getPartnerTypes(): ArrayList<Int> = CODES

        // App-to-app SEARCHOPTION 1 and 2 pick these platforms (order registry types).
        fun getPrimaryPlatform(): Int = MODE_FIRST

        fun getSecondaryPlatform(): Int = MODE_SECOND

        fun getLabelSortByFareHigh(): String = SORT_FARE_HIGH

        fun getSortByLatest(): String = SORT_LATEST

        fun getSortByNearest(): String = SORT_NEAREST

        fun getSortByRecommended(): String = SORT_RECOMMENDED

        fun getSortByUnitPriceHigh(): String = SORT_UNIT_PRICE_HIGH

        /**
         * Created once when the companion is initialized; getInstance returns this same object
         * every time.
         */
        @JvmField
        val instance = FbsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
