/*
 * Binds the views of the tsp_guide_popup layout to typed fields: an ImageView and two
 * ConstraintLayouts under a ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind resolves each child by ID in a fixed order and throws on the first one that is missing.
 * After that, the instance only holds those references.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TspGuidePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTspPopupContent;

  @NonNull
  public final ConstraintLayout reserveAlertPopupClose;

  @NonNull
  public final ConstraintLayout tspGuideButton;

  private TspGuidePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTspPopupContent, @NonNull ConstraintLayout reserveAlertPopupClose,
      @NonNull ConstraintLayout tspGuideButton) {
    this.rootView = rootView;
    this.ivTspPopupContent = ivTspPopupContent;
    this.reserveAlertPopupClose = reserveAlertPopupClose;
    this.tspGuideButton = tspGuideButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens separately, so bind
    // receives the popup's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tsp_guide_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspGuidePopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so after a break the message below names
    // the first required view that was missing.
    missingId: {
      id = R.id.iv_tsp_popup_content;
      ImageView ivTspPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTspPopupContent == null) {
        break missingId;
      }

      id = R.id.reserve_alert_popup_close;
      ConstraintLayout reserveAlertPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (reserveAlertPopupClose == null) {
        break missingId;
      }

      // The tspGuideButton field is filled from the view whose ID is reserve_alert_popup_image,
      // not from an ID matching the field name.
      id = R.id.reserve_alert_popup_image;
      ConstraintLayout tspGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tspGuideButton == null) {
        break missingId;
      }

      return new TspGuidePopupBinding((ConstraintLayout) rootView, ivTspPopupContent,
          reserveAlertPopupClose, tspGuideButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
