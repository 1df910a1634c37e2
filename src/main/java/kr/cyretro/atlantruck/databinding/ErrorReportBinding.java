/*
 * Binds a report-action view model to a root LinearLayout that holds an inner layout, into which
 * component_error_report is included with its own binding. setViewModel, invalidateAll and the
 * observed visibility flag each set a bit in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits to decide which views to update. The view model's
 * newReportVisible flag shows or hides the inner layout, and the same view model is handed to the
 * included binding, whose pending work is flushed in the same pass.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;

public class ErrorReportBinding extends PagerNewReportBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.Nullable
    private final ComponentErrorReportBinding mboundView1;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    static {
        // There are three binding slots: 0 is the root, 1 is the layout hosting the include, and 2
        // is the included component_error_report binding, which setIncludes tells mapBindings to
        // place in slot 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"component_error_report"}, new int[]{2}, new int[]{R.layout.component_error_report});
        sViewsWithIds = null;
    }

    public ErrorReportBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes to the observable registered in slot 0. Only fieldId 0, a change of the
     * whole ObservableBoolean, marks bit 1; returning true lets the caller schedule a rebind, and
     * any other field id is ignored.
     */
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    // Dirty bits: 1 visibility, 2 view model, 4 invalidate all.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ReportActionViewModel reportActionViewModel = this.viewModel;
        long visibilityDirty = dirtyFlags & 7L;
        int reportVisibility = 0;
        // Mask 7 covers the visibility flag, a new view model and invalidateAll. For example, if
        // the flag flips to false, bit 1 is set, this block reads false and reportVisibility
        // becomes 8 (GONE); a true flag leaves 0 (VISIBLE).
        if (visibilityDirty != 0L) {
            androidx.databinding.ObservableBoolean visibility;
            if (reportActionViewModel != null) {
                visibility = reportActionViewModel.getNewReportVisible();
            } else {
                visibility = null;
            }
            // Re-registers slot 0 on the current flag object and drops any listener on a flag from
            // an earlier view model; with a null view model nothing is registered and the layout
            // is hidden.
            updateRegistration(0, visibility);
            boolean visible;
            if (visibility != null) {
                visible = visibility.get();
            } else {
                visible = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= visible ? 16L : 8L;
            }
            if (!visible) {
                reportVisibility = 8;
            }
        }
        // Mask 6 means only a new view model or invalidateAll re-sends it to the included binding;
        // a visibility change alone does not.
        if ((6L & dirtyFlags) != 0L) {
            this.mboundView1.setErrorReport(reportActionViewModel);
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.reportLayout.setVisibility(reportVisibility);
        }
        // Flushes the included binding now, so both layouts show the same state after one pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((ReportActionViewModel) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which lies inside masks 7 and 6, so the next pass
            // reapplies both visibility and the included view model; the included binding is
            // invalidated too.
            this.mDirtyFlags = 4;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ReportActionViewModel reportActionViewModel) {
        this.viewModel = reportActionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 2 is the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ErrorReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves one observable slot, matching the single updateRegistration(0, ...) call.
        super(bindingComponent, view, 1, (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the binding tag that mapBindings used to find this view.
        linearLayout.setTag(null);
        ComponentErrorReportBinding componentErrorReportBinding = (ComponentErrorReportBinding) bindings[2];
        this.mboundView1 = componentErrorReportBinding;
        setContainedBinding(componentErrorReportBinding);
        this.reportLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
