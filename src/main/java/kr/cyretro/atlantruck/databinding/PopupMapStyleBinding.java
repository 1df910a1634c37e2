/*
 * Binds the popup_map_style layout. bind looks up ten required children under a LinearLayout root:
 * a ConstraintLayout, an icon, label and container for each of two choices named normal view and
 * sky view, and the style, notice and verify texts. The inflate overloads create the layout and
 * pass its root to bind. A binding is built only when all ten views are present, so every public
 * field is non-null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupMapStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id cl_setting. Because bind assigns the found view to a ConstraintLayout, the
     * layout must use that class for this id.
     */
    @NonNull
    public final ConstraintLayout clSetting;

    @NonNull
    public final ImageView normalViewIcon;

    @NonNull
    public final ImageView skyViewIcon;

    /**
     * Found under ll_normal_view, while its icon and label use iv_normalview and tv_normalview
     * without the inner underscore; the sky view ids follow the same pattern.
     */
    @NonNull
    public final LinearLayout normalViewLayout;

    @NonNull
    public final LinearLayout skyViewLayout;

    /**
     * Found under id notice.
     */
    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView normalViewLabel;

    @NonNull
    public final TextView skyViewLabel;

    /**
     * Found under id tv_style.
     */
    @NonNull
    public final TextView styleTitle;

    /**
     * Found under id tv_verify.
     */
    @NonNull
    public final TextView verifyText;

    /**
     * Private, so only bind calls it. The two ImageViews, two inner LinearLayouts and five
     * TextViews sit side by side, so a swapped argument would compile but bind the wrong view.
     */
    private PopupMapStyleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSetting,
            @NonNull ImageView normalViewIcon, @NonNull ImageView skyViewIcon,
            @NonNull LinearLayout normalViewLayout, @NonNull LinearLayout skyViewLayout,
            @NonNull TextView noticeText, @NonNull TextView normalViewLabel, @NonNull TextView skyViewLabel,
            @NonNull TextView styleTitle, @NonNull TextView verifyText) {
        this.rootView = rootView;
        this.clSetting = clSetting;
        this.normalViewIcon = normalViewIcon;
        this.skyViewIcon = skyViewIcon;
        this.normalViewLayout = normalViewLayout;
        this.skyViewLayout = skyViewLayout;
        this.noticeText = noticeText;
        this.normalViewLabel = normalViewLabel;
        this.skyViewLabel = skyViewLabel;
        this.styleTitle = styleTitle;
        this.verifyText = verifyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the ids in field order and stops at the first null. If notice and tv_verify are
     * both missing, the exception names notice. The final cast needs the root to be a
     * LinearLayout.
     */
    @NonNull
    public static PopupMapStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cl_setting;
            ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
            if (clSetting == null) {
                break missingId;
            }

            id = R.id.iv_normalview;
            ImageView normalViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (normalViewIcon == null) {
                break missingId;
            }

            id = R.id.iv_skyview;
            ImageView skyViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (skyViewIcon == null) {
                break missingId;
            }

            id = R.id.ll_normal_view;
            LinearLayout normalViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalViewLayout == null) {
                break missingId;
            }

            id = R.id.ll_sky_view;
            LinearLayout skyViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (skyViewLayout == null) {
                break missingId;
            }

            id = R.id.notice;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.tv_normalview;
            TextView normalViewLabel = ViewBindings.findChildViewById(rootView, id);
            if (normalViewLabel == null) {
                break missingId;
            }

            id = R.id.tv_skyview;
            TextView skyViewLabel = ViewBindings.findChildViewById(rootView, id);
            if (skyViewLabel == null) {
                break missingId;
            }

            id = R.id.tv_style;
            TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
            if (styleTitle == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView verifyText = ViewBindings.findChildViewById(rootView, id);
            if (verifyText == null) {
                break missingId;
            }

            return new PopupMapStyleBinding((LinearLayout) rootView, clSetting, normalViewIcon,
                    skyViewIcon, normalViewLayout, skyViewLayout, noticeText, normalViewLabel,
                    skyViewLabel, styleTitle, verifyText);
        }
        // Reached only through a break, with id still set to the id of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always passes a null parent and false, which is the one combination where addView is never
     * reached.
     */
    @NonNull
    public static PopupMapStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMapStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the popup_map_style root itself is returned. addView follows
        // only when asked, and bind runs after it, so a missing id throws with the root already
        // added to parent.
        View root = inflater.inflate(R.layout.popup_map_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
