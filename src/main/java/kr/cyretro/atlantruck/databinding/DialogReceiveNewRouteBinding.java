/*
 * Holds typed references into the dialog_receive_new_route layout: a ConstraintLayout root with a
 * guideline, an image, a nested ConstraintLayout and three text views. Every inflation path goes
 * through bind. bind resolves the six children in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class DialogReceiveNewRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.guideline_horizontal50; the field name does not follow that id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Found by R.id.root_layout among the root's descendants, so it is a nested layout and a
   * different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvConfirmAfter;

  @NonNull
  public final TextView tvConfirmRoute;

  @NonNull
  public final TextView tvContent;

  private DialogReceiveNewRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvConfirmAfter,
      @NonNull TextView tvConfirmRoute, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivTitle = ivTitle;
    this.rootLayout = rootLayout;
    this.tvConfirmAfter = tvConfirmAfter;
    this.tvConfirmRoute = tvConfirmRoute;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveNewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveNewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens in the branch below, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_receive_new_route, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveNewRouteBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guideline_horizontal50;
      // A Guideline is a View, so it is found like any other child even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_after;
      TextView tvConfirmAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAfter == null) {
        break missingId;
      }

      id = R.id.tv_confirm_route;
      TextView tvConfirmRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRoute == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogReceiveNewRouteBinding((ConstraintLayout) rootView, guideline, ivTitle,
          rootLayout, tvConfirmAfter, tvConfirmRoute, tvContent);
    }
    // id still holds the last lookup tried. For example, a missing tv_confirm_route leaves id at
    // R.id.tv_confirm_route after four successful checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
