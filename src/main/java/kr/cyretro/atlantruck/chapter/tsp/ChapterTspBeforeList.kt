/*
 * Shows the list of points before optimization in a paged scroll panel over a WebView map, with
 * start and destination filter panels and floating buttons for adding points. Points flow from
 * TspManager's list into the RecyclerView adapter and, through sendPointsToJs, as JSON into the
 * map page, which calls back through WebAppInterface for selection, button visibility and data
 * requests. createRootView must run first: it inflates the binding, then initFilterLists sets up
 * adapters, panel ratios and the WebView, and bindListeners wires every control. Panel moves go
 * through setPanelState, which also toggles the optimize bar. refreshPointCountUi and
 * setActionsEnabled keep the map and ok buttons in step with the point count and refine failures.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList

import kotlin.math.abs

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.basechapter.ObservableController
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.ChapterTspBeforeListBinding
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspFavoriteSelectFragment
import kr.cyretro.atlantruck.listview.TspPointListAdapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.truckservice.adapter.TspPointListFilterAdapter
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.PointsData
import kr.cyretro.atlantruck.tsp.struct.TspPoint
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator
import navigation.ScreenInfo

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState

/**
 * All three ObservableScrollViewCallbacks methods below are empty. Panel movement comes from the
 * base class paging plus the header and list touch listeners.
 */
class ChapterTspBeforeList(iStateID: Int) : BaseChapterActivity(iStateID), ObservableScrollViewCallbacks {

    /**
     * Assigned in createRootView. Every other method reads it, so none of them may run before the
     * root view is created.
     */
    private lateinit var binding: ChapterTspBeforeListBinding

    // 중복 스크롤 이벤트 방지 플래그
    private var isScrollHandling = false

    // 버튼 활성 상태 (초기 상태 null)
    var pointsEnabled: Boolean? = null
    /**
     * Each filter adapter is built from a string-array resource. selectItem marks the chosen row,
     * and the same index is stored in tspStartIndex or tspDestIndex.
     */
    private lateinit var startFilterAdapter: TspPointListFilterAdapter
    private lateinit var destFilterAdapter: TspPointListFilterAdapter
    /**
     * The panel height is measured lazily on the first open. 0 means not measured yet, and the
     * collapse functions do nothing while it is 0.
     */
    private var startFilterHeight = 0f
    private var destFilterHeight = 0f
    private lateinit var startFilterLabels: Array<String>
    private lateinit var destFilterLabels: Array<String>
    /**
     * One animator field serves both filter panels. Before a new run, the previous animator's
     * start and end listeners are removed so its visibility changes no longer fire.
     */
    private var heightAnimator: ValueAnimator? = null

    val tspManager: TspManager = TspManager.getInstance()
    val mgrConfig: MgrConfig = MgrConfig.getInstance()

    val appState = AppState.getInstance()

    /**
     * Pixel distance in rawY units. A downward drag beyond 70 resets the inner scroll, and one
     * beyond 100 (70 + 30) also moves the panel.
     */
    var swipeThreshold = 70
    /**
     * Last direction sent to the page. notifyScrollDirection calls JS only when this value
     * changes.
     */
    var scrollDirection = "up" // "up" or "down"

    /**
     * Set true when a filter panel opens and false when it collapses.
     */
    private val startFilterPanel = ObservableBoolean(false)
    private val destFilterPanel = ObservableBoolean(false)

