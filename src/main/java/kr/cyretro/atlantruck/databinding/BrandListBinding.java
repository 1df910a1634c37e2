/*
 * Data-binding class for a brand-list layout. It places the inflated views into the superclass
 * fields and keeps a dirty flag, but it binds no variables. The public constructor builds the view
 * array with mapBindings, and the private constructor hands each slot to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under this object's lock.
 * executeBindings only clears the flag, so a rebind changes no view.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public class BrandListBinding extends DialogBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
     * Starts at -1, with all bits set, so hasPendingBindings is true before the first pass.
     * invalidateAll sets it to 1 to queue a full rebind, and executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1L;

    public BrandListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers slots 0 through 11, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BrandListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has work to do. Each cast must match the view type in the layout, or construction
        // fails with ClassCastException.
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
        // Clears this view's tag once mapping is done. setRootTag then records this binding on
        // root, and invalidateAll queues the first pass.
        this.secondLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write
        // dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps no value, so setting a variable never reaches
        // the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
