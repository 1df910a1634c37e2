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
 * Holds the 21 views of R.layout.tsp_result_list_component plus the root. bind sets every field
 * once, and none is ever null.
 */
public final class TspResultListComponentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout box;

  @androidx.annotation.NonNull
  public final ConstraintLayout clEtc;

  @androidx.annotation.NonNull
  public final ConstraintLayout clItem;

  @androidx.annotation.NonNull
  public final ConstraintLayout infoBox;

  @androidx.annotation.NonNull
  public final ImageView ivItemEtc;

  @androidx.annotation.NonNull
  public final ImageView ivItemInfo;

  @androidx.annotation.NonNull
  public final ImageView ivRouting;

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView subtaskEnter;

  @androidx.annotation.NonNull
  public final TextView tvAddress;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvDistTime;

  @androidx.annotation.NonNull
  public final TextView tvEnd;

  @androidx.annotation.NonNull
  public final TextView tvIsComplete;

  @androidx.annotation.NonNull
  public final TextView tvItemEtc;

  @androidx.annotation.NonNull
  public final TextView tvItemInfo;

  @androidx.annotation.NonNull
  public final TextView tvNaviStart;

  @androidx.annotation.NonNull
  public final TextView tvStartIndex;

  @androidx.annotation.NonNull
  public final TextView tvSubtask;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvTransportComplete;

  private TspResultListComponentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout box, @androidx.annotation.NonNull ConstraintLayout clEtc,
      @androidx.annotation.NonNull ConstraintLayout clItem, @androidx.annotation.NonNull ConstraintLayout infoBox,
      @androidx.annotation.NonNull ImageView ivItemEtc, @androidx.annotation.NonNull ImageView ivItemInfo,
      @androidx.annotation.NonNull ImageView ivRouting, @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull TextView subtaskEnter, @androidx.annotation.NonNull TextView tvAddress,
      @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvDistTime,
      @androidx.annotation.NonNull TextView tvEnd, @androidx.annotation.NonNull TextView tvIsComplete,
      @androidx.annotation.NonNull TextView tvItemEtc, @androidx.annotation.NonNull TextView tvItemInfo,
      @androidx.annotation.NonNull TextView tvNaviStart, @androidx.annotation.NonNull TextView tvStartIndex,
      @androidx.annotation.NonNull TextView tvSubtask, @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull TextView tvTransportComplete) {
    this.rootView = rootView;
    this.box = box;
    this.clEtc = clEtc;
    this.clItem = clItem;
    this.infoBox = infoBox;
    this.ivItemEtc = ivItemEtc;
    this.ivItemInfo = ivItemInfo;
    this.ivRouting = ivRouting;
    this.rootLayout = rootLayout;
    this.subtaskEnter = subtaskEnter;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvDistTime = tvDistTime;
    this.tvEnd = tvEnd;
    this.tvIsComplete = tvIsComplete;
    this.tvItemEtc = tvItemEtc;
    this.tvItemInfo = tvItemInfo;
    this.tvNaviStart = tvNaviStart;
    this.tvStartIndex = tvStartIndex;
    this.tvSubtask = tvSubtask;
    this.tvTitle = tvTitle;
    this.tvTransportComplete = tvTransportComplete;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TspResultListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspResultListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is added below when asked. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tsp_result_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TspResultListComponentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so reordering them changes which id
    // an error names.
    missingId: {
      id = R.id.box;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id can
      // never be matched this way. That is why rootLayout is taken by cast further down.
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.cl_etc;
      ConstraintLayout clEtc = ViewBindings.findChildViewById(rootView, id);
      if (clEtc == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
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
      ImageView ivRouting = ViewBindings.findChildViewById(rootView, id);
      if (ivRouting == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups. A missing box, cl_etc, cl_item, info_box,
      // iv_item_etc, iv_item_info or iv_routing is reported before a root of the wrong type fails
      // with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subtask_enter;
      TextView subtaskEnter = ViewBindings.findChildViewById(rootView, id);
      if (subtaskEnter == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dist_time;
      TextView tvDistTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistTime == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_is_complete;
      TextView tvIsComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvIsComplete == null) {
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
      TextView tvNaviStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviStart == null) {
        break missingId;
      }

      id = R.id.tv_start_index;
      TextView tvStartIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIndex == null) {
        break missingId;
      }

      id = R.id.tv_subtask;
      TextView tvSubtask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transport_complete;
      TextView tvTransportComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportComplete == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rootLayout, so getRoot() and
      // rootLayout always return the same object.
      return new TspResultListComponentBinding((ConstraintLayout) rootView, box, clEtc, clItem,
          infoBox, ivItemEtc, ivItemInfo, ivRouting, rootLayout, subtaskEnter, tvAddress, tvCancel,
          tvDistTime, tvEnd, tvIsComplete, tvItemEtc, tvItemInfo, tvNaviStart, tvStartIndex,
          tvSubtask, tvTitle, tvTransportComplete);
    }
    // getResourceName gives the "package:type/entry" form. A missing tv_title is therefore
    // reported as "kr.cyretro.atlantruck:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
