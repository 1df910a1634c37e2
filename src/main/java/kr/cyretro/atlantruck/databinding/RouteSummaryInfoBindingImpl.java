/*
 * Builds a data-binding object for a large layout and drives one variable, a LongClickViewModel,
 * into an included longclick_view binding. The constructor has mapBindings walk the view tree once
 * into a 76-slot array, passes those slots to the superclass in its parameter order, and wraps
 * four of them in child bindings. The included binding is linked as a contained binding, and each
 * lifecycle owner set here is forwarded to it. setViewModel, invalidateAll and changes reported by
 * the included binding each set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the flags under lock, pushes the view model down when needed, and runs the included
 * binding's own bindings.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

/**
 * All work beyond holding views concerns the included binding in slot 9 and the single viewModel
 * variable.
 */
public class RouteSummaryInfoBindingImpl extends ChapterRouteSummaryInfoBinding {

    /**
     * Tells mapBindings that the view at slot 0 contains an include whose binding belongs in slot
     * 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 76 slots match the size that is passed to mapBindings and the highest index used,
        // which is 75.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(76);
        // The arguments are the containing view index 0, the include tag name, the target slot 9,
        // and the layout to bind it with.
        sIncludes.setIncludes(0, 
            new String[] {"longclick_view"},
            new int[] {9},
            new int[] {R.layout.longclick_view});
        // Maps view ids to slot indices for views that are located by id. Slots 0 to 4 and slot 9
        // are not in this map, because they are filled from tagged views and from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_truck_limit_notice, 29);
        sViewsWithIds.put(R.id.iv_icon_notice, 30);
        sViewsWithIds.put(R.id.rl_notice_height_limit, 31);
        sViewsWithIds.put(R.id.tv_notice_height_limit, 32);
        sViewsWithIds.put(R.id.cl_avoid_reason, 33);
        sViewsWithIds.put(R.id.avoid_reasion_height_icon, 34);
        sViewsWithIds.put(R.id.avoid_reasion_weight_dot, 35);
        sViewsWithIds.put(R.id.avoid_reasion_weight_icon, 36);
        sViewsWithIds.put(R.id.avoid_reasion_time_dot, 37);
        sViewsWithIds.put(R.id.avoid_reasion_time_icon, 38);
        sViewsWithIds.put(R.id.avoid_reasion_danger_dot, 39);
        sViewsWithIds.put(R.id.avoid_reasion_danger_icon, 40);
        sViewsWithIds.put(R.id.avoid_reasion_schoolzone_dot, 41);
        sViewsWithIds.put(R.id.avoid_reasion_schoolzone_icon, 42);
        sViewsWithIds.put(R.id.avoid_reasion_line, 43);
        sViewsWithIds.put(R.id.avoid_reasion_txt, 44);
        sViewsWithIds.put(R.id.bottom_relativeLayout, 45);
        sViewsWithIds.put(R.id.bottom_nestedScrollView, 46);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route1_info_btn, 47);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route1_info_btn_image, 48);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route2_info_btn, 49);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route2_info_btn_image, 50);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route3_info_btn, 51);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route3_info_btn_image, 52);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route4_info_btn, 53);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route4_info_btn_image, 54);
        // Slots 5 to 8 receive raw views that the constructor later wraps in their own binding
        // classes.
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route_list1, 5);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route_list2, 6);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route_list3, 7);
        sViewsWithIds.put(R.id.routesummaryinfo_bottom_route_list4, 8);
        sViewsWithIds.put(R.id.route_detail_list_layout, 55);
        sViewsWithIds.put(R.id.list_top, 56);
        sViewsWithIds.put(R.id.route_name_area, 57);
        sViewsWithIds.put(R.id.rl_arrtime, 58);
        sViewsWithIds.put(R.id.tv_arrtime_h, 59);
        sViewsWithIds.put(R.id.tv_arrtime_hunit, 60);
        sViewsWithIds.put(R.id.tv_arrtime_m, 61);
        sViewsWithIds.put(R.id.tv_arrtime_munit, 62);
        sViewsWithIds.put(R.id.rl_dist, 63);
        sViewsWithIds.put(R.id.tv_dist, 64);
        sViewsWithIds.put(R.id.tv_dist_prime, 65);
        sViewsWithIds.put(R.id.tv_dist_unit, 66);
        sViewsWithIds.put(R.id.list_top_close_image, 67);
        sViewsWithIds.put(R.id.routesummaryinfo_listview, 68);
        sViewsWithIds.put(R.id.route_start_btn, 69);
        sViewsWithIds.put(R.id.route_start_auto_count_layout, 70);
        sViewsWithIds.put(R.id.route_start_auto_count_image, 71);
        sViewsWithIds.put(R.id.route_start_auto_count_text, 72);
        sViewsWithIds.put(R.id.ll_roadview, 73);
        sViewsWithIds.put(R.id.ll_tips, 74);
        sViewsWithIds.put(R.id.ll_alert, 75);
        sViewsWithIds.put(R.id.top_relativelayout, 10);
        sViewsWithIds.put(R.id.summary_top_layout, 11);
        sViewsWithIds.put(R.id.summary_top_background, 12);
        sViewsWithIds.put(R.id.summary_back_layout, 13);
        sViewsWithIds.put(R.id.summary_back_btn, 14);
        sViewsWithIds.put(R.id.summary_back_weather_divide_line, 15);
        sViewsWithIds.put(R.id.summary_weather_layout, 16);
        sViewsWithIds.put(R.id.summary_weather_icon, 17);
        sViewsWithIds.put(R.id.summary_top, 18);
        sViewsWithIds.put(R.id.summary_top_recycler_view, 19);
        sViewsWithIds.put(R.id.summary_start_goal_layout, 20);
        sViewsWithIds.put(R.id.summary_via_left_padding, 21);
        sViewsWithIds.put(R.id.summary_via_dot_line, 22);
        sViewsWithIds.put(R.id.summary_start_name, 23);
        sViewsWithIds.put(R.id.summary_route_divide_line_layout, 24);
        sViewsWithIds.put(R.id.summary_goal_name, 25);
        sViewsWithIds.put(R.id.summary_via_add_layout, 26);
        sViewsWithIds.put(R.id.summary_via_count_text, 27);
        sViewsWithIds.put(R.id.summary_via_edit_btn, 28);
    }

    /**
     * mapBindings fills a 76-element array in one pass over root, and it leaves a slot null when
     * no matching view is found.
     */
    public RouteSummaryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields, which is only the
     * included binding at localFieldId 0. The casts below must follow the superclass constructor's
     * parameter order, not slot order. Slots 5 to 8 are wrapped with bind only when they are
     * non-null, so an absent view leaves that child binding null instead of failing.
     */
    private RouteSummaryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[74]
            , (kr.cyretro.atlantruck.databinding.LongclickViewBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , bindings[5] != null ? kr.cyretro.atlantruck.databinding.ChapterRouteListRecommendBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? kr.cyretro.atlantruck.databinding.ChapterRouteItemBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? kr.cyretro.atlantruck.databinding.ChapterRouteItemBinding.bind((View) bindings[7]) : null
            , bindings[8] != null ? kr.cyretro.atlantruck.databinding.ChapterRouteItemBinding.bind((View) bindings[8]) : null
            , (android.widget.ListView) bindings[68]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[32]
            );
        // These five views were found through tags during mapping. Clearing the tags gives the tag
        // field back to other uses.
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding1);
        this.relativeLayout8.setTag(null);
        this.relativeLayout17.setTag(null);
        this.relativeLayout29.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so any pending bits are dropped. This is
                // harmless, because 0x4 alone still makes executeBindings push the view model.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so it redraws fully even when its own inputs
        // are unchanged.
        includedBinding1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both here and in the included binding. Either one alone returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted. Any other id returns false so the caller knows the
        // variable was not taken, and a wrong object type for id 3 throws a ClassCastException
        // from the cast.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.LongClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.LongClickViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings pass reads the
        // new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included binding would observe LiveData with no owner, or with a
        // different owner from this binding.
        includedBinding1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field id registered. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLongClickViewModel((kr.cyretro.atlantruck.databinding.LongclickViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLongClickViewModel(kr.cyretro.atlantruck.databinding.LongclickViewBinding LongClickViewModel, int fieldId) {
        // 0 stands for a change of all fields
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
        // Taking and clearing the flags inside the same lock means a change made during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the value handed down matches the flags taken above.
        kr.cyretro.atlantruck.viewmodel.LongClickViewModel viewModel = this.viewModel;

        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model is
        // pushed. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the model is
        // pushed even if it is null.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.includedBinding1.setViewModel(viewModel);
        }
        // This runs on every pass, so pending changes inside the included layout are applied
        // whether or not the view model changed.
        executeBindingsOn(includedBinding1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included longclick view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
