/*
 * Binds the search result screen: it maps the views of a 33-slot layout into the
 * UniSearchResultBinding fields and forwards a LongClickViewModel to the contained binding
 * headerBinding. Changes are tracked in a bitmask of dirty flags: 0x1 when the included long-click
 * binding reports a field change, 0x2 when setViewModel stores a model, and 0x4 for a full
 * invalidation. Setters and change callbacks set bits under the instance lock and request a
 * rebind. executeBindings takes and clears the mask, pushes the model on when bit 0x2 or 0x4 is
 * set, then runs headerBinding's own pending work.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public class SearchResultBinding extends UniSearchResultBinding {

    /**
     * Tells mapBindings which slots hold included layouts; here only the include under slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 2 to 32, so mapBindings can place each view it finds into its
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 0 includes longclick_view in slot 3, and the constructor casts slot 3 to
        // LongclickViewBinding.
        sIncludes.setIncludes(0, new String[]{"longclick_view"}, new int[]{3}, new int[]{R.layout.longclick_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 2);
        sViewsWithIds.put(R.id.btn_list, 4);
        sViewsWithIds.put(R.id.rl_root, 5);
        sViewsWithIds.put(R.id.fl_option, 6);
        sViewsWithIds.put(R.id.layout_btn_map, 7);
        sViewsWithIds.put(R.id.layout_sort, 8);
        sViewsWithIds.put(R.id.sort_option, 9);
        sViewsWithIds.put(R.id.sort_option_img, 10);
        sViewsWithIds.put(R.id.layout_area, 11);
        sViewsWithIds.put(R.id.area_option, 12);
        sViewsWithIds.put(R.id.body_header_bottom_line, 13);
        sViewsWithIds.put(R.id.unisearchresult_listview, 14);
        sViewsWithIds.put(R.id.layout_sort_root, 15);
        sViewsWithIds.put(R.id.layout_sort_top, 16);
        sViewsWithIds.put(R.id.txt_sort_top, 17);
        sViewsWithIds.put(R.id.img_sort_top, 18);
        sViewsWithIds.put(R.id.layout_sort1, 19);
        sViewsWithIds.put(R.id.txt_sort1, 20);
        sViewsWithIds.put(R.id.img_sort1, 21);
        sViewsWithIds.put(R.id.layout_sort2, 22);
        sViewsWithIds.put(R.id.txt_sort2, 23);
        sViewsWithIds.put(R.id.img_sort2, 24);
        sViewsWithIds.put(R.id.layout_sort3, 25);
        sViewsWithIds.put(R.id.txt_sort3, 26);
        sViewsWithIds.put(R.id.img_sort3, 27);
        sViewsWithIds.put(R.id.fl_show_myloc, 28);
        sViewsWithIds.put(R.id.fablayout, 29);
        sViewsWithIds.put(R.id.btn_current, 30);
        sViewsWithIds.put(R.id.btn_startroute, 31);
        sViewsWithIds.put(R.id.btn_current_lc, 32);
    }

    @Nullable
    private final IncludedLayoutBinding mboundView1;
    /**
     * -1 sets every bit; the constructor's call to invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 33 entries indexed by slot,
        // with null where a slot has nothing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots to the parent constructor in its parameter order, with null for views
        // this layout lacks. Slot 2 is wrapped by MergeScenariotopBinding.bind when present. The
        // local field count of 1 reserves the one observed field handled in onFieldChange.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[12], null, (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[32], (android.widget.RelativeLayout) bindings[4], (android.widget.ImageView) bindings[31], (android.widget.RelativeLayout) bindings[29], (android.widget.FrameLayout) bindings[6], (android.widget.FrameLayout) bindings[28], null, null, null, (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[18], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[22], (android.widget.FrameLayout) bindings[25], (android.widget.LinearLayout) bindings[15], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[0], (LongclickViewBinding) bindings[3], (android.widget.RelativeLayout) bindings[5], bindings[2] != null ? MergeScenariotopBinding.bind((android.view.View) bindings[2]) : null, null, null, null, null, null, null, null, (TextView) bindings[9], (ImageView) bindings[10], null, (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[26], (android.widget.TextView) bindings[17], (android.widget.ListView) bindings[14]);
        this.rightPanel.setTag(null);
        // Registers headerBinding as a child of this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.headerBinding);
        // Wrapped in an IncludedLayoutBinding only when mapBindings filled slot 1; otherwise the
        // field is null.
        this.mboundView1 = bindings[1] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any other bits; bit 0x4 alone is enough for executeBindings
            // to push the view model.
            mDirtyFlags = 4L;
        }
        // The contained binding is invalidated too, so a full refresh covers both.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the contained one counts as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included long-click binding; no other local field is tracked, so
        // other ids report no change.
        switch (localFieldId) {
            case 0:
                return onFieldChanged((LongclickViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(LongclickViewBinding object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the include dirty with bit 0x1; returning true tells the base
            // class a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, the same id setViewModel announces. Any other id returns
        // false, so the caller knows this layout has no such variable. A value that is not a
        // LongClickViewModel fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.LongClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.LongClickViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 3 are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means any bit set after this point is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.cyretro.atlantruck.viewmodel.LongClickViewModel viewModel = this.viewModel;

        // Example: after setViewModel the mask is 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // forwarded. After only an include change the mask is 0x1, and 0x1 & 0x6 is 0, so the
        // model is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // Runs the contained binding's pending bindings in this same pass, whether or not the
        // model was forwarded.
        executeBindingsOn(headerBinding);
    }
}
