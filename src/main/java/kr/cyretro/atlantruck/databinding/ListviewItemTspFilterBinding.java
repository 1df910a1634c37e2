/*
 * Holds typed references to the three child views of the listview_item_tsp_filter row layout under
 * a RelativeLayout root: a separator view, a check image and a text label. inflate creates the row
 * and hands it to bind, which looks up each view in turn and builds the binding only when all
 * three are present.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListviewItemTspFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView text;

    private ListviewItemTspFilterBinding(@NonNull RelativeLayout rootView,
                                         @NonNull View bottomLine,
                                         @NonNull ImageView check, @NonNull TextView text) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.check = check;
        this.text = text;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemTspFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemTspFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing the parent lets the inflater size the row from the parent's layout params, while
        // attaching stays under the flag; with attachToParent true, a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.listview_item_tsp_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemTspFilterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The first null lookup leaves the block with id naming that view, so missing views are
        // reported in the order bottom_line, check, text.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so a row whose root is not a RelativeLayout fails
            // with ClassCastException only after all three lookups succeed.
            return new ListviewItemTspFilterBinding((RelativeLayout) rootView, bottomLine, check,
                    text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
