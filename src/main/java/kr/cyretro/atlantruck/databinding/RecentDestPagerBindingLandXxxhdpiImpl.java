/*
 * Implements the recent destination pager binding for this layout variant and keeps three view
 * visibilities and one background in step with a MainListViewModel. Setting a model through
 * setMainListViewModel or setVariable marks a dirty bit and requests a rebind. executeBindings
 * then reads the model's recentDestIsEmpty and recentVisitVisibility ObservableBooleans, registers
 * listeners on them and writes the results to the views. A change in either observable comes back
 * through onFieldChange, which sets its own bit so the next pass recomputes. The long dirtyFlags
 * field is shared by all these methods and is changed inside synchronized blocks on this object.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import kr.cyretro.atlantruck.R;

public class RecentDestPagerBindingLandXxxhdpiImpl extends RecentDestPagerBinding {

    /**
     * There are no included layouts, so mapBindings has no include entries to resolve.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to slots 5 to 8 of the bindings array; slots 0
     * to 4 come from tagged views. mapBindings puts the view found under each id into the slot
     * mapped to it.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recent_dest_list_view, 5);
        sViewsWithIds.put(R.id.no_place_icon, 6);
        sViewsWithIds.put(R.id.banner_viewpager, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
    }
    /**
     * Slot 0, the top ConstraintLayout. The only use here is clearing its tag.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * Slot 2. Its visibility follows recentDestIsEmpty together with the two RelativeLayouts
     * below.
     */
    @androidx.annotation.NonNull
    private final android.view.View separatorView;
    /**
     * Slot 3. It gets the same visibility value as separatorView.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout recentDestLayout;
    /**
     * Slot 4. It gets the same visibility value as separatorView.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout recentVisitLayout;

    /**
     * mapBindings walks root once and returns an array of 9 slots, which the private constructor
     * unpacks by index. The count must cover the highest slot, 8, that sViewsWithIds uses.
     */
    public RecentDestPagerBindingLandXxxhdpiImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecentDestPagerBindingLandXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching localFieldId 0 and 1 in
        // onFieldChange. The two nulls leave those superclass view fields null for this variant.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[5]
            );
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that marked the view for mapBindings.
        this.mainLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[2];
        this.separatorView.setTag(null);
        this.recentDestLayout = (RelativeLayout) bindings[3];
        this.recentDestLayout.setTag(null);
        this.recentVisitLayout = (RelativeLayout) bindings[4];
        this.recentVisitLayout.setTag(null);
        this.recentDestListBg.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the starting dirty bit 0x8, which lies in both the 0xf and 0xe masks. The first
        // pass therefore writes the background and all three visibilities, even with no view model
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending. Reading under the same lock the writers use makes
        // bits set by other threads visible here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8 instead of ORing into them. Because 0x8 is inside both masks
        // that guard view writes, this still forces a full rebind.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id that updateRegistration assigned: 0 is
        // recentVisitVisibility and 1 is recentDestIsEmpty. Returning true asks for a rebind; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onRecentVisitVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onRecentDestIsEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onRecentVisitVisibilityChanged(androidx.databinding.ObservableBoolean RecentVisitVisibility, int fieldId) {
        // Only field id 0 marks bit 0x1. That bit is in mask 0xf but not in 0xe, so this change
        // recomputes the background but not the visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecentDestIsEmptyChanged(androidx.databinding.ObservableBoolean RecentDestIsEmpty, int fieldId) {
        // Only field id 0 marks bit 0x2. That bit is in both 0xf and 0xe, so this change
        // recomputes the background and all three visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 9 and returns false for any other id, so a caller that binds by id
        // learns when the variable does not belong to this layout. The value is cast without a
        // check, so an object of another type throws ClassCastException.
        if (9 == variableId) {
            setMainListViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainListViewModel(@androidx.annotation.Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel MainListViewModel) {
        // The model is stored before bit 0x4 is set, so the rebind requested below reads the new
        // model. A null model is accepted and leaves both observables unread.
        this.mainListViewModel = MainListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kr.cyretro.atlantruck.viewmodel.MainListViewModel MainListViewModel = mainListViewModel;
        androidx.databinding.ObservableBoolean mainListViewModelRecentVisitVisibility = null;
        androidx.databinding.ObservableBoolean mainListViewModelRecentDestIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty = false;
        int viewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentVisitVisibility = false;
        android.graphics.drawable.Drawable mainListViewModelRecentVisitVisibilityLinearLayoutAndroidDrawableMainListLayoutBgLinearLayoutAndroidDrawableMainListPlaceBg = null;

        // Mask 0xf covers both observables, the model and the invalidate bit, so any one of them
        // causes recentDestIsEmpty to be read again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (MainListViewModel != null) {
                    // read mainListViewModel.recentDestIsEmpty
                    mainListViewModelRecentDestIsEmpty = MainListViewModel.getRecentDestIsEmpty();
                }
                // Ties local field 1 to the observable just read, so its later changes reach
                // onFieldChange case 1. With a null model, the value passed is null.
                updateRegistration(1, mainListViewModelRecentDestIsEmpty);


                // A null model or null observable leaves the unboxed value false, the same result
                // as a non-empty list.
                if (mainListViewModelRecentDestIsEmpty != null) {
                    // read mainListViewModel.recentDestIsEmpty.get()
                    androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty = mainListViewModelRecentDestIsEmpty.get();
                }
            // Setting bit 0x10 in the local copy is what lets the next block run. As a result,
            // recentVisitVisibility is read and registered only when recentDestIsEmpty is false.
            if((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The visibility computed just after this is View.VISIBLE when the list is empty and
            // View.GONE otherwise. For example, a null model gives GONE.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read mainListViewModel.recentDestIsEmpty.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when the first block found recentDestIsEmpty false, which includes the case of
        // a null model.
        if ((dirtyFlags & 0x10L) != 0) {

                if (MainListViewModel != null) {
                    // read mainListViewModel.recentVisitVisibility
                    mainListViewModelRecentVisitVisibility = MainListViewModel.getRecentVisitVisibility();
                }
                // Ties local field 0 to the current observable. When the list is empty, this call
                // is skipped for the pass.
                updateRegistration(0, mainListViewModelRecentVisitVisibility);


                // A null observable leaves the value false, which selects main_list_place_bg
                // below.
                if (mainListViewModelRecentVisitVisibility != null) {
                    // read mainListViewModel.recentVisitVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentVisitVisibility = mainListViewModelRecentVisitVisibility.get();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentVisitVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read mainListViewModel.recentVisitVisibility.get() ? @drawable/main_list_place_header_bg : @drawable/main_list_place_bg
                mainListViewModelRecentVisitVisibilityLinearLayoutAndroidDrawableMainListLayoutBgLinearLayoutAndroidDrawableMainListPlaceBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(recentDestListBg.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentVisitVisibility) ? (R.drawable.main_list_place_header_bg) : (R.drawable.main_list_place_bg)));
        }
        // Example: with recentDestIsEmpty false and recentVisitVisibility true, the drawable
        // chosen in the block above is main_list_place_header_bg. With no model, both values are
        // false, which gives main_list_place_bg. When the list is empty, that block never ran, and
        // its drawable stays null and unused.
        if ((dirtyFlags & 0xfL) != 0) {
            // an empty recent destination list uses its own background, otherwise the recent visit background
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recentDestListBg, ((androidxDatabindingViewDataBindingSafeUnboxMainListViewModelRecentDestIsEmpty) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(recentDestListBg.getContext(), R.drawable.bg_recent_layout)) : (mainListViewModelRecentVisitVisibilityLinearLayoutAndroidDrawableMainListLayoutBgLinearLayoutAndroidDrawableMainListPlaceBg)));
        }
        // Runs for the model, recentDestIsEmpty and invalidate bits, but not for a
        // recentVisitVisibility change alone. All three views receive the same value.
        if ((dirtyFlags & 0xeL) != 0) {
            this.separatorView.setVisibility(viewVISIBLEViewGONE);
            this.recentDestLayout.setVisibility(viewVISIBLEViewGONE);
            this.recentVisitLayout.setVisibility(viewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 0x8.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainListViewModel.recentVisitVisibility
        flag 1 (0x2L): mainListViewModel.recentDestIsEmpty
        flag 2 (0x4L): mainListViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mainListViewModel.recentDestIsEmpty.get() is false
        flag 5 (0x20L): mainListViewModel.recentDestIsEmpty.get() is true
        flag 6 (0x40L): mainListViewModel.recentVisitVisibility.get() is false
        flag 7 (0x80L): mainListViewModel.recentVisitVisibility.get() is true
        flag 8 (0x100L): mainListViewModel.recentDestIsEmpty.get() ? View.VISIBLE : View.GONE, false branch
        flag 9 (0x200L): mainListViewModel.recentDestIsEmpty.get() ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
