/*
 * Wraps an inflated chapter_route_item tree whose root is a LinearLayout, keeping only that root
 * because no child views are looked up. Both inflate overloads end in bind, which rejects a null
 * root and casts; nothing else about the layout is checked.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of chapter_route_item.
 */
public final class ChapterRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChapterRouteItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterRouteItemBinding bind(@NonNull View rootView) {
    // No child IDs are resolved here, so a null root is the only failure caught early; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChapterRouteItemBinding((LinearLayout) rootView);
  }
}
