/*
 * Gives typed access to the twelve required child views of the top_menu_simple_w layout, whose
 * root is a RelativeLayout: two ImageButtons, four TextViews, three layouts, two ImageViews and
 * one plain View. inflate produces the view tree and passes it to bind. bind resolves every child
 * id and builds the binding only if all twelve exist. Otherwise it throws NullPointerException
 * with the resource name of the first id it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class TopMenuSimpleWBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout wContactLayout;

    @NonNull
    public final ImageButton wBack;

    @NonNull
    public final TextView wSubTitle;

    @NonNull
    public final TextView wTitle;

    @NonNull
    public final TextView wTitle2;

    @NonNull
    public final LinearLayout wTitleLayout;

    @NonNull
    public final LinearLayout depositLayout;

    @NonNull
    public final ImageView depositIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView depositText;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageButton btnRight;

    /**
     * Parameters drop the w prefix of the fields they fill. wBack and btnRight are both
     * ImageButton, and four parameters are TextView, so the argument order at the call in bind
     * must match this list exactly or views get swapped silently.
     */
    private TopMenuSimpleWBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout contactLayout, @NonNull ImageButton back,
                                  @NonNull TextView subTitle, @NonNull TextView title,
                                  @NonNull TextView title2, @NonNull LinearLayout titleLayout,
                                  @NonNull LinearLayout depositLayout, @NonNull ImageView depositIcon,
                                  @NonNull ImageView infoIcon, @NonNull TextView depositText, @NonNull View bottomLine, @NonNull ImageButton btnRight) {
        this.rootView = rootView;
        this.wContactLayout = contactLayout;
        this.wBack = back;
        this.wSubTitle = subTitle;
        this.wTitle = title;
        this.wTitle2 = title2;
        this.wTitleLayout = titleLayout;
        this.depositLayout = depositLayout;
        this.depositIcon = depositIcon;
        this.infoIcon = infoIcon;
        this.depositText = depositText;
        this.bottomLine = bottomLine;
        this.btnRight = btnRight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopMenuSimpleWBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopMenuSimpleWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is given to the inflater only for layout parameters; attaching is done by addView
        // below, which throws NullPointerException when attachToRoot is true but root is null.
        View rootView = inflater.inflate(R.layout.top_menu_simple_w, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TopMenuSimpleWBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Lookups run in this order, deposit views first and bottom_line and btn_right last;
            // this order decides which id is reported when several are missing.
            id = R.id.depositLayout_w;
            LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
            if (depositLayout == null) {
                break missingId;
            }

            id = R.id.ivDeposit_w;
            ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
            if (ivDeposit == null) {
                break missingId;
            }

            id = R.id.iv_info_w;
            ImageView iv_info = ViewBindings.findChildViewById(rootView, id);
            if (iv_info == null) {
                break missingId;
            }

            id = R.id.tvDeposit_w;
            TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.wBack;
            ImageButton wBack = ViewBindings.findChildViewById(rootView, id);
            if (wBack == null) {
                break missingId;
            }

            id = R.id.wContactLayout;
            RelativeLayout wContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (wContactLayout == null) {
                break missingId;
            }

            id = R.id.wSubTitle;
            TextView wSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (wSubTitle == null) {
                break missingId;
            }

            id = R.id.wTitle;
            TextView wTitle = ViewBindings.findChildViewById(rootView, id);
            if (wTitle == null) {
                break missingId;
            }

            id = R.id.wTitle2;
            TextView wTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (wTitle2 == null) {
                break missingId;
            }

            id = R.id.wTitleLayout;
            LinearLayout wTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (wTitleLayout == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            // The fully qualified name refers to the same ViewBindings class imported above.
            View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btn_right;
            ImageButton btnRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order above, and the cast
            // to RelativeLayout happens only after every child was found.
            return new TopMenuSimpleWBinding((RelativeLayout) rootView, wContactLayout, wBack, wSubTitle, wTitle, wTitle2,
                    wTitleLayout, depositLayout, ivDeposit, iv_info, tvDeposit, bottomLine, btnRight);
        }
        // id still holds the value assigned just before the failed lookup, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
