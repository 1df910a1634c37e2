/*
 * Binds the tsp_select_list_detail_component layout, a ConstraintLayout with an address text, an
 * up-arrow image and an index text. inflate builds the tree, and bind resolves the three ids in
 * order, throwing with the name of the first missing id.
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

import kr.cyretro.atlantruck.R;

public final class TspSelectListDetailComponentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView arrowUpIcon;

  @NonNull
  public final TextView indexText;

  private TspSelectListDetailComponentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull ImageView arrowUpIcon, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrowUpIcon = arrowUpIcon;
    this.indexText = indexText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspSelectListDetailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspSelectListDetailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added to parent separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.tsp_select_list_detail_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspSelectListDetailComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id is just address while the field is addressText, so an edit to the layout must keep
      // this id name.
      id = R.id.address;
      TextView addressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView arrowUpIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws a
      // ClassCastException here.
      return new TspSelectListDetailComponentBinding((ConstraintLayout) rootView, addressText,
          arrowUpIcon, indexText);
    }
    // If tv_index alone is absent, both earlier lookups succeed, id still holds R.id.tv_index, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
