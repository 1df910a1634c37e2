/*
 * Runs the around-search screen for fuel stations or service centres near the current position or
 * a named area. A TruckAroundViewModel runs the paged searches started by requestData and reports
 * through dataLoadListener. The listener rebuilds the list and card adapters in updateList, and
 * selectItem then moves the map according to positionMode. Radius, sort and brand dropdowns are
 * measured once and animated by animateLayout; each pick starts a new search. After map moves the
 * area name of the map centre is re-read with short retries, and the search-again button shows
 * when it differs from the last searched area.
 */
package kr.cyretro.atlantruck.truckservice.chapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.commenttip.CommentTipManager
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.IntPair
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.ChapterTruckaroundCenterCardviewAdapterBinding
import kr.cyretro.atlantruck.databinding.ChapterTruckaroundCenterListviewAdapterBinding
import kr.cyretro.atlantruck.databinding.GasCardViewBinding
import kr.cyretro.atlantruck.databinding.TruckAroundBinding
import kr.cyretro.atlantruck.databinding.TruckAroundGasListItemBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.StateManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.obclass.PoiCardView
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.struct.GridRange
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.truckservice.adapter.SingleSelectAdapter
import kr.cyretro.atlantruck.truckservice.adapter.LocationCardAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceCenterListAdapter
import kr.cyretro.atlantruck.truckservice.adapter.LocationCardPagerAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceGasListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetFilterListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetGasListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetRadiusListViewAdapter
import kr.cyretro.atlantruck.truckservice.manager.TruckAroundPanel
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import navigation.AppNavigator
import navigation.AppController
import navigation.ScreenInfo

