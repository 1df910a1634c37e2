/*
 * Binds the fragment_tsp_edit layout to typed fields for its close and confirm controls, start and
 * end address texts, transport count boxes and two RecyclerViews. inflate creates the tree,
 * optionally attaches it to a parent, and then calls bind. bind checks each required child by ID
 * in a fixed order and builds the holder only when every one is present. Otherwise it throws
 * NullPointerException naming the first missing ID. The class sets no adapters, listeners or text,
 * so the caller must do that wiring.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TspEditBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout clTransportCount;

  @androidx.annotation.NonNull
  public final ConstraintLayout endBox;

  /**
   * Bound from R.id.iv_close, so the field name does not match the layout ID; search the XML for
   * iv_close.
   */
  @androidx.annotation.NonNull
  public final ImageView closeButton;

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.ok and typed as TextView, so the confirm control must be a TextView or a
   * subclass.
   */
  @androidx.annotation.NonNull
  public final TextView okButton;

  /**
   * Typed as plain View, so any widget with R.id.rectangle_1 satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View rectangle1;

  /**
   * The binding only holds this RecyclerView and its sibling; this class sets neither an adapter
   * nor a layout manager on them.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewComplete;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewList;

  @androidx.annotation.NonNull
  public final RelativeLayout rlRvFrame1;

  @androidx.annotation.NonNull
  public final RelativeLayout rlRvFrame2;

  @androidx.annotation.NonNull
  public final ConstraintLayout tspCountBox;

  @androidx.annotation.NonNull
  public final TextView tvBeforeTransportCount;

  @androidx.annotation.NonNull
  public final TextView tvEndAddress;

  @androidx.annotation.NonNull
  public final TextView tvEndIndex;

  @androidx.annotation.NonNull
  public final TextView tvStartAddress;

  @androidx.annotation.NonNull
  public final TextView tvStartIndex;

  @androidx.annotation.NonNull
  public final TextView tvTop;

  @androidx.annotation.NonNull
  public final TextView tvTransportCountMain;

  @androidx.annotation.NonNull
  public final TextView tvTransportCountSub;

  private TspEditBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout clTransportCount,
      @androidx.annotation.NonNull ConstraintLayout endBox, @androidx.annotation.NonNull ImageView closeButton,
      @androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull TextView okButton,
      @androidx.annotation.NonNull View rectangle1, @androidx.annotation.NonNull RecyclerView recyclerViewComplete,
      @androidx.annotation.NonNull RecyclerView recyclerViewList,
      @androidx.annotation.NonNull RelativeLayout rlRvFrame1,
      @androidx.annotation.NonNull RelativeLayout rlRvFrame2,
      @androidx.annotation.NonNull ConstraintLayout tspCountBox,
      @androidx.annotation.NonNull TextView tvBeforeTransportCount,
      @androidx.annotation.NonNull TextView tvEndAddress, @androidx.annotation.NonNull TextView tvEndIndex,
      @androidx.annotation.NonNull TextView tvStartAddress, @androidx.annotation.NonNull TextView tvStartIndex,
      @androidx.annotation.NonNull TextView tvTop, @androidx.annotation.NonNull TextView tvTransportCountMain,
      @androidx.annotation.NonNull TextView tvTransportCountSub) {
    this.rootView = rootView;
    this.clTransportCount = clTransportCount;
    this.endBox = endBox;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.rectangle1 = rectangle1;
    this.recyclerViewComplete = recyclerViewComplete;
    this.recyclerViewList = recyclerViewList;
    this.rlRvFrame1 = rlRvFrame1;
    this.rlRvFrame2 = rlRvFrame2;
    this.tspCountBox = tspCountBox;
    this.tvBeforeTransportCount = tvBeforeTransportCount;
    this.tvEndAddress = tvEndAddress;
    this.tvEndIndex = tvEndIndex;
    this.tvStartAddress = tvStartAddress;
    this.tvStartIndex = tvStartIndex;
    this.tvTop = tvTop;
    this.tvTransportCountMain = tvTransportCountMain;
    this.tvTransportCountSub = tvTransportCountSub;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TspEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is the ConstraintLayout root
    // that bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_tsp_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TspEditBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_transport_count;
      ConstraintLayout clTransportCount = ViewBindings.findChildViewById(rootView, id);
      if (clTransportCount == null) {
        break missingId;
      }

      id = R.id.end_box;
      ConstraintLayout endBox = ViewBindings.findChildViewById(rootView, id);
      if (endBox == null) {
        break missingId;
      }

      // The ID is iv_close, while the local and the field are named closeButton.
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast sits after three lookups. A layout missing cl_transport_count, end_box or
      // iv_close reports that missing ID first, and only then does a non-ConstraintLayout root
      // fail with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      View rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_complete;
      // If a view with this ID is not a RecyclerView, the assignment throws ClassCastException
      // rather than the missing-view error.
      RecyclerView recyclerViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComplete == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rl_rv_frame1;
      RelativeLayout rlRvFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRvFrame1 == null) {
        break missingId;
      }

      id = R.id.rl_rv_frame2;
      RelativeLayout rlRvFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRvFrame2 == null) {
        break missingId;
      }

      id = R.id.tsp_count_box;
      ConstraintLayout tspCountBox = ViewBindings.findChildViewById(rootView, id);
      if (tspCountBox == null) {
        break missingId;
      }

      id = R.id.tv_before_transport_count;
      TextView tvBeforeTransportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTransportCount == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_index;
      TextView tvEndIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEndIndex == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_index;
      TextView tvStartIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIndex == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_transport_count_main;
      TextView tvTransportCountMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCountMain == null) {
        break missingId;
      }

      id = R.id.tv_transport_count_sub;
      TextView tvTransportCountSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCountSub == null) {
        break missingId;
      }

      // The root is cast a second time; since the cast above succeeded, rootView and rootLayout
      // are the same view.
      return new TspEditBinding((ConstraintLayout) rootView, clTransportCount, endBox, closeButton,
          rootLayout, okButton, rectangle1, recyclerViewComplete, recyclerViewList, rlRvFrame1,
          rlRvFrame2, tspCountBox, tvBeforeTransportCount, tvEndAddress, tvEndIndex,
          tvStartAddress, tvStartIndex, tvTop, tvTransportCountMain, tvTransportCountSub);
    }
    // Example: with every view present except tv_end_index, id holds R.id.tv_end_index at the
    // break. The message then names that resource, even though later IDs were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
