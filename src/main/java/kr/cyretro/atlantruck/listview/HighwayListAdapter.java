/*
 * Feeds a ListView with highway guide rows taken from a RouteTable. ChapterViewBase.isFocusClosed
 * decides whether the guides or the entries array is read, and rows run in reverse, so position 0
 * shows the last array slot. Each row picks one of six layouts from its point type and whether it
 * is the bottom row. A holder's lastType detects a recycled view with the wrong layout, and such a
 * view is inflated again. Views from first inflations are kept as weak references so recycleViews
 * can release them. Until setData gets a non-null table, getCount is 0 and no rows appear.
 */
package kr.cyretro.atlantruck.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.ViewReleaser;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.ChapterViewBase;
import kr.cyretro.atlantruck.service.RouteInfo;
import kr.cyretro.atlantruck.service.RouteTable;

public class HighwayListAdapter extends BaseAdapter
{
	/**
	 * TYPE_NORMAL selects the even "_s" layouts. TYPE_LAST, used only for the bottom row, selects
	 * the odd "_l" layouts.
	 */
	public final static int TYPE_NORMAL = 1;
	public final static int TYPE_LAST = 0;
	
    Context context; 
  	private RouteTable data;


	ListView listView;
	
	/**
	 * Weak references let inflated views be collected even while listed here. Entries are only
	 * added, never removed.
	 */
	List<WeakReference<View>> viewRefs = new ArrayList<WeakReference<View>>();
	
	/**
	 * Entries are ordered in pairs: the even index is the normal row and the next odd index is the
	 * last-row variant of the same kind.
	 */
	private int[] layoutIds = {
			R.layout.highway_list_item_ic_jc_a_s	,	//	0
			R.layout.highway_list_item_ic_jc_a_l	,	//	1
			R.layout.highway_list_item_tg_hipass_a_s,	//	2
			R.layout.highway_list_item_tg_hipass_a_l,	//	3
			R.layout.highway_list_item_sa_a_s		,	//	4
			R.layout.highway_list_item_sa_a_l		,	//	5
	};
	
	/**
	 * Nine ids filled into facilityIcons in this order, so the holder's facilityIcons array needs
	 * at least nine slots.
	 */
	private int[] imageIds = {
    			R.id.obhighway_list_rest_img0 , R.id.obhighway_list_rest_img1 , R.id.obhighway_list_rest_img2 , 
				R.id.obhighway_list_rest_img3 , R.id.obhighway_list_rest_img4 , R.id.obhighway_list_rest_img5 ,
				R.id.obhighway_list_rest_img6 , R.id.obhighway_list_rest_img7 , R.id.obhighway_list_rest_img8 
	};

    public HighwayListAdapter(Context context , ListView listView) {
        this.context = context;
        this.listView = listView;
    }
 
