package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.BitFlags;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.manager.ResourceUpdater;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.SocketListener;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LOCINFO;
import stubserver.StubServer;

/** The data updates, the route through the engine and the app's service, from home (state 117). */
@RunWith(AppTestRunner.class)
public class CoreServicesTest {
    // the start-up updates fetch the map version list and the map config archives of the server's version
    @Test
    public void resourceUpdateFetchesTheMapVersionsAndTheConfigData() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        // the device's free space
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ResourceUpdater updater = new ResourceUpdater(activity);
        assertTrue(updater.checkUpdates());
        BitFlags[] failures = {null};
        updater.start(results -> failures[0] = results);
        waitFor(() -> failures[0] != null);

        for (int flag : new int[] {1, 2, 4, 8, 16}) assertFalse("failed: " + flag, failures[0].hasFlags(flag));
        assertTrue(new File(AppPaths.configDir + AppPaths.atlanSymbolCfg).exists());
        assertTrue(new File(AppPaths.configDir + AppPaths.atlanSymbolIdx).exists());
        assertTrue(new File(AppPaths.configDir + AppPaths.symPvrEtcDat).exists());
        assertEquals(MgrConfig.getInstance().getServerConfigVersion(), MgrConfig.getInstance().getLocalConfigVersion());
        assertTrue(AtlanSmart.sharedPrefs.getString("KEY_MAPVERSION", "").contains("CONFIG,3,20241201"));
        // the start-up copy of the shipped files is done and noted with the program's version, so the next
        // start asks for it no more
        assertEquals(String.valueOf(MgrConfig.getInstance().m_nProgramVersion),
                new String(Files.readAllBytes(new File(AppPaths.rootCopy + "swversion.txt").toPath()), StandardCharsets.UTF_8));
    }

    // a route to a goal goes to the engine; the engine's answer ends in the listener and names the goal;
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
        // the engine's call-in: the search found one route, in the first slot
        waitFor(() -> !results.isEmpty());
        assertEquals("true/false", results.get(0));
        assertEquals("강남역", AppState.getInstance().goalTitle);
        assertEquals(1, MgrConfig.getInstance().m_nValidSlotCount);

        RouteManager.Reroute(1, (ok, reroute, code) -> results.add(ok + "/" + reroute));
        waitFor(() -> results.size() == 2);
        assertEquals("true/true", results.get(1));
    }

    // the service bound for guidance takes the device's GPS fixes and uploads them as probe data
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
        assertEquals(37.4979, config.m_GpsInfo.latitude, 1e-9);   // the fix is the position
        assertEquals(127.0276, config.m_GpsInfo.longitude, 1e-9);

        String probes = StubServer.startForApp().baseUrl() + "stub/probe?mid=" + config.m_nUserCode;
        waitFor(() -> !read(probes).contains("\"files\":0"));
        service.unbind().destroy();
    }

    // the logistics socket's events away from the order screens: 12 (ping) is answered with a pong,
    // 2 (order cancelled) with popup_fail for that order, 3 (order changed) with a status report
    @Test
    public void logisticsSocketAnswersPingCancelAndChange() throws Exception {
        TestApp.startHome();
        List<String> sent = new CopyOnWriteArrayList<>();
        AtlanSmart.webSocket = new WebSocket() { // the socket's sending side, as OkHttp hands it over
            public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
            public long queueSize() { return 0; }
            public boolean send(String text) { return sent.add(text); }
            public boolean send(ByteString bytes) { return sent.add(bytes.utf8()); }
            public boolean close(int code, String reason) { return true; }
            public void cancel() { }
        };
        SocketListener listener = new SocketListener();
        listener.onMessage(AtlanSmart.webSocket, "{\"event_code\":12}");
        listener.onMessage(AtlanSmart.webSocket, "{\"event_code\":2,\"message\":\"배차 취소\",\"forder_id\":\"7001\",\"target_log_seq\":\"55\"}");
        listener.onMessage(AtlanSmart.webSocket, "{\"event_code\":3,\"message\":\"배차 변경\",\"forder_id\":\"7001\",\"target_log_seq\":\"56\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, sent.size());
        assertEquals("pong", new JSONObject(sent.get(0)).getString("response"));
        JSONObject cancel = new JSONObject(sent.get(1));
        assertEquals("popup_fail", cancel.getString("response"));
        assertEquals("7001", cancel.getString("forder_id"));
        assertEquals("55", cancel.getString("target_log_seq"));
        assertEquals("status_manual_report", new JSONObject(sent.get(2)).getString("response"));
    }

    // an ETA share by message: the share is registered, its link shortened, and the SMS app opens with
    // the destination and the short link, which leads to the share's page
    @Test
    public void etaShareOpensTheSmsWithTheShortLink() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        NaviScreensTest.guidanceToPlace();   // 서울역's detail, its route, then guidance
        waitFor(kr.cyretro.atlantruck.manager.ComponentManager::isReady);   // guidance's views, built off the main thread, are up before the driver shares
        // the goal as the engine's route result leaves it (the engine stand-in sends none)
        MgrConfigCourseInfo.getInstance().m_GoalPosInfo = NaviScreensTest.place();
        LocationShareManager share = LocationShareManager.Companion.getInstance();
        share.setPhoneNumber("01012345678");
        share.setCarNumber("12가3456");
        share.shareLocation(LocationShareManager.OPTION_NONE);
        Intent[] started = {null};
        waitFor(() -> {
            for (Intent i; started[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_SENDTO.equals(i.getAction())) started[0] = i;
            }
            return started[0] != null;
        });

        Intent sms = started[0];
        assertEquals("smsto:01012345678", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body.contains("■ 차량번호 : 12가3456\n■ 목적지 : 서울역\n"));
        String server = StubServer.startForApp().baseUrl();
        String link = body.substring(body.lastIndexOf('\n') + 1);
        assertTrue(link.startsWith(server + "s/"));
        HttpURLConnection leads = (HttpURLConnection) new URL(link).openConnection();
        leads.setInstanceFollowRedirects(false);
        assertEquals(302, leads.getResponseCode());
        assertEquals(MgrConfig.getInstance().fbsWebHost + "loc_share/?event_key=" + share.getEventKey(), leads.getHeaderField("Location"));
        waitFor(() -> read(server + "stub/share?key=" + share.getEventKey()).contains("\"sent\":true"));
        assertTrue(read(server + "stub/share?key=" + share.getEventKey()).contains("\"dest_name\":\"서울역\""));
    }

    static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
