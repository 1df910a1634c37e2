/*
 * Binds the dialog_brand_adapter layout: it either inflates the layout or takes an existing view
 * tree, finds the image and text views under the root and keeps them in final fields. Both inflate
 * overloads end in bind, so bind is where the required views are checked, and a missing one stops
 * it with a NullPointerException naming its resource id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBrandAdapterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView text;

  private DialogBrandAdapterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull ImageView image,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogBrandAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogBrandAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's parameters are resolved against it, but attaching
    // happens below; with attachToParent true, a null parent throws a NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.dialog_brand_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogBrandAdapterBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // There is no lookup here: container is the root cast directly, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogBrandAdapterBinding((LinearLayout) rootView, container, image, text);
    }
    // This is reached only by a break, because the success path returns inside the block; if image
    // and text are both absent, image is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
