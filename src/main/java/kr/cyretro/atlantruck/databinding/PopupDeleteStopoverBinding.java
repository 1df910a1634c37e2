/*
 * Wraps the popup_delete_stopover layout, whose root is a LinearLayout, and exposes five of its
 * child views as typed fields. inflate builds the view tree and bind looks each view up by ID.
 * bind fails fast with the missing ID's name, so a binding it returns never holds a null field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupDeleteStopoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, cast to LinearLayout, not a looked-up
   * child.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout cancelDeleteStopoverLayout;

  @androidx.annotation.NonNull
  public final LinearLayout deleteStopoverLeftLayout;

  @androidx.annotation.NonNull
  public final LinearLayout deleteStopoverRightLayout;

  @androidx.annotation.NonNull
  public final TextView deleteStopoverTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout verifyDeleteStopoverLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PopupDeleteStopoverBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout cancelDeleteStopoverLayout,
      @androidx.annotation.NonNull LinearLayout deleteStopoverLeftLayout,
      @androidx.annotation.NonNull LinearLayout deleteStopoverRightLayout,
      @androidx.annotation.NonNull TextView deleteStopoverTitle,
      @androidx.annotation.NonNull RelativeLayout verifyDeleteStopoverLayout) {
    this.rootView = rootView;
    this.cancelDeleteStopoverLayout = cancelDeleteStopoverLayout;
    this.deleteStopoverLeftLayout = deleteStopoverLeftLayout;
    this.deleteStopoverRightLayout = deleteStopoverRightLayout;
    this.deleteStopoverTitle = deleteStopoverTitle;
    this.verifyDeleteStopoverLayout = verifyDeleteStopoverLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PopupDeleteStopoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupDeleteStopoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, but the root is attached
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_delete_stopover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupDeleteStopoverBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so when a lookup breaks out of the labeled block,
    // id names the view that was not found.
    missingId: {
      id = R.id.cancel_delete_stopover_layout;
      LinearLayout cancelDeleteStopoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeleteStopoverLayout == null) {
        break missingId;
      }

      id = R.id.delete_stopover_left_layout;
      LinearLayout deleteStopoverLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverLeftLayout == null) {
        break missingId;
      }

      id = R.id.delete_stopover_right_layout;
      LinearLayout deleteStopoverRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverRightLayout == null) {
        break missingId;
      }

      id = R.id.delete_stopover_title;
      TextView deleteStopoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteStopoverTitle == null) {
        break missingId;
      }

      id = R.id.verify_delete_stopover_layout;
      RelativeLayout verifyDeleteStopoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyDeleteStopoverLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new PopupDeleteStopoverBinding((LinearLayout) rootView, cancelDeleteStopoverLayout,
          deleteStopoverLeftLayout, deleteStopoverRightLayout, deleteStopoverTitle,
          verifyDeleteStopoverLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
