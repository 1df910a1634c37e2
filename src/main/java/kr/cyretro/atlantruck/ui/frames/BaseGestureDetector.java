package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base class to ease the implementation of various gesture detectors.
 */
public abstract class BaseGestureDetector
{

    /**
     * Minimum ratio of current to previous pressure for a move to reach the listener in the
     * subclasses. A sharp pressure drop skips that callback.
     */
    protected static final float PRESSURE_RATIO = 0.67f;

    protected final Context context;
    protected boolean inProgress;

    protected MotionEvent prevEvent;
    protected MotionEvent currEvent;

    protected float currPressure;
    protected float prevPressure;
    protected long timeDelta;

    public BaseGestureDetector(Context context)
    {
        this.context = context;
    }

    /** @return The time of the current event in milliseconds */
    public long getEventTime2()
    {
        return currEvent.getEventTime();
    }

    /** @return The time difference in milliseconds between the previous and the current event */
    public long getTimeDelta()
    {
        return timeDelta;
    }

    /** @return True if a gesture is currently in progress. */
    public boolean isInProgress()
    {
        return inProgress;
    }

    /**
     * Always returns true so the view keeps getting the rest of the stream. The inProgress flag,
     * set by subclasses, picks the handler.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        final int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;

        if (!inProgress)
        {
            handleStartEvent(actionMasked, event);
        }
        else
        {
            handleInProgressEvent(actionMasked, event);
        }
        return true;
    }

    /** Applies the data in event. */
    protected void updateStateByEvent(MotionEvent event)
    {

        // On the first call the previous event is this same event, so timeDelta is 0 and both
        // pressures match.
        if (prevEvent == null)
        {
            prevEvent = MotionEvent.obtain(event);
        }
        final MotionEvent prev = prevEvent;

        // The detector owns both copies. The old one is recycled before it is replaced, and
        // reset() releases the rest.
        if( currEvent != null )
        {
            currEvent.recycle();
            currEvent = null;
        }
        currEvent = MotionEvent.obtain(event);
        timeDelta = event.getEventTime() - prev.getEventTime();
        currPressure = event.getPressure(event.getActionIndex());
        prevPressure = prev.getPressure(prev.getActionIndex());
    }

    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    protected abstract void handleStartEvent(int actionCode, MotionEvent event);

    /** Resets MotionEvent variables. */
    protected void reset()
    {
        if( prevEvent != null ) {
            prevEvent.recycle();
            prevEvent = null;
        }

        if( currEvent != null ) {
            currEvent.recycle();
            currEvent = null;
        }

        inProgress = false;
    }

}
