/*
 * Keeps the views of one layout in step with the observable fields of a RadiosViewModel: texts,
 * backgrounds, visibilities and the progress of six progress bars. Each observable is tied to a
 * slot id from 0 to 24. When one reports a change, onFieldChange sets the matching bit in
 * mDirtyFlags and asks the data binding base class for a pass. That pass, executeBindings, reads
 * only the dirty observables and writes only the views that depend on them. Setting a new view
 * model sets bit 25 and a full invalidation sets bit 26; every update mask includes both, so
 * either one forces a complete pass. mDirtyFlags is shared across threads and, apart from its
 * initializer, is only read or changed inside synchronized(this).
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.RadiosViewModel;

/**
 * The views with binding expressions are picked out of a 47-slot array built by mapBindings. The
 * ones the superclass holds are passed to its constructor. The ten kept here as private finals are
 * read and written only by this class's constructor and executeBindings.
 */
public class RadiosBindingImpl extends RadiosBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to fixed slots 37 to 46 in
     * the bindings array, and mapBindings uses it to place them. The views in slots 0 to 36 are
     * the ones whose tags the constructor clears after mapping.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match the index the private constructor reads for that view.
        // For example, R.id.frame_mini_top_bar goes to slot 38, which the constructor casts to
        // FrameLayout, and R.id.ib_full_close goes to slot 43, cast to ImageButton.
        viewsWithIds.put(R.id.radios_tooltip, 37);
        viewsWithIds.put(R.id.frame_mini_top_bar, 38);
        viewsWithIds.put(R.id.rl_main_btn_mini, 39);
        viewsWithIds.put(R.id.tv_me_mini, 40);
        viewsWithIds.put(R.id.iv_wait_person, 41);
        viewsWithIds.put(R.id.recording_tooltip, 42);
        viewsWithIds.put(R.id.ib_full_close, 43);
        viewsWithIds.put(R.id.rl_main_btn, 44);
        viewsWithIds.put(R.id.tv_me, 45);
        viewsWithIds.put(R.id.ib_sound, 46);
    }
    // views
    @androidx.annotation.NonNull
    private final ProgressBar progressMain;
    /**
     * Slot 14. Its visibility follows remainVoiceVisible while its text follows remainVoiceMini,
     * so two separate observables control this one view.
     */
    @androidx.annotation.NonNull
    private final TextView remainVoiceMiniText;
    /**
     * Slot 15. It is shown or hidden by waitingVisible: VISIBLE when true, GONE when false or when
     * the model or observable is null.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout waitingLayout;
    /**
     * Slot 22. Its text comes from remainVoice, and its visibility comes from the combined
     * listening and remainVoiceVisible test at the end of executeBindings.
     */
    @androidx.annotation.NonNull
    private final Button remainVoiceButton;
    /**
     * Slot 25. Its text comes from barSubText.
     */
    @androidx.annotation.NonNull
    private final TextView barSubTextView;
    /**
     * Slot 29. Like the other five bars it receives the progressStatus value. Unlike progressMain
     * and progressFourth, its visibility is never set by this class.
     */
    @androidx.annotation.NonNull
    private final ProgressBar progressSecond;
    /**
     * Slot 31. It receives progressStatus only.
     */
    @androidx.annotation.NonNull
    private final ProgressBar progressThird;
    /**
     * Slot 35. It receives progressStatus, and it is also hidden or shown together with the
     * listening views.
     */
    @androidx.annotation.NonNull
    private final ProgressBar progressFourth;
    /**
     * Slot 7. It receives progressStatus only.
     */
    @androidx.annotation.NonNull
    private final ProgressBar progressFifth;
    /**
     * Slot 9. It receives progressStatus only.
     */
    @androidx.annotation.NonNull
    private final ProgressBar progressSixth;

    /**
     * Builds the 47-entry view array from root and hands it to the private constructor. Slots 37
     * to 46 are placed through viewsWithIds. The count 47 must cover the highest slot index used
     * anywhere in this class, which is 46.
     */
    public RadiosBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, includes, viewsWithIds));
    }
    /**
     * Passes 25 to the superclass as the number of observable slots, matching the local field ids
     * 0 to 24 used by updateRegistration and onFieldChange. The views follow in the order of the
     * superclass constructor's parameters. A slot whose cast type disagrees with the inflated view
     * fails here with ClassCastException.
     */
    private RadiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 25
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[36]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag of each bound view once it sits in the array, so the tags used for
        // mapping do not stay on the views.
        this.layoutRoot.setTag(null);
        this.layoutOptional.setTag(null);
        this.layoutBottom.setTag(null);
        this.dividerView.setTag(null);
        this.mainButton.setTag(null);
        this.miniMainBtnBackgroundView.setTag(null);
        this.miniCloseBtnView.setTag(null);
        this.miniBackgroundView.setTag(null);
        this.listeningLayout.setTag(null);
        // The private fields are assigned from their slots during the same clearing pass. Because
        // they are final, each is set exactly once, here.
        this.progressMain = (android.widget.ProgressBar) bindings[13];
        this.progressMain.setTag(null);
        this.remainVoiceMiniText = (android.widget.TextView) bindings[14];
        this.remainVoiceMiniText.setTag(null);
        this.waitingLayout = (android.widget.RelativeLayout) bindings[15];
        this.waitingLayout.setTag(null);
        this.remainVoiceButton = (android.widget.Button) bindings[22];
        this.remainVoiceButton.setTag(null);
        this.barSubTextView = (android.widget.TextView) bindings[25];
        this.barSubTextView.setTag(null);
        this.progressSecond = (android.widget.ProgressBar) bindings[29];
        this.progressSecond.setTag(null);
        this.progressThird = (android.widget.ProgressBar) bindings[31];
        this.progressThird.setTag(null);
        this.progressFourth = (android.widget.ProgressBar) bindings[35];
        this.progressFourth.setTag(null);
        this.progressFifth = (android.widget.ProgressBar) bindings[7];
        this.progressFifth.setTag(null);
        this.progressSixth = (android.widget.ProgressBar) bindings[9];
        this.progressSixth.setTag(null);
        this.recordingLayout.setTag(null);
        this.replayLayout.setTag(null);
        this.listeningIcon.setTag(null);
        this.listeningIndicator.setTag(null);
        this.miniSpacerView.setTag(null);
        this.recordingDot.setTag(null);
        this.recordingRing.setTag(null);
        this.replayDot.setTag(null);
        this.replayRing.setTag(null);
        this.barImageView.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.barMainTextView.setTag(null);
        this.listenTypeView.setTag(null);
        this.listenTypeMiniView.setTag(null);
        this.waitingPersonView.setTag(null);
        this.listenWeightView.setTag(null);
        this.listenWeightMiniView.setTag(null);
        // Associates this binding with the root view so the binding can later be found from root.
        setRootTag(root);
        // Must come last. It sets flag 26 and requests a rebind, and the first executeBindings
        // then writes every field assigned above, so none of them can still be unset.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with flag 26 alone instead of ORing into it. Every mask tested in
     * executeBindings includes 0x4000000, so this single bit makes the next pass re-read every
     * observable and rewrite every bound view. For example, 0x4000000 & 0x6000400 is nonzero, so
     * the listenWeight texts are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the gap between a change notification and the
     * pass that clears the flags. The read uses the same lock as every writer of mDirtyFlags.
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
     * Generic entry point by variable id. Only id 9 is accepted and forwarded to setViewModel,
     * after a cast that throws ClassCastException for any other object type. Any other id leaves
     * the state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.RadiosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting flag 25, so the pass requested next reads the new object.
     * Flag 25 is in every update mask, so all 25 observables are fetched from the new model and
     * registered again. A null model drives booleans to false (views GONE), texts and drawables to
     * null and progress to 0. notifyPropertyChanged(9) tells this binding's own listeners that the
     * viewModel variable changed.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable kr.cyretro.atlantruck.viewmodel.RadiosViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called for a registered observable with the slot id it was registered under in
     * updateRegistration. The switch sends slot N to the handler that sets bit N. The casts rely
     * on each slot always holding the same observable type; for example, slot 24 is always an
     * ObservableInt. Returning false for an unknown slot means no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleMiniOn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRemainVoiceVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBarImgRes((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeVisibleMiniOff((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeReplay((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSecondText((ObservableField<CharSequence>) object, fieldId);
            case 6 :
                return onChangeRemainVoice((ObservableField<CharSequence>) object, fieldId);
            case 7 :
                return onChangeBtnBottomImgRes((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeBgImgResMiniOff((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeMainBtnImgResMini((ObservableField<Drawable>) object, fieldId);
            case 10 :
                return onChangeListenWeight((ObservableField<CharSequence>) object, fieldId);
            case 11 :
                return onChangeBarSubText((ObservableField<CharSequence>) object, fieldId);
            case 12 :
                return onChangeBgImgResMini((ObservableField<Drawable>) object, fieldId);
            case 13 :
                return onChangeVisibleFull((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeListenType((ObservableField<CharSequence>) object, fieldId);
            case 15 :
                return onChangeWaitingPerson((ObservableField<CharSequence>) object, fieldId);
            case 16 :
                return onChangeBarMainText((ObservableField<CharSequence>) object, fieldId);
            case 17 :
                return onChangeMainBtnImgRes((ObservableField<Drawable>) object, fieldId);
            case 18 :
                return onChangeBgImgRes((ObservableField<Drawable>) object, fieldId);
            case 19 :
                return onChangeListening((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeRecording((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeWaitingVisible((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeBtnMiniCloseImgRes((ObservableField<Drawable>) object, fieldId);
            case 23 :
                return onChangeRemainVoiceMini((ObservableField<CharSequence>) object, fieldId);
            case 24 :
                return onChangeProgressStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and each one below set only their own bit and return true for fieldId 0, the id
     * an observable reports for a change of its whole value. Any other fieldId is ignored with
     * false, so no rebind is requested for it.
     */
    private boolean onChangeVisibleMiniOn(ObservableBoolean ViewModelVisibleMiniOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is also part of the listening mask 0x6080002. A change here therefore re-reads
     * listening as well and recomputes remainVoiceButton's visibility, besides updating
     * remainVoiceMiniText.
     */
    private boolean onChangeRemainVoiceVisible(ObservableBoolean ViewModelRemainVoiceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarImgRes(ObservableField<Drawable> ViewModelBarImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleMiniOff(ObservableBoolean ViewModelVisibleMiniOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) alone decides the visibility of replayDot, replayLayout and replayRing
     * together.
     */
    private boolean onChangeReplay(ObservableBoolean ViewModelReplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<CharSequence> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainVoice(ObservableField<CharSequence> ViewModelRemainVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnBottomImgRes(ObservableField<Drawable> ViewModelBtnBottomImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBgImgResMiniOff(ObservableField<Drawable> ViewModelBgImgResMiniOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainBtnImgResMini(ObservableField<Drawable> ViewModelMainBtnImgResMini, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenWeight(ObservableField<CharSequence> ViewModelListenWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarSubText(ObservableField<CharSequence> ViewModelBarSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBgImgResMini(ObservableField<Drawable> ViewModelBgImgResMini, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) decides only layoutRoot's visibility.
     */
    private boolean onChangeVisibleFull(ObservableBoolean ViewModelVisibleFull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenType(ObservableField<CharSequence> ViewModelListenType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingPerson(ObservableField<CharSequence> ViewModelWaitingPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarMainText(ObservableField<CharSequence> ViewModelBarMainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainBtnImgRes(ObservableField<Drawable> ViewModelMainBtnImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBgImgRes(ObservableField<Drawable> ViewModelBgImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) switches the five listening views. Through mask 0x6080002 it also
     * recomputes remainVoiceButton's visibility.
     */
    private boolean onChangeListening(ObservableBoolean ViewModelListening, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) decides the visibility of recordingDot, recordingLayout and recordingRing
     * together.
     */
    private boolean onChangeRecording(ObservableBoolean ViewModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingVisible(ObservableBoolean ViewModelWaitingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnMiniCloseImgRes(ObservableField<Drawable> ViewModelBtnMiniCloseImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainVoiceMini(ObservableField<CharSequence> ViewModelRemainVoiceMini, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) is the only field bit in mask 0x7000000, next to flags 25 and 26. A
     * progress change therefore updates just the six bars and nothing else.
     */
    private boolean onChangeProgressStatus(ObservableInt ViewModelProgressStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs during the binding's update pass. It first takes and clears the dirty bits. Then, for
     * each observable whose own bit, flag 25 or flag 26 is set, it fetches the observable from the
     * model, registers it again under its slot and reads its value. Finally it writes only the
     * views whose masks match. The defaults false, 0 and null apply when the model or an
     * observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock. A change reported while the views are
        // being written sets fresh bits in mDirtyFlags and leads to another pass, instead of being
        // wiped out when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each visibility local is assigned in a read block whose mask matches the write that uses
        // it. So a write never receives this initial 0, which equals View.VISIBLE, without the
        // block having run first.
        int viewModelMiniOnVisible = 0;
        ObservableBoolean viewModelRemainVoiceVisible = null;
        boolean viewModelRemainVoiceVisibleGet = false;
        int viewModelRemainVisible = 0;
        Drawable viewModelBarImgResGet = null;
        int viewModelMiniOffVisible = 0;
        int viewModelReplayVisibleVisible = 0;
        CharSequence viewModelSecondTextGet = null;
        CharSequence viewModelRemainVoiceGet = null;
        Drawable viewModelBtnBottomImgResGet = null;
        Drawable viewModelBgImgResMiniOffGet = null;
        Drawable viewModelMainBtnImgResMiniGet = null;
        CharSequence viewModelListenWeightGet = null;
        CharSequence viewModelBarSubTextGet = null;
        Drawable viewModelBgImgResMiniGet = null;
        int viewModelVisibleFullVisible = 0;
        CharSequence viewModelListenTypeGet = null;
        CharSequence viewModelWaitingPersonGet = null;
        CharSequence viewModelBarMainTextGet = null;
        Drawable viewModelMainBtnImgResGet = null;
        Drawable viewModelBgImgResGet = null;
        boolean viewModelListeningGet = false;
        int viewModelListeningVisible = 0;
        int viewModelRecordingVisible = 0;
        int viewModelWaitingVisibleVisible = 0;
        Drawable viewModelBtnMiniCloseImgResGet = null;
        CharSequence viewModelRemainVoiceMiniGet = null;
        int viewModelProgressMain = 0;
        int viewModelRemainVoiceButtonVisible = 0;
        // Read once into a local, so every fetch in this pass uses the same model object.
        RadiosViewModel viewModel = this.viewModel;

        // 0x7ffffff covers bits 0 to 26: every field bit plus flags 25 and 26. The bits above 26
        // are only added to this local copy during the pass, to record which side of each
        // visibility choice was taken.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // Example: after visibleMiniOn changes, dirtyFlags is 0x1, and 0x1 & 0x6000001 is
            // nonzero, so this block runs. After only a listenWeight change (0x400) the block is
            // skipped, and layoutBottom keeps its visibility.
            if ((dirtyFlags & 0x6000001L) != 0) {

                    ObservableBoolean viewModelMiniOn = viewModel != null ? viewModel.getVisibleMiniOn() : null;
                    // Registering under slot 0 replaces whatever observable slot 0 watched before,
                    // so swapping the model moves the listener to the new object. A null
                    // observable leaves the slot watching nothing.
                    updateRegistration(0, viewModelMiniOn);


                    boolean viewModelMiniOnGet = viewModelMiniOn != null ? viewModelMiniOn.get() : false;
                // Repeats the outer test and only tags the local copy with bit 28 (true) or bit 27
                // (false). These branch bits are not copied back to mDirtyFlags.
                if((dirtyFlags & 0x6000001L) != 0) {
                    if(viewModelMiniOnGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // The value is View.VISIBLE or View.GONE. GONE also takes the view out of the
                    // layout, whereas INVISIBLE would keep its space.
                    viewModelMiniOnVisible = ((viewModelMiniOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6000002L) != 0) {

                    // Kept in the outer local rather than a block-scoped one because the later
                    // listening check may read it again.
                    viewModelRemainVoiceVisible = viewModel != null ? viewModel.getRemainVoiceVisible() : null;
                    updateRegistration(1, viewModelRemainVoiceVisible);


                    viewModelRemainVoiceVisibleGet = viewModelRemainVoiceVisible != null ? viewModelRemainVoiceVisible.get() : false;
                if((dirtyFlags & 0x6000002L) != 0) {
                    if(viewModelRemainVoiceVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // Only remainVoiceMiniText uses this result. remainVoiceButton uses the
                    // combined test further down instead.
                    viewModelRemainVisible = ((viewModelRemainVoiceVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6000004L) != 0) {

                    ObservableField<Drawable> viewModelBarImgRes = viewModel != null ? viewModel.getBarImgRes() : null;
                    updateRegistration(2, viewModelBarImgRes);
                // A null ObservableField leaves the drawable null, and setBackground with null
                // then clears the view's background.
                if (viewModelBarImgRes != null) {
                    viewModelBarImgResGet = viewModelBarImgRes.get();
                }
            }


            if ((dirtyFlags & 0x6000008L) != 0) {

                    ObservableBoolean viewModelMiniOff = viewModel != null ? viewModel.getVisibleMiniOff() : null;
                    updateRegistration(3, viewModelMiniOff);


                    boolean viewModelMiniOffGet = viewModelMiniOff != null ? viewModelMiniOff.get() : false;
                if((dirtyFlags & 0x6000008L) != 0) {
                    if(viewModelMiniOffGet) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                    // Drives miniBackgroundView's visibility, while bgImgResMiniOff drives its
                    // background.
                    viewModelMiniOffVisible = ((viewModelMiniOffGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6000010L) != 0) {

                    ObservableBoolean viewModelReplay = viewModel != null ? viewModel.getReplay() : null;
                    updateRegistration(4, viewModelReplay);


                    boolean viewModelReplayGet = viewModelReplay != null ? viewModelReplay.get() : false;
                if((dirtyFlags & 0x6000010L) != 0) {
                    if(viewModelReplayGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // One value is shared by replayDot, replayLayout and replayRing.
                    viewModelReplayVisibleVisible = ((viewModelReplayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6000020L) != 0) {

                    // Read once and later written as the text of both textView3 and textView4.
                    ObservableField<CharSequence> viewModelSecondText = viewModel != null ? viewModel.getSecondText() : null;
                    updateRegistration(5, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }


            if ((dirtyFlags & 0x6000040L) != 0) {

                    ObservableField<CharSequence> viewModelRemainVoice = viewModel != null ? viewModel.getRemainVoice() : null;
                    updateRegistration(6, viewModelRemainVoice);
                if (viewModelRemainVoice != null) {
                    viewModelRemainVoiceGet = viewModelRemainVoice.get();
                }
            }


            if ((dirtyFlags & 0x6000080L) != 0) {

                    ObservableField<Drawable> viewModelBtnBottomImgRes = viewModel != null ? viewModel.getBtnBottomImgRes() : null;
                    updateRegistration(7, viewModelBtnBottomImgRes);
                if (viewModelBtnBottomImgRes != null) {
                    viewModelBtnBottomImgResGet = viewModelBtnBottomImgRes.get();
                }
            }


            if ((dirtyFlags & 0x6000100L) != 0) {

                    ObservableField<Drawable> viewModelBgImgResMiniOff = viewModel != null ? viewModel.getBgImgResMiniOff() : null;
                    updateRegistration(8, viewModelBgImgResMiniOff);
                if (viewModelBgImgResMiniOff != null) {
                    viewModelBgImgResMiniOffGet = viewModelBgImgResMiniOff.get();
                }
            }


            if ((dirtyFlags & 0x6000200L) != 0) {

                    ObservableField<Drawable> viewModelMainBtnImgResMini = viewModel != null ? viewModel.getMainBtnImgResMini() : null;
                    updateRegistration(9, viewModelMainBtnImgResMini);
                if (viewModelMainBtnImgResMini != null) {
                    viewModelMainBtnImgResMiniGet = viewModelMainBtnImgResMini.get();
                }
            }


            if ((dirtyFlags & 0x6000400L) != 0) {

                    // Read once and later written to both listenWeightView and
                    // listenWeightMiniView.
                    ObservableField<CharSequence> viewModelListenWeight = viewModel != null ? viewModel.getListenWeight() : null;
                    updateRegistration(10, viewModelListenWeight);
                if (viewModelListenWeight != null) {
                    viewModelListenWeightGet = viewModelListenWeight.get();
                }
            }


            if ((dirtyFlags & 0x6000800L) != 0) {

                    ObservableField<CharSequence> viewModelBarSubText = viewModel != null ? viewModel.getBarSubText() : null;
                    updateRegistration(11, viewModelBarSubText);
                if (viewModelBarSubText != null) {
                    viewModelBarSubTextGet = viewModelBarSubText.get();
                }
            }


            if ((dirtyFlags & 0x6001000L) != 0) {

                    ObservableField<Drawable> viewModelBgImgResMini = viewModel != null ? viewModel.getBgImgResMini() : null;
                    updateRegistration(12, viewModelBgImgResMini);
                if (viewModelBgImgResMini != null) {
                    viewModelBgImgResMiniGet = viewModelBgImgResMini.get();
                }
            }


            if ((dirtyFlags & 0x6002000L) != 0) {

                    ObservableBoolean viewModelVisibleFull = viewModel != null ? viewModel.getVisibleFull() : null;
                    updateRegistration(13, viewModelVisibleFull);


                    boolean viewModelVisibleFullGet = viewModelVisibleFull != null ? viewModelVisibleFull.get() : false;
                if((dirtyFlags & 0x6002000L) != 0) {
                    if(viewModelVisibleFullGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // Decides layoutRoot's visibility; no other view uses it.
                    viewModelVisibleFullVisible = ((viewModelVisibleFullGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6004000L) != 0) {

                    // Read once and written to both listenTypeView and listenTypeMiniView.
                    ObservableField<CharSequence> viewModelListenType = viewModel != null ? viewModel.getListenType() : null;
                    updateRegistration(14, viewModelListenType);
                if (viewModelListenType != null) {
                    viewModelListenTypeGet = viewModelListenType.get();
                }
            }


            if ((dirtyFlags & 0x6008000L) != 0) {

                    ObservableField<CharSequence> viewModelWaitingPerson = viewModel != null ? viewModel.getWaitingPerson() : null;
                    updateRegistration(15, viewModelWaitingPerson);
                if (viewModelWaitingPerson != null) {
                    viewModelWaitingPersonGet = viewModelWaitingPerson.get();
                }
            }


            if ((dirtyFlags & 0x6010000L) != 0) {

                    ObservableField<CharSequence> viewModelBarMainText = viewModel != null ? viewModel.getBarMainText() : null;
                    updateRegistration(16, viewModelBarMainText);
                if (viewModelBarMainText != null) {
                    viewModelBarMainTextGet = viewModelBarMainText.get();
                }
            }


            if ((dirtyFlags & 0x6020000L) != 0) {

                    ObservableField<Drawable> viewModelMainBtnImgRes = viewModel != null ? viewModel.getMainBtnImgRes() : null;
                    updateRegistration(17, viewModelMainBtnImgRes);
                if (viewModelMainBtnImgRes != null) {
                    viewModelMainBtnImgResGet = viewModelMainBtnImgRes.get();
                }
            }


            if ((dirtyFlags & 0x6040000L) != 0) {

                    ObservableField<Drawable> viewModelBgImgRes = viewModel != null ? viewModel.getBgImgRes() : null;
                    updateRegistration(18, viewModelBgImgRes);
                if (viewModelBgImgRes != null) {
                    viewModelBgImgResGet = viewModelBgImgRes.get();
                }
            }


            // The mask includes bit 1 (remainVoiceVisible) as well as bit 19 (listening), because
            // remainVoiceButton's visibility depends on both. Example: if remainVoiceVisible alone
            // changes, dirtyFlags & 0x6080002 is 0x2, so listening is read here again.
            if ((dirtyFlags & 0x6080002L) != 0) {

                    ObservableBoolean viewModelListening = viewModel != null ? viewModel.getListening() : null;
                    updateRegistration(19, viewModelListening);


                    // Assigned to the outer local so that the combined check after all read blocks
                    // can use it.
                    viewModelListeningGet = viewModelListening != null ? viewModelListening.get() : false;
                if((dirtyFlags & 0x6080002L) != 0) {
                    if(viewModelListeningGet) {
                            // Bit 38 marks listening as true. It is the one branch bit tested
                            // later, where it decides whether remainVoiceVisible must be read
                            // again.
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // This narrower mask leaves out bit 1. The listening views' visibility is
                // therefore recomputed and written only when listening, the model or everything
                // changed, and not when only remainVoiceVisible changed.
                if((dirtyFlags & 0x6080000L) != 0) {
                    if(viewModelListeningGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                    // One value is shared by listeningIcon, listeningIndicator, listeningLayout,
                    // progressMain and progressFourth.
                    viewModelListeningVisible = ((viewModelListeningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


            if ((dirtyFlags & 0x6100000L) != 0) {

                    ObservableBoolean viewModelRecording = viewModel != null ? viewModel.getRecording() : null;
                    updateRegistration(20, viewModelRecording);


                    boolean viewModelRecordingGet = viewModelRecording != null ? viewModelRecording.get() : false;
                if((dirtyFlags & 0x6100000L) != 0) {
                    if(viewModelRecordingGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // One value is shared by recordingDot, recordingLayout and recordingRing.
                    viewModelRecordingVisible = ((viewModelRecordingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6200000L) != 0) {

                    ObservableBoolean viewModelWaitingVisible = viewModel != null ? viewModel.getWaitingVisible() : null;
                    updateRegistration(21, viewModelWaitingVisible);


                    boolean viewModelWaitingVisibleGet = viewModelWaitingVisible != null ? viewModelWaitingVisible.get() : false;
                if((dirtyFlags & 0x6200000L) != 0) {
                    if(viewModelWaitingVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // Drives waitingLayout's visibility only.
                    viewModelWaitingVisibleVisible = ((viewModelWaitingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x6400000L) != 0) {

                    ObservableField<Drawable> viewModelBtnMiniCloseImgRes = viewModel != null ? viewModel.getBtnMiniCloseImgRes() : null;
                    updateRegistration(22, viewModelBtnMiniCloseImgRes);
                if (viewModelBtnMiniCloseImgRes != null) {
                    viewModelBtnMiniCloseImgResGet = viewModelBtnMiniCloseImgRes.get();
                }
            }


            if ((dirtyFlags & 0x6800000L) != 0) {

                    ObservableField<CharSequence> viewModelRemainVoiceMini = viewModel != null ? viewModel.getRemainVoiceMini() : null;
                    updateRegistration(23, viewModelRemainVoiceMini);
                if (viewModelRemainVoiceMini != null) {
                    viewModelRemainVoiceMiniGet = viewModelRemainVoiceMini.get();
                }
            }


            // Example: after progressStatus changes, dirtyFlags is 0x1000000, and 0x1000000 &
            // 0x7000000 is nonzero. A null model or observable leaves progress at 0.
            if ((dirtyFlags & 0x7000000L) != 0) {

                        ObservableInt viewModelProgressStatus = viewModel != null ? viewModel.getProgressStatus() : null;
                        updateRegistration(24, viewModelProgressStatus);
                    if (viewModelProgressStatus != null) {
                        viewModelProgressMain = viewModelProgressStatus.get();
                    }
            }
        }
        // remainVoiceVisible is read again when listening is true
        if ((dirtyFlags & 0x4000000000L) != 0) {

                // If the earlier remainVoiceVisible block ran, this repeats its fetch and
                // registration under slot 1 with the same object. If only listening changed and is
                // true, this is the only place remainVoiceVisible is read in the pass.
                viewModelRemainVoiceVisible = viewModel != null ? viewModel.getRemainVoiceVisible() : null;
                updateRegistration(1, viewModelRemainVoiceVisible);
            if (viewModelRemainVoiceVisible != null) {
                viewModelRemainVoiceVisibleGet = viewModelRemainVoiceVisible.get();
            }
            // Branch bits 34 or 33 are added only when bit 1, 25 or 26 is set. After a change to
            // listening alone they are skipped.
            if((dirtyFlags & 0x6000002L) != 0) {
                if(viewModelRemainVoiceVisibleGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }

        // Uses the same mask as the listening read block, so viewModelListeningGet here always
        // holds the value read in this pass.
        if ((dirtyFlags & 0x6080002L) != 0) {

                // the remaining voice button is shown only while listening and remainVoiceVisible are both true
                boolean viewModelListeningRemainVoiceVisible = viewModelListeningGet ? viewModelRemainVoiceVisibleGet : false;
            if((dirtyFlags & 0x6080002L) != 0) {
                if(viewModelListeningRemainVoiceVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // Example: listening true and remainVoiceVisible false give false, so the button
                // is GONE. Listening false gives GONE without remainVoiceVisible being read again.
                viewModelRemainVoiceButtonVisible = ((viewModelListeningRemainVoiceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on, the writes test the same masks as the reads, so each view is touched only
        // when a value it shows may have changed. No view property is written by more than one of
        // these blocks.
        if ((dirtyFlags & 0x6000400L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text has the same content
            // as the current one, so unchanged texts are not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenWeightView, viewModelListenWeightGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenWeightMiniView, viewModelListenWeightGet);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            // The mini main button view takes its background from mainBtnImgResMini.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.miniMainBtnBackgroundView, viewModelMainBtnImgResMiniGet);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            // The value is VISIBLE or GONE from visibleFull, which also decides everything inside
            // layoutRoot.
            this.layoutRoot.setVisibility(viewModelVisibleFullVisible);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((ConstraintLayout) this.dividerView, viewModelBtnBottomImgResGet);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            // mainButton's background follows mainBtnImgRes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainButton, viewModelMainBtnImgResGet);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            // Sets the text only; the button's visibility is set at the end from the combined
            // test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainVoiceButton, viewModelRemainVoiceGet);
        }
        // layoutBottom takes its background from bgImgResMini here and its visibility from
        // visibleMiniOn just below.
        if ((dirtyFlags & 0x6001000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutBottom, viewModelBgImgResMiniGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            this.layoutBottom.setVisibility(viewModelMiniOnVisible);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            this.recordingDot.setVisibility(viewModelRecordingVisible);
            this.recordingLayout.setVisibility(viewModelRecordingVisible);
            this.recordingRing.setVisibility(viewModelRecordingVisible);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            // miniBackgroundView takes its background from bgImgResMiniOff; its visibility comes
            // from visibleMiniOff further down.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.miniBackgroundView, viewModelBgImgResMiniOffGet);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            // barImageView's background follows barImgRes; a null drawable clears it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.barImageView, viewModelBarImgResGet);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barSubTextView, viewModelBarSubTextGet);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            this.replayDot.setVisibility(viewModelReplayVisibleVisible);
            this.replayLayout.setVisibility(viewModelReplayVisibleVisible);
            this.replayRing.setVisibility(viewModelReplayVisibleVisible);
        }
        // remainVoiceMiniText's visibility follows remainVoiceVisible alone, unlike
        // remainVoiceButton.
        if ((dirtyFlags & 0x6000002L) != 0) {
            this.remainVoiceMiniText.setVisibility(viewModelRemainVisible);
        }
        // All six bars get the same progressStatus value, and ProgressBar clamps it to its own
        // range.
        if ((dirtyFlags & 0x7000000L) != 0) {
            this.progressFifth.setProgress(viewModelProgressMain);
            this.progressFourth.setProgress(viewModelProgressMain);
            this.progressMain.setProgress(viewModelProgressMain);
            this.progressSecond.setProgress(viewModelProgressMain);
            this.progressSixth.setProgress(viewModelProgressMain);
            this.progressThird.setProgress(viewModelProgressMain);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            // miniCloseBtnView's background follows btnMiniCloseImgRes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.miniCloseBtnView, viewModelBtnMiniCloseImgResGet);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            this.miniBackgroundView.setVisibility(viewModelMiniOffVisible);
        }
        // progressMain and progressFourth are hidden along with the listening views. The other
        // four bars keep whatever visibility the layout gave them.
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.listeningIcon.setVisibility(viewModelListeningVisible);
            this.listeningIndicator.setVisibility(viewModelListeningVisible);
            this.listeningLayout.setVisibility(viewModelListeningVisible);
            this.progressMain.setVisibility(viewModelListeningVisible);
            this.progressFourth.setVisibility(viewModelListeningVisible);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            // textView4 and textView3 show the same secondText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelSecondTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            // layoutOptional's background follows bgImgRes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutOptional, viewModelBgImgResGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.waitingLayout.setVisibility(viewModelWaitingVisibleVisible);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // barMainTextView's text follows barMainText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barMainTextView, viewModelBarMainTextGet);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenTypeView, viewModelListenTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenTypeMiniView, viewModelListenTypeGet);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            // waitingPersonView's text follows waitingPerson, independent of waitingLayout's
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitingPersonView, viewModelWaitingPersonGet);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            // Sets the text only; remainVoiceMiniText's visibility was already written from
            // remainVoiceVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainVoiceMiniText, viewModelRemainVoiceMiniGet);
        }
        // Uses the wider mask that includes bit 1, so a change to either listening or
        // remainVoiceVisible updates the button.
        if ((dirtyFlags & 0x6080002L) != 0) {
            this.remainVoiceButton.setVisibility(viewModelRemainVoiceButtonVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleMiniOn
        flag 1 (0x2L): viewModel.remainVoiceVisible
        flag 2 (0x4L): viewModel.barImgRes
        flag 3 (0x8L): viewModel.visibleMiniOff
        flag 4 (0x10L): viewModel.replay
        flag 5 (0x20L): viewModel.secondText
        flag 6 (0x40L): viewModel.remainVoice
        flag 7 (0x80L): viewModel.btnBottomImgRes
        flag 8 (0x100L): viewModel.bgImgResMiniOff
        flag 9 (0x200L): viewModel.mainBtnImgResMini
        flag 10 (0x400L): viewModel.listenWeight
        flag 11 (0x800L): viewModel.barSubText
        flag 12 (0x1000L): viewModel.bgImgResMini
        flag 13 (0x2000L): viewModel.visibleFull
        flag 14 (0x4000L): viewModel.listenType
        flag 15 (0x8000L): viewModel.waitingPerson
        flag 16 (0x10000L): viewModel.barMainText
        flag 17 (0x20000L): viewModel.mainBtnImgRes
        flag 18 (0x40000L): viewModel.bgImgRes
        flag 19 (0x80000L): viewModel.listening
        flag 20 (0x100000L): viewModel.recording
        flag 21 (0x200000L): viewModel.waitingVisible
        flag 22 (0x400000L): viewModel.btnMiniCloseImgRes
        flag 23 (0x800000L): viewModel.remainVoiceMini
        flag 24 (0x1000000L): viewModel.progressStatus
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): invalidateAll
        flag 27 (0x8000000L): viewModel.visibleMiniOn ? visible : gone
        flag 28 (0x10000000L): viewModel.visibleMiniOn ? visible : gone
        flag 29 (0x20000000L): viewModel.visibleFull ? visible : gone
        flag 30 (0x40000000L): viewModel.visibleFull ? visible : gone
        flag 31 (0x80000000L): viewModel.waitingVisible ? visible : gone
        flag 32 (0x100000000L): viewModel.waitingVisible ? visible : gone
        flag 33 (0x200000000L): viewModel.remainVoiceVisible ? visible : gone
        flag 34 (0x400000000L): viewModel.remainVoiceVisible ? visible : gone
        flag 35 (0x800000000L): viewModel.listening && viewModel.remainVoiceVisible ? visible : gone
        flag 36 (0x1000000000L): viewModel.listening && viewModel.remainVoiceVisible ? visible : gone
        flag 37 (0x2000000000L): viewModel.listening ? viewModel.remainVoiceVisible : false
        flag 38 (0x4000000000L): viewModel.listening ? viewModel.remainVoiceVisible : false
        flag 39 (0x8000000000L): viewModel.recording ? visible : gone
        flag 40 (0x10000000000L): viewModel.recording ? visible : gone
        flag 41 (0x20000000000L): viewModel.replay ? visible : gone
        flag 42 (0x40000000000L): viewModel.replay ? visible : gone
        flag 43 (0x80000000000L): viewModel.listening ? visible : gone
        flag 44 (0x100000000000L): viewModel.listening ? visible : gone
        flag 45 (0x200000000000L): viewModel.visibleMiniOff ? visible : gone
        flag 46 (0x400000000000L): viewModel.visibleMiniOff ? visible : gone
    flag mapping end*/
}
