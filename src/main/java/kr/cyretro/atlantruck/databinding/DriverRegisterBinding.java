/*
 * Wraps an inflated driver_register layout, keeping its LinearLayout root and three required
 * children: two buttons and a text view. Both inflate overloads build the view from the layout and
 * pass it to bind, which looks up each child by id and returns a binding only when all three are
 * found. Otherwise bind throws NullPointerException naming the missing id.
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

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of driver_register.
 */
public final class DriverRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConsent;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final TextView tvContent;

  private DriverRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConsent, @NonNull Button btnReject, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConsent = btnConsent;
    this.btnReject = btnReject;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params. The
    // view is added afterwards only on request, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.driver_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still set to that lookup, so only the first
    // missing view, in the order consent, reject, content, is named.
    missingId: {
      id = R.id.btn_consent;
      Button btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DriverRegisterBinding((LinearLayout) rootView, btnConsent, btnReject, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
