/*
 * Binds the menu_item_checkbox layout, whose LinearLayout root holds one required CheckBox. bind
 * finds that CheckBox, and the inflate overloads create the layout and pass its root to bind.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class MenuItemCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id item, not an id named checkBox.
     */
    @NonNull
    public final CheckBox checkBox;

    private MenuItemCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemCheckboxBinding bind(@NonNull View rootView) {
        // With only one view there is no labelled block: a missing item id throws at once with its
        // resource name.
        int id = R.id.item;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MenuItemCheckboxBinding((LinearLayout) rootView, checkBox);
    }

    @NonNull
    public static MenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout's own LinearLayout. parent
        // is added to only when attachToParent is true, and it must then be non-null.
        View root = inflater.inflate(R.layout.menu_item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
