/*
 * Wraps a layout whose root is itself a RadioButton, so the binding holds only that one view and
 * bind does no child lookups. Either inflate overload builds the layout and delegates to bind.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.cyretro.atlantruck.R;

public final class LayoutRadiusRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton radioButton;

  private LayoutRadiusRadioButtonBinding(@NonNull RadioButton radioButton) {
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return radioButton;
  }

  @NonNull
  public static LayoutRadiusRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadiusRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked.
    View root = inflater.inflate(R.layout.layout_radius_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadiusRadioButtonBinding bind(@NonNull View rootView) {
    // There are no lookups that would fail first, so null is checked explicitly. The cast that
    // follows throws a ClassCastException for a root of any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRadiusRadioButtonBinding((RadioButton) rootView);
  }
}
