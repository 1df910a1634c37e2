/*
 * Wraps a view tree inflated from the chapter_myorder layout, exposing its root and five child
 * views as typed final fields. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up each child by id in a fixed order and hands all of them to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * id. The binding holds no state beyond these view references.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;

public final class ChapterMyorderBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to RelativeLayout; getRoot returns it as the
   * ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabMyorder;

  @NonNull
  public final TextView tvTestCode;

  @NonNull
  public final TextView tvTestCode2;

  @NonNull
  public final ViewPager vpMyorder;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ChapterMyorderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabMyorder, @NonNull TextView tvTestCode,
      @NonNull TextView tvTestCode2, @NonNull ViewPager vpMyorder) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabMyorder = tabMyorder;
    this.tvTestCode = tvTestCode;
    this.tvTestCode2 = tvTestCode2;
    this.vpMyorder = vpMyorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterMyorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterMyorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is only used to build matching layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.chapter_myorder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterMyorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // code after the block runs only in that case, because a full success returns from inside it.
    missingId: {
      id = R.id.tabLayout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabMyorder;
      TabLayout tabMyorder = ViewBindings.findChildViewById(rootView, id);
      if (tabMyorder == null) {
        break missingId;
      }

      id = R.id.tvTestCode;
      TextView tvTestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCode == null) {
        break missingId;
      }

      id = R.id.tvTestCode2;
      TextView tvTestCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCode2 == null) {
        break missingId;
      }

      id = R.id.vpMyorder;
      ViewPager vpMyorder = ViewBindings.findChildViewById(rootView, id);
      if (vpMyorder == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout makes
      // bind throw ClassCastException.
      return new ChapterMyorderBinding((RelativeLayout) rootView, tabLayout, tabMyorder, tvTestCode,
          tvTestCode2, vpMyorder);
    }
    // getResourceName yields the full "package:type/entry" form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
