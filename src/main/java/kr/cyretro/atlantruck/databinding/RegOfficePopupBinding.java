/*
 * Binds the four text views of the reg_office_popup layout (title, info, confirm and cancel) to
 * final fields under a LinearLayout root. inflate builds the tree detached, adds it to the parent
 * when asked, and calls bind. bind looks each id up in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegOfficePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  private RegOfficePopupBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView infoText, @NonNull TextView titleText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  public static RegOfficePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, confirm, info, then title, and id is set before each one so a break
    // leaves it on the missing view. For example, a missing reg_office_confirm_txt is reported
    // even if later ones are also missing.
    missingId: {
      id = R.id.reg_office_cancel_txt;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.reg_office_confirm_txt;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.reg_office_infomation_txt;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.reg_office_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new RegOfficePopupBinding((LinearLayout) rootView, cancelText, confirmText, infoText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegOfficePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegOfficePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the popup root itself; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.reg_office_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
