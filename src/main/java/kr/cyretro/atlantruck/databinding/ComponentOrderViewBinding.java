/*
 * Binds the component_order_view layout, a LinearLayout holding one Button, five ImageViews, three
 * LinearLayouts, nine TextViews and one plain View. inflate creates the tree and passes its root
 * to bind. bind resolves all nineteen children in a fixed order and builds the binding through the
 * private constructor. Any absent child aborts binding with a NullPointerException, so a returned
 * binding never holds a null reference.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ComponentOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRoute;

  @NonNull
  public final ImageView ivDeliveryReceipt;

  @NonNull
  public final ImageView ivEndTag;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivStartTag;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout llEndInfo;

  @NonNull
  public final LinearLayout llStartInfo;

  /**
   * Bound to R.id.rl_line and typed LinearLayout, so the layout must declare that id on a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLine;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDeliveryReceipt;

  @NonNull
  public final TextView tvDeliveryState;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDirectOrder;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Declared as a plain View, so any view class carrying R.id.v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Takes views that are already resolved and performs no checks of its own, so the non-null
   * guarantee comes entirely from bind.
   */
  private ComponentOrderViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRoute,
      @NonNull ImageView ivDeliveryReceipt, @NonNull ImageView ivEndTag,
      @NonNull ImageView ivEndTime, @NonNull ImageView ivStartTag,
      @NonNull ImageView ivStartTime, @NonNull LinearLayout llEndInfo,
      @NonNull LinearLayout llStartInfo, @NonNull LinearLayout rlLine,
      @NonNull TextView tvCommission, @NonNull TextView tvDeliveryReceipt,
      @NonNull TextView tvDeliveryState, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDirectOrder, @NonNull TextView tvEndAddress,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnRoute = btnRoute;
    this.ivDeliveryReceipt = ivDeliveryReceipt;
    this.ivEndTag = ivEndTag;
    this.ivEndTime = ivEndTime;
    this.ivStartTag = ivStartTag;
    this.ivStartTime = ivStartTime;
    this.llEndInfo = llEndInfo;
    this.llStartInfo = llStartInfo;
    this.rlLine = rlLine;
    this.tvCommission = tvCommission;
    this.tvDeliveryReceipt = tvDeliveryReceipt;
    this.tvDeliveryState = tvDeliveryState;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDirectOrder = tvDirectOrder;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static ComponentOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container, for example when the view is built first and added
    // somewhere by hand later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true, so the parent only
    // supplies layout parameters. addView below does the attaching, and bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.component_order_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderViewBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_route;
      // findChildViewById infers the target type from the assignment. A view with this id but of
      // another class therefore raises ClassCastException rather than returning null.
      Button btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.iv_delivery_receipt;
      ImageView ivDeliveryReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryReceipt == null) {
        break missingId;
      }

      id = R.id.iv_end_tag;
      ImageView ivEndTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTag == null) {
        break missingId;
      }

      id = R.id.iv_end_time;
      ImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_start_tag;
      ImageView ivStartTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTag == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      // The two info blocks are looked up by their own ids. The text and icon views inside them
      // are found independently, because the search covers the whole subtree below the root.
      id = R.id.ll_end_info;
      LinearLayout llEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEndInfo == null) {
        break missingId;
      }

      id = R.id.ll_start_info;
      LinearLayout llStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStartInfo == null) {
        break missingId;
      }

      id = R.id.rl_line;
      LinearLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, which fixes which view is reported when
      // several are missing. If both tv_commission and tv_start_time are absent, only
      // tv_commission appears in the exception.
      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_delivery_receipt;
      TextView tvDeliveryReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryReceipt == null) {
        break missingId;
      }

      id = R.id.tv_delivery_state;
      TextView tvDeliveryState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryState == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_direct_order;
      TextView tvDirectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectOrder == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A wrongly typed root
      // therefore shows up as ClassCastException here, not as a missing-view error.
      return new ComponentOrderViewBinding((LinearLayout) rootView, btnRoute, ivDeliveryReceipt,
          ivEndTag, ivEndTime, ivStartTag, ivStartTime, llEndInfo, llStartInfo, rlLine,
          tvCommission, tvDeliveryReceipt, tvDeliveryState, tvDeliveryTime, tvDirectOrder,
          tvEndAddress, tvEndTime, tvStartAddress, tvStartTime, vDivider);
    }
    // getResourceName returns the full package:type/entry form, for example
    // kr.cyretro.atlantruck:id/btn_route.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface at bind time instead of as a null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