    /**
     * Attached to the detail header. Only downward drags (positive diffY) act. Example: down at
     * rawY 400, move to 480 gives diffY 80 > 70, so the scroll jumps to the top and the top bar
     * hides. At 510, diffY is 110 > 100, so the panel is also placed at its page offset + 110.
     */
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {

        // rawY is screen-relative, so the difference stays consistent while the header moves along
        // with the panel.
        var startY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            when (event.action) {

                // Returning true on ACTION_DOWN is what lets this view receive the MOVE events of
                // the same gesture.
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    return true
                }

                MotionEvent.ACTION_MOVE -> {

                    val diffY = event.rawY - startY

                    if (abs(diffY.toDouble()) > swipeThreshold && diffY > 0) {

                        // If the content had been scrolled, it snaps back to the top before the
                        // panel is dragged, and the top bar is hidden.
                        if (binding.scroll.currentScrollY > 0) {
                            binding.scroll.scrollTo(0, 0)
                            if (binding.topBar.getVisibility() == View.VISIBLE) binding.topBar.setVisibility(
                                View.INVISIBLE
                            )
                        }

                        // The base offset depends on the page. Pages above 1 drag from midOffset,
                        // and page 1 from lowOffset. On page 0 only the scroll reset happens.
                        if (abs(diffY.toDouble()) > swipeThreshold + 30 && diffY > 0) {
                            if (currentPage > 1) {
                                setScrollPosition(midOffset + diffY, false)
                            } else if (currentPage == 1) {
                                setScrollPosition(lowOffset + diffY, false)
                            }
                        }
                    }

                    // MOVE is always consumed. UP and other actions return false and get no
                    // handling here.
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Order matters. The binding must exist before initFilterLists and bindListeners touch its
     * views. Both search flags are cleared each time the screen is built, and floatingSearch sets
     * searchFromBefore again.
     */
    override fun createRootView(): ViewGroup {
        // 1) ViewBinding 으로 루트 뷰 생성
        binding = ChapterTspBeforeListBinding.inflate(
            LayoutInflater.from(AtlanSmart.appContext)
        )
        // 2) 내부 초기화 로직 실행
        initFilterLists()
        bindListeners()
        tspManager.searchFromBefore = false
        tspManager.searchFromSelect = false

        // 3) 반드시 binding.root 를 리턴!
        return binding.root
    }

    /**
     * Registers this class for scroll callbacks before handing the view to the base class.
     */
    override fun createScrollView(): ObservableScrollView {
        binding.scroll.setScrollViewCallbacks(this)
        return binding.scroll
    }
    override fun createTouchScrollView(): ObservableScrollView {
        return binding.scroll
    }

    /**
     * Runs handleBackPress before the base handling, so the favorite sheet is closed or a cancel
     * confirmation is shown at this point.
     */
    override fun onDataLoaded() {
        handleBackPress()

        super.onDataLoaded()
    }

    /**
     * The flag is consumed once. The scroll is posted so it runs after the list has been laid out.
     * Example: with 5 points it scrolls to position 4.
     */
    override fun initLayout() {
        // 추가된 결과 값이 있으면 맨 아래로
        if (tspManager.addFlagForScrollEnd) {
            tspManager.addFlagForScrollEnd = false
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(
                    tspManager.tspPointList.size - 1
                )
            }
        }
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {
        // 터치 뗄 때 할 것. 비워두면 됨!
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
    }

    override fun onDownMotionEvent() {
        // 터치 시작할 때 할 것. 비워두면 됨!
    }

    /**
     * Jumps without animation. Negative indexes are ignored. scrollToIndexLater is the animated
     * counterpart.
     */
    fun scrollToIndex(i: Int) {
        // 안전 검사(음수면 무시)
        if (i >= 0) {
            // UI 스레드에서 스크롤
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(i)
            }
        }
    }

    /**
     * Two display modes. If any point failed refinement, the map button and count hide and the
     * error text shows total and failed counts; for example, 10 points with 2 failures formats as
     * (10, 2). Otherwise, the plain count is shown. pointsEnabled prevents repeat calls to
     * setActionsEnabled, except for an empty list, which disables every time.
     */
    fun refreshPointCountUi() {
        val errorCnt = tspManager.getRefineFailCount()

        if (errorCnt > 0) {
            // latest에서 오류 케이스가 하나라도 있을 때는 최적화 시작 버튼 비활성화
            binding.mapBtn.visibility = View.INVISIBLE
            binding.tvListCount.visibility = View.GONE
            binding.tvListError.visibility = View.VISIBLE
            binding.tvListErrorCount.visibility = View.VISIBLE
            binding.tvListErrorCount.text = String.format(
                AtlanSmart.getStringRes(R.string.tsp_point_error_count),
                tspManager.tspPointList.size,
                tspManager.getRefineFailCount()
            )
            // 이미 비활성화 상태가 아니면 비활성화
            if (pointsEnabled != false) {
                setActionsEnabled(false)
            }
        } else {
            binding.mapBtn.visibility = View.VISIBLE
            binding.tvListCount.visibility = View.VISIBLE
            binding.tvListError.visibility = View.GONE
            binding.tvListErrorCount.visibility = View.GONE

            binding.tvListCount.text = String.format(
                AtlanSmart.getStringRes(R.string.tsp_list_count),
                tspManager.tspPointList.size
            )
            // 포인트가 없으면 비활성화, 있으면 아직 활성화 상태가 아닐 때 활성화
            if (tspManager.tspPointList.size == 0) {
                setActionsEnabled(false)
            } else if (pointsEnabled != true) {
                setActionsEnabled(true)
            }
        }
    }

    /**
     * Called from touch and panel handlers with "up" or "down". The JS call is wrapped in
     * runOnUiThread because evaluateJavascript must run on the UI thread.
     */
    fun notifyScrollDirection(upDown: String) {
        if (scrollDirection != upDown) {
            scrollDirection = upDown
            (AtlanSmart.appContext as Activity).runOnUiThread {
                binding.wvMap.evaluateJavascript("scrollEventApp('$upDown')", null)
            }
        }
    }

    /** 뷰의 현재 높이(px)를 구한 뒤 GONE 처리하고 그 높이를 리턴합니다. */
    private fun hideViewAndGetHeight(view: View): Float {
        // The height is read before hiding. If the view has not been laid out yet this is 0, so
        // the cached height stays 0 and the next open measures again.
        val height = view.height.toFloat()
        view.visibility = View.GONE
        return height
    }

    /**
     * Only the all-point button follows the given offset; the list and map are not moved here.
     */
    fun setContentTranslationY(translationY: Float) {
        binding.ivAllPointBtn.translationY = translationY
    }

    /**
     * Three outcomes. An open favorite sheet is closed first. Otherwise a confirm popup is shown,
     * and its wording and action depend on fromTspToBeforeFlag.
     */
    fun handleBackPress() {
        if (mgrConfig.m_bTspFavoriteOpen) {
            showFavoriteConfirm()
        } else {
            // "Yes" asks the manager to finish all tasks. Only its success callback clears the
            // flag, closes the popup, navigates and logs. The failure callback is empty, so the
            // popup stays open.
            if (tspManager.fromTspToBeforeFlag) {
                PopupManager.getInstance().showSimpleConfirmWithLabels(AtlanSmart.getStringRes(R.string.tsp_optimize_cancel_title2),
                    AtlanSmart.getStringRes(R.string.tsp_optimize_cancel_content2), "예",
                    "아니오", { view: View? ->
                        tspManager.reqUpdateAllTaskFinish({
                            tspManager.fromTspToBeforeFlag = false
                            PopupManager.getInstance().dismissDialog()
                            AppNavigator.getInstance().handleEvent(120)
                            ExternalAppLauncher.getInstance().requestCommonLogs(
                                "UI_TSPTASKLIST_OPTIMIZE_FINISH",
                                JsonObject()
                            )
                        }, {})


                    }, { view: View? -> PopupManager.getInstance().dismissDialog() })
            } else {
                // Here "yes" closes the popup, navigates with the same event as above and logs a
                // cancel. "No" only closes the popup.
                PopupManager.getInstance().showSimpleConfirmWithLabels(AtlanSmart.getStringRes(R.string.tsp_optimize_cancel_title),
                    AtlanSmart.getStringRes(R.string.tsp_optimize_cancel_content), "예",
                    "아니오", { view: View? ->
                        PopupManager.getInstance().dismissDialog()
                        AppNavigator.getInstance().handleEvent(120)
                        ExternalAppLauncher.getInstance().requestCommonLogs(
                            "UI_TSPTASKLIST_OPTIMIZE_CANCEL",
                            JsonObject()
                        )
                    }, { view: View? ->
                        PopupManager.getInstance().dismissDialog()

                    })
            }
        }
    }

    /**
     * Used for page 0 and the initial layout: the handler is removed, the background is flat, the
     * map button is shown and the bottom padding is cleared.
     */
    fun hideOptimizeBar() {
        binding.scrollHandler.visibility = View.GONE
        binding.scrollWrapper.background =
            ColorDrawable(Color.parseColor("#F0F0F0"))
        binding.mapBtn.visibility = View.VISIBLE
        binding.recyclerView.setPadding(0, 0, 0, 0)
    }

    /**
     * The bottom padding is 40% of the screen minus the navigation bar. Example: screen 2000 px
     * with a 100 px bar gives (1900 × 0.4) = 760 px, which lets the last rows scroll clear of that
     * area.
     */
    fun showOptimizeBar() {
        binding.scrollHandler.visibility = View.VISIBLE
        binding.scrollWrapper.background =
            ContextCompat.getDrawable(
                AtlanSmart.appContext,
                R.drawable.search_bottom_bg
            )
        binding.mapBtn.visibility = View.GONE
        binding.recyclerView.setPadding(
            0, 0, 0,
            ((ScreenInfo.getInstance().screenHeight - ScreenInfo.getInstance().navigationBarHeight) * 0.4).toInt()
        )
    }

    /**
     * Works on deep copies, so overwriting visit_seq and client_requested does not touch
     * tspPointList. A start point is put first when a start title exists, and the garage point is
     * put last when tspDestIndex is 2. Example: start, 3 points and garage get visit_seq 0 to 4.
     * The JSON is encoded a second time with toJson, so the page receives it as a quoted JS string
     * rather than an object literal.
     */
    fun sendPointsToJs() {
        val tasks = copyPoints(tspManager.tspPointList)
        // start point 추가
        if (tspManager.tspStartLocInfo.m_szLocTitle != null && tspManager.tspStartLocInfo.m_szLocTitle.length != 0) {
            tasks.add(
                0, TspPoint(
                    true,
                    tspManager.tspStartLocInfo.address,
                    tspManager.tspStartLocInfo.m_szLocTitle,
                    "", "",
                    listOf(
                        tspManager.tspStartLocInfo.m_nPoiCoordX,
                        tspManager.tspStartLocInfo.m_nPoiCoordY
                    ),
                    "start",
                    0,
                    5
                )
            )
        }


        // dest point 추가
        if (tspManager.tspDestIndex == 2) {
            tasks.add(
                TspPoint(
                    true,
                    FavoriteManager.getInstance().garagePlace.addressForDisplay,
                    FavoriteManager.getInstance().garagePlace.poiName,
                    "", "",
                    listOf(
                        FavoriteManager.getInstance().garagePlace.poiX,
                        FavoriteManager.getInstance().garagePlace.poiY
                    ),
                    "end",
                    0,
                    3
                )
            )
        }

        // 방문 순서, 요청 정보 처리
        for (i in tasks.indices) {
            tasks[i].visit_seq = i
            tasks[i].client_requested = ""
        }


        val gson = Gson()
        val pointsData = PointsData(
            tasks,
            ExternalAppLauncher.getInstance().getCurrentCoordinates(),
            "before"
        )

        val jsonString = gson.toJson(pointsData)

        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.wvMap.evaluateJavascript("setPointDataApp(${gson.toJson(jsonString)})", null)
        }
    }

