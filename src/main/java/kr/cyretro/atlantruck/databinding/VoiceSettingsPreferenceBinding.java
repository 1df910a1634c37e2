/*
 * Wraps an inflated settings screen whose root is a LinearLayout holding an ImageButton, a
 * TextView and seven ListItem views. inflate builds the view tree and hands it to bind. bind looks
 * up each required child by id and either returns a binding holding all of them or throws, naming
 * the first id not found. No data is bound; callers work through the public fields and getRoot().
 */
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

public final class VoiceSettingsPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ListItem swGuideVoice;

  @NonNull
  public final ListItem swTimeLimitGuideVoice;

  @NonNull
  public final ListItem swTimeLimitWarningVoice;

  @NonNull
  public final ListItem swUseSetting;

  @NonNull
  public final ListItem swWarningVoice;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ListItem vSetting;

  @NonNull
  public final ListItem vUseTimeLimitSetting;

  private VoiceSettingsPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListItem swGuideVoice,
      @NonNull ListItem swTimeLimitGuideVoice, @NonNull ListItem swTimeLimitWarningVoice,
      @NonNull ListItem swUseSetting, @NonNull ListItem swWarningVoice,
      @NonNull TextView titleView, @NonNull ListItem vSetting,
      @NonNull ListItem vUseTimeLimitSetting) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.swGuideVoice = swGuideVoice;
    this.swTimeLimitGuideVoice = swTimeLimitGuideVoice;
    this.swTimeLimitWarningVoice = swTimeLimitWarningVoice;
    this.swUseSetting = swUseSetting;
    this.swWarningVoice = swWarningVoice;
    this.titleView = titleView;
    this.vSetting = vSetting;
    this.vUseTimeLimitSetting = vUseTimeLimitSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The addView below does the attaching, and bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_weight, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSettingsPreferenceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw.
    missingId: {
      // Fields and ids do not match one to one: backButton is found by R.id.ibBack and titleView
      // by R.id.title.
      id = R.id.ibBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.swGuideVoice;
      ListItem swGuideVoice = ViewBindings.findChildViewById(rootView, id);
      if (swGuideVoice == null) {
        break missingId;
      }

      id = R.id.swTimeLimitGuideVoice;
      ListItem swTimeLimitGuideVoice = ViewBindings.findChildViewById(rootView, id);
      if (swTimeLimitGuideVoice == null) {
        break missingId;
      }

      id = R.id.swTimeLimitWarningVoice;
      ListItem swTimeLimitWarningVoice = ViewBindings.findChildViewById(rootView, id);
      if (swTimeLimitWarningVoice == null) {
        break missingId;
      }

      id = R.id.swUseSetting;
      ListItem swUseSetting = ViewBindings.findChildViewById(rootView, id);
      if (swUseSetting == null) {
        break missingId;
      }

      id = R.id.swWarningVoice;
      ListItem swWarningVoice = ViewBindings.findChildViewById(rootView, id);
      if (swWarningVoice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vSetting;
      ListItem vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      id = R.id.vUseTimeLimitSetting;
      ListItem vUseTimeLimitSetting = ViewBindings.findChildViewById(rootView, id);
      if (vUseTimeLimitSetting == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new VoiceSettingsPreferenceBinding((LinearLayout) rootView, backButton,
          swGuideVoice, swTimeLimitGuideVoice, swTimeLimitWarningVoice, swUseSetting, 
          swWarningVoice, titleView, vSetting, vUseTimeLimitSetting);
    }
    // Example: if swUseSetting is absent, the first four lookups succeed and id is still
    // R.id.swUseSetting at the break. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
