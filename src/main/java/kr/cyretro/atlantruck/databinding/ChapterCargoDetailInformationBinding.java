/*
 * Gives typed access to the views of the chapter_cargo_detail_information layout, so callers do
 * not need their own findViewById calls. The inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by id and wraps the three included sub-layouts in
 * their own binding types. It then passes every reference to the private constructor, which only
 * stores them. bind throws instead of returning a partial object, so every field of a built
 * instance is set and final. getRoot hands back the RelativeLayout that bind received.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

public final class ChapterCargoDetailInformationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view bind received, cast to
   * RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomSheetBehaviorLayout;

  @androidx.annotation.NonNull
  public final Button allocationRequest;

  @androidx.annotation.NonNull
  public final Button appToApp;

  @androidx.annotation.NonNull
  public final Button call;

  @androidx.annotation.NonNull
  public final Button cancelAllocation;

  @androidx.annotation.NonNull
  public final Button navi;

  @androidx.annotation.NonNull
  public final Button sendReceipt;

  /**
   * Holds the binding built for the included i_component_detail_cargo view, not the raw View, so
   * its children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final ComponentDetailCargoBinding cargoDetail;

  @androidx.annotation.NonNull
  public final ComponentShippingFeeBinding shippingFee;

  /**
   * Bound from the id iv_shadow_top_menu_simple_w; several field names here differ from their ids,
   * such as allocationRequest from btn_allocation_request and mapView from wv_map.
   */
  @androidx.annotation.NonNull
  public final ImageView shadowTopMenu;

  @androidx.annotation.NonNull
  public final LinearLayout cargoDetailBottom;

  @androidx.annotation.NonNull
  public final LinearLayout cargoDetailInfo;

  @androidx.annotation.NonNull
  public final RelativeLayout topMenuLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout topMenuLayoutWhite;

  /**
   * topMenuSimple and topMenuSimpleW are bindings for the included top_menu_simple and
   * top_menu_simple_w views, created in bind from the views found under those ids.
   */
  @androidx.annotation.NonNull
  public final TopMenuSimpleBinding topMenuSimple;

  @androidx.annotation.NonNull
  public final TopMenuSimpleWBinding topMenuSimpleW;

  @androidx.annotation.NonNull
  public final WebView mapView;

  @androidx.annotation.NonNull
  public final TextView tvJoinGuide;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order must match the call at the end of bind.
   */
  private ChapterCargoDetailInformationBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout bottomSheetBehaviorLayout,
      @androidx.annotation.NonNull Button allocationRequest, @androidx.annotation.NonNull Button appToApp,
      @androidx.annotation.NonNull Button call, @androidx.annotation.NonNull Button cancelAllocation,
      @androidx.annotation.NonNull Button navi, @androidx.annotation.NonNull Button sendReceipt,
      @androidx.annotation.NonNull ComponentDetailCargoBinding cargoDetail,
      @androidx.annotation.NonNull ComponentShippingFeeBinding shippingFee,
      @androidx.annotation.NonNull ImageView shadowTopMenu,
      @androidx.annotation.NonNull LinearLayout cargoDetailBottom,
      @androidx.annotation.NonNull LinearLayout cargoDetailInfo,
      @androidx.annotation.NonNull RelativeLayout topMenuLayout,
      @androidx.annotation.NonNull RelativeLayout topMenuLayoutWhite,
      @androidx.annotation.NonNull TopMenuSimpleBinding topMenuSimple,
      @androidx.annotation.NonNull TopMenuSimpleWBinding topMenuSimpleW, @androidx.annotation.NonNull WebView mapView, @androidx.annotation.NonNull TextView tvJoinGuide) {
    this.root = rootView;
    this.bottomSheetBehaviorLayout = bottomSheetBehaviorLayout;
    this.allocationRequest = allocationRequest;
    this.appToApp = appToApp;
    this.call = call;
    this.cancelAllocation = cancelAllocation;
    this.navi = navi;
    this.sendReceipt = sendReceipt;
    this.cargoDetail = cargoDetail;
    this.shippingFee = shippingFee;
    this.shadowTopMenu = shadowTopMenu;
    this.cargoDetailBottom = cargoDetailBottom;
    this.cargoDetailInfo = cargoDetailInfo;
    this.topMenuLayout = topMenuLayout;
    this.topMenuLayoutWhite = topMenuLayoutWhite;
    this.topMenuSimple = topMenuSimple;
    this.topMenuSimpleW = topMenuSimpleW;
    this.mapView = mapView;
    this.tvJoinGuide = tvJoinGuide;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the layout type without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChapterCargoDetailInformationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChapterCargoDetailInformationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies LayoutParams and the
    // returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.chapter_cargo_detail_information, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails with an exception if the inflated layout lacks any required id.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChapterCargoDetailInformationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only one id is reported
    // even when several are absent. If btn_call is missing, the three earlier lookups succeed, id
    // still holds R.id.btn_call when the block is left, and the message names that id.
    missingId: {
      id = R.id.bottomSheetBehaviorLayout;
      RelativeLayout bottomSheetBehaviorLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.btn_allocation_request;
      Button allocationRequest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allocationRequest == null) {
        break missingId;
      }

      id = R.id.btn_apptoapp;
      Button appToApp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appToApp == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button call = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.btn_cancel_allocation;
      Button cancelAllocation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelAllocation == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      Button navi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.btn_send_receipt;
      Button sendReceipt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendReceipt == null) {
        break missingId;
      }

      id = R.id.i_component_detail_cargo;
      View iComponentDetailCargo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iComponentDetailCargo == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own bind, and the resulting binding, not
      // the View, is what gets stored.
      ComponentDetailCargoBinding cargoDetail = ComponentDetailCargoBinding.bind(iComponentDetailCargo);

      id = R.id.i_component_shipping_fee;
      View iComponentShippingFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iComponentShippingFee == null) {
        break missingId;
      }
      ComponentShippingFeeBinding shippingFee = ComponentShippingFeeBinding.bind(iComponentShippingFee);

      id = R.id.iv_shadow_top_menu_simple_w;
      ImageView shadowTopMenu = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadowTopMenu == null) {
        break missingId;
      }

      id = R.id.ll_cargo_detail_bottom;
      LinearLayout cargoDetailBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cargoDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_cargo_detail_info;
      LinearLayout cargoDetailInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cargoDetailInfo == null) {
        break missingId;
      }

      id = R.id.topMenuLayout;
      RelativeLayout topMenuLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.topMenuLayoutWhite;
      RelativeLayout topMenuLayoutWhite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayoutWhite == null) {
        break missingId;
      }

      id = R.id.top_menu_simple;
      View topMenuSimple = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimple == null) {
        break missingId;
      }
      TopMenuSimpleBinding topMenuSimpleBinding = TopMenuSimpleBinding.bind(topMenuSimple);

      id = R.id.top_menu_simple_w;
      View topMenuSimpleW = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimpleW == null) {
        break missingId;
      }
      TopMenuSimpleWBinding topMenuSimpleWBinding = TopMenuSimpleWBinding.bind(topMenuSimpleW);

      id = R.id.wv_map;
      WebView mapView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_join_guide;
      TextView tvJoinGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGuide == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The root must be a RelativeLayout; any other
      // type throws ClassCastException at this cast, after every lookup has already run.
      return new ChapterCargoDetailInformationBinding((RelativeLayout) rootView, bottomSheetBehaviorLayout,
          allocationRequest, appToApp, call, cancelAllocation, navi, sendReceipt, cargoDetail,
          shippingFee, shadowTopMenu, cargoDetailBottom, cargoDetailInfo, topMenuLayout,
          topMenuLayoutWhite, topMenuSimpleBinding, topMenuSimpleWBinding, mapView, tvJoinGuide);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like ...:id/btn_call instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path; callers see a NullPointerException carrying the missing
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
