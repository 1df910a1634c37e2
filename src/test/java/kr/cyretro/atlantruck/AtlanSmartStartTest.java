package kr.cyretro.atlantruck;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class AtlanSmartStartTest {
    @Test
    public void appStartsAndShowsMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AtlanSmartApp);
        assertNotNull(AtlanSmartApp.sharedInstance);

        ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        AtlanSmart activity = controller.get();

        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        assertSame(activity, AtlanSmart.appContext);
        assertTrue(activity.mainLayout.isShown());
    }
}
