package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.databinding.MainlistMyplaceHeaderBinding;
import kr.cyretro.atlantruck.databinding.MyPlacePagerBinding;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/** The navigation screens' parts no other test reaches, each from home. */
@RunWith(AppTestRunner.class)
public class NaviGapsTest {
    /** Guidance to a place, on the phone: the arrival-alert button's sheet shares the drive and sends it by SMS to the number typed, then the button opens the share's page. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void arrivalAlertSharesThenShowsTheSharePage() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get(); // the share needs the driver's token
        NaviScreensTest.guidanceToPlace();
        // the goal as the engine's route result leaves it (the engine stand-in sends none)
        kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo.getInstance().m_GoalPosInfo = NaviScreensTest.place();
        waitFor(() -> activity.mainLayout.findViewById(R.id.arrive_alert_icon) != null); // the drive view's buttons attach on a frame
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.arrive_alert_icon));
        // on the phone the alert reads top down: its title, the number, when to send, the car number (a new
        // driver, with no car kept, types it), then its button
        Dialog set = ShadowDialog.getLatestDialog();
        View ok = set.findViewById(R.id.ok);
        EditText car = set.findViewById(R.id.car_num_input);
        NaviJoinsTest.readsTopDown(new View[] {set.findViewById(R.id.alert_title), set.findViewById(R.id.phone_input), set.findViewById(R.id.radioGroup), car}, ok);
        NaviJoinsTest.touchAt(car);
        car.setText("82가1234");
        NaviJoinsTest.touchAt(ok); // no number: refused
        assertTrue(set.isShowing() && set.findViewById(R.id.top2_time_set).isShown());
        NaviJoinsTest.touchAt(set.findViewById(R.id.phone_input));
        ((EditText) set.findViewById(R.id.phone_input)).setText("01012345678");
        NaviJoinsTest.touchAt(set.findViewById(R.id.list1)); // 지금
        NaviJoinsTest.touchAt(ok); // the times, then the car
        NaviJoinsTest.readsTopDown(new View[] {set.findViewById(R.id.phone_input), set.findViewById(R.id.car_num_input)}, ok);
        NaviJoinsTest.touchAt(ok);
        Intent[] sms = {null};
        waitFor(() -> {
            for (Intent i; sms[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_SENDTO.equals(i.getAction())) sms[0] = i;
            }
            return sms[0] != null;
        });
        assertEquals("smsto:01012345678", sms[0].getDataString());
        assertTrue(sms[0].getStringExtra("sms_body").contains("■ 차량번호 : 82가1234"));
        LocationShareManager share = LocationShareManager.Companion.getInstance();
        String kept = stubserver.StubServer.startForApp().baseUrl() + "stub/share?key=" + share.getEventKey();
        waitFor(() -> CoreServicesTest.read(kept).contains("\"sent\":true")); // the share, sent to that number
        assertTrue(CoreServicesTest.read(kept).contains("\"phone_number\":\"01012345678\""));
        activity.mainLayout.findViewById(R.id.arrive_alert_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(FragmentTags.Companion.getArriveAlertTag());
        WebView web = page.requireView().findViewById(R.id.wv_arrive_alert);
        assertEquals(MgrConfig.getInstance().fbsWebHost + "loc_share/?event_key=" + share.getEventKey(), shadowOf(web).getLastLoadedUrl());
        assertEquals(true, MgrConfig.getInstance().m_bWvArriveAlertOpen);
    }

    /** A start set on the map by a long-press: search offers the current location as the goal, and routes to it. */
    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aStartSetOnTheMapLetsSearchRouteToTheCurrentLocation() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        LongClickViewModel model = MapLongPressTest.pressOnTheMap(activity);   // the pressed point
        model.setStartPos(activity.mainLayout); // the long-click view's start button
        shadowOf(Looper.getMainLooper()).idle();
        MgrConfig.getInstance().m_GpsInfo.longitude = 127.1310; // the driver's fix (송파 물류센터)
        MgrConfig.getInstance().m_GpsInfo.latitude = 37.4780;
        ExtrasTest.event(60);
        EditText input = ExtrasTest.find(activity.mainLayout, EditText.class);
        input.performClick();
        android.view.View here = activity.mainLayout.findViewById(R.id.ll_longclick_curloc);
        assertEquals(android.view.View.VISIBLE, here.getVisibility());
        here.performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        assertEquals(127.1310, MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX, 1e-9);
    }

    /** Home's "register home" link: search, the place's detail, its button registers the place as home on the server. */
    @Test
    public void homeLinkRegistersASearchedPlaceAsHome() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        com.google.android.material.tabs.TabLayout tabs = activity.mainLayout.findViewById(R.id.tabMyPlace);
        tabs.getTabAt(1).select(); // my places
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the page lays out on a frame
        MainlistMyplaceHeaderBinding places = binding(activity.mainLayout, MainlistMyplaceHeaderBinding.class);
        places.footerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = ExtrasTest.find(activity.mainLayout, EditText.class);
        input.setText("서울역");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ExtrasTest.state() == 5);
        android.widget.ListView list = ExtrasTest.find(NaviScreensTest.chapter().rootView, android.widget.ListView.class);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_detail_info).performClick();
        waitFor(() -> ExtrasTest.state() == 24);
        NaviScreensTest.chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> "서울역".equals(FavoriteManager.getInstance().homePlace.poiName));
        assertEquals(117, ExtrasTest.state());
    }

    /** Home's my places sorted by name with the list's "by name" switch, then by time again. */
    @Test
    public void myPlacesSortByNameAndByTime() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        for (String name : new String[] {"가양 화물차 차고지", "하남 물류센터"}) {
            kr.cyretro.atlantruck.scenario.SearchPoi poi = new kr.cyretro.atlantruck.scenario.SearchPoi();
            poi.poiName = name;
            poi.poiX = poi.entX = name.startsWith("가") ? 126.8590 : 127.2060;
            poi.poiY = poi.entY = 37.5660;
            FavoriteManager.getInstance().registerPlace(0, poi);
            waitFor(() -> FavoriteManager.getInstance().favorites.stream().anyMatch(p -> name.equals(p.poiName)));
        }
        ((com.google.android.material.tabs.TabLayout) activity.mainLayout.findViewById(R.id.tabMyPlace)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        MyPlacePagerBinding page = binding(activity.mainLayout, MyPlacePagerBinding.class);
        page.bannerIcon.performClick(); // by name
        assertEquals(java.util.List.of("가양 화물차 차고지", "하남 물류센터"), names(page));
        assertEquals(1, AtlanSmart.sharedPrefs.getInt("KEY_BOOK_MARK_ORDER", 0));
        page.bannerArrow.performClick(); // latest first
        assertEquals(java.util.List.of("하남 물류센터", "가양 화물차 차고지"), names(page));
    }

    private static java.util.List<String> names(MyPlacePagerBinding page) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (kr.cyretro.atlantruck.scenario.SearchPoi p : page.getViewModel().getMyPlaceItems()) names.add(p.poiName);
        return names;
    }

    static <T> T binding(android.view.View v, Class<T> type) {
        Object b = androidx.databinding.DataBindingUtil.getBinding(v);
        if (type.isInstance(b)) return type.cast(b);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = binding(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
