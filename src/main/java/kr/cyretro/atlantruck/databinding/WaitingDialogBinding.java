/*
 * Binds the waiting dialog layout, giving callers its LinearLayout root, a ProgressBar and a
 * TextView. The inflate methods build R.layout.waitingdialog and hand it to bind. bind looks up
 * waiting_progress and then waiting_text, and throws naming whichever one it finds missing first.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class WaitingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar waitingProgress;

  @NonNull
  public final TextView waitingText;

  private WaitingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar waitingProgress, @NonNull TextView waitingText) {
    this.rootView = rootView;
    this.waitingProgress = waitingProgress;
    this.waitingText = waitingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the next step, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.waitingdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, the message names waiting_progress because it is checked first.
      id = R.id.waiting_progress;
      ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgress == null) {
        break missingId;
      }

      id = R.id.waiting_text;
      TextView waitingText = ViewBindings.findChildViewById(rootView, id);
      if (waitingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new WaitingDialogBinding((LinearLayout) rootView, waitingProgress, waitingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
