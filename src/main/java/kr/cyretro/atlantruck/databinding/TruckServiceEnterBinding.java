/*
 * Looks up the nine child views of the layout_truckservice_enter layout under a RelativeLayout
 * root: gas station and service center buttons with their icons and labels, an open button, a
 * container and a background touch view. inflate creates the tree without attaching it, attaches
 * it to parent when requested, and passes it to bind. bind checks ids one by one in a fixed order.
 * The first absent id ends the checks and is named in a NullPointerException; otherwise every
 * field is filled and getRoot returns the RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TruckServiceEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout btnGasStation;

  @NonNull
  public final ImageView btnOpenLayout;

  @NonNull
  public final RelativeLayout btnServiceCenter;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivGasStation;

  @NonNull
  public final ImageView ivServiceCenter;

  /**
   * Typed as plain View, so bind accepts any view class for this id and checks only that the view
   * is present.
   */
  @NonNull
  public final View truckserviceEnterBgTouch;

  @NonNull
  public final TextView tvGasStation;

  @NonNull
  public final TextView tvServiceCenter;

  private TruckServiceEnterBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout btnGasStation, @NonNull ImageView btnOpenLayout,
      @NonNull RelativeLayout btnServiceCenter, @NonNull LinearLayout container,
      @NonNull ImageView ivGasStation, @NonNull ImageView ivServiceCenter,
      @NonNull View truckserviceEnterBgTouch, @NonNull TextView tvGasStation,
      @NonNull TextView tvServiceCenter) {
    this.root = root;
    this.btnGasStation = btnGasStation;
    this.btnOpenLayout = btnOpenLayout;
    this.btnServiceCenter = btnServiceCenter;
    this.container = container;
    this.ivGasStation = ivGasStation;
    this.ivServiceCenter = ivServiceCenter;
    this.truckserviceEnterBgTouch = truckserviceEnterBgTouch;
    this.tvGasStation = tvGasStation;
    this.tvServiceCenter = tvServiceCenter;
  }

  @NonNull
  public static TruckServiceEnterBinding bind(@NonNull View rootView) {
    int id;
    // The label groups all nine lookups. A null result breaks out with id naming that view, so
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btn_gas_station;
      RelativeLayout btnGasStation = ViewBindings.findChildViewById(rootView, id);
      if (btnGasStation == null) {
        break missingId;
      }

      id = R.id.btn_open_layout;
      ImageView btnOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLayout == null) {
        break missingId;
      }

      id = R.id.btn_service_center;
      RelativeLayout btnServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceCenter == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_gas_station;
      ImageView ivGasStation = ViewBindings.findChildViewById(rootView, id);
      if (ivGasStation == null) {
        break missingId;
      }

      id = R.id.iv_service_center;
      ImageView ivServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCenter == null) {
        break missingId;
      }

      id = R.id.truckservice_enter_bg_touch;
      View truckserviceEnterBgTouch = ViewBindings.findChildViewById(rootView, id);
      if (truckserviceEnterBgTouch == null) {
        break missingId;
      }

      id = R.id.tv_gas_station;
      TextView tvGasStation = ViewBindings.findChildViewById(rootView, id);
      if (tvGasStation == null) {
        break missingId;
      }

      id = R.id.tv_service_center;
      TextView tvServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCenter == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all child
      // lookups have already succeeded.
      return new TruckServiceEnterBinding((RelativeLayout) rootView, btnGasStation, btnOpenLayout,
          btnServiceCenter, container, ivGasStation, ivServiceCenter, truckserviceEnterBgTouch,
          tvGasStation, tvServiceCenter);
    }
    // For example, with btn_open_layout absent, btn_gas_station is found, id becomes
    // R.id.btn_open_layout, the lookup returns null, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TruckServiceEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckServiceEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root for bind. Any attachment
    // happens through parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_truckservice_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
