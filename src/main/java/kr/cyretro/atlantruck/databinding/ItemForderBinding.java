/*
 * Turns one inflated item_forder layout into an object holding typed references to thirty-five
 * child views plus its LinearLayout root. inflate inflates the layout detached, adds it to a
 * parent only when asked, and then calls bind. bind looks up each child by id in a fixed order
 * inside a labelled block and leaves the block at the first null, throwing with that id's resource
 * name. Only when all thirty-five lookups succeed does it cast the root and call the private
 * constructor, and getRoot hands back that root.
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
 * Holds typed references to the views of item_forder.
 */
public final class ItemForderBinding implements ViewBinding {
  /**
   * Backs getRoot. It is set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five fields that start with ivGarage are ImageViews found by the matching iv_garage ids.
   */
  @NonNull
  public final ImageView ivGarageEnd;

  @NonNull
  public final ImageView ivGarageEndTime;

  @NonNull
  public final ImageView ivGarageReceipt;

  @NonNull
  public final ImageView ivGarageStart;

  @NonNull
  public final ImageView ivGarageStartTime;

  /**
   * Typed TextView and found by R.id.iv_order_interworking_tag, despite sharing the iv prefix with
   * the ImageView fields above. Code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final TextView ivOrderInterworkingTag;

  /**
   * The four layout fields are LinearLayout containers inside the row, found by the layout_ ids
   * with matching names.
   */
  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Each TextView from here on is found by the id that spells its name in snake case after a tv_
   * prefix. For example, tvGarageNoAddrDetail is found by R.id.tv_garage_no_addr_detail.
   */
  @NonNull
  public final TextView tvFreightInfo;

  @NonNull
  public final TextView tvGarageAddress;

  @NonNull
  public final TextView tvGarageCommission;

  @NonNull
  public final TextView tvGarageDistance;

  /**
   * A different view from ivGarageEnd: this one is found by R.id.tv_garage_end, that one by
   * R.id.iv_garage_end. The same pairing holds for the start, receipt and time fields.
   */
  @NonNull
  public final TextView tvGarageEnd;

  @NonNull
  public final TextView tvGarageEndAddress;

  @NonNull
  public final TextView tvGarageEndDistance;

  @NonNull
  public final TextView tvGarageEndDuration;

  @NonNull
  public final TextView tvGarageEndTime;

  @NonNull
  public final TextView tvGarageIncome;

  @NonNull
  public final TextView tvGarageInfo;

  @NonNull
  public final TextView tvGarageNoAddrDetail;

  @NonNull
  public final TextView tvGarageReceipt;

  @NonNull
  public final TextView tvGarageRegister;

  @NonNull
  public final TextView tvGarageReturn;

  @NonNull
  public final TextView tvGarageReturnDistance;

  @NonNull
  public final TextView tvGarageStart;

  @NonNull
  public final TextView tvGarageStartAddress;

  @NonNull
  public final TextView tvGarageStartDistance;

  @NonNull
  public final TextView tvGarageStartDuration;

  @NonNull
  public final TextView tvGarageStartTime;

  @NonNull
  public final TextView tvMultiLoading;

  @NonNull
  public final TextView tvRegistryDate;

  @NonNull
  public final TextView tvUrgent;

  @NonNull
  public final TextView tvVehicleTypeWeight;

