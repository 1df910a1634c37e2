package kr.cyretro.atlantruck;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import stubserver.StubServer;

/** Starts the app as a signed-in driver who comes back from single sign-on (state 117, home). */
public final class TestApp {
    private TestApp() {
    }

    public static ActivityController<AtlanSmart> startHome() throws java.io.IOException {
        StubServer.startForApp();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("signInState", true).putBoolean("truckNaviUseAgree", true)
                .putBoolean("stateInitSetting", true).commit();
        // a driver who signed on before: Remote Config keeps the config that sign-on fetched and activated
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        // what SingleSignOnActivity leaves behind when it finishes with the stored flags: the fetched
        // remote config applied (hosts on the server stand-in) and the start flag
        config.setDefaultsAsync(R.xml.firebase_value);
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

    /**
     * A driver new to the server (a Google account, as its SDK reports it) signs up, then signs in,
     * through single sign-on against the stand-in; the flag is set when the sign-in answers.
     */
    public static boolean[] signUpAndSignIn(String user) {
        SingleSignOnManager sso = SingleSignOnManager.getInstance();
        sso.setSignAuthType(SingleSignOnManager.AUTH_GOOGLE);
        sso.getSsoSignReqBody().setSigninLoc("google");
        sso.getSsoSignReqBody().setSigninId(user);
        sso.getSsoSignReqBody().setUserId(user + "@example.com");
        sso.getSsoSignReqBody().setUserIdType("email");
        boolean[] done = new boolean[1];
        sso.signUp((ok, code) -> {
            sso.signIn((ok2, code2) -> {
                done[0] = true;
                return null;
            });
            return null;
        });
        return done;
    }
}
