/*
 * Binds the landscape variant of the brand dialog through the data-binding runtime rather than by
 * looking up each view. A static table maps eleven view IDs to slots 1 to 11, mapBindings fills a
 * 12-slot array from the root, and the private constructor hands those slots, cast to their view
 * types, to the superclass. The dirty-flag field is the only state, guarded by synchronizing on
 * this. invalidateAll marks it dirty and requests a rebind; executeBindings only clears it, since
 * the layout has no variables to bind.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public class DialogBrandBindingLandImpl extends DialogBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    /**
     * Slot numbers index the array that mapBindings fills; slot 0 is left out of this table and is
     * passed to the superclass as its second view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.container_top_bottom_line, 3);
        sViewsWithIds.put(R.id.brand_all, 4);
        sViewsWithIds.put(R.id.iv_brand_all, 5);
        sViewsWithIds.put(R.id.tv_brand_all, 6);
        sViewsWithIds.put(R.id.gv_brandList, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.btn_ok_text, 10);
        sViewsWithIds.put(R.id.btn_ok_image, 11);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public DialogBrandBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must cover every slot number used here, from 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, mIncludes, sViewsWithIds));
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

    private DialogBrandBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass constructor, not slot order; for example, slot
        // 4 comes first and slot 0 second.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.GridView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.secondLinearLayout.setTag(null);
        // Stores this binding on the root view, so the data-binding runtime can find it from that
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, once the views are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout has no variables or observable
                // fields that would need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are not stored, and the call reports true
        // for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterward hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
