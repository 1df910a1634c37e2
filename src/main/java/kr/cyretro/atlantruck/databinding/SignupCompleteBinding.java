/*
 * Binds the view tree of the chapter_init_signup_complete layout to nineteen typed fields, all
 * required: two buttons, five images, four linear layouts and eight text views. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing root to bind.
 * Both routes end in bind, which looks up each id once and stops at the first one that is absent;
 * otherwise it builds the immutable binding. The binding keeps only the references, and reading or
 * changing the views is left to the caller.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the private constructor, so one binding never mixes views from
 * two different inflations.
 */
public final class SignupCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are plain references with no click handling attached here, so the owner must wire
   * them after bind returns.
   */
  @NonNull
  public final Button btnSignupTruckService;

  @NonNull
  public final Button btnStartNavi;

  /**
   * The banner image and the four numbered icons are separate ids, so renaming one of them in the
   * layout makes bind fail for that id alone.
   */
  @NonNull
  public final ImageView ivCompleteBanner;

  @NonNull
  public final ImageView ivCompleteIcon01;

  @NonNull
  public final ImageView ivCompleteIcon02;

  @NonNull
  public final ImageView ivCompleteIcon03;

  @NonNull
  public final ImageView ivCompleteIcon04;

  /**
   * The four containers are required ids in their own right, separate from the views inside them.
   * A layout that keeps the children but drops a container id still fails bind.
   */
  @NonNull
  public final LinearLayout llCompleteSignupBanner;

  @NonNull
  public final LinearLayout llCompleteSignupBottomGuide;

  @NonNull
  public final LinearLayout llCompleteSignupTitle;

  @NonNull
  public final LinearLayout llCompleteSignupTopGuide;

  /**
   * The guide and sub-guide text views form numbered pairs from 1 to 4, and bind checks each of
   * the eight on its own.
   */
  @NonNull
  public final TextView tvSignupCompleteGuide1;

  @NonNull
  public final TextView tvSignupCompleteGuide2;

  @NonNull
  public final TextView tvSignupCompleteGuide3;

  @NonNull
  public final TextView tvSignupCompleteGuide4;

  @NonNull
  public final TextView tvSignupCompleteSubGuide1;

  @NonNull
  public final TextView tvSignupCompleteSubGuide2;

  @NonNull
  public final TextView tvSignupCompleteSubGuide3;

  @NonNull
  public final TextView tvSignupCompleteSubGuide4;

  /**
   * Private and reached only from bind after every lookup has succeeded, so none of the nineteen
   * arguments can be null here, although this constructor performs no check of its own.
   */
  private SignupCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSignupTruckService, @NonNull Button btnStartNavi,
      @NonNull ImageView ivCompleteBanner, @NonNull ImageView ivCompleteIcon01,
      @NonNull ImageView ivCompleteIcon02, @NonNull ImageView ivCompleteIcon03,
      @NonNull ImageView ivCompleteIcon04, @NonNull LinearLayout llCompleteSignupBanner,
      @NonNull LinearLayout llCompleteSignupBottomGuide,
      @NonNull LinearLayout llCompleteSignupTitle,
      @NonNull LinearLayout llCompleteSignupTopGuide,
      @NonNull TextView tvSignupCompleteGuide1, @NonNull TextView tvSignupCompleteGuide2,
      @NonNull TextView tvSignupCompleteGuide3, @NonNull TextView tvSignupCompleteGuide4,
      @NonNull TextView tvSignupCompleteSubGuide1,
      @NonNull TextView tvSignupCompleteSubGuide2,
      @NonNull TextView tvSignupCompleteSubGuide3,
      @NonNull TextView tvSignupCompleteSubGuide4) {
    this.rootView = rootView;
    this.btnSignupTruckService = btnSignupTruckService;
    this.btnStartNavi = btnStartNavi;
    this.ivCompleteBanner = ivCompleteBanner;
    this.ivCompleteIcon01 = ivCompleteIcon01;
    this.ivCompleteIcon02 = ivCompleteIcon02;
    this.ivCompleteIcon03 = ivCompleteIcon03;
    this.ivCompleteIcon04 = ivCompleteIcon04;
    this.llCompleteSignupBanner = llCompleteSignupBanner;
    this.llCompleteSignupBottomGuide = llCompleteSignupBottomGuide;
    this.llCompleteSignupTitle = llCompleteSignupTitle;
    this.llCompleteSignupTopGuide = llCompleteSignupTopGuide;
    this.tvSignupCompleteGuide1 = tvSignupCompleteGuide1;
    this.tvSignupCompleteGuide2 = tvSignupCompleteGuide2;
    this.tvSignupCompleteGuide3 = tvSignupCompleteGuide3;
    this.tvSignupCompleteGuide4 = tvSignupCompleteGuide4;
    this.tvSignupCompleteSubGuide1 = tvSignupCompleteSubGuide1;
    this.tvSignupCompleteSubGuide2 = tvSignupCompleteSubGuide2;
    this.tvSignupCompleteSubGuide3 = tvSignupCompleteSubGuide3;
    this.tvSignupCompleteSubGuide4 = tvSignupCompleteSubGuide4;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, which is the view a caller sets as
   * content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have nothing to resolve against;
   * prefer the three-argument overload when the container is known.
   */
  @NonNull
  public static SignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attach fixed at false. Attaching is
    // done by the explicit addView below so that bind always gets the inflated root and not the
    // parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.chapter_init_signup_complete, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but never rootView itself, and
      // yields null if rootView is not a ViewGroup. In that case this first lookup fails and the
      // error reports btn_signup_truck_service.
      id = R.id.btn_signup_truck_service;
      Button btnSignupTruckService = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupTruckService == null) {
        break missingId;
      }

      id = R.id.btn_start_navi;
      Button btnStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavi == null) {
        break missingId;
      }

      id = R.id.iv_complete_banner;
      ImageView ivCompleteBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteBanner == null) {
        break missingId;
      }

      id = R.id.iv_complete_icon_01;
      ImageView ivCompleteIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon01 == null) {
        break missingId;
      }

      id = R.id.iv_complete_icon_02;
      ImageView ivCompleteIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon02 == null) {
        break missingId;
      }

      id = R.id.iv_complete_icon_03;
      ImageView ivCompleteIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon03 == null) {
        break missingId;
      }

      id = R.id.iv_complete_icon_04;
      ImageView ivCompleteIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon04 == null) {
        break missingId;
      }

      // The container lookups come after all the images, so if both an image and a container are
      // missing, only the image id appears in the exception.
      id = R.id.ll_complete_signup_banner;
      LinearLayout llCompleteSignupBanner = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteSignupBanner == null) {
        break missingId;
      }

      id = R.id.ll_complete_signup_bottom_guide;
      LinearLayout llCompleteSignupBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteSignupBottomGuide == null) {
        break missingId;
      }

      id = R.id.ll_complete_signup_title;
      LinearLayout llCompleteSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteSignupTitle == null) {
        break missingId;
      }

      id = R.id.ll_complete_signup_top_guide;
      LinearLayout llCompleteSignupTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteSignupTopGuide == null) {
        break missingId;
      }

      // For example, if guide3 and sub_guide1 are both absent, id holds tv_signup_complete_guide3
      // at the break, because the sequence stops at the first failure and never reaches
      // sub_guide1.
      id = R.id.tv_signup_complete_guide1;
      TextView tvSignupCompleteGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_guide2;
      TextView tvSignupCompleteGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_guide3;
      TextView tvSignupCompleteGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_guide4;
      TextView tvSignupCompleteGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteGuide4 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_sub_guide1;
      TextView tvSignupCompleteSubGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteSubGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_sub_guide2;
      TextView tvSignupCompleteSubGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteSubGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_sub_guide3;
      TextView tvSignupCompleteSubGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteSubGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_signup_complete_sub_guide4;
      TextView tvSignupCompleteSubGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCompleteSubGuide4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all nineteen lookups have passed.
      return new SignupCompleteBinding((LinearLayout) rootView, btnSignupTruckService,
          btnStartNavi, ivCompleteBanner, ivCompleteIcon01, ivCompleteIcon02, ivCompleteIcon03,
          ivCompleteIcon04, llCompleteSignupBanner, llCompleteSignupBottomGuide,
          llCompleteSignupTitle, llCompleteSignupTopGuide, tvSignupCompleteGuide1,
          tvSignupCompleteGuide2, tvSignupCompleteGuide3, tvSignupCompleteGuide4,
          tvSignupCompleteSubGuide1, tvSignupCompleteSubGuide2, tvSignupCompleteSubGuide3,
          tvSignupCompleteSubGuide4);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, for example
    // kr.cyretro.atlantruck:id/btn_start_navi, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, both inflate overloads either return a
    // complete binding or pass this exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
