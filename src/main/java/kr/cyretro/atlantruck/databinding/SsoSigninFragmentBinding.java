/*
 * Binds the sso_signin_fragment layout, rooted in a RelativeLayout, to thirteen required child
 * views: two EditText inputs with two RelativeLayout backgrounds, four RelativeLayout sign-in
 * buttons, three ImageView icons and two TextViews. inflate creates the view tree and passes it to
 * bind, which looks up the views in order of their id names and stops at the first one absent.
 * Only a fully resolved tree reaches the private constructor, so every public field on an instance
 * is non-null. getRoot exposes the root as a RelativeLayout for callers that need its layout type.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SsoSigninFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final RelativeLayout googleSigninBtn;

  @NonNull
  public final ImageView googleSigninIcon;

  @NonNull
  public final RelativeLayout kakaoSigninBtn;

  @NonNull
  public final ImageView kakaoSigninIcon;

  @NonNull
  public final RelativeLayout naverSigninBtn;

  @NonNull
  public final ImageView naverSigninIcon;

  @NonNull
  public final RelativeLayout phoneSigninBtn;

  @NonNull
  public final RelativeLayout passwordInputBackground;

  @NonNull
  public final RelativeLayout phoneNumInputBackground;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvSignupEnter;

  /**
   * Private, so bind is the only way to build an instance. Several arguments share a type (six
   * RelativeLayouts, three ImageViews), so swapping two of them would still compile and would bind
   * the wrong views.
   */
  private SsoSigninFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNum,
      @NonNull RelativeLayout googleSigninBtn, @NonNull ImageView googleSigninIcon,
      @NonNull RelativeLayout kakaoSigninBtn, @NonNull ImageView kakaoSigninIcon,
      @NonNull RelativeLayout naverSigninBtn, @NonNull ImageView naverSigninIcon,
      @NonNull RelativeLayout phoneSigninBtn, @NonNull RelativeLayout passwordInputBackground,
      @NonNull RelativeLayout phoneNumInputBackground, @NonNull TextView tvResetPassword,
      @NonNull TextView tvSignupEnter) {
    this.rootView = rootView;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNum = etInputPhoneNum;
    this.googleSigninBtn = googleSigninBtn;
    this.googleSigninIcon = googleSigninIcon;
    this.kakaoSigninBtn = kakaoSigninBtn;
    this.kakaoSigninIcon = kakaoSigninIcon;
    this.naverSigninBtn = naverSigninBtn;
    this.naverSigninIcon = naverSigninIcon;
    this.phoneSigninBtn = phoneSigninBtn;
    this.passwordInputBackground = passwordInputBackground;
    this.phoneNumInputBackground = phoneNumInputBackground;
    this.tvResetPassword = tvResetPassword;
    this.tvSignupEnter = tvSignupEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root view passed to bind, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static SsoSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater only uses parent for layout params; attaching is
    // left to the branch below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sso_signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSigninFragmentBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing required one breaks out with its ID.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the id names, so a missing input field is
      // reported before any missing sign-in button or text view.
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

      // A view that exists under this id but is not a RelativeLayout fails with ClassCastException
      // here, before any null check.
      id = R.id.google_signin_Btn;
      RelativeLayout googleSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSigninBtn == null) {
        break missingId;
      }

      id = R.id.google_signin_icon;
      ImageView googleSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSigninIcon == null) {
        break missingId;
      }

      id = R.id.kakao_signin_Btn;
      RelativeLayout kakaoSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (kakaoSigninBtn == null) {
        break missingId;
      }

      id = R.id.kakao_signin_icon;
      ImageView kakaoSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (kakaoSigninIcon == null) {
        break missingId;
      }

      id = R.id.naver_signin_Btn;
      RelativeLayout naverSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (naverSigninBtn == null) {
        break missingId;
      }

      id = R.id.naver_signin_icon;
      ImageView naverSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (naverSigninIcon == null) {
        break missingId;
      }

      id = R.id.phone_signin_Btn;
      RelativeLayout phoneSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneSigninBtn == null) {
        break missingId;
      }

      // The two background containers are required just like the inputs, so a layout that drops
      // either one fails in bind, not later when the field is used.
      id = R.id.rl_input_password_bg;
      RelativeLayout passwordInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputBackground == null) {
        break missingId;
      }

      id = R.id.rl_input_phone_num_bg;
      RelativeLayout phoneNumInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInputBackground == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_signup_enter;
      TextView tvSignupEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupEnter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; all thirteen child lookups have
      // passed their null checks at this point.
      return new SsoSigninFragmentBinding((RelativeLayout) rootView, etInputPassword, etInputPhoneNum,
          googleSigninBtn, googleSigninIcon, kakaoSigninBtn, kakaoSigninIcon,
          naverSigninBtn, naverSigninIcon, phoneSigninBtn, passwordInputBackground,
          phoneNumInputBackground, tvResetPassword, tvSignupEnter);
    }
    // For example, if tv_reset_password and tv_signup_enter are both missing, the break comes at
    // tv_reset_password, so only that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
