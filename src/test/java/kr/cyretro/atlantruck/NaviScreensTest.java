package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import kr.cyretro.atlantruck.activity.IntentReceiveActivity;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;
import navigation.AppNavigator;

/** The navigation screens opened from home (state 117). */
@RunWith(AppTestRunner.class)
public class NaviScreensTest {
    static BaseChapterActivity chapter() {
        return (BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter();
    }

    /** A place as home's recent destinations hand it on (the search stand-in's 서울역). */
    static LOCINFO place() {
        LOCINFO loc = new LOCINFO();
        loc.m_nPoiID = 1001;
        loc.m_szLocTitle = "서울역";
        loc.m_szNewAddress = "서울특별시 중구 한강대로 405";
        loc.m_szTelNum = "1544-7788";
        loc.m_nPoiCoordX = loc.m_nEPoiCoordX = 126.9707;
        loc.m_nPoiCoordY = loc.m_nEPoiCoordY = 37.5547;
        return loc;
    }

    static ActivityController<AtlanSmart> openDetail() throws Exception {
        ActivityController<AtlanSmart> home = TestApp.startHome();
        ExtrasTest.loadMember();
        AppState.getInstance().showPoiDetail(place());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, ExtrasTest.state());
        return home;
    }

    /** 서울역's detail, then its route summarised (state 11). */
    static void routeSummaryOfPlace() throws Exception {
        AppState.getInstance().showPoiDetail(place());
        shadowOf(Looper.getMainLooper()).idle();
        chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
    }

