/*
 * Gives typed access to the four text views of the popup_simple2 layout, whose root must be a
 * LinearLayout. Inflation goes through bind, which finds btnLeft, btnRight, subtitle and title by
 * id and throws on the first one missing.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupSimpleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView btnLeft;

  @androidx.annotation.NonNull
  public final TextView btnRight;

  @androidx.annotation.NonNull
  public final TextView subtitle;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private PopupSimpleBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView btnLeft, @androidx.annotation.NonNull TextView btnRight,
      @androidx.annotation.NonNull TextView subtitle, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PopupSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and the root is attached by hand when asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_simple2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupSimpleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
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

      // The root is cast to LinearLayout only after all four lookups succeed, and the cast throws
      // ClassCastException for any other root type.
      return new PopupSimpleBinding((LinearLayout) rootView, btnLeft, btnRight, subtitle, title);
    }
    // id is the last value assigned before the break. If only subtitle is missing, id is
    // R.id.subtitle and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
