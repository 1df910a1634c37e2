/*
 * Holds three end-to-end tests: a picture picked from the album reaching the talk page's file
 * input, a web host switched on the debug screen serving the talk page, and a GPS log picked there
 * being replayed and then stopped. debugScreen is shared by the last two; it opens the debug
 * screen from home and asserts its state before handing back the activity.
 */
package kr.cyretro.atlantruck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppPaths;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** The talk page's picture upload and the debug screen's tools. */
@RunWith(AppTestRunner.class)
public class CommunityToolsTest {
    @Test
    public void talkPhotoPickedFromTheAlbumReachesThePage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.event(212);
        WebView web = ExtrasTest.find(activity.mainLayout, WebView.class);
        Object js = ExtrasTest.bridge(activity);
        // the page's write button: the type popup, then "album"
        js.getClass().getMethod("openWriteTypePopup").invoke(js);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.select_picture_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the page's <input type="file">
        Uri[][] received = new Uri[1][];
        // Acts as the page's file input; with the album chosen above, the activity started for it
        // must be a content picker.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> received[0] = uris, null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // the picker answers with a picture that another app shares
        File picked = new File(activity.getCacheDir(), "shared.jpg");
        Files.write(picked.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        // The picture arrives as a content Uri under the app's FileProvider authority, as a
        // sharing app would send it, not as a file path.
        Uri shared = FileProvider.getUriForFile(activity, "kr.cyretro.atlantruck.provider", picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(shared));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(received[0]);
        assertEquals(1, received[0].length);
        // The Uri the page receives is read as a plain file, so the test holds only if the picked
        // content ends up in a readable file with the same bytes.
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(received[0][0].getPath()).toPath()));
    }

    /**
     * Starts home and sends event 74, asserting state 71 before returning, so each caller begins
     * on the debug screen.
     */
    static AtlanSmart debugScreen() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.event(74);
        assertEquals(71, ExtrasTest.state());
        return activity;
    }

    @Test
    public void webHostSwitchedInTheDebugScreenServesTheTalkPage() throws Exception {
        AtlanSmart activity = debugScreen();
        TextView webHost = activity.findViewById(R.id.tv_fbs_webHost);
        webHost.performClick();
        // Picks the second entry of the host list dialog; the label is then expected to show that
        // host.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://webv-test.fleetnav.example/", webHost.getText().toString());
        // Leaving the debug screen and opening the talk page checks that the chosen host is still
        // used afterwards.
        activity.findViewById(R.id.TOP_PREV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(117, ExtrasTest.state());
        ExtrasTest.event(212);
        assertEquals("https://webv-test.fleetnav.example/talk_view/list", ExtrasTest.lastUrl(activity));
    }

    @Test
    public void gpsLogPickedInTheDebugScreenIsReplayed() throws Exception {
        AtlanSmart activity = debugScreen();
        // A one-line log written into the external path, so the picker has this file to list.
        File log = new File(AppPaths.externalPath, "20260101120000.gps");
        Files.write(log.toPath(), "gps 127.0 37.5\n".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.playlog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = ExtrasTest.find(picker.getWindow().getDecorView(), ListView.class);
        // The row is found by file name, so other logs in the folder or their order do not matter;
        // ArrayAdapter gives -1 if the name is not listed.
        int row = ((ArrayAdapter<String>) files.getAdapter()).getPosition(log.getName());
        shadowOf(files).performItemClick(row);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the pick, replay is on, the app is in offline mode and the screen is back at state
        // 117.
        assertEquals(1, MgrConfig.getInstance().m_bLogPlay);
        assertTrue(AppConstants.isOfflineMode);
        assertEquals(117, ExtrasTest.state());
        // on the debug screen again, a tap on the same row ends the replay
        ExtrasTest.event(74);
        activity.findViewById(R.id.playlog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MgrConfig.getInstance().m_bLogPlay);
        assertEquals("로그선택", ((TextView) activity.findViewById(R.id.playlog_name)).getText().toString());
    }
}
