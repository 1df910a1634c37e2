/*
 * Implements RecentDestAdapterBinding for a layout that binds no expressions. The constructor maps
 * eleven view slots, slot 0 for the root and ten found by id, and hands them to the superclass
 * with null for the views this layout lacks. No observable is registered, so onFieldChange never
 * reports a change and executeBindings only clears the dirty flags. A view model passed to
 * setViewModel is stored but changes nothing on screen.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class RecentItemBinding extends RecentDestAdapterBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 of the bindings array are filled by these view ids, and slot 0 is left for
        // the root view.
        sViewsWithIds = new SparseIntArray();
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
    // views
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 11 slots, one more than the highest index in sViewsWithIds.
     */
    public RecentItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots. The null arguments are superclass fields for views
        // this layout does not contain, so they stay null in this binding.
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
        // bottomStatusLayout is set by the superclass constructor; clearing its binding tag leaves
        // the tag free for other code.
        this.bottomStatusLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 as the only pending flag; executeBindings clears any value alike, so the
            // exact bit does not matter.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, since the constructor reserved none.
        return false;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable MainListViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind, since
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work, which makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true only for id 9; any other id returns false and leaves the stored view model
        // unchanged.
        boolean variableSet = true;
        // 9 is the same variable id that MyPlacePagerBindingKoLandXxxhdpiImpl uses for its view model.
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
