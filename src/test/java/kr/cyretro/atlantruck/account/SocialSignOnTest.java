package kr.cyretro.atlantruck.account;

import static kr.cyretro.atlantruck.NavSearchTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.User;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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
import kr.cyretro.atlantruck.chapter.preferences.init.TruckInitSettingScreen;
import kr.cyretro.atlantruck.core.CoreJoinsTest;
import kr.cyretro.atlantruck.ssoFragment.SsoAddPhoneNumberFragment;
import kr.cyretro.atlantruck.ssoFragment.TermsAgreementFragment;
import kr.cyretro.atlantruck.ssoManager.KakaoSignOnManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;
import stubserver.StubServer;

/** Sign-in with Kakao, Naver or Google from the app's start; a social account new to the server signs up with a phone. */
@RunWith(AppTestRunner.class)
public class SocialSignOnTest {
    private StubServer server;
    private SingleSignOnActivity sso;

    /**
     * The Kakao and Naver stand-ins have no session on this machine: each button ends with the waiting
     * dialog closed and the sign-on still open (Google's goes to the credential manager, which does
     * not answer under Robolectric). A Kakao account as its SDK reports it, unknown to the
     * server (-2), is asked for a phone (SMS check) and the terms; its sign-up ends sign-on with OK, and
     * the start screen sends the new member on to the truck registration.
     */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void socialSignUpAsksForAPhone() throws Exception {
        server = StubServer.startForApp();
        ActivityController<AtlanSmart> app = Robolectric.buildActivity(AtlanSmart.class).setup();
        Intent gate = shadowOf(app.get()).getNextStartedActivityForResult().intent;
        sso = Robolectric.buildActivity(SingleSignOnActivity.class, gate).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out on the next frame
        // each shown icon stands inside its own button (shown and hidden with it) and covers no word
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        top().requireView().findViewsWithText(words, "로그인", View.FIND_VIEWS_WITH_TEXT);
        for (int[] other : new int[][] {{R.id.other_google_signin_Btn, R.id.other_google_signin_icon}, {R.id.other_kakao_signin_Btn, R.id.other_kakao_signin_icon},
                {R.id.other_naver_signin_Btn, R.id.other_naver_signin_icon}, {R.id.other_phone_signin_Btn, R.id.other_phone_signin_icon}}) {
            View button = view(other[0]), icon = view(other[1]);
            assertEquals(button.isShown(), icon.isShown());
            for (View word : words) assertFalse(icon.isShown() && (!onScreen(button).contains(onScreen(icon)) || Rect.intersects(onScreen(icon), onScreen(word))));
        }
        for (int id : new int[] {R.id.kakao_signin_Btn, R.id.other_naver_signin_Btn}) {
            NaviJoinsTest.touchAt(view(id));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(sso.isFinishing());
        }

        kakaoReports(4242L, "kakao.driver@example.com");
        addPhone("01055504242");
        click(R.id.b_next);
        click(R.id.cl_terms_agree_all);
        click(R.id.btn_signup);
        waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());

