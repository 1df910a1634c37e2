/*
 * Checks the radio's push-to-talk against the logistics socket. The test first opens the socket by
 * moving the main looper's clock past the reconnect limit, then switches to drive mode and turns
 * the radio on. The first tap on the main button starts recording. A clip file with registered
 * metadata is then written at the recorder's path, and a second tap sends it. The test finally
 * polls the server's recorded socket messages for the voice message and its upload URL.
 * DeviceVisualizer gives the Visualizer a capture size range so the radio view can use it under
 * Robolectric.
 */
package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.radios.RadiosServiceLayout;
import kr.cyretro.atlantruck.radios.struct.SocketState;

/** The radio's push-to-talk in drive mode (state 104), over the logistics socket. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(shadows = RadiosTest.DeviceVisualizer.class)
public class RadiosTest {
    /** The device's audio visualizer names its capture sizes (a native call Robolectric leaves empty). */
    @org.robolectric.annotation.Implements(android.media.audiofx.Visualizer.class)
    public static class DeviceVisualizer extends org.robolectric.shadows.ShadowVisualizer {
        @org.robolectric.annotation.Implementation
        protected static int[] getCaptureSizeRange() {
            // Minimum and maximum capture sizes, in that order.
            return new int[] {128, 1024};
        }
    }

    /**
     * Sends only an ACTION_UP at (0,0) with no preceding DOWN, then runs whatever the touch posted
     * to the main looper.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void radioOnSetsTheVoiceModeAndTheButtonRecordsAndSends() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RadiosManager radios = RadiosManager.Companion.getInstance();
        // the service's timer opens the message socket (at most once in 10 s of the app's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AtlanSmart.checkSocketReconnect();
        // Waits for the socket to open before the screen change, so the voice mode request has a
        // connection to go out on.
        TestApp.waitFor(() -> radios.getSender().getState() == SocketState.Event.ON_OPEN.ordinal());
        ExtrasTest.event(107);
        assertEquals(104, ExtrasTest.state());
        RadiosServiceLayout layout = ExtrasTest.find(activity.mainLayout, RadiosServiceLayout.class);

        layout.getBinding().miniBackgroundView.performClick();   // the radio on: voice mode 1 on the server
        TestApp.waitFor(() -> MgrConfig.getInstance().fbsRadiosMsgChStatus == 1);
        tap(layout.getBinding().mainButton);                     // the cue plays, then the recording starts
        // Two seconds of app time let the cue finish and the recorder start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(radios.getListener().getRecorder());
        assertTrue(layout.getBinding().getViewModel().getRecording().get());

        // the microphone's clip, as the device's recorder leaves it
        String clip = new java.io.File(radios.getSettings().getPath()).getPath();
        // The file must exist at the recorder's path; 2048 zero bytes are enough, and the metadata
        // registered next gives reads 16000 Hz and 64000 bps.
        java.nio.file.Files.write(java.nio.file.Paths.get(clip), new byte[2048]);
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(activity, android.net.Uri.parse(clip));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "16000");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, "64000");
        tap(layout.getBinding().mainButton);                     // sent: uploaded, then announced on the socket
        String base = stubserver.StubServer.startForApp().baseUrl();
        // Polls until the server has logged a voice_message; the next line requires the message to
        // carry a URL under base + "radio/".
        TestApp.waitFor(() -> read(base + "stub/socket_messages").contains("voice_message"));
        assertTrue(read(base + "stub/socket_messages").contains(base + "radio/"));
    }

    /**
     * Reads the whole body as UTF-8.
     */
    static String read(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // Rethrown unchecked so read can be called inside the lambdas that waitFor polls.
            throw new java.io.UncheckedIOException(e);
        }
    }

}
