/*
 * Binds the tsp_select_edit_list_detail_component layout: an index label, an address label and an
 * up-arrow icon under a ConstraintLayout root. inflate builds the views and hands them to bind.
 * bind finds the three children by id and throws naming the first one missing, so every built
 * instance has all fields set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class TspSelectEditListDetailComponentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Bound from the bare id address, not from a tv_-prefixed id like indexText's, so a layout edit
   * must keep that name.
   */
  @androidx.annotation.NonNull
  public final TextView addressText;

  @androidx.annotation.NonNull
  public final ImageView arrowUpIcon;

  @androidx.annotation.NonNull
  public final TextView indexText;

  private TspSelectEditListDetailComponentBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView addressText, @androidx.annotation.NonNull ImageView arrowUpIcon,
      @androidx.annotation.NonNull TextView indexText) {
    this.root = root;
    this.addressText = addressText;
    this.arrowUpIcon = arrowUpIcon;
    this.indexText = indexText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TspSelectEditListDetailComponentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspSelectEditListDetailComponentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root, which bind casts;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.tsp_select_edit_list_detail_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TspSelectEditListDetailComponentBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups run in constructor order. If only tv_index is missing, address and iv_arrow_up are
      // found, the third lookup breaks out, and the exception names tv_index.
      id = R.id.address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TspSelectEditListDetailComponentBinding((ConstraintLayout) rootView, addressText,
          arrowUpIcon, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
