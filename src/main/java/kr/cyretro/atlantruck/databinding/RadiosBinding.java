package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.RadiosViewModel;

/**
 * Abstract data binding for the radios layout. A subclass implements setViewModel and fills these
 * views through the constructor.
 */
public abstract class RadiosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * This is the only view field marked nullable, so callers must null-check it. Every other view
   * field is non-null.
   */
  @Nullable
  public final ConstraintLayout layoutOptional;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @Bindable
  protected RadiosViewModel viewModel;

  /**
   * Views are passed by position, and many neighbours share a type, such as the numbered
   * ImageButtons and TextViews. Swapping two of them still compiles but wires the wrong view.
   */
  protected RadiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutOptional, ConstraintLayout layoutBottom,
      View dividerView, FrameLayout frameContainer, ImageButton imageButton1,
      ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4,
      ImageButton imageButton5, ImageButton imageButton6, ImageView imageView1, ImageView imageView2,
      TextView textView1, ImageView imageView3, TextView textView2, ImageView imageView4,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
      RelativeLayout relativeLayout10, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12) {
    // _localFieldCount goes to ViewDataBinding and is not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutOptional = layoutOptional;
    this.layoutBottom = layoutBottom;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.imageView4 = imageView4;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * The subclass implements this. Passing null clears the model.
   */
  public abstract void setViewModel(@Nullable RadiosViewModel viewModel);

  @Nullable
  public RadiosViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return viewModel;
  }

  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component. Attaching to root follows attachToRoot, unlike
    // the view binding above.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate methods, this is not marked non-null.
   */
  public static RadiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadiosBinding>inflateInternal(inflater, R.layout.radios, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RadiosBinding>inflateInternal(inflater, R.layout.radios, null, false, component);
  }

  @Deprecated
  public static RadiosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding returns for R.layout.radios being a
    // RadiosBinding subclass.
    return (RadiosBinding)bind(component, view, R.layout.radios);
  }
}
