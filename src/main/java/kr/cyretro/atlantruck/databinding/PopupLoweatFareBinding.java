/*
 * Binds the popup_loweat_fare layout to two Buttons, an EditText, two RadioButtons and a TextView
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind finds
 * btn_cancel, btn_verify, et_fee, rb_price_per_km, rb_shipping_fee and tv_fee in that order. It
 * either builds the binding from all six or throws for the first missing id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

public final class PopupLoweatFareBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button cancel;

  @androidx.annotation.NonNull
  public final Button verify;

  /**
   * fee is the EditText from et_fee and feeLabel the TextView from tv_fee; they are separate
   * views.
   */
  @androidx.annotation.NonNull
  public final EditText fee;

  /**
   * Both RadioButtons are only exposed here; the binding sets no checked state on them.
   */
  @androidx.annotation.NonNull
  public final RadioButton pricePerKm;

  @androidx.annotation.NonNull
  public final RadioButton shippingFee;

  @androidx.annotation.NonNull
  public final TextView feeLabel;

  private PopupLoweatFareBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button cancel, @androidx.annotation.NonNull Button verify,
      @androidx.annotation.NonNull EditText fee, @androidx.annotation.NonNull RadioButton pricePerKm,
      @androidx.annotation.NonNull RadioButton shippingFee, @androidx.annotation.NonNull TextView feeLabel) {
    this.root = rootView;
    this.cancel = cancel;
    this.verify = verify;
    this.fee = fee;
    this.pricePerKm = pricePerKm;
    this.shippingFee = shippingFee;
    this.feeLabel = feeLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupLoweatFareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupLoweatFareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_loweat_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupLoweatFareBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      // With btn_cancel missing, the block is left at this first check, id stays R.id.btn_cancel,
      // and none of the later views is looked up.
      id = R.id.btn_cancel;
      Button cancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button verify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.et_fee;
      EditText fee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.rb_price_per_km;
      RadioButton pricePerKm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pricePerKm == null) {
        break missingId;
      }

      id = R.id.rb_shipping_fee;
      RadioButton shippingFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView feeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new PopupLoweatFareBinding((LinearLayout) rootView, cancel, verify, fee, pricePerKm,
          shippingFee, feeLabel);
    }
    // getResourceName turns the last id tried into its package:type/entry name, so the message
    // reads like ...:id/et_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
