package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController;
import navigation.AppNavigator;

/** Issue 15 job 5: orders on the map (211) searched from the order book. */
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
        waitFor(() -> !OrderMapController.Companion.getInstance().getOrderInfoList().isEmpty());
    }
}
