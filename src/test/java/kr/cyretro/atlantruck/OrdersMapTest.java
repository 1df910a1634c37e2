package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController;
import navigation.AppNavigator;
import navigation.ScreenInfo;

/** Issue 15 job 5: orders on the map (211) searched from the order book; a tap on an order's marker picks it;
 * the map is zoomed out by pinches first, so the search covers several orders (issue 35 item 1). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w600dp-h960dp-port")
public class OrdersMapTest {
    static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        event(211);
        assertEquals(199, AppNavigator.getInstance().getCurrentStateId());
        // each filter's count is drawn on its own button (issue 39 item 3)
        for (int[] ids : new int[][] {{R.id.exclude_filter, R.id.exclude_filter_count}, {R.id.share_freight_filter, R.id.share_freight_filter_count}}) {
            View count = activity.findViewById(ids[1]);
            int[] at = new int[2];
            count.getLocationInWindow(at);
            assertSame(activity.findViewById(ids[0]), NaviJoinsTest.drawnAt(activity.getWindow().getDecorView(), at[0] + count.getWidth() / 2, at[1] + count.getHeight() / 2));
        }
        // three pinches zoom the map out (5 km to about 60 km) over more orders, which the refresh button then searches
        for (int i = 0; i < 3; i++) pinch();
        click(activity.findViewById(R.id.ll_refresh));
        OrderMapController orders = OrderMapController.Companion.getInstance();
        waitFor(() -> orders.getOrderInfoList().size() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // each order's marker (tagged with its order's index) stands at its own place on the map
        ViewGroup markers = activity.findViewById(R.id.fl_poi_root);
        Set<String> places = new HashSet<>();
        View marker = null;
        for (int i = 0; i < markers.getChildCount(); i++) {
            View v = markers.getChildAt(i);
            if (!(v.getTag() instanceof Integer)) continue;
            places.add(v.getTranslationX() + "," + v.getTranslationY());
            if (v.getTranslationX() >= 0 && v.getTranslationX() < ScreenInfo.getInstance().getScreenWidth() && v.getTranslationY() >= 0) marker = v;
        }
        assertEquals(orders.getOrderInfoList().size(), places.size());
        // a tap on a marker on the screen picks its order
        int x = (int) marker.getTranslationX() + marker.getWidth() / 2;
        int y = (int) marker.getTranslationY() + marker.getHeight() / 2 + ScreenInfo.getInstance().getStatusBarHeight();
        long t = SystemClock.uptimeMillis();
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(orders.getOrderInfoList().get((Integer) marker.getTag()), orders.getPickedOrderList().get(0));
    }

    /**
     * Two fingers on the map's middle drawn together along a line, 10 px a step each, 20 ms a step, then lifted,
     * their span kept above the least the pinch detector reads (27 mm: hence the 600dp-wide screen).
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
