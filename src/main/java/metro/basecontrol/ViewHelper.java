package metro.basecontrol;

import android.view.View;

import androidx.core.view.m2_2;

public final class ViewHelper {
    public static void clear(View view) {
        m2_2.M1(view, 1f);
        m2_2.w2(view, 1f);
        m2_2.v2(view, 1f);
        m2_2.F2(view, 0f);
        m2_2.E2(view, 0f);
        m2_2.r2(view, 0f);
        m2_2.t2(view, 0f);
        m2_2.s2(view, 0f);
        // Integer division: a measured height of 101 gives a pivot of 50, and before measurement
        // the pivot is 0.
        view.setPivotY(view.getMeasuredHeight() / 2);
        m2_2.o2(view, view.getMeasuredWidth() / 2);
        m2_2.g(view).t(null);
    }
}
