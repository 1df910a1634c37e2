package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gsondata.Check_Favorite_List;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;
import network.ApiClientFactory;

/** Home's my places (state 117) and editing them (state 20), kept on the server stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = MapLongPressTest.PORTRAIT)
public class HomePlacesTest {
    /** A place bookmarked as POI detail and the map long-press do it comes into home's my-places list. */
    @Test
    public void bookmarkedPlaceShowsInHomeMyPlaces() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        bookmark("송파 물류센터", 127.1310, 37.4780);
        TestApp.waitFor(() -> findText(activity.mainLayout, "송파 물류센터") != null);
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
    }

    // the lists lie in home's bottom sheet, collapsed to its tab row at first so the map is free;
    // a drag up opens it over the map
    @Test
    public void aDragOpensTheListSheet() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        View sheet = activity.mainLayout.findViewById(R.id.iv_bottomsheet_top_icon);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        View window = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out on the next frame
        assertSame(sheet, NaviJoinsTest.drawnAt(window, 680, 1700)); // its tab row, above the bottom menu
        NaviJoinsTest.dragUp(window, 680, 1700, 300, 10); // beside the tabs
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        View drawn = NaviJoinsTest.drawnAt(window, 540, 960); // the map's middle now shows the list
        while (drawn != sheet && drawn.getParent() instanceof View) drawn = (View) drawn.getParent();
        assertSame(sheet, drawn);
    }

    /** Edit my places (event 20): the places are listed, "delete all" removes them on the server too. */
    @Test
    public void editMyPlacesDeletesAll() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        bookmark("인천항 제1부두", 126.6190, 37.4610);
        bookmark("기사식당 돌솥집", 126.9030, 37.5660);
        editFavorites(activity, "기사식당 돌솥집");
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.edit_all_delete_btn));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_yes).performClick());
        TestApp.waitFor(() -> FavoriteManager.getInstance().favorites.isEmpty());
        Check_Favorite_List onServer = ApiClientFactory.create(ServerConfig.getSnsUrl()).checkFavoriteList(
                SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique(), "0", "0").execute().body();
        assertEquals(0, onServer.getList().size());
    }

    /** Edit my places: "delete selected" removes the ticked place and keeps the other. */
    @Test
    public void editMyPlacesDeletesTheTickedOne() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        bookmark("평택항 동부두", 126.8290, 36.9700);
        bookmark("안성 휴게소", 127.2400, 37.0100);
        editFavorites(activity, "평택항 동부두");
        View row = findText(activity.mainLayout, "평택항 동부두");
        while (row.findViewById(R.id.edit_goal_delete_check) == null) row = (View) row.getParent();
        row.findViewById(R.id.edit_goal_delete_check).performClick();
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.edit_sel_delete_btn));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_yes).performClick());
        TestApp.waitFor(() -> !has("평택항 동부두"));
        assertTrue(has("안성 휴게소"));
    }

    /** A place deleted on another device leaves this one's places at the next sync (the server's change list). */
    @Test
    public void placeDeletedElsewhereLeavesOnNextSync() throws Exception {
        TestApp.startHome().get();
        bookmark("서울시청", 126.9780, 37.5663);
        bookmark("가양 화물차 공영차고지", 126.8590, 37.5660);
        SearchPoi gone = FavoriteManager.getInstance().favorites.stream().filter(p -> p.poiName.equals("서울시청")).findFirst().get();
        ApiClientFactory.create(ServerConfig.getSnsUrl()).deleteFavorite(SingleSignOnManager.Companion.getInstance()
                .getSignUserInfo().getUserUnique(), gone.myplaceId + "#", "0", "0", "0", "0").execute();
        FavoriteManager.getInstance().fetchFavorites(0, false, false);
        TestApp.waitFor(() -> !has("서울시청"));
        assertTrue(has("가양 화물차 공영차고지"));
    }

    /** Home's edit button on its recent tab edits the recent destinations, on its places tab the places. */
    @Test
    public void editButtonEditsTheListOfTheTabShown() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        SearchPoi recent = new SearchPoi();
        recent.poiName = "군산항 제3부두";
        recent.poiX = recent.entX = 126.6300;
        recent.poiY = recent.entY = 35.9700;
        FavoriteManager.getInstance().addRecentDestination(recent);
        bookmark("대전 복합터미널", 127.4350, 36.3510);
        editFavorites(activity, "대전 복합터미널");
        assertTrue(findText(activity.mainLayout, "군산항 제3부두") == null);
        activity.mainLayout.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editTab(activity, 0);
        TestApp.waitFor(() -> findText(activity.mainLayout, "군산항 제3부두") != null);
        assertTrue(findText(activity.mainLayout, "대전 복합터미널") == null);
    }

    // home's recent tab: with fewer than five recent places no visit slot is drawn and the recent rows start
    // the list; with five, the three latest each fill a row, named beside its 길안내
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void recentTabNamesItsVisits() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        String[] names = {"부산신항 3부두", "울산 석유화학단지", "광양항 컨테이너부두", "포항 철강공단", "여수 국가산단"};
        SearchPoi poi = new SearchPoi();
        poi.poiName = names[0];
        poi.poiX = poi.entX = 129.0;
        poi.poiY = poi.entY = 35.0;
        FavoriteManager.getInstance().addRecentDestination(poi);
        bookmark("김해 물류단지", 128.8800, 35.2300); // the places' answer reads the lists again
        android.widget.ListView list = recentList(activity.mainLayout);
        kr.cyretro.atlantruck.databinding.MainListHeaderBinding header = androidx.databinding.DataBindingUtil.getBinding(
                list.getAdapter().getView(0, null, list));
        TestApp.waitFor(() -> list.getChildCount() > 1 && findText(list, names[0]) != null);
        assertEquals(View.GONE, header.layoutMainListHeaderDiv1.getVisibility());
        View first = findText(list, names[0]);
        int[] row = new int[2], top = new int[2];
        first.getLocationInWindow(row);
        list.getLocationInWindow(top);
        assertTrue(first.getHeight() > 0 && row[1] - top[1] < 300); // the recent row at the list's top
        for (int i = 1; i < names.length; i++) {
            SearchPoi p = new SearchPoi();
            p.poiName = names[i];
            p.poiX = p.entX = 129.0 + i * 0.1;
            p.poiY = p.entY = 35.0 + i * 0.1;
            FavoriteManager.getInstance().addRecentDestination(p);
        }
        bookmark("창원 물류센터", 128.6800, 35.2200);
        TestApp.waitFor(() -> header.layoutMainListHeaderDiv1.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TextView[] slots = {header.tvRecFirstName, header.tvRecSecondName, header.tvRecThirdName};
        View[] routes = {header.firstLayout, header.secondBadge, header.thirdLayout};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[4 - i], slots[i].getText().toString());
            assertTrue(slots[i].getWidth() > 0); // the name has its row's width left beside 길안내 and the icons
            assertTrue(slots[i].isShown() && slots[i].getParent() == routes[i].getParent() && routes[i].getParent().getParent() == header.layoutMainListHeaderDiv1);
        }
    }

    /** Home's list of recent destinations (its recent tab's list, with the visit slots as its header). */
    private static android.widget.ListView recentList(View v) {
        if (v instanceof android.widget.ListView && ((android.widget.ListView) v).getAdapter() instanceof android.widget.HeaderViewListAdapter
                && ((android.widget.HeaderViewListAdapter) ((android.widget.ListView) v).getAdapter()).getWrappedAdapter() instanceof app.mainlist.RecentDestAdapter) {
            return (android.widget.ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = recentList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Edit my places (event 20) by home's edit button on its places tab, once the place named is listed there. */
    private static void editFavorites(AtlanSmart activity, String listed) throws InterruptedException {
        editTab(activity, 1);
        TestApp.waitFor(() -> findText(activity.mainLayout, listed) != null);
    }

    /** Home's list tab (0 recent destinations, 1 my places) tapped, then its edit button touched: edit my places (state 20). */
    private static void editTab(AtlanSmart activity, int tab) {
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.mainLayout.findViewById(R.id.tabMyPlace)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.fav_edit_Btn));
        assertEquals(20, AppNavigator.getInstance().getCurrentStateId());
    }

    /** Each test bookmarks places of its own (the stand-in keeps the driver's places for the whole run). */
    static void bookmark(String name, double x, double y) throws InterruptedException {
        SearchPoi poi = new SearchPoi();
        poi.poiName = name;
        poi.poiX = poi.entX = x;
        poi.poiY = poi.entY = y;
        FavoriteManager.getInstance().registerPlace(0, poi);
        TestApp.waitFor(() -> has(name));
    }

    private static boolean has(String name) {
        return FavoriteManager.getInstance().favorites.stream().anyMatch(p -> name.equals(p.poiName));
    }

    /** Retrofit answers on the main thread: idle it until the condition holds or 10 s pass. */

    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
