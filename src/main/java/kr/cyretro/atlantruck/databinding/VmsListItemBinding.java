/*
 * Binds the views of the vms_list_item layout to typed fields: a RelativeLayout row holding two
 * images, two TextViewEx texts and an inner RelativeLayout. inflate creates the row and delegates
 * to bind. bind resolves each child by ID in declaration order and throws a NullPointerException
 * naming the first missing one. The root itself is also exposed as vmsRootLayout, so that field
 * and getRoot refer to the same view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VmsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextViewEx vmsDistance;

  @NonNull
  public final RelativeLayout vmsImg;

  /**
   * This is always the same object as rootView; bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout vmsRootLayout;

  @NonNull
  public final TextViewEx vmsMsg;

  @NonNull
  public final ImageView vmsSign;

  private VmsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull TextViewEx vmsDistance, @NonNull RelativeLayout vmsImg,
      @NonNull RelativeLayout vmsRootLayout, @NonNull TextViewEx vmsMsg,
      @NonNull ImageView vmsSign) {
    this.rootView = rootView;
    this.dot = dot;
    this.vmsDistance = vmsDistance;
    this.vmsImg = vmsImg;
    this.vmsRootLayout = vmsRootLayout;
    this.vmsMsg = vmsMsg;
    this.vmsSign = vmsSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps the row's own root as the view passed to bind.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.vms_distance;
      TextViewEx vmsDistance = ViewBindings.findChildViewById(rootView, id);
      if (vmsDistance == null) {
        break missingId;
      }

      id = R.id.vms_img;
      RelativeLayout vmsImg = ViewBindings.findChildViewById(rootView, id);
      if (vmsImg == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here and this step can never be the cause
      // of the missing-view exception. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout vmsRootLayout = (RelativeLayout) rootView;

      id = R.id.vms_msg;
      TextViewEx vmsMsg = ViewBindings.findChildViewById(rootView, id);
      if (vmsMsg == null) {
        break missingId;
      }

      id = R.id.vms_sign;
      ImageView vmsSign = ViewBindings.findChildViewById(rootView, id);
      if (vmsSign == null) {
        break missingId;
      }

      return new VmsListItemBinding((RelativeLayout) rootView, dot, vmsDistance, vmsImg,
          vmsRootLayout, vmsMsg, vmsSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
