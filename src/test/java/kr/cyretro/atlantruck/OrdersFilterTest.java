package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ForderQueryResults;
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager;
import navigation.AppNavigator;

/** Issue 15 job 3: a search filter chosen on its screen (159), saved, and the order list obeys it. */
@RunWith(AppTestRunner.class)
public class OrdersFilterTest {
    @Test
    public void lowestFareFilterIsSavedAndObeyed() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview_cargo);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int all = list.getAdapter().getCount();

        click(activity.findViewById(R.id.ll_bar_search_setting));
        assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
        click(activity.findViewById(R.id.tv_setting_lowest_fare));
        Dialog fare = ShadowDialog.getLatestDialog();
        ((EditText) fare.findViewById(R.id.et_fee)).setText("500");   // thousands of won
        click(fare.findViewById(R.id.btn_verify));
        assertEquals(500000, OrderSearchSettingManager.Companion.getInstance().getMinLoad());
        click(activity.findViewById(R.id.btn_search));
        assertEquals(147, AppNavigator.getInstance().getCurrentStateId());

        ListView filtered = activity.findViewById(R.id.listview_cargo);
        waitFor(() -> filtered.getAdapter() != null && filtered.getAdapter().getCount() > 0 && filtered.getAdapter().getCount() < all);
        for (int i = 0; i < filtered.getAdapter().getCount(); i++) {
            assertTrue(((ForderQueryResults) filtered.getItemAtPosition(i)).getFreight_charge() >= 500000);
        }
    }
}
