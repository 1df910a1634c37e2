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
 * Holds direct references to the views of R.layout.chapter_mypage_init, so callers never look them
 * up by ID themselves. Instances come only from bind, which checks every view before building one.
 * As a result, every public field is non-null once an instance exists.
 */
public final class ChapterMypageInitBinding implements ViewBinding {
  /**
   * This is the layout's top-level view itself, not a child found by ID. bind casts it to
   * RelativeLayout, so the layout root must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * Bound from ll_account_info, yet typed RelativeLayout. The XML element must be a RelativeLayout
   * (or subclass) whatever its ID prefix suggests.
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
  public final TextView dangerUse;

  @NonNull
  public final TextView debugMemberInfo;

  /**
   * Bound from the ID "divide", not "divider". Renaming either side means changing the lookup in
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightUse;

  @NonNull
  public final ImageView ivAlertDot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPathAvoid;

  @NonNull
  public final ImageView ivSafedrive;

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
  public final RelativeLayout rlMenuCustomerService;

  @NonNull
  public final RelativeLayout rlMenuErrorReport;

  @NonNull
  public final RelativeLayout rlMenuMyTruckInformation;

  @NonNull
  public final RelativeLayout rlMenuNotice;

  @NonNull
  public final RelativeLayout rlPathAvoid;

  @NonNull
  public final RelativeLayout rlSafedrive;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final LinearLayout menuCargoTransitService;

  @NonNull
  public final LinearLayout safedriveInfo;

  @NonNull
  public final TextView notuseSafedrive;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView timeLimitUse;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final LinearLayout avoidInfo;

  /**
   * Bound from v_divider. It is unrelated to the divider field above.
   */
  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightUse;

