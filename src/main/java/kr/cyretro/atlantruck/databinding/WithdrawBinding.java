/*
 * View binding for the withdrawal screen, built from chapter_withdraw. It holds two page
 * containers, phone and auth-number inputs with their request and confirm buttons, an agreement
 * checkbox, a countdown text, a title bar and a WebView. inflate builds the tree and passes it to
 * bind, which looks up each view by id in a fixed order. bind either returns a fully built binding
 * or throws NullPointerException for the first required id that is absent. One view, view_line, is
 * optional: its field may be null, and its lookup never stops binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class WithdrawBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.back. Here the layout must supply an ImageButton, or the typed assignment in
   * bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ImageButton backButton;

  /**
   * Several field names here differ from their ids, for example confirmAuthButton comes from
   * btn_confirm_auth_num. bind is the place that pairs each field with its id.
   */
  @androidx.annotation.NonNull
  public final Button confirmAuthButton;

  @androidx.annotation.NonNull
  public final Button requestWithdrawalButton;

  @androidx.annotation.NonNull
  public final Button requestAuthButton;

  @androidx.annotation.NonNull
  public final CheckBox agreementCheckBox;

  @androidx.annotation.NonNull
  public final EditText authNumInput;

  @androidx.annotation.NonNull
  public final EditText phoneNumInput;

  @androidx.annotation.NonNull
  public final LinearLayout checkLayer;

  @androidx.annotation.NonNull
  public final LinearLayout commentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout confirmPhoneAuthLayout;

  @androidx.annotation.NonNull
  public final LinearLayout requestPhoneAuthLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout withdrawPage1;

  @androidx.annotation.NonNull
  public final RelativeLayout withdrawPage2;

  @androidx.annotation.NonNull
  public final RelativeLayout titleLayout;

  @androidx.annotation.NonNull
  public final TextView countDownText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final View dividerView;

  /**
   * The only nullable field. bind stores whatever the lookup returned, null included, so callers
   * must check it before use.
   */
  @androidx.annotation.Nullable
  public final View viewLine;

  @androidx.annotation.NonNull
  public final WebView webView;

  /**
   * Takes views that bind has already verified. viewLine is the one argument allowed to be null.
   */
  private WithdrawBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageButton backButton,
      @androidx.annotation.NonNull Button confirmAuthButton,
      @androidx.annotation.NonNull Button requestWithdrawalButton,
      @androidx.annotation.NonNull Button requestAuthButton,
      @androidx.annotation.NonNull CheckBox agreementCheckBox,
      @androidx.annotation.NonNull EditText authNumInput, @androidx.annotation.NonNull EditText phoneNumInput,
      @androidx.annotation.NonNull LinearLayout checkLayer,
      @androidx.annotation.NonNull LinearLayout commentLayout,
      @androidx.annotation.NonNull LinearLayout confirmPhoneAuthLayout,
      @androidx.annotation.NonNull LinearLayout requestPhoneAuthLayout,
      @androidx.annotation.NonNull RelativeLayout withdrawPage1,
      @androidx.annotation.NonNull RelativeLayout withdrawPage2,
      @androidx.annotation.NonNull RelativeLayout titleLayout,
      @androidx.annotation.NonNull TextView countDownText, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull View dividerView, @androidx.annotation.Nullable View viewLine,
      @androidx.annotation.NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.confirmAuthButton = confirmAuthButton;
    this.requestWithdrawalButton = requestWithdrawalButton;
    this.requestAuthButton = requestAuthButton;
    this.agreementCheckBox = agreementCheckBox;
    this.authNumInput = authNumInput;
    this.phoneNumInput = phoneNumInput;
    this.checkLayer = checkLayer;
    this.commentLayout = commentLayout;
    this.confirmPhoneAuthLayout = confirmPhoneAuthLayout;
    this.requestPhoneAuthLayout = requestPhoneAuthLayout;
    this.withdrawPage1 = withdrawPage1;
    this.withdrawPage2 = withdrawPage2;
    this.titleLayout = titleLayout;
    this.countDownText = countDownText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so root gets parent's layout params, then adds
    // root only when attachToParent is true. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.chapter_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    // Each break leaves id set to the lookup that just failed. The code after this block reads it
    // to build the error message.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm_auth_num;
      Button confirmAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAuthButton == null) {
        break missingId;
      }

      id = R.id.btn_req_withdrawal;
      Button requestWithdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (requestWithdrawalButton == null) {
        break missingId;
      }

      id = R.id.btn_request_auth_num;
      Button requestAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthButton == null) {
        break missingId;
      }

      id = R.id.cb_withdraw_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input_auth_num;
      EditText authNumInput = ViewBindings.findChildViewById(rootView, id);
      if (authNumInput == null) {
        break missingId;
      }

      id = R.id.et_input_phone_num;
      EditText phoneNumInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.ll_check_layer;
      LinearLayout checkLayer = ViewBindings.findChildViewById(rootView, id);
      if (checkLayer == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_phone_auth;
      LinearLayout confirmPhoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_request_phone_auth;
      LinearLayout requestPhoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestPhoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_page1;
      // The ll_withdraw_page ids must resolve to RelativeLayouts despite their prefix. The cast
      // happens at this typed assignment, so a view of another class throws ClassCastException
      // rather than taking the missing-view path.
      RelativeLayout withdrawPage1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPage1 == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_page2;
      RelativeLayout withdrawPage2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPage2 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_auth_countDown;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // dividerView may be any View type, so this lookup fails only when v_divider is absent.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);

      // The optional view_line lookup just before this neither writes id nor breaks. id is
      // therefore set afresh here, and a missing webview is reported under its own name.
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a LinearLayout. The arguments must
      // follow the constructor's order, where many share a type, such as three Buttons, four
      // LinearLayouts and three RelativeLayouts, so a swap would compile but store views in the
      // wrong fields.
      return new WithdrawBinding((LinearLayout) rootView, backButton, confirmAuthButton,
          requestWithdrawalButton, requestAuthButton, agreementCheckBox, authNumInput,
          phoneNumInput, checkLayer, commentLayout, confirmPhoneAuthLayout, requestPhoneAuthLayout,
          withdrawPage1, withdrawPage2, titleLayout, countDownText, titleText, dividerView,
          viewLine, webView);
    }
    // Reached only through a break. For example, a layout with every view but tv_auth_countDown
    // passes fourteen lookups, then fails and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
