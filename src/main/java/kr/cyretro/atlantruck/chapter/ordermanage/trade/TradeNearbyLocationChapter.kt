/*
 * Shows the sub-buildings near one selected place. The screen asks the search service for entries
 * tied to the place held as the trade manager's via location, using the current GPS position, and
 * lists the results. createRootView inflates the binding, wires the back icon and starts the
 * request. The async callback fills blank region fields from the via location, sets the heading
 * and attaches the adapter. Back presses, onDataLoaded, unsuccessful or empty responses,
 * null-pointer errors and network failures all send navigator event 2.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gsondata.Search_Result

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.databinding.ChapterTradeSubBuildingBinding
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator

import network.ApiClientFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 현재 위치 기준으로 선택한 장소의 하위 건물 목록을 조회해 보여주는 챕터
 */
class TradeNearbyLocationChapter(stateId: Int) : BaseChapterActivity(stateId) {

    /**
     * Assigned in createRootView before the request starts, so the response callback can always
     * read it.
     */
    private lateinit var binding: ChapterTradeSubBuildingBinding

    private val tradeManager = DirectOrderTradeManager.getInstance()
    private val mgrConfig = MgrConfig.getInstance()
    private val mainManager = AppState.getInstance()
    /**
     * Only appended to and edited in place; the adapter gets this same list object.
     */
    private var locInfoList = ArrayList<LOCINFO>()

    override fun createRootView(): ViewGroup {
        // Inflated with the application context, not with this activity.
        binding = ChapterTradeSubBuildingBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        binding.prevIcon.setOnClickListener { v: View -> onCancelClick(v) }
        // Fires the request before the root view is returned; the list is filled later, in the
        // callback. The first query argument is the via location's m_nPoiID.
        loadNearbyLocations(tradeManager.viaLocInfo.m_nPoiID)

        return rootView
    }

    /**
     * Nothing to do here, because all view setup happens in createRootView.
     */
    override fun initLayout() { /* no-op: createRootView 에서 셋업 */ }

    override fun destroyView() {
        recycleViews(rootView)
        super.destroyView()
    }

    /**
     * Routes to the same navigator event as the back icon and the failure paths.
     */
    override fun onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onCancelClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun loadNearbyLocations(page: Int) {
        // Called before m_GpsInfo is read; the longitude and latitude below come from m_GpsInfo.
        mgrConfig.GetCurWgs84()
        // Works as an out parameter: fillLocationResult writes into it, and its value is sent
        // later as one query argument.
        val rpSegmentBuilder = LongBox()
        ServerConfig.fillLocationResult(
            mgrConfig.m_GpsInfo.longitude,
            mgrConfig.m_GpsInfo.latitude,
            rpSegmentBuilder
        )
        // The two coordinates are padded to the cipher block and sent only as encrypted hex, never
        // as plain numbers.
        val cipher = mgrConfig.m_cipher
        val service = ApiClientFactory.create(ServerConfig.getSearchUrl())
        // Catches only errors raised while building or enqueueing the call; the callback runs
        // later and is outside this try.
        try {
            service.searchSuggest(
                page.toString(),
                "전체",
                10,
                mgrConfig.m_nSearchResultSortOption,
                0,
                1,
                0,
                cipher.encryptEcbHex(
                    cipher.padToBlock(mgrConfig.m_GpsInfo.longitude.toString())
                ),
                cipher.encryptEcbHex(
                    cipher.padToBlock(mgrConfig.m_GpsInfo.latitude.toString())
                ),
                1000,
                rpSegmentBuilder.value,
                2,
                mgrConfig.m_nUserCode,
                mgrConfig.language,
                mgrConfig.m_nProgramVersion.toString(),
                "",
                0,
                1,
                8,
                mgrConfig.dcsAuthNum,
                5,
                0
            ).enqueue(object : Callback<Search_Result> {
                override fun onResponse(
                    call: Call<Search_Result>,
                    response: Response<Search_Result>
                ) {
                    try {
                        // A failed status, a null body or a null list falls through to navigator
                        // event 2 with no list shown.
                        if (response.isSuccessful && response.body() != null && response.body()!!.getLocInfoList() != null) {
                            locInfoList.addAll(response.body()!!.getLocInfoList(false)!!)
                            val locInfoListCount = locInfoList.size
                            // The count is taken after addAll, so every entry in the list is
                            // checked, including any added earlier.
                            for (i in 0 until locInfoListCount) {
                                // 비어 있는 지역 정보는 선택한 장소의 정보로 채움
                                if (locInfoList[i].m_LCodeNm.length == 0) {
                                    // Example: an entry with an empty m_LCodeNm takes the via
                                    // location's name; its address is filled only if also empty,
                                    // and its detail count is copied only when the via location's
                                    // count is above 0.
                                    locInfoList[i].m_LCodeNm = tradeManager.viaLocInfo.m_LCodeNm
                                    if (locInfoList[i].m_szLcodeAddress.length == 0) locInfoList[i].m_szLcodeAddress =
                                        tradeManager.viaLocInfo.m_LCodeNm
                                    if (tradeManager.viaLocInfo.m_DetailCount > 0) {
                                        locInfoList[i].m_DetailCount = tradeManager.viaLocInfo.m_DetailCount
                                    }
                                }
                            }
                            // The heading shows the first entry's m_PName; an empty list leaves
                            // the heading unchanged but still sets an empty adapter.
                            if (locInfoList.size > 0) binding.keywordText.setText(locInfoList[0].m_PName)
                            binding.subBuildingList.setAdapter(
                                TradeResultAdapter(
                                    AtlanSmart.appContext,
                                    locInfoList
                                )
                            )
                            // Dialogs are dismissed here on success; the else branch navigates
                            // without dismissing them.
                            DialogManager.dismissAllOnUiThread()
                        } else {
                            AppNavigator.getInstance().handleEvent(2)
                        }
                    } catch (e: NullPointerException) {
                        // Only NullPointerException is caught; the screen then leaves through
                        // event 2 as on an empty response.
                        e.printStackTrace()
                        AppNavigator.getInstance().handleEvent(2)
                    }
                }

                override fun onFailure(call: Call<Search_Result>, t: Throwable) {
                    // The network check runs first, then navigation, then any open dialogs are
                    // dismissed.
                    DialogManager.checkNetworkConnected()
                    AppNavigator.getInstance().handleEvent(2)
                    DialogManager.dismissAllOnUiThread()
                }
            })
        } catch (e: Exception) {
            // A setup error is logged and dialogs are dismissed, but there is no navigation, so
            // the screen stays open with no list.
            DialogManager.dismissAllOnUiThread()
            e.printStackTrace()
        }
    }
}
