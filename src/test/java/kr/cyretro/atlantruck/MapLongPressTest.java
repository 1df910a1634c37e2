package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;


import androidx.lifecycle.ViewModelProvider;

import gsondata.GeoCode_Result;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.databinding.LongClickPopupBinding;
import kr.cyretro.atlantruck.model.retrofit.manager.LongClickRetrofitInterface;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.viewModelFactory;

/** Map long-press on home (LongClickViewModel): the pressed point is looked up on the stand-in and bookmarked. */
@RunWith(AppTestRunner.class)
public class MapLongPressTest {
    @Test
    public void longPressLooksUpAndBookmarksThePoint() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        LongClickViewModel model = pressOnTheMap(activity);
        String address = model.getStrAddress().get();
        assertEquals("서울특별시 중구 봉래동2가", address);
        bookmarkButton(activity.mainLayout).performClick();
        TestApp.waitFor(() -> FavoriteManager.getInstance().favorites.stream().anyMatch(p -> address.equals(p.poiName)));
    }

    // issue 27 item 5: the long-click view's goal button routes to the pressed point: the route summary opens
    @Test
    public void longPressGoalOpensTheRouteSummary() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        pressOnTheMap(activity).setGoalPos(activity.mainLayout);
        TestApp.waitFor(() -> ExtrasTest.state() == 11);
    }

    /** The long-click view's bookmark button: the view whose click listener is the binding's bookmark listener. */
    static View bookmarkButton(View v) {
        if (shadowOf(v).getOnClickListener() instanceof LongClickPopupBinding.AddBookMarkListener) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = bookmarkButton(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The lookup home's long-press listener sends for the pressed point (the engine stand-in maps
     * every screen point to 0,0, where no place is, so the point is given here), once it answers.
     */
    static LongClickViewModel pressOnTheMap(AtlanSmart activity) throws InterruptedException {
        LongClickViewModel model = new ViewModelProvider(activity, viewModelFactory.Companion.getInstance(activity.getApplication()))
                .get(LongClickViewModel.class);
        boolean[] found = new boolean[1];
        model.getLongClick("0", "21", 126.9708f, 37.5548f, 0, new LongClickRetrofitInterface.longClickCallback() {
            @Override
            public void onResponse(GeoCode_Result result) {
                found[0] = true;
            }

            @Override
            public void onFailure(String message) {
            }
        });
        TestApp.waitFor(() -> found[0]);
        return model;
    }
}
