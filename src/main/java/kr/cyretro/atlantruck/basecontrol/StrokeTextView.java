/*
 * A text view that can outline its text by drawing it twice: first as a stroke in the outline
 * color, then normally on top. The stroke flag, color and width are plain fields set through the
 * setters. They take effect on the next draw.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import kr.cyretro.atlantruck.manager.AppState;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    /**
     * Outline color, set to white by resetStroke. The one-argument constructor skips that call, so
     * there it keeps the int default 0.
     */
    private int strokeColor;

    private boolean hasStroke = false;
    private float strokeWidth = 0f;// 테두리 굵기
    private void resetStroke()
    {
        hasStroke = false;
        strokeWidth=0f;
        strokeColor=Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke pass swaps the paint style and text color, draws, then restores FILL and the
        // saved color list. That way the final super.onDraw paints the normal fill over the
        // outline.
        if(hasStroke)
        {
            ColorStateList states = getTextColors();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);
        }
        super.onDraw(canvas);
    }

    public StrokeTextView(Context context)
    {
        super(context);
    }
    public StrokeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        resetStroke();
    }
    public StrokeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        resetStroke();
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    // dp -> px
    public void setStrokeWidth(float strokeWidth) {
        // Converts dp to pixels with the density held in AppState and adds 0.5. For example, 2 dp
        // at density 3.0 gives 6.5.
        this.strokeWidth = strokeWidth * AppState.getInstance().density + 0.5f;
    }
}
