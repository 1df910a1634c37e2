package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ForderQueryResults;
import gsondata.fbs.JoinMembershipReqBody;
import gsondata.fbs.MembershipReqBody;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.SocketListener;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS;
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import navigation.AppNavigator;

/** Dispatch applied and cancelled from an order's detail (garage order 175, listed order 174). */
@RunWith(AppTestRunner.class)
public class OrdersDispatchTest {
    static RetrofitServiceFBS fbs() {
        return RetrofitFactoryFBS.Companion.getService(MgrConfig.getInstance().fbsHost);
    }

    static String token() {
        return SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization();
    }

    /** Home as a signed-in driver who has joined the freight service (membership queried back). */
    static AtlanSmart joinedHome() throws Exception {
        return joined(OrdersBrowseTest.signedInHome().get());
    }

    /** A driver of their own, joined: one who has not yet agreed to trade directly. */
    static AtlanSmart joinedHome(String user) throws Exception {
        return joined(DrivingHabitTest.signedInHome(user));
    }

    private static AtlanSmart joined(AtlanSmart activity) throws Exception {
        long no = Long.parseLong(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique().replace("mtruck", ""));
        fbs().joinMembership(token(), "v1", new JoinMembershipReqBody(no, "홍길동", "01012345678", "", "google", "driver15", "01012345678")).execute();
        boolean[] done = new boolean[1];
        FbsManager.getInstance().queryMemberBaseInfo(ok -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        waitFor(() -> done[0] && FbsManager.getInstance().getMembershipState() == FbsManager.statusCodeC);
        return activity;
    }

    /** How many orders the stand-in's order book holds dispatched to this member. */
    static int myOrders() throws Exception {
        return fbs().queryMyForderCount(token(), "v1", new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute().body().getMy_forder_count();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.verify));
    }

    /** On a phone's screen the garage tab, touched, lists the orders, and the list dragged past both ends holds. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void garageOrderIsDispatchedThenCancelled() throws Exception {
        AtlanSmart activity = joinedHome();
        int before = myOrders();   // the stand-in keeps the orders other tests took for the whole run
        SearchPoi garage = new SearchPoi();
        garage.poiName = "차고지";
        garage.poiX = 127.1;
        garage.poiY = 37.5;
        FavoriteManager.getInstance().saveGaragePlace(garage);
        AppNavigator.getInstance().handleEvent(157);
        TabLayout tabs = activity.findViewById(R.id.tab_order_view);
        NaviJoinsTest.touchAt(tabs.getTabAt(1).view);

        RecyclerView list = activity.findViewById(R.id.rvGarage);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        activity.findViewById(R.id.vp_body_layer).computeScroll();   // as a frame drawn once the page's slide is over
        NaviJoinsTest.dragPastEnds(list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 175);

        click(activity.findViewById(R.id.btnRequest));
        confirmDialog();
        waitFor(() -> FbsManager.getInstance().getDetailInfo() != null && activity.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        assertEquals(before + 1, myOrders());
        // taken: its buttons word what they do
        assertEquals("경로 안내", ((android.widget.TextView) activity.findViewById(R.id.btnNavi)).getText().toString());
        assertEquals("배차 취소", ((android.widget.TextView) activity.findViewById(R.id.btnCancel)).getText().toString());
        click(activity.findViewById(R.id.btnCancel));
        confirmDialog();
        long end = System.currentTimeMillis() + 10000;
        while (myOrders() != before && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, myOrders());
    }

    @Test
    public void partnerOrderLinksToItsApp() throws Exception {
        AtlanSmart activity = joinedHome();
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview_cargo);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int row = 0;   // a one-call order (registry type 3)
        while (((ForderQueryResults) list.getItemAtPosition(row)).getOrder_registry_type() != FbsManager.Companion.getOnecallType()) row++;
        list.performItemClick(null, row, 0);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 174);

        // the partner app isn't installed: its store page opens
        View partner = activity.findViewById(R.id.btn_allocation_request);
        assertTrue(partner.isShown());
        click(partner);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("com.gu.fns.onecall"));
    }

    /**
     * An order the app takes itself (50001), recommended over the guidance by the logistics socket to a cargo truck's
     * driver who has opened no order list yet: its popup, on a phone's screen, is drawn over the
     * drive screen and touched to the detail; 배차 요청 and its popup take it, then 경로 routes to its loading place.
     */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void recommendedOrderIsTakenAndRoutesToLoading() throws Exception {
        AtlanSmart activity = joinedHome();
        MgrConfig.getInstance().mVehicleInfo.setVehicleType(1);
        NaviScreensTest.guidanceToPlace();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));   // the app connects no sooner than 10 s after its start
        AtlanSmart.checkSocketReconnect();   // the socket to the stand-in's logistics messages, which sends the order (event 2)
        new SocketListener().onMessage(AtlanSmart.webSocket, "{\"event_code\":2,\"message\":\"추천 화물\",\"forder_id\":\"50001\",\"target_log_seq\":\"1\"}");
        int before = myOrders();
        View popup = activity.findViewById(R.id.root_layout);
        waitFor(() -> popup.isShown());
        NaviJoinsTest.touchAt(popup);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 174);
        View request = activity.findViewById(R.id.btn_allocation_request), navi = activity.findViewById(R.id.btn_navi);
        assertTrue(request.isShown() && !navi.isShown());
        NaviJoinsTest.touchAt(request);
        // the confirm popup reads top down: title, question, the countdown in its ring, then 취소 and 확인 side by side
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        android.widget.TextView title = confirm.findViewById(R.id.tv_title), question = confirm.findViewById(R.id.guide_txt), count = confirm.findViewById(R.id.tv_count);
        View cancel = confirm.findViewById(R.id.cancel), verify = confirm.findViewById(R.id.verify);
        assertEquals("알림", title.getText().toString());
        assertTrue(title.getBottom() <= question.getTop() && question.getBottom() <= ((View) count.getParent()).getTop());
        assertEquals(confirm.findViewById(R.id.count_layout), count.getParent());
        assertTrue(((View) count.getParent()).getBottom() <= ((View) verify.getParent()).getTop() && cancel.getParent() == verify.getParent() && cancel.getRight() <= verify.getLeft());
        NaviJoinsTest.touchAt(verify);
        waitFor(() -> navi.isShown());
        assertEquals(before + 1, myOrders());
        // taken: 배차 신청 gives way to 배차 취소
        assertTrue(!request.isShown() && activity.findViewById(R.id.btn_cancel_allocation).isShown());
        // 배차 취소 asks first, top down: 아니오 keeps the order
        NaviJoinsTest.touchAt(activity.findViewById(R.id.btn_cancel_allocation));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        android.widget.TextView no = ask.findViewById(R.id.cancel), yes = ask.findViewById(R.id.verify);
        NaviJoinsTest.readsTopDown(new android.view.View[] {ask.findViewById(R.id.title), ask.findViewById(R.id.subtitle)}, no, yes);
        assertEquals("아니오", no.getText().toString());
        assertEquals("예", yes.getText().toString());
        NaviJoinsTest.touchAt(no);
        assertTrue(!ask.isShowing() && navi.isShown());
        assertEquals(before + 1, myOrders());
        click(navi);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals(1, MgrConfig.getInstance().m_stDetailLocInfo.m_nFreightPoint);
        assertEquals(FbsManager.getInstance().getDetailInfo().getLoading_loc_coord().get(0), MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX, 1e-9);
        assertEquals(127.131, MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX, 1e-9);
        assertEquals(FbsManager.LoadState.Loading, FbsManager.getInstance().getDriveState());
    }
}
