package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.radios.RadioUploader;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.radios.RadiosServiceLayout;
import kr.cyretro.atlantruck.radios.struct.SocketState;

/** A voice clip another member sends comes over the logistics socket (event 10) and plays. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(shadows = RadiosTest.DeviceVisualizer.class)
public class RadiosPlayTest {
    /** Opens the message socket for whoever is signed in now (the service's timer, at most once in 10 s). */
    static void openSocket() throws InterruptedException {
        AtlanSmart.webSocket = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AtlanSmart.checkSocketReconnect();
        TestApp.waitFor(() -> RadiosManager.Companion.getInstance().getSender().getState() == SocketState.Event.ON_OPEN.ordinal());
    }

    @Test
    public void anotherMembersClipArrivesOverTheSocketAndPlays() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();   // the listener
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        openSocket();
        ExtrasTest.event(107);
        RadiosServiceLayout layout = ExtrasTest.find(activity.mainLayout, RadiosServiceLayout.class);
        layout.getBinding().miniBackgroundView.performClick();       // the radio on: voice mode 1
        TestApp.waitFor(() -> MgrConfig.getInstance().fbsRadiosMsgChStatus == 1);

        // a second member signs in on the stand-in and opens a socket of its own; the listener's stays open
        boolean[] signedIn = TestApp.signUpAndSignIn("sender16");
        TestApp.waitFor(() -> signedIn[0]);
        openSocket();
        // the sender's clip, as the device's recorder leaves it, uploaded and announced by the app's uploader
        String clip = new java.io.File(activity.getCacheDir(), "sender16.m4a").getPath();
        java.nio.file.Files.write(java.nio.file.Paths.get(clip), new byte[2048]);
        DataSource source = DataSource.toDataSource(activity, android.net.Uri.parse(clip));
        ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "16000");
        ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, "64000");
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // the device's decoder
        new RadioUploader().uploadFile(clip, 0);

        // the listener's socket gets event 10; the radio thread plays the clip from the stand-in
        TestApp.waitFor(() -> layout.getBinding().getViewModel().getListening().get());
        assertEquals("sender16@example.com", layout.getBinding().getViewModel().getBarMainText().get());
        assertTrue(AtlanSmart.radioManager.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(stubserver.StubServer.startForApp().baseUrl() + "radio/1.m4a"),
                shadowOf(AtlanSmart.radioManager.getMediaPlayer()).getDataSource());
    }
}
