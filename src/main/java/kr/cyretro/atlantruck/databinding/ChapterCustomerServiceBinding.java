/*
 * Gives typed access to the views of the chapter_customer_service layout: a LinearLayout root
 * holding a back button, a withdrawal button, two inner LinearLayouts, a text view, a title
 * RelativeLayout with its title text, and a WebView. Both inflate overloads create the layout and
 * hand its root to bind, which can also be called on a view that was inflated elsewhere. bind
 * looks up each child by id in a fixed order and builds the object only when every one is found.
 * The first absent id ends the lookup with a NullPointerException that names it.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button withdrawalButton;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWithdrawalCargoService;

  /**
   * Looked up under the id rl_kakao_QnA; the assignment from the generic lookup casts to TextView,
   * so the view behind that id must be a TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView kakaoQnaView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ChapterCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button withdrawalButton, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llWithdrawalCargoService, @NonNull TextView kakaoQnaView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.withdrawalButton = withdrawalButton;
    this.llBottom = llBottom;
    this.llWithdrawalCargoService = llWithdrawalCargoService;
    this.kakaoQnaView = kakaoQnaView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new layout root rather than the
    // parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chapter_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterCustomerServiceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_cargo_service;
      LinearLayout llWithdrawalCargoService = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalCargoService == null) {
        break missingId;
      }

      id = R.id.rl_kakao_QnA;
      TextView kakaoQnaView = ViewBindings.findChildViewById(rootView, id);
      if (kakaoQnaView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException if it is given a
      // view of another type.
      return new ChapterCustomerServiceBinding((LinearLayout) rootView, backButton, withdrawalButton,
          llBottom, llWithdrawalCargoService, kakaoQnaView, titleLayout, tvTitle, webView);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
