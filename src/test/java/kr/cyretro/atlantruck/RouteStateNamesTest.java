package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.truckservice.ui.TruckServiceEnterButton;

/** AppState's state read under one name and set under another, joined. */
@RunWith(AppTestRunner.class)
public class RouteStateNamesTest {
    /** In guidance the truck-service button's gas search waits while a route request is loading (RouteManager's routeLoading). */
    @Test
    public void guidanceGasSearchWaitsForTheRouteLoading() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        NaviScreensTest.guidanceToPlace();
        waitFor(() -> ExtrasTest.find(activity.mainLayout, TruckServiceEnterButton.class) != null);
        TruckServiceEnterButton button = ExtrasTest.find(activity.mainLayout, TruckServiceEnterButton.class);
        AppState.getInstance().routeLoading = true; // as RouteManager leaves it while a route request's loading shows
        button.findViewById(R.id.btn_gas_station).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ExtrasTest.state());
        AppState.getInstance().routeLoading = false;
        button.findViewById(R.id.btn_gas_station).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, ExtrasTest.state());
    }
}
