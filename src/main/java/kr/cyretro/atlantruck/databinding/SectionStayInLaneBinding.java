/*
 * Binds the section_stay_in_lane layout, whose LinearLayout root holds an image view and a text
 * view. inflate creates the layout detached, optionally attaches it to the parent, and calls bind.
 * bind checks ivSectionStayInLane and then tvSectionStayInLane, and throws a NullPointerException
 * naming the first one missing. The root view is exposed twice, through getRoot and as
 * sectionLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class SectionStayInLaneBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivSectionStayInLane;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @androidx.annotation.NonNull
  public final LinearLayout sectionLayout;

  @androidx.annotation.NonNull
  public final TextView tvSectionStayInLane;

  private SectionStayInLaneBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivSectionStayInLane,
      @androidx.annotation.NonNull LinearLayout sectionLayout,
      @androidx.annotation.NonNull TextView tvSectionStayInLane) {
    this.rootView = rootView;
    this.ivSectionStayInLane = ivSectionStayInLane;
    this.sectionLayout = sectionLayout;
    this.tvSectionStayInLane = tvSectionStayInLane;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SectionStayInLaneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SectionStayInLaneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.section_stay_in_lane, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SectionStayInLaneBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSectionStayInLane;
      ImageView ivSectionStayInLane = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionStayInLane == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException here, before tvSectionStayInLane is checked.
      LinearLayout sectionLayout = (LinearLayout) rootView;

      id = R.id.tvSectionStayInLane;
      TextView tvSectionStayInLane = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionStayInLane == null) {
        break missingId;
      }

      return new SectionStayInLaneBinding((LinearLayout) rootView, ivSectionStayInLane,
          sectionLayout, tvSectionStayInLane);
    }
    // getResourceName returns the full name, for example
    // "kr.cyretro.atlantruck:id/ivSectionStayInLane" when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
