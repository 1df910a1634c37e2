package kr.cyretro.atlantruck;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import stubserver.StubServer;

/** Starts the app as a signed-in driver who comes back from single sign-on (state 117, home). */
public final class TestApp {
    private TestApp() {
    }

    static ActivityController<AtlanSmart> startHome() throws java.io.IOException {
        StubServer.startForApp();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("signInState", true).putBoolean("truckNaviUseAgree", true)
                .putBoolean("stateInitSetting", true).commit();
        ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        // what SingleSignOnActivity leaves behind when it finishes with the stored flags: the fetched
        // remote config applied (hosts on the server stand-in) and the start flag
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.firebase_value);
        config.fetchAndActivate();
        AppDelegate.getInstance().applyRemoteConfig(false);
        MgrConfig.getInstance().isStartActivity = true;
        controller.pause().resume();
        return controller;
    }

    /** Runs the main looper, where the app's answers arrive, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
