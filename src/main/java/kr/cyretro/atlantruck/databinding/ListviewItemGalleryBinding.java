/*
 * Binds the listview_item_gallery layout to a holder with one final field per view. The layout has
 * a RelativeLayout root holding two images and a nested RelativeLayout. inflate builds the tree
 * and hands it to bind, which looks up the three ids in order and throws on the first missing one,
 * so a returned holder never has null fields.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListviewItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final RelativeLayout selectedLayout;

  private ListviewItemGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivGallery, @NonNull RelativeLayout selectedLayout) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGallery = ivGallery;
    this.selectedLayout = selectedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the inflated root is added to parent at once, which requires a
   * non-null parent. With false, it is left unattached for the caller to place.
   */
  @NonNull
  public static ListviewItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's value, so the message after the block names it. For
    // example, a missing selectedLayout reports that resource.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      RelativeLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new ListviewItemGalleryBinding((RelativeLayout) rootView, ivCheck, ivGallery,
          selectedLayout);
    }
    // Builds the exception message from the resource name of the id that was last set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
