/*
 * Binds the reg_home_popup layout's four text views into typed fields on a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind finds each text view by id in a
 * fixed order and throws if any is missing, so a returned binding always has every field set.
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

public final class RegHomePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regHomeCancelTxt;

  @NonNull
  public final TextView regHomeConfirmTxt;

  @NonNull
  public final TextView regHomeInfomationTxt;

  @NonNull
  public final TextView regHomeTitle;

  private RegHomePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView regHomeCancelTxt,
      @NonNull TextView regHomeConfirmTxt, @NonNull TextView regHomeInfomationTxt,
      @NonNull TextView regHomeTitle) {
    this.rootView = rootView;
    this.regHomeCancelTxt = regHomeCancelTxt;
    this.regHomeConfirmTxt = regHomeConfirmTxt;
    this.regHomeInfomationTxt = regHomeInfomationTxt;
    this.regHomeTitle = regHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reg_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegHomePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, confirm, information, title. The first null breaks out with id still set
    // to that view's id, and the code after the block turns that id into a resource name for the
    // exception.
    missingId: {
      id = R.id.reg_home_cancel_txt;
      TextView regHomeCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (regHomeCancelTxt == null) {
        break missingId;
      }

      id = R.id.reg_home_confirm_txt;
      TextView regHomeConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (regHomeConfirmTxt == null) {
        break missingId;
      }

      id = R.id.reg_home_infomation_txt;
      TextView regHomeInfomationTxt = ViewBindings.findChildViewById(rootView, id);
      if (regHomeInfomationTxt == null) {
        break missingId;
      }

      id = R.id.reg_home_title;
      TextView regHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (regHomeTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new RegHomePopupBinding((LinearLayout) rootView, regHomeCancelTxt, regHomeConfirmTxt,
          regHomeInfomationTxt, regHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
