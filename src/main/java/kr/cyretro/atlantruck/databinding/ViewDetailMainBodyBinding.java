/*
 * Maps the view tree of the layout R.layout.view_detail_main_body to typed fields, so callers
 * reach each child view directly instead of looking it up by id again and again. The inflate
 * methods build the tree and pass its root to bind. bind looks up each child id in a fixed order,
 * stops with an exception at the first required view it does not find, and otherwise hands every
 * reference to the private constructor. Fields marked @Nullable are looked up but never checked,
 * so they hold null whenever the inflated tree has no view with that id. getRoot returns the root
 * LinearLayout that all of the other fields live under.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

/**
 * Holds references only: every field is final and set once by the constructor, so a binding always
 * points at the one view tree it was built from; inflating again yields a new binding rather than
 * updating this one.
 */
public final class ViewDetailMainBodyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to LinearLayout, so
   * bind must receive a LinearLayout root or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager animatableLayout;

  @NonNull
  public final LinearLayout basicAddress;

  @NonNull
  public final RelativeLayout basicAddressLayout;

  /**
   * Optional: bind never checks this lookup, so the field is null when the tree has no
   * basic_distance view, and callers must test it before use.
   */
  @Nullable
  public final TextViewEx basicDistance;

  @NonNull
  public final TextViewEx basicNewAddress;

  @NonNull
  public final TextViewEx basicOldAddress;

  @NonNull
  public final LinearLayout blogContentRoot;

  @NonNull
  public final TextView blogPage;

  @NonNull
  public final LinearLayout blogRoot;

  @NonNull
  public final TextViewEx businessInfo1;

  @NonNull
  public final TextViewEx businessInfo2;

  @NonNull
  public final TextViewEx businessInfo3;

  @NonNull
  public final RelativeLayout businessInfoLayout;

  @NonNull
  public final TextView carFix;

  @NonNull
  public final LinearLayout detailBodyFoodItem;

  @NonNull
  public final RelativeLayout detailBodyMenu;

  /**
   * This field and the others through detailinfomationShareImg form one run of optional lookups in
   * bind; any of them may be null independently of the rest.
   */
  @Nullable
  public final LinearLayout detailButtonLayout;

  @Nullable
  public final RelativeLayout detailHeaderLayout;

  @Nullable
  public final RelativeLayout detailPhone;

  @Nullable
  public final RelativeLayout detailinfomationBookmark;

  @Nullable
  public final ImageView detailinfomationBookmarkImg;

  @Nullable
  public final RelativeLayout detailinfomationShare;

  @Nullable
  public final ImageView detailinfomationShareImg;

  @NonNull
  public final ImageView gasNocImage;

  @NonNull
  public final LinearLayout gasNocLayout;

  @NonNull
  public final ImageView gasSelfSymbol;

  @NonNull
  public final LinearLayout gasStationLayout;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final ImageView imageCharge;

  @NonNull
  public final ImageView imageEtc;

  @NonNull
  public final TextViewEx imagePageNumber;

  @NonNull
  public final ImageView imageParking;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Optional like the header group above; null when iv_detail_phone is absent from the tree, while
   * the required phoneLayout and phoneNumber are still guaranteed.
   */
  @Nullable
  public final ImageView ivDetailPhone;

  @NonNull
  public final LinearLayout llTipsConnetError;

  @NonNull
  public final LinearLayout menuInfoRoot;

  @NonNull
  public final TextViewEx numberOfBlog;

  @NonNull
  public final TextViewEx otherInfo1;

  @NonNull
  public final RelativeLayout otherInfoLayout;

  @NonNull
  public final TextViewEx parkingInfo1;

  @NonNull
  public final TextViewEx parkingInfo2;

  @NonNull
  public final RelativeLayout parkingInfoLayout;

  @NonNull
  public final TextViewEx parkingInfoOnly;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextViewEx phoneNumber;

  @NonNull
  public final TextView preferentialTruckSymbol;

  @NonNull
  public final TextViewEx textBlog;

  @NonNull
  public final TextView updatedTime;

  @NonNull
  public final ImageView viewMoreMenu;

  @NonNull
  public final RelativeLayout viewpagerLayout;

  @NonNull
  public final TextViewEx website;

  @NonNull
  public final RelativeLayout websiteLayout;

  /**
   * The last id bind checks; reaching this lookup means every earlier required view was found.
   */
  @NonNull
  public final WebView wvTip;

  /**
   * Private, so instances come only from bind, and only after all required lookups succeed; the
   * arguments are positional and many neighbours share a type, so swapping two in the call at the
   * end of bind still compiles but wires the wrong views.
   */
  private ViewDetailMainBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager animatableLayout, @NonNull LinearLayout basicAddress,
      @NonNull RelativeLayout basicAddressLayout, @Nullable TextViewEx basicDistance,
      @NonNull TextViewEx basicNewAddress, @NonNull TextViewEx basicOldAddress,
      @NonNull LinearLayout blogContentRoot, @NonNull TextView blogPage,
      @NonNull LinearLayout blogRoot, @NonNull TextViewEx businessInfo1,
      @NonNull TextViewEx businessInfo2, @NonNull TextViewEx businessInfo3,
      @NonNull RelativeLayout businessInfoLayout, @NonNull TextView carFix,
      @NonNull LinearLayout detailBodyFoodItem, @NonNull RelativeLayout detailBodyMenu,
      @Nullable LinearLayout detailButtonLayout, @Nullable RelativeLayout detailHeaderLayout,
      @Nullable RelativeLayout detailPhone, @Nullable RelativeLayout detailinfomationBookmark,
      @Nullable ImageView detailinfomationBookmarkImg,
      @Nullable RelativeLayout detailinfomationShare, @Nullable ImageView detailinfomationShareImg,
      @NonNull ImageView gasNocImage, @NonNull LinearLayout gasNocLayout,
      @NonNull ImageView gasSelfSymbol, @NonNull LinearLayout gasStationLayout,
      @NonNull ImageView imageAddress, @NonNull ImageView imageCharge, @NonNull ImageView imageEtc,
      @NonNull TextViewEx imagePageNumber, @NonNull ImageView imageParking,
      @NonNull ImageView imagePhone, @NonNull ImageView imageTime,
      @NonNull LinearLayout infoLayout, @Nullable ImageView ivDetailPhone,
      @NonNull LinearLayout llTipsConnetError, @NonNull LinearLayout menuInfoRoot,
      @NonNull TextViewEx numberOfBlog, @NonNull TextViewEx otherInfo1,
      @NonNull RelativeLayout otherInfoLayout, @NonNull TextViewEx parkingInfo1,
      @NonNull TextViewEx parkingInfo2, @NonNull RelativeLayout parkingInfoLayout,
      @NonNull TextViewEx parkingInfoOnly, @NonNull RelativeLayout phoneLayout,
      @NonNull TextViewEx phoneNumber, @NonNull TextView preferentialTruckSymbol,
      @NonNull TextViewEx textBlog, @NonNull TextView updatedTime,
      @NonNull ImageView viewMoreMenu, @NonNull RelativeLayout viewpagerLayout,
      @NonNull TextViewEx website, @NonNull RelativeLayout websiteLayout,
      @NonNull WebView wvTip) {
    // Each field stores the same view object found in the tree, so changes made through a field
    // show up on screen directly.
    this.rootView = rootView;
    this.animatableLayout = animatableLayout;
    this.basicAddress = basicAddress;
    this.basicAddressLayout = basicAddressLayout;
    this.basicDistance = basicDistance;
    this.basicNewAddress = basicNewAddress;
    this.basicOldAddress = basicOldAddress;
    this.blogContentRoot = blogContentRoot;
    this.blogPage = blogPage;
    this.blogRoot = blogRoot;
    this.businessInfo1 = businessInfo1;
    this.businessInfo2 = businessInfo2;
    this.businessInfo3 = businessInfo3;
    this.businessInfoLayout = businessInfoLayout;
    this.carFix = carFix;
    this.detailBodyFoodItem = detailBodyFoodItem;
    this.detailBodyMenu = detailBodyMenu;
    this.detailButtonLayout = detailButtonLayout;
    this.detailHeaderLayout = detailHeaderLayout;
    this.detailPhone = detailPhone;
    this.detailinfomationBookmark = detailinfomationBookmark;
    this.detailinfomationBookmarkImg = detailinfomationBookmarkImg;
    this.detailinfomationShare = detailinfomationShare;
    this.detailinfomationShareImg = detailinfomationShareImg;
    this.gasNocImage = gasNocImage;
    this.gasNocLayout = gasNocLayout;
    this.gasSelfSymbol = gasSelfSymbol;
    this.gasStationLayout = gasStationLayout;
    this.imageAddress = imageAddress;
    this.imageCharge = imageCharge;
    this.imageEtc = imageEtc;
    this.imagePageNumber = imagePageNumber;
    this.imageParking = imageParking;
    this.imagePhone = imagePhone;
    this.imageTime = imageTime;
    this.infoLayout = infoLayout;
    this.ivDetailPhone = ivDetailPhone;
    this.llTipsConnetError = llTipsConnetError;
    this.menuInfoRoot = menuInfoRoot;
    this.numberOfBlog = numberOfBlog;
    this.otherInfo1 = otherInfo1;
    this.otherInfoLayout = otherInfoLayout;
    this.parkingInfo1 = parkingInfo1;
    this.parkingInfo2 = parkingInfo2;
    this.parkingInfoLayout = parkingInfoLayout;
    this.parkingInfoOnly = parkingInfoOnly;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.preferentialTruckSymbol = preferentialTruckSymbol;
    this.textBlog = textBlog;
    this.updatedTime = updatedTime;
    this.viewMoreMenu = viewMoreMenu;
    this.viewpagerLayout = viewpagerLayout;
    this.website = website;
    this.websiteLayout = websiteLayout;
    this.wvTip = wvTip;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received; it is the root of the inflated tree, or the view passed to
    // bind when the tree came from elsewhere.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewDetailMainBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the layout's root
    // element, because no parent exists to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  /**
   * Same as the one-argument form when parent is null; a non-null parent supplies LayoutParams for
   * the root even when it is not attached.
   */
  @NonNull
  public static ViewDetailMainBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind depends on that root.
    View root = inflater.inflate(R.layout.view_detail_main_body, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching does not change the lookup, because bind searches from root and not from the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, not only one produced by inflate; for example, a
   * root from a layout that holds no wv_tip view fails on that id with an exception instead of
   * returning a binding with a null wvTip.
   */
  @NonNull
  public static ViewDetailMainBodyBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // The labelled block's only normal exit is the return at its end; every break skips it and
    // drops to the error path below, where id still holds the id that was being looked up.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = R.id.animatable_layout;
      // findChildViewById searches the descendants of rootView, so an id on rootView itself is not
      // matched.
      ViewPager animatableLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatableLayout == null) {
        break missingId;
      }

      id = R.id.basic_address;
      LinearLayout basicAddress = ViewBindings.findChildViewById(rootView, id);
      if (basicAddress == null) {
        break missingId;
      }

      id = R.id.basic_address_layout;
      RelativeLayout basicAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicAddressLayout == null) {
        break missingId;
      }

      // No null check follows, so a missing basic_distance neither stops bind nor is ever
      // reported; id is simply overwritten by the next lookup.
      id = R.id.basic_distance;
      TextViewEx basicDistance = ViewBindings.findChildViewById(rootView, id);

      // Checks resume here: basic_new_address and basic_old_address are required even though
      // basic_distance beside them is optional.
      id = R.id.basic_new_address;
      TextViewEx basicNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (basicNewAddress == null) {
        break missingId;
      }

      id = R.id.basic_old_address;
      TextViewEx basicOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (basicOldAddress == null) {
        break missingId;
      }

      id = R.id.blog_content_root;
      LinearLayout blogContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (blogContentRoot == null) {
        break missingId;
      }

      id = R.id.blog_page;
      TextView blogPage = ViewBindings.findChildViewById(rootView, id);
      if (blogPage == null) {
        break missingId;
      }

      id = R.id.blog_root;
      LinearLayout blogRoot = ViewBindings.findChildViewById(rootView, id);
      if (blogRoot == null) {
        break missingId;
      }

      id = R.id.business_info1;
      TextViewEx businessInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (businessInfo1 == null) {
        break missingId;
      }

      id = R.id.business_info2;
      TextViewEx businessInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (businessInfo2 == null) {
        break missingId;
      }

      id = R.id.business_info3;
      TextViewEx businessInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (businessInfo3 == null) {
        break missingId;
      }

      id = R.id.business_info_layout;
      RelativeLayout businessInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessInfoLayout == null) {
        break missingId;
      }

      id = R.id.car_fix;
      TextView carFix = ViewBindings.findChildViewById(rootView, id);
      if (carFix == null) {
        break missingId;
      }

      id = R.id.detail_body_food_item;
      LinearLayout detailBodyFoodItem = ViewBindings.findChildViewById(rootView, id);
      if (detailBodyFoodItem == null) {
        break missingId;
      }

      id = R.id.detail_body_menu;
      RelativeLayout detailBodyMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailBodyMenu == null) {
        break missingId;
      }

      // The run from here through detailinfomation_share_img holds only optional lookups; none can
      // break out, so any subset may be absent.
      id = R.id.detail_button_layout;
      LinearLayout detailButtonLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detail_header_layout;
      RelativeLayout detailHeaderLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detail_phone;
      RelativeLayout detailPhone = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detailinfomation_bookmark;
      RelativeLayout detailinfomationBookmark = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detailinfomation_bookmark_img;
      ImageView detailinfomationBookmarkImg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detailinfomation_share;
      RelativeLayout detailinfomationShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detailinfomation_share_img;
      ImageView detailinfomationShareImg = ViewBindings.findChildViewById(rootView, id);

      // Required checks resume with gas_noc_image; from here to the end, every lookup except
      // iv_detail_phone breaks out when null.
      id = R.id.gas_noc_image;
      ImageView gasNocImage = ViewBindings.findChildViewById(rootView, id);
      if (gasNocImage == null) {
        break missingId;
      }

      id = R.id.gas_noc_layout;
      LinearLayout gasNocLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasNocLayout == null) {
        break missingId;
      }

      id = R.id.gas_self_symbol;
      ImageView gasSelfSymbol = ViewBindings.findChildViewById(rootView, id);
      if (gasSelfSymbol == null) {
        break missingId;
      }

      id = R.id.gas_station_layout;
      LinearLayout gasStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasStationLayout == null) {
        break missingId;
      }

      id = R.id.image_address;
      ImageView imageAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageAddress == null) {
        break missingId;
      }

      id = R.id.image_charge;
      ImageView imageCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageCharge == null) {
        break missingId;
      }

      id = R.id.image_etc;
      ImageView imageEtc = ViewBindings.findChildViewById(rootView, id);
      if (imageEtc == null) {
        break missingId;
      }

      id = R.id.image_page_number;
      TextViewEx imagePageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imagePageNumber == null) {
        break missingId;
      }

      id = R.id.image_parking;
      ImageView imageParking = ViewBindings.findChildViewById(rootView, id);
      if (imageParking == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The second and last optional lookup in the later run; a null result here is passed
      // straight to the constructor.
      id = R.id.iv_detail_phone;
      ImageView ivDetailPhone = ViewBindings.findChildViewById(rootView, id);

      // Required despite lying between optional and required neighbours; the check order follows
      // the order of the fields, not any grouping of the views on screen.
      id = R.id.ll_tips_connet_error;
      LinearLayout llTipsConnetError = ViewBindings.findChildViewById(rootView, id);
      if (llTipsConnetError == null) {
        break missingId;
      }

      id = R.id.menu_info_root;
      LinearLayout menuInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuInfoRoot == null) {
        break missingId;
      }

      id = R.id.number_of_blog;
      TextViewEx numberOfBlog = ViewBindings.findChildViewById(rootView, id);
      if (numberOfBlog == null) {
        break missingId;
      }

      id = R.id.other_info1;
      TextViewEx otherInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo1 == null) {
        break missingId;
      }

      id = R.id.other_info_layout;
      RelativeLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.parking_info1;
      TextViewEx parkingInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo1 == null) {
        break missingId;
      }

      id = R.id.parking_info2;
      TextViewEx parkingInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo2 == null) {
        break missingId;
      }

      id = R.id.parking_info_layout;
      RelativeLayout parkingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfoLayout == null) {
        break missingId;
      }

      id = R.id.parking_info_only;
      TextViewEx parkingInfoOnly = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfoOnly == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextViewEx phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.preferential_truck_symbol;
      TextView preferentialTruckSymbol = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTruckSymbol == null) {
        break missingId;
      }

      id = R.id.text_blog;
      TextViewEx textBlog = ViewBindings.findChildViewById(rootView, id);
      if (textBlog == null) {
        break missingId;
      }

      id = R.id.updated_time;
      TextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      id = R.id.view_more_menu;
      ImageView viewMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreMenu == null) {
        break missingId;
      }

      id = R.id.viewpager_layout;
      RelativeLayout viewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLayout == null) {
        break missingId;
      }

      id = R.id.website;
      TextViewEx website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_layout;
      RelativeLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // Any required view found but of a different class than declared fails at this generic
      // assignment with ClassCastException, not with the missing-view error.
      id = R.id.wv_tip;
      WebView wvTip = ViewBindings.findChildViewById(rootView, id);
      if (wvTip == null) {
        break missingId;
      }

      // rootView is cast here and not earlier, so a non-LinearLayout root still passes all of the
      // lookups above and fails only at this cast.
      return new ViewDetailMainBodyBinding((LinearLayout) rootView, animatableLayout, basicAddress,
          basicAddressLayout, basicDistance, basicNewAddress, basicOldAddress, blogContentRoot,
          blogPage, blogRoot, businessInfo1, businessInfo2, businessInfo3, businessInfoLayout,
          carFix, detailBodyFoodItem, detailBodyMenu, detailButtonLayout, detailHeaderLayout,
          detailPhone, detailinfomationBookmark, detailinfomationBookmarkImg, detailinfomationShare,
          detailinfomationShareImg, gasNocImage, gasNocLayout, gasSelfSymbol, gasStationLayout,
          imageAddress, imageCharge, imageEtc, imagePageNumber, imageParking, imagePhone,
          imageTime, infoLayout, ivDetailPhone, llTipsConnetError, menuInfoRoot, numberOfBlog,
          otherInfo1, otherInfoLayout, parkingInfo1, parkingInfo2, parkingInfoLayout,
          parkingInfoOnly, phoneLayout, phoneNumber, preferentialTruckSymbol, textBlog, updatedTime,
          viewMoreMenu, viewpagerLayout, website, websiteLayout, wvTip);
    }
    // Only reached through a break; getResourceName gives the full package:type/entry form, such
    // as <package>:id/animatable_layout when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, so fixing it may expose
    // the next missing one on the following run; callers see a NullPointerException rather than a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
