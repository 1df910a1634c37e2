/*
 * Binds a TruckAroundViewModel to this layout's views with the androidx data binding library,
 * turning the model's observable flags, strings and count into view visibility, text and checked
 * state. The public constructor collects 61 view slots through mapBindings and passes them to
 * TruckAroundBinding, and setViewModel stores the model and requests a rebind. Each of the 14
 * observables the model exposes is registered under a local field id from 0 to 13. When one
 * changes, onFieldChange routes it to a handler that sets that field's bit in mDirtyFlags.
 * executeBindings then takes the mask, re-reads only the observables whose bits are set, and
 * writes the results to the views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel;

/**
 * Covers the unchecked casts to ObservableField<String> that onFieldChange makes for the string
 * observables.
 */
@SuppressWarnings("unchecked")
public class TruckAroundBindingLandImpl extends TruckAroundBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 25 to 60 of the bindings array, so mapBindings can put these
     * views in fixed positions by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value must be a distinct index below the array size of 61 that the public
        // constructor passes to mapBindings. A repeated index would make two views compete for one
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dim, 25);
        sViewsWithIds.put(R.id.ll_set_radius, 26);
        sViewsWithIds.put(R.id.ll_set_radius_top, 27);
        sViewsWithIds.put(R.id.gv_set_radius, 28);
        sViewsWithIds.put(R.id.ll_set_radius_bottom, 29);
        sViewsWithIds.put(R.id.iv_set_radius, 30);
        sViewsWithIds.put(R.id.movableContainer, 31);
        sViewsWithIds.put(R.id.movableContainer_top, 32);
        sViewsWithIds.put(R.id.ll_movable_set_radius, 33);
        sViewsWithIds.put(R.id.iv_movable_set_radius, 34);
        sViewsWithIds.put(R.id.iv_movable_close, 35);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open, 36);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open_top, 37);
        sViewsWithIds.put(R.id.iv_movable_set_radius_open, 38);
        sViewsWithIds.put(R.id.ll_movable_set_radius_open_bottom, 39);
        sViewsWithIds.put(R.id.gv_movable_set_radius_open, 40);
        sViewsWithIds.put(R.id.iv_movable_set_filter, 41);
        sViewsWithIds.put(R.id.iv_movable_set_gas, 42);
        sViewsWithIds.put(R.id.ll_movable_set_preferential, 43);
        sViewsWithIds.put(R.id.tv_movable_set_preferential, 44);
        sViewsWithIds.put(R.id.ll_movable_set_brand, 45);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open, 46);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_top, 47);
        sViewsWithIds.put(R.id.iv_movable_set_filter_open, 48);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_bottom, 49);
        sViewsWithIds.put(R.id.gv_movable_set_filter_open, 50);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open, 51);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_top, 52);
        sViewsWithIds.put(R.id.iv_movable_set_gas_open, 53);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_bottom, 54);
        sViewsWithIds.put(R.id.gv_movable_set_gas_open, 55);
        sViewsWithIds.put(R.id.movableContainer_bottom, 56);
        sViewsWithIds.put(R.id.iv_emptyResult, 57);
        sViewsWithIds.put(R.id.tv_emptyResult, 58);
        sViewsWithIds.put(R.id.tv_set_preferential, 59);
        sViewsWithIds.put(R.id.tv_search_again, 60);
    }

    /**
     * Holds pending work as bits. Bits 0x1 to 0x2000 each stand for one observable (local field
     * ids 0 to 13), 0x4000 means a new view model was set, and 0x8000 means everything must be
     * rebound. It starts at -1L, so every bit reads as dirty until the constructor's invalidateAll
     * replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 61-element array, using sViewsWithIds for
     * the id-mapped slots. The private constructor then casts each slot to the type the superclass
     * expects.
     */
    public TruckAroundBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Root RelativeLayout taken from slot 0. executeBindings never writes to it; only its tag is
     * cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 14 given to the superclass is the number of observable local fields, matching cases 0 to
     * 13 in onFieldChange. The casts below must follow the superclass constructor's parameter
     * order. A slot in the wrong place throws ClassCastException when the types differ, or
     * silently binds the wrong view when they match.
     */
    private TruckAroundBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
                , (android.view.View) bindings[17]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.CheckBox) bindings[21]
                , (android.view.View) bindings[25]
                , (android.widget.GridView) bindings[50]
                , (android.widget.GridView) bindings[55]
                , (android.widget.GridView) bindings[40]
                , (android.widget.GridView) bindings[28]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ListView) bindings[18]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[49]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[56]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[2]
                );
        // Every view reset here, apart from the root, later receives a visibility, text or checked
        // value in executeBindings. Their tags are cleared once mapBindings has found them.
        this.headerDivider.setTag(null);
        this.autoGuideCheckBox.setTag(null);
        this.trafficCheckBox.setTag(null);
        this.iconImageFive.setTag(null);
        this.iconImageTen.setTag(null);
        this.itemListView.setTag(null);
        this.rowLayoutFour.setTag(null);
        this.rowLayoutThree.setTag(null);
        this.rowLayoutThirteen.setTag(null);
        this.rowLayoutFourteen.setTag(null);
        this.rowLayoutFifteen.setTag(null);
        // The root is assigned only after super() returns, because the superclass constructor
        // takes no slot for it.
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.sectionDivider.setTag(null);
        this.sectionLayoutFour.setTag(null);
        this.sectionLayoutFive.setTag(null);
        this.sectionLayoutSix.setTag(null);
        this.labelFour.setTag(null);
        this.labelOne.setTag(null);
        this.labelSeven.setTag(null);
        this.labelSix.setTag(null);
        this.labelThree.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.labelEleven.setTag(null);
        this.labelThirteen.setTag(null);
        // Links this binding to the root view, so the library can look up the binding from that
        // view later.
        setRootTag(root);
        // Sets the 0x8000 bit, so the first executeBindings pass reads all 14 observables and
        // writes every bound view.
        invalidateAll();
    }



    /**
     * The field is written before the dirty bit is raised, so the pass that bit schedules sees the
     * new model. Only 0x4000 is set, but every mask in executeBindings includes 0x4000, so a new
     * model, including null, makes all 14 observables be re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable TruckAroundViewModel viewModel) {
        this.truckAroundViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Uses variable id 8, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(8);
        // Schedules a later executeBindings pass instead of binding inline, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    /**
     * Reports true for any set bit, including the -1L starting value. Only executeBindings resets
     * the mask to zero.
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
     * Any id other than 8 returns false and changes nothing. For id 8, a value of another type
     * throws ClassCastException from the cast, while null is passed on and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((TruckAroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns 0x8000 rather than ORing it in, which drops any per-field bits already set. Nothing
     * is lost by this, because every mask in executeBindings contains 0x8000, so all observables
     * are re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot passed to
     * updateRegistration in executeBindings, so each case number and cast must match that slot's
     * observable type. Unknown ids return false. For example, a change to dataCount, registered in
     * slot 9, reaches onChangeModelDataCount and sets bit 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowCurrentBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowBackBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelFilterStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelShowSetGas((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelBrandStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelShowSetBrand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelTruckPreferential((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelShowSearchAgainBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelRadiusStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelDataCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeModelShowRouteBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelShowSetPreferential((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelShowListBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelShowSetFilter((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the observable's value itself changed, counts as a change. Any other
     * id returns false and leaves the mask alone. Bit 0x1 later drives iconImageFive's visibility.
     */
    private boolean onChangeModelShowCurrentBtn(androidx.databinding.ObservableBoolean ModelShowCurrentBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates the showBackBtn read, whose result sets sectionLayoutFour's visibility.
     */
    private boolean onChangeModelShowBackBtn(androidx.databinding.ObservableBoolean ModelShowBackBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates the filterStr read, whose text goes to labelOne and labelSeven.
     */
    private boolean onChangeModelFilterStr(androidx.databinding.ObservableField<java.lang.String> ModelFilterStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates the showSetGas read, which shows or hides rowLayoutThree.
     */
    private boolean onChangeModelShowSetGas(androidx.databinding.ObservableBoolean ModelShowSetGas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 gates the brandStr read, whose text is copied to four labels.
     */
    private boolean onChangeModelBrandStr(androidx.databinding.ObservableField<java.lang.String> ModelBrandStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 gates the showSetBrand read, which shows or hides rowLayoutFourteen.
     */
    private boolean onChangeModelShowSetBrand(androidx.databinding.ObservableBoolean ModelShowSetBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 gates the truckPreferential read, which sets the checked state of both checkboxes.
     */
    private boolean onChangeModelTruckPreferential(androidx.databinding.ObservableBoolean ModelTruckPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 gates the showSearchAgainBtn read, which shows or hides rowLayoutThirteen.
     */
    private boolean onChangeModelShowSearchAgainBtn(androidx.databinding.ObservableBoolean ModelShowSearchAgainBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 gates the radiusStr read, whose text goes to labelEight, labelNine and
     * labelThirteen.
     */
    private boolean onChangeModelRadiusStr(androidx.databinding.ObservableField<java.lang.String> ModelRadiusStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 gates the dataCount read, which chooses between itemListView and
     * sectionLayoutFive.
     */
    private boolean onChangeModelDataCount(androidx.databinding.ObservableInt ModelDataCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 gates the showRouteBtn read, which shows or hides iconImageTen.
     */
    private boolean onChangeModelShowRouteBtn(androidx.databinding.ObservableBoolean ModelShowRouteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 gates the showSetPreferential read, which shows or hides rowLayoutFifteen.
     */
    private boolean onChangeModelShowSetPreferential(androidx.databinding.ObservableBoolean ModelShowSetPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 gates the showListBtn read, which shows or hides sectionLayoutSix.
     */
    private boolean onChangeModelShowListBtn(androidx.databinding.ObservableBoolean ModelShowListBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 gates the showSetFilter read, which drives headerDivider, rowLayoutFour and
     * sectionDivider.
     */
    private boolean onChangeModelShowSetFilter(ObservableBoolean ModelShowSetFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. First it takes the mask, then for each observable whose mask is hit
     * it fetches the observable from the model, re-registers it and derives a view value, and last
     * it applies only the writes whose masks are hit. Defaults make a null model bind predictably:
     * flags read false and become GONE, strings become null text, and a dataCount of 0 shows
     * sectionLayoutFive and hides itemListView.
     */
    @Override
    protected void executeBindings() {
        // Local copy of the mask. Branch bits above 0xffff are ORed into this copy only, and never
        // into mDirtyFlags.
        long dirtyFlags = 0;
        int viewModelShowCurrentBtnVisibleInt = 0;
        int viewModelShowBackBtnVisibleInt = 0;
        java.lang.String viewModelFilterStrGet = null;
        int viewModelShowSetGasVisibleInt = 0;
        java.lang.String viewModelBrandStrGet = null;
        int viewModelShowSetBrandVisibleInt = 0;
        boolean viewModelTruckPreferentialBoolean = false;
        int viewModelShowSearchAgainBtnVisibleInt = 0;
        java.lang.String viewModelRadiusStrGet = null;
        int viewModelDataCountVisibleInt = 0;
        int viewModelDataCountEmptyVisibleInt = 0;
        int viewModelShowRouteBtnVisibleInt = 0;
        int viewModelShowSetPreferentialVisibleInt = 0;
        int viewModelShowListBtnVisibleInt = 0;
        int viewModelShowSetFilterVisibleInt = 0;
        int viewModelShowSetFilterVisibleInt1 = 0;
        androidx.databinding.ObservableBoolean viewModelShowCurrentBtn = null;
        androidx.databinding.ObservableBoolean viewModelShowBackBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterStr = null;
        androidx.databinding.ObservableBoolean viewModelShowSetGas = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrandStr = null;
        androidx.databinding.ObservableBoolean viewModelShowSetBrand = null;
        androidx.databinding.ObservableBoolean viewModelTruckPreferential = null;
        androidx.databinding.ObservableBoolean viewModelShowSearchAgainBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRadiusStr = null;
        androidx.databinding.ObservableInt viewModelDataCount = null;
        androidx.databinding.ObservableBoolean viewModelShowRouteBtn = null;
        androidx.databinding.ObservableBoolean viewModelShowSetPreferential = null;
        androidx.databinding.ObservableBoolean viewModelShowListBtn = null;
        androidx.databinding.ObservableBoolean viewModelShowSetFilter = null;
        boolean viewModelShowCurrentBtnGet = false;
        boolean viewModelShowBackBtnGet = false;
        boolean viewModelShowSetGasGet = false;
        boolean viewModelShowSetBrandGet = false;
        boolean viewModelShowSearchAgainBtnGet = false;
        int viewModelDataCountGet = 0;
        boolean viewModelDataCountGetInt0 = false;
        boolean viewModelDataCountGetIntEquals0 = false;
        boolean viewModelShowRouteBtnGet = false;
        boolean viewModelShowSetPreferentialGet = false;
        boolean viewModelShowListBtnGet = false;
        boolean viewModelShowSetFilterGet = false;

        // Copying and zeroing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and schedules another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on a single model, even if setViewModel runs
        // meanwhile.
        TruckAroundViewModel viewModel = this.truckAroundViewModel;

        // Skips every read when none of the 14 field bits, the model bit or the invalidate-all bit
        // is set.
        if ((dirtyFlags & 0xffffL) != 0) {


                // 0xc001 is field bit 0x1 plus model bit 0x4000 plus invalidate-all bit 0x8000.
                // Each block below uses the same pattern with its own field bit.
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCurrentBtn
                        viewModelShowCurrentBtn = viewModel.getShowCurrentBtn();
                    }
                    // Binds slot 0 to the current observable and replaces any earlier one, so an
                    // old model's object stops triggering onFieldChange. A null argument removes
                    // the listener for the slot.
                    updateRegistration(0, viewModelShowCurrentBtn);

                    // When the observable is null, the flag stays false and iconImageFive ends up
                    // GONE.
                    if (viewModelShowCurrentBtn != null) {
                        // read viewModel.showCurrentBtn.get()
                        viewModelShowCurrentBtnGet = viewModelShowCurrentBtn.get();
                    }
                    // Records which branch was taken, 0x8000000000 for true or 0x4000000000 for
                    // false, in the local mask only.
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(viewModelShowCurrentBtnGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }


                        // read viewModel.showCurrentBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowCurrentBtnVisibleInt = ((viewModelShowCurrentBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Same steps for showBackBtn in slot 1. True maps to VISIBLE and false to GONE for
                // sectionLayoutFour.
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBackBtn
                        viewModelShowBackBtn = viewModel.getShowBackBtn();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or changes to this observable
                    // would mark the wrong bit.
                    updateRegistration(1, viewModelShowBackBtn);

                    if (viewModelShowBackBtn != null) {
                        // read viewModel.showBackBtn.get()
                        viewModelShowBackBtnGet = viewModelShowBackBtn.get();
                    }
                    if((dirtyFlags & 0xc002L) != 0) {
                        if(viewModelShowBackBtnGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read viewModel.showBackBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowBackBtnVisibleInt = ((viewModelShowBackBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // String observables keep null when the model or observable is null. The labels
                // then receive null text rather than keeping their old text.
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.filterStr
                        viewModelFilterStr = viewModel.getFilterStr();
                    }
                    updateRegistration(2, viewModelFilterStr);

                    // The value is read now and not watched further; later changes arrive through
                    // the slot 2 registration.
                    if (viewModelFilterStr != null) {
                        // read viewModel.filterStr.get()
                        viewModelFilterStrGet = viewModelFilterStr.get();
                    }
                }

                // showSetGas uses slot 3. For example, true makes rowLayoutThree VISIBLE and false
                // makes it GONE.
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSetGas
                        viewModelShowSetGas = viewModel.getShowSetGas();
                    }
                    updateRegistration(3, viewModelShowSetGas);

                    if (viewModelShowSetGas != null) {
                        // read viewModel.showSetGas.get()
                        viewModelShowSetGasGet = viewModelShowSetGas.get();
                    }
                    if((dirtyFlags & 0xc008L) != 0) {
                        if(viewModelShowSetGasGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read viewModel.showSetGas.get() ? View.VISIBLE : View.GONE
                        viewModelShowSetGasVisibleInt = ((viewModelShowSetGasGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // brandStr uses slot 4. A single read feeds labelFour, labelSix, labelThree and
                // labelEleven, so they always show the same text.
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.brandStr
                        viewModelBrandStr = viewModel.getBrandStr();
                    }
                    updateRegistration(4, viewModelBrandStr);

                    if (viewModelBrandStr != null) {
                        // read viewModel.brandStr.get()
                        viewModelBrandStrGet = viewModelBrandStr.get();
                    }
                }

                // showSetBrand uses slot 5 and maps to rowLayoutFourteen's visibility.
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSetBrand
                        viewModelShowSetBrand = viewModel.getShowSetBrand();
                    }
                    updateRegistration(5, viewModelShowSetBrand);

                    if (viewModelShowSetBrand != null) {
                        // read viewModel.showSetBrand.get()
                        viewModelShowSetBrandGet = viewModelShowSetBrand.get();
                    }
                    if((dirtyFlags & 0xc020L) != 0) {
                        if(viewModelShowSetBrandGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read viewModel.showSetBrand.get() ? View.VISIBLE : View.GONE
                        viewModelShowSetBrandVisibleInt = ((viewModelShowSetBrandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // The raw boolean is not turned into a visibility here; it goes straight to the
                // checked state of both checkboxes.
                if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.truckPreferential
                        viewModelTruckPreferential = viewModel.getTruckPreferential();
                    }
                    updateRegistration(6, viewModelTruckPreferential);

                    if (viewModelTruckPreferential != null) {
                        // read viewModel.truckPreferential.get()
                        viewModelTruckPreferentialBoolean = viewModelTruckPreferential.get();
                    }
                }

                // showSearchAgainBtn uses slot 7 and maps to rowLayoutThirteen's visibility.
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSearchAgainBtn
                        viewModelShowSearchAgainBtn = viewModel.getShowSearchAgainBtn();
                    }
                    updateRegistration(7, viewModelShowSearchAgainBtn);

                    if (viewModelShowSearchAgainBtn != null) {
                        // read viewModel.showSearchAgainBtn.get()
                        viewModelShowSearchAgainBtnGet = viewModelShowSearchAgainBtn.get();
                    }
                    if((dirtyFlags & 0xc080L) != 0) {
                        if(viewModelShowSearchAgainBtnGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewModel.showSearchAgainBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowSearchAgainBtnVisibleInt = ((viewModelShowSearchAgainBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // radiusStr uses slot 8, and a null observable leaves the three radius labels with
                // null text.
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.radiusStr
                        viewModelRadiusStr = viewModel.getRadiusStr();
                    }
                    updateRegistration(8, viewModelRadiusStr);

                    if (viewModelRadiusStr != null) {
                        // read viewModel.radiusStr.get()
                        viewModelRadiusStrGet = viewModelRadiusStr.get();
                    }
                }

                // Both tests come from one read, so for any count of zero or more exactly one of
                // itemListView and sectionLayoutFive is VISIBLE. A count of 3 gives list VISIBLE
                // and section GONE, and 0 gives the reverse. A negative count fails both tests, so
                // both views end up GONE.
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dataCount
                        viewModelDataCount = viewModel.getDataCount();
                    }
                    updateRegistration(9, viewModelDataCount);

                    // A null dataCount leaves the count at 0, which shows the empty-result
                    // section.
                    if (viewModelDataCount != null) {
                        // read viewModel.dataCount.get()
                        viewModelDataCountGet = viewModelDataCount.get();
                    }


                        // read viewModel.dataCount.get() > 0
                        viewModelDataCountGetInt0 = viewModelDataCountGet > 0;
                        // read viewModel.dataCount.get() == 0
                        viewModelDataCountGetIntEquals0 = viewModelDataCountGet == 0;
                    // Records the branch for count > 0 (0x200000000 or 0x100000000) in the local
                    // mask.
                    if((dirtyFlags & 0xc200L) != 0) {
                        if(viewModelDataCountGetInt0) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // Records the branch for count == 0 (0x20000000 or 0x10000000) separately,
                    // because the two tests are derived independently.
                    if((dirtyFlags & 0xc200L) != 0) {
                        if(viewModelDataCountGetIntEquals0) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read viewModel.dataCount.get() > 0 ? View.VISIBLE : View.GONE
                        viewModelDataCountVisibleInt = ((viewModelDataCountGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.dataCount.get() == 0 ? View.VISIBLE : View.GONE
                        viewModelDataCountEmptyVisibleInt = ((viewModelDataCountGetIntEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // showRouteBtn uses slot 10 and maps to iconImageTen's visibility.
                if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showRouteBtn
                        viewModelShowRouteBtn = viewModel.getShowRouteBtn();
                    }
                    updateRegistration(10, viewModelShowRouteBtn);

                    if (viewModelShowRouteBtn != null) {
                        // read viewModel.showRouteBtn.get()
                        viewModelShowRouteBtnGet = viewModelShowRouteBtn.get();
                    }
                    if((dirtyFlags & 0xc400L) != 0) {
                        if(viewModelShowRouteBtnGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                        // read viewModel.showRouteBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowRouteBtnVisibleInt = ((viewModelShowRouteBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // showSetPreferential uses slot 11 and maps to rowLayoutFifteen's visibility.
                if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSetPreferential
                        viewModelShowSetPreferential = viewModel.getShowSetPreferential();
                    }
                    updateRegistration(11, viewModelShowSetPreferential);

                    if (viewModelShowSetPreferential != null) {
                        // read viewModel.showSetPreferential.get()
                        viewModelShowSetPreferentialGet = viewModelShowSetPreferential.get();
                    }
                    if((dirtyFlags & 0xc800L) != 0) {
                        if(viewModelShowSetPreferentialGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.showSetPreferential.get() ? View.VISIBLE : View.GONE
                        viewModelShowSetPreferentialVisibleInt = ((viewModelShowSetPreferentialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0xd000 is 0x1000 plus 0x4000 plus 0x8000, the same pattern as the smaller masks
                // with a higher field bit. showListBtn uses slot 12.
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showListBtn
                        viewModelShowListBtn = viewModel.getShowListBtn();
                    }
                    updateRegistration(12, viewModelShowListBtn);

                    if (viewModelShowListBtn != null) {
                        // read viewModel.showListBtn.get()
                        viewModelShowListBtnGet = viewModelShowListBtn.get();
                    }
                    if((dirtyFlags & 0xd000L) != 0) {
                        if(viewModelShowListBtnGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.showListBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowListBtnVisibleInt = ((viewModelShowListBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe000 is 0x2000 plus 0x4000 plus 0x8000. One read of showSetFilter gives two
                // opposite visibilities: true shows rowLayoutFour and sectionDivider and hides
                // headerDivider, and false does the reverse.
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowSetFilter()
                        viewModelShowSetFilter = viewModel.getShowSetFilter();
                    }
                    // Slot 13 is the last of the 14 slots declared to the superclass. A higher
                    // slot would need a larger count there.
                    updateRegistration(13, viewModelShowSetFilter);

                    if (viewModelShowSetFilter != null) {
                        // read viewModel.getShowSetFilter().get()
                        viewModelShowSetFilterGet = viewModelShowSetFilter.get();
                    }

                    // Two pairs of branch bits are recorded, one for each derived visibility, even
                    // though both come from the same boolean.
                    if((dirtyFlags & 0xe000L) != 0) {
                        if(viewModelShowSetFilterGet) {
                            dirtyFlags |= 0x800000L;
                        }
                        else {
                            dirtyFlags |= 0x400000L;
                        }
                    }

                    if((dirtyFlags & 0xe000L) != 0) {
                        if(viewModelShowSetFilterGet) {
                            dirtyFlags |= 0x2000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }

                    // Direct visibility, used by rowLayoutFour and sectionDivider.
                    if (viewModelShowSetFilterGet) {
                        viewModelShowSetFilterVisibleInt = android.view.View.VISIBLE;
                    } else {
                        viewModelShowSetFilterVisibleInt = android.view.View.GONE;
                    }

                    // Inverted visibility, used only by headerDivider, so the divider appears
                    // exactly when the filter section is hidden.
                    if (viewModelShowSetFilterGet) {
                        viewModelShowSetFilterVisibleInt1 = android.view.View.GONE;
                    } else {
                        viewModelShowSetFilterVisibleInt1 = android.view.View.VISIBLE;
                    }
                }
        }
        // Writes start only after all reads are done, and each write group runs only when its own
        // mask is hit, so views tied to unchanged observables are left untouched.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.headerDivider.setVisibility(viewModelShowSetFilterVisibleInt1);
            this.rowLayoutFour.setVisibility(viewModelShowSetFilterVisibleInt);
            this.sectionDivider.setVisibility(viewModelShowSetFilterVisibleInt);
        }
        // Both checkboxes take the same truckPreferential value.
        // CompoundButtonBindingAdapter.setChecked skips the call when the state already matches,
        // so checked-change listeners are not fired needlessly.
        if ((dirtyFlags & 0xc040L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoGuideCheckBox, viewModelTruckPreferentialBoolean);
            CompoundButtonBindingAdapter.setChecked(this.trafficCheckBox, viewModelTruckPreferentialBoolean);
        }
        // Applies the showCurrentBtn result computed under the same mask.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.iconImageFive.setVisibility(viewModelShowCurrentBtnVisibleInt);
        }
        // Applies the showRouteBtn result to iconImageTen.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.iconImageTen.setVisibility(viewModelShowRouteBtnVisibleInt);
        }
        // Writes the pair of opposite visibilities from one dataCount read, so the list and the
        // empty section never disagree in one pass.
        if ((dirtyFlags & 0xc200L) != 0) {

            this.itemListView.setVisibility(viewModelDataCountVisibleInt);
            this.sectionLayoutFive.setVisibility(viewModelDataCountEmptyVisibleInt);
        }
        // Applies the showSetGas result to rowLayoutThree.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.rowLayoutThree.setVisibility(viewModelShowSetGasVisibleInt);
        }
        // Applies the showSearchAgainBtn result to rowLayoutThirteen.
        if ((dirtyFlags & 0xc080L) != 0) {

            this.rowLayoutThirteen.setVisibility(viewModelShowSearchAgainBtnVisibleInt);
        }
        // Applies the showSetBrand result to rowLayoutFourteen.
        if ((dirtyFlags & 0xc020L) != 0) {

            this.rowLayoutFourteen.setVisibility(viewModelShowSetBrandVisibleInt);
        }
        // Applies the showSetPreferential result to rowLayoutFifteen.
        if ((dirtyFlags & 0xc800L) != 0) {

            this.rowLayoutFifteen.setVisibility(viewModelShowSetPreferentialVisibleInt);
        }
        // Applies the showBackBtn result to sectionLayoutFour.
        if ((dirtyFlags & 0xc002L) != 0) {

            this.sectionLayoutFour.setVisibility(viewModelShowBackBtnVisibleInt);
        }
        // Uses the 0xd000 mask, matching the block that computed the showListBtn visibility.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.sectionLayoutSix.setVisibility(viewModelShowListBtnVisibleInt);
        }
        // TextViewBindingAdapter.setText compares against the current text and skips the write
        // when nothing changed. All four labels receive the one brandStr value.
        if ((dirtyFlags & 0xc010L) != 0) {

            TextViewBindingAdapter.setText(this.labelFour, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.labelSix, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.labelThree, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.labelEleven, viewModelBrandStrGet);
        }
        // filterStr text goes to two labels, under the same 0xc004 mask used for the read.
        if ((dirtyFlags & 0xc004L) != 0) {

            TextViewBindingAdapter.setText(this.labelOne, viewModelFilterStrGet);
            TextViewBindingAdapter.setText(this.labelSeven, viewModelFilterStrGet);
        }
        // radiusStr text goes to three labels. A null value clears them, because setText receives
        // null.
        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.labelEight, viewModelRadiusStrGet);
            TextViewBindingAdapter.setText(this.labelNine, viewModelRadiusStrGet);
            TextViewBindingAdapter.setText(this.labelThirteen, viewModelRadiusStrGet);
        }
    }

}