  /**
   * The parameter order here is what the call in bind must match. That call lists views in a
   * different order from the lookups, so adding a view means editing both places consistently.
   */
  private ChapterMypageInitBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull RelativeLayout accountInfo, @NonNull RelativeLayout bottomMenuLayout,
      @NonNull LinearLayout bottomTerm, @NonNull TextView businessInformation,
      @NonNull Button btnJoinCargoTransitService, @NonNull TextView dangerUse,
      @NonNull TextView debugMemberInfo, @NonNull View divider, @NonNull TextView height,
      @NonNull TextView heightUse, @NonNull ImageView ivAlertDot, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPathAvoid, @NonNull ImageView ivSafedrive,
      @NonNull LinearLayout joinCargoTransitService, @NonNull TextView legalNotice,
      @NonNull ImageView pathAvoidArrow, @NonNull TextView pathAvoidDesc,
      @NonNull TextView pathAvoidTitle, @NonNull RecyclerView rvMenuCargoTransitService,
      @NonNull RelativeLayout rlMenuCustomerService, @NonNull RelativeLayout rlMenuErrorReport,
      @NonNull RelativeLayout rlMenuMyTruckInformation, @NonNull RelativeLayout rlMenuNotice,
      @NonNull RelativeLayout rlPathAvoid, @NonNull RelativeLayout rlSafedrive,
      @NonNull RelativeLayout rlSetting, @NonNull LinearLayout menuCargoTransitService,
      @NonNull LinearLayout safedriveInfo, @NonNull TextView notuseSafedrive,
      @NonNull TextView score, @NonNull TextView terms,
      @NonNull TextView timeLimitUse, @NonNull TextView totalDistance,
      @NonNull LinearLayout avoidInfo, @NonNull View verticalDivider, @NonNull TextView weight,
      @NonNull TextView weightUse) {
    this.rootView = rootView;
    this.account = account;
    this.accountInfo = accountInfo;
    this.bottomMenuLayout = bottomMenuLayout;
    this.bottomTerm = bottomTerm;
    this.businessInformation = businessInformation;
    this.btnJoinCargoTransitService = btnJoinCargoTransitService;
    this.dangerUse = dangerUse;
    this.debugMemberInfo = debugMemberInfo;
    this.divider = divider;
    this.height = height;
    this.heightUse = heightUse;
    this.ivAlertDot = ivAlertDot;
    this.ivLogo = ivLogo;
    this.ivPathAvoid = ivPathAvoid;
    this.ivSafedrive = ivSafedrive;
    this.joinCargoTransitService = joinCargoTransitService;
    this.legalNotice = legalNotice;
    this.pathAvoidArrow = pathAvoidArrow;
    this.pathAvoidDesc = pathAvoidDesc;
    this.pathAvoidTitle = pathAvoidTitle;
    this.rvMenuCargoTransitService = rvMenuCargoTransitService;
    this.rlMenuCustomerService = rlMenuCustomerService;
    this.rlMenuErrorReport = rlMenuErrorReport;
    this.rlMenuMyTruckInformation = rlMenuMyTruckInformation;
    this.rlMenuNotice = rlMenuNotice;
    this.rlPathAvoid = rlPathAvoid;
    this.rlSafedrive = rlSafedrive;
    this.rlSetting = rlSetting;
    this.menuCargoTransitService = menuCargoTransitService;
    this.safedriveInfo = safedriveInfo;
    this.notuseSafedrive = notuseSafedrive;
    this.score = score;
    this.terms = terms;
    this.timeLimitUse = timeLimitUse;
    this.totalDistance = totalDistance;
    this.avoidInfo = avoidInfo;
    this.verticalDivider = verticalDivider;
    this.weight = weight;
    this.weightUse = weightUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterMypageInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root element's layout_* attributes. Whoever adds
    // the root to a container must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterMypageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the inflated root, not the parent, is
    // returned and bound. The parent is still passed so the root's layout_* attributes are turned
    // into matching LayoutParams.
    View root = inflater.inflate(R.layout.chapter_mypage_init, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterMypageInitBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure path after the block can name the
    // view that was not found.
    int id;
    // Any missing view breaks out of this block to the throw below. The only normal exit is the
    // return at the end. Lookups run in ID-name order, and the first absent ID in that order is
    // the one reported.
    missingId: {
      id = R.id.bottomMenuLayout;
      // findChildViewById searches rootView's descendants and returns null when the ID is absent.
      // The result is cast to the declared type, so a view of the wrong class fails here with
      // ClassCastException instead of taking the missing-ID path.
      RelativeLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_join_cargo_transit_service;
      Button btnJoinCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCargoTransitService == null) {
        break missingId;
      }

      // The layout must keep the ID "divide" for the divider field.
      id = R.id.divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_alert_dot;
      ImageView ivAlertDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertDot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_path_avoid;
      ImageView ivPathAvoid = ViewBindings.findChildViewById(rootView, id);
      if (ivPathAvoid == null) {
        break missingId;
      }

      id = R.id.iv_safedrive;
      ImageView ivSafedrive = ViewBindings.findChildViewById(rootView, id);
      if (ivSafedrive == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      RelativeLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.ll_avoid_info;
      LinearLayout avoidInfo = ViewBindings.findChildViewById(rootView, id);
      if (avoidInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_term;
      LinearLayout bottomTerm = ViewBindings.findChildViewById(rootView, id);
      if (bottomTerm == null) {
        break missingId;
      }

      // Same view group name as menuCargoTransitService below, but a different ID and field. Keep
      // the ll_join_ and ll_menu_ IDs distinct.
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
      RelativeLayout rlMenuCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_menu_error_report;
      RelativeLayout rlMenuErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuErrorReport == null) {
        break missingId;
      }

      id = R.id.rl_menu_my_truck_information;
      RelativeLayout rlMenuMyTruckInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuMyTruckInformation == null) {
        break missingId;
      }

      id = R.id.rl_menu_notice;
      RelativeLayout rlMenuNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotice == null) {
        break missingId;
      }

      id = R.id.rl_path_avoid;
      RelativeLayout rlPathAvoid = ViewBindings.findChildViewById(rootView, id);
      if (rlPathAvoid == null) {
        break missingId;
      }

      id = R.id.rl_safedrive;
      RelativeLayout rlSafedrive = ViewBindings.findChildViewById(rootView, id);
      if (rlSafedrive == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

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
      TextView dangerUse = ViewBindings.findChildViewById(rootView, id);
      if (dangerUse == null) {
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

      // Camel-case ID, unlike most IDs in this layout. The XML must use exactly tvHeightUse, and
      // likewise tvTimeLimitUse and tvWeightUse.
      id = R.id.tvHeightUse;
      TextView heightUse = ViewBindings.findChildViewById(rootView, id);
      if (heightUse == null) {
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
      TextView notuseSafedrive = ViewBindings.findChildViewById(rootView, id);
      if (notuseSafedrive == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tvTimeLimitUse;
      TextView timeLimitUse = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitUse == null) {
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
      TextView weightUse = ViewBindings.findChildViewById(rootView, id);
      if (weightUse == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. All child
      // lookups have already succeeded by this point.
      return new ChapterMypageInitBinding((RelativeLayout) rootView, account, accountInfo,
          bottomMenuLayout, bottomTerm, businessInformation, btnJoinCargoTransitService, dangerUse,
          debugMemberInfo, divider, height, heightUse, ivAlertDot, ivLogo, ivPathAvoid, ivSafedrive,
          joinCargoTransitService, legalNotice, pathAvoidArrow, pathAvoidDesc, pathAvoidTitle,
          rvMenuCargoTransitService, rlMenuCustomerService, rlMenuErrorReport,
          rlMenuMyTruckInformation, rlMenuNotice, rlPathAvoid, rlSafedrive, rlSetting,
          menuCargoTransitService, safedriveInfo, notuseSafedrive, score, terms, timeLimitUse,
          totalDistance, avoidInfo, verticalDivider, weight, weightUse);
    }
    // Converts the numeric ID into its "package:type/name" resource name, so the message
    // identifies the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException. Callers must not expect a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
