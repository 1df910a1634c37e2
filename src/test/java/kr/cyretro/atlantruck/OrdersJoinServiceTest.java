package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;

import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
public class OrdersJoinServiceTest {
    @Test
    public void termsAgreedOpenTheJoinForm() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        AppNavigator.getInstance().handleEvent(192);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(182, AppNavigator.getInstance().getCurrentStateId());

        // join stays off until the terms are ticked (through their label)
        assertFalse(activity.findViewById(R.id.btn_join_service).isEnabled());
        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(activity.findViewById(R.id.btn_join_service).isEnabled());
        activity.findViewById(R.id.btn_join_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(167, AppNavigator.getInstance().getCurrentStateId());
    }
}
