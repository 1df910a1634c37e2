/*
 * Binds the listview_item_trade_result layout, whose FrameLayout root holds cl_main_poi,
 * fl_sub_poi, an ImageView and three TextViews found by id. inflate passes the new view to bind,
 * which looks up each child in a fixed order and throws a NullPointerException naming the first
 * one missing. The root is held twice, as rootView for getRoot and as the public flRoot field, so
 * callers reach the same FrameLayout either way.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;

public final class ListviewItemTradeResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMainPoi;

  /**
   * Same object as rootView. It is taken by casting the root rather than by an id lookup, so it
   * can never be the reported missing view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSubPoi;

  @NonNull
  public final ImageView ivSubBulding;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubpoiTitle;

  @NonNull
  public final TextView tvTitle;

  private ListviewItemTradeResultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMainPoi, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSubPoi, @NonNull ImageView ivSubBulding, @NonNull TextView tvAddress,
      @NonNull TextView tvSubpoiTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainPoi = clMainPoi;
    this.flRoot = flRoot;
    this.flSubPoi = flSubPoi;
    this.ivSubBulding = ivSubBulding;
    this.tvAddress = tvAddress;
    this.tvSubpoiTitle = tvSubpoiTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemTradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemTradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attaching happens in the
    // addView below.
    View root = inflater.inflate(R.layout.listview_item_trade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemTradeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tried first, so a layout lacking cl_main_poi is reported under that id even if later
      // children are missing too.
      id = R.id.cl_main_poi;
      ConstraintLayout clMainPoi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clMainPoi == null) {
        break missingId;
      }

      // The root itself is also exposed as a child field.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_sub_poi;
      FrameLayout flSubPoi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flSubPoi == null) {
        break missingId;
      }

      id = R.id.iv_sub_bulding;
      ImageView ivSubBulding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSubBulding == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_subpoi_title;
      TextView tvSubpoiTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubpoiTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed here and again as flRoot, so getRoot() and flRoot return the same
      // FrameLayout.
      return new ListviewItemTradeResultBinding((FrameLayout) rootView, clMainPoi, flRoot, flSubPoi,
          ivSubBulding, tvAddress, tvSubpoiTitle, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
