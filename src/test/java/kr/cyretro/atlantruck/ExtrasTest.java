/*
 * Drives the app's navigator by raw event numbers and by touches, then checks the state id it
 * reaches, the URL last loaded into the page's WebView and the calls made through that WebView's
 * "atlantruck" JavaScript bridge. The static helpers event, state, find, bridge and lastUrl are
 * shared with other tests; MapDownloadTest imports event and state. Each event is followed by
 * idling the main looper, so work posted there runs before the state is read. loadMember saves a
 * sign-in record, loads it, then waits for the member query's callback before the member screens
 * are opened.
 */
package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowWebView;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import navigation.AppNavigator;

/** The community and extra screens, each opened from home (state 117). */
@RunWith(AppTestRunner.class)
public class ExtrasTest {
    /**
     * Idling Robolectric's main looper after the event runs whatever the navigator posted to it,
     * so a following state() sees the new screen and not the one before.
     */
    static void event(int e) {
        AppNavigator.getInstance().handleEvent(e);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int state() {
        return AppNavigator.getInstance().getCurrentStateId();
    }

    /**
     * Depth-first search that checks v itself before its children and returns the first match; it
     * returns null if no view has the type, so bridge's assertNotNull fails when no WebView is
     * laid out.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static Object bridge(AtlanSmart activity) {
        WebView web = find(activity.mainLayout, WebView.class);
        assertNotNull(web);
        // The shadow WebView keeps each object added with addJavascriptInterface; the tests call
        // this one's methods by reflection.
        return shadowOf(web).getJavascriptInterface("atlantruck");
    }

    /** The member record that the bottom menu loads before the member screens (FbsManager.queryMemberBaseInfo). */
    static void loadMember() throws InterruptedException {
        // the driver's sign-in as single sign-on saved it (SingleSignOnActivity loads it on return)
        AtlanSmart.sharedPrefs.edit().putString("signUserInfo",
                "{\"userUnique\":\"mtruck123\",\"authorization\":\"Bearer test\"}").commit();
        // This must run after the commit above, so that the record is already in the shared
        // preferences when it is loaded.
        kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.getInstance().loadSignInfo();
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        FbsManager.getInstance().queryMemberBaseInfo(ok -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        // The loop runs at most 100 rounds of idling plus a 50 ms wait, about 5 s in all. It idles
        // the looper between waits so a callback delivered on the main thread can run; if none
        // comes, the assertion below fails.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(FbsManager.getInstance().getMemberInfo());
    }

    static String lastUrl(AtlanSmart activity) {
        ShadowWebView web = shadowOf(find(activity.mainLayout, WebView.class));
        return web.getLastLoadedUrl();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void talkOpensTheBoardAndItsBridgeClosesIt() throws Exception {
        AtlanSmart activity = DrivingHabitTest.signedInHome("talk1");
        // the bottom menu, each button touched where it is drawn on the screen it opened last: 오더보기, 오더지도, 내 정보, 내비 (home)
        int[][] tabs = {{R.id.rl_orderview_btn, 147}, {R.id.rl_myorder_btn, 199}, {R.id.rl_myatlan_btn, 127}, {R.id.rl_navi_btn, 117}};
        for (int[] tab : tabs) {
            NaviJoinsTest.touchAt(NaviScreensTest.chapter().rootView.findViewById(tab[0]));
            TestApp.waitFor(() -> state() == tab[1]);
        }
        NaviJoinsTest.touchAt(NaviScreensTest.chapter().rootView.findViewById(R.id.rl_atlan_talk_btn));   // home's bottom menu
        assertEquals(200, state());
        assertEquals(MgrConfig.getInstance().fbsWebHost + "talk_view/list", lastUrl(activity));
        // the board fills the screen above the bottom menu
        WebView board = find(activity.mainLayout, WebView.class);   // (the host's WebView keeps no frame: its measure tells its size)
        assertEquals(activity.mainLayout.findViewById(R.id.i_bottom_menu).getTop(), board.getMeasuredHeight());
        Object js = bridge(activity);
        // closeWebview is called with an empty string, as the page would call it; idling then lets
        // the navigation it posts run.
        js.getClass().getMethod("closeWebview", String.class).invoke(js, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(117, state());
    }

    @Test
    public void commentTipsOpenTheCollectionThenTheList() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        loadMember();
        event(210);
        assertEquals(198, state());
        assertNotNull(lastUrl(activity));
        event(203);
        assertEquals(191, state());
        // Event 2 leaves 191 for the screen it was opened from, 198.
        event(2);
        assertEquals(198, state());
    }

    @Test
    public void phoneIdentityCheckRecordsTheVerifiedName() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(192);
        event(177);
        assertEquals(167, state());
        event(191);
        assertEquals(181, state());
        assertEquals(MgrConfig.getInstance().fbsDanalHost + "ready", lastUrl(activity));
        Object js = bridge(activity);
        // The bridge reports a verified name; after idling, the check result must be Success and
        // the screen back at 167.
        js.getClass().getMethod("danalOk", String.class).invoke(js, "홍길동");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FbsManager.IdentifyResult.Success, FbsManager.getInstance().getCheckResult());
        assertEquals(167, state());
    }

    // the debug screen shows the app's signing certificate's hash; from guidance it opens by 개발자 메뉴, touched on the phone
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void debugScreenOpensFromHomeAndGuidance() throws Exception {
        TestApp.startHome();
        event(74);
        assertEquals(71, state());
        event(2);
        assertEquals(117, state());
        NaviScreensTest.guidanceToPlace();
        View capture = NaviScreensTest.chapter().rootView.findViewById(R.id.btnCapture);
        NaviJoinsTest.touchAt(capture);
        assertEquals(71, state());
        ((AtlanSmart) AtlanSmart.appContext).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the debug screen returns to the screen that opened it, guidance (3), and not
        // to home.
        assertEquals(3, state());
    }
}
