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
 * Binding for R.layout.chapter_preferences_carinfo_height: a LinearLayout root with a back button,
 * a title and four ListItem rows. All six children are required, so a layout lacking any of them
 * fails in bind instead of leaving a null field.
 */
public final class ChapterPreferencesCarinfoHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ListItem guideVoiceSwitch;

  @NonNull
  public final ListItem useSettingSwitch;

  @NonNull
  public final ListItem warningVoiceSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ListItem settingItem;

  private ChapterPreferencesCarinfoHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListItem guideVoiceSwitch,
      @NonNull ListItem useSettingSwitch, @NonNull ListItem warningVoiceSwitch,
      @NonNull TextView titleView, @NonNull ListItem settingItem) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideVoiceSwitch = guideVoiceSwitch;
    this.useSettingSwitch = useSettingSwitch;
    this.warningVoiceSwitch = warningVoiceSwitch;
    this.titleView = titleView;
    this.settingItem = settingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added afterwards when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name below.
    int id;
    missingId: {
      // The lookup order decides which id gets named when several are missing: ibBack is reported
      // before any of the switch rows.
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

      // Field names differ from ids here (title to titleView, vSetting to settingItem). A layout
      // id rename has to be matched in this lookup.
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

      // This runs only after every child was found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ChapterPreferencesCarinfoHeightBinding((LinearLayout) rootView, backButton,
          guideVoiceSwitch, useSettingSwitch, warningVoiceSwitch, titleView, settingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
