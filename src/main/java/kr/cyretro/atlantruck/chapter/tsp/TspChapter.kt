/*
 * Shows an optimized delivery-task list in a draggable bottom sheet over a map page that a WebView
 * loads from a local asset. TspManager.resOptimizeTasks is the single data source: it fills the
 * RecyclerView adapter and the header texts, and sendOptimizedPoints serializes it to JSON for the
 * page's script. The page calls back through TspJsBridge to request points, select a list row,
 * show toasts and toggle the all-points button. Touch listeners on the sheet header and on
 * customScrollView move the sheet through applySheetState, which switches between the showSheet
 * and hideSheet layouts. binding is assigned only in createRootView, so every other method that
 * touches a view must run after it.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import animation.FadeAnimation
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.basechapter.ObservableController
import kr.cyretro.atlantruck.databinding.ChapterTspListBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspEditFragment
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.listview.TspResultAdapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask
import kr.cyretro.atlantruck.tsp.struct.PointsResultData
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.ExternalAppLauncher
import navigation.AppNavigator
import navigation.ScreenInfo
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState

/**
 * Passes iStateID to the base chapter. It registers itself as the scroll callback of
 * binding.scroll in createScrollView, but its three callback bodies are empty.
 */
class TspChapter(iStateID: Int) : BaseChapterActivity(iStateID), ObservableScrollViewCallbacks {
    /**
     * Assigned once in createRootView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChapterTspListBinding
    /**
     * Set to true by hideSheet and to false by showSheet and initView.
     */
    var listCollapsed  = false
    /**
     * Set to true only while the red reoptimize guide is shown. The delayed fade-outs in
     * updateBottomBar check it, so that guide box stays on screen.
     */
    var reoptimizeVisible = false
    /**
     * Measured in raw screen pixels. A downward header drag must pass 70 to reset the list scroll,
     * and 100 (70 + 30) to also move the sheet.
     */
    var dragThreshold = 70
    /**
     * The last direction sent to the page. updateScrollDirection compares against it and only
     * calls the script when the value changes.
     */
    var scrollDirection = "up"
    val tspManager = TspManager.getInstance()
    val mgrConfig = MgrConfig.getInstance()
    /**
     * Reentrancy guard for scrollPageTo. It is set on entry and cleared on exit.
     */
    private var layoutBusy = false
    /**
     * Timestamp in milliseconds of the last drive-info poll in initLayout. It starts at 0, so the
     * first qualifying initLayout call always polls.
     */
    private var lastDriveCheckTime: Long = 0
    /**
     * Stays true until the first getPointData call. That call alone fits all points and, for a
     * started transport, draws the route; later calls only resend the points.
     */
    var pointDataPending = true
    val mapSettings: AppState = AppState.getInstance()

    /**
     * Bound to the main looper, so the 3000 ms guide fade-outs posted by updateBottomBar run on
     * the UI thread.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    // 터치 리스너
    private val touchListener = object : View.OnTouchListener {
        // Uses rawY, which is in screen coordinates, so the reference point does not shift when
        // the sheet moves the header under the finger.
        var startY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // This local shadows the field of the same name. It is a signed pixel delta
                    // that is positive when the finger moves down; for example, startY 500 and
                    // rawY 620 give 120.
                    val scrollDirection = event.rawY - startY

                    // Upward drags fail the "> 0" test and do nothing, whatever their size.
                    if (Math.abs(scrollDirection.toDouble()) > dragThreshold && scrollDirection > 0) {
                        // If the list content is scrolled, it jumps back to the top and topBar is
                        // hidden before the sheet is moved.
                        if (binding.scroll.getCurrentScrollY() > 0) {
                            binding.scroll.scrollTo(0, 0)
                            if (binding.topBar.visibility == View.VISIBLE) binding.topBar.visibility = View.INVISIBLE
                        }
                        // Worked case: a delta of 120 exceeds 100, so on a page above 1 the sheet
                        // goes to midOffset + 120 and on page 1 to lowOffset + 120. Page 0 gets no
                        // move. A delta of 85 only resets the scroll.
                        if (Math.abs(scrollDirection.toDouble()) > dragThreshold + 30 && scrollDirection > 0) {
                            if(currentPage > 1) setScrollPosition(midOffset + scrollDirection, false)
                            else if(currentPage == 1) setScrollPosition(lowOffset + scrollDirection, false)
                        }
                    }
                    // Consuming DOWN and MOVE keeps the gesture on the header. All other actions
                    // return false.
                    true
                }
                else -> false
            }
        }
    }
    private val webViewClient: WebViewClient = TspWebViewClient()

    /**
     * Negative states are ignored. Otherwise the page is forced first, then 0 collapses the sheet,
     * 1 to 3 send "up" to the page and expand it, and above 3 expand it without touching the
     * direction. This lets bindListeners send "down" before state 4 and keep it. isChange is not
     * read.
     */
    private fun applySheetState(isChange:Boolean, state: Int){
        if(state > -1){
            forceMoveToPage(state)
            if( state == 0){
                hideSheet()
            }else if(state <=3){
                updateScrollDirection("up")
                showSheet()
            }else{
                showSheet()
            }
        }
    }

