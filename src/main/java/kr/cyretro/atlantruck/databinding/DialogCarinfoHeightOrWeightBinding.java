/*
 * Binds the dialog_carinfo_height_or_weight layout, whose views include two buttons, a
 * RecyclerView picker inside a RelativeLayout container, several TextViews and a SwitchButton from
 * the kyleduo switchbutton library. inflate builds the tree from the layout and passes its root to
 * bind. bind checks that each of the 13 child views is present before it calls the private
 * constructor. The root must be a LinearLayout, and any missing view ends binding with a
 * NullPointerException that names its ID.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import kr.cyretro.atlantruck.R;

public final class DialogCarinfoHeightOrWeightBinding implements ViewBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView picker;

  @NonNull
  public final RelativeLayout pickerContainer;

  @NonNull
  public final ImageView pickerUnitCenter;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final TextView popupDescription2;

  @NonNull
  public final TextView popupTitle;

  /**
   * Typed as SwitchButton from the third-party library rather than a platform switch, so its API
   * is that library's and not SwitchCompat's.
   */
  @NonNull
  public final SwitchButton sw;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Called only from bind once all 13 lookups have returned a view, so no field is ever null.
   */
  private DialogCarinfoHeightOrWeightBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView picker,
      @NonNull RelativeLayout pickerContainer, @NonNull ImageView pickerUnitCenter,
      @NonNull TextView popupDescription, @NonNull TextView popupDescription2,
      @NonNull TextView popupTitle, @NonNull SwitchButton sw, @NonNull TextView tvTotal,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.picker = picker;
    this.pickerContainer = pickerContainer;
    this.pickerUnitCenter = pickerUnitCenter;
    this.popupDescription = popupDescription;
    this.popupDescription2 = popupDescription2;
    this.popupTitle = popupTitle;
    this.sw = sw;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarinfoHeightOrWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters for the root during inflation; attaching happens by
   * hand afterwards, and a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogCarinfoHeightOrWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_carinfo_height_or_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarinfoHeightOrWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The btnOk field is bound from the view with ID btn_verify, not one named btn_ok, so a
      // layout change must keep that ID for this lookup to succeed.
      id = R.id.btn_verify;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.picker;
      RecyclerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      RelativeLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.picker_unit_center;
      ImageView pickerUnitCenter = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnitCenter == null) {
        break missingId;
      }

      id = R.id.popupDescription;
      TextView popupDescription = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription == null) {
        break missingId;
      }

      id = R.id.popupDescription2;
      TextView popupDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription2 == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchButton sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogCarinfoHeightOrWeightBinding((LinearLayout) rootView, btnCancel, btnOk,
          llBottom, llTop, picker, pickerContainer, pickerUnitCenter, popupDescription,
          popupDescription2, popupTitle, sw, tvTotal, tvUnit);
    }
    // Only reached through a break, so id holds the ID of the view that was not found and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
