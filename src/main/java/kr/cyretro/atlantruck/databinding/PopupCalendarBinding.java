/*
 * Gives typed access to the eight required views of the popup_calendar layout, whose root must be
 * a LinearLayout. Both inflate methods inflate the layout and then call bind, which looks up each
 * child by id in a fixed order. It builds the holder only when all eight are found. Several fields
 * are named differently from their ids: cancelButton is R.id.cancel, dateText is R.id.date,
 * noticeView is R.id.notice, titleText is R.id.title and verifyButton is R.id.verify.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupCalendarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button cancelButton;

  @androidx.annotation.NonNull
  public final TextView dateText;

  @androidx.annotation.NonNull
  public final ImageButton minusIcon;

  @androidx.annotation.NonNull
  public final TextView noticeView;

  @androidx.annotation.NonNull
  public final ImageButton plusIcon;

  @androidx.annotation.NonNull
  public final RecyclerView popupCalendar;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final Button verifyButton;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private PopupCalendarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button cancelButton, @androidx.annotation.NonNull TextView dateText,
      @androidx.annotation.NonNull ImageButton minusIcon, @androidx.annotation.NonNull TextView noticeView,
      @androidx.annotation.NonNull ImageButton plusIcon,
      @androidx.annotation.NonNull RecyclerView popupCalendar, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull Button verifyButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dateText = dateText;
    this.minusIcon = minusIcon;
    this.noticeView = noticeView;
    this.plusIcon = plusIcon;
    this.popupCalendar = popupCalendar;
    this.titleText = titleText;
    this.verifyButton = verifyButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PopupCalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupCalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done separately so
    // that bind still receives the popup root and not the parent. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.popup_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupCalendarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was not found.
    // The return inside the block is reached only when all eight views exist.
    missingId: {
      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.minusIcon;
      ImageButton minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageButton plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.popupCalendar;
      RecyclerView popupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (popupCalendar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new PopupCalendarBinding((LinearLayout) rootView, cancelButton, dateText, minusIcon, noticeView,
          plusIcon, popupCalendar, titleText, verifyButton);
    }
    // For example, if the recycler is absent, id is R.id.popupCalendar here and its resource name
    // ends the exception message. The title and verify views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
