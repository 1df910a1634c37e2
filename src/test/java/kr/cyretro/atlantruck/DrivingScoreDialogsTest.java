/*
 * Tests home's start-up dialog for the month's driving info and the exit dialog shown on back.
 * shown() picks the first still-showing dialog of a class. Choosing "not today" stores today's
 * date and stops a second month dialog when home opens again. A first back press is cancelled and
 * the app stays. A second back press is confirmed, which finishes the activity, unbinds the
 * service and flips normalTerminate from false to true.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.DrivingHabitTest.signedInHome;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.popup.FirstViewDialog;
import kr.cyretro.atlantruck.popup.TerminateDialog;

/** The month's driving info on coming home, the day's with the exit question on back. */
@RunWith(AppTestRunner.class)
public class DrivingScoreDialogsTest {
    static Dialog shown(Class<?> type) {
        // The shown-dialogs list can include dismissed ones, so the isShowing filter keeps only a
        // live dialog; null if none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void homeShowsTheMonthUntilNotTodayAndBackAsksToExit() throws Exception {
        AtlanSmart app = signedInHome("dialogs1");   // home's start-up popups, the driver signed in
        waitFor(() -> shown(FirstViewDialog.class) != null);
        Dialog month = shown(FirstViewDialog.class);
        // "M" gives the month without a leading zero, e.g. 3 for March.
        String m = new SimpleDateFormat("M", Locale.getDefault()).format(new Date());
        assertTrue(((TextView) month.findViewById(R.id.tv_title)).getText().toString().contains(m));
        month.findViewById(R.id.today_not_show).performClick();   // not again today
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()),
                AtlanSmart.sharedPrefs.getString("firstViewDate", ""));
        event(131);
        // Event 131 opens my page and event 2 returns home, running home's start-up path again.
        event(2);                                   // home again: not today
        assertEquals(117, state());
        // Lets delayed posts run, so any reopened month dialog would have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(month.isShowing());
        // A count of one means no new FirstViewDialog was created after the date was saved.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FirstViewDialog).count());

        app.onBackPressed();                        // back at home: the day's figures and the exit question
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = shown(TerminateDialog.class);
        // No drive happened in this run, so the day's distance reads "0".
        assertEquals("0", ((TextView) exit.findViewById(R.id.tv_distance_content1)).getText().toString());
        NaviJoinsTest.touchAt(exit.findViewById(R.id.tv_cancel)); // drawn on its panel, touched there
        assertFalse(exit.isShowing());
        assertFalse(app.isFinishing());
        app.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The default true means a missing key fails this check too.
        assertFalse(AtlanSmart.sharedPrefs.getBoolean("normalTerminate", true)); // the run under way
        NaviJoinsTest.touchAt(shown(TerminateDialog.class).findViewById(R.id.tv_terminate));
        assertTrue(app.isFinishing());
        assertFalse(AppState.getInstance().isServiceBound);
        // The default false means only a stored true passes.
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("normalTerminate", false)); // the run ended by the exit
    }
}
