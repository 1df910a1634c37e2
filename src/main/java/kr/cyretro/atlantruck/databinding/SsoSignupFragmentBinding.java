/*
 * Wraps one inflated sso_signup_fragment layout and exposes four RelativeLayout sign-up entries
 * and one ImageView as typed fields. Both inflate overloads end in bind, which looks up each child
 * by ID, throws on the first one missing, and otherwise passes all the views to the private
 * constructor.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SsoSignupFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout googleSignupBtn;

  @NonNull
  public final ImageView ivPhoneLogin;

  @NonNull
  public final RelativeLayout kakaoSignupBtn;

  @NonNull
  public final RelativeLayout naverSignupBtn;

  @NonNull
  public final RelativeLayout phoneSignupBtn;

  /**
   * Reached only from bind, once every lookup has found its view, so no field is null afterwards.
   */
  private SsoSignupFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googleSignupBtn, @NonNull ImageView ivPhoneLogin,
      @NonNull RelativeLayout kakaoSignupBtn, @NonNull RelativeLayout naverSignupBtn,
      @NonNull RelativeLayout phoneSignupBtn) {
    this.rootView = rootView;
    this.googleSignupBtn = googleSignupBtn;
    this.ivPhoneLogin = ivPhoneLogin;
    this.kakaoSignupBtn = kakaoSignupBtn;
    this.naverSignupBtn = naverSignupBtn;
    this.phoneSignupBtn = phoneSignupBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root. The parent only
   * provides layout parameters, and addView attaches the root when attachToParent is true.
   */
  @NonNull
  public static SsoSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sso_signup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSignupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Lookups run in
    // field order, so if both google_signup_Btn and naver_signup_Btn are absent, the error names
    // google_signup_Btn.
    missingId: {
      id = R.id.google_signup_Btn;
      RelativeLayout googleSignupBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignupBtn == null) {
        break missingId;
      }

      id = R.id.iv_phone_login;
      ImageView ivPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogin == null) {
        break missingId;
      }

      id = R.id.kakao_signup_Btn;
      RelativeLayout kakaoSignupBtn = ViewBindings.findChildViewById(rootView, id);
      if (kakaoSignupBtn == null) {
        break missingId;
      }

      id = R.id.naver_signup_Btn;
      RelativeLayout naverSignupBtn = ViewBindings.findChildViewById(rootView, id);
      if (naverSignupBtn == null) {
        break missingId;
      }

      id = R.id.phone_signup_Btn;
      RelativeLayout phoneSignupBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignupBtn == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a RelativeLayout.
      return new SsoSignupFragmentBinding((RelativeLayout) rootView, googleSignupBtn, ivPhoneLogin,
          kakaoSignupBtn, naverSignupBtn, phoneSignupBtn);
    }
    // getResourceName gives the readable package:type/name form used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
