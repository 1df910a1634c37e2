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

/**
 * Holds typed references to the views of the cardview_order_map layout. The root must be a
 * LinearLayout. Every field is resolved once in bind and never reassigned.
 */
public final class CardviewOrderMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cargoLineLayout;

  @NonNull
  public final ImageView loadingDateIcon;

  @NonNull
  public final ImageView loadingMethodIcon;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final TextView profitTagText;

  @NonNull
  public final ImageView unloadingDateIcon;

  @NonNull
  public final ImageView unloadingMethodIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout cargoEndLayout;

  @NonNull
  public final LinearLayout cargoStartLayout;

  @NonNull
  public final RelativeLayout ordermapRootLayout;

  @NonNull
  public final TextView freightChargeText;

  @NonNull
  public final TextView freightInfoText;

  @NonNull
  public final TextView loadingDateText;

  @NonNull
  public final TextView loadingDistanceText;

  @NonNull
  public final TextView loadingLocAddrText;

  @NonNull
  public final TextView profitPerDistText;

  @NonNull
  public final TextView unloadingDateText;

  @NonNull
  public final TextView unloadingDistanceText;

  @NonNull
  public final TextView unloadingLocAddrText;

  @NonNull
  public final TextView vehicleTypeWeightText;

  @NonNull
  public final View verticalLineView;

  private CardviewOrderMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cargoLineLayout, @NonNull ImageView loadingDateIcon,
      @NonNull ImageView loadingMethodIcon, @NonNull ImageView payTypeIcon,
      @NonNull TextView profitTagText, @NonNull ImageView unloadingDateIcon,
      @NonNull ImageView unloadingMethodIcon, @NonNull RelativeLayout firstLayout,
      @NonNull View lineView, @NonNull LinearLayout cargoEndLayout,
      @NonNull LinearLayout cargoStartLayout, @NonNull RelativeLayout ordermapRootLayout,
      @NonNull TextView freightChargeText, @NonNull TextView freightInfoText,
      @NonNull TextView loadingDateText, @NonNull TextView loadingDistanceText,
      @NonNull TextView loadingLocAddrText, @NonNull TextView profitPerDistText,
      @NonNull TextView unloadingDateText, @NonNull TextView unloadingDistanceText,
      @NonNull TextView unloadingLocAddrText, @NonNull TextView vehicleTypeWeightText,
      @NonNull View verticalLineView) {
    this.rootView = rootView;
    this.cargoLineLayout = cargoLineLayout;
    this.loadingDateIcon = loadingDateIcon;
    this.loadingMethodIcon = loadingMethodIcon;
    this.payTypeIcon = payTypeIcon;
    this.profitTagText = profitTagText;
    this.unloadingDateIcon = unloadingDateIcon;
    this.unloadingMethodIcon = unloadingMethodIcon;
    this.firstLayout = firstLayout;
    this.lineView = lineView;
    this.cargoEndLayout = cargoEndLayout;
    this.cargoStartLayout = cargoStartLayout;
    this.ordermapRootLayout = ordermapRootLayout;
    this.freightChargeText = freightChargeText;
    this.freightInfoText = freightInfoText;
    this.loadingDateText = loadingDateText;
    this.loadingDistanceText = loadingDistanceText;
    this.loadingLocAddrText = loadingLocAddrText;
    this.profitPerDistText = profitPerDistText;
    this.unloadingDateText = unloadingDateText;
    this.unloadingDistanceText = unloadingDistanceText;
    this.unloadingLocAddrText = unloadingLocAddrText;
    this.vehicleTypeWeightText = vehicleTypeWeightText;
    this.verticalLineView = verticalLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is returned
    // detached, so the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false still lets the parent supply layout
    // parameters for the root. Adding happens separately so the inflated root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.cardview_order_map, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by id in a fixed order and stops at the first one that comes
   * back null. The order only decides which id the error names. Each result is cast to its field
   * type, so a child of another type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static CardviewOrderMapBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cargo_line;
      LinearLayout cargoLineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cargoLineLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading_date;
      ImageView loadingDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_method;
      ImageView loadingMethodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMethodIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView payTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_profit_tag;
      TextView profitTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitTagText == null) {
        break missingId;
      }

      id = R.id.iv_unloading_date;
      ImageView unloadingDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_unloading_method;
      ImageView unloadingMethodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unloadingMethodIcon == null) {
        break missingId;
      }

      id = R.id.ll_first;
      RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // lineView and verticalLineView are typed as plain View, so any view class under these ids
      // is accepted.
      id = R.id.ll_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_cargo_end;
      LinearLayout cargoEndLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cargoEndLayout == null) {
        break missingId;
      }

      id = R.id.rl_cargo_start;
      LinearLayout cargoStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cargoStartLayout == null) {
        break missingId;
      }

      id = R.id.rl_ordermap_root;
      RelativeLayout ordermapRootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ordermapRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_freight_charge;
      TextView freightChargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freightChargeText == null) {
        break missingId;
      }

      id = R.id.tv_freight_info;
      TextView freightInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freightInfoText == null) {
        break missingId;
      }

      id = R.id.tv_loading_date;
      TextView loadingDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.tv_loading_distance;
      TextView loadingDistanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_loading_loc_addr;
      TextView loadingLocAddrText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingLocAddrText == null) {
        break missingId;
      }

      id = R.id.tv_profit_per_dist;
      TextView profitPerDistText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitPerDistText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_date;
      TextView unloadingDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_distance;
      TextView unloadingDistanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unloadingDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_loc_addr;
      TextView unloadingLocAddrText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unloadingLocAddrText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_weight;
      TextView vehicleTypeWeightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeWeightText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException, and no binding with a null field is ever built.
      return new CardviewOrderMapBinding((LinearLayout) rootView, cargoLineLayout, loadingDateIcon,
          loadingMethodIcon, payTypeIcon, profitTagText, unloadingDateIcon, unloadingMethodIcon,
          firstLayout, lineView, cargoEndLayout, cargoStartLayout, ordermapRootLayout,
          freightChargeText, freightInfoText, loadingDateText, loadingDistanceText,
          loadingLocAddrText, profitPerDistText, unloadingDateText, unloadingDistanceText,
          unloadingLocAddrText, vehicleTypeWeightText, verticalLineView);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    // getResourceName turns it into a "package:id/name" string, for example one ending in
    // "id/iv_pay_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
