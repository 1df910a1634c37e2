package kr.cyretro.atlantruck.fbs

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Build
import android.widget.Toast
import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.OfficeInfo
import gsondata.fbs.OwnerVehicleInfo
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.ReqAvailableOfficeList
import gsondata.fbs.ReqQueryNickname
import gsondata.fbs.ResAvailableOfficeList
import gsondata.fbs.ResRoutingTripCount
import gsondata.fbs.RptripCountByMtruckReqBody
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.VehicleDynamicInfo
import gsondata.fbs.VehicleRegistrationDocument
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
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

class FbsManager private constructor() {

    private var taxInvoiceInfo: TaxInvoiceInfo? = null
    var driveState = LoadState.Normal
    private var active = false

    var locInfo: LOCINFO? = null
    var currentIndex = 0
    var myAssignForderAddedInfo: MyAssignForderAddedInfo? = null
    var codeList: ArrayList<Int>? = null
    var totalCount = 0
    var bizInfo: BizInfo? = null
    var bizLicenseDocument: BizLicenseDocument? = null
    var memberInfo: MemberBaseInfo? = null
    var verified = false
    var requested = false
    var drivingFlag = 0
    var requestCount = 0
    var vehicleRegistrationDocument: VehicleRegistrationDocument? = null
    var updated = false
    var selectedId = -1
    var label = ""
    var enabled = true
    var title = ""
    var drivingOptNames = ArrayList<String>()
    var keyword = ""
    var accountKey = ""
    var accountName = ""
    var stringList = ArrayList<String>()
    var firstIndex = -1
    var secondIndex = -1
    var myAssignForderItems = ArrayList<MyAssignForderItem>()
    var noticeMessage = ""
    var agreeTosInfos = ArrayList<AgreeTosInfo>()
    var thirdIndex = -1
    var description = ""
    var memo = ""
    val officeList = ArrayList<OfficeInfo>()
    var fourthIndex = -1

    enum class IdentifyResult {
        Unidentified, Success, Fail
    }

    enum class LoadState {
        Normal, Loading, Alight
    }

    companion object {
        @Volatile
        private var instance: FbsManager? = null
        private var instanceCounter = 0

        fun getInstance(): FbsManager {
            return instance ?: synchronized(this) {
                instance ?: FbsManager().also {
                    instance = it
                }
            }
        }
    }

    fun getOwnerVehicleInfo(): OwnerVehicleInfo {
        val config = MgrConfig.getInstance()

        // Non-owners get empty vehicle info, and refreshVehicleInfo is not called for them.
        if (!config.isOwner) return OwnerVehicleInfo(
            vhcl_nm = "",
            drving_opt = emptyList(),
            brand = "",
            year = 0,
            drving_reve = "",
            weight_ton = "",
            socsl_insrn = emptyList()
        )

        // This refreshes the fields that are read just below, so the snapshot is current.
        refreshVehicleInfo()

        val ownerVhclInfo = OwnerVehicleInfo(
            vhcl_nm = accountKey,
            drving_opt = drivingOptNames,
            brand = keyword,
            year = drivingFlag,
            drving_reve = accountKey,
            weight_ton = accountName,
            socsl_insrn = stringList
        )
        return ownerVhclInfo
    }

    fun loadAvailableOffices() {
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .availableOfficeList(
                token = SingleSignOnManager.getInstance().getSignUserInfo().authorization,
                version = "v1",
                body = ReqAvailableOfficeList(memberInfo!!)
            )
            .enqueue(object : Callback<ResAvailableOfficeList> {
                override fun onResponse(
                    call: Call<ResAvailableOfficeList>,
                    response: Response<ResAvailableOfficeList>
                ) {
                    if (response.body() != null) {
                        // The list contents are replaced, not appended. On failure, or when the
                        // body is null, the previous list and verified stay unchanged.
                        if (officeList.size == 0) officeList.addAll(response.body()!!.offices)
                        else {
                            officeList.clear()
                            officeList.addAll(response.body()!!.offices)
                        }
                        // verified becomes true only after an office list has been received.
                        verified = true
                    }
                }

                override fun onFailure(call: Call<ResAvailableOfficeList>, t: Throwable) {}
            })
    }

