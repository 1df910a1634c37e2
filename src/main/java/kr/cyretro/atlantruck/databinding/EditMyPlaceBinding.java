/*
 * Binds the views of the edit_my_place layout into one object, so callers reach each view through
 * a typed field instead of repeated lookups. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up thirty-one required child views by id in a fixed order and only
 * then calls the private constructor. If any of them is absent, bind throws before an instance
 * exists, so every instance holds a complete set of non-null views in final fields.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class EditMyPlaceBinding implements ViewBinding {
  /**
   * Holds the root that bind received, typed as RelativeLayout because bind casts it to that type;
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on receives the view that bind found for the matching R.id entry,
   * for example blockTouch from R.id.block_touch, and is non-null because bind throws rather than
   * construct with a missing view.
   */
  @NonNull
  public final RelativeLayout blockTouch;

  @NonNull
  public final RelativeLayout editAllDeleteBtn;

  @NonNull
  public final TextView editAllDeleteTxt;

  @NonNull
  public final LinearLayout editDeleteLayout;

  @NonNull
  public final RelativeLayout editModeLayout;

  @NonNull
  public final RelativeLayout editSelDeleteBtn;

  @NonNull
  public final TextView editSelDeleteTxt;

  @NonNull
  public final LinearLayout editTabLayout;

  @NonNull
  public final LinearLayout editTabLayoutLine;

  @NonNull
  public final TextView favoriteCnt;

  @NonNull
  public final ImageView favoriteImg;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.favorite_line, and callers
   * need a cast for subclass methods.
   */
  @NonNull
  public final View favoriteLine;

  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final RelativeLayout favoriteListLayout;

  @NonNull
  public final TextView favoriteTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView recentImg;

  @NonNull
  public final View recentLine;

  @NonNull
  public final ListView recentList;

  @NonNull
  public final RelativeLayout recentListLayout;

  @NonNull
  public final LinearLayout recentNoItem;

  @NonNull
  public final TextView recentTxt;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final ImageView sortNameImg;

  @NonNull
  public final RelativeLayout sortNameLayout;

  @NonNull
  public final TextView sortNameTxt;

  @NonNull
  public final ImageView sortRecentImg;

  @NonNull
  public final RelativeLayout sortRecentLayout;

  @NonNull
  public final TextView sortRecentTxt;

  @NonNull
  public final RelativeLayout tabFavorite;

  @NonNull
  public final RelativeLayout tabRecent;

  /**
   * Called only from bind. Many neighbouring parameters share a type, such as the RelativeLayout
   * and TextView ones, so swapping two arguments in the call in bind still compiles but binds
   * fields to the wrong views; the order here and there must match.
   */
  private EditMyPlaceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout blockTouch,
      @NonNull RelativeLayout editAllDeleteBtn, @NonNull TextView editAllDeleteTxt,
      @NonNull LinearLayout editDeleteLayout, @NonNull RelativeLayout editModeLayout,
      @NonNull RelativeLayout editSelDeleteBtn, @NonNull TextView editSelDeleteTxt,
      @NonNull LinearLayout editTabLayout, @NonNull LinearLayout editTabLayoutLine,
      @NonNull TextView favoriteCnt, @NonNull ImageView favoriteImg, @NonNull View favoriteLine,
      @NonNull ListView favoriteList, @NonNull RelativeLayout favoriteListLayout,
      @NonNull TextView favoriteTxt, @NonNull ImageView imgBack, @NonNull ImageView recentImg,
      @NonNull View recentLine, @NonNull ListView recentList,
      @NonNull RelativeLayout recentListLayout, @NonNull LinearLayout recentNoItem,
      @NonNull TextView recentTxt, @NonNull RelativeLayout sortLayout,
      @NonNull ImageView sortNameImg, @NonNull RelativeLayout sortNameLayout,
      @NonNull TextView sortNameTxt, @NonNull ImageView sortRecentImg,
      @NonNull RelativeLayout sortRecentLayout, @NonNull TextView sortRecentTxt,
      @NonNull RelativeLayout tabFavorite, @NonNull RelativeLayout tabRecent) {
    this.rootView = rootView;
    this.blockTouch = blockTouch;
    this.editAllDeleteBtn = editAllDeleteBtn;
    this.editAllDeleteTxt = editAllDeleteTxt;
    this.editDeleteLayout = editDeleteLayout;
    this.editModeLayout = editModeLayout;
    this.editSelDeleteBtn = editSelDeleteBtn;
    this.editSelDeleteTxt = editSelDeleteTxt;
    this.editTabLayout = editTabLayout;
    this.editTabLayoutLine = editTabLayoutLine;
    this.favoriteCnt = favoriteCnt;
    this.favoriteImg = favoriteImg;
    this.favoriteLine = favoriteLine;
    this.favoriteList = favoriteList;
    this.favoriteListLayout = favoriteListLayout;
    this.favoriteTxt = favoriteTxt;
    this.imgBack = imgBack;
    this.recentImg = recentImg;
    this.recentLine = recentLine;
    this.recentList = recentList;
    this.recentListLayout = recentListLayout;
    this.recentNoItem = recentNoItem;
    this.recentTxt = recentTxt;
    this.sortLayout = sortLayout;
    this.sortNameImg = sortNameImg;
    this.sortNameLayout = sortNameLayout;
    this.sortNameTxt = sortNameTxt;
    this.sortRecentImg = sortRecentImg;
    this.sortRecentLayout = sortRecentLayout;
    this.sortRecentTxt = sortRecentTxt;
    this.tabFavorite = tabFavorite;
    this.tabRecent = tabRecent;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater builds no layout
   * params for the root, so the root's XML layout_ attributes are dropped and whatever container
   * it is later added to supplies defaults.
   */
  @NonNull
  public static EditMyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added here only when attachToParent
   * is true. parent still lets the inflater build layout params from the root's layout_
   * attributes. Passing true with a null parent reaches addView on null, so true requires a
   * parent.
   */
  @NonNull
  public static EditMyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_my_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all thirty-one ids, but the root itself must be a
   * RelativeLayout. Any other root type fails at the cast in the return statement with
   * ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static EditMyPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the declared order, and the first null ends the block, so only one missing
      // id is ever reported. If favorite_cnt and img_back are both absent, the message names
      // favorite_cnt, because it is checked first.
      id = R.id.block_touch;
      // findChildViewById returns null rather than throwing when the id is absent. Its generic
      // result is cast at this assignment, so a view of another class under this id fails with
      // ClassCastException here instead of reaching the null check.
      RelativeLayout blockTouch = ViewBindings.findChildViewById(rootView, id);
      if (blockTouch == null) {
        break missingId;
      }

      id = R.id.edit_all_delete_btn;
      RelativeLayout editAllDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAllDeleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_all_delete_txt;
      TextView editAllDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (editAllDeleteTxt == null) {
        break missingId;
      }

      id = R.id.edit_delete_layout;
      LinearLayout editDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteLayout == null) {
        break missingId;
      }

      id = R.id.edit_mode_layout;
      RelativeLayout editModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editModeLayout == null) {
        break missingId;
      }

      id = R.id.edit_sel_delete_btn;
      RelativeLayout editSelDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSelDeleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_sel_delete_txt;
      TextView editSelDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (editSelDeleteTxt == null) {
        break missingId;
      }

      id = R.id.edit_tab_layout;
      LinearLayout editTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTabLayout == null) {
        break missingId;
      }

      id = R.id.edit_tab_layout_line;
      LinearLayout editTabLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (editTabLayoutLine == null) {
        break missingId;
      }

      id = R.id.favorite_cnt;
      TextView favoriteCnt = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCnt == null) {
        break missingId;
      }

      id = R.id.favorite_img;
      ImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      id = R.id.favorite_line;
      View favoriteLine = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLine == null) {
        break missingId;
      }

      id = R.id.favorite_list;
      ListView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.favorite_list_layout;
      RelativeLayout favoriteListLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListLayout == null) {
        break missingId;
      }

      id = R.id.favorite_txt;
      TextView favoriteTxt = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTxt == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recent_img;
      ImageView recentImg = ViewBindings.findChildViewById(rootView, id);
      if (recentImg == null) {
        break missingId;
      }

      id = R.id.recent_line;
      View recentLine = ViewBindings.findChildViewById(rootView, id);
      if (recentLine == null) {
        break missingId;
      }

      id = R.id.recent_list;
      ListView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.recent_list_layout;
      RelativeLayout recentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentListLayout == null) {
        break missingId;
      }

      id = R.id.recent_no_item;
      LinearLayout recentNoItem = ViewBindings.findChildViewById(rootView, id);
      if (recentNoItem == null) {
        break missingId;
      }

      id = R.id.recent_txt;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_name_img;
      ImageView sortNameImg = ViewBindings.findChildViewById(rootView, id);
      if (sortNameImg == null) {
        break missingId;
      }

      id = R.id.sort_name_layout;
      RelativeLayout sortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortNameLayout == null) {
        break missingId;
      }

      id = R.id.sort_name_txt;
      TextView sortNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (sortNameTxt == null) {
        break missingId;
      }

      id = R.id.sort_recent_img;
      ImageView sortRecentImg = ViewBindings.findChildViewById(rootView, id);
      if (sortRecentImg == null) {
        break missingId;
      }

      id = R.id.sort_recent_layout;
      RelativeLayout sortRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortRecentLayout == null) {
        break missingId;
      }

      id = R.id.sort_recent_txt;
      TextView sortRecentTxt = ViewBindings.findChildViewById(rootView, id);
      if (sortRecentTxt == null) {
        break missingId;
      }

      id = R.id.tab_favorite;
      RelativeLayout tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      // tab_recent is the last required id; once it passes, all thirty-one views are non-null.
      id = R.id.tab_recent;
      RelativeLayout tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast, not looked up, so rootView
      // itself must be the RelativeLayout, and the arguments follow the constructor's parameter
      // order exactly.
      return new EditMyPlaceBinding((RelativeLayout) rootView, blockTouch, editAllDeleteBtn,
          editAllDeleteTxt, editDeleteLayout, editModeLayout, editSelDeleteBtn, editSelDeleteTxt,
          editTabLayout, editTabLayoutLine, favoriteCnt, favoriteImg, favoriteLine, favoriteList,
          favoriteListLayout, favoriteTxt, imgBack, recentImg, recentLine, recentList,
          recentListLayout, recentNoItem, recentTxt, sortLayout, sortNameImg, sortNameLayout,
          sortNameTxt, sortRecentImg, sortRecentLayout, sortRecentTxt, tabFavorite, tabRecent);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the package:type/entry form, so a missing favorite_cnt is reported by its full resource name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either returns a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
