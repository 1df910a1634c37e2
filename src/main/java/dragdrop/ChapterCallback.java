package dragdrop;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the route summary list tells its chapter: a row was removed, a drag starts at a row's
 * handle, the order changed, and a drag ended.
 */
public interface ChapterCallback {
    void onItemRemoved();

    void onStartDrag(RecyclerView.ViewHolder holder);

    void onOrderChanged();

    void onDragFinished();
}
