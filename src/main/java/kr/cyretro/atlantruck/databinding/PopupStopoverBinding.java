/*
 * Resolves the eight views of the popup_stopover2 layout and keeps them in final fields beneath a
 * LinearLayout root: goal rows, a count image and text, two guide texts and a title. inflate
 * creates the tree without attaching it, attaches it to parent on request, and then runs bind.
 * bind looks the ids up one after another and throws on the first missing one, so a binding it
 * returns has all eight fields non-null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupStopoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addGoalLayout;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final RelativeLayout goGoalLayout;

  @NonNull
  public final ImageView countImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView startGuideText1;

  @NonNull
  public final TextView startGuideText2;

  @NonNull
  public final TextView titleText;

  /**
   * countText comes after the two guide texts in this parameter list, unlike the field order, so
   * arguments must be passed by this list.
   */
  private PopupStopoverBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addGoalLayout, @NonNull RelativeLayout countLayout,
      @NonNull RelativeLayout goGoalLayout, @NonNull ImageView countImage,
      @NonNull TextView startGuideText1, @NonNull TextView startGuideText2,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.root = root;
    this.addGoalLayout = addGoalLayout;
    this.countLayout = countLayout;
    this.goGoalLayout = goGoalLayout;
    this.countImage = countImage;
    this.startGuideText1 = startGuideText1;
    this.startGuideText2 = startGuideText2;
    this.countText = countText;
    this.titleText = titleText;
  }

  @NonNull
  public static PopupStopoverBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the code after this block can report which view was
    // missing; only the first gap in this order is ever reported.
    missingId: {
      id = R.id.add_goal_layout;
      LinearLayout addGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGoalLayout == null) {
        break missingId;
      }

      id = R.id.count_layout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.go_goal_layout;
      RelativeLayout goGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goGoalLayout == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView countImage = ViewBindings.findChildViewById(rootView, id);
      if (countImage == null) {
        break missingId;
      }

      id = R.id.start_guide_txt1;
      TextView startGuideText1 = ViewBindings.findChildViewById(rootView, id);
      if (startGuideText1 == null) {
        break missingId;
      }

      id = R.id.start_guide_txt2;
      TextView startGuideText2 = ViewBindings.findChildViewById(rootView, id);
      if (startGuideText2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Passing countText after startGuideText2 matches the constructor above. Swapping two
      // TextView arguments would still compile but would put each view in the wrong field.
      return new PopupStopoverBinding((LinearLayout) rootView, addGoalLayout, countLayout,
          goGoalLayout, countImage, startGuideText1, startGuideText2, countText, titleText);
    }
    // For example, a layout lacking start_guide_txt2 leaves id equal to R.id.start_guide_txt2
    // after the break, and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupStopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup's own root, which is the view bind
    // expects; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_stopover2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
