package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of component_detail_cargo.
 */
public final class ComponentDetailCargoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingAddress;

  @NonNull
  public final TextView tvUnloadingAddress;

  private ComponentDetailCargoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingAddress, @NonNull TextView tvUnloadingAddress) {
    this.rootView = rootView;
    this.tvLoadingAddress = tvLoadingAddress;
    this.tvUnloadingAddress = tvUnloadingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDetailCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_detail_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailCargoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_loading_address;
      TextView tvLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_unloading_address;
      TextView tvUnloadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadingAddress == null) {
        break missingId;
      }

      return new ComponentDetailCargoBinding((LinearLayout) rootView, tvLoadingAddress, tvUnloadingAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
