/*
 * Binds the chapter_order_map layout to typed fields. inflate builds the view tree. bind looks up
 * each required child by id and wraps the i_bottom_menu child in its own BottomMenuBinding2. The
 * private constructor stores the results. Every field is final and set once, so an instance
 * reflects exactly the views bind found. Lookup stops at the first absent id and raises an
 * exception naming it, so bind never returns a partly filled binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind. That method checks every required child before construction, so
 * each public field is non-null once an instance exists.
 */
public final class ChapterOrderMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout excludeFilter;

  @NonNull
  public final TextView excludeFilterCount;

  @NonNull
  public final FrameLayout flPoiRoot;

  @NonNull
  public final ConstraintLayout frAddrTon;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under i_bottom_menu with
   * BottomMenuBinding2.bind, and callers reach the menu's children through it.
   */
  @NonNull
  public final BottomMenuBinding2 iBottomMenu;

  @NonNull
  public final ImageView ivBtnCurrent;

  @NonNull
  public final ImageView ivFilterDir;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterKeyword;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ViewPager poiViewpager;

  @NonNull
  public final RelativeLayout rlSelectBubble;

  @NonNull
  public final LinearLayout shareFreightFilter;

  @NonNull
  public final TextView shareFreightFilterCount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSelectPrice;

  @NonNull
  public final TextView tvSelectTon;

  @NonNull
  public final TextView tvSelectUnloadingAddr;

  @NonNull
  public final TextView tvToday;

  /**
   * The constructor is private so that bind is the only way in. Its argument order must match the
   * call in bind. Many parameters share a type, such as the TextViews and LinearLayouts, so
   * swapping two would still compile but bind the wrong views.
   */
  private ChapterOrderMapBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout excludeFilter, @NonNull TextView excludeFilterCount,
      @NonNull FrameLayout flPoiRoot, @NonNull ConstraintLayout frAddrTon,
      @NonNull BottomMenuBinding2 iBottomMenu, @NonNull ImageView ivBtnCurrent,
      @NonNull ImageView ivFilterDir, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterKeyword, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llSetting, @NonNull ViewPager poiViewpager,
      @NonNull RelativeLayout rlSelectBubble, @NonNull LinearLayout shareFreightFilter,
      @NonNull TextView shareFreightFilterCount, @NonNull TextView tvAddress,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvSelectPrice, @NonNull TextView tvSelectTon,
      @NonNull TextView tvSelectUnloadingAddr, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.divider = divider;
    this.excludeFilter = excludeFilter;
    this.excludeFilterCount = excludeFilterCount;
    this.flPoiRoot = flPoiRoot;
    this.frAddrTon = frAddrTon;
    this.iBottomMenu = iBottomMenu;
    this.ivBtnCurrent = ivBtnCurrent;
    this.ivFilterDir = ivFilterDir;
    this.llFilter = llFilter;
    this.llFilterKeyword = llFilterKeyword;
    this.llRefresh = llRefresh;
    this.llSetting = llSetting;
    this.poiViewpager = poiViewpager;
    this.rlSelectBubble = rlSelectBubble;
    this.shareFreightFilter = shareFreightFilter;
    this.shareFreightFilterCount = shareFreightFilterCount;
    this.tvAddress = tvAddress;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSelectPrice = tvSelectPrice;
    this.tvSelectTon = tvSelectTon;
    this.tvSelectUnloadingAddr = tvSelectUnloadingAddr;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast the root to, typed as such rather than as a plain
    // View.
    return rootView;
  }

  @NonNull
  public static ChapterOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent still
    // supplies layout params, while the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.chapter_order_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws even though the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up 22 children in a fixed order and returns only when all were found. The lookups stay
   * within rootView's subtree.
   */
  @NonNull
  public static ChapterOrderMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // break missingId leaves this block with id still holding the lookup that failed. It skips the
    // return and falls through to the throw below.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no descendant has the id. The generic result takes its
      // type from the variable, so a view of another class under that id fails with
      // ClassCastException rather than null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exclude_filter;
      LinearLayout excludeFilter = ViewBindings.findChildViewById(rootView, id);
      if (excludeFilter == null) {
        break missingId;
      }

      id = R.id.exclude_filter_count;
      TextView excludeFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (excludeFilterCount == null) {
        break missingId;
      }

      id = R.id.fl_poi_root;
      FrameLayout flPoiRoot = ViewBindings.findChildViewById(rootView, id);
      if (flPoiRoot == null) {
        break missingId;
      }

      id = R.id.fr_addr_ton;
      ConstraintLayout frAddrTon = ViewBindings.findChildViewById(rootView, id);
      if (frAddrTon == null) {
        break missingId;
      }

      id = R.id.i_bottom_menu;
      View iBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBottomMenu == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups run, so anything its bind throws
      // surfaces ahead of a missing later id.
      BottomMenuBinding2 binding_iBottomMenu = BottomMenuBinding2.bind(iBottomMenu);

      id = R.id.iv_btn_current;
      ImageView ivBtnCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCurrent == null) {
        break missingId;
      }

      id = R.id.iv_filter_dir;
      ImageView ivFilterDir = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDir == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_keyword;
      LinearLayout llFilterKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llFilterKeyword == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.poi_viewpager;
      ViewPager poiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (poiViewpager == null) {
        break missingId;
      }

      id = R.id.rl_select_bubble;
      RelativeLayout rlSelectBubble = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBubble == null) {
        break missingId;
      }

      id = R.id.share_freight_filter;
      LinearLayout shareFreightFilter = ViewBindings.findChildViewById(rootView, id);
      if (shareFreightFilter == null) {
        break missingId;
      }

      id = R.id.share_freight_filter_count;
      TextView shareFreightFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (shareFreightFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_price;
      TextView tvSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_ton;
      TextView tvSelectTon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTon == null) {
        break missingId;
      }

      id = R.id.tv_select_unloading_addr;
      TextView tvSelectUnloadingAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUnloadingAddr == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type fails here with
      // ClassCastException, after every child was already found.
      return new ChapterOrderMapBinding((RelativeLayout) rootView, divider, excludeFilter,
          excludeFilterCount, flPoiRoot, frAddrTon, binding_iBottomMenu, ivBtnCurrent, ivFilterDir,
          llFilter, llFilterKeyword, llRefresh, llSetting, poiViewpager, rlSelectBubble,
          shareFreightFilter, shareFreightFilterCount, tvAddress, tvFilterTitle, tvSelectPrice,
          tvSelectTon, tvSelectUnloadingAddr, tvToday);
    }
    // Example: if tv_select_ton is absent, id still holds R.id.tv_select_ton. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
