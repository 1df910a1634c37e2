/*
 * Wraps one row of the gas-station list layout in typed references to its RelativeLayout root and
 * twenty-three child-view fields, one of which, llListItem, is the root itself. Both inflate
 * overloads end in bind. bind looks up twenty required ids in a fixed order and throws on the
 * first one missing; two line views are looked up without that check and may be null. On success
 * everything goes into the private constructor in one call, so a binding never holds a partial set
 * of required views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Instances come only from bind; every field is final and set once in the private constructor.
 */
public final class TruckAroundGasListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llListItem, so both refer to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomSelfIcon;

  @NonNull
  public final ImageView bottomSplitLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomCarfixLayout;

  @NonNull
  public final TextView bottomCarfixText;

  /**
   * Typed as plain View rather than a TextView, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomDistanceView;

  @NonNull
  public final TextView bottomPreferentialText;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final RelativeLayout contentsLayout;

  /**
   * May be null: bind looks this id up without the required check, so it is null whenever the
   * inflated layout has no view with that id.
   */
  @Nullable
  public final View bottomLine;

  /**
   * May be null for the same reason as bottomLine.
   */
  @Nullable
  public final View topLine;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView middleTitleText;

  /**
   * Not a looked-up child but the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout llListItem;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topPriceLayout;

  @NonNull
  public final TextView gasTypeText;

  @NonNull
  public final TextView noPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  /**
   * Receives the two line views as found, possibly null; every other view argument has passed
   * bind's null checks.
   */
  private TruckAroundGasListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomSelfIcon, @NonNull ImageView bottomSplitLine,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomCarfixLayout,
      @NonNull TextView bottomCarfixText, @NonNull View bottomDistanceView,
      @NonNull TextView bottomPreferentialText, @NonNull ImageView btnDetail,
      @NonNull ImageView mapButton, @NonNull RelativeLayout contentsLayout,
      @Nullable View bottomLine, @Nullable View topLine, @NonNull LinearLayout middleLayout,
      @NonNull TextView middleTitleText, @NonNull RelativeLayout llListItem,
      @NonNull ImageView tagIcon, @NonNull ImageView topLogo, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout topPriceLayout, @NonNull TextView gasTypeText,
      @NonNull TextView noPriceText, @NonNull TextView priceText, @NonNull TextView priceUnitText) {
    this.rootView = rootView;
    this.bottomSelfIcon = bottomSelfIcon;
    this.bottomSplitLine = bottomSplitLine;
    this.bottomLayout = bottomLayout;
    this.bottomCarfixLayout = bottomCarfixLayout;
    this.bottomCarfixText = bottomCarfixText;
    this.bottomDistanceView = bottomDistanceView;
    this.bottomPreferentialText = bottomPreferentialText;
    this.btnDetail = btnDetail;
    this.mapButton = mapButton;
    this.contentsLayout = contentsLayout;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.middleLayout = middleLayout;
    this.middleTitleText = middleTitleText;
    this.llListItem = llListItem;
    this.tagIcon = tagIcon;
    this.topLogo = topLogo;
    this.topLayout = topLayout;
    this.topPriceLayout = topPriceLayout;
    this.gasTypeText = gasTypeText;
    this.noPriceText = noPriceText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckAroundGasListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckAroundGasListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; parent is passed only to resolve the root's layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.chapter_truckaround_gas_listview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found, for example "Missing
   * required view with ID: kr.cyretro.atlantruck:id/listView_btn_map".
   */
  @NonNull
  public static TruckAroundGasListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. When several ids are absent, the
      // error names the earliest one here; for example, listView_bottom_iv_self is reported before
      // listView_btn_map.
      id = R.id.listView_bottom_iv_self;
      ImageView bottomSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfIcon == null) {
        break missingId;
      }

      id = R.id.listView_bottom_iv_split_line;
      ImageView bottomSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplitLine == null) {
        break missingId;
      }

      id = R.id.listView_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_ll_carfix;
      LinearLayout bottomCarfixLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarfixLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_carfix;
      TextView bottomCarfixText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarfixText == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_distance;
      // Checked only for presence; any view class is accepted for this id.
      View bottomDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceView == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_preferential;
      TextView bottomPreferentialText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreferentialText == null) {
        break missingId;
      }

      id = R.id.listView_btn_detail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.listView_btn_map;
      ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.listView_contents_layout;
      RelativeLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      // These two are optional and id is not updated for them, so a later failed lookup still
      // reports its own id rather than one of these.
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.listView_line_bottom);
      View topLine = ViewBindings.findChildViewById(rootView, R.id.listView_line_top);

      id = R.id.listView_middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.listView_middle_tv_title;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no id is checked; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout llListItem = (RelativeLayout) rootView;

      id = R.id.listView_tag_layout;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.listView_top_iv_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.listView_top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.listView_top_price_layout;
      LinearLayout topPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPriceLayout == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_gas_type;
      TextView gasTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gasTypeText == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_no_price;
      TextView noPriceText = ViewBindings.findChildViewById(rootView, id);
      if (noPriceText == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_price_unit;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and llListItem are one object.
      return new TruckAroundGasListItemBinding((RelativeLayout) rootView, bottomSelfIcon,
          bottomSplitLine, bottomLayout, bottomCarfixLayout, bottomCarfixText, bottomDistanceView,
          bottomPreferentialText, btnDetail, mapButton, contentsLayout, bottomLine, topLine,
          middleLayout, middleTitleText, llListItem, tagIcon, topLogo, topLayout, topPriceLayout,
          gasTypeText, noPriceText, priceText, priceUnitText);
    }
    // Every id tried above comes from R, so getResourceName resolves it to its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
