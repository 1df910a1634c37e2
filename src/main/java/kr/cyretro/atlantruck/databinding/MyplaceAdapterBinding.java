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

public abstract class MyplaceAdapterBinding extends ViewDataBinding {
  @Nullable
  public final View bannerBottomLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View bottomLine;

  @Nullable
  public final View bottomLineLand;

  @Nullable
  public final View centerLine;

  @Nullable
  public final RelativeLayout optionalRelativeLayout;

  @NonNull
  public final ViewPager viewPager;

  @Nullable
  public final View eventView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View layoutMyplaceItem;

  @NonNull
  public final ImageView listDetail;

  @Nullable
  public final ImageView optionalImageView;

  @NonNull
  public final TextView listTitle;

  @Nullable
  public final TextView optionalTextView;

  @NonNull
  public final ImageView listWeather;

  @Nullable
  public final ImageView listWeatherland;

  @Nullable
  public final ConstraintLayout optionalConstraintLayout;

  @Nullable
  public final ConstraintLayout rootLayoutland;

  /**
   * Held for getViewModel. It is changed only through setViewModel, which the concrete subclass
   * implements.
   */
  @Bindable
  protected MainListViewModel viewModel;

  /**
   * Arguments are stored in exactly this order. Several parameters share the types View, ImageView
   * or ConstraintLayout, so swapping two of them still compiles but attaches the wrong views.
   */
  protected MyplaceAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerBottomLine, TabLayout tabLayout, View bottomLine, View bottomLineLand,
      View centerLine, RelativeLayout optionalRelativeLayout, ViewPager viewPager,
      View eventView, RelativeLayout relativeLayout, View layoutMyplaceItem, ImageView listDetail,
      ImageView optionalImageView, TextView listTitle, TextView optionalTextView,
      ImageView listWeather, ImageView listWeatherland,
      ConstraintLayout optionalConstraintLayout, ConstraintLayout rootLayoutland) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBottomLine = bannerBottomLine;
    this.tabLayout = tabLayout;
    this.bottomLine = bottomLine;
    this.bottomLineLand = bottomLineLand;
    this.centerLine = centerLine;
    this.optionalRelativeLayout = optionalRelativeLayout;
    this.viewPager = viewPager;
    this.eventView = eventView;
    this.relativeLayout = relativeLayout;
    this.layoutMyplaceItem = layoutMyplaceItem;
    this.listDetail = listDetail;
    this.optionalImageView = optionalImageView;
    this.listTitle = listTitle;
    this.optionalTextView = optionalTextView;
    this.listWeather = listWeather;
    this.listWeatherland = listWeatherland;
    this.optionalConstraintLayout = optionalConstraintLayout;
    this.rootLayoutland = rootLayoutland;
  }

  /**
   * Binds an existing view tree using the default binding component.
   */
  public static MyplaceAdapterBinding bindView(@NonNull View rootView) {
    return bindView(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyplaceAdapterBinding bindView(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes rootView was inflated from myplace_adapter, because the layout id selects
    // the binding class.
    return (MyplaceAdapterBinding) ViewDataBinding.bind(component, rootView, R.layout.myplace_adapter);
  }

  @NonNull
  public static MyplaceAdapterBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyplaceAdapterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyplaceAdapterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflating and attaching are left to ViewDataBinding.inflateInternal.
    return (MyplaceAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.myplace_adapter,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MyplaceAdapterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned unattached.
    return (MyplaceAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.myplace_adapter,
        null, false, component);
  }

  /**
   * The concrete subclass implements this. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  public MainListViewModel getViewModel() {
    return viewModel;
  }
}
