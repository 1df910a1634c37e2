/*
 * Binds the chapter_truckaround_center_cardview_adapter layout to typed fields covering its title,
 * tag, phone, distance, opening-time and empty-state views. inflate creates the views and bind
 * walks the required ids in a fixed order. bind either returns one object holding every child or
 * throws with the name of the first id it did not find. All references are set once in the private
 * constructor and never change.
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

/**
 * bind is the only way to get an instance, so holders of one can read any field without null
 * checks.
 */
public final class ChapterTruckaroundCenterCardviewAdapterBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the card. It is not the same view as cardViewRootLayout, which
   * is a RelativeLayout found by id inside it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cardViewBottomIvSplitLine;

  @NonNull
  public final LinearLayout cardViewBottomLayout;

  @NonNull
  public final TextView cardViewBottomTvDistance;

  @NonNull
  public final TextView cardViewBottomTvIsOpen;

  @NonNull
  public final TextView cardViewBottomTvOpenTime;

  /**
   * Unlike its neighbours, this field name drops the cardView prefix, but bind resolves it from
   * R.id.cardView_btn_detail.
   */
  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final RelativeLayout cardViewContentsLayout;

  @NonNull
  public final LinearLayout cardViewMiddleLayout;

  @NonNull
  public final TextView cardViewMiddleTvPhone;

  /**
   * Both this empty-state container and cardViewContentsLayout must exist in the layout, whichever
   * of them is shown at a given time, because bind requires every id.
   */
  @NonNull
  public final RelativeLayout cardViewNoItemLayout;

  @NonNull
  public final TextView cardViewNoItemTxt;

  @NonNull
  public final RelativeLayout cardViewRootLayout;

  /**
   * Each lookup result is assigned to the declared field type. The element in the layout must
   * therefore be a ConstraintLayout or a subclass of it, or bind fails with a ClassCastException
   * instead of reporting a missing id.
   */
  @NonNull
  public final ConstraintLayout cardViewTopLayout;

  @NonNull
  public final ImageView cardViewTopTag;

  @NonNull
  public final TextView cardViewTopTvTitle;

  /**
   * Private; it runs only once all fifteen child lookups in bind have produced views.
   */
  private ChapterTruckaroundCenterCardviewAdapterBinding(@NonNull LinearLayout root,
      @NonNull ImageView cardViewBottomIvSplitLine, @NonNull LinearLayout cardViewBottomLayout,
      @NonNull TextView cardViewBottomTvDistance, @NonNull TextView cardViewBottomTvIsOpen,
      @NonNull TextView cardViewBottomTvOpenTime, @NonNull ImageView btnDetail,
      @NonNull RelativeLayout cardViewContentsLayout, @NonNull LinearLayout cardViewMiddleLayout,
      @NonNull TextView cardViewMiddleTvPhone, @NonNull RelativeLayout cardViewNoItemLayout,
      @NonNull TextView cardViewNoItemTxt, @NonNull RelativeLayout cardViewRootLayout,
      @NonNull ConstraintLayout cardViewTopLayout, @NonNull ImageView cardViewTopTag,
      @NonNull TextView cardViewTopTvTitle) {
    this.root = root;
    this.cardViewBottomIvSplitLine = cardViewBottomIvSplitLine;
    this.cardViewBottomLayout = cardViewBottomLayout;
    this.cardViewBottomTvDistance = cardViewBottomTvDistance;
    this.cardViewBottomTvIsOpen = cardViewBottomTvIsOpen;
    this.cardViewBottomTvOpenTime = cardViewBottomTvOpenTime;
    this.btnDetail = btnDetail;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChapterTruckaroundCenterCardviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTruckaroundCenterCardviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the card's own root rather than parent, which bind
    // expects. When parent is given it still supplies layout params, and attaching is done by hand
    // just below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chapter_truckaround_center_cardview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTruckaroundCenterCardviewAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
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

      id = R.id.cardView_btn_detail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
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

      // Reached only if no lookup broke out of the block. The cast assumes the card's top element
      // is a LinearLayout.
      return new ChapterTruckaroundCenterCardviewAdapterBinding((LinearLayout) rootView,
          cardViewBottomIvSplitLine, cardViewBottomLayout, cardViewBottomTvDistance,
          cardViewBottomTvIsOpen, cardViewBottomTvOpenTime, btnDetail,
          cardViewContentsLayout, cardViewMiddleLayout, cardViewMiddleTvPhone,
          cardViewNoItemLayout, cardViewNoItemTxt, cardViewRootLayout, cardViewTopLayout,
          cardViewTopTag, cardViewTopTvTitle);
    }
    // id names the first missing view. For example, if cardView_top_tag is absent, every id before
    // it was found, cardView_top_tv_title is never checked, and the message reports the full
    // resource name of cardView_top_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
