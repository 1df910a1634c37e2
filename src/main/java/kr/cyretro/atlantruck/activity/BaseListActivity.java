/*
 * Gives list screens helpers that fill a GridView, ListView or RecyclerView with generated strings
 * "Item 1" to "Item n": 100 items by default and 3 for the short variants. The ListView and
 * RecyclerView helpers can first put in a blank spacer header of a given pixel height and then set
 * the adapter. Two measuring helpers read the action bar size attribute and the current height of
 * the content frame.
 */
package kr.cyretro.atlantruck.activity;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.HeaderListAdapter;
import kr.cyretro.atlantruck.adapter.StringListAdapter;

public abstract class BaseListActivity extends AppCompatActivity {

    private static final int DEFAULT_ITEM_COUNT = 100;
    private static final int SHORT_ITEM_COUNT = 3;

    /**
     * Fixed 100-item list, used by the grid helper and by the recycler header adapter.
     */
    public static ArrayList<String> createDefaultItems() {
        return createItems(DEFAULT_ITEM_COUNT);
    }

    /**
     * Numbering starts at 1, so count 3 yields "Item 1", "Item 2", "Item 3"; a count of zero or
     * less yields an empty list.
     */
    public static ArrayList<String> createItems(int count) {
        final ArrayList<String> items = new ArrayList<>();

        for (int i = 1; i <= count; i++) {
            items.add("Item " + i);
        }

        return items;
    }

    protected int getActionBarHeight() {
        final TypedValue value = new TypedValue();
        final int[] attributes = new int[]{
                R.attr.actionBarSize
        };

        TypedArray arr = obtainStyledAttributes(value.data, attributes);
        // Returns -1 when the attribute resolves to no dimension; the array is recycled only after
        // the value has been read.
        final int actionBarSize = arr.getDimensionPixelSize(0, -1);
        arr.recycle();
        return actionBarSize;
    }

    protected int getContentHeight() {
        // Reads the laid-out height, which is 0 until the content frame has gone through layout,
        // so call this after layout.
        return findViewById(android.R.id.content).getHeight();
    }

    protected void setGridItems(GridView gridView) {
        gridView.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                createDefaultItems()
        ));
    }

    protected void setListItems(ListView listView) {
        setListItems(listView, DEFAULT_ITEM_COUNT);
    }

    protected void setListItems(ListView listView, int count) {
        listView.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                createItems(count)
        ));
    }

    protected void setRecyclerItems(RecyclerView recyclerView) {
        setRecyclerItems(recyclerView, DEFAULT_ITEM_COUNT);
    }

    protected void setRecyclerItems(RecyclerView recyclerView, int count) {
        recyclerView.setAdapter(new StringListAdapter(this, createItems(count)));
    }

    protected void setShortListItems(ListView listView) {
        setListItems(listView, SHORT_ITEM_COUNT);
    }

    protected void setShortRecyclerItems(RecyclerView recyclerView) {
        setRecyclerItems(recyclerView, SHORT_ITEM_COUNT);
    }

    protected void addListHeaderSpace(ListView listView, int height) {
        addListHeaderSpace(listView, height, DEFAULT_ITEM_COUNT);
    }

    protected void addListHeaderSpace(ListView listView, int height, int count) {
        final View header = new View(this);

        // The spacer has no content; its height goes into both the layout params and the minimum
        // height so the row keeps that size.
        header.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                height
        ));
        header.setMinimumHeight(height);
        // Clickable so the spacer itself takes touches in the header area.
        header.setClickable(true);

        addListHeaderView(listView, header, count);
    }

    protected void addListHeaderView(ListView listView, View header, int count) {
        // The header is added before the adapter is set, an order that older platform versions
        // require for ListView.
        listView.addHeaderView(header);
        setListItems(listView, count);
    }

    protected void addRecyclerHeaderSpace(RecyclerView recyclerView, int height) {
        final View header = new View(this);

        header.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                height
        ));
        header.setMinimumHeight(height);
        header.setClickable(true);

        setRecyclerHeaderAdapter(recyclerView, header);
    }

    protected void setRecyclerHeaderAdapter(RecyclerView recyclerView, View header) {
        // The item count here is always the default 100, unlike the list helpers, which take a
        // count.
        recyclerView.setAdapter(new HeaderListAdapter(
                this,
                createDefaultItems(),
                header
        ));
    }
}
