package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.JoinMembershipReqBody;
import gsondata.fbs.MembershipReqBody;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.SocketListener;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
public class OrdersJoinServiceTest {
    /** From home a driver who hasn't joined touches my page, whose 화물운송 서비스 가입 is drawn instead of the service's menu. */
    static AtlanSmart joinForm() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        NaviJoinsTest.touchAt(activity.findViewById(R.id.rl_myatlan_btn));
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 127);
        View join = activity.findViewById(R.id.btn_join_cargo_transit_service);
        TestApp.waitFor(join::isShown);
        assertFalse(activity.findViewById(R.id.ll_menu_cargo_transit_service).isShown());
        NaviJoinsTest.touchAt(join);
        return agreed(activity);
    }

    /** On the join's first page (182) the driver ticks the terms and touches join: the personal info page (167). */
    static AtlanSmart agreed(AtlanSmart activity) throws Exception {
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 182);

        // join stays off until the terms are ticked (through their label)
        assertFalse(activity.findViewById(R.id.btn_join_service).isEnabled());
        NaviJoinsTest.touchAt(activity.findViewById(R.id.tv_agree));
        assertTrue(activity.findViewById(R.id.btn_join_service).isEnabled());
        NaviJoinsTest.touchAt(activity.findViewById(R.id.btn_join_service));
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        return activity;
    }

    /**
     * The typed phone is checked, verified, shown back on the form and joined: the member is provisionally joined.
     * On a phone's screen each step's title is on top, its fields under their words with their
     * buttons beside them, and 다음 at the bottom; 다음 touched before the check does nothing.
     */
    @Test
    public void typedPhoneIsVerifiedThenJoined() throws Exception {
        AtlanSmart activity = joinForm();
        EditText phone = activity.findViewById(R.id.et_input_phone_num);
        View request = activity.findViewById(R.id.b_request_auth_num), next = activity.findViewById(R.id.btn_next);
        above(activity.findViewById(R.id.tv_stage), HomePlacesTest.findText(activity.mainLayout, "휴대전화 번호"), phone, next);
        beside(phone, request);
        phone.setText("01012345678");
        NaviJoinsTest.touchAt(next);
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        assertEquals(FbsManager.statusCodeB, FbsManager.getInstance().getMembershipState());
        verifiedAndJoined(activity);

        // the second step: the registration's fields, then the address and the truck, each with its buttons
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        View car = activity.findViewById(R.id.et_input_car_number), owner = activity.findViewById(R.id.et_input_owner);
        View address = activity.findViewById(R.id.tv_cargo_address), truck = activity.findViewById(R.id.tv_truck_info);
        above(activity.findViewById(R.id.tv_stage), activity.findViewById(R.id.btn_load_vehicle_registration), HomePlacesTest.findText(activity.mainLayout, "차량번호"),
                car, HomePlacesTest.findText(activity.mainLayout, "소유자"), owner, address, truck, activity.findViewById(R.id.btn_next));
        beside(address, activity.findViewById(R.id.btn_search_address));
        beside(address, activity.findViewById(R.id.btn_edit_cargo_address));
        beside(truck, activity.findViewById(R.id.btn_register_truck_info));
        beside(truck, activity.findViewById(R.id.btn_edit_truck_info));
        for (int id : new int[] {R.id.back, R.id.btn_load_vehicle_registration, R.id.btn_search_address, R.id.btn_edit_cargo_address,
                R.id.btn_register_truck_info, R.id.btn_edit_truck_info, R.id.btn_next}) {
            View c = activity.findViewById(id);
            int[] at = new int[2];
            c.getLocationInWindow(at);
            assertSame(c, NaviJoinsTest.drawnAt(c.getRootView(), at[0] + c.getWidth() / 2, at[1] + c.getHeight() / 2));
        }
        leave();
    }

    /** On 167 the typed phone's identity is checked (181) and shown back, and 다음 joins: the join's next page (169). */
    private static void verifiedAndJoined(AtlanSmart activity) throws Exception {
        ((EditText) activity.findViewById(R.id.et_input_phone_num)).setText("01012345678");
        NaviJoinsTest.touchAt(activity.findViewById(R.id.b_request_auth_num));
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 181);
        assertEquals("본인 확인", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());   // its title bar
        Object js = ExtrasTest.bridge(activity);
        js.getClass().getMethod("danalOk", String.class).invoke(js, "홍길동");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
        assertEquals("01012345678", ((EditText) activity.findViewById(R.id.et_input_phone_num)).getText().toString());
        NaviJoinsTest.touchAt(activity.findViewById(R.id.btn_next));
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 169);   // the join's next page (event 179)
        assertEquals(FbsManager.statusCodeC, FbsManager.getInstance().getMembershipState());
    }

    /**
     * 배차 신청 on an order brings a driver who hasn't joined the join popup, drawn on the phone's screen with its picture,
     * its words, 나중에 and 가입; 가입 opens the join, which the driver goes through by touch.
     */
    @Test
    public void dispatchRequestOffersTheJoin() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        MgrConfig.getInstance().mVehicleInfo.setVehicleType(1);   // a cargo truck's driver, under guidance, is offered an order (50001)
        NaviScreensTest.guidanceToPlace();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));   // the app connects no sooner than 10 s after its start
        AtlanSmart.checkSocketReconnect();
        new SocketListener().onMessage(AtlanSmart.webSocket, "{\"event_code\":2,\"message\":\"추천 화물\",\"forder_id\":\"50001\",\"target_log_seq\":\"1\"}");
        View offer = activity.findViewById(R.id.root_layout);
        TestApp.waitFor(offer::isShown);
        NaviJoinsTest.touchAt(offer);
        TestApp.waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 174);
        NaviJoinsTest.touchAt(activity.findViewById(R.id.btn_allocation_request));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_join) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        View picture = popup.findViewById(R.id.iv_join), join = popup.findViewById(R.id.btn_join);
        View words = HomePlacesTest.findText(popup.getWindow().getDecorView(), activity.getString(R.string.cargo_popup_service_join_subtitle));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        assertTrue(picture.getRootView().getWidth() >= 280 * 3 && picture.getHeight() > 0);
        above(picture, words, join);
        beside(popup.findViewById(R.id.btn_afterward), join);
        NaviJoinsTest.touchAt(join);
        assertFalse(popup.isShowing());
        verifiedAndJoined(agreed(activity));
        leave();
    }

    /** Each view is drawn on the screen below the one before it. */
    static void above(View... views) {
        for (int i = 0; i < views.length; i++) {
            int[] at = new int[2];
            views[i].getLocationInWindow(at);
            assertTrue(views[i].isShown() && at[1] + views[i].getHeight() <= views[i].getRootView().getHeight());
            if (i > 0) {
                int[] before = new int[2];
                views[i - 1].getLocationInWindow(before);
                assertTrue(before[1] + views[i - 1].getHeight() <= at[1]);
            }
        }
    }

    /** A control drawn in its field's row, to the field's right. */
    static void beside(View field, View control) {
        int[] f = new int[2], c = new int[2];
        field.getLocationInWindow(f);
        control.getLocationInWindow(c);
        assertTrue(control.isShown() && c[0] >= f[0] + field.getWidth() && c[1] < f[1] + field.getHeight() && f[1] < c[1] + control.getHeight());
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
    static void leave() throws Exception {
        OrdersDispatchTest.fbs().cancelMembership(OrdersDispatchTest.token(), "v1",
                new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute();
    }
}