    /** The engine stand-in's answer to the route request (one route, in slot 0), handled on the main looper. */
    static void routeAnswered() throws Exception {
        waitFor(() -> kr.cyretro.atlantruck.manager.RouteManager.getRouteResultState() == kr.cyretro.atlantruck.manager.RouteManager.ROUTE_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 서울역's route summarised, the engine's answer (one route: the app reads its slot), then its guidance started (state 3). */
    public static void guidanceToPlace() throws Exception {
        routeSummaryOfPlace();
        routeAnswered();
        chapter().rootView.findViewById(R.id.route_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ExtrasTest.state());
    }

    // on a phone, guidance's sub-menu (제보, 다른 경로, 취소, 설정 ...) and the report's tabs are not drawn
    // until 메뉴 and 제보 are touched
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void guidancesMenuAndReportOpenByTouch() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        guidanceToPlace();
        View root = chapter().rootView;
        waitFor(() -> root.findViewById(R.id.menu_btn_icon) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // at night (as the engine answers here) 메뉴, the distance left, the arrival and 알림 read on what is drawn under them
        assertEquals(0, kr.cyretro.atlantruck.manager.ServerConfig.getEngineStatus());
        for (int id : new int[] {R.id.menu_btn, R.id.rl_left_info, R.id.rl_right_info, R.id.arrive_alert_icon}) {
            TextView word = ExtrasTest.find(root.findViewById(id), TextView.class);
            View under = word;
            while (under.getBackground() == null) under = (View) under.getParent();
            int back = ((android.graphics.drawable.GradientDrawable) under.getBackground().getCurrent()).getColor().getDefaultColor();
            assertTrue(word.getText() + " can't be read: " + Integer.toHexString(word.getCurrentTextColor()) + " on " + Integer.toHexString(back), contrast(back, word.getCurrentTextColor()) >= 4.5);
        }
        String tab = RuntimeEnvironment.getApplication().getString(R.string.error_report_limit);
        assertFalse(root.findViewById(R.id.report).isShown());
        assertFalse(root.findViewById(R.id.cancel).isShown());
        assertEquals(null, HomePlacesTest.findText(root, tab));
        for (int id : new int[] {R.id.btn_open_layout, R.id.iv_skyview, R.id.btnCapture}) { // 주유소, the map-style button and 개발자 메뉴 cover none other
            View c = root.getRootView().findViewById(id);
            int[] at = new int[2];
            c.getLocationInWindow(at);
            org.junit.Assert.assertSame(c, NaviJoinsTest.drawnAt(root.getRootView(), at[0] + c.getWidth() / 2, at[1] + c.getHeight() / 2));
        }
        assertEquals(null, resumeDialog()); // a first start has no last run to resume
        // the open sub-menu stands above the bar, so a second touch on 메뉴 closes it and guidance goes on
        NaviJoinsTest.touchAt(root.findViewById(R.id.menu_btn_icon));
        NaviJoinsTest.touchAt(root.findViewById(R.id.menu_btn_icon));
        assertFalse(root.findViewById(R.id.cancel).isShown());
        assertEquals(3, ExtrasTest.state());
        NaviJoinsTest.touchAt(root.findViewById(R.id.menu_btn_icon));
        NaviJoinsTest.touchAt(root.findViewById(R.id.report));
        assertNotNull(HomePlacesTest.findText(root, tab));
        // the back key closes the report, then hides the tab bar; the bar keeps to the bottom, clear of the column beside the map
        AtlanSmart app = (AtlanSmart) AtlanSmart.appContext;
        app.onBackPressed();
        app.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, root.findViewById(R.id.bottom_menu_layout).getVisibility());
        View bar = root.findViewById(R.id.obbottom_layer);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(root.getRootView().getHeight(), at[1] + bar.getHeight());
        // guided, 주유소 (the truck-service button's gas search) opens the stations on the route; its word reads
        View gas = root.getRootView().findViewById(R.id.btn_open_layout);
        assertTrue(contrast(((android.graphics.drawable.GradientDrawable) gas.getBackground().getCurrent()).getColor().getDefaultColor(),
                ExtrasTest.find((View) gas.getParent(), TextView.class).getCurrentTextColor()) >= 4.5);
        NaviJoinsTest.touchAt(gas);
        assertEquals(102, ExtrasTest.state());
    }

    // a run that ended without the app's exit (its mark still stored) offers the last destination at
    // the first guidance; 아니오 cancels the new route and goes home
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aRunEndedWithoutTheExitOffersItsDestination() throws Exception {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("normalTerminate", false).commit();
        TestApp.startHome();
        ExtrasTest.loadMember();
        guidanceToPlace();
        // title, then the question naming the place, then 아니오 and 예 side by side
        android.app.Dialog dialog = resumeDialog();
        TextView message = dialog.findViewById(R.id.login_guide_txt), no = dialog.findViewById(R.id.login_no), yes = dialog.findViewById(R.id.login_yes);
        assertEquals("서울역까지 경로 안내를 계속하시겠습니까?", message.getText().toString());
        assertEquals("예", yes.getText().toString());
        int[] title = new int[2], text = new int[2], left = new int[2], right = new int[2];
        dialog.findViewById(R.id.login_title).getLocationOnScreen(title);
        message.getLocationOnScreen(text);
        no.getLocationOnScreen(left);
        yes.getLocationOnScreen(right);
        assertTrue(title[1] < text[1] && text[1] + message.getHeight() <= left[1] && left[1] == right[1] && left[0] + no.getWidth() <= right[0]);
        NaviJoinsTest.touchAt(no);
        assertEquals(117, ExtrasTest.state());
    }

    /** The recent-destination dialog shown to resume the last run's route, or null. */
    static android.app.Dialog resumeDialog() {
        String title = RuntimeEnvironment.getApplication().getString(R.string.messagebox_title_info_recent_dest);
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(R.id.login_title) != null && title.contentEquals(((TextView) d.findViewById(R.id.login_title)).getText()))
                .findFirst().orElse(null);
    }

