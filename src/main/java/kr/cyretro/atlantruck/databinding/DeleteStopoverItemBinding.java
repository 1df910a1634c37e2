/*
 * Holds typed references to the five children of the popup_delete_stopover_item layout, whose root
 * is a RelativeLayout: a background RelativeLayout, a checkbox, an inner LinearLayout, a name
 * TextView and a number ImageView. Callers use inflate to build a fresh tree or bind to wrap one
 * already inflated; either path ends in bind, which requires all five ids to be present under the
 * root.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class DeleteStopoverItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteStopoverItemBackground;

  @NonNull
  public final CheckBox deleteStopoverItemCheckbox;

  @NonNull
  public final LinearLayout deleteStopoverItemLayout;

  @NonNull
  public final TextView deleteStopoverItemName;

  @NonNull
  public final ImageView deleteStopoverItemNumber;

  /**
   * Kept private so instances come only from bind, which has already checked that no argument is
   * null.
   */
  private DeleteStopoverItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteStopoverItemBackground,
      @NonNull CheckBox deleteStopoverItemCheckbox,
      @NonNull LinearLayout deleteStopoverItemLayout, @NonNull TextView deleteStopoverItemName,
      @NonNull ImageView deleteStopoverItemNumber) {
    this.rootView = rootView;
    this.deleteStopoverItemBackground = deleteStopoverItemBackground;
    this.deleteStopoverItemCheckbox = deleteStopoverItemCheckbox;
    this.deleteStopoverItemLayout = deleteStopoverItemLayout;
    this.deleteStopoverItemName = deleteStopoverItemName;
    this.deleteStopoverItemNumber = deleteStopoverItemNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteStopoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteStopoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent rather
    // than this layout's root; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.popup_delete_stopover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteStopoverItemBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    // Lookups run in field order, so if both the checkbox and the name view are absent, only the
    // checkbox id reaches the error message.
    missingId: {
      id = R.id.delete_stopover_item_background;
      RelativeLayout deleteStopoverItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverItemBackground == null) {
        break missingId;
      }

      id = R.id.delete_stopover_item_checkbox;
      CheckBox deleteStopoverItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverItemCheckbox == null) {
        break missingId;
      }

      id = R.id.delete_stopover_item_layout;
      LinearLayout deleteStopoverItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverItemLayout == null) {
        break missingId;
      }

      id = R.id.delete_stopover_item_name;
      TextView deleteStopoverItemName = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverItemName == null) {
        break missingId;
      }

      id = R.id.delete_stopover_item_number;
      ImageView deleteStopoverItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverItemNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new DeleteStopoverItemBinding((RelativeLayout) rootView, deleteStopoverItemBackground,
          deleteStopoverItemCheckbox, deleteStopoverItemLayout, deleteStopoverItemName,
          deleteStopoverItemNumber);
    }
    // getResourceName turns the int id into its package:type/entry form, for example
    // kr.cyretro.atlantruck:id/delete_stopover_item_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
