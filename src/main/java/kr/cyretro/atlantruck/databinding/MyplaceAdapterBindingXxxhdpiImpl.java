/*
 * Holds the views of a list-item layout for data binding and tracks whether a rebind is pending. A
 * static table gives each view ID an array slot. The public constructor has mapBindings fill a
 * ten-slot array from the root, and the private constructor passes those slots to the
 * MyplaceAdapterBinding constructor. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under synchronized(this), and executeBindings only clears it without writing to any
 * view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyplaceAdapterBindingXxxhdpiImpl extends MyplaceAdapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 go to child view IDs; slot 0 is left for the root, which the private
        // constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.layout_myplace_item, 1);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.list_title, 2);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.list_weather, 3);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.list_detail, 4);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.event_bg_image, 5);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.event_image, 6);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.banner_indicator, 7);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.banner_bottom_line, 8);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.bottom_line, 9);
    }

    public MyplaceAdapterBindingXxxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped IDs, so 9 is the highest
        // index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyplaceAdapterBindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order must match the superclass constructor; null
        // goes where this class maps no view, and the leading 0 is the count of observed local
        // fields, which fits onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[9]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , null
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[3]
            , null
            , null
            , null
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared before setRootTag tags the root
        // with this binding.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set, so hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 9 is accepted; any other ID returns false so the caller learns this
        // binding has no such variable.
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every localFieldId falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here; no view value is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
