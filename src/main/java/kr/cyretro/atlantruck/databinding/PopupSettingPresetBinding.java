/*
 * Binds the popup_setting_preset layout: a LinearLayout root with close and title TextViews and
 * two TextViewEx views. inflateView inflates the layout and hands its root to bindView, which
 * resolves the four views by id in order. bindView throws naming the first missing one, so a
 * returned binding never has a null field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class PopupSettingPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextViewEx editPresetText;

  @NonNull
  public final TextViewEx editTitleText;

  @NonNull
  public final TextView titleText;

  private PopupSettingPresetBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
      @NonNull TextViewEx editPresetText, @NonNull TextViewEx editTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.editPresetText = editPresetText;
    this.editTitleText = editTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if tv_edit_preset is absent, the lookup of tv_close succeeds and id becomes
   * R.id.tv_edit_preset. The block is then left and the exception names that id; tv_edit_title and
   * tv_title are not checked.
   */
  @NonNull
  public static PopupSettingPresetBinding bindView(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_edit_preset;
      TextViewEx editPresetText = ViewBindings.findChildViewById(rootView, id);
      if (editPresetText == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextViewEx editTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs last, and throws ClassCastException if the root
      // has another type.
      return new PopupSettingPresetBinding((LinearLayout) rootView, closeText, editPresetText,
          editTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupSettingPresetBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static PopupSettingPresetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_setting_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }
}
