/*
 * Binds the dialog_trade_date layout into fifteen typed fields: five buttons, three
 * NumberPickerView pickers each with a select-bar View, two inner LinearLayouts and two TextViews.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and only
 * then calls the private constructor, so no binding exists with a missing view. The root itself
 * must be a LinearLayout and is returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import kr.cyretro.atlantruck.R;

public final class TradeDateDialogBinding implements ViewBinding {
  /**
   * Set from the root passed to bind; bottomLayout and topLayout are separate LinearLayouts found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button bTradeAfternoonDate;

  @NonNull
  public final Button bTradeCustomDate;

  @NonNull
  public final Button bTradeMorningDate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final NumberPickerView datePicker;

  @NonNull
  public final View dateSelectBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final NumberPickerView noonPicker;

  @NonNull
  public final View noonSelectBar;

  @NonNull
  public final TextView popupTitleText;

  @NonNull
  public final TextView rightTextBar;

  @NonNull
  public final NumberPickerView timePicker;

  @NonNull
  public final View timeSelectBar;

  /**
   * Reached only from bind after every lookup succeeded; it stores the references and checks
   * nothing.
   */
  private TradeDateDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button bTradeAfternoonDate, @NonNull Button bTradeCustomDate,
      @NonNull Button bTradeMorningDate, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull NumberPickerView datePicker,
      @NonNull View dateSelectBar, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout topLayout, @NonNull NumberPickerView noonPicker,
      @NonNull View noonSelectBar, @NonNull TextView popupTitleText,
      @NonNull TextView rightTextBar, @NonNull NumberPickerView timePicker,
      @NonNull View timeSelectBar) {
    this.rootLayout = rootLayout;
    this.bTradeAfternoonDate = bTradeAfternoonDate;
    this.bTradeCustomDate = bTradeCustomDate;
    this.bTradeMorningDate = bTradeMorningDate;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.datePicker = datePicker;
    this.dateSelectBar = dateSelectBar;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.noonPicker = noonPicker;
    this.noonSelectBar = noonSelectBar;
    this.popupTitleText = popupTitleText;
    this.rightTextBar = rightTextBar;
    this.timePicker = timePicker;
    this.timeSelectBar = timeSelectBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TradeDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of by the inflater, so bind gets the
    // dialog layout's root rather than parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_trade_date, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeDateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id before the lookup, so breaking out leaves id at the first view that
    // was not found, in the order b_trade_afternoon_date through time_select_bar.
    missingId: {
      id = R.id.b_trade_afternoon_date;
      Button bTradeAfternoonDate = ViewBindings.findChildViewById(rootView, id);
      if (bTradeAfternoonDate == null) {
        break missingId;
      }

      id = R.id.b_trade_custom_date;
      Button bTradeCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (bTradeCustomDate == null) {
        break missingId;
      }

      id = R.id.b_trade_morning_date;
      Button bTradeMorningDate = ViewBindings.findChildViewById(rootView, id);
      if (bTradeMorningDate == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // The generic lookup returns whatever type the variable declares, so if the view under
      // date_picker is some other class the assignment fails with ClassCastException rather than
      // giving null.
      NumberPickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_select_bar;
      View dateSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.noon_picker;
      NumberPickerView noonPicker = ViewBindings.findChildViewById(rootView, id);
      if (noonPicker == null) {
        break missingId;
      }

      id = R.id.noon_select_bar;
      View noonSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (noonSelectBar == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleText == null) {
        break missingId;
      }

      id = R.id.right_text_bar;
      TextView rightTextBar = ViewBindings.findChildViewById(rootView, id);
      if (rightTextBar == null) {
        break missingId;
      }

      id = R.id.time_picker;
      NumberPickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_select_bar;
      View timeSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectBar == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout; otherwise it throws ClassCastException,
      // not the missing-view exception below.
      return new TradeDateDialogBinding((LinearLayout) rootView, bTradeAfternoonDate,
          bTradeCustomDate, bTradeMorningDate, btnCancel, btnVerify, datePicker, dateSelectBar,
          bottomLayout, topLayout, noonPicker, noonSelectBar, popupTitleText, rightTextBar,
          timePicker, timeSelectBar);
    }
    // Example: with no view for time_picker, every earlier lookup passes, id is still
    // R.id.time_picker, and the message ends with id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; any others later in the order stay unreported until
    // that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
