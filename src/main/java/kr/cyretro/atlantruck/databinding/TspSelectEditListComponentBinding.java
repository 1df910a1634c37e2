/*
 * Binds the tsp_select_edit_list_component layout, whose root is a ConstraintLayout, into typed
 * final fields. The fields cover a checkbox, start and end sections, a summary area, address and
 * index texts, a detail row and a nested RecyclerView. The inflate overloads build the layout and
 * pass its root to bind. bind resolves eighteen children by id in a fixed order, then calls the
 * private constructor. The root is stored twice, as rootView and as containerLayout, so both refer
 * to one object. A missing child aborts construction with an exception naming its id.
 */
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
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final TextView disTimeTollText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final ImageView ivPlace;

  /**
   * Only located here. Nothing in this class sets an adapter or layout manager, so the caller must
   * set both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * Typed as ConstraintLayout. The view under rl_stopover must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlStopover;

  /**
   * The same object as rootView rather than a separate child, so it is non-null whenever the
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView corpText;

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
   * Only bind calls this constructor, passing eighteen checked children plus the root twice.
   */
  private TspSelectEditListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout contentBox, @NonNull TextView disTimeTollText, @NonNull TextView dateText,
      @NonNull ImageView detailImage, @NonNull ImageView ivPlace, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout detailLayout, @NonNull ConstraintLayout rlStopover,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView corpText, @NonNull TextView endAddressText,
      @NonNull TextView tvEndIndex, @NonNull TextView middleSummaryText,
      @NonNull TextView startAddressText, @NonNull TextView tvStartIndex) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.summaryLayout = summaryLayout;
    this.contentBox = contentBox;
    this.disTimeTollText = disTimeTollText;
    this.dateText = dateText;
    this.detailImage = detailImage;
    this.ivPlace = ivPlace;
    this.recyclerView = recyclerView;
    this.detailLayout = detailLayout;
    this.rlStopover = rlStopover;
    this.containerLayout = containerLayout;
    this.corpText = corpText;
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
  public static TspSelectEditListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspSelectEditListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the ConstraintLayout root is returned rather than the parent. bind
    // depends on that to search and cast the correct view.
    View root = inflater.inflate(R.layout.tsp_select_edit_list_component, parent, false);
    // Attaching requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspSelectEditListComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // For a layout missing only tv_corp, the twelve lookups up to rl_stopover succeed and the root
    // cast for containerLayout runs. id then becomes R.id.tv_corp, and the null check breaks out
    // to report tv_corp.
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
      TextView disTimeTollText = ViewBindings.findChildViewById(rootView, id);
      if (disTimeTollText == null) {
        break missingId;
      }

      id = R.id.id_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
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
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.rl_stopover;
      ConstraintLayout rlStopover = ViewBindings.findChildViewById(rootView, id);
      if (rlStopover == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it needs no null check. It runs before
      // tv_corp is checked. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_corp;
      TextView corpText = ViewBindings.findChildViewById(rootView, id);
      if (corpText == null) {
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

      // Reached only after every lookup has succeeded. The root goes in both as rootView and,
      // through containerLayout, as a public field.
      return new TspSelectEditListComponentBinding((ConstraintLayout) rootView, checkBox, clEnd,
          clStart, summaryLayout, contentBox, disTimeTollText, dateText, detailImage, ivPlace, recyclerView,
          detailLayout, rlStopover, containerLayout, corpText, endAddressText, tvEndIndex, middleSummaryText,
          startAddressText, tvStartIndex);
    }
    // id still holds the failed lookup's id here, so the name shown is that of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
