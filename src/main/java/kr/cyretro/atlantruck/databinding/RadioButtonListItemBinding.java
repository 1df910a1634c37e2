/*
 * Wraps one inflated radio_button_list layout and exposes its five child views as typed fields, so
 * callers avoid repeated lookups. Both inflate overloads lead to bind, which finds each child by
 * ID and builds the instance through the private constructor, throwing as soon as any required
 * view is absent.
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

public final class RadioButtonListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckBox deleteCheck;

  @NonNull
  public final RelativeLayout editInfoRootLayout;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final TextView subContent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once the
   * object exists.
   */
  private RadioButtonListItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull CheckBox deleteCheck, @NonNull RelativeLayout editInfoRootLayout,
      @NonNull TextView mainContent, @NonNull TextView subContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.deleteCheck = deleteCheck;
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
  public static RadioButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than the
   * parent. The parent still supplies layout parameters, and addView attaches the root afterwards
   * when attachToParent is true.
   */
  @NonNull
  public static RadioButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so the first missing view breaks out with id
    // still naming it. For example, a layout lacking sub_content leaves id at R.id.sub_content.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.edit_goal_delete_check;
      CheckBox deleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheck == null) {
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

      // The root is cast here, so the layout's top element must be a RelativeLayout.
      return new RadioButtonListItemBinding((RelativeLayout) rootView, bottomDivider,
          deleteCheck, editInfoRootLayout, mainContent, subContent);
    }
    // Converts the numeric ID to its full resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
