/*
 * Shows the sub-buildings of one searched place as a list, either rebuilt from results already
 * held in the shared AppState or freshly fetched from the search server. setupSearchList picks the
 * path from the navigator's current state id. The network path patches each result with the
 * searched building's category name, detail count and entry flag, then copies the results into
 * AppState.subBuildingList and the local locations list. When the single-sign-on server is not
 * busy and member info exists, comment counts are requested before the adapter is bound; otherwise
 * it is bound at once. A progress dialog opened at setup is dismissed once the adapter is set or
 * the request fails.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ApiClientFactory;
import network.AtlanApi;

import gsondata.Search_Result;
import gsondata.fbs.ResCommentCount;

import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.SearchResultAdapter;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.LongBox;
import kr.cyretro.atlantruck.databinding.ChapterSubBuildingBinding;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

/*
 * 검색 결과 화면
 */
public class SubBuildingSearchChapter extends BaseChapterActivity {

    /**
     * Assigned in createRootView; every view access in this class goes through it, so nothing may
     * touch it before that call.
     */
    private ChapterSubBuildingBinding binding;
    /**
     * Either built in setupSearchList's restore path or replaced with a fresh adapter over
     * locations after each server load.
     */
    private SearchResultAdapter m_ListAdapter;

    /**
     * Passed to CommentTipManager after a load; it writes comment totals onto the shared list
     * entries, then binds the list on the UI thread whether the count request succeeds or fails.
     */
    private final RetrofitInterface.CommentCountCallback m_CommentCountCallBack =  new RetrofitInterface.CommentCountCallback() {
        @Override
        public void onResponse(@NonNull ResCommentCount data) {
            // Pairs the i-th reply entry with the i-th sub-building, so the reply must line up
            // index for index with the subBuildingList passed to requestCommentCount.
            for(int index=0; index<data.component3().size(); index++) {
                searchData.subBuildingList.get(index).commentCount = data.getResponse_comment_info_list().get(index).getTotal_count();
                // Only entries with a positive m_nSubTotCnt get nested counts; the j-th entrance
                // POI takes the j-th total of the matching sub-response.
                if(searchData.subBuildingList.get(index).m_nSubTotCnt>0) {
                    for(int j=0; j<searchData.subBuildingList.get(index).m_SubEntPois.length; j++) {
                        searchData.subBuildingList.get(index).m_SubEntPois[j].commentCount = data.getResponse_comment_info_list().get(index).getSub_response_comment_info_list().get(j).getTotal_count();
                    }
                }
            }
            ((Activity)AtlanSmart.appContext).runOnUiThread(this::handleResponse);
        }

        // Failure also ends in a bound list; the entries keep whatever commentCount they had
        // before.
        @Override
        public void onFailure(@Nullable String message) {
            ((Activity)AtlanSmart.appContext).runOnUiThread(this::handleFailure);
        }

        // locations already holds the shared list entries whose counts were just set, so the new
        // adapter shows them.
        private void handleResponse() {
            // 어댑터 연결
            m_ListAdapter = new SearchResultAdapter(locations);
            binding.resultList.setAdapter(m_ListAdapter);
            DialogManager.dismissAllOnUiThread();
        }

        // Does the same as handleResponse, so a failed count request still leaves the list usable
        // and the dialog closed.
        private void handleFailure() {
            // 어댑터 연결
            m_ListAdapter = new SearchResultAdapter(locations);
            binding.resultList.setAdapter(m_ListAdapter);
            DialogManager.dismissAllOnUiThread();
        }
    };

    /**
     * Shared singleton; its subBuildingList outlives this screen, which is what lets the restore
     * path in setupSearchList skip the network.
     */
    private final AppState searchData = AppState.getInstance();
    private final MgrConfig config = MgrConfig.getInstance();
    /**
     * Backing list handed to every SearchResultAdapter this class creates; it is refilled from
     * searchData.subBuildingList.
     */
    private final ArrayList<LOCINFO> locations = new ArrayList<>();


    public SubBuildingSearchChapter(int pageCount) {
        super(pageCount);
    }

    @Override
    protected int getPageCount() {
        // Returns a layout resource id rather than a count.
        return R.layout.unisearch_sub_building;
    }

