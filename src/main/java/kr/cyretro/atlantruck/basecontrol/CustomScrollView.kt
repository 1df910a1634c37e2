/*
 * A ScrollView with the same touch arbitration. DOWN records the start and blocks the parent. MOVE
 * intercepts only a clearly vertical drag past the touch slop and releases the parent when the
 * horizontal travel passes the slop. UP or CANCEL clears everything, and onTouchEvent keeps the
 * parent blocked while isDragging is set.
 */
package kr.cyretro.atlantruck.basecontrol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import kotlin.math.abs

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    /**
     * The system minimum travel, in pixels, before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Each gesture starts without a drag.
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // The vertical travel must pass the slop and beat the horizontal travel. For
                // example, dx=10 and dy=40 intercepts, while dx=40 and dy=10 does not.
                if (dy > touchSlop && dy > dx) {
                    isDragging = true
                    return true // 세로 스크롤만 가로채기
                } else if (dx > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(false) // 가로 스와이프는 부모가 처리
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releases the parent so later gestures are not blocked.
                parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (isDragging) {
            parent.requestDisallowInterceptTouchEvent(true) // 드래그 중에는 우리가 계속 처리
        }
        return super.onTouchEvent(e)
    }
}
