/*
 * Holds typed references to the twelve views of the dialog_brand layout for data binding, with
 * static factories that either bind an already inflated view tree or inflate the layout and then
 * bind it. The class is abstract: ViewDataBinding.bind and inflateInternal look up the concrete
 * subclass registered for R.layout.dialog_brand and return that, so callers get an instance only
 * through these factories. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public abstract class DialogBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout brandAll;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView btnOkImage;

  @NonNull
  public final TextView btnOkText;

  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrandAll;

  @NonNull
  public final TextView tvBrandAll;

  protected DialogBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout brandAll, LinearLayout secondLinearLayout,
      RelativeLayout btnOk, ImageView btnOkImage, TextView btnOkText,
      RelativeLayout containerTop, View divider, TextView desc,
      GridView gridView, ImageView ivBack, ImageView ivBrandAll,
      TextView tvBrandAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandAll = brandAll;
    this.secondLinearLayout = secondLinearLayout;
    this.btnOk = btnOk;
    this.btnOkImage = btnOkImage;
    this.btnOkText = btnOkText;
    this.containerTop = containerTop;
    this.divider = divider;
    this.desc = desc;
    this.gridView = gridView;
    this.ivBack = ivBack;
    this.ivBrandAll = ivBrandAll;
    this.tvBrandAll = tvBrandAll;
  }

  public static DialogBrandBinding bindView(@NonNull View rootView) {
    return bindView(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrandBinding bindView(@NonNull View rootView,
      @Nullable Object component) {
    // The cast is needed because bind is generic. ViewDataBinding.bind chooses the binding class
    // from the layout id, so rootView must be the root of an inflated dialog_brand layout.
    return (DialogBrandBinding) ViewDataBinding.bind(component, rootView, R.layout.dialog_brand);
  }

  @NonNull
  public static DialogBrandBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBrandBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBrandBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result. When attachToParent is false,
    // parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brand,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBrandBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brand,
        null, false, component);
  }
}
