/*
 * Shows blog search results in a list, filling a recycled row's title, blogger and date text views
 * from the scenario's blog items. The date string passes through trimDatePrefix before display.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.listview.TextExHolder;
import kr.cyretro.atlantruck.scenario.BlogSearchData;

public class BlogListAdapter extends BaseAdapter {
    Context context;
    int layoutRes;
    BlogSearchData scenario;

    public BlogListAdapter(Context context, int layoutRes, BlogSearchData scenario) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.scenario = scenario;
    }

    @Override
    public int getCount() {
        // The row count comes from scenario.count, not the list size, so it must not exceed
        // blogItems or getView indexes past the end.
        return scenario.count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Null or empty gives "". When a colon sits at index 4 or later, the first two characters and
     * the two before the colon are dropped. Example: "AB1234 5:6" has its colon at 8 and gives
     * substring(2, 6) = "1234".
     */
    private String trimDatePrefix(String strDate) {
        if (strDate == null || strDate.equals("")) {
            return "";
        }
        if ((strDate.contains(":")) && (strDate.length() > 2)) {
            int index = strDate.indexOf(":");
            // A colon before index 4 leaves the string unchanged: "12:30" has its colon at 2 and
            // is returned as is.
            if (index >= 4) {
                return strDate.substring(2, index - 2);
            }
        }

        return strDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on each call but replaced by the stored tag when a view is
        // recycled.
        TextExHolder viewHolder = new TextExHolder();


        if (convertView == null) {
            // Inflated without a parent; the three text views are looked up once and kept in the
            // tag for reuse.
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            viewHolder.firstText = (TextViewEx) convertView.findViewById(R.id.blog_title);
            viewHolder.secondText = (TextViewEx) convertView.findViewById(R.id.blog_id);
            viewHolder.thirdText = (TextViewEx) convertView.findViewById(R.id.blog_day);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TextExHolder) convertView.getTag();
        }

        viewHolder.firstText.setText(scenario.blogItems.get(position).Title);
        viewHolder.secondText.setText(scenario.blogItems.get(position).Bloger);
        viewHolder.thirdText.setText(trimDatePrefix(scenario.blogItems.get(position).Date));

        return convertView;
    }
}
