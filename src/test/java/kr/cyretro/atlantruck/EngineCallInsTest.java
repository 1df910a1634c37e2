package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kr.cyretro.atlantruck.jni.VMSMessage;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.service.ColumnArrays;
import kr.cyretro.atlantruck.vms.SearchVMS;

/** Issue 12, jobs 13 and 5: the engine's call-ins through the engine stand-in; the device's GPS into the engine. */
@RunWith(AppTestRunner.class)
public class EngineCallInsTest {
    // the engine asks the app's version on start (ProgramVersionCheck): the settings then know 3.3.049 is the newest
    @Test
    public void settingsKnowTheInstalledVersionIsTheNewest() throws Exception {
        TestApp.startHome();
        assertEquals(303049, MgrConfig.getInstance().m_nProgramVersion);
        event(108);
        assertEquals(105, ExtrasTest.state());
        assertFalse(AppState.getInstance().hasNewVersion);
    }

    // the VMS events on the route's links go to the engine, which hands the first back to guide (VMSMessage)
    @Test
    public void aVmsEventOnTheRouteIsGuided() throws Exception {
        TestApp.startHome();
        MgrConfig config = MgrConfig.getInstance();
        config.m_stRGServiceData.header = new ColumnArrays(2);
        config.m_stRGServiceData.header.ids = new int[] {1100012300, 1100045600};
        config.m_stRGServiceData.pointCount = 2;
        new SearchVMS().searchVMS();
        waitFor(() -> VMSMessage.getInstance().getIsGuideReady());
        assertEquals("경부선 서울방향 안성IC 부근 2차로 공사", VMSMessage.getInstance().getStrMessage());
        assertEquals('E', VMSMessage.getInstance().getProviderCd());
    }

    // job 5: a fix from the device's GPS becomes the position the engine is given
    @Test
    public void aGpsFixBecomesThePosition() throws Exception {
        TestApp.startHome();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.1796);
        fix.setLongitude(129.0756);
        fix.setSpeed(20);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35.1796, MgrConfig.getInstance().m_GpsInfo.latitude, 1e-9);
        assertEquals(129.0756, MgrConfig.getInstance().m_GpsInfo.longitude, 1e-9);
        assertEquals(72, MgrConfig.getInstance().m_GpsInfo.speed);
    }
}
