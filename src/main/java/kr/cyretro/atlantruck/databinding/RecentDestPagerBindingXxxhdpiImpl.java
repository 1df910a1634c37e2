/*
 * Drives the visibility of a header, a footer and a list from two ObservableBoolean fields of a
 * MainListViewModel. Construction maps seven views from the root, passes them to the superclass
 * and marks everything dirty. Setting the view model, or a change in either observed boolean, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * re-reads only the values whose bits are set. It also re-registers listeners on the current
 * observables and applies the resulting visibilities. The flag word is shared between the
 * callbacks and the binding pass, so each read or write of it is synchronized on this object.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class RecentDestPagerBindingXxxhdpiImpl extends RecentDestPagerBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Binding indices of the views that have ids but no bound expressions
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views get indices 4 to 6 in the bindings array; they have ids but no bound
        // expressions, so they are only handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recent_dest_list_bg, 4);
        sViewsWithIds.put(R.id.banner_viewpager, 5);
        sViewsWithIds.put(R.id.banner_indicator, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    public RecentDestPagerBindingXxxhdpiImpl(@Nullable  DataBindingComponent bindingComponent,@NonNull  View root) {
        // mapBindings fills an array of seven slots: index 0 is the root, 1 the list, 2 and 3 the
        // two relative layouts, and 4 to 6 the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecentDestPagerBindingXxxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching local field ids 0
        // and 1 in onFieldChange; the fifth view argument is passed as null because no slot was
        // mapped for it.
        super(bindingComponent, root, 2
            , (TabLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (ViewPager) bindings[5]
            , (RelativeLayout) bindings[2]
            , null
            , (LinearLayout) bindings[4]
            , (ListView) bindings[1]
            );
        // Tags on the views with bound expressions are cleared once mapping has used them to
        // locate those views.
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first pass compute every visibility, even
        // before any view model is set.
        invalidateAll();
    }

    /* dirty flags
        0x1L: mainListViewModel.recentVisitVisibility
        0x2L: mainListViewModel.recentDestIsEmpty
        0x4L: mainListViewModel
        0x8L: invalidate all
    */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since bit 0x8 falls inside every mask
                // tested in executeBindings (0xf, 0xe and 0xd).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 9 returns false, telling the caller the variable was not consumed
        // here.
        boolean variableSet = true;
        // Binding variable id of the view model
        if (9 == variableId) {
            setMainListViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainListViewModel(@Nullable MainListViewModel mainListViewModel) {
        this.mainListViewModel = mainListViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xd, so a new view model re-reads both observables and
            // re-registers both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for recentVisitVisibility, 1 for
        // recentDestIsEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeRecentVisitVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecentDestIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecentDestIsEmpty(ObservableBoolean RecentDestIsEmpty, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when its value changes; any other id is
        // ignored and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentVisitVisibility(ObservableBoolean RecentVisitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recentDestIsEmptyMainListViewModelGetRecentDestIsEmptyBoolean = false;
        boolean mainListViewModelGetRecentVisitVisibilityBoolean1 = false;
        int recentDestIsEmptyViewGONEViewVISIBLE = 0;
        ObservableBoolean mainListViewModelGetRecentVisitVisibility = null;
        int mainListViewModelGetRecentVisitVisibilityViewVISIBLEViewGONE = 0;
        boolean mainListViewModelGetRecentVisitVisibilityBoolean = false;
        MainListViewModel mainListViewModel = this.mainListViewModel;
        int recentDestIsEmptyViewVISIBLEViewGONE = 0;
        ObservableBoolean mainListViewModelGetRecentDestIsEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {
                    if (mainListViewModel != null) {
                        // read mainListViewModel.recentDestIsEmpty
                        mainListViewModelGetRecentDestIsEmpty = mainListViewModel.getRecentDestIsEmpty();
                    }
                    // Registering null drops the previous listener, so replacing or clearing the
                    // view model stops tracking the old observable.
                    updateRegistration(1, mainListViewModelGetRecentDestIsEmpty);


                    // With no view model or no observable, the boolean stays false, leaving the
                    // footer GONE and the list VISIBLE.
                    if (mainListViewModelGetRecentDestIsEmpty != null) {
                        // read mainListViewModel.recentDestIsEmpty.get()
                        recentDestIsEmptyMainListViewModelGetRecentDestIsEmptyBoolean = mainListViewModelGetRecentDestIsEmpty.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(recentDestIsEmptyMainListViewModelGetRecentDestIsEmptyBoolean) {
                            // Bits 0x10 to 0x200 only record which branch was taken; no later mask
                            // tests them, so they never change which views are updated.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read mainListViewModel.recentDestIsEmpty.get() ? View.VISIBLE : View.GONE
                    recentDestIsEmptyViewVISIBLEViewGONE = ((recentDestIsEmptyMainListViewModelGetRecentDestIsEmptyBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read mainListViewModel.recentDestIsEmpty.get() ? View.GONE : View.VISIBLE
                    recentDestIsEmptyViewGONEViewVISIBLE = ((recentDestIsEmptyMainListViewModelGetRecentDestIsEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
                }
            }

        // Mask 0xd covers 0x1, 0x4 and 0x8: a visibility change, a new view model or invalidate
        // all.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (mainListViewModel != null) {
                        // read mainListViewModel.recentVisitVisibility
                        mainListViewModelGetRecentVisitVisibility = mainListViewModel.getRecentVisitVisibility();
                    }
                    updateRegistration(0, mainListViewModelGetRecentVisitVisibility);


                    if (mainListViewModelGetRecentVisitVisibility != null) {
                        // read mainListViewModel.recentVisitVisibility.get()
                        mainListViewModelGetRecentVisitVisibilityBoolean = mainListViewModelGetRecentVisitVisibility.get();
                    }


                    // read !mainListViewModel.recentVisitVisibility.get()
                    mainListViewModelGetRecentVisitVisibilityBoolean1 = !mainListViewModelGetRecentVisitVisibilityBoolean;
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: recentVisitVisibility true gives an inverted false and a GONE
                    // header; a missing observable reads false and leaves the header VISIBLE.
                    if(mainListViewModelGetRecentVisitVisibilityBoolean1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !mainListViewModel.recentVisitVisibility.get() ? View.VISIBLE : View.GONE
                    mainListViewModelGetRecentVisitVisibilityViewVISIBLEViewGONE = ((mainListViewModelGetRecentVisitVisibilityBoolean1) ? (View.VISIBLE) : (View.GONE));
                }
        if ((dirtyFlags & 0xdL) != 0) {

            // The header is shown exactly when recentVisitVisibility is false.
            this.headerLayout.setVisibility(mainListViewModelGetRecentVisitVisibilityViewVISIBLEViewGONE);
        }
        // Mask 0xe covers 0x2, 0x4 and 0x8. For example, recentDestIsEmpty true shows the footer
        // and hides the list, and false does the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.footerLayout.setVisibility(recentDestIsEmptyViewVISIBLEViewGONE);
            this.listView.setVisibility(recentDestIsEmptyViewGONEViewVISIBLE);
        }
    }
}
