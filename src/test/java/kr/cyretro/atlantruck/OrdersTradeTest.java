package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ReqCheckAgreeParty;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.DirectOrderTradeManager;
import kr.cyretro.atlantruck.fbs.FbsManager;
import navigation.AppNavigator;

/** Issue 15 job 7: a direct-trade order posted (205), found in my trade list (158), its fare changed, cancelled and registered again from its detail (209). */
@RunWith(AppTestRunner.class)
public class OrdersTradeTest {
    static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postedTradeOrderIsRepricedCancelledAndPostedAgain() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // what the place searches and the schedule, vehicle and fare pickers leave behind
        DirectOrderTradeManager trade = DirectOrderTradeManager.Companion.getInstance();
        trade.requestAgreeParty();   // the driver agrees to trade directly (the agree popup's request)
        waitFor(() -> {
            try {
                return OrdersDispatchTest.fbs().queryCheckAgreeParty(OrdersDispatchTest.token(), "v1",
                        new ReqCheckAgreeParty(FbsManager.getInstance().getMemberInfo(), "")).execute().body().is_agree_party() == 2;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        trade.getLoadLocInfo().m_LCodeNm = "서울특별시 송파구 장지동";
        trade.getLoadLocInfo().m_nPoiCoordX = 127.13;
        trade.getLoadLocInfo().m_nPoiCoordY = 37.48;
        trade.getAlightLocInfo().m_LCodeNm = "부산광역시 남구 용당동";
        trade.getAlightLocInfo().m_nPoiCoordX = 129.10;
        trade.getAlightLocInfo().m_nPoiCoordY = 35.11;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(System.currentTimeMillis());
        trade.setCarType(today);
        trade.setStartTime("지금상");
        trade.setMemo(today);
        trade.setPickupTime("오후내");
        trade.setCargoType("카고");
        trade.setCargoName("5톤");
        trade.setItemCount(300000);

        event(205);
        assertEquals(193, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(activity.findViewById(R.id.btn_register).isEnabled());
        click(activity.findViewById(R.id.btn_register));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 117);

        event(158);
        TabLayout tabs = activity.findViewById(R.id.tabMyorder);
        tabs.selectTab(tabs.getTabAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 197);

        // the fare goes up by 5,000 won, then the order is cancelled and registered again from the form
        click(activity.findViewById(R.id.tv_modify_fee));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_increase_fee));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify));
        waitFor(() -> trade.getTradeDetailItemInfo().getFreight_charge() == 305000);
        click(activity.findViewById(R.id.btn_assign_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_yes));
        waitFor(() -> "화물취소".equals(trade.getTradeDetailItemInfo().getStatus()));
        click(activity.findViewById(R.id.btn_re_regist));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 193);
        assertEquals(305000, trade.getItemCount());
    }

    /** The form's place search (194): a search for a place lists it (195), its entrance in a row beneath it; the place
     *  picked, the form (193) shows its address, which it hid before (issue 39 item 4). */
    @Test
    public void aTradePlaceSearchListsThePlacesFound() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        event(205);
        assertFalse(activity.findViewById(R.id.tv_load_address).isShown());
        event(206);
        assertEquals(194, AppNavigator.getInstance().getCurrentStateId());
        android.widget.EditText search = activity.findViewById(R.id.et_search);
        search.setText("송파 물류센터");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 195);
        assertEquals("송파 물류센터", DirectOrderTradeManager.Companion.getInstance().getLocationList().get(0).m_szLocTitle);
        android.widget.ListView rows = activity.findViewById(R.id.lv_result);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        android.view.View entrance = rows.getAdapter().getView(1, null, rows);
        assertEquals(android.view.View.VISIBLE, entrance.findViewById(R.id.fl_sub_poi).getVisibility());
        assertEquals("송파 물류센터 정문", ((android.widget.TextView) entrance.findViewById(R.id.tv_subpoi_title)).getText().toString());
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.fl_item_root));
        assertEquals(193, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(activity.findViewById(R.id.tv_load_address).isShown());
        assertFalse(activity.findViewById(R.id.btn_load_search).isShown());
    }

    /** The trade form (193) keeps the loading place while the unloading place is searched (194). */
    @Test
    public void tradeFormKeepsTheLoadingPlaceDuringTheUnloadingSearch() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        DirectOrderTradeManager trade = DirectOrderTradeManager.Companion.getInstance();
        event(205);
        assertEquals(193, AppNavigator.getInstance().getCurrentStateId());
        trade.getLoadLocInfo().m_LCodeNm = "서울특별시 송파구 장지동";   // what the loading place search left
        click(activity.findViewById(R.id.btn_alight_search));
        assertEquals(194, AppNavigator.getInstance().getCurrentStateId());
        assertEquals("서울특별시 송파구 장지동", trade.getLoadLocInfo().m_LCodeNm);
    }
}
