/*
 * Holds the views of one chapter_truckrecommend_center_listview_adapter layout, so callers reach
 * them through fields instead of lookups. inflate creates the hierarchy and passes its root to
 * bind. bind looks up each child by id and builds the object through the private constructor, so
 * bind is the only way an instance is made. There is no model: the class only keeps view
 * references, and getRoot returns the top RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTruckRecommendCenterListviewAdapterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills this field and containerLayout with the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBottomLayout;

  @NonNull
  public final ImageView bottomSplitLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomTopLayout;

  @NonNull
  public final TextView bottomDistanceText;

  @NonNull
  public final TextView bottomIsOpenText;

  @NonNull
  public final TextView bottomOpenTimeText;

  @NonNull
  public final TextView bottomSpendTimeText;

  @NonNull
  public final ImageView detailButton;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final RelativeLayout contentsLayout;

  @Nullable
  public final View bottomLineView;

  @Nullable
  public final View topLineView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topTagImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind constructs instances, and only after every required view has been found.
   */
  private ChapterTruckRecommendCenterListviewAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBottomLayout, @NonNull ImageView bottomSplitLine,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomTopLayout,
      @NonNull TextView bottomDistanceText, @NonNull TextView bottomIsOpenText,
      @NonNull TextView bottomOpenTimeText, @NonNull TextView bottomSpendTimeText,
      @NonNull ImageView detailButton, @NonNull ImageView mapButton,
      @NonNull RelativeLayout contentsLayout, @Nullable View bottomLineView,
      @Nullable View topLineView, @NonNull LinearLayout middleLayout, @NonNull TextView phoneText,
      @NonNull RelativeLayout containerLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topTagImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBottomLayout = bottomBottomLayout;
    this.bottomSplitLine = bottomSplitLine;
    this.bottomLayout = bottomLayout;
    this.bottomTopLayout = bottomTopLayout;
    this.bottomDistanceText = bottomDistanceText;
    this.bottomIsOpenText = bottomIsOpenText;
    this.bottomOpenTimeText = bottomOpenTimeText;
    this.bottomSpendTimeText = bottomSpendTimeText;
    this.detailButton = detailButton;
    this.mapButton = mapButton;
    this.contentsLayout = contentsLayout;
    this.bottomLineView = bottomLineView;
    this.topLineView = topLineView;
    this.middleLayout = middleLayout;
    this.phoneText = phoneText;
    this.containerLayout = containerLayout;
    this.topLayout = topLayout;
    this.topTagImage = topTagImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTruckRecommendCenterListviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the XML layout parameters of the root are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTruckRecommendCenterListviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies layout
    // parameters here, and the view is added by hand below so that bind always receives the new
    // root rather than parent.
    View root = inflater.inflate(R.layout.chapter_truckrecommend_center_listview_adapter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each child is found with
   * ViewBindings.findChildViewById, and every required one must exist before an instance is built.
   */
  @NonNull
  public static ChapterTruckRecommendCenterListviewAdapterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so the error below names its id; the two lines are optional.
    int id;
    // Labeled block: on success, the return inside leaves the method. The code after the block
    // therefore runs only after a break, with id holding the id that failed.
    missingId: {
      // Required views are checked in this order, so when several are missing the error names only
      // the first; for example, listView_bottom_bottom is reported before any later id.
      id = R.id.listView_bottom_bottom;
      LinearLayout bottomBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBottomLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_iv_split_line;
      ImageView bottomSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplitLine == null) {
        break missingId;
      }

      id = R.id.listView_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_top;
      LinearLayout bottomTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_distance;
      TextView bottomDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceText == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_isOpen;
      TextView bottomIsOpenText = ViewBindings.findChildViewById(rootView, id);
      if (bottomIsOpenText == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_openTime;
      TextView bottomOpenTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpenTimeText == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_spendTime;
      TextView bottomSpendTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpendTimeText == null) {
        break missingId;
      }

      id = R.id.listView_btn_detail;
      ImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.listView_btn_map;
      ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.listView_contents_layout;
      RelativeLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      // id is overwritten here without being checked, so these two ids never appear in the error.
      id = R.id.listView_line_bottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.listView_line_top;
      View topLineView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.listView_middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.listView_middle_tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root itself serves as containerLayout and is not looked up; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.listView_top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.listView_top_tag;
      ImageView topTagImage = ViewBindings.findChildViewById(rootView, id);
      if (topTagImage == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ChapterTruckRecommendCenterListviewAdapterBinding((RelativeLayout) rootView,
          bottomBottomLayout, bottomSplitLine, bottomLayout, bottomTopLayout, bottomDistanceText,
          bottomIsOpenText, bottomOpenTimeText, bottomSpendTimeText, detailButton, mapButton,
          contentsLayout, bottomLineView, topLineView, middleLayout, phoneText, containerLayout,
          topLayout, topTagImage, titleText);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry. For
    // example, a missing detail button gives a message ending in id/listView_btn_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands back a binding with a
    // required view unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
