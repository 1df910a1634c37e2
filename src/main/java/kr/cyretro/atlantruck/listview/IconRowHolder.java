/*
 * Holds a type icon and text, flag icon, price text and badge icon for one row, with no logic.
 */
package kr.cyretro.atlantruck.listview;

import android.widget.ImageView;
import android.widget.TextView;

public class IconRowHolder {

	public ImageView typeIcon;
	public TextView typeText;
	public ImageView flagIcon;
	public TextView priceText;
	public ImageView badgeIcon;
}
