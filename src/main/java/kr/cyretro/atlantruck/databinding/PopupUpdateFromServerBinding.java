/*
 * Binds the four TextView children of the popup_update_from_server layout to final fields. It
 * follows the same path as the other bindings: inflate builds the layout and passes its root to
 * bind. bind checks each id in order and either builds the object or throws, naming the first
 * missing id.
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

public final class PopupUpdateFromServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateLatestNo;

  @NonNull
  public final TextView btnUpdateLatestYes;

  @NonNull
  public final TextView updateLatestTitle;

  @NonNull
  public final TextView updateLatestTitleNotice;

  /**
   * Private and reached only from bind once all four views are found, so every field is non-null.
   */
  private PopupUpdateFromServerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdateLatestNo, @NonNull TextView btnUpdateLatestYes,
      @NonNull TextView updateLatestTitle, @NonNull TextView updateLatestTitleNotice) {
    this.rootView = rootView;
    this.btnUpdateLatestNo = btnUpdateLatestNo;
    this.btnUpdateLatestYes = btnUpdateLatestYes;
    this.updateLatestTitle = updateLatestTitle;
    this.updateLatestTitleNotice = updateLatestTitleNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateFromServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateFromServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so bind gets the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.popup_update_from_server, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateFromServerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks straight to the throw below. btn_update_latest_no is checked first, so
    // if every view is missing, the message names that id alone.
    missingId: {
      id = R.id.btn_update_latest_no;
      TextView btnUpdateLatestNo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLatestNo == null) {
        break missingId;
      }

      id = R.id.btn_update_latest_yes;
      TextView btnUpdateLatestYes = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLatestYes == null) {
        break missingId;
      }

      id = R.id.update_latest_title;
      TextView updateLatestTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitle == null) {
        break missingId;
      }

      id = R.id.update_latest_title_notice;
      TextView updateLatestTitleNotice = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitleNotice == null) {
        break missingId;
      }

      // The cast requires the popup root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new PopupUpdateFromServerBinding((LinearLayout) rootView, btnUpdateLatestNo,
          btnUpdateLatestYes, updateLatestTitle, updateLatestTitleNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, so no caller can hold a popup binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
