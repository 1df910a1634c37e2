/*
 * Wraps the ob_cardview layout, whose root is a RelativeLayout holding a ViewPager, and exposes
 * both as typed fields. Callers either inflate a fresh copy or bind a root inflated elsewhere, and
 * both paths end in bind, which checks that the pager exists.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final ViewPager poiViewPager;

  private CardViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout layout,
      @androidx.annotation.NonNull ViewPager poiViewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.poiViewPager = poiViewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, but the view is attached
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ob_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CardViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.poi_viewpager;
      ViewPager poiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (poiViewPager == null) {
        break missingId;
      }

      return new CardViewBinding((RelativeLayout) rootView, layout, poiViewPager);
    }
    // Reached only when the pager lookup fails; the message names the missing ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
