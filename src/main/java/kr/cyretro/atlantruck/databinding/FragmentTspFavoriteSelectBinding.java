/*
 * Holds typed references to the views of the favorite-select fragment layout that code reads by
 * id, so callers need not call findViewById over and over. Callers get an instance from inflate,
 * which inflates the layout and passes the root to bind, or by calling bind on a view that is
 * already inflated. bind looks up each child by id in a fixed order. It either builds the binding
 * once every view is found, or throws naming the first id it could not find. The root itself must
 * be a ConstraintLayout, and it is exposed both through getRoot and as containerLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;

public final class FragmentTspFavoriteSelectBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root for this and for containerLayout, so both
   * fields hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider1;

  @NonNull
  public final View bottomDivider2;

  @NonNull
  public final View bottomDivider3;

  @NonNull
  public final RelativeLayout boundary;

  @NonNull
  public final RelativeLayout companyBox;

  @NonNull
  public final CheckBox editGoalDeleteCheck1;

  @NonNull
  public final CheckBox editGoalDeleteCheck2;

  @NonNull
  public final CheckBox editGoalDeleteCheck3;

  @NonNull
  public final RelativeLayout editInfoRootLayout;

  @NonNull
  public final RelativeLayout editInfoRootLayout1;

  @NonNull
  public final RelativeLayout editInfoRootLayout2;

  @NonNull
  public final ConstraintLayout favoriteNoItem;

  @NonNull
  public final ConstraintLayout favoriteNoItemContent;

  @NonNull
  public final RelativeLayout garageBox;

  @NonNull
  public final RelativeLayout homeBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView mainContent1;

  @NonNull
  public final TextView mainContent2;

  @NonNull
  public final TextView mainContent3;

  /**
   * Not a child found by id: bind fills this with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The view behind this field has the id ok, not ok_button, so a layout change must keep that id
   * or bind fails.
   */
  @NonNull
  public final ConstraintLayout okButton;

  @NonNull
  public final ImageView placeCompanyImg;

  @NonNull
  public final ImageView placeGarageImg;

  @NonNull
  public final ImageView placeHome;

  @NonNull
  public final View rectangle1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subContent1;

  @NonNull
  public final TextView subContent2;

  @NonNull
  public final TextView subContent3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTop;

  private FragmentTspFavoriteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider1, @NonNull View bottomDivider2, @NonNull View bottomDivider3,
      @NonNull RelativeLayout boundary, @NonNull RelativeLayout companyBox,
      @NonNull CheckBox editGoalDeleteCheck1, @NonNull CheckBox editGoalDeleteCheck2,
      @NonNull CheckBox editGoalDeleteCheck3, @NonNull RelativeLayout editInfoRootLayout,
      @NonNull RelativeLayout editInfoRootLayout1, @NonNull RelativeLayout editInfoRootLayout2,
      @NonNull ConstraintLayout favoriteNoItem, @NonNull ConstraintLayout favoriteNoItemContent,
      @NonNull RelativeLayout garageBox, @NonNull RelativeLayout homeBox, @NonNull ImageView ivClose,
      @NonNull ImageView ivFavorite, @NonNull TextView mainContent1, @NonNull TextView mainContent2,
      @NonNull TextView mainContent3, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout okButton,
      @NonNull ImageView placeCompanyImg, @NonNull ImageView placeGarageImg,
      @NonNull ImageView placeHome, @NonNull View rectangle1, @NonNull RecyclerView recyclerView,
      @NonNull TextView subContent1, @NonNull TextView subContent2, @NonNull TextView subContent3,
      @NonNull TextView tvOk, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomDivider1 = bottomDivider1;
    this.bottomDivider2 = bottomDivider2;
    this.bottomDivider3 = bottomDivider3;
    this.boundary = boundary;
    this.companyBox = companyBox;
    this.editGoalDeleteCheck1 = editGoalDeleteCheck1;
    this.editGoalDeleteCheck2 = editGoalDeleteCheck2;
    this.editGoalDeleteCheck3 = editGoalDeleteCheck3;
    this.editInfoRootLayout = editInfoRootLayout;
    this.editInfoRootLayout1 = editInfoRootLayout1;
    this.editInfoRootLayout2 = editInfoRootLayout2;
    this.favoriteNoItem = favoriteNoItem;
    this.favoriteNoItemContent = favoriteNoItemContent;
    this.garageBox = garageBox;
    this.homeBox = homeBox;
    this.ivClose = ivClose;
    this.ivFavorite = ivFavorite;
    this.mainContent1 = mainContent1;
    this.mainContent2 = mainContent2;
    this.mainContent3 = mainContent3;
    this.containerLayout = containerLayout;
    this.okButton = okButton;
    this.placeCompanyImg = placeCompanyImg;
    this.placeGarageImg = placeGarageImg;
    this.placeHome = placeHome;
    this.rectangle1 = rectangle1;
    this.recyclerView = recyclerView;
    this.subContent1 = subContent1;
    this.subContent2 = subContent2;
    this.subContent3 = subContent3;
    this.tvOk = tvOk;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, which narrows the return type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentTspFavoriteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root get no container to apply to; use
    // the three-argument form when the view will be placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTspFavoriteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // and leaves attaching to the next step; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tsp_favorite_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout that lacks any required id fails here with an
    // exception rather than returning.
    return bind(root);
  }

  @NonNull
  public static FragmentTspFavoriteSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block while id still holds the id that failed; only
    // the return inside the block leaves it normally. Lookups run in a fixed order and stop at the
    // first null, so if both iv_close and tv_top are absent, the message names iv_close.
    missingId: {
      id = R.id.bottom_divider1;
      // Searches only below rootView, so a view with the same id elsewhere in the window is not
      // found.
      View bottomDivider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider1 == null) {
        break missingId;
      }

      id = R.id.bottom_divider2;
      View bottomDivider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider2 == null) {
        break missingId;
      }

      id = R.id.bottom_divider3;
      View bottomDivider3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider3 == null) {
        break missingId;
      }

      id = R.id.boundary;
      RelativeLayout boundary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.company_box;
      RelativeLayout companyBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (companyBox == null) {
        break missingId;
      }

      id = R.id.edit_goal_delete_check1;
      CheckBox editGoalDeleteCheck1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editGoalDeleteCheck1 == null) {
        break missingId;
      }

      id = R.id.edit_goal_delete_check2;
      CheckBox editGoalDeleteCheck2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editGoalDeleteCheck2 == null) {
        break missingId;
      }

      id = R.id.edit_goal_delete_check3;
      CheckBox editGoalDeleteCheck3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editGoalDeleteCheck3 == null) {
        break missingId;
      }

      id = R.id.edit_info_root_layout;
      RelativeLayout editInfoRootLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editInfoRootLayout == null) {
        break missingId;
      }

      id = R.id.edit_info_root_layout1;
      RelativeLayout editInfoRootLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editInfoRootLayout1 == null) {
        break missingId;
      }

      id = R.id.edit_info_root_layout2;
      RelativeLayout editInfoRootLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editInfoRootLayout2 == null) {
        break missingId;
      }

      id = R.id.favorite_no_item;
      ConstraintLayout favoriteNoItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteNoItem == null) {
        break missingId;
      }

      id = R.id.favorite_no_item_content;
      ConstraintLayout favoriteNoItemContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteNoItemContent == null) {
        break missingId;
      }

      id = R.id.garage_box;
      RelativeLayout garageBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (garageBox == null) {
        break missingId;
      }

      id = R.id.home_box;
      RelativeLayout homeBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.main_content1;
      TextView mainContent1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContent1 == null) {
        break missingId;
      }

      id = R.id.main_content2;
      TextView mainContent2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContent2 == null) {
        break missingId;
      }

      id = R.id.main_content3;
      TextView mainContent3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContent3 == null) {
        break missingId;
      }

      // The root is taken by a cast, not by a lookup, and is later passed as containerLayout;
      // placed here, the cast runs only after the lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ok;
      // The local is okButton but the id is ok, so search the layout for ok when renaming.
      ConstraintLayout okButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.place_company_img;
      ImageView placeCompanyImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeCompanyImg == null) {
        break missingId;
      }

      id = R.id.place_garage_img;
      ImageView placeGarageImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeGarageImg == null) {
        break missingId;
      }

      id = R.id.place_home;
      ImageView placeHome = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeHome == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      View rectangle1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_content1;
      TextView subContent1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subContent1 == null) {
        break missingId;
      }

      id = R.id.sub_content2;
      TextView subContent2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subContent2 == null) {
        break missingId;
      }

      id = R.id.sub_content3;
      TextView subContent3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subContent3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast root appears twice: first as rootView, then as root, which fills containerLayout.
      return new FragmentTspFavoriteSelectBinding((ConstraintLayout) rootView, bottomDivider1,
          bottomDivider2, bottomDivider3, boundary, companyBox, editGoalDeleteCheck1,
          editGoalDeleteCheck2, editGoalDeleteCheck3, editInfoRootLayout, editInfoRootLayout1,
          editInfoRootLayout2, favoriteNoItem, favoriteNoItemContent, garageBox, homeBox, ivClose,
          ivFavorite, mainContent1, mainContent2, mainContent3, root, okButton, placeCompanyImg,
          placeGarageImg, placeHome, rectangle1, recyclerView, subContent1, subContent2,
          subContent3, tvOk, tvTop);
    }
    // Reached only through a break, so id is always assigned here; getResourceName gives the
    // package:type/entry form, for example <package>:id/tv_top when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with only some views
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
