package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.JoinMembershipReqBody;
import gsondata.fbs.MembershipReqBody;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
public class OrdersJoinServiceTest {
    static AtlanSmart joinForm() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        AppNavigator.getInstance().handleEvent(192);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(182, AppNavigator.getInstance().getCurrentStateId());

        // join stays off until the terms are ticked (through their label)
        assertFalse(activity.findViewById(R.id.btn_join_service).isEnabled());
        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(activity.findViewById(R.id.btn_join_service).isEnabled());
        activity.findViewById(R.id.btn_join_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        return activity;
    }

    /** The typed phone is checked, verified, shown back on the form and joined: the member is provisionally joined. */
    @Test
    public void typedPhoneIsVerifiedThenJoined() throws Exception {
        AtlanSmart activity = joinForm();
        ((EditText) activity.findViewById(R.id.et_input_phone_num)).setText("01012345678");
        activity.findViewById(R.id.b_request_auth_num).performClick();
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 181);
        Object js = ExtrasTest.bridge(activity);
        js.getClass().getMethod("danalOk", String.class).invoke(js, "홍길동");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        assertEquals("01012345678", ((EditText) activity.findViewById(R.id.et_input_phone_num)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 169);   // the join's next page (event 179)
        assertEquals(FbsManager.statusCodeC, FbsManager.getInstance().getMembershipState());
        leave();
    }

    /** A phone already joined to the service is refused at the check, and the form stays. */
    @Test
    public void joinedPhoneIsRefused() throws Exception {
        AtlanSmart activity = joinForm();
        long no = Long.parseLong(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique().replace("mtruck", ""));
        OrdersDispatchTest.fbs().joinMembership(OrdersDispatchTest.token(), "v1",
                new JoinMembershipReqBody(no, "홍길동", "01012345678", "", "google", "driver15", "01012345678")).execute();
        ((EditText) activity.findViewById(R.id.et_input_phone_num)).setText("01012345678");
        activity.findViewById(R.id.b_request_auth_num).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && HomePlacesTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "이미 정보망 서비스에 가입된 번호 입니다.") != null);
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        leave();
    }

    /** The stand-in keeps the member's join for the whole run: each test leaves the service again. */
    private static void leave() throws Exception {
        OrdersDispatchTest.fbs().cancelMembership(OrdersDispatchTest.token(), "v1",
                new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute();
    }
}
