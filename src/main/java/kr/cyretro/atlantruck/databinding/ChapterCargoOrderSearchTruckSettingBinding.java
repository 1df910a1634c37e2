/*
 * Binds a RelativeLayout-rooted layout to typed fields for a button, a checkbox, two
 * ExpandableHeightGridView grids, a ScrollView and a nested TopMenuSimpleBinding. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each required child by
 * id and builds the holder only when every one is present. After that, callers read the public
 * final fields and getRoot, and nothing in the object changes.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

import ui.ExpandableHeightGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterCargoOrderSearchTruckSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettingVerify;

  @NonNull
  public final CheckBox cbAutoSearchByVehicleInfo;

  @NonNull
  public final ExpandableHeightGridView glTruckLoadBoxForm;

  @NonNull
  public final ExpandableHeightGridView glTruckTon;

  /**
   * Holds the binding of the included top menu, not its raw view, so that menu's children are
   * reached through this object.
   */
  @NonNull
  public final TopMenuSimpleBinding rlTopMenuSimple;

  @NonNull
  public final ScrollView svSettingTruckRootLayout;

  private ChapterCargoOrderSearchTruckSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettingVerify, @NonNull CheckBox cbAutoSearchByVehicleInfo,
      @NonNull ExpandableHeightGridView glTruckLoadBoxForm, @NonNull ExpandableHeightGridView glTruckTon,
      @NonNull TopMenuSimpleBinding rlTopMenuSimple, @NonNull ScrollView svSettingTruckRootLayout) {
    this.rootView = rootView;
    this.btnSettingVerify = btnSettingVerify;
    this.cbAutoSearchByVehicleInfo = cbAutoSearchByVehicleInfo;
    this.glTruckLoadBoxForm = glTruckLoadBoxForm;
    this.glTruckTon = glTruckTon;
    this.rlTopMenuSimple = rlTopMenuSimple;
    this.svSettingTruckRootLayout = svSettingTruckRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterCargoOrderSearchTruckSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterCargoOrderSearchTruckSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done separately below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_cargo_order_search_truck_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterCargoOrderSearchTruckSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_setting_verify;
      // Each lookup searches the root's children and sets id first, so a break leaves id naming
      // the view that was not found. For example, a missing checkbox leaves id at
      // R.id.cb_auto_search_by_vehicle_info.
      Button btnSettingVerify = ViewBindings.findChildViewById(rootView, R.id.btn_setting_verify);
      if (btnSettingVerify == null) {
        break missingId;
      }

      id = R.id.cb_auto_search_by_vehicle_info;
      CheckBox cbAutoSearchByVehicleInfo = ViewBindings.findChildViewById(rootView, R.id.cb_auto_search_by_vehicle_info);
      if (cbAutoSearchByVehicleInfo == null) {
        break missingId;
      }

      id = R.id.gl_setting_truck_load_box_form;
      ExpandableHeightGridView glTruckLoadBoxForm = ViewBindings.findChildViewById(rootView, R.id.gl_setting_truck_load_box_form);
      if (glTruckLoadBoxForm == null) {
        break missingId;
      }

      id = R.id.gl_setting_truck_ton;
      ExpandableHeightGridView glTruckTon = ViewBindings.findChildViewById(rootView, R.id.gl_setting_truck_ton);
      if (glTruckTon == null) {
        break missingId;
      }

      id = R.id.rl_top_menu_simple;
      View rlTopMenuSimple = ViewBindings.findChildViewById(rootView, R.id.rl_top_menu_simple);
      if (rlTopMenuSimple == null) {
        break missingId;
      }
      // The found view is wrapped by TopMenuSimpleBinding.bind, and that binding, not the view, is
      // passed to the constructor.
      TopMenuSimpleBinding binding_rlTopMenuSimple = TopMenuSimpleBinding.bind(rlTopMenuSimple);

      id = R.id.sv_setting_truck_root_layout;
      ScrollView svSettingTruckRootLayout = ViewBindings.findChildViewById(rootView, R.id.sv_setting_truck_root_layout);
      if (svSettingTruckRootLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown.
      return new ChapterCargoOrderSearchTruckSettingBinding((RelativeLayout) rootView,
          btnSettingVerify, cbAutoSearchByVehicleInfo, glTruckLoadBoxForm, glTruckTon,
          binding_rlTopMenuSimple, svSettingTruckRootLayout);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
