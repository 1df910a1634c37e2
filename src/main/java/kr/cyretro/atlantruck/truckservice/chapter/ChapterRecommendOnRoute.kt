/*
 * Runs the along-route recommendation screen for fuel stations or service centres. It binds a
 * TruckRecommendOnRouteViewModel to the layout and starts searches with initDataList. Results come
 * back through onRorDataListener, which splits them into success, empty or failure, then rebuilds
 * the list and card adapters. Taps on list rows, card pages, map markers and native touch
 * callbacks all end in selectItem, which keeps the list, cards and RecommendOnRouteManager focus
 * in step and, depending on scenario, moves the map. createRootView registers the map, renderer
 * and manager listeners before initScreen starts the first search, and destroyView removes them.
 * Each initLayout call counts idle seconds while driving and closes a loading dialog left open for
 * 10 seconds.
 */
package kr.cyretro.atlantruck.truckservice.chapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.commenttip.CommentTipManager
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.IntPair
import kr.cyretro.atlantruck.databinding.ChapterRecommendOnRouteBinding
import kr.cyretro.atlantruck.databinding.GasCardViewBinding
import kr.cyretro.atlantruck.databinding.TruckAroundGasListItemBinding
import kr.cyretro.atlantruck.draw.MapRenderer
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.jni.callback
import kr.cyretro.atlantruck.manager.LocationShareManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.StateManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.obclass.OverlayController
import kr.cyretro.atlantruck.obclass.PoiCardView
import kr.cyretro.atlantruck.struct.GridRange
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.truckservice.adapter.LocationCardAdapter
import kr.cyretro.atlantruck.truckservice.adapter.LocationCardPagerAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceCenterListAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceGasListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.SingleSelectAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetFilterListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetGasListViewAdapter
import kr.cyretro.atlantruck.truckservice.manager.SlidingCardController
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import navigation.AppNavigator
import navigation.AppController
import navigation.ScreenInfo

/**
 * 경로상추천 (주유소/정비소) 화면
 */
class ChapterRecommendOnRoute(iStateID: Int) : BaseChapterActivity(iStateID) {

    /** 마커 선택 결과를 받아오는 버퍼 */
    private var buffer: ByteBuffer? = null

    /** 사용자가 지도를 직접 이동했는지 여부 */
    private var isProcessing = false

    /** 지도 중심의 세로 위치 비율 */
    private var centerOffset = 0f
    /**
     * Idle ticks counted by initLayout. A tick adds 1 only while speed is above 10 with no sheet
     * or popup open, and resetIdle sets it back to 0. Once it exceeds 20 and the idle time limit
     * has passed, the rotating countdown starts. The countdown returns to the main map only if the
     * count is still above 0 when the animation ends.
     */
    private var idleCount = 0
    /**
     * Time of the last idle tick in initLayout. A new tick runs only when more than 1000 ms have
     * passed since this value.
     */
    private var lastTickTime: Long = 0
    /**
     * Start of the current loading-dialog window in initLayout. 0 means no window is running, and
     * the next call that sees loading shown starts one.
     */
    private var lastResetTime: Long = 0
    /**
     * Time of the last GetReRouteFlag/GetDriveInfo pair during guidance. It limits the pair to one
     * call per 1000 ms.
     */
    private var lastGpsCheckTime: Long = 0
    /**
     * Height animator of the sheet being opened or closed. animateSheet replaces it on every call
     * after removing the old animator's listeners.
     */
    private var sheetAnimator: ValueAnimator? = null

    /**
     * Inflated in createRootView. Almost every method reads views through it, so none of them may
     * run before createRootView has assigned it.
     */
    private lateinit var viewDataBinding: ChapterRecommendOnRouteBinding
    /**
     * Inflated on its own and never shown. onListItemClick uses only its btnDetail id, to
     * recognise the detail button on a card.
     */
    private lateinit var cardViewBinding: GasCardViewBinding
    /**
     * Inflated on its own and never shown. Its llListItem and btnDetail ids are compared against
     * clicked views from the list adapters.
     */
    private lateinit var listViewBinding: TruckAroundGasListItemBinding
    /**
     * Taken from the binding once ViewModelProvider has filled it in. It holds the selection,
     * counts, labels and flags such as dontMoveWhenEmptyOrFail that this class reads and writes.
     */
    private lateinit var viewModel: TruckRecommendOnRouteViewModel
    /**
     * Recreated by every updateListAndCards: a LocationCardAdapter for service centres, a
     * LocationCardPagerAdapter for anything else.
     */
    private lateinit var cardViewAdapter: PagerAdapter
    /**
     * Rebuilt only when updateListAndCards receives no list. selectItem calls it, so
     * updateListAndCards has to assign it before it selects anything.
     */
    private lateinit var listViewAdapter: SingleSelectAdapter
    /**
     * Created in initScreen on a fresh start. On a restored chapter initScreen reuses the existing
     * instance and only gives it the new binding and screen height.
     */
    private lateinit var slidingManager: SlidingCardController
    /**
     * Index of the item whose stopover popup was opened last. onRouteButtonClick and
     * onRouteStartClick read it, so callers set it before calling showStopoverPopup.
     */
    private var recommendIndex = 0

    /** 정렬 필터 영역 높이 */
    private var filterSheetHeight = 0f

    /** 브랜드 선택 영역 높이 */
    private var gasSheetHeight = 0f

    private val mgrConfig = MgrConfig.getInstance()
    private val moduleDraw = ModuleDraw.getInstance()
    private val screenInfo = ScreenInfo.getInstance()
    private val settingsState = AppState.getInstance()
    private val routeStatus = StateManager.getInstance()
    /**
     * Shared owner of recommendItems. The list adapter, card pager and sliding card all receive
     * this same list, and its m_CategoryType chooses service-centre or fuel layouts and behaviour
     * throughout the class.
     */
    private val rorManager = RecommendOnRouteManager.instance
    /**
     * The !! throws while the chapter is being constructed if PoiCardView has no instance yet.
     */
    private val cardViewPager: PoiCardView = PoiCardView.getInstance()!!
    /**
     * Screen rectangle of the map not covered by the cards in portrait or the side panel in
     * landscape; initSettings fills it in. updateRecommendArrow, updateWithMyLocationBtn and
     * moveToItem count a point as visible only inside it, edges included.
     */
    private val movableRect = GridRange()
    /**
     * Lazy because viewModel is assigned only in createRootView. The first read must come after
     * that, which initScreen respects.
     */
    private val filterAdapter: TruckServiceSetFilterListViewAdapter by lazy { viewModel.filterListViewAdapter }
    private val gasAdapter: TruckServiceSetGasListViewAdapter by lazy { viewModel.gasListViewAdapter }
    /**
     * Supplies the saved brand and the brand view for service centres, and reports brand picks and
     * cancels to onMarkerListener.
     */
    private val overlayManager = TruckServiceManager.getInstance()

    /**
     * Decides what selectItem does to the map after selecting. POSITION pans to the item,
     * FIRST_SCENARIO focuses the recommended item and redraws, NONE leaves the map. Callers set it
     * just before selectItem, and onSuccess sets it from enableBtn.
     */
    private var scenario = RecommendScenario.FIRST_SCENARIO

    /** 카드뷰 높이(dp) */
    private var cardHeightDp =
        AtlanSmart.appContext.resources.getDimension(R.dimen.truckservice_cardview_height) / AtlanSmart.appContext.resources.displayMetrics.density

    /** 카드뷰 페이지 간격 */
    private val cardViewBias = -2.5f

    /** 미조작 판단 시간(초) */
    private val idleThreshold = 20

    var listenerEnabled = true

    /** 화면 버튼 클릭 리스너 */
    private val onItemClickListener = View.OnClickListener { view -> onClick(view) }

    /** 팝업메뉴(경유지 추가) 클릭 리스너 */
    private val onRouteClickListener = View.OnClickListener { view -> onRouteButtonClick(view) }

    /** 팝업메뉴(목적지 설정) 클릭 리스너 */
    private val onNavigateClickListener = View.OnClickListener { view -> onRouteStartClick(view) }

    /** 경로 요약 결과 콜백 */
    private val routeSummaryCallback =
        RouteManager.RouteResultListener { goalPos, isfromSublink, searchProfile ->
            onRouteCancel(goalPos, isfromSublink, searchProfile)
        }

    /** 목록 및 카드뷰 항목 클릭 리스너 */
    private val onListClickListener = View.OnClickListener { view -> onListItemClick(view) }

    /** 브랜드 선택 팝업 리스너 */
    private val onMarkerListener: TruckServiceManager.CurrentPosListener =
        object : TruckServiceManager.CurrentPosListener {
            // A brand pick from the overlay. Index -1 stands for all brands; any other index takes
            // its label from truck_brand_list_abbreviation at index + 1. brand and
            // m_subCategoryType both store index + 1, so -1 becomes 0 and 0 becomes 1.
            override fun onSelected(index: Int) {
                onManagerEvent(routeStatus.getDayNightState())
                val model = viewModel
                if (index == -1) {
                    model.brandStr.set("브랜드 전체")
                } else {
                    model.brandStr.set(AtlanSmart.getStringArrayRes(R.array.truck_brand_list_abbreviation)[index + 1])
                }
                model.brand.set(index + 1)
                rorManager.m_subCategoryType = index + 1
                // The new search is posted 200 ms later through a new Handler, so it runs after
                // this callback has returned.
                Handler().postDelayed({ model.initDataList() }, 200L)
            }

            // Closing the brand popup without a pick sets dontMoveWhenEmptyOrFail, so the next
            // selectItem does not move the map.
            override fun cancel() {
                viewModel.dontMoveWhenEmptyOrFail = true
                onManagerEvent(routeStatus.getDayNightState())
            }
        }

    /** 사용자 지도 조작 이벤트 처리 */
    private val onMoveDriveListener: GestureMapView.MoveDriveListener =
        object : GestureMapView.MoveDriveListener {
            // Any drag of the map closes open sort or brand sheets.
            override fun onScroll() {
                hideDetails()
            }

            override fun onFlingStart() {}

            // Starting to move the map counts as user activity for the idle countdown.
            override fun onMoveStart() {
                resetIdle()
            }

            override fun onTap(x: Int, y: Int) {}
            override fun onLongPress(x: Float, y: Float) {}

            // isProcessing stays true until a renderer-ready callback, an animation end, a tap or
            // a marker selection clears it. While it is true, updateRecommendArrow,
            // updateSearchAdditionallyBtn and updateWithMyLocationBtn return without
            // recalculating.
            override fun onMoveEnd() {
                hideDetails()
                resetIdle()
                isProcessing = true
            }

