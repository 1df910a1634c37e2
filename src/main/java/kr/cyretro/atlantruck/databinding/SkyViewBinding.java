/*
 * Declares the data-binding class for the component_sky_view layout: typed public fields for
 * eleven views plus a bindable SkyViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Each
 * passes the same layout id and, unless one is given, DataBindingUtil's default component. The
 * class is abstract, so any object returned is a subclass that implements setSkyViewModel.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.SkyViewModel;

public abstract class SkyViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout skyContainer;

  @NonNull
  public final FrameLayout skyFrame;

  @NonNull
  public final LinearLayout skyTopLayout;

  @NonNull
  public final LinearLayout skyBottomLayout;

  @NonNull
  public final SwitchButton skySwitch;

  @NonNull
  public final TextView skyTitleText;

  @NonNull
  public final TextView skyValueText;

  @NonNull
  public final TextView skyUnitText;

  @NonNull
  public final TextView skyStatusText;

  @NonNull
  public final TextView skyInfoText;

  @NonNull
  public final View skyDivider;

  /**
   * Null until assigned, since the constructor leaves it unset; getSkyViewModel reads it, and
   * being protected it can be written only from this package or subclasses.
   */
  @Bindable
  protected SkyViewModel mSkyViewModel;

  protected SkyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout skyContainer, FrameLayout skyFrame, LinearLayout skyTopLayout,
      LinearLayout skyBottomLayout, SwitchButton skySwitch, TextView skyTitleText,
      TextView skyValueText, TextView skyUnitText, TextView skyStatusText, TextView skyInfoText,
      View skyDivider) {
    // _localFieldCount and the binding component go straight to ViewDataBinding; the views are
    // stored only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.skyContainer = skyContainer;
    this.skyFrame = skyFrame;
    this.skyTopLayout = skyTopLayout;
    this.skyBottomLayout = skyBottomLayout;
    this.skySwitch = skySwitch;
    this.skyTitleText = skyTitleText;
    this.skyValueText = skyValueText;
    this.skyUnitText = skyUnitText;
    this.skyStatusText = skyStatusText;
    this.skyInfoText = skyInfoText;
    this.skyDivider = skyDivider;
  }

  public abstract void setSkyViewModel(@Nullable SkyViewModel skyViewModel);

  @Nullable
  public SkyViewModel getSkyViewModel() {
    return mSkyViewModel;
  }

  @NonNull
  public static SkyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attachToParent flag are handed to inflateInternal unchanged, together with
    // the fixed component_sky_view layout id.
    return ViewDataBinding.<SkyViewBinding>inflateInternal(inflater, R.layout.component_sky_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SkyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<SkyViewBinding>inflateInternal(inflater, R.layout.component_sky_view, null, false, component);
  }

  public static SkyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type; the layout
    // id is passed so the binding for component_sky_view is built over view.
    return (SkyViewBinding)bind(component, view, R.layout.component_sky_view);
  }
}
