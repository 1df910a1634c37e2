/*
 * Binds one list row of the listview_popup_loading_method layout: a name TextView, a check
 * ImageView and three line views for the top, bottom and right edges. inflate builds the row,
 * optionally attaching it to a parent, then calls bind. bind finds the five children in a fixed
 * order and either returns the filled binding or throws, naming the first missing ID. getRoot
 * returns the FrameLayout row, which is what adapter code would hand back as the item view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ListviewPopupLoadingMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three line fields are typed as plain View, so any view class with these IDs is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has checked each view for null.
   */
  private ListviewPopupLoadingMethodBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivCheck, @NonNull View rightLine,
      @NonNull View topLine, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivCheck = ivCheck;
    this.rightLine = rightLine;
    this.topLine = topLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPopupLoadingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent, which leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPopupLoadingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself. The optional attach is done by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.listview_popup_loading_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewPopupLoadingMethodBinding bind(@NonNull View rootView) {
    int id;
    // The order is bottom_line, iv_check, right_line, top_line, tv_name. id holds the current ID,
    // so if, say, right_line is absent, id is R.id.right_line at the throw.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_check;
      // The generic lookup casts its result to ImageView on assignment, so a view of a different
      // type under this ID fails with ClassCastException, not with the missing-view exception.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListviewPopupLoadingMethodBinding((FrameLayout) rootView, bottomLine, ivCheck,
          rightLine, topLine, tvName);
    }
    // The resource name makes the message name the view; the numeric ID alone would not show which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
