/*
 * Shows a two-tab screen: the first page is a trade list, and the second lists assigned freight
 * orders for a date range, fetched from a server one page at a time. createRootView inflates three
 * bindings, adds the tabs once and attaches a ViewPager adapter; that adapter returns the
 * trade-list view for position 0 and binds the order view for any other position. bindHolder fills
 * in the date labels and click handlers, attaches the list adapter and a bottom-of-list scroll
 * listener, then calls fetchOrderList, which requests the current page with a page size of 20.
 * Each response is added to the list held by FbsManager, which is cleared when page 1 arrives, and
 * switches the order page between its list, empty and server-error layouts.
 */
package kr.cyretro.atlantruck.chapter.ordermanage

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import gsondata.fbs.QueryAssignForderReqBody
import gsondata.fbs.QueryAssignForderResBody
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.AssignForderAdapter
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterMyorderBinding
import kr.cyretro.atlantruck.databinding.ChapterTradeListBinding
import kr.cyretro.atlantruck.databinding.MyorderOrderViewPagerBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.popup.CalendarPopup
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppController
import navigation.AppNavigator
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen controller whose state id goes straight to BaseChapterActivity; the lateinit bindings and
 * the adapter can only be used after createRootView, and for orderViewAdapter after bindHolder,
 * has run.
 */
class OrderManageChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Companion fields outlive each instance of the screen. selectedTab is used as the row index
     * the order list scrolls to, and destroyView resets it. dateResetPending starts true, and only
     * the position-0 branch of instantiateItem changes it, to false.
     */
    companion object {
        var selectedTab = 0
        var dateResetPending = true
    }

    private lateinit var orderBinding: ChapterMyorderBinding
    private lateinit var tradeListBinding: ChapterTradeListBinding
    private lateinit var orderViewPagerBinding: MyorderOrderViewPagerBinding
    private lateinit var orderViewAdapter: AssignForderAdapter

    private lateinit var tradeListPresenter: TradeListScreen

    /**
     * Paging state for fetchOrderList. pageNumber starts at 1, the scroll listener raises it, and
     * a confirmed date change sets it back to 1. allPagesLoaded stops further scroll fetches. For
     * example, with total_count 45 and 20 rows per page, pages 1, 2 and 3 bring the list to 20, 40
     * and 45 items, and after page 3 the check 45 >= 45 sets the flag.
     */
    private var allPagesLoaded = false
    private var pageNumber = 1
    /**
     * lastPageRequestTime limits scroll-triggered fetches to one every 5000 ms. lastDriveInfoTime
     * limits the drive-info refresh in initLayout to one every 1000 ms.
     */
    private var lastPageRequestTime = 0L
    private var lastDriveInfoTime = 0L
    /**
     * Groups thousands with commas, so 1234567 is shown as "1,234,567".
     */
    private val numberFormat = DecimalFormat("#,###")

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // All three bindings are inflated up front with the application context, because the pager
        // adapter hands out tradeListBinding.root and orderViewPagerBinding.root directly instead
        // of inflating per page.
        orderBinding = ChapterMyorderBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        tradeListBinding = ChapterTradeListBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        orderViewPagerBinding = MyorderOrderViewPagerBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = orderBinding.root

        // setupTabs must run first, because setupViewPager sizes the adapter from
        // tabMyorder.tabCount.
        setupTabs()
        setupViewPager()

        return rootView
    }

    private fun setupTabs() {
        with(orderBinding) {
            // Tabs are added only when the layout has none, so building the tabs again does not
            // duplicate them.
            if (tabMyorder.tabCount == 0) {
                tabMyorder.addTab(tabMyorder.newTab().setText(R.string.trade_list_title))
                tabMyorder.addTab(tabMyorder.newTab().setText(R.string.myorder_assign_list))
            }

            // Sets the offscreen limit to the tab count (2) so both pages stay attached while the
            // user swipes.
            vpMyorder.offscreenPageLimit = tabMyorder.tabCount
        }
        // The presenter drives tradeListBinding, whose root becomes page 0 of the pager.
        tradeListPresenter = TradeListScreen(tradeListBinding)
        tradeListPresenter.initialize()
    }

    private fun setupViewPager() {
        with(orderBinding) {
            // Tabs and pager are synced both ways: page swipes update the tab strip through
            // TabLayoutOnPageChangeListener, and tab taps move the pager.
            vpMyorder.adapter = OrderPagerAdapter(tabMyorder.tabCount)
            vpMyorder.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabMyorder))
            tabMyorder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tapped position is saved in FbsManager and read back to set the pager,
                    // so the stored value decides the page. Reselecting a tab does the same.
                    FbsManager.getInstance().saveSelectedTab(tab?.position!!)
                    vpMyorder.currentItem = FbsManager.getInstance().getSelectedTab()
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    FbsManager.getInstance().saveSelectedTab(tab?.position!!)
                    vpMyorder.currentItem = FbsManager.getInstance().getSelectedTab()
                }
            })
            // Opens on the tab FbsManager last stored, so the screen reopens on the page the user
            // left.
            vpMyorder.currentItem = FbsManager.getInstance().getSelectedTab()
        }
    }

    override fun initLayout() {
        // Runs only while bottomMenuStateID equals 3; in any other state this method does nothing.
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()
            // Elapsed time is negative only when the current time is earlier than the stored
            // stamp. In that case the drive info is refreshed and the stamp is reset to now.
            if (System.currentTimeMillis() - lastDriveInfoTime < 0L) {
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            // Refreshes the reroute flag and drive info at most once per 1000 ms. For example,
            // with the stamp at 5000 ms, a call at 5800 skips this and a call at 6001 refreshes.
            if (System.currentTimeMillis() - lastDriveInfoTime > 1000L) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            // Acts on the guidance flags only when the service data is valid (1). A set reroute
            // flag takes precedence over a set finish flag. Finishing switches the bottom menu
            // state to 104, marks the guidance service finished, and asks FbsManager to open a
            // fixed menu entry.
            if (MgrConfig.getInstance().GetValidServiceData() == 1) {
                if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                    MgrConfig.getInstance().setReRoute()
                } else if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                    MgrConfig.getInstance().bottomMenuStateID = 104
                    MgrConfig.getInstance().setFinishedRGService()
                    FbsManager.getInstance().requestPickMenu("\uC548\uC804\uC6B4\uC804")
                }
            }
        }
    }

    override fun onDataLoaded() {
        // Tells the navigator that loading has finished by passing event 2.
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Pager adapter that returns existing binding roots instead of new views. isViewFromObject
     * compares by identity because instantiateItem returns the page view itself as its key object.
     */
    inner class OrderPagerAdapter(private val tabCount: Int) : PagerAdapter() {

        override fun getCount(): Int = tabCount

        override fun isViewFromObject(view: View, obj: Any) = obj === view

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Position 0 gives the trade list and clears dateResetPending. Any other position
            // binds a new OrderViewHolder, which creates a new list adapter, adds one more scroll
            // listener and starts a fetch each time the order page is instantiated.
            val pageView: ViewGroup = if (position == 0) {
                dateResetPending = false
                tradeListBinding.root
            } else {
                bindHolder(OrderViewHolder(orderViewPagerBinding))
                orderViewPagerBinding.root
            }
            container.addView(pageView)
            return pageView
        }

        private fun scrollToSelectedTab(holder: OrderViewHolder) {
            // Scrolls the order list to the row index held in the shared selectedTab.
            holder.recyclerView.scrollToPosition(selectedTab)
        }

        private fun onEndDateClicked(holder: OrderViewHolder, sdf: SimpleDateFormat, outer: OrderManageChapter, view: View?) {
            // Both date handlers do the same thing on confirm. Either popup may have changed both
            // shared calendars, so both labels are refreshed. Paging is then reset to page 1, so
            // the response clears the old rows instead of adding to them.
            CalendarPopup(CalendarPopup.CalendarType.ORDER_VIEW_END, CalendarPopup.orderEnd)
                .setOnRangeConfirmListener { _, _ ->
                    holder.startDateView.text = sdf.format(CalendarPopup.orderStart.time)
                    holder.endDateView.text = sdf.format(CalendarPopup.orderEnd.time)
                    outer.allPagesLoaded = false
                    outer.pageNumber = 1
                    outer.fetchOrderList()
                }
        }

        private fun onStartDateClicked(holder: OrderViewHolder, sdf: SimpleDateFormat, outer: OrderManageChapter, view: View?) {
            // Same flow as onEndDateClicked, but the popup starts on the shared start calendar.
            CalendarPopup(CalendarPopup.CalendarType.ORDER_VIEW_START, CalendarPopup.orderStart)
                .setOnRangeConfirmListener { _, _ ->
                    holder.startDateView.text = sdf.format(CalendarPopup.orderStart.time)
                    holder.endDateView.text = sdf.format(CalendarPopup.orderEnd.time)
                    outer.allPagesLoaded = false
                    outer.pageNumber = 1
                    outer.fetchOrderList()
                }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun bindHolder(holder: OrderViewHolder) {
            // While the flag is set, the start date moves to the first day of its month; for
            // example, day 17 becomes day 1 of the same month and year. The end date is left as it
            // is.
            if (dateResetPending) {
                CalendarPopup.orderStart.set(Calendar.DAY_OF_MONTH, 1)
            }

            // Labels use slashes (yyyy/MM/dd), while fetchOrderList formats the same calendars
            // with dashes for the request.
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.KOREA)
            holder.startDateView.text = sdf.format(CalendarPopup.orderStart.time)
            holder.endDateView.text = sdf.format(CalendarPopup.orderEnd.time)

            val outer = this@OrderManageChapter
            holder.startDateLayout.setOnClickListener { onStartDateClicked(holder, sdf, outer, it) }
            holder.endDateLayout.setOnClickListener { onEndDateClicked(holder, sdf, outer, it) }

            // A new adapter is created on each bind and stored in the field, so the
            // notifyDataSetChanged calls in onResponse always reach the adapter of the latest
            // bind.
            orderViewAdapter = AssignForderAdapter(AtlanSmart.appContext)
            holder.recyclerView.adapter = orderViewAdapter
            holder.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            orderViewAdapter.notifyDataSetChanged()

            // Runs on the list's message queue 200 ms later, after the adapter and layout manager
            // set above are in place.
            holder.recyclerView.postDelayed({ scrollToSelectedTab(holder) }, 200L)

            holder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page at the bottom of the list, at most once every 5 seconds
                    if (!allPagesLoaded && !holder.recyclerView.canScrollVertically(1) && System.currentTimeMillis() > lastPageRequestTime + 5000) {
                        lastPageRequestTime = System.currentTimeMillis()
                        pageNumber += 1
                        fetchOrderList()
                    }
                }
            })
            // First load for this bind; it requests whatever pageNumber currently holds, which is
            // 1 on a fresh screen.
            fetchOrderList()
        }

        /**
         * Bundles the order page's views for bindHolder and the date handlers. It is built
         * straight from the binding and is not used by a RecyclerView adapter.
         */
        inner class OrderViewHolder(itemView: MyorderOrderViewPagerBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            var startDateLayout: LinearLayout = itemView.startDateLayout
            var startDateView: TextView = itemView.startDateText
            var endDateLayout: LinearLayout = itemView.endDateLayout
            var endDateView: TextView = itemView.endDateText
            var numberView: TextView = itemView.numberText
            var expectedEarningsView: TextView = itemView.expectedEarningsText
            var totalFeeView: TextView = itemView.totalTransportFeeText
            var recyclerView: RecyclerView = itemView.orderList
            var emptyLayout: LinearLayout = itemView.emptyLayout
            var serverErrorLayout: LinearLayout = itemView.serverErrorLayout
        }
    }

    override fun destroyView() {
        // selectedTab is kept only when the next state id is 173. Any other destination resets it
        // to 0 before the base class tears the view down.
        if (AppController.instance().getNextStateId() != 173) selectedTab = 0
        super.destroyView()
    }

    // Shows the result of the order list query on the test text view
    private fun updateStatusText(response: Response<QueryAssignForderResBody>?, resultCode: Int) {
        // How resultCode maps to text: 0 shows the item count from the body, 2 shows the HTTP
        // code, and 1 yields null, which falls through to parsing the error body. Any other code
        // shows the fixed communication-failure text; onFailure passes 3 with a null response. For
        // codes 0 and 2 the response must not be null; otherwise the exception is logged and the
        // view is left unchanged.
        val statusView: TextView
        var statusText: String? = null
        try {
            statusView = orderBinding.tvTestCode
            statusText = when (resultCode) {
                0 -> {
                    val resBody = response!!.body()!!
                    "화물배차 목록조회 성공 :: 개수 = ${resBody.assign_forder_history.size}"
                }
                2 -> "화물배차 목록조회 실패 :: Http코드 : ${response!!.code()}"
                1 -> null
                else -> "화물배차 목록조회 실패 :: 통신실패"
            }
        } catch (e: Exception) {
            DebugLog.logVerbose(e.message.toString())
            return
        }
        // When no text was chosen, shows the server's own status message and code from the JSON
        // error body. If parsing fails, it falls back to the HTTP code plus the exception message.
        // If even that throws, for example because the response is null, it logs and returns.
        if (statusText == null) {
            try {
                val errorBody = response!!.errorBody()!!
                val resBody = FbsManager.parseResBody(JSONObject(errorBody.string()))
                statusText = "화물배차 목록조회 실패 :: ${resBody.status.message} (code = ${resBody.status.code})"
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    statusText = "화물배차 목록조회 실패 :: Http코드 : ${response!!.code()}, Exception : ${e.message}"
                } catch (e2: Exception) {
                    DebugLog.logVerbose(e2.message.toString())
                    return
                }
            }
        }
        try {
            // The assignment is guarded so that a failure here is logged instead of thrown.
            statusView.text = statusText
        } catch (e: Exception) {
            DebugLog.logVerbose(e.message.toString())
        }
    }

    private fun fetchOrderList() {
        // Shows the loading dialog. Each callback path that reaches the end of onResponse, or that
        // shows a popup, dismisses it.
        DialogManager.showInfoDialogOnUiThread()

        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // The non-null assertion makes the fetch throw at once if no member info is stored.
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val searchStartDate = sdf.format(CalendarPopup.orderStart.time)
        val searchEndDate = sdf.format(CalendarPopup.orderEnd.time)
        val ownerVehicleInfo = FbsManager.getInstance().getOwnerVehicleInfo()

        // The request carries the member, the two dates as yyyy-MM-dd, the owner's vehicle info,
        // the current page number and a fixed page size of 20.
        val reqBody = QueryAssignForderReqBody(
            memberInfo, searchStartDate, searchEndDate, ownerVehicleInfo, pageNumber, 20
        )

        // Sent asynchronously with the signed-in user's authorization and API version "v1"; the UI
        // updates in the callbacks.
        service.queryAssignForder(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            reqBody
        ).enqueue(object : Callback<QueryAssignForderResBody> {
            override fun onFailure(call: Call<QueryAssignForderResBody>, t: Throwable) {
                // A transport failure clears the shared order list whatever the page number. The
                // FbpDevelopMode preference then chooses between the server-error popup (false)
                // and the status text (true).
                FbsManager.getInstance().myAssignForderItems.clear()
                DialogManager.dismissAllOnUiThread()
                val isDebug = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
                if (!isDebug) {
                    PopupManager.getInstance().showServerErrorPopup(0)
                } else {
                    updateStatusText(null, 3)
                }
                // An empty root means the screen's views are gone, so the layout updates are
                // skipped.
                if (rootView.childCount == 0) return
                with(orderViewPagerBinding) {
                    orderList.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    serverErrorLayout.visibility = View.VISIBLE
                    numberText.text = "총 0건"
                    expectedEarningsText.text = "0"
                    totalTransportFeeText.text = "0"
                    numberText.setTextColor(Color.parseColor("#ffffff"))
                    expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                    expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onResponse(call: Call<QueryAssignForderResBody>, response: Response<QueryAssignForderResBody>) {
                // Page 1 clears the shared list so that a new query replaces the old rows, while
                // later pages add to them.
                if (rootView.childCount == 0) return
                if (pageNumber == 1) {
                    FbsManager.getInstance().myAssignForderItems.clear()
                }
                if (response.isSuccessful && response.body() != null) {
                    val resBody = response.body()!!
                    val status = resBody.status
                    // A status code equal to FbsManager.getDefaultValue() is treated as an update
                    // notice rather than data. The message must hold two parts separated by "|";
                    // for example, "a|b" passes "a" and "b" to the popup.
                    if (status!!.code == FbsManager.getDefaultValue()) {
                        DialogManager.dismissAllOnUiThread()
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            val messageParts = status.message.split("|")
                            PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, messageParts[0], messageParts[1])
                        }
                        return
                    }
                    // The new rows are added to the shared list and the current adapter is
                    // notified.
                    val forders = FbsManager.getInstance().myAssignForderItems
                    forders.addAll(resBody.assign_forder_history)
                    orderViewAdapter.notifyDataSetChanged()
                    // The emptiness check uses the accumulated list, not this page's rows. For
                    // example, if page 3 brings no rows after 40 loaded items, the list stays
                    // visible.
                    if (FbsManager.getInstance().myAssignForderItems.size == 0) {
                        with(orderViewPagerBinding) {
                            orderList.visibility = View.GONE
                            emptyLayout.visibility = View.VISIBLE
                            serverErrorLayout.visibility = View.GONE
                            numberText.text = "총 0건"
                            expectedEarningsText.text = "0"
                            totalTransportFeeText.text = "0"
                            numberText.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                        }
                    } else {
                        with(orderViewPagerBinding) {
                            orderList.visibility = View.VISIBLE
                            emptyLayout.visibility = View.GONE
                            serverErrorLayout.visibility = View.GONE
                            // The count and totals come from the server's figures for the whole
                            // query, not from the items loaded so far. For example, after page 1
                            // of 45 results it reads 45.
                            numberText.text = "총 ${resBody.total_count}건"
                            expectedEarningsText.text = numberFormat.format(resBody.total_expected_profit)
                            totalTransportFeeText.text = numberFormat.format(resBody.total_freight_charge_shipper)
                            numberText.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                    // Stops scroll paging once the loaded count reaches the server's total_count.
                    if (FbsManager.getInstance().myAssignForderItems.size >= resBody.total_count) {
                        allPagesLoaded = true
                    }
                    val isDebug = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
                    if (isDebug) updateStatusText(response, 0)
                } else if (response.errorBody() != null) {
                    // An unsuccessful response with a body is parsed as the server's status JSON.
                    // Apart from the update notice, it shows the server-error layout and, in
                    // develop mode, the server's message and code.
                    try {
                        val errorBody = response.errorBody()!!
                        val resBody = FbsManager.parseResBody(JSONObject(errorBody.string()))
                        if (resBody.status.code == FbsManager.getDefaultValue()) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                DialogManager.dismissAllOnUiThread()
                                val messageParts = resBody.status.message!!.split("|")
                                PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, messageParts[0], messageParts[1])
                            }
                            return
                        }
                        with(orderViewPagerBinding) {
                            orderList.visibility = View.GONE
                            emptyLayout.visibility = View.GONE
                            serverErrorLayout.visibility = View.VISIBLE
                            numberText.text = "총 0건"
                            expectedEarningsText.text = "0"
                            totalTransportFeeText.text = "0"
                            numberText.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                        }
                        val isDebug = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
                        if (isDebug) orderBinding.tvTestCode.text = "화물배차 목록조회 실패 :: ${resBody.status.message} (code = ${resBody.status.code})"
                    } catch (e: Exception) {
                        with(orderViewPagerBinding) {
                            orderList.visibility = View.GONE
                            emptyLayout.visibility = View.GONE
                            serverErrorLayout.visibility = View.VISIBLE
                            numberText.text = "총 0건"
                            expectedEarningsText.text = "0"
                            totalTransportFeeText.text = "0"
                            numberText.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                            expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                        }
                        val isDebug = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
                        if (!isDebug) PopupManager.getInstance().showServerErrorPopup(1)
                        else updateStatusText(response, 2)
                    }
                } else {
                    // A response with neither a usable body nor an error body is handled like an
                    // unparsable error.
                    with(orderViewPagerBinding) {
                        orderList.visibility = View.GONE
                        emptyLayout.visibility = View.GONE
                        serverErrorLayout.visibility = View.VISIBLE
                        numberText.text = "총 0건"
                        expectedEarningsText.text = "0"
                        totalTransportFeeText.text = "0"
                        numberText.setTextColor(Color.parseColor("#ffffff"))
                        expectedEarningsTitle.setTextColor(Color.parseColor("#ffffff"))
                        expectedEarningsText.setTextColor(Color.parseColor("#ffffff"))
                    }
                    val isDebug = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
                    if (!isDebug) PopupManager.getInstance().showServerErrorPopup(1)
                    else updateStatusText(response, 2)
                }
                // Reached by every onResponse path that does not return early, so the loading
                // dialog is closed after the UI update.
                DialogManager.dismissAllOnUiThread()
            }
        })
    }
}
