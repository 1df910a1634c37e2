/*
 * Wraps the listview_item_truckservice_setfilter row layout as three typed views under a
 * RelativeLayout root. Either inflate overload produces the row and passes it to bind. bind finds
 * the bottom_line, check and text children in order and throws on the first one that is missing.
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

public final class ListviewItemTruckserviceSetfilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView text;

    /**
     * Only bind calls this, after all three lookups succeed, so no field is null.
     */
    private ListviewItemTruckserviceSetfilterBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull ImageView check, @NonNull TextView text) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.check = check;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemTruckserviceSetfilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemTruckserviceSetfilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to build layout params; attaching is left to the
        // explicit addView.
        View root = inflater.inflate(R.layout.listview_item_truckservice_setfilter, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemTruckserviceSetfilterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        // A failed lookup breaks out with id still holding that view's id, which the error message
        // below reports.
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

            // Throws ClassCastException if the row's top view is not a RelativeLayout.
            return new ListviewItemTruckserviceSetfilterBinding((RelativeLayout) rootView,
                    bottomLine, check, text);
        }
        // For a layout without a check view, the message ends in id/check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
