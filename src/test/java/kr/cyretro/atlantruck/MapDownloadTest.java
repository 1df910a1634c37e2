/*
 * Exercises the detail-map page (state 43). start fakes a Wi-Fi network and free storage, and the
 * page is opened from home by event 11 or from settings. Each test then waits for
 * SessionState.paused before reading the per-city slots. Region index 5 goes with the toggle iv06,
 * donetext6 and CITY6.db. Some tests first seed the archive file and a partial or complete
 * CITY6.db, and then check how loading the list resumes, keeps or drops them. The archive holds a
 * leading map-version field, then a byte count and a state for each of six slots.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppPaths;
import kr.cyretro.atlantruck.preference.SessionState;

/** The detail maps, downloaded from the map server over Wi-Fi, resumed and kept. */
@RunWith(AppTestRunner.class)
public class MapDownloadTest {
    /**
     * This is where the page keeps each city's download state; tests write it before opening the
     * page to seed that state and read it afterwards.
     */
    private static File archive() {
        return new File(AppPaths.userDataDir, "AtlanSmartMapDowninfo.archive");
    }

    /** The device: on Wi-Fi, with room for the maps. */
    private static AtlanSmart start() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Code that reads the active network's capabilities now sees a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The data directory reports 1,048,576 blocks, half of them free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        return activity;
    }

    /** The map screen from home, once it holds the server's map list. */
    private static void openMaps() throws Exception {
        event(11);
        assertEquals(43, state());
        // These tests treat paused turning true as the sign that the server's map list has been
        // loaded into the slots.
        TestApp.waitFor(() -> SessionState.getInstance().paused);
    }

    /** Settings' (105) 지도 내려받기 row touched where it is drawn, until the map screen holds the server's map list. */
    private static void openFromSettings(AtlanSmart activity) throws Exception {
        assertEquals(105, state());
        View row = activity.mainLayout.findViewById(R.id.mapDownload);
        // Scrolls the row fully into view at once (immediate = true), so touchAt, which touches
        // where the view is drawn, lands on it.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        NaviJoinsTest.touchAt(row);
        assertEquals(43, state());
        TestApp.waitFor(() -> SessionState.getInstance().paused);
    }

    private static byte[] city6(int length) {
        byte[] data = new byte[length];
        // Repeats "CITY6" through the whole length; for example, length 7 gives C I T Y 6 C I.
        // city6(1000) is therefore a true prefix of city6(4096), so a resumed download must equal
        // a full one byte for byte.
        for (int i = 0; i < length; i++) data[i] = (byte) "CITY6".charAt(i % 5);
        return data;
    }

    private static File city6File() {
        return new File(AppPaths.mapDir, "CITY6.db");
    }

    // on a phone, the region's toggle and 전체 다운로드 are touched where they are drawn
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aCityMapDownloadsAndItsStateIsSaved() throws Exception {
        AtlanSmart activity = start();
        event(108);
        openFromSettings(activity);
        // Once the list has loaded, slot 5's lastUpdated holds 4096, the full size of CITY6.db.
        assertEquals(4096, SessionState.getInstance().slots[5].lastUpdated);
        View toggle = activity.mainLayout.findViewById(R.id.chapter_setting_extend_iv06);
        toggle.requestRectangleOnScreen(new android.graphics.Rect(0, 0, toggle.getWidth(), toggle.getHeight()), true);
        NaviJoinsTest.touchAt(toggle);
        TestApp.waitFor(() -> SessionState.getInstance().slots[5].count == 2);
        // the page, open all along, shows the city as installed
        android.widget.TextView done = activity.mainLayout.findViewById(R.id.chapter_setting_extend_donetext6);
        TestApp.waitFor(done::isShown);
        assertEquals("설치 완료", done.getText().toString());
        assertArrayEquals(city6(4096), Files.readAllBytes(city6File().toPath()));
        // The archive is rewritten after the download, so the test polls until its last pair reads
        // 4096 bytes with state 2. The next line checks that the first slot's pair is still 0;0.
        TestApp.waitFor(() -> new String(read(archive()), StandardCharsets.UTF_8).endsWith("4096;2;"));
        assertTrue(new String(read(archive()), StandardCharsets.UTF_8).startsWith("20261201;0;0;"));
        // left and opened again, the page shows the city as installed
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.mapdownload_ivBack2));
        openFromSettings(activity);
        done = activity.mainLayout.findViewById(R.id.chapter_setting_extend_donetext6);
        TestApp.waitFor(done::isShown);
        assertEquals("설치 완료", done.getText().toString());
        // the others, all at once
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.chapter_setting_extendmap_bt));
        TestApp.waitFor(() -> java.util.Arrays.stream(SessionState.getInstance().slots).allMatch(slot -> slot.count == 2));
        // CITY1.db ends at 24576 bytes, six times CITY6's 4096.
        assertEquals(24576, new File(AppPaths.mapDir, "CITY1.db").length());
    }

    @Test
    public void aStoppedDownloadResumesWhereItStopped() throws Exception {
        AtlanSmart activity = start();
        // an earlier visit got 1000 bytes of the current maps' sixth city before it stopped
        city6File().getParentFile().mkdirs();
        Files.write(city6File().toPath(), city6(1000));
        archive().getParentFile().mkdirs();
        // The sixth pair seeds slot 5 with 1000 bytes and state 0, matching the partial file
        // written above.
        Files.write(archive().toPath(), "20261201;0;0;0;0;0;0;0;0;0;0;1000;0;".getBytes(StandardCharsets.UTF_8));
        openMaps();
        // slots[5].startTime holds the 1000 bytes already on disk, the point the download resumes
        // from.
        assertEquals(1000, SessionState.getInstance().slots[5].startTime);
        activity.mainLayout.findViewById(R.id.chapter_setting_extend_iv06).performClick();
        TestApp.waitFor(() -> SessionState.getInstance().slots[5].count == 2);
        assertArrayEquals(city6(4096), Files.readAllBytes(city6File().toPath()));
    }

    @Test
    public void mapsOfAnotherVersionAreDroppedWhenTheListLoads() throws Exception {
        start();
        city6File().getParentFile().mkdirs();
        Files.write(city6File().toPath(), city6(4096));
        archive().getParentFile().mkdirs();
        // The leading field differs from the current list's, so loading the list deletes CITY6.db
        // and resets slot 5 to count 0, although the archive recorded 4096;2.
        Files.write(archive().toPath(), "20250101;0;0;0;0;0;0;0;0;0;0;4096;2;".getBytes(StandardCharsets.UTF_8));
        openMaps();
        assertFalse(city6File().exists());
        assertEquals(0, SessionState.getInstance().slots[5].count);
    }

    // a city delete that map.db fails (here there is none) keeps the city, and the page can still be left
    @Test
    public void aFailedDeleteKeepsTheMapAndThePageCanBeLeft() throws Exception {
        AtlanSmart activity = start();
        city6File().getParentFile().mkdirs();
        Files.write(city6File().toPath(), city6(4096));
        archive().getParentFile().mkdirs();
        Files.write(archive().toPath(), "20261201;0;0;0;0;0;0;0;0;0;0;4096;2;".getBytes(StandardCharsets.UTF_8));
        openMaps();
        // Touching the toggle of an installed city asks for its delete; the count must stay 2.
        activity.mainLayout.findViewById(R.id.chapter_setting_extend_iv06).performClick();
        TestApp.waitFor(() -> SessionState.getInstance().slots[5].count == 2);
        activity.mainLayout.findViewById(R.id.mapdownload_ivBack2).performClick();
        // Any state other than 43 shows that back left the page after the failed delete.
        assertTrue(state() != 43);
    }

    private static byte[] read(File f) {
        try {
            // A missing file or a read error gives an empty array, so the polling in waitFor sees
            // an empty string and keeps waiting instead of throwing.
            return f.exists() ? Files.readAllBytes(f.toPath()) : new byte[0];
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }
}
