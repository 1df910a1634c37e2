/*
 * Checks three rules of the navigation screens, each from a home activity started through TestApp.
 * A place whose phone field holds no number is not dialled, the route summary's slot buttons
 * select on a first touch and open the slot's chapter list on a second, and a weather request the
 * server refuses leaves no weather kept. State passes through the app's singletons (AppState,
 * MgrConfig, WeatherManager, RouteChapterManager), so each test sets the fields it needs before
 * acting.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.listview.RouteDetailAdapter;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.weather.WeatherManager;

/** Rules the navigation screens rest on. */
@RunWith(AppTestRunner.class)
public class NaviRulesTest {
    @Test
    public void aPlaceWithoutANumberIsNotDialled() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        LOCINFO loc = NaviScreensTest.place();
        loc.m_szTelNum = "정보없음";
        AppState.getInstance().showPoiDetail(loc);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity start queued so far, so the later assertNull sees only what the
        // phone button starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start opened (single sign-on)
        }
        NaviScreensTest.chapter().rootView.findViewById(R.id.detail_phone).performClick();
        // The "정보없음" text is not turned into a dial intent; the user gets the no-number toast
        // instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.chapterdetail_no_phone_num)));
    }

    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void routeSlotsSelectOnFirstTapAndListOnSecond() throws Exception {
        NaviScreensTest.openDetail();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        View root = NaviScreensTest.chapter().rootView;
        View second = root.findViewById(R.id.routesummaryinfo_bottom_route2_info_btn);
        // The first touch selects slot 2 and clears slot 1's selection, but does not open the
        // list.
        NaviJoinsTest.touchAt(second);
        assertTrue(second.isSelected());
        assertFalse(root.findViewById(R.id.routesummaryinfo_bottom_route1_info_btn).isSelected());
        // A second touch on the already selected slot opens its detail list.
        NaviJoinsTest.touchAt(second);
        assertEquals(View.VISIBLE, root.findViewById(R.id.route_detail_list_layout).getVisibility());
        // the slot's chapter list is listed (no rows: the engine stand-in has no guide records)
        ListView list = root.findViewById(R.id.routesummaryinfo_listview);
        assertTrue(list.getAdapter() instanceof RouteDetailAdapter);
        // Index 1 is the second slot's chapter list, the one touched above.
        assertEquals(RouteChapterManager.getInstance().chapterLists[1].size(), list.getAdapter().getCount());
        android.graphics.Rect close = NavSearchTest.onScreen(root.findViewById(R.id.list_top_close_image));   // a bare image: touched where it lies
        // With toY equal to fromY and one step, dragUp sends down, one move in place and up: a tap
        // at the close image's centre.
        NaviJoinsTest.dragUp(root.getRootView(), close.centerX(), close.centerY(), close.centerY(), 1);
        assertEquals(View.GONE, root.findViewById(R.id.route_detail_list_layout).getVisibility());
    }

    @Test
    public void weatherRefusedByTheServerLeavesNoWeather() throws Exception {
        TestApp.startHome();
        MgrConfig.getInstance().m_stDetailLocInfo = NaviScreensTest.place();
        MgrConfig.getInstance().dcsAuthNum = "0";
        WeatherManager weather = WeatherManager.getInstance();
        weather.loadWeatherDataForDay(0);
        // About one second of idling with 20 ms sleeps lets the background request finish and post
        // its result. A waitFor cannot be used, since the expected outcome is that nothing
        // changes.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(weather.weatherInfo);
    }
}
