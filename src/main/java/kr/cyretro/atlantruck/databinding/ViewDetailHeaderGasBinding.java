/*
 * Wraps a view tree inflated from the view_detail_header_gas layout, exposing its RelativeLayout
 * root and twenty-three child views as typed final fields. inflate inflates the layout detached,
 * attaches it if asked, and passes the root to bind. bind looks up each child by id in a fixed
 * order. header_info_layout and header_tab are optional, so their fields may be null, and callers
 * must check them before use. Any other child that is absent makes bind throw a
 * NullPointerException naming the first missing id, so a binding that exists always has all its
 * required views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ViewDetailHeaderGasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers must cast it themselves before using anything specific to a
   * subclass.
   */
  @NonNull
  public final View detailHeaderLayout;

  @NonNull
  public final TextView dieselPrice;

  @NonNull
  public final RelativeLayout gasInfoLayout;

  @NonNull
  public final TextView gasolinePrice;

  @NonNull
  public final TextViewEx headerDistanceGas;

  /**
   * May be null, because bind looks it up with no missing-view check.
   */
  @Nullable
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final RelativeLayout headerNormalLayout;

  /**
   * May be null, for the same reason as headerInfoLayout.
   */
  @Nullable
  public final ImageView headerTab;

  @NonNull
  public final TextViewEx headerTitle;

  @NonNull
  public final ImageView ivDieselNoinfo;

  @NonNull
  public final ImageView ivGasolineNoinfo;

  @NonNull
  public final ImageView ivLpgNoinfo;

  @NonNull
  public final ImageView ivPreGasolineNoinfo;

  @NonNull
  public final LinearLayout layoutDiesel;

  @NonNull
  public final LinearLayout layoutGasoline;

  @NonNull
  public final LinearLayout layoutLpg;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final TextView lpgPrice;

  @NonNull
  public final TextView pregasolinePrice;

  @NonNull
  public final TextView tvDieselStr;

  @NonNull
  public final TextView tvGasolineStr;

  @NonNull
  public final TextView tvLpgStr;

  @NonNull
  public final TextView tvPreGasolineStr;

  private ViewDetailHeaderGasBinding(@NonNull RelativeLayout rootView,
      @NonNull View detailHeaderLayout, @NonNull TextView dieselPrice,
      @NonNull RelativeLayout gasInfoLayout, @NonNull TextView gasolinePrice,
      @NonNull TextViewEx headerDistanceGas, @Nullable LinearLayout headerInfoLayout,
      @NonNull RelativeLayout headerNormalLayout, @Nullable ImageView headerTab,
      @NonNull TextViewEx headerTitle, @NonNull ImageView ivDieselNoinfo,
      @NonNull ImageView ivGasolineNoinfo, @NonNull ImageView ivLpgNoinfo,
      @NonNull ImageView ivPreGasolineNoinfo, @NonNull LinearLayout layoutDiesel,
      @NonNull LinearLayout layoutGasoline, @NonNull LinearLayout layoutLpg,
      @NonNull LinearLayout layoutPremium, @NonNull TextView lpgPrice,
      @NonNull TextView pregasolinePrice, @NonNull TextView tvDieselStr,
      @NonNull TextView tvGasolineStr, @NonNull TextView tvLpgStr,
      @NonNull TextView tvPreGasolineStr) {
    this.rootView = rootView;
    this.detailHeaderLayout = detailHeaderLayout;
    this.dieselPrice = dieselPrice;
    this.gasInfoLayout = gasInfoLayout;
    this.gasolinePrice = gasolinePrice;
    this.headerDistanceGas = headerDistanceGas;
    this.headerInfoLayout = headerInfoLayout;
    this.headerNormalLayout = headerNormalLayout;
    this.headerTab = headerTab;
    this.headerTitle = headerTitle;
    this.ivDieselNoinfo = ivDieselNoinfo;
    this.ivGasolineNoinfo = ivGasolineNoinfo;
    this.ivLpgNoinfo = ivLpgNoinfo;
    this.ivPreGasolineNoinfo = ivPreGasolineNoinfo;
    this.layoutDiesel = layoutDiesel;
    this.layoutGasoline = layoutGasoline;
    this.layoutLpg = layoutLpg;
    this.layoutPremium = layoutPremium;
    this.lpgPrice = lpgPrice;
    this.pregasolinePrice = pregasolinePrice;
    this.tvDieselStr = tvDieselStr;
    this.tvGasolineStr = tvGasolineStr;
    this.tvLpgStr = tvLpgStr;
    this.tvPreGasolineStr = tvPreGasolineStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailHeaderGasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the inflated root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailHeaderGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.view_detail_header_gas, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailHeaderGasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, and each failure breaks out with id set to the id that failed.
    // For example, if header_title is missing, the earlier lookups succeed, id becomes
    // R.id.header_title, and the block is left there. None of the later required views are
    // searched in that case.
    missingId: {
      id = R.id.detail_header_layout;
      View detailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderLayout == null) {
        break missingId;
      }

      id = R.id.diesel_price;
      TextView dieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (dieselPrice == null) {
        break missingId;
      }

      id = R.id.gas_info_layout;
      RelativeLayout gasInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasInfoLayout == null) {
        break missingId;
      }

      id = R.id.gasoline_price;
      TextView gasolinePrice = ViewBindings.findChildViewById(rootView, id);
      if (gasolinePrice == null) {
        break missingId;
      }

      id = R.id.header_distance_gas;
      TextViewEx headerDistanceGas = ViewBindings.findChildViewById(rootView, id);
      if (headerDistanceGas == null) {
        break missingId;
      }

      // Found by its id literal, so id is not updated here. A missing view leaves null in the
      // variable and never ends the block.
      LinearLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, R.id.header_info_layout);

      id = R.id.header_normal_layout;
      RelativeLayout headerNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerNormalLayout == null) {
        break missingId;
      }

      // Same optional pattern as headerInfoLayout: the result is kept even when null.
      ImageView headerTab = ViewBindings.findChildViewById(rootView, R.id.header_tab);

      id = R.id.header_title;
      TextViewEx headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_diesel_noinfo;
      ImageView ivDieselNoinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDieselNoinfo == null) {
        break missingId;
      }

      id = R.id.iv_gasoline_noinfo;
      ImageView ivGasolineNoinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGasolineNoinfo == null) {
        break missingId;
      }

      id = R.id.iv_lpg_noinfo;
      ImageView ivLpgNoinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLpgNoinfo == null) {
        break missingId;
      }

      id = R.id.iv_pre_gasoline_noinfo;
      ImageView ivPreGasolineNoinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreGasolineNoinfo == null) {
        break missingId;
      }

      id = R.id.layout_diesel;
      LinearLayout layoutDiesel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiesel == null) {
        break missingId;
      }

      id = R.id.layout_gasoline;
      LinearLayout layoutGasoline = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasoline == null) {
        break missingId;
      }

      id = R.id.layout_lpg;
      LinearLayout layoutLpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutLpg == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.lpg_price;
      TextView lpgPrice = ViewBindings.findChildViewById(rootView, id);
      if (lpgPrice == null) {
        break missingId;
      }

      id = R.id.pregasoline_price;
      TextView pregasolinePrice = ViewBindings.findChildViewById(rootView, id);
      if (pregasolinePrice == null) {
        break missingId;
      }

      id = R.id.tv_diesel_str;
      TextView tvDieselStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselStr == null) {
        break missingId;
      }

      id = R.id.tv_gasoline_str;
      TextView tvGasolineStr = ViewBindings.findChildViewById(rootView, id);
      if (tvGasolineStr == null) {
        break missingId;
      }

      id = R.id.tv_lpg_str;
      TextView tvLpgStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLpgStr == null) {
        break missingId;
      }

      id = R.id.tv_pre_gasoline_str;
      TextView tvPreGasolineStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPreGasolineStr == null) {
        break missingId;
      }

      // This return is reached only when all the required lookups succeed. The root is cast
      // without a check, so bind on a view that is not a RelativeLayout throws ClassCastException.
      return new ViewDetailHeaderGasBinding((RelativeLayout) rootView, detailHeaderLayout,
          dieselPrice, gasInfoLayout, gasolinePrice, headerDistanceGas, headerInfoLayout,
          headerNormalLayout, headerTab, headerTitle, ivDieselNoinfo, ivGasolineNoinfo, ivLpgNoinfo,
          ivPreGasolineNoinfo, layoutDiesel, layoutGasoline, layoutLpg, layoutPremium, lpgPrice,
          pregasolinePrice, tvDieselStr, tvGasolineStr, tvLpgStr, tvPreGasolineStr);
    }
    // Converts the last id tried into its "package:type/entry" name. In the header_title example,
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
