package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.BitFlags;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.ResourceUpdater;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;
import stubserver.StubServer;

/** Issue 12: the data updates, the route through the engine and the app's service, from home (state 117). */
@RunWith(AppTestRunner.class)
public class CoreServicesTest {
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // job 3: the start-up updates fetch the map version list and the map config archives of the server's version
    @Test
    public void resourceUpdateFetchesTheMapVersionsAndTheConfigData() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        // the device's free space
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ResourceUpdater updater = new ResourceUpdater(activity);
        assertTrue(updater.checkUpdates());
        BitFlags[] failures = {null};
        updater.start(results -> failures[0] = results);
        idleUntil(() -> failures[0] != null);

        for (int flag : new int[] {1, 2, 4, 8, 16}) assertFalse("failed: " + flag, failures[0].hasFlags(flag));
        assertTrue(new File(AppPaths.configDir + AppPaths.atlanSymbolCfg).exists());
        assertTrue(new File(AppPaths.configDir + AppPaths.atlanSymbolIdx).exists());
        assertTrue(new File(AppPaths.configDir + AppPaths.symPvrEtcDat).exists());
        assertEquals(MgrConfig.getInstance().getServerConfigVersion(), MgrConfig.getInstance().getLocalConfigVersion());
        assertTrue(AtlanSmart.sharedPrefs.getString("KEY_MAPVERSION", "").contains("CONFIG,3,20241201"));
    }

    // job 4: a route to a goal goes to the engine; the engine's answer ends in the listener and names the goal;
    // a reroute's answer comes back as a reroute
    @Test
    public void routeToAGoalAndAReroute() throws Exception {
        TestApp.startHome();
        LOCINFO goal = new LOCINFO();
        goal.m_nPoiID = 345;
        goal.m_szLocTitle = "강남역";
        goal.m_nPoiCoordX = 127.0276;
        goal.m_nPoiCoordY = 37.4979;
        List<String> results = new ArrayList<>();
        RouteManager.StartRouteSummaryGuide(goal, true, (ok, reroute, code) -> results.add(ok + "/" + reroute), 1, 4);
        idleUntil(() -> RouteManager.m_routeResultListener != null);
        // the engine's call-in: the search found both slots
        RouteManager.getRouteResult(0, false, 2, new int[] {1, 1});
        idleUntil(() -> !results.isEmpty());
        assertEquals("true/false", results.get(0));
        assertEquals("강남역", AppState.getInstance().goalName);
        assertEquals(2, MgrConfig.getInstance().m_nValidSlotCount);

        RouteManager.Reroute(1, (ok, reroute, code) -> results.add(ok + "/" + reroute));
        RouteManager.getRouteResult(0, true, 2, new int[] {1, 1});
        idleUntil(() -> results.size() == 2);
        assertEquals("true/true", results.get(1));
    }

    // job 5: the service bound for guidance takes the device's GPS fixes and uploads them as probe data
    @Test
    public void serviceUploadsTheGpsFixesAsProbeData() throws Exception {
        TestApp.startHome();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MgrConfig config = MgrConfig.getInstance();
        config.m_bSafeCameraSVC = true; // safe driving: the fixes are collected
        config.m_GPSLogSendPeriod = 1000;
        ServiceController<AtlanSmartService> service = Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        assertTrue(AtlanSmartService.naviStartTime > 0);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.4979);
        fix.setLongitude(127.0276);
        fix.setSpeed(15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AtlanSmartService.hasGpsFix);

        String probes = StubServer.startForApp().baseUrl() + "stub/probe?mid=" + config.m_nUserCode;
        idleUntil(() -> !read(probes).contains("\"files\":0"));
        service.unbind().destroy();
    }

    static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
