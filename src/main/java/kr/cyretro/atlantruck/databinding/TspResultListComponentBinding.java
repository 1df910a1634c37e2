/*
 * Binds the tsp_result_list_component layout: a ConstraintLayout root holding four nested
 * ConstraintLayouts, three image views and thirteen text views. inflate creates the layout
 * detached, adds it to a parent if asked, and passes the root to bind. bind resolves twenty views
 * by id in a fixed sequence and stops at the first absent one with a NullPointerException naming
 * it. It fills rootLayout by casting the root instead of by lookup, so a finished binding holds
 * the same object in rootView and rootLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Final, with a private constructor, so bind is the only source of instances.
 */
public final class TspResultListComponentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout box;

  /**
   * Several field names differ from their layout ids: etcLayout is cl_etc, itemLayout is cl_item,
   * routingIcon is iv_routing and subtaskEnterText is subtask_enter. The mapping exists only in
   * bind.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout etcLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout itemLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout infoBox;

  @androidx.annotation.NonNull
  public final ImageView ivItemEtc;

  @androidx.annotation.NonNull
  public final ImageView ivItemInfo;

  @androidx.annotation.NonNull
  public final ImageView routingIcon;

  /**
   * Not looked up: it is the root view cast to ConstraintLayout, and so the same object as
   * rootView.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView subtaskEnterText;

  @androidx.annotation.NonNull
  public final TextView addressText;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView distTimeText;

  @androidx.annotation.NonNull
  public final TextView endText;

  @androidx.annotation.NonNull
  public final TextView isCompleteText;

  @androidx.annotation.NonNull
  public final TextView tvItemEtc;

  @androidx.annotation.NonNull
  public final TextView tvItemInfo;

  @androidx.annotation.NonNull
  public final TextView naviStartText;

  @androidx.annotation.NonNull
  public final TextView startIndexText;

  @androidx.annotation.NonNull
  public final TextView subtaskText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView transportCompleteText;

  /**
   * Stores the views exactly as given and checks nothing, relying on bind to have found each one.
   */
  private TspResultListComponentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout box, @androidx.annotation.NonNull ConstraintLayout etcLayout,
      @androidx.annotation.NonNull ConstraintLayout itemLayout, @androidx.annotation.NonNull ConstraintLayout infoBox,
      @androidx.annotation.NonNull ImageView ivItemEtc, @androidx.annotation.NonNull ImageView ivItemInfo,
      @androidx.annotation.NonNull ImageView routingIcon, @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull TextView subtaskEnterText, @androidx.annotation.NonNull TextView addressText,
      @androidx.annotation.NonNull TextView cancelText, @androidx.annotation.NonNull TextView distTimeText,
      @androidx.annotation.NonNull TextView endText, @androidx.annotation.NonNull TextView isCompleteText,
      @androidx.annotation.NonNull TextView tvItemEtc, @androidx.annotation.NonNull TextView tvItemInfo,
      @androidx.annotation.NonNull TextView naviStartText, @androidx.annotation.NonNull TextView startIndexText,
      @androidx.annotation.NonNull TextView subtaskText, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull TextView transportCompleteText) {
    this.rootView = rootView;
    this.box = box;
    this.etcLayout = etcLayout;
    this.itemLayout = itemLayout;
    this.infoBox = infoBox;
    this.ivItemEtc = ivItemEtc;
    this.ivItemInfo = ivItemInfo;
    this.routingIcon = routingIcon;
    this.rootLayout = rootLayout;
    this.subtaskEnterText = subtaskEnterText;
    this.addressText = addressText;
    this.cancelText = cancelText;
    this.distTimeText = distTimeText;
    this.endText = endText;
    this.isCompleteText = isCompleteText;
    this.tvItemEtc = tvItemEtc;
    this.tvItemInfo = tvItemInfo;
    this.naviStartText = naviStartText;
    this.startIndexText = startIndexText;
    this.subtaskText = subtaskText;
    this.titleText = titleText;
    this.transportCompleteText = transportCompleteText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Gives the same object that rootLayout holds.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TspResultListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspResultListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root and not the parent; a parent, when given, still
    // provides the layout parameters.
    View root = inflater.inflate(R.layout.tsp_result_list_component, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from box through tv_transport_complete, with the root cast placed between
   * iv_routing and subtask_enter. Each failure leaves the block through the same break, so the
   * error path always sees the id of the check that failed.
   */
  @androidx.annotation.NonNull
  public static TspResultListComponentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides what is reported: if both cl_item and tv_end are absent, id still holds
      // cl_item when the block is left, so only cl_item is named.
      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.cl_etc;
      ConstraintLayout etcLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcLayout == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.info_box;
      ConstraintLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.iv_item_etc;
      ImageView ivItemEtc = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEtc == null) {
        break missingId;
      }

      id = R.id.iv_item_info;
      ImageView ivItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInfo == null) {
        break missingId;
      }

      id = R.id.iv_routing;
      ImageView routingIcon = ViewBindings.findChildViewById(rootView, id);
      if (routingIcon == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seven lookups succeed and before subtask_enter is
      // checked, so no missing-view message is produced.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // From here on, each remaining text view is checked in turn, and the first that is absent
      // ends the block.
      id = R.id.subtask_enter;
      TextView subtaskEnterText = ViewBindings.findChildViewById(rootView, id);
      if (subtaskEnterText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_dist_time;
      TextView distTimeText = ViewBindings.findChildViewById(rootView, id);
      if (distTimeText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_is_complete;
      TextView isCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (isCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_item_etc;
      TextView tvItemEtc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEtc == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_navi_start;
      TextView naviStartText = ViewBindings.findChildViewById(rootView, id);
      if (naviStartText == null) {
        break missingId;
      }

      id = R.id.tv_start_index;
      TextView startIndexText = ViewBindings.findChildViewById(rootView, id);
      if (startIndexText == null) {
        break missingId;
      }

      id = R.id.tv_subtask;
      TextView subtaskText = ViewBindings.findChildViewById(rootView, id);
      if (subtaskText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_transport_complete;
      TextView transportCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (transportCompleteText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root is cast again for the
      // rootView argument, and that cast cannot fail because the earlier one already succeeded.
      return new TspResultListComponentBinding((ConstraintLayout) rootView, box, etcLayout, itemLayout,
          infoBox, ivItemEtc, ivItemInfo, routingIcon, rootLayout, subtaskEnterText, addressText, cancelText,
          distTimeText, endText, isCompleteText, tvItemEtc, tvItemInfo, naviStartText, startIndexText,
          subtaskText, titleText, transportCompleteText);
    }
    // getResourceName gives the "package:type/entry" form. A missing tv_title is therefore
    // reported as "kr.cyretro.atlantruck:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the full resource name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
