/*
 * Wraps the inflated phone sign-up layout and keeps direct, non-null references to 36 of its
 * views, so callers read fields instead of repeating findViewById. Instances come only from bind.
 * It can be called on a view that is already inflated, or through the inflate overloads, which
 * inflate the layout resource and hand its root to bind. bind looks each id up under that root in
 * a fixed order and throws at the first one it cannot find, so a partly filled object is never
 * built. Every field is final, so each reference stays tied to the one view tree it was bound
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Has no logic beyond getRoot, and callers read the public fields directly. The constructor is
 * private, so every instance has passed all the lookups in bind.
 */
public final class SsoPhoneSignupFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns this exact object, so it is the
   * view a caller adds to a container or hands on.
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
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final EditText etRecomendCode;

  /**
   * Filled from R.id.iv_confirm_valid_password, an id that does not match this field's name, so
   * search the layout for that id when editing it.
   */
  @NonNull
  public final ImageView ivConfirmPasswordCheck;

  /**
   * Filled from R.id.iv_input_valid_password.
   */
  @NonNull
  public final ImageView ivPasswordCheck;

  /**
   * Declared as ImageButton despite its iv prefix, and filled from R.id.ivPrefBack.
   */
  @NonNull
  public final ImageButton ivPrefBack;

  @NonNull
  public final ImageView ivValidEmail;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llConfirmPhoneAuth;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmailRoot;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordRoot;

  @NonNull
  public final LinearLayout llRecomendCode;

  @NonNull
  public final LinearLayout llRequestPhoneAuth;

  @NonNull
  public final LinearLayout llRootPhone;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Filled from R.id.tv_auth_countDown.
   */
  @NonNull
  public final TextView tvAuthTimer;

  @NonNull
  public final TextView tvConfirmPasswordLabel;

  @NonNull
  public final TextView tvInputPasswordLabel;

  @NonNull
  public final TextView tvPasswordAuthGuide;

  @NonNull
  public final TextView tvPhoneAuthGuide1;

  @NonNull
  public final TextView tvPhoneAuthGuide2;

  @NonNull
  public final View vConfirmPasswordDivider;

  @NonNull
  public final View vPasswordDivider;

  /**
   * Only stores the references it receives and does no lookup or check of its own. It relies on
   * bind having found all 36 views and cast the root first.
   */
  private SsoPhoneSignupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmAuthNum, @NonNull Button btnNext, @NonNull Button btnNextPassword,
      @NonNull Button btnRequestAuthNum, @NonNull Button btnShowConfirmPassword,
      @NonNull Button btnShowInputPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etInputAuthNum, @NonNull EditText etInputEmail,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNum,
      @NonNull EditText etRecomendCode, @NonNull ImageView ivConfirmPasswordCheck,
      @NonNull ImageView ivPasswordCheck, @NonNull ImageButton ivPrefBack,
      @NonNull ImageView ivValidEmail, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llConfirmPhoneAuth, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llEmailRoot, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordRoot, @NonNull LinearLayout llRecomendCode,
      @NonNull LinearLayout llRequestPhoneAuth, @NonNull LinearLayout llRootPhone,
      @NonNull ScrollView scrollview, @NonNull TextView textView8,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAuthTimer, @NonNull TextView tvConfirmPasswordLabel, @NonNull TextView tvInputPasswordLabel,
      @NonNull TextView tvPasswordAuthGuide, @NonNull TextView tvPhoneAuthGuide1,
      @NonNull TextView tvPhoneAuthGuide2, @NonNull View vConfirmPasswordDivider,
      @NonNull View vPasswordDivider) {
    this.rootView = rootView;
    this.btnConfirmAuthNum = btnConfirmAuthNum;
    this.btnNext = btnNext;
    this.btnNextPassword = btnNextPassword;
    this.btnRequestAuthNum = btnRequestAuthNum;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowInputPassword = btnShowInputPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etInputAuthNum = etInputAuthNum;
    this.etInputEmail = etInputEmail;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNum = etInputPhoneNum;
    this.etRecomendCode = etRecomendCode;
    this.ivConfirmPasswordCheck = ivConfirmPasswordCheck;
    this.ivPasswordCheck = ivPasswordCheck;
    this.ivPrefBack = ivPrefBack;
    this.ivValidEmail = ivValidEmail;
    this.llConfirmPassword = llConfirmPassword;
    this.llConfirmPhoneAuth = llConfirmPhoneAuth;
    this.llEmail = llEmail;
    this.llEmailRoot = llEmailRoot;
    this.llPassword = llPassword;
    this.llPasswordRoot = llPasswordRoot;
    this.llRecomendCode = llRecomendCode;
    this.llRequestPhoneAuth = llRequestPhoneAuth;
    this.llRootPhone = llRootPhone;
    this.scrollview = scrollview;
    this.textView8 = textView8;
    this.titleLayout = titleLayout;
    this.tvAuthTimer = tvAuthTimer;
    this.tvConfirmPasswordLabel = tvConfirmPasswordLabel;
    this.tvInputPasswordLabel = tvInputPasswordLabel;
    this.tvPasswordAuthGuide = tvPasswordAuthGuide;
    this.tvPhoneAuthGuide1 = tvPhoneAuthGuide1;
    this.tvPhoneAuthGuide2 = tvPhoneAuthGuide2;
    this.vConfirmPasswordDivider = vConfirmPasswordDivider;
    this.vPasswordDivider = vPasswordDivider;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than View, so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent supplies layout params for the layout's root and
   * the root is left unattached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SsoPhoneSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoPhoneSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. A non-null parent only
    // shapes the root's layout params here, the explicit addView below does any attaching, and
    // root is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sso_phone_signup_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing view after addView has put the root into parent, so a
    // failure may leave that view attached.
    return bind(root);
  }

  @NonNull
  public static SsoPhoneSignupFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup that succeeds falls through to the next, and a break skips the return and
    // reaches the throw below. For example, if the layout lacked et_input_email, the first eight
    // lookups would succeed, the ninth would break with id equal to R.id.et_input_email, and
    // nothing after it would be looked up.
    missingId: {
      id = R.id.btn_confirm_auth_num;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to Button on assignment, so a view of another class with this id
      // throws ClassCastException here instead of reaching the null check.
      Button btnConfirmAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAuthNum == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_password;
      Button btnNextPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPassword == null) {
        break missingId;
      }

      id = R.id.btn_request_auth_num;
      Button btnRequestAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAuthNum == null) {
        break missingId;
      }

      id = R.id.btn_show_confirm_password;
      Button btnShowConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_input_password;
      Button btnShowInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInputPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_input_auth_num;
      EditText etInputAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputAuthNum == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_phone_num;
      EditText etInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_recomend_code;
      EditText etRecomendCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecomendCode == null) {
        break missingId;
      }

      id = R.id.iv_confirm_valid_password;
      ImageView ivConfirmPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordCheck == null) {
        break missingId;
      }

      id = R.id.iv_input_valid_password;
      ImageView ivPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordCheck == null) {
        break missingId;
      }

      // Declared ImageButton, so a plain ImageView carrying this id fails the cast on assignment
      // even though ImageButton is a subclass of ImageView.
      id = R.id.ivPrefBack;
      ImageButton ivPrefBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefBack == null) {
        break missingId;
      }

      id = R.id.iv_valid_email;
      ImageView ivValidEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivValidEmail == null) {
        break missingId;
      }

      id = R.id.ll_confirm_password;
      LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ll_confirm_phone_auth;
      LinearLayout llConfirmPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_email_root;
      LinearLayout llEmailRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEmailRoot == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_root;
      LinearLayout llPasswordRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRoot == null) {
        break missingId;
      }

      id = R.id.ll_recomend_code;
      LinearLayout llRecomendCode = ViewBindings.findChildViewById(rootView, id);
      if (llRecomendCode == null) {
        break missingId;
      }

      id = R.id.ll_request_phone_auth;
      LinearLayout llRequestPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llRequestPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ll_root_phone;
      LinearLayout llRootPhone = ViewBindings.findChildViewById(rootView, id);
      if (llRootPhone == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_auth_countDown;
      TextView tvAuthTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTimer == null) {
        break missingId;
      }
      id = R.id.tv_confirm_password_label;
      TextView tvConfirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordLabel == null) {
        break missingId;
      }
      id = R.id.tv_input_password_label;
      TextView tvInputPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_password_auth_guide;
      TextView tvPasswordAuthGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAuthGuide == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth_guide1;
      TextView tvPhoneAuthGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth_guide2;
      TextView tvPhoneAuthGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthGuide2 == null) {
        break missingId;
      }

      id = R.id.v_confirm_password_divider;
      // Typed as plain View, so a view of any class with this id is accepted, and only absence can
      // fail.
      View vConfirmPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmPasswordDivider == null) {
        break missingId;
      }

      // The last lookup. Passing it means all 36 locals are non-null, which is what lets the
      // @NonNull field annotations hold.
      id = R.id.v_password_divider;
      View vPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than the missing-view error.
      return new SsoPhoneSignupFragmentBinding((LinearLayout) rootView, btnConfirmAuthNum, btnNext,
          btnNextPassword, btnRequestAuthNum, btnShowConfirmPassword, btnShowInputPassword,
          etConfirmPassword, etInputAuthNum, etInputEmail, etInputPassword, etInputPhoneNum,
          etRecomendCode, ivConfirmPasswordCheck, ivPasswordCheck, ivPrefBack, ivValidEmail,
          llConfirmPassword, llConfirmPhoneAuth, llEmail, llEmailRoot, llPassword, llPasswordRoot,
          llRecomendCode, llRequestPhoneAuth, llRootPhone, scrollview, textView8, titleLayout,
          tvAuthTimer, tvConfirmPasswordLabel, tvInputPasswordLabel, tvPasswordAuthGuide, tvPhoneAuthGuide1, tvPhoneAuthGuide2,
          vConfirmPasswordDivider, vPasswordDivider);
    }
    // Reached only through a break, with id still holding the value assigned just before the
    // failed lookup. getResourceName turns that int into a readable name of the form
    // package:id/entry, and it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, so only a handler for that type catches
    // it. Only the first absent id in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
