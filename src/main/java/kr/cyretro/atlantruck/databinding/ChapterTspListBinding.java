/*
 * Binds the chapter_tsp_list layout to typed, final references to its views, so callers can reach
 * them without repeated lookups. Callers either use one of the inflate overloads, which inflate
 * the layout and pass the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each required child by resource ID in a fixed order, stops at the first one it
 * cannot find and throws. Only when every lookup succeeds does it pass the views to the private
 * constructor. An instance holds no state beyond these references, all fixed at construction.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.CustomScrollView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

/**
 * Instances come only from bind, since the constructor is private; getRoot exposes the inflated
 * root and the public fields expose the named descendants.
 */
public final class ChapterTspListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the given root to
     * RelativeLayout, so a layout whose root is another type fails with a ClassCastException in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout clMapBtn;

    @NonNull
    public final ConstraintLayout clStartBox;

    @NonNull
    public final CustomScrollView customScrollView;

    @NonNull
    public final RelativeLayout detailHeaderLayout;

    @NonNull
    public final TextView fullUiComplete;

    @NonNull
    public final TextView fullUiMain;

    @NonNull
    public final ConstraintLayout fullUiPoint;

    @NonNull
    public final TextView fullUiSub;

    @NonNull
    public final View headerBottomShadow;

    @NonNull
    public final ImageView ivAllPointBtn;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final View line1;

    @NonNull
    public final ConstraintLayout listGuide;

    @NonNull
    public final ConstraintLayout listGuideBox;

    @NonNull
    public final ConstraintLayout ok;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView: bind fills it by casting the root itself rather than by an ID
     * lookup, so it can never be reported missing.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ObservableScrollView scroll;

    @NonNull
    public final ConstraintLayout scrollAndText;

    @NonNull
    public final ConstraintLayout scrollHandler;

    @NonNull
    public final TouchInterceptionFrameLayout scrollWrapper;

    @NonNull
    public final ImageView topBack;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView topUiComplete;

    @NonNull
    public final TextView topUiMain;

    @NonNull
    public final ConstraintLayout topUiPoint;

    @NonNull
    public final TextView topUiSub;

    @NonNull
    public final TextView tspEdit;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvOkTitle;

    @NonNull
    public final TextView tvReoptimize;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvStartIndex;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView wvMap;

    @NonNull
    public final TextView tvOkText;

    /**
     * Only stores the arguments. Every presence check happens in bind before this runs, so the
     * NonNull annotations hold for every instance bind returns.
     */
    private ChapterTspListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clMapBtn,
            @NonNull ConstraintLayout clStartBox, @NonNull CustomScrollView customScrollView,
            @NonNull RelativeLayout detailHeaderLayout, @NonNull TextView fullUiComplete,
            @NonNull TextView fullUiMain, @NonNull ConstraintLayout fullUiPoint,
            @NonNull TextView fullUiSub, @NonNull View headerBottomShadow,
            @NonNull ImageView ivAllPointBtn, @NonNull ImageView ivCheck,
            @NonNull ImageView ivGuide, @NonNull View line1, @NonNull ConstraintLayout listGuide,
            @NonNull ConstraintLayout listGuideBox, @NonNull ConstraintLayout ok,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
            @NonNull ObservableScrollView scroll, @NonNull ConstraintLayout scrollAndText,
            @NonNull ConstraintLayout scrollHandler,
            @NonNull TouchInterceptionFrameLayout scrollWrapper, @NonNull ImageView topBack,
            @NonNull RelativeLayout topBar, @NonNull TextView topUiComplete,
            @NonNull TextView topUiMain, @NonNull ConstraintLayout topUiPoint,
            @NonNull TextView topUiSub, @NonNull TextView tspEdit, @NonNull TextView tvGuide,
            @NonNull TextView tvOkTitle, @NonNull TextView tvReoptimize,
            @NonNull TextView tvStartAddress, @NonNull TextView tvStartIndex,
            @NonNull TextView tvStartTime, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull WebView wvMap, @NonNull TextView tvOkText) {
        this.rootView = rootView;
        this.clMapBtn = clMapBtn;
        this.clStartBox = clStartBox;
        this.customScrollView = customScrollView;
        this.detailHeaderLayout = detailHeaderLayout;
        this.fullUiComplete = fullUiComplete;
        this.fullUiMain = fullUiMain;
        this.fullUiPoint = fullUiPoint;
        this.fullUiSub = fullUiSub;
        this.headerBottomShadow = headerBottomShadow;
        this.ivAllPointBtn = ivAllPointBtn;
        this.ivCheck = ivCheck;
        this.ivGuide = ivGuide;
        this.line1 = line1;
        this.listGuide = listGuide;
        this.listGuideBox = listGuideBox;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scroll = scroll;
        this.scrollAndText = scrollAndText;
        this.scrollHandler = scrollHandler;
        this.scrollWrapper = scrollWrapper;
        this.topBack = topBack;
        this.topBar = topBar;
        this.topUiComplete = topUiComplete;
        this.topUiMain = topUiMain;
        this.topUiPoint = topUiPoint;
        this.topUiSub = topUiSub;
        this.tspEdit = tspEdit;
        this.tvGuide = tvGuide;
        this.tvOkTitle = tvOkTitle;
        this.tvReoptimize = tvReoptimize;
        this.tvStartAddress = tvStartAddress;
        this.tvStartIndex = tvStartIndex;
        this.tvStartTime = tvStartTime;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.wvMap = wvMap;
        this.tvOkText = tvOkText;
    }

    /**
     * Returns the root as a RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The inflated root gets no layout params from a parent and
     * is not attached anywhere, so the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static ChapterTspListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the one combination of the
        // three-argument form that needs no parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true with a null
     * parent, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static ChapterTspListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
        // rather than parent, while still using parent to build the root's layout params.
        // Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.chapter_tsp_list, parent, false);
        // Adding after inflation keeps the value passed to bind the layout's root, which bind
        // requires. When attachToParent is true, the view is already inside parent's hierarchy by
        // the time bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. Each required view is looked up by ID among the
     * root's descendants. On the first miss, control leaves the labelled block with id still
     * holding that ID, and the code after the block turns it into an exception.
     */
    @NonNull
    public static ChapterTspListBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is read only after a break, so it always
        // names the view that was not found.
        int id;
        // Labelled block used as a forward jump. Each failed check breaks out of it and the only
        // normal exit is the return at its end, so the throw below runs only for a missing view.
        missingId: {
            id = R.id.cl_map_btn;
            LinearLayout clMapBtn = ViewBindings.findChildViewById(rootView, id);
            // Checks run in declaration order and stop at the first miss. For example, if both
            // cl_map_btn and tv_title were absent, only cl_map_btn would be reported; once that
            // was added, the next bind would report tv_title.
            if (clMapBtn == null) {
                break missingId;
            }

            id = R.id.cl_start_box;
            ConstraintLayout clStartBox = ViewBindings.findChildViewById(rootView, id);
            if (clStartBox == null) {
                break missingId;
            }

            id = R.id.custom_scroll_view;
            CustomScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
            if (customScrollView == null) {
                break missingId;
            }

            id = R.id.detail_header_layout;
            RelativeLayout detailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderLayout == null) {
                break missingId;
            }

            id = R.id.full_ui_complete;
            TextView fullUiComplete = ViewBindings.findChildViewById(rootView, id);
            if (fullUiComplete == null) {
                break missingId;
            }

            id = R.id.full_ui_main;
            TextView fullUiMain = ViewBindings.findChildViewById(rootView, id);
            if (fullUiMain == null) {
                break missingId;
            }

            id = R.id.full_ui_point;
            ConstraintLayout fullUiPoint = ViewBindings.findChildViewById(rootView, id);
            if (fullUiPoint == null) {
                break missingId;
            }

            id = R.id.full_ui_sub;
            TextView fullUiSub = ViewBindings.findChildViewById(rootView, id);
            if (fullUiSub == null) {
                break missingId;
            }

            id = R.id.header_bottom_shadow;
            View headerBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (headerBottomShadow == null) {
                break missingId;
            }

            id = R.id.iv_all_point_btn;
            ImageView ivAllPointBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivAllPointBtn == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.list_guide;
            ConstraintLayout listGuide = ViewBindings.findChildViewById(rootView, id);
            if (listGuide == null) {
                break missingId;
            }

            id = R.id.list_guide_box;
            ConstraintLayout listGuideBox = ViewBindings.findChildViewById(rootView, id);
            if (listGuideBox == null) {
                break missingId;
            }

            id = R.id.ok;
            ConstraintLayout ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is taken directly rather than looked up. This cast throws
            // ClassCastException if the root is not a RelativeLayout, before the remaining lookups
            // run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.scroll;
            ObservableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.scroll_and_text;
            ConstraintLayout scrollAndText = ViewBindings.findChildViewById(rootView, id);
            if (scrollAndText == null) {
                break missingId;
            }

            id = R.id.scroll_handler;
            ConstraintLayout scrollHandler = ViewBindings.findChildViewById(rootView, id);
            if (scrollHandler == null) {
                break missingId;
            }

            id = R.id.scroll_wrapper;
            TouchInterceptionFrameLayout scrollWrapper = ViewBindings.findChildViewById(rootView, id);
            if (scrollWrapper == null) {
                break missingId;
            }

            id = R.id.top_back;
            ImageView topBack = ViewBindings.findChildViewById(rootView, id);
            if (topBack == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.top_ui_complete;
            TextView topUiComplete = ViewBindings.findChildViewById(rootView, id);
            if (topUiComplete == null) {
                break missingId;
            }

            id = R.id.top_ui_main;
            TextView topUiMain = ViewBindings.findChildViewById(rootView, id);
            if (topUiMain == null) {
                break missingId;
            }

            id = R.id.top_ui_point;
            ConstraintLayout topUiPoint = ViewBindings.findChildViewById(rootView, id);
            if (topUiPoint == null) {
                break missingId;
            }

            id = R.id.top_ui_sub;
            TextView topUiSub = ViewBindings.findChildViewById(rootView, id);
            if (topUiSub == null) {
                break missingId;
            }

            id = R.id.tsp_edit;
            TextView tspEdit = ViewBindings.findChildViewById(rootView, id);
            if (tspEdit == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_ok_title;
            TextView tvOkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOkTitle == null) {
                break missingId;
            }

            id = R.id.tv_reoptimize;
            TextView tvReoptimize = ViewBindings.findChildViewById(rootView, id);
            if (tvReoptimize == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.tv_start_index;
            TextView tvStartIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvStartIndex == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_map;
            WebView wvMap = ViewBindings.findChildViewById(rootView, id);
            if (wvMap == null) {
                break missingId;
            }

            id = R.id.tv_ok_text;
            // Same ViewBindings.findChildViewById used above, written fully qualified; it behaves
            // the same.
            TextView tvOkText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvOkText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, as rootView and
            // as rootLayout, so both fields point to the same view.
            return new ChapterTspListBinding((RelativeLayout) rootView, clMapBtn, clStartBox,
                    customScrollView, detailHeaderLayout, fullUiComplete, fullUiMain, fullUiPoint,
                    fullUiSub, headerBottomShadow, ivAllPointBtn, ivCheck, ivGuide, line1,
                    listGuide, listGuideBox, ok, recyclerView, rootLayout, scroll,
                    scrollAndText, scrollHandler, scrollWrapper, topBack, topBar, topUiComplete,
                    topUiMain, topUiPoint, topUiSub, tspEdit, tvGuide, tvOkTitle, tvReoptimize,
                    tvStartAddress, tvStartIndex, tvStartTime, tvSubTitle, tvTitle, wvMap, tvOkText);
        }
        // getResourceName gives the qualified name in package:type/entry form, for example
        // kr.cyretro.atlantruck:id/tv_title when tv_title is missing. This makes the message point
        // to the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout that lacks a required view fails here at
        // bind time rather than later, when a caller dereferences a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
