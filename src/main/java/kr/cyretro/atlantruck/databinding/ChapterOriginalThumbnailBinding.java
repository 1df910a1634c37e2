/*
 * Wraps the views of the chapter_original_thumbnail layout in typed fields, so callers reach the
 * back button, title, OK button, top bar and ViewPager without repeated lookups. Both inflate
 * overloads inflate the layout and hand the root to bind; a caller that already has an inflated
 * root can call bind directly. bind looks up each required child in a fixed order and builds the
 * object only when all five are present. Otherwise it throws, naming the first ID it could not
 * find. The root must be a RelativeLayout, because bind casts it.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kr.cyretro.atlantruck.R;

public final class ChapterOriginalThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpThumbnail;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these views is null.
   */
  private ChapterOriginalThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager vpThumbnail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ibBack = ibBack;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.vpThumbnail = vpThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterOriginalThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_* attributes
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterOriginalThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.chapter_original_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterOriginalThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view being looked up, so a break out of this labelled block
    // leaves it naming the view that was missing. For example, if btnOk is found but ibBack is
    // not, id is R.id.ibBack when control reaches the throw.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpThumbnail;
      ViewPager vpThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vpThumbnail == null) {
        break missingId;
      }

      return new ChapterOriginalThumbnailBinding((RelativeLayout) rootView, btnOk, ibBack,
          topLayout, tvTitle, vpThumbnail);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception shows
    // which view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
