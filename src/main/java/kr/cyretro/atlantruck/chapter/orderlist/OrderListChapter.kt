/*
 * Shows a two-tab pager (a cargo order list and a garage list) and, while bottomMenuStateID is 3,
 * overlays turn-by-turn guidance and an overspeed warning driven by MgrConfig data. createRootView
 * builds the views, the pagers, the tab and pager links and the truck-limit overlay, and
 * destroyView tears them down. initLayout reads MgrConfig each time it runs: it updates the
 * guidance views, handles reroute and route finish, and shows or hides the speed warning. The
 * flags speedWarningVisible, warningLocked and inRestArea, and the timers lastWarningTime and
 * lastRouteCheckTime, carry state from one initLayout call to the next.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import navigation.AppNavigator

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.IntBox
import kr.cyretro.atlantruck.databinding.ComponentWarningSpeedBinding
import kr.cyretro.atlantruck.databinding.PagerCargoOrderListBinding
import kr.cyretro.atlantruck.databinding.PagerGarageDirectionBinding
import kr.cyretro.atlantruck.databinding.ChapterOrderViewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.ScreenModeBridge
import kr.cyretro.atlantruck.manager.CautionSoundHelper
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.TripInfoPanel
import kr.cyretro.atlantruck.manager.TruckLimitWarning
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.SafeCameraServiceData
import kr.cyretro.atlantruck.service.NavState
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.common.BooleanBox

class OrderListChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Key and value of the bundle that createRootView sends with the landing analytics event; the
     * value is also the event name.
     */
    private object Extras {
        const val LANDING = "landing"
        const val LANDING_ORDER_VIEW = "orderview_scene"
    }

    private lateinit var binding: ChapterOrderViewBinding
    /**
     * Tracks whether the speed warning is on screen, so the flash animation starts only on the
     * hidden-to-shown change and the hide branch in initLayout runs only once.
     */
    private var speedWarningVisible: Boolean = false
    // Set when the user taps the speed warning; suppresses the repeated warning sound.
    private var warningLocked: Boolean = false

    /**
     * Time of the last warning sound; updateSpeedWarning plays a new one only after more than 1000
     * ms.
     */
    private var lastWarningTime: Long = 0
    /**
     * Time of the last MgrConfig refresh in initLayout; that refresh runs at most once per 1000
     * ms.
     */
    private var lastRouteCheckTime: Long = 0
    /**
     * Carries over between initLayout calls: once set, it stays true until one of the clearing
     * cases in initLayout is met.
     */
    private var inRestArea: Boolean = false
    /**
     * Kept so that initLayout can cancel the running flash when the warning is hidden.
     */
    private var aniSpeedWarning: Animation? = null
    // 트럭 제한 경고 카드. destroyView()에서 해제한다.
    private var routeOverlay: TruckLimitWarning? = null

    /**
     * Binds the bottom menu into rootView in createRootView, as the ORDERVIEW menu type.
     */
    private val screenRouter = BottomMenuView()

    lateinit var pagerOrderList: PagerOrderList
    private lateinit var pagerGarageList: GarageListPager

    /**
     * Both guidance layouts send the same event, 7, to AppNavigator.
     */
    private fun onOrderViewClicked(view: View) {
        AppNavigator.getInstance().handleEvent(7)
    }

    private fun onHomeButtonClicked(view: View) {
        AppNavigator.getInstance().handleEvent(7)
    }

    /**
     * Tapping the warning sets the lock on the passed chapter; initLayout clears it only when the
     * overspeed flag comes back as 0.
     */
    private fun onLayoutClicked(owner: OrderListChapter, view: View) {
        owner.warningLocked = true
    }

    /**
     * Caches the drawable last applied to tbtLayout, so setBackgroundResource runs only when the
     * chosen drawable changes.
     */
    private var tbtBackgroundRes: Int = R.drawable.d_tbt_bg
    /**
     * Mode 0 picks the n_ drawables and any other value picks the d_ ones. For example, with
     * gpsState.count 1, onHighway 0 and mode 0 the result is n_tbt_bg2, while count 2 and mode 1
     * gives d_tbt_bg.
     */
    private fun updateTbtBackground(dayNightMode: Int) {
        val tbtLayout = binding.tbtLayout
        try {
            // The numbered variants are used only when gpsState.count is exactly 1 and onHighway
            // is not 1; every other case uses the plain backgrounds.
            if (MgrConfig.getInstance().m_stDriveInfo.gpsState.count == 1
                && MgrConfig.getInstance().m_stDriveInfo.guidance.onHighway != 1) {
                if (dayNightMode == 0) {
                    if (tbtBackgroundRes != R.drawable.n_tbt_bg2) {
                        tbtLayout.setBackgroundResource(R.drawable.n_tbt_bg2)
                        tbtBackgroundRes = R.drawable.n_tbt_bg2
                    }
                } else if (tbtBackgroundRes != R.drawable.d_tbt_bg3) {
                    tbtLayout.setBackgroundResource(R.drawable.d_tbt_bg3)
                    tbtBackgroundRes = R.drawable.d_tbt_bg3
                }
            } else if (dayNightMode == 0) {
                if (tbtBackgroundRes != R.drawable.n_tbt_bg) {
                    tbtLayout.setBackgroundResource(R.drawable.n_tbt_bg)
                    tbtBackgroundRes = R.drawable.n_tbt_bg
                }
            } else if (tbtBackgroundRes != R.drawable.d_tbt_bg) {
                tbtLayout.setBackgroundResource(R.drawable.d_tbt_bg)
                tbtBackgroundRes = R.drawable.d_tbt_bg
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created on first use, so clearRouteState and destroyView share one panel instance.
     */
    private val tbtController: TripInfoPanel by lazy {
        TripInfoPanel()
    }

    /**
     * Runs only while tripInfoPending is set. It marks the goal position on the course, shows the
     * trip info panel over the chapter, and then empties the start, goal, stopover and stop data
     * together with their names in AppState.
     */
    private fun clearRouteState() {
        val appState = AppState.getInstance()
        val config: MgrConfig = MgrConfig.getInstance()

        if (appState.tripInfoPending) {
            MgrConfigCourseInfo.getInstance().SetRouteFlagbyWorldpoint(1, MgrConfigCourseInfo.getInstance().m_GoalPosInfo, LOCINFO::class.java, 0)

            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            // The panel fills rootView and is centered horizontally; show and refresh follow once
            // it is attached.
            rootView.addView(tbtController.getRootContainer(), params)

            tbtController.show()
            tbtController.refresh()
            // The backups are cleared and routeActive is set to false before the course data
            // itself is cleared.
            config.setStartPosBackup(null)
            config.setGoalPosBackup(null)
            appState.routeActive = false

            val courseInfo = MgrConfigCourseInfo.getInstance()
            courseInfo.m_StartPosInfo.clear()
            appState.startName = ""
            courseInfo.m_GoalPosInfo.clear()
            appState.goalTitle = ""
            courseInfo.m_StopoverInfo.clear()
            appState.stopoverName = ""
            courseInfo.ClearStopsInfo()
        }
    }

    /**
     * The mode string picks the badge background, distance sets the distance text, and limit is
     * written as the overspeed limit number. The speed badge text comes from the camera data when
     * safeCamera is true, and from navState otherwise.
     */
    private fun updateSpeedWarning(
        safeCamera: Boolean,
        safeCameraData: SafeCameraServiceData,
        navState: NavState,
        mode: String,
        distance: Int,
        limit: Int
    ) {
        val speedMark: ComponentWarningSpeedBinding = binding.warningSpeedRoot

        // The view is shown and the flash starts only when the warning was hidden; on later calls
        // only the texts and background change.
        if (!speedWarningVisible) {
            binding.warningSpeedRoot.getRoot().visibility = View.VISIBLE
            startSpeedWarningAnimation()
        }
        speedWarningVisible = true

        // While the user's tap lock is set no sound plays; otherwise alert 3 plays at most once
        // per second, however often this method is called.
        if (!warningLocked) {
            val currentTimeMillis: Long = System.currentTimeMillis()
            if (currentTimeMillis > lastWarningTime + 1000) {
                ServerConfig.getServiceManager().playAlert(3)
                lastWarningTime = System.currentTimeMillis()
            }
        }

        val layoutParams = speedMark.speedMark.getLayoutParams()
        val params = layoutParams as LinearLayout.LayoutParams
        // Margins are reset to zero on each call, so the top margin set for speed_signal does not
        // carry over to the other modes.
        params.setMargins(0, 0, 0, 0)

        if (safeCamera) {
            speedMark.speedMark.setText(CautionSoundHelper.toSpeedString(safeCameraData))
        } else {
            speedMark.speedMark.setText(CautionSoundHelper.formatSpeedLimit(navState))
        }

        // Any mode not listed keeps the background from the previous call.
        when (mode) {
            "speed_green" -> speedMark.speedMarkBackground.setBackgroundResource(R.drawable.speed_green_top)
            "speed_box" -> speedMark.speedMarkBackground.setBackgroundResource(R.drawable.speed_caution_red_bg)
            "speed_red" -> speedMark.speedMarkBackground.setBackgroundResource(R.drawable.speed_caution_red_bg)
            "section" -> speedMark.speedMarkBackground.setBackgroundResource(R.drawable.speed_caution_red_bg)
            "speed_signal" -> {
                // Only speed_signal moves the badge down, by the dp5 dimension.
                params.setMargins(0, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp5), 0, 0)
                speedMark.speedMarkBackground.setBackgroundResource(R.drawable.speed_signal_top)
            }
        }

        val distanceUnit: String
        speedMark.overspeedWarningLimitSpeed.setText(limit.toString())

        val sb: StringBuilder = StringBuilder()

        // At 1000 m or more the distance is shown in km with one truncated decimal, so 2350 gives
        // "2" "." "3", then the km unit. Below that, the meter count passes through
        // RouteTextFormatter.formatNumber and gets the m unit.
        if (distance >= 1000) {
            sb.append(distance / 1000)
            sb.append(".")
            sb.append(distance % 1000 / 100)
            distanceUnit = AtlanSmart.getStringRes(R.string.unit_km)
        } else {
            sb.append(RouteTextFormatter.formatNumber(distance))
            distanceUnit = AtlanSmart.getStringRes(R.string.unit_m)
        }

        sb.append(distanceUnit)

        val string: SpannableString = SpannableString(sb.toString())
        try {
            // Only the unit text is drawn at 22 dp; the span covers the first occurrence of the
            // unit in the built string.
            string.setSpan(AbsoluteSizeSpan(22, true), sb.indexOf(distanceUnit), sb.indexOf(distanceUnit) + distanceUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        speedMark.topWarningDistance.setText(string)
    }

    /**
     * A new animation is loaded on every call. The rootBg layer is shown when it starts and hidden
     * when it ends, so only the rest of the warning stays on screen afterwards.
     */
    private fun startSpeedWarningAnimation() {
        aniSpeedWarning = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.speed_warning_anim)

        aniSpeedWarning!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.warningSpeedRoot.rootBg.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                binding.warningSpeedRoot.rootBg.visibility = View.VISIBLE
            }
        })

        binding.warningSpeedRoot.rootBg.startAnimation(aniSpeedWarning)
    }

    /**
     * Builds the chapter's views. It must run before initLayout and destroyView, which use
     * binding, the pagers and rootView that it sets.
     */
    override fun createRootView(): ViewGroup {

        // The offices are loaded only when FbsManager has none yet.
        if (FbsManager.getInstance().getOfficeInfos().size == 0) {
            FbsManager.getInstance().loadAvailableOffices()
        }

        binding = ChapterOrderViewBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.getRoot()

        // 이미 탭이 추가되어 있는 경우, 중복이 되지 않도록
        if (binding.tabOrderView.getTabCount() == 0) {
            binding.tabOrderView.addTab(binding.tabOrderView.newTab().setText(AtlanSmart.appContext.getString(R.string.bottom_menu_orderview)))
            binding.tabOrderView.addTab(binding.tabOrderView.newTab().setText(AtlanSmart.appContext.getString(R.string.bottom_menu_tohome)))
        }

        val pagerOrder: PagerCargoOrderListBinding = PagerCargoOrderListBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        val pagerGarage: PagerGarageDirectionBinding = PagerGarageDirectionBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        pagerOrderList = PagerOrderList(pagerOrder)
        pagerGarageList = GarageListPager(pagerGarage)

        // The offscreen page limit equals the tab count, so both pages stay attached while the
        // user swipes between them.
        binding.vpBodyLayer.setOffscreenPageLimit(binding.tabOrderView.getTabCount())
        binding.vpBodyLayer.setAdapter(OrderPagerAdapter(pagerOrder, pagerGarage, binding.tabOrderView.getTabCount()))
        // Swipes move the tab through this listener, and tab taps move the pager through
        // TabSelectedListener.
        binding.vpBodyLayer.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabOrderView))
        binding.tabOrderView.addOnTabSelectedListener(TabSelectedListener(binding))

        // The stored tab index picks the start page: 0 selects the first tab and any other value
        // selects the second.
        if (FbsManager.getInstance().getOrderTabIndex() == 0) {
            binding.tabOrderView.selectTab(binding.tabOrderView.getTabAt(0))
        } else {
            binding.tabOrderView.selectTab(binding.tabOrderView.getTabAt(1))
        }

        // 주문 리스트 및 차고지 리스트 초기화
        pagerOrderList.initialize()
        pagerGarageList.bindView()

        // The guidance layouts are only set up here; initLayout later switches between tbtLayout
        // and tbtguideLayout.
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            binding.tbtguideLayout.setVisibility(View.VISIBLE)
        } else {
            binding.tbtLayout.setVisibility(View.GONE)
        }

        binding.tbtLayout.setOnClickListener { view: View -> onOrderViewClicked(view) }
        binding.tbtguideLayout.setOnClickListener { view: View -> onHomeButtonClicked(view) }
        binding.warningSpeedRoot.getRoot().setOnClickListener { view: View -> onLayoutClicked(this, view) }

        screenRouter.bindViews(rootView, BottomMenuView.MenuType.ORDERVIEW)

        // Only one overlay is attached per view; destroyView detaches it and nulls it, so the next
        // createRootView makes a new one.
        if (routeOverlay == null) {
            routeOverlay = TruckLimitWarning(true)
            routeOverlay?.attachView(rootView)
        }

        // The event is logged through the application, which requires appContext to be an Activity
        // whose application is an AtlanSmartApp; any other type makes the casts throw.
        val bundle = Bundle().apply {
            putString(Extras.LANDING, Extras.LANDING_ORDER_VIEW)
        }

        (AtlanSmart.appContext as Activity)
            .application
            .let { it as AtlanSmartApp }
            .logEvent(Extras.LANDING_ORDER_VIEW, bundle)

        return rootView
    }

    /**
     * Pauses the order list's loading and clears a pending trip-info state. It then detaches the
     * overlay before the views are recycled and the base class finishes.
     */
    override fun destroyView() {
        pagerOrderList.pauseLoading()
        AppState.getInstance().let { h ->
            if (h.tripInfoPending) {
                h.tripInfoPending = false
                tbtController.cancelPendingHide()
            }
        }
        routeOverlay?.let {
            it.detach()
            routeOverlay = null
        }
        recycleViews(rootView)
        super.destroyView()
    }

    override fun onDataLoaded() {
    }

    /**
     * When bottomMenuStateID is 3 this refreshes guidance, route, overspeed and truck-limit state
     * from MgrConfig; otherwise it hides the guidance and warning views if a garage place is set.
     * In both cases the order list is refreshed once if FbsManager is pending.
     */
    override fun initLayout() {

        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()

            // Reset the timer if the clock went backwards
            if (System.currentTimeMillis() - lastRouteCheckTime < 0) {
                lastRouteCheckTime = System.currentTimeMillis()
            }

            // Without the reset above, a clock that went backwards would leave lastRouteCheckTime
            // in the future and hold off this refresh until the clock caught up; after the reset
            // the wait is at most 1000 ms.
            if (System.currentTimeMillis() - lastRouteCheckTime > 1000) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                MgrConfig.getInstance().GetTruckLimitInfo()
                if (MgrConfig.getInstance().m_stDriveInfo.guidance.onHighway == 1) {
                    MgrConfig.getInstance().GetHighwayInfo() // 고속도로 정보 요청
                }
                ScreenModeBridge.getScreenState()
                lastRouteCheckTime = System.currentTimeMillis()
            }

            // Read before the check below and passed to showGuideDirection.
            var unKnownDistance: Int = MgrConfig.getInstance().m_stDriveInfo.gpsState.snrs[0]

            // The guidance panel is shown only when snrs[0] is below guideRange, ids[0] is
            // non-zero and map matching is fixed.
            if (MgrConfig.getInstance().m_stDriveInfo.gpsState.snrs[0] < MgrConfig.getInstance().m_stRGServiceData.guideRange
                && MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[0] != 0
                && MgrConfig.getInstance().m_bFixMapMatching) {

                if (binding.tbtLayout.visibility != View.VISIBLE) {
                    binding.tbtguideLayout.visibility = View.GONE
                    binding.tbtLayout.visibility = View.VISIBLE
                }

                // inRestArea is updated only in screen mode 8 and keeps its value in all other
                // modes.
                if (ScreenModeBridge.getScreenMode() == 8) {
                    // The ids 155 and 157 in the first slot set the flag; 302 or 318 in either of
                    // the first two slots clears it.
                    if (MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[0] == 155 || MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[0] == 157) {
                        inRestArea = true
                    } else if (MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[0] == 302 || MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[0] == 318 || MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[1] == 302 || MgrConfig.getInstance().m_stDriveInfo.gpsState.ids[1] == 318) {
                        inRestArea = false
                    } else if (inRestArea && !MgrConfig.getInstance().GetIsRestArea()) {
                        // In every other case the flag clears only when it was set and
                        // GetIsRestArea reports false.
                        inRestArea = false
                    }
                }

                // FbsManager fills the current and next turn icons and distances; inRestArea is
                // passed through to it.
                FbsManager.getInstance().updateDistanceViews(
                    binding.ivTbt,
                    binding.tvTbtDistance,
                    binding.tvTbtDistanceUnit,
                    binding.ivNtbt,
                    binding.tvNtbtDistance,
                    binding.tvNtbtDistanceUnit,
                    binding.ntbtLayout,
                    inRestArea
                )

                FbsManager.getInstance().showGuideDirection(binding.tvDirection, unKnownDistance)
            }

            // Runs on every pass, even when the guidance panel was not updated.
            updateTbtBackground(ServerConfig.getDayNightMode())

            // Reroute and finish are handled only with valid service data and while AppNavigator
            // is in state 147; a reroute flag takes priority over a finish flag.
            if (MgrConfig.getInstance().GetValidServiceData() == 1
                && AppNavigator.getInstance().getCurrentStateId() == 147) {

                if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                    MgrConfig.getInstance().setReRoute()
                } else if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                    // Setting the state to 104 means later calls skip the driving branch, which
                    // runs only while the state is 3.
                    MgrConfig.getInstance().bottomMenuStateID = 104
                    clearRouteState()
                    MgrConfig.getInstance().setFinishedRGService()
                    FbsManager.getInstance().requestPickMenu("\uc548\uc804\uc6b4\uc804")
                }
            }

            val limitBox: IntBox = IntBox()
            var safeCameraData: SafeCameraServiceData = SafeCameraServiceData()
            var driveInfo: NavState = NavState()

            val m_bSafeCameraSVC: Boolean = MgrConfig.getInstance().m_bSafeCameraSVC

            val cautionFlag: BooleanBox = BooleanBox()
            val zoneFlag: BooleanBox = BooleanBox()

            val gpsSpeed: Int = MgrConfig.getInstance().m_GpsInfo.speed

            var nVisitedDistance: Int
            var nOverSpeedFlag: Int
            var strSpeedWarnVoice: String

            // The overspeed inputs come from one of two sources: safe-camera data when that
            // service is on, or drive info otherwise. Each source gives a distance, an overspeed
            // flag and a mode string for updateSpeedWarning.
            if (m_bSafeCameraSVC) {
                MgrConfig.getInstance().GetSafeCameraServiceData()
                safeCameraData = MgrConfig.getInstance().m_stSafeCameraServiceData

                CautionSoundHelper.setCameraFlags(safeCameraData, cautionFlag, zoneFlag)
                nVisitedDistance = CautionSoundHelper.clampCameraLimit(safeCameraData)
                nOverSpeedFlag = CautionSoundHelper.checkGpsSpeedLimit(safeCameraData, gpsSpeed, limitBox)

                strSpeedWarnVoice = CautionSoundHelper.getCautionSoundFor(safeCameraData)
            } else {
                driveInfo = MgrConfig.getInstance().m_stDriveInfo

                CautionSoundHelper.setAlertFlags(driveInfo, cautionFlag, zoneFlag)
                nVisitedDistance = CautionSoundHelper.getCautionDistanceAlt(driveInfo)
                nOverSpeedFlag = CautionSoundHelper.checkOverLimit(driveInfo, gpsSpeed, limitBox)

                strSpeedWarnVoice = CautionSoundHelper.getCautionSound(driveInfo)
            }

            // The warning shows only for a positive overspeed flag with no caution flag, no school
            // zone shown and simulation mode not 1. The GPS speed is passed as the limit text.
            if (nOverSpeedFlag > 0 && MgrConfig.getInstance().m_stDriveInfo.cautionFlag == 0 && MgrConfig.getInstance().m_nShowSchoolZone == 0 && MgrConfig.getInstance().GetSimulationMode() != 1) {
                updateSpeedWarning(m_bSafeCameraSVC, safeCameraData, driveInfo, strSpeedWarnVoice, nVisitedDistance, gpsSpeed)
            } else {
                // Hiding happens once per visible period: the view is gone and the running flash
                // is cancelled.
                if (speedWarningVisible) {
                    speedWarningVisible = false
                    binding.warningSpeedRoot.root.visibility = View.GONE

                    if (aniSpeedWarning != null) {
                        aniSpeedWarning!!.cancel()
                    }
                }
                // Release the tap lock once no overspeed is reported.
                if (nOverSpeedFlag == 0) warningLocked = false
            }

            // Truck-limit warnings are checked on every driving pass, whether or not the speed
            // warning is shown.
            routeOverlay?.checkSafeWarnings()

        } else {

            // 주행 중이 아니고 차고지 정보가 있을 경우만
            if (FavoriteManager.getInstance().garagePlace.poiName.isNotEmpty()) {
                // Both panels are hidden here only when the garage place has a non-empty name.
                binding.tbtLayout.setVisibility(View.GONE)
                binding.warningSpeedRoot.root.setVisibility(View.GONE)
            }
        }

        if (!routeStatusChecked
            && FbsManager.getInstance().isPending()) {
            // The flag is never reset here, so the refresh happens at most once per chapter
            // instance.
            routeStatusChecked = true
            pagerOrderList.refreshList()
        }
    }

    private var routeStatusChecked: Boolean = false

    /**
     * Pages are the views from the two pager bindings, not fragments. Position 0 is the order list
     * and every other position is the garage page.
     */
    private class OrderPagerAdapter(
        val orderList: PagerCargoOrderListBinding,
        val garageDirection: PagerGarageDirectionBinding,
        val tabCount: Int
    ) : PagerAdapter() {

        companion object {
            const val ORDER_PAGE = 0
            const val GARAGE_PAGE = 1
        }

        override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
            super.destroyItem(container, i, obj)
            (container as ViewPager).removeView(obj as View)
        }

        /**
         * The page count is the tab count passed in, so tabs and pages stay one to one.
         */
        override fun getCount(): Int = tabCount

        /**
         * The binding root is added to the pager and returned as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = when (position) {
                ORDER_PAGE -> orderList.root
                GARAGE_PAGE -> garageDirection.root
                else -> garageDirection.root
            }

            container.addView(view)
            return view!!
        }

        /**
         * Page keys are the views themselves, so the match is by identity.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = obj === view
    }

    /**
     * Keeps the pager on the selected tab and stores the index, which createRootView reads to
     * choose the start tab.
     */
    private class TabSelectedListener(private val binding: ChapterOrderViewBinding) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        /**
         * Moves the pager to the tab's position, then saves that position in FbsManager.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            binding.vpBodyLayer.setCurrentItem(tab?.position!!)

            FbsManager.getInstance().setOrderTabIndex(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }
}
