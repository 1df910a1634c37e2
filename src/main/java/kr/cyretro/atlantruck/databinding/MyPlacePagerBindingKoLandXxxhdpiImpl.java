/*
 * Implements MyPlacePagerBinding for this layout and drives the place-list header and the two sort
 * choices from a MainListViewModel. setViewModel, and changes to the view model's two
 * ObservableBooleans, set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads the current values and applies backgrounds and text
 * colors. When the place list is empty, all four banner views get one fixed look; otherwise the
 * sort flag decides which of the two choices is drawn as selected.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MyPlacePagerBindingKoLandXxxhdpiImpl extends MyPlacePagerBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 9 are found by these ids, and slots
     * 0 to 5 are the views the layout marks for binding.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_place_list_view, 6);
        sViewsWithIds.put(R.id.event_layout, 7);
        sViewsWithIds.put(R.id.banner_viewpager, 8);
        sViewsWithIds.put(R.id.banner_indicator, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Header whose background switches between two drawables, depending on whether the place list
     * is empty.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout placeHeaderLayout;
    // dirty flag bits: 0x1 myPlaceIsEmpty, 0x2 sortBytime, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 10-slot array, which the private constructor then
     * casts into typed fields.
     */
    public MyPlacePagerBindingKoLandXxxhdpiImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MyPlacePagerBindingKoLandXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots in the base class, local ids 0 and 1, which
        // updateRegistration and onFieldChange use below. The casts pick the array slots for each
        // superclass field.
        super(bindingComponent, root, 2
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ListView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the views this class updates, leaving those tags free for
        // other code.
        this.rootLayout.setTag(null);
        this.placeHeaderLayout = (android.widget.FrameLayout) bindings[5];
        this.placeHeaderLayout.setTag(null);
        this.bannerIcon.setTag(null);
        this.bannerText.setTag(null);
        this.bannerArrow.setTag(null);
        this.bannerTitle.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies every value, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: bit 0x8 alone makes executeBindings recompute
        // every value, so any finer pending bits add nothing.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    /**
     * fieldId 0 is the notice for a change to the whole ObservableBoolean value. Any other id
     * returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeMyPlaceIsEmpty(androidx.databinding.ObservableBoolean MyPlaceIsEmpty, int fieldId) {
        if(fieldId != 0) {
            return false;
        }

        /**
         * 장소목록이 없거나 있을 때 key
         */
        synchronized (MyPlacePagerBindingKoLandXxxhdpiImpl.this) {
            mDirtyFlags |= 0x1L;
        }

        return true;
    }
    /**
     * Same pattern as the empty flag, but it sets bit 0x2, which executeBindings uses for the
     * banner views and not for the header background.
     */
    private boolean onChangeSortBytime(androidx.databinding.ObservableBoolean sortBytime, int fieldId) {
        if(fieldId != 0) {
            return false;
        }

        /**
         * 장소목록 정렬 방식 key
         */
        synchronized (MyPlacePagerBindingKoLandXxxhdpiImpl.this) {
            mDirtyFlags |= 0x2L;
        }

        return true;
    }
    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the empty
     * flag and 1 for the sort flag. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyPlaceIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSortBytime((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults apply when there is no view model: the empty flag reads false and the
        // sort flag reads false. The header then gets main_list_place_header_bg, the arrow
        // icon_radio_n, bannerText color_064db7, bannerTitle color_666666 and the icon
        // icon_radio_t.
        int bannerTextViewtextColor = 0;
        int bannerTitleViewtextColor = 0;
        boolean sortBytimeGet = false;
        boolean myPlaceIsEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelMyPlaceIsEmpty = null;
        androidx.databinding.ObservableBoolean viewModelSortBytime = null;
        android.graphics.drawable.Drawable placeHeaderLayoutViewAndroidDrawableRes = null;
        android.graphics.drawable.Drawable bannerIconViewAndroidDrawableRes = null;
        android.graphics.drawable.Drawable bannerArrowViewAndroidDrawableRes = null;
        kr.cyretro.atlantruck.viewmodel.MainListViewModel viewModel = this.viewModel;

        // mDirtyFlags only ever holds bits 0x1 to 0x8, or -1 at the start, so this block runs on
        // every pass that has any work.
        if (( dirtyFlags & 0xfL ) != 0 ) {

                /**
                 * 장소목록이 없거나 있을 때 value
                 * true는 장소목록이 없을 때 false는 있을 때
                 */
                if (viewModel != null) {
                    viewModelMyPlaceIsEmpty = viewModel.getMyPlaceIsEmpty();
                }
                // Re-points slot 0 at the current model's observable, or drops it when there is no
                // model, so changes to a previous model's flag are no longer followed.
                updateRegistration(0, viewModelMyPlaceIsEmpty);
                if (viewModelMyPlaceIsEmpty != null) {
                    myPlaceIsEmptyGet = viewModelMyPlaceIsEmpty.get();
                }
            // These local bits choose which resources to load: 0x80, 0x800, 0x2000 and 0x20000 for
            // an empty list, and 0x40, 0x400, 0x1000 and 0x10000 for a non-empty one. They exist
            // only in this local copy and never reach mDirtyFlags.
            if(myPlaceIsEmptyGet) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
            }

            if (( dirtyFlags & 0xdL ) != 0 ) {
                if(myPlaceIsEmptyGet) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // 0xd leaves out the sort bit 0x2. A change in sort order alone therefore keeps the
            // header background as it was; only the empty flag, a new model or a full invalidate
            // reload it.
            if (( dirtyFlags & 0xdL ) != 0 ) {

                /**
                 * 장소목록이 없을 때, 있을 때의 배경 value
                 */
                    placeHeaderLayoutViewAndroidDrawableRes = myPlaceIsEmptyGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(placeHeaderLayout.getContext(), R.drawable.clear_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(placeHeaderLayout.getContext(), R.drawable.main_list_place_header_bg);
            }
        }
        // 0x11440 is the OR of the four non-empty bits. The sort flag is therefore read, and its
        // listener updated, only while the list is not empty; with an empty list, slot 1 keeps its
        // previous registration.
        if (( dirtyFlags & 0x11440L ) != 0 ) {

                /**
                 * 장소목록 정렬 방식 value
                 */
                if (viewModel != null) {
                    viewModelSortBytime = viewModel.getSortBytime();
                }
                updateRegistration(1, viewModelSortBytime);
                if (viewModelSortBytime != null) {
                    sortBytimeGet = viewModelSortBytime.get();
                }
            if (( dirtyFlags & 0x40L ) != 0 ) {
                if(sortBytimeGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (( dirtyFlags & 0x400L ) != 0 ) {
                if(sortBytimeGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (( dirtyFlags & 0x1000L ) != 0 ) {
                if(sortBytimeGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (( dirtyFlags & 0x10000L ) != 0 ) {
                if(sortBytimeGet) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Example with a non-empty list and sortBytime true: the arrow gets icon_radio_t,
            // bannerText color_666666, bannerTitle color_064db7 and bannerIcon icon_radio_n. With
            // false, each pair takes the opposite resource.
            if (( dirtyFlags & 0x40L ) != 0 ) {
                if(sortBytimeGet) {
                    bannerArrowViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerArrow.getContext(), R.drawable.icon_radio_t);
                } else {
                    bannerArrowViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerArrow.getContext(), R.drawable.icon_radio_n);
                }
            }
            if (( dirtyFlags & 0x400L ) != 0 ) {
                if(sortBytimeGet) {
                    bannerTextViewtextColor = ViewDataBinding.getColorFromResource(bannerText, R.color.color_666666);
                } else {
                    bannerTextViewtextColor = ViewDataBinding.getColorFromResource(bannerText, R.color.color_064db7);
                }
            }
            if (( dirtyFlags & 0x1000L ) != 0 ) {
                if(sortBytimeGet) {
                    bannerTitleViewtextColor = ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_064db7);
                } else {
                    bannerTitleViewtextColor = ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_666666);
                }
            }
            if (( dirtyFlags & 0x10000L ) != 0 ) {
                if(sortBytimeGet) {
                    bannerIconViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n);
                } else {
                    bannerIconViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_t);
                }
            }
        }
        // Empty-list case: all four banner views get icon_radio_n or color_808080, whatever the
        // sort flag is. These assignments happen only when the flag is true, and in that case the
        // sort block above did not run, so nothing it set is overwritten.
        if (( dirtyFlags & 0xfL ) != 0 ) {
            if(myPlaceIsEmptyGet) {
                bannerArrowViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerArrow.getContext(), R.drawable.icon_radio_n);
            }
            if(myPlaceIsEmptyGet) {
                bannerTextViewtextColor = ViewDataBinding.getColorFromResource(bannerText, R.color.color_808080);
            }
            if(myPlaceIsEmptyGet) {
                bannerTitleViewtextColor = ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_808080);
            }
            if(myPlaceIsEmptyGet) {
                bannerIconViewAndroidDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n);
            }
        }
        // Applied only on bits 0x1, 0x4 or 0x8, matching the condition under which the drawable
        // was loaded above.
        if (( dirtyFlags & 0xdL ) != 0 ) {

            /**
             * 장소목록이 없을 때, 있을 때의 배경 설정
             */
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.placeHeaderLayout, placeHeaderLayoutViewAndroidDrawableRes);
        }
        // All four banner views are set together on any dirty bit, so a sort change repaints them
        // while the header is left alone.
        if (( dirtyFlags & 0xfL ) != 0 ) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerIcon, bannerIconViewAndroidDrawableRes);
            this.bannerText.setTextColor(bannerTextViewtextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerArrow, bannerArrowViewAndroidDrawableRes);
            this.bannerTitle.setTextColor(bannerTitleViewtextColor);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not a MainListViewModel fails here with ClassCastException.
            setViewModel((kr.cyretro.atlantruck.viewmodel.MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
