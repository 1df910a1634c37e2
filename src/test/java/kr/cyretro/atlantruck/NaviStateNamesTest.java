/*
 * Checks that a value one screen stores in AppState is the one the location service later reads:
 * the test opens the debug screen and clicks save log, then starts the service in active mode and
 * feeds it one NMEA sentence. It then reads the file named from AppState's nmeaLogFileName. The
 * click has to come before the service starts, so the name is set when the sentence is written.
 */
package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.config.AppPaths;
import navigation.AppNavigator;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** AppState values that one screen sets and another job reads, under one name. */
@RunWith(AppTestRunner.class)
public class NaviStateNamesTest {
    // The debug screen's "save log" starts the GPS log; while it runs, the service keeps the device's NMEA sentences.
    @Test
    public void debugLogSaveKeepsTheNmeaSentences() throws Exception {
        TestApp.startHome();
        AppNavigator.getInstance().handleEvent(74);          // home -> debug screen (71)
        // Idling runs the navigator's screen change, so the chapter's root view holds the savelog
        // button when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NaviScreensTest.chapter().rootView.findViewById(R.id.savelog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MgrConfig.getInstance().m_bSafeCameraSVC = true;
        Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        String gga = "$GPGGA,123519,3729.874,N,12701.656,E,1,08,0.9,545.4,M,46.9,M,,*47";
        // A simulated NMEA message reaches only listeners already registered with the
        // LocationManager, so the permission grant and the service's creation have to come first.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateNmeaMessage(gga, System.currentTimeMillis());
        // Idling runs the queued main-looper callbacks, so the sentence is delivered and written
        // before the file is read.
        shadowOf(Looper.getMainLooper()).idle();

        File log = new File(AppPaths.externalPath + "NMEA_When_LogSave/" + AppState.getInstance().nmeaLogFileName + ".GPS");
        assertTrue(log.isFile());
        // The file must hold exactly this one sentence and its newline, so earlier content or a
        // second copy fails the check.
        assertEquals(gga + "\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }
}
