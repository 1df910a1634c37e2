package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The Class RotateGestureDetector.
 */
public class RotateGestureDetector extends PointerGestureDetector
{

    /**
     * The listener interface for receiving rotate gesture events.
     */
    public interface OnRotateGestureListener
    {

        /**
         * On rotate.
         *
         * @param detector
         *            the detector
         * @return true to take the current event as the new reference event
         */
        public boolean onRotate(RotateGestureDetector detector);

        /**
         * On rotate begin.
         *
         * @param detector
         *            the detector
         * @return true if the gesture is to be handled
         */
        public boolean onRotateBegin(RotateGestureDetector detector);

        /**
         * On rotate end.
         *
         * @param detector
         *            the detector
         */
        public void onRotateEnd(RotateGestureDetector detector);
    }

    /**
     * The Class SimpleOnRotateGestureListener.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener
    {

        /**
         * Instantiates a new simple on rotate gesture listener.
         */
        public SimpleOnRotateGestureListener()
        {
            super();
        }

        @Override
        public boolean onRotate(final RotateGestureDetector detector)
        {
            return false;
        }

        @Override
        public boolean onRotateBegin(final RotateGestureDetector detector)
        {
            return true;
        }

        @Override
        public void onRotateEnd(final RotateGestureDetector detector)
        {
        }

    }

    private final OnRotateGestureListener listener;
    /**
     * True when a second pointer went down but isSloppyGesture held. The begin callback is then
     * deferred to later moves.
     */
    private boolean pendingBegin;

    /**
     * Instantiates a new rotate gesture detector.
     *
     * @param context
     *            the context
     * @param listener
     *            the listener
     */
    public RotateGestureDetector(final Context context, final OnRotateGestureListener listener)
    {
        super(context);
        this.listener = listener;

    }

    @Override
    protected void handleInProgressEvent(final int actionCode, final MotionEvent event)
    {
        switch (actionCode)
        {
        // Any pointer lifting ends the rotation.
        case MotionEvent.ACTION_POINTER_UP:
            updateStateByEvent(event);
            // onRotateEnd fires only if the begin callback was actually reached.
            if (!pendingBegin)
            {
                listener.onRotateEnd(this);
            }
            reset();
            break;

        case MotionEvent.ACTION_MOVE:
            updateStateByEvent(event);

            if (currPressure / prevPressure > PRESSURE_RATIO)
            {
                final boolean updatePrevious = listener.onRotate(this);
                if (updatePrevious)
                {
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if (!pendingBegin)
            {
                listener.onRotateEnd(this);
            }
            reset();
            break;
        }
    }

    @Override
    protected void handleStartEvent(final int actionCode, final MotionEvent event)
    {
        switch (actionCode)
        {
        // A rotation can only start when an extra pointer goes down. A plain down or
        // single-pointer move does nothing.
        case MotionEvent.ACTION_POINTER_DOWN:
            reset();
            prevEvent = MotionEvent.obtain(event);
            timeDelta = 0;
            updateStateByEvent(event);

            pendingBegin = isSloppyGesture(event);
            if (!pendingBegin)
            {
                inProgress = listener.onRotateBegin(this);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // State is not updated here. Each move only re-runs the sloppiness check until it
            // passes, then asks the listener to begin.
            if (pendingBegin)
            {
                pendingBegin = isSloppyGesture(event);
                if (!pendingBegin)
                {
                    inProgress = listener.onRotateBegin(this);
                }
            }
            break;
        }// end switch
    }

    /**
     * Get the rotation difference between the last movement and the current movement
     *
     * @return the rotation
     */
    public float getRotationDegrees()
    {
        // Previous-minus-current angle, not wrapped, so the result lies within ±360. From (1,0) to
        // (0,1) gives 0 - 90 = -90.
        return (float) ((Math.atan2(prevFingerDiffY, prevFingerDiffX) - Math.atan2(currFingerDiffY, currFingerDiffX)) * 180.0 / Math.PI);
    }

    @Override
    protected void reset()
    {
        super.reset();
        // Cleared so the next pointer-down starts without a deferred begin.
        pendingBegin = false;
    }

}
