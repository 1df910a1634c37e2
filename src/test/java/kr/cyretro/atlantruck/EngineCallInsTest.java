package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.jni.VMSMessage;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.service.ColumnArrays;
import kr.cyretro.atlantruck.vms.SearchVMS;

/** The engine's call-ins through the engine stand-in. */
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
}
