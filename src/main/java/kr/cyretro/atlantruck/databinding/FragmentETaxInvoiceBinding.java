/*
 * Holds typed references to a screen layout with a title bar (back button, title text and divider)
 * above a WebView. Either inflate overload builds the layout and delegates to bind. bind looks up
 * five children by id in a fixed order, reuses the root as contentLayout, and throws an exception
 * naming the first child that is missing.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class FragmentETaxInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Same object as the root that getRoot returns, because bind casts the root instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so any view class under this id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WebView taxInvoiceWebView;

  private FragmentETaxInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull WebView taxInvoiceWebView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.taxInvoiceWebView = taxInvoiceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentETaxInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentETaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_e_tax_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentETaxInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This cast comes after the back-button lookup. If that button is missing, the failure is
      // reported as a missing view even when the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.wv_tax_invoce;
      WebView taxInvoiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceWebView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView and contentLayout are the same
      // object.
      return new FragmentETaxInvoiceBinding((LinearLayout) rootView, backButton, contentLayout,
          titleLayout, titleText, dividerView, taxInvoiceWebView);
    }
    // Reached only through a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
