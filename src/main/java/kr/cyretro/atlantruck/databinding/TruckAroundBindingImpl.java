/*
 * Binds a screen's views to the observable state of a TruckAroundViewModel, so that flags and
 * strings on the view model show up as view visibility, label text and checkbox state. Each
 * observable has one bit in a shared dirty mask. Change callbacks set that bit and ask for a
 * rebind. executeBindings then takes a snapshot of the mask, reads only the observables whose bits
 * are set, re-registers listeners on them, and pushes the derived values into the matching views.
 * Setting a new view model or calling invalidateAll marks every group dirty, so the next pass
 * refreshes everything.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel;

/**
 * Holds the concrete view references that the superclass constructor receives, plus the root
 * layout, which has no superclass field. The dirty-bit layout is: bits 0x1 to 0x4000 map
 * one-to-one to local field ids 0 to 14, 0x8000 means the view model reference changed, and
 * 0x10000 means a full invalidate.
 */
public class TruckAroundBindingImpl extends TruckAroundBinding {

    /**
     * Left null in the static block, so mapBindings treats the layout as having no included
     * sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots 26 to 59 of the bindings array, so mapBindings can place
     * views that are found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 25 are not listed here; the constructor reads them as well, so mapBindings
        // must fill them some other way. Changing a slot number here means changing the matching
        // cast index in the private constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dim, 26);
        sViewsWithIds.put(R.id.tv_set_preferential, 27);
        sViewsWithIds.put(R.id.tv_search_again, 28);
        sViewsWithIds.put(R.id.ll_set_radius_top, 29);
        sViewsWithIds.put(R.id.gv_set_radius, 30);
        sViewsWithIds.put(R.id.ll_set_radius_bottom, 31);
        sViewsWithIds.put(R.id.iv_set_radius, 32);
        sViewsWithIds.put(R.id.movableContainer, 33);
        sViewsWithIds.put(R.id.movableContainer_top, 34);
        sViewsWithIds.put(R.id.ll_movable_set_radius, 35);
        sViewsWithIds.put(R.id.iv_movable_set_radius, 36);
        sViewsWithIds.put(R.id.iv_movable_close, 37);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open, 38);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open_top, 39);
        sViewsWithIds.put(R.id.iv_movable_set_radius_open, 40);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open_bottom, 41);
        sViewsWithIds.put(R.id.gv_movable_set_radius_open, 42);
        sViewsWithIds.put(R.id.movableContainer_middle, 43);
        sViewsWithIds.put(R.id.iv_movable_set_filter, 44);
        sViewsWithIds.put(R.id.iv_movable_set_gas, 45);
        sViewsWithIds.put(R.id.tv_movable_set_preferential, 46);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open, 47);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_top, 48);
        sViewsWithIds.put(R.id.iv_movable_set_filter_open, 49);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_bottom, 50);
        sViewsWithIds.put(R.id.gv_movable_set_filter_open, 51);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open, 52);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_top, 53);
        sViewsWithIds.put(R.id.iv_movable_set_gas_open, 54);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_bottom, 55);
        sViewsWithIds.put(R.id.gv_movable_set_gas_open, 56);
        sViewsWithIds.put(R.id.movableContainer_bottom, 57);
        sViewsWithIds.put(R.id.iv_emptyResult, 58);
        sViewsWithIds.put(R.id.tv_emptyResult, 59);
    }
    
    /**
     * Starts with every bit set so the object counts as dirty before construction finishes. The
     * constructor's invalidateAll then replaces it with the full-invalidate bit alone. Every read
     * or write is done under the instance lock, because change callbacks and the rebind may run on
     * different threads.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Entry point for inflation. It resolves the view array first, then hands it to the private
     * constructor that does the casting.
     */
    public TruckAroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 60 covers slot indices 0 through 59, the highest index used in the
        // static id map and in the casts below. A view added at index 60 or above would not fit
        // without raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private TruckAroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 15 is the count of observable local field ids, which matches cases 0 to 14 in
        // onFieldChange and the updateRegistration slots in executeBindings. Each cast takes its
        // view from a fixed array index, so a type mismatch in the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 15, null
            , (CheckBox) bindings[19], (CheckBox) bindings[3], (View) bindings[26], (GridView) bindings[51], (GridView) bindings[56]
            , (GridView) bindings[42], (GridView) bindings[30], (ImageView) bindings[10], (ImageView) bindings[58], (ImageView) bindings[37]
            , (ImageView) bindings[44], (ImageView) bindings[49], (ImageView) bindings[45], (ImageView) bindings[54], (ImageView) bindings[36]
            , (ImageView) bindings[40], (ImageView) bindings[11], (ImageView) bindings[32], (ListView) bindings[24], (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14], (LinearLayout) bindings[47], (LinearLayout) bindings[50], (LinearLayout) bindings[48], (LinearLayout) bindings[16]
            , (LinearLayout) bindings[52], (LinearLayout) bindings[55], (LinearLayout) bindings[53], (LinearLayout) bindings[18], (LinearLayout) bindings[35]
            , (LinearLayout) bindings[38], (LinearLayout) bindings[41], (LinearLayout) bindings[39], (LinearLayout) bindings[6], (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[31], (LinearLayout) bindings[29], (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[57], (View) bindings[43], (RelativeLayout) bindings[34], (RelativeLayout) bindings[1], (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[7], (TextView) bindings[59], (TextView) bindings[21], (TextView) bindings[15], (TextView) bindings[22]
            , (TextView) bindings[17], (TextView) bindings[23], (TextView) bindings[46], (TextView) bindings[12], (TextView) bindings[13]
            , (TextView) bindings[28], (TextView) bindings[5], (TextView) bindings[27], (TextView) bindings[9]
            );
        // Clears the tags on the views that carry binding expressions. Those tags were only used
        // to locate the views during mapBindings, and clearing them leaves each view's tag free.
        this.autoGuideCheckBox.setTag(null);
        this.trafficCheckBox.setTag(null);
        this.iconImageOne.setTag(null);
        this.iconImageTen.setTag(null);
        this.itemListView.setTag(null);
        this.layoutContainer.setTag(null);
        this.rowLayoutOne.setTag(null);
        this.rowLayoutFive.setTag(null);
        this.rowLayoutNine.setTag(null);
        this.rowLayoutFourteen.setTag(null);
        this.rowLayoutFifteen.setTag(null);
        this.rowLayoutSixteen.setTag(null);
        this.rowLayoutSeventeen.setTag(null);
        // The root is read from slot 0 and kept in this subclass, because the superclass
        // constructor takes no parameter for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionLayoutFour.setTag(null);
        this.sectionLayoutFive.setTag(null);
        this.sectionLayoutSix.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.labelEleven.setTag(null);
        this.labelThirteen.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Must come last, after every field is assigned. It sets the full-invalidate bit and
        // schedules the first executeBindings, which reads the views set above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any single-field bits pending before are dropped. Nothing is
     * lost, because every compute and apply mask below includes 0x10000 and the next pass
     * recomputes all groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains, including the all-bits-set value held during
     * construction. It returns false only after executeBindings has swapped the mask to zero and
     * no callback has set a bit since.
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
     * Only variable id 8 is accepted, and it must hold a TruckAroundViewModel or null. A wrong
     * object type throws ClassCastException at the cast. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set. This means a rebind triggered by the bit
     * always sees the new model. Because every group mask includes 0x8000, the next pass re-reads
     * all fifteen observables from the new model. It also moves each listener registration onto
     * them through updateRegistration.
     */
    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel ViewModel) {
        this.truckAroundViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Uses the same id 8 that setVariable accepts, so observers of this binding learn that its
        // view model property changed.
        notifyPropertyChanged(8);
        // Only schedules the work. The views update when executeBindings runs, not within this
        // call.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. For example, a
     * change to the observable registered at slot 9 lands in case 9 and sets bit 0x200. A true
     * return tells the base class to schedule a rebind. An unknown id returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowCurrentBtn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowBackBtn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFilterStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShowSetGas((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBrandStr((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeShowSetBrand((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTruckPreferential((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeShowSearchAgainBtn((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeShowSetRadiusBtn((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRadiusStr((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeDataCount((ObservableInt) object, fieldId);
            case 11 :
                return onChangeShowRouteBtn((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeShowSetPreferential((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeShowListBtn((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeShowSetFilter((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the whole-value notification that ObservableBoolean, ObservableInt and
     * ObservableField send on set. Any other fieldId is ignored and returns false. Bit 0x1 later
     * controls iconImageOne visibility.
     */
    private boolean onChangeShowCurrentBtn(ObservableBoolean ShowCurrentBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the group that recomputes the back-button visibility and applies it to
     * sectionLayoutFour.
     */
    private boolean onChangeShowBackBtn(ObservableBoolean ShowBackBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the filter text on labelThree and labelFour.
     */
    private boolean onChangeFilterStr(ObservableField<String> FilterStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the visibility of rowLayoutFive.
     */
    private boolean onChangeShowSetGas(ObservableBoolean ShowSetGas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the brand text on four labels: labelTwo, labelFive, labelSix and
     * labelEleven.
     */
    private boolean onChangeBrandStr(ObservableField<String> BrandStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes one visibility shared by layoutContainer and rowLayoutFifteen.
     */
    private boolean onChangeShowSetBrand(ObservableBoolean ShowSetBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the preferential flag, which sets the checked state of both checkboxes.
     */
    private boolean onChangeTruckPreferential(ObservableBoolean TruckPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 controls the visibility of rowLayoutFourteen.
     */
    private boolean onChangeShowSearchAgainBtn(ObservableBoolean ShowSearchAgainBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 controls the visibility of rowLayoutSeventeen.
     */
    private boolean onChangeShowSetRadiusBtn(ObservableBoolean ShowSetRadiusBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the radius text on labelEight, labelNine and labelThirteen.
     */
    private boolean onChangeRadiusStr(ObservableField<String> RadiusStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes both count-based visibilities, the list view and sectionLayoutFive,
     * from one integer read.
     */
    private boolean onChangeDataCount(ObservableInt DataCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 controls the visibility of iconImageTen.
     */
    private boolean onChangeShowRouteBtn(ObservableBoolean ShowRouteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 controls one visibility shared by rowLayoutNine and rowLayoutSixteen.
     */
    private boolean onChangeShowSetPreferential(ObservableBoolean ShowSetPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 controls the visibility of sectionLayoutSix.
     */
    private boolean onChangeShowListBtn(ObservableBoolean ShowListBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is the highest per-field bit. It controls the visibility of rowLayoutOne.
     */
    private boolean onChangeShowSetFilter(ObservableBoolean ShowSetFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step. A callback that fires while views are
     * being updated sets a fresh bit, which schedules another pass instead of being wiped out by
     * this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so a setViewModel call made during this pass cannot
        // mix values from two models within the pass.
        kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel viewModel = this.truckAroundViewModel;
        ObservableBoolean viewModelShowCurrentBtn = null;
        boolean viewModelShowCurrentBtnF = false;
        int viewModelShowCurrentBtnViewVis = 0;
        ObservableBoolean viewModelShowBackBtn = null;
        boolean viewModelShowBackBtnF = false;
        int viewModelShowBackBtnViewVis = 0;
        ObservableField<String> viewModelFilterStrField = null;
        java.lang.String viewModelFilterStr = null;
        ObservableBoolean viewModelShowSetGas = null;
        boolean viewModelShowSetGasF = false;
        int viewModelShowGasGet = 0;
        ObservableField<String> viewModelBrandStrField = null;
        java.lang.String viewModelBrandStr = null;
        ObservableBoolean viewModelShowSetBrand = null;
        boolean viewModelShowSetBrandF = false;
        int viewModelShowBrandGet = 0;
        ObservableBoolean viewModelTruckPreferential = null;
        boolean viewModelTruckPreferentialF = false;
        ObservableBoolean viewModelShowSearchAgainBtn = null;
        boolean viewModelShowSearchAgainBtnF = false;
        int viewModelShowSearchAgainBtnViewVis = 0;
        ObservableBoolean viewModelShowSetRadiusBtn = null;
        boolean viewModelShowSetRadiusBtnF = false;
        int viewModelShowSetRadiusBtnViewVise = 0;
        ObservableField<String> viewModelRadiusStrField = null;
        java.lang.String viewModelRadiusStr = null;
        ObservableInt viewModelDataCount = null;
        int viewModelDataCountInt0 = 0;
        boolean viewModelDataCountF = false;
        boolean viewModelDataCountFlag = false;
        int viewModelDataCountViewVis = 0;
        int viewModelDataCountViewVise = 0;
        ObservableBoolean viewModelShowRouteBtn = null;
        boolean viewModelShowRouteBtnF = false;
        int viewModelShowRouteBtnViewVis = 0;
        ObservableBoolean viewModelShowSetPreferential = null;
        boolean viewModelShowSetPreferentialF = false;
        int viewModelShowPreferentialViewVis = 0;
        ObservableBoolean viewModelShowListBtn = null;
        boolean viewModelShowListBtnF = false;
        int viewModelShowList = 0;
        ObservableBoolean viewModelShowSetFilter = null;
        boolean viewModelShowSetFilterF = false;
        int viewModelShowSetFilterViewVis = 0;

        // 0x1ffff covers bits 0x1 through 0x10000. If none of them is set, every derived value
        // keeps its default and the compute phase is skipped.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each group mask is the two shared bits plus that field's own bit. Here 0x18001 is
            // 0x10000 plus 0x8000 plus 0x1, so the group runs on a full invalidate, a new view
            // model, or a change to this one observable.
            if ((dirtyFlags & 0x18001L) != 0) {

                    // With a null view model the observable stays null. Its boolean then keeps its
                    // default of false and the view becomes GONE, not INVISIBLE.
                    if (viewModel != null) {
                        // read viewModel.showCurrentBtn
                        viewModelShowCurrentBtn = viewModel.getShowCurrentBtn();
                    }
                    // The call is made even with null, so the listener on the slot follows the
                    // current observable. A replaced or missing observable leaves slot 0 pointing
                    // at what was read here.
                    updateRegistration(0, viewModelShowCurrentBtn);


                    if (viewModelShowCurrentBtn != null) {
                        // read viewModel.showCurrentBtn.get()
                        viewModelShowCurrentBtnF = viewModelShowCurrentBtn.get();
                    }
                // This second test repeats the enclosing mask, so it always passes inside this
                // block.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelShowCurrentBtnF) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                // read viewModel.showCurrentBtn.get() ? VISIBLE : GONE
                viewModelShowCurrentBtnViewVis = viewModelShowCurrentBtnF ? View.VISIBLE : View.GONE;
            }
            // Same pattern with bit 0x2. A true back-button flag maps to VISIBLE, and false or a
            // missing observable maps to GONE.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackBtn
                        viewModelShowBackBtn = viewModel.getShowBackBtn();
                    }
                    updateRegistration(1, viewModelShowBackBtn);


                    if (viewModelShowBackBtn != null) {
                        // read viewModel.showBackBtn.get()
                        viewModelShowBackBtnF = viewModelShowBackBtn.get();
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelShowBackBtnF) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                // read viewModel.showBackBtn.get() ? VISIBLE : GONE
                viewModelShowBackBtnViewVis = viewModelShowBackBtnF ? View.VISIBLE : View.GONE;
            }
            // The string stays null when the view model or its field is null. The null is then
            // passed to setText for both filter labels.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterStr
                        viewModelFilterStrField = viewModel.getFilterStr();
                    }
                    updateRegistration(2, viewModelFilterStrField);


                    if (viewModelFilterStrField != null) {
                        // read viewModel.filterStr.get()
                        viewModelFilterStr = viewModelFilterStrField.get();
                    }
            }
            // Bit 0x8 group. The gas flag becomes VISIBLE or GONE for rowLayoutFive.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetGas
                        viewModelShowSetGas = viewModel.getShowSetGas();
                    }
                    updateRegistration(3, viewModelShowSetGas);


                    if (viewModelShowSetGas != null) {
                        // read viewModel.showSetGas.get()
                        viewModelShowSetGasF = viewModelShowSetGas.get();
                    }
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewModelShowSetGasF) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.showSetGas.get() ? VISIBLE : GONE
                viewModelShowGasGet = viewModelShowSetGasF ? View.VISIBLE : View.GONE;
            }
            // Brand text group. Like the filter group, it passes the raw string or null with no
            // conversion.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandStr
                        viewModelBrandStrField = viewModel.getBrandStr();
                    }
                    updateRegistration(4, viewModelBrandStrField);


                    if (viewModelBrandStrField != null) {
                        // read viewModel.brandStr.get()
                        viewModelBrandStr = viewModelBrandStrField.get();
                    }
            }
            // One brand flag produces one visibility value, which is applied to two views in the
            // apply phase.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetBrand
                        viewModelShowSetBrand = viewModel.getShowSetBrand();
                    }
                    updateRegistration(5, viewModelShowSetBrand);


                    if (viewModelShowSetBrand != null) {
                        // read viewModel.showSetBrand.get()
                        viewModelShowSetBrandF = viewModelShowSetBrand.get();
                    }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelShowSetBrandF) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.showSetBrand.get() ? VISIBLE : GONE
                viewModelShowBrandGet = viewModelShowSetBrandF ? View.VISIBLE : View.GONE;
            }
            // No visibility is derived here; the raw boolean is kept for setChecked. It defaults
            // to false when the model or the observable is missing.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.truckPreferential
                        viewModelTruckPreferential = viewModel.getTruckPreferential();
                    }
                    updateRegistration(6, viewModelTruckPreferential);


                    if (viewModelTruckPreferential != null) {
                        // read viewModel.truckPreferential.get()
                        viewModelTruckPreferentialF = viewModelTruckPreferential.get();
                    }
            }
            // Bit 0x80 group, following the same VISIBLE or GONE mapping as the other flags.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSearchAgainBtn
                        viewModelShowSearchAgainBtn = viewModel.getShowSearchAgainBtn();
                    }
                    updateRegistration(7, viewModelShowSearchAgainBtn);


                    if (viewModelShowSearchAgainBtn != null) {
                        // read viewModel.showSearchAgainBtn.get()
                        viewModelShowSearchAgainBtnF = viewModelShowSearchAgainBtn.get();
                    }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelShowSearchAgainBtnF) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read viewModel.showSearchAgainBtn.get() ? VISIBLE : GONE
                viewModelShowSearchAgainBtnViewVis = viewModelShowSearchAgainBtnF ? View.VISIBLE : View.GONE;
            }
            // Bit 0x100 group. Its result goes only to rowLayoutSeventeen.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetRadiusBtn
                        viewModelShowSetRadiusBtn = viewModel.getShowSetRadiusBtn();
                    }
                    updateRegistration(8, viewModelShowSetRadiusBtn);


                    if (viewModelShowSetRadiusBtn != null) {
                        // read viewModel.showSetRadiusBtn.get()
                        viewModelShowSetRadiusBtnF = viewModelShowSetRadiusBtn.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelShowSetRadiusBtnF) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                // read viewModel.showSetRadiusBtn.get() ? VISIBLE : GONE
                viewModelShowSetRadiusBtnViewVise = viewModelShowSetRadiusBtnF ? View.VISIBLE : View.GONE;
            }
            // Radius text group. It is one string read, which the apply phase copies to three
            // labels.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radiusStr
                        viewModelRadiusStrField = viewModel.getRadiusStr();
                    }
                    updateRegistration(9, viewModelRadiusStrField);


                    if (viewModelRadiusStrField != null) {
                        // read viewModel.radiusStr.get()
                        viewModelRadiusStr = viewModelRadiusStrField.get();
                    }
            }
            // One integer read gives two complementary flags. For example, a count of 3 makes the
            // list VISIBLE and sectionLayoutFive GONE. A count of 0, or a missing model, reverses
            // both. A negative count makes both GONE, because it fails both the greater-than-0
            // test and the equals-0 test.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataCount
                        viewModelDataCount = viewModel.getDataCount();
                    }
                    updateRegistration(10, viewModelDataCount);


                    if (viewModelDataCount != null) {
                        // read viewModel.dataCount.get()
                        viewModelDataCountInt0 = viewModelDataCount.get();
                    }


                    // read viewModel.dataCount.get() > 0
                    viewModelDataCountF = (viewModelDataCountInt0) > (0);
                    // read viewModel.dataCount.get() == 0
                    viewModelDataCountFlag = (viewModelDataCountInt0) == (0);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelDataCountF) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelDataCountFlag) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read viewModel.dataCount.get() > 0 ? VISIBLE : GONE
                viewModelDataCountViewVis = (viewModelDataCountF) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.dataCount.get() == 0 ? VISIBLE : GONE
                viewModelDataCountViewVise = (viewModelDataCountFlag) ? (View.VISIBLE) : (View.GONE);
            }
            // Bit 0x800 group. The route flag maps to a visibility for iconImageTen.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRouteBtn
                        viewModelShowRouteBtn = viewModel.getShowRouteBtn();
                    }
                    updateRegistration(11, viewModelShowRouteBtn);


                    if (viewModelShowRouteBtn != null) {
                        // read viewModel.showRouteBtn.get()
                        viewModelShowRouteBtnF = viewModelShowRouteBtn.get();
                    }
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelShowRouteBtnF) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read viewModel.showRouteBtn.get() ? VISIBLE : GONE
                viewModelShowRouteBtnViewVis = viewModelShowRouteBtnF ? View.VISIBLE : View.GONE;
            }
            // 0x19000 is 0x10000 plus 0x8000 plus 0x1000, so the group also runs on a full or
            // view-model refresh.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetPreferential
                        viewModelShowSetPreferential = viewModel.getShowSetPreferential();
                    }
                    updateRegistration(12, viewModelShowSetPreferential);


                    if (viewModelShowSetPreferential != null) {
                        // read viewModel.showSetPreferential.get()
                        viewModelShowSetPreferentialF = viewModelShowSetPreferential.get();
                    }
                if((dirtyFlags & 0x19000L) != 0) {
                    if(viewModelShowSetPreferentialF) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.showSetPreferential.get() ? VISIBLE : GONE
                viewModelShowPreferentialViewVis = viewModelShowSetPreferentialF ? View.VISIBLE : View.GONE;
            }
            // 0x1a000 is 0x10000 plus 0x8000 plus 0x2000. This group drives sectionLayoutSix.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showListBtn
                        viewModelShowListBtn = viewModel.getShowListBtn();
                    }
                    updateRegistration(13, viewModelShowListBtn);


                    if (viewModelShowListBtn != null) {
                        // read viewModel.showListBtn.get()
                        viewModelShowListBtnF = viewModelShowListBtn.get();
                    }
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelShowListBtnF) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.showListBtn.get() ? VISIBLE : GONE
                viewModelShowList = viewModelShowListBtnF ? View.VISIBLE : View.GONE;
            }
            // 0x1c000 is 0x10000 plus 0x8000 plus 0x4000, which covers the last per-field bit.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetFilter
                        viewModelShowSetFilter = viewModel.getShowSetFilter();
                    }
                    updateRegistration(14, viewModelShowSetFilter);


                    if (viewModelShowSetFilter != null) {
                        // read viewModel.showSetFilter.get()
                        viewModelShowSetFilterF = viewModelShowSetFilter.get();
                    }
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelShowSetFilterF) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read viewModel.showSetFilter.get() ? VISIBLE : GONE
                viewModelShowSetFilterViewVis = viewModelShowSetFilterF ? View.VISIBLE : View.GONE;
            }
        }
        // Each apply block tests the same mask as its compute block, so a view is only written
        // when its value was actually recomputed in this pass. If the test were looser, the
        // defaults (null text, false, 0) would overwrite live views.
        if ((dirtyFlags & 0x18200L) != 0) {

            // The same string goes to all three labels, so they always show identical radius text.
            TextViewBindingAdapter.setText(this.labelEight, viewModelRadiusStr);
            TextViewBindingAdapter.setText(this.labelNine, viewModelRadiusStr);
            TextViewBindingAdapter.setText(this.labelThirteen, viewModelRadiusStr);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Only visibility is bound here. The icon's image and click behavior are not set by
            // this binding.
            this.iconImageTen.setVisibility(viewModelShowRouteBtnViewVis);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // The two views share one computed value, so they always appear and disappear
            // together.
            this.layoutContainer.setVisibility(viewModelShowBrandGet);
            this.rowLayoutFifteen.setVisibility(viewModelShowBrandGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Both checkboxes receive the same boolean from the model. This code only pushes the
            // value into the views and registers no listener for user toggles.
            CompoundButtonBindingAdapter.setChecked(this.autoGuideCheckBox, viewModelTruckPreferentialF);
            CompoundButtonBindingAdapter.setChecked(this.trafficCheckBox, viewModelTruckPreferentialF);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // The two visibilities come from one count, so they update together and normally show
            // one view and hide the other.
            this.itemListView.setVisibility(viewModelDataCountViewVis);
            this.sectionLayoutFive.setVisibility(viewModelDataCountViewVise);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // These two rows always share the visibility computed from the preferential-setting
            // flag.
            this.rowLayoutNine.setVisibility(viewModelShowPreferentialViewVis);
            this.rowLayoutSixteen.setVisibility(viewModelShowPreferentialViewVis);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // The value applied here was computed under the filter flag's mask and only runs when
            // that group is dirty.
            this.rowLayoutOne.setVisibility(viewModelShowSetFilterViewVis);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The value comes from the radius-button flag.
            this.rowLayoutSeventeen.setVisibility(viewModelShowSetRadiusBtnViewVise);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The value comes from the search-again flag.
            this.rowLayoutFourteen.setVisibility(viewModelShowSearchAgainBtnViewVis);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // The value comes from the current-button flag. It falls back to GONE with no model.
            this.iconImageOne.setVisibility(viewModelShowCurrentBtnViewVis);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // All four labels receive the same brand string, including null when the model or its
            // field is missing.
            TextViewBindingAdapter.setText(this.labelEleven, viewModelBrandStr);
            TextViewBindingAdapter.setText(this.labelFive, viewModelBrandStr);
            TextViewBindingAdapter.setText(this.labelSix, viewModelBrandStr);
            TextViewBindingAdapter.setText(this.labelTwo, viewModelBrandStr);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Both filter labels are written together from one read, so they cannot drift apart.
            TextViewBindingAdapter.setText(this.labelFour, viewModelFilterStr);
            TextViewBindingAdapter.setText(this.labelThree, viewModelFilterStr);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // The value comes from the gas flag under bit 0x8.
            this.rowLayoutFive.setVisibility(viewModelShowGasGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The value comes from the back-button flag under bit 0x2.
            this.sectionLayoutFour.setVisibility(viewModelShowBackBtnViewVis);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // This is the last apply step. It uses the list-button flag under bit 0x2000.
            this.sectionLayoutSix.setVisibility(viewModelShowList);
        }
    }

}
