/*
 * Wraps the carinfo-height preferences layout, which holds a back ImageButton, a title TextView
 * and four ListItem rows under a LinearLayout. Callers obtain an instance from inflate or bind and
 * then reach the children through the public final fields. bind resolves all six children by ID
 * once and throws if any of them is absent, so a constructed instance has every field set.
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

public final class ChapterPreferencesCarinfoHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.ibBack, not from an ID that matches the field name.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ListItem swGuideVoice;

  @NonNull
  public final ListItem swUseSetting;

  @NonNull
  public final ListItem swWarningVoice;

  /**
   * Resolved from R.id.title; the field name differs from the ID.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ListItem vSetting;

  private ChapterPreferencesCarinfoHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListItem swGuideVoice,
      @NonNull ListItem swUseSetting, @NonNull ListItem swWarningVoice,
      @NonNull TextView titleView, @NonNull ListItem vSetting) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.swGuideVoice = swGuideVoice;
    this.swUseSetting = swUseSetting;
    this.swWarningVoice = swWarningVoice;
    this.titleView = titleView;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root element's layout attributes have no parent to resolve
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, while the parent still
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_height, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterPreferencesCarinfoHeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name below.
    int id;
    // Checks run in the order ibBack, swGuideVoice, swUseSetting, swWarningVoice, title, vSetting,
    // and the first failure stops the scan.
    missingId: {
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

      // This is reached only when all six lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ChapterPreferencesCarinfoHeightBinding((LinearLayout) rootView, backButton,
          swGuideVoice, swUseSetting, swWarningVoice, titleView, vSetting);
    }
    // For example, with swUseSetting absent, id still holds R.id.swUseSetting at the break, so
    // that name is reported even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
