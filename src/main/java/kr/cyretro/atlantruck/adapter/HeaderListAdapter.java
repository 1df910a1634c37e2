/*
 * Shows a list of strings in a RecyclerView, optionally preceded by one header view at position 0.
 * With a header, every item position is shifted down by one, and the count, view types and bound
 * indexes all account for that shift.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HeaderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private ArrayList<String> items;
    private LayoutInflater inflater;
    private View headerView;

    public HeaderListAdapter(Context context, ArrayList<String> items, View headerView) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        if (this.headerView == null) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header holders are not bound; item rows read position minus one when a header exists, so
        // position 3 shows items.get(2).
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).titleView.setText(items.get(headerView == null ? position : position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The same header view instance goes to the holder, and a view can have only one
            // parent at a time.
            return new HeaderViewHolder(headerView);
        }
        return new ItemViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Relies on the text1 id of the platform simple_list_item_1 layout inflated in
            // onCreateViewHolder.
            titleView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
