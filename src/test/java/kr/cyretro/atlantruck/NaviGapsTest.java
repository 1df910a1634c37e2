package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** Issue 13: the navigation screens' parts no other test reaches, each from home. */
@RunWith(AppTestRunner.class)
public class NaviGapsTest {
    /** Guidance to a place: the arrival-alert button sets up a share, then opens the share's page. */
    @Test
    public void arrivalAlertSharesThenShowsTheSharePage() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get(); // the share needs the driver's token
        kr.cyretro.atlantruck.manager.AppState.getInstance().showPoiDetail(NaviScreensTest.place());
        shadowOf(Looper.getMainLooper()).idle();
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ExtrasTest.state());
        // the goal as the engine's route result leaves it (the engine stand-in sends none)
        kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo.getInstance().m_GoalPosInfo = NaviScreensTest.place();
        waitFor(() -> activity.mainLayout.findViewById(R.id.arrive_alert_icon) != null); // the drive view's buttons attach on a frame
        activity.mainLayout.findViewById(R.id.arrive_alert_icon).performClick();
        Dialog set = ShadowDialog.getLatestDialog();
        ((EditText) set.findViewById(R.id.car_num_input)).setText("12가3456");
        ((EditText) set.findViewById(R.id.phone_input)).setText("01012345678");
        set.findViewById(R.id.ok).performClick(); // the times, then the car
        set.findViewById(R.id.ok).performClick();
        LocationShareManager share = LocationShareManager.Companion.getInstance();
        waitFor(share::isSharing);
        activity.mainLayout.findViewById(R.id.arrive_alert_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getArriveAlertTag());
        WebView web = page.requireView().findViewById(R.id.wv_arrive_alert);
        assertEquals(MgrConfig.getInstance().fbsWebHost + "loc_share/?event_key=" + share.getEventKey(), shadowOf(web).getLastLoadedUrl());
        assertEquals(true, MgrConfig.getInstance().m_bWvArriveAlertOpen);
    }
}
