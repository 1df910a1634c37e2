/*
 * Connects a LongClickViewModel to a long-click layout that repeats one control set twice; each
 * copy has start, goal, bookmark and share buttons, a bookmark icon and an address text, and both
 * copies get the same values. setViewModel and changes to the model's four observables only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the model, re-registers its observables and updates just the views whose bits are set.
 * LeftPopup chooses between layoutMiddle and layoutBottom, and LongClickMode shows or hides
 * frameContainer.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.cyretro.atlantruck.R;

public class LongclickViewBindingLandXxxhdpiImpl extends LongclickViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the longclick_pin id to slot 15 of the array that mapBindings fills; that is how the
     * view reaches the superclass constructor as bindings[15].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.longclick_pin, 15);
    }
    /**
     * The fields ending in 1 and 2 are two copies of the same controls; every binding step writes
     * both copies with the same value or listener.
     */
    @NonNull
    private final android.widget.TextView startPosButton1;
    @NonNull
    private final android.widget.TextView goalPosButton1;
    @NonNull
    private final android.widget.FrameLayout bookMarkButton1;
    @NonNull
    private final android.widget.ImageView bookMarkIcon1;
    @NonNull
    private final android.widget.FrameLayout shareButton1;
    @NonNull
    private final android.widget.TextView addressText1;
    @NonNull
    private final android.widget.TextView startPosButton2;
    @NonNull
    private final android.widget.TextView goalPosButton2;
    @NonNull
    private final android.widget.FrameLayout bookMarkButton2;
    @NonNull
    private final android.widget.ImageView bookMarkIcon2;
    @NonNull
    private final android.widget.FrameLayout shareButton2;
    @NonNull
    private final android.widget.TextView addressText2;
    /**
     * Each listener is created on the first bind that has a view model and is then reused, with
     * only its target model swapped through setValue.
     */
    private kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.OpenSharePopupListener openSharePopupListener;
    private kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.AddBookMarkListener addBookMarkListener;
    private kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetStartPosListener setStartPosListener;
    private kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetGoalPosListener setGoalPosListener;
    public static class OpenSharePopupListener implements android.view.View.OnClickListener{
        private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
        /**
         * Returns null for a null model, so such a model leaves the view with no click listener at
         * all.
         */
        public OpenSharePopupListener setValue(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model; executeBindings installs
            // this listener only after setValue received a non-null model.
            this.value.openSharePopup(arg0);
        }
    }
    public static class AddBookMarkListener implements android.view.View.OnClickListener{
        private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
        public AddBookMarkListener setValue(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addBookMark(arg0);
        }
    }
    public static class SetStartPosListener implements android.view.View.OnClickListener{
        private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
        public SetStartPosListener setValue(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setStartPos(arg0);
        }
    }
    public static class SetGoalPosListener implements android.view.View.OnClickListener{
        private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
        public SetGoalPosListener setValue(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setGoalPos(arg0);
        }
    }

    public LongclickViewBindingLandXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 16-slot array, indexes 0 to 15, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LongclickViewBindingLandXxxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the superclass how many observable slots this binding tracks, matching the
        // four cases of onFieldChange and the updateRegistration ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[15]
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tags that view mapping relied on, leaving each view's tag free once the
        // fields hold the references.
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        this.frameContainer.setTag(null);
        this.startPosButton1 = (android.widget.TextView) bindings[10];
        this.startPosButton1.setTag(null);
        this.goalPosButton1 = (android.widget.TextView) bindings[11];
        this.goalPosButton1.setTag(null);
        this.bookMarkButton1 = (android.widget.FrameLayout) bindings[12];
        this.bookMarkButton1.setTag(null);
        this.bookMarkIcon1 = (android.widget.ImageView) bindings[13];
        this.bookMarkIcon1.setTag(null);
        this.shareButton1 = (android.widget.FrameLayout) bindings[14];
        this.shareButton1.setTag(null);
        this.addressText1 = (android.widget.TextView) bindings[2];
        this.addressText1.setTag(null);
        this.startPosButton2 = (android.widget.TextView) bindings[3];
        this.startPosButton2.setTag(null);
        this.goalPosButton2 = (android.widget.TextView) bindings[4];
        this.goalPosButton2.setTag(null);
        this.bookMarkButton2 = (android.widget.FrameLayout) bindings[5];
        this.bookMarkButton2.setTag(null);
        this.bookMarkIcon2 = (android.widget.ImageView) bindings[6];
        this.bookMarkIcon2.setTag(null);
        this.shareButton2 = (android.widget.FrameLayout) bindings[7];
        this.shareButton2.setTag(null);
        this.addressText2 = (android.widget.TextView) bindings[9];
        this.addressText2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Schedules the first bind; with no view model yet, that pass hides frameContainer and
        // layoutMiddle, shows layoutBottom and clears all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every section mask in
                // executeBindings, so this one bit already refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including observable changes that have not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 4, so the caller learns this binding has no such
        // variable; a value of the wrong type for id 4 throws ClassCastException.
        boolean variableSet = true;
            // 4 is the id of the viewModel variable
            if (4 == variableId) {
                setViewModel((kr.cyretro.atlantruck.viewmodel.LongClickViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.LongClickViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every section mask, so a new model refreshes listeners, image,
            // visibilities and text together.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case sets the matching
        // dirty bit, and returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBookMarkImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeLongClickMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLeftPopup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStrAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeBookMarkImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BookMarkImage, int fieldId) {
        // Callbacks with a non-zero fieldId are ignored and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLongClickMode(androidx.databinding.ObservableBoolean LongClickMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftPopup(androidx.databinding.ObservableBoolean LeftPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStrAddress(androidx.databinding.ObservableField<java.lang.String> StrAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: false booleans lead to the
        // GONE/VISIBLE choices below, and a null image or text clears the views.
        int viewModelLeftPopupViewVISIBLEViewGONE = 0;
        int viewModelLeftPopupViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelBookMarkImage = null;
        java.lang.String viewModelStrAddress = null;
        kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.OpenSharePopupListener viewModelOpenSharePopupAndroidViewViewOnClickListener = null;
        int viewModelLongClickModeViewVISIBLEViewGONE = 0;
        kr.cyretro.atlantruck.viewmodel.LongClickViewModel viewModel = this.viewModel;
        kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.AddBookMarkListener viewModelAddBookMarkAndroidViewViewOnClickListener = null;
        kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetStartPosListener viewModelSetStartPosAndroidViewViewOnClickListener = null;
        kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetGoalPosListener viewModelSetGoalPosAndroidViewViewOnClickListener = null;

        // 0x3f covers bits 0x1 through 0x20; if none of them is set, the whole read phase is
        // skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null model, the four listener locals stay null, and the
                    // setOnClickListener calls below then remove any earlier listeners.
                    if (viewModel != null) {
                        viewModelOpenSharePopupAndroidViewViewOnClickListener = (((openSharePopupListener == null) ? (openSharePopupListener = new kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.OpenSharePopupListener()) : openSharePopupListener).setValue(viewModel));
                        viewModelAddBookMarkAndroidViewViewOnClickListener = (((addBookMarkListener == null) ? (addBookMarkListener = new kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.AddBookMarkListener()) : addBookMarkListener).setValue(viewModel));
                        viewModelSetStartPosAndroidViewViewOnClickListener = (((setStartPosListener == null) ? (setStartPosListener = new kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetStartPosListener()) : setStartPosListener).setValue(viewModel));
                        viewModelSetGoalPosAndroidViewViewOnClickListener = (((setGoalPosListener == null) ? (setGoalPosListener = new kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl.SetGoalPosListener()) : setGoalPosListener).setValue(viewModel));
                    }
            }
            // Each mask is the field's own bit plus 0x10 and 0x20: for 0x31, a BookMarkImage
            // change (0x1), a new model (0x10) or invalidateAll (0x20) re-reads the image.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBookMarkImage1 = null;
                if (viewModel != null) {
                    // read viewModel.BookMarkImage
                    viewModelBookMarkImage1 = viewModel.getBookMarkImage();
                }

                // Re-points slot 0 at the current observable, so after a model swap, changes to
                // the old model's field no longer reach this binding; a null observable just drops
                // the registration.
                updateRegistration(0, viewModelBookMarkImage1);


                if (viewModelBookMarkImage1 != null) {
                    // read viewModel.BookMarkImage.get()
                    viewModelBookMarkImage = viewModelBookMarkImage1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLongClickMode = null;
                boolean viewModelLongClickModeGet = false;
                if (viewModel != null) {
                    // read viewModel.LongClickMode
                    viewModelLongClickMode = viewModel.getLongClickMode();
                }

                updateRegistration(1, viewModelLongClickMode);


                // If the model supplies no LongClickMode observable, the value stays false.
                if (viewModelLongClickMode != null) {
                    // read viewModel.LongClickMode.get()
                    viewModelLongClickModeGet = viewModelLongClickMode.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLongClickModeGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // For example, LongClickMode true gives VISIBLE, while false or a missing model
                // gives GONE for frameContainer.
                viewModelLongClickModeViewVISIBLEViewGONE = ((viewModelLongClickModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLeftPopup = null;
                boolean viewModelLeftPopupGet = false;
                if (viewModel != null) {
                    // read viewModel.LeftPopup
                    viewModelLeftPopup = viewModel.getLeftPopup();
                }

                updateRegistration(2, viewModelLeftPopup);


                if (viewModelLeftPopup != null) {
                    // read viewModel.LeftPopup.get()
                    viewModelLeftPopupGet = viewModelLeftPopup.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelLeftPopupGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // The two values are always opposite, so exactly one of layoutMiddle and
                // layoutBottom is visible: LeftPopup true shows layoutMiddle, and false shows
                // layoutBottom.
                viewModelLeftPopupViewVISIBLEViewGONE = ((viewModelLeftPopupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelLeftPopupViewGONEViewVISIBLE = ((viewModelLeftPopupGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStrAddress1 = null;
                if (viewModel != null) {
                    // read viewModel.StrAddress
                    viewModelStrAddress1 = viewModel.getStrAddress();
                }

                // Slot 3 tracks StrAddress, so later set calls on it raise bit 0x8 through
                // onFieldChange.
                updateRegistration(3, viewModelStrAddress1);


                if (viewModelStrAddress1 != null) {
                    // read viewModel.StrAddress.get()
                    viewModelStrAddress = viewModelStrAddress1.get();
                }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only if its
        // value was computed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.layoutMiddle.setVisibility(viewModelLeftPopupViewVISIBLEViewGONE);
            this.layoutBottom.setVisibility(viewModelLeftPopupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.frameContainer.setVisibility(viewModelLongClickModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both control copies get the same four listeners, so a tap on either start button
            // calls setStartPos on the model.
            this.startPosButton1.setOnClickListener(viewModelSetStartPosAndroidViewViewOnClickListener);
            this.goalPosButton1.setOnClickListener(viewModelSetGoalPosAndroidViewViewOnClickListener);
            this.bookMarkButton1.setOnClickListener(viewModelAddBookMarkAndroidViewViewOnClickListener);
            this.shareButton1.setOnClickListener(viewModelOpenSharePopupAndroidViewViewOnClickListener);
            this.startPosButton2.setOnClickListener(viewModelSetStartPosAndroidViewViewOnClickListener);
            this.goalPosButton2.setOnClickListener(viewModelSetGoalPosAndroidViewViewOnClickListener);
            this.bookMarkButton2.setOnClickListener(viewModelAddBookMarkAndroidViewViewOnClickListener);
            this.shareButton2.setOnClickListener(viewModelOpenSharePopupAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null drawable, from a missing model or an empty field, clears both icons.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookMarkIcon1, viewModelBookMarkImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookMarkIcon2, viewModelBookMarkImage);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Both address texts show the same string; TextViewBindingAdapter.setText skips the
            // update when the shown text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText1, viewModelStrAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText2, viewModelStrAddress);
        }
    }
    // dirty flag bits: 0x1 BookMarkImage, 0x2 LongClickMode, 0x4 LeftPopup, 0x8 StrAddress,
    // 0x10 viewModel, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
