/*
 * Shows the detail screen for the freight order held in FbsManager's detail info. The upper half
 * is a WebView route map and the bottom sheet lists addresses, vehicle, fee and profit figures,
 * with buttons to request or cancel allocation, send a receipt, navigate or dial. createRootView
 * inflates the binding and then runs initWebView, bindOrderDetail and initBottomSheet. Each of
 * these reads getDetailInfo() and memberInfo with !!, so both must be set before the chapter is
 * built. onDataLoaded and a successful applyAssignment each report a pick event through
 * requestPickForders, and destroyView cancels the shared timer and removes the bottom-sheet
 * callback.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject

import navigation.AppNavigator
import navigation.ScreenInfo

import gsondata.fbs.ApplyAssignForderReqBody
import gsondata.fbs.ApplyAssignForderResBody
import gsondata.fbs.CancelAssignForderReqBody
import gsondata.fbs.CancelAssignForderResBody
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
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterCargoDetailInformationBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.CargoPopupRecommendManager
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
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 화물 운송 요청 상세 정보 화면.
 */
class CargoOrderDetailChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Set only in createRootView, and every other method reads it, so nothing in the class may run
     * before the view is created.
     */
    private lateinit var binding: ChapterCargoDetailInformationBinding
    /**
     * Captured once when the chapter is constructed. bindOrderDetail uses it for the partner
     * join-guide HTML strings, while other methods call MgrConfig.getInstance() directly.
     */
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Public and only read by onTopBarClick, for orders that do not match a partner registry type.
     * A value of 0 or more opens the allocation popup, -2 opens the fail popup, and any other
     * negative value falls through to FbsManager's status popup. It starts at 0, so unless outside
     * code lowers it the allocation popup is shown.
     */
    var pendingCode: Int = 0
    /**
     * Kept so destroyView can remove exactly the callback that initBottomSheet added. It stays
     * null until then, which is why destroyView uses ?.let.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Assigned in initBottomSheet. destroyView only touches it when bottomSheetCallback is
     * non-null, and initBottomSheet always assigns both together.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    /**
     * A named, non-daemon timer used only for the delayed bottom-view refresh after allocation.
     * destroyView cancels it, and once cancelled any further schedule call throws
     * IllegalStateException, which applyAssignment catches.
     */
    private val timer     = Timer("CargoOrderDetailTimer", false)
    /**
     * Application-context resources, used for pixel dimensions and label texts without needing an
     * Activity.
     */
    private val resources: Resources = AtlanSmart.appContext.resources
    /**
     * Groups thousands and drops the fraction, rounding half-even, so 1234567 becomes "1,234,567"
     * and 1234.5 becomes "1,234". Every price and profit figure in bindOrderDetail goes through
     * it.
     */
    val priceFormat = DecimalFormat("#,###")

    /**
     * Builds the whole screen in one pass and returns the inflated root. The binding must exist
     * first. bindOrderDetail configures the bottom sheet's heights through
     * BottomSheetBehavior.from before initBottomSheet fetches the same behavior to attach its
     * callback and click listeners.
     */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // Inflated from the application context with no parent, so the base class decides where
        // rootView is attached.
        binding     = ChapterCargoDetailInformationBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView  = binding.root
        // Starts the route page load. The load itself may be posted to the UI thread, so it can
        // finish after this method returns.
        initWebView()
        bindOrderDetail()
        initBottomSheet()
        return rootView
    }

    /**
     * Puts the map center, zoom center, rotate center and touch mode back to zero, and the map
     * font size back to the saved mapFontSize preference (0 when absent). These are the same
     * values showCargoRouteOnMap changes.
     */
    override fun destroyView() {
        ModuleDraw.getInstance().setCenterMap(0.0, 0.0)
        ModuleDraw.getInstance().setZoomCenter(0.0, 0.0)
        ModuleDraw.getInstance().setRotateCenter(0.0, 0.0)
        ModuleDraw.getInstance().setTouchMode(0)
        MgrConfig.getInstance().SetFontSize(
                AtlanSmart.sharedPrefs.getInt("mapFontSize", 0))
        // Cancels any pending five-minute refresh scheduled by applyAssignment so it cannot touch
        // views after destruction.
        timer.cancel()
        // Skipped when initBottomSheet never ran, because the callback is then still null.
        bottomSheetCallback?.let { cb -> bottomSheetBehavior.removeBottomSheetCallback(cb) }
        // Called last, so the chapter's own cleanup runs while the base class still holds the
        // view.
        super.destroyView()
    }

    /**
     * After the base class finishes loading, reports a pick with pickType 2 and then fires
     * navigation event 2. The report is only enqueued, so the event runs before any server reply
     * arrives.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        requestPickForders(2)
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Left empty because all layout work happens in createRootView.
     */
    override fun initLayout() {}

    /**
     * Sizes the map WebView, configures it, and builds a JSON route_info object from the member,
     * the owner vehicle, the order id and the current location. It then loads the server's
     * route_line page with the SSO token as the Authorization header.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val root  = binding
        val screenHeight = ScreenInfo.getInstance().getScreenHeight()
        // The height is half the screen minus fixed dimensions, and the compact layout subtracts
        // three dimens instead of one. The half is truncated by toInt, so a 1999 px screen starts
        // from 999 px before the subtraction.
        val mapH  = if (AppState.getInstance().useCompactMapLayout)
            (screenHeight * 0.5f).toInt() - resources.getDimensionPixelSize(R.dimen.dp41) - resources.getDimensionPixelSize(R.dimen.dp56) -
                    resources.getDimensionPixelSize(R.dimen.dp26)
        else
            (screenHeight * 0.5f).toInt() - resources.getDimensionPixelSize(R.dimen.dp70)

        // Replaces the layout params outright, so any RelativeLayout rules declared for mapView in
        // XML are dropped and only the width, height and top margin set here apply.
        root.mapView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mapH).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.dp56)
        }
        root.mapView.run {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // With any WebViewClient set, link navigation stays inside this WebView instead of
            // being handed to another app. The object has no overrides, so default handling
            // applies.
            setWebViewClient(this@CargoOrderDetailChapter.webViewClient)
            // JavaScript and DOM storage are enabled for the route page's script. A textZoom of
            // 100 keeps page text at 100% regardless of the system font scale, and LOAD_NO_CACHE
            // makes every load go to the network.
            settings.run {
                javaScriptEnabled       = true
                loadWithOverviewMode    = true
                setSupportZoom(false)
                textZoom                = 100
                domStorageEnabled       = true
                cacheMode               = WebSettings.LOAD_NO_CACHE
            }
        }
        // Sent only as a header on the initial loadUrl request. Requests the page makes afterwards
        // do not receive it through this map.
        val token   = SingleSignOnManager.instance.signUserInfo.authorization
        val headers = mapOf("Authorization" to token)

        // Throws NullPointerException if no member is logged in. The same precondition holds in
        // requestPickForders, cancelAssignment and applyAssignment.
        val member = FbsManager.getInstance().memberInfo!!
        val memberInfo = JsonObject().apply {
            addProperty("login_id", member.login_id)
            addProperty("mtruck_id", member.mtruck_id)
            addProperty("navi_user_id", member.navi_user_id)
            addProperty("fbp_member_id", member.fbp_member_id)
            addProperty("fbp_member_type", member.fbp_member_type)
            addProperty("version", "3.3.049")
        }
        val ownerVehicle = FbsManager.getInstance().getOwnerVehicleInfo()
        val ownerVehicleInfo = JsonObject().apply {
            addProperty("vehicle_number_type",   ownerVehicle.vehicle_number_type)
            // The operation-type list is forced into a JsonArray, so it must serialize to an
            // array. The loading-box list is added as whatever tree Gson produces.
            add("vehicle_operation_type_list",
                    Gson().toJsonTree(ownerVehicle.vehicle_operation_type_list).asJsonArray)
            addProperty("vehicle_size",          ownerVehicle.vehicle_size)
            addProperty("loadable_weight",       ownerVehicle.loadable_weight)
            addProperty("vehicle_type",          ownerVehicle.vehicle_type)
            addProperty("vehicle_type_detail",   ownerVehicle.vehicle_type_detail)
            add("loadingbox_type_list",  Gson().toJsonTree(ownerVehicle.loadingbox_type_list))
        }
        // Throws if no order detail is selected. Nearly every method below repeats
        // getDetailInfo()!! and shares this precondition.
        val detail = FbsManager.getInstance().getDetailInfo()!!
        val location = AtlanSmartService.lastLocation
        // Coordinates are ordered longitude then latitude. Without a last known location the pair
        // becomes [0.0, 0.0] rather than being omitted.
        val locArr = if (location != null)
            listOf(location.longitude,
                AtlanSmartService.lastLocation.latitude)
        else listOf(0.0, 0.0)

        // The result has the shape
        // {"member_info":{...},"owner_vehicle_info":{...},"OrderID":id,"curr_loc_coord":[lon,lat]},
        // and it is serialized with toString before encoding.
        val routeInfo = JsonObject().apply {
            add("member_info",        memberInfo)
            add("owner_vehicle_info", ownerVehicleInfo)
            addProperty("OrderID",    detail.forder_id)
            add("curr_loc_coord",     Gson().toJsonTree(locArr))
        }
        // The JSON built above is appended, URL-encoded, as the route_info query value.
        val url = "${MgrConfig.getInstance().fbsHost}" +
                "/fbs_order/v1/route_line/?route_info=${Uri.encode(routeInfo.toString())}"
        // The load goes through runOnUiThread on AtlanSmart.appContext cast to Activity. If the
        // caller is already on the UI thread the load starts immediately; otherwise it is queued.
        if (url.isEmpty()) return
        (AtlanSmart.appContext as Activity).runOnUiThread { loadWebUrl(url, headers) }
    }

    /**
     * Clears the cache, including disk files, and the back history before every load, so an
     * earlier order's page cannot be shown from cache or reached with Back.
     */
    private fun loadWebUrl(url: String, headers: Map<String, String>) {
        binding.mapView.run {
            clearCache(true)
            clearHistory()
            loadUrl(url, headers)
        }
    }

    /**
     * An empty subclass, so every WebView event keeps default handling. It exists only so
     * initWebView has a client to install.
     */
    private val webViewClient = object : WebViewClient() {}

    /**
     * Attaches a no-op sheet callback and wires eight click handlers. The handler names do not
     * match their buttons: allocationRequest goes to onTopBarClick, call to callShipper, and the
     * fee guide to the expected-profit popup.
     */
    private fun initBottomSheet() {
        val root       = binding
        // Returns the same behavior bindOrderDetail already configured, because from() reads it
        // from the layout's params. It throws if the layout has no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(root.bottomSheetBehaviorLayout)
        // Both overrides are empty. The callback is kept only so it can be added here and removed
        // in destroyView.
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback!!)

        root.allocationRequest .setOnClickListener { onTopBarClick(it) }
        root.cancelAllocation .setOnClickListener { onCancelAllocationClick(it) }
        root.sendReceipt .setOnClickListener { onReceiptClick(it) }
        root.navi .setOnClickListener { onStateButtonClick(it) }
        root.call .setOnClickListener { onRouteBarClick(it) }
        root.tvJoinGuide .setOnClickListener { openRegistryLink(it) }
        root.shippingFee.btnFeeGuide.setOnClickListener { topBarClick(it) }
        root.shippingFee.flPhone.setOnClickListener { callShipperManager(it) }
    }

    /**
     * Asks for confirmation with fixed yes/no labels. On yes, cancelAssignment only enqueues the
     * request, so the dialog is dismissed right away while the call is still in flight.
     */
    private fun onCancelAllocationClick(v: View) {
        PopupManager.getInstance().showSimpleConfirmWithLabels(AtlanSmart.getStringRes(R.string.confirm_cancel_allocation),
                AtlanSmart.getStringRes(R.string.confirm_cancel_allocation_guide), "예",
                "아니오", { cancelAssignment(); PopupManager.getInstance().dismissDialog() },
                { PopupManager.getInstance().dismissDialog() })
    }
    /**
     * Dismisses the confirmation first, then uploads on a fresh thread, passing the order id and
     * step 4. No result is reported back to this screen.
     */
    private fun onReceiptClick(v: View) {
        PopupManager.getInstance().showSimpleConfirmWithLabels(AtlanSmart.getStringRes(R.string.cargo_popup_send_receipt_title),
                AtlanSmart.getStringRes(R.string.cargo_popup_send_receipt_subtitle), "예", "아니오",
                {
                    PopupManager.getInstance().dismissDialog()
                    Thread { FbsManager.getInstance().uploadDeliveryStepPicture(
                            FbsManager.getInstance().getDetailInfo()!!.forder_id, 4) }.start()
                }, { PopupManager.getInstance().dismissDialog() })
    }
    /**
     * Offers a loading or unloading destination. When bottomMenuStateID is 3 the popup gets mode 1
     * and a dismiss-only third action; otherwise it gets mode 2 and null for the third action.
     */
    private fun onStateButtonClick(v: View) {
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            PopupManager.getInstance().showSettingDestinationPopup(1,
                    { startLoadingRoute(); PopupManager.getInstance().dismissDialog() },
                    { startUnloadingRoute(); PopupManager.getInstance().dismissDialog() },
                    { PopupManager.getInstance().dismissDialog() })
        } else {
            PopupManager.getInstance().showSettingDestinationPopup(2,
                    { startLoadingRoute(); PopupManager.getInstance().dismissDialog() },
                    { startUnloadingRoute(); PopupManager.getInstance().dismissDialog() }, null)
        }
    }
    /**
     * The call button goes straight to callShipper.
     */
    private fun onRouteBarClick(v: View)    = callShipper(v)
    /**
     * Back-button handler for both top bars. It fires the same navigation event 2 that
     * onDataLoaded and a successful cancellation fire.
     */
    private fun onRouteBarAltClick(v: View) {
        AppNavigator.getInstance().handleEvent(2)
    }
    /**
     * For the four partner registry types, opens the configured join URL in a viewer and records
     * the click through sendExternalLinkHistory with the order id as Int and a fixed label. Any
     * other registry type does nothing.
     */
    private fun openRegistryLink(v: View) {
        val orderRegistryType = FbsManager.getInstance().getDetailInfo()!!.order_registry_type
        if (orderRegistryType == FbsManager.getOnecallType()) {
            AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().onecallUrl)))
            FbsManager.getInstance().sendExternalLinkHistory(
                    FbsManager.getInstance().getDetailInfo()!!.forder_id.toInt(), "가입신청")
        } else if (orderRegistryType == FbsManager.getHwamulmanType()) {
            AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().hwamulmanUrl)))
            FbsManager.getInstance().sendExternalLinkHistory(
                    FbsManager.getInstance().getDetailInfo()!!.forder_id.toInt(), "가입신청")
        } else if (orderRegistryType == FbsManager.getItgoType()) {
            AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().itgoUrl)))
            FbsManager.getInstance().sendExternalLinkHistory(
                    FbsManager.getInstance().getDetailInfo()!!.forder_id.toInt(), "가입신청")
        } else if (orderRegistryType == FbsManager.getBarunType()) {
            AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(MgrConfig.getInstance().barunUrl)))
            FbsManager.getInstance().sendExternalLinkHistory(
                    FbsManager.getInstance().getDetailInfo()!!.forder_id.toInt(), "가입신청")
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun callShipperManager(v: View) {
        AtlanSmart.appContext.startActivity(
                Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + FbsManager.getInstance().getDetailInfo()!!.shipper_manager_phone_num)))
    }
    /**
     * Used by the shared onClickListener on both contact layouts. It shows a toast instead of
     * dialing when the shipper number is empty.
     */
    private fun onShipperCallClick(v: View) {
        if (FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num.isEmpty()) {
            Toast.makeText(AtlanSmart.appContext,
                    R.string.chapterdetail_no_phone_num, Toast.LENGTH_SHORT).show()
            return
        }
        AtlanSmart.appContext.startActivity(
                Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num)))
    }
    /**
     * Wired to the fee guide button and shows the expected-profit popup.
     */
    private fun topBarClick(v: View) { PopupManager.getInstance().showExpectedProfitPopup() }
    /**
     * Behaves like onShipperCallClick, testing length > 0 instead of isEmpty. A number of length
     * zero shows the no-number toast.
     */
    private fun callShipper(v: View) {
        if (FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num.length > 0) {
            AtlanSmart.appContext.startActivity(
                    Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num)))
        } else {
            Toast.makeText(AtlanSmart.appContext,
                    R.string.chapterdetail_no_phone_num, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Tries the partner registry types first, each launching an external app or page with
     * push_order_id. Any other order opens the allocation popup when its registry type is 2, its
     * pay_type equals the receipt string, or pendingCode is 0 or more. For example, a non-partner
     * order of another type with a different pay_type and pendingCode -2 gets the fail popup, and
     * pendingCode -1 gets the status popup.
     */
    private fun onTopBarClick(v: View) {
        val r = FbsManager.getInstance().getDetailInfo()!!.order_registry_type
        if (r == FbsManager.getOnecallType()) {
            ExternalAppLauncher.getInstance().launchOnecallApp(
                    FbsManager.getInstance().getDetailInfo()!!.push_order_id)
        } else if (r == FbsManager.getHwamulmanType()) {
            ExternalAppLauncher.getInstance().launchDriverApp(
                    FbsManager.getInstance().getDetailInfo()!!.push_order_id)
        } else if (r == FbsManager.getItgoType()) {
            ExternalAppLauncher.getInstance().launchItgoApp(
                    FbsManager.getInstance().getDetailInfo()!!.push_order_id)
        } else if (r == FbsManager.getBarunType()) {
            ExternalAppLauncher.getInstance().openOrderWebPage(
                    FbsManager.getInstance().getDetailInfo()!!.push_order_id)
        } else if (FbsManager.getInstance().getDetailInfo()!!.order_registry_type == 2 ||
                FbsManager.getInstance().getDetailInfo()!!.pay_type == AtlanSmart.getStringRes(R.string.receipt) ||
                pendingCode >= 0) {
            // The popup's confirm action closes it before starting the allocation request.
            PopupManager.getInstance().showAssignOrderPopup {
                PopupManager.getInstance().dismissDialog()
                applyAssignment()
            }
        } else if (pendingCode == -2) {
            PopupManager.getInstance().showFailAssignPopup()
        } else {
            FbsManager.getInstance().showStatusPopup()
        }
    }
    /**
     * True only when both the loading and the alight detail addresses are non-empty. It decides
     * which buttons updateBottomViews shows, the touch mode, and whether route titles include the
     * detail text.
     */
    private fun hasAddressDetail(): Boolean =
            FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr_detail.isNotEmpty() &&
                    FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr_detail.isNotEmpty()
    /**
     * Switches the bottom bar to its post-allocation state: allocationRequest and sendReceipt are
     * hidden and cancelAllocation is shown. With full address details, navi and the contact
     * layouts appear; without them, only the call button is offered. It runs after a successful
     * allocation and again from the timer.
     */
    @SuppressLint("SetTextI18n")
    private fun updateBottomViews() {
        val root = binding
        if (hasAddressDetail()) {
            root.allocationRequest.visibility = View.GONE
            root.cancelAllocation.visibility = View.VISIBLE
            root.sendReceipt.visibility = View.GONE
            root.navi.visibility = View.VISIBLE
            root.call.visibility = View.GONE
            root.topMenuSimple.tvOrderTag.visibility = View.GONE
            root.topMenuSimple.bottomLine.visibility = View.GONE
            // When the shipper number is empty the contact layouts keep their previous visibility,
            // which bindOrderDetail set to GONE.
            if (FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num.isNotEmpty()) {
                root.topMenuSimple.contactLayout.visibility = View.VISIBLE
                root.topMenuSimple.contactLayout.setOnClickListener(onClickListener)
            }
            root.topMenuSimpleW.bottomLine.visibility = View.GONE
            if (FbsManager.getInstance().getDetailInfo()!!.shipper_phone_num.isNotEmpty()) {
                root.topMenuSimpleW.wContactLayout.visibility = View.VISIBLE
                root.topMenuSimpleW.wContactLayout.setOnClickListener(onClickListener)
            }
        } else {
            root.allocationRequest.visibility = View.GONE
            root.cancelAllocation.visibility = View.VISIBLE
            root.sendReceipt.visibility = View.GONE
            root.navi.visibility = View.GONE
            root.call.visibility = View.VISIBLE
            root.topMenuSimple.tvOrderTag.visibility = View.GONE
            root.topMenuSimple.bottomLine.visibility = View.GONE
            root.topMenuSimple.contactLayout.visibility = View.GONE
            root.topMenuSimpleW.bottomLine.visibility = View.GONE
            root.topMenuSimpleW.wContactLayout.visibility = View.GONE
        }
        root.topMenuSimpleW.wTitle.visibility = View.VISIBLE
        root.topMenuSimpleW.wSubTitle.visibility = View.VISIBLE
        root.topMenuSimpleW.wTitle2.visibility = View.GONE
        // Replaces the bold spans from bindOrderDetail with plain "addr detail" text. An empty
        // detail leaves a trailing space, so "A" with no detail becomes "A ".
        root.cargoDetail.tvLoadingAddress.text = "${FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr} ${FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr_detail}"
        root.cargoDetail.tvUnloadingAddress.text = "${FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr} ${FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr_detail}"
        // Shows the manager number row only when a number exists. bindOrderDetail hid
        // layoutManagerContact, and this branch is what reveals it.
        if (FbsManager.getInstance().getDetailInfo()!!.shipper_manager_phone_num.isNotEmpty()) {
            root.shippingFee.layoutManagerContact.visibility = View.VISIBLE
            root.shippingFee.rlDirectManagerNum.visibility = View.VISIBLE
            root.shippingFee.tvManagerNum.text = FbsManager.getInstance().getDetailInfo()!!.shipper_manager_phone_num
        } else {
            root.shippingFee.rlDirectManagerNum.visibility = View.GONE
        }
    }

    /**
     * A single listener instance shared by both contact layouts, which routes clicks to
     * onShipperCallClick.
     */
    private val onClickListener = View.OnClickListener { v -> onShipperCallClick(v) }

    /**
     * Marks the next route as a cargo route and clears the favorite and recent flags. It builds a
     * LOCINFO for the loading point with freight point 1 and stores it as MgrConfig's detail
     * location. It then clears waypoints, sets the destination, sets drive state Loading, starts
     * the route summary from the stored location and resets the session.
     */
    private fun startLoadingRoute() {
        AppState.getInstance().isCargoRoute = true
        AppState.getInstance().isFavoriteRoute = false
        AppState.getInstance().isRecentRoute = false
        val loc = LOCINFO().apply {
            m_szLocTitle = FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr +
                    (if (hasAddressDetail()) " " + FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr_detail else "")
            // loading_loc_coord needs at least two entries: index 0 supplies both X fields and
            // index 1 both Y fields.
            m_nPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[0]
            m_nPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[1]
            m_nEPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[0]
            m_nEPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[1]
            m_nFreightPoint = 1
        }
        MgrConfig.getInstance().m_stDetailLocInfo = loc
        AppState.getInstance().destinationTitle = loc.m_szLocTitle
        // Clears every waypoint before the destination changes, so the new route has no leftover
        // intermediate stops.
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().driveState = FbsManager.LoadState.Loading
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        resetSession(true)
    }
    /**
     * Mirrors startLoadingRoute for the alight point, using alight_loc_coord, freight point 2 and
     * drive state Alight.
     */
    private fun startUnloadingRoute() {
        AppState.getInstance().isCargoRoute = true
        AppState.getInstance().isFavoriteRoute = false
        AppState.getInstance().isRecentRoute = false
        val loc = LOCINFO().apply {
            m_szLocTitle = FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr +
                    (if (hasAddressDetail()) " " + FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr_detail else "")
            m_nPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[0]
            m_nPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[1]
            m_nEPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[0]
            m_nEPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[1]
            m_nFreightPoint = 2
        }
        MgrConfig.getInstance().m_stDetailLocInfo = loc
        AppState.getInstance().destinationTitle = loc.m_szLocTitle
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().driveState = FbsManager.LoadState.Alight
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        resetSession(true)
    }

    /**
     * Any distance above 2,000,000 shows a fixed label instead of a number. 2,000,001 gets the
     * label while 2,000,000 is still formatted. Only the loading distance goes through this check.
     */
    private fun setDistanceText(tv: TextView, d: Int) {
        tv.text = if (d > 2_000_000) {
            "현위치 찾는 중"
        } else {
            RouteTextFormatter.formatDistanceWithSpace(d).trim()
        }
    }

    /**
     * Multiplying by 1_000L makes the product a Long, so large second counts cannot overflow Int.
     * The first split value is printed before the hour suffix only when positive, and the second
     * value is always printed before the minute suffix. [1, 5] gives "1<hour> 5<min>" and [0, 45]
     * gives "45<min>".
     */
    private fun setDurationText(tv: TextView, sec: Int) {
        tv.text = RouteTextFormatter.splitDuration(sec * 1_000L).let {
            (if (it[0] > 0) "${it[0]}" + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour) +
                    " ${it[1]}" else "${it[1]}") + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min)
        }
    }

    // Leaves the text empty when no duration is known
    private fun setDurationTextOrEmpty(tv: TextView, sec: Int) {
        // Only exactly 0 clears the text. Any other value, including a negative one, is formatted
        // as in setDurationText, which the unloading row uses and which never blanks.
        if (sec == 0) {
            tv.text = ""
        } else {
            tv.text = RouteTextFormatter.splitDuration(sec * 1_000L).let {
                (if (it[0] > 0) "${it[0]}" + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour) +
                        " ${it[1]}" else "${it[1]}") + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min)
            }
        }
    }

    /**
     * Prepares the native map for the cargo route. It sets font size 2, limits the viewport,
     * resets distance, vertical angle and level, and turns auto mode off. It centers on GPS, zooms
     * around the loading point and rotates around the alight point, then animates from the current
     * position through both points.
     */
    private fun showCargoRouteOnMap() {
        MgrConfig.getInstance().SetFontSize(2)
        ModuleDraw.getInstance().updateTouchFeedback(0)
        val range = GridRange()
        range.top = ScreenInfo.getInstance().getStatusBarHeight()
        range.top += AtlanSmart.getDimensionRes(R.dimen.dp56).toInt()
        // At densityDpi 480 the extra offset is 480 / 320 × 160 × 2 × 0.4 = 192 px, added below
        // the status bar and the dp56 height.
        range.top += (AppState.getInstance().densityDpi / 320.0 * 160 * 2 * 0.4).toInt()
        // Integer division rounds the half down, so the viewport keeps the larger share: a 2001 px
        // screen gives 2001 − 1000 = 1001.
        range.bottom = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getScreenHeight() / 2
        range.left = 0
        range.right = ScreenInfo.getInstance().getScreenWidth()
        // At densityDpi 480 the right edge moves in by 480 / 320 × 256 × 0.4 = 153.6, truncated to
        // 153 px.
        range.right -= (AppState.getInstance().densityDpi / 320.0 * 256 * 0.4).toInt()
        ModuleDraw.getInstance().setViewportRect(range)
        ModuleDraw.getInstance().setMapDistance(0.0f)
        ModuleDraw.getInstance().setMapVAngle(0.0f)
        ModuleDraw.getInstance().setMapLevel(0)
        MapManager.getInstance().setAutoModeOn(false)
        ModuleDraw.getInstance().setCenterMap(MgrConfig.getInstance().m_GpsInfo.longitude,
                MgrConfig.getInstance().m_GpsInfo.latitude)
        ModuleDraw.getInstance().setZoomCenter(FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[0],
                FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[1])
        ModuleDraw.getInstance().setRotateCenter(FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[0],
                FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[1])
        if (hasAddressDetail()) {
            // Touch mode 3 applies only when both detail addresses exist, and 0 otherwise.
            // destroyView sets the mode back to 0.
            ModuleDraw.getInstance().setTouchMode(3)
        } else {
            ModuleDraw.getInstance().setTouchMode(0)
        }
        // Coordinates are scaled and truncated toward zero, so longitude 127.0 becomes 66,584,576.
        // requestPickForders divides goal positions by the same constant.
        val scale = 524288.0
        val current = FixedPoint((MgrConfig.getInstance().m_GpsInfo.longitude * scale).toInt(),
                (MgrConfig.getInstance().m_GpsInfo.latitude * scale).toInt())
        val loading = LOCINFO().apply {
            m_nEPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[0]
            m_nEPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.loading_loc_coord[1]
        }
        val alight = LOCINFO().apply {
            m_nEPoiCoordX = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[0]
            m_nEPoiCoordY = FbsManager.getInstance().getDetailInfo()!!.alight_loc_coord[1]
        }
        // Passes the current point plus the loading and alight points in that order, with every
        // boolean option false.
        MapManager.getInstance().startAnimation(current, listOf(loading, alight), false, false, false, false, false)
    }

    /**
     * Reports the viewed order to the server. The search option depends on the current state id: 3
     * or 104 uses the popup option, 117 the push option, and anything else the freight-viewer
     * option. The request also carries current and goal coordinates. The built body is saved back
     * to its source so later picks carry the same rank and results. The whole method sits in a try
     * block, so a missing member or detail is logged instead of thrown.
     */
    private fun requestPickForders(pickType: Int) {
        try {
            val isPopupState = AppNavigator.getInstance().getCurrentStateId() == 3 ||
                    AppNavigator.getInstance().getCurrentStateId() == 104
            val isPushState = AppNavigator.getInstance().getCurrentStateId() == 117
            // Cargo count and width from the search settings are multiplied by 1000, so a setting
            // of 3 is sent as 3000.
            val option = if (isPopupState) {
                SearchOption("Popup", "", 1,
                        OrderSearchSettingManager.getInstance().getCargoCount() * 1000,
                        OrderSearchSettingManager.getInstance().getCargoWidth() * 1000,
                        OrderSearchSettingManager.getInstance().getLoadDate(),
                        OrderSearchSettingManager.getInstance().getUnloadDate(),
                        OrderSearchSettingManager.getInstance().getLoadMethod(),
                        OrderSearchSettingManager.getInstance().getPaymentMethod(),
                        OrderSearchSettingManager.getInstance().getMinLoad(),
                        OrderSearchSettingManager.getInstance().getMaxLoad(),
                        OrderSearchSettingManager.getInstance().selectedNamesWithoutSpaces,
                        OrderSearchSettingManager.getInstance().getSelectedLoadMethods(),
                        OrderSearchSettingManager.getInstance().locationNames,
                        OrderSearchSettingManager.getInstance().savedLocationNames,
                        OrderSearchSettingManager.getInstance().cargoCodes,
                        OrderSearchSettingManager.getInstance().savedCargoCodes,
                        ArrayList<String>(), ArrayList<List<Double>>(), 0,
                        OrderSearchSettingManager.getInstance().officeTypeCodes)
            } else if (isPushState) {
                // The push option ignores the saved search settings and sends fixed empty strings,
                // zeros and single-element placeholder lists.
                SearchOption("Push", "", 0, 0, 0, "", "", "", "전체", 0, 0,
                        listOf(""), listOf(""), listOf(""), listOf(""), listOf(0), listOf(0),
                        ArrayList<String>(), ArrayList<List<Double>>(), 0, arrayListOf(0))
            } else {
                SearchOption("FreightViewer", FbsManager.getInstance().addressText, 0,
                        OrderSearchSettingManager.getInstance().getCargoCount() * 1000,
                        OrderSearchSettingManager.getInstance().getCargoWidth() * 1000,
                        OrderSearchSettingManager.getInstance().getLoadDate(),
                        OrderSearchSettingManager.getInstance().getUnloadDate(),
                        OrderSearchSettingManager.getInstance().getLoadMethod(),
                        OrderSearchSettingManager.getInstance().getPaymentMethod(),
                        OrderSearchSettingManager.getInstance().getMinLoad(),
                        OrderSearchSettingManager.getInstance().getMaxLoad(),
                        OrderSearchSettingManager.getInstance().selectedNamesWithoutSpaces,
                        OrderSearchSettingManager.getInstance().getSelectedLoadMethods(),
                        OrderSearchSettingManager.getInstance().locationNames,
                        OrderSearchSettingManager.getInstance().savedLocationNames,
                        OrderSearchSettingManager.getInstance().cargoCodes,
                        OrderSearchSettingManager.getInstance().savedCargoCodes,
                        ArrayList<String>(), ArrayList<List<Double>>(), 0,
                        OrderSearchSettingManager.getInstance().officeTypeCodes)
            }
            val location = AtlanSmartService.lastLocation
            val currentCoord = if (location != null)
                listOf(location.longitude, AtlanSmartService.lastLocation.latitude)
            else listOf(0.0, 0.0)
            val goalCoord = if (MgrConfig.getInstance().getValidServiceData() == 1) {
                val goal = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(goal)
                val goalX = goal.extra.from.x / 524288.0f
                val goalY = goal.extra.from.y / 524288.0f
                listOf(goalX.toDouble(), goalY.toDouble())
            } else {
                // Without valid service data, the popup states use the current position as the
                // goal and all other states send [0.0, 0.0].
                if (isPopupState) listOf(currentCoord[0], currentCoord[1]) else listOf(0.0, 0.0)
            }
            val vehicleInfo = VehicleDynamicInfo(currentCoord, goalCoord)
            val validServiceData = MgrConfig.getInstance().getValidServiceData()
            val gpsSpeed = MgrConfig.getInstance().m_GpsInfo.speed
            // Rank, response id and results come from CargoPopupRecommendManager's last query in
            // popup states, and otherwise from the previous PagerOrderList body. A null response
            // id is sent as an empty string.
            val body = if (isPopupState) {
                PickFordersReqBody(FbsManager.getInstance().memberInfo!!, pickType, option,
                        FbsManager.getInstance().getOwnerVehicleInfo(), vehicleInfo,
                        FbsManager.getInstance().getDetailInfo()!!.forder_id,
                        CargoPopupRecommendManager.getQueryResult().pick_forder_rank,
                        CargoPopupRecommendManager.getQueryResult().query_forder_response_id,
                        validServiceData, gpsSpeed,
                        CargoPopupRecommendManager.getQueryResult().forder_results, 0L)
            } else {
                PickFordersReqBody(FbsManager.getInstance().memberInfo!!, pickType, option,
                        FbsManager.getInstance().getOwnerVehicleInfo(), vehicleInfo,
                        FbsManager.getInstance().getDetailInfo()!!.forder_id,
                        PagerOrderList.pickFordersReqBody.pick_forder_rank,
                        PagerOrderList.pickFordersReqBody.query_forder_response_id ?: "",
                        validServiceData, gpsSpeed,
                        PagerOrderList.pickFordersReqBody.forder_results, 0L)
            }
            // Storing the body back means the next non-popup pick reads its rank and results from
            // this very request.
            if (isPopupState) {
                CargoPopupRecommendManager.setPickRequest(body)
            } else {
                PagerOrderList.pickFordersReqBody = body
            }
            // Enqueued asynchronously with the SSO token and API version "v1". The outcome changes
            // no state and is only surfaced as toasts when developMode is set.
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickForders(
                    SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
                    .enqueue(object : Callback<ResBody> {
                        override fun onFailure(call: Call<ResBody>, t: Throwable) {
                            if (developMode) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    Toast.makeText(AtlanSmart.appContext,
                                            "로그 전송 실패 :: 통신실패 메시지 : " + t.message + "}",
                                            Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                            if (developMode) {
                                if (response.isSuccessful && response.body() != null) {
                                    (AtlanSmart.appContext as Activity).runOnUiThread {
                                        Toast.makeText(AtlanSmart.appContext, "로그 전송 성공", Toast.LENGTH_SHORT).show()
                                    }
                                } else if (response.errorBody() != null) {
                                    try {
                                        val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            Toast.makeText(AtlanSmart.appContext,
                                                    "로그 전송 실패 :: " + errorRes.status.message +
                                                            " (code = " + errorRes.status.code, Toast.LENGTH_SHORT).show()
                                        }
                                    } catch (e: Exception) {
                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            Toast.makeText(AtlanSmart.appContext,
                                                    "로그 전송 실패 :: Http코드 : " + response.code() +
                                                            ", Exception : " + e.message, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                } else {
                                    (AtlanSmart.appContext as Activity).runOnUiThread {
                                        Toast.makeText(AtlanSmart.appContext,
                                                "로그 전송 실패 :: Http코드 : " + response.code(), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            // Catches anything thrown while building or enqueuing, such as a null member or
            // detail. The screen carries on without a report.
            DebugLog.logError(e.toString())
        }
    }

    /**
     * Shows a progress dialog and sends a cancel request for the current order. Both callbacks
     * dismiss the dialog before showing any result.
     */
    private fun cancelAssignment() {
        DialogManager.showInfoDialogOnUiThread()
        val service: RetrofitServiceFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val location = AtlanSmartService.lastLocation
        // The current location is sent as both the current and the goal coordinate, with [0.0,
        // 0.0] for both when no location is known.
        val vehicleInfo = if (location != null) {
            VehicleDynamicInfo(listOf(location.longitude, AtlanSmartService.lastLocation.latitude),
                    listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude))
        } else {
            VehicleDynamicInfo(listOf(0.0, 0.0), listOf(0.0, 0.0))
        }
        val body = CancelAssignForderReqBody(FbsManager.getInstance().memberInfo!!,
                FbsManager.getInstance().getDetailInfo()!!.forder_id, vehicleInfo)
        service.cancelAssignForder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
                .enqueue(object : Callback<CancelAssignForderResBody> {
                    override fun onFailure(call: Call<CancelAssignForderResBody>, t: Throwable) {
                        DialogManager.dismissAllOnUiThread()
                        if (developMode) {
                            PopupManager.getInstance().showInfoPopup(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    "통신실패 메시지 : " + t.message)
                        } else {
                            PopupManager.getInstance().showServerErrorPopup(0)
                        }
                    }

                    override fun onResponse(call: Call<CancelAssignForderResBody>,
                                            response: Response<CancelAssignForderResBody>) {
                        DialogManager.dismissAllOnUiThread()
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    // On success, code 17201 shows the server message in a popup,
                                    // or a toast when that message is empty. Any other code shows
                                    // the cancelled toast. Every success path then fires
                                    // navigation event 2.
                                    if (response.body()!!.status.code == 17201) {
                                        if (response.body()!!.status.message.isNotEmpty()) {
                                            PopupManager.getInstance().showInfoPopup(
                                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                    response.body()!!.status.message)
                                        } else {
                                            Toast.makeText(AtlanSmart.appContext,
                                                    AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder),
                                                    Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        Toast.makeText(AtlanSmart.appContext,
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder),
                                                Toast.LENGTH_SHORT).show()
                                    }
                                    AppNavigator.getInstance().handleEvent(2)
                                }
                            } else {
                                // A non-empty error message is shown as is. Otherwise the code
                                // picks a subtitle: 2 uses subtitle, 3–6 and 11–15 and 500 use
                                // subtitle1, and 7–10 use subtitle2. Code 9, for example, shows
                                // subtitle2. Other non-zero codes show "(code = n)" and 0 shows
                                // server error popup 1.
                                val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                                if (errorRes.status.message.isNotEmpty()) {
                                    PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                            errorRes.status.message)
                                } else if (errorRes.status.code != 0) {
                                    when (errorRes.status.code) {
                                        2 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle))
                                        3, 4, 5, 6 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle1))
                                        7, 8, 9, 10 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle2))
                                        11, 12, 13, 14, 15, 500 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle1))
                                        else -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                                "(code = " + errorRes.status.code + ")")
                                    }
                                } else {
                                    PopupManager.getInstance().showServerErrorPopup(1)
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when the error body is missing or unparsable. It shows the
                            // HTTP code and exception in developMode, and server error popup 1
                            // otherwise.
                            if (developMode) {
                                PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),
                                        "Http코드 : " + response.code() + ", Exception : " + e.message)
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }
                })
    }

    /**
     * Sends an allocation request with the same location pair as cancelAssignment, plus the
     * order's freight_charge and two empty strings.
     */
    private fun applyAssignment() {
        DialogManager.showInfoDialogOnUiThread()
        val service: RetrofitServiceFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val location = AtlanSmartService.lastLocation
        val vehicleInfo = if (location != null) {
            VehicleDynamicInfo(listOf(location.longitude, AtlanSmartService.lastLocation.latitude),
                    listOf(AtlanSmartService.lastLocation.longitude, AtlanSmartService.lastLocation.latitude))
        } else {
            VehicleDynamicInfo(listOf(0.0, 0.0), listOf(0.0, 0.0))
        }
        val body = ApplyAssignForderReqBody(FbsManager.getInstance().memberInfo!!,
                FbsManager.getInstance().getDetailInfo()!!.forder_id, vehicleInfo,
                FbsManager.getInstance().getDetailInfo()!!.freight_charge, "", "")
        service.applyAssignForder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
                .enqueue(object : Callback<ApplyAssignForderResBody> {
                    override fun onFailure(call: Call<ApplyAssignForderResBody>, t: Throwable) {
                        DialogManager.dismissAllOnUiThread()
                        if (developMode) {
                            PopupManager.getInstance().showInfoPopup(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    "통신실패 메시지 : " + t.message)
                        } else {
                            PopupManager.getInstance().showServerErrorPopup(0)
                        }
                    }

                    override fun onResponse(call: Call<ApplyAssignForderResBody>,
                                            response: Response<ApplyAssignForderResBody>) {
                        DialogManager.dismissAllOnUiThread()
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val code = response.body()!!.status.code
                                // A success body whose code equals FbsManager.getDefaultValue() is
                                // treated as a server update notice. The method returns early,
                                // skipping the view refresh, the cache clear, the timer and the
                                // pick report.
                                if (code == FbsManager.getDefaultValue()) {
                                    (AtlanSmart.appContext as Activity).runOnUiThread {
                                        DialogManager.dismissAllOnUiThread()
                                        // The message carries "title|content"
                                        val parts = response.body()!!.status.message.split("|")
                                        PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, parts[0], parts[1])
                                    }
                                    return
                                }
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    // Refreshes the bottom bar to its allocated state and confirms
                                    // with a toast, both on the UI thread.
                                    updateBottomViews()
                                    Toast.makeText(AtlanSmart.appContext,
                                            AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder),
                                            Toast.LENGTH_SHORT).show()
                                }
                                // Empties PagerOrderList's cached results so the list does not
                                // reuse entries from before the allocation.
                                PagerOrderList.cachedForderResults.clear()
                                // Except for registry type 2, the bottom bar is refreshed again
                                // after 300,000 ms, which is five minutes.
                                if (FbsManager.getInstance().getDetailInfo()!!.order_registry_type != 2) {
                                    try {
                                        timer.schedule(object : TimerTask() {
                                            override fun run() {
                                                (AtlanSmart.appContext as Activity).runOnUiThread { updateBottomViews() }
                                            }
                                        }, 300000L)
                                    } catch (e: IllegalStateException) {
                                        // The timer is cancelled once the view is destroyed, so there is no view left to refresh.
                                    }
                                }
                                // Reports the allocation as a pick with pickType 1. This runs on
                                // the callback thread and does not wait for the UI updates queued
                                // above.
                                requestPickForders(1)
                            } else {
                                // With a message present, code 16202 shows the fail popup, the
                                // default value shows the update popup split on "|", and any other
                                // code shows the message. With no message, the code selects a
                                // subtitle: 14, for example, gives subtitle9. Codes 16, 17 and 500
                                // show server error 2, 20 shows the fail popup, and 0 shows server
                                // error 1.
                                val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                                if (errorRes.status.message.isNotEmpty()) {
                                    val code = errorRes.status.code
                                    if (code == 16202) {
                                        PopupManager.getInstance().showFailAssignPopup()
                                    } else if (code == FbsManager.getDefaultValue()) {
                                        DialogManager.dismissAllOnUiThread()
                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            val parts = errorRes.status.message.split("|")
                                            PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, parts[0], parts[1])
                                        }
                                    } else {
                                        PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                errorRes.status.message)
                                    }
                                } else if (errorRes.status.code != 0) {
                                    when (errorRes.status.code) {
                                        2 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle1))
                                        3, 4 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle6))
                                        5, 6, 7, 8 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle7))
                                        9, 10, 11 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle8))
                                        12, 13, 14, 15 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle9))
                                        16, 17 -> PopupManager.getInstance().showServerErrorPopup(2)
                                        18 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle2))
                                        19 -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_subtitle4))
                                        20 -> PopupManager.getInstance().showFailAssignPopup()
                                        500 -> PopupManager.getInstance().showServerErrorPopup(2)
                                        else -> PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                                "(code = " + errorRes.status.code + ")")
                                    }
                                } else {
                                    PopupManager.getInstance().showServerErrorPopup(1)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the response ends here. In developMode
                            // only the HTTP code is shown.
                            if (developMode) {
                                PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.cargo_popup_assign_forder_fail_title),
                                        "Http코드 : " + response.code())
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }
                })
    }

    /**
     * Fills the header, sizes the bottom sheet, labels the allocation button by registry type, and
     * fills the cargo detail and shipping fee sections. It runs once from createRootView.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail() {
        val root = binding
        AtlanSmart.setLightStatusBar(false)
        root.topMenuSimple.btnBack.run {
            visibility = View.VISIBLE
            setOnClickListener { onRouteBarAltClick(it) }
        }
        root.topMenuSimple.contactLayout.visibility = View.GONE
        // The tag shows only when the order has one. updateBottomViews later hides it
        // unconditionally.
        root.topMenuSimple.tvOrderTag.visibility = if (FbsManager.getInstance().getDetailInfo()!!.tag.isNotEmpty()) View.VISIBLE else View.GONE
        root.topMenuSimple.titleLayout.visibility = View.VISIBLE
        // Orders whose registry type is a partner type get a colored status bar and header, with
        // the shipper name in title2. All other orders get a white status bar and a title with the
        // order id as subtitle.
        if (FbsManager.getPartnerTypes().contains(FbsManager.getInstance().getDetailInfo()!!.order_registry_type)) {
            AtlanSmart.setStatusBarColorRes(R.color.color_ffd800)
            root.topMenuSimpleW.root.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffd800))
            root.topMenuSimple.root.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffd800))
            root.topMenuSimple.btnBack.setBackgroundResource(R.drawable.top_icon_prev)
            root.topMenuSimple.tvTitle2.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
            root.topMenuSimple.titleLayout.visibility = View.GONE
            root.topMenuSimple.tvTitle2.text = FbsManager.getInstance().getDetailInfo()!!.shipper_name
            root.topMenuSimple.tvTitle2.typeface = Typeface.create(root.topMenuSimple.tvTitle2.typeface, Typeface.BOLD)
            root.topMenuSimple.tvTitle2.visibility = View.VISIBLE
            root.topMenuSimpleW.wBack.visibility = View.VISIBLE
            root.topMenuSimpleW.wBack.setOnClickListener { onRouteBarAltClick(it) }
            root.topMenuSimpleW.wTitleLayout.visibility = View.GONE
            root.topMenuSimpleW.wContactLayout.visibility = View.GONE
            root.topMenuSimple.bottomLine?.visibility = View.GONE
            root.topMenuSimpleW.bottomLine?.visibility = View.GONE
            root.topMenuSimpleW.wTitle2.text = FbsManager.getInstance().getDetailInfo()!!.shipper_name
            root.topMenuSimpleW.wTitle2.visibility = View.VISIBLE
        } else {
            AtlanSmart.setStatusBarColorRes(R.color.color_ffffff)
            root.topMenuSimple.tvTitle.text = FbsManager.getInstance().getDetailInfo()!!.shipper_name
            root.topMenuSimple.tvTitle.visibility = View.VISIBLE
            // The subtitle wraps the order id in a fixed label inside parentheses, and the wide
            // header repeats it.
            root.topMenuSimple.tvSubTitle.text = "(화물번호 : ${FbsManager.getInstance().getDetailInfo()!!.forder_id})"
            root.topMenuSimple.tvSubTitle.visibility = View.VISIBLE
            root.topMenuSimple.tvTitle2.text = FbsManager.getInstance().getDetailInfo()!!.shipper_name
            root.topMenuSimple.tvTitle2.visibility = View.GONE
            root.topMenuSimpleW.wBack.visibility = View.VISIBLE
            root.topMenuSimpleW.wBack.setOnClickListener { onRouteBarAltClick(it) }
            root.topMenuSimpleW.wTitleLayout.visibility = View.VISIBLE
            root.topMenuSimpleW.wContactLayout.visibility = View.GONE
            root.topMenuSimple.bottomLine?.visibility = View.GONE
            root.topMenuSimpleW.bottomLine?.visibility = View.GONE
            root.topMenuSimpleW.wTitle.text = FbsManager.getInstance().getDetailInfo()!!.shipper_name
            root.topMenuSimpleW.wTitle.visibility = View.VISIBLE
            root.topMenuSimpleW.wSubTitle.text = "(화물번호 : ${FbsManager.getInstance().getDetailInfo()!!.forder_id})"
            root.topMenuSimpleW.wSubTitle.visibility = View.VISIBLE
            root.topMenuSimpleW.wTitle2.visibility = View.GONE
        }
        // Bottom sheet custom
        val bs = BottomSheetBehavior.from(binding.bottomSheetBehaviorLayout)
        // Not hideable, and with fitToContents off the half-expanded state is available. The sheet
        // peeks at half the screen and stops the dp41 dimension below the top. A 2000 px screen
        // gives a 1000 px peek.
        val screenHeight = ScreenInfo.getInstance().getScreenHeight()
        bs.setHideable(false); bs.setFitToContents(false)
        bs.setPeekHeight((screenHeight * 0.5f).toInt())
        bs.setHalfExpandedRatio(0.5f)
        bs.setExpandedOffset(resources.getDimensionPixelSize(R.dimen.dp41))
        // The four partner types use the dp18 text size and a partner-specific allocation label,
        // and show their join guide when one is configured. Every other type uses the generic
        // label at dp20.
        val regType = FbsManager.getInstance().getDetailInfo()!!.order_registry_type
        if (regType == FbsManager.getOnecallType()) {
            root.allocationRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            root.allocationRequest.text = resources.getText(R.string.allocation_from_onecall)
            // The guide HTML is parsed with flag 0 and wrapped in a SpannableString. When the
            // configured text is empty, tvJoinGuide keeps its layout-defined visibility.
            if (mgrConfig.onecall.isNotEmpty()) {
                root.tvJoinGuide.visibility = View.VISIBLE
                root.tvJoinGuide.text = SpannableString(HtmlCompat.fromHtml(mgrConfig.onecall, 0))
            }
        } else if (regType == FbsManager.getHwamulmanType()) {
            root.allocationRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            root.allocationRequest.text = resources.getText(R.string.allocation_from_hwamulman)
            if (mgrConfig.hwamulman.isNotEmpty()) {
                root.tvJoinGuide.visibility = View.VISIBLE
                root.tvJoinGuide.text = SpannableString(HtmlCompat.fromHtml(mgrConfig.hwamulman, 0))
            }
        } else if (regType == FbsManager.getItgoType()) {
            root.allocationRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            root.allocationRequest.text = resources.getText(R.string.allocation_from_itgo)
            if (mgrConfig.itgoUrl.isNotEmpty()) {
                root.tvJoinGuide.visibility = View.VISIBLE
                root.tvJoinGuide.text = SpannableString(HtmlCompat.fromHtml(mgrConfig.itgo, 0))
            }
        } else if (regType == FbsManager.getBarunType()) {
            root.allocationRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            root.allocationRequest.text = resources.getText(R.string.allocation_from_barun)
            if (mgrConfig.barunUrl.isNotEmpty()) {
                root.tvJoinGuide.visibility = View.VISIBLE
                root.tvJoinGuide.text = SpannableString(HtmlCompat.fromHtml(mgrConfig.barun, 0))
            }
        } else {
            root.allocationRequest.text = resources.getText(R.string.allocation_request)
            root.allocationRequest.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp20))
        }
        root.cargoDetail.run {
            // The bold address is plain text later once updateBottomViews rewrites it.
            tvLoadingAddress.text = FbsManager.toBoldSpan(FbsManager.getInstance().getDetailInfo()!!.loading_loc_addr)
            // rp_segment needs at least two entries: index 0 feeds the loading row and index 1 the
            // unloading row. A shorter list throws IndexOutOfBoundsException.
            setDistanceText(tvLoadingDistance, FbsManager.getInstance().getDetailInfo()!!.rp_segment[0].distance)
            tvLoadingDate.text = FbsManager.formatDateTime(
                    FbsManager.getInstance().getDetailInfo()!!.loading_date,
                    FbsManager.getInstance().getDetailInfo()!!.loading_time)
            FbsManager.setDateIcon(ivLoadingDate, FbsManager.getInstance().getDetailInfo()!!.loading_date)
            FbsManager.setMethodIcon(ivLoadingMethod, FbsManager.getInstance().getDetailInfo()!!.loading_method, 2)
            setDurationTextOrEmpty(tvLoadingDuration, FbsManager.getInstance().getDetailInfo()!!.rp_segment[0].duration)
            tvUnloadingAddress.text = FbsManager.toBoldSpan(FbsManager.getInstance().getDetailInfo()!!.alight_loc_addr)
            // Unlike the loading row, the unloading distance is always formatted, however large it
            // is.
            tvUnloadingDistance.text = RouteTextFormatter.formatDistanceWithSpace(
                    FbsManager.getInstance().getDetailInfo()!!.rp_segment[1].distance).trim()
            tvUnloadingDate.text = FbsManager.formatDateTime(
                    FbsManager.getInstance().getDetailInfo()!!.alight_date,
                    FbsManager.getInstance().getDetailInfo()!!.alight_time)
            FbsManager.setDownloadIcon(ivUnloadingDate, FbsManager.getInstance().getDetailInfo()!!.alight_date)
            FbsManager.setMethodIcon(ivUnloadingMethod, FbsManager.getInstance().getDetailInfo()!!.alight_method, 2)
            setDurationText(tvUnloadingDuration, FbsManager.getInstance().getDetailInfo()!!.rp_segment[1].duration)
            tvRegistryDate.text = (FbsManager.formatRegDate(
                    FbsManager.getInstance().getDetailInfo()!!.registry_date))
            tvLoadingDuration.visibility = View.VISIBLE
            tvUnloadingDuration.visibility = View.VISIBLE
            // #bf000000 is black with alpha 0xbf, which is 191 of 255 or about 75% opaque.
            tvLoadingDistance.setTextColor(Color.parseColor("#bf000000"))
            tvUnloadingDistance.setTextColor(Color.parseColor("#bf000000"))
            tvFreightInfo.text = FbsManager.getInstance().getDetailInfo()!!.freight_info
            // Both values give "W/T", a single value is shown alone, and with neither the row is
            // hidden.
            when {
                FbsManager.getInstance().getDetailInfo()!!.vehicle_weight.isNotEmpty() &&
                        FbsManager.getInstance().getDetailInfo()!!.vehicle_type.isNotEmpty()
                    -> tvVehicleInfo.text = FbsManager.getInstance().getDetailInfo()!!.vehicle_weight +
                        "/" + FbsManager.getInstance().getDetailInfo()!!.vehicle_type
                FbsManager.getInstance().getDetailInfo()!!.vehicle_weight.isNotEmpty()
                    -> tvVehicleInfo.text = FbsManager.getInstance().getDetailInfo()!!.vehicle_weight
                FbsManager.getInstance().getDetailInfo()!!.vehicle_type.isNotEmpty()
                    -> tvVehicleInfo.text = FbsManager.getInstance().getDetailInfo()!!.vehicle_type
                else -> tvVehicleInfo.visibility = View.GONE
            }
            // The label is visible only when multi_loading equals a fixed literal, but its text is
            // set either way.
            if (FbsManager.getInstance().getDetailInfo()!!.multi_loading.equals("혼적")) {
                tvMultiLoading.visibility = View.VISIBLE
            } else {
                tvMultiLoading.visibility = View.GONE
            }
            tvMultiLoading.text = FbsManager.getInstance().getDetailInfo()!!.multi_loading
            // Only the value 1 shows the urgent badge.
            if (FbsManager.getInstance().getDetailInfo()!!.is_urgent == 1) {
                tvUrgent.visibility = View.VISIBLE
            } else {
                tvUrgent.visibility = View.GONE
            }
        }
        // Shipping fee items
        root.shippingFee.run {
            // Partner orders show commission and insurance. Registry type 2 hides commission and
            // also hides the note when it is empty. Other orders hide commission and title the fee
            // by whether pay_type equals the receipt string.
            FbsManager.setPayTypeIcon(ivPayType, FbsManager.getInstance().getDetailInfo()!!.pay_type)
            if (FbsManager.getPartnerTypes().contains(FbsManager.getInstance().getDetailInfo()!!.order_registry_type)) {
                layoutCommission.visibility = View.VISIBLE
                tvCommission2.text =
                        priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.commission).toString()
                tvInsurancePremium.text =
                        priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.insurance).toString()
            } else {
                if (FbsManager.getInstance().getDetailInfo()!!.order_registry_type == 2) {
                    layoutCommission.visibility = View.GONE
                    if (FbsManager.getInstance().getDetailInfo()!!.shipper_note.isEmpty()) {
                        llNote.visibility = View.GONE
                    }
                } else {
                    layoutCommission.visibility = View.GONE
                    if (FbsManager.getInstance().getDetailInfo()!!.pay_type == AtlanSmart.getStringRes(R.string.receipt)) {
                        tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee)
                    } else {
                        tvShippingFeeTitle.text = AtlanSmart.getStringRes(R.string.shipping_fee2)
                    }
                }
            }
            // The note text is set even when the note row was hidden above.
            tvNote.text = FbsManager.getInstance().getDetailInfo()!!.shipper_note
            // Shows freight_charge_shipper, while applyAssignment sends freight_charge.
            tvShippingFee.text =
                    priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.freight_charge_shipper).toString()
            "약 ${priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.oil_cost)}".let {
                // The size span covers only index 0 to 1, the first character before the space,
                // and the final false means the size is in pixels.
                val ss = SpannableString(it)
                ss.setSpan(
                        AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp13), false),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvFuelCost.text = ss
            }
            "약 ${priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.tollfee)}".let {
                val ss = SpannableString(it)
                ss.setSpan(
                        AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp13), false),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvTollFee.text = ss
            }
            "약 ${priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.estimated_profit)}".let {
                val ss = SpannableString(it)
                // Uses the larger dp16 size for the expected profit prefix, against dp13 for fuel
                // and tolls.
                ss.setSpan(
                        AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp16), false),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvExpectedProfit.text = ss
            }
            "km당 약 ${priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.profit_distance)}원".let {
                // The hourly figure is appended only in developMode when profit_hour is above
                // zero.
                val builder = StringBuilder(it)
                if (developMode && FbsManager.getInstance().getDetailInfo()!!.profit_hour > 0)
                    builder.append(" / 시간당 약 ${priceFormat.format(FbsManager.getInstance().getDetailInfo()!!.profit_hour)}원")
                tvProfitRate.text = builder.toString()
            }
            // Shows the profit layouts and hides the manager contact, which updateBottomViews
            // reveals later when a manager number exists.
            layoutProfitRate.visibility = View.VISIBLE
            tvProfitRate.visibility = View.VISIBLE
            layoutProfitSummary.visibility = View.VISIBLE
            layoutManagerContact.visibility = View.GONE
        }
    }
}
