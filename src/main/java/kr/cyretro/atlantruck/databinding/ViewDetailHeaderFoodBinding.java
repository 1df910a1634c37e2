/*
 * Binds the view_detail_header_food layout, rooted in a RelativeLayout, to typed fields for three
 * required views and two optional ones. inflate creates the tree and delegates to bind. bind
 * throws NullPointerException naming the first absent required id. It accepts a missing
 * header_info_layout or header_tab and stores null for them, so those two fields must be
 * null-checked before use.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ViewDetailHeaderFoodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @Nullable
    public final LinearLayout headerInfoLayout;

    @NonNull
    public final RelativeLayout headerNormalLayout;

    /**
     * If the view found under header_title is not a TextViewEx, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextViewEx headerTitle;

    @Nullable
    public final ImageView headerTab;

    @NonNull
    public final RelativeLayout detailHeaderLayout;

    private ViewDetailHeaderFoodBinding(@NonNull RelativeLayout rootView,
                                        @Nullable LinearLayout headerInfoLayout,
                                        @NonNull RelativeLayout headerNormalLayout, @NonNull TextViewEx headerTitle,
                                        @Nullable ImageView headerTab, @NonNull RelativeLayout detailHeaderLayout) {
        this.rootView = rootView;
        this.headerInfoLayout = headerInfoLayout;
        this.headerNormalLayout = headerNormalLayout;
        this.headerTitle = headerTitle;
        this.headerTab = headerTab;
        this.detailHeaderLayout = detailHeaderLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDetailHeaderFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailHeaderFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.view_detail_header_food, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return ViewDetailHeaderFoodBinding.bind(rootView);
    }

    @NonNull
    public static ViewDetailHeaderFoodBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.detail_header_layout;
            RelativeLayout detail_header_layout = ViewBindings.findChildViewById(rootView, id);
            if (detail_header_layout == null) {
                break missingId;
            }

            // optional view, may be absent
            id = R.id.header_info_layout;
            // id is overwritten here but never used for a break, so the error message can only
            // name a required view.
            LinearLayout header_info_layout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.header_normal_layout;
            RelativeLayout header_normal_layout = ViewBindings.findChildViewById(rootView, id);
            if (header_normal_layout == null) {
                break missingId;
            }

            // optional view, may be absent
            id = R.id.header_tab;
            ImageView header_tab = ViewBindings.findChildViewById(rootView, id);

            // If header_title is missing, the break reports header_title, because id was
            // reassigned after the header_tab lookup.
            id = R.id.header_title;
            TextViewEx header_title = ViewBindings.findChildViewById(rootView, id);
            if (header_title == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all required views were found; a root of
            // another type then throws ClassCastException.
            return new ViewDetailHeaderFoodBinding((RelativeLayout) rootView, header_info_layout, header_normal_layout, header_title,
                    header_tab, detail_header_layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
