/*
 * Binds the popup_loading_method layout: a LinearLayout root with two buttons and two grid views.
 * inflate builds the tree and passes its root to bind. bind finds the four children by id in a
 * fixed order and constructs the binding only after all are found, so a returned instance has
 * every field set. getRoot exposes the root for the caller to show.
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

public final class PopupLoadingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final GridView gvLoading;

  @NonNull
  public final GridView gvUnloading;

  /**
   * Private; bind is the only caller, after all four lookups return non-null.
   */
  private PopupLoadingMethodBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull GridView gvLoading, @NonNull GridView gvUnloading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.gvLoading = gvLoading;
    this.gvUnloading = gvUnloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.popup_loading_method, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadingMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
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

      // The two grids share a type, so swapping gv_loading and gv_unloading here would compile.
      // Each field would then silently hold the other grid.
      id = R.id.gv_loading;
      GridView gvLoading = ViewBindings.findChildViewById(rootView, id);
      if (gvLoading == null) {
        break missingId;
      }

      id = R.id.gv_unloading;
      GridView gvUnloading = ViewBindings.findChildViewById(rootView, id);
      if (gvUnloading == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Otherwise ClassCastException is thrown, even though
      // all four lookups succeeded.
      return new PopupLoadingMethodBinding((LinearLayout) rootView, btnCancel, btnVerify, gvLoading,
          gvUnloading);
    }
    // id is whatever was assigned before the failing check. For example, a layout without
    // gv_unloading reports a name ending in id/gv_unloading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
