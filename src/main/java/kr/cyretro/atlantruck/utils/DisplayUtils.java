/*
 * Converts sizes between a reference density of 1.5 and the device density, and reads screen data
 * from ScreenInfo.
 */
package kr.cyretro.atlantruck.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import navigation.ScreenInfo;
import kr.cyretro.atlantruck.AtlanSmart;

public class DisplayUtils {

  private static final float REFERENCE_SCALE = 1.5f;

  public static int scaleDimension(int dimension) {
    // The value is treated as drawn for density 1.5: 30 on a 3.0 device gives 30 / 1.5 * 3.0 = 60,
    // truncated by the int cast.
    return (int)(dimension / REFERENCE_SCALE * AtlanSmart.appContext.getResources().getDisplayMetrics().density);
  }

  public static int dpToPixels(float dp) {
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AtlanSmart.appContext.getResources().getDisplayMetrics());
  }

  public static int pixelsToScaled(int pixels) {
    // Inverse of scaleDimension: 60 pixels at density 3.0 give 60 / 3.0 * 1.5 = 30.
    return (int) (pixels / AtlanSmart.appContext.getResources().getDisplayMetrics().density * REFERENCE_SCALE);
  }

  public static float getDensity() {
    return AtlanSmart.appContext.getResources().getDisplayMetrics().density;
  }

  public static int getScreenWidth() {
    return ScreenInfo.getInstance().getScreenWidth();
  }

  /** Takes the screen's current metrics into the share capture's record before a frame is read. */
  public static void prepare(DisplayMetrics shareMetrics) {
    shareMetrics.setTo(ScreenInfo.getInstance().getDisplayMetrics());
  }

  public static int getQuarterWidth() {
    // A width of 1080 gives 270; the fraction is truncated.
    return (int)(ScreenInfo.getInstance().getScreenWidth() * 0.25);
  }

}
