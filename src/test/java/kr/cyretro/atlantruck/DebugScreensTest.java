package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import stubserver.StubServer;

/** The hidden screens behind seven taps in the settings (state 105). */
@RunWith(AppTestRunner.class)
public class DebugScreensTest {
    /**
     * Both tests start here; asserting 105 makes a navigation failure show up before any
     * hidden-screen check.
     */
    static AtlanSmart settings() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.event(108);
        assertEquals(105, ExtrasTest.state());
        return activity;
    }

    static void tapSeven(View row) {
        // Seven clicks with no idle between them, so they count as one quick run of taps.
        for (int i = 0; i < 7; i++) row.performClick();
        // Runs what the taps posted, so the caller's state check sees the screen switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void truckPenaltyPickedGoesToTheEngineOptions() throws Exception {
        AtlanSmart activity = settings();
        tapSeven(activity.findViewById(R.id.volume));
        assertEquals(118, ExtrasTest.state());
        TextView level = activity.findViewById(R.id.truck_option1);
        level.performClick();
        AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
        // The position is zero-based, so 3 is the fourth entry; the row then reads "4" and the
        // config holds 4.
        shadowOf(levels).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", level.getText().toString());
        assertEquals(4, MgrConfig.getInstance().truckOptionDefaultPenalty);
    }

    // with the debug screen's Timber Log switch on, the app's log (here the service's GPS fix)
    // is written from the start and the user report carries it
    @Test
    public void userReportSendsTheLogsToTheCollector() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, and it must run before settings() so the log is written from
        // start-up.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("timberLog", true).commit();
        AtlanSmart activity = settings();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        File[] logs = new File(activity.getExternalFilesDir(null), "logs").listFiles();
        // Exactly one log file is expected; its length is the figure the report must carry below.
        assertEquals(1, logs.length);
        assertTrue(logs[0].length() > 0);
        tapSeven(activity.findViewById(R.id.verInfo));
        assertEquals(119, ExtrasTest.state());
        activity.findViewById(R.id.btn_send_user_report).performClick();
        // The upload finishes off the main thread, so this polls until the completion message
        // shows.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "전송이 완료 되었습니다".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        String reports = new String(new URL(StubServer.startForApp().baseUrl() + "stub/user_reports").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        // Passing the server's body as the message shows what it kept if the check fails.
        assertTrue(reports, reports.contains("\"log_sizes\":[" + logs[0].length() + "]"));
    }
}
