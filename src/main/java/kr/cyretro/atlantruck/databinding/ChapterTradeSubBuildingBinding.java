/*
 * Binds the chapter_trade_sub_building layout: an image view, a ListView and a text view under a
 * LinearLayout root. inflate builds the layout detached, optionally adds it to the parent, then
 * calls bind. bind resolves iv_prev, lv_sub_building and tv_keyword in that order. If any lookup
 * fails, it throws a NullPointerException naming the first missing id; otherwise it returns a
 * binding that holds all three views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTradeSubBuildingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView prevIcon;

  @androidx.annotation.NonNull
  public final ListView subBuildingList;

  @androidx.annotation.NonNull
  public final TextView keywordText;

  private ChapterTradeSubBuildingBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView prevIcon, @androidx.annotation.NonNull ListView subBuildingList,
      @androidx.annotation.NonNull TextView keywordText) {
    this.rootView = rootView;
    this.prevIcon = prevIcon;
    this.subBuildingList = subBuildingList;
    this.keywordText = keywordText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChapterTradeSubBuildingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChapterTradeSubBuildingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent; attachment, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.chapter_trade_sub_building, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers asking for
      // attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChapterTradeSubBuildingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so with both iv_prev and tv_keyword absent, id still holds
      // iv_prev when the block is left.
      id = R.id.iv_prev;
      ImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = R.id.lv_sub_building;
      ListView subBuildingList = ViewBindings.findChildViewById(rootView, id);
      if (subBuildingList == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ChapterTradeSubBuildingBinding((LinearLayout) rootView, prevIcon, subBuildingList,
          keywordText);
    }
    // Only the first missing view is named, as "package:id/entry", for example
    // "kr.cyretro.atlantruck:id/tv_keyword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
