/*
 * Keeps a five-entry bottom report bar in step with a ReportActionViewModel through Android data
 * binding. setErrorReport, or a change in one of the view model's observable booleans, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views each bit touches. Each observable read is registered under a fixed slot
 * from 0 to 4, and that slot's change handler sets bit 1 << slot; bit 0x20 means a new view model
 * and 0x40 means a full rebind. Taps on the five entries go through indexed click listeners to
 * onIndexClick, which calls one startReportType method on the current view model.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import kr.cyretro.atlantruck.R;

/**
 * Binds the bottom report bar to a ReportActionViewModel. isNight picks the divider colours and
 * the bar background. loginRequired shows the five icons and swaps the background.
 * tempReportVisible shows three of the five entries, and newReportVisible shows the whole bar.
 * With no view model every flag reads false, so the bar is GONE and the day colours apply.
 */
public class BottomMenuBinding extends kr.cyretro.atlantruck.databinding.ComponentErrorReportBinding implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no id-to-index
     * table when it fills the 15-slot view array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    /**
     * menuLayout1 and menuLayout3 only get click listeners: no flag changes their visibility,
     * unlike menuLayout2, menuLayout4 and menuLayout5.
     */
    @NonNull
    private final android.widget.RelativeLayout menuLayout1;
    @NonNull
    private final android.widget.RelativeLayout menuLayout2;
    @NonNull
    private final android.widget.ImageView menuIcon1;
    /**
     * menuLine1 to menuLine4 take their background colour from isNight, and menuLine2 is the only
     * one that tempReportVisible does not hide.
     */
    @NonNull
    private final android.view.View menuLine1;
    @NonNull
    private final android.widget.RelativeLayout menuLayout3;
    @NonNull
    private final android.widget.ImageView menuIcon2;
    @NonNull
    private final android.widget.ImageView menuIcon3;
    @NonNull
    private final android.view.View menuLine2;
    @NonNull
    private final android.widget.RelativeLayout menuLayout4;
    @NonNull
    private final android.widget.ImageView menuIcon4;
    @NonNull
    private final android.view.View menuLine3;
    @NonNull
    private final android.widget.RelativeLayout menuLayout5;
    @NonNull
    private final android.widget.ImageView menuIcon5;
    @NonNull
    private final android.view.View menuLine4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    /**
     * The number in each listener's name is the index it is built with, not the menu entry it ends
     * up on; the 0x40 branch of executeBindings pairs them, e.g. menuLayout2 gets clickListener4.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings walks root and returns the 15 views in binding-index order, and the private
     * constructor casts them by position, so the layout must supply those view types at those
     * indexes or a cast fails.
     */
    public BottomMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching updateRegistration ids 0 to 4 and the
        // five cases in onFieldChange.
        super(bindingComponent, root, 5
            );
        // Each view's tag is cleared once mapBindings has found it, so the binding marker the
        // layout used does not stay on the view.
        this.bottomLayout = (android.widget.LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.menuLayout1 = (android.widget.RelativeLayout) bindings[1];
        this.menuLayout1.setTag(null);
        this.menuLayout2 = (android.widget.RelativeLayout) bindings[10];
        this.menuLayout2.setTag(null);
        this.menuIcon1 = (android.widget.ImageView) bindings[11];
        this.menuIcon1.setTag(null);
        this.menuLine1 = (android.view.View) bindings[12];
        this.menuLine1.setTag(null);
        this.menuLayout3 = (android.widget.RelativeLayout) bindings[13];
        this.menuLayout3.setTag(null);
        this.menuIcon2 = (android.widget.ImageView) bindings[14];
        this.menuIcon2.setTag(null);
        this.menuIcon3 = (android.widget.ImageView) bindings[2];
        this.menuIcon3.setTag(null);
        this.menuLine2 = (android.view.View) bindings[3];
        this.menuLine2.setTag(null);
        this.menuLayout4 = (android.widget.RelativeLayout) bindings[4];
        this.menuLayout4.setTag(null);
        this.menuIcon4 = (android.widget.ImageView) bindings[5];
        this.menuIcon4.setTag(null);
        this.menuLine3 = (android.view.View) bindings[6];
        this.menuLine3.setTag(null);
        this.menuLayout5 = (android.widget.RelativeLayout) bindings[7];
        this.menuLayout5.setTag(null);
        this.menuIcon5 = (android.widget.ImageView) bindings[8];
        this.menuIcon5.setTag(null);
        this.menuLine4 = (android.view.View) bindings[9];
        this.menuLine4.setTag(null);
        // Ties root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.clickListener4 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 4);
        this.clickListener2 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        this.clickListener5 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 5);
        this.clickListener3 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        this.clickListener1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        // invalidateAll comes last, after every view and listener field is assigned, because it
        // sets 0x40 and requests the first pass, in which executeBindings reads those fields and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags: 0x40 alone is enough because every mask tested against
     * the stored flags in executeBindings contains it, so the next pass recomputes and reapplies
     * every value and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Pending work means any dirty bit is still set; executeBindings clears them all at once, so
     * this reads false right after a pass until the next change arrives.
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
     * Variable id 2 is the only one accepted and is routed to setErrorReport through an unchecked
     * cast; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setErrorReport((kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 hits every mask except the click-listener one, so the next pass rereads and
     * re-registers all observables of the new model. Passing null makes every flag read false.
     * notifyPropertyChanged(2) tells observers of this binding that the variable changed.
     */
    @Override
    public void setErrorReport(@Nullable kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel errorReport) {
        this.errorReport = errorReport;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is isNight, 1 and
     * 3 are loginRequired, 2 is tempReportVisible and 4 is newReportVisible. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value notification BR._all, the kind an ObservableBoolean sends, marks the
     * slot's bit; any other field id returns false. Returning true lets the base class schedule
     * the rebind. isNight's bit 0x1 falls in mask 0x61 for the divider colours and in mask 0x69
     * for the bar background.
     */
    private boolean onChangeField0(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == kr.cyretro.atlantruck.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is loginRequired as read for the five icons; its bit 0x2 falls only in mask 0x62.
     */
    private boolean onChangeField1(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == kr.cyretro.atlantruck.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is tempReportVisible; bit 0x4 falls only in mask 0x64, the three-entry visibility
     * path.
     */
    private boolean onChangeField2(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == kr.cyretro.atlantruck.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is loginRequired as read for the bar background; bit 0x8 falls only in mask 0x69, so
     * it drives the background without touching icon visibility.
     */
    private boolean onChangeField3(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == kr.cyretro.atlantruck.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is newReportVisible; bit 0x10 falls only in mask 0x70. For example, stored flags of
     * 0x10 update just bottomLayout's visibility.
     */
    private boolean onChangeField4(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == kr.cyretro.atlantruck.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The stored flags are copied and zeroed under the lock first, so a change that lands while
     * views are being updated sets a fresh bit for the next pass instead of being wiped. The local
     * copy also gains branch bits above 0x7f during the pass, and those never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works on one object; a
        // setErrorReport during the pass sets its own bit for another pass.
        kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel errorReport = this.errorReport;
        androidx.databinding.ObservableBoolean errorReportIsNight = null;
        boolean errorReportIsNightGet = false;
        int menuLine1Color = 0;
        int menuLine2Color = 0;
        int menuLine3Color = 0;
        int menuLine4Color = 0;
        int errorReportLoginRequiredViewVISIBLEViewGONE = 0;
        int errorReportTempReportVisibleViewVISIBLEViewGONE = 0;
        boolean errorReportLoginRequiredGet = false;
        int errorReportBottomMenuVisibleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable bottomLayoutMenuBackground = null;
        android.graphics.drawable.Drawable bottomLayoutBackground = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 covers isNight, a new view model or a full rebind. With no view model,
            // isNight stays null and the get stays false, so the dividers take color_efefef.
            if ((dirtyFlags & 0x61L) != 0) {

                if (errorReport != null) {
                    // read errorReport.isNight
                    errorReportIsNight = errorReport.isNight();
                }
                // updateRegistration runs even with null, which drops any listener left on slot 0
                // from an earlier view model, so only the current observable can mark bit 0x1.
                updateRegistration(0, errorReportIsNight);

                if (errorReportIsNight != null) {
                    // read errorReport.isNight.get()
                    errorReportIsNightGet = errorReportIsNight.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (errorReportIsNightGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if (errorReportIsNightGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read errorReport.isNight.get() ? @color/color_d6d6d6 : @color/color_efefef
                menuLine4Color = androidx.databinding.ViewDataBinding.getColorFromResource(menuLine4, errorReportIsNightGet ? R.color.color_d6d6d6 : R.color.color_efefef);
                menuLine2Color = androidx.databinding.ViewDataBinding.getColorFromResource(menuLine2, errorReportIsNightGet ? R.color.color_d6d6d6 : R.color.color_efefef);
                menuLine1Color = androidx.databinding.ViewDataBinding.getColorFromResource(menuLine1, errorReportIsNightGet ? R.color.color_d6d6d6 : R.color.color_efefef);
                menuLine3Color = androidx.databinding.ViewDataBinding.getColorFromResource(menuLine3, errorReportIsNightGet ? R.color.color_d6d6d6 : R.color.color_efefef);
            }
            // Mask 0x62 is the icon path: loginRequired read in slot 1 gives VISIBLE when true,
            // and GONE when false or when there is no view model.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableBoolean errorReportLoginRequired = null;
                boolean errorReportLoginRequiredVisible = false;

                if (errorReport != null) {
                    // read errorReport.loginRequired
                    errorReportLoginRequired = errorReport.getLoginRequired();
                }
                updateRegistration(1, errorReportLoginRequired);

                if (errorReportLoginRequired != null) {
                    // read errorReport.loginRequired.get()
                    errorReportLoginRequiredVisible = errorReportLoginRequired.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (errorReportLoginRequiredVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read errorReport.loginRequired.get() ? View.VISIBLE : View.GONE
                errorReportLoginRequiredViewVISIBLEViewGONE = ((errorReportLoginRequiredVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x64: tempReportVisible yields one visibility value that is later applied to
            // three entries and three dividers.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableBoolean errorReportTempReportVisible = null;
                boolean errorReportTempReportVisible1 = false;

                if (errorReport != null) {
                    // read errorReport.tempReportVisible
                    errorReportTempReportVisible = errorReport.getTempReportVisible();
                }
                updateRegistration(2, errorReportTempReportVisible);

                if (errorReportTempReportVisible != null) {
                    // read errorReport.tempReportVisible.get()
                    errorReportTempReportVisible1 = errorReportTempReportVisible.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (errorReportTempReportVisible1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read errorReport.tempReportVisible.get() ? View.VISIBLE : View.GONE
                errorReportTempReportVisibleViewVISIBLEViewGONE = ((errorReportTempReportVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // loginRequired is read a second time in slot 3 for the background. The mask includes
            // 0x1 so that a night-mode change alone also reaches this read; when loginRequired is
            // false it sets local bit 0x80, which is what makes the next block load the menu
            // drawable.
            if ((dirtyFlags & 0x69L) != 0) {
                androidx.databinding.ObservableBoolean errorReportLoginRequired = null;

                if (errorReport != null) {
                    // read errorReport.loginRequired
                    errorReportLoginRequired = errorReport.getLoginRequired();
                }
                updateRegistration(3, errorReportLoginRequired);

                if (errorReportLoginRequired != null) {
                    // read errorReport.loginRequired.get()
                    errorReportLoginRequiredGet = errorReportLoginRequired.get();
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (errorReportLoginRequiredGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x70 = newReportVisible slot 4 (0x10) | 0x20 | 0x40.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableBoolean errorReportBottomMenuVisible = null;
                boolean errorReportBottomMenuVisible1 = false;

                if (errorReport != null) {
                    // read errorReport.newReportVisible
                    errorReportBottomMenuVisible = errorReport.getNewReportVisible();
                }
                // Registration happens before the get, so the view listens on whichever
                // newReportVisible the current view model returns.
                updateRegistration(4, errorReportBottomMenuVisible);

                if (errorReportBottomMenuVisible != null) {
                    // read errorReport.newReportVisible.get()
                    errorReportBottomMenuVisible1 = errorReportBottomMenuVisible.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (errorReportBottomMenuVisible1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read errorReport.newReportVisible.get() ? View.VISIBLE : View.GONE
                errorReportBottomMenuVisibleViewVISIBLEViewGONE = ((errorReportBottomMenuVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only after the slot 3 read found loginRequired false, so the day or night menu
        // drawable is loaded only when it will be shown. isNight is read again because this block
        // can run without mask 0x61: with stored flags 0x8 and loginRequired now false, the 0x61
        // block is skipped, and without this read a night bar would get bottom_menu_bg.
        if ((dirtyFlags & 0x80L) != 0) {

            if (errorReport != null) {
                // read errorReport.isNight
                errorReportIsNight = errorReport.isNight();
            }
            updateRegistration(0, errorReportIsNight);

            if (errorReportIsNight != null) {
                // read errorReport.isNight.get()
                errorReportIsNightGet = errorReportIsNight.get();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (errorReportIsNightGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (errorReportIsNightGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read errorReport.isNight.get() ? @drawable/n_bottom_menu_bg : @drawable/bottom_menu_bg
            bottomLayoutMenuBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(bottomLayout.getContext(), errorReportIsNightGet ? R.drawable.n_bottom_menu_bg : R.drawable.bottom_menu_bg);
        }
        // sc_card_bg wins whenever loginRequired is true; otherwise the drawable just loaded is
        // used, e.g. loginRequired false and isNight true give n_bottom_menu_bg.
        if ((dirtyFlags & 0x69L) != 0) {

            // read errorReport.loginRequired.get() ? @drawable/sc_card_bg : the menu background
            bottomLayoutBackground = ((errorReportLoginRequiredGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(bottomLayout.getContext(), R.drawable.sc_card_bg)) : (bottomLayoutMenuBackground));

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, bottomLayoutBackground);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // Under mask 0x70 the bar's visibility changes only with newReportVisible, a new
                // view model or a full rebind; a night-mode or login change leaves it alone.
                this.bottomLayout.setVisibility(errorReportBottomMenuVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind because they stay the same for the
        // binding's lifetime, and onIndexClick looks up the current view model at tap time.
        // Indexes per entry: menuLayout1 gets 1, menuLayout2 gets 4, menuLayout3 gets 5,
        // menuLayout4 gets 2 and menuLayout5 gets 3.
        if ((dirtyFlags & 0x40L) != 0) {

            this.menuLayout1.setOnClickListener(clickListener1);
            this.menuLayout2.setOnClickListener(clickListener4);
            this.menuLayout3.setOnClickListener(clickListener5);
            this.menuLayout4.setOnClickListener(clickListener2);
            this.menuLayout5.setOnClickListener(clickListener3);
        }
        // menuLayout1, menuLayout3 and menuLine2 are left out, so they keep the visibility the
        // layout gave them whatever tempReportVisible holds.
        if ((dirtyFlags & 0x64L) != 0) {

            this.menuLayout2.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
            this.menuLayout4.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
            this.menuLayout5.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
            this.menuLine1.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
            this.menuLine3.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
            this.menuLine4.setVisibility(errorReportTempReportVisibleViewVISIBLEViewGONE);
        }
        // The icons follow the slot 1 read under mask 0x62, separately from the slot 3 background
        // path, although both call getLoginRequired.
        if ((dirtyFlags & 0x62L) != 0) {

            this.menuIcon1.setVisibility(errorReportLoginRequiredViewVISIBLEViewGONE);
            this.menuIcon2.setVisibility(errorReportLoginRequiredViewVISIBLEViewGONE);
            this.menuIcon3.setVisibility(errorReportLoginRequiredViewVISIBLEViewGONE);
            this.menuIcon4.setVisibility(errorReportLoginRequiredViewVISIBLEViewGONE);
            this.menuIcon5.setVisibility(errorReportLoginRequiredViewVISIBLEViewGONE);
        }
        // The colours are applied under the same mask that computed them, so the zero defaults
        // declared at the top never reach the dividers.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuLine1, androidx.databinding.adapters.Converters.convertColorToDrawable(menuLine1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuLine2, androidx.databinding.adapters.Converters.convertColorToDrawable(menuLine2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuLine3, androidx.databinding.adapters.Converters.convertColorToDrawable(menuLine3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuLine4, androidx.databinding.adapters.Converters.convertColorToDrawable(menuLine4Color));
        }
    }
    // callback impls
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel errorReport = this.errorReport;
        // errorReport != null
        boolean errorReportJavaLangObjectNull = false;



        // Source ids 1 to 5 call startReportType0 to startReportType4, the id minus one; an
        // unknown id or a null view model does nothing. Copying this.errorReport into a local
        // keeps the null check and the call on the same object if setErrorReport runs in between.
        switch(sourceId) {
            case 4: {
                // errorReport != null
                errorReportJavaLangObjectNull = (errorReport) != (null);
                // errorReport.startReportType3()
                if (errorReportJavaLangObjectNull) {

                    errorReport.startReportType3();
                }
                break;
            }
            case 2: {
                // errorReport != null
                errorReportJavaLangObjectNull = (errorReport) != (null);
                // errorReport.startReportType1()
                if (errorReportJavaLangObjectNull) {

                    errorReport.startReportType1();
                }
                break;
            }
            case 5: {
                // errorReport != null
                errorReportJavaLangObjectNull = (errorReport) != (null);
                // errorReport.startReportType4()
                if (errorReportJavaLangObjectNull) {

                    errorReport.startReportType4();
                }
                break;
            }
            case 3: {
                // errorReport != null
                errorReportJavaLangObjectNull = (errorReport) != (null);
                // errorReport.startReportType2()
                if (errorReportJavaLangObjectNull) {

                    errorReport.startReportType2();
                }
                break;
            }
            case 1: {
                // errorReport != null
                errorReportJavaLangObjectNull = (errorReport) != (null);
                // errorReport.startReportType0()
                if (errorReportJavaLangObjectNull) {

                    errorReport.startReportType0();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
