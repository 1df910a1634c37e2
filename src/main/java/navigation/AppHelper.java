package navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kr.cyretro.atlantruck.AtlanSmart;

/**
 * Whether the map may draw: the renderer marks it initialized once its surface is created, and it
 * is active while the app's activity is on screen.
 */
public class AppHelper {
    private static final AppHelper instance = new AppHelper();

    private volatile boolean initialized;

    public static AppHelper getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isActive() {
        return AtlanSmart.appContext instanceof LifecycleOwner
                && ((LifecycleOwner) AtlanSmart.appContext).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