            override fun onScaleStart() {}
            override fun onZoomLevel(value: Int) {}
            override fun onScaleEnd() {}
            override fun onRotateStart() {}
            override fun onRotateChange() {}
        }

    /** 지도 탭 이벤트 처리 */
    private val onTapUpListener = GestureMapView.TapUpListener { x, y ->
        rorManager.setRecommendFocus(true)
        moduleDraw.refresh()
    }

    /** 지도 이동 완료 이벤트 처리 */
    private val onMapTapListener = MapRenderer.ReadyCallback {
        // isProcessing is cleared before the updates are posted to the UI thread; the three update
        // methods return early while it is set.
        resetIdle()
        isProcessing = false
        (AtlanSmart.appContext as Activity).runOnUiThread {
            updateRecommendArrow()
            updateSearchAdditionallyBtn()
            updateWithMyLocationBtn()
        }
    }

    /** 슬라이딩 카드 상태 변경 처리 */
    private val onBrandListener: SlidingCardController.StateListener =
        object : SlidingCardController.StateListener {
            // Any change of the sliding card's state closes the sort and brand sheets.
            override fun onStateChanged(state: Int) {
                hideDetails()
            }
        }

    /** 검색 결과 데이터 처리 */
    private val onRorDataListener: RecommendOnRouteManager.RecommendLoadListener =
        object : RecommendOnRouteManager.RecommendLoadListener {
            // count > 0 means success, 0 means empty, a negative count means failure.
            // firstDataCount keeps only the first count after entry, with -1 as unset. For
            // example, a first load of 12 stores 12 and later loads leave it, so onSuccess can
            // tell whether an additional search added anything.
            override fun onRecommendLoaded(count: Int, resultType: Int, enableBtn: Int, rmdPosition: Int) {
                rorManager.setRecommendFocus(true)
                viewModel.firstDataCount = if (viewModel.firstDataCount == -1) count else viewModel.firstDataCount

                if (count > 0) {
                    // setRecommendPosition must run before onSuccess, which reads
                    // recommendItemPosition to choose the price.
                    setRecommendPosition(rmdPosition)
                    onSuccess(enableBtn, count)
                } else if (count == 0) {
                    onEmpty()
                } else {
                    onFail()
                }

                viewModel.dataCount.set(count)
                // The brand button shows only for service centres in portrait; the movable brand
                // control shows for service centres in either orientation.
                viewModel.showSetBrandBtn.set(rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE && settingsState.isPortrait)
                viewModel.showSetBrandMovable.set(rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE)

                /** 전체 브랜드 재탐색 중이면 갱신하지 않는다. */
                if (viewModel.reSearchTruckWholeBrand) return

                // From here the screen is rebuilt. Colours come first because onManagerEvent reads
                // llMovableSetFilter.isEnabled, which the handlers above have just set. Then the
                // list and cards are rebuilt, and finally the loading state and dialogs are
                // cleared.
                onManagerEvent(routeStatus.getDayNightState())
                updateListAndCards()
                settingsState.isLoadingShown = false
                DialogManager.dismissAllOnUiThread()
                rorManager.setLoading(false)
            }