    /**
     * These three are required by ObservableScrollViewCallbacks. Their empty bodies mean scroll
     * events from binding.scroll cause nothing in this class.
     */
    override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
    }

    override fun onDownMotionEvent() {
    }

    /**
     * Configures the WebView and registers the bridge before loadUrl, so the page's script can
     * reach the bridge from its first load. AtlanSmart.appContext must be an Activity for the
     * runOnUiThread cast to succeed.
     */
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.wvMap.setLayerType(2, null)
        binding.wvMap.setWebViewClient(webViewClient)
        binding.wvMap.getSettings().setJavaScriptEnabled(true)
        binding.wvMap.getSettings().setLoadWithOverviewMode(true)
        binding.wvMap.getSettings().setSupportZoom(false)
        binding.wvMap.getSettings().setTextZoom(100)
        binding.wvMap.getSettings().setDomStorageEnabled(true)
        // The page script calls the bridge under the name "atlantruck". Only methods annotated
        // with @JavascriptInterface are reachable from it.
        binding.wvMap.addJavascriptInterface(TspJsBridge(), "atlantruck")
        // LOAD_NO_CACHE makes every load of the asset page and its resources bypass the WebView
        // cache.
        binding.wvMap.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.wvMap.getSettings().setUseWideViewPort(true)
        // Lets the page load a mix of secure and insecure content in the WebView's compatibility
        // mode.
        binding.wvMap.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        // WebChromeClient 설정
        binding.wvMap.setWebChromeClient(TspWebChromeClient())

        // 웹뷰 페이지 로드
        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.wvMap.loadUrl("file:///android_asset/tsp/tsp.html")
            binding.wvMap.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Passes the adapter's current selection to viewAllPointApp. Like the other script wrappers
     * below, it posts to the UI thread because evaluateJavascript must run there, while bridge
     * callbacks arrive on a WebView background thread.
     */
    fun requestShowAllPoints() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            val adapter = binding!!.recyclerView.adapter as TspResultAdapter
            binding.wvMap.evaluateJavascript("viewAllPointApp(" + adapter.getSelectedIndex() + ")", null)
        }
    }

    /**
     * Asks the page to highlight the route at index. sendOptimizedPoints passes -1 when all tasks
     * are complete.
     */
    fun requestHighlightRoute(index:Int){
        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.wvMap.evaluateJavascript("highlightRoute($index)", null)
        }
    }

    /**
     * Asks the page to draw the route path for the given list index.
     */
    fun showRoutePath(index:Int){
        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.wvMap.evaluateJavascript("showRoutePathApp($index)", null)
        }
    }

    /**
     * Calls the page's forwardRoute with the given index. getPointData uses it together with
     * showRoutePath on a started transport.
     */
    fun requestForwardRoute(index:Int){
        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.wvMap.evaluateJavascript("forwardRoute($index)", null)
        }
    }

    /**
     * Removes the fragment tagged tspEditTag and clears m_bTspEditOpen. A fragment with that tag
     * must exist, or the !! throws inside the posted block. commitAllowingStateLoss lets the
     * removal go through even after the activity state is saved.
     */
    fun openEditFragment() {
        try {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val manager: FragmentManager = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                val tx = manager.beginTransaction()

                tx.remove(manager.findFragmentByTag(FragmentTags.tspEditTag)!!)
                tx.commitAllowingStateLoss()
                mgrConfig.m_bTspEditOpen = false
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Same as openEditFragment, but for the fragment tagged tspSubtasksTag and the
     * m_bTspSubTasksOpen flag.
     */
    fun openSubTasksFragment() {
        try {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val manager: FragmentManager = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                val tx = manager.beginTransaction()

                tx.remove(manager.findFragmentByTag(FragmentTags.tspSubtasksTag)!!)
                tx.commitAllowingStateLoss()
                mgrConfig.m_bTspSubTasksOpen = false
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Adds a new TspEditFragment into main_layout under tspEditTag, which is the tag
     * openEditFragment later removes. A plain commit() throws if it runs after the activity has
     * saved its state.
     */
    fun openAddFragment() {
        val manager: FragmentManager = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        val tx = manager.beginTransaction()

        tx.add(
            R.id.main_layout,
            TspEditFragment(),
            FragmentTags.tspEditTag
        )
        tx.commit()
    }

    /**
     * Both this and createTouchScrollView return the same binding.scroll, so binding must already
     * be inflated when either is called.
     */
    override fun createScrollView(): ObservableScrollView {
        binding.scroll.setScrollViewCallbacks(this)
        return binding.scroll
    }

    override fun createTouchScrollView(): ObservableScrollView {
        return binding.scroll
    }

    /**
     * Inflates the layout with the app context, then runs initView and bindListeners in that
     * order. Both of them read binding, so they cannot run before the inflate.
     */
    override fun createRootView(): ViewGroup {
        binding = ChapterTspListBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        initView()
        bindListeners()
        return binding.root
    }
    /**
     * Acts only while bottomMenuStateID is 3. The native GPS call and map-match refresh run on
     * every call; drive info is throttled by lastDriveCheckTime.
     */
    override fun initLayout(){
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()

            // True only when the stored time is ahead of the clock. For example, a stored 10000
            // with a clock reading of 9000 gives -1000, which refreshes drive info and resets the
            // stamp.
            if ((System.currentTimeMillis() - lastDriveCheckTime < 0)) {
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveCheckTime =  System.currentTimeMillis()
            }

            // Worked case: a stored 10000 with a clock reading of 11200 gives 1200, which is above
            // 1000, so the reroute flag and drive info are refreshed. A reading of 10800 skips the
            // refresh.
            if (System.currentTimeMillis() - lastDriveCheckTime > 1000) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveCheckTime = System.currentTimeMillis()
            }
            // A reroute flag takes priority over the finish flag. The finish branch changes
            // bottomMenuStateID, ends the guidance service and requests a menu from FbsManager.
            if (mgrConfig.validServiceData == 1) {
                if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                    MgrConfig.getInstance().setReRoute()
                } else if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                    MgrConfig.getInstance().bottomMenuStateID = 104
                    MgrConfig.getInstance().setFinishedRGService()
                    FbsManager.getInstance().requestPickMenu("안전운전")
                }
            }
        }
    }

    /**
     * Runs the back-path decision in onBottomAction before the base class finishes its own
     * data-loaded handling.
     */
    override fun onDataLoaded() {
        onBottomAction()
        super.onDataLoaded()
    }

    // 시트 상태가 바뀌면 스크롤 영역 높이를 맞추고 상태를 반영
    override fun scrollPageTo(state: Int, prevState: Int) {
        // A call made while another is still running returns at once. The flag is cleared at the
        // end of every call that passes this check.
        if (layoutBusy) {
            return
        }
        layoutBusy = true
        // On the first placement (prevState -1), every state is applied. On later calls, only
        // states 0 or 1 are applied, and only once mapSettings.isReady; higher states do nothing
        // here.
        if (prevState == -1) {
            if (state <= 1) {
                applySheetState(false, state)
            } else {
                applySheetState(true, state)
            }
        } else if (state <= 1 && mapSettings.isReady) {
            val layoutParams = binding.scroll.layoutParams
            // Worked case: with a wrapper height of 1600, minOffset 200 and a header height of
            // 120, the list height becomes 1280.
            layoutParams.height = binding.scrollWrapper.height - minOffset.toInt() - binding.detailHeaderLayout.height
            binding.scroll.layoutParams = layoutParams
            applySheetState(false, state)
        }
        layoutBusy = false
    }

    /**
     * Back handling in priority order: close the edit fragment, else close the subtasks fragment,
     * else hand off to the navigator. Which event is sent depends on the guidance service state,
     * series_state and corp_name.
     */
    fun onBottomAction() {
        if(mgrConfig.m_bTspEditOpen){
            openEditFragment()
        }else if(mgrConfig.m_bTspSubTasksOpen){
            openSubTasksFragment()
        }else{
            if(mgrConfig.validServiceData == 1){
                AppNavigator.getInstance().handleEvent(7)
            }else{
                if(tspManager.resOptimizeTasks.series_state == 0 && tspManager.resOptimizeTasks.corp_name.isNullOrEmpty()){
                    tspManager.fromTspToBeforeFlag = true
                    // Starts at 1 and so skips entry 0, which sendOptimizedPoints treats as the
                    // start point. The range is empty when there are one or fewer tasks. For
                    // example, a size of 4 gives ii = 1, 2, 3.
                    for(ii in 1..<tspManager.resOptimizeTasks.optimizedTasks.size){
                        if(tspManager.resOptimizeTasks.optimizedTasks[ii].sub_task_count > 1){
                            // The first task with more than one sub-task triggers a query by
                            // series_id and returns early, so neither the TSP point build nor
                            // event 215 happens on that path.
                            tspManager.reqQuerytasksBySeriesId(tspManager.resOptimizeTasks.series_id)
                            return
                        }
                    }
                    tspManager.optimizedTasksToTspPoint(tspManager.resOptimizeTasks.optimizedTasks)//TSP 포인트 생성
                    AppNavigator.getInstance().handleEvent(215)
                }
                else{
                    AppNavigator.getInstance().handleEvent(120)
                }
            }
        }
    }

    /**
     * Moves the adapter's selection directly, without scrolling the list or calling the map.
     */
    fun updateListItem(index:Int){
        val adapter = binding.recyclerView.adapter as TspResultAdapter
        adapter.setSelectedIndex(index)
    }
    /**
     * Any exception is swallowed, including a wrong adapter type or a binding that is not yet
     * assigned.
     */
    fun setListData(rvData: List<OptimizedTask>){
        try{
            val adapter = binding.recyclerView.adapter as TspResultAdapter
            adapter.updateOptions(rvData)
        }catch (e: Exception){
        }
    }

    /**
     * The first optimized task must exist: entry 0 supplies the start address, and an empty list
     * throws here. The bottom-sheet ratios and texts are set before the adapter is created, and
     * the WebView is set up before the base initView.
     */
    fun initView() {
        initBottomSheet()
        binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        val adapter = TspResultAdapter(tspManager.resOptimizeTasks.optimizedTasks)
        binding.recyclerView.adapter = adapter
        binding!!.tvStartTime.text = tspManager.resOptimizeTasks.start_time
        // "(현위치) " is put before the address only when entry 0's name equals "현위치" exactly.
        binding!!.tvStartAddress.text =
            (if (tspManager.resOptimizeTasks.optimizedTasks[0].name == "현위치"
            ) "(현위치) " else "") + tspManager.resOptimizeTasks.optimizedTasks[0].address
        setupWebView()
        super.initView(binding!!.root, 1, false, true)

        listCollapsed = false
        binding.tvSubTitle.text = tspManager.resOptimizeTasks.series_name
        // Without a corp name the title is a fixed text in black. With one, it is formatted from
        // tms_corp_name and shown in green.
        if (tspManager.resOptimizeTasks.corp_name.isNullOrEmpty()) {
            binding.tvTitle.text = "배송 순서"
            binding!!.tvTitle.setTextColor(Color.parseColor("#000000"))
        } else {
            binding.tvTitle.text =
                String.format(
                    AtlanSmart.appContext.getString(R.string.tms_corp_name),
                    tspManager.resOptimizeTasks.corp_name
                )
            binding!!.tvTitle.setTextColor(Color.parseColor("#1AA735"))
        }
    }
    /**
     * Wires all sheet controls. The header drag and the customScrollView release move the sheet,
     * the back button runs onBottomAction, and the map button expands the sheet to state 1.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        binding.detailHeaderLayout.setOnTouchListener(touchListener)
        binding.topBack.setOnClickListener { this.onBottomAction() }
        binding.clMapBtn.setOnClickListener {
            applySheetState(true, 1)
        }
        binding.ok.setOnClickListener {
            // When everything is complete, the button finishes the series directly with
            // TspFinishAction. Otherwise it logs the tap and asks for confirmation first.
            if (tspManager.isAllComplete()) {
                tspManager.reqUpdateAllTaskFinish(TspFinishAction(this), NoOpTspAction)
            } else {
                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_COMPLETE_ALLTASK", JsonObject())
                PopupManager.getInstance().showSimpleConfirmWithLabels(
                    AtlanSmart.getStringRes(R.string.tsp_dialog_title_all_complete),
                    AtlanSmart.getStringRes(R.string.tsp_dialog_content_all_complete),
                    "예", "아니오",
                    {
                        // Runs only on "예". It sends the same finish request, but with
                        // TspCompleteAllAction and NoOpTspCallback.
                        tspManager.reqUpdateAllTaskFinish(TspCompleteAllAction(this), NoOpTspCallback)
                    },
                    {
                        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_COMPLETE_ALLTASK_NO", JsonObject())
                        PopupManager.getInstance().dismissDialog()
                    }
                )
            }
        }
        binding.tspEdit.setOnClickListener {
            this.openAddFragment()
        }
        binding.ivAllPointBtn.setOnClickListener {
            requestShowAllPoints()
        }
        // "예" logs the tap, requests reoptimization and closes the dialog. "아니오" only closes the
        // dialog.
        binding.tvReoptimize.setOnClickListener { v: View? ->
            PopupManager.getInstance().showSimpleConfirmWithLabels(
                AtlanSmart.getStringRes(R.string.tsp_dialog_reoptimize_title),
                AtlanSmart.getStringRes(R.string.tsp_dialog_reoptimize_content),
                "예", "아니오",
                {
                    ExternalAppLauncher.getInstance()
                        .requestCommonLogs("UI_TSP_REOPTIMIZE_TASK", JsonObject())
                    tspManager.reqReoptimizeTasks()
                    PopupManager.getInstance().dismissDialog()
                },
                { PopupManager.getInstance().dismissDialog() }
            )
        }
        // Always returns false, so the scroll view still performs its own scrolling. The sheet
        // reacts only on ACTION_UP.
        binding.customScrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            val view = binding.customScrollView.getChildAt(0)
                            // A value of zero or below means the content is scrolled to its end.
                            // For example, a child bottom of 2000, a height of 800 and a scrollY
                            // of 1200 give 0.
                            val diff: Int =
                                view.bottom - (binding.customScrollView.getHeight() +
                                        binding.customScrollView.getScrollY())
                            val scrollY = binding.customScrollView.getScrollY()

                            // On page 0, a release at the top expands the sheet to page 1. On
                            // pages 1 or 4, a release at the end collapses the sheet, and one at
                            // the top sends "down" and moves to 4. Short content hits the end test
                            // first: a child bottom of 600 with a height of 800 and a scrollY of 0
                            // gives -200, so the sheet goes to state 0.
                            when(currentPage){
                                0 -> {
                                    if (scrollY == 0) {
                                        applySheetState(true, 1)
                                    }
                                }
                                1, 4 -> {
                                    if (diff <= 0) {
                                        applySheetState(true, 0)
                                    } else if (scrollY == 0) {
                                        updateScrollDirection("down")
                                        applySheetState(true, 4)
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
        })
    }
    /**
     * Posted so the row is laid out before it is measured. The target is the start box height plus
     * the row's top within the list. The row must have a bound view, because
     * findViewHolderForAdapterPosition returns null otherwise and the !! throws.
     */
    fun scrollListToPosition(index: Int) {
        binding.recyclerView.post{
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
            val scrollView = binding.customScrollView
            val offset = binding.clStartBox.height
            val target = holder!!.itemView  // 스크롤할 뷰
            scrollView.smoothScrollTo(0,  offset+target.top)
        }
    }
    /**
     * Shifts only the all-points button vertically. Its layout position is unchanged.
     */
    fun setButtonTranslationY(translationY: Float) {
        binding.ivAllPointBtn.translationY = translationY
    }

    /**
     * Repeated values are filtered: going from "up" to "up" makes no script call, while going from
     * "up" to "down" makes one.
     */
    fun updateScrollDirection(upDown: String) {
        if (scrollDirection != upDown) {
            scrollDirection = upDown
            (AtlanSmart.appContext as Activity).runOnUiThread {
                binding!!.wvMap.evaluateJavascript("scrollEventApp('$upDown')", null)
            }
        }
    }

    /**
     * The collapsed layout: the handle is hidden, the background is flat, the map button shows,
     * the ok margin is set to dp26, the full summary replaces the top summary, and the strip is
     * set to dp52 high.
     */
    fun hideSheet(){
        listCollapsed = true
        binding.scrollHandler.visibility = View.INVISIBLE
        binding.scrollWrapper.setBackground(ColorDrawable(Color.parseColor("#F0F0F0")))
        binding.clMapBtn.visibility = View.VISIBLE
        val mLayoutParams = binding.ok.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.bottomMargin = AtlanSmart.appContext.resources.getDimension(
            R.dimen.dp26).toInt()
        binding.ok.layoutParams = mLayoutParams
        binding.topUiPoint.visibility = View.GONE
        binding.fullUiPoint.visibility = View.VISIBLE
        val heightParams = binding.scrollAndText.layoutParams
        heightParams.height = AtlanSmart.appContext.resources.getDimension(
            R.dimen.dp52).toInt()
        binding.scrollAndText.layoutParams = heightParams
    }
    /**
     * The expanded layout reverses hideSheet. The ok margin is 40% of the navigation bar height,
     * so a 120 px bar gives 48.
     */
    fun showSheet(){
        listCollapsed = false
        binding!!.scrollHandler.visibility = View.VISIBLE
        binding!!.scrollWrapper.setBackground(
            ContextCompat.getDrawable(
                AtlanSmart.appContext,
                R.drawable.search_bottom_bg
            )
        )
        binding!!.clMapBtn.visibility = View.GONE
        val mLayoutParams = binding!!.ok.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.bottomMargin = (ScreenInfo.getInstance().navigationBarHeight*0.4).toInt()
        binding!!.ok.layoutParams = mLayoutParams
        binding!!.topUiPoint.visibility = View.VISIBLE
        binding!!.fullUiPoint.visibility = View.GONE
        val heightParams = binding!!.scrollAndText.layoutParams
        heightParams.height = AtlanSmart.appContext.resources.getDimension(
            R.dimen.dp65).toInt()
        binding!!.scrollAndText.layoutParams = heightParams
    }

    /**
     * Builds the page's point list from each task's copy(). The fields below are changed only on
     * those rvData entries. Any failure, including an empty task list at rvData[0], is caught and
     * ignored.
     */
    fun sendOptimizedPoints(){
        try {
            val rvData: MutableList<OptimizedTask> = java.util.ArrayList<OptimizedTask>()

            for (opt in tspManager.resOptimizeTasks.optimizedTasks) {
                rvData.add(opt.copy())
            }
            // The first point is always marked "start". The last point becomes "end" when it is
            // "home", and its name is cleared when it is "현위치".
            rvData[0].task_type = "start"

            if (rvData.last().task_type == "home") rvData.last().task_type = "end"
            if (rvData.last().name == "현위치") rvData.last().name = ""


            for (point in rvData) {
                point.client_requested = ""
            }
            val gson = Gson()

            val pointsResultData = PointsResultData(rvData, ExternalAppLauncher.getInstance().getCurrentCoordinates(), "after")
            val pointJson = gson.toJson(pointsResultData)
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // pointJson is already JSON, and encoding it again turns it into a quoted string
                // literal. For example, {"a":1} becomes "{\"a\":1}", so setPointDataApp receives
                // one string argument.
                binding?.wvMap?.evaluateJavascript("setPointDataApp(" + gson.toJson(pointJson) + ")", null)
            }
            // A started transport highlights getInitIndex(). Otherwise, a fully complete series
            // highlights -1 and any other case highlights 0. Each call posts itself to the UI
            // thread.
            if(tspManager.isStartTransPort()) requestHighlightRoute(tspManager.getInitIndex())
            else if(tspManager.isAllComplete()) requestHighlightRoute(-1)
            else requestHighlightRoute(0)

        }catch (e: Exception){

        }
    }

    /**
     * Methods reachable from the page script. They are called on a WebView background thread, so
     * view work is posted with runOnUiThread.
     */
    @SuppressLint("JavascriptInterface")
    inner class TspJsBridge {
        @JavascriptInterface
        fun getPointData(tf: String) {
            sendOptimizedPoints()
            if (pointDataPending) {
                pointDataPending = false
                requestShowAllPoints()
                if(tspManager.isStartTransPort()){
                    val adapter = binding!!.recyclerView.adapter as TspResultAdapter
                    showRoutePath(adapter.getSelectedIndex())
                    requestForwardRoute(adapter.getSelectedIndex())
                }
            }
        }

        /**
         * Moves the list selection to the index the page reports, on the UI thread.
         */
        @JavascriptInterface
        fun selectPoint(index: Int) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                (binding.recyclerView.adapter as TspResultAdapter).selectIndex(index)
            }
        }

        /**
         * Posts the toast to the UI thread, because a Toast must be created on a thread with a
         * Looper.
         */
        @JavascriptInterface
        fun showToast(str: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(
                    AtlanSmart.appContext,
                    str,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        /**
         * "true" shows the button and "false" hides it. Any other string leaves it unchanged.
         */
        @JavascriptInterface
        fun allPointBtnVisible(tf: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val visible = tf == "true"
                if (visible) {
                    binding!!.ivAllPointBtn.visibility = View.VISIBLE
                } else if (tf == "false") {
                    binding!!.ivAllPointBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The high, mid and low ratios are all 0.4. maxRatio leaves room for the dp65 header plus the
     * status bar: with 170 px, a status bar of 60 and a visible height of 2000, it is 1 -
     * 230/1940, about 0.88.
     */
    private fun initBottomSheet(){
        highRatio = 0.4f
        maxRatio = 1f - ((AtlanSmart.getDimensionRes(R.dimen.dp65)+ScreenInfo.getInstance().statusBarHeight)/(
                ObservableController.getVisibleHeight()-ScreenInfo.getInstance().statusBarHeight))
        midRatio = 0.4f
        lowRatio = 0.4f
        showSheet()
        updateBottomBar()
    }
    /**
     * The edit button is disabled and dimmed when one or fewer tasks remain. The guide box uses
     * the first matching case in order: reoptimize, then optimizeFlag, then editFlag, then none.
     * The header texts then depend on series_state and completion.
     */
    fun updateBottomBar(){
        if(tspManager.getRemainCount() <= 1){
            binding?.tspEdit?.isEnabled = false
            binding?.tspEdit?.alpha = 0.3f
        }else{
            binding?.tspEdit?.isEnabled = true
            binding?.tspEdit?.alpha = 1.0f
        }

        // This branch posts no timer, so the red guide stays visible until a later call picks
        // another branch.
        if(tspManager.isReoptimizeVisible()){
            reoptimizeVisible = true
            binding?.listGuideBox?.visibility = View.VISIBLE
            binding?.listGuide?.setBackground(ColorDrawable(Color.parseColor("#ffffff")))
            binding?.ivGuide?.setBackground(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.exclamation_red
                )
            )
            binding?.tvGuide?.setText(AtlanSmart.appContext.getResources().getString(R.string.tsp_list_guide3))
            binding?.tvGuide?.setTextColor(Color.parseColor("#FF4040"))
            binding?.tvReoptimize?.visibility = View.VISIBLE
        }else if(tspManager.optimizeFlag){
            binding?.listGuideBox?.visibility = View.VISIBLE
            binding?.listGuide?.setBackground(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.bg_tsp_list_guide_normal
                )
            )
            binding?.ivGuide?.setBackground(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.exclamation_blue
                )
            )
            binding?.tvGuide?.setText(AtlanSmart.appContext.getResources().getString(R.string.tsp_list_guide1))
            binding?.tvGuide?.setTextColor(Color.parseColor("#4189EB"))
            binding?.tvReoptimize?.visibility = View.GONE
            // After 3 s the flag is consumed. The box fades over 150 ms only if reoptimizeVisible
            // is false at that moment; this branch does not reset that flag, so a value of true
            // left over from an earlier call keeps the box on screen.
            uiHandler.postDelayed({
                if (tspManager.optimizeFlag) {
                    tspManager.optimizeFlag = false
                    if (!reoptimizeVisible) FadeAnimation.fadeOut(binding.listGuideBox,150)
                }
            }, 3000)
        }else if(tspManager.editFlag){
            reoptimizeVisible = false
            binding?.listGuideBox?.visibility = View.VISIBLE
            binding?.listGuide?.setBackground(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.bg_tsp_edit_alarm
                )
            )
            binding?.ivGuide?.setBackground(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.exclamation_red
                )
            )
            binding?.tvGuide?.setText(AtlanSmart.appContext.getResources().getString(R.string.tsp_list_guide2))
            binding?.tvGuide?.setTextColor(Color.parseColor("#FF4040"))
            binding?.tvReoptimize?.visibility = View.GONE
            uiHandler.postDelayed({
                if (tspManager.editFlag) {
                    tspManager.editFlag = false
                    if (!reoptimizeVisible) FadeAnimation.fadeOut(binding.listGuideBox,150)
                }
            }, 3000)
        }else{
            reoptimizeVisible = false
            tspManager.optimizeFlag = false
            tspManager.editFlag = false
            binding?.listGuideBox?.visibility = View.GONE
        }
        // A nonzero series_state selects one of two layouts, complete or in progress. State 0 uses
        // the last layout, where the ok button has no visible size.
        if (tspManager.resOptimizeTasks.series_state != 0) {
            // Completion view: the back and edit buttons are hidden, and the count is size - 1,
            // which leaves out the start entry, so 6 entries show 5. The ok button becomes the
            // blue new-series button.
            if (tspManager.isAllComplete()) {
                binding?.topBack?.visibility = View.GONE
                binding?.tspEdit?.visibility = View.GONE
                val mainText =
                    AtlanSmart.appContext.getString(R.string.tsp_complete)
                val mainColor = Color.parseColor("#007416")
                val fullSubColor = Color.parseColor("#000000")
                val topSubColor = Color.parseColor("#80000000")
                // The toll variant of the text is used whenever series_toll is non-empty.
                val distanceTimeText =
                    if (tspManager.resOptimizeTasks.series_toll.isNullOrEmpty()) String.format(
                        AtlanSmart.getStringRes(R.string.tsp_dis_time),
                        tspManager.resOptimizeTasks.series_distance,
                        tspManager.resOptimizeTasks.series_duration
                    ) else String.format(
                        AtlanSmart.getStringRes(R.string.tsp_dis_time_toll),
                        tspManager.resOptimizeTasks.series_distance,
                        tspManager.resOptimizeTasks.series_duration,
                        tspManager.resOptimizeTasks.series_toll
                    )


                binding?.topUiMain?.setText(mainText)
                binding?.fullUiMain?.setText(mainText)
                binding?.topUiMain?.setTextColor(mainColor)
                binding?.fullUiMain?.setTextColor(mainColor)
                binding?.topUiSub?.setText(
                    java.lang.String.format(
                        AtlanSmart.getStringRes(R.string.tsp_list_count_complete),
                        tspManager.resOptimizeTasks.optimizedTasks.size - 1
                    )
                )
                binding?.fullUiSub?.setText(tspManager.textBarToLight(distanceTimeText))
                binding?.fullUiSub?.setTextColor(fullSubColor)
                binding?.topUiSub?.setTextColor(topSubColor)
                binding?.fullUiComplete?.visibility = View.VISIBLE
                binding?.tvOkText?.visibility = View.VISIBLE
                binding?.fullUiComplete?.setText(
                    String.format(
                        AtlanSmart.getStringRes(R.string.tsp_list_count_complete),
                        tspManager.resOptimizeTasks.optimizedTasks.size - 1
                    )
                )
                binding?.tvOkText?.setText(tspManager.textBarToLight(distanceTimeText))
                binding?.ok?.setBackground(
                    ContextCompat.getDrawable(
                        AtlanSmart.appContext,
                        R.drawable.btn_m_blue
                    )
                )
                binding?.ivCheck?.visibility = View.GONE
                binding?.tvOkTitle?.setText(AtlanSmart.getStringRes(R.string.tsp_new_series))
                binding?.tvOkTitle?.setTextColor(Color.parseColor("#ffffff"))
                binding?.ok?.visibility = View.VISIBLE

                val mLayoutParams = binding?.ok?.layoutParams
                mLayoutParams?.height = AtlanSmart.getDimensionRes(R.dimen.dp50).toInt()
                binding?.ok?.layoutParams = mLayoutParams

                (binding.topUiMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            } else {


                // In-progress view: the remaining count goes in the main text, and the total (size
                // - 1) and the completed count go in both subtitles. The ok button is white with a
                // check mark.
                binding?.topBack?.visibility = View.VISIBLE
                binding?.tspEdit?.visibility = View.VISIBLE
                val mainText = String.format(
                    AtlanSmart.getStringRes(R.string.tsp_ing),
                    tspManager.getRemainCount()
                )
                val mainColor = Color.parseColor("#4189EB")
                val subColor = Color.parseColor("#000000")
                binding?.topUiMain?.setText(mainText)
                binding?.fullUiMain?.setText(mainText)
                binding?.topUiMain?.setTextColor(mainColor)
                binding?.fullUiMain?.setTextColor(mainColor)
                binding?.topUiSub?.setText(
                    String.format(
                        AtlanSmart.getStringRes(R.string.tsp_total_and_complete_top),
                        tspManager.resOptimizeTasks.optimizedTasks.size - 1,
                        tspManager.getCompleteCount()
                    )
                )
                binding?.fullUiSub?.setText(
                    String.format(
                        AtlanSmart.getStringRes(R.string.tsp_total_and_complete_full),
                        tspManager.resOptimizeTasks.optimizedTasks.size - 1,
                        tspManager.getCompleteCount()
                    )
                )
                binding?.fullUiSub?.setTextColor(subColor)
                binding?.topUiSub?.setTextColor(subColor)
                binding?.fullUiComplete?.visibility = View.GONE
                binding?.tvOkText?.visibility = View.GONE
                binding?.ok?.setBackground(
                    ContextCompat.getDrawable(
                        AtlanSmart.appContext,
                        R.drawable.btn_white
                    )
                )
                binding?.ivCheck?.visibility = View.VISIBLE
                binding?.tvOkTitle?.setText(AtlanSmart.getStringRes(R.string.tsp_all_complete))
                binding?.tvOkTitle?.setTextColor(Color.parseColor("#4189EB"))

                binding?.ok?.visibility = View.VISIBLE

                val mLayoutParams = binding?.ok?.layoutParams
                mLayoutParams?.height = AtlanSmart.getDimensionRes(R.dimen.dp50).toInt()
                binding?.ok?.layoutParams = mLayoutParams


                val bottomMargin = AtlanSmart.appContext.resources.getDimension(R.dimen.dp7).toInt()
                (binding.topUiMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
            }
        } else {
            // series_state 0 view: the ok button is made INVISIBLE and dp0_5 high, so it keeps its
            // layout slot but shows nothing.
            binding?.topBack?.visibility = View.VISIBLE
            binding?.tspEdit?.visibility = View.VISIBLE
            binding?.tvReoptimize?.visibility = View.GONE
            val sIndex = java.lang.String.format(
                AtlanSmart.getStringRes(R.string.tsp_list_count),
                tspManager.resOptimizeTasks.optimizedTasks.size - 1
            )
            val mainColor = Color.parseColor("#000000")
            val subColor = Color.parseColor("#000000")
            val topSub: String
            val bottomSub: String
            topSub =
                if (tspManager.resOptimizeTasks.series_toll.isNullOrEmpty()) String.format(
                    AtlanSmart.getStringRes(R.string.tsp_dis_time_top),
                    tspManager.resOptimizeTasks.series_distance,
                    tspManager.resOptimizeTasks.series_duration
                ) else String.format(
                    AtlanSmart.getStringRes(R.string.tsp_dis_time_toll_top),
                    tspManager.resOptimizeTasks.series_distance,
                    tspManager.resOptimizeTasks.series_duration,
                    tspManager.resOptimizeTasks.series_toll
                )
            bottomSub =
                if (tspManager.resOptimizeTasks.series_toll.isNullOrEmpty()) String.format(
                    AtlanSmart.getStringRes(R.string.tsp_dis_time),
                    tspManager.resOptimizeTasks.series_distance,
                    tspManager.resOptimizeTasks.series_duration
                ) else String.format(
                    AtlanSmart.getStringRes(R.string.tsp_dis_time_toll),
                    tspManager.resOptimizeTasks.series_distance,
                    tspManager.resOptimizeTasks.series_duration,
                    tspManager.resOptimizeTasks.series_toll
                )
            binding?.topUiMain?.setText(sIndex)
            binding?.fullUiMain?.setText(sIndex)
            binding?.topUiMain?.setTextColor(mainColor)
            binding?.fullUiMain?.setTextColor(mainColor)

            binding?.topUiSub?.setText(tspManager.textBarToLight(topSub))
            binding?.fullUiSub?.setText(tspManager.textBarToLight(bottomSub))
            binding?.fullUiSub?.setTextColor(subColor)
            binding?.topUiSub?.setTextColor(subColor)
            binding?.fullUiComplete?.visibility = View.GONE
            binding?.tvOkText?.visibility = View.GONE
            binding?.ok?.visibility = View.INVISIBLE


            // This cast requires the ok button's parent to be a ConstraintLayout, or it throws
            // ClassCastException.
            val mLayoutParams = binding.ok.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.height = AtlanSmart.getDimensionRes(R.dimen.dp0_5).toInt()
            binding?.ok?.layoutParams = mLayoutParams

            val bottomMargin = AtlanSmart.appContext.resources.getDimension(R.dimen.dp7).toInt()
            (binding.topUiMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin

        }
    }
}
