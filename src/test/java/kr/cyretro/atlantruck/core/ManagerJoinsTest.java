package kr.cyretro.atlantruck.core;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

/** Managers that the app's own flow starts (banners, recent visits, link downloads, route summary sounds). */
@RunWith(AppTestRunner.class)
public class ManagerJoinsTest {
    /** The start opened sign-on for its result; the driver comes back from it. */
    private static void backFromSignOn(AtlanSmart activity) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    // back from sign-on, home loads the server's banner events; its my-places list shows them atop
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the banner pictures are nine-patches, which home checks
    public void homeShowsTheServersBannerEvents() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        backFromSignOn(activity);
        MainListViewModel home = new ViewModelProvider(activity).get(MainListViewModel.class);
        waitFor(() -> Boolean.TRUE.equals(home.getBannerEventVisibility().get()));
        assertEquals("화물 운임 공지", MgrConfig.getInstance().bannerEventInfo.get(0).subj);
        // the driver bookmarks a place; the list that comes back from the server opens with the banners
        SearchPoi place = new SearchPoi();
        place.poiName = "평택항 컨테이너 부두";
        place.poiX = place.entX = 126.8300;
        place.poiY = place.entY = 36.9700;
        FavoriteManager.getInstance().registerPlace(0, place);
        waitFor(() -> {
            ViewPager banner = activity.mainLayout.findViewById(R.id.event_image);
            return banner != null && banner.isShown() && banner.getAdapter() != null && banner.getAdapter().getCount() == 2;
        });
        // its pictures are the server's nine-patches, so home keeps the banner up
        assertEquals(Boolean.TRUE, home.getBannerEventVisibility().get());
    }

    // back from sign-on, the app downloads the blocked road links (the closed road of the stand-in's events) for the engine
    @Test
    public void startDownloadsTheBlockedLinks() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        backFromSignOn(activity);
        File links = new File(activity.getFilesDir(), "xlink.txt");
        waitFor(() -> links.length() > 0);
        assertEquals("1200078900\n", new String(Files.readAllBytes(links.toPath()), StandardCharsets.UTF_8));
    }
}
