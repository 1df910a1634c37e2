/*
 * Checks two rules of the app's start. The first is that a route server stored in the shared
 * preferences and a getsmartconfig.json file in the external path take precedence over what the
 * remote-config fetch sets. The second is that region codes saved in the user database reload
 * identically at the next start. Both tests share the startAndFetch and storedVersion helpers, and
 * they read results through the singletons SharedState, MgrConfig and ServerConfig.
 */
package kr.cyretro.atlantruck.core;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.config.AppPaths;
import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.AreaItem;
import kr.cyretro.atlantruck.manager.DataManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.SharedState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import stubserver.StubServer;

/** The rules the start-up jobs rest on: what the remote config sets, and the region codes kept between starts. */
@RunWith(AppTestRunner.class)
public class StartRulesTest {
    /**
     * Starts the stub server, the main screen and then sign-on, and blocks until AppState reports
     * that the remote config was fetched and applied.
     */
    private static void startAndFetch() throws Exception {
        StubServer.startForApp();
        Robolectric.buildActivity(AtlanSmart.class).setup();
        Robolectric.buildActivity(SingleSignOnActivity.class).setup();
        waitFor(() -> AppState.getInstance().remoteFetched);
    }

    /**
     * Reads the first RegionVersion row, or returns null when the table is empty.
     */
    private static String storedVersion() {
        try (Cursor c = ScenarioDatabase.getInstance().openDatabase().rawQuery("SELECT m_strVersion FROM RegionVersion", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // a stored route server replaces the three route hosts; getsmartconfig.json is applied over the remote values
    @Test
    public void storedRouteServerAndSmartConfigOverrideTheRemoteValues() throws Exception {
        Robolectric.buildActivity(AtlanSmart.class).setup();
        // commit() writes the preference at once, so the start inside startAndFetch already sees
        // the stored route server.
        AtlanSmart.sharedPrefs.edit().putString("routeServerUrl", "127.0.0.1").commit();
        // The file is written before the fetch so that its appversion and multiLangServer values
        // are applied after the remote values.
        try (FileOutputStream out = new FileOutputStream(new File(AppPaths.externalPath + "getsmartconfig.json"))) {
            out.write("{\"appversion\":\"9.8.7\",\"multiLangServer\":\"http://127.0.0.1/ml/\"}".getBytes(StandardCharsets.UTF_8));
        }
        startAndFetch();
        assertEquals("127.0.0.1", ServerConfig.getRouteUrl());
        assertEquals("127.0.0.1", ServerConfig.getVodHost());
        assertEquals("127.0.0.1", ServerConfig.getWeatherHost());
        assertEquals("9.8.7", MgrConfig.getInstance().m_szVersion);
        assertEquals("http://127.0.0.1/ml/", MgrConfig.getInstance().multiLangServer);  // without multiLangVersion
    }

    // the region codes fetched and saved come back, field for field, at the next start
    @Test
    public void savedRegionCodesComeBackAtTheNextStart() throws Exception {
        startAndFetch();
        // Seeding a '-1' row lets the wait below tell the fresh fetch apart: it ends only once
        // state.code has moved off "-1" and matches the first stored version row.
        ScenarioDatabase.getInstance().openDatabase().execSQL("INSERT INTO RegionVersion VALUES(null, '-1')");
        Robolectric.buildActivity(AtlanSmart.class).setup();
        SharedState state = SharedState.getInstance();
        // the version row goes in last
        waitFor(() -> !"-1".equals(state.code) && state.code.equals(storedVersion()));

        // Each entry is flattened to a slash-joined string of its fields, so list equality
        // compares the two loads field for field and in order.
        List<String> sido = new ArrayList<>(), gungu = new ArrayList<>();
        for (AreaItem a : state.primaryItems) sido.add(a.regionCode + "/" + a.gunguIndex + "/" + a.subItemCount + "/" + a.sidoName);
        for (DataManager d : state.secondaryItems) gungu.add(d.regionCode + "/" + d.sidoName + "/" + d.gunguName);
        String version = state.code;
        assertFalse(sido.isEmpty());

        // the next start of the app with the same version
        state.primaryItems = new ArrayList<>();
        // The lists are emptied and the code is reset so that matching values afterwards can only
        // come from the new start refilling them.
        state.secondaryItems = new ArrayList<>();
        state.code = "0";
        // Giving the config the stored version as the current one makes this start see no newer
        // codes, so it must load them from the database.
        MgrConfig.getInstance().m_RegionhCode = Integer.parseInt(version);
        Robolectric.buildActivity(AtlanSmart.class).setup();

        List<String> sidoAgain = new ArrayList<>(), gunguAgain = new ArrayList<>();
        for (AreaItem a : state.primaryItems) sidoAgain.add(a.regionCode + "/" + a.gunguIndex + "/" + a.subItemCount + "/" + a.sidoName);
        for (DataManager d : state.secondaryItems) gunguAgain.add(d.regionCode + "/" + d.sidoName + "/" + d.gunguName);
        assertEquals(sido, sidoAgain);
        assertEquals(gungu, gunguAgain);
        assertEquals(version, state.code);
    }
}
