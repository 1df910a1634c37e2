/*
 * Keeps one radios screen layout in step with a RadiosViewModel. Twenty-four observables on the
 * view model drive the backgrounds, texts, visibilities and progress values of the views. A change
 * from any registered observable, a new view model, or invalidateAll sets a bit in the shared
 * dirtyFlags mask and asks for a rebind. executeBindings then takes a snapshot of the mask, clears
 * it, re-reads only the observables whose bits are set, re-registers listeners on them and writes
 * the results to the views. Bits 0 to 23 belong to observable slots 0 to 23, bit 0x1000000 to the
 * view model and bit 0x2000000 to a full refresh.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.widget.ProgressBar;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.RadiosViewModel;

/**
 * Binding for one layout of the radios screen. RadiosBinding holds most of the views, and this
 * class adds ten views that only it reads. All mutable state is dirtyFlags, and it is only touched
 * while holding the lock on this object.
 */
public class RadiosBindingLandXxxhdpiImpl extends RadiosBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 35 to 45 of the bindings array built in the constructor.
     * mapBindings fills slots 0 to 34 itself.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids and slot numbers must match the casts in the private constructor. For example,
        // R.id.ib_full_close lands in slot 41, which is passed to the superclass as an
        // ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radios_tooltip, 35);
        sViewsWithIds.put(R.id.frame_mini_top_bar, 36);
        sViewsWithIds.put(R.id.rl_main_btn_mini, 37);
        sViewsWithIds.put(R.id.tv_me_mini, 38);
        sViewsWithIds.put(R.id.iv_wait_person, 39);
        sViewsWithIds.put(R.id.recording_tooltip, 40);
        sViewsWithIds.put(R.id.ib_full_close, 41);
        sViewsWithIds.put(R.id.rl_main_btn, 42);
        sViewsWithIds.put(R.id.tv_me, 43);
        sViewsWithIds.put(R.id.cl_to_drive, 44);
        sViewsWithIds.put(R.id.ib_sound, 45);
    }
    // views
    @androidx.annotation.NonNull
    private final ProgressBar progressFifth;
    @androidx.annotation.NonNull
    private final ProgressBar progressFourth;
    @androidx.annotation.NonNull
    private final TextView remainVoiceText;
    @androidx.annotation.NonNull
    private final Button remainVoiceButton;
    @androidx.annotation.NonNull
    private final ProgressBar progressSixth;
    @androidx.annotation.NonNull
    private final ProgressBar progressSecond;
    @androidx.annotation.NonNull
    private final ProgressBar progressThird;
    /**
     * mainProgress and progressFourth also follow the listening visibility. All six progress bars
     * receive the same progressStatus value.
     */
    @androidx.annotation.NonNull
    private final ProgressBar mainProgress;
    @androidx.annotation.NonNull
    private final TextView barSubText;
    @androidx.annotation.NonNull
    private final RelativeLayout waitingLayout;

    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then replaces this with 0x2000000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root into a 46-slot array: slots 0 to 34 come from the
     * layout and slots 35 to 45 from sViewsWithIds.
     */
    public RadiosBindingLandXxxhdpiImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * The 24 passed to the superclass is the number of observable slots that updateRegistration
     * and onFieldChange use, numbered 0 to 23. The null fills one view parameter of RadiosBinding
     * that has no view in this layout.
     */
    private RadiosBindingLandXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
                , (ConstraintLayout) bindings[17]
                , null
                , (ConstraintLayout) bindings[2]
                , (View) bindings[44]
                , (FrameLayout) bindings[36]
                , (ImageButton) bindings[41]
                , (ImageButton) bindings[22]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[45]
                , (ImageView) bindings[39]
                , (ImageView) bindings[20]
                , (TextView) bindings[35]
                , (ImageView) bindings[18]
                , (TextView) bindings[40]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[37]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[32]
                , (TextView) bindings[24]
                , (TextView) bindings[6]
                , (TextView) bindings[33]
                , (TextView) bindings[43]
                , (TextView) bindings[38]
                , (TextView) bindings[30]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[29]
                , (TextView) bindings[11]
        );
        // Each bound view has its tag reset to null, so the tag set in the layout does not stay on
        // the view after mapBindings has used it to place the view.
        this.layoutRoot.setTag(null);
        this.layoutBottom.setTag(null);
        this.mainButton.setTag(null);
        this.miniMainBtnBackgroundView.setTag(null);
        this.miniCloseBtnView.setTag(null);
        this.miniBackgroundView.setTag(null);
        this.listeningLayout.setTag(null);
        // The views held only by this class are taken from their slots here. A slot whose view has
        // a different type would fail at the cast.
        this.mainProgress = (ProgressBar) bindings[13];
        this.mainProgress.setTag(null);
        this.remainVoiceText = (TextView) bindings[14];
        this.remainVoiceText.setTag(null);
        this.waitingLayout = (RelativeLayout) bindings[15];
        this.waitingLayout.setTag(null);
        this.remainVoiceButton = (Button) bindings[21];
        this.remainVoiceButton.setTag(null);
        this.progressSecond = (ProgressBar) bindings[25];
        this.progressSecond.setTag(null);
        this.progressThird = (ProgressBar) bindings[27];
        this.progressThird.setTag(null);
        this.progressFourth = (ProgressBar) bindings[31];
        this.progressFourth.setTag(null);
        this.barSubText = (TextView) bindings[34];
        this.barSubText.setTag(null);
        this.progressFifth = (ProgressBar) bindings[7];
        this.progressFifth.setTag(null);
        this.progressSixth = (ProgressBar) bindings[9];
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
        // setRootTag ties this binding to the root view, so the data binding library can find it
        // again from that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show whatever the layout itself
        // sets.
        invalidateAll();
    }

    /**
     * Called through onFieldChange for slot 0. ObservableBoolean and ObservableField report a
     * set() through notifyChange with field id 0, so only that id marks bit 0x1; any other id
     * returns false and no rebind is requested. Returning true lets the base class request the
     * rebind.
     */
    private boolean onChangeVisibleMiniOn(ObservableBoolean vMiniOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 marks bit 0x2. This bit feeds both the remainVoiceText visibility and the combined
     * remain voice button check in executeBindings.
     */
    private boolean onChangeRemainVoiceVisible(ObservableBoolean vRemainVoiceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 marks bit 0x4, which later drives the visibility of miniBackgroundView.
     */
    private boolean onChangeVisibleMiniOff(ObservableBoolean vMiniOff, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 marks bit 0x8. All three replay views follow this one flag.
     */
    private boolean onChangeReplay(ObservableBoolean replay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every slot n marks bit 1L << n. Here slot 4 marks 0x10, so only the barImageView background
     * is refreshed on the next pass.
     */
    private boolean onChangeBarImgResLand(ObservableField<Drawable> tourImgResLand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 marks 0x20. One text feeds both textView3 and textView4.
     */
    private boolean onChangeSecondText(ObservableField<CharSequence> tvSecondLand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgImgResLand(ObservableField<Drawable> bgImgResLand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemainVoice(ObservableField<CharSequence> remainVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgImgResMiniOff(ObservableField<Drawable> bgImgResMiniOff, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 marks 0x200, which refreshes only the background of miniMainBtnBackgroundView.
     */
    private boolean onChangeMainBtnImgResMini(ObservableField<Drawable> tvMainImgResMini, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListenWeight(ObservableField<CharSequence> listenWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarSubText(ObservableField<CharSequence> barSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgImgResMini(ObservableField<Drawable> bgImgResMini, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 marks 0x2000, which re-reads visibleFull and sets the visibility of layoutRoot.
     */
    private boolean onChangeVisibleFull(ObservableBoolean visibleFull, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListenType(ObservableField<CharSequence> tvListenType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWaitingPerson(ObservableField<CharSequence> waitingPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarMainText(ObservableField<CharSequence> barMainText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainBtnImgRes(ObservableField<Drawable> tvMainImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 marks 0x40000. This changes the visibility of the listening views and also the
     * remain voice button, which needs listening to be true as well.
     */
    private boolean onChangeListening(ObservableBoolean listening, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecording(ObservableBoolean recording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWaitingVisible(ObservableBoolean waitingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnMiniCloseImgRes(ObservableField<Drawable> btnMiniCloseImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemainVoiceMini(ObservableField<CharSequence> remainVoiceMini, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 is the highest observable slot: 1L << 23 is 0x800000, the last bit below the view
     * model bit 0x1000000.
     */
    private boolean onChangeProgressStatus(ObservableInt progressStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts null. A null view model makes every read below return nothing, which drops all
     * registrations and resets the views to empty text, null backgrounds, GONE and progress 0. Id
     * 9 is the same variable id that setVariable maps to the view model.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable RadiosViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones start value before the first
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs. Other pending bits are lost, but nothing is skipped, because
     * 0x2000000 is part of every read and write mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, so each case casts to the type
     * registered in that slot. An unknown slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleMiniOn((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRemainVoiceVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVisibleMiniOff((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeReplay((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeBarImgResLand((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeSecondText((ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onChangeBgImgResLand((ObservableField<Drawable>) object, fieldId);
            case 7:
                return onChangeRemainVoice((ObservableField<CharSequence>) object, fieldId);
            case 8:
                return onChangeBgImgResMiniOff((ObservableField<Drawable>) object, fieldId);
            case 9:
                return onChangeMainBtnImgResMini((ObservableField<Drawable>) object, fieldId);
            case 10:
                return onChangeListenWeight((ObservableField<CharSequence>) object, fieldId);
            case 11:
                return onChangeBarSubText((ObservableField<CharSequence>) object, fieldId);
            case 12:
                return onChangeBgImgResMini((ObservableField<Drawable>) object, fieldId);
            case 13:
                return onChangeVisibleFull((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeListenType((ObservableField<CharSequence>) object, fieldId);
            case 15:
                return onChangeWaitingPerson((ObservableField<CharSequence>) object, fieldId);
            case 16:
                return onChangeBarMainText((ObservableField<CharSequence>) object, fieldId);
            case 17:
                return onChangeMainBtnImgRes((ObservableField<Drawable>) object, fieldId);
            case 18:
                return onChangeListening((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeRecording((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeWaitingVisible((ObservableBoolean) object, fieldId);
            case 21:
                return onChangeBtnMiniCloseImgRes((ObservableField<Drawable>) object, fieldId);
            case 22:
                return onChangeRemainVoiceMini((ObservableField<CharSequence>) object, fieldId);
            case 23:
                return onChangeProgressStatus((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Runs in three phases: read the dirty observables, combine listening and remainVoiceVisible
     * for the remain voice button, then write only to the views whose mask matched. Each read
     * block and its write block test the same mask, so a value left at its default below is never
     * written.
     */
    @Override
    protected void executeBindings() {
        // The copy is taken and the shared mask cleared under one lock. A change that arrives
        // while the views are being written sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or an observable is null: null
        // text and drawables, visibility 0, progress 0 and false flags.
        CharSequence listenTypeMiniGet = null, waitingPersonGet = null,
                barMainTextGet = null, listenWeightGet = null, barSubTextGet = null,
                secondTextGet = null, remainVoiceGet = null, remainVoiceMiniGet = null;
        Drawable barImgResLandGet = null, bgImgResMiniOffGet = null, mainBtnImgResMiniGet = null,
                bgImgResLandGet = null, mainBtnImgResGet = null, bgImgResMiniGet = null,
                btnMiniCloseImgResGet = null;
        int progressStatusGet = 0, remainVoiceVisibleVisible = 0, remainVoiceVisibleInvisible = 0,
                replayVisible = 0, listeningVisible = 0, recordingVisible = 0,
                waitingVisible = 0, miniOnVisible = 0, miniOffVisible = 0, fullVisible = 0;
        boolean visibleMiniOnGet = false, remainVoiceVisibleGet = false, visibleMiniOffGet = false,
                replayGet = false, listeningGet = false, recordingGet = false, waitingVisibleGet = false;
        // Declared here rather than inside its block because the listening logic further down may
        // read remainVoiceVisible a second time and reuse this variable.
        ObservableBoolean vRemainVoiceVisible = null;

        // Read once into a local, so every block in this pass sees the same view model even if
        // setViewModel runs meanwhile.
        RadiosViewModel viewModel = this.viewModel;

        // 0x3ffffff covers bits 0 to 25: the 24 slots, the view model bit and the full-refresh
        // bit. With none of these set, both the read phase and the write phase do nothing.
        if ((dirtyFlags & 0x3ffffff) != 0) {

            // The mask is the slot bit plus 0x1000000 and 0x2000000, so the block runs when
            // visibleMiniOn fired, when the view model changed, or on a full refresh. For example,
            // dirtyFlags 0x1000000 from setViewModel passes, because 0x1000000 & 0x3000001 is not
            // zero.
            if ((dirtyFlags & 0x3000001) != 0) {
                // read vm visibleMiniOn
                ObservableBoolean vMiniOn = null;
                if (viewModel != null) {
                    vMiniOn = viewModel.getVisibleMiniOn();
                }
                // Moves the slot 0 listener onto the observable now returned by the view model. If
                // that observable was replaced, the old one stops marking bit 0x1; if it is null,
                // the slot is left without a listener.
                updateRegistration(0, vMiniOn);
                if (vMiniOn != null) {
                    visibleMiniOnGet = vMiniOn.get();
                }
                // The branch bits set here live only in the local copy and are dropped when the
                // method returns. Only the listening branch bit 0x2000000000 is tested again,
                // further down.
                if ((dirtyFlags & 0x3000001) != 0) {
                    if (visibleMiniOnGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // GONE, not INVISIBLE, so a hidden view takes no space in its parent.
                miniOnVisible = visibleMiniOnGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3000002) != 0) {
                // read vm remainVoiceVisible
                if (viewModel != null) {
                    // Stores into the shared vRemainVoiceVisible, which the second read after the
                    // read phase may overwrite with the same observable.
                    vRemainVoiceVisible = viewModel.getRemainVoiceVisible();
                }
                updateRegistration(1, vRemainVoiceVisible);
                if (vRemainVoiceVisible != null) {
                    remainVoiceVisibleGet = vRemainVoiceVisible.get();
                }
                if ((dirtyFlags & 0x3000002) != 0) {
                    if (remainVoiceVisibleGet) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Drives only remainVoiceText. The remain voice button uses a separate value that
                // also depends on listening.
                remainVoiceVisibleVisible = remainVoiceVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3000004) != 0) {
                // read vm visibleMiniOff
                ObservableBoolean vMiniOff = null;
                if (viewModel != null) {
                    vMiniOff = viewModel.getVisibleMiniOff();
                }
                updateRegistration(2, vMiniOff);
                if (vMiniOff != null) {
                    visibleMiniOffGet = vMiniOff.get();
                }
                if ((dirtyFlags & 0x3000004) != 0) {
                    if (visibleMiniOffGet) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                miniOffVisible = visibleMiniOffGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3000008) != 0) {
                // read vm replay
                ObservableBoolean replay = null;
                if (viewModel != null) {
                    replay = viewModel.getReplay();
                }
                updateRegistration(3, replay);
                if (replay != null) {
                    replayGet = replay.get();
                }
                if ((dirtyFlags & 0x3000008) != 0) {
                    if (replayGet) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                replayVisible = replayGet ? View.VISIBLE : View.GONE;
            }
            // Drawable and text observables follow a simpler pattern: register the slot and read
            // the value, with no branch bits. A null field or a null value both reach the view as
            // null.
            if ((dirtyFlags & 0x3000010) != 0) {
                // read vm barImgResLand
                ObservableField<Drawable> barImgResLand = null;
                if (viewModel != null) {
                    barImgResLand = viewModel.getBarImgResLand();
                }
                updateRegistration(4, barImgResLand);


                if (barImgResLand != null) {
                    // read vm.barImgResLand.get()
                    barImgResLandGet = barImgResLand.get();
                }
            }
            if ((dirtyFlags & 0x3000020) != 0) {
                // read vm secondText
                ObservableField<CharSequence> tvSecondLand = null;
                if (viewModel != null) {
                    tvSecondLand = viewModel.getSecondText();
                }
                updateRegistration(5, tvSecondLand);


                if (tvSecondLand != null) {
                    // read vm.secondText.get()
                    secondTextGet = tvSecondLand.get();
                }
            }
            if ((dirtyFlags & 0x3000040) != 0) {
                // read vm bgImgResLand
                ObservableField<Drawable> bgImgResLand = null;
                if (viewModel != null) {
                    bgImgResLand = viewModel.getBgImgResLand();
                }
                updateRegistration(6, bgImgResLand);


                if (bgImgResLand != null) {
                    // read vm.bgImgResLand.get()
                    bgImgResLandGet = bgImgResLand.get();
                }
            }
            if ((dirtyFlags & 0x3000080) != 0) {
                // read vm remainVoice
                ObservableField<CharSequence> remainVoice = null;
                if (viewModel != null) {
                    remainVoice = viewModel.getRemainVoice();
                }
                updateRegistration(7, remainVoice);


                if (remainVoice != null) {
                    // read vm.remainVoice.get()
                    remainVoiceGet = remainVoice.get();
                }
            }
            if ((dirtyFlags & 0x3000100) != 0) {
                // read vm bgImgResMiniOff
                ObservableField<Drawable> bgImgResMiniOff = null;
                if (viewModel != null) {
                    bgImgResMiniOff = viewModel.getBgImgResMiniOff();
                }
                updateRegistration(8, bgImgResMiniOff);


                if (bgImgResMiniOff != null) {
                    // read vm.bgImgResMiniOff.get()
                    bgImgResMiniOffGet = bgImgResMiniOff.get();
                }
            }
            if ((dirtyFlags & 0x3000200) != 0) {
                // read vm mainBtnImgResMini
                ObservableField<Drawable> tvMainImgResMini = null;
                if (viewModel != null) {
                    tvMainImgResMini = viewModel.getMainBtnImgResMini();
                }
                updateRegistration(9, tvMainImgResMini);


                if (tvMainImgResMini != null) {
                    // read vm.mainBtnImgResMini.get()
                    mainBtnImgResMiniGet = tvMainImgResMini.get();
                }
            }
            if ((dirtyFlags & 0x3000400) != 0) {
                // read vm listenWeight
                ObservableField<CharSequence> listenWeight = null;
                if (viewModel != null) {
                    listenWeight = viewModel.getListenWeight();
                }
                updateRegistration(10, listenWeight);


                if (listenWeight != null) {
                    // read vm.listenWeight.get()
                    listenWeightGet = listenWeight.get();
                }
            }
            if ((dirtyFlags & 0x3000800) != 0) {
                // read vm barSubText
                ObservableField<CharSequence> barSubText = null;
                if (viewModel != null) {
                    barSubText = viewModel.getBarSubText();
                }
                updateRegistration(11, barSubText);


                if (barSubText != null) {
                    // read vm.barSubText.get()
                    barSubTextGet = barSubText.get();
                }
            }
            if ((dirtyFlags & 0x3001000) != 0) {
                // read vm bgImgResMini
                ObservableField<Drawable> bgImgResMini = null;
                if (viewModel != null) {
                    bgImgResMini = viewModel.getBgImgResMini();
                }
                updateRegistration(12, bgImgResMini);


                if (bgImgResMini != null) {
                    // read vm.bgImgResMini.get()
                    bgImgResMiniGet = bgImgResMini.get();
                }
            }
            // visibleFullGet is local to this block because its only use is fullVisible for
            // layoutRoot.
            if ((dirtyFlags & 0x3002000) != 0) {
                // read vm visibleFull
                ObservableBoolean visibleFull = null;
                if (viewModel != null) {
                    visibleFull = viewModel.getVisibleFull();
                }
                updateRegistration(13, visibleFull);
                boolean visibleFullGet = false;
                if (visibleFull != null) {
                    visibleFullGet = visibleFull.get();
                }
                if ((dirtyFlags & 0x3002000) != 0) {
                    if (visibleFullGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                fullVisible = visibleFullGet ? View.VISIBLE : View.GONE;
            }
            // The listenType value goes into listenTypeMiniGet, which later feeds both
            // listenTypeView and listenTypeMiniView.
            if ((dirtyFlags & 0x3004000) != 0) {
                // read vm listenType
                ObservableField<CharSequence> tvListenType = null;
                if (viewModel != null) {
                    tvListenType = viewModel.getListenType();
                }
                updateRegistration(14, tvListenType);


                if (tvListenType != null) {
                    // read vm.listenType.get()
                    listenTypeMiniGet = tvListenType.get();
                }
            }
            if ((dirtyFlags & 0x3008000) != 0) {
                // read vm waitingPerson
                ObservableField<CharSequence> waitingPerson = null;
                if (viewModel != null) {
                    waitingPerson = viewModel.getWaitingPerson();
                }
                updateRegistration(15, waitingPerson);


                if (waitingPerson != null) {
                    // read vm.waitingPerson.get()
                    waitingPersonGet = waitingPerson.get();
                }
            }
            if ((dirtyFlags & 0x3010000) != 0) {
                // read vm barMainText
                ObservableField<CharSequence> barMainText = null;
                if (viewModel != null) {
                    barMainText = viewModel.getBarMainText();
                }
                updateRegistration(16, barMainText);


                if (barMainText != null) {
                    // read vm.barMainText.get()
                    barMainTextGet = barMainText.get();
                }
            }
            if ((dirtyFlags & 0x3020000) != 0) {
                // read vm mainBtnImgRes
                ObservableField<Drawable> tvMainImgRes = null;
                if (viewModel != null) {
                    tvMainImgRes = viewModel.getMainBtnImgRes();
                }
                updateRegistration(17, tvMainImgRes);


                if (tvMainImgRes != null) {
                    // read vm.mainBtnImgRes.get()
                    mainBtnImgResGet = tvMainImgRes.get();
                }
            }
            // The mask includes slot 1's bit 0x2 as well as listening's 0x40000. This way a change
            // to remainVoiceVisible alone still re-reads listening, which the combined button
            // check further down needs.
            if ((dirtyFlags & 0x3040002) != 0) {
                // read vm listening
                ObservableBoolean listening = null;
                if (viewModel != null) {
                    listening = viewModel.getListening();
                }
                updateRegistration(18, listening);
                if (listening != null) {
                    listeningGet = listening.get();
                }
                if ((dirtyFlags & 0x3040002) != 0) {
                    if (listeningGet) {
                        // 0x2000000000 is tested after the read phase to decide whether
                        // remainVoiceVisible must be read again.
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Tested without bit 0x2, so these branch bits are recorded only when listening
                // itself, the view model, or a full refresh caused the pass.
                if ((dirtyFlags & 0x3040000) != 0) {
                    if (listeningGet) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // Example: if only remainVoiceVisible changed (dirty 0x2), 0x3040000 is zero and
                // this yields VISIBLE. That value is never applied, because the listening write
                // block tests the same 0x3040000 mask. If listening changed to false, the result
                // is GONE.
                listeningVisible = ((dirtyFlags & 0x3040000) != 0 && !listeningGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3080000) != 0) {
                // read vm recording
                ObservableBoolean recording = null;
                if (viewModel != null) {
                    recording = viewModel.getRecording();
                }
                updateRegistration(19, recording);
                if (recording != null) {
                    recordingGet = recording.get();
                }
                if ((dirtyFlags & 0x3080000) != 0) {
                    if (recordingGet) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                recordingVisible = recordingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3100000) != 0) {
                // read vm waitingVisible
                ObservableBoolean vWaitingVisible = null;
                if (viewModel != null) {
                    vWaitingVisible = viewModel.getWaitingVisible();
                }
                updateRegistration(20, vWaitingVisible);
                if (vWaitingVisible != null) {
                    waitingVisibleGet = vWaitingVisible.get();
                }
                if ((dirtyFlags & 0x3100000) != 0) {
                    if (waitingVisibleGet) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Only waitingLayout follows this flag. The waiting text itself is written from
                // waitingPerson regardless of visibility.
                waitingVisible = waitingVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200000) != 0) {
                // read vm btnMiniCloseImgRes
                ObservableField<Drawable> btnMiniCloseImgRes = null;
                if (viewModel != null) {
                    btnMiniCloseImgRes = viewModel.getBtnMiniCloseImgRes();
                }
                updateRegistration(21, btnMiniCloseImgRes);


                if (btnMiniCloseImgRes != null) {
                    // read vm.btnMiniCloseImgRes.get()
                    btnMiniCloseImgResGet = btnMiniCloseImgRes.get();
                }
            }
            if ((dirtyFlags & 0x3400000) != 0) {
                // read vm remainVoiceMini
                ObservableField<CharSequence> remainVoiceMini = null;
                if (viewModel != null) {
                    remainVoiceMini = viewModel.getRemainVoiceMini();
                }
                updateRegistration(22, remainVoiceMini);


                if (remainVoiceMini != null) {
                    // read vm.remainVoiceMini.get()
                    remainVoiceMiniGet = remainVoiceMini.get();
                }
            }
            // ObservableInt holds a primitive int, so a null observable is the only way progress
            // falls back to 0.
            if ((dirtyFlags & 0x3800000) != 0) {
                // read vm progressStatus
                ObservableInt progressStatus = null;
                if (viewModel != null) {
                    progressStatus = viewModel.getProgressStatus();
                }
                updateRegistration(23, progressStatus);


                if (progressStatus != null) {
                    // read vm.progressStatus.get()
                    progressStatusGet = progressStatus.get();
                }
            }
        }
        // while listening, remainVoiceVisible is read again for the remain voice button
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (viewModel != null) {
                // read vm remainVoiceVisible
                vRemainVoiceVisible = viewModel.getRemainVoiceVisible();
            }
            updateRegistration(1, vRemainVoiceVisible);
            if (vRemainVoiceVisible != null) {
                remainVoiceVisibleGet = vRemainVoiceVisible.get();
            }
            // Under this mask the read phase has already recorded these branch bits; if only
            // listening changed, they are not recorded here.
            if ((dirtyFlags & 0x3000002) != 0) {
                if (remainVoiceVisibleGet) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }

        // the remain voice button is shown only when listening and remainVoiceVisible are both set
        if ((dirtyFlags & 0x3040002) != 0) {
            if (!listeningGet) {
                remainVoiceVisibleGet = false;
            }
            // The outer test has already passed here. These branch bits also stay in the local
            // copy only.
            if ((dirtyFlags & 0x3040002) != 0) {
                if (remainVoiceVisibleGet) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // Goes only to remainVoiceButton. remainVoiceText keeps using
            // remainVoiceVisibleVisible, which ignores listening.
            remainVoiceVisibleInvisible = remainVoiceVisibleGet ? View.VISIBLE : View.GONE;
        }
        // Write phase. Each write is guarded by the same mask as the read that produced its value,
        // so views whose observables did not change are left untouched.
        if ((dirtyFlags & 0x3000040) != 0) {
            ViewBindingAdapter.setBackground(this.layoutRoot, bgImgResLandGet);
        }
        // visibleFull hides or shows the whole root layout. With a null view model the default 0
        // is never written here; fullVisible is GONE, because the visibleFull block runs whenever
        // the mask matches.
        if ((dirtyFlags & 0x3002000) != 0) {
            this.layoutRoot.setVisibility(fullVisible);
        }
        if ((dirtyFlags & 0x3001000) != 0) {
            ViewBindingAdapter.setBackground(this.layoutBottom, bgImgResMiniGet);
        }
        // layoutBottom takes its background from bgImgResMini and its visibility from
        // visibleMiniOn.
        if ((dirtyFlags & 0x3000001) != 0) {
            this.layoutBottom.setVisibility(miniOnVisible);
        }
        if ((dirtyFlags & 0x3020000) != 0) {
            ViewBindingAdapter.setBackground(this.mainButton, mainBtnImgResGet);
        }
        if ((dirtyFlags & 0x3000200) != 0) {
            ViewBindingAdapter.setBackground(this.miniMainBtnBackgroundView, mainBtnImgResMiniGet);
        }
        if ((dirtyFlags & 0x3200000) != 0) {
            ViewBindingAdapter.setBackground(this.miniCloseBtnView, btnMiniCloseImgResGet);
        }
        // miniBackgroundView takes its background from bgImgResMiniOff and its visibility from
        // visibleMiniOff, in two separate blocks that can fire on their own.
        if ((dirtyFlags & 0x3000100) != 0) {
            ViewBindingAdapter.setBackground(this.miniBackgroundView, bgImgResMiniOffGet);
        }
        if ((dirtyFlags & 0x3000004) != 0) {
            this.miniBackgroundView.setVisibility(miniOffVisible);
        }
        // Five views share one visibility value, including two of the six progress bars; the other
        // four bars keep whatever visibility the layout gives them.
        if ((dirtyFlags & 0x3040000) != 0) {
            this.listeningLayout.setVisibility(listeningVisible);
            this.mainProgress.setVisibility(listeningVisible);
            this.progressFourth.setVisibility(listeningVisible);
            this.listeningIcon.setVisibility(listeningVisible);
            this.listeningIndicator.setVisibility(listeningVisible);
        }
        // All six bars get the same progress value; each clamps it to its own range.
        if ((dirtyFlags & 0x3800000) != 0) {
            this.mainProgress.setProgress(progressStatusGet);
            this.progressSecond.setProgress(progressStatusGet);
            this.progressThird.setProgress(progressStatusGet);
            this.progressFourth.setProgress(progressStatusGet);
            this.progressFifth.setProgress(progressStatusGet);
            this.progressSixth.setProgress(progressStatusGet);
        }
        // remainVoiceText shows remainVoiceMini, while remainVoiceButton shows remainVoice; the
        // two texts come from different observables.
        if ((dirtyFlags & 0x3400000) != 0) {
            TextViewBindingAdapter.setText(this.remainVoiceText, remainVoiceMiniGet);
        }
        if ((dirtyFlags & 0x3000002) != 0) {
            this.remainVoiceText.setVisibility(remainVoiceVisibleVisible);
        }
        if ((dirtyFlags & 0x3100000) != 0) {
            this.waitingLayout.setVisibility(waitingVisible);
        }
        if ((dirtyFlags & 0x3000080) != 0) {
            TextViewBindingAdapter.setText(this.remainVoiceButton, remainVoiceGet);
        }
        // Guarded by the combined mask, so the button's visibility is rewritten when either
        // listening or remainVoiceVisible changes.
        if ((dirtyFlags & 0x3040002) != 0) {
            this.remainVoiceButton.setVisibility(remainVoiceVisibleInvisible);
        }
        if ((dirtyFlags & 0x3000800) != 0) {
            TextViewBindingAdapter.setText(this.barSubText, barSubTextGet);
        }
        // recordingLayout, recordingDot and recordingRing always switch together.
        if ((dirtyFlags & 0x3080000) != 0) {
            this.recordingLayout.setVisibility(recordingVisible);
            this.recordingDot.setVisibility(recordingVisible);
            this.recordingRing.setVisibility(recordingVisible);
        }
        if ((dirtyFlags & 0x3000008) != 0) {
            this.replayLayout.setVisibility(replayVisible);
            this.replayDot.setVisibility(replayVisible);
            this.replayRing.setVisibility(replayVisible);
        }
        if ((dirtyFlags & 0x3000010) != 0) {
            ViewBindingAdapter.setBackground(this.barImageView, barImgResLandGet);
        }
        // Both text views receive the same secondText value.
        if ((dirtyFlags & 0x3000020) != 0) {
            TextViewBindingAdapter.setText(this.textView3, secondTextGet);
            TextViewBindingAdapter.setText(this.textView4, secondTextGet);
        }
        if ((dirtyFlags & 0x3010000) != 0) {
            TextViewBindingAdapter.setText(this.barMainTextView, barMainTextGet);
        }
        // listenType fills both its full-size and mini views in one step, and listenWeight below
        // does the same.
        if ((dirtyFlags & 0x3004000) != 0) {
            TextViewBindingAdapter.setText(this.listenTypeView, listenTypeMiniGet);
            TextViewBindingAdapter.setText(this.listenTypeMiniView, listenTypeMiniGet);
        }
        if ((dirtyFlags & 0x3008000) != 0) {
            TextViewBindingAdapter.setText(this.waitingPersonView, waitingPersonGet);
        }
        if ((dirtyFlags & 0x3000400) != 0) {
            TextViewBindingAdapter.setText(this.listenWeightView, listenWeightGet);
            TextViewBindingAdapter.setText(this.listenWeightMiniView, listenWeightGet);
        }
    }

    /**
     * Variable id 9 is the view model; any other id returns false so the caller knows the variable
     * is not used by this layout. The cast fails if id 9 carries an object that is not a
     * RadiosViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((RadiosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
