/*
 * Backs a list of labelled check rows loaded from a string-array resource. Each row's checked flag
 * lives in a ListViewCheckItem, so the state survives view recycling. Callers read and change the
 * flags by index through isChecked, setChecked, countChecked and findFirstChecked. getView copies
 * the flag onto the row's CheckBox each time a row is drawn, so a setChecked shows only after the
 * list is redrawn, for example through notifyDataSetChanged.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.listview.ListViewCheckItem;

public class CheckBoxListAdapter extends BaseAdapter{

    Context context;
    String[] labels;
    /**
     * These point at the views of whichever row getView bound last, not at any fixed row.
     */
    public CheckBox checkBox;
    public View itemLine;

    private AppState appState = AppState.getInstance();

    ArrayList<ListViewCheckItem> items;

    public boolean isChecked(int i) {
        return items.get(i).checked;
    }

    public void setChecked(int i, boolean isChecked) {
        items.get(i).checked = isChecked;
    }

    public int countChecked() {
        int count = 0;
        for (ListViewCheckItem i : items) {
            if (i.checked) count++;
        }
        return count;
    }

    /**
     * Scans in index order and returns the lowest checked index, or -1 when no row is checked or
     * the list is empty.
     */
    public int findFirstChecked() {
        for (int i = 0; i < getCount(); i++) {
            if (items.get(i).checked)
                return i;
        }
        return -1;
    }

    /**
     * Every label starts checked; the three-argument constructor lets the caller choose the
     * initial state instead.
     */
    public CheckBoxListAdapter(Context context, int labelsResource){
        this.context = context;
        labels = context.getResources().getStringArray(labelsResource);

        items = new ArrayList<ListViewCheckItem>();
        for (String label : labels) {
            items.add(new ListViewCheckItem(label, true));
        }
    }
    public CheckBoxListAdapter(Context context, int labelsResource, boolean initialState){
        this.context = context;
        labels = context.getResources().getStringArray(labelsResource);

        items = new ArrayList<ListViewCheckItem>();
        for (String label : labels) {
            items.add(new ListViewCheckItem(label, initialState));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View root = view;

        // A recycled row is reused, so everything below is set again for the new index.
        if( root == null) {
            root = LayoutInflater.from(context).inflate(R.layout.multi_checkbox, null);
        }
        checkBox = root.findViewById(R.id.item);
        // The CheckBox neither takes focus nor handles clicks, so touches reach the list row and
        // the checked state changes only through setChecked.
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
        checkBox.setText(items.get(i).name);

        if (items.get(i).checked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        itemLine = root.findViewById(R.id.item_line);
        // The divider is hidden under the last row only; with three items, index 2 gives i + 1 ==
        // 3 and gets GONE.
        if ((i + 1) == items.size()) {
            itemLine.setVisibility(View.GONE);
        } else {
            itemLine.setVisibility(View.VISIBLE);
        }

        // With the default icon set, left margins alternate: odd indexes get dp25 and even ones
        // dp35, so index 0 is indented more than index 1.
        if (appState.altIconSet == false) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)checkBox.getLayoutParams();
            if (i % 2 == 1)
                lp.leftMargin = (int) AtlanSmart.getDimensionRes(R.dimen.dp25);
            else
                lp.leftMargin = (int) AtlanSmart.getDimensionRes(R.dimen.dp35);
            checkBox.setLayoutParams(lp);
        }


        return root;
    }
}
