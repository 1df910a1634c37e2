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
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The views arrive already looked up and are only stored here. _localFieldCount goes to the base
   * class unchanged.
   */
  protected DialogBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      RelativeLayout firstRelativeLayout, ImageView imageView, TextView textView,
      RelativeLayout secondRelativeLayout, View divider, TextView secondTextView,
      GridView gridView, ImageView firstImageView, ImageView secondImageView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.divider = divider;
    this.secondTextView = secondTextView;
    this.gridView = gridView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdTextView = thirdTextView;
  }

  /**
   * Binds an existing view tree using the default binding component.
   */
  public static DialogBrandBinding bindView(@NonNull View rootView) {
    return bindView(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrandBinding bindView(@NonNull View rootView,
      @Nullable Object component) {
    // The binding class is chosen by the layout id, not by the view. The cast assumes rootView was
    // inflated from dialog_brand.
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
    // Both inflating and attaching to parent are left to ViewDataBinding.inflateInternal.
    return (DialogBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brand,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBrandBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned without being attached to anything.
    return (DialogBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brand,
        null, false, component);
  }
}
