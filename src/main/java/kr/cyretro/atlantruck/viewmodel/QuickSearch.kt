/*
 * Runs the quick category searches behind the start screen's shortcut buttons and moves their
 * results into shared config state before navigating. Each button handler except the oil button
 * calls searchSurroundings with a category word, then logs an analytics event. searchSurroundings
 * sends an asynchronous category request built from MgrConfig's location and user settings. A
 * usable reply replaces MgrConfig.m_stLocInfo. The result screen is then opened either at once or
 * after comment counts come back through commentCountCallback. MgrConfig and AppState are
 * process-wide singletons, so whatever this writes is what other screens read.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import gsondata.Search_Result
import gsondata.fbs.ResCommentCount
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.commenttip.CommentTipManager
import kr.cyretro.atlantruck.common.AesCipher
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.SearchHistory
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.HistoryItem
import kr.cyretro.atlantruck.struct.LOCINFO
import navigation.AppNavigator
import network.ApiClientFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickSearch(application: Application) : AndroidViewModel(application) {

    /**
     * Holds no search state of its own; inputs, results and flags all live in these two shared
     * singletons.
     */
    private val commonData: AppState = AppState.getInstance()
    private val mgrConfig: MgrConfig = MgrConfig.getInstance()

    /**
     * Each button handler has the same shape: start the search first, then log a navi_start_scene
     * event whose click_component names the pressed button.
     */
    fun convenienceStoreBtnClick() {
        searchSurroundings("주요편의점 전체", "편의점")
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_cvs")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    /**
     * Runs no category search: it clears the previous result and search options, then hands
     * control to navigation event 139.
     */
    fun oilBtnClick() {
        commonData.clearSearchResult()
        commonData.resetSearchOption()
        AppNavigator.getInstance().handleEvent(139)
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_gasstation")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    /**
     * Searches the "#대형세차장" word, the only word for which searchSurroundings sends a non-zero
     * search range.
     */
    fun postOfficeBtnClick() {
        searchSurroundings("#대형세차장", "대형세차장")
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_truckwash")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    fun restAresBtnClick() {
        searchSurroundings("휴게소 전체", "휴게소")
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_restarea")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    fun restRoomBtnClick() {
        searchSurroundings("화장실 전체", "화장실")
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_restroom")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    fun weighingStationBtnClick() {
        searchSurroundings("계량소 전체", "계량소")
        val params = Bundle()
        params.putString("click_component", "navi_start_scene/btn_u1_search_weightstation")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent("navi_start_scene", params)
    }

    /**
     * Sends word as the category and stores schStr as the current search word. It returns before
     * any reply, and all result handling happens in the enqueued callback.
     */
    fun searchSurroundings(word: String, schStr: String) {
        val cipher: AesCipher = mgrConfig.m_cipher
        val value = LongBox()
        // The LongBox is filled from the current GPS longitude and latitude and sent in the
        // request as its numeric value.
        ServerConfig.fillLocationResult(MgrConfig.getInstance().m_GpsInfo.longitude, MgrConfig.getInstance().m_GpsInfo.latitude, value)

        // Both are set before the request is enqueued because the callbacks read m_szSearchWord
        // and reset it to empty on failure.
        mgrConfig.cateName = word
        mgrConfig.m_szSearchWord = schStr
        // Any other word sends 0, for example "휴게소 전체" always gets schRange 0 regardless of
        // isCarwashSchRange.
        val schRange = if (word == "#대형세차장") mgrConfig.isCarwashSchRange else 0

        // Coordinates go out twice: as the LongBox value, and as block-padded, ECB-encrypted hex
        // strings of the raw longitude and latitude.
        ApiClientFactory.create(ServerConfig.getSearchUrl())
            .searchCategory(
                word,
                "2",
                0x8,
                0,
                mgrConfig.m_nSearchResultSortOption.toString(),
                0.toString(),
                "2",
                mgrConfig.m_nUserCode.toString(),
                mgrConfig.dcsAuthNum,
                mgrConfig.m_nProgramVersion.toString(),
                value.value.toString(),
                cipher.encryptEcbHex(cipher.padToBlock(mgrConfig.m_GpsInfo.longitude.toString())),
                cipher.encryptEcbHex(cipher.padToBlock(mgrConfig.m_GpsInfo.latitude.toString())),
                1.toString(),
                50.toString(),
                1.toString(),
                5,
                schRange
            )
            .enqueue(object : Callback<Search_Result> {
                // A network failure is reported the same way as an empty result: a toast, and the
                // search word is cleared.
                override fun onFailure(call: Call<Search_Result>, t: Throwable) {
                    Toast.makeText(AtlanSmart.appContext, "$word 검색결과가 없습니다.", Toast.LENGTH_SHORT).show()
                    mgrConfig.m_szSearchWord = ""
                }

                override fun onResponse(call: Call<Search_Result>, response: Response<Search_Result>) {
                    // A failed HTTP status, a missing body or a missing locInfoList all end here
                    // without touching the previous m_stLocInfo.
                    if (!response.isSuccessful || response.body() == null || response.body()!!.locInfoList == null) {
                        Toast.makeText(AtlanSmart.appContext, "$word 검색결과가 없습니다.", Toast.LENGTH_SHORT).show()
                        mgrConfig.m_szSearchWord = ""
                        return
                    }

                    val listModels = response.body()!!.locInfoList
                    if (listModels.isEmpty()) {
                        Toast.makeText(AtlanSmart.appContext, "$word 검색결과가 없습니다.", Toast.LENGTH_SHORT).show()
                        mgrConfig.m_szSearchWord = ""
                        return
                    }
                    
                    // The shared list is emptied and refilled in reply order, so result indexes
                    // match the reply's positions, which commentCountCallback relies on.
                    if (!mgrConfig.m_stLocInfo.isEmpty()) {
                        mgrConfig.m_stLocInfo.clear()
                    }
                    for (v in listModels) {
                        mgrConfig.m_stLocInfo.add(v)
                    }

                    // The results are stored before this check, so a canceled search still
                    // replaces m_stLocInfo; the entries are only cleared afterwards.
                    if (!commonData.isSearchCanceled) {
                        // Words not listed here leave surroundingString holding whatever the
                        // previous search set.
                        when (word) {
                            "휴게소 전체" -> mgrConfig.surroundingString = "rest"
                            "계량소 전체" -> mgrConfig.surroundingString = "measure"
                            "화장실 전체" -> mgrConfig.surroundingString = "toilet"
                            "주요편의점 전체" -> mgrConfig.surroundingString = "convenience"
                            "#대형세차장" -> mgrConfig.surroundingString = "carWash"
                        }

                        // Comment counts are fetched only when the server is not busy and a member
                        // is signed in. Otherwise the result screen opens right away without
                        // counts.
                        if (!SingleSignOnManager.instance.isServerStateBusy && FbsManager.getInstance().memberInfo != null) {
                            CommentTipManager.getInstance().requestCommentCount(mgrConfig.m_stLocInfo, commentCountCallback)
                        } else {
                            // Records the search word in recent-search history with an empty
                            // LOCINFO, then opens the result screen through navigation event 5.
                            val pLocInfo = LOCINFO()
                            SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord, HistoryItem.HistoryType.HISTORY_RECENTSEARCH, pLocInfo)

                            AppNavigator.getInstance().handleEvent(5)
                            if (commonData.searchType == SearchType.SEARCH_TYPE_NONE) {
                                commonData.searchType = SearchType.SEARCH_TYPE_BTN_QUICK
                            }
                            CommentTipManager.searchText = "QuickSearch"
                        }
                    } else {
                        // Search was canceled: reset every result entry instead of showing it
                        for (i in mgrConfig.m_stLocInfo.indices) {
                            // Entries are cleared in place, so the list keeps its length after a
                            // cancel.
                            if (mgrConfig.m_stLocInfo[i] != null) {
                                mgrConfig.m_stLocInfo[i].clear()
                            }
                        }
                    }

                    // Runs on both the canceled and the shown path, and before any comment-count
                    // reply arrives.
                    mgrConfig.m_szSearchWord_rp2 = mgrConfig.m_szSearchWord
                    commonData.cameraMoveStatus = false
                }
            })
    }

    /**
     * Finishes a search that asked for comment counts. Both outcomes record history and open the
     * result screen, so navigation happens whether or not counts arrive.
     */
    private val commentCountCallback: RetrofitInterface.CommentCountCallback = object : RetrofitInterface.CommentCountCallback {
        override fun onResponse(responseBody: ResCommentCount) {
            // Reply item i is written to m_stLocInfo[i] and sub-item j to m_SubEntPois[j]. The
            // reply lists must therefore be no longer than the stored lists, or indexing throws.
            for (i in responseBody.response_comment_info_list.indices) {
                mgrConfig.m_stLocInfo[i].commentCount = responseBody.response_comment_info_list[i].total_count
                if (mgrConfig.m_stLocInfo[i].m_nSubTotCnt > 0) {
                    for (j in mgrConfig.m_stLocInfo[i].m_SubEntPois.indices) {
                        mgrConfig.m_stLocInfo[i].m_SubEntPois[j].commentCount = responseBody.response_comment_info_list[i].sub_response_comment_info_list[j].total_count
                    }
                }
            }

            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Runs on the UI thread of the Activity held in appContext, repeating the no-count
                // path's steps once counts are stored.
                val pLocInfo = LOCINFO()
                SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord, HistoryItem.HistoryType.HISTORY_RECENTSEARCH, pLocInfo)

                AppNavigator.getInstance().handleEvent(5)
                if (commonData.searchType == SearchType.SEARCH_TYPE_NONE) {
                    commonData.searchType = SearchType.SEARCH_TYPE_BTN_QUICK
                }
                CommentTipManager.searchText = "QuickSearch"
            }
        }

        // On failure the entries keep their existing commentCount values, and the search still
        // completes normally.
        override fun onFailure(message: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val pLocInfo = LOCINFO()
                SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord, HistoryItem.HistoryType.HISTORY_RECENTSEARCH, pLocInfo)

                AppNavigator.getInstance().handleEvent(5)
                if (commonData.searchType == SearchType.SEARCH_TYPE_NONE) {
                    commonData.searchType = SearchType.SEARCH_TYPE_BTN_QUICK
                }
                CommentTipManager.searchText = "QuickSearch"
            }
        }
    }

}
