/*
 * Binds the permission_alert_minimode layout. inflate builds the tree and passes its root to bind,
 * which resolves four required TextViews and one optional LinearLayout into public final fields
 * next to the LinearLayout root. A missing required view ends binding with a NullPointerException
 * naming its id. A missing llBottom only leaves that field null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionAlertMinimodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMinimodeFinish;

  @NonNull
  public final TextView btnMinimodeSetting;

  /**
   * Null when the inflated tree has no ll_bottom view, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout llBottom;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView permissionMinimodeGuide;

  private PermissionAlertMinimodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMinimodeFinish, @NonNull TextView btnMinimodeSetting,
      @Nullable LinearLayout llBottom, @NonNull TextView loginTitle,
      @NonNull TextView permissionMinimodeGuide) {
    this.rootView = rootView;
    this.btnMinimodeFinish = btnMinimodeFinish;
    this.btnMinimodeSetting = btnMinimodeSetting;
    this.llBottom = llBottom;
    this.loginTitle = loginTitle;
    this.permissionMinimodeGuide = permissionMinimodeGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAlertMinimodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAlertMinimodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching happens separately below so bind always gets
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_alert_minimode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAlertMinimodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is assigned before each required lookup, so the code after the block can name whichever
    // required view was missing first.
    missingId: {
      id = R.id.btn_minimode_finish;
      TextView btnMinimodeFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimodeFinish == null) {
        break missingId;
      }

      id = R.id.btn_minimode_setting;
      TextView btnMinimodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimodeSetting == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);

      // The ll_bottom lookup above does not assign id. A failure here therefore reports
      // login_title, and a missing ll_bottom by itself never reaches the exception.
      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.permission_minimode_guide;
      TextView permissionMinimodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionMinimodeGuide == null) {
        break missingId;
      }

      // llBottom may be null here, while the other four views are known to be non-null.
      return new PermissionAlertMinimodeBinding((LinearLayout) rootView, btnMinimodeFinish,
          btnMinimodeSetting, llBottom, loginTitle, permissionMinimodeGuide);
    }
    // This is reached only through a break, with id holding the first required view not found. For
    // example, if only the settings button is missing, the message names btn_minimode_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
