/*
 * Gives typed access to the views of the sso_reset_password_fragment layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * every required id in a fixed order and hands the found views to the private constructor. The
 * first id that is not found ends the lookups and raises a NullPointerException carrying that id's
 * resource name, so a partly filled binding is never returned. Every field here is a platform
 * widget or a plain View; none is a nested binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public final class SsoResetPasswordFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so passing a view that
   * is not a LinearLayout or a subclass fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmAuthNum;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnNextPassword;

  @NonNull
  public final Button btnRequestAuthNum;

  @NonNull
  public final Button btnShowConfirmPassword;

  @NonNull
  public final Button btnShowInputPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etInputAuthNum;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final ImageView ivConfirmValidPassword;

  @NonNull
  public final ImageView ivInputValidPassword;

  /**
   * Declared as ImageButton despite the iv prefix; ImageButton extends ImageView, so ImageView
   * methods apply to it too.
   */
  @NonNull
  public final ImageButton ivPrefBack;

  @NonNull
  public final LinearLayout confirmPasswordLayout;

  @NonNull
  public final LinearLayout confirmPhoneAuthLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout passwordLayoutRoot;

  @NonNull
  public final LinearLayout requestPhoneAuthLayout;

  @NonNull
  public final LinearLayout rootPhoneLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAuthCountdown;

  @NonNull
  public final TextView passwordAuthGuideText;

  @NonNull
  public final TextView tvPhoneAuthGuide1;

  @NonNull
  public final TextView tvPhoneAuthGuide2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under v_confirm_password_divider;
   * only View's own methods are reachable without a cast.
   */
  @NonNull
  public final View vConfirmPasswordDivider;

  @NonNull
  public final View vPasswordDivider;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the lookup order
   * in bind, and each must be passed in its matching position, because many share a type and a
   * swap would compile silently.
   */
  private SsoResetPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmAuthNum, @NonNull Button btnNext, @NonNull Button btnNextPassword,
      @NonNull Button btnRequestAuthNum, @NonNull Button btnShowConfirmPassword,
      @NonNull Button btnShowInputPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etInputAuthNum, @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNum,
      @NonNull ImageView ivConfirmValidPassword, @NonNull ImageView ivInputValidPassword,
      @NonNull ImageButton ivPrefBack, @NonNull LinearLayout confirmPasswordLayout,
      @NonNull LinearLayout confirmPhoneAuthLayout, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout passwordLayoutRoot, @NonNull LinearLayout requestPhoneAuthLayout,
      @NonNull LinearLayout rootPhoneLayout, @NonNull ScrollView scrollView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAuthCountdown, @NonNull TextView passwordAuthGuideText,
      @NonNull TextView tvPhoneAuthGuide1, @NonNull TextView tvPhoneAuthGuide2, @NonNull TextView tvTitle,
      @NonNull View vConfirmPasswordDivider, @NonNull View vPasswordDivider) {
    this.rootView = rootView;
    this.btnConfirmAuthNum = btnConfirmAuthNum;
    this.btnNext = btnNext;
    this.btnNextPassword = btnNextPassword;
    this.btnRequestAuthNum = btnRequestAuthNum;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowInputPassword = btnShowInputPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etInputAuthNum = etInputAuthNum;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNum = etInputPhoneNum;
    this.ivConfirmValidPassword = ivConfirmValidPassword;
    this.ivInputValidPassword = ivInputValidPassword;
    this.ivPrefBack = ivPrefBack;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPhoneAuthLayout = confirmPhoneAuthLayout;
    this.passwordLayout = passwordLayout;
    this.passwordLayoutRoot = passwordLayoutRoot;
    this.requestPhoneAuthLayout = requestPhoneAuthLayout;
    this.rootPhoneLayout = rootPhoneLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvAuthCountdown = tvAuthCountdown;
    this.passwordAuthGuideText = passwordAuthGuideText;
    this.tvPhoneAuthGuide1 = tvPhoneAuthGuide1;
    this.tvPhoneAuthGuide2 = tvPhoneAuthGuide2;
    this.tvTitle = tvTitle;
    this.vConfirmPasswordDivider = vConfirmPasswordDivider;
    this.vPasswordDivider = vPasswordDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent-derived layout params; the false
    // flag keeps the null parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is what gets bound;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sso_reset_password_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, otherwise addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, including one inflated elsewhere;
   * nothing is cached, so each call repeats every lookup and returns a new binding.
   */
  @NonNull
  public static SsoResetPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the failed lookup,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.btn_confirm_auth_num;
      // findChildViewById searches beneath rootView; a view of another class under the id makes
      // the assignment throw a ClassCastException rather than reach the missing-view path.
      Button btnConfirmAuthNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAuthNum == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_password;
      Button btnNextPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNextPassword == null) {
        break missingId;
      }

      id = R.id.btn_request_auth_num;
      Button btnRequestAuthNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAuthNum == null) {
        break missingId;
      }

      id = R.id.btn_show_confirm_password;
      Button btnShowConfirmPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_input_password;
      Button btnShowInputPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowInputPassword == null) {
        break missingId;
      }

      // The four EditText lookups share one rule: each id must name an EditText, or a subclass of
      // it, in the layout.
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_input_auth_num;
      EditText etInputAuthNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputAuthNum == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_phone_num;
      EditText etInputPhoneNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_confirm_valid_password;
      ImageView ivConfirmValidPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmValidPassword == null) {
        break missingId;
      }

      id = R.id.iv_input_valid_password;
      ImageView ivInputValidPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivInputValidPassword == null) {
        break missingId;
      }

      id = R.id.ivPrefBack;
      ImageButton ivPrefBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPrefBack == null) {
        break missingId;
      }

      // The field confirmPasswordLayout is filled from ll_confirm_password, with the ll_ prefix
      // dropped and Layout appended, so search by id rather than by field name when editing the
      // layout.
      id = R.id.ll_confirm_password;
      LinearLayout confirmPasswordLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_phone_auth;
      LinearLayout confirmPhoneAuthLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout passwordLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.ll_password_root;
      LinearLayout passwordLayoutRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutRoot == null) {
        break missingId;
      }

      id = R.id.ll_request_phone_auth;
      LinearLayout requestPhoneAuthLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (requestPhoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_root_phone;
      LinearLayout rootPhoneLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootPhoneLayout == null) {
        break missingId;
      }

      // The id is the all-lowercase scrollview while the field is scrollView; ids are
      // case-sensitive, so the layout must use this exact spelling.
      id = R.id.scrollview;
      ScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The same case rule applies: the id is tv_auth_countDown with a capital D, while the field
      // is tvAuthCountdown.
      id = R.id.tv_auth_countDown;
      TextView tvAuthCountdown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCountdown == null) {
        break missingId;
      }

      // passwordAuthGuideText comes from tv_password_auth_guide, another field whose name does not
      // follow its id.
      id = R.id.tv_password_auth_guide;
      TextView passwordAuthGuideText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordAuthGuideText == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth_guide1;
      TextView tvPhoneAuthGuide1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth_guide2;
      TextView tvPhoneAuthGuide2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthGuide2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_confirm_password_divider;
      View vConfirmPasswordDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vConfirmPasswordDivider == null) {
        break missingId;
      }

      // This is the last lookup. When several ids are absent, the reported one is the first
      // missing in this order; for example, a layout lacking both btn_next and v_password_divider
      // reports btn_next.
      id = R.id.v_password_divider;
      View vPasswordDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      // Reached only after all lookups returned views, so every field of the result is non-null,
      // as the @NonNull annotations state.
      return new SsoResetPasswordFragmentBinding((LinearLayout) rootView, btnConfirmAuthNum, btnNext,
          btnNextPassword, btnRequestAuthNum, btnShowConfirmPassword, btnShowInputPassword,
          etConfirmPassword, etInputAuthNum, etInputPassword, etInputPhoneNum,
          ivConfirmValidPassword, ivInputValidPassword, ivPrefBack, confirmPasswordLayout,
          confirmPhoneAuthLayout, passwordLayout, passwordLayoutRoot, requestPhoneAuthLayout, rootPhoneLayout,
          scrollView, titleLayout, tvAuthCountdown, passwordAuthGuideText, tvPhoneAuthGuide1,
          tvPhoneAuthGuide2, tvTitle, vConfirmPasswordDivider, vPasswordDivider);
    }
    // getResourceName gives the full package:type/entry name of the failed id, such as the one for
    // btn_next in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a more specific type, so a
    // caller must catch that type to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