    @Override
    public ViewGroup createRootView() {
        binding = ChapterSubBuildingBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        rootView = binding.getRoot();
        // The function button only sends navigator event 2; it does not repeat the search.
        binding.btnFunction.setOnClickListener(SubBuildingSearchChapter::onRetryClick);
        // Must follow inflation, since setupSearchList reads and writes binding views.
        setupSearchList();
        return rootView;
    }

    @Override
    public void destroyView() {
        // Clears LOCINFO data through its static call before the base teardown runs.
        LOCINFO.ClearAllLOCINFO();
        super.destroyView();
    }


    /*!
     * @brief 리스트 설정
     */
    private void setupSearchList() {
        // Dialog goes up first; each later path that binds the adapter or handles onFailure closes
        // it.
        DialogManager.showInfoDialogOnUiThread();
        // Applies the current day/night colours as soon as the views exist.
        onManagerEvent(StateManager.getInstance().getDayNightState());

        // In state 24 or 11 the list is rebuilt from the cached shared list with no request.
        if (AppNavigator.getInstance().getCurrentStateId() == 24
                || AppNavigator.getInstance().getCurrentStateId() == 11) {
            // Fills locations only while it is empty, so running setup again adds no duplicates;
            // the header line below needs subBuildingList to be non-empty here.
            if (locations.isEmpty() && searchData.subBuildingList.size() > 0)
                locations.addAll(searchData.subBuildingList);
            if (m_ListAdapter == null)
                m_ListAdapter = new SearchResultAdapter(locations);
            binding.topSearchText.setText(searchData.subBuildingList.get(0).m_PName);
            binding.resultList.setAdapter(m_ListAdapter);
            DialogManager.dismissAllOnUiThread();
        } else {
            // Emptied before the request because the response appends to this list; without it,
            // old results would be mixed with new ones.
            if (searchData.subBuildingList != null) searchData.subBuildingList.clear();
            // The place id comes from the building chosen for the sub-building search.
            searchSubBuildings(MgrConfig.getInstance().m_searchSubBuilding.m_nPoiID); // 상세 검색 서버 연결 및 결과 요청
        }
    }

    /*!
     * @brief 기능 버튼 리스너
     */
    private static void onRetryClick(View view) {
        AppNavigator navigator = AppNavigator.getInstance();
        navigator.handleEvent(2);
    }

    @Override
    public void onManagerEvent(int event_ID) {
        // Event 0 selects the n_ drawables and the light grey list colour; any other value selects
        // the plain set and white.
        if (event_ID == 0) {
            binding.bottomBar.setBackgroundResource(R.drawable.n_search_bottom_bg);
            binding.btnFunction.setBackgroundResource(R.drawable.n_btn_function_bg);
            binding.topSearchText.setBackgroundResource(R.drawable.n_top_search_bg);
            binding.resultList.setBackgroundResource(R.color.color_f4f4f4);

        } else {
            binding.bottomBar.setBackgroundResource(R.drawable.search_bottom_bg);
            binding.btnFunction.setBackgroundResource(R.drawable.btn_function_bg);
            binding.topSearchText.setBackgroundResource(R.drawable.top_search_bg);
            binding.resultList.setBackgroundResource(R.color.color_white);
        }
    }


    @Override
    protected Scrollable createScrollView() {
        // No scrollable view is supplied to the base class.
        return null;
    }

    @Override
    public void initLayout() {

    }

