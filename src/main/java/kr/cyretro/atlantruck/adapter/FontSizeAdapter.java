/*
 * Draws the three font-size choices as rows with an icon, a label and a check mark, and highlights
 * the row whose index equals selectedIndex. The font_size string array only sets the row count and
 * what getItem returns. The visible label text comes from separate string resources chosen by
 * position. AppState's altIconSet picks between two icon families, each with a selected and an
 * unselected variant. setSelectedIndex only stores the index, so the list must be redrawn before
 * the new selection shows.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;

public class FontSizeAdapter  extends BaseAdapter{

    Context context;
    String[] sizeLabels;
    /**
     * These hold the views of the row bound most recently; getView looks them up again for every
     * row.
     */
    TextView label;
    ImageView checkImage;
    ImageView icon;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedIndex is called.
     */
    int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public FontSizeAdapter(Context context){
        this.context = context;
        sizeLabels = context.getResources().getStringArray(R.array.font_size);
    }

    @Override
    public int getCount() {
        return sizeLabels.length;
    }

    @Override
    public Object getItem(int i) {
        return sizeLabels[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View root = view;

        // Recycled rows are reused as they are, so each styled branch below sets the visibility,
        // icon and text color explicitly to overwrite what the previous row left behind.
        if( root == null) {
            root = LayoutInflater.from(context).inflate(R.layout.listview_img_text, null);
        }
        checkImage = root.findViewById(R.id.check_img);
        icon = root.findViewById(R.id.img);
        label = root.findViewById(R.id.itemText);

        // Only positions 0, 1 and 2 are styled; a row at any other position keeps whatever the
        // inflated or recycled view already showed.
        switch (i) {
            case 0 :
                label.setText(R.string.small);
                // Example: with selectedIndex 0, this row shows the check mark, the selected small
                // icon and color_main1 text, while rows 1 and 2 get no check mark and color_font3
                // text.
                if (selectedIndex == i) {
                    checkImage.setVisibility(View.VISIBLE);
                    // altIconSet is read from the AppState singleton on every bind, so a change
                    // there shows on the next redraw.
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_s1_t);
                    else
                        icon.setBackgroundResource(R.drawable.map_font1_t);

                    label.setTextColor(context.getResources().getColor(R.color.color_main1));
                } else {
                    checkImage.setVisibility(View.GONE);
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_s1);
                    else
                        icon.setBackgroundResource(R.drawable.map_font1_n);

                    label.setTextColor(context.getResources().getColor(R.color.color_font3));
                }
                break;
            case 1:
                label.setText(R.string.middle);
                if (selectedIndex == i) {
                    checkImage.setVisibility(View.VISIBLE);
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_m1_t);
                    else
                        icon.setBackgroundResource(R.drawable.map_font2_t);
                    label.setTextColor(context.getResources().getColor(R.color.color_main1));
                } else {
                    checkImage.setVisibility(View.GONE);
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_m1);
                    else
                        icon.setBackgroundResource(R.drawable.map_font2_n);

                    label.setTextColor(context.getResources().getColor(R.color.color_font3));
                }
                break;
            case 2:
                label.setText(R.string.large);
                if (selectedIndex == i) {
                    checkImage.setVisibility(View.VISIBLE);
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_l1_t);
                    else
                        icon.setBackgroundResource(R.drawable.map_font3_t);
                    label.setTextColor(context.getResources().getColor(R.color.color_main1));
                } else {
                    checkImage.setVisibility(View.GONE);
                    if (AppState.getInstance().altIconSet)
                        icon.setBackgroundResource(R.drawable.map_font_l1);
                    else
                        icon.setBackgroundResource(R.drawable.map_font3_n);

                    label.setTextColor(context.getResources().getColor(R.color.color_font3));
                }
                break;
        }
        return root;
    }
}
