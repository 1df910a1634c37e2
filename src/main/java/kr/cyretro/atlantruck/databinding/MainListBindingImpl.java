/*
 * Keeps the views of a saved-places list header in step with a MainListViewModel, and turns taps
 * on three weather images into detail-weather requests. Changes arrive through setViewModel,
 * invalidateAll or onFieldChange, and each of these only ORs a bit into mDirtyFlags under the
 * object's lock. executeBindings later takes a snapshot of those bits, reads only the view-model
 * observables whose bits are set, and pushes visibility, drawables and text into the views. Each
 * observable is registered under a local field id equal to its flag's bit position, so a later
 * change to it comes back through onFieldChange with that same id. Click listeners are attached
 * only on a pass that follows invalidateAll, and they all route back into onIndexClick.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.BR;
import kr.cyretro.atlantruck.R;

/**
 * The view model names three places: garage, home and com. Each place drives its own group of
 * views: a register icon, a register label, a place-name text, a weather image, and one extra view
 * that is shown only while the place is unset. Two more views show an empty-list panel and a
 * banner area. Implementing the indexed click callback lets one method, onIndexClick, serve all
 * three weather-image listeners.
 */
public class MainListBindingImpl extends MainlistMyplaceHeaderBinding implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps four view ids to fixed slots 18 to 21 of the 22-slot array that mapBindings fills,
        // so the constructor can fetch those views by index. For example, R.id.com_layout lands in
        // bindings[21].
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.garage_layout, 18);
        viewsWithIds.put(R.id.com_home_bg, 19);
        viewsWithIds.put(R.id.home_layout, 20);
        viewsWithIds.put(R.id.com_layout, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields hold views that have no field in the parent binding, and the number in
     * each name is the view's slot in the bindings array. For example, mboundView12 is
     * bindings[12] and mboundView17 is bindings[17].
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView12;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView16;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView17;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    // click callbacks
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21, mCallback22 and mCallback23 carry click indices 1, 2 and 3. They are built once
     * in the constructor, so every full rebind reattaches the same listener objects.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback22;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback23;

    /**
     * mapBindings walks the root view into a 22-slot array, using viewsWithIds for the four
     * id-addressed views, before the private constructor hands the slots out.
     */
    public MainListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private MainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the count of observable local field ids, 0 to 13, that updateRegistration and
        // onFieldChange use below. The views from bindings[18] to bindings[21] are passed only to
        // the parent and get no field here.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , null
            , null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Once each view has been taken from the bindings array, its tag is reset to null, so tags
        // used while mapping do not stay on the views.
        this.companyTitleText.setTag(null);
        this.mainTitleImg.setTag(null);
        this.mainTitleInfo.setTag(null);
        this.actionIcon.setTag(null);
        this.actionArrow.setTag(null);
        this.actionText.setTag(null);
        this.subTitle.setTag(null);
        this.subTitleImg.setTag(null);
        this.footerText.setTag(null);
        // The root layout, slot 0, is kept here alongside the other views that have no parent
        // field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.itemImg.setTag(null);
        this.itemText.setTag(null);
        this.itemArrow.setTag(null);
        // setRootTag ties this binding object to the root view after all child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback21 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        // Each listener is built with this object and an index, and onIndexClick switches on that
        // index. These listeners are assigned before invalidateAll so the first binding pass finds
        // them non-null.
        mCallback22 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        mCallback23 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        // Queues the first full binding pass, so the views show view-model state, or defaults if
        // no model is set yet, without any explicit setter call.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 0x8000, which wipes other pending bits. That loss is harmless
     * because every view-update mask in executeBindings contains 0x8000; for example, 0xc002 &
     * 0x8000 is non-zero. This is also the only bit that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is waiting. executeBindings resets the field to zero when it
     * takes its snapshot, so this turns false once a pass has started.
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
     * Only variable id 9, the view model, is accepted. Any other id leaves state untouched and
     * returns false, so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock, then sets flag 0x4000, which is part of every
     * view-update mask except the listener-only 0x8000 check. A new model therefore refreshes
     * every view and re-registers every observable, but not the listeners, which read
     * this.viewModel only when tapped. A null model makes every getter read skip, so values fall
     * to defaults: hasCom false gives the com register label VISIBLE.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument that executeBindings passed to updateRegistration for
     * that observable. For example, id 5 is secondMyPlace and id 13 is comWeatherIcon. An id
     * outside 0 to 13 returns false, and the casts rely on each id only ever being registered with
     * the type listed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelComWeatherImageView((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelBannerEventVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasCom((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasHome((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSecondMyPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGarageWeatherImageView((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelHomeWeatherImageView((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelGarageWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelFirstMyPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelGarageMyPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMyPlaceIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHasGarage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelComWeatherIcon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this shape sets the bit 1 << localFieldId: here id 0 gives 0x1, and id 11
     * gives 0x800. It only does so when fieldId equals BR._all. Any other fieldId returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeViewModelHomeWeatherIcon(androidx.databinding.ObservableBoolean ViewModelHomeWeatherIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComWeatherImageView(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelComWeatherImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 feeds the mask 0xc804, so a banner change also re-reads myPlaceIsEmpty; the banner
     * view's visibility depends on both values.
     */
    private boolean onChangeViewModelBannerEventVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBannerEventVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 appears in both 0xc008, for the hasCom-only values, and 0xe008, for the combined
     * com weather-image visibility.
     */
    private boolean onChangeViewModelHasCom(androidx.databinding.ObservableBoolean ViewModelHasCom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHome(androidx.databinding.ObservableBoolean ViewModelHasHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondMyPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondMyPlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGarageWeatherImageView(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelGarageWeatherImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeWeatherImageView(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHomeWeatherImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100 sits in mask 0xd100. A garage weather-icon change therefore re-reads hasGarage
     * before deciding the garage weather image's visibility.
     */
    private boolean onChangeViewModelGarageWeatherIcon(androidx.databinding.ObservableBoolean ViewModelGarageWeatherIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstMyPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstMyPlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGarageMyPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelGarageMyPlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800 drives both the empty-list panel, through 0xc800, and the banner area, through
     * 0xc804.
     */
    private boolean onChangeViewModelMyPlaceIsEmpty(androidx.databinding.ObservableBoolean ViewModelMyPlaceIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasGarage(androidx.databinding.ObservableBoolean ViewModelHasGarage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000 sits in mask 0xe008, so a com weather-icon change also re-reads hasCom, which
     * decides whether the icon is read at all.
     */
    private boolean onChangeViewModelComWeatherIcon(androidx.databinding.ObservableBoolean ViewModelComWeatherIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: compute values for every flagged group, then write only the views whose
     * masks hit. Values are computed first because some visibilities combine two observables, and
     * an observable is read only when another's value makes it matter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A change that lands while this pass
        // runs sets fresh bits in mDirtyFlags and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if setViewModel runs on
        // another thread meanwhile.
        kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelComWeatherImageViewGet = null;
        android.graphics.drawable.Drawable viewModelHomeWeatherImageViewGet = null;
        android.graphics.drawable.Drawable viewModelGarageWeatherImageViewGet = null;
        java.lang.String viewModelFirstMyPlaceGet = null;
        java.lang.String viewModelSecondMyPlaceGet = null;
        java.lang.String viewModelGarageMyPlaceGet = null;
        boolean viewModelHasComNot = false;
        boolean viewModelHasHomeNot = false;
        boolean viewModelHasGarageNot = false;
        boolean viewModelMyPlaceIsEmptyGet = false;
        android.graphics.drawable.Drawable comRegisterIconDrawable = null;
        android.graphics.drawable.Drawable homeRegisterIconDrawable = null;
        android.graphics.drawable.Drawable garageRegisterIconDrawable = null;
        // Visibility locals start at 0, which equals View.VISIBLE. Each is only written to a view
        // under the same mask that computed it, so a default never reaches a view by itself.
        int comRegisterTextVisibility = 0;
        int comPlaceNameVisibility = 0;
        int mboundView12Visibility = 0;
        int homeRegisterTextVisibility = 0;
        int homePlaceNameVisibility = 0;
        int mboundView7Visibility = 0;
        int garageRegisterTextVisibility = 0;
        int garagePlaceNameVisibility = 0;
        int mboundView2Visibility = 0;
        int mboundView17Visibility = 0;
        int homeWeatherIconVisibility = 0;
        int garageWeatherIconVisibility = 0;
        int comWeatherIconVisibility = 0;
        int bannerEventVisibility = 0;

        // 0xffff covers the 16 tracked flags from the flag mapping. Bits above 0xffff never reach
        // mDirtyFlags; they are set only on this local copy, to carry decisions to later steps in
        // the same pass.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0xc002 is full refresh 0x8000, new model 0x4000, or comWeatherImageView 0x2.
            // Any one of them re-reads the com weather drawable.
            if ((dirtyFlags & 0xc002L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelComWeatherImageView = null;

                    if (viewModel != null) {
                        // read viewModel.getComWeatherImageView()
                        viewModelComWeatherImageView = viewModel.getComWeatherImageView();
                    }
                    // Called even when the observable is null. This points local field id 1 at
                    // whatever the current model returns, so its changes come back through
                    // onFieldChange case 1.
                    updateRegistration(1, viewModelComWeatherImageView);


                    if (viewModelComWeatherImageView != null) {
                        // read viewModel.getComWeatherImageView().get()
                        viewModelComWeatherImageViewGet = viewModelComWeatherImageView.get();
                    }
            }
            // Mask 0xe008 adds comWeatherIcon 0x2000 to hasCom 0x8, because the com weather
            // image's final visibility depends on both, and hasCom must be known before the icon
            // is read.
            if ((dirtyFlags & 0xe008L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHasCom = null;
                    boolean viewModelHasComGet = false;

                    if (viewModel != null) {
                        // read viewModel.getHasCom()
                        viewModelHasCom = viewModel.getHasCom();
                    }
                    updateRegistration(3, viewModelHasCom);


                    if (viewModelHasCom != null) {
                        // read viewModel.getHasCom().get()
                        viewModelHasComGet = viewModelHasCom.get();
                    }
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelHasComGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // Narrower mask 0xc008, so a comWeatherIcon-only change skips these four values.
                // Example with hasCom true: mboundView12 goes GONE, the icon uses the _t drawable,
                // companyTitleText turns INVISIBLE and keeps its space, and itemText becomes
                // VISIBLE.
                if((dirtyFlags & 0xc008L) != 0) {
                    // read viewModel.hasCom.get() ? View.GONE : View.VISIBLE
                    mboundView12Visibility = ((viewModelHasComGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasCom.get() ? @drawable/icon_place_register_t : @drawable/icon_place_register_n
                    comRegisterIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemImg.getContext(), ((viewModelHasComGet) ? (R.drawable.icon_place_register_t) : (R.drawable.icon_place_register_n)));
                    // read viewModel.hasCom.get() ? View.INVISIBLE : View.VISIBLE
                    comRegisterTextVisibility = ((viewModelHasComGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.hasCom.get() ? View.VISIBLE : View.GONE
                    comPlaceNameVisibility = ((viewModelHasComGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read !viewModel.hasCom.get()
                viewModelHasComNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasComGet);
                // With hasCom true, viewModelHasComNot is false and bit 0x1000000000 is set, which
                // makes the block at 695 read comWeatherIcon. With hasCom false the icon is never
                // read or registered, since the image ends up GONE anyway.
                if((dirtyFlags & 0xe008L) != 0) {
                    if(viewModelHasComNot) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // Mask 0xc011 joins hasHome 0x10 with homeWeatherIcon 0x1, the two inputs of the home
            // weather image's visibility.
            if ((dirtyFlags & 0xc011L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHasHome = null;
                    boolean viewModelHasHomeGet = false;

                    if (viewModel != null) {
                        // read viewModel.getHasHome()
                        viewModelHasHome = viewModel.getHasHome();
                    }
                    updateRegistration(4, viewModelHasHome);


                    if (viewModelHasHome != null) {
                        // read viewModel.getHasHome().get()
                        viewModelHasHomeGet = viewModelHasHome.get();
                    }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelHasHomeGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // Home values are computed only for 0xc010, which excludes the homeWeatherIcon
                // bit. The drawables are resolved with mainTitleImg's context, the view they are
                // set on.
                if((dirtyFlags & 0xc010L) != 0) {
                    // read viewModel.hasHome.get() ? View.VISIBLE : View.GONE
                    homePlaceNameVisibility = ((viewModelHasHomeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasHome.get() ? @drawable/icon_place_register_t : @drawable/icon_place_register_n
                    homeRegisterIconDrawable = ((viewModelHasHomeGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mainTitleImg.getContext(), R.drawable.icon_place_register_t)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mainTitleImg.getContext(), R.drawable.icon_place_register_n)));
                    // read viewModel.hasHome.get() ? View.INVISIBLE : View.VISIBLE
                    homeRegisterTextVisibility = ((viewModelHasHomeGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.hasHome.get() ? View.GONE : View.VISIBLE
                    mboundView7Visibility = ((viewModelHasHomeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // read !viewModel.hasHome.get()
                viewModelHasHomeNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHomeGet);
                // Bit 0x100000 is set only when hasHome is true. That bit alone triggers the
                // homeWeatherIcon read at 620.
                if((dirtyFlags & 0xc011L) != 0) {
                    if(viewModelHasHomeNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Mask 0xc020: the second place's text, shown later in itemText.
            if ((dirtyFlags & 0xc020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSecondMyPlace = null;

                    if (viewModel != null) {
                        // read viewModel.getSecondMyPlace()
                        viewModelSecondMyPlace = viewModel.getSecondMyPlace();
                    }
                    updateRegistration(5, viewModelSecondMyPlace);


                    if (viewModelSecondMyPlace != null) {
                        // read viewModel.getSecondMyPlace().get()
                        viewModelSecondMyPlaceGet = viewModelSecondMyPlace.get();
                    }
            }
            // Mask 0xc040: the garage weather drawable, later set as subTitleImg's background.
            if ((dirtyFlags & 0xc040L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelGarageWeatherImageView = null;

                    if (viewModel != null) {
                        // read viewModel.getGarageWeatherImageView()
                        viewModelGarageWeatherImageView = viewModel.getGarageWeatherImageView();
                    }
                    updateRegistration(6, viewModelGarageWeatherImageView);


                    if (viewModelGarageWeatherImageView != null) {
                        // read viewModel.getGarageWeatherImageView().get()
                        viewModelGarageWeatherImageViewGet = viewModelGarageWeatherImageView.get();
                    }
            }
            // Mask 0xc080: the home weather drawable, later set as actionIcon's background.
            if ((dirtyFlags & 0xc080L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHomeWeatherImageView = null;

                    if (viewModel != null) {
                        // read viewModel.getHomeWeatherImageView()
                        viewModelHomeWeatherImageView = viewModel.getHomeWeatherImageView();
                    }
                    updateRegistration(7, viewModelHomeWeatherImageView);


                    if (viewModelHomeWeatherImageView != null) {
                        // read viewModel.getHomeWeatherImageView().get()
                        viewModelHomeWeatherImageViewGet = viewModelHomeWeatherImageView.get();
                    }
            }
            // Mask 0xc200: the first place's text, later written into mainTitleInfo.
            if ((dirtyFlags & 0xc200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstMyPlace = null;

                    if (viewModel != null) {
                        // read viewModel.getFirstMyPlace()
                        viewModelFirstMyPlace = viewModel.getFirstMyPlace();
                    }
                    updateRegistration(9, viewModelFirstMyPlace);


                    if (viewModelFirstMyPlace != null) {
                        // read viewModel.getFirstMyPlace().get()
                        viewModelFirstMyPlaceGet = viewModelFirstMyPlace.get();
                    }
            }
            // Mask 0xc400: the garage place text, later written into subTitle.
            if ((dirtyFlags & 0xc400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelGarageMyPlace = null;

                    if (viewModel != null) {
                        // read viewModel.getGarageMyPlace()
                        viewModelGarageMyPlace = viewModel.getGarageMyPlace();
                    }
                    updateRegistration(10, viewModelGarageMyPlace);


                    if (viewModelGarageMyPlace != null) {
                        // read viewModel.getGarageMyPlace().get()
                        viewModelGarageMyPlaceGet = viewModelGarageMyPlace.get();
                    }
            }
            // Mask 0xc804 combines myPlaceIsEmpty 0x800 with bannerEventVisibility 0x4, because
            // mboundView16 depends on both.
            if ((dirtyFlags & 0xc804L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelMyPlaceIsEmpty = null;

                    if (viewModel != null) {
                        // read viewModel.getMyPlaceIsEmpty()
                        viewModelMyPlaceIsEmpty = viewModel.getMyPlaceIsEmpty();
                    }
                    updateRegistration(11, viewModelMyPlaceIsEmpty);


                    if (viewModelMyPlaceIsEmpty != null) {
                        // read viewModel.getMyPlaceIsEmpty().get()
                        viewModelMyPlaceIsEmptyGet = viewModelMyPlaceIsEmpty.get();
                    }
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelMyPlaceIsEmptyGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Only when the list is not empty does bit 0x4000000000000 get set, so the banner
                // value is read at 646. When it is empty the banner is skipped, because
                // mboundView16 is forced GONE.
                if((dirtyFlags & 0xc804L) != 0) {
                    if(viewModelMyPlaceIsEmptyGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // The empty-list panel mboundView17 is VISIBLE only while myPlaceIsEmpty is true,
                // and GONE otherwise.
                if((dirtyFlags & 0xc800L) != 0) {
                    // read viewModel.myPlaceIsEmpty.get() ? View.VISIBLE : View.GONE
                    mboundView17Visibility = ((viewModelMyPlaceIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Mask 0xd100 joins hasGarage 0x1000 with garageWeatherIcon 0x100, mirroring the home
            // and com groups.
            if ((dirtyFlags & 0xd100L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHasGarage = null;
                    boolean viewModelHasGarageGet = false;

                    if (viewModel != null) {
                        // read viewModel.getHasGarage()
                        viewModelHasGarage = viewModel.getHasGarage();
                    }
                    updateRegistration(12, viewModelHasGarage);


                    if (viewModelHasGarage != null) {
                        // read viewModel.getHasGarage().get()
                        viewModelHasGarageGet = viewModelHasGarage.get();
                    }
                if((dirtyFlags & 0xd000L) != 0) {
                    if(viewModelHasGarageGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // read !viewModel.hasGarage.get()
                viewModelHasGarageNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasGarageGet);
                // hasGarage true leads to bit 0x1000000000000, which enables the garageWeatherIcon
                // read at 669.
                if((dirtyFlags & 0xd100L) != 0) {
                    if(viewModelHasGarageNot) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // Garage drawables are resolved with actionArrow's context, the view that shows
                // them. Example with hasGarage false: the _n icon, mboundView2 VISIBLE, actionText
                // VISIBLE, and subTitle GONE.
                if((dirtyFlags & 0xd000L) != 0) {
                    // read viewModel.hasGarage.get() ? @drawable/icon_place_register_garage_t : @drawable/icon_place_register_garage_n
                    garageRegisterIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionArrow.getContext(), ((viewModelHasGarageGet) ? (R.drawable.icon_place_register_garage_t) : (R.drawable.icon_place_register_garage_n)));
                    // read viewModel.hasGarage.get() ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((viewModelHasGarageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasGarage.get() ? View.INVISIBLE : View.VISIBLE
                    garageRegisterTextVisibility = ((viewModelHasGarageGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.hasGarage.get() ? View.VISIBLE : View.GONE
                    garagePlaceNameVisibility = ((viewModelHasGarageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }


        // Reached only when hasHome was true in this pass. Otherwise homeWeatherIconVisibility
        // stays 0 but is not used, because the home image is forced GONE.
        if ((dirtyFlags & 0x100000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHomeWeatherIcon = null;
                boolean viewModelHomeWeatherIconGet = false;

                if (viewModel != null) {
                    // read viewModel.getHomeWeatherIcon()
                    viewModelHomeWeatherIcon = viewModel.getHomeWeatherIcon();
                }
                updateRegistration(0, viewModelHomeWeatherIcon);


                if (viewModelHomeWeatherIcon != null) {
                    // read viewModel.getHomeWeatherIcon().get()
                    viewModelHomeWeatherIconGet = viewModelHomeWeatherIcon.get();
                }
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelHomeWeatherIconGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read viewModel.homeWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            homeWeatherIconVisibility = ((viewModelHomeWeatherIconGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The banner field holds a Boolean that may be null. safeUnbox turns null into false, so a
        // missing value leaves the banner area VISIBLE; true hides it.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelBannerEventVisibility = null;

                if (viewModel != null) {
                    // read viewModel.getBannerEventVisibility()
                    viewModelBannerEventVisibility = viewModel.getBannerEventVisibility();
                }
                updateRegistration(2, viewModelBannerEventVisibility);


                // read viewModel.getBannerEventVisibility().get()
                boolean viewModelBannerEventVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBannerEventVisibility != null ? viewModelBannerEventVisibility.get() : null);
            if((dirtyFlags & 0x4000000000000L) != 0) {
                if(viewModelBannerEventVisibilityGet) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            // read viewModel.bannerEventVisibility.get() ? View.GONE : View.VISIBLE
            bannerEventVisibility = ((viewModelBannerEventVisibilityGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only when hasGarage was true in this pass. The icon flag picks VISIBLE or
        // INVISIBLE, and INVISIBLE keeps the image's space in the layout.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelGarageWeatherIcon = null;
                boolean viewModelGarageWeatherIconGet = false;

                if (viewModel != null) {
                    // read viewModel.getGarageWeatherIcon()
                    viewModelGarageWeatherIcon = viewModel.getGarageWeatherIcon();
                }
                updateRegistration(8, viewModelGarageWeatherIcon);


                if (viewModelGarageWeatherIcon != null) {
                    // read viewModel.getGarageWeatherIcon().get()
                    viewModelGarageWeatherIconGet = viewModelGarageWeatherIcon.get();
                }
            if((dirtyFlags & 0x1000000000000L) != 0) {
                if(viewModelGarageWeatherIconGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // read viewModel.garageWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            garageWeatherIconVisibility = ((viewModelGarageWeatherIconGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Reached only when hasCom was true in this pass, through bit 0x1000000000 set at 403.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelComWeatherIcon = null;
                boolean viewModelComWeatherIconGet = false;

                if (viewModel != null) {
                    // read viewModel.getComWeatherIcon()
                    viewModelComWeatherIcon = viewModel.getComWeatherIcon();
                }
                updateRegistration(13, viewModelComWeatherIcon);


                if (viewModelComWeatherIcon != null) {
                    // read viewModel.getComWeatherIcon().get()
                    viewModelComWeatherIconGet = viewModelComWeatherIcon.get();
                }
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(viewModelComWeatherIconGet) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // read viewModel.comWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            comWeatherIconVisibility = ((viewModelComWeatherIconGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Example: hasHome false gives GONE. hasHome true with homeWeatherIcon false gives
        // INVISIBLE. Both true gives VISIBLE.
        int homeWeatherImageVisibility = 0;
        if ((dirtyFlags & 0xc011L) != 0) {
            // read !viewModel.hasHome.get() ? View.GONE : viewModel.homeWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            homeWeatherImageVisibility = ((viewModelHasHomeNot) ? (android.view.View.GONE) : (homeWeatherIconVisibility));
        }
        // Same rule for com: no com place hides the image entirely, otherwise comWeatherIcon
        // chooses VISIBLE or INVISIBLE.
        int comWeatherImageVisibility = 0;
        if ((dirtyFlags & 0xe008L) != 0) {
            // read !viewModel.hasCom.get() ? View.GONE : viewModel.comWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            comWeatherImageVisibility = ((viewModelHasComNot) ? (android.view.View.GONE) : (comWeatherIconVisibility));
        }
        // Same rule for garage, driven by hasGarage and garageWeatherIcon.
        int garageWeatherImageVisibility = 0;
        if ((dirtyFlags & 0xd100L) != 0) {
            // read !viewModel.hasGarage.get() ? View.GONE : viewModel.garageWeatherIcon.get() ? View.VISIBLE : View.INVISIBLE
            garageWeatherImageVisibility = ((viewModelHasGarageNot) ? (android.view.View.GONE) : (garageWeatherIconVisibility));
        }
        // Example: an empty list gives GONE whatever the banner says. A non-empty list with the
        // banner value true gives GONE, and with false or null gives VISIBLE.
        int mboundView16Visibility = 0;
        if ((dirtyFlags & 0xc804L) != 0) {
            // read viewModel.myPlaceIsEmpty.get() ? View.GONE : viewModel.bannerEventVisibility.get() ? View.GONE : View.VISIBLE
            mboundView16Visibility = ((viewModelMyPlaceIsEmptyGet) ? (android.view.View.GONE) : (bannerEventVisibility));
        }

        // The write phase begins. Each write below is guarded by the same mask that guarded the
        // computation of its value, so the two must change together.
        if ((dirtyFlags & 0xc008L) != 0) {
            companyTitleText.setVisibility(comRegisterTextVisibility);
            mboundView12.setVisibility(mboundView12Visibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(itemImg, comRegisterIconDrawable);
            itemText.setVisibility(comPlaceNameVisibility);
        }
        // Home group: register icon, place name, register label, and the extra view shown while
        // home is unset.
        if ((dirtyFlags & 0xc010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mainTitleImg, homeRegisterIconDrawable);
            mainTitleInfo.setVisibility(homePlaceNameVisibility);
            footerText.setVisibility(homeRegisterTextVisibility);
            mboundView7.setVisibility(mboundView7Visibility);
        }
        // The text is written even when it is null; the adapter receives whatever firstMyPlace
        // held.
        if ((dirtyFlags & 0xc200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mainTitleInfo, viewModelFirstMyPlaceGet);
        }
        // The drawable goes into the background, and the visibility is set separately under
        // 0xc011. A drawable-only change therefore leaves the visibility untouched.
        if ((dirtyFlags & 0xc080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(actionIcon, viewModelHomeWeatherImageViewGet);
        }
        if ((dirtyFlags & 0xc011L) != 0) {
            actionIcon.setVisibility(homeWeatherImageVisibility);
        }
        // Only flag 0x8000 reaches this block, so listeners are set after invalidateAll and not
        // after setViewModel. Each listener looks up this.viewModel at tap time, so a model swap
        // needs no rewiring.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Home uses index 2, garage index 1 and com index 3. onIndexClick
            // maps these to myPlaceToDetailWeather(1), (3) and (2).
            actionIcon.setOnClickListener(mCallback22);
            subTitleImg.setOnClickListener(mCallback21);
            itemArrow.setOnClickListener(mCallback23);
        }
        // Garage group, gated by 0xd000, which excludes the garageWeatherIcon bit.
        if ((dirtyFlags & 0xd000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(actionArrow, garageRegisterIconDrawable);
            actionText.setVisibility(garageRegisterTextVisibility);
            subTitle.setVisibility(garagePlaceNameVisibility);
            mboundView2.setVisibility(mboundView2Visibility);
        }
        // Garage place text goes to subTitle, the same view whose visibility the garage group sets
        // above.
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subTitle, viewModelGarageMyPlaceGet);
        }
        // Garage weather drawable as background, kept apart from the visibility write at 783.
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(subTitleImg, viewModelGarageWeatherImageViewGet);
        }
        // This visibility needs both hasGarage and garageWeatherIcon, hence the wider 0xd100 mask.
        if ((dirtyFlags & 0xd100L) != 0) {
            subTitleImg.setVisibility(garageWeatherImageVisibility);
        }
        // The banner area is written under 0xc804, so it reacts to both the empty-list flag and
        // the banner flag.
        if ((dirtyFlags & 0xc804L) != 0) {
            mboundView16.setVisibility(mboundView16Visibility);
        }
        // The empty-list panel depends only on myPlaceIsEmpty.
        if ((dirtyFlags & 0xc800L) != 0) {
            mboundView17.setVisibility(mboundView17Visibility);
        }
        // Second place text goes to itemText, which the com group shows or hides.
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(itemText, viewModelSecondMyPlaceGet);
        }
        // Com weather drawable is set as itemArrow's background, separate from its visibility.
        if ((dirtyFlags & 0xc002L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(itemArrow, viewModelComWeatherImageViewGet);
        }
        // The com weather image's visibility depends on hasCom and comWeatherIcon, hence the
        // 0xe008 mask.
        if ((dirtyFlags & 0xe008L) != 0) {
            itemArrow.setVisibility(comWeatherImageVisibility);
        }
    }

    /**
     * sourceIndex is the index the tapped listener was built with. An index other than 1, 2 or 3
     * falls through the switch and does nothing.
     */
    @Override
    public final void onIndexClick(int sourceIndex, android.view.View callbackArg_0) {
        switch(sourceIndex) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel != null);
                // With no model set, the tap is dropped silently rather than failing.
                if (viewModelNotNull) {


                    viewModel.myPlaceToDetailWeather(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    // Index 3, the com image itemArrow, requests detail weather for place 2.
                    viewModel.myPlaceToDetailWeather(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    // Index 1, the garage image subTitleImg, requests detail weather for place 3.
                    viewModel.myPlaceToDetailWeather(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeWeatherIcon
        flag 1 (0x2L): viewModel.comWeatherImageView
        flag 2 (0x4L): viewModel.bannerEventVisibility
        flag 3 (0x8L): viewModel.hasCom
        flag 4 (0x10L): viewModel.hasHome
        flag 5 (0x20L): viewModel.secondMyPlace
        flag 6 (0x40L): viewModel.garageWeatherImageView
        flag 7 (0x80L): viewModel.homeWeatherImageView
        flag 8 (0x100L): viewModel.garageWeatherIcon
        flag 9 (0x200L): viewModel.firstMyPlace
        flag 10 (0x400L): viewModel.garageMyPlace
        flag 11 (0x800L): viewModel.myPlaceIsEmpty
        flag 12 (0x1000L): viewModel.hasGarage
        flag 13 (0x2000L): viewModel.comWeatherIcon
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
