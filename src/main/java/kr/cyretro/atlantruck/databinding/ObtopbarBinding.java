/*
 * Binds the obtopbar layout. bind checks 23 required child ids under an inflated RelativeLayout
 * root, in the order the fields are declared, and stores each found view in a public final field.
 * It also stores the root itself a second time as rootLayout. The fields group views by prefix:
 * the allroute toll, goal, option and bottom views, the obtop BTBT and NTBT icon and distance
 * views, the lane views, and the parking-height views. The two inflate overloads create the layout
 * and hand its root to bind, and every field is non-null once bind returns.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ObtopbarBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; rootLayout refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under id allRoute_toll, whose casing differs from the lower-case allroute ids that
     * follow, and R ids are case-sensitive.
     */
    @NonNull
    public final LinearLayout allRouteToll;

    @NonNull
    public final RelativeLayout allRouteBottomLayout;

    @NonNull
    public final LinearLayout allRouteGoalRoot;

    @NonNull
    public final RelativeLayout allRouteRoot;

    @NonNull
    public final TextView allRouteRouteOption;

    /**
     * Found under id iv_U_Turn.
     */
    @NonNull
    public final ImageView uTurnIcon;

    @NonNull
    public final LinearLayout parkingHeightLayout;

    @NonNull
    public final ImageView obtopBtbtIcon;

    /**
     * Found under id obtop_BTBT_background; the icon above it uses the shorter id obtop_BTBT.
     */
    @NonNull
    public final ImageView obtopBtbtBackground;

    @NonNull
    public final TextViewEx obtopBtbtRightDirectionInfo;

    /**
     * This field and obtopBtbtRightDistUnit are typed as plain View, unlike the TextViewEx NTBT
     * distance pair, so a caller needs a cast to use anything beyond View methods.
     */
    @NonNull
    public final View obtopBtbtRightDist;

    @NonNull
    public final View obtopBtbtRightDistUnit;

    @NonNull
    public final LinearLayout obtopLaneDirection;

    @NonNull
    public final ImageView obtopNtbtIcon;

    @NonNull
    public final TextViewEx obtopNtbtDist;

    @NonNull
    public final TextViewEx obtopNtbtDistUnit;

    @NonNull
    public final LinearLayout obtopNtbtNormalRoot;

    /**
     * Looked up by the id obtopbar like the other children, unlike rootLayout, which is never
     * looked up.
     */
    @NonNull
    public final RelativeLayout obtopBar;

    /**
     * Not found by id: bind sets it to the root cast to RelativeLayout, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under id resume_count_view.
     */
    @NonNull
    public final ImageView resumeCountIcon;

    /**
     * Found under id route_detail_info_bottom_lane.
     */
    @NonNull
    public final LinearLayout routeDetailBottomLane;

    @NonNull
    public final TextView allRouteTollText;

    @NonNull
    public final TextView allRouteTollTitle;

    @NonNull
    public final TextView parkingHeightText;

    /**
     * Private and only called from bind after all lookups succeed. Many neighbouring parameters
     * share a type, such as the ImageViews, LinearLayouts and TextViewEx views, so a swapped
     * argument in bind would still compile but bind the wrong view.
     */
    private ObtopbarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allRouteToll,
            @NonNull RelativeLayout allRouteBottomLayout, @NonNull LinearLayout allRouteGoalRoot,
            @NonNull RelativeLayout allRouteRoot, @NonNull TextView allRouteRouteOption,
            @NonNull ImageView uTurnIcon, @NonNull LinearLayout parkingHeightLayout,
            @NonNull ImageView obtopBtbtIcon, @NonNull ImageView obtopBtbtBackground,
            @NonNull TextViewEx obtopBtbtRightDirectionInfo, @NonNull View obtopBtbtRightDist,
            @NonNull View obtopBtbtRightDistUnit, @NonNull LinearLayout obtopLaneDirection,
            @NonNull ImageView obtopNtbtIcon, @NonNull TextViewEx obtopNtbtDist,
            @NonNull TextViewEx obtopNtbtDistUnit, @NonNull LinearLayout obtopNtbtNormalRoot,
            @NonNull RelativeLayout obtopBar, @NonNull RelativeLayout rootLayout,
            @NonNull ImageView resumeCountIcon, @NonNull LinearLayout routeDetailBottomLane,
            @NonNull TextView allRouteTollText, @NonNull TextView allRouteTollTitle,
            @NonNull TextView parkingHeightText) {
        this.rootView = rootView;
        this.allRouteToll = allRouteToll;
        this.allRouteBottomLayout = allRouteBottomLayout;
        this.allRouteGoalRoot = allRouteGoalRoot;
        this.allRouteRoot = allRouteRoot;
        this.allRouteRouteOption = allRouteRouteOption;
        this.uTurnIcon = uTurnIcon;
        this.parkingHeightLayout = parkingHeightLayout;
        this.obtopBtbtIcon = obtopBtbtIcon;
        this.obtopBtbtBackground = obtopBtbtBackground;
        this.obtopBtbtRightDirectionInfo = obtopBtbtRightDirectionInfo;
        this.obtopBtbtRightDist = obtopBtbtRightDist;
        this.obtopBtbtRightDistUnit = obtopBtbtRightDistUnit;
        this.obtopLaneDirection = obtopLaneDirection;
        this.obtopNtbtIcon = obtopNtbtIcon;
        this.obtopNtbtDist = obtopNtbtDist;
        this.obtopNtbtDistUnit = obtopNtbtDistUnit;
        this.obtopNtbtNormalRoot = obtopNtbtNormalRoot;
        this.obtopBar = obtopBar;
        this.rootLayout = rootLayout;
        this.resumeCountIcon = resumeCountIcon;
        this.routeDetailBottomLane = routeDetailBottomLane;
        this.allRouteTollText = allRouteTollText;
        this.allRouteTollTitle = allRouteTollTitle;
        this.parkingHeightText = parkingHeightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks ids one at a time and stops at the first null. If both obtop_NTBT and
     * tv_parking_height are absent, the exception names obtop_NTBT, the earlier of the two. Each
     * typed local casts the found view, so a view of another class under an id throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ObtopbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.allRoute_toll;
            LinearLayout allRouteToll = ViewBindings.findChildViewById(rootView, id);
            if (allRouteToll == null) {
                break missingId;
            }

            id = R.id.allroute_bottom_layout;
            RelativeLayout allRouteBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (allRouteBottomLayout == null) {
                break missingId;
            }

            id = R.id.allroute_goal_root;
            LinearLayout allRouteGoalRoot = ViewBindings.findChildViewById(rootView, id);
            if (allRouteGoalRoot == null) {
                break missingId;
            }

            id = R.id.allroute_root;
            RelativeLayout allRouteRoot = ViewBindings.findChildViewById(rootView, id);
            if (allRouteRoot == null) {
                break missingId;
            }

            id = R.id.allroute_routeoption;
            TextView allRouteRouteOption = ViewBindings.findChildViewById(rootView, id);
            if (allRouteRouteOption == null) {
                break missingId;
            }

            id = R.id.iv_U_Turn;
            ImageView uTurnIcon = ViewBindings.findChildViewById(rootView, id);
            if (uTurnIcon == null) {
                break missingId;
            }

            id = R.id.ll_parking_height;
            LinearLayout parkingHeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingHeightLayout == null) {
                break missingId;
            }

            id = R.id.obtop_BTBT;
            ImageView obtopBtbtIcon = ViewBindings.findChildViewById(rootView, id);
            if (obtopBtbtIcon == null) {
                break missingId;
            }

            id = R.id.obtop_BTBT_background;
            ImageView obtopBtbtBackground = ViewBindings.findChildViewById(rootView, id);
            if (obtopBtbtBackground == null) {
                break missingId;
            }

            id = R.id.obtop_BTBT_right_direction_info;
            TextViewEx obtopBtbtRightDirectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (obtopBtbtRightDirectionInfo == null) {
                break missingId;
            }

            id = R.id.obtop_BTBT_right_dist;
            View obtopBtbtRightDist = ViewBindings.findChildViewById(rootView, id);
            if (obtopBtbtRightDist == null) {
                break missingId;
            }

            id = R.id.obtop_BTBT_right_dist_unit;
            View obtopBtbtRightDistUnit = ViewBindings.findChildViewById(rootView, id);
            if (obtopBtbtRightDistUnit == null) {
                break missingId;
            }

            id = R.id.obtop_lane_direction;
            LinearLayout obtopLaneDirection = ViewBindings.findChildViewById(rootView, id);
            if (obtopLaneDirection == null) {
                break missingId;
            }

            id = R.id.obtop_NTBT;
            ImageView obtopNtbtIcon = ViewBindings.findChildViewById(rootView, id);
            if (obtopNtbtIcon == null) {
                break missingId;
            }

            id = R.id.obtop_NTBT_dist;
            TextViewEx obtopNtbtDist = ViewBindings.findChildViewById(rootView, id);
            if (obtopNtbtDist == null) {
                break missingId;
            }

            id = R.id.obtop_NTBT_dist_unit;
            TextViewEx obtopNtbtDistUnit = ViewBindings.findChildViewById(rootView, id);
            if (obtopNtbtDistUnit == null) {
                break missingId;
            }

            id = R.id.obtop_NTBT_normal_root;
            LinearLayout obtopNtbtNormalRoot = ViewBindings.findChildViewById(rootView, id);
            if (obtopNtbtNormalRoot == null) {
                break missingId;
            }

            id = R.id.obtopbar;
            RelativeLayout obtopBar = ViewBindings.findChildViewById(rootView, id);
            if (obtopBar == null) {
                break missingId;
            }

            // This step has no lookup and cannot break out of the block. The cast throws
            // ClassCastException if the inflated root is not a RelativeLayout, and lookups after
            // it still run as usual.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.resume_count_view;
            ImageView resumeCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (resumeCountIcon == null) {
                break missingId;
            }

            id = R.id.route_detail_info_bottom_lane;
            LinearLayout routeDetailBottomLane = ViewBindings.findChildViewById(rootView, id);
            if (routeDetailBottomLane == null) {
                break missingId;
            }

            id = R.id.tv_allroute_toll;
            TextView allRouteTollText = ViewBindings.findChildViewById(rootView, id);
            if (allRouteTollText == null) {
                break missingId;
            }

            id = R.id.tv_allroute_toll_title;
            TextView allRouteTollTitle = ViewBindings.findChildViewById(rootView, id);
            if (allRouteTollTitle == null) {
                break missingId;
            }

            id = R.id.tv_parking_height;
            TextView parkingHeightText = ViewBindings.findChildViewById(rootView, id);
            if (parkingHeightText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rootLayout.
            return new ObtopbarBinding((RelativeLayout) rootView, allRouteToll, allRouteBottomLayout,
                    allRouteGoalRoot, allRouteRoot, allRouteRouteOption, uTurnIcon,
                    parkingHeightLayout, obtopBtbtIcon, obtopBtbtBackground,
                    obtopBtbtRightDirectionInfo, obtopBtbtRightDist, obtopBtbtRightDistUnit,
                    obtopLaneDirection, obtopNtbtIcon, obtopNtbtDist, obtopNtbtDistUnit,
                    obtopNtbtNormalRoot, obtopBar, rootLayout, resumeCountIcon,
                    routeDetailBottomLane, allRouteTollText, allRouteTollTitle, parkingHeightText);
        }
        // Reached only through a break, with id still holding the id that was just found missing.
        // getResourceName turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and attaches nothing, leaving the placement of the root to the
     * caller.
     */
    @NonNull
    public static ObtopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObtopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the obtopbar root rather than parent. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.obtopbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws while the root is already a child of
        // parent.
        return bind(root);
    }
}
