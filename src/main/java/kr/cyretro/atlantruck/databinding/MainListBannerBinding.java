/*
 * Binds a MainListViewModel to a banner header and a list of saved places. The binding tracks
 * three observables from the model, plus the model itself, with bits in a dirty-flag word. Setting
 * the model or a change in any observable sets a bit and schedules a rebind. executeBindings then
 * takes all pending bits at once, re-reads only the observables those bits depend on, and
 * re-registers listeners on them. It adds further branch bits so that values are computed only on
 * the branch in use. Finally it touches only the views whose inputs changed: header visibility,
 * list background, and the banner icon, texts and arrow.
 */
package kr.cyretro.atlantruck.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MainListBannerBinding extends MyPlacePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions are placed in the fixed slots 7 and 8 of the
     * nine-slot bindings array. Slot 0 is the root, and slots 1 to 6 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_viewpager, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    public MainListBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine slots that the private
        // constructor casts below. The slot numbers there must match the ones used here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainListBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable ids (0 = banner event visibility, 1 =
        // my-place-empty, 2 = sort-by-time) that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ListView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each bound view; mapBindings reads these tags to assign views to
        // slots.
        this.headerLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.listView.setTag(null);
        this.bannerIcon.setTag(null);
        this.bannerText.setTag(null);
        this.bannerArrow.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. This replaces the all-ones start value of mDirtyFlags
        // with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x8 are banner visibility, my-place-empty, sort-by-time and the
                // model. Bit 0x10 means rebind everything. Every mask tested in executeBindings
                // (0x1f, 0x1b, 0x1e, 0x1a) includes 0x10, so this one bit is enough to refresh
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this layout uses for the model. Any other id returns false, so the
        // caller can see the variable was not consumed.
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x1b, 0x1e and 0x1a masks. A new model therefore re-reads all
            // three observables before any view is updated.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable 9 changed, then queues the rebind that
        // applies the new model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. It selects which
        // dirty bit the change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerEventVisibility((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeMyPlaceIsEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSortBytime((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerEventVisibility(ObservableField<Boolean> BannerEventVisibility, int fieldId) {
        // fieldId 0 means the whole observable changed. Only that case marks the binding dirty and
        // returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeMyPlaceIsEmpty(ObservableBoolean MyPlaceIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSortBytime(ObservableBoolean SortBytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. Changes that arrive while this method
        // runs set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainListViewModel model = viewModel;
        boolean bannerEventHidden;
        ObservableBoolean myPlaceIsEmpty;
        boolean myPlaceIsEmptyGet;
        int listViewBackgroundColor;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is banner visibility, my-place-empty, model or all. Header visibility depends
            // on both observables, so a change to either re-evaluates it.
            long bannerFlags = dirtyFlags & 0x1bL;
            if (bannerFlags != 0) {
                ObservableField<Boolean> bannerEventVisibility;
                if (model != null) {
                    bannerEventVisibility = model.getBannerEventVisibility();
                } else {
                    bannerEventVisibility = null;
                }
                // Moves the listener for id 0 to the current observable. A null model or field
                // leaves nothing registered for that id.
                updateRegistration(0, bannerEventVisibility);
                // safeUnbox turns a null Boolean into false. A missing model or an unset field
                // therefore counts as hidden.
                bannerEventHidden = !ViewDataBinding.safeUnbox(bannerEventVisibility != null ? bannerEventVisibility.get() : null);
                if (bannerFlags != 0) {
                    // Bit 0x100 marks the hidden branch and 0x80 the visible branch. Only the
                    // visible branch reads my-place-empty below for the header visibility.
                    if (bannerEventHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                bannerEventHidden = false;
            }
            // 0x1e includes the sort-by-time bit as well. The banner colors and icons are chosen
            // first by whether the place list is empty, so any sort change must re-read that flag
            // too.
            long myPlaceFlags = dirtyFlags & 0x1eL;
            if (myPlaceFlags != 0) {
                if (model != null) {
                    myPlaceIsEmpty = model.getMyPlaceIsEmpty();
                } else {
                    myPlaceIsEmpty = null;
                }
                updateRegistration(1, myPlaceIsEmpty);
                if (myPlaceIsEmpty != null) {
                    myPlaceIsEmptyGet = myPlaceIsEmpty.get();
                } else {
                    myPlaceIsEmptyGet = false;
                }
                // For a non-empty list, bits 0x200, 0x2000, 0x8000 and 0x80000 together make up
                // the 0x8a200 mask, which lets the sort-by-time values be computed further down.
                // For an empty list the other four bits are set, and sort-by-time is neither read
                // nor registered.
                if (myPlaceFlags != 0) {
                    if (myPlaceIsEmptyGet) {
                            dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= myPlaceIsEmptyGet ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    dirtyFlags |= myPlaceIsEmptyGet ? 0x1000000L : 0x800000L;
                }
                // The list background is one color resource when no place is saved and the other
                // otherwise. A zero result is never applied, because the setter uses the same 0x1a
                // mask.
                listViewBackgroundColor = (dirtyFlags & 0x1aL) != 0
                        ? ViewDataBinding.getColorFromResource(listView, myPlaceIsEmptyGet ? R.color.color_00ffffff : R.color.color_ffffff)
                        : 0;
            } else {
                listViewBackgroundColor = 0;
                myPlaceIsEmpty = null;
                myPlaceIsEmptyGet = false;
            }
        } else {
            listViewBackgroundColor = 0;
            bannerEventHidden = false;
            myPlaceIsEmpty = null;
            myPlaceIsEmptyGet = false;
        }
        int myPlaceVisibility;
        // Runs only on the banner-visible branch. It repeats the my-place-empty read so that
        // myPlaceVisibility holds a real value there. Example: banner visible and an empty list
        // gives VISIBLE, while banner visible and a non-empty list gives GONE.
        if ((dirtyFlags & 0x80L) != 0) {
            if (model != null) {
                myPlaceIsEmpty = model.getMyPlaceIsEmpty();
            }
            updateRegistration(1, myPlaceIsEmpty);
            if (myPlaceIsEmpty != null) {
                myPlaceIsEmptyGet = myPlaceIsEmpty.get();
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (myPlaceIsEmptyGet) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= myPlaceIsEmptyGet ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= myPlaceIsEmptyGet ? 0x1000000L : 0x800000L;
            }
            myPlaceVisibility = myPlaceIsEmptyGet ? View.VISIBLE : View.GONE;
        } else {
            myPlaceVisibility = 0;
        }
        // the header is shown only while the banner event is visible and no place is saved
        int headerLayoutVisibility = (dirtyFlags & 0x1bL) != 0
                ? (bannerEventHidden ? View.GONE : myPlaceVisibility) : 0;
        int bannerTextColor;
        int bannerTitleColor;
        Drawable bannerIconSortDrawable;
        Drawable bannerArrowBackground;
        // Worked example: with a place saved, a sort-by-time change sets bit 0x4. This skips the
        // header and background, re-reads my-place-empty as false, sets 0x200 and the other
        // non-empty bits, and so enters this block to rebuild the banner drawables and colors.
        if ((dirtyFlags & 0x8a200L) != 0) {
            ObservableBoolean sortBytime;
            if (model != null) {
                sortBytime = model.getSortBytime();
            } else {
                sortBytime = null;
            }
            updateRegistration(2, sortBytime);
            boolean sortBytimeFieldGet;
            if (sortBytime != null) {
                sortBytimeFieldGet = sortBytime.get();
            } else {
                sortBytimeFieldGet = false;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= sortBytimeFieldGet ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= sortBytimeFieldGet ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= sortBytimeFieldGet ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= sortBytimeFieldGet ? 0x4000000L : 0x2000000L;
            }
            // When sort-by-time is true, the arrow gets icon_radio_t and the icon gets
            // icon_radio_n. When it is false the two are swapped, and the title and text colors
            // swap the same way.
            if ((dirtyFlags & 0x200L) != 0) {
                Context context = bannerArrow.getContext();
                bannerArrowBackground = sortBytimeFieldGet ? AppCompatResources.getDrawable(context, R.drawable.icon_radio_t)
                        : AppCompatResources.getDrawable(context, R.drawable.icon_radio_n);
            } else {
                bannerArrowBackground = null;
            }
            bannerTextColor = (dirtyFlags & 0x2000L) != 0
                    ? ViewDataBinding.getColorFromResource(bannerText, sortBytimeFieldGet ? R.color.color_666666 : R.color.color_064db7)
                    : 0;
            bannerTitleColor = (dirtyFlags & 0x8000L) != 0
                    ? ViewDataBinding.getColorFromResource(bannerTitle, sortBytimeFieldGet ? R.color.color_064db7 : R.color.color_666666)
                    : 0;
            bannerIconSortDrawable = (dirtyFlags & 0x80000L) != 0
                    ? sortBytimeFieldGet ? AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n)
                    : AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_t) : null;
        } else {
            bannerIconSortDrawable = null;
            bannerArrowBackground = null;
            bannerTextColor = 0;
            bannerTitleColor = 0;
        }
        long myPlaceBindFlags = dirtyFlags & 0x1eL;
        Drawable bannerIconBackground;
        if (myPlaceBindFlags != 0) {
            // An empty list overrides the sort-based choices. The arrow and icon both get
            // icon_radio_n, and the text and title share one color, whatever sort-by-time holds.
            if (myPlaceIsEmptyGet) {
                bannerArrowBackground = AppCompatResources.getDrawable(bannerArrow.getContext(), R.drawable.icon_radio_n);
            }
            if (myPlaceIsEmptyGet) {
                bannerTextColor = ViewDataBinding.getColorFromResource(bannerText, R.color.color_808080);
            }
            if (myPlaceIsEmptyGet) {
                bannerTitleColor = ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_808080);
            }
            bannerIconBackground = myPlaceIsEmptyGet
                    ? AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n)
                    : bannerIconSortDrawable;
        } else {
            // These resets are never applied, because the setters below are skipped under the same
            // zero mask.
            bannerArrowBackground = null;
            bannerIconBackground = null;
            bannerTextColor = 0;
            bannerTitleColor = 0;
        }

        // Each setter uses the mask its value was computed under. A view whose inputs did not
        // change keeps its current state.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.listView, Converters.convertColorToDrawable(listViewBackgroundColor));
        }
        if (myPlaceBindFlags != 0) {
            ViewBindingAdapter.setBackground(this.bannerIcon, bannerIconBackground);
            this.bannerText.setTextColor(bannerTextColor);
            ViewBindingAdapter.setBackground(this.bannerArrow, bannerArrowBackground);
            this.bannerTitle.setTextColor(bannerTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
