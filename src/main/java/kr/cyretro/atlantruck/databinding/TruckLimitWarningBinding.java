/*
 * Declares the data-binding contract for the truck_limit_warning layout: typed view fields plus a
 * bindable TruckLimitData variable. Unlike the plain view bindings, inflating and binding go
 * through the data binding library, via inflateInternal and ViewDataBinding.bind. Because this
 * class is abstract, the object returned is always a subclass, and that subclass implements
 * setTruckLimitData. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent, so the default component is used unless one is given.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.StrokeTextView;
import kr.cyretro.atlantruck.viewmodel.TruckLimitData;

/**
 * The view fields are filled through this class's constructor by a subclass, which also supplies
 * setTruckLimitData.
 */
public abstract class TruckLimitWarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout rootRgSymbolDummy;

  @NonNull
  public final StrokeTextView firstStrokeTextView;

  @NonNull
  public final StrokeTextView secondStrokeTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final StrokeTextView thirdStrokeTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @Nullable
  public final TextView limitHeightText1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView limitHeightText2;

  @NonNull
  public final TextView limitHeightRemainText2;

  @Nullable
  public final TextView truckLimitContent35;

  @NonNull
  public final TextView truckLimitContent4;

  @NonNull
  public final TextView limitHeightValueText;

  @NonNull
  public final TextView limitHeightValueRemainText;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @Nullable
  public final RelativeLayout truckLimitTopContent;

  @NonNull
  public final TextView textView9;

  @Nullable
  public final TextView textView12;

  @Bindable
  protected TruckLimitData truckLimitData;

  /**
   * The parameter order differs from the order of the field declarations (textView9 to textView12
   * come last here), so calls must follow this signature; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected TruckLimitWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      RelativeLayout firstRelativeLayout, RelativeLayout rootRgSymbolDummy,
      StrokeTextView firstStrokeTextView, StrokeTextView secondStrokeTextView, TextView firstTextView,
      StrokeTextView thirdStrokeTextView, RelativeLayout thirdRelativeLayout,
      TextView limitHeightText1, TextView textView2, TextView limitHeightText2,
      TextView limitHeightRemainText2, TextView truckLimitContent35, TextView truckLimitContent4,
      TextView limitHeightValueText, TextView limitHeightValueRemainText, RelativeLayout fourthRelativeLayout,
      RelativeLayout truckLimitTopContent, TextView textView9, TextView textView10,
      TextView textView11, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.rootRgSymbolDummy = rootRgSymbolDummy;
    this.firstStrokeTextView = firstStrokeTextView;
    this.secondStrokeTextView = secondStrokeTextView;
    this.firstTextView = firstTextView;
    this.thirdStrokeTextView = thirdStrokeTextView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.limitHeightText1 = limitHeightText1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.limitHeightText2 = limitHeightText2;
    this.limitHeightRemainText2 = limitHeightRemainText2;
    this.truckLimitContent35 = truckLimitContent35;
    this.truckLimitContent4 = truckLimitContent4;
    this.limitHeightValueText = limitHeightValueText;
    this.limitHeightValueRemainText = limitHeightValueRemainText;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.truckLimitTopContent = truckLimitTopContent;
    this.textView9 = textView9;
    this.textView12 = textView12;
  }

  @NonNull
  public static TruckLimitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TruckLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached whatever component is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.truck_limit_warning, null, false, component);
  }

  @NonNull
  public static TruckLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TruckLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachment itself, so unlike the view-binding classes there is no
    // manual addView here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.truck_limit_warning, root, attachToRoot, component);
  }

  public static TruckLimitWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TruckLimitWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a truck_limit_warning layout for the cast to hold.
    return (TruckLimitWarningBinding)ViewDataBinding.bind(component, view, R.layout.truck_limit_warning);
  }

  @Nullable
  public TruckLimitData getTruckLimitData() {
    // Returns whatever was last stored in truckLimitData, which may be null.
    return truckLimitData;
  }

  public abstract void setTruckLimitData(@Nullable TruckLimitData truckLimitData);
}
