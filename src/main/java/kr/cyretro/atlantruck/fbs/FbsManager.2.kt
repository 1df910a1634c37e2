package kr.cyretro.atlantruck.fbs

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast

import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.QueryVehicleInfoResBody
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo

import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.ViewUtils
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import scanner.helpers.ImageCompressUtil

class FbsManager {

    companion object {
        /**
         * Volatile so a write to instance on one thread is seen by reads on others.
         */
        @Volatile
        private var instance: FbsManager? = null
        /**
         * 30 * 60 * 1000 = 1,800,000 ms. The L suffix makes the product a Long.
         */
        const val INTERVAL_MS = 30 * 60 * 1000L // 30 minutes

        private val firstCode: Int

        private val secondCode: Int

        private val typeTurn: Int

        private val thirdCode: Int

        private val fourthCode: Int

        private var requestCount: Int = 0

        private val TAG: String

        private val labelApproved: String

        private val labelReview: String

        private val labelPending: String

        private val labelRejected: String

        private val statusMessage: String

        private val labelExtra: String

        private val timeList: ArrayList<Long>
    }

    private var requestState: Int = -1

    private var resultText: String = ""

    private var carNumber: String = ""

    private var nameList: ArrayList<String> = ArrayList()

    private var addressText: String = ""

    private var memoText: String = ""

    private var stateText: String = ""

    private var locInfo: LOCINFO? = null

    private var refreshTimeMs: Long = 0L

    private var tagList: List<String>? = null

    private var extraTags: List<String>? = null

    private var termsAgreed: Boolean = false

    private var stateCode: Int = 0

    private var memberInfo: MemberBaseInfo? = null

    private var scale: Float = 0f

    private var level: Int = 0

    private var vehicleRegistrationDoc: VehicleRegistrationDocument? = null

    private var regPhoto: ByteArray? = null

    private var bizLicenseDoc: BizLicenseDocument? = null

    private var bizLicensePhoto: ByteArray? = null

    private var deliveryLicenseDoc: FreightDeliveryLicenseDocument? = null

    private var photoBytes: ByteArray? = null

    private var currentDeliveryLicenseDoc: FreightDeliveryLicenseDocument? = null

    private var updated: Boolean = false

    private var selectedPosition: Int = -1

    private var lastIndex: Int = -1

    private var retryCount: Int = 0

    private var startTime: Long = 0L

    private var queryResults: ArrayList<ForderQueryResults> = ArrayList()

    private var loaded: Boolean = false

    private var detailInfo: ForderDetailInfo? = null

    private var completedOrders: ArrayList<ForderCompleteInfoSimple> = ArrayList()

    private var agreeTosList: ArrayList<AgreeTosInfo> = ArrayList()

    private var vehicleStaticInfo: VehicleStaticInfo? = null

    private var checked: Boolean = false

    private var shown: Boolean = false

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

    @JvmName("setStateText")
    fun setStateText(text: String) {
        stateText = text
    }

    @JvmName("setStateCode")
    fun setStateCode(code: Int) {
        stateCode = code
    }

    @JvmName("setAddressText")
    fun setAddressText(text: String) {
        addressText = text
    }

    @JvmName("setMemoText")
    fun setMemoText(text: String) {
        memoText = text
    }

    @JvmName("setTagList")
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
        // With no current delivery license, this returns the same text as the Unregistered state.
        val license = currentDeliveryLicenseDoc ?: return "\ubbf8\ub4f1\ub85d"

