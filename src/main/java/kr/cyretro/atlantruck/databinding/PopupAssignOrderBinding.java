/*
 * Gives typed access to the views of the popup_assign_order layout, whose root is a LinearLayout.
 * The views are two LinearLayouts named cancel and verify, a count_layout RelativeLayout, an image
 * and text for the count, a title and a guide text. Both inflate overloads end in bind, which
 * checks the seven children in a fixed order. It builds the binding only when none is missing, and
 * otherwise throws with the resource name of the first absent view.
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
 * Holds references only; a binding is tied to the one root it was bound to and is never pointed at
 * another.
 */
public final class PopupAssignOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cancel;

    @NonNull
    public final RelativeLayout countLayout;

    @NonNull
    public final TextView guideTxt;

    @NonNull
    public final ImageView ivCount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout verify;

    /**
     * Reachable only from bind, so each argument has already passed its null check.
     */
    private PopupAssignOrderBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout cancel,
                                    @NonNull RelativeLayout countLayout,
                                    @NonNull TextView guideTxt, @NonNull ImageView ivCount,
                                    @NonNull TextView tvCount, @NonNull TextView tvTitle,
                                    @NonNull LinearLayout verify) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.countLayout = countLayout;
        this.guideTxt = guideTxt;
        this.ivCount = ivCount;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.verify = verify;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAssignOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is a popup view that is not
        // yet placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAssignOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens through addView below only when
        // requested, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_assign_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAssignOrderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each step records the id before searching, so a break leaves id on the view that was not
        // found. For example, a layout without tv_count still finds cancel through iv_count and
        // then reports tv_count.
        missingId: {
            id = R.id.cancel;
            LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.count_layout;
            // Every lookup starts from the root and searches its whole subtree, so whether
            // iv_count or tv_count sit inside count_layout does not change what is found.
            RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.guide_txt;
            TextView guideTxt = ViewBindings.findChildViewById(rootView, id);
            if (guideTxt == null) {
                break missingId;
            }

            id = R.id.iv_count;
            ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
            if (ivCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verify;
            LinearLayout verify = ViewBindings.findChildViewById(rootView, id);
            if (verify == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups. A root of another
            // type throws ClassCastException instead of the missing-view error.
            return new PopupAssignOrderBinding((LinearLayout) rootView, cancel, countLayout,
                    guideTxt, ivCount, tvCount, tvTitle, verify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
