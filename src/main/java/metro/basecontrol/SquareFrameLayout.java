/*
 * FrameLayout that measures itself and its children as a square, with the side chosen from the
 * given spec sizes rather than their modes.
 */
package metro.basecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // When both sizes are 0, it measures normally, then shrinks to the smaller measured side;
        // children keep that first measurement, so a 200x120 result becomes 120x120.
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(min, min);
        } else {
            int size;
            // If one size is 0, the other is used, so 0 and 400 give 400; otherwise the smaller
            // wins, so 300 and 500 give 300.
            if (width == 0 || height == 0) {
                size = Math.max(width, height);
            } else {
                size = Math.min(width, height);
            }

            // Both dimensions become EXACTLY that size, so an AT_MOST spec of 300 is treated as
            // exactly 300.
            int newMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(newMeasureSpec, newMeasureSpec);
        }
    }
}
