/*
 * Binds a route-list component layout with a ConstraintLayout root, exposing twenty-one public
 * view fields. Twenty of them are found by ID under the root; rootLayout is the root itself. The
 * inflate methods build R.layout.tsp_list_component and pass it to bind, which fills the fields in
 * a fixed order. bind either returns a complete binding or throws naming the first missing view,
 * so no field of a returned instance is null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class TspListComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final TextView disTimeToll;

  @NonNull
  public final TextView idDate;

  @NonNull
  public final ImageView ivPlace;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must attach
   * those before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final ConstraintLayout rlStopover;

  /**
   * Holds the same object as rootView and getRoot(); bind never looks it up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView seriesStateLine1;

  @NonNull
  public final TextView seriesStateLine2;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView corpNameText;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final TextView tvEndIndex;

  @NonNull
  public final TextView middleSummaryText;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final TextView tvStartIndex;

  /**
   * Takes the root twice, as rootView and as rootLayout; bind passes the same cast object for
   * both.
   */
  private TspListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout contentBox, @NonNull TextView disTimeToll,
      @NonNull TextView idDate, @NonNull ImageView ivPlace,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout detailLayout,
      @NonNull ConstraintLayout rlStopover, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView seriesStateLine1, @NonNull TextView seriesStateLine2,
      @NonNull TextView addText, @NonNull TextView corpNameText,
      @NonNull TextView endAddressText, @NonNull TextView tvEndIndex,
      @NonNull TextView middleSummaryText, @NonNull TextView startAddressText,
      @NonNull TextView tvStartIndex) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.summaryLayout = summaryLayout;
    this.contentBox = contentBox;
    this.disTimeToll = disTimeToll;
    this.idDate = idDate;
    this.ivPlace = ivPlace;
    this.recyclerView = recyclerView;
    this.detailLayout = detailLayout;
    this.rlStopover = rlStopover;
    this.rootLayout = rootLayout;
    this.seriesStateLine1 = seriesStateLine1;
    this.seriesStateLine2 = seriesStateLine2;
    this.addText = addText;
    this.corpNameText = corpNameText;
    this.endAddressText = endAddressText;
    this.tvEndIndex = tvEndIndex;
    this.middleSummaryText = middleSummaryText;
    this.startAddressText = startAddressText;
    this.tvStartIndex = tvStartIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets this layout's own root; when attaching is
    // requested, it happens in the next step.
    View root = inflater.inflate(R.layout.tsp_list_component, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView fails before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspListComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first miss, so if both add and tv_start_index are absent, only add is
    // reported.
    missingId: {
      id = R.id.add;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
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
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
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

      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be an androidx RecyclerView; any other class fails this
      // assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.rl_stopover;
      ConstraintLayout rlStopover = ViewBindings.findChildViewById(rootView, id);
      if (rlStopover == null) {
        break missingId;
      }

      // This cast runs partway through, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if later views are missing; no break happens, so nothing is
      // reported through id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reassigned before each remaining lookup, so a miss from here on still reports its
      // own ID rather than rl_stopover.
      id = R.id.series_state_line1;
      TextView seriesStateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (seriesStateLine1 == null) {
        break missingId;
      }

      id = R.id.series_state_line2;
      TextView seriesStateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesStateLine2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView corpNameText = ViewBindings.findChildViewById(rootView, id);
      if (corpNameText == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView endAddressText = ViewBindings.findChildViewById(rootView, id);
      if (endAddressText == null) {
        break missingId;
      }

      id = R.id.tv_end_index;
      TextView tvEndIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEndIndex == null) {
        break missingId;
      }

      id = R.id.tv_middle_summary;
      TextView middleSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (middleSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView startAddressText = ViewBindings.findChildViewById(rootView, id);
      if (startAddressText == null) {
        break missingId;
      }

      id = R.id.tv_start_index;
      TextView tvStartIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIndex == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one above and cannot fail at this point.
      return new TspListComponentBinding((ConstraintLayout) rootView, addLayout, clEnd, clStart,
          summaryLayout, contentBox, disTimeToll, idDate, ivPlace, recyclerView, detailLayout, rlStopover,
          rootLayout, seriesStateLine1, seriesStateLine2, addText, corpNameText, endAddressText,
          tvEndIndex, middleSummaryText, startAddressText, tvStartIndex);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "kr.cyretro.atlantruck:id/cl_end" when cl_end is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a partly filled result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
