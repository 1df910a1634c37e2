/*
 * Runs a simulated drive: from the route detail it opens the route summary, starts the simulation
 * there, checks that the bar's pause and play buttons swap and flip SimulationBar's playing flag,
 * then closes the bar and waits for the summary to return with simulation mode off. Each step
 * idles the main looper, where the app's answers arrive.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.NaviScreensTest.chapter;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.obclass.SimulationBar;

/** Simulated driving from the route summary, with the simulation bar's controls. */
@RunWith(AppTestRunner.class)
public class SimulationJoinsTest {
    /**
     * Sends a real down and up at (1,1) in the view's own coordinates, 50 ms apart, so the view's
     * touch handling runs instead of performClick; the idle lets the result land before the caller
     * checks it.
     */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void simulationFromTheSummaryShowsTheBarWhosePauseAndPlayAct() throws Exception {
        NaviScreensTest.openDetail();
        chapter().rootView.findViewById(R.id.route_guide).performClick();
        waitFor(() -> ExtrasTest.state() == 11);
        NaviScreensTest.routeAnswered();
        chapter().rootView.findViewById(R.id.routesummaryinfo_bottom_route1_simulation_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ExtrasTest.state());
        assertEquals(1, MgrConfig.getInstance().GetSimulationMode());
        // The bar's buttons appear after the state change, so this waits until the pause button
        // exists.
        waitFor(() -> chapter().rootView.findViewById(R.id.obsimul_pause) != null);

        View bar = chapter().rootView;
        SimulationBar simulation = SimulationBar.getInstance();
        assertTrue(simulation.isPlaying());
        // Each tap swaps which of pause and play is visible, with the other set to GONE.
        tap(bar.findViewById(R.id.obsimul_pause));
        assertFalse(simulation.isPlaying());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.obsimul_play).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.obsimul_pause).getVisibility());
        tap(bar.findViewById(R.id.obsimul_play));
        assertTrue(simulation.isPlaying());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.obsimul_pause).getVisibility());

        // closing the bar ends guidance: back to the summary (event 12), simulation switched off
        tap(bar.findViewById(R.id.obsimul_close_btn));
        // Closing returns asynchronously, so this waits for state 11, the summary, rather than
        // asserting at once.
        waitFor(() -> ExtrasTest.state() == 11);
        assertEquals(0, MgrConfig.getInstance().GetSimulationMode());
    }
}
