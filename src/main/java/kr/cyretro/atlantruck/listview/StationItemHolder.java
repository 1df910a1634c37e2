/*
 * Holds the views of one station-style row: layout groups, title, address, distance, divider,
 * price label, value and unit, date, time, phone, memo and status texts, brand, type and badge
 * icons with texts, arrow and count, review and coupon groups, detail and notice areas, opening,
 * closing and holiday texts, and a button area. It has public fields only, so any field the
 * inflating code does not set stays null.
 */
package kr.cyretro.atlantruck.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public class StationItemHolder
{
	public RelativeLayout rootLayout;
	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;
	
	public LinearLayout titleLayout;
	public LinearLayout infoLayout;
	public LinearLayout priceLayout;
	public LinearLayout optionLayout;
	
	public TextViewEx titleText;
	
	public LinearLayout addressLayout;
	public TextViewEx addressText;
	public TextViewEx distanceText;
	public View divider;
	public TextViewEx priceLabelText;
	public TextViewEx priceValueText;
	public TextViewEx priceUnitText;
	
	public TextViewEx dateText;
	public TextViewEx timeText;
	public TextViewEx phoneText;
	public TextViewEx memoText;
	public TextViewEx statusText;
	
	public ImageView brandIcon;
	public ImageView typeIcon;
	public TextView typeText;
	public ImageView badgeIcon;
	public TextView badgeText;
	
	public ImageView arrowIcon;
	public TextView countText;
	
	public LinearLayout reviewLayout;
	public TextViewEx reviewText;

	public LinearLayout couponLayout;
	public TextViewEx couponText;
	public TextView couponLabel;
	public ImageView couponIcon;

	public RelativeLayout detailLayout;
	public TextViewEx detailText;
	public LinearLayout noticeLayout;
	public TextViewEx noticeText;
	public ImageView noticeIcon  ;
	public TextViewEx openTimeText ;
	public TextViewEx closeTimeText ;
	public TextView holidayText   ;
	
	public LinearLayout buttonLayout;


	/**
	 * Assigns nothing, so every field starts null.
	 */
	public StationItemHolder() {	}
}
