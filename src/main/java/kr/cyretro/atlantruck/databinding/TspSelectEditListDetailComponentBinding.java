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

/**
 * Holds the three views of tsp_select_edit_list_detail_component. All are required, so bind()
 * throws rather than returning a partly filled binding.
 */
public final class TspSelectEditListDetailComponentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView address;

  @androidx.annotation.NonNull
  public final ImageView ivArrowUp;

  @androidx.annotation.NonNull
  public final TextView tvIndex;

  private TspSelectEditListDetailComponentBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView address, @androidx.annotation.NonNull ImageView ivArrowUp,
      @androidx.annotation.NonNull TextView tvIndex) {
    this.root = root;
    this.address = address;
    this.ivArrowUp = ivArrowUp;
    this.tvIndex = tvIndex;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TspSelectEditListDetailComponentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TspSelectEditListDetailComponentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is separate so that bind() gets the
    // inflated root.
    View root = inflater.inflate(R.layout.tsp_select_edit_list_detail_component, parent, false);
    // Passing true requires a non-null parent.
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
      // The field address is named exactly after its id, unlike the prefixed ids used for the
      // other two views.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TspSelectEditListDetailComponentBinding((ConstraintLayout) rootView, address,
          ivArrowUp, tvIndex);
    }
    // Reports only the first id that failed, in the check order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
