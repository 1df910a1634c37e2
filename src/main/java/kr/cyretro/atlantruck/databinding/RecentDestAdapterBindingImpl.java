/*
 * Concrete binding for RecentDestAdapterBinding. The constructor walks the root once with
 * mapBindings, using the static id table to place each view in a slot of an 11-element array, and
 * passes those slots to the superclass constructor. mDirtyFlags records pending work.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. setVariable routes the view model variable to setViewModel,
 * which stores the reference.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class RecentDestAdapterBindingImpl extends RecentDestAdapterBinding {
    /**
     * With no included layouts, mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_recent_item, 1);
        sViewsWithIds.put(R.id.list_front_icon, 2);
        sViewsWithIds.put(R.id.list_title, 3);
        sViewsWithIds.put(R.id.list_weather_icon, 4);
        sViewsWithIds.put(R.id.list_detail_icon, 5);
        sViewsWithIds.put(R.id.event_bg_image, 6);
        sViewsWithIds.put(R.id.event_image, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
        sViewsWithIds.put(R.id.banner_bottom_line, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
    }

    public RecentDestAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at 0 plus the ten ids above at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecentDestAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which matches onFieldChange always returning false.
        // Each slot is cast to the type its superclass parameter expects, and nulls go to the
        // parameters that no slot fills.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[10]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , null
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , null
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.ImageView) bindings[4]
            , null
            , null
            , null
            );
        // Clears the layout tag that mapBindings used to locate this view.
        this.bottomStatusLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here makes hasPendingBindings return true until
                // executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the view model variable
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        }
        else {
            // Any other id returns false, so a caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainListViewModel ViewModel) {
        // Only stores the reference; it neither changes mDirtyFlags nor requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The clear happens under the same lock that invalidateAll and hasPendingBindings use
            // for this field.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding is pending from the start. The constructor's
     * invalidateAll then sets it to 0x2, and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
