/*
 * Holds typed references to the views of the view_detail_header_normal layout, found once by bind
 * so callers need no further view lookups. inflate and inflateWithParent create the layout and
 * pass its root to bind, which checks each required view and builds the holder. Two views,
 * headerInfoLayout and headerTab, may be absent and are then null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every non-null field points at a view found under the root
 * that bind was given.
 */
public final class ViewDetailHeaderNormalBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout detailHeaderLayout;

    @androidx.annotation.NonNull
    public final TextViewEx headerDistance;

    /**
     * Null when bind finds no view with this id under the root.
     */
    @androidx.annotation.Nullable
    public final LinearLayout headerInfoLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout headerNormalLayout;

    /**
     * Like headerInfoLayout, may be null; callers must check before use.
     */
    @androidx.annotation.Nullable
    public final ImageView headerTab;

    @androidx.annotation.NonNull
    public final TextViewEx headerTitle;

    @androidx.annotation.NonNull
    public final LinearLayout llParkingInfoLayout;

    /**
     * Private, so bind is the only path in and its null checks guard the NonNull fields.
     */
    private ViewDetailHeaderNormalBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout detailHeaderLayout, @androidx.annotation.NonNull TextViewEx headerDistance, @androidx.annotation.Nullable LinearLayout headerInfoLayout, @androidx.annotation.NonNull RelativeLayout headerNormalLayout, @androidx.annotation.Nullable ImageView headerTab, @androidx.annotation.NonNull TextViewEx headerTitle, @androidx.annotation.NonNull LinearLayout llParkingInfoLayout) {
        this.rootView = rootView;
        this.detailHeaderLayout = detailHeaderLayout;
        this.headerDistance = headerDistance;
        this.headerInfoLayout = headerInfoLayout;
        this.headerNormalLayout = headerNormalLayout;
        this.headerTab = headerTab;
        this.headerTitle = headerTitle;
        this.llParkingInfoLayout = llParkingInfoLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewDetailHeaderNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewDetailHeaderNormalBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, boolean attachToParent) {
        int id = R.layout.view_detail_header_normal;
        // Always inflates without attaching so the view can be returned after it is added below; a
        // non-null container still supplies layout params.
        View root = inflater.inflate(id, container, false);

        // container must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewDetailHeaderNormalBinding bind(@androidx.annotation.NonNull View rootView) {
        // Optional views may be null; a missing required view throws with its resource name.
        int id;
        missingId:
        {
            // Each lookup first stores its id, so when a break leaves the block, id still names
            // the view that was missing.
            id = R.id.detail_header_layout;
            RelativeLayout detailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderLayout == null) {
                break missingId;
            }

            id = R.id.header_distance;
            TextViewEx headerDistance = ViewBindings.findChildViewById(rootView, id);
            if (headerDistance == null) {
                break missingId;
            }

            id = R.id.header_info_layout;
            // No null check here: this view is optional.
            LinearLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.header_normal_layout;
            RelativeLayout headerNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerNormalLayout == null) {
                break missingId;
            }

            id = R.id.header_tab;
            ImageView headerTab = ViewBindings.findChildViewById(rootView, id);

            id = R.id.header_title;
            TextViewEx headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.ll_parking_info_layout;
            LinearLayout llParkingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (llParkingInfoLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root fails with
            // ClassCastException.
            return new ViewDetailHeaderNormalBinding((RelativeLayout) rootView, detailHeaderLayout,
                    headerDistance, headerInfoLayout, headerNormalLayout, headerTab, headerTitle,
                    llParkingInfoLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
