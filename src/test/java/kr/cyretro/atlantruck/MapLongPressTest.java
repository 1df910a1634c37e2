package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import kr.cyretro.atlantruck.databinding.LongClickPopupBinding;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.viewModelFactory;

/** Map long-press on home (LongClickViewModel), on a 1080x1920 portrait screen: the pressed place is looked up on the stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = MapLongPressTest.PORTRAIT)
public class MapLongPressTest {
    public static final String PORTRAIT = "w360dp-h640dp-port-xxhdpi";

    @Test
    public void longPressLooksUpAndBookmarksThePoint() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        LongClickViewModel model = pressOnTheMap(activity);
        String address = model.getStrAddress().get();
        assertEquals("서울특별시 중구 을지로2가", address);   // the stand-in's nearest place, 을지로점
        // its name line is drawn below the quick-search row
        View name = HomePlacesTest.findText(activity.mainLayout, address);
        View quick = androidx.databinding.DataBindingUtil.findBinding(activity.mainLayout.findViewById(R.id.quick_sch_rest_icon)).getRoot();
        int[] n = new int[2], q = new int[2];
        name.getLocationInWindow(n);
        quick.getLocationInWindow(q);
        assertTrue(n[1] >= q[1] + quick.getHeight());
        button(activity.mainLayout, LongClickPopupBinding.AddBookMarkListener.class).performClick();
        TestApp.waitFor(() -> FavoriteManager.getInstance().favorites.stream().anyMatch(p -> address.equals(p.poiName)));
    }

    // the long-click view's goal button routes to the pressed point: the route summary opens
    @Test
    public void longPressGoalOpensTheRouteSummary() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        pressOnTheMap(activity);
        button(activity.mainLayout, LongClickPopupBinding.SetGoalPosListener.class).performClick();
        TestApp.waitFor(() -> ExtrasTest.state() == 11);
    }

    /** The long-click view's button whose click listener is the binding's listener of that class. */
    static View button(View v, Class<?> listener) {
        if (listener.isInstance(shadowOf(v).getOnClickListener())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), listener);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A long press through the window in the middle of home's map (540,960: near 서울시청 on the engine stand-in's map as
     * it starts), where nothing but the map is drawn, held until the lookup answers and the long-click view shows.
     */
    static LongClickViewModel pressOnTheMap(AtlanSmart activity) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        assertSame(activity.mainLayout, NaviJoinsTest.drawnAt(window, 540, 960));
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 960, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 540, 960, 0));
        LongClickViewModel model = new ViewModelProvider(activity, viewModelFactory.Companion.getInstance(activity.getApplication()))
                .get(LongClickViewModel.class);
        TestApp.waitFor(() -> model.getLongClickMode().get());
        return model;
    }
}
