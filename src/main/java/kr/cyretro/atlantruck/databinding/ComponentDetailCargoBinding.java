/*
 * Binds an inflated component_detail_cargo tree, whose root must be a LinearLayout, to seventeen
 * typed children: thirteen TextViews and four ImageViews. inflate builds the tree, optionally adds
 * it to a parent, and passes it to bind. bind resolves the IDs one at a time in field order, stops
 * at the first that is absent and throws with its resource name, and otherwise hands every
 * reference to the private constructor, so any existing binding has all seventeen fields set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of component_detail_cargo.
 */
public final class ComponentDetailCargoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingAddress;

  @NonNull
  public final TextView tvUnloadingAddress;

  @NonNull
  public final TextView tvLoadingDistance;

  @NonNull
  public final TextView tvLoadingDate;

  @NonNull
  public final ImageView ivLoadingDate;

  @NonNull
  public final ImageView ivLoadingMethod;

  @NonNull
  public final TextView tvLoadingDuration;

  @NonNull
  public final TextView tvUnloadingDistance;

  @NonNull
  public final TextView tvUnloadingDate;

  @NonNull
  public final ImageView ivUnloadingDate;

  @NonNull
  public final ImageView ivUnloadingMethod;

  @NonNull
  public final TextView tvUnloadingDuration;

  @NonNull
  public final TextView tvRegistryDate;

  @NonNull
  public final TextView tvFreightInfo;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvMultiLoading;

  @NonNull
  public final TextView tvUrgent;

  /**
   * Parameters are positional and thirteen of them are TextViews, so reordering them without
   * changing the call in bind would still compile and silently put, say, the unloading address
   * view into tvLoadingAddress.
   */
  private ComponentDetailCargoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingAddress, @NonNull TextView tvUnloadingAddress, @NonNull TextView tvLoadingDistance, @NonNull TextView tvLoadingDate, @NonNull ImageView ivLoadingDate, @NonNull ImageView ivLoadingMethod, @NonNull TextView tvLoadingDuration, @NonNull TextView tvUnloadingDistance, @NonNull TextView tvUnloadingDate, @NonNull ImageView ivUnloadingDate, @NonNull ImageView ivUnloadingMethod, @NonNull TextView tvUnloadingDuration, @NonNull TextView tvRegistryDate, @NonNull TextView tvFreightInfo, @NonNull TextView tvVehicleInfo, @NonNull TextView tvMultiLoading, @NonNull TextView tvUrgent) {
    this.rootView = rootView;
    this.tvLoadingAddress = tvLoadingAddress;
    this.tvUnloadingAddress = tvUnloadingAddress;
    this.tvLoadingDistance = tvLoadingDistance;
    this.tvLoadingDate = tvLoadingDate;
    this.ivLoadingDate = ivLoadingDate;
    this.ivLoadingMethod = ivLoadingMethod;
    this.tvLoadingDuration = tvLoadingDuration;
    this.tvUnloadingDistance = tvUnloadingDistance;
    this.tvUnloadingDate = tvUnloadingDate;
    this.ivUnloadingDate = ivUnloadingDate;
    this.ivUnloadingMethod = ivUnloadingMethod;
    this.tvUnloadingDuration = tvUnloadingDuration;
    this.tvRegistryDate = tvRegistryDate;
    this.tvFreightInfo = tvFreightInfo;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvMultiLoading = tvMultiLoading;
    this.tvUrgent = tvUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters for, and the returned
   * root is detached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ComponentDetailCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_detail_cargo, parent, false);
    // Attachment happens before bind checks any child, so a missing ID throws with the root
    // already inside parent, and a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailCargoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. For example, if
    // tv_unloading_date is absent, the first eight lookups succeed, the ninth returns null,
    // control jumps past this block to the throw, and later views such as tv_urgent are never
    // checked.
    missingId: {
      id = R.id.tv_loading_address;
      TextView tvLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_unloading_address;
      TextView tvUnloadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_loading_distance;
      // The fully qualified androidx.viewbinding.ViewBindings used from here on is the same class
      // as the imported ViewBindings above, so these lookups behave identically.
      TextView tvLoadingDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDistance == null) {
        break missingId;
      }

      id = R.id.tv_loading_date;
      TextView tvLoadingDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDate == null) {
        break missingId;
      }

      id = R.id.iv_loading_date;
      // The result is assigned to ImageView, so a view with this ID of another type fails with
      // ClassCastException here instead of being reported as missing.
      ImageView ivLoadingDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDate == null) {
        break missingId;
      }

      id = R.id.iv_loading_method;
      ImageView ivLoadingMethod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingMethod == null) {
        break missingId;
      }

      id = R.id.tv_loading_duration;
      TextView tvLoadingDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDuration == null) {
        break missingId;
      }

      id = R.id.tv_unloading_distance;
      TextView tvUnloadingDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDistance == null) {
        break missingId;
      }

      id = R.id.tv_unloading_date;
      TextView tvUnloadingDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDate == null) {
        break missingId;
      }

      id = R.id.iv_unloading_date;
      ImageView ivUnloadingDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUnloadingDate == null) {
        break missingId;
      }

      id = R.id.iv_unloading_method;
      ImageView ivUnloadingMethod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUnloadingMethod == null) {
        break missingId;
      }

      id = R.id.tv_unloading_duration;
      TextView tvUnloadingDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDuration == null) {
        break missingId;
      }

      id = R.id.tv_registry_date;
      TextView tvRegistryDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRegistryDate == null) {
        break missingId;
      }

      id = R.id.tv_freight_info;
      TextView tvFreightInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFreightInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_multi_loading;
      TextView tvMultiLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMultiLoading == null) {
        break missingId;
      }

      id = R.id.tv_urgent;
      TextView tvUrgent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUrgent == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the LinearLayout cast runs
      // last, and the arguments follow the constructor's positional order exactly.
      return new ComponentDetailCargoBinding((LinearLayout) rootView, tvLoadingAddress, tvUnloadingAddress, tvLoadingDistance, tvLoadingDate, ivLoadingDate, ivLoadingMethod, tvLoadingDuration, tvUnloadingDistance, tvUnloadingDate, ivUnloadingDate, ivUnloadingMethod, tvUnloadingDuration, tvRegistryDate, tvFreightInfo, tvVehicleInfo, tvMultiLoading, tvUrgent);
    }
    // Converts the failing numeric ID into its package:type/entry name, so the earlier example
    // yields a name ending in :id/tv_unloading_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of the seventeen IDs therefore fails when bound, rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
