/*
 * Shows a paged list of orders fetched through the DirectOrderTradeManager singleton, filtered by
 * a status string and a date range kept in CalendarPopup's shared calendars. setupViews first asks
 * requestCheckAgreeParty for the agreement state and requests page 1 only when it returns 2. After
 * that, filter taps, date confirmations and scrolling to the bottom each call requestDirectForders
 * again with the manager's filterType and dates. Every response goes to one FolderQueryCallback,
 * which writes the counts, decides whether paging is finished and switches between the list, empty
 * and error views. initialize is the only public entry point and builds the views, adapter and
 * listeners.
 */
package kr.cyretro.atlantruck.chapter.ordermanage

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gsondata.fbs.ResDirectQueryFolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.ordermanage.trade.DirectOrderTradeManager
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeListAdapter
import kr.cyretro.atlantruck.databinding.ChapterTradeListBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.popup.CalendarPopup
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.AppNavigator

/**
 * The binding must already be inflated. This class only wires and updates its views and never
 * inflates or releases them.
 */
class TradeListScreen(private val binding: ChapterTradeListBinding) {
    /**
     * Singleton, so filterType, the search dates and forderList outlive this screen and are shared
     * with anything else that calls getInstance.
     */
    private val tradeManager = DirectOrderTradeManager.getInstance()

    /**
     * Assigned in setupViews, which initialize runs before any request is issued, so the callback
     * can call notifyDataSetChanged on it.
     */
    private lateinit var tradeListAdapter: TradeListAdapter
    /**
     * Parallel to filterIcons. Index 0 to 3 is All, AssignBefore, AssignComplete, OrderCancel,
     * matching the positions the filter click handlers pass to updateFilterSelection.
     */
    private val filterTexts = ArrayList<TextView>()
    private val filterIcons = ArrayList<ImageView>()

    /**
     * This Int comes from requestCheckAgreeParty and is separate from the string tradeManager.filterType. 1
     * shows the agree popup, 2 enables list requests and navigation, and -1 means not fetched.
     */
    private var agreePartyState = -1
    /**
     * Page sent with each request. Bottom scrolls increment it, and a filter change or confirmed
     * date range sets it back to 1.
     */
    private var pageNumber = 1
    /**
     * Epoch milliseconds of the last scroll-triggered request. Starting at 0 lets the first bottom
     * scroll load at once.
     */
    private var lastLoadTime: Long = 0
    /**
     * Once true, bottom scrolls stop requesting pages until a filter or date change clears it.
     */
    private var isAllLoaded = false

