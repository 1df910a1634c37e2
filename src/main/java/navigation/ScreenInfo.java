package navigation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import kr.cyretro.atlantruck.AtlanSmart;

/**
 * The screen's figures in pixels, read from the app's context. The map renderer replaces the
 * metrics with its surface size through applyMetrics, and the orientation through setOrientation.
 */
public class ScreenInfo {
    private static final ScreenInfo instance = new ScreenInfo();

    private DisplayMetrics metrics;
    private int orientation;

    public static ScreenInfo getInstance() {
        return instance;
    }

    private Resources getResources() {
        return AtlanSmart.appContext.getResources();
    }

    public Display getDisplay() {
        return ((WindowManager) AtlanSmart.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * The display's metrics until the renderer applies its own.
     */
    public DisplayMetrics getDisplayMetrics() {
        if (metrics == null) {
            metrics = new DisplayMetrics();
            metrics.setTo(getResources().getDisplayMetrics());
        }
        return metrics;
    }

    public void applyMetrics(DisplayMetrics displayMetrics) {
        metrics = displayMetrics;
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private int getSystemDimension(String name) {
        int id = getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    public int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public int getNavigationBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    /**
     * In landscape the navigation bar stands at the side.
     */
    public int getSideInset() {
        return isLandscape() ? getSystemDimension("navigation_bar_width") : 0;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2); the configuration's until
     * setOrientation is called.
     */
    public int getOrientation() {
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            return getResources().getConfiguration().orientation;
        }
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isLandscape() {
        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLargeLayout() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The user's display size setting: the density over the device's own.
     */
    public float getDisplayScale() {
        return (float) getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    public boolean isScaledDisplay() {
        return getDisplayScale() > 1.0f;
    }
}
