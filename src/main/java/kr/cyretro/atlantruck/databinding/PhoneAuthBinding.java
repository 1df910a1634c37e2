/*
 * Wraps the chapter_phone_auth layout in one object that holds its root LinearLayout and five
 * required child views: the back button, the title bar and its text, a line view and a WebView.
 * Callers either inflate the layout through inflate, which always ends in bind, or hand an already
 * inflated view to bind. bind checks each view in a fixed order and gives up at the first one it
 * cannot find, throwing an exception that names that id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PhoneAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  @NonNull
  public final WebView webPhoneAuth;

  private PhoneAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText, @NonNull View lineView,
      @NonNull WebView webPhoneAuth) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.lineView = lineView;
    this.webPhoneAuth = webPhoneAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here but passing false lets the inflater build layout params that fit parent
    // without attaching yet; the attach happens just below only when asked.
    View root = inflater.inflate(R.layout.chapter_phone_auth, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAuthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break out of this block skips the return and falls through to the error below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.wv_phone_auth;
      WebView webPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (webPhoneAuth == null) {
        break missingId;
      }

      // The cast requires the root of the given view to be a LinearLayout; any other root type
      // fails with a ClassCastException.
      return new PhoneAuthBinding((LinearLayout) rootView, backButton, titleLayout, titleText,
          lineView, webPhoneAuth);
    }
    // Reached only through a break, so id is always the first required view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
