/*
 * Shows the detail screen for one freight order held in FbsManager.detailInfo, and lets the driver
 * request it, cancel it, send a receipt, call the shipper or start navigation to its loading or
 * alighting point. createRootView inflates the binding, then loads a server-rendered route map
 * into a WebView, fills the bottom sheet with addresses, legs and fees, and wires the buttons.
 * Click handlers open popups whose confirm callbacks either send network requests
 * (applyAssignForder, cancelAssignForder) or hand a destination to the route engine. After a
 * successful assignment the pick list is refreshed, updateAddressViews switches to the assigned
 * button set, and a shared Timer redraws it five minutes later unless destroyView has cancelled
 * the timer. Nearly every method reads FbsManager's detailInfo and memberInfo with !!, so both
 * must be loaded before this view is created.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import navigation.AppNavigator
import navigation.ScreenInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import gsondata.fbs.ApplyAssignForderReqBody
import gsondata.fbs.ApplyAssignForderResBody
import gsondata.fbs.CancelAssignForderReqBody
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.ResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.ForderListAdapter.PickForderCallback
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.ordermanage.OrderDetailChapter.BottomSheetCallback
import kr.cyretro.atlantruck.chapter.ordermanage.OrderDetailChapter.CancelAssignCallback
import kr.cyretro.atlantruck.chapter.ordermap.ChapterOrderMap
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterGarageDirectionDetailBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.GridRange
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * iStateID is passed unchanged to BaseChapterActivity. The chapter keeps no other constructor
 * state, and every field below is set up when the instance is built or when createRootView runs.
 */
class OrderDetailChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Read only by onPushButtonClick. A value of 0 or more offers the assign popup, -2 shows the
     * failed-assignment popup, and any other negative value calls checkServiceJoin. Nothing in
     * this class writes it, so it stays at 0 unless a caller outside sets it.
     */
    var orderStatus: Int = 0
    private var isDualLegRoute: Boolean = false
    private lateinit var binding: ChapterGarageDirectionDetailBinding
    /**
     * Resources are captured once from the application context when the chapter is constructed.
     * setupWebView and bindOrderDetail use them for dimension and text lookups.
     */
    private val resources = AtlanSmart.appContext.resources
    /**
     * Groups thousands with commas and shows no fraction digits, so 1234567 is formatted as
     * "1,234,567" and 45000 as "45,000". Every fee, cost and profit figure in the sheet goes
     * through this one instance.
     */
    private val decimalFormat = DecimalFormat("#,###")
    /**
     * A non-daemon timer thread shared by every assignment made in this chapter. Each successful
     * assignment schedules an AssignTimerTask on it. destroyView cancels it, and after that any
     * further schedule call throws IllegalStateException, which applyAssignForder catches.
     */
    private val timer = Timer("timer", false)
    /**
     * The WebViewClient is reused from ChapterOrderMap and attached to the route map WebView in
     * setupWebView.
     */
    private val webViewClient = ChapterOrderMap.ChapterWebViewClient()

    /**
     * Sizes the map WebView to about half the screen, sets it up for JavaScript with no caching,
     * and loads the server route-line page with the member, vehicle, order and current position
     * encoded in the query string. It reads binding, so it must run after inflation in
     * createRootView. It also reads memberInfo and detailInfo with !!, so both must already be
     * loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val b = binding
        val screenH = ScreenInfo.getInstance().getScreenHeight()
        val webHeight: Int
        // The wide layout subtracts three fixed dimensions from half the screen, and the narrow
        // one subtracts one. For example, with a screen height of 2000 px, the wide height is 1000
        // minus the pixel sizes of dp41, dp56 and dp26, and the narrow height is 1000 minus dp70.
        if (AppState.getInstance().isWideLayout) {
            webHeight = (screenH * 0.5f).toInt() - resources.getDimensionPixelSize(R.dimen.dp41) -
                        resources.getDimensionPixelSize(R.dimen.dp56) -
                        resources.getDimensionPixelSize(R.dimen.dp26)
        } else {
            webHeight = (screenH * 0.5f).toInt() - resources.getDimensionPixelSize(R.dimen.dp70)
        }
        // A width of -1 is MATCH_PARENT. The dp56 top margin moves the map down by that amount
        // inside its RelativeLayout parent.
        b.wvMap.layoutParams = RelativeLayout.LayoutParams(-1, webHeight).apply {
            this.topMargin = resources.getDimensionPixelSize(R.dimen.dp56)
        }

        // Colour 0 is fully transparent, so whatever lies behind the WebView shows until the page
        // paints.
        b.wvMap.setBackgroundColor(0)
        b.wvMap.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        b.wvMap.webViewClient = webViewClient
        // The route page is loaded with JavaScript and DOM storage enabled. textZoom 100 keeps the
        // page text at its own size whatever the system font scale, and zoom is turned off so the
        // map view stays fixed.
        b.wvMap.settings.javaScriptEnabled = true
        b.wvMap.settings.loadWithOverviewMode = true
        b.wvMap.settings.setSupportZoom(false)
        b.wvMap.settings.textZoom = 100
        b.wvMap.settings.domStorageEnabled = true
        // Together with clearCache(true) below, LOAD_NO_CACHE makes every load fetch the route
        // page fresh from the server rather than reuse a copy for an earlier order.
        b.wvMap.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // The Authorization header is passed to loadUrl, which sends extra headers only with that
        // top-level request.
        val headers = mapOf("Authorization" to SingleSignOnManager.instance.signUserInfo.authorization)

        // member_info carries the signed-in member's identifiers and type, taken from FbsManager's
        // member record.
        val member = FbsManager.getInstance().memberInfo!!
        val jRoot = JsonObject()
        val memberInfo = JsonObject()
        val vehicle = JsonObject()
        val gson = Gson()

        memberInfo.addProperty("login_id", member.login_id)
        memberInfo.addProperty("mtruck_id", member.mtruck_id)
        memberInfo.addProperty("navi_user_id", member.navi_user_id)
        memberInfo.addProperty("fbp_member_id", member.fbp_member_id)
        memberInfo.addProperty("fbp_member_type", member.fbp_member_type)
        memberInfo.addProperty("version", "3.3.049")
        jRoot.add("member_info", memberInfo)

        // The vehicle's list fields are turned into JSON arrays with gson.toJsonTree. The scalar
        // fields are copied as properties under owner_vehicle_info.
        val ownerVehicle = FbsManager.getInstance().getOwnerVehicleInfo()
        vehicle.addProperty("vehicle_number_type", ownerVehicle.vehicle_number_type)
        vehicle.add("vehicle_operation_type_list", gson.toJsonTree(ownerVehicle.vehicle_operation_type_list).getAsJsonArray())
        vehicle.addProperty("vehicle_size", ownerVehicle.vehicle_size)
        vehicle.addProperty("loadable_weight", ownerVehicle.loadable_weight)
        vehicle.addProperty("vehicle_type", ownerVehicle.vehicle_type)
        vehicle.addProperty("vehicle_type_detail", ownerVehicle.vehicle_type_detail)
        vehicle.add("loadingbox_type_list", gson.toJsonTree(ownerVehicle.loadingbox_type_list))
        jRoot.add("owner_vehicle_info", vehicle)

        val detail = FbsManager.getInstance().detailInfo!!
        jRoot.addProperty("OrderID", detail.forder_id)

        // Coordinates are ordered longitude first, then latitude. Without a last known location
        // the list is [0.0, 0.0]. requestPickForders, applyAssignForder and cancelAssignForder
        // build their current position the same way.
        val curPos = if (AtlanSmartService.lastLocation != null)
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        else
            listOf(0.0, 0.0)
        jRoot.add("curr_loc_coord", gson.toJsonTree(curPos))

        // jRoot is appended, URL-encoded, as the route_info query value.
        val url = MgrConfig.getInstance().fbsHost + "/fbs_order/v1/route_line/?route_info=" + Uri.encode(jRoot.toString())
        if (url.isNotEmpty()) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                b.wvMap.clearCache(true)
                b.wvMap.clearHistory()
                b.wvMap.loadUrl(url, headers)
            }
        }
    }

    /**
     * Called last from createRootView, once binding is inflated and bindOrderDetail has set up the
     * bottom sheet and button visibility.
     */
    private fun bindClickListeners() {
        val b = binding
        val bst = BottomSheetBehavior.from(b.bottomSheetBehaviorLayout)
        // BottomSheetCallback receives both top-menu variants, topMenuLayout and
        // topMenuLayoutWhite, so sheet state changes can act on either of them.
        bst.addBottomSheetCallback(BottomSheetCallback(b.topMenuLayout, b.topMenuLayoutWhite))

        // Both back buttons raise navigator event 2, the same event onDataLoaded raises once the
        // data has loaded.
        b.topMenuSimple.btnBack.setOnClickListener { v: View -> openSideMenuFromSheet(v) }
        b.topMenuSimpleW.wBack.setOnClickListener { v: View -> openSideMenu(v) }
        // The contact layout in the white menu is visible only after an assignment with both
        // address details present, as set by updateAddressViews.
        b.topMenuSimpleW.wContactLayout.setOnClickListener { v: View -> dialManager(v) }
        b.shippingFee.btnFeeInfo.setOnClickListener { v: View -> showSupportPopup(v) }
        // Handlers that must call back into the chapter get `this` as a `self` parameter, which
        // they use to reach the chapter's private methods.
        b.btnCancel.setOnClickListener { v: View -> confirmCancelAllocation(this, v) }
        b.btnReceipt.setOnClickListener { v: View -> showSendReceiptPopup(v) }
        // btnNavi is shown only after an assignment where hasFullAddresses() is true. Otherwise
        // btnCall takes its place.
        b.btnNavi.setOnClickListener { v: View -> onAssignMenuClick(this, v) }
        b.btnCall.setOnClickListener { v: View -> dialShipper(v) }
        b.btnRequest.setOnClickListener { v: View -> onPushButtonClick(this, v) }
        b.tvRegister.setOnClickListener { v: View -> openRegistrationSite(v) }
    }

    // ── Click handlers ─────────────────────────────────────────────────────

    /** Asks whether the receipt should be sent. */
    private fun showSendReceiptPopup(view: View) {
        PopupManager.getInstance().showSimpleConfirmWithLabels(
            AtlanSmart.getStringRes(R.string.cargo_popup_send_receipt_title),
            AtlanSmart.getStringRes(R.string.cargo_popup_send_receipt_subtitle),
            "예", "아니오",
            { v: View -> onSendReceiptConfirmed(v) },
            { v: View -> onSendReceiptCancelled(v) }
        )
    }

    /**
     * The popup is dismissed first. The upload then runs on a new plain thread, so the network
     * work in uploadDeliveryStepPicture never blocks the UI thread that delivered the click.
     */
    private fun onSendReceiptConfirmed(view: View) {
        PopupManager.getInstance().dismissDialog()
        Thread { sendReceiptRequest() }.start()
    }

    private fun sendReceiptRequest() {
        // Runs on the worker thread started by onSendReceiptConfirmed. detailInfo is read at that
        // moment, so it must still be set when the thread starts.
        FbsManager.getInstance().uploadDeliveryStepPicture(FbsManager.getInstance().detailInfo!!.forder_id, 4)
    }

    private fun onSendReceiptCancelled(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /** Shows the route guide menu for the loading and alighting points. */
    private fun onAssignMenuClick(self: OrderDetailChapter, view: View) {
        // When bottomMenuStateID is 3, popup variant 1 is used, and it has a cancel callback. Any
        // other state uses variant 2, whose cancel callback is null. In both variants the first
        // button starts the route to the loading point and the second to the alighting point.
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            PopupManager.getInstance().showSettingDestinationPopup(
                1,
                { v: View -> onAssignMenuFirstConfirm(self, v) },
                { v: View -> onAssignMenuSecondConfirm(self, v) },
                { v: View -> onAssignMenuCancel(v) }
            )
        } else {
            PopupManager.getInstance().showSettingDestinationPopup(
                2,
                { v: View -> onAssignMenuThird(self, v) },
                { v: View -> onAssignMenuFourth(self, v) },
                null
            )
        }
    }

    /**
     * The route is handed to the route engine before the popup is dismissed, so the destination is
     * already set when the dialog closes.
     */
    private fun onAssignMenuFirstConfirm(self: OrderDetailChapter, view: View) {
        self.startRouteToLoading()
        PopupManager.getInstance().dismissDialog()
    }

    private fun onAssignMenuSecondConfirm(self: OrderDetailChapter, view: View) {
        self.startRouteToAlight()
        PopupManager.getInstance().dismissDialog()
    }

    private fun onAssignMenuCancel(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Does the same as onAssignMenuFirstConfirm, as the first-button callback of popup variant 2.
     */
    private fun onAssignMenuThird(self: OrderDetailChapter, view: View) {
        self.startRouteToLoading()
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Does the same as onAssignMenuSecondConfirm, as the second-button callback of popup variant
     * 2.
     */
    private fun onAssignMenuFourth(self: OrderDetailChapter, view: View) {
        self.startRouteToAlight()
        PopupManager.getInstance().dismissDialog()
    }

    /** Dials the shipper's phone number. */
    private fun dialShipper(view: View) {
        // An empty number shows a short toast instead of opening the dialer. ACTION_DIAL only
        // opens the dialer with the number filled in and does not place the call, so no call
        // permission is needed.
        val phoneNum = FbsManager.getInstance().detailInfo!!.shipper_phone_num
        if (phoneNum.isNotEmpty()) {
            AtlanSmart.appContext.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${FbsManager.getInstance().detailInfo!!.shipper_phone_num}"))
            )
        } else {
            Toast.makeText(AtlanSmart.appContext, R.string.chapterdetail_no_phone_num, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openSideMenu(view: View) {
        // Raises navigator event 2. openSideMenuFromSheet, wired to the other back button, does
        // the same.
        AppNavigator.getInstance().handleEvent(2)
    }

    /** Opens the partner app for external orders, otherwise requests the allocation. */
    private fun onPushButtonClick(self: OrderDetailChapter, view: View) {
        val type = FbsManager.getInstance().detailInfo!!.order_registry_type
        // Branches are checked from top to bottom, so the four partner registry types are handled
        // before any status check. For example, an order of registry type 2 with orderStatus -2
        // still opens the assign popup, because the third branch matches before the -2 branch is
        // reached.
        when {
            // Each partner branch passes push_order_id to ExternalAppLauncher, which opens the
            // matching app or the order web page instead of assigning here.
            type == FbsManager.getOnecallType() -> {
                ExternalAppLauncher.getInstance().launchOnecallApp(FbsManager.getInstance().detailInfo!!.push_order_id)
            }
            type == FbsManager.getHwamulmanType() -> {
                ExternalAppLauncher.getInstance().launchDriverApp(FbsManager.getInstance().detailInfo!!.push_order_id)
            }
            type == FbsManager.getItgoType() -> {
                ExternalAppLauncher.getInstance().launchItgoApp(FbsManager.getInstance().detailInfo!!.push_order_id)
            }
            type == FbsManager.getBarunType() -> {
                ExternalAppLauncher.getInstance().openOrderWebPage(FbsManager.getInstance().detailInfo!!.push_order_id)
            }
            // Registry type 2, a pay_type equal to the receipt string, or an orderStatus of 0 or
            // more all lead to the confirm popup. Since orderStatus starts at 0, every non-partner
            // order reaches this branch unless orderStatus has been set negative.
            FbsManager.getInstance().detailInfo!!.order_registry_type == 2
                || FbsManager.getInstance().detailInfo!!.pay_type == AtlanSmart.getStringRes(R.string.receipt)
                || self.orderStatus >= 0 -> {
                PopupManager.getInstance().showAssignOrderPopup { v: View -> onPushConfirmed(self, v) }
            }
            // Only -2 shows the failed-assignment popup. Any other negative value, for example -1,
            // falls through to checkServiceJoin.
            self.orderStatus == -2 -> {
                PopupManager.getInstance().showFailAssignPopup()
            }
            else -> {
                FbsManager.getInstance().checkServiceJoin()
            }
        }
    }

    /**
     * The confirm popup is closed before applyAssignForder opens its own loading dialog, so the
     * two dialogs never overlap.
     */
    private fun onPushConfirmed(self: OrderDetailChapter, view: View) {
        PopupManager.getInstance().dismissDialog()
        self.applyAssignForder()
    }

    /** Opens the partner's sign-up page. */
    private fun openRegistrationSite(view: View) {
        // Registry types other than the four partner types do nothing here. Each partner branch
        // opens the sign-up URL configured in MgrConfig with ACTION_VIEW, then records the visit
        // through sendExternalLinkHistory with the order id converted to Int and a fixed label.
        val type = FbsManager.getInstance().detailInfo!!.order_registry_type
        when {
            type == FbsManager.getOnecallType() -> {
                AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().onecallUrl))
                )
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "가입신청")
            }
            type == FbsManager.getHwamulmanType() -> {
                AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().hwamulmanUrl))
                )
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "가입신청")
            }
            type == FbsManager.getItgoType() -> {
                AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().itgoUrl))
                )
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "가입신청")
            }
            type == FbsManager.getBarunType() -> {
                AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().barunUrl))
                )
                FbsManager.getInstance().sendExternalLinkHistory(FbsManager.getInstance().detailInfo!!.forder_id.toInt(), "가입신청")
            }
        }
    }

    private fun openSideMenuFromSheet(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    /** Dials the shipper's phone number. */
    private fun dialManager(view: View) {
        val phoneNum = FbsManager.getInstance().detailInfo!!.shipper_phone_num
        if (phoneNum.isNotEmpty()) {
            AtlanSmart.appContext.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${FbsManager.getInstance().detailInfo!!.shipper_phone_num}"))
            )
        } else {
            Toast.makeText(AtlanSmart.appContext, R.string.chapterdetail_no_phone_num, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSupportPopup(view: View) {
        PopupManager.getInstance().showExpectedProfitPopup()
    }

    /** Asks whether the allocation should be cancelled. */
    private fun confirmCancelAllocation(self: OrderDetailChapter, view: View) {
        // Confirming leads to cancelAssignForder through onCancelAllocationConfirmed. Declining
        // only closes the popup.
        PopupManager.getInstance().showSimpleConfirmWithLabels(
            AtlanSmart.getStringRes(R.string.confirm_cancel_allocation),
            AtlanSmart.getStringRes(R.string.confirm_cancel_allocation_guide),
            "예", "아니오",
            { v: View -> onCancelAllocationConfirmed(self, v) },
            { v: View -> onCancelAllocationDismissed(v) }
        )
    }

    /**
     * The popup is closed before cancelAssignForder shows its loading dialog and sends the
     * request.
     */
    private fun onCancelAllocationConfirmed(self: OrderDetailChapter, view: View) {
        PopupManager.getInstance().dismissDialog()
        self.cancelAssignForder()
    }

    private fun onCancelAllocationDismissed(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    // ── Address helpers ─────────────────────────────────────────────────────

    private fun hasFullAddresses(): Boolean {
        // Returns true only when both detail strings are non-empty, so an empty loading or
        // alighting detail makes it false. The result chooses the button set in updateAddressViews
        // and decides whether route titles get the detail appended in startRouteToLoading and
        // startRouteToAlight.
        val detail = FbsManager.getInstance().detailInfo!!
        return detail.loading_loc_addr_detail.isNotEmpty() && detail.alight_loc_addr_detail.isNotEmpty()
    }

    private fun drawRouteOnMap() {
        MgrConfig.getInstance().SetFontSize(2)
        ModuleDraw.getInstance().updateTouchFeedback(0)

        val rc = GridRange()
        rc.top = ScreenInfo.getInstance().getStatusBarHeight() +
                AtlanSmart.getDimensionRes(R.dimen.dp56).toInt() +
                (AppState.getInstance().densityDpi / 320.0 * 160 * 2 * 0.4).toInt()
        rc.bottom = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getScreenHeight() / 2
        rc.left = 0
        rc.right = ScreenInfo.getInstance().getScreenWidth() -
                (AppState.getInstance().densityDpi / 320.0 * 256 * 0.4).toInt()
        ModuleDraw.getInstance().setViewportRect(rc)
        ModuleDraw.getInstance().setMapDistance(0f)
        ModuleDraw.getInstance().setMapVAngle(0f)
        ModuleDraw.getInstance().setMapModeViewType(0)
        MapManager.getInstance().setAutoModeOn(false)

        ModuleDraw.getInstance().setCenterMap(
            MgrConfig.getInstance().m_GpsInfo.longitude,
            MgrConfig.getInstance().m_GpsInfo.latitude
        )

        // Loading and alighting POI markers
        ModuleDraw.getInstance().setZoomCenter(
            FbsManager.getInstance().detailInfo!!.loading_loc_coord[0].toDouble(),
            FbsManager.getInstance().detailInfo!!.loading_loc_coord[1].toDouble()
        )
        ModuleDraw.getInstance().setRotateCenter(
            FbsManager.getInstance().detailInfo!!.alight_loc_coord[0].toDouble(),
            FbsManager.getInstance().detailInfo!!.alight_loc_coord[1].toDouble()
        )

        if (hasFullAddresses()) {
            ModuleDraw.getInstance().setTouchMode(3)
        } else {
            ModuleDraw.getInstance().setTouchMode(0)
        }

        val SCALE = (1 shl 19).toFloat()

        val point = FixedPoint(
            (MgrConfig.getInstance().m_GpsInfo.longitude * SCALE).toInt(),
            (MgrConfig.getInstance().m_GpsInfo.latitude * SCALE).toInt()
        )

        // 상차지 정보 생성
        val loadingPoint = LOCINFO().apply {
            m_nEPoiCoordX = FbsManager.getInstance().detailInfo!!.loading_loc_coord[0].toDouble()
            m_nEPoiCoordY = FbsManager.getInstance().detailInfo!!.loading_loc_coord[1].toDouble()
        }

        // 하차지 정보 생성
        val alightPoint = LOCINFO().apply {
            m_nEPoiCoordX = FbsManager.getInstance().detailInfo!!.alight_loc_coord[0].toDouble()
            m_nEPoiCoordY = FbsManager.getInstance().detailInfo!!.alight_loc_coord[1].toDouble()
        }

        val listPoints = mutableListOf(loadingPoint, alightPoint)

        MapManager.getInstance().startAnimation(
            point,
            listPoints,
            false,
            false,
            false,
            false,
            false
        )
    }

    // ── Network: pick forders ───────────────────────────────────────────────

    private fun requestPickForders(status: Int) {
        // Sends a pick-forders request for this order with the given status. The status is 2 when
        // data loads and 1 after a successful assignment. The developer-mode flag read here is
        // handed to PickForderCallback, which handles the response.
        val isDev = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)

        // Both settings are scaled by 1000 in Int arithmetic. For example, a cargo count setting
        // of 30 gives a cargoRange of 30000, and a width setting of 5 gives a payRange of 5000.
        val cargoRange = OrderSearchSettingManager.getInstance().getCargoCount() * 1000
        val payRange = OrderSearchSettingManager.getInstance().getCargoWidth() * 1000
        val codeCategory = OrderSearchSettingManager.getInstance().getLoadMethod()
        val codeCarExtraList = OrderSearchSettingManager.getInstance().selectedNamesWithoutSpaces
        val codeCarTypeList = OrderSearchSettingManager.getInstance().getSelectedLoadMethods()

        // SearchOption is built from positional arguments, so the order of the arguments must
        // match its constructor. Apart from the search settings above, every argument is a fixed
        // placeholder: empty strings, zeros, or one-element lists.
        val searchOption = SearchOption(
            "DirectionToHome",
            "",
            0,
            cargoRange,
            payRange,
            "",
            "",
            codeCategory,
            "전체",
            0,
            0,
            codeCarExtraList,
            codeCarTypeList,
            listOf(""),
            listOf(""),
            listOf(0),
            listOf(0),
            ArrayList<String>(),
            ArrayList<List<Double>>(),
            0,
            arrayListOf(0)
        )

        val currLocCoord = if (AtlanSmartService.lastLocation != null)
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        else
            listOf(0.0, 0.0)

        var loadingLocCoord = listOf(0.0, 0.0)
        // The goal position is used only when getValidServiceData() returns 1, and otherwise stays
        // [0.0, 0.0]. GetGoalPos fills the LabelRecord, and extra.from holds fixed-point values
        // with 2^19 = 524288 units per degree. For example, x = 66060288 gives 126.0 and y =
        // 19660800 gives 37.5.
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val goal = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(goal)
            val scale = (1 shl 19).toFloat()
            loadingLocCoord = listOf(
                (goal.extra.from.x / scale).toDouble(),
                (goal.extra.from.y / scale).toDouble()
            )
        }

        val vehicleDynamicInfo = VehicleDynamicInfo(currLocCoord, loadingLocCoord)
        // The same getValidServiceData() value that gated the goal position is also sent in the
        // body as gpsValid.
        val gpsValid = MgrConfig.getInstance().getValidServiceData()
        val deviceGpsValid = MgrConfig.getInstance().m_GpsInfo.speed

        // Positional body. pick_forder_rank and forder_results are copied from the last request
        // body held by GarageListPager, and a null pendingSearchId is sent as an empty string.
        val body = PickFordersReqBody(
            FbsManager.getInstance().memberInfo!!,
            status,
            searchOption,
            FbsManager.getInstance().getOwnerVehicleInfo(),
            vehicleDynamicInfo,
            FbsManager.getInstance().detailInfo!!.forder_id,
            GarageListPager.pickFordersReqBody.pick_forder_rank,
            GarageListPager.pendingSearchId ?: "",
            gpsValid,
            deviceGpsValid,
            GarageListPager.pickFordersReqBody.forder_results,
            0L
        )

        // A service is obtained for the configured FBS host. The call carries the signed-in user's
        // authorization and the API version string "v1", and is queued without blocking the
        // caller.
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        service.pickForders(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
            .enqueue(PickForderCallback(isDev))
    }

    // ── Network: apply assign forder ────────────────────────────────────────

    private fun applyAssignForder() {
        // The loading dialog is shown before the request is built. The callback below must hide it
        // on every path: at the end of onResponse, in the status-notice branch, or at the start of
        // onFailure.
        DialogManager.showInfoDialogOnUiThread()

        val service: RetrofitServiceFBS =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val currLocCoord = if (AtlanSmartService.lastLocation != null)
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        else
            listOf(0.0, 0.0)

        // Same goal-position rule as in requestPickForders. The fixed-point goal is divided by
        // 2^19 only when getValidServiceData() returns 1.
        var loadingLocCoord = listOf(0.0, 0.0)
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val goal = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(goal)
            val scale = (1 shl 19).toFloat()
            loadingLocCoord = listOf(
                (goal.extra.from.x / scale).toDouble(),
                (goal.extra.from.y / scale).toDouble()
            )
        }

        val vehicleDynamicInfo = VehicleDynamicInfo(currLocCoord, loadingLocCoord)

        // The driver's charge is sent as freight_charge, with the same coordinate rules as
        // requestPickForders.
        val body = ApplyAssignForderReqBody(
            memberInfo,
            FbsManager.getInstance().detailInfo!!.forder_id,
            vehicleDynamicInfo,
            FbsManager.getInstance().detailInfo!!.freight_charge,
            "전체",
            ""
        )

        // enqueue returns at once. All result handling, popups and view updates happen in the
        // anonymous callback, and every UI change there is posted through runOnUiThread or goes
        // through DialogManager's UI-thread helpers.
        service.applyAssignForder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
            .enqueue(object : Callback<ApplyAssignForderResBody> {
                override fun onResponse(
                    call: Call<ApplyAssignForderResBody>,
                    response: Response<ApplyAssignForderResBody>
                ) {
                    try {
                        // Success requires both an HTTP 2xx status and a non-null body. Any other
                        // response is handled as an error body in the else branch.
                        if (response.isSuccessful && response.body() != null) {
                            val resBody = response.body()!!
                            // A status code equal to getDefaultValue() is a notice to the user, not an
                            // assignment. The early return skips the pick refresh, the timer and
                            // the dismissAllOnUiThread at the end, so showStatusMessage hides the dialog
                            // itself.
                            if (resBody.status.code == FbsManager.getDefaultValue()) {
                                (AtlanSmart.appContext as Activity).runOnUiThread { showStatusMessage(response) }
                                return
                            }
                            // After an assignment, the pick list is refreshed with status 1, and
                            // the views switch to the assigned layout on the UI thread. A redraw
                            // is then scheduled for 5 × 60 × 1000 = 300000 ms later.
                            requestPickForders(1)
                            (AtlanSmart.appContext as Activity).runOnUiThread { onAssigned(this@OrderDetailChapter) }
                            try {
                                // Each successful assignment adds another task to the one shared
                                // timer, so two assignments in a row lead to two delayed redraws.
                                timer.schedule(AssignTimerTask(this@OrderDetailChapter), 5 * 60 * 1000L)
                            } catch (e: IllegalStateException) {
                                // The timer is cancelled once the view is destroyed, so there is no view left to refresh.
                            }
                        } else {
                            // The raw error body is parsed as JSON through
                            // FbsManager.parseResBody. A missing error body or text that is not
                            // valid JSON throws, and control moves to the catch block below.
                            val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                            // When the server sent a message, it is shown as is, apart from codes
                            // 16202 and getDefaultValue(). Without a message, the numeric code selects a
                            // local string below.
                            if (errorRes.status.message.isNotEmpty()) {
                                when {
                                    // Code 16202 shows the failed-assignment popup whatever its
                                    // message says. A code equal to getDefaultValue() hides the
                                    // loading dialog and shows the message split into title and
                                    // body.
                                    errorRes.status.code == 16202 -> PopupManager.getInstance().showFailAssignPopup()
                                    errorRes.status.code == FbsManager.getDefaultValue() -> {
                                        DialogManager.dismissAllOnUiThread()
                                        (AtlanSmart.appContext as Activity).runOnUiThread { showErrorMessage(errorRes) }
                                    }
                                    else -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        errorRes.status.message
                                    )
                                }
                            } else if (errorRes.status.code == 0) {
                                // An empty message with code 0 shows server error popup variant 1.
                                PopupManager.getInstance().showServerErrorPopup(1)
                            } else {
                                // An empty message with a non-zero code picks a local string. For
                                // example, code 7 shows subtitle7, codes 16, 17 and 500 show
                                // server error popup variant 2, code 20 shows the
                                // failed-assignment popup, and an unlisted code such as 42 shows
                                // "(code = 42)".
                                when (errorRes.status.code) {
                                    500 -> PopupManager.getInstance().showServerErrorPopup(2)
                                    2 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle1)
                                    )
                                    3, 4 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle6)
                                    )
                                    5, 6, 7, 8 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle7)
                                    )
                                    9, 10, 11 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle8)
                                    )
                                    12, 13, 14, 15 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle9)
                                    )
                                    16, 17 -> PopupManager.getInstance().showServerErrorPopup(2)
                                    18 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle2)
                                    )
                                    19 -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle4)
                                    )
                                    20 -> PopupManager.getInstance().showFailAssignPopup()
                                    else -> PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        "(code = " + errorRes.status.code + ")"
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when anything in the handling above throws, including the
                        // error-body parse. In developer mode the HTTP status is shown, for
                        // example "Http코드 : 502". Otherwise server error popup variant 1 is shown.
                        if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false))
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                "Http코드 : ${response.code()}"
                            )
                        else
                            PopupManager.getInstance().showServerErrorPopup(1)
                    }
                    // Runs after the try/catch on every path except the early return for the
                    // getDefaultValue() status, which hides the dialog in showStatusMessage
                    // instead.
                    DialogManager.dismissAllOnUiThread()
                }

                // Called for transport failures, where no HTTP response arrived. The loading
                // dialog is hidden before the popup is shown. In developer mode the popup includes
                // the throwable's message.
                override fun onFailure(call: Call<ApplyAssignForderResBody>, t: Throwable) {
                    DialogManager.dismissAllOnUiThread()
                    if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false))
                        PopupManager.getInstance().showInfoPopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            "통신실패 메시지 : ${t.message}"
                        )
                    else
                        PopupManager.getInstance().showServerErrorPopup(0)
                }

                // The status message is expected to look like "Title|Body", which becomes the
                // popup title "Title" and the body "Body". A message without "|" has no second
                // element, so info[1] would throw.
                private fun showStatusMessage(response: Response<ApplyAssignForderResBody>) {
                    DialogManager.dismissAllOnUiThread()
                    val info = response.body()!!.status.message.split("|")
                    PopupManager.getInstance().showInfoPopup(info[0], info[1])
                }

                // Switches the buttons and address lines to the assigned layout through
                // updateAddressViews, then confirms the assignment with a short toast.
                private fun onAssigned(self: OrderDetailChapter) {
                    self.updateAddressViews()
                    Toast.makeText(
                        AtlanSmart.appContext,
                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Uses the same "Title|Body" format as showStatusMessage. The loading dialog has
                // already been hidden by the caller before this runs.
                private fun showErrorMessage(errorRes: ResBody) {
                    val info = errorRes.status.message.split("|")
                    PopupManager.getInstance().showInfoPopup(info[0], info[1])
                }
            })
    }

    /**
     * Requests cancellation of the current order's assignment, using the same coordinate rules as
     * the assign request. The result, including hiding the loading dialog, is left to
     * CancelAssignCallback.
     */
    private fun cancelAssignForder() {
        DialogManager.showInfoDialogOnUiThread()

        val service: RetrofitServiceFBS =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val currLocCoord = if (AtlanSmartService.lastLocation != null)
            listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude)
        else
            listOf(0.0, 0.0)

        // Gets the same fixed-point goal conversion that requestPickForders and applyAssignForder
        // use for their loading coordinate, and stays [0.0, 0.0] unless getValidServiceData()
        // returns 1.
        var nextHolLocCoord = listOf(0.0, 0.0)
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val goal = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(goal)
            val scale = (1 shl 19).toFloat()
            nextHolLocCoord = listOf(
                (goal.extra.from.x / scale).toDouble(),
                (goal.extra.from.y / scale).toDouble()
            )
        }

        val vehicleDynamicInfo = VehicleDynamicInfo(currLocCoord, nextHolLocCoord)

        // Unlike the assign body, this one carries no charge or extra options, only the member,
        // the order id and the positions.
        val body = CancelAssignForderReqBody(
            memberInfo,
            FbsManager.getInstance().detailInfo!!.forder_id,
            vehicleDynamicInfo
        )

        // CancelAssignCallback is created without a reference to this chapter, so this call does
        // not refresh the chapter's views.
        service.cancelAssignForder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
            .enqueue(CancelAssignCallback())
    }

    /**
     * Hands the alighting point to the route engine as the single destination. Route-type flags
     * are set first so the route counts as a freight route, and it is not treated as a search or
     * favourite route.
     */
    private fun startRouteToAlight() {
        AppState.getInstance().isFreightRoute = true
        AppState.getInstance().isSearchRoute = false
        AppState.getInstance().isFavoriteRoute = false

        // The title is the address, with " " and the detail appended only when both details exist.
        // For example, "Addr A" with detail "Gate 2" becomes "Addr A Gate 2", while a missing
        // loading detail leaves just "Addr A".
        val item = LOCINFO().apply {
            m_szLocTitle = FbsManager.getInstance().detailInfo!!.alight_loc_addr +
                    (if (hasFullAddresses()) " ${FbsManager.getInstance().detailInfo!!.alight_loc_addr_detail}" else "")
            // Index 0 of the coordinate list is used as X and index 1 as Y. The same point is
            // written to both the m_nPoi and the m_nEPoi fields.
            m_nPoiCoordX = FbsManager.getInstance().detailInfo!!.alight_loc_coord[0].toDouble()
            m_nPoiCoordY = FbsManager.getInstance().detailInfo!!.alight_loc_coord[1].toDouble()
            m_nEPoiCoordX = FbsManager.getInstance().detailInfo!!.alight_loc_coord[0].toDouble()
            m_nEPoiCoordY = FbsManager.getInstance().detailInfo!!.alight_loc_coord[1].toDouble()
            // Freight point 2 marks the alighting point here, and startRouteToLoading uses 1.
            // loadState is set below to the matching LoadState.
            m_nFreightPoint = 2
        }
        MgrConfig.getInstance().m_stDetailLocInfo = item
        AppState.getInstance().destinationName = item.m_szLocTitle
        // All waypoints are removed before ChangeLocation, so the new course runs straight to this
        // destination without stops left from an earlier route.
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().loadState = FbsManager.LoadState.Alight
        // The summary guide starts from the same LOCINFO that was just stored, and then
        // resetSession(true) is called on BaseChapterActivity.
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        BaseChapterActivity.resetSession(true)
    }

    /**
     * Mirror of startRouteToAlight for the loading point. It differs in the address fields, in
     * freight point 1 and in LoadState.Loading.
     */
    private fun startRouteToLoading() {
        AppState.getInstance().isFreightRoute = true
        AppState.getInstance().isSearchRoute = false
        AppState.getInstance().isFavoriteRoute = false

        val item = LOCINFO().apply {
            m_szLocTitle = FbsManager.getInstance().detailInfo!!.loading_loc_addr +
                    (if (hasFullAddresses()) " ${FbsManager.getInstance().detailInfo!!.loading_loc_addr_detail}" else "")
            m_nPoiCoordX = FbsManager.getInstance().detailInfo!!.loading_loc_coord[0].toDouble()
            m_nPoiCoordY = FbsManager.getInstance().detailInfo!!.loading_loc_coord[1].toDouble()
            m_nEPoiCoordX = FbsManager.getInstance().detailInfo!!.loading_loc_coord[0].toDouble()
            m_nEPoiCoordY = FbsManager.getInstance().detailInfo!!.loading_loc_coord[1].toDouble()
            m_nFreightPoint = 1
        }
        MgrConfig.getInstance().m_stDetailLocInfo = item
        AppState.getInstance().destinationName = item.m_szLocTitle
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().loadState = FbsManager.LoadState.Loading
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        BaseChapterActivity.resetSession(true)
    }

    // ── UI helpers ──────────────────────────────────────────────────────────

    @SuppressLint("SetTextI18n")
    private fun setVehicleWeightText(view: TextView) {
        // Blank or null values count as missing. For example, weight "5t" with type "wing" shows
        // "5t/wing", weight alone shows "5t", type alone shows "wing", and with neither the view
        // is hidden.
        if (!FbsManager.getInstance().detailInfo!!.vehicle_weight.isNullOrBlank() &&
            !FbsManager.getInstance().detailInfo!!.vehicle_type.isNullOrBlank()) {
            view.text = "${FbsManager.getInstance().detailInfo!!.vehicle_weight}/${FbsManager.getInstance().detailInfo!!.vehicle_type}"
            view.visibility = View.VISIBLE
        } else if (!FbsManager.getInstance().detailInfo!!.vehicle_weight.isNullOrBlank()) {
            view.text = FbsManager.getInstance().detailInfo!!.vehicle_weight
            view.visibility = View.VISIBLE
        } else if (!FbsManager.getInstance().detailInfo!!.vehicle_type.isNullOrBlank()) {
            view.text = FbsManager.getInstance().detailInfo!!.vehicle_type
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setMultiLoadingText(view: TextView) {
        // The text is set for any non-blank value. The view is shown only when the value equals
        // the fixed literal compared below, and any other value stays hidden.
        if (FbsManager.getInstance().detailInfo!!.multi_loading.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = FbsManager.getInstance().detailInfo!!.multi_loading
            if (FbsManager.getInstance().detailInfo!!.multi_loading == "혼적")
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }
    }

    // ── UI updaters ─────────────────────────────────────────────────────────

    @SuppressLint("SetTextI18n")
    private fun updateAddressViews() {
        // Switches the layout to the assigned state. With full addresses, the contact and
        // navigation buttons are shown. Without them, only the call button is shown. Both cases
        // show the cancel button and hide request, receipt and the extra buttons.
        val b = binding

        when {
            hasFullAddresses() -> {
                b.topMenuSimpleW.wContactLayout.visibility = View.VISIBLE
                b.topMenuSimple.btnCancel.visibility = View.GONE
                b.topMenuSimpleW.btnRight.visibility = View.GONE
                isDualLegRoute = true
                b.btnCancel.visibility = View.VISIBLE
                b.btnReceipt.visibility = View.GONE
                b.btnNavi.visibility = View.VISIBLE
                b.btnCall.visibility = View.GONE
                b.btnRequest.visibility = View.GONE
                b.layoutExtraButton.visibility = View.GONE
            }
            else -> {
                b.topMenuSimpleW.wContactLayout.visibility = View.GONE
                b.topMenuSimple.btnCancel.visibility = View.GONE
                b.topMenuSimpleW.btnRight.visibility = View.GONE
                isDualLegRoute = true
                b.btnCancel.visibility = View.VISIBLE
                b.btnReceipt.visibility = View.GONE
                b.btnNavi.visibility = View.GONE
                b.btnCall.visibility = View.VISIBLE
                b.btnRequest.visibility = View.GONE
                b.layoutExtraButton.visibility = View.GONE
            }
        }

        // Plain text replaces the bold span set by bindOrderDetail, now with the detail added. An
        // empty detail leaves a trailing space, for example "Addr A ".
        b.garageOrderListLayout.tvGarageStart.text = FbsManager.getInstance().detailInfo!!.loading_loc_addr + " " + FbsManager.getInstance().detailInfo!!.loading_loc_addr_detail
        b.garageOrderListLayout.tvGarageEnd.text = FbsManager.getInstance().detailInfo!!.alight_loc_addr + " " + FbsManager.getInstance().detailInfo!!.alight_loc_addr_detail
    }


    /**
     * Fills the bottom sheet for an unassigned order: sheet geometry, a request button label that
     * depends on the registry type, the header, the route rows and the fee section. It reads
     * detailInfo many times with !!, and rp_segment must have at least three entries.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail() {
        val b = binding
        val screenHeight = ScreenInfo.getInstance().getScreenHeight()
        // The sheet cannot be hidden. With fitToContents off, the half-expanded state at ratio 0.5
        // is used. For example, with a 2000 px screen the sheet peeks at 1000 px, and when fully
        // expanded it stops dp41 from the top.
        val bst = BottomSheetBehavior.from(b.bottomSheetBehaviorLayout)
        bst.setHideable(false)
        bst.setFitToContents(false)
        bst.setPeekHeight(screenHeight / 2)
        bst.setHalfExpandedRatio(0.5f)
        bst.setExpandedOffset(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp41))

        // Allocation button label depending on registry source
        if (FbsManager.getInstance().detailInfo!!.order_registry_type == FbsManager.getOnecallType()) {
            // Partner orders get a partner-specific label at dp18, and other orders get the
            // default label at dp20 in the else branch.
            b.btnRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            b.btnRequest.setText(resources.getText(R.string.allocation_from_onecall))
            // The sign-up text is parsed as HTML from the MgrConfig string and shown only when
            // that string is non-empty. Otherwise tvRegister keeps the visibility it has in the
            // layout.
            if (MgrConfig.getInstance().onecall.isNotEmpty()) {
                b.tvRegister.visibility = View.VISIBLE
                val decode = HtmlCompat.fromHtml(MgrConfig.getInstance().onecall, HtmlCompat.FROM_HTML_MODE_LEGACY)
                b.tvRegister.text = SpannableString(decode)
            }
        } else if (FbsManager.getInstance().detailInfo!!.order_registry_type == FbsManager.getHwamulmanType()) {
            b.btnRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            b.btnRequest.setText(resources.getText(R.string.allocation_from_hwamulman))
            if (MgrConfig.getInstance().hwamulman.isNotEmpty()) {
                b.tvRegister.visibility = View.VISIBLE
                val decode = HtmlCompat.fromHtml(MgrConfig.getInstance().hwamulman, HtmlCompat.FROM_HTML_MODE_LEGACY)
                b.tvRegister.text = SpannableString(decode)
            }
        } else if (FbsManager.getInstance().detailInfo!!.order_registry_type == FbsManager.getItgoType()) {
            b.btnRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            b.btnRequest.setText(resources.getText(R.string.allocation_from_itgo))
            if (MgrConfig.getInstance().itgo.isNotEmpty()) {
                b.tvRegister.visibility = View.VISIBLE
                val decode = HtmlCompat.fromHtml(MgrConfig.getInstance().itgo, HtmlCompat.FROM_HTML_MODE_LEGACY)
                b.tvRegister.text = SpannableString(decode)
            }
        } else if (FbsManager.getInstance().detailInfo!!.order_registry_type == FbsManager.getBarunType()) {
            b.btnRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            b.btnRequest.setText(resources.getText(R.string.allocation_from_barun))
            if (MgrConfig.getInstance().barun.isNotEmpty()) {
                b.tvRegister.visibility = View.VISIBLE
                val decode = HtmlCompat.fromHtml(MgrConfig.getInstance().barun, HtmlCompat.FROM_HTML_MODE_LEGACY)
                b.tvRegister.text = SpannableString(decode)
            }
        } else {
            b.btnRequest.text = resources.getText(R.string.allocation_request)
            b.btnRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp20))
        }

        // Shipper name / phone view state
        if (FbsManager.getInstance().detailInfo!!.order_registry_type == 3 ||
            FbsManager.getInstance().detailInfo!!.order_registry_type == 4) {
            // Registry types 3 and 4 get a yellow status bar and header, with the shipper name in
            // bold black in the second title field. Every other type shows the name as the title
            // and the order number as the subtitle.
            AtlanSmart.setStatusBarColorRes(R.color.color_ffd800)
            b.topMenuSimpleW.getRoot().setBackgroundColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_ffd800
                )
            )

            b.topMenuSimple.btnBack.setBackgroundResource(R.drawable.top_icon_prev)
            b.topMenuSimple.btnBack.visibility = View.VISIBLE
            b.topMenuSimple.titleLayout.visibility = View.GONE
            b.topMenuSimple.tvSubTitle.visibility = View.GONE

            b.topMenuSimple.tvTitle2.text = FbsManager.getInstance().detailInfo!!.shipper_name
            b.topMenuSimple.tvTitle2.visibility = View.VISIBLE
            b.topMenuSimple.tvTitle2.setTypeface(Typeface.create(b.topMenuSimple.tvTitle2.typeface, Typeface.BOLD))
            b.topMenuSimple.tvTitle2.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_black
                )
            )
            b.topMenuSimpleW.wBack.visibility = View.VISIBLE
            b.topMenuSimpleW.wTitleLayout.visibility = View.GONE

            b.topMenuSimpleW.wTitle2.text = FbsManager.getInstance().detailInfo!!.shipper_name
            b.topMenuSimpleW.wTitle2.visibility = View.VISIBLE
            b.topMenuSimpleW.wSubTitle.visibility = View.GONE
            b.topMenuSimpleW.wContactLayout.visibility = View.GONE
            b.topMenuSimple.btnCancel.visibility = View.GONE
            b.topMenuSimpleW.btnRight.visibility = View.GONE
        } else {
            b.topMenuSimple.btnBack.visibility = View.VISIBLE
            b.topMenuSimple.titleLayout.visibility = View.VISIBLE
            b.topMenuSimple.tvTitle.text = FbsManager.getInstance().detailInfo!!.shipper_name
            b.topMenuSimple.tvSubTitle.text = "(화물번호 : ${FbsManager.getInstance().detailInfo!!.forder_id})"
            b.topMenuSimpleW.wBack.visibility = View.VISIBLE
            b.topMenuSimpleW.wTitleLayout.visibility = View.VISIBLE

            b.topMenuSimpleW.wTitle.text = FbsManager.getInstance().detailInfo!!.shipper_name
            b.topMenuSimpleW.wSubTitle.text = "(화물번호 : ${FbsManager.getInstance().detailInfo!!.forder_id})"
            b.topMenuSimpleW.wContactLayout.visibility = View.GONE
            b.topMenuSimple.btnCancel.visibility = View.GONE
            b.topMenuSimpleW.btnRight.visibility = View.GONE
        }

        // The screen always starts in the unassigned state, with only the request button visible.
        // updateAddressViews changes this after an assignment.
        isDualLegRoute = false
        b.btnCancel.visibility = View.GONE
        b.btnReceipt.visibility = View.GONE
        b.btnNavi.visibility = View.GONE
        b.btnRequest.visibility = View.VISIBLE
        b.layoutExtraButton.visibility = View.GONE

        // ── Route info ──────────────────────────────────────────────────────
        b.garageOrderListLayout.getRoot().visibility = View.VISIBLE
        // The rank, tag and select areas of the shared order-row layout are hidden, and only its
        // detail area is shown.
        b.garageOrderListLayout.layoutRank.visibility = View.GONE
        b.garageOrderListLayout.layoutTag.visibility = View.GONE
        b.garageOrderListLayout.layoutSelect.visibility = View.GONE
        b.garageOrderListLayout.layoutDetail.visibility = View.VISIBLE

        // Only the main address is shown, in bold through toBoldSpan. The detail appears only
        // after assignment, through updateAddressViews.
        b.garageOrderListLayout.tvGarageStart.text = FbsManager.toBoldSpan(FbsManager.getInstance().detailInfo!!.loading_loc_addr)
        b.garageOrderListLayout.tvGarageStart.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtlanSmart.getDimensionRes(R.dimen.dp19)
        )
        // rp_segment index 0 fills the start row, index 1 the end row and index 2 the return row.
        // A list shorter than three entries throws here.
        b.garageOrderListLayout.tvGarageStartDistance.text = RouteTextFormatter.formatDistanceWithSpace(FbsManager.getInstance().detailInfo!!.rp_segment[0].distance).trim()
        FbsManager.setDurationText(b.garageOrderListLayout.tvGarageStartDuration, FbsManager.getInstance().detailInfo!!.rp_segment[0].duration)
        b.garageOrderListLayout.tvGarageStartTime.text = FbsManager.getInstance().detailInfo!!.loading_time
        // A time of exactly "00:00" is shown as blank. Any other value is shown as sent.
        if (FbsManager.getInstance().detailInfo!!.loading_time == "00:00") b.garageOrderListLayout.tvGarageStartTime.text = ""

        FbsManager.setDateIcon(b.garageOrderListLayout.ivGarageStartTime, FbsManager.getInstance().detailInfo!!.loading_date)
        FbsManager.setMethodIcon(b.garageOrderListLayout.ivGarageStart, FbsManager.getInstance().detailInfo!!.loading_method, 2)
        b.garageOrderListLayout.tvGarageStartDuration.visibility = View.VISIBLE

        b.garageOrderListLayout.tvGarageEnd.text = FbsManager.toBoldSpan(FbsManager.getInstance().detailInfo!!.alight_loc_addr)
        b.garageOrderListLayout.tvGarageEndDistance.text = RouteTextFormatter.formatDistanceWithSpace(FbsManager.getInstance().detailInfo!!.rp_segment[1].distance).trim()
        FbsManager.setDurationText(b.garageOrderListLayout.tvGarageEndDuration, FbsManager.getInstance().detailInfo!!.rp_segment[1].duration)
        b.garageOrderListLayout.tvGarageEndTime.text = FbsManager.getInstance().detailInfo!!.alight_time
        if (FbsManager.getInstance().detailInfo!!.alight_time == "00:00") b.garageOrderListLayout.tvGarageEndTime.text = ""

        FbsManager.setDownloadIcon(b.garageOrderListLayout.ivGarageEndTime, FbsManager.getInstance().detailInfo!!.alight_date)
        FbsManager.setMethodIcon(b.garageOrderListLayout.ivGarageEnd, FbsManager.getInstance().detailInfo!!.alight_method, 2)
        b.garageOrderListLayout.tvGarageEndDuration.visibility = View.VISIBLE

        b.garageOrderListLayout.tvRegistryDate.text = FbsManager.formatRegDate(FbsManager.getInstance().detailInfo!!.registry_date)
        b.garageOrderListLayout.tvFreightInfo.text = FbsManager.getInstance().detailInfo!!.freight_info
        setVehicleWeightText(b.garageOrderListLayout.tvVehicleTypeWeight)
        setMultiLoadingText(b.garageOrderListLayout.tvMultiLoading)
        // The return row takes its address from FbsManager.getCargoAddress() and its distance from
        // the third route segment.
        b.garageOrderListLayout.tvGarageReturn.text = FbsManager.getInstance().getCargoAddress()
        b.garageOrderListLayout.tvGarageReturnDistance.text = RouteTextFormatter.formatDistanceWithSpace(FbsManager.getInstance().detailInfo!!.rp_segment[2].distance).trim()
        // Both distance labels use black with partial alpha, given as an ARGB hex colour.
        b.garageOrderListLayout.tvGarageStartDistance.setTextColor(Color.parseColor("#bf000000"))
        b.garageOrderListLayout.tvGarageEndDistance.setTextColor(Color.parseColor("#bf000000"))

        // ── Shipping fee / profit section ───────────────────────────────────
        b.shippingFee.tvShippingFee.text = decimalFormat.format(FbsManager.getInstance().detailInfo!!.freight_charge_shipper)
        FbsManager.setPayTypeIcon(b.shippingFee.ivPayType, FbsManager.getInstance().detailInfo!!.pay_type)
        b.shippingFee.layoutFeeDetail.visibility = View.VISIBLE
        // Commission and insurance are formatted here, and for registry type 2 they are
        // overwritten with "0" just below.
        b.shippingFee.tvCommission2.text = decimalFormat.format(FbsManager.getInstance().detailInfo!!.commission)
        b.shippingFee.tvInsurancePremium.text = decimalFormat.format(FbsManager.getInstance().detailInfo!!.insurance)

        // The fee title is chosen in order. Types 3 and 4, type 2, and a receipt pay_type all use
        // shipping_fee, and everything else uses shipping_fee2.
        if (FbsManager.getInstance().detailInfo!!.order_registry_type == 3 ||
            FbsManager.getInstance().detailInfo!!.order_registry_type == 4) {
            b.shippingFee.tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee)
        } else if (FbsManager.getInstance().detailInfo!!.order_registry_type == 2) {
            b.shippingFee.tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee)
            b.shippingFee.tvCommission2.text = "0"
            b.shippingFee.tvInsurancePremium.text = "0"
        } else if (FbsManager.getInstance().detailInfo!!.pay_type ==
            AtlanSmart.getStringRes(R.string.receipt)) {
            b.shippingFee.tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee)
        } else {
            b.shippingFee.tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee2)
        }

        // The span covers characters 0 to 1, so only the first character of the "약 " prefix is
        // drawn at the absolute pixel size of dp13, and the number keeps the view's size. For
        // example, an oil_cost of 45000 becomes "약 45,000".
        val yakStr = "약 " + decimalFormat.format(FbsManager.getInstance().detailInfo!!.oil_cost)
        val yakSS = SpannableString(yakStr)
        var dimSizePx = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp13)
        yakSS.setSpan(AbsoluteSizeSpan(dimSizePx, false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.shippingFee.tvFuelCost.text = yakSS

        val tollStr = "약 " + decimalFormat.format(FbsManager.getInstance().detailInfo!!.tollfee)
        val tollSS = SpannableString(tollStr)
        dimSizePx = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp13)
        tollSS.setSpan(AbsoluteSizeSpan(dimSizePx, false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.shippingFee.tvTollFee.text = tollSS

        val profitStr = "약 " + decimalFormat.format(FbsManager.getInstance().detailInfo!!.estimated_profit)
        val profitSS = SpannableString(profitStr)
        // The profit line uses the same prefix span but sized at dp16 instead of dp13.
        dimSizePx = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp16)
        profitSS.setSpan(AbsoluteSizeSpan(dimSizePx, false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.shippingFee.tvExpectedProfit.text = profitSS

        val distProfit = "km당 약 ${decimalFormat.format(FbsManager.getInstance().detailInfo!!.profit_distance)}원"
        val profitSb = StringBuilder(distProfit)
        // The hourly figure is appended only when developMode is on and profit_hour is
        // positive. For example: "km당 약 1,200원 / 시간당 약 15,000원".
        if (developMode && FbsManager.getInstance().detailInfo!!.profit_hour > 0) {
            profitSb.append(" / 시간당 약 ${decimalFormat.format(FbsManager.getInstance().detailInfo!!.profit_hour)}원")
        }
        b.shippingFee.tvProfitRate.text = profitSb.toString()
        b.shippingFee.tvNote.text = FbsManager.getInstance().detailInfo!!.shipper_note
        b.shippingFee.layoutProfitRate.visibility = View.VISIBLE
        b.shippingFee.tvProfitRate.visibility = View.VISIBLE
        b.shippingFee.llNote.visibility = View.VISIBLE

        // The direct manager row appears only for registry type 2 with a non-empty manager number,
        // and its phone icon dials that number.
        if (FbsManager.getInstance().detailInfo!!.order_registry_type == 2 &&
            FbsManager.getInstance().detailInfo!!.shipper_manager_phone_num.isNotEmpty()) {
            b.shippingFee.rlDirectManagerNum.visibility = View.VISIBLE
            b.shippingFee.tvManagerNum.text = FbsManager.getInstance().detailInfo!!.shipper_manager_phone_num
            b.shippingFee.flPhone.setOnClickListener { v: View -> dialManagerPhone(v) }
        } else {
            b.shippingFee.rlDirectManagerNum.visibility = View.GONE
        }
    }

    /**
     * There is no empty check here because the row that triggers this is shown only when the
     * manager number is non-empty. ACTION_DIAL only fills in the dialer.
     */
    private fun dialManagerPhone(view: View) {
        AtlanSmart.appContext.startActivity(
            Intent(Intent.ACTION_DIAL)
                .setData(Uri.parse("tel:${FbsManager.getInstance().detailInfo!!.shipper_manager_phone_num}"))
        )
    }

    // ── BaseChapterActivity overrides ───────────────────────────────────────

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // Inflated without a parent. binding must be assigned before the three setup calls below,
        // because each one reads it and a lateinit read before assignment throws.
        binding = ChapterGarageDirectionDetailBinding.inflate(
            LayoutInflater.from(AtlanSmart.appContext)
        )
        rootView = binding.root

        // The order is map first, then content, then listeners. bindClickListeners runs after
        // bindOrderDetail has set up the bottom sheet and button visibility.
        setupWebView()
        bindOrderDetail()
        bindClickListeners()
        return rootView
    }

    /**
     * Clears the map centres and touch mode on ModuleDraw and restores the map font size, so other
     * screens start from these values. The timer is cancelled before the base teardown.
     */
    override fun destroyView() {
        ModuleDraw.getInstance().setCenterMap(0.0, 0.0)
        ModuleDraw.getInstance().setZoomCenter(0.0, 0.0)
        ModuleDraw.getInstance().setRotateCenter(0.0, 0.0)
        ModuleDraw.getInstance().setTouchMode(0)
        // The font size comes from the "mapFontSize" preference, with 0 as the default when it is
        // unset.
        MgrConfig.getInstance().SetFontSize(
            AtlanSmart.sharedPrefs.getInt("mapFontSize", 0)
        )
        // Cancelling drops any pending AssignTimerTask, so no redraw reaches views after teardown.
        // A later schedule call throws IllegalStateException, which applyAssignForder catches.
        timer.cancel()
        super.destroyView()
    }

    override fun initLayout() {
    }

    /**
     * The base handling runs first. After that, the pick list is requested with status 2, and
     * navigator event 2, the same event as the back buttons, is raised.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        requestPickForders(2)
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Runs once, five minutes after an assignment, and redraws the assigned layout on the UI
     * thread.
     */
    private class AssignTimerTask(private val chapter: OrderDetailChapter) : TimerTask() {
        /**
         * Runs on the timer's own thread, so the view update is posted to the UI thread through
         * the Activity cast of appContext.
         */
        override fun run() {
            (AtlanSmart.appContext as Activity).runOnUiThread { chapter.updateAddressViews() }
        }
    }
}
