/*
 * Fills the route summary binding declared by ChapterRouteSummaryInfoBinding. The static tables
 * tell mapBindings which of 76 slots each view fills, and the constructor passes those views to
 * the superclass. A single viewModel variable is forwarded to the included long-click layout.
 * Changes are tracked in dirtyFlags under the instance lock: setViewModel, invalidateAll and field
 * changes reported for the included binding set bits and lead to a rebind, while executeBindings
 * reads and clears them. The included binding shares this binding's lifecycle owner, and its own
 * pending work counts as pending here.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;

public class RouteSummaryInfoBinding extends ChapterRouteSummaryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The count 76 covers slots 0 to 75. setIncludes(0, ...) declares that the view in slot 0,
        // the root, contains an include of longclick_view, whose binding goes into slot 9.
        includes = new ViewDataBinding.IncludedLayouts(76);
        includes.setIncludes(0, new String[] {"longclick_view"}, new int[] {9}, new int[] {R.layout.longclick_view});
        // Maps each view id to its slot. Slots 0 to 4 have no entry here; mapBindings fills them
        // from binding tags on the views instead.
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold the roots of included route-list layouts. The constructor wraps each
        // with its own bind method, and only when the view was found.
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route_list1, 5);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route_list2, 6);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route_list3, 7);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route_list4, 8);
        viewsWithIds.put(R.id.top_relativelayout, 10);
        viewsWithIds.put(R.id.summary_top_layout, 11);
        viewsWithIds.put(R.id.summary_top_background, 12);
        viewsWithIds.put(R.id.summary_back_layout, 13);
        viewsWithIds.put(R.id.summary_back_btn, 14);
        viewsWithIds.put(R.id.summary_back_weather_divide_line, 15);
        viewsWithIds.put(R.id.summary_weather_layout, 16);
        viewsWithIds.put(R.id.summary_weather_icon, 17);
        viewsWithIds.put(R.id.summary_top, 18);
        viewsWithIds.put(R.id.summary_top_recycler_view, 19);
        viewsWithIds.put(R.id.summary_start_goal_layout, 20);
        viewsWithIds.put(R.id.summary_via_left_padding, 21);
        viewsWithIds.put(R.id.summary_via_dot_line, 22);
        viewsWithIds.put(R.id.summary_start_name, 23);
        viewsWithIds.put(R.id.summary_route_divide_line_layout, 24);
        viewsWithIds.put(R.id.summary_goal_name, 25);
        viewsWithIds.put(R.id.summary_via_add_layout, 26);
        viewsWithIds.put(R.id.summary_via_count_text, 27);
        viewsWithIds.put(R.id.summary_via_edit_btn, 28);
        viewsWithIds.put(R.id.rl_truck_limit_notice, 29);
        viewsWithIds.put(R.id.iv_icon_notice, 30);
        viewsWithIds.put(R.id.rl_notice_height_limit, 31);
        viewsWithIds.put(R.id.tv_notice_height_limit, 32);
        viewsWithIds.put(R.id.cl_avoid_reason, 33);
        viewsWithIds.put(R.id.avoid_reasion_height_icon, 34);
        viewsWithIds.put(R.id.avoid_reasion_weight_dot, 35);
        viewsWithIds.put(R.id.avoid_reasion_weight_icon, 36);
        viewsWithIds.put(R.id.avoid_reasion_time_dot, 37);
        viewsWithIds.put(R.id.avoid_reasion_time_icon, 38);
        viewsWithIds.put(R.id.avoid_reasion_danger_dot, 39);
        viewsWithIds.put(R.id.avoid_reasion_danger_icon, 40);
        viewsWithIds.put(R.id.avoid_reasion_schoolzone_dot, 41);
        viewsWithIds.put(R.id.avoid_reasion_schoolzone_icon, 42);
        viewsWithIds.put(R.id.avoid_reasion_line, 43);
        viewsWithIds.put(R.id.avoid_reasion_txt, 44);
        viewsWithIds.put(R.id.bottom_relativeLayout, 45);
        viewsWithIds.put(R.id.bottom_nestedScrollView, 46);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route1_info_btn, 47);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route1_info_btn_image, 48);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route2_info_btn, 49);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route2_info_btn_image, 50);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route3_info_btn, 51);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route3_info_btn_image, 52);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route4_info_btn, 53);
        viewsWithIds.put(R.id.routesummaryinfo_bottom_route4_info_btn_image, 54);
        viewsWithIds.put(R.id.route_detail_list_layout, 55);
        viewsWithIds.put(R.id.list_top, 56);
        viewsWithIds.put(R.id.route_name_area, 57);
        viewsWithIds.put(R.id.rl_arrtime, 58);
        viewsWithIds.put(R.id.tv_arrtime_h, 59);
        viewsWithIds.put(R.id.tv_arrtime_hunit, 60);
        viewsWithIds.put(R.id.tv_arrtime_m, 61);
        viewsWithIds.put(R.id.tv_arrtime_munit, 62);
        viewsWithIds.put(R.id.rl_dist, 63);
        viewsWithIds.put(R.id.tv_dist, 64);
        viewsWithIds.put(R.id.tv_dist_prime, 65);
        viewsWithIds.put(R.id.tv_dist_unit, 66);
        viewsWithIds.put(R.id.list_top_close_image, 67);
        viewsWithIds.put(R.id.routesummaryinfo_listview, 68);
        viewsWithIds.put(R.id.route_start_btn, 69);
        viewsWithIds.put(R.id.route_start_auto_count_layout, 70);
        viewsWithIds.put(R.id.route_start_auto_count_image, 71);
        viewsWithIds.put(R.id.route_start_auto_count_text, 72);
        viewsWithIds.put(R.id.ll_roadview, 73);
        viewsWithIds.put(R.id.ll_tips, 74);
        viewsWithIds.put(R.id.ll_alert, 75);
    }
    // bit 0: included long-click view changed, bit 1: viewModel set, bit 2: full invalidation
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks root once and returns an array of 76 entries indexed by the slots above.
     * An entry stays null when its view is not in the tree.
     */
    public RouteSummaryInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, includes, viewsWithIds));
    }
    private RouteSummaryInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of local observed fields, and onFieldChange handles id 0.
        // The casts must follow the superclass constructor's parameter order. A slot holding a
        // view of another class fails here with ClassCastException.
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
            , bindings[5] != null ? ChapterRouteListRecommendBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? ChapterRouteItemBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? ChapterRouteItemBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? ChapterRouteItemBinding.bind((android.view.View) bindings[8]) : null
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
        // Clears the binding tags that mapBindings read to locate these views, now that they are
        // held in fields.
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        // Links the included binding to this one, so a rebind the child requests is routed through
        // this binding.
        setContainedBinding(this.includedBinding1);
        this.relativeLayout8.setTag(null);
        this.relativeLayout17.setTag(null);
        this.relativeLayout29.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from the view later.
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pushes the current
        // viewModel, null until set, into the included binding. It also replaces the initial -1,
        // which had every bit set.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner, so observable data used by the included layout follows this
        // screen's lifecycle.
        this.includedBinding1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the lock, then asks the included binding outside it. Work
        // pending in either one counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because bit 2 alone suffices: executeBindings treats 0x4
            // like a viewModel change, and any earlier bits would only repeat that work.
            dirtyFlags = 4L;
        }
        // Invalidates the included binding too, so a full refresh also redraws the long-click
        // views.
        includedBinding1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to signal that this layout has no such
        // variable. A value of the wrong type fails at the cast.
        if (3 == variableId) {
            setViewModel((kr.cyretro.atlantruck.viewmodel.LongClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included long-click binding. Other ids report no change, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onLongClickViewChanged((kr.cyretro.atlantruck.databinding.LongclickViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLongClickViewChanged(kr.cyretro.atlantruck.databinding.LongclickViewBinding LongClickView, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, which lets the caller schedule a rebind.
            // Other field ids leave the flags unchanged and return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.LongClickViewModel ViewModel) {
        // The model only reaches the included binding on the next executeBindings, not here. This
        // method records bit 1, notifies observers of variable 3 and requests that pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the flags in one locked step. A change arriving during this pass
        // sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so a concurrent setViewModel cannot change the model midway
        // through this pass.
        kr.cyretro.atlantruck.viewmodel.LongClickViewModel viewModel = this.viewModel;
        // Mask 0x6 covers the viewModel bit and the full-invalidation bit. Flags 0x2 or 0x4 push
        // the model. Flags 0x1 alone, meaning only the included binding changed, skip it because
        // 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding1.setViewModel(viewModel);
        }
        // Runs the included binding's pending work now, whatever the flags were, so its views
        // update in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(includedBinding1);
    }
}
