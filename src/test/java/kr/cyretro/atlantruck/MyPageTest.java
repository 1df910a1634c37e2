package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** My page, edit profile and withdraw, from home with the member loaded. */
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

    /** On the phone screen a driver who has joined the cargo service sees its menu on my page, not its join. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void joinedDriverSeesTheServiceMenu() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_myatlan_btn));
        TestApp.waitFor(() -> state() == 127);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        assertTrue(activity.mainLayout.findViewById(R.id.rv_menu_cargo_transit_service).isShown());
        assertFalse(activity.mainLayout.findViewById(R.id.btn_join_cargo_transit_service).isShown());
        OrdersJoinServiceTest.leave();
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

    /** A member signed in by phone, on the profile (145) opened by touching my page's avatar. */
    private static AtlanSmart phoneMemberOnProfile(String phone, String password) throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        kr.cyretro.atlantruck.account.PhoneSignOnTest.signUpAtServer(phone, password);
        kr.cyretro.atlantruck.ssoManager.SingleSignOnManager sso = kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.Companion.getInstance();
        sso.setSignAuthType(kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.AUTH_PHONE);
        sso.getPhoneSignInReqBody().setSigninLoc("mappers");
        sso.getPhoneSignInReqBody().setUserId(phone);
        sso.getPhoneSignInReqBody().setUserIdType("cellphone");
        sso.getPhoneSignInReqBody().setPasswd(password);
        boolean[] done = new boolean[1];
        sso.signIn((ok, code) -> { done[0] = ok; return kotlin.Unit.INSTANCE; });
        TestApp.waitFor(() -> done[0] && kr.cyretro.atlantruck.fbs.FbsManager.getInstance().getMemberInfo() != null);

        event(131);
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.iv_logo));
        TestApp.waitFor(() -> state() == 145);
        return activity;
    }

    /** A member signed in by phone changes the password on the profile; the change is taken. */
    @Test
    public void phoneMemberChangesThePasswordOnTheProfile() throws Exception {
        AtlanSmart activity = phoneMemberOnProfile("01055507777", "truck11111!");
        activity.mainLayout.findViewById(R.id.b_change_personal_information).performClick();
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_new_password)).setText("truck22222!");
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_new_password_retype)).setText("truck22222!");
        activity.mainLayout.findViewById(R.id.b_save_personal_information).performClick();
        TestApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && HomePlacesTest.findText(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "개인정보가 변경되었습니다.") != null);
    }

    /** On the phone screen the profile changes the phone number by touch: 요청 beside the new number, which then reads
     *  인증번호 재요청, the SMS code, 확인 beside it, 저장; the server keeps the new number. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void phoneMemberChangesThePhoneNumberByTouch() throws Exception {
        AtlanSmart activity = phoneMemberOnProfile("01055508888", "truck33333!");
        String phone = "01055509999";
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.b_change_personal_information));
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_phone_num)).setText(phone);
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.b_request_auth_num));
        TestApp.waitFor(() -> !kr.cyretro.atlantruck.account.PhoneSignOnTest.smsCode(phone).isEmpty()
                && activity.mainLayout.findViewById(R.id.ll_confirm_phone_auth).isShown());
        assertEquals(activity.getString(R.string.request_again_auth_num), ((TextView) activity.mainLayout.findViewById(R.id.b_request_auth_num)).getText().toString());
        assertEquals("확인", ((TextView) activity.mainLayout.findViewById(R.id.b_confirm_auth_num)).getText().toString());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.EditText) activity.mainLayout.findViewById(R.id.et_input_auth_num)).setText(kr.cyretro.atlantruck.account.PhoneSignOnTest.smsCode(phone));
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.b_confirm_auth_num));
        TestApp.waitFor(() -> activity.mainLayout.findViewById(R.id.b_save_personal_information).isEnabled()
                && !activity.mainLayout.findViewById(R.id.et_input_phone_num).isEnabled());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        String token = kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization();
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.b_save_personal_information));
        TestApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && HomePlacesTest.findText(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "개인정보가 변경되었습니다.\n변경된 정보로 다시 로그인 해주세요.") != null);
        java.net.HttpURLConnection privacy = (java.net.HttpURLConnection) new java.net.URL(
                stubserver.StubServer.startForApp().baseUrl() + "rest/o/member-privacy").openConnection();
        privacy.setRequestProperty("Authorization", token);
        assertTrue(new String(privacy.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains(phone));
    }

    /** Swipes my page's list (slowly, so it doesn't fling) until the row lies whole between the screen's top and the bottom menu. */
    static void swipeTo(AtlanSmart activity, View row) {
        View window = activity.getWindow().getDecorView(), menu = activity.mainLayout.findViewById(R.id.bottomMenuLayout);
        int[] at = new int[2], end = new int[2];
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            row.getLocationInWindow(at);
            menu.getLocationInWindow(end);
            if (at[1] >= 200 && at[1] + row.getHeight() <= end[1]) return;
            int from = 1000, to = at[1] < 200 ? 1400 : 600;
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, from, 0));
            for (int k = 1; k <= 8; k++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * k, MotionEvent.ACTION_MOVE, 540, from + (to - from) * k / 8, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 540, to, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 540, to, 0));
        }
        throw new AssertionError("the row can't be swiped onto the screen");
    }

    /** On the phone screen each of my page's rows, swiped to and touched, opens the screen it names, and back comes to my page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void eachRowOpensTheScreenItNames() throws Exception {
        AtlanSmart activity = openMyPage();
        int[][] rows = {{R.id.rl_menu_error_report, 185}, {R.id.rl_menu_my_truck_information, 146}, {R.id.rl_setting, 105}, {R.id.rl_path_avoid, 123}};
        for (int[] row : rows) {
            swipeTo(activity, activity.mainLayout.findViewById(row[0]));
            NaviJoinsTest.touchAt(activity.mainLayout.findViewById(row[0]));
            assertEquals(row[1], state());
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(127, state());
        }
    }

    /** On the phone screen my page scrolls up to its 법적 고지 (legal notice) and 약관 (terms), which a touch there opens over
     *  my page (약관 with its rows and title), and the back key closes. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void legalNoticeAndTermsOpenByTouchAndCloseByBack() throws Exception {
        AtlanSmart activity = openMyPage();
        View window = activity.getWindow().getDecorView();
        String[] tags = {FragmentTags.Companion.getLawTag(), FragmentTags.Companion.getTermsTag()};
        int[] ids = {R.id.tv_mypage_legal_notice, R.id.tv_mypage_terms};
        for (int i = 0; i < 2; i++) {
            View opener = activity.mainLayout.findViewById(ids[i]);
            swipeTo(activity, opener);
            int[] at = new int[2];
            opener.getLocationInWindow(at);
            int x = at[0] + opener.getWidth() / 2, y = at[1] + opener.getHeight() / 2;
            NaviJoinsTest.touchAt(opener);
            androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(page.isVisible());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
            assertNotSame(opener, NaviJoinsTest.drawnAt(window, x, y));   // the page covers my page
            if (i == 1) {
                assertEquals(activity.getString(R.string.my_page_init_terms), ((TextView) page.requireView().findViewById(R.id.tv_Title)).getText().toString());
                View row = page.requireView().findViewById(R.id.view_service);
                assertEquals(window.getWidth(), row.getWidth());
                assertNotNull(HomePlacesTest.findText(row, activity.getString(R.string.terms_title_service)));
            }
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(tags[i]));
            assertEquals(127, state());
        }
    }

    /** On the phone screen 세금계산서 목록 (tax invoices, in the menu of a driver in the cargo service) and 사업자 정보 (business
     *  info), touched on my page, cover it under their title, and their back, touched, closes them; 고객센터 (customer service,
     *  133) names itself above its FAQ page, which fills the screen down to its buttons, and its back comes to my page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void taxInvoicesBusinessInfoAndCustomerServiceAreTitledPagesClosedByTheirBack() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        kr.cyretro.atlantruck.fbs.FbsManager.getInstance().setMembershipState(kr.cyretro.atlantruck.fbs.FbsManager.statusCodeC);
        event(131);
        View window = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView menu = activity.mainLayout.findViewById(R.id.rv_menu_cargo_transit_service);
        View[] openers = {menu.findViewHolderForAdapterPosition(2).itemView, activity.mainLayout.findViewById(R.id.tv_mypage_business_information)};
        String[] tags = {FragmentTags.Companion.getETaxInvoiceTag(), FragmentTags.Companion.getBusinessInfoTag()};
        String[] titles = {activity.getString(R.string.my_page_init_tax_invoice_list), "사업자 정보"};
        for (int i = 0; i < 2; i++) {
            swipeTo(activity, openers[i]);
            int[] at = new int[2];
            openers[i].getLocationInWindow(at);
            NaviJoinsTest.touchAt(openers[i]);
            View page = activity.getSupportFragmentManager().findFragmentByTag(tags[i]).requireView();
            assertNotSame(openers[i], NaviJoinsTest.drawnAt(window, at[0] + openers[i].getWidth() / 2, at[1] + openers[i].getHeight() / 2));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            NaviJoinsTest.touchAt(page.findViewById(R.id.back));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(tags[i]));
            assertEquals(127, state());
        }

        swipeTo(activity, activity.mainLayout.findViewById(R.id.rl_menu_customer_service));
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.rl_menu_customer_service));
        assertEquals(133, state());
        View page = (View) activity.mainLayout.findViewById(R.id.titleLayout).getParent();
        assertEquals("고객센터", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("회원 탈퇴", ((TextView) page.findViewById(R.id.btn_withdrawal)).getText().toString());
        assertNull(HomePlacesTest.findText(page, "선택"));
        assertEquals(page.getHeight(), page.findViewById(R.id.ll_bottom).getBottom());   // the FAQ page between fills the rest
        NaviJoinsTest.touchAt(page.findViewById(R.id.back));
        assertEquals(127, state());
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
