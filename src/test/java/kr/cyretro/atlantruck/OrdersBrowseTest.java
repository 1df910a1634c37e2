package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import gsondata.fbs.ForderQueryResults;
import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
public class OrdersBrowseTest {
    /** Home as a driver who signed up and in on the server stand-in (sign-in loads the freight member). */
    static ActivityController<AtlanSmart> signedInHome() throws Exception {
        ActivityController<AtlanSmart> controller = TestApp.startHome();
        SingleSignOnManager sso = SingleSignOnManager.Companion.getInstance();
        sso.setSignAuthType(SingleSignOnManager.AUTH_GOOGLE);
        sso.getSsoSignReqBody().setSigninLoc("google");
        sso.getSsoSignReqBody().setUserId("driver15");
        sso.getSsoSignReqBody().setCellphone("01012345678");
        boolean[] done = new boolean[2];
        sso.signUp((ok, code) -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        waitFor(() -> done[0]);
        sso.signIn((ok, code) -> { done[1] = ok; return kotlin.Unit.INSTANCE; });
        waitFor(() -> done[1] && FbsManager.getInstance().getMemberInfo() != null);
        return controller;
    }

    /**
     * On a phone's screen: three orders or more on the screen at once, no
     * empty-state button, the filter popup's 취소 on the screen, the sort menu closed until 정렬, its rows apart.
     */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void orderTabListsOrdersAndOpensDetail() throws Exception {
        ActivityController<AtlanSmart> controller = signedInHome();
        AtlanSmart activity = controller.get();
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(147, AppNavigator.getInstance().getCurrentStateId());

        ListView list = activity.findViewById(R.id.listview_cargo);
        waitFor(() -> list.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int bottom = Math.min(at[1] + list.getHeight(), activity.getWindow().getDecorView().getHeight());
        assertTrue(list.isShown() && list.getChildCount() >= 3 && at[1] + list.getChildAt(2).getBottom() <= bottom);
        assertFalse(activity.findViewById(R.id.btn_refresh).isShown() || activity.findViewById(R.id.btn_refresh2).isShown());
        NaviJoinsTest.touchAt(activity.findViewById(R.id.ll_filter_keyword));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        NaviJoinsTest.touchAt(filter.findViewById(R.id.cancel));
        assertFalse(filter.isShowing());
        // an order of a registry type the app doesn't open asks for the update, top down, its
        // button worded for the store, whose page it starts
        int other = 0;
        while (FbsManager.Companion.getPartnerTypes().contains(((ForderQueryResults) list.getItemAtPosition(other)).getOrder_registry_type())) other++;
        NaviJoinsTest.touchAt(list.getChildAt(other - list.getFirstVisiblePosition()));
        Dialog update = ShadowDialog.getLatestDialog();
        TextView store = update.findViewById(R.id.char10_confirm);
        assertEquals("스토어로 이동", store.getText().toString());
        NaviJoinsTest.readsTopDown(new View[] {update.findViewById(R.id.char10_title), update.findViewById(R.id.char10_infomation_txt)}, store);
        NaviJoinsTest.touchAt(store);
        assertEquals("market://details?id=kr.cyretro.atlantruck", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(update.isShowing());
        View menu = activity.findViewById(R.id.ll_movable_set_filter_open);
        assertFalse(menu.isShown());
        OrdersDispatchTest.click(activity.findViewById(R.id.ll_cargo_list_sort));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(menu.isShown() && menu.getHeight() > 0);
        GridView sorts = activity.findViewById(R.id.gv_movable_set_filter_open);   // the chosen sort's cell ends above the next row
        assertTrue(sorts.getChildAt(3).getTop() >= sorts.getChildAt(0).getBottom());
        int row = 0;   // the first order of a registry type the app opens (others ask for an app update)
        while (!FbsManager.Companion.getPartnerTypes().contains(((ForderQueryResults) list.getItemAtPosition(row)).getOrder_registry_type())) row++;
        list.performItemClick(null, row, 0);
        long id = ((ForderQueryResults) list.getItemAtPosition(row)).getForder_id();
        waitFor(() -> FbsManager.getInstance().getDetailInfo() != null && FbsManager.getInstance().getDetailInfo().getForder_id() == id);
        // the detail answer then sends event 184 from its callback, which Retrofit runs on the main
        // thread on a device and on an OkHttp thread here (views refuse it): send it on the main thread
        AppNavigator.getInstance().handleEvent(184);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(174, AppNavigator.getInstance().getCurrentStateId());
        // not taken yet: only the request button stands in the bar
        assertTrue(activity.findViewById(R.id.btn_allocation_request).isShown());
        assertFalse(activity.findViewById(R.id.btn_cancel_allocation).isShown() || activity.findViewById(R.id.btn_navi).isShown());
    }

    /**
     * Each sort of the order list's menu, picked by its word, sends its own key to the server, and the list comes back
     * in that order (first three orders): newest registration, the book's own, fare per km, fare, nearest to the driver's fix.
     */
    @Test
    public void eachSortOfTheMenuOrdersTheList() throws Exception {
        AtlanSmart activity = signedInHome().get();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(AtlanSmartService.class,
                new Intent(app, AtlanSmartService.class).putExtra("command", AtlanSmartService.MODE_ACTIVE)).create().bind();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.4979);   // 강남
        fix.setLongitude(127.0276);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        GridView menu = activity.findViewById(R.id.gv_movable_set_filter_open);
        ListView list = activity.findViewById(R.id.listview_cargo);
        String[][] sorts = {{"최신순", FbsManager.Companion.getSortByLatest(), "50004 50010 50006"},
                {"추천순", FbsManager.Companion.getSortByRecommended(), "50001 50002 50003"},
                {"단가 높은순", FbsManager.Companion.getSortByUnitPriceHigh(), "50010 50003 50002"},
                {"운임 높은순", FbsManager.Companion.getLabelSortByFareHigh(), "50003 50006 50001"},
                {"거리 가까운순", FbsManager.Companion.getSortByNearest(), "50010 50001 50008"}};
        assertEquals(sorts.length, menu.getAdapter().getCount());
        for (String[] sort : sorts) {
            int item = 0;
            while (!sort[0].equals(menu.getAdapter().getItem(item))) item++;
            menu.performItemClick(null, item, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sort[1], FbsManager.getInstance().getAddressText());
            waitFor(() -> sort[2].equals(firstOrders(list)));
        }
        // each row shows how far its loading point is from the fix: the nearest (50010, 용산) some 8 km
        assertEquals("8.1km", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_loading_distance)).getText().toString());
    }

    private static String firstOrders(ListView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 3 && i < list.getAdapter().getCount(); i++) ids.append(i > 0 ? " " : "").append(((ForderQueryResults) list.getItemAtPosition(i)).getForder_id());
        return ids.toString();
    }
}
