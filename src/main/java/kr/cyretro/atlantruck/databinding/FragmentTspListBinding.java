/*
 * Gives typed access to the fragment_tsp_list layout, a ConstraintLayout root with a close image,
 * a plain view, a RecyclerView and a title text. bind finds the four required children in order
 * and throws a NullPointerException naming the first absent id. The root is also exposed as
 * tspListLayout, so that field and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class FragmentTspListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout tspListLayout;

  /**
   * Bound to R.id.rectangle_1 and typed as a plain View, so any view class with that id is
   * accepted.
   */
  @NonNull
  public final View tspListRect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to R.id.tv_top.
   */
  @NonNull
  public final TextView tvTspListTitle;

  private FragmentTspListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout tspListLayout, @NonNull View tspListRect,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTspListTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tspListLayout = tspListLayout;
    this.tspListRect = tspListRect;
    this.recyclerView = recyclerView;
    this.tvTspListTitle = tvTspListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTspListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTspListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_tsp_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTspListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step never breaks out. A root that is
      // not a ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout tspListLayout = (ConstraintLayout) rootView;

      id = R.id.rectangle_1;
      View tspListRect = ViewBindings.findChildViewById(rootView, id);
      if (tspListRect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // No adapter or layout manager is set here, so the list shows no rows until the code using
      // the binding supplies them.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTspListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTspListTitle == null) {
        break missingId;
      }

      return new FragmentTspListBinding((ConstraintLayout) rootView, ivClose, tspListLayout,
          tspListRect, recyclerView, tvTspListTitle);
    }
    // If rectangle_1 is missing, the iv_close check and the root cast succeed first, so id is
    // R.id.rectangle_1 when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
