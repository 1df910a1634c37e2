// Stand-in for the app's altered copy of Android-ObservableScrollView's TouchInterceptionFrameLayout (not served by any registry; the served 1.6.0 lacks the static switches and the fling/cancel callbacks the app calls): a frame that asks its listener whether to take over a drag and then reports the drag to it.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TouchInterceptionFrameLayout extends FrameLayout {
    /** Take over by position alone (the listener's answer), with no slop. */
    public static boolean interceptByPosition;
    /** Take over even where the list would scroll. */
    public static boolean forceIntercept;
    /** Set by the listener when it declined for now: it is asked again on the next move. */
    public static boolean dragDeferred;
    /** Take over horizontal drags as well. */
    public static boolean interceptHorizontal;

    public interface TouchInterceptionListener {
        boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY);

        /** Called when a drag is taken over, just before onDownMotionEvent. */
        default void onDownPrepare(MotionEvent ev) {
        }

        void onDownMotionEvent(MotionEvent ev);

        void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY);

        default void onUpMotionEvent(MotionEvent ev, boolean isFling, float diffX, float diffY) {
            onUpOrCancelMotionEvent(ev, isFling, diffX, diffY);
        }

        default void onCancelMotionEvent(MotionEvent ev) {
            onUpOrCancelMotionEvent(ev, false, 0, 0);
        }

        default void onUpOrCancelMotionEvent(MotionEvent ev, boolean isFling, float diffX, float diffY) {
        }
    }

    private TouchInterceptionListener listener;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX, downY, lastX, lastY;
    private boolean touching, asking, intercepting;

    public TouchInterceptionFrameLayout(Context context) {
        this(context, null);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public void setScrollInterceptionListener(TouchInterceptionListener listener) {
        this.listener = listener;
    }

    /** True while a touch that began on this frame is in progress. */
    public boolean isMovable() {
        return touching;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                touching = true;
                asking = true;
                dragDeferred = false;
                intercepting = listener.shouldInterceptTouchEvent(ev, false, 0, 0);
                if (intercepting) startDrag(ev);
                return intercepting;
            case MotionEvent.ACTION_MOVE:
                if (!asking) return false;
                float diffX = ev.getRawX() - downX, diffY = ev.getRawY() - downY;
                if (!interceptByPosition && Math.abs(diffX) < touchSlop && Math.abs(diffY) < touchSlop) return false;
                dragDeferred = false;
                intercepting = listener.shouldInterceptTouchEvent(ev, true, diffX, diffY);
                if (intercepting) startDrag(ev);
                else if (!dragDeferred) asking = false;
                return intercepting;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                asking = false;
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        asking = false;
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.clear();
        velocityTracker.addMovement(ev);
        listener.onDownPrepare(ev);
        listener.onDownMotionEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null) return super.onTouchEvent(ev);
        if (!intercepting) {
            // A touch on the frame itself that no child took: it is this frame's drag.
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
            downX = ev.getRawX();
            downY = ev.getRawY();
            touching = true;
            intercepting = true;
            startDrag(ev);
            return true;
        }
        if (velocityTracker != null) velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - lastX, dy = ev.getRawY() - lastY;
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                listener.onMoveMotionEvent(ev, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                boolean fling = false;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    fling = Math.abs(velocityTracker.getYVelocity()) > minFlingVelocity;
                }
                endDrag();
                listener.onUpMotionEvent(ev, fling, ev.getRawX() - downX, ev.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                listener.onCancelMotionEvent(ev);
                return true;
        }
        return true;
    }

    private void endDrag() {
        intercepting = false;
        touching = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
