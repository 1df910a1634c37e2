package kr.cyretro.atlantruck.chapter;

import kr.cyretro.atlantruck.tsp.TspManager;
import navigation.AppNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dragdrop.ChapterCallback;
import dragdrop.RouteDragHelper;

import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.RouteSummaryAdapter;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.databinding.ChapterRouteOptionBinding;
import kr.cyretro.atlantruck.databinding.ChapterRouteSummaryInfoBinding;
import kr.cyretro.atlantruck.listview.RouteDetailAdapter;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.LocationEntry;

/*
 * 경로 요약 화면 (state 11): 출발지/경유지/목적지 목록 (끌어서 순서 변경), 경로 슬롯 선택, 경로 상세, 안내 시작
 */
public class RouteSummaryChapter extends BaseChapterActivity implements ChapterCallback {

    private static final int[] SLOT_BUTTON_IDS = {
            R.id.routesummaryinfo_bottom_route1_info_btn, R.id.routesummaryinfo_bottom_route2_info_btn,
            R.id.routesummaryinfo_bottom_route3_info_btn, R.id.routesummaryinfo_bottom_route4_info_btn};

    /** Read by RouteManager.changeCheckBoxState while this chapter is current. */
    public CheckBox[] routeOptionCheckBoxes;

    private ChapterRouteSummaryInfoBinding binding;
    private final MgrConfig config = MgrConfig.getInstance();
    private final AppState appState = AppState.getInstance();
    private int slotIndex = 0;
    /** The summary list's rows: start, waypoints, destination (RouteSummaryAdapter's points). */
    private final ArrayList<LocationEntry> summaryPoints = new ArrayList<>();
    private RouteSummaryAdapter summaryAdapter;
    private ItemTouchHelper dragHelper;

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
        summaryAdapter = new RouteSummaryAdapter(summaryPoints, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(AtlanSmart.appContext));
        binding.recyclerView.setAdapter(summaryAdapter);
        dragHelper = new ItemTouchHelper(new RouteDragHelper<>(summaryAdapter));
        dragHelper.attachToRecyclerView(binding.recyclerView);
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
                appState.m_nRouteIdx = slot;   // the selected route, read by the detail list (AppState.getSelectedRoute)
            }
            refreshSummary();
        }
    }

    /** On opening, the selected slot's chapter list is built and listed; a row touched is marked and its stretch shown on the map. */
    private void showDetailList(boolean show) {
        rootView.findViewById(R.id.route_detail_list_layout).setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && slotIndex < config.m_simplyResult.length) {
            RouteChapterManager chapterManager = RouteChapterManager.getInstance();
            RouteDetailAdapter.itemCount = chapterManager.buildChapterList(slotIndex, true);
            RouteDetailAdapter detailAdapter = new RouteDetailAdapter(AtlanSmart.appContext, R.layout.listview_item_routedetail);
            binding.listView.setAdapter(detailAdapter);
            binding.listView.setOnItemClickListener((parent, view, position, id) -> {
                detailAdapter.setSelectedIndex(position);
                detailAdapter.notifyDataSetChanged();
                chapterManager.updateChapter(chapterManager.chapterLists, position);
                chapterManager.animateRouteView(true);
            });
        }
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
        loadSummaryPoints();
    }

    /** The list's rows from the course: start, each waypoint in route order, destination. */
    private void loadSummaryPoints() {
        MgrConfigCourseInfo course = MgrConfigCourseInfo.getInstance();
        summaryPoints.clear();
        summaryPoints.add(new LocationEntry(appState.startName, course.m_StartPosInfo, LocationEntry.LEVEL_0));
        for (int i = 0; i < course.m_MultiStopoverInfo.size(); i++) {
            summaryPoints.add(new LocationEntry(course.m_MultiStopoverInfo.get(i).m_szLocTitle, course.m_MultiStopoverInfo.get(i), LocationEntry.LEVEL_1));
        }
        summaryPoints.add(new LocationEntry(appState.goalTitle, course.m_GoalPosInfo, LocationEntry.LEVEL_3));
        summaryAdapter.addPending = false;
        summaryAdapter.notifyDataSetChanged();
    }

    /** A waypoint was removed from the list (and from the engine by the adapter): the route is searched again. */
    @Override
    public void onItemRemoved() {
        RouteManager.StartRouteSummaryGuide(MgrConfigCourseInfo.getInstance().m_GoalPosInfo);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        dragHelper.startDrag(holder);
    }

    /**
     * The rows were dropped in a new order; each row's level tells its new role. The course and the
     * engine take the new start, waypoints and destination, and the route is searched again.
     */
    @Override
    public void onOrderChanged() {
        MgrConfigCourseInfo course = MgrConfigCourseInfo.getInstance();
        ArrayList<LOCINFO> vias = new ArrayList<>();
        ArrayList<String> viaNames = new ArrayList<>();
        for (LocationEntry entry : summaryPoints) {
            if (entry.getLevel() == LocationEntry.LEVEL_0) {
                course.m_StartPosInfo = entry.getInfo();
                appState.startName = entry.getLabel();
            } else if (entry.getLevel() == LocationEntry.LEVEL_1) {
                vias.add(entry.getInfo());
                viaNames.add(entry.getLabel());
            } else if (entry.getLevel() == LocationEntry.LEVEL_3) {
                course.m_GoalPosInfo = entry.getInfo();
                appState.goalTitle = entry.getLabel();
            }
        }
        course.DeleteMidWayAll();
        course.m_MultiStopoverInfo.addAll(vias);
        appState.viaNameList.clear();
        appState.viaNameList.addAll(viaNames);
        course.SetRouteFlagbyWorldpoint(MgrConfigCourseInfo.SET_START, course.m_StartPosInfo, null, 0);
        course.SetRouteFlagbyWorldpoint(MgrConfigCourseInfo.SET_GOAL, course.m_GoalPosInfo, null, 0);
        for (int i = 0; i < vias.size(); i++) {
            course.SetViaFlagbyWorldpoint(i, vias.get(i), null, 0);
        }
        RouteManager.StartRouteSummaryGuide(course.m_GoalPosInfo);
    }

    /** The start or the destination may have traded places with a waypoint. */
    @Override
    public void onDragFinished() {
        setStartPointText(appState.startName);
        ((TextView) rootView.findViewById(R.id.summary_goal_name)).setText(appState.goalTitle);
    }

    public void startRoute() {
        if (slotIndex < config.m_simplyResult.length) {
            config.m_nSelectRouteOption = config.m_simplyResult[slotIndex].routeOption;
        }
        TspManager.Companion.getInstance().reqSaveRpInfo();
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
