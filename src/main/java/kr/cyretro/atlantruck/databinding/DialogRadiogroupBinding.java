/*
 * Holds typed references to the views of the dialog_radiogroup layout: a title, two description
 * texts, a radio group, six radio buttons, five divider views, two inner layouts, a background
 * view, and cancel and confirm buttons. inflate builds the layout and passes the root to bind.
 * bind looks up each view by id in a fixed order and either builds the binding or throws an error
 * naming the first id it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import kr.cyretro.atlantruck.R;

/**
 * The fields are public and final and are set once in the private constructor, so callers reach
 * the views directly, and instances come only from bind.
 */
public final class DialogRadiogroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: background is bottomImg, okButton is
   * cartype_btn_verify, divider3 to divider6 are pop_line2 to pop_line5, and topDescription and
   * bottomDescription are popupDescription and popupDescription2.
   */
  @NonNull
  public final View background;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RadioButton list1;

  @NonNull
  public final RadioButton list2;

  @NonNull
  public final RadioButton list3;

  @NonNull
  public final RadioButton list4;

  @NonNull
  public final RadioButton list5;

  @NonNull
  public final RadioButton list6;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View popLine1;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView topDescription;

  @NonNull
  public final TextView bottomDescription;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DialogRadiogroupBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull RadioButton list1,
      @NonNull RadioButton list2, @NonNull RadioButton list3, @NonNull RadioButton list4,
      @NonNull RadioButton list5, @NonNull RadioButton list6, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull View popLine1, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull TextView topDescription, @NonNull TextView bottomDescription,
      @NonNull TextView popupTitle, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.background = background;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.list5 = list5;
    this.list6 = list6;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.popLine1 = popLine1;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.topDescription = topDescription;
    this.bottomDescription = bottomDescription;
    this.popupTitle = popupTitle;
    this.radioGroup = radioGroup;
  }

  /**
   * Returns the LinearLayout that bind received as its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout parameters that depend on a parent are not applied.
   */
  @NonNull
  public static DialogRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and root is added by hand only when
   * attachToParent is true, so parent must be non-null in that case; with false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so breaking out of the labelled block leaves id naming the
   * first missing view in lookup order.
   */
  @NonNull
  public static DialogRadiogroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomImg;
      // findChildViewById searches the views inside rootView; rootView itself is not matched.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cartype_btn_verify;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.list1;
      RadioButton list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      RadioButton list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list3;
      RadioButton list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.list4;
      RadioButton list4 = ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.list5;
      RadioButton list5 = ViewBindings.findChildViewById(rootView, id);
      if (list5 == null) {
        break missingId;
      }

      id = R.id.list6;
      RadioButton list6 = ViewBindings.findChildViewById(rootView, id);
      if (list6 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pop_line1;
      View popLine1 = ViewBindings.findChildViewById(rootView, id);
      if (popLine1 == null) {
        break missingId;
      }

      id = R.id.pop_line2;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.pop_line3;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.pop_line4;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.pop_line5;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.popupDescription;
      TextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      id = R.id.popupDescription2;
      TextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the bound layout's root must be one.
      return new DialogRadiogroupBinding((LinearLayout) rootView, background, cancelButton,
          okButton, list1, list2, list3, list4, list5, list6, llBottom, llTop, popLine1,
          divider3, divider4, divider5, divider6, topDescription, bottomDescription, popupTitle,
          radioGroup);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a missing
    // view of any kind ends in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
