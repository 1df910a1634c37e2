/*
 * Binds the component_trade_list_item layout, rooted in a LinearLayout, to final typed references
 * for twenty-two required child views. inflate creates the tree from that layout and passes it to
 * bind, which resolves each id below the root in a fixed order. An instance is built only when
 * every lookup returns a view, so callers can use each field without a null check. Instances come
 * only from bind, through the private constructor, and the references never change afterwards.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final ImageView ivDeliveryReceipt;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llCarDriverInfo;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDriverSms;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareCopy;

  /**
   * The view with id rl_line must be a LinearLayout or a subclass, because the assignment in bind
   * casts the found view to this type.
   */
  @NonNull
  public final LinearLayout rlLine;

  @NonNull
  public final TextView tvAssignInfo;

  @NonNull
  public final TextView tvCopyDriverInfo;

  @NonNull
  public final TextView tvDeliveryReceipt;

  @NonNull
  public final TextView tvDeliveryState;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * This field and the two after it are typed as plain View, so any view class may carry these ids
   * without a cast failure.
   */
  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLine;

  /**
   * The parameters follow the alphabetical order of their ids, the same order as the fields. Many
   * share a type, so bind must pass them in exactly this order, since a swap would still compile.
   */
  private TradeListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPhone,
      @NonNull ImageView ivDeliveryReceipt, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull LinearLayout llCarDriverInfo, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llDriverSms, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareCopy, @NonNull LinearLayout rlLine,
      @NonNull TextView tvAssignInfo, @NonNull TextView tvCopyDriverInfo,
      @NonNull TextView tvDeliveryReceipt, @NonNull TextView tvDeliveryState,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDriverInfo,
      @NonNull TextView tvEndAddress, @NonNull TextView tvSendSms, @NonNull TextView tvStartAddress,
      @NonNull View vBottomBlank, @NonNull View vDivider, @NonNull View vLine) {
    this.rootView = rootView;
    this.flPhone = flPhone;
    this.ivDeliveryReceipt = ivDeliveryReceipt;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.llCarDriverInfo = llCarDriverInfo;
    this.llCopy = llCopy;
    this.llDriverSms = llDriverSms;
    this.llShare = llShare;
    this.llShareCopy = llShareCopy;
    this.rlLine = rlLine;
    this.tvAssignInfo = tvAssignInfo;
    this.tvCopyDriverInfo = tvCopyDriverInfo;
    this.tvDeliveryReceipt = tvDeliveryReceipt;
    this.tvDeliveryState = tvDeliveryState;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEndAddress = tvEndAddress;
    this.tvSendSms = tvSendSms;
    this.tvStartAddress = tvStartAddress;
    this.vBottomBlank = vBottomBlank;
    this.vDivider = vDivider;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout captured by bind, with no further lookup.
    return rootView;
  }

  @NonNull
  public static TradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout_ attributes are not turned into layout
    // params, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the item's own root rather than the
    // parent, and bind receives the correct view.
    View root = inflater.inflate(R.layout.component_trade_list_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that exists under an id but has the wrong class makes the assignment throw
   * ClassCastException, not the missing-view exception below.
   */
  @NonNull
  public static TradeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and later ids are not checked. For example, if
    // tv_send_sms and v_line are both absent, the break happens at tv_send_sms, so only that id
    // appears in the message.
    missingId: {
      id = R.id.fl_phone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.iv_delivery_receipt;
      ImageView ivDeliveryReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryReceipt == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_car_driver_info;
      LinearLayout llCarDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_driver_sms;
      LinearLayout llDriverSms = ViewBindings.findChildViewById(rootView, id);
      if (llDriverSms == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_copy;
      LinearLayout llShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopy == null) {
        break missingId;
      }

      id = R.id.rl_line;
      LinearLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.tv_assign_info;
      TextView tvAssignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy_driver_info;
      TextView tvCopyDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDriverInfo == null) {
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

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.v_bottom_blank;
      View vBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlank == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups succeed, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new TradeListItemBinding((LinearLayout) rootView, flPhone, ivDeliveryReceipt, ivEnd,
          ivStart, llCarDriverInfo, llCopy, llDriverSms, llShare, llShareCopy, rlLine,
          tvAssignInfo, tvCopyDriverInfo, tvDeliveryReceipt, tvDeliveryState, tvDeliveryTime,
          tvDriverInfo, tvEndAddress, tvSendSms, tvStartAddress, vBottomBlank, vDivider, vLine);
    }
    // The resource name, e.g. kr.cyretro.atlantruck:id/tv_send_sms, makes the message readable
    // where a raw id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
