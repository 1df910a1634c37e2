/*
 * Binds the views of the listview_arrive_alert_phone_filter row layout. The inflate methods build
 * the row without attaching it unless asked, then hand the root to bind. bind looks up only the
 * phone text view and uses the root itself as the item layout. If the phone text view is missing,
 * bind throws a NullPointerException naming its resource.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of listview_arrive_alert_phone_filter.
 */
public final class ArriveAlertPhoneFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind never looks this up; it is the root cast to LinearLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView phoneText;

  private ArriveAlertPhoneFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArriveAlertPhoneFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArriveAlertPhoneFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens next so that bind receives the
    // row root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.listview_arrive_alert_phone_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArriveAlertPhoneFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ArriveAlertPhoneFilterBinding((LinearLayout) rootView, itemLayout, phoneText);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
