/*
 * Binds a search-result screen layout to a LongClickViewModel by mapping its views into a 44-slot
 * array, handing typed views to the superclass and forwarding the model to headerBinding. Setting
 * the model or invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those flags, passes the model to headerBinding when bit 1 or 2 is set, and then
 * runs the header's own pending bindings. Invalidation, pending-binding checks and lifecycle owner
 * changes are all forwarded to headerBinding, so the two bindings refresh together.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

public class UnisearchResultBindingImpl extends UniSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 44 to match the slot count passed to mapBindings; each slot index below (0 to 43)
        // must stay under that size.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The "longclick_view" include under the root view (index 0) fills slot 3, which the
        // constructor casts to LongclickViewBinding.
        sIncludes.setIncludes(
                0,
                new String[]{"longclick_view"},
                new int[]{3},
                new int[]{R.layout.longclick_view});
        // Maps each view id to its slot in the bindings array, which the private constructor reads
        // by index. For example, R.id.btn_list lands in slot 4 and becomes a RelativeLayout
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 2);
        sViewsWithIds.put(R.id.btn_list, 4);
        sViewsWithIds.put(R.id.fl_show_myloc, 5);
        sViewsWithIds.put(R.id.rl_root, 6);
        sViewsWithIds.put(R.id.fl_option, 7);
        sViewsWithIds.put(R.id.layout_btn_map, 8);
        sViewsWithIds.put(R.id.layout_sort, 9);
        sViewsWithIds.put(R.id.sort_option, 10);
        sViewsWithIds.put(R.id.sort_option_img, 11);
        sViewsWithIds.put(R.id.layout_area, 12);
        sViewsWithIds.put(R.id.area_option, 13);
        sViewsWithIds.put(R.id.area_option_img, 14);
        sViewsWithIds.put(R.id.unisearchresult_listview, 15);
        sViewsWithIds.put(R.id.layout_sort_root, 16);
        sViewsWithIds.put(R.id.layout_sort_top, 17);
        sViewsWithIds.put(R.id.txt_sort_top, 18);
        sViewsWithIds.put(R.id.img_sort_top, 19);
        sViewsWithIds.put(R.id.layout_sort1, 20);
        sViewsWithIds.put(R.id.txt_sort1, 21);
        sViewsWithIds.put(R.id.img_sort1, 22);
        sViewsWithIds.put(R.id.layout_sort2, 23);
        sViewsWithIds.put(R.id.txt_sort2, 24);
        sViewsWithIds.put(R.id.img_sort2, 25);
        sViewsWithIds.put(R.id.layout_sort3, 26);
        sViewsWithIds.put(R.id.txt_sort3, 27);
        sViewsWithIds.put(R.id.img_sort3, 28);
        sViewsWithIds.put(R.id.selarea_layout, 29);
        sViewsWithIds.put(R.id.selarea_top, 30);
        sViewsWithIds.put(R.id.txt_selarea_top, 31);
        sViewsWithIds.put(R.id.img_selarea_top, 32);
        sViewsWithIds.put(R.id.gv_selarea, 33);
        sViewsWithIds.put(R.id.selarea_sigu_layout, 34);
        sViewsWithIds.put(R.id.selarea_sigu_top, 35);
        sViewsWithIds.put(R.id.selarea_back, 36);
        sViewsWithIds.put(R.id.selectedSido, 37);
        sViewsWithIds.put(R.id.selarea_icon, 38);
        sViewsWithIds.put(R.id.gv_selarea_sigu, 39);
        sViewsWithIds.put(R.id.fablayout, 40);
        sViewsWithIds.put(R.id.btn_current, 41);
        sViewsWithIds.put(R.id.btn_startroute, 42);
        sViewsWithIds.put(R.id.btn_current_lc, 43);
    }
    @Nullable
    private final IncludedLayoutBinding mIncludedLayout;

    // bit 0: included binding changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view once and fills a 44-element array using sIncludes and
     * sViewsWithIds, then delegates to the private constructor.
     */
    public UnisearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private UnisearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here matches the single local field id (0) that onFieldChange handles. A
        // null slot in the array yields a null argument after the cast.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , null
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.GridView) bindings[33]
                , (android.widget.GridView) bindings[39]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[0]
                , (kr.cyretro.atlantruck.databinding.LongclickViewBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , bindings[2] != null ? kr.cyretro.atlantruck.databinding.MergeScenariotopBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.TextView) bindings[36]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ListView) bindings[15]
                );
        // Clears the tag on rightPanel once the array has been built from the view tree.
        this.rightPanel.setTag(null);
        // Registers headerBinding as a child of this binding.
        setContainedBinding(this.headerBinding);
        // Slot 1 is optional; when it holds no view, mIncludedLayout stays null rather than
        // failing in bind.
        this.mIncludedLayout = bindings[1] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pushes the
        // current model, even a null one, into headerBinding.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs into, the flags. This also resets the initial -1 (all bits
            // set) to just the full-rebind bit.
            mDirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. The header check runs outside the lock, so it can see a
        // state newer than the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setViewModel reports to
        // notifyPropertyChanged. Any other id returns false and leaves state unchanged.
        if (3 == variableId) {
            setViewModel((LongClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LongClickViewModel ViewModel) {
        // The field is written before the flag is set, so an executeBindings that sees bit 1 reads
        // this model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings observe with one lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LongclickViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LongclickViewBinding ViewModel, int fieldId) {
        // Only field id 0 sets bit 0 and returns true. Any other field id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change made while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongClickViewModel viewModel = this.viewModel;
        // The mask 6 covers bits 1 and 2. After setViewModel the flags are 2, and 2 & 6 = 2, so
        // the model is forwarded. With only bit 0 set, 1 & 6 = 0, so this step is skipped.
        if ((dirtyFlags & 6) != 0) {
                headerBinding.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the flags, so pending bindings in the header are executed
        // even when the model was not re-sent.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
