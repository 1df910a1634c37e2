/*
 * Binds the image and text children of custom_iconbuttonex to typed fields. inflate adds the
 * layout's contents to the given parent and then binds on that parent, so the parent itself
 * becomes the root. bind finds each child by id and throws a NullPointerException that names the
 * first id it cannot find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconButtonExBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconText;

  private IconButtonExBinding(@NonNull View rootView, @NonNull ImageView iconImage, @NonNull TextView iconText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonExBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so a null parent fails here with a
    // clear message.
    if (parent == null) {
            throw new NullPointerException("parent");
        }
    // With a non-null parent, this inflate overload attaches the layout to it, which is why bind
    // is given parent instead of the inflated result.
    inflater.inflate(R.layout.custom_iconbuttonex, parent);
    return bind(parent);
  }

  @NonNull
  public static IconButtonExBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.custom_iconbuttonex_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.custom_iconbuttonex_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      return new IconButtonExBinding(rootView, iconImage, iconText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
