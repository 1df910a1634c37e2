/*
 * Binds the popup_agree_trade layout to typed fields: a LinearLayout root with agree and cancel
 * TextViews, a CheckBox and a terms TextView. inflateView inflates the layout and passes the root
 * to bindView, which fetches the four views by id and either builds the binding or throws. Every
 * field of a returned binding is therefore non-null.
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

public final class PopupAgreeTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView termAgreeText;

  private PopupAgreeTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
      @NonNull TextView cancelButton, @NonNull CheckBox checkBox, @NonNull TextView termAgreeText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.termAgreeText = termAgreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAgreeTradeBinding bindView(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order: btn_agree, btn_cancel, btn_check_box, tv_term_agree. The first
      // one that returns null is the id reported.
      id = R.id.btn_agree;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_check_box;
      // btn_check_box must be a CheckBox in the layout; a view of another type under this id makes
      // the assignment throw ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_term_agree;
      TextView termAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (termAgreeText == null) {
        break missingId;
      }

      return new PopupAgreeTradeBinding((LinearLayout) rootView, agreeButton, cancelButton,
          checkBox, termAgreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupAgreeTradeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static PopupAgreeTradeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned binding wraps the layout root itself. It is
    // added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.popup_agree_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }
}