class ChapterTruckAround(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Chooses the map move in selectItem. POSITION pans or zooms to the item. CURRENT_POS and
     * OUT_CURRENT_POS call MapManager.startAnimation over dataList with the map centre or an empty
     * point. NONE does nothing.
     */
    enum class PositionMode {
        POSITION,
        CURRENT_POS,
        OUT_CURRENT_POS,
        NONE
    }

    /**
     * Measured heights of the four dropdowns (this one and the three below). 0 means not yet
     * measured; close calls do nothing until an open has measured the dropdown.
     */
    private var setRadiusHeight = 0f
    private var movableRadiusHeight = 0f
    private var movableFilterHeight = 0f
    private var movableGasHeight = 0f
    /**
     * Set when entering from state 117 with any entry type other than 1. Each load handler clears
     * it through a coroutine on the main dispatcher.
     */
    private var isFromTruckAroundMenu = false
    /**
     * Vertical map-centre ratio from initMap, passed to setRotateOffset before each map animation.
     */
    private var centerRatioY = 0f
    /**
     * Time the loading dialog was first seen shown by initLayout; 0 while no window is running.
     */
    private var loadingStartTime = 0L
    /**
     * Retries of the area-name check since the last resetLCodeNmCheck. The runnable increments it
     * before each retry.
     */
    private var lCodeNmRetryCount = 0
    /**
     * Height animator of the dropdown being opened or closed; replaced by each animateLayout call.
     */
    private var layoutAnimator: ValueAnimator? = null

    private lateinit var viewDataBinding: TruckAroundBinding
    private lateinit var cardViewBinding: GasCardViewBinding
    /**
     * Inflated only for its ids, which itemClickListener compares with clicked rows from the gas
     * list adapter.
     */
    private lateinit var listViewBinding: TruckAroundGasListItemBinding
    /**
     * Inflated only for its btnDetail id, for service-centre cards.
     */
    private lateinit var cardViewCenterBinding: ChapterTruckaroundCenterCardviewAdapterBinding
    /**
     * Inflated only for its row and detail ids, for service-centre list rows.
     */
    private lateinit var listViewCenterBinding: ChapterTruckaroundCenterListviewAdapterBinding
    private lateinit var viewmodel: TruckAroundViewModel
    /**
     * Null until the first updateList, which also sets listAdapter.
     */
    private var cardAdapter: PagerAdapter? = null
    private var listAdapter: SingleSelectAdapter? = null
    /**
     * Created in initView on a fresh start. After a configuration change it is reused with the new
     * binding.
     */
    private lateinit var slidingManager: TruckAroundPanel

    private val mgrConfig = MgrConfig.getInstance()
    private val moduleDraw = ModuleDraw.getInstance()
    private val screenInfo = ScreenInfo.getInstance()
    private val commonData = AppState.getInstance()
    private val themeManager = StateManager.getInstance()
    /**
     * Its m_CategoryType chooses service-centre or fuel layouts and defaults. It also saves and
     * restores the map around the detail screen.
     */
    private val mapServiceManager = RecommendOnRouteManager.instance
    private val resources = AtlanSmart.appContext.resources
    /**
     * The !! throws at construction if PoiCardView has no instance yet.
     */
    private val poiCardView: PoiCardView = PoiCardView.getInstance()!!

    /**
     * Lazy because viewmodel is assigned in createRootView; the first reads happen in initView.
     */
    private val radiusListViewAdapter: TruckServiceSetRadiusListViewAdapter by lazy { viewmodel.radiusListViewAdapter }
    private val filterListViewAdapter: TruckServiceSetFilterListViewAdapter by lazy { viewmodel.filterListViewAdapter }
    private val gasListViewAdapter: TruckServiceSetGasListViewAdapter by lazy { viewmodel.gasListViewAdapter }

    private val truckServiceManager = TruckServiceManager.getInstance()
    /**
     * Set by onSuccess and by map taps, and read by selectItem.
     */
    private var positionMode = PositionMode.CURRENT_POS
    /**
     * Card height in dp: the dimension divided by density, so 300 px at density 2 gives 150.
     */
    private var cardViewHeight = AtlanSmart.appContext.resources.getDimension(R.dimen.truckservice_cardview_height) /
            AtlanSmart.appContext.resources.displayMetrics.density
    private val cardViewMargin = -2.5f
    private val movableWidth = AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape).toInt()
    /**
     * Screen area not covered by cards or the side panel, set in initMap. moveToItem checks it
     * with inclusive ranges.
     */
    private var visibleRange = GridRange()
    private val defaultItemCount = 20

    /**
     * One handler for all screen buttons, dispatched on the view id.
     */
    private val onClickListener = View.OnClickListener { view ->
        val binding = viewDataBinding
        when (view.id) {
            // sectionLayoutFour acts as a back button through onDataLoaded.
            binding.sectionLayoutFour.id -> onDataLoaded()
            // Both open the inner chapter (event 140) with isFromInnerChapter set.
            binding.layoutContainer.id, binding.rowLayoutFifteen.id -> openInnerChapter()
            binding.rowLayoutNine.id, binding.rowLayoutSixteen.id -> {
                closeAllDropdowns()
                // Ignored while preferential is disabled. Otherwise it persists the inverted
                // value, flips the model, clicks both check boxes so they match and searches
                // again.
                if (viewmodel.truckPreferentialEnable.get()) {
                    val model = viewmodel
                    AtlanSmart.sharedPrefs.edit().putBoolean("truckPreferential", !model.truckPreferential.get()).apply()
                    model.truckPreferential.set(!model.truckPreferential.get())
                    binding.trafficCheckBox.performClick()
                    binding.autoGuideCheckBox.performClick()
                    requestData()
                }
            }
            binding.rowLayoutSeventeen.id -> {
                // Toggles the radius dropdown on the header row.
                if (!viewmodel.showSetRadiusOpen.get()) {
                    openSetRadius()
                } else {
                    closeSetRadius()
                }
            }
            binding.rowLayoutTen.id -> {
                val model = viewmodel
                // Brought to front before opening. The other two movable dropdowns are then
                // closed, so only one shows.
                binding.rowLayoutEleven.bringToFront()
                openMovableRadius()
                if (model.showSetFilterMovableOpen.get()) closeMovableFilter()
                if (model.showSetGasMovableOpen.get()) closeMovableGas()
            }
            binding.rowLayoutTwelve.id -> closeMovableRadius()
            binding.rowLayoutOne.id -> {
                val model = viewmodel
                binding.rowLayoutThree.bringToFront()
                openMovableFilter()
                if (model.showSetRadiusMovableOpen.get()) closeMovableRadius()
                if (model.showSetGasMovableOpen.get()) closeMovableGas()
            }
            binding.rowLayoutSix.id -> closeMovableFilter()
            binding.rowLayoutFive.id -> {
                val model = viewmodel
                binding.rowLayoutTwo.bringToFront()
                openMovableGas()
                if (model.showSetRadiusMovableOpen.get()) closeMovableRadius()
                if (model.showSetFilterMovableOpen.get()) closeMovableFilter()
            }
            binding.rowLayoutEight.id -> closeMovableGas()
            binding.rowLayoutFourteen.id -> {
                closeAllDropdowns()
                val model = viewmodel
                // Search again. If the centre area equals the entry area, the label becomes "현위치
                // 주변 Nkm"; otherwise it becomes "<area> Nkm". N is the current radius entry.
                if (model.lCodeNm == model.firstLCodeNm) {
                    model.radiusStr.set(
                        "현위치 주변 " + model.context.resources
                            .getStringArray(R.array.truckaround_radius)[model.radius.get()] + "km"
                    )
                } else {
                    model.radiusStr.set(
                        model.lCodeNm + " " + model.context.resources
                            .getStringArray(R.array.truckaround_radius)[model.radius.get()] + "km"
                    )
                }
                // prevLCodeNm takes the current area, so updateSearchAgainBtn keeps the button
                // hidden until the centre's area changes again. canChangeRadiusStr lets one later
                // animation-complete rewrite the label.
                model.showSearchAgainBtn.set(false)
                model.prevLCodeNm = model.lCodeNm
                model.canChangeRadiusStr = true
                requestData(isSearchAgain = true)
            }
            binding.sectionLayoutSix.id -> {
                closeAllDropdowns()
                slidingManager.toggle()
            }
            // The location button hides itself and flies to the GPS position, or to the current
            // point if there is no positive fix.
            binding.iconImageOne.id -> {
                closeAllDropdowns()
                viewmodel.showCurrentBtn.set(false)
                moveToSearchPos()
            }
            binding.iconImageTen.id -> {
                closeAllDropdowns()
                // startRoute acts on the current selection.
                startRoute()
            }
            // The handle row closes the panel.
            binding.rowLayoutThirteen.id -> slidingManager.closePanel()
        }
    }

    private val itemClickListener = View.OnClickListener { view ->
        val id = view.id
        // Row taps select the tagged item and close the panel. Detail buttons save the map, give
        // native code the selection and open the detail with isFromInnerChapter set, so the return
        // restores this state.
        if (id == listViewBinding.llListItem.id || id == listViewCenterBinding.llListItem.id) {
            closeAllDropdowns()
            selectItem(view.tag as Int)
            slidingManager.closePanel()
        } else if (id == listViewBinding.btnDetail.id || id == listViewCenterBinding.btnDetail.id ||
            id == cardViewBinding.btnDetail.id || id == cardViewCenterBinding.btnDetail.id
        ) {
            closeAllDropdowns()
            mapServiceManager.saveLastMapState()
            viewmodel.JNISetSelectedPosition(view.tag as Int)
            val index = view.tag as Int
            mgrConfig.m_stDetailLocInfo = viewmodel.dataList[index]
            // A non-empty m_PName is put in front of the subtitle as the title; for example "A"
            // and "B" give "A B".
            if (mgrConfig.m_stDetailLocInfo.m_PName != "") {
                val detailLocInfo = mgrConfig.m_stDetailLocInfo
                detailLocInfo.m_szLocTitle = detailLocInfo.m_PName + " " + detailLocInfo.m_szLocSubTitle
            }
            ModuleDraw.getInstance().moveToLocation(mgrConfig.m_stDetailLocInfo)
            CommentTipManager.searchText = "주변검색"
            commonData.showPoiDetail(mgrConfig.m_stDetailLocInfo)
            viewmodel.isFromInnerChapter = true
        }
    }

    private val brandSelectListener = object : TruckServiceManager.OnBrandSelectListener {
        // Index -1 means all brands. Brand and label use index + 1, so -1 stores 0. Radius goes
        // back to index 0 and a type-2, condition-changed search runs 200 ms later.
        override fun onBrandSelected(index: Int) {
            onManagerEvent(themeManager.getDayNightState())
            val model = viewmodel
            if (index == -1) {
                model.brandStr.set("브랜드 전체")
            } else {
                model.brandStr.set(resources.getStringArray(R.array.truck_brand_list_abbreviation)[index + 1])
            }
            model.brand.set(index + 1)
            model.radius.set(0)
            model.canChangeRadiusStr = true
            Handler().postDelayed({ requestData(2, isConditionChanged = true) }, 200L)
        }

        override fun cancel() {
            // Cancelling the brand popup sets dontMoveWhenEmptyOrFail, so the next selectItem
            // skips its map move.
            viewmodel.dontMoveWhenEmptyOrFail = true
            onManagerEvent(themeManager.getDayNightState())
        }
    }

    /**
     * Retry limit shared by checkLCodeNm, isLCodeNmReady and the address coroutines.
     */
    private var maxRetryCount = 10
    /**
     * lCodeNmHandler carries checkLCodeNm retries and lCodeNmCheckHandler carries isLCodeNmReady
     * retries, so resetLCodeNmCheck cancels only the first kind.
     */
    private val lCodeNmHandler = Handler()
    /**
     * Each retry increments the count first, so retries run with counts 1, 2 and so on up to 10,
     * where checkLCodeNm stops.
     */
    private val lCodeNmRunnable = Runnable {
        (AtlanSmart.appContext as Activity).runOnUiThread { checkLCodeNm(++lCodeNmRetryCount) }
    }
    private val lCodeNmCheckHandler = Handler()

    private val mapTouchListener = object : RecommendOnRouteManager.RecommendTapListener {
        // Any native item selection closes dropdowns, restarts the area-name check and shows the
        // location button.
        override fun onRecommendItemSelected(type: Int) {
            closeAllDropdowns()
            resetLCodeNmCheck()
            viewmodel.showCurrentBtn.set(true)
        }

        // JNICheckSymbolTouch returns the tapped item index, or a negative value for none. Tapping
        // the item that is already selected zooms in on it.
        override fun onSingleTapUP(x: Int, y: Int) {
            val model = viewmodel
            resetLCodeNmCheck()
            model.showCurrentBtn.set(true)
            val index = model.JNICheckSymbolTouch(x, y)
            if (index > -1) {
                positionMode = PositionMode.POSITION
                selectItem(index, index == model.selectedPosition)
            }
        }
    }

    private val moveDriveListener = object : GestureMapView.MoveDriveListener {
        override fun onTap(x: Int, y: Int) {
            // A map tap closes any open dropdown.
            closeAllDropdowns()
        }

        override fun onMoveStart() {}

        override fun onMoveEnd() {}

        override fun onLongPress(x: Float, y: Float) {}

        override fun onScaleStart() {}

        override fun onRotateStart() {}

        override fun onZoomLevel(value: Int) {
            // A zoom level change closes any open dropdown.
            closeAllDropdowns()
        }

        override fun onRotateChange() {}

        override fun onTilt() {}

        override fun onScaleEnd() {}

        override fun onFlingStart() {}

        override fun onScroll() {}
    }

    /**
     * After a tap, MapManager's list animation is restarted: around the map centre while the label
     * is a current-position search ("현위치 주변"), otherwise with an empty point.
     */
    private val tapUpListener = GestureMapView.TapUpListener { _, _ ->
        val animationManager = MapManager.getInstance()
        val targetPos = if (viewmodel.radiusStr.get()!!.contains("현위치 주변")) {
            FixedPoint(moduleDraw.getMapCenterPoint())
        } else {
            FixedPoint()
        }
        animationManager.startAnimation(targetPos, viewmodel.dataList, false, false, false, false, false)
    }

    private val animationListener = object : MapManager.AnimationListener {
        override fun onAnimStart(type: Int, value: Int) {}

        override fun onAnimComplete(state: Int, listenerId: Int): Boolean {
            // listenerId 0 with state 2 re-reads the area name. listenerId 1 with state 128
            // renames an area label to the new centre's area while canChangeRadiusStr is set; for
            // example "AreaA 5km" becomes "AreaB 5km", keeping the second word. Labels containing
            // "현위치" are left alone. canChangeRadiusStr is cleared whether or not the name was
            // ready.
            if (listenerId == 0 && state == 2) {
                resetLCodeNmCheck()
            }
            if (listenerId == 1 && state == 128) {
                val model = viewmodel
                if (model.canChangeRadiusStr) {
                    // Only the first call's result decides here. Later delayed tries merely call
                    // updateLCodeNm again, so the label is skipped if the name is not ready yet.
                    if (isLCodeNmReady(0)) {
                        model.prevLCodeNm = model.lCodeNm
                        if (!model.radiusStr.get()!!.contains("현위치")) {
                            model.radiusStr.set(model.lCodeNm + " " + model.radiusStr.get()!!.split(" ")[1])
                        }
                        model.radiusStr
                    }
                    model.canChangeRadiusStr = false
                }
            }
            return false
        }
    }

    private val panelStateListener = object : TruckAroundPanel.OnStateChangeListener {
        // Any panel state change closes open dropdowns.
        override fun onStateChanged(state: Int) {
            closeAllDropdowns()
        }
    }

    private val dataLoadListener = object : TruckAroundViewModel.DataLoadListener {
        // A positive radius replaces the label's last word; for example "현위치 주변 3km" with radius 5
        // becomes "현위치 주변 5km". The radius entry whose text is "5" is selected; if none matches,
        // the selection stays. Sort is disabled, and preferential too unless it is on.
        override fun onEmpty(radius: Int, isRecommend: Boolean, isConditionChanged: Boolean) {
            val model = viewmodel
            model.showCommonViews(true)
            model.showSearchAgainBtn.set(false)
            model.showRouteBtn.set(false)
            if (radius > 0) {
                model.radiusStr.set(
                    model.radiusStr.get()!!.substring(0, model.radiusStr.get()!!.lastIndexOf(" ")) + " " + radius + "km"
                )
                val radiusArray = resources.getStringArray(R.array.truckaround_radius)
                for ((index, value) in radiusArray.withIndex()) {
                    if (value == radius.toString()) {
                        model.radius.set(index)
                        radiusListViewAdapter.selectItem(index)
                        break
                    }
                }
            }
            viewDataBinding.rowLayoutOne.isEnabled = false
            if (!model.truckPreferential.get()) {
                model.truckPreferentialEnable.set(false)
            }
            if (isRecommend) {
                Toast.makeText(
                    AtlanSmart.appContext,
                    AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Any of these conditions makes the selectItem inside updateList skip its one move to
            // the search position.
            if (model.truckPreferential.get() || isRecommend || isConditionChanged || model.isFromInnerChapter) {
                model.dontMoveWhenEmptyOrFail = true
            }
            onManagerEvent(themeManager.getDayNightState())
            updateList()
            AppState.getInstance().isShowLoading = false
            DialogManager.dismissAllOnUiThread()
            if (isFromTruckAroundMenu) {
                // Cleared in a coroutine on the main dispatcher, so the flag is still set for the
                // rest of this callback and anything it runs synchronously.
                GlobalScope.launch(Dispatchers.Main) {
                    isFromTruckAroundMenu = false
                }
            }
        }

        // Same reset as onEmpty, without the radius change or toast.
        override fun onFail(isRecommend: Boolean, isConditionChanged: Boolean) {
            val model = viewmodel
            model.showCommonViews(true)
            model.showSearchAgainBtn.set(false)
            model.showRouteBtn.set(false)
            viewDataBinding.rowLayoutOne.isEnabled = false
            if (!model.truckPreferential.get()) {
                model.truckPreferentialEnable.set(false)
            }
            if (model.truckPreferential.get() || isRecommend || isConditionChanged || model.isFromInnerChapter) {
                model.dontMoveWhenEmptyOrFail = true
            }
            onManagerEvent(themeManager.getDayNightState())
            updateList()
            AppState.getInstance().isShowLoading = false
            DialogManager.dismissAllOnUiThread()
            if (isFromTruckAroundMenu) {
                GlobalScope.launch(Dispatchers.Main) {
                    isFromTruckAroundMenu = false
                }
            }
        }

        // A positive radius updates the label and radius selection as in onEmpty; sort and
        // preferential are re-enabled.
        override fun onSuccess(list: ArrayList<LOCINFO>, radius: Int, isRecommend: Boolean) {
            val model = viewmodel
            model.showCommonViews(true)
            model.showCurrentBtn.set(true)
            if (radius > 0) {
                model.radiusStr.set(
                    model.radiusStr.get()!!.substring(0, model.radiusStr.get()!!.lastIndexOf(" ")) + " " + radius + "km"
                )
                val radiusArray = resources.getStringArray(R.array.truckaround_radius)
                for ((index, value) in radiusArray.withIndex()) {
                    if (value == radius.toString()) {
                        model.radius.set(index)
                        radiusListViewAdapter.selectItem(index)
                        break
                    }
                }
            }
            viewDataBinding.rowLayoutOne.isEnabled = true
            if (!model.truckPreferentialEnable.get()) {
                model.truckPreferentialEnable.set(true)
            }
            // If the area differs from the entry area and the label's first word is not the
            // current-location text, the mode is OUT_CURRENT_POS; otherwise it is CURRENT_POS.
            positionMode = if (model.firstLCodeNm != model.lCodeNm &&
                model.radiusStr.get()!!.split(" ")[0] != AtlanSmart.getStringRes(R.string.text_current_location)
            ) {
                PositionMode.OUT_CURRENT_POS
            } else {
                PositionMode.CURRENT_POS
            }
            // Selection restarts at 0, except on return from the detail or nearby screen, which
            // keeps the earlier selection.
            if (!model.isFromInnerChapter) {
                model.selectedPosition = 0
            }
            onManagerEvent(themeManager.getDayNightState())
            // For a page after the first, the existing adapter is only notified, and the list
            // scrolls to the last row of the previous page; for example resPerPage 50 and page 2
            // give row 49.
            if (viewmodel.reqPageNo > 1) {
                updateList(list)
                viewDataBinding.itemListView.smoothScrollToPositionFromTop(
                    viewmodel.resPerPage * (viewmodel.reqPageNo - 1) - 1, 0, 10
                )
            } else {
                updateList()
            }
            viewmodel.showRouteBtn.set(true)
            AppState.getInstance().isShowLoading = false
            DialogManager.dismissAllOnUiThread()
            if (isFromTruckAroundMenu) {
                GlobalScope.launch(Dispatchers.Main) {
                    isFromTruckAroundMenu = false
                }
            }
        }
    }

    // Returns to the screen the search was opened from
    private val backListener = FavoriteManager.OnBackListener { _ ->
        when (FavoriteManager.getInstance().prevStateId) {
            // Previous states 20, 169 and 172 map to events 20, 179 and 182. Otherwise bottom-menu
            // state 3, 104 or 117 picks event 7, 107 or 120, and any other state sends nothing.
            20 -> AppNavigator.getInstance().handleEvent(20)
            169 -> AppNavigator.getInstance().handleEvent(179)
            172 -> AppNavigator.getInstance().handleEvent(182)
            else -> when (MgrConfig.getInstance().bottomMenuStateID) {
                3 -> AppNavigator.getInstance().handleEvent(7)
                104 -> AppNavigator.getInstance().handleEvent(107)
                117 -> AppNavigator.getInstance().handleEvent(120)
            }
        }
        // prevStateId is reset after every back, whether or not an event was sent.
        FavoriteManager.getInstance().prevStateId = 0
    }

    /**
     * Stored in the view model, like selectedPosition below.
     */
    private var firstLCodeNm: String
        get() = viewmodel.firstLCodeNm
        set(value) {
            viewmodel.firstLCodeNm = value
        }

    private var selectedPosition: Int
        get() = viewmodel.selectedPosition
        set(value) {
            viewmodel.selectedPosition = value
        }

    private fun initCardView() {
        // Card height and offset are set before attaching. Pager touches go to the panel's
        // cardTouchListener, and the route button is kept above the cards.
        poiCardView.setCardHeight(cardViewHeight)
        poiCardView.setOffsetY(cardViewMargin)
        poiCardView.viewPager2.setOnTouchListener(slidingManager.cardTouchListener)
        poiCardView.attachTo(rootView)
        viewDataBinding.iconImageTen.bringToFront()
    }

    private fun animateLayout(layout: LinearLayout, visibility: Int, height: Float) {
        // Opening animates from 0 to height; closing animates from the current layoutParams height
        // to 0. VISIBLE is set at the start and any other visibility at the end, so the dropdown
        // stays visible while it shrinks.
        var fromHeight = 0f
        var toHeight = height
        if (visibility != View.VISIBLE) {
            fromHeight = layout.layoutParams.height.toFloat()
            toHeight = 0f
        }
        // The previous animator's listeners are removed so its visibility changes cannot act after
        // this animation starts.
        layoutAnimator?.removeAllListeners()
        layoutAnimator = ValueAnimator.ofFloat(fromHeight, toHeight).setDuration(150L)
        layoutAnimator?.addUpdateListener { animation ->
            val layoutParams = layout.layoutParams
            layoutParams.height = (animation.animatedValue as Float).toInt()
            layout.layoutParams = layoutParams
        }
        layoutAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (visibility == View.VISIBLE) {
                    layout.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (visibility != View.VISIBLE) {
                    layout.visibility = visibility
                }
            }
        })
        layoutAnimator?.start()
    }

    private fun selectItem(position: Int, zoomIn: Boolean = false) {
        // With data, a valid position and no pending don't-move request select the item in cards,
        // list and native code, and positionMode then decides the map move; otherwise only the
        // request is cleared. With no data, the map flies to the search position at scale distance
        // 80000 unless a request is pending, and the request is cleared.
        if (viewmodel.dataCount.get() != 0) {
            if (position < viewmodel.dataList.size && !viewmodel.dontMoveWhenEmptyOrFail) {
                selectedPosition = position
                poiCardView.setCurrentPage(position)
                listAdapter?.setSelectedPosition(position)
                viewDataBinding.itemListView.smoothScrollToPositionFromTop(position, 0)
                viewmodel.JNISetSelectedPosition(position)
                when (positionMode) {
                    PositionMode.OUT_CURRENT_POS -> {
                        MapManager.getInstance()
                            .startAnimation(FixedPoint(), viewmodel.dataList, false, false, false, false, false)
                    }
                    PositionMode.CURRENT_POS -> {
                        // The search point counts as the GPS position only when both coordinates
                        // are exactly equal.
                        val isAtGpsPos = viewmodel.searchX == mgrConfig.m_GpsInfo.longitude &&
                                viewmodel.searchY == mgrConfig.m_GpsInfo.latitude
                        // Away from the GPS point and not a current-location label, the animation
                        // uses an empty point; otherwise it runs around the map centre.
                        if (!isAtGpsPos && viewmodel.radiusStr.get()!!.split(" ")[0] !=
                            AtlanSmart.getStringRes(R.string.text_current_location)
                        ) {
                            MapManager.getInstance()
                                .startAnimation(FixedPoint(), viewmodel.dataList, false, false, false, false, false)
                        } else {
                            val animationManager = MapManager.getInstance()
                            animationManager.startAnimation(
                                FixedPoint(moduleDraw.getMapCenterPoint()),
                                viewmodel.dataList, false, false, false, false, false
                            )
                        }
                    }
                    PositionMode.POSITION -> moveToItem(position, zoomIn)
                    else -> {}
                }
                return
            }
            viewmodel.dontMoveWhenEmptyOrFail = false
            return
        }
        if (!viewmodel.dontMoveWhenEmptyOrFail) {
            moveToSearchPos(80000f, true)
        }
        viewmodel.dontMoveWhenEmptyOrFail = false
    }

    private fun updateSearchAgainBtn() {
        // The button shows when the centre area differs from the last searched area.
        val model = viewmodel
        model.showSearchAgainBtn.set(model.prevLCodeNm != model.lCodeNm)
    }

    private fun updateMainButtonIcon(mode: Int) {
        // Home, office and cargo registration searches show the register icon; any other search
        // shows the route icon. Mode 1 picks the day drawable.
        try {
            val searchType = commonData.searchType
            if (searchType != SearchType.SEARCH_TYPE_REG_HOME && searchType != SearchType.SEARCH_TYPE_REG_OFFICE &&
                searchType != SearchType.SEARCH_TYPE_REG_CARGO
            ) {
                viewDataBinding.iconImageTen.setImageResource(
                    if (mode == 1) R.drawable.btn_route_go else R.drawable.n_btn_route_go
                )
            } else {
                viewDataBinding.iconImageTen.setImageResource(
                    if (mode == 1) R.drawable.btn_poi_register else R.drawable.n_btn_poi_register
                )
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun resetLCodeNmCheck() {
        // Cancels pending retries, resets the count and checks at once, so each new trigger
        // restarts the retry budget.
        lCodeNmHandler.removeCallbacksAndMessages(null)
        lCodeNmRetryCount = 0
        checkLCodeNm(0)
    }

    private fun closeAllDropdowns() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            if (setRadiusHeight != 0f && viewmodel.showSetRadiusOpen.get()) {
                closeSetRadius()
            }
            if (movableRadiusHeight != 0f && viewmodel.showSetRadiusMovableOpen.get()) {
                closeMovableRadius()
            }
            if (movableFilterHeight != 0f && viewmodel.showSetFilterMovableOpen.get()) {
                closeMovableFilter()
            }
            if (movableGasHeight != 0f && viewmodel.showSetGasMovableOpen.get()) {
                closeMovableGas()
            }
        }
    }

    // Retries until the area name of the map center is available
    private fun checkLCodeNm(count: Int) {
        // Each call asks the view model to refresh lCodeNm. While the name is empty, the
        // search-again button is hidden and a retry is posted 50 ms later until count reaches
        // maxRetryCount; starting from 0 that allows at most 11 checks.
        val model = viewmodel
        model.updateLCodeNm()
        if (model.lCodeNm.isEmpty()) {
            model.showSearchAgainBtn.set(false)
            if (count == maxRetryCount) {
                return
            }
            lCodeNmHandler.postDelayed(lCodeNmRunnable, 50L)
        } else {
            updateSearchAgainBtn()
        }
    }

    private fun startRoute() {
        // Only while the panel is idle. Without a network, loading is cleared and dialogs are
        // dismissed.
        if (slidingManager.isIdle()) {
            if (!DialogManager.checkNetworkConnected()) {
                commonData.isShowLoading = false
                DialogManager.dismissAllOnUiThread()
            } else {
                // Works on a copy of the selected item and then branches on the search type.
                // Registration types store the place or request a cargo route and return.
                // Edit-business and TSP start store a copy and send event 2 twice, and TSP point
                // adds a point and sends 215.
                mgrConfig.m_nCellIdxWayfinding = selectedPosition
                val locinfo = viewmodel.dataList[selectedPosition].Copy()
                val searchType = commonData.searchType
                if (searchType == SearchType.SEARCH_TYPE_REG_HOME) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    FavoriteManager.getInstance().registerPlace(1, locinfo.ToUistruct_searchitem())
                    AppNavigator.getInstance().handleEvent(120)
                    return
                }
                if (searchType == SearchType.SEARCH_TYPE_REG_OFFICE) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    FavoriteManager.getInstance().registerPlace(2, locinfo.ToUistruct_searchitem())
                    AppNavigator.getInstance().handleEvent(120)
                    return
                }
                if (searchType == SearchType.SEARCH_TYPE_REG_CARGO) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    FavoriteManager.getInstance().requestRoute(locinfo.ToUistruct_searchitem())
                    return
                }
                if (searchType == SearchType.SEARCH_TYPE_EDITBIZ) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    FbsManager.getInstance().currentLocation = locinfo.Copy()
                    AppNavigator.getInstance().handleEvent(2)
                    AppNavigator.getInstance().handleEvent(2)
                    return
                }
                if (searchType == SearchType.SEARCH_TYPE_TSP_START) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    TspManager.getInstance().tspStartLocInfo = locinfo.Copy()
                    AppNavigator.getInstance().handleEvent(2)
                    AppNavigator.getInstance().handleEvent(2)
                    MgrConfig.getInstance().m_szSearchWord = ""
                    return
                }
                if (searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
                    locinfo.registerTimeMillis = System.currentTimeMillis()
                    TspManager.getInstance().addTspPointLocInfoFormat(locinfo.Copy())
                    AppNavigator.getInstance().handleEvent(215)
                    MgrConfig.getInstance().m_szSearchWord = ""
                    return
                }
                // An expanded portrait panel (state 1) turns MapManager's auto mode on before
                // routing.
                if (slidingManager.state == 1) {
                    MapManager.getInstance().setAutoModeOn(true)
                }
                mgrConfig.m_RpSearchState = 3
                // In change-route-location mode the course location is replaced. Otherwise the
                // item becomes the detail location and the change and add-via flags are cleared.
                if (commonData.isChangeRouteLocation) {
                    MgrConfigCourseInfo.getInstance().ChangeLocation(locinfo)
                } else {
                    mgrConfig.m_stDetailLocInfo = locinfo
                    commonData.detailTitle = locinfo.m_szLocTitle
                    commonData.isChangeRouteLocation = false
                    commonData.isAddViaMode = false
                }
                // Valid service data 1 shows the stopover popup with RouteManager's add and go
                // listeners. Otherwise a route summary starts at once and the session is reset.
                if (mgrConfig.getValidServiceData() == 1) {
                    PopupManager.getInstance().showStopoverPopup(
                        mgrConfig.m_stDetailLocInfo,
                        RouteManager.addGoalClickListener,
                        RouteManager.goGoalClickListener
                    )
                } else {
                    RouteManager.StartRouteSummaryGuide(mgrConfig.m_stDetailLocInfo)
                    BaseChapterActivity.resetSession(true)
                }
            }
        }
    }

    private fun closeMovableFilter() {
        // Skipped until the sort dropdown has been measured. Otherwise it animates closed and
        // clears its flag.
        if (movableFilterHeight == 0f) {
            return
        }
        animateLayout(viewDataBinding.rowLayoutThree, View.GONE, 0f)
        viewmodel.showSetFilterMovableOpen.set(false)
    }

    private fun closeMovableGas() {
        // Same as closeMovableFilter, for the brand dropdown.
        if (movableGasHeight == 0f) {
            return
        }
        animateLayout(viewDataBinding.rowLayoutTwo, View.GONE, 0f)
        viewmodel.showSetGasMovableOpen.set(false)
    }

    private fun initView() {
        // After a configuration change, the chapter is rebuilt on the new binding with all
        // dropdowns closed and heights unmeasured, existing results are redrawn and any loading
        // dialog is dropped. Otherwise a fresh panel is created, and the screen either restores
        // after returning from an inner chapter or sets defaults and starts the first search.
        if (commonData.isConfigChanged) {
            setRadiusHeight = 0f
            movableRadiusHeight = 0f
            movableFilterHeight = 0f
            movableGasHeight = 0f
            val model = viewmodel
            model.showSetRadiusOpen.set(false)
            model.showSetRadiusMovableOpen.set(false)
            model.showSetFilterMovableOpen.set(false)
            model.showSetGasMovableOpen.set(false)
            slidingManager.setScreenHeight(ScreenInfo.getInstance().getScreenHeight())
            slidingManager.chapterTruckAroundBinding = viewDataBinding
            updateList()
            if (AppState.getInstance().isShowLoading) {
                AppState.getInstance().isShowLoading = false
                DialogManager.dismissAllOnUiThread()
            }
        } else {
            slidingManager = TruckAroundPanel(viewDataBinding, viewmodel.dataList, AtlanSmart.appContext, onClickListener)
            slidingManager.stateListener = panelStateListener
            themeManager.registerObserver(this)
            themeManager.setReady(true)
            poiCardView.initViews()
            // Old cards are cleared so results from an earlier visit are not shown before the
            // first load.
            poiCardView.clearData()
            val model = viewmodel
            model.showCommonViews(false)
            closeAllDropdowns()
            model.showSearchAgainBtn.set(false)
            model.showCurrentBtn.set(false)
            if (model.isFromInnerChapter) {
                model.showCommonViews(true)
                model.showCurrentBtn.set(true)
                mapServiceManager.restoreLastMapState()
                // Restores the saved map with the centre ratio. dontMoveWhenEmptyOrFail keeps the
                // selectItem inside updateList from moving away from it.
                moduleDraw.setRotateOffset(0f, centerRatioY)
                model.dontMoveWhenEmptyOrFail = true
                updateList()
                model.showRouteBtn.set(model.showRouteBtn.get())
                resetLCodeNmCheck()
            } else {
                // State 117 with entry type 1 takes the area name prepared in AppState; state 117
                // with any other entry type marks the menu entry.
                if (AppNavigator.getInstance().getCurrentStateId() == 117 && commonData.getTruckAroundEntryType() == 1) {
                    model.lCodeNm = commonData.truckAroundLCodeNm
                } else if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                    isFromTruckAroundMenu = true
                }
                // firstLCodeNm and prevLCodeNm start equal to the entry area, so the search-again
                // button starts hidden.
                model.firstLCodeNm = model.lCodeNm
                model.prevLCodeNm = model.lCodeNm
                // Service centres default to radius index 2 and the saved brand. Fuel stations use
                // radius index 2 for fuel type 129 and 0 otherwise, brand 0, and sort filter 7.
                if (mapServiceManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
                    radiusListViewAdapter.selectItem(2)
                    model.radius.set(2)
                    if (isCurrentPosSearch()) {
                        model.radiusStr.set("현위치 주변 " + resources.getStringArray(R.array.truckaround_radius)[2] + "km")
                    } else {
                        model.radiusStr.set(
                            model.lCodeNm + " " + resources.getStringArray(R.array.truckaround_radius)[2] + "km"
                        )
                    }
                    model.brand.set(truckServiceManager.getSelectedBrand())
                    if (truckServiceManager.getSelectedBrand() == 0) {
                        model.brandStr.set("브랜드 전체")
                    } else {
                        model.brandStr.set(
                            resources.getStringArray(R.array.truck_brand_list_abbreviation)[model.brand.get()]
                        )
                    }
                } else {
                    model.truckPreferential.set(AtlanSmart.sharedPrefs.getBoolean("truckPreferential", false))
                    val naviMode = mgrConfig.naviMode
                    if (naviMode.getFuelTypeByModeType(naviMode.currType) == 129) {
                        radiusListViewAdapter.selectItem(2)
                        model.radius.set(2)
                        if (isCurrentPosSearch()) {
                            model.radiusStr.set(
                                "현위치 주변 " + resources.getStringArray(R.array.truckaround_radius)[2] + "km"
                            )
                        } else {
                            model.radiusStr.set(
                                model.lCodeNm + " " + resources.getStringArray(R.array.truckaround_radius)[2] + "km"
                            )
                        }
                    } else {
                        radiusListViewAdapter.selectItem(0)
                        model.radius.set(0)
                        if (isCurrentPosSearch()) {
                            model.radiusStr.set(
                                "현위치 주변 " + resources.getStringArray(R.array.truckaround_radius)[0] + "km"
                            )
                        } else {
                            model.radiusStr.set(
                                model.lCodeNm + " " + resources.getStringArray(R.array.truckaround_radius)[0] + "km"
                            )
                        }
                    }
                    model.brand.set(0)
                    val currentNaviMode = mgrConfig.naviMode
                    if (currentNaviMode.getFuelTypeByModeType(currentNaviMode.currType) == 129) {
                        model.brandStr.set(resources.getStringArray(R.array.gasstation_category)[0].replace(" ", ""))
                    } else {
                        model.brandStr.set(resources.getStringArray(R.array.oilstation_category)[0].replace(" ", ""))
                    }
                    gasListViewAdapter.selectItem(model.brand.get())
                    model.filter.set(7)
                    model.filterStr.set(resources.getStringArray(R.array.truckaround_filter)[0])
                    filterListViewAdapter.selectItem(0)
                }
                model.initFirstSearch()
                // The service type is passed to native code before the first type-2 search.
                model.JNISetServiceType(mapServiceManager.m_CategoryType)
                requestData(2)
            }
        }
        // Portrait only: cards are attached, and a collapsed panel (state 0) is placed at
        // maxOffset.
        if (commonData.isPortrait) {
            initCardView()
            if (slidingManager.state == 0) {
                viewDataBinding.sectionLayoutOne.translationY = slidingManager.maxOffset
            }
        }
        themeManager.refreshDriveState()
        onManagerEvent(themeManager.getDayNightState())
        // westGridView and southGridView share one radius adapter, so a pick in either shows as
        // the same selection.
        with(viewDataBinding) {
            westGridView.adapter = radiusListViewAdapter
            southGridView.adapter = radiusListViewAdapter
            eastGridView.adapter = filterListViewAdapter
            northGridView.adapter = gasListViewAdapter
            sectionLayoutOne.bringToFront()
            if (!commonData.isPortrait) {
                sectionLayoutFour.bringToFront()
            }
            // The dropdowns are raised last so they draw above the panel.
            rowLayoutEleven.bringToFront()
            rowLayoutThree.bringToFront()
            rowLayoutTwo.bringToFront()
        }
        // The brand popup view, if present, is kept on top.
        truckServiceManager.getPopupView()?.bringToFront()
    }

    private fun closeMovableRadius() {
        // Skipped until the movable radius dropdown has been measured.
        if (movableRadiusHeight == 0f) {
            return
        }
        animateLayout(viewDataBinding.rowLayoutEleven, View.GONE, 0f)
        viewmodel.showSetRadiusMovableOpen.set(false)
    }

    private fun closeSetRadius() {
        // Collapses rowLayoutEighteen to INVISIBLE rather than GONE. The header is restyled after
        // 150 ms, the same duration as the collapse animation.
        if (setRadiusHeight != 0f) {
            Handler().postDelayed({
                with(viewDataBinding) {
                    rowLayoutSeventeen.setBackgroundResource(
                        if (themeManager.getDayNightState() == 1) R.drawable.btn_function_bg2 else R.drawable.n_btn_function_bg2
                    )
                    iconImageEleven.setImageResource(R.drawable.icon_list_open_n)
                    labelEight.setTextColor(
                        AtlanSmart.getColorRes(
                            if (themeManager.getDayNightState() == 1) R.color.color_font3 else R.color.color_black
                        )
                    )
                    labelEight.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                }
            }, 150L)
            animateLayout(viewDataBinding.rowLayoutEighteen, View.INVISIBLE, 0f)
            viewmodel.showSetRadiusOpen.set(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // Registers the back, map frame, animation, brand and tap listeners, then the list, grid,
        // pager and button listeners.
        FavoriteManager.getInstance().setOnBackListener(backListener)
        AtlanSmart.mainFrame.setMoveDriveListener(moveDriveListener)
        AtlanSmart.mainFrame.setTapUpListener(tapUpListener)
        MapManager.getInstance().setListener(animationListener)
        truckServiceManager.setBrandSelectListener(brandSelectListener)
        mapServiceManager.setOnRecommendTapListener(mapTouchListener)
        val binding = viewDataBinding
        // In portrait a row tap calls startRoute, which uses selectedPosition. In landscape an
        // idle panel selects the tapped row.
        binding.itemListView.setOnItemClickListener { _, _, position, _ ->
            closeAllDropdowns()
            if (commonData.isPortrait) {
                startRoute()
            } else if (slidingManager.isIdle()) {
                selectItem(position)
            }
        }
        binding.itemListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            // true while the last list row is on screen
            var isLastItemVisible = false

            val totalCount: Int
                get() = viewmodel.dataCount.get()

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // True when the last row is on screen; an empty list never counts.
                isLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
            }

            // When scrolling stops (state 0) with the last row visible, the panel expanded or the
            // screen in landscape, and dataCount a multiple of 50, the next page is requested
            // while reqPageNo is below 5. For example, 100 results on page 2 request page 3, and
            // 73 results request nothing.
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                closeAllDropdowns()
                if (scrollState == 0 && isLastItemVisible) {
                    if ((slidingManager.state == 1 || !commonData.isPortrait) && totalCount % 50 == 0) {
                        if (viewmodel.reqPageNo < 5) {
                            requestData(isNextPage = true)
                        }
                    }
                }
            }
        })
        // performClick on rowLayoutSeventeen toggles the open radius dropdown closed. The label's
        // last word becomes the new radius; for example "AreaA 5km" becomes "AreaA 10km" for an
        // entry "10".
        binding.westGridView.setOnItemClickListener { _, _, position, _ ->
            radiusListViewAdapter.selectItem(position)
            binding.rowLayoutSeventeen.performClick()
            val model = viewmodel
            model.radius.set(position)
            model.radiusStr.set(
                model.radiusStr.get()!!.substring(0, model.radiusStr.get()!!.lastIndexOf(" ")) + " " +
                        resources.getStringArray(R.array.truckaround_radius)[position] + "km"
            )
            model.canChangeRadiusStr = true
            requestData(isConditionChanged = true)
        }
        // Same label update as westGridView, for the movable dropdown, which is closed directly.
        binding.southGridView.setOnItemClickListener { _, _, position, _ ->
            radiusListViewAdapter.selectItem(position)
            val model = viewmodel
            model.radius.set(position)
            model.radiusStr.set(
                model.radiusStr.get()!!.substring(0, model.radiusStr.get()!!.lastIndexOf(" ")) + " " +
                        resources.getStringArray(R.array.truckaround_radius)[position] + "km"
            )
            closeMovableRadius()
            model.canChangeRadiusStr = true
            requestData(isConditionChanged = true)
        }
        // Sort position 0 maps to filter 7; any other position maps to 1.
        binding.eastGridView.setOnItemClickListener { _, _, position, _ ->
            filterListViewAdapter.selectItem(position)
            val model = viewmodel
            model.filter.set(if (position == 0) 7 else 1)
            model.filterStr.set(resources.getStringArray(R.array.truckaround_filter)[position])
            closeMovableFilter()
            requestData()
        }
        // The label comes from gasstation_category for fuel type 129, and from oilstation_category
        // with spaces removed otherwise.
        binding.northGridView.setOnItemClickListener { _, _, position, _ ->
            gasListViewAdapter.selectItem(position)
            val model = viewmodel
            model.brand.set(position)
            val naviMode = mgrConfig.naviMode
            if (naviMode.getFuelTypeByModeType(naviMode.currType) == 129) {
                model.brandStr.set(resources.getStringArray(R.array.gasstation_category)[model.brand.get()])
            } else {
                model.brandStr.set(
                    resources.getStringArray(R.array.oilstation_category)[model.brand.get()].replace(" ", "")
                )
            }
            closeMovableGas()
            model.canChangeRadiusStr = true
            requestData(isConditionChanged = true)
        }
        poiCardView.viewPager2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Only a page that differs from the selection calls selectItem, so the setCurrentPage
            // in selectItem does not select again.
            override fun onPageSelected(position: Int) {
                closeAllDropdowns()
                if (position != selectedPosition) {
                    selectItem(position)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        binding.sectionLayoutFour.setOnClickListener(onClickListener)
        binding.rowLayoutNine.setOnClickListener(onClickListener)
        binding.layoutContainer.setOnClickListener(onClickListener)
        binding.rowLayoutFourteen.setOnClickListener(onClickListener)
        binding.iconImageOne.setOnClickListener(onClickListener)
        binding.iconImageTen.setOnClickListener(onClickListener)
        // Portrait rows wrap onClickListener together with the panel's touchHandler in a
        // FrameTouchListener.
        if (commonData.isPortrait) {
            binding.sectionLayoutSix.setOnClickListener(onClickListener)
            binding.rowLayoutSeventeen.setOnClickListener(onClickListener)
            binding.itemListView.setOnTouchListener(slidingManager.touchListener)
            binding.sectionLayoutOne.setOnTouchListener(FrameTouchListener(slidingManager.touchHandler))
            binding.rowLayoutThirteen.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutTen.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutTwelve.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutOne.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutSix.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutFive.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutEight.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutSixteen.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
            binding.rowLayoutFifteen.setOnTouchListener(
                FrameTouchListener(onClickListener, slidingManager.touchHandler, false)
            )
        } else {
            // In landscape the container ignores touches and the rows use plain click listeners.
            binding.sectionLayoutOne.setOnTouchListener { _, _ -> false }
            binding.rowLayoutTen.setOnClickListener(onClickListener)
            binding.rowLayoutTwelve.setOnClickListener(onClickListener)
            binding.rowLayoutSix.setOnClickListener(onClickListener)
            binding.rowLayoutEight.setOnClickListener(onClickListener)
            binding.rowLayoutOne.setOnClickListener(onClickListener)
            binding.rowLayoutFive.setOnClickListener(onClickListener)
            binding.rowLayoutSixteen.setOnClickListener(onClickListener)
        }
    }

    /**
     * Returns true only if the area name is available on this call. When it is empty, retries with
     * count + 1 are posted every 100 ms until count reaches maxRetryCount. Their results are
     * discarded; they only keep refreshing lCodeNm.
     */
    private fun isLCodeNmReady(count: Int): Boolean {
        val model = viewmodel
        model.updateLCodeNm()
        if (model.lCodeNm.isEmpty()) {
            if (count == maxRetryCount) {
                return false
            }
            lCodeNmCheckHandler.postDelayed({ isLCodeNmReady(count + 1) }, 100L)
            return false
        }
        return true
    }

    // Reads the laid-out height of a dropdown and hides it until it is animated open
    private fun measureAndHide(view: View): Float {
        val height = view.height.toFloat()
        view.visibility = View.GONE
        return height
    }

    private fun openInnerChapter() {
        // Marks the return before sending event 140, so initView restores instead of searching.
        viewmodel.isFromInnerChapter = true
        AppNavigator.getInstance().handleEvent(140)
    }

    private fun requestData(
        type: Int = 0,
        isSearchAgain: Boolean = false,
        isConditionChanged: Boolean = false,
        isNextPage: Boolean = false
    ) {
        // The page number goes up by 1 for a next page and back to 1 otherwise, before
        // initDataList receives the type and flags.
        if (isNextPage) {
            viewmodel.reqPageNo = viewmodel.reqPageNo + 1
        } else {
            viewmodel.reqPageNo = 1
        }
        viewmodel.initDataList(type, isSearchAgain, isConditionChanged)
    }

    private fun isCurrentPosSearch(): Boolean {
        // True when the current navigation state is 117.
        return AppNavigator.getInstance().getCurrentStateId() == 117 ||
                AppNavigator.getInstance().getCurrentStateId() == 117 && AppState.getInstance().getTruckAroundEntryType() == 0
    }

    private fun initMap() {
        // Sets the map offset, visibleRange and centre ratio as in the other truck-service
        // screens. The map is then centred on the GPS position scaled by 524288, with map mode 0
        // and auto mode off.
        if (commonData.isPortrait) {
            moduleDraw.setMapOffsetX(0)
        } else {
            moduleDraw.setMapOffsetX(movableWidth)
        }
        visibleRange.top = screenInfo.getStatusBarHeight()
        visibleRange.bottom = screenInfo.getScreenHeight()
        visibleRange.left = 0
        visibleRange.right = screenInfo.getScreenWidth()
        if (commonData.isPortrait) {
            visibleRange.bottom -= (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom) +
                    AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)).toInt()
        } else {
            visibleRange.left = movableWidth
        }
        moduleDraw.setViewportRect(visibleRange)
        // In portrait the ratio is 1 minus the uncovered midpoint over screen height; for example
        // height 2000 with cards plus margin of 400 gives 0.6. Landscape uses 0.5.
        centerRatioY = if (commonData.isPortrait) {
            1 - (ScreenInfo.getInstance().getScreenHeight() -
                    (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom) +
                            AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height))) / 2 /
                    ScreenInfo.getInstance().getScreenHeight()
        } else {
            0.5f
        }
        moduleDraw.setMapRotation(0f)
        moduleDraw.setMapVAngle(0f)
        val scale = 524288.0
        val gpsInfo = mgrConfig.m_GpsInfo
        val gpsPos = FixedPoint((gpsInfo.longitude * scale).toInt(), (gpsInfo.latitude * scale).toInt())
        moduleDraw.setMapCenter(gpsPos)
        moduleDraw.setMapMode(0)
        MapManager.getInstance().setAutoModeOn(false)
    }

    /**
     * With toSearchPos, the target is the view model's search coordinates. Otherwise it is the GPS
     * fix when both coordinates are positive; without a fix the map centre is set straight to the
     * current point.
     */
    private fun moveToSearchPos(scale: Float = 0f, toSearchPos: Boolean = false) {
        val animationManager = MapManager.getInstance()
        val targetPos: FixedPoint
        if (toSearchPos) {
            targetPos = FixedPoint()
            val worldScale = 524288.0
            targetPos.x = (viewmodel.searchX * worldScale).toInt()
            targetPos.y = (viewmodel.searchY * worldScale).toInt()
        } else {
            targetPos = FixedPoint()
            val gpsInfo = mgrConfig.m_GpsInfo
            val longitude = gpsInfo.longitude
            if (longitude > 0.0 && gpsInfo.latitude > 0.0) {
                val worldScale = 524288.0
                targetPos.x = (longitude * worldScale).toInt()
                targetPos.y = (mgrConfig.m_GpsInfo.latitude * worldScale).toInt()
            } else {
                moduleDraw.setMapCenter(moduleDraw.getCurrentPoint())
            }
        }
        val centerPos = FixedPoint(moduleDraw.getMapCenterPoint())
        // animFlags lists the types set up below; for example scale 80000 gives 46 and 0 gives 42.
        // The type-32 entry starts from the map's vertical angle.
        animationManager.animFlags = (if (scale > 0f) 4 else 0) or 8 or 0x20 or 2
        if (scale > 0f) {
            animationManager.setAnimation(4, 0L, 1000L, moduleDraw.getScaleDistance().toFloat(), scale)
        }
        animationManager.setAnimation(
            8, 0L, 1000L, moduleDraw.fetchHeadingAngle(), MapManager.getInstance().midScaleStep
        )
        animationManager.setAnimation(32, 0L, 1000L, moduleDraw.getMapVAngle(), 0.5f)
        animationManager.setRouteAnimation(2, 0L, 1000L, centerPos, targetPos)
        moduleDraw.setRotateOffset(0f, centerRatioY)
        animationManager.applyAnimations(6)
        commonData.setTrackingMode(0)
    }

    private fun moveToItem(position: Int, zoomIn: Boolean = false) {
        // With zoomIn, the map always pans and zooms to focusScale with flags 6. Otherwise an item
        // already inside visibleRange leaves the map alone, and any other item is panned with flag
        // 2. Both paths use applyAnimations(1).
        val animationManager = MapManager.getInstance()
        val targetPos = FixedPoint()
        val worldScale = 524288.0
        targetPos.x = (viewmodel.dataList[position].m_nPoiCoordX * worldScale).toInt()
        targetPos.y = (viewmodel.dataList[position].m_nPoiCoordY * worldScale).toInt()
        val screenPos = IntPair()
        moduleDraw.requestPointPair(targetPos, screenPos)
        val centerPos = FixedPoint(moduleDraw.getMapCenterPoint())
        if (zoomIn) {
            animationManager.animFlags = 6
            animationManager.setAnimation(
                4, 0L, 1000L, moduleDraw.getScaleDistance().toFloat(), MapManager.getInstance().focusScale
            )
            animationManager.setRouteAnimation(2, 0L, 1000L, centerPos, targetPos)
            moduleDraw.setRotateOffset(0f, centerRatioY)
            animationManager.applyAnimations(1)
        } else {
            // the item is already inside the visible map area
            if (screenPos.first in visibleRange.left..visibleRange.right &&
                screenPos.second in visibleRange.top..visibleRange.bottom
            ) {
                return
            }
            animationManager.animFlags = 2
            animationManager.setRouteAnimation(2, 0L, 1000L, centerPos, targetPos)
            moduleDraw.setRotateOffset(0f, centerRatioY)
            animationManager.applyAnimations(1)
        }
    }

    private fun openMovableFilter() {
        // The first open measures the dropdown and hides it; then it is animated from 0 to that
        // height.
        val binding = viewDataBinding
        if (movableFilterHeight == 0f) {
            movableFilterHeight = measureAndHide(binding.rowLayoutThree)
        }
        animateLayout(binding.rowLayoutThree, View.VISIBLE, movableFilterHeight)
        viewmodel.showSetFilterMovableOpen.set(true)
    }

    private fun openMovableGas() {
        // Same as openMovableFilter, for the brand dropdown.
        val binding = viewDataBinding
        if (movableGasHeight == 0f) {
            movableGasHeight = measureAndHide(binding.rowLayoutTwo)
        }
        animateLayout(binding.rowLayoutTwo, View.VISIBLE, movableGasHeight)
        viewmodel.showSetGasMovableOpen.set(true)
    }

    private fun openMovableRadius() {
        // Same as openMovableFilter, for the movable radius dropdown.
        val binding = viewDataBinding
        if (movableRadiusHeight == 0f) {
            movableRadiusHeight = measureAndHide(binding.rowLayoutEleven)
        }
        animateLayout(binding.rowLayoutEleven, View.VISIBLE, movableRadiusHeight)
        viewmodel.showSetRadiusMovableOpen.set(true)
    }

    private fun openSetRadius() {
        // Restyles the header as open for the current day/night state, measures the dropdown on
        // first use and animates it open.
        val binding = viewDataBinding
        binding.rowLayoutSeventeen.setBackgroundResource(
            if (themeManager.getDayNightState() == 1) R.drawable.drop_bottom_bg else R.drawable.n_drop_bottom_bg
        )
        binding.iconImageEleven.setImageResource(
            if (themeManager.getDayNightState() == 1) R.drawable.icon_list_close_t else R.drawable.n_icon_list_close_t
        )
        binding.labelEight.setTextColor(
            AtlanSmart.getColorRes(
                if (themeManager.getDayNightState() == 1) R.color.color_2670d6 else R.color.color_1c6ad3
            )
        )
        binding.labelEight.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        if (setRadiusHeight == 0f) {
            setRadiusHeight = measureAndHide(binding.rowLayoutEighteen)
        }
        animateLayout(binding.rowLayoutEighteen, View.VISIBLE, setRadiusHeight)
        viewmodel.showSetRadiusOpen.set(true)
    }

    private fun updateList(list: ArrayList<LOCINFO>? = null) {
        // With a list (a next page), only the existing list adapter is notified. Otherwise the
        // list adapter and the panel point at dataList again. The card adapter is always rebuilt.
        if (list != null) {
            listAdapter?.notifyDataSetChanged()
        } else {
            slidingManager.itemList = viewmodel.dataList
            listAdapter = if (mapServiceManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
                TruckServiceCenterListAdapter(
                    AtlanSmart.appContext, viewmodel.dataList,
                    R.layout.chapter_truckaround_center_listview_adapter, itemClickListener
                )
            } else {
                TruckServiceGasListViewAdapter(
                    AtlanSmart.appContext, viewmodel.dataList,
                    R.layout.chapter_truckaround_gas_listview_adapter, itemClickListener
                )
            }
            viewDataBinding.itemListView.adapter = listAdapter
        }
        cardAdapter = if (mapServiceManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            LocationCardAdapter(
                AtlanSmart.appContext, viewmodel.dataList,
                R.layout.chapter_truckaround_center_cardview_adapter, itemClickListener
            )
        } else {
            LocationCardPagerAdapter(
                AtlanSmart.appContext, viewmodel.dataList,
                R.layout.chapter_truckaround_gas_cardview_adapter, itemClickListener
            )
        }
        poiCardView.setLocations(viewmodel.dataList)
        poiCardView.setPagerAdapter(cardAdapter)
        poiCardView.cardLayout.visibility = if (commonData.isPortrait) View.VISIBLE else View.GONE
        // The card page is set 100 ms later for a non-negative selection, after the new adapter is
        // in place.
        if (selectedPosition > -1) {
            Handler().postDelayed({ poiCardView.setCurrentPage(selectedPosition) }, 100L)
        }
        // Ends the restore phase before selectItem re-applies the selection.
        viewmodel.isFromInnerChapter = false
        selectItem(selectedPosition)
    }

    override fun createRootView(): ViewGroup {
        // dataLoadListener is set before initView can start the first search, and
        // isFromInnerChapter is set before initMap and initView read it.
        val binding = TruckAroundBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        binding.viewModel = ViewModelProvider(
            AtlanSmart.appContext as AtlanSmart,
            viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)
        ).get(TruckAroundViewModel::class.java)
        viewDataBinding = binding
        cardViewBinding = GasCardViewBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        listViewBinding = TruckAroundGasListItemBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        cardViewCenterBinding = ChapterTruckaroundCenterCardviewAdapterBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        listViewCenterBinding = ChapterTruckaroundCenterListviewAdapterBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        viewmodel = viewDataBinding.viewModel!!
        viewmodel.dataLoadListener = dataLoadListener
        rootView = viewDataBinding.root as ViewGroup
        if (AppNavigator.getInstance().getCurrentStateId() == 24 || AppNavigator.getInstance().getCurrentStateId() == 136) {
            viewmodel.isFromInnerChapter = true
        }
        initMap()
        initView()
        initListeners()
        return rootView
    }

    /**
     * The brand listener stays registered when the next state is 136.
     */
    override fun destroyView() {
        recycleViews(rootView)
        poiCardView.onDestroyView()
        themeManager.reset()
        AtlanSmart.mainFrame.setMoveDriveListener(null)
        AtlanSmart.mainFrame.setTapUpListener(null)
        MapManager.getInstance().setListener(null)
        mapServiceManager.setOnRecommendTapListener(null)
        if (AppController.instance().getNextStateId() != 136) {
            truckServiceManager.setBrandSelectListener(null)
        }
        super.destroyView()
    }

    // Hides the loading indicator once it has been shown for 10 seconds
    override fun initLayout() {
        // The first call with loading shown records the start time; once loading is no longer
        // shown, the start time is cleared.
        if (AppState.getInstance().isShowLoading) {
            if (loadingStartTime == 0L) {
                loadingStartTime = System.currentTimeMillis()
            } else if (loadingStartTime + 10000 <= System.currentTimeMillis()) {
                loadingStartTime = 0L
                commonData.isShowLoading = false
                DialogManager.dismissAllOnUiThread()
            }
        } else {
            loadingStartTime = 0L
        }
    }

    override fun onDataLoaded() {
        // Ignored while the back button is disabled. When the panel is idle and native loading has
        // finished, an expanded portrait panel is only closed. Otherwise the native count is reset
        // to 0 and event 2 is sent with needsRefresh set.
        if (!viewDataBinding.sectionLayoutFour.isEnabled) {
            return
        }
        val isDataLoadFinished = viewmodel.JNIIsDataLoadFinished()
        if (slidingManager.isIdle() && isDataLoadFinished) {
            if (commonData.isPortrait) {
                if (slidingManager.state == 1) {
                    slidingManager.closePanel()
                    super.onDataLoaded()
                    return
                }
            }
            viewmodel.JNISetCount(0)
            commonData.needsRefresh = true
            AppNavigator.getInstance().handleEvent(2)
        }
        super.onDataLoaded()
    }


    override fun onManagerEvent(nEventID: Int) {
        // Event 1 is the day set; other values use the n_ set. The route or register icon is
        // updated first, and the sort row colours follow rowLayoutOne.isEnabled, so the load
        // handlers call this after changing it.
        updateMainButtonIcon(nEventID)

        val binding: TruckAroundBinding = viewDataBinding

        if (nEventID == 1) {
            if (commonData.isPortrait) {
                binding.sectionLayoutFour.setBackgroundResource(R.drawable.btn_function_bg)
                binding.sectionLayoutSix.setBackgroundResource(R.drawable.btn_function_bg)
            }
            if (viewmodel.truckPreferentialEnable.get())
                AtlanSmart.getColorRes(R.color.color_font3).let { binding.labelTwelve.setTextColor(it); binding.labelTwo.setTextColor(it) } else
                AtlanSmart.getColorRes(R.color.color_9b9c9c).let { binding.labelTwelve.setTextColor(it); binding.labelTwo.setTextColor(it) }
            binding.rowLayoutNine.setBackgroundResource(R.drawable.btn_function_bg)
            binding.trafficCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox)
            binding.autoGuideCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox)

            binding.layoutContainer.setBackgroundResource(R.drawable.btn_function_bg)
            binding.labelEleven.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))

            binding.rowLayoutFourteen.setBackgroundResource(R.drawable.btn_function_bg)
            binding.labelTen.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))

            binding.rowLayoutSeventeen.setBackgroundResource(R.drawable.btn_function_bg2)
            binding.labelEight.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))

            binding.rowLayoutEighteen.setBackgroundResource(R.drawable.drop_top_bg)
            binding.iconImageOne.setImageResource(R.drawable.btn_location)
            binding.sectionLayoutThree.setBackgroundResource(R.drawable.list_top_bg)
            // The sorting bar uses a different drawable in landscape.
            binding.sectionDivider.setBackgroundResource(
                if (commonData.isPortrait)
                    R.drawable.list_top_sorting_bg else
                    R.drawable.list_top_sorting2_bg
            )
            binding.sectionLayoutTwo.setBackgroundResource(R.drawable.list_bottom_bg)
            binding.iconImageEight.setImageResource(R.drawable.icon_list_open2_n)
            binding.rowLayoutTwelve.setBackgroundResource(R.drawable.drop_top2_bg)
            binding.rowLayoutNineteen.setBackgroundResource(R.drawable.drop_bottom2_bg)
            binding.labelThirteen.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.iconImageNine.setImageResource(R.drawable.icon_list_close2_t)
            if (binding.rowLayoutOne.isEnabled) {
                binding.labelFour.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
                binding.iconImageSeven.setImageResource(R.drawable.icon_list_open2_n)
            } else {
                binding.labelFour.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.iconImageSeven.setImageResource(R.drawable.icon_list_open_d)
            }

            binding.rowLayoutSix.setBackgroundResource(R.drawable.drop_top2_bg)
            binding.rowLayoutSeven.setBackgroundResource(R.drawable.drop_bottom2_bg)
            binding.labelThree.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.iconImageSix.setImageResource(R.drawable.icon_list_close2_t)
            binding.labelSix.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.iconImageThree.setImageResource(R.drawable.icon_list_open2_n)

            binding.rowLayoutEight.setBackgroundResource(R.drawable.drop_top2_bg)
            binding.rowLayoutFour.setBackgroundResource(R.drawable.drop_bottom2_bg)
            binding.labelFive.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.iconImageTwo.setImageResource(R.drawable.icon_list_close2_t)
            binding.labelNine.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))

            // The list divider is rebuilt with the day colour at 0.5 dp on every call.
            binding.itemListView.setDivider(ColorDrawable(AtlanSmart.getColorRes(R.color.color_dbddde)))
            binding.itemListView.dividerHeight = AtlanSmart.getDimensionRes(R.dimen.dp0_5).toInt()

        } else {
            // Night set: the same views as the day branch, with n_ drawables and black or blue
            // text.
            if (commonData.isPortrait) {
                binding.sectionLayoutFour.setBackgroundResource(R.drawable.n_btn_function_bg)
                binding.sectionLayoutSix.setBackgroundResource(R.drawable.n_btn_function_bg)
            }
            if (viewmodel.truckPreferentialEnable.get())
                AtlanSmart.getColorRes(R.color.color_black).let { binding.labelTwelve.setTextColor(it); binding.labelTwo.setTextColor(it) } else
                AtlanSmart.getColorRes(R.color.color_9b9c9c).let { binding.labelTwelve.setTextColor(it); binding.labelTwo.setTextColor(it) }
            binding.rowLayoutNine.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.trafficCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox_n)
            binding.autoGuideCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox_n)


            binding.layoutContainer.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.labelEleven.setTextColor(AtlanSmart.getColorRes(R.color.color_black))

            binding.rowLayoutFourteen.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.labelTen.setTextColor(AtlanSmart.getColorRes(R.color.color_black))

            binding.rowLayoutSeventeen.setBackgroundResource(R.drawable.n_btn_function_bg2)
            binding.labelEight.setTextColor(AtlanSmart.getColorRes(R.color.color_black))

            binding.rowLayoutEighteen.setBackgroundResource(R.drawable.n_drop_top_bg)
            binding.iconImageOne.setImageResource(R.drawable.n_btn_location)
            binding.sectionLayoutThree.setBackgroundResource(R.drawable.n_list_top_bg)
            binding.sectionDivider.setBackgroundResource(
                if (commonData.isPortrait)
                    R.drawable.n_list_top_sorting_bg else
                    R.drawable.n_list_top_sorting2_bg
            )
            binding.sectionLayoutTwo.setBackgroundResource(R.drawable.n_list_bottom_bg)
            binding.iconImageEight.setImageResource(R.drawable.icon_list_open2_n)
            binding.rowLayoutTwelve.setBackgroundResource(R.drawable.n_drop_top2_bg)
            binding.rowLayoutNineteen.setBackgroundResource(R.drawable.n_drop_bottom2_bg)
            binding.labelThirteen.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.iconImageNine.setImageResource(R.drawable.n_icon_list_close2_t)
            if (binding.rowLayoutOne.isEnabled) {
                binding.labelFour.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
                binding.iconImageSeven.setImageResource(R.drawable.icon_list_open2_n)
            } else {
                binding.labelFour.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.iconImageSeven.setImageResource(R.drawable.icon_list_open_d)
            }

            binding.rowLayoutSix.setBackgroundResource(R.drawable.n_drop_top2_bg)
            binding.rowLayoutSeven.setBackgroundResource(R.drawable.n_drop_bottom2_bg)
            binding.labelThree.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.iconImageSix.setImageResource(R.drawable.n_icon_list_close2_t)
            binding.labelSix.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.iconImageThree.setImageResource(R.drawable.icon_list_open2_n)

            binding.rowLayoutEight.setBackgroundResource(R.drawable.n_drop_top2_bg)
            binding.rowLayoutFour.setBackgroundResource(R.drawable.n_drop_bottom2_bg)
            binding.labelFive.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.iconImageTwo.setImageResource(R.drawable.n_icon_list_close2_t)
            binding.labelNine.setTextColor(AtlanSmart.getColorRes(R.color.color_black))

            // Night divider colour, same 0.5 dp height.
            binding.itemListView.setDivider(ColorDrawable(AtlanSmart.getColorRes(R.color.color_c8c8c8)))
            binding.itemListView.dividerHeight = AtlanSmart.getDimensionRes(R.dimen.dp0_5).toInt()
        }
    }

    /** Set until the area name of the map centre has been read. */
    private var reloadPending = true

    private fun setReloadPending(pending: Boolean) {
        reloadPending = pending
    }

    /**
     * Waits 200 ms, then reads the current address, polling every 50 ms on the IO dispatcher while
     * it is empty. The last space-separated word of a non-empty address becomes the first and
     * previous area name, and reloadPending is cleared; for example "A B C" gives "C". An empty
     * address changes nothing.
     */
    inner class OnSuccessAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.IO)
            {
                // The first read is outside the loop, so the address is read at most maxRetryCount + 1
                // times; a maxRetryCount of 0 gives a single read.
                while (tempAddress == "" && counter < maxRetryCount) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                setReloadPending(false)
            }
        }
    }

    /**
     * Same steps as OnSuccessAddressCoroutine: a 200 ms wait, polling while empty, and the last
     * word of the address as the area name.
     */
    inner class OnFailAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.IO)
            {
                while (tempAddress == "" && counter < maxRetryCount) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                setReloadPending(false)
            }
        }
    }

    /**
     * Same steps as OnSuccessAddressCoroutine, for the empty-result case.
     */
    inner class OnEmptyAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.IO)
            {
                while (tempAddress == "" && counter < maxRetryCount) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                setReloadPending(false)
            }
        }
    }

    /**
     * Changes only the given layout's visibility; cancel and repeat leave it unchanged.
     */
    class ChapterLayoutVisibilityListener(
        private val mode: Int,
        private val linearLayout: LinearLayout
    ) :
        Animator.AnimatorListener {
        // Mode 0 shows the layout when the animation starts; any other mode hides it when it ends
        override fun onAnimationStart(animation: Animator) {
            if (mode == 0) {
                linearLayout.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (mode != 0) {
                linearLayout.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
