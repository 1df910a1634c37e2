/*
 * Drives the app under Robolectric through the order search settings screens and checks that each
 * chosen filter is stored in OrderSearchSettingManager and that the order list shown afterwards
 * obeys it. Each test starts from a joined home screen and moves by clicks and touches. After each
 * step it reads AppNavigator's current state id to confirm which screen it reached. The helpers at
 * the end open the order list and wait for its count, wait for a search answer that lists fewer
 * orders than that count, and find grid cells by their text, either among the drawn children or by
 * asking the grid's adapter for each view.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static kr.cyretro.atlantruck.NaviJoinsTest.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ForderQueryResults;
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import navigation.AppNavigator;

/** A search filter chosen on its screen (159), saved, and the order list obeys it. */
@RunWith(AppTestRunner.class)
public class OrdersFilterTest {
    @Test
    public void lowestFareFilterIsSavedAndObeyed() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // Records the unfiltered count first, because fewerListed later waits for a count strictly
        // below it, so a filter that removes no orders makes the wait fail rather than pass.
        int all = ordersListed(activity);

        click(activity.findViewById(R.id.ll_bar_search_setting));
        assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
        click(activity.findViewById(R.id.tv_setting_lowest_fare));
        Dialog fare = ShadowDialog.getLatestDialog();
        ((EditText) fare.findViewById(R.id.et_fee)).setText("500");   // thousands of won
        click(fare.findViewById(R.id.btn_verify));
        // The 500 typed in the dialog is read back as 500000, so the typed value is scaled by 1000
        // before it is stored, and orders' freight charges are compared in the same unit.
        assertEquals(500000, OrderSearchSettingManager.Companion.getInstance().getMinLoad());
        click(activity.findViewById(R.id.btn_search));
        // State 147 is where the search lands, and the list read next is that screen's
        // listview_cargo.
        assertEquals(147, AppNavigator.getInstance().getCurrentStateId());

