/*
 * Binds a MainListViewModel to a my-place header that shows three places (garage, home and com)
 * and an empty-state layout. Each place has a register icon, label texts, a weather background
 * image and a weather icon. Each observable read from the view model is registered under a local
 * field id from 0 to 12. A change notification sets that id's bit in mDirtyFlags and requests a
 * rebind; executeBindings then takes and clears the bits, re-reads only the affected observables
 * and writes only the views that depend on them. Bits 13 and 14 mean a new view model or a full
 * invalidation. Bits above 14 exist only in executeBindings' local copy and record which branch of
 * a boolean was taken. Three click listeners route through onIndexClick to myPlaceToDetailWeather
 * with the argument 1, 2 or 3.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.generated.callback.IndexedClickListener;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

/**
 * Views used here without a declaration, such as companyTitleText or itemArrow, are inherited from
 * the superclass together with the viewModel field. This class is the IndexedClickCallback that
 * all three of its IndexedClickListener instances call back into.
 */
public class MainListMyPlaceBinding extends MainlistMyplaceHeaderBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. The five views stored in slots 17 to 21 have
     * ids but no bound expressions, so mapBindings places them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_place_bg, 17);
        sViewsWithIds.put(R.id.garage_layout, 18);
        sViewsWithIds.put(R.id.home_layout, 19);
        sViewsWithIds.put(R.id.com_layout, 20);
        sViewsWithIds.put(R.id.no_fav_image, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout myPlaceLayout;
    @NonNull
    private final android.widget.TextView myPlaceTextView;
    @NonNull
    private final RelativeLayout myPlaceEmptyLayout;
    @NonNull
    private final TextView garageTextView;
    @NonNull
    private final TextView homeTextView;
    /**
     * Listener for subTitleImg, created with index 1; onIndexClick turns that index into
     * myPlaceToDetailWeather(3).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    /**
     * Listener for itemArrow, created with index 3; onIndexClick turns that index into
     * myPlaceToDetailWeather(2).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    /**
     * Listener for actionIcon, created with index 2; onIndexClick turns that index into
     * myPlaceToDetailWeather(1).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;

    /**
     * Walks the inflated view tree once with mapBindings into an array of 22 slots (indices 0 to
     * 21) and passes the array to the private constructor.
     */
    public MainListMyPlaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. Slot numbers must match the layout's numbering: a wrong
     * index either binds the wrong view or fails with ClassCastException.
     */
    private MainListMyPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observables this binding can register, which matches local field
        // ids 0 to 12 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 13
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                );
        // Clears the tag on each bound view once mapBindings has used it to locate that view.
        this.companyTitleText.setTag(null);
        this.mainTitleImg.setTag(null);
        this.mainTitleInfo.setTag(null);
        this.actionIcon.setTag(null);
        this.actionArrow.setTag(null);
        this.actionText.setTag(null);
        this.subTitle.setTag(null);
        this.subTitleImg.setTag(null);
        this.footerText.setTag(null);
        // Views this class writes but the superclass does not declare are kept in this class's own
        // final fields; slot 0 is the LinearLayout.
        this.myPlaceLayout = (android.widget.LinearLayout) bindings[0];
        this.myPlaceLayout.setTag(null);
        this.myPlaceTextView = (android.widget.TextView) bindings[12];
        this.myPlaceTextView.setTag(null);
        this.myPlaceEmptyLayout = (RelativeLayout) bindings[16];
        this.myPlaceEmptyLayout.setTag(null);
        this.garageTextView = (TextView) bindings[2];
        this.garageTextView.setTag(null);
        this.homeTextView = (TextView) bindings[7];
        this.homeTextView.setTag(null);
        this.itemImg.setTag(null);
        this.itemText.setTag(null);
        this.itemArrow.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // The listeners are created once and reused. onIndexClick reads this.viewModel when the
        // click happens, so replacing the view model needs no new listener.
        this.clickCallback1 = new IndexedClickListener(this, 1);
        this.clickCallback3 = new IndexedClickListener(this, 3);
        this.clickCallback2 = new IndexedClickListener(this, 2);
        // Sets only the full-invalidation bit and schedules the first executeBindings, which reads
        // every observable and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with bit 14 alone rather than ORing it in. Every base section mask in
     * executeBindings contains 0x4000, so that one bit recomputes and reapplies every view and
     * also sets the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. It uses the same lock
     * as every writer of mDirtyFlags.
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
     * Only variable id 9, the view model, is accepted; any other id returns false and changes
     * nothing. A value of another type fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the lock is taken, and executeBindings reads it on its next
     * pass. Bit 13 (0x2000) is in every base section mask except the listener one, so each
     * observable is re-read from the new object and re-registered.
     */
    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding under id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable notifies; localFieldId is the index it was registered
     * under in executeBindings. Returning true requests a rebind, while false (including any
     * unknown id) leaves the views untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHomeWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelComWeatherImageView((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeModelHasCom((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHasHome((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSecondMyPlace((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelGarageWeatherImageView((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeModelHomeWeatherImageView((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 7 :
                return onChangeModelGarageWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelFirstMyPlace((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeModelGarageMyPlace((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeModelMyPlaceIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelHasGarage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelComWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-object change that ObservableBoolean and ObservableField
     * send from set. It ORs in bit 0x1, which equals 1 << localFieldId, so several changes before
     * the next pass merge into one rebind.
     */
    private boolean onChangeModelHomeWeatherIcon(androidx.databinding.ObservableBoolean ModelHomeWeatherIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 sets bit 0x2. That bit is only in the 0x6002 masks, so only itemArrow's
     * background is rewritten.
     */
    private boolean onChangeModelComWeatherImageView(androidx.databinding.ObservableField<Drawable> ModelComWeatherImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasCom sets bit 0x4. It falls in both the 0x6004 and 0x7004 masks, so the com register views
     * and the com weather icon chain are both recomputed.
     */
    private boolean onChangeModelHasCom(androidx.databinding.ObservableBoolean ModelHasCom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasHome sets bit 0x8. It is in the 0x6008 and 0x6009 masks, so the home views and the home
     * weather icon chain are both recomputed.
     */
    private boolean onChangeModelHasHome(androidx.databinding.ObservableBoolean ModelHasHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * secondMyPlace sets bit 0x10, which only rewrites itemText's text.
     */
    private boolean onChangeModelSecondMyPlace(androidx.databinding.ObservableField<String> ModelSecondMyPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * garageWeatherImageView sets bit 0x20, which only rewrites subTitleImg's background.
     */
    private boolean onChangeModelGarageWeatherImageView(androidx.databinding.ObservableField<Drawable> ModelGarageWeatherImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * homeWeatherImageView sets bit 0x40, which only rewrites actionIcon's background.
     */
    private boolean onChangeModelHomeWeatherImageView(androidx.databinding.ObservableField<Drawable> ModelHomeWeatherImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * garageWeatherIcon sets bit 0x80. That bit appears only in the 0x6880 mask, so a change
     * re-reads hasGarage first to decide whether the icon is read at all.
     */
    private boolean onChangeModelGarageWeatherIcon(androidx.databinding.ObservableBoolean ModelGarageWeatherIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * firstMyPlace sets bit 0x100, which only rewrites mainTitleInfo's text.
     */
    private boolean onChangeModelFirstMyPlace(androidx.databinding.ObservableField<String> ModelFirstMyPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * garageMyPlace sets bit 0x200, which only rewrites subTitle's text.
     */
    private boolean onChangeModelGarageMyPlace(androidx.databinding.ObservableField<String> ModelGarageMyPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * myPlaceIsEmpty sets bit 0x400, which only changes the empty-state layout's visibility.
     */
    private boolean onChangeModelMyPlaceIsEmpty(androidx.databinding.ObservableBoolean ModelMyPlaceIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasGarage sets bit 0x800, which is in both the 0x6800 and 0x6880 masks.
     */
    private boolean onChangeModelHasGarage(androidx.databinding.ObservableBoolean ModelHasGarage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * comWeatherIcon sets bit 0x1000, which only appears in the 0x7004 mask together with hasCom.
     */
    private boolean onChangeModelComWeatherIcon(androidx.databinding.ObservableBoolean ModelComWeatherIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: read and register base observables under bit masks, read the weather
     * icons when their has-place flag is true, then write views under the same masks.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared flags under the lock. A change notified while this method
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every observable stays null, so texts and drawables bind as null
        // and booleans as false. For example, the empty-state layout becomes GONE and every
        // weather icon GONE.
        MainListViewModel viewModel = this.viewModel;
        ObservableField<Drawable> viewModelComWeatherImageView = null;
        Drawable viewModelComWeatherImageViewGet = null;
        ObservableBoolean viewModelHasCom = null;
        boolean viewModelHasComGet = false;
        boolean viewModelHasComNot = false;
        // The visibility locals start at 0, which equals View.VISIBLE. Each is written to a view
        // only under the same mask as the branch that computes it.
        int titleTextVisibility = 0;
        int myPlaceTextViewVisibility = 0;
        Drawable comRegisterIcon = null;
        int extraTextVisibility = 0;
        ObservableBoolean viewModelHasHome = null;
        boolean viewModelHasHomeGet = false;
        boolean viewModelHasHomeNot = false;
        Drawable homeRegisterIcon = null;
        int subtitleTextVisibility = 0;
        int footerTextVisibility = 0;
        int homeTextViewVisibility = 0;
        ObservableField<String> viewModelSecondMyPlace = null;
        String viewModelSecondMyPlaceGet = null;
        ObservableField<Drawable> viewModelGarageWeatherImageView = null;
        Drawable viewModelGarageWeatherImageViewGet = null;
        ObservableField<Drawable> viewModelHomeWeatherImageView = null;
        Drawable viewModelHomeWeatherImageViewGet = null;
        ObservableField<String> viewModelFirstMyPlace = null;
        String viewModelFirstMyPlaceGet = null;
        ObservableField<String> viewModelGarageMyPlace = null;
        String viewModelGarageMyPlaceGet = null;
        ObservableBoolean viewModelMyPlaceIsEmpty = null;
        boolean viewModelMyPlaceIsEmptyGet = false;
        int myPlaceEmptyLayoutVisibility = 0;
        ObservableBoolean viewModelHasGarage = null;
        boolean viewModelHasGarageGet = false;
        boolean viewModelHasGarageNot = false;
        Drawable garageRegisterIcon = null;
        int actionTextVisibility = 0;
        int countTextVisibility = 0;
        int garageTextViewVisibility = 0;
        ObservableBoolean viewModelHomeWeatherIcon = null;
        boolean viewModelHomeWeatherIconGet = false;
        int homeWeatherIconVisibility = 0;
        ObservableBoolean viewModelGarageWeatherIcon = null;
        boolean viewModelGarageWeatherIconGet = false;
        int garageWeatherIconVisibility = 0;
        ObservableBoolean viewModelComWeatherIcon = null;
        boolean viewModelComWeatherIconGet = false;
        int comWeatherIconVisibility = 0;
        int chevronIconVisibility = 0;
        int trailingIconVisibility = 0;
        int countIconVisibility = 0;

        // 0x7fff covers bits 0 to 14. When none of them is set, no base observable is re-read.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x6002 is bit 1 (comWeatherImageView) plus the view-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getComWeatherImageView()
                        viewModelComWeatherImageView = viewModel.getComWeatherImageView();
                    }
                    // Registers the observable under local id 1, or drops a previous registration
                    // when it is null, so its later changes reach case 1 of onFieldChange.
                    updateRegistration(1, viewModelComWeatherImageView);


                if (viewModelComWeatherImageView != null) {
                    // read viewModel.getComWeatherImageView().get()
                    viewModelComWeatherImageViewGet = viewModelComWeatherImageView.get();
                }
            }
            // 0x7004 adds bit 12 (comWeatherIcon) to hasCom's bits. Whether the icon is read
            // depends on hasCom, so a change to the icon alone must re-read hasCom too.
            if ((dirtyFlags & 0x7004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasCom()
                        viewModelHasCom = viewModel.getHasCom();
                    }
                    updateRegistration(2, viewModelHasCom);


                if (viewModelHasCom != null) {
                    // read viewModel.getHasCom().get()
                    viewModelHasComGet = viewModelHasCom.get();
                }
                // Only hasCom, a new view model or full invalidation (0x6004) change the com
                // register views. The high bits set here only record the branch taken.
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModelHasComGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                    // With hasCom true: myPlaceTextView is GONE, companyTitleText INVISIBLE,
                    // itemText VISIBLE and itemImg gets the _t icon. With false: VISIBLE, VISIBLE,
                    // GONE and the _n icon. The drawable is loaded with the target view's context.
                    myPlaceTextViewVisibility = viewModelHasComGet ? View.GONE : View.VISIBLE;
                    // read viewModel.getHasCom() ? @drawable/icon_place_register_t : @drawable/icon_place_register_n
                    comRegisterIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemImg.getContext(),
                            viewModelHasComGet ? R.drawable.icon_place_register_t : R.drawable.icon_place_register_n);
                    titleTextVisibility = viewModelHasComGet ? View.INVISIBLE : View.VISIBLE;
                    extraTextVisibility = !viewModelHasComGet ? View.GONE : View.VISIBLE;
                }
                // safeUnbox of a primitive boolean returns it unchanged, so this is plain
                // negation.
                viewModelHasComNot = !ViewDataBinding.safeUnbox(viewModelHasComGet);
                // Under the 0x7004 mask this also runs when only comWeatherIcon changed, so the
                // read bit is derived again each time. With hasCom false the icon is neither read
                // nor re-registered in this pass.
                if ((dirtyFlags & 0x7004L) != 0) {
                    // 0x800000000L makes the com weather icon be read below
                    if (viewModelHasComNot) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // 0x6009 is hasHome (bit 3) plus homeWeatherIcon (bit 0), for the same dependency as
            // the com pair.
            if ((dirtyFlags & 0x6009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasHome()
                        viewModelHasHome = viewModel.getHasHome();
                    }
                    updateRegistration(3, viewModelHasHome);


                if (viewModelHasHome != null) {
                    // read viewModel.getHasHome().get()
                    viewModelHasHomeGet = viewModelHasHome.get();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelHasHomeGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    // With hasHome true: mainTitleInfo is VISIBLE, footerText INVISIBLE,
                    // homeTextView GONE and mainTitleImg gets the _t icon. With false: GONE,
                    // VISIBLE, VISIBLE and the _n icon.
                    subtitleTextVisibility = viewModelHasHomeGet ? View.VISIBLE : View.GONE;
                    // read viewModel.getHasHome() ? @drawable/icon_place_register_t : @drawable/icon_place_register_n
                    if (viewModelHasHomeGet) {
                        homeRegisterIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainTitleImg.getContext(), R.drawable.icon_place_register_t);
                    }
                    else {
                        homeRegisterIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainTitleImg.getContext(), R.drawable.icon_place_register_n);
                    }
                    footerTextVisibility = viewModelHasHomeGet ? View.INVISIBLE : View.VISIBLE;
                    homeTextViewVisibility = viewModelHasHomeGet ? View.GONE : View.VISIBLE;
                }
                viewModelHasHomeNot = !ViewDataBinding.safeUnbox(viewModelHasHomeGet);
                // Same as for com: a change to homeWeatherIcon alone also lands here, and the read
                // bit 0x80000 is set only while hasHome is true.
                if ((dirtyFlags & 0x6009L) != 0) {
                    // 0x80000L makes the home weather icon be read below
                    if (viewModelHasHomeNot) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // secondMyPlace is registered under id 4 and later becomes itemText's text.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondMyPlace()
                        viewModelSecondMyPlace = viewModel.getSecondMyPlace();
                    }
                    updateRegistration(4, viewModelSecondMyPlace);


                if (viewModelSecondMyPlace != null) {
                    // read viewModel.getSecondMyPlace().get()
                    viewModelSecondMyPlaceGet = viewModelSecondMyPlace.get();
                }
            }
            // garageWeatherImageView is registered under id 5 and later becomes subTitleImg's
            // background.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGarageWeatherImageView()
                        viewModelGarageWeatherImageView = viewModel.getGarageWeatherImageView();
                    }
                    updateRegistration(5, viewModelGarageWeatherImageView);


                if (viewModelGarageWeatherImageView != null) {
                    // read viewModel.getGarageWeatherImageView().get()
                    viewModelGarageWeatherImageViewGet = viewModelGarageWeatherImageView.get();
                }
            }
            // homeWeatherImageView is registered under id 6 and later becomes actionIcon's
            // background.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHomeWeatherImageView()
                        viewModelHomeWeatherImageView = viewModel.getHomeWeatherImageView();
                    }
                    updateRegistration(6, viewModelHomeWeatherImageView);


                if (viewModelHomeWeatherImageView != null) {
                    // read viewModel.getHomeWeatherImageView().get()
                    viewModelHomeWeatherImageViewGet = viewModelHomeWeatherImageView.get();
                }
            }
            // firstMyPlace is registered under id 8 and later becomes mainTitleInfo's text.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstMyPlace()
                        viewModelFirstMyPlace = viewModel.getFirstMyPlace();
                    }
                    updateRegistration(8, viewModelFirstMyPlace);


                if (viewModelFirstMyPlace != null) {
                    // read viewModel.getFirstMyPlace().get()
                    viewModelFirstMyPlaceGet = viewModelFirstMyPlace.get();
                }
            }
            // garageMyPlace is registered under id 9 and later becomes subTitle's text.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGarageMyPlace()
                        viewModelGarageMyPlace = viewModel.getGarageMyPlace();
                    }
                    updateRegistration(9, viewModelGarageMyPlace);


                if (viewModelGarageMyPlace != null) {
                    // read viewModel.getGarageMyPlace().get()
                    viewModelGarageMyPlaceGet = viewModelGarageMyPlace.get();
                }
            }
            // myPlaceIsEmpty is registered under id 10.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMyPlaceIsEmpty()
                        viewModelMyPlaceIsEmpty = viewModel.getMyPlaceIsEmpty();
                    }
                    updateRegistration(10, viewModelMyPlaceIsEmpty);


                if (viewModelMyPlaceIsEmpty != null) {
                    // read viewModel.getMyPlaceIsEmpty().get()
                    viewModelMyPlaceIsEmptyGet = viewModelMyPlaceIsEmpty.get();
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModelMyPlaceIsEmptyGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The empty layout is VISIBLE only when the value is true. A null observable reads
                // as false and so gives GONE.
                myPlaceEmptyLayoutVisibility = !viewModelMyPlaceIsEmptyGet ? View.GONE : View.VISIBLE;
            }
            // 0x6880 is hasGarage (bit 11) plus garageWeatherIcon (bit 7). Its read bit
            // 0x800000000000 is set only while hasGarage is true.
            if ((dirtyFlags & 0x6880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasGarage()
                        viewModelHasGarage = viewModel.getHasGarage();
                    }
                    updateRegistration(11, viewModelHasGarage);


                if (viewModelHasGarage != null) {
                    // read viewModel.getHasGarage().get()
                    viewModelHasGarageGet = viewModelHasGarage.get();
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModelHasGarageGet) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                viewModelHasGarageNot = !ViewDataBinding.safeUnbox(viewModelHasGarageGet);
                if ((dirtyFlags & 0x6880L) != 0) {
                    // 0x800000000000L makes the garage weather icon be read below
                    if (viewModelHasGarageNot) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel.getHasGarage() ? @drawable/icon_place_register_garage_t : @drawable/icon_place_register_garage_n
                    garageRegisterIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionArrow.getContext(),
                            viewModelHasGarageGet ? R.drawable.icon_place_register_garage_t : R.drawable.icon_place_register_garage_n);
                    // With hasGarage true: actionArrow gets the garage _t icon, actionText is
                    // INVISIBLE, subTitle VISIBLE and garageTextView GONE. With false: the garage
                    // _n icon, VISIBLE, GONE and VISIBLE.
                    actionTextVisibility = viewModelHasGarageGet ? View.INVISIBLE : View.VISIBLE;
                    countTextVisibility = viewModelHasGarageGet ? View.VISIBLE : View.GONE;
                    garageTextViewVisibility = viewModelHasGarageGet ? View.GONE : View.VISIBLE;
                }
            }
        }

        // Reached only when the hasHome section found hasHome true. Reads homeWeatherIcon,
        // registers it under id 0, and maps true to VISIBLE and false to INVISIBLE so the view
        // keeps its space.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHomeWeatherIcon()
                    viewModelHomeWeatherIcon = viewModel.getHomeWeatherIcon();
                }
                updateRegistration(0, viewModelHomeWeatherIcon);


            if (viewModelHomeWeatherIcon != null) {
                // read viewModel.getHomeWeatherIcon().get()
                viewModelHomeWeatherIconGet = viewModelHomeWeatherIcon.get();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModelHomeWeatherIconGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            homeWeatherIconVisibility = !viewModelHomeWeatherIconGet ? View.INVISIBLE : View.VISIBLE;
        }
        // Same for the garage weather icon, registered under id 7, reached only when hasGarage is
        // true.
        if ((dirtyFlags & 0x800000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGarageWeatherIcon()
                    viewModelGarageWeatherIcon = viewModel.getGarageWeatherIcon();
                }
                updateRegistration(7, viewModelGarageWeatherIcon);


            if (viewModelGarageWeatherIcon != null) {
                // read viewModel.getGarageWeatherIcon().get()
                viewModelGarageWeatherIconGet = viewModelGarageWeatherIcon.get();
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (viewModelGarageWeatherIconGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            garageWeatherIconVisibility = !viewModelGarageWeatherIconGet ? View.INVISIBLE : View.VISIBLE;
        }
        // Same for the com weather icon, registered under id 12, reached only when hasCom is true.
        if ((dirtyFlags & 0x800000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getComWeatherIcon()
                    viewModelComWeatherIcon = viewModel.getComWeatherIcon();
                }
                updateRegistration(12, viewModelComWeatherIcon);


            if (viewModelComWeatherIcon != null) {
                // read viewModel.getComWeatherIcon().get()
                viewModelComWeatherIconGet = viewModelComWeatherIcon.get();
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModelComWeatherIconGet) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            comWeatherIconVisibility = !viewModelComWeatherIconGet ? View.INVISIBLE : View.VISIBLE;
        }
        // read !viewModel.getHasHome() ? View.GONE : viewModel.getHomeWeatherIcon() ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0x6009L) != 0) {
            // Example: hasHome false gives GONE whatever the icon says; hasHome true with
            // homeWeatherIcon false gives INVISIBLE; both true give VISIBLE.
            chevronIconVisibility = viewModelHasHomeNot ? View.GONE : homeWeatherIconVisibility;
        }
        // read !viewModel.getHasCom() ? View.GONE : viewModel.getComWeatherIcon() ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0x7004L) != 0) {
            // With hasCom false the com icon value is ignored. When hasCom is true,
            // comWeatherIconVisibility was computed above because bit 0x800000000 was set.
            trailingIconVisibility = viewModelHasComNot ? View.GONE : comWeatherIconVisibility;
        }
        // read !viewModel.getHasGarage() ? View.GONE : viewModel.getGarageWeatherIcon() ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0x6880L) != 0) {
            // Same rule for the garage icon. Its value was computed above whenever hasGarage is
            // true.
            countIconVisibility = viewModelHasGarageNot ? View.GONE : garageWeatherIconVisibility;
        }
        // Applies the com register results under the same 0x6004 mask that computed them, so the
        // locals hold computed values and not their defaults.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.companyTitleText.setVisibility(titleTextVisibility);
            this.myPlaceTextView.setVisibility(myPlaceTextViewVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemImg, comRegisterIcon);
            this.itemText.setVisibility(extraTextVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainTitleImg, homeRegisterIcon);
            this.mainTitleInfo.setVisibility(subtitleTextVisibility);
            this.footerText.setVisibility(footerTextVisibility);
            this.homeTextView.setVisibility(homeTextViewVisibility);
        }
        // From here each write is gated by the mask of the value it uses, so a single text change
        // updates one view.
        if ((0x6100L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitleInfo, viewModelFirstMyPlaceGet);
        }
        if ((0x6040L & dirtyFlags) != 0) {

            // A null drawable, as when the observable or view model is null, is passed on as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionIcon, viewModelHomeWeatherImageViewGet);
        }
        if ((dirtyFlags & 0x6009L) != 0) {

            // Uses 0x6009, which matches where chevronIconVisibility is assigned.
            this.actionIcon.setVisibility(chevronIconVisibility);
        }
        // Listeners are attached only when bit 14 is set, which happens after construction and
        // after any invalidateAll; setting a new view model alone does not reattach them.
        if ((0x4000L & dirtyFlags) != 0) {

            this.actionIcon.setOnClickListener(this.clickCallback2);
            this.subTitleImg.setOnClickListener(this.clickCallback1);
            this.itemArrow.setOnClickListener(this.clickCallback3);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Shows the garage register icon chosen in the 0x6800 branch.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionArrow, garageRegisterIcon);
            this.actionText.setVisibility(actionTextVisibility);
            this.subTitle.setVisibility(countTextVisibility);
            this.garageTextView.setVisibility(garageTextViewVisibility);
        }
        if ((0x6200L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewModelGarageMyPlaceGet);
        }
        if ((0x6020L & dirtyFlags) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subTitleImg, viewModelGarageWeatherImageViewGet);
        }
        // subTitleImg gets its background from the garage weather image and its visibility from
        // the hasGarage and garageWeatherIcon pair.
        if ((dirtyFlags & 0x6880L) != 0) {

            this.subTitleImg.setVisibility(countIconVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Applied whenever myPlaceIsEmpty, the view model or full invalidation changed.
            this.myPlaceEmptyLayout.setVisibility(myPlaceEmptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, viewModelSecondMyPlaceGet);
        }
        // itemArrow receives both the com weather background here and, below, the visibility
        // combined from hasCom and comWeatherIcon.
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemArrow, viewModelComWeatherImageViewGet);
        }
        if ((dirtyFlags & 0x7004L) != 0) {

            this.itemArrow.setVisibility(trailingIconVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel null check
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
        // Index-to-argument mapping: 2 (actionIcon) gives 1, 3 (itemArrow) gives 2, and 1
        // (subTitleImg) gives 3. Any other index does nothing.
        switch(sourceId) {

            case 2: {
                // The view model is checked when the click happens, so a click before
                // setViewModel, or after setting null, is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.myPlaceToDetailWeather(1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.myPlaceToDetailWeather(2);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.myPlaceToDetailWeather(3);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4000
     * before any binding runs. Each later read and write happens under synchronized(this), because
     * notifications and executeBindings may run on different threads.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeWeatherIcon
        flag 1 (0x2L): viewModel.comWeatherImageView
        flag 2 (0x4L): viewModel.hasCom
        flag 3 (0x8L): viewModel.hasHome
        flag 4 (0x10L): viewModel.secondMyPlace
        flag 5 (0x20L): viewModel.garageWeatherImageView
        flag 6 (0x40L): viewModel.homeWeatherImageView
        flag 7 (0x80L): viewModel.garageWeatherIcon
        flag 8 (0x100L): viewModel.firstMyPlace
        flag 9 (0x200L): viewModel.garageMyPlace
        flag 10 (0x400L): viewModel.myPlaceIsEmpty
        flag 11 (0x800L): viewModel.hasGarage
        flag 12 (0x1000L): viewModel.comWeatherIcon
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
