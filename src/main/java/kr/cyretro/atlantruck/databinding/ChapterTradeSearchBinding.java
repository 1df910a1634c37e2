/*
 * Binds the search screen layout, exposing its LinearLayout root and sixteen child views as final
 * fields: buttons, the search field, icon images, the history and recommendation lists, and the
 * empty-state layouts. Callers either inflate R.layout.chapter_trade_search through one of the two
 * inflate methods or pass an already inflated tree to bind. bind looks up the sixteen IDs one
 * after another and stops at the first miss. So a returned binding has every field non-null, and
 * otherwise the caller gets an exception naming the missing view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTradeSearchBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout removeAllButton;

  @NonNull
  public final TextView researchButton;

  @NonNull
  public final ImageView editBtnImg;

  @NonNull
  public final TextView editBtnTxt;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView searchDeleteImage;

  @NonNull
  public final ImageView searchVoiceImage;

  @NonNull
  public final RelativeLayout listviewRootLayout;

  @NonNull
  public final LinearLayout noSearchResultLayout;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final ListView recommendList;

  @NonNull
  public final ImageView nosearchImg;

  @NonNull
  public final RelativeLayout noSearchHistoryLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ChapterTradeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout removeAllButton, @NonNull TextView researchButton,
      @NonNull ImageView editBtnImg, @NonNull TextView editBtnTxt, @NonNull EditText searchEdit,
      @NonNull FrameLayout flPrev, @NonNull ImageView prevImage, @NonNull ImageView searchDeleteImage,
      @NonNull ImageView searchVoiceImage, @NonNull RelativeLayout listviewRootLayout,
      @NonNull LinearLayout noSearchResultLayout, @NonNull ListView historyList,
      @NonNull ListView recommendList, @NonNull ImageView nosearchImg,
      @NonNull RelativeLayout noSearchHistoryLayout, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.removeAllButton = removeAllButton;
    this.researchButton = researchButton;
    this.editBtnImg = editBtnImg;
    this.editBtnTxt = editBtnTxt;
    this.searchEdit = searchEdit;
    this.flPrev = flPrev;
    this.prevImage = prevImage;
    this.searchDeleteImage = searchDeleteImage;
    this.searchVoiceImage = searchVoiceImage;
    this.listviewRootLayout = listviewRootLayout;
    this.noSearchResultLayout = noSearchResultLayout;
    this.historyList = historyList;
    this.recommendList = recommendList;
    this.nosearchImg = nosearchImg;
    this.noSearchHistoryLayout = noSearchHistoryLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching
    // happens below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chapter_trade_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent fails on this call
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTradeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both et_search and lv_history are absent, the
    // message names et_search because it is tried first.
    missingId: {
      id = R.id.btn_remove_all;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a view may sit at
      // any depth below the root but the root itself is never matched.
      RelativeLayout removeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAllButton == null) {
        break missingId;
      }

      id = R.id.btn_research;
      TextView researchButton = ViewBindings.findChildViewById(rootView, id);
      if (researchButton == null) {
        break missingId;
      }

      id = R.id.edit_btn_img;
      ImageView editBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (editBtnImg == null) {
        break missingId;
      }

      id = R.id.edit_btn_txt;
      TextView editBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (editBtnTxt == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The found view must really be an EditText; a different widget class under this ID throws
      // ClassCastException at this assignment instead of breaking out.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.fl_prev;
      FrameLayout flPrev = ViewBindings.findChildViewById(rootView, id);
      if (flPrev == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView searchDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_search_voice;
      ImageView searchVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceImage == null) {
        break missingId;
      }

      id = R.id.listview_root_layout;
      RelativeLayout listviewRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewRootLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_search_result;
      LinearLayout noSearchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultLayout == null) {
        break missingId;
      }

      id = R.id.lv_history;
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.lv_recommend;
      ListView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.nosearch_img;
      ImageView nosearchImg = ViewBindings.findChildViewById(rootView, id);
      if (nosearchImg == null) {
        break missingId;
      }

      id = R.id.rl_no_search_history;
      RelativeLayout noSearchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root cast is the last check, so a layout whose root is not a LinearLayout passes all
      // sixteen lookups and only then throws ClassCastException.
      return new ChapterTradeSearchBinding((LinearLayout) rootView, removeAllButton, researchButton,
          editBtnImg, editBtnTxt, searchEdit, flPrev, prevImage, searchDeleteImage, searchVoiceImage,
          listviewRootLayout, noSearchResultLayout, historyList, recommendList, nosearchImg,
          noSearchHistoryLayout, searchLayout);
    }
    // Example message when lv_history is absent: "Missing required view with ID:
    // kr.cyretro.atlantruck:id/lv_history".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the @NonNull result of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
