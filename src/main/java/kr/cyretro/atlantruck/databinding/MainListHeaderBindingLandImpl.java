/*
 * Keeps a header layout with three recent-visit rows in step with a MainListViewModel, and sends
 * taps on that layout back to the view model. The view model exposes seven observables: a list of
 * visited places, two lists of drawables and four ObservableBoolean flags. executeBindings
 * registers each of them under a local id from 0 to 6, so a change reaches onFieldChange, which
 * sets one dirty bit and causes a rebind. executeBindings takes the bits under a lock, clears
 * them, and re-reads only the groups whose bits are set before writing names, images and
 * visibility to the views. Nine IndexedClickListener objects call onIndexClick with a number. That
 * number picks entry 0, 1 or 2 of the visit list and one of three view model actions.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements IndexedClickCallback so that the nine listeners built in the constructor can hand
 * each click back to onIndexClick, together with the number each was created with.
 */
public class MainListHeaderBindingLandImpl extends MainListHeaderBinding implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    /**
     * Both this field and sViewsWithIds are set to null in the static block. mapBindings therefore
     * gets no included layouts and no extra views to collect by id only.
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
    private final android.widget.LinearLayout containerLayout;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    /**
     * There is one listener per clickable view. The digit in each field name is the number passed
     * to IndexedClickListener and later switched on in onIndexClick. It does not follow the order
     * of the views on screen.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings fills an array of 17 slots from the inflated root. The private constructor reads
     * indexes 0 to 16 from that array.
     */
    public MainListHeaderBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views, in a fixed slot order, to the superclass. The 7 matches the local
     * observable ids 0 to 6 that executeBindings registers and onFieldChange handles. Slot 0, the
     * root LinearLayout, is kept only in containerLayout here.
     */
    private MainListHeaderBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , null
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the tag on each bound view once the view is in its slot, so the tag does not
        // remain on the view.
        this.imvRecFirstDetail.setTag(null);
        this.imvRecFirstComHome.setTag(null);
        this.firstLayout.setTag(null);
        this.tvRecFirstName.setTag(null);
        this.ghightdividAcvnewIcon02.setTag(null);
        // Slot 0 is the root LinearLayout. It gets no data, but its tag is cleared like those of
        // the other views.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.layoutMainListHeaderDiv1.setTag(null);
        this.recentThirdImage.setTag(null);
        this.recentFourthImage.setTag(null);
        this.secondBadge.setTag(null);
        this.tvRecSecondName.setTag(null);
        this.ghightdividAcvnewIcon04.setTag(null);
        this.recentSeventhImage.setTag(null);
        this.recentEighthImage.setTag(null);
        this.thirdLayout.setTag(null);
        this.tvRecThirdName.setTag(null);
        this.ghightdividAcvnewIcon08.setTag(null);
        // Links this binding object to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener6 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 6);
        // Builds the listeners with this binding and a number. That number comes back as sourceId
        // in onIndexClick. They are assigned before invalidateAll so the first executeBindings
        // pass, which attaches them under bit 0x100, finds every field set.
        clickListener2 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        clickListener7 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 7);
        clickListener8 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 8);
        clickListener4 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 4);
        clickListener3 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        clickListener9 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 9);
        clickListener5 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 5);
        clickListener1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        // Schedules the first full pass. Bit 0x100 makes executeBindings read all seven
        // observables and attach the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it into the flags, which drops any pending bits. No update
     * is lost: every mask tested in executeBindings contains 0x100, so this one bit reruns every
     * group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. The bits are read under the same
     * lock that executeBindings uses to clear them.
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
     * Only variable id 9 is accepted; it is routed to setViewModel. Any other id leaves the
     * binding unchanged and returns false, so the caller can tell the variable does not belong to
     * this layout. A null with id 9 sets a null view model.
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
     * Stores the new view model and sets bit 0x80. Every data group in executeBindings tests 0x80,
     * so the next pass re-reads all seven observables from the new model and moves each
     * registration to them.
     */
    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 9 that setVariable accepts, so anything observing this binding learns
        // that the viewModel property has changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration. The casts depend
     * on that match: 1, 2 and 5 are lists, and the others are ObservableBoolean. An id outside 0
     * to 6 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecThirdWeatherVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeWeatherImageView((androidx.databinding.ObservableList<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeComHomeImageView((androidx.databinding.ObservableList<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeRecSecondWeatherVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRecentVisitVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRecentVisitInfo((androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi>) object, fieldId);
            case 6 :
                return onChangeRecFirstWeatherVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper below follows the same rule. It sets only its own bit, from 0x1 to
     * 0x40, and returns true, but only when fieldId is 0. Any other fieldId returns false and
     * leaves the flags untouched, so no rebind follows from it.
     */
    private boolean onChangeRecThirdWeatherVisibility(androidx.databinding.ObservableBoolean ViewModelRecThirdWeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads only to the 0x182 groups. Those re-read the three weather drawables and reset
     * the three weather icons.
     */
    private boolean onChangeWeatherImageView(androidx.databinding.ObservableList<android.graphics.drawable.Drawable> ViewModelWeatherImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComHomeImageView(androidx.databinding.ObservableList<android.graphics.drawable.Drawable> ViewModelComHomeImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecSecondWeatherVisibility(androidx.databinding.ObservableBoolean ViewModelRecSecondWeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentVisitVisibility(androidx.databinding.ObservableBoolean ViewModelRecentVisitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to the 0x1a0 groups, so a change to the visit list refreshes just the
     * three name texts.
     */
    private boolean onChangeRecentVisitInfo(androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> ViewModelRecentVisitInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecFirstWeatherVisibility(androidx.databinding.ObservableBoolean ViewModelRecFirstWeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first reads values from the view model for every group whose bit is
     * set. The second writes to views under the same masks, so a view is touched only when its
     * source may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them while holding the lock. A bit set by another change
        // after this point survives for the next pass instead of being wiped out at the end of
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecentVisitInfoGet0PoiName = null;
        // Reads the field once, so every group in this pass uses the same view model even if
        // setViewModel runs in the meantime.
        kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelRecSecondWeatherVisibility = null;
        int viewModelRecentVisitVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelRecThirdWeatherVisibility = null;
        java.lang.String viewModelRecentVisitInfoGet1PoiName = null;
        boolean viewModelRecThirdWeatherVisibilityGet = false;
        boolean viewModelRecSecondWeatherVisibilityGet = false;
        android.graphics.drawable.Drawable viewModelWeatherImageViewGet0 = null;
        android.graphics.drawable.Drawable viewModelWeatherImageViewGet1 = null;
        java.lang.String viewModelRecentVisitInfoGet2PoiName = null;
        int viewModelRecSecondWeatherVisibilityBooleanFalseViewVISIBLEViewGONE = 0;
        boolean viewModelRecentVisitVisibilityGet = false;
        boolean viewModelRecFirstWeatherVisibilityGet = false;
        android.graphics.drawable.Drawable viewModelComHomeImageViewGet0 = null;
        android.graphics.drawable.Drawable viewModelComHomeImageViewGet2 = null;
        androidx.databinding.ObservableList<android.graphics.drawable.Drawable> viewModelComHomeImageView = null;
        androidx.databinding.ObservableBoolean viewModelRecentVisitVisibility = null;
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet2 = null;
        androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfo = null;
        androidx.databinding.ObservableList<android.graphics.drawable.Drawable> viewModelWeatherImageView = null;
        android.graphics.drawable.Drawable viewModelComHomeImageViewGet1 = null;
        androidx.databinding.ObservableBoolean viewModelRecFirstWeatherVisibility = null;
        int viewModelRecFirstWeatherVisibilityBooleanFalseViewVISIBLEViewGONE = 0;
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet1 = null;
        android.graphics.drawable.Drawable viewModelWeatherImageViewGet2 = null;
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet0 = null;
        int viewModelRecThirdWeatherVisibilityBooleanTrueViewVISIBLEViewGONE = 0;

        // 0x1ff covers bits 0 to 8, which means any observable change, a new view model, or a full
        // invalidation. Only then is any data read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (third weather flag), plus 0x80 (new view model), plus 0x100
            // (invalidate all). For example, a change that sets only bit 0x20 skips this group.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recThirdWeatherVisibility
                        viewModelRecThirdWeatherVisibility = viewModel.getRecThirdeatherVisibility();
                    }
                    // Attaches the change listener for local id 0 to the current observable. With
                    // a null observable the registration is dropped, so an observable from a
                    // replaced view model stops sending changes.
                    updateRegistration(0, viewModelRecThirdWeatherVisibility);


                    // A null view model or a null observable leaves the value false, so the icon
                    // becomes GONE.
                    if (viewModelRecThirdWeatherVisibility != null) {
                        // read viewModel.recThirdWeatherVisibility.get()
                        viewModelRecThirdWeatherVisibilityGet = viewModelRecThirdWeatherVisibility.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelRecThirdWeatherVisibilityGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelRecThirdWeatherVisibilityGet ? View.VISIBLE : View.GONE
                    viewModelRecThirdWeatherVisibilityBooleanTrueViewVISIBLEViewGONE = ((viewModelRecThirdWeatherVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The weather list feeds three icons by position: entries 0, 1 and 2. getFromList
            // returns null for an index past the end, so with only two entries the third icon's
            // drawable is set to null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherImageView
                        viewModelWeatherImageView = viewModel.getWeatherImageView();
                    }
                    updateRegistration(1, viewModelWeatherImageView);


                    if (viewModelWeatherImageView != null) {
                        // read viewModel.weatherImageView.get(1)
                        viewModelWeatherImageViewGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelWeatherImageView, 1);
                        // read viewModel.weatherImageView.get(0)
                        viewModelWeatherImageViewGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelWeatherImageView, 0);
                        // read viewModel.weatherImageView.get(2)
                        viewModelWeatherImageViewGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelWeatherImageView, 2);
                    }
            }
            // The comHome list feeds three images by position, in the same way as the weather
            // list. Missing entries give null drawables.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comHomeImageView
                        viewModelComHomeImageView = viewModel.getComHomeImageView();
                    }
                    updateRegistration(2, viewModelComHomeImageView);


                    if (viewModelComHomeImageView != null) {
                        // read viewModel.comHomeImageView.get(2)
                        viewModelComHomeImageViewGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelComHomeImageView, 2);
                        // read viewModel.comHomeImageView.get(1)
                        viewModelComHomeImageViewGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelComHomeImageView, 1);
                        // read viewModel.comHomeImageView.get(0)
                        viewModelComHomeImageViewGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelComHomeImageView, 0);
                    }
            }
            // The second-row weather flag maps true to VISIBLE and false to GONE. The same applies
            // when the view model or the observable is null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recSecondWeatherVisibility
                        viewModelRecSecondWeatherVisibility = viewModel.getRecSecondWeatherVisibility();
                    }
                    updateRegistration(3, viewModelRecSecondWeatherVisibility);


                    if (viewModelRecSecondWeatherVisibility != null) {
                        // read viewModel.recSecondWeatherVisibility.get()
                        viewModelRecSecondWeatherVisibilityGet = viewModelRecSecondWeatherVisibility.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelRecSecondWeatherVisibilityGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModelRecSecondWeatherVisibilityGet ? View.VISIBLE : View.GONE
                    viewModelRecSecondWeatherVisibilityBooleanFalseViewVISIBLEViewGONE = ((viewModelRecSecondWeatherVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This flag drives the visibility of the whole layoutMainListHeaderDiv1 block. True
            // shows it and false removes it with GONE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentVisitVisibility
                        viewModelRecentVisitVisibility = viewModel.getRecentVisitVisibility();
                    }
                    updateRegistration(4, viewModelRecentVisitVisibility);


                    if (viewModelRecentVisitVisibility != null) {
                        // read viewModel.recentVisitVisibility.get()
                        viewModelRecentVisitVisibilityGet = viewModelRecentVisitVisibility.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelRecentVisitVisibilityGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModelRecentVisitVisibilityGet ? View.VISIBLE : View.GONE
                    viewModelRecentVisitVisibilityViewVISIBLEViewGONE = ((viewModelRecentVisitVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads up to three entries from the visit list. For example, a list of two SearchPoi
            // items gives names for rows one and two, and a null text for row three.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentVisitInfo
                        viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    }
                    updateRegistration(5, viewModelRecentVisitInfo);


                    if (viewModelRecentVisitInfo != null) {
                        // read viewModel.recentVisitInfo.get(1)
                        viewModelRecentVisitInfoGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 1);
                        // read viewModel.recentVisitInfo.get(2)
                        viewModelRecentVisitInfoGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 2);
                        // read viewModel.recentVisitInfo.get(0)
                        viewModelRecentVisitInfoGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 0);
                    }


                    // A null entry, whether it is missing or stored as null, leaves its name null,
                    // so the matching TextView gets null text.
                    if (viewModelRecentVisitInfoGet1 != null) {
                        // read viewModel.recentVisitInfo.get(1).poiName
                        viewModelRecentVisitInfoGet1PoiName = viewModelRecentVisitInfoGet1.poiName;
                    }
                    if (viewModelRecentVisitInfoGet2 != null) {
                        // read viewModel.recentVisitInfo.get(2).poiName
                        viewModelRecentVisitInfoGet2PoiName = viewModelRecentVisitInfoGet2.poiName;
                    }
                    if (viewModelRecentVisitInfoGet0 != null) {
                        // read viewModel.recentVisitInfo.get(0).poiName
                        viewModelRecentVisitInfoGet0PoiName = viewModelRecentVisitInfoGet0.poiName;
                    }
            }
            // 0x1c0 is bit 0x40 (first-row weather flag) together with the new-view-model and
            // invalidate-all bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recFirstWeatherVisibility
                        viewModelRecFirstWeatherVisibility = viewModel.getRecFirstWeatherVisibility();
                    }
                    updateRegistration(6, viewModelRecFirstWeatherVisibility);


                    if (viewModelRecFirstWeatherVisibility != null) {
                        // read viewModel.recFirstWeatherVisibility.get()
                        viewModelRecFirstWeatherVisibilityGet = viewModelRecFirstWeatherVisibility.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelRecFirstWeatherVisibilityGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModelRecFirstWeatherVisibilityGet ? View.VISIBLE : View.GONE
                    viewModelRecFirstWeatherVisibilityBooleanFalseViewVISIBLEViewGONE = ((viewModelRecFirstWeatherVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation attaches the listeners. A later setViewModel sets just 0x80,
        // which skips this block. The listeners still work because onIndexClick reads
        // this.viewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imvRecFirstDetail.setOnClickListener(this.clickListener3);
            this.firstLayout.setOnClickListener(this.clickListener1);
            this.ghightdividAcvnewIcon02.setOnClickListener(this.clickListener2);
            this.recentThirdImage.setOnClickListener(this.clickListener6);
            this.secondBadge.setOnClickListener(this.clickListener4);
            this.ghightdividAcvnewIcon04.setOnClickListener(this.clickListener5);
            this.recentSeventhImage.setOnClickListener(this.clickListener9);
            this.thirdLayout.setOnClickListener(this.clickListener7);
            this.ghightdividAcvnewIcon08.setOnClickListener(this.clickListener8);
        }
        // Runs under the same mask as the comHome read above, so the three drawables are valid
        // here. Entries 0, 1 and 2 go to the three row images.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvRecFirstComHome, viewModelComHomeImageViewGet0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recentFourthImage, viewModelComHomeImageViewGet1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recentEighthImage, viewModelComHomeImageViewGet2);
        }
        // Visit entries 0, 1 and 2 fill the first, second and third row names in that order.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecFirstName, viewModelRecentVisitInfoGet0PoiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecSecondName, viewModelRecentVisitInfoGet1PoiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecThirdName, viewModelRecentVisitInfoGet2PoiName);
        }
        // Weather entries 0, 1 and 2 go to icons 02, 04 and 08. Those same icons also carry click
        // listeners 2, 5 and 8.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon02, viewModelWeatherImageViewGet0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon04, viewModelWeatherImageViewGet1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon08, viewModelWeatherImageViewGet2);
        }
        // Each weather icon's visibility comes from its own row flag: first row to icon 02, second
        // to 04, third to 08. Visibility is set separately from the drawable.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.ghightdividAcvnewIcon02.setVisibility(viewModelRecFirstWeatherVisibilityBooleanFalseViewVISIBLEViewGONE);
        }
        // True shows the recent-visit block and false hides it with GONE. A null view model gives
        // GONE.
        if ((dirtyFlags & 0x190L) != 0) {
            this.layoutMainListHeaderDiv1.setVisibility(viewModelRecentVisitVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.ghightdividAcvnewIcon04.setVisibility(viewModelRecSecondWeatherVisibilityBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.ghightdividAcvnewIcon08.setVisibility(viewModelRecThirdWeatherVisibilityBooleanTrueViewVISIBLEViewGONE);
        }
    }

    /**
     * Maps a click to a view model call. The number picks an entry (0 for 1 to 3, 1 for 4 to 6, 2
     * for 7 to 9) and an action in the pattern startRouteRecentDest, locationToDetailWeather,
     * recentDestToChapterDetail. Nothing happens if the view model or its visit list is null. An
     * index past the end of the list passes null.
     */
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.recentVisitInfo.get(2)
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet2 = null;
        // viewModel.recentVisitInfo
        androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfo = null;
        // viewModel
        kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;
        // viewModel.recentVisitInfo.get(0)
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet0 = null;
        // viewModel.recentVisitInfo.get(1)
        kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoGet1 = null;
        // viewModel.recentVisitInfo != null
        boolean viewModelRecentVisitInfoJavaLangObjectNull = false;



        // The view model is read again at click time, so a click after setViewModel acts on the
        // current model. A sourceId outside 1 to 9 matches no case and does nothing.
        switch(sourceId) {
            // recentThirdImage (listener 6) calls recentDestToChapterDetail with visit entry 1.
            case 6: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(1)
                        viewModelRecentVisitInfoGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 1);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoGet1);
                    }
                }
                break;
            }
            // Weather icon 02 (listener 2) calls locationToDetailWeather with visit entry 0.
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(0)
                        viewModelRecentVisitInfoGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 0);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoGet0);
                    }
                }
                break;
            }
            // thirdLayout (listener 7) calls startRouteRecentDest with visit entry 2.
            case 7: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(2)
                        viewModelRecentVisitInfoGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 2);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoGet2);
                    }
                }
                break;
            }
            // Weather icon 08 (listener 8) calls locationToDetailWeather with visit entry 2. If
            // the list holds two items, it passes null.
            case 8: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(2)
                        viewModelRecentVisitInfoGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 2);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoGet2);
                    }
                }
                break;
            }
            // secondBadge (listener 4) calls startRouteRecentDest with visit entry 1.
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(1)
                        viewModelRecentVisitInfoGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 1);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoGet1);
                    }
                }
                break;
            }
            // imvRecFirstDetail (listener 3) calls recentDestToChapterDetail with visit entry 0.
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(0)
                        viewModelRecentVisitInfoGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 0);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoGet0);
                    }
                }
                break;
            }
            // recentSeventhImage (listener 9) calls recentDestToChapterDetail with visit entry 2.
            case 9: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(2)
                        viewModelRecentVisitInfoGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 2);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoGet2);
                    }
                }
                break;
            }
            // Weather icon 04 (listener 5) calls locationToDetailWeather with visit entry 1.
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(1)
                        viewModelRecentVisitInfoGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 1);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoGet1);
                    }
                }
                break;
            }
            // firstLayout (listener 1) calls startRouteRecentDest with visit entry 0. An empty
            // list passes null.
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recentVisitInfo
                    viewModelRecentVisitInfo = viewModel.getRecentVisitInfoObservable();
                    // viewModel.recentVisitInfo != null
                    viewModelRecentVisitInfoJavaLangObjectNull = (viewModelRecentVisitInfo) != (null);
                    if (viewModelRecentVisitInfoJavaLangObjectNull) {
                        // read viewModel.recentVisitInfo.get(0)
                        viewModelRecentVisitInfoGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelRecentVisitInfo, 0);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoGet0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recThirdWeatherVisibility
        flag 1 (0x2L): viewModel.weatherImageView
        flag 2 (0x4L): viewModel.comHomeImageView
        flag 3 (0x8L): viewModel.recSecondWeatherVisibility
        flag 4 (0x10L): viewModel.recentVisitVisibility
        flag 5 (0x20L): viewModel.recentVisitInfo
        flag 6 (0x40L): viewModel.recFirstWeatherVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.recThirdWeatherVisibility.get() is false
        flag 10 (0x400L): viewModel.recThirdWeatherVisibility.get() is true
        flag 11 (0x800L): viewModel.recentVisitVisibility.get() is false
        flag 12 (0x1000L): viewModel.recentVisitVisibility.get() is true
        flag 13 (0x2000L): viewModel.recSecondWeatherVisibility.get() is false
        flag 14 (0x4000L): viewModel.recSecondWeatherVisibility.get() is true
        flag 15 (0x8000L): viewModel.recFirstWeatherVisibility.get() is false
        flag 16 (0x10000L): viewModel.recFirstWeatherVisibility.get() is true
    flag mapping end*/
}
