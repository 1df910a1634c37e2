/*
 * Wraps the school-zone preferences layout in typed references to its LinearLayout root, a back
 * button, a title text and two ListItem views. Both inflate overloads end in bind. bind checks the
 * four required child ids in order and throws on the first one missing; otherwise it builds the
 * binding in one constructor call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;

/**
 * Only bind creates instances, because the constructor is private; all fields are final and
 * non-null.
 */
public final class SchoolZonePreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView prefSchoolZoneTitleText;

  @NonNull
  public final ListItem schoolZoneMode;

  @NonNull
  public final ListItem schoolZoneModeAvoidRoute;

  private SchoolZonePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView prefSchoolZoneTitleText,
      @NonNull ListItem schoolZoneMode, @NonNull ListItem schoolZoneModeAvoidRoute) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.prefSchoolZoneTitleText = prefSchoolZoneTitleText;
    this.schoolZoneMode = schoolZoneMode;
    this.schoolZoneModeAvoidRoute = schoolZoneModeAvoidRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolZonePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolZonePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added to
    // parent afterwards, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.chapter_preferences_schoolzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolZonePreferencesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id that was
    // looked for.
    missingId: {
      id = R.id.ibBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.prefSchoolZoneTtitle;
      TextView prefSchoolZoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prefSchoolZoneTitleText == null) {
        break missingId;
      }

      id = R.id.schoolZoneMode;
      // findChildViewById is generic, so the result takes its type, ListItem, from the variable
      // alone; a view of another class under this id fails with ClassCastException at this
      // assignment.
      ListItem schoolZoneMode = ViewBindings.findChildViewById(rootView, id);
      if (schoolZoneMode == null) {
        break missingId;
      }

      id = R.id.schoolZoneModeAvoidRoute;
      ListItem schoolZoneModeAvoidRoute = ViewBindings.findChildViewById(rootView, id);
      if (schoolZoneModeAvoidRoute == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs the LinearLayout root of this
      // layout.
      return new SchoolZonePreferencesBinding((LinearLayout) rootView, backButton,
          prefSchoolZoneTitleText, schoolZoneMode, schoolZoneModeAvoidRoute);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
