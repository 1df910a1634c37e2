package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import navigation.AppNavigator;

/** Unified search (event 60): typed text searched on the server stand-in opens the results (state 5). */
@RunWith(AppTestRunner.class)
public class NavSearchTest {
    @Test
    public void typedSearchOpensResults() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        AppNavigator.getInstance().handleEvent(60);
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = findEditText(activity.mainLayout);
        input.setText("주유소");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        long end = System.currentTimeMillis() + 20_000;
        while (AppNavigator.getInstance().getCurrentStateId() != 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(5, AppNavigator.getInstance().getCurrentStateId());
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
