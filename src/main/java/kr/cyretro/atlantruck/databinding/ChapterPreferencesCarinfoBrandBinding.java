/*
 * Wraps the brand-selection layout so callers reach its LinearLayout root and four child views
 * through typed fields instead of repeated lookups. Both inflate methods build the tree from
 * R.layout.chapter_preferences_carinfo_brand and hand it to bind. bind resolves each child by ID
 * in a fixed order and either returns a binding with every field filled or throws, naming the
 * first view it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterPreferencesCarinfoBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final GridView brandGrid;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView textView8;

  private ChapterPreferencesCarinfoBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull GridView brandGrid, @NonNull ImageButton backButton, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.description = description;
    this.brandGrid = brandGrid;
    this.backButton = backButton;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterPreferencesCarinfoBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; callers add
    // getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesCarinfoBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's layout
    // params from the parent while attaching is left to the step below; a null parent with
    // attachToParent true fails at addView before bind runs.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterPreferencesCarinfoBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still holding the ID just tried, and that is the ID the
    // exception below names.
    missingId: {
      id = R.id.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gvBrandList;
      GridView brandGrid = ViewBindings.findChildViewById(rootView, id);
      if (brandGrid == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // All four lookups have passed by now, but the cast still requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ChapterPreferencesCarinfoBrandBinding((LinearLayout) rootView, description, brandGrid,
          backButton, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
