/*
 * Holds typed references to a popup layout with a title, a guide text, and yes and no texts inside
 * a LinearLayout root. Either inflate overload builds the layout and delegates to bind. bind
 * reuses the root as contentLayout, then looks up the four texts by id and throws an exception
 * naming the first one that is absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class LoginPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root that getRoot returns, because bind casts the root instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView noButtonText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesButtonText;

  /**
   * Private, so only bind creates instances. Four TextView parameters sit side by side, so an
   * order mismatch with bind's call would compile silently.
   */
  private LoginPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView guideText, @NonNull TextView noButtonText, @NonNull TextView titleText,
      @NonNull TextView yesButtonText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideText = guideText;
    this.noButtonText = noButtonText;
    this.titleText = titleText;
    this.yesButtonText = yesButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached next only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws a ClassCastException
      // even when all four texts exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.login_guide_txt;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.login_no;
      TextView noButtonText = ViewBindings.findChildViewById(rootView, id);
      if (noButtonText == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.login_yes;
      TextView yesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (yesButtonText == null) {
        break missingId;
      }

      // Reached only when all four texts were found; rootView and contentLayout are passed as the
      // same object.
      return new LoginPopupBinding((LinearLayout) rootView, contentLayout, guideText, noButtonText,
          titleText, yesButtonText);
    }
    // e.g. "kr.cyretro.atlantruck:id/login_yes" if the yes text is absent. The text views are
    // looked up in the order guide, no, title, yes, so the first absent one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
