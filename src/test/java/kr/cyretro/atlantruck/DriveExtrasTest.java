package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** What guidance opens on its own (the SOS panel after a sudden stop). */
@RunWith(AppTestRunner.class)
public class DriveExtrasTest {
    @Test
    public void aSuddenStopInGuidanceOffersSosAndSendsIt() throws Exception {
        org.robolectric.android.controller.ActivityController<AtlanSmart> app = TestApp.startHome();
        ExtrasTest.loadMember();
        NaviScreensTest.guidanceToPlace();   // 서울역's detail, its route, then guidance
        waitFor(() -> NaviScreensTest.chapter().rootView.findViewById(R.id.obetc_sudden_stop_root) != null);
        View panel = NaviScreensTest.chapter().rootView.findViewById(R.id.obetc_sudden_stop_root);
        assertEquals(View.GONE, panel.getVisibility());
        AppState.getInstance().suddenStopEnabled = true;   // as DriverTypeLogManager sets it on a recorded sudden stop
        app.pause().resume();                               // the drive chapter's pass refreshes its views
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        NaviScreensTest.chapter().rootView.findViewById(R.id.obetc_sudden_stop_call_btn).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(View.GONE, panel.getVisibility());
        String sos = stubserver.StubServer.startForApp().baseUrl() + "stub/sos?member=" + MgrConfig.getInstance().m_nUserCode;
        waitFor(() -> RadiosTest.read(sos).contains("\"naviCd\":\"05\""));
        assertTrue(RadiosTest.read(sos).contains("\"evntType\":\"01\""));
    }

    /** A drive screen left before its bars were built: they are not attached, nor reported ready, afterwards. */
    @Test
    public void barsReleasedBeforeTheyAttachStayDown() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        kr.cyretro.atlantruck.manager.ComponentManager.start(activity.mainLayout);
        kr.cyretro.atlantruck.manager.ComponentManager.release();
        for (int i = 0; i < 40; i++) { // the worker builds them meanwhile, then posts to the main thread
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(false, kr.cyretro.atlantruck.manager.ComponentManager.isReady());
    }

    /** A real drive that ends back home asks the server to push a tip request for its goal. */
    @Test
    public void aDriveEndingHomeAsksForATipOnItsGoal() throws Exception {
        DrivingHabitTest.signedInHome("tip1");
        NaviScreensTest.guidanceToPlace();
        View root = NaviScreensTest.chapter().rootView;
        waitFor(kr.cyretro.atlantruck.manager.ComponentManager::isReady); // guidance's bars are up
        root.findViewById(R.id.menu_btn_icon).performClick();   // 메뉴, then 취소
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the menu opens as its animation starts
        root.findViewById(R.id.cancel).performClick();
        assertEquals(117, ExtrasTest.state());
        assertEquals(0, MgrConfig.getInstance().GetValidServiceData()); // the route cancelled in the engine
        waitFor(() -> kr.cyretro.atlantruck.commenttip.CommentTipManager.Companion.getCommentPushSeq() > -1);
    }

    /** Guidance ends where the GPS fixes reach its goal: free drive opens with the trip panel naming the goal. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void arrivalShowsTheTripPanelNamingTheGoal() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        NaviScreensTest.guidanceToPlace();   // 서울역's detail, its route, then guidance
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        Location fix = new Location(LocationManager.GPS_PROVIDER);   // at 서울역
        fix.setLatitude(37.5547);
        fix.setLongitude(126.9707);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor(() -> ExtrasTest.state() == 104);
        assertEquals(0, MgrConfig.getInstance().GetValidServiceData()); // the guidance ended in the engine
        java.util.ArrayList<View> named = new java.util.ArrayList<>();
        View panel = (View) NaviScreensTest.chapter().rootView.findViewById(R.id.trip_root_view).getParent();
        panel.findViewsWithText(named, "서울역", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(named.get(0).isShown());
        int[] at = new int[2];   // drawn on the phone's screen, its row not covered
        named.get(0).getLocationInWindow(at);
        View window = ((android.app.Activity) AtlanSmart.appContext).getWindow().getDecorView();
        assertTrue(at[1] >= 0 && at[1] + named.get(0).getHeight() <= window.getHeight());
        assertTrue(NaviJoinsTest.drawnAt(window, at[0] + named.get(0).getWidth() / 2, at[1] + named.get(0).getHeight() / 2) == named.get(0).getParent());
    }
}
