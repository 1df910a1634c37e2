/*
 * Binds the activity_single_sign_on layout to typed references: inflate builds the tree detached,
 * adds it to a parent only when asked, and bind checks for the one required child FrameLayout
 * before wrapping it with the root. A missing child makes bind throw a NullPointerException naming
 * that id, so a partial binding is never returned.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySingleSignOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ssoFragmentContainer;

  private ActivitySingleSignOnBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ssoFragmentContainer) {
    this.rootView = rootView;
    this.ssoFragmentContainer = ssoFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSignOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSignOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards gives bind the layout's own root, not the
    // parent that attached inflation would return. The parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_single_sign_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSignOnBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.sso_fragment_container;
      FrameLayout ssoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class fails
      // here with ClassCastException.
      return new ActivitySingleSignOnBinding((RelativeLayout) rootView, ssoFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
