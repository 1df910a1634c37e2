/*
 * Binds the driving_score_cancel_popup layout, whose LinearLayout root holds two required text
 * views, cancel and yes. inflate creates the tree and passes it to bind, which looks up cancel and
 * then yes and throws if either is missing. The root is cast to LinearLayout when the instance is
 * built.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class DrivingScoreCancelPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView yes;

    private DrivingScoreCancelPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView yes) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrivingScoreCancelPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the inflated root is added to it
     * by hand after inflation.
     */
    @NonNull
    public static DrivingScoreCancelPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.driving_score_cancel_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrivingScoreCancelPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new DrivingScoreCancelPopupBinding((LinearLayout) rootView, cancel, yes);
        }
        // id holds whichever lookup failed. cancel is checked first, so if both are missing, only
        // cancel is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
