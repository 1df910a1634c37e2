package kr.cyretro.atlantruck.manager;

/**
 * The flags of a reroute that OverlayController runs on a worker thread: rerouteAsync and
 * rerouteWithStopovers clear rerouteCompleted and raise rerouteInProgress, and the route result
 * resets them here, so the worker does not dismiss the progress dialog a second time.
 */
public final class RerouteState {

    private RerouteState() {
    }

    public static void reset() {
        AppState state = AppState.getInstance();
        state.rerouteInProgress = false;
        state.rerouteCompleted = true;
    }
}
