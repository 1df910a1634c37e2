/*
 * Binds the layout_install_data layout, which shows progress: a LinearLayout container, a mask
 * ImageView and a value TextView, inside a FrameLayout root. The inflate overloads create the
 * view, optionally add it to a parent, and delegate to bind. bind resolves the three children in
 * order and builds the binding only if each is found. Otherwise it throws, naming the first
 * missing ID.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class LayoutInstallDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID among the root's children; it is a separate view from the FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutInstallData;

  @NonNull
  public final ImageView progressMask;

  @NonNull
  public final TextView progressValue;

  /**
   * Only bind calls this, so all three fields are non-null by construction.
   */
  private LayoutInstallDataBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutInstallData, @NonNull ImageView progressMask,
      @NonNull TextView progressValue) {
    this.rootView = rootView;
    this.layoutInstallData = layoutInstallData;
    this.progressMask = progressMask;
    this.progressValue = progressValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it returns the layout root. When the
    // caller asks for attaching, the root is added below, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_install_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallDataBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order layout_install_data, progress_mask, progress_value;
    // whichever is first absent is reported, and the rest are skipped.
    missingId: {
      id = R.id.layout_install_data;
      LinearLayout layoutInstallData = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallData == null) {
        break missingId;
      }

      id = R.id.progress_mask;
      ImageView progressMask = ViewBindings.findChildViewById(rootView, id);
      if (progressMask == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type fails with ClassCastException, even
      // though all lookups passed.
      return new LayoutInstallDataBinding((FrameLayout) rootView, layoutInstallData, progressMask,
          progressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
