/*
 * Drives a header of two sort options from a MainListViewModel, re-evaluating only what changed.
 * setViewModel and the two observed ObservableBoolean fields, myPlaceIsEmpty and sortBytime, each
 * set a bit in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * swaps the flags to zero and runs only the branches those bits reach. myPlaceIsEmpty picks the
 * header background and can force both options to icon_radio_n and color_808080. sortBytime
 * decides which option shows icon_radio_t and color_064db7.
 */
package kr.cyretro.atlantruck.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MyPlacePagerBindingLandXxxhdpiImpl extends MyPlacePagerBinding {

    // views for binding
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 9. The constructor reads those slots as the ListView, the
     * event RelativeLayout, the ViewPager and the TabLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_place_list_view, 6);
        sViewsWithIds.put(R.id.event_layout, 7);
        sViewsWithIds.put(R.id.banner_viewpager, 8);
        sViewsWithIds.put(R.id.banner_indicator, 9);
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final FrameLayout mHeaderLayout;

    /**
     * Bit 0x1 marks a myPlaceIsEmpty change, 0x2 a sortBytime change, 0x4 a new viewModel and 0x8
     * a full invalidate. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyPlacePagerBindingLandXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of slots mapBindings fills from the layout; the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MyPlacePagerBindingLandXxxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange. Slots 1 to
        // 4 go to the superclass's image and text views.
        super(bindingComponent, root, 2, (TabLayout) bindings[9], (ViewPager) bindings[8], (RelativeLayout) bindings[7], (ListView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held,
        // here and for the four banner views below.
        this.mRootLayout.setTag(null);
        this.mHeaderLayout = (FrameLayout) bindings[5];
        this.mHeaderLayout.setTag(null);
        this.bannerIcon.setTag(null);
        this.bannerText.setTag(null);
        this.bannerArrow.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the binding id of the viewModel variable
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainListViewModel ViewModel) {
        // Bit 0x4 reruns everything that depends on viewModel, and notifyPropertyChanged(9) tells
        // listeners on this binding that the variable changed.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8 alone reaches every branch that any other low
            // bit reaches.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is myPlaceIsEmpty and slot 1 is sortBytime, matching the updateRegistration calls
        // in executeBindings. Returning true marks the binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeMyPlaceIsEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSortBytime((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyPlaceIsEmpty(ObservableBoolean ViewModelMyPlaceIsEmpty, int fieldId) {
        // An ObservableBoolean reports its own change with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortBytime(ObservableBoolean ViewModelSortBytime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainListViewModel viewModel = this.viewModel;
        // Any of the four low bits rereads myPlaceIsEmpty, even 0x2 alone, because the sort
        // branches below are chosen by it.
        long myPlaceDirtyFlags = dirtyFlags & 0xfL;
        boolean viewModelMyPlaceIsEmpty;
        Drawable headerBackground;
        if (myPlaceDirtyFlags != 0L) {
            ObservableBoolean viewModelMyPlaceIsEmpty1;
            if (viewModel != null) {
                // read viewModel.myPlaceIsEmpty
                viewModelMyPlaceIsEmpty1 = viewModel.getMyPlaceIsEmpty();
            } else {
                viewModelMyPlaceIsEmpty1 = null;
            }
            updateRegistration(0, viewModelMyPlaceIsEmpty1);
            if (viewModelMyPlaceIsEmpty1 != null) {
                // read viewModel.myPlaceIsEmpty.get()
                viewModelMyPlaceIsEmpty = viewModelMyPlaceIsEmpty1.get();
            } else {
                viewModelMyPlaceIsEmpty = false;
            }
            if (myPlaceDirtyFlags != 0L) {
                // the sort-order expressions are only evaluated while the list is not empty
                if (viewModelMyPlaceIsEmpty) {
                    // For example, with a list that is not empty, 0x8 gains 0x40, 0x400, 0x1000
                    // and 0x10000, which open the four sort branches. An empty list gains 0x80,
                    // 0x800, 0x2000 and 0x20000 instead, which leave those branches closed.
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x1000L | 0x10000L;
                }
            }
            // Mask 0xd excludes 0x2, so a change to sortBytime alone never recomputes the header
            // background.
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= viewModelMyPlaceIsEmpty ? 0x8000L : 0x4000L;
            }
            headerBackground = (dirtyFlags & 0xdL) != 0L
                    ? viewModelMyPlaceIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mHeaderLayout.getContext(), R.drawable.clear_bg)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(mHeaderLayout.getContext(), R.drawable.main_list_place_header_bg) : null;
        } else {
            headerBackground = null;
            viewModelMyPlaceIsEmpty = false;
        }

        Drawable myPlaceIconDrawable;
        int sortByTimeLabelColor;
        int myPlaceLabelColor;
        Drawable sortByTimeIconDrawable;
        // Mask 0x11440 is exactly the four bits set for a non-empty list, so sortBytime is read
        // and registered in slot 1 only then.
        if ((dirtyFlags & 0x11440L) != 0L) {
            ObservableBoolean viewModelSortBytime1;
            if (viewModel != null) {
                // read viewModel.sortBytime
                viewModelSortBytime1 = viewModel.getSortBytime();
            } else {
                viewModelSortBytime1 = null;
            }
            updateRegistration(1, viewModelSortBytime1);
            boolean viewModelSortBytime;
            if (viewModelSortBytime1 != null) {
                // read viewModel.sortBytime.get()
                viewModelSortBytime = viewModelSortBytime1.get();
            } else {
                viewModelSortBytime = false;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= viewModelSortBytime ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= viewModelSortBytime ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= viewModelSortBytime ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= viewModelSortBytime ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                // With sortBytime true, bannerArrow gets icon_radio_t and bannerIcon below gets
                // icon_radio_n; false swaps them, so exactly one option shows icon_radio_t.
                Context context = bannerArrow.getContext();
                myPlaceIconDrawable = viewModelSortBytime ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_radio_t) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_radio_n);
            } else {
                myPlaceIconDrawable = null;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                // The colors follow the same swap: sortBytime true gives bannerText color_666666
                // and bannerTitle color_064db7, and false gives the reverse.
                sortByTimeLabelColor = viewModelSortBytime ? ViewDataBinding.getColorFromResource(bannerText, R.color.color_666666) : ViewDataBinding.getColorFromResource(bannerText, R.color.color_064db7);
            } else {
                sortByTimeLabelColor = 0;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                myPlaceLabelColor = viewModelSortBytime ? ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_064db7) : ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_666666);
            } else {
                myPlaceLabelColor = 0;
            }
            sortByTimeIconDrawable = (dirtyFlags & 0x10000L) != 0L
                    ? viewModelSortBytime ? androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_t) : null;
        } else {
            sortByTimeIconDrawable = null;
            myPlaceIconDrawable = null;
            myPlaceLabelColor = 0;
            sortByTimeLabelColor = 0;
        }

        long bindDirtyFlags = dirtyFlags & 0xfL;
        Drawable sortByTimeIconResult;
        if (bindDirtyFlags != 0L) {
            // an empty place list greys out both sort options
            if (viewModelMyPlaceIsEmpty) {
                myPlaceIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerArrow.getContext(), R.drawable.icon_radio_n);
            }
            if (viewModelMyPlaceIsEmpty) {
                sortByTimeLabelColor = ViewDataBinding.getColorFromResource(bannerText, R.color.color_808080);
            }
            if (viewModelMyPlaceIsEmpty) {
                myPlaceLabelColor = ViewDataBinding.getColorFromResource(bannerTitle, R.color.color_808080);
            }
            sortByTimeIconResult = viewModelMyPlaceIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerIcon.getContext(), R.drawable.icon_radio_n) : sortByTimeIconDrawable;
        } else {
            sortByTimeIconResult = null;
            myPlaceIconDrawable = null;
            myPlaceLabelColor = 0;
            sortByTimeLabelColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingAdapter.setBackground(this.mHeaderLayout, headerBackground);
        }
        // For example, with 0x8 and a null viewModel, both booleans read false. bannerIcon then
        // gets icon_radio_t, bannerArrow icon_radio_n, bannerText color_064db7 and bannerTitle
        // color_666666.
        if (bindDirtyFlags != 0L) {
            ViewBindingAdapter.setBackground(this.bannerIcon, sortByTimeIconResult);
            this.bannerText.setTextColor(sortByTimeLabelColor);
            ViewBindingAdapter.setBackground(this.bannerArrow, myPlaceIconDrawable);
            this.bannerTitle.setTextColor(myPlaceLabelColor);
        }
    }
}
