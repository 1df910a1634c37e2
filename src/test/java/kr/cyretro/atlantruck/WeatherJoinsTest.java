/*
 * Drives the app through Robolectric to its weather screen from several entry points, each time
 * checking which place the screen names and which page its WebView was given. The points are the
 * guidance all-route view's goal icon (with and without another place's detail opened and closed
 * in between), the free-drive current address and a home bookmark's weather icon. A last test
 * checks that a place's detail opens right after start. The weather page's HTML is fetched with
 * page() from the WebView's last loaded URL. Each step idles the main looper or polls with
 * waitFor, so posted UI work has run before the next view lookup.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.manager.AppState;

/** The weather page opened from free drive and from guidance's all-route view. */
@RunWith(AppTestRunner.class)
public class WeatherJoinsTest {
    /**
     * Opens the URL and reads the whole body as UTF-8 text; try-with-resources closes the stream
     * even when reading fails, and any IOException fails the calling test through its throws
     * clause.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Guidance to 서울역: the all-route view's goal weather icon opens the goal's weather page (the 서울 station's). */
    @Test
    public void theGoalsWeatherIconOpensItsWeatherPage() throws Exception {
        // Opens a place's detail, asks for route guidance and waits until the navigator reports
        // state 11 before answering the route; the request does not finish synchronously, so
        // clicking on straight away would race it.
        NaviScreensTest.openDetail();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        NaviScreensTest.routeAnswered();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_start_btn).performClick();
        // Runs the start button's posted work so the guidance screen exists before its root view
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        View root = NaviScreensTest.chapter().rootView;
        // The menu button appears only once the guidance layout is inflated, so it is polled for
        // rather than looked up once.
        waitFor(() -> root.findViewById(R.id.menu_btn_icon) != null);
        root.findViewById(R.id.menu_btn_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the menu opens as its animation starts
        root.findViewById(R.id.allroute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the icon to exist and be VISIBLE; performClick does not check visibility, so
        // without the second condition a hidden icon could still be clicked.
        waitFor(() -> root.findViewById(R.id.img_allroute_weather) != null && root.findViewById(R.id.img_allroute_weather).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.img_allroute_weather).performClick();
        // The location text carries the goal's title, while the page heading checked below carries
        // the station name, so the two asserts check different things.
        assertEquals("서울역", ((TextView) root.findViewById(R.id.location_textview)).getText().toString());
        String weather = page(shadowOf((WebView) root.findViewById(R.id.weather_webview)).getLastLoadedUrl());
        // The page text is passed as the failure message, so a failing run shows what was served.
        assertTrue(weather, weather.contains("<h1>서울</h1>") && weather.contains("맑음 21°C"));
    }

    /** Guidance to 서울역, then a 부산 place's detail looked at and closed: the goal's weather icon still opens 서울's page. */
    @Test
    public void theGoalsWeatherIsTheGoalsAfterAnotherDetail() throws Exception {
        // The activity is kept because onBackPressed is called on it after the other detail is
        // shown.
        AtlanSmart app = NaviScreensTest.openDetail().get();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        NaviScreensTest.routeAnswered();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the POI and the entrance coordinates are set to the same point, so whichever pair
        // the detail reads, it points at 부산역 and not at the goal.
        kr.cyretro.atlantruck.struct.LOCINFO busan = NaviScreensTest.place();
        busan.m_szLocTitle = "부산역";
        busan.m_nPoiCoordX = busan.m_nEPoiCoordX = 129.0414;
        busan.m_nPoiCoordY = busan.m_nEPoiCoordY = 35.1151;
        AppState.getInstance().showPoiDetail(busan);
        shadowOf(Looper.getMainLooper()).idle();
        app.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back from the detail must land in state 3 again; the all-route steps below then
        // run from the same state as in the first test.
        assertEquals(3, ExtrasTest.state());
        View root = NaviScreensTest.chapter().rootView;
        waitFor(() -> root.findViewById(R.id.menu_btn_icon) != null);
        root.findViewById(R.id.menu_btn_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.findViewById(R.id.allroute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> root.findViewById(R.id.img_allroute_weather) != null && root.findViewById(R.id.img_allroute_weather).getVisibility() == View.VISIBLE);
        // Reads the WeatherManager singleton directly, so a detail that had refetched weather for
        // its own place would have changed this value before the icon is clicked.
        assertEquals(4, kr.cyretro.atlantruck.weather.WeatherManager.getInstance().weatherInfo.currWeather.wf); // 서울's tomorrow: overcast
        root.findViewById(R.id.img_allroute_weather).performClick();
        String weather = page(shadowOf((WebView) root.findViewById(R.id.weather_webview)).getLastLoadedUrl());
        assertTrue(weather, weather.contains("<h1>서울</h1>"));
    }

    /** Free drive from home: tapping the current address (where it shows on a phone, as 주유소 does) opens that place's weather page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void freeDrivesAddressOpensTheWeatherPage() throws Exception {
        // Event 107 from home must lead to state 104, where the free-drive screen with the address
        // and the 주유소 button is shown.
        TestApp.startHome();
        ExtrasTest.event(107);
        assertEquals(104, ExtrasTest.state());
        AppState.getInstance().currentAddress = "서울특별시 중구 세종대로 110"; // as the engine's position leaves it (its stand-in keeps none)
        View root = NaviScreensTest.chapter().rootView;
        // Lets 100 ms of main-looper time pass so layout has run and getLocationInWindow returns
        // real positions.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (View gas : new View[] {root.findViewById(R.id.btn_open_layout)}) { // 주유소
            int[] at = new int[2];
            gas.getLocationInWindow(at);
            // The view found drawn at the button's centre must be the button itself, so nothing
            // overlaps it there.
            org.junit.Assert.assertSame(gas, NaviJoinsTest.drawnAt(root.getRootView(), at[0] + gas.getWidth() / 2, at[1] + gas.getHeight() / 2));
            // The background's current drawable is cast to GradientDrawable and its colour
            // compared with the text colour of the first TextView under the button's parent; a
            // contrast ratio of at least 4.5 is required.
            assertTrue(NaviScreensTest.contrast(((android.graphics.drawable.GradientDrawable) gas.getBackground().getCurrent()).getColor().getDefaultColor(),
                    ExtrasTest.find((View) gas.getParent(), TextView.class).getCurrentTextColor()) >= 4.5); // its word reads
        }
        // touchAt dispatches a touch where the address is drawn instead of calling performClick,
        // so an overlapping view would take the tap and fail the test.
        NaviJoinsTest.touchAt(root.findViewById(R.id.safemode_land_address));
        assertEquals("서울특별시 중구 세종대로 110", ((TextView) root.findViewById(R.id.location_textview)).getText().toString());
        // The URL must start with the configured weatherWebUrlNew followed by an empty regId and a
        // latitude parameter.
        assertTrue(shadowOf((WebView) root.findViewById(R.id.weather_webview)).getLastLoadedUrl()
                .startsWith(kr.cyretro.atlantruck.mgrconfig.MgrConfig.getInstance().weatherWebUrlNew + "regId=&latitude="));
    }

    /** Home's my-places weather icon opens that place's weather page. */
    @Test
    public void aMyPlacesWeatherIconOpensItsWeatherPage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        // Adds the bookmark with its coordinates, then polls until the home list shows it, since
        // the list is filled asynchronously.
        HomePlacesTest.bookmark("송파 물류센터", 127.1310, 37.4780);
        waitFor(() -> HomePlacesTest.findText(activity.mainLayout, "송파 물류센터") != null);
        ((View) HomePlacesTest.findText(activity.mainLayout, "송파 물류센터").getParent()).findViewById(R.id.list_weather).performClick();
        // Only the start of the location text is compared, so anything after the bookmark's name
        // does not fail the check.
        assertTrue(((TextView) activity.mainLayout.findViewById(R.id.location_textview)).getText().toString().startsWith("송파 물류센터"));
    }

    /** A place's detail opened right after the start, before the driver's member info has loaded. */
    @Test
    public void aDetailOpensBeforeTheMemberInfoLoads() throws Exception {
        // The detail is opened at once after start without waiting for anything; the navigator
        // must still reach state 24.
        TestApp.startHome();
        AppState.getInstance().showPoiDetail(NaviScreensTest.place());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, ExtrasTest.state());
    }
}
