/*
 * Turns the load-area settings layout into typed, non-null view references, which makes the
 * layout's views reachable through fields instead of by ID. Both inflate overloads end in bind,
 * which looks up every required view by ID under the root and passes them all to the private
 * constructor. Two of the lookups are included sub-layouts, and they are wrapped in their own
 * bindings (FrameAreaSelectBinding and TopMenuSimpleBinding). If any required view is absent,
 * binding fails with an exception that names the first missing ID rather than returning a partial
 * object.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: all fields are assigned once in the constructor, and instances come only from
 * the static inflate and bind factories.
 */
public final class CargoOrderSearchLoadAreaSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettingVerify;

  /**
   * Binding for the included area-select layout, built from the view found under i_area_select
   * rather than from the inflated view directly.
   */
  @NonNull
  public final FrameAreaSelectBinding areaSelect;

  @NonNull
  public final LinearLayout llCurrentAreaRadius;

  @NonNull
  public final LinearLayout llDestinationAreaRadius;

  @NonNull
  public final LinearLayout llSettingAreaSelect;

  @NonNull
  public final RadioButton rbAreaSearch;

  @NonNull
  public final RadioButton rbCurrentRadius;

  @NonNull
  public final RadioButton rbDestinationRadius;

  @NonNull
  public final RadioGroup rgCurrentAreaRadius;

  @NonNull
  public final RadioGroup rgDestinationAreaRadius;

  @NonNull
  public final RelativeLayout rlSettingOption;

  @NonNull
  public final RelativeLayout rlSettingOptionRoot;

  /**
   * Binding for the included simple top menu, built from the view found under rl_top_menu_simple.
   */
  @NonNull
  public final TopMenuSimpleBinding rlTopMenuSimple;

  @NonNull
  public final LinearLayout loadAreaOnlyView;

  private CargoOrderSearchLoadAreaSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettingVerify, @NonNull FrameAreaSelectBinding areaSelect,
      @NonNull LinearLayout llCurrentAreaRadius, @NonNull LinearLayout llDestinationAreaRadius,
      @NonNull LinearLayout llSettingAreaSelect, @NonNull RadioButton rbAreaSearch,
      @NonNull RadioButton rbCurrentRadius, @NonNull RadioButton rbDestinationRadius,
      @NonNull RadioGroup rgCurrentAreaRadius, @NonNull RadioGroup rgDestinationAreaRadius,
      @NonNull RelativeLayout rlSettingOption, @NonNull RelativeLayout rlSettingOptionRoot,
      @NonNull TopMenuSimpleBinding rlTopMenuSimple, @NonNull LinearLayout loadAreaOnlyView) {
    this.rootView = rootView;
    this.btnSettingVerify = btnSettingVerify;
    this.areaSelect = areaSelect;
    this.llCurrentAreaRadius = llCurrentAreaRadius;
    this.llDestinationAreaRadius = llDestinationAreaRadius;
    this.llSettingAreaSelect = llSettingAreaSelect;
    this.rbAreaSearch = rbAreaSearch;
    this.rbCurrentRadius = rbCurrentRadius;
    this.rbDestinationRadius = rbDestinationRadius;
    this.rgCurrentAreaRadius = rgCurrentAreaRadius;
    this.rgDestinationAreaRadius = rgDestinationAreaRadius;
    this.rlSettingOption = rlSettingOption;
    this.rlSettingOptionRoot = rlSettingOptionRoot;
    this.rlTopMenuSimple = rlTopMenuSimple;
    this.loadAreaOnlyView = loadAreaOnlyView;
  }

  /**
   * Returns the RelativeLayout that bind cast the supplied root view to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters from the XML root are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static CargoOrderSearchLoadAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then attaches by hand with addView. When attachToParent is true,
   * parent must be non-null because addView is called on it. The returned binding always wraps the
   * inflated root, whether or not it was attached.
   */
  @NonNull
  public static CargoOrderSearchLoadAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_cargo_order_search_load_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's RelativeLayout root, because the final step casts it.
   */
  @NonNull
  public static CargoOrderSearchLoadAreaSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw below.
    // Lookups run in a fixed order, so if both btn_setting_verify and rb_area_search are missing,
    // only btn_setting_verify is reported.
    missingId: {
      id = R.id.btn_setting_verify;
      Button btnSettingVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingVerify == null) {
        break missingId;
      }

      id = R.id.i_area_select;
      View iAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (iAreaSelect == null) {
        break missingId;
      }
      // Done only after the null check, so the nested bind always receives a real view.
      FrameAreaSelectBinding areaSelect = FrameAreaSelectBinding.bind(iAreaSelect);

      id = R.id.ll_current_area_radius;
      LinearLayout llCurrentAreaRadius = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAreaRadius == null) {
        break missingId;
      }

      id = R.id.ll_destination_area_radius;
      LinearLayout llDestinationAreaRadius = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationAreaRadius == null) {
        break missingId;
      }

      id = R.id.ll_setting_area_select;
      LinearLayout llSettingAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAreaSelect == null) {
        break missingId;
      }

      id = R.id.rb_area_search;
      RadioButton rbAreaSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbAreaSearch == null) {
        break missingId;
      }

      id = R.id.rb_current_radius;
      RadioButton rbCurrentRadius = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentRadius == null) {
        break missingId;
      }

      id = R.id.rb_destination_radius;
      RadioButton rbDestinationRadius = ViewBindings.findChildViewById(rootView, id);
      if (rbDestinationRadius == null) {
        break missingId;
      }

      id = R.id.rg_current_area_radius;
      RadioGroup rgCurrentAreaRadius = ViewBindings.findChildViewById(rootView, id);
      if (rgCurrentAreaRadius == null) {
        break missingId;
      }

      id = R.id.rg_destination_area_radius;
      RadioGroup rgDestinationAreaRadius = ViewBindings.findChildViewById(rootView, id);
      if (rgDestinationAreaRadius == null) {
        break missingId;
      }

      id = R.id.rl_setting_option;
      RelativeLayout rlSettingOption = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingOption == null) {
        break missingId;
      }

      id = R.id.rl_setting_option_root;
      RelativeLayout rlSettingOptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingOptionRoot == null) {
        break missingId;
      }

      id = R.id.rl_top_menu_simple;
      View rlTopMenuSimple = ViewBindings.findChildViewById(rootView, id);
      if (rlTopMenuSimple == null) {
        break missingId;
      }
      // A failure inside the nested bind raises its own exception from the sub-layout before the
      // remaining lookups run.
      TopMenuSimpleBinding binding_rlTopMenuSimple = TopMenuSimpleBinding.bind(rlTopMenuSimple);

      id = R.id.load_area_only_view;
      LinearLayout loadAreaOnlyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadAreaOnlyView == null) {
        break missingId;
      }

      return new CargoOrderSearchLoadAreaSettingBinding((RelativeLayout) rootView,
          btnSettingVerify, areaSelect, llCurrentAreaRadius, llDestinationAreaRadius,
          llSettingAreaSelect, rbAreaSearch, rbCurrentRadius, rbDestinationRadius,
          rgCurrentAreaRadius, rgDestinationAreaRadius, rlSettingOption, rlSettingOptionRoot,
          binding_rlTopMenuSimple, loadAreaOnlyView);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name to make
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
