/*
 * Binds the chapter_error_report layout, a LinearLayout root holding a back image, a title_layout
 * RelativeLayout, title text, my_report text, a TabLayout and a ViewPager. inflate builds the view
 * tree and hands the root to bind. bind looks up six children in order and uses the root itself as
 * containerRoot. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every public field refers to a view under the one root that
 * was passed there.
 */
public final class UnitInfo implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * The same object as the private rootView, not a child view.
     */
    @NonNull
    public final LinearLayout containerRoot;

    @NonNull
    public final TextView myReport;

    @NonNull
    public final TabLayout tabErrorReport;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager vpBodyLayer;

    private UnitInfo(@NonNull LinearLayout rootView, @NonNull ImageView back,
                              @NonNull LinearLayout containerRoot, @NonNull TextView myReport,
                              @NonNull TabLayout tabErrorReport, @NonNull RelativeLayout titleLayout,
                              @NonNull TextView tvTitle, @NonNull ViewPager vpBodyLayer) {
        this.rootView = rootView;
        this.back = back;
        this.containerRoot = containerRoot;
        this.myReport = myReport;
        this.tabErrorReport = tabErrorReport;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.vpBodyLayer = vpBodyLayer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnitInfo inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitInfo inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attachment follows the flag,
        // so true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.chapter_error_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnitInfo bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to that view's id. containerRoot needs no
        // id because it is the root.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // This cast happens after back is found, so a root that is not a LinearLayout throws
            // ClassCastException here instead of reaching the missing-view path.
            LinearLayout containerRoot = (LinearLayout) rootView;

            id = R.id.my_report;
            TextView myReport = ViewBindings.findChildViewById(rootView, id);
            if (myReport == null) {
                break missingId;
            }

            id = R.id.tab_error_report;
            TabLayout tabErrorReport = ViewBindings.findChildViewById(rootView, id);
            if (tabErrorReport == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The id is tv_Title with a capital T, which is a different id from tv_title; renaming
            // it in the layout must be matched here.
            id = R.id.tv_Title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_body_layer;
            // The field type is the androidx ViewPager, so a ViewPager2 in the layout would fail
            // this cast.
            ViewPager vpBodyLayer = ViewBindings.findChildViewById(rootView, id);
            if (vpBodyLayer == null) {
                break missingId;
            }

            return new UnitInfo((LinearLayout) rootView, back,
                    containerRoot, myReport, tabErrorReport, titleLayout, tvTitle, vpBodyLayer);
        }
        // Converts the failing id into its resource name for the message; for example, a missing
        // vp_body_layer gives a name ending in id/vp_body_layer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
