/*
 * Connects the my-place list item layout to the fields of MyplaceAdapterBinding and tracks whether
 * a binding pass is pending. The public constructor collects the layout's views into a slot array
 * through mapBindings. The private constructor casts each slot into the superclass constructor,
 * then tags the root and marks the binding dirty. setViewModel only stores the model, and
 * executeBindings clears the dirty flags without writing to any view.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public class MyPlaceItemBinding extends MyplaceAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the
        // fifteen ids here fill slots 1 to 15 and the array needs 16 entries.
        sViewsWithIds = new SparseIntArray();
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

    /**
     * Starts with all bits set (-1), so hasPendingBindings reports true until the first
     * executeBindings. Every read and write of this field holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public MyPlaceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must stay one larger than the highest slot in sViewsWithIds, or slot 15 would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MyPlaceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to their widget types in the superclass's parameter order, so a view of
        // another type in the layout throws ClassCastException. The two nulls fill parameters that
        // have no matching slot.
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
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and asks for a rebind, so a freshly built binding is scheduled for
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them, so -1 becomes 0x2; both values are
            // nonzero and therefore still count as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled. Its value must be a MainListViewModel or null, or the
        // cast throws ClassCastException; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so setting it
        // schedules no binding pass.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
