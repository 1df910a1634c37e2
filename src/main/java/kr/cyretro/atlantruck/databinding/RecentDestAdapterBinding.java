/*
 * Declares the binding for the recent_dest_adapter layout: final fields for its views, plus a
 * bindable MainListViewModel that concrete subclasses store through setViewModel. Every inflate
 * overload goes to ViewDataBinding.inflateInternal with the recent_dest_adapter layout id. Both
 * bind overloads go to ViewDataBinding's bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The object returned is whatever the data
 * binding library creates for that layout, cast to this type.
 */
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
  public final View shadowView;

  @Nullable
  public final View overlayView;

  @Nullable
  public final View emptyView;

  @Nullable
  public final RelativeLayout searchLayout;

  @NonNull
  public final ViewPager eventImage;

  @Nullable
  public final View lineView;

  @NonNull
  public final RelativeLayout bottomStatusLayout;

  @NonNull
  public final View footerLine;

  @NonNull
  public final ImageView backIcon;

  @Nullable
  public final ImageView sortIcon;

  @NonNull
  public final ImageView menuIcon;

  @Nullable
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowIcon;

  @Nullable
  public final ImageView filterIcon;

  @Nullable
  public final ConstraintLayout contentLayout;

  @Nullable
  public final ConstraintLayout bottomLayout;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it directly.
   */
  @Bindable
  protected MainListViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding tracks;
   * the remaining arguments are stored as they come, nulls included.
   */
  protected RecentDestAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bodyBottomLine, TabLayout bannerIndicator, View shadowView, View overlayView,
      View emptyView, RelativeLayout searchLayout,
      ViewPager eventImage, View lineView,
      RelativeLayout bottomStatusLayout, View footerLine, ImageView backIcon,
      ImageView sortIcon, ImageView menuIcon, ImageView closeIcon,
      TextView titleText, TextView subtitleText, ImageView arrowIcon,
      ImageView filterIcon, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyBottomLine = bodyBottomLine;
    this.bannerIndicator = bannerIndicator;
    this.shadowView = shadowView;
    this.overlayView = overlayView;
    this.emptyView = emptyView;
    this.searchLayout = searchLayout;
    this.eventImage = eventImage;
    this.lineView = lineView;
    this.bottomStatusLayout = bottomStatusLayout;
    this.footerLine = footerLine;
    this.backIcon = backIcon;
    this.sortIcon = sortIcon;
    this.menuIcon = menuIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.filterIcon = filterIcon;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Left to the concrete subclass; nothing in this class writes viewModel, so a model reaches it
   * only through that implementation.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  @Nullable
  public MainListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the returned binding still wraps
    // the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns its
    // binding; component supplies binding adapters and may be null.
    return ViewDataBinding.<RecentDestAdapterBinding>inflateInternal(inflater, R.layout.recent_dest_adapter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecentDestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the view is created detached.
    return ViewDataBinding.<RecentDestAdapterBinding>inflateInternal(inflater, R.layout.recent_dest_adapter, null, false, component);
  }

  public static RecentDestAdapterBinding bind(@NonNull View view) {
    // Binds a view already inflated from recent_dest_adapter instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentDestAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call builds the binding for view from the layout id; the cast assumes the view
    // was inflated from recent_dest_adapter.
    return (RecentDestAdapterBinding)bind(component, view, R.layout.recent_dest_adapter);
  }
}
