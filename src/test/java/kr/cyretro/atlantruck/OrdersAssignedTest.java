package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static kr.cyretro.atlantruck.OrdersDispatchTest.fbs;
import static kr.cyretro.atlantruck.OrdersDispatchTest.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ApplyAssignForderReqBody;
import gsondata.fbs.VehicleDynamicInfo;
import kr.cyretro.atlantruck.fbs.FbsManager;
import navigation.AppNavigator;

/** Issue 15 job 6: my assigned orders (158), one's detail (173) and its signed delivery step uploaded. */
@RunWith(AppTestRunner.class)
public class OrdersAssignedTest {
    @Test
    public void assignedOrderOpensAndItsDeliveryStepUploads() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // an order dispatched to this driver today (50001 loads today)
        fbs().applyAssignForder(token(), "v1", new ApplyAssignForderReqBody(FbsManager.getInstance().getMemberInfo(), 50001L,
                new VehicleDynamicInfo(Arrays.asList(0.0, 0.0), Arrays.asList(0.0, 0.0)), 620000, "", "")).execute();

        AppNavigator.getInstance().handleEvent(158);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(148, AppNavigator.getInstance().getCurrentStateId());
        TabLayout tabs = activity.findViewById(R.id.tabMyorder);
        tabs.selectTab(tabs.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvOrderView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 173);
        assertEquals(50001L, FbsManager.getInstance().getDetailInfo().getForder_id());

        // the loading point is signed: the signature goes up as delivery step 3 and the list comes back
        click(activity.findViewById(R.id.btnProcess));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.verify));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 148);
    }
}
