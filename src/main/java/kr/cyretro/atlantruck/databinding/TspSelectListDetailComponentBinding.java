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

/**
 * Holds the three views of R.layout.tsp_select_list_detail_component. bind creates an instance
 * only when all three are present.
 */
public final class TspSelectListDetailComponentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final TextView tvIndex;

  private TspSelectListDetailComponentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView ivArrowUp, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.address = address;
    this.ivArrowUp = ivArrowUp;
    this.tvIndex = tvIndex;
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
    // The view is inflated unattached so that bind receives the ConstraintLayout root itself.
    // attachToParent true requires a non-null parent.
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
      id = R.id.address;
      TextView address = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TspSelectListDetailComponentBinding((ConstraintLayout) rootView, address,
          ivArrowUp, tvIndex);
    }
    // Names the first id that was not found, in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
