/*
 * Drives a cargo order list screen. It queries orders from the FBS server using the current search
 * settings, sort choice and vehicle position, and shows them in a list view. The user can pick a
 * sort order in a sliding panel, refresh by pull or button, load more by scrolling to the bottom,
 * and turn on a timed auto refresh shown on a progress bar. initialize must run before anything
 * else because it creates the lateinit adapters, the coroutine scope and the listeners. After
 * every query, setRefreshProgress waits the interval and queries again, so the requests form a
 * loop that stops only when its scope is cancelled. Tapping an order fetches its detail, sends a
 * pick log, caches the list and scroll position in the companion, and hands an event to
 * AppNavigator. The filter word lists live in the companion and are saved to shared preferences as
 * JSON.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gsondata.fbs.ForderQueryResults
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.QueryFordersReqBody
import gsondata.fbs.QueryFordersResBody
import gsondata.fbs.ResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.CargoOrderAdapter
import kr.cyretro.atlantruck.databinding.PagerCargoOrderListBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.popup.FreightFilterDialog
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetFilterListViewAdapter
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator
import navigation.AppController

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps one inflated list binding. All views are reached through it, and all network callbacks
 * switch back to the UI thread through AtlanSmart.appContext cast to Activity.
 */
class PagerOrderList(private val binding: PagerCargoOrderListBinding) {

    /**
     * Rows shown by the list adapter. Each query replaces its contents with clear and addAll
     * instead of assigning a new list, and notifyDataSetChanged follows so the adapter redraws.
     */
    private var forderList = ArrayList<ForderQueryResults>()
    /**
     * Auto refresh interval in seconds. 0 means auto refresh is off, and setRefreshProgress then
     * starts no further cycle.
     */
    private var autoRefreshSeconds = 0
    /**
     * Unix time in seconds of the last query that returned status code 0. Only focus queries send
     * it as req_time_lastest; all others send 0.
     */
    private var lastQueryTimestamp: Long = 0
    /**
     * Checked when requestQueryForders starts, again when a response arrives, and in
     * setRefreshProgress. pauseLoading and the lifecycle listener clear it.
     */
    private var isActive = false
    /**
     * Runs the network calls and the refresh timer. Coroutines started in a cancelled scope are
     * cancelled at once, so most places that cancel it create a new scope right after.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Animates the progress bar from 0 to 100 over one auto refresh interval.
     * cancelRefreshProgress stops it and zeroes the bar.
     */
    private var refreshAnimator: ObjectAnimator? = null
    private lateinit var cargoOrderListAdapter:CargoOrderAdapter
    private val pageSize = 20
    /**
     * Sent as count_per_page with page 1, so paging asks for a longer first page instead of a next
     * page. For example, 20 rows loaded with a target of 20 gives a target of 40 at the bottom of
     * the list.
     */
    private var targetCount = pageSize
    /**
     * Id of the last successful query. It is sent back in the pick log, or an empty string if
     * there is none.
     */
    private var queryResponseId:String? = null

    private lateinit var filterListAdapter: TruckServiceSetFilterListViewAdapter
    private lateinit var cargoSortOptions : Array<String>
    private lateinit var filterState: ObservableField<String>
    /**
     * Full height of the sort panel, measured once on first open. While it is 0, hideFilterPanel
     * does nothing.
     */
    private var filterPanelHeight = 0f
    private val filterOpenState = ObservableBoolean(false)
    /**
     * Time of the last bottom-of-list load. It limits those loads to one per second.
     */
    var lastScrollTime: Long = 0
    /**
     * Kept so the listeners of the previous panel animation can be removed before a new one
     * starts.
     */
    private var panelAnimator: ValueAnimator? = null

    /**
     * State that outlives an instance. This covers the list and scroll position cached before
     * opening a detail, the filter word lists, and the last pick log body.
     */
    companion object {
        lateinit var pickFordersReqBody: PickFordersReqBody
        /**
         * Filled right before the detail event. initialize uses it once to rebuild the list
         * without a query, then clears it.
         */
        var cachedForderResults: ArrayList<ForderQueryResults> = arrayListOf()
        private var savedFirstPosition: Int = 0
        private var savedTopOffset: Int = 0
        /**
         * Exclusion words. Every order query and pick log sends them as exclusion_word_list.
         */
        var searchFilters: ArrayList<String> = arrayListOf()
        /**
         * Freight filter selections. Here they only feed the count in updateCountText.
         */
        var freightFilters: ArrayList<String> = arrayListOf<String>()

        /**
         * Reads both lists back from their JSON preferences. A missing or empty preference leaves
         * the current list unchanged, a parse error only logs, and a null parse result gives an
         * empty list.
         */
        fun loadPrefFilters(){
            val searchFiltersJson = AtlanSmart.sharedPrefs.getString("cargoSearchSearchFilter", null)
            if (searchFiltersJson != null && searchFiltersJson.isNotEmpty()) { // 역직렬화
                try {
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    searchFilters = Gson().fromJson<ArrayList<String>>(searchFiltersJson, type) ?: arrayListOf<String>()
                } catch (e: Exception) {
                    DebugLog.logVerbose("loadPrefInstance error")
                }
            }

            //운송태그 필터 초기화
            val freightFiltersJson = AtlanSmart.sharedPrefs.getString("cargoShareFreightFilter", null)
            if (freightFiltersJson != null && freightFiltersJson.isNotEmpty()) { // 역직렬화
                try {
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    freightFilters = Gson().fromJson<ArrayList<String>>(freightFiltersJson, type) ?: arrayListOf<String>()
                } catch (e: Exception) {
                    DebugLog.logVerbose("loadPrefInstance error")
                }
            }
        }

        /**
         * Writes both lists as JSON under the same keys loadPrefFilters reads. pauseLoading calls
         * it.
         */
        fun savePrefFilters() {
            AtlanSmart.sharedPrefs.edit().putString("cargoSearchSearchFilter", Gson().toJson(searchFilters)).apply()
            AtlanSmart.sharedPrefs.edit().putString("cargoShareFreightFilter", Gson().toJson(freightFilters)).apply()
        }
    }

