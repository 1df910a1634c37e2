/*
 * Binds the eight required children of the popup_trade_modify_charge layout, whose root is a
 * LinearLayout, into typed final fields. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the buttons, the fee entry field, the image, the inner layout and the three
 * text views in a fixed order before calling the private constructor. If any child is absent, bind
 * throws an exception naming it, so a returned instance always has every field set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupTradeModifyChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final EditText feeEditText;

  /**
   * Typed as ImageView rather than Button. The view under iv_del_fee must match this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView deleteFeeImage;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final TextView decreaseFeeText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView increaseFeeText;

  /**
   * Only bind calls this constructor, and it passes only views it has already checked.
   */
  private PopupTradeModifyChargeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button verifyButton, @NonNull EditText feeEditText,
      @NonNull ImageView deleteFeeImage, @NonNull LinearLayout feeLayout,
      @NonNull TextView decreaseFeeText, @NonNull TextView feeText,
      @NonNull TextView increaseFeeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.verifyButton = verifyButton;
    this.feeEditText = feeEditText;
    this.deleteFeeImage = deleteFeeImage;
    this.feeLayout = feeLayout;
    this.decreaseFeeText = decreaseFeeText;
    this.feeText = feeText;
    this.increaseFeeText = increaseFeeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTradeModifyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTradeModifyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's root, not the parent. Any attaching happens
    // in the explicit addView below.
    View root = inflater.inflate(R.layout.popup_trade_modify_charge, parent, false);
    // Reached only with attachToParent true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTradeModifyChargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // For a layout that lacks only tv_fee, the first six checks pass and id ends at R.id.tv_fee.
    // The seventh check then breaks to the error path, and tv_increase_fee is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.et_fee;
      EditText feeEditText = ViewBindings.findChildViewById(rootView, id);
      if (feeEditText == null) {
        break missingId;
      }

      id = R.id.iv_del_fee;
      ImageView deleteFeeImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteFeeImage == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.tv_decrease_fee;
      TextView decreaseFeeText = ViewBindings.findChildViewById(rootView, id);
      if (decreaseFeeText == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.tv_increase_fee;
      TextView increaseFeeText = ViewBindings.findChildViewById(rootView, id);
      if (increaseFeeText == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast needs a LinearLayout root, or it throws
      // ClassCastException instead of the missing-view exception.
      return new PopupTradeModifyChargeBinding((LinearLayout) rootView, cancelButton, verifyButton,
          feeEditText, deleteFeeImage, feeLayout, decreaseFeeText, feeText, increaseFeeText);
    }
    // The message uses the resource name, not the raw integer, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
