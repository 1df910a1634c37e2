package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.NaviJoinsTest.touchAt;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ReqCheckAgreeParty;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.DirectOrderTradeManager;
import kr.cyretro.atlantruck.fbs.FbsManager;
import navigation.AppNavigator;

/** A direct-trade order posted (205), found in my trade list (158), its fare changed, cancelled and registered again from its detail (209). */
@RunWith(AppTestRunner.class)
public class OrdersTradeTest {
    static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver agrees to trade directly (the agree popup's request), kept by the server stand-in. */
    static void agree(DirectOrderTradeManager trade) throws Exception {
        trade.requestAgreeParty();
        waitFor(() -> {
            try {
                return OrdersDispatchTest.fbs().queryCheckAgreeParty(OrdersDispatchTest.token(), "v1",
                        new ReqCheckAgreeParty(FbsManager.getInstance().getMemberInfo(), "")).execute().body().is_agree_party() == 2;
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /** What the place searches and the schedule, vehicle and fare pickers leave behind: a trade from 서울 to 부산 today. */
    static void filled(DirectOrderTradeManager trade) {
        trade.getLoadLocInfo().m_LCodeNm = "서울특별시 송파구 장지동";
        trade.getLoadLocInfo().m_nPoiCoordX = 127.13;
        trade.getLoadLocInfo().m_nPoiCoordY = 37.48;
        trade.getAlightLocInfo().m_LCodeNm = "부산광역시 남구 용당동";
        trade.getAlightLocInfo().m_nPoiCoordX = 129.10;
        trade.getAlightLocInfo().m_nPoiCoordY = 35.11;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(System.currentTimeMillis());
        trade.setLoadingDate(today);
        trade.setLoadingTimeType("지금상");
        trade.setAlightDate(today);
        trade.setAlightTimeType("오후내");
        trade.setVehicleWeight("5톤");
        trade.setVehicleType("카고");
        trade.setTransportFee(300000);
    }

    @Test
    public void postedTradeOrderIsRepricedCancelledAndPostedAgain() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        DirectOrderTradeManager trade = DirectOrderTradeManager.Companion.getInstance();
        agree(trade);
        filled(trade);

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
        assertEquals(305000, trade.getTransportFee());
    }

    /** The form's place search (194): a search for a place lists it (195), its entrance in a row beneath it; the place
     *  picked, the form (193) shows its address, which it hid before. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aTradePlaceSearchListsThePlacesFound() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        event(205);
        assertFalse(activity.findViewById(R.id.tv_load_address).isShown());
        event(206);
        assertEquals(194, AppNavigator.getInstance().getCurrentStateId());
        android.widget.EditText search = activity.findViewById(R.id.et_search);
        // 다시 검색 shows only when nothing was found, and touched hides again for the next search
        android.widget.TextView again = activity.findViewById(R.id.btn_research);
        assertFalse(again.isShown());
        search.setText("없는 장소");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(again::isShown);
        assertEquals("다시 검색", again.getText().toString());
        touchAt(again);
        assertFalse(again.isShown());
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

    /** On a phone: the form (193) opened from the trade list's 오더 등록 and filled by touch, each row
     *  showing its word and value where it is drawn, -/+ stepping the fare; the posted trade's detail (197) shows the
     *  distance and time between its places; the list's 시작일, above the listed trade, picks a date in the calendar.
     *  The trade terms are read and agreed by touch before the form, and two trades show at once.
     *  The tonnage wheel, the schedule's windows and wheels and the vehicle types read under their titles. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // words take their width: the dates and the types on one line
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aTradeFilledByTouchOnAPhoneIsListedWithItsRoute() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome("trader55");
        DirectOrderTradeManager trade = DirectOrderTradeManager.Companion.getInstance();
        event(158);
        TabLayout tabs = activity.findViewById(R.id.tabMyorder);
        touchAt(tabs.getTabAt(0).view);
        android.view.View regist = activity.findViewById(R.id.ll_regist);   // it answers once the terms check has answered
        waitFor(() -> { touchAt(regist); return kr.cyretro.atlantruck.core.CoreJoinsTest.showing(R.id.tv_term_agree) != null; });

        // the trade terms first: the clause, its box, then 취소 and 동의 side by side; 동의 waits for the box
        android.app.Dialog terms = kr.cyretro.atlantruck.core.CoreJoinsTest.showing(R.id.tv_term_agree);
        android.view.View clause = terms.findViewById(R.id.tv_term_agree), box = terms.findViewById(R.id.btn_check_box);
        android.view.View cancel = terms.findViewById(R.id.btn_cancel), agree = terms.findViewById(R.id.btn_agree);
        assertEquals(1, ((android.widget.TextView) clause).getLineCount());
        assertTrue(clause.getBottom() <= box.getTop() && box.getBottom() <= ((android.view.View) agree.getParent()).getTop());
        assertTrue(cancel.getRight() <= agree.getLeft() && cancel.getTop() == agree.getTop());
        touchAt(agree);
        assertTrue(terms.isShowing());
        touchAt(box);
        touchAt(agree);
        assertEquals(193, AppNavigator.getInstance().getCurrentStateId());
        for (int id : new int[] {R.id.btn_fare_clear, R.id.btn_order_info_clear, R.id.btn_manager_info_clear, R.id.btn_order_etc_clear})
            assertFalse(activity.findViewById(id).isShown());   // the clears wait for text

        pickPlace(activity, R.id.btn_load_search, "대전 복합물류단지");
        pickPlace(activity, R.id.btn_alight_search, "송파 물류센터");
        assertTrue(ProfileDocumentTest.text(activity, R.id.tv_load_address).startsWith("대전"));
        assertTrue(ProfileDocumentTest.text(activity, R.id.tv_alight_address).startsWith("서울"));
        touchAt(activity.findViewById(R.id.cb_load_now));
        assertTrue(ProfileDocumentTest.text(activity, R.id.tv_load_schedule).endsWith("지금상차"));
        // 상차 일시: the title, 오전/오후/직접 선택 in a row, the day, half-day and time wheels in a row, 취소 and 적용
        // beneath; 오후 hides the last two wheels behind its words, 직접 선택 shows them again, and they are turned to tomorrow 오전 09:30
        touchAt(activity.findViewById(R.id.layout_load_schedule));
        android.app.Dialog when = ShadowDialog.getLatestDialog();
        android.view.View title = when.findViewById(R.id.popupTitle), afternoon = when.findViewById(R.id.b_trade_afternoon_date);
        android.view.View custom = when.findViewById(R.id.b_trade_custom_date);
        android.widget.TextView day = when.findViewById(R.id.date_picker), noon = when.findViewById(R.id.noon_picker), time = when.findViewById(R.id.time_picker);
        assertEquals("상차 일시", ((android.widget.TextView) title).getText().toString());
        NaviJoinsTest.readsTopDown(new android.view.View[] {title}, when.findViewById(R.id.b_trade_morning_date), afternoon, custom);
        NaviJoinsTest.readsTopDown(new android.view.View[] {title, custom}, day, noon, time);
        NaviJoinsTest.readsTopDown(new android.view.View[] {title, custom, day}, when.findViewById(R.id.btn_cancel), when.findViewById(R.id.btn_verify));
        touchAt(afternoon);
        assertTrue(!noon.isShown() && !time.isShown() && when.findViewById(R.id.right_text_bar).isShown());
        touchAt(custom);
        assertTrue(noon.isShown() && time.isShown());
        if (day.getText().toString().equals("오늘")) turn(day, false);   // 내일 already after 23:30
        turn(noon, true);
        while (!time.getText().toString().equals("09:30")) turn(time, time.getText().toString().compareTo("09:30") > 0);
        touchAt(when.findViewById(R.id.btn_verify));
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        String date = new SimpleDateFormat("M월 d일", Locale.KOREA).format(tomorrow.getTime()) + " (내일)";
        assertEquals(date + "  오전 09:30", ProfileDocumentTest.text(activity, R.id.tv_load_schedule));
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.cb_load_now)).isChecked());
        touchAt(activity.findViewById(R.id.layout_alight_schedule));   // 하차 일시: 오후 01:30
        android.app.Dialog unload = ShadowDialog.getLatestDialog();
        android.widget.TextView unloadTime = unload.findViewById(R.id.time_picker);
        turn(unload.findViewById(R.id.noon_picker), false);
        while (!unloadTime.getText().toString().equals("01:30")) turn(unloadTime, unloadTime.getText().toString().compareTo("01:30") > 0);
        android.widget.TextView unloadDay = unload.findViewById(R.id.date_picker);   // the day after tomorrow: its date and weekday on one line
        turn(unloadDay, false);
        if (unloadDay.getText().toString().equals("내일")) turn(unloadDay, false);
        assertEquals(1, unloadDay.getLineCount());
        String after = unloadDay.getText().toString();
        touchAt(unload.findViewById(R.id.btn_verify));
        assertEquals(after + "  오후 01:30", ProfileDocumentTest.text(activity, R.id.tv_alight_schedule));
        touchAt(activity.findViewById(R.id.layout_load_method));
        android.widget.GridView loading = ShadowDialog.getLatestDialog().findViewById(R.id.gv_loading);
        loading.performItemClick(null, 1, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify));
        assertEquals(trade.getLoadingMethod(), ProfileDocumentTest.text(activity, R.id.tv_load_method));
        shown(activity, R.id.layout_vehicle_type);
        touchAt(activity.findViewById(R.id.layout_vehicle_type));
        android.app.Dialog types = ShadowDialog.getLatestDialog();   // 차량 종류 over the types, above 취소 and 적용
        android.widget.GridView grid = types.findViewById(R.id.gv_vehicle_type);
        android.widget.TextView typesTitle = (android.widget.TextView) ((android.view.ViewGroup) grid.getParent()).getChildAt(0);
        assertEquals("차량 종류", typesTitle.getText().toString());
        NaviJoinsTest.readsTopDown(new android.view.View[] {typesTitle, grid}, types.findViewById(R.id.btn_cancel), types.findViewById(R.id.btn_verify));
        assertEquals(1, ((android.widget.TextView) grid.getChildAt(3).findViewById(R.id.tv_name)).getLineCount());   // 냉장탑
        touchAt(grid.getChildAt(2));
        touchAt(types.findViewById(R.id.btn_verify));
        assertEquals("탑차", ProfileDocumentTest.text(activity, R.id.tv_vehicle_type));
        touchAt(activity.findViewById(R.id.layout_vehicle_type));   // reopened, 적용 alone keeps 탑차; then 냉동탑
        touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify));
        assertEquals("탑차", ProfileDocumentTest.text(activity, R.id.tv_vehicle_type));
        touchAt(activity.findViewById(R.id.layout_vehicle_type));
        touchAt(((android.widget.GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_vehicle_type)).getChildAt(4));
        touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify));
        assertEquals("냉동탑", ProfileDocumentTest.text(activity, R.id.tv_vehicle_type));
        for (String tons : new String[] {"4.5톤", "11톤"}) {   // 차량 톤수: its title, the wheel, 취소 and 적용; up from 5톤, then down
            shown(activity, R.id.layout_vehicle_tons);
            touchAt(activity.findViewById(R.id.layout_vehicle_tons));
            android.app.Dialog weight = ShadowDialog.getLatestDialog();
            android.widget.TextView wheel = weight.findViewById(R.id.number_picker), weightTitle = weight.findViewById(R.id.popupTitle);
            assertEquals("차량 톤수", weightTitle.getText().toString());
            NaviJoinsTest.readsTopDown(new android.view.View[] {weightTitle, wheel}, weight.findViewById(R.id.btn_cancel), weight.findViewById(R.id.btn_verify));
            assertTrue(wheel.getWidth() >= weight.findViewById(R.id.ll_bottom).getWidth());
            for (int step = 0; step < (tons.equals("4.5톤") ? 1 : 3); step++) turn(wheel, tons.equals("4.5톤"));
            touchAt(weight.findViewById(R.id.btn_verify));
            assertEquals(tons, ProfileDocumentTest.text(activity, R.id.tv_vehicle_tons));
        }

        shown(activity, R.id.btn_fare_plus);
        touchAt(activity.findViewById(R.id.btn_fare_plus));
        touchAt(activity.findViewById(R.id.btn_fare_plus));
        assertEquals("10", ProfileDocumentTest.text(activity, R.id.et_fare));
        touchAt(activity.findViewById(R.id.btn_fare_minus));
        assertEquals("5", ProfileDocumentTest.text(activity, R.id.et_fare));
        assertEquals(5000, trade.getTransportFee());
        assertTrue(activity.findViewById(R.id.btn_fare_clear).isShown());
        assertTrue(activity.findViewById(R.id.tv_fare_unit).isShown());
        shown(activity, R.id.cb_receipt);
        touchAt(activity.findViewById(R.id.cb_receipt));
        assertTrue(activity.findViewById(R.id.btn_register).isEnabled());
        touchAt(activity.findViewById(R.id.btn_register));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 148);   // back on the list it came from
        RecyclerView first = activity.findViewById(R.id.rv_list);
        waitFor(() -> first.getAdapter().getItemCount() == 1);
        filled(trade);   // a second trade, to 부산, posted from the form that 오더 등록 opens now that the terms are agreed
        touchAt(activity.findViewById(R.id.ll_regist));
        shown(activity, R.id.btn_register);
        touchAt(activity.findViewById(R.id.btn_register));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 148);

        // the list holds the two trades, and 시작일 above it opens the calendar: a week fits across it, the 15th of the
        // month before is picked and applied; 종료일 set to today lists them again
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        touchAt(activity.findViewById(R.id.startDate));
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView days = calendar.findViewById(R.id.popupCalendar);
        assertTrue(days.getWidth() >= activity.getResources().getDisplayMetrics().density * 300);
        touchAt(calendar.findViewById(R.id.minusIcon));
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.MONTH, -1);
        before.set(java.util.Calendar.DAY_OF_MONTH, 15);
        android.view.View fifteenth = day(days, 15);
        assertEquals(1, ((android.widget.TextView) fifteenth.findViewById(R.id.tvDate)).getLineCount());
        touchAt(fifteenth);
        touchAt(calendar.findViewById(R.id.verify));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.KOREA).format(before.getTime()), ProfileDocumentTest.text(activity, R.id.tvStartDate));
        touchAt(activity.findViewById(R.id.endDate));   // the range then ends today
        RecyclerView endDays = ShadowDialog.getLatestDialog().findViewById(R.id.popupCalendar);
        touchAt(day(endDays, java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)));
        touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.verify));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int row = 0; row < 2; row++) {   // both trades seen whole at once
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(list.getChildAt(row).getGlobalVisibleRect(seen) && seen.height() == list.getChildAt(row).getHeight());
        }

        // the first's 복사 asks under its title, the message to copy below, 취소 and 복사 side by side beneath
        touchAt(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_copy));
        android.app.Dialog copy = ShadowDialog.getLatestDialog();
        NaviJoinsTest.readsTopDown(new android.view.View[] {copy.findViewById(R.id.tv_title), copy.findViewById(R.id.tv_info)}, copy.findViewById(R.id.btn_cancel), copy.findViewById(R.id.btn_verify));
        touchAt(copy.findViewById(R.id.btn_verify));
        assertEquals(trade.getForderList().get(0).getMessage_share(), ((android.content.ClipboardManager) activity.getSystemService(
                android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // its detail: the route between 대전 and 서울 worked out from the two places
        touchAt(list.findViewHolderForAdapterPosition(0).itemView);   // the first posted
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 197);
        assertEquals("09:30", ProfileDocumentTest.text(activity, R.id.el1_distance));   // tomorrow's 오전 09:30; 오후 01:30 as 13:30
        assertTrue(ProfileDocumentTest.text(activity, R.id.el4_distance2).endsWith("13:30"));
        int meters = trade.getTradeDetailItemInfo().getRp_segment().getDistance();
        assertTrue(meters > 150_000 && meters < 200_000);
        assertEquals(kr.cyretro.atlantruck.manager.RouteTextFormatter.formatDistanceWithSpace(meters).trim(), ProfileDocumentTest.text(activity, R.id.el4_distance));
        assertTrue(ProfileDocumentTest.text(activity, R.id.tv_unloading_duration).startsWith("2"));

        // with the sheet down the fare's 수정 is touched where drawn and opens the fee popup; the sheet
        // raised by a drag stops below the bar of back and 화물번호, the order time and the loading place whole beneath it
        touchAt(activity.findViewById(R.id.tv_modify_fee));
        android.app.Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee.isShowing() && fee.findViewById(R.id.et_fee).isShown());
        touchAt(fee.findViewById(R.id.btn_cancel));
        android.view.View sheet = activity.findViewById(R.id.bottomSheetBehaviorLayout), bar = activity.findViewById(R.id.topMenuLayout);
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        NaviJoinsTest.dragUp(sheet.getRootView(), 540, at[1] + 100, 100, 20);
        assertTrue(bar.isShown() && activity.findViewById(R.id.subTitle).isShown());
        bar.getLocationInWindow(at);
        int below = at[1] + bar.getHeight();
        for (int id : new int[] {R.id.order_time, R.id.el1_name}) {
            android.view.View row = activity.findViewById(id);
            row.getLocationInWindow(at);
            assertTrue(at[1] >= below);
            for (int x : new int[] {at[0], at[0] + row.getWidth() - 1})
                assertSame(sheet, NaviJoinsTest.drawnAt(sheet.getRootView(), x, at[1]));
        }
    }

    /** The calendar's cell of a day of its month. */
    static android.view.View day(RecyclerView days, int day) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int i = 0; i < days.getChildCount(); i++) {
            android.widget.TextView date = days.getChildAt(i).findViewById(R.id.tvDate);
            if (Integer.toString(day).equals(date.getText().toString())) return days.getChildAt(i);
        }
        return null;
    }

    /** A wheel touched where it is drawn, on its upper half (back to the value before) or its lower half (on to the next). */
    static void turn(android.view.View wheel, boolean back) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        int x = at[0] + wheel.getWidth() / 2, y = at[1] + wheel.getHeight() * (back ? 1 : 3) / 4;
        android.view.View window = wheel.getRootView();
        assertTrue(wheel == NaviJoinsTest.drawnAt(window, x, y));
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the form until the control is on the screen, as a swipe would. */
    static void shown(AtlanSmart activity, int id) {
        android.view.View v = activity.findViewById(id);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A place row's search touched, the place searched (194) and the first found picked (195), back on the form. */
    static void pickPlace(AtlanSmart activity, int search, String words) throws Exception {
        touchAt(activity.findViewById(search));
        assertEquals(194, AppNavigator.getInstance().getCurrentStateId());
        android.widget.EditText field = activity.findViewById(R.id.et_search);
        field.setText(words);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 195);
        android.widget.ListView rows = activity.findViewById(R.id.lv_result);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.fl_item_root));
        assertEquals(193, AppNavigator.getInstance().getCurrentStateId());
    }
}
