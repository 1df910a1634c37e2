/*
 * Looks up the views of the notice layout by id and holds them in final fields for direct access.
 * inflate builds the view tree detached, adds it to the parent itself if asked, and then hands it
 * to bind. bind checks each required id in turn and either builds the binding or throws an
 * exception naming the first missing id. The root is a LinearLayout that also serves as
 * contentLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final WebView noticeWebView;

  @NonNull
  public final ImageView topPrevImage;

  @NonNull
  public final RelativeLayout topRootLayout;

  @NonNull
  public final TextView topTitle;

  private NoticeBinding(@NonNull LinearLayout root, @NonNull ImageView topPrevImage,
      @NonNull RelativeLayout topRootLayout, @NonNull TextView topTitle,
      @NonNull WebView noticeWebView, @NonNull LinearLayout contentLayout, @NonNull View lineView) {
    this.root = root;
    this.topPrevImage = topPrevImage;
    this.topRootLayout = topRootLayout;
    this.topTitle = topTitle;
    this.noticeWebView = noticeWebView;
    this.contentLayout = contentLayout;
    this.lineView = lineView;
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id on the
    // first view not found, and later ids are never checked. For example, if TOP_TITLE is absent,
    // the message names that resource even if view_line is missing too.
    missingId: {
      id = R.id.TOP_PREV;
      ImageView topPrevImage = ViewBindings.findChildViewById(rootView, id);
      if (topPrevImage == null) {
        break missingId;
      }

      id = R.id.TOP_ROOT;
      RelativeLayout topRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRootLayout == null) {
        break missingId;
      }

      id = R.id.TOP_TITLE;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.chapter_notice_webview;
      WebView noticeWebView = ViewBindings.findChildViewById(rootView, id);
      if (noticeWebView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so it needs no lookup or null check; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new NoticeBinding((LinearLayout) rootView, topPrevImage, topRootLayout, topTitle,
          noticeWebView, contentLayout, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // and bind needs that root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
