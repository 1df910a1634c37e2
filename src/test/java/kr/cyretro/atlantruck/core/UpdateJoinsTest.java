package kr.cyretro.atlantruck.core;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.AppPaths;
import gsondata.Opi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.manager.HighwayLangDatabase;
import kr.cyretro.atlantruck.manager.OpiManager;

/** The data updates that the start runs once the driver is back from sign-on. */
@RunWith(AppTestRunner.class)
public class UpdateJoinsTest {
    /** The start opened sign-on for its result; the driver comes back from it. */
    private static void backFromSignOn(AtlanSmart activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult signOn = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(signOn.intent, Activity.RESULT_OK, new Intent());
    }

    // a fresh start downloads the highway names in English and records their version, and the POI and voice
    // databases
    @Test
    public void freshStartLoadsTheHighwayNamesOfTheServersVersion() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        backFromSignOn(activity);
        HighwayLangDatabase names = HighwayLangDatabase.getInstance();
        waitFor(() -> names.getVersion() == 2 && !"서해안고속도로".equals(names.getTranslation("서해안고속도로")));
        assertEquals("Seohaean Expressway", names.getTranslation("서해안고속도로"));
        assertEquals("국도1호선", names.getTranslation("국도1호선"));
        // and the multi-language POI database of the version the remote config names
        assertEquals(3, downloadedVersion(new File(AppPaths.mapDir + "ML_POI.db")));
        // and the multi-language voice database of the version it names
        assertEquals(1, downloadedVersion(new File(AppPaths.userDataDir + "EN_Voice.db")));
    }

    /** The version (TB_VERSION) of a database file once it has been downloaded. */
    private static int downloadedVersion(File db) throws InterruptedException {
        waitFor(db::exists);
        try (SQLiteDatabase open = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = open.rawQuery("SELECT VERSION FROM TB_VERSION", null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    // a fresh start downloads the safety-camera and rest-area files of the versions the remote config names
    @Test
    public void freshStartDownloadsTheSafetyCameraAndRestAreaFiles() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        backFromSignOn(activity);
        File cameras = new File(AppPaths.extMapDir + "SAFE/GPASSCAM.BIN");
        File restAreas = new File(AppPaths.extMapDir + "REST/RESTAREA.BIN");
        File facilities = new File(AppPaths.extMapDir + "REST/RESTAREAEXT.BIN");
        waitFor(() -> cameras.exists() && restAreas.exists() && facilities.exists());
        // each file opens with its version, which the next start reads back
        assertEquals("20241201", new String(Files.readAllBytes(cameras.toPath()), StandardCharsets.UTF_8).substring(0, 8));
        assertEquals("20241201", new String(Files.readAllBytes(restAreas.toPath()), StandardCharsets.UTF_8).substring(0, 8));
    }

    // a fresh start downloads the fuel stations by link and their prices of the versions the server names
    @Test
    public void freshStartLoadsTheFuelStationsAndTheirPrices() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        backFromSignOn(activity);
        waitFor(() -> OpiManager.getInstance().isReady());
        Opi.OPIDetail[] stations = OpiManager.getInstance().getOpiDatabase().selectOpi(1003);
        assertEquals(1, stations.length);
        // diesel (2) and LPG (129) at the stations of the server's place file
        assertEquals(1549, OpiManager.getInstance().getOpiDatabase().selectOpiPrice(stations, 2));
        assertEquals(1049, OpiManager.getInstance().getOpiDatabase().selectOpiPrice(OpiManager.getInstance().getOpiDatabase().selectOpi(1102), 129));
        // a link whose station list holds a null entry keeps its other stations
        Opi withNull = new com.google.gson.Gson().fromJson("{\"tcnt\":1,\"item\":[{\"lid\":1003,\"item\":[null,"
                + "{\"pid\":1003,\"oid\":\"1003\",\"ob\":\"SK\",\"gb\":\"G\"}]}]}", Opi.class);
        OpiManager.getInstance().getOpiDatabase().setOpiTable(withNull);
        assertEquals(1, OpiManager.getInstance().getOpiDatabase().selectOpi(1003).length);
    }
}
