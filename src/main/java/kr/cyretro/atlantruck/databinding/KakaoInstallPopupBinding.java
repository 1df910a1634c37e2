/*
 * Wraps the kakao_install_popup layout as four TextView fields under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind checks the cancel, confirm,
 * information and title ids in that order and throws on the first one that is absent. Otherwise
 * the private constructor keeps them for callers.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KakaoInstallPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView kakaoInstallCancelTxt;

    @NonNull
    public final TextView kakaoInstallConfirmTxt;

    @NonNull
    public final TextView kakaoInstallInfomationTxt;

    @NonNull
    public final TextView kakaoInstallTitle;

    /**
     * All four parameters are TextViews, so swapping two arguments compiles without error but
     * binds the wrong views to the wrong fields.
     */
    private KakaoInstallPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView kakaoInstallCancelTxt, @NonNull TextView kakaoInstallConfirmTxt,
            @NonNull TextView kakaoInstallInfomationTxt, @NonNull TextView kakaoInstallTitle) {
        this.rootView = rootView;
        this.kakaoInstallCancelTxt = kakaoInstallCancelTxt;
        this.kakaoInstallConfirmTxt = kakaoInstallConfirmTxt;
        this.kakaoInstallInfomationTxt = kakaoInstallInfomationTxt;
        this.kakaoInstallTitle = kakaoInstallTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KakaoInstallPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KakaoInstallPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the inflater does not attach, and the
        // explicit addView below does.
        View root = inflater.inflate(R.layout.kakao_install_popup, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KakaoInstallPopupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        // The last id assigned before a break names the missing view in the error thrown after
        // this block.
        missingId: {
            id = R.id.kakao_install_cancel_txt;
            TextView kakaoInstallCancelTxt = ViewBindings.findChildViewById(rootView, id);
            if (kakaoInstallCancelTxt == null) {
                break missingId;
            }

            id = R.id.kakao_install_confirm_txt;
            TextView kakaoInstallConfirmTxt = ViewBindings.findChildViewById(rootView, id);
            if (kakaoInstallConfirmTxt == null) {
                break missingId;
            }

            id = R.id.kakao_install_infomation_txt;
            TextView kakaoInstallInfomationTxt = ViewBindings.findChildViewById(rootView, id);
            if (kakaoInstallInfomationTxt == null) {
                break missingId;
            }

            id = R.id.kakao_install_title;
            TextView kakaoInstallTitle = ViewBindings.findChildViewById(rootView, id);
            if (kakaoInstallTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the popup layout's top view is not a LinearLayout.
            return new KakaoInstallPopupBinding((LinearLayout) rootView, kakaoInstallCancelTxt,
                    kakaoInstallConfirmTxt, kakaoInstallInfomationTxt, kakaoInstallTitle);
        }
        // If only kakao_install_title were missing, the first three lookups pass and the message
        // ends in id/kakao_install_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