    fun queryNickname(nickname: (String) -> Unit) {
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryNickname(
                SingleSignOnManager.getInstance().getSignUserInfo().authorization,
                "v1",
                ReqQueryNickname("", body = memberInfo!!)
            )
            .enqueue(NicknameQueryCallback(nickname))
    }

    @SuppressLint("SimpleDateFormat")
    fun requestRptripCount() {
        // If the preference cannot be read, debug toasts are turned off.
        val debug_mode: Boolean = try {
            AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
            false
        }

        val loc = MgrConfig.getInstance().m_nUserCode
        val mtruck_id: Long = memberInfo?.mtruck_id ?: 0L
        val reg_date = SingleSignOnManager.getInstance().getSignUserInfo().regDate
        // With no truck id or no registration date, nothing is requested.
        if (mtruck_id == 0L || reg_date.isEmpty()) return

        var str_regDate = ""
        // Below API 26, java.time is not available, so SimpleDateFormat is used instead. Both
        // branches produce the same "yyyy-MM-dd" string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // reg_date must match "yyyy-MM-dd HH:mm:ss" exactly, or parsing throws and no request
            // is sent. Only the date part is kept.
            val localDate = LocalDateTime.parse(reg_date, formatter)
            val year = localDate.year
            val month = localDate.monthValue
            val day = localDate.dayOfMonth
            str_regDate = String.format("%04d-%02d-%02d", year, month, day)
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val d: Date? = sdf.parse(reg_date)
            // Date.year counts from 1900 and Date.month starts at 0, so both are shifted to give
            // the calendar year and month.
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

        // The request is sent only when isRegisteredWithin accepts the registration date.
        if (!isRegisteredWithin(str_regDate)) {
            return
        }

        val reqRptripCount = RptripCountByMtruckReqBody(mtruck_id, loc, str_regDate)
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsEventHost)
            .getEventRptripCount(
                SingleSignOnManager.getInstance().getSignUserInfo().authorization,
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
                        // Results are applied only when the status code is 0. Any other code
                        // leaves the rptrip state as it was.
                        if (res.status.code == 0) { // success
                            val rptripCount: Int = res.rptrip_count
                            val evtResult: Int = res.event_result
                            // A result of 0 enables rptrip and shows the notification. A result of
                            // 1 disables it but still shows the notification. Any other value
                            // disables it without a notification.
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
                                "tripcount fail = ${response.raw().message()}, ${response.raw().code()}",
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

    fun requestForderDetail(forder_id: Long, queryType: String) {
        // Negative ids are ignored. Zero is still queried.
        if (forder_id < 0) return

        // This dialog is dismissed in both onResponse and onFailure.
        DialogManager.showInfoDialogOnUiThread()

        val location =
            with(AtlanSmartService.lastLocation) {
                if (this != null) {
                    // The order is longitude first, then latitude. The same order is used for the
                    // destination and the map position.
                    listOf(this.longitude, AtlanSmartService.lastLocation.latitude)
                } else {
                    // When no fix is stored yet, a Location is built from the config GPS data and
                    // saved. Later reads then reuse it instead of null.
                    AtlanSmartService.lastLocation = Location("gps")
                    AtlanSmartService.lastLocation.time =
                        MgrConfig.getInstance().m_GpsInfo.time
                    AtlanSmartService.lastLocation.longitude =
                        MgrConfig.getInstance().m_GpsInfo.longitude
                    AtlanSmartService.lastLocation.latitude =
                        MgrConfig.getInstance().m_GpsInfo.latitude
                    AtlanSmartService.lastLocation.bearing =
                        MgrConfig.getInstance().m_GpsInfo.bearing
                    AtlanSmartService.lastLocation.speed =
                        MgrConfig.getInstance().m_GpsInfo.speed / 3.6f
                    AtlanSmartService.lastLocation.provider = "gps"

                    listOf(
                        AtlanSmartService.lastLocation.longitude,
                        AtlanSmartService.lastLocation.latitude
                    )
                }
            }

        // A destination is sent only when validServiceData is 1. Otherwise it is [0.0, 0.0].
        val dynamicInfo: VehicleDynamicInfo =
            if (MgrConfig.getInstance().validServiceData == 1) {
                val goalPos = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(goalPos)

                // The goal point is scaled down by 524288 before it is sent, so a raw X of
                // 66060288 becomes 126.0.
                val goalX = goalPos.extra.point.getX() / 524288.0f
                val goalY = goalPos.extra.point.getY() / 524288.0f

                VehicleDynamicInfo(
                    gps_pos_info = location,
                    destination = listOf(goalX.toDouble(), goalY.toDouble())
                )
            } else {
                VehicleDynamicInfo(
                    gps_pos_info = location,
                    destination = listOf(0.0, 0.0)
                )
            }

        // With no locInfo, the map position is sent as [0.0, 0.0].
        val mapPosInfo =
            if (locInfo != null) listOf(locInfo!!.m_nPoiCoordX, locInfo!!.m_nPoiCoordY)
            else listOf(0.0, 0.0)

        val body = QueryForderDetailReqBody(
            memberBaseInfo = memberInfo!!,
            forder_id = forder_id,
            vhcl_dynmc_info = dynamicInfo,
            vhcl_info = getOwnerVehicleInfo(),
            map_pos_info = mapPosInfo,
            queryType
        )

        val call = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryForderDetail(
                SingleSignOnManager.getInstance().getSignUserInfo().authorization,
                "v1",
                body
            )

        val mode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

        // Unlike debug_mode above, this read has no fallback if the preference cannot be read.
        call.enqueue(object : Callback<QueryForderDetailResBody> {

            override fun onResponse(
                call: Call<QueryForderDetailResBody>,
                response: Response<QueryForderDetailResBody>
            ) {

                // Navigation to 184 and closing the dialog happen only for a successful response
                // with a non-null body.
                if (response.isSuccessful && response.body() != null) {
                    setLastUpdateTime(response.body()!!.forder_info.forder_id)
                    getQueryResults().add(toQueryResults(response.body()!!.forder_info))
                    // requestForders runs with the same queryType as this detail query.
                    requestForders(queryType)

                    setForderDetail(response.body()!!.forder_info)
                    setLastUpdate(response.body()!!.mtruck_id)
                    AppNavigator.getInstance().getController().navigate(184)

                    PopupManager.getInstance().dismissDialog()
                }
                else {
                    // An error body is expected to be a status JSON. In developer mode the raw
                    // message and code are shown. Otherwise the server message is shown, or server
                    // error popup 2 if the message is empty.
                    if (response.errorBody() != null) {

                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            val resBody = parseResBody(jObjError)

                            (AtlanSmart.appContext as Activity).runOnUiThread {

                                if (mode) {
                                    PopupManager.getInstance().showInfoPopupSimple(
                                        title = "화물 오더 상세조회 실패",
                                        content = "${resBody.status.message}\n(code = ${resBody.status.code})"
                                    )
                                } else {
                                    if (resBody.status.message.isNotEmpty()) {
                                        PopupManager.getInstance().showInfoPopupConditional(
                                            title = AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            minVersion = resBody.status.code,
                                            content = resBody.status.message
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
                                        title = "화물 오더 상세조회 실패",
                                        content = "Http코드 : ${response.code()}, Exception : ${e.message}"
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
                                    title = "화물 오더 상세조회 실패",
                                    content = "Http코드 : ${response.code()}"
                                )
                            } else {
                                PopupManager.getInstance()
                                    .showServerErrorPopup(1)
                            }
                        }
                    }
                }
                // This runs after both the success path and the error path, so the loading dialog
                // never stays open after a response.
                DialogManager.dismissAllOnUiThread()
            }

            // On a transport failure, the dialog is dismissed first. Then popup 0 is shown, or the
            // failure message in developer mode.
            override fun onFailure(call: Call<QueryForderDetailResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()

                if (mode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        title = AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        content = "통신실패 메시지 : ${t.message}"
                    )
                } else {
                    PopupManager.getInstance()
                        .showServerErrorPopup(0)
                }
            }
        })
    }

}
