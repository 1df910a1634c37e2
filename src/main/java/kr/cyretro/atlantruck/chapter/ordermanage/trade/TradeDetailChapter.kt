/*
 * Shows the detail screen for one direct freight order held in DirectOrderTradeManager's
 * tradeDetailItemInfo. The screen has a route page in a WebView at the top and a draggable bottom
 * sheet of order fields below it. createRootView inflates the binding and queues the route page
 * load, with member, vehicle, order and location data sent as an encoded JSON query and an
 * Authorization header. It then binds the order fields and wires the sheet and action buttons. Fee
 * change, assignment cancel and order cancel requests go through the manager, and each success
 * refetches and rebinds. Re-register copies its response into the manager and sends a navigation
 * event, while showRouteOnMap and destroyView set and reset shared map state in ModuleDraw,
 * MgrConfig and MapManager.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject

import gsondata.fbs.ResBody
import gsondata.fbs.ResDirectQueryFolderDetail
import gsondata.fbs.ResDirectReRegist

import java.text.DecimalFormat

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.TradeDetailInformationBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.GridRange
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import navigation.ScreenInfo

/**
 * The state ID is passed through to BaseChapterActivity. All order data is read from the shared
 * tradeManager, not from constructor arguments, so the screen shows whatever tradeDetailItemInfo
 * holds when createRootView runs.
 */
class TradeDetailChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * Resources come from the application context and supply dimension pixel sizes and the status
     * strings that bindOrderDetail compares against.
     */
    private val resources: Resources = AtlanSmart.appContext.resources
    private lateinit var binding: TradeDetailInformationBinding
    /**
     * Assigned in setupBottomSheet before bottomSheetCallback is set there, so destroyView's null
     * check on the callback also guarantees this lateinit is initialized.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private val tradeManager = DirectOrderTradeManager.getInstance()
    /**
     * Groups thousands with commas and prints no fraction digits, e.g. 1250000 becomes "1,250,000"
     * and 0 becomes "0".
     */
    val priceFormat = DecimalFormat("#,###")
    /**
     * One client per chapter instance; it shows and dismisses the loading dialog for the route
     * page.
     */
    private val webClient: WebViewClient = RouteWebViewClient()

    /**
     * True only when both detail address strings are non-empty; the base addresses are not
     * checked. showRouteOnMap picks touch mode 3 when this is true and 0 otherwise.
     */
    private val hasLoadingAndAlightAddress: Boolean
        get() = tradeManager.tradeDetailItemInfo.loading_loc_addr_detail.isNotEmpty() &&
            tradeManager.tradeDetailItemInfo.alight_loc_addr_detail.isNotEmpty()

    /**
     * Duration arrives in seconds and is scaled to milliseconds for splitDuration, whose first two
     * parts are used as hours and minutes. Parts [1, 5] give the hour text, a space and the minute
     * text; parts [0, 45] give the minute text alone, because the hour count is not above zero.
     */
    private fun setDurationText(tv: TextView, duration: Int) {
        val formattedParts = RouteTextFormatter.splitDuration(duration.toLong() * 1000)
        val hourText = formattedParts[0].toString() + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)
        val minuteText = formattedParts[1].toString() + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min)
        tv.text = if (formattedParts[0] > 0) "$hourText $minuteText" else minuteText
    }

    /**
     * Order matters here: binding must be inflated before any setup reads it, and rootView is set
     * before it is returned. bindOrderDetail also sets the sheet's peek height and offsets, so
     * setupBottomSheet runs after it and only adds the callback and button listeners.
     */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = TradeDetailInformationBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.getRoot()

        setupWebView()
        bindOrderDetail()
        setupBottomSheet()
        return rootView
    }

    /**
     * Switches the shared map engine to a preview of this order. It sets font size 2, which
     * destroyView restores from prefs, fixes the viewport and clears zoom distance and tilt. It
     * then turns auto mode off and animates from the GPS position over the loading and alighting
     * points.
     */
    private fun showRouteOnMap() {
        MgrConfig.getInstance().SetFontSize(2)
        ModuleDraw.getInstance().updateTouchFeedback(0)

        // The viewport top stacks the status bar, a 56dp bar and a dpi-scaled margin; at dpi 320
        // that margin is 320/320*160*2*0.4 = 128 px. The bottom is the screen height minus half of
        // it by integer division, so a height of 1921 gives 1921 - 960 = 961.
        val viewRect = GridRange()
        viewRect.top = ScreenInfo.getInstance().getStatusBarHeight()
        viewRect.top += AtlanSmart.getDimensionRes(R.dimen.dp56).toInt()
        viewRect.top += (AppState.getInstance().dpi / 320.0 * 160 * 2 * 0.4).toInt()
        viewRect.bottom = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getScreenHeight() / 2
        viewRect.left = 0
        viewRect.right = ScreenInfo.getInstance().getScreenWidth()
        // At dpi 320 the right edge moves in by 256*0.4 = 102.4, truncated to 102 px.
        viewRect.right -= (AppState.getInstance().dpi / 320.0 * 256 * 0.4).toInt()
        ModuleDraw.getInstance().setViewportRect(viewRect)

        val autoZoomValue = 0f
        val rotateCenterX = 0f
        ModuleDraw.getInstance().setMapDistance(autoZoomValue)
        ModuleDraw.getInstance().setMapVAngle(rotateCenterX)
        ModuleDraw.getInstance().setMapModeViewType(0)

        MapManager.getInstance().setAutoModeOn(false)
        // The map is centered on the GPS fix, while the zoom center and rotate center take the
        // loading and alighting coordinates. Index 0 is used as X and index 1 as Y.
        ModuleDraw.getInstance().setCenterMap(
            MgrConfig.getInstance().m_GpsInfo.longitude.toDouble(),
            MgrConfig.getInstance().m_GpsInfo.latitude.toDouble()
        )

        ModuleDraw.getInstance().setZoomCenter(
            tradeManager.tradeDetailItemInfo.loading_loc_coord[0],
            tradeManager.tradeDetailItemInfo.loading_loc_coord[1]
        )

        ModuleDraw.getInstance().setRotateCenter(
            tradeManager.tradeDetailItemInfo.alight_loc_coord[0],
            tradeManager.tradeDetailItemInfo.alight_loc_coord[1]
        )
        if (hasLoadingAndAlightAddress) {
            ModuleDraw.getInstance().setTouchMode(3)
        } else {
            ModuleDraw.getInstance().setTouchMode(0)
        }

        // GPS degrees are multiplied by 524288.0 and truncated toward zero by toInt to fill the
        // FixedPoint.
        val userCenterFixedPoint = FixedPoint(
            (MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0).toInt(),
            (MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0).toInt()
        )

        val poiLocationInfo = LOCINFO().apply {
            m_nEPoiCoordX = tradeManager.tradeDetailItemInfo.loading_loc_coord[0]
            m_nEPoiCoordY = tradeManager.tradeDetailItemInfo.loading_loc_coord[1]
        }

        val rotateCenterLocationInfo = LOCINFO().apply {
            m_nEPoiCoordX = tradeManager.tradeDetailItemInfo.alight_loc_coord[0]
            m_nEPoiCoordY = tradeManager.tradeDetailItemInfo.alight_loc_coord[1]
        }

        // The list holds the loading point first and the alighting point second, matching the zoom
        // and rotate centers set above.
        val poiLocations = listOf(poiLocationInfo, rotateCenterLocationInfo)
        MapManager.getInstance().startAnimation(
            userCenterFixedPoint, poiLocations,
            false, false, false, false, false
        )
    }

    /**
     * Sizes the WebView to roughly the upper half of the screen and turns on JavaScript and DOM
     * storage with caching off. It then builds the route request JSON and queues the load together
     * with the user's Authorization header.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val windowSize = ScreenInfo.getInstance().getScreenHeight()
        val webViewHeight: Int
        val bottomOffset: Int
        // The compact layout takes half the screen height minus 41dp and 56dp, then subtracts a
        // 26dp offset. Otherwise the height is half the screen minus 70dp, so a 2000 px screen
        // gives 1000 px minus the pixel size of 70dp.
        if (AppState.getInstance().useCompactLayout) {
            webViewHeight = ((windowSize * 0.5f).toInt() - resources.getDimensionPixelSize(R.dimen.dp41)) - resources.getDimensionPixelSize(R.dimen.dp56)
            bottomOffset = resources.getDimensionPixelSize(R.dimen.dp26)
        } else {
            webViewHeight = (windowSize * 0.5f).toInt()
            bottomOffset = resources.getDimensionPixelSize(R.dimen.dp70)
        }
        val mapWebViewHeight = webViewHeight - bottomOffset

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapWebViewHeight)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp56)

        binding.mapWebView.layoutParams = layoutParams
        binding.mapWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.mapWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.mapWebView.setWebViewClient(webClient)

        // LOAD_NO_CACHE here, together with clearCache in loadRouteUrl, makes each open fetch the
        // page from the network instead of reusing a stored copy.
        binding.mapWebView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            textZoom = 100
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // The header map is passed to loadUrl, so the Authorization value goes out with the main
        // page request.
        val headerParamas = mapOf(Pair("Authorization", SingleSignOnManager.instance.signUserInfo.authorization))

        // 회원 정보와 차량 정보를 JSON 객체로 변환하여 WebView 로드
        // 유저 정보 설정
        val userInfo = FbsManager.getInstance().memberInfo

        val routeWebViewJson = JsonObject()
        val memberInfoJson = JsonObject()
        val vehicleInfoJson = JsonObject()
        val gson = Gson()

        memberInfoJson.apply {
            // userInfo!! throws NullPointerException when FbsManager has no member info, and in
            // that case nothing is loaded.
            addProperty("login_id", userInfo!!.login_id)
            addProperty("mtruck_id", userInfo.mtruck_id)
            addProperty("navi_user_id", userInfo.navi_user_id)
            addProperty("fbp_member_id", userInfo.fbp_member_id)
            addProperty("fbp_member_type", userInfo.fbp_member_type)
            addProperty("version", "3.3.049")
        }
        routeWebViewJson.add("member_info", memberInfoJson)

        // 차량 정보
        val vehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()
        vehicleInfoJson.apply {
            addProperty("vehicle_number_type", vehicleInfo.vehicle_number_type)
            // Gson's toJsonTree turns a null list into JsonNull, and getAsJsonArray then throws
            // IllegalStateException. loadingbox_type_list below is added without that call, so a
            // null there becomes a JSON null instead.
            add("vehicle_operation_type_list", gson.toJsonTree(vehicleInfo.vehicle_operation_type_list).getAsJsonArray())
            addProperty("vehicle_size", vehicleInfo.vehicle_size)
            addProperty("loadable_weight", vehicleInfo.loadable_weight)
            addProperty("vehicle_type", vehicleInfo.vehicle_type)
            addProperty("vehicle_type_detail", vehicleInfo.vehicle_type_detail)
            add("loadingbox_type_list", gson.toJsonTree(vehicleInfo.loadingbox_type_list))
        }
        routeWebViewJson.add("owner_vehicle_info", vehicleInfoJson)

        // 화물번호 추가
        routeWebViewJson.addProperty("OrderID", tradeManager.tradeDetailItemInfo.order_seq)
        // Coordinates are sent as [longitude, latitude]. With no last known location the page
        // receives [0.0, 0.0].
        routeWebViewJson.add(
            "curr_loc_coord",
            gson.toJsonTree(if (null != AtlanSmartService.lastLocation) listOf(
                AtlanSmartService.lastLocation.longitude,
                AtlanSmartService.lastLocation.latitude
            ) else listOf(0.0, 0.0))
        )

        // 경로선 주소 생성 (JSON은 쿼리 값으로 인코딩)
        val nativeAddress = MgrConfig.getInstance().fbsHost + "/fbs_order/v1/route_line/?route_info=" + Uri.encode(routeWebViewJson.toString())

        // The WebView is touched on the UI thread. AtlanSmart.appContext must be an Activity here,
        // or the cast throws.
        if(0 < nativeAddress.length) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // UI 관련 작업 수행
                loadRouteUrl(binding, nativeAddress, headerParamas)
            }
        }
    }

    /**
     * clearCache(true) also removes disk files, and clearHistory drops back navigation, so each
     * load starts fresh. The extra headers apply to this request only.
     */
    private fun loadRouteUrl(binding: TradeDetailInformationBinding, nativeAddress: String, parameters: Map<String, String>) {
        binding.mapWebView.clearCache(true)
        binding.mapWebView.clearHistory()
        binding.mapWebView.loadUrl(nativeAddress, parameters)
    }

    /**
     * Refreshes the order after a change. The success path ignores res and rebinds from
     * tradeManager.tradeDetailItemInfo, so the view shows whatever the manager holds once
     * requestFolderDetail has answered.
     */
    private fun fetchOrderDetail() {
        tradeManager.requestFolderDetail(
            tradeId = tradeManager.tradeDetailItemInfo.order_seq,
            callback = object : RetrofitInterface.DirectQueryFolderDetailInterface {
                override fun onResponse(res: ResDirectQueryFolderDetail) {
                    // 성공 응답 처리
                    bindOrderDetail()
                }

                // Shows server error popup 1 and then sends event 2, the same event both header
                // back buttons send.
                override fun onFailure(errorMsg: String?) {
                    // 실패 응답 처리 - 에러 메시지 표시
                    PopupManager.getInstance().showServerErrorPopup(1)
                    AppNavigator.getInstance().handleEvent(2)
                }
            }
        )
    }

    /**
     * Keeps the sheet behavior in the field, registers the slide callback and wires the five
     * action buttons. The peek height and offsets were already set by bindOrderDetail on the same
     * layout.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetBehaviorLayout)

        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            // The offset runs from 0 at the peek height to 1 when fully expanded. At 0.25 the top
            // bar gets alpha 0.25 and the white bar 0.75, and the status bar color is blended 25%
            // of the way from white toward the dark color.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (binding.topMenuLayout != null && binding.topMenuLayoutWhite != null) {
                    // 슬라이드 오프셋에 따른 투명도 조절
                    if (slideOffset >= 0) {
                        // 0.0 ~ 1.0 범위에서 투명도 조절
                        binding.topMenuLayout.alpha = slideOffset
                        binding.topMenuLayoutWhite.alpha = 1 - slideOffset
                    }

                    // The status icons change only at exactly 1 or exactly 0. Offsets in between
                    // keep the last mode.
                    if (slideOffset == 1f) {
                        AtlanSmart.setLightStatusBar(true)
                    } else if (slideOffset == 0f) {
                        AtlanSmart.setLightStatusBar(false)
                    }

                    AtlanSmart.setStatusBarColor(ColorUtils.blendARGB(AtlanSmart.getColorRes(R.color.color_ffffff), AtlanSmart.getColorRes(R.color.color_3d4850), slideOffset))

                    // A bar whose alpha is exactly 0 is set GONE, so it no longer takes touches.
                    // It becomes VISIBLE again as soon as its alpha rises.
                    binding.topMenuLayout.visibility =  if (binding.topMenuLayout.alpha == 0f) { View.GONE } else { View.VISIBLE }
                    binding.topMenuLayoutWhite.visibility =  if (binding.topMenuLayoutWhite.alpha == 0f) { View.GONE } else { View.VISIBLE }
                }
            }
        }

        // The callback is kept in a field so that destroyView can remove this same instance.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback!!)

        // 전화 연결 버튼 클릭 리스너
        binding.phoneLayout.setOnClickListener {
            onCallDriverClick(it)
        }

        binding.modifyFeeText.setOnClickListener {
            onFreightChargeClick(it)
        }
        binding.cancelAllocationButton.setOnClickListener {
            onCancelAssignClick(it)
        }
        binding.assignCancelButton.setOnClickListener {
            onCancelOrderClick(it)
        }
        binding.reRegisterButton.setOnClickListener {
            onReregistClick(it)
        }
    }

    /**
     * Asks the server to re-register the order. On success the response fields are copied into the
     * manager's location and order fields, and event 205 is sent only after the copy, so whatever
     * handles it reads the updated values.
     */
    private fun onReregistClick(view: View) {
        tradeManager.requestReregist(tradeManager.tradeDetailItemInfo.order_seq, object : RetrofitInterface.DirectOrderReregistInterface {
            override fun onResponse(res: ResDirectReRegist) {
                // 성공 응답 처리
                tradeManager.apply {
                    loadLocInfo.apply {
                        m_szHcodeAddress = res.loading_loc_addr
                        m_nAddrecode = res.loading_addr_code
                        m_szJibun = res.loading_loc_addr_detail
                        m_nPoiCoordX = res.loading_loc_coord[0]
                        m_nPoiCoordY = res.loading_loc_coord[1]
                    }
                    alightLocInfo.apply {
                        m_szHcodeAddress = res.alight_loc_addr
                        m_nAddrecode = res.alight_addr_code
                        m_szJibun = res.alight_loc_addr_detail
                        m_nPoiCoordX = res.alight_loc_coord[0]
                        m_nPoiCoordY = res.alight_loc_coord[1]
                    }
                    vehicleWeight = res.vehicle_weight
                    vehicleType = res.vehicle_type
                    managerTelephone = res.shipper_manager_telephone
                    loadingMethod = res.loading_method
                    alightMethod = res.alight_method
                    multiLoading = res.multi_loading
                    feePayType = res.pay_type
                    // Integer.parseInt throws NumberFormatException for an empty or non-numeric
                    // freight_charge, which stops the flow before event 205 is sent.
                    transportFee = Integer.parseInt(res.freight_charge)
                    goods = res.goods
                    memo = res.memo

                    AppNavigator.getInstance().handleEvent(205)
                }
            }

            override fun onFailure(errorMsg: String?) {
                // 실패 응답 처리 - 에러 메시지 표시
                PopupManager.getInstance().showServerErrorPopup(0)
            }
        })
    }


    /**
     * ACTION_DIAL only opens the dialer with the driver's number filled in; it does not place the
     * call.
     */
    private fun onCallDriverClick(view: View) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${tradeManager.tradeDetailItemInfo.driver_info.driver_telepone}")
        }
        AtlanSmart.appContext.startActivity(intent)
    }

    /**
     * Opens FeeInputDialog seeded with the current freight charge. A chosen fee is sent through
     * requestModifyOrder, and success refetches and rebinds the order.
     */
    private fun onFreightChargeClick(view: View) {
        // 요금 입력 다이얼로그 표시
        FeeInputDialog(
            tradeManager.tradeDetailItemInfo.freight_charge,
            object : FeeInputDialog.FeeListener {
                override fun onFeeSelected(fee: Int) {
                    // 선택된 요금을 처리
                    val orderInfo = tradeManager.tradeDetailItemInfo

                    tradeManager.requestModifyOrder(
                        tradeId = orderInfo.order_seq,
                        serviceFee = fee,
                        object : RetrofitInterface.DefaultInterface {
                            override fun onResponse() {
                                // 주문 상세 정보 다시 불러오기
                                fetchOrderDetail()
                            }

                            override fun onFailure(errorMsg: String?) {
                                // 실패했을 때 처리할 코드

                                PopupManager.getInstance().showServerErrorPopup(0)
                            }

                            // A non-empty status message in the error body is shown as an info
                            // popup; an empty one falls back to server error popup 2. Both cancel
                            // flows below handle errors the same way.
                            override fun onResErrorBody(errBody: ResBody) {
                                if(0 < errBody.status.message.length) {
                                    PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        errBody.status.message)
                                } else {
                                    PopupManager.getInstance().showServerErrorPopup(2)
                                }
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * The popup's confirm and close buttons both dismiss it, but only confirm sends the
     * cancel-assignment request.
     */
    private fun onCancelAssignClick(view: View) {
        val btnPopupConfirmListener = View.OnClickListener { onAssignCancelConfirm(it) }
        val btnPopupCloseListener = View.OnClickListener {  onAssignCancelDismiss(it) }

        PopupManager.getInstance().showLoginPopupWithListeners(AtlanSmart.appContext, R.string.messagebox_title_information, R.string.trade_popup_cancel_assign,
            btnPopupConfirmListener,btnPopupCloseListener)
    }

    private fun onAssignCancelConfirm(it: View) {
        // The popup is closed before the request is sent, so any error from the request appears as
        // a new popup.
        PopupManager.getInstance().dismissDialog()

        tradeManager.requestCancelAssign(
            tradeId = tradeManager.tradeDetailItemInfo.order_seq,
            object : RetrofitInterface.DefaultInterface {
            override fun onResponse() {
                // 주문 상세 정보 다시 불러오기
                fetchOrderDetail()
            }

            override fun onFailure(errorMsg: String?) {
                // 실패했을 때 처리할 코드
                PopupManager.getInstance().showServerErrorPopup(0)
            }

            override fun onResErrorBody(errBody: ResBody) {
                if(0 < errBody.status.message.length) {
                    PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        errBody.status.message)
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                }
            }
        })
    }

    private fun onAssignCancelDismiss(it: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Follows the same confirm flow as assignment cancel, but the confirmed request cancels the
     * whole order.
     */
    private fun onCancelOrderClick(view: View) {
        val btnPopupConfirmListener = View.OnClickListener { onCancelOrderConfirm(it) }
        val btnPopupCloseListener = View.OnClickListener { onCancelOrderDismiss(it) }

        PopupManager.getInstance().showLoginPopupWithListeners(AtlanSmart.appContext, R.string.messagebox_title_information, R.string.trade_popup_cancel_order,
            btnPopupConfirmListener,btnPopupCloseListener)
    }

    private fun onCancelOrderConfirm(it: View) {
        PopupManager.getInstance().dismissDialog()
        tradeManager.requestCancelOrder(tradeManager.tradeDetailItemInfo.order_seq, object : RetrofitInterface.DefaultInterface {
            override fun onResponse() {
                // 주문 상세 정보 다시 불러오기
                fetchOrderDetail()
            }

            override fun onFailure(errorMsg: String?) {
                // 실패했을 때 처리할 코드
                PopupManager.getInstance().showServerErrorPopup(0)
            }

            override fun onResErrorBody(errBody: ResBody) {
                if(0 < errBody.status.message.length) {
                    PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        errBody.status.message)
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                }
            }
        })
    }

    private fun onCancelOrderDismiss(it: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Fills every field from tradeDetailItemInfo and runs again after each fetchOrderDetail.
     * setOnClickListener replaces the earlier listener, so binding more than once does not stack
     * handlers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail() {
        binding.apply {
            // 기본 타이틀 영역 표시
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener { onFirstHeaderClick(it) }
            titleLayout.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            subTitleText.text = "(화물번호 : " + tradeManager.tradeDetailItemInfo.order_seq + ")"
            subTitleText.visibility = View.VISIBLE

            // 흰색 타이틀 영역 표시
            whiteBackButton.visibility = View.VISIBLE
            whiteBackButton.setOnClickListener { onSecondHeaderClick(it) }
            whiteTitleLayout.visibility = View.VISIBLE

            // status is compared with localized string resources. Any value other than the
            // before-assignment and assignment-complete strings falls into the cancelled branch.
            val assignState = tradeManager.tradeDetailItemInfo.status

            // 배차상태에 따라 뷰 스타일 설정
            if (assignState == resources.getString(R.string.trade_list_assign_before)) {
                assignStateImage.setBackgroundResource(R.drawable.assign_before)
                assignStateWhiteImage.setBackgroundResource(R.drawable.assign_before)
                assignCancelButton.visibility = View.VISIBLE
                cancelAllocationButton.visibility = View.GONE
                reRegisterButton.visibility = View.GONE
                carDriverInfoLayout.visibility = View.GONE
            } else if (assignState == resources.getString(R.string.trade_list_assign_complete)) {
                assignStateImage.setBackgroundResource(R.drawable.assign_complete)
                assignStateWhiteImage.setBackgroundResource(R.drawable.assign_complete)
                assignCancelButton.visibility = View.GONE
                cancelAllocationButton.visibility = View.VISIBLE
                reRegisterButton.visibility = View.GONE
                carDriverInfoLayout.visibility = View.VISIBLE
                val driverInfo = tradeManager.tradeDetailItemInfo.driver_info
                assignInfoText.text = String.format(
                    "%s/%s/%s", driverInfo.vehicle_weight, driverInfo.vehicle_type, driverInfo.vehicle_number)
                driverInfoText.text = String.format("%s/%s", driverInfo.driver_name, driverInfo.driver_telepone)
            } else {
                assignStateImage.setBackgroundResource(R.drawable.order_cancel)
                assignStateWhiteImage.setBackgroundResource(R.drawable.order_cancel)
                assignCancelButton.visibility = View.GONE
                cancelAllocationButton.visibility = View.GONE
                reRegisterButton.visibility = View.VISIBLE
                carDriverInfoLayout.visibility = View.GONE
                // Only this branch sets modifyFeeText. The other two leave its visibility as it
                // was, so it stays hidden if a later rebind moves to another state.
                modifyFeeText.visibility = View.GONE
            }

            // 흰색 서브 타이틀 표시
            whiteTitleText.visibility = View.VISIBLE
            whiteSubTitleText.text = "(화물번호 : " + tradeManager.tradeDetailItemInfo.order_seq + ")"
            whiteSubTitleText.visibility = View.VISIBLE

            // setFitToContents(false) is needed for the half-expanded ratio and the 41dp expanded
            // offset to take effect. The peek height is half the screen, so on a 2000 px screen
            // the collapsed sheet is 1000 px tall.
            val bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetBehaviorLayout
            )

            val windowSize = ScreenInfo.getInstance().getScreenHeight()
            val topHeight = (windowSize * 0.5f).toInt()

            bottomSheetBehavior.setHideable(false)
            bottomSheetBehavior.setFitToContents(false)
            bottomSheetBehavior.setPeekHeight(topHeight)
            bottomSheetBehavior.setHalfExpandedRatio(0.5f)
            bottomSheetBehavior.setExpandedOffset(resources.getDimensionPixelSize(R.dimen.dp41))

            // 화물 주문 정보 표시
            orderInfo.apply {
                // 출발지 정보
                val loadLocName = tradeManager.tradeDetailItemInfo.loading_loc_addr + tradeManager.tradeDetailItemInfo.loading_loc_addr_detail
                // The address and its detail are joined without a separator.
                el1Name.text = loadLocName
                el3Name.visibility = View.GONE

                // 픽업 정보
                val loadDateTime = FbsManager.formatDateTime(tradeManager.tradeDetailItemInfo.loading_date,tradeManager.tradeDetailItemInfo.loading_time)
                el1Distance.text = loadDateTime
                FbsManager.setDateIcon(ivLoadingDate, tradeManager.tradeDetailItemInfo.loading_date) // 달력 이미지 설정
                FbsManager.setMethodIcon(ivLoadingMethod, tradeManager.tradeDetailItemInfo.loading_method, 2) // 픽업 이미지 설정

                // 하차지 정보
                el2Name.visibility = View.GONE
                val unloadingName = tradeManager.tradeDetailItemInfo.alight_loc_addr + tradeManager.tradeDetailItemInfo.alight_loc_addr_detail
                el4Name.text = unloadingName
                // The output of formatDistanceWithSpace is trimmed of leading and trailing spaces.
                el4Distance.text = RouteTextFormatter.formatDistanceWithSpace(tradeManager.tradeDetailItemInfo.rp_segment.distance).trim()

                // 도착 정보
                val unloadDateTime = FbsManager.formatDateTime(tradeManager.tradeDetailItemInfo.alight_date,tradeManager.tradeDetailItemInfo.alight_time)
                el4Distance2.text = unloadDateTime
                FbsManager.setDownloadIcon(ivUnloadingDate, tradeManager.tradeDetailItemInfo.alight_date) // 달력 이미지 설정
                FbsManager.setMethodIcon(ivUnloadingMethod, tradeManager.tradeDetailItemInfo.alight_method, 2) // 도착 이미지 설정

                // 소요시간 표시
                val duration = tradeManager.tradeDetailItemInfo.rp_segment.duration
                setDurationText(tvUnloadingDuration, duration)

                // 오더 일자 표시
                orderTime.text = FbsManager.formatRegDate(tradeManager.tradeDetailItemInfo.registry_date)

                // el2Name was hidden earlier in this block and is shown again here, so it ends up
                // visible.
                el2Name.visibility = View.VISIBLE
                tvUnloadingDuration.visibility = View.VISIBLE

                // #bf000000 is black with alpha 0xbf, about 75% opacity.
                el3Name.setTextColor(Color.parseColor("#bf000000"))
                el4Distance.setTextColor(Color.parseColor("#bf000000"))

                fDistanceTime.text = tradeManager.tradeDetailItemInfo.goods
                // Weight and type are joined with a slash when both exist, either one is shown
                // alone, or the view is hidden when both are empty. None of the branches sets it
                // visible again, so it stays hidden on later binds.
                if(0 < tradeManager.tradeDetailItemInfo.vehicle_weight.length && 0 < tradeManager.tradeDetailItemInfo.vehicle_type.length) {
                    payType.text = tradeManager.tradeDetailItemInfo.vehicle_weight + "/" + tradeManager.tradeDetailItemInfo.vehicle_type
                } else if(0 < tradeManager.tradeDetailItemInfo.vehicle_weight.length) {
                    payType.text = tradeManager.tradeDetailItemInfo.vehicle_weight
                } else if(0 < tradeManager.tradeDetailItemInfo.vehicle_type.length){
                    payType.text = tradeManager.tradeDetailItemInfo.vehicle_type
                } else {
                    payType.visibility = View.GONE
                }

                // Only that exact multi_loading value shows the label.
                if (tradeManager.tradeDetailItemInfo.multi_loading == "혼적") {
                    etMultiLoading.text = tradeManager.tradeDetailItemInfo.multi_loading
                    etMultiLoading.visibility = View.VISIBLE
                } else {
                    etMultiLoading.visibility = View.GONE
                }
            }

            // 결제 정보
            FbsManager.setPayTypeIcon(payTypeImage, tradeManager.tradeDetailItemInfo.pay_type)
            managerNumText.text = tradeManager.tradeDetailItemInfo.shipper_manager_telephone
            noteText.text = tradeManager.tradeDetailItemInfo.memo
            // freight_charge is formatted with priceFormat, e.g. 350000 becomes "350,000".
            shippingFeeText.text = priceFormat.format(tradeManager.tradeDetailItemInfo.freight_charge)
        }
    }

    // 각 버튼에 대한 클릭 리스너
    private fun onFirstHeaderClick(view: View) {
        // Both header back buttons send event 2, so they act the same whichever bar the slide has
        // made visible.
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onSecondHeaderClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }


    /**
     * Shows the info dialog when a page starts and dismisses it when the page finishes or fails.
     * This onReceivedError overload also fires for failed subresources; only a main-frame failure
     * dismisses the dialog and shows the timeout popup.
     */
    private class RouteWebViewClient : WebViewClient() {
        /**
         * Dismisses every dialog through DialogManager, not only the one opened in onPageStarted.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        }
    }

    override fun initLayout() {
    }

    /**
     * Undoes showRouteOnMap's shared map state: the centers go to 0.0, the touch mode to 0, and
     * the font size back to the saved mapFontSize preference, which defaults to 0. The slide
     * callback is removed before the base teardown runs.
     */
    override fun destroyView() {
        ModuleDraw.getInstance().setCenterMap(0.0, 0.0)
        ModuleDraw.getInstance().setZoomCenter(0.0, 0.0)
        ModuleDraw.getInstance().setRotateCenter(0.0, 0.0)
        ModuleDraw.getInstance().setTouchMode(0)
        MgrConfig.getInstance().SetFontSize(AtlanSmart.sharedPrefs.getInt("mapFontSize", 0))

        if (bottomSheetCallback != null) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback!!)
        }
        super.destroyView()
    }
}
