package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static kr.cyretro.atlantruck.OrdersDispatchTest.fbs;
import static kr.cyretro.atlantruck.OrdersDispatchTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gsondata.fbs.ApplyAssignForderReqBody;
import gsondata.fbs.VehicleDynamicInfo;
import kr.cyretro.atlantruck.fbs.FbsManager;
import navigation.AppNavigator;

/**
 * My assigned orders (158), one's detail (173) and its signed delivery step uploaded; on a phone's screen
 * the 배차 목록 tab, touched, reads its totals on their dark bar, and the detail's button is worded for its step;
 * a signature drawn on the pad and 확인 touched sends the step, with the signature's picture, to the stand-in.
 */
@RunWith(AppTestRunner.class)
public class OrdersAssignedTest {
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void assignedOrderOpensAndItsDeliveryStepUploads() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        // an order dispatched to this driver today (50001 loads today)
        fbs().applyAssignForder(token(), "v1", new ApplyAssignForderReqBody(FbsManager.getInstance().getMemberInfo(), 50001L,
                new VehicleDynamicInfo(Arrays.asList(0.0, 0.0), Arrays.asList(0.0, 0.0)), 620000, "", "")).execute();

        AppNavigator.getInstance().handleEvent(158);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(148, AppNavigator.getInstance().getCurrentStateId());
        TabLayout tabs = activity.findViewById(R.id.tabMyorder);
        NaviJoinsTest.touchAt(tabs.getTabAt(1).view);
        RecyclerView list = activity.findViewById(R.id.rvOrderView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.vpMyorder).computeScroll();   // as a frame drawn once the page's slide is over
        NaviJoinsTest.dragPastEnds(list);
        assertEquals("총 1건", readable(activity.findViewById(R.id.number)));
        assertEquals("예상 수익", readable(activity.findViewById(R.id.expectedEarningsTitle)));
        assertTrue(readable(activity.findViewById(R.id.expectedEarnings)).matches("[1-9][0-9,]*"));
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 173);
        assertEquals(50001L, FbsManager.getInstance().getDetailInfo().getForder_id());
        // the route's title reads on its bar, from end to end clear of the controls beside it and of the bar beneath
        TextView title = activity.findViewById(R.id.title);
        assertEquals(FbsManager.getInstance().getDetailInfo().getLoading_loc_addr() + " - " + FbsManager.getInstance().getDetailInfo().getAlight_loc_addr(), readable(title));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        for (int x : new int[] {at[0], at[0] + title.getWidth() - 1}) {
            assertSame(activity.findViewById(R.id.topMenuLayout), NaviJoinsTest.drawnAt(title.getRootView(), x, at[1] + title.getHeight() / 2));
        }

        // the loading point is signed: the signature goes up as delivery step 3, its picture with it, and the list comes back
        TextView process = activity.findViewById(R.id.btnProcess);
        assertEquals("배송 서명", process.getText().toString());
        NaviJoinsTest.touchAt(process);
        android.app.Dialog pad = ShadowDialog.getLatestDialog();
        View drawn = pad.findViewById(R.id.flSignature);
        drawn.getLocationInWindow(at);
        NaviJoinsTest.dragUp(drawn.getRootView(), at[0] + drawn.getWidth() / 2, at[1] + drawn.getHeight() * 3 / 4, at[1] + drawn.getHeight() / 4, 10);
        NaviJoinsTest.touchAt(pad.findViewById(R.id.verify));
        ErrorReportTest.waitForKept("delivery_pictures", sent -> sent.contains("\"forder_id\":50001") && sent.contains("\"picture_type\":3") && sent.contains("\"path1\":\"fbs/pictures/"));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 148);
    }

    /** A text as it reads where it is drawn: its words, with a brightness that stands apart from the colour behind it. */
    static String readable(TextView text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        int[] at = new int[2];
        text.getLocationInWindow(at);
        View behind = NaviJoinsTest.drawnAt(text.getRootView(), at[0] + text.getWidth() / 2, at[1] + text.getHeight() / 2);
        int back = ((ColorDrawable) behind.getBackground()).getColor(), front = text.getCurrentTextColor();
        assertTrue(Math.abs(brightness(front) - brightness(back)) > 125);
        return text.getText().toString();
    }

    private static int brightness(int color) {
        return (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
    }
}
