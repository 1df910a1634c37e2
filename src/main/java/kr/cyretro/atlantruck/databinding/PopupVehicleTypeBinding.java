/*
 * Binds the popup_vehicle_type layout: a LinearLayout root holding two buttons and one grid view.
 * inflate creates the tree and passes its root to bind. bind looks up the three children by id in
 * turn and builds the binding only when all exist, otherwise it throws naming the first missing
 * id. getRoot returns the root for display.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final GridView gvVehicleType;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private PopupVehicleTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull GridView gvVehicleType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.gvVehicleType = gvVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the layout's root view, which bind requires. parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.popup_vehicle_type, parent, false);
    // With attachToParent true, parent must not be null, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVehicleTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // btn_cancel and btn_verify are the same id names that PopupLoadingMethodBinding uses. The
      // lookup is confined to this rootView's tree, so only this layout's buttons are found.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.gv_vehicle_type;
      GridView gvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (gvVehicleType == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, or ClassCastException follows.
      return new PopupVehicleTypeBinding((LinearLayout) rootView, btnCancel, btnVerify,
          gvVehicleType);
    }
    // After a break, id names the child that was not found. For example, a missing grid yields a
    // message ending in id/gv_vehicle_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
