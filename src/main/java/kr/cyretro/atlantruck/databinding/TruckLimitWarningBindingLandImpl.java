/*
 * Keeps a truck-limit warning view tree in step with a TruckLimitData object through the AndroidX
 * data binding runtime. The constructor finds twenty-five views. It hands most of them to the
 * superclass, keeps five as private fields, and then marks everything dirty. Each observable
 * property of TruckLimitData is registered in one of twenty local slots. A change in slot n sets
 * dirty bit 1<<n, assigning a new TruckLimitData sets bit 20, and invalidateAll sets bit 21.
 * executeBindings then takes and clears those bits under the object's lock, re-reads only the
 * properties whose bits are set, and pushes text, backgrounds and VISIBLE/GONE states onto the
 * matching views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

/**
 * The truckLimitData field and most view fields are inherited from TruckLimitWarningBinding. This
 * class adds only the five views declared below, plus all dirty-flag bookkeeping.
 */
public class TruckLimitWarningBindingLandImpl extends TruckLimitWarningBinding {

    /**
     * Null because this layout declares no included layouts that need their own binding objects.
     * mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding expression to slots 19 to 24 of the
     * bindings array, right after the tagged views at 0 to 18. mapBindings uses this table to
     * place those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.truck_limit_bg, 19);
        sViewsWithIds.put(R.id.root_rg_symbol_limit_time_tilde, 20);
        sViewsWithIds.put(R.id.root_rg_symbol_dummy, 21);
        sViewsWithIds.put(R.id.truck_limit_content1, 22);
        sViewsWithIds.put(R.id.truck_limit_content3_5, 23);
        sViewsWithIds.put(R.id.truck_limit_content4, 24);
    }
    /**
     * These five views are set only by this class. Two image views take drawable backgrounds and
     * three views take visibility. They come from bindings indices 10, 2, 4, 5 and 6.
     */
    @NonNull
    private final android.widget.ImageView imgResView;
    @NonNull
    private final android.widget.ImageView limitImgView;
    @NonNull
    private final android.widget.TextView rgSymbolTonSubscriptView;
    @NonNull
    private final android.widget.TextView rgSymbolTonSuperscriptView;
    @NonNull
    private final android.widget.LinearLayout rgSymbolTimeLayout;

