/*
 * Binds the detail_viewpager layout, whose RelativeLayout root holds a single required ImageView.
 * inflate creates the view and passes it to bind, which either returns a binding holding that
 * ImageView or throws naming its id.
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

public final class DetailViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animatableImage;

  private DetailViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animatableImage) {
    this.rootView = rootView;
    this.animatableImage = animatableImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is spelled with a capital I, animatable_Image, and must match the layout exactly;
      // the field name animatableImage is formed from it.
      id = R.id.animatable_Image;
      ImageView animatableImage = ViewBindings.findChildViewById(rootView, id);
      if (animatableImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after the image lookup has already
      // succeeded.
      return new DetailViewpagerBinding((RelativeLayout) rootView, animatableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
