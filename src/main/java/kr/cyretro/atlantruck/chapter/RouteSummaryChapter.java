package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.databinding.ChapterRouteOptionBinding;
import kr.cyretro.atlantruck.databinding.ChapterRouteSummaryInfoBinding;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/*
 * 경로 요약 화면 (state 11): 출발지/목적지, 경로 슬롯 선택, 경로 상세, 안내 시작
 */
public class RouteSummaryChapter extends BaseChapterActivity {

    private static final int[] SLOT_BUTTON_IDS = {
            R.id.routesummaryinfo_bottom_route1_info_btn, R.id.routesummaryinfo_bottom_route2_info_btn,
            R.id.routesummaryinfo_bottom_route3_info_btn, R.id.routesummaryinfo_bottom_route4_info_btn};

    /** Read by RouteManager.changeCheckBoxState while this chapter is current. */
    public CheckBox[] routeOptionCheckBoxes;

    private ChapterRouteSummaryInfoBinding binding;
    private final MgrConfig config = MgrConfig.getInstance();
    private final AppState appState = AppState.getInstance();
    private int slotIndex = 0;

    public RouteSummaryChapter(int stateId) {
        super(stateId);
    }

    @Override
    public ViewGroup createRootView() {
        binding = ChapterRouteSummaryInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        rootView = (ViewGroup) binding.getRoot();
        ChapterRouteOptionBinding option = ChapterRouteOptionBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        routeOptionCheckBoxes = new CheckBox[]{option.routeOptionCheckbox0, option.routeOptionCheckbox1,
                option.routeOptionCheckbox2, option.routeOptionCheckbox3};
        rootView.findViewById(R.id.summary_back_btn).setOnClickListener(view -> onDataLoaded());
        rootView.findViewById(R.id.route_start_btn).setOnClickListener(view -> startRoute());
        binding.includedBinding2.routesummaryinfoBottomRoute1SimulationBtn.setOnClickListener(view -> startSimulation());
        rootView.findViewById(R.id.list_top_close_image).setOnClickListener(view -> showDetailList(false));
        for (int i = 0; i < SLOT_BUTTON_IDS.length; i++) {
            final int slot = i;
            rootView.findViewById(SLOT_BUTTON_IDS[i]).setOnClickListener(view -> onSlotClick(slot));
        }
        refreshSummary();
        return rootView;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    private void onSlotClick(int slot) {
        // A second tap on the selected slot opens its turn list.
        if (slot == slotIndex) {
            showDetailList(true);
        } else {
            slotIndex = slot;
            if (slot < config.m_simplyResult.length) {
                config.SetDrawSelectRouteOption(config.m_simplyResult[slot].routeOption);
            }
            refreshSummary();
        }
    }

    private void showDetailList(boolean show) {
        rootView.findViewById(R.id.route_detail_list_layout).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStartPointText(String name) {
        ((TextView) rootView.findViewById(R.id.summary_start_name)).setText(name);
    }

    /** A new route result replaces the old one: the first slot is selected again. */
    public void resetRouteState() {
        slotIndex = 0;
        showDetailList(false);
        refreshSummary();
    }

    /**
     * Names of start and goal, the selected slot, and its distance and time from the simple route
     * result (distance in metres, time in seconds).
     */
    public void refreshSummary() {
        if (rootView == null) return;
        setStartPointText(appState.startName);
        ((TextView) rootView.findViewById(R.id.summary_goal_name)).setText(appState.goalTitle);
        for (int i = 0; i < SLOT_BUTTON_IDS.length; i++) {
            rootView.findViewById(SLOT_BUTTON_IDS[i]).setSelected(i == slotIndex);
        }
        if (slotIndex < config.m_simplyResult.length && config.m_simplyResult[slotIndex].valid) {
            int distance = config.m_simplyResult[slotIndex].totalDistance;
            int time = config.m_simplyResult[slotIndex].totalTime;
            ((TextView) rootView.findViewById(R.id.tv_dist)).setText(String.format("%.1f", distance / 1000.0));
            ((TextView) rootView.findViewById(R.id.tv_arrtime_h)).setText(String.valueOf(time / 3600));
            ((TextView) rootView.findViewById(R.id.tv_arrtime_m)).setText(String.valueOf(time % 3600 / 60));
        }
    }

    public void startRoute() {
        if (slotIndex < config.m_simplyResult.length) {
            config.m_nSelectRouteOption = config.m_simplyResult[slotIndex].routeOption;
        }
        AppNavigator.getInstance().handleEvent(7);
    }

    /** Simulated driving on the selected route: guidance starts with the engine in simulation mode 1. */
    public void startSimulation() {
        config.SetSimulationMode(1);
        startRoute();
    }

    /** A touch on the map gives the map the whole screen. */
    public void onMapTouch() {
        rootView.findViewById(R.id.bottom_relativeLayout).setVisibility(View.GONE);
    }

    public void showSummaryPanel() {
        rootView.findViewById(R.id.bottom_relativeLayout).setVisibility(View.VISIBLE);
    }

    /** A new goal was set from the map: the old turn list no longer applies. */
    public void startDetailSearch() {
        showDetailList(false);
        slotIndex = 0;
    }

    @Override
    public void onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2);
    }
}
