/*
 * Shows route detail rows drawn from two snapshot lists copied out of
 * RouteChapterManager.chapterLists, one list per route. The row count comes from the static
 * itemCount, which this class only reads. getItem takes list 0 when the navigator state id is 3,
 * and otherwise the list of the route AppState reports as selected. getView fills the snapshots
 * lazily when both are empty, then hands both lists, the position and selectedIndex to the holder
 * to bind.
 */
package kr.cyretro.atlantruck.listview;

import navigation.AppNavigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.basecontrol.ViewReleaser;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.service.StateRecord;

public class RouteDetailAdapter extends BaseAdapter
{
	
	/**
	 * Shared by every instance and returned as is by getCount. If it exceeds the chosen list's
	 * size, getItem throws IndexOutOfBoundsException.
	 */
	public static int itemCount = 0;
	List<WeakReference<View>> viewRefs = new ArrayList<WeakReference<View>>();
	/**
	 * Index 0 and 1 hold the two routes' records. reloadRoutes fills both slots from the same
	 * indexes of chapterLists.
	 */
	private ArrayList<StateRecord>[] routeLists = new ArrayList[2];
	RouteChapterManager routeManager;
	
	int layoutId;
	/**
	 * Starts at 0, so the first row counts as selected until setSelectedIndex changes it.
	 */
	int selectedIndex = 0;
	Context context;

	public RouteDetailAdapter(Context context, int resourceId ) {
		this.context = context;
		this.layoutId = resourceId;
		routeManager = RouteChapterManager.getInstance();

		if( routeLists[0] != null) {
			routeLists[0].clear();
		}
		if(routeLists[1] != null) {
			routeLists[1].clear();
		}
		
		// Both lists start empty, and the first getView fills them through reloadRoutes.
		routeLists[0] = new ArrayList<StateRecord>();
		routeLists[1] = new ArrayList<StateRecord>();
	}
	
    public void recycleViews() 
	{
		for (WeakReference<View> ref : viewRefs) {
			View view = ref.get();
			ViewReleaser.clearView(view);
		}
	}
	
	/**
	 * Rebuilds both snapshots from scratch, copying each record with copy() so later edits to the
	 * manager's records do not reach this adapter. For example, three records in chapterLists[1]
	 * give three copies in routeLists[1].
	 */
	public void reloadRoutes() {
		routeLists[0].clear();
		routeLists[1].clear();

		for (int i = 0; i < 2; i++) {
			// Holding each source list's lock stops other code that locks the same list from
			// changing it during the copy.
			synchronized (routeManager.chapterLists[i]) {
				int size = routeManager.chapterLists[i].size();
				for (int col = 0; col < size; col++) {
					routeLists[i].add(routeManager.chapterLists[i].get(col).copy());
				}
			}
		}
	}
	
	public void setSelectedIndex( int nIndex ) {
		selectedIndex = nIndex;
	}

	@Override
	public int getCount() {
		return itemCount;
	}

	@Override
	public Object getItem(int position) {
		// State id 3 always reads the first route, whatever route is selected.
		if(AppNavigator.getInstance().getCurrentStateId() == 3 ) {
			return routeLists[0].get(position);
		}
		else {
			return routeLists[AppState.getInstance().getSelectedRoute()].get(position);
		}
		
	}

	@Override

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		RouteItemViewHolder holder = null;
		// Each new inflation adds its fourteen views to viewRefs, and they stay listed for
		// recycleViews.
		if(convertView == null) {
			holder = new RouteItemViewHolder();
			LayoutInflater inf = LayoutInflater.from(this.context);
			convertView = inf.inflate(layoutId, null);
			holder.normalContainer 		= (RelativeLayout) 	convertView.findViewById(R.id.route_detail_layer);
			holder.normalTitle			= (TextView) 		convertView.findViewById(R.id.route_detail_dist);
			holder.normalSubtitle  		= (TextViewEx) 		convertView.findViewById(R.id.route_detail_name);
			holder.selectedContainer	= (RelativeLayout) 	convertView.findViewById(R.id.route_detail_layer_selected);
			holder.selectedLayout 		= (RelativeLayout) 	convertView.findViewById(R.id.route_detail_distance_selected);
			holder.selectedTitle 		= (TextView) 		convertView.findViewById(R.id.route_detail_dist_selected);
			holder.selectedSubtitle 	= (TextViewEx) 		convertView.findViewById(R.id.route_detail_name_selected);
			holder.iconView 			= (ImageView) 		convertView.findViewById(R.id.route_detail_point_selected);
			holder.pointIcon 			= (ImageView) 		convertView.findViewById(R.id.route_detail_point);
			holder.dotIcon 				= (ImageView) 		convertView.findViewById(R.id.route_detail_point_dot);
			holder.extraLayout 			= (RelativeLayout) 	convertView.findViewById(R.id.route_detail_roadlayer);
			holder.extraText 			= (TextViewEx) 		convertView.findViewById(R.id.route_detail_roadname);
			holder.normalDivider 		= 					convertView.findViewById(R.id.underline);
			holder.selectedDivider 		= 					convertView.findViewById(R.id.underline_drive);
			
			viewRefs.add(new WeakReference<View>(holder.normalContainer));
			viewRefs.add(new WeakReference<View>(holder.normalTitle));
			viewRefs.add(new WeakReference<View>(holder.normalSubtitle));
			viewRefs.add(new WeakReference<View>(holder.selectedContainer));
			viewRefs.add(new WeakReference<View>(holder.selectedLayout));
			viewRefs.add(new WeakReference<View>(holder.selectedTitle));
			viewRefs.add(new WeakReference<View>(holder.selectedSubtitle));
			viewRefs.add(new WeakReference<View>(holder.iconView));
			viewRefs.add(new WeakReference<View>(holder.pointIcon));
			viewRefs.add(new WeakReference<View>(holder.dotIcon));
			viewRefs.add(new WeakReference<View>(holder.extraLayout));
			viewRefs.add(new WeakReference<View>(holder.extraText));
			viewRefs.add(new WeakReference<View>(holder.normalDivider));
			viewRefs.add(new WeakReference<View>(holder.selectedDivider));
			
			convertView.setTag(holder);
		}
		else {
			holder = (RouteItemViewHolder)convertView.getTag();
		}

		// The reload runs only when both lists are empty, so one non-empty route keeps the other
		// route's list empty.
		if( routeLists[0].size() <= 0 && routeLists[1].size() <= 0 ) {
			reloadRoutes();
		}
		
		holder.bindItem(routeLists, position, selectedIndex);
		return convertView;
	}

}
