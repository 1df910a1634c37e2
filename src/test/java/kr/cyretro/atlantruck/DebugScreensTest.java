package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import stubserver.StubServer;

/** Issue 14 job 6: the hidden screens behind seven taps in the settings (state 105). */
@RunWith(AppTestRunner.class)
public class DebugScreensTest {
    static AtlanSmart settings() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.event(108);
        assertEquals(105, ExtrasTest.state());
        return activity;
    }

    static void tapSeven(View row) {
        for (int i = 0; i < 7; i++) row.performClick();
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
        shadowOf(levels).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", level.getText().toString());
        assertEquals(4, MgrConfig.getInstance().truckOptionDefaultPenalty);
    }

    @Test
    public void userReportSendsTheLogsToTheCollector() throws Exception {
        AtlanSmart activity = settings();
        File logs = new File(activity.getExternalFilesDir(null), "logs");
        logs.mkdirs();
        Files.write(new File(logs, "drive.log").toPath(), "gps 127.0 37.5\n".getBytes(StandardCharsets.UTF_8));
        tapSeven(activity.findViewById(R.id.verInfo));
        assertEquals(119, ExtrasTest.state());
        activity.findViewById(R.id.btn_send_user_report).performClick();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "전송이 완료 되었습니다".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        String reports = new String(new URL(StubServer.startForApp().baseUrl() + "stub/user_reports").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(reports, reports.contains("\"log_sizes\":[15]"));
    }
}
