package itemtouch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be dragged to a new place; the adapter moves the row in its own data.
 */
interface ItemTouchAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}

/**
 * The drag callback for an [ItemTouchHelper]: rows move up and down only, never by swipe, and a
 * drag starts from the row's handle (the adapter calls startDrag), not from a long press.
 */
fun ItemTouchAdapter(adapter: ItemTouchAdapter): ItemTouchHelper.Callback =
    object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean = false
    }
