/*
 * Data binding base for the myplace_adapter layout, holding eighteen view references and a
 * MainListViewModel variable. The static factories either bind an inflated view or inflate the
 * layout, and ViewDataBinding resolves the concrete subclass for R.layout.myplace_adapter, which
 * also implements setViewModel. The view model lives in the @Bindable field and is read back
 * through getViewModel.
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

public abstract class MyplaceAdapterBinding extends ViewDataBinding {
  @Nullable
  public final View bannerBottomLine;

  @NonNull
  public final TabLayout bannerIndicator;

  @NonNull
  public final View secondView;

  @Nullable
  public final View fourthOptionalView;

  @Nullable
  public final View thirdOptionalView;

  @Nullable
  public final RelativeLayout optionalRelativeLayout;

  /**
   * eventImage is a ViewPager and bannerIndicator is a TabLayout; nothing in this class links the
   * two.
   */
  @NonNull
  public final ViewPager eventImage;

  @Nullable
  public final View fifthOptionalView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View sixthView;

  @NonNull
  public final ImageView imageView;

  @Nullable
  public final ImageView optionalImageView;

  @NonNull
  public final TextView textView;

  @Nullable
  public final TextView optionalTextView;

  @NonNull
  public final ImageView secondImageView;

  @Nullable
  public final ImageView secondOptionalImageView;

  @Nullable
  public final ConstraintLayout optionalConstraintLayout;

  @Nullable
  public final ConstraintLayout secondOptionalConstraintLayout;

  @Bindable
  protected MainListViewModel viewModel;

  /**
   * Only a subclass can call this. It must pass the views in exactly this order, because the
   * arguments are positional and several share the type View.
   */
  protected MyplaceAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerBottomLine, TabLayout bannerIndicator, View secondView, View fourthOptionalView,
      View thirdOptionalView, RelativeLayout optionalRelativeLayout, ViewPager eventImage,
      View fifthOptionalView, RelativeLayout relativeLayout, View sixthView, ImageView imageView,
      ImageView optionalImageView, TextView textView, TextView optionalTextView,
      ImageView secondImageView, ImageView secondOptionalImageView,
      ConstraintLayout optionalConstraintLayout, ConstraintLayout secondOptionalConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBottomLine = bannerBottomLine;
    this.bannerIndicator = bannerIndicator;
    this.secondView = secondView;
    this.fourthOptionalView = fourthOptionalView;
    this.thirdOptionalView = thirdOptionalView;
    this.optionalRelativeLayout = optionalRelativeLayout;
    this.eventImage = eventImage;
    this.fifthOptionalView = fifthOptionalView;
    this.relativeLayout = relativeLayout;
    this.sixthView = sixthView;
    this.imageView = imageView;
    this.optionalImageView = optionalImageView;
    this.textView = textView;
    this.optionalTextView = optionalTextView;
    this.secondImageView = secondImageView;
    this.secondOptionalImageView = secondOptionalImageView;
    this.optionalConstraintLayout = optionalConstraintLayout;
    this.secondOptionalConstraintLayout = secondOptionalConstraintLayout;
  }

  public static MyplaceAdapterBinding bindView(@NonNull View rootView) {
    return bindView(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyplaceAdapterBinding bindView(@NonNull View rootView,
      @Nullable Object component) {
    // The explicit cast is needed because bind is generic. The layout id decides which binding
    // class is produced.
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
    // With attachToParent false, parent still supplies layout parameters. A null parent leaves the
    // root unattached and without them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.myplace_adapter,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MyplaceAdapterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.myplace_adapter,
        null, false, component);
  }

  /**
   * Implemented by the concrete subclass, which decides how the new value reaches the views. null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  /**
   * Returns the field as it stands. Nothing in this class assigns it, so it is null unless the
   * subclass's setViewModel has stored a value.
   */
  public MainListViewModel getViewModel() {
    return viewModel;
  }
}
