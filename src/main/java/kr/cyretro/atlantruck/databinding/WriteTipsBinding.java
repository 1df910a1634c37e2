/*
 * Binds the fragment_write_tips layout into typed fields: an ImageView, a LinearLayout, a TextView
 * and a WebView found by id below the root, plus the root itself. inflate hands the inflated root
 * to bind. bind builds the binding only when all four lookups succeed; otherwise it throws, naming
 * the missing id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class WriteTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout serverErrorLayout;

  /**
   * Holds the same object as rootLayout, since both are the view passed to bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private WriteTipsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeImage,
      @NonNull LinearLayout serverErrorLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.serverErrorLayout = serverErrorLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WriteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_write_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_server_error;
      LinearLayout serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up, since it is the root itself. It
      // therefore cannot be missing and adds no id to the checks, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WriteTipsBinding((LinearLayout) rootView, closeImage, serverErrorLayout,
          containerLayout, titleText, webView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; for example, a
    // layout without webview yields a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
