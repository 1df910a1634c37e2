/*
 * Holds typed references to the views of a list-component layout whose root is a ConstraintLayout,
 * so callers read fields instead of calling findViewById. The inflate overloads inflate the layout
 * resource and pass its root to bind. bind looks up 17 ids under the root in a fixed order, reuses
 * the root itself for one more field, and throws at the first id it cannot find. An instance
 * therefore exists only after every lookup has succeeded.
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

public final class TspSelectListComponentBinding implements ViewBinding {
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

  /**
   * Only bound here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetail;

  /**
   * Declared ConstraintLayout despite its rl prefix, unlike rlDetail, which is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout rlStopover;

  /**
   * The same object as rootView. It is the root cast directly rather than looked up, so getRoot()
   * and this field return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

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

  private TspSelectListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout add, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout clSummary,
      @NonNull ConstraintLayout contentBox, @NonNull TextView disTimeToll, @NonNull TextView idDate,
      @NonNull ImageView ivPlace, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDetail, @NonNull ConstraintLayout rlStopover,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCorp,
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
  public static TspSelectListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspSelectListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only shapes layout params. Attaching happens
    // through addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tsp_select_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static TspSelectListComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // For example, if rl_detail were absent, the first nine lookups would succeed and the tenth
    // would break with id set to R.id.rl_detail, so the exception names that entry.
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
      // Assigning to a RecyclerView local means a view of any other class with this id throws
      // ClassCastException here rather than reaching the null check.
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

      // Taken from the root itself rather than searched for, so it can never break the block. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, before the remaining
      // six lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // The first argument and rootLayout both come from casting the same rootView.
      return new TspSelectListComponentBinding((ConstraintLayout) rootView, add, clEnd, clStart,
          clSummary, contentBox, disTimeToll, idDate, ivPlace, recyclerView, rlDetail, rlStopover,
          rootLayout, tvCorp, tvEndAddress, tvEndIndex, tvMiddleSummary, tvStartAddress,
          tvStartIndex);
    }
    // id still holds the value of the failed lookup, because each assignment comes just before its
    // lookup. getResourceName renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
