/*
 * Runs account flows against the stub server, from the app's start through SingleSignOnActivity:
 * Google sign-in with the credential service unavailable, the identity check for a Kakao member
 * who joined the freight service, taking over a session signed in elsewhere, withdrawal after an
 * SMS check, and a profile edit. Accounts and sessions are prepared with raw HTTP requests made as
 * another device (call, phoneMember). The sign-on screens are driven through top(), click() and
 * type(), and the main activity through page() and event() once signedInAtGate has handed the
 * sign-on result back. The fields server, app, gate and sso are filled by startSignOn (server also
 * directly by most tests), and the helpers read them.
 */
package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.User;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmartStartTest;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.ssoFragment.SignInIdentificationFragment;
import kr.cyretro.atlantruck.ssoFragment.SsoSignInAuthTypeFragment;
import kr.cyretro.atlantruck.ssoManager.KakaoSignOnManager;
import navigation.AppNavigator;
import stubserver.StubServer;

/** Account jobs: Google sign-in where no Google account can be had, the freight member's identity check. */
@RunWith(AppTestRunner.class)
public class AccountJoinsTest {
    /**
     * Set before call, phoneMember or any baseUrl use, all of which dereference it.
     */
    private StubServer server;
    private SingleSignOnActivity sso;
    private ActivityController<AtlanSmart> app;
    /**
     * The intent the main activity started for result; signedInAtGate delivers the sign-on result
     * back against it.
     */
    private Intent gate;

