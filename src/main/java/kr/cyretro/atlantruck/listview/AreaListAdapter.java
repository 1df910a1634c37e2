/*
 * Builds the cells of an area picker from a list of AreaListItem, reusing each cell's views
 * through a holder kept in the view tag. The layout id passed at construction picks one of two
 * render paths. The listview_item_selarea layout shows highlighted cells with a colour and
 * background. Any other layout draws a grid with 3 or 4 columns, depending on screen orientation,
 * hiding separator lines on the last row and last column. In both paths a cell is highlighted when
 * its item has state 1 or its position equals selectedIndex.
 */
package kr.cyretro.atlantruck.listview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.manager.AreaListItem;
import navigation.ScreenInfo;

public class AreaListAdapter extends BaseAdapter {

	Context context;
	ArrayList<AreaListItem> areas;
	/**
	 * Shared across calls and reassigned on every getView, so it only holds the current cell's
	 * views during one call.
	 */
	AreaItemHolder holder;
	int layoutId;
	/**
	 * -1 matches no position, so only items with state 1 are highlighted until setSelectedIndex is
	 * called.
	 */
	int selectedIndex;

	public AreaListAdapter(Context context, int xmlId, ArrayList<AreaListItem> objects) {
		super();
		this.context = context;
		areas = objects;
		layoutId = xmlId;
		
		this.selectedIndex = -1;
	}

	@Override
	public AreaListItem getItem(int position) {
		return areas.get(position);
	}

	public void setSelectedIndex ( int nIndex ) {
		this.selectedIndex = nIndex;
	}
 
	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		
		if (v == null) {
			holder = new AreaItemHolder();
			LayoutInflater inf = LayoutInflater.from(context);
			// Inflated with a null parent, so layout params from the XML root are not applied
			// against the list.
			v = inf.inflate(layoutId, null);

			holder.text = (TextViewEx) v.findViewById(R.id.listview_item_Result_area_text);

			holder.leftLine = v.findViewById(R.id.left_line);
			holder.bottomLine = v.findViewById(R.id.bottom_line);

			v.setTag(holder);
		} else {
			holder = (AreaItemHolder) v.getTag();
		}

		AreaListItem data = areas.get(position);
		// The selarea layout also swaps the background drawable; the grid path below only changes
		// text colour.
		if (layoutId == R.layout.listview_item_selarea) {
			if ( data.state == 1 ) {
				holder.text.setTextColor(context.getResources().getColor(R.color.color_4189eb));
				holder.text.setBackgroundResource(R.drawable.filter_btn_bg_t);
			} else {
				if ( this.selectedIndex == position ) {
					holder.text.setTextColor(context.getResources().getColor(R.color.color_4189eb));
					holder.text.setBackgroundResource(R.drawable.filter_btn_bg_t);
					
				} else {
					holder.text.setTextColor(context.getResources().getColor(R.color.color_font3));
					holder.text.setBackgroundResource(R.drawable.filter_btn_bg_n);
				}
			}

			// Two names are shown differently from their stored value; every other name is shown
			// as stored.
			if (areas.get(position).name.equals("전국")) 
			{
				holder.text.setText(R.string.search_nationwide);
			} else if ( areas.get(position).name.equals("세종특별자치시") ) {
				holder.text.setText("세종특별시");
			}
			else 
			{
				holder.text.setText(areas.get(position).name);
			}

		} else {
			
			int max_range = 0;
			// Orientation 1 gives 3 columns and anything else gives 4.
			if ( ScreenInfo.getInstance().getOrientation() == 1 )
				max_range = 3;
			else
				max_range = 4;
				
			// Rows at or past the last item's row lose their bottom line. For example, 10 items in
			// 4 columns gives item_max_count 9 and max_position 2, so positions 8 and 9 (row 2)
			// hide it and positions 0 to 7 show it.
			int item_max_count = (getCount() - 1);
			int max_position = item_max_count / max_range;
			if ( (position / max_range) == max_position ) {
				holder.bottomLine.setVisibility( View.INVISIBLE );
			} else {
				holder.bottomLine.setVisibility( View.VISIBLE );
			}

			// The last column of each row hides its left line. With 4 columns that is positions 3,
			// 7 and 11.
			if ( ((position + 1) % max_range) == 0 ) {
				holder.leftLine.setVisibility(View.INVISIBLE);
			} else {
				holder.leftLine.setVisibility(View.VISIBLE);
			}

			if ( data.state == 1 ) {
				holder.text.setTextColor(context.getResources().getColor(R.color.color_4189eb));
			} else {
				if ( this.selectedIndex == position ) {
					holder.text.setTextColor(context.getResources().getColor(R.color.color_4189eb));
				} else {
					holder.text.setTextColor(context.getResources().getColor(R.color.color_font3));
				}
			}

			// Compact mode with a name longer than 5 characters uses the smaller dp14_5 size and
			// tries to split the name onto two lines.
			if ( AppState.getInstance().useCompactText && areas.get(position).name.length() > 5 ) {
				holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp14_5));
				
				String text1, text2 ;
				
				// break the line after "시" when present
				int nIndex = areas.get(position).name.indexOf("시");
				// A split happens only when "시" is found after the first character. A name without
				// it, or starting with it, falls back to the normal size on one line.
				if( nIndex > 0) {
					text1 = areas.get(position).name.substring(0, nIndex+1);
					text2 = areas.get(position).name.substring(nIndex+1, areas.get(position).name.length());
					holder.text.setText( text1 + "\n" + text2 );
				}
				else {
					holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp16_5));
					holder.text.setText(areas.get(position).name);
				}
			} else {
				holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp16_5));
				holder.text.setText(areas.get(position).name);
			}
		}

		return v;
	}

	private class AreaItemHolder {
		public TextViewEx text;

		public View leftLine;
		public View bottomLine;

	}
}
