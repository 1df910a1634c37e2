package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.NavSearchTest.awaitState;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/** A route's waypoint and start set through MgrConfigCourseInfo.ChangeLocation. */
@RunWith(AppTestRunner.class)
public class RoutePointsTest {
    /** 서울역's route summary for a signed-in driver (the route's drive is reported for them); the goal row's "+"
     *  opens a waypoint row, whose tap opens the search for the place (state 59). */
    private static void searchForAWaypoint(String driver) throws Exception {
        DrivingHabitTest.signedInHome(driver);
        NaviScreensTest.routeSummaryOfPlace();
        RecyclerView list = NaviScreensTest.chapter().rootView.findViewById(R.id.summary_top_recycler_view);
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview_item_summary_add_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview_item_summary_name).performClick();
        awaitState(59);
    }

    @Test
    public void theSummarysAddRowPicksAWaypointAndRoutesAgain() throws Exception {
        searchForAWaypoint("route1");
        EditText input = NaviScreensTest.chapter().rootView.findViewById(R.id.et_search);
        input.setText("주유소");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitState(5);

        // the first result's detail, and its route button picks it
        ListView results = NaviScreensTest.chapter().rootView.findViewById(R.id.unisearchresult_listview);
        waitFor(() -> results.getChildCount() > 0);
        results.getChildAt(0).findViewById(R.id.btn_detail_info).performClick();
        awaitState(24);
        String picked = MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle;
        RouteManager.initRouteResultState();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MgrConfigCourseInfo course = MgrConfigCourseInfo.getInstance();
        assertEquals(Collections.singletonList(picked), AppState.getInstance().viaNameList);
        assertEquals(picked, course.m_MultiStopoverInfo.get(0).m_szLocTitle);
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS); // searched again
        assertEquals("서울역", MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle); // still the goal
    }

    /** A waypoint search closed without a pick: the next place's route button routes to that place. */
    @Test
    public void aPickClosedUnpickedLeavesTheNextRouteToItsPlace() throws Exception {
        searchForAWaypoint("route2");
        NaviScreensTest.chapter().rootView.findViewById(R.id.iv_prev).performClick(); // the search closed, nothing picked

        kr.cyretro.atlantruck.struct.LOCINFO other = NaviScreensTest.place();
        other.m_nPoiID = 1002;
        other.m_szLocTitle = "용산역";
        AppState.getInstance().showPoiDetail(other);
        shadowOf(Looper.getMainLooper()).idle();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("용산역", MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle);
        assertEquals(Collections.emptyList(), AppState.getInstance().viaNameList);
    }

    /** In guidance to 서울역 another place, titled as given, is shown and its route button pressed: the stop popup asks. */
    private static kr.cyretro.atlantruck.struct.LOCINFO placeAskedInGuidance(String title) throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        NaviScreensTest.guidanceToPlace();
        kr.cyretro.atlantruck.struct.LOCINFO other = NaviScreensTest.place();
        other.m_nPoiID = 1002;
        other.m_szLocTitle = title;
        other.m_szNewAddress = "서울특별시 용산구 한강대로 23길 55";
        other.m_nPoiCoordX = other.m_nEPoiCoordX = 126.9648;
        other.m_nPoiCoordY = other.m_nEPoiCoordY = 37.5298;
        AppState.getInstance().showPoiDetail(other);
        shadowOf(Looper.getMainLooper()).idle();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return other;
    }

    /** In guidance to 서울역 (the engine reporting the route guided) another place's route button asks (popup_stopover): its
     *  name, long enough for two lines, on top, then 닫기, 경유지 추가 and 목적지 변경 side by side; 경유지 추가 touched where
     *  drawn adds the place as a stop; another time 목적지 변경 makes the place the goal. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their width
    public void aPlacePickedInGuidanceIsAddedAsAStop() throws Exception {
        kr.cyretro.atlantruck.struct.LOCINFO other = placeAskedInGuidance("서울특별시 용산구 한강대로 용산역 화물차 전용 주차장 동편 출입구");

        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView title = popup.findViewById(R.id.tv_title);
        NaviJoinsTest.readsTopDown(new android.view.View[] {title}, popup.findViewById(R.id.iv_close), popup.findViewById(R.id.add_goal_layout), popup.findViewById(R.id.go_goal_layout));
        assertEquals(other.m_szLocTitle, title.getText().toString());
        assertEquals(2, title.getLineCount()); // its margin made smaller, not thrown on
        RouteManager.initRouteResultState();
        NaviJoinsTest.touchAt(popup.findViewById(R.id.add_goal_layout));

        assertEquals(Collections.singletonList(other.m_szLocTitle), AppState.getInstance().viaNameList);
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS); // searched again
        assertEquals("서울역", MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle);

        // another time, back in guidance, 목적지 변경: the place picked becomes the goal, and the stop goes
        NaviScreensTest.routeAnswered();
        NaviJoinsTest.touchAt(NaviScreensTest.chapter().rootView.findViewById(R.id.route_start_btn));
        assertEquals(3, ExtrasTest.state());
        kr.cyretro.atlantruck.struct.LOCINFO cityHall = NaviScreensTest.place();
        cityHall.m_nPoiID = 1003;
        cityHall.m_szLocTitle = "서울시청";
        cityHall.m_szNewAddress = "서울특별시 중구 세종대로 110";
        cityHall.m_nPoiCoordX = cityHall.m_nEPoiCoordX = 126.9779;
        cityHall.m_nPoiCoordY = cityHall.m_nEPoiCoordY = 37.5663;
        AppState.getInstance().showPoiDetail(cityHall);
        shadowOf(Looper.getMainLooper()).idle();
        NaviJoinsTest.touchAt(NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide));
        popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("서울시청", ((android.widget.TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        RouteManager.initRouteResultState();
        NaviJoinsTest.touchAt(popup.findViewById(R.id.go_goal_layout));
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS);
        assertEquals("서울시청", MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle);
        assertEquals(Collections.emptyList(), MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo);
        assertEquals(Collections.emptyList(), AppState.getInstance().viaNameList); // its name goes with it
    }

    /** In guidance to 서울역 with no stops, another place's 경유지 추가 adds it as a stop; the engine answers that no
     *  route runs through it (the stand-in always finds one, so the test answers for it): the stop and its name go,
     *  back to the stops kept before it was added (none). */
    @Test
    public void aStopWhoseRouteFailsIsTakenBackOut() throws Exception {
        placeAskedInGuidance("용산역");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.add_goal_layout).performClick();
        assertEquals(Collections.singletonList("용산역"), AppState.getInstance().viaNameList);
        RouteManager.getRouteResult(-1, false, 0, new int[] {0, 0}); // the engine: no route
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.emptyList(), MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo);
        assertEquals(Collections.emptyList(), AppState.getInstance().viaNameList);
    }

    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void theLongPressSetsTheStart() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        LongClickViewModel model = MapLongPressTest.pressOnTheMap(activity);
        String address = model.getStrAddress().get();
        model.setStartPos(activity.mainLayout); // the long-click view's "set start" button
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(address, AppState.getInstance().startPosName);
        assertEquals(address, MgrConfig.getInstance().getStartPosBackup().m_szLocTitle);
        assertNotEquals(address, AppState.getInstance().goalPosName);
    }
}
