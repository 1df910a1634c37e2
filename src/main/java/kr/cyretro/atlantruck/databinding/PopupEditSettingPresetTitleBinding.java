/*
 * Binds the seven required children of the popup_edit_setting_preset_title layout, whose root is a
 * LinearLayout, into final fields. The inflate overloads build the tree and pass its root to bind,
 * and bind can also be called on an existing tree. Lookups run in a fixed order, and the
 * constructor runs only after every child is found, so the public fields are never null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupEditSettingPresetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageButton deleteTextButton;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only values it has already
   * checked.
   */
  private PopupEditSettingPresetTitleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText titleEditText, @NonNull RelativeLayout titleLayout,
      @NonNull ImageButton deleteTextButton, @NonNull TextView exitText,
      @NonNull TextView informationText, @NonNull TextView titleText, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
    this.deleteTextButton = deleteTextButton;
    this.exitText = exitText;
    this.informationText = informationText;
    this.titleText = titleText;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditSettingPresetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add it to a hierarchy or use it as a
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditSettingPresetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root LinearLayout. Attaching is
    // done separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.popup_edit_setting_preset_title, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditSettingPresetTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If tv_exit is absent, id has been set in turn to et_title, fl_title, ib_delete_text and then
    // tv_exit. The break leaves tv_exit in id, so the message names it, and tv_information is
    // never looked up.
    missingId: {
      id = R.id.et_title;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.fl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ib_delete_text;
      ImageButton deleteTextButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextButton == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. getRoot later returns this same object.
      return new PopupEditSettingPresetTitleBinding((LinearLayout) rootView, titleEditText,
          titleLayout, deleteTextButton, exitText, informationText, titleText, verifyText);
    }
    // Converts the remembered id to its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
