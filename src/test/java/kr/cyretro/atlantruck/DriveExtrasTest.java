package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** Issue 13, jobs 6 and 9: what guidance opens on its own (the SOS panel after a sudden stop). */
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

    /** A real drive that ends back home asks the server to push a tip request for its goal. */
    @Test
    public void aDriveEndingHomeAsksForATipOnItsGoal() throws Exception {
        DrivingHabitTest.signedInHome("tip1");
        NaviScreensTest.guidanceToPlace();
        kr.cyretro.atlantruck.manager.RouteManager.CancelRoute();
        ExtrasTest.event(120);   // the drive view's "no" to the kept route
        assertEquals(117, ExtrasTest.state());
        waitFor(() -> kr.cyretro.atlantruck.commenttip.CommentTipManager.Companion.getCommentPushSeq() > -1);
    }
}
