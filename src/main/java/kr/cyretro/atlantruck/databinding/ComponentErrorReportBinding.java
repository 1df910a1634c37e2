/*
 * Declares the data-binding contract for the error report component layout: one
 * ReportActionViewModel variable plus factory methods that inflate or bind the layout. The
 * non-deprecated factories fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads hand the layout ID to ViewDataBinding, which builds the
 * binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;

public abstract class ComponentErrorReportBinding extends ViewDataBinding {
  /**
   * Protected so the subclass that implements setErrorReport can assign it. It stays null until a
   * value is assigned.
   */
  @Bindable
  protected ReportActionViewModel errorReport;

  protected ComponentErrorReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so every instance is of a concrete subclass that supplies this setter.
   */
  public abstract void setErrorReport(@Nullable ReportActionViewModel errorReport);

  @Nullable
  public ReportActionViewModel getErrorReport() {
    // Returns whatever the field currently holds, which may be null.
    return errorReport;
  }

  @NonNull
  public static ComponentErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentErrorReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID ties this factory to component_error_report; the caller's root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<ComponentErrorReportBinding>inflateInternal(inflater, R.layout.component_error_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is never attached.
    return ViewDataBinding.<ComponentErrorReportBinding>inflateInternal(inflater, R.layout.component_error_report, null, false, component);
  }

  @Deprecated
  public static ComponentErrorReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. Unlike the inflate factories, this
    // method carries no NonNull annotation.
    return (ComponentErrorReportBinding)bind(component, view, R.layout.component_error_report);
  }
}
