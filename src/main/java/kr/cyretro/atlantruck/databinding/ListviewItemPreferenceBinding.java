/*
 * Binds the listview_item_preference layout. bind looks up six required child views under an
 * inflated LinearLayout root and keeps them in public final fields. The two inflate overloads
 * create that layout and hand its root to bind. A binding exists only once every required id has
 * been found, so callers read title, subTitle or switchButton from it without another lookup.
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

import com.kyleduo.switchbutton.SwitchButton;

import kr.cyretro.atlantruck.R;

public final class ListviewItemPreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemLine;

    @NonNull
    public final View outline;

    @NonNull
    public final TextView subTitle;

    /**
     * Bound to the view with id sw, not to an id named after this field.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Private, so bind is the only place that builds an instance, and each argument has already
     * passed a null check there.
     */
    private ListviewItemPreferenceBinding(@NonNull LinearLayout rootView, @NonNull View itemLine,
            @NonNull View outline, @NonNull TextView subTitle, @NonNull SwitchButton switchButton,
            @NonNull TextView title, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.itemLine = itemLine;
        this.outline = outline;
        this.subTitle = subTitle;
        this.switchButton = switchButton;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up item_line, outline, subTitle, sw, title and titleLayout in that order and stops at
     * the first null. If both sw and title are absent, the exception names sw, because it is
     * checked first. The final cast needs the root to be a LinearLayout, or it throws
     * ClassCastException.
     */
    @NonNull
    public static ListviewItemPreferenceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.item_line;
            View itemLine = ViewBindings.findChildViewById(rootView, id);
            if (itemLine == null) {
                break missingId;
            }

            id = R.id.outline;
            View outline = ViewBindings.findChildViewById(rootView, id);
            if (outline == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.sw;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ListviewItemPreferenceBinding((LinearLayout) rootView, itemLine, outline,
                    subTitle, switchButton, title, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up as a NullPointerException carrying the full resource name, never
        // as a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static ListviewItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself rather than parent,
        // which bind needs, and attaching is then done by hand. When attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.listview_item_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
