package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.databinding.QuickSearchBinding;
import kr.cyretro.atlantruck.databinding.SkyViewBinding;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.skyview.SkyViewManager;
import kr.cyretro.atlantruck.viewmodel.SkyViewModel;

/** Home's map-style and freight-fare buttons, and its quick search. */
@RunWith(AppTestRunner.class)
public class NaviJoinsTest {
    @Test
    public void homeSkyButtonChoosesTheSkyMap() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        NaviScreensTest.chapter().rootView.findViewById(R.id.iv_skyview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_sky_view).performClick();
        dialog.findViewById(R.id.tv_verify).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(SkyViewManager.Companion.getInstance().isSkyViewActive());
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("skyview", false));
    }

    @Test
    @Config(qualifiers = "land")
    public void homeFareButtonOpensTheFarePage() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        TestApp.waitFor(() -> FbsManager.getInstance().getMemberInfo().getNavi_user_id() != 0);   // the device's user code
        NaviScreensTest.chapter().rootView.findViewById(R.id.truck_function_calculator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment fare = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getFareInquiryTag());
        WebView web = fare.requireView().findViewById(R.id.webview);
        long member = FbsManager.getInstance().getMemberInfo().getMtruck_id();
        assertEquals(MgrConfig.getInstance().fareInquiryUrl + "?mtruck_id=" + member + "&navi_user_id="
                + FbsManager.getInstance().getMemberInfo().getNavi_user_id(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeRestAreaButtonListsTheRestAreas() throws Exception {
        TestApp.startHome();
        QuickSearchBinding quick = androidx.databinding.DataBindingUtil.findBinding(
                NaviScreensTest.chapter().rootView.findViewById(R.id.quick_sch_rest_icon));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the bindings apply on the next frame
        touchAt(quick.restAreaLayout); // where it shows on the portrait screen: nothing is drawn over it there
        waitFor(() -> ExtrasTest.state() == 5);
        assertEquals(4, MgrConfig.getInstance().m_stLocInfo.size()); // the stand-in's four rest areas
        assertEquals("rest", MgrConfig.getInstance().surroundingString);
    }

    // the quick-search button that searches the truck washes reads 세차장 and lists them
    @Test
    public void homeWashButtonReadsWhatItSearches() throws Exception {
        TestApp.startHome();
        QuickSearchBinding quick = androidx.databinding.DataBindingUtil.findBinding(
                NaviScreensTest.chapter().rootView.findViewById(R.id.quick_sch_rest_icon));
        assertEquals("세차장", ((TextView) quick.postOfficeLayout.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the bindings apply on the next frame
        touchAt(quick.postOfficeLayout);
        assertEquals("#대형세차장", MgrConfig.getInstance().cateName);
        waitFor(() -> ExtrasTest.state() == 5);
        assertEquals(1, MgrConfig.getInstance().m_stLocInfo.size()); // the stand-in's truck wash, tagged as the search asked
        assertEquals("강서 화물차 세차장", MgrConfig.getInstance().m_stLocInfo.get(0).m_szLocTitle);
        assertEquals("#대형세차장", MgrConfig.getInstance().m_stLocInfo.get(0).CateTag);
    }

    /** A tap at the middle of a control's place in the window, after checking that the control is what is drawn there. */
    public static void touchAt(View control) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out on the next frame
        int[] at = new int[2];
        control.getLocationInWindow(at);
        int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
        View window = control.getRootView();
        assertSame(control, drawnAt(window, x, y));
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // menus open as their animation starts
    }

    /** A popup read top down: each view of the column shown below the one before it, then the buttons side by side, left to
     *  right, on one row beneath them all. */
    public static void readsTopDown(View[] column, View... buttons) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out on the next frame
        int[] at = new int[2];
        int bottom = 0;
        for (View v : column) {
            v.getLocationInWindow(at);
            assertTrue(v.isShown() && v.getHeight() > 0 && at[1] >= bottom);
            bottom = at[1] + v.getHeight();
        }
        int top = -1, right = 0;
        for (View button : buttons) {
            button.getLocationInWindow(at);
            assertTrue(button.isShown() && at[1] >= bottom && at[0] >= right);
            if (top < 0) top = at[1];
            assertEquals(top, at[1]);
            right = at[0] + button.getWidth();
        }
    }

    /** A finger drawn up the window from (x, fromY) to toY in steps 20 ms apart, each let run before the next, then lifted. */
    public static void dragUp(View window, int x, int fromY, int toY, int steps) {
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, fromY - (fromY - toY) * i / steps, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * (steps + 1), android.view.MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A list drawn down past its top, then up until past its end, by a finger put down inside it. */
    public static void dragPastEnds(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View window = list.getRootView();
        int x = at[0] + list.getWidth() / 2, top = at[1] + 10, bottom = at[1] + list.getHeight() - 10;
        dragUp(window, x, top, window.getHeight() - 1, 10);
        for (int drag = 0; drag < 20 && list.canScrollVertically(1); drag++) dragUp(window, x, bottom, 0, 10);
        assertFalse(list.canScrollVertically(1));
        dragUp(window, x, bottom, 0, 10);
    }

    /** The last-drawn shown view with a background under a point of the window: what the user sees there. */
    public static View drawnAt(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        View top = v.getBackground() != null ? v : null;
        float z = -Float.MAX_VALUE; // siblings are drawn by their elevation, then in order
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View drawn = drawnAt(((ViewGroup) v).getChildAt(i), x, y);
            if (drawn != null && ((ViewGroup) v).getChildAt(i).getZ() >= z) {
                top = drawn;
                z = ((ViewGroup) v).getChildAt(i).getZ();
            }
        }
        return top;
    }

    @Test
    public void subBuildingButtonListsTheComplexBuildings() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.event(60);
        android.widget.EditText input = ExtrasTest.find(activity.mainLayout, android.widget.EditText.class);
        input.setText("대전 복합물류단지");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ExtrasTest.state() == 5);
        android.widget.ListView results = NaviScreensTest.chapter().rootView.findViewById(R.id.unisearchresult_listview);
        waitFor(() -> results.getChildCount() > 0); // laid out on a frame
        View sub = null;
        for (int i = 0; i < results.getChildCount() && sub == null; i++) {
            View b = results.getChildAt(i).findViewById(R.id.btn_sub_building);
            if (b != null && b.getVisibility() == View.VISIBLE) sub = b;
        }
        sub.performClick();
        assertEquals(97, ExtrasTest.state());
        android.widget.ListView buildings = ExtrasTest.find(NaviScreensTest.chapter().rootView, android.widget.ListView.class);
        waitFor(() -> buildings.getAdapter() != null && buildings.getAdapter().getCount() == 3); // the complex, A동 and B동
        assertEquals("대전 복합물류단지", ((TextView) NaviScreensTest.chapter().rootView.findViewById(R.id.top_search_text)).getText().toString());
    }

    /** The drive screen's sky panel: the traffic switch turns the traffic line on and loads the road events for the map. */
    @Test
    public void trafficSwitchLoadsTheRoadEvents() throws Exception {
        TestApp.startHome();
        ExtrasTest.event(7);
        assertEquals(3, ExtrasTest.state());
        NaviScreensTest.chapter().rootView.findViewById(R.id.iv_skyview).performClick();
        android.view.ViewGroup sky = NaviScreensTest.chapter().rootView.findViewById(R.id.skyview);
        SkyViewBinding panel = androidx.databinding.DataBindingUtil.getBinding(sky.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the bindings apply on the next frame
        panel.skySwitch.performClick();
        assertEquals(2, AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0));
        java.lang.reflect.Field events = SkyViewModel.class.getDeclaredField("roadEventList");
        events.setAccessible(true);
        waitFor(() -> {
            try {
                return events.get(panel.getSkyViewModel()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        java.util.List<?> list = (java.util.List<?>) events.get(panel.getSkyViewModel());
        assertTrue(list.size() > 0);
        // a tapped event's popup (the engine stand-in hits none on a tap) shows its start time
        kr.cyretro.atlantruck.popup.RoadEventInfoPopup.INSTANCE.showRoadEventInfo(
                (kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson.VMSInfo.RoadEventInfo) list.get(0));
        TextView start = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.popup_rei_tv_eventStartTime);
        assertEquals(19, start.getText().length());
    }
}
