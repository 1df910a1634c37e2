/*
 * Holds the root and 29 child views of the dialog_road_guide_setting layout as typed final fields,
 * so dialog code can set texts and listeners without its own lookups. Every inflate path ends in
 * bind, which looks up the 29 child IDs in a fixed order. If one is missing, it stops there with a
 * NullPointerException naming it. Otherwise it passes the root and every child to the private
 * constructor. Each field is set exactly once, so an instance never holds a partly filled set of
 * views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoadGuideSettingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonSet;

    @NonNull
    public final Button buttonVerify;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView popupTitle;

    @NonNull
    public final RelativeLayout bottomRelativeLayout;

    @NonNull
    public final RelativeLayout hipassBoxLayout;

    @NonNull
    public final RelativeLayout limitAvoidBoxLayout;

    @NonNull
    public final RelativeLayout narrowAvoidBoxLayout;

    @NonNull
    public final RelativeLayout uturnAvoidBoxLayout;

    @NonNull
    public final TextView tvAvoidDanger;

    @NonNull
    public final TextView tvAvoidHeight;

    @NonNull
    public final TextView tvAvoidTime;

    @NonNull
    public final TextView tvAvoidWeight;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView tvHipass;

    @NonNull
    public final TextView hipassTitleText;

    @NonNull
    public final TextView limitAvoidTitleText;

    @NonNull
    public final TextView limitHeightText;

    @NonNull
    public final TextView limitWeightText;

    @NonNull
    public final TextView tvNarrow;

    @NonNull
    public final TextView narrowTitleText;

    @NonNull
    public final TextView roadGuideContentText;

    @NonNull
    public final TextView tvUturn;

    @NonNull
    public final TextView uturnTitleText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final View dividerView;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view;
     * the 30 parameters follow the field order, and swapping two of the same type would compile
     * but wire the wrong views.
     */
    private RoadGuideSettingDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonCancel, @NonNull Button buttonClose, @NonNull Button buttonSet,
            @NonNull Button buttonVerify, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout topLayout, @NonNull TextView popupTitle,
            @NonNull RelativeLayout bottomRelativeLayout, @NonNull RelativeLayout hipassBoxLayout,
            @NonNull RelativeLayout limitAvoidBoxLayout, @NonNull RelativeLayout narrowAvoidBoxLayout,
            @NonNull RelativeLayout uturnAvoidBoxLayout, @NonNull TextView tvAvoidDanger,
            @NonNull TextView tvAvoidHeight, @NonNull TextView tvAvoidTime,
            @NonNull TextView tvAvoidWeight, @NonNull TextView heightText,
            @NonNull TextView tvHipass, @NonNull TextView hipassTitleText,
            @NonNull TextView limitAvoidTitleText, @NonNull TextView limitHeightText,
            @NonNull TextView limitWeightText, @NonNull TextView tvNarrow,
            @NonNull TextView narrowTitleText, @NonNull TextView roadGuideContentText,
            @NonNull TextView tvUturn, @NonNull TextView uturnTitleText,
            @NonNull TextView weightText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonClose = buttonClose;
        this.buttonSet = buttonSet;
        this.buttonVerify = buttonVerify;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.popupTitle = popupTitle;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.hipassBoxLayout = hipassBoxLayout;
        this.limitAvoidBoxLayout = limitAvoidBoxLayout;
        this.narrowAvoidBoxLayout = narrowAvoidBoxLayout;
        this.uturnAvoidBoxLayout = uturnAvoidBoxLayout;
        this.tvAvoidDanger = tvAvoidDanger;
        this.tvAvoidHeight = tvAvoidHeight;
        this.tvAvoidTime = tvAvoidTime;
        this.tvAvoidWeight = tvAvoidWeight;
        this.heightText = heightText;
        this.tvHipass = tvHipass;
        this.hipassTitleText = hipassTitleText;
        this.limitAvoidTitleText = limitAvoidTitleText;
        this.limitHeightText = limitHeightText;
        this.limitWeightText = limitWeightText;
        this.tvNarrow = tvNarrow;
        this.narrowTitleText = narrowTitleText;
        this.roadGuideContentText = roadGuideContentText;
        this.tvUturn = tvUturn;
        this.uturnTitleText = uturnTitleText;
        this.weightText = weightText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root by its concrete LinearLayout type, which the ViewBinding interface only
        // requires to be a View.
        return rootView;
    }

    @NonNull
    public static RoadGuideSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the root then has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadGuideSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the view itself; attachment, if
        // wanted, happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_road_guide_setting, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, otherwise
            // this call throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadGuideSettingDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each failed check breaks out of this labelled block to the throw below; only a full pass
        // of all 29 lookups reaches the constructor call.
        missingId: {
            id = R.id.btn_cancel;
            // The generic result is cast on assignment, so a view with this ID but not a Button
            // throws ClassCastException here rather than returning null.
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.btn_set;
            Button buttonSet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSet == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerify == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // popupTitle is the only camel-case ID in the chain; it sorts between the ll_ and rl_
            // IDs, which is why it is checked here.
            id = R.id.popupTitle;
            TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupTitle == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomRelativeLayout == null) {
                break missingId;
            }

            // First of the four box lookups; these run only after the buttons, both LinearLayouts,
            // the title and rl_bottom were all found.
            id = R.id.rl_hipass_box;
            RelativeLayout hipassBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (hipassBoxLayout == null) {
                break missingId;
            }

            id = R.id.rl_limit_avoid_box;
            RelativeLayout limitAvoidBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitAvoidBoxLayout == null) {
                break missingId;
            }

            id = R.id.rl_narrow_avoid_box;
            RelativeLayout narrowAvoidBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (narrowAvoidBoxLayout == null) {
                break missingId;
            }

            id = R.id.rl_uturn_avoid_box;
            RelativeLayout uturnAvoidBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (uturnAvoidBoxLayout == null) {
                break missingId;
            }

            // The text views start here and make up the longest stretch of the chain: 17 lookups,
            // from tv_avoid_danger through tv_weight.
            id = R.id.tv_avoid_danger;
            TextView tvAvoidDanger = ViewBindings.findChildViewById(rootView, id);
            if (tvAvoidDanger == null) {
                break missingId;
            }

            id = R.id.tv_avoid_height;
            TextView tvAvoidHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvAvoidHeight == null) {
                break missingId;
            }

            id = R.id.tv_avoid_time;
            TextView tvAvoidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAvoidTime == null) {
                break missingId;
            }

            id = R.id.tv_avoid_weight;
            TextView tvAvoidWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvAvoidWeight == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView heightText = ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            // Worked case: if tv_hipass is absent, the 17 earlier lookups succeed, this one
            // returns null, and id still holds R.id.tv_hipass at the break. The message then names
            // tv_hipass, and the 11 later IDs are never checked.
            id = R.id.tv_hipass;
            TextView tvHipass = ViewBindings.findChildViewById(rootView, id);
            if (tvHipass == null) {
                break missingId;
            }

            id = R.id.tv_hipass_title;
            TextView hipassTitleText = ViewBindings.findChildViewById(rootView, id);
            if (hipassTitleText == null) {
                break missingId;
            }

            id = R.id.tv_limit_avoid_title;
            TextView limitAvoidTitleText = ViewBindings.findChildViewById(rootView, id);
            if (limitAvoidTitleText == null) {
                break missingId;
            }

            id = R.id.tv_limit_height;
            TextView limitHeightText = ViewBindings.findChildViewById(rootView, id);
            if (limitHeightText == null) {
                break missingId;
            }

            id = R.id.tv_limit_weight;
            TextView limitWeightText = ViewBindings.findChildViewById(rootView, id);
            if (limitWeightText == null) {
                break missingId;
            }

            id = R.id.tv_narrow;
            TextView tvNarrow = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrow == null) {
                break missingId;
            }

            id = R.id.tv_narrow_title;
            TextView narrowTitleText = ViewBindings.findChildViewById(rootView, id);
            if (narrowTitleText == null) {
                break missingId;
            }

            // A failure here means every lookup for the narrow IDs already passed, because the
            // order is fixed and each step runs only when the previous one succeeded.
            id = R.id.tv_road_guide_content;
            TextView roadGuideContentText = ViewBindings.findChildViewById(rootView, id);
            if (roadGuideContentText == null) {
                break missingId;
            }

            id = R.id.tv_uturn;
            TextView tvUturn = ViewBindings.findChildViewById(rootView, id);
            if (tvUturn == null) {
                break missingId;
            }

            id = R.id.tv_uturn_title;
            TextView uturnTitleText = ViewBindings.findChildViewById(rootView, id);
            if (uturnTitleText == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Last lookup of the chain; since the declared type is View, only absence of v_divider
            // can make it fail.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even after all
            // 29 children were found.
            return new RoadGuideSettingDialogBinding((LinearLayout) rootView, buttonCancel,
                    buttonClose, buttonSet, buttonVerify, bottomLayout, topLayout, popupTitle,
                    bottomRelativeLayout, hipassBoxLayout, limitAvoidBoxLayout, narrowAvoidBoxLayout,
                    uturnAvoidBoxLayout, tvAvoidDanger, tvAvoidHeight, tvAvoidTime,
                    tvAvoidWeight, heightText, tvHipass, hipassTitleText, limitAvoidTitleText,
                    limitHeightText, limitWeightText, tvNarrow, narrowTitleText,
                    roadGuideContentText, tvUturn, uturnTitleText, weightText, dividerView);
        }
        // Only reached through a break, so id always holds the ID whose lookup just returned null;
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never yields a binding with missing views,
        // so code using the fields needs no null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
