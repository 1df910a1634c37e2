/*
 * Binds the view_detail_webview layout to typed fields: a title TextView, a WebView, two plain
 * Views, two ImageViews and a RelativeLayout. Callers inflate through the overloads or pass an
 * existing root to bind. bind finds all seven children by id, in a fixed order, and throws naming
 * the first one that is missing.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once by bind, so each instance stays tied to one inflated tree.
 */
public final class ViewDetailWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blogTitle;

  @NonNull
  public final WebView blogWebview;

  /**
   * Typed as a plain View, so bind accepts any widget type under cover_webview; the same holds for
   * topBarBoundary.
   */
  @NonNull
  public final View coverWebview;

  @NonNull
  public final ImageView gotoTop;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View topBarBoundary;

  @NonNull
  public final ImageView topPrev;

  /**
   * Only bind constructs this, after all seven lookups succeed.
   */
  private ViewDetailWebviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView blogTitle,
      @NonNull WebView blogWebview, @NonNull View coverWebview, @NonNull ImageView gotoTop,
      @NonNull RelativeLayout topBar, @NonNull View topBarBoundary, @NonNull ImageView topPrev) {
    this.rootView = rootView;
    this.blogTitle = blogTitle;
    this.blogWebview = blogWebview;
    this.coverWebview = coverWebview;
    this.gotoTop = gotoTop;
    this.topBar = topBar;
    this.topBarBoundary = topBarBoundary;
    this.topPrev = topPrev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is the layout's own view; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run blog_title, blog_webview, cover_webview, goto_top, top_bar, top_bar_boundary,
    // then top_prev; the exception names the earliest absent view in this order.
    missingId: {
      id = R.id.blog_title;
      TextView blogTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogTitle == null) {
        break missingId;
      }

      id = R.id.blog_webview;
      // The typed local fixes WebView as the expected type; a view of another type under this id
      // fails the cast on assignment.
      WebView blogWebview = ViewBindings.findChildViewById(rootView, id);
      if (blogWebview == null) {
        break missingId;
      }

      id = R.id.cover_webview;
      View coverWebview = ViewBindings.findChildViewById(rootView, id);
      if (coverWebview == null) {
        break missingId;
      }

      id = R.id.goto_top;
      ImageView gotoTop = ViewBindings.findChildViewById(rootView, id);
      if (gotoTop == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_boundary;
      View topBarBoundary = ViewBindings.findChildViewById(rootView, id);
      if (topBarBoundary == null) {
        break missingId;
      }

      id = R.id.top_prev;
      ImageView topPrev = ViewBindings.findChildViewById(rootView, id);
      if (topPrev == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to hold.
      return new ViewDetailWebviewBinding((RelativeLayout) rootView, blogTitle, blogWebview,
          coverWebview, gotoTop, topBar, topBarBoundary, topPrev);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
