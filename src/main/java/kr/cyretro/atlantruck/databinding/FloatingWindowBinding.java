/*
 * Binds the views of the layout_floating_window layout to typed final fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds every
 * required child, stops at the first one that is absent, and only then calls the private
 * constructor. The resulting object holds view references only and keeps no other state. getRoot
 * returns the RelativeLayout that the lookups ran against.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * views of the single root it was built from; re-inflating the layout needs a new binding.
 */
public final class FloatingWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as the root view, because bind assigns the cast root here instead
     * of looking up a child.
     */
    @NonNull
    public final RelativeLayout baseRoot;

    @NonNull
    public final TextView curSpeedNum;

    @NonNull
    public final TextView curSpeedUnit;

    @NonNull
    public final TextView limitSpeedNum;

    @NonNull
    public final LinearLayout overSpeedLayout;

    @NonNull
    public final LinearLayout overSpeedRightLayout;

    @NonNull
    public final ImageView speedBg;

    @NonNull
    public final TextView warningPosInfo1;

    @NonNull
    public final TextView warningPosInfo2;

    @NonNull
    public final TextView warningPosInfo3;

    @NonNull
    public final ImageView wgBtbt;

    @NonNull
    public final ImageView wgBtbtBackground;

    @NonNull
    public final TextView wgBtbtRightDist;

    @NonNull
    public final ImageView wgNtbt;

    @NonNull
    public final RelativeLayout wgNtbtNormalRoot;

    @NonNull
    public final TextView wgNtbtDist;

    @NonNull
    public final LinearLayout wgObtopbar;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is a non-null view found under the root.
     */
    private FloatingWindowBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout baseRoot,
                                  @NonNull TextView curSpeedNum, @NonNull TextView curSpeedUnit,
                                  @NonNull TextView limitSpeedNum, @NonNull LinearLayout overSpeedLayout,
                                  @NonNull LinearLayout overSpeedRightLayout,
                                  @NonNull ImageView speedBg, @NonNull TextView warningPosInfo1,
                                  @NonNull TextView warningPosInfo2, @NonNull TextView warningPosInfo3,
                                  @NonNull ImageView wgBtbt, @NonNull ImageView wgBtbtBackground,
                                  @NonNull TextView wgBtbtRightDist,
                                  @NonNull ImageView wgNtbt, @NonNull RelativeLayout wgNtbtNormalRoot,
                                  @NonNull TextView wgNtbtDist,
                                  @NonNull LinearLayout wgObtopbar) {
        this.rootView = rootView;
        this.baseRoot = baseRoot;
        this.curSpeedNum = curSpeedNum;
        this.curSpeedUnit = curSpeedUnit;
        this.limitSpeedNum = limitSpeedNum;
        this.overSpeedLayout = overSpeedLayout;
        this.overSpeedRightLayout = overSpeedRightLayout;
        this.speedBg = speedBg;
        this.warningPosInfo1 = warningPosInfo1;
        this.warningPosInfo2 = warningPosInfo2;
        this.warningPosInfo3 = warningPosInfo3;
        this.wgBtbt = wgBtbt;
        this.wgBtbtBackground = wgBtbtBackground;
        this.wgBtbtRightDist = wgBtbtRightDist;
        this.wgNtbt = wgNtbt;
        this.wgNtbtNormalRoot = wgNtbtNormalRoot;
        this.wgNtbtDist = wgNtbtDist;
        this.wgObtopbar = wgObtopbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the check below, so attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingWindowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to the shared error path with id still
        // naming the missing view. Reaching the return means all sixteen lookups succeeded.
        // Lookups run in a fixed order, so if several views are missing only the first one in this
        // order is reported.
        missingId: {
            id = R.id.cur_speed_num;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A view of the wrong class fails here with ClassCastException instead of the
            // missing-view error.
            TextView curSpeedNum = ViewBindings.findChildViewById(rootView, id);
            if (curSpeedNum == null) {
                break missingId;
            }

            id = R.id.cur_speed_unit;
            TextView curSpeedUnit = ViewBindings.findChildViewById(rootView, id);
            if (curSpeedUnit == null) {
                break missingId;
            }

            id = R.id.limit_speed_num;
            TextView limitSpeedNum = ViewBindings.findChildViewById(rootView, id);
            if (limitSpeedNum == null) {
                break missingId;
            }

            id = R.id.over_speed_layout;
            LinearLayout overSpeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (overSpeedLayout == null) {
                break missingId;
            }

            id = R.id.over_speed_right_layout;
            LinearLayout overSpeedRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (overSpeedRightLayout == null) {
                break missingId;
            }

            id = R.id.speed_bg;
            ImageView speedBg = ViewBindings.findChildViewById(rootView, id);
            if (speedBg == null) {
                break missingId;
            }

            id = R.id.warning_pos_info1;
            TextView warningPosInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (warningPosInfo1 == null) {
                break missingId;
            }

            id = R.id.warning_pos_info2;
            TextView warningPosInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (warningPosInfo2 == null) {
                break missingId;
            }

            id = R.id.warning_pos_info3;
            TextView warningPosInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (warningPosInfo3 == null) {
                break missingId;
            }

            id = R.id.wg_BTBT;
            ImageView wgBtbt = ViewBindings.findChildViewById(rootView, id);
            if (wgBtbt == null) {
                break missingId;
            }

            id = R.id.wg_BTBT_background;
            ImageView wgBtbtBackground = ViewBindings.findChildViewById(rootView, id);
            if (wgBtbtBackground == null) {
                break missingId;
            }

            id = R.id.wg_BTBT_right_dist;
            TextView wgBtbtRightDist = ViewBindings.findChildViewById(rootView, id);
            if (wgBtbtRightDist == null) {
                break missingId;
            }

            // baseRoot is the root itself, so it gets no lookup and no null check; a root that is
            // not a RelativeLayout throws ClassCastException here, after the twelve lookups above
            // have already run.
            RelativeLayout baseRoot = (RelativeLayout) rootView;

            id = R.id.wg_NTBT;
            ImageView wgNtbt = ViewBindings.findChildViewById(rootView, id);
            if (wgNtbt == null) {
                break missingId;
            }

            id = R.id.wg_NTBT_dist;
            TextView wgNtbtDist = ViewBindings.findChildViewById(rootView, id);
            if (wgNtbtDist == null) {
                break missingId;
            }

            id = R.id.wg_NTBT_normal_root;
            RelativeLayout wgNtbtNormalRoot = ViewBindings.findChildViewById(rootView, id);
            if (wgNtbtNormalRoot == null) {
                break missingId;
            }

            id = R.id.wg_obtopbar;
            LinearLayout wgObtopbar = ViewBindings.findChildViewById(rootView, id);
            if (wgObtopbar == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so rootView and baseRoot end
            // up as the same object.
            return new FloatingWindowBinding((RelativeLayout) rootView,
                    baseRoot,
                    curSpeedNum, curSpeedUnit, limitSpeedNum, overSpeedLayout,
                    overSpeedRightLayout,
                    speedBg, warningPosInfo1, warningPosInfo2, warningPosInfo3, wgBtbt,
                    wgBtbtBackground,
                    wgBtbtRightDist, wgNtbt, wgNtbtNormalRoot,
                    wgNtbtDist, wgObtopbar);
        }
        // Turns the numeric id of the first missing view into its full resource name; for example,
        // a layout lacking cur_speed_num yields a name ending in id/cur_speed_num.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a custom exception type, reports the incomplete layout, and
        // its message carries the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
