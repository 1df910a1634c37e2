package kr.cyretro.atlantruck.tsp;

import static kr.cyretro.atlantruck.tsp.TspExcelTest.signedIn;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gsondata.fbs.ResOptimizeTasks;
import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.DrivingHabitTest;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask;
import kr.cyretro.atlantruck.tsp.struct.TspPoint;

/**
 * Optimising a task list and following the series on the server stand-in, through TspManager as
 * ChapterTspBeforeList and TspChapter call it, with a driver signed in from the app's start.
 */
@RunWith(AppTestRunner.class)
public class TspOptimizeTest {
    public static TspPoint point(String name, double x, double y, int source) {
        return new TspPoint(true, name + " 주소", name, "", "", Arrays.asList(x, y), "", 0, source);
    }

    /** Three stops (부산, 용산, 대전) from the given source, starting at 시청 (index 1) and back to it. */
    public static TspManager threeStopsFromCityHall(int source) {
        TspManager tsp = TspManager.Companion.getInstance();
        tsp.setTspPointList(new ArrayList<>(Arrays.asList(point("부산", 129.075, 35.180, source),
                point("용산", 126.968, 37.529, source), point("대전", 127.385, 36.351, source))));
        LOCINFO start = new LOCINFO();
        start.m_szLocTitle = "시청";
        start.m_nPoiCoordX = 126.978;
        start.m_nPoiCoordY = 37.566;
        tsp.setTspStartLocInfo(start);
        tsp.setTspStartIndex(1);
        tsp.setTspDestIndex(TspManager.dest_index_start);
        return tsp;
    }

    private static List<String> names(ResOptimizeTasks res) {
        List<String> out = new ArrayList<>();
        for (OptimizedTask t : res.getOptimizedTasks()) out.add(t.getName());
        return out;
    }

    // from the default start, the current position, named by its address from the guidance loop
    @Test
    public void optimisedFromTheCurrentPosition() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            DrivingHabitTest.signedInHome("driver27t");
            TspManager tsp = threeStopsFromCityHall(TspManager.task_source_search);
            tsp.setTspStartIndex(0);
            waitFor(() -> !AppState.getInstance().currentAddress.isEmpty()); // else the request waits for it forever
            tsp.reqOptimizeTasks();
            waitFor(tsp::getOptimizeFlag);
            assertEquals("현위치", names(tsp.getResOptimizeTasks()).get(0));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void optimisedSeriesIsFollowedStopByStop() throws Exception {
        signedIn("driver17b");
        TspManager tsp = threeStopsFromCityHall(TspManager.task_source_excel);

        tsp.reqOptimizeTasks();
        waitFor(tsp::getOptimizeFlag);
        // nearest stop first, and back to the start
        assertEquals(Arrays.asList("시청", "용산", "대전", "부산", "시청"), names(tsp.getResOptimizeTasks()));
        String series = tsp.getResOptimizeTasks().getSeries_id();

        // the second stop is delivered first: confirmed by the server, then kept
        OptimizedTask daejeon = tsp.getResOptimizeTasks().getOptimizedTasks().get(2);
        tsp.setCompleteFromId(daejeon.getTask_id());
        waitFor(() -> daejeon.getTask_state() == TspManager.task_state_complete);

        ResOptimizeTasks before = tsp.getResOptimizeTasks();
        tsp.reqQueryOptimizedTasks();
        waitFor(() -> tsp.getResOptimizeTasks() != before);
        assertEquals(series, tsp.getResOptimizeTasks().getSeries_id());
        assertEquals(1, tsp.getCompleteCount());
        assertEquals(3, tsp.getRemainCount());
        // a stop left behind a delivered one: the route can be optimised again
        assertTrue(tsp.isReoptimizeVisible());
        // guidance resumes after the last delivered stop
        assertEquals(3, tsp.getInitIndex());
    }
}
