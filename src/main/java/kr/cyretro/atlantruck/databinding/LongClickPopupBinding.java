/*
 * Binds a long-click popup to a LongClickViewModel: it shows an address and a bookmark icon, and
 * wires four buttons (bookmark, goal, start, share) to model methods. Three observables taken from
 * the model are registered in slots 0 to 2: long-click mode, address text and bookmark drawable. A
 * change in one sets its bit in mDirtyFlags. executeBindings then takes and clears the flags and
 * updates only the views whose inputs changed. Replacing the model or calling invalidateAll sets a
 * bit that every mask includes, so the whole popup is refreshed.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/**
 * The superclass holds the viewModel field and the views passed up by the constructor, among them
 * frameContainer, layoutMiddle and layoutBottom.
 */
public class LongClickPopupBinding extends LongclickViewBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots in the bindings array for views that mapBindings finds by id instead of by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four click listeners are created once and cached, so each rebind reuses the same objects
     * and only re-points them at the current model.
     */
    private OpenSharePopupListener mShareListener;
    private LongClickPopupBinding.SetGoalPosListener mGoalPosListener;
    private AddBookMarkListener mBookMarkListener;
    private SetStartPosListener mStartPosListener;
    /**
     * Bits: 1 long-click mode, 2 address, 4 bookmark image, 8 model replaced, 16 invalidate all.
     * It starts with every bit set, and every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout bookMarkButton;
    @NonNull
    private final ImageView bookMarkIcon;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView goalPosButton;
    @NonNull
    private final FrameLayout shareButton;
    @NonNull
    private final TextView startPosButton;

    static {
        // Views that have ids but no binding expressions get slots 7 and 8. Slots 0 to 6 are the
        // tagged views with expressions, and 9 and 10 the bubbles, so the bindings array is 11 long.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.longclick_popup, 7);
        sViewsWithIds.put(R.id.longclick_pin, 8);
    }

    public LongClickPopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 is the whole-value change an ObservableField or ObservableBoolean sends. Other ids
     * are ignored and return false.
     */
    private boolean onChangeBookMarkImage(@NonNull androidx.databinding.ObservableField<Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLongClickMode(@NonNull androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStrAddress(@NonNull androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 reruns every model-dependent step. With a null model the next pass hides
     * frameContainer, clears the address and icon, and removes all four click listeners. Property
     * id 4 is the one setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable LongClickViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * True from construction until the first executeBindings, because the constructor calls
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 16 alone matches every mask in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 mode, 1 address, 2 bookmark
        // image. A true result tells the base class this binding is dirty.
        switch (localFieldId) {
            case 0:
                return onChangeLongClickMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStrAddress((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBookMarkImage((androidx.databinding.ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are taken and cleared together under the lock, so a change flagged while views
        // update is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean longClickModeGet = false;
        LongClickPopupBinding.OpenSharePopupListener viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1 = null;
        LongClickViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean longClickMode = null;
        int viewModelLongClickModeGetViewVISIBLEViewVISIBLE = 0;
        LongClickPopupBinding.SetGoalPosListener viewModelSetGoalPosJavaLangObjectAndroidViewViewV1 = null;
        LongClickPopupBinding.SetStartPosListener viewModelSetStartPosJavaLangObjectAndroidViewViewV1 = null;
        AddBookMarkListener viewModelAddBookMarkJavaLangObjectAndroidViewViewV1 = null;
        android.graphics.drawable.Drawable bookMarkImageGet = null;
        androidx.databinding.ObservableField<Drawable> bookMarkImage = null;
        String strAddressGet = null;
        androidx.databinding.ObservableField<String> strAddress = null;

        // 0x1f covers all five bits. With none set, no value is recomputed and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 1, 8 and 16: mode changed, model replaced or all invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    longClickMode = viewModel.getLongClickMode();
                }
                // Points slot 0 at the current observable so its later changes reach
                // onChangeLongClickMode. A null drops the old registration.
                updateRegistration(0, longClickMode);


                if (longClickMode != null) {
                    longClickModeGet = longClickMode.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (longClickModeGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // With a null model or a null observable, longClickModeGet stays false, so the
                // container becomes GONE.
                viewModelLongClickModeGetViewVISIBLEViewVISIBLE = longClickModeGet ? View.VISIBLE : View.GONE;
            }
            // 0x18 is bits 8 and 16. Listeners depend only on the model object, not on its
            // observables.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    {
                        // With a non-null model, setModel returns the listener itself. When the
                        // model is null this block is skipped, the locals stay null and the
                        // buttons get null listeners below.
                        viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1 = mShareListener;
                        if (viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1 == null) {
                            viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1 = new OpenSharePopupListener();
                            mShareListener = viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1;
                        }
                        viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1 = viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1.setModel(viewModel);
                    }
                    {
                        viewModelSetGoalPosJavaLangObjectAndroidViewViewV1 = mGoalPosListener;
                        if (viewModelSetGoalPosJavaLangObjectAndroidViewViewV1 == null) {
                            viewModelSetGoalPosJavaLangObjectAndroidViewViewV1 = new LongClickPopupBinding.SetGoalPosListener();
                            mGoalPosListener = viewModelSetGoalPosJavaLangObjectAndroidViewViewV1;
                        }
                        viewModelSetGoalPosJavaLangObjectAndroidViewViewV1 = viewModelSetGoalPosJavaLangObjectAndroidViewViewV1.setModel(viewModel);
                    }
                    {
                        viewModelAddBookMarkJavaLangObjectAndroidViewViewV1 = mBookMarkListener;
                        if (viewModelAddBookMarkJavaLangObjectAndroidViewViewV1 == null) {
                            viewModelAddBookMarkJavaLangObjectAndroidViewViewV1 = new AddBookMarkListener();
                            mBookMarkListener = viewModelAddBookMarkJavaLangObjectAndroidViewViewV1;
                        }
                        viewModelAddBookMarkJavaLangObjectAndroidViewViewV1 = viewModelAddBookMarkJavaLangObjectAndroidViewViewV1.setModel(viewModel);
                    }
                    {
                        viewModelSetStartPosJavaLangObjectAndroidViewViewV1 = mStartPosListener;
                        if (viewModelSetStartPosJavaLangObjectAndroidViewViewV1 == null) {
                            viewModelSetStartPosJavaLangObjectAndroidViewViewV1 = new SetStartPosListener();
                            mStartPosListener = viewModelSetStartPosJavaLangObjectAndroidViewViewV1;
                        }
                        viewModelSetStartPosJavaLangObjectAndroidViewViewV1 = viewModelSetStartPosJavaLangObjectAndroidViewViewV1.setModel(viewModel);
                    }
                }
            }
            // 0x1a is bits 2, 8 and 16.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    strAddress = viewModel.getStrAddress();
                }
                updateRegistration(1, strAddress);


                if (strAddress != null) {
                    strAddressGet = strAddress.get();
                }
            }
            // 0x1c is bits 4, 8 and 16.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    bookMarkImage = viewModel.getBookMarkImage();
                }
                updateRegistration(2, bookMarkImage);


                if (bookMarkImage != null) {
                    bookMarkImageGet = bookMarkImage.get();
                }
            }
        }
        // Views are updated under the same masks that computed their values, so each view changes
        // only when its inputs were recomputed.
        if ((dirtyFlags & 0x19L) != 0) {


            this.frameContainer.setVisibility(viewModelLongClickModeGetViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, strAddressGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // A null model reaches here as null listeners, which removes the click handlers.
            this.bookMarkButton.setOnClickListener(viewModelAddBookMarkJavaLangObjectAndroidViewViewV1);
            this.goalPosButton.setOnClickListener(viewModelSetGoalPosJavaLangObjectAndroidViewViewV1);
            this.shareButton.setOnClickListener(viewModelOpenSharePopupJavaLangObjectAndroidViewViewV1);
            this.startPosButton.setOnClickListener(viewModelSetStartPosJavaLangObjectAndroidViewViewV1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookMarkIcon, bookMarkImageGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the viewModel variable id; any other id returns false, telling the caller this
        // layout has no such variable.
        if (4 == variableId) {
            setViewModel((LongClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LongClickPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2). Slot 8 is the pin image, slot 7 the popup
        // layout, slots 9 and 10 the left and right bubbles, and slot 0 the root frame.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[0]
        );

        // Slots 1 to 6 are tagged views that have binding expressions, so they are kept as private
        // fields for executeBindings.
        this.bookMarkButton = (android.widget.FrameLayout) bindings[4];
        // Clears the binding tags mapBindings used to find these views, so they do not stay on the
        // views.
        this.bookMarkButton.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        this.bookMarkIcon = (android.widget.ImageView) bindings[5];
        this.bookMarkIcon.setTag(null);
        this.frameContainer.setTag(null);
        this.addressText = (android.widget.TextView) bindings[1];
        this.addressText.setTag(null);
        this.goalPosButton = (android.widget.TextView) bindings[3];
        this.goalPosButton.setTag(null);
        this.shareButton = (android.widget.FrameLayout) bindings[6];
        this.shareButton.setTag(null);
        this.startPosButton = (android.widget.TextView) bindings[2];
        this.startPosButton.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 16 and schedules the first full bind.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class OpenSharePopupListener implements View.OnClickListener {
        private LongClickViewModel viewModel;

        /**
         * Returns null for a null model, so the result can go straight into setOnClickListener to
         * clear the handler.
         */
        public OpenSharePopupListener setModel(@Nullable LongClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model. executeBindings installs this listener only
            // after setModel with a non-null model.
            this.viewModel.openSharePopup(arg0);
        }
    }

    /**
     * Same pattern as OpenSharePopupListener, forwarding clicks to setGoalPos.
     */
    public static class SetGoalPosListener implements android.view.View.OnClickListener {
        private LongClickViewModel viewModel;

        public LongClickPopupBinding.SetGoalPosListener setModel(@Nullable LongClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.setGoalPos(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to addBookMark.
     */
    public static class AddBookMarkListener implements android.view.View.OnClickListener {
        private LongClickViewModel viewModel;

        public LongClickPopupBinding.AddBookMarkListener setModel(@Nullable LongClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.addBookMark(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to setStartPos.
     */
    public static class SetStartPosListener implements android.view.View.OnClickListener {
        private LongClickViewModel viewModel;

        public LongClickPopupBinding.SetStartPosListener setModel(@Nullable LongClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.setStartPos(arg0);
        }
    }
}
