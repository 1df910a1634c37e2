package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import navigation.AppNavigator;
import stubserver.StubServer;

@RunWith(AppTestRunner.class)
public class AtlanSmartStartTest {
    @Test
    public void appStartsOnTheSignInGate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AtlanSmartApp);
        assertNotNull(AtlanSmartApp.sharedInstance);

        ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        AtlanSmart activity = controller.get();

        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        assertSame(activity, AtlanSmart.appContext);
        assertTrue(activity.mainLayout.isShown());
        // the start screen (state 121) opens single sign-on for its result
        assertEquals(121, AppNavigator.getInstance().getCurrentStateId());
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SingleSignOnActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1005, next.requestCode);
    }

    @Test
    public void returnFromSignOnGoesHome() throws Exception {
        ActivityController<AtlanSmart> controller = TestApp.startHome();
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(controller.get().mainLayout.getChildCount() > 1);
    }
}
