package itemtouch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are dragged up and down. ItemTouchAdapter(adapter) makes the ItemTouchHelper
 * callback that hands each move to the adapter; drags start from a row's handle
 * (ItemTouchHelper.startDrag), not on long press, and rows are not swiped.
 */
interface ItemTouchAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    companion object {
        operator fun invoke(adapter: ItemTouchAdapter): ItemTouchHelper.Callback =
            object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean = false

                override fun isItemViewSwipeEnabled(): Boolean = false

                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
    }
}