    /**
     * Keeps the original order. Each element is replaced by its deepCopy result.
     */
    fun copyPoints(original: List<TspPoint>): MutableList<TspPoint> {
        val copy: MutableList<TspPoint> = ArrayList()
        for (point in original) {
            copy.add(point.deepCopy())
        }
        return copy
    }

    /**
     * Records the state in pointsEnabled so refreshPointCountUi can skip redundant calls. It also
     * passes the flag to the base initView and sets the map button to half alpha when disabled.
     */
    fun setActionsEnabled(enable: Boolean) {
        if (enable) {
            pointsEnabled = true
            initView(binding.root, 0, false, true)
            binding.mapBtn.isEnabled = true
            binding.mapBtn.alpha = 1f
            binding.ok.isEnabled = true
        } else {
            pointsEnabled = false
            initView(binding.root, 0, false, false)
            binding.mapBtn.isEnabled = false
            binding.mapBtn.alpha = 0.5f
            binding.ok.isEnabled = false
        }
    }

    // ===== 1. 초기화 =====

    fun initFilterLists() {
        // Labels must load before the adapters are created and before they are indexed by
        // tspDestIndex or tspStartIndex. Those stored indexes are used directly as array
        // positions.
        val context = AtlanSmart.appContext
        val res = context.resources
        startFilterLabels = res.getStringArray(R.array.tsp_start_filter)
        destFilterLabels = res.getStringArray(R.array.tsp_dest_filter)

        // 2) 어댑터 생성
        startFilterAdapter = TspPointListFilterAdapter(
            startFilterLabels,
            AtlanSmart.appContext
        )
        destFilterAdapter = TspPointListFilterAdapter(
            destFilterLabels,
            AtlanSmart.appContext
        )

        // 3) GridView 에 어댑터 세팅
        binding.gvMovableSetFilterOpen.setAdapter(startFilterAdapter)
        binding.gvMovableSetFilterOpen2.setAdapter(destFilterAdapter)

        // The destination label and selection come straight from the stored index. Unlike the
        // start filter, no check is made here against the garage data.
        binding.tvMovableSetFilterOpen2.text = destFilterLabels[tspManager.tspDestIndex]
        binding.tvDestFilter.text = destFilterLabels[tspManager.tspDestIndex]
        destFilterAdapter.selectItem(tspManager.tspDestIndex)
        // Sets the panel ratios and the count UI before the list adapter is attached.
        // refreshPointCountUi reads only tspManager and binding views, not the adapter.
        applyInitialLayout()

        // 일반 리스트 뷰 세팅
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(AtlanSmart.appContext)
        )
        // The adapter starts with the manager's current list. Later changes reach it through
        // refreshAdapter.
        binding.recyclerView.setAdapter(
            TspPointListAdapter(tspManager.tspPointList)
        )


