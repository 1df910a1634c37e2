package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.adapter.RouteSummaryAdapter;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LOCINFO;

/** The route summary's waypoints reordered by a drag, and the route searched again. */
@RunWith(AppTestRunner.class)
public class RouteReorderTest {
    private static LOCINFO via(String title, double x, double y) {
        LOCINFO loc = new LOCINFO();
        loc.m_szLocTitle = title;
        loc.m_nPoiCoordX = loc.m_nEPoiCoordX = x;
        loc.m_nPoiCoordY = loc.m_nEPoiCoordY = y;
        return loc;
    }

    private static List<String> titles(List<LOCINFO> locs) {
        List<String> out = new ArrayList<>();
        for (LOCINFO loc : locs) out.add(loc.m_szLocTitle);
        return out;
    }

    @Test
    public void aWaypointDraggedDownIsRoutedInItsNewPlace() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember(); // POI detail lists the signed-in driver's tips
        // two waypoints as a via pick sets them (ChangeLocation's via branch), then 서울역's route summary
        MgrConfigCourseInfo course = MgrConfigCourseInfo.getInstance();
        AppState.getInstance().viaMode = true; // the summary's waypoint mode
        course.m_nSetViaPos = 0;
        course.ChangeLocation(via("용산역", 126.9648, 37.5298));
        course.m_nSetViaPos = 1;
        course.ChangeLocation(via("시청", 126.9779, 37.5663));
        AppState.getInstance().viaMode = false;
        NaviScreensTest.routeSummaryOfPlace();
        RecyclerView list = NaviScreensTest.chapter().rootView.findViewById(R.id.summary_top_recycler_view);
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS && list.findViewHolderForAdapterPosition(3) != null); // start, two waypoints, 서울역

        // the finger goes down on the first waypoint's handle, the row moves one down and is let go
        RouteManager.initRouteResultState();
        RouteSummaryAdapter adapter = (RouteSummaryAdapter) list.getAdapter();
        RouteSummaryAdapter.SummaryViewHolder first = (RouteSummaryAdapter.SummaryViewHolder) list.findViewHolderForAdapterPosition(1);
        first.itemView.findViewById(R.id.recyclerview_item_summary_handle)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(adapter.getLocked()); // the list's drag helper picked the row up
        adapter.onRowMoved(1, 2);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("시청", "용산역"), titles(course.m_MultiStopoverInfo));
        assertEquals(Arrays.asList("시청", "용산역"), AppState.getInstance().viaNameList);
        waitFor(() -> RouteManager.getRouteResultState() == RouteManager.ROUTE_SUCCESS); // searched again
        assertEquals("서울역", course.m_GoalPosInfo.m_szLocTitle);
    }
}
