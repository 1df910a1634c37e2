/*
 * Binds the popup_guide_create_virtual_account layout, rooted in a LinearLayout, to five typed
 * child views: three text buttons, a check box and a term text. inflate builds the view tree and
 * always passes it to bind. bind looks the children up in a fixed order and builds an instance
 * only when all five exist; otherwise it throws, naming the first one missing. getRoot returns the
 * root typed as a LinearLayout rather than a plain View.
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

public final class GuideCreateVirtualAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView showTermButton;

  @NonNull
  public final TextView termAgreeText;

  private GuideCreateVirtualAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeButton, @NonNull TextView cancelButton, @NonNull CheckBox checkBox,
      @NonNull TextView showTermButton, @NonNull TextView termAgreeText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.showTermButton = showTermButton;
    this.termAgreeText = termAgreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCreateVirtualAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root have nothing to resolve against, so
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCreateVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; with attachToParent true, addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_guide_create_virtual_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCreateVirtualAccountBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing required one breaks out with its ID.
    int id;
    missingId: {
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
      // A view found under btn_check_box but of another type fails with ClassCastException on this
      // assignment, not with the missing-view error below.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btn_show_term;
      TextView showTermButton = ViewBindings.findChildViewById(rootView, id);
      if (showTermButton == null) {
        break missingId;
      }

      id = R.id.tv_term_agree;
      TextView termAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (termAgreeText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new GuideCreateVirtualAccountBinding((LinearLayout) rootView, agreeButton,
          cancelButton, checkBox, showTermButton, termAgreeText);
    }
    // For example, if only tv_term_agree is absent, the first four checks pass, id still holds
    // R.id.tv_term_agree, and the message ends in id/tv_term_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