        // Start index 1 is kept only when a start title exists. The open panel's text is first set
        // to the label and then overwritten by the title. Both branches load the WebView.
        if (tspManager.tspStartIndex == 1 && tspManager.tspStartLocInfo.m_szLocTitle != null && tspManager.tspStartLocInfo.m_szLocTitle.length != 0) {
            binding.tvMovableSetFilterOpen.text = startFilterLabels[tspManager.tspStartIndex]
            binding.tvStartFilter.text = tspManager.tspStartLocInfo.m_szLocTitle
            binding.tvMovableSetFilterOpen.text = tspManager.tspStartLocInfo.m_szLocTitle
            startFilterAdapter.selectItem(tspManager.tspStartIndex)
            initWebView()
        } else {
            // Without a start title the selection falls back to index 0 and its label.
            tspManager.tspStartIndex = 0
            binding.tvMovableSetFilterOpen.text = startFilterLabels[0]
            binding.tvStartFilter.text = startFilterLabels[0]
            initWebView()
        }
    }

    // ===== 2. 이벤트 등록 =====

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        // 출발지 선택
        binding.startFilterBox.setOnClickListener {
            // Opening either filter shows the full-screen overlay, which closes both panels when
            // tapped. Opening one filter also collapses the other.
            binding.fullScreenForFilter.visibility = View.VISIBLE
            showStartFilter()
            collapseDestFilter()
        }

        binding.llMovableSetFilterOpenTop.setOnClickListener {
            collapseStartFilter()
        }


        // 출발지 선택 시 버튼에 업데이트
        binding.gvMovableSetFilterOpen.setOnItemClickListener { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            startFilterAdapter.selectItem(pos)
            // Index 0 just updates both labels. Index 1 sets the start search type and raises
            // navigation event 60, so its labels are filled on return through initFilterLists
            // rather than here. The panel collapses in both cases.
            tspManager.tspStartIndex = pos
            when (tspManager.tspStartIndex) {
                0 -> {
                    binding.tvStartFilter.text = startFilterLabels[pos]
                    binding.tvMovableSetFilterOpen.text = startFilterLabels[pos]
                }

                1 -> {
                    appState.searchType = SearchType.SEARCH_TYPE_TSP_START
                    AppNavigator.getInstance().handleEvent(60)
                }
            }
            collapseStartFilter()
        }

        // 도착지
        binding.destFilterBox.setOnClickListener {
            binding.fullScreenForFilter.visibility = View.VISIBLE
            showDestFilter()
            collapseStartFilter()
        }

        binding.llMovableSetFilterOpenTop2.setOnClickListener {
            collapseDestFilter()
        }
        binding.gvMovableSetFilterOpen2.setOnItemClickListener { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            // 차고지 정보가 없으면 인덱스 2 선택 무시
            if (FavoriteManager.getInstance().garagePlace.poiName.isNullOrEmpty() && pos == 2) {
                return@setOnItemClickListener
            }

            destFilterAdapter.selectItem(pos)
            tspManager.tspDestIndex = pos
            binding.tvDestFilter.text = destFilterLabels[pos]
            binding.tvMovableSetFilterOpen2.text = destFilterLabels[pos]

            collapseDestFilter()
            // Resends points so the map adds or drops the garage end point to match the new index.
            sendPointsToJs()
        }


        binding.detailHeaderLayout.setOnTouchListener(touchListener)

        binding.topBack.setOnClickListener { handleBackPress() }

        // Moves the panel to page 1, which also shows the optimize bar and tells the page "up".
        binding.mapBtn.setOnClickListener {
            setPanelState(true, 1)
        }

        // The same button starts a full re-optimization when the screen was reached from the
        // optimized view, and a first optimization otherwise.
        binding.ok.setOnClickListener {
            if (tspManager.fromTspToBeforeFlag) {
                tspManager.reqFullReoptimizeTasks()
            } else {
                tspManager.reqOptimizeTasks()
            }
        }

        // The overlay closes both filters and then hides itself.
        binding.fullScreenForFilter.setOnClickListener {
            collapseStartFilter()
            collapseDestFilter()
            it.visibility = View.GONE
        }

        binding.floatingNormal.setOnClickListener {
            collapseStartFilter()
            collapseDestFilter()


            val tspPointCnt = tspManager.tspPointList.size
            // The add menu opens only below 50 points. Example: 49 points opens it, while 50 shows
            // the over-limit popup and leaves the buttons unchanged.
            if (tspPointCnt >= 50) {
                PopupManager.getInstance().showInfoPopupRes(
                    R.string.tsp_dialog_over_point_title,
                    R.string.tsp_dialog_over_point_content2
                )
            } else {
                binding.fullScreen.visibility = View.VISIBLE
                binding.floatingFocused.visibility = View.VISIBLE
                it.visibility = View.GONE
            }
        }

        // Restores the collapsed floating button. triggerAddButton fires this same click to reset
        // the menu after the favorite sheet closes.
        binding.fullScreen.setOnClickListener {
            it.visibility = View.GONE
            binding.floatingNormal.visibility = View.VISIBLE
            binding.floatingFocused.visibility = View.GONE
        }

        binding.floatingFavorite.setOnClickListener { // 즐겨찾기 화면 이동
            openAddTaskFragment()
            ExternalAppLauncher.getInstance().requestCommonLogs(
                "UI_TSP_ADDTASK_FAV",
                JsonObject()
            )
        }
        // Marks that the search started from this list, then raises navigation event 60 with the
        // point search type. createRootView clears the mark again.
        binding.floatingSearch.setOnClickListener {
            AppState.getInstance().searchType = SearchType.SEARCH_TYPE_TSP_POINT
            tspManager.searchFromBefore = true
            AppNavigator.getInstance().handleEvent(60)
            ExternalAppLauncher.getInstance().requestCommonLogs(
                "UI_TSP_ADDTASK_SEARCH",
                JsonObject()
            )
        }

        binding.ivAllPointBtn.setOnClickListener {
            // Passes the adapter's currently selected position to the page's show-all function.
            binding.wvMap.evaluateJavascript("viewAllPointApp(${binding.recyclerView.adapter.let { (it as TspPointListAdapter).selectedPosition }})",null)
        }
        // Returns false so the list still scrolls normally. handleTouchUp acts only on ACTION_UP.
        binding.recyclerView.setOnTouchListener { v, event ->
            handleTouchUp(event)
            false
        }
    }

    fun showDialogJs(index: Int) {
        // JS 쪽 showDialogApp 함수 호출
        binding.wvMap.evaluateJavascript("showDialogApp($index)", null)
    }


    /**
     * Adds the favorite sheet over main_layout under a tag. showFavoriteConfirm later finds and
     * removes it by that same tag.
     */
    fun openAddTaskFragment() {
        val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        val tr = fm.beginTransaction()

        tr.add(R.id.main_layout, TspFavoriteSelectFragment(), FragmentTags.tspFavoriteSelectTag)
        tr.commit()
    }

    /**
     * Panels are locked while any refine failure exists. On page 0, a release at the list top
     * moves to page 1. On pages 1 or 4, a release at the list bottom moves to page 0. Otherwise, a
     * release at the top sends "down" and moves to page 4. A list too short to scroll either way
     * counts as at the bottom, so it goes to page 0.
     */
    private fun handleTouchUp(event: MotionEvent?) {
        val errorCnt = tspManager.getRefineFailCount()
        if (errorCnt > 0) {
            // 오류 포인트가 있으면 패널 이동 안 함
            return
        }

        event?.let {
            when (it.action) {
                MotionEvent.ACTION_UP -> {
                    val canScrollDown = binding.recyclerView.canScrollVertically(1) // 아래로 스크롤 가능 여부
                    val canScrollUp = binding.recyclerView.canScrollVertically(-1) // 위로 스크롤 가능 여부

                    when (currentPage) {
                        0 -> {
                            if (!canScrollUp) {
                                setPanelState(true, 1)
                            }
                        }
                        1, 4 ->
                            if (!canScrollDown) {
                                setPanelState(true, 0)
                            } else if (!canScrollUp) {
                                notifyScrollDirection("down")
                                setPanelState(true, 4)
                            }
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * 패널 페이지 이동 시 UI 상태 관리
     */
    override fun scrollPageTo(page: Int, direction: Int) {
        // 중복 호출 가드
        if (isScrollHandling) {
            // A nested call made while the body is running returns at once. The flag is cleared
            // after the body runs.
            return
        }
        isScrollHandling = true

        // 초기 위치 설정 (direction = -1)
        if (direction == -1) {
            // Direction -1 is the initial placement: every page is applied. Later calls act only
            // on pages 0 and 1, and only when the app state is ready.
            if (page <= 1) setPanelState(false, page) else setPanelState(true, page)
        } else if (page <= 1 && appState.isReady) {
            val lp: ViewGroup.LayoutParams = binding.scroll.getLayoutParams()
            // The scroll area is sized to what is left below the panel. Example: wrapper 1500,
            // minOffset 300 and header 120 give 1080 px.
            lp.height = binding.scrollWrapper.height - minOffset.toInt() - binding.detailHeaderLayout.height
            binding.scroll.setLayoutParams(lp)
            setPanelState(false, page)
        }

        isScrollHandling = false
    }

    private fun setPanelState(setFlag: Boolean, page: Int) {
        // Negative pages are ignored. Pages 1 to 3 send "up" and show the bar. Any other page
        // (such as 4) shows the bar without notifying, because handleTouchUp has already sent
        // "down".
        if (page > -1) {
            forceMoveToPage(page)

            when (page) {
                0 -> {
                    // 풀스크린 모드 - 지도 버튼 표시, 스크롤 핸들러 숨김
                    hideOptimizeBar()
                }
                1, 2, 3 -> {
                    // 최소화/중간 모드 - 지도 버튼 숨김, 스크롤 핸들러 배경 표시
                    notifyScrollDirection("up")
                    showOptimizeBar()
                }
                else -> {
                    // 접힌 상태 - 바텀 패드 적용
                    showOptimizeBar()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun initWebView() {
        // The page gets JavaScript plus the WebAppInterface bridge, DOM storage, no caching of
        // loaded content, fixed 100% text zoom and no zoom controls.
        binding.wvMap.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.wvMap.setWebViewClient(webViewClient)
        binding.wvMap.getSettings().javaScriptEnabled = true
        binding.wvMap.getSettings().loadWithOverviewMode = true
        binding.wvMap.getSettings().setSupportZoom(false)
        binding.wvMap.getSettings().textZoom = 100
        binding.wvMap.getSettings().domStorageEnabled = true
        binding.wvMap.addJavascriptInterface(WebAppInterface(), "atlantruck")
        binding.wvMap.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvMap.getSettings().useWideViewPort = true
        binding.wvMap.getSettings()
            .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        binding.wvMap.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                DebugLog.logDebug("jdoe ::: " + consoleMessage.message())
                return super.onConsoleMessage(consoleMessage)
            }
        })

        (AtlanSmart.appContext as Activity).runOnUiThread {
            // 1) HTML 로드
            binding.wvMap.loadUrl("file:///android_asset/tsp/tsp.html")
            // 2) WebView 표시
            binding.wvMap.setVisibility(View.VISIBLE)
        }


    }


    /**
     * A loading dialog is shown when the page starts and dismissed on finish or on an error.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)

            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            DialogManager.dismissAllOnUiThread()
        }

        // This callback runs off the UI thread, so the blocking connection does not stall the UI.
        // Plain-http requests are refetched over https with the response's content type and
        // encoding. Any exception returns null, which leaves the WebView to handle the request
        // itself.
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            val uri = request.url
            // http 요청은 https 로 바꿔서 로드
            if (uri.scheme == "http") {
                val uriHttps = uri.buildUpon().scheme("https").build()
                try {
                    val url = URL(uriHttps.toString())
                    val http = url.openConnection() as HttpURLConnection
                    http.connect()
                    return WebResourceResponse(
                        http.contentType,
                        http.contentEncoding,
                        http.inputStream
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    private fun applyInitialLayout() {
        // The max ratio leaves room above the panel. Example: visible height 2000, status bar 80
        // and a dimension resolving to 300 px give 1 − 380 / 1920 ≈ 0.80.
        setHighRatio(0.4f)
        val max_height = ObservableController.getVisibleHeight()
        val topDist = ScreenInfo.getInstance().statusBarHeight + AtlanSmart.getDimensionRes(R.dimen.dp109)
        setMaxRatio(1 - topDist / (max_height - ScreenInfo.getInstance().statusBarHeight).toFloat())
        setMidRatio(0.4f)
        setLowRatio(0.4f)

        hideOptimizeBar()
        refreshPointCountUi()
    }

    /**
     * 레이아웃 높이를 애니메이션으로 펼치거나(VISIBLE) 접습니다(GONE).
     */
    private fun animateLayoutHeight(
        layout: LinearLayout,
        visibility: Int,
        targetHeight: Float
    ) {
        // Opening grows from 0 to the target, and closing shrinks from the current layout height
        // to 0 over 150 ms. Visibility turns on at the start of an open and off at the end of a
        // close, so the height change is seen in both directions.
        val isOpen = visibility == View.VISIBLE

        val startValue = if (isOpen) 0f else layout.layoutParams.height.toFloat()
        val endValue = if (isOpen) targetHeight else 0f

        heightAnimator?.removeAllListeners()

        heightAnimator = ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 150
            addUpdateListener { animator ->
                val lp = layout.layoutParams
                lp.height = (animator.animatedValue as Float).toInt()
                layout.layoutParams = lp
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator)  {
                    if (isOpen) layout.visibility = View.VISIBLE

                }
                override fun onAnimationEnd(animation: Animator)    {
                    if (!isOpen) layout.visibility = View.GONE

                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        }

        heightAnimator?.start()
    }

    /**
     * On the first open the panel's laid-out height is captured and the panel hidden. The
     * animation then opens it from 0 to that height.
     */
    private fun showStartFilter() {

        if (startFilterHeight == 0f) {
            startFilterHeight = hideViewAndGetHeight(binding.llMovableSetFilterOpen)
        }

        animateLayoutHeight(
            binding.llMovableSetFilterOpen,
            View.VISIBLE,
            startFilterHeight
        )
        startFilterPanel.set(true)
    }

    private fun showDestFilter() {

        if (destFilterHeight == 0f) {
            destFilterHeight = hideViewAndGetHeight(binding.llMovableSetFilterOpen2)
        }
        animateLayoutHeight(
            binding.llMovableSetFilterOpen2,
            View.VISIBLE,
            destFilterHeight
        )
        destFilterPanel.set(true)
    }

    /**
     * A panel never opened has no stored height, so collapse returns with no effect. This lets
     * other handlers call it at any time.
     */
    private fun collapseStartFilter() {
        if (startFilterHeight == 0f) return
        animateLayoutHeight(
            binding.llMovableSetFilterOpen,
            View.GONE,
            0f
        )
        startFilterPanel.set(false)
    }

    private fun collapseDestFilter() {
        if (destFilterHeight == 0f) return
        animateLayoutHeight(
            binding.llMovableSetFilterOpen2,
            View.GONE,
            0f
        )
        destFilterPanel.set(false)
    }

    /**
     * Pushes the manager's current list into the adapter set in initFilterLists.
     */
    fun refreshAdapter() {
        // RecyclerView 어댑터 데이터 갱신
        val adapter = binding.recyclerView.adapter
        (adapter!! as TspPointListAdapter).updateTspPoints(tspManager.tspPointList)
    }

    // UI 스레드에서 smooth 스크롤
    fun scrollToIndexLater(i: Int) {
        // Animated scroll, posted to run after pending layout. Negative indexes are ignored.
        if (i >= 0) {
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(i)
            }
        }
    }

    /**
     * JavaScript 인터페이스 - 웹뷰와 네이티브 간 통신
     */
    @SuppressLint("JavascriptInterface")
    inner class WebAppInterface {
        /**
         * JavaScript interface methods are called on a WebView background thread, so every view
         * change is posted to the UI thread. The value is the row index chosen on the map.
         */
        @JavascriptInterface
        fun selectPoint(value: Int) {
            DebugLog.logDebug("jdoe :::selectPoint $value ")
            (AtlanSmart.appContext as Activity).runOnUiThread {
                (binding.recyclerView.adapter as TspPointListAdapter).selectPosition(value)
            }
        }

        @JavascriptInterface
        fun allPointBtnVisible(value: String) {
            DebugLog.logDebug("jdoe :::allPointBtnVisible $value ")
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Only the exact strings "true" and "false" change visibility; any other value
                // leaves it as it is.
                if (value == "true") {
                    binding.ivAllPointBtn.visibility = View.VISIBLE
                } else if (value == "false") {
                    binding.ivAllPointBtn.visibility = View.GONE
                }
            }
        }

        @JavascriptInterface
        fun getPointData(value: String) {
            // The argument is ignored. The reply goes back to the page through setPointDataApp.
            sendPointsToJs()
        }

        @JavascriptInterface
        fun showToast(toast: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(AtlanSmart.appContext, toast, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * If the sheet is not found, sheet!! throws. The catch swallows that, so m_bTspFavoriteOpen
     * stays true and the floating buttons are not reset.
     */
    fun showFavoriteConfirm() {
        // 즐겨찾기 선택 화면을 닫고 이전 화면 상태로 복구
        (AtlanSmart.appContext as Activity).runOnUiThread {
            try {
                val fm: FragmentManager =
                    (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                val tr = fm.beginTransaction()
                val sheet = fm.findFragmentByTag(FragmentTags.tspFavoriteSelectTag)

                tr.remove(sheet!!)
                // Allowing state loss lets the removal commit even after the activity state has
                // been saved.
                tr.commitAllowingStateLoss()

                mgrConfig.m_bTspFavoriteOpen = false

                triggerAddButton()
            } catch (e: Exception) {
                // 이미 닫혀있거나 접근 불가능한 경우 무시
            }
        }
    }

    // fullScreen 클릭 이벤트를 발생시켜 플로팅 버튼 상태 복구
    fun triggerAddButton() {
        // The click listener of fullScreen hides the overlay and focused menu and shows the normal
        // floating button.
        binding.fullScreen.performClick()

    }
}