    /**
     * Looks up every child view the holder may use. An id absent from the inflated layout leaves
     * that field null. When isVisibilities is true, the found views are also registered in
     * viewRefs.
     */
    private void bindViews(View convertView, HighwayListItemView item , boolean isVisibilities)
    {
        item.dimView			= convertView.findViewById(R.id.highway_dividing_line);
        item.nameText 			= (TextView) convertView.findViewById(R.id.highway_list_title);
        item.subNameText 		= (TextView) convertView.findViewById(R.id.highway_list_title2);
        item.nameLayout 		= (LinearLayout) convertView.findViewById(R.id.highway_list_distance_layout);
        item.distanceText		= (TextView) convertView.findViewById(R.id.highway_list_distance);
        item.unitText 	= (TextView) convertView.findViewById(R.id.highway_list_distance_unit);
 
        item.rateLayout 		= (LinearLayout) convertView.findViewById(R.id.highway_list_tg_rate_group);
        item.tgRateUnitLayout 	= (LinearLayout) convertView.findViewById(R.id.highway_list_tg_rate_root);
        item.rateUnitText 		= (TextView) convertView.findViewById(R.id.highway_list_tg_onetall_onetoll_nonstop);
        item.rateTitleText 			= (TextView) convertView.findViewById(R.id.highway_list_tg_rate_tag);
        item.rateText 			= (TextView) convertView.findViewById(R.id.highway_list_tg_rate);

        item.restLayout 		= (LinearLayout) convertView.findViewById(R.id.highway_list_rest_group);
        item.restTimeText 		= (TextView) convertView.findViewById(R.id.highway_list_rest_next);
        item.restRemainText 	= (TextView) convertView.findViewById(R.id.highway_list_rest_next_unit);

        item.facilityIconLayout 	= (LinearLayout) convertView.findViewById(R.id.obhighway_list_rest_img_root);
        item.restLabel 				= (TextView) convertView.findViewById(R.id.str_rest_next	);
		for ( int i = 0; i < imageIds.length; i++ ) {
			item.facilityIcons[i]  	    					= (ImageView) convertView.findViewById(imageIds[i]);
		}
		item.noHipassIcon 										= (ImageView) convertView.findViewById(R.id.obhighway_hipass_tag);
		item.tgRateGroup 										= (LinearLayout) convertView.findViewById(R.id.obhighway_tg_lane_layer);
		item.stationLayout 										= (RelativeLayout) convertView.findViewById(R.id.highway_list_station_group);
		item.fuelGroup 											= (LinearLayout) convertView.findViewById(R.id.highway_list_gas_root);
		item.fuelTypeText 										= (TextView) convertView.findViewById(R.id.highway_list_gas_type);
		item.fuelPriceText 										= (TextView) convertView.findViewById(R.id.highway_list_gas_price);
		item.truckPreferentialImage 							= (ImageView) convertView.findViewById(R.id.highway_list_truck_preferential);

		item.nextTrafficLine 									= (ImageView) convertView.findViewById(R.id.congetion_line_next);
		item.trafficLine 										= (ImageView) convertView.findViewById(R.id.congetion_line_pre);
		item.symbolIcon 										= (ImageView) convertView.findViewById(R.id.congetion_icon);

		// getView passes true only for a freshly created row. Views inflated again after a
		// layout-type change pass false, so recycleViews never reaches them.
		if ( isVisibilities ) {
			viewRefs.add(new WeakReference<View>(item.dimView));
			viewRefs.add(new WeakReference<View>(item.nameText));
			viewRefs.add(new WeakReference<View>(item.nameLayout));
			viewRefs.add(new WeakReference<View>(item.distanceText));
			viewRefs.add(new WeakReference<View>(item.unitText));
			
			viewRefs.add(new WeakReference<View>(item.rateLayout));
			viewRefs.add(new WeakReference<View>(item.tgRateUnitLayout));
			viewRefs.add(new WeakReference<View>(item.rateUnitText));
			viewRefs.add(new WeakReference<View>(item.rateTitleText));
			viewRefs.add(new WeakReference<View>(item.rateText));

			viewRefs.add(new WeakReference<View>(item.restLayout));
			viewRefs.add(new WeakReference<View>(item.restTimeText));
			viewRefs.add(new WeakReference<View>(item.restRemainText));
			viewRefs.add(new WeakReference<View>(item.restLabel));

			viewRefs.add(new WeakReference<View>(item.facilityIconLayout));
			for ( int i = 0; i < imageIds.length; i++ ) {
				viewRefs.add(new WeakReference<View>(item.facilityIcons[i]));	
			}
			viewRefs.add(new WeakReference<View>(item.tgRateGroup));
			viewRefs.add(new WeakReference<View>(item.noHipassIcon));
			viewRefs.add(new WeakReference<View>(item.stationLayout));

			viewRefs.add(new WeakReference<View>(item.fuelGroup));
			viewRefs.add(new WeakReference<View>(item.fuelTypeText));
			viewRefs.add(new WeakReference<View>(item.fuelPriceText));
			viewRefs.add(new WeakReference<View>(item.truckPreferentialImage));

			viewRefs.add(new WeakReference<View>(item.nextTrafficLine));
			viewRefs.add(new WeakReference<View>(item.trafficLine));
			viewRefs.add(new WeakReference<View>(item.symbolIcon));
		}

    } 
    
    /**
     * A referent may already be collected, so the view handed to ViewReleaser.clearView can be
     * null. The list is not cleared, so a second call walks the same references again.
     */
    public void recycleViews() 
	{
		for (WeakReference<View> ref : viewRefs) {
			View view = ref.get();
			ViewReleaser.clearView(view);
		}
	}

	public void setData(RouteTable data)
	{
		// A null table is ignored and the previous table, if any, stays in use.
		if ( data == null )	{ 
			return;
		}
		
		this.data = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		if (data == null) {
			return 0;
		}
		// The same static flag picks the array in getView, so the count and the indexed array
		// agree only if the flag does not change between the two calls.
		if ( ChapterViewBase.isFocusClosed ) {
			return data.guideCount;
		} else {
			return data.entryCount;
		}
	}
 
