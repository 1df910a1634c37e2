/*
 * Binds the sso_terms_detail_fragment layout, whose LinearLayout root holds nine required
 * children, among them two WebViews, two FrameLayouts and an ImageButton. inflate loads the layout
 * and calls bind, which resolves the ids one by one while keeping the current id so a failure can
 * report it. Only after all nine resolve does bind build the binding. A missing child throws a
 * NullPointerException with the full resource name, and a child of the wrong class throws
 * ClassCastException at its assignment. The binding stores references only and never reassigns
 * them.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SsoTermsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTermDetail;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final ImageButton ivPrefBack;

  @NonNull
  public final LinearLayout llTermsAgreementWarning;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTermDetailTitle;

  @NonNull
  public final TextView tvTermsAgreementWarning;

  /**
   * This and webTermsDetailNavi are separate required views; bind fails if either one is absent
   * from the layout.
   */
  @NonNull
  public final WebView webTermsDetail;

  @NonNull
  public final WebView webTermsDetailNavi;

  private SsoTermsDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTermDetail, @NonNull FrameLayout flWebview,
      @NonNull ImageButton ivPrefBack, @NonNull LinearLayout llTermsAgreementWarning,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTermDetailTitle,
      @NonNull TextView tvTermsAgreementWarning, @NonNull WebView webTermsDetail,
      @NonNull WebView webTermsDetailNavi) {
    this.rootView = rootView;
    this.flTermDetail = flTermDetail;
    this.flWebview = flWebview;
    this.ivPrefBack = ivPrefBack;
    this.llTermsAgreementWarning = llTermsAgreementWarning;
    this.titleLayout = titleLayout;
    this.tvTermDetailTitle = tvTermDetailTitle;
    this.tvTermsAgreementWarning = tvTermsAgreementWarning;
    this.webTermsDetail = webTermsDetail;
    this.webTermsDetailNavi = webTermsDetailNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoTermsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoTermsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so the returned root is the
    // layout's own LinearLayout even when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.sso_terms_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoTermsDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share this labeled block; the first null breaks to the message code with id
    // still set to that lookup's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.fl_term_detail;
      FrameLayout flTermDetail = ViewBindings.findChildViewById(rootView, id);
      if (flTermDetail == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.ivPrefBack;
      // The view under ivPrefBack must be an ImageButton or a subclass; a plain ImageView there
      // would throw ClassCastException on this assignment rather than the missing-id exception.
      ImageButton ivPrefBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefBack == null) {
        break missingId;
      }

      id = R.id.ll_terms_agreement_warning;
      LinearLayout llTermsAgreementWarning = ViewBindings.findChildViewById(rootView, id);
      if (llTermsAgreementWarning == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_term_detail_title;
      TextView tvTermDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_agreement_warning;
      TextView tvTermsAgreementWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreementWarning == null) {
        break missingId;
      }

      id = R.id.web_terms_detail;
      WebView webTermsDetail = ViewBindings.findChildViewById(rootView, id);
      if (webTermsDetail == null) {
        break missingId;
      }

      id = R.id.web_terms_detail_navi;
      WebView webTermsDetailNavi = ViewBindings.findChildViewById(rootView, id);
      if (webTermsDetailNavi == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast to LinearLayout is the last
      // check before construction.
      return new SsoTermsDetailFragmentBinding((LinearLayout) rootView, flTermDetail, flWebview,
          ivPrefBack, llTermsAgreementWarning, titleLayout, tvTermDetailTitle,
          tvTermsAgreementWarning, webTermsDetail, webTermsDetailNavi);
    }
    // The full resource name, such as "kr.cyretro.atlantruck:id/web_terms_detail_navi", is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
