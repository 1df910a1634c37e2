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

/**
 * Holds references to the sixteen views with ids in chapter_trade_search plus its LinearLayout
 * root. None of them can be null once the binding is built.
 */
public final class ChapterTradeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnRemoveAll;

  @NonNull
  public final TextView btnResearch;

  @NonNull
  public final ImageView editBtnImg;

  @NonNull
  public final TextView editBtnTxt;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivSearchDel;

  @NonNull
  public final ImageView ivSearchVoice;

  @NonNull
  public final RelativeLayout listviewRootLayout;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final ListView lvRecommend;

  @NonNull
  public final ImageView nosearchImg;

  @NonNull
  public final RelativeLayout rlNoSearchHistory;

  @NonNull
  public final ConstraintLayout searchLayout;

  private ChapterTradeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnRemoveAll, @NonNull TextView btnResearch,
      @NonNull ImageView editBtnImg, @NonNull TextView editBtnTxt, @NonNull EditText etSearch,
      @NonNull FrameLayout flPrev, @NonNull ImageView ivPrev, @NonNull ImageView ivSearchDel,
      @NonNull ImageView ivSearchVoice, @NonNull RelativeLayout listviewRootLayout,
      @NonNull LinearLayout llNoSearchResult, @NonNull ListView lvHistory,
      @NonNull ListView lvRecommend, @NonNull ImageView nosearchImg,
      @NonNull RelativeLayout rlNoSearchHistory, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.btnRemoveAll = btnRemoveAll;
    this.btnResearch = btnResearch;
    this.editBtnImg = editBtnImg;
    this.editBtnTxt = editBtnTxt;
    this.etSearch = etSearch;
    this.flPrev = flPrev;
    this.ivPrev = ivPrev;
    this.ivSearchDel = ivSearchDel;
    this.ivSearchVoice = ivSearchVoice;
    this.listviewRootLayout = listviewRootLayout;
    this.llNoSearchResult = llNoSearchResult;
    this.lvHistory = lvHistory;
    this.lvRecommend = lvRecommend;
    this.nosearchImg = nosearchImg;
    this.rlNoSearchHistory = rlNoSearchHistory;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent. Whoever shows it must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its result is the layout root itself. Attaching happens
    // on the next line when requested.
    View root = inflater.inflate(R.layout.chapter_trade_search, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTradeSearchBinding bind(@NonNull View rootView) {
    // Records which id is being looked up. After a break it still names the view that was absent.
    int id;
    // Each lookup breaks out on the first null, so later views are never checked. If et_search and
    // search_layout are both absent, only et_search appears in the exception.
    missingId: {
      id = R.id.btn_remove_all;
      RelativeLayout btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.btn_research;
      TextView btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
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
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_prev;
      FrameLayout flPrev = ViewBindings.findChildViewById(rootView, id);
      if (flPrev == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDel == null) {
        break missingId;
      }

      id = R.id.iv_search_voice;
      ImageView ivSearchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchVoice == null) {
        break missingId;
      }

      id = R.id.listview_root_layout;
      RelativeLayout listviewRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewRootLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_search_result;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.lv_history;
      ListView lvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.lv_recommend;
      ListView lvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lvRecommend == null) {
        break missingId;
      }

      id = R.id.nosearch_img;
      ImageView nosearchImg = ViewBindings.findChildViewById(rootView, id);
      if (nosearchImg == null) {
        break missingId;
      }

      id = R.id.rl_no_search_history;
      RelativeLayout rlNoSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type makes this cast throw
      // ClassCastException even though every child was found.
      return new ChapterTradeSearchBinding((LinearLayout) rootView, btnRemoveAll, btnResearch,
          editBtnImg, editBtnTxt, etSearch, flPrev, ivPrev, ivSearchDel, ivSearchVoice,
          listviewRootLayout, llNoSearchResult, lvHistory, lvRecommend, nosearchImg,
          rlNoSearchHistory, searchLayout);
    }
    // Example message when lv_history is absent: "Missing required view with ID:
    // kr.cyretro.atlantruck:id/lv_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
