/*
 * Gives typed access to 25 child views of the chapter_truckrecommend_gas_cardview_adapter layout,
 * whose root must be a LinearLayout. inflate creates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each child id in a fixed order and builds the binding
 * only when every lookup succeeds. On the first missing id it turns that id into its resource name
 * and throws a NullPointerException.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TruckGasCardBinding implements ViewBinding {
  /**
   * The inflated root itself is returned by getRoot and is distinct from rootLayout, which is a
   * RelativeLayout child found by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView selfImage;

  @NonNull
  public final ImageView splitLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout carfixLayout;

  @NonNull
  public final LinearLayout bottomTop;

  @NonNull
  public final TextView carfixText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView preferentialText;

  @NonNull
  public final TextView spendTimeText;

  @NonNull
  public final ImageView detailButton;

  @NonNull
  public final RelativeLayout contentsLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final RelativeLayout noItemLayout;

  @NonNull
  public final TextView noItemText;

  /**
   * Despite its name, this is a descendant looked up under the root, not the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topPriceLayout;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView gasTypeText;

  @NonNull
  public final TextView noPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  /**
   * bind is the only caller of this private constructor and has already checked that every
   * argument is non-null, so the constructor just stores them.
   */
  private TruckGasCardBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottom,
      @NonNull ImageView selfImage, @NonNull ImageView splitLine, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout carfixLayout, @NonNull LinearLayout bottomTop, @NonNull TextView carfixText,
      @NonNull TextView distanceText, @NonNull TextView preferentialText, @NonNull TextView spendTimeText,
      @NonNull ImageView detailButton, @NonNull RelativeLayout contentsLayout, @NonNull LinearLayout middleLayout,
      @NonNull TextView middleTitle, @NonNull RelativeLayout noItemLayout, @NonNull TextView noItemText,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView logoImage, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout topPriceLayout, @NonNull ImageView tagImage, @NonNull TextView gasTypeText,
      @NonNull TextView noPriceText, @NonNull TextView priceText, @NonNull TextView priceUnitText) {
    this.root = root;
    this.bottom = bottom;
    this.selfImage = selfImage;
    this.splitLine = splitLine;
    this.bottomLayout = bottomLayout;
    this.carfixLayout = carfixLayout;
    this.bottomTop = bottomTop;
    this.carfixText = carfixText;
    this.distanceText = distanceText;
    this.preferentialText = preferentialText;
    this.spendTimeText = spendTimeText;
    this.detailButton = detailButton;
    this.contentsLayout = contentsLayout;
    this.middleLayout = middleLayout;
    this.middleTitle = middleTitle;
    this.noItemLayout = noItemLayout;
    this.noItemText = noItemText;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.topPriceLayout = topPriceLayout;
    this.tagImage = tagImage;
    this.gasTypeText = gasTypeText;
    this.noPriceText = noPriceText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TruckGasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckGasCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams; attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.chapter_truckrecommend_gas_cardview_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is appended as the
      // parent's last child.
      parent.addView(root);
    }
    // Binds on the new root, not on parent, so the lookups stay inside this card's views.
    return bind(root);
  }

  @NonNull
  public static TruckGasCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    // Lookups run top to bottom and stop at the first failure. For example, if both
    // cardView_bottom_iv_self and cardView_top_tag are absent, id still holds
    // cardView_bottom_iv_self when the break happens, so only that id is reported.
    missingId: {
      id = R.id.cardView_bottom_bottom;
      // findChildViewById searches only the views below rootView and returns null when rootView is
      // not a ViewGroup, which sends control straight to the exception.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_iv_self;
      ImageView selfImage = ViewBindings.findChildViewById(rootView, id);
      if (selfImage == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_iv_split_line;
      ImageView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_ll_carfix;
      LinearLayout carfixLayout = ViewBindings.findChildViewById(rootView, id);
      if (carfixLayout == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_top;
      LinearLayout bottomTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomTop == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_carfix;
      TextView carfixText = ViewBindings.findChildViewById(rootView, id);
      if (carfixText == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_preferential;
      TextView preferentialText = ViewBindings.findChildViewById(rootView, id);
      if (preferentialText == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_spendTime;
      TextView spendTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spendTimeText == null) {
        break missingId;
      }

      id = R.id.cardView_btn_detail;
      ImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.cardView_contents_layout;
      RelativeLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.cardView_middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.cardView_middle_tv_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.cardView_no_item_layout;
      RelativeLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      id = R.id.cardView_no_item_txt;
      TextView noItemText = ViewBindings.findChildViewById(rootView, id);
      if (noItemText == null) {
        break missingId;
      }

      // This id belongs to a child view, so it must differ from the id of the root LinearLayout,
      // which this search does not match.
      id = R.id.cardView_root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.cardView_top_iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.cardView_top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.cardView_top_price_layout;
      LinearLayout topPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPriceLayout == null) {
        break missingId;
      }

      id = R.id.cardView_top_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.cardView_top_tv_gas_type;
      TextView gasTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gasTypeText == null) {
        break missingId;
      }

      id = R.id.cardView_top_tv_no_price;
      TextView noPriceText = ViewBindings.findChildViewById(rootView, id);
      if (noPriceText == null) {
        break missingId;
      }

      id = R.id.cardView_top_tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cardView_top_tv_price_unit;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other ViewGroup holding all 25 ids
      // passes every lookup and then fails here with a ClassCastException.
      return new TruckGasCardBinding((LinearLayout) rootView, bottom, selfImage, splitLine,
          bottomLayout, carfixLayout, bottomTop, carfixText, distanceText, preferentialText,
          spendTimeText, detailButton, contentsLayout, middleLayout, middleTitle, noItemLayout,
          noItemText, rootLayout, logoImage, topLayout, topPriceLayout, tagImage, gasTypeText,
          noPriceText, priceText, priceUnitText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing cardView_top_tv_price is reported under its full resource name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
