/*
 * Drives the header, list background and banner row of a list screen from three observables on a
 * main-list view model: a banner-visibility field, a my-place-is-empty flag and a sort-by-time
 * flag. Each observable is registered in its own slot (0, 1, 2), so onFieldChange can route a
 * change to its bit; setViewModel and invalidateAll also set bits, and each change requests a
 * rebind. executeBindings reads and clears the bits, recomputes only values whose input masks are
 * touched and derives further branch bits along the way. The header shows only when the banner is
 * visible and the my-place list is empty; the banner row follows the sort flag unless the list is
 * empty.
 */
package kr.cyretro.atlantruck.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MainListBinding extends MyPlacePagerBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @androidx.annotation.NonNull
    private final LinearLayout bindingContainer;
    private long mDirtyFlags;

    static {
        // Maps the pager and indicator ids to binding slots 7 and 8, which the constructor reads
        // as the ViewPager and TabLayout.
        sViewsWithIds.put(R.id.banner_viewpager, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
    }

    public MainListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 handler: only fieldId 0, a change of the whole field, marks bit 1 and returns true.
     * The two handlers below do the same for slot 1 (bit 2) and slot 2 (bit 4).
     */
    private boolean onChangeBannerEventVisibility(androidx.databinding.ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                long flags = this.mDirtyFlags | 1;
                this.mDirtyFlags = flags;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMyPlaceIsEmpty(androidx.databinding.ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                long flags = this.mDirtyFlags | 2;
                this.mDirtyFlags = flags;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSortBytime(androidx.databinding.ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                long flags = this.mDirtyFlags | 4;
                this.mDirtyFlags = flags;
                return true;
            }
        }
        return false;
    }

    // Dirty bits: 1 banner visibility, 2 my-place empty, 4 sort by time, 8 view model, 16 invalidate all.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared together under the lock, so a change arriving mid-pass is kept for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        MainListViewModel viewModel = this.viewModel;
        boolean bannerHidden;
        androidx.databinding.ObservableBoolean myPlaceIsEmpty;
        boolean myPlaceIsEmptyValue;
        int listBackgroundColor;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x1b is banner visibility, my-place empty, view model and invalidate; the my-place
            // bit is included because the header depends on both values.
            long bannerDirty = dirtyFlags & 0x1bL;
            if (bannerDirty != 0L) {
                androidx.databinding.ObservableField<Boolean> bannerEventVisibility;
                if (viewModel != null) {
                    bannerEventVisibility = viewModel.getBannerEventVisibility();
                } else {
                    bannerEventVisibility = null;
                }
                updateRegistration(0, bannerEventVisibility);
                // A null field or a null Boolean unboxes to false, so the banner counts as hidden,
                // for example when no view model is set.
                bannerHidden = !ViewDataBinding.safeUnbox(bannerEventVisibility != null ? bannerEventVisibility.get() : null);
                if (bannerDirty != 0L) {
                    // Records banner shown (0x80) or hidden (0x100); 0x80 later triggers the
                    // my-place lookup for the header.
                    if (bannerHidden) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                bannerHidden = false;
            }
            // 0x1e is my-place empty, sort flag, view model and invalidate; the sort bit is
            // included because the banner row needs the empty flag as well as the sort flag.
            long myPlaceDirty = dirtyFlags & 0x1eL;
            if (myPlaceDirty != 0L) {
                if (viewModel != null) {
                    myPlaceIsEmpty = viewModel.getMyPlaceIsEmpty();
                } else {
                    myPlaceIsEmpty = null;
                }
                updateRegistration(1, myPlaceIsEmpty);
                if (myPlaceIsEmpty != null) {
                    myPlaceIsEmptyValue = myPlaceIsEmpty.get();
                } else {
                    myPlaceIsEmptyValue = false;
                }
                if (myPlaceDirty != 0L) {
                    // For a non-empty list this sets 0x200, 0x2000, 0x8000 and 0x80000, exactly
                    // the mask 0x8a200 that reads the sort flag below, so the sort flag is used
                    // only when the list has entries.
                    if (myPlaceIsEmptyValue) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x10000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (myPlaceIsEmptyValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    if (myPlaceIsEmptyValue) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0x1a is my-place, view model and invalidate; an empty list picks color_00ffffff,
                // otherwise color_ffffff.
                listBackgroundColor = (dirtyFlags & 0x1aL) != 0L ? ViewDataBinding.getColorFromResource(this.listView, myPlaceIsEmptyValue ? R.color.color_00ffffff : R.color.color_ffffff) : 0;
            } else {
                listBackgroundColor = 0;
                myPlaceIsEmpty = null;
                myPlaceIsEmptyValue = false;
            }
        } else {
            listBackgroundColor = 0;
            bannerHidden = false;
            myPlaceIsEmpty = null;
            myPlaceIsEmptyValue = false;
        }
        int hiddenVisibility = 8;
        int myPlaceVisibility;
        // The header needs the empty flag even when only the banner changed. In that case the
        // block above was skipped and myPlaceIsEmptyValue is still false, so the flag is read and
        // registered again here.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (viewModel != null) {
                myPlaceIsEmpty = viewModel.getMyPlaceIsEmpty();
            }
            updateRegistration(1, myPlaceIsEmpty);
            if (myPlaceIsEmpty != null) {
                myPlaceIsEmptyValue = myPlaceIsEmpty.get();
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (myPlaceIsEmptyValue) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (myPlaceIsEmptyValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= myPlaceIsEmptyValue ? 16777216L : 8388608L;
            }
            // Example: banner shown and list empty gives 0 (VISIBLE); banner shown and list not
            // empty gives 8 (GONE).
            if (!myPlaceIsEmptyValue) {
                myPlaceVisibility = 8;
            } else {
                myPlaceVisibility = 0;
            }
        } else {
            myPlaceVisibility = 0;
        }
        // With the banner hidden the header is GONE (8) whatever the list state; outside mask 0x1b
        // the 0 is never applied.
        int headerVisibility = (dirtyFlags & 0x1bL) != 0L ? !bannerHidden ? myPlaceVisibility : hiddenVisibility : 0;
        int bannerTextColor;
        int bannerTitleColor;
        Drawable iconDrawable;
        Drawable arrowDrawable;
        // Example: only the sort flag changes, so bit 4 is set, mask 0x1e re-reads a false empty
        // flag, the four non-empty bits are set, and this block runs.
        if ((0x8a200L & dirtyFlags) != 0L) {
            androidx.databinding.ObservableBoolean sortBytime;
            if (viewModel != null) {
                sortBytime = viewModel.getSortBytime();
            } else {
                sortBytime = null;
            }
            updateRegistration(2, sortBytime);
            boolean sortBytimeValue;
            if (sortBytime != null) {
                sortBytimeValue = sortBytime.get();
            } else {
                sortBytimeValue = false;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= sortBytimeValue ? 64L : 32L;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags |= sortBytimeValue ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= sortBytimeValue ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= sortBytimeValue ? 67108864L : 33554432L;
            }
            // The pairs swap with the sort flag: true gives bannerArrow icon_radio_t, bannerIcon
            // icon_radio_n, bannerText color_666666 and bannerTitle color_064db7; false gives the
            // opposite of each.
            if ((dirtyFlags & 0x200L) != 0L) {
                Context context = this.bannerArrow.getContext();
                arrowDrawable = sortBytimeValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_radio_t) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_radio_n);
            } else {
                arrowDrawable = null;
            }
            bannerTextColor = (dirtyFlags & 0x2000L) != 0L ? ViewDataBinding.getColorFromResource(this.bannerText, sortBytimeValue ? R.color.color_666666 : R.color.color_064db7) : 0;
            bannerTitleColor = (dirtyFlags & 0x8000L) != 0L ? ViewDataBinding.getColorFromResource(this.bannerTitle, sortBytimeValue ? R.color.color_064db7 : R.color.color_666666) : 0;
            iconDrawable = (dirtyFlags & 0x80000L) != 0L
                    ? sortBytimeValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerIcon.getContext(), R.drawable.icon_radio_n)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerIcon.getContext(), R.drawable.icon_radio_t) : null;
        } else {
            iconDrawable = null;
            arrowDrawable = null;
            bannerTextColor = 0;
            bannerTitleColor = 0;
        }
        long myPlaceFlags = dirtyFlags & 0x1eL;
        Drawable resolvedIconDrawable;
        // An empty list overrides the sort-based values: both icons become icon_radio_n and both
        // texts color_808080. Otherwise the values from the sort block are kept.
        if (myPlaceFlags != 0L) {
            if (myPlaceIsEmptyValue) {
                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerArrow.getContext(), R.drawable.icon_radio_n);
            }
            if (myPlaceIsEmptyValue) {
                bannerTextColor = ViewDataBinding.getColorFromResource(this.bannerText, R.color.color_808080);
            }
            if (myPlaceIsEmptyValue) {
                bannerTitleColor = ViewDataBinding.getColorFromResource(this.bannerTitle, R.color.color_808080);
            }
            resolvedIconDrawable = myPlaceIsEmptyValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerIcon.getContext(), R.drawable.icon_radio_n) : iconDrawable;
        } else {
            arrowDrawable = null;
            resolvedIconDrawable = null;
            bannerTextColor = 0;
            bannerTitleColor = 0;
        }
        // Each view is written only when its own input mask is dirty, so unchanged views are not
        // touched.
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listView, androidx.databinding.adapters.Converters.convertColorToDrawable(listBackgroundColor));
        }
        if (myPlaceFlags != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerIcon, resolvedIconDrawable);
            this.bannerText.setTextColor(bannerTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerArrow, arrowDrawable);
            this.bannerTitle.setTextColor(bannerTitleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        // Accepts only variable id 9, the same id that setViewModel announces.
        if (9 != variableId) {
            return false;
        }
        setViewModel((MainListViewModel) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16. Because 16 is in every input mask, the next executeBindings()
            // recomputes and applies every value.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own bits count.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 banner field, 1 my-place flag, 2 sort
        // flag.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSortBytime((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            return onChangeMyPlaceIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return onChangeBannerEventVisibility((androidx.databinding.ObservableField) object, fieldId);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MainListViewModel mainListViewModel) {
        this.viewModel = mainListViewModel;
        synchronized (this) {
            // Bit 8 is in masks 0x1f, 0x1b, 0x1e and 0x1a, so a new view model causes the banner
            // and my-place observables to be re-read and re-registered on the next pass.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private MainListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves three observable slots, matching slots 0 to 2 used by updateRegistration.
        super(bindingComponent, view, 3, (TabLayout) bindings[8], (ViewPager) bindings[7], (RelativeLayout) bindings[6], (ListView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find the bound views.
        this.headerLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.bindingContainer = linearLayout;
        linearLayout.setTag(null);
        this.listView.setTag(null);
        this.bannerIcon.setTag(null);
        this.bannerText.setTag(null);
        this.bannerArrow.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
