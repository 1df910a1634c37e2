/*
 * Connects a TruckRecommendOnRouteViewModel to an inflated view tree. The constructor gathers the
 * views into an array, hands most of them to the parent binding, then schedules a first full pass.
 * setTruckRecommendOnRouteViewModel or setVariable stores the view model and marks it dirty.
 * Pending work is kept as bits in mDirtyFlags: one per observable field of the view model, one for
 * the view model itself and one for invalidateAll. When an observable registered in
 * executeBindings reports a change, onFieldChange turns its local id into the matching bit.
 * executeBindings then takes and clears the bits under a lock, re-reads only the affected
 * observables, and writes checked states, text and GONE/VISIBLE visibilities.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel;

/**
 * Extends ChapterRecommendOnRouteBinding, whose constructor receives the views. The fields written
 * in executeBindings, such as firstCheckBox, routeListView and the numbered layouts and text
 * views, come from the parent; this class adds the root layout and the dirty-flag state.
 */
public class TruckRecommendOnRouteBinding extends ChapterRecommendOnRouteBinding  {

    /**
     * Both tables are static, so they are built once and shared by every instance; mapBindings
     * reads them while it fills the bindings array for each new binding.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that there are no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, from 22 to 75. These numbers must
        // agree with the casts in the private constructor; for example, R.id.dim at 22 is passed
        // on as bindings[22]. None of these indexes is touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dim, 22);
        sViewsWithIds.put(R.id.movableContainer, 23);
        sViewsWithIds.put(R.id.movableContainer_top, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.iv_back_count, 26);
        sViewsWithIds.put(R.id.tv_back_count, 27);
        sViewsWithIds.put(R.id.iv_movable_set_filter, 28);
        sViewsWithIds.put(R.id.iv_movable_set_gas, 29);
        sViewsWithIds.put(R.id.ll_movable_set_preferential, 30);
        sViewsWithIds.put(R.id.tv_movable_set_preferential, 31);
        sViewsWithIds.put(R.id.tv_movable_title, 32);
        sViewsWithIds.put(R.id.iv_movable_close, 33);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open, 34);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_top, 35);
        sViewsWithIds.put(R.id.iv_movable_set_filter_open, 36);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_bottom, 37);
        sViewsWithIds.put(R.id.gv_movable_set_filter_open, 38);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open, 39);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_top, 40);
        sViewsWithIds.put(R.id.iv_movable_set_gas_open, 41);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_bottom, 42);
        sViewsWithIds.put(R.id.gv_movable_set_gas_open, 43);
        sViewsWithIds.put(R.id.movableContainer_middle, 44);
        sViewsWithIds.put(R.id.bottomTopLine, 45);
        sViewsWithIds.put(R.id.movableContainer_bottom, 46);
        sViewsWithIds.put(R.id.iv_emptyResult, 47);
        sViewsWithIds.put(R.id.tv_emptyResult, 48);
        sViewsWithIds.put(R.id.tv_set_preferential, 49);
        sViewsWithIds.put(R.id.iv_show_recommend, 50);
        sViewsWithIds.put(R.id.tv_show_recommend, 51);
        sViewsWithIds.put(R.id.tv_show_recommend_price, 52);
        sViewsWithIds.put(R.id.iv_show_recommend_arrow, 53);
        sViewsWithIds.put(R.id.tv_search_additionally, 54);
        sViewsWithIds.put(R.id.tv_show_with_my_location, 55);
        sViewsWithIds.put(R.id.moving_button_first, 56);
        sViewsWithIds.put(R.id.moving_button_second, 57);
        sViewsWithIds.put(R.id.moving_button_third, 58);
        sViewsWithIds.put(R.id.fixed_button_first, 59);
        sViewsWithIds.put(R.id.fixed_button_second, 60);
        sViewsWithIds.put(R.id.fixed_button_third, 61);
        sViewsWithIds.put(R.id.fixed_button_fourth, 62);
        sViewsWithIds.put(R.id.iv_loading_rotate, 63);
        sViewsWithIds.put(R.id.iv_loading_static, 64);
        sViewsWithIds.put(R.id.ll_list_bottom, 65);
        sViewsWithIds.put(R.id.ll_list_sorting, 66);
        sViewsWithIds.put(R.id.ll_list_top, 67);
        sViewsWithIds.put(R.id.ll_movable_search_around, 68);
        sViewsWithIds.put(R.id.ll_movable_set_filter, 69);
        sViewsWithIds.put(R.id.ll_movable_set_gas, 70);
        sViewsWithIds.put(R.id.ll_slide_handle, 71);
        sViewsWithIds.put(R.id.rl_search_around, 72);
        sViewsWithIds.put(R.id.tv_loading_message, 73);
        sViewsWithIds.put(R.id.tv_movable_search_around, 74);
        sViewsWithIds.put(R.id.tv_search_around, 75);
    }
    /**
     * Index 0 of the bindings array, cast to RelativeLayout. It is not among the views handed to
     * the parent constructor, so it is held here; its tag is cleared and nothing else uses it.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    /**
     * Public entry for building the binding over an inflated root. The static tables above drive
     * mapBindings, and the resulting array goes to the private constructor, which does all the
     * casting.
     */
    public TruckRecommendOnRouteBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 76 is the length of the bindings array. Indexes 0 to 21 are filled from layout tags and
        // 22 to 75 from the ids in sViewsWithIds, so every index used in the private constructor
        // must stay below 76.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array. Each cast must match the view type found at that index, or a
     * ClassCastException is thrown while the binding is built. The argument order must match the
     * parent constructor's parameter list exactly.
     */
    private TruckRecommendOnRouteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable ids this binding uses, 0 to 14. These are the same
        // ids passed to updateRegistration in executeBindings and switched on in onFieldChange, so
        // adding an observable means raising this count.
        super(bindingComponent, root, 15
            , (android.view.View) bindings[45]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.GridView) bindings[38]
            , (android.widget.GridView) bindings[43]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ListView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.view.View) bindings[44]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            );
        // Every view whose tag is cleared from here on, rootLayout aside, later receives a checked
        // state, a text or a visibility in executeBindings.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.routeBtn.setTag(null);
        this.routeListView.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.sixthLinearLayout.setTag(null);
        this.eleventhLinearLayout.setTag(null);
        this.twelfthLinearLayout.setTag(null);
        this.thirteenthLinearLayout.setTag(null);
        this.fourteenthLinearLayout.setTag(null);
        this.fifteenthLinearLayout.setTag(null);
        // initialize rootLayout
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthRelativeLayout.setTag(null);
        this.fifthRelativeLayout.setTag(null);
        this.sixthRelativeLayout.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view;
        // this happens after every field above has been assigned.
        setRootTag(root);
        // Schedules the first full pass. The 0x10000 bit is part of every mask in executeBindings,
        // so every observable is read and every bound view is set once, even before a view model
        // is supplied. With no view model, that pass unchecks both boxes, clears the texts and
        // hides every bound view except fifthRelativeLayout, because a missing count reads as 0.
        invalidateAll();
    }
    /**
     * Bit set of pending work. Bits 0x1 to 0x4000 belong to observable ids 0 to 14 in
     * onFieldChange order (0x1 showBackBtn, 0x2 filterStr, and so on up to 0x4000 showSetFilter);
     * 0x8000 marks a new view model and 0x10000 a full invalidation. Every read and write of this
     * field is inside synchronized(this). The -1 start value is replaced by invalidateAll before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Runs outside the synchronized block, so this lock is not held while the base class
        // schedules the pass.
        requestRebind();
    }

    /**
     * True while any bit is set, including the view-model and full-invalidation bits.
     * executeBindings resets the field to 0 at its very start, so this turns false as soon as a
     * pass begins, before the views are updated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. Id 8 goes to the typed setter and returns true; any other id
     * changes nothing and returns false, which tells the caller this binding has no such variable.
     * A non-null value of the wrong type for id 8 fails with a ClassCastException, while null is
     * accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the view model variable
        if (8 == variableId) {
            setTruckRecommendOnRouteViewModel((kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model first and only then sets bit 0x8000, so the pass that bit triggers
     * reads the new object. Because 0x8000 is in every block mask, each observable is fetched
     * again from the new view model and re-registered, which moves the listeners off the old view
     * model's observables. Null is allowed and leads to the default values described in
     * executeBindings.
     */
    @Override
    public void setTruckRecommendOnRouteViewModel(@androidx.annotation.Nullable kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel ViewModel) {
        this.truckRecommendOnRouteViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that variable 8 changed, then asks for the rebind
        // that applies it.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called with the local id that was given to updateRegistration when that observable reports a
     * change. The id picks the handler and therefore the bit; for example, a change in showSetGas,
     * registered as 2, reaches onShowSetGasChanged and sets 0x4. Each cast matches the observable
     * type registered under that id. A true result tells the base class that this binding is now
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowBackBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFilterStrChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onShowSetGasChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBrandStrChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onShowSetBrandMovableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTruckPreferentialChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onShowWithMyLocationBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onDataCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onShowRouteBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onShowSetPreferentialChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onShowSearchAdditionallyBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onShowListBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onShowSetBrandBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onShowRecommendBtnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onShowSetFilterChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 14 set no bit and report no change.
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onShowBackBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowBackBtn, int fieldId) {
        // Only a whole-value change counts. ObservableBoolean, ObservableField and ObservableInt
        // report set() with field id 0, so every value change lands here; any other field id
        // leaves the flags alone and returns false. Each handler below follows the same pattern
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the filterStr read block and its two text views.
     */
    private boolean onFilterStrChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSetGasChanged(androidx.databinding.ObservableBoolean ViewModelShowSetGas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the brand text on four text views at once.
     */
    private boolean onBrandStrChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBrandStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSetBrandMovableChanged(androidx.databinding.ObservableBoolean ViewModelShowSetBrandMovable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the checked state of both checkboxes.
     */
    private boolean onTruckPreferentialChanged(androidx.databinding.ObservableBoolean ViewModelTruckPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowWithMyLocationBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowWithMyLocationBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-evaluates both dataCount comparisons, which drive two opposite visibilities.
     */
    private boolean onDataCountChanged(androidx.databinding.ObservableInt ViewModelDataCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowRouteBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowRouteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSetPreferentialChanged(androidx.databinding.ObservableBoolean ViewModelShowSetPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSearchAdditionallyBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowSearchAdditionallyBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowListBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowListBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSetBrandBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowSetBrandBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowRecommendBtnChanged(androidx.databinding.ObservableBoolean ViewModelShowRecommendBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSetFilterChanged(androidx.databinding.ObservableBoolean ViewModelShowSetFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each observable has a read block guarded by a mask made of its own bit plus 0x8000 and
     * 0x10000, and a write block later that uses the same mask. A single field change therefore
     * touches only its own views, while a new view model or invalidateAll refreshes every bound
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // views are being updated sets a fresh bit and asks for another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting values that stand whenever the view model or an observable is null: false, null
        // and 0. The ternaries below turn a false flag into GONE.
        boolean viewModelShowBackBtnGet = false;
        java.lang.String viewModelFilterStrGet = null;
        boolean viewModelShowSetGasGet = false;
        int viewModelShowSetGasViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBrandStrGet = null;
        boolean viewModelShowSetBrandMovableGet = false;
        int viewModelShowSetBrandMovableViewGONEViewVISIBLE = 0;
        boolean viewModelTruckPreferentialGet = false;
        boolean viewModelShowWithMyLocationBtnGet = false;
        int viewModelShowWithMyLocationBtnViewGONEViewVISIBLE = 0;
        int viewModelDataCountGet = 0;
        boolean viewModelDataCountIntGreater0 = false;
        boolean viewModelDataCountIntEquals0 = false;
        int viewModelDataCountGreater0ViewGONEViewVISIBLE = 0;
        int viewModelDataCountEquals0ViewGONEViewVISIBLE = 0;
        boolean viewModelShowRouteBtnGet = false;
        int viewModelShowRouteBtnViewGONEViewVISIBLE = 0;
        boolean viewModelShowSetPreferentialGet = false;
        int viewModelShowSetPreferentialViewGONEViewVISIBLE = 0;
        boolean viewModelShowSearchAdditionallyBtnGet = false;
        int viewModelShowSearchAdditionallyBtnViewGONEViewVISIBLE = 0;
        boolean viewModelShowListBtnGet = false;
        int viewModelShowListBtnViewGONEViewVISIBLE = 0;
        boolean viewModelShowSetBrandBtnGet = false;
        int viewModelShowSetBrandBtnViewGONEViewVISIBLE = 0;
        boolean viewModelShowRecommendBtnGet = false;
        int viewModelShowRecommendBtnViewGONEViewVISIBLE = 0;
        boolean viewModelShowSetFilterGet = false;
        int viewModelShowSetFilterViewGONEViewVISIBLE = 0;
        int viewModelShowBackBtnViewGONEViewVISIBLE = 0;
        // Read once into a local, so every block in this pass works with the same view model even
        // if the setter replaces it meanwhile.
        TruckRecommendOnRouteViewModel viewModel = truckRecommendOnRouteViewModel;

        // 0x1ffff covers all 17 bits (observable ids 0 to 14, 0x8000 and 0x10000); when none of
        // them is set, no value is read at all.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x18001 is 0x10000 | 0x8000 | 0x1, so the showBackBtn block runs for its own change,
            // a new view model or a full invalidation. Each later block uses the same pattern with
            // its own bit.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableBoolean viewModelShowBackBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showBackBtn
                    viewModelShowBackBtn = viewModel.getShowBackBtn();
                }
                // Registration comes before get() so the binding listens to whichever observable
                // the view model now returns. Passing null removes any listener held under id 0,
                // which is what happens when the view model is null.
                updateRegistration(0, viewModelShowBackBtn);

                if (viewModelShowBackBtn != null) {
                    viewModelShowBackBtnGet = viewModelShowBackBtn.get();
                }
                if ((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelShowBackBtnGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // VISIBLE when true and GONE, not INVISIBLE, when false, so a hidden view
                    // takes no space in the layout.
                    viewModelShowBackBtnViewGONEViewVISIBLE = ((viewModelShowBackBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null ObservableField and a null value inside it both leave viewModelFilterStrGet
            // null.
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> viewModelFilterStr = null;
                if (viewModel != null) {
                    // read ViewModel.filterStr
                    viewModelFilterStr = viewModel.getFilterStr();
                }
                updateRegistration(1, viewModelFilterStr);

                if (viewModelFilterStr != null) {
                    viewModelFilterStrGet = viewModelFilterStr.get();
                }
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableBoolean viewModelShowSetGas = null;
                if (viewModel != null) {
                    // read ViewModel.showSetGas
                    viewModelShowSetGas = viewModel.getShowSetGas();
                }
                updateRegistration(2, viewModelShowSetGas);

                if (viewModelShowSetGas != null) {
                    viewModelShowSetGasGet = viewModelShowSetGas.get();
                }
                if ((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelShowSetGasGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    viewModelShowSetGasViewGONEViewVISIBLE = ((viewModelShowSetGasGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<String> viewModelBrandStr = null;
                if (viewModel != null) {
                    // read ViewModel.brandStr
                    viewModelBrandStr = viewModel.getBrandStr();
                }
                updateRegistration(3, viewModelBrandStr);

                if (viewModelBrandStr != null) {
                    viewModelBrandStrGet = viewModelBrandStr.get();
                }
            }

            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableBoolean viewModelShowSetBrandMovable = null;
                if (viewModel != null) {
                    // read ViewModel.showSetBrandMovable
                    viewModelShowSetBrandMovable = viewModel.getShowSetBrandMovable();
                }
                updateRegistration(4, viewModelShowSetBrandMovable);

                if (viewModelShowSetBrandMovable != null) {
                    viewModelShowSetBrandMovableGet = viewModelShowSetBrandMovable.get();
                }
                if ((dirtyFlags & 0x18010L) != 0) {
                    if(viewModelShowSetBrandMovableGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    viewModelShowSetBrandMovableViewGONEViewVISIBLE = ((viewModelShowSetBrandMovableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A single truckPreferential flag feeds both checkboxes in the write section.
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean viewModelTruckPreferential = null;
                if (viewModel != null) {
                    // read ViewModel.truckPreferential
                    viewModelTruckPreferential = viewModel.getTruckPreferential();
                }
                updateRegistration(5, viewModelTruckPreferential);

                if (viewModelTruckPreferential != null) {
                    viewModelTruckPreferentialGet = viewModelTruckPreferential.get();
                }
            }

            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableBoolean viewModelShowWithMyLocationBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showWithMyLocationBtn
                    viewModelShowWithMyLocationBtn = viewModel.getShowWithMyLocationBtn();
                }
                updateRegistration(6, viewModelShowWithMyLocationBtn);

                if (viewModelShowWithMyLocationBtn != null) {
                    viewModelShowWithMyLocationBtnGet = viewModelShowWithMyLocationBtn.get();
                }
                if ((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelShowWithMyLocationBtnGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    viewModelShowWithMyLocationBtnViewGONEViewVISIBLE = ((viewModelShowWithMyLocationBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableInt viewModelDataCount = null;
                if (viewModel != null) {
                    // read ViewModel.dataCount
                    viewModelDataCount = viewModel.getDataCount();
                }
                updateRegistration(7, viewModelDataCount);

                // A null dataCount observable, or a null view model, leaves the count at 0.
                if (viewModelDataCount != null) {
                    viewModelDataCountGet = viewModelDataCount.get();
                }
                // read ViewModel.dataCount.get() > 0
                viewModelDataCountIntGreater0 = viewModelDataCountGet > 0;
                // read ViewModel.dataCount.get() == 0
                viewModelDataCountIntEquals0 = viewModelDataCountGet == 0;
                if ((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelDataCountIntGreater0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelDataCountIntEquals0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // The two tests are independent. A count of 3 gives routeListView VISIBLE and
                    // fifthRelativeLayout GONE, and a count of 0 gives the reverse. A negative
                    // count such as -1 makes both tests false, so both views are GONE.
                    viewModelDataCountGreater0ViewGONEViewVISIBLE = ((viewModelDataCountIntGreater0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelDataCountEquals0ViewGONEViewVISIBLE = ((viewModelDataCountIntEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableBoolean viewModelShowRouteBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showRouteBtn
                    viewModelShowRouteBtn = viewModel.getShowRouteBtn();
                }
                updateRegistration(8, viewModelShowRouteBtn);

                if (viewModelShowRouteBtn != null) {
                    viewModelShowRouteBtnGet = viewModelShowRouteBtn.get();
                }
                if ((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelShowRouteBtnGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    viewModelShowRouteBtnViewGONEViewVISIBLE = ((viewModelShowRouteBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableBoolean viewModelShowSetPreferential = null;
                if (viewModel != null) {
                    // read ViewModel.showSetPreferential
                    viewModelShowSetPreferential = viewModel.getShowSetPreferential();
                }
                updateRegistration(9, viewModelShowSetPreferential);

                if (viewModelShowSetPreferential != null) {
                    viewModelShowSetPreferentialGet = viewModelShowSetPreferential.get();
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelShowSetPreferentialGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    viewModelShowSetPreferentialViewGONEViewVISIBLE = ((viewModelShowSetPreferentialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableBoolean viewModelShowSearchAdditionallyBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showSearchAdditionallyBtn
                    viewModelShowSearchAdditionallyBtn = viewModel.getShowSearchAdditionallyBtn();
                }
                updateRegistration(10, viewModelShowSearchAdditionallyBtn);

                if (viewModelShowSearchAdditionallyBtn != null) {
                    viewModelShowSearchAdditionallyBtnGet = viewModelShowSearchAdditionallyBtn.get();
                }
                if ((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelShowSearchAdditionallyBtnGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    viewModelShowSearchAdditionallyBtnViewGONEViewVISIBLE = ((viewModelShowSearchAdditionallyBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableBoolean viewModelShowListBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showListBtn
                    viewModelShowListBtn = viewModel.getShowListBtn();
                }
                updateRegistration(11, viewModelShowListBtn);

                if (viewModelShowListBtn != null) {
                    viewModelShowListBtnGet = viewModelShowListBtn.get();
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelShowListBtnGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    viewModelShowListBtnViewGONEViewVISIBLE = ((viewModelShowListBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x19000 is 0x10000 | 0x8000 | 0x1000; it only looks different because 0x1000 shares
            // a hex digit with 0x8000.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableBoolean viewModelShowSetBrandBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showSetBrandBtn
                    viewModelShowSetBrandBtn = viewModel.getShowSetBrandBtn();
                }
                updateRegistration(12, viewModelShowSetBrandBtn);

                if (viewModelShowSetBrandBtn != null) {
                    viewModelShowSetBrandBtnGet = viewModelShowSetBrandBtn.get();
                }
                if ((dirtyFlags & 0x19000L) != 0) {
                    if(viewModelShowSetBrandBtnGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    viewModelShowSetBrandBtnViewGONEViewVISIBLE = ((viewModelShowSetBrandBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1a000 is 0x10000 | 0x8000 | 0x2000, the showRecommendBtn bit.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableBoolean viewModelShowRecommendBtn = null;
                if (viewModel != null) {
                    // read ViewModel.showRecommendBtn
                    viewModelShowRecommendBtn = viewModel.getShowRecommendBtn();
                }
                updateRegistration(13, viewModelShowRecommendBtn);

                if (viewModelShowRecommendBtn != null) {
                    viewModelShowRecommendBtnGet = viewModelShowRecommendBtn.get();
                }
                if ((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelShowRecommendBtnGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    viewModelShowRecommendBtnViewGONEViewVISIBLE = ((viewModelShowRecommendBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1c000 is 0x10000 | 0x8000 | 0x4000. Id 14 is the last of the 15 local ids declared
            // in the constructor.
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableBoolean viewModelShowSetFilter = null;
                if (viewModel != null) {
                    // read ViewModel.showSetFilter
                    viewModelShowSetFilter = viewModel.getShowSetFilter();
                }
                updateRegistration(14, viewModelShowSetFilter);

                if (viewModelShowSetFilter != null) {
                    viewModelShowSetFilterGet = viewModelShowSetFilter.get();
                }
                if ((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelShowSetFilterGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    viewModelShowSetFilterViewGONEViewVISIBLE = ((viewModelShowSetFilterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All writes happen after all reads, and each write block repeats its read block's mask. A
        // view is therefore touched only when its value was just computed in this pass; otherwise
        // it keeps what it already shows.
        if ((dirtyFlags & 0x18020L) != 0) {
            // Both checkboxes mirror truckPreferential. The library's setChecked adapter only
            // calls setChecked on the box when its state differs, so an unchanged value fires no
            // checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelTruckPreferentialGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelTruckPreferentialGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // routeBtn follows showRouteBtn alone.
            this.routeBtn.setVisibility(viewModelShowRouteBtnViewGONEViewVISIBLE);
        }
        // The one block that drives two views from one value; see the worked counts above.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.routeListView.setVisibility(viewModelDataCountGreater0ViewGONEViewVISIBLE);
            this.fifthRelativeLayout.setVisibility(viewModelDataCountEquals0ViewGONEViewVISIBLE);
        }
        // Each visibility write from here on follows a single boolean: firstLinearLayout
        // showSetBrandMovable, secondLinearLayout showSetFilter, sixthLinearLayout showSetGas,
        // eleventhLinearLayout showSearchAdditionallyBtn, twelfthLinearLayout showSetBrandBtn,
        // thirteenthLinearLayout showSetPreferential, fourteenthLinearLayout showRecommendBtn,
        // fifteenthLinearLayout showWithMyLocationBtn, fourthRelativeLayout showBackBtn and
        // sixthRelativeLayout showListBtn.
        if ((dirtyFlags & 0x18010L) != 0) {
            this.firstLinearLayout.setVisibility(viewModelShowSetBrandMovableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.secondLinearLayout.setVisibility(viewModelShowSetFilterViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.sixthLinearLayout.setVisibility(viewModelShowSetGasViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.eleventhLinearLayout.setVisibility(viewModelShowSearchAdditionallyBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.twelfthLinearLayout.setVisibility(viewModelShowSetBrandBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.thirteenthLinearLayout.setVisibility(viewModelShowSetPreferentialViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.fourteenthLinearLayout.setVisibility(viewModelShowRecommendBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.fifteenthLinearLayout.setVisibility(viewModelShowWithMyLocationBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.fourthRelativeLayout.setVisibility(viewModelShowBackBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.sixthRelativeLayout.setVisibility(viewModelShowListBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // One brandStr value goes to four text views. The library's setText adapter skips the
            // call when the view already shows equal text, and a null value leaves the view with
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, viewModelBrandStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthTextView, viewModelBrandStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhTextView, viewModelBrandStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eleventhTextView, viewModelBrandStrGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // filterStr feeds two text views under the same rule as brandStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelFilterStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, viewModelFilterStrGet);
        }
    }
}
