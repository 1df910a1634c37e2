package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.DrivingHabitTest.signedInHome;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.find;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import kr.cyretro.atlantruck.chapter.tsp.TspChapter;
import kr.cyretro.atlantruck.core.CoreJoinsTest;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.fragment.TspSubTasksFragment;
import kr.cyretro.atlantruck.listview.TspEditListAdapter;
import kr.cyretro.atlantruck.listview.TspResultAdapter;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.tsp.TspOptimizeTest;
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask;

/** The stop list (213, 215) optimised on the stand-in and shown on the guide map (216). */
@RunWith(AppTestRunner.class)
public class TspGuideTest {
    @Test
    public void optimisedStopsAreShownAndPickedOnTheGuideMap() throws Exception {
        AtlanSmart app = signedInHome("tspguide1");
        event(213);
        assertEquals(201, state());
        // the stops and the start as the search screens hand them to the list
        TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        event(215);
        assertEquals(203, state());

        app.mainLayout.findViewById(R.id.ok).performClick();
        waitFor(() -> state() == 204);
        WebView map = app.mainLayout.findViewById(R.id.wv_map);
        assertEquals("file:///android_asset/tsp/tsp.html", shadowOf(map).getLastLoadedUrl());

        // the page asks for its points and then shows them all; a tap on a stop selects it in the list
        Object js = shadowOf(map).getJavascriptInterface("atlantruck");
        js.getClass().getMethod("getPointData", String.class).invoke(js, "true");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().startsWith("viewAllPointApp("));
        js.getClass().getMethod("selectPoint", int.class).invoke(js, 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(app.mainLayout, RecyclerView.class);
        assertEquals(2, ((TspResultAdapter) list.getAdapter()).getSelectedIndex());
    }

    @Test
    public void aSeriesEndingAtItsLastStopKeepsThatStop() throws Exception {
        AtlanSmart app = signedInHome("tspguide2");
        // seven stops, more than the guide's sheet shows at once
        TspManager tsp = seriesOnGuide(app, 4);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView list = find(app.mainLayout, RecyclerView.class);
        assertEquals("7", ((TextView) list.getChildAt(7).findViewById(R.id.tv_start_index)).getText().toString());
        assertEquals("하위 작업", ((TextView) list.getChildAt(0).findViewById(R.id.subtask_enter)).getText().toString());

        // the last stop is reached on the sheet by a drag, and by the list's scroll to it
        android.widget.ScrollView sheet = app.mainLayout.findViewById(R.id.custom_scroll_view);
        drag(sheet, list.getChildAt(7).getBottom());
        assertFalse(sheet.canScrollVertically(1));
        sheet.scrollTo(0, 0);
        ((TspChapter) NaviScreensTest.chapter()).scrollListToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        sheet.computeScroll();   // as a frame drawn once the smooth scroll's time is up
        int lastTop = list.getTop() + list.getChildAt(7).getTop();
        assertTrue(lastTop >= sheet.getScrollY() && lastTop < sheet.getScrollY() + sheet.getHeight());

        // back to the list to edit it: the seven stops come back, the last still the goal
        app.mainLayout.findViewById(R.id.top_back).performClick();
        waitFor(() -> state() == 203);
        assertEquals(7, tsp.getTspPointList().size());
        assertEquals(TspManager.dest_index_delivery, tsp.getTspDestIndex());
    }

    /** A finger drawn up the view by the given distance, in steps. */
    private static void drag(View view, int distance) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE, x, y - distance * step / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stop list's start and destination filters, picked by their words, set where the route starts and ends; at first the start reads the default, the current position. */
    @Test
    public void startAndDestinationArePickedByTheirWords() throws Exception {
        AtlanSmart app = signedInHome("tspfilter1");
        event(213);
        TspManager tsp = TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        tsp.setTspStartIndex(0);
        event(215);
        assertEquals(203, state());
        assertEquals("현재 위치", ((TextView) app.mainLayout.findViewById(R.id.tv_start_filter)).getText().toString());
        pick(app, R.id.gv_movable_set_filter_open2, "마지막 배송지");
        assertEquals(TspManager.dest_index_delivery, tsp.getTspDestIndex());
        pick(app, R.id.gv_movable_set_filter_open, "출발지 검색");
        assertEquals(kr.cyretro.atlantruck.common.SearchType.SEARCH_TYPE_TSP_START, kr.cyretro.atlantruck.manager.AppState.getInstance().searchType);
        assertEquals(59, state());
    }

    /** A driver's stop list (203) of three searched stops from city hall. */
    private static AtlanSmart stopList(String user) throws Exception {
        AtlanSmart app = signedInHome(user);
        event(213);
        TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        event(215);
        return app;
    }

