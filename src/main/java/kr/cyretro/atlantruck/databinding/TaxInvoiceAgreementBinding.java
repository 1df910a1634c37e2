/*
 * Gives typed access to the popup_tax_invoice_agreement layout: a LinearLayout root with an agree
 * text, a CheckBox named button1, a TextView named button2, a cancel text, a subtitle, a textView
 * and a title. Every instance comes from bind, called directly or from inflate, and bind succeeds
 * only when all seven ids resolve under the root.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * getRoot meets the ViewBinding contract by returning the root LinearLayout captured in bind.
 */
public final class TaxInvoiceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final CheckBox button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private TaxInvoiceAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull CheckBox button1, @NonNull TextView button2, @NonNull TextView cancel,
      @NonNull TextView subtitle, @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.button1 = button1;
    this.button2 = button2;
    this.cancel = cancel;
    this.subtitle = subtitle;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxInvoiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxInvoiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, which
    // is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.popup_tax_invoice_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxInvoiceAgreementBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.button1;
      // button1 is looked up as a CheckBox while button2 is a TextView; each declared type must
      // match the layout, or the assignment fails with a ClassCastException at runtime.
      CheckBox button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new TaxInvoiceAgreementBinding((LinearLayout) rootView, agree, button1, button2,
          cancel, subtitle, textView, title);
    }
    // For an absent title, id still holds R.id.title here, so the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
