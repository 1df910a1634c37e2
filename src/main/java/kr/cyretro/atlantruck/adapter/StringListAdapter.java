/*
 * Shows a list of strings in a RecyclerView, one platform simple_list_item_1 row per string, with
 * the text set at bind time from the item at the same position.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.TextViewHolder> {
    private ArrayList<String> items;
    private LayoutInflater inflater;

    public StringListAdapter(Context context, ArrayList<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Counts the list held from the constructor, so the list must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(TextViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(items.get(position));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TextViewHolder(View itemView) {
            super(itemView);
            // The text1 id belongs to the platform row layout inflated in onCreateViewHolder.
            titleView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
