package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.BitFlags;
import kr.cyretro.atlantruck.manager.ResourceUpdater;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** The rules the data updates rest on. */
@RunWith(AppTestRunner.class)
public class CoreRulesTest {
    // config archives the server does not hold: the update reports config failed, leaves no partial map
    // data and keeps the local version, so the next start asks again; the map version list still comes
    @Test
    public void missingConfigArchivesFailAndLeaveNoPartialData() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        MgrConfig.getInstance().setSvrConfigDirByAppVer("V99_TRUCK/");
        ResourceUpdater updater = new ResourceUpdater(activity);
        assertTrue(updater.checkUpdates());
        BitFlags[] failures = {null};
        updater.start(results -> failures[0] = results);
        waitFor(() -> failures[0] != null);

        assertTrue(failures[0].hasFlags(ResourceUpdater.FLAG_CONFIG));
        assertFalse(failures[0].hasFlags(ResourceUpdater.FLAG_MAP_VERSION));
        assertFalse(new File(AppPaths.configDir).exists());
        assertEquals(0, MgrConfig.getInstance().getLocalConfigVersion());
        assertTrue(updater.checkUpdates());
    }
}
