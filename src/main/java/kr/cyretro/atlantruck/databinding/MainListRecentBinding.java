/*
 * Binds a MainListViewModel to a list of recent destinations with a header above it and a footer
 * below it. The binding tracks two observables from the model with dirty bits. executeBindings
 * re-reads only the observables whose bits are set, re-registers listeners on them and updates
 * header, footer and list visibility. The list and footer always get opposite visibilities, driven
 * by the recent-destinations-empty flag.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public class MainListRecentBinding extends RecentDestPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background, pager and indicator have no binding expressions. They take the fixed
        // slots 4 to 6 of the seven-slot bindings array.
        sViewsWithIds.put(R.id.recent_dest_list_bg, 4);
        sViewsWithIds.put(R.id.banner_viewpager, 5);
        sViewsWithIds.put(R.id.banner_indicator, 6);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MainListRecentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainListRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids: 0 for recent-visit visibility and 1 for
        // recent-destinations-empty. No view from this layout is passed for the ImageView
        // parameter.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[1]
            );
        // Clears the tags that mapBindings used to place each view into its slot.
        this.headerLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 are the two observables and the model. 0x8 is a full
                // refresh and is part of both the 0xd and 0xe masks, so it updates every view.
                mDirtyFlags = 0x8L;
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
        // 9 is the model's variable id here. Any other id is reported as not set.
        if (9 == variableId) {
            setMainListViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainListViewModel(@Nullable MainListViewModel MainListViewModel) {
        this.mainListViewModel = MainListViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model re-reads both observables and rebinds
            // all three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration ids. fieldId 0, meaning the whole observable
        // changed, is the only change that sets a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRecentVisitVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecentDestIsEmpty((ObservableBoolean) object, fieldId);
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
    private boolean onChangeRecentDestIsEmpty(ObservableBoolean RecentDestIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during binding schedules a new pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainListViewModel model = mainListViewModel;
        // Zero placeholders (equal to View.VISIBLE) are never applied. Each setter below runs only
        // under the mask its value was computed for.
        int headerLayoutVisibility = 0;
        int footerLayoutVisibility;
        int listViewVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers recent-visit visibility, model and all, which are the only inputs to the
            // header's visibility.
            long visitFlags = dirtyFlags & 0xdL;
            ObservableBoolean mainListViewModelRecentDestIsEmpty = null;
            int recentVisitHeaderVisibility;
            if (visitFlags != 0) {
                ObservableBoolean mainListViewModelRecentVisitVisibility;
                if (model != null) {
                    mainListViewModelRecentVisitVisibility = model.getRecentVisitVisibility();
                } else {
                    mainListViewModelRecentVisitVisibility = null;
                }
                // Points listener id 0 at the current model's observable. A null model leaves
                // nothing registered.
                updateRegistration(0, mainListViewModelRecentVisitVisibility);
                boolean recentVisitHidden = !(mainListViewModelRecentVisitVisibility != null
                        ? mainListViewModelRecentVisitVisibility.get() : false);
                if (visitFlags != 0) {
                    if (recentVisitHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                recentVisitHeaderVisibility = recentVisitHidden ? View.VISIBLE : View.GONE;
            } else {
                recentVisitHeaderVisibility = 0;
            }
            // 0xe covers recent-destinations-empty, model and all. These are the inputs for the
            // footer and the list.
            long emptyFlags = dirtyFlags & 0xeL;
            if (emptyFlags != 0) {
                if (model != null) {
                    mainListViewModelRecentDestIsEmpty = model.getRecentDestIsEmpty();
                }
                updateRegistration(1, mainListViewModelRecentDestIsEmpty);
                boolean mainListViewModelRecentDestIsEmptyFieldGet;
                if (mainListViewModelRecentDestIsEmpty != null) {
                    mainListViewModelRecentDestIsEmptyFieldGet = mainListViewModelRecentDestIsEmpty.get();
                } else {
                    mainListViewModelRecentDestIsEmptyFieldGet = false;
                }
                if (emptyFlags != 0) {
                    if (mainListViewModelRecentDestIsEmptyFieldGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: if the flag is true, the list is GONE and the footer VISIBLE. If the
                // flag is false, or the model is null so the flag reads false, the list is VISIBLE
                // and the footer GONE.
                listViewVisibility = mainListViewModelRecentDestIsEmptyFieldGet ? View.GONE : View.VISIBLE;
                footerLayoutVisibility = mainListViewModelRecentDestIsEmptyFieldGet ? View.VISIBLE : View.GONE;
            } else {
                footerLayoutVisibility = 0;
                listViewVisibility = 0;
            }
            headerLayoutVisibility = recentVisitHeaderVisibility;
        } else {
            footerLayoutVisibility = 0;
            listViewVisibility = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        // The footer and the list are updated together, so they never disagree about the empty
        // state.
        if ((dirtyFlags & 0xeL) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
            this.listView.setVisibility(listViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
