package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import navigation.AppNavigator;

/** Home -> unified search (event 60) -> typed text searched on the server stand-in -> results (state 5) -> back. */
@RunWith(AppTestRunner.class)
public class NavSearchTest {
    @Test
    public void homeSearchResultsAndBack() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        search(activity, "주유소");
        activity.onBackPressed();
        awaitState(59);
        activity.onBackPressed();
        awaitState(117);
    }

    // on a phone the results show no open sort list, and the last row's detail button, scrolled
    // to, is touched where it shows: the list ends above the floating route buttons
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aResultsDetailButtonOpensThePlace() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        search(activity, "주유소");
        assertFalse(activity.mainLayout.findViewById(R.id.txt_sort_top).isShown());
        android.widget.ListView results = activity.mainLayout.findViewById(R.id.unisearchresult_listview);
        results.setSelection(results.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View detail = results.getChildAt(results.getChildCount() - 1).findViewById(R.id.btn_detail_info);
        assertFalse(android.graphics.Rect.intersects(onScreen(detail), onScreen(activity.mainLayout.findViewById(R.id.fablayout))));
        NaviJoinsTest.touchAt(detail);
        TestApp.waitFor(() -> ExtrasTest.state() == 24);
        assertEquals("한빛주유소 대구북구점", kr.cyretro.atlantruck.mgrconfig.MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle);
    }

    /** A searched word comes back among the suggestions when its initial consonants are typed (HangulChosungMatcher). */
    @Test
    public void typedInitialsSuggestTheSearchedWord() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        search(activity, "한빛주유소");
        activity.onBackPressed();
        awaitState(59);
        EditText input = findEditText(activity.mainLayout);
        input.setText("ㅎㅂㅈ");
        long end = System.currentTimeMillis() + 10_000;
        while (findText(activity.mainLayout, "한빛주유소") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the list lays its rows out on a frame
            Thread.sleep(20);
        }
        assertNotNull(findText(activity.mainLayout, "한빛주유소"));
    }

    // on a phone two searched words stand in the history, and 편집, touched where it shows, deletes them
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void historyRowsAreDeletedByEdit() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        for (String word : new String[] {"주유소", "한빛주유소"}) {
            search(activity, word);
            activity.onBackPressed();
            awaitState(59);
            activity.onBackPressed();
            awaitState(117);
        }
        AppNavigator.getInstance().handleEvent(60);
        awaitState(59);
        android.widget.ListView history = activity.mainLayout.findViewById(R.id.lv_history);
        assertEquals(2, history.getAdapter().getCount());
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.btn_remove_all));
        NaviJoinsTest.touchAt(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.login_yes));
        assertEquals(0, history.getAdapter().getCount());
        assertFalse(activity.mainLayout.findViewById(R.id.btn_remove_all).isShown());
    }

    /** Where a view lies in the window. */
    public static android.graphics.Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Home's search (event 60, state 59): the word typed and searched, until its results (state 5) show. */
    static void search(AtlanSmart activity, String word) throws InterruptedException {
        AppNavigator.getInstance().handleEvent(60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(59, AppNavigator.getInstance().getCurrentStateId());
        EditText input = findEditText(activity.mainLayout);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitState(5);
    }

    /** Retrofit answers on the main thread: idle it until the state is reached or 10 s pass. */
    static void awaitState(int state) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (AppNavigator.getInstance().getCurrentStateId() == state) break;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        assertEquals(state, AppNavigator.getInstance().getCurrentStateId());
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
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
