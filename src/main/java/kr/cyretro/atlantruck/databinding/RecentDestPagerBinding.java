/*
 * Declares the data-binding class for the recent_dest_pager layout. It holds the tab bar, pager,
 * list and background views, plus an optional header, footer and icon, and the MainListViewModel
 * that the layout binds to. The class is abstract, and a subclass supplies setMainListViewModel.
 * Instances come from inflate or bind, which go through ViewDataBinding and DataBindingUtil and
 * use the default binding component unless the deprecated overloads pass one in.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public abstract class RecentDestPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field is nullable, like footerLayout and noPlaceIcon, because the inflated layout may
   * lack it, so check it before use.
   */
  @Nullable
  public final RelativeLayout headerLayout;

  @NonNull
  public final ViewPager viewPager;

  @Nullable
  public final RelativeLayout footerLayout;

  @Nullable
  public final ImageView noPlaceIcon;

  @NonNull
  public final LinearLayout recentDestListBg;

  @NonNull
  public final ListView listView;

  @Bindable
  protected MainListViewModel mainListViewModel;

  protected RecentDestPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, RelativeLayout headerLayout, ViewPager viewPager,
      RelativeLayout footerLayout, ImageView noPlaceIcon, LinearLayout recentDestListBg, ListView listView) {
    // The binding component, root view and local field count are handed to ViewDataBinding, which
    // tracks the layout's observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.viewPager = viewPager;
    this.footerLayout = footerLayout;
    this.noPlaceIcon = noPlaceIcon;
    this.recentDestListBg = recentDestListBg;
    this.listView = listView;
  }

  public abstract void setMainListViewModel(@Nullable MainListViewModel mainListViewModel);

  @Nullable
  public MainListViewModel getMainListViewModel() {
    // Returns null until a model has been set.
    return mainListViewModel;
  }

  @NonNull
  public static RecentDestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. Every overload without a component ends in
    // inflateInternal or bind with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentDestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.recent_dest_pager into root, attaches it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_dest_pager, root, attachToRoot, component);
  }

  @NonNull
  public static RecentDestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentDestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_dest_pager, null, false, component);
  }

  public static RecentDestPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentDestPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from recent_dest_pager, the layout id passed to
    // ViewDataBinding's bind.
    return (RecentDestPagerBinding)bind(component, view, R.layout.recent_dest_pager);
  }
}
