/*
 * Wraps the delete_popup layout so callers get typed references to its views. inflate builds the
 * view tree and hands it to bind. bind looks up the five required child views by id and stores
 * them, with the LinearLayout root, in final fields. A layout that lacks any of those ids fails
 * inside bind, before any field can be read.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerLine;

  @NonNull
  public final TextView deleteCancelTxt;

  @NonNull
  public final TextView deleteConfirmTxt;

  @NonNull
  public final TextView deleteInfomationTxt;

  @NonNull
  public final TextView deleteTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeletePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerLine,
      @NonNull TextView deleteCancelTxt, @NonNull TextView deleteConfirmTxt,
      @NonNull TextView deleteInfomationTxt, @NonNull TextView deleteTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.deleteCancelTxt = deleteCancelTxt;
    this.deleteConfirmTxt = deleteConfirmTxt;
    this.deleteInfomationTxt = deleteInfomationTxt;
    this.deleteTitle = deleteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are produced for the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so that parent's layout params apply, but attaches separately
    // below; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves id naming the first view not found; a
    // layout without center_line stops at the first check and reports R.id.center_line.
    missingId: {
      id = R.id.center_line;
      ImageView centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.delete_cancel_txt;
      TextView deleteCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancelTxt == null) {
        break missingId;
      }

      id = R.id.delete_confirm_txt;
      TextView deleteConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmTxt == null) {
        break missingId;
      }

      id = R.id.delete_infomation_txt;
      TextView deleteInfomationTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfomationTxt == null) {
        break missingId;
      }

      id = R.id.delete_title;
      TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new DeletePopupBinding((LinearLayout) rootView, centerLine, deleteCancelTxt,
          deleteConfirmTxt, deleteInfomationTxt, deleteTitle);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
