/*
 * Binds the timer dialog layout, rooted in a LinearLayout, to its button container, its content
 * TextView and a TextViewEx title. inflate passes the inflated root to bind. bind resolves the
 * three ids in order and either returns a holder that does not change or throws, naming the first
 * id it could not find.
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
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container is bound. Any views placed inside it have no fields here and must be
   * reached through this layout.
   */
  @NonNull
  public final LinearLayout timerdialogBtnLayout;

  @NonNull
  public final TextView timerdialogContent;

  /**
   * Looked up as a TextViewEx, so a view with this id that is not a TextViewEx fails the cast
   * rather than the null check.
   */
  @NonNull
  public final TextViewEx timerdialogTitle;

  private TimerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timerdialogBtnLayout, @NonNull TextView timerdialogContent,
      @NonNull TextViewEx timerdialogTitle) {
    this.rootView = rootView;
    this.timerdialogBtnLayout = timerdialogBtnLayout;
    this.timerdialogContent = timerdialogContent;
    this.timerdialogTitle = timerdialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root
    // returns without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timer_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is attached before bind
      // checks its children, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The timerdialog_btn_layout, timerdialog_content and timerdialog_title ids are checked in
    // that order. When several are missing, the message names the earliest one.
    missingId: {
      id = R.id.timerdialog_btn_layout;
      LinearLayout timerdialogBtnLayout = ViewBindings.findChildViewById(rootView, R.id.timerdialog_btn_layout);
      if (timerdialogBtnLayout == null) {
        break missingId;
      }

      id = R.id.timerdialog_content;
      TextView timerdialogContent = ViewBindings.findChildViewById(rootView, R.id.timerdialog_content);
      if (timerdialogContent == null) {
        break missingId;
      }

      id = R.id.timerdialog_title;
      TextViewEx timerdialogTitle = ViewBindings.findChildViewById(rootView, R.id.timerdialog_title);
      if (timerdialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new TimerDialogLayoutBinding((LinearLayout) rootView, timerdialogBtnLayout,
          timerdialogContent, timerdialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
