/*
 * Holds typed references to the views of the chapter_route_summaryinfo layout, to the bindings of
 * its nested included layouts, and to a bindable LongClickViewModel. Every static inflate and bind
 * method ends in a ViewDataBinding call that inflates or wraps that layout and returns an
 * instance. Because this class is abstract, that instance is always a subclass. The constructor
 * only copies the references it is handed into final fields, so they stay fixed for the binding's
 * life. Callers read the model through getViewModel and change it through the subclass's
 * setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/**
 * The constructor is protected and the class abstract, so code outside the hierarchy obtains
 * instances only from inflate or bind, never with new.
 */
public abstract class ChapterRouteSummaryInfoBinding extends ViewDataBinding {
  /**
   * The views arrive already located by the caller. _bindingComponent, _root and _localFieldCount
   * go unchanged to ViewDataBinding, where _localFieldCount sets how many observable local fields
   * the base class tracks.
   */
  protected ChapterRouteSummaryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avoidReasionDangerDot, ImageView avoidReasionDangerIcon, ImageView avoidReasionHeightIcon,
      ImageView avoidReasionLine, ImageView avoidReasionSchoolzoneDot, ImageView avoidReasionSchoolzoneIcon, ImageView avoidReasionTimeDot,
      ImageView avoidReasionTimeIcon, TextView avoidReasionTxt, ImageView avoidReasionWeightDot, ImageView avoidReasionWeightIcon,
      NestedScrollView scrollView, RelativeLayout bottomRelativeLayout,
      ConstraintLayout clAvoidReason, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, ImageView ivIconNotice, RelativeLayout listTop,
      ImageView listTopCloseImage, LinearLayout llAlert, LinearLayout llRoadview,
      LinearLayout llTips, LongclickViewBinding includedBinding1,
      RelativeLayout rlArrtime, RelativeLayout rlDist,
      RelativeLayout rlNoticeHeightLimit, RelativeLayout relativeLayout8,
      RelativeLayout rlTruckLimitNotice, RelativeLayout routeDetailListLayout, TextView routeNameArea,
      ImageView routeStartAutoCountImage, RelativeLayout routeStartAutoCountLayout, TextView routeStartAutoCountText,
      RelativeLayout routeStartBtn, RelativeLayout routesummaryinfoBottomRoute1InfoBtn, ImageView routesummaryinfoBottomRoute1InfoBtnImage,
      RelativeLayout routesummaryinfoBottomRoute2InfoBtn, ImageView routesummaryinfoBottomRoute2InfoBtnImage, RelativeLayout routesummaryinfoBottomRoute3InfoBtn,
      ImageView routesummaryinfoBottomRoute3InfoBtnImage, RelativeLayout routesummaryinfoBottomRoute4InfoBtn, ImageView routesummaryinfoBottomRoute4InfoBtnImage,
      ChapterRouteListRecommendBinding includedBinding2,
      ChapterRouteItemBinding includedBinding3, ChapterRouteItemBinding includedBinding4,
      ChapterRouteItemBinding includedBinding5, ListView listView,
      RelativeLayout relativeLayout17, ImageView summaryBackBtn, RelativeLayout summaryBackLayout,
      RelativeLayout summaryBackWeatherDivideLine, TextView summaryGoalName, RelativeLayout summaryRouteDivideLineLayout,
      RelativeLayout summaryStartGoalLayout, TextView summaryStartName, LinearLayout summaryTop,
      RelativeLayout summaryTopBackground, RelativeLayout summaryTopLayout, RecyclerView recyclerView,
      RelativeLayout summaryViaAddLayout, TextView summaryViaCountText, RelativeLayout summaryViaDotLine,
      RelativeLayout summaryViaEditBtn, RelativeLayout summaryViaLeftPadding, ImageView summaryWeatherIcon,
      RelativeLayout summaryWeatherLayout, RelativeLayout relativeLayout29,
      RelativeLayout topRelativelayout, TextView tvArrtimeH, TextView tvArrtimeHunit, TextView tvArrtimeM,
      TextView tvArrtimeMunit, TextView tvDist, TextView tvDistPrime, TextView tvDistUnit,
      TextView tvNoticeHeightLimit) {
    // Java requires the base constructor to run first. Each assignment after it stores a reference
    // as given, with no lookup or null check, so the @NonNull markers on the fields hold only if
    // the caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.avoidReasionDangerDot = avoidReasionDangerDot;
    this.avoidReasionDangerIcon = avoidReasionDangerIcon;
    this.avoidReasionHeightIcon = avoidReasionHeightIcon;
    this.avoidReasionLine = avoidReasionLine;
    this.avoidReasionSchoolzoneDot = avoidReasionSchoolzoneDot;
    this.avoidReasionSchoolzoneIcon = avoidReasionSchoolzoneIcon;
    this.avoidReasionTimeDot = avoidReasionTimeDot;
    this.avoidReasionTimeIcon = avoidReasionTimeIcon;
    this.avoidReasionTxt = avoidReasionTxt;
    this.avoidReasionWeightDot = avoidReasionWeightDot;
    this.avoidReasionWeightIcon = avoidReasionWeightIcon;
    this.scrollView = scrollView;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.clAvoidReason = clAvoidReason;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.ivIconNotice = ivIconNotice;
    this.listTop = listTop;
    this.listTopCloseImage = listTopCloseImage;
    this.llAlert = llAlert;
    this.llRoadview = llRoadview;
    this.llTips = llTips;
    // This stores a nested binding rather than a View. The included layout's views are reached
    // through that binding's own fields, not through this class.
    this.includedBinding1 = includedBinding1;
    this.rlArrtime = rlArrtime;
    this.rlDist = rlDist;
    this.rlNoticeHeightLimit = rlNoticeHeightLimit;
    this.relativeLayout8 = relativeLayout8;
    this.rlTruckLimitNotice = rlTruckLimitNotice;
    this.routeDetailListLayout = routeDetailListLayout;
    this.routeNameArea = routeNameArea;
    this.routeStartAutoCountImage = routeStartAutoCountImage;
    this.routeStartAutoCountLayout = routeStartAutoCountLayout;
    this.routeStartAutoCountText = routeStartAutoCountText;
    this.routeStartBtn = routeStartBtn;
    this.routesummaryinfoBottomRoute1InfoBtn = routesummaryinfoBottomRoute1InfoBtn;
    this.routesummaryinfoBottomRoute1InfoBtnImage = routesummaryinfoBottomRoute1InfoBtnImage;
    this.routesummaryinfoBottomRoute2InfoBtn = routesummaryinfoBottomRoute2InfoBtn;
    this.routesummaryinfoBottomRoute2InfoBtnImage = routesummaryinfoBottomRoute2InfoBtnImage;
    this.routesummaryinfoBottomRoute3InfoBtn = routesummaryinfoBottomRoute3InfoBtn;
    this.routesummaryinfoBottomRoute3InfoBtnImage = routesummaryinfoBottomRoute3InfoBtnImage;
    this.routesummaryinfoBottomRoute4InfoBtn = routesummaryinfoBottomRoute4InfoBtn;
    this.routesummaryinfoBottomRoute4InfoBtnImage = routesummaryinfoBottomRoute4InfoBtnImage;
    // includedBinding2 to includedBinding5 are also nested bindings. The last three share the
    // ChapterRouteItemBinding type and are told apart only by which field holds them.
    this.includedBinding2 = includedBinding2;
    this.includedBinding3 = includedBinding3;
    this.includedBinding4 = includedBinding4;
    this.includedBinding5 = includedBinding5;
    this.listView = listView;
    this.relativeLayout17 = relativeLayout17;
    this.summaryBackBtn = summaryBackBtn;
    this.summaryBackLayout = summaryBackLayout;
    this.summaryBackWeatherDivideLine = summaryBackWeatherDivideLine;
    this.summaryGoalName = summaryGoalName;
    this.summaryRouteDivideLineLayout = summaryRouteDivideLineLayout;
    this.summaryStartGoalLayout = summaryStartGoalLayout;
    this.summaryStartName = summaryStartName;
    this.summaryTop = summaryTop;
    this.summaryTopBackground = summaryTopBackground;
    this.summaryTopLayout = summaryTopLayout;
    this.recyclerView = recyclerView;
    this.summaryViaAddLayout = summaryViaAddLayout;
    this.summaryViaCountText = summaryViaCountText;
    this.summaryViaDotLine = summaryViaDotLine;
    this.summaryViaEditBtn = summaryViaEditBtn;
    this.summaryViaLeftPadding = summaryViaLeftPadding;
    this.summaryWeatherIcon = summaryWeatherIcon;
    this.summaryWeatherLayout = summaryWeatherLayout;
    this.relativeLayout29 = relativeLayout29;
    this.topRelativelayout = topRelativelayout;
    this.tvArrtimeH = tvArrtimeH;
    this.tvArrtimeHunit = tvArrtimeHunit;
    this.tvArrtimeM = tvArrtimeM;
    this.tvArrtimeMunit = tvArrtimeMunit;
    this.tvDist = tvDist;
    this.tvDistPrime = tvDistPrime;
    this.tvDistUnit = tvDistUnit;
    this.tvNoticeHeightLimit = tvNoticeHeightLimit;
  }

  /**
   * The getter only reads the protected field, so it returns whatever a subclass last stored
   * there. That is null by Java default until an assignment happens.
   */
  @Nullable
  public LongClickViewModel getViewModel() {
    return viewModel;
  }

  /**
   * This is abstract, so storing the new model in viewModel and applying it to the views is left
   * to the subclass. The annotation allows null as an argument.
   */
  public abstract void setViewModel(@Nullable LongClickViewModel viewModel);

  @NonNull
  public final ImageView avoidReasionDangerDot;

  @NonNull
  public final ImageView avoidReasionDangerIcon;

  @NonNull
  public final ImageView avoidReasionHeightIcon;

  @NonNull
  public final ImageView avoidReasionLine;

  @NonNull
  public final ImageView avoidReasionSchoolzoneDot;

  @NonNull
  public final ImageView avoidReasionSchoolzoneIcon;

  @NonNull
  public final ImageView avoidReasionTimeDot;

  @NonNull
  public final ImageView avoidReasionTimeIcon;

  @NonNull
  public final TextView avoidReasionTxt;

  @NonNull
  public final ImageView avoidReasionWeightDot;

  @NonNull
  public final ImageView avoidReasionWeightIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final ConstraintLayout clAvoidReason;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView ivIconNotice;

  @NonNull
  public final RelativeLayout listTop;

  @NonNull
  public final ImageView listTopCloseImage;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llRoadview;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Typed as a binding, not a view. Changing what is shown in the included layout means going
   * through this object's fields.
   */
  @NonNull
  public final LongclickViewBinding includedBinding1;

  @NonNull
  public final RelativeLayout rlArrtime;

  @NonNull
  public final RelativeLayout rlDist;

  @NonNull
  public final RelativeLayout rlNoticeHeightLimit;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout rlTruckLimitNotice;

  @NonNull
  public final RelativeLayout routeDetailListLayout;

  @NonNull
  public final TextView routeNameArea;

  @NonNull
  public final ImageView routeStartAutoCountImage;

  @NonNull
  public final RelativeLayout routeStartAutoCountLayout;

  @NonNull
  public final TextView routeStartAutoCountText;

  @NonNull
  public final RelativeLayout routeStartBtn;

  /**
   * Route1 to Route4 each come as a RelativeLayout plus an ImageView held in separate fields.
   * Changing one of a pair leaves the other untouched, so any change to a numbered pair has to
   * touch both references.
   */
  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute1InfoBtn;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute1InfoBtnImage;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute2InfoBtn;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute2InfoBtnImage;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute3InfoBtn;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute3InfoBtnImage;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute4InfoBtn;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute4InfoBtnImage;

  @NonNull
  public final ChapterRouteListRecommendBinding includedBinding2;

  @NonNull
  public final ChapterRouteItemBinding includedBinding3;

  @NonNull
  public final ChapterRouteItemBinding includedBinding4;

  @NonNull
  public final ChapterRouteItemBinding includedBinding5;

  /**
   * A ListView and a RecyclerView are both bound here. They take different adapter types,
   * ListAdapter and RecyclerView.Adapter, so neither can reuse the other's adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final ImageView summaryBackBtn;

  @NonNull
  public final RelativeLayout summaryBackLayout;

  @NonNull
  public final RelativeLayout summaryBackWeatherDivideLine;

  @NonNull
  public final TextView summaryGoalName;

  @NonNull
  public final RelativeLayout summaryRouteDivideLineLayout;

  @NonNull
  public final RelativeLayout summaryStartGoalLayout;

  @NonNull
  public final TextView summaryStartName;

  @NonNull
  public final LinearLayout summaryTop;

  @NonNull
  public final RelativeLayout summaryTopBackground;

  @NonNull
  public final RelativeLayout summaryTopLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout summaryViaAddLayout;

  @NonNull
  public final TextView summaryViaCountText;

  @NonNull
  public final RelativeLayout summaryViaDotLine;

  @NonNull
  public final RelativeLayout summaryViaEditBtn;

  @NonNull
  public final RelativeLayout summaryViaLeftPadding;

  @NonNull
  public final ImageView summaryWeatherIcon;

  @NonNull
  public final RelativeLayout summaryWeatherLayout;

  @NonNull
  public final RelativeLayout relativeLayout29;

  @NonNull
  public final RelativeLayout topRelativelayout;

  /**
   * Hours, minutes and their two unit labels are four separate TextViews. Each must be set on its
   * own, and clearing the numbers leaves the unit labels showing.
   */
  @NonNull
  public final TextView tvArrtimeH;

  @NonNull
  public final TextView tvArrtimeHunit;

  @NonNull
  public final TextView tvArrtimeM;

  @NonNull
  public final TextView tvArrtimeMunit;

  /**
   * The distance is split the same way across tvDist, tvDistPrime and tvDistUnit, each set
   * independently.
   */
  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvDistPrime;

  @NonNull
  public final TextView tvDistUnit;

  @NonNull
  public final TextView tvNoticeHeightLimit;

  @Bindable
  protected LongClickViewModel viewModel;

  /**
   * This resolves to the overload that takes a component, with the default component. That path
   * inflates with no parent and no attachment.
   */
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the ViewBinding classes alongside, this passes attachToParent straight into
   * ViewDataBinding's inflation. LayoutInflater therefore does the attaching, and there is no
   * separate addView step.
   */
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other one that accepts a component are marked deprecated. The overloads
   * without a component use DataBindingUtil's default instead.
   */
  @Deprecated
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and flag and binds the resulting
    // root through the component. The type argument fixes the returned class.
    return ViewDataBinding.<ChapterRouteSummaryInfoBinding>inflateInternal(inflater, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using a null parent and false means the root gets no layout params from a parent. Layout
    // attributes on the XML root are then ignored until the view is added somewhere.
    return ViewDataBinding.<ChapterRouteSummaryInfoBinding>inflateInternal(inflater, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ChapterRouteSummaryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterRouteSummaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id. The cast relies on the view
    // having been inflated from chapter_route_summaryinfo.
    return (ChapterRouteSummaryInfoBinding)bind(component, view, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo);
  }
}
