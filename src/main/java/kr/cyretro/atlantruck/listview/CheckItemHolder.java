/*
 * Holds the check box, two icons, title and sub text, divider and root layout of one row; public
 * fields only, with no logic.
 */
package kr.cyretro.atlantruck.listview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CheckItemHolder {

	public CheckBox checkBox;
	public ImageView icon;
	public ImageView secondIcon;
	public TextView titleText;
	public TextView subText;
	public View divider;
	public RelativeLayout root;
	
}
