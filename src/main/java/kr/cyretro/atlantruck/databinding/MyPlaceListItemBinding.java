/*
 * Data-binding holder for a list-item layout. The public constructor has mapBindings collect the
 * root and fifteen id-tagged views into a sixteen-slot array, and the private constructor casts
 * them to their widget types and hands them to the superclass. The only state is one dirty-flag
 * word guarded by the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it. The view model can be set, but no binding expression reads it, so
 * executeBindings changes no view.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MyPlaceListItemBinding extends MyplaceAdapterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        sViewsWithIds.put(R.id.layout_myplace_item, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.list_title, 3);
        sViewsWithIds.put(R.id.list_weather, 4);
        sViewsWithIds.put(R.id.list_detail, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
        sViewsWithIds.put(R.id.center_line, 7);
        sViewsWithIds.put(R.id.root_layoutland, 8);
        sViewsWithIds.put(R.id.list_titleland, 9);
        sViewsWithIds.put(R.id.list_weatherland, 10);
        sViewsWithIds.put(R.id.list_detailland, 11);
        sViewsWithIds.put(R.id.event_view, 12);
        sViewsWithIds.put(R.id.event_image, 13);
        sViewsWithIds.put(R.id.banner_indicator, 14);
        sViewsWithIds.put(R.id.bottom_line_land, 15);
    }

    public MyPlaceListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 16 covers slot 0 for the root plus indices 1 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MyPlaceListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, and the two null arguments fill superclass views that
        // this layout does not map. Each cast throws ClassCastException if the inflated view has
        // another type.
        super(bindingComponent, root, 0
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the root's tag before setRootTag tags the root with this binding.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind. This runs after the field
        // initializer, so the flags end up as 0x2 rather than all ones.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. executeBindings tests no bits, so any nonzero value just
                // means a rebind is pending.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only id this binding accepts. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MainListViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding consists only of clearing the pending flags
            // under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