        ListView filtered = fewerListed(activity, all);
        // Every order the filtered search lists must carry a freight charge at or above the stored
        // minimum.
        for (int i = 0; i < filtered.getAdapter().getCount(); i++) {
            assertTrue(((ForderQueryResults) filtered.getItemAtPosition(i)).getFreight_charge() >= 500000);
        }
    }

    /** A per-km fare and a pickup radius, confirmed again untouched, keep their values (they were read back wrong: a tenth, and 0). */
    @Test
    public void fareAndRadiusConfirmedAgainKeepTheirValues() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // Event 157 opens the order list, and idling the main looper lets the navigator's posted
        // work finish before the search settings bar is clicked.
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.ll_bar_search_setting));
        // Two rounds run. The first sets a per-km fare of 25 and a 30km radius, and the second
        // confirms both screens without typing or picking, so the stored values must survive being
        // confirmed again.
        for (int i = 0; i < 2; i++) {
            click(activity.findViewById(R.id.tv_setting_lowest_fare));
            Dialog fare = ShadowDialog.getLatestDialog();
            click(fare.findViewById(R.id.rb_price_per_km));
            // Only the first round types a fee, so in the second round the dialog's own prefilled
            // value is what gets confirmed.
            if (i == 0) ((EditText) fare.findViewById(R.id.et_fee)).setText("25");
            click(fare.findViewById(R.id.btn_verify));
            // A per-km fare of 25 reads back as 2500 from getMaxLoad in both rounds, so a second
            // confirmation must not store a tenth of it.
            assertEquals(2500, OrderSearchSettingManager.Companion.getInstance().getMaxLoad());

            click(activity.findViewById(R.id.ll_cargo_order_setting_load_area));
            click(activity.findViewById(R.id.rb_current_radius));
            RadioGroup radii = activity.findViewById(R.id.rg_current_area_radius);
            // The i == 0 condition makes this loop run only in the first round, and the 30km
            // button is found by its label among the radio group's children.
            for (int r = 0; i == 0 && r < radii.getChildCount(); r++) {
                if (radii.getChildAt(r) instanceof TextView && "30km".equals(((TextView) radii.getChildAt(r)).getText().toString())) click(radii.getChildAt(r));
            }
            click(activity.findViewById(R.id.btn_setting_verify));
            assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
            // The chosen radius, 30, is read back through getCargoCount.
            assertEquals(30, OrderSearchSettingManager.Companion.getInstance().getCargoCount());
        }
    }

    /** A loading area picked on its grids (153) from the region codes the start fetched; the list keeps its orders. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void loadingAreaPickedOnItsGridsFiltersTheOrders() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // Waits until the region code list fetched at start is filled, since the area grids are
        // built from it.
        waitFor(() -> !MgrConfig.getInstance().m_LocationSearchCodeList.isEmpty());
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.ll_bar_search_setting));
        click(activity.findViewById(R.id.ll_cargo_order_setting_load_area));
        assertEquals(153, AppNavigator.getInstance().getCurrentStateId());
        // the third tab, 목적지, opens the destination radius; 지역 the areas again, one tab ticked at a time
        TextView goal = activity.findViewById(R.id.rb_destination_radius);
        assertEquals("목적지", goal.getText().toString());
        touchAt(goal);
        assertTrue(activity.findViewById(R.id.ll_destination_area_radius).isShown());
        touchAt(activity.findViewById(R.id.rb_area_search));
        // Touching the area tab unticks the destination tab, so only one tab is checked at a time.
        assertFalse(((android.widget.Checkable) goal).isChecked());

        // cell asks the adapter for each view, so the province is found even if the grid has not
        // drawn it; the second grid is then searched for the district.
        click(cell(activity.findViewById(R.id.gv_local_setting_lv1), "서울특별시"));
        click(cell(activity.findViewById(R.id.gv_local_setting_lv2), "송파구"));
        click(activity.findViewById(R.id.btn_setting_verify));
        assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
        click(activity.findViewById(R.id.btn_search));

        ListView list = activity.findViewById(R.id.listview_cargo);
        // The area filter must leave exactly one order, whose id is then checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(50001L, ((ForderQueryResults) list.getItemAtPosition(0)).getForder_id());
    }

    /**
     * Truck weights (150) touched on the phone's screen in any order,
     * 전체 giving way to them, then one weight with one box type; the list obeys each, and they are kept and shown
     * alone (no 전체 beside them).
     */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void truckWeightsAndBoxTypesPickedInAnyOrderFilterTheOrders() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        int all = ordersListed(activity);
        click(activity.findViewById(R.id.ll_bar_search_setting));
        click(activity.findViewById(R.id.ll_cargo_search_setting_truck_and_stowage));
        assertEquals(150, AppNavigator.getInstance().getCurrentStateId());

        GridView boxes = activity.findViewById(R.id.gl_setting_truck_load_box_form), tons = activity.findViewById(R.id.gl_setting_truck_ton);
        // Weights are touched in the order 5톤, 전체, 11톤, and the saved list afterwards holds only
        // 11톤, so neither the earlier weight nor 전체 survives the sequence.
        for (String weight : new String[] {"5톤", "전체", "11톤"}) touchCell(tons, weight);
        touchAt(activity.findViewById(R.id.btn_setting_verify));
        assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
        assertEquals(Arrays.asList("11톤"), OrderSearchSettingManager.Companion.getInstance().getSelectedNames());
        click(activity.findViewById(R.id.btn_search));
        ListView filtered = fewerListed(activity, all);
        for (int i = 0; i < filtered.getAdapter().getCount(); i++) {
            assertEquals("11톤", ((ForderQueryResults) filtered.getItemAtPosition(i)).getVehicle_weight());
        }

        click(activity.findViewById(R.id.ll_bar_search_setting));
        click(activity.findViewById(R.id.ll_cargo_search_setting_truck_and_stowage));
        // The grids are looked up again after reopening, so the touches act on the reopened
        // screen's views.
        boxes = activity.findViewById(R.id.gl_setting_truck_load_box_form);
        tons = activity.findViewById(R.id.gl_setting_truck_ton);
        // With 11톤 already saved, touching 5톤 and then 11톤 leaves only 5톤, so touching a chosen
        // weight unticks it.
        for (String weight : new String[] {"5톤", "11톤"}) touchCell(tons, weight);
        touchCell(boxes, "윙바디");
        touchAt(activity.findViewById(R.id.btn_setting_verify));
        assertEquals(Arrays.asList("윙바디"), OrderSearchSettingManager.Companion.getInstance().getSelectedLoadMethods());
        assertEquals(Arrays.asList("5톤"), OrderSearchSettingManager.Companion.getInstance().getSelectedNames());
        click(activity.findViewById(R.id.btn_search));
        filtered = fewerListed(activity, all);
        for (int i = 0; i < filtered.getAdapter().getCount(); i++) {
            ForderQueryResults order = (ForderQueryResults) filtered.getItemAtPosition(i);
            assertEquals("5톤", order.getVehicle_weight());
            assertEquals("윙바디", order.getVehicle_type());
        }
        click(activity.findViewById(R.id.ll_bar_search_setting));
        click(activity.findViewById(R.id.ll_cargo_search_setting_truck_and_stowage));
        boxes = activity.findViewById(R.id.gl_setting_truck_load_box_form);
        tons = activity.findViewById(R.id.gl_setting_truck_ton);
        // The reopened screen must show the saved picks ticked, with neither grid's 전체 nor the
        // dropped 11톤 ticked.
        assertTrue(((ToggleButton) shown(boxes, "윙바디")).isChecked() && ((ToggleButton) shown(tons, "5톤")).isChecked());
        assertFalse(((ToggleButton) shown(boxes, "전체")).isChecked() || ((ToggleButton) shown(tons, "전체")).isChecked()
                || ((ToggleButton) shown(tons, "11톤")).isChecked());
    }

    /** Opens the order list (157) and waits for its orders: how many it lists. */
    private static int ordersListed(AtlanSmart activity) throws InterruptedException {
        // Event 157 opens the list and idling runs the posted work; the wait then needs the
        // adapter set and holding at least one order before the count is read.
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview_cargo);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getCount();
    }

    /** The order list once a search answers with some orders but fewer than all. */
    private static ListView fewerListed(AtlanSmart activity, int all) throws InterruptedException {
        ListView filtered = activity.findViewById(R.id.listview_cargo);
        // Passes only once the adapter holds between one and all minus one orders, which skips the
        // stale full list still shown right after the search is touched.
        waitFor(() -> filtered.getAdapter() != null && filtered.getAdapter().getCount() > 0 && filtered.getAdapter().getCount() < all);
        return filtered;
    }

    /** Touches the grid's cell that reads the word where it is drawn, once the screen is scrolled to show it. */
    private static void touchCell(GridView grid, String word) {
        View cell = shown(grid, word);
        // Passing true as the immediate flag asks the cell's parents to scroll at once, so the
        // cell lies within the screen when touchAt touches it where it is drawn.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        touchAt(cell);
    }

    /** The toggle the grid shows in the cell that reads the word. */
    private static View shown(GridView grid, String word) {
        // Searches only the grid's current children, which are the drawn cells, and throws an
        // AssertionError naming the word when none of them reads it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.tb_truck_setting);
            if (word.equals(cell.getText().toString())) return cell;
        }
        throw new AssertionError("no cell " + word);
    }

    /** The grid's toggle that shows the word, as its adapter makes it. */
    private static View cell(GridView grid, String word) {
        ListAdapter cells = grid.getAdapter();
        for (int i = 0; i < cells.getCount(); i++) {
            // A null convertView makes the adapter build a new view for every position, so cells
            // outside the drawn ones are found too, but the view returned is not the one on
            // screen.
            View cell = cells.getView(i, null, grid).findViewById(R.id.tb_truck_setting);
            if (cell != null && word.equals(((TextView) cell).getText().toString())) return cell;
        }
        throw new AssertionError("no cell " + word);
    }
}
