/*
 * Gives typed access to the six views of the layout_dynamic_parking layout, whose root is a
 * LinearLayout: a space container, four TextViewEx text views and a divider. inflateView inflates
 * the layout and always passes the result to bindView. bindView resolves each view by id in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The binding keeps no other state, and getRoot returns the root that was passed to bindView.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class LayoutDynamicParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parkingSpaceLayout;

  @NonNull
  public final TextViewEx parkingAvailableSpace;

  @NonNull
  public final TextViewEx parkingCurrentStatus;

  @NonNull
  public final TextViewEx parkingDistance;

  @NonNull
  public final TextViewEx parkingSpaceText;

  @NonNull
  public final View divider;

  private LayoutDynamicParkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parkingSpaceLayout, @NonNull TextViewEx parkingAvailableSpace,
      @NonNull TextViewEx parkingCurrentStatus, @NonNull TextViewEx parkingDistance,
      @NonNull TextViewEx parkingSpaceText, @NonNull View divider) {
    this.rootView = rootView;
    this.parkingSpaceLayout = parkingSpaceLayout;
    this.parkingAvailableSpace = parkingAvailableSpace;
    this.parkingCurrentStatus = parkingCurrentStatus;
    this.parkingDistance = parkingDistance;
    this.parkingSpaceText = parkingSpaceText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it. Each looked-up view
   * must also have the type it is assigned to, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public static LayoutDynamicParkingBinding bindView(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_parking_space;
      LinearLayout parkingSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpaceLayout == null) {
        break missingId;
      }

      id = R.id.tv_parking_available_space;
      TextViewEx parkingAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (parkingAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_parking_current_status;
      TextViewEx parkingCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (parkingCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_parking_distance;
      TextViewEx parkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.tv_parking_space;
      TextViewEx parkingSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpaceText == null) {
        break missingId;
      }

      id = R.id.v_parking_div_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutDynamicParkingBinding((LinearLayout) rootView, parkingSpaceLayout,
          parkingAvailableSpace, parkingCurrentStatus, parkingDistance, parkingSpaceText, divider);
    }
    // Example: if both tv_parking_current_status and v_parking_div_line are absent, the checks
    // stop at the first one. id then holds R.id.tv_parking_current_status, and the message ends
    // with a name of the form package:id/tv_parking_current_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDynamicParkingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicParkingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout parameters here. Attachment happens below, so
    // bindView always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dynamic_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }
}
