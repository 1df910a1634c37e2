/*
 * ListView subclass that only keeps the creating Context in a field. Every constructor chains into
 * the three-argument one, which passes attributes and style to ListView.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

	Context			context;

	public CustomListView(Context context) {
		this(context, null);

		init();
	}

	public CustomListView(Context context, AttributeSet set) {
		this(context, set, 0);

		init();
	}

	public CustomListView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);

		this.context = context;

		init();
	}

	private void init() {
	}
}