    /** On a phone's screen the stop list shows its stops, and 최적화, touched where it is drawn, optimises them;
     *  on the guide map the list, drawn up, shows each stop in a few lines, the three whole at once, and 지도 보기 takes it down again. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void optimiseIsTouchedOnThePhonesScreen() throws Exception {
        AtlanSmart app = stopList("tspphone1");
        View window = app.getWindow().getDecorView();
        RecyclerView stops = app.mainLayout.findViewById(R.id.recycler_view);
        View last = stops.getChildAt(2), ok = app.mainLayout.findViewById(R.id.ok);
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertSame(last, NaviJoinsTest.drawnAt(window, at[0] + 10, at[1] + last.getHeight() / 2));
        NaviJoinsTest.dragPastEnds(stops);
        NaviJoinsTest.touchAt(ok);
        waitFor(() -> state() == 204);

        // the list dragged up to its end is drawn full over the map
        android.widget.ScrollView sheet = app.mainLayout.findViewById(R.id.custom_scroll_view);
        drag(sheet, sheet.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView guide = app.mainLayout.findViewById(R.id.recycler_view);
        int whole = 0;
        for (int row = 1; row < guide.getChildCount(); row++) {
            android.graphics.Rect seen = new android.graphics.Rect();
            if (guide.getChildAt(row).getGlobalVisibleRect(seen) && seen.height() == guide.getChildAt(row).getHeight()) whole++;
        }
        assertTrue(whole >= 3);
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.cl_map_btn));
        waitFor(() -> !app.mainLayout.findViewById(R.id.cl_map_btn).isShown());
    }

    /** On a phone an unfound stop, last in a list longer than the sheet, is deleted by its 삭제 touched where
     *  drawn: the list's end stands clear of the add button. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void anUnfoundStopIsDeletedByItsDeleteOnThePhonesScreen() throws Exception {
        AtlanSmart app = signedInHome("tspphone2");
        event(213);
        TspManager tsp = TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        tsp.getTspPointList().add(TspOptimizeTest.point("수원", 127.028, 37.263, TspManager.task_source_search));
        tsp.getTspPointList().add(TspOptimizeTest.point("인천", 126.705, 37.456, TspManager.task_source_search));
        tsp.getTspPointList().add(new kr.cyretro.atlantruck.tsp.struct.TspPoint(false, "어딘가 123", "못 찾은 곳", "", "",
                java.util.Arrays.asList(0.0, 0.0), "", 0, TspManager.task_source_search));
        event(215);
        RecyclerView stops = app.mainLayout.findViewById(R.id.recycler_view);
        stops.scrollToPosition(5);   // as a swipe to the list's end
        shadowOf(Looper.getMainLooper()).idle();
        NaviJoinsTest.touchAt(stops.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_remove));
        assertEquals(5, tsp.getTspPointList().size());
        assertEquals(5, stops.getAdapter().getItemCount());
    }

    /** A found stop deleted above an unfound one; the unfound stop, now in the found one's row, is touched and selects none. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void anUnfoundStopTouchedAfterAStopAboveItIsDeletedSelectsNone() throws Exception {
        AtlanSmart app = signedInHome("tspphone3");
        event(213);
        TspManager tsp = TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        tsp.getTspPointList().add(new kr.cyretro.atlantruck.tsp.struct.TspPoint(false, "어딘가 123", "못 찾은 곳", "", "",
                java.util.Arrays.asList(0.0, 0.0), "", 0, TspManager.task_source_search));
        event(215);
        RecyclerView stops = app.mainLayout.findViewById(R.id.recycler_view);
        NaviJoinsTest.touchAt(stops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_layout));
        NaviJoinsTest.touchAt(stops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_remove));
        confirmPopupsVerify().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("못 찾은 곳", tsp.getTspPointList().get(2).getName());
        NaviJoinsTest.touchAt(stops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_layout));
        assertEquals(-1, ((kr.cyretro.atlantruck.listview.TspPointListAdapter) stops.getAdapter()).getSelectedPosition());
    }

    private static void pick(AtlanSmart app, int grid, String word) {
        android.widget.GridView menu = app.mainLayout.findViewById(grid);
        int item = 0;
        while (!word.equals(menu.getAdapter().getItem(item))) item++;
        menu.performItemClick(null, item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Complete all with stops still open, on the guide map (204) of a phone: shown once a stop is done, touched where drawn,
     *  confirmed, taken by the server, every stop done. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void completeAllWithStopsOpen() throws Exception {
        AtlanSmart app = stopList("tspall1");
        TspManager tsp = TspManager.Companion.getInstance();
        app.mainLayout.findViewById(R.id.ok).performClick();
        waitFor(() -> state() == 204);
        android.widget.ScrollView sheet = app.mainLayout.findViewById(R.id.custom_scroll_view);
        drag(sheet, sheet.getHeight() / 2);
        RecyclerView list = app.mainLayout.findViewById(R.id.recycler_view);
        NaviJoinsTest.touchAt(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_transport_complete));
        waitFor(() -> tsp.getCompleteCount() == 1);
        assertEquals("모두 완료", ((TextView) app.mainLayout.findViewById(R.id.tv_ok_title)).getText().toString());
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.ok));
        confirmPopupsVerify().performClick();
        waitFor(tsp::isAllComplete);
        shadowOf(Looper.getMainLooper()).idle();   // the list's scroll to its end
        assertEquals(204, state());
    }

    /** A stop's guidance started from the guide map's list: its route is saved on the server for the task. */
    @Test
    public void aStopsRouteIsSavedWhenItsGuidanceStarts() throws Exception {
        AtlanSmart app = stopList("tspguide3");
        app.mainLayout.findViewById(R.id.ok).performClick();
        waitFor(() -> state() == 204);
        Object js = shadowOf((WebView) app.mainLayout.findViewById(R.id.wv_map)).getJavascriptInterface("atlantruck");
        js.getClass().getMethod("selectPoint", int.class).invoke(js, 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(app.mainLayout, RecyclerView.class);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_navi_start).performClick();
        int task = TspManager.Companion.getInstance().getRoutingTaskId();
        waitFor(() -> state() == 11);
        NaviScreensTest.routeAnswered();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, state());
        String no = kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique().replace("mtruck", "");
        String kept = stubserver.StubServer.startForApp().baseUrl() + "stub/kept?topic=routes&member=" + no;
        waitFor(() -> {
            try {
                return RadiosTest.read(kept).contains("\"task_id\":" + task);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A sheet's rows, its address column picked, are found on the data server before the stop list opens;
     *  on a phone the step (주소 1/4) and 엑셀 불러오기 stand above the columns, each column a row picked by touch. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void aSheetsAddressesAreFoundBeforeItsStopsAreListed() throws Exception {
        AtlanSmart app = signedInHome("tspexcel1");
        TspManager tsp = TspManager.Companion.getInstance();
        tsp.handleFile(kr.cyretro.atlantruck.tsp.TspExcelTest.picked(app, "tasks.xlsx"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(202, state());
        View screen = NaviScreensTest.chapter().rootView;
        assertEquals("엑셀 불러오기", whole(screen.findViewById(R.id.title)));
        assertEquals("주소", whole(screen.findViewById(R.id.sub_title_content)));
        assertEquals("1/4", whole(screen.findViewById(R.id.sub_title_select)));
        RecyclerView columns = find(screen, RecyclerView.class);
        for (int i = 0; i < 4; i++) assertEquals(tsp.getExcelData().get(0).get(i), whole(columns.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.main_content)));
        NaviJoinsTest.touchAt(columns.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_info_root_layout));   // the address column
        for (int field = 0; field < 4; field++) NaviJoinsTest.touchAt(screen.findViewById(R.id.ok));
        waitFor(() -> state() == 203);
        assertEquals(0, tsp.getRefineFailCount());
        java.util.List<kr.cyretro.atlantruck.tsp.struct.TspPoint> points = tsp.getTspPointList();
        assertEquals(java.util.Arrays.asList(126.9680, 37.5290), points.get(points.size() - 1).getTask_coord());
    }

    /** The text of a view shown whole on the screen. */
    private static String whole(TextView text) {
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight() && seen.width() == text.getWidth());
        return text.getText().toString();
    }

    /** The confirm popup's button once the popup shows, as a user waits for it. */
    private static View confirmPopupsVerify() throws Exception {
        waitFor(() -> CoreJoinsTest.showing(R.id.verify) != null);
        return CoreJoinsTest.showing(R.id.verify).findViewById(R.id.verify);
    }

    /** Three stops from 서울시청 and the given number more (up to six), a delivery series: optimised, on the guide map (204). */
    private static TspManager seriesOnGuide(AtlanSmart app, int more) throws Exception {
        event(213);
        TspManager tsp = TspOptimizeTest.threeStopsFromCityHall(TspManager.task_source_search);
        String[] names = {"수원", "인천", "춘천", "청주", "대전", "천안"};
        double[][] at = {{127.028, 37.263}, {126.705, 37.456}, {127.730, 37.881}, {127.489, 36.642}, {127.385, 36.351}, {127.114, 36.815}};
        for (int i = 0; i < more; i++) tsp.getTspPointList().add(TspOptimizeTest.point(names[i], at[i][0], at[i][1], TspManager.task_source_search));
        tsp.setTspDestIndex(TspManager.dest_index_delivery);
        event(215);
        app.mainLayout.findViewById(R.id.ok).performClick();
        waitFor(() -> state() == 204);
        return tsp;
    }

    /** A corp's driver request consented to at home; the corp hands its series over, the next start tells of it, and
     *  confirming opens it on the guide map (204). */
    private static void corpSeriesOnGuideMap(AtlanSmart app) throws Exception {
        popupOnHome(app, "DriverRegister").getDialog().findViewById(R.id.btn_consent).performClick();
        waitFor(() -> app.getString(R.string.driver_register_consent_toast).equals(ShadowToast.getTextOfLatestToast()));
        popupOnHome(app, "ReceiveNewRoute").getDialog().findViewById(R.id.tv_confirm_route).performClick();
        waitFor(() -> state() == 204);
    }

    /** Home shown again (my page, then home): its startup popups run. */
    private static androidx.fragment.app.DialogFragment popupOnHome(AtlanSmart app, String tag) throws Exception {
        event(131);
        event(120);
        assertEquals(117, state());
        waitFor(() -> app.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (androidx.fragment.app.DialogFragment) app.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aCorpsDriverRequestThenItsSeriesOpenOnTheGuideMap() throws Exception {
        AtlanSmart app = signedInHome("tmsdriver1");
        corpSeriesOnGuideMap(app);
        assertEquals("file:///android_asset/tsp/tsp.html", shadowOf((WebView) app.mainLayout.findViewById(R.id.wv_map)).getLastLoadedUrl());
    }

    /** On the list's edit a stop is unfolded, scrolled away and back: its remove deletes that stop. */
    @Test
    public void anUnfoldedStopScrolledAwayAndBackIsRemovedByItsRemove() throws Exception {
        AtlanSmart app = signedInHome("tspedit1");
        TspManager tsp = seriesOnGuide(app, 6);
        app.mainLayout.findViewById(R.id.tsp_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = app.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTspEditTag()).requireView().findViewById(R.id.recycler_view_list);
        TspEditListAdapter edit = (TspEditListAdapter) rows.getAdapter();
        OptimizedTask first = tsp.getResOptimizeTasks().getOptimizedTasks().get(1);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollToPosition(9);   // as a swipe to the list's end and back
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View remove = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_remove);
        assertTrue(remove.isShown());
        remove.performClick();
        confirmPopupsVerify().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, edit.getDeletedCount());
        assertFalse(edit.getVisitOrderTasks().contains(first));
    }

    /** A stop's jobs open from the guide's sheet when the phone is turned: the app, made anew, starts over and the sheet closes. */
    @Test
    public void aStopsJobsOutliveATurnOfThePhone() throws Exception {
        AtlanSmart app = signedInHome("tmsdriver3");
        corpSeriesOnGuideMap(app);
        java.util.List<OptimizedTask> tasks = TspManager.Companion.getInstance().getResOptimizeTasks().getOptimizedTasks();
        int stop = 0;
        while (tasks.get(stop).getSub_task_count() < 2) stop++;
        Object js = shadowOf((WebView) app.mainLayout.findViewById(R.id.wv_map)).getJavascriptInterface("atlantruck");
        js.getClass().getMethod("selectPoint", int.class).invoke(js, stop);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(app.mainLayout, RecyclerView.class);
        assertTrue(list.findViewHolderForAdapterPosition(stop).itemView.findViewById(R.id.subtask_enter).performClick());
        waitFor(() -> app.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTspSubtasksTag()) != null);

        app.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AtlanSmart turned = (AtlanSmart) AtlanSmart.appContext;
        assertTrue(turned != app);
        // the app starts over from its start screen; the sheet laid over it closes with its close
        TspSubTasksFragment sheet = (TspSubTasksFragment) turned.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTspSubtasksTag());
        assertTrue(sheet.requireView().findViewById(R.id.iv_close).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTspSubtasksTag()) == null);
    }

    /** A corp's driver request rejected at home: asked again, confirmed, and the server told. */
    @Test
    public void aCorpsDriverRequestRejected() throws Exception {
        AtlanSmart app = signedInHome("tmsdriver2");
        popupOnHome(app, "DriverRegister").getDialog().findViewById(R.id.btn_reject).performClick();
        confirmPopupsVerify().performClick();
        waitFor(() -> app.getString(R.string.driver_register_reject_toast).equals(ShadowToast.getTextOfLatestToast()));
    }
}
