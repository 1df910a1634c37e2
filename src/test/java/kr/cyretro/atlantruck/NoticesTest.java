/*
 * Drives entries reached from My page and checks where each one leads. The notice list is a
 * separate Notice activity loading the dynamic host's list page. Terms, legal notice and tax
 * invoices are fragments added over AtlanSmart, found by tag and removed by their back buttons.
 * The notification consents are toggled and then read back from the server. Each test builds its
 * starting screen with helpers from other test classes, and the main looper is idled after actions
 * so fragment transactions have run before the next lookup.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.find;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.preference.Notice;

/** Notices, terms, legal notice, tax invoices and the notification consents, from my page. */
@RunWith(AppTestRunner.class)
public class NoticesTest {
    /**
     * Runs the queued main-looper work, such as committed fragment transactions, so a lookup by
     * tag after a click sees its result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads, through the WebView's shadow, the last URL that the view with this id was asked to
     * load; the view must be a WebView or the cast fails.
     */
    private static String url(View root, int webViewId) {
        return shadowOf((WebView) root.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void noticeListOpensFromMyPage() throws Exception {
        AtlanSmart activity = MyPageTest.openMyPage();
        activity.mainLayout.findViewById(R.id.rl_menu_notice).performClick();
        // Under Robolectric the click only records the intent, so the Notice activity is built
        // from that intent on the next line rather than launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Notice.class.getName(), intent.getComponent().getClassName());
        Notice notice = Robolectric.buildActivity(Notice.class, intent).setup().get();
        // Exact equality: the expected value is the dynamic host plus this fixed path, so any
        // added query string would fail the check.
        assertEquals(MgrConfig.getInstance().getDynamicHost() + "/v/notice/list.do", url(notice.getWindow().getDecorView(), R.id.chapter_notice_webview));
        notice.findViewById(R.id.TOP_PREV).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void termsAndLegalNoticeOpenOverMyPageAndClose() throws Exception {
        AtlanSmart activity = MyPageTest.openMyPage();
        activity.mainLayout.findViewById(R.id.tv_mypage_terms).performClick();
        idle();
        androidx.fragment.app.Fragment terms = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTermsTag());
        assertNotNull(terms);
        // The service button picks which document loads, and startsWith lets the URL carry
        // parameters after the page path.
        terms.getView().findViewById(R.id.view_service).performClick();
        assertTrue(url(terms.getView(), R.id.wv_terms).startsWith(MgrConfig.getInstance().getStaticHost() + "/policy/terms-join.html"));
        terms.getView().findViewById(R.id.back).performClick();
        idle();
        // A null lookup after back and idle shows the fragment was removed, not merely hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getTermsTag()));

        activity.mainLayout.findViewById(R.id.tv_mypage_legal_notice).performClick();
        idle();
        androidx.fragment.app.Fragment law = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getLawTag());
        WebView first = find(law.getView().findViewById(R.id.view_pager), WebView.class);
        assertTrue(shadowOf(first).getLastLoadedUrl().startsWith(MgrConfig.getInstance().getStaticHost() + "/legal/notice.html"));
        assertEquals(127, state());
    }

    @Test
    public void taxInvoiceListOpensFromTheCargoMenu() throws Exception {
        AtlanSmart activity = MyPageTest.openMyPage();
        RecyclerView menu = activity.mainLayout.findViewById(R.id.rv_menu_cargo_transit_service);
        // the third row, laid out as on a screen (the list stands below the fold here)
        menu.scrollToPosition(2);
        // The RecyclerView is measured and laid out at 480 by 800 so the scrolled-to row is bound;
        // without a layout pass findViewHolderForAdapterPosition would return null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        View row = menu.findViewHolderForAdapterPosition(2).itemView;
        // The touch goes to the row's center; for a row spanning x 0 to 480, x is 0 + 480 / 2 =
        // 240.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make the list's own touch handling see a
        // tap, which performClick would bypass.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        androidx.fragment.app.Fragment invoices = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getETaxInvoiceTag());
        assertNotNull(invoices);
        // The expected URL joins fbsHost and the path with no separator added, and ends with the
        // member's fbp_member_id.
        assertEquals(MgrConfig.getInstance().fbsHost + "fbs/v1/tax_invoice_info/" + FbsManager.getInstance().getMemberInfo().getFbp_member_id(),
                url(invoices.getView(), R.id.wv_tax_invoce));
        invoices.getView().findViewById(R.id.back).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getETaxInvoiceTag()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void notificationConsentChangeIsKeptByTheServer() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        FbsManager fbs = FbsManager.getInstance();
        // the member's consents load with the member; this one agreed to every notice (the consent popup)
        java.lang.reflect.Field loaded = FbsManager.class.getDeclaredField("agreeTermsLoaded");
        loaded.setAccessible(true);
        waitFor(() -> {
            try {
                return loaded.getBoolean(fbs);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        fbs.refreshAgreeTosList();
        event(108);
        event(193);
        // The grid is looked up only after the navigator has reached state 183.
        assertEquals(183, state());
        GridView grid = activity.mainLayout.findViewById(R.id.gv_notifications);
        // each kind's word beside its switch, in its row; SMS touched on a phone
        String[] names = {"앱 푸시", "문자", "전화"};
        // Rows are checked by index, so the order of the names array must match the grid's row
        // order.
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.title);
            assertEquals(names[i], name.getText().toString());
            SettingsTest.assertBeside(name, grid.getChildAt(i).findViewById(R.id.sw));
        }
        NaviJoinsTest.touchAt(grid.getChildAt(1).findViewById(R.id.sw));
        event(2);
        // what the server now holds is read back on the next load
        fbs.getAgreeTosList().clear();
        fbs.requestAgreeReceiveAdinfo();
        waitFor(() -> fbs.getAgreeTosList().size() == 3);
        // Entry 0, which was not touched, stays agreed while entry 1, whose switch was touched,
        // now reads false.
        assertTrue(fbs.getAgreeTosList().get(0).getAgree_flag());
        assertFalse(fbs.getAgreeTosList().get(1).getAgree_flag());
    }
}
