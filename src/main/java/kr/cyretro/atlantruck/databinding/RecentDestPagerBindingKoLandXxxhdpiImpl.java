/*
 * Binds a MainListViewModel to one variant of the recent-destination pager layout. Its two
 * ObservableBoolean fields drive the visibility of three views and the background chosen for
 * recentDestListBg. Setters and field listeners only set bits in dirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits, re-reads the
 * view-model and applies the results to the views.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.BR;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class RecentDestPagerBindingKoLandXxxhdpiImpl extends RecentDestPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by ID go into slots 5 to 8 of the array that mapBindings builds; slots 0 to
        // 4 come from the layout's binding tags. The slot numbers must match the bindings[n] casts
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recent_dest_list_view, 5);
        sViewsWithIds.put(R.id.no_place_icon, 6);
        sViewsWithIds.put(R.id.banner_viewpager, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRootLayout;
    @NonNull
    private final View separatorView;
    @NonNull
    private final RelativeLayout recentVisitLayout;
    @NonNull
    private final RelativeLayout recentDestLayout;

    public RecentDestPagerBindingKoLandXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecentDestPagerBindingKoLandXxxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding tracks, local field IDs 0 and 1, as
        // used by onFieldChange and updateRegistration. The two nulls leave those superclass view
        // fields null in this variant.
        super(bindingComponent, root, 2
            , (TabLayout) bindings[8]
            , null
            , (ViewPager) bindings[7]
            , null
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ListView) bindings[5]
            );
        this.constraintRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, as is done for each tagged
        // view here, so the tag is not left on the view.
        this.constraintRootLayout.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        this.recentVisitLayout = (RelativeLayout) bindings[3];
        this.recentVisitLayout.setTag(null);
        this.recentDestLayout = (RelativeLayout) bindings[4];
        this.recentDestLayout.setTag(null);
        this.recentDestListBg.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x8, which lies inside every mask tested below, so the first
        // executeBindings evaluates all expressions.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks recentVisitVisibility as changed. Only a BR._all notification counts, the id
     * an ObservableBoolean sends when its value is set.
     */
    private boolean onChangeRecentVisitVisibility(ObservableBoolean m_recentVisitVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 marks recentDestIsEmpty as changed, under the same BR._all rule.
     */
    private boolean onChangeRecentDestIsEmpty(ObservableBoolean m_recentDestIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 marks a new view-model. notifyPropertyChanged uses id 9, the same id setVariable
     * accepts, and the rebind is only requested, not run here.
     */
    @Override
    public void setMainListViewModel(@Nullable MainListViewModel MainListViewModel) {
        this.mainListViewModel = MainListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 9 is the variable id of mainListViewModel
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone already triggers every branch, so earlier bits
            // add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for recentVisitVisibility and 1
        // for recentDestIsEmpty. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecentVisitVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecentDestIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int recentDestIsEmptyVisibility = 0;
        Drawable placeListLayoutBackground = null;
        MainListViewModel mainListViewModel = this.mainListViewModel;
        boolean recentDestIsEmptyValue = false;
        ObservableBoolean recentVisitVisibility = null;
        ObservableBoolean recentDestIsEmpty = null;
        boolean recentVisitVisibilityValue = false;
        Drawable recentVisitBackground = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (mainListViewModel != null) {
                    // read mainListViewModel.recentDestIsEmpty
                    recentDestIsEmpty = mainListViewModel.getRecentDestIsEmpty();
                }
                // Points listener slot 1 at the current ObservableBoolean, which may be null, so a
                // replaced view-model or field re-targets change notifications.
                updateRegistration(1, recentDestIsEmpty);


                if (recentDestIsEmpty != null) {
                    // read mainListViewModel.recentDestIsEmpty.get()
                    recentDestIsEmptyValue = recentDestIsEmpty.get();
                }
            // Records which branch was taken: 0x20 means empty, and 0x10 means not empty. Only
            // 0x10 causes recentVisitVisibility to be read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(recentDestIsEmptyValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(recentDestIsEmptyValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read mainListViewModel.recentDestIsEmpty.get() ? View.VISIBLE : View.GONE
                recentDestIsEmptyVisibility = ((recentDestIsEmptyValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when the list was found not empty. The visit flag is therefore read, and slot
        // 0 registered, only in that case.
        if ((dirtyFlags & 0x10L) != 0) {



                if (mainListViewModel != null) {
                    // read mainListViewModel.recentVisitVisibility
                    recentVisitVisibility = mainListViewModel.getRecentVisitVisibility();
                }
                updateRegistration(0, recentVisitVisibility);


                if (recentVisitVisibility != null) {
                    // read mainListViewModel.recentVisitVisibility.get()
                    recentVisitVisibilityValue = recentVisitVisibility.get();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(recentVisitVisibilityValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read mainListViewModel.recentVisitVisibility.get() ? @drawable/main_list_place_header_bg : @drawable/main_list_place_bg
                recentVisitBackground = ((recentVisitVisibilityValue) ? (AppCompatResources.getDrawable(this.recentDestListBg.getContext(), R.drawable.main_list_place_header_bg)) : (AppCompatResources.getDrawable(this.recentDestListBg.getContext(), R.drawable.main_list_place_bg)));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: with an empty list, bg_recent_layout wins whatever the visit flag is.
                // Otherwise the drawable chosen just above is used.
                placeListLayoutBackground = ((recentDestIsEmptyValue) ? (AppCompatResources.getDrawable(this.recentDestListBg.getContext(), R.drawable.bg_recent_layout)) : (recentVisitBackground));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // One computed visibility drives all three views, so they are always shown or hidden
            // together.
            this.separatorView.setVisibility(recentDestIsEmptyVisibility);
            this.recentVisitLayout.setVisibility(recentDestIsEmptyVisibility);
            this.recentDestLayout.setVisibility(recentDestIsEmptyVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setBackground(this.recentDestListBg, placeListLayoutBackground);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setMainListViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