        // Matching is by ReviewStatus ordinal. Approved and CompletedChange share one text, and
        // WaitingReview, UnderReview and RequestChange share another.
        return when (license.delivery_lic_state) {
            ReviewStatus.Approved.ordinal, ReviewStatus.CompletedChange.ordinal -> "\uc2b9\uc778"
            ReviewStatus.WaitingReview.ordinal, ReviewStatus.UnderReview.ordinal,
            ReviewStatus.RequestChange.ordinal -> "\ub300\uae30"
            // Rejected and the two pending states share a third text. Unregistered and any
            // out-of-range value fall to the same text as a missing license.
            ReviewStatus.Rejected.ordinal, ReviewStatus.Pending.ordinal,
            ReviewStatus.PendingChange.ordinal -> "\ubcf4\ub958"
            else -> "\ubbf8\ub4f1\ub85d"
        }
    }

    @JvmName("getCompletedOrders")
    fun getCompletedOrders(): ArrayList<ForderCompleteInfoSimple> = completedOrders

    @JvmName("getDetailInfo")
    fun getDetailInfo(): ForderDetailInfo? = detailInfo

    @JvmName("getDeliveryLicenseDoc")
    fun getDeliveryLicenseDoc(): FreightDeliveryLicenseDocument? = deliveryLicenseDoc

    private fun showFailToast(time: Long) {
        // The time value is appended directly to the text, e.g. 5 gives "popup_fail5".
        Toast.makeText(AtlanSmart.appContext, "popup_fail$time", Toast.LENGTH_SHORT).show()
    }

    enum class IdentifyResult {
        Unidentified,
        Success,
        Fail
    }

    /**
     * The ordinals of these states are compared with integer state fields, so reordering or
     * inserting entries changes how stored states are read.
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

    @SuppressLint("SimpleDateFormat")
    fun updateAgreeTosList(isAgree: Boolean) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = sdf.format(Calendar.getInstance().time)
        var type = MgrConfig.getInstance().notificationVersion.toString()
        // Agreeing stores an empty type, and declining stores the current notification version.
        // All three entries get today's local date as yyyy-MM-dd.
        if (isAgree) {
            type = ""
        }
        // The three entries are always kept in push, sms, phone order. Once the list is non-empty,
        // only the first three slots are replaced, so nothing else may add to or remove from it.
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

    fun checkVirtualAccountTerms(isAgree: (Boolean) -> Unit) {
        var developMode = false
        try {
            // A missing key or a failed read leaves developMode false.
            developMode = AtlanSmart.preferences.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val authorization = SingleSignOnManager.getInstance().getAuthInfo().authorization
        // Reads memberInfo from the instance returned by getInstance(), not from this object, and
        // throws if it is null.
        fbsService.checkVirtualAccountTermsAgree(authorization, "v1", MembershipReqBody(getInstance().memberInfo!!))
            .enqueue(VirtualAccountTermsCallback(developMode, isAgree))
    }

    private fun showManualReportOnUi(showUI: Boolean, is_violation: Int, distance: Ref.IntRef, eta: Ref.IntRef) {
        if (showUI) {
            // The cast requires appContext to be an Activity. Otherwise it throws
            // ClassCastException before any toast is shown.
            val activity = AtlanSmart.appContext as Activity
            // Toasts are posted to the UI thread, so this can be called from a background
            // callback.
            activity.runOnUiThread {
                showManualReportToast(is_violation, distance, eta)
            }
        }
    }

    // Shows a debug toast with the manual report values
    private fun showManualReportToast(is_violation: Int, distance: Ref.IntRef, eta: Ref.IntRef) {
        Toast.makeText(
            AtlanSmart.appContext,
            "manual_report $is_violation / ${distance.element} /${eta.element} ",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setRoadName(view: TextView) {
        val outRoadInfo = MgrConfig.getInstance().m_stDriveInfo.outRoadInfo
        if (outRoadInfo.m_szRoadName == "") {
            return
        }
        // Only language 0 shows the road name. Other languages leave the view's text unchanged.
        if (MgrConfig.getInstance().language != 0) {
            return
        }
        if (outRoadInfo.m_szRoadName.isNotEmpty()) {
            ViewUtils.setText(view, outRoadInfo.m_szRoadName)
        }
    }

    private fun setDirectionText(direction: TextView): Boolean {
        // In truck mode, finished truck guidance overrides every other direction text.
        if (MgrConfig.getInstance().naviMode.currType == NaviModeType.TRUCK && AppState.getInstance().truckGuideFinished) {
            ViewUtils.setText(direction, AtlanSmart.getResString(R.string.truck_guide_finish))
            direction.visibility = View.VISIBLE
            return true
        }
        val driveInfo = MgrConfig.getInstance().m_stDriveInfo
        val guidePointInfo = driveInfo.guidePointInfo
        val turnTextInfo = driveInfo.turnTextInfo
        if (guidePointInfo.pointCount > 0) {
            // Only the first guide point decides the stopover or goal text.
            when (guidePointInfo.pointCodes[0]) {
                // Stopover guidance codes
                in 302..317 -> {
                    ViewUtils.setTextResource(direction, R.string.text_stops_location)
                    return true
                }
                // Destination guidance codes: show the goal name
                318, 319, 320 -> {
                    val goalPos = LabelRecord()
                    // Goal name precedence: the course goal name, then the goal POI name, then the
                    // current location title.
                    val goalName = if ("" != MgrConfigCourseInfo.getInstance().m_szGoalName) {
                        MgrConfigCourseInfo.getInstance().m_szGoalName
                    } else {
                        MgrConfigCourseInfo.getInstance().GetGoalPos(goalPos)
                        if ("" != goalPos.poiInfo.name) {
                            goalPos.poiInfo.name
                        } else {
                            MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle
                        }
                    }
                    // With an empty goal name, control falls through to the near and far direction
                    // names.
                    if ("" != goalName) {
                        ViewUtils.setText(direction, goalName)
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
        // Returns false without touching visibility, so the caller decides whether to hide the
        // view.
        if (!hasFar && !hasNear) {
            return false
        }
        if (hasFar && hasNear) {
            // For example, an 8-char far name and a 5-char near name give 15 chars ("8, 5" plus
            // separator). That is over 12, so only the near name is shown.
            farName = String.format("%s, %s", farName, nearName)
            // Fall back to the near name when the combined text is too long
            if (farName.length > 12) {
                farName = nearName
            }
        } else if (hasNear) {
            farName = nearName
        }
        ViewUtils.setText(direction, farName + " " + AtlanSmart.appContext.resources.getString(R.string.direction))
        direction.visibility = View.VISIBLE
        return true
    }

    private fun queryVehicleInfo() {
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val fbsToken = SingleSignOnManager.getInstance().getAuthInfo().authorization
        // Throws if memberInfo has not been set before this call.
        fbsService.queryVehicleInfo(fbsToken, "v1", MembershipReqBody(memberInfo!!))
            .enqueue(object : Callback<QueryVehicleInfoResBody> {
                override fun onFailure(call: Call<QueryVehicleInfoResBody>, t: Throwable) {
                }

                override fun onResponse(call: Call<QueryVehicleInfoResBody>, response: Response<QueryVehicleInfoResBody>) {
                    // An unsuccessful or empty response, like onFailure, keeps whatever vehicle
                    // values were set before.
                    if (response.isSuccessful && response.body() != null) {
                        val vehicleInfo = response.body()!!.vehicle_sinfo
                        setVehicleTypeName(vehicleInfo.vehicle_number_type ?: "")
                        getOperationTypeList().clear()
                        // When the server list is null, the fallback is the list that was just
                        // cleared, so the result is empty rather than the old values.
                        getOperationTypeList().addAll(vehicleInfo.vehicle_operation_type_list ?: getOperationTypeList())
                        setTruckSizeName(vehicleInfo.vehicle_size)
                        setSelectedIndex(vehicleInfo.loadable_weight)
                        setScale(vehicleInfo.loadingbox_len)
                        setEventStep(vehicleInfo.loadable_palette_cnt)
                        setStowageTypeName(vehicleInfo.vehicle_type)
                        setStowageTypeName2(vehicleInfo.vehicle_type_detail)
                        getStowageOptNames().clear()
                        // Same fallback as the operation types: a null list from the server leaves
                        // this list empty.
                        getStowageOptNames().addAll(vehicleInfo.loadingbox_type_list ?: getStowageOptNames())
                    }
                }
            })
    }

    @JvmName("setRegPhoto")
    fun setRegPhoto(photo: ByteArray?) {
        regPhoto = photo
    }

    @JvmName("setExtraTags")
    fun setExtraTags(list: List<String>?) {
        extraTags = list
    }

    fun compressImage(imagePath: String): ByteArray {
        val originalFile = File(imagePath)
        val compressedFile = ImageCompressUtil.getInstance().compressImage(originalFile)
        // A null result from readFileBytes throws NullPointerException here.
        return compressedFile.readFileBytes()!!
    }

    @SuppressLint("Range")
    fun readImageBytes(uri: Uri): ByteArray {
        return try {
            val inputStream: InputStream? =
                AtlanSmart.appContext.contentResolver.openInputStream(uri)
            // Closes the stream after reading. A null stream or any exception yields an empty
            // array, so callers cannot tell an empty file from a failure.
            inputStream?.use { it.readBytes() } ?: ByteArray(0)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

}
