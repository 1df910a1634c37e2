package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detector for translation gestures based on the movement of the centroid of all pointers.
 */
public class MoveGestureDetector extends BaseGestureDetector
{

    private PointF currentCentroid;
    private PointF prevCentroid;
    /**
     * Sum of centroid movement since construction. reset() does not clear it, so it carries across
     * gestures.
     */
    private PointF totalTranslation = new PointF();
    private PointF appliedDelta = new PointF();
    private PointF focusDelta = new PointF();
    private final OnMoveGestureListener listener;

    /**
     * The listener interface for receiving move gesture events.
     */
    public interface OnMoveGestureListener
    {

        /**
         * Responds to move gesture events
         *
         * @param detector
         *            Detector reporting the gesture
         * @return <code>true</code> to take the current event as the new reference event
         */
        public boolean onMove(MoveGestureDetector detector);

        /**
         * Responds to the beginning of a move gesture
         *
         * @param detector
         *            Detector reporting the gesture
         * @return <code>true</code> if the gesture is to be handled, <code>false</code> otherwise
         */
        public boolean onMoveBegin(MoveGestureDetector detector);

        /**
         * Responds to the end of a move gesture
         *
         * @param detector
         *            Detector reporting the gesture
         */
        public void onMoveEnd(MoveGestureDetector detector);
    }

    /**
     * The Class SimpleOnMoveGestureListener.
     */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener
    {

        /**
         * Instantiates a new simple on move gesture listener.
         */
        public SimpleOnMoveGestureListener()
        {
            super();
        }

        @Override
        public boolean onMove(MoveGestureDetector detector)
        {
            return false;
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector)
        {
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector)
        {
        }

    }

    /**
     * Shared by all detectors and returned from getFocusDelta() after a pointer-count change.
     * Callers must not modify the returned point.
     */
    private static final PointF ZERO_POINT = new PointF();

    /**
     * Instantiates a new move gesture detector.
     *
     * @param context
     *            the context
     * @param listener
     *            the listener
     */
    public MoveGestureDetector(Context context, OnMoveGestureListener listener)
    {
        super(context);
        this.listener = listener;
    }

    /**
     * Compute the current centroid
     *
     * @param event
     *            the event
     * @return the centroid of all pointers
     */
    private PointF computeCentroid(MotionEvent event)
    {
        // Plain mean of all pointers. Pointers at (0,0) and (100,50) give (50,25).
        final int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++)
        {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        return new PointF(x, y);
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event)
    {
        switch (actionCode)
        {
        // The new pointer's event becomes the reference. Both centroids then come from it, so this
        // delta is zero and the next move compares equal counts.
        case MotionEvent.ACTION_POINTER_DOWN:
            prevEvent.recycle();
            prevEvent = MotionEvent.obtain(event);
            appliedDelta = new PointF();
            updateStateByEvent(event);

            break;

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            listener.onMoveEnd(this);
            reset();
            break;
        case MotionEvent.ACTION_MOVE:
            updateStateByEvent(event);

            // If the listener returns false, the reference is kept. The next delta is then
            // measured from the older event and includes this movement.
            if (currPressure / prevPressure > PRESSURE_RATIO)
            {
                final boolean updatePrevious = listener.onMove(this);

                if (updatePrevious)
                {
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                    appliedDelta = new PointF();
                }
            }

            break;
        }
    }

    @Override
    protected void handleStartEvent(int actionCode, MotionEvent event)
    {
        switch (actionCode)
        {

        // Reset first to recycle copies left from an earlier gesture.
        case MotionEvent.ACTION_DOWN:
            reset();
            prevEvent = MotionEvent.obtain(event);
            appliedDelta = new PointF();
            timeDelta = 0;
            updateStateByEvent(event);

            break;

        // The gesture begins on the first move. If onMoveBegin returns false, the detector stays
        // idle and asks again on each later move.
        case MotionEvent.ACTION_MOVE:
            updateStateByEvent(event);
            inProgress = listener.onMoveBegin(this);

            break;

        }
    }

    @Override
    protected void updateStateByEvent(MotionEvent event)
    {
        super.updateStateByEvent(event);
        final MotionEvent prev = prevEvent;

        currentCentroid = computeCentroid(event);
        prevCentroid = computeCentroid(prev);
        // Going from one pointer to two yields a zero delta for that event instead of a jump
        // between unrelated centroids.
        final boolean lengthChanged = prev.getPointerCount() != event.getPointerCount();

        if (lengthChanged)
        {
            // Pointer count changed, so the centroids are not comparable
            focusDelta = ZERO_POINT;

        }
        else
        {

            // A centroid going from (50,25) to (60,20) gives a delta of (10,-5).
            focusDelta = new PointF(currentCentroid.x - prevCentroid.x, currentCentroid.y
                    - prevCentroid.y);

            totalTranslation.x = totalTranslation.x + focusDelta.x - appliedDelta.x;
            totalTranslation.y = totalTranslation.y + focusDelta.y - appliedDelta.y;
            appliedDelta = focusDelta;
        }
    }

    /**
     * Gets the centroid movement between the previous and the current event.
     *
     * @return the focus delta
     */
    public PointF getFocusDelta()
    {
        return focusDelta;
    }

    /**
     * Gets the accumulated translation along x.
     *
     * @return the translation x
     */
    public float getTranslationX()
    {
        return totalTranslation.x;
    }

    /**
     * Gets the accumulated translation along y.
     *
     * @return the translation y
     */
    public float getTranslationY()
    {
        return totalTranslation.y;
    }
}