    /*!
     * @brief 상세검색 요청
     * @details 서버로 연결, 결과 데이터 요청
     */
    private void searchSubBuildings(final int poi_id) {
        final AesCipher c = config.m_cipher;
        // Called before m_GpsInfo is read below, so the request uses the coordinates it leaves
        // there.
        MgrConfig.getInstance().GetCurWgs84();
        // Out-parameter; fillLocationResult stores a match code in it that is sent as one of the
        // request arguments.
        final LongBox realMatchCode = new LongBox();
        ServerConfig.fillLocationResult(
            config.m_GpsInfo.longitude,
            config.m_GpsInfo.latitude,
            realMatchCode
        );
        // A new API client is built for each search, against the current search URL.
        final AtlanApi api = ApiClientFactory.create(ServerConfig.getSearchUrl());
        try {
            // Arguments are positional and must match searchSuggest's order; longitude and
            // latitude go as decimal strings such as "127.0", block-padded and sent as hex of the
            // cipher's ECB output.
            Call<Search_Result> call = api.searchSuggest (
                String.valueOf(poi_id),
                "전체",
                10,
                config.m_nSearchResultSortOption,
                0,
                1,
                0,
                c.encryptEcbHex((c.padToBlock(Double.toString(config.m_GpsInfo.longitude)))),
                c.encryptEcbHex((c.padToBlock(Double.toString(config.m_GpsInfo.latitude)))),
                1000,
                realMatchCode.value,
                2,
                config.m_nUserCode,
                config.getLanguage(),
                String.valueOf(config.m_nProgramVersion),
                "",
                0,
                1,
                8,
                config.dcsAuthNum,
                5,
                0
            );

            //서버로 부터 응답을 받은 경우 callback
            call.enqueue(new Callback<Search_Result>() {
                @Override
                public void onResponse(Call<Search_Result> call, Response<Search_Result> response) {
                    try{
                        // A failed status, missing body or missing list sends navigator event 2
                        // instead of filling the list.
                        if (!response.isSuccessful() || response.body() == null || response.body().getLocInfoList() == null)
                            AppNavigator.getInstance().handleEvent(2);
                        else {
                            ArrayList<LOCINFO> Result = response.body().getLocInfoList(false);
                            // Stores the results in subBuildingMap under the place id and reads
                            // them straight back, so the patching below also changes the map's
                            // entries.
                            searchData.subBuildingMap.put(poi_id,Result);
                            List<LOCINFO> subBuildings = searchData.subBuildingMap.get(poi_id);
                            if(subBuildings!=null){
                                for(int j = 0; j < subBuildings.size(); j++){

                                    // Items with an empty category name inherit the searched
                                    // building's name; the address falls back to that same name,
                                    // and the detail count is copied only when it is positive.
                                    if("".equals(subBuildings.get(j).m_LCodeNm)){
                                        subBuildings.get(j).m_LCodeNm = config.m_searchSubBuilding.m_LCodeNm;

                                        if("".equals(subBuildings.get(j).m_szLcodeAddress))
                                            subBuildings.get(j).m_szLcodeAddress = config.m_searchSubBuilding.m_LCodeNm;

                                        if(config.m_searchSubBuilding.m_DetailCount > 0)
                                            subBuildings.get(j).m_DetailCount = config.m_searchSubBuilding.m_DetailCount;
                                    }

                                    // The item whose id equals the searched place id is flagged as
                                    // the entry POI.
                                    if(subBuildings.get(j).m_nPoiID == MgrConfig.getInstance().m_searchSubBuilding.m_nPoiID)
                                        subBuildings.get(j).isEntryPoi = true;

                                    // Appends each item's Copy() only after its fields are
                                    // patched, so the shared list gets the patched values.
                                    searchData.subBuildingList.add(subBuildings.get(j).Copy());
                                }
                            }

                            // locations is rebuilt from the shared list on every response rather
                            // than appended to.
                            if (locations.size() > 0) {
                                locations.clear();
                            }

                            if (searchData.subBuildingList.size() > 0) {
                                locations.addAll(searchData.subBuildingList);
                                // The header shows the first item's m_PName.
                                binding.topSearchText.setText(searchData.subBuildingList.get(0).m_PName);
                            }
                            // With comment counts available, binding waits for
                            // m_CommentCountCallBack; otherwise the adapter is set and the dialog
                            // closed here.
                            if(!SingleSignOnManager.Companion.getInstance().isServerStateBusy() && FbsManager.Companion.getInstance().getMemberInfo() != null)
                                CommentTipManager.Companion.getInstance().requestCommentCount(searchData.subBuildingList, m_CommentCountCallBack);
                            else{
                                // 어댑터 연결
                                m_ListAdapter = new SearchResultAdapter(locations);
                                binding.resultList.setAdapter(m_ListAdapter);
                                DialogManager.dismissAllOnUiThread();
                            }
                        }


                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        // Any null pointer while handling the reply is treated like a bad reply:
                        // navigator event 2.
                        AppNavigator.getInstance().handleEvent(2);
                    }
                }
                @Override
                public void onFailure(Call<Search_Result> call, Throwable t) {
                    // Navigator event 2 is sent only when there is no network connection; the
                    // dialog is closed in both cases.
                    if(!DialogManager.checkNetworkConnected())
                        AppNavigator.getInstance().handleEvent(2);
                    DialogManager.dismissAllOnUiThread();
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request only closes the dialog; there is
            // no navigation.
            DialogManager.dismissAllOnUiThread();
            e.printStackTrace();
        }
    }

}
