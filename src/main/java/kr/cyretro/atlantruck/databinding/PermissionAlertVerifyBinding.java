/*
 * Binds the permission_alert_verify layout by inflating it or wrapping an existing tree. It looks
 * up the finish and settings buttons plus three text views by id, and exposes them as fields with
 * getRoot returning the root LinearLayout.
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

/**
 * Built only through bind, so every field refers to a view present under the root at construction.
 */
public final class PermissionAlertVerifyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final TextView btnSetting;

    @NonNull
    public final TextView permissionTitle;

    @NonNull
    public final TextView permissionWarning;

    @NonNull
    public final TextView permissionWarning1;

    private PermissionAlertVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFinish,
                                         @NonNull TextView btnSetting, @NonNull TextView permissionTitle,
                                         @NonNull TextView permissionWarning, @NonNull TextView permissionWarning1) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnSetting = btnSetting;
        this.permissionTitle = permissionTitle;
        this.permissionWarning = permissionWarning;
        this.permissionWarning1 = permissionWarning1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionAlertVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionAlertVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens through addView. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.permission_alert_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionAlertVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id. A break out of this block then leaves id naming the
        // first view, in lookup order, that is absent.
        missingId: {
            id = R.id.btn_finish;
            TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.permission_title;
            TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionTitle == null) {
                break missingId;
            }

            id = R.id.permission_warning;
            TextView permissionWarning = ViewBindings.findChildViewById(rootView, id);
            if (permissionWarning == null) {
                break missingId;
            }

            id = R.id.permission_warning1;
            TextView permissionWarning1 = ViewBindings.findChildViewById(rootView, id);
            if (permissionWarning1 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is a different type.
            return new PermissionAlertVerifyBinding((LinearLayout) rootView, btnFinish, btnSetting,
                    permissionTitle, permissionWarning, permissionWarning1);
        }
        // Converts the failing id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
