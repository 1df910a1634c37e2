/*
 * Binds the views of the tsp_subtasks_component layout, rooted at a ConstraintLayout, into final
 * fields. inflate passes the inflated root to bind, which looks up nine children by id and throws,
 * naming the first one it cannot find. contentLayout is not looked up like the other fields: it is
 * the root view itself, so getRoot and contentLayout return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TspSubtasksComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLayout;

  @NonNull
  public final ConstraintLayout etcLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout infoBoxLayout;

  @NonNull
  public final ImageView itemEtcIcon;

  @NonNull
  public final ImageView itemInfoIcon;

  /**
   * Holds the same ConstraintLayout as rootView; no id is searched for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Bound from id tv_item_etc and keeps the tv prefix, while the neighbouring itemInfoText, bound
   * from tv_item_info, drops it.
   */
  @NonNull
  public final TextView tvItemEtc;

  @NonNull
  public final TextView itemInfoText;

  private TspSubtasksComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLayout, @NonNull ConstraintLayout etcLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout infoBoxLayout,
      @NonNull ImageView itemEtcIcon, @NonNull ImageView itemInfoIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView addressText,
      @NonNull TextView tvItemEtc, @NonNull TextView itemInfoText) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.etcLayout = etcLayout;
    this.itemLayout = itemLayout;
    this.infoBoxLayout = infoBoxLayout;
    this.itemEtcIcon = itemEtcIcon;
    this.itemInfoIcon = itemInfoIcon;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.tvItemEtc = tvItemEtc;
    this.itemInfoText = itemInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspSubtasksComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspSubtasksComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout's root. When attachToParent is true the
    // parent must be non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.tsp_subtasks_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspSubtasksComponentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // id is set before each search, so after a break it holds the first missing id in the order
    // written.
    missingId: {
      id = R.id.box;
      // findChildViewById searches rootView's descendants; a match whose class is not
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.cl_etc;
      ConstraintLayout etcLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcLayout == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.info_box;
      ConstraintLayout infoBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_etc;
      ImageView itemEtcIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEtcIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_info;
      ImageView itemInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoIcon == null) {
        break missingId;
      }

      // Takes the root directly, with no null check. The cast happens before the last three
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here even if
      // tv_address is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_item_etc;
      TextView tvItemEtc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEtc == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TextView itemInfoText = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and contentLayout reference the one
      // view.
      return new TspSubtasksComponentBinding((ConstraintLayout) rootView, boxLayout, etcLayout,
          itemLayout, infoBoxLayout, itemEtcIcon, itemInfoIcon, contentLayout, addressText,
          tvItemEtc, itemInfoText);
    }
    // Reached only by a break. For example, if iv_item_info is absent, id still holds that id and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
