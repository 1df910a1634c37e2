/*
 * Declares the data-binding view holder for the tripinfo_new layout, with six typed child views
 * and a bindable TripInfoViewModel slot. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind using that layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. The class is abstract, so the
 * setter that stores the view model is supplied by a concrete subclass, while the getter only
 * reads the stored field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TripInfoViewModel;

public abstract class TripInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout tripRootView;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final TextView tvTsp;

  /**
   * Written through the abstract setter and read back by getTripInfoViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected TripInfoViewModel tripInfoViewModel;

  /**
   * The component, root and local field count go to ViewDataBinding; the child views are stored as
   * given.
   */
  protected TripInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llTips, RelativeLayout secondLayout,
      LinearLayout tripRootView, RelativeLayout fourthLayout, TextView tvTsp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTips = llTips;
    this.secondLayout = secondLayout;
    this.tripRootView = tripRootView;
    this.fourthLayout = fourthLayout;
    this.tvTsp = tvTsp;
  }

  /**
   * The concrete subclass stores the value in tripInfoViewModel; null is accepted.
   */
  public abstract void setTripInfoViewModel(@Nullable TripInfoViewModel tripInfoViewModel);

  @Nullable
  public TripInfoViewModel getTripInfoViewModel() {
    return tripInfoViewModel;
  }

  @NonNull
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, then follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tripinfo_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the view is inflated detached, with no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tripinfo_new, null, false, bindingComponent);
  }

  public static TripInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.bind is cast to this type, matched by the tripinfo_new layout
    // id.
    return (TripInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tripinfo_new);
  }
}
