/*
 * Exposes the views of the dialog_safe_drive layout as typed fields: a title, an information text,
 * a ViewFlipper, a bottom bar and two text buttons. inflate creates the views and hands them to
 * bind, which either returns a fully populated instance or throws with the name of the first
 * absent id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means every instance comes from bind, with all fields non-null.
 */
public final class DialogSafeDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnSafeDriveCancel;

  @NonNull
  public final TextView btnSafeDriveComplite;

  @NonNull
  public final TextView char10InfomationTxt;

  @NonNull
  public final TextView dialogSafeDriveTitle;

  /**
   * The id mentions an animator, but the field is typed ViewFlipper, so the layout element must be
   * a ViewFlipper or a subclass of it or bind fails on the cast.
   */
  @NonNull
  public final ViewFlipper dialogSafeDriveViewanimator;

  @NonNull
  public final LinearLayout llBottom;

  private DialogSafeDriveBinding(@NonNull LinearLayout root, @NonNull TextView btnSafeDriveCancel,
      @NonNull TextView btnSafeDriveComplite, @NonNull TextView char10InfomationTxt,
      @NonNull TextView dialogSafeDriveTitle, @NonNull ViewFlipper dialogSafeDriveViewanimator,
      @NonNull LinearLayout llBottom) {
    this.root = root;
    this.btnSafeDriveCancel = btnSafeDriveCancel;
    this.btnSafeDriveComplite = btnSafeDriveComplite;
    this.char10InfomationTxt = char10InfomationTxt;
    this.dialogSafeDriveTitle = dialogSafeDriveTitle;
    this.dialogSafeDriveViewanimator = dialogSafeDriveViewanimator;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSafeDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafeDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_safe_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafeDriveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.btn_safe_drive_cancel;
      TextView btnSafeDriveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeDriveCancel == null) {
        break missingId;
      }

      id = R.id.btn_safe_drive_complite;
      TextView btnSafeDriveComplite = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeDriveComplite == null) {
        break missingId;
      }

      id = R.id.char10_infomation_txt;
      TextView char10InfomationTxt = ViewBindings.findChildViewById(rootView, id);
      if (char10InfomationTxt == null) {
        break missingId;
      }

      id = R.id.dialog_safe_drive_title;
      TextView dialogSafeDriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafeDriveTitle == null) {
        break missingId;
      }

      id = R.id.dialog_safe_drive_viewanimator;
      ViewFlipper dialogSafeDriveViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafeDriveViewanimator == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast requires the dialog layout's top element to be a LinearLayout.
      return new DialogSafeDriveBinding((LinearLayout) rootView, btnSafeDriveCancel,
          btnSafeDriveComplite, char10InfomationTxt, dialogSafeDriveTitle,
          dialogSafeDriveViewanimator, llBottom);
    }
    // id is left at the id whose lookup failed; for example, if ll_bottom is missing, the
    // exception names R.id.ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
