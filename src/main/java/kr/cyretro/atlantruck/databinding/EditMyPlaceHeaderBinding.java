/*
 * Holds direct references to the views of the edit_my_place_header layout so callers reach them
 * through fields instead of repeated findViewById calls. Either inflate overload inflates the
 * layout and hands the result to bind, which can also be called on a view inflated elsewhere. bind
 * looks up every child id in a fixed order and builds the object only when all are found. The
 * first missing id stops the lookups and becomes a NullPointerException naming that resource. Once
 * built, the object has no mutable state: the root and each child field are final and non-null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

/**
 * The children fall into First, Second and Garage slot groups, each with edit, place and reg
 * views, plus favoriteNoItem and placeRootLayout. The fields are public and final, so callers can
 * read and change the views but cannot replace them.
 */
public final class EditMyPlaceHeaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException, and only after
   * every child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each edit field is a TextView, not an image view. If the layout gives this id a different view
   * type, the assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final TextView editFirstPlaceImg;

  @NonNull
  public final TextView editGaragePlaceImg;

  @NonNull
  public final TextView editSecondPlaceImg;

  /**
   * A LinearLayout child that bind requires like every other field.
   */
  @NonNull
  public final LinearLayout favoriteNoItem;

  /**
   * Each place group has a delete CheckBox, name and address TextViews and an ImageView. The
   * First, Garage and Second groups repeat that pattern in that order.
   */
  @NonNull
  public final CheckBox placeFirstDeleteCheck;

  @NonNull
  public final TextView placeFirstGoalAddress;

  @NonNull
  public final TextView placeFirstGoalName;

  @NonNull
  public final ImageView placeFirstImg;

  @NonNull
  public final CheckBox placeGarageDeleteCheck;

  @NonNull
  public final TextView placeGarageGoalAddress;

  @NonNull
  public final TextView placeGarageGoalName;

  @NonNull
  public final ImageView placeGarageImg;

  /**
   * A LinearLayout child, separate from the RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout placeRootLayout;

  @NonNull
  public final CheckBox placeSecondDeleteCheck;

  @NonNull
  public final TextView placeSecondGoalAddress;

  @NonNull
  public final TextView placeSecondGoalName;

  @NonNull
  public final ImageView placeSecondImg;

  /**
   * Each reg group pairs two ImageViews with a FrameLayout. bind requires all nine, so removing
   * one from the layout makes binding throw.
   */
  @NonNull
  public final ImageView regFirstPlaceIconImg;

  @NonNull
  public final ImageView regFirstPlaceImg;

  @NonNull
  public final FrameLayout regFirstPlaceLayout;

  @NonNull
  public final ImageView regGaragePlaceIconImg;

  @NonNull
  public final ImageView regGaragePlaceImg;

  @NonNull
  public final FrameLayout regGaragePlaceLayout;

  @NonNull
  public final ImageView regSecondPlaceIconImg;

  @NonNull
  public final ImageView regSecondPlaceImg;

  @NonNull
  public final FrameLayout regSecondPlaceLayout;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * field was found and is non-null.
   */
  private EditMyPlaceHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editFirstPlaceImg, @NonNull TextView editGaragePlaceImg,
      @NonNull TextView editSecondPlaceImg, @NonNull LinearLayout favoriteNoItem,
      @NonNull CheckBox placeFirstDeleteCheck, @NonNull TextView placeFirstGoalAddress,
      @NonNull TextView placeFirstGoalName, @NonNull ImageView placeFirstImg,
      @NonNull CheckBox placeGarageDeleteCheck, @NonNull TextView placeGarageGoalAddress,
      @NonNull TextView placeGarageGoalName, @NonNull ImageView placeGarageImg,
      @NonNull LinearLayout placeRootLayout, @NonNull CheckBox placeSecondDeleteCheck,
      @NonNull TextView placeSecondGoalAddress, @NonNull TextView placeSecondGoalName,
      @NonNull ImageView placeSecondImg, @NonNull ImageView regFirstPlaceIconImg,
      @NonNull ImageView regFirstPlaceImg, @NonNull FrameLayout regFirstPlaceLayout,
      @NonNull ImageView regGaragePlaceIconImg, @NonNull ImageView regGaragePlaceImg,
      @NonNull FrameLayout regGaragePlaceLayout, @NonNull ImageView regSecondPlaceIconImg,
      @NonNull ImageView regSecondPlaceImg, @NonNull FrameLayout regSecondPlaceLayout) {
    // Arguments arrive by position from bind. Many neighbouring parameters share a type, so a
    // swapped pair would still compile and silently bind the wrong view.
    this.rootView = rootView;
    this.editFirstPlaceImg = editFirstPlaceImg;
    this.editGaragePlaceImg = editGaragePlaceImg;
    this.editSecondPlaceImg = editSecondPlaceImg;
    this.favoriteNoItem = favoriteNoItem;
    this.placeFirstDeleteCheck = placeFirstDeleteCheck;
    this.placeFirstGoalAddress = placeFirstGoalAddress;
    this.placeFirstGoalName = placeFirstGoalName;
    this.placeFirstImg = placeFirstImg;
    this.placeGarageDeleteCheck = placeGarageDeleteCheck;
    this.placeGarageGoalAddress = placeGarageGoalAddress;
    this.placeGarageGoalName = placeGarageGoalName;
    this.placeGarageImg = placeGarageImg;
    this.placeRootLayout = placeRootLayout;
    this.placeSecondDeleteCheck = placeSecondDeleteCheck;
    this.placeSecondGoalAddress = placeSecondGoalAddress;
    this.placeSecondGoalName = placeSecondGoalName;
    this.placeSecondImg = placeSecondImg;
    this.regFirstPlaceIconImg = regFirstPlaceIconImg;
    this.regFirstPlaceImg = regFirstPlaceImg;
    this.regFirstPlaceLayout = regFirstPlaceLayout;
    this.regGaragePlaceIconImg = regGaragePlaceIconImg;
    this.regGaragePlaceImg = regGaragePlaceImg;
    this.regGaragePlaceLayout = regGaragePlaceLayout;
    this.regSecondPlaceIconImg = regSecondPlaceIconImg;
    this.regSecondPlaceImg = regSecondPlaceImg;
    this.regSecondPlaceLayout = regSecondPlaceLayout;
  }

  /**
   * Returns the RelativeLayout itself rather than a plain View, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root gets no parent LayoutParams and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. Passing parent still
    // lets the inflater build LayoutParams for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.edit_my_place_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same view tree whether or not the root
    // was added to parent.
    return bind(root);
  }

  /**
   * Can be used on its own for a view that already holds this layout; the argument becomes the
   * root.
   */
  @NonNull
  public static EditMyPlaceHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A break from this block skips the return and falls through to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order. For example, if both place_first_img and
      // reg_second_place_layout are absent, the message names place_first_img because it is tried
      // first.
      id = R.id.edit_first_place_img;
      TextView editFirstPlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editFirstPlaceImg == null) {
        break missingId;
      }

      id = R.id.edit_garage_place_img;
      TextView editGaragePlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editGaragePlaceImg == null) {
        break missingId;
      }

      id = R.id.edit_second_place_img;
      TextView editSecondPlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSecondPlaceImg == null) {
        break missingId;
      }

      id = R.id.favorite_no_item;
      LinearLayout favoriteNoItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteNoItem == null) {
        break missingId;
      }

      id = R.id.place_first_delete_check;
      CheckBox placeFirstDeleteCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeFirstDeleteCheck == null) {
        break missingId;
      }

      id = R.id.place_first_goal_address;
      TextView placeFirstGoalAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeFirstGoalAddress == null) {
        break missingId;
      }

      id = R.id.place_first_goal_name;
      TextView placeFirstGoalName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeFirstGoalName == null) {
        break missingId;
      }

      id = R.id.place_first_img;
      ImageView placeFirstImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeFirstImg == null) {
        break missingId;
      }

      id = R.id.place_garage_delete_check;
      CheckBox placeGarageDeleteCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeGarageDeleteCheck == null) {
        break missingId;
      }

      id = R.id.place_garage_goal_address;
      TextView placeGarageGoalAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeGarageGoalAddress == null) {
        break missingId;
      }

      id = R.id.place_garage_goal_name;
      TextView placeGarageGoalName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeGarageGoalName == null) {
        break missingId;
      }

      id = R.id.place_garage_img;
      ImageView placeGarageImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeGarageImg == null) {
        break missingId;
      }

      id = R.id.place_root_layout;
      LinearLayout placeRootLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeRootLayout == null) {
        break missingId;
      }

      id = R.id.place_second_delete_check;
      CheckBox placeSecondDeleteCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeSecondDeleteCheck == null) {
        break missingId;
      }

      id = R.id.place_second_goal_address;
      TextView placeSecondGoalAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeSecondGoalAddress == null) {
        break missingId;
      }

      id = R.id.place_second_goal_name;
      TextView placeSecondGoalName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeSecondGoalName == null) {
        break missingId;
      }

      id = R.id.place_second_img;
      ImageView placeSecondImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeSecondImg == null) {
        break missingId;
      }

      id = R.id.reg_first_place_icon_img;
      ImageView regFirstPlaceIconImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regFirstPlaceIconImg == null) {
        break missingId;
      }

      id = R.id.reg_first_place_img;
      ImageView regFirstPlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regFirstPlaceImg == null) {
        break missingId;
      }

      id = R.id.reg_first_place_layout;
      FrameLayout regFirstPlaceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regFirstPlaceLayout == null) {
        break missingId;
      }

      id = R.id.reg_garage_place_icon_img;
      ImageView regGaragePlaceIconImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regGaragePlaceIconImg == null) {
        break missingId;
      }

      id = R.id.reg_garage_place_img;
      ImageView regGaragePlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regGaragePlaceImg == null) {
        break missingId;
      }

      id = R.id.reg_garage_place_layout;
      FrameLayout regGaragePlaceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regGaragePlaceLayout == null) {
        break missingId;
      }

      id = R.id.reg_second_place_icon_img;
      ImageView regSecondPlaceIconImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regSecondPlaceIconImg == null) {
        break missingId;
      }

      id = R.id.reg_second_place_img;
      ImageView regSecondPlaceImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regSecondPlaceImg == null) {
        break missingId;
      }

      id = R.id.reg_second_place_layout;
      FrameLayout regSecondPlaceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regSecondPlaceLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null here.
      return new EditMyPlaceHeaderBinding((RelativeLayout) rootView, editFirstPlaceImg,
          editGaragePlaceImg, editSecondPlaceImg, favoriteNoItem, placeFirstDeleteCheck,
          placeFirstGoalAddress, placeFirstGoalName, placeFirstImg, placeGarageDeleteCheck,
          placeGarageGoalAddress, placeGarageGoalName, placeGarageImg, placeRootLayout,
          placeSecondDeleteCheck, placeSecondGoalAddress, placeSecondGoalName, placeSecondImg,
          regFirstPlaceIconImg, regFirstPlaceImg, regFirstPlaceLayout, regGaragePlaceIconImg,
          regGaragePlaceImg, regGaragePlaceLayout, regSecondPlaceIconImg, regSecondPlaceImg,
          regSecondPlaceLayout);
    }
    // Turns the numeric id into its full "package:type/entry" name, for example
    // kr.cyretro.atlantruck:id/favorite_no_item, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
