/*
 * Makes a horizontal SeekBar vertical. It swaps the width and height in measuring and sizing,
 * rotates the canvas, and maps the touch y so the top gives max and the bottom gives 0. The change
 * listener is kept in its own field and never handed to the base class, so only onTouchEvent calls
 * it. Each progress change re-runs onSizeChanged so the base class recomputes its drawing with the
 * swapped dimensions.
 */
package kr.cyretro.atlantruck.basecontrol

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

class VerticalSeekBar : SeekBar {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(c: Canvas) {
        // Rotating by -90° moves the drawing above the view's top edge. The translation by -height
        // brings it back into the view.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)

        super.onDraw(c)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are swapped so the base class measures a horizontal bar whose length is the
        // view's height. The next line swaps the result back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The base class receives the swapped size to match the rotated drawing.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar still consumes touches but changes nothing.
        if (!isEnabled) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // For example, with max=100 and height=400, y=100 gives 100 - 25 = 75 and y=0
                // gives 100. ProgressBar clamps values from touches outside the view.
                progress = max - (max * event.y / height).toInt()
                onSizeChanged(width, height, 0, 0)
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> seekListener?.onStartTrackingTouch(this)
            MotionEvent.ACTION_UP -> seekListener?.onStopTrackingTouch(this)
            MotionEvent.ACTION_MOVE -> {
                // Only MOVE reports onProgressChanged. DOWN and UP change progress without that
                // call.
                this.seekListener?.onProgressChanged(this, this.progress, true)
                onSizeChanged(width, height, 0, 0)
            }
        }

        return true
    }

    private var seekListener: OnSeekBarChangeListener? = null

    /**
     * super is never called, so the base class has no listener and setProgress from code notifies
     * nobody.
     */
    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        seekListener = listener
    }

    /**
     * Every progress change, from code or from touch, also re-runs the swapped sizing.
     */
    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
