/*
 * Binds the views of the chapter_detailinformation layout to typed fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind looks up each child by resource id and passes all results to the private
 * constructor. Eight of the lookups must succeed or bind throws; the other eleven may come back
 * null and stay null in their fields. The root itself must be a RelativeLayout and is stored
 * twice, as root and as rootRelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

/**
 * Each public field is final and set once in the constructor, so a binding never changes which
 * views it points to.
 */
public final class ChapterDetailinformationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rootRelativeLayout, because bind casts one
     * rootView for both.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Nullable fields such as this one stay null for the life of the binding when bind finds no
     * child with the matching id, so code using them must check for null first.
     */
    @Nullable
    public final ImageView changeableTopBack;

    @Nullable
    public final RelativeLayout changeableTopBar;

    @Nullable
    public final LinearLayout detailButtonLayout;

    @Nullable
    public final RelativeLayout detailHeaderLayout;

    @Nullable
    public final ImageView detailinfomationBookmarkImg;

    @Nullable
    public final ImageView detailinfomationShareImg;

    /**
     * Required fields like this one are never null once construction succeeds, because bind throws
     * before reaching the constructor if any of them is missing.
     */
    @NonNull
    public final ImageView gotoTop;

    @NonNull
    public final View headerBottomShadow;

    @Nullable
    public final ImageView ivDetailPhone;

    @NonNull
    public final LinearLayout llRoadview;

    @Nullable
    public final View noImage;

    @Nullable
    public final TextViewEx poiName;

    /**
     * Not looked up by id: bind casts the inflated root itself, so this field and getRoot() return
     * the same view.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    @Nullable
    public final RelativeLayout rlLeftLayout;

    @NonNull
    public final ImageView routeGuide;

    @NonNull
    public final ObservableScrollView scroll;

    @NonNull
    public final TouchInterceptionFrameLayout scrollWrapper;

    @NonNull
    public final ImageView topBack;

    @NonNull
    public final RelativeLayout topBar;

    @Nullable
    public final View topBarBoundary;

    /**
     * Private so that instances come only from bind, which has already checked the required views;
     * the arguments are stored exactly as given.
     */
    private ChapterDetailinformationBinding(@NonNull RelativeLayout root,
            @Nullable ImageView changeableTopBack, @Nullable RelativeLayout changeableTopBar,
            @Nullable LinearLayout detailButtonLayout, @Nullable RelativeLayout detailHeaderLayout,
            @Nullable ImageView detailinfomationBookmarkImg,
            @Nullable ImageView detailinfomationShareImg, @NonNull ImageView gotoTop,
            @NonNull View headerBottomShadow, @Nullable ImageView ivDetailPhone,
            @NonNull LinearLayout llRoadview, @Nullable View noImage,
            @Nullable TextViewEx poiName, @NonNull RelativeLayout rootRelativeLayout,
            @Nullable RelativeLayout rlLeftLayout, @NonNull ImageView routeGuide,
            @NonNull ObservableScrollView scroll,
            @NonNull TouchInterceptionFrameLayout scrollWrapper, @NonNull ImageView topBack,
            @NonNull RelativeLayout topBar, @Nullable View topBarBoundary) {
        this.root = root;
        this.changeableTopBack = changeableTopBack;
        this.changeableTopBar = changeableTopBar;
        this.detailButtonLayout = detailButtonLayout;
        this.detailHeaderLayout = detailHeaderLayout;
        this.detailinfomationBookmarkImg = detailinfomationBookmarkImg;
        this.detailinfomationShareImg = detailinfomationShareImg;
        this.gotoTop = gotoTop;
        this.headerBottomShadow = headerBottomShadow;
        this.ivDetailPhone = ivDetailPhone;
        this.llRoadview = llRoadview;
        this.noImage = noImage;
        this.poiName = poiName;
        this.rootRelativeLayout = rootRelativeLayout;
        this.rlLeftLayout = rlLeftLayout;
        this.routeGuide = routeGuide;
        this.scroll = scroll;
        this.scrollWrapper = scrollWrapper;
        this.topBack = topBack;
        this.topBar = topBar;
        this.topBarBoundary = topBarBoundary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static ChapterDetailinformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so that bind always receives the layout's own root, then
     * adds it to parent by hand when asked. parent must be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static ChapterDetailinformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chapter_detailinformation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is absent, bind throws here and no binding is returned, even though
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up views in declaration order, and id always holds the id of the lookup in progress.
     * When a required view is missing, the labeled block is left with break and id names that view
     * in the exception.
     */
    @NonNull
    public static ChapterDetailinformationBinding bind(@NonNull View rootView) {
        // Views without a null check are optional in some layout variants.
        int id;
        // The labeled block lets every missing-view check jump to the same error path below;
        // reaching the return inside it means all eight required views were found.
        missingId: {
            ImageView changeableTopBack;
            id = R.id.changeable_top_back;
            // findChildViewById searches the descendants of rootView for the id, and a null result
            // for this view is passed on unchanged.
            changeableTopBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            RelativeLayout changeableTopBar;
            id = R.id.changeable_top_bar;
            changeableTopBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            LinearLayout detailButtonLayout;
            id = R.id.detail_button_layout;
            detailButtonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            RelativeLayout detailHeaderLayout;
            id = R.id.detail_header_layout;
            detailHeaderLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            ImageView detailinfomationBookmarkImg;
            id = R.id.detailinfomation_bookmark_img;
            detailinfomationBookmarkImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            ImageView detailinfomationShareImg;
            id = R.id.detailinfomation_share_img;
            detailinfomationShareImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            ImageView gotoTop;
            id = R.id.goto_top;
            gotoTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // First required view: a null here skips every later lookup and goes straight to the
            // exception, even if later views are present.
            if (gotoTop == null) {
                break missingId;
            }

            View headerBottomShadow;
            id = R.id.header_bottom_shadow;
            headerBottomShadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerBottomShadow == null) {
                break missingId;
            }

            ImageView ivDetailPhone;
            id = R.id.iv_detail_phone;
            ivDetailPhone = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            LinearLayout llRoadview;
            id = R.id.ll_roadview;
            llRoadview = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llRoadview == null) {
                break missingId;
            }

            View noImage;
            id = R.id.no_image;
            noImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            TextViewEx poiName;
            id = R.id.poi_name;
            poiName = (TextViewEx) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            // Cast without a lookup; a root that is not a RelativeLayout fails here with
            // ClassCastException rather than with the missing-view exception.
            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            RelativeLayout rlLeftLayout;
            id = R.id.rl_left_layout;
            rlLeftLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            ImageView routeGuide;
            id = R.id.route_guide;
            routeGuide = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (routeGuide == null) {
                break missingId;
            }

            ObservableScrollView scroll;
            id = R.id.scroll;
            scroll = (ObservableScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            TouchInterceptionFrameLayout scrollWrapper;
            id = R.id.scroll_wrapper;
            scrollWrapper = (TouchInterceptionFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollWrapper == null) {
                break missingId;
            }

            ImageView topBack;
            id = R.id.top_back;
            topBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topBack == null) {
                break missingId;
            }

            RelativeLayout topBar;
            id = R.id.top_bar;
            topBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            View topBarBoundary;
            id = R.id.top_bar_boundary;
            topBarBoundary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            // rootView is cast again for the root field, so root and rootRelativeLayout refer to
            // the same view.
            return new ChapterDetailinformationBinding((RelativeLayout) rootView, changeableTopBack, changeableTopBar, detailButtonLayout, detailHeaderLayout, detailinfomationBookmarkImg, detailinfomationShareImg, gotoTop, headerBottomShadow, ivDetailPhone, llRoadview, noImage, poiName, rootRelativeLayout, rlLeftLayout, routeGuide, scroll, scrollWrapper, topBack, topBar, topBarBoundary);
        }
        // getResourceName turns the numeric id of the first missing view into its full resource
        // name, for example kr.cyretro.atlantruck:id/top_bar when the top bar is absent but every
        // earlier required view was found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate and bind need not declare it, and its message
        // carries the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
