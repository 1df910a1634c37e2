package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 16 jobs 6-8: my page, edit profile and withdraw, from home with the member loaded. */
@RunWith(AppTestRunner.class)
public class MyPageTest {
    static AtlanSmart openMyPage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        event(131);
        assertEquals(127, state());
        return activity;
    }

    @Test
    public void myPageOpensAndLeadsToProfileEdit() throws Exception {
        openMyPage();
        event(155);
        assertEquals(145, state());
        event(2);
        assertEquals(127, state());
    }

    /** The profile opens from my page's logo with the member's phone, which the server keeps, on it. */
    @Test
    public void profileEditShowsTheMembersPhone() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        event(131);
        activity.mainLayout.findViewById(R.id.iv_logo).performClick();
        TestApp.waitFor(() -> state() == 145);
        assertEquals("010-1234-5678", ((TextView) activity.mainLayout.findViewById(R.id.tv_phone_number)).getText().toString());
    }

    @Test
    public void withdrawNeedsTheAgreementFirst() throws Exception {
        AtlanSmart activity = openMyPage();
        event(137);
        assertEquals(133, state());
        activity.mainLayout.findViewById(R.id.btn_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(134, state());
        Button next = activity.mainLayout.findViewById(R.id.btn_req_withdrawal);
        assertFalse(next.isEnabled());
        activity.mainLayout.findViewById(R.id.ll_check_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) activity.mainLayout.findViewById(R.id.cb_withdraw_agreement)).isChecked());
        assertTrue(next.isEnabled());
    }
}
