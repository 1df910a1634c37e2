/*
 * Gives typed access to the four TextViews of the popup_fail_assign layout, whose root is a
 * LinearLayout. inflate inflates that layout, optionally adds it to a parent, and passes it to
 * bind. bind looks up cancel, subtitle, title and verify in that order and throws a
 * NullPointerException naming the first one not found.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupFailAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verify;

  /**
   * Private, and reached only from bind once all four views are found.
   */
  private PopupFailAssignBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.subtitle = subtitle;
    this.title = title;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFailAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFailAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root itself, which bind casts;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fail_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but the cast happens only at the constructor call, so a wrong
   * root type surfaces as a ClassCastException only after all four lookups pass.
   */
  @NonNull
  public static PopupFailAssignBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      return new PopupFailAssignBinding((LinearLayout) rootView, cancel, subtitle, title, verify);
    }
    // For example, with title absent, cancel and subtitle are found, the block exits at title,
    // verify is never searched, and the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
