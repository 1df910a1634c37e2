/*
 * Wraps the views of the dialog_trade_weight layout: a LinearLayout root holding two buttons, two
 * inner LinearLayouts, a NumberPickerView and a title TextView. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. bind finds every child by id
 * before it builds the object, so every public field is non-null once an instance exists.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import kr.cyretro.atlantruck.R;

public final class DialogTradeWeightBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NumberPickerView numberPicker;

  @NonNull
  public final TextView popupTitle;

  private DialogTradeWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull NumberPickerView numberPicker, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.numberPicker = numberPicker;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogTradeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent and bind receives the right view; attaching, when asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_trade_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeWeightBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first child that is not found. id still holds that child's
    // resource id, which the code after the block turns into a name for the exception message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPickerView numberPicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new DialogTradeWeightBinding((LinearLayout) rootView, btnCancel, btnVerify, llBottom,
          llTop, numberPicker, popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
