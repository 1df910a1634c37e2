/*
 * Lets the user draw freehand strokes with a finger: touch events build a Path, and each finished
 * stroke is painted onto an offscreen bitmap that keeps it. onDraw shows that bitmap with the
 * stroke still in progress drawn on top, so the two together form the visible picture.
 */
package kr.cyretro.atlantruck.basecontrol

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View

class DrawingView(context: Context) : View(context) {

    private var path = Path()
    private var paint = Paint()
    /**
     * Created in onSizeChanged to match the view size, and onDraw reads it, so drawing relies on a
     * size having been assigned first.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var canvas: Canvas

    init {
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new bitmap is made on each size change, so it starts blank and strokes committed
        // before the change are not carried over.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }

    /**
     * Returning true for every event, handled or not, keeps the view receiving MOVE and UP after a
     * DOWN, and invalidate redraws after each one.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                if (x != null && y != null) {
                    path.moveTo(x, y)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (x != null && y != null) {
                    path.lineTo(x, y)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (x != null && y != null) {
                    path.lineTo(x, y)
                }
                // Commit the finished stroke to the backing bitmap
                canvas.drawPath(path, paint)
                // Resetting after the commit stops the stroke from being drawn twice, once from
                // the bitmap and once from the live path.
                path.reset()
            }
        }
        invalidate()
        return true
    }
}
