/*
 * Binds a layout whose root is a RelativeLayout. The public constructor has mapBindings fill a
 * 25-slot view array from the static id-to-slot table. The private constructor passes those views
 * to the superclass, clears their tags and wraps slot 2 in a BottomMenuBinding2. One dirty-flag
 * word, guarded by synchronizing on this binding, links invalidateAll, hasPendingBindings and
 * executeBindings. setVariable sends ids 1 and 2 to the two view-model setters, which only store
 * the value; executeBindings clears the flags without reading them, so no view is updated from a
 * view model here.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;

@SuppressWarnings("ALL")
public class SkyViewOverlayBinding extends ChapterFreedriveBinding {

    /**
     * Set to null in the static block, so mapBindings gets no include descriptors; slot 2 is
     * wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 3 through 24. Each index must match where the private constructor
     * reads it: R.id.skyview goes to slot 24 and is passed on as a SkyView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Null whenever slot 2 came back empty, so readers must check it.
     */
    @Nullable
    private final BottomMenuBinding2 overlayBinding;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_skyview, 3);
        sViewsWithIds.put(R.id.tv_skyview_tooltip, 4);
        sViewsWithIds.put(R.id.restart_route_guide_layout, 5);
        sViewsWithIds.put(R.id.auto_count, 6);
        sViewsWithIds.put(R.id.ivAutoCount, 7);
        sViewsWithIds.put(R.id.tvAutoCount, 8);
        sViewsWithIds.put(R.id.layoutCompass, 9);
        sViewsWithIds.put(R.id.compassBg, 10);
        sViewsWithIds.put(R.id.compass, 11);
        sViewsWithIds.put(R.id.compass3D , 12);
        sViewsWithIds.put(R.id.btnTruckService , 13);
        sViewsWithIds.put(R.id.rl_radios_service_layout , 14);
        sViewsWithIds.put(R.id.safe_root_layout, 15);
        sViewsWithIds.put(R.id.safe_search_btn, 16);
        sViewsWithIds.put(R.id.safe_search_btn_icon, 17);
        sViewsWithIds.put(R.id.devider, 18);
        sViewsWithIds.put(R.id.safemode_land_address, 19);
        sViewsWithIds.put(R.id.tv_safemode_land_address, 20);
        sViewsWithIds.put(R.id.safe_close_btn, 21);
        sViewsWithIds.put(R.id.tv_close, 22);
        sViewsWithIds.put(R.id.memory_textview, 23);
        sViewsWithIds.put(R.id.skyview, 24);
    }

    public SkyViewOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot in sViewsWithIds (24), so every listed view fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SkyViewOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Views follow the superclass parameter order, not
        // slot order: the first argument is slot 6, the second slot 1.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (kr.cyretro.atlantruck.truckservice.ui.TruckServiceEnterButton) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[18]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[5]
                , (kr.cyretro.atlantruck.radios.RadiosServiceLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[19]
                , (kr.cyretro.atlantruck.skyview.SkyView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
        );
        // Clears tags left on the bound views once mapping is done; mboundView0 gets the same
        // below.
        this.relativeContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayBinding = bindings[2] != null ? BottomMenuBinding2.bind((android.view.View) bindings[2]) : null;
        // Associates this binding with the root view so the library can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier flags are replaced. The value is non-zero, so
            // hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1 or 2, telling the caller the variable was not
        // handled. A value of the wrong type for those ids fails the cast with ClassCastException.
        boolean variableSet = true;
        // binding variable ids
        if (1 == variableId) {
            setErrorReportMain((ReportActionViewModel) variable);
        }
        else if (2 == variableId) {
            setErrorReportSub((ReportActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorReportMain(@Nullable ReportActionViewModel ErrorReportMain) {
        // Only stores the model; it neither sets a dirty flag nor requests a rebind.
        this.errorReportMain = ErrorReportMain;
    }

    @Override
    public void setErrorReportSub(@Nullable ReportActionViewModel ErrorReportSub) {
        this.errorReportSub = ErrorReportSub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, so the flags go 0x4 then 0, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
