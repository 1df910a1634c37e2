package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.viewModelFactory;

/** Map long-press on home: the pressed point is looked up on the stand-in, shown, and bookmarked. */
@RunWith(AppTestRunner.class)
public class MapLongPressTest {
    @Test
    public void longPressLooksUpAndBookmarksThePoint() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        long now = SystemClock.uptimeMillis();
        AtlanSmart.mainFrame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LongClickViewModel model = new ViewModelProvider(activity, viewModelFactory.Companion.getInstance(activity.getApplication()))
                .get(LongClickViewModel.class);
        await(() -> model.getLongClickMode().get());
        String address = model.getStrAddress().get();
        assertTrue(address != null && !address.isEmpty());
        model.addBookMark(null); // the long-click view's bookmark button
        await(() -> FavoriteManager.getInstance().favorites.size() == 1);
        assertEquals(address, FavoriteManager.getInstance().favorites.get(0).poiName);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
