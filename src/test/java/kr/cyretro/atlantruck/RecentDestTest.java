package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import app.mainlist.RecentDestAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import kr.cyretro.atlantruck.core.CoreJoinsTest;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.scenario.SearchPoi;

/** A place routed to becomes home's recent destination, once. */
@RunWith(AppTestRunner.class)
public class RecentDestTest {
    /** 서울역's detail, its route summary, then guidance. */
    private static void routeToPlace() throws Exception {
        NaviScreensTest.guidanceToPlace();
    }

    @Test
    public void aRoutedPlaceIsRecentOnceAndLoadsBack() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        routeToPlace();
        FavoriteManager fm = FavoriteManager.getInstance();
        assertEquals("서울역", fm.recentDests.get(0).poiName);
        // back home (the drive view's "no" to the kept route): its recent list shows the place
        RouteManager.CancelRoute();
        ExtrasTest.event(120);
        assertEquals(117, ExtrasTest.state());
        ListView list = ExtrasTest.find(NaviScreensTest.chapter().rootView, ListView.class);
        RecentDestAdapter recent = (RecentDestAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, recent.getCount());
        assertEquals("서울역", ((SearchPoi) recent.getItem(0)).poiName);

        routeToPlace();
        assertEquals(1, fm.recentDests.size());
        assertEquals(2, fm.recentDests.get(0).visitCount);
        assertEquals(2, RecentVisitManager.getInstance().groups.get(0).weekdayVisits.size()
                + RecentVisitManager.getInstance().groups.get(0).weekendVisits.size());

        // the app's start reads the table back: one row, with both visits
        try (Cursor c = ScenarioDatabase.getInstance().openDatabase().rawQuery("SELECT visitCount FROM RecentDest", null)) {
            assertEquals(1, c.getCount());
        }
        fm.recentDests.clear();
        AppDelegate.getInstance().loadRecentDestinations();
        assertEquals("서울역", fm.recentDests.get(0).poiName);
        assertEquals(2, fm.recentDests.get(0).visitCount);
    }

    // on a landscape tablet a lone recent destination (an odd count) is the recent one's: its long press
    // asks to delete it, and 삭제 deletes it
    @Test
    @Config(qualifiers = "land-xxxhdpi")
    public void loneLandscapeRecentIsDeletedByLongPress() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        routeToPlace();
        RouteManager.CancelRoute();
        ExtrasTest.event(120);
        ListView list = ExtrasTest.find(NaviScreensTest.chapter().rootView, ListView.class);
        RecentDestAdapter recent = (RecentDestAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(recent.getView(0, null, list).findViewById(R.id.root_layout).performLongClick());
        CoreJoinsTest.showing(R.id.login_yes).findViewById(R.id.login_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FavoriteManager.getInstance().recentDests.isEmpty());
    }
}
