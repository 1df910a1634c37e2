package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.find;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;

/** The driving habit score, from my page (state 127) with a driver signed in on the stand-in. */
@RunWith(AppTestRunner.class)
public class DrivingHabitTest {
    /** Home, then a driver signed up and signed in through single sign-on against the stand-in. */
    public static AtlanSmart signedInHome(String user) throws Exception {
        AtlanSmart app = TestApp.startHome().get();
        boolean[] done = TestApp.signUpAndSignIn(user);
        waitFor(() -> done[0] && FbsManager.getInstance().getMemberInfo() != null);
        return app;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void agreeingOpensTheScorePagesAndCancellingLeavesThem() throws Exception {
        AtlanSmart app = signedInHome("habit1");
        event(131);
        assertEquals(127, state());
        app.mainLayout.findViewById(R.id.rl_safedrive).performClick();
        waitFor(() -> state() == 137);

        CheckBox check = app.mainLayout.findViewById(R.id.check);
        assertFalse(app.mainLayout.findViewById(R.id.next).isEnabled());
        check.setChecked(true);
        app.mainLayout.findViewById(R.id.next).performClick();
        waitFor(() -> state() == 138);
        assertTrue(DrivingScoreManager.INSTANCE.getAgreed());
        // the status page is the server's, shown in the pager
        WebView status = find(app.mainLayout, WebView.class);
        waitFor(() -> shadowOf(status).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(status).getLastLoadDataWithBaseURL().data.contains("서비스 이용 중"));
        // the monthly tab, with its word above the pages, opens the second page by touch
        android.view.ViewGroup monthly = app.mainLayout.findViewById(R.id.tap_monthly);
        assertEquals("월별 정보", ((TextView) monthly.getChildAt(0)).getText().toString());
        NaviJoinsTest.touchAt(monthly);
        androidx.viewpager.widget.ViewPager pages = app.mainLayout.findViewById(R.id.content_view_pager);
        assertEquals(1, pages.getCurrentItem());
        WebView month = (WebView) pages.getChildAt(1);
        waitFor(() -> shadowOf(month).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(month).getLastLoadDataWithBaseURL().data.contains("월 안전운전"));

        // the page's withdrawal link opens the guide, whose button now cancels the service
        event(141);
        assertEquals(137, state());
        TextView next = app.mainLayout.findViewById(R.id.next);
        assertTrue(next.getText().toString().contains("해지"));
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // the popup asks before cancelling, with a word on each of its two buttons
        assertTrue(((TextView) popup.findViewById(R.id.yes)).getText().toString().contains("해지"));
        assertFalse(((TextView) popup.findViewById(R.id.cancel)).getText().toString().isEmpty());
        popup.findViewById(R.id.yes).performClick();
        waitFor(() -> state() == 127);
        assertFalse(DrivingScoreManager.INSTANCE.getAgreed());
    }
}
