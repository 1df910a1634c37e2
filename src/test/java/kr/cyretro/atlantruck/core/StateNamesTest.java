package kr.cyretro.atlantruck.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import navigation.AppNavigator;

/** One piece of state that the app set under one name and read under another. */
@RunWith(AppTestRunner.class)
public class StateNamesTest {
    /** The height picker (as the car info pickers) stands upright in portrait: isVertical is isPortrait. */
    @Test
    public void theHeightPickerRunsVerticallyInPortrait() throws Exception {
        ActivityController<AtlanSmart> app = TestApp.startHome();
        AppNavigator.getInstance().handleEvent(109);
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.getInstance().handleEvent(110);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(107, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(app.get().mainLayout.findViewById(R.id.vSetting).performClick());
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker);
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) picker.getLayoutManager()).getOrientation());
    }
}