    /**
     * The same day is shown on screen as yyyy/MM/dd, while apiDateFormat produces yyyy-MM-dd for
     * the request fields.
     */
    private val displayDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.KOREA)
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

    fun initialize() {
        filterTexts.add(binding.tvAll)
        filterTexts.add(binding.tvAssignBefore)
        filterTexts.add(binding.tvAssignComplete)
        filterTexts.add(binding.tvOrderCancel)

        filterIcons.add(binding.ivAll)
        filterIcons.add(binding.ivAssignBefore)
        filterIcons.add(binding.ivAssignComplete)
        filterIcons.add(binding.ivOrderCancel)

        setupViews()
        bindListeners()

        // Runs 200 ms later rather than immediately, giving the list time to lay out before
        // jumping to the shared scrollPosition.
        binding.rvList.postDelayed(this::scrollToTop, 200)
    }

    private fun setupViews() {
        // Moves the shared start calendar to day 1 of its current month on every setup,
        // overwriting any start day picked earlier. The end calendar is left unchanged.
        CalendarPopup.directStart[Calendar.DAY_OF_MONTH] = 1

        binding.run {
            tvStartDate.text = displayDateFormat.format(CalendarPopup.directStart.time)
            tvEndDate.text = displayDateFormat.format(CalendarPopup.directEnd.time)

            tradeListAdapter = TradeListAdapter(AtlanSmart.appContext)
            rvList.adapter = tradeListAdapter
            rvList.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        }

        // -1 means the count has not been fetched yet. requestCheckAgreeParty runs in a coroutine
        // on the main dispatcher without holding the thread. The list is requested only when the
        // result is 2.
        if (agreePartyState < 0) {
            CoroutineScope(Dispatchers.Main).launch {
                // A null result falls back to -1. Any value other than 2 leaves the list
                // unrequested, and only 1 or 2 make the action button respond.
                agreePartyState = tradeManager.requestCheckAgreeParty() ?: -1
                if (agreePartyState == 2) {
                    // searchStartDate and searchEndDate carry the start and end dates as yyyy-MM-dd for the
                    // request.
                    tradeManager.searchStartDate=  apiDateFormat.format(CalendarPopup.directStart.time)
                    tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
                    tradeManager.requestDirectForders(tradeManager.filterType, tradeManager.searchStartDate, tradeManager.searchEndDate, pageNumber, countCallback)
                }
            }
        } else{
            if (agreePartyState == 2) {
                tradeManager.searchStartDate=  apiDateFormat.format(CalendarPopup.directStart.time)
                tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
                tradeManager.requestDirectForders(tradeManager.filterType, tradeManager.searchStartDate, tradeManager.searchEndDate, pageNumber, countCallback)
            }
        }
    }

    private fun bindListeners() {
        binding.run {
            // The action button's effect depends on agreePartyState, so a tap before the agreement
            // check finishes does nothing.
            llRegist.setOnClickListener(View.OnClickListener(this@TradeListScreen::onActionClick))
            startDate.setOnClickListener(View.OnClickListener(this@TradeListScreen::onStartDateClick))
            endDate.setOnClickListener(View.OnClickListener(this@TradeListScreen::onEndDateClick))
            llAll.setOnClickListener(View.OnClickListener(this@TradeListScreen::onAllFilterClick))
            llAssignBefore.setOnClickListener(View.OnClickListener(this@TradeListScreen::onAcceptFilterClick))
            llAssignComplete.setOnClickListener(View.OnClickListener(this@TradeListScreen::onAssignFilterClick))
            llOrderCancel.setOnClickListener(View.OnClickListener(this@TradeListScreen::onCancelFilterClick))

            rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once the list hits the bottom, at most once every 5 seconds
                    if (!isAllLoaded &&
                        !binding.rvList.canScrollVertically(1) &&
                        System.currentTimeMillis() > lastLoadTime + 5000
                    ) {
                        // Stamped before the request rather than on response. With bottom hits at
                        // t, t+3000 and t+6000, only the first and last load a page.
                        lastLoadTime = System.currentTimeMillis()
                        pageNumber++
                        tradeManager.searchStartDate = apiDateFormat.format(CalendarPopup.directStart.time)
                        tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
                        tradeManager.requestDirectForders(
                            tradeManager.filterType,
                            tradeManager.searchStartDate,
                            tradeManager.searchEndDate,
                            pageNumber,
                            countCallback
                        )
                    }
                }
            })
        }
    }

    /**
     * Each filter handler passes its index into filterTexts and stores a fixed status string in
     * filterType, which every later request, including paging, sends.
     */
    private fun onAllFilterClick(v: View) {
        updateFilterSelection(0)
        tradeManager.filterType = "전체"
        applyDirectRange()
    }

    private fun onAcceptFilterClick(v: View) {
        updateFilterSelection(1)
        tradeManager.filterType = "접수"
        applyDirectRange()
    }

    private fun onAssignFilterClick(v: View) {
        updateFilterSelection(2)
        tradeManager.filterType = "배차"
        applyDirectRange()
    }

    private fun onCancelFilterClick(v: View) {
        updateFilterSelection(3)
        tradeManager.filterType = "화물취소"
        applyDirectRange()
    }

    /**
     * Restarts paging from page 1 with the current filter and both shared calendars, and clears
     * isAllLoaded so scrolling can load more again.
     */
    private fun applyDirectRange() {
        isAllLoaded = false
        pageNumber = 1
        tradeManager.searchStartDate = apiDateFormat.format(CalendarPopup.directStart.time)
        tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
        tradeManager.requestDirectForders(
            tradeManager.filterType,
            tradeManager.searchStartDate,
            tradeManager.searchEndDate,
            pageNumber,
            countCallback
        )
    }

    /**
     * Highlights only the row at position and greys the other three. A position outside 0 to 3
     * would leave every row grey.
     */
    private fun updateFilterSelection(position: Int) {
        for (i in filterTexts.indices) {
            if (i == position) {
                filterIcons[i].setBackgroundResource(R.drawable.filter_check_icon_a)
                filterTexts[i].setTextColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext,
                        R.color.color_4189eb
                    )
                )
            } else {
                filterIcons[i].setBackgroundResource(R.drawable.filter_check_icon_n)
                filterTexts[i].setTextColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext,
                        R.color.color_a6000000
                    )
                )
            }
        }
    }

    /**
     * The listener ignores its two arguments and rereads both shared calendars. It therefore
     * relies on the popup having written the picked date into directStart before calling back.
     */
    private fun onStartDateClick(v: View) {
        val calendarPopup = CalendarPopup(CalendarPopup.CalendarType.DIRECT_TRADE_LIST_START, CalendarPopup.directStart)
        calendarPopup.setOnRangeConfirmListener { _, _ ->
            binding.tvStartDate.text = displayDateFormat.format(CalendarPopup.directStart.time)
            binding.tvEndDate.text = displayDateFormat.format(CalendarPopup.directEnd.time)
            isAllLoaded = false
            pageNumber = 1
            tradeManager.searchStartDate = apiDateFormat.format(CalendarPopup.directStart.time)
            tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
            tradeManager.requestDirectForders(
                tradeManager.filterType,
                tradeManager.searchStartDate,
                tradeManager.searchEndDate,
                pageNumber,
                countCallback
            )
        }
    }

    /**
     * Same flow as the start picker, built on directEnd. Both labels are refreshed because the
     * listener rereads both calendars.
     */
    private fun onEndDateClick(v: View) {
        val calendarPopup = CalendarPopup(CalendarPopup.CalendarType.DIRECT_TRADE_LIST_END, CalendarPopup.directEnd)
        calendarPopup.setOnRangeConfirmListener { _, _ ->
            binding.tvStartDate.text = displayDateFormat.format(CalendarPopup.directStart.time)
            binding.tvEndDate.text = displayDateFormat.format(CalendarPopup.directEnd.time)
            isAllLoaded = false
            pageNumber = 1
            tradeManager.searchStartDate = apiDateFormat.format(CalendarPopup.directStart.time)
            tradeManager.searchEndDate = apiDateFormat.format(CalendarPopup.directEnd.time)
            tradeManager.requestDirectForders(
                tradeManager.filterType,
                tradeManager.searchStartDate,
                tradeManager.searchEndDate,
                pageNumber,
                countCallback
            )
        }
    }

    /**
     * State 1 opens the agreement popup and state 2 fires navigation event 205. A state of -1 or
     * any other value ignores the tap.
     */
    private fun onActionClick(v: View) {
        if (agreePartyState == 1) {
            PopupManager.getInstance().showAgreeTradePopup()
        } else if (agreePartyState == 2) {
            AppNavigator.getInstance().handleEvent(205)
        }
    }

    /**
     * Property initializers run at construction, so this single instance exists before initialize
     * and is shared by every request this screen makes.
     */
    private val countCallback: FolderQueryCallback = FolderQueryCallback()

    private inner class FolderQueryCallback : RetrofitInterface.DirectOrderQueryFolderInterface {
        // Hides both the list and the empty view so that only the server-error view shows.
        override fun onFailure(error: String?) {
            DebugLog.logTagged("tradelog", "error = $error")
            binding.rvList.visibility = View.GONE
            binding.llNoList.visibility = View.GONE
            binding.llServerError.visibility = View.VISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun onResponse(responseBody: ResDirectQueryFolder) {
            binding.run {
                // The total is shown as a bare number. The three per-status counts below it each
                // get the trade_list_count string appended.
                tvTotalCount.text = responseBody.count_info.total_item_count.toString()
                tvAssignBeforeCount.text =
                    responseBody.count_info.before_allocation_count.toString() + AtlanSmart.getStringRes(
                        R.string.trade_list_count
                    )
                tvAssignCompleteCount.text =
                    responseBody.count_info.allocation_count.toString() + AtlanSmart.getStringRes(
                        R.string.trade_list_count
                    )
                tvOrderCancelCount.text =
                    responseBody.count_info.order_cancel_count.toString() + AtlanSmart.getStringRes(
                        R.string.trade_list_count
                    )

                // Compares the manager's forderList size with the server total. For example, a
                // total of 45 with 45 held stops paging, while 40 held keeps it going. Nothing
                // here sets it back to false.
                if (tradeManager.forderList.size == responseBody.count_info.total_item_count) {
                    isAllLoaded = true
                }

                // An empty forderList shows the no-list view. Otherwise notifyDataSetChanged
                // rebinds every row.
                if (tradeManager.forderList.size == 0) {
                    rvList.visibility = View.GONE
                    llNoList.visibility = View.VISIBLE
                    llServerError.visibility = View.GONE
                } else {
                    rvList.visibility = View.VISIBLE
                    llNoList.visibility = View.GONE
                    llServerError.visibility = View.GONE
                    tradeListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun scrollToTop() {
        // Jumps to the companion's scrollPosition, which is the first row while it keeps its
        // default of 0.
        binding.rvList.scrollToPosition(scrollPosition)
    }

    companion object {
        /**
         * One value shared by all instances for the life of the process. Nothing in this class
         * assigns it.
         */
        var scrollPosition = 0
    }
}
