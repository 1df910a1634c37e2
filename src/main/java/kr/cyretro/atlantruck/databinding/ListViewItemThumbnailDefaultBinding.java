/*
 * Wraps the listview_item_thumbnail_default layout, whose binding holds only its LinearLayout
 * root, because bind looks up no child views. inflate creates the root and passes it to bind,
 * which checks for null and casts.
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

public final class ListViewItemThumbnailDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListViewItemThumbnailDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewItemThumbnailDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewItemThumbnailDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_thumbnail_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewItemThumbnailDefaultBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else rejects a null root, since casting null succeeds, and a
    // binding whose getRoot returns null would result. A root that is not a LinearLayout instead
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListViewItemThumbnailDefaultBinding((LinearLayout) rootView);
  }
}
