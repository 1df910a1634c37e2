package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding whose root must be a LinearLayout holding nine required children. bind fails if any
 * one is missing.
 */
public final class VoiceSettingsPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ListItem guideVoiceSwitch;

  @NonNull
  public final ListItem timeLimitGuideVoiceSwitch;

  @NonNull
  public final ListItem timeLimitWarningVoiceSwitch;

  @NonNull
  public final ListItem useSettingSwitch;

  @NonNull
  public final ListItem warningVoiceSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ListItem settingItem;

  @NonNull
  public final ListItem useTimeLimitSettingItem;

  private VoiceSettingsPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListItem guideVoiceSwitch,
      @NonNull ListItem timeLimitGuideVoiceSwitch, @NonNull ListItem timeLimitWarningVoiceSwitch,
      @NonNull ListItem useSettingSwitch, @NonNull ListItem warningVoiceSwitch,
      @NonNull TextView titleView, @NonNull ListItem settingItem,
      @NonNull ListItem useTimeLimitSettingItem) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideVoiceSwitch = guideVoiceSwitch;
    this.timeLimitGuideVoiceSwitch = timeLimitGuideVoiceSwitch;
    this.timeLimitWarningVoiceSwitch = timeLimitWarningVoiceSwitch;
    this.useSettingSwitch = useSettingSwitch;
    this.warningVoiceSwitch = warningVoiceSwitch;
    this.titleView = titleView;
    this.settingItem = settingItem;
    this.useTimeLimitSettingItem = useTimeLimitSettingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so getRoot is the inflated view and
    // never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block then leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.ibBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.swGuideVoice;
      ListItem guideVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guideVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.swTimeLimitGuideVoice;
      ListItem timeLimitGuideVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitGuideVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.swTimeLimitWarningVoice;
      ListItem timeLimitWarningVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitWarningVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.swUseSetting;
      ListItem useSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useSettingSwitch == null) {
        break missingId;
      }

      id = R.id.swWarningVoice;
      ListItem warningVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (warningVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vSetting;
      ListItem settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.vUseTimeLimitSetting;
      ListItem useTimeLimitSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (useTimeLimitSettingItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new VoiceSettingsPreferenceBinding((LinearLayout) rootView, backButton,
          guideVoiceSwitch, timeLimitGuideVoiceSwitch, timeLimitWarningVoiceSwitch, useSettingSwitch, 
          warningVoiceSwitch, titleView, settingItem, useTimeLimitSettingItem);
    }
    // Turns the missing id into its resource name for the message. Only the first missing view, in
    // lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
