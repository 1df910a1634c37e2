/*
 * Binds the popup_register_garage layout, a LinearLayout root with two buttons and two text views,
 * to typed final fields. inflate passes the new root to bind, which looks up afterward, register,
 * subtitle and title in that order. bind throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never has a null field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PopupRegisterGarageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under id afterward. This field and registerButton add a Button suffix that their ids
   * lack.
   */
  @NonNull
  public final Button afterwardButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopupRegisterGarageBinding(@NonNull LinearLayout root, @NonNull Button afterwardButton,
      @NonNull Button registerButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.afterwardButton = afterwardButton;
    this.registerButton = registerButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupRegisterGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRegisterGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent, if any, only shapes layout params. The
    // attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_register_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRegisterGarageBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves the name of the absent view for the
    // message. For example, a layout without subtitle fails naming subtitle even if title is also
    // gone.
    missingId: {
      id = R.id.afterward;
      Button afterwardButton = ViewBindings.findChildViewById(rootView, id);
      if (afterwardButton == null) {
        break missingId;
      }

      id = R.id.register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException here
      // after all four lookups succeed.
      return new PopupRegisterGarageBinding((LinearLayout) rootView, afterwardButton,
          registerButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
