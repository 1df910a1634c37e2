/*
 * Binds the calendar list item layout and exposes its RelativeLayout root both through getRoot and
 * as calendarItem, along with a selection image and a date text found by id.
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

import kr.cyretro.atlantruck.R;

public final class ListviewItemCalendarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarItem;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, after both lookups have succeeded, so every field is non-null.
   */
  private ListviewItemCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarItem, @NonNull ImageView ivSelected, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarItem = calendarItem;
    this.ivSelected = ivSelected;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_calendar, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemCalendarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, so calendarItem and getRoot return the same
      // object; a root that is not a RelativeLayout throws ClassCastException before any lookup
      // runs.
      RelativeLayout calendarItem = (RelativeLayout) rootView;

      id = R.id.ivSelected;
      ImageView ivSelected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ListviewItemCalendarBinding((RelativeLayout) rootView, calendarItem, ivSelected,
          tvDate);
    }
    // Reached only through a break, so id names whichever of ivSelected or tvDate was missing, and
    // ivSelected if both are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
