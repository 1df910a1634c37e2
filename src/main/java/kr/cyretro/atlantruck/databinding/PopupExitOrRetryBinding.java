/*
 * Binds the popup_exit_or_retry layout, a LinearLayout root with four required TextViews, to typed
 * fields. inflate builds the tree detached, adds it to a parent only when asked, and passes the
 * root to bind. bind checks the children in the order exit, information, retry, title and throws a
 * NullPointerException naming the first one missing.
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

public final class PopupExitOrRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  private PopupExitOrRetryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvInformation, @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvInformation = tvInformation;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExitOrRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExitOrRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind always receives the popup's own root,
    // not the parent that attached inflation would return. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_exit_or_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExitOrRetryBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four TextViews are known to be non-null here. The root cast still requires the
      // layout's top view to be a LinearLayout and throws ClassCastException otherwise.
      return new PopupExitOrRetryBinding((LinearLayout) rootView, tvExit, tvInformation, tvRetry,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
