/*
 * Holds typed references to the views of the list select-and-edit layout under a ConstraintLayout
 * root: a close icon, top text, select-delete and delete-all texts, a RecyclerView and a rectangle
 * view. inflate builds fragment_tsp_list_select_edit and passes it to bind. bind checks every
 * required id and throws NullPointerException naming the first missing one.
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

public final class TspListSelectEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editAllDeleteTxt;

  @NonNull
  public final TextView editSelDeleteTxt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View rectangle1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTop;

  private TspListSelectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editAllDeleteTxt, @NonNull TextView editSelDeleteTxt,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutContent,
      @NonNull View rectangle1, @NonNull RecyclerView recyclerView, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.editAllDeleteTxt = editAllDeleteTxt;
    this.editSelDeleteTxt = editSelDeleteTxt;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.rectangle1 = rectangle1;
    this.recyclerView = recyclerView;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspListSelectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspListSelectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the parent only as a source of layout params. The explicit
    // addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tsp_list_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspListSelectEditBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.edit_all_delete_txt;
      TextView editAllDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (editAllDeleteTxt == null) {
        break missingId;
      }

      id = R.id.edit_sel_delete_txt;
      TextView editSelDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (editSelDeleteTxt == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // id is set to rectangle_1 before layoutContent is taken, but layoutContent needs no lookup:
      // it is the root itself cast to ConstraintLayout. So layoutContent and getRoot return the
      // same view.
      id = R.id.rectangle_1;
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      // If rectangle_1 is missing, id already names it, so the exception reports the right view.
      View rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts on assignment, so a view of another class under recycler_view
      // throws ClassCastException rather than returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All six looked-up views are non-null at this point. rootView is cast a second time for the
      // root field.
      return new TspListSelectEditBinding((ConstraintLayout) rootView, editAllDeleteTxt,
          editSelDeleteTxt, ivClose, layoutContent, rectangle1, recyclerView, tvTop);
    }
    // Reached only through a break, with id set by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
