/*
 * Holds typed references to one row of the checkbox_list layout: a CheckBox, two TextViews, an
 * inner RelativeLayout and a bottom divider view. The inflate overloads create the row, optionally
 * add it to a parent, and pass it to bind. bind resolves the children in the order bottom_divider,
 * edit_goal_delete_check, edit_info_root_layout, main_content, sub_content. It returns a binding
 * only if all five exist, and otherwise throws with the name of the first missing ID. The whole
 * row is exposed through getRoot, which must be a RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class CheckboxListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckBox editGoalDeleteCheck;

  @NonNull
  public final RelativeLayout editInfoRootLayout;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final TextView subContent;

  /**
   * Private so that only bind can create instances, keeping the non-null promise on every public
   * field.
   */
  private CheckboxListBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull CheckBox editGoalDeleteCheck, @NonNull RelativeLayout editInfoRootLayout,
      @NonNull TextView mainContent, @NonNull TextView subContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.editGoalDeleteCheck = editGoalDeleteCheck;
    this.editInfoRootLayout = editInfoRootLayout;
    this.mainContent = mainContent;
    this.subContent = subContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent, so the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false here makes the return value the row itself; when the
    // caller asked to attach, the row is added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the labelled break carries the failing ID to the
    // code after the block without a separate variable per view.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.edit_goal_delete_check;
      CheckBox editGoalDeleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (editGoalDeleteCheck == null) {
        break missingId;
      }

      id = R.id.edit_info_root_layout;
      RelativeLayout editInfoRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInfoRootLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      TextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.sub_content;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the row's root is some
      // other view type.
      return new CheckboxListBinding((RelativeLayout) rootView, bottomDivider, editGoalDeleteCheck,
          editInfoRootLayout, mainContent, subContent);
    }
    // Builds the message from the resource name of the first unresolved ID, e.g. a row without
    // main_content reports that ID, and sub_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
