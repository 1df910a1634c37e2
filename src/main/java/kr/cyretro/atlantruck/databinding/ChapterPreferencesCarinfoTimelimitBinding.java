/*
 * Binds the chapter_preferences_carinfo_timelimit layout to typed fields: a back button, one text
 * view and three ListItem rows under a LinearLayout root. inflate creates the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The constructor is private, so bind is the only way to create an instance.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;

public final class ChapterPreferencesCarinfoTimelimitBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton backButton;

  @androidx.annotation.NonNull
  public final ListItem swGuideVoice;

  @androidx.annotation.NonNull
  public final ListItem swWarningVoice;

  @androidx.annotation.NonNull
  public final TextView textView8;

  @androidx.annotation.NonNull
  public final ListItem timelimitSetting;

  private ChapterPreferencesCarinfoTimelimitBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull ListItem swGuideVoice,
      @androidx.annotation.NonNull ListItem swWarningVoice, @androidx.annotation.NonNull TextView textView8,
      @androidx.annotation.NonNull ListItem timelimitSetting) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.swGuideVoice = swGuideVoice;
    this.swWarningVoice = swWarningVoice;
    this.textView8 = textView8;
    this.timelimitSetting = timelimitSetting;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesCarinfoTimelimitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesCarinfoTimelimitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout itself rather than the parent, which is
    // the view bind needs. A parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_timelimit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesCarinfoTimelimitBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named backButton but the layout id is ibBack; the lookup goes only by id.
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

      id = R.id.swWarningVoice;
      ListItem swWarningVoice = ViewBindings.findChildViewById(rootView, id);
      if (swWarningVoice == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timelimitSetting;
      ListItem timelimitSetting = ViewBindings.findChildViewById(rootView, id);
      if (timelimitSetting == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ChapterPreferencesCarinfoTimelimitBinding((LinearLayout) rootView, backButton,
          swGuideVoice, swWarningVoice, textView8, timelimitSetting);
    }
    // getResourceName gives "package:type/entry", so a missing textView8 reads
    // "kr.cyretro.atlantruck:id/textView8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
