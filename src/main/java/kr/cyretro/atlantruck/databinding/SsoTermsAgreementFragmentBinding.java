/*
 * Binds the views of the terms agreement layout to typed fields. The inflate methods inflate the
 * layout and then call bind. bind looks up 23 child views by id in a fixed order, stopping at the
 * first one that is missing. If all are found, bind passes them with the root to the private
 * constructor, which only stores them. If one is missing, bind throws a NullPointerException
 * naming that id, so a caller never gets a binding with some fields filled and others not.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of sso_terms_agreement_fragment.
 */
public final class SsoTermsAgreementFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns this same object; it is not
   * looked up by id like the other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned only after its lookup in bind returned non-null, so none
   * of them can hold null once the binding exists.
   */
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox cbTermsAgreeAge;

  @NonNull
  public final CheckBox cbTermsAgreeAll;

  @NonNull
  public final CheckBox cbTermsAgreeLocation;

  @NonNull
  public final CheckBox cbTermsAgreeNaviuse;

  @NonNull
  public final CheckBox cbTermsAgreeNotification;

  @NonNull
  public final CheckBox cbTermsAgreePrivacy;

  @NonNull
  public final CheckBox cbTermsAgreeSafeDriving;

  @NonNull
  public final CheckBox cbTermsAgreeService;

  /**
   * These ConstraintLayout containers are separate views from the CheckBox fields of the same
   * suffix. Each has its own id and is looked up on its own in bind.
   */
  @NonNull
  public final ConstraintLayout clTermsAgreeAge;

  @NonNull
  public final ConstraintLayout clTermsAgreeAll;

  @NonNull
  public final ConstraintLayout clTermsAgreeLocation;

  @NonNull
  public final ConstraintLayout clTermsAgreeNaviuse;

  @NonNull
  public final ConstraintLayout clTermsAgreeNotification;

  @NonNull
  public final ConstraintLayout clTermsAgreePrivacy;

  @NonNull
  public final ConstraintLayout clTermsAgreeSafeDriving;

  @NonNull
  public final ConstraintLayout clTermsAgreeService;

  @NonNull
  public final ImageView ivPrefBack;

  @NonNull
  public final TextView tvTermsAgreeLocation;

  @NonNull
  public final TextView tvTermsAgreeNaviuse;

  @NonNull
  public final TextView tvTermsAgreePrivacy;

  @NonNull
  public final TextView tvTermsAgreeSafeDriving;

  @NonNull
  public final TextView tvTermsAgreeService;

  /**
   * Only bind calls this constructor. It takes the arguments in the same order as the fields and
   * does no checks, because bind has already rejected any null view.
   */
  private SsoTermsAgreementFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignup, @NonNull CheckBox cbTermsAgreeAge, @NonNull CheckBox cbTermsAgreeAll, @NonNull CheckBox cbTermsAgreeLocation, @NonNull CheckBox cbTermsAgreeNaviuse, @NonNull CheckBox cbTermsAgreeNotification, @NonNull CheckBox cbTermsAgreePrivacy, @NonNull CheckBox cbTermsAgreeSafeDriving, @NonNull CheckBox cbTermsAgreeService, @NonNull ConstraintLayout clTermsAgreeAge, @NonNull ConstraintLayout clTermsAgreeAll, @NonNull ConstraintLayout clTermsAgreeLocation, @NonNull ConstraintLayout clTermsAgreeNaviuse, @NonNull ConstraintLayout clTermsAgreeNotification, @NonNull ConstraintLayout clTermsAgreePrivacy, @NonNull ConstraintLayout clTermsAgreeSafeDriving, @NonNull ConstraintLayout clTermsAgreeService, @NonNull ImageView ivPrefBack, @NonNull TextView tvTermsAgreeLocation, @NonNull TextView tvTermsAgreeNaviuse, @NonNull TextView tvTermsAgreePrivacy, @NonNull TextView tvTermsAgreeSafeDriving, @NonNull TextView tvTermsAgreeService) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cbTermsAgreeAge = cbTermsAgreeAge;
    this.cbTermsAgreeAll = cbTermsAgreeAll;
    this.cbTermsAgreeLocation = cbTermsAgreeLocation;
    this.cbTermsAgreeNaviuse = cbTermsAgreeNaviuse;
    this.cbTermsAgreeNotification = cbTermsAgreeNotification;
    this.cbTermsAgreePrivacy = cbTermsAgreePrivacy;
    this.cbTermsAgreeSafeDriving = cbTermsAgreeSafeDriving;
    this.cbTermsAgreeService = cbTermsAgreeService;
    this.clTermsAgreeAge = clTermsAgreeAge;
    this.clTermsAgreeAll = clTermsAgreeAll;
    this.clTermsAgreeLocation = clTermsAgreeLocation;
    this.clTermsAgreeNaviuse = clTermsAgreeNaviuse;
    this.clTermsAgreeNotification = clTermsAgreeNotification;
    this.clTermsAgreePrivacy = clTermsAgreePrivacy;
    this.clTermsAgreeSafeDriving = clTermsAgreeSafeDriving;
    this.clTermsAgreeService = clTermsAgreeService;
    this.ivPrefBack = ivPrefBack;
    this.tvTermsAgreeLocation = tvTermsAgreeLocation;
    this.tvTermsAgreeNaviuse = tvTermsAgreeNaviuse;
    this.tvTermsAgreePrivacy = tvTermsAgreePrivacy;
    this.tvTermsAgreeSafeDriving = tvTermsAgreeSafeDriving;
    this.tvTermsAgreeService = tvTermsAgreeService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The result is the view that was passed to bind or produced by inflate. It is not a copy, so
    // changes to it show on screen.
    return rootView;
  }

  @NonNull
  public static SsoTermsAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent view to build layout parameters for the root
    // from the layout file, so the root's own layout width and height attributes are not applied
    // until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoTermsAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. LayoutInflater returns the parent instead of the
    // inflated layout when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.sso_terms_agreement_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoTermsAgreementFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: a null lookup breaks out to the throw after the block. Only a full set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.btn_signup;
      // Searches the views below rootView for this id. A null result means the inflated layout has
      // no view with it.
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_age;
      CheckBox cbTermsAgreeAge = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeAge == null) {
        break missingId;
      }

      // The lookups run in the order written. When several views are missing, only the first one
      // in this order is named in the exception.
      id = R.id.cb_terms_agree_all;
      CheckBox cbTermsAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeAll == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_location;
      CheckBox cbTermsAgreeLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeLocation == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_naviuse;
      CheckBox cbTermsAgreeNaviuse = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeNaviuse == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_notification;
      CheckBox cbTermsAgreeNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeNotification == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_privacy;
      CheckBox cbTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_safe_driving;
      CheckBox cbTermsAgreeSafeDriving = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeSafeDriving == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_service;
      CheckBox cbTermsAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAgreeService == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_age;
      ConstraintLayout clTermsAgreeAge = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeAge == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_all;
      ConstraintLayout clTermsAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeAll == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_location;
      ConstraintLayout clTermsAgreeLocation = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeLocation == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_naviuse;
      ConstraintLayout clTermsAgreeNaviuse = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeNaviuse == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_notification;
      ConstraintLayout clTermsAgreeNotification = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeNotification == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_privacy;
      ConstraintLayout clTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_safe_driving;
      ConstraintLayout clTermsAgreeSafeDriving = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeSafeDriving == null) {
        break missingId;
      }

      id = R.id.cl_terms_agree_service;
      ConstraintLayout clTermsAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAgreeService == null) {
        break missingId;
      }

      id = R.id.iv_pref_back;
      ImageView ivPrefBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefBack == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_location;
      TextView tvTermsAgreeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeLocation == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_naviuse;
      TextView tvTermsAgreeNaviuse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeNaviuse == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_privacy;
      TextView tvTermsAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_safe_driving;
      TextView tvTermsAgreeSafeDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeSafeDriving == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_service;
      TextView tvTermsAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAgreeService == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new SsoTermsAgreementFragmentBinding((LinearLayout) rootView, btnSignup, cbTermsAgreeAge, cbTermsAgreeAll, cbTermsAgreeLocation, cbTermsAgreeNaviuse, cbTermsAgreeNotification, cbTermsAgreePrivacy, cbTermsAgreeSafeDriving, cbTermsAgreeService, clTermsAgreeAge, clTermsAgreeAll, clTermsAgreeLocation, clTermsAgreeNaviuse, clTermsAgreeNotification, clTermsAgreePrivacy, clTermsAgreeSafeDriving, clTermsAgreeService, ivPrefBack, tvTermsAgreeLocation, tvTermsAgreeNaviuse, tvTermsAgreePrivacy, tvTermsAgreeSafeDriving, tvTermsAgreeService);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly from bind, so the inflate methods pass it on to their callers instead of
    // returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