  /**
   * Parameter order matches the field order and the argument list in bind, which passes all
   * thirty-six values by position. Most slots share the TextView type, so two swapped arguments
   * would still compile. Reorder the parameters and the call in bind together.
   */
  private ItemForderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGarageEnd, @NonNull ImageView ivGarageEndTime, @NonNull ImageView ivGarageReceipt, @NonNull ImageView ivGarageStart, @NonNull ImageView ivGarageStartTime, @NonNull TextView ivOrderInterworkingTag, @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutRank, @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutTag, @NonNull TextView tvFreightInfo, @NonNull TextView tvGarageAddress, @NonNull TextView tvGarageCommission, @NonNull TextView tvGarageDistance, @NonNull TextView tvGarageEnd, @NonNull TextView tvGarageEndAddress, @NonNull TextView tvGarageEndDistance, @NonNull TextView tvGarageEndDuration, @NonNull TextView tvGarageEndTime, @NonNull TextView tvGarageIncome, @NonNull TextView tvGarageInfo, @NonNull TextView tvGarageNoAddrDetail, @NonNull TextView tvGarageReceipt, @NonNull TextView tvGarageRegister, @NonNull TextView tvGarageReturn, @NonNull TextView tvGarageReturnDistance, @NonNull TextView tvGarageStart, @NonNull TextView tvGarageStartAddress, @NonNull TextView tvGarageStartDistance, @NonNull TextView tvGarageStartDuration, @NonNull TextView tvGarageStartTime, @NonNull TextView tvMultiLoading, @NonNull TextView tvRegistryDate, @NonNull TextView tvUrgent, @NonNull TextView tvVehicleTypeWeight) {
    this.rootView = rootView;
    this.ivGarageEnd = ivGarageEnd;
    this.ivGarageEndTime = ivGarageEndTime;
    this.ivGarageReceipt = ivGarageReceipt;
    this.ivGarageStart = ivGarageStart;
    this.ivGarageStartTime = ivGarageStartTime;
    this.ivOrderInterworkingTag = ivOrderInterworkingTag;
    this.layoutDetail = layoutDetail;
    this.layoutRank = layoutRank;
    this.layoutSelect = layoutSelect;
    this.layoutTag = layoutTag;
    this.tvFreightInfo = tvFreightInfo;
    this.tvGarageAddress = tvGarageAddress;
    this.tvGarageCommission = tvGarageCommission;
    this.tvGarageDistance = tvGarageDistance;
    this.tvGarageEnd = tvGarageEnd;
    this.tvGarageEndAddress = tvGarageEndAddress;
    this.tvGarageEndDistance = tvGarageEndDistance;
    this.tvGarageEndDuration = tvGarageEndDuration;
    this.tvGarageEndTime = tvGarageEndTime;
    this.tvGarageIncome = tvGarageIncome;
    this.tvGarageInfo = tvGarageInfo;
    this.tvGarageNoAddrDetail = tvGarageNoAddrDetail;
    this.tvGarageReceipt = tvGarageReceipt;
    this.tvGarageRegister = tvGarageRegister;
    this.tvGarageReturn = tvGarageReturn;
    this.tvGarageReturnDistance = tvGarageReturnDistance;
    this.tvGarageStart = tvGarageStart;
    this.tvGarageStartAddress = tvGarageStartAddress;
    this.tvGarageStartDistance = tvGarageStartDistance;
    this.tvGarageStartDuration = tvGarageStartDuration;
    this.tvGarageStartTime = tvGarageStartTime;
    this.tvMultiLoading = tvMultiLoading;
    this.tvRegistryDate = tvRegistryDate;
    this.tvUrgent = tvUrgent;
    this.tvVehicleTypeWeight = tvVehicleTypeWeight;
  }

  /**
   * Returns the root given to the constructor, which is the very view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned row has no parent, so a caller that shows it must add it to a view itself.
   */
  @NonNull
  public static ItemForderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row gets layout params for it, but attachToRoot is false. The
    // inflater therefore returns the row's own root rather than the parent, and bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.item_forder, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    // If bind throws for a missing view, the row has already been added to parent whenever
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Lookups run in field order. A root that has all thirty-five children but is not a LinearLayout
   * fails only at the cast in the final return.
   */
  @NonNull
  public static ItemForderBinding bind(@NonNull View rootView) {
    // Keeps its value across the break, so when control leaves the block it holds the id of the
    // lookup that returned null.
    int id;
    // break missingId jumps past the return to the throw below. The label and the String variable
    // named missingId after the block are separate names in Java and do not clash.
    missingId: {
      // Example: if iv_garage_end and iv_garage_end_time are found but iv_garage_receipt is not,
      // id is R.id.iv_garage_receipt at the break, and the message names that resource.
      id = R.id.iv_garage_end;
      // findChildViewById returns a generic type, so each assignment like this one casts the
      // result. A view of another type under the same id throws ClassCastException instead of
      // reaching the missing-view path.
      ImageView ivGarageEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageEnd == null) {
        break missingId;
      }

      id = R.id.iv_garage_end_time;
      ImageView ivGarageEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageEndTime == null) {
        break missingId;
      }

      id = R.id.iv_garage_receipt;
      ImageView ivGarageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageReceipt == null) {
        break missingId;
      }

      id = R.id.iv_garage_start;
      ImageView ivGarageStart = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageStart == null) {
        break missingId;
      }

      id = R.id.iv_garage_start_time;
      ImageView ivGarageStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageStartTime == null) {
        break missingId;
      }

      id = R.id.iv_order_interworking_tag;
      TextView ivOrderInterworkingTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInterworkingTag == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_freight_info;
      TextView tvFreightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightInfo == null) {
        break missingId;
      }

      id = R.id.tv_garage_address;
      TextView tvGarageAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageAddress == null) {
        break missingId;
      }

      id = R.id.tv_garage_commission;
      TextView tvGarageCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageCommission == null) {
        break missingId;
      }

      id = R.id.tv_garage_distance;
      TextView tvGarageDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageDistance == null) {
        break missingId;
      }

      id = R.id.tv_garage_end;
      TextView tvGarageEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageEnd == null) {
        break missingId;
      }

      id = R.id.tv_garage_end_address;
      TextView tvGarageEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_garage_end_distance;
      TextView tvGarageEndDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageEndDistance == null) {
        break missingId;
      }

      id = R.id.tv_garage_end_duration;
      TextView tvGarageEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageEndDuration == null) {
        break missingId;
      }

      id = R.id.tv_garage_end_time;
      TextView tvGarageEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageEndTime == null) {
        break missingId;
      }

      id = R.id.tv_garage_income;
      TextView tvGarageIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageIncome == null) {
        break missingId;
      }

      id = R.id.tv_garage_info;
      TextView tvGarageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageInfo == null) {
        break missingId;
      }

      id = R.id.tv_garage_no_addr_detail;
      TextView tvGarageNoAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageNoAddrDetail == null) {
        break missingId;
      }

      id = R.id.tv_garage_receipt;
      TextView tvGarageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageReceipt == null) {
        break missingId;
      }

      id = R.id.tv_garage_register;
      TextView tvGarageRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageRegister == null) {
        break missingId;
      }

      id = R.id.tv_garage_return;
      TextView tvGarageReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageReturn == null) {
        break missingId;
      }

      id = R.id.tv_garage_return_distance;
      TextView tvGarageReturnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageReturnDistance == null) {
        break missingId;
      }

      id = R.id.tv_garage_start;
      TextView tvGarageStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageStart == null) {
        break missingId;
      }

      id = R.id.tv_garage_start_address;
      TextView tvGarageStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_garage_start_distance;
      TextView tvGarageStartDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageStartDistance == null) {
        break missingId;
      }

      id = R.id.tv_garage_start_duration;
      TextView tvGarageStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageStartDuration == null) {
        break missingId;
      }

      id = R.id.tv_garage_start_time;
      TextView tvGarageStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageStartTime == null) {
        break missingId;
      }

      id = R.id.tv_multi_loading;
      TextView tvMultiLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiLoading == null) {
        break missingId;
      }

      id = R.id.tv_registry_date;
      TextView tvRegistryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistryDate == null) {
        break missingId;
      }

      id = R.id.tv_urgent;
      TextView tvUrgent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgent == null) {
        break missingId;
      }

      // This is the last of the thirty-five lookups. Past its null test, every local view in the
      // block is non-null.
      id = R.id.tv_vehicle_type_weight;
      TextView tvVehicleTypeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeWeight == null) {
        break missingId;
      }

      // The only cast of rootView, reached only after every lookup has succeeded.
      return new ItemForderBinding((LinearLayout) rootView, ivGarageEnd, ivGarageEndTime, ivGarageReceipt, ivGarageStart, ivGarageStartTime, ivOrderInterworkingTag, layoutDetail, layoutRank, layoutSelect, layoutTag, tvFreightInfo, tvGarageAddress, tvGarageCommission, tvGarageDistance, tvGarageEnd, tvGarageEndAddress, tvGarageEndDistance, tvGarageEndDuration, tvGarageEndTime, tvGarageIncome, tvGarageInfo, tvGarageNoAddrDetail, tvGarageReceipt, tvGarageRegister, tvGarageReturn, tvGarageReturnDistance, tvGarageStart, tvGarageStartAddress, tvGarageStartDistance, tvGarageStartDuration, tvGarageStartTime, tvMultiLoading, tvRegistryDate, tvUrgent, tvVehicleTypeWeight);
    }
    // Reached only through a break, so id always holds the failed lookup's id here.
    // getResourceName turns that numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
