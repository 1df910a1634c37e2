/*
 * Binds the fragment_tsp_subtasks layout to a holder whose final fields give direct access to its
 * close icon, list, count text, top text and two plain views. inflate creates the view tree and
 * passes it to bind, and bind can also wrap a root inflated elsewhere. The root ConstraintLayout
 * is exposed twice, through getRoot() and as container. bind throws as soon as any of its six
 * looked-up ids is absent.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTspSubtasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root, because bind fills it by cast and not by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View rectangle1;

  @NonNull
  public final View rectangle2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtaskCount;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so every instance comes from bind after all six lookups have returned non-null views.
   */
  private FragmentTspSubtasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout container, @NonNull View rectangle1, @NonNull View rectangle2,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtaskCount, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.container = container;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.recyclerView = recyclerView;
    this.subtaskCount = subtaskCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTspSubtasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is inflated with
   * attachToRoot false and then attached with parent.addView.
   */
  @NonNull
  public static FragmentTspSubtasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tsp_subtasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTspSubtasksBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can name whichever view was
    // missing. For example, a layout without recycler_view breaks out with id equal to
    // R.id.recycler_view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rectangle_1;
      View rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtask_count;
      TextView subtaskCount = ViewBindings.findChildViewById(rootView, id);
      if (subtaskCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentTspSubtasksBinding((ConstraintLayout) rootView, ivClose, container,
          rectangle1, rectangle2, recyclerView, subtaskCount, tvTop);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
