/*
 * Binds the sso_add_phone_number_fragment layout into typed fields: text inputs, buttons, guide
 * labels, a checkbox and the containers around them. inflate builds the view tree and passes it to
 * bind, which looks up every child in a fixed order and calls the private constructor only when
 * all are found. As a result, every instance comes out of bind with each field non-null. Fields
 * are final and set once; callers reach the views through them and the LinearLayout root through
 * getRoot.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds the 27 views of sso_add_phone_number_fragment. Every one is required: bind() throws if any
 * is absent, so a layout change that drops or renames an id fails at bind time rather than on
 * later use.
 */
public final class SsoAddPhoneNumberFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not a found child, and getRoot returns it.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Bound from id b_confirm_auth_num. The three button fields use the btn prefix while their ids
   * use b_, so a search for a field name will not find its layout id.
   */
  @androidx.annotation.NonNull
  public final Button btnConfirmAuthNum;

  @androidx.annotation.NonNull
  public final Button btnNext;

  @androidx.annotation.NonNull
  public final Button btnRequestAuthNum;

  /**
   * Bound from cb_terms_agree_privacy. clTermsAgreePrivacy below is a separate ConstraintLayout
   * with the same id stem under a cl_ prefix.
   */
  @androidx.annotation.NonNull
  public final CheckBox cbTermsAgreePrivacy;

  @androidx.annotation.NonNull
  public final ConstraintLayout clTermsAgreePrivacy;

  /**
   * The three EditText fields share a type, so the compiler cannot catch two of them swapped in
   * the constructor call at the end of bind. Keep the argument order aligned with this field
   * order.
   */
  @androidx.annotation.NonNull
  public final EditText etInputAuthNum;

  @androidx.annotation.NonNull
  public final EditText etInputPhoneNum;

  @androidx.annotation.NonNull
  public final EditText etRecomendCode;

  @androidx.annotation.NonNull
  public final FrameLayout flBottomBtn;

  @androidx.annotation.NonNull
  public final ImageButton ibPrev;

  @androidx.annotation.NonNull
  public final LinearLayout llConfirmPhoneAuth;

  @androidx.annotation.NonNull
  public final LinearLayout llRecomendCode;

  @androidx.annotation.NonNull
  public final LinearLayout llRequestPhoneAuth;

  /**
   * Found with findChildViewById, which searches below the root and skips the root itself.
   * ll_root_phone must therefore be a descendant, not the root LinearLayout held in root.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llRootPhone;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTitleLayout;

  /**
   * Bound from tv_auth_countDown, whose id keeps an upper-case D. Ids are case-sensitive, so the
   * layout must match that spelling.
   */
  @androidx.annotation.NonNull
  public final TextView tvAuthCountDown;

  /**
   * Bound from tv_existing_member_guide1. The 1 and 2 variants are separate required views, so
   * removing either from the layout makes bind throw.
   */
  @androidx.annotation.NonNull
  public final TextView tvExistingMemberGuide1;

  @androidx.annotation.NonNull
  public final TextView tvExistingMemberGuide2;

  @androidx.annotation.NonNull
  public final TextView tvNewMemberGuide;

  @androidx.annotation.NonNull
  public final TextView tvNewMemberPhoneNumber;

  @androidx.annotation.NonNull
  public final TextView tvSignUpGuide;

  @androidx.annotation.NonNull
  public final TextView tvTermsAgreePrivacy;

  @androidx.annotation.NonNull
  public final TextView tvTermsAgreeTitle;

  @androidx.annotation.NonNull
  public final TextView tvTermsAgreeDesc;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so these two dividers accept any view type: bind can fail on them only
   * when they are absent, never on their type.
   */
  @androidx.annotation.NonNull
  public final View vConfirmPasswordDivider;

  @androidx.annotation.NonNull
  public final View vPasswordDivider;

  /**
   * Parameter order is the contract with the call at the end of bind. Many neighbours share a
   * type, such as the nine TextViews in a row, so a reordering here compiles and silently
   * cross-wires fields.
   */
  private SsoAddPhoneNumberFragmentBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button btnConfirmAuthNum,
      @androidx.annotation.NonNull Button btnNext, @androidx.annotation.NonNull Button btnRequestAuthNum,
      @androidx.annotation.NonNull CheckBox cbTermsAgreePrivacy,
      @androidx.annotation.NonNull ConstraintLayout clTermsAgreePrivacy,
      @androidx.annotation.NonNull EditText etInputAuthNum,
      @androidx.annotation.NonNull EditText etInputPhoneNum,
      @androidx.annotation.NonNull EditText etRecomendCode,
      @androidx.annotation.NonNull FrameLayout flBottomBtn,
      @androidx.annotation.NonNull ImageButton ibPrev,
      @androidx.annotation.NonNull LinearLayout llConfirmPhoneAuth,
      @androidx.annotation.NonNull LinearLayout llRecomendCode,
      @androidx.annotation.NonNull LinearLayout llRequestPhoneAuth,
      @androidx.annotation.NonNull LinearLayout llRootPhone,
      @androidx.annotation.NonNull RelativeLayout rlTitleLayout,
      @androidx.annotation.NonNull TextView tvAuthCountDown,
      @androidx.annotation.NonNull TextView tvExistingMemberGuide1,
      @androidx.annotation.NonNull TextView tvExistingMemberGuide2,
      @androidx.annotation.NonNull TextView tvNewMemberGuide,
      @androidx.annotation.NonNull TextView tvNewMemberPhoneNumber, @androidx.annotation.NonNull TextView tvSignUpGuide,
      @androidx.annotation.NonNull TextView tvTermsAgreePrivacy, @androidx.annotation.NonNull TextView tvTermsAgreeTitle, @androidx.annotation.NonNull TextView tvTermsAgreeDesc,
      @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull View vConfirmPasswordDivider,
      @androidx.annotation.NonNull View vPasswordDivider) {
    this.root = root;
    this.btnConfirmAuthNum = btnConfirmAuthNum;
    this.btnNext = btnNext;
    this.btnRequestAuthNum = btnRequestAuthNum;
    this.cbTermsAgreePrivacy = cbTermsAgreePrivacy;
    this.clTermsAgreePrivacy = clTermsAgreePrivacy;
    this.etInputAuthNum = etInputAuthNum;
    this.etInputPhoneNum = etInputPhoneNum;
    this.etRecomendCode = etRecomendCode;
    this.flBottomBtn = flBottomBtn;
    this.ibPrev = ibPrev;
    this.llConfirmPhoneAuth = llConfirmPhoneAuth;
    this.llRecomendCode = llRecomendCode;
    this.llRequestPhoneAuth = llRequestPhoneAuth;
    this.llRootPhone = llRootPhone;
    this.rlTitleLayout = rlTitleLayout;
    this.tvAuthCountDown = tvAuthCountDown;
    this.tvExistingMemberGuide1 = tvExistingMemberGuide1;
    this.tvExistingMemberGuide2 = tvExistingMemberGuide2;
    this.tvNewMemberGuide = tvNewMemberGuide;
    this.tvNewMemberPhoneNumber = tvNewMemberPhoneNumber;
    this.tvSignUpGuide = tvSignUpGuide;
    this.tvTermsAgreePrivacy = tvTermsAgreePrivacy;
    this.tvTermsAgreeTitle = tvTermsAgreeTitle;
    this.tvTermsAgreeDesc = tvTermsAgreeDesc;
    this.tvTitle = tvTitle;
    this.vConfirmPasswordDivider = vConfirmPasswordDivider;
    this.vPasswordDivider = vPasswordDivider;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SsoAddPhoneNumberFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent and returns it
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SsoAddPhoneNumberFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToRoot false, inflate returns the
    // layout root itself, which bind needs, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.sso_add_phone_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SsoAddPhoneNumberFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. For example, if only tv_sign_up_guide is
      // absent, the first 20 lookups succeed, the 21st breaks out with id set to
      // R.id.tv_sign_up_guide, and the exception names that id.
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

      id = R.id.cb_terms_agree_privacy;
      CheckBox cbTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_privacy;
      ConstraintLayout clTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreePrivacy == null) {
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

      id = R.id.et_recomend_code;
      EditText etRecomendCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecomendCode == null) {
        break missingId;
      }

      id = R.id.fl_bottom_btn;
      FrameLayout flBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      ImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ll_confirm_phone_auth;
      LinearLayout llConfirmPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPhoneAuth == null) {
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

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_auth_countDown;
      TextView tvAuthCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCountDown == null) {
        break missingId;
      }

      id = R.id.tv_existing_member_guide1;
      TextView tvExistingMemberGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingMemberGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_existing_member_guide2;
      TextView tvExistingMemberGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingMemberGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_new_member_guide;
      TextView tvNewMemberGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMemberGuide == null) {
        break missingId;
      }

      id = R.id.tv_new_member_phone_number;
      TextView tvNewMemberPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMemberPhoneNumber == null) {
        break missingId;
      }
      // Each lookup overwrites id before searching, which is what lets the code after the block
      // report the exact view that was not found.
      id = R.id.tv_sign_up_guide;
      TextView tvSignUpGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpGuide == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_privacy;
      TextView tvTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreePrivacy == null) {
        break missingId;
      }
      id = R.id.tv_terms_agree_title;
      TextView tvTermsAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeTitle == null) {
        break missingId;
      }
      id = R.id.tv_terms_agree_desc;
      TextView tvTermsAgreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_confirm_password_divider;
      View vConfirmPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmPasswordDivider == null) {
        break missingId;
      }

      id = R.id.v_password_divider;
      View vPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the layout's root is some other type.
      return new SsoAddPhoneNumberFragmentBinding((LinearLayout) rootView, btnConfirmAuthNum,
          btnNext, btnRequestAuthNum, cbTermsAgreePrivacy, clTermsAgreePrivacy, etInputAuthNum,
          etInputPhoneNum, etRecomendCode, flBottomBtn, ibPrev, llConfirmPhoneAuth, llRecomendCode,
          llRequestPhoneAuth, llRootPhone, rlTitleLayout, tvAuthCountDown, tvExistingMemberGuide1,
          tvExistingMemberGuide2, tvNewMemberGuide, tvNewMemberPhoneNumber, tvSignUpGuide, tvTermsAgreePrivacy, tvTermsAgreeTitle, tvTermsAgreeDesc,
          tvTitle, vConfirmPasswordDivider, vPasswordDivider);
    }
    // id still holds the failed lookup. getResourceName turns it into the package:type/entry form,
    // for example a name ending in id/tv_sign_up_guide, and throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so a layout edit that drops a view fails on the
    // first bind with the view identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
