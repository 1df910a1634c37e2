// Stand-in for the old support library's ViewDragHelper (com.android.support, which no registry here
// serves), that SwipeLayout 1.2.0 was built against: it hands on to androidx's ViewDragHelper.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the support library's class, this stub offers no shouldInterceptTouchEvent,
 * settleCapturedViewAt or abort.
 */
public class ViewDragHelper {
    private final androidx.customview.widget.ViewDragHelper helper;

    private ViewDragHelper(ViewGroup parent, final Callback cb) {
        helper = androidx.customview.widget.ViewDragHelper.create(parent, new androidx.customview.widget.ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return cb.tryCaptureView(child, pointerId);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return cb.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return cb.clampViewPositionVertical(child, top, dy);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return cb.getViewHorizontalDragRange(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return cb.getViewVerticalDragRange(child);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                cb.onViewReleased(child, xvel, yvel);
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                cb.onViewPositionChanged(child, left, top, dx, dy);
            }
        });
    }

    public static ViewDragHelper create(ViewGroup parent, Callback cb) {
        return new ViewDragHelper(parent, cb);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public float getMinVelocity() {
        return helper.getMinVelocity();
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    /**
     * Callbacks such as onViewCaptured and onViewDragStateChanged, which the support library's
     * Callback has, are missing here, so androidx's defaults always run for them.
     */
    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public void onViewReleased(View child, float xvel, float yvel) {
        }

        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        }
    }
}
