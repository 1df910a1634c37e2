/*
 * Gives typed access to the reportLayout container of the pager_new_report layout and carries a
 * bindable ReportActionViewModel. Callers get instances only through the static inflate and bind
 * methods. These fill in DataBindingUtil's default component when none is given and pass the
 * layout id to ViewDataBinding. The abstract setViewModel leaves it to the concrete subclass to
 * decide how the model reaches the views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;

public abstract class PagerNewReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Only read back through getViewModel here; it stays null until a subclass assigns it.
     */
    @Bindable
    protected ReportActionViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks.
     */
    protected PagerNewReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout reportLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportLayout = reportLayout;
    }

    public abstract void setViewModel(@Nullable ReportActionViewModel viewModel);

    @Nullable
    public ReportActionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PagerNewReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerNewReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerNewReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends its layout parameters, and it receives the view only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pager_new_report, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagerNewReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pager_new_report, null, false, component);
    }

    public static PagerNewReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerNewReportBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Works only on a view inflated from pager_new_report; the result is the concrete subclass
        // behind this abstract type.
        return (PagerNewReportBinding)ViewDataBinding.bind(component, view, R.layout.pager_new_report);
    }
}
