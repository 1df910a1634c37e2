/*
 * Binds the longclick_view layout for the data binding library, exposing the pin image, a frame
 * container and three linear layouts, along with a bindable LongClickViewModel. Instances come
 * from bind or inflate, which pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout resource to ViewDataBinding. The model sits in a
 * protected field that getViewModel reads and that the abstract setViewModel is left to fill.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

public abstract class LongclickViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView longclickPin;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Marked nullable, unlike the pin and the container, so callers must check this field, and also
   * layoutMiddle and layoutBottom, for null before use.
   */
  @Nullable
  public final LinearLayout layoutTop;

  @Nullable
  public final LinearLayout layoutMiddle;

  @Nullable
  public final LinearLayout layoutBottom;

  @Bindable
  protected LongClickViewModel viewModel;

  /**
   * The parameter order (pin, top, middle, bottom, container) differs from the field order, and
   * callers must pass arguments in this order.
   */
  protected LongclickViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView longclickPin, LinearLayout layoutTop, LinearLayout layoutMiddle,
      LinearLayout layoutBottom, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.longclickPin = longclickPin;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.frameContainer = frameContainer;
  }

  public abstract void setViewModel(@Nullable LongClickViewModel viewModel);

  @Nullable
  public LongClickViewModel getViewModel() {
    return viewModel;
  }

  public static LongclickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongclickViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LongclickViewBinding)ViewDataBinding.bind(component, view, R.layout.longclick_view);
  }

  @NonNull
  public static LongclickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongclickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LongclickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.longclick_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LongclickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent, so the root gets no layout parameters from
    // a parent and is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.longclick_view, null, false, component);
  }
}
