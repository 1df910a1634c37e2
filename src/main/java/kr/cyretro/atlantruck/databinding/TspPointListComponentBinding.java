/*
 * Binds a list-item layout rooted in a ConstraintLayout and exposes its three nested
 * ConstraintLayouts, three ImageViews and six TextViews as typed final fields. Both inflate
 * methods funnel into bind, which looks up each view by ID in a fixed order and throws on the
 * first one it cannot find. A constructed object therefore has every field set. The root field is
 * not looked up at all: it is taken from the passed view itself, so it and getRoot() refer to the
 * same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class TspPointListComponentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ConstraintLayout so callers need no cast from View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEtc;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final ImageView ivInfoOpenClose;

  @NonNull
  public final ImageView ivItemEtc;

  @NonNull
  public final ImageView ivItemInfo;

  /**
   * Holds the same view as rootView, because bind casts the passed view into it instead of
   * searching by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvItemEtc;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSearchError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, after all lookups have passed. It stores the
   * arguments unchanged.
   */
  private TspPointListComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEtc, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout infoBox, @NonNull ImageView ivInfoOpenClose,
      @NonNull ImageView ivItemEtc, @NonNull ImageView ivItemInfo,
      @NonNull ConstraintLayout root, @NonNull TextView tvAddress, @NonNull TextView tvItemEtc,
      @NonNull TextView tvItemInfo, @NonNull TextView tvRemove, @NonNull TextView tvSearchError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEtc = clEtc;
    this.clItem = clItem;
    this.infoBox = infoBox;
    this.ivInfoOpenClose = ivInfoOpenClose;
    this.ivItemEtc = ivItemEtc;
    this.ivItemInfo = ivItemInfo;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvItemEtc = tvItemEtc;
    this.tvItemInfo = tvItemInfo;
    this.tvRemove = tvRemove;
    this.tvSearchError = tvSearchError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TspPointListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TspPointListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the view below. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tsp_point_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TspPointListComponentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_etc;
      ConstraintLayout clEtc = ViewBindings.findChildViewById(rootView, id);
      if (clEtc == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.info_box;
      ConstraintLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.iv_info_open_close;
      ImageView ivInfoOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOpenClose == null) {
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

      // There is no ID lookup or null check here. If the top-level view is not a ConstraintLayout,
      // the cast throws ClassCastException before any of the later lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_etc;
      TextView tvItemEtc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEtc == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_search_error;
      TextView tvSearchError = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice: once for the private rootView field and once for
      // the public root field.
      return new TspPointListComponentBinding((ConstraintLayout) rootView, clEtc, clItem, infoBox,
          ivInfoOpenClose, ivItemEtc, ivItemInfo, root, tvAddress, tvItemEtc, tvItemInfo, tvRemove,
          tvSearchError, tvTitle);
    }
    // For example, if tv_remove were absent, id would still hold R.id.tv_remove and the message
    // would end in :id/tv_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
