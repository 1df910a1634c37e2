/*
 * Binds a list row layout that exposes no child views by id, so the binding only wraps and returns
 * its root LinearLayout. inflate inflates R.layout.listview_item_allocate_cargo and hands the
 * result to bind.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;

public final class ListviewItemAllocateCargoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListviewItemAllocateCargoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemAllocateCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemAllocateCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.listview_item_allocate_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemAllocateCargoBinding bind(@NonNull View rootView) {
    // Fails at once with a named exception instead of building a binding that holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ListviewItemAllocateCargoBinding((LinearLayout) rootView);
  }
}
