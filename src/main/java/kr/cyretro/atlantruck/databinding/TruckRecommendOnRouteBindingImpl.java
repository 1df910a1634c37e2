/*
 * Binds a route recommendation view model to a layout's views, turning its observable booleans
 * into VISIBLE/GONE states, its observable strings into text, a count into a choice between a list
 * and an empty view, and one boolean into the checked state of two check boxes. The public
 * constructor collects the views, then the private one casts them into the superclass fields and
 * calls invalidateAll. A view model arrives through setTruckRecommendOnRouteViewModel or
 * setVariable. Each observable change reaches onFieldChange, which sets one bit in mDirtyFlags,
 * the state shared under synchronized(this). executeBindings takes those bits, rereads only the
 * affected observables, registers listeners on them again, and writes the new values to the
 * matching views.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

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

/**
 * Keeps one bit per observable in mDirtyFlags so that a rebind touches only the views whose source
 * changed. Bits 0 to 15 belong to the sixteen observable slots, bit 16 (0x10000) to the view model
 * itself and bit 17 (0x20000) to a full refresh.
 */
public class TruckRecommendOnRouteBindingImpl extends ChapterRecommendOnRouteBinding  {

    /**
     * Null here means mapBindings fills no slot from an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores the view that
     * has that id. These views have ids but no binding expressions, so they are only found here
     * and passed to the superclass; none of them is updated in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, so the order of the puts below does not matter. Putting the same id
        // twice would keep only the later index, and the earlier slot would then stay null.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.dim lands in slot 24, and the constructor passes
        // bindings[24] to the superclass as an android.view.View. An index changed here must be
        // changed in the constructor's argument list too, or another slot's object is cast
        // instead.
        sViewsWithIds.put(R.id.dim, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.iv_back_count, 26);
        sViewsWithIds.put(R.id.tv_back_count, 27);
        sViewsWithIds.put(R.id.tv_set_preferential, 28);
        sViewsWithIds.put(R.id.iv_show_recommend, 29);
        sViewsWithIds.put(R.id.tv_show_recommend, 30);
        sViewsWithIds.put(R.id.iv_show_recommend_arrow, 31);
        sViewsWithIds.put(R.id.tv_search_additionally, 32);
        sViewsWithIds.put(R.id.tv_show_with_my_location, 33);
        sViewsWithIds.put(R.id.movableContainer, 34);
        sViewsWithIds.put(R.id.movableContainer_top, 35);
        sViewsWithIds.put(R.id.tv_movable_title, 36);
        sViewsWithIds.put(R.id.iv_movable_close, 37);
        sViewsWithIds.put(R.id.movableContainer_middle, 38);
        sViewsWithIds.put(R.id.iv_movable_set_filter, 39);
        sViewsWithIds.put(R.id.iv_movable_set_gas, 40);
        sViewsWithIds.put(R.id.tv_movable_set_preferential, 41);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open, 42);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_top, 43);
        sViewsWithIds.put(R.id.iv_movable_set_filter_open, 44);
        sViewsWithIds.put(R.id.ll_movable_set_filter_open_bottom, 45);
        sViewsWithIds.put(R.id.gv_movable_set_filter_open, 46);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open, 47);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_top, 48);
        sViewsWithIds.put(R.id.iv_movable_set_gas_open, 49);
        sViewsWithIds.put(R.id.ll_movable_set_gas_open_bottom, 50);
        sViewsWithIds.put(R.id.gv_movable_set_gas_open, 51);
        sViewsWithIds.put(R.id.movableContainer_bottom, 52);
        sViewsWithIds.put(R.id.iv_emptyResult, 53);
        sViewsWithIds.put(R.id.tv_emptyResult, 54);
        sViewsWithIds.put(R.id.moving_button_first, 55);
        sViewsWithIds.put(R.id.moving_button_second, 56);
        sViewsWithIds.put(R.id.moving_button_third, 57);
        sViewsWithIds.put(R.id.fixed_button_first, 58);
        sViewsWithIds.put(R.id.fixed_button_second, 59);
        sViewsWithIds.put(R.id.fixed_button_third, 60);
        sViewsWithIds.put(R.id.fixed_button_fourth, 61);
        sViewsWithIds.put(R.id.iv_loading_rotate, 62);
        sViewsWithIds.put(R.id.iv_loading_static, 63);
        sViewsWithIds.put(R.id.ll_list_bottom, 64);
        sViewsWithIds.put(R.id.ll_list_sorting, 65);
        sViewsWithIds.put(R.id.ll_list_top, 66);
        sViewsWithIds.put(R.id.ll_movable_search_around, 67);
        sViewsWithIds.put(R.id.ll_movable_set_filter, 68);
        sViewsWithIds.put(R.id.ll_movable_set_gas, 69);
        sViewsWithIds.put(R.id.ll_slide_handle, 70);
        sViewsWithIds.put(R.id.rl_search_around, 71);
        sViewsWithIds.put(R.id.tv_loading_message, 72);
        sViewsWithIds.put(R.id.tv_movable_search_around, 73);
        // 74 is the highest slot used, which is why the public constructor asks mapBindings for an
        // array of 75.
        sViewsWithIds.put(R.id.tv_search_around, 74);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * runs invalidateAll. invalidateAll then replaces this value with the single full refresh bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the filled slot
     * array that the private constructor below consumes.
     */
    public TruckRecommendOnRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 is the number of binding slots: index 0 is the root, 1 to 23 are views found by their
        // binding tags, and 24 to 74 come from sViewsWithIds. It must stay above the highest index
        // used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Slot 0 is the root layout, slots 1 to 23 are the views that
     * carry binding expressions, and slots 24 to 74 are the id-only views.
     */
    private TruckRecommendOnRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable slots, which matches the slots 0 to 15 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange. Each cast
        // reads one slot. The argument order must follow the superclass constructor's parameter
        // order, and a slot that holds a view of another type throws ClassCastException at this
        // call.
        super(bindingComponent, root, 16, null
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[24]
            , (android.widget.GridView) bindings[46]
            , (android.widget.GridView) bindings[51]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ListView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.view.View) bindings[38]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            );
        // mapBindings found these views through their binding tags, so each bound view has its tag
        // cleared here once it has been stored. The views cleared here are the ones
        // executeBindings later writes to.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.routeBtn.setTag(null);
        this.routeListView.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.sixthLinearLayout.setTag(null);
        this.llMovableSetPreferential.setTag(null);
        this.eleventhLinearLayout.setTag(null);
        this.twelfthLinearLayout.setTag(null);
        this.thirteenthLinearLayout.setTag(null);
        this.fourteenthLinearLayout.setTag(null);
        this.fifteenthLinearLayout.setTag(null);
        // Slot 0 holds the root view. It is kept in a private field because only its tag needs to
        // be cleared in this class.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.fourthRelativeLayout.setTag(null);
        this.fifthRelativeLayout.setTag(null);
        this.sixthRelativeLayout.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.tvShowRecommendPrice.setTag(null);
        // Links the root view to this binding object, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Runs last, after every field has been assigned, so the first executeBindings pass finds
        // all views in place and refreshes every one of them through the full refresh bit.
        invalidateAll();
    }

    /**
     * Reads the bits under the same lock the writers use. It returns true whenever any bit is set,
     * including a model swap or a field change that has not yet been applied.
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
     * Requests a rebind of every view, whatever has changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment instead of OR is enough here: every mask tested in executeBindings
            // includes 0x20000, so this single bit already covers whatever bits it overwrites.
            mDirtyFlags = 0x20000L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * Generic setter for layout variables. Variable id 8 is the only id accepted. A matching value
     * is cast to the view model type, so an object of another type throws ClassCastException,
     * while null passes the cast and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setTruckRecommendOnRouteViewModel((kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel) variable);
        }
        else {
            // For any other id the method changes nothing and returns false, telling the caller
            // that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Installs the view model whose observables feed every bound view. Null is accepted: the next
     * pass then leaves every observable local null, so all the visibility values fall back to
     * GONE, the texts to null and the check boxes to unchecked. The one exception is dataCount,
     * whose fallback of 0 makes fifthRelativeLayout VISIBLE.
     */
    @Override
    public void setTruckRecommendOnRouteViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel TruckRecommendOnRouteViewModel) {
        this.truckRecommendOnRouteViewModel = TruckRecommendOnRouteViewModel;
        synchronized(this) {
            // Bit 16 is part of every block mask in executeBindings, so swapping the model rereads
            // all sixteen observables and moves each listener over to the new model's objects.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners registered on this binding itself, using the same id 8 that
        // setVariable accepts.
        notifyPropertyChanged(8);
        // Schedules executeBindings. Several calls before it runs are folded into one pass,
        // because they only add bits.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered in slot localFieldId reports a
     * change. Slot n maps to bit 1 << n. For example, a change in slot 5 (recommendPrice) sets
     * 0x20, and the next pass then updates only tvShowRecommendPrice.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the first argument of each updateRegistration call in
        // executeBindings. A mismatch would cast the object to the wrong observable type or mark
        // the wrong views as dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBackBtn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSetGas((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBrandStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSetBrandMovable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRecommendPrice((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTruckPreferential((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowWithMyLocationBtn((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelDataCount((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelShowRouteBtn((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowSetPreferential((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowSearchAdditionallyBtn((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowListBtn((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShowSetBrandBtn((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowRecommendBtn((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelShowSetFilter((ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 15 is ignored and no rebind is requested.
        return false;
    }
    /**
     * Every handler below follows the same pattern. A fieldId of 0 is the whole-value notice these
     * observables send from set(), and only that notice marks the slot's bit. Any other fieldId
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelShowBackBtn(ObservableBoolean ViewModelShowBackBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // Notices for any other field leave the back button's visibility unchanged.
        return false;
    }
    /**
     * Slot 1: sets bit 0x2, which drives the text of fourthTextView and fifthTextView.
     */
    private boolean onChangeViewModelFilterStr(ObservableField<String> ViewModelFilterStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets bit 0x4, which drives only the visibility of sixthLinearLayout.
     */
    private boolean onChangeViewModelShowSetGas(ObservableBoolean ViewModelShowSetGas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets bit 0x8. One brandStr change rewrites four text views.
     */
    private boolean onChangeViewModelBrandStr(ObservableField<String> ViewModelBrandStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets bit 0x10, which drives the visibility of firstLinearLayout.
     */
    private boolean onChangeViewModelShowSetBrandMovable(ObservableBoolean ViewModelShowSetBrandMovable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendPrice(ObservableField<String> ViewModelRecommendPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: sets bit 0x40, which drives the checked state of both check boxes.
     */
    private boolean onChangeViewModelTruckPreferential(ObservableBoolean ViewModelTruckPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWithMyLocationBtn(ObservableBoolean ViewModelShowWithMyLocationBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: sets bit 0x100. Both routeListView and fifthRelativeLayout depend on this bit, so
     * one count change updates both together.
     */
    private boolean onChangeViewModelDataCount(ObservableInt ViewModelDataCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRouteBtn(ObservableBoolean ViewModelShowRouteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: sets bit 0x400, which drives the visibility of two layouts at once.
     */
    private boolean onChangeViewModelShowSetPreferential(ObservableBoolean ViewModelShowSetPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearchAdditionallyBtn(ObservableBoolean ViewModelShowSearchAdditionallyBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowListBtn(ObservableBoolean ViewModelShowListBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSetBrandBtn(ObservableBoolean ViewModelShowSetBrandBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRecommendBtn(ObservableBoolean ViewModelShowRecommendBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 uses bit 0x8000, the highest observable bit. The next bit up, 0x10000, is reserved
     * for the view model itself.
     */
    private boolean onChangeViewModelShowSetFilter(ObservableBoolean ViewModelShowSetFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads and derives a value for each group whose bits are set,
     * then it applies those values to the views under the same masks. Groups whose bits are clear
     * are neither read nor written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags happen under one lock. A change that arrives
        // during this pass therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBrandStrGet = null;
        int viewModelShowSetGasViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFilterStrGet = null;
        int viewModelShowSetFilterViewVISIBLEViewGONE = 0;
        boolean viewModelDataCountValueOfIntGreaterThan0 = false;
        boolean viewModelDataCountValueOfIntEqual0 = false;
        int viewModelDataCountValueOfIntEqual0ViewVISIBLEViewGONE = 0;
        int viewModelShowListBtnViewVISIBLEViewGONE = 0;
        int viewModelDataCountValueOfIntGreaterThan0ViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so every group in this pass reads from the same
        // object even if the setter runs again meanwhile.
        kr.cyretro.atlantruck.viewmodel.TruckRecommendOnRouteViewModel truckRecommendOnRouteViewModel = this.truckRecommendOnRouteViewModel;
        boolean viewModelTruckPreferentialGet = false;
        int viewModelShowSetBrandMovableViewVISIBLEViewGONE = 0;
        int viewModelShowBackBtnViewVISIBLEViewGONE = 0;
        int viewModelShowRouteBtnViewVISIBLEViewGONE = 0;
        int viewModelShowWithMyLocationBtnViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRecommendPriceGet = null;
        int viewModelShowSetPreferentialViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowSetGas = null;
        boolean viewModelShowSetGasGet = false;
        ObservableBoolean viewModelShowSearchAdditionallyBtn = null;
        boolean viewModelShowSearchAdditionallyBtnGet = false;
        ObservableBoolean viewModelShowBackBtn = null;
        boolean viewModelShowBackBtnGet = false;
        ObservableField<String> brandStr = null;
        ObservableBoolean viewModelShowSetFilter = null;
        boolean viewModelShowSetFilterGet = false;
        int viewModelShowSearchAdditionallyBtnViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowRecommendBtn = null;
        boolean viewModelShowRecommendBtnGet = false;
        ObservableBoolean viewModelShowListBtn = null;
        boolean viewModelShowListBtnGet = false;
        ObservableBoolean viewModelShowWithMyLocationBtn = null;
        boolean viewModelShowWithMyLocationBtnGet = false;
        ObservableBoolean viewModelTruckPreferential = null;
        ObservableInt dataCount = null;
        int dataCountValueOfInt = 0;
        int viewModelShowRecommendBtnViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowSetBrandBtn = null;
        boolean viewModelShowSetBrandBtnGet = false;
        ObservableBoolean viewModelShowSetBrandMovable = null;
        boolean viewModelShowSetBrandMovableGet = false;
        ObservableField<String> viewModelRecommendPrice = null;
        ObservableField<String> viewModelFilterStr = null;
        ObservableBoolean viewModelShowSetPreferential = null;
        boolean viewModelShowSetPreferentialGet = false;
        int viewModelShowSetBrandBtnViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowRouteBtn = null;
        boolean viewModelShowRouteBtnGet = false;

        // 0x3ffff covers bits 0 to 17, so any pending bit enters the read phase. Inside, each
        // group tests its own bit together with 0x30000, the model and full refresh bits.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x38000 is 0x8000 (showSetFilter) plus 0x10000 (model swap) plus 0x20000 (full
            // refresh). Any of these three causes the filter layout's visibility to be recomputed.
            if ((dirtyFlags & 0x38000L) != 0) {

                    // With a null model the observable stays null, get() is skipped, the value
                    // stays false, and the view becomes GONE.
                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSetFilter
                        viewModelShowSetFilter = truckRecommendOnRouteViewModel.getShowSetFilter();
                    }
                    // Registers the listener for slot 15 on the object just read. A different
                    // object takes the place of the previous one in that slot, and null leaves the
                    // slot without a listener. This call is what makes later changes reach
                    // onFieldChange with localFieldId 15.
                    updateRegistration(15, viewModelShowSetFilter);


                    if ((dirtyFlags & 0x38000L) != 0) {
                        if(viewModelShowSetFilter != null) {
                            // read viewModel.showSetFilter.value
                            viewModelShowSetFilterGet = viewModelShowSetFilter.get();
                        }
                        if(viewModelShowSetFilterGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // read viewModel.showSetFilter.value ? View.VISIBLE : View.GONE
                    viewModelShowSetFilterViewVISIBLEViewGONE = ((viewModelShowSetFilterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // brandStr group, mask 0x30008. The string is passed on as read, so a null value also
            // reaches the text views.
            if ((dirtyFlags & 0x30008L) != 0) {



                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.brandStr
                        brandStr = truckRecommendOnRouteViewModel.getBrandStr();
                    }
                    updateRegistration(3, brandStr);

                if((dirtyFlags & 0x30008L) != 0) {
                    if(brandStr != null) {
                        // read viewModel.brandStr.get()
                        viewModelBrandStrGet = brandStr.get();
                    }
                }
            }
            // showBackBtn group, mask 0x30001. Its result controls fourthRelativeLayout.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showBackBtn
                        viewModelShowBackBtn = truckRecommendOnRouteViewModel.getShowBackBtn();
                    }
                    updateRegistration(0, viewModelShowBackBtn);


                    if ((dirtyFlags & 0x30001L) != 0) {
                        if(viewModelShowBackBtn != null) {
                            // read viewModel.showBackBtn.value
                            viewModelShowBackBtnGet = viewModelShowBackBtn.get();
                        }
                        if(viewModelShowBackBtnGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    // read viewModel.showBackBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowBackBtnViewVISIBLEViewGONE = ((viewModelShowBackBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // recommendPrice group, mask 0x30020. Only the raw string is read here; nothing is
            // derived from it.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.recommendPrice
                        viewModelRecommendPrice = truckRecommendOnRouteViewModel.getRecommendPrice();
                    }
                    // Slot 5 matches case 5 in onFieldChange, which sets bit 0x20.
                    updateRegistration(5, viewModelRecommendPrice);


                    if ((dirtyFlags & 0x30020L) != 0) {
                        if(viewModelRecommendPrice != null) {
                            // read viewModel.recommendPrice.value
                            viewModelRecommendPriceGet = viewModelRecommendPrice.get();
                        }
                    }
            }
            // showListBtn group, mask 0x31000. Its result controls sixthRelativeLayout.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showListBtn
                        viewModelShowListBtn = truckRecommendOnRouteViewModel.getShowListBtn();
                    }
                    updateRegistration(12, viewModelShowListBtn);


                    if ((dirtyFlags & 0x31000L) != 0) {
                        if(viewModelShowListBtn != null) {
                            // read viewModel.showListBtn.value
                            viewModelShowListBtnGet = viewModelShowListBtn.get();
                        }
                        if(viewModelShowListBtnGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read viewModel.showListBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowListBtnViewVISIBLEViewGONE = ((viewModelShowListBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showWithMyLocationBtn group, mask 0x30080. Its result controls
            // fifteenthLinearLayout.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showWithMyLocationBtn
                        viewModelShowWithMyLocationBtn = truckRecommendOnRouteViewModel.getShowWithMyLocationBtn();
                    }
                    updateRegistration(7, viewModelShowWithMyLocationBtn);


                    if ((dirtyFlags & 0x30080L) != 0) {
                        if(viewModelShowWithMyLocationBtn != null) {
                            // read viewModel.showWithMyLocationBtn.value
                            viewModelShowWithMyLocationBtnGet = viewModelShowWithMyLocationBtn.get();
                        }
                        if(viewModelShowWithMyLocationBtnGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // read viewModel.showWithMyLocationBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowWithMyLocationBtnViewVISIBLEViewGONE = ((viewModelShowWithMyLocationBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // dataCount group, mask 0x30100. Both derived visibilities come from the same single
            // read, so the list and the empty view cannot be computed from different counts in one
            // pass.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.dataCount
                        dataCount = truckRecommendOnRouteViewModel.getDataCount();
                    }
                    updateRegistration(8, dataCount);


                    if ((dirtyFlags & 0x30100L) != 0) {
                        // A missing dataCount leaves the value at 0, which counts as empty below.
                        if(dataCount != null) {
                            // read viewModel.dataCount.value
                            dataCountValueOfInt = dataCount.get();
                        }


                        // read viewModel.dataCount.value > 0
                        viewModelDataCountValueOfIntGreaterThan0 = (dataCountValueOfInt) > (0);
                        // read viewModel.dataCount.value == 0
                        viewModelDataCountValueOfIntEqual0 = (dataCountValueOfInt) == (0);
                        if((dirtyFlags & 0x30100L) != 0) {
                            if(viewModelDataCountValueOfIntGreaterThan0) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                        if((dirtyFlags & 0x30100L) != 0) {
                            if(viewModelDataCountValueOfIntEqual0) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // read viewModel.dataCount.value == 0 ? View.VISIBLE : View.GONE
                        viewModelDataCountValueOfIntEqual0ViewVISIBLEViewGONE = ((viewModelDataCountValueOfIntEqual0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.dataCount.value > 0 ? View.VISIBLE : View.GONE
                        viewModelDataCountValueOfIntGreaterThan0ViewVISIBLEViewGONE = ((viewModelDataCountValueOfIntGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // showRouteBtn group, mask 0x30200. Its result controls routeBtn.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showRouteBtn
                        viewModelShowRouteBtn = truckRecommendOnRouteViewModel.getShowRouteBtn();
                    }
                    updateRegistration(9, viewModelShowRouteBtn);


                    if ((dirtyFlags & 0x30200L) != 0) {
                        if(viewModelShowRouteBtn != null) {
                            // read viewModel.showRouteBtn.value
                            viewModelShowRouteBtnGet = viewModelShowRouteBtn.get();
                        }
                        if(viewModelShowRouteBtnGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    // read viewModel.showRouteBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowRouteBtnViewVISIBLEViewGONE = ((viewModelShowRouteBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSetPreferential group, mask 0x30400. One result controls both
            // llMovableSetPreferential and thirteenthLinearLayout.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSetPreferential
                        viewModelShowSetPreferential = truckRecommendOnRouteViewModel.getShowSetPreferential();
                    }
                    updateRegistration(10, viewModelShowSetPreferential);


                    if ((dirtyFlags & 0x30400L) != 0) {
                        if(viewModelShowSetPreferential != null) {
                            // read viewModel.showSetPreferential.value
                            viewModelShowSetPreferentialGet = viewModelShowSetPreferential.get();
                        }
                        if(viewModelShowSetPreferentialGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // read viewModel.showSetPreferential.value ? View.VISIBLE : View.GONE
                    viewModelShowSetPreferentialViewVISIBLEViewGONE = ((viewModelShowSetPreferentialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSearchAdditionallyBtn group, mask 0x30800. Its result controls
            // eleventhLinearLayout.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSearchAdditionallyBtn
                        viewModelShowSearchAdditionallyBtn = truckRecommendOnRouteViewModel.getShowSearchAdditionallyBtn();
                    }
                    updateRegistration(11, viewModelShowSearchAdditionallyBtn);


                    if ((dirtyFlags & 0x30800L) != 0) {
                        if(viewModelShowSearchAdditionallyBtn != null) {
                            // read viewModel.showSearchAdditionallyBtn.value
                            viewModelShowSearchAdditionallyBtnGet = viewModelShowSearchAdditionallyBtn.get();
                        }
                        if(viewModelShowSearchAdditionallyBtnGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    // read viewModel.showSearchAdditionallyBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowSearchAdditionallyBtnViewVISIBLEViewGONE = ((viewModelShowSearchAdditionallyBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSetBrandBtn group, mask 0x32000. Its result controls twelfthLinearLayout.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSetBrandBtn
                        viewModelShowSetBrandBtn = truckRecommendOnRouteViewModel.getShowSetBrandBtn();
                    }
                    updateRegistration(13, viewModelShowSetBrandBtn);


                    if ((dirtyFlags & 0x32000L) != 0) {
                        if(viewModelShowSetBrandBtn != null) {
                            // read viewModel.showSetBrandBtn.value
                            viewModelShowSetBrandBtnGet = viewModelShowSetBrandBtn.get();
                        }
                        if(viewModelShowSetBrandBtnGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // read viewModel.showSetBrandBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowSetBrandBtnViewVISIBLEViewGONE = ((viewModelShowSetBrandBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // truckPreferential group, mask 0x30040. Unlike the other booleans it is not mapped to
            // a visibility; the raw value goes straight to the check boxes.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.truckPreferential
                        viewModelTruckPreferential = truckRecommendOnRouteViewModel.getTruckPreferential();
                    }
                    // Slot 6 matches case 6 in onFieldChange, which sets bit 0x40.
                    updateRegistration(6, viewModelTruckPreferential);


                    if ((dirtyFlags & 0x30040L) != 0) {
                        if(viewModelTruckPreferential != null) {
                            // read viewModel.truckPreferential.value
                            viewModelTruckPreferentialGet = viewModelTruckPreferential.get();
                        }
                    }
            }
            // showSetGas group, mask 0x30004. Its result controls sixthLinearLayout.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSetGas
                        viewModelShowSetGas = truckRecommendOnRouteViewModel.getShowSetGas();
                    }
                    updateRegistration(2, viewModelShowSetGas);


                    if ((dirtyFlags & 0x30004L) != 0) {
                        if(viewModelShowSetGas != null) {
                            // read viewModel.showSetGas.value
                            viewModelShowSetGasGet = viewModelShowSetGas.get();
                        }
                        if(viewModelShowSetGasGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // read viewModel.showSetGas.value ? View.VISIBLE : View.GONE
                    viewModelShowSetGasViewVISIBLEViewGONE = ((viewModelShowSetGasGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showRecommendBtn group, mask 0x34000. Its result controls fourteenthLinearLayout.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showRecommendBtn
                        viewModelShowRecommendBtn = truckRecommendOnRouteViewModel.getShowRecommendBtn();
                    }
                    updateRegistration(14, viewModelShowRecommendBtn);


                    if ((dirtyFlags & 0x34000L) != 0) {
                        if(viewModelShowRecommendBtn != null) {
                            // read viewModel.showRecommendBtn.value
                            viewModelShowRecommendBtnGet = viewModelShowRecommendBtn.get();
                        }
                        if(viewModelShowRecommendBtnGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    // read viewModel.showRecommendBtn.value ? View.VISIBLE : View.GONE
                    viewModelShowRecommendBtnViewVISIBLEViewGONE = ((viewModelShowRecommendBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // filterStr group, mask 0x30002. A null string is passed on unchanged.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.filterStr
                        viewModelFilterStr = truckRecommendOnRouteViewModel.getFilterStr();
                    }
                    updateRegistration(1, viewModelFilterStr);


                    if ((dirtyFlags & 0x30002L) != 0) {
                        if(viewModelFilterStr != null) {
                            // read viewModel.filterStr.get()
                            viewModelFilterStrGet = viewModelFilterStr.get();
                        }
                    }
            }
            // showSetBrandMovable group, mask 0x30010. Its result controls firstLinearLayout.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (truckRecommendOnRouteViewModel != null) {
                        // read viewModel.showSetBrandMovable
                        viewModelShowSetBrandMovable = truckRecommendOnRouteViewModel.getShowSetBrandMovable();
                    }
                    updateRegistration(4, viewModelShowSetBrandMovable);


                    if ((dirtyFlags & 0x30010L) != 0) {
                        if(viewModelShowSetBrandMovable != null) {
                            // read viewModel.showSetBrandMovable.value
                            viewModelShowSetBrandMovableGet = viewModelShowSetBrandMovable.get();
                        }
                        if(viewModelShowSetBrandMovableGet) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    // read viewModel.showSetBrandMovable.value ? View.VISIBLE : View.GONE
                    viewModelShowSetBrandMovableViewVISIBLEViewGONE = ((viewModelShowSetBrandMovableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The apply phase repeats each group's read mask exactly. A local whose group was skipped
        // still holds its default, such as false, GONE or null, so a mismatched mask here would
        // reset a view to that default instead of leaving it alone.
        if ((dirtyFlags & 0x30040L) != 0) {

            // setChecked leaves a box untouched when it already has the requested state, so no
            // change listener fires for an unchanged value. Both boxes always show the same
            // truckPreferential value.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelTruckPreferentialGet);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelTruckPreferentialGet);
        }
        // Applies the visibility computed in the showSetBrandMovable group.
        if ((dirtyFlags & 0x30010L) != 0) {

            this.firstLinearLayout.setVisibility(viewModelShowSetBrandMovableViewVISIBLEViewGONE);
        }
        // One flag controls two layouts, so they are always shown or hidden together.
        if ((dirtyFlags & 0x30400L) != 0) {

            this.llMovableSetPreferential.setVisibility(viewModelShowSetPreferentialViewVISIBLEViewGONE);
            this.thirteenthLinearLayout.setVisibility(viewModelShowSetPreferentialViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showSetGas group.
        if ((dirtyFlags & 0x30004L) != 0) {

            this.sixthLinearLayout.setVisibility(viewModelShowSetGasViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showRouteBtn group.
        if ((dirtyFlags & 0x30200L) != 0) {

            this.routeBtn.setVisibility(viewModelShowRouteBtnViewVISIBLEViewGONE);
        }
        // Uses the same 0x38000 mask as the read phase, so secondLinearLayout only changes when
        // showSetFilter, the model or a full refresh is pending.
        if ((dirtyFlags & 0x38000L) != 0) {

            this.secondLinearLayout.setVisibility(viewModelShowSetFilterViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showBackBtn group.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.fourthRelativeLayout.setVisibility(viewModelShowBackBtnViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showRecommendBtn group.
        if ((dirtyFlags & 0x34000L) != 0) {

            this.fourteenthLinearLayout.setVisibility(viewModelShowRecommendBtnViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showSetBrandBtn group.
        if ((dirtyFlags & 0x32000L) != 0) {

            this.twelfthLinearLayout.setVisibility(viewModelShowSetBrandBtnViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showListBtn group.
        if ((dirtyFlags & 0x31000L) != 0) {

            this.sixthRelativeLayout.setVisibility(viewModelShowListBtnViewVISIBLEViewGONE);
        }
        // The list and the empty view are updated inside one guard, so after any pass that touches
        // dataCount at most one of them is VISIBLE.
        if ((dirtyFlags & 0x30100L) != 0) {

            this.routeListView.setVisibility(viewModelDataCountValueOfIntGreaterThan0ViewVISIBLEViewGONE);
            this.fifthRelativeLayout.setVisibility(viewModelDataCountValueOfIntEqual0ViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showSearchAdditionallyBtn group.
        if ((dirtyFlags & 0x30800L) != 0) {

            this.eleventhLinearLayout.setVisibility(viewModelShowSearchAdditionallyBtnViewVISIBLEViewGONE);
        }
        // Applies the visibility computed in the showWithMyLocationBtn group.
        if ((dirtyFlags & 0x30080L) != 0) {

            this.fifteenthLinearLayout.setVisibility(viewModelShowWithMyLocationBtnViewVISIBLEViewGONE);
        }
        // setText compares the new value with the current text and skips unchanged text, which
        // avoids extra layout passes and text watcher calls.
        if ((dirtyFlags & 0x30008L) != 0) {

            // The same brandStr value is shown in four text views, and all four are rewritten
            // together.
            TextViewBindingAdapter.setText(this.thirdTextView, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.sixthTextView, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.seventhTextView, viewModelBrandStrGet);
            TextViewBindingAdapter.setText(this.eleventhTextView, viewModelBrandStrGet);
        }
        // Both text views show the filterStr value and are updated together.
        if ((dirtyFlags & 0x30002L) != 0) {

            TextViewBindingAdapter.setText(this.fourthTextView, viewModelFilterStrGet);
            TextViewBindingAdapter.setText(this.fifthTextView, viewModelFilterStrGet);
        }
        // Applies the recommendPrice string read in its group. A null value reaches setText as
        // null.
        if ((dirtyFlags & 0x30020L) != 0) {

            TextViewBindingAdapter.setText(this.tvShowRecommendPrice, viewModelRecommendPriceGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showBackBtn
        flag 1 (0x2L): viewModel.filterStr
        flag 2 (0x4L): viewModel.showSetGas
        flag 3 (0x8L): viewModel.brandStr
        flag 4 (0x10L): viewModel.showSetBrandMovable
        flag 5 (0x20L): viewModel.recommendPrice
        flag 6 (0x40L): viewModel.truckPreferential
        flag 7 (0x80L): viewModel.showWithMyLocationBtn
        flag 8 (0x100L): viewModel.dataCount
        flag 9 (0x200L): viewModel.showRouteBtn
        flag 10 (0x400L): viewModel.showSetPreferential
        flag 11 (0x800L): viewModel.showSearchAdditionallyBtn
        flag 12 (0x1000L): viewModel.showListBtn
        flag 13 (0x2000L): viewModel.showSetBrandBtn
        flag 14 (0x4000L): viewModel.showRecommendBtn
        flag 15 (0x8000L): viewModel.showSetFilter
        flag 16 (0x10000L): viewModel
    flag mapping end*/
}
