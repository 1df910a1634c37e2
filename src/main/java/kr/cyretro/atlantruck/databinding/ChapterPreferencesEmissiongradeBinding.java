/*
 * Wraps the chapter_preferences_emissiongrade layout in typed fields so callers need no id
 * lookups. Either inflate overload builds the view tree and passes it to bind, which can also be
 * called alone on a view inflated elsewhere. bind finds four required children and only then calls
 * the private constructor, so every instance has all fields set. The root must be a LinearLayout
 * and each child must be present, or bind throws before any object is built.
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

public final class ChapterPreferencesEmissiongradeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ListItem emissionGradeAudioGuide;

  @androidx.annotation.NonNull
  public final ListItem emissionGradePush;

  @androidx.annotation.NonNull
  public final ImageButton ibBack;

  @androidx.annotation.NonNull
  public final TextView prefSchoolZoneTitle;

  private ChapterPreferencesEmissiongradeBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ListItem emissionGradeAudioGuide,
      @androidx.annotation.NonNull ListItem emissionGradePush,
      @androidx.annotation.NonNull ImageButton ibBack,
      @androidx.annotation.NonNull TextView prefSchoolZoneTitle) {
    this.root = root;
    this.emissionGradeAudioGuide = emissionGradeAudioGuide;
    this.emissionGradePush = emissionGradePush;
    this.ibBack = ibBack;
    this.prefSchoolZoneTitle = prefSchoolZoneTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesEmissiongradeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent and returns it
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesEmissiongradeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. With attachToRoot false,
    // inflate returns the layout's own root, which bind needs; when attachment is asked for, the
    // addView below does it.
    View root = inflater.inflate(R.layout.chapter_preferences_emissiongrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChapterPreferencesEmissiongradeBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.emissionGradeAudioGuide;
      ListItem emissionGradeAudioGuide = ViewBindings.findChildViewById(rootView, id);
      if (emissionGradeAudioGuide == null) {
        break missingId;
      }

      id = R.id.emissionGradePush;
      ListItem emissionGradePush = ViewBindings.findChildViewById(rootView, id);
      if (emissionGradePush == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The title field is read from the id spelled prefSchoolZoneTtitle, so a layout edit must
      // keep that exact spelling or bind throws.
      id = R.id.prefSchoolZoneTtitle;
      TextView prefSchoolZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefSchoolZoneTitle == null) {
        break missingId;
      }

      return new ChapterPreferencesEmissiongradeBinding((LinearLayout) rootView,
          emissionGradeAudioGuide, emissionGradePush, ibBack, prefSchoolZoneTitle);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
