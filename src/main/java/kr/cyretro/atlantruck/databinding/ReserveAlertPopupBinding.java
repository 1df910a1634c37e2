/*
 * Binds the reserve_alert_popup layout to a typed holder of its root and two required
 * ConstraintLayout children. Both inflate overloads inflate without attaching and then call bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ReserveAlertPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reserveAlertPopupClose;

  @NonNull
  public final ConstraintLayout reserveAlertPopupImage;

  private ReserveAlertPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reserveAlertPopupClose,
      @NonNull ConstraintLayout reserveAlertPopupImage) {
    this.rootView = rootView;
    this.reserveAlertPopupClose = reserveAlertPopupClose;
    this.reserveAlertPopupImage = reserveAlertPopupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReserveAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reserve_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReserveAlertPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.reserve_alert_popup_close;
      ConstraintLayout reserveAlertPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (reserveAlertPopupClose == null) {
        break missingId;
      }

      id = R.id.reserve_alert_popup_image;
      ConstraintLayout reserveAlertPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (reserveAlertPopupImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReserveAlertPopupBinding((ConstraintLayout) rootView, reserveAlertPopupClose,
          reserveAlertPopupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
