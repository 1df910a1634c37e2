/*
 * Connects the quick-search layout's six tappable areas to a QuickSearch model. Views are
 * collected into slots once, then handed to the parent constructor. When dirty flag 0x2 is set,
 * executeBindings gives each area a listener tagged with a source id. A click goes through
 * onIndexClick, which reads whatever QuickSearch is current at that moment and calls the matching
 * button method. Dirty flags, guarded by synchronized(this), decide what the next executeBindings
 * applies.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public class QuickSearchBindingImpl extends QuickSearchBinding implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_sch_oil_icon, 7);
        sViewsWithIds.put(R.id.quick_sch_market_icon, 8);
        sViewsWithIds.put(R.id.quick_sch_toilet_icon, 9);
        sViewsWithIds.put(R.id.quick_sch_meter_icon, 10);
        sViewsWithIds.put(R.id.quick_sch_rest_icon, 11);
        sViewsWithIds.put(R.id.quick_sch_post_icon, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners, each reporting its source id
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public QuickSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must cover the highest slot used, which is 12 for quick_sch_post_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QuickSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives slots in this exact order, so reordering these arguments
        // would silently bind the wrong view to a field; for example, the first view is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tags on the root and the six areas, leaving their tag property empty for
        // other code.
        this.clickableLayer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oilLayout.setTag(null);
        this.postOfficeLayout.setTag(null);
        this.restAreaLayout.setTag(null);
        this.restRoomLayout.setTag(null);
        this.weightStationLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 6);
        mCallback3 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 4);
        mCallback5 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 5);
        mCallback1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        mCallback4 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        mCallback6 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        // Replaces the all-ones initial value with 0x2, so the first executeBindings attaches all
        // six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value, rather than OR-ing it in, also discards a pending 0x1,
                // which executeBindings does not act on anyway.
                mDirtyFlags = 0x2L;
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
        if (6 == variableId) {
            setQuickSearch((kr.cyretro.atlantruck.viewmodel.QuickSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickSearch(@Nullable kr.cyretro.atlantruck.viewmodel.QuickSearch QuickSearch) {
        // The model is stored before the flag is set. Listeners read mQuickSearch at click time,
        // so a new model takes effect without the listeners being reattached.
        this.mQuickSearch = QuickSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a flag set during the work below
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 is acted on; a pass that sees 0x1 alone does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickableLayer.setOnClickListener(mCallback1);
            this.oilLayout.setOnClickListener(mCallback6);
            this.postOfficeLayout.setOnClickListener(mCallback7);
            this.restAreaLayout.setOnClickListener(mCallback5);
            this.restRoomLayout.setOnClickListener(mCallback4);
            this.weightStationLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onIndexClick(int sourceId , android.view.View view) {
        // quickSearch != null
        boolean quickSearchJavaLangObjectNull = false;
        // quickSearch
        kr.cyretro.atlantruck.viewmodel.QuickSearch quickSearch = mQuickSearch;



        quickSearchJavaLangObjectNull = (quickSearch) != (null);
        // With no model set, the click is dropped silently.
        if (quickSearchJavaLangObjectNull) {




            // oilLayout carries 1 and goes to oilBtnClick. clickableLayer carries 2 and goes to
            // convenienceStoreBtnClick. restRoomLayout carries 3 and goes to restRoomBtnClick.
            // weightStationLayout carries 4 and goes to weighingStationBtnClick. restAreaLayout
            // carries 5 and goes to restAresBtnClick.
            switch(sourceId) {
                case 1: {
                    quickSearch.oilBtnClick();
                    break;
                }
                case 6: {
                    quickSearch.postOfficeBtnClick();
                    break;
                }
                case 5: {
                    quickSearch.restAresBtnClick();
                    break;
                }
                case 3: {
                    quickSearch.restRoomBtnClick();
                    break;
                }
                case 4: {
                    quickSearch.weighingStationBtnClick();
                    break;
                }
                case 2: {
                    quickSearch.convenienceStoreBtnClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
