/*
 * Holds typed references to a popup layout's views: a LinearLayout root that also serves as
 * popupContainer, and six TextView children. Both inflate methods build the view tree and pass its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * first takes the container from the root, then finds each text view in turn, and either returns a
 * complete binding or throws a NullPointerException that names the first missing child.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupDepositWithdrawBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * This field holds the same object as the private root. bind gets it by casting rootView
     * rather than by looking up a child id, so it can never be reported as missing.
     */
    @androidx.annotation.NonNull
    public final LinearLayout popupContainer;

    @androidx.annotation.NonNull
    public final TextView popupGuideTxt;

    @androidx.annotation.NonNull
    public final TextView popupNo;

    @androidx.annotation.NonNull
    public final TextView popupNoticeTxt;

    @androidx.annotation.NonNull
    public final TextView popupTitle;

    @androidx.annotation.NonNull
    public final TextView popupWithdrawAmount;

    @androidx.annotation.NonNull
    public final TextView popupYes;

    private PopupDepositWithdrawBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout popupContainer,
            @androidx.annotation.NonNull TextView popupGuideTxt,
            @androidx.annotation.NonNull TextView popupNo,
            @androidx.annotation.NonNull TextView popupNoticeTxt,
            @androidx.annotation.NonNull TextView popupTitle,
            @androidx.annotation.NonNull TextView popupWithdrawAmount,
            @androidx.annotation.NonNull TextView popupYes) {
        this.rootView = rootView;
        this.popupContainer = popupContainer;
        this.popupGuideTxt = popupGuideTxt;
        this.popupNo = popupNo;
        this.popupNoticeTxt = popupNoticeTxt;
        this.popupTitle = popupTitle;
        this.popupWithdrawAmount = popupWithdrawAmount;
        this.popupYes = popupYes;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // This overrides ViewBinding's View-typed getRoot with LinearLayout, so it returns the
        // same object as popupContainer.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopupDepositWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the popup root gets no layout params from
        // a container until the caller places it somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopupDepositWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens in the addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popup_deposit_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopupDepositWithdrawBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        LinearLayout popupContainer = (LinearLayout) rootView;

        // The container cast above runs before any lookup, so a root that isn't a LinearLayout
        // throws ClassCastException before a missing child could be reported.
        int id;
        missingId: {
            id = R.id.popup_guide_txt;
            TextView popupGuideTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupGuideTxt == null) {
                break missingId;
            }

            id = R.id.popup_no;
            TextView popupNo = ViewBindings.findChildViewById(rootView, id);
            if (popupNo == null) {
                break missingId;
            }

            id = R.id.popup_notice_txt;
            TextView popupNoticeTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupNoticeTxt == null) {
                break missingId;
            }

            id = R.id.popup_title;
            TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupTitle == null) {
                break missingId;
            }

            id = R.id.popup_withdraw_amount;
            TextView popupWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
            if (popupWithdrawAmount == null) {
                break missingId;
            }

            id = R.id.popup_yes;
            TextView popupYes = ViewBindings.findChildViewById(rootView, id);
            if (popupYes == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the first two constructor arguments are the
            // same LinearLayout.
            return new PopupDepositWithdrawBinding((LinearLayout) rootView, popupContainer, popupGuideTxt,
                    popupNo, popupNoticeTxt, popupTitle, popupWithdrawAmount, popupYes);
        }

        // After a break, id holds the id of the failing lookup. For example, if only popup_yes is
        // absent, the five earlier lookups pass and the message ends with package:id/popup_yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
