/*
 * Binds the popup_signature layout: a LinearLayout root holding two Buttons, cancel and verify,
 * and the FrameLayout flSignature. inflate creates the views and passes the root to bind. bind
 * confirms that all three children exist before building the binding, and otherwise throws with
 * the missing view's resource name.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final FrameLayout flSignature;

    @NonNull
    public final Button verify;

    private PopupSignatureBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
                                  @NonNull FrameLayout flSignature, @NonNull Button verify) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.flSignature = flSignature;
        this.verify = verify;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.popup_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSignatureBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in the order cancel, flSignature, verify, and the first absent view ends the
        // block with id pointing at it.
        missingId: {
            id = R.id.cancel;
            // Declared as Button, so a cancel view of another class fails with ClassCastException
            // instead of the missing-view message.
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.flSignature;
            FrameLayout flSignature = ViewBindings.findChildViewById(rootView, id);
            if (flSignature == null) {
                break missingId;
            }

            id = R.id.verify;
            Button verify = ViewBindings.findChildViewById(rootView, id);
            if (verify == null) {
                break missingId;
            }

            // Returns only when all three lookups succeeded; the root cast fails if the root is
            // not a LinearLayout.
            return new PopupSignatureBinding((LinearLayout) rootView, cancel, flSignature, verify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
