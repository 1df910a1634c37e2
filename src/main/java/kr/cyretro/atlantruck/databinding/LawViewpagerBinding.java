/*
 * Binds the law_viewpager layout, whose LinearLayout root holds a single WebView; inflating goes
 * through bind, which throws a NullPointerException naming webview_terms_law if that view is
 * absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LawViewpagerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null once bind returns, so callers can use it without a check.
   */
  @androidx.annotation.NonNull
  public final WebView webviewTermsLaw;

  private LawViewpagerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull WebView webviewTermsLaw) {
    this.rootView = rootView;
    this.webviewTermsLaw = webviewTermsLaw;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LawViewpagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LawViewpagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.law_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LawViewpagerBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.webview_terms_law;
      WebView webviewTermsLaw = ViewBindings.findChildViewById(rootView, id);
      if (webviewTermsLaw == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout top element; the WebView lookup has already passed
      // at this point.
      return new LawViewpagerBinding((LinearLayout) rootView, webviewTermsLaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