    /**
     * initialize registers one implementation on AtlanSmart.lifecycleListener. State 0 reactivates
     * the screen and any other value pauses it.
     */
    interface ResumeStateListener {
        fun onResumeStateChanged(state: Int) // 상태 변화를 전달
    }

    /**
     * Runs before bindListeners in initialize. It marks the screen active so the first query is
     * not rejected, and fills the filter count labels.
     */
    private fun activateRefresh(){
        binding.srlListviewCargo.setColorSchemeColors(Color.parseColor("#4189eb"))
        isActive = true
        updateCountText()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // The pull gesture and both buttons all go through refreshList, so they behave the same.
        binding.srlListviewCargo.setOnRefreshListener{
            refreshList()
        }
        binding.btnRefresh.setOnClickListener {
            refreshList()
        }
        binding.btnRefresh2.setOnClickListener {
            refreshList()
        }

        binding.orderListHeader.llBarSearchSetting.setOnClickListener {
            //OrderSearchSetting의 정보를 백업한다.
            OrderSearchSettingManager.getInstance().backupSettings()
            AppNavigator.getInstance().handleEvent(159)
        }

        binding.orderListHeader.llCargoListSort.setOnClickListener {
            showFilterPanel()
        }

        binding.llMovableSetFilterOpenTop.setOnClickListener {
            hideFilterPanel()
        }

        // Maps the chosen position to a sort label. Positions 0 and 1 swap between recommended and
        // latest depending on FbsManager.loaded, matching how initialize relabels
        // cargoSortOptions. For example, with loaded true, 0 gives recommended and 1 gives latest.
        // The scope is renewed to drop any pending query or timer before the full query runs
        // again.
        binding.gvMovableSetFilterOpen.setOnItemClickListener { _, _, position, _ ->
            filterListAdapter.selectItem(position)
            FbsManager.getInstance().setAddressText(when(position){
                1 -> if(FbsManager.getInstance().loaded) FbsManager.getSortByLatest() else FbsManager.getSortByRecommended()
                2 -> FbsManager.getSortByUnitPriceHigh()
                3 -> FbsManager.getLabelSortByFareHigh()
                4 -> FbsManager.getSortByNearest()
                else -> if(FbsManager.getInstance().loaded) FbsManager.getSortByRecommended() else FbsManager.getSortByLatest()
            })
            FbsManager.getInstance().setStateCode(position)
            filterState.set(cargoSortOptions[position])
            binding.orderListHeader.tvCargoListSort.setText(filterState.get())
            binding.tvMovableSetFilterOpen.setText(filterState.get())
            hideFilterPanel()
            //코루틴을 초기화 후
            coroutineScope.cancel()
            coroutineScope = CoroutineScope(Dispatchers.Default)
            //화물보기를 실행한다.
            requestQueryForders(false)
        }

        // Tracks whether the last visible row is the last item. For example, first visible 15,
        // visible count 5 and total 20 gives 15 + 5 >= 20, so atBottom is true.
        binding.listviewCargo.setOnScrollListener(object : AbsListView.OnScrollListener {
            var atBottom = false
            var lastScrollState = 0
            override fun onScroll(listView: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount)
            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Acts only on a change of state. Leaving idle stops the auto refresh bar and its
                // pending query, and returning to idle starts a new cycle.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastScrollState != scrollState) {
                    cancelRefreshProgress() // 스크롤 시 진행 중지
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastScrollState != scrollState) {
                    resetRefreshProgress() // 스크롤 멈춤 시 진행 재시작
                }
                lastScrollState = scrollState

                // Loads more when the list is idle at the bottom and at least 1000 ms have passed.
                // The target grows only when the previous target was filled. For example, 33 rows
                // with a target of 40 keeps 40 and just queries again. The scrollReset flag keeps
                // the scroll position and turns errors into a toast.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && atBottom && System.currentTimeMillis() > lastScrollTime + 1000) {
                    lastScrollTime = System.currentTimeMillis()
                    coroutineScope.cancel()
                    coroutineScope = CoroutineScope(Dispatchers.Default)
                    if(targetCount <= forderList.size) {
                        targetCount+=pageSize
                    }
                    requestQueryForders(false, true)
                }
            }
        })

        // Stops auto refresh so the list cannot change while the detail request is in flight.
        // Failure paths restart it through resumeAutoRefresh.
        binding.listviewCargo.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            cancelRefreshProgress()
            requestForderDetail(i)
        }

        // Stores the switch state in FbsManager, which initialize reads back. Turning it on reads
        // the interval preference, defaulting to 5, and treats 0 as 5. Turning it off sets the
        // interval to 0 so setRefreshProgress stops looping, and renews the scope to kill the
        // pending timer.
        binding.orderListHeader.swCargoListAutoRefresh.setOnCheckedChangeListener { buttonView, isChecked ->
            FbsManager.getInstance().setConfirmed(isChecked)
            if (isChecked) {
                autoRefreshSeconds = AtlanSmart.sharedPrefs.getInt("OrderAutoRefresh", 5)
                if (autoRefreshSeconds == 0) {
                    autoRefreshSeconds = 5
                }
                binding.pbAutoProgress.visibility = View.VISIBLE
                resetRefreshProgress()
            } else {
                // 슬라이드바 비활성화
                binding.pbAutoProgress.visibility = View.GONE
                autoRefreshSeconds = 0
                coroutineScope.cancel()
                coroutineScope = CoroutineScope(Dispatchers.Default)
            }
        }

        binding.llFilterKeyword.setOnClickListener {
            FreightFilterDialog(AtlanSmart.appContext)
        }
    }

    /**
     * The order matters. Filters are loaded and listeners bound before any query, and a default
     * sort is set before the options adapter selects stateCode. The screen then either restores
     * the cache or queries, and finally registers the lifecycle listener.
     */
    fun initialize() {
        // OrderSearchSettingManager 초기화
        OrderSearchSettingManager.getInstance().activeIndex = AtlanSmart.sharedPrefs.getInt("cargoSearchOptionActiveIndex", 0 )

        loadPrefFilters()

        activateRefresh()
        bindListeners()

        forderList.clear()
        cargoOrderListAdapter = CargoOrderAdapter(context = AtlanSmart.appContext, forderList)
        binding.listviewCargo.adapter = cargoOrderListAdapter
        cargoOrderListAdapter.notifyDataSetChanged()

        // With no sort chosen yet, defaults to state code 0 with the label that position 0 maps to
        // in the item click handler.
        if(FbsManager.getInstance().addressText.isEmpty()) {
            FbsManager.getInstance().setAddressText(if(FbsManager.getInstance().loaded) FbsManager.getSortByRecommended() else FbsManager.getSortByLatest())
            FbsManager.getInstance().setStateCode(0)
        }
        filterState = ObservableField(FbsManager.getInstance().addressText)
        binding.orderListHeader.tvCargoListSort.setText(filterState.get())
        binding.tvMovableSetFilterOpen.setText(filterState.get())
        // Relabels the first two options when loaded, so that indices 0 and 1 read as recommended
        // and latest, matching the item click mapping.
        cargoSortOptions = AtlanSmart.appContext.resources.getStringArray(R.array.cargo_order_list_sort)
        if(FbsManager.getInstance().loaded){
            cargoSortOptions[0] = AtlanSmart.getStringRes(R.string.sort_recommend)
            cargoSortOptions[1] = AtlanSmart.getStringRes(R.string.sort_recent)
        }
        filterListAdapter = TruckServiceSetFilterListViewAdapter(cargoSortOptions, AtlanSmart.appContext)
        binding.gvMovableSetFilterOpen.adapter = filterListAdapter
        filterListAdapter.selectItem(FbsManager.getInstance().stateCode)

        // The scope is created before the switch is set below, because changing isChecked can fire
        // the change listener, and that listener cancels the scope.
        coroutineScope = CoroutineScope(Dispatchers.Default)
        autoRefreshSeconds = AtlanSmart.sharedPrefs.getInt("OrderAutoRefresh", 5)
        // A null stored state means the switch was never set through its listener. In that case it
        // is switched off only when the saved interval is 0. Otherwise the stored state is
        // restored, and an enabled switch with a 0 interval falls back to 5 seconds.
        if(FbsManager.getInstance().getConfirmed() == null) {
            if (autoRefreshSeconds == 0) {
                binding.orderListHeader.swCargoListAutoRefresh.isChecked = false
                binding.pbAutoProgress.visibility = View.GONE
            }
        }
        else{
            binding.orderListHeader.swCargoListAutoRefresh.isChecked = FbsManager.getInstance().getConfirmed() as Boolean
            if(binding.orderListHeader.swCargoListAutoRefresh.isChecked && autoRefreshSeconds == 0){
                autoRefreshSeconds = 5
            }
        }

        // Restores the cached list when the active state id is 174 and a cache exists, instead of
        // querying. targetCount is rounded up to a multiple of pageSize. For example, 45 cached
        // rows gives 45 % 20 = 5, then 45 - 5 + 20 = 60, while 40 rows stays at 40.
        if(AppController.instance().getActiveStateId() == 174 && cachedForderResults.size > 0) {
            if(cachedForderResults.size > 0){
                forderList.addAll(cachedForderResults)
                targetCount = cachedForderResults.size % pageSize
                targetCount = if (targetCount > 0)
                    cachedForderResults.size - targetCount + pageSize
                else cachedForderResults.size

                cargoOrderListAdapter.notifyDataSetChanged()
                // Posted so the saved position is applied after the list has laid out the restored
                // rows.
                binding.listviewCargo.post {
                    binding.listviewCargo.setSelectionFromTop(savedFirstPosition, savedTopOffset)
                }
                cachedForderResults.clear()
                binding.llNoSearchOrder.visibility = View.GONE
                // No query runs on this path, so the auto refresh cycle is started here directly.
                resetRefreshProgress()
            }
        }
        else {
            requestQueryForders(false)
        }

        // Replaces any listener set by an earlier instance. State 0 restarts the timer only when
        // the switch is on.
        AtlanSmart.lifecycleListener = object :ResumeStateListener{
            override fun onResumeStateChanged(state: Int) {
                if(state==0){
                    isActive = true
                    if(binding.orderListHeader.swCargoListAutoRefresh.isChecked) {
                        resetRefreshProgress()
                    }
                }
                else {
                    isActive = false
                    coroutineScope.cancel()
                }
            }
        }
    }

    /**
     * Saves the filters and stops all pending work. The scope is left cancelled.
     * resetRefreshProgress renews it before any later cycle starts.
     */
    fun pauseLoading() {
        savePrefFilters()
        isActive = false
        coroutineScope.cancel()
    }

    /**
     * Stops the bar, resets it to 0, and swaps in a fresh scope so a pending delay or query
     * coroutine is cancelled while later calls can still launch.
     */
    fun cancelRefreshProgress() {
        refreshAnimator?.apply {
            cancel()
            binding.pbAutoProgress.progress = 0
        }
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.Default)
    }

    @SuppressLint("SetTextI18n")
    fun updateCountText(){
        var shareFreightCount = 0
        if(freightFilters.contains("전체") || freightFilters.size == 0){
            shareFreightCount = FbsManager.getInstance().getOfficeInfos().count() - 1
        }
        else shareFreightCount = freightFilters.size

        shareFreightCount = if(shareFreightCount<0) 0 else shareFreightCount
        binding.excludeFilterCount.setText(searchFilters.size.toString())
        binding.shareFreightFilterCount.setText(shareFreightCount.toString())
    }

    /**
     * A focus query sends lastQueryTimestamp, shows no loading dialog, and keeps the current list
     * on failure. The spinner is cleared at once because the query runs asynchronously.
     */
    fun refreshList(){
        cancelRefreshProgress()
        requestQueryForders(true)
        binding.srlListviewCargo.isRefreshing = false
    }

    /**
     * Reads the height before hiding the view. A view not yet laid out returns 0.
     */
    private fun hideViewAndGetHeight(v:View): Float {
        val height = v.height.toFloat()
        v.visibility = View.GONE
        return height
    }

    /**
     * The first open measures the panel and hides it, then grows it from 0 to the measured height.
     */
    private fun showFilterPanel() {
        if (filterPanelHeight == 0f) {
            filterPanelHeight = hideViewAndGetHeight(binding.llMovableSetFilterOpen )
        }
        animatePanel(binding.llMovableSetFilterOpen , View.VISIBLE, filterPanelHeight)
        filterOpenState.set(true)
    }

    private fun hideFilterPanel() {
        if(filterPanelHeight == 0f) return
        animatePanel(binding.llMovableSetFilterOpen , View.GONE, 0f)
        filterOpenState.set(false)
    }

    /**
     * Sends a pick log for the tapped row. It repeats the search option without converting the
     * date labels, plus position, destination and the current results. Up to the first five rows
     * are sent, and the tapped row is added when its rank is above 5. For example, index 7 sends
     * rows 1 to 5 plus row 8. Responses only produce toasts in develop mode.
     */
    private fun requestPickForders(index:Int) {
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val searchOption = OrderSearchSettingManager.getInstance().run {
            SearchOption(
                search_cate = "FreightViewer",
                sort_priority = FbsManager.getInstance().addressText,
                max_count = 0,
                radian_current_pos_loading = getCargoCount() * 1000,
                radian_target_pos_loading = getCargoWidth() * 1000,
                loading_date = getLoadDate(),
                alight_date = getUnloadDate(),
                pay_type = getLoadMethod(),
                multi_loading = getPaymentMethod(),
                min_charge = getMinLoad(),
                min_price_per_km = getMaxLoad(),
                weight = selectedNamesWithoutSpaces,
                vehicle_type_list = getSelectedLoadMethods(),
                fav_area_loading = locationNames,
                fav_area_alight = savedLocationNames,
                fav_area_code_loading = cargoCodes,
                fav_area_code_alight = savedCargoCodes,
                exclusion_word_list = searchFilters,
                map_loc_coord = arrayListOf(),
                order_only_today = 0,
                multi_order_registry_type = officeTypeCodes
            )
        }
        // Longitude comes before latitude, and both are 0.0 when there is no location fix yet.
        val lastLocation = arrayListOf<Double>(
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.longitude else 0.0,
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.latitude else 0.0
        )
        // The destination is the route goal when validServiceData is 1. Its raw coordinates are
        // divided by a fixed divisor. Otherwise the destination is 0,0.
        val navigationInfo = if (MgrConfig.getInstance().validServiceData == 1) {
            val label = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(label)
            val goalLongitude = label.extra.from.x.toFloat() / 524288.0f
            val goalLatitude = label.extra.from.y.toFloat() / 524288.0f
            arrayListOf<Double>(goalLongitude.toDouble(), goalLatitude.toDouble())
        } else {
            arrayListOf<Double>(0.0, 0.0)
        }
        val gpsInfo = VehicleDynamicInfo(
            curr_loc_coord = lastLocation,
            dest_loc_coord = navigationInfo
        )
        val js_navi = MgrConfig.getInstance().validServiceData
        val vehicleState = MgrConfig.getInstance().m_GpsInfo.speed
        val cachedForderIds = if(forderList.size <= 5) ArrayList<ForderQueryResults>(forderList) else ArrayList<ForderQueryResults>(forderList.subList(0,5))
        if(index+1 > 5 && forderList.size > index) {
            cachedForderIds.add(forderList[index])
        }
        val vehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()
        // Stored in the companion and sent with pick_type 0 and pick_forder_rank as the 1-based
        // position.
        pickFordersReqBody = PickFordersReqBody(
            member_info = memberInfo,
            pick_type = 0,
            search_option = searchOption,
            owner_vehicle_info = vehicleInfo,
            vehicle_dinfo = gpsInfo,
            pick_forder_id = forderList[index].forder_id,
            pick_forder_rank = index+1,
            query_forder_response_id = queryResponseId ?:"",
            routed_flag = js_navi,
            vehicle_speed = vehicleState,
            forder_results = cachedForderIds,
            push_log_seq = 0L
        )

        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val request = service.pickForders(SingleSignOnManager.instance.signUserInfo.authorization, "v1", pickFordersReqBody)
        request.enqueue(object : Callback<ResBody> {
            override fun onFailure(call: Call<ResBody>, t: Throwable) {
                if(developMode) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: 통신실패 메시지 : ${t.message}}", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                if(developMode) {
                    if (response.isSuccessful && response.body() != null) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(AtlanSmart.appContext, "로그 전송 성공", Toast.LENGTH_SHORT).show()
                        }
                    } else if (response.errorBody() != null) {
                        // Parses the error body into a ResBody to show its status. If parsing
                        // throws, only the HTTP code and exception message are shown.
                        try {
                            val result = JSONObject(response.errorBody()!!.string())
                            val resultJson = FbsManager.parseResBody(result)
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: ${resultJson.status.message} (code = ${resultJson.status.code}", Toast.LENGTH_SHORT).show()
                            }
                        }
                        catch(e: Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Out-of-range positions are ignored. An order whose registry type is not among the partner
     * types opens a popup whose button opens the store page, and no request is sent. Otherwise a
     * loading dialog covers the detail request.
     */
    private fun requestForderDetail(position: Int) {
        if(forderList.size <= position) return

        if(!FbsManager.getPartnerTypes().contains(forderList[position].order_registry_type)) {
            PopupManager.getInstance().showInfoPopupFull(R.string.update_for_order_title, R.string.update_for_order_content, null,
            {view ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("market://details?id=kr.cyretro.atlantruck"))
                PopupManager.getInstance().dismissDialog()
                AtlanSmart.appContext.startActivity(intent)
            })
            return
        }

        DialogManager.showInfoDialogOnUiThread()

        val lastLocation = arrayListOf<Double>(
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.longitude else 0.0,
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.latitude else 0.0
        )

        val navigationInfo = if (MgrConfig.getInstance().validServiceData == 1) {
            val label = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(label)
            val goalLongitude = label.extra.from.x.toFloat() / 524288.0f
            val goalLatitude = label.extra.from.y.toFloat() / 524288.0f
            arrayListOf<Double>(goalLongitude.toDouble(), goalLatitude.toDouble())
        } else {
            arrayListOf<Double>(0.0, 0.0)
        }

        val gpsInfo = VehicleDynamicInfo(
            curr_loc_coord = lastLocation,
            dest_loc_coord = navigationInfo
        )

        // The home coordinate comes from FbsManager location info, or 0,0 when it is absent.
        val homeCoord = if(FbsManager.getInstance().getLocInfo() != null) {
            arrayListOf<Double>(FbsManager.getInstance().getLocInfo()!!.m_nPoiCoordX, FbsManager.getInstance().getLocInfo()!!.m_nPoiCoordY)
        } else {
            arrayListOf<Double>(0.0, 0.0)
        }

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val forderId = forderList[position].forder_id
        val vehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()

        val getForderDetailRequestData = QueryForderDetailReqBody(
            member_info = memberInfo,
            forder_id = forderId,
            vehicle_dinfo = gpsInfo,
            owner_vehicle_info = vehicleInfo,
            vehicle_home_coord = homeCoord,
            query_type = "view"
        )

        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val request = service.queryForderDetail(SingleSignOnManager.instance.signUserInfo.authorization, "v1", getForderDetailRequestData)

        request.enqueue(object : Callback<QueryForderDetailResBody> {
            override fun onFailure(call: Call<QueryForderDetailResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                resumeAutoRefresh()
                if(developMode) {
                    PopupManager.getInstance().showInfoPopupSimple(AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : ${t.message}")
                } else
                    PopupManager.getInstance().showServerErrorPopup(0)
            }

            // On success the pick log is sent, the list and scroll position are cached for the
            // return trip, the order id is added to the long list, detail and mtruck id are stored
            // in FbsManager, and the navigation event fires. Auto refresh stays stopped in this
            // case.
            override fun onResponse(call: Call<QueryForderDetailResBody>, response: Response<QueryForderDetailResBody>) {
                if (response.isSuccessful && response.body() != null) { //화물상세조회 성공
                    requestPickForders(position)
                    //상세페이지에서 리스트가 변동되지 않게 하기 위해 캐쉬를 만든다.
                    cachedForderResults.clear()
                    cachedForderResults.addAll(forderList)
                    savedFirstPosition = binding.listviewCargo.firstVisiblePosition
                    savedTopOffset = binding.listviewCargo.getChildAt(0).top

                    FbsManager.getLongList().add(response.body()!!.forder_info.forder_id)
                    FbsManager.getInstance().detailInfo = response.body()!!.forder_info
                    FbsManager.getInstance().lastUpdate = response.body()!!.mtruck_id
                    AppNavigator.getInstance().handleEvent(184)
                }
                else if(response.errorBody() != null) {
                    // A readable error body with a message shows that message, while an empty
                    // message falls back to server error popup 2. A parse failure or a missing
                    // body shows popup 1.
                    try {
                        val resultJson = JSONObject(response.errorBody()!!.string())
                        val resBody = FbsManager.parseResBody(resultJson)
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if(developMode)
                                PopupManager.getInstance().showInfoPopupSimple("화물 오더 상세조회 실패", "${resBody.status.message}\n(code = ${resBody.status.code})")
                            else if (resBody.status.message.length>0)
                                PopupManager.getInstance().showInfoPopupConditional(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.code, resBody.status.message)
                            else
                                PopupManager.getInstance().showServerErrorPopup(2)
                        }
                    }
                    catch(e: Exception) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if(developMode)
                                PopupManager.getInstance().showInfoPopupSimple("화물 오더 상세조회 실패", "Http코드 : ${response.code()}, Exception : ${e.message}")
                            else
                                PopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                }
                else {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        if(developMode)
                            PopupManager.getInstance().showInfoPopupSimple("화물 오더 상세조회 실패", "Http코드 : ${response.code()}")
                        else
                            PopupManager.getInstance().showServerErrorPopup(1)
                    }
                }
                // The loading dialog is dismissed on every response. Auto refresh resumes only
                // when no detail was received.
                DialogManager.dismissAllOnUiThread()
                if (!response.isSuccessful || response.body() == null) {
                    resumeAutoRefresh()
                }
            }
        })
    }

    @Synchronized
    fun requestQueryForders(focus:Boolean, scrollReset:Boolean = false) {
        if(!isActive || AppNavigator.getInstance().getCurrentStateId() != 147) {
            coroutineScope.cancel()
            return
        }

        val receiveCompanies = arrayListOf<String>().apply {
            OrderSearchSettingManager.getInstance().getSavedLocations().forEach{t ->
                add(String.format("%s/%s", t.Lv1, t.Lv2))
            }
        }
        val receiveCompaniesOfficeCode = arrayListOf<Int>().apply {
            OrderSearchSettingManager.getInstance().getSavedLocations().forEach{t ->
                add(t.MCode.toInt())
            }
        }
        val searchOptionSetting = OrderSearchSettingManager.getInstance()
        val searchOption = searchOptionSetting.run {
            SearchOption(
                search_cate = "FreightViewer",
                sort_priority = FbsManager.getInstance().addressText,
                max_count = 0,
                radian_current_pos_loading = getCargoCount() * 1000,
                radian_target_pos_loading = getCargoWidth() * 1000,
                loading_date = getLoadDate(),
                alight_date = getUnloadDate(),
                pay_type = getLoadMethod(),
                multi_loading = getPaymentMethod(),
                min_charge = getMinLoad(),
                min_price_per_km = getMaxLoad(),
                weight = selectedNamesWithoutSpaces,
                vehicle_type_list = getSelectedLoadMethods(),
                fav_area_loading = locationNames,
                fav_area_alight = savedLocationNames,
                fav_area_code_loading = cargoCodes,
                fav_area_code_alight = savedCargoCodes,
                exclusion_word_list = searchFilters,
                map_loc_coord = arrayListOf(),
                order_only_today = 0,
                multi_order_registry_type = officeTypeCodes
            )
        }
        // Turns the date labels into real dates. Labels at indices 1 to 3 map to today, tomorrow
        // and next Monday, and anything else, including index 0, sends an empty string. For
        // example, a loading_date equal to loadDateStringArray[2] becomes getTomorrowDate().
        searchOption.run {
            when (searchOption.loading_date) {
                searchOptionSetting.loadDateStringArray[1] -> searchOption.loading_date = FbsManager.getTodayDate()
                searchOptionSetting.loadDateStringArray[2] -> searchOption.loading_date = FbsManager.getTomorrowDate()
                searchOptionSetting.loadDateStringArray[3] -> searchOption.loading_date = FbsManager.getNextMondayDate()
                else -> searchOption.loading_date = ""
            }
            when (searchOption.alight_date) {
                searchOptionSetting.unloadDateStringArray[1] ->searchOption.alight_date = FbsManager.getTodayDate()
                searchOptionSetting.unloadDateStringArray[2] ->searchOption.alight_date = FbsManager.getTomorrowDate()
                searchOptionSetting.unloadDateStringArray[3] ->searchOption.alight_date = FbsManager.getNextMondayDate()
                else -> searchOption.alight_date = ""
            }
        }
        val lastLocation = arrayListOf<Double>(
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.longitude else 0.0,
            if (AtlanSmartService.lastLocation != null) AtlanSmartService.lastLocation!!.latitude else 0.0
        )

        val navigationInfo = if (MgrConfig.getInstance().validServiceData == 1) {
            val label = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(label)
            val goalLongitude = label.extra.from.x.toFloat() / 524288.0f
            val goalLatitude = label.extra.from.y.toFloat() / 524288.0f
            arrayListOf<Double>(goalLongitude.toDouble(), goalLatitude.toDouble())
        } else {
            arrayListOf<Double>(0.0, 0.0)
        }

        val gpsInfo: VehicleDynamicInfo = VehicleDynamicInfo(
            curr_loc_coord = lastLocation,
            dest_loc_coord = navigationInfo
        )
        val vehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()
        // Always page 1, with count_per_page set to targetCount. req_time_current is the current
        // time in seconds.
        val requestData = QueryFordersReqBody(
            member_info = FbsManager.getInstance().memberInfo,
            search_option = searchOption,
            owner_vehicle_info = vehicleInfo,
            vehicle_dinfo = gpsInfo,
            req_time_lastest = if (focus) lastQueryTimestamp else 0,
            req_time_current = (System.currentTimeMillis() / 1000),
            page = 1,
            count_per_page = targetCount,
            query_type  = ""
        )
        Gson().toJson(requestData)

        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val call:Call<QueryFordersResBody> =
            service.queryForders(SingleSignOnManager.instance.signUserInfo.authorization, "v1", requestData)
        // The inner job runs the blocking call.execute on Dispatchers.Default, and join waits for
        // it. Whatever the outcome, including the early return on an error status, a new
        // setRefreshProgress then starts the next timer cycle. Cancelling the scope ends this
        // chain.
        coroutineScope.async {
            val job = launch {
                try {
                    // Only non-focus queries show the loading dialog. It is dismissed after the
                    // try block on every path.
                    if(!focus) DialogManager.showInfoDialogOnUiThread()
                    val response: retrofit2.Response<QueryFordersResBody> = call.execute()
                    if (isActive && response != null && response.isSuccessful && response.body() != null) { //화물보기 데이터 수신 성공
                        // A non-zero status is an error. When it equals
                        // FbsManager.getDefaultValue(), an update popup may appear, built from the
                        // two '|'-separated parts of the message when getRptripCount() is 0, and
                        // the auto refresh switch is flipped, which runs its change listener.
                        if (response.body()!!.status.code != 0) {  //화물보기 반환값이 오류임.
                            if(developMode)
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    Toast.makeText(
                                        AtlanSmart.appContext,
                                        "화물보기 실패 :: ${response.body()!!.status.message} (code = ${response.body()!!.status.code})",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            DialogManager.dismissAllOnUiThread()

                            if(response.body()!!.status.code == FbsManager.getDefaultValue()){
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    if(FbsManager.getInstance().getRptripCount() == 0) {
                                        val messageParts = response.body()!!.status.message.split("|")
                                        PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, messageParts[0], messageParts[1])
                                    }
                                    binding.orderListHeader.swCargoListAutoRefresh.performClick()
                                }
                            }
                            return@launch
                        } else {
                            queryResponseId = response.body()!!.query_forder_response_id
                            // The recommendation popup's conditions (its popup_duration) come with the list.
                            MgrConfig.getInstance().mRecNotiCondition = response.body()!!.rec_noti_condition

                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                // Each query replaces the whole list rather than appending. Paging
                                // works by asking for the first targetCount results again with a
                                // larger count, not by fetching the next slice. The list the
                                // adapter shows changes on the main thread, where the list view
                                // lays it out.
                                forderList.clear()
                                forderList.addAll(response.body()!!.forder_results)
                                val exclusionWords = response.body()!!.exclusion_word_list
                                // Server exclusion words seed FbsManager.selections only while
                                // that list is still empty.
                                if (FbsManager.getInstance().selections.size == 0 && exclusionWords != null && exclusionWords.size > 0) {
                                    FbsManager.getInstance().selections.addAll(exclusionWords)
                                }
                                if (forderList.size > 0) {
                                    cargoOrderListAdapter.notifyDataSetChanged()
                                    binding.listviewCargo.visibility = View.VISIBLE
                                    binding.llNoSearchOrder.visibility = View.GONE
                                    // Bottom-of-list loads keep the scroll position. Every other
                                    // successful load jumps back to the first row.
                                    if(!scrollReset) {
                                        postScrollToTop()
                                    }
                                } else {
                                    binding.listviewCargo.visibility = View.GONE
                                    binding.llNoSearchOrder.visibility = View.VISIBLE
                                    binding.llTextNoSearchOrder.visibility = View.VISIBLE
                                    binding.llTextServerError.visibility = View.GONE
                                }

                                if (developMode)
                                    Toast.makeText(AtlanSmart.appContext, "화물보기 성공 :: 개수 = ${response.body()!!.forder_results.size}", Toast.LENGTH_SHORT).show()
                            }
                            // Set only after a status 0 response. Failed queries leave the
                            // previous timestamp for the next focus query.
                            lastQueryTimestamp = System.currentTimeMillis() / 1000
                        }
                    } else if(isActive && response.errorBody() != null ){
                        val resultJson = JSONObject(response.errorBody()!!.string())
                        val response: ResBody = FbsManager.parseResBody(resultJson)

                        if(response.status.code == FbsManager.getDefaultValue()){
                            DialogManager.dismissAllOnUiThread()
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if(FbsManager.getInstance().getRptripCount() == 0) {
                                    val messageParts = response.status.message.split("|")
                                    PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, messageParts[0], messageParts[1])
                                }
                                binding.orderListHeader.swCargoListAutoRefresh.performClick()
                            }
                        }

                        if(developMode)
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물보기 실패 :: ${response.status.message} (code = ${response.status.code})", Toast.LENGTH_SHORT).show()
                            }

                        showListError(focus, scrollReset)
                    } else {
                        if(developMode)
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(AtlanSmart.appContext, "화물보기 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                            }
                        showListError(focus, scrollReset)
                    }

                }
                catch (e:Exception){
                    e.printStackTrace()
                    if(developMode) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "화물보기 실패 :: Exception : ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    showListError(focus, scrollReset)
                }
                DialogManager.dismissAllOnUiThread()
            }
            job.join()
            launch {
                setRefreshProgress()
            }
        }
    }

    /**
     * Focus queries fail silently and keep the current list. Bottom-of-list loads show a short
     * delay toast, and other queries replace the list with the server error panel.
     */
    private fun showListError(focus:Boolean, scrollReset:Boolean){
        if(!focus){
            if(scrollReset){
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(
                        AtlanSmart.appContext,
                        "서버 오류로 페이지 로딩이 잠시 지연되고있습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    binding.listviewCargo.visibility = View.GONE
                    binding.llNoSearchOrder.visibility = View.VISIBLE
                    binding.llTextNoSearchOrder.visibility = View.GONE
                    binding.llTextServerError.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Posted so it runs after the adapter change is laid out. The zero-distance smoothScrollBy
     * halts any fling in progress, so setSelection(0) is not overridden.
     */
    private fun postScrollToTop(){
        binding.listviewCargo.post {
            binding.listviewCargo.smoothScrollBy(0, 0)
            binding.listviewCargo.setSelection(0)
        }
    }

    /**
     * Opening grows the height from 0 to the given height, and closing shrinks it from the current
     * layout height to 0, each over 150 ms. The panel becomes visible when an open starts and gone
     * when a close ends. Removing the old animator's listeners stops a superseded close from
     * hiding a panel that is being reopened.
     */
    private fun animatePanel(layout: LinearLayout, visibility: Int, height: Float) {
        var start = 0f
        var end = height
        if (visibility != View.VISIBLE) {
            end = 0f
            start = layout.layoutParams.height.toFloat()
        }
        panelAnimator?.removeAllListeners()
        panelAnimator = ValueAnimator.ofFloat(start, end).setDuration(150).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                val layoutParam = layout.layoutParams
                layoutParam.height = value.toInt()
                layout.layoutParams = layoutParam
            }
        }
        panelAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                if (visibility != View.VISIBLE)
                    layout.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationStart(animation: Animator) {
                if (visibility == View.VISIBLE)
                    layout.visibility = visibility
            }
        })
        panelAnimator?.start()
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun setRefreshProgress() {
        // 설정된 시간 동안 진행바 복원 후 초기화
        if (autoRefreshSeconds > 0 && isActive) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                refreshAnimator = ObjectAnimator.ofInt(binding.pbAutoProgress, "progress", 0, 100).apply {
                    duration = autoRefreshSeconds * 1000L
                    interpolator = LinearInterpolator()
                    // setAutoCancel cancels any other running ObjectAnimator on the same bar and
                    // property when this one starts, so cycles never overlap on screen.
                    setAutoCancel(true)
                    start()
                }
            }
            delay(autoRefreshSeconds * 1000L)
            binding.pbAutoProgress.progress = 0
            requestQueryForders(true)
        }
    }

    /**
     * Renews the scope first, which kills any previous cycle, then starts exactly one new cycle.
     */
    fun resetRefreshProgress(){
        cancelRefreshProgress()
        coroutineScope.async {
            setRefreshProgress()
        }
    }

    /**
     * Runs on the UI thread to read the switch, and restarts the cycle only when auto refresh is
     * switched on.
     */
    private fun resumeAutoRefresh() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            if (binding.orderListHeader.swCargoListAutoRefresh.isChecked) {
                resetRefreshProgress()
            }
        }
    }

    /**
     * Read once when the instance is built, and false if the preference read throws. It gates
     * every debug toast and detailed error popup.
     */
    private val developMode: Boolean = try {
        //개발자용 기능 확인
        AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
    } catch (e: Exception) {false}
}
