/*
 * Binds the obbottombar_v1 layout, whose root is a RelativeLayout, to one public field per child
 * view so callers reach those views without their own lookups. inflate builds the tree detached,
 * adds it to a parent only on request and passes the root to bind. bind looks up each id in a
 * fixed order; most views are required, and the first absent one stops the lookup with a
 * NullPointerException naming its id. Four views, addressTag, addressTagRoot, marginImageRight and
 * messageViewRoot, may be absent and are stored as null. The binding only holds references into
 * the tree it was given.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObBottomBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills both this field and rootView2 from the same root view, so the
   * two fields always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addrLayer;

  /**
   * May be null: bind looks this id up without a null check, so code using it must test it first.
   */
  @Nullable
  public final ImageView addressTag;

  /**
   * Also optional and looked up separately from addressTag, so either one can be null while the
   * other is set.
   */
  @Nullable
  public final LinearLayout addressTagRoot;

  @NonNull
  public final LinearLayout allroute;

  @NonNull
  public final RelativeLayout bottomAll;

  @NonNull
  public final RelativeLayout bottomMenuLayout;

  @NonNull
  public final FrameLayout cancel;

  /**
   * Typed as a plain View, so bind only checks that a view with this id exists, not its concrete
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout envsetting;

  @NonNull
  public final RelativeLayout infoLayer;

  @NonNull
  public final TextView landAddress;

  /**
   * Like the dividers, this is held as a plain View, so any view class under this id satisfies
   * bind.
   */
  @NonNull
  public final View landAddressTouchDummy;

  @NonNull
  public final LinearLayout llArrTime;

  @NonNull
  public final LinearLayout llCurTime;

  @NonNull
  public final LinearLayout llDurTime;

  @NonNull
  public final LinearLayout llInfoInside;

  @NonNull
  public final LinearLayout llRemainDist;

  @NonNull
  public final LinearLayout llReportNoti;

  /**
   * Optional: it stays null when the inflated tree has no child with this id, and bind still
   * succeeds.
   */
  @Nullable
  public final ImageView marginImageRight;

  @NonNull
  public final LinearLayout menuBtn;

  @NonNull
  public final ImageView menuBtnIcon;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final TextView messageView;

  /**
   * Optional, although messageView and messageBackground are required, so a binding can hold a
   * message view with a null messageViewRoot.
   */
  @Nullable
  public final LinearLayout messageViewRoot;

  @NonNull
  public final LinearLayout obSubMenuLayer;

  @NonNull
  public final RelativeLayout obbottomLayer;

  /**
   * Not a child lookup: bind sets it by casting the root itself, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final LinearLayout otherroute;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final RelativeLayout rerouteBtn;

  @NonNull
  public final ImageView rerouteImg;

  @NonNull
  public final RelativeLayout rlLeftInfo;

  @NonNull
  public final RelativeLayout rlNightCostDiscount30;

  /**
   * Declared as LinearLayout although its neighbour rlNightCostDiscount30 is a RelativeLayout.
   * bind assigns the lookup result to this type, so the layout must use a LinearLayout or a
   * subclass under this id.
   */
  @NonNull
  public final LinearLayout rlNightCostDiscount50;

  @NonNull
  public final RelativeLayout rlRightInfo;

  @NonNull
  public final RelativeLayout rlRootAddress;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDurTime;

  @NonNull
  public final TextView tvNightCostDiscount30ExitText;

  @NonNull
  public final TextView tvNightCostDiscount30ExitTime;

  @NonNull
  public final TextView tvNightCostDiscount50ExitTime;

  @NonNull
  public final TextView tvRemainDist;

  @NonNull
  public final TextView tvReportNoti;

  @NonNull
  public final TextView tvRerouteMessage;

  @NonNull
  public final LinearLayout waypoint;

  /**
   * Private, so instances come only from bind, which has already checked every argument marked
   * NonNull. The parameter order must match the argument list in bind's return statement, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ObBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addrLayer, @Nullable ImageView addressTag,
      @Nullable LinearLayout addressTagRoot, @NonNull LinearLayout allroute,
      @NonNull RelativeLayout bottomAll, @NonNull RelativeLayout bottomMenuLayout,
      @NonNull FrameLayout cancel, @NonNull View divider, @NonNull View divider2,
      @NonNull LinearLayout envsetting, @NonNull RelativeLayout infoLayer,
      @NonNull TextView landAddress, @NonNull View landAddressTouchDummy,
      @NonNull LinearLayout llArrTime, @NonNull LinearLayout llCurTime,
      @NonNull LinearLayout llDurTime, @NonNull LinearLayout llInfoInside,
      @NonNull LinearLayout llRemainDist, @NonNull LinearLayout llReportNoti,
      @Nullable ImageView marginImageRight, @NonNull LinearLayout menuBtn,
      @NonNull ImageView menuBtnIcon, @NonNull LinearLayout messageBackground,
      @NonNull TextView messageView, @Nullable LinearLayout messageViewRoot,
      @NonNull LinearLayout obSubMenuLayer, @NonNull RelativeLayout obbottomLayer,
      @NonNull RelativeLayout rootView2, @NonNull LinearLayout otherroute,
      @NonNull LinearLayout report, @NonNull RelativeLayout rerouteBtn,
      @NonNull ImageView rerouteImg, @NonNull RelativeLayout rlLeftInfo,
      @NonNull RelativeLayout rlNightCostDiscount30,
      @NonNull LinearLayout rlNightCostDiscount50, @NonNull RelativeLayout rlRightInfo,
      @NonNull RelativeLayout rlRootAddress, @NonNull LinearLayout search,
      @NonNull TextView tvArrTime, @NonNull TextView tvCurTime, @NonNull TextView tvDurTime,
      @NonNull TextView tvNightCostDiscount30ExitText,
      @NonNull TextView tvNightCostDiscount30ExitTime,
      @NonNull TextView tvNightCostDiscount50ExitTime, @NonNull TextView tvRemainDist,
      @NonNull TextView tvReportNoti, @NonNull TextView tvRerouteMessage,
      @NonNull LinearLayout waypoint) {
    // Plain field stores; nothing here touches the views, so building a binding has no effect on
    // layout or drawing.
    this.rootView = rootView;
    this.addrLayer = addrLayer;
    this.addressTag = addressTag;
    this.addressTagRoot = addressTagRoot;
    this.allroute = allroute;
    this.bottomAll = bottomAll;
    this.bottomMenuLayout = bottomMenuLayout;
    this.cancel = cancel;
    this.divider = divider;
    this.divider2 = divider2;
    this.envsetting = envsetting;
    this.infoLayer = infoLayer;
    this.landAddress = landAddress;
    this.landAddressTouchDummy = landAddressTouchDummy;
    this.llArrTime = llArrTime;
    this.llCurTime = llCurTime;
    this.llDurTime = llDurTime;
    this.llInfoInside = llInfoInside;
    this.llRemainDist = llRemainDist;
    this.llReportNoti = llReportNoti;
    this.marginImageRight = marginImageRight;
    this.menuBtn = menuBtn;
    this.menuBtnIcon = menuBtnIcon;
    this.messageBackground = messageBackground;
    this.messageView = messageView;
    this.messageViewRoot = messageViewRoot;
    this.obSubMenuLayer = obSubMenuLayer;
    this.obbottomLayer = obbottomLayer;
    this.rootView2 = rootView2;
    this.otherroute = otherroute;
    this.report = report;
    this.rerouteBtn = rerouteBtn;
    this.rerouteImg = rerouteImg;
    this.rlLeftInfo = rlLeftInfo;
    this.rlNightCostDiscount30 = rlNightCostDiscount30;
    this.rlNightCostDiscount50 = rlNightCostDiscount50;
    this.rlRightInfo = rlRightInfo;
    this.rlRootAddress = rlRootAddress;
    this.search = search;
    this.tvArrTime = tvArrTime;
    this.tvCurTime = tvCurTime;
    this.tvDurTime = tvDurTime;
    this.tvNightCostDiscount30ExitText = tvNightCostDiscount30ExitText;
    this.tvNightCostDiscount30ExitTime = tvNightCostDiscount30ExitTime;
    this.tvNightCostDiscount50ExitTime = tvNightCostDiscount50ExitTime;
    this.tvRemainDist = tvRemainDist;
    this.tvReportNoti = tvReportNoti;
    this.tvRerouteMessage = tvRerouteMessage;
    this.waypoint = waypoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ObBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no LayoutParams from its layout_ attributes, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because inflate with attach set to true would
    // return the parent, and bind needs the layout's own root. A non-null parent still supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.obbottombar_v1, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  /**
   * Checks the ids in source order and stops at the first required one that is absent. For
   * example, with both cancel and waypoint missing, the error names cancel, because its check
   * comes first. A view found under the wrong class fails with ClassCastException instead, since
   * each result is assigned to a declared widget type.
   */
  @NonNull
  public static ObBottomBarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup first overwrites id. That ordering makes the value seen after a break the id
      // of the failing view, not of an earlier success.
      id = R.id.addr_layer;
      // findChildViewById returns null when no view below rootView has this id, which is what each
      // following check tests.
      LinearLayout addrLayer = ViewBindings.findChildViewById(rootView, id);
      if (addrLayer == null) {
        break missingId;
      }

      // No null check follows: addressTag and addressTagRoot are optional and reach the
      // constructor as null when absent.
      id = R.id.address_tag;
      ImageView addressTag = ViewBindings.findChildViewById(rootView, id);

      id = R.id.address_tag_root;
      LinearLayout addressTagRoot = ViewBindings.findChildViewById(rootView, id);

      id = R.id.allroute;
      LinearLayout allroute = ViewBindings.findChildViewById(rootView, id);
      if (allroute == null) {
        break missingId;
      }

      id = R.id.bottom_all;
      RelativeLayout bottomAll = ViewBindings.findChildViewById(rootView, id);
      if (bottomAll == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      RelativeLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      FrameLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.envsetting;
      LinearLayout envsetting = ViewBindings.findChildViewById(rootView, id);
      if (envsetting == null) {
        break missingId;
      }

      id = R.id.info_layer;
      RelativeLayout infoLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoLayer == null) {
        break missingId;
      }

      id = R.id.land_address;
      TextView landAddress = ViewBindings.findChildViewById(rootView, id);
      if (landAddress == null) {
        break missingId;
      }

      id = R.id.land_address_touch_dummy;
      View landAddressTouchDummy = ViewBindings.findChildViewById(rootView, id);
      if (landAddressTouchDummy == null) {
        break missingId;
      }

      id = R.id.ll_arr_time;
      LinearLayout llArrTime = ViewBindings.findChildViewById(rootView, id);
      if (llArrTime == null) {
        break missingId;
      }

      id = R.id.ll_cur_time;
      LinearLayout llCurTime = ViewBindings.findChildViewById(rootView, id);
      if (llCurTime == null) {
        break missingId;
      }

      id = R.id.ll_dur_time;
      LinearLayout llDurTime = ViewBindings.findChildViewById(rootView, id);
      if (llDurTime == null) {
        break missingId;
      }

      id = R.id.ll_info_inside;
      LinearLayout llInfoInside = ViewBindings.findChildViewById(rootView, id);
      if (llInfoInside == null) {
        break missingId;
      }

      id = R.id.ll_remain_dist;
      LinearLayout llRemainDist = ViewBindings.findChildViewById(rootView, id);
      if (llRemainDist == null) {
        break missingId;
      }

      id = R.id.ll_report_noti;
      LinearLayout llReportNoti = ViewBindings.findChildViewById(rootView, id);
      if (llReportNoti == null) {
        break missingId;
      }

      // Optional like the address tag views; a null here is passed through to the field rather
      // than ending the lookup.
      id = R.id.margin_image_right;
      ImageView marginImageRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menu_btn;
      LinearLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.menu_btn_icon;
      ImageView menuBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnIcon == null) {
        break missingId;
      }

      id = R.id.message_background;
      LinearLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Last optional lookup; every lookup after it breaks out on null again.
      id = R.id.message_view_root;
      LinearLayout messageViewRoot = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ob_sub_menu_layer;
      LinearLayout obSubMenuLayer = ViewBindings.findChildViewById(rootView, id);
      if (obSubMenuLayer == null) {
        break missingId;
      }

      id = R.id.obbottom_layer;
      RelativeLayout obbottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (obbottomLayer == null) {
        break missingId;
      }

      // Taken from the root instead of by id. The cast throws ClassCastException if the root is
      // not a RelativeLayout, before the remaining ids are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // Lookups resume after the root cast, so ids from here on are only checked when the root is
      // a RelativeLayout.
      id = R.id.otherroute;
      LinearLayout otherroute = ViewBindings.findChildViewById(rootView, id);
      if (otherroute == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.reroute_btn;
      RelativeLayout rerouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (rerouteBtn == null) {
        break missingId;
      }

      id = R.id.reroute_img;
      ImageView rerouteImg = ViewBindings.findChildViewById(rootView, id);
      if (rerouteImg == null) {
        break missingId;
      }

      id = R.id.rl_left_info;
      RelativeLayout rlLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftInfo == null) {
        break missingId;
      }

      id = R.id.rl_night_cost_discount30;
      RelativeLayout rlNightCostDiscount30 = ViewBindings.findChildViewById(rootView, id);
      if (rlNightCostDiscount30 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens at this assignment, so a view of another class under this
      // id fails here with ClassCastException rather than yielding null.
      id = R.id.rl_night_cost_discount50;
      LinearLayout rlNightCostDiscount50 = ViewBindings.findChildViewById(rootView, id);
      if (rlNightCostDiscount50 == null) {
        break missingId;
      }

      id = R.id.rl_right_info;
      RelativeLayout rlRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRightInfo == null) {
        break missingId;
      }

      id = R.id.rl_root_address;
      RelativeLayout rlRootAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlRootAddress == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_dur_time;
      TextView tvDurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurTime == null) {
        break missingId;
      }

      id = R.id.tv_night_cost_discount30_exit_text;
      TextView tvNightCostDiscount30ExitText = ViewBindings.findChildViewById(rootView, id);
      if (tvNightCostDiscount30ExitText == null) {
        break missingId;
      }

      id = R.id.tv_night_cost_discount30_exit_time;
      TextView tvNightCostDiscount30ExitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightCostDiscount30ExitTime == null) {
        break missingId;
      }

      id = R.id.tv_night_cost_discount50_exit_time;
      TextView tvNightCostDiscount50ExitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightCostDiscount50ExitTime == null) {
        break missingId;
      }

      id = R.id.tv_remain_dist;
      TextView tvRemainDist = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDist == null) {
        break missingId;
      }

      id = R.id.tv_report_noti;
      TextView tvReportNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNoti == null) {
        break missingId;
      }

      id = R.id.tv_reroute_message;
      TextView tvRerouteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRerouteMessage == null) {
        break missingId;
      }

      // Last required check; reaching the return means every field marked NonNull has a view.
      id = R.id.waypoint;
      LinearLayout waypoint = ViewBindings.findChildViewById(rootView, id);
      if (waypoint == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in rootView2.
      return new ObBottomBarBinding((RelativeLayout) rootView, addrLayer, addressTag,
          addressTagRoot, allroute, bottomAll, bottomMenuLayout, cancel, divider, divider2,
          envsetting, infoLayer, landAddress, landAddressTouchDummy, llArrTime, llCurTime,
          llDurTime, llInfoInside, llRemainDist, llReportNoti, marginImageRight, menuBtn, menuBtnIcon,
          messageBackground, messageView, messageViewRoot, obSubMenuLayer, obbottomLayer, rootView2,
          otherroute, report, rerouteBtn, rerouteImg, rlLeftInfo, rlNightCostDiscount30,
          rlNightCostDiscount50, rlRightInfo, rlRootAddress, search, tvArrTime, tvCurTime,
          tvDurTime, tvNightCostDiscount30ExitText, tvNightCostDiscount30ExitTime,
          tvNightCostDiscount50ExitTime, tvRemainDist, tvReportNoti, tvRerouteMessage, waypoint);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller must catch that type, not a
    // resource exception, to handle a layout that lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
