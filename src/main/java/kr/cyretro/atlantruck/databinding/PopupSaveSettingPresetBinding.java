/*
 * Binds the popup_save_setting_preset layout: an EditText for a title, a delete button, several
 * TextViews and their container, all held as non-null final fields. inflate turns the layout into
 * views and passes the root to bind. bind looks up eight children by id in a fixed order and
 * constructs the binding only when all of them are found. The first missing child ends the lookups
 * and is reported by resource name in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public final class PopupSaveSettingPresetBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Outer LinearLayout returned by getRoot; it is the view given to bind, not one looked up by
     * id.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final RelativeLayout flTitle;

    @NonNull
    public final ImageButton ibDeleteText;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvInformation1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVerify;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded.
     */
    private PopupSaveSettingPresetBinding(@NonNull LinearLayout root, @NonNull EditText etTitle,
            @NonNull RelativeLayout flTitle, @NonNull ImageButton ibDeleteText,
            @NonNull TextView tvExit, @NonNull TextView tvInformation,
            @NonNull TextView tvInformation1, @NonNull TextView tvTitle,
            @NonNull TextView tvVerify) {
        this.root = root;
        this.etTitle = etTitle;
        this.flTitle = flTitle;
        this.ibDeleteText = ibDeleteText;
        this.tvExit = tvExit;
        this.tvInformation = tvInformation;
        this.tvInformation1 = tvInformation1;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static PopupSaveSettingPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation and, when attachToParent is true, is the
     * container the root is added to, so it must then be non-null.
     */
    @NonNull
    public static PopupSaveSettingPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_save_setting_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order matches the field order. For example, if both tv_exit and tv_verify are absent,
     * the exception names tv_exit, and tv_verify is never looked up.
     */
    @NonNull
    public static PopupSaveSettingPresetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            EditText etTitle;
            id = R.id.et_title;
            etTitle = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            RelativeLayout flTitle;
            id = R.id.fl_title;
            flTitle = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            ImageButton ibDeleteText;
            id = R.id.ib_delete_text;
            ibDeleteText = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ibDeleteText == null) {
                break missingId;
            }

            TextView tvExit;
            id = R.id.tv_exit;
            tvExit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            TextView tvInformation;
            id = R.id.tv_information;
            tvInformation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            TextView tvInformation1;
            id = R.id.tv_information1;
            tvInformation1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInformation1 == null) {
                break missingId;
            }

            TextView tvTitle;
            id = R.id.tv_title;
            tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            TextView tvVerify;
            id = R.id.tv_verify;
            tvVerify = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException
            // instead of the missing-view exception.
            return new PopupSaveSettingPresetBinding((LinearLayout) rootView, etTitle, flTitle,
                    ibDeleteText, tvExit, tvInformation, tvInformation1, tvTitle, tvVerify);
        }
        // Converts the id of the first missing view into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
