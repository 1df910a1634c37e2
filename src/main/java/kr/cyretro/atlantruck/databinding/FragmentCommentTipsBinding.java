/*
 * Exposes the views of the fragment_comment_tips layout: a back ImageView, a go-to-top ImageView,
 * an error layout, a title TextView and a WebView. Some fields have names that differ from their
 * IDs: backButton comes from back, btnTop from goto_top, errorLayout from ll_server_error,
 * titleText from tv_title and webView from webview. inflate optionally attaches the new root to a
 * parent, then calls bind. bind checks five children and stops at the first missing one. The
 * FrameLayout root is stored twice, as rootView and as contentLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class FragmentCommentTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Refers to the same object as rootView, not to a separate child, so it is never null once bind
   * succeeds.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, with every field checked or taken from the root.
   */
  private FragmentCommentTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView btnTop, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout contentLayout, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnTop = btnTop;
    this.errorLayout = errorLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns this layout's root; attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break it names the view that was
      // absent, e.g. R.id.goto_top if only back was found.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.goto_top;
      ImageView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.ll_server_error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it has no ID check and cannot cause the
      // exception below. The cast still requires a FrameLayout root.
      FrameLayout contentLayout = (FrameLayout) rootView;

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

      return new FragmentCommentTipsBinding((FrameLayout) rootView, backButton, btnTop, errorLayout,
          contentLayout, titleText, webView);
    }
    // Only the five looked-up views can lead here; the message gives the resource name of the
    // first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
