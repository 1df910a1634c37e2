/*
 * Binds fifteen views of the sso_signin_authtype_fragment layout, rooted at a RelativeLayout, so
 * callers can reach them as final fields. inflate creates the layout and passes its root to bind.
 * bind looks up each id in declaration order and returns a binding only when every view is found;
 * otherwise it throws with the name of the first missing id. The private constructor is reached
 * only from bind, so no field of a built instance is null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SsoSigninAuthtypeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id google_signin_Btn; ids in this layout end in a capital Btn, so a layout id
   * renamed to lower case would make bind throw.
   */
  @NonNull
  public final RelativeLayout googleSigninBtn;

  @NonNull
  public final RelativeLayout kakaoSigninBtn;

  @NonNull
  public final RelativeLayout naverSigninBtn;

  /**
   * Each other* button field has a matching icon field. bind requires both the container and its
   * icon, so removing either from the layout fails the whole bind.
   */
  @NonNull
  public final RelativeLayout otherGoogleSigninBtn;

  @NonNull
  public final ImageView otherGoogleSigninIcon;

  @NonNull
  public final RelativeLayout otherKakaoSigninBtn;

  @NonNull
  public final ImageView otherKakaoSigninIcon;

  @NonNull
  public final RelativeLayout otherNaverSigninBtn;

  @NonNull
  public final ImageView otherNaverSigninIcon;

  @NonNull
  public final RelativeLayout otherPhoneSigninBtn;

  @NonNull
  public final ImageView otherPhoneSigninIcon;

  @NonNull
  public final LinearLayout otherSigninLayout;

  @NonNull
  public final RelativeLayout signinLayout;

  @NonNull
  public final LinearLayout ssoGuideLayout;

  /**
   * Bound from id tv_signup_enter2; the field name drops the tv prefix, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final TextView signupEnter2Text;

  private SsoSigninAuthtypeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googleSigninBtn, @NonNull RelativeLayout kakaoSigninBtn,
      @NonNull RelativeLayout naverSigninBtn, @NonNull RelativeLayout otherGoogleSigninBtn,
      @NonNull ImageView otherGoogleSigninIcon, @NonNull RelativeLayout otherKakaoSigninBtn,
      @NonNull ImageView otherKakaoSigninIcon, @NonNull RelativeLayout otherNaverSigninBtn,
      @NonNull ImageView otherNaverSigninIcon, @NonNull RelativeLayout otherPhoneSigninBtn,
      @NonNull ImageView otherPhoneSigninIcon, @NonNull LinearLayout otherSigninLayout,
      @NonNull RelativeLayout signinLayout, @NonNull LinearLayout ssoGuideLayout,
      @NonNull TextView signupEnter2Text) {
    this.rootView = rootView;
    this.googleSigninBtn = googleSigninBtn;
    this.kakaoSigninBtn = kakaoSigninBtn;
    this.naverSigninBtn = naverSigninBtn;
    this.otherGoogleSigninBtn = otherGoogleSigninBtn;
    this.otherGoogleSigninIcon = otherGoogleSigninIcon;
    this.otherKakaoSigninBtn = otherKakaoSigninBtn;
    this.otherKakaoSigninIcon = otherKakaoSigninIcon;
    this.otherNaverSigninBtn = otherNaverSigninBtn;
    this.otherNaverSigninIcon = otherNaverSigninIcon;
    this.otherPhoneSigninBtn = otherPhoneSigninBtn;
    this.otherPhoneSigninIcon = otherPhoneSigninIcon;
    this.otherSigninLayout = otherSigninLayout;
    this.signinLayout = signinLayout;
    this.ssoGuideLayout = ssoGuideLayout;
    this.signupEnter2Text = signupEnter2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoSigninAuthtypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params until the caller adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoSigninAuthtypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout's own root. The parent, when given,
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.sso_signin_authtype_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSigninAuthtypeFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each step writes id before searching, so a break leaves id at the first view not found.
    // Earlier ids in this order win in the error even if several views are missing.
    missingId: {
      id = R.id.google_signin_Btn;
      // findChildViewById searches the descendants of rootView, and its result is cast to
      // RelativeLayout. A view of another class under this id therefore throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout googleSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSigninBtn == null) {
        break missingId;
      }

      id = R.id.kakao_signin_Btn;
      RelativeLayout kakaoSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (kakaoSigninBtn == null) {
        break missingId;
      }

      id = R.id.naver_signin_Btn;
      RelativeLayout naverSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (naverSigninBtn == null) {
        break missingId;
      }

      id = R.id.other_google_signin_Btn;
      RelativeLayout otherGoogleSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherGoogleSigninBtn == null) {
        break missingId;
      }

      id = R.id.other_google_signin_icon;
      ImageView otherGoogleSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherGoogleSigninIcon == null) {
        break missingId;
      }

      id = R.id.other_kakao_signin_Btn;
      RelativeLayout otherKakaoSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherKakaoSigninBtn == null) {
        break missingId;
      }

      id = R.id.other_kakao_signin_icon;
      ImageView otherKakaoSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherKakaoSigninIcon == null) {
        break missingId;
      }

      id = R.id.other_naver_signin_Btn;
      RelativeLayout otherNaverSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherNaverSigninBtn == null) {
        break missingId;
      }

      id = R.id.other_naver_signin_icon;
      ImageView otherNaverSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherNaverSigninIcon == null) {
        break missingId;
      }

      id = R.id.other_phone_signin_Btn;
      RelativeLayout otherPhoneSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneSigninBtn == null) {
        break missingId;
      }

      id = R.id.other_phone_signin_icon;
      ImageView otherPhoneSigninIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneSigninIcon == null) {
        break missingId;
      }

      id = R.id.other_signin_layout;
      LinearLayout otherSigninLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherSigninLayout == null) {
        break missingId;
      }

      id = R.id.signin_layout;
      RelativeLayout signinLayout = ViewBindings.findChildViewById(rootView, id);
      if (signinLayout == null) {
        break missingId;
      }

      id = R.id.sso_guide_layout;
      LinearLayout ssoGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssoGuideLayout == null) {
        break missingId;
      }

      id = R.id.tv_signup_enter2;
      TextView signupEnter2Text = ViewBindings.findChildViewById(rootView, id);
      if (signupEnter2Text == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. rootView is cast here, so a root that is
      // not a RelativeLayout throws ClassCastException after the lookups.
      return new SsoSigninAuthtypeFragmentBinding((RelativeLayout) rootView, googleSigninBtn,
          kakaoSigninBtn, naverSigninBtn, otherGoogleSigninBtn, otherGoogleSigninIcon,
          otherKakaoSigninBtn, otherKakaoSigninIcon, otherNaverSigninBtn, otherNaverSigninIcon,
          otherPhoneSigninBtn, otherPhoneSigninIcon, otherSigninLayout, signinLayout, ssoGuideLayout,
          signupEnter2Text);
    }
    // getResourceName gives the full resource name of the id left by the break, for example the
    // sso_guide_layout entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
