/*
 * Builds the home screen: it inflates the chapter layout, binds view models to it, fills the two
 * list pages and wires the map's long press, the tabs, the bottom sheet, the weather listener and
 * the banner pager. Startup runs in a fixed order: once the access token is checked, the member's
 * vehicle is fetched and every outcome of that request ends in runStartupPopups, so the popups
 * come after any vehicle update. The nested listener classes hold the binding or the chapter and
 * report back through its public methods and the flags in naviState. destroyView stops the banner
 * loop and unhooks the map listener before the base teardown.
 */
package kr.cyretro.atlantruck.chapter.mainlist

import android.app.Activity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.popup.FirstViewDialog
import kr.cyretro.atlantruck.popup.TerminateDialog
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import gsondata.GeoCode_Result
import gsondata.ResultWeatherInfoList
import gsondata.fbs.QueryDriverBizInfoResBody
import gsondata.fbs.ResBody
import gsondata.vehicle.GetMemberVehicleResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.fragment.FareInquiryFragment
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspListFragment
import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.viewmodel.MainListViewModel
import kr.cyretro.atlantruck.viewmodel.QuickSearch
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import network.ApiClientFactory
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterMainBinding
import kr.cyretro.atlantruck.databinding.MainListHeaderBinding
import kr.cyretro.atlantruck.databinding.MainlistMyplaceHeaderBinding
import kr.cyretro.atlantruck.databinding.MyPlacePagerBinding
import kr.cyretro.atlantruck.databinding.RecentDestPagerBinding
import app.mainlist.MainPagerAdapter
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import app.mainlist.MyPlaceAdapter
import app.mainlist.RecentDestAdapter
import kr.cyretro.atlantruck.databinding.InitSettingPopupBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.databinding.LongclickViewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.manager.LongClickRetrofitInterface
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.skyview.SkyViewDialog
import kr.cyretro.atlantruck.skyview.SkyViewManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel
import kr.cyretro.atlantruck.weather.WeatherDetailView
import kr.cyretro.atlantruck.weather.WeatherListManager
import navigation.AppNavigator
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * 홈 화면 (state 117): 최근 목적지와 내 장소 탭, 배너, 날씨, 바텀시트, 지도 롱클릭.
 */
class MainListChapter(stateId: Int) : BaseChapterActivity(stateId) {

    /** Flags the nested listeners and callbacks read and set while this chapter lives. */
    class NaviState {
        /**
         * Set true by LongClickResponseHandler when a long-press lookup answers and back to false
         * when it fails.
         */
        var longClickResolved = false
        /**
         * Starts true and is kept in step by BottomSheetStateListener: false on expand, true on
         * collapse.
         */
        var bottomSheetCollapsed = true
        /**
         * When true, BottomSheetStateListener shows no sky view tooltip on collapse.
         */
        var skyViewToolTipBlocked = false
        /**
         * Set once the sky view tooltip has shown, so it shows at most once while this chapter
         * instance lives.
         */
        var skyViewToolTipShown = false
    }

    /** Popups shown over the home screen for the member's state. */
    inner class OverlayManager {
        fun showPendingReviewPopup() {
            // The first action closes the popup and raises navigator event 170; the second only
            // closes it.
            PopupManager.getInstance().showPendingDocumentPopup(
                { PopupManager.getInstance().dismissDialog(); AppNavigator.getInstance().handleEvent(170) },
                { PopupManager.getInstance().dismissDialog() })
        }
    }

    /**
     * Public so the nested listener classes, which hold only the chapter, can read and write the
     * flags.
     */
    val naviState = NaviState()
    private val overlayManager = OverlayManager()
    private lateinit var binding: ChapterMainBinding
    private lateinit var viewModel: MainListViewModel
    private lateinit var longClickModel: LongClickViewModel
    /**
     * MainHandlerProvider() calls the object's invoke, so this is a new Handler on the main
     * looper; the banner loop posts to it.
     */
    private val bannerHandler = MainHandlerProvider()
    /**
     * Kept so a new banner loop can cancel the old one and destroyView can stop it.
     */
    private var bannerRunnable: Runnable? = null
    private val bottomMenuView = BottomMenuView()

