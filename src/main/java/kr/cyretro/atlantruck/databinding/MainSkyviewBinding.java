/*
 * Fills the view fields declared by ChapterFreedriveBinding from the main sky view layout, using
 * one array of views mapped by slot number. The public constructor asks mapBindings for 25 slots.
 * The private constructor casts each slot to the type the superclass expects, binds the optional
 * bottom menu and schedules a first rebind. Dirty state is kept in mDirtyFlags under the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. The two
 * error report view models can be set through setVariable or through their setters, and either way
 * the value is only stored.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

public class MainSkyviewBinding extends ChapterFreedriveBinding {

    /**
     * No layout comes in through the data-binding include table, so mapBindings gets null here;
     * the bottom menu in slot 2 is bound separately in the constructor.
     */
    @androidx.annotation.Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not in this table; the
     * constructor reads them as the root, relativeContainer and the bottom menu.
     */
    @androidx.annotation.Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, iv_skyview is stored at slot 3, and the constructor passes bindings[3] as
        // an ImageView. Changing a number here without changing the matching cast wires the wrong
        // view or throws ClassCastException.
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.iv_skyview, 3);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.tv_skyview_tooltip, 4);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.restart_route_guide_layout, 5);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.auto_count, 6);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.ivAutoCount, 7);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.tvAutoCount, 8);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.layoutCompass, 9);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.compassBg, 10);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.compass, 11);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.compass3D, 12);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.safe_root_layout, 13);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.safe_search_btn, 14);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.safe_search_btn_icon, 15);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.devider, 16);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.safemode_land_address, 17);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.tv_safemode_land_address, 18);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.safe_close_btn, 19);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.tv_close, 20);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.memory_textview, 21);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.btnTruckService, 22);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.rl_radios_service_layout, 23);
        sViewsWithIds.put(kr.cyretro.atlantruck.R.id.skyview, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.Nullable
    private final kr.cyretro.atlantruck.databinding.BottomMenuBinding2 includedLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public MainSkyviewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 is the slot count, one more than 24, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MainSkyviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type of one slot, and the argument order must follow the superclass
        // constructor. A slot whose view has another type throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (kr.cyretro.atlantruck.truckservice.ui.TruckServiceEnterButton) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (kr.cyretro.atlantruck.radios.RadiosServiceLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (kr.cyretro.atlantruck.skyview.SkyView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // relativeContainer comes from slot 1 through the superclass; its tag is reset to null
        // here, as the root's is just below.
        this.relativeContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is null when the inflated layout has no view for it, and then includedLayout
        // stays null, so callers must check it before use.
        this.includedLayout = bindings[2] != null ? kr.cyretro.atlantruck.databinding.BottomMenuBinding2.bind((android.view.View) bindings[2]) : null;
        // invalidateAll runs last, so the first rebind is requested only after every field has
        // been set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 1 and 2 leave variableSet false, which tells the caller that this binding
        // has no such variable.
        if (1 == variableId) {
            setErrorReportMain((kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel) variable);
        }
        else if (2 == variableId) {
            setErrorReportSub((kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorReportMain(@androidx.annotation.Nullable kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel ErrorReportMain) {
        // Only stores the value in the superclass field; unlike invalidateAll, it sets no dirty
        // bit and requests no rebind.
        this.errorReportMain = ErrorReportMain;
    }

    @Override
    public void setErrorReportSub(@androidx.annotation.Nullable kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel ErrorReportSub) {
        this.errorReportSub = ErrorReportSub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; after it, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
