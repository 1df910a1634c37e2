package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of tsp_select_edit_list_component. Every field is non-null,
 * because bind builds an instance only when all seventeen looked-up children exist.
 */
public final class TspSelectEditListComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final TextView disTimeToll;

  @NonNull
  public final TextView idDate;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final ConstraintLayout rlStopover;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCorp;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndIndex;

  @NonNull
  public final TextView tvMiddleSummary;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartIndex;

  private TspSelectEditListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout clSummary,
      @NonNull ConstraintLayout contentBox, @NonNull TextView disTimeToll, @NonNull TextView idDate,
      @NonNull ImageView ivDetail, @NonNull ImageView ivPlace, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDetail, @NonNull ConstraintLayout rlStopover,
      @NonNull ConstraintLayout root, @NonNull TextView tvCorp, @NonNull TextView tvEndAddress,
      @NonNull TextView tvEndIndex, @NonNull TextView tvMiddleSummary,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartIndex) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.clSummary = clSummary;
    this.contentBox = contentBox;
    this.disTimeToll = disTimeToll;
    this.idDate = idDate;
    this.ivDetail = ivDetail;
    this.ivPlace = ivPlace;
    this.recyclerView = recyclerView;
    this.rlDetail = rlDetail;
    this.rlStopover = rlStopover;
    this.root = root;
    this.tvCorp = tvCorp;
    this.tvEndAddress = tvEndAddress;
    this.tvEndIndex = tvEndIndex;
    this.tvMiddleSummary = tvMiddleSummary;
    this.tvStartAddress = tvStartAddress;
    this.tvStartIndex = tvStartIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspSelectEditListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspSelectEditListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // the view is added manually below.
    View root = inflater.inflate(R.layout.tsp_select_edit_list_component, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspSelectEditListComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_end;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.cl_summary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.content_box;
      ConstraintLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.dis_time_toll;
      TextView disTimeToll = ViewBindings.findChildViewById(rootView, id);
      if (disTimeToll == null) {
        break missingId;
      }

      id = R.id.id_date;
      TextView idDate = ViewBindings.findChildViewById(rootView, id);
      if (idDate == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Must be the androidx RecyclerView. Any other view type under recycler_view throws
      // ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_stopover;
      // Assigned as ConstraintLayout whatever its name suggests. A different view type under
      // rl_stopover throws ClassCastException.
      ConstraintLayout rlStopover = ViewBindings.findChildViewById(rootView, id);
      if (rlStopover == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so id is left unchanged. Because the cast runs
      // before the remaining lookups, a non-ConstraintLayout root throws here even if later
      // children are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_corp;
      TextView tvCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvCorp == null) {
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

      id = R.id.tv_middle_summary;
      TextView tvMiddleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSummary == null) {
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

      // root and rootView are both passed, so the root view appears twice in the binding.
      return new TspSelectEditListComponentBinding((ConstraintLayout) rootView, checkBox, clEnd,
          clStart, clSummary, contentBox, disTimeToll, idDate, ivDetail, ivPlace, recyclerView,
          rlDetail, rlStopover, root, tvCorp, tvEndAddress, tvEndIndex, tvMiddleSummary,
          tvStartAddress, tvStartIndex);
    }
    // id still holds the failed lookup's id, never the root's, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
