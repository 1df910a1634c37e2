/*
 * Binds the component_cargo_list_setting layout, a LinearLayout root holding two LinearLayouts, a
 * SwitchCompat, a ToggleButton and a TextView. inflate builds the tree and always ends in bind,
 * which looks each child up by ID and only then builds the instance. A view missing from the tree
 * stops bind with a NullPointerException that names its ID.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ComponentCargoListSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBarSearchSetting;

  @NonNull
  public final LinearLayout llCargoListSort;

  @NonNull
  public final SwitchCompat swCargoListAutoRefresh;

  @NonNull
  public final ToggleButton tbDebugViewOpen;

  @NonNull
  public final TextView tvCargoListSort;

  /**
   * Called only from bind after all five lookups succeed, so every field is non-null.
   */
  private ComponentCargoListSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBarSearchSetting, @NonNull LinearLayout llCargoListSort,
      @NonNull SwitchCompat swCargoListAutoRefresh, @NonNull ToggleButton tbDebugViewOpen,
      @NonNull TextView tvCargoListSort) {
    this.rootView = rootView;
    this.llBarSearchSetting = llBarSearchSetting;
    this.llCargoListSort = llCargoListSort;
    this.swCargoListAutoRefresh = swCargoListAutoRefresh;
    this.tbDebugViewOpen = tbDebugViewOpen;
    this.tvCargoListSort = tvCargoListSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCargoListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, because the inflater itself is always
   * told not to attach.
   */
  @NonNull
  public static ComponentCargoListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_cargo_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCargoListSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bar_search_setting;
      LinearLayout llBarSearchSetting = ViewBindings.findChildViewById(rootView, id);
      if (llBarSearchSetting == null) {
        break missingId;
      }

      id = R.id.ll_cargo_list_sort;
      LinearLayout llCargoListSort = ViewBindings.findChildViewById(rootView, id);
      if (llCargoListSort == null) {
        break missingId;
      }

      id = R.id.sw_cargo_list_auto_refresh;
      SwitchCompat swCargoListAutoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swCargoListAutoRefresh == null) {
        break missingId;
      }

      id = R.id.tb_debug_view_open;
      ToggleButton tbDebugViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugViewOpen == null) {
        break missingId;
      }

      id = R.id.tv_cargo_list_sort;
      TextView tvCargoListSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoListSort == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ComponentCargoListSettingBinding((LinearLayout) rootView, llBarSearchSetting,
          llCargoListSort, swCargoListAutoRefresh, tbDebugViewOpen, tvCargoListSort);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
