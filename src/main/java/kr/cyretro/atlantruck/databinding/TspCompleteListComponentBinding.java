/*
 * Gives typed access to the tsp_complete_list_component layout, whose root must be a
 * ConstraintLayout. Inflation ends in bind, which needs four text children and otherwise throws,
 * naming the first one missing. The layout field and the private root are the same object, taken
 * from the root itself rather than looked up by id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class TspCompleteListComponentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout layout;

  @androidx.annotation.NonNull
  public final TextView addressText;

  @androidx.annotation.NonNull
  public final TextView destText;

  @androidx.annotation.NonNull
  public final TextView isCompleteText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Private; only bind calls it, after every child was found.
   */
  private TspCompleteListComponentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout layout,
      @androidx.annotation.NonNull TextView addressText, @androidx.annotation.NonNull TextView destText,
      @androidx.annotation.NonNull TextView isCompleteText, @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.addressText = addressText;
    this.destText = destText;
    this.isCompleteText = isCompleteText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TspCompleteListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspCompleteListComponentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the root is added by hand so that this
    // method still binds the root instead of the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tsp_complete_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TspCompleteListComponentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root itself serves as layout, so this step needs no lookup and cannot break out. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_dest;
      TextView destText = ViewBindings.findChildViewById(rootView, id);
      if (destText == null) {
        break missingId;
      }

      id = R.id.tv_is_complete;
      TextView isCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (isCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TspCompleteListComponentBinding((ConstraintLayout) rootView, layout, addressText,
          destText, isCompleteText, titleText);
    }
    // id holds the value set just before the failed lookup. For example, it is R.id.tv_dest when
    // tv_address was found but tv_dest was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
