/*
 * Checks that a phone member with no truck setting at the server is sent to truck setup once
 * sign-on ends, and that confirming the offered height and pressing next stores the setting at the
 * server. The member is made at the stub server, and then the app is started. The sign-on activity
 * is built from the intent the main activity started for result, and its result is handed back
 * against that intent. The stored setting is then read through getConfig with the signed-in
 * member's number and authorisation.
 */
package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gsondata.SignUserInfo;
import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartStartTest;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;
import stubserver.StubServer;

/** The member's truck setting, kept at the server and loaded when sign-on ends. */
@RunWith(AppTestRunner.class)
public class CarInfoJoinTest {
    /** A member with no truck setting at the server sets the truck up after sign-on, and the setting is saved there. */
    @Test
    public void memberWithoutSettingSetsTheTruckUpFirst() throws Exception {
        StubServer server = StubServer.startForApp();
        // Creates the account at the server only; no truck setting is stored for it.
        AtlanSmartStartTest.signUpAtServer(server, "01055504343", "truck43434!");
        ActivityController<AtlanSmart> app = Robolectric.buildActivity(AtlanSmart.class).setup();
        Intent gate = shadowOf(app.get()).getNextStartedActivityForResult().intent;
        SingleSignOnActivity sso = Robolectric.buildActivity(SingleSignOnActivity.class, gate).setup().get();
        // The phone sign-in button is polled for because the sign-on screen's first fragment is
        // added after setup.
        TestApp.waitFor(() -> sso.findViewById(R.id.other_phone_signin_Btn) != null);
        assertTrue(sso.findViewById(R.id.other_phone_signin_Btn).performClick());
        TestApp.waitFor(() -> sso.findViewById(R.id.et_input_password) != null);
        ((EditText) sso.findViewById(R.id.et_input_phone_num)).setText("01055504343");
        ((EditText) sso.findViewById(R.id.et_input_password)).setText("truck43434!");
        assertTrue(sso.findViewById(R.id.phone_signin_Btn).performClick());
        TestApp.waitFor(sso::isFinishing);
        // Delivers the sign-on result to the main activity against the gate intent; the pause and
        // resume then run the activity's return path.
        shadowOf(app.get()).receiveResult(gate, Activity.RESULT_OK, shadowOf(sso).getResultIntent());
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After sign-on without a server setting, the navigator must be in state 122, where truck
        // setup is shown.
        assertEquals(122, AppNavigator.getInstance().getCurrentStateId());

        // the height confirmed as offered, then next: the setting shown goes to the server
        assertTrue(app.get().mainLayout.findViewById(R.id.rl_heightSetting).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify).performClick());
        assertTrue(app.get().mainLayout.findViewById(R.id.btn_next).performClick());
        SignUserInfo user = SingleSignOnManager.getInstance().getSignUserInfo();
        // The save is asynchronous, so the config is polled until the server answers with
        // resultCode "00".
        TestApp.waitFor(() -> getConfig(server, user).contains("\"resultCode\":\"00\""));
        // The height stored must be the app's truck-mode height times ten, rounded: 3.8 gives 38
        // and must appear as "height":38 followed by a comma.
        float height = MgrConfig.getInstance().naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK);
        assertTrue(getConfig(server, user).contains("\"height\":" + Math.round(height * 10) + ","));
    }

    /**
     * The member number is the user's unique id with "mtruck" removed ("mtruck123" becomes "123").
     * The request carries the member's authorisation header, and an IOException is rethrown as
     * AssertionError so callers need no throws clause and a failed request fails the test.
     */
    private static String getConfig(StubServer server, SignUserInfo user) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "rest/clientConfig/getConfig?memberNo="
                    + user.getUserUnique().replace("mtruck", "")).openConnection();
            c.setRequestProperty("Authorization", user.getAuthorization());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
