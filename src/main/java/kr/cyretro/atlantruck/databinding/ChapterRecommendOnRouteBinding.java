package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel;

/**
 * Binding for chapter_recommend_on_route with a single bindable TruckRecommendOnRouteViewModel.
 * The numbered groups differ in size: eleven image views, fifteen linear layouts and fifteen text
 * views. Code that walks these groups by number cannot use one shared bound.
 */
public abstract class ChapterRecommendOnRouteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final GridView firstGridView;

  @NonNull
  public final GridView secondGridView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final ImageView seventhImageView;

  @NonNull
  public final ImageView eighthImageView;

  @NonNull
  public final ImageView ninthImageView;

  @NonNull
  public final ImageView tenthImageView;

  @NonNull
  public final ImageView eleventhImageView;

  @NonNull
  public final ListView routeListView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final LinearLayout eighthLinearLayout;

  @NonNull
  public final LinearLayout ninthLinearLayout;

  @NonNull
  public final LinearLayout tenthLinearLayout;

  @NonNull
  public final LinearLayout eleventhLinearLayout;

  @NonNull
  public final LinearLayout twelfthLinearLayout;

  @NonNull
  public final LinearLayout thirteenthLinearLayout;

  @NonNull
  public final LinearLayout fourteenthLinearLayout;

  @NonNull
  public final LinearLayout fifteenthLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @Nullable
  public final View topDividerView;

  @NonNull
  public final View headerDividerView;

  @NonNull
  public final View footerDividerView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  /**
   * Null until a subclass assigns it. The getter returns this field as it is.
   */
  @Bindable
  protected TruckRecommendOnRouteViewModel truckRecommendOnRouteViewModel;

  /**
   * The parameter order does not match the field order. topDividerView comes first,
   * headerDividerView sits between the check boxes and the grid views, and footerDividerView sits
   * between the second and third relative layouts. Arguments must follow this list, not the field
   * declarations.
   */
  protected ChapterRecommendOnRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDividerView, CheckBox firstCheckBox, CheckBox secondCheckBox,
      View headerDividerView, GridView firstGridView,
      GridView secondGridView, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView,
      ImageView sixthImageView, ImageView seventhImageView, ImageView eighthImageView,
      ImageView ninthImageView, ImageView tenthImageView, ImageView eleventhImageView,
      ListView routeListView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
      LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout,
      LinearLayout seventhLinearLayout, LinearLayout eighthLinearLayout,
      LinearLayout ninthLinearLayout, LinearLayout tenthLinearLayout,
      LinearLayout eleventhLinearLayout, LinearLayout twelfthLinearLayout,
      LinearLayout thirteenthLinearLayout, LinearLayout fourteenthLinearLayout,
      LinearLayout fifteenthLinearLayout, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, View footerDividerView,
      RelativeLayout thirdRelativeLayout,
      RelativeLayout fourthRelativeLayout, RelativeLayout fifthRelativeLayout,
      RelativeLayout sixthRelativeLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView, TextView seventhTextView, TextView eighthTextView,
      TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView,
      TextView twelfthTextView, TextView thirteenthTextView, TextView fourteenthTextView,
      TextView fifteenthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstGridView = firstGridView;
    this.secondGridView = secondGridView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.seventhImageView = seventhImageView;
    this.eighthImageView = eighthImageView;
    this.ninthImageView = ninthImageView;
    this.tenthImageView = tenthImageView;
    this.eleventhImageView = eleventhImageView;
    this.routeListView = routeListView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.ninthLinearLayout = ninthLinearLayout;
    this.tenthLinearLayout = tenthLinearLayout;
    this.eleventhLinearLayout = eleventhLinearLayout;
    this.twelfthLinearLayout = twelfthLinearLayout;
    this.thirteenthLinearLayout = thirteenthLinearLayout;
    this.fourteenthLinearLayout = fourteenthLinearLayout;
    this.fifteenthLinearLayout = fifteenthLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.topDividerView = topDividerView;
    this.headerDividerView = headerDividerView;
    this.footerDividerView = footerDividerView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
  }

  /**
   * A subclass implements this. It has to assign the field above, or
   * getTruckRecommendOnRouteViewModel keeps returning the old value.
   */
  public abstract void setTruckRecommendOnRouteViewModel(
      @Nullable TruckRecommendOnRouteViewModel truckRecommendOnRouteViewModel);

  @Nullable
  public TruckRecommendOnRouteViewModel getTruckRecommendOnRouteViewModel() {
    return truckRecommendOnRouteViewModel;
  }

  @NonNull
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, so root must not be null in that case.
    return ViewDataBinding.<ChapterRecommendOnRouteBinding>inflateInternal(inflater, R.layout.chapter_recommend_on_route, root, attachToRoot, component);
  }

  @NonNull
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the inflated view unattached. The caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<ChapterRecommendOnRouteBinding>inflateInternal(inflater, R.layout.chapter_recommend_on_route, null, false, component);
  }

  public static ChapterRecommendOnRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterRecommendOnRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated chapter_recommend_on_route layout for the cast to hold.
    return (ChapterRecommendOnRouteBinding)bind(component, view, R.layout.chapter_recommend_on_route);
  }
}
