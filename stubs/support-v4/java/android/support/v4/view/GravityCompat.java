// Stand-in for the old support library's GravityCompat (com.android.support, not served here), for
// SwipeLayout 1.2.0: hands on to androidx's GravityCompat.
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
