package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.MapLongPressTest;
import kr.cyretro.atlantruck.NaviJoinsTest;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import stubserver.StubServer;

/** Sign-up and sign-in with phone and password, from the app's start through single sign-on. */
@RunWith(AppTestRunner.class)
public class PhoneSignOnTest {
    private SingleSignOnActivity sso;

    /** The app starts, its sign-in gate asks for single sign-on (1005), which opens on the auth-type choice. */
    private void startSignOn() throws Exception {
        StubServer.startForApp();
        AtlanSmart app = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivityForResult().intent;
        ActivityController<SingleSignOnActivity> c = Robolectric.buildActivity(SingleSignOnActivity.class, next).setup();
        sso = c.get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
        }
        idle();
    }

    /** A view of the screen on top (the screens are stacked, and share view ids). */
    private <T extends View> T view(int id) {
        return sso.getSupportFragmentManager().findFragmentById(R.id.sso_fragment_container).requireView().findViewById(id);
    }

    private void click(int id) {
        assertTrue(view(id).performClick());
        idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }

    /** This step's group is shown on the screen, the next one's not yet. */
    private void assertShown(int step, int next) {
        assertTrue(view(step).isShown() && view(step).getHeight() > 0);
        if (next != 0) assertFalse(view(next).isShown());
    }

    /** The SMS code the stand-in sent to this phone (empty before it sends one). */
    public static String smsCode(String phone) {
        try (InputStream in = new URL(StubServer.startForApp().baseUrl() + "stub/sms?cellphone=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.contains("authno") ? body.replaceAll(".*\"authno\":\"(\\d+)\".*", "$1") : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** On the phone screen each step shows once the one before it is done, over the gate, which it hides; the passwords are
     *  masked, and 확인 under the scrolling terms ends the sign-up by touch, for one number and then another, which the server keeps. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void phoneSignUpEndsSignOnWithOk() throws Exception {
        startSignOn();
        View gate = sso.findViewById(R.id.tv_signup_enter2);
        click(R.id.tv_signup_enter2);
        int[] at = new int[2];
        gate.getLocationInWindow(at);
        assertNotSame(gate, NaviJoinsTest.drawnAt(sso.getWindow().getDecorView(), at[0] + gate.getWidth() / 2, at[1] + gate.getHeight() / 2));
        assertShown(R.id.ll_request_phone_auth, R.id.ll_confirm_phone_auth);
        signUp("01055501234");
        sso = Robolectric.buildActivity(SingleSignOnActivity.class).setup().get();   // the next sign-on opens on the phone sign-in
        idle();
        click(R.id.tv_signup_enter);
        signUp("01055502345");
        for (String phone : new String[] {"01055501234", "01055502345"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.startForApp().baseUrl() + "rest/login-itself/valid").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"userId\":\"" + phone + "\"}").getBytes(StandardCharsets.UTF_8));
            assertEquals("{\"user\":true}", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The phone sign-up's steps, from its phone number to 확인 under the terms, touched where they are drawn. */
    private void signUp(String phone) throws Exception {
        type(R.id.et_input_phone_num, phone);
        NaviJoinsTest.touchAt(view(R.id.btn_request_auth_num));
        waitFor(() -> !smsCode(phone).isEmpty());
        assertShown(R.id.ll_confirm_phone_auth, R.id.ll_password_root);
        type(R.id.et_input_auth_num, smsCode(phone));
        NaviJoinsTest.touchAt(view(R.id.btn_confirm_auth_num));
        waitFor(() -> !view(R.id.et_input_phone_num).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));   // the password field takes the focus
        assertShown(R.id.ll_password_root, R.id.ll_email_root);
        type(R.id.et_input_password, "truck12345!");
        type(R.id.et_confirm_password, "truck12345!");
        for (int id : new int[] {R.id.et_input_password, R.id.et_confirm_password}) {
            assertTrue(((EditText) view(id)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        assertShowButtonsWorded();
        view(R.id.et_confirm_password).requestFocus();   // typed there: 다음 then opens the email step
        NaviJoinsTest.touchAt(view(R.id.btn_next_password));
        assertShown(R.id.ll_email_root, 0);
        assertTrue(view(R.id.et_input_email).hasFocus());   // the password fields left, the email step shows one 다음, its own
        assertTrue(view(R.id.btn_next).isShown() && !view(R.id.btn_next_password).isShown());
        type(R.id.et_input_email, "driver@example.com");
        NaviJoinsTest.touchAt(view(R.id.btn_next));
        NaviJoinsTest.touchAt(view(R.id.cl_terms_agree_all));
        NaviJoinsTest.touchAt(view(R.id.btn_signup));
        waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
    }

    /** The buttons that show a password typed beside them say so. */
    private void assertShowButtonsWorded() {
        for (int id : new int[] {R.id.btn_show_input_password, R.id.btn_show_confirm_password}) {
            assertEquals("보기", ((TextView) view(id)).getText().toString());
        }
    }

    /** A member signs in with phone and password; an empty password is caught first, a wrong one refused. */
    @Test
    public void phoneSignInEndsSignOnWithOk() throws Exception {
        startSignOn();
        String phone = "01055505678";
        signUpAtServer(phone, "truck67890!");
        click(R.id.other_phone_signin_Btn);
        assertTrue(view(R.id.et_input_phone_num).getBottom() <= view(R.id.et_input_password).getTop());   // the phone first
        assertTrue(((EditText) view(R.id.et_input_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(R.id.et_input_phone_num, phone);
        click(R.id.phone_signin_Btn);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt);
        assertEquals(sso.getString(R.string.msg_sign_in_alert2), message.getText().toString());
        assertFalse(sso.isFinishing());
        type(R.id.et_input_password, "truck00000!");
        click(R.id.phone_signin_Btn);
        waitFor(() -> {   // the wrong-password message, not the timeout one
            TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt);
            return shown != null && sso.getString(R.string.msg_sign_in_alert3).equals(shown.getText().toString());
        });
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.char10_confirm).performClick());
        type(R.id.et_input_password, "truck67890!");
        click(R.id.phone_signin_Btn);
        waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());

        // the sign-in is kept (its ids encrypted): the next sign-on opens straight on the phone sign-in
        sso = Robolectric.buildActivity(SingleSignOnActivity.class).setup().get();
        idle();
        assertTrue(view(R.id.phone_signin_Btn) != null);
        SingleSignOnManager.getInstance().loadSignInfo();
        assertEquals(phone, SingleSignOnManager.getInstance().getSignUserInfo().getUserId());
    }

    /** An account made at the server stand-in, as another device would have made it. */
    public static void signUpAtServer(String phone, String password) throws Exception {
        post("rest/sms", "loc=signup&ssaid=x&cellphone=" + phone);
        URL check = new URL(StubServer.startForApp().baseUrl() + "rest/sms?loc=signup&ssaid=x&cellphone=" + phone + "&authno=" + smsCode(phone));
        check.openStream().close();
        post("rest/member-itself", "{\"signinLoc\":\"mappers\",\"userId\":\"" + phone + "\",\"userIdType\":\"cellphone\",\"passwd\":\""
                + password + "\",\"cpasswd\":\"" + password + "\",\"email\":\"d@example.com\"}");
    }

    private static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.startForApp().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** A member who forgot the password sets a new one by SMS check and signs in with it. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void resetPasswordThenSignIn() throws Exception {
        startSignOn();
        String phone = "01055509012";
        signUpAtServer(phone, "forgotten111!");
        click(R.id.other_phone_signin_Btn);
        click(R.id.tv_reset_password);
        type(R.id.et_input_phone_num, phone);
        click(R.id.btn_request_auth_num);
        waitFor(() -> !smsCode(phone).isEmpty());
        type(R.id.et_input_auth_num, smsCode(phone));
        click(R.id.btn_confirm_auth_num);
        waitFor(() -> !view(R.id.et_input_phone_num).isEnabled());
        assertShowButtonsWorded();
        assertRuleWordsBeside("newtruck2", "newtruck22");
        click(R.id.btn_next);
        waitFor(() -> view(R.id.phone_signin_Btn) != null);
        type(R.id.et_input_phone_num, phone);
        type(R.id.et_input_password, "newtruck22");
        click(R.id.phone_signin_Btn);
        waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
    }

    /** Sign-up rules: a wrong SMS code is refused and can be typed again; Next waits for a confirmed, valid password. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void signUpRefusesWrongCodeAndUnconfirmedPassword() throws Exception {
        startSignOn();
        click(R.id.tv_signup_enter2);
        String phone = "01055503456";
        type(R.id.et_input_phone_num, phone);
        click(R.id.btn_request_auth_num);
        waitFor(() -> !smsCode(phone).isEmpty());
        String wrong = smsCode(phone).equals("000000") ? "111111" : "000000";
        type(R.id.et_input_auth_num, wrong);
        click(R.id.btn_confirm_auth_num);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.char10_infomation_txt);
        assertEquals(sso.getString(R.string.msg_auth_phone_fail), message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.char10_confirm).performClick());
        idle();
        assertTrue(view(R.id.et_input_phone_num).isEnabled());
        type(R.id.et_input_auth_num, smsCode(phone));
        click(R.id.btn_confirm_auth_num);
        waitFor(() -> !view(R.id.et_input_phone_num).isEnabled());
        type(R.id.et_input_password, "truck12345!");
        type(R.id.et_confirm_password, "truck12345?");
        type(R.id.et_input_email, "driver@example.com");
        assertFalse(view(R.id.btn_next).isEnabled());
        assertRuleWordsBeside("truck1234", "truck12345");
        assertTrue(view(R.id.btn_next).isEnabled());
        view(R.id.et_input_password).requestFocus();
        type(R.id.et_input_password, "truck54321!");   // changed after it was confirmed
        view(R.id.et_input_email).requestFocus();
        assertFalse(view(R.id.btn_next).isEnabled());
    }

    /** The password rule's words are shown beside the password typed; 다음, shown once the confirm field is touched, stays off
     *  for 9 characters typed in both fields and turns on for 10. */
    private void assertRuleWordsBeside(String nine, String ten) {
        for (String typed : new String[] {nine, ten}) {
            view(R.id.et_input_password).requestFocus();
            type(R.id.et_input_password, typed);
            if (typed.equals(nine)) {
                TextView words = view(R.id.tv_password_auth_guide);
                assertTrue(words.isShown());
                assertEquals("영문, 숫자, 특수문자 중 2가지 이상을 섞어 10~20자로 입력해 주세요.", words.getText().toString());
            }
            type(R.id.et_confirm_password, typed);
            view(R.id.et_confirm_password).requestFocus();
            View next = view(R.id.btn_next_password).isShown() ? view(R.id.btn_next_password) : view(R.id.btn_next);
            assertTrue(next.isShown());
            assertEquals(typed.equals(ten), next.isEnabled());
        }
    }
}
