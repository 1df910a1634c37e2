/*
 * Holds typed references to the views of the chapter_tsp_before_list layout, so screen code reads
 * them as fields instead of looking each one up. Both inflate overloads build the view tree from
 * that layout resource and pass its root to bind. bind finds each required child by id in a fixed
 * order and hands them all to the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the id, so a returned binding never holds a null field. The root
 * must be a RelativeLayout, and it is exposed both through getRoot and as rootContainer.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.CustomRecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. After construction every field stays fixed to the views found at bind time.
 */
public final class ChapterTspBeforeListBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is the same object as rootContainer, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id cl_dest_filter_box. The field name drops the cl_ prefix, so search the
   * layout for the id rather than the field name.
   */
  @NonNull
  public final ConstraintLayout destFilterBox;

  @NonNull
  public final ConstraintLayout clFloatingBtn;

  /**
   * Bound from the id cl_map_btn, but typed LinearLayout, not ConstraintLayout. The cl_ prefix
   * here does not match the class, and the declared type is what bind casts to.
   */
  @NonNull
  public final LinearLayout mapBtn;

  /**
   * Bound from the id cl_start_filter_box, with the cl_ prefix dropped from the field name.
   */
  @NonNull
  public final ConstraintLayout startFilterBox;

  @NonNull
  public final RelativeLayout detailHeaderLayout;

  @NonNull
  public final ImageView floatingNormal;

  /**
   * Bound from the id floationg_favorite; the two floating fields below use the same floationg_
   * spelling. Renaming the ids in the layout XML means changing these lookups in bind as well.
   */
  @NonNull
  public final ConstraintLayout floatingFavorite;

  @NonNull
  public final ConstraintLayout floatingFocused;

  @NonNull
  public final ConstraintLayout floatingSearch;

  @NonNull
  public final ConstraintLayout fullScreen;

  @NonNull
  public final ConstraintLayout fullScreenForFilter;

  /**
   * A ConstraintLayout guideline, which positions other children and draws nothing itself. It is
   * still a required view, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guidelineHorizontal50;

  /**
   * The set-filter views come in two parallel groups: the plain names and the names ending in 2.
   * Each group has a grid, an image, a text, a linear container and top and bottom parts, all
   * looked up separately.
   */
  @NonNull
  public final GridView gvMovableSetFilterOpen;

  @NonNull
  public final GridView gvMovableSetFilterOpen2;

  @NonNull
  public final View headerBottomShadow;

  @NonNull
  public final ImageView ivAllPointBtn;

  @NonNull
  public final ImageView ivDestFilter;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivMovableSetFilterOpen;

  @NonNull
  public final ImageView ivMovableSetFilterOpen2;

  @NonNull
  public final ImageView ivStartFilter;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout listGuide;

  @NonNull
  public final ConstraintLayout listGuideBox;

  @NonNull
  public final LinearLayout llMovableSetFilterOpen;

  @NonNull
  public final LinearLayout llMovableSetFilterOpen2;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenBottom;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenBottom2;

  @NonNull
  public final RelativeLayout llMovableSetFilterOpenTop;

  @NonNull
  public final RelativeLayout llMovableSetFilterOpenTop2;

  @NonNull
  public final Button ok;

  /**
   * A project class, CustomRecyclerView, rather than the platform RecyclerView. bind's generic
   * lookup casts the found view to this type, so the layout must declare this exact class.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  /**
   * This is not a looked-up child but the root view cast to RelativeLayout, the same object as
   * rootView. A layout change to the root's class affects both fields.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * ObservableScrollView from the observablescrollview library. Together with scrollWrapper, a
   * TouchInterceptionFrameLayout from the same library, and scrollHandler, it forms the scrollable
   * part of the screen.
   */
  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final ConstraintLayout scrollHandler;

  @NonNull
  public final TouchInterceptionFrameLayout scrollWrapper;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDestFilter;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvListError;

  @NonNull
  public final TextView tvListErrorCount;

  @NonNull
  public final TextView tvMovableSetFilterOpen;

  @NonNull
  public final TextView tvMovableSetFilterOpen2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartFilter;

  /**
   * The WebView bound from wv_map. It is the last lookup in bind, so a layout missing it fails
   * only after every earlier id has been found.
   */
  @NonNull
  public final WebView wvMap;

  /**
   * Parameter order must match the argument order in bind's return statement exactly. Many
   * parameters share a type, such as ConstraintLayout, ImageView and TextView, so swapping two of
   * them would still compile but bind the wrong views.
   */
  private ChapterTspBeforeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout destFilterBox, @NonNull ConstraintLayout clFloatingBtn,
      @NonNull LinearLayout mapBtn, @NonNull ConstraintLayout startFilterBox,
      @NonNull RelativeLayout detailHeaderLayout, @NonNull ImageView floatingNormal,
      @NonNull ConstraintLayout floatingFavorite, @NonNull ConstraintLayout floatingFocused,
      @NonNull ConstraintLayout floatingSearch, @NonNull ConstraintLayout fullScreen,
      @NonNull ConstraintLayout fullScreenForFilter, @NonNull Guideline guidelineHorizontal50,
      @NonNull GridView gvMovableSetFilterOpen, @NonNull GridView gvMovableSetFilterOpen2,
      @NonNull View headerBottomShadow, @NonNull ImageView ivAllPointBtn,
      @NonNull ImageView ivDestFilter, @NonNull ImageView ivGuide,
      @NonNull ImageView ivMovableSetFilterOpen, @NonNull ImageView ivMovableSetFilterOpen2,
      @NonNull ImageView ivStartFilter, @NonNull View line1, @NonNull ConstraintLayout listGuide,
      @NonNull ConstraintLayout listGuideBox, @NonNull LinearLayout llMovableSetFilterOpen,
      @NonNull LinearLayout llMovableSetFilterOpen2,
      @NonNull LinearLayout llMovableSetFilterOpenBottom,
      @NonNull LinearLayout llMovableSetFilterOpenBottom2,
      @NonNull RelativeLayout llMovableSetFilterOpenTop,
      @NonNull RelativeLayout llMovableSetFilterOpenTop2, @NonNull Button ok,
      @NonNull CustomRecyclerView recyclerView, @NonNull RelativeLayout rootContainer,
      @NonNull ObservableScrollView scroll, @NonNull ConstraintLayout scrollHandler,
      @NonNull TouchInterceptionFrameLayout scrollWrapper, @NonNull ImageView topBack,
      @NonNull RelativeLayout topBar, @NonNull TextView tvDestFilter,
      @NonNull TextView tvDestination, @NonNull TextView tvGuide, @NonNull TextView tvListCount,
      @NonNull TextView tvListError, @NonNull TextView tvListErrorCount,
      @NonNull TextView tvMovableSetFilterOpen, @NonNull TextView tvMovableSetFilterOpen2,
      @NonNull TextView tvStart, @NonNull TextView tvStartFilter, @NonNull WebView wvMap) {
    // Plain assignments with no checks. Non-null holds only because bind rejects a missing view
    // before calling this constructor.
    this.rootView = rootView;
    this.destFilterBox = destFilterBox;
    this.clFloatingBtn = clFloatingBtn;
    this.mapBtn = mapBtn;
    this.startFilterBox = startFilterBox;
    this.detailHeaderLayout = detailHeaderLayout;
    this.floatingNormal = floatingNormal;
    this.floatingFavorite = floatingFavorite;
    this.floatingFocused = floatingFocused;
    this.floatingSearch = floatingSearch;
    this.fullScreen = fullScreen;
    this.fullScreenForFilter = fullScreenForFilter;
    this.guidelineHorizontal50 = guidelineHorizontal50;
    this.gvMovableSetFilterOpen = gvMovableSetFilterOpen;
    this.gvMovableSetFilterOpen2 = gvMovableSetFilterOpen2;
    this.headerBottomShadow = headerBottomShadow;
    this.ivAllPointBtn = ivAllPointBtn;
    this.ivDestFilter = ivDestFilter;
    this.ivGuide = ivGuide;
    this.ivMovableSetFilterOpen = ivMovableSetFilterOpen;
    this.ivMovableSetFilterOpen2 = ivMovableSetFilterOpen2;
    this.ivStartFilter = ivStartFilter;
    this.line1 = line1;
    this.listGuide = listGuide;
    this.listGuideBox = listGuideBox;
    this.llMovableSetFilterOpen = llMovableSetFilterOpen;
    this.llMovableSetFilterOpen2 = llMovableSetFilterOpen2;
    this.llMovableSetFilterOpenBottom = llMovableSetFilterOpenBottom;
    this.llMovableSetFilterOpenBottom2 = llMovableSetFilterOpenBottom2;
    this.llMovableSetFilterOpenTop = llMovableSetFilterOpenTop;
    this.llMovableSetFilterOpenTop2 = llMovableSetFilterOpenTop2;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.scroll = scroll;
    this.scrollHandler = scrollHandler;
    this.scrollWrapper = scrollWrapper;
    this.topBack = topBack;
    this.topBar = topBar;
    this.tvDestFilter = tvDestFilter;
    this.tvDestination = tvDestination;
    this.tvGuide = tvGuide;
    this.tvListCount = tvListCount;
    this.tvListError = tvListError;
    this.tvListErrorCount = tvListErrorCount;
    this.tvMovableSetFilterOpen = tvMovableSetFilterOpen;
    this.tvMovableSetFilterOpen2 = tvMovableSetFilterOpen2;
    this.tvStart = tvStart;
    this.tvStartFilter = tvStartFilter;
    this.wvMap = wvMap;
  }

  /**
   * Implements ViewBinding. It hands back the root as a RelativeLayout, so callers can use it for
   * setContentView or return it from onCreateView without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching. With LayoutInflater, a null
   * parent means the root's layout_ attributes in the XML get no parent LayoutParams to resolve
   * against.
   */
  @NonNull
  public static ChapterTspBeforeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When false, parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ChapterTspBeforeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when attaching. LayoutInflater.inflate with
    // attachToRoot true returns the parent instead of the inflated view, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.chapter_tsp_before_list, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. A lookup failure in bind therefore
      // still leaves the inflated root added to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share bind's missing-view check and its exception.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one created by an adapter or
   * a fragment. The root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ChapterTspBeforeListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before searching, so the throw
    // after the block names the first id not found.
    int id;
    // A labeled block. Every failed lookup breaks out of it and skips the return, so control falls
    // through to the throw below. Only a run where all lookups succeed reaches the constructor
    // call.
    missingId: {
      // Lookups run in a fixed order. If several ids are missing, only the first in this order is
      // reported. For example, with both tv_guide and wv_map absent, the message names tv_guide.
      id = R.id.cl_dest_filter_box;
      // ViewBindings.findChildViewById searches the root's descendants for the id and casts the
      // match to the declared local type. A view with that id but a different class would fail the
      // cast, not return null.
      ConstraintLayout destFilterBox = ViewBindings.findChildViewById(rootView, R.id.cl_dest_filter_box);
      if (destFilterBox == null) {
        break missingId;
      }

      id = R.id.cl_floating_btn;
      ConstraintLayout clFloatingBtn = ViewBindings.findChildViewById(rootView, R.id.cl_floating_btn);
      if (clFloatingBtn == null) {
        break missingId;
      }

      id = R.id.cl_map_btn;
      LinearLayout mapBtn = ViewBindings.findChildViewById(rootView, R.id.cl_map_btn);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.cl_start_filter_box;
      ConstraintLayout startFilterBox = ViewBindings.findChildViewById(rootView, R.id.cl_start_filter_box);
      if (startFilterBox == null) {
        break missingId;
      }

      id = R.id.detail_header_layout;
      RelativeLayout detailHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.detail_header_layout);
      if (detailHeaderLayout == null) {
        break missingId;
      }

      id = R.id.floating_normal;
      ImageView floatingNormal = ViewBindings.findChildViewById(rootView, R.id.floating_normal);
      if (floatingNormal == null) {
        break missingId;
      }

      id = R.id.floationg_favorite;
      ConstraintLayout floatingFavorite = ViewBindings.findChildViewById(rootView, R.id.floationg_favorite);
      if (floatingFavorite == null) {
        break missingId;
      }

      id = R.id.floationg_focused;
      ConstraintLayout floatingFocused = ViewBindings.findChildViewById(rootView, R.id.floationg_focused);
      if (floatingFocused == null) {
        break missingId;
      }

      id = R.id.floationg_search;
      ConstraintLayout floatingSearch = ViewBindings.findChildViewById(rootView, R.id.floationg_search);
      if (floatingSearch == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ConstraintLayout fullScreen = ViewBindings.findChildViewById(rootView, R.id.full_screen);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.full_screen_for_filter;
      ConstraintLayout fullScreenForFilter = ViewBindings.findChildViewById(rootView, R.id.full_screen_for_filter);
      if (fullScreenForFilter == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal50;
      Guideline guidelineHorizontal50 = ViewBindings.findChildViewById(rootView, R.id.guideline_horizontal50);
      if (guidelineHorizontal50 == null) {
        break missingId;
      }

      id = R.id.gv_movable_set_filter_open;
      GridView gvMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.gv_movable_set_filter_open);
      if (gvMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.gv_movable_set_filter_open2;
      GridView gvMovableSetFilterOpen2 = ViewBindings.findChildViewById(rootView, R.id.gv_movable_set_filter_open2);
      if (gvMovableSetFilterOpen2 == null) {
        break missingId;
      }

      id = R.id.header_bottom_shadow;
      View headerBottomShadow = ViewBindings.findChildViewById(rootView, R.id.header_bottom_shadow);
      if (headerBottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_all_point_btn;
      ImageView ivAllPointBtn = ViewBindings.findChildViewById(rootView, R.id.iv_all_point_btn);
      if (ivAllPointBtn == null) {
        break missingId;
      }

      id = R.id.iv_dest_filter;
      ImageView ivDestFilter = ViewBindings.findChildViewById(rootView, R.id.iv_dest_filter);
      if (ivDestFilter == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, R.id.iv_guide);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_movable_set_filter_open;
      ImageView ivMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.iv_movable_set_filter_open);
      if (ivMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.iv_movable_set_filter_open2;
      ImageView ivMovableSetFilterOpen2 = ViewBindings.findChildViewById(rootView, R.id.iv_movable_set_filter_open2);
      if (ivMovableSetFilterOpen2 == null) {
        break missingId;
      }

      id = R.id.iv_start_filter;
      ImageView ivStartFilter = ViewBindings.findChildViewById(rootView, R.id.iv_start_filter);
      if (ivStartFilter == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_guide;
      ConstraintLayout listGuide = ViewBindings.findChildViewById(rootView, R.id.list_guide);
      if (listGuide == null) {
        break missingId;
      }

      id = R.id.list_guide_box;
      ConstraintLayout listGuideBox = ViewBindings.findChildViewById(rootView, R.id.list_guide_box);
      if (listGuideBox == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open;
      LinearLayout llMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open);
      if (llMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open2;
      LinearLayout llMovableSetFilterOpen2 = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open2);
      if (llMovableSetFilterOpen2 == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_bottom;
      LinearLayout llMovableSetFilterOpenBottom = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_bottom);
      if (llMovableSetFilterOpenBottom == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_bottom2;
      LinearLayout llMovableSetFilterOpenBottom2 = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_bottom2);
      if (llMovableSetFilterOpenBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_top;
      RelativeLayout llMovableSetFilterOpenTop = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_top);
      if (llMovableSetFilterOpenTop == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_top2;
      RelativeLayout llMovableSetFilterOpenTop2 = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_top2);
      if (llMovableSetFilterOpenTop2 == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up, so it can never trigger the missing-id path. The cast is the same one the
      // constructor call repeats for rootView.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.scroll;
      ObservableScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_handler;
      ConstraintLayout scrollHandler = ViewBindings.findChildViewById(rootView, R.id.scroll_handler);
      if (scrollHandler == null) {
        break missingId;
      }

      id = R.id.scroll_wrapper;
      TouchInterceptionFrameLayout scrollWrapper = ViewBindings.findChildViewById(rootView, R.id.scroll_wrapper);
      if (scrollWrapper == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, R.id.top_back);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_dest_filter;
      TextView tvDestFilter = ViewBindings.findChildViewById(rootView, R.id.tv_dest_filter);
      if (tvDestFilter == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, R.id.tv_destination);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, R.id.tv_guide);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_list_count;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, R.id.tv_list_count);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tv_list_error;
      TextView tvListError = ViewBindings.findChildViewById(rootView, R.id.tv_list_error);
      if (tvListError == null) {
        break missingId;
      }

      id = R.id.tv_list_error_count;
      TextView tvListErrorCount = ViewBindings.findChildViewById(rootView, R.id.tv_list_error_count);
      if (tvListErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_movable_set_filter_open;
      TextView tvMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.tv_movable_set_filter_open);
      if (tvMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.tv_movable_set_filter_open2;
      TextView tvMovableSetFilterOpen2 = ViewBindings.findChildViewById(rootView, R.id.tv_movable_set_filter_open2);
      if (tvMovableSetFilterOpen2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_filter;
      TextView tvStartFilter = ViewBindings.findChildViewById(rootView, R.id.tv_start_filter);
      if (tvStartFilter == null) {
        break missingId;
      }

      id = R.id.wv_map;
      WebView wvMap = ViewBindings.findChildViewById(rootView, R.id.wv_map);
      if (wvMap == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The argument order mirrors the
      // constructor's parameter list one to one.
      return new ChapterTspBeforeListBinding((RelativeLayout) rootView, destFilterBox,
          clFloatingBtn, mapBtn, startFilterBox, detailHeaderLayout, floatingNormal,
          floatingFavorite, floatingFocused, floatingSearch, fullScreen, fullScreenForFilter,
          guidelineHorizontal50, gvMovableSetFilterOpen, gvMovableSetFilterOpen2, headerBottomShadow,
          ivAllPointBtn, ivDestFilter, ivGuide, ivMovableSetFilterOpen, ivMovableSetFilterOpen2,
          ivStartFilter, line1, listGuide, listGuideBox, llMovableSetFilterOpen,
          llMovableSetFilterOpen2, llMovableSetFilterOpenBottom, llMovableSetFilterOpenBottom2,
          llMovableSetFilterOpenTop, llMovableSetFilterOpenTop2, ok, recyclerView, rootContainer,
          scroll, scrollHandler, scrollWrapper, topBack, topBar, tvDestFilter, tvDestination,
          tvGuide, tvListCount, tvListError, tvListErrorCount, tvMovableSetFilterOpen,
          tvMovableSetFilterOpen2, tvStart, tvStartFilter, wvMap);
    }
    // Reached only through a break, and id then always holds a real R.id value. getResourceName
    // returns the full package:type/entry form. For a missing wv_map the message reads "Missing
    // required view with ID: kr.cyretro.atlantruck:id/wv_map".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as an unchecked NullPointerException from bind or inflate, not as
    // a null return. Callers that accept several layout variants must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
