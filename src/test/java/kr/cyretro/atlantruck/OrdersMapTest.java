package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController;
import navigation.AppNavigator;
import navigation.ScreenInfo;

/** Issue 15 job 5: orders on the map (211) searched from the order book; a tap on an order's marker picks it. */
@RunWith(AppTestRunner.class)
public class OrdersMapTest {
    static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderMapSearchesTheOrderBook() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        event(211);
        assertEquals(199, AppNavigator.getInstance().getCurrentStateId());
        click(activity.findViewById(R.id.ll_refresh));
        OrderMapController orders = OrderMapController.Companion.getInstance();
        waitFor(() -> !orders.getOrderInfoList().isEmpty());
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
}
