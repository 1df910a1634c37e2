/*
 * Wraps the order_info layout so callers get typed fields instead of repeated lookups. Either
 * inflate builds the view tree and hands it to bind, or a caller passes an existing root straight
 * to bind. bind looks up sixteen required child views in a fixed order and passes them with the
 * root to the private constructor. The first view not found stops the lookup, and a
 * NullPointerException naming that view's resource id is thrown.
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

/**
 * Holds typed references to the views of order_info.
 */
public final class OrderInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the root stays the LinearLayout that bind cast, not a
   * bare View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView el1Distance;

  @NonNull
  public final TextView el1Name;

  @NonNull
  public final TextView el2Name;

  @NonNull
  public final TextView el3Name;

  @NonNull
  public final TextView el4Distance;

  @NonNull
  public final TextView el4Distance2;

  @NonNull
  public final TextView el4Name;

  @NonNull
  public final TextView etMultiLoading;

  @NonNull
  public final TextView fDistanceTime;

  @NonNull
  public final ImageView ivLoadingDate;

  @NonNull
  public final ImageView ivLoadingMethod;

  @NonNull
  public final ImageView ivUnloadingDate;

  @NonNull
  public final ImageView ivUnloadingMethod;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView tvUnloadingDuration;

  private OrderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView el1Distance, @NonNull TextView el1Name, @NonNull TextView el2Name, @NonNull TextView el3Name, @NonNull TextView el4Distance, @NonNull TextView el4Distance2, @NonNull TextView el4Name, @NonNull TextView etMultiLoading, @NonNull TextView fDistanceTime, @NonNull ImageView ivLoadingDate, @NonNull ImageView ivLoadingMethod, @NonNull ImageView ivUnloadingDate, @NonNull ImageView ivUnloadingMethod, @NonNull TextView orderTime, @NonNull TextView payType, @NonNull TextView tvUnloadingDuration) {
    this.rootView = rootView;
    this.el1Distance = el1Distance;
    this.el1Name = el1Name;
    this.el2Name = el2Name;
    this.el3Name = el3Name;
    this.el4Distance = el4Distance;
    this.el4Distance2 = el4Distance2;
    this.el4Name = el4Name;
    this.etMultiLoading = etMultiLoading;
    this.fDistanceTime = fDistanceTime;
    this.ivLoadingDate = ivLoadingDate;
    this.ivLoadingMethod = ivLoadingMethod;
    this.ivUnloadingDate = ivUnloadingDate;
    this.ivUnloadingMethod = ivUnloadingMethod;
    this.orderTime = orderTime;
    this.payType = payType;
    this.tvUnloadingDuration = tvUnloadingDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
    // the caller must set layout parameters when adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that root is the inflated layout itself and
    // not the parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, leaving only the
    // throw below.
    missingId: {
      id = R.id.el1_distance;
      // findChildViewById searches the descendants of rootView, and a null result means the
      // inflated layout lacks this id.
      TextView el1Distance = ViewBindings.findChildViewById(rootView, id);
      if (el1Distance == null) {
        break missingId;
      }

      id = R.id.el1_name;
      TextView el1Name = ViewBindings.findChildViewById(rootView, id);
      if (el1Name == null) {
        break missingId;
      }

      id = R.id.el2_name;
      TextView el2Name = ViewBindings.findChildViewById(rootView, id);
      if (el2Name == null) {
        break missingId;
      }

      id = R.id.el3_name;
      TextView el3Name = ViewBindings.findChildViewById(rootView, id);
      if (el3Name == null) {
        break missingId;
      }

      id = R.id.el4_distance;
      TextView el4Distance = ViewBindings.findChildViewById(rootView, id);
      if (el4Distance == null) {
        break missingId;
      }

      id = R.id.el4_distance2;
      TextView el4Distance2 = ViewBindings.findChildViewById(rootView, id);
      if (el4Distance2 == null) {
        break missingId;
      }

      id = R.id.el4_name;
      TextView el4Name = ViewBindings.findChildViewById(rootView, id);
      if (el4Name == null) {
        break missingId;
      }

      id = R.id.et_multi_loading;
      TextView etMultiLoading = ViewBindings.findChildViewById(rootView, id);
      if (etMultiLoading == null) {
        break missingId;
      }

      id = R.id.f_distance_time;
      TextView fDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (fDistanceTime == null) {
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

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_unloading_duration;
      TextView tvUnloadingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingDuration == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new OrderInfoBinding((LinearLayout) rootView, el1Distance, el1Name, el2Name, el3Name, el4Distance, el4Distance2, el4Name, etMultiLoading, fDistanceTime, ivLoadingDate, ivLoadingMethod, ivUnloadingDate, ivUnloadingMethod, orderTime, payType, tvUnloadingDuration);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if el1_name
    // and el1_distance are found but el2_name is not, the loop breaks at the third lookup and the
    // message ends with id/el2_name. An id unknown to these resources would throw
    // Resources.NotFoundException here before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
