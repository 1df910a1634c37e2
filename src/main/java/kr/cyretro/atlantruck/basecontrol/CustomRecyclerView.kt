/*
 * A RecyclerView that keeps vertical drags for itself and hands horizontal ones to its parent. On
 * DOWN it stores the start point and blocks parent interception. On MOVE it steals the gesture
 * once the vertical travel passes the slop and exceeds the horizontal travel, or unblocks the
 * parent when the horizontal travel passes the slop. isDragging carries the decision over to
 * onTouchEvent, which renews the block for the rest of the drag.
 */
package kr.cyretro.atlantruck.basecontrol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * The system distance in pixels below which movement does not count as a drag.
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
                // The flag is reset for each new gesture so an earlier drag does not carry over.
                isDragging = false
                // DOWN 시에는 중간 방해 금지 (부모한테도 금지)
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // For example, with a slop of 16, dx=5 and dy=30 intercepts. dx=30 and dy=20 lets
                // the parent take over.
                if (dy > touchSlop && dy > dx) {
                    // 확실한 세로 드래그 → 직접 처리
                    isDragging = true
                    // Returning true takes the rest of the gesture away from the child views.
                    return true
                } else if (dx > touchSlop) {
                    // 가로 움직임이 크면 부모에게 양보
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The block is lifted at the end so the next gesture starts with the parent free
                // to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // 드래그 중에는 부모의 가로채기 금지
        if (isDragging) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(e)
    }
}
