/*
 * Drives a tabbed header from a DrivingScoreViewModel. The constructor maps the layout's views
 * into an array, passes most of them to the superclass and keeps the root and two tab TextViews
 * itself. Changes to the view model's selectTotalInfo flag or selectTapLeft value, and setting a
 * new view model, set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock. Depending on which bits are set, it recolors the two tabs and
 * moves the guideline, or places the image view through MainListBindings.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.SwipeControlledPager;
import kr.cyretro.atlantruck.chapter.mainlist.MainListBindings;
import kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel;

public class DrivingScoreBindingLandXxxhdpiImpl extends DrivingScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 13 of the bindings array filled by mapBindings; slots 0 to 4
     * are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.top_select_layout, 9);
        sViewsWithIds.put(R.id.tap_total_info, 10);
        sViewsWithIds.put(R.id.tap_monthly, 11);
        sViewsWithIds.put(R.id.content_frame, 12);
        sViewsWithIds.put(R.id.content_view_pager, 13);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;
    @androidx.annotation.NonNull
    private final TextView totalInfoTab;
    @androidx.annotation.NonNull
    private final TextView monthlyTab;
    // 0x1: selectTotalInfo, 0x2: selectTapLeft, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public DrivingScoreBindingLandXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent,
                                @androidx.annotation.NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DrivingScoreBindingLandXxxhdpiImpl(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local field ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[7]
                , (FrameLayout) bindings[12]
                , (SwipeControlledPager) bindings[13]
                , (ConstraintLayout) bindings[8]
                , (Guideline) bindings[3]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[9]
        );
        this.guideline.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.totalInfoTab = (TextView) bindings[1];
        this.totalInfoTab.setTag(null);
        this.monthlyTab = (TextView) bindings[2];
        this.monthlyTab.setTag(null);
        this.imageView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first pass so the tabs reflect the view model before any observable
        // changes.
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
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone falls inside both masks 0xd and 0xe tested in
            // executeBindings, so every bound view is recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled, and it goes to setViewModel; any other id returns false so the
        // caller knows this layout has no such variable.
        if (9 == variableId) {
            setViewModel((DrivingScoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DrivingScoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model refreshes the tab colors, the
            // guideline and the image view together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds selectTotalInfo and slot 1 holds selectTapLeft, as registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSelectTotalInfo((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSelectTapLeft((ObservableField<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectTotalInfo(ObservableBoolean selectTotalInfo, int fieldId) {
        // Only fieldId 0 marks the flag dirty and returns true; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectTapLeft(ObservableField<Float> selectTapLeft, int fieldId) {
        // Same rule as onChangeSelectTotalInfo, but it sets bit 0x2, which only the 0xe mask
        // checks.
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
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and brings another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DrivingScoreViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSelectTotalInfo = null;
        boolean viewModelSelectTotalInfoGet = false;
        ObservableField<Float> viewModelSelectTapLeft = null;
        Float viewModelSelectTapLeftGet = null;
        float viewModelSelectTapLeftValue = 0.0f;
        int totalInfoTabColor = 0;
        int monthlyTabColor = 0;
        float guidelinePercent = 0.0f;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers selectTotalInfo, the view model and invalidate-all, so a change to
            // selectTapLeft alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectTotalInfo = viewModel.getSelectTotalInfo();
                }
                // Registers slot 0 even with null, so only the current view model's observable
                // keeps driving these views after a view model is replaced.
                updateRegistration(0, viewModelSelectTotalInfo);

                if (viewModelSelectTotalInfo != null) {
                    viewModelSelectTotalInfoGet = viewModelSelectTotalInfo.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectTotalInfoGet) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    }
                }

                // With a null view model or observable, the flag stays false: totalInfoTab gets
                // color_b4d4ff, monthlyTab gets color_ffffff and the guideline goes to 0.71. When
                // the flag is true, the colors swap and the guideline goes to 0.23.
                totalInfoTabColor = viewModelSelectTotalInfoGet
                        ? getColorFromResource(totalInfoTab, R.color.color_ffffff)
                        : getColorFromResource(totalInfoTab, R.color.color_b4d4ff);
                guidelinePercent = viewModelSelectTotalInfoGet ? 0.23f : 0.71f;
                monthlyTabColor = viewModelSelectTotalInfoGet
                        ? getColorFromResource(monthlyTab, R.color.color_b4d4ff)
                        : getColorFromResource(monthlyTab, R.color.color_ffffff);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSelectTapLeft = viewModel.getSelectTapLeft();
                }
                // Same registration rule as slot 0, so a replaced view model's selectTapLeft no
                // longer triggers passes.
                updateRegistration(1, viewModelSelectTapLeft);

                if (viewModelSelectTapLeft != null) {
                    viewModelSelectTapLeftGet = viewModelSelectTapLeft.get();
                }
                // safeUnbox turns a null Float into 0.0f, so a missing view model or unset value
                // passes 0 to setSelectTapStart.
                viewModelSelectTapLeftValue = safeUnbox(viewModelSelectTapLeftGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            MainListBindings.setLeftToLeft(this.guideline, guidelinePercent);
            this.totalInfoTab.setTextColor(totalInfoTabColor);
            this.monthlyTab.setTextColor(monthlyTabColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The image position is applied on its own, so a selectTapLeft change leaves the tab
            // colors and guideline untouched.
            MainListBindings.setSelectTapStart(this.imageView, viewModelSelectTapLeftValue);
        }
    }
}
