/*
 * ViewPager subclass that logs under tag "pagerdev" on each touch-intercept check and each measure
 * pass, and guards the intercept check against IllegalArgumentException.
 */
package metro.basecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MetroViewPager extends ViewPager {
    public MetroViewPager(Context context) {
        super(context);
    }

    public MetroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        Log.i("pagerdev", "MetroViewPager onInterceptTouchEventonInterceptTouchEventonInterceptTouchEvent");
        try {
            // If ViewPager throws IllegalArgumentException here, the stack trace is printed and
            // isIntercept stays false, so the pager does not claim the gesture.
            isIntercept = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return isIntercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Logs the raw spec ints, in which mode and size are packed together; ViewPager does the
        // actual measuring.
        Log.i("pagerdev", "MetroViewPager onMeasure" +
                " widthMeasureSpec : " + widthMeasureSpec +
                ", heightMeasureSpec : " + heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
