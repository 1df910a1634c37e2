package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public abstract class RecentDestAdapterBinding extends ViewDataBinding {
  @Nullable
  public final View bodyBottomLine;

  @NonNull
  public final TabLayout bannerIndicator;

  @NonNull
  public final View bodyHeaderTabsLine;

  @Nullable
  public final View bottomBottomLine;

  @Nullable
  public final View bottomBottomLineGray;

  @Nullable
  public final RelativeLayout bottomCenterLayout;

  @NonNull
  public final ViewPager eventImage;

  @Nullable
  public final View bottomStatusIconSize;

  @NonNull
  public final RelativeLayout bottomStatusLayout;

  @NonNull
  public final View bottomStatusline;

  @NonNull
  public final ImageView btnDestBack;

  @Nullable
  public final ImageView btnDestLongClick;

  @NonNull
  public final ImageView btnDestMenu;

  @Nullable
  public final ImageView btnViaLongClick;

  @NonNull
  public final TextView destSelect;

  @Nullable
  public final TextView destSelectBold;

  @NonNull
  public final ImageView destSelectIcon;

  @Nullable
  public final ImageView ivSearchFilter;

  @Nullable
  public final ConstraintLayout layoutMenuItem;

  @Nullable
  public final ConstraintLayout navigatingStateRouteBottomLayout;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it unchanged, or null
   * if none was set.
   */
  @Bindable
  protected MainListViewModel viewModel;

  protected RecentDestAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bodyBottomLine, TabLayout bannerIndicator, View bodyHeaderTabsLine, View bottomBottomLine,
      View bottomBottomLineGray, RelativeLayout bottomCenterLayout,
      ViewPager eventImage, View bottomStatusIconSize,
      RelativeLayout bottomStatusLayout, View bottomStatusline, ImageView btnDestBack,
      ImageView btnDestLongClick, ImageView btnDestMenu, ImageView btnViaLongClick,
      TextView destSelect, TextView destSelectBold, ImageView destSelectIcon,
      ImageView ivSearchFilter, ConstraintLayout layoutMenuItem,
      ConstraintLayout navigatingStateRouteBottomLayout) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyBottomLine = bodyBottomLine;
    this.bannerIndicator = bannerIndicator;
    this.bodyHeaderTabsLine = bodyHeaderTabsLine;
    this.bottomBottomLine = bottomBottomLine;
    this.bottomBottomLineGray = bottomBottomLineGray;
    this.bottomCenterLayout = bottomCenterLayout;
    this.eventImage = eventImage;
    this.bottomStatusIconSize = bottomStatusIconSize;
    this.bottomStatusLayout = bottomStatusLayout;
    this.bottomStatusline = bottomStatusline;
    this.btnDestBack = btnDestBack;
    this.btnDestLongClick = btnDestLongClick;
    this.btnDestMenu = btnDestMenu;
    this.btnViaLongClick = btnViaLongClick;
    this.destSelect = destSelect;
    this.destSelectBold = destSelectBold;
    this.destSelectIcon = destSelectIcon;
    this.ivSearchFilter = ivSearchFilter;
    this.layoutMenuItem = layoutMenuItem;
    this.navigatingStateRouteBottomLayout = navigatingStateRouteBottomLayout;
  }

  /**
   * Accepts null, which leaves the binding with no view model.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  @Nullable
  public MainListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attach flag unchanged, adding only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout fixed to recent_dest_adapter.
    return ViewDataBinding.<RecentDestAdapterBinding>inflateInternal(inflater, R.layout.recent_dest_adapter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentDestAdapterBinding>inflateInternal(inflater, R.layout.recent_dest_adapter, null, false, component);
  }

  /**
   * The view must be the root of an inflated recent_dest_adapter layout.
   */
  public static RecentDestAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentDestAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so a view bound to another layout fails here.
    return (RecentDestAdapterBinding)bind(component, view, R.layout.recent_dest_adapter);
  }
}
