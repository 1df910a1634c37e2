/*
 * Keeps the main map screen's views in step with three bound variables: a main list model, a
 * long-click model and a quick-search object. The constructor maps the inflated layout into 39
 * binding slots, and the setters record a bit in mDirtyFlags and ask for a rebind. Changes inside
 * the main list model's observables reach onFieldChange, which sets one bit per observable.
 * executeBindings then takes and clears those bits, re-reads only the observables whose bit, the
 * model bit or the full-rebind bit is set, re-registers their listeners, derives drawables, colors
 * and visibilities, and writes them to the views. It then runs the two included bindings.
 * mDirtyFlags is the shared state between these paths, and every write to it happens inside
 * synchronized(this).
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.skyview.SkyView;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

/**
 * Binds the main screen layout. The view fields come from ChapterMainBinding and are filled from
 * the slot array in the private constructor, while the compass views, edit button, sky-view tip
 * and the two included bindings are kept here.
 */
public class MainScreenBinding extends ChapterMainBinding {

    /**
     * Describes which slots hold included layouts, so that mapBindings creates child bindings for
     * them instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to the slot where mapBindings stores the
     * view, so the superclass can still hold them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 39 slots, numbered 0 to 38, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The view in slot 0 includes longclick_view, whose binding is stored in slot 17 and later
        // reaches the superclass as includedBinding.
        sIncludes.setIncludes(0, new String[]{"longclick_view"}, new int[]{17}, new int[]{R.layout.longclick_view});
        // The view in slot 14 includes component_quick_search, whose binding lands in slot 18 and
        // becomes includedQuickSearch.
        sIncludes.setIncludes(14, new String[]{"component_quick_search"}, new int[]{18},
                new int[]{R.layout.component_quick_search});
        // Slots 19 to 38 are assigned by view id here, while slots 1 to 18 are found through
        // binding tags or includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_compass, 19);
        sViewsWithIds.put(R.id.watermark, 20);
        sViewsWithIds.put(R.id.iv_skyview, 21);
        sViewsWithIds.put(R.id.mainbottomSheetBehaviorLayout, 22);
        sViewsWithIds.put(R.id.iv_bottomsheet_top_icon, 23);
        sViewsWithIds.put(R.id.truck_function_tips, 24);
        sViewsWithIds.put(R.id.truck_function_copynatlan, 25);
        sViewsWithIds.put(R.id.truck_function_roadview, 26);
        sViewsWithIds.put(R.id.truck_function_calculator, 27);
        sViewsWithIds.put(R.id.tabMyPlace, 28);
        sViewsWithIds.put(R.id.fav_edit_Btn, 29);
        sViewsWithIds.put(R.id.vpContent, 30);
        sViewsWithIds.put(R.id.top_search_layout, 31);
        sViewsWithIds.put(R.id.layout_topmenu, 32);
        sViewsWithIds.put(R.id.top_freedive, 33);
        sViewsWithIds.put(R.id.top_search_text_view, 34);
        sViewsWithIds.put(R.id.top_search_icon, 35);
        sViewsWithIds.put(R.id.top_edit_text, 36);
        sViewsWithIds.put(R.id.top_search_mic, 37);
        sViewsWithIds.put(R.id.skyview, 38);
    }

    @NonNull
    private final ImageView ivCompass;
    @NonNull
    private final ImageView ivCompass3D;
    @NonNull
    private final ImageView ivCompassBg;
    @NonNull
    private final ImageView ivEditButton;
    /**
     * Built directly from the view in slot 16 with BottomMenuBinding2.bind. This makes it a
     * separate binding that executeBindings never drives.
     */
    @Nullable
    private final BottomMenuBinding2 includedLongClick;
    /**
     * Child binding for the quick-search include. setLifecycleOwner, hasPendingBindings,
     * invalidateAll and executeBindings all forward to it.
     */
    @Nullable
    private final QuickSearchBinding includedQuickSearch;
    @NonNull
    private final TextView tvSkyViewTips;
    /**
     * Bit set of pending work. Bits 0 to 12 are the observables registered under ids 0 to 12, so
     * bit value = 1 << id. 8192 is the long-click include, 16384, 32768 and 65536 are the three
     * variables, and 131072 means rebind everything. Bits from 2^18 up are added only to the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags;

    /**
     * Public entry point. It inflates nothing and only maps the views of an already inflated root
     * into the slot array used by the private constructor.
     */
    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the slots to the superclass, then keeps the views this class owns and clears their
     * tags.
     */
    private MainScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 14 is the number of local observable ids (0 to 13) this binding can register,
        // matching the cases in onFieldChange. Each later argument is a slot cast to the type the
        // superclass field expects. The two null arguments give superclass fields with no view in
        // this layout.
        super(bindingComponent, view, 14
                , (RelativeLayout) bindings[15]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[7]
                , (FrameLayout) bindings[0]
                , null
                , (FrameLayout) bindings[23]
                , (ImageView) bindings[21]
                , (FrameLayout) bindings[19]
                , (View) bindings[32]
                , (LongclickViewBinding) bindings[17]
                , (RelativeLayout) bindings[22]
                , (View) bindings[14]
                , (TextView) bindings[6]
                , (SkyView) bindings[38]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TabLayout) bindings[28]
                , (TextView) bindings[36]
                , (ImageView) bindings[33]
                , (ImageView) bindings[35]
                , (View) bindings[31]
                , (ImageView) bindings[37]
                , (View) bindings[34]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[12]
                , (ViewPager) bindings[30]
                , (ImageView) bindings[20]
                , null
        );
        // Every bit is set until invalidateAll at the end of the constructor replaces the value
        // with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding tags that mapBindings used to locate these views,
        // so they no longer look bound.
        this.mainRelativeLayout.setTag(null);
        this.mainImageView.setTag(null);
        this.searchRelativeLayout.setTag(null);
        this.mapFrameLayout.setTag(null);
        // Registers the long-click include as a child of this binding. Its lifecycle owner,
        // pending state, invalidation and execution are forwarded by the overrides below.
        this.setContainedBinding(this.includedBinding);
        this.ivCompassBg = (ImageView) bindings[1];
        this.ivCompassBg.setTag(null);
        this.ivEditButton = (ImageView) bindings[13];
        this.ivEditButton.setTag(null);
        this.includedQuickSearch = (QuickSearchBinding) bindings[18];
        this.setContainedBinding(this.includedQuickSearch);
        // Slot 16 can be empty. In that case the field stays null, and nothing in this class
        // dereferences it.
        this.includedLongClick = ((bindings)[16] != null) ? BottomMenuBinding2.bind((View) bindings[16]) : null;
        this.ivCompass = (ImageView) bindings[2];
        this.ivCompass.setTag(null);
        this.ivCompass3D = (ImageView) bindings[3];
        this.ivCompass3D.setTag(null);
        this.tvSkyViewTips = (TextView) bindings[5];
        this.tvSkyViewTips.setTag(null);
        this.bottomDividerView.setTag(null);
        this.titleTextView.setTag(null);
        this.zoomInImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.zoomOutImageView.setTag(null);
        this.distanceTextView.setTag(null);
        this.timeTextView.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        this.setRootTag(view);
        // Sets bit 131072, which is part of every mask in executeBindings, so the first pass
        // evaluates and applies every group.
        this.invalidateAll();
    }

    /**
     * Stores the model, then marks bit 16384. executeBindings tests that bit with mask 0x24000 and
     * pushes the model into the long-click include. Afterwards it notifies listeners of variable
     * id 3 and schedules a rebind. Only the flag write is locked, so the field itself may be read
     * by a pass already running.
     */
    @Override
    public void setLongClickViewModel(@Nullable LongClickViewModel longClickViewModel) {
        this.longClickViewModel = longClickViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        // Variable id 3 matches the id that setVariable maps to this setter.
        this.notifyPropertyChanged(3);
        // Only schedules executeBindings, so several setters called in a row are merged into one
        // pass.
        super.requestRebind();
    }

    /**
     * Bit 32768 is tested with mask 0x28000, so a new object is handed to the quick-search include
     * on the next pass, and nothing else is recomputed.
     */
    @Override
    public void setQuickSearch(@Nullable QuickSearch quickSearch) {
        this.quickSearch = quickSearch;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 65536 is part of 0x30000, which every model-reading mask in executeBindings includes.
     * Replacing the model therefore re-reads all of its observables. updateRegistration then moves
     * each listener from the old model's fields to the new ones, or drops them when the model is
     * null.
     */
    @Override
    public void setMainListViewModel(@Nullable MainListViewModel mainListViewModel) {
        this.mainListViewModel = mainListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both include bindings so they observe with the same lifecycle as
     * this one. Both are dereferenced without a null check.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.includedQuickSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either include does. The
     * includes are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedQuickSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of OR-ing, so per-field bits are discarded. Nothing is lost, because every
     * group mask contains 0x20000. For example, 0x30001 & 0x20000 is not zero, so the compass
     * rotation group still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        // Invalidating the includes too means their own expressions are re-evaluated when
        // executeBindingsOn runs them at the end of executeBindings.
        this.includedBinding.invalidateAll();
        this.includedQuickSearch.invalidateAll();
        this.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration. fieldId is the
     * property id reported by the observable, and ObservableBoolean, ObservableFloat and
     * ObservableField report 0 when their value is set. Returning true asks the framework to
     * rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId, the same bit whose mask in executeBindings
        // re-reads whatever observable is currently registered under that id. The handler names
        // therefore do not decide which view is refreshed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeCompassRotate((ObservableFloat) object, fieldId);
            }
            case 1: {
                return this.onChangeCompassBg((ObservableField<Drawable>) object, fieldId);
            }
            case 2: {
                return this.onChangeCompassRes((ObservableField<Drawable>) object, fieldId);
            }
            case 3: {
                return this.onChangeShowSortOption((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return this.onChangeShowEditBtn((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onChangeSkyViewToolTipsVisible((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return this.onChangeCompass3D((ObservableField<Drawable>) object, fieldId);
            }
            case 7: {
                return this.onChangeMyPlaceIsEmpty((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return this.onChangeNightMode((ObservableBoolean) object, fieldId);
            }
            case 9: {
                return this.onChangeStrScale((ObservableField<String>) object, fieldId);
            }
            case 10: {
                return this.onChangeShowScale((ObservableBoolean) object, fieldId);
            }
            case 11: {
                return this.onChangeSortBytime((ObservableBoolean) object, fieldId);
            }
            case 12: {
                return this.onChangeMoveMap((ObservableBoolean) object, fieldId);
            }
            case 13: {
                return this.onChangeLongClickBinding((LongclickViewBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only a whole-object notification (fieldId 0) from the long-click include marks bit 8192.
     * Property-specific notifications are left to the include itself.
     */
    private boolean onChangeLongClickBinding(LongclickViewBinding longClickBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts to id 2, whose bit 4 makes executeBindings re-read and re-register the observable it
     * stores under id 2.
     */
    private boolean onChangeCompassRes(ObservableField<Drawable> compassRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts to id 1. Bit 2 causes the compass background drawable to be re-read and applied to
     * ivCompassBg.
     */
    private boolean onChangeCompassBg(ObservableField<Drawable> compassBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts to id 6, whose bit 64 selects the group that re-reads the observable registered under
     * id 6 and applies it to ivCompass.
     */
    private boolean onChangeCompass3D(ObservableField<Drawable> compass3D, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, if the model sets its rotation to 90f, this sets bit 1. The next pass meets
     * mask 0x30001, reads 90f and calls ivCompass.setRotation(90f).
     */
    private boolean onChangeCompassRotate(ObservableFloat compassRotate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 recomputes three values together: the location icon, the title text color and the
     * title background.
     */
    private boolean onChangeNightMode(ObservableBoolean nightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 controls only whether tvSkyViewTips is shown.
     */
    private boolean onChangeSkyViewToolTipsVisible(ObservableBoolean skyViewToolTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096 decides whether mainImageView is visible. The drawable it shows comes from the
     * night-mode group.
     */
    private boolean onChangeMoveMap(ObservableBoolean moveMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 is part of mask 0x30880. That reruns the empty-list group, which decides whether the
     * sort radio group is evaluated at all.
     */
    private boolean onChangeMyPlaceIsEmpty(ObservableBoolean myPlaceIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 changes three things at once: the edit icon drawable, its alpha and the timeTextView
     * color.
     */
    private boolean onChangeShowEditBtn(ObservableBoolean showEditBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1024 sets titleTextView visibility, separately from its text (bit 512) and color (bit
     * 256).
     */
    private boolean onChangeShowScale(ObservableBoolean showScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 shows or hides searchRelativeLayout.
     */
    private boolean onChangeShowSortOption(ObservableBoolean showSortOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2048 has no group of its own. It is part of mask 0x30880, so a sort change first
     * re-reads list emptiness, and only a non-empty list then lets the radio group re-read the
     * sort flag.
     */
    private boolean onChangeSortBytime(ObservableBoolean sortBytime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 512 re-reads the scale string shown in titleTextView.
     */
    private boolean onChangeStrScale(ObservableField<String> strScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages: compute every value whose mask hits the dirty bits, then apply each
     * value under the same mask. Locals start at false, 0 or null, so a missing model or
     * observable writes those defaults. For a boolean that means View.GONE for visibilities, and
     * null drawables clear backgrounds.
     */
    @Override
    protected void executeBindings() {
        String scaleText = null;
        float compassRotation = 0.0f;
        boolean showSortOption = false;
        Drawable myPlaceZoomOutDrawable = null;
        int nightTextColor = 0;
        boolean isMyPlaceEmpty = false;
        Drawable locationDrawable = null;
        int myPlaceZoomOutTextColor = 0;
        Drawable compassResDrawable = null;
        Drawable myPlaceZoomInDrawable = null;
        float iconEditAlpha = 0;
        int scaleVisibility = 0;
        long dirtyFlags = 0L;
        Drawable compassBgDrawable = null;
        Drawable compass3DDrawable = null;
        Drawable distanceDrawable = null;
        boolean nightMode = false;
        boolean sortByTime = false;
        boolean moveMap = false;
        int myPlaceZoomInTextColor = 0;
        Drawable iconEdit = null;
        int sortVisibility = 0;
        int skyViewTipsVisibility = 0;
        int moveMapVisibility = 0;
        int timeTextColor = 0;
        // Takes and clears the bits in one locked step. A change that arrives while this pass runs
        // sets fresh bits in the field and is handled by a later pass, while this pass works on
        // its local copy and extends it with the branch bits below.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reads the variables once, so the whole pass uses the same objects even if a setter
        // replaces one of them meanwhile.
        LongClickViewModel longClickViewModel = this.longClickViewModel;
        QuickSearch quickSearch = this.quickSearch;
        MainListViewModel mainListViewModel = this.mainListViewModel;

        // 0x31fff covers observable bits 0 to 12 plus the model and full-rebind bits. A pass
        // caused only by the quick-search or long-click variable skips all model reading.
        if ((dirtyFlags & 0x31fffL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableFloat compassRotate;
                if (mainListViewModel != null) {
                    compassRotate = mainListViewModel.getCompassRotate();
                } else {
                    compassRotate = null;
                }
                // Registering null drops any listener held under id 0. A non-null observable gets
                // a listener that later calls onFieldChange with id 0.
                this.updateRegistration(0, compassRotate);

                // With no model, compassRotation stays 0f and is still applied at the end, which
                // resets the compass to no rotation.
                if (compassRotate != null) {
                    compassRotation = compassRotate.get();
                }
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<Drawable> compassBg;
                if (mainListViewModel != null) {
                    compassBg = mainListViewModel.getCompassBg();
                } else {
                    compassBg = null;
                }
                this.updateRegistration(1, compassBg);

                if (compassBg != null) {
                    compassBgDrawable = compassBg.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<Drawable> compass3D;
                if (mainListViewModel != null) {
                    compass3D = mainListViewModel.getCompass3D();
                } else {
                    compass3D = null;
                }
                this.updateRegistration(2, compass3D);

                if (compass3D != null) {
                    compass3DDrawable = compass3D.get();
                }
            }
            // Sort options: a true value gives searchRelativeLayout VISIBLE (0), while false or no
            // model gives GONE (8).
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableBoolean showSortOptionVisible;
                if (mainListViewModel != null) {
                    showSortOptionVisible = mainListViewModel.getShowSortOption();
                } else {
                    showSortOptionVisible = null;
                }
                this.updateRegistration(3, showSortOptionVisible);

                if (showSortOptionVisible != null) {
                    showSortOption = showSortOptionVisible.get();
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                    if (showSortOption) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                sortVisibility = showSortOption ? 0 : 8;
            }
            // Edit button state. For example, true gives alpha 1.0f, edit_icon_go and timeTextView
            // color_000000, while false or no model gives alpha 0.5f, edit_icon_go_d and
            // color_bcbcbd.
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableBoolean showEditButton;
                if (mainListViewModel != null) {
                    showEditButton = mainListViewModel.getShowEditBtn();
                } else {
                    showEditButton = null;
                }
                this.updateRegistration(4, showEditButton);

                boolean showEditButtonVisible = false;
                if (showEditButton != null) {
                    showEditButtonVisible = showEditButton.get();
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                    if (showEditButtonVisible) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }

                iconEditAlpha = showEditButtonVisible ? 1.0f : 0.5f;
                // The drawable is resolved through the button's own context, so theme-dependent
                // resources follow that view.
                iconEdit = AppCompatResources.getDrawable(this.ivEditButton.getContext(), showEditButtonVisible ? R.drawable.edit_icon_go : R.drawable.edit_icon_go_d);
                timeTextColor = ViewDataBinding.getColorFromResource(this.timeTextView, showEditButtonVisible ? R.color.color_000000 : R.color.color_bcbcbd);
            }

            // The tip text is shown only when the observable exists and is true. In every other
            // case it is GONE.
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean skyViewToolTipsVisibility;
                if (mainListViewModel != null) {
                    skyViewToolTipsVisibility = mainListViewModel.isSkyViewToolTipsVisible2();
                } else {
                    skyViewToolTipsVisibility = null;
                }
                this.updateRegistration(5, skyViewToolTipsVisibility);

                boolean skyViewToolTipsVisibilityVisible = false;
                if (skyViewToolTipsVisibility != null) {
                    skyViewToolTipsVisibilityVisible = skyViewToolTipsVisibility.get();
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                    if (skyViewToolTipsVisibilityVisible) {
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824L;
                    }
                }
                skyViewTipsVisibility = skyViewToolTipsVisibilityVisible ? 0 : 8;
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<Drawable> compassRes;
                if (mainListViewModel != null) {
                    compassRes = mainListViewModel.getCompassRes();
                } else {
                    compassRes = null;
                }
                this.updateRegistration(6, compassRes);

                if (compassRes != null) {
                    compassResDrawable = compassRes.get();
                }
            }
            // The mask includes the sort bit 0x800 as well as the empty bit 0x80, so either change
            // re-reads emptiness. In the branch below, a non-empty list sets bits 0x40000,
            // 0x4000000, 0x10000000000 and 0x4000000000000, which together are exactly the mask of
            // the sort radio group.
            if ((dirtyFlags & 0x30880L) != 0) {
                ObservableBoolean myPlaceIsEmptyField;
                if (mainListViewModel != null) {
                    myPlaceIsEmptyField = mainListViewModel.getMyPlaceIsEmpty();
                } else {
                    myPlaceIsEmptyField = null;
                }
                this.updateRegistration(7, myPlaceIsEmptyField);

                if (myPlaceIsEmptyField != null) {
                    isMyPlaceEmpty = myPlaceIsEmptyField.get();
                }
                if ((dirtyFlags & 0x30880L) != 0) {
                    if (isMyPlaceEmpty) {
                        dirtyFlags |= 524288L;
                        dirtyFlags |= 134217728L;
                        dirtyFlags |= 2199023255552L;
                        dirtyFlags |= 2251799813685248L;
                    } else {
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 67108864L;
                        dirtyFlags |= 1099511627776L;
                        dirtyFlags |= 1125899906842624L;
                    }
                }
            }
            // Night mode picks n_btn_location or btn_location for mainImageView, color_d9d9d9 or
            // color_black for titleTextView, and n_distance or distance as its background. All
            // three are applied together further down.
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableBoolean nightModeField;
                if (mainListViewModel != null) {
                    nightModeField = mainListViewModel.isNightMode();
                } else {
                    nightModeField = null;
                }
                this.updateRegistration(8, nightModeField);

                if (nightModeField != null) {
                    nightMode = nightModeField.get();
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                    if (nightMode) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                locationDrawable = nightMode ? AppCompatResources.getDrawable(this.mainImageView.getContext(), R.drawable.n_btn_location) : AppCompatResources.getDrawable(this.mainImageView.getContext(), R.drawable.btn_location);
                nightTextColor = nightMode ? ViewDataBinding.getColorFromResource(this.titleTextView, R.color.color_d9d9d9) : ViewDataBinding.getColorFromResource(this.titleTextView, R.color.color_black);
                distanceDrawable = AppCompatResources.getDrawable(this.titleTextView.getContext(), nightMode ? R.drawable.n_distance : R.drawable.distance);
            }
            // Null text is passed through as is when there is no model or no value.
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<String> strScaleField;
                if (mainListViewModel != null) {
                    strScaleField = mainListViewModel.getStrScale();
                } else {
                    strScaleField = null;
                }
                this.updateRegistration(9, strScaleField);

                if (strScaleField != null) {
                    scaleText = strScaleField.get();
                }
            }
            // titleTextView is VISIBLE only when the scale flag is true.
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableBoolean showScaleField;
                if (mainListViewModel != null) {
                    showScaleField = mainListViewModel.getShowScale();
                } else {
                    showScaleField = null;
                }
                this.updateRegistration(10, showScaleField);

                boolean showScale = false;
                if (showScaleField != null) {
                    showScale = showScaleField.get();
                }
                scaleVisibility = showScale ? 0 : 8;
                if ((dirtyFlags & 0x30400L) != 0) {
                    if (showScale) {
                        dirtyFlags |= 34359738368L;
                    } else {
                        dirtyFlags |= 17179869184L;
                    }
                }
            }

            // Registered under id 12, so onFieldChange case 12 sets bit 4096 and reruns this
            // group.
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableBoolean moveMapField;

                if (mainListViewModel != null) {
                    moveMapField = mainListViewModel.getMoveMap();
                } else {
                    moveMapField = null;
                }
                this.updateRegistration(12, moveMapField);

                if (moveMapField != null) {
                    moveMap = moveMapField.get();
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                    if (moveMap) {
                        dirtyFlags |= 8589934592L;
                    } else {
                        dirtyFlags |= 4294967296L;
                    }
                }
                // mainImageView is shown while moveMap is true and removed from layout otherwise.
                moveMapVisibility = moveMap ? View.VISIBLE : View.GONE;
            }
        }

        // Sort option radio buttons, only evaluated when the place list is not empty
        if ((dirtyFlags & 0x4010004040000L) != 0) {
            // This group is reached only through the branch bits that the empty-list group sets
            // when the list is not empty. With an empty list the sort flag is not read, and the
            // listener under id 11 is neither added nor replaced on that pass.
            ObservableBoolean sortByTimeField;
            if (mainListViewModel != null) {
                sortByTimeField = mainListViewModel.getSortBytime();
            } else {
                sortByTimeField = null;
            }
            this.updateRegistration(11, sortByTimeField);

            if (sortByTimeField != null) {
                sortByTime = sortByTimeField.get();
            }
            // Each of the four tests picks one radio output. A non-empty pass sets all four bits,
            // so all four outputs are computed together.
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (sortByTime) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (sortByTime) {
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (sortByTime) {
                    dirtyFlags |= 562949953421312L;
                } else {
                    dirtyFlags |= 281474976710656L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (sortByTime) {
                    dirtyFlags |= 9007199254740992L;
                } else {
                    dirtyFlags |= 4503599627370496L;
                }
            }

            // For example, with a non-empty list and sortByTime true, the zoom-out side gets
            // icon_radio_t and distanceTextView color_064db7, while the zoom-in side gets
            // icon_radio_n and subtitleTextView color_666666. With false the two sides swap, so
            // exactly one radio shows icon_radio_t.
            if ((dirtyFlags & 0x4000000L) != 0) {
                myPlaceZoomInTextColor = sortByTime ? ViewDataBinding.getColorFromResource(this.subtitleTextView, R.color.color_666666) : ViewDataBinding.getColorFromResource(this.subtitleTextView, R.color.color_064db7);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                myPlaceZoomOutTextColor = sortByTime ? ViewDataBinding.getColorFromResource(this.distanceTextView, R.color.color_064db7) : ViewDataBinding.getColorFromResource(this.distanceTextView, R.color.color_666666);
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                myPlaceZoomOutDrawable = sortByTime ? AppCompatResources.getDrawable(this.zoomOutImageView.getContext(), R.drawable.icon_radio_t) : AppCompatResources.getDrawable(this.zoomOutImageView.getContext(), R.drawable.icon_radio_n);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                myPlaceZoomInDrawable = AppCompatResources.getDrawable(this.zoomInImageView.getContext(), sortByTime ? R.drawable.icon_radio_n : R.drawable.icon_radio_t);
            }
        }

        // An empty list overrides the sort choice. Both radios get icon_radio_n and both labels
        // get color_808080, whatever the sort flag holds.
        if ((dirtyFlags & 0x30880L) != 0) {
            myPlaceZoomInDrawable = isMyPlaceEmpty ? AppCompatResources.getDrawable(this.zoomInImageView.getContext(), R.drawable.icon_radio_n) : myPlaceZoomInDrawable;
            myPlaceZoomInTextColor = isMyPlaceEmpty ? ViewDataBinding.getColorFromResource(this.subtitleTextView, R.color.color_808080) : myPlaceZoomInTextColor;
            myPlaceZoomOutDrawable = isMyPlaceEmpty ? AppCompatResources.getDrawable(this.zoomOutImageView.getContext(), R.drawable.icon_radio_n) : myPlaceZoomOutDrawable;
            myPlaceZoomOutTextColor = isMyPlaceEmpty ? ViewDataBinding.getColorFromResource(this.distanceTextView, R.color.color_808080) : myPlaceZoomOutTextColor;
        } else {
            myPlaceZoomInTextColor = 0;
            myPlaceZoomOutDrawable = null;
            myPlaceZoomInDrawable = null;
            myPlaceZoomOutTextColor = 0;
        }

        // titleTextView receives its color and background here, its text from the scale group and
        // its visibility from the show-scale group, each under its own mask.
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainImageView, locationDrawable);
            this.titleTextView.setTextColor(nightTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleTextView, distanceDrawable);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.mainImageView.setVisibility(moveMapVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.searchRelativeLayout.setVisibility(sortVisibility);
        }
        // 0x24000 is the long-click variable bit or a full rebind. The model is handed to the
        // include, and the include applies it when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x24000L) != 0) {
            this.includedBinding.setViewModel(longClickViewModel);
        }

        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCompassBg, compassBgDrawable);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEditButton, iconEdit);
            this.timeTextView.setTextColor(timeTextColor);
            // View.setAlpha and View.setRotation exist from API level 11, so the check skips them
            // on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ivEditButton.setAlpha(iconEditAlpha);
            }
        }

        // 0x28000 is the quick-search variable bit or a full rebind.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.includedQuickSearch.setQuickSearch(quickSearch);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCompass, compassResDrawable);
        }
        if ((dirtyFlags & 0x30001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.ivCompass.setRotation(compassRotation);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCompass3D, compass3DDrawable);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.tvSkyViewTips.setVisibility(skyViewTipsVisibility);
        }

        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, scaleText);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.titleTextView.setVisibility(scaleVisibility);
        }

        // The radio pair is applied only when emptiness or sort order was re-read in this pass, so
        // the reset values in the else branch above never reach the views.
        if ((dirtyFlags & 0x30880L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zoomInImageView, myPlaceZoomInDrawable);
            this.subtitleTextView.setTextColor(myPlaceZoomInTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zoomOutImageView, myPlaceZoomOutDrawable);
            this.distanceTextView.setTextColor(myPlaceZoomOutTextColor);
        }

        // Runs the includes after this binding has pushed their variables, so the values handed
        // over in this pass are applied in the same frame.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.includedQuickSearch);
    }

    /**
     * Maps variable ids 3, 5 and 9 to the matching setters. Any other id returns false, telling
     * the caller this layout has no such variable, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isDataBound = true;
        if (3 == variableId) {
            this.setLongClickViewModel((LongClickViewModel) variable);
        } else if (5 == variableId) {
            this.setQuickSearch((QuickSearch) variable);
        } else if (9 == variableId) {
            this.setMainListViewModel((MainListViewModel) variable);
        } else {
            isDataBound = false;
        }
        return isDataBound;
    }
}
