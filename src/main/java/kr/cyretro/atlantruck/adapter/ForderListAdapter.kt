/*
 * Shows freight order search results as RecyclerView cards and, when a card is tapped, asks the
 * FBS server for that order's detail. onBindViewHolder fills each ForderViewHolder from the list
 * item at the bound position, and hands the optional parts (office tag, commission, vehicle, mixed
 * loading, urgency) to small setters that show or hide their view. A tap calls
 * requestForderDetail, which shows a wait dialog and posts a detail query built from member info,
 * vehicle and goal coordinates and the cargo location. On success it first fires
 * requestPickForders, then stores the detail in FbsManager and raises navigation event 185.
 * requestPickForders sends the first five results, plus the tapped one when it lies beyond them,
 * and records the request in GarageListPager. Both requests read shared singletons (FbsManager,
 * MgrConfig, AtlanSmartService.lastLocation) at the moment they are built.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import gsondata.fbs.ForderQueryResults
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.ResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo

import java.text.DecimalFormat

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.orderlist.GarageListPager
import kr.cyretro.atlantruck.databinding.ItemForderBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the list passed in by reference, not a copy, so changes the caller makes to it are what
 * bind, count and both requests see.
 */
class ForderListAdapter(
    private val context: Context,
    private val mGarageDirectionList: ArrayList<ForderQueryResults>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Formats amounts with grouping and no decimals, e.g. 1234567 becomes "1,234,567" under a
     * locale that groups with commas.
     */
    private val priceFormat = DecimalFormat("#,###")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The lambda captures the position value of this bind, and that index is later used to
        // read the list and build both requests.
        holder.itemView.setOnClickListener {
            requestForderDetail(position)
        }

        // The cast holds because onCreateViewHolder only ever returns ForderViewHolder.
        val viewHolder = holder as ForderViewHolder

        // 상단

        // 연동마크 - interworkingTag
        setRegistryTypeText(viewHolder.interworkingTag, position)

        // 금액
        viewHolder.incomeText.visibility = View.VISIBLE
        // Visibility and colours are set again on every bind because holders are recycled and may
        // carry state from another row.
        viewHolder.noAddrDetailText.visibility = View.GONE
        // Runs after the visibility reset, so a row always ends up showing either the formatted
        // profit or "0".
        setProfitText(viewHolder.incomeText, position)
        viewHolder.startDistanceText.setTextColor(Color.parseColor("#bf000000"))
        viewHolder.endDistanceText.setTextColor(Color.parseColor("#bf000000"))
        viewHolder.receiptText.text = priceFormat.format(mGarageDirectionList[position].freight_charge_shipper)
        FbsManager.setPayTypeIcon(viewHolder.receiptIcon, mGarageDirectionList[position].pay_type)
        setCommissionText(viewHolder.commissionText, position)

        // 중간 - 상차 정보
        viewHolder.startAddressText.text = FbsManager.toBoldSpan(mGarageDirectionList[position].loading_loc_addr)
        // rp_segment must be non-null and hold at least three entries, or `!!` or the index
        // throws. Entry 0 goes with loading, entry 1 with alighting and entry 2 with the cargo
        // address distance.
        viewHolder.startDistanceText.text = RouteTextFormatter.formatDistanceWithSpace(mGarageDirectionList[position].rp_segment!![0].distance).trim()
        viewHolder.startTimeText.text =
            FbsManager.formatDateTime(mGarageDirectionList[position].loading_date, mGarageDirectionList[position].loading_time)
        FbsManager.setDateIcon(viewHolder.startTimeIcon, mGarageDirectionList[position].loading_date)
        FbsManager.setMethodIcon(viewHolder.startIcon, mGarageDirectionList[position].loading_method, 2)

        // 중간 - 하차 정보
        viewHolder.endAddressText.text = FbsManager.toBoldSpan(mGarageDirectionList[position].alight_loc_addr)
        viewHolder.endDistanceText.text = RouteTextFormatter.formatDistanceWithSpace(mGarageDirectionList[position].rp_segment!![1].distance).trim()
        viewHolder.endTimeText.text =
            FbsManager.formatDateTime(mGarageDirectionList[position].alight_date, mGarageDirectionList[position].alight_time)
        FbsManager.setDownloadIcon(viewHolder.endTimeIcon, mGarageDirectionList[position].alight_date)
        FbsManager.setMethodIcon(viewHolder.endIcon, mGarageDirectionList[position].alight_method, 2)

        // 하단
        viewHolder.registerText.text = FbsManager.formatRegDate(mGarageDirectionList[position].registry_date)
        viewHolder.infoText.text = mGarageDirectionList[position].freight_info
        setVehicleText(viewHolder.vehicleText, position)
        setMultiLoadingText(viewHolder.multiLoadingText, position)
        setUrgentVisibility(viewHolder.urgentText, position)

        // The cargo address comes from FbsManager rather than the item, so it is the same text on
        // every row.
        viewHolder.addressText.text = FbsManager.getInstance().getCargoAddress()
        viewHolder.distanceText.text = RouteTextFormatter.formatDistanceWithSpace(mGarageDirectionList[position].rp_segment!![2].distance).trim()
    }

    override fun getItemCount(): Int {
        return mGarageDirectionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated without a parent, and each holder keeps the binding's views for
        // reuse.
        val inflate = ItemForderBinding.inflate(LayoutInflater.from(context))

        return ForderViewHolder(inflate)
    }

    /**
     * Fields cache the binding's views once per holder, so binding a row does no view lookups.
     */
    inner class ForderViewHolder(itemView: ItemForderBinding) : RecyclerView.ViewHolder(itemView.root) {
        var interworkingTag: TextView = itemView.ivOrderInterworkingTag

        var incomeText: TextView = itemView.tvGarageIncome
        var receiptIcon: ImageView = itemView.ivGarageReceipt
        var receiptText: TextView = itemView.tvGarageReceipt
        var noAddrDetailText: TextView = itemView.tvGarageNoAddrDetail
        var commissionText: TextView = itemView.tvGarageCommission
        var startAddressText: TextView = itemView.tvGarageStartAddress
        var startDistanceText: TextView = itemView.tvGarageStartDistance
        var startIcon: ImageView = itemView.ivGarageStart
        var startTimeText: TextView = itemView.tvGarageStartTime
        var startTimeIcon: ImageView = itemView.ivGarageStartTime
        var endAddressText: TextView = itemView.tvGarageEndAddress
        var endDistanceText: TextView = itemView.tvGarageEndDistance
        var endIcon: ImageView = itemView.ivGarageEnd
        var endTimeText: TextView = itemView.tvGarageEndTime
        var endTimeIcon: ImageView = itemView.ivGarageEndTime
        var registerText: TextView = itemView.tvGarageRegister
        var vehicleText: TextView = itemView.tvVehicleTypeWeight
        var multiLoadingText: TextView = itemView.tvMultiLoading
        var urgentText: TextView = itemView.tvUrgent
        var infoText: TextView = itemView.tvGarageInfo
        var addressText: TextView = itemView.tvGarageAddress
        var distanceText: TextView = itemView.tvGarageDistance
    }

    // 화물 상세 조회를 위한 백그라운드 API 호출
    private fun requestForderDetail(position: Int) {
        // Ignores a tap whose position is no longer inside the list, e.g. after the list shrank;
        // in that case no dialog is shown and no request is sent.
        if (mGarageDirectionList.size > position) {
            // Dismissed by dismissAllOnUiThread in both onResponse and onFailure.
            DialogManager.showInfoDialogOnUiThread()

            val fbsHost: String = MgrConfig.getInstance().fbsHost
            val service: RetrofitServiceFBS = RetrofitFactoryFBS.getService(fbsHost)

            // 회원 정보
            val memberInfo = FbsManager.getInstance().memberInfo!!

            // 현재 위치 (차량 위치)
            var vehicleLocation: List<Double>

            // Coordinates are ordered longitude then latitude; without a fix the pair falls back
            // to [0.0, 0.0].
            if (AtlanSmartService.lastLocation != null) {
                vehicleLocation =
                    listOf(
                        AtlanSmartService.lastLocation!!.longitude,
                        AtlanSmartService.lastLocation!!.latitude,
                    )
            } else {
                vehicleLocation = listOf(0.0, 0.0)
            }

            // 목적지 위치
            var destLocation: List<Double>

            // Only when validServiceData is 1 is the course goal read; any other value sends [0.0,
            // 0.0] as destination.
            if (MgrConfig.getInstance().validServiceData == 1) {
                // validServiceData 가 1 이면 목적지 좌표 셋팅
                val destPos = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(destPos)

                // The raw goal x and y are divided by 524288, e.g. a raw x of 1048576 gives 2.0.
                val destX = destPos.extra.from.x / 524288f
                val destY = destPos.extra.from.y / 524288f

                destLocation = listOf(destX.toDouble(), destY.toDouble())
            } else {
                destLocation = listOf(0.0, 0.0)
            }

            // 차량 다이나믹 정보
            val vehicleDynamicInfo = VehicleDynamicInfo(vehicleLocation, destLocation)

            // 차고지 위치
            val locInfo: LOCINFO? = FbsManager.getInstance().getLocInfo()
            // Cargo location is [m_nPoiCoordX, m_nPoiCoordY] from FbsManager, or [0.0, 0.0] when
            // no LOCINFO is available.
            val cargoLocation: List<Double> = if (locInfo != null) {
                listOf(locInfo.m_nPoiCoordX, locInfo.m_nPoiCoordY)
            } else {
                listOf(0.0, 0.0)
            }

            // Carries the tapped item's forder_id together with the shared member and owner
            // vehicle info.
            val req =
                QueryForderDetailReqBody(
                    memberInfo,
                    mGarageDirectionList[position].forder_id,
                    vehicleDynamicInfo,
                    FbsManager.getInstance().getOwnerVehicleInfo(),
                    cargoLocation,
                    "view",
                )

            val resCallback: Callback<QueryForderDetailResBody> =
                object : Callback<QueryForderDetailResBody> {
                    override fun onResponse(
                        call: Call<QueryForderDetailResBody>,
                        response: Response<QueryForderDetailResBody>,
                    ) {
                        // Cleared before anything else, so a failed or unreadable reply never
                        // leaves the previous order's detail in place.
                        FbsManager.getInstance().detailInfo = null

                        try {
                            if (response.isSuccessful && response.body() != null) {
                                // 로그 전송
                                requestPickForders(position)

                                // By this point requestPickForders has already been enqueued. The
                                // detail is assigned before event 185 is raised.
                                FbsManager.getInstance().detailInfo = response.body()!!.forder_info
                                AppNavigator.getInstance().handleEvent(185)
                            } else {
                                // Error handling splits on whether the server sent an error body;
                                // the development-mode flag is read fresh on every reply.
                                if (response.errorBody() != null) {
                                    val devMode: Boolean = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

                                    if (devMode) {
                                        // A response body can be read only once, and each branch
                                        // calls string() a single time. Invalid JSON throws and
                                        // lands in the catch below.
                                        val resBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))

                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            Toast
                                                .makeText(
                                                    AtlanSmart.appContext,
                                                    (
                                                        "차고지방향 상세조회 실패 :: " + resBody.status.message +
                                                            " (code = " + resBody.status.code + ")"
                                                    ),
                                                    Toast.LENGTH_SHORT,
                                                ).show()
                                        }
                                    } else {
                                        val resBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))

                                        // A non-empty server message wins and is shown as is; the
                                        // status code is only looked at when the message is empty.
                                        if (!resBody.status.message.isEmpty()) {
                                            PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                resBody.status.message,
                                            )
                                        } else {
                                            if (resBody.status.code != 0) {
                                                when (resBody.status.code) {
                                                    // Codes 2, 3 and 500 get server error popup 2, other
                                                    // non-zero codes an info popup showing the code,
                                                    // e.g. "(code = 7)".
                                                    2, 3, 500 -> {
                                                        PopupManager.getInstance().showServerErrorPopup(2)
                                                    }

                                                    else -> {
                                                        PopupManager.getInstance().showInfoPopup(
                                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                            "(code = " + resBody.status.code + ")",
                                                        )
                                                    }
                                                }
                                            } else {
                                                // A status code of 0 with an empty message is
                                                // treated as a generic server error.
                                                PopupManager.getInstance().showServerErrorPopup(1)
                                            }
                                        }
                                    }
                                } else {
                                    // No error body: in development mode the HTTP code is shown,
                                    // otherwise server error popup 1.
                                    val devMode: Boolean = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

                                    if (devMode) {
                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            Toast
                                                .makeText(
                                                    AtlanSmart.appContext,
                                                    "차고지방향 상세조회 실패 :: Http코드 : " + response.code(),
                                                    Toast.LENGTH_SHORT,
                                                ).show()
                                        }
                                    } else {
                                        PopupManager.getInstance().showServerErrorPopup(1)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Catches any throw inside the handling above, including JSON parsing
                            // of the error body and failures from the UI calls.
                            e.printStackTrace()

                            val devMode: Boolean = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

                            if (devMode) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    Toast
                                        .makeText(
                                            AtlanSmart.appContext,
                                            "차고지방향 상세조회 실패 :: Exception : " + e.message,
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                }
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }

                        // Runs after the try/catch, so the wait dialog is closed on success, on
                        // every error branch and after a caught exception.
                        DialogManager.dismissAllOnUiThread()
                    }

                    override fun onFailure(
                        call: Call<QueryForderDetailResBody>,
                        t: Throwable,
                    ) {
                        // onFailure covers transport failures such as no connection, where no HTTP
                        // response exists.
                        FbsManager.getInstance().detailInfo = null

                        // The dialog is dismissed before the failure is reported, unlike
                        // onResponse, which dismisses last.
                        DialogManager.dismissAllOnUiThread()

                        val devMode: Boolean = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

                        if (devMode) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast
                                    .makeText(
                                        AtlanSmart.appContext,
                                        "차고지방향 상세조회 실패 :: 통신실패 메시지 : " + t.message,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            }
                        } else {
                            // Transport failures use popup variant 0, while HTTP-level errors in
                            // onResponse use 1 or 2.
                            PopupManager.getInstance().showServerErrorPopup(0)
                        }
                    }
                }

            // The authorization comes from the single sign-on manager at send time, and enqueue
            // runs the call asynchronously, so this method returns right away.
            service
                .queryForderDetail(
                    SingleSignOnManager
                        .instance
                        .signUserInfo
                        .authorization,
                    "v1",
                    req,
                ).enqueue(resCallback)
        }
    }

    // 연동 타입 text 설정
    private fun setRegistryTypeText(textView: TextView, position: Int) {
        // The office name is looked up from the item's order_registry_type.
        val typeStr: String? = FbsManager.getInstance().getOfficeName(mGarageDirectionList[position].order_registry_type)

        // Only an exact empty string hides the tag; a null name is not equal to "" and leaves the
        // tag visible.
        if (typeStr == "") {
            textView.visibility = View.GONE
        } else {
            textView.text = typeStr
            textView.visibility = View.VISIBLE
        }
    }

    // 수수료 text 설정
    @SuppressLint("SetTextI18n")
    private fun setCommissionText(textView: TextView, position: Int) {
        // Registry type 2 never shows a commission, whatever the pay type.
        if (mGarageDirectionList[position].order_registry_type == 2) {
            textView.visibility = View.GONE
        } else {
            // pay_type is compared with the localized R.string.receipt text, so a match depends on
            // the server sending that same string.
            if (mGarageDirectionList[position].pay_type == AtlanSmart.getStringRes(R.string.receipt)) {
                textView.visibility = View.GONE
            } else {
                // E.g. a commission of 15000 shows "수수료 15,000".
                textView.text = "수수료 " + priceFormat.format(mGarageDirectionList[position].commission)
                textView.visibility = View.VISIBLE
            }
        }
    }

    // Profit text 설정
    private fun setProfitText(textView: TextView, position: Int) {
        // Both values at 0 show "0". Otherwise estimated_profit is formatted, with null treated as
        // 0, e.g. 123456 becomes "123,456".
        if (mGarageDirectionList[position].profit_distance == 0 && mGarageDirectionList[position].estimated_profit == 0) {
            textView.text = "0"
        } else {
            textView.text = priceFormat.format(mGarageDirectionList[position].estimated_profit ?: 0)
        }
    }

    // 차량(톤수/차종) text 설정
    @SuppressLint("SetTextI18n")
    private fun setVehicleText(textView: TextView, position: Int) {
        val vehicleWeight = mGarageDirectionList[position].vehicle_weight
        val vehicleType = mGarageDirectionList[position].vehicle_type

        // Blank counts as missing. E.g. weight "5" and type "A" give "5/A", weight alone gives
        // "5", and neither hides the view.
        if (vehicleWeight.isNullOrBlank() == false && vehicleType.isNullOrBlank() == false) {
            // 톤수와 차종이 모두 있을 때
            textView.text = "$vehicleWeight/$vehicleType"
            textView.visibility = View.VISIBLE
        } else if (vehicleWeight.isNullOrBlank() == false) {
            // 톤수만 있을 때
            textView.text = vehicleWeight
            textView.visibility = View.VISIBLE
        } else if (vehicleType.isNullOrBlank() == false) {
            // 차종만 있을 때
            textView.text = vehicleType
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    // 혼적 text 설정
    private fun setMultiLoadingText(textView: TextView, position: Int) {
        if (mGarageDirectionList[position].multi_loading.isNullOrBlank() == false) {
            textView.text = mGarageDirectionList[position].multi_loading

            // The text is set for any non-blank value, but the view is shown only when the value
            // is exactly "혼적".
            if (mGarageDirectionList[position].multi_loading == "혼적") textView.visibility = View.VISIBLE else textView.visibility = View.GONE
        } else {
            textView.visibility = View.GONE
        }
    }

    // 긴급 visibility 설정
    private fun setUrgentVisibility(textView: TextView, position: Int) {
        // Only is_urgent == 1 shows the tag; 0, any other number or null hides it.
        if (mGarageDirectionList[position].is_urgent == 1) textView.visibility = View.VISIBLE else textView.visibility = View.GONE
    }

    // 상차/하차 상세주소가 모두 있는지 여부
    private fun hasFullAddress(position: Int): Boolean {
        // True only when both the loading and the alighting detail address are non-empty.
        return ((mGarageDirectionList[position].loading_loc_addr_detail.length > 0) &&
                (mGarageDirectionList[position].alight_loc_addr_detail.length > 0))
    }

    // 화물 배차가능 조회를 위한 백그라운드 API 호출
    private fun requestPickForders(position: Int) {
        // Read once here and passed into PickForderCallback, so its reporting follows the setting
        // at send time.
        val devMode: Boolean = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        val settingManager = OrderSearchSettingManager.getInstance()

        val settingType = ""
        // Cargo count and width from the search settings are scaled by 1000, e.g. 3 becomes 3000.
        val cargoCount: Int = settingManager.getCargoCount() * 1000
        val cargoWidth: Int = settingManager.getCargoWidth() * 1000
        val loadingMethod = settingManager.getLoadMethod()
        val selectedTons: ArrayList<String> = settingManager.selectedNamesWithoutSpaces
        val selectedCarShapes: ArrayList<String> = settingManager.getSelectedLoadMethods()
        // Tolls, highways, home-use lists, filters and sido checks are sent as fixed single-empty
        // or zero values, not taken from the settings.
        val tolls: List<String> = listOf("")
        val hwys: List<String> = listOf("")
        val searchDistance = 0
        val overlapDistance = 0
        val homeUseWeight: List<Int> = listOf(0)
        val homeUseLoading: List<Int> = listOf(0)
        val homeUseType = ArrayList<String>()
        val filterLoading = ArrayList<List<Double>>()

        val isFiltering = 0
        val sidoChecks: ArrayList<Int> = arrayListOf(0)

        // The search type is fixed to "DirectionToHome", and searchDistance (0) fills two separate
        // parameters.
        val searchOption =
            SearchOption(
                "DirectionToHome",
                settingType,
                searchDistance,
                cargoCount,
                cargoWidth,
                "",
                "",
                loadingMethod,
                "전체",
                isFiltering,
                searchDistance,
                selectedTons,
                selectedCarShapes,
                tolls,
                hwys,
                homeUseWeight,
                homeUseLoading,
                homeUseType,
                filterLoading,
                overlapDistance,
                sidoChecks,
            )

        // 회원 정보
        val memberInfo = FbsManager.getInstance().memberInfo!!
        // 탐색 옵션
        val option = searchOption
        // 차주 차량 정보
        val ownerVehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()

        // Built the same way as in requestForderDetail: longitude then latitude, or zeros without
        // a fix.
        var wherefrom: List<Double?>

        // 현재 위치 (차량 위치)
        if (AtlanSmartService.lastLocation != null) {
            wherefrom =
                listOf(
                    AtlanSmartService.lastLocation!!.longitude,
                    AtlanSmartService.lastLocation!!.latitude,
                )
        } else {
            wherefrom = listOf(0.0, 0.0)
        }

        var whereto: List<Double>

        if (MgrConfig.getInstance().validServiceData == 1) {
            // validServiceData 가 1 이면 목적지 좌표 셋팅
            val destPos = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(destPos)

            val destX = destPos.extra.from.x / 524288f
            val destY = destPos.extra.from.y / 524288f

            whereto = listOf(destX.toDouble(), destY.toDouble())
        } else {
            whereto = listOf(0.0, 0.0)
        }

        // 차량 다이나믹 정보
        val vehicleDynamicInfo = VehicleDynamicInfo(wherefrom, whereto)
        // movingStatus repeats validServiceData, and base64avoid carries the current GPS speed
        // value.
        val movingStatus: Int = MgrConfig.getInstance().validServiceData
        // movingStatus takes validServiceData unchanged, and base64avoid takes
        // m_GpsInfo.fixStatus.
        val base64avoid: Int = MgrConfig.getInstance().m_GpsInfo.fixStatus

        // 앞 5개 화물 목록
        val lists: ArrayList<ForderQueryResults>

        // With five or fewer results the whole list is shallow-copied; otherwise only indices 0 to
        // 4 are copied. Either way, later adds do not touch the adapter's list.
        if (mGarageDirectionList.size <= 5) {
            lists = mGarageDirectionList.clone() as ArrayList<ForderQueryResults>
        } else {
            lists = ArrayList<ForderQueryResults>(mGarageDirectionList.subList(0, 5))
        }

        // 선택한 화물이 6번째 이후면 추가
        if (position + 1 > 5) {
            // When the tapped item is past the first five it is appended, e.g. position 7 gives
            // six entries with that item last. The size check guards against a list that changed
            // since the tap.
            if (mGarageDirectionList.size > position) {
                lists.add(mGarageDirectionList[position])
            }
        }

        // 선택한 화물 번호
        val targetIndex = position + 1

        // targetIndex is position + 1, so it counts from one, e.g. position 0 is sent as 1.
        val forderId = mGarageDirectionList[position].forder_id

        // query_id
        val queryId: String = GarageListPager.pendingSearchId ?: ""

        // queryId falls back to an empty string when GarageListPager.pendingSearchId is null;
        // sideProgramType is fixed at 0.
        val sideProgramType = 0

        // 배차가능 조회 API 호출 정보
        val req =
            PickFordersReqBody(
                memberInfo,
                sideProgramType,
                option,
                ownerVehicleInfo,
                vehicleDynamicInfo,
                forderId,
                targetIndex,
                queryId,
                movingStatus,
                base64avoid,
                lists,
                0L,
            )

        // The request is stored in the pager before it is sent, so it is kept even if the
        // call fails.
        GarageListPager.pickFordersReqBody = req

        // The host is read again at send time, so both requests go to whatever fbsHost is
        // configured then.
        val fbsHost: String = MgrConfig.getInstance().fbsHost
        val service: RetrofitServiceFBS = RetrofitFactoryFBS.getService(fbsHost)

        // 배차가능 화물 조회 API 호출
        service
            .pickForders(
                SingleSignOnManager
                    .instance
                    .signUserInfo
                    .authorization,
                "v1",
                req,
            ).enqueue(PickForderCallback(devMode))
    }

    // 배차가능 조회 결과 처리 (개발 모드에서만 토스트 표시)
    class PickForderCallback(private val devMode: Boolean) : Callback<ResBody> {
        /**
         * A nested, not inner, class, so it holds no adapter reference. Outside development mode
         * every result is ignored without any message.
         */
        override fun onResponse(
            call: Call<ResBody>,
            response: Response<ResBody>,
        ) {
            if (devMode) {
                if (response.isSuccessful && response.body() != null) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "로그 전송 성공", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // When an error body is present, its status message and code are shown; if it
                    // cannot be parsed, the HTTP code and the exception message are shown instead.
                    if (response.errorBody() != null) {
                        try {
                            // The error body is read only once here, and any parse exception is
                            // caught so the callback itself does not throw.
                            val resBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))

                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast
                                    .makeText(
                                        AtlanSmart.appContext,
                                        "로그 전송 실패 :: " + resBody.status.message + " (code = " + resBody.status.code,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            }
                        } catch (e: Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast
                                    .makeText(
                                        AtlanSmart.appContext,
                                        "로그 전송 실패 :: Http코드 : " + response.code() + ", Exception : " + e.message,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast
                                .makeText(
                                    AtlanSmart.appContext,
                                    "로그 전송 실패 :: Http코드 : " + response.code(),
                                    Toast.LENGTH_SHORT,
                                ).show()
                        }
                    }
                }
            }
        }

        override fun onFailure(
            call: Call<ResBody>,
            t: Throwable,
        ) {
            // Transport failures are shown only in development mode, with the throwable's message.
            if (devMode) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast
                        .makeText(
                            AtlanSmart.appContext,
                            "로그 전송 실패 :: 통신실패 메시지 : " + t.message + "}",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }
    }
}
