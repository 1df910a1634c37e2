/*
 * Holds typed references to the views of the detail_header_food_detail_poi layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add it to parent
 * by hand if asked, and pass the result to bind. bind looks up each required child by resource id
 * in a fixed order and builds the object only when all of them are found. Otherwise it throws
 * NullPointerException naming the first id that was missing. Every field is public, final and set
 * once, so callers read the views straight from the instance.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodDetailPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewEx foodRankingStr;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final ImageView parkingIcon2;

  @NonNull
  public final LinearLayout foodDetailPoi;

  @NonNull
  public final LinearLayout foodDetailPoi2;

  @NonNull
  public final LinearLayout parkingReviewLayout;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout reviewLayout2;

  @NonNull
  public final TextViewEx foodFeature;

  @NonNull
  public final TextViewEx headerDistance;

  @NonNull
  public final TextViewEx headerDistance2;

  @NonNull
  public final TextViewEx headerReviewNum;

  @NonNull
  public final TextViewEx headerReviewNum2;

  @NonNull
  public final View marginView1;

  @NonNull
  public final View marginView2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FoodDetailPoiBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewEx foodRankingStr, @NonNull ImageView parkingIcon,
      @NonNull ImageView parkingIcon2, @NonNull LinearLayout foodDetailPoi,
      @NonNull LinearLayout foodDetailPoi2, @NonNull LinearLayout parkingReviewLayout,
      @NonNull LinearLayout rankingLayout, @NonNull LinearLayout reviewLayout,
      @NonNull LinearLayout reviewLayout2, @NonNull TextViewEx foodFeature,
      @NonNull TextViewEx headerDistance, @NonNull TextViewEx headerDistance2,
      @NonNull TextViewEx headerReviewNum, @NonNull TextViewEx headerReviewNum2,
      @NonNull View marginView1, @NonNull View marginView2) {
    this.rootView = rootView;
    this.foodRankingStr = foodRankingStr;
    this.parkingIcon = parkingIcon;
    this.parkingIcon2 = parkingIcon2;
    this.foodDetailPoi = foodDetailPoi;
    this.foodDetailPoi2 = foodDetailPoi2;
    this.parkingReviewLayout = parkingReviewLayout;
    this.rankingLayout = rankingLayout;
    this.reviewLayout = reviewLayout;
    this.reviewLayout2 = reviewLayout2;
    this.foodFeature = foodFeature;
    this.headerDistance = headerDistance;
    this.headerDistance2 = headerDistance2;
    this.headerReviewNum = headerReviewNum;
    this.headerReviewNum2 = headerReviewNum2;
    this.marginView1 = marginView1;
    this.marginView2 = marginView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the inflated LinearLayout itself, not one of the children found by id.
    return rootView;
  }

  @NonNull
  public static FoodDetailPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDetailPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than parent, while a non-null parent still supplies the layout params; attaching is done
    // below.
    View root = inflater.inflate(R.layout.detail_header_food_detail_poi, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the view has already been added to parent
    // by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FoodDetailPoiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; the block itself
    // ends in a return, so it never falls through.
    missingId: {
      id = R.id.header_food_ranking_str;
      // findChildViewById returns null when no view with this id is under rootView, and each of
      // the sixteen lookups is required.
      TextViewEx foodRankingStr = ViewBindings.findChildViewById(rootView, id);
      if (foodRankingStr == null) {
        break missingId;
      }

      // Field names do not follow the ids directly: iv_header_parking fills parkingIcon and
      // tv_food_feature fills foodFeature, so match a field by the id in its lookup.
      id = R.id.iv_header_parking;
      ImageView parkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkingIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_parking_2;
      ImageView parkingIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (parkingIcon2 == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both ll_header_food_detail_poi and tv_header_distance
      // are absent, only ll_header_food_detail_poi is reported.
      id = R.id.ll_header_food_detail_poi;
      LinearLayout foodDetailPoi = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailPoi == null) {
        break missingId;
      }

      id = R.id.ll_header_food_detail_poi_2;
      LinearLayout foodDetailPoi2 = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailPoi2 == null) {
        break missingId;
      }

      id = R.id.ll_header_parking_review;
      LinearLayout parkingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingReviewLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_ranking;
      LinearLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_review;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_review_2;
      LinearLayout reviewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_food_feature;
      TextViewEx foodFeature = ViewBindings.findChildViewById(rootView, id);
      if (foodFeature == null) {
        break missingId;
      }

      id = R.id.tv_header_distance;
      TextViewEx headerDistance = ViewBindings.findChildViewById(rootView, id);
      if (headerDistance == null) {
        break missingId;
      }

      id = R.id.tv_header_distance_2;
      TextViewEx headerDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (headerDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_header_review_num;
      TextViewEx headerReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (headerReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_header_review_num_2;
      TextViewEx headerReviewNum2 = ViewBindings.findChildViewById(rootView, id);
      if (headerReviewNum2 == null) {
        break missingId;
      }

      id = R.id.v_header_food_margin_1;
      View marginView1 = ViewBindings.findChildViewById(rootView, id);
      if (marginView1 == null) {
        break missingId;
      }

      id = R.id.v_header_food_margin_2;
      View marginView2 = ViewBindings.findChildViewById(rootView, id);
      if (marginView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and the
      // arguments must stay in the constructor's parameter order because each one is assigned by
      // position.
      return new FoodDetailPoiBinding((LinearLayout) rootView, foodRankingStr, parkingIcon,
          parkingIcon2, foodDetailPoi, foodDetailPoi2, parkingReviewLayout, rankingLayout,
          reviewLayout, reviewLayout2, foodFeature, headerDistance, headerDistance2,
          headerReviewNum, headerReviewNum2, marginView1, marginView2);
    }
    // The message carries the full resource name, such as
    // "kr.cyretro.atlantruck:id/tv_food_feature", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
