/*
 * Gives typed access to the toggle_btn_truck_setting layout: a LinearLayout root and the
 * ToggleButton under id tb_truck_setting. inflate creates the layout and calls bind, which throws
 * NullPointerException naming the id if the button is absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ToggleTruckSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbTruckSetting;

  private ToggleTruckSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbTruckSetting) {
    this.rootView = rootView;
    this.tbTruckSetting = tbTruckSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleTruckSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleTruckSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_btn_truck_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleTruckSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception below can name it.
    int id;
    missingId: {
      id = R.id.tb_truck_setting;
      ToggleButton tbTruckSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbTruckSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout and the found view a ToggleButton, or a ClassCastException
      // is thrown.
      return new ToggleTruckSettingBinding((LinearLayout) rootView, tbTruckSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