	@Override
	public Object getItem(int position) 
	{ 
		return null;
	}
 
	@Override
	public long getItemId(int position) 
	{
		return position;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		// rows are shown in reverse order of the route data
		int nDistStip = getCount() - 1;
		// With a count of 5, position 0 reads slot 4 and position 4 reads slot 0.
		int nIndex = nDistStip - position;
		
		// Any exception, such as a null table or an index past the array, is printed, and
		// convertView is returned as it stands.
		try {
			RouteInfo item 	= null;
			RouteInfo nextItem	= null;
			if ( ChapterViewBase.isFocusClosed ) {
				item = data.guides[nIndex];
				// nextItem is the slot after item, which is the row above on screen. Position 0
				// has no such slot, because nIndex + 1 would equal the count, so it stays null
				// there.
				if ( position > 0 ) {
					nextItem = data.guides[nIndex + 1];
				}
			}
			else {
				item = data.entries[nIndex];
				if ( position > 0 ) {
					nextItem = data.entries[nIndex + 1];
				}
			}
			
			int type 	= resolveItemType(position) ;
			// The layout index depends on both the row's place and the point type, so neighbouring
			// rows can need different layouts.
			int viewId 	= resolveLayoutIndex(type, item.type);
			HighwayListItemView holder = null ;
			if( convertView == null ) {
				holder 		= new HighwayListItemView();
				convertView = LayoutInflater.from(context).inflate(layoutIds[viewId], parent, false);
				holder.lastType = viewId;
				bindViews(convertView, holder , true);
				convertView.setTag(holder);
			}
			else {
				holder = (HighwayListItemView)convertView.getTag();
				// A recycled view built for another layout cannot be rebound, so a new view and
				// holder replace it.
				if( holder.lastType != viewId ) {
					holder = new HighwayListItemView();
					convertView = LayoutInflater.from(context).inflate(layoutIds[viewId], parent, false );
					holder.lastType = viewId;
					bindViews(convertView, holder , false);
					convertView.setTag(holder);
				}
			}
			
			
			// Electric Vehicle
			if( MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.ELECTRIC  ) {
				// In electric mode, a type 8 point that has roads and is not the top row takes the
				// degree of the next type 8 slot after it. The value is written into the shared
				// RouteInfo object itself. The scan stops at getCount, so only slots of the
				// current array are searched.
				if ( item.type == 8 ) {
					if ( item.roadCount > 0 && position > 0 ) {
						for ( int i=nIndex+1; i < getCount(); i++ ) {
							if ( ChapterViewBase.isFocusClosed ) {
								if ( data.guides[i].type == 8 ) {
									item.flagBits 	= data.guides[i].degree;
									break ;
								}
							}
							else {
								if ( data.entries[i].type == 8 ) {
									item.flagBits 	= data.entries[i].degree;
									break ;
								}
							}
						}
					}
				}
			}
			
			// The holder fills the row from the row type, the point and the point above it, which
			// is null for position 0.
			holder.bindGuidePoint(type, item, nextItem) ;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

    /**
     * Only the bottom row, position getCount() - 1, is TYPE_LAST. With 5 rows that is position 4.
     */
    private int resolveItemType(int position) 
	{
		if( position == getCount() -1 ) {
			return TYPE_LAST ;
		}
		return TYPE_NORMAL ; 
	}

	// maps a guide point type to an index in layoutIds
	private int resolveLayoutIndex( int type , int pointType ) 
	{
		// For example, point type 16 gives 2 for a normal row and 3 for the last row, and type 8
		// gives 4 or 5.
		switch (pointType) {
		case 2 : case 4 :
			return type == TYPE_NORMAL ? 0 : 1 ;
			
		case 8 : case 8388608:
			return type == TYPE_NORMAL ? 4 : 5 ;
			
		case 16:
			return type == TYPE_NORMAL ? 2 : 3 ;
			
		case 64 : 
		case 4194304 :
			return type == TYPE_NORMAL ? 0 : 1 ;

		default:
			break;
		}
		
		// Unlisted point types fall back to index 0, the normal IC/JC layout, even for the last
		// row.
		return 0  ;
	}
 
 
}
