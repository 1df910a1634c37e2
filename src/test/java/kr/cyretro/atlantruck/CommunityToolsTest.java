package kr.cyretro.atlantruck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/** Issue 14 jobs 1 and 6: the talk page's picture upload and the debug screen's tools. */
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
        activity.getWindow(); // keep the activity
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.select_picture_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the page's <input type="file">
        Uri[][] received = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> received[0] = uris, null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // the picker answers with a picture that another app shares
        File picked = new File(activity.getCacheDir(), "shared.jpg");
        Files.write(picked.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        Uri shared = FileProvider.getUriForFile(activity, "kr.cyretro.atlantruck.provider", picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(shared));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(received[0]);
        assertEquals(1, received[0].length);
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(received[0][0].getPath()).toPath()));
    }
}