    /**
     * Public entry point. It collects the views under root into a 25-slot array, then delegates so
     * the private constructor can index that array. bindingComponent may be null, as its
     * annotation allows.
     */
    public TruckLimitWarningBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each index used below must match the slot the layout assigned to that view. Otherwise a cast
     * throws ClassCastException or the wrong view gets wired.
     */
    private TruckLimitWarningBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 reserves local observable slots for field ids 0 to 19, the same ids used by
        // updateRegistration and onFieldChange. The remaining arguments follow the superclass
        // constructor's parameter order. Three of those parameters receive null instead of a view
        // from the array.
        super(bindingComponent, root, 20
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (kr.cyretro.atlantruck.basecontrol.StrokeTextView) bindings[8]
            , (kr.cyretro.atlantruck.basecontrol.StrokeTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (kr.cyretro.atlantruck.basecontrol.StrokeTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , null
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , null
            );
        // Indices are fixed slot numbers. For example, slot 10 is the image view whose background
        // later follows truckLimitData.imgRes.
        this.imgResView = (android.widget.ImageView) bindings[10];
        // Clears the tag that marked this view for mapBindings, since the view has now been found.
        // The id-located views at 19 to 24 are not touched here.
        this.imgResView.setTag(null);
        this.limitImgView = (android.widget.ImageView) bindings[2];
        this.limitImgView.setTag(null);
        this.rgSymbolTonSubscriptView = (android.widget.TextView) bindings[4];
        this.rgSymbolTonSubscriptView.setTag(null);
        this.rgSymbolTonSuperscriptView = (android.widget.TextView) bindings[5];
        this.rgSymbolTonSuperscriptView.setTag(null);
        this.rgSymbolTimeLayout = (android.widget.LinearLayout) bindings[6];
        this.rgSymbolTimeLayout.setTag(null);
        // Applies the same tag clearing to the fourteen bound views held through superclass
        // fields. These are the views whose text, background or visibility executeBindings writes.
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.firstStrokeTextView.setTag(null);
        this.secondStrokeTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.limitHeightText2.setTag(null);
        this.limitHeightRemainText2.setTag(null);
        this.limitHeightValueText.setTag(null);
        this.limitHeightValueRemainText.setTag(null);
        this.fourthRelativeLayout.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        // Links the root view to this binding so the runtime can find the binding again from the
        // view.
        setRootTag(root);
        // Schedules the first pass. No TruckLimitData has been set yet, so that pass sets null
        // texts and backgrounds and makes every bound visibility GONE.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 21 is part of every section mask in executeBindings, since each
     * mask contains 0x300000, so the next pass re-reads every property and rewrites every bound
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Pending per-property bits, and the
                // all-ones value mDirtyFlags starts with, are replaced, and bit 21 alone already
                // selects every section.
                mDirtyFlags = 0x200000L;
        }
        // The flag is set before the rebind request, so the scheduled pass is guaranteed to see
        // it.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed. Any set bit counts, including bits set by observable
     * callbacks that have not yet been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is taken under the same lock that every writer of mDirtyFlags uses in this
            // class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know the variable only by id. It returns true only for id 9,
     * which this class treats as truckLimitData, and false for every other id so the caller knows
     * nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Check for the truckLimitData variable
        if (9 == variableId) {
            // The cast throws ClassCastException if variable is some other type. A null passes
            // through and clears the data.
            setTruckLimitData((kr.cyretro.atlantruck.viewmodel.TruckLimitData) variable);
            return true;
        }
        else {
            // Falls through to return false, leaving the binding unchanged and no pass scheduled.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new data object and requests a pass. Null is accepted: on that pass every bound
     * text and background is cleared and every bound visibility becomes GONE.
     */
    @Override
    public void setTruckLimitData(@Nullable kr.cyretro.atlantruck.viewmodel.TruckLimitData TruckLimitData) {
        this.truckLimitData = TruckLimitData;
        synchronized(this) {
            // Bit 20 is in every section mask. The next pass therefore re-reads every property
            // from the new object and moves all twenty slot registrations onto its observables.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding object itself that variable 9 changed. This is
        // separate from updating the views.
        notifyPropertyChanged(9);
        // Schedules executeBindings so the new object's values reach the views.
        super.requestRebind();
    }

    /**
     * Called by the runtime when an observable registered in slot localFieldId notifies. The slot
     * numbers are the ones passed to updateRegistration in executeBindings, and a true result
     * tells the runtime a pass is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order must match updateRegistration. For example, slot 5 is limitImg and slot
        // 12 is bgImgRes. A mismatch would set the wrong dirty bit and refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleMsgBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLimitHeightRemain((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeLimitStr((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeVisibleRgSymbolTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVisibleRgSymbol((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLimitImg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeLimitHeight((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeImgRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeTextWarning1((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeTextWarning3((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeVisibleRgSymbolTonSuperscript((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVisibleLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeBgImgRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeVisibleMsgBox2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeLimitHeightValueRemain((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 15 :
                return onChangeLimitEndTimeStr((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 16 :
                return onChangeVisibleRgSymbolTonSubscript((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeLimitHeightValue((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 18 :
                return onChangeLimitStartTimeStr((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 19 :
                return onChangeTextWarning2((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // Unknown slot: no bit is set and no pass is requested.
        return false;
    }
    /**
     * Every handler below follows one pattern. For field id 0, the id an ObservableBoolean or
     * ObservableField sends when set() changes its value, it ORs in bit 1<<slot and returns true.
     * Any other field id is ignored. Slot 0 sets 0x1, which drives firstLinearLayout's visibility.
     */
    private boolean onChangeVisibleMsgBox(androidx.databinding.ObservableBoolean VisibleMsgBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: refreshes only the text of limitHeightRemainText2.
     */
    private boolean onChangeLimitHeightRemain(androidx.databinding.ObservableField<java.lang.CharSequence> LimitHeightRemain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: refreshes only the text of firstTextView.
     */
    private boolean onChangeLimitStr(androidx.databinding.ObservableField<java.lang.CharSequence> LimitStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: refreshes only the visibility of rgSymbolTimeLayout.
     */
    private boolean onChangeVisibleRgSymbolTime(androidx.databinding.ObservableBoolean VisibleRgSymbolTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: refreshes only the visibility of firstRelativeLayout.
     */
    private boolean onChangeVisibleRgSymbol(androidx.databinding.ObservableBoolean VisibleRgSymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: refreshes only the background of limitImgView.
     */
    private boolean onChangeLimitImg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> LimitImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: refreshes only the text of limitHeightText2.
     */
    private boolean onChangeLimitHeight(androidx.databinding.ObservableField<java.lang.CharSequence> LimitHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: refreshes only the background of imgResView.
     */
    private boolean onChangeImgRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: refreshes only the text of textView9.
     */
    private boolean onChangeTextWarning1(androidx.databinding.ObservableField<java.lang.CharSequence> TextWarning1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: textWarning3 feeds textView11, not textView10.
     */
    private boolean onChangeTextWarning3(androidx.databinding.ObservableField<java.lang.CharSequence> TextWarning3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: refreshes only the visibility of rgSymbolTonSuperscriptView.
     */
    private boolean onChangeVisibleRgSymbolTonSuperscript(androidx.databinding.ObservableBoolean VisibleRgSymbolTonSuperscript, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: refreshes only the visibility of fourthRelativeLayout.
     */
    private boolean onChangeVisibleLayout(androidx.databinding.ObservableBoolean VisibleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: refreshes firstLinearLayout's background. That view's visibility is
     * refreshed separately through slot 0.
     */
    private boolean onChangeBgImgRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BgImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: refreshes only the visibility of secondLinearLayout.
     */
    private boolean onChangeVisibleMsgBox2(androidx.databinding.ObservableBoolean VisibleMsgBox2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: refreshes only the text of limitHeightValueRemainText.
     */
    private boolean onChangeLimitHeightValueRemain(androidx.databinding.ObservableField<java.lang.CharSequence> LimitHeightValueRemain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: the end time text of firstStrokeTextView.
     */
    private boolean onChangeLimitEndTimeStr(androidx.databinding.ObservableField<java.lang.CharSequence> LimitEndTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: refreshes only the visibility of rgSymbolTonSubscriptView.
     */
    private boolean onChangeVisibleRgSymbolTonSubscript(androidx.databinding.ObservableBoolean VisibleRgSymbolTonSubscript, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: refreshes only the text of limitHeightValueText.
     */
    private boolean onChangeLimitHeightValue(androidx.databinding.ObservableField<java.lang.CharSequence> LimitHeightValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: the start time text of secondStrokeTextView.
     */
    private boolean onChangeLimitStartTimeStr(androidx.databinding.ObservableField<java.lang.CharSequence> LimitStartTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000, is the highest per-property bit and feeds textView10. Bit 20 above it
     * belongs to the data object itself.
     */
    private boolean onChangeTextWarning2(androidx.databinding.ObservableField<java.lang.CharSequence> TextWarning2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each dirty property, it re-registers that
     * property's observable and reads its current value into a local. Then it pushes each local
     * onto its view. A property is handled only when its own bit, bit 20 or bit 21 is set, so one
     * observable change costs one read and one view write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock. A change that arrives while this
        // method runs sets a fresh bit in mDirtyFlags and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever truckLimitData or one of its observables is null: null
        // text, null drawable, and false visibility, which maps to GONE.
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitHeight = null;
        java.lang.CharSequence truckLimitDataLimitHeightGet = null;
        int truckLimitDataVisibleMsgBoxGetVISIBLEViewGONE = 0;
        int truckLimitDataVisibleRgSymbolGetVISIBLEViewGONE = 0;
        int truckLimitDataVisibleRgSymbolTonSubscriptGetVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataTextWarning1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> truckLimitDataBgImgRes = null;
        java.lang.CharSequence truckLimitDataTextWarning3Get = null;
        boolean truckLimitDataVisibleRgSymbolTimeGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataTextWarning2 = null;
        int truckLimitDataVisibleRgSymbolTimeGetVISIBLEViewGONE = 0;
        int truckLimitDataVisibleMsgBox2GetVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataTextWarning3 = null;
        java.lang.CharSequence truckLimitDataLimitStrGet = null;
        // Reading the field once into a local means every section uses the same object, even if
        // setTruckLimitData replaces it mid-pass.
        kr.cyretro.atlantruck.viewmodel.TruckLimitData truckLimitData = this.truckLimitData;
        java.lang.CharSequence truckLimitDataTextWarning2Get = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbol = null;
        java.lang.CharSequence truckLimitDataLimitEndTimeStrGet = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTonSuperscript = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitStartTimeStr = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTonSubscript = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitHeightValue = null;
        boolean truckLimitDataVisibleMsgBoxGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> truckLimitDataImgRes = null;
        java.lang.CharSequence truckLimitDataLimitStartTimeStrGet = null;
        int truckLimitDataVisibleRgSymbolTonSuperscriptGetVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitStr = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitEndTimeStr = null;
        boolean truckLimitDataVisibleRgSymbolGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitHeightRemain = null;
        java.lang.CharSequence truckLimitDataLimitHeightValueRemainGet = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleMsgBox = null;
        boolean truckLimitDataVisibleMsgBox2Get = false;
        java.lang.CharSequence truckLimitDataLimitHeightValueGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> truckLimitDataLimitHeightValueRemain = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> truckLimitDataLimitImg = null;
        java.lang.CharSequence truckLimitDataLimitHeightRemainGet = null;
        java.lang.CharSequence truckLimitDataTextWarning1Get = null;
        boolean truckLimitDataVisibleRgSymbolTonSuperscriptGet = false;
        boolean truckLimitDataVisibleRgSymbolTonSubscriptGet = false;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTime = null;
        android.graphics.drawable.Drawable truckLimitDataLimitImgGet = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleLayout = null;
        androidx.databinding.ObservableBoolean truckLimitDataVisibleMsgBox2 = null;
        boolean truckLimitDataVisibleLayoutGet = false;
        int truckLimitDataVisibleLayoutVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable truckLimitDataBgImgRes_1 = null;
        android.graphics.drawable.Drawable truckLimitDataImgRes_1 = null;

        // 0x3fffff covers bits 0 to 21, which are all the property bits plus the object bit and
        // the invalidate bit. If none is set, nothing is read.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each section mask is the property's own bit ORed with 0x300000. For example,
            // 0x300001 matches when visibleMsgBox changed, the data object was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x300001L) != 0) {
                        if (truckLimitData != null) {
                            // read truckLimitData.visibleMsgBox
                            truckLimitDataVisibleMsgBox = truckLimitData.getVisibleMsgBox();
                        }
                        // Attaches slot 0 to the current observable, replacing any earlier one, so
                        // its changes reach onChangeVisibleMsgBox. When truckLimitData is null,
                        // the null argument releases the slot, so no stale listener is left
                        // behind.
                        updateRegistration(0, truckLimitDataVisibleMsgBox);


                        if (truckLimitDataVisibleMsgBox != null) {
                            // read truckLimitData.visibleMsgBox.get()
                            truckLimitDataVisibleMsgBoxGet = truckLimitDataVisibleMsgBox.get();
                        }
                // Records the branch taken as bit 33 or bit 32. Only the local copy changes;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x300001L) != 0) {
                    if(truckLimitDataVisibleMsgBoxGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                        // read truckLimitData.visibleMsgBox.get() ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleMsgBoxGetVISIBLEViewGONE = ((truckLimitDataVisibleMsgBoxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // limitHeightRemain has text only and no visibility mapping. A null observable or
            // value clears limitHeightRemainText2.
            if ((dirtyFlags & 0x300002L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitHeightRemain
                            truckLimitDataLimitHeightRemain = truckLimitData.getLimitHeightRemain();
                        }
                        updateRegistration(1, truckLimitDataLimitHeightRemain);


                        if (truckLimitDataLimitHeightRemain != null) {
                            // read truckLimitData.limitHeightRemain.get()
                            truckLimitDataLimitHeightRemainGet = truckLimitDataLimitHeightRemain.get();
                        }
            }
            // Same read pattern for limitStr in slot 2. Its value becomes firstTextView's text.
            if ((dirtyFlags & 0x300004L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitStr
                            truckLimitDataLimitStr = truckLimitData.getLimitStr();
                        }
                        updateRegistration(2, truckLimitDataLimitStr);


                        if (truckLimitDataLimitStr != null) {
                            // read truckLimitData.limitStr.get()
                            truckLimitDataLimitStrGet = truckLimitDataLimitStr.get();
                        }
            }
            // Example: visibleRgSymbolTime.get() returning true gives View.VISIBLE for
            // rgSymbolTimeLayout, while false or a missing observable gives View.GONE, which also
            // frees the layout space.
            if ((dirtyFlags & 0x300008L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleRgSymbolTime
                            truckLimitDataVisibleRgSymbolTime = truckLimitData.getVisibleRgSymbolTime();
                        }
                        updateRegistration(3, truckLimitDataVisibleRgSymbolTime);


                        if (truckLimitDataVisibleRgSymbolTime != null) {
                            // read truckLimitData.visibleRgSymbolTime.get()
                            truckLimitDataVisibleRgSymbolTimeGet = truckLimitDataVisibleRgSymbolTime.get();
                        }
                if((dirtyFlags & 0x300008L) != 0) {
                    if(truckLimitDataVisibleRgSymbolTimeGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTime.get())
                        truckLimitDataVisibleRgSymbolTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTimeGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTime.get()) ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleRgSymbolTimeGetVISIBLEViewGONE = ((truckLimitDataVisibleRgSymbolTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // visibleRgSymbol in slot 4 decides firstRelativeLayout's visibility. Its branch bits
            // are 27 for true and 26 for false.
            if ((dirtyFlags & 0x300010L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleRgSymbol
                            truckLimitDataVisibleRgSymbol = truckLimitData.getVisibleRgSymbol();
                        }
                        updateRegistration(4, truckLimitDataVisibleRgSymbol);


                        if (truckLimitDataVisibleRgSymbol != null) {
                            // read truckLimitData.visibleRgSymbol.get()
                            truckLimitDataVisibleRgSymbolGet = truckLimitDataVisibleRgSymbol.get();
                        }
                if((dirtyFlags & 0x300010L) != 0) {
                    if(truckLimitDataVisibleRgSymbolGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                        // read truckLimitData.visibleRgSymbol.get() ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleRgSymbolGetVISIBLEViewGONE = ((truckLimitDataVisibleRgSymbolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Drawable read from limitImg becomes limitImgView's background. A null value
            // removes the background.
            if ((dirtyFlags & 0x300020L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitImg
                            truckLimitDataLimitImg = truckLimitData.getLimitImg();
                        }
                        updateRegistration(5, truckLimitDataLimitImg);


                        if (truckLimitDataLimitImg != null) {
                            // read truckLimitData.limitImg.get()
                            truckLimitDataLimitImgGet = truckLimitDataLimitImg.get();
                        }
            }
            // limitHeight in slot 6 supplies limitHeightText2's text.
            if ((dirtyFlags & 0x300040L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitHeight
                            truckLimitDataLimitHeight = truckLimitData.getLimitHeight();
                        }
                        updateRegistration(6, truckLimitDataLimitHeight);


                        if (truckLimitDataLimitHeight != null) {
                            // read truckLimitData.limitHeight.get()
                            truckLimitDataLimitHeightGet = truckLimitDataLimitHeight.get();
                        }
            }
            // imgRes is read into truckLimitDataImgRes_1 because truckLimitDataImgRes already
            // names the observable itself.
            if ((dirtyFlags & 0x300080L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.imgRes
                            truckLimitDataImgRes = truckLimitData.getImgRes();
                        }
                        updateRegistration(7, truckLimitDataImgRes);


                        if (truckLimitDataImgRes != null) {
                            // read truckLimitData.imgRes.get()
                            truckLimitDataImgRes_1 = truckLimitDataImgRes.get();
                        }
            }
            // The three warning texts map out of order: textWarning1 goes to textView9,
            // textWarning3 to textView11 and textWarning2 to textView10.
            if ((dirtyFlags & 0x300100L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.textWarning1
                            truckLimitDataTextWarning1 = truckLimitData.getTextWarning1();
                        }
                        updateRegistration(8, truckLimitDataTextWarning1);


                        if (truckLimitDataTextWarning1 != null) {
                            // read truckLimitData.textWarning1.get()
                            truckLimitDataTextWarning1Get = truckLimitDataTextWarning1.get();
                        }
            }
            // textWarning3 is registered in slot 9, and its value is written to textView11.
            if ((dirtyFlags & 0x300200L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.textWarning3
                            truckLimitDataTextWarning3 = truckLimitData.getTextWarning3();
                        }
                        updateRegistration(9, truckLimitDataTextWarning3);


                        if (truckLimitDataTextWarning3 != null) {
                            // read truckLimitData.textWarning3.get()
                            truckLimitDataTextWarning3Get = truckLimitDataTextWarning3.get();
                        }
            }
            // visibleRgSymbolTonSuperscript in slot 10 drives rgSymbolTonSuperscriptView. Its
            // branch bits are 29 for true and 28 for false.
            if ((dirtyFlags & 0x300400L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleRgSymbolTonSuperscript
                            truckLimitDataVisibleRgSymbolTonSuperscript = truckLimitData.getVisibleRgSymbolTonSuperscript();
                        }
                        updateRegistration(10, truckLimitDataVisibleRgSymbolTonSuperscript);


                        if (truckLimitDataVisibleRgSymbolTonSuperscript != null) {
                            // read truckLimitData.visibleRgSymbolTonSuperscript.get()
                            truckLimitDataVisibleRgSymbolTonSuperscriptGet = truckLimitDataVisibleRgSymbolTonSuperscript.get();
                        }
                if((dirtyFlags & 0x300400L) != 0) {
                    if(truckLimitDataVisibleRgSymbolTonSuperscriptGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTonSuperscript.get())
                        truckLimitDataVisibleRgSymbolTonSuperscriptGet = androidx.databinding.ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTonSuperscriptGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTonSuperscript.get()) ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleRgSymbolTonSuperscriptGetVISIBLEViewGONE = ((truckLimitDataVisibleRgSymbolTonSuperscriptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // visibleLayout in slot 11 shows or hides fourthRelativeLayout.
            if ((dirtyFlags & 0x300800L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleLayout
                            truckLimitDataVisibleLayout = truckLimitData.getVisibleLayout();
                        }
                        updateRegistration(11, truckLimitDataVisibleLayout);


                        if (truckLimitDataVisibleLayout != null) {
                            // read truckLimitData.visibleLayout.get()
                            truckLimitDataVisibleLayoutGet = truckLimitDataVisibleLayout.get();
                        }
                if((dirtyFlags & 0x300800L) != 0) {
                    if(truckLimitDataVisibleLayoutGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                        // read truckLimitData.visibleLayout.get() ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleLayoutVISIBLEViewGONE = ((truckLimitDataVisibleLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bgImgRes in slot 12 supplies firstLinearLayout's background. The _1 suffix separates
            // the Drawable from its observable.
            if ((dirtyFlags & 0x301000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.bgImgRes
                            truckLimitDataBgImgRes = truckLimitData.getBgImgRes();
                        }
                        updateRegistration(12, truckLimitDataBgImgRes);


                        if (truckLimitDataBgImgRes != null) {
                            // read truckLimitData.bgImgRes.get()
                            truckLimitDataBgImgRes_1 = truckLimitDataBgImgRes.get();
                        }
            }
            // visibleMsgBox2 in slot 13 drives secondLinearLayout. Its branch bits are 23 for true
            // and 22 for false, the lowest above bit 21.
            if ((dirtyFlags & 0x302000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleMsgBox2
                            truckLimitDataVisibleMsgBox2 = truckLimitData.getVisibleMsgBox2();
                        }
                        updateRegistration(13, truckLimitDataVisibleMsgBox2);


                        if (truckLimitDataVisibleMsgBox2 != null) {
                            // read truckLimitData.visibleMsgBox2.get()
                            truckLimitDataVisibleMsgBox2Get = truckLimitDataVisibleMsgBox2.get();
                        }
                if((dirtyFlags & 0x302000L) != 0) {
                    if(truckLimitDataVisibleMsgBox2Get) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                        // read truckLimitData.visibleMsgBox2.get() ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleMsgBox2GetVISIBLEViewGONE = ((truckLimitDataVisibleMsgBox2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // limitHeightValueRemain in slot 14 supplies limitHeightValueRemainText.
            if ((dirtyFlags & 0x304000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitHeightValueRemain
                            truckLimitDataLimitHeightValueRemain = truckLimitData.getLimitHeightValueRemain();
                        }
                        updateRegistration(14, truckLimitDataLimitHeightValueRemain);


                        if (truckLimitDataLimitHeightValueRemain != null) {
                            // read truckLimitData.limitHeightValueRemain.get()
                            truckLimitDataLimitHeightValueRemainGet = truckLimitDataLimitHeightValueRemain.get();
                        }
            }
            // limitEndTimeStr in slot 15 feeds firstStrokeTextView.
            if ((dirtyFlags & 0x308000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitEndTimeStr
                            truckLimitDataLimitEndTimeStr = truckLimitData.getLimitEndTimeStr();
                        }
                        updateRegistration(15, truckLimitDataLimitEndTimeStr);


                        if (truckLimitDataLimitEndTimeStr != null) {
                            // read truckLimitData.limitEndTimeStr.get()
                            truckLimitDataLimitEndTimeStrGet = truckLimitDataLimitEndTimeStr.get();
                        }
            }
            // visibleRgSymbolTonSubscript in slot 16 is paired with the superscript flag in slot
            // 10. Each flag controls its own view, so both can be visible or hidden at once.
            if ((dirtyFlags & 0x310000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.visibleRgSymbolTonSubscript
                            truckLimitDataVisibleRgSymbolTonSubscript = truckLimitData.getVisibleRgSymbolTonSubscript();
                        }
                        updateRegistration(16, truckLimitDataVisibleRgSymbolTonSubscript);


                        if (truckLimitDataVisibleRgSymbolTonSubscript != null) {
                            // read truckLimitData.visibleRgSymbolTonSubscript.get()
                            truckLimitDataVisibleRgSymbolTonSubscriptGet = truckLimitDataVisibleRgSymbolTonSubscript.get();
                        }
                if((dirtyFlags & 0x310000L) != 0) {
                    if(truckLimitDataVisibleRgSymbolTonSubscriptGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTonSubscript.get())
                        truckLimitDataVisibleRgSymbolTonSubscriptGet = androidx.databinding.ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTonSubscriptGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(truckLimitData.visibleRgSymbolTonSubscript.get()) ? View.VISIBLE : View.GONE
                        truckLimitDataVisibleRgSymbolTonSubscriptGetVISIBLEViewGONE = ((truckLimitDataVisibleRgSymbolTonSubscriptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // limitHeightValue in slot 17 supplies limitHeightValueText.
            if ((dirtyFlags & 0x320000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitHeightValue
                            truckLimitDataLimitHeightValue = truckLimitData.getLimitHeightValue();
                        }
                        updateRegistration(17, truckLimitDataLimitHeightValue);


                        if (truckLimitDataLimitHeightValue != null) {
                            // read truckLimitData.limitHeightValue.get()
                            truckLimitDataLimitHeightValueGet = truckLimitDataLimitHeightValue.get();
                        }
            }
            // limitStartTimeStr in slot 18 feeds secondStrokeTextView.
            if ((dirtyFlags & 0x340000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.limitStartTimeStr
                            truckLimitDataLimitStartTimeStr = truckLimitData.getLimitStartTimeStr();
                        }
                        updateRegistration(18, truckLimitDataLimitStartTimeStr);


                        if (truckLimitDataLimitStartTimeStr != null) {
                            // read truckLimitData.limitStartTimeStr.get()
                            truckLimitDataLimitStartTimeStrGet = truckLimitDataLimitStartTimeStr.get();
                        }
            }
            // textWarning2, the last slot (19), fills textView10.
            if ((dirtyFlags & 0x380000L) != 0) {


                        if (truckLimitData != null) {
                            // read truckLimitData.textWarning2
                            truckLimitDataTextWarning2 = truckLimitData.getTextWarning2();
                        }
                        updateRegistration(19, truckLimitDataTextWarning2);


                        if (truckLimitDataTextWarning2 != null) {
                            // read truckLimitData.textWarning2.get()
                            truckLimitDataTextWarning2Get = truckLimitDataTextWarning2.get();
                        }
            }
        }

        // Each view is written under the same mask its value was read under. A view is therefore
        // never overwritten with an initial default that was not freshly computed in this pass.
        if ((dirtyFlags & 0x300080L) != 0) {
            // ViewBindingAdapter.setBackground applies the drawable as the view's background, not
            // as its image content. Null clears the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgResView, truckLimitDataImgRes_1);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.limitImgView, truckLimitDataLimitImgGet);
        }
        // Visibility values are always View.VISIBLE or View.GONE, never INVISIBLE.
        if ((dirtyFlags & 0x310000L) != 0) {
            this.rgSymbolTonSubscriptView.setVisibility(truckLimitDataVisibleRgSymbolTonSubscriptGetVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            this.rgSymbolTonSuperscriptView.setVisibility(truckLimitDataVisibleRgSymbolTonSuperscriptGetVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            this.rgSymbolTimeLayout.setVisibility(truckLimitDataVisibleRgSymbolTimeGetVISIBLEViewGONE);
        }
        // firstLinearLayout takes two properties from separate slots: its background from bgImgRes
        // (bit 12) here, and its visibility from visibleMsgBox (bit 0) just below. Either one can
        // refresh without the other.
        if ((dirtyFlags & 0x301000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstLinearLayout, truckLimitDataBgImgRes_1);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            this.firstLinearLayout.setVisibility(truckLimitDataVisibleMsgBoxGetVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.secondLinearLayout.setVisibility(truckLimitDataVisibleMsgBox2GetVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            this.firstRelativeLayout.setVisibility(truckLimitDataVisibleRgSymbolGetVISIBLEViewGONE);
        }
        // The end time goes to firstStrokeTextView and the start time to secondStrokeTextView.
        if ((dirtyFlags & 0x308000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstStrokeTextView, truckLimitDataLimitEndTimeStrGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondStrokeTextView, truckLimitDataLimitStartTimeStrGet);
        }
        // TextViewBindingAdapter.setText skips the update when the new text has the same contents
        // as the current one. A full refresh therefore leaves unchanged texts alone.
        if ((dirtyFlags & 0x300004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, truckLimitDataLimitStrGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightText2, truckLimitDataLimitHeightGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightRemainText2, truckLimitDataLimitHeightRemainGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightValueText, truckLimitDataLimitHeightValueGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightValueRemainText, truckLimitDataLimitHeightValueRemainGet);
        }
        // The fourthRelativeLayout visibility follows visibleLayout.
        if ((dirtyFlags & 0x300800L) != 0) {
            this.fourthRelativeLayout.setVisibility(truckLimitDataVisibleLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, truckLimitDataTextWarning1Get);
        }
        // Trace: calling set() with a new value on textWarning2 notifies slot 19, so dirty becomes
        // 0x80000. Only the section masks containing that bit match, here 0x380000, so textView10
        // alone is rewritten.
        if ((dirtyFlags & 0x380000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, truckLimitDataTextWarning2Get);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, truckLimitDataTextWarning3Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): truckLimitData.visibleMsgBox
        flag 1 (0x2L): truckLimitData.limitHeightRemain
        flag 2 (0x4L): truckLimitData.limitStr
        flag 3 (0x8L): truckLimitData.visibleRgSymbolTime
        flag 4 (0x10L): truckLimitData.visibleRgSymbol
        flag 5 (0x20L): truckLimitData.limitImg
        flag 6 (0x40L): truckLimitData.limitHeight
        flag 7 (0x80L): truckLimitData.imgRes
        flag 8 (0x100L): truckLimitData.textWarning1
        flag 9 (0x200L): truckLimitData.textWarning3
        flag 10 (0x400L): truckLimitData.visibleRgSymbolTonSuperscript
        flag 11 (0x800L): truckLimitData.visibleLayout
        flag 12 (0x1000L): truckLimitData.bgImgRes
        flag 13 (0x2000L): truckLimitData.visibleMsgBox2
        flag 14 (0x4000L): truckLimitData.limitHeightValueRemain
        flag 15 (0x8000L): truckLimitData.limitEndTimeStr
        flag 16 (0x10000L): truckLimitData.visibleRgSymbolTonSubscript
        flag 17 (0x20000L): truckLimitData.limitHeightValue
        flag 18 (0x40000L): truckLimitData.limitStartTimeStr
        flag 19 (0x80000L): truckLimitData.textWarning2
        flag 20 (0x100000L): truckLimitData
        flag 21 (0x200000L): invalidate all
        flags 22-35 (0x400000L-0x800000000L): branch results of the visibility checks
    flag mapping end*/
}