    override fun createRootView(): ViewGroup {
        // The binding must exist before anything below; setListPager, the listeners and the click
        // handlers all read it.
        binding = ChapterMainBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // The view models are keyed on the application-context activity as their owner, so within
        // that owner each get returns the same instance for a class.
        val provider = ViewModelProvider(
            AtlanSmart.appContext as AtlanSmart,
            viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)
        )
        viewModel = provider.get(MainListViewModel::class.java)
        longClickModel = provider.get(LongClickViewModel::class.java)
        binding.mainListViewModel = viewModel
        binding.longClickViewModel = longClickModel
        binding.quickSearch = provider.get(QuickSearch::class.java)
        // rootView must be set before bottomMenuView.bindViews and setListPager, which both take
        // it.
        rootView = binding.root as ViewGroup
        bottomMenuView.bindViews(rootView, BottomMenuView.MenuType.NAVI)
        MgrConfig.getInstance().bottomMenuStateID = AppNavigator.getInstance().getCurrentStateId()
        // The list pages need viewModel, so they are built only after the view models are fetched.
        setListPager()
        // the map-style button (iv_skyview) and, in landscape, the freight-fare button (truck_function_calculator)
        binding.menuImageView.setOnClickListener { SkyViewDialog() }
        binding.leftLinearLayout?.setOnClickListener { showFareInquiry() }
        // the edit button (fav_edit_Btn) edits the list of the tab that shows: 0 recent, 1 my places
        binding.topRelativeLayout.setOnClickListener {
            // currentItem 0 edits the recent list; any other page edits my places.
            if (binding.chapterViewPager.currentItem == 0) viewModel.editMyRecentPlace() else viewModel.editMyPlace()
        }
        // Registers mapGestureListener on the shared map frame; destroyView clears it again.
        AtlanSmart.mainFrame.setMoveDriveListener(mapGestureListener)
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(binding, this))
        BottomSheetBehavior.from(binding.listFrameLayout).addBottomSheetCallback(BottomSheetStateListener(binding, this))
        WeatherListManager.getInstance().setWeatherInfoLoadListener(WeatherUpdateCallback())
        // Banner visibility is decided when the download answers, not here.
        loadBannerImages()
        // Starts the startup chain; runStartupPopups is reached on every branch of the token check
        // and the vehicle request.
        requestVehicleInfo()
        return rootView
    }

    /** A long press on the map looks the pressed point up; the long-click view opens on the answer. */
    private val mapGestureListener = object : GestureMapView.MoveDriveListener {
        // Only onLongPress acts; every other gesture callback is empty.
        override fun onTap(x: Int, y: Int) {}
        override fun onMoveStart() {}
        override fun onScaleEnd() {}
        override fun onFlingStart() {}
        override fun onScaleStart() {}
        override fun onScroll() {}
        override fun onMoveEnd() {}
        override fun onZoomLevel(value: Int) {}
        override fun onRotateStart() {}
        override fun onRotateChange() {}

        override fun onLongPress(x: Float, y: Float) {
            // CommonObjectFactory() invokes the object and returns a fresh FixedPoint, so each
            // press gets its own point.
            val point = CommonObjectFactory()
            // Turns the pressed screen position into a map point, written into point.
            ModuleDraw.getInstance().requestPointFromInts(x.toInt(), y.toInt(), point)
            // Both map coordinates are divided by 524288 before sending, e.g. point.x = 1048576
            // becomes 2.0. The handler keeps the screen x and y so the pin can animate at the spot
            // that was pressed.
            longClickModel.getLongClick("0", "21", point.x / 524288f, point.y / 524288f, MgrConfig.getInstance().getLanguage(),
                LongClickResponseHandler(this@MainListChapter, longClickModel, x, y, binding.includedBinding))
        }
    }

    /**
     * The two list pages (recent destinations, my places), each a list under its header, in the
     * chapter's pager; both lists are read again whenever FavoriteManager's places change.
     */
    private fun setListPager() {
        val inflater = LayoutInflater.from(AtlanSmart.appContext)
        val recentPager = RecentDestPagerBinding.inflate(inflater)
        val myPlacePager = MyPlacePagerBinding.inflate(inflater)
        val recentHeader = MainListHeaderBinding.inflate(inflater)
        val myPlaceHeader = MainlistMyplaceHeaderBinding.inflate(inflater)
        recentPager.mainListViewModel = viewModel
        myPlacePager.viewModel = viewModel
        recentHeader.viewModel = viewModel
        myPlaceHeader.viewModel = viewModel
        // Each header is added before the list's adapter is attached below.
        recentPager.listView.addHeaderView(recentHeader.root)
        myPlacePager.listView.addHeaderView(myPlaceHeader.root)
        val recentAdapter = RecentDestAdapter(viewModel, AtlanSmart.appContext, recentPager, rootView)
        val myPlaceAdapter = MyPlaceAdapter(viewModel, AtlanSmart.appContext, myPlacePager, rootView)
        recentPager.listView.adapter = recentAdapter
        myPlacePager.listView.adapter = myPlaceAdapter
        // The pager gets both pages, their headers and adapters, and shows them in the order
        // recent, then my places.
        binding.chapterViewPager.adapter = MainPagerAdapter(viewModel, recentPager, myPlacePager, recentHeader,
            myPlaceHeader, recentAdapter, myPlaceAdapter, rootView)
        // Each refresh reloads both lists in the view model first, then hands the fresh items to
        // their adapters.
        val refresh = FavoriteManager.RefreshListener {
            viewModel.selectAllRecentDest()
            recentAdapter.setRecentDestList(viewModel.recentDestItems)
            viewModel.selectAllMyPlace()
            myPlaceAdapter.setMyPlaceList(viewModel.myPlaceItems)
        }
        FavoriteManager.getInstance().setRefreshListener(refresh)
        // Called once right away so both lists are filled before FavoriteManager reports any
        // change.
        refresh.onRefresh()
    }

    /** The stored vehicle is refreshed from the server before the startup popups run. */
    private fun requestVehicleInfo() {
        // On a failed token check no request is sent and the popups run straight away.
        SingleSignOnManager.instance.checkAccessToken { result ->
            if (result) {
                ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
                    .getMemberVehicle(SingleSignOnManager.instance.signUserInfo.authorization)
                    .enqueue(VehicleInfoCallback(this))
            } else {
                runStartupPopups()
            }
        }
    }

    /**
     * A pending document review is told first; then the TSP tips of the new or open series, and the
     * TMS driver-registration and series events that came while the socket was closed.
     */
    fun runStartupPopups() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            // Only the membership state equal to FbsManager.statusCodeC shows the pending-review
            // popup.
            if (FbsManager.getInstance().membershipState == FbsManager.statusCodeC) {
                overlayManager.showPendingReviewPopup()
            }
            // the month's driving figures, until "not today" is tapped (firstViewDate)
            if (FbsManager.getInstance().memberInfo != null && AtlanSmart.sharedPrefs.getString("firstViewDate", "") !=
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())) {
                FirstViewDialog(AtlanSmart.appContext)
            }
            // Returns at once when there is no member info.
            showTspNewRouteTip()
            ExternalAppLauncher.getInstance().requestQueryTmsRegDriverEvent()
            ExternalAppLauncher.getInstance().requestQueryTmsSeriesEvent()
        }
    }

    /** The back key at home: the exit confirmation with today's driving figures. */
    override fun onDataLoaded() {
        TerminateDialog(AtlanSmart.appContext as Activity)
    }

    fun getOverlayManager(): OverlayManager = overlayManager

    /**
     * Turns on long-click mode in the view model that the long-click layout is bound to.
     */
    fun activateLongClick() {
        longClickModel.longClickMode.set(true)
    }

    fun clearLongClick() {
        // Data is cleared before the mode is switched off.
        longClickModel.clearLongClickData()
        longClickModel.longClickMode.set(false)
    }

    /** 0 : recent / 1 : myplace */
    fun onTabSelected(position: Int) {
        // position 0 sets recentDestSelected true; any other position sets it false.
        viewModel.recentDestSelected.set(position == 0)
    }

    fun showTspNewRouteTip() {
        if (FbsManager.getInstance().memberInfo == null) return
        // The first callback raises the new-route flag, the second the tooltip flag; both are
        // bound view-model fields that BottomSheetStateListener clears while dragging.
        TspManager.getInstance().reqQuerySeriesStateForMain(
            { viewModel.isTSPNewRoute.set(true) },
            { viewModel.isTSPToolTipsVisible.set(true) })
    }

    fun activateTsp() {
        // Only asks TspManager; what follows is decided by TspManager.
        TspManager.getInstance().reqQueryUnfinishedSeries()
    }

    /** The list of open series, when there is more than one to choose from. */
    fun showMainFragment() {
        (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
            // The tag check stops a second TspListFragment from being added while one is already
            // on screen.
            if (findFragmentByTag(FragmentTags.tspListTag) == null) {
                // commitAllowingStateLoss lets the add go through even after the activity state is
                // saved, at the cost that the add may be lost on restore.
                beginTransaction().add(R.id.main_layout, TspListFragment(), FragmentTags.tspListTag)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** The freight-fare page over home, once. */
    fun showFareInquiry() {
        (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
            // Same tag guard as showMainFragment, with the fare-inquiry tag.
            if (findFragmentByTag(FragmentTags.fareInquiryTag) == null) {
                beginTransaction().add(R.id.main_layout, FareInquiryFragment(), FragmentTags.fareInquiryTag)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the truck's height and weight after sign-in, with a way to the truck settings (event
     * 196), unless the member chose never to see it again.
     */
    fun showTruckPopup() {
        val prefs = AtlanSmart.sharedPrefs
        // A missing key reads as true, so the popup shows until the box is checked once.
        if (!prefs.getBoolean("showInitSettingPopup", true)) return
        val popup = InitSettingPopupBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        val dialog = Dialog(AtlanSmart.appContext)
        dialog.setContentView(popup.root)
        popup.heightText.text = PreferenceManager.getCarHeightText(false)
        popup.weightText.text = PreferenceManager.getCarWeightText(false)
        // Shared by both buttons: saves the never-again choice only when the box is checked, then
        // dismisses.
        val close = {
            if (popup.neverSeeAgainCheckBox.isChecked) prefs.edit().putBoolean("showInitSettingPopup", false).apply()
            dialog.dismiss()
        }
        popup.yesText.setOnClickListener { close() }
        popup.settingText.setOnClickListener {
            // The dialog is closed before the navigator handles event 196.
            close()
            AppNavigator.getInstance().handleEvent(196)
        }
        dialog.show()
    }

    /** The weather page of the place in m_stDetailLocInfo (home's weather icons: TYPE_DETAIL, REF_DAY). */
    fun showMoveDriveHint(dataType: Int, refType: Int) {
        // Shows the weather view inside this chapter's root with the given data and reference
        // types.
        WeatherDetailView().show(binding.root as ViewGroup, dataType, refType)
    }

    /** The indicator follows the banner pager's page. */
    fun setBannerIndicator(pager: ViewPager, indicator: TabLayout) {
        // The second argument, true, makes the indicator rebuild its tabs whenever the pager's
        // adapter data changes.
        indicator.setupWithViewPager(pager, true)
    }

    /** More than one banner pages on by itself every three seconds. */
    fun setBannerPager(pager: ViewPager) {
        // Cancels any earlier loop, so a second call never leaves two loops paging the same banner
        // pager.
        bannerRunnable?.let { bannerHandler.removeCallbacks(it) }
        val runnable = object : Runnable {
            override fun run() {
                val count = pager.adapter?.count ?: 0
                // Advances one page and wraps, e.g. count 3 at page 2 gives (2 + 1) % 3 = 0; with
                // 0 or 1 banners it leaves the page alone.
                if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
                // Reposts itself every 3000 ms whatever the count, so paging starts once more
                // banners arrive.
                bannerHandler.postDelayed(this, 3000L)
            }
        }
        bannerRunnable = runnable
        bannerHandler.postDelayed(runnable, 3000L)
    }

    fun loadBannerImages() {
        viewModel.downloadBannerImage(object : BannerEventRetrofitInterface.imgDownloadCallback {
            override fun onSuccess() {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // Visible only when MgrConfig holds at least one banner event after the
                    // download.
                    viewModel.bannerEventVisibility.set(MgrConfig.getInstance().bannerEventCount > 0)
                }
            }

            override fun onFail() {
                (AtlanSmart.appContext as Activity).runOnUiThread { viewModel.bannerEventVisibility.set(false) }
            }
        })
    }

    override fun destroyView() {
        // Without this the runnable would keep reposting itself on the main looper after the view
        // is gone.
        bannerRunnable?.let { bannerHandler.removeCallbacks(it) }
        // Clears the map's listener so long presses stop reaching this chapter.
        AtlanSmart.mainFrame.setMoveDriveListener(null)
        super.destroyView()
    }

    /**
     * Each call builds a new Handler on the main looper, so every chapter instance gets its own
     * handler.
     */
    object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    /**
     * Each call returns a new FixedPoint.
     */
    object CommonObjectFactory : () -> FixedPoint {
        override fun invoke(): FixedPoint = FixedPoint()
    }

    /**
     * Accepts a Boolean and does nothing.
     */
    object NoOpBooleanHandler : (Boolean) -> Unit {
        override fun invoke(v: Boolean) {
            // NO-OP
        }
    }

    /**
     * Accepts a String and does nothing.
     */
    object NoOpStringHandler : (String) -> Unit {
        override fun invoke(s: String) {
            // NO-OP
        }
    }

    object BooleanActionHandler : (Boolean) -> Unit {
        override fun invoke(v: Boolean) {
            // Raises navigator event 155 only for true; false does nothing.
            if (v) AppNavigator.getInstance().handleEvent(155)
        }
    }

    object TrueActionHandler : (Boolean) -> Unit {
        override fun invoke(v: Boolean) {
            // Only true acts, and the event is raised on the UI thread.
            if (v) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showTspRouteToast()
                }
            }
        }

        private fun showTspRouteToast() {
            // Raises navigator event 192.
            AppNavigator.getInstance().handleEvent(192)
        }
    }

    class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

            // Logs each web console message at verbose level with a fixed prefix.
            DebugLog.logVerbose("devuser ::: ${consoleMessage.message()}")

            // Returns the superclass result, so the message is not marked as handled here.
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * showToast decides whether failures are reported to the user; the result handling runs the
     * same either way.
     */
    class BizInfoCallback(private val showToast: Boolean) : Callback<QueryDriverBizInfoResBody> {

        override fun onFailure(call: Call<QueryDriverBizInfoResBody>, t: Throwable) {
            // Clears any progress dialogs before deciding whether to show a toast.
            DialogManager.dismissAllOnUiThread()

            if (showToast) (AtlanSmart.appContext as Activity).runOnUiThread {
                showGetFailureToast(t)
            }
        }

        override fun onResponse(
            call: Call<QueryDriverBizInfoResBody>,
            response: retrofit2.Response<QueryDriverBizInfoResBody?>
        ) {
            if (response.isSuccessful && response.body() != null) {
                // A status code equal to FbsManager.defaultValue means the server asks for an
                // update, not that the query failed.
                if (response.body()!!.status.code == FbsManager.defaultValue) {
                    DialogManager.dismissAllOnUiThread()
                    // The message is split on "|"; part 0 and part 1 go to the update popup as its
                    // two texts, e.g. "a|b" gives "a" and "b".
                    val statusList = response.body()!!.status.message.split("|")
                    PopupManager.getInstance()
                        .showUpdateFromServerPopup(AtlanSmart.appContext, statusList[0], statusList[1])
                    // Returns early; the dialogs were already dismissed just above.
                    return
                } else {
                    // Stores the business info and the three documents in FbsManager before the UI
                    // is told, so event 170 sees the new data.
                    val fbsManager = FbsManager.getInstance()
                    fbsManager.bizInfo = response.body()!!.biz_info
                    fbsManager.bizLicenseDoc = response.body()!!.biz_lic
                    fbsManager.vehicleRegistrationDocument = response.body()!!.vehicle_reg
                    fbsManager.freightLicenseDocument = response.body()!!.delivery_lic

                    (AtlanSmart.appContext as Activity).runOnUiThread { notifyBizInfoLoaded() }
                }
            } else if (response.errorBody() != null) {
                try {
                    // The error body is read as JSON and turned into a ResBody; a body that is not
                    // JSON or not in that shape drops into the catch.
                    val resBody: ResBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                    if (showToast) (AtlanSmart.appContext as Activity).runOnUiThread { showServerErrorToast(resBody) }
                } catch (e: Exception) {
                    // The fallback toast shows the HTTP code and the exception message instead of
                    // the server's status.
                    if (showToast) (AtlanSmart.appContext as Activity).runOnUiThread {
                        showHttpExceptionToast(
                            response,
                            e
                        )
                    }
                }
            } else {
                // With neither a usable body nor an error body, only the HTTP code is shown.
                if (showToast) (AtlanSmart.appContext as Activity).runOnUiThread { showHttpErrorToast(response) }
            }

            // Reached on every path except the update popup.
            DialogManager.dismissAllOnUiThread()
        }

        private fun notifyBizInfoLoaded() {
            // Raises navigator event 170 once the business info is stored.
            AppNavigator.getInstance().handleEvent(170)
        }

        private fun showGetFailureToast(t:Throwable) {
            Toast.makeText(
                AtlanSmart.appContext,
                "차주 사업자 및 서류정보 조회 실패 :: 통신실패 메시지 : ${t.message}",
                Toast.LENGTH_SHORT
            )
                .show()
        }

        private fun showServerErrorToast(errorRes: ResBody) {
            // Shows the server's status message and code from the parsed error body.
            Toast.makeText(
                AtlanSmart.appContext,
                "차주 사업자 및 서류정보 조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code}",
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showHttpExceptionToast(
            response: retrofit2.Response<QueryDriverBizInfoResBody?>,
            e: Exception
        ) {
            Toast.makeText(
                AtlanSmart.appContext,
                "차주 사업자 및 서류정보 조회 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showHttpErrorToast(response: retrofit2.Response<QueryDriverBizInfoResBody?>) {
            Toast.makeText(
                AtlanSmart.appContext,
                "차주 사업자 및 서류정보 조회 실패 :: Http코드 : ${response.code()}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    class VehicleInfoCallback(private val chapter: MainListChapter) :
        Callback<GetMemberVehicleResBody> {

        override fun onFailure(call: Call<GetMemberVehicleResBody>, t: Throwable) {
            // A failed request still lets the startup popups run.
            chapter.runStartupPopups()
        }

        override fun onResponse(
            call: Call<GetMemberVehicleResBody?>,
            response: retrofit2.Response<GetMemberVehicleResBody?>
        ) {
            if (response.isSuccessful && response.body() != null) {
                val res = response.body()!!

                // isOwner is copied on every successful response; the vehicle fields only for
                // owners.
                MgrConfig.getInstance().isOwner = res.isOwner!!

                // A non-owner's stored vehicle info is left as it was.
                if (MgrConfig.getInstance().isOwner) {
                    MgrConfig.getInstance().mVehicleInfo.vehicleType = res.vehicle.vehicleType
                    MgrConfig.getInstance().mVehicleInfo.drivingOpt = res.vehicle.drivingOpt
                    MgrConfig.getInstance().mVehicleInfo.truckSize = res.vehicle.truckSize
                    MgrConfig.getInstance().mVehicleInfo.stowageWeight = res.vehicle.stowageWeight
                    MgrConfig.getInstance().mVehicleInfo.stowageType = res.vehicle.stowageType
                    MgrConfig.getInstance().mVehicleInfo.stowageType2 = res.vehicle.stowageType2
                    MgrConfig.getInstance().mVehicleInfo.stowageOpt = res.vehicle.stowageOpt
                    MgrConfig.getInstance().mVehicleInfo.loadingboxLen = res.vehicle.loadingboxLen
                    MgrConfig.getInstance().mVehicleInfo.loadablePaletteCnt =
                        res.vehicle.loadablePaletteCnt
                    // Runs after stowageWeight is copied above, since it reads the stored value,
                    // not the response.
                    MgrConfig.getInstance().setTruckLoadWeight(MgrConfig.getInstance().mVehicleInfo.stowageWeight)
                    // Called last, after every field and the load weight are set.
                    MgrConfig.getInstance().SetJNIConfiguration()
                }

                // Runs whether or not the member owns the vehicle.
                chapter.runStartupPopups()
            } else {
                // Any unsuccessful response or empty body also goes on to the popups.
                chapter.runStartupPopups()
            }
        }
    }

    class LongClickResponseHandler(
        private val chapter: MainListChapter,
        private val model: LongClickViewModel,
        private val x: Float,
        private val y: Float,
        private val binding: LongclickViewBinding
    ) : LongClickRetrofitInterface.longClickCallback {

        override fun onResponse(responseBody: GeoCode_Result) {
            chapter.run {
                // The flag is set before long-click mode turns on and the pin animation starts.
                naviState.longClickResolved = true
                activateLongClick()
                // The explicit labels pick the handler's model, binding and coordinates rather
                // than the chapter's own fields inside chapter.run.
                this@LongClickResponseHandler.model.animation(
                    x,
                    y,
                    this@LongClickResponseHandler.binding.layoutTop,
                    this@LongClickResponseHandler.binding.longclickPin,
                    this@LongClickResponseHandler.binding.layoutMiddle,
                    this@LongClickResponseHandler.binding.layoutBottom
                )
            }
        }

        override fun onFailure(errorMessage: String?) {
            chapter.run {
                // Clears data and mode, then records the lookup as unresolved.
                clearLongClick()
                naviState.longClickResolved = false
            }
        }
    }

    class TabSelectionListener(
        private val binding: ChapterMainBinding,
        private val chapter: MainListChapter
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Moves the pager to the tapped tab.
            binding.chapterViewPager.setCurrentItem(tab!!.position)
            // Reports the page the pager actually shows, not the tab index, so recentDestSelected
            // follows the visible page.
            chapter.onTabSelected(binding.chapterViewPager.currentItem)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // A reselected tab only resets the page; recentDestSelected is not updated.
            binding.chapterViewPager.setCurrentItem(tab!!.position)
        }
    }

    class WeatherUpdateCallback : WeatherListManager.WeatherListLoadListener {

        override fun onWeatherListLoaded() {
            try {
                // Nothing happens unless there is a result and its count equals the size of
                // FavoriteManager's backupList.
                val lastResult: ResultWeatherInfoList? = WeatherListManager.getInstance().lastResultB

                // The weather entry at index k is taken to belong to backupList[k], so the counts
                // must match before indexes are paired.
                if (lastResult != null && lastResult.weatherInfoCnt == FavoriteManager.getInstance().backupList.size) {
                    for (t in 0 until FavoriteManager.getInstance().recentDests.size) {
                        for (k in 0 until FavoriteManager.getInstance().backupList.size) {
                            // Recent destinations and backup entries are matched by selectedIndex;
                            // e.g. a recent destination whose selectedIndex equals that of
                            // backupList[2] gets the weather at index 2.
                            if (FavoriteManager.getInstance().recentDests[t].selectedIndex == FavoriteManager.getInstance().backupList[k].selectedIndex) {
                                val weatherInfo: ResultWeatherInfoList.CurrWeatherInfoList? = WeatherListManager.getInstance().lastResultB
                                    ?.weatherInfoList?.get(k)
                                if (weatherInfo == null) {
                                    Log.i("weatherList", " 최근목적지 날씨 리스트 null ")
                                } else {
                                    // Stores the current weather's wf value, converted to an Int,
                                    // in the destination's resetFlag.
                                    FavoriteManager.getInstance().recentDests[t].resetFlag =
                                        WeatherListManager.getInstance().lastResultB
                                            ?.weatherInfoList?.get(k)?.currWeather?.wf!!.toInt()
                                }
                            }
                        }
                    }

                    // Marks FavoriteManager as changed once, after all matches are written.
                    FavoriteManager.getInstance().setChanged(true)
                }

            } catch (e: Exception) {
                // Any exception, such as a missing or non-numeric wf, is printed and stops the
                // pass; flags written before it stay.
                e.printStackTrace()
            }
        }
    }

    class BottomSheetStateListener(
        private val binding: ChapterMainBinding,
        private val chapter: MainListChapter
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Expanding records the sheet as open and asks again whether the TSP tips
                    // should show.
                    chapter.naviState.bottomSheetCollapsed = false
                    chapter.showTspNewRouteTip()
                }

                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Dragging hides both TSP tips at once.
                    binding.mainListViewModel!!.isTSPToolTipsVisible.set(false)
                    binding.mainListViewModel!!.isTSPNewRoute.set(false)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    chapter.naviState.bottomSheetCollapsed = true
                    val prefs = AtlanSmart.sharedPrefs
                    // This saved count survives restarts; a missing key reads as 0.
                    var skyViewMainShowCnt = prefs.getInt("shwoToolTipSkyviewMain", 0)

                    // Shows only if the tooltip is not blocked, has not shown for this chapter,
                    // has shown fewer than two times in all and sky view is off. E.g. count 0
                    // shows and saves 1, count 1 shows and saves 2, count 2 never shows.
                    if (!chapter.naviState.skyViewToolTipBlocked && !chapter.naviState.skyViewToolTipShown && skyViewMainShowCnt < 2 && !SkyViewManager.getInstance().isSkyViewActive) {
                        chapter.naviState.skyViewToolTipShown = true
                        binding.mainListViewModel!!.isSkyViewToolTipsVisible2.set(true)

                        skyViewMainShowCnt += 1
                        prefs.edit().putInt("shwoToolTipSkyviewMain", skyViewMainShowCnt).apply()
                        // hide the sky view tooltip again after five seconds
                        binding.root.postDelayed({
                            // The safe calls skip the hide if the binding's view model is null by
                            // then.
                            binding.mainListViewModel?.isSkyViewToolTipsVisible2?.set(false)
                        }, 5000)
                    }
                }
            }
        }

        /**
         * Slide offsets are ignored; only state changes act.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
