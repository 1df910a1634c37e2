package dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Up and down dragging of the route summary rows, handed on to the list's DragListener. Drags
 * start only from a row's handle (the chapter calls ItemTouchHelper.startDrag), never on long
 * press, so the list can take its snapshot first. Rows are not swiped.
 */
public class RouteDragHelper<VH extends RecyclerView.ViewHolder> extends ItemTouchHelper.Callback {

    public interface DragListener<VH extends RecyclerView.ViewHolder> {
        void onRowMoved(int sFrom, int sTo);

        void onRowSelected(VH holder);

        void onRowClear(VH holder);
    }

    private final DragListener<VH> listener;

    public RouteDragHelper(DragListener<VH> listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            listener.onRowSelected((VH) viewHolder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onRowClear((VH) viewHolder);
    }
}
