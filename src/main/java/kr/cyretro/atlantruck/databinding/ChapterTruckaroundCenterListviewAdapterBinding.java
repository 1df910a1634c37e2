/*
 * Holds typed references to the views of one list-row layout, so callers avoid repeated
 * findViewById lookups. inflate creates the layout and hands its root to bind, and bind can also
 * be called directly on an existing row view. bind looks up each child by id and passes them to
 * the private constructor, or throws a NullPointerException naming the first required id it could
 * not find. The two line views are optional and may be null, and every other field is non-null
 * once an instance exists.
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

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor.
 */
public final class ChapterTruckaroundCenterListviewAdapterBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it, and llListItem refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listViewBottomIvSplitLine;

  @NonNull
  public final LinearLayout listViewBottomLayout;

  @NonNull
  public final TextView listViewBottomTvDistance;

  @NonNull
  public final TextView listViewBottomTvIsOpen;

  @NonNull
  public final TextView listViewBottomTvOpenTime;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final ImageView listViewBtnMap;

  @NonNull
  public final RelativeLayout listViewContentsLayout;

  /**
   * Null when the bound layout has no view with this id, because bind fetches it without the
   * missing-view check; test for null before use.
   */
  @Nullable
  public final View listViewLineBottom;

  /**
   * Like listViewLineBottom, there is no required check, so this may be null.
   */
  @Nullable
  public final View listViewLineTop;

  @NonNull
  public final LinearLayout listViewMiddleLayout;

  @NonNull
  public final TextView listViewMiddleTvPhone;

  /**
   * Taken from the root itself rather than by id lookup, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout llListItem;

  @NonNull
  public final ConstraintLayout listViewTopLayout;

  @NonNull
  public final ImageView listViewTopTag;

  @NonNull
  public final TextView listViewTopTvTitle;

  /**
   * Called only from bind, after every required lookup has succeeded. Arguments must stay in the
   * same order as that call, because neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ChapterTruckaroundCenterListviewAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listViewBottomIvSplitLine, @NonNull LinearLayout listViewBottomLayout,
      @NonNull TextView listViewBottomTvDistance, @NonNull TextView listViewBottomTvIsOpen,
      @NonNull TextView listViewBottomTvOpenTime, @NonNull ImageView btnDetail,
      @NonNull ImageView listViewBtnMap, @NonNull RelativeLayout listViewContentsLayout,
      @Nullable View listViewLineBottom, @Nullable View listViewLineTop,
      @NonNull LinearLayout listViewMiddleLayout, @NonNull TextView listViewMiddleTvPhone,
      @NonNull RelativeLayout llListItem, @NonNull ConstraintLayout listViewTopLayout,
      @NonNull ImageView listViewTopTag, @NonNull TextView listViewTopTvTitle) {
    this.rootView = rootView;
    this.listViewBottomIvSplitLine = listViewBottomIvSplitLine;
    this.listViewBottomLayout = listViewBottomLayout;
    this.listViewBottomTvDistance = listViewBottomTvDistance;
    this.listViewBottomTvIsOpen = listViewBottomTvIsOpen;
    this.listViewBottomTvOpenTime = listViewBottomTvOpenTime;
    this.btnDetail = btnDetail;
    this.listViewBtnMap = listViewBtnMap;
    this.listViewContentsLayout = listViewContentsLayout;
    this.listViewLineBottom = listViewLineBottom;
    this.listViewLineTop = listViewLineTop;
    this.listViewMiddleLayout = listViewMiddleLayout;
    this.listViewMiddleTvPhone = listViewMiddleTvPhone;
    this.llListItem = llListItem;
    this.listViewTopLayout = listViewTopLayout;
    this.listViewTopTag = listViewTopTag;
    this.listViewTopTvTitle = listViewTopTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into layout params;
   * for list rows, prefer the three-argument form with the row's container.
   */
  @NonNull
  public static ChapterTruckaroundCenterListviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTruckaroundCenterListviewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but false keeps the inflater
    // from attaching it and returning the parent instead of the row root.
    View root = inflater.inflate(R.layout.chapter_truckaround_center_listview_adapter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one inflated here; the root must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ChapterTruckaroundCenterListviewAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported. For example, with both listView_btn_map and listView_top_tv_title absent, the
    // message names listView_btn_map.
    missingId: {
      id = R.id.listView_bottom_iv_split_line;
      ImageView listViewBottomIvSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomIvSplitLine == null) {
        break missingId;
      }

      id = R.id.listView_bottom_layout;
      LinearLayout listViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_distance;
      TextView listViewBottomTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomTvDistance == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_isOpen;
      TextView listViewBottomTvIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomTvIsOpen == null) {
        break missingId;
      }

      id = R.id.listView_bottom_tv_openTime;
      TextView listViewBottomTvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomTvOpenTime == null) {
        break missingId;
      }

      id = R.id.listView_btn_detail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.listView_btn_map;
      ImageView listViewBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (listViewBtnMap == null) {
        break missingId;
      }

      id = R.id.listView_contents_layout;
      RelativeLayout listViewContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewContentsLayout == null) {
        break missingId;
      }

      // The optional lookups leave id alone, so a later failure still reports the required view
      // that was actually missing.
      View listViewLineBottom = ViewBindings.findChildViewById(rootView, R.id.listView_line_bottom);

      View listViewLineTop = ViewBindings.findChildViewById(rootView, R.id.listView_line_top);

      id = R.id.listView_middle_layout;
      LinearLayout listViewMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewMiddleLayout == null) {
        break missingId;
      }

      id = R.id.listView_middle_tv_phone;
      TextView listViewMiddleTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (listViewMiddleTvPhone == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given and never matches the root
      // itself, so the root is cast directly instead.
      RelativeLayout llListItem = (RelativeLayout) rootView;

      id = R.id.listView_top_layout;
      ConstraintLayout listViewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewTopLayout == null) {
        break missingId;
      }

      id = R.id.listView_top_tag;
      ImageView listViewTopTag = ViewBindings.findChildViewById(rootView, id);
      if (listViewTopTag == null) {
        break missingId;
      }

      id = R.id.listView_top_tv_title;
      TextView listViewTopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (listViewTopTvTitle == null) {
        break missingId;
      }

      return new ChapterTruckaroundCenterListviewAdapterBinding((RelativeLayout) rootView,
          listViewBottomIvSplitLine, listViewBottomLayout, listViewBottomTvDistance,
          listViewBottomTvIsOpen, listViewBottomTvOpenTime, btnDetail, listViewBtnMap,
          listViewContentsLayout, listViewLineBottom, listViewLineTop, listViewMiddleLayout,
          listViewMiddleTvPhone, llListItem, listViewTopLayout, listViewTopTag,
          listViewTopTvTitle);
    }
    // getResourceName gives the full form, for example
    // "kr.cyretro.atlantruck:id/listView_btn_map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
