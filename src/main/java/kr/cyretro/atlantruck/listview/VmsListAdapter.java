/*
 * Keeps a list of PositionInfo messages built by addItem and draws each one as a row. A row shows
 * the distance text, an icon chosen by the item's code and the message text. A row's height is
 * fixed unless its message is longer than MAX_MSG_LENGTH characters, in which case it wraps its
 * content. The selected position is only stored and returned. getItemKeyAt returns the timestamp
 * field as each item's key.
 */
package kr.cyretro.atlantruck.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.PositionInfo;

public class VmsListAdapter extends BaseAdapter
{
	private ArrayList<PositionInfo> items = new ArrayList<PositionInfo>();
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * -1 means no selection, and getView never reads this value.
	 */
	private int selectedPosition = -1;
	/**
	 * A character count: messages above it get a wrapping row height.
	 */
	public static final int MAX_MSG_LENGTH = 20;
	
	public VmsListAdapter(Context context, int resId)
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutId = resId;
	}

	/**
	 * For example, a 25-character message gives WRAP_CONTENT, and a 12-character one gives the
	 * fixed dp69_5 pixel height. The height is set on every bind, because a recycled row keeps the
	 * params of its previous message.
	 */
	private void adjustHeight(RelativeLayout container, int size)
	{
		ViewGroup.LayoutParams layoutParam = container.getLayoutParams();
		if ( size > MAX_MSG_LENGTH ) {
			layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		else {
			float height = AtlanSmart.appContext.getResources().getDimensionPixelSize( R.dimen.dp69_5);
			layoutParam.height = (int)height;
		}
		
		container.setLayoutParams(layoutParam);
	}

	/**
	 * The distance text is stored as name, the icon code as code, the message as label and the
	 * index as timestamp. No change notification is sent, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void addItem(String distance, int iconName, String message, Double x, Double y, long index)
	{
		PositionInfo item = new PositionInfo();
		item.setName(distance);
		item.setCode(iconName);
		item.setLabel(message);
		item.setXCoord(x);
		item.setYCoord(y);
		item.setTimestamp(index);
		items.add(item);
	}

	/**
	 * Also sends no change notification.
	 */
	public void clearItems()
	{
		items.clear();
	}
	
	@Override
	public PositionInfo getItem( int nPos ){
		return items.get(nPos);
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	public long getItemKeyAt(int position)
	{
		return items.get(position).getTimestamp();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	
	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		try {
			RouteSummaryHolder holder = null;
			if (view == null) {
				view = inflater.inflate(layoutId, parent, false);
				holder = new RouteSummaryHolder();
				holder.container 		= (RelativeLayout) 	view.findViewById(R.id.vms_list_item);
				holder.titleView 		= (TextView) 		view.findViewById(R.id.vms_distance);
				holder.iconView 		= (ImageView) 		view.findViewById(R.id.vms_sign);
				holder.subtitleView 	= (TextView) 		view.findViewById(R.id.vms_msg);

				view.setTag(holder);

			} else
				holder = (RouteSummaryHolder) view.getTag();

			PositionInfo item = items.get(position);
			holder.titleView.setText(item.getName());
			// Code 2 shows the accident icon, code 3 the construction icon, and any other code the
			// generic warning.
			switch (item.getCode()) {
			case 2:
				holder.iconView.setImageResource(R.drawable.vms_icon_accident);
				break;

			case 3:
				holder.iconView.setImageResource(R.drawable.vms_icon_construction);
				break;

			default:
				holder.iconView.setImageResource(R.drawable.vms_warning);
			}
			holder.subtitleView.setText(item.getLabel());

			// Measured after setText, so this is the length of the label just shown.
			adjustHeight(holder.container, holder.subtitleView.length());

		} catch (Exception e) {
			e.printStackTrace();
			// The error is printed and then thrown again, so a failed row stops the list from
			// drawing.
			throw new RuntimeException(e);
		}
		return view;
	}
	
	public PositionInfo getVmsItem( int nPos )
	{
		return items.get(nPos);
	}
}
