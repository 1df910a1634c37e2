package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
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
        assertTrue(kr.cyretro.atlantruck.manager.ServerConfig.isEnabledFlag()); // the map draws once the engine started
        // the start screen (state 121) opens single sign-on for its result
        assertEquals(121, AppNavigator.getInstance().getCurrentStateId());
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SingleSignOnActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1005, next.requestCode);
    }

    /** A member signs in at the gate (single sign-on, phone and password); the result takes the app home. */
    @Test
    public void signInAtTheGateGoesHome() throws Exception {
        StubServer server = StubServer.startForApp();
        String phone = "01055507777";
        signUpAtServer(server, phone, "truck77777!");
        truckSetAtServer(server, phone, "truck77777!", "{\"height_flag\":1,\"height\":38}");
        ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        Intent gate = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        SingleSignOnActivity sso = Robolectric.buildActivity(SingleSignOnActivity.class, gate).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(sso).findViewById(R.id.other_phone_signin_Btn).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) top(sso).findViewById(R.id.et_input_phone_num)).setText(phone);
        ((EditText) top(sso).findViewById(R.id.et_input_password)).setText("truck77777!");
        assertTrue(top(sso).findViewById(R.id.phone_signin_Btn).performClick());
        for (long end = System.currentTimeMillis() + 10000; !sso.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());

        shadowOf(controller.get()).receiveResult(gate, Activity.RESULT_OK, shadowOf(sso).getResultIntent());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(controller.get().mainLayout.getChildCount() > 1);
        // home's tab bar shows the navigation tab as the current one
        assertEquals(View.GONE, controller.get().mainLayout.findViewById(R.id.active_orderview_btn).getVisibility());
        // the truck setting saved on the other device came with the sign-in
        assertEquals(3.8f, MgrConfig.getInstance().naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK), 0.001f);
    }

    // the app binds its service with the command that starts the guidance loop (its
    // one-second update asks the engine for the position's address); the background is told to it
    @Test
    public void guidanceLoopRunsOnceTheAppIsUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            ActivityController<AtlanSmart> home = TestApp.startHome();
            TestApp.waitFor(() -> !AppState.getInstance().currentAddress.isEmpty());
            home.pause().stop();
            assertTrue(AppState.getInstance().inBackground && AppState.getInstance().backgroundStartTime > 0);
            home.restart().resume();
            assertFalse(AppState.getInstance().inBackground);
            assertEquals(0, AppState.getInstance().backgroundStartTime);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    // a tip request's push opened lands on the tip page for its place; a push of another
    // landing code goes where the banners' same code leads (11: driving score)
    @Test
    public void pushOpenedLandsWhereItsCodeLeads() throws Exception {
        ActivityController<AtlanSmart> home = OrdersBrowseTest.signedInHome();
        home.newIntent(opened("RandingCode", "15", "poiID", "345", "poiStr", "서울역", "nAddrStr", "서울 중구 한강대로 405"));
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment tip = home.get().getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getWriteTipTag());
        assertEquals("서울역", ((TextView) tip.requireView().findViewById(R.id.tv_title)).getText().toString());

        tip.requireView().findViewById(R.id.close).performClick();
        home.newIntent(opened("RandingCode", "11"));
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(127, ExtrasTest.state());
    }

    /** The intent of the notification MyFirebaseMessagingService posts for a push with these data. */
    private static Intent opened(String... data) {
        Bundle b = new Bundle();
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "title");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        return shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    // a signed-in start loads the driver's places with no failure toast, and the start
    // picture reads its settings (version, landing) from the remote config
    @Test
    public void signedInStartShowsNoFailureToast() throws Exception {
        DrivingHabitTest.signedInHome("start27");
        TestApp.waitFor(() -> "3".equals(AtlanSmart.sharedPrefs.getString("firstViewVersion", "")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static View top(SingleSignOnActivity sso) {
        return sso.getSupportFragmentManager().findFragmentById(R.id.sso_fragment_container).requireView();
    }

    /** An account made at the server stand-in, as another device would have made it (SMS check, then sign-up). */
    public static void signUpAtServer(StubServer server, String phone, String password) throws Exception {
        post(server, "rest/sms", null, "loc=signup&ssaid=x&cellphone=" + phone);
        String code;
        try (InputStream in = new URL(server.baseUrl() + "stub/sms?cellphone=" + phone).openStream()) {
            code = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"authno\":\"(\\d+)\".*", "$1");
        }
        new URL(server.baseUrl() + "rest/sms?loc=signup&ssaid=x&cellphone=" + phone + "&authno=" + code).openStream().close();
        post(server, "rest/member-itself", null, "{\"signinLoc\":\"mappers\",\"userId\":\"" + phone + "\",\"userIdType\":\"cellphone\",\"passwd\":\""
                + password + "\",\"cpasswd\":\"" + password + "\",\"email\":\"d@example.com\"}");
    }

    /** That device's initial truck setting (a clientConfig body): signed in there, the setting saved at the server, signed out. */
    public static void truckSetAtServer(StubServer server, String phone, String password, String setting) throws Exception {
        String auth = post(server, "rest/login-itself", null, "{\"userId\":\"" + phone + "\",\"passwd\":\"" + password + "\",\"ssaid\":\"x\"}")
                .getHeaderField("Authorization");
        post(server, "rest/o/clientConfig/save", auth, setting);
        post(server, "rest/o/logout", auth, "{}");
    }

    private static HttpURLConnection post(StubServer server, String path, String auth, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return c;
    }
}
