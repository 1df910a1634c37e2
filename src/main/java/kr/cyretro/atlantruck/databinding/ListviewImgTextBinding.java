/*
 * Binds the listview_img_text layout, a RelativeLayout with two images and a text, to typed
 * fields. inflate creates the view and passes its root to bind, which requires all three child
 * views and stores them through the private constructor; none is optional, so every field is
 * non-null on any returned instance.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ListviewImgTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemText;

  private ListviewImgTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
      @NonNull ImageView img, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.img = img;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent
   * without adding it; true adds it with addView and needs a non-null parent.
   */
  @NonNull
  public static ListviewImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewImgTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order check_img, img, itemText, and id is set before each one, so if
    // img is missing the message names img even when itemText is also absent.
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after the child lookups have already succeeded.
      return new ListviewImgTextBinding((RelativeLayout) rootView, checkImg, img, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
