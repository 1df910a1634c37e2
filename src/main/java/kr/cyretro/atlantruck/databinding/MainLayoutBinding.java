/*
 * Keeps the views of the main layout in step with three bound variables (a MainListViewModel, a
 * LongClickViewModel and a QuickSearch) and with fourteen observable properties that it reads from
 * the MainListViewModel. Setters and observable callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock, reads each
 * property whose own bit or a variable or full-invalidate bit is set, and writes only the matching
 * views. The sort-order results are used only after myPlaceIsEmpty is read, with extra high bits
 * serving as local branch markers. The included long-click and quick-search bindings share this
 * binding's lifecycle owner, invalidation, pending state and execution pass.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

public class MainLayoutBinding extends ChapterMainBinding  {

    /**
     * Describes the two layouts included into this one, so that mapBindings can create their child
     * bindings and store them in fixed slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 23 to 39 for views that are looked up by id and handed to the parent
     * class, but that no binding expression writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 40 must match the count passed to mapBindings in the public
        // constructor and cover the highest slot used (39); if a slot is added without raising
        // both counts, mapBindings fills an array that is too small.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The included layout under the root view (index 0) goes into slot 21, which the private
        // constructor casts to LongclickViewBinding.
        sIncludes.setIncludes(0, new String[] {"longclick_view"}, new int[] {21}, new int[] {R.layout.longclick_view});
        // The include sits under the view at index 7 and its child binding lands in slot 22, which
        // the private constructor casts to QuickSearchBinding.
        sIncludes.setIncludes(7, new String[] {"component_quick_search"}, new int[] {22}, new int[] {R.layout.component_quick_search});
        // Views listed here are found by id only, so executeBindings never touches slots 23 to 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_skyview, 23);
        sViewsWithIds.put(R.id.layout_compass, 24);
        sViewsWithIds.put(R.id.watermark, 25);
        sViewsWithIds.put(R.id.mainbottomSheetBehaviorLayout, 26);
        sViewsWithIds.put(R.id.iv_bottomsheet_top_icon, 27);
        sViewsWithIds.put(R.id.wv_first, 28);
        sViewsWithIds.put(R.id.tabMyPlace, 29);
        sViewsWithIds.put(R.id.fav_sort_option, 30);
        sViewsWithIds.put(R.id.fav_edit_Btn, 31);
        sViewsWithIds.put(R.id.vpContent, 32);
        sViewsWithIds.put(R.id.top_search_layout, 33);
        sViewsWithIds.put(R.id.layout_topmenu, 34);
        sViewsWithIds.put(R.id.top_search_icon, 35);
        sViewsWithIds.put(R.id.top_edit_text, 36);
        sViewsWithIds.put(R.id.top_search_mic, 37);
        sViewsWithIds.put(R.id.skyview, 38);
        sViewsWithIds.put(R.id.guide33, 39);
    }

    @NonNull
    private final android.widget.ImageView editIcon;
    @NonNull
    private final android.widget.ImageView safeDriveIcon;
    @NonNull
    private final android.widget.ImageView tspNewRouteIcon;
    @NonNull
    private final android.widget.ImageView tspToolTipIcon;
    /**
     * Created straight from the view in slot 20 with its own static bind call rather than through
     * sIncludes. It is never registered as a contained binding, so invalidateAll,
     * hasPendingBindings and executeBindings do not reach it. It stays null when slot 20 is empty.
     */
    @Nullable
    private final BottomMenuBinding2 includedBinding6;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * A child binding taken from slot 22. It receives the quickSearch variable in executeBindings
     * and is invalidated, checked and executed together with this binding.
     */
    @Nullable
    private final QuickSearchBinding quickSearchBinding;
    @NonNull
    private final android.widget.ImageView compass3DImage;
    @NonNull
    private final android.widget.ImageView compassBgImage;
    @NonNull
    private final android.widget.ImageView compassImage;

    /**
     * Holds one bit per source of change: bits 0 to 13 for the observable properties, bit 14 for
     * the included long-click binding, bits 15 to 17 for the three variables and bit 18 for a full
     * invalidate. Any non-zero value means a rebind is pending. It starts as -1 (all bits set),
     * and the constructor's invalidateAll then replaces it with 0x40000.
     */
    private long mDirtyFlags = -1;
    
    /**
     * Lets mapBindings walk the inflated root view and fill a 40-slot array of views and child
     * bindings, then hands that array to the private constructor, which picks the slots apart.
     */
    public MainLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the parent's fields and this class's own fields. It then marks
     * the root and requests the first full binding pass.
     */
    private MainLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local observable ids (0 to 14) that onFieldChange dispatches on.
        // The rest are views taken from fixed slots in the parameter order the parent class
        // expects, with four positions passed as null because no slot supplies them.
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.View) bindings[34]
            , (LongclickViewBinding) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (kr.cyretro.atlantruck.skyview.SkyView) bindings[38]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[16]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.webkit.WebView) bindings[28]
            );
        // Clearing the tag on each bound view removes the binding marker left in the layout, so
        // that view is not mistaken for the root of another binding.
        this.mainRelativeLayout.setTag(null);
        this.mainImageView.setTag(null);
        this.mapFrameLayout.setTag(null);
        // Registering the long-click child makes it part of this binding's tree, so it shares the
        // parent's rebind scheduling.
        setContainedBinding(this.includedBinding);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.editIcon = (android.widget.ImageView) bindings[13];
        this.editIcon.setTag(null);
        this.safeDriveIcon = (android.widget.ImageView) bindings[15];
        this.safeDriveIcon.setTag(null);
        Object includedBinding6Obj = bindings[20];
        // Slot 20 is optional: when no view is there, the field is null instead of failing in
        // bind.
        this.includedBinding6 = (includedBinding6Obj != null) ? BottomMenuBinding2.bind((android.view.View)includedBinding6Obj) : null;
        this.tspToolTipIcon = (android.widget.ImageView) bindings[18];
        this.tspToolTipIcon.setTag(null);
        this.tspNewRouteIcon = (android.widget.ImageView) bindings[19];
        this.tspNewRouteIcon.setTag(null);
        this.compassBgImage = (android.widget.ImageView) bindings[2];
        this.compassBgImage.setTag(null);
        this.compassImage = (android.widget.ImageView) bindings[3];
        this.compassImage.setTag(null);
        this.compass3DImage = (android.widget.ImageView) bindings[4];
        this.compass3DImage.setTag(null);
        // A child binding, not a view, so it is cast to QuickSearchBinding and registered as
        // contained instead of having its tag cleared.
        this.quickSearchBinding = (QuickSearchBinding) bindings[22];
        setContainedBinding(this.quickSearchBinding);
        this.bottomDividerView.setTag(null);
        this.titleTextView.setTag(null);
        this.zoomInImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.zoomOutImageView.setTag(null);
        this.distanceTextView.setTag(null);
        this.compassImageView.setTag(null);
        this.footerDividerView.setTag(null);
        this.timeTextView.setTag(null);
        // Tags the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // The first pass binds every view, because invalidateAll sets bit 18, which every
        // per-property mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Schedules a full rebind of this binding and of both contained child bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 18 alone is part of every
                // mask tested in executeBindings. For example, 0x40000 & 0x60001 is non-zero, so
                // the compass rotation is recomputed along with everything else.
                mDirtyFlags = 0x40000L;
        }
        // The children are invalidated here and executed at the end of executeBindings, so they
        // refresh in the same pass as the parent.
        includedBinding.invalidateAll();
        quickSearchBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to both child bindings, so LiveData-style updates in the
     * included layouts follow the same lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        quickSearchBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Reports pending work if this binding has any dirty bit, or if either contained child binding
     * reports pending work. The own flags are read under the lock, and the children are asked
     * after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (quickSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when a registered observable changes; localFieldId is the id given to
     * updateRegistration in executeBindings, so ids 0 to 13 match the property reads there. A true
     * return marks the change as needing a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCompassRotate((ObservableFloat) object, fieldId);
        case 1 :
            return onChangeViewModelCompassBg((ObservableField<Drawable>) object, fieldId);
        case 2 :
            return onChangeViewModelCompass3D((ObservableField<Drawable>) object, fieldId);
        case 3 :
            return onChangeViewModelTspNewRoute((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelShowEditBtn((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeViewModelSkyViewToolTipsVisible((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeViewModelTspToolTipsVisible((ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeViewModelCompassRes((ObservableField<Drawable>) object, fieldId);
        case 8 :
            return onChangeViewModelMyPlaceIsEmpty((ObservableBoolean) object, fieldId);
        case 9 :
            return onChangeViewModelNightMode((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeViewModelStrScale((ObservableField<String>) object, fieldId);
        case 11 :
            return onChangeViewModelShowScale((ObservableBoolean) object, fieldId);
        case 12 :
            return onChangeViewModelSortByTime((ObservableBoolean) object, fieldId);
        case 13 :
            return onChangeViewModelMoveMap((ObservableBoolean) object, fieldId);
        case 14 :
            return onChangeIncludedLongClickBinding((LongclickViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the id data binding uses for a change of
     * the whole observable. It then sets the one bit for its property under the lock, for example
     * 0x1 for the compass rotation, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelCompassRotate(ObservableFloat ViewModelCompassRotate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompassBg(ObservableField<Drawable> ViewModelCompassBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompass3D(ObservableField<Drawable> ViewModelCompass3D, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTspNewRoute(ObservableBoolean ViewModelTspNewRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEditBtn(ObservableBoolean ViewModelShowEditBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkyViewToolTipsVisible(ObservableBoolean ViewModelSkyViewToolTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTspToolTipsVisible(ObservableBoolean ViewModelTspToolTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompassRes(ObservableField<Drawable> ViewModelCompassRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyPlaceIsEmpty(ObservableBoolean ViewModelMyPlaceIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMode(ObservableBoolean ViewModelNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrScale(ObservableField<String> ViewModelStrScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScale(ObservableBoolean ViewModelShowScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortByTime(ObservableBoolean ViewModelSortByTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveMap(ObservableBoolean ViewModelMoveMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 for the included long-click binding under local id 14. That bit is not part of
     * any mask tested in executeBindings.
     */
    private boolean onChangeIncludedLongClickBinding(LongclickViewBinding IncludedLongClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the variable, sets bit 16 and notifies listeners with property id 5, the same id
     * setVariable accepts for this variable. A rebind is requested every time, even if the same
     * object is passed again.
     */
    @Override
    public void setQuickSearch(@Nullable QuickSearch QuickSearch) {
        this.quickSearch = QuickSearch;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(5);
        // The rebind runs later in executeBindings, where bit 16 makes the quick-search child
        // receive the new value through mask 0x50000.
        super.requestRebind();
    }
    /**
     * Same pattern with bit 15 and property id 3. The new view model reaches the included
     * long-click binding through mask 0x48000.
     */
    @Override
    public void setLongClickViewModel(@Nullable LongClickViewModel LongClickViewModel) {
        this.longClickViewModel = LongClickViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 17, which is part of every per-property mask (each one includes 0x60000). Replacing
     * the MainListViewModel therefore re-reads all fourteen observables and moves each listener
     * registration to the new object's observables.
     */
    @Override
    public void setMainListViewModel(@Nullable MainListViewModel MainListViewModel) {
        this.mainListViewModel = MainListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Computes each view value from a snapshot of the dirty bits and writes only the views whose
     * masks match. Each mask combines a property bit with bit 17 (new MainListViewModel) and bit
     * 18 (full invalidate). The included long-click and quick-search bindings are executed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass. It is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every read in this pass sees the same
        // objects even if a setter runs on another thread.
        LongClickViewModel longClickViewModel = this.longClickViewModel;
        QuickSearch quickSearch = this.quickSearch;
        MainListViewModel mainListViewModel = this.mainListViewModel;
        // Default values assigned when a branch is skipped are never written to a view, because
        // each write below tests the same mask as the branch that computed it.
        float editIconAlpha = 0f;
        int skyViewToolTipsVisibility;
        boolean myPlaceIsEmpty;
        Drawable compassImageViewBackground;
        float compassRotation;
        int tspNewRouteVisibility;
        Drawable compassResDrawable;
        Drawable footerDividerViewBackground;
        Drawable locationButtonDrawable;
        int titleTextViewColor;
        Drawable safeDriveDrawable;
        Drawable compassBgDrawable;
        int tspToolTipsVisibility;
        Drawable titleTextViewBackground;
        int timeTextViewColor;
        int moveMapVisibility;
        Drawable compass3DDrawable;
        String strScale;
        int showScaleVisibility;
        Drawable editIconDrawable;
        // 0x63fff is bits 0 to 13 plus bits 17 and 18. If none are set, for example when only the
        // quickSearch bit 16 changed, the whole property section is skipped.
        if ((dirtyFlags & 0x63fffL) != 0) {
            // Pattern shared by each property block: fetch the observable from the view model, or
            // null when there is no view model, move listener slot N onto it with
            // updateRegistration, then read its value, falling back to 0, null or false when it is
            // null.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableFloat mainListViewModelCompassRotate = null;
                if (mainListViewModel != null) {
                    mainListViewModelCompassRotate = mainListViewModel.getCompassRotate();
                }
                // updateRegistration moves the listener for id 0 onto the current observable and
                // drops it when passing null, so later changes come back through onFieldChange as
                // id 0.
                updateRegistration(0, mainListViewModelCompassRotate);
                if (mainListViewModelCompassRotate != null) {
                    compassRotation = mainListViewModelCompassRotate.get();
                } else {
                    compassRotation = 0f;
                }
            } else {
                compassRotation = 0f;
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<Drawable> mainListViewModelCompassBg = null;
                if (mainListViewModel != null) {
                    mainListViewModelCompassBg = mainListViewModel.getCompassBg();
                }
                updateRegistration(1, mainListViewModelCompassBg);
                if (mainListViewModelCompassBg != null) {
                    compassBgDrawable = mainListViewModelCompassBg.get();
                } else {
                    compassBgDrawable = null;
                }
            } else {
                compassBgDrawable = null;
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableField<Drawable> mainListViewModelCompass3D = null;
                if (mainListViewModel != null) {
                    mainListViewModelCompass3D = mainListViewModel.getCompass3D();
                }
                updateRegistration(2, mainListViewModelCompass3D);
                if (mainListViewModelCompass3D != null) {
                    compass3DDrawable = mainListViewModelCompass3D.get();
                } else {
                    compass3DDrawable = null;
                }
            } else {
                compass3DDrawable = null;
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableBoolean mainListViewModelTspNewRoute = null;
                if (mainListViewModel != null) {
                    mainListViewModelTspNewRoute = mainListViewModel.isTSPNewRoute();
                }
                updateRegistration(3, mainListViewModelTspNewRoute);
                boolean mainListViewModelTspNewRouteF = false;
                if (mainListViewModelTspNewRoute != null) {
                    mainListViewModelTspNewRouteF = mainListViewModelTspNewRoute.get();
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    if (mainListViewModelTspNewRouteF) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // The boolean maps to VISIBLE or GONE, so a missing view model or observable hides
                // the icon rather than leaving it shown.
                tspNewRouteVisibility = mainListViewModelTspNewRouteF ? View.VISIBLE : View.GONE;
            } else {
                tspNewRouteVisibility = 0;
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableBoolean mainListViewModelShowEditBtn = null;
                if (mainListViewModel != null) {
                    mainListViewModelShowEditBtn = mainListViewModel.getShowEditBtn();
                }
                updateRegistration(4, mainListViewModelShowEditBtn);
                boolean mainListViewModelShowEditBtnF = false;
                if (mainListViewModelShowEditBtn != null) {
                    mainListViewModelShowEditBtnF = mainListViewModelShowEditBtn.get();
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                    if (mainListViewModelShowEditBtnF) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // One flag drives three views: when showEditBtn is true the edit icon is fully
                // opaque with edit_icon_go and timeTextView uses color_000000. When it is false
                // the icon is half transparent (0.5) with edit_icon_go_d and the text uses
                // color_bcbcbd.
                editIconAlpha = mainListViewModelShowEditBtnF ? 1.0f : 0.5f;
                // The drawable is resolved through AppCompatResources with the target view's own
                // context, so theme attributes in the resource resolve against that view.
                editIconDrawable = AppCompatResources.getDrawable(editIcon.getContext(),
                        mainListViewModelShowEditBtnF ? R.drawable.edit_icon_go : R.drawable.edit_icon_go_d);
                if (mainListViewModelShowEditBtnF) {
                    timeTextViewColor = ViewDataBinding.getColorFromResource(timeTextView, R.color.color_000000);
                } else {
                    timeTextViewColor = ViewDataBinding.getColorFromResource(timeTextView, R.color.color_bcbcbd);
                }
            } else {
                editIconDrawable = null;
                timeTextViewColor = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableBoolean mainListViewModelSkyViewToolTipsVisible = null;
                if (mainListViewModel != null) {
                    // The visibility computed here is applied to titleText, not to an icon, so
                    // changing which view the tooltip flag controls means editing the write below
                    // as well.
                    mainListViewModelSkyViewToolTipsVisible = mainListViewModel.isSkyViewToolTipsVisible2();
                }
                updateRegistration(5, mainListViewModelSkyViewToolTipsVisible);
                boolean mainListViewModelSkyViewToolTipsVisibleF = false;
                if (mainListViewModelSkyViewToolTipsVisible != null) {
                    mainListViewModelSkyViewToolTipsVisibleF = mainListViewModelSkyViewToolTipsVisible.get();
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                    if (mainListViewModelSkyViewToolTipsVisibleF) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                skyViewToolTipsVisibility = mainListViewModelSkyViewToolTipsVisibleF ? View.VISIBLE : View.GONE;
            } else {
                skyViewToolTipsVisibility = 0;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableBoolean mainListViewModelTspToolTipsVisible = null;
                if (mainListViewModel != null) {
                    mainListViewModelTspToolTipsVisible = mainListViewModel.isTSPToolTipsVisible();
                }
                updateRegistration(6, mainListViewModelTspToolTipsVisible);
                boolean mainListViewModelTspToolTipsVisibleF = false;
                if (mainListViewModelTspToolTipsVisible != null) {
                    mainListViewModelTspToolTipsVisibleF = mainListViewModelTspToolTipsVisible.get();
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                    if (mainListViewModelTspToolTipsVisibleF) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                tspToolTipsVisibility = mainListViewModelTspToolTipsVisibleF ? View.VISIBLE : View.GONE;
            } else {
                tspToolTipsVisibility = 0;
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<Drawable> mainListViewModelCompassRes = null;
                if (mainListViewModel != null) {
                    mainListViewModelCompassRes = mainListViewModel.getCompassRes();
                }
                updateRegistration(7, mainListViewModelCompassRes);
                if (mainListViewModelCompassRes != null) {
                    compassResDrawable = mainListViewModelCompassRes.get();
                } else {
                    compassResDrawable = null;
                }
            } else {
                compassResDrawable = null;
            }
            // 0x61100 includes the sortByTime bit 0x1000 as well as the myPlaceIsEmpty bit, so a
            // change to the sort order also enters this branch. The emptiness must be known before
            // the sort results can be used.
            if ((dirtyFlags & 0x61100L) != 0) {
                ObservableBoolean mainListViewModelMyPlaceIsEmpty = null;
                if (mainListViewModel != null) {
                    mainListViewModelMyPlaceIsEmpty = mainListViewModel.getMyPlaceIsEmpty();
                }
                updateRegistration(8, mainListViewModelMyPlaceIsEmpty);
                if (mainListViewModelMyPlaceIsEmpty != null) {
                    myPlaceIsEmpty = mainListViewModelMyPlaceIsEmpty.get();
                } else {
                    myPlaceIsEmpty = false;
                }
                // These high bits are local branch markers only, never stored back in mDirtyFlags.
                // The not-empty bits 0x80000, 0x2000000, 0x20000000000 and 0x80000000000000 are
                // exactly the ones the sort block tests, which keeps that block from running for
                // an empty list.
                if ((dirtyFlags & 0x61100L) != 0) {
                    if (myPlaceIsEmpty) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
            } else {
                myPlaceIsEmpty = false;
            }
            // Night mode selects a variant for six outputs at once: the mainImageView drawable,
            // the safeDriveIcon background, the titleTextView text colour and background, and the
            // compassImageView and footerDividerView backgrounds.
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableBoolean mainListViewModelNightMode = null;
                if (mainListViewModel != null) {
                    mainListViewModelNightMode = mainListViewModel.isNightMode();
                }
                updateRegistration(9, mainListViewModelNightMode);
                boolean mainListViewModelNightModeF = false;
                if (mainListViewModelNightMode != null) {
                    mainListViewModelNightModeF = mainListViewModelNightMode.get();
                }
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (mainListViewModelNightModeF) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                // n_btn_location is used in night mode and btn_location otherwise. This only sets
                // the image; the same view's visibility comes from moveMap.
                locationButtonDrawable = AppCompatResources.getDrawable(mainImageView.getContext(),
                        mainListViewModelNightModeF ? R.drawable.n_btn_location : R.drawable.btn_location);
                if (mainListViewModelNightModeF) {
                    titleTextViewColor = ViewDataBinding.getColorFromResource(titleTextView, R.color.color_d9d9d9);
                } else {
                    titleTextViewColor = ViewDataBinding.getColorFromResource(titleTextView, R.color.color_black);
                }
                safeDriveDrawable = AppCompatResources.getDrawable(safeDriveIcon.getContext(),
                        mainListViewModelNightModeF ? R.drawable.n_top_icon_safedrive : R.drawable.top_icon_safedrive);
                if (mainListViewModelNightModeF) {
                    titleTextViewBackground = AppCompatResources.getDrawable(titleTextView.getContext(), R.drawable.n_distance);
                } else {
                    titleTextViewBackground = AppCompatResources.getDrawable(titleTextView.getContext(), R.drawable.distance);
                }
                if (mainListViewModelNightModeF) {
                    compassImageViewBackground = AppCompatResources.getDrawable(compassImageView.getContext(), R.drawable.n_top_search_bg);
                } else {
                    compassImageViewBackground = AppCompatResources.getDrawable(compassImageView.getContext(), R.drawable.top_search_bg);
                }
                if (mainListViewModelNightModeF) {
                    footerDividerViewBackground = AppCompatResources.getDrawable(footerDividerView.getContext(), R.drawable.n_top_search_bg);
                } else {
                    footerDividerViewBackground = AppCompatResources.getDrawable(footerDividerView.getContext(), R.drawable.top_search_bg);
                }
            } else {
                compassImageViewBackground = null;
                safeDriveDrawable = null;
                footerDividerViewBackground = null;
                locationButtonDrawable = null;
                titleTextViewBackground = null;
                titleTextViewColor = 0;
            }
            // The scale text goes to titleTextView, which also gets its colour and background from
            // night mode and its visibility from showScale, so four properties share that one
            // view.
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableField<String> mainListViewModelStrScale = null;
                if (mainListViewModel != null) {
                    mainListViewModelStrScale = mainListViewModel.getStrScale();
                }
                updateRegistration(10, mainListViewModelStrScale);
                if (mainListViewModelStrScale != null) {
                    strScale = mainListViewModelStrScale.get();
                } else {
                    strScale = null;
                }
            } else {
                strScale = null;
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableBoolean mainListViewModelShowScale = null;
                if (mainListViewModel != null) {
                    mainListViewModelShowScale = mainListViewModel.getShowScale();
                }
                updateRegistration(11, mainListViewModelShowScale);
                boolean mainListViewModelShowScaleF = false;
                if (mainListViewModelShowScale != null) {
                    mainListViewModelShowScaleF = mainListViewModelShowScale.get();
                }
                if ((dirtyFlags & 0x60800L) != 0) {
                    if (mainListViewModelShowScaleF) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                showScaleVisibility = mainListViewModelShowScaleF ? View.VISIBLE : View.GONE;
            } else {
                showScaleVisibility = 0;
            }
            // moveMap is registered under local id 13, and its visibility is written to
            // mainImageView.
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableBoolean mainListViewModelMoveMap = null;
                if (mainListViewModel != null) {
                    mainListViewModelMoveMap = mainListViewModel.getMoveMap();
                }
                updateRegistration(13, mainListViewModelMoveMap);
                boolean mainListViewModelMoveMapF = false;
                if (mainListViewModelMoveMap != null) {
                    mainListViewModelMoveMapF = mainListViewModelMoveMap.get();
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                    if (mainListViewModelMoveMapF) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                moveMapVisibility = mainListViewModelMoveMapF ? View.VISIBLE : View.GONE;
            } else {
                moveMapVisibility = 0;
            }
        } else {
            // Nothing in the MainListViewModel needs recomputing in this pass. These defaults
            // satisfy definite assignment only; none is applied, since no per-property write mask
            // matches either.
            editIconAlpha = 0f;
            compassRotation = 0f;
            editIconDrawable = null;
            compassImageViewBackground = null;
            titleTextViewBackground = null;
            safeDriveDrawable = null;
            footerDividerViewBackground = null;
            locationButtonDrawable = null;
            strScale = null;
            compass3DDrawable = null;
            compassResDrawable = null;
            compassBgDrawable = null;
            myPlaceIsEmpty = false;
            skyViewToolTipsVisibility = 0;
            titleTextViewColor = 0;
            moveMapVisibility = 0;
            showScaleVisibility = 0;
            tspNewRouteVisibility = 0;
            tspToolTipsVisibility = 0;
            timeTextViewColor = 0;
        }
        // The sort order is only read when the my-place list is not empty
        int distanceTextViewSortColor;
        Drawable zoomOutImageViewSortDrawable;
        int subtitleTextViewSortColor;
        Drawable zoomInImageViewSortDrawable;
        // The mask is the four not-empty markers set in the myPlaceIsEmpty branch. The sort block
        // runs only in a pass where that branch ran and found the list not empty, and it
        // re-registers id 12 only then.
        if ((dirtyFlags & 0x80020002080000L) != 0) {
            ObservableBoolean mainListViewModelSortByTime = null;
            if (mainListViewModel != null) {
                mainListViewModelSortByTime = mainListViewModel.getSortBytime();
            }
            updateRegistration(12, mainListViewModelSortByTime);
            boolean mainListViewModelSortByTimeF = false;
            if (mainListViewModelSortByTime != null) {
                mainListViewModelSortByTimeF = mainListViewModelSortByTime.get();
            }
            // Each output below has its own marker test. All four markers are set together in the
            // same branch, so in practice all four are computed or none.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            // Worked case with sortByTime true: subtitleTextView gets color_666666,
            // distanceTextView gets color_064db7, zoomOutImageView gets icon_radio_t and
            // zoomInImageView gets icon_radio_n. With false, each pair swaps, so exactly one of
            // the two radio icons shows the _t drawable.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    subtitleTextViewSortColor = ViewDataBinding.getColorFromResource(subtitleTextView, R.color.color_666666);
                } else {
                    subtitleTextViewSortColor = ViewDataBinding.getColorFromResource(subtitleTextView, R.color.color_064db7);
                }
            } else {
                subtitleTextViewSortColor = 0;
            }
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    distanceTextViewSortColor = ViewDataBinding.getColorFromResource(distanceTextView, R.color.color_064db7);
                } else {
                    distanceTextViewSortColor = ViewDataBinding.getColorFromResource(distanceTextView, R.color.color_666666);
                }
            } else {
                distanceTextViewSortColor = 0;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    zoomOutImageViewSortDrawable = AppCompatResources.getDrawable(zoomOutImageView.getContext(), R.drawable.icon_radio_t);
                } else {
                    zoomOutImageViewSortDrawable = AppCompatResources.getDrawable(zoomOutImageView.getContext(), R.drawable.icon_radio_n);
                }
            } else {
                zoomOutImageViewSortDrawable = null;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (mainListViewModelSortByTimeF) {
                    zoomInImageViewSortDrawable = AppCompatResources.getDrawable(zoomInImageView.getContext(), R.drawable.icon_radio_n);
                } else {
                    zoomInImageViewSortDrawable = AppCompatResources.getDrawable(zoomInImageView.getContext(), R.drawable.icon_radio_t);
                }
            } else {
                zoomInImageViewSortDrawable = null;
            }
        } else {
            zoomInImageViewSortDrawable = null;
            zoomOutImageViewSortDrawable = null;
            subtitleTextViewSortColor = 0;
            distanceTextViewSortColor = 0;
        }
        // The same mask as the myPlaceIsEmpty branch is reused to decide both the merge below and
        // the write to the four sort views.
        long myPlaceDirtyFlags = dirtyFlags & 0x61100L;
        Drawable zoomInImageViewBackground;
        int subtitleTextViewColor;
        Drawable zoomOutImageViewBackground;
        int distanceTextViewColor;
        if (myPlaceDirtyFlags != 0) {
            // Empty list: both radio icons use icon_radio_n and both texts use color_808080,
            // whatever the sort flag. Not empty: the sort-derived values are used, which were
            // computed above because the not-empty markers were set.
            zoomInImageViewBackground = myPlaceIsEmpty ? AppCompatResources.getDrawable(zoomInImageView.getContext(), R.drawable.icon_radio_n) : zoomInImageViewSortDrawable;
            subtitleTextViewColor = myPlaceIsEmpty ? ViewDataBinding.getColorFromResource(subtitleTextView, R.color.color_808080) : subtitleTextViewSortColor;
            zoomOutImageViewBackground = myPlaceIsEmpty ? AppCompatResources.getDrawable(zoomOutImageView.getContext(), R.drawable.icon_radio_n) : zoomOutImageViewSortDrawable;
            distanceTextViewColor = myPlaceIsEmpty ? ViewDataBinding.getColorFromResource(distanceTextView, R.color.color_808080) : distanceTextViewSortColor;
        } else {
            zoomInImageViewBackground = null;
            zoomOutImageViewBackground = null;
            distanceTextViewColor = 0;
            subtitleTextViewColor = 0;
        }
        // Writes happen only after every value is computed, each guarded by the mask of the branch
        // that produced its value, so a skipped branch never overwrites a view with a default.
        if ((dirtyFlags & 0x60200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mainImageView, locationButtonDrawable);
            ViewBindingAdapter.setBackground(this.safeDriveIcon, safeDriveDrawable);
            this.titleTextView.setTextColor(titleTextViewColor);
            ViewBindingAdapter.setBackground(this.titleTextView, titleTextViewBackground);
            ViewBindingAdapter.setBackground(this.compassImageView, compassImageViewBackground);
            // footerDividerView is cast to ConstraintLayout here to pick the setBackground
            // overload; the view in that slot must be a ConstraintLayout for this cast to succeed.
            ViewBindingAdapter.setBackground((ConstraintLayout) this.footerDividerView, footerDividerViewBackground);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.mainImageView.setVisibility(moveMapVisibility);
        }
        // 0x48000 is bit 15 (new LongClickViewModel) plus bit 18 (full invalidate). A new
        // MainListViewModel alone does not push the long-click view model again.
        if ((dirtyFlags & 0x48000L) != 0) {
            this.includedBinding.setViewModel(longClickViewModel);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            this.titleText.setVisibility(skyViewToolTipsVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // setAlpha and setRotation exist on View only from API level 11, hence the check of
            // the build SDK before calling them.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                editIcon.setAlpha(editIconAlpha);
            }
            ImageViewBindingAdapter.setImageDrawable(this.editIcon, editIconDrawable);
            this.timeTextView.setTextColor(timeTextViewColor);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.tspToolTipIcon.setVisibility(tspToolTipsVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            this.tspNewRouteIcon.setVisibility(tspNewRouteVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            ViewBindingAdapter.setBackground(this.compassBgImage, compassBgDrawable);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            ViewBindingAdapter.setBackground(this.compassImage, compassResDrawable);
        }
        // The rotation is set on compassImage, the same view whose background comes from
        // compassRes, so the drawable and its angle update independently of each other.
        if ((dirtyFlags & 0x60001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            compassImage.setRotation(compassRotation);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            ViewBindingAdapter.setBackground(this.compass3DImage, compass3DDrawable);
        }
        // 0x50000 is bit 16 (new QuickSearch) plus bit 18 (full invalidate).
        if ((dirtyFlags & 0x50000L) != 0) {
            this.quickSearchBinding.setQuickSearch(quickSearch);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, strScale);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // Applied after the text write above, so showScale decides whether the scale text on
            // titleTextView is seen.
            this.titleTextView.setVisibility(showScaleVisibility);
        }
        // The four sort views are written whenever the myPlaceIsEmpty branch ran, including a pass
        // triggered only by a sortByTime change.
        if (myPlaceDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.zoomInImageView, zoomInImageViewBackground);
            this.subtitleTextView.setTextColor(subtitleTextViewColor);
            ViewBindingAdapter.setBackground(this.zoomOutImageView, zoomOutImageViewBackground);
            this.distanceTextView.setTextColor(distanceTextViewColor);
        }
        // Running the children last lets them see the variables just set on them above in this
        // same pass, instead of waiting for their own scheduled rebind.
        executeBindingsOn(includedBinding);
        executeBindingsOn(quickSearchBinding);
    }

    /**
     * Dispatches on the property ids used by the setters: 3 for the long-click view model, 5 for
     * quick search and 9 for the main list view model. The value is cast to that variable's type,
     * so a wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setLongClickViewModel((LongClickViewModel) variable);
        } else if (5 == variableId) {
            setQuickSearch((QuickSearch) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            if (9 != variableId) {
                return false;
            }
            setMainListViewModel((MainListViewModel) variable);
        }
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): mainListViewModel.compassRotate
        flag 1 (0x2L): mainListViewModel.compassBg
        flag 2 (0x4L): mainListViewModel.compass3D
        flag 3 (0x8L): mainListViewModel.TSPNewRoute
        flag 4 (0x10L): mainListViewModel.showEditBtn
        flag 5 (0x20L): mainListViewModel.skyViewToolTipsVisible
        flag 6 (0x40L): mainListViewModel.TSPToolTipsVisible
        flag 7 (0x80L): mainListViewModel.compassRes
        flag 8 (0x100L): mainListViewModel.myPlaceIsEmpty
        flag 9 (0x200L): mainListViewModel.nightMode
        flag 10 (0x400L): mainListViewModel.strScale
        flag 11 (0x800L): mainListViewModel.showScale
        flag 12 (0x1000L): mainListViewModel.sortByTime
        flag 13 (0x2000L): mainListViewModel.moveMap
        flag 14 (0x4000L): includedLongClick
        flag 15 (0x8000L): longClickViewModel
        flag 16 (0x10000L): quickSearch
        flag 17 (0x20000L): mainListViewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
