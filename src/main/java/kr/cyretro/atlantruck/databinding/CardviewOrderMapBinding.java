/*
 * Holds typed references to the views of the cardview_order_map layout, whose root is a
 * LinearLayout, so callers can reach twenty-three child views without repeated lookups. Both
 * inflate overloads create the layout and pass its root to bind, which is the only code that calls
 * the private constructor. bind can also be given a view that was inflated elsewhere. It looks up
 * every child by id in a fixed order and either returns a fully populated binding or throws, so no
 * field of a built instance is null.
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

public final class CardviewOrderMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id iv_cargo_line. Field names here do not always follow their ids, so search by id
   * when editing the layout XML.
   */
  @NonNull
  public final LinearLayout cargoLineLayout;

  @NonNull
  public final ImageView ivLoadingDate;

  @NonNull
  public final ImageView ivLoadingMethod;

  @NonNull
  public final ImageView ivPayType;

  /**
   * Bound from id iv_profit_tag but typed as a TextView, so the view under that id must stay a
   * TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView profitTagText;

  @NonNull
  public final ImageView ivUnloadingDate;

  @NonNull
  public final ImageView ivUnloadingMethod;

  /**
   * Bound from id ll_first, yet typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Bound from id ll_line and held as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * Bound from id rl_cargo_end, yet typed as a LinearLayout; cargoStartLayout pairs with
   * rl_cargo_start the same way.
   */
  @NonNull
  public final LinearLayout cargoEndLayout;

  @NonNull
  public final LinearLayout cargoStartLayout;

  @NonNull
  public final RelativeLayout rlOrdermapRoot;

  @NonNull
  public final TextView tvFreightCharge;

  @NonNull
  public final TextView tvFreightInfo;

  @NonNull
  public final TextView tvLoadingDate;

  @NonNull
  public final TextView tvLoadingDistance;

  @NonNull
  public final TextView tvLoadingLocAddr;

  @NonNull
  public final TextView tvProfitPerDist;

  @NonNull
  public final TextView tvUnloadingDate;

  @NonNull
  public final TextView tvUnloadingDistance;

  @NonNull
  public final TextView tvUnloadingLocAddr;

  @NonNull
  public final TextView tvVehicleTypeWeight;

  /**
   * Bound from id v_line.
   */
  @NonNull
  public final View verticalLineView;

  private CardviewOrderMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cargoLineLayout, @NonNull ImageView ivLoadingDate,
      @NonNull ImageView ivLoadingMethod, @NonNull ImageView ivPayType,
      @NonNull TextView profitTagText, @NonNull ImageView ivUnloadingDate,
      @NonNull ImageView ivUnloadingMethod, @NonNull RelativeLayout firstLayout,
      @NonNull View lineView, @NonNull LinearLayout cargoEndLayout,
      @NonNull LinearLayout cargoStartLayout, @NonNull RelativeLayout rlOrdermapRoot,
      @NonNull TextView tvFreightCharge, @NonNull TextView tvFreightInfo,
      @NonNull TextView tvLoadingDate, @NonNull TextView tvLoadingDistance,
      @NonNull TextView tvLoadingLocAddr, @NonNull TextView tvProfitPerDist,
      @NonNull TextView tvUnloadingDate, @NonNull TextView tvUnloadingDistance,
      @NonNull TextView tvUnloadingLocAddr, @NonNull TextView tvVehicleTypeWeight,
      @NonNull View verticalLineView) {
    // Stores each view exactly as bind found it; there are no checks here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.cargoLineLayout = cargoLineLayout;
    this.ivLoadingDate = ivLoadingDate;
    this.ivLoadingMethod = ivLoadingMethod;
    this.ivPayType = ivPayType;
    this.profitTagText = profitTagText;
    this.ivUnloadingDate = ivUnloadingDate;
    this.ivUnloadingMethod = ivUnloadingMethod;
    this.firstLayout = firstLayout;
    this.lineView = lineView;
    this.cargoEndLayout = cargoEndLayout;
    this.cargoStartLayout = cargoStartLayout;
    this.rlOrdermapRoot = rlOrdermapRoot;
    this.tvFreightCharge = tvFreightCharge;
    this.tvFreightInfo = tvFreightInfo;
    this.tvLoadingDate = tvLoadingDate;
    this.tvLoadingDistance = tvLoadingDistance;
    this.tvLoadingLocAddr = tvLoadingLocAddr;
    this.tvProfitPerDist = tvProfitPerDist;
    this.tvUnloadingDate = tvUnloadingDate;
    this.tvUnloadingDistance = tvUnloadingDistance;
    this.tvUnloadingLocAddr = tvUnloadingLocAddr;
    this.tvVehicleTypeWeight = tvVehicleTypeWeight;
    this.verticalLineView = verticalLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which for an inflated binding is the root element
    // of the layout.
    return rootView;
  }

  @NonNull
  public static CardviewOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_*
    // attributes on the root element are not applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind receives the layout's own root
    // rather than the parent. The parent, when given, is used only to generate layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.cardview_order_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrderMapBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so breaking out of this labeled block leaves id at
    // the view that was not found. The lookups run in field order, and the first missing id is the
    // one reported even if later ones are missing too.
    missingId: {
      id = R.id.iv_cargo_line;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type. A view of another class under this id therefore fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout cargoLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoLineLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading_date;
      ImageView ivLoadingDate = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDate == null) {
        break missingId;
      }

      id = R.id.iv_loading_method;
      ImageView ivLoadingMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingMethod == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_profit_tag;
      TextView profitTagText = ViewBindings.findChildViewById(rootView, id);
      if (profitTagText == null) {
        break missingId;
      }

      id = R.id.iv_unloading_date;
      ImageView ivUnloadingDate = ViewBindings.findChildViewById(rootView, id);
      if (ivUnloadingDate == null) {
        break missingId;
      }

      id = R.id.iv_unloading_method;
      ImageView ivUnloadingMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivUnloadingMethod == null) {
        break missingId;
      }

      id = R.id.ll_first;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_cargo_end;
      LinearLayout cargoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoEndLayout == null) {
        break missingId;
      }

      id = R.id.rl_cargo_start;
      LinearLayout cargoStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoStartLayout == null) {
        break missingId;
      }

      id = R.id.rl_ordermap_root;
      RelativeLayout rlOrdermapRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdermapRoot == null) {
        break missingId;
      }

      id = R.id.tv_freight_charge;
      TextView tvFreightCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCharge == null) {
        break missingId;
      }

      id = R.id.tv_freight_info;
      TextView tvFreightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightInfo == null) {
        break missingId;
      }

      id = R.id.tv_loading_date;
      TextView tvLoadingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDate == null) {
        break missingId;
      }

      id = R.id.tv_loading_distance;
      TextView tvLoadingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDistance == null) {
        break missingId;
      }

      id = R.id.tv_loading_loc_addr;
      TextView tvLoadingLocAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingLocAddr == null) {
        break missingId;
      }

      id = R.id.tv_profit_per_dist;
      TextView tvProfitPerDist = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPerDist == null) {
        break missingId;
      }

      id = R.id.tv_unloading_date;
      TextView tvUnloadingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDate == null) {
        break missingId;
      }

      id = R.id.tv_unloading_distance;
      TextView tvUnloadingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDistance == null) {
        break missingId;
      }

      id = R.id.tv_unloading_loc_addr;
      TextView tvUnloadingLocAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingLocAddr == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_weight;
      TextView tvVehicleTypeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeWeight == null) {
        break missingId;
      }

      id = R.id.v_line;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. rootView is cast to LinearLayout
      // here, so a root of another type passes every lookup and then throws ClassCastException.
      return new CardviewOrderMapBinding((LinearLayout) rootView, cargoLineLayout, ivLoadingDate,
          ivLoadingMethod, ivPayType, profitTagText, ivUnloadingDate, ivUnloadingMethod,
          firstLayout, lineView, cargoEndLayout, cargoStartLayout, rlOrdermapRoot,
          tvFreightCharge, tvFreightInfo, tvLoadingDate, tvLoadingDistance,
          tvLoadingLocAddr, tvProfitPerDist, tvUnloadingDate, tvUnloadingDistance,
          tvUnloadingLocAddr, tvVehicleTypeWeight, verticalLineView);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name, so
    // for example an absent tv_freight_info is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding; the message carries the resource
    // name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
