/*
 * Runs the order map screen. It inflates the layout and centres the shared map, then asks the
 * freight server for orders inside the visible map rectangle and draws them as POI markers,
 * bubbles and a card pager. Order data lives in the OrderMapController singleton: orderInfoList,
 * pickedOrderList, selectedPositions and selectedIndex. The tap listener, the pager listener and
 * the query callback all read and write these lists, so pager pages must stay in selectedPositions
 * order. createRootView either restores the previous markers or starts a first search that runs
 * when the map animation completes. initLayout checks timers and flags, so it must be called again
 * later for delayed searches, route checks and app-to-app entry to run. Server replies arrive on a
 * background coroutine, and all view changes are posted to the UI thread.
 */
package kr.cyretro.atlantruck.chapter.ordermap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.QueryFordersReqBody
import gsondata.fbs.QueryFordersResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterOrderMapBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.popup.FreightFilterDialog
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.GridRange
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import navigation.AppController
import navigation.ScreenInfo
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * iStateID is passed unchanged to BaseChapterActivity; everything else in the screen's state lives
 * in fields here or in the shared singletons.
 */
class ChapterOrderMap(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * Set only in createRootView. Every method that touches views needs createRootView to have run
     * first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChapterOrderMapBinding
    private val appState = AppState.getInstance()
    private val mapDrawer = ModuleDraw.getInstance()
    private val resources = AtlanSmart.appContext.resources

    private val routeSearchHolder = OrderSearchSettingManager.getInstance()
    /**
     * Read once when the chapter is built, and any exception while reading falls back to false. It
     * only decides whether the failure toasts in requestQueryForders are shown.
     */
    private val developMode = try {
        AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
    } catch (e: Exception) {
        false
    }

    /**
     * Owns the marker, bubble and cluster views plus their hit tests. The tap handlers pass the
     * indices it returns straight into orderInfoList, and destroyView clears it.
     */
    private val poiOverlay = DisplayPoiUtils()

    // 하단 메뉴바
    private val layerManager = BottomMenuView()

    /**
     * Shared controller that keeps orders, selection, filters and view references across this
     * chapter's lifetime, so a restored screen can redraw without a new query.
     */
    private val orderMapManager = OrderMapController.getInstance()
    /**
     * Reference taken from orderMapManager.orderInfoList when the chapter is built. The query
     * callback calls clearOrders and then adds the new results through it.
     */
    private val forderResults = orderMapManager.orderInfoList

    /**
     * 0 means no automatic search is waiting. Otherwise it holds the millisecond time the wait
     * started, and initLayout fires the search once 500 ms have passed; a value of 10000 fires on
     * the first initLayout at or after 10500.
     */
    private var pendingSearchTime = 0L
    /**
     * Set when most markers have left the view during a drag. initLayout turns it into a
     * pendingSearchTime only once mapTouch.state is 0, so the search waits until the touch ends.
     */
    private var pendingReload = false

    // 1: 현위치 버튼, 2: 첫 진입 (지도 애니메이션 종료 후 검색 사유)
    private var searchMode = 0

    /**
     * Millisecond time of the last GetDriveInfo call in initLayout, used to poll route guidance at
     * most about once per second.
     */
    private var lastDriveCheckTime = 0L

    /**
     * One-shot guard so initLayout calls updateCounts only once after FbsManager becomes verified.
     */
    private var listLoaded = false
    /**
     * Seeded in createRootView from FbsManager.verified, so initLayout only starts
     * loadAvailableOffices when the chapter was created before verification, and then only once.
     */
    private var filterInitialized = false
    /**
     * Set by setupListeners or initLayout so the gesture listeners are registered on mainFrame
     * only once per chapter.
     */
    private var moveListenerRegistered = false

    /**
     * Shows the state of the today-only toggle: searchType 1 gets the selected drawable and green
     * text, any other value the normal drawable and black text. Engine status 0 picks the n_
     * prefixed drawables, as onManagerEvent does for mode 0.
     */
    private fun updateSortButton() {
        val todayButton = binding.tvToday
        if (orderMapManager.searchType == 1) {
            if (ServerConfig.getEngineStatus() == 0) {
                todayButton.setBackgroundResource(R.drawable.n_btn_ordermap_sort_s)
            } else {
                todayButton.setBackgroundResource(R.drawable.btn_ordermap_sort_s)
            }
            todayButton.setTextColor(Color.parseColor("#165e48"))
        } else {
            if (ServerConfig.getEngineStatus() == 0) {
                todayButton.setBackgroundResource(R.drawable.n_btn_ordermap_sort_n)
            } else {
                todayButton.setBackgroundResource(R.drawable.btn_ordermap_sort_n)
            }
            todayButton.setTextColor(Color.parseColor("#000000"))
        }
    }

    // 지도 탭 이벤트 처리
    private val tapUpListener = GestureMapView.TapUpListener { touchX: Int, touchY: Int ->
        //화면터치에 대한 처리
        onMapTap(touchX, touchY)
    }

    // 지도 화면 이동 이벤트 리스너
    private val moveDriveListener = object : GestureMapView.MoveDriveListener {
        // Hit tests run in a fixed order: bubble text, then a single POI, then a cluster group,
        // then empty map. Each hit branch ends with updateLayoutParams and returns, so a later
        // test never overrides an earlier hit. Tapping the item that is already selected deselects
        // it instead.
        override fun onTap(touchX: Int, touchY: Int) {
            // A result of -1 means no bubble was hit; any other value is an index into
            // orderInfoList.
            val bubbleIndex = poiOverlay.findBubbleTextAt(touchX, touchY)
            if (bubbleIndex > -1) {
                val selectedBubble = poiOverlay.findBubbleTextAt(touchX, touchY)
                // The same bubble tapped twice closes the card pager and the selected bubble
                // rather than reselecting it.
                if (orderMapManager.selectedIndex == selectedBubble) {
                    orderMapManager.hideCardView()
                    binding.rlSelectBubble.setVisibility(View.GONE)
                } else {
                    orderMapManager.selectedIndex = selectedBubble
                    // A null or empty result is treated the same as a bubble with no cluster.
                    val indices = poiOverlay.findClusterOf(selectedBubble)
                    // A bubble with no cluster shows just its own order. A cluster fills the pager
                    // with every order in it, in selectedPositions order.
                    if (indices == null || indices.isEmpty()) {
                        orderMapManager.pickedOrderList.clear()
                        orderMapManager.pickedOrderList.add(orderMapManager.orderInfoList[selectedBubble])
                    } else {
                        orderMapManager.selectedPositions.clear()
                        orderMapManager.selectedPositions.addAll(indices)
                        orderMapManager.pickedOrderList.clear()
                        for (index in indices) {
                            orderMapManager.pickedOrderList.add(orderMapManager.orderInfoList[index])
                        }
                    }
                    // Must follow the pickedOrderList fill, because the new adapter is built from
                    // that list.
                    updatePoiAdapter()
                    poiOverlay.bindSelectedOrder(binding)
                    binding.rlSelectBubble.setVisibility(View.VISIBLE)
                    // Taps that select report with argument 3; page swipes in onPageSelected
                    // report with 4.
                    orderMapManager.requestPickForders(3)
                }
                updateLayoutParams()
                return
            }
            // A POI hit always shows exactly one card, the order at that index.
            if (poiOverlay.findPoiAt(touchX, touchY) > -1) {
                val poiIndex = poiOverlay.findPoiAt(touchX, touchY)
                if (orderMapManager.selectedIndex == poiIndex) {
                    orderMapManager.hideCardView()
                    binding.rlSelectBubble.setVisibility(View.GONE)
                } else {
                    orderMapManager.selectedIndex = poiOverlay.findPoiAt(touchX, touchY)
                    orderMapManager.pickedOrderList.clear()
                    orderMapManager.pickedOrderList.add(orderMapManager.orderInfoList[poiIndex])
                    updatePoiAdapter()
                    poiOverlay.bindSelectedOrder(binding)
                    binding.rlSelectBubble.setVisibility(View.VISIBLE)
                    orderMapManager.requestPickForders(3)
                }
                updateLayoutParams()
                return
            }
            // A cluster group is stored under its first member index. For a group [7, 2, 9],
            // selectedIndex becomes 7, the pager shows orders 7, 2 and 9 in that order, and
            // tapping the same group again finds 7 equal and closes it.
            if (poiOverlay.findClusterGroupAt(touchX, touchY) != null) {
                val groupList = poiOverlay.findClusterGroupAt(touchX, touchY)!!
                if (orderMapManager.selectedIndex != groupList[0]) {
                    orderMapManager.selectedIndex = groupList[0]
                    orderMapManager.selectedPositions.clear()
                    orderMapManager.selectedPositions.addAll(groupList)
                    orderMapManager.pickedOrderList.clear()
                    for (index in groupList) {
                        orderMapManager.pickedOrderList.add(orderMapManager.orderInfoList[index])
                    }
                    updatePoiAdapter()
                    poiOverlay.bindSelectedOrder(binding)
                    binding.rlSelectBubble.setVisibility(View.VISIBLE)
                    orderMapManager.requestPickForders(3)
                } else {
                    orderMapManager.hideCardView()
                    binding.rlSelectBubble.setVisibility(View.GONE)
                }
                updateLayoutParams()
                return
            }
            // A tap on empty map closes an open card pager; if the pager is already hidden nothing
            // changes except the button layout.
            if (binding.poiViewpager.visibility == View.VISIBLE) {
                orderMapManager.hideCardView()
                binding.rlSelectBubble.setVisibility(View.GONE)
            }
            updateLayoutParams()
        }

        override fun onMoveStart() {}
        override fun onMoveEnd() {}
        override fun onDrag(x: Float, y: Float) {}
        override fun onScaleStart() {}

        // Zoom changes re-run the threshold check that hides or shows the card and bubble.
        override fun onZoomLevel(zoomLevel: Int) {
            updateMarkerVisibility()
        }

        override fun onRotateStart() {}
        override fun onRotateChange() {}
        override fun onFlingStart() {}
        // After a pinch ends, refreshPoiView either redraws the markers or, if most have left the
        // view, starts an automatic search.
        override fun onScaleEnd() {
            refreshPoiOnUiThread()
        }

        // A drag shows the manual refresh button, cancels any waiting timer and keeps the selected
        // bubble pinned to its marker. If most markers are now out of view, pendingReload makes
        // initLayout search once the touch ends.
        override fun onScroll() {
            binding.llRefresh.setVisibility(View.VISIBLE)
            pendingSearchTime = 0L
            poiOverlay.setHidden(false)
            if (binding.rlSelectBubble.getVisibility() == View.VISIBLE) {
                poiOverlay.positionSelectedBubble(binding, orderMapManager.pageNumber)
            }
            if (!poiOverlay.isMostlyInView()) {
                pendingReload = true
            }
        }

        override fun onMoveFinish() {}
    }

    // 지도 애니메이션 이벤트 리스너
    private val mapListener: MapManager.AnimationListener = object : MapManager.AnimationListener {
        // Animation callbacks are not assumed to arrive on the UI thread, so the view work is
        // posted through the application context, which must be an Activity for the cast to
        // succeed.
        override fun onAnimStart(state: Int, listenerId: Int) {
            (AtlanSmart.appContext as Activity).runOnUiThread { handleAnimEvent(state, listenerId) }
        }

        // A state 4 completion with searchMode set runs the deferred search: 1 gives the
        // current-position query type and 2 the first-entry type. The search is skipped while
        // appToAppOrdermap is set, because initLayout sends its own APPTOAPP query. searchMode is
        // reset so the search happens once. Other state 4 completions only refresh markers, and
        // the method always returns false.
        override fun onAnimComplete(state: Int, listenerId: Int): Boolean {
            if (state == 4 && searchMode > 0) {
                val queryType = if (searchMode == 1) "현위치버튼" else if (searchMode == 2) "첫진입" else ""
                if (!MgrConfig.getInstance().appToAppOrdermap) {
                    requestQueryForders(queryType)
                }
                searchMode = 0
            } else if (state == 4) {
                refreshPoiOnUiThread()
            }
            return false
        }

        // listenerId 10 is the id onMapTap passes to applyAnimations, so a tap-zoom rebuilds the
        // markers into flPoiRoot and re-binds the open bubble at the start of the animation.
        private fun handleAnimEvent(state: Int, listenerId: Int) {
            if (state == 4 && listenerId == 10) {
                pendingSearchTime = 0L
                poiOverlay.rebuild(binding.flPoiRoot)
                if (binding.rlSelectBubble.visibility == View.VISIBLE) {
                    poiOverlay.bindSelectedOrder(binding)
                }
            } else if (state == 4 && searchMode == 0) {
                updateMarkerVisibility()
            }
        }
    }

    /**
     * Instance of the nested client below, which ties the loading dialog to WebView page loads.
     */
    private val webViewClient: WebViewClient = ChapterWebViewClient()

    // 지도 탭 위치로 확대 이동
    private fun onMapTap(touchX: Int, touchY: Int) {
        val touchPos = FixedPoint()
        mapDrawer.requestPointFromInts(touchX, touchY, touchPos)
        val centerPos = FixedPoint()
        mapDrawer.requestPointFromInts(ScreenInfo.getInstance().getScreenWidth() / 2, ScreenInfo.getInstance().getScreenHeight() / 2, centerPos)
        MapManager.getInstance().addAnimFlags(6)
        MapManager.getInstance().setAnimation(4, 0L, 300L, mapDrawer.getScaleDistance().toFloat(), (mapDrawer.getScaleDistance() / 2).toFloat())
        MapManager.getInstance().setRouteAnimation(2, 0L, 0L, centerPos, touchPos)
        MapManager.getInstance().applyAnimations(10)
        AppState.getInstance().setScreenState(1)
    }

    // 초기 화면 설정
    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    private fun setupWebView() {
        // The refresh button starts visible only when drawMode is 1.
        binding.llRefresh.setVisibility(if (appState.drawMode == 1) View.VISIBLE else View.GONE)
        binding.poiViewpager.setOffscreenPageLimit(2)
        binding.poiViewpager.setCurrentItem(0)
        // A negative page margin of twice ob_cardview_margin_left pulls pages together; a 16 px
        // margin gives -32 px.
        binding.poiViewpager.setPageMargin(-AtlanSmart.getDimensionRes(R.dimen.ob_cardview_margin_left).toInt() * 2)
        // Restores the today-only choice saved by onOnlyTodayClick, defaulting to 0 (off) when
        // nothing was saved.
        orderMapManager.searchType = AtlanSmart.sharedPrefs.getInt("orderOnlyToday", 0)
        updateSortButton()
        updateLayoutParams()
        // Applies the button backgrounds for the current engine status once at start, the same way
        // later mode events do.
        onManagerEvent(ServerConfig.getEngineStatus())
    }

    // 버튼 및 마커 이벤트 처리
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // 지도 제스처 리스너 등록
        if (AtlanSmart.mainFrame != null) {
            // The flag is set before registering so initLayout does not register the same
            // listeners again.
            moveListenerRegistered = true
            AtlanSmart.mainFrame.setMoveDriveListener(moveDriveListener)
            AtlanSmart.mainFrame.setTapUpListener(tapUpListener)
        }
        // 내 주변 버튼 처리시 현위치 마크 중심으로 재검색 처리
        binding.ivBtnCurrent.setOnClickListener { this.onNearbyClick(it) }
        // 카드뷰 페이지 변경 시 선택 오더 갱신
        binding.poiViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // The page position is looked up in selectedPositions, which must have at least as
            // many entries as the adapter has pages.
            override fun onPageSelected(position: Int) {
                // Pager position indexes selectedPositions, so the pages must be in the same order
                // as that list.
                val groupIndex = orderMapManager.selectedPositions[position]
                orderMapManager.selectedIndex = groupIndex
                poiOverlay.bindSelectedOrder(binding)
                orderMapManager.requestPickForders(4)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // 강제 재검색 처리
        binding.llRefresh.setOnClickListener { this.onRefreshSearchClick(it) }
        // 마커 컨테이너 업데이트
        binding.rlSelectBubble.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                this.onPoiLayoutChanged(
                    binding,
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            })
        // 상단 설정 버튼
        binding.llSetting.setOnClickListener { this.onSetupClick(it) }
        // 당일만노출 버튼
        binding.tvToday.setOnClickListener { this.onOnlyTodayClick(it) }
        // 운송필터 버튼
        binding.llFilterKeyword.setOnClickListener { this.showInfoPopup(it) }
    }

    // 상단 운송필터 버튼 처리
    private fun showInfoPopup(view: View?) {
        val context = AtlanSmart.appContext
        val shareDialog = FreightFilterDialog(context)
    }

    // 내 주변 버튼 처리시 현위치 마크 중심으로 재검색 처리
    private fun onNearbyClick(v: View?) {
        // searchMode 1 makes onAnimComplete run the query once the 500 ms move back to the current
        // position finishes. The refresh button is hidden because that search will follow on its
        // own.
        searchMode = 1
        moveMapToCenter(500L)
        binding.llRefresh.setVisibility(View.GONE)
    }

    // 강제 재검색 처리
    private fun onRefreshSearchClick(v: View?) {
        // Clearing the timer first keeps a waiting automatic search from firing right after this
        // manual one.
        pendingSearchTime = 0L
        requestQueryForders("지도수동재검색")
    }

    // 선택된 마커 컨테이너 위치 업데이트
    private fun onPoiLayoutChanged(
        chapterBinding: ChapterOrderMapBinding,
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The value stored in pageNumber is the bubble's width; left 100 and right 340 give 240.
        // That same field is passed to positionSelectedBubble from the scroll, zoom and refresh
        // paths.
        val idx = right - left
        orderMapManager.pageNumber = idx
        if (chapterBinding.rlSelectBubble.getVisibility() == View.VISIBLE) {
            poiOverlay.positionSelectedBubble(binding, idx)
        }
    }

    // 상단 설정 버튼
    private fun onSetupClick(v: View?) {
        // destroyView leaves checked true only when the next state is 149, so this mark survives
        // the move to that state.
        FbsManager.getInstance().checked = true
        // 검색 설정 백업
        routeSearchHolder.backupSettings()
        // The settings backup is taken before navigating with event 159, so the saved copy
        // reflects the settings as they were on this screen.
        AppNavigator.getInstance().handleEvent(159)
    }

    // 당일만 노출 버튼
    private fun onOnlyTodayClick(v: View?) {
        // Toggles between 0 and 1; any value other than 1 becomes 1. The button is redrawn and a
        // new query is sent before the choice is saved and registered.
        if (orderMapManager.searchType == 1) {
            orderMapManager.searchType = 0
        } else {
            orderMapManager.searchType = 1
        }
        updateSortButton()
        requestQueryForders("당착만보기")
        // 옵션 저장
        AtlanSmart.sharedPrefs.edit().putInt("orderOnlyToday", orderMapManager.searchType)
            .apply()
        orderMapManager.registerSearchOption()
    }

    // 지도 설정
    private fun setupMap() {
        // The map viewport runs from below the status bar plus 56 dp down to the screen height
        // minus half of 56 dp. With a 24 px status bar, 168 px for 56 dp and a 2000 px screen,
        // that gives top 192 and bottom 1916. Distance, vertical angle and rotation are zeroed and
        // auto mode is turned off.
        MgrConfig.getInstance().SetFontSize(2)
        mapDrawer.updateTouchFeedback(0)
        val mapRange = GridRange()
        mapRange.top = ScreenInfo.getInstance().getStatusBarHeight()
        mapRange.top = mapRange.top + AtlanSmart.getDimensionRes(R.dimen.dp56).toInt()
        mapRange.bottom = ScreenInfo.getInstance().getScreenHeight() - AtlanSmart.getDimensionRes(R.dimen.dp56).toInt() / 2
        mapRange.left = 0
        mapRange.right = ScreenInfo.getInstance().getScreenWidth()
        mapDrawer.setViewportRect(mapRange)
        mapDrawer.setMapDistance(0.0f)
        mapDrawer.setMapVAngle(0.0f)
        mapDrawer.setRotateOffset(0.0f, 0.5f)
        mapDrawer.setMapModeViewType(0)
        MapManager.getInstance().setAutoModeOn(false)
        // Registering mapListener is what lets the first-entry and current-position searches run
        // when their animations complete.
        MapManager.getInstance().setListener(mapListener)
    }

    // 현위치 중심으로 지도 이동
    private fun moveMapToCenter(duration: Long) {
        // Starts from a copy of the current map centre and targets the position from
        // fetchMapFloatPoint, converted to a map point. The scale animates to 640000 over 500 ms
        // while the move takes the given duration; createRootView passes 0 so the first move is
        // instant.
        mapDrawer.fetchMapCenter()
        val centerPos: FixedPoint =
            ModuleDraw.getInstance().getMapCenterPoint()
        val startPos = FixedPoint(centerPos)
        val endPos = mapDrawer.fetchMapFloatPoint()
        val targetPos = mapDrawer.convertToMapPoint(endPos)
        MapManager.getInstance().addAnimFlags(6)
        MapManager.getInstance().setAnimation(4, 0L, 500L, mapDrawer.getScaleDistance().toFloat(), 640000.0f)
        MapManager.getInstance().setRouteAnimation(2, 0L, duration, startPos, targetPos)
        // Markers and the selected bubble are hidden during the move and come back through the
        // animation callbacks or a fresh search.
        poiOverlay.hideAll()
        binding.rlSelectBubble.visibility = View.GONE
        MapManager.getInstance().refreshAnimations()
        AppState.getInstance().setScreenState(0)
    }

    // 마커 표시/숨김 처리
    private fun updateMarkerVisibility() {
        // Cancels any waiting search and hides markers, then compares the rounded scale distance
        // divided by 100 with 12500. A scale distance of 1000000 gives 10000 before rounding. At
        // or above the limit the card and bubble are hidden, but selectedIndex is kept, so zooming
        // back in shows them again.
        pendingSearchTime = 0L
        poiOverlay.setHidden(true)
        val mapHeight = mapDrawer.getScaleDistance() / 100
        val roundedHeight = orderMapManager.roundScale(mapHeight)
        if (roundedHeight >= 12500) {
            if (orderMapManager.selectedIndex > -1) {
                binding.poiViewpager.setVisibility(View.GONE)
                binding.rlSelectBubble.setVisibility(View.GONE)
                updateLayoutParams()
            }
        } else if (orderMapManager.selectedIndex > -1) {
            binding.poiViewpager.setVisibility(View.VISIBLE)
            binding.rlSelectBubble.setVisibility(View.VISIBLE)
            updateLayoutParams()
            poiOverlay.positionSelectedBubble(binding, orderMapManager.pageNumber)
        }
        binding.llRefresh.setVisibility(View.VISIBLE)
    }

    // 카드뷰 뷰페이저 업데이트
    private fun updatePoiAdapter() {
        // The old adapter is removed before a new one is built on pickedOrderList, and
        // showCardView(0) opens the pager at its first card.
        binding.poiViewpager.setAdapter(null)
        binding.poiViewpager.setAdapter(OrderMapPagerAdapter(orderMapManager.pickedOrderList))
        orderMapManager.showCardView(0)
    }

    // 레이아웃 파라미터 업데이트
    private fun updateLayoutParams() {
        // Keeps the refresh button (148 by 51 dp, centred) and the current-position button (51 by
        // 51 dp, end-aligned with a 31 dp end margin) above the card pager. Their bottom margin is
        // 0 while the pager shows and 15 dp when it is hidden, so this must run after every pager
        // visibility change.
        val fp = RelativeLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.dp148), resources.getDimensionPixelSize(
                R.dimen.dp51
            )
        )
        val ip = RelativeLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.dp51), resources.getDimensionPixelSize(
                R.dimen.dp51
            )
        )
        if (binding.poiViewpager.getVisibility() == View.VISIBLE) {
            fp.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp0)
            ip.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp0)
        } else {
            fp.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp15)
            ip.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp15)
        }
        fp.addRule(RelativeLayout.ABOVE, R.id.poi_viewpager)
        fp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.llRefresh.setLayoutParams(fp)
        ip.marginEnd = resources.getDimensionPixelSize(R.dimen.dp31)
        ip.addRule(RelativeLayout.ABOVE, binding.poiViewpager.getId())
        ip.addRule(RelativeLayout.ALIGN_PARENT_END)
        binding.ivBtnCurrent.setLayoutParams(ip)
    }

    // 레이아웃 딜레이 처리
    private fun onDelayedLayout() {
        // Runs 100 ms after a restored createRootView. It shows the saved selection and picks the
        // page whose selectedPositions entry equals selectedIndex: positions [7, 2, 9] with
        // selectedIndex 2 open page 1. If no entry matches, the page is left unchanged. With no
        // positions, selectedIndex itself is used as the page.
        poiOverlay.setHidden(false)
        if (orderMapManager.selectedIndex > -1) {
            poiOverlay.bindSelectedOrder(binding)
            binding.rlSelectBubble.setVisibility(View.VISIBLE)
            binding.poiViewpager.setVisibility(View.VISIBLE)
            updateLayoutParams()
            if (orderMapManager.selectedPositions.size > 0) {
                val n = orderMapManager.selectedPositions.size
                var m = 0
                while (m < n) {
                    if (orderMapManager.selectedPositions[m] == orderMapManager.selectedIndex) {
                        binding.poiViewpager.setCurrentItem(m)
                        break
                    }
                    m++
                }
            } else {
                binding.poiViewpager.setCurrentItem(orderMapManager.selectedIndex)
            }
        }
    }

    // Poi 화면 갱신 UI 스레드 처리
    private fun refreshPoiOnUiThread() {
        // The application context is cast to Activity to reach runOnUiThread; the cast throws if
        // that context is not an Activity.
        val act = AtlanSmart.appContext as Activity
        act.runOnUiThread { this.refreshPoiView() }
    }

    // Poi 화면 갱신
    private fun refreshPoiView() {
        // POI가 대부분 화면 안에 있는지 확인
        val inView = poiOverlay.isMostlyInView()
        // When most markers have left the view, a new automatic search replaces redrawing the
        // stale ones, and the refresh button is hidden while it runs.
        if (!inView) {
            requestQueryForders("지도자동재검색")
            binding.llRefresh.setVisibility(View.GONE)
        } else {
            // 기존 POI 뷰들 제거 후 재생성
            poiOverlay.rebuild(binding.flPoiRoot)
        }
        // The open bubble is re-placed after every refresh so it stays attached to its marker.
        if (binding.rlSelectBubble.getVisibility() == View.VISIBLE) {
            poiOverlay.positionSelectedBubble(binding, orderMapManager.pageNumber)
        }
        // 과도한 줌아웃 상태면 말풍선 숨김
        val mapHeight = mapDrawer.getScaleDistance() / 100
        val roundedHeight = orderMapManager.roundScale(mapHeight)
        // Uses the same 12500 limit as updateMarkerVisibility, but here it only hides the marker
        // bubbles and leaves the card pager alone.
        if (roundedHeight >= 12500) {
            poiOverlay.setBubbleVisibility(View.GONE)
        } else {
            poiOverlay.setBubbleVisibility(View.VISIBLE)
        }
    }

    // 운송필터 저장
    fun saveFreightFilter(arrayList: ArrayList<String>) {
        // The same JSON array is written under two keys, so ["A"] is stored as ["A"] for both. The
        // controller then reloads its filter lists before the counts are redrawn.
        AtlanSmart.sharedPrefs.edit()
            .putString("cargoShareFreightFilter", Gson().toJson(arrayList)).apply()
        AtlanSmart.sharedPrefs.edit()
            .putString("ordermapShareFreightFilter", Gson().toJson(arrayList)).apply()
        orderMapManager.loadFilters()
        updateCounts()
    }

    fun updateCounts() {
        var shareCount: Int
        // 전체가 있거나 선택된 필터가 없는 경우 전체 갯수를 넣는다.
        if (orderMapManager.shareFreightFilterList.contains("전체") || orderMapManager.shareFreightFilterList.size == 0) {
            // Example: 5 offices give 4; an empty office list gives -1, which the clamp below
            // turns into 0.
            shareCount =
                FbsManager.getInstance().officeList.size - 1
        } else {
            shareCount =
                orderMapManager.shareFreightFilterList.size
        }
        if (shareCount < 0) {
            shareCount = 0
        }
        // The exclude count is the size of excludeFilterList; the freight count is the value
        // computed above.
        binding!!.excludeFilterCount.text =
            orderMapManager.excludeFilterList.size.toString()
        binding!!.shareFreightFilterCount.text =
            shareCount.toString()
    }

    // 뷰가 준비될 때마다 초기 국면을 처리한다.
    override fun createRootView(): ViewGroup {
        // Current id 174, or searchChanged set by an orientation change, redraws from the
        // controller lists without a query. searchChanged is cleared so this happens once.
        // Otherwise searchMode 2 and an instant move let the animation-complete callback run the
        // first search.
        binding = ChapterOrderMapBinding.inflate(
            LayoutInflater.from(
                AtlanSmart.appContext
            )
        )
        rootView = binding!!.getRoot()
        routeSearchHolder.activeIndex = 6
        // If FbsManager is already verified here, initLayout never calls loadAvailableOffices for
        // this chapter.
        filterInitialized = FbsManager.getInstance().verified

        // 이전 상태가 남아있는 경우 POI/말풍선 복원
        if (AppNavigator.getInstance().getCurrentStateId() == 174 || orderMapManager.searchChanged) {
            // Restore path: old marker views are dropped, and a fresh adapter is built on the
            // existing pickedOrderList. Marker images are then recreated and laid out from the
            // controller lists without any server call.
            binding.flPoiRoot.removeAllViews()
            binding.poiViewpager.setAdapter(OrderMapPagerAdapter(orderMapManager.pickedOrderList))
            binding.poiViewpager.setOffscreenPageLimit(2)
            binding.poiViewpager.setPageMargin(-AtlanSmart.getDimensionRes(R.dimen.ob_cardview_margin_left).toInt() * 2)
            poiOverlay.clear()
            poiOverlay.createPoiImages(binding.flPoiRoot)
            poiOverlay.rebuild(binding.flPoiRoot)
            if (orderMapManager.selectedIndex > -1) {
                poiOverlay.bindSelectedOrder(binding)
                binding.rlSelectBubble.setVisibility(View.VISIBLE)
                binding.poiViewpager.setVisibility(View.VISIBLE)
            } else {
                binding.rlSelectBubble.setVisibility(View.GONE)
                binding.poiViewpager.setVisibility(View.GONE)
            }
            // Cleared here so a restored redraw happens once per orientation change.
            orderMapManager.searchChanged = false
            // Page selection and the bubble position are deferred 100 ms, after this method
            // returns and the views have been attached.
            binding.flPoiRoot.postDelayed({ this.onDelayedLayout() }, 100L)
        } else {
            // 최초 진입 시 지도 이동 후 서버 검색
            searchMode = 2
            // The move is instant, and with searchMode 2 the state 4 completion callback sends the
            // first search.
            moveMapToCenter(0L)
        }
        // These three run after either branch. setupWebView needs the binding and calls
        // onManagerEvent; setupMap sets the viewport and listener; setupListeners wires the
        // gestures and buttons.
        setupWebView()
        setupMap()
        setupListeners()

        // 뷰 기준 정보 설정
        val root = binding!!.getRoot()
        // The controller gets the root view, the pager and the visible display frame so its own
        // card show and hide calls work on this screen's views.
        orderMapManager.rootView = root
        orderMapManager.cardView = binding!!.poiViewpager
        binding!!.getRoot().getWindowVisibleDisplayFrame(orderMapManager.visibleRect)
        orderMapManager.loadFilters()
        updateCounts()

        // 하단 메뉴바
        layerManager.bindViews(rootView, BottomMenuView.MenuType.ORDERMAP)
        // Logs the ordermap_scene analytics event through the application object, which must be
        // AtlanSmartApp for the cast to succeed.
        val bundle = Bundle()
        bundle.putString("landing", "ordermap_scene")
        val application = (AtlanSmart.appContext as Activity).getApplication()
        (application as AtlanSmartApp).logEvent("ordermap_scene", bundle)
        return rootView!!
    }

    // 서버 오더맵 리스트 요청 처리
    @Synchronized
    fun requestQueryForders(queryType: String) {
        // The lock covers building the request and launching the coroutine; the reply is handled
        // later on Dispatchers.Default outside it. The loading dialog shown here is dismissed on
        // every path of that coroutine.
        DialogManager.showInfoDialogOnUiThread()
        val fbsManager = FbsManager.getInstance()
        val memberInfo: MemberBaseInfo? = fbsManager.memberInfo
        val mapRegionArr: ArrayList<List<Double>> =
            ArrayList()
        // The search region runs from the left edge just below the status bar plus 46 dp to the
        // right edge 100 dp above the screen bottom. Each fixed-point coordinate is divided by
        // 524288, so an x of 1048576 is sent as 2.0.
        val startPos = FixedPoint()
        mapDrawer.requestPointFromInts(
            0,
            ScreenInfo.getInstance().getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.dp46),
            startPos
        )
        val endPos = FixedPoint()
        mapDrawer.requestPointFromInts(
            ScreenInfo.getInstance().getScreenWidth(),
            ScreenInfo.getInstance()
                .getScreenHeight() - resources.getDimensionPixelSize(R.dimen.dp100),
            endPos
        )
        mapRegionArr.add(listOf(
            (startPos.x / 524288.0).toDouble(),
            (startPos.y / 524288.0).toDouble()
        ))
        mapRegionArr.add(listOf(
            (endPos.x / 524288.0).toDouble(),
            (endPos.y / 524288.0).toDouble()
        ))
        // 서버 요청 데이터 생성
        val searchOption = SearchOption(
            "FreightMap", "", 0, routeSearchHolder.getCargoCount() * 1000,
            routeSearchHolder.getCargoWidth() * 1000,
            routeSearchHolder.getLoadDate(),
            routeSearchHolder.getUnloadDate(),
            routeSearchHolder.getLoadMethod(),
            routeSearchHolder.getPaymentMethod(),
            routeSearchHolder.getMinLoad(),
            routeSearchHolder.getMaxLoad(),
            routeSearchHolder.selectedNamesWithoutSpaces,
            routeSearchHolder.getSelectedLoadMethods(),
            routeSearchHolder.locationNames,
            routeSearchHolder.savedLocationNames,
            routeSearchHolder.cargoCodes,
            routeSearchHolder.savedCargoCodes,
            orderMapManager.excludeFilterList,
            mapRegionArr,
            orderMapManager.searchType,
            OrderSearchSettingManager.getInstance().officeTypeCodes
        )
        // The loading-date label is replaced by a real date. Labels at indexes 1, 2 and 3 of
        // loadDateStringArray become today, tomorrow and next Monday; any other label, index 0
        // included, becomes an empty string.
        val loadDate = searchOption.loading_date
        if (loadDate == OrderSearchSettingManager.getInstance().loadDateStringArray[1]) {
            searchOption.loading_date = FbsManager.getTodayDate()
        } else if (loadDate == OrderSearchSettingManager.getInstance().loadDateStringArray[2]) {
            searchOption.loading_date = FbsManager.getTomorrowDate()
        } else if (loadDate == OrderSearchSettingManager.getInstance().loadDateStringArray[3]) {
            searchOption.loading_date = FbsManager.getNextMondayDate()
        } else {
            searchOption.loading_date = ""
        }
        // The unloading date is mapped by the same three-way rule, using unloadDateStringArray.
        val unloadDate = searchOption.alight_date
        if (unloadDate == OrderSearchSettingManager.getInstance().unloadDateStringArray[1]) {
            searchOption.alight_date = FbsManager.getTodayDate()
        } else if (unloadDate == OrderSearchSettingManager.getInstance().unloadDateStringArray[2]) {
            searchOption.alight_date = FbsManager.getTomorrowDate()
        } else if (unloadDate == OrderSearchSettingManager.getInstance().unloadDateStringArray[3]) {
            searchOption.alight_date = FbsManager.getNextMondayDate()
        } else {
            searchOption.alight_date = ""
        }
        // Sent in longitude, latitude order; with no known location it is [0.0, 0.0].
        val gpsArray = if ((AtlanSmartService.lastLocation != null)) listOf(
            AtlanSmartService.lastLocation
                .getLongitude(), AtlanSmartService.lastLocation.getLatitude()
        ) else listOf(0.0, 0.0)
        var goalArray = listOf(0.0, 0.0)
        // The goal is filled only while route service data is valid; otherwise [0.0, 0.0] is sent.
        // Its coordinates are scaled by 524288 in the same way as the region.
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            val stLabelRec = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(stLabelRec)
            val goalX: Float = stLabelRec.extra.from.x / 524288.0f
            val goalY: Float = stLabelRec.extra.from.y / 524288.0f
            goalArray = listOf(goalX.toDouble(), goalY.toDouble())
        }
        // 차량 동적 정보
        val dynamicInfo = VehicleDynamicInfo(gpsArray, goalArray)
        // Seconds since the epoch. It is sent with the previous lastRefreshTime and becomes the
        // new lastRefreshTime only after a status-0 reply.
        val currentTime = System.currentTimeMillis() / 1000
        val reqBody = QueryFordersReqBody(
            memberInfo, searchOption, fbsManager.getOwnerVehicleInfo(),
            dynamicInfo, orderMapManager.lastRefreshTime, currentTime, 1, 100, queryType
        )
        Gson().toJson(reqBody)
        val call: Call<QueryFordersResBody> = RetrofitFactoryFBS.Companion.getService(
            MgrConfig.getInstance().fbsHost
        )
            .queryForders(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                reqBody
            )

        // call.execute blocks, so it runs on Dispatchers.Default and every view change is posted
        // back to the UI thread. Failures only show toasts when developMode is on; otherwise they
        // pass silently apart from the server popup.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val response: Response<QueryFordersResBody> = call.execute()
                if (response.isSuccessful() && response.body() != null) {
                    val body = response.body()!!
                    // The status-error path dismisses the dialog itself before return@launch skips
                    // the final dismiss.
                    if (body.status
                            .code != 0
                    ) { // msg = 성공:0, 실패:1
                        if (developMode) {
                            (AtlanSmart.appContext as Activity)
                                .runOnUiThread(Runnable {
                                    Toast.makeText(
                                        AtlanSmart.appContext,
                                        "화물보기 실패 :: " + body.status
                                            .message + " (code = " + body
                                            .status.code + ")",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                })
                        }
                        DialogManager.dismissAllOnUiThread() // 로딩 대화상자 닫기
                        // When the code equals FbsManager.defaultValue and getRptripCount is 0,
                        // the message is split on "|" into a popup title and body; "A|B" gives "A"
                        // and "B".
                        if (body.status
                                .code == FbsManager.defaultValue
                        ) {
                            (AtlanSmart.appContext as Activity)
                                .runOnUiThread(Runnable {
                                    if (FbsManager.getInstance().getRptripCount() == 0) {
                                        val parsedMessage =
                                            body.status
                                                .message.split("|")
                                        PopupManager.getInstance()
                                            .showUpdateFromServerPopup(
                                                AtlanSmart.appContext,
                                                parsedMessage[0],
                                                parsedMessage[1]
                                            )
                                    }
                                })
                        }
                        return@launch
                    }
                    // Stored before the UI runnable runs, so the notice condition and
                    // searchKeyword are updated even if the redraw comes later.
                    MgrConfig.getInstance().mRecNotiCondition = body.rec_noti_condition
                    val responseId = body.query_forder_response_id
                    // A null or empty response id both leave searchKeyword as an empty string.
                    if (responseId == null || responseId.length == 0) {
                        orderMapManager.searchKeyword = ""
                    } else {
                        orderMapManager.searchKeyword = responseId
                    }
                    (AtlanSmart.appContext as Activity)
                        .runOnUiThread(Runnable {
                            // Exclusion words are copied only while selections is empty, so they are
                            // added once.
                            if (fbsManager.selections.size == 0 && body
                                    .exclusion_word_list != null && body
                                    .exclusion_word_list.size > 0
                            ) {
                                fbsManager.selections.addAll(body.exclusion_word_list)
                            }
                            // Both branches clear the old orders and hide the card and bubble,
                            // because the old selection indexed the previous list. An empty reply
                            // also clears the overlay and shows a toast. A non-empty one refills
                            // orderInfoList through forderResults and rebuilds every marker from
                            // it.
                            if (body.forder_results.isEmpty()) {
                                orderMapManager.clearOrders()
                                binding.flPoiRoot.removeAllViews()
                                binding.poiViewpager.setVisibility(View.GONE)
                                binding.rlSelectBubble.setVisibility(View.GONE)
                                poiOverlay.clear()
                                updateLayoutParams()
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "주변에 오더가 없습니다",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                orderMapManager.clearOrders()
                                forderResults.addAll(body
                                    .forder_results)
                                binding.flPoiRoot.removeAllViews()
                                binding.poiViewpager.setVisibility(View.GONE)
                                binding.rlSelectBubble.setVisibility(View.GONE)
                                updateLayoutParams()
                                poiOverlay.clear()
                                poiOverlay.createPoiImages(binding.flPoiRoot)
                                poiOverlay.rebuild(binding.flPoiRoot)
                            }
                        })
                    // Set on the background thread right after posting the redraw, so it can
                    // change before that redraw has run.
                    orderMapManager.lastRefreshTime = currentTime
                } else if ((response.errorBody() != null)) {
                    // An error body is parsed as JSON into the same response shape. A defaultValue
                    // code triggers the same split-message server popup as the success path.
                    val responseError = response.errorBody()
                    val jsonObject = JSONObject(responseError!!.string())
                    val errResBody = FbsManager.parseResBody(jsonObject)
                    if (errResBody.status.code == FbsManager.defaultValue) {
                        DialogManager.dismissAllOnUiThread() // 로딩 대화상자 닫기
                        (AtlanSmart.appContext as Activity)
                            .runOnUiThread(Runnable {
                                if (FbsManager.getInstance().getRptripCount() == 0) {
                                    val parsedMessage = errResBody.status.message.split("|")
                                    PopupManager.getInstance().showUpdateFromServerPopup(
                                        AtlanSmart.appContext,
                                        parsedMessage[0],
                                        parsedMessage[1]
                                    )
                                }
                            })
                    }
                    if (developMode) {
                        (AtlanSmart.appContext as Activity)
                            .runOnUiThread(
                                Runnable {
                                    Toast.makeText(
                                        AtlanSmart.appContext,
                                        "화물보기 실패 :: " + errResBody.status.message + " (code = " + errResBody.status.code + ")",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            )
                    }
                } else if (developMode) {
                    (AtlanSmart.appContext as Activity)
                        .runOnUiThread(Runnable {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "화물보기 실패 :: Http코드 : " + response.code(),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (developMode) {
                    (AtlanSmart.appContext as Activity)
                        .runOnUiThread(Runnable {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "화물보기 실패 :: Exception : " + e.message,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        })
                }
            }
            // Reached by the success, error-body, empty and exception paths alike.
            DialogManager.dismissAllOnUiThread()
        }
    } // end of requestQueryForders

    // 메모리 해제
    override fun destroyView() {
        // Listeners are detached first so map and gesture callbacks stop touching this chapter's
        // views. Exceptions are swallowed so super.destroyView always runs.
        try {
            AtlanSmart.mainFrame?.setMoveDriveListener(null)
            AtlanSmart.mainFrame?.setTapUpListener(null)
            MapManager.getInstance().setListener(null)
            poiOverlay.clear()
            rootView.removeAllViews()
            // 영속 상태 저장
            orderMapManager.saveFilters()
            // checked, set true in onSetupClick, survives only when the next state is 149.
            if (AppController.instance().getNextStateId() != 149) {
                FbsManager.getInstance().checked = false
            }
        } catch (e: Exception) {
        }
        super.destroyView()
    }

    // GestureMapView 리스너 재할당 및 상태 갱신 처리
    override fun initLayout() {
        // Covers the case where mainFrame was null during setupListeners.
        if (!moveListenerRegistered && AtlanSmart.mainFrame != null) {
            moveListenerRegistered = true
            AtlanSmart.mainFrame.setMoveDriveListener(moveDriveListener)
            AtlanSmart.mainFrame.setTapUpListener(tapUpListener)
        }
        binding.tvAddress.setText(appState.currentAddress)
        val stateID = appState.mapTouch.state
        // mapTouch state 3 gets the same handling as onScroll: flag a reload if most markers left
        // view, cancel the timer, unhide markers and re-bind the open bubble.
        if (stateID == 3) {
            if (!poiOverlay.isMostlyInView()) {
                pendingReload = true
            }
            pendingSearchTime = 0L
            poiOverlay.setHidden(false)
            if (binding.rlSelectBubble.getVisibility() == View.VISIBLE) {
                poiOverlay.bindSelectedOrder(binding)
            }
        }

        // 자동 재검색 타이머 처리
        if (pendingReload && appState.mapTouch.state == 0) {
            pendingReload = false
            pendingSearchTime = System.currentTimeMillis()
        }
        // Example: a timer started at 10000 fires on the first call at or after 10500, then resets
        // to 0 so it fires once.
        if ((pendingSearchTime > 0) && (System.currentTimeMillis() >= (pendingSearchTime + 500))) {
            pendingSearchTime = 0L
            requestQueryForders("지도자동재검색")
            binding.llRefresh.setVisibility(View.GONE)
        }

        // 경로 이탈 및 도착 여부 처리
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()
            // A negative difference means the clock moved back since the last check; without this
            // reset the one-second test below would stay false until the clock caught up.
            if (System.currentTimeMillis() - lastDriveCheckTime < 0) {
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveCheckTime = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - lastDriveCheckTime > 1000) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveCheckTime = System.currentTimeMillis()
            }
            // With valid service data, a reroute flag of 1 triggers setReRoute. Otherwise a finish
            // flag of 1 moves the bottom menu to 104, ends route guidance and sends the pick-menu
            // request.
            if (MgrConfig.getInstance().GetValidServiceData() == 1) {
                if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                    MgrConfig.getInstance().setReRoute()
                } else if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                    MgrConfig.getInstance().bottomMenuStateID = 104
                    MgrConfig.getInstance().setFinishedRGService()
                    FbsManager.getInstance().requestPickMenu("안전운전")
                }
            }
        }
        if (!listLoaded && FbsManager.getInstance().verified) {
            listLoaded = true
            updateCounts()
        }
        // Offices load only once, only when the list is still empty and FbsManager reports it is
        // loading.
        if (!filterInitialized && FbsManager.getInstance().officeList.size == 0 && FbsManager.getInstance().isLoading()) {
            filterInitialized = true
            FbsManager.getInstance().loadAvailableOffices()
        }

        // OrderMap 자동검색
        if (MgrConfig.getInstance().appToAppOrdermap) {
            if (FbsManager.getInstance().verified) {
                MgrConfig.getInstance().appToAppOrdermap =
                    false
                val officeName =
                    FbsManager.getInstance().getOfficeName(
                        MgrConfig.getInstance().appToAppPlatform
                    )
                // 운송사 로그 추가
                if (officeName != "") {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("officeName", officeName)
                    ExternalAppLauncher
                        .getInstance().requestCommonLogs("ATA_ORDER_ONMAP", jsonObject)
                    saveFreightFilter(
                        arrayListOf(
                            officeName
                        )
                    )
                }
                requestQueryForders("APPTOAPP")
            }
        }
    }

    // 화면 방향이 바뀐 경우 처리
    override fun onConfigChanged(newConfig: Configuration?) {
        super.onConfigChanged(newConfig)
        // A new orientation sets searchChanged, so the next createRootView redraws from the
        // stored state.
        val oldOrientation = orderMapManager.orientation
        // newConfig must not be null; the !! throws otherwise.
        val newConfigOrientation = newConfig!!.orientation
        // Only a real orientation change marks the state; other configuration changes leave
        // searchChanged as it was.
        if (oldOrientation != newConfigOrientation) {
            orderMapManager.orientation = newConfigOrientation
            orderMapManager.searchChanged = true
        }
    }

    override fun onDataLoaded() {
        // Data load completion moves on with navigation event 2, the same event the verification
        // callbacks use.
        AppNavigator.getInstance().handleEvent(2)
    }

    // 주/야간 모드에 따른 버튼 배경 처리
    override fun onManagerEvent(mode: Int) {
        // Mode 0 selects the n_ prefixed backgrounds, matching the engine-status choice in
        // updateSortButton.
        if (mode == 0) {
            binding.llSetting.setBackgroundResource(R.drawable.n_btn_ordermap_setup_bg)
            binding.excludeFilter.setBackgroundResource(R.drawable.n_btn_key_bg3)
            binding.shareFreightFilter.setBackgroundResource(R.drawable.n_btn_key_bg3)
        } else {
            binding.llSetting.setBackgroundResource(R.drawable.btn_ordermap_setup_bg)
            binding.excludeFilter.setBackgroundResource(R.drawable.btn_key_bg3)
            binding.shareFreightFilter.setBackgroundResource(R.drawable.btn_key_bg3)
        }
    }

    /**
     * Its two annotated methods are meant to be called from page JavaScript, which WebView runs
     * off the UI thread. Each records the result in FbsManager, then posts its dialog and
     * navigation work to the UI thread.
     */
    inner class DanalBridge {
        // 인증 실패 처리
        private fun showVerificationFailed() {
            DialogManager.dismissAllOnUiThread()
            AppNavigator.getInstance().handleEvent(2)
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.verification_fail_guide
            )
        }

        // 인증 성공 처리
        private fun onVerificationSuccess() {
            DialogManager.dismissAllOnUiThread()
            AppNavigator.getInstance().handleEvent(2)
        }

        @JavascriptInterface
        fun danalFailOk(msg: String) {
            val fbsManager = FbsManager.getInstance()
            // On failure the result is marked Fail and the verified name is reset to an empty
            // string before the failure popup is shown.
            fbsManager.checkResult = FbsManager.IdentifyResult.Fail
            fbsManager.setVerifiedName("")
            (AtlanSmart.appContext as Activity)
                .runOnUiThread(Runnable { this.showVerificationFailed() })
        }

        @JavascriptInterface
        fun danalOk(name: String) {
            val fbsManager = FbsManager.getInstance()
            // On success the name given by the page is stored as the verified name before
            // navigating on with event 2.
            fbsManager.checkResult = FbsManager.IdentifyResult.Success
            fbsManager.setVerifiedName(name)
            (AtlanSmart.appContext as Activity)
                .runOnUiThread(Runnable { this.onVerificationSuccess() })
        }
    }

    /**
     * Shows the loading dialog when a page starts loading and dismisses it when the page finishes
     * or an error is reported.
     */
    class ChapterWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // This overload is called for failed subresources as well as the main page, so the
            // dialog can close while the page is still loading.
            super.onReceivedError(view, request, error)
            DialogManager.dismissAllOnUiThread()
        }
    }
}
