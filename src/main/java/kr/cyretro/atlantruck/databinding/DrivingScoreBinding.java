/*
 * Holds typed references to the views of the driving_score layout, plus a bindable
 * DrivingScoreViewModel, for use with the data binding library. Every inflate and bind overload
 * ends in a ViewDataBinding call for R.layout.driving_score. The overloads without a component
 * pass DataBindingUtil's default component. The constructor only stores the views its caller has
 * already found. The view model is set later through the abstract setViewModel and read back
 * through getViewModel.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.SwipeControlledPager;
import kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel;

public abstract class DrivingScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SwipeControlledPager viewPager;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Guideline guideline;

  /**
   * rootLayout is the one view field marked nullable, so callers must check it for null before
   * using it.
   */
  @Nullable
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * getViewModel returns this field as it stands, so it reads null until a setViewModel
   * implementation assigns it.
   */
  @Bindable
  protected DrivingScoreViewModel viewModel;

  /**
   * The views arrive already found; the constructor does no lookup and no null check of its own.
   */
  protected DrivingScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FrameLayout contentFrame, SwipeControlledPager viewPager,
      ConstraintLayout layoutTop, Guideline guideline, LinearLayout rootLayout,
      ImageView imageView, RelativeLayout topLayout, RelativeLayout middleLayout,
      RelativeLayout bottomLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
    this.layoutTop = layoutTop;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable DrivingScoreViewModel viewModel);

  @Nullable
  public DrivingScoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DrivingScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrivingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, and the binding is
    // returned either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.driving_score, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DrivingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.driving_score, null, false, component);
  }

  public static DrivingScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.driving_score is a
    // DrivingScoreBinding.
    return (DrivingScoreBinding)ViewDataBinding.bind(component, view, R.layout.driving_score);
  }
}
