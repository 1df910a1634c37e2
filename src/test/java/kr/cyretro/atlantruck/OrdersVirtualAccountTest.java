package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.PopupManager;

/** The virtual-account guide popup agrees the terms and opens the deposit account. */
@RunWith(AppTestRunner.class)
public class OrdersVirtualAccountTest {
    @Test
    public void agreedTermsOpenADepositAccount() throws Exception {
        OrdersDispatchTest.joinedHome();
        int[] balance = {Integer.MIN_VALUE};
        FbsManager.getInstance().requestDepositBalance(b -> { balance[0] = b; return kotlin.Unit.INSTANCE; });
        waitFor(() -> balance[0] != Integer.MIN_VALUE);
        assertEquals(-2, balance[0]);   // no account yet

        PopupManager.getInstance().showVirtualAccountPopup();
        Dialog guide = ShadowDialog.getLatestDialog();
        click(guide.findViewById(R.id.btn_check_box));
        click(guide.findViewById(R.id.btn_agree));
        // the agreement, then the account, go up in turn: ask the balance until the account answers
        waitFor(() -> {
            if (balance[0] == Integer.MIN_VALUE) return false;
            if (balance[0] == 0) return true;
            balance[0] = Integer.MIN_VALUE;
            FbsManager.getInstance().requestDepositBalance(b -> { balance[0] = b; return kotlin.Unit.INSTANCE; });
            return false;
        });
        assertEquals(0, balance[0]);   // the account is open, nothing deposited yet
    }
}
