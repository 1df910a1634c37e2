/*
 * Wraps the trade search result layout, which holds a FrameLayout, two ImageViews, a ListView, a
 * ConstraintLayout and a TextView under a LinearLayout root. inflate builds the view tree and
 * hands it to bind, which looks up the six children by ID in a fixed order. The first child it
 * cannot find aborts the whole binding with an exception that names it, so callers never receive a
 * partially filled instance.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterTradeSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.fl_prev.
   */
  @NonNull
  public final FrameLayout prevLayout;

  /**
   * Resolved from R.id.iv_del, while prevImage comes from R.id.iv_prev.
   */
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView prevImage;

  /**
   * Resolved from R.id.lv_result.
   */
  @NonNull
  public final ListView resultList;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Resolved from R.id.tv_search, and searchLayout from R.id.search_layout.
   */
  @NonNull
  public final TextView searchText;

  private ChapterTradeSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout prevLayout, @NonNull ImageView deleteImage,
      @NonNull ImageView prevImage, @NonNull ListView resultList,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.prevLayout = prevLayout;
    this.deleteImage = deleteImage;
    this.prevImage = prevImage;
    this.resultList = resultList;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTradeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTradeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.chapter_trade_search_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTradeSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name below.
    int id;
    // Lookups run fl_prev, iv_del, iv_prev, lv_result, search_layout, tv_search, and the break
    // leaves id at the first one that is absent.
    missingId: {
      id = R.id.fl_prev;
      FrameLayout prevLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.lv_result;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The generic lookup is cast on assignment, so a view with this ID but of another type
      // throws ClassCastException instead of reaching the missing-view branch.
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChapterTradeSearchResultBinding((LinearLayout) rootView, prevLayout, deleteImage,
          prevImage, resultList, searchLayout, searchText);
    }
    // For example, if lv_result is missing, three lookups pass, the fourth breaks out, and the
    // message names lv_result, not search_layout or tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
