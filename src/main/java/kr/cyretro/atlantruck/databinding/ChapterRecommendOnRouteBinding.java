/*
 * Holds typed references to the views of the chapter_recommend_on_route layout and to the one
 * TruckRecommendOnRouteViewModel that its binding expressions read. The static inflate and bind
 * methods pass the layout id to ViewDataBinding. Because the class is abstract, the object they
 * return is of a concrete subclass that implements setTruckRecommendOnRouteViewModel. All views
 * are fixed at construction in final fields. Only the model changes afterwards, through the
 * setter, and it is read back through the getter.
 */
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

public abstract class ChapterRecommendOnRouteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox firstCheckBox;

  /**
   * firstCheckBox and secondCheckBox hold references only; their checked state lives in the
   * widgets, not in this class.
   */
  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final GridView gvMovableSetFilterOpen;

  @NonNull
  public final GridView gvMovableSetGasOpen;

  /**
   * ivBack and ivBackCount are separate images; this class keeps only the references and does no
   * click handling.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackCount;

  @NonNull
  public final ImageView ivEmptyResult;

  @NonNull
  public final ImageView ivMovableClose;

  @NonNull
  public final ImageView ivMovableSetFilter;

  @NonNull
  public final ImageView ivMovableSetFilterOpen;

  @NonNull
  public final ImageView ivMovableSetGas;

  @NonNull
  public final ImageView ivMovableSetGasOpen;

  @NonNull
  public final ImageView routeBtn;

  @NonNull
  public final ImageView ivShowRecommend;

  @NonNull
  public final ImageView ivShowRecommendArrow;

  /**
   * A ListView draws its rows from whatever adapter is set on it; the binding only holds the
   * reference.
   */
  @NonNull
  public final ListView routeListView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout llMovableSetFilterOpen;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenBottom;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenTop;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout llMovableSetGasOpen;

  @NonNull
  public final LinearLayout llMovableSetGasOpenBottom;

  @NonNull
  public final LinearLayout llMovableSetGasOpenTop;

  @NonNull
  public final LinearLayout llMovableSetPreferential;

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
  public final RelativeLayout movableContainer;

  @NonNull
  public final RelativeLayout movableContainerBottom;

  /**
   * The one nullable view: it may be missing from the inflated layout, so test for null before
   * touching it.
   */
  @Nullable
  public final View topDividerView;

  @NonNull
  public final View headerDividerView;

  @NonNull
  public final View footerDividerView;

  @NonNull
  public final RelativeLayout movableContainerTop;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView tvEmptyResult;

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
  public final TextView tvMovableSetPreferential;

  @NonNull
  public final TextView tvMovableTitle;

  @NonNull
  public final TextView tvSearchAdditionally;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView tvSetPreferential;

  @NonNull
  public final TextView tvShowRecommend;

  @NonNull
  public final TextView tvShowRecommendPrice;

  @NonNull
  public final TextView tvShowWithMyLocation;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the same holds
   * for the fixedButton fields.
   */
  @NonNull
  public final View movingButtonFirst;

  @NonNull
  public final View movingButtonSecond;

  @NonNull
  public final View movingButtonThird;

  @NonNull
  public final View fixedButtonFirst;

  @NonNull
  public final View fixedButtonSecond;

  @NonNull
  public final View fixedButtonThird;

  @NonNull
  public final View fixedButtonFourth;

  @NonNull
  public final ImageView ivLoadingRotate;

  @NonNull
  public final ImageView ivLoadingStatic;

  @NonNull
  public final LinearLayout llListBottom;

  @NonNull
  public final LinearLayout llListSorting;

  @NonNull
  public final LinearLayout llListTop;

  @NonNull
  public final LinearLayout llMovableSearchAround;

  @NonNull
  public final LinearLayout llMovableSetFilter;

  @NonNull
  public final LinearLayout llMovableSetGas;

  @NonNull
  public final LinearLayout llSlideHandle;

  @NonNull
  public final RelativeLayout rlSearchAround;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvMovableSearchAround;

  @NonNull
  public final TextView tvSearchAround;

  @Bindable
  protected TruckRecommendOnRouteViewModel truckRecommendOnRouteViewModel;

  /**
   * Arguments are matched by position, not by name, and this order differs from the field order.
   * topDividerView comes first among the views, headerDividerView fourth, and footerDividerView
   * sits between movableContainerBottom and movableContainerTop. With dozens of View-typed
   * parameters, swapping two of the same type still compiles and binds the wrong view. Edit the
   * parameter list and the assignments together.
   */
  protected ChapterRecommendOnRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDividerView, CheckBox firstCheckBox, CheckBox secondCheckBox,
      View headerDividerView, GridView gvMovableSetFilterOpen,
      GridView gvMovableSetGasOpen, ImageView ivBack, ImageView ivBackCount,
      ImageView ivEmptyResult, ImageView ivMovableClose, ImageView ivMovableSetFilter,
      ImageView ivMovableSetFilterOpen, ImageView ivMovableSetGas, ImageView ivMovableSetGasOpen,
      ImageView routeBtn, ImageView ivShowRecommend, ImageView ivShowRecommendArrow,
      ListView routeListView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout llMovableSetFilterOpen, LinearLayout llMovableSetFilterOpenBottom,
      LinearLayout llMovableSetFilterOpenTop, LinearLayout sixthLinearLayout,
      LinearLayout llMovableSetGasOpen, LinearLayout llMovableSetGasOpenBottom,
      LinearLayout llMovableSetGasOpenTop, LinearLayout llMovableSetPreferential,
      LinearLayout eleventhLinearLayout, LinearLayout twelfthLinearLayout,
      LinearLayout thirteenthLinearLayout, LinearLayout fourteenthLinearLayout,
      LinearLayout fifteenthLinearLayout, RelativeLayout movableContainer,
      RelativeLayout movableContainerBottom, View footerDividerView,
      RelativeLayout movableContainerTop,
      RelativeLayout fourthRelativeLayout, RelativeLayout fifthRelativeLayout,
      RelativeLayout sixthRelativeLayout, TextView firstTextView, TextView tvEmptyResult,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView, TextView seventhTextView, TextView tvMovableSetPreferential,
      TextView tvMovableTitle, TextView tvSearchAdditionally, TextView eleventhTextView,
      TextView tvSetPreferential, TextView tvShowRecommend, TextView tvShowRecommendPrice,
      TextView tvShowWithMyLocation,
      View movingButtonFirst,
      View movingButtonSecond,
      View movingButtonThird,
      View fixedButtonFirst,
      View fixedButtonSecond,
      View fixedButtonThird,
      View fixedButtonFourth,
      ImageView ivLoadingRotate,
      ImageView ivLoadingStatic,
      LinearLayout llListBottom,
      LinearLayout llListSorting,
      LinearLayout llListTop,
      LinearLayout llMovableSearchAround,
      LinearLayout llMovableSetFilter,
      LinearLayout llMovableSetGas,
      LinearLayout llSlideHandle,
      RelativeLayout rlSearchAround,
      TextView tvLoadingMessage,
      TextView tvMovableSearchAround,
      TextView tvSearchAround) {
    // Must come before the assignments, as Java requires. The three leading arguments belong to
    // ViewDataBinding and are not kept in fields here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name. The order of these assignments does not
    // matter, since none of them reads another field.
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.gvMovableSetFilterOpen = gvMovableSetFilterOpen;
    this.gvMovableSetGasOpen = gvMovableSetGasOpen;
    this.ivBack = ivBack;
    this.ivBackCount = ivBackCount;
    this.ivEmptyResult = ivEmptyResult;
    this.ivMovableClose = ivMovableClose;
    this.ivMovableSetFilter = ivMovableSetFilter;
    this.ivMovableSetFilterOpen = ivMovableSetFilterOpen;
    this.ivMovableSetGas = ivMovableSetGas;
    this.ivMovableSetGasOpen = ivMovableSetGasOpen;
    this.routeBtn = routeBtn;
    this.ivShowRecommend = ivShowRecommend;
    this.ivShowRecommendArrow = ivShowRecommendArrow;
    this.routeListView = routeListView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.llMovableSetFilterOpen = llMovableSetFilterOpen;
    this.llMovableSetFilterOpenBottom = llMovableSetFilterOpenBottom;
    this.llMovableSetFilterOpenTop = llMovableSetFilterOpenTop;
    this.sixthLinearLayout = sixthLinearLayout;
    this.llMovableSetGasOpen = llMovableSetGasOpen;
    this.llMovableSetGasOpenBottom = llMovableSetGasOpenBottom;
    this.llMovableSetGasOpenTop = llMovableSetGasOpenTop;
    this.llMovableSetPreferential = llMovableSetPreferential;
    this.eleventhLinearLayout = eleventhLinearLayout;
    this.twelfthLinearLayout = twelfthLinearLayout;
    this.thirteenthLinearLayout = thirteenthLinearLayout;
    this.fourteenthLinearLayout = fourteenthLinearLayout;
    this.fifteenthLinearLayout = fifteenthLinearLayout;
    this.movableContainer = movableContainer;
    this.movableContainerBottom = movableContainerBottom;
    this.topDividerView = topDividerView;
    this.headerDividerView = headerDividerView;
    this.footerDividerView = footerDividerView;
    this.movableContainerTop = movableContainerTop;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.firstTextView = firstTextView;
    this.tvEmptyResult = tvEmptyResult;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.tvMovableSetPreferential = tvMovableSetPreferential;
    this.tvMovableTitle = tvMovableTitle;
    this.tvSearchAdditionally = tvSearchAdditionally;
    this.eleventhTextView = eleventhTextView;
    this.tvSetPreferential = tvSetPreferential;
    this.tvShowRecommend = tvShowRecommend;
    this.tvShowRecommendPrice = tvShowRecommendPrice;
    this.tvShowWithMyLocation = tvShowWithMyLocation;
    this.movingButtonFirst = movingButtonFirst;
    this.movingButtonSecond = movingButtonSecond;
    this.movingButtonThird = movingButtonThird;
    this.fixedButtonFirst = fixedButtonFirst;
    this.fixedButtonSecond = fixedButtonSecond;
    this.fixedButtonThird = fixedButtonThird;
    this.fixedButtonFourth = fixedButtonFourth;
    this.ivLoadingRotate = ivLoadingRotate;
    this.ivLoadingStatic = ivLoadingStatic;
    this.llListBottom = llListBottom;
    this.llListSorting = llListSorting;
    this.llListTop = llListTop;
    this.llMovableSearchAround = llMovableSearchAround;
    this.llMovableSetFilter = llMovableSetFilter;
    this.llMovableSetGas = llMovableSetGas;
    this.llSlideHandle = llSlideHandle;
    this.rlSearchAround = rlSearchAround;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvMovableSearchAround = tvMovableSearchAround;
    this.tvSearchAround = tvSearchAround;
  }

  /**
   * Abstract, so storing the model and any view refresh belong to the concrete subclass; the
   * annotation accepts null as an argument.
   */
  public abstract void setTruckRecommendOnRouteViewModel(
      @Nullable TruckRecommendOnRouteViewModel truckRecommendOnRouteViewModel);

  /**
   * Returns the stored reference as it is; the result is null until a model has been assigned.
   */
  @Nullable
  public TruckRecommendOnRouteViewModel getTruckRecommendOnRouteViewModel() {
    return truckRecommendOnRouteViewModel;
  }

  /**
   * Follows LayoutInflater: root may be null, and when attachToRoot is true with a non-null root,
   * the inflated view is added to root. DataBindingUtil's default component is passed on as
   * component.
   */
  @NonNull
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chapter_recommend_on_route and returns the binding tied to
    // it, cast to this type. component may be null and is passed to any binding adapters that take
    // one.
    return ViewDataBinding.<ChapterRecommendOnRouteBinding>inflateInternal(inflater, R.layout.chapter_recommend_on_route, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false, so the layout's root gets
   * no parent layout parameters until it is added to a container.
   */
  @NonNull
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterRecommendOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument call but with no parent and attachToRoot false, so only component
    // varies.
    return ViewDataBinding.<ChapterRecommendOnRouteBinding>inflateInternal(inflater, R.layout.chapter_recommend_on_route, null, false, component);
  }

  /**
   * Binds an existing view hierarchy instead of inflating one. view is expected to come from
   * chapter_recommend_on_route, whose layout id is passed along.
   */
  public static ChapterRecommendOnRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterRecommendOnRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) is ViewDataBinding's own static helper; the cast is needed
    // because it returns the general ViewDataBinding type.
    return (ChapterRecommendOnRouteBinding)bind(component, view, R.layout.chapter_recommend_on_route);
  }
}
