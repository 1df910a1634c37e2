/*
 * Binds a DrivingScoreViewModel to a layout with a guideline, two text views and an image view,
 * and tracks what has changed in a bit mask. Setting the view model, or a change in one of its two
 * observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then reads and
 * clears the mask under the object lock and recomputes only the views whose inputs are dirty. The
 * boolean selectTotalInfo moves the guideline through MainListBindings.setLeftToLeft and swaps the
 * colors of the two text views. The float selectTapLeft positions the image view through
 * setSelectTapStart, and the constructor ends with a full invalidation so the first pass sets
 * every view.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.SwipeControlledPager;
import kr.cyretro.atlantruck.chapter.mainlist.MainListBindings;
import kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel;

public class DrivingScoreBindingXxxhdpiImpl extends DrivingScoreBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleLayout,5);
        sViewsWithIds.put(R.id.back,6);
        sViewsWithIds.put(R.id.content_frame,7);
        sViewsWithIds.put(R.id.content_view_pager,8);
        sViewsWithIds.put(R.id.layout_top,9);
        sViewsWithIds.put(R.id.top_select_layout,10);
        sViewsWithIds.put(R.id.tap_total_info,11);
        sViewsWithIds.put(R.id.tap_monthly,12);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Dirty bits are 1 for selectTotalInfo changed, 2 for selectTapLeft changed, 4 for view model
     * replaced and 8 for full invalidation; the start value -1 has every bit set until the
     * constructor's invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1L;

    public DrivingScoreBindingXxxhdpiImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the array size, which covers indices 0 through 12, the highest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DrivingScoreBindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding can register, matching the local field
        // ids 0 and 1 handled in onFieldChange; the single null LinearLayout means this layout
        // supplies no view for that field, so it stays null.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (SwipeControlledPager) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (Guideline) bindings[3]
                , (LinearLayout) null
                , (android.widget.ImageView) bindings[4]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[10]
        );
        this.guideline.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // A model is not required for the first pass; with a null model the values fall back to
        // false and 0f, which gives guideline 0.71, the first text color_b4d4ff, the second
        // color_ffffff and tap start 0f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 8 alone meets both the 0xd and 0xe masks
            // and so refreshes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the view model variable, the same id passed to notifyPropertyChanged below; any
        // other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 lies in both 0xd and 0xe, so a new model re-reads both observables and moves
            // both listener registrations to it.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for selectTotalInfo and 1 for
        // selectTapLeft; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTotalInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectTapLeft((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTotalInfo(androidx.databinding.ObservableBoolean ViewModelSelectTotalInfo, int fieldId) {
        // Only fieldId 0 (a change of the observable's whole value) sets bit 1, and returning true
        // lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectTapLeft(androidx.databinding.ObservableField<java.lang.Float> ViewModelSelectTapLeft, int fieldId) {
        // Bit 2 is in 0xe but not in 0xd, so a change in tap position updates only the image view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while the
            // views are written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrivingScoreViewModel viewModel = this.viewModel;
        boolean viewModelSelectTotalInfoGet = false;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        float guidelinePercent = 0f;
        float viewModelSelectTapLeft = 0f;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelSelectTotalInfo = null;
                if (viewModel != null) {
                    // read viewModel.selectTotalInfo
                    viewModelSelectTotalInfo = viewModel.getSelectTotalInfo();
                }
                // This re-registers slot 0 against the current observable, so a replaced model no
                // longer drives the binding; with a null model, null is passed.
                updateRegistration(0, viewModelSelectTotalInfo);

                if (viewModelSelectTotalInfo != null) {
                    // read viewModel.selectTotalInfo.get()
                    viewModelSelectTotalInfoGet = viewModelSelectTotalInfo.get();
                }
                // These bits record which branch each of the three conditional values below takes:
                // 0x20, 0x80 and 0x200 for true, 0x10, 0x40 and 0x100 for false.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectTotalInfoGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                mboundView1TextColor = viewModelSelectTotalInfoGet ? ViewDataBinding.getColorFromResource(mboundView1, R.color.color_ffffff) : ViewDataBinding.getColorFromResource(mboundView1, R.color.color_b4d4ff);
                // Example: true gives 0.23, with text view 1 in color_ffffff and text view 2 in
                // color_b4d4ff; false gives 0.71 with the two colors swapped.
                guidelinePercent = viewModelSelectTotalInfoGet ? 0.23f : 0.71f;
                mboundView2TextColor = viewModelSelectTotalInfoGet ? ViewDataBinding.getColorFromResource(mboundView2, R.color.color_b4d4ff) : ViewDataBinding.getColorFromResource(mboundView2, R.color.color_ffffff);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Float> viewModelSelectTapLeftField = null;
                if (viewModel != null) {
                    // read viewModel.selectTapLeft
                    viewModelSelectTapLeftField = viewModel.getSelectTapLeft();
                }
                // The safeUnbox below turns a null Float, or a missing model, into 0f.
                updateRegistration(1, viewModelSelectTapLeftField);

                // read viewModel.selectTapLeft.get()
                viewModelSelectTapLeft = ViewDataBinding.safeUnbox(viewModelSelectTapLeftField != null ? viewModelSelectTapLeftField.get() : null);
            }
        }
        // Views are written only after all values are computed, and only for groups whose mask
        // matched, so a group that has not changed keeps its current state.
        if ((dirtyFlags & 0xdL) != 0) {
            MainListBindings.setLeftToLeft(this.guideline, guidelinePercent);
            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MainListBindings.setSelectTapStart(this.imageView, viewModelSelectTapLeft);
        }
    }
}
