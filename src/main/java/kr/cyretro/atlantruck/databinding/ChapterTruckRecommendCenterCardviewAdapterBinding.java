/*
 * Binds the chapter_truckrecommend_center_cardview_adapter layout to one object that holds the
 * LinearLayout root and typed references to eighteen required child views. Callers get an instance
 * from inflate, which builds the view tree and passes it to bind, or from bind directly when the
 * tree already exists. bind looks up each view by id and throws if any is absent, so every public
 * field is non-null once an instance exists. The fields are final and set only through the private
 * constructor, so a binding never changes which views it points to.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterTruckRecommendCenterCardviewAdapterBinding implements ViewBinding {
  /**
   * The top element of the tree, returned by getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewBottomBottom;

  @NonNull
  public final ImageView cardViewBottomIvSplitLine;

  @NonNull
  public final LinearLayout cardViewBottomLayout;

  @NonNull
  public final LinearLayout cardViewBottomTop;

  @NonNull
  public final TextView cardViewBottomTvDistance;

  @NonNull
  public final TextView cardViewBottomTvIsOpen;

  @NonNull
  public final TextView cardViewBottomTvOpenTime;

  @NonNull
  public final TextView cardViewBottomTvSpendTime;

  @NonNull
  public final ImageView cardViewBtnDetail;

  @NonNull
  public final RelativeLayout cardViewContentsLayout;

  @NonNull
  public final LinearLayout cardViewMiddleLayout;

  @NonNull
  public final TextView cardViewMiddleTvPhone;

  @NonNull
  public final RelativeLayout cardViewNoItemLayout;

  @NonNull
  public final TextView cardViewNoItemTxt;

  @NonNull
  public final RelativeLayout cardViewRootLayout;

  @NonNull
  public final ConstraintLayout cardViewTopLayout;

  @NonNull
  public final ImageView cardViewTopTag;

  @NonNull
  public final TextView cardViewTopTvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind null-checks every argument
   * first. Many parameters share a type, so a swapped argument in bind would still compile; keep
   * both lists in field order.
   */
  private ChapterTruckRecommendCenterCardviewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewBottomBottom, @NonNull ImageView cardViewBottomIvSplitLine,
      @NonNull LinearLayout cardViewBottomLayout, @NonNull LinearLayout cardViewBottomTop,
      @NonNull TextView cardViewBottomTvDistance, @NonNull TextView cardViewBottomTvIsOpen,
      @NonNull TextView cardViewBottomTvOpenTime, @NonNull TextView cardViewBottomTvSpendTime,
      @NonNull ImageView cardViewBtnDetail, @NonNull RelativeLayout cardViewContentsLayout,
      @NonNull LinearLayout cardViewMiddleLayout, @NonNull TextView cardViewMiddleTvPhone,
      @NonNull RelativeLayout cardViewNoItemLayout, @NonNull TextView cardViewNoItemTxt,
      @NonNull RelativeLayout cardViewRootLayout, @NonNull ConstraintLayout cardViewTopLayout,
      @NonNull ImageView cardViewTopTag, @NonNull TextView cardViewTopTvTitle) {
    this.rootView = rootView;
    this.cardViewBottomBottom = cardViewBottomBottom;
    this.cardViewBottomIvSplitLine = cardViewBottomIvSplitLine;
    this.cardViewBottomLayout = cardViewBottomLayout;
    this.cardViewBottomTop = cardViewBottomTop;
    this.cardViewBottomTvDistance = cardViewBottomTvDistance;
    this.cardViewBottomTvIsOpen = cardViewBottomTvIsOpen;
    this.cardViewBottomTvOpenTime = cardViewBottomTvOpenTime;
    this.cardViewBottomTvSpendTime = cardViewBottomTvSpendTime;
    this.cardViewBtnDetail = cardViewBtnDetail;
    this.cardViewContentsLayout = cardViewContentsLayout;
    this.cardViewMiddleLayout = cardViewMiddleLayout;
    this.cardViewMiddleTvPhone = cardViewMiddleTvPhone;
    this.cardViewNoItemLayout = cardViewNoItemLayout;
    this.cardViewNoItemTxt = cardViewNoItemTxt;
    this.cardViewRootLayout = cardViewRootLayout;
    this.cardViewTopLayout = cardViewTopLayout;
    this.cardViewTopTag = cardViewTopTag;
    this.cardViewTopTvTitle = cardViewTopTvTitle;
  }

  /**
   * Returns the root captured at bind time; nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTruckRecommendCenterCardviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes produce no layout params, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTruckRecommendCenterCardviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false even when attaching, so it returns the layout's own root rather than the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.chapter_truckrecommend_center_cardview_adapter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view with ViewBindings.findChildViewById, which searches below rootView. Every
   * id must be present, so a layout variant without one of them cannot be bound.
   */
  @NonNull
  public static ChapterTruckRecommendCenterCardviewAdapterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block and skips the return, and lookups stop at the
    // first miss. For example, if both cardView_bottom_layout and cardView_top_tag are absent, the
    // break happens at the third lookup and only cardView_bottom_layout is reported.
    missingId: {
      id = R.id.cardView_bottom_bottom;
      LinearLayout cardViewBottomBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomBottom == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_iv_split_line;
      ImageView cardViewBottomIvSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomIvSplitLine == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_layout;
      LinearLayout cardViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_top;
      LinearLayout cardViewBottomTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomTop == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_distance;
      TextView cardViewBottomTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomTvDistance == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_isOpen;
      TextView cardViewBottomTvIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomTvIsOpen == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_openTime;
      TextView cardViewBottomTvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomTvOpenTime == null) {
        break missingId;
      }

      id = R.id.cardView_bottom_tv_spendTime;
      TextView cardViewBottomTvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomTvSpendTime == null) {
        break missingId;
      }

      id = R.id.cardView_btn_detail;
      ImageView cardViewBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBtnDetail == null) {
        break missingId;
      }

      id = R.id.cardView_contents_layout;
      RelativeLayout cardViewContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContentsLayout == null) {
        break missingId;
      }

      id = R.id.cardView_middle_layout;
      LinearLayout cardViewMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMiddleLayout == null) {
        break missingId;
      }

      id = R.id.cardView_middle_tv_phone;
      TextView cardViewMiddleTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMiddleTvPhone == null) {
        break missingId;
      }

      id = R.id.cardView_no_item_layout;
      RelativeLayout cardViewNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoItemLayout == null) {
        break missingId;
      }

      id = R.id.cardView_no_item_txt;
      TextView cardViewNoItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoItemTxt == null) {
        break missingId;
      }

      id = R.id.cardView_root_layout;
      RelativeLayout cardViewRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRootLayout == null) {
        break missingId;
      }

      id = R.id.cardView_top_layout;
      ConstraintLayout cardViewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopLayout == null) {
        break missingId;
      }

      id = R.id.cardView_top_tag;
      ImageView cardViewTopTag = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopTag == null) {
        break missingId;
      }

      id = R.id.cardView_top_tv_title;
      TextView cardViewTopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopTvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ChapterTruckRecommendCenterCardviewAdapterBinding((LinearLayout) rootView,
          cardViewBottomBottom, cardViewBottomIvSplitLine, cardViewBottomLayout,
          cardViewBottomTop, cardViewBottomTvDistance, cardViewBottomTvIsOpen,
          cardViewBottomTvOpenTime, cardViewBottomTvSpendTime, cardViewBtnDetail,
          cardViewContentsLayout, cardViewMiddleLayout, cardViewMiddleTvPhone,
          cardViewNoItemLayout, cardViewNoItemTxt, cardViewRootLayout, cardViewTopLayout,
          cardViewTopTag, cardViewTopTvTitle);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g.
    // kr.cyretro.atlantruck:id/cardView_top_tv_title, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
