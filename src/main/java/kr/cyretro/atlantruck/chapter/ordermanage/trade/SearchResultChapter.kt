/*
 * Lists the results of a keyword search from the shared locationList in DirectOrderTradeManager
 * and loads more pages as the user reaches the bottom. createRootView resets the page counter to
 * 1, binds the adapter to that list and installs a scroll listener that saves the scroll position
 * in AppState. requestSearch appends each server response to the same list and refreshes the
 * adapter. The back, delete and search-bar actions, like onDataLoaded, clear the list before
 * handing control to AppNavigator with event 2; all but the search bar also clear the keyword.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import gsondata.Search_Result
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.databinding.ChapterTradeSearchResultBinding
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.SearchProcessManager
import navigation.AppNavigator

class SearchResultChapter(stateId: Int) : BaseChapterActivity(stateId) {
    private val chapterState = AppState.getInstance()
    private lateinit var binding: ChapterTradeSearchResultBinding
    private lateinit var adapter: TradeResultAdapter

    override fun onDataLoaded() {
        DirectOrderTradeManager.getInstance().apply {
            searchKeyword = ""
            locationList.clear()
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    override fun createRootView(): ViewGroup {
        binding = ChapterTradeSearchResultBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // Paging restarts at 1 each time the view is built; only the scroll listener raises it.
        chapterState.searchPage = 1


        binding.searchText.text = DirectOrderTradeManager.getInstance().searchKeyword

        binding.prevImage.setOnClickListener { v -> onResetClick(v) }
        binding.deleteImage.setOnClickListener { v -> onClearHistoryClick(v) }
        binding.searchLayout.setOnClickListener { v-> onRemoveAllClick(v)}


        // The adapter gets the manager's list, and requestSearch appends to that same list before
        // it calls adapter.refresh.
        adapter = TradeResultAdapter(AtlanSmart.appContext, DirectOrderTradeManager.getInstance().locationList)
        binding.resultList.adapter = adapter


        binding.resultList.setOnScrollListener(
            object : AbsListView.OnScrollListener {
                // 목록 끝에 도달했는지 여부
                var isLoading = false
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    // A page is requested only when scrolling stops with the last row in view. The
                    // counter goes 2, 3, 4 and then stops, so at most three more pages are fetched
                    // here.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (isLoading) {
                            if(chapterState.searchPage >= 4) return
                            chapterState.searchPage += 1
                            requestSearch()
                        }
                    }
                }
                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    // The first child's top minus the list's top padding is stored with the first
                    // visible index as the current scroll position.
                    val v = view.getChildAt(0)
                    if (v != null) {
                        chapterState.listOffset = v.top - view.paddingTop
                        chapterState.firstVisibleItem = firstVisibleItem
                    }

                    // For example, with 20 rows and rows 12 to 19 visible, 12 + 8 >= 20, so the
                    // bottom is reached. An empty list never counts.
                    isLoading = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount


                }
            }
        )

        return rootView
    }

    override fun initLayout() {
    }

    private fun onResetClick(view: View) {
        DirectOrderTradeManager.getInstance().also { tm ->
            tm.searchKeyword = ""
            tm.locationList.clear()
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onClearHistoryClick(view: View) {
        DirectOrderTradeManager.getInstance().also { tm ->
            tm.searchKeyword = ""
            tm.locationList.clear()
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onRemoveAllClick(view: View){
        DirectOrderTradeManager.getInstance().also { tm ->
            tm.locationList.clear()
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun requestSearch()
    {
        // The current GPS position is used twice. fillLocationResult writes a value into pResult
        // from it, and each coordinate is padded to the cipher block and sent as encrypted hex.
        val _cipher = MgrConfig.getInstance().m_cipher
        val pResult = LongBox()
        ServerConfig.fillLocationResult(
            MgrConfig.getInstance().m_GpsInfo.longitude,
            MgrConfig.getInstance().m_GpsInfo.latitude,
            pResult
        )

        val search = SearchProcessManager()
        search.searchProcess(
            DirectOrderTradeManager.getInstance().searchKeyword,
            "전체",
            0,
            MgrConfig.getInstance().m_nSearchResultSortOption,
            0,
            chapterState.searchPage,
            0,
            _cipher.encryptEcbHex(_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.longitude.toString())),
            _cipher.encryptEcbHex(_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.latitude.toString())),
            50,
            pResult.value,
            2,
            MgrConfig.getInstance().m_nUserCode, MgrConfig.getInstance().getLanguage(), MgrConfig.getInstance().m_nProgramVersion.toString(), "", 0, 1, 8,
            MgrConfig.getInstance().dcsAuthNum, 5,
            object : RetrofitInterface.SearchProcessInterface.SearchProcessCallback {
                // Each location is followed directly by its m_SubEntPois, so sub-entries come
                // right after their parent in the flat list. New pages go after the existing rows
                // rather than replacing them.
                override fun onResponse(responseBody: Search_Result) {

                    DirectOrderTradeManager.getInstance().also { tm ->
                        for (i in 0..<responseBody.locInfoList.size) {
                            tm.locationList.add(responseBody.locInfoList[i])
                            tm.locationList.addAll(responseBody.locInfoList[i].m_SubEntPois)
                        }

                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            adapter.refresh()
                        }

                    }
                }

                override fun onFailure(message: String?) {

                }

            }
        )
    }

    /**
     * recycleViews gets the root before the base class's own teardown runs.
     */
    override fun destroyView() {
        recycleViews(rootView)
        super.destroyView()
    }
}
