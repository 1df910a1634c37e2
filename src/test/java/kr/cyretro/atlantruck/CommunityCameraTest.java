/*
 * Drives the talk page's camera path end to end. A fake camera app is registered, and the page's
 * type popup picks the camera. The WebView's file chooser then starts a chooser wrapping a capture
 * intent. The photo written to that intent's output address reaches the page's callback, though
 * the result carries no data.
 */
package kr.cyretro.atlantruck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The talk page's camera choice: the photo the camera takes (2004) reaches the page's file input. */
@RunWith(AppTestRunner.class)
public class CommunityCameraTest {
    @Test
    public void talkPhotoTakenWithTheCameraReachesThePage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a device has a camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "cam.app";
        camera.activityInfo.name = "cam.app.Capture";
        // addResolveInfoForIntent makes the shadow package manager answer queries for
        // ACTION_IMAGE_CAPTURE with this one activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ExtrasTest.event(212);
        WebView web = ExtrasTest.find(activity.mainLayout, WebView.class);
        Object js = ExtrasTest.bridge(activity);
        js.getClass().getMethod("openWriteTypePopup").invoke(js);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_picture_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-slot array holds the chooser's answer because the lambda can only capture
        // effectively final locals; it stays null until a result is delivered.
        Uri[][] received = new Uri[1][];
        // Acts as the page's file input, opened with no params, so what it starts is set by the
        // camera choice made in the popup above.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> received[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The activity started is a chooser, and the capture intent travels inside it as
        // EXTRA_INTENT.
        Intent capture = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera writes its photo where it was told and answers with no data
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write("jpeg".getBytes(StandardCharsets.UTF_8));
        }
        // The result is delivered for the chooser's intent with null data, so the page can only
        // get the photo through the output address the app put in the capture intent.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0].length);
        // Reading the returned Uri's path as a plain file checks that it names the same bytes
        // written through the content resolver above.
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(received[0][0].getPath()).toPath()));
    }
}
