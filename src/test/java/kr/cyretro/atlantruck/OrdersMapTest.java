package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import navigation.AppNavigator;
import navigation.ScreenInfo;

/**
 * Orders on the map (211) searched from the order book; a tap on an order's marker picks it;
 * the map is zoomed out by pinches first, so the search covers several orders. On a phone's screen:
 * the markers are drawn whole where their orders lie, and the filter lists the offices that
 * the order list loaded; one picked, the map's orders are that office's.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = MapLongPressTest.PORTRAIT)
public class OrdersMapTest {
    @Test
    public void orderMapSearchesTheOrderBook() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // the service's first GPS fix (서울시청) sets the map's starting scale, which a pinch then grows
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(AtlanSmartService.class, new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5663);
        fix.setLongitude(126.9779);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // 오더보기, then 오더지도 on the bottom menu
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_orderview_btn));
        waitFor(() -> FbsManager.getInstance().getOfficeInfos().size() > 0);
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_myorder_btn));
        assertEquals(199, AppNavigator.getInstance().getCurrentStateId());
        // each filter's count is drawn on its own button
        for (int[] ids : new int[][] {{R.id.exclude_filter, R.id.exclude_filter_count}, {R.id.share_freight_filter, R.id.share_freight_filter_count}}) {
            View count = activity.findViewById(ids[1]);
            int[] at = new int[2];
            count.getLocationInWindow(at);
            assertSame(activity.findViewById(ids[0]), NaviJoinsTest.drawnAt(activity.getWindow().getDecorView(), at[0] + count.getWidth() / 2, at[1] + count.getHeight() / 2));
        }
        // five pinches zoom the map out (from 5 km) over more orders, which the refresh button then searches
        for (int i = 0; i < 5; i++) pinch();
        NaviJoinsTest.touchAt(activity.findViewById(R.id.ll_refresh));
        OrderMapController orders = OrderMapController.Companion.getInstance();
        waitFor(() -> orders.getOrderInfoList().size() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // each order's marker (tagged with its order's index) stands at its own place on the map, those on the
        // screen and not gathered in a cluster drawn whole
        View marker = markers(activity, orders.getOrderInfoList().size());
        // a tap on a marker on the screen picks its order
        int x = (int) marker.getTranslationX() + marker.getWidth() / 2;
        int y = (int) marker.getTranslationY() + marker.getHeight() / 2 + ScreenInfo.getInstance().getStatusBarHeight();
        long t = SystemClock.uptimeMillis();
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(orders.getOrderInfoList().get((Integer) marker.getTag()), orders.getPickedOrderList().get(0));
        // its card is drawn over the map, above the bottom menu
        View card = ((ViewGroup) activity.findViewById(R.id.poi_viewpager)).getChildAt(0).findViewById(R.id.rl_ordermap_root);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        assertSame(card, NaviJoinsTest.drawnAt(activity.getWindow().getDecorView(), at[0] + card.getWidth() / 2, at[1] + card.getHeight() / 2));

        // the filter lists the offices; 서울운송 (registry type 1) picked and applied, the map shows its orders alone
        NaviJoinsTest.touchAt(activity.findViewById(R.id.ll_filter_keyword));
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView offices = filter.findViewById(R.id.share_freight_items);
        List<String> names = new ArrayList<>();
        View office = null;
        for (int i = 0; i < offices.getChildCount(); i++) {
            TextView name = offices.getChildAt(i).findViewById(R.id.tv_name);
            names.add(name.getText().toString());
            if (name.getText().toString().equals("서울운송")) office = offices.getChildAt(i);
        }
        assertEquals(Arrays.asList("전체", "서울운송", "원콜"), names);
        NaviJoinsTest.touchAt(office);
        NaviJoinsTest.touchAt(filter.findViewById(R.id.apply));
        waitFor(() -> orders.getOrderInfoList().size() > 0 && orders.getOrderInfoList().stream().allMatch(o -> o.getOrder_registry_type() == 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        markers(activity, orders.getOrderInfoList().size());

        // the today switch, worded, touched shows today's orders alone
        TextView today = activity.findViewById(R.id.tv_today);
        assertEquals("오늘 하차", today.getText().toString());
        NaviJoinsTest.touchAt(today);
        assertEquals(1, orders.getSearchType());
        String date = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        waitFor(() -> orders.getOrderInfoList().size() > 0 && orders.getOrderInfoList().stream().allMatch(o -> o.getAlight_date().equals(date)));
    }

    /** The order map, opened from the bottom menu, draws its centre (where the driver stands) mid-screen, not in its upper third. */
    @Test
    public void orderMapCentresMidScreen() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_orderview_btn));
        waitFor(() -> FbsManager.getInstance().getOfficeInfos().size() > 0);
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_myorder_btn));
        assertEquals(199, AppNavigator.getInstance().getCurrentStateId());
        ModuleDraw.getInstance().fetchMapCenter();
        IntPair centre = new IntPair();
        ModuleDraw.getInstance().requestPointPair(ModuleDraw.getInstance().getMapCenterPoint(), centre);
        int height = ScreenInfo.getInstance().getScreenHeight();
        assertTrue(centre.second + " of " + height, centre.second > height / 3 && centre.second < height * 2 / 3);
    }

    /** Checks that the map has one marker a place for its orders, those shown on the screen drawn whole; returns one of those. */
    static View markers(AtlanSmart activity, int count) {
        ViewGroup markers = activity.findViewById(R.id.fl_poi_root);
        Set<String> places = new HashSet<>();
        View marker = null;
        for (int i = 0; i < markers.getChildCount(); i++) {
            View v = markers.getChildAt(i);
            if (!(v instanceof ImageView) || !(v.getTag() instanceof Integer)) continue;   // not a cluster's label
            places.add(v.getTranslationX() + "," + v.getTranslationY());
            Rect seen = new Rect();
            if (v.getVisibility() == View.VISIBLE && v.getTranslationX() >= 0 && v.getTranslationX() + v.getWidth() <= markers.getWidth() && v.getTranslationY() >= 0 && v.getTranslationY() + v.getHeight() <= markers.getHeight()) {
                assertTrue(v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
                marker = v;
            }
        }
        assertEquals(count, places.size());
        assertNotNull(marker);
        return marker;
    }

    /**
     * Two fingers on the map's middle drawn together along a line, 10 px a step each, 20 ms a step, then lifted,
     * their span kept above the least the pinch detector reads (27 mm).
     */
    static void pinch() throws InterruptedException {
        int x = ScreenInfo.getInstance().getScreenWidth() / 2, y = ScreenInfo.getInstance().getScreenHeight() / 3;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].y = at[1].y = y;
        long down = SystemClock.uptimeMillis();
        for (int step = 0, apart = x - 10; apart > 95; step++, apart -= 10) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            at[0].x = x - apart;
            at[1].x = x + apart;
            AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, step == 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20); // the map view times the gesture by the wall clock
        }
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
