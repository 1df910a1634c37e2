/*
 * Holds typed references to the views of a cargo row layout, so callers read them as fields
 * instead of looking each one up by id. Either inflate overload builds the layout and hands its
 * root to bind. bind finds every required child in a fixed order and stops at the first one that
 * is absent, throwing an exception that names its id. When all are found, bind passes them to the
 * private constructor in one call. All fields are final and set only there, so a built binding
 * holds a non-null view in each field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ComponentAllocateCargoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cargoLine;

  @NonNull
  public final ImageView loadingDateIcon;

  @NonNull
  public final ImageView loadingMethodIcon;

  /**
   * Declared as a TextView. bind casts the lookup result to this type, so the layout must put a
   * TextView under this id or binding fails with a ClassCastException.
   */
  @NonNull
  public final TextView orderInterworkingTag;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final TextView profitTag;

  @NonNull
  public final ImageView unloadingDateIcon;

  @NonNull
  public final ImageView unloadingMethodIcon;

  @NonNull
  public final LinearLayout registryDateLayout;

  /**
   * Same object as rootView: bind casts the root view itself instead of searching for a child.
   * Changing the root's type in the layout breaks both fields at once.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout cargoEndLayout;

  @NonNull
  public final LinearLayout cargoStartLayout;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final TextView freightChargeText;

  @NonNull
  public final TextView freightInfoText;

  @NonNull
  public final TextView loadingDateText;

  @NonNull
  public final TextView loadingDistanceText;

  @NonNull
  public final TextView loadingAddressText;

  @NonNull
  public final TextView multiLoadingText;

  @NonNull
  public final TextView noDetailAddressText;

  @NonNull
  public final TextView profitPerDistanceText;

  @NonNull
  public final TextView registryDateText;

  @NonNull
  public final TextView unloadingDateText;

  @NonNull
  public final TextView unloadingDistanceText;

  @NonNull
  public final TextView unloadingAddressText;

  @NonNull
  public final TextView urgentText;

  @NonNull
  public final TextView vehicleTypeWeightText;

  /**
   * Private, so instances come only from bind, which null-checks every argument first. The
   * argument order must match the call in bind, because many neighbouring parameters share the
   * TextView type and a swap would still compile.
   */
  private ComponentAllocateCargoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cargoLine, @NonNull ImageView loadingDateIcon,
      @NonNull ImageView loadingMethodIcon, @NonNull TextView orderInterworkingTag,
      @NonNull ImageView payTypeIcon, @NonNull TextView profitTag,
      @NonNull ImageView unloadingDateIcon, @NonNull ImageView unloadingMethodIcon,
      @NonNull LinearLayout registryDateLayout, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout cargoEndLayout, @NonNull LinearLayout cargoStartLayout,
      @NonNull TextView commissionText, @NonNull TextView freightChargeText,
      @NonNull TextView freightInfoText, @NonNull TextView loadingDateText,
      @NonNull TextView loadingDistanceText, @NonNull TextView loadingAddressText,
      @NonNull TextView multiLoadingText, @NonNull TextView noDetailAddressText,
      @NonNull TextView profitPerDistanceText, @NonNull TextView registryDateText,
      @NonNull TextView unloadingDateText, @NonNull TextView unloadingDistanceText,
      @NonNull TextView unloadingAddressText, @NonNull TextView urgentText,
      @NonNull TextView vehicleTypeWeightText) {
    this.rootView = rootView;
    this.cargoLine = cargoLine;
    this.loadingDateIcon = loadingDateIcon;
    this.loadingMethodIcon = loadingMethodIcon;
    this.orderInterworkingTag = orderInterworkingTag;
    this.payTypeIcon = payTypeIcon;
    this.profitTag = profitTag;
    this.unloadingDateIcon = unloadingDateIcon;
    this.unloadingMethodIcon = unloadingMethodIcon;
    this.registryDateLayout = registryDateLayout;
    this.rootContainer = rootContainer;
    this.cargoEndLayout = cargoEndLayout;
    this.cargoStartLayout = cargoStartLayout;
    this.commissionText = commissionText;
    this.freightChargeText = freightChargeText;
    this.freightInfoText = freightInfoText;
    this.loadingDateText = loadingDateText;
    this.loadingDistanceText = loadingDistanceText;
    this.loadingAddressText = loadingAddressText;
    this.multiLoadingText = multiLoadingText;
    this.noDetailAddressText = noDetailAddressText;
    this.profitPerDistanceText = profitPerDistanceText;
    this.registryDateText = registryDateText;
    this.unloadingDateText = unloadingDateText;
    this.unloadingDistanceText = unloadingDistanceText;
    this.unloadingAddressText = unloadingAddressText;
    this.urgentText = urgentText;
    this.vehicleTypeWeightText = vehicleTypeWeightText;
  }

  /**
   * Declared as LinearLayout rather than View, so callers can use layout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout attributes from the XML are not applied and nothing is attached.
   */
  @NonNull
  public static ComponentAllocateCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAllocateCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params matching the
    // parent's type while leaving the view detached. Attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.component_allocate_cargo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if bind throws, the view has already been attached to
    // parent.
    return bind(root);
  }

  /**
   * Runs 26 child lookups by id in a fixed order. The root must be a LinearLayout because it is
   * cast twice, once into rootContainer and once for the constructor. A root of another type
   * throws a ClassCastException, but only once the first nine lookups have succeeded, since the
   * first cast comes after them.
   */
  @NonNull
  public static ComponentAllocateCargoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cargo_line;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another class under this id throws a ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout cargoLine = ViewBindings.findChildViewById(rootView, id);
      if (cargoLine == null) {
        break missingId;
      }

      id = R.id.iv_loading_date;
      ImageView loadingDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_method;
      ImageView loadingMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingMethodIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_interworking_tag;
      TextView orderInterworkingTag = ViewBindings.findChildViewById(rootView, id);
      if (orderInterworkingTag == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_profit_tag;
      TextView profitTag = ViewBindings.findChildViewById(rootView, id);
      if (profitTag == null) {
        break missingId;
      }

      id = R.id.iv_unloading_date;
      ImageView unloadingDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_unloading_method;
      ImageView unloadingMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (unloadingMethodIcon == null) {
        break missingId;
      }

      id = R.id.ll_registry_date;
      LinearLayout registryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (registryDateLayout == null) {
        break missingId;
      }

      // This step is not a lookup, so id keeps the previous id and this step can never trigger the
      // missing-view break.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      id = R.id.tv_commission;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.tv_freight_charge;
      TextView freightChargeText = ViewBindings.findChildViewById(rootView, id);
      if (freightChargeText == null) {
        break missingId;
      }

      id = R.id.tv_freight_info;
      TextView freightInfoText = ViewBindings.findChildViewById(rootView, id);
      if (freightInfoText == null) {
        break missingId;
      }

      id = R.id.tv_loading_date;
      TextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.tv_loading_distance;
      TextView loadingDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_loading_loc_addr;
      TextView loadingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddressText == null) {
        break missingId;
      }

      id = R.id.tv_multi_loading;
      TextView multiLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (multiLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_no_detail_address;
      TextView noDetailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (noDetailAddressText == null) {
        break missingId;
      }

      id = R.id.tv_profit_per_dist;
      TextView profitPerDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (profitPerDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_registry_date;
      TextView registryDateText = ViewBindings.findChildViewById(rootView, id);
      if (registryDateText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_date;
      TextView unloadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_distance;
      TextView unloadingDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_unloading_loc_addr;
      TextView unloadingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingAddressText == null) {
        break missingId;
      }

      id = R.id.tv_urgent;
      TextView urgentText = ViewBindings.findChildViewById(rootView, id);
      if (urgentText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_weight;
      TextView vehicleTypeWeightText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeWeightText == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. rootView and rootContainer reach
      // the constructor as the same object.
      return new ComponentAllocateCargoBinding((LinearLayout) rootView, cargoLine, loadingDateIcon,
          loadingMethodIcon, orderInterworkingTag, payTypeIcon, profitTag, unloadingDateIcon,
          unloadingMethodIcon, registryDateLayout, rootContainer, cargoEndLayout, cargoStartLayout,
          commissionText, freightChargeText, freightInfoText, loadingDateText, loadingDistanceText,
          loadingAddressText, multiLoadingText, noDetailAddressText, profitPerDistanceText,
          registryDateText, unloadingDateText, unloadingDistanceText, unloadingAddressText,
          urgentText, vehicleTypeWeightText);
    }
    // getResourceName gives "package:type/entry", e.g. "kr.cyretro.atlantruck:id/tv_urgent", so
    // the message names the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the labelled block; a successful bind returns from inside the
    // block and never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
