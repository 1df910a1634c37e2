package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base of the detectors that follow two pointers: keeps the vector from the first to the second
 * pointer in the previous and the current event, and tells a gesture whose pointers lie in the
 * screen's edge slop apart from a real one.
 */
public abstract class PointerGestureDetector extends BaseGestureDetector
{

    private final float edgeSlop;

    protected float prevFingerDiffX;
    protected float prevFingerDiffY;
    protected float currFingerDiffX;
    protected float currFingerDiffY;

    public PointerGestureDetector(Context context)
    {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    protected void updateStateByEvent(MotionEvent event)
    {
        super.updateStateByEvent(event);

        final MotionEvent prev = prevEvent;
        if (prev.getPointerCount() > 1)
        {
            prevFingerDiffX = prev.getX(1) - prev.getX(0);
            prevFingerDiffY = prev.getY(1) - prev.getY(0);
        }
        if (event.getPointerCount() > 1)
        {
            currFingerDiffX = event.getX(1) - event.getX(0);
            currFingerDiffY = event.getY(1) - event.getY(0);
        }
    }

    /** @return true if the first or the second pointer lies within the edge slop of the screen */
    protected boolean isSloppyGesture(MotionEvent event)
    {
        if (event.getPointerCount() < 2)
        {
            return true;
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float rightSlopEdge = metrics.widthPixels - edgeSlop;
        final float bottomSlopEdge = metrics.heightPixels - edgeSlop;

        final float offsetX = event.getRawX() - event.getX();
        final float offsetY = event.getRawY() - event.getY();
        final boolean sloppy0 = isInSlop(event.getRawX(), event.getRawY(), rightSlopEdge, bottomSlopEdge);
        final boolean sloppy1 = isInSlop(event.getX(1) + offsetX, event.getY(1) + offsetY, rightSlopEdge, bottomSlopEdge);
        return sloppy0 || sloppy1;
    }

    private boolean isInSlop(float x, float y, float rightSlopEdge, float bottomSlopEdge)
    {
        return x < edgeSlop || y < edgeSlop || x > rightSlopEdge || y > bottomSlopEdge;
    }
}