            /** 검색 결과가 없을 때 */
            fun onEmpty() {
                // Empty result: the sort control is disabled, the route and my-location buttons
                // are hidden, and the preferential toggle is disabled unless preferential is
                // already on. With preferential on, dontMoveWhenEmptyOrFail is set so selectItem
                // does not fly to the current location.
                viewModel.showCommonViews(true)
                viewDataBinding.llMovableSetFilter.isEnabled = false
                if (!viewModel.truckPreferential.get()) {
                    viewModel.truckPreferentialEnable.set(false)
                }
                viewModel.showRouteBtn.set(false)
                viewModel.showWithMyLocationBtn.set(false)
                if (viewModel.truckPreferential.get()) {
                    viewModel.dontMoveWhenEmptyOrFail = true
                }

                /** 추가 검색에서 데이터가 없을 경우 */
                if (rorManager.getRequestType() == 1) {
                    // Request type 1 is reset to 0 here. 50 ms later the registered tap listener
                    // is called with index 3; while this chapter is shown that listener is
                    // onMarkerSelectListener, which runs the native selection path.
                    updateSearchAdditionallyBtn()
                    viewModel.dontMoveWhenEmptyOrFail = true
                    Toast.makeText(
                        AtlanSmart.appContext,
                        AtlanSmart.getStringRes(R.string.truckservice_recommend_no_additional_result),
                        Toast.LENGTH_LONG
                    ).show()
                    rorManager.setRequestType(0)
                    Handler().postDelayed({
                        if (rorManager.recommendTapListener != null) {
                            rorManager.recommendTapListener!!.onRecommendItemSelected(3)
                        }
                    }, 50L)
                }

                /** 브랜드 지정 검색에서 데이터가 없을 경우 */
                if (viewModel.isFromInnerChapter || rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE &&
                    (viewModel.brand.get() != 0 || viewModel.reSearchTruckWholeBrand)
                ) {
                    // The condition reads as isFromInnerChapter OR (service category AND (a brand
                    // is set OR a whole-brand retry is running)), because && binds tighter than
                    // ||. The first empty result takes the else branch and retries with all
                    // brands. An empty retry only shows the no-result toast and ends the retry.
                    if (viewModel.reSearchTruckWholeBrand) {
                        if (viewModel.isFromInnerChapter) viewModel.dontMoveWhenEmptyOrFail = true
                        Toast.makeText(
                            AtlanSmart.appContext,
                            AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result),
                            Toast.LENGTH_LONG
                        ).show()
                        viewModel.reSearchTruckWholeBrand = false
                    } else {
                        /** 전체 브랜드로 재탐색 */
                        rorManager.setLoading(false)
                        // Setting reSearchTruckWholeBrand makes onRecommendLoaded return before
                        // rebuilding the list for this empty result. onSuccess or the next onEmpty
                        // clears it again.
                        viewModel.reSearchTruckWholeBrand = true
                        Toast.makeText(
                            AtlanSmart.appContext,
                            AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result_with_brand),
                            Toast.LENGTH_LONG
                        ).show()
                        val model = viewModel
                        // The overlay and the model both move to all brands (0) before the delayed
                        // initDataList runs.
                        overlayManager.setBrandReset(true)
                        model.brandStr.set("브랜드 전체")
                        model.brand.set(0)
                        rorManager.m_subCategoryType = 0
                        Handler().postDelayed({ model.initDataList() }, 200L)
                    }
                }
            }

            /** 검색에 실패했을 때 */
            fun onFail() {
                // Failure applies the same view reset as onEmpty. An additional search (request
                // type 1) and a return from an inner chapter each add their own toast. The
                // inner-chapter case also resets to all brands and searches again at once. The
                // final no-result toast is shown for every failure.
                viewModel.showCommonViews(true)
                viewDataBinding.llMovableSetFilter.isEnabled = false
                if (!viewModel.truckPreferential.get()) {
                    viewModel.truckPreferentialEnable.set(false)
                }
                viewModel.showRouteBtn.set(false)
                viewModel.showWithMyLocationBtn.set(false)
                if (viewModel.truckPreferential.get()) {
                    viewModel.dontMoveWhenEmptyOrFail = true
                }
                if (rorManager.getRequestType() == 1) {
                    viewModel.dontMoveWhenEmptyOrFail = true
                    Toast.makeText(
                        AtlanSmart.appContext,
                        AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result),
                        Toast.LENGTH_LONG
                    ).show()
                    rorManager.setRequestType(0)
                }
                if (viewModel.isFromInnerChapter) {
                    viewModel.dontMoveWhenEmptyOrFail = true
                    Toast.makeText(
                        AtlanSmart.appContext,
                        AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result_with_brand),
                        Toast.LENGTH_LONG
                    ).show()
                    viewModel.brandStr.set("브랜드 전체")
                    viewModel.brand.set(0)
                    rorManager.m_subCategoryType = 0
                    viewModel.initDataList()
                }
                Toast.makeText(
                    AtlanSmart.appContext,
                    AtlanSmart.getStringRes(R.string.truckservice_recommend_no_result),
                    Toast.LENGTH_LONG
                ).show()
            }

            /** 검색 결과가 있을 때 */
            fun onSuccess(enableBtn: Int = 0, count: Int) {
                // Success re-enables sort and preferential. A positive enableBtn sets scenario
                // NONE, so the selectItem that follows leaves the map alone; otherwise
                // FIRST_SCENARIO focuses the recommended item.
                viewModel.showCommonViews(true)
                viewDataBinding.llMovableSetFilter.isEnabled = true
                if (!viewModel.truckPreferentialEnable.get()) {
                    viewModel.truckPreferentialEnable.set(true)
                }
                scenario = if (enableBtn > 0) RecommendScenario.NONE else RecommendScenario.FIRST_SCENARIO
                // Selection restarts at the first item on every successful load.
                viewModel.selectedPosition = 0
                // The shown price comes from the recommended item. Fuel type 2 reads
                // m_szDieselPrice, 129 reads m_szLpgPrice and any other value reads
                // m_szGasolinePrice, all formatted through formatPrice.
                val subType = rorManager.getFuelType()
                val price =
                    if (subType != 2) {
                        if (subType != 129) rorManager.recommendItems[viewModel.recommendItemPosition].m_szGasolinePrice
                        else rorManager.recommendItems[viewModel.recommendItemPosition].m_szLpgPrice
                    } else {
                        rorManager.recommendItems[viewModel.recommendItemPosition].m_szDieselPrice
                    }
                viewModel.recommendPrice.set(settingsState.formatPrice(price))

                /** 추가 검색 결과 */
                if (rorManager.getRequestType() == 1) {
                    // An additional search that returns the same count as the first load, for
                    // example 12 and 12, added nothing, so the no-additional-result toast is
                    // shown.
                    if (count == viewModel.firstDataCount) {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            AtlanSmart.getStringRes(R.string.truckservice_recommend_no_additional_result),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Handler().postDelayed({
                        if (rorManager.recommendTapListener != null) {
                            rorManager.recommendTapListener!!.onRecommendItemSelected(3)
                        }
                    }, 50L)
                    // Scenario NONE keeps the map where the user left it after an additional
                    // search.
                    scenario = RecommendScenario.NONE
                    rorManager.setRequestType(0)
                }
                if (viewModel.reSearchTruckWholeBrand) viewModel.reSearchTruckWholeBrand = false
                // Success uses up any pending don't-move request, so the following selectItem may
                // move the map again.
                viewModel.dontMoveWhenEmptyOrFail = false
                viewModel.showRouteBtn.set(true)
            }
        }

    /** 지도 마커 터치 리스너 */
    private val onRmdTouchUpListener = callback.RMDTouchUpListener { hitType, selectedIdx ->
        (AtlanSmart.appContext as Activity).runOnUiThread { onRmdTouchUp(hitType, selectedIdx) }
    }

    /** 카드뷰 페이지 변경 리스너 */
    private val onCardPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Swiping or settling the card pager counts as user activity.
        override fun onPageScrollStateChanged(state: Int) {
            resetIdle()
        }

        // Only a page different from the current selection calls selectItem. selectItem itself
        // calls setCurrentPage, and this check keeps that call from starting a second selection.
        override fun onPageSelected(position: Int) {
            if (position != getSelectedPosition()) {
                scenario = RecommendScenario.POSITION
                selectItem(position)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    /** 지도 애니메이션 상태 리스너 */
    private val onMapAnimListener: MapManager.AnimationListener = object : MapManager.AnimationListener {
        override fun onAnimStart(x: Int, y: Int) {}

        // listenerId 7 re-runs the native marker selection through the tap listener with index 3.
        // States 2, 4, 128 and 256 end a map movement. If the user started that movement
        // (isProcessing), the map is marked as moved since entry, which
        // updateSearchAdditionallyBtn requires; then the three buttons are recalculated on the UI
        // thread.
        override fun onAnimComplete(state: Int, listenerId: Int): Boolean {
            if (listenerId == 7 && rorManager.recommendTapListener != null) {
                rorManager.recommendTapListener!!.onRecommendItemSelected(3)
            }
            if (state == 2 || state == 4 || state == 128 || state == 256) {
                if (isProcessing) {
                    setFirstMapMovedFlag(true)
                }
                isProcessing = false
            }
            if (state == 2 || state == 4 || state == 128 || state == 256) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    updateRecommendArrow()
                    updateSearchAdditionallyBtn()
                    updateWithMyLocationBtn()
                }
            }
            return false
        }
    }

    /** 지도 마커 선택 리스너 */
    private val onMarkerSelectListener: RecommendOnRouteManager.RecommendTapListener =
        object : RecommendOnRouteManager.RecommendTapListener {
            // Asks native code which item is selected. The 8-byte buffer is allocated once, reused
            // across calls and read little-endian. If the first int is positive there is a
            // selection, and the second int is the item index. An index of -1 or less selects
            // nothing but still sets the popup flag.
            override fun onRecommendItemSelected(index: Int) {
                hideDetails()
                rorManager.m_isRMDPopupShow = false
                try {
                    if (buffer == null) {
                        buffer = ByteBuffer.allocate(8)
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    return
                }
                // Order and position are set on every call because the UI-thread block below
                // advances the position as it reads.
                buffer!!.order(ByteOrder.LITTLE_ENDIAN)
                buffer!!.position(0)
                // Native code receives the buffer's backing array, so whatever it stores there is
                // what the getInt reads see.
                Natives.JNIRecommendOnRoute(null, index, buffer!!.array())
                // Rewound to 0 so the first int is read from byte 0.
                buffer?.position(0)
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    if (buffer!!.int > 0) {
                        val selected = buffer!!.int
                        scenario = RecommendScenario.POSITION
                        if (selected > -1) {
                            selectItem(selected)
                        }
                        rorManager.m_isRMDPopupShow = true
                    }
                    // clear() resets position and limit for the next call; it does not erase the
                    // bytes.
                    buffer!!.clear()
                    // After a marker selection the map counts as moved, and the buttons are
                    // recalculated with isProcessing off.
                    isProcessing = false
                    setFirstMapMovedFlag(true)
                    updateRecommendArrow()
                    updateSearchAdditionallyBtn()
                    updateWithMyLocationBtn()
                }
            }

            // A tap ends a pending user move the same way an animation end does. m_isRMDPopupShow
            // becomes false when the KEY_DEBUG_RMD_SELECT_ZOOMIN_CONCEPT preference is true, and
            // true otherwise.
            override fun onSingleTapUP(x: Int, y: Int) {
                resetIdle()
                if (isProcessing) {
                    setFirstMapMovedFlag(true)
                }
                isProcessing = false
                updateRecommendArrow()
                updateSearchAdditionallyBtn()
                updateWithMyLocationBtn()
                rorManager.m_isRMDPopupShow = !AtlanSmart.sharedPrefs.getBoolean("KEY_DEBUG_RMD_SELECT_ZOOMIN_CONCEPT", false)
            }
        }

    private fun setRecommendPosition(rmdPosition: Int) {
        // Index of the item the search recommends. The price, the arrow and the go-to-recommended
        // button read it through getRecommendItemPosition.
        viewModel.recommendItemPosition = rmdPosition
    }

    /** 메인 지도 화면으로 돌아간다. */
    private fun returnToMainMap() {
        // Used by the back button, the idle countdown and CountdownAnimationListener. It sets
        // tracking mode 0 and needsRefresh, then sends navigation event 2.
        AppState.getInstance().setTrackingMode(0)
        AppState.getInstance().needsRefresh = true
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun setSelectedPosition(selectedPosition: Int) {
        viewModel.selectedPosition = selectedPosition
    }

    /** 항목을 선택하고 시나리오에 따라 지도를 이동한다. */
    private fun selectItem(position: Int) {
        // There are three outcomes. With data, an in-range position and no pending don't-move
        // request, the item is selected everywhere and scenario decides the map move. With data
        // but an out-of-range position or a pending request, only the request is cleared. With no
        // data, the map flies to the GPS position at scale distance 80000, unless a don't-move
        // request or a whole-brand retry is pending.
        if (viewModel.dataCount.get() > 0 && rorManager.recommendItems.size > 0) {
            if (position < viewModel.dataCount.get()) {
                if (!viewModel.dontMoveWhenEmptyOrFail) {
                    setSelectedPosition(position)
                    cardViewPager.setCurrentPage(position)
                    listViewAdapter.setSelectedPosition(position)
                    viewDataBinding.routeListView.smoothScrollToPositionFromTop(position, 0)
                    // m_HitRMDIndex and setFocusIndex tell RecommendOnRouteManager about the same
                    // index the list and cards now show.
                    rorManager.m_HitRMDIndex = position
                    rorManager.setFocusIndex(position)
                    when (scenario) {
                        RecommendScenario.POSITION -> moveToItem(position)
                        RecommendScenario.FIRST_SCENARIO -> {
                            rorManager.setRecommendFocus(true)
                            moduleDraw.refresh()
                        }

                        else -> {}
                    }
                    return
                }
            }
            // Reached for an out-of-range position or a pending don't-move request. The request is
            // used up here without selecting anything.
            viewModel.dontMoveWhenEmptyOrFail = false
            return
        }
        if (!viewModel.dontMoveWhenEmptyOrFail) {
            if (!viewModel.reSearchTruckWholeBrand) {
                moveToCurrentLocation(80000.0f)
            }
        }
    }

    /** 추천 항목 방향 화살표를 갱신한다. */
    private fun updateRecommendArrow() {
        // Runs only for fuel stations, with no user move pending and results present. The
        // recommended item and the map centre are both projected to screen, and the signs of their
        // differences pick the arrow. For example, item (900, 1200) and centre (540, 800) give
        // weightX 1 and weightY 1, so icon_arrow_rb. A zero difference counts as left or top.
        if (!isProcessing && rorManager.m_CategoryType != RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            if (viewModel.dataCount.get() > 0 && rorManager.recommendItems.size > 0) {
                val loc: LOCINFO = rorManager.recommendItems[getRecommendItemPosition()]
                // Coordinates are multiplied by 524288 and truncated to int; for example 127.5
                // becomes 66846720.
                val target = FixedPoint((loc.m_nPoiCoordX * 524288.0).toInt(), (loc.m_nPoiCoordY * 524288.0).toInt())
                val itemScreen = IntPair()
                moduleDraw.requestPointPair(target, itemScreen)
                moduleDraw.refresh()
                val center = FixedPoint(moduleDraw.getMapCenterPoint())
                val centerScreen = IntPair()
                moduleDraw.requestPointPair(center, centerScreen)
                val weightX = if (centerScreen.first - itemScreen.first > 0) -1 else if (centerScreen.first - itemScreen.first < 0) 1 else 0
                val weightY = if (centerScreen.second - itemScreen.second > 0) -1 else if (centerScreen.second - itemScreen.second < 0) 1 else 0
                val binding = viewDataBinding

                /** 추천 항목이 화면 안에 있으면 화살표를 숨긴다. */
                if (movableRect.left <= itemScreen.first && itemScreen.first <= movableRect.right) {
                    if (movableRect.top <= itemScreen.second && itemScreen.second <= movableRect.bottom) {
                        viewModel.showRecommendBtn.set(false)
                        return
                    }
                }
                if (weightX > 0) {
                    binding.ivShowRecommendArrow.setImageResource(if (weightY > 0) R.drawable.icon_arrow_rb else R.drawable.icon_arrow_rt)
                } else {
                    binding.ivShowRecommendArrow.setImageResource(if (weightY > 0) R.drawable.icon_arrow_lb else R.drawable.icon_arrow_lt)
                }
                viewModel.showRecommendBtn.set(true)
            }
        }
    }

    /** 추가 검색 버튼 표시 여부를 판단한다. */
    private fun updateSearchAdditionallyBtn() {
        // Runs only for service centres, after the first map move since entry and with no move
        // pending. The button shows when the scale distance is 5 or more. When the conditions
        // fail, the flag keeps its last value.
        if (isFirstMapMoved() && !isProcessing && rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            val zoom = moduleDraw.getScaleDistance()
            viewModel.showSearchAdditionallyBtn.set(zoom >= 5)
        }
    }

    /** 일정 시간 미조작 시 로테이트 로딩을 출력한다. */
    private fun showRotateLoading() {
        // Does nothing without a root view or while the spinner is already visible. The rotation
        // runs once and repeats 9 times at 1000 ms each, about 10 seconds in total; resetIdle
        // stops and hides it earlier on any activity.
        if (rootView == null) return
        val binding = viewDataBinding
        binding.ivLoadingStatic.visibility = View.GONE
        if (binding.ivLoadingRotate.visibility != View.VISIBLE) {
            val animation: Animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = 9
            animation.duration = 1000
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    /** 미조작 상태로 끝나면 메인 지도로 돌아간다. */
                    if (idleCount > 0) {
                        returnToMainMap()
                    }
                }
            })
            binding.ivLoadingRotate.setAnimation(animation)
            binding.ivLoadingRotate.startAnimation(animation)
            binding.ivLoadingRotate.visibility = View.VISIBLE
            binding.tvLoadingMessage.visibility = View.VISIBLE
        }
    }

    /** 현재 위치 버튼 표시 여부를 판단한다. */
    private fun updateWithMyLocationBtn() {
        // The button shows only while results exist and the car's screen position lies outside
        // movableRect. With no results the flag is left unchanged; onEmpty and onFail hide it
        // themselves.
        if (!isProcessing) {
            if (viewModel.dataCount.get() > 0 && rorManager.recommendItems.size > 0) {
                val carScreen = IntPair()
                moduleDraw.requestPointPair(
                    ModuleDraw.getInstance().convertToMapPoint(ModuleDraw.getInstance().fetchMapFloatPoint()),
                    carScreen
                )
                val model = viewModel
                if (movableRect.left <= carScreen.first && carScreen.first <= movableRect.right) {
                    if (movableRect.top <= carScreen.second && carScreen.second <= movableRect.bottom) {
                        model.showWithMyLocationBtn.set(false)
                        return
                    }
                }
                model.showWithMyLocationBtn.set(true)
            }
        }
    }

    /** 화면 구성 및 초기 데이터를 설정한다. */
    private fun initScreen() {
        // isChapterRestored means this chapter is being rebuilt with a new binding. The old
        // slidingManager is kept, sheet heights go back to 0 so they are measured again, and the
        // existing results are redrawn without a new search.
        if (settingsState.isChapterRestored) {
            filterSheetHeight = 0f
            gasSheetHeight = 0f
            hideDetails()
            slidingManager.setScreenHeight(ScreenInfo.getInstance().getScreenHeight())
            slidingManager.binding = viewDataBinding
            updateListAndCards()
            viewModel.showSetBrandBtn.set(rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE && settingsState.isPortrait)
            isProcessing = false
        } else {
            // Fresh start: the sliding card shares recommendItems and calls resetIdle on its own
            // touches.
            slidingManager = SlidingCardController(
                viewDataBinding,
                rorManager.recommendItems,
                AtlanSmart.appContext,
                onItemClickListener,
                { resetIdle() }
            )
            slidingManager.stateListener = onBrandListener
            routeStatus.registerObserver(this)
            routeStatus.setReady(true)
            cardViewPager.initViews()
            val model = viewModel
            // Common views stay hidden until a result arrives; each load handler calls
            // showCommonViews(true).
            model.showCommonViews(false)
            model.showSetFilterMovableOpen.set(false)
            model.showSetGasMovableOpen.set(false)
            model.showWithMyLocationBtn.set(false)
            // With firstMapMovedAfterEnter false, updateSearchAdditionallyBtn does nothing until
            // the user has moved the map.
            model.firstMapMovedAfterEnter = false
            // Returning from the detail or nearby screen restores the saved map state.
            // dontMoveWhenEmptyOrFail is set so the selectItem inside updateListAndCards does not
            // move the map away from it.
            if (model.isFromInnerChapter) {
                model.showCommonViews(true)
                model.showSetBrandBtn.set(rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE && settingsState.isPortrait)
                rorManager.restoreLastMapState()
                moduleDraw.setRotateOffset(0f, centerOffset)
                model.dontMoveWhenEmptyOrFail = true
                updateListAndCards()
                model.showRouteBtn.set(model.showRouteBtn.get())
                updateRecommendArrow()
                updateSearchAdditionallyBtn()
                updateWithMyLocationBtn()
            } else {
                // On a fresh entry, service centres start from the brand saved in overlayManager.
                // Fuel stations reload the preferential switch from preferences and reset the
                // brand to 0, labelled from gasstation_category for fuel type 129 and
                // oilstation_category otherwise. They also reset the sort to the default filter.
                if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
                    overlayManager.setBrandReset(false)
                    model.brand.set(overlayManager.getSavedBrand())
                    if (overlayManager.getSavedBrand() == 0) {
                        model.brandStr.set("브랜드 전체")
                    } else {
                        model.brandStr.set(AtlanSmart.getStringArrayRes(R.array.truck_brand_list_abbreviation)[model.brand.get()])
                    }
                } else {
                    rorManager.m_isPreferntialON = AtlanSmart.sharedPrefs.getBoolean("truckPreferential", false)
                    model.truckPreferential.set(AtlanSmart.sharedPrefs.getBoolean("truckPreferential", false))
                    model.brand.set(0)
                    if (rorManager.getFuelType() == 129) {
                        model.brandStr.set(AtlanSmart.getStringArrayRes(R.array.gasstation_category)[0].replace(" ", ""))
                    } else {
                        model.brandStr.set(AtlanSmart.getStringArrayRes(R.array.oilstation_category)[0].replace(" ", ""))
                    }
                    gasAdapter.selectItem(model.brand.get())
                    model.filter.set(RecommendOnRouteManager.getDefaultFilter())
                    model.filterStr.set(AtlanSmart.getStringArrayRes(R.array.truckrecommend_sort)[0])
                    filterAdapter.selectItem(0)
                }
                // firstDataCount -1 lets the first onRecommendLoaded record its count as the
                // baseline.
                model.dontMoveWhenEmptyOrFail = false
                model.firstDataCount = -1
                model.initFirstSearch()
                model.initDataList()
            }
        }
        // Portrait only. The card pager is attached, and if the sliding card is collapsed (state
        // 0) the container is placed at its collapsed offset.
        if (settingsState.isPortrait) {
            setupCardPager()
            if (slidingManager.state == 0) {
                viewDataBinding.movableContainer.translationY = slidingManager.collapsedTranslation
            }
            if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
                viewDataBinding.tvMovableTitle.text = AtlanSmart.getStringRes(R.string.truckservice_recommend_on_route_service_center)
            } else {
                viewDataBinding.tvMovableTitle.text = AtlanSmart.getStringRes(R.string.truckservice_recommend_on_route_gas)
            }
        }
        routeStatus.refreshDriveState()
        // Colours are applied after setup so they match the current day/night state and the
        // enabled state of the sort row.
        onManagerEvent(routeStatus.getDayNightState())
        val binding = viewDataBinding
        binding.gvMovableSetFilterOpen.adapter = filterAdapter
        binding.gvMovableSetGasOpen.adapter = gasAdapter
        // Order of bringToFront decides drawing order. The container goes up first, then the
        // opened sheets and the brand view last, so they draw above it; in landscape
        // fourthRelativeLayout is raised as well.
        binding.movableContainer.bringToFront()
        if (!settingsState.isPortrait) {
            binding.fourthRelativeLayout.bringToFront()
        }
        binding.llMovableSetFilterOpen.bringToFront()
        binding.llMovableSetGasOpen.bringToFront()
        val view = overlayManager.getBrandView()
        view?.bringToFront()
    }

    /** 목록 및 카드뷰 항목 클릭 처리 */
    private fun onListItemClick(view: View) {
        // Ignored while the sliding card is moving. The item index comes from the view tag. Ids
        // are compared against the separately inflated item bindings, so list and card rows have
        // to use those same ids.
        if (slidingManager.isIdle()) {
            val id = view.id
            if (id == listViewBinding.llListItem.id) {
                /** 항목 위치로 이동 */
                hideDetails()
                scenario = RecommendScenario.POSITION
                selectItem(view.tag as Int)
                slidingManager.collapseCard()
            } else if (id == listViewBinding.btnDetail.id || id == cardViewBinding.btnDetail.id) {
                /** 상세 정보 */
                hideDetails()
                // saveLastMapState lets initScreen restore this map when the detail screen
                // returns, and isFromInnerChapter marks that return.
                rorManager.saveLastMapState()
                rorManager.m_HitRMDIndex = view.tag as Int
                val intValue = view.tag as Int
                mgrConfig.m_stDetailLocInfo = rorManager.recommendItems[intValue]
                // A non-empty m_PName is put in front of the subtitle to form the title; for
                // example m_PName "A" and subtitle "B" give "A B".
                if (mgrConfig.m_stDetailLocInfo.m_PName != "") {
                    val m_stDetailLocInfo = mgrConfig.m_stDetailLocInfo
                    m_stDetailLocInfo.m_szLocTitle = m_stDetailLocInfo.m_PName + " " + m_stDetailLocInfo.m_szLocSubTitle
                }
                ModuleDraw.getInstance().moveToLocation(mgrConfig.m_stDetailLocInfo)
                CommentTipManager.searchText = "경로상추천"
                settingsState.showPoiDetail(mgrConfig.m_stDetailLocInfo)
                viewModel.isFromInnerChapter = true
                // A user move that is still pending is recorded as the first map move before
                // leaving, so the additional-search button is still available on return.
                if (isProcessing) {
                    viewModel.firstMapMovedAfterEnter = true
                }
            }
        }
    }

    /** 선택한 추천지를 경유지로 추가하고 경로 요약을 요청한다. */
    private fun onRouteButtonClick(view: View) {
        // Adds the selected item as a stopover and requests a route summary. viaAddMode records
        // whether stopovers existed before (2) or not (1), so onRouteCancel can delete
        // accordingly. The current stopovers are backed up and m_nSetViaPos is set to their count
        // before ChangeLocation.
        settingsState.isRouteSummaryMode = false
        settingsState.isDirectGuide = false
        settingsState.isViaFromRecommend = true
        settingsState.skipAutoLanding = true
        settingsState.backToRouteSummary = true
        rorManager.setLastSearchType(rorManager.m_CategoryType)
        RouteManager.SendRMDSelectInfo(recommendIndex)
        if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
            settingsState.viaAddMode = 2
        } else {
            settingsState.viaAddMode = 1
        }
        val locinfo = rorManager.recommendItems[recommendIndex].Copy()
        MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo()
        MgrConfigCourseInfo.getInstance().m_nSetViaPos =
            MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size
        MgrConfigCourseInfo.getInstance().ChangeLocation(locinfo)
        settingsState.recommendViaInfo = rorManager.recommendItems[recommendIndex].Copy()
        moduleDraw.setMapMode(3)
        rorManager.isRouteRequested = true
        // The route options come from the current navi mode with the argument 131072. Their first
        // two entries go to StartRouteSummaryGuide together with the backed-up goal and
        // routeSummaryCallback.
        val routeOptByModeType: IntArray = MgrConfig.getInstance().naviMode
            .getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 131072)
        RouteManager.StartRouteSummaryGuide(
            mgrConfig.getGoalPosBackup(),
            false,
            routeSummaryCallback,
            routeOptByModeType[0],
            routeOptByModeType[1]
        )
        viewModel.isFromInnerChapter = false
        PopupManager.getInstance().dismissDialog()
    }

    /** 열려 있는 정렬/브랜드 선택 영역을 닫는다. */
    private fun hideDetails() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            // Posted with runOnUiThread so any listener can call it. A height of 0 means the sheet
            // has never been opened and measured, so there is nothing to close.
            if (filterSheetHeight != 0f) {
                if (viewModel.showSetFilterMovableOpen.get()) {
                    hideFilterSheet()
                }
            }
            if (gasSheetHeight != 0f) {
                if (viewModel.showSetGasMovableOpen.get()) {
                    hideGasSheet()
                }
            }
        }
    }

    private fun hideFilterSheet() {
        // Animates the filter sheet from its current height to 0 and hides it at the end. It is
        // skipped while the sheet has never been measured.
        if (filterSheetHeight == 0f) return
        animateSheet(viewDataBinding.llMovableSetFilterOpen, View.GONE, 0f)
        viewModel.showSetFilterMovableOpen.set(false)
    }

    private fun hideGasSheet() {
        // Same as hideFilterSheet, for the brand sheet.
        if (gasSheetHeight == 0f) return
        animateSheet(viewDataBinding.llMovableSetGasOpen, View.GONE, 0f)
        viewModel.showSetGasMovableOpen.set(false)
    }

    /** 리스너 설정 */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // All buttons go through onClick. In portrait, rows on the sliding card get a
        // FrameTouchListener wrapping both onItemClickListener and
        // slidingManager.touchListenerFactory. In landscape the container ignores touches and the
        // same rows get plain click listeners.
        val binding = viewDataBinding

        /** 목록 항목 클릭 */
        binding.routeListView.setOnItemClickListener { _, _, position, _ -> onItemClick(position) }

        /** 목록 스크롤 */
        binding.routeListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Scrolling the list counts as user activity.
                resetIdle()
            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // A change of scroll state closes open sheets.
                hideDetails()
            }
        })

        /** 정렬 목록 클릭 */
        binding.gvMovableSetFilterOpen.setOnItemClickListener { _, _, position, _ -> onSortItemClick(position) }

        /** 브랜드 목록 클릭 */
        binding.gvMovableSetGasOpen.setOnItemClickListener { _, _, position, _ -> onBrandItemClick(position) }

        binding.fourthRelativeLayout.setOnClickListener(onItemClickListener)
        binding.thirteenthLinearLayout.setOnClickListener(onItemClickListener)
        binding.rlSearchAround.setOnClickListener(onItemClickListener)
        binding.fourteenthLinearLayout.setOnClickListener(onItemClickListener)
        binding.eleventhLinearLayout.setOnClickListener(onItemClickListener)
        binding.fifteenthLinearLayout.setOnClickListener(onItemClickListener)
        binding.routeBtn.setOnClickListener(onItemClickListener)
        if (settingsState.isPortrait) {
            /** 세로 화면: 슬라이딩 카드 터치 처리 */
            binding.sixthRelativeLayout.setOnClickListener(onItemClickListener)
            binding.routeListView.setOnTouchListener(slidingManager.scrollTouchListener)
            binding.movableContainer.setOnTouchListener(FrameTouchListener(slidingManager.touchListenerFactory))
            binding.llSlideHandle.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSetFilter.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSetFilterOpenTop.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSetGas.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSetGasOpenTop.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSetPreferential.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
            binding.llMovableSearchAround.setOnTouchListener(
                FrameTouchListener(onItemClickListener, slidingManager.touchListenerFactory, false)
            )
        } else {
            /** 가로 화면 */
            binding.movableContainer.setOnTouchListener { _, _ -> false }
            binding.llMovableSetFilterOpenTop.setOnClickListener(onItemClickListener)
            binding.llMovableSetGasOpenTop.setOnClickListener(onItemClickListener)
            binding.llMovableSetFilter.setOnClickListener(onItemClickListener)
            binding.llMovableSetGas.setOnClickListener(onItemClickListener)
            binding.llMovableSetPreferential.setOnClickListener(onItemClickListener)
            binding.llMovableSearchAround.setOnClickListener(onItemClickListener)
        }
    }

    /** 정렬 선택 이벤트를 처리한다. */
    private fun onSortItemClick(position: Int) {
        // Position 1 maps to filter 21, position 2 to 11, and any other position to 3; for example
        // position 0 gives 3. The index is saved through saveFilterIndex before the new search.
        resetIdle()
        filterAdapter.selectItem(position)
        val model = viewModel
        model.filter.set(if (position != 1) (if (position != 2) 3 else 11) else 21)
        model.filterStr.set(AtlanSmart.getStringArrayRes(R.array.truckrecommend_sort)[position])
        hideFilterSheet()
        RecommendOnRouteManager.saveFilterIndex(position)
        model.initDataList()
    }

    /** 브랜드 선택 이벤트를 처리한다. */
    private fun onBrandItemClick(position: Int) {
        // The brand label comes from RMD_SEARCH_SUB_TYPE_LPG for fuel type 129, and from
        // RMD_SEARCH_SUB_TYPE_OIL with spaces removed otherwise. m_subCategoryType takes the
        // position directly, without the +1 that onMarkerListener adds.
        resetIdle()
        gasAdapter.selectItem(position)
        val model = viewModel
        model.brand.set(position)
        if (rorManager.getFuelType() == 129) {
            model.brandStr.set(RecommendOnRouteManager.RMD_SEARCH_SUB_TYPE_LPG[position])
        } else {
            model.brandStr.set(RecommendOnRouteManager.RMD_SEARCH_SUB_TYPE_OIL[position].replace(" ", ""))
        }
        hideGasSheet()
        rorManager.m_subCategoryType = position
        model.initDataList()
    }

    /** 목록 항목 클릭 */
    private fun onItemClick(pos: Int) {
        // Ignored while the sliding card is moving. Portrait rows open the stopover popup for that
        // row. Landscape rows are selected with POSITION, which pans the map only if the item is
        // outside movableRect.
        hideDetails()
        resetIdle()
        if (slidingManager.isIdle()) {
            if (settingsState.isPortrait) {
                // Without a network, only the loading dialog is closed and no route
                // menu appears.
                if (!DialogManager.checkNetworkConnected()) {
                    DialogManager.dismissAllOnUiThread()
                } else {
                    // The popup's buttons read recommendIndex, so it has to hold pos before the
                    // popup opens.
                    recommendIndex = pos
                    // The recommend-popup flag is true only during the showStopoverPopup call.
                    PopupManager.getInstance().isRecommendPopup = true
                    PopupManager.getInstance().showStopoverPopup(
                        rorManager.recommendItems[pos],
                        onRouteClickListener,
                        onNavigateClickListener
                    )
                    PopupManager.getInstance().isRecommendPopup = false
                }
            } else {
                scenario = RecommendScenario.POSITION
                selectItem(pos)
            }
        }
    }

    private fun isFirstMapMoved(): Boolean {
        return viewModel.firstMapMovedAfterEnter
    }

    /**
     * @return 숨기기 전의 view 높이
     */
    private fun collapseHeight(view: View): Float {
        // Must run while the sheet is still laid out, because an unmeasured view reports height 0.
        // A 0 result leaves the cached height unset, so the next open measures again. The sheet is
        // then hidden so animateSheet can open it from 0.
        val height = view.height.toFloat()
        view.visibility = View.GONE
        return height
    }

    private fun getRecommendItemPosition(): Int {
        return viewModel.recommendItemPosition
    }

    private fun getSelectedPosition(): Int {
        return viewModel.selectedPosition
    }

    /** 선택한 추천지를 목적지로 경로 요약을 요청한다. */
    private fun onRouteStartClick(view: View) {
        // Makes the selected item the destination and requests a route summary. The routing task
        // id and location sharing are reset first.
        settingsState.isRouteSummaryMode = true
        settingsState.isDirectGuide = false
        settingsState.isViaFromRecommend = false
        TspManager.getInstance().routingTaskId = -1
        LocationShareManager.getInstance().reset()
        RouteManager.SendRMDSelectInfo(recommendIndex)
        val info = rorManager.recommendItems[recommendIndex].Copy()
        MgrConfigCourseInfo.getInstance().ChangeLocation(info)

        /** 선택한 추천지가 경유지와 같으면 경유지를 지운다. */
        val m_StopoverInfo = MgrConfigCourseInfo.getInstance().m_StopoverInfo
        // To match the stopover, the titles must be equal, and then either the new address is
        // non-empty and equal, or both the Lcode and Hcode addresses are equal; && binds tighter
        // than ||. On a match, all midway points are deleted and the overlay is rerouted.
        if (info.m_szLocTitle == m_StopoverInfo.m_szLocTitle) {
            val m_szNewAddress: CharSequence = info.m_szNewAddress
            if (m_szNewAddress.length > 0 && info.m_szNewAddress == m_StopoverInfo.m_szNewAddress ||
                info.m_szLcodeAddress == m_StopoverInfo.m_szLcodeAddress &&
                info.m_szHcodeAddress == m_StopoverInfo.m_szHcodeAddress
            ) {
                MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
                OverlayController.rerouteDefault()
            }
        }
        moduleDraw.setMapMode(3)
        RouteManager.StartRouteSummaryGuide(info, false)
        viewModel.isFromInnerChapter = false
        PopupManager.getInstance().dismissDialog()
    }

    /** 미조작 상태를 해제한다. */
    private fun resetIdle() {
        // lastInteractionTime and idleCount are reset together, because the spinner requires both the time
        // limit and the counter.
        idleCount = 0
        BaseChapterActivity.lastInteractionTime = System.currentTimeMillis()
        val binding = viewDataBinding
        // The static icon is shown again; the spinner is stopped and hidden only if it was
        // visible.
        binding.ivLoadingStatic.visibility = View.VISIBLE
        if (binding.ivLoadingRotate.visibility == View.VISIBLE) {
            binding.ivLoadingRotate.clearAnimation()
            binding.ivLoadingRotate.visibility = View.GONE
            binding.tvLoadingMessage.visibility = View.GONE
        }
    }

    /** 주변 탐색 화면으로 이동한다. */
    private fun onNearbyClick() {
        // Sends event 140 with isFromInnerChapter set, so on return initScreen restores the
        // previous state instead of searching again.
        viewModel.isFromInnerChapter = true
        if (isProcessing) {
            viewModel.firstMapMovedAfterEnter = true
        }
        AppNavigator.getInstance().handleEvent(140)
    }

    /** 지도 영역과 초기 지도 위치를 설정한다. */
    private fun initSettings() {
        if (settingsState.isPortrait) {
            // In landscape the map is shifted right by the side-panel width.
            moduleDraw.setMapOffsetX(0)
        } else {
            moduleDraw.setMapOffsetX(AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape).toInt())
        }
        // movableRect starts as the screen below the status bar. Portrait then removes the card
        // area at the bottom; landscape removes the side panel on the left.
        movableRect.top = screenInfo.getStatusBarHeight()
        movableRect.bottom = screenInfo.getScreenHeight()
        movableRect.left = 0
        movableRect.right = screenInfo.getScreenWidth()
        if (settingsState.isPortrait) {
            movableRect.bottom -= (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom) +
                    AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)).toInt()
        } else {
            movableRect.left = AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape).toInt()
        }
        moduleDraw.setViewportRect(movableRect)
        // Vertical centre ratio. In portrait it is 1 minus the midpoint of the uncovered height as
        // a fraction of screen height; for example height 2000 with cards plus margin of 400 gives
        // 1 - 800/2000 = 0.6. Landscape uses 0.5.
        centerOffset = if (settingsState.isPortrait) {
            1 - (ScreenInfo.getInstance().getScreenHeight() -
                    (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom) +
                            AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height))) / 2 /
                    ScreenInfo.getInstance().getScreenHeight()
        } else {
            0.5f
        }
        moduleDraw.setMapRotation(0f)
        moduleDraw.setMapVAngle(0f)
        // Map mode 7 is also what onRouteCancel restores after a cancelled summary; the route
        // requests switch to mode 3.
        moduleDraw.setMapMode(7)
        MapManager.getInstance().setAutoModeOn(false)
        // Only a fresh entry that is not a return recentres the map: on the GPS fix if both
        // coordinates are positive, otherwise on the current map point.
        if (!settingsState.isChapterRestored) {
            if (!viewModel.isFromInnerChapter) {
                var center = FixedPoint()
                val gps = mgrConfig.m_GpsInfo
                if (gps.longitude > 0.0 && gps.latitude > 0.0) {
                    center.x = (gps.longitude * 524288.0).toInt()
                    center.y = (mgrConfig.m_GpsInfo.latitude * 524288.0).toInt()
                } else {
                    center = moduleDraw.convertToMapPoint(moduleDraw.fetchMapFloatPoint())
                }
                moduleDraw.setMapCenter(center)
                moduleDraw.refresh()
            }
        }
    }

    /** 현재 GPS 위치로 지도를 이동한다. */
    private fun moveToCurrentLocation(zoomDistance: Float = 0f) {
        // Flies the map to the GPS fix, or to the current map point when there is no positive fix.
        // The rotate offset is set to centerOffset before applyAnimations(6), and tracking mode is
        // then set to 0.
        val mapManager = MapManager.getInstance()
        var target = FixedPoint()
        val gps = mgrConfig.m_GpsInfo
        if (gps.longitude > 0.0 && gps.latitude > 0.0) {
            target.x = (gps.longitude * 524288.0).toInt()
            target.y = (mgrConfig.m_GpsInfo.latitude * 524288.0).toInt()
        } else {
            target = moduleDraw.convertToMapPoint(moduleDraw.fetchMapFloatPoint())
        }
        val start = FixedPoint(moduleDraw.getMapCenterPoint())
        // animFlags lists the animation types set up below: 4 only for a positive zoomDistance,
        // plus 8, 32 and 2. For example 80000 gives 46 and 0 gives 42.
        mapManager.animFlags = (if (zoomDistance > 0f) 4 else 0) or 8 or 0x20 or 2
        if (zoomDistance > 0f) {
            mapManager.setAnimation(4, 0L, 1000L, moduleDraw.getScaleDistance().toFloat(), zoomDistance)
        }
        mapManager.setAnimation(8, 0L, 1000L, moduleDraw.fetchHeadingAngle(), MapManager.getInstance().midScaleStep)
        mapManager.setAnimation(32, 0L, 1000L, moduleDraw.getMapRotationOffsetY(), 0.5f)
        mapManager.setRouteAnimation(2, 0L, 1000L, start, target)
        moduleDraw.setRotateOffset(0f, centerOffset)
        mapManager.applyAnimations(6)
        settingsState.setTrackingMode(0)
    }

    /** 선택된 항목이 화면 밖에 있으면 지도를 이동한다. */
    private fun moveToItem(index: Int) {
        // Returns without moving when the item's screen point is inside movableRect. Otherwise it
        // marks the first map move, pans from the current centre to the item using flag 2 alone,
        // and turns recommend focus off.
        val mapManager = MapManager.getInstance()
        val target = FixedPoint()
        target.x = (rorManager.recommendItems[index].m_nPoiCoordX * 524288.0).toInt()
        target.y = (rorManager.recommendItems[index].m_nPoiCoordY * 524288.0).toInt()
        val itemScreen = IntPair()
        moduleDraw.requestPointPair(target, itemScreen)
        if (movableRect.left <= itemScreen.first && itemScreen.first <= movableRect.right) {
            if (movableRect.top <= itemScreen.second && itemScreen.second <= movableRect.bottom) return
        }
        if (!isFirstMapMoved()) {
            setFirstMapMovedFlag(true)
        }
        val start = FixedPoint(moduleDraw.getMapCenterPoint())
        mapManager.animFlags = 2
        mapManager.setRouteAnimation(2, 0L, 1000L, start, target)
        moduleDraw.setRotateOffset(0f, centerOffset)
        mapManager.applyAnimations(6)
        rorManager.setRecommendFocus(false)
    }

    /** 화면 버튼 클릭 처리 */
    private fun onClick(view: View) {
        // Every button counts as activity. fourthRelativeLayout acts as a back button through
        // onDataLoaded.
        resetIdle()
        val binding = viewDataBinding
        val id = view.id
        if (id == binding.fourthRelativeLayout.id) {
            onDataLoaded()
        } else if (id == binding.rlSearchAround.id || id == binding.llMovableSearchAround.id) {
            /** 주변 탐색 */
            hideDetails()
            onNearbyClick()
        } else if (id == binding.thirteenthLinearLayout.id || id == binding.llMovableSetPreferential.id) {
            /** 화물차 우대 */
            hideDetails()
            // The preferential toggle is ignored during a search or while it is disabled.
            // Otherwise it writes the inverted value to preferences, flips the model, clicks both
            // check boxes to match, passes the value to rorManager and searches again.
            if (!rorManager.isSearching()) {
                if (viewModel.truckPreferentialEnable.get()) {
                    val model = viewModel
                    AtlanSmart.sharedPrefs.edit().putBoolean("truckPreferential", !model.truckPreferential.get()).apply()
                    model.truckPreferential.set(!model.truckPreferential.get())
                    binding.firstCheckBox.performClick()
                    binding.secondCheckBox.performClick()
                    rorManager.m_isPreferntialON = model.truckPreferential.get()
                    model.initDataList()
                }
            }
        } else if (id == binding.llMovableSetFilter.id) {
            /** 정렬 영역 열기 */
            binding.llMovableSetFilterOpen.bringToFront()
            // Opening one sheet closes the other, so at most one is open at a time.
            showFilterSheet()
            if (viewModel.showSetGasMovableOpen.get()) {
                hideGasSheet()
            }
        } else if (id == binding.llMovableSetFilterOpenTop.id) {
            /** 정렬 영역 닫기 */
            hideFilterSheet()
        } else if (id == binding.llMovableSetGas.id) {
            /** 브랜드 영역 열기 */
            binding.llMovableSetGasOpen.bringToFront()
            showGasSheet()
            if (viewModel.showSetFilterMovableOpen.get()) {
                hideFilterSheet()
            }
        } else if (id == binding.llMovableSetGasOpenTop.id) {
            /** 브랜드 영역 닫기 */
            hideGasSheet()
        } else if (id == binding.eleventhLinearLayout.id) {
            /** 추가 검색 */
            hideDetails()
            viewModel.initDataList(true)
        } else if (id == binding.fourteenthLinearLayout.id) {
            /** 추천 항목으로 이동 */
            hideDetails()
            // FIRST_SCENARIO with the recommended index focuses the recommended item instead of
            // panning to it.
            scenario = RecommendScenario.FIRST_SCENARIO
            selectItem(getRecommendItemPosition())
        } else if (id == binding.sixthRelativeLayout.id) {
            hideDetails()
            slidingManager.toggle()
        } else if (id == binding.fifteenthLinearLayout.id) {
            hideDetails()
            rorManager.setRecommendFocus(false)
            moduleDraw.refresh()
        } else if (id == binding.routeBtn.id) {
            /** 경로 메뉴 팝업 */
            hideDetails()
            // The route button works only while the sliding card is idle. Without a network only
            // the dialogs are dismissed.
            if (slidingManager.isIdle()) {
                if (!DialogManager.checkNetworkConnected()) {
                    DialogManager.dismissAllOnUiThread()
                    return
                }
                // The route button uses the current selection, which selectItem keeps in step with
                // the list and cards.
                recommendIndex = getSelectedPosition()
                PopupManager.getInstance().isRecommendPopup = true
                PopupManager.getInstance().showStopoverPopup(
                    rorManager.recommendItems[getSelectedPosition()],
                    onRouteClickListener,
                    onNavigateClickListener
                )
                PopupManager.getInstance().isRecommendPopup = false
            }
        } else if (id == binding.llSlideHandle.id) {
            // The slide handle's tap collapses the card.
            slidingManager.collapseCard()
        }
    }

    private fun showFilterSheet() {
        val binding = viewDataBinding
        // The first open measures the laid-out height and hides the sheet; then the sheet is
        // animated from 0 to that height.
        if (filterSheetHeight == 0f) {
            filterSheetHeight = collapseHeight(binding.llMovableSetFilterOpen)
        }
        animateSheet(binding.llMovableSetFilterOpen, View.VISIBLE, filterSheetHeight)
        viewModel.showSetFilterMovableOpen.set(true)
    }

    private fun showGasSheet() {
        val binding = viewDataBinding
        // Same as showFilterSheet, for the brand sheet.
        if (gasSheetHeight == 0f) {
            gasSheetHeight = collapseHeight(binding.llMovableSetGasOpen)
        }
        animateSheet(binding.llMovableSetGasOpen, View.VISIBLE, gasSheetHeight)
        viewModel.showSetGasMovableOpen.set(true)
    }

    /** 목록과 카드뷰를 갱신한다. */
    private fun updateListAndCards(rorDatas: ArrayList<LOCINFO>? = null) {
        // With a list argument, only the existing list adapter is notified. With none, the list
        // adapter and the sliding card both point at recommendItems again. The card adapter is
        // always rebuilt.
        if (rorDatas != null) {
            listViewAdapter.notifyDataSetChanged()
        } else {
            slidingManager.itemList = rorManager.recommendItems
            listViewAdapter = if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
                TruckServiceCenterListAdapter(
                    AtlanSmart.appContext,
                    rorManager.recommendItems,
                    R.layout.chapter_truckrecommend_center_listview_adapter,
                    onListClickListener
                )
            } else {
                TruckServiceGasListViewAdapter(
                    AtlanSmart.appContext,
                    rorManager.recommendItems,
                    R.layout.chapter_truckrecommend_gas_listview_adapter,
                    onListClickListener
                )
            }
            viewDataBinding.routeListView.adapter = listViewAdapter
        }
        cardViewAdapter = if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            LocationCardAdapter(
                AtlanSmart.appContext,
                rorManager.recommendItems,
                R.layout.chapter_truckrecommend_center_cardview_adapter,
                onListClickListener
            )
        } else {
            LocationCardPagerAdapter(
                AtlanSmart.appContext,
                rorManager.recommendItems,
                R.layout.chapter_truckrecommend_gas_cardview_adapter,
                onListClickListener
            )
        }
        cardViewPager.setLocations(rorManager.recommendItems)
        cardViewPager.setPagerAdapter(cardViewAdapter)
        // The page-change listener is removed before it is added, so repeated calls leave exactly
        // one registration.
        cardViewPager.viewPager2.removeOnPageChangeListener(onCardPageChangeListener)
        cardViewPager.viewPager2.addOnPageChangeListener(onCardPageChangeListener)
        // Cards are shown only in portrait.
        cardViewPager.cardLayout.visibility = if (settingsState.isPortrait) View.VISIBLE else View.GONE
        // Clearing isFromInnerChapter here ends the restore phase; selectItem then re-applies the
        // current selection.
        viewModel.isFromInnerChapter = false
        selectItem(getSelectedPosition())
    }

    /** 지도 마커 터치 처리 */
    private fun onRmdTouchUp(hitType: Int, selectedIdx: Int) {
        // Marker touches from native code. hitType > 0 with a non-negative index selects the item
        // with POSITION. A point hit sets the popup flag unless the zoom-in debug preference is
        // on. A popup hit, or that preference, zooms to scale distance 29000 over the item, using
        // flags 6 for the type-2 move and type-4 zoom.
        if (hitType > 0 && selectedIdx > -1) {
            scenario = RecommendScenario.POSITION
            selectItem(selectedIdx)
            if (hitType == RecommendOnRouteManager.RmdHitType.ENUM_JNI_RMD_HIT_POINT.ordinal) {
                rorManager.m_isRMDPopupShow = !AtlanSmart.sharedPrefs.getBoolean("KEY_DEBUG_RMD_SELECT_ZOOMIN_CONCEPT", false)
            }
            if (AtlanSmart.sharedPrefs.getBoolean("KEY_DEBUG_RMD_SELECT_ZOOMIN_CONCEPT", false) ||
                hitType == RecommendOnRouteManager.RmdHitType.ENUM_JNI_RMD_HIT_POPUP.ordinal
            ) {
                if (!isFirstMapMoved()) {
                    setFirstMapMovedFlag(true)
                }
                // The index is checked against dataCount before recommendItems is read.
                if (selectedIdx < viewModel.dataCount.get()) {
                    val loc = rorManager.recommendItems[selectedIdx]
                    moduleDraw.refresh()
                    val start = FixedPoint(moduleDraw.getMapCenterPoint())
                    val target = FixedPoint((loc.m_nPoiCoordX * 524288.0).toInt(), (loc.m_nPoiCoordY * 524288.0).toInt())
                    val mapManager = MapManager.getInstance()
                    mapManager.animFlags = 6
                    mapManager.setRouteAnimationEx(2, 0L, 1000L, start, target, false)
                    mapManager.setAnimation(4, 0L, 1000L, moduleDraw.getScaleDistance().toFloat(), 29000.0f)
                    moduleDraw.setRotateOffset(0f, centerOffset)
                    mapManager.applyAnimations(0)
                }
            }
        }
    }

    /** 경로 요약 결과 처리 */
    private fun onRouteCancel(goalPos: Boolean, isfromSublink: Boolean, searchProfile: Int) {
        // When goalPos is false, stopovers are deleted according to the viaAddMode set in
        // onRouteButtonClick: 1 calls DeleteMidWayAll(true), 2 calls DeleteMidWayAll().
        // recommendViaInfo is then cleared and map mode goes back to 7.
        if (!goalPos) {
            settingsState.isViaFromRecommend = false

            /** 추가했던 경유지를 되돌린다. */
            if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
                if (settingsState.viaAddMode == 1) {
                    MgrConfigCourseInfo.getInstance().DeleteMidWayAll(true)
                } else if (settingsState.viaAddMode == 2) {
                    MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
                }
                settingsState.recommendViaInfo.clear()
            }
            moduleDraw.setMapMode(7)
        }
    }

    /** 카드뷰 페이저를 설정한다. */
    private fun setupCardPager() {
        // Card height is kept in dp, the dimension divided by density; for example 300 px at
        // density 2 gives 150. The pager's touches go to the sliding card's bodyTouchListener.
        cardViewPager.setCardHeight(cardHeightDp)
        cardViewPager.setOffsetY(cardViewBias)
        cardViewPager.viewPager2.setOnTouchListener(slidingManager.bodyTouchListener)
        cardViewPager.attachTo(rootView)
        // Keeps the route button drawn above the attached cards.
        viewDataBinding.routeBtn.bringToFront()
    }

    /** 영역 높이를 애니메이션으로 변경한다. */
    private fun animateSheet(layout: LinearLayout, visibility: Int, targetHeight: Float) {
        // Opening animates from 0 to targetHeight; closing animates from the current layoutParams
        // height to 0, so a sheet closed halfway through opening shrinks from where it is. VISIBLE
        // is applied at the start and any other visibility at the end, so the sheet stays visible
        // while it shrinks.
        var from = 0f
        var to = targetHeight
        if (visibility != View.VISIBLE) {
            from = layout.layoutParams.height.toFloat()
            to = 0f
        }
        // The previous animator's listeners are removed so its start and end visibility changes
        // cannot act on the sheet after this animation starts.
        sheetAnimator?.removeAllListeners()
        sheetAnimator = ValueAnimator.ofFloat(from, to).setDuration(150L)
        sheetAnimator?.addUpdateListener { animation ->
            val floatValue = animation.animatedValue as Float
            val layoutParams = layout.layoutParams
            layoutParams.height = floatValue.toInt()
            layout.layoutParams = layoutParams
        }
        sheetAnimator?.addListener(object : AnimatorListenerAdapter() {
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
        sheetAnimator?.start()
    }

    private fun setFirstMapMovedFlag(isFirstMapMovedFlag: Boolean) {
        viewModel.firstMapMovedAfterEnter = isFirstMapMovedFlag
    }

    override fun createRootView(): ViewGroup {
        // Order matters here. The binding and viewModel come first, and the manager and frame
        // listeners are registered before initScreen can start a search. isFromInnerChapter is
        // decided before initSettings and initScreen read it.
        val binding = ChapterRecommendOnRouteBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        binding.truckRecommendOnRouteViewModel = ViewModelProvider(
            AtlanSmart.appContext as AtlanSmart,
            viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)
        ).get(TruckRecommendOnRouteViewModel::class.java)
        viewDataBinding = binding
        cardViewBinding = GasCardViewBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        listViewBinding = TruckAroundGasListItemBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        viewModel = viewDataBinding.truckRecommendOnRouteViewModel!!
        rorManager.setOnRecommendLoadListener(onRorDataListener)
        rorManager.setOnRecommendTapListener(onMarkerSelectListener)
        callback.getInstance().setRMDTouchUpListener(onRmdTouchUpListener)
        AtlanSmart.mainFrame.setMoveDriveListener(onMoveDriveListener)
        AtlanSmart.mainFrame.setTapUpListener(onTapUpListener)
        MapRenderer.readyCallback = onMapTapListener
        MapManager.getInstance().setListener(onMapAnimListener)
        overlayManager.setBrandSelectListener(onMarkerListener)
        rootView = viewDataBinding.root as ViewGroup

        /** 상세/주변 탐색 화면에서 돌아온 경우 */
        if (AppController.instance().getActiveStateId() == 24 || AppController.instance().getActiveStateId() == 136) {
            viewModel.isFromInnerChapter = true
        }
        // initSettings must run before initScreen because initScreen and moveToCurrentLocation use
        // centerOffset and movableRect.
        initSettings()
        initScreen()
        setupListeners()
        resetIdle()
        val bundle = Bundle()
        // The landing is logged under gasstation_on_route for both categories.
        bundle.putString("landing", "gasstation_on_route")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("gasstation_on_route", bundle)
        return rootView
    }

    /**
     * Undoes the registrations made in createRootView. When the next state is 136, the load and
     * brand listeners stay, so a search result or brand pick that arrives while that screen is
     * open still reaches this chapter's handlers.
     */
    override fun destroyView() {
        recycleViews(rootView)
        cardViewPager.onDestroyView()
        routeStatus.reset()
        AtlanSmart.mainFrame.setMoveDriveListener(null)
        AtlanSmart.mainFrame.setTapUpListener(null)
        MapRenderer.readyCallback = null
        MapManager.getInstance().setListener(null)
        cardViewPager.viewPager2.removeOnPageChangeListener(onCardPageChangeListener)
        callback.getInstance().setRMDTouchUpListener(null)
        rorManager.setOnRecommendTapListener(null)
        if (AppController.instance().getNextStateId() != 136) {
            rorManager.setOnRecommendLoadListener(null)
            overlayManager.setBrandSelectListener(null)
        }
        super.destroyView()
    }

    override fun initLayout() {
        // With bottomMenuStateID 3, every call polls native GPS and map matching. Drive info and
        // the reroute flag are read at most once per 1000 ms. With valid service data, a reroute
        // flag of 1 reroutes; otherwise a finish flag of 1 switches the bottom menu to 104 and
        // finishes the service.
        val bottomMenuStateID = MgrConfig.getInstance().bottomMenuStateID

        /** 길안내 중 주행 정보 갱신 */
        if (bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()
            if (System.currentTimeMillis() - lastGpsCheckTime < 0L) {
                MgrConfig.getInstance().GetDriveInfo()
                lastGpsCheckTime = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - lastGpsCheckTime > 1000L) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                lastGpsCheckTime = System.currentTimeMillis()
            }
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

        /** 1초마다 미조작 시간 계산 */
        if (lastTickTime + 1000 < System.currentTimeMillis()) {
            // Idle tick: with no sheet open (service centres ignore sheets) and no popup, speed
            // above 10 adds 1. An expanded portrait card, low speed, an open sheet or a popup
            // resets instead.
            lastTickTime = System.currentTimeMillis()
            if ((rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE ||
                        !viewModel.showSetFilterMovableOpen.get() && !viewModel.showSetGasMovableOpen.get()) &&
                !PopupManager.getInstance().isPopupShowing()
            ) {
                if (settingsState.isPortrait && slidingManager.state == 1) {
                    resetIdle()
                } else if (MgrConfig.getInstance().m_GpsInfo.speed > 10) {
                    idleCount++
                } else {
                    resetIdle()
                }
            } else {
                resetIdle()
            }
        }
        // The countdown needs both 20 s since the last interaction (idleThreshold * 1000) and more
        // than 20 ticks; for example, 21 consecutive driving ticks without a touch start it.
        if (BaseChapterActivity.lastInteractionTime + idleThreshold * 1000 < System.currentTimeMillis() && idleCount > 20) {
            showRotateLoading()
        }

        /** 로딩 표시가 10초 넘게 유지되면 닫는다. */
        if (AppState.getInstance().isLoadingShown) {
            // The first tick that sees the loading shown starts a 10 s window. When it expires,
            // or the loading ends first, the window is reset to 0 for the next loading.
            if (lastResetTime == 0L) {
                lastResetTime = System.currentTimeMillis()
            } else if (lastResetTime + 10000 <= System.currentTimeMillis()) {
                lastResetTime = 0L
                settingsState.isLoadingShown = false
                DialogManager.dismissAllOnUiThread()
            }
        } else {
            lastResetTime = 0L
        }
    }

    /**
     * Ignored while the back button is disabled, and it does nothing more while the card slides or
     * a search runs. In portrait an expanded card (state 1) is collapsed first; otherwise, and
     * always in landscape, it returns to the main map. super.onDataLoaded runs whenever the button
     * is enabled.
     */
    override fun onDataLoaded() {
        if (!viewDataBinding.fourthRelativeLayout.isEnabled) {
            return
        }
        if (slidingManager.isIdle() && !rorManager.isSearching()) {
            if (settingsState.isPortrait) {
                if (slidingManager.state == 1) {
                    slidingManager.collapseCard()
                } else {
                    returnToMainMap()
                }
            } else {
                returnToMainMap()
            }
        }
        super.onDataLoaded()
    }

    /** 주간/야간 모드에 맞게 화면 색상을 적용한다. */
    override fun onManagerEvent(mode: Int) {
        // Mode 1 applies the day resources; any other value applies the n_-prefixed night set. The
        // filter row follows llMovableSetFilter.isEnabled and the preferential labels follow
        // truckPreferentialEnable, so this must run again after either changes.
        val binding = viewDataBinding
        if (mode == 1) {
            if (settingsState.isPortrait) {
                binding.fourthRelativeLayout.setBackgroundResource(R.drawable.btn_function_bg)
                binding.sixthRelativeLayout.setBackgroundResource(R.drawable.btn_function_bg)
            }
            if (viewModel.truckPreferentialEnable.get()) {
                binding.tvSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
                binding.tvMovableSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            } else {
                binding.tvSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.tvMovableSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
            }
            binding.thirteenthLinearLayout.setBackgroundResource(R.drawable.btn_function_bg)
            binding.firstCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox)
            binding.secondCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox)
            binding.rlSearchAround.setBackgroundResource(R.drawable.btn_function_bg)
            binding.tvSearchAround.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.fourteenthLinearLayout.setBackgroundResource(R.drawable.btn_function_bg)
            binding.ivShowRecommend.setImageResource(R.drawable.btn_icon_gasstaion)
            binding.tvShowRecommendPrice.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.tvShowRecommend.setTextColor(AtlanSmart.getColorRes(R.color.color_010101))
            binding.eleventhLinearLayout.setBackgroundResource(R.drawable.btn_function_bg)
            binding.tvSearchAdditionally.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.fifteenthLinearLayout.setBackgroundResource(R.drawable.btn_function_bg)
            binding.tvShowWithMyLocation.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.routeBtn.setImageResource(R.drawable.btn_route_go)
            binding.llListTop.setBackgroundResource(R.drawable.list_top_bg)
            // In landscape the sorting bar gets no background (resource 0).
            binding.llListSorting.setBackgroundResource(if (settingsState.isPortrait) R.drawable.list_top_sorting_bg else 0)
            binding.llListBottom.setBackgroundResource(R.drawable.list_bottom_bg)
            if (binding.llMovableSetFilter.isEnabled) {
                binding.fourthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
                binding.ivMovableSetFilter.setImageResource(R.drawable.icon_list_open2_n)
            } else {
                binding.fourthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.ivMovableSetFilter.setImageResource(R.drawable.icon_list_open_d)
            }
            binding.llMovableSetFilterOpenTop.setBackgroundResource(R.drawable.drop_top2_bg)
            binding.llMovableSetFilterOpenBottom.setBackgroundResource(R.drawable.drop_bottom2_bg)
            binding.fifthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_2670d6))
            binding.ivMovableSetFilterOpen.setImageResource(R.drawable.icon_list_close2_t)
            binding.thirdTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.ivMovableSetGas.setImageResource(R.drawable.icon_list_open2_n)
            binding.llMovableSetGasOpenTop.setBackgroundResource(R.drawable.drop_top2_bg)
            binding.llMovableSetGasOpenBottom.setBackgroundResource(R.drawable.drop_bottom2_bg)
            binding.sixthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_2670d6))
            binding.ivMovableSetGasOpen.setImageResource(R.drawable.icon_list_close2_t)
            binding.tvMovableSearchAround.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            // The list divider is rebuilt with the day colour at 0.5 dp on every call.
            binding.routeListView.divider = ColorDrawable(AtlanSmart.getColorRes(R.color.color_dbddde))
            binding.routeListView.dividerHeight = AtlanSmart.getDimensionRes(R.dimen.dp0_5).toInt()
        } else {
            // Night set: the same views as the day branch, with n_ drawables and the black or blue
            // font colours.
            if (settingsState.isPortrait) {
                binding.fourthRelativeLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
                binding.sixthRelativeLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            }
            if (viewModel.truckPreferentialEnable.get()) {
                binding.tvSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
                binding.tvMovableSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            } else {
                binding.tvSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.tvMovableSetPreferential.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
            }
            binding.thirteenthLinearLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.firstCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox_n)
            binding.secondCheckBox.setButtonDrawable(R.drawable.selector_truckservice_preferential_checkbox_n)
            binding.rlSearchAround.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.tvSearchAround.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.fourteenthLinearLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.ivShowRecommend.setImageResource(R.drawable.n_btn_icon_gasstaion)
            binding.tvShowRecommendPrice.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.tvShowRecommend.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.eleventhLinearLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.tvSearchAdditionally.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.fifteenthLinearLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.tvShowWithMyLocation.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.routeBtn.setImageResource(R.drawable.n_btn_route_go)
            binding.llListTop.setBackgroundResource(R.drawable.n_list_top_bg)
            binding.llListSorting.setBackgroundResource(if (settingsState.isPortrait) R.drawable.n_list_top_sorting_bg else 0)
            binding.llListBottom.setBackgroundResource(R.drawable.n_list_bottom_bg)
            if (binding.llMovableSetFilter.isEnabled) {
                binding.fourthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
                binding.ivMovableSetFilter.setImageResource(R.drawable.icon_list_open2_n)
            } else {
                binding.fourthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_9b9c9c))
                binding.ivMovableSetFilter.setImageResource(R.drawable.icon_list_open_d)
            }
            binding.llMovableSetFilterOpenTop.setBackgroundResource(R.drawable.n_drop_top2_bg)
            binding.llMovableSetFilterOpenBottom.setBackgroundResource(R.drawable.n_drop_bottom2_bg)
            binding.fifthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.ivMovableSetFilterOpen.setImageResource(R.drawable.n_icon_list_close2_t)
            binding.thirdTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            binding.ivMovableSetGas.setImageResource(R.drawable.icon_list_open2_n)
            binding.llMovableSetGasOpenTop.setBackgroundResource(R.drawable.n_drop_top2_bg)
            binding.llMovableSetGasOpenBottom.setBackgroundResource(R.drawable.n_drop_bottom2_bg)
            binding.sixthTextView.setTextColor(AtlanSmart.getColorRes(R.color.color_1c6ad3))
            binding.ivMovableSetGasOpen.setImageResource(R.drawable.n_icon_list_close2_t)
            binding.tvMovableSearchAround.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
            // Night divider colour, same 0.5 dp height.
            binding.routeListView.divider = ColorDrawable(AtlanSmart.getColorRes(R.color.color_c8c8c8))
            binding.routeListView.dividerHeight = AtlanSmart.getDimensionRes(R.dimen.dp0_5).toInt()
        }
    }

    /**
     * Chosen by callers just before selectItem; onSuccess also resets it from enableBtn.
     */
    enum class RecommendScenario {
        /** 지도를 이동하지 않음 */
        NONE,

        /** 선택 항목 위치로 지도 이동 */
        POSITION,

        /** 추천 항목 표시 */
        FIRST_SCENARIO
    }

    /**
     * Shows a countdown from 10 in firstTextView. Start shows 10 and each repeat subtracts 1, so
     * an animation with 9 repeats ends at 1, resets idle and returns to the main map. Any other
     * end only clears ivBackCount's animation.
     */
    inner class CountdownAnimationListener(private val binding: ChapterRecommendOnRouteBinding) :
        Animation.AnimationListener {
        var countdown = 10
        override fun onAnimationStart(animation: Animation) {
            countdown = 10
            binding.firstTextView.text = countdown.toString()
        }

        override fun onAnimationEnd(animation: Animation) {
            // An end before the count reaches 1 only clears ivBackCount's animation, with no
            // switch to map mode.
            if (countdown == 1) {
                resetIdle()
                returnToMainMap()
            } else {
                with(binding) { ivBackCount.clearAnimation() }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            countdown--
            binding.firstTextView.text = countdown.toString()
        }
    }

    /**
     * A () -> Unit that resets the idle state when invoked.
     */
    inner class HideAutoRestartFunction : () -> Unit {
        override fun invoke() {
            resetIdle()
        }
    }

    /**
     * Changes only the given layout's visibility; cancel and repeat leave it unchanged.
     */
    class AutoRestartVisibilityListener(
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
