/*
 * Binds the three children of the select_text_image_item layout, whose root is a RelativeLayout,
 * into final fields. inflate builds the layout and calls bind. bind looks up imgBeta, list1 and
 * pop_line1 in that order and constructs the binding only if all three exist.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SelectTextImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class under imgBeta satisfies the lookup. Callers must cast
   * it to use widget-specific methods.
   */
  @NonNull
  public final View imgBetaView;

  @NonNull
  public final RadioButton listRadioButton;

  @NonNull
  public final View popLineView;

  /**
   * Only bind calls this constructor, and only after checking all three children.
   */
  private SelectTextImageItemBinding(@NonNull RelativeLayout rootView, @NonNull View imgBetaView,
      @NonNull RadioButton listRadioButton, @NonNull View popLineView) {
    this.rootView = rootView;
    this.imgBetaView = imgBetaView;
    this.listRadioButton = listRadioButton;
    this.popLineView = popLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root is returned and bind receives it.
    // Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.select_text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If list1 is absent, imgBeta has been found and id holds R.id.list1, so the message names
    // list1. pop_line1 is then never looked up.
    missingId: {
      id = R.id.imgBeta;
      View imgBetaView = ViewBindings.findChildViewById(rootView, id);
      if (imgBetaView == null) {
        break missingId;
      }

      id = R.id.list1;
      RadioButton listRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (listRadioButton == null) {
        break missingId;
      }

      id = R.id.pop_line1;
      View popLineView = ViewBindings.findChildViewById(rootView, id);
      if (popLineView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new SelectTextImageItemBinding((RelativeLayout) rootView, imgBetaView,
          listRadioButton, popLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
