package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
public class OrdersBrowseTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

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
        await(() -> done[0]);
        sso.signIn((ok, code) -> { done[1] = ok; return kotlin.Unit.INSTANCE; });
        await(() -> done[1] && FbsManager.getInstance().getMemberInfo() != null);
        return controller;
    }

    @Test
    public void orderTabListsOrdersAndOpensDetail() throws Exception {
        ActivityController<AtlanSmart> controller = signedInHome();
        AtlanSmart activity = controller.get();
        AppNavigator.getInstance().handleEvent(157);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(147, AppNavigator.getInstance().getCurrentStateId());

        ListView list = activity.findViewById(R.id.listview_cargo);
        await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        await(() -> AppNavigator.getInstance().getCurrentStateId() == 174);
        assertEquals(FbsManager.getInstance().getDetailInfo().getForder_id(),
                ((gsondata.fbs.ForderQueryResults) list.getItemAtPosition(0)).getForder_id());
    }
}
