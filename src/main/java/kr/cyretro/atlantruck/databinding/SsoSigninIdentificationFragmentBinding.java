/*
 * Binds the sso_signin_identification_fragment layout, a LinearLayout tree with four buttons, two
 * edit texts, an image button, two image views, seven nested layouts and six text views. inflate
 * builds the tree and passes its root to bind. bind resolves twenty-two children by id, one at a
 * time, and stops at the first that is absent. Only when all are found does it construct the
 * binding, so callers can use every public field without null checks. getRoot returns the
 * LinearLayout root for the host to display.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SsoSigninIdentificationFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.b_confirm_auth_num. All four Button fields use b_ ids rather than btn_, so
   * search the layout for those names when changing them.
   */
  @NonNull
  public final Button btnConfirmAuthNum;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRequestAuthNum;

  @NonNull
  public final Button btnWithoutAuth;

  /**
   * Filled from et_input_auth_num. The field type fixes what the layout may hold: the view with
   * that id must be an EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etInputAuthNum;

  @NonNull
  public final EditText etInputPhoneNum;

  /**
   * Looked up as ib_prev; it must be an ImageButton in the layout, not a plain ImageView.
   */
  @NonNull
  public final ImageButton ibPrev;

  @NonNull
  public final ImageView ivConfirmBoxLine;

  @NonNull
  public final ImageView ivRequestBoxLine;

  /**
   * Bound from ll_confirm_phone_auth, a container found by its own id. Its child views are also
   * bound separately through their own fields.
   */
  @NonNull
  public final LinearLayout llConfirmPhoneAuth;

  @NonNull
  public final LinearLayout llRequestPhoneAuth;

  @NonNull
  public final LinearLayout llRootPhone;

  @NonNull
  public final LinearLayout llWithoutAuth;

  @NonNull
  public final RelativeLayout rlConfirmCheck;

  @NonNull
  public final RelativeLayout rlRequestCheck;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  /**
   * Bound from R.id.tv_auth_countDown, the one id here in mixed case. Resource ids are
   * case-sensitive, so the layout must use exactly that spelling.
   */
  @NonNull
  public final TextView tvAuthCountDown;

  @NonNull
  public final TextView tvAuthGuide1;

  @NonNull
  public final TextView tvAuthGuide2;

  @NonNull
  public final TextView tvAuthGuide3;

  @NonNull
  public final TextView tvNewMemberPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all twenty-two lookups have returned non-null. Many
   * parameters share a type, so an argument swapped in bind would still compile and bind the wrong
   * view.
   */
  private SsoSigninIdentificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmAuthNum, @NonNull Button btnNext,
      @NonNull Button btnRequestAuthNum, @NonNull Button btnWithoutAuth,
      @NonNull EditText etInputAuthNum, @NonNull EditText etInputPhoneNum,
      @NonNull ImageButton ibPrev, @NonNull ImageView ivConfirmBoxLine,
      @NonNull ImageView ivRequestBoxLine, @NonNull LinearLayout llConfirmPhoneAuth,
      @NonNull LinearLayout llRequestPhoneAuth, @NonNull LinearLayout llRootPhone,
      @NonNull LinearLayout llWithoutAuth, @NonNull RelativeLayout rlConfirmCheck,
      @NonNull RelativeLayout rlRequestCheck, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvAuthCountDown, @NonNull TextView tvAuthGuide1,
      @NonNull TextView tvAuthGuide2, @NonNull TextView tvAuthGuide3,
      @NonNull TextView tvNewMemberPhoneNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmAuthNum = btnConfirmAuthNum;
    this.btnNext = btnNext;
    this.btnRequestAuthNum = btnRequestAuthNum;
    this.btnWithoutAuth = btnWithoutAuth;
    this.etInputAuthNum = etInputAuthNum;
    this.etInputPhoneNum = etInputPhoneNum;
    this.ibPrev = ibPrev;
    this.ivConfirmBoxLine = ivConfirmBoxLine;
    this.ivRequestBoxLine = ivRequestBoxLine;
    this.llConfirmPhoneAuth = llConfirmPhoneAuth;
    this.llRequestPhoneAuth = llRequestPhoneAuth;
    this.llRootPhone = llRootPhone;
    this.llWithoutAuth = llWithoutAuth;
    this.rlConfirmCheck = rlConfirmCheck;
    this.rlRequestCheck = rlRequestCheck;
    this.rlTitleLayout = rlTitleLayout;
    this.tvAuthCountDown = tvAuthCountDown;
    this.tvAuthGuide1 = tvAuthGuide1;
    this.tvAuthGuide2 = tvAuthGuide2;
    this.tvAuthGuide3 = tvAuthGuide3;
    this.tvNewMemberPhoneNumber = tvNewMemberPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoSigninIdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoSigninIdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. bind needs that
    // root to cast and search.
    View root = inflater.inflate(R.layout.sso_signin_identification_fragment, parent, false);
    // attachToParent true demands a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSigninIdentificationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order. If several views are absent, only the first in this order is
      // named in the exception, starting with b_confirm_auth_num.
      id = R.id.b_confirm_auth_num;
      Button btnConfirmAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAuthNum == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.b_request_auth_num;
      Button btnRequestAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAuthNum == null) {
        break missingId;
      }

      id = R.id.b_without_auth;
      Button btnWithoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnWithoutAuth == null) {
        break missingId;
      }

      id = R.id.et_input_auth_num;
      EditText etInputAuthNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputAuthNum == null) {
        break missingId;
      }

      id = R.id.et_input_phone_num;
      EditText etInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      ImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.iv_confirm_box_line;
      ImageView ivConfirmBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmBoxLine == null) {
        break missingId;
      }

      id = R.id.iv_request_box_line;
      ImageView ivRequestBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestBoxLine == null) {
        break missingId;
      }

      id = R.id.ll_confirm_phone_auth;
      LinearLayout llConfirmPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ll_request_phone_auth;
      LinearLayout llRequestPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llRequestPhoneAuth == null) {
        break missingId;
      }

      // A LinearLayout found by id beneath the root, so it is a separate view from rootView
      // itself.
      id = R.id.ll_root_phone;
      LinearLayout llRootPhone = ViewBindings.findChildViewById(rootView, id);
      if (llRootPhone == null) {
        break missingId;
      }

      id = R.id.ll_without_auth;
      LinearLayout llWithoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (llWithoutAuth == null) {
        break missingId;
      }

      id = R.id.rl_confirm_check;
      RelativeLayout rlConfirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmCheck == null) {
        break missingId;
      }

      id = R.id.rl_request_check;
      RelativeLayout rlRequestCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlRequestCheck == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      // The mixed-case id noted on the field is used here; a lowercase spelling would not match.
      id = R.id.tv_auth_countDown;
      TextView tvAuthCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCountDown == null) {
        break missingId;
      }

      id = R.id.tv_auth_guide1;
      TextView tvAuthGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_auth_guide2;
      TextView tvAuthGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_auth_guide3;
      TextView tvAuthGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_new_member_phone_number;
      TextView tvNewMemberPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMemberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, and the argument list must follow the constructor's
      // parameter order exactly.
      return new SsoSigninIdentificationFragmentBinding((LinearLayout) rootView, btnConfirmAuthNum,
          btnNext, btnRequestAuthNum, btnWithoutAuth, etInputAuthNum, etInputPhoneNum, ibPrev,
          ivConfirmBoxLine, ivRequestBoxLine, llConfirmPhoneAuth, llRequestPhoneAuth, llRootPhone,
          llWithoutAuth, rlConfirmCheck, rlRequestCheck, rlTitleLayout, tvAuthCountDown,
          tvAuthGuide1, tvAuthGuide2, tvAuthGuide3, tvNewMemberPhoneNumber, tvTitle);
    }
    // Example: a layout lacking only tv_title passes the first twenty-one checks and breaks with
    // id equal to R.id.tv_title. The message then ends with a name of the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
