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

/**
 * Typed references to the views of fragment_comment_tips. Here frameLayout is the root itself, not
 * a child.
 */
public final class FragmentCommentTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gotoTop;

  @NonNull
  public final LinearLayout llServerError;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private FragmentCommentTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gotoTop, @NonNull LinearLayout llServerError,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.gotoTop = gotoTop;
    this.llServerError = llServerError;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_comment_tips, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentTipsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the first missing view in this order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goto_top;
      ImageView gotoTop = ViewBindings.findChildViewById(rootView, id);
      if (gotoTop == null) {
        break missingId;
      }

      id = R.id.ll_server_error;
      LinearLayout llServerError = ViewBindings.findChildViewById(rootView, id);
      if (llServerError == null) {
        break missingId;
      }

      // The root is not looked up, so id keeps the previous value and this step can never break.
      // It throws ClassCastException if the root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView and frameLayout refer to the same object.
      return new FragmentCommentTipsBinding((FrameLayout) rootView, back, gotoTop, llServerError,
          frameLayout, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