    @Test
    public void poiDetailDialsThePlace() throws Exception {
        openDetail();
        chapter().rootView.findViewById(R.id.detail_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1544-7788", dial.getDataString());
    }

    /** A tap on the detail's 뒤로 whose finger drifts by the system's touch slop over a few moves still goes back. */
    @Test
    public void aTapThatDriftsALittleStillGoesBack() throws Exception {
        openDetail();
        View back = chapter().rootView.findViewById(R.id.top_back);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out on the next frame
        int[] at = new int[2];
        back.getLocationInWindow(at);
        int y = at[1] + back.getHeight() / 2;
        NaviJoinsTest.dragUp(back.getRootView(), at[0] + back.getWidth() / 2, y, y + android.view.ViewConfiguration.get(back.getContext()).getScaledTouchSlop(), 6);
        waitFor(() -> ExtrasTest.state() != 24);
    }

    // the SMS's short link, opened, is sent on by the link service to the place's /route link,
    // which the app opens on the place's detail at home
    @Test
    public void placeSharedBySmsReopensFromItsShortLink() throws Exception {
        ActivityController<AtlanSmart> home = openDetail();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS);
        chapter().rootView.findViewById(R.id.detailinfomation_share).performClick();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // the popup is wide enough for its choices, its title 공유하기 above them, each choice with its icon
        TextView title = share.findViewById(R.id.share_title);
        View kakao = share.findViewById(R.id.kakao_share);
        assertEquals("공유하기", title.getText().toString());
        assertTrue(title.getBottom() <= kakao.getTop() && share.findViewById(R.id.kakao_img).getWidth() > 0);
        assertTrue(kakao.getWidth() >= 280 * kakao.getResources().getDisplayMetrics().density);
        NaviJoinsTest.touchAt(share.findViewById(R.id.message_share));
        Intent[] sms = {null};
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_SENDTO.equals(next.getAction())) sms[0] = next;
            return sms[0] != null;
        });
        String body = sms[0].getStringExtra("sms_body");
        assertTrue(body.contains("서울역"));
        HttpURLConnection link = (HttpURLConnection) new URL(body.substring(body.lastIndexOf('\n') + 1)).openConnection();
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(IntentReceiveActivity.class.getName(), view.resolveActivity(home.get().getPackageManager()).getClassName());
        home.get().onBackPressed();  // the link is opened with the app at home
        waitFor(() -> ExtrasTest.state() == 117);
        IntentReceiveActivity receive = Robolectric.buildActivity(IntentReceiveActivity.class, view).setup().get();
        MgrConfig config = MgrConfig.getInstance();
        waitFor(() -> config.m_bDestiShareOpen && receive.isFinishing());
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, ExtrasTest.state());
        assertEquals(RouteManager.SEARCH_SHARE, config.m_RpSearchState);
        assertEquals("서울역", config.m_stDetailLocInfo.m_szLocTitle);
    }

    // on a phone 경로 is drawn over the detail's header and the summary's start is on the
    // screen, and a touch at each starts guidance
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void routeFromDetailSummarisesThenGuides() throws Exception {
        openExtendedDetail(1005, "송파 물류센터", 127.1310, 37.4780);
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.route_guide));
        waitFor(() -> ExtrasTest.state() == 11);
        assertEquals("송파 물류센터", ((TextView) chapter().rootView.findViewById(R.id.summary_goal_name)).getText().toString());
        routeAnswered();
        NaviJoinsTest.dragPastEnds(chapter().rootView.findViewById(R.id.summary_top_recycler_view));   // the route's places
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.route_start_btn));
        assertEquals(3, ExtrasTest.state());
        // guidance's components (bottom bar with the bottom menu) attach to the drive view
        waitFor(() -> chapter().rootView.findViewById(R.id.obbottombar) != null);
    }

    /** The detail of one of the search stand-in's places, as a result marked with extended detail hands it on. */
    static void openExtendedDetail(int id, String title, double x, double y) throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        LOCINFO loc = new LOCINFO();
        loc.m_nPoiID = id;
        loc.m_szLocTitle = title;
        loc.m_nPoiCoordX = loc.m_nEPoiCoordX = x;
        loc.m_nPoiCoordY = loc.m_nEPoiCoordY = y;
        loc.m_DetailExtCnt = 1;
        AppState.getInstance().showPoiDetail(loc);
        waitFor(() -> ExtrasTest.state() == 24);
    }

    @Test
    public void aParkingLotOpensWithItsCapacity() throws Exception {
        openExtendedDetail(1004, "가양 화물차 공영차고지", 126.8590, 37.5660);
        TextView parking = chapter().rootView.findViewById(R.id.parking_info1);
        waitFor(() -> parking.getText().toString().contains("120"));
    }

    /** A place with a web site shows the detail's 홈페이지 row, which opens the site: a logistics centre, and a restaurant with its own header. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their height: the header's, and the panel's rest under it
    public void aPlaceOpensItsWebSite() throws Exception {
        Object[][] places = {{1005, "송파 물류센터", 127.1310, 37.4780}, {1007, "기사식당 돌솥집", 126.9030, 37.5660}};
        for (Object[] place : places) {
            openExtendedDetail((Integer) place[0], (String) place[1], (Double) place[2], (Double) place[3]);
            View website = chapter().rootView.findViewById(R.id.website);
            assertTrue(website.isShown() && website.getHeight() > 0);
            // the body, with the phone and the site, scrolls in the detail's panel
            View scroll = chapter().rootView.findViewById(R.id.scroll);
            for (View v : new View[] {website, chapter().rootView.findViewById(R.id.iv_detail_phone), chapter().rootView.findViewById(R.id.phone_layout)}) {
                while (v != scroll && v.getParent() instanceof View) v = (View) v.getParent();
                assertTrue(v == scroll && scroll.getParent() == chapter().rootView.findViewById(R.id.scroll_wrapper));
            }
            NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.iv_detail_phone)); // the panel rests with its header and 전화 on the screen
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("전화 opens the dialer, or says there is no number", dial != null || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
            View window = website.getRootView(); // a drag up on the body takes the panel to its top page, a second scrolls the body to the site
            for (int drag = 0; drag < 2; drag++) NaviJoinsTest.dragUp(window, 540, 1500, 400, 20);
            NaviJoinsTest.touchAt(website);
            android.webkit.WebView page = chapter().rootView.findViewById(R.id.blog_webview);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/home/" + place[0]));
            shadowOf(Looper.getMainLooper()).idle();   // the site's page (the cover over it until it loads) fills the screen below its title bar
            View cover = ((View) page.getParent()).findViewById(R.id.cover_webview);
            assertTrue(cover.isShown() && cover.getWidth() == website.getRootView().getWidth() && cover.getHeight() > 1500);
        }
    }

    /** A station's marks are its own: 수원점 is self-service, with no truck preference and no web site; its prices are named by fuel. */
    @Test
    public void aStationShowsTheFacilitiesItHas() throws Exception {
        openExtendedDetail(1204, "한빛주유소 수원점", 126.9790, 37.2530);
        View self = chapter().rootView.findViewById(R.id.gas_self_symbol);
        waitFor(() -> self.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chapter().rootView.findViewById(R.id.preferential_truck_symbol).getVisibility());
        assertFalse(chapter().rootView.findViewById(R.id.website).isShown());
        String[] fuels = {"휘발유", "고급휘발유", "경유"};
        int[] labels = {R.id.tv_gasoline_str, R.id.tv_pre_gasoline_str, R.id.tv_diesel_str};
        for (int i = 0; i < labels.length; i++) {
            TextView label = chapter().rootView.findViewById(labels[i]);
            assertTrue(label.isShown());
            assertEquals(fuels[i], label.getText().toString());
        }
        assertFalse(chapter().rootView.findViewById(R.id.layout_lpg).isShown()); // a diesel truck sees no LPG row
    }

    /** A place with photos shows them in its detail's picture pager; a restaurant has no parking or station rows. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aPlaceShowsItsPhotos() throws Exception {
        openExtendedDetail(1007, "기사식당 돌솥집", 126.9030, 37.5660);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the pager is filled 500 ms on
        androidx.viewpager.widget.ViewPager pager = chapter().rootView.findViewById(R.id.animatable_layout);
        assertEquals(1, pager.getAdapter().getCount());
        android.widget.ImageView photo = pager.getChildAt(0).findViewById(R.id.animatable_Image);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));   // Picasso hands its pictures on in 200 ms batches
            return photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
        assertTrue(photo.isShown() && photo.getHeight() > 0);
        assertFalse(chapter().rootView.findViewById(R.id.parking_info_layout).isShown());
        assertFalse(chapter().rootView.findViewById(R.id.gas_station_layout).isShown());
    }

    // on a phone turned sideways home's quick-search words stand apart, and free drive's 주유소 clears the bottom bar's 내비;
    // its compass has its word, as in portrait
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")   // the landscape binding keeps the report view model the chapter reads
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their width
    public void freeDriveOpensOnTheNaviTab() throws Exception {
        TestApp.startHome();
        android.view.ViewGroup quick = (android.view.ViewGroup) chapter().rootView.findViewById(R.id.quick_sch_rest_icon).getParent().getParent();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int end = -1;
        for (int i = 0; i < quick.getChildCount(); i++) {
            TextView word = ExtrasTest.find(quick.getChildAt(i), TextView.class);
            int[] at = new int[2];
            word.getLocationInWindow(at);
            assertTrue(word.getText() + " runs into the word before it", at[0] > end);
            end = at[0] + word.getWidth();
        }
        ExtrasTest.event(107);
        assertEquals(104, ExtrasTest.state());
        assertEquals(View.VISIBLE, chapter().rootView.findViewById(R.id.active_navi_btn).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.graphics.Rect service = new android.graphics.Rect(), navi = new android.graphics.Rect();
        assertTrue(chapter().rootView.findViewById(R.id.btn_open_layout).getGlobalVisibleRect(service));
        assertTrue(chapter().rootView.findViewById(R.id.rl_navi_btn).getGlobalVisibleRect(navi));
        assertFalse(android.graphics.Rect.intersects(service, navi));
        assertEquals("선택", ExtrasTest.find(chapter().rootView.findViewById(R.id.layoutCompass), TextView.class).getText().toString());
    }

    // free drive's compass shows beside its word 선택, not over it
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void freeDriveShowsTheCompassBesideItsWord() throws Exception {
        ActivityController<AtlanSmart> home = TestApp.startHome();
        ExtrasTest.event(107);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.ViewGroup layout = chapter().rootView.findViewById(R.id.layoutCompass);
        View compass = layout.findViewById(R.id.compass);
        assertTrue(compass.isShown() && compass.getHeight() > 0);
        android.graphics.Rect word = new android.graphics.Rect(), drawn = new android.graphics.Rect();
        ExtrasTest.find(layout, TextView.class).getGlobalVisibleRect(word);
        compass.getGlobalVisibleRect(drawn);
        assertFalse(android.graphics.Rect.intersects(word, drawn));
        int button = ((android.graphics.drawable.GradientDrawable) layout.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(contrast(button, ExtrasTest.find(layout, TextView.class).getCurrentTextColor()) >= 4.5); // the word reads on its button
        // back in the app, the drive state read from the engine is night (as it answers here) and 닫기 reads on its night oval
        home.pause().resume();
        assertEquals(0, kr.cyretro.atlantruck.manager.StateManager.getInstance().getDayNightState());
        TextView close = ((kr.cyretro.atlantruck.databinding.ChapterFreedriveBinding) androidx.databinding.DataBindingUtil.findBinding(chapter().rootView)).secondText;
        int back = ((android.graphics.drawable.GradientDrawable) close.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(close.getCurrentTextColor()) + " on " + Integer.toHexString(back), contrast(back, close.getCurrentTextColor()) >= 4.5);
    }

    // free drive's compass in heading mode turns with the matched heading (it takes the last tick's angle)
    @Test
    public void freeDrivesHeadingCompassTurnsWithTheHeading() throws Exception {
        ActivityController<AtlanSmart> home = TestApp.startHome();
        ExtrasTest.event(107);
        kr.cyretro.atlantruck.databinding.ChapterFreedriveBinding b = androidx.databinding.DataBindingUtil.findBinding(chapter().rootView);
        MgrConfig.getInstance().m_MapMatchInfo.heading = 90;   // as the engine's matched position leaves it
        MgrConfig.getInstance().m_GpsInfo.accuracy = 5;
        home.pause().resume();
        Thread.sleep(1100);   // the tick reads the wall clock
        home.pause().resume();
        assertEquals(-90f, b.firstIcon.getRotation(), 0.01f);
    }

    // free drive's route view (view mode 1) left untouched for 5 s shows its 5 s countdown, and the drive starts as it ends
    @Test
    public void freeDrivesRouteViewCountsDownBeforeTheDrive() throws Exception {
        ActivityController<AtlanSmart> home = TestApp.startHome();
        ExtrasTest.event(107);
        kr.cyretro.atlantruck.databinding.ChapterFreedriveBinding b = androidx.databinding.DataBindingUtil.findBinding(chapter().rootView);
        AppState.getInstance().setViewMode(1);   // as the route view's animation leaves it
        AppState.getInstance().mapTouch.setState(0);   // the drive's map animation over, as the renderer (not run here) leaves it
        home.pause().resume();   // the route view's tick arms the timeout
        Thread.sleep(5100);   // the timeout reads the wall clock
        home.pause().resume();
        assertEquals(View.VISIBLE, b.frameContainer.getVisibility());
        assertEquals(1, AppState.getInstance().getViewMode());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.GONE, b.frameContainer.getVisibility());
        assertEquals(0, AppState.getInstance().getViewMode());
    }

    @Test
    public void aQuickDragFlingsTheMapAndATouchStopsIt() throws Exception {
        TestApp.startHome();
        AppState appState = AppState.getInstance();
        long t = SystemClock.uptimeMillis();
        View map = AtlanSmart.mainFrame;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(appState.touching);
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160, 170, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 220, 240, 0));
        assertEquals(2, appState.mapTouch.getState());
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 220, 240, 0));
        assertEquals(3, appState.mapTouch.getState());
        map.dispatchTouchEvent(MotionEvent.obtain(t + 300, t + 300, MotionEvent.ACTION_DOWN, 220, 240, 0));
        assertEquals(0, appState.mapTouch.getState());
        assertEquals(0.0, appState.flingSpeed, 0.0);
    }

    // from home's 주유소, the stations within 1 km of the map's centre (the driver's
    // position, which the map keeps) are listed (the stand-in's other places are not), each card showing its detail button; the
    // radius opener, touched where it shows on the phone, opens its grid on the screen; a brand picked in the list lists its own
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their width: the brand opener's middle is its label
    public void trucksAroundListsTheStationsNearby() throws Exception {
        TestApp.startHome();
        MgrConfig.getInstance().m_GpsInfo.longitude = 126.9779; // the driver's position, 서울시청
        MgrConfig.getInstance().m_GpsInfo.latitude = 37.5663;
        NaviJoinsTest.touchAt(((kr.cyretro.atlantruck.databinding.QuickSearchBinding) androidx.databinding.DataBindingUtil.findBinding(
                chapter().rootView.findViewById(R.id.quick_sch_rest_icon))).oilLayout);
        assertEquals(135, ExtrasTest.state());
        // at night (as the engine answers here) 뒤로, 목록 and 화물차 우대 read on their night backgrounds
        assertTrue(kr.cyretro.atlantruck.manager.StateManager.getInstance().getDayNightState() != 1);
        for (int id : new int[] {R.id.btn_back, R.id.btn_list_toggle, R.id.ll_truck_preferential}) {
            View button = chapter().rootView.findViewById(id);
            TextView word = ExtrasTest.find(button, TextView.class);
            int back = ((android.graphics.drawable.GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
            assertTrue(word.getText() + " can't be read: " + Integer.toHexString(word.getCurrentTextColor()) + " on " + Integer.toHexString(back), contrast(back, word.getCurrentTextColor()) >= 4.5);
        }
        android.widget.ListView list = ExtrasTest.find(chapter().rootView, android.widget.ListView.class);
        assertNotNull(list);
        waitFor(() -> list.getAdapter() != null && titles(list).size() > 1);
        assertEquals(java.util.Arrays.asList("한빛주유소 서소문점", "한빛주유소 을지로점"), titles(list));
        assertEquals((int) (126.9779 * 524288), kr.cyretro.atlantruck.draw.ModuleDraw.getInstance().getMapCenterPoint().getX());
        kr.cyretro.atlantruck.obclass.PoiCardView cards = kr.cyretro.atlantruck.obclass.PoiCardView.getInstance();
        waitFor(() -> cards.viewPager2.findViewWithTag("CardViewPosition" + cards.getCurrentIndex()) != null);
        for (View v : new View[] {cards.viewPager2.findViewWithTag("CardViewPosition" + cards.getCurrentIndex()).findViewById(R.id.cardView_btn_detail),
                chapter().rootView.findViewById(R.id.btn_back)}) { // the cards at the bottom cover neither their detail nor 뒤로
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertEquals(v, NaviJoinsTest.drawnAt(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2));
        }
        View grid = chapter().rootView.findViewById(R.id.gv_set_radius);
        assertFalse(grid.isShown());
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.ll_set_radius_bottom));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the panel opens in 150 ms
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(grid.isShown() && grid.getGlobalVisibleRect(onScreen) && onScreen.height() >= grid.getHeight());
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.btn_list_toggle));
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.ll_movable_set_gas));
        android.widget.GridView brands = chapter().rootView.findViewById(R.id.gv_movable_set_gas_open);
        NaviJoinsTest.touchAt(brands.getChildAt(1));
        waitFor(() -> titles(list).equals(java.util.Arrays.asList("한빛주유소 을지로점")));
        // over the open list 뒤로 shows where it is; touched, it folds the list, then it leaves
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.btn_back));
        assertEquals(135, ExtrasTest.state());
        NaviJoinsTest.touchAt(chapter().rootView.findViewById(R.id.btn_back));
        waitFor(() -> ExtrasTest.state() != 135);
    }

    /** The contrast ratio of words of one colour (over the background, as far as they are see-through) on a background. */
    static double contrast(int back, int words) {
        double[] l = new double[2];
        for (int i = 0; i < 3; i++) {
            double a = android.graphics.Color.alpha(words) / 255.0, b = (back >> (16 - 8 * i) & 255) / 255.0;
            double[] c = {b, a * (words >> (16 - 8 * i) & 255) / 255.0 + (1 - a) * b};
            for (int k = 0; k < 2; k++) l[k] += new double[] {0.2126, 0.7152, 0.0722}[i] * (c[k] <= 0.03928 ? c[k] / 12.92 : Math.pow((c[k] + 0.055) / 1.055, 2.4));
        }
        return (Math.max(l[0], l[1]) + 0.05) / (Math.min(l[0], l[1]) + 0.05);
    }

    /** The stations a station list shows. */
    private static java.util.List<String> titles(android.widget.ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (LOCINFO l : ((kr.cyretro.atlantruck.truckservice.adapter.TruckServiceGasListViewAdapter) list.getAdapter()).getInfos()) out.add(l.m_szLocTitle);
        return out;
    }

    /** A radius picked in the trucks-around menu reads as its distance once; the search sends the bare number. */
    @Test
    public void trucksAroundRadiusReadsItsDistanceOnce() throws Exception {
        TestApp.startHome();
        ExtrasTest.event(139);
        java.util.List<View> views = new java.util.ArrayList<>();
        all(chapter().rootView, views);
        for (View v : views) {
            if (v instanceof android.widget.GridView && ((android.widget.GridView) v).getAdapter()
                    instanceof kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetRadiusListViewAdapter) {
                assertEquals("3", ((android.widget.GridView) v).getAdapter().getItem(1));
                ((android.widget.GridView) v).performItemClick(null, 1, 0);
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        views.clear();
        all(chapter().rootView, views);
        assertTrue(views.stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(" 3km")));
    }

    private static void all(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void roadViewOpensOverTheDetail() throws Exception {
        openDetail();
        chapter().rootView.findViewById(R.id.ll_roadview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView web = ExtrasTest.find(chapter().rootView.findViewById(R.id.rl_detail_root), android.webkit.WebView.class);
        assertNotNull(web);
    }

    // on a phone, 화물차 우대 and 뒤로 are touched where they are drawn over the map
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their width: 화물차 우대's middle is its word, not its box
    public void recommendOnRouteOpensFromGuidance() throws Exception {
        TestApp.startHome();
        ExtrasTest.event(7);
        assertEquals(3, ExtrasTest.state());
        waitFor(kr.cyretro.atlantruck.manager.ComponentManager::isReady);   // the drive screen's parts in place, as the driver sees it
        // a driver who turned 화물차 우대 on before: it stays touchable when the route has nothing to recommend
        AtlanSmart.sharedPrefs.edit().putBoolean("truckPreferential", true).apply();
        ExtrasTest.event(105);
        assertEquals(102, ExtrasTest.state());
        kr.cyretro.atlantruck.databinding.ChapterRecommendOnRouteBinding binding = androidx.databinding.DataBindingUtil.findBinding(chapter().rootView);
        waitFor(() -> !kr.cyretro.atlantruck.manager.RecommendOnRouteManager.Companion.getInstance().isSearching());
        assertTrue(binding.secondCheckBox.isChecked());
        NaviJoinsTest.touchAt(binding.thirteenthLinearLayout);
        assertFalse(binding.getTruckRecommendOnRouteViewModel().getTruckPreferential().get());
        assertFalse(binding.secondCheckBox.isChecked());
        assertFalse(AtlanSmart.sharedPrefs.getBoolean("truckPreferential", true));
        NaviJoinsTest.touchAt(binding.fourthRelativeLayout);
        assertEquals(3, ExtrasTest.state());
    }

    @Test
    public void destinationWeatherIsThatDaysForecast() throws Exception {
        TestApp.startHome();
        kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo.getInstance().m_GoalPosInfo = place(); // the guidance's goal
        kr.cyretro.atlantruck.weather.WeatherManager weather = kr.cyretro.atlantruck.weather.WeatherManager.getInstance();
        weather.loadWeatherDataForDay(1); // as the guidance's all-route goal view asks
        waitFor(() -> weather.weatherInfo != null);
        // 서울 station, tomorrow: overcast in the afternoon, 15-23 degrees
        assertEquals(4, weather.weatherInfo.currWeather.wf);
        assertEquals(19, weather.weatherInfo.currWeather.ta);
    }
}
