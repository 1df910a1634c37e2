/*
 * Binds the tsp_edit_list_component layout, a ConstraintLayout holding nested layouts, image views
 * and text views, into typed final fields. inflate builds the view tree and passes its root to
 * bind. bind looks up all twelve required children by id, casts the root once more for rootCopy,
 * and builds the binding only after every lookup succeeds. Because the fields are final and set in
 * the constructor, a binding cannot be re-pointed at another tree; a new tree needs a new bind
 * call.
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

public final class TspEditListComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout etcLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final ImageView infoToggleIcon;

  @NonNull
  public final ImageView ivItemEtc;

  @NonNull
  public final ImageView ivItemInfo;

  @NonNull
  public final ImageView recyclerviewItemHandle;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView etcText;

  @NonNull
  public final TextView itemInfoText;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView titleText;

  /**
   * Fourteen views arrive in the order bind passes them. Many parameters share a type
   * (ConstraintLayout, ImageView, TextView), so swapping two arguments of one type still compiles
   * but wires views to the wrong fields.
   */
  private TspEditListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout etcLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout infoBox, @NonNull ImageView infoToggleIcon,
      @NonNull ImageView ivItemEtc, @NonNull ImageView ivItemInfo,
      @NonNull ImageView recyclerviewItemHandle, @NonNull ConstraintLayout rootCopy,
      @NonNull TextView addressText, @NonNull TextView etcText, @NonNull TextView itemInfoText,
      @NonNull TextView removeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.etcLayout = etcLayout;
    this.itemLayout = itemLayout;
    this.infoBox = infoBox;
    this.infoToggleIcon = infoToggleIcon;
    this.ivItemEtc = ivItemEtc;
    this.ivItemInfo = ivItemInfo;
    this.recyclerviewItemHandle = recyclerviewItemHandle;
    this.rootCopy = rootCopy;
    this.addressText = addressText;
    this.etcText = etcText;
    this.itemInfoText = itemInfoText;
    this.removeText = removeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspEditListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspEditListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment, if asked for, happens through
    // addView afterwards, so bind receives the layout's root rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tsp_edit_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspEditListComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: ConstraintLayouts first, then images, then texts. The first
    // absent view ends the block with id naming it. For instance, if tv_item_etc is missing, the
    // eight lookups before it succeed and the exception reports that id.
    missingId: {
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
      ConstraintLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.iv_info_open_close;
      ImageView infoToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoToggleIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_etc;
      ImageView ivItemEtc = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEtc == null) {
        break missingId;
      }

      id = R.id.iv_item_info;
      ImageView ivItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_handle;
      ImageView recyclerviewItemHandle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemHandle == null) {
        break missingId;
      }

      // Cast, not looked up, so it adds no missing-view case; a root of another type throws
      // ClassCastException.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_item_etc;
      TextView etcText = ViewBindings.findChildViewById(rootView, id);
      if (etcText == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TextView itemInfoText = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoText == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TspEditListComponentBinding((ConstraintLayout) rootView, etcLayout, itemLayout, infoBox,
          infoToggleIcon, ivItemEtc, ivItemInfo, recyclerviewItemHandle, rootCopy, addressText,
          etcText, itemInfoText, removeText, titleText);
    }
    // getResourceName turns the int id into a package:type/entry name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
