/*
 * Lists the location results held in MgrConfig, centres the map on the chosen result, and starts
 * route guidance to it from the route button. selectedIndex and firstSearch are static, so they
 * outlive each instance and are shared by every instance. setupResultList copies the config
 * results into a local list, and both the adapter and the route click read that list. moveToResult
 * and onStartRouteClick both write the chosen place into the shared MgrConfig detail info.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.SearchResultAdapter;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.databinding.UniSearchResultBinding;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;

/*
 * 통합 검색 결과 화면 (state 5): 검색 결과 목록, 선택한 결과로 지도 이동, 경로 안내 시작
 */
public class SearchResultChapter extends BaseChapterActivity {

    /** Kept across a return from the detail screen; cleared by act_InitSearchResult. */
    private static int selectedIndex = 0;
    /**
     * Static like selectedIndex. moveToResult sets it to false, and resetStatics, resetSelection
     * or setInitialState set it back.
     */
    private static boolean firstSearch = true;

    private UniSearchResultBinding binding;
    private SearchResultAdapter m_ListAdapter;
    private View fabLayout;
    private final MgrConfig config = MgrConfig.getInstance();
    /**
     * Filled in setupResultList with the entries of config.m_stLocInfo as they were when the view
     * was built; the list does not follow later changes to the config list.
     */
    private final ArrayList<LOCINFO> locations = new ArrayList<>();

    public SearchResultChapter(int stateId) {
        super(stateId);
    }

    /**
     * Has the same effect as resetSelection, but needs no instance.
     */
    public static void resetStatics() {
        selectedIndex = 0;
        firstSearch = true;
    }

    @Override
    public ViewGroup createRootView() {
        binding = UniSearchResultBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        rootView = (ViewGroup) binding.getRoot();
        fabLayout = rootView.findViewById(R.id.fablayout);
        rootView.findViewById(R.id.btn_startroute).setOnClickListener(this::onStartRouteClick);
        // Must run after rootView is assigned, because setupResultList looks up the list view
        // inside it.
        setupResultList();
        return rootView;
    }

    /*!
     * @brief 리스트 설정
     */
    private void setupResultList() {
        onManagerEvent(StateManager.getInstance().getDayNightState());
        locations.clear();
        locations.addAll(config.m_stLocInfo);
        m_ListAdapter = new SearchResultAdapter(locations);
        ((ListView) rootView.findViewById(R.id.unisearchresult_listview)).setAdapter(m_ListAdapter);
        if (!locations.isEmpty()) {
            // The stored index is clamped to the last row. For example, a selectedIndex of 7 with
            // 3 results moves to index 2, and moveToResult then stores 2. The isEmpty check keeps
            // the index from becoming -1.
            moveToResult(Math.min(selectedIndex, locations.size() - 1), locations);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void resetSelection() {
        selectedIndex = 0;
        firstSearch = true;
    }

    public boolean isFabVisible() {
        return fabLayout != null && fabLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isFirstSearch() {
        return firstSearch;
    }

    public void setInitialState(boolean initial) {
        firstSearch = initial;
    }

    public void selectResultIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Selects the row and centres the map on it; the detail info of the chosen place is what the
     * route button and the detail screen read.
     */
    public void moveToResult(int index, List<LOCINFO> list) {
        selectedIndex = index;
        firstSearch = false;
        LOCINFO loc = list.get(index);
        config.m_stDetailLocInfo = loc.Copy();
        ModuleDraw.getInstance().moveToLocation(loc);
    }

    private void onStartRouteClick(View view) {
        if (locations.isEmpty()) return;
        // Re-reads the selected entry from the local list, which overwrites the detail info that
        // moveToResult stored. The index is also saved as the wayfinding cell index.
        config.m_stDetailLocInfo = locations.get(selectedIndex).Copy();
        config.m_nCellIdxWayfinding = selectedIndex;
        AppState.getInstance().goalTitle = config.m_stDetailLocInfo.m_szLocTitle;
        RouteManager.StartRouteSummaryGuide(config.m_stDetailLocInfo);
        // Runs only after the guide call has been given the detail info.
        BaseChapterActivity.resetSession(true);
    }

    @Override
    public void onDataLoaded() {
        // Sends navigator event 2.
        AppNavigator.getInstance().handleEvent(2);
    }
}
