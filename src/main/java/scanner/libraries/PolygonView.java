/*
 * Keeps its own copies of the corners, since setPoints copies in and getPoints copies out. A touch
 * down picks the nearest corner within reach, moves drag it while clamped to the view's bounds,
 * and any other action ends the drag. Each change calls invalidate so that onDraw repaints the
 * lines and handles.
 */
package scanner.libraries;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The crop outline drawn over the scanned picture: four corners joined by lines, each corner
 * dragged with a finger. Corners are in this view's pixels, ordered top-left, top-right,
 * bottom-right, bottom-left.
 */
public class PolygonView extends FrameLayout
{
    /**
     * A handle is drawn with half this as its radius, and a touch picks a corner within twice this
     * distance (48 px).
     */
    private static final float HANDLE_RADIUS = 24f;

    private final PointF[] corners = new PointF[4];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the corner being dragged, or -1 when none is.
     */
    private int dragged = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, and this turns drawing on.
        setWillNotDraw(false);
        linePaint.setColor(Color.rgb(0x3f, 0x8c, 0xff));
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.rgb(0x3f, 0x8c, 0xff));
        handlePaint.setStyle(Paint.Style.FILL);
    }

    public void setPoints(PointF[] points) {
        for (int i = 0; i < 4; i++) corners[i] = new PointF(points[i].x, points[i].y);
        invalidate();
    }

    /** A copy of the four corners, or null before setPoints. */
    public PointF[] getPoints() {
        if (corners[0] == null) return null;
        PointF[] copy = new PointF[4];
        for (int i = 0; i < 4; i++) copy[i] = new PointF(corners[i].x, corners[i].y);
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (corners[0] == null) return;
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4];
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
        }
        for (PointF p : corners) canvas.drawCircle(p.x, p.y, HANDLE_RADIUS / 2, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setPoints there is nothing to drag.
        if (corners[0] == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                // Starts at 48 squared, and a corner wins only if it is strictly closer, so the
                // lower index wins a tie. For example, a touch 30 px from corner 0 and 20 px from
                // corner 1 picks corner 1.
                float best = HANDLE_RADIUS * HANDLE_RADIUS * 4;
                for (int i = 0; i < 4; i++) {
                    float dx = corners[i].x - x, dy = corners[i].y - y;
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        dragged = i;
                    }
                }
                // Returning false when no corner is near means this view gets no further events of
                // that gesture.
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                // Clamped to 0 through the width and height so the corner stays on the picture;
                // for example, x = -10 becomes 0.
                corners[dragged].set(Math.max(0, Math.min(getWidth(), x)), Math.max(0, Math.min(getHeight(), y)));
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragged = -1;
                return true;
        }
    }
}
