/*
 * Gives typed access to the views of the chapter_error_report_new layout, plus a bindable
 * ReportInfoViewModel, on top of the data binding library's ViewDataBinding. Callers get an
 * instance through bind or inflate. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which ask ViewDataBinding to bind or
 * inflate this layout resource. setViewModel is abstract, so the concrete class those factories
 * return decides how a model reaches the views, and getViewModel reads the protected field it is
 * kept in.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportInfoViewModel;

public abstract class ChapterErrorReportNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textFifth;

  @Bindable
  protected ReportInfoViewModel viewModel;

  /**
   * Arguments are positional and editText comes before textFirst here, unlike the field order, so
   * callers must follow this parameter list rather than the field declarations.
   */
  protected ChapterErrorReportNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout layout, EditText editText, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout = layout;
    this.editText = editText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  public abstract void setViewModel(@Nullable ReportInfoViewModel viewModel);

  @Nullable
  public ReportInfoViewModel getViewModel() {
    return viewModel;
  }

  public static ChapterErrorReportNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterErrorReportNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a chapter_error_report_new inflation; a binding of
    // another type would throw ClassCastException.
    return (ChapterErrorReportNewBinding)ViewDataBinding.bind(component, view, R.layout.chapter_error_report_new);
  }

  @NonNull
  public static ChapterErrorReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChapterErrorReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterErrorReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_error_report_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChapterErrorReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_error_report_new, null, false, component);
  }
}
