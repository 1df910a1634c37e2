/*
 * Binds a TruckLimitData model to a truck-limit layout: it finds the layout's views once, then
 * keeps them showing the model's observable texts, drawables and visibility flags. A new model, a
 * call to invalidateAll, or a change in any of 21 observed fields ORs a bit into dirtyFlags and
 * asks for a rebind. executeBindings later snapshots and clears those bits, rereads only the dirty
 * fields, re-registers listeners on them, and writes the new values into the matching views. Bits
 * 0 to 20 belong to the observed fields, bit 21 to the model and bit 22 to a full refresh. Every
 * section tests its own bit together with bits 21 and 22, and every access to dirtyFlags
 * synchronizes on the binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.StrokeTextView;
import kr.cyretro.atlantruck.viewmodel.TruckLimitData;

/**
 * Passes the mapped views into the view fields declared by TruckLimitWarningBinding, and keeps six
 * views of its own that only this binding writes to.
 */
public class TruckLimitBinding extends TruckLimitWarningBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no bound expression to array slots after the
     * tagged views. It is filled once, in the static block below, and is only read after that.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 22 to 27 go to these six ids. The private constructor casts exactly these slots to
        // the types the superclass expects, so any change here must keep the slot numbers in step
        // with those casts.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.truck_limit_bg, 22);
        sViewsWithIds.put(R.id.root_rg_symbol_limit_time_tilde, 23);
        sViewsWithIds.put(R.id.root_rg_symbol_dummy, 24);
        sViewsWithIds.put(R.id.truck_limit_top_content, 25);
        sViewsWithIds.put(R.id.truck_limit_content1, 26);
        sViewsWithIds.put(R.id.truck_limit_content4, 27);
    }

    /**
     * subscriptText and superscriptText are shown or hidden by the visibleRgSymbolTonSubscript and
     * visibleRgSymbolTonSuperscript flags.
     */
    @androidx.annotation.NonNull
    private final TextView subscriptText;
    @androidx.annotation.NonNull
    private final TextView superscriptText;

    /**
     * imageRes takes the imgRes drawable as its background. limitHeightRemainText gets the same
     * limitHeightRemain text as limitHeightRemainText2 in the superclass.
     */
    @androidx.annotation.NonNull
    private final ImageView imageRes;
    @androidx.annotation.NonNull
    private final TextView limitHeightRemainText;
    /**
     * limitImage takes the limitImg drawable as its background, and rgSymbolTimeLayout follows the
     * visibleRgSymbolTime flag.
     */
    @androidx.annotation.NonNull
    private final ImageView limitImage;
    @androidx.annotation.NonNull
    private final LinearLayout rgSymbolTimeLayout;
    /**
     * Holds the bits of pending changes; it is set, read and cleared only under
     * synchronized(this). It starts as -1 so every bit counts as set until the constructor's
     * invalidateAll replaces it with the full-refresh bit 0x400000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array, slots 0 to 27, from the
     * layout tags plus sViewsWithIds. It then hands the array to the private constructor.
     */
    public TruckLimitBinding(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled array. The slot order is fixed, so each cast below must match the type of
     * the view found at that slot, or construction throws ClassCastException.
     */
    private TruckLimitBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 21 is the number of observable slots this binding tracks. It matches localFieldId 0 to
        // 20 in onFieldChange and the ids given to updateRegistration in executeBindings.
        super(bindingComponent, root, 21
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[24]
                , (StrokeTextView) bindings[8]
                , (StrokeTextView) bindings[7]
                , (TextView) bindings[3]
                , (StrokeTextView) bindings[23]
                , (RelativeLayout) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[26]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , null
                , (TextView) bindings[27]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        // Each view read from a tagged slot has its tag cleared, so the tag mapBindings used to
        // locate it does not stay on the view.
        this.imageRes = (ImageView) bindings[10];
        this.imageRes.setTag(null);
        this.limitHeightRemainText = (TextView) bindings[17];
        this.limitHeightRemainText.setTag(null);
        this.limitImage = (ImageView) bindings[2];
        this.limitImage.setTag(null);
        this.subscriptText = (TextView) bindings[4];
        this.subscriptText.setTag(null);
        this.superscriptText = (TextView) bindings[5];
        this.superscriptText.setTag(null);
        this.rgSymbolTimeLayout = (LinearLayout) bindings[6];
        this.rgSymbolTimeLayout.setTag(null);
        // The tagged views stored in the superclass get the same clearing. The id-only views in
        // slots 22 to 27 are left as they are.
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.firstStrokeTextView.setTag(null);
        this.secondStrokeTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.limitHeightText1.setTag(null);
        this.limitHeightText2.setTag(null);
        this.limitHeightRemainText2.setTag(null);
        this.limitHeightValueText.setTag(null);
        this.limitHeightValueRemainText.setTag(null);
        this.fourthRelativeLayout.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        // Links the root view back to this binding, so the binding can be looked up from the root.
        setRootTag(root);
        // Forces a first full bind, so every bound view gets a value even before a model is set.
        // With no model, every text becomes null, every background drawable null and every flagged
        // view GONE.
        invalidateAll();
    }

    /**
     * Reports whether any change is still waiting to be bound. Any nonzero bit counts, including
     * the initial -1 if no pass has cleared it yet.
     */
    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that every writer of dirtyFlags uses, so a bit set by a change
        // handler is never missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and asks for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 22 alone is enough: every section mask in
            // executeBindings includes 0x400000. Any field bits already pending are dropped, but
            // they are covered by the full refresh.
            dirtyFlags = 0x400000L;
        }
        // Called outside the lock. The base class schedules a pass of executeBindings instead of
        // binding right here.
        requestRebind();
    }

    /**
     * Generic setter for a variable addressed by id. Only id 9 is accepted and routed to
     * setTruckLimitData. Under that id the value must be a TruckLimitData or null, or the cast
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setTruckLimitData((TruckLimitData) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // the variable was not bound here.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the model. Null is allowed: after the next pass every text is null, every
     * background drawable null and every flagged view GONE, because all listeners are dropped.
     */
    @Override
    public void setTruckLimitData(@androidx.annotation.Nullable final TruckLimitData TruckLimitData) {
        // The model is stored before the bit is set. That way a pass that sees bit 21 always reads
        // the new model.
        this.truckLimitData = TruckLimitData;
        synchronized (this) {
            // Bit 21 is part of every section mask. All 21 fields are therefore reread from the
            // new model, and their listeners move from the old model's observables to the new
            // ones.
            dirtyFlags |= 0x200000L;
        }
        // Tells listeners on this binding that property 9, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered under localFieldId reports a change.
     * Each id maps to one handler that marks its own bit, and a true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The ids follow the updateRegistration calls in executeBindings. For example, id 6 is
        // registered for limitHeight and handled by onChangeLimitHeight, which sets bit 1<<6 =
        // 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleMsgBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLimitHeightRemain((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeLimitStr((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeVisibleRgSymbolTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVisibleRgSymbol((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeLimitImg((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeLimitHeight((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 7:
                return onChangeImgRes((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 8:
                return onChangeTextWarning1((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 9:
                return onChangeTextWarning3((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 10:
                return onChangeVisibleRgSymbolTonSuperscript((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeVisibleLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeBgImgRes((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 13:
                return onChangeVisibleMsgBox2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14:
                return onChangeLimitHeightValueRemain((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 15:
                return onChangeLimitEndTimeStr((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 16:
                return onChangeVisibleRgSymbolTonSubscript((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17:
                return onChangeLimitHeightValue((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 18:
                return onChangeLimitStartTimeStr((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 19:
                return onChangeTextWarning2((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 20:
                return onChangeTextWarning4((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }

    /**
     * Bit 0 (0x1) controls firstLinearLayout's visibility through visibleMsgBox.
     */
    private boolean onChangeVisibleMsgBox(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        // Only fieldId 0 marks the bit; that is the whole-object change ObservableBoolean and
        // ObservableField send when set is called. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (0x2) refreshes both limitHeightRemainText and limitHeightRemainText2 with the same
     * text.
     */
    private boolean onChangeLimitHeightRemain(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (0x4) refreshes firstTextView from limitStr.
     */
    private boolean onChangeLimitStr(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (0x8) shows or hides rgSymbolTimeLayout.
     */
    private boolean onChangeVisibleRgSymbolTime(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (0x10) shows or hides firstRelativeLayout.
     */
    private boolean onChangeVisibleRgSymbol(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (0x20) resets limitImage's background drawable.
     */
    private boolean onChangeLimitImg(final androidx.databinding.ObservableField<Drawable> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40) refreshes limitHeightText1 and limitHeightText2 together with one text.
     */
    private boolean onChangeLimitHeight(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (0x80) resets imageRes's background drawable.
     */
    private boolean onChangeImgRes(final androidx.databinding.ObservableField<Drawable> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (0x100) refreshes textView9 from textWarning1.
     */
    private boolean onChangeTextWarning1(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (0x200) refreshes textView11. The warning fields don't map to views in field order:
     * textWarning3 goes to textView11, while textWarning2 goes to textView10.
     */
    private boolean onChangeTextWarning3(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (0x400) shows or hides superscriptText.
     */
    private boolean onChangeVisibleRgSymbolTonSuperscript(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (0x800) shows or hides fourthRelativeLayout.
     */
    private boolean onChangeVisibleLayout(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 (0x1000) resets firstLinearLayout's background, apart from its visibility, which bit
     * 0 controls.
     */
    private boolean onChangeBgImgRes(final androidx.databinding.ObservableField<Drawable> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (0x2000) shows or hides secondLinearLayout.
     */
    private boolean onChangeVisibleMsgBox2(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 (0x4000) refreshes limitHeightValueRemainText.
     */
    private boolean onChangeLimitHeightValueRemain(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 (0x8000) refreshes firstStrokeTextView from limitEndTimeStr.
     */
    private boolean onChangeLimitEndTimeStr(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 (0x10000) shows or hides subscriptText.
     */
    private boolean onChangeVisibleRgSymbolTonSubscript(final androidx.databinding.ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 (0x20000) refreshes limitHeightValueText.
     */
    private boolean onChangeLimitHeightValue(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 (0x40000) refreshes secondStrokeTextView from limitStartTimeStr.
     */
    private boolean onChangeLimitStartTimeStr(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 (0x80000) refreshes textView10 from textWarning2.
     */
    private boolean onChangeTextWarning2(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20 (0x100000), the highest field bit, refreshes textView12 from textWarning4.
     */
    private boolean onChangeTextWarning4(final androidx.databinding.ObservableField<CharSequence> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First it rereads the model's observables whose bits are
     * dirty and re-registers their listeners; then it writes only those values into the views.
     * Example: after only textWarning2 changes, the snapshot is 0x80000. The outer 0x7fffff test
     * passes, but only the 0x680000 mask matches, so only textView10 is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives during the pass then
        // sets a fresh bit and leads to another pass; it is not wiped out when this pass ends.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model once, so the whole pass uses one model even if setTruckLimitData runs
        // meanwhile.
        final TruckLimitData truckLimitData = this.truckLimitData;
        // These defaults stand when the model or one of its observables is null: texts and
        // drawables stay null and flags stay false. Every visibility is recomputed in its own
        // section before use, so a false flag always becomes View.GONE.
        int msgBoxVisibility = 0;
        int msgBox2Visibility = 0;
        CharSequence limitHeightRemainLimitHeightRemain = null;
        int rgSymbolTonSuperscriptVisibility = 0;
        CharSequence limitEndTimeStrVal = null;
        Drawable bgImgResVal = null;
        int rgSymbolTimeVisibility = 0;
        int layoutVisibility = 0;
        CharSequence limitHeightValueVal = null;
        boolean truckLimitDataVisibleMsgBoxGet = false;
        boolean truckLimitDataVisibleMsgBox2Get = false;
        CharSequence limitHeightValueRemainLimitHeightValueRemain = null;
        CharSequence textWarning1Val = null;
        CharSequence textWarning2Val = null;
        int rgSymbolVisibility = 0;
        boolean truckLimitDataVisibleRgSymbolGet = false;
        CharSequence textWarning3Val = null;
        CharSequence limitStrVal = null;
        int rgSymbolTonSubscriptVisibility = 0;
        boolean truckLimitDataVisibleLayoutGet = false;
        CharSequence limitHeightTxt = null;
        boolean truckLimitDataVisibleRgSymbolTimeGet = false;
        CharSequence limitStartTimeStrVal = null;
        CharSequence textWarning4Val = null;
        Drawable imgResVal = null;
        boolean truckLimitDataVisibleRgSymbolTonSuperscriptGet = false;
        Drawable limitImgLimitImg = null;
        boolean truckLimitDataVisibleRgSymbolTonSubscriptGet = false;

        // 0x7fffff covers bits 0 to 22. With none of them set, nothing is reread, and the write
        // phase below also skips every view.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Mask 0x600001 is bit 0 plus the model bit 21 and the full-refresh bit 22.
            // visibleMsgBox is therefore reread when it changed, when the model was replaced or
            // when everything was invalidated. A true flag gives View.VISIBLE; false or a missing
            // observable gives View.GONE.
            if ((dirtyFlags & 0x600001L) != 0) {

                    // read truckLimitData.visibleMsgBox
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleMsgBox = null;
                    // A null model leaves the observable null, which tells updateRegistration
                    // below to drop the listener held in slot 0.
                    if (truckLimitData != null) {
                        truckLimitDataVisibleMsgBox = truckLimitData.getVisibleMsgBox();
                    }
                    // Registers a listener on this observable under slot 0 and replaces any
                    // listener left on a previous model's observable. Later set calls on it then
                    // reach onChangeVisibleMsgBox.
                    updateRegistration(0, truckLimitDataVisibleMsgBox);


                    if (truckLimitDataVisibleMsgBox != null) {
                        // read truckLimitData.visibleMsgBox.get()
                        truckLimitDataVisibleMsgBoxGet = truckLimitDataVisibleMsgBox.get();
                    }
                if ((dirtyFlags & 0x600001L) != 0) {
                    if (truckLimitDataVisibleMsgBoxGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read truckLimitDataVisibleMsgBoxGet ? View.VISIBLE : View.GONE
                    msgBoxVisibility = truckLimitDataVisibleMsgBoxGet ? View.VISIBLE : View.GONE;
            }

            // limitHeightRemain uses slot 1. It is read once here and later written to two views.
            if ((dirtyFlags & 0x600002L) != 0) {

                    // read truckLimitData.limitHeightRemain
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitHeightRemain = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitHeightRemain = truckLimitData.getLimitHeightRemain();
                    }
                    updateRegistration(1, truckLimitDataLimitHeightRemain);


                    if (truckLimitDataLimitHeightRemain != null) {
                        // read truckLimitData.limitHeightRemain.get()
                        limitHeightRemainLimitHeightRemain = truckLimitDataLimitHeightRemain.get();
                    }
            }

            // limitStr uses slot 2 and stays null when the model or the field is missing.
            if ((dirtyFlags & 0x600004L) != 0) {

                    // read truckLimitData.limitStr
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitStr = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitStr = truckLimitData.getLimitStr();
                    }
                    updateRegistration(2, truckLimitDataLimitStr);


                    if (truckLimitDataLimitStr != null) {
                        // read truckLimitData.limitStr.get()
                        limitStrVal = truckLimitDataLimitStr.get();
                    }
            }
            // visibleRgSymbolTime uses slot 3 and is read into a primitive that defaults to false,
            // which makes rgSymbolTimeLayout GONE.
            if ((dirtyFlags & 0x600008L) != 0) {

                    // read truckLimitData.visibleRgSymbolTime
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTime = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleRgSymbolTime = truckLimitData.getVisibleRgSymbolTime();
                    }
                    updateRegistration(3, truckLimitDataVisibleRgSymbolTime);


                    if (truckLimitDataVisibleRgSymbolTime != null) {
                        // read truckLimitData.visibleRgSymbolTime.get()
                        truckLimitDataVisibleRgSymbolTimeGet = truckLimitDataVisibleRgSymbolTime.get();
                    }
                    truckLimitDataVisibleRgSymbolTimeGet = ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTimeGet);
                if ((dirtyFlags & 0x600008L) != 0) {
                    if (truckLimitDataVisibleRgSymbolTimeGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read truckLimitDataVisibleRgSymbolTimeGet ? View.VISIBLE : View.GONE
                    rgSymbolTimeVisibility = truckLimitDataVisibleRgSymbolTimeGet ? View.VISIBLE : View.GONE;
            }
            // visibleRgSymbol uses slot 4 and decides firstRelativeLayout's visibility.
            if ((dirtyFlags & 0x600010L) != 0) {

                    // read truckLimitData.visibleRgSymbol
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbol = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleRgSymbol = truckLimitData.getVisibleRgSymbol();
                    }
                    updateRegistration(4, truckLimitDataVisibleRgSymbol);


                    if (truckLimitDataVisibleRgSymbol != null) {
                        // read truckLimitData.visibleRgSymbol.get()
                        truckLimitDataVisibleRgSymbolGet = truckLimitDataVisibleRgSymbol.get();
                    }
                    truckLimitDataVisibleRgSymbolGet = ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolGet);
                if ((dirtyFlags & 0x600010L) != 0) {
                    if (truckLimitDataVisibleRgSymbolGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read truckLimitDataVisibleRgSymbolGet ? View.VISIBLE : View.GONE
                    rgSymbolVisibility = truckLimitDataVisibleRgSymbolGet ? View.VISIBLE : View.GONE;
            }
            // limitImg uses slot 5. A null drawable here clears limitImage's background in the
            // write phase.
            if ((dirtyFlags & 0x600020L) != 0) {

                    // read truckLimitData.limitImg
                    androidx.databinding.ObservableField<Drawable> truckLimitDataLimitImg = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitImg = truckLimitData.getLimitImg();
                    }
                    updateRegistration(5, truckLimitDataLimitImg);


                    if (truckLimitDataLimitImg != null) {
                        // read truckLimitData.limitImg.get()
                        limitImgLimitImg = truckLimitDataLimitImg.get();
                    }
            }
            // limitHeight uses slot 6; the one value is shared by two text views.
            if ((dirtyFlags & 0x600040L) != 0) {

                    // read truckLimitData.limitHeight
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitHeight = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitHeight = truckLimitData.getLimitHeight();
                    }
                    updateRegistration(6, truckLimitDataLimitHeight);


                    if (truckLimitDataLimitHeight != null) {
                        // read truckLimitData.limitHeight.get()
                        limitHeightTxt = truckLimitDataLimitHeight.get();
                    }
            }
            // imgRes uses slot 7 and holds the background drawable for imageRes.
            if ((dirtyFlags & 0x600080L) != 0) {

                    // read truckLimitData.imgRes
                    androidx.databinding.ObservableField<Drawable> truckLimitDataImgRes = null;
                    if (truckLimitData != null) {
                        truckLimitDataImgRes = truckLimitData.getImgRes();
                    }
                    updateRegistration(7, truckLimitDataImgRes);


                    if (truckLimitDataImgRes != null) {
                        // read truckLimitData.imgRes.get()
                        imgResVal = truckLimitDataImgRes.get();
                    }
            }
            // textWarning1 uses slot 8 and goes to textView9.
            if ((dirtyFlags & 0x600100L) != 0) {

                    // read truckLimitData.textWarning1
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataTextWarning1 = null;
                    if (truckLimitData != null) {
                        truckLimitDataTextWarning1 = truckLimitData.getTextWarning1();
                    }
                    updateRegistration(8, truckLimitDataTextWarning1);


                    if (truckLimitDataTextWarning1 != null) {
                        // read truckLimitData.textWarning1.get()
                        textWarning1Val = truckLimitDataTextWarning1.get();
                    }
            }
            // textWarning3 uses slot 9 and goes to textView11.
            if ((dirtyFlags & 0x600200L) != 0) {

                    // read truckLimitData.textWarning3
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataTextWarning3 = null;
                    if (truckLimitData != null) {
                        truckLimitDataTextWarning3 = truckLimitData.getTextWarning3();
                    }
                    updateRegistration(9, truckLimitDataTextWarning3);


                    if (truckLimitDataTextWarning3 != null) {
                        // read truckLimitData.textWarning3.get()
                        textWarning3Val = truckLimitDataTextWarning3.get();
                    }
            }
            // visibleRgSymbolTonSuperscript uses slot 10 and controls superscriptText.
            if ((dirtyFlags & 0x600400L) != 0) {

                    // read truckLimitData.visibleRgSymbolTonSuperscript
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTonSuperscript = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleRgSymbolTonSuperscript = truckLimitData.getVisibleRgSymbolTonSuperscript();
                    }
                    updateRegistration(10, truckLimitDataVisibleRgSymbolTonSuperscript);


                    if (truckLimitDataVisibleRgSymbolTonSuperscript != null) {
                        // read truckLimitData.visibleRgSymbolTonSuperscript.get()
                        truckLimitDataVisibleRgSymbolTonSuperscriptGet = truckLimitDataVisibleRgSymbolTonSuperscript.get();
                    }
                    truckLimitDataVisibleRgSymbolTonSuperscriptGet = ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTonSuperscriptGet);
                if ((dirtyFlags & 0x600400L) != 0) {
                    if (truckLimitDataVisibleRgSymbolTonSuperscriptGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read truckLimitDataVisibleRgSymbolTonSuperscriptGet ? View.VISIBLE : View.GONE
                    rgSymbolTonSuperscriptVisibility = truckLimitDataVisibleRgSymbolTonSuperscriptGet ? View.VISIBLE : View.GONE;
            }
            // visibleLayout uses slot 11 and controls fourthRelativeLayout.
            if ((dirtyFlags & 0x600800L) != 0) {

                    // read truckLimitData.visibleLayout
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleLayout = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleLayout = truckLimitData.getVisibleLayout();
                    }
                    updateRegistration(11, truckLimitDataVisibleLayout);


                    if (truckLimitDataVisibleLayout != null) {
                        // read truckLimitData.visibleLayout.get()
                        truckLimitDataVisibleLayoutGet = truckLimitDataVisibleLayout.get();
                    }
                if ((dirtyFlags & 0x600800L) != 0) {
                    if (truckLimitDataVisibleLayoutGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read truckLimitDataVisibleLayoutGet ? View.VISIBLE : View.GONE
                    layoutVisibility = truckLimitDataVisibleLayoutGet ? View.VISIBLE : View.GONE;
            }
            // bgImgRes uses slot 12. Its mask is 0x601000 because bit 12 is 0x1000.
            if ((dirtyFlags & 0x601000L) != 0) {

                    // read truckLimitData.bgImgRes
                    androidx.databinding.ObservableField<Drawable> truckLimitDataBgImgRes = null;
                    if (truckLimitData != null) {
                        truckLimitDataBgImgRes = truckLimitData.getBgImgRes();
                    }
                    updateRegistration(12, truckLimitDataBgImgRes);


                    if (truckLimitDataBgImgRes != null) {
                        // read truckLimitData.bgImgRes.get()
                        bgImgResVal = truckLimitDataBgImgRes.get();
                    }
            }
            // visibleMsgBox2 uses slot 13 and controls secondLinearLayout.
            if ((dirtyFlags & 0x602000L) != 0) {

                    // read truckLimitData.visibleMsgBox2
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleMsgBox2 = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleMsgBox2 = truckLimitData.getVisibleMsgBox2();
                    }
                    updateRegistration(13, truckLimitDataVisibleMsgBox2);


                    if (truckLimitDataVisibleMsgBox2 != null) {
                        // read truckLimitData.visibleMsgBox2.get()
                        truckLimitDataVisibleMsgBox2Get = truckLimitDataVisibleMsgBox2.get();
                    }
                if ((dirtyFlags & 0x602000L) != 0) {
                    if (truckLimitDataVisibleMsgBox2Get) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read truckLimitDataVisibleMsgBox2Get ? View.VISIBLE : View.GONE
                    msgBox2Visibility = truckLimitDataVisibleMsgBox2Get ? View.VISIBLE : View.GONE;
            }
            // limitHeightValueRemain uses slot 14 and goes to limitHeightValueRemainText.
            if ((dirtyFlags & 0x604000L) != 0) {

                    // read truckLimitData.limitHeightValueRemain
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitHeightValueRemain = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitHeightValueRemain = truckLimitData.getLimitHeightValueRemain();
                    }
                    updateRegistration(14, truckLimitDataLimitHeightValueRemain);


                    if (truckLimitDataLimitHeightValueRemain != null) {
                        // read truckLimitData.limitHeightValueRemain.get()
                        limitHeightValueRemainLimitHeightValueRemain = truckLimitDataLimitHeightValueRemain.get();
                    }
            }
            // limitEndTimeStr uses slot 15 and is shown in firstStrokeTextView.
            if ((dirtyFlags & 0x608000L) != 0) {

                    // read truckLimitData.limitEndTimeStr
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitEndTimeStr = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitEndTimeStr = truckLimitData.getLimitEndTimeStr();
                    }
                    updateRegistration(15, truckLimitDataLimitEndTimeStr);


                    if (truckLimitDataLimitEndTimeStr != null) {
                        // read truckLimitData.limitEndTimeStr.get()
                        limitEndTimeStrVal = truckLimitDataLimitEndTimeStr.get();
                    }
            }
            // visibleRgSymbolTonSubscript uses slot 16 and controls subscriptText.
            if ((dirtyFlags & 0x610000L) != 0) {

                    // read truckLimitData.visibleRgSymbolTonSubscript
                    androidx.databinding.ObservableBoolean truckLimitDataVisibleRgSymbolTonSubscript = null;
                    if (truckLimitData != null) {
                        truckLimitDataVisibleRgSymbolTonSubscript = truckLimitData.getVisibleRgSymbolTonSubscript();
                    }
                    updateRegistration(16, truckLimitDataVisibleRgSymbolTonSubscript);


                    if (truckLimitDataVisibleRgSymbolTonSubscript != null) {
                        // read truckLimitData.visibleRgSymbolTonSubscript.get()
                        truckLimitDataVisibleRgSymbolTonSubscriptGet = truckLimitDataVisibleRgSymbolTonSubscript.get();
                    }
                    truckLimitDataVisibleRgSymbolTonSubscriptGet = ViewDataBinding.safeUnbox(truckLimitDataVisibleRgSymbolTonSubscriptGet);
                if ((dirtyFlags & 0x610000L) != 0) {
                    if (truckLimitDataVisibleRgSymbolTonSubscriptGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read truckLimitDataVisibleRgSymbolTonSubscriptGet ? View.VISIBLE : View.GONE
                    rgSymbolTonSubscriptVisibility = truckLimitDataVisibleRgSymbolTonSubscriptGet ? View.VISIBLE : View.GONE;
            }
            // limitHeightValue uses slot 17 and goes to limitHeightValueText.
            if ((dirtyFlags & 0x620000L) != 0) {

                    // read truckLimitData.limitHeightValue
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitHeightValue = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitHeightValue = truckLimitData.getLimitHeightValue();
                    }
                    updateRegistration(17, truckLimitDataLimitHeightValue);


                    if (truckLimitDataLimitHeightValue != null) {
                        // read truckLimitData.limitHeightValue.get()
                        limitHeightValueVal = truckLimitDataLimitHeightValue.get();
                    }
            }
            // limitStartTimeStr uses slot 18 and is shown in secondStrokeTextView.
            if ((dirtyFlags & 0x640000L) != 0) {

                    // read truckLimitData.limitStartTimeStr
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataLimitStartTimeStr = null;
                    if (truckLimitData != null) {
                        truckLimitDataLimitStartTimeStr = truckLimitData.getLimitStartTimeStr();
                    }
                    updateRegistration(18, truckLimitDataLimitStartTimeStr);


                    if (truckLimitDataLimitStartTimeStr != null) {
                        // read truckLimitData.limitStartTimeStr.get()
                        limitStartTimeStrVal = truckLimitDataLimitStartTimeStr.get();
                    }
            }
            // textWarning2 uses slot 19 and goes to textView10.
            if ((dirtyFlags & 0x680000L) != 0) {

                    // read truckLimitData.textWarning2
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataTextWarning2 = null;
                    if (truckLimitData != null) {
                        truckLimitDataTextWarning2 = truckLimitData.getTextWarning2();
                    }
                    updateRegistration(19, truckLimitDataTextWarning2);


                    if (truckLimitDataTextWarning2 != null) {
                        // read truckLimitData.textWarning2.get()
                        textWarning2Val = truckLimitDataTextWarning2.get();
                    }
            }
            // textWarning4 uses the last slot, 20. Its mask 0x700000 is bit 20 (0x100000) plus
            // bits 21 and 22 (0x600000).
            if ((dirtyFlags & 0x700000L) != 0) {

                    // read truckLimitData.textWarning4
                    androidx.databinding.ObservableField<CharSequence> truckLimitDataTextWarning4 = null;
                    if (truckLimitData != null) {
                        truckLimitDataTextWarning4 = truckLimitData.getTextWarning4();
                    }
                    updateRegistration(20, truckLimitDataTextWarning4);


                    if (truckLimitDataTextWarning4 != null) {
                        // read truckLimitData.textWarning4.get()
                        textWarning4Val = truckLimitDataTextWarning4.get();
                    }
            }
        }
        // Write phase: each write uses the same mask as the matching read above. A view is
        // therefore written only when its value was just recomputed in this pass, never with an
        // unset default.
        if ((dirtyFlags & 0x600001L) != 0) {
            this.firstLinearLayout.setVisibility(msgBoxVisibility);
        }
        // Both remaining-height views get the same text. TextViewBindingAdapter.setText skips the
        // write when the text has not changed, so repeated passes cost little.
        if ((dirtyFlags & 0x600002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightRemainText, limitHeightRemainLimitHeightRemain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightRemainText2, limitHeightRemainLimitHeightRemain);
        }
        // firstTextView shows limitStr.
        if ((dirtyFlags & 0x600004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, limitStrVal);
        }
        // rgSymbolTimeLayout becomes VISIBLE or GONE; GONE also frees its space in the layout.
        if ((dirtyFlags & 0x600008L) != 0) {
            this.rgSymbolTimeLayout.setVisibility(rgSymbolTimeVisibility);
        }
        // firstRelativeLayout follows visibleRgSymbol.
        if ((dirtyFlags & 0x600010L) != 0) {
            this.firstRelativeLayout.setVisibility(rgSymbolVisibility);
        }
        // ViewBindingAdapter.setBackground sets limitImg as limitImage's background drawable, not
        // as its image content.
        if ((dirtyFlags & 0x600020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.limitImage, limitImgLimitImg);
        }
        // Both height views get the same limitHeight text.
        if ((dirtyFlags & 0x600040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightText1, limitHeightTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightText2, limitHeightTxt);
        }
        // imgRes becomes imageRes's background as well.
        if ((dirtyFlags & 0x600080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageRes, imgResVal);
        }
        // textWarning1 goes to textView9.
        if ((dirtyFlags & 0x600100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, textWarning1Val);
        }
        // textWarning3 goes to textView11.
        if ((dirtyFlags & 0x600200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, textWarning3Val);
        }
        // superscriptText follows visibleRgSymbolTonSuperscript.
        if ((dirtyFlags & 0x600400L) != 0) {
            this.superscriptText.setVisibility(rgSymbolTonSuperscriptVisibility);
        }
        // fourthRelativeLayout follows visibleLayout.
        if ((dirtyFlags & 0x600800L) != 0) {
            this.fourthRelativeLayout.setVisibility(layoutVisibility);
        }
        // firstLinearLayout gets its background here and its visibility from bit 0. Either can
        // change without the other being rewritten.
        if ((dirtyFlags & 0x601000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstLinearLayout, bgImgResVal);
        }
        // secondLinearLayout follows visibleMsgBox2.
        if ((dirtyFlags & 0x602000L) != 0) {
            this.secondLinearLayout.setVisibility(msgBox2Visibility);
        }
        // limitHeightValueRemainText shows limitHeightValueRemain.
        if ((dirtyFlags & 0x604000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightValueRemainText, limitHeightValueRemainLimitHeightValueRemain);
        }
        // firstStrokeTextView shows the end-time text.
        if ((dirtyFlags & 0x608000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstStrokeTextView, limitEndTimeStrVal);
        }
        // subscriptText follows visibleRgSymbolTonSubscript.
        if ((dirtyFlags & 0x610000L) != 0) {
            this.subscriptText.setVisibility(rgSymbolTonSubscriptVisibility);
        }
        // limitHeightValueText shows limitHeightValue.
        if ((dirtyFlags & 0x620000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitHeightValueText, limitHeightValueVal);
        }
        // secondStrokeTextView shows the start-time text.
        if ((dirtyFlags & 0x640000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondStrokeTextView, limitStartTimeStrVal);
        }
        // textWarning2 goes to textView10.
        if ((dirtyFlags & 0x680000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, textWarning2Val);
        }
        // Last write: after a full refresh (0x400000) every block in this phase ran, while a lone
        // textWarning4 change (0x100000) reaches only this one.
        if ((dirtyFlags & 0x700000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, textWarning4Val);
        }
    }
}