        // back at the start screen, the new member (no truck setting at the server yet) goes on to set the truck up
        shadowOf(app.get()).receiveResult(gate, Activity.RESULT_OK, shadowOf(sso).getResultIntent());
        app.pause().resume();
        idle();
        assertTrue(AppNavigator.getInstance().getCurrentChapter() instanceof TruckInitSettingScreen);
    }

    /** The server starts with a Kakao member who has no phone (made on another device), who signs in at the gate and gets its phone screen. */
    private ActivityController<SingleSignOnActivity> memberWithoutPhoneSignsIn(long kakaoId, String email) throws Exception {
        server = StubServer.startForApp();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "rest/member").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"signinLoc\":\"kakao\",\"signinId\":\"" + kakaoId + "\",\"userId\":\"" + email + "\",\"userIdType\":\"email\"}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        AtlanSmart app = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        ActivityController<SingleSignOnActivity> gate = Robolectric.buildActivity(SingleSignOnActivity.class, shadowOf(app).getNextStartedActivityForResult().intent).setup();
        sso = gate.get();
        idle();
        kakaoReports(kakaoId, email);
        return gate;
    }

    /** A Kakao member without a phone (made on another device) signs in, adds and verifies a phone, and sign-on ends with OK. */
    @Test
    public void memberWithoutPhoneAddsOneAtSignIn() throws Exception {
        memberWithoutPhoneSignsIn(777L, "no.phone@example.com");
        addPhone("01055500777");
        assertFalse(view(R.id.b_next).isEnabled());  // the privacy terms are agreed first
        click(R.id.cl_terms_agree_privacy);
        click(R.id.b_next);
        waitFor(sso::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        assertEquals("01055500777", SingleSignOnManager.getInstance().getSignUserInfo().getPhoneNumber());
    }

    /** The phone screen of a member without a phone comes back as it was, its privacy terms shown, when the phone is turned. */
    @Test
    public void phoneScreenAtSignInOutlivesATurnOfThePhone() throws Exception {
        ActivityController<SingleSignOnActivity> gate = memberWithoutPhoneSignsIn(778L, "no.phone2@example.com");
        assertTrue(view(R.id.cl_terms_agree_privacy).isShown());
        sso = gate.recreate().get();
        idle();
        assertTrue(top() instanceof SsoAddPhoneNumberFragment);
        assertTrue(view(R.id.cl_terms_agree_privacy).isShown());
    }

    /** A member who sends a code and then steps back off the phone screen gets no expiry popup five minutes on. */
    @Test
    public void leftPhoneScreenTellsNoExpiryLater() throws Exception {
        memberWithoutPhoneSignsIn(779L, "no.phone3@example.com");
        type(R.id.et_input_phone_num, "01055500779");
        click(R.id.b_request_auth_num);
        waitFor(() -> view(R.id.ll_confirm_phone_auth).isShown());
        click(R.id.ib_prev);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6));
        Dialog told = CoreJoinsTest.showing(R.id.char10_infomation_txt);
        assertFalse(told != null && sso.getString(R.string.msg_auth_phone_time_expiration).equals(((TextView) told.findViewById(R.id.char10_infomation_txt)).getText().toString()));
    }

    /** The truck-use terms, opened from the sign-up's terms, keep their warning when the phone is turned. */
    @Test
    public void truckUseTermsOutliveATurnOfThePhone() throws Exception {
        server = StubServer.startForApp();
        AtlanSmart app = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        ActivityController<SingleSignOnActivity> gate = Robolectric.buildActivity(SingleSignOnActivity.class, shadowOf(app).getNextStartedActivityForResult().intent).setup();
        sso = gate.get();
        idle();
        kakaoReports(4243L, "kakao.turn@example.com");
        addPhone("01055504243");
        click(R.id.b_next);
        TextView naviUse = view(R.id.tv_terms_agree_naviuse);
        ((Spanned) naviUse.getText()).getSpans(0, naviUse.length(), TermsAgreementFragment.TermsLinkSpan.class)[0].onClick(naviUse);
        idle();
        assertTrue(view(R.id.ll_terms_agreement_warning).isShown());
        sso = gate.recreate().get();
        idle();
        assertTrue(view(R.id.ll_terms_agreement_warning).isShown());
    }

    /** What the Kakao SDK reports for a signed-in account (the stand-in has no session): its id and email. */
    private void kakaoReports(long id, String email) throws Exception {
        Method report = KakaoSignOnManager.class.getDeclaredMethod("sendUserInfo", User.class, String.class);
        report.setAccessible(true);
        report.invoke(KakaoSignOnManager.Companion.getInstance(), new User(id, new Account(email, null)), "");
        waitFor(() -> top() instanceof SsoAddPhoneNumberFragment);
    }

    /** The phone screen: number, SMS code from the server, verified. */
    private void addPhone(String phone) throws Exception {
        type(R.id.et_input_phone_num, phone);
        click(R.id.b_request_auth_num);
        waitFor(() -> !PhoneSignOnTest.smsCode(phone).isEmpty());
        type(R.id.et_input_auth_num, PhoneSignOnTest.smsCode(phone));
        click(R.id.b_confirm_auth_num);
        waitFor(() -> !view(R.id.et_input_phone_num).isEnabled());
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

    private androidx.fragment.app.Fragment top() {
        return sso.getSupportFragmentManager().findFragmentById(R.id.sso_fragment_container);
    }

    private <T extends View> T view(int id) {
        return top().requireView().findViewById(id);
    }

    private void click(int id) {
        assertTrue(view(id).performClick());
        idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }
}
