/*
 * Data-binding class for a layout that holds a set of search views plus an included quick-search
 * component; it forwards a single QuickSearch variable to that included binding. The constructor
 * gets all views from mapBindings as an array indexed by the slot numbers set up in the static
 * block. It hands most of them to the UniSearchBinding superclass and keeps the root, an inner
 * layout and the included binding. Setting the variable or invalidating sets bits in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears those
 * bits, pushes the variable into the included binding and runs that binding's pending work.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuickSearchFragmentBinding extends UniSearchBinding  {

    /**
     * Describes which slot includes another layout: the view in slot 1 contains the include
     * component_quick_search, whose binding fills slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots, numbered 0 to 20, and matches the count passed
        // to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"component_quick_search"},
            new int[] {2},
            new int[] {kr.cyretro.atlantruck.R.layout.component_quick_search});
        // Maps the ids of views stored without data expressions to slots 3 to 20; slots 0, 1 and 2
        // are the root, the inner layout and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.top_search_layout, 3);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.fl_prev, 4);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.iv_prev, 5);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.search_layout, 6);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.top_search_icon, 7);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.et_search, 8);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.iv_search_del, 9);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.iv_search_voice, 10);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.listview_root_layout, 11);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.ll_longclick_curloc, 12);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.lv_history, 13);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.btn_remove_all, 14);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.edit_btn_img, 15);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.edit_btn_txt, 16);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.ll_no_search_word, 17);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.nosearch_img, 18);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.ll_no_search_result, 19);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.btn_research, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @Nullable
    private final kr.cyretro.atlantruck.databinding.QuickSearchBinding quickSearchBinding;

    public QuickSearchFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns a 21-element array in which each
        // slot holds the view or included binding assigned to it above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private QuickSearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the count of observable fields this binding tracks. The
        // remaining views go to the superclass in its parameter order; for example, slot 8 is the
        // EditText and slot 13 the ListView.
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free.
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.quickSearchBinding = (kr.cyretro.atlantruck.databinding.QuickSearchBinding) bindings[2];
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.quickSearchBinding);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a complete bind pass on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 1. That bit alone is enough for executeBindings to push the
                // variable, since it tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated separately because this class never touches its
        // dirty flags.
        quickSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the included one still has dirty flags.
        if (quickSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the one variable id this layout declares; any other id is ignored
        // and reported as not set.
        boolean variableSet = true;
        // 6 is the binding variable id of quickSearch
        if (6 == variableId) {
            setQuickSearch((kr.cyretro.atlantruck.viewmodel.QuickSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickSearch(@Nullable kr.cyretro.atlantruck.viewmodel.QuickSearch QuickSearch) {
        this.mQuickSearch = QuickSearch;
        synchronized(this) {
            // Bit 0 marks quickSearch as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under the variable's id 6 before scheduling the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle.
        quickSearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setQuickSearch call made during this
            // pass then sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.cyretro.atlantruck.viewmodel.QuickSearch quickSearch = this.mQuickSearch;
        // Example: after setQuickSearch alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // variable is pushed. After invalidateAll they are 0x2 and it is pushed too, even if it is
        // still null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.quickSearchBinding.setQuickSearch(quickSearch);
        }
        // Runs the included binding's pending bindings now, so it is updated in the same pass as
        // this one.
        executeBindingsOn(this.quickSearchBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
