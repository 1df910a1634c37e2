package kr.cyretro.atlantruck.core;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.MyFirebaseMessagingService;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.tsp.TspManager;
import stubserver.StubServer;

/** The jobs that run from the app's start without the home screen. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {
    private static ActivityController<AtlanSmart> start() {
        return Robolectric.buildActivity(AtlanSmart.class).setup();
    }

    /** The sign-on screen that the start opens fetches the remote config and applies it. */
    private static void signOnFetchesRemoteConfig() throws InterruptedException {
        Robolectric.buildActivity(SingleSignOnActivity.class).setup();
        waitFor(() -> AppState.getInstance().remoteFetched);
    }

    private static int count(String sql) {
        try (Cursor c = ScenarioDatabase.getInstance().openDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    // prepareData opens the user database copied from the assets and loads the saved settings
    @Test
    public void startOpensTheUserDatabaseAndLoadsTheSavedSettings() {
        start();
        assertTrue(ScenarioDatabase.DB_PATH.endsWith("UserData/AtlanSmartSQLiteDB.db"));
        assertEquals(5, count("SELECT count(*) FROM sqlite_master WHERE name IN"
                + " ('RecentDest','recentVisitInfo2','SearchHistoryInfo','RegionHCodeSido','RegionVersion')"));

        MgrConfig config = MgrConfig.getInstance();
        config.m_nLimitSpeedRange = 7;
        config.SaveConfigData();
        config.m_nLimitSpeedRange = 0;
        start();
        assertEquals(7, config.m_nLimitSpeedRange);
    }

    // a user database left by an older version of the app (19) is brought up to date at the next start
    @Test
    public void startUpgradesAnOlderUserDatabase() {
        start();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openDatabase(
                ScenarioDatabase.DB_PATH, null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE GarageInfo");
        old.execSQL("DROP TABLE TradeSearchHistory");
        for (String table : new String[] {"RecentDest", "FavoriteInfo", "HomeInfo", "OfficeInfo"}) {
            old.execSQL("ALTER TABLE " + table + " DROP COLUMN m_EvSid");
            old.execSQL("ALTER TABLE " + table + " DROP COLUMN m_nAddrecode");
        }
        old.setVersion(19);
        old.close();
        ScenarioDatabase.instance = null;
        start();
        assertEquals(2, count("SELECT count(*) FROM sqlite_master WHERE name IN ('GarageInfo','TradeSearchHistory')"));
        assertEquals(1, count("SELECT count(*) FROM pragma_table_info('FavoriteInfo') WHERE name = 'm_nAddrecode'"));
    }

    // the start after sign-on fetches the region codes newer than the stored version (none yet: "0") and stores them
    @Test
    public void newerRegionCodesAreFetchedAtStartAndStored() throws Exception {
        StubServer.startForApp();
        start();
        signOnFetchesRemoteConfig();
        start();
        String served = String.valueOf(MgrConfig.getInstance().m_RegionhCode);
        // the new version goes in after the lists
        waitFor(() -> count("SELECT count(*) FROM RegionVersion WHERE m_strVersion = '" + served + "'") == 1);
        assertEquals(1, count("SELECT count(*) FROM RegionVersion"));
        assertTrue(count("SELECT count(*) FROM RegionHCodeSido") > 0);
        assertTrue(count("SELECT count(*) FROM RegionHCodeGungu") > 0);
    }

    // the remote-config fetch that sign-on starts points the app's hosts at the server
    @Test
    public void remoteConfigFromSignOnSetsTheHosts() throws Exception {
        StubServer server = StubServer.startForApp();
        start();
        signOnFetchesRemoteConfig();
        assertEquals(server.baseUrl(), ServerConfig.getAumServerUrl());
        assertEquals(server.baseUrl(), MgrConfig.getInstance().m_fcmURL);
        assertEquals("127.0.0.1", ServerConfig.getRouteUrl());
    }

    private static RemoteMessage push(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(b);
    }

    // a landing-code push shows a notification that opens the app with the landing extras
    @Test
    public void landingPushShowsANotificationThatOpensTheApp() {
        start();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push(
                "RandingCode", "12", "poiID", "345", "gcm.n.e", "1", "gcm.n.title", "title", "gcm.n.body", "body"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(AtlanSmart.class.getName(), opens.getComponent().getClassName());
        assertEquals("12", opens.getStringExtra("RandingCode"));
        assertEquals("345", opens.getStringExtra("poiID"));
    }

    // a forced-logout push, in guidance, drops the service data and starts the sign-out
    @Test
    public void forcedLogoutPushStartsTheSignOut() throws Exception {
        kr.cyretro.atlantruck.TestApp.startHome();
        kr.cyretro.atlantruck.NaviScreensTest.guidanceToPlace();
        assertEquals(1, MgrConfig.getInstance().GetValidServiceData());
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push("mode", "0"));
        assertEquals(0, MgrConfig.getInstance().getValidServiceData());
        assertTrue(SingleSignOnManager.Companion.getInstance().getSignOutFlag());
    }

    // partner apps: the READ_EXCEL broadcast asks the app to open the excel order file
    @Test
    public void readExcelBroadcastSetsTheExcelFlag() throws Exception {
        start();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("kr.cyretro.atlantruck.READ_EXCEL"));
        waitFor(() -> TspManager.Companion.getInstance().getExcelOpenFlag());
    }
}
