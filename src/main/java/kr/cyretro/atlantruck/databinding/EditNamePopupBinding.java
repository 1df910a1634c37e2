/*
 * Binds the edit_name_popup layout to typed fields for a title, an editable text field, a delete
 * image and cancel and confirm texts. Inflating a layout or receiving a view tree always leads
 * into bind, which looks up the five views in a fixed order. It either builds the binding around
 * the root or throws a NullPointerException naming the first id it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditNamePopupBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView editNameCancelTxt;

  @androidx.annotation.NonNull
  public final TextView editNameConfirmTxt;

  @androidx.annotation.NonNull
  public final ImageView editNameDelBtn;

  @androidx.annotation.NonNull
  public final EditText editNameEdittxt;

  @androidx.annotation.NonNull
  public final TextView editNameTitle;

  /**
   * The constructor is private, so instances come only from bind, and every field is known to be
   * non-null.
   */
  private EditNamePopupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView editNameCancelTxt,
      @androidx.annotation.NonNull TextView editNameConfirmTxt,
      @androidx.annotation.NonNull ImageView editNameDelBtn,
      @androidx.annotation.NonNull EditText editNameEdittxt,
      @androidx.annotation.NonNull TextView editNameTitle) {
    this.rootView = rootView;
    this.editNameCancelTxt = editNameCancelTxt;
    this.editNameConfirmTxt = editNameConfirmTxt;
    this.editNameDelBtn = editNameDelBtn;
    this.editNameEdittxt = editNameEdittxt;
    this.editNameTitle = editNameTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EditNamePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EditNamePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given; the parent only
    // supplies layout parameters, and attachToParent decides whether the root is added, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EditNamePopupBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order; for example, if both edit_name_edittxt and edit_name_title
      // are absent, the search stops at edit_name_edittxt and only that name appears in the
      // message.
      id = R.id.edit_name_cancel_txt;
      TextView editNameCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (editNameCancelTxt == null) {
        break missingId;
      }

      id = R.id.edit_name_confirm_txt;
      TextView editNameConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (editNameConfirmTxt == null) {
        break missingId;
      }

      id = R.id.edit_name_del_btn;
      ImageView editNameDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editNameDelBtn == null) {
        break missingId;
      }

      id = R.id.edit_name_edittxt;
      EditText editNameEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (editNameEdittxt == null) {
        break missingId;
      }

      id = R.id.edit_name_title;
      TextView editNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNameTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other view type
      // fails here with ClassCastException, after all lookups have succeeded.
      return new EditNamePopupBinding((LinearLayout) rootView, editNameCancelTxt,
          editNameConfirmTxt, editNameDelBtn, editNameEdittxt, editNameTitle);
    }
    // getResourceName turns the id held at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
