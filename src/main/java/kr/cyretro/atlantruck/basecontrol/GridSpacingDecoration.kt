/*
 * Adds fixed pixel gaps in a two-column grid. Adapter positions 0 and 1 get 24 px below them, and
 * each column gets 12 px on its inner side, giving 24 px between the columns.
 */
package kr.cyretro.atlantruck.basecontrol

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view without an adapter position gets NO_POSITION, which is -1, so no bottom gap is
        // added.
        val position: Int = parent.getChildAdapterPosition(view)

        // 아래 여백
        if (position == 0 || position == 1) {
            outRect.bottom = 24
        }
        // 좌우 여백
        when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
            // The cast requires a GridLayoutManager. Spans other than 0 and 1 get no side offset.
            0 -> outRect.right = 12 // 첫번째 열 우측 여백
            1 -> outRect.left = 12 // 두번째 열 좌측 여백
        }
    }
}
