package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** Copy & route, from home: an address copied in a message is offered and routed. */
@RunWith(AppTestRunner.class)
public class CopyRouteTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void copiedAddressIsFoundAndRouted() throws Exception {
        ActivityController<AtlanSmart> controller = OrdersBrowseTest.signedInHome();
        AtlanSmart activity = controller.get();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // the first time home the feature is introduced, switched on
        Dialog intro = kr.cyretro.atlantruck.core.CoreJoinsTest.showing(R.id.ll_sms);
        assertTrue(intro.isShowing());
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("copyNatlan", false));
        for (int id : new int[] {R.id.ll_sms, R.id.ll_kakao}) { // the picked 문자, then 카카오톡, keeps its label readable
            android.view.View tile = intro.findViewById(id);
            NaviJoinsTest.touchAt(ExtrasTest.find(tile, android.widget.ImageView.class)); // its picture, drawn at its middle
            assertTrue(NaviScreensTest.contrast(((android.graphics.drawable.GradientDrawable) tile.getBackground()).getColor().getDefaultColor(),
                    ExtrasTest.find(tile, android.widget.TextView.class).getCurrentTextColor()) >= 3);
        }
        intro.cancel();

        // the driver copies a message with an address in another app and comes back
        controller.pause().stop();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("", "내일 오전 상차지: 서울특별시 송파구 충민로 66 (송파 물류센터) 도착하면 연락주세요"));
        controller.restart().resume().windowFocusChanged(true);
        // home's start-up popups may come again on its return: wait for the address offer itself
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_route) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_route).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertEquals("서울특별시 송파구 충민로 66", MgrConfig.getInstance().m_stDetailLocInfo.m_szNewAddress);
        TestApp.waitFor(() -> ExtrasTest.state() == 11); // the route summary, naming the goal
        assertEquals("송파 물류센터", ((android.widget.TextView) NaviScreensTest.chapter().rootView.findViewById(R.id.summary_goal_name)).getText().toString());
    }
}
