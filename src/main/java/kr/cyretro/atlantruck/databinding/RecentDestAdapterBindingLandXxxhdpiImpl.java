/*
 * Implements RecentDestAdapterBinding through data binding for one layout configuration. The
 * public constructor has mapBindings collect the inflated tree into an eighteen-slot array, using
 * sViewsWithIds to place each known id at a fixed index, then passes the slots to the superclass
 * constructor by position. A MainListViewModel variable is held, but executeBindings writes
 * nothing to views and only clears the flags set by invalidateAll.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class RecentDestAdapterBindingLandXxxhdpiImpl extends RecentDestAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id maps to index 0, yet the constructor still reads bindings[0] as a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_recent_item, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.list_front_icon, 3);
        sViewsWithIds.put(R.id.list_title, 4);
        sViewsWithIds.put(R.id.list_weather_icon, 5);
        sViewsWithIds.put(R.id.list_detail_icon, 6);
        sViewsWithIds.put(R.id.center_line, 7);
        sViewsWithIds.put(R.id.bottom_line, 8);
        sViewsWithIds.put(R.id.root_layoutland, 9);
        sViewsWithIds.put(R.id.list_front_icon_land, 10);
        sViewsWithIds.put(R.id.list_titleland, 11);
        sViewsWithIds.put(R.id.list_weather_icon_land, 12);
        sViewsWithIds.put(R.id.list_detail_icon_land, 13);
        sViewsWithIds.put(R.id.event_view, 14);
        sViewsWithIds.put(R.id.event_image, 15);
        sViewsWithIds.put(R.id.banner_indicator, 16);
        sViewsWithIds.put(R.id.bottom_line_land, 17);
    }

    /**
     * Starts at -1 so every bit is set; invalidateAll in the constructor replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RecentDestAdapterBindingLandXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RecentDestAdapterBindingLandXxxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange always returning
        // false; the two null arguments fill superclass slots with no view here.
        super(bindingComponent, root, 0
                , null
                , (TabLayout) bindings[16]
                , (View) bindings[8]
                , (View) bindings[17]
                , (View) bindings[7]
                , null
                , (ViewPager) bindings[15]
                , (View) bindings[14]
                , (RelativeLayout) bindings[0]
                , (View) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[9]);
        this.bottomStatusLayout.setTag(null);

        // setRootTag stores this binding on the root view; invalidateAll then marks the bindings
        // dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MainListViewModel viewModel) {
        // Only stores the reference: it does not touch mDirtyFlags or request a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll leaves 0x2
            // in the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any other id so the caller knows this layout lacks that variable; a value
     * for id 9 that is not a MainListViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the binding variable id of the view model
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
