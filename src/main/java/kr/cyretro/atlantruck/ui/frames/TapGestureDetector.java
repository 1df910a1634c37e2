/*
 * Turns the touch events of one finger into tap, scroll and long-press calls on the listener.
 * onTouchEvent keeps a copy of the down event and posts the long-press task on the main looper.
 * Leaving the touch slop, lifting the finger, a second finger or a cancel removes that task. After
 * the finger leaves the slop circle each move reports a scroll. A lift still inside the circle
 * without a long press reports a tap.
 */
package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a tap, a scroll and a long press of one finger, where the long press fires after a
 * timeout the caller gives (in milliseconds) instead of the system's.
 */
public class TapGestureDetector {

    /**
     * Receives onDown, onScroll, onSingleTapUp and onLongPress; every callback does nothing by
     * default.
     */
    public static class OnTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    }

    private final OnTapGestureListener listener;
    private final long longPressTimeout;
    /**
     * Squared so moves compare without a square root: a slop of 8 px gives 64, so a move of dx 6,
     * dy 6 (72) leaves the tap region.
     */
    private final int touchSlopSquare;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MotionEvent downEvent;
    private float lastX;
    private float lastY;
    private boolean inTapRegion;
    private boolean longPressed;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            if (downEvent != null) {
                // Set first so later moves and the lift report neither a scroll nor a tap for this
                // press.
                longPressed = true;
                listener.onLongPress(downEvent);
            }
        }
    };

    public TapGestureDetector(Context context, OnTapGestureListener listener, long longPressTimeout) {
        this.listener = listener;
        this.longPressTimeout = longPressTimeout;
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlopSquare = touchSlop * touchSlop;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // obtain gives a pooled copy this detector owns, so the previous one is recycled
                // before it is replaced.
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(event);
                lastX = event.getX();
                lastY = event.getY();
                inTapRegion = true;
                longPressed = false;
                // Removing first keeps at most one pending long press per down.
                handler.removeCallbacks(longPressTask);
                handler.postDelayed(longPressTask, longPressTimeout);
                handled = listener.onDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Clears the tap region, so later moves of this gesture report scrolls and the
                // lift reports no tap.
                cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downEvent == null || longPressed) {
                    break;
                }
                float dx = event.getX() - downEvent.getX();
                float dy = event.getY() - downEvent.getY();
                if (inTapRegion && dx * dx + dy * dy > touchSlopSquare) {
                    inTapRegion = false;
                    handler.removeCallbacks(longPressTask);
                }
                if (!inTapRegion) {
                    // Previous minus current, so a finger moving right gives a negative distanceX,
                    // the sign GestureDetector.onScroll uses.
                    handled = listener.onScroll(downEvent, event, lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressTask);
                if (downEvent != null && inTapRegion && !longPressed) {
                    handled = listener.onSingleTapUp(event);
                }
                inTapRegion = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
        }
        return handled;
    }

    private void cancel() {
        handler.removeCallbacks(longPressTask);
        inTapRegion = false;
        longPressed = false;
    }
}
