/*
 * Binds the views of the chapter_truckaround_gas_cardview_adapter layout into typed public fields,
 * so callers reach them without their own lookups. inflate builds the layout and passes its root
 * to bind. bind looks up twenty-two child views by id and only then calls the private constructor,
 * so a binding exists only when every view was found. The root itself must be a LinearLayout, and
 * getRoot returns it.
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

public final class GasCardViewBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, which must be a LinearLayout; it is private and
   * reached only through getRoot, while the child views below are public and final.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView selfIcon;

  @NonNull
  public final ImageView splitLineIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout carfixLayout;

  @NonNull
  public final TextView carfixText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView preferentialText;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final RelativeLayout contentsLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final RelativeLayout noItemLayout;

  @NonNull
  public final TextView noItemText;

  /**
   * Looked up beneath the root like the other fields, so it is a separate RelativeLayout from
   * rootLayout even though its id is cardView_root_layout.
   */
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout priceLayout;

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
   * Private, so instances come only from bind, which supplies every argument non-null; the
   * constructor just stores them and does no checking of its own.
   */
  private GasCardViewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView selfIcon,
      @NonNull ImageView splitLineIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout carfixLayout, @NonNull TextView carfixText,
      @NonNull TextView distanceText, @NonNull TextView preferentialText,
      @NonNull ImageView btnDetail, @NonNull RelativeLayout contentsLayout,
      @NonNull LinearLayout middleLayout, @NonNull TextView middleTitleText,
      @NonNull RelativeLayout noItemLayout, @NonNull TextView noItemText,
      @NonNull RelativeLayout cardLayout, @NonNull ImageView logoImage,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout priceLayout,
      @NonNull ImageView tagImage, @NonNull TextView gasTypeText, @NonNull TextView noPriceText,
      @NonNull TextView priceText, @NonNull TextView priceUnitText) {
    this.rootLayout = rootLayout;
    this.selfIcon = selfIcon;
    this.splitLineIcon = splitLineIcon;
    this.bottomLayout = bottomLayout;
    this.carfixLayout = carfixLayout;
    this.carfixText = carfixText;
    this.distanceText = distanceText;
    this.preferentialText = preferentialText;
    this.btnDetail = btnDetail;
    this.contentsLayout = contentsLayout;
    this.middleLayout = middleLayout;
    this.middleTitleText = middleTitleText;
    this.noItemLayout = noItemLayout;
    this.noItemText = noItemText;
    this.cardLayout = cardLayout;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.priceLayout = priceLayout;
    this.tagImage = tagImage;
    this.gasTypeText = gasTypeText;
    this.noPriceText = noPriceText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout so callers need no
    // cast.
    return rootLayout;
  }

  @NonNull
  public static GasCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's own root layout_ attributes are not turned into layout
    // params, and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.chapter_truckaround_gas_cardview_adapter, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw, so an inflate call either returns a full binding or
    // throws.
    return bind(root);
  }

  @NonNull
  public static GasCardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each lookup first stores its id in id and then breaks out on null, so after
    // the block id names the view that failed. Reaching the return inside means all twenty-two
    // views were found.
    missingId: {
      id = R.id.cardView_bottom_iv_self;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when the id is absent.
      ImageView selfIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfIcon == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_iv_split_line;
      ImageView splitLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (splitLineIcon == null) {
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

      id = R.id.cardView_btn_detail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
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
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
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

      id = R.id.cardView_root_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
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
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, which is a separate
      // failure from the missing-id case below.
      return new GasCardViewBinding((LinearLayout) rootView, selfIcon, splitLineIcon, bottomLayout,
          carfixLayout, carfixText, distanceText, preferentialText, btnDetail, contentsLayout,
          middleLayout, middleTitleText, noItemLayout, noItemText, cardLayout, logoImage, topLayout,
          priceLayout, tagImage, gasTypeText, noPriceText, priceText, priceUnitText);
    }
    // getResourceName turns the integer id into its package:type/entry form; for example, a
    // missing cardView_top_tv_price gives a name ending in id/cardView_top_tv_price, prefixed by
    // the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // The cause is a layout lacking a view, yet it is thrown as a NullPointerException. Checks run
    // in the listed order, so only the first absent id is reported even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
