/*
 * Plain holder of one container, one icon and two text views, with no behavior of its own.
 */
package kr.cyretro.atlantruck.listview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RouteSummaryHolder {
    RelativeLayout container;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
}
