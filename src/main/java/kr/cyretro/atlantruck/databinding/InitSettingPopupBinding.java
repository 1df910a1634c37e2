/*
 * Binds the init_setting_popup layout. inflate produces the root, and bind looks up one CheckBox
 * and four TextViews by id, then builds the binding through the private constructor. A missing id
 * makes bind throw before construction, so every instance holds five non-null views under a
 * LinearLayout root.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InitSettingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.cb_never_see_agian; the field name differs from that id, so searching for the
   * id text will not find this field.
   */
  @NonNull
  public final CheckBox neverSeeAgainCheckBox;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView yesText;

  private InitSettingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox neverSeeAgainCheckBox, @NonNull TextView heightText,
      @NonNull TextView settingText, @NonNull TextView weightText, @NonNull TextView yesText) {
    this.rootView = rootView;
    this.neverSeeAgainCheckBox = neverSeeAgainCheckBox;
    this.heightText = heightText;
    this.settingText = settingText;
    this.weightText = weightText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.init_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitSettingPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the message names cb_never_see_agian
      // whenever it is among them.
      id = R.id.cb_never_see_agian;
      CheckBox neverSeeAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (neverSeeAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.height;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new InitSettingPopupBinding((LinearLayout) rootView, neverSeeAgainCheckBox, heightText,
          settingText, weightText, yesText);
    }
    // id holds the last id tried, which is the missing one, for example R.id.weight when height
    // and setting were found but weight was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
