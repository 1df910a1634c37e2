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
 * Holds the views of dialog_radiogroup. bind throws unless every listed id is found, so each field
 * is non-null once an instance exists.
 */
public final class DialogRadiogroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomImg;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button cartypeBtnVerify;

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
  public final View popLine2;

  @NonNull
  public final View popLine3;

  @NonNull
  public final View popLine4;

  @NonNull
  public final View popLine5;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final TextView popupDescription2;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogRadiogroupBinding(@NonNull LinearLayout rootView, @NonNull View bottomImg,
      @NonNull Button btnCancel, @NonNull Button cartypeBtnVerify, @NonNull RadioButton list1,
      @NonNull RadioButton list2, @NonNull RadioButton list3, @NonNull RadioButton list4,
      @NonNull RadioButton list5, @NonNull RadioButton list6, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull View popLine1, @NonNull View popLine2,
      @NonNull View popLine3, @NonNull View popLine4, @NonNull View popLine5,
      @NonNull TextView popupDescription, @NonNull TextView popupDescription2,
      @NonNull TextView popupTitle, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.btnCancel = btnCancel;
    this.cartypeBtnVerify = cartypeBtnVerify;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.list5 = list5;
    this.list6 = list6;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.popLine1 = popLine1;
    this.popLine2 = popLine2;
    this.popLine3 = popLine3;
    this.popLine4 = popLine4;
    this.popLine5 = popLine5;
    this.popupDescription = popupDescription;
    this.popupDescription2 = popupDescription2;
    this.popupTitle = popupTitle;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root element are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the inflated root rather than the
    // parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadiogroupBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it names the first missing
    // view, since lookups run in field order and stop at the first null.
    int id;
    missingId: {
      id = R.id.bottomImg;
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // A view found under this id but of another type fails the cast with ClassCastException, not
      // the missing-view error below.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cartype_btn_verify;
      Button cartypeBtnVerify = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cartypeBtnVerify == null) {
        break missingId;
      }

      id = R.id.list1;
      RadioButton list1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      RadioButton list2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list3;
      RadioButton list3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.list4;
      RadioButton list4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.list5;
      RadioButton list5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list5 == null) {
        break missingId;
      }

      id = R.id.list6;
      RadioButton list6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (list6 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pop_line1;
      View popLine1 = ViewBindings.findChildViewById(rootView, id);
      if (popLine1 == null) {
        break missingId;
      }

      id = R.id.pop_line2;
      View popLine2 = ViewBindings.findChildViewById(rootView, id);
      if (popLine2 == null) {
        break missingId;
      }

      id = R.id.pop_line3;
      View popLine3 = ViewBindings.findChildViewById(rootView, id);
      if (popLine3 == null) {
        break missingId;
      }

      id = R.id.pop_line4;
      View popLine4 = ViewBindings.findChildViewById(rootView, id);
      if (popLine4 == null) {
        break missingId;
      }

      id = R.id.pop_line5;
      View popLine5 = ViewBindings.findChildViewById(rootView, id);
      if (popLine5 == null) {
        break missingId;
      }

      id = R.id.popupDescription;
      TextView popupDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupDescription == null) {
        break missingId;
      }

      id = R.id.popupDescription2;
      TextView popupDescription2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupDescription2 == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws.
      return new DialogRadiogroupBinding((LinearLayout) rootView, bottomImg, btnCancel,
          cartypeBtnVerify, list1, list2, list3, list4, list5, list6, llBottom, llTop, popLine1,
          popLine2, popLine3, popLine4, popLine5, popupDescription, popupDescription2, popupTitle,
          radioGroup);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
