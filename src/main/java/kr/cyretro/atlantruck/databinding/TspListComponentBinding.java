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

/**
 * Holds direct references to every view with an id in tsp_list_component, so callers avoid
 * repeated lookups. All fields are set once in the constructor and never change.
 */
public final class TspListComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout add;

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
  public final ImageView ivPlace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final ConstraintLayout rlStopover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView seriesStateLine1;

  @NonNull
  public final TextView seriesStateLine2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCorpName;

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

  /**
   * Only reached from bind, after every lookup has returned a non-null view. rootView and
   * rootLayout receive the same object.
   */
  private TspListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout add, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout clSummary,
      @NonNull ConstraintLayout contentBox, @NonNull TextView disTimeToll,
      @NonNull TextView idDate, @NonNull ImageView ivPlace,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDetail,
      @NonNull ConstraintLayout rlStopover, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView seriesStateLine1, @NonNull TextView seriesStateLine2,
      @NonNull TextView tvAdd, @NonNull TextView tvCorpName,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndIndex,
      @NonNull TextView tvMiddleSummary, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartIndex) {
    this.rootView = rootView;
    this.add = add;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.clSummary = clSummary;
    this.contentBox = contentBox;
    this.disTimeToll = disTimeToll;
    this.idDate = idDate;
    this.ivPlace = ivPlace;
    this.recyclerView = recyclerView;
    this.rlDetail = rlDetail;
    this.rlStopover = rlStopover;
    this.rootLayout = rootLayout;
    this.seriesStateLine1 = seriesStateLine1;
    this.seriesStateLine2 = seriesStateLine2;
    this.tvAdd = tvAdd;
    this.tvCorpName = tvCorpName;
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
  public static TspListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a view with no parent. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The returned root is therefore the
    // layout's own top view, never the parent, while a non-null parent can still supply layout
    // params.
    View root = inflater.inflate(R.layout.tsp_list_component, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspListComponentBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the exception names the view that was missing. Lookups
    // run in this order and stop at the first missing one, so only one id is reported even when
    // several are absent.
    int id;
    missingId: {
      id = R.id.add;
      ConstraintLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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
      ConstraintLayout rlStopover = ViewBindings.findChildViewById(rootView, id);
      if (rlStopover == null) {
        break missingId;
      }

      // This is not a lookup; the root itself is exposed as rootLayout. If the root is not a
      // ConstraintLayout, this throws ClassCastException here, before the remaining ids are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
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

      // Every required view was found, so the binding can be built.
      return new TspListComponentBinding((ConstraintLayout) rootView, add, clEnd, clStart,
          clSummary, contentBox, disTimeToll, idDate, ivPlace, recyclerView, rlDetail, rlStopover,
          rootLayout, seriesStateLine1, seriesStateLine2, tvAdd, tvCorpName, tvEndAddress,
          tvEndIndex, tvMiddleSummary, tvStartAddress, tvStartIndex);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "kr.cyretro.atlantruck:id/cl_end" when cl_end is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
