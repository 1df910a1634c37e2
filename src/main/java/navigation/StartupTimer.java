package navigation;

import android.os.Process;
import android.os.SystemClock;

/**
 * When the app's process started, in System.currentTimeMillis() terms; the start-up logs print
 * the time since then.
 */
public class StartupTimer {
    private static final StartupTimer instance = new StartupTimer();

    private final long startTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());

    public static StartupTimer getInstance() {
        return instance;
    }

    public long getStartTime() {
        return startTime;
    }
}
