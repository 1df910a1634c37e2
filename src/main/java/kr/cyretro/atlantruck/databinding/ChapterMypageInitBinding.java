/*
 * Attaches the views of the chapter_mypage_init layout to typed, final fields so that callers
 * reach each child directly instead of searching for it repeatedly. Callers either call inflate,
 * which inflates the layout and then passes its root to bind, or call bind on a root that already
 * exists. bind looks up every required child id under that root in a fixed order. At the first id
 * it cannot find, it throws a NullPointerException naming that id, so an instance exists only when
 * every field holds a view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Instances come only from bind, through the private constructor. Apart from the view references,
 * the object holds no state and never changes after construction.
 */
public final class ChapterMypageInitBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to RelativeLayout, and is what getRoot returns. It
   * is not looked up by id like the other fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * Filled from R.id.ll_account_info, and typed as a RelativeLayout, so the view carrying that id
   * in the layout must be a RelativeLayout or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout accountInfo;

  @NonNull
  public final RelativeLayout bottomMenuLayout;

  @NonNull
  public final LinearLayout bottomTerm;

  @NonNull
  public final TextView businessInformation;

  @NonNull
  public final Button btnJoinCargoTransitService;

  @NonNull
  public final TextView tvDangerUse;

  @NonNull
  public final TextView debugMemberInfo;

  /**
   * Filled from R.id.divide as a plain View. verticalDivider is a separate view, filled from
   * R.id.v_divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView tvHeightUse;

  @NonNull
  public final ImageView alertDot;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView ivPathAvoid;

  /**
   * Filled from R.id.iv_safedrive, not from an id matching the field name; keep this mapping in
   * mind when tracing the field back to the layout.
   */
  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final LinearLayout joinCargoTransitService;

  @NonNull
  public final TextView legalNotice;

  @NonNull
  public final ImageView pathAvoidArrow;

  @NonNull
  public final TextView pathAvoidDesc;

  @NonNull
  public final TextView pathAvoidTitle;

  @NonNull
  public final RecyclerView rvMenuCargoTransitService;

  @NonNull
  public final RelativeLayout menuCustomerService;

  @NonNull
  public final RelativeLayout menuErrorReport;

  @NonNull
  public final RelativeLayout menuMyTruckInformation;

  @NonNull
  public final RelativeLayout menuNotice;

  @NonNull
  public final RelativeLayout pathAvoid;

  @NonNull
  public final RelativeLayout safedrive;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final LinearLayout menuCargoTransitService;

  @NonNull
  public final LinearLayout safedriveInfo;

  @NonNull
  public final TextView notUseSafedrive;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvTimeLimitUse;

  @NonNull
  public final TextView totalDistance;

  /**
   * Filled from R.id.ll_avoid_info. The RelativeLayout in pathAvoid comes from R.id.rl_path_avoid.
   */
  @NonNull
  public final LinearLayout menuPathAvoid;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView tvWeightUse;

  /**
   * Stores each argument unchanged into the field of the same name. Many parameters share a type,
   * such as the many TextViews, so swapping two of them in the call at the end of bind would still
   * compile and silently bind views to the wrong fields; keep parameter order and that call in
   * step when adding a view.
   */
  private ChapterMypageInitBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull RelativeLayout accountInfo, @NonNull RelativeLayout bottomMenuLayout,
      @NonNull LinearLayout bottomTerm, @NonNull TextView businessInformation,
      @NonNull Button btnJoinCargoTransitService, @NonNull TextView tvDangerUse,
      @NonNull TextView debugMemberInfo, @NonNull View divider, @NonNull TextView height,
      @NonNull TextView tvHeightUse, @NonNull ImageView alertDot, @NonNull ImageView logo,
      @NonNull ImageView ivPathAvoid, @NonNull ImageView ivLoginType,
      @NonNull LinearLayout joinCargoTransitService, @NonNull TextView legalNotice,
      @NonNull ImageView pathAvoidArrow, @NonNull TextView pathAvoidDesc,
      @NonNull TextView pathAvoidTitle, @NonNull RecyclerView rvMenuCargoTransitService,
      @NonNull RelativeLayout menuCustomerService, @NonNull RelativeLayout menuErrorReport,
      @NonNull RelativeLayout menuMyTruckInformation, @NonNull RelativeLayout menuNotice,
      @NonNull RelativeLayout pathAvoid, @NonNull RelativeLayout safedrive,
      @NonNull RelativeLayout setting, @NonNull LinearLayout menuCargoTransitService,
      @NonNull LinearLayout safedriveInfo, @NonNull TextView notUseSafedrive,
      @NonNull TextView score, @NonNull TextView terms,
      @NonNull TextView tvTimeLimitUse, @NonNull TextView totalDistance,
      @NonNull LinearLayout menuPathAvoid, @NonNull View verticalDivider, @NonNull TextView weight,
      @NonNull TextView tvWeightUse) {
    this.rootView = rootView;
    this.account = account;
    this.accountInfo = accountInfo;
    this.bottomMenuLayout = bottomMenuLayout;
    this.bottomTerm = bottomTerm;
    this.businessInformation = businessInformation;
    this.btnJoinCargoTransitService = btnJoinCargoTransitService;
    this.tvDangerUse = tvDangerUse;
    this.debugMemberInfo = debugMemberInfo;
    this.divider = divider;
    this.height = height;
    this.tvHeightUse = tvHeightUse;
    this.alertDot = alertDot;
    this.logo = logo;
    this.ivPathAvoid = ivPathAvoid;
    this.ivLoginType = ivLoginType;
    this.joinCargoTransitService = joinCargoTransitService;
    this.legalNotice = legalNotice;
    this.pathAvoidArrow = pathAvoidArrow;
    this.pathAvoidDesc = pathAvoidDesc;
    this.pathAvoidTitle = pathAvoidTitle;
    this.rvMenuCargoTransitService = rvMenuCargoTransitService;
    this.menuCustomerService = menuCustomerService;
    this.menuErrorReport = menuErrorReport;
    this.menuMyTruckInformation = menuMyTruckInformation;
    this.menuNotice = menuNotice;
    this.pathAvoid = pathAvoid;
    this.safedrive = safedrive;
    this.setting = setting;
    this.menuCargoTransitService = menuCargoTransitService;
    this.safedriveInfo = safedriveInfo;
    this.notUseSafedrive = notUseSafedrive;
    this.score = score;
    this.terms = terms;
    this.tvTimeLimitUse = tvTimeLimitUse;
    this.totalDistance = totalDistance;
    this.menuPathAvoid = menuPathAvoid;
    this.verticalDivider = verticalDivider;
    this.weight = weight;
    this.tvWeightUse = tvWeightUse;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root view from bind, already typed as
   * RelativeLayout, so callers can hand it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root therefore gets no layout parameters from a
   * container and is attached nowhere until the caller places it.
   */
  @NonNull
  public static ChapterMypageInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent with true ends in a NullPointerException.
   */
  @NonNull
  public static ChapterMypageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.chapter_mypage_init, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only after inflation has finished. Binding below still uses
      // the layout root, so the returned object is the same whether or not the root was attached.
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChapterMypageInitBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it names the view that was missing,
    // which the error message below reports.
    int id;
    // Labeled block. Every failed lookup breaks out of it, skipping the return, so control reaches
    // the throw only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that id is reported.
      // For example, if both rl_setting and tv_account were absent, the message would name
      // rl_setting, because it is checked first.
      id = R.id.bottomMenuLayout;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. Its result is generic, so a view found with an unexpected class fails with a
      // ClassCastException at this assignment rather than with the missing-view error.
      RelativeLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_join_cargo_transit_service;
      Button btnJoinCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCargoTransitService == null) {
        break missingId;
      }

      id = R.id.divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_alert_dot;
      ImageView alertDot = ViewBindings.findChildViewById(rootView, id);
      if (alertDot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_path_avoid;
      ImageView ivPathAvoid = ViewBindings.findChildViewById(rootView, id);
      if (ivPathAvoid == null) {
        break missingId;
      }

      id = R.id.iv_safedrive;
      // The local takes the field's name while the id it searches is iv_safedrive; the mapping
      // holds only through the constructor argument order.
      ImageView ivLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginType == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      RelativeLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.ll_avoid_info;
      // The LinearLayout found under ll_avoid_info becomes menuPathAvoid, not pathAvoid.
      LinearLayout menuPathAvoid = ViewBindings.findChildViewById(rootView, id);
      if (menuPathAvoid == null) {
        break missingId;
      }

      id = R.id.ll_bottom_term;
      LinearLayout bottomTerm = ViewBindings.findChildViewById(rootView, id);
      if (bottomTerm == null) {
        break missingId;
      }

      id = R.id.ll_join_cargo_transit_service;
      LinearLayout joinCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (joinCargoTransitService == null) {
        break missingId;
      }

      id = R.id.ll_menu_cargo_transit_service;
      LinearLayout menuCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (menuCargoTransitService == null) {
        break missingId;
      }

      id = R.id.ll_safedrive_info;
      LinearLayout safedriveInfo = ViewBindings.findChildViewById(rootView, id);
      if (safedriveInfo == null) {
        break missingId;
      }

      id = R.id.path_avoid_arrow;
      ImageView pathAvoidArrow = ViewBindings.findChildViewById(rootView, id);
      if (pathAvoidArrow == null) {
        break missingId;
      }

      id = R.id.path_avoid_desc;
      TextView pathAvoidDesc = ViewBindings.findChildViewById(rootView, id);
      if (pathAvoidDesc == null) {
        break missingId;
      }

      id = R.id.path_avoid_title;
      TextView pathAvoidTitle = ViewBindings.findChildViewById(rootView, id);
      if (pathAvoidTitle == null) {
        break missingId;
      }

      id = R.id.rl_menu_customer_service;
      RelativeLayout menuCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (menuCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_menu_error_report;
      RelativeLayout menuErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (menuErrorReport == null) {
        break missingId;
      }

      id = R.id.rl_menu_my_truck_information;
      RelativeLayout menuMyTruckInformation = ViewBindings.findChildViewById(rootView, id);
      if (menuMyTruckInformation == null) {
        break missingId;
      }

      id = R.id.rl_menu_notice;
      RelativeLayout menuNotice = ViewBindings.findChildViewById(rootView, id);
      if (menuNotice == null) {
        break missingId;
      }

      id = R.id.rl_path_avoid;
      RelativeLayout pathAvoid = ViewBindings.findChildViewById(rootView, id);
      if (pathAvoid == null) {
        break missingId;
      }

      id = R.id.rl_safedrive;
      RelativeLayout safedrive = ViewBindings.findChildViewById(rootView, id);
      if (safedrive == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it, so those
      // must be supplied by whoever uses the binding.
      id = R.id.rv_menu_cargo_transit_service;
      RecyclerView rvMenuCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuCargoTransitService == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.tv_danger_use;
      TextView tvDangerUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerUse == null) {
        break missingId;
      }

      id = R.id.tv_debug_member_info;
      TextView debugMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.tvHeightUse;
      TextView tvHeightUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUse == null) {
        break missingId;
      }

      id = R.id.tv_mypage_business_information;
      TextView businessInformation = ViewBindings.findChildViewById(rootView, id);
      if (businessInformation == null) {
        break missingId;
      }

      id = R.id.tv_mypage_legal_notice;
      TextView legalNotice = ViewBindings.findChildViewById(rootView, id);
      if (legalNotice == null) {
        break missingId;
      }

      id = R.id.tv_mypage_terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_notuse_safedrive;
      TextView notUseSafedrive = ViewBindings.findChildViewById(rootView, id);
      if (notUseSafedrive == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tvTimeLimitUse;
      TextView tvTimeLimitUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitUse == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.tvWeightUse;
      TextView tvWeightUse = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUse == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required id was found and the block can return.
      id = R.id.v_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another class throws a ClassCastException here
      // instead of the missing-view error. The arguments follow the constructor's parameter order,
      // not the order of the lookups above.
      return new ChapterMypageInitBinding((RelativeLayout) rootView, account, accountInfo,
          bottomMenuLayout, bottomTerm, businessInformation, btnJoinCargoTransitService, tvDangerUse,
          debugMemberInfo, divider, height, tvHeightUse, alertDot, logo, ivPathAvoid, ivLoginType,
          joinCargoTransitService, legalNotice, pathAvoidArrow, pathAvoidDesc, pathAvoidTitle,
          rvMenuCargoTransitService, menuCustomerService, menuErrorReport,
          menuMyTruckInformation, menuNotice, pathAvoid, safedrive, setting,
          menuCargoTransitService, safedriveInfo, notUseSafedrive, score, terms, tvTimeLimitUse,
          totalDistance, menuPathAvoid, verticalDivider, weight, tvWeightUse);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, in the
    // package:type/entry form, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
