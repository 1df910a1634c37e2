package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.fragment.FragmentTags;

/** Issue 16 jobs 6-8: my page, edit profile and withdraw, from home with the member loaded. */
@RunWith(AppTestRunner.class)
public class MyPageTest {
    static AtlanSmart openMyPage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        event(131);
        assertEquals(127, state());
        return activity;
    }

    @Test
    public void myPageOpensAndLeadsToProfileEdit() throws Exception {
        openMyPage();
        event(155);
        assertEquals(145, state());
        event(2);
        assertEquals(127, state());
    }

    /** The profile opens from my page's logo with the member's phone, which the server keeps, on it. */
    @Test
    public void profileEditShowsTheMembersPhone() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        event(131);
        activity.mainLayout.findViewById(R.id.iv_logo).performClick();
        TestApp.waitFor(() -> state() == 145);
        assertEquals("010-1234-5678", ((TextView) activity.mainLayout.findViewById(R.id.tv_phone_number)).getText().toString());
    }

    /** A member signed in by phone changes the password on the profile; the change is taken. */
    @Test
    public void phoneMemberChangesThePasswordOnTheProfile() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        String phone = "01055507777";
        kr.cyretro.atlantruck.account.PhoneSignOnTest.signUpAtServer(phone, "truck11111!");
        kr.cyretro.atlantruck.ssoManager.SingleSignOnManager sso = kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.Companion.getInstance();
        sso.setSignAuthType(kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.AUTH_PHONE);
        sso.getPhoneSignInReqBody().setSigninLoc("mappers");
        sso.getPhoneSignInReqBody().setUserId(phone);
        sso.getPhoneSignInReqBody().setUserIdType("cellphone");
        sso.getPhoneSignInReqBody().setPasswd("truck11111!");
        boolean[] done = new boolean[1];
        sso.signIn((ok, code) -> { done[0] = ok; return kotlin.Unit.INSTANCE; });
        TestApp.waitFor(() -> done[0] && kr.cyretro.atlantruck.fbs.FbsManager.getInstance().getMemberInfo() != null);

        event(131);
        activity.mainLayout.findViewById(R.id.iv_logo).performClick();
        TestApp.waitFor(() -> state() == 145);
        activity.mainLayout.findViewById(R.id.b_change_personal_information).performClick();
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_new_password)).setText("truck22222!");
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_new_password_retype)).setText("truck22222!");
        activity.mainLayout.findViewById(R.id.b_save_personal_information).performClick();
        TestApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && HomePlacesTest.findText(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "개인정보가 변경되었습니다.") != null);
    }

    /** On the phone screen my page scrolls up to its 법적 고지 (legal notice), which a touch there opens. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void legalNoticeShowsAndOpensByTouch() throws Exception {
        AtlanSmart activity = openMyPage();
        View notice = activity.mainLayout.findViewById(R.id.tv_mypage_legal_notice), window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1400, 0));
        for (int y = 1400; y >= 200; y -= 100) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600 - y, MotionEvent.ACTION_MOVE, 540, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 540, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        notice.getLocationInWindow(at);
        int x = at[0] + notice.getWidth() / 2, y = at[1] + notice.getHeight() / 2;
        NaviJoinsTest.touchAt(notice);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getLawTag()).isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        assertNotSame(notice, NaviJoinsTest.drawnAt(window, x, y));   // the notice covers my page
    }

    @Test
    public void withdrawNeedsTheAgreementFirst() throws Exception {
        AtlanSmart activity = openMyPage();
        event(137);
        assertEquals(133, state());
        activity.mainLayout.findViewById(R.id.btn_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(134, state());
        Button next = activity.mainLayout.findViewById(R.id.btn_req_withdrawal);
        assertFalse(next.isEnabled());
        activity.mainLayout.findViewById(R.id.ll_check_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) activity.mainLayout.findViewById(R.id.cb_withdraw_agreement)).isChecked());
        assertTrue(next.isEnabled());
    }
}
