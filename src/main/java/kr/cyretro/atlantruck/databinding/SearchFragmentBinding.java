/*
 * Data binding for the search screen that forwards a QuickSearch model into an included
 * quick-search layout. The constructor maps 21 view slots, passes the typed views to the
 * superclass and ends with invalidateAll, which schedules the first bind. Setting the model marks
 * a dirty bit and requests a rebind. executeBindings later copies and clears the bits under the
 * lock and, if either known bit is set, pushes the model into the included binding before running
 * that binding's own pending work. Lifecycle owner, invalidation and pending-work checks are
 * passed through to the included binding too.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

public class SearchFragmentBinding extends UniSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final QuickSearchBinding mIncludedSearch;
    // We use a bitmask for tracking dirty fields.
    private long mDirtyFlags = -1L;

    static {
        // Slot layout: index 0 is the root, index 1 is the layout that hosts the include, index 2
        // holds the included binding, and indexes 3 through 20 hold the ID'd views mapped below.
        sIncludes = new IncludedLayouts(21);
        // Tells mapBindings that the view at index 1 contains one include, component_quick_search,
        // whose binding goes into slot 2.
        sIncludes.setIncludes(1,
                new String[]{"component_quick_search"},
                new int[]{2},
                new int[]{R.layout.component_quick_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_search_layout, 3);
        sViewsWithIds.put(R.id.fl_prev, 4);
        sViewsWithIds.put(R.id.iv_prev, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.top_search_icon, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.iv_search_del, 9);
        sViewsWithIds.put(R.id.iv_search_voice, 10);
        sViewsWithIds.put(R.id.listview_root_layout, 11);
        sViewsWithIds.put(R.id.ll_longclick_curloc, 12);
        sViewsWithIds.put(R.id.lv_history, 13);
        sViewsWithIds.put(R.id.btn_remove_all, 14);
        sViewsWithIds.put(R.id.edit_btn_img, 15);
        sViewsWithIds.put(R.id.edit_btn_txt, 16);
        sViewsWithIds.put(R.id.ll_no_search_word, 17);
        sViewsWithIds.put(R.id.nosearch_img, 18);
        sViewsWithIds.put(R.id.ll_no_search_result, 19);
        sViewsWithIds.put(R.id.btn_research, 20);
    }

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void setQuickSearch(@Nullable QuickSearch quickSearch) {
        this.mQuickSearch = quickSearch;
        synchronized (this) {
            // Bit 0x1 marks the model as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable ID that setVariable also routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means this binding still has work to do; otherwise the included binding
            // is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. It replaces the flags rather than ORing into them.
            mDirtyFlags = 0x2L;
        }
        mIncludedSearch.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is tracked and
        // no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen in one locked step, so a concurrent setter either lands
            // before the copy or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickSearch quickSearch = this.mQuickSearch;

        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is non-zero,
        // so even a null model is pushed. After setQuickSearch the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
            mIncludedSearch.setQuickSearch(quickSearch);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(mIncludedSearch);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setQuickSearch((QuickSearch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[8]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ListView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mIncludedSearch = (QuickSearchBinding) bindings[2];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mIncludedSearch);
        setRootTag(root);
        // Schedules the first full bind; from here the flags are 0x2.
        invalidateAll();
    }

}
