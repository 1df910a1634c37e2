/*
 * Wraps the edit_my_place_list layout as six typed view fields. The inflate overloads build the
 * tree and hand it to bind, which looks up each required child id in turn. The first id that has
 * no view aborts with a NullPointerException naming it. Otherwise the private constructor stores
 * the views behind getRoot's RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditMyPlaceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView editGoalAddress;

    @NonNull
    public final CheckBox editGoalDeleteCheck;

    @NonNull
    public final TextView editGoalName;

    @NonNull
    public final RelativeLayout editInfoRootLayout;

    @NonNull
    public final ImageView favoriteMenuBtn;

    /**
     * Only bind calls this, after every lookup has returned a view, so all six fields are
     * non-null.
     */
    private EditMyPlaceListBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomDivider, @NonNull TextView editGoalAddress,
            @NonNull CheckBox editGoalDeleteCheck, @NonNull TextView editGoalName,
            @NonNull RelativeLayout editInfoRootLayout, @NonNull ImageView favoriteMenuBtn) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.editGoalAddress = editGoalAddress;
        this.editGoalDeleteCheck = editGoalDeleteCheck;
        this.editGoalName = editGoalName;
        this.editInfoRootLayout = editInfoRootLayout;
        this.favoriteMenuBtn = favoriteMenuBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditMyPlaceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditMyPlaceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params and never attaches the view;
        // attaching happens below.
        View root = inflater.inflate(R.layout.edit_my_place_list, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditMyPlaceListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        // id is overwritten before each lookup, so after a break it holds the first missing view's
        // id.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.edit_goal_address;
            TextView editGoalAddress = ViewBindings.findChildViewById(rootView, id);
            if (editGoalAddress == null) {
                break missingId;
            }

            id = R.id.edit_goal_delete_check;
            CheckBox editGoalDeleteCheck = ViewBindings.findChildViewById(rootView, id);
            if (editGoalDeleteCheck == null) {
                break missingId;
            }

            id = R.id.edit_goal_name;
            TextView editGoalName = ViewBindings.findChildViewById(rootView, id);
            if (editGoalName == null) {
                break missingId;
            }

            // Found by id among the root's descendants, so this is a separate view from rootView
            // even though both are RelativeLayouts.
            id = R.id.edit_info_root_layout;
            RelativeLayout editInfoRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (editInfoRootLayout == null) {
                break missingId;
            }

            id = R.id.favorite_menu_btn;
            ImageView favoriteMenuBtn = ViewBindings.findChildViewById(rootView, id);
            if (favoriteMenuBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new EditMyPlaceListBinding((RelativeLayout) rootView, bottomDivider,
                    editGoalAddress, editGoalDeleteCheck, editGoalName, editInfoRootLayout,
                    favoriteMenuBtn);
        }
        // A missing edit_goal_name view, for example, produces a message ending in
        // id/edit_goal_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