    /** The app starts on its sign-in gate, which opens single sign-on. */
    private void startSignOn() throws Exception {
        server = StubServer.startForApp();
        // setup() runs the activity through create, start and resume; Robolectric only records
        // activities it starts, so the sign-on activity is built by hand from the recorded intent.
        app = Robolectric.buildActivity(AtlanSmart.class).setup();
        gate = shadowOf(app.get()).getNextStartedActivityForResult().intent;
        sso = Robolectric.buildActivity(SingleSignOnActivity.class, gate).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sign-on screens are stacked in one container and share view ids, so lookups go through
     * the fragment currently in the container.
     */
    private androidx.fragment.app.Fragment top() {
        return sso.getSupportFragmentManager().findFragmentById(R.id.sso_fragment_container);
    }

    private void click(int id) {
        // performClick returns true only when a click listener handled the click, so a dead button
        // fails here.
        assertTrue(top().requireView().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Google button asks the credential manager, which has no provider here: the waiting dialog closes on the sign-in screen. */
    @Test
    public void googleSignInWithoutProviderReturnsToSignIn() throws Exception {
        // Marks the credential service unavailable before the activity is created, so the Google
        // button's request finds no provider.
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false);
        startSignOn();
        assertTrue(top() instanceof SsoSignInAuthTypeFragment);
        assertTrue(top().requireView().findViewById(R.id.other_google_signin_Btn).getVisibility() == View.VISIBLE);
        click(R.id.other_google_signin_Btn);
        // Waits until the latest dialog, the one shown while the request runs, is closed again.
        TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The activity must not finish and the auth-type screen must still be on top: a failed
        // Google sign-in leaves the member on sign-in.
        assertFalse(sso.isFinishing());
        assertTrue(top() instanceof SsoSignInAuthTypeFragment);
    }

    /**
     * With the remote config's isSignInIdentification on, a Kakao member who has joined the freight
     * service is asked at sign-in to confirm a phone: a number no freight member has is refused, the
     * member's own is checked by SMS, and sign-on ends with OK, the check waived from then on.
     */
    @Test
    public void freightMemberConfirmsIdentityAtSignIn() throws Exception {
        server = StubServer.startForApp();
        String phone = "01055507070";
        // Server setup as another device: a Kakao-linked member with this phone, a login to get a
        // token, joining the freight service, then logout, so the member exists with no open
        // session.
        call("rest/member", null, "{\"signinLoc\":\"kakao\",\"signinId\":\"7070\",\"userId\":\"freight@example.com\","
                + "\"userIdType\":\"email\",\"cellphone\":\"" + phone + "\"}");
        String token = JsonParser.parseString(call("rest/login", null, "{\"signinLoc\":\"kakao\",\"userId\":\"freight@example.com\"}"))
                .getAsJsonObject().getAsJsonObject("user").get("accessToken").getAsString();
        call("fbs/v1/join_membership/", token, "{}");
        call("rest/o/logout", token, "{}");
        // The remote-config path is read from a system property; a copy with
        // isSignInIdentification set to true is written to a temp file, and the property points at
        // it only while startSignOn runs. The finally block puts the original path back, even if
        // start fails, so other tests see the unchanged config.
        String settings = System.getProperty(StubServer.REMOTE_CONFIG_PROPERTY);
        Properties config = new Properties();
        try (FileReader in = new FileReader(settings, StandardCharsets.UTF_8)) {
            config.load(in);
        }
        config.setProperty("isSignInIdentification", "true");
        File withCheck = File.createTempFile("remoteconfig-identification", ".properties");
        withCheck.deleteOnExit();
        try (FileWriter out = new FileWriter(withCheck, StandardCharsets.UTF_8)) {
            config.store(out, null);
        }
        System.setProperty(StubServer.REMOTE_CONFIG_PROPERTY, withCheck.getPath());
        try {
            startSignOn();
        } finally {
            System.setProperty(StubServer.REMOTE_CONFIG_PROPERTY, settings);
        }
        // The private sendUserInfo is called by reflection with a Kakao SDK User built in the
        // test, so sign-on continues as if Kakao had returned this user; the second argument is
        // passed empty.
        Method report = KakaoSignOnManager.class.getDeclaredMethod("sendUserInfo", User.class, String.class);
        report.setAccessible(true);
        report.invoke(KakaoSignOnManager.Companion.getInstance(), new User(7070L, new Account("freight@example.com", null)), "");
        TestApp.waitFor(() -> top() instanceof SignInIdentificationFragment);

        // A number one digit off the member's phone, which no freight member has, must be refused
        // with msg_auth_phone_no_exist2 before any SMS is sent.
        type(R.id.et_input_phone_num, "01055507071");
        click(R.id.b_request_auth_num);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt) != null);
        assertEquals(sso.getString(R.string.msg_auth_phone_no_exist2),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt)).getText().toString());
        type(R.id.et_input_phone_num, phone);
        click(R.id.b_request_auth_num);
        // Polls the stub server until it has recorded an SMS code for the member's phone.
        TestApp.waitFor(() -> !PhoneSignOnTest.smsCode(phone).isEmpty());
        type(R.id.et_input_auth_num, PhoneSignOnTest.smsCode(phone));
        click(R.id.b_confirm_auth_num);
        // Next becomes enabled only after the code has been confirmed, which happens
        // asynchronously.
        TestApp.waitFor(() -> top().requireView().findViewById(R.id.b_next).isEnabled());
        click(R.id.b_without_auth);  // "next time without the check", kept once the check passed
        click(R.id.b_next);
        TestApp.waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        // The waived check is kept in shared preferences under SignInIdentificationState; the
        // default false makes a missing key fail.
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("SignInIdentificationState", false));
    }

    /**
     * A member still signed in on another device signs in here: the simultaneous-login notice asks
     * first, and once confirmed the sign-in goes through and the other device's session ends.
     */
    @Test
    public void signInElsewhereIsNoticedAndTakenOver() throws Exception {
        server = StubServer.startForApp();
        String phone = "01055508080";
        // The other device signs in with the same account first, and its access token is kept to
        // test afterwards.
        String token = JsonParser.parseString(call("rest/login-itself", null, phoneMember(phone, "truck80808!")))
                .getAsJsonObject().getAsJsonObject("user").get("accessToken").getAsString();
        startSignOn();
        phoneSignIn(phone, "truck80808!");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.login_guide_txt) != null);
        assertEquals(sso.getString(R.string.msg_sign_in_alert5),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_guide_txt)).getText().toString());
        // Until the notice is confirmed the sign-on must not finish.
        assertFalse(sso.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_yes).performClick());
        TestApp.waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        HttpURLConnection other = (HttpURLConnection) new URL(server.baseUrl() + "rest/o/member-privacy").openConnection();
        other.setRequestProperty("Authorization", "Bearer " + token);
        // After the takeover, the other device's token is rejected with 401 on an authorised
        // endpoint: its session has ended.
        assertEquals(401, other.getResponseCode());
    }

    /**
     * A phone member signed in at the gate withdraws from my page: the agreement, then an SMS check
     * of the member's phone; the server forgets the member and the app goes back to sign-in.
     */
    @Test
    public void phoneMemberWithdrawsAfterSmsCheck() throws Exception {
        server = StubServer.startForApp();
        String phone = "01055509090";
        // The sign-in body is kept so the same request can be retried once the member has
        // withdrawn.
        String signIn = phoneMember(phone, "truck90909!");
        signedInAtGate(phone, "truck90909!");
        // Events 131 and then 137 open my page and the page holding the withdrawal button.
        event(131);
        event(137);
        page(R.id.btn_withdrawal);
        page(R.id.ll_check_layer);
        page(R.id.btn_req_withdrawal);
        page(R.id.btn_request_auth_num);
        TestApp.waitFor(() -> !PhoneSignOnTest.smsCode(phone).isEmpty());
        ((EditText) app.get().mainLayout.findViewById(R.id.et_input_auth_num)).setText(PhoneSignOnTest.smsCode(phone));
        page(R.id.btn_confirm_auth_num);
        // The request button is clicked before the SMS step and again after it; the second click
        // waits until the confirmed code has enabled it.
        TestApp.waitFor(() -> app.get().mainLayout.findViewById(R.id.btn_req_withdrawal).isEnabled());
        page(R.id.btn_req_withdrawal);
        // Polls until the info dialog shows withdraw_complete_msg, not merely any dialog text.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt)).getText().toString()
                        .equals(app.get().getString(R.string.withdraw_complete_msg)));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the completion dialog must make the app start single sign-on again for result.
        assertEquals(SingleSignOnActivity.class.getName(), shadowOf(app.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The default true means a missing signInState key fails the assertion; only a stored
        // false passes.
        assertFalse(AtlanSmart.sharedPrefs.getBoolean("signInState", true));
        // The retry is made without call(), which asserts 200; the server must answer 404 because
        // the member no longer exists.
        HttpURLConnection again = (HttpURLConnection) new URL(server.baseUrl() + "rest/login-itself").openConnection();
        again.setDoOutput(true);
        again.setRequestProperty("Content-Type", "application/json");
        again.getOutputStream().write(signIn.getBytes(StandardCharsets.UTF_8));
        assertEquals(404, again.getResponseCode());
    }

    /**
     * A phone member signed in at the gate edits the profile from my page: a new email and a nickname
     * checked free; one save sends both, and the server keeps them.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = kr.cyretro.atlantruck.MapLongPressTest.PORTRAIT)
    public void profileEditSavesEmailAndNickname() throws Exception {
        server = StubServer.startForApp();
        phoneMember("01055506060", "truck60606!");
        signedInAtGate("01055506060", "truck60606!");
        event(131);
        // Events 131 and then 155 open my page and the profile page holding the edit button.
        event(155);
        page(R.id.b_change_personal_information);
        ((EditText) app.get().mainLayout.findViewById(R.id.et_input_email)).setText("new.mail@example.com");
        ((EditText) app.get().mainLayout.findViewById(R.id.et_input_nickname)).setText("길동트럭");
        page(R.id.b_confirm_nickname);
        // The nickname check answers asynchronously; its button is selected once the nickname is
        // found free.
        TestApp.waitFor(() -> app.get().mainLayout.findViewById(R.id.b_confirm_nickname).isSelected());
        page(R.id.b_save_personal_information);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt)).getText().toString().startsWith("개인정보가 변경"));
        // the info popup reads top down and closes where its button is drawn
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        View close = info.findViewById(R.id.char10_confirm);
        // The title must sit above the message, and the close button is then touched where it is
        // drawn, not clicked directly.
        kr.cyretro.atlantruck.NaviJoinsTest.readsTopDown(new android.view.View[] {info.findViewById(R.id.char10_title), info.findViewById(R.id.char10_infomation_txt)}, close);
        kr.cyretro.atlantruck.NaviJoinsTest.touchAt(close);
        assertFalse(info.isShowing());
        // The token the app now holds is used to read the member's privacy data and nickname back
        // from the server.
        String token = kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.getInstance().getSignUserInfo().getAccessToken();
        HttpURLConnection privacy = (HttpURLConnection) new URL(server.baseUrl() + "rest/o/member-privacy").openConnection();
        privacy.setRequestProperty("Authorization", "Bearer " + token);
        assertTrue(new String(privacy.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("new.mail@example.com"));
        assertTrue(call("fbs/v1/query_nickname/", token, "{}").contains("길동트럭"));
    }

    /** The phone member signs in at the gate; the result takes the app home. */
    private void signedInAtGate(String phone, String password) throws Exception {
        startSignOn();
        phoneSignIn(phone, password);
        TestApp.waitFor(sso::isFinishing);
        // Hands the sign-on activity's result intent to the main activity as the answer to the
        // gate request; the pause and resume then cycle the activity as a returning one would.
        shadowOf(app.get()).receiveResult(gate, Activity.RESULT_OK, shadowOf(sso).getResultIntent());
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void event(int id) {
        // Sends the event straight to the AppNavigator singleton, then idles so the screen it
        // opens is laid out before the next lookup.
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void page(int id) {
        // Looks up the view in the main activity's layout, not in a sign-on fragment.
        assertTrue(app.get().mainLayout.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) top().requireView().findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone member made at the server stand-in from another device (SMS check, sign-up, truck setting); the sign-in request. */
    private String phoneMember(String phone, String password) throws Exception {
        // Makes the member in order: SMS request as a form body, confirmation by GET with the code
        // the stub server recorded, sign-up with both passwords, and a truck setting with
        // height_flag 1 and height 38. The returned body carries passwd only, without cpasswd, and
        // serves as the sign-in request.
        call("rest/sms", null, "loc=signup&ssaid=other-device&cellphone=" + phone);
        new URL(server.baseUrl() + "rest/sms?loc=signup&ssaid=other-device&cellphone=" + phone + "&authno=" + PhoneSignOnTest.smsCode(phone)).openStream().close();
        String account = "{\"signinLoc\":\"mappers\",\"userId\":\"" + phone + "\",\"userIdType\":\"cellphone\",\"ssaid\":\"other-device\",";
        call("rest/member-itself", null, account + "\"passwd\":\"" + password + "\",\"cpasswd\":\"" + password + "\"}");
        AtlanSmartStartTest.truckSetAtServer(server, phone, password, "{\"height_flag\":1,\"height\":38}");
        return account + "\"passwd\":\"" + password + "\"}";
    }

    /** The phone member signs in on the sign-on screen. */
    private void phoneSignIn(String phone, String password) {
        // Opens the phone sign-in screen, types both fields on the fragment now on top, and
        // submits.
        click(R.id.other_phone_signin_Btn);
        type(R.id.et_input_phone_num, phone);
        type(R.id.et_input_password, password);
        click(R.id.phone_signin_Btn);
    }

    /** A request to the server stand-in as another device would make it; the answer's text. */
    private String call(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The body's first character picks the content type: "{" sends JSON, anything else a form
        // body.
        c.setRequestProperty("Content-Type", json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // A non-200 answer fails the test at the setup step that made the request, before its body
        // is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
