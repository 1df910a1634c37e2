/*
 * Holds typed references to a small popup layout's views: two buttons and two text views under a
 * LinearLayout root. Both inflate methods build the view tree and pass its root to bind, which
 * finds all four children in a fixed order or throws. A returned binding therefore never holds a
 * null field, and its fields keep the views found when bind ran.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupTradeCopyInfoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnCancel;

    @androidx.annotation.NonNull
    public final Button btnVerify;

    @androidx.annotation.NonNull
    public final TextView tvInfo;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private PopupTradeCopyInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull Button btnCancel, @androidx.annotation.NonNull Button btnVerify,
            @androidx.annotation.NonNull TextView tvInfo, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnVerify = btnVerify;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // This overrides ViewBinding's View-typed getRoot with LinearLayout, so callers can use it
        // without a cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopupTradeCopyInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the caller must place getRoot() in a
        // container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopupTradeCopyInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. If attachToParent is true, the
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.popup_trade_copy_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopupTradeCopyInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root and is reached only after all four lookups have
            // passed, so a wrong root class surfaces as ClassCastException at this point.
            return new PopupTradeCopyInfoBinding((LinearLayout) rootView, btnCancel, btnVerify,
                    tvInfo, tvTitle);
        }

        // After a break, id holds the failing lookup's id. For example, if only tv_info is absent,
        // both buttons are found and the message ends with package:id/tv_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
